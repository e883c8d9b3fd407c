/*
 * Lists orders with the member name or a placeholder, a net amount, dhId and time, and highlights
 * the item whose selected flag is set. Three views, the gh_th and gh_dy buttons and the whole row,
 * report taps through the child-click listener.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import app.bean.GdListResponse;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.util.NumberFormatUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GdJyLeftListAdapter extends BaseQuickAdapter<GdListResponse.GdListItem, BaseViewHolder> {

	public GdJyLeftListAdapter(Context context) {

		super(R.layout.item_gdjyleftlist);
	}

	@Override
	protected void convert(BaseViewHolder helper, GdListResponse.GdListItem item) {
		// An empty or null vipName falls back to a fixed placeholder label so the cell is never
		// blank.
		if (!TextUtils.isEmpty(item.vipName)){
			helper.setText(R.id.gh_vipname,item.vipName);
		}else {
			helper.setText(R.id.gh_vipname,"无会员");
		}
		RelativeLayout jo_Bg = (RelativeLayout) helper.itemView
				.findViewById(R.id.rel_iia);
		// The background follows the item's selected flag on every bind, so the caller changes the
		// highlight by updating the flag and refreshing the row.
		if (item.selected){
			jo_Bg.setBackgroundColor(Color.parseColor("#eeeeee"));
		}else {
			jo_Bg.setBackgroundColor(Color.parseColor("#ffffff"));
		}

		// Both amounts must be numeric strings, since Float.parseFloat throws on null or
		// non-numeric text; the net is proOldTotalMoney minus yhMoney, e.g. "120.00" minus "20.50"
		// gives 99.5, which is passed to formatAmount as text.
		float aFloat = Float.parseFloat(item.proOldTotalMoney);
		float aFloat1 = Float.parseFloat(item.yhMoney);
		float v = aFloat - aFloat1;

		String s = NumberFormatUtil.formatAmount("" + v);
		helper.setText(R.id.gh_totalprice,s+"");
		helper.setText(R.id.gh_dhid,item.dhId);
		helper.setText(R.id.gh_starttime,item.ywTime);
		helper.addOnClickListener(R.id.gh_th);
		helper.addOnClickListener(R.id.gh_dy);
		helper.addOnClickListener(R.id.rel_iia);
	}
}
