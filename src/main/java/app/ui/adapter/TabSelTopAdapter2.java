package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import app.bean.CustomerSalesReport;

import com.quarator.bykSellPad.R;

import f.g.a.c.a.a_2;
import f.g.a.c.a.b_2;

/**
 * Customer sales rows in the shared tabsel_top layout. The context is not stored; only the layout
 * id is passed up.
 */
public class TabSelTopAdapter2 extends a_2<CustomerSalesReport.CustomerSale, b_2> {

	public TabSelTopAdapter2(Context context) {
		super(R.layout.tabsel_top);

	}

	@Override
	protected void G(b_2 helper, CustomerSalesReport.CustomerSale item) {
		int itemId = helper.o() ;
		LinearLayout jo_Bg = (LinearLayout) helper.b
				.findViewById(R.id.bages);

		// Row 0 and every even itemId get white, and odd ones get #efefef. For example, rows 0, 1,
		// 2 show white, grey, white.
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
		// Prefixing "" turns the value into text; a null reference shows as "null".
		helper.U(R.id.top_2,""+item.khName);
		helper.U(R.id.top_3,""+item.khId);
		helper.U(R.id.top_4,item.phone);
	}
}
