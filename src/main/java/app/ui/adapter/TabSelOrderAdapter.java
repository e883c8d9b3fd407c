/*
 * Fills the shared tabsel_top row with a mall record's state, mallName, mallId and user1Phone,
 * shading odd positions.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import app.bean.MallPage;

import com.quarator.bykSellPad.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TabSelOrderAdapter extends BaseQuickAdapter<MallPage.MallRecord,BaseViewHolder> {

	public TabSelOrderAdapter(Context context) {
		super(R.layout.tabsel_top);

	}

	@Override
	protected void convert(BaseViewHolder helper, MallPage.MallRecord item) {
		int itemId = helper.getLayoutPosition() ;
		LinearLayout jo_Bg = (LinearLayout) helper.itemView
				.findViewById(R.id.bages);

		// Even positions, 0 included, get the first color and odd ones the second, so position 5
		// is shaded; it is reapplied on each bind because rows are recycled.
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
		// The "" prefix turns mallName and mallId into text; a null value prints as the word null.
		helper.setText(R.id.top_2,""+item.mallName);
		helper.setText(R.id.top_3,""+item.mallId);
		helper.setText(R.id.top_4,item.user1Phone);
	}
}
