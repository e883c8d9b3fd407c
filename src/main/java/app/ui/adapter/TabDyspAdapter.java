package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.quarator.bykSellPad.R;
import app.report.sales.ProductReport;
import com.quarator.byksellpad.util.NumberFormatUtil;
import f.g.a.c.a.a_2;
import f.g.a.c.a.b_2;

public class TabDyspAdapter extends a_2<ProductReport.ProductItem, b_2> {

    public TabDyspAdapter(Context context) {
        super(R.layout.tablayout_dysp);
    }

    @Override
    protected void G(final b_2 helper, final ProductReport.ProductItem item) {
        // Even values of helper.o(), zero included, get white and odd ones get #efefef.
        int itemId = helper.o();
        LinearLayout jo_Bg = (LinearLayout) helper.b.findViewById(R.id.jo_Bg);
        if (itemId == 0) {
            jo_Bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            if (itemId % 2 == 0) {
                jo_Bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                jo_Bg.setBackgroundColor(Color.parseColor("#efefef"));
            }
        }
        helper.U(R.id.top_1, item.proName);
        // tNum is passed as it is, while tZsNum and the formatted money are joined with "", so a
        // null there shows as "null".
        helper.U(R.id.top_2, item.tNum);
        helper.U(R.id.top_3, item.tZsNum+"");
        helper.U(R.id.top_4, NumberFormatUtil.formatAmount(item.tMoney)+"");

    }

}
