/*
 * Shows a menu of five retail rows: POS retail, promotion, member, card and sales report. Every
 * row's click goes through handleClick, which first checks the permission named for that row. If
 * the permission is missing, it shows a toast and stops. The POS row starts MainActivity and
 * finishes the host activity. The other four rows ask the parent RetailFragment to select a tab by
 * index and title.
 */
package com.quarator.byksellpad.activity.promotion;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.activity.MainActivity;
import com.quarator.byksellpad.activity.navigation.RetailFragment;
import com.quarator.byksellpad.base.BaseFragment;
import com.quarator.byksellpad.util.QxPermissionUtil;

public class ReportMenuFragment extends BaseFragment {
    private View rootView;

    private LinearLayout posSaleLayout;
    private LinearLayout promotionLayout;
    private LinearLayout memberLayout;
    private LinearLayout cardLayout;
    private LinearLayout salesReportLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 使用LayoutInflater来加载布局，并获取根布局
        rootView = inflater.inflate(R.layout.fragment_report, container, false);

        // 初始化控件
        posSaleLayout = rootView.findViewById(R.id.lin_ps_ls);
        // These ids serve as the case labels in handleClick, so the layout and the switch must
        // stay in step.
        promotionLayout = rootView.findViewById(R.id.lin_cx_gl);
        memberLayout = rootView.findViewById(R.id.lin_hy_gl);
        cardLayout = rootView.findViewById(R.id.lin_kj_gl);
        salesReportLayout = rootView.findViewById(R.id.lin_ls_bbiao);

        return rootView;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // 设置POS零售点击事件
        posSaleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All five listeners hand the view to the one handleClick, which routes by id.
                handleClick(v);
            }
        });
        // 设置促销管理点击事件
        promotionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v);
            }
        });

        // 设置会员管理点击事件
        memberLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v);
            }
        });

        // 设置卡券管理点击事件
        cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v);
            }
        });

        // 设置零售报表点击事件
        salesReportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v);
            }
        });
    }

    public void handleClick(View v) {
        // The cast needs this fragment to live inside RetailFragment. It runs before the switch
        // even for the POS case, which never uses the result.
        RetailFragment reportFragment = ((RetailFragment) getParentFragment());
        switch (v.getId()) {
            case R.id.lin_ps_ls:
                // Each case checks a permission whose key is the row's Chinese label. On denial,
                // the early return skips navigation.
                boolean hasPermission6 = QxPermissionUtil.hasQxPermission("POS零售");
                if (!hasPermission6) {
                    showToast("无此权限,请联系管理员");
                    return;
                }
                // MainActivity is started with the parent fragment's context. The host activity is
                // then finished, so it is removed from the back stack.
                startActivity(new Intent(getParentFragment().getContext(), MainActivity.class));
                getActivity().finish();
                break;
            case R.id.lin_cx_gl:
                boolean hasPermission2 = QxPermissionUtil.hasQxPermission("促销管理");
                if (!hasPermission2) {
                    showToast("无此权限,请联系管理员");
                    return;
                }
                // Tab indices do not follow row order: the sales report is 1, promotion 2, member
                // 3 and card 4.
                reportFragment.selectTab(2, "促销管理");
                break;
            case R.id.lin_hy_gl:
                boolean hasPermission3 = QxPermissionUtil.hasQxPermission("会员管理");
                if (!hasPermission3) {
                    showToast("无此权限,请联系管理员");
                    return;
                }
                reportFragment.selectTab(3, "会员管理");
                break;

            case R.id.lin_kj_gl:
                boolean hasPermission4 = QxPermissionUtil.hasQxPermission("卡券管理");
                if (!hasPermission4) {
                    showToast("无此权限,请联系管理员");
                    return;
                }
                reportFragment.selectTab(4, "卡券管理");
                break;
            case R.id.lin_ls_bbiao:
                boolean hasPermission5 = QxPermissionUtil.hasQxPermission("零售报表");
                if (!hasPermission5) {
                    showToast("无此权限,请联系管理员");
                    return;
                }
                reportFragment.selectTab(1, "零售报表");
                break;
        }
    }
}
