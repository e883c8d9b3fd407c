/*
 * Fills tablayout_comfile rows from TableRow objects with one fixed background color. The eight
 * TableRow columns are copied in order into views top_1 to top_8. It differs from TopBarAdapter
 * only in the inflated layout, and both map the same columns to the same ids. Nothing is stored
 * between binds, so each row depends only on its TableRow.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarator.bykSellPad.R;
import app.model.TableRow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TopRowAdapter extends BaseQuickAdapter<TableRow, BaseViewHolder> {


    public TopRowAdapter(Context context) {
        super(R.layout.tablayout_comfile);

    }

    @Override
    protected void convert(BaseViewHolder helper, TableRow item) {
        LinearLayout linearLayout = helper.itemView.findViewById(R.id.bages);

        // The color is the same for every position, so unlike the striped table adapters this one
        // draws no alternating rows.
        linearLayout.setBackgroundColor(Color.parseColor("#d2d9eb"));

        TextView top1 = helper.itemView.findViewById(R.id.top_1);
        TextView top2 = helper.itemView.findViewById(R.id.top_2);
        TextView top3 = helper.itemView.findViewById(R.id.top_3);
        TextView top4 = helper.itemView.findViewById(R.id.top_4);
        TextView top5 = helper.itemView.findViewById(R.id.top_5);
        TextView top6 = helper.itemView.findViewById(R.id.top_6);
        TextView top7 = helper.itemView.findViewById(R.id.top_7);
        TextView top8 = helper.itemView.findViewById(R.id.top_8);

        // Columns 1 to 3 are concatenated with "" to make text, and a null value appears as
        // "null". Columns 4 to 8 go to setText as returned by their getters.
        helper.setText(R.id.top_1, "" + item.getCol1());
        helper.setText(R.id.top_2, "" + item.getCol2());
        helper.setText(R.id.top_3, "" + item.getCol3());
        helper.setText(R.id.top_4, item.getCol4());
        helper.setText(R.id.top_5, item.getCol5());
        helper.setText(R.id.top_6, item.getCol6());
        helper.setText(R.id.top_7, item.getCol7());
        helper.setText(R.id.top_8, item.getCol8());

    }

}
