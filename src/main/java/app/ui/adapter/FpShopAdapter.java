/*
 * Binds cart items into read-only rows that show a row number, the product name and code, a unit
 * price and a line total, the quantity, a discount or gift cell, and a selection marker. The
 * static BaseApp.actualPriceLabel is read on every bind and picks which price pair fills the price
 * columns. BaseQuickAdapter calls convert once for each row it binds, so changing that label
 * affects only rows bound afterwards.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quarator.bykSellPad.R;
import app.bean2.CartItemBean;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.util.NumberFormatUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 购物车列表
 */
public class FpShopAdapter extends BaseQuickAdapter<CartItemBean, BaseViewHolder> {

    /**
     * The layout is item_fpshops, and the given context is stored in the inherited mContext field.
     */
    public FpShopAdapter(Context context) {
        super(R.layout.item_fpshops);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CartItemBean item) {
        TextView shop_list_id = helper.getView(R.id.shop_list_id);
        View left_view = helper.getView(R.id.left_view);
        TextView shop_name = helper.getView(R.id.shop_name);

        TextView shop_money = helper.getView(R.id.tx_pro_price);
        TextView shop_num = helper.getView(R.id.tx_pro_num);
        TextView shop_moneyzhong = helper.getView(R.id.tx_pro_total_money);
        TextView shop_bianm = helper.getView(R.id.tx_pro_id);

        TextView money_zhe = helper.getView(R.id.tx_pro_yh);//折扣

        // The row number is the value from helper.getLayoutPosition() plus one, so 0 shows "1".
        int i = helper.getLayoutPosition() + 1;
        shop_list_id.setText(i + "");
        shop_name.setText(item.getProName().trim() + "");
        shop_bianm.setText(item.proId);

        // Only three label values fill the price columns. If the label matches none of them, this
        // call sets neither the unit price nor the total.
        if (BaseApp.actualPriceLabel.equals("实际售价")) {
//            实际售价
            shop_money.setText( NumberFormatUtil.formatAmount(item.getProPrice()+""));
            shop_moneyzhong.setText( NumberFormatUtil.formatAmount(item.getProTotalPrice()+""));
        } else if (BaseApp.actualPriceLabel.equals("商品原价")) {
//            商品原价
            shop_money.setText("￥"+NumberFormatUtil.formatAmount(item.getProOldPrice()+""));
            shop_moneyzhong.setText( NumberFormatUtil.formatAmount(item.getProOldTotalPrice()+""));
        } else if (BaseApp.actualPriceLabel.equals("档案售价")) {
//            档案售价
            shop_money.setText(NumberFormatUtil.formatAmount(item.getSalePrice()));

            // In this branch the total is computed here as salePrice × proNum. For example, "2.5"
            // and "4" give 10.0, which is formatted from "10.0". Float.parseFloat throws
            // NumberFormatException on text that is not a number.
            float sale_price = Float.parseFloat(item.getSalePrice());
            float sale_num = Float.parseFloat(item.getProNum());
            sale_price = sale_price * sale_num;
            shop_moneyzhong.setText( NumberFormatUtil.formatAmount(sale_price+""));
        }
        //数量
        shop_num.setText(item.getProNum());
        // The discount cell shows a gift only when zsNum is anything other than exactly "0".
        // Otherwise it shows "-" followed by selectedCount when yhMemo is non-empty, and "0" when
        // yhMemo is empty.
        if (item.getZsNum().equals("0")) {
            if (!TextUtils.isEmpty(item.getYhMemo())) {
                money_zhe.setText("-"+item.selectedCount);
            } else {
                money_zhe.setText("0");
            }

        } else {
            money_zhe.setText("赠:"+item.getZsNum());
        }
        //左边边框
        if (item.checked) {
            // INVISIBLE keeps the marker's space, so the row's layout does not shift when
            // selection changes.
            left_view.setVisibility(View.VISIBLE);
        } else {
            left_view.setVisibility(View.INVISIBLE);
        }
    }

}
