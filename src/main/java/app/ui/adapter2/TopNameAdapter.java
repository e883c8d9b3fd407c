/*
 * Shows each product category as a tab with its trimmed name, highlighted when the item is
 * checked.
 */
package app.ui.adapter2;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.greendao.ProductCategory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TopNameAdapter extends BaseQuickAdapter<ProductCategory, BaseViewHolder> {
    public TopNameAdapter(Context context) {
        super(R.layout.item_top1);
        mContext = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, ProductCategory item) {
        TextView top_name = helper.getView(R.id.top_name);
        top_name.setText(""+item.getClsName().trim());
        // Checked tabs are white on #FF6700, and others are #333333 on #e8e8ed. The checked flag
        // is read only at bind time, so a change shows once the item is rebound.
        if(item.checked){
            top_name.setTextColor(Color.parseColor("#FFFFFF"));
            top_name.setBackgroundColor(Color.parseColor("#FF6700"));
        }else{
            top_name.setTextColor(Color.parseColor("#333333"));
            top_name.setBackgroundColor(Color.parseColor("#e8e8ed"));
        }
    }
}
