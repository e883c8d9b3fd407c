/*
 * Draws one header cell per TitleWidth, showing its title on a fixed background and sizing the
 * cell to the item's width.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarator.bykSellPad.R;

import app.model.TitleWidth;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TableHeaderAdapter extends BaseQuickAdapter<TitleWidth, BaseViewHolder> {

    public TableHeaderAdapter(Context context) {
        super(R.layout.item_table);
        // 基类适配器的 Context 字段
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TitleWidth item) {
        LinearLayout lin_table_bj = (LinearLayout) helper.getView(R.id.lin_table_bj);
        TextView tx_tableName = (TextView) helper.getView(R.id.tx_tableName);

        tx_tableName.setBackgroundResource(R.color.colord2d9eb);
        ViewGroup.LayoutParams layoutParams = lin_table_bj.getLayoutParams();
        // LayoutParams width is in pixels, so a width of 150 makes the cell 150 pixels wide at any
        // screen density.
        layoutParams.width = item.width;
        lin_table_bj.setLayoutParams(layoutParams);

        // Appending "" turns a null title into the text "null".
        helper.setText(R.id.tx_tableName, item.title + "");
    }
}
