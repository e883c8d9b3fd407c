/*
 * Builds the retail section: six caption tabs sit above a pager that cannot be swiped and holds
 * five child fragments. All the wiring happens in onCreateView through setupTabs, and initData and
 * initView are left empty. Clicking any tab except the last checks that tab and shows the page
 * with the same index. The last tab, POS零售, has no page; it starts MainActivity and finishes the
 * current activity. selectTab applies the same selection from outside code.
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
import com.quarator.byksellpad.activity.MainActivity;
import com.quarator.byksellpad.activity.promotion.CardFragment;
import com.quarator.byksellpad.activity.promotion.MemberFragment;
import com.quarator.byksellpad.activity.promotion.PromotionFragment;
import com.quarator.byksellpad.activity.promotion.ReportFragment;
import com.quarator.byksellpad.activity.promotion.ReportMenuFragment;
import com.quarator.byksellpad.base.BaseFragment;
import com.quarator.byksellpad.util.view.NoScrollViewPager;
import app.model.CheckableTextItem;
import app.ui.adapter.TableBasisAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class RetailFragment extends BaseFragment {

    private View rootView17;
    private RecyclerView tabRecycler;
    private NoScrollViewPager contentPager;
    private TableBasisAdapter tabAdapter;
    private RetailPagerAdapter pagerAdapter;
    // Tab 数据：零售导航、零售报表、促销管理、会员管理、 卡券管理 、POS零售
    List<CheckableTextItem> tabs = new ArrayList<CheckableTextItem>() {
        {
            // Only the first tab starts checked, which matches setCurrentItem(0) in setupTabs.
            // POS零售 is never checked, because neither the click loop nor selectTab reaches its
            // index.
            add(new CheckableTextItem("零售导航", true));
            add(new CheckableTextItem("零售报表", false));
            add(new CheckableTextItem("促销管理", false));
            add(new CheckableTextItem("会员管理", false));
            add(new CheckableTextItem("卡券管理", false));
            add(new CheckableTextItem("POS零售", false));
        }
    };

    // 每个Tab对应的Fragment
    List<Fragment> fragments = new ArrayList<Fragment>() {
        {
            // Page i serves tab i for the first five tabs; there is no page for the sixth tab.
            add(new ReportMenuFragment());//零售导航
            add(new ReportFragment());//零售报表
            add(new PromotionFragment());//促销管理
            add(new MemberFragment());//会员管理
            add(new CardFragment());//卡券管理
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView17 = inflater.inflate(R.layout.fragment_retail, container, false);

        tabRecycler = rootView17.findViewById(R.id.rec_retail_top);
        contentPager = rootView17.findViewById(R.id.retaic_scroll);

        // Must run after both findViewById calls, because it uses tabRecycler and contentPager
        // immediately.
        setupTabs();

        return rootView17;
    }

    private void setupTabs() {
        // 初始化 RecyclerView（横向滚动）
        tabRecycler.setLayoutManager(new LinearLayoutManager(getContext().getApplicationContext(),LinearLayoutManager.HORIZONTAL,false));
        // The adapter shows the same CheckableTextItem objects held in tabs, which is why
        // selectTab can change tabs and then refresh through tabAdapter.
        tabAdapter = new TableBasisAdapter(getContext());
        tabAdapter.setNewData(tabs);
        tabRecycler.setAdapter(tabAdapter);
        // 设置ViewPager
        contentPager.setNoScroll(true); // 禁用手势滑动
        // Uses the child fragment manager because the pages are nested inside this fragment.
        pagerAdapter = new RetailPagerAdapter(getChildFragmentManager());
        contentPager.setAdapter(pagerAdapter);
        contentPager.setCurrentItem(0); // 默认显示第一项
        // 设置Tab点击事件
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CheckableTextItem> data = adapter.getData();
                // Only the caption is used later, to match the tab to check; tabs that share a
                // caption would all be checked.
                CheckableTextItem backStageBean = (CheckableTextItem) adapter.getData().get(position);
                // The test uses size() - 1 rather than a fixed 5, so whichever tab is last acts as
                // the launcher. With six tabs that is position 5.
                if (position == data.size() - 1) { // POS零售 → 跳转主页面
                    startActivity(new Intent(getContext(), MainActivity.class));
                    // Finishing the host activity means this screen is not left underneath
                    // MainActivity.
                    getActivity().finish();
                } else {
                    // 更新选中状态
                    for (int i = 0; i < data.size() - 1; i++) { // 注意：size-1 是最后一个（POS零售），不更新其状态
                        ((CheckableTextItem) data.get(i)).setChecked(((CheckableTextItem) data.get(i)).getText().equals(backStageBean.getText()));
                    }
                    adapter.notifyDataSetChanged(); // 刷新Tab
                    // Positions 0 to 4 reach this line and map one to one onto the five pages.
                    contentPager.setCurrentItem(position); // 切换内容页
                }
            }
        });
    }

    public class RetailPagerAdapter extends FragmentPagerAdapter {
        public RetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in fragments. FragmentPagerAdapter asks for it only when
            // no fragment is attached yet for that position.
            return fragments.get(position);
        }
        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    public void selectTab(int position, String tabName) {
        // Skips the last tab, just as the click handler does. position is handed to the pager
        // separately, so it should be between 0 and 4 and agree with tabName. tabAdapter exists
        // only after onCreateView has run.
        for (int i = 0; i < tabs.size() - 1; i++) { // 与点击逻辑对齐
            if (tabs.get(i).getText().equals(tabName)) {
                tabs.get(i).setChecked(true);
            } else {
                tabs.get(i).setChecked(false);
            }
        }
        tabAdapter.notifyDataSetChanged();
        contentPager.setCurrentItem(position);
    }
}
