package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.quarator.bykSellPad.R;
import app.bean.ProductStockResponse;
import com.quarator.byksellpad.util.NumberFormatUtil;
import f.g.a.c.a.a_2;
import f.g.a.c.a.b_2;

/**
 * 查库存查询查库存查询查库存查询
 */

public class TabSelTopAdapter extends a_2<ProductStockResponse.ProductStock, b_2> {

    public TabSelTopAdapter(Context context) {
        super(R.layout.tabsel_top);
    }

    @Override
    protected void G(final b_2 helper, final ProductStockResponse.ProductStock item) {
        // Even values of helper.o(), zero included, get white and odd values get #efefef.
        int itemId = helper.o();
        LinearLayout jo_Bg = (LinearLayout) helper.b.findViewById(R.id.bages);
        if (itemId == 0) {
            jo_Bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            if (itemId % 2 == 0) {
                jo_Bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                jo_Bg.setBackgroundColor(Color.parseColor("#efefef"));
            }
        }
        // Two-line cells: name above id, and price way above product type, for example
        // "Apple\n1001". A null field prints as "null".
        helper.U(R.id.top_1, item.proName + "\n" + item.proId);
        helper.U(R.id.top_2, NumberFormatUtil.formatAmount(item.salePrice)+"");
        helper.U(R.id.top_3, item.stock + "");
        helper.U(R.id.top_4, item.priceWay+"\n"+item.proType);

    }

}
