/*
 * Binds a TableRow into eight text cells of tablayout_setting_top and gives its container one
 * fixed light background. Columns 1 to 3 are turned into text by appending "", while columns 4 to
 * 8 are passed as returned.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.quarator.bykSellPad.R;

import app.model.TableRow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TopSettingAdapter extends BaseQuickAdapter<TableRow, BaseViewHolder> {

    public TopSettingAdapter(Context context) {
        super(R.layout.tablayout_setting_top);
    }

    @Override
    protected void convert(BaseViewHolder helper, TableRow item) {
        LinearLayout bages = helper.itemView.findViewById(R.id.bages);
        // Set on every bind with no position check, so all rows share this colour.
        bages.setBackgroundColor(Color.parseColor("#d2d9eb"));
        // The "" concatenation makes a string whatever getCol1 returns, and a null result shows as
        // null.
        helper.setText(R.id.top_1, item.getCol1() + "");
        helper.setText(R.id.top_2, item.getCol2() + "");
        helper.setText(R.id.top_3, item.getCol3() + "");
        helper.setText(R.id.top_4, item.getCol4());
        helper.setText(R.id.top_5, item.getCol5());
        helper.setText(R.id.top_6, item.getCol6());
        helper.setText(R.id.top_7, item.getCol7());
        helper.setText(R.id.top_8, item.getCol8());
    }

}
