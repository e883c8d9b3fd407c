/*
 * Binds a TableRow into an eight-column row on a fixed #d2d9eb background. Every row gets the same
 * colour, with no shading by position.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.quarator.bykSellPad.R;
import app.model.TableRow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TabComfileAdapter extends BaseQuickAdapter<TableRow, BaseViewHolder> {

    public TabComfileAdapter(Context context) {
        super(R.layout.tablayout_comfile);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TableRow item) {

        LinearLayout jo_Bg = helper.itemView.findViewById(R.id.bages);
        jo_Bg.setBackgroundColor(Color.parseColor("#d2d9eb"));

        // Columns 1–3 are concatenated with "", so any value type becomes text and null shows as
        // "null". Columns 4–8 are passed to setText unchanged.
        helper.setText(R.id.top_1, item.getCol1()+"");
        helper.setText(R.id.top_2, item.getCol2()+"");
        helper.setText(R.id.top_3, item.getCol3()+"");
        helper.setText(R.id.top_4, item.getCol4());
        helper.setText(R.id.top_5, item.getCol5());
        helper.setText(R.id.top_6, item.getCol6());
        helper.setText(R.id.top_7, item.getCol7());
        helper.setText(R.id.top_8, item.getCol8());

    }

}
