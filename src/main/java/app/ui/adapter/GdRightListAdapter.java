package app.ui.adapter;

import android.content.Context;

import app.bean.SaleOrderResponse;

import com.quarator.bykSellPad.R;

import f.g.a.c.a.a_2;
import f.g.a.c.a.b_2;

/**
 * Sale order detail lines. Quantity and prices go to the views as given, with no parsing or
 * formatting.
 */
public class GdRightListAdapter extends a_2<SaleOrderResponse.SaleOrderDetail, b_2> {

	public GdRightListAdapter(Context context) {
		super(R.layout.item_gdrightlist);

	}

	@Override
	protected void G(b_2 helper, SaleOrderResponse.SaleOrderDetail item) {

		helper.U(R.id.top_right1,item.proName);
		helper.U(R.id.top_right2,item.proNum);
		helper.U(R.id.top_right3,item.proPrice);
		helper.U(R.id.top_right4,item.proTotalPrice);
	}
}
