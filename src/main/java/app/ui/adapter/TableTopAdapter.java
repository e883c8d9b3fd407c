package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarator.bykSellPad.R;

import app.model.TitleWidth;
import f.g.a.c.a.a_2;
import f.g.a.c.a.b_2;

public class TableTopAdapter extends a_2<TitleWidth,b_2> {
    public TableTopAdapter(Context context) {
        super(R.layout.item_table_top_gz);
    }

    @Override
    protected void G(b_2 helper, TitleWidth item) {
        TextView item_top = (TextView) helper.R(R.id.item_top);
        item_top.setBackgroundResource(R.drawable.bg_table_view_bk4);
        // width is in pixels, and -1 and -2 mean MATCH_PARENT and WRAP_CONTENT.
        ViewGroup.LayoutParams layoutParams = item_top.getLayoutParams();
        //设置组件的宽度
        layoutParams.width = item.width;
        // Assigning the field alone does not relayout. setLayoutParams makes the new width take
        // effect.
        item_top.setLayoutParams(layoutParams);
        helper.U(R.id.item_top, item.title + "");
    }
}
