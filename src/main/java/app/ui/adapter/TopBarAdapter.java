/*
 * Binds TableRow objects into tablayout_top rows with a fixed background color. The eight columns
 * getCol1 to getCol8 are copied into the eight top_ text views, in order.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.quarator.bykSellPad.R;
import app.model.TableRow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TopBarAdapter extends BaseQuickAdapter<TableRow, BaseViewHolder> {


    public TopBarAdapter(Context context) {
        super(R.layout.tablayout_top);

    }

    @Override
    protected void convert(BaseViewHolder helper, TableRow item) {

        LinearLayout linearLayout = helper.itemView.findViewById(R.id.bages);

        // The same color is set for every row, so this adapter draws no stripes or selection.
        linearLayout.setBackgroundColor(Color.parseColor("#d2d9eb"));

        // Only the first three columns are concatenated with "", which converts them to text. The
        // remaining five are passed to setText unchanged.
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
