/*
 * Binds first-level category buttons showing the trimmed category name. The checked flag swaps the
 * colours: a checked item gets black text on #c3944c, and an unchecked one gets #c2944c text on
 * black.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.greendao.ProductCategory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 一级目录适配器
 */
public class TopNameAdapter extends BaseQuickAdapter<ProductCategory, BaseViewHolder> {

    public TopNameAdapter(Context context) {
        super(R.layout.item_top1);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCategory item) {
        TextView top_name = helper.getView(R.id.top_name);
        // getClsName must not return null, because trim is called on it directly.
        top_name.setText(item.getClsName().trim()+"");
        //动态改变TEXTbUTTON的选中状态
        if(item.checked == true){
            top_name.setTextColor(Color.parseColor("#FF000000"));
            top_name.setBackgroundColor(Color.parseColor("#c3944c"));
        }else{
            top_name.setTextColor(Color.parseColor("#c2944c"));
            top_name.setBackgroundColor(Color.parseColor("#FF000000"));
        }
    }
}
