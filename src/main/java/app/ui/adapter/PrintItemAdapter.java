/*
 * Binds checkable label items for the print page's header options. Each row shows the item's first
 * label and an icon chosen by its checked flag, loaded through Glide.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarator.bykSellPad.R;
import app.model.CheckableLabelItem;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 打印时页面的开单头item
 */
public class PrintItemAdapter extends BaseQuickAdapter<CheckableLabelItem, BaseViewHolder> {

    /**
     * This context is kept for Glide.with, which ties each image load to that context's lifecycle.
     */
    private Context context;

    public PrintItemAdapter(Context context) {
        super(R.layout.item_print);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CheckableLabelItem item) {

        ImageView icon_img = helper.itemView.findViewById(R.id.icon_img);
        TextView tab_printext = helper.itemView.findViewById(R.id.tab_printext);
        tab_printext.setText(item.getLabel1());

        // A checked item loads weixuanz and an unchecked item loads xuanz, exactly as written
        // here.
        if (item.getChecked()) {
            Glide.with(context).load(R.mipmap.weixuanz).into(icon_img);
        } else {
            Glide.with(context).load(R.mipmap.xuanz).into(icon_img);
        }
    }
}
