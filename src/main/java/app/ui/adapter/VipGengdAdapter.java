package app.ui.adapter;

import android.content.Context;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.greendao.PaymentAccount;
import f.g.a.c.a.a_2;
import f.g.a.c.a.b_2;

/**
 * 会员更多
 *
 */
public class VipGengdAdapter extends a_2<PaymentAccount, b_2> {
    public VipGengdAdapter(Context context) {
        super(R.layout.item_vipczgd);
    }

    /**
     * Shows only the account name, in the same view id, jzgd_name, that the checkout list uses.
     */
    @Override
    protected void G(final b_2 helper, PaymentAccount item) {
        helper.U(R.id.jzgd_name, item.getAccountName());
    }
}
