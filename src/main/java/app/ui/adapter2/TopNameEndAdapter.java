/*
 * Lists product categories by trimmed name and marks the checked one by text colour alone.
 */
package app.ui.adapter2;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.greendao.ProductCategory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TopNameEndAdapter extends BaseQuickAdapter<ProductCategory, BaseViewHolder> {
    public TopNameEndAdapter(Context context) {
        super(R.layout.item_top2);
        mContext = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, ProductCategory item) {
        TextView top_name_end2 = helper.getView(R.id.top_name_end2);
        top_name_end2.setText(""+item.getClsName().trim());
        // The checked category gets #FF6700 and others #333333. Each branch sets a colour, so a
        // recycled view does not keep the previous item's highlight, and a change to checked
        // appears after rebinding.
        if(item.checked){
            top_name_end2.setTextColor(Color.parseColor("#FF6700"));
        }else{
            top_name_end2.setTextColor(Color.parseColor("#333333"));
        }
    }
}
