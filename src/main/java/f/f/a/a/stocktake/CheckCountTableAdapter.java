/*
 * Binds stock-take orders into striped rows and shows exactly one of two buttons, chosen by
 * whether the order's state is 盘点中. White and #efefef alternate by position, and the serial is the
 * position plus one. Both buttons are registered for the adapter's child-click callback, but only
 * the visible one can be tapped.
 */
package f.f.a.a.stocktake;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarator.bykSellPad.R;

import app.bean.OrderListResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CheckCountTableAdapter extends BaseQuickAdapter<OrderListResponse.OrderListItem, BaseViewHolder> {

    public CheckCountTableAdapter(Context context) {
        super(R.layout.tablayout_kcpd_cx);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListResponse.OrderListItem model) {
        int position = helper.getLayoutPosition();

        LinearLayout jo_Bg = helper.itemView.findViewById(R.id.jo_Bg);
        //状态
        TextView top2 = helper.itemView.findViewById(R.id.top2);
        Button but_jxlr = helper.itemView.findViewById(R.id.but_jxlr);
        Button but_ckxq = helper.itemView.findViewById(R.id.but_ckxq);
        // Position 0 and every even position get white, and odd positions get #efefef.
        if (position == 0) {
            jo_Bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            if (position % 2 == 0) {
                jo_Bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                jo_Bg.setBackgroundColor(Color.parseColor("#efefef"));
            }
        }
        helper.setText(R.id.top1, (position + 1) + "");
        helper.setText(R.id.top2, model.state + "");
        helper.setText(R.id.top3, model.dhId + "");
        helper.setText(R.id.top4, model.mallName);
        helper.setText(R.id.top5, model.creatTime);

        // A null state throws here. Any state other than exactly 盘点中 shows but_ckxq instead of
        // but_jxlr. Both visibilities are set in each branch, so a recycled row never shows both
        // buttons.
        if (model.state.equals("盘点中")) {
            but_jxlr.setVisibility(View.VISIBLE);
            but_ckxq.setVisibility(View.GONE);
        } else {
            but_jxlr.setVisibility(View.GONE);
            but_ckxq.setVisibility(View.VISIBLE);
        }
        // Registering both ids means the button that is currently visible always reaches the click
        // handler.
        helper.addOnClickListener(R.id.but_jxlr);
        helper.addOnClickListener(R.id.but_ckxq);

    }

}
