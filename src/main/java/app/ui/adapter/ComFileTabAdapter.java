package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import app.model.TableRow;

import com.quarator.bykSellPad.R;

import f.g.a.c.a.a_2;
import f.g.a.c.a.b_2;

/**
 * Table rows that all share one fixed #d2d9eb background.
 */
public class ComFileTabAdapter extends a_2<TableRow, b_2> {

	public ComFileTabAdapter(Context context) {
		super(R.layout.tablayout_comfile);

	}

	@Override
	protected void G(b_2 helper, TableRow item) {

		LinearLayout jo_Bg = (LinearLayout) helper.b
				.findViewById(R.id.bages);
		// The colour does not depend on position, so there is no striping here.
		jo_Bg.setBackgroundColor(Color.parseColor("#d2d9eb"));

		// Prefixing "" makes the first three columns text; the last five are passed as returned.
		helper.U(R.id.top_1,""+item.getTop1());
		helper.U(R.id.top_2,""+item.getTop2());
		helper.U(R.id.top_3,""+item.getTop3());
		helper.U(R.id.top_4,item.getTop4());
		helper.U(R.id.top_5,item.getTop5());
		helper.U(R.id.top_6,item.getTop6());
		helper.U(R.id.top_7,item.getTop7());
		helper.U(R.id.top_8,item.getTop8());
	}
}
