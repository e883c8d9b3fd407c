/*
 * Binds ItemListResponse.ItemInfo entries to item_yyxm rows showing the item name, count with a
 * suffix, and a prefixed id. The tx_cksy view is wired to the adapter's item-child click listener.
 */
package app.ui.adapter;

import android.content.Context;

import com.quarator.bykSellPad.R;
import app.bean.ItemListResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ProjectListAdapter extends BaseQuickAdapter<ItemListResponse.ItemInfo, BaseViewHolder> {

    public ProjectListAdapter(Context context) {
        super(R.layout.item_yyxm);
        // mContext is the base adapter's context field; assigning it here makes it hold the
        // caller's context as soon as the adapter exists.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemListResponse.ItemInfo item) {
        helper.setText(R.id.tx_ckmc, "" + item.itemName);
        helper.setText(R.id.tx_ckCs, item.itemCount + "次");
        helper.setText(R.id.tx_ckbm, "编码:" + item.itemId);
        // Taps on tx_cksy reach the item-child click listener with the row position.
        helper.addOnClickListener(R.id.tx_cksy);
    }
}
