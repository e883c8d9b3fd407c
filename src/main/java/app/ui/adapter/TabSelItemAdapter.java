/*
 * Fills the shared four-column tabsel_top row with an employee's state, userName above userId,
 * phone and clsName, shading odd positions.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import app.bean.EmployResponse;

import com.quarator.bykSellPad.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TabSelItemAdapter extends BaseQuickAdapter<EmployResponse.Employee, BaseViewHolder> {

	public TabSelItemAdapter(Context context) {
		super(R.layout.tabsel_top);

	}

	@Override
	protected void convert(BaseViewHolder helper, EmployResponse.Employee item) {
		int itemId = helper.getLayoutPosition() ;
		LinearLayout jo_Bg = (LinearLayout) helper.itemView
				.findViewById(R.id.bages);

		// Position 0 and other even positions get the first color and odd positions the second,
		// e.g. position 1 is shaded and position 2 is not; it is set on every bind so recycled
		// rows drop an old shade.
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
		helper.setText(R.id.top_2,item.userName+"\n"+item.userId);
		helper.setText(R.id.top_3,""+item.phone);
		helper.setText(R.id.top_4,item.clsName);
	}
}
