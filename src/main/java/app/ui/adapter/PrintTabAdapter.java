/*
 * Binds CheckableImageItem entries to tab cells. Each cell gets an icon loaded through Glide, a
 * label, and a background that marks the checked tab.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarator.bykSellPad.R;

import app.model.CheckableImageItem;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PrintTabAdapter extends BaseQuickAdapter<CheckableImageItem,BaseViewHolder> {
    //定义Content
    private Context context;
    public PrintTabAdapter(Context context) {
        super(R.layout.tablayout_print);
        // Kept because Glide.with needs a context on every bind.
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckableImageItem item) {

        LinearLayout bejin_click = helper.itemView.findViewById(R.id.bejin_print_click);
        ImageView tabicon = helper.itemView.findViewById(R.id.tabprinticon);
        TextView tabtext = helper.itemView.findViewById(R.id.tab_printext);

        // An id of 0 skips the load and empties the icon, so a reused icon view does not keep
        // the previous drawable.
        if (item.getImageRes() != 0) {
            Glide.with(context).load(item.getImageRes()).into(tabicon);
        } else {
            tabicon.setImageDrawable(null);
        }

        tabtext.setText(item.getText());
        // Both branches set a colour. A reused cell bound to an unchecked item therefore goes back
        // to white #ffffff and never keeps the checked grey #eeeeee.
        if (item.getChecked()) {
            bejin_click.setBackgroundColor(Color.parseColor("#eeeeee"));
        } else {
            bejin_click.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }
}
