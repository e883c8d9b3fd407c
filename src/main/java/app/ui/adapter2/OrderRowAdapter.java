package app.ui.adapter2;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarator.bykSellPad.R;

import app.bean.ReportPage;
import f.g.a.c.a.a_2;
import f.g.a.c.a.b_2;

public class OrderRowAdapter extends a_2<ReportPage.ReportOrder, b_2> {
    public OrderRowAdapter(Context context) {
        super(R.layout.tablayout_cgdjcx);
    }
    @Override
    protected void G(b_2 helper, ReportPage.ReportOrder item) {



        int position = helper.o();
        LinearLayout jo_Bg = helper.b.findViewById(R.id.jo_Bg);
        Button but_delete = helper.b.findViewById(R.id.but_delete);//删除
        TextView top2 = helper.b.findViewById(R.id.top2);
        Button but_xiu_gai = helper.b.findViewById(R.id.but_xiu_gai);//修改
        Button but_fuzi = helper.b.findViewById(R.id.but_fuzi);//复制订单

        // Position 0 and other even rows are white; odd rows are #efefef.
        if(position == 0){
            jo_Bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }else {
            if(position%2==0){
                jo_Bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }else {
                jo_Bg.setBackgroundColor(Color.parseColor("#efefef"));
            }
        }
        helper.U(R.id.top1,""+ (position + 1));
        helper.U(R.id.top2,""+item.state);
        helper.U(R.id.top3,""+item.tType);
        helper.U(R.id.top4,item.gysName);
        helper.U(R.id.top5,item.ywTime);

        // Both branches set both button labels, so a rebound row never keeps the other state's
        // text. state and tType must be non-null.
        if(item.state.equals("已入库")||item.state.equals("已出库")){
            but_delete.setText("作废");
            but_xiu_gai.setText("打印");
            // A 采购退货 row shows its state text in orange in both branches, whatever the state.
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
        // The copy button's text never changes, but it takes clicks like the other two.
        helper.P(R.id.but_delete);//删除
        helper.P(R.id.but_xiu_gai);//修改
        helper.P(R.id.but_fuzi);//复制
    }
}
