package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.quarator.bykSellPad.R;

import app.model.TableRow;

/**
 * Binds one TableRow into the settings header row.
 */
public class TopSettingAdapter extends f.g.a.c.a.a_2<TableRow, f.g.a.c.a.b_2> {

    public TopSettingAdapter(Context context) {
        super(R.layout.tablayout_setting_top);
    }

    @Override
    protected void G(f.g.a.c.a.b_2 helper, TableRow item) {
        LinearLayout bages = helper.b.findViewById(R.id.bages);
        // "#d2d9eb" parses to the opaque int 0xFFD2D9EB. It is applied on every bind.
        bages.setBackgroundColor(Color.parseColor("#d2d9eb"));
        // Only columns 1 to 3 go through + "", so a null there shows as the text null.
        helper.U(R.id.top_1, item.getColumn1() + "");
        helper.U(R.id.top_2, item.getColumn2() + "");
        helper.U(R.id.top_3, item.getColumn3() + "");
        helper.U(R.id.top_4, item.getColumn4());
        helper.U(R.id.top_5, item.getColumn5());
        helper.U(R.id.top_6, item.getColumn6());
        helper.U(R.id.top_7, item.getColumn7());
        helper.U(R.id.top_8, item.getColumn8());
    }

}
