/*
 * Lists UserSelectItem users as single-name rows. Each row's background color reflects the item's
 * selected flag.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.quarator.bykSellPad.R;
import app.model.UserSelectItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LeftCountAdapter  extends BaseQuickAdapter<UserSelectItem, BaseViewHolder> {

    public LeftCountAdapter(Context context) {
        super(R.layout.tab_gener_left_count);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserSelectItem item) {
        LinearLayout jo_Bg = helper.itemView.findViewById(R.id.jo_Bg);
        // Selection is re-read on every bind, so the host must change the flag and then rebind the
        // row for the color to change.
        if (item.getSelected()) {
            jo_Bg.setBackgroundColor(Color.parseColor("#D2D9EB"));
        }else{
            jo_Bg.setBackgroundColor(Color.parseColor("#eeeeee"));
        }
        helper.setText(R.id.count1, item.getUserName());

    }
}
