/*
 * Binds per-product sales report items into rows showing the product name, the quantity tNum, the
 * gift quantity tZsNum and the money total tMoney. Rows are shaded alternately by position.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.quarator.bykSellPad.R;
import app.report.sales.ProductReport;
import com.quarator.byksellpad.util.NumberFormatUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TabDyspAdapter extends BaseQuickAdapter<ProductReport.ProductItem, BaseViewHolder> {

    public TabDyspAdapter(Context context) {
        super(R.layout.tablayout_dysp);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ProductReport.ProductItem item) {
        // Even values of helper.getLayoutPosition(), zero included, get white and odd ones get #efefef.
        int itemId = helper.getLayoutPosition();
        LinearLayout jo_Bg = helper.itemView.findViewById(R.id.jo_Bg);
        if (itemId == 0) {
            jo_Bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            if (itemId % 2 == 0) {
                jo_Bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                jo_Bg.setBackgroundColor(Color.parseColor("#efefef"));
            }
        }
        // This table has no row-number column. The first column is the product name.
        helper.setText(R.id.top_1, item.proName);
        helper.setText(R.id.top_2, item.tNum);
        helper.setText(R.id.top_3, item.tZsNum+"");
        // Only the money column goes through formatAmount. The two quantity columns show their
        // values as they are.
        helper.setText(R.id.top_4, NumberFormatUtil.formatAmount(item.tMoney)+"");

    }

}
