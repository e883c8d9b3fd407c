/*
 * Binds voucher usage records to a table row of text cells inside a container, numbered from 1 and
 * striped by position. Several cells stack two fields on separate lines, and the write-off time is
 * parsed and reformatted through DateUtil. Taps on the but_xiu_gai and but_delete buttons are not
 * handled here; they are reported through the base adapter's child click mechanism.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.util.DateUtil;

import app.bean.VoucherUsageResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TableRowAdapter extends BaseQuickAdapter<VoucherUsageResponse.VoucherUsage, BaseViewHolder> {
    /**
     * The context argument is not kept.
     */
    public TableRowAdapter(Context context) {
        super(R.layout.tab_count);
    }
    @Override
    protected void convert(BaseViewHolder helper, VoucherUsageResponse.VoucherUsage item ) {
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
        // Even positions get bg_table_view_bk5 and odd positions get bk6 on all nine views; each
        // branch sets every view, so a recycled row never keeps the other stripe.
        if(itemId %2==0){
            lin_count8.setBackgroundResource(R.drawable.bg_table_view_bk5);
            count7.setBackgroundResource(R.drawable.bg_table_view_bk5);
            count6.setBackgroundResource(R.drawable.bg_table_view_bk5);
            count5.setBackgroundResource(R.drawable.bg_table_view_bk5);
            count4.setBackgroundResource(R.drawable.bg_table_view_bk5);
            count3.setBackgroundResource(R.drawable.bg_table_view_bk5);
            count2.setBackgroundResource(R.drawable.bg_table_view_bk5);
            count1.setBackgroundResource(R.drawable.bg_table_view_bk5);
            top_bh.setBackgroundResource(R.drawable.bg_table_view_bk5);

        }else {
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

        // Position 0 shows as row 1.
        helper.setText(R.id.top_bh, (itemId+1) + "");
        helper.setText(R.id.count1, item.status + "");

        // Each "\n" splits a cell into two lines, here the class name above the voucher id.
        helper.setText(R.id.count2, item.clsName+ "\n" + item.voucherId);
        helper.setText(R.id.count3, item.voucherMoney+ "\n" + item.discountValue);
        helper.setText(R.id.count4, item.startTime+ "\n" + item.endTime);
        helper.setText(R.id.count5, item.issueMallName);
        helper.setText(R.id.count6, item.vipName+ "\n" + item.vipId);

        // writeOffTime is parsed to milliseconds and formatted again, so the cell shows DateUtil's
        // date format, not the raw string.
        long l = DateUtil.dateStringToMillis(item.writeOffTime);
        String day = DateUtil.formatDate(l);
        helper.setText(R.id.count7, item.writeOffMallName+ "\n" + day);
        // Registers both buttons with the base adapter, so their taps reach the adapter's item
        // child click listener along with this row's position.
        helper.addOnClickListener(R.id.but_xiu_gai);
        helper.addOnClickListener(R.id.but_delete);

    }
}
