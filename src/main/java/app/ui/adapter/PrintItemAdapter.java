package app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarator.bykSellPad.R;
import app.model.CheckableLabelItem;
import f.e.a.c_2;
import f.g.a.c.a.a_2;
import f.g.a.c.a.b_2;

/**
 * 打印时页面的开单头item
 */
public class PrintItemAdapter extends a_2<CheckableLabelItem, b_2> {

    private Context context;

    public PrintItemAdapter(Context context) {
        super(R.layout.item_print);
        this.context = context;
    }

    /**
     * The label comes from getLabel1(). The icon switches between weixuanz when checked and xuanz
     * when not, and is loaded on every bind.
     */
    @Override
    protected void G(final b_2 helper, final CheckableLabelItem item) {

        ImageView icon_img = (ImageView) helper.b.findViewById(R.id.icon_img);
        TextView tab_printext = (TextView) helper.b.findViewById(R.id.tab_printext);
        tab_printext.setText(item.getLabel1());

        if (item.getChecked()) {
            c_2.t(context).s(R.mipmap.weixuanz).t0(icon_img);
        } else {
            c_2.t(context).s(R.mipmap.xuanz).t0(icon_img);
        }
    }
}
