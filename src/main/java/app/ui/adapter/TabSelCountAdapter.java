package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.quarator.bykSellPad.R;
import app.model.TableRow;
import f.g.a.c.a.a_2;
import f.g.a.c.a.b_2;

/**
 * 查库存查询统计数据查库存查询统计数据查库存查询统计数据
 */

public class TabSelCountAdapter extends a_2<TableRow, b_2> {

    /**
     * Reuses the tabsel_top row layout with a fixed summary background. Only four of its columns
     * are filled.
     */
    public TabSelCountAdapter(Context context) {
        super(R.layout.tabsel_top);
    }

    @Override
    protected void G(final b_2 helper, final TableRow item) {

        LinearLayout jo_Bg = (LinearLayout) helper.b.findViewById(R.id.bages);
        jo_Bg.setBackgroundColor(Color.parseColor("#d2d9eb"));
        helper.U(R.id.top_1, item.getCount() + "");
        helper.U(R.id.top_2, item.getNum() + "");
        helper.U(R.id.top_3, item.getMoney() + "");
        helper.U(R.id.top_4, item.getTitle());

    }

}
