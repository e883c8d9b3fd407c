/*
 * Shows shop and account details read from Hawk in six text views, which loadShopInfo fills once,
 * right after the layout is inflated; nothing on this screen is written back.
 */
package com.quarator.byksellpad.activity.print_setting_frag;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseFragment;

import com.orhanobut.hawk.Hawk;

public class ShopInfoFragment extends BaseFragment {

    /**
     * Display-only views: none of them gets a listener, and each receives text only from
     * loadShopInfo.
     */
    private  TextView changePersonView;
    private TextView companyTypeView;
    private TextView mallCodeView;
    private TextView companyNameView;
    private TextView contactPhoneView;
    private TextView changePersonPhoneView;

    private View rootView34;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager attaches the returned root
        // itself.
        rootView34=inflater.inflate(R.layout.print_ticket6_fragment,container,false);

        //绑定视图
        companyTypeView = rootView34.findViewById(R.id.tx_zhlx);
        mallCodeView=rootView34.findViewById(R.id.tx_mdbm);
        companyNameView=rootView34.findViewById(R.id.tx_zhmc);
        contactPhoneView=rootView34.findViewById(R.id.tx_lxdh);
        changePersonView=rootView34.findViewById(R.id.tx_shzc);
        changePersonPhoneView=rootView34.findViewById(R.id.tx_zcdh);
        //加载数据
        loadShopInfo();
        return rootView34;

    }

    /**
     * Each view is set only when its key exists and holds non-empty text; otherwise it keeps
     * whatever text the layout gives it. Every value is cast to CharSequence, so each key is
     * expected to hold text.
     */
    private void loadShopInfo() {
        if (Hawk.contains("zh_name")&&!TextUtils.isEmpty((CharSequence) Hawk.get("zh_name"))){
            companyTypeView.setText((CharSequence) Hawk.get("zh_name"));
        }
        if (Hawk.contains("mall_id")&&!TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))){
            mallCodeView.setText((CharSequence) Hawk.get("mall_id"));
        }
        if (Hawk.contains("zh_user_name")&&!TextUtils.isEmpty((CharSequence) Hawk.get("zh_user_name"))){
            companyNameView.setText((CharSequence) Hawk.get("zh_user_name"));

        }
        if (Hawk.contains("zh_user_phone")&&!TextUtils.isEmpty((CharSequence) Hawk.get("zh_user_phone"))){
            contactPhoneView.setText((CharSequence) Hawk.get("zh_user_phone"));
        }
        if (Hawk.contains("chg_person")&&!TextUtils.isEmpty((CharSequence) Hawk.get("chg_person"))){
            changePersonView.setText((CharSequence) Hawk.get("chg_person"));
        }
        if (Hawk.contains("chg_person_phone")&&!TextUtils.isEmpty((CharSequence) Hawk.get("chg_person_phone"))){
            changePersonPhoneView.setText((CharSequence) Hawk.get("chg_person_phone"));
        }
    }

    /**
     * Left empty: onCreateView does both the binding and the loading.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
