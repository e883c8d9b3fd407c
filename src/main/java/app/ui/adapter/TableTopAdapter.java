/*
 * Builds a row of header cells from TitleWidth entries. Each cell gets the bk4 background, a width
 * taken from the item, and the item's title as its text.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarator.bykSellPad.R;

import app.model.TitleWidth;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TableTopAdapter extends BaseQuickAdapter<TitleWidth,BaseViewHolder> {
    public TableTopAdapter(Context context) {
        super(R.layout.item_table_top_gz);
    }

    @Override
    protected void convert(BaseViewHolder helper, TitleWidth item) {
        TextView item_top = (TextView) helper.getView(R.id.item_top);
        item_top.setBackgroundResource(R.drawable.bg_table_view_bk4);
        ViewGroup.LayoutParams layoutParams = item_top.getLayoutParams();
        //设置组件的宽度
        layoutParams.width = item.width;
        item_top.setLayoutParams(layoutParams);
        // Appending "" turns a null title into the text "null".
        helper.setText(R.id.item_top, item.title + "");
    }
}
