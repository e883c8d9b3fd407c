/*
 * Fills the shared tabsel_top row with a customer sales record's state, khName, khId and phone,
 * shading odd positions.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import app.bean.CustomerSalesReport;

import com.quarator.bykSellPad.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TabSelTopAdapter2 extends BaseQuickAdapter<CustomerSalesReport.CustomerSale, BaseViewHolder> {

	public TabSelTopAdapter2(Context context) {
		super(R.layout.tabsel_top);

	}

	@Override
	protected void convert(BaseViewHolder helper, CustomerSalesReport.CustomerSale item) {
		int itemId = helper.getLayoutPosition() ;
		LinearLayout jo_Bg = (LinearLayout) helper.itemView
				.findViewById(R.id.bages);

		// Position 0 and other even positions take the first color and odd ones the second, so
		// position 9 is shaded; the color is reapplied on each bind for recycled rows.
		if (itemId == 0){
			jo_Bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
		}else {
			if (itemId%2==0){
				jo_Bg.setBackgroundColor(Color.parseColor("#FFFFFF"));

			}else {
				jo_Bg.setBackgroundColor(Color.parseColor("#efefef"));
			}
		}

		helper.setText(R.id.top_1,item.state);
		// The "" prefix renders khName and khId as text; a null value shows as the word null.
		helper.setText(R.id.top_2,""+item.khName);
		helper.setText(R.id.top_3,""+item.khId);
		helper.setText(R.id.top_4,item.phone);
	}
}
