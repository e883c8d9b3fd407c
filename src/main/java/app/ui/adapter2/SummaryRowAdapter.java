/*
 * Binds each SettlementItem to one summary table row made of a number column, six text columns and
 * a button column. Every bind forces fixed pixel widths on all eight cells and shades them by row
 * parity. It then fills in supplier, logistics amount, memo, last mall and last time, and
 * registers the button as a child click.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarator.bykSellPad.R;

import app.bean.SettlementResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SummaryRowAdapter extends BaseQuickAdapter<SettlementResponse.SettlementItem, BaseViewHolder> {
    public SummaryRowAdapter(Context context) {
        super(R.layout.tablayout_gysskhz);
    }
    @Override
    protected void convert(BaseViewHolder helper, SettlementResponse.SettlementItem item) {



        // The layout position is read once and used for both the parity shading and the displayed
        // number.
        int position = helper.getLayoutPosition();
        TextView top_xu = helper.itemView.findViewById(R.id.top_xu);
        TextView top_1 = helper.itemView.findViewById(R.id.top_1);
        TextView top_2 = helper.itemView.findViewById(R.id.top_2);
        TextView top_3 = helper.itemView.findViewById(R.id.top_3);
        TextView top_4 = helper.itemView.findViewById(R.id.top_4);
        TextView top_5 = helper.itemView.findViewById(R.id.top_5);
        TextView top_6 = helper.itemView.findViewById(R.id.top_6);
        LinearLayout lin_but = helper.itemView.findViewById(R.id.lin_but);
        // ViewGroup.LayoutParams widths are in pixels, so these cells do not scale with screen
        // density. The number cell gets 50 and the seven others 140 each, 1030 in total.
        ViewGroup.LayoutParams topxuParams = top_xu.getLayoutParams();
        topxuParams.width = 50;
        top_xu.setLayoutParams(topxuParams);
        int spacininPixels = 140;
        ViewGroup.LayoutParams topP1Params = top_1.getLayoutParams();
        topP1Params.width = spacininPixels;
        top_1.setLayoutParams(topP1Params);
        ViewGroup.LayoutParams topP2Params = top_2.getLayoutParams();
        topP2Params.width = spacininPixels;
        top_2.setLayoutParams(topP2Params);
        ViewGroup.LayoutParams topP3Params = top_3.getLayoutParams();
        topP3Params.width = spacininPixels;
        top_3.setLayoutParams(topP3Params);
        ViewGroup.LayoutParams topP4Params = top_4.getLayoutParams();
        topP4Params.width = spacininPixels;
        top_4.setLayoutParams(topP4Params);
        ViewGroup.LayoutParams topP5Params = top_5.getLayoutParams();
        topP5Params.width = spacininPixels;
        top_5.setLayoutParams(topP5Params);
        ViewGroup.LayoutParams topP6Params = top_6.getLayoutParams();
        topP6Params.width = spacininPixels;
        top_6.setLayoutParams(topP6Params);
        ViewGroup.LayoutParams topButParams = lin_but.getLayoutParams();
        topButParams.width = spacininPixels;
        lin_but.setLayoutParams(topButParams);


        // Even positions use bk5 and odd ones bk6 on all eight cells. Both branches set every
        // cell, so a recycled row never keeps the other shade.
        if (position % 2 == 0) {
            lin_but.setBackgroundResource(R.drawable.bg_table_view_bk5);
            top_xu.setBackgroundResource(R.drawable.bg_table_view_bk5);
            top_1.setBackgroundResource(R.drawable.bg_table_view_bk5);
            top_2.setBackgroundResource(R.drawable.bg_table_view_bk5);
            top_3.setBackgroundResource(R.drawable.bg_table_view_bk5);
            top_4.setBackgroundResource(R.drawable.bg_table_view_bk5);
            top_5.setBackgroundResource(R.drawable.bg_table_view_bk5);
            top_6.setBackgroundResource(R.drawable.bg_table_view_bk5);
        } else {
            lin_but.setBackgroundResource(R.drawable.bg_table_view_bk6);
            top_xu.setBackgroundResource(R.drawable.bg_table_view_bk6);
            top_1.setBackgroundResource(R.drawable.bg_table_view_bk6);
            top_2.setBackgroundResource(R.drawable.bg_table_view_bk6);
            top_3.setBackgroundResource(R.drawable.bg_table_view_bk6);
            top_4.setBackgroundResource(R.drawable.bg_table_view_bk6);
            top_5.setBackgroundResource(R.drawable.bg_table_view_bk6);
            top_6.setBackgroundResource(R.drawable.bg_table_view_bk6);
        }
        // The number cell counts from 1, while layout positions start at 0.
        top_xu.setText(""+(position+1));
        top_1.setText(item.supplierId);
        top_2.setText(item.supplierName);
        top_3.setText(item.logisticsMoney);
        top_4.setText(item.memo);
        top_5.setText(item.lastConsumeMallName);
        top_6.setText(item.lastConsumeTime);
        // Only but_zk_js is registered here, so it is the one child view of this row whose taps
        // reach the outer adapter's child-click listener.
        helper.addOnClickListener(R.id.but_zk_js);
    }
}
