package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import app.bean.ProductStockResponse;

import com.quarator.bykSellPad.R;

import f.g.a.c.a.a_2;
import f.g.a.c.a.b_2;

/**
 * Product stock rows in the shared tabsel_top layout. The context is not stored.
 */
public class TabSelStaffAdapter extends a_2<ProductStockResponse.ProductStock, b_2> {

	public TabSelStaffAdapter(Context context) {
		super(R.layout.tabsel_top);

	}

	@Override
	protected void G(b_2 helper, ProductStockResponse.ProductStock item) {
		int itemId = helper.o() ;
		LinearLayout jo_Bg = (LinearLayout) helper.b
				.findViewById(R.id.bages);

		// Row 0 and even itemIds get white, and odd ones get #efefef. For example, rows 0, 1, 2
		// show white, grey, white.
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
		// Prefixing "" turns the value into text; null shows "null".
		helper.U(R.id.top_2,""+item.proName);
		helper.U(R.id.top_3,""+item.proId);
		helper.U(R.id.top_4,item.unit);
	}
}
