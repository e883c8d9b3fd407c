package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarator.bykSellPad.R;

import app.bean.CouponRuleResponse;
import f.g.a.c.a.a_2;
import f.g.a.c.a.b_2;

/**
 *  充值卡
 */
public class RechargeCardAdapter extends a_2<CouponRuleResponse.CouponRule, b_2> {
    public RechargeCardAdapter(Context context) {
        super(R.layout.item_vipczfan);
    }
    /**
     * Both branches set the background and both text colours, so a recycled view never keeps the
     * other state's look.
     */
    @Override
    protected void G(b_2 helper, CouponRuleResponse.CouponRule item) {
        LinearLayout view = (LinearLayout) helper.b.findViewById(R.id.lin_bgs);
        TextView tx_tx1 = (TextView) helper.b.findViewById(R.id.tx_tx1);
        TextView tx_tx2 = (TextView) helper.b.findViewById(R.id.tx_tx2);
        // A selected card gets the red background with white text. Any other card gets the other
        // background with dark text.
        if ((item.selected)) {
            view.setBackgroundResource(R.drawable.bg_radio_red);
            tx_tx1.setTextColor(Color.parseColor("#ffffff"));
            tx_tx2.setTextColor(Color.parseColor("#ffffff"));
        } else {
            view.setBackgroundResource(R.drawable.bg_sz_bk_99999c);
            tx_tx1.setTextColor(Color.parseColor("#333333"));
            tx_tx2.setTextColor(Color.parseColor("#333333"));
        }
        // A null amount, rule name or voucher name shows as the text "null" through string
        // concatenation.
        helper.U(R.id.tx_tx1, "充值" + item.rechargeMoney);
        helper.U(R.id.tx_tx2, item.ruleName + "赠:" + item.giftVoucherClsName);
    }
}
