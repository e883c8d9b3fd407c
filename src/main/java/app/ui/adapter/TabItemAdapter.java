/*
 * Binds each tab entry: its icon is loaded through Glide and its label is set. While the entry is
 * checked, an indicator view is shown and the tab takes a different background color.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarator.bykSellPad.R;

import app.model.CheckableImageItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bumptech.glide.Glide;

/**
 * tab item
 */
public class TabItemAdapter extends BaseQuickAdapter<CheckableImageItem, BaseViewHolder> {

    private Context context;
    public TabItemAdapter(Context context) {
        super(R.layout.tablayout_add_task_item);
        this.context =context;
    }
    @Override
    protected void convert(BaseViewHolder helper, CheckableImageItem item) {
        View viewById = helper.itemView.findViewById(R.id.xian);
        LinearLayout bejin_click = helper.itemView.findViewById(R.id.bejin_click);
        ImageView tabicon = helper.itemView.findViewById(R.id.tabicon);
        TextView tabtext = helper.itemView.findViewById(R.id.tabtext);
        // 加载图标
        Glide.with(context).load(item.getImageRes()).into(tabicon);
        tabtext.setText(item.getText());
        // Both branches set visibility and background, so a recycled tab view drops the previous
        // entry's state.
        if (item.getChecked()) {
            viewById.setVisibility(View.VISIBLE);

            bejin_click.setBackgroundColor(Color.parseColor("#343B4F"));
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space, so checked and unchecked
            // tabs keep the same layout.
            viewById.setVisibility(View.INVISIBLE);

            bejin_click.setBackgroundColor(Color.parseColor("#48526D"));
        }
         }

}
