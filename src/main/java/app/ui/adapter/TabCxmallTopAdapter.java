package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.quarator.bykSellPad.R;
import app.net.response.MallListResponse;
import f.g.a.c.a.a_2;
import f.g.a.c.a.b_2;

/**
 * 商场列表
 */
public class TabCxmallTopAdapter extends a_2<MallListResponse.MallItem, b_2> {

    public TabCxmallTopAdapter(Context context) {
        super(R.layout.tabcxmall_top);
    }

    @Override
    protected void G(final b_2 helper, MallListResponse.MallItem item) {
        // Row 0 and every even value get white, and odd values get light gray #efefef, which gives
        // alternating stripes.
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
        // mallId and chgTime are passed as they are. Name and user are joined with "", so a null
        // shows as "null".
        helper.U(R.id.top_1, item.mallId);
        helper.U(R.id.top_2, item.mallName + "");
        helper.U(R.id.top_3, item.chgUserName + "");
        helper.U(R.id.top_4, item.chgTime);
        helper.P(R.id.but_delete);
    }
}
