/*
 * Shows a QR code for a member card page and saves it when tapped. onCreateView starts from
 * baseUrl and adds the stored phone, mall id and a pay-way flag when Hawk holds them. The finished
 * URL becomes a QR bitmap passed a size of 250, which is shown in the image view and kept in
 * qrBitmap. A click saves that bitmap under a name carrying the current date and time.
 */
package com.quarator.byksellpad.activity.vipcharge;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseFragment;
import com.quarator.byksellpad.util.DateUtil;
import com.quarator.byksellpad.util.QrCodeHelper;

import com.orhanobut.hawk.Hawk;

public class VipCardFragment extends BaseFragment {
    private View rootView29;
    private ImageView qrImageView; // 显示图片和生成二维码的区域
    private Bitmap qrBitmap; // 保存当前显示的图片
    /**
     * Ends with "?" and each added parameter starts with "&", so a stored phone of 123 gives
     * "...eCard?&shPhone=123".
     */
    String baseUrl="https://www.store.example/mall/index.html#/pages/me/eCard/eCard?";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView29=rootView29;
        rootView29=inflater.inflate(R.layout.vip1_setingfrag_fragment,container,false);
        qrImageView= rootView29.findViewById(R.id.img_ewm);
        String url=baseUrl;
        // Parameters are added only for keys that exist with a non-empty value, always in the
        // order phone, mall id, pay way.
        if(Hawk.contains("user_phone")&&!TextUtils.isEmpty((CharSequence)Hawk.get("user_phone"))){
            url=url+"&shPhone="+(String)Hawk.get("user_phone");
        }
        if(Hawk.contains("mall_id")&&!TextUtils.isEmpty((CharSequence)Hawk.get("mall_id"))){
            url=url+"&shMallId="+(String)Hawk.get("mall_id");
        }
        // The FB pay way is added only when zh_name equals "付呗" exactly.
        if(Hawk.contains("zh_name")&&!TextUtils.isEmpty((CharSequence)Hawk.get("zh_name"))&&((String)Hawk.get("zh_name")).equals("付呗")){
            url=url+"&payWay=FB";
        }

        // 生成二维码
        qrBitmap = QrCodeHelper.getInstance().createQrCode(""+url, 250);
        qrImageView.setImageBitmap(qrBitmap);

        // 设置点击事件
        setupClickListener();
        return rootView29;
    }
    private void setupClickListener() {
            qrImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If no bitmap was created, the click does nothing.
                    if (qrBitmap != null) {
                        // The timestamp is part of the file name, so saves made at different times
                        // get different names.
                        String s= DateUtil.currentDateTime();
                        QrCodeHelper.saveBitmap("storeVipImg"+s,qrBitmap,getContext());
                    }
                }
            });
    }
    /**
     * All setup happens in onCreateView, so both base hooks are left empty.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
