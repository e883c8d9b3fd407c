/*
 * Loads each banner item's imageUrl into an ImageView with Glide, showing ic_no_img when the load
 * fails; Glide binds the request to the context kept at construction.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import app.bean.BannerResponse;

import com.quarator.bykSellPad.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ImageCloudAdapter extends BaseQuickAdapter<BannerResponse.BannerItem, BaseViewHolder> {
    /**
     * Kept for the Glide.with call at bind time, since the base constructor receives only the layout
     * id.
     */
    private Context context;
    public ImageCloudAdapter(Context context) {
        super(R.layout.item_imgclound);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerResponse.BannerItem item) {

        ImageView view = helper.getView(R.id.img_clound);

        // into() on a recycled view replaces any request still pending on it, so a row that gets a
        // new item never shows the previous item's image.
        Glide
                .with(context)
                .load(item.imageUrl)
                .apply(new RequestOptions().error(R.mipmap.ic_no_img))
                .into(view);
    }
}
