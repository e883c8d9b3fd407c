package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import app.bean.EmployResponse;

import com.quarator.bykSellPad.R;

import f.g.a.c.a.a_2;
import f.g.a.c.a.b_2;

/**
 * Employee rows in the shared tabsel_top layout. The context is not stored.
 */
public class TabSelItemAdapter extends a_2<EmployResponse.Employee, b_2> {

	public TabSelItemAdapter(Context context) {
		super(R.layout.tabsel_top);

	}

	@Override
	protected void G(b_2 helper, EmployResponse.Employee item) {
		int itemId = helper.o() ;
		LinearLayout jo_Bg = (LinearLayout) helper.b
				.findViewById(R.id.bages);

		// Row 0 and even itemIds get white, and odd ones get #efefef. For example, rows 4 and 5
		// show white, then grey.
		if (itemId == 0){
			jo_Bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
		}else {
			if (itemId%2==0){
				jo_Bg.setBackgroundColor(Color.parseColor("#FFFFFF"));

			}else {
				jo_Bg.setBackgroundColor(Color.parseColor("#efefef"));
			}
		}

		helper.U(R.id.top_1,item.state);
		// The user name is shown above the user id in one cell.
		helper.U(R.id.top_2,item.userName+"\n"+item.userId);
		helper.U(R.id.top_3,""+item.phone);
		helper.U(R.id.top_4,item.clsName);
	}
}
