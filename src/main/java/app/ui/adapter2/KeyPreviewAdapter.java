/*
 * Shows each string as one tappable key label, with a smaller text size for three fixed labels.
 */
package app.ui.adapter2;

import android.content.Context;
import android.widget.TextView;

import com.quarator.bykSellPad.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class KeyPreviewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public KeyPreviewAdapter(Context context) {
        super(R.layout.key_cg_preview_layout);
        mContext = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView top_english = helper.getView(R.id.top_english);
        top_english.setText(""+item);
        helper.addOnClickListener(R.id.top_english);
        // The labels 确认, 清除 and 切换 get 13 sp and all others get 15 sp. Every branch sets a size,
        // so a recycled view never keeps the previous key's size.
        if(item.equals("确认")){
            top_english.setTextSize(13);
        }else if(item.equals("清除")){
            top_english.setTextSize(13);
        }else if(item.equals("切换")){
            top_english.setTextSize(13);
        }else {
            top_english.setTextSize(15);
        }
    }
}
