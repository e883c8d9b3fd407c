/*
 * Shows a settings menu of four rows: operation log, system settings, data management and about.
 * Every row's click goes to handleClick, which tells the rows apart by view id. For a guarded row
 * it first checks a named permission through QxPermissionUtil. It then asks the enclosing
 * navigation SettingsFragment to switch to a tab by index and title. The click listeners use the
 * layout fields, so those fields must already be set by onCreateView when initData registers them.
 */
package com.quarator.byksellpad.activity.oplog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseFragment;
import com.quarator.byksellpad.util.QxPermissionUtil;

public class SettingsFragment extends BaseFragment {
    private View rootView;

    private LinearLayout logLayout;
    private LinearLayout systemLayout;
    private LinearLayout dataLayout;
    private LinearLayout aboutLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 使用LayoutInflater来加载布局，并获取根布局
        rootView = inflater.inflate(R.layout.fragment_setting1, container, false);

        // 初始化控件
        logLayout = rootView.findViewById(R.id.lin_czrz);
        // Each id looked up here is also a case label in handleClick, so an id must match in both
        // places.
        systemLayout = rootView.findViewById(R.id.lin_xtsz);
        dataLayout = rootView.findViewById(R.id.lin_sjgl);
        aboutLayout = rootView.findViewById(R.id.lin_gywm);


        return rootView;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // 设置操作日志点击事件
        logLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four listeners pass the clicked view to the same handleClick, so the routing
                // logic lives in one place.
                handleClick(v);
            }
        });
        // 设置系统设置点击事件
        systemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v);
            }
        });

        // 设置数据管理点击事件
        dataLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v);
            }
        });

        aboutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v);
            }
        });
    }

    public void handleClick(View v) {
        // The cast needs this fragment to be nested in the navigation SettingsFragment, otherwise
        // it throws ClassCastException. It runs before the switch for every click.
        com.quarator.byksellpad.activity.navigation.SettingsFragment reportFragment = ((com.quarator.byksellpad.activity.navigation.SettingsFragment) getParentFragment());
        switch (v.getId()) {
            case R.id.lin_czrz:
                // The Chinese label is the key for the permission lookup. When it is denied, a
                // toast is shown and the method returns before any tab change.
                boolean hasPermission = QxPermissionUtil.hasQxPermission("操作日志");
                if (!hasPermission) {
                    showToast("无此权限,请联系管理员");
                    return;
                }
                // The operation log opens parent tab 1, and the label is passed along as the tab
                // title.
                reportFragment.selectTab(1, "操作日志");
                break;
            case R.id.lin_xtsz:
                boolean hasPermission6 = QxPermissionUtil.hasQxPermission("系统设置");
                if (!hasPermission6) {
                    showToast("无此权限,请联系管理员");
                    return;
                }
                break;
            case R.id.lin_sjgl:
                boolean hasPermission2 = QxPermissionUtil.hasQxPermission("数据管理");
                if (!hasPermission2) {
                    showToast("无此权限,请联系管理员");
                    return;
                }
                break;
            // About has no permission check and always opens tab 2.
            case R.id.lin_gywm:
                reportFragment.selectTab(2, "关于我们");
                break;
        }
    }
}
