/*
 * Binds mall list entries into rows showing the mall id, name, the user who last changed it and
 * the change time. Rows are shaded alternately by position, and each row's delete button is
 * registered for child clicks.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.quarator.bykSellPad.R;
import app.net.response.MallListResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 商场列表
 */
public class TabCxmallTopAdapter extends BaseQuickAdapter<MallListResponse.MallItem, BaseViewHolder> {

    public TabCxmallTopAdapter(Context context) {
        super(R.layout.tabcxmall_top);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MallListResponse.MallItem item) {
        // Position parity picks the shade: 0 and even positions are white, odd positions are
        // #efefef. For example, position 3 is grey.
        int itemId = helper.getLayoutPosition();
        LinearLayout jo_Bg = helper.itemView.findViewById(R.id.bages);
        if (itemId == 0) {
            jo_Bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            if (itemId % 2 == 0) {
                jo_Bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                jo_Bg.setBackgroundColor(Color.parseColor("#efefef"));
            }
        }
        helper.setText(R.id.top_1, item.mallId);
        // The name and user are concatenated with "", so a null value shows as the text "null".
        helper.setText(R.id.top_2, item.mallName + "");
        helper.setText(R.id.top_3, item.chgUserName + "");
        helper.setText(R.id.top_4, item.chgTime);
        helper.addOnClickListener(R.id.but_delete);
    }
}
