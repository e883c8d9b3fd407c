/*
 * Binds a TableRow into a five-column statistics row of layout tabsel_cxmallcount on a fixed
 * #d2d9eb background.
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
 * 统计数据
 *
 */
public class TabCountAdapter extends BaseQuickAdapter<TableRow, BaseViewHolder> {

    public TabCountAdapter(Context context) {
        super(R.layout.tabsel_cxmallcount);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TableRow item) {

        LinearLayout jo_Bg = helper.itemView.findViewById(R.id.bages);
        jo_Bg.setBackgroundColor(Color.parseColor("#d2d9eb"));
        // Adding "" turns the first three column values, of any type or null, into text. The last
        // two are passed unchanged.
        helper.setText(R.id.top_1, item.getCol1()+"");
        helper.setText(R.id.top_2, item.getCol2()+"");
        helper.setText(R.id.top_3, item.getCol3()+"");
        helper.setText(R.id.top_4, item.getCol4());
        helper.setText(R.id.top_5, item.getCol5());

    }

}
