/*
 * Renders TitleWidth entries as individual table cells whose width is set from each entry. The two
 * Vip adapters use it as the inner adapter for their horizontal cell rows.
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

public class TableCellAdapter extends BaseQuickAdapter<TitleWidth, BaseViewHolder> {

    public TableCellAdapter(Context context) {
        super(R.layout.item_table);
    }

    @Override
    protected void convert(BaseViewHolder helper, TitleWidth item) {
        LinearLayout linearLayout = helper.getView(R.id.lin_table_bj);
        TextView textView = helper.getView(R.id.tx_tableName);
        // The bk3 drawable is reapplied on every bind, so every cell shares one border style.
        linearLayout.setBackgroundResource(R.drawable.bg_table_view_bk3);
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        // LayoutParams.width is measured in pixels, so a width of 150 makes the cell 150 px wide
        // regardless of screen density.
        layoutParams.width = item.width;
        linearLayout.setLayoutParams(layoutParams);
        // Concatenating with "" shows a null title as "null".
        helper.setText(R.id.tx_tableName, item.title + "");


    }
}
