/*
 * Fills the shared tabsel_top row with a product stock record's state, proName, proId and unit,
 * shading odd positions.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import app.bean.ProductStockResponse;

import com.quarator.bykSellPad.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TabSelStaffAdapter extends BaseQuickAdapter<ProductStockResponse.ProductStock, BaseViewHolder> {

	public TabSelStaffAdapter(Context context) {
		super(R.layout.tabsel_top);

	}

	@Override
	protected void convert(BaseViewHolder helper, ProductStockResponse.ProductStock item) {
		int itemId = helper.getLayoutPosition() ;
		LinearLayout jo_Bg = (LinearLayout) helper.itemView
				.findViewById(R.id.bages);

		// Even positions, 0 included, keep the first color and odd positions the second, e.g.
		// position 7 is shaded; it is set on every bind so a recycled row never keeps its old
		// color.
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
		// The "" prefix makes proName and proId text whatever their type.
		helper.setText(R.id.top_2,""+item.proName);
		helper.setText(R.id.top_3,""+item.proId);
		helper.setText(R.id.top_4,item.unit);
	}
}
