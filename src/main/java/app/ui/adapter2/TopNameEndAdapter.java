package app.ui.adapter2;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.greendao.ProductCategory;

import f.g.a.c.a.a_2;
import f.g.a.c.a.b_2;

public class TopNameEndAdapter extends a_2<ProductCategory, b_2> {
    public TopNameEndAdapter(Context context) {
        super(R.layout.item_top2);
        y_2 = context;
    }
    @Override
    protected void G(b_2 helper, ProductCategory item) {
        TextView top_name_end2 = helper.R(R.id.top_name_end2);
        top_name_end2.setText(""+item.getClsName().trim());
        // Only the text colour changes. The checked orange matches TopNameAdapter's checked
        // background, and the else branch resets rebound rows.
        if(item.checked){
            top_name_end2.setTextColor(Color.parseColor("#FF6700"));
        }else{
            top_name_end2.setTextColor(Color.parseColor("#333333"));
        }
    }
}
