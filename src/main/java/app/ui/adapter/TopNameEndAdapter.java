/*
 * Binds second-level category entries showing the trimmed category name. The text is white when
 * the item is checked and #c2944c otherwise, and the background is never changed here.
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
 * 二级目录适配器
 */
public class TopNameEndAdapter extends BaseQuickAdapter<ProductCategory, BaseViewHolder> {

    public TopNameEndAdapter(Context context) {
        super(R.layout.item_top2);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCategory item) {
        TextView top_name_end2 = helper.getView(R.id.top_name_end2);
        // getClsName must not return null, because trim is called on it directly.
        top_name_end2.setText(item.getClsName().trim()+"");
        //动态改变TEXTbUTTON的选中状态
        if(item.checked == true){
            top_name_end2.setTextColor(Color.parseColor("#FFFFFF"));
        }else{
            top_name_end2.setTextColor(Color.parseColor("#c2944c"));
        }
    }
}
