/*
 * Binds employee records into the same tab_count layout used for coupons, with the same striping
 * and serial numbering but different cell contents. Only the edit and delete buttons are wired to
 * the child-click listener.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bean.EmployResponse;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.util.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TabCountItemAdapter extends BaseQuickAdapter<EmployResponse.Employee, BaseViewHolder> {

	public TabCountItemAdapter(Context context) {
		super(R.layout.tab_count);

	}

	@Override
	protected void convert(BaseViewHolder helper, EmployResponse.Employee item) {

		// Layout position starts at 0, so it sets the stripe parity and makes the first row show
		// 1.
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
		// All nine views, including the lin_count8 container, are restyled on every bind so a
		// recycled row cannot keep a stripe from its old position; even positions take bk5 and odd
		// ones bk6.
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

		// Prefixing with "" turns state into text whatever its type.
		helper.setText(R.id.count1,""+item.state);
		// userName is shown above userId in a single cell.
		helper.setText(R.id.count2,item.userName+"\n"+item.userId);
		helper.setText(R.id.count3,item.phone);
		helper.setText(R.id.count4,item.maxZkValue);
		helper.setText(R.id.count5,item.mallName);
		helper.setText(R.id.count6,item.clsName);
		// chgTime is parsed into milliseconds, formatted back to text, and shown under
		// chgUserName.
		long l2 = DateUtil.dateStringToMillis(item.chgTime);
		String s2 = DateUtil.formatDate(l2);
		helper.setText(R.id.count7,item.chgUserName+"\n"+s2);
		// jo_Bg is not registered here, so a tap on the row body raises no child click; only the
		// two buttons do.
		helper.addOnClickListener(R.id.but_xiu_gai);
		helper.addOnClickListener(R.id.but_delete);
	}
}
