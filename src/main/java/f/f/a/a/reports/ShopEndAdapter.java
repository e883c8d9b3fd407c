/*
 * Binds product entries into tiles that show a name, a price prefixed with ￥ and an image loaded
 * through Glide. The price text comes from NumberFormatUtil.formatAmount. The pricing-mode label
 * appears only for 计重 or 计数, and when there is no image URL the mr mipmap is shown instead. Taps
 * on lin_ping go to the adapter's child-click callback.
 */
package f.f.a.a.reports;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.greendao.ProductInfo;
import com.quarator.byksellpad.util.NumberFormatUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 拼音商品-适配器
 **/

public class ShopEndAdapter extends BaseQuickAdapter<ProductInfo, BaseViewHolder> {
    /**
     * Needed by Glide.with on every bind.
     */
    private Context context;

    public ShopEndAdapter(Context context) {
        super(R.layout.item_cgtop3);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductInfo model) {
        ImageView top_name_end2 = (ImageView) helper.getView(R.id.shop_end_image);
        TextView shop_end_name_list = (TextView) helper.getView(R.id.shop_end_name_list);
        TextView shop_end_money_list = (TextView) helper.getView(R.id.shop_end_money_list);

        // trim strips surrounding whitespace from the name; a null name throws here.
        shop_end_name_list.setText("" + model.getProName().trim());

        String priceStr = NumberFormatUtil.formatAmount(model.defaultPrice);

        shop_end_money_list.setText("￥" + priceStr);
        // Any other value, including null or empty, clears the label, so a recycled tile loses the
        // previous product's mode.
        if (!TextUtils.isEmpty(model.getPriceWay())) {
            if (model.getPriceWay().equals("计重") || model.getPriceWay().equals("计数")) {
                helper.setText(R.id.tx_price_pay, "" + model.getPriceWay());
            } else {
                helper.setText(R.id.tx_price_pay, "");
            }
        } else {
            helper.setText(R.id.tx_price_pay, "");
        }

        // The placeholder and the error image are both mr, so a slow or failed load still shows
        // that image.
        if (model.getProImgUrl() != null) {

            Glide.with(context).load(model.getProImgUrl())
                    .apply(new RequestOptions().placeholder(R.mipmap.mr)
                            .error(R.mipmap.mr)).into(top_name_end2);

        } else {
            Glide.with(context).load(R.mipmap.mr).into(top_name_end2);
        }

        helper.addOnClickListener(R.id.lin_ping);
    }

}
