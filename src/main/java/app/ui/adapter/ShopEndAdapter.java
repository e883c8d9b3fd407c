/*
 * Binds products into tiles that show the trimmed name, the formatted sale price with a "￥"
 * prefix, a pricing-method tag and an image. The static BaseApp.touchGraphicLabel decides whether
 * the image view is shown at all. The lin_ping view is registered, so tile clicks go to the
 * adapter's child-click listener.
 */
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 商品适配器
 */
public class ShopEndAdapter extends BaseQuickAdapter<ProductInfo, BaseViewHolder> {

    /**
     * This context is kept for Glide.with calls in convert.
     */
    private Context context;

    public ShopEndAdapter(Context context) {
        super(R.layout.item_top3);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, ProductInfo item) {

        ImageView top_name_end2 = helper.getView(R.id.shop_end_image);
        TextView shop_end_name_list = helper.getView(R.id.shop_end_name_list);
        TextView shop_end_money_list = helper.getView(R.id.shop_end_money_list);

        shop_end_name_list.setText(item.getProName().trim() + "");

        String s = NumberFormatUtil.formatAmount(item.getSalePrice());
        shop_end_money_list.setText("￥" + s);
        // The tag is shown only for "计重" or "计数". Any other value, empty or null, sets it to "",
        // so a recycled tile does not keep the previous product's tag.
        if (!TextUtils.isEmpty(item.getPriceWay())){
            if (item.getPriceWay().equals("计重") || item.getPriceWay().equals("计数")){
                helper.setText(R.id.tx_price_pay, item.getPriceWay()+"");
            }else {
                helper.setText(R.id.tx_price_pay, "");
            }
        } else {
            helper.setText(R.id.tx_price_pay, "");
        }

        // GONE removes the image's space from the tile for "触摸无图", and any other label shows it.
        // The Glide load below still runs when the image is hidden.
        if (BaseApp.touchGraphicLabel.equals("触摸无图")) {
            top_name_end2.setVisibility(View.GONE);
        } else {
            top_name_end2.setVisibility(View.VISIBLE);
        }

        // 图片
        if (item.getProImgUrl() != null) {
            // For a non-null URL, mr is shown while loading and again if the load fails. A null
            // URL loads mr directly.
            Glide.with(context).load(item.getProImgUrl()).apply(new RequestOptions().placeholder(R.mipmap.mr).error(R.mipmap.mr)).into(top_name_end2);
        } else {
            Glide.with(context).load(R.mipmap.mr).into(top_name_end2);
        }
        helper.addOnClickListener(R.id.lin_ping);
    }
}
