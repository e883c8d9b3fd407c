/*
 * Binds product unit prices into four-column rows showing the unit id, unit name, unit count and
 * sale price. Each value comes from its getter with no formatting.
 */
package app.ui.adapter;

import android.content.Context;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.greendao.ProductUnitPrice;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class UnitSelAdapter extends BaseQuickAdapter<ProductUnitPrice, BaseViewHolder> {

    public UnitSelAdapter(Context context) {
        super(R.layout.item_unitsel);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductUnitPrice item) {
        helper.setText(R.id.top_unit1, item.getUnitId());
        helper.setText(R.id.top_unit2, item.getUnitName());
        helper.setText(R.id.top_unit3,  item.getUnitNum());
        helper.setText(R.id.top_unit4,  item.getSalePrice());
    }
}
