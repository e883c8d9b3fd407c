package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.quarator.bykSellPad.R;
import app.bean.ProductStockResponse;
import f.g.a.c.a.a_2;
import f.g.a.c.a.b_2;

public class GdtCountAdapter extends a_2<ProductStockResponse.ProductStock, b_2> {

    public GdtCountAdapter(Context context) {
        super(R.layout.item_gdtccxcount);
    }

    @Override
    protected void G(final b_2 helper, final ProductStockResponse.ProductStock item) {

        // Even values of helper.o(), zero included, get white and odd values get #efefef.
        int itemId = helper.o();
        LinearLayout jo_Bg = (LinearLayout) helper.b.findViewById(R.id.bjs);
        if (itemId == 0) {
            jo_Bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            if (itemId % 2 == 0) {
                jo_Bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                jo_Bg.setBackgroundColor(Color.parseColor("#efefef"));
            }
        }
        // The addition happens before the string concatenation, so 0 becomes "1", not "01".
        helper.U(R.id.top_1, itemId+1+"");
        helper.U(R.id.top_2, item.proId);
        helper.U(R.id.top_3, item.proName);
        helper.U(R.id.top_4, item.code);
        helper.U(R.id.top_5, item.stock+"");
        helper.U(R.id.top_6, item.chgUserName);
        helper.P(R.id.but_delete);
    }

}
