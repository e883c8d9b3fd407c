/*
 * Shows PrintProductInfo entries in the shared striped tab_count table layout, with the edit
 * button removed from each row. convert hides that button, applies the stripe for the row's
 * parity, and writes a row number, the product id, name, unit, sale and VIP prices. It also writes
 * price way with product type in one two-line cell, and the change user with a DateUtil-formatted
 * time. Only the delete button is wired to the adapter's item-child click listener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.util.DateUtil;
import app.model.PrintProductInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CountRecordAdapter extends BaseQuickAdapter<PrintProductInfo, BaseViewHolder> {

    public CountRecordAdapter(Context context) {
        // The base adapter inflates tab_count for each new holder; the context argument is
        // ignored.
        super(R.layout.tab_count);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrintProductInfo item) {

        int position = helper.getLayoutPosition();

        // The edit button is set to GONE on every bind and no branch here makes it visible again,
        // so no row in this list ever shows it. GONE also frees its layout space.
        Button but_edit = helper.itemView.findViewById(R.id.but_xiu_gai);
        but_edit.setVisibility(View.GONE);

        // Each local name is one step ahead of its id: count1 is top_bh, and count8 is
        // R.id.count7.
        TextView count1 = helper.itemView.findViewById(R.id.top_bh);
        TextView count2 = helper.itemView.findViewById(R.id.count1);
        TextView count3 = helper.itemView.findViewById(R.id.count2);
        TextView count4 = helper.itemView.findViewById(R.id.count3);
        TextView count5 = helper.itemView.findViewById(R.id.count4);
        TextView count6 = helper.itemView.findViewById(R.id.count5);
        TextView count7 = helper.itemView.findViewById(R.id.count6);
        TextView count8 = helper.itemView.findViewById(R.id.count7);

        LinearLayout linearLayout = helper.itemView.findViewById(R.id.lin_count8);

        // Even layout positions use bk5 and odd ones use bk6, so rows 0, 1 and 2 get bk5, bk6 and
        // bk5. Every view is repainted because RecyclerView reuses holders across positions.
        if (position % 2 == 0) {
            linearLayout.setBackgroundResource(R.drawable.bg_table_view_bk5);
            count8.setBackgroundResource(R.drawable.bg_table_view_bk5);
            count7.setBackgroundResource(R.drawable.bg_table_view_bk5);
            count6.setBackgroundResource(R.drawable.bg_table_view_bk5);
            count5.setBackgroundResource(R.drawable.bg_table_view_bk5);
            count4.setBackgroundResource(R.drawable.bg_table_view_bk5);
            count3.setBackgroundResource(R.drawable.bg_table_view_bk5);
            count2.setBackgroundResource(R.drawable.bg_table_view_bk5);
            count1.setBackgroundResource(R.drawable.bg_table_view_bk5);
        } else {
            linearLayout.setBackgroundResource(R.drawable.bg_table_view_bk6);
            count8.setBackgroundResource(R.drawable.bg_table_view_bk6);
            count7.setBackgroundResource(R.drawable.bg_table_view_bk6);
            count6.setBackgroundResource(R.drawable.bg_table_view_bk6);
            count5.setBackgroundResource(R.drawable.bg_table_view_bk6);
            count4.setBackgroundResource(R.drawable.bg_table_view_bk6);
            count3.setBackgroundResource(R.drawable.bg_table_view_bk6);
            count2.setBackgroundResource(R.drawable.bg_table_view_bk6);
            count1.setBackgroundResource(R.drawable.bg_table_view_bk6);
        }

        // The row number is 1-based: position 0 shows "1".
        helper.setText(R.id.top_bh, (position + 1) + "");

        // The empty-string append converts id to text, and a null id would print as "null".
        helper.setText(R.id.count1, item.id + "");

        helper.setText(R.id.count2, item.name);
        helper.setText(R.id.count3, item.unit);
        // salePrice and vipPrice are shown exactly as supplied, with no amount formatting applied.
        helper.setText(R.id.count4, item.salePrice);
        helper.setText(R.id.count5, item.vipPrice);
        // The two values are stacked in one cell, with priceWay on the first line and productType
        // on the second.
        helper.setText(R.id.count6, item.priceWay + "\n" + item.productType);

        // DateUtil converts chgTime into milliseconds and back into display text before it is
        // shown under the user name.
        long mMillis = DateUtil.dateStringToMillis(item.chgTime);
        String chgtime = DateUtil.formatDate(mMillis);

        helper.setText(R.id.count7, item.chgUserName + "\n" + chgtime);

        // Only delete is registered here, which matches the edit button being hidden above.
        helper.addOnClickListener(R.id.but_delete);


    }

}
