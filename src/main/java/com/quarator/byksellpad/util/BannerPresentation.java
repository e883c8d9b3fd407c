/*
 * Drives a screen on a second display that shows the current cart, the totals and the member
 * details next to an image carousel. onCreate inflates the layout, looks up every view and then
 * calls loadImages, so showCart and loadImages depend on those fields and may run only after the
 * presentation has been created. loadImages reads up to five carousel URLs and two button image
 * URLs from Hawk storage and falls back to bundled drawables for whatever is absent. showCart
 * builds a new list adapter on each call and then either resets the screen or fills it from the
 * caller's values.
 */
package com.quarator.byksellpad.util;

import android.app.Presentation;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.util.EmptyViewFactory;
import com.quarator.byksellpad.util.BannerPresentation.TopSmoothScroller;
import app.bean2.CartItemBean;
import app.ui.adapter.FpShopAdapter;
import com.orhanobut.hawk.Hawk;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

public class BannerPresentation extends Presentation {
private XBanner banner;
    private TextView yhPriceView, yfPriceView, vipNameView,vipBalanceView,vipPointsView;
    private RecyclerView shopList;
    private LinearLayoutManager layoutManager;
    private ImageView button1View,button2View;
    List<Integer> imageResIds = new ArrayList<>();
    /**
     * Holds the stored carousel URLs. It is cleared at the start of each loadImages call, and the
     * carousel callback reads it by page position.
     */
    List<String> imageUrls = new ArrayList<>();

    public BannerPresentation(Context outerContext, Display display) {
        super(outerContext, display);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fpxs);
        banner = findViewById(R.id.Xbander);
        yhPriceView = findViewById(R.id.tx_yh_price);
        yfPriceView = findViewById(R.id.tx_yf_price);
        shopList = findViewById(R.id.shop_list);
        vipNameView = findViewById(R.id.tx_vip_name);
        vipBalanceView = findViewById(R.id.tx_vip_yu_price);
        vipPointsView = findViewById(R.id.tx_vip_jf);
        button1View =findViewById(R.id.img_buttn1);
        button2View =findViewById(R.id.img_buttn2);
        loadImages();

    }


    /**
     * With isClear true the other text arguments are ignored: the totals show 0.00, the member
     * labels lose their values, and the passed gwcBeans list is emptied, so the caller's own list
     * is cleared too. Otherwise the labels are built by string concatenation, so a null argument
     * shows as "null". Items go to the new adapter only when the list is non-empty.
     */
    public void showCart(Context context, String vipName, String vipPrice, String vipJf, List<CartItemBean> gwcBeans, String ysMoney, String yhMoney, boolean isClear) {
// 使用线性布局管理器
        layoutManager=new LinearLayoutManager(context);
        shopList.setLayoutManager(layoutManager);
        FpShopAdapter fp_shop_listAdapter = new FpShopAdapter(context);
        if(isClear){
            yhPriceView.setText("0.00");
            yfPriceView.setText("0.00");
            vipNameView.setText("会员:");
            vipBalanceView.setText("余额:");
            vipPointsView.setText("积分:");
            gwcBeans.clear();
            fp_shop_listAdapter.notifyDataSetChanged();
            // The new adapter holds no items in this branch, so this placeholder view is what the
            // list shows.
            View adpnull = EmptyViewFactory.createSmallEmptyView(context,R.mipmap.xaingzi,"无销售商品~");
            fp_shop_listAdapter.setEmptyView(adpnull);
            shopList.setAdapter(fp_shop_listAdapter);
        }else{
            shopList.setAdapter(fp_shop_listAdapter);
            yhPriceView.setText(""+yhMoney);
            yfPriceView.setText(""+ysMoney);
            vipNameView.setText("会员:"+vipName);
            vipBalanceView.setText("余额:"+vipPrice);
            vipPointsView.setText("积分:"+vipJf);
            if(gwcBeans.size()>0){
                fp_shop_listAdapter.setNewData(gwcBeans);
                fp_shop_listAdapter.notifyDataSetChanged();
                // Scrolls toward adapter position 80 and lines that item up with the top edge, as
                // TopSmoothScroller chooses.
                TopSmoothScroller mScroller = new TopSmoothScroller(context);
                mScroller.setTargetPosition(80);
                layoutManager.startSmoothScroll(mScroller);
            }
        }

    }
    /**
     * Smooth scroller that aligns its target with the start edge on both axes. The horizontal
     * preference returns SNAP_TO_START, and the vertical preference returns -1, which is the value
     * of LinearSmoothScroller.SNAP_TO_START.
     */
    public static class TopSmoothScroller extends LinearSmoothScroller {

        TopSmoothScroller(Context context) {
            super(context);
        }
        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }
        @Override
        protected int getVerticalSnapPreference() {
            return -1;
        }
    }

    /**
     * The keys imgurl1 to imgurl5 are checked in order, and each non-empty value is appended, so
     * page order follows the key number and missing keys are skipped. For example, if only imgurl2
     * and imgurl4 are set, the carousel has two pages in that order. If no URL is stored at all,
     * the three bundled images are shown instead.
     */
    public void loadImages() {
        imageUrls.clear();
        if (Hawk.contains("imgurl1")&& !TextUtils.isEmpty(Hawk.get("imgurl1"))){
            final String compressPath =
               (String)Hawk.get("imgurl1");


                    imageUrls.add(compressPath);
        }

        if (Hawk.contains("imgurl2")&& !TextUtils.isEmpty(Hawk.get("imgurl2"))){
            final String compressPath =
               (String) Hawk.get("imgurl2");

                    imageUrls.add(compressPath);
        }

        if (Hawk.contains("imgurl3") && !TextUtils.isEmpty(Hawk.get("imgurl3"))){
            final String compressPath =
                (String) Hawk.get("imgurl3");

                    imageUrls.add(compressPath);
        }

        if (Hawk.contains("imgurl4") && !TextUtils.isEmpty(Hawk.get("imgurl4"))){
            final String compressPath =
                (String) Hawk.get("imgurl4");

                    imageUrls.add(compressPath);
        }
        if (Hawk.contains("imgurl5") && !TextUtils.isEmpty(Hawk.get("imgurl5"))){
            final String compressPath =
                (String) Hawk.get("imgurl5");

                    imageUrls.add(compressPath);
        }
        // Each callback loads by position from the same list that was passed to setData, so the
        // two lists must stay in step.
        if(imageUrls.size()>0){
            banner.setData(imageUrls, null);
            banner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    Glide.with(getContext()).load(imageUrls.get(position)).into((ImageView) view);
                    banner.setPageChangeDuration(1000);
                }
            });
        }else{
            imageResIds.add(R.mipmap.fp1);
            imageResIds.add(R.mipmap.fp2);
            imageResIds.add(R.mipmap.fp3);
            banner.setData(imageResIds, null);
            banner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    Glide.with(getContext()).load(imageResIds.get(position)).into((ImageView) view);
                    banner.setPageChangeDuration(1000);
                }
            });
        }

        // Each button shows its stored image when its key holds a non-empty value and a bundled
        // default otherwise, whichever carousel branch ran above.
        if (Hawk.contains("imgbuttomurl1") && !TextUtils.isEmpty(Hawk.get("imgbuttomurl1"))){
            final String compressPath =
                (String)Hawk.get("imgbuttomurl1");


            Glide.with(getContext()).load(compressPath).into( button1View);
        }else{
            Glide.with(getContext()).load(R.mipmap.contact_byk).into( button1View);
        }
        if (Hawk.contains("imgbuttomurl2") && !TextUtils.isEmpty(Hawk.get("imgbuttomurl2"))){
            final String compressPath =
                (String)Hawk.get("imgbuttomurl2");

            Glide.with(getContext()).load(compressPath).into( button2View);
        }else{
            Glide.with(getContext()).load(R.mipmap.fp_db).into( button2View);
        }
    }
}
