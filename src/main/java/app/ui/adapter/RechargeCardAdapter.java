/*
 * Binds each recharge rule to a two-line card showing the recharge amount, then the rule name with
 * its gift voucher class. The card switches to a highlighted background with white text while the
 * rule's selected flag is set.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarator.bykSellPad.R;

import app.bean.CouponRuleResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 *  充值卡
 */
public class RechargeCardAdapter extends BaseQuickAdapter<CouponRuleResponse.CouponRule, BaseViewHolder> {
    /**
     * The context argument is not kept.
     */
    public RechargeCardAdapter(Context context) {
        super(R.layout.item_vipczfan);
    }
    @Override
    protected void convert(BaseViewHolder helper, CouponRuleResponse.CouponRule item) {
        LinearLayout view = helper.itemView.findViewById(R.id.lin_bgs);
        TextView tx_tx1 = helper.itemView.findViewById(R.id.tx_tx1);
        TextView tx_tx2 = helper.itemView.findViewById(R.id.tx_tx2);
        // Both branches set all three styles, so a recycled card never keeps an earlier rule's
        // look.
        if ((item.selected)) {
            view.setBackgroundResource(R.drawable.bg_radio_red);
            tx_tx1.setTextColor(Color.parseColor("#ffffff"));
            tx_tx2.setTextColor(Color.parseColor("#ffffff"));
        } else {
            view.setBackgroundResource(R.drawable.bg_sz_bk_99999c);
            tx_tx1.setTextColor(Color.parseColor("#333333"));
            tx_tx2.setTextColor(Color.parseColor("#333333"));
        }
        // The amount is not formatted, so a rechargeMoney of 100 shows as "充值100".
        helper.setText(R.id.tx_tx1, "充值" + item.rechargeMoney);
        helper.setText(R.id.tx_tx2, item.ruleName + "赠:" + item.giftVoucherClsName);
    }
}
