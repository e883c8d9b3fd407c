package f.f.a.a.stocktake;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarator.bykSellPad.R;

import app.bean.OrderListResponse;
import f.g.a.c.a.a_2;
import f.g.a.c.a.b_2;

public class CheckCountTableAdapter extends a_2<OrderListResponse.OrderListItem, b_2> {

    public CheckCountTableAdapter(Context context) {
        super(R.layout.tablayout_kcpd_cx);
    }

    @Override
    protected void G(b_2 helper, OrderListResponse.OrderListItem model) {
        int position = helper.o();

        LinearLayout jo_Bg = helper.b.findViewById(R.id.jo_Bg);
        //状态
        TextView top2 = helper.b.findViewById(R.id.top2);
        Button but_jxlr = helper.b.findViewById(R.id.but_jxlr);
        Button but_ckxq = helper.b.findViewById(R.id.but_ckxq);
        // Row 0 and every even row are white and odd rows grey, giving alternating stripes.
        if (position == 0) {
            jo_Bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            if (position % 2 == 0) {
                jo_Bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                jo_Bg.setBackgroundColor(Color.parseColor("#efefef"));
            }
        }
        // Displayed numbers are one-based, so position 0 shows 1.
        helper.U(R.id.top1, (position + 1) + "");
        helper.U(R.id.top2, model.state + "");
        helper.U(R.id.top3, model.dhId + "");
        helper.U(R.id.top4, model.mallName);
        helper.U(R.id.top5, model.creatTime);

        // state must be non-null. Rows still being counted (盘点中) show only but_jxlr; every other
        // state shows only but_ckxq.
        if (model.state.equals("盘点中")) {
            but_jxlr.setVisibility(View.VISIBLE);
            but_ckxq.setVisibility(View.GONE);
        } else {
            but_jxlr.setVisibility(View.GONE);
            but_ckxq.setVisibility(View.VISIBLE);
        }
        helper.P(R.id.but_jxlr);
        helper.P(R.id.but_ckxq);

    }

}
