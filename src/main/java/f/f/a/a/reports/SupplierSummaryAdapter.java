/*
 * Binds settlement records into table rows of seven text cells and one action cell. On every bind
 * each cell's width is forced to a fixed pixel value, with the serial column narrower than the
 * rest. Every cell gets one of two stripe drawables according to the row's parity. The record's
 * fields go in as they are, and one button is registered for the adapter's child-click callback.
 */
package f.f.a.a.reports;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarator.bykSellPad.R;

import app.bean.SettlementResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 供应商对帐-适配器
 **/

public class SupplierSummaryAdapter extends BaseQuickAdapter<SettlementResponse.SettlementItem, BaseViewHolder> {

    public SupplierSummaryAdapter(Context context) {
        super(R.layout.tablayout_gysskhz);

    }

    @Override
    protected void convert(BaseViewHolder helper, SettlementResponse.SettlementItem model) {

        // The 0-based row position, used for both the stripe and the serial.
        int position = helper.getLayoutPosition();

        TextView top_xu = helper.itemView.findViewById(R.id.top_xu);//序号

        TextView top_1 = helper.itemView.findViewById(R.id.top_1);//客户编码
        TextView top_2 = helper.itemView.findViewById(R.id.top_2);//客户名称
        TextView top_3 = helper.itemView.findViewById(R.id.top_3);//上次对账金额
        TextView top_4 = helper.itemView.findViewById(R.id.top_4);//备注
        TextView top_5 = helper.itemView.findViewById(R.id.top_5);//上次对账门店
        TextView top_6 = helper.itemView.findViewById(R.id.top_6);//上次对账时间

        LinearLayout ll_top_2 = helper.itemView.findViewById(R.id.lin_but);//操作

        // 固定各列宽度
        ViewGroup.LayoutParams linearParams2 = top_xu.getLayoutParams();
        // LayoutParams.width is in raw pixels, not dp, so the same numbers give physically
        // narrower columns on denser screens.
        linearParams2.width = 50;
        // setLayoutParams is what makes the changed width take effect, because it requests a new
        // layout.
        top_xu.setLayoutParams(linearParams2);

        // The six text columns and the action cell all take 140, so a row is 50 + 7 × 140 = 1030
        // pixels wide.
        ViewGroup.LayoutParams linearParams21 = top_1.getLayoutParams();
        linearParams21.width = 140;
        top_1.setLayoutParams(linearParams21);

        ViewGroup.LayoutParams linearParams3 = top_2.getLayoutParams();
        linearParams3.width = 140;
        top_2.setLayoutParams(linearParams3);

        ViewGroup.LayoutParams linearParams4 = top_3.getLayoutParams();
        linearParams4.width = 140;
        top_3.setLayoutParams(linearParams4);

        ViewGroup.LayoutParams linearParams5 = top_4.getLayoutParams();
        linearParams5.width = 140;
        top_4.setLayoutParams(linearParams5);

        ViewGroup.LayoutParams linearParams6 = top_5.getLayoutParams();
        linearParams6.width = 140;
        top_5.setLayoutParams(linearParams6);

        ViewGroup.LayoutParams linearParams7 = top_6.getLayoutParams();
        linearParams7.width = 140;
        top_6.setLayoutParams(linearParams7);

        ViewGroup.LayoutParams linearParams8 = ll_top_2.getLayoutParams();
        linearParams8.width = 140;
        ll_top_2.setLayoutParams(linearParams8);
        // Even positions use bk5 and odd positions bk6, applied to all eight cells so that the
        // stripe runs across the whole row.
        if (position % 2 == 0) {
            ll_top_2.setBackgroundResource(R.drawable.bg_table_view_bk5);
            top_xu.setBackgroundResource(R.drawable.bg_table_view_bk5);
            top_1.setBackgroundResource(R.drawable.bg_table_view_bk5);
            top_2.setBackgroundResource(R.drawable.bg_table_view_bk5);
            top_3.setBackgroundResource(R.drawable.bg_table_view_bk5);
            top_4.setBackgroundResource(R.drawable.bg_table_view_bk5);
            top_5.setBackgroundResource(R.drawable.bg_table_view_bk5);
            top_6.setBackgroundResource(R.drawable.bg_table_view_bk5);

        } else {
            ll_top_2.setBackgroundResource(R.drawable.bg_table_view_bk6);
            top_xu.setBackgroundResource(R.drawable.bg_table_view_bk6);
            top_1.setBackgroundResource(R.drawable.bg_table_view_bk6);
            top_2.setBackgroundResource(R.drawable.bg_table_view_bk6);
            top_3.setBackgroundResource(R.drawable.bg_table_view_bk6);
            top_4.setBackgroundResource(R.drawable.bg_table_view_bk6);
            top_5.setBackgroundResource(R.drawable.bg_table_view_bk6);
            top_6.setBackgroundResource(R.drawable.bg_table_view_bk6);
        }

        // The int addition runs before the string concatenation because + evaluates left to right,
        // so position 0 gives 1 and then "1".
        top_xu.setText(position + 1 + "");
        // These fields are passed as they are, without the "" concatenation used for the serial.
        top_1.setText(model.customerId);//客户编码
        top_2.setText(model.customerName);//客户名称
        top_3.setText(model.logisticsMoney);//累计对账
        top_4.setText(model.memo);//备注
        top_5.setText(model.lastConsumeMallName);//上次对账门店
        top_6.setText(model.lastConsumeTime);//上次对账时间


        // Only but_zk_js is registered for the child-click callback.
        helper.addOnClickListener(R.id.but_zk_js);
    }

}
