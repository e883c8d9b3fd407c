package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.quarator.bykSellPad.R;
import app.bean.SettlementResponse;
import f.g.a.c.a.a_2;
import f.g.a.c.a.b_2;

public class TabSelStockAdapter extends a_2<SettlementResponse.SettlementItem, b_2> {

    public TabSelStockAdapter(Context context) {
        super(R.layout.tabsel_top);
    }

    @Override
    protected void G(final b_2 helper, final SettlementResponse.SettlementItem item) {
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
        helper.U(R.id.top_1, item.status);
        helper.U(R.id.top_2, item.supplierName+"");
        // supplierName and supplierId are joined with "", so a null shows as "null". status and
        // phone are passed as they are.
        helper.U(R.id.top_3,item.supplierId+"");
        helper.U(R.id.top_4, item.phone);

    }

}
