/*
 * Fills one order row with its index, state, type, supplier name and time, and shades alternate
 * rows. The row's two action buttons are labelled according to the order's state, and all three
 * buttons are registered as child clicks for the caller.
 */
package app.ui.adapter2;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarator.bykSellPad.R;

import app.bean.ReportPage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OrderRowAdapter extends BaseQuickAdapter<ReportPage.ReportOrder, BaseViewHolder> {
    public OrderRowAdapter(Context context) {
        super(R.layout.tablayout_cgdjcx);
    }
    @Override
    protected void convert(BaseViewHolder helper, ReportPage.ReportOrder item) {



        int position = helper.getLayoutPosition();
        LinearLayout jo_Bg = helper.itemView.findViewById(R.id.jo_Bg);
        Button but_delete = helper.itemView.findViewById(R.id.but_delete);//删除
        TextView top2 = helper.itemView.findViewById(R.id.top2);
        Button but_xiu_gai = helper.itemView.findViewById(R.id.but_xiu_gai);//修改
        Button but_fuzi = helper.itemView.findViewById(R.id.but_fuzi);//复制订单

        // Position 0 and the other even positions are white, and odd positions are #efefef. Every
        // branch sets a colour, so recycled rows never keep an old shade.
        if(position == 0){
            jo_Bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }else {
            if(position%2==0){
                jo_Bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }else {
                jo_Bg.setBackgroundColor(Color.parseColor("#efefef"));
            }
        }
        helper.setText(R.id.top1,""+ (position + 1));
        helper.setText(R.id.top2,""+item.state);
        helper.setText(R.id.top3,""+item.tType);
        helper.setText(R.id.top4,item.gysName);
        helper.setText(R.id.top5,item.ywTime);

        // Orders in state 已入库 or 已出库 show 作废 and 打印 on the two buttons, and other orders show 删除
        // and 修改. The view ids stay the same, so the click handler must check the state to tell
        // which action was meant.
        if(item.state.equals("已入库")||item.state.equals("已出库")){
            but_delete.setText("作废");
            but_xiu_gai.setText("打印");
            // The state text is #FF6700 for 采购退货 orders and #333333 otherwise, in both state
            // branches.
            if( item.tType.equals("采购退货")){
                top2.setTextColor(Color.parseColor("#FF6700"));
            }else {
                top2.setTextColor(Color.parseColor("#333333"));
            }
        }else {
            if( item.tType.equals("采购退货")){
                top2.setTextColor(Color.parseColor("#FF6700"));
            }else {
                top2.setTextColor(Color.parseColor("#333333"));
            }
            but_delete.setText("删除");
            but_xiu_gai.setText("修改");
        }
        helper.addOnClickListener(R.id.but_delete);//删除
        helper.addOnClickListener(R.id.but_xiu_gai);//修改
        helper.addOnClickListener(R.id.but_fuzi);//复制
    }
}
