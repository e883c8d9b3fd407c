package app.ui.adapter;

import android.content.Context;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.greendao.PaymentAccount;
import f.g.a.c.a.a_2;
import f.g.a.c.a.b_2;

/**
 * 结账更多
 *
 */
public class JzGengdAdapter extends a_2<PaymentAccount, b_2> {

    public JzGengdAdapter(Context context) {
        super(R.layout.item_jzgengd);
    }

    /**
     * Shows only the account name. No selection state is set here.
     */
    @Override
    protected void G(final b_2 helper, PaymentAccount item) {
        helper.U(R.id.jzgd_name, item.getAccountName());
    }
}
