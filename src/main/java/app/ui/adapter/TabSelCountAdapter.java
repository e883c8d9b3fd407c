/*
 * Binds a TableRow into a four-column stock query statistics row on a fixed #d2d9eb background. It
 * uses layout tabsel_top, the same one used by TabSelStockAdapter and TabSelTopAdapter.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.quarator.bykSellPad.R;
import app.model.TableRow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 查库存查询统计数据查库存查询统计数据查库存查询统计数据
 */

public class TabSelCountAdapter extends BaseQuickAdapter<TableRow, BaseViewHolder> {

    public TabSelCountAdapter(Context context) {
        super(R.layout.tabsel_top);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TableRow item) {

        LinearLayout jo_Bg = helper.itemView.findViewById(R.id.bages);
        jo_Bg.setBackgroundColor(Color.parseColor("#d2d9eb"));
        // Adding "" turns the first three values, of any type or null, into text. The fourth is
        // passed unchanged.
        helper.setText(R.id.top_1, item.getCol1() + "");
        helper.setText(R.id.top_2, item.getCol2() + "");
        helper.setText(R.id.top_3, item.getCol3() + "");
        helper.setText(R.id.top_4, item.getCol4());

    }

}
