package com.quarator.byksellpad.activity.print_setting_frag;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseFragment;

import f.o.a.g_2;

/**
 * Read-only view of stored shop details. Values load once when the view is created, and no
 * listeners are attached.
 */
public class ShopInfoFragment extends BaseFragment {

    private  TextView changePersonView;
    private TextView companyTypeView;
    private TextView mallCodeView;
    private TextView companyNameView;
    private TextView contactPhoneView;
    private TextView changePersonPhoneView;

    private View rootView34;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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

    private void loadShopInfo() {
        // A missing or empty key leaves the layout's own text, with no fallback. Note the mapping:
        // zh_name fills companyTypeView and zh_user_name fills companyNameView.
        if (g_2.b("zh_name")&&!TextUtils.isEmpty((CharSequence) g_2.d("zh_name"))){
            companyTypeView.setText((CharSequence) g_2.d("zh_name"));
        }
        if (g_2.b("mall_id")&&!TextUtils.isEmpty((CharSequence) g_2.d("mall_id"))){
            mallCodeView.setText((CharSequence) g_2.d("mall_id"));
        }
        if (g_2.b("zh_user_name")&&!TextUtils.isEmpty((CharSequence) g_2.d("zh_user_name"))){
            companyNameView.setText((CharSequence) g_2.d("zh_user_name"));

        }
        if (g_2.b("zh_user_phone")&&!TextUtils.isEmpty((CharSequence) g_2.d("zh_user_phone"))){
            contactPhoneView.setText((CharSequence) g_2.d("zh_user_phone"));
        }
        if (g_2.b("chg_person")&&!TextUtils.isEmpty((CharSequence) g_2.d("chg_person"))){
            changePersonView.setText((CharSequence) g_2.d("chg_person"));
        }
        if (g_2.b("chg_person_phone")&&!TextUtils.isEmpty((CharSequence) g_2.d("chg_person_phone"))){
            changePersonPhoneView.setText((CharSequence) g_2.d("chg_person_phone"));
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
