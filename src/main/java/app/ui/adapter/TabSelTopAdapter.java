/*
 * Binds product stock records into tabsel_top rows. Each row shows the name and id stacked in one
 * cell, the formatted sale price, the stock, and the pricing method and type stacked in the last
 * cell. Rows are shaded alternately by position, and none registers clicks.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.quarator.bykSellPad.R;
import app.bean.ProductStockResponse;
import com.quarator.byksellpad.util.NumberFormatUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 查库存查询查库存查询查库存查询
 */

public class TabSelTopAdapter extends BaseQuickAdapter<ProductStockResponse.ProductStock, BaseViewHolder> {

    public TabSelTopAdapter(Context context) {
        super(R.layout.tabsel_top);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ProductStockResponse.ProductStock item) {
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
        // The "\n" puts the id on a second line in the same cell. For example, name "Milk" with id
        // "P01" shows as two lines.
        helper.setText(R.id.top_1, item.proName + "\n" + item.proId);
        // Only the sale price goes through formatAmount. The stock is shown as it is.
        helper.setText(R.id.top_2, NumberFormatUtil.formatAmount(item.salePrice)+"");
        helper.setText(R.id.top_3, item.stock + "");
        helper.setText(R.id.top_4, item.priceWay+"\n"+item.proType);

    }

}
