/*
 * Renders ExRecordResponse.ExRecord items as striped rows of the tab_count table layout in a
 * RecyclerView. For each bound row, convert finds the cell views and paints them with one of two
 * alternating backgrounds chosen by layout position. It then writes a 1-based row number, exName,
 * userMemo, and the change user with the time re-rendered by DateUtil. Finally it registers the
 * two row buttons for item-child click callbacks.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.util.DateUtil;
import app.bean.ExRecordResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CountBriefAdapter extends BaseQuickAdapter<ExRecordResponse.ExRecord, BaseViewHolder> {

    public CountBriefAdapter(Context context) {
        // Only the row layout goes to the base adapter, which inflates it once per created view
        // holder; the context argument is not kept.
        super(R.layout.tab_count);

    }

    @Override
    protected void convert(BaseViewHolder helper, ExRecordResponse.ExRecord item) {

        // Layout position counts from 0 and drives both the stripe choice and the visible row
        // number.
        int position = helper.getLayoutPosition();

        // The local names are shifted one place from the ids: count1 is top_bh, count2 is
        // R.id.count1, and so on up to count8, which is R.id.count7.
        TextView count1 = helper.itemView.findViewById(R.id.top_bh);
        TextView count2 = helper.itemView.findViewById(R.id.count1);
        TextView count3 = helper.itemView.findViewById(R.id.count2);
        TextView count4 = helper.itemView.findViewById(R.id.count3);
        TextView count5 = helper.itemView.findViewById(R.id.count4);
        TextView count6 = helper.itemView.findViewById(R.id.count5);
        TextView count7 = helper.itemView.findViewById(R.id.count6);
        TextView count8 = helper.itemView.findViewById(R.id.count7);

        LinearLayout linearLayout = helper.itemView.findViewById(R.id.lin_count8);

        // Even positions get bk5 and odd ones get bk6, so positions 0, 1 and 2 show bk5, bk6 and
        // bk5. Both branches set every cell and the container, because a recycled row would
        // otherwise keep the stripe of its previous position.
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

        // Position 0 shows "1"; concatenating with "" turns the int into text.
        helper.setText(R.id.top_bh, (position + 1) + "");
        // Concatenating with "" also renders a null field as the text "null" rather than passing
        // null to setText.
        helper.setText(R.id.count1, item.exName + "");
        helper.setText(R.id.count2, item.userMemo + "");

        // chgTime is parsed into epoch milliseconds and formatted back by DateUtil; the result
        // sits on a second line under the user name.
        long mMillis = DateUtil.dateStringToMillis(item.chgTime);
        String chgtime = DateUtil.formatDate(mMillis);

        helper.setText(R.id.count3, item.chgUserName + "\n" + chgtime);

        // These ids make taps on the two buttons reach the adapter's item-child click listener,
        // together with the tapped view and the row position.
        helper.addOnClickListener(R.id.but_xiu_gai);
        helper.addOnClickListener(R.id.but_delete);
    }
}
