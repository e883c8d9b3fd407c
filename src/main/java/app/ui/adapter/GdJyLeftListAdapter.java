package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import app.bean.GdListResponse;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.util.NumberFormatUtil;

import f.g.a.c.a.a_2;
import f.g.a.c.a.b_2;

/**
 * Left order list whose tint follows the selection instead of print state.
 */
public class GdJyLeftListAdapter extends a_2<GdListResponse.GdListItem, b_2> {

	public GdJyLeftListAdapter(Context context) {

		super(R.layout.item_gdjyleftlist);
	}

	@Override
	protected void G(b_2 helper, GdListResponse.GdListItem item) {
		// A null or empty vipName shows the fixed no-member label.
		if (!TextUtils.isEmpty(item.vipName)){
			helper.U(R.id.gh_vipname,item.vipName);
		}else {
			helper.U(R.id.gh_vipname,"无会员");
		}
		RelativeLayout jo_Bg = (RelativeLayout) helper.b
				.findViewById(R.id.rel_iia);
		// The selected order is tinted #eeeeee and all others are white.
		if (item.selected){
			jo_Bg.setBackgroundColor(Color.parseColor("#eeeeee"));
		}else {
			jo_Bg.setBackgroundColor(Color.parseColor("#ffffff"));
		}

		// Both fields must hold numeric text, or parseFloat throws. For example, "50" minus "5.5"
		// gives 44.5 before formatting.
		float aFloat = Float.parseFloat(item.proOldTotalMoney);
		float aFloat1 = Float.parseFloat(item.yhMoney);
		float v = aFloat - aFloat1;

		String s = NumberFormatUtil.formatAmount("" + v);
		helper.U(R.id.gh_totalprice,s+"");
		helper.U(R.id.gh_dhid,item.dhId);
		helper.U(R.id.gh_starttime,item.ywTime);
		helper.P(R.id.gh_th);
		helper.P(R.id.gh_dy);
		helper.P(R.id.rel_iia);
	}
}
