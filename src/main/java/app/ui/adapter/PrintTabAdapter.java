package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarator.bykSellPad.R;

import app.model.CheckableImageItem;
import f.e.a.c_2;
import f.g.a.c.a.a_2;
import f.g.a.c.a.b_2;

public class PrintTabAdapter extends a_2<CheckableImageItem,b_2> {
    //定义Content
    private Context context;
    public PrintTabAdapter(Context context) {
        super(R.layout.tablayout_print);
        this.context = context;
    }

    @Override
    protected void G(b_2 helper, CheckableImageItem item) {

        LinearLayout bejin_click = (LinearLayout) helper.b.findViewById(R.id.bejin_print_click);
        ImageView tabicon = (ImageView) helper.b.findViewById(R.id.tabprinticon);
        TextView tabtext = (TextView) helper.b.findViewById(R.id.tab_printext);

        // An id of 0 skips the load, so a reused icon view keeps whatever drawable it already
        // shows.
        if (item.getImageRes() != 0) {
            c_2.t(context).s(item.getImageRes()).t0(tabicon);
        }

        tabtext.setText(item.getText());
        // Both branches set a color, so checked rows are #eeeeee and unchecked rows are white,
        // even on a reused view.
        if (item.getChecked()) {
            bejin_click.setBackgroundColor(Color.parseColor("#eeeeee"));
        } else {
            bejin_click.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }
}
