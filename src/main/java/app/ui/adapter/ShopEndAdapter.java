package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.greendao.ProductInfo;
import com.quarator.byksellpad.util.NumberFormatUtil;
import f.e.a.c_2;
import f.e.a.q.f_2;
import f.g.a.c.a.a_2;
import f.g.a.c.a.b_2;

/**
 * 商品适配器
 */
public class ShopEndAdapter extends a_2<ProductInfo, b_2> {

    private Context context;

    public ShopEndAdapter(Context context) {
        super(R.layout.item_top3);
        this.context = context;
    }


    @Override
    protected void G(b_2 helper, ProductInfo item) {

        ImageView top_name_end2 = helper.R(R.id.shop_end_image);
        TextView shop_end_name_list = helper.R(R.id.shop_end_name_list);
        TextView shop_end_money_list = helper.R(R.id.shop_end_money_list);

        // getProName() must not be null, since trim() is called on it.
        shop_end_name_list.setText(item.getProName().trim() + "");

        String s = NumberFormatUtil.formatAmount(item.getSalePrice());
        shop_end_money_list.setText("￥" + s);
        // The price way is shown only when it is exactly "计重" or "计数". Every other path sets the
        // field to empty text.
        if (!TextUtils.isEmpty(item.getPriceWay())){
            if (item.getPriceWay().equals("计重") || item.getPriceWay().equals("计数")){
                helper.U(R.id.tx_price_pay, item.getPriceWay()+"");
            }else {
                helper.U(R.id.tx_price_pay, "");
            }
        } else {
            helper.U(R.id.tx_price_pay, "");
        }

        // The image is hidden only for the exact label "触摸无图"; any other value shows it.
        if (BaseApp.touchGraphicLabel.equals("触摸无图")) {
            top_name_end2.setVisibility(View.GONE);
        } else {
            top_name_end2.setVisibility(View.VISIBLE);
        }

        // 图片
        if (item.getProImgUrl() != null) {
            // R.mipmap.mr is passed to both T and i here, and is loaded directly when the URL is
            // null.
            c_2.t(context).t(item.getProImgUrl()).a(new f_2().T(R.mipmap.mr).i(R.mipmap.mr)).t0(top_name_end2);
        } else {
            c_2.t(context).s(R.mipmap.mr).t0(top_name_end2);
        }
        helper.P(R.id.lin_ping);
    }
}
