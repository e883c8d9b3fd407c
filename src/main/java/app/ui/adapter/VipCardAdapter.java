/*
 * Binds UserAccount entries from the greendao package to item_vipczfan rows. Each row shows a
 * prefixed user name and a prefixed user id.
 */
package app.ui.adapter;

import android.content.Context;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.greendao.UserAccount;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class VipCardAdapter extends BaseQuickAdapter<UserAccount, BaseViewHolder> {

    public VipCardAdapter(Context context) {
        super(R.layout.item_vipczfan);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAccount item) {

        // Both values are concatenated onto fixed prefixes, so a null name or id prints as "null".
        helper.setText(R.id.tx_tx1, "姓名:" + item.getUserName());
        helper.setText(R.id.tx_tx2, "编号" + item.getUserId());

    }
}
