/*
 * Binds ProductList.ProductItem entries to item_label cards whose background reflects each item's
 * checked flag. Each card shows the product name and price formatted by NumberFormatUtil, plus the
 * change time and the change user.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.util.DateUtil;
import com.quarator.byksellpad.util.NumberFormatUtil;
import app.bean.ProductList;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LabelItemAdapter extends BaseQuickAdapter<ProductList.ProductItem, BaseViewHolder> {


    public LabelItemAdapter(Context context) {

        super(R.layout.item_label);

    }

    @Override
    protected void convert(BaseViewHolder helper, ProductList.ProductItem item) {
        LinearLayout linearLayout1 = helper.itemView.findViewById(R.id.bages);
        // The highlight is read from item.checked on every bind. Toggling the flag therefore shows
        // only after the row is rebound.
        if (item.checked) {
            linearLayout1.setBackgroundColor(Color.parseColor("#D2D9EB"));
        } else {
            linearLayout1.setBackgroundColor(Color.parseColor("#eeeeee"));
        }
        helper.setText(R.id.lab_left, "" + item.proName);
        // salePrice goes through NumberFormatUtil.formatAmount, unlike the raw prices shown by the
        // table adapters.
        helper.setText(R.id.lab_right, "" + NumberFormatUtil.formatAmount(item.salePrice));

        // chgTime is parsed into milliseconds and reformatted by DateUtil before display.
        long mMillis = DateUtil.dateStringToMillis(item.chgTime);
        String chgtime = DateUtil.formatDate(mMillis);
        helper.setText(R.id.lab_butom_left, "" + chgtime);
        helper.setText(R.id.lab_butom_right, item.chgUserName);
    }

}
