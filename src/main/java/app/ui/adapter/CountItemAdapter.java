/*
 * Fills one row of a member table for a BaseQuickAdapter list. convert runs on each bind: it
 * paints nine cells with one of two backgrounds chosen by the row's layout position, then writes a
 * 1-based row number and the item's fields into the cells. The last cell joins changeUserName with
 * a date made by parsing changeTime to milliseconds through DateUtil and formatting it back. The
 * edit and delete buttons are registered as child click targets, so their clicks go to the
 * adapter's item child click listener rather than being handled here.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.util.DateUtil;

import app.bean.VipListResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Binds one VipItem into a tab_count row. The row is striped by the parity of helper.getLayoutPosition().
 */
public class CountItemAdapter extends BaseQuickAdapter<VipListResponse.VipItem, BaseViewHolder> {

    public CountItemAdapter(Context context) {
        // Only the layout is passed to the base class, and every row view is inflated from
        // tab_count.
        super(R.layout.tab_count);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipListResponse.VipItem item) {
        // 0-based layout position, used for the stripe and, after adding one, as the shown row
        // number: positions 0 and 2 take bk5, position 1 takes bk6.
        int itemId = helper.getLayoutPosition();
        TextView top_bh = helper.itemView.findViewById(R.id.top_bh);
        TextView count1 = helper.itemView.findViewById(R.id.count1);
        TextView count2 = helper.itemView.findViewById(R.id.count2);
        TextView count3 = helper.itemView.findViewById(R.id.count3);
        TextView count4 = helper.itemView.findViewById(R.id.count4);
        TextView count5 = helper.itemView.findViewById(R.id.count5);
        TextView count6 = helper.itemView.findViewById(R.id.count6);
        TextView count7 = helper.itemView.findViewById(R.id.count7);
        LinearLayout lin_count8 = helper.itemView.findViewById(R.id.lin_count8);
        // Both branches set all nine views, so a recycled row view never keeps the stripe of the
        // row it showed before.
        if (itemId % 2 == 0) {
            lin_count8.setBackgroundResource(R.drawable.bg_table_view_bk5);
            count7.setBackgroundResource(R.drawable.bg_table_view_bk5);
            count6.setBackgroundResource(R.drawable.bg_table_view_bk5);
            count5.setBackgroundResource(R.drawable.bg_table_view_bk5);
            count4.setBackgroundResource(R.drawable.bg_table_view_bk5);
            count3.setBackgroundResource(R.drawable.bg_table_view_bk5);
            count2.setBackgroundResource(R.drawable.bg_table_view_bk5);
            count1.setBackgroundResource(R.drawable.bg_table_view_bk5);
            top_bh.setBackgroundResource(R.drawable.bg_table_view_bk5);
        } else {
            lin_count8.setBackgroundResource(R.drawable.bg_table_view_bk6);
            count7.setBackgroundResource(R.drawable.bg_table_view_bk6);
            count6.setBackgroundResource(R.drawable.bg_table_view_bk6);
            count5.setBackgroundResource(R.drawable.bg_table_view_bk6);
            count4.setBackgroundResource(R.drawable.bg_table_view_bk6);
            count3.setBackgroundResource(R.drawable.bg_table_view_bk6);
            count2.setBackgroundResource(R.drawable.bg_table_view_bk6);
            count1.setBackgroundResource(R.drawable.bg_table_view_bk6);
            top_bh.setBackgroundResource(R.drawable.bg_table_view_bk6);
        }

        // Switches to 1-based numbering for display, so position 4 shows as 5.
        itemId += 1;
        helper.setText(R.id.top_bh, itemId + "");
        helper.setText(R.id.count1, item.status + "");
        // Name and id share one cell on two lines.
        helper.setText(R.id.count2, item.vipName + "\n" + item.vipId);
        helper.setText(R.id.count3, item.phone);
        helper.setText(R.id.count4, item.nowPoints);
        helper.setText(R.id.count5, item.stopTime);
        helper.setText(R.id.count6, item.mallName);

        // changeTime is passed on without an empty check, so what shows for a null or empty value
        // depends on how DateUtil handles it.
        long l = DateUtil.dateStringToMillis(item.changeTime);
        String date = DateUtil.formatDate(l);
        helper.setText(R.id.count7, item.changeUserName + "\n" + date);
        helper.addOnClickListener(R.id.but_xiu_gai);
        helper.addOnClickListener(R.id.but_delete);
    }

}
