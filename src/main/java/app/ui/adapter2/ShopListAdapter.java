package app.ui.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.util.NumberFormatUtil;

import app.bean2.CartItemBean;
import f.g.a.c.a.a_2;
import f.g.a.c.a.b_2;

public class ShopListAdapter extends a_2<CartItemBean, b_2> {
    public ShopListAdapter(Context context) {
        super(R.layout.item_cgshops);
    }
    @Override
    protected void G(b_2 helper, CartItemBean item) {
        TextView shop_list_id = helper.R(R.id.shop_list_id);//序号
        View left_view = helper.R(R.id.left_view);//左侧选择标记
        TextView shop_name = helper.R(R.id.shop_name);//商品名称
        TextView shop_money = helper.R(R.id.shop_money);//商品物价格
        ImageView shopDelView = helper.R(R.id.shop_del);//减号
        TextView shop_num = helper.R(R.id.shop_num);//数量
        ImageView shopAddView = helper.R(R.id.shop_add);//加号

        TextView kcTxView = helper.R(R.id.kc_tx);//库存提醒
        TextView txBeizuView = helper.R(R.id.tx_beizu);//备注
        TextView shop_moneyzhong = helper.R(R.id.shop_moneyzhong);//商品总价格
        TextView money_zhe = helper.R(R.id.money_zhe);//右侧赠品

        // Numbering is 1-based: position 0 shows "1".
        int position = helper.o();
        shop_list_id.setText(""+(position + 1));
        shop_name.setText(""+item.getProName().trim());
        // Size depends on the raw price string's length before formatting: "123.45" has 6
        // characters and gets size 7.
        if (item.getProPrice().length() > 5) {
            shop_money.setTextSize(7);
        }else {
            shop_money.setTextSize(9);
        }
        shop_money.setText("￥"+ NumberFormatUtil.formatAmount(""+item.getProPrice()));
        shop_moneyzhong.setText(""+ NumberFormatUtil.formatAmount(""+item.getProTotalPrice()));

        if (item.getProNum().length() > 5) {
            shop_num.setTextSize(9);
        }else {
            shop_num.setTextSize(9);
        }
        shop_num.setText(item.getProNum());
        // This is a string compare, so only exactly "0" means no gift; "0.0" still shows the gift
        // line. getZsNum must not be null.
        if(item.getZsNum().equals("0")){
            if(!TextUtils.isEmpty(item.getYhMemo())){
                money_zhe.setText(item.getYhMemo()+item.memoSuffix);
            }else{
                money_zhe.setText("");
            }
        }else {
            money_zhe.setText("赠:"+item.getZsNum()+" "+item.getYhMemo());
        }

        // INVISIBLE keeps the marker's space, so unchecked rows stay aligned with checked ones.
        if(item.checked){
            left_view.setVisibility(View.VISIBLE);
        }else {
            left_view.setVisibility(View.INVISIBLE);
        }
        helper.P(R.id.shop_del);
        helper.P(R.id.shop_add);
        helper.P(R.id.lin_shopclick);
    }
}
