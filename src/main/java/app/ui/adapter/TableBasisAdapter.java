/*
 * Binds top navigation tabs. Each tab shows its text in #FFFF00 when its item is checked and in
 * white otherwise. The highlighted tab follows the items' checked flags, so a selection change
 * shows only once the rows are rebound.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.quarator.bykSellPad.R;
import app.model.CheckableTextItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 顶部导航栏  基础
 * 选中变色
 */

public class TableBasisAdapter extends BaseQuickAdapter<CheckableTextItem, BaseViewHolder> {

    public TableBasisAdapter(Context context) {
        super(R.layout.tablayout_basis);
    }

    @Override
    protected void convert(final BaseViewHolder helper, CheckableTextItem item) {

        TextView top_bais_tx = helper.itemView.findViewById(R.id.top_bais_tx);
        top_bais_tx.setText(item.getText());

        if (item.getChecked()) {
            top_bais_tx.setTextColor(Color.parseColor("#FFFF00"));
        } else {
            top_bais_tx.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

}
