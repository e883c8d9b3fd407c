package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.quarator.bykSellPad.R;
import app.model.TableRow;
import f.g.a.c.a.a_2;
import f.g.a.c.a.b_2;

public class TabComfileAdapter extends a_2<TableRow, b_2> {

    public TabComfileAdapter(Context context) {
        super(R.layout.tablayout_comfile);
    }

    /**
     * Summary row with a fixed background. The first three columns are joined with "", and the
     * other five are passed as their getters return them.
     */
    @Override
    protected void G(final b_2 helper, final TableRow item) {

        LinearLayout jo_Bg = (LinearLayout) helper.b.findViewById(R.id.bages);
        jo_Bg.setBackgroundColor(Color.parseColor("#d2d9eb"));

        helper.U(R.id.top_1, item.getCount()+"");
        helper.U(R.id.top_2, item.getNum()+"");
        helper.U(R.id.top_3, item.getMoney()+"");
        helper.U(R.id.top_4, item.getTitle());
        helper.U(R.id.top_5, item.getMemo());
        helper.U(R.id.top_6, item.getAmount());
        helper.U(R.id.top_7, item.getQty());
        helper.U(R.id.top_8, item.getTag());

    }

}
