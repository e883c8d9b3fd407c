/*
 * Binds order records into striped table rows whose button labels and status colour depend on the
 * record. Even rows are white and odd rows light grey. The state decides whether the two buttons
 * read 作废/打印 or 删除/修改, and in either case the type 采购退货 colours the status text orange. Three
 * buttons are registered for the adapter's child-click callback, and the hosting screen handles
 * them there.
 */
package f.f.a.a.reports;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarator.bykSellPad.R;

import app.bean.OrderResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 单据查询-适配器
 **/

public class PurchaseDetailAdapter extends BaseQuickAdapter<OrderResponse.OrderRecord, BaseViewHolder> {

    public PurchaseDetailAdapter(Context context) {
        super(R.layout.tablayout_cgdjcx);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderResponse.OrderRecord model) {
        int position = helper.getLayoutPosition();

        LinearLayout jo_Bg = helper.itemView.findViewById(R.id.jo_Bg);
        //  作废 删除
        Button but_delete = helper.itemView.findViewById(R.id.but_delete);
        //状态
        TextView top2 = helper.itemView.findViewById(R.id.top2);

        Button but_xiu_gai = helper.itemView.findViewById(R.id.but_xiu_gai);
        Button but_fuzi = helper.itemView.findViewById(R.id.but_fuzi);
        // Position 0 and every even position get white, and odd positions get #efefef; the second
        // row (position 1), for example, is grey.
        if (position == 0) {
            jo_Bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            if (position % 2 == 0) {
                jo_Bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                jo_Bg.setBackgroundColor(Color.parseColor("#efefef"));
            }
        }
        helper.setText(R.id.top1, (position + 1) + "");///序号
        helper.setText(R.id.top2, model.state + "");//状态
        helper.setText(R.id.top3, model.tType + "");//单据名称
        helper.setText(R.id.top4, model.khName);//供应商
        helper.setText(R.id.top5, model.ywTime);//业务时间

        // state and tType are read with equals, so a null in either one throws here; only the
        // exact strings 已入库 or 已出库 switch the labels to 作废 and 打印.
        if (model.state.equals("已入库") || model.state.equals("已出库")) {
            but_delete.setText("作废");
            but_xiu_gai.setText("打印");
            //采购退货
            if (model.tType.equals("采购退货")) {
                top2.setTextColor(Color.parseColor("#FF6700"));
            } else {
                top2.setTextColor(Color.parseColor("#333333"));
            }
        } else {
            but_delete.setText("删除");
            but_xiu_gai.setText("修改");

            //采购退货
            if (model.tType.equals("采购退货")) {
                top2.setTextColor(Color.parseColor("#FF6700"));
            } else {
                top2.setTextColor(Color.parseColor("#333333"));
            }
        }

        // Only the button text changes while the ids stay the same, so a click handler has to tell
        // the two actions apart by the record's state and not by the id alone.
        helper.addOnClickListener(R.id.but_delete);
        helper.addOnClickListener(R.id.but_xiu_gai);
        helper.addOnClickListener(R.id.but_fuzi);
    }

}
