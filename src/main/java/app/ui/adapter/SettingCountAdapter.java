/*
 * Displays operation log entries as a striped table: a 1-based number cell plus eight data cells.
 * Each cell's drawable background is set one by one on every bind, so recycled views never keep a
 * stripe from their previous position.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import app.bean.OperLogResponse;

import com.quarator.bykSellPad.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SettingCountAdapter extends BaseQuickAdapter<OperLogResponse.OperLog, BaseViewHolder> {

	public SettingCountAdapter(Context context) {
		super(R.layout.tablayout_setting_count);

	}

	@Override
	protected void convert(BaseViewHolder helper, OperLogResponse.OperLog item) {
		// The 0-based layout position drives both the stripe parity and the serial number shown in
		// top_bh.
		int itemId = helper.getLayoutPosition() ;
		TextView top_bh = helper.itemView.findViewById(R.id.top_bh);

		TextView count1 = helper.itemView.findViewById(R.id.count1);
		TextView count2 = helper.itemView.findViewById(R.id.count2);
		TextView count3 = helper.itemView.findViewById(R.id.count3);
		TextView count4 = helper.itemView.findViewById(R.id.count4);
		TextView count5 = helper.itemView.findViewById(R.id.count5);
		TextView count6 = helper.itemView.findViewById(R.id.count6);
		TextView count7 = helper.itemView.findViewById(R.id.count7);
		TextView count8 = helper.itemView.findViewById(R.id.count8);
		// Even positions use bg_table_view_bk5 and odd positions bg_table_view_bk6 on all nine
		// cells; for example position 2 gets bk5 and position 3 gets bk6. Both branches must set
		// every cell, or a recycled row shows the background of its old position.
		if (itemId % 2 == 0){
			count8.setBackgroundResource(R.drawable.bg_table_view_bk5);
			count7.setBackgroundResource(R.drawable.bg_table_view_bk5);
			count6.setBackgroundResource(R.drawable.bg_table_view_bk5);
			count5.setBackgroundResource(R.drawable.bg_table_view_bk5);
			count4.setBackgroundResource(R.drawable.bg_table_view_bk5);
			count3.setBackgroundResource(R.drawable.bg_table_view_bk5);
			count2.setBackgroundResource(R.drawable.bg_table_view_bk5);
			count1.setBackgroundResource(R.drawable.bg_table_view_bk5);
			top_bh.setBackgroundResource(R.drawable.bg_table_view_bk5);
		}else {
			count8.setBackgroundResource(R.drawable.bg_table_view_bk6);
			count7.setBackgroundResource(R.drawable.bg_table_view_bk6);
			count6.setBackgroundResource(R.drawable.bg_table_view_bk6);
			count5.setBackgroundResource(R.drawable.bg_table_view_bk6);
			count4.setBackgroundResource(R.drawable.bg_table_view_bk6);
			count3.setBackgroundResource(R.drawable.bg_table_view_bk6);
			count2.setBackgroundResource(R.drawable.bg_table_view_bk6);
			count1.setBackgroundResource(R.drawable.bg_table_view_bk6);
			top_bh.setBackgroundResource(R.drawable.bg_table_view_bk6);
		}
		helper.setText(R.id.top_bh,""+(itemId+1));
		// mallName and mallId share one cell, split over two lines by the newline.
		helper.setText(R.id.count1,item.mallName+"\n"+item.mallId);
		helper.setText(R.id.count2,item.operType);
		// Prefixing with "" turns oper and ipAddress into text whatever their type; a null value
		// shows as the word null.
		helper.setText(R.id.count3,""+item.oper);
		helper.setText(R.id.count4,item.userMemo);
		helper.setText(R.id.count5,""+item.ipAddress);

		helper.setText(R.id.count6,item.chgUserName);
		helper.setText(R.id.count7,item.chgTime);
		helper.setText(R.id.count8,item.tFrom);
	}
}
