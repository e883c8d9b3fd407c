package com.quarator.byksellpad.activity.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.m;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.activity.oplog.OperLogFragment;
import com.quarator.byksellpad.activity.oplog.SettingsMenuFragment;
import com.quarator.byksellpad.activity.oplog.SystemFragment;
import com.quarator.byksellpad.base.BaseFragment;
import com.quarator.byksellpad.entity.BackbisicBean;
import com.quarator.byksellpad.util.QxPermissionUtil;
import com.quarator.byksellpad.util.view.NoScrollViewPager;
import app.model.CheckableTextItem;
import app.ui.adapter.TableBasisAdapter;
import f.g.a.c.a.a_2;

import java.util.ArrayList;
import java.util.List;

public class SettingsFragment extends BaseFragment {
    RecyclerView tabRecycler;
    NoScrollViewPager contentPager;
    private TableBasisAdapter tabAdapter;
    private SettingsPagerAdapter pagerAdapter;

    private View rootView19;
    List<CheckableTextItem> tabs = new ArrayList<CheckableTextItem>() {
        {
            // There are three tabs and three pages, and indices line up one to one, so every
            // permitted click ends in setCurrentItem.
            add(new CheckableTextItem("设置导航", true));
            add(new CheckableTextItem("操作日志", false));
            add(new CheckableTextItem("关于我们", false));
        }
    };

    // 每个Tab对应的Fragment
    List<Fragment> fragments = new ArrayList<Fragment>() {
        {
            // The order must match tabs, because the pager is driven by tab position.
            add(new SettingsMenuFragment());
            add(new OperLogFragment());
            add(new SystemFragment());
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView19 = inflater.inflate(R.layout.fragment_setting, container, false);

        tabRecycler = rootView19.findViewById(R.id.rec_settin_top);
        contentPager = rootView19.findViewById(R.id.scorr_setting);

        // Setup runs in onCreateView, while initView and initData are left empty.
        setupTabs();

        return rootView19;
    }

    private void setupTabs() {
        // 初始化 RecyclerView
        tabRecycler.setLayoutManager(new LinearLayoutManager(t().getApplicationContext(),LinearLayoutManager.HORIZONTAL,false));

        tabAdapter = new TableBasisAdapter(t());
        tabAdapter.l0(tabs);
        tabRecycler.setAdapter(tabAdapter);

        // 设置ViewPager
        contentPager.setNoScroll(true); // 设置为true禁用手势滑动
        pagerAdapter = new SettingsPagerAdapter(s());
        contentPager.setAdapter(pagerAdapter);
        contentPager.setCurrentItem(0);

        // 设置Tab点击事件
        tabAdapter.o0(new a_2.g_2() {
            @Override
            public void a(a_2 adapter, View view, int position) {
                List<BackbisicBean> data = adapter.K();
                CheckableTextItem backStageBean = (CheckableTextItem) adapter.K().get(position);
                // 设置导航 and 关于我们 skip the check. Only 操作日志 is checked, using its caption as the
                // permission name.
                if (!backStageBean.getText().equals("关于我们")&&!backStageBean.getText().equals("设置导航")){
                    boolean b = QxPermissionUtil.hasQxPermission(backStageBean.getText());
                    if (!b) {
                        showToast("无此权限,请联系管理员");
                        return;
                    }
                }

                // 更新选中状态
                for (int i = 0; i < data.size(); i++) {
                    ((CheckableTextItem) data.get(i)).setChecked(((CheckableTextItem) data.get(i)).getText().equals(backStageBean.getText()));
                }
                // Every tab was just set by caption match, so exactly the clicked caption is
                // checked unless two tabs share text.
                adapter.h();
                contentPager.setCurrentItem(position);
            }
        });
    }

    /**
     * Pages are served by index from fragments, always as the same instances.
     */
    public class SettingsPagerAdapter extends m {
        public SettingsPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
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
        // Every tab is visited, matching the click handler. position and tabName must describe the
        // same tab.
        for (int i = 0; i < tabs.size(); i++) { // 与点击逻辑对齐
            if (tabs.get(i).getText().equals(tabName)) {
                tabs.get(i).setChecked(true);
            } else {
                tabs.get(i).setChecked(false);
            }
        }
        tabAdapter.h();
        contentPager.setCurrentItem(position);
    }
}
