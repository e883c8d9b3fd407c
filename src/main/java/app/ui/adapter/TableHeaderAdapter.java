package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarator.bykSellPad.R;

import app.model.TitleWidth;
import f.g.a.c.a.a_2;
import f.g.a.c.a.b_2;

public class TableHeaderAdapter extends a_2<TitleWidth, b_2> {

    public TableHeaderAdapter(Context context) {
        super(R.layout.item_table);
        // 基类适配器的 Context 字段
        y_2 = context;
    }

    @Override
    protected void G(b_2 helper, TitleWidth item) {
        LinearLayout lin_table_bj = (LinearLayout) helper.R(R.id.lin_table_bj);
        TextView tx_tableName = (TextView) helper.R(R.id.tx_tableName);

        tx_tableName.setBackgroundResource(R.color.colord2d9eb);
        // LayoutParams width is in pixels, so item.width is applied as-is; for example, 50 gives a
        // cell 50 pixels wide.
        ViewGroup.LayoutParams layoutParams = lin_table_bj.getLayoutParams();
        layoutParams.width = item.width;
        lin_table_bj.setLayoutParams(layoutParams);

        // Appending "" turns a null title into the text "null".
        helper.U(R.id.tx_tableName, item.title + "");
    }
}
