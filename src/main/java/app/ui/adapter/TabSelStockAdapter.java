/*
 * Binds settlement items into tabsel_top rows showing the status, supplier name, supplier id and
 * phone. Rows are shaded white and #efefef alternately by position, with no click registration.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.quarator.bykSellPad.R;
import app.bean.SettlementResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TabSelStockAdapter extends BaseQuickAdapter<SettlementResponse.SettlementItem, BaseViewHolder> {

    public TabSelStockAdapter(Context context) {
        super(R.layout.tabsel_top);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SettlementResponse.SettlementItem item) {
        // Even values of helper.getLayoutPosition(), zero included, get white and odd values get #efefef.
        int itemId = helper.getLayoutPosition();
        LinearLayout jo_Bg = helper.itemView.findViewById(R.id.bages);
        if (itemId == 0) {
            jo_Bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            if (itemId % 2 == 0) {
                jo_Bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                jo_Bg.setBackgroundColor(Color.parseColor("#efefef"));
            }
        }
        helper.setText(R.id.top_1, item.status);
        // The name and id are concatenated with "", so non-text or null values still display. The
        // status and phone are passed to setText unchanged.
        helper.setText(R.id.top_2, item.supplierName+"");
        helper.setText(R.id.top_3,item.supplierId+"");
        helper.setText(R.id.top_4, item.phone);

    }

}
