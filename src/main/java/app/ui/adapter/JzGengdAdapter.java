/*
 * Shows each payment account's name in one row of layout item_jzgengd, which is the settlement
 * "more" list. The context argument is not stored.
 */
package app.ui.adapter;

import android.content.Context;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.greendao.PaymentAccount;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 结账更多
 *
 */
public class JzGengdAdapter extends BaseQuickAdapter<PaymentAccount, BaseViewHolder> {

    public JzGengdAdapter(Context context) {
        super(R.layout.item_jzgengd);
    }

    @Override
    protected void convert(final BaseViewHolder helper, PaymentAccount item) {
        helper.setText(R.id.jzgd_name, item.getAccountName());
    }
}
