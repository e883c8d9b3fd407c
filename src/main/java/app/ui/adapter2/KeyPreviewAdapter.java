package app.ui.adapter2;

import android.content.Context;
import android.widget.TextView;

import com.quarator.bykSellPad.R;

import f.g.a.c.a.a_2;
import f.g.a.c.a.b_2;

public class KeyPreviewAdapter extends a_2<String, b_2> {
    public KeyPreviewAdapter(Context context) {
        super(R.layout.key_cg_preview_layout);
        y_2 = context;
    }
    @Override
    protected void G(b_2 helper, String item) {
        TextView top_english = helper.R(R.id.top_english);
        top_english.setText(""+item);
        helper.P(R.id.top_english);
        // Only these three exact labels get size 13; any other text, even one with extra spaces,
        // gets 15. item must not be null.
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
