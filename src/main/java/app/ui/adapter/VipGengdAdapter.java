/*
 * Shows each payment account's name in one row of layout item_vipczgd, which is the member "more"
 * list. The context argument is not stored.
 */
package app.ui.adapter;

import android.content.Context;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.greendao.PaymentAccount;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 会员更多
 *
 */
public class VipGengdAdapter extends BaseQuickAdapter<PaymentAccount, BaseViewHolder> {
    public VipGengdAdapter(Context context) {
        super(R.layout.item_vipczgd);
    }

    @Override
    protected void convert(final BaseViewHolder helper, PaymentAccount item) {
        helper.setText(R.id.jzgd_name, item.getAccountName());
    }
}
