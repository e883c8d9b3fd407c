package f.f.a.a.reports;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.greendao.ProductInfo;
import com.quarator.byksellpad.util.NumberFormatUtil;

import f.e.a.c_2;
import f.e.a.q.f_2;
import f.g.a.c.a.a_2;
import f.g.a.c.a.b_2;

/**
 * 拼音商品-适配器
 **/

public class ShopEndAdapter extends a_2<ProductInfo, b_2> {
    private Context context;

    public ShopEndAdapter(Context context) {
        super(R.layout.item_cgtop3);
        this.context = context;
    }

    @Override
    protected void G(b_2 helper, ProductInfo model) {
        ImageView top_name_end2 = (ImageView) helper.R(R.id.shop_end_image);
        TextView shop_end_name_list = (TextView) helper.R(R.id.shop_end_name_list);
        TextView shop_end_money_list = (TextView) helper.R(R.id.shop_end_money_list);

        // getProName() must be non-null; trim strips surrounding whitespace before display.
        shop_end_name_list.setText("" + model.getProName().trim());

        String priceStr = NumberFormatUtil.formatAmount(model.defaultPrice);

        shop_end_money_list.setText("￥" + priceStr);
        // Only the pricing modes 计重 and 计数 are shown; any other or empty value clears the label,
        // so it never keeps an older text.
        if (!TextUtils.isEmpty(model.getPriceWay())) {
            if (model.getPriceWay().equals("计重") || model.getPriceWay().equals("计数")) {
                helper.U(R.id.tx_price_pay, "" + model.getPriceWay());
            } else {
                helper.U(R.id.tx_price_pay, "");
            }
        } else {
            helper.U(R.id.tx_price_pay, "");
        }

        // A null URL shows R.mipmap.mr directly; an empty but non-null URL still takes the
        // remote-load branch, with mr as placeholder and error image.
        if (model.getProImgUrl() != null) {

            c_2.t(context).t(model.getProImgUrl())
                    .a(new f_2().T(R.mipmap.mr)
                            .i(R.mipmap.mr)).t0(top_name_end2);

        } else {
            c_2.t(context).s(R.mipmap.mr).t0(top_name_end2);
        }

        helper.P(R.id.lin_ping);
    }

}
