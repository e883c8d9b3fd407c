/*
 * Builds the procurement section: a horizontal strip of six caption tabs sits above a pager that
 * cannot be swiped and holds four child fragments. onCreateView only inflates the layout and finds
 * the two views. initView then wires the tab adapter, the pager adapter and the click listener, so
 * it must run after onCreateView. Clicks on the first four tabs move the check mark and the page
 * together. The last two tabs open PurchaseActivity after a permission check and leave the current
 * page in place. selectTab lets outside code drive the same selection.
 */
package com.quarator.byksellpad.activity.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.activity.PurchaseActivity;
import com.quarator.byksellpad.activity.purchase.PurchaseMenuFragment;
import com.quarator.byksellpad.activity.purchase.PurchaseReportFragment;
import com.quarator.byksellpad.activity.purchase.SupplierPayableFragment;
import com.quarator.byksellpad.activity.dialog.SupplierFragment;
import com.quarator.byksellpad.base.BaseFragment;
import com.quarator.byksellpad.util.QxPermissionUtil;
import com.quarator.byksellpad.util.view.NoScrollViewPager;
import app.model.CheckableTextItem;
import app.ui.adapter.TableBasisAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购中心 - 顶级包装碎片
 */
public class ProcurementFragment extends BaseFragment {

    private View rootView15;
    private RecyclerView tabRecycler;
    private NoScrollViewPager contentPager;
    private TableBasisAdapter tabAdapter;
    private ProcurementPagerAdapter pagerAdapter;

    // Tabs: 采购导航, 供应商档案, 采购报表, 账款结算, 采购进货, 采购退货
    List<CheckableTextItem> tabs = new ArrayList<CheckableTextItem>() {
        {
            // For the first four entries a tab's position is also its pager index. Only the first
            // tab starts checked, so the highlighted tab and page 0 agree when the screen opens.
            add(new CheckableTextItem("采购导航", true));
            add(new CheckableTextItem("供应商档案", false));
            add(new CheckableTextItem("采购报表", false));
            add(new CheckableTextItem("账款结算", false));
            add(new CheckableTextItem("采购进货", false));
            add(new CheckableTextItem("采购退货", false));
        }
    };

    // 对应的 Fragment 列表
    List<Fragment> fragments = new ArrayList<Fragment>() {
        {
            // The pager adapter hands out these same instances. There are no pages for tab
            // positions 4 and 5; the click listener turns those two tabs into activity launches
            // instead.
            add(new PurchaseMenuFragment());//采购导航
            add(new SupplierFragment());//供应商档案
            add(new PurchaseReportFragment());//采购报表
            add(new SupplierPayableFragment());//账款结算
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        rootView15 = inflater.inflate(R.layout.fragment_procur, container, false);

        tabRecycler = rootView15.findViewById(R.id.rec_retail_top);
        contentPager = rootView15.findViewById(R.id.retaic_scroll);

        return rootView15;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // 初始化 Tab RecyclerView
        tabRecycler.setLayoutManager(new LinearLayoutManager(getContext().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter shows the same CheckableTextItem objects that tabs holds. A setChecked call
        // from either the click handler or selectTab, followed by notifyDataSetChanged, therefore
        // repaints the strip.
        tabAdapter = new TableBasisAdapter(getContext());
        tabAdapter.setNewData(tabs);
        tabRecycler.setAdapter(tabAdapter);

        // 配置 ViewPager
        contentPager.setNoScroll(true); // 禁止滑动切换
        // Uses the child fragment manager because the pages live inside this fragment, not
        // directly in the activity.
        pagerAdapter = new ProcurementPagerAdapter(getChildFragmentManager());
        contentPager.setAdapter(pagerAdapter);
        contentPager.setCurrentItem(0);

        // Tab 切换点击事件
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CheckableTextItem> data = adapter.getData();
                // Only the clicked item's caption is used. Selection below is matched by text, so
                // two tabs with the same caption would both end up checked.
                CheckableTextItem backStageBean = (CheckableTextItem) adapter.getData().get(position);

                // "采购进货" (索引4) 和 "采购退货" (索引5) 打开 PurchaseActivity
                if (position == 4) { // 采购进货
                    // The permission key is the tab's own caption. When the check is denied, the
                    // code shows a toast, skips the launch and leaves both the tab and the page
                    // unchanged.
                    boolean b = QxPermissionUtil.hasQxPermission("采购进货");
                    if (b) {
                        Bundle bundle = new Bundle();
                        bundle.putString("cgOrTh", "0"); // 0=进货
                        // Both purchase tabs open the same activity; the only difference between
                        // them is the cgOrTh string put in the bundle.
                        openActivity(PurchaseActivity.class, bundle);
                    } else {
                        showToast("无此权限,请联系管理员");
                    }
                    return; // 不切换 ViewPager
                }

                if (position == 5) { // 采购退货
                    boolean b = QxPermissionUtil.hasQxPermission("采购退货");
                    if (b) {
                        Bundle bundle = new Bundle();
                        bundle.putString("cgOrTh", "1"); // 1=退货
                        openActivity(PurchaseActivity.class, bundle);
                    } else {
                        showToast("无此权限,请联系管理员");
                    }
                    return;
                }

                // 其他 Tab 正常切换（0~3）
                for (int i = 0; i < data.size() - 1; i++) {
                    // The bound size() - 1 visits indexes 0 to 4 of the six tabs, so the last
                    // tab's flag is never touched here. The clicked tab becomes the only checked
                    // one among the tabs visited.
                    if (((CheckableTextItem) data.get(i)).getText().equals(backStageBean.getText())) {
                        ((CheckableTextItem) data.get(i)).setChecked(true);
                    } else {
                        ((CheckableTextItem) data.get(i)).setChecked(false);
                    }
                }
                // A full refresh is used because two rows change: the one that was checked and the
                // one that now is.
                adapter.notifyDataSetChanged();
                // Only positions 0 to 3 reach this line, and they map directly onto the four pages
                // of the fragments list.
                contentPager.setCurrentItem(position);
            }
        });
    }

    // 外部调用接口：选中指定 Tab
    public void selectTab(int position, String tabName) {
        // Uses the same text matching as the click handler and also skips the last tab. position
        // goes to the pager separately, so callers should pass a value from 0 to 3 that agrees
        // with tabName. tabAdapter exists only after initView has run.
        for (int i = 0; i < tabs.size() - 1; i++) {
            if (tabs.get(i).getText().equals(tabName)) {
                tabs.get(i).setChecked(true);
            } else {
                tabs.get(i).setChecked(false);
            }
        }
        tabAdapter.notifyDataSetChanged();
        contentPager.setCurrentItem(position);
    }

    // ===== 内部 Adapter =====
    public class ProcurementPagerAdapter extends FragmentPagerAdapter {

        public ProcurementPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the pre-built instance. FragmentPagerAdapter calls this only when no
            // fragment is already attached for that position.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Four pages, two fewer than the number of tabs.
            return fragments.size();
        }
    }
}
