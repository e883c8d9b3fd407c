package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import app.bean.ProductStockResponse;

import com.quarator.bykSellPad.R;

import f.g.a.c.a.a_2;
import f.g.a.c.a.b_2;

/**
 * Product stock rows with a 1-based row number in the first column.
 */
public class GdCountAdapter extends a_2<ProductStockResponse.ProductStock, b_2> {
	public GdCountAdapter(Context context) {
		super(R.layout.item_gdtccxcount);

	}

	@Override
	protected void G(b_2 helper, ProductStockResponse.ProductStock item) {

		int itemId = helper.o() ;
		LinearLayout jo_Bg = (LinearLayout) helper.b
				.findViewById(R.id.bjs);

		// Row 0 and even itemIds are white, and odd ones are #efefef.
		if (itemId == 0){
			jo_Bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
		}else {
			if (itemId%2==0){
				jo_Bg.setBackgroundColor(Color.parseColor("#FFFFFF"));

			}else {
				jo_Bg.setBackgroundColor(Color.parseColor("#efefef"));
			}
		}
		// Numbering is 1-based, so itemId 0 shows "1".
		helper.U(R.id.top_1,""+(itemId+1));
		helper.U(R.id.top_2,item.proId);
		helper.U(R.id.top_3,item.proName);
		helper.U(R.id.top_4,item.unit);
		// Prefixing "" makes salePrice text; a null reference would show "null".
		helper.U(R.id.top_5,""+item.salePrice);
		helper.U(R.id.top_6,item.price);
		helper.P(R.id.but_delete);
	}
}
