/*
 * Binds cart items into editable rows that show a row number, the name, a price and line total
 * chosen by BaseApp.actualPriceLabel, the quantity, a discount or gift note, and a selection
 * marker. The delete, add and whole-row views are registered for child clicks. Changes to quantity
 * or selection are therefore handled by the adapter's listener, and take effect once rows are
 * rebound.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarator.bykSellPad.R;
import app.bean2.CartItemBean;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.util.NumberFormatUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ShopListAdapter extends BaseQuickAdapter<CartItemBean, BaseViewHolder> {

    /**
     * The layout is item_shops, and the context is stored in the inherited mContext field.
     */
    public ShopListAdapter(Context context) {
        super(R.layout.item_shops);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CartItemBean item) {
        TextView shop_list_id = helper.getView(R.id.shop_list_id);
        View left_view = helper.getView(R.id.left_view);
        TextView shop_name = helper.getView(R.id.shop_name);
        TextView shop_money = helper.getView(R.id.shop_money);
        ImageView shop_del = helper.getView(R.id.shop_del);
        TextView shop_num = helper.getView(R.id.shop_num);
        ImageView shop_add = helper.getView(R.id.shop_add);
        TextView kc_tx = helper.getView(R.id.kc_tx);
        TextView tx_beizu = helper.getView(R.id.tx_beizu);
        TextView shop_moneyzhong = helper.getView(R.id.shop_moneyzhong);
        TextView money_zhe = helper.getView(R.id.money_zhe);

        // The displayed number is the value from helper.getLayoutPosition() plus one, so 0 shows "1".
        int i = helper.getLayoutPosition() + 1;
        shop_list_id.setText(i + "");
        shop_name.setText(item.getProName().trim() + "");

        // The font size depends on the raw price string's length, not on the formatted text. For
        // example, "123.45" (six characters) gets size 7, while "12.50" (five characters) gets
        // size 9.
        if (item.getProPrice().length() > 5){
            shop_money.setTextSize(7);
        }else {
            shop_money.setTextSize(9);
        }

        // Every branch prefixes "￥". A label that matches none of the three leaves both price
        // views unset in this call.
        if (BaseApp.actualPriceLabel.equals("实际售价")) {
//            实际售价
            shop_money.setText("￥" + NumberFormatUtil.formatAmount(item.getProPrice()+""));
            shop_moneyzhong.setText("￥" + NumberFormatUtil.formatAmount(item.getProTotalPrice()+""));
        } else if (BaseApp.actualPriceLabel.equals("商品原价")) {
//            商品原价
            shop_money.setText("￥"+NumberFormatUtil.formatAmount(item.getProOldPrice()+""));
            shop_moneyzhong.setText("￥"+NumberFormatUtil.formatAmount(item.getProOldTotalPrice()+""));
        } else if (BaseApp.actualPriceLabel.equals("档案售价")) {
//            档案售价
            shop_money.setText("￥" + item.getSalePrice());

            // The total is salePrice × proNum as floats. For example, "3" and "2.5" give 7.5,
            // formatted from "7.5". Text that is not a number throws NumberFormatException.
            float sale_price = Float.parseFloat(item.getSalePrice());
            float sale_num = Float.parseFloat(item.getProNum());
            sale_price = sale_price * sale_num;
            shop_moneyzhong.setText("￥" + NumberFormatUtil.formatAmount(sale_price+""));
        }
        //数量
        if(item.getProNum().length() >= 6){
            shop_num.setTextSize(7);
        }else {
            shop_num.setTextSize(9);
        }
        shop_num.setText(item.getProNum());

        // When zsNum is "0", the cell shows yhMemo followed by selectedCount, or "" if yhMemo is
        // empty. Otherwise it shows "赠:", the gift count, a space and then yhMemo.
        if (item.getZsNum().equals("0")) {
            if (!TextUtils.isEmpty(item.getYhMemo())) {
                money_zhe.setText(item.getYhMemo()+item.selectedCount);
            } else {
                money_zhe.setText("");
            }

        } else {
            money_zhe.setText("赠:"+item.getZsNum()+" "+item.getYhMemo());
        }

        //左边边框
        if (item.checked) {
            left_view.setVisibility(View.VISIBLE);
        } else {
            left_view.setVisibility(View.INVISIBLE);
        }
        // Three child views are registered, delete, add and the whole row, so that the adapter's
        // child-click listener can tell them apart by id.
        helper.addOnClickListener(R.id.shop_del);
        helper.addOnClickListener(R.id.shop_add);
        helper.addOnClickListener(R.id.lin_shopclick);
    }

}
