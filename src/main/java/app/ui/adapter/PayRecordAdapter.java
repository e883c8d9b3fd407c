/*
 * Shows each TextElement as one item_reczfmx row, with its text in tx_zf_pay and its x value
 * turned into a string for tx_pay_jine.
 */
package app.ui.adapter;

import android.content.Context;

import com.quarator.bykSellPad.R;

import app.model.TextElement;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PayRecordAdapter extends BaseQuickAdapter<TextElement,BaseViewHolder> {
    public PayRecordAdapter(Context context ) {
        super(R.layout.item_reczfmx);
        mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, TextElement item) {
        helper.setText(R.id.tx_zf_pay,item.text);
        helper.setText(R.id.tx_pay_jine,item.x + "");
        // Sends taps on im_delete to the item-child-click listener set on this adapter, together
        // with the row position.
        helper.addOnClickListener(R.id.im_delete);
    }
}
