/*
 * Lists orders with the member name or a placeholder, a net amount, dhId and time, shading items
 * whose printed flag is set. The gh_delete and gh_qdan buttons and the whole row report taps
 * through the child-click listener.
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

public class GdLeftListAdapter extends BaseQuickAdapter<GdListResponse.GdListItem, BaseViewHolder> {

	public GdLeftListAdapter(Context context) {

		super(R.layout.item_gdleftlist);
	}

	@Override
	protected void convert(BaseViewHolder helper, GdListResponse.GdListItem item) {
		// A null or empty vipName shows a fixed placeholder label instead.
		if (!TextUtils.isEmpty(item.vipName)){
			helper.setText(R.id.gh_vipname,item.vipName);
		}else {
			helper.setText(R.id.gh_vipname,"无会员");
		}

			RelativeLayout jo_Bg = (RelativeLayout) helper.itemView
					.findViewById(R.id.rel_all);
			// The shading tracks the printed flag rather than selection, and it is reset on every
			// bind so a recycled row cannot keep the wrong color.
			if (item.printed){
				jo_Bg.setBackgroundColor(Color.parseColor("#eeeeee"));
			}else {
				jo_Bg.setBackgroundColor(Color.parseColor("#ffffff"));
			}

		// The two amount strings must parse as floats or Float.parseFloat throws; for example "50"
		// minus "5.5" yields 44.5, which formatAmount receives as a string.
		float aFloat = Float.parseFloat(item.proOldTotalMoney);
		float aFloat1 = Float.parseFloat(item.yhMoney);
		float v = aFloat - aFloat1;

		String s = NumberFormatUtil.formatAmount("" + v);
		helper.setText(R.id.gh_totalprice,s+"");
		helper.setText(R.id.gh_dhid,item.dhId);
		helper.setText(R.id.gh_starttime,item.ywTime);
		// gh_delete, gh_qdan and the row container rel_all all arrive as child clicks, so the
		// listener tells them apart by view id.
		helper.addOnClickListener(R.id.gh_delete);
		helper.addOnClickListener(R.id.gh_qdan);
		helper.addOnClickListener(R.id.rel_all);
	}
}
