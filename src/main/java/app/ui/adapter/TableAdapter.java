/*
 * Binds TitleWidth items into table header cells, each with its title and a width taken from the
 * item. The public style field chooses one background drawable that applies to every cell.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarator.bykSellPad.R;
import app.model.TitleWidth;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TableAdapter extends BaseQuickAdapter<TitleWidth, BaseViewHolder> {

    /**
     * A style of 0 selects bg_table_view_bk5 and 3 selects bk7. Any other value selects bk6.
     */
    public int style = 0;
    public TableAdapter(Context context){
        super(R.layout.item_table);
    }

    /**
     * Cells that are already bound keep their old background until convert runs again, for example
     * after notifyDataSetChanged.
     */
    public void setStyle(int style){
        this.style = style;
    }
    @Override
    protected void convert(BaseViewHolder helper, final TitleWidth item) {

        LinearLayout layout = helper.getView(R.id.lin_table_bj);

        TextView view = helper.getView(R.id.tx_tableName);
        if(style == 0){
            layout.setBackgroundResource(R.drawable.bg_table_view_bk5);
        }else if(style == 3){
            layout.setBackgroundResource(R.drawable.bg_table_view_bk7);
        }else {
            layout.setBackgroundResource(R.drawable.bg_table_view_bk6);
        }

        //设置宽度
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        // This value becomes the LayoutParams width directly, so it is read as pixels. Negative
        // values carry the platform's MATCH_PARENT and WRAP_CONTENT meanings.
        layoutParams.width = item.width;
        layout.setLayoutParams(layoutParams);

        //设置 名字
        helper.setText(R.id.tx_tableName, item.title+"");
    }

}
