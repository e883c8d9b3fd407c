/*
 * Renders coupon records into the shared tab_count table layout: striped cells, a 1-based serial,
 * several two-line cells joined with newlines, and dates converted through DateUtil. Three views,
 * the edit button, the delete button and the row container, report taps through the child-click
 * listener.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.net.response.CouponListResponse;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.util.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TabCountAdapter2 extends BaseQuickAdapter<CouponListResponse.CouponItem, BaseViewHolder> {

	public TabCountAdapter2(Context context) {
		super(R.layout.tab_count);

	}

	@Override
	protected void convert(BaseViewHolder helper, CouponListResponse.CouponItem item) {
		// The 0-based layout position sets both the stripe and the serial, so position 0 is shaded
		// with bk5 and shows 1.
		int itemId = helper.getLayoutPosition() ;
		TextView top_bh = helper.itemView.findViewById(R.id.top_bh);

		TextView count1 = helper.itemView.findViewById(R.id.count1);
		TextView count2 = helper.itemView.findViewById(R.id.count2);
		TextView count3 = helper.itemView.findViewById(R.id.count3);
		TextView count4 = helper.itemView.findViewById(R.id.count4);
		TextView count5 = helper.itemView.findViewById(R.id.count5);
		TextView count6 = helper.itemView.findViewById(R.id.count6);
		TextView count7 = helper.itemView.findViewById(R.id.count7);
		LinearLayout lin_count8 = helper.itemView.findViewById(R.id.lin_count8);
		// Even positions take bk5 and odd ones bk6. The eighth column is the LinearLayout
		// lin_count8 rather than a TextView, and it is striped along with the cells.
		if (itemId % 2 == 0){
			lin_count8.setBackgroundResource(R.drawable.bg_table_view_bk5);
			count7.setBackgroundResource(R.drawable.bg_table_view_bk5);
			count6.setBackgroundResource(R.drawable.bg_table_view_bk5);
			count5.setBackgroundResource(R.drawable.bg_table_view_bk5);
			count4.setBackgroundResource(R.drawable.bg_table_view_bk5);
			count3.setBackgroundResource(R.drawable.bg_table_view_bk5);
			count2.setBackgroundResource(R.drawable.bg_table_view_bk5);
			count1.setBackgroundResource(R.drawable.bg_table_view_bk5);
			top_bh.setBackgroundResource(R.drawable.bg_table_view_bk5);
		}else {
			lin_count8.setBackgroundResource(R.drawable.bg_table_view_bk6);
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
		helper.setText(R.id.count1,""+item.state);
		helper.setText(R.id.count2,item.tType);
		// title sits above dhId in one cell, and userMemo sits above useFw in the next.
		helper.setText(R.id.count3,item.title+"\n"+item.dhId);
		helper.setText(R.id.count4,item.userMemo+"\n"+item.useFw);
		// startTime and overTime are each parsed into milliseconds and formatted back to text,
		// then shown in count5 with the start time on the first line.
		long l = DateUtil.dateStringToMillis(item.startTime);
		long l1 = DateUtil.dateStringToMillis(item.overTime);
		String s = DateUtil.formatDate(l);
		String s1 = DateUtil.formatDate(l1);
		helper.setText(R.id.count5,s+"\n"+s1);
		helper.setText(R.id.count6,item.mallName);

		// creatTime goes through the same parse-and-format pair and is shown under creatUserName.
		long l2 = DateUtil.dateStringToMillis(item.creatTime);
		String s2 = DateUtil.formatDate(l2);
		helper.setText(R.id.count7,item.creatUserName+"\n"+s2);
		helper.addOnClickListener(R.id.but_xiu_gai);
		helper.addOnClickListener(R.id.but_delete);
		// Registering jo_Bg as well means a tap on the row container also arrives as a child
		// click, separate from the two buttons.
		helper.addOnClickListener(R.id.jo_Bg);
	}
}
