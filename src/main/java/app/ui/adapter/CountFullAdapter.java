/*
 * Fills the same striped tab_count table rows as the other count adapters, this time from
 * AccountResponse.AccountRecord items. convert picks the row stripe from the layout position and
 * writes a 1-based number, the status, and the account name. It then fills three usage flags,
 * alipayKbId, and the change user with a time formatted through DateUtil. Taps on the two row
 * buttons are routed to the adapter's item-child click listener. The adapter holds no state of its
 * own between binds.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.util.DateUtil;
import app.bean.AccountResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CountFullAdapter extends BaseQuickAdapter<AccountResponse.AccountRecord, BaseViewHolder> {

    public CountFullAdapter(Context context) {

        // The base adapter inflates tab_count for every view holder it creates; the context
        // parameter is not used here.
        super(R.layout.tab_count);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountResponse.AccountRecord item) {

        // This 0-based layout position feeds both the stripe parity and the row number.
        int position = helper.getLayoutPosition();

        // The variable names run one ahead of the ids, so count8 holds the view with id count7.
        TextView count1 = helper.itemView.findViewById(R.id.top_bh);
        TextView count2 = helper.itemView.findViewById(R.id.count1);
        TextView count3 = helper.itemView.findViewById(R.id.count2);
        TextView count4 = helper.itemView.findViewById(R.id.count3);
        TextView count5 = helper.itemView.findViewById(R.id.count4);
        TextView count6 = helper.itemView.findViewById(R.id.count5);
        TextView count7 = helper.itemView.findViewById(R.id.count6);
        TextView count8 = helper.itemView.findViewById(R.id.count7);

        LinearLayout linearLayout = helper.itemView.findViewById(R.id.lin_count8);

        // A parity test alternates two drawables, so row 0 gets bk5, row 1 gets bk6 and row 2 gets
        // bk5 again. All nine views are reset on every bind so that recycled holders never keep a
        // stale stripe.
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

        // Adding 1 shows the first row as "1"; the empty-string concatenation converts the int to
        // text.
        helper.setText(R.id.top_bh, (position + 1) + "");

        // Concatenation converts status to its string form whatever its type, and a null status
        // becomes "null".
        helper.setText(R.id.count1, item.status + "");

        // The next five fields are passed to setText directly, without concatenation.
        helper.setText(R.id.count2, item.accountName);
        helper.setText(R.id.count3, item.htUseFlag);
        helper.setText(R.id.count4, item.posUseFlag);
        helper.setText(R.id.count5, item.otherUseFlag);
        helper.setText(R.id.count6, item.alipayKbId);

        // changeTime goes through DateUtil twice, first parsed into milliseconds and then
        // formatted, and the result is placed on a new line after changeUserName.
        long mMillis = DateUtil.dateStringToMillis(item.changeTime);
        String chgtime = DateUtil.formatDate(mMillis);

        helper.setText(R.id.count7, item.changeUserName + "\n" + chgtime);

        // Both button ids are registered, so the host can tell an edit tap from a delete tap by
        // view id in its child-click callback.
        helper.addOnClickListener(R.id.but_xiu_gai);
        helper.addOnClickListener(R.id.but_delete);
    }
}
