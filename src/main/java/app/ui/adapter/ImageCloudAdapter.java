package app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import app.bean.BannerResponse;

import com.quarator.bykSellPad.R;

import f.e.a.c_2;
import f.e.a.q.f_2;
import f.g.a.c.a.a_2;
import f.g.a.c.a.b_2;

/**
 * Banner images, one per row.
 */
public class ImageCloudAdapter extends a_2<BannerResponse.BannerItem, b_2> {
    /**
     * Kept for the c_2.t call at bind time, since the base constructor receives only the layout
     * id.
     */
    private Context context;
    public ImageCloudAdapter(Context context) {
        super(R.layout.item_imgclound);
        this.context = context;
    }

    @Override
    protected void G(b_2 helper, BannerResponse.BannerItem item) {

        ImageView view = helper.R(R.id.img_clound);

        c_2
                .t(context)
                .t(item.imageUrl)
                .a(new f_2().i(R.mipmap.ic_no_img))
                .t0(view);
    }
}
