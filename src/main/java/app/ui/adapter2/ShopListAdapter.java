/*
 * Binds each cart item to one cart line: index, name, unit price, quantity, line total, a gift or
 * discount note and a selection mark. The adapter only displays values. The minus, plus and line
 * views are registered as child clicks, and any change to quantity or selection is left to their
 * listener.
 */
package app.ui.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.util.NumberFormatUtil;

import app.bean2.CartItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ShopListAdapter extends BaseQuickAdapter<CartItemBean, BaseViewHolder> {
    public ShopListAdapter(Context context) {
        super(R.layout.item_cgshops);
    }
    @Override
    protected void convert(BaseViewHolder helper, CartItemBean item) {
        TextView shop_list_id = helper.getView(R.id.shop_list_id);//序号
        View left_view = helper.getView(R.id.left_view);//左侧选择标记
        TextView shop_name = helper.getView(R.id.shop_name);//商品名称
        TextView shop_money = helper.getView(R.id.shop_money);//商品物价格
        ImageView shopDelView = helper.getView(R.id.shop_del);//减号
        TextView shop_num = helper.getView(R.id.shop_num);//数量
        ImageView shopAddView = helper.getView(R.id.shop_add);//加号

        TextView kcTxView = helper.getView(R.id.kc_tx);//库存提醒
        TextView txBeizuView = helper.getView(R.id.tx_beizu);//备注
        TextView shop_moneyzhong = helper.getView(R.id.shop_moneyzhong);//商品总价格
        TextView money_zhe = helper.getView(R.id.money_zhe);//右侧赠品

        int position = helper.getLayoutPosition();
        shop_list_id.setText(""+(position + 1));
        shop_name.setText(""+item.getProName().trim());
        // The length test uses the raw price text before formatting. For example, "12.50" (5
        // characters) stays at 9 sp, and "123.50" (6 characters) drops to 7 sp.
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
        // With a gift count of "0", the note is yhMemo followed by selectedCount, or empty when
        // yhMemo is null or empty. Otherwise it reads, for example, 赠:2 followed by a space and
        // the memo.
        if(item.getZsNum().equals("0")){
            if(!TextUtils.isEmpty(item.getYhMemo())){
                money_zhe.setText(item.getYhMemo()+item.selectedCount);
            }else{
                money_zhe.setText("");
            }
        }else {
            money_zhe.setText("赠:"+item.getZsNum()+" "+item.getYhMemo());
        }

        // INVISIBLE rather than GONE keeps the mark's space, so the name and price do not shift
        // when a line is selected.
        if(item.checked){
            left_view.setVisibility(View.VISIBLE);
        }else {
            left_view.setVisibility(View.INVISIBLE);
        }
        helper.addOnClickListener(R.id.shop_del);
        helper.addOnClickListener(R.id.shop_add);
        helper.addOnClickListener(R.id.lin_shopclick);
    }
}
