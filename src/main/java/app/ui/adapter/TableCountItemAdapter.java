/*
 * Fills one row of a settlement table for a BaseQuickAdapter list. On each bind, convert paints
 * four container layouts and five text cells with one of two backgrounds by layout-position
 * parity, then writes a 1-based row number and the item's fields. The logisticsMoney cell is
 * always drawn in one fixed red. The change time is shown only when present, after a round trip
 * through DateUtil. Edit and delete buttons are registered as child click targets for the
 * adapter's item child click listener.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.util.DateUtil;

import app.bean.SettlementResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Binds one SettlementItem into a tablayout_count row. The row is striped by the parity of
 * helper.getLayoutPosition().
 */
public class TableCountItemAdapter extends BaseQuickAdapter<SettlementResponse.SettlementItem, BaseViewHolder> {

    public TableCountItemAdapter(Context context) {
        // Only the layout is passed up, and rows are inflated from tablayout_count.
        super(R.layout.tablayout_count);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettlementResponse.SettlementItem item) {
        // 0-based layout position: even rows take bk5, odd rows bk6, and the value plus one is the
        // shown number.
        int itemId = helper.getLayoutPosition();
        LinearLayout lin_count1 = helper.itemView.findViewById(R.id.lin_count1);
        LinearLayout lin_count2 = helper.itemView.findViewById(R.id.lin_count2);
        LinearLayout lin_count3 = helper.itemView.findViewById(R.id.lin_count3);
        LinearLayout lin_count4 = helper.itemView.findViewById(R.id.lin_count4);
        TextView top_yfk = helper.itemView.findViewById(R.id.top_yfk);
        TextView top_ssmd = helper.itemView.findViewById(R.id.top_ssmd);
        TextView top_cgjg = helper.itemView.findViewById(R.id.top_cgjg);
        TextView top_zt = helper.itemView.findViewById(R.id.top_zt);
        TextView top_bh = helper.itemView.findViewById(R.id.top_bh);
        // Each branch sets every striped view, so a recycled row does not keep the colour of the
        // row it showed before.
        if (itemId % 2 == 0) {
            lin_count1.setBackgroundResource(R.drawable.bg_table_view_bk5);
            lin_count2.setBackgroundResource(R.drawable.bg_table_view_bk5);
            lin_count3.setBackgroundResource(R.drawable.bg_table_view_bk5);
            lin_count4.setBackgroundResource(R.drawable.bg_table_view_bk5);
            top_bh.setBackgroundResource(R.drawable.bg_table_view_bk5);
            top_yfk.setBackgroundResource(R.drawable.bg_table_view_bk5);
            top_ssmd.setBackgroundResource(R.drawable.bg_table_view_bk5);
            top_cgjg.setBackgroundResource(R.drawable.bg_table_view_bk5);
            top_zt.setBackgroundResource(R.drawable.bg_table_view_bk5);
        } else {
            lin_count1.setBackgroundResource(R.drawable.bg_table_view_bk6);
            lin_count2.setBackgroundResource(R.drawable.bg_table_view_bk6);
            lin_count3.setBackgroundResource(R.drawable.bg_table_view_bk6);
            lin_count4.setBackgroundResource(R.drawable.bg_table_view_bk6);
            top_bh.setBackgroundResource(R.drawable.bg_table_view_bk6);
            top_yfk.setBackgroundResource(R.drawable.bg_table_view_bk6);
            top_yfk.setBackgroundResource(R.drawable.bg_table_view_bk6);
            top_ssmd.setBackgroundResource(R.drawable.bg_table_view_bk6);
            top_cgjg.setBackgroundResource(R.drawable.bg_table_view_bk6);
            top_zt.setBackgroundResource(R.drawable.bg_table_view_bk6);
        }
        // Shift to 1-based numbering, so position 0 shows 1.
        itemId += 1;
        helper.setText(R.id.top_bh, itemId + "");
        helper.setText(R.id.top_name_bianma, item.supplierName);
        helper.setText(R.id.top_bianhao, item.supplierId);
        // Appending "" turns the value into text; if logisticsMoney is a reference and is null,
        // the cell shows the word null.
        helper.setText(R.id.top_yfk, item.logisticsMoney + "");
        // The colour is set on every bind, so every row's money cell is red whatever its position;
        // parseColor takes the #RRGGBB form.
        helper.setTextColor(R.id.top_yfk, Color.parseColor("#D51B1B"));
        // The same "" conversion applies, so a null mallName also shows as null.
        helper.setText(R.id.top_ssmd, item.mallName + "");
        helper.setText(R.id.top_cgjg, item.priceWay);
        helper.setText(R.id.tx_name, item.contactPerson);
        helper.setText(R.id.tx_phone, item.phone);
        helper.setText(R.id.top_zt, item.status);
        helper.setText(R.id.tx_yg, item.changeUserName);
        // For a null or empty changeTime, tx_time is cleared so it does not keep the text it
        // held before this call.
        if (!TextUtils.isEmpty(item.changeTime)) {
            // changeTime is parsed to milliseconds and formatted back, so the cell shows
            // DateUtil's format, not the raw string.
            long l = DateUtil.dateStringToMillis(item.changeTime);
            String date = DateUtil.formatDate(l);
            helper.setText(R.id.tx_time, date);
        } else {
            helper.setText(R.id.tx_time, "");
        }
        helper.addOnClickListener(R.id.but_xiu_gai);
        helper.addOnClickListener(R.id.but_delete);
    }
}
