/*
 * Shows a set of eight entry items, each of which opens one section in the parent HomeTabFragment
 * after a permission check. onCreateView inflates the layout and keeps the item views, and
 * initData gives each item a click listener that routes to handleItemClick. handleItemClick picks
 * the section by the clicked view's id and asks QxPermissionUtil whether the user holds the
 * permission named by that section's label. It then either shows a no-permission toast or asks the
 * parent to select that tab under the same label.
 */
package com.quarator.byksellpad.activity.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.activity.navigation.HomeTabFragment;
import com.quarator.byksellpad.base.BaseFragment;
import com.quarator.byksellpad.util.QxPermissionUtil;

public class InitValueFragment extends BaseFragment {
    /**
     * Root view inflated in onCreateView and returned as this fragment's view.
     */
    private View rootView2;


    @Override
    protected void initView() {

    }

    private LinearLayout supplierLayout;    // 供应商档案
    private LinearLayout goodsLayout;      // 商品档案
    private LinearLayout storeLayout;       // 门店档案
    private LinearLayout commonInfoLayout;  // 通用信息
    private LinearLayout staffLayout;       // 员工档案
    private LinearLayout labelPrintLayout;  // 标签打印
    private LinearLayout bulkScaleLayout;   // 散装称重
    private LinearLayout staffRightsLayout;     // 员工权限

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without attaching to the container, because the fragment framework adds the
        // returned view itself.
        rootView2 = inflater.inflate(R.layout.fragment_initvale, container, false);
        // 关联布局中的 LinearLayout 组件
        supplierLayout = rootView2.findViewById(R.id.lin_check_jc);
        goodsLayout = rootView2.findViewById(R.id.lin_shop_da);
        storeLayout = rootView2.findViewById(R.id.lin_md_da);
        commonInfoLayout = rootView2.findViewById(R.id.lin_ty_xx);
        staffLayout = rootView2.findViewById(R.id.lin_yg_da);
        labelPrintLayout = rootView2.findViewById(R.id.lin_bq_dy);
        bulkScaleLayout = rootView2.findViewById(R.id.lin_szcz);
        staffRightsLayout = rootView2.findViewById(R.id.lin_yg_qx);
        return rootView2;
    }

    @Override
    protected void initData() {

        // Relies on every layout field being set, so onCreateView must have run first; an id
        // missing from the layout would leave that field null here.
        supplierLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleItemClick(v);
            }
        });

        goodsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleItemClick(v);
            }
        });

        storeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleItemClick(v);
            }
        });

        commonInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleItemClick(v);
            }
        });

        staffLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleItemClick(v);
            }
        });

        labelPrintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleItemClick(v);
            }
        });

        bulkScaleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleItemClick(v);
            }
        });

        staffRightsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleItemClick(v);
            }
        });

    }


    /**
     * Each case uses one string as both the permission key and the tab title, plus a fixed tab
     * index in the parent: supplier 1, goods 2, label print 3, bulk weighing 4, common info 5,
     * staff 6, staff rights 7, store 8.
     */
    public void handleItemClick(View view) {
        // The cast runs before the id is checked, so this fragment must be hosted as a child of a
        // HomeTabFragment whenever any item is clicked; otherwise the cast throws
        // ClassCastException.
        HomeTabFragment fragment = (HomeTabFragment) getParentFragment();
        switch (view.getId()) {
            case R.id.lin_check_jc:
                boolean b = QxPermissionUtil.hasQxPermission("供应商档案");
                // On denial the toast tells the user they lack the permission and should contact
                // the administrator, and the method returns before touching the parent, so the
                // current tab stays as it was.
                if (!b) {
                    showToast("无此权限,请联系管理员");
                    return;
                }
                fragment.selectTab(1, "供应商档案");
                break;
            case R.id.lin_shop_da:
                boolean b1 = QxPermissionUtil.hasQxPermission("商品档案");
                if (!b1) {
                    showToast("无此权限,请联系管理员");
                    return;
                }

                fragment.selectTab(2, "商品档案");
                break;
            case R.id.lin_md_da:
                boolean b2 = QxPermissionUtil.hasQxPermission("门店档案");
                if (!b2) {
                    showToast("无此权限,请联系管理员");
                    return;
                }
                // Store is the third item in field order but maps to tab 8, so tab numbers do not
                // follow item order; each must be kept in step with the indices HomeTabFragment
                // uses.
                fragment.selectTab(8, "门店档案");
                break;
            case R.id.lin_ty_xx:
                boolean b3 = QxPermissionUtil.hasQxPermission("通用信息");
                if (!b3) {
                    showToast("无此权限,请联系管理员");
                    return;
                }
                fragment.selectTab(5, "通用信息");
                break;
            case R.id.lin_yg_da:
                boolean b4 = QxPermissionUtil.hasQxPermission("员工档案");
                if (!b4) {
                    showToast("无此权限,请联系管理员");
                    return;
                }
                fragment.selectTab(6, "员工档案");
                break;
            case R.id.lin_bq_dy:
                boolean b5 = QxPermissionUtil.hasQxPermission("标签打印");
                if (!b5) {
                    showToast("无此权限,请联系管理员");
                    return;
                }
                fragment.selectTab(3, "标签打印");
                break;
            case R.id.lin_szcz:
                boolean b7 = QxPermissionUtil.hasQxPermission("散装称重");
                if (!b7) {
                    showToast("无此权限,请联系管理员");
                    return;
                }
                fragment.selectTab(4, "散装称重");
                break;
            case R.id.lin_yg_qx:
                boolean b6 = QxPermissionUtil.hasQxPermission("员工权限");
                if (!b6) {
                    showToast("无此权限,请联系管理员");
                    return;
                }
                fragment.selectTab(7, "员工权限");
                // 处理员工权限的点击事件
                break;
            // Clicks from any view other than the eight items do nothing.
            default:
                break;
        }
    }
}
