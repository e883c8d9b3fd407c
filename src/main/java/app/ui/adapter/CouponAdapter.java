/*
 * Binds each voucher to a two-line card: its class name on the first line, its face value and
 * minimum spend on the second. The card switches to a highlighted background with white text while
 * the voucher's selected flag is set.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.util.NumberFormatUtil;

import app.bean.VoucherListResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 *  优惠券
 */
public class CouponAdapter extends BaseQuickAdapter<VoucherListResponse.Voucher, BaseViewHolder> {
    /**
     * The context argument is not kept; only the item layout reaches the base adapter.
     */
    public CouponAdapter(Context context) {
        super(R.layout.item_vipkq);
    }
    @Override
    protected void convert(BaseViewHolder helper, VoucherListResponse.Voucher item) {
        LinearLayout view = helper.itemView.findViewById(R.id.lin_bgs);
        TextView tx_tx1 = helper.itemView.findViewById(R.id.tx_tx1);
        TextView tx_tx2 = helper.itemView.findViewById(R.id.tx_tx2);
        // Both branches set the background and both text colors, so a recycled card never keeps
        // the look of the voucher it showed before.
        if ((item.selected)) {
            view.setBackgroundResource(R.drawable.bg_radio_red);
            tx_tx1.setTextColor(Color.parseColor("#ffffff"));
            tx_tx2.setTextColor(Color.parseColor("#ffffff"));
        } else {
            view.setBackgroundResource(R.drawable.bg_sz_bk_99999c);
            tx_tx1.setTextColor(Color.parseColor("#333333"));
            tx_tx2.setTextColor(Color.parseColor("#333333"));
        }
        helper.setText(R.id.tx_tx1, "" + item.clsName);
        // Only the face value goes through the formatter; ruleConsumeMoney is appended as is, so a
        // value of 100 ends the line with "满:100可用".
        helper.setText(R.id.tx_tx2, "面额:" + NumberFormatUtil.formatAmount(item.voucherMoney) + "满:" + item.ruleConsumeMoney + "可用");
    }
}
