package app.ui.adapter2;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.greendao.ProductInfo;
import com.quarator.byksellpad.util.NumberFormatUtil;

import f.e.a.c_2;
import f.e.a.q.f_2;
import f.g.a.c.a.a_2;
import f.g.a.c.a.b_2;

public class ShopEndAdapter extends a_2<ProductInfo, b_2> {
    private Context context;
    public ShopEndAdapter(Context context) {
        super(R.layout.item_cgtop3);
        this.context = context;
    }
    @Override
    protected void G(b_2 helper, ProductInfo item) {
        ImageView top_name_end2 = helper.R(R.id.shop_end_image);
        TextView shop_end_name_list = helper.R(R.id.shop_end_name_list);
        TextView shop_end_money_list = helper.R(R.id.shop_end_money_list);

        shop_end_name_list.setText(""+item.getProName().trim());
        String formattedAmount = NumberFormatUtil.formatAmount(item.defaultPrice);
        shop_end_money_list.setText( "￥"+formattedAmount);
        // Only null skips the URL branch; an empty URL string still goes through it. Both paths
        // name R.mipmap.mr.
        if (item.getProImgUrl() != null) {
            c_2.t(context)
                    .t(item.getProImgUrl())
                    .a(((f_2) new f_2().T(R.mipmap.mr)).i(R.mipmap.mr))
                    .t0(top_name_end2);
        } else {
            c_2.t(context).s(R.mipmap.mr).t0(top_name_end2);
        }
        helper.P(R.id.lin_ping);
    }
}
