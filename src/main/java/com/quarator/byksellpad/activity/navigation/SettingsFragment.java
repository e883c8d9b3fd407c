/*
 * Builds the settings section: three caption tabs sit above a pager that cannot be swiped and
 * holds one child fragment per tab. onCreateView inflates the layout and calls setupTabs, which
 * wires both adapters and the click listener. A click on 操作日志 first checks the permission named by
 * that caption; 设置导航 and 关于我们 need no permission. An allowed click checks the tab and shows the
 * page at the same index. selectTab offers the same selection to outside code.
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
import com.quarator.byksellpad.activity.oplog.OperLogFragment;
import com.quarator.byksellpad.activity.oplog.SystemFragment;
import com.quarator.byksellpad.base.BaseFragment;
import com.quarator.byksellpad.util.QxPermissionUtil;
import com.quarator.byksellpad.util.view.NoScrollViewPager;
import app.model.CheckableTextItem;
import app.ui.adapter.TableBasisAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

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
            // Each tab maps one to one onto the fragment at the same index, so every tab position
            // is a valid page.
            add(new CheckableTextItem("设置导航", true));
            add(new CheckableTextItem("操作日志", false));
            add(new CheckableTextItem("关于我们", false));
        }
    };

    // 每个Tab对应的Fragment
    List<Fragment> fragments = new ArrayList<Fragment>() {
        {
            // Fully qualified because inside this class the simple name SettingsFragment refers to
            // this class itself, not to the page from the oplog package.
            add(new com.quarator.byksellpad.activity.oplog.SettingsFragment());
            add(new OperLogFragment());
            add(new SystemFragment());
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView19 = inflater.inflate(R.layout.fragment_setting, container, false);

        tabRecycler = rootView19.findViewById(R.id.rec_settin_top);
        contentPager = rootView19.findViewById(R.id.scorr_setting);

        // Must follow the two findViewById calls, because setupTabs uses both views immediately.
        setupTabs();

        return rootView19;
    }

    private void setupTabs() {
        // 初始化 RecyclerView
        tabRecycler.setLayoutManager(new LinearLayoutManager(getContext().getApplicationContext(),LinearLayoutManager.HORIZONTAL,false));

        // The adapter shows the same CheckableTextItem objects held in tabs, so changes made by
        // selectTab appear after its refresh.
        tabAdapter = new TableBasisAdapter(getContext());
        tabAdapter.setNewData(tabs);
        tabRecycler.setAdapter(tabAdapter);

        // 设置ViewPager
        contentPager.setNoScroll(true); // 设置为true禁用手势滑动
        // Uses the child fragment manager because the three pages are nested inside this fragment.
        pagerAdapter = new SettingsPagerAdapter(getChildFragmentManager());
        contentPager.setAdapter(pagerAdapter);
        contentPager.setCurrentItem(0);

        // 设置Tab点击事件
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CheckableTextItem> data = adapter.getData();
                CheckableTextItem backStageBean = (CheckableTextItem) adapter.getData().get(position);
                // Captions double as permission keys, and the two exempt captions are compared
                // literally. Renaming a tab therefore changes which permission it needs, or
                // removes its exemption.
                if (!backStageBean.getText().equals("关于我们")&&!backStageBean.getText().equals("设置导航")){
                    boolean b = QxPermissionUtil.hasQxPermission(backStageBean.getText());
                    // A denial shows a toast and returns before any selection change, so the
                    // current tab and page stay as they were.
                    if (!b) {
                        showToast("无此权限,请联系管理员");
                        return;
                    }
                }

                // 更新选中状态
                for (int i = 0; i < data.size(); i++) {
                    ((CheckableTextItem) data.get(i)).setChecked(((CheckableTextItem) data.get(i)).getText().equals(backStageBean.getText()));
                }
                // The loop above covers all three tabs because each tab has a page. This refresh
                // then repaints the row that lost the check and the row that gained it.
                adapter.notifyDataSetChanged();
                contentPager.setCurrentItem(position);
            }
        });
    }

    public class SettingsPagerAdapter extends FragmentPagerAdapter {
        public SettingsPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            // Returns the pre-built instance. FragmentPagerAdapter requests it only when no
            // fragment for that position is attached yet.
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
        // Matches tabName across every tab, as the click handler does, but performs no permission
        // check. position should be 0 to 2 and agree with tabName, and onCreateView must already
        // have created tabAdapter.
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
}
