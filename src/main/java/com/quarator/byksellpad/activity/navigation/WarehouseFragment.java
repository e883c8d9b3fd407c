/*
 * Builds the warehouse section: three caption tabs sit above a pager that cannot be swiped and
 * holds two child fragments. onCreateView creates both adapters, and initData attaches the click
 * listener to tabAdapter, so initData must run after onCreateView. Every tab except 仓库导航 first
 * needs the permission named by its caption. An allowed click on the last tab, 库存盘点, opens
 * HousePdActivity and leaves the selection alone. The other two tabs check the clicked tab and
 * show the page at that index. selectTab lets outside code set the selection.
 */
package com.quarator.byksellpad.activity.navigation;

import android.content.Intent;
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
import com.quarator.byksellpad.activity.HousePdActivity;
import com.quarator.byksellpad.activity.stock.HouseMenuFragment;
import com.quarator.byksellpad.activity.stock.StockQueryFragment;
import com.quarator.byksellpad.base.BaseFragment;
import com.quarator.byksellpad.util.QxPermissionUtil;
import com.quarator.byksellpad.util.view.NoScrollViewPager;
import app.model.CheckableTextItem;
import app.ui.adapter.TableBasisAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class WarehouseFragment extends BaseFragment {

    private View rootView18;
    RecyclerView tabRecycler;
    NoScrollViewPager contentPager;
    private TableBasisAdapter tabAdapter;
    private WarehousePagerAdapter pagerAdapter;


    //仓库导航、库存查询、库存盘点
    List<CheckableTextItem> tabs = new ArrayList<CheckableTextItem>() {
        {
            // Only the first two tabs have pages; the third tab is handled as a launcher in the
            // click listener.
            add(new CheckableTextItem("仓库导航", true));
            add(new CheckableTextItem("库存查询", false));
            add(new CheckableTextItem("库存盘点", false));
        }
    };


    // 初始化每个Fragment
    List<Fragment> fragments = new ArrayList<Fragment>() {
        {
            // Pages 0 and 1 serve the first two tabs; there is no page for 库存盘点.
            add(new HouseMenuFragment());
            add(new StockQueryFragment());
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView18 = inflater.inflate(R.layout.fragment_house, container, false);

        tabRecycler = rootView18.findViewById(R.id.rec_jichu_top);
        contentPager = rootView18.findViewById(R.id.scorr);


        // 初始化 RecyclerView
        tabRecycler.setLayoutManager(new LinearLayoutManager(getContext().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

        // The adapter shows the same CheckableTextItem objects held in tabs, which selectTab
        // relies on when it refreshes through tabAdapter.
        tabAdapter = new TableBasisAdapter(getContext());
        tabAdapter.setNewData(tabs);
        tabRecycler.setAdapter(tabAdapter);

        contentPager.setNoScroll(true);
        // Uses the child fragment manager because the pages are nested in this fragment.
        pagerAdapter = new WarehousePagerAdapter(getChildFragmentManager());
        contentPager.setAdapter(pagerAdapter);
        contentPager.setCurrentItem(0);
        return rootView18;
    }

    @Override
    protected void initData() {
        // 设置 RecyclerView 点击事件
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CheckableTextItem> data = adapter.getData();
                // 仓库中具体的每个item
                CheckableTextItem backStageBean = (CheckableTextItem) adapter.getData().get(position);
                // The caption doubles as the permission key. A denied check returns before either
                // the launch or the reselection, so nothing on screen changes except the toast.
                if (!backStageBean.getText().equals("仓库导航")){
                    boolean b = QxPermissionUtil.hasQxPermission(backStageBean.getText());
                    if (!b) {
                        showToast("无此权限,请联系管理员");
                        return;
                    }
                }
                // With three tabs, size() - 1 is 2, so the launch is tied to whichever tab is last
                // rather than to a fixed caption.
                if (position == data.size() - 1) {
                    // Launched without changing the checked tab or the page, so the strip still
                    // shows the page the user was on.
                    startActivity(new Intent(getActivity(), HousePdActivity.class));
                } else {
                    // 更新选中状态
                    for (int i = 0; i < data.size(); i++) {
                        ((CheckableTextItem) data.get(i)).setChecked(((CheckableTextItem) data.get(i)).getText().equals(backStageBean.getText()));

                    }
                    // Only positions 0 and 1 reach this line, and they match the two pages.
                    adapter.notifyDataSetChanged();
                    contentPager.setCurrentItem(position);

                }
            }
        });
    }

    @Override
    protected void initView() {


    }

    // 外部调用：选中指定 Tab
    public void selectTab(int position, String tabName) {
        // Matches tabName across all three tabs, with no permission check and no launch. position
        // should be 0 or 1, the two pages, and agree with tabName.
        for (int i = 0; i < tabs.size(); i++) { // 与点击逻辑对齐
            if (tabs.get(i).getText().equals(tabName)) {
                tabs.get(i).setChecked(true);
            } else {
                tabs.get(i).setChecked(false);
            }
        }
        tabAdapter.notifyDataSetChanged();
        contentPager.setCurrentItem(position);
    }


    public class WarehousePagerAdapter extends FragmentPagerAdapter {
        public WarehousePagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            // Returns the pre-built instance. FragmentPagerAdapter asks for it only when no
            // fragment is attached yet for that position.
            return fragments.get(position);
        }
        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
