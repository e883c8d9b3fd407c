package app.ui.adapter2;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.greendao.ProductCategory;

import f.g.a.c.a.a_2;
import f.g.a.c.a.b_2;

public class TopNameAdapter extends a_2<ProductCategory, b_2> {
    public TopNameAdapter(Context context) {
        super(R.layout.item_top1);
        y_2 = context;
    }
    @Override
    protected void G(b_2 helper, ProductCategory item) {
        TextView top_name = helper.R(R.id.top_name);
        top_name.setText(""+item.getClsName().trim());
        // Both branches set text and background colour, so a row rebound from checked to unchecked
        // loses the orange highlight.
        if(item.checked){
            top_name.setTextColor(Color.parseColor("#FFFFFF"));
            top_name.setBackgroundColor(Color.parseColor("#FF6700"));
        }else{
            top_name.setTextColor(Color.parseColor("#333333"));
            top_name.setBackgroundColor(Color.parseColor("#e8e8ed"));
        }
    }
}
