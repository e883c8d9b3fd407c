/*
 * Shows each product as a tile with its trimmed name, its default price formatted with a ￥ prefix,
 * and its image loaded through Glide. A tap on the tile container is passed on as a child click.
 */
package app.ui.adapter2;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.greendao.ProductInfo;
import com.quarator.byksellpad.util.NumberFormatUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ShopEndAdapter extends BaseQuickAdapter<ProductInfo, BaseViewHolder> {
    private Context context;
    public ShopEndAdapter(Context context) {
        super(R.layout.item_cgtop3);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, ProductInfo item) {
        ImageView top_name_end2 = helper.getView(R.id.shop_end_image);
        TextView shop_end_name_list = helper.getView(R.id.shop_end_name_list);
        TextView shop_end_money_list = helper.getView(R.id.shop_end_money_list);

        shop_end_name_list.setText(""+item.getProName().trim());
        String formattedAmount = NumberFormatUtil.formatAmount(item.defaultPrice);
        shop_end_money_list.setText( "￥"+formattedAmount);
        // The mr image is shown while loading and when the URL fails to load. A null URL loads
        // that same image at once, so the view never keeps a recycled product's picture.
        if (item.getProImgUrl() != null) {
            Glide.with(context)
                    .load(item.getProImgUrl())
                    .apply(((RequestOptions) new RequestOptions().placeholder(R.mipmap.mr)).error(R.mipmap.mr))
                    .into(top_name_end2);
        } else {
            Glide.with(context).load(R.mipmap.mr).into(top_name_end2);
        }
        helper.addOnClickListener(R.id.lin_ping);
    }
}
