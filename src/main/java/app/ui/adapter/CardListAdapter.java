/*
 * Binds each VipDetail to one item_popsellist row, writing vipName and vipId into card_name and
 * card_ids behind the fixed prefixes "姓名:" and "卡号:".
 */
package app.ui.adapter;

import android.content.Context;

import com.quarator.bykSellPad.R;

import app.bean.VipDetailResponse.VipDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CardListAdapter extends BaseQuickAdapter<VipDetail,BaseViewHolder> {
    public CardListAdapter(Context context) {
        super(R.layout.item_popsellist);
        // Hands the caller's context to the base adapter's mContext field.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipDetail item) {
        helper.setText(R.id.card_name,"姓名:"+item.vipName);
        helper.setText(R.id.card_ids,"卡号:"+item.vipId);


    }
}
