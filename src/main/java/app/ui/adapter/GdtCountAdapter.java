/*
 * Binds product stock records into table rows with six text columns, shaded alternately by
 * position. The delete button in each row is registered, so its clicks reach the adapter's
 * child-click listener rather than being handled here.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.quarator.bykSellPad.R;
import app.bean.ProductStockResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GdtCountAdapter extends BaseQuickAdapter<ProductStockResponse.ProductStock, BaseViewHolder> {

    /**
     * The context argument is not stored, and only the row layout is set.
     */
    public GdtCountAdapter(Context context) {
        super(R.layout.item_gdtccxcount);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ProductStockResponse.ProductStock item) {

        // Even values of helper.getLayoutPosition(), zero included, get white and odd values get #efefef.
        int itemId = helper.getLayoutPosition();
        LinearLayout jo_Bg = helper.itemView.findViewById(R.id.bjs);
        if (itemId == 0) {
            jo_Bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            if (itemId % 2 == 0) {
                jo_Bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                jo_Bg.setBackgroundColor(Color.parseColor("#efefef"));
            }
        }
        // Evaluation goes left to right: itemId+1 is integer addition before the string
        // concatenation, so position 4 shows "5".
        helper.setText(R.id.top_1, itemId+1+"");
        helper.setText(R.id.top_2, item.proId);
        helper.setText(R.id.top_3, item.proName);
        helper.setText(R.id.top_4, item.code);
        helper.setText(R.id.top_5, item.stock+"");
        helper.setText(R.id.top_6, item.chgUserName);
        // Deleting is left to whatever child-click listener is set on the adapter. This method
        // changes no data.
        helper.addOnClickListener(R.id.but_delete);
    }

}
