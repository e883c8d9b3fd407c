/*
 * Builds the wholesale section: five caption tabs sit above a pager that cannot be swiped and
 * holds three child fragments. onCreateView only inflates the layout and finds the views. initView
 * then wires the adapters and the click listener, so it must run after onCreateView. After the
 * caption-based permission check, the 批发销售 and 批发退货 tabs open PfActivity in one of two modes and
 * leave the selection as it is. The other tabs check the clicked caption and move the pager to the
 * clicked position. selectTab offers the same selection to outside code.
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
import com.quarator.byksellpad.activity.PfActivity;
import com.quarator.byksellpad.activity.customer.CustomerFragment;
import com.quarator.byksellpad.activity.customer.SettlementFragment;
import com.quarator.byksellpad.activity.customer.PurchaseMenuFragment;
import com.quarator.byksellpad.base.BaseFragment;
import com.quarator.byksellpad.util.QxPermissionUtil;
import com.quarator.byksellpad.util.view.NoScrollViewPager;
import app.model.CheckableTextItem;
import app.ui.adapter.TableBasisAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import me.jessyan.autosize.utils.LogUtils;

public class WholesaleFragment extends BaseFragment {

    private View rootView16;
    private RecyclerView tabRecycler;
    private NoScrollViewPager contentPager;
    private TableBasisAdapter tabAdapter;
    private WholesalePagerAdapter pagerAdapter;

    // Tab 数据：批发导航、客户档案、 批发销售 、批发退货 、账款结算
    List<CheckableTextItem> tabs = new ArrayList<CheckableTextItem>() {
        {
            // Only the first tab starts checked, which matches setCurrentItem(0) in initView.
            add(new CheckableTextItem("批发导航", true));
            add(new CheckableTextItem("客户档案", false));
            add(new CheckableTextItem("批发销售", false));
            add(new CheckableTextItem("批发退货", false));
            add(new CheckableTextItem("账款结算", false));
        }
    };

    // 对应的 Fragment 列表
    List<Fragment> fragments = new ArrayList<Fragment>() {
        {
            // As the import shows, this PurchaseMenuFragment comes from the customer package, not
            // the purchase package.
            add(new PurchaseMenuFragment());//批发导航
            add(new CustomerFragment());//客户档案
            add(new SettlementFragment());//账款结算
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system attaches the returned view to the
        // container itself.
        rootView16 = inflater.inflate(R.layout.fragment_whole, container, false);

        tabRecycler = rootView16.findViewById(R.id.rec_retail_top);
        contentPager = rootView16.findViewById(R.id.retaic_scroll);

        return rootView16;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // 初始化 Tab RecyclerView
        tabRecycler.setLayoutManager(new LinearLayoutManager(getContext().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter shows the same CheckableTextItem objects held in tabs, so changes made in
        // the click handler and in selectTab appear after notifyDataSetChanged.
        tabAdapter = new TableBasisAdapter(getContext());
        tabAdapter.setNewData(tabs);
        tabRecycler.setAdapter(tabAdapter);

        // 配置 ViewPager
        contentPager.setNoScroll(true); // 禁止滑动切换（仅点击切换）
        // Uses the child fragment manager because the pages are nested inside this fragment.
        pagerAdapter = new WholesalePagerAdapter(getChildFragmentManager());
        contentPager.setAdapter(pagerAdapter);
        contentPager.setCurrentItem(0);

        // Tab 切换点击事件
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CheckableTextItem> data = adapter.getData();
                // Only the caption is read. It serves both as the permission key below and as the
                // match key for the selection loop.
                CheckableTextItem backStageBean = (CheckableTextItem) adapter.getData().get(position);
                // Every tab but 批发导航 needs the permission named by its caption.
                if (!backStageBean.getText().equals("批发导航")) {
                    boolean b = QxPermissionUtil.hasQxPermission(backStageBean.getText());
                    if (!b) {
                        showToast("无此权限,请联系管理员");
                        return;
                    }
                }

                //批发销售 批发退货 跳转至 PfActivity
                if (position==2||position==3){
                    // The pfOrTh string selects PfActivity's mode: "0" for position 2, 批发销售, and
                    // "1" for position 3, 批发退货.
                    Bundle bundle = new Bundle();
                    if (position==2)
                        bundle.putString("pfOrTh", "0");
                    else
                        bundle.putString("pfOrTh", "1");
                    openActivity(PfActivity.class,bundle);
                    // Returning here keeps the current tab checked and the current page shown, so
                    // the strip still matches what is on screen.
                    return;
                }


                // 更新 Tab 选中状态
                for (int i = 0; i < data.size(); i++) {
                    // Matching is by caption text.
                    if (((CheckableTextItem) data.get(i)).getText().equals(backStageBean.getText())) {
                        ((CheckableTextItem) data.get(i)).setChecked(true);
                    } else {
                        ((CheckableTextItem) data.get(i)).setChecked(false);
                    }
                }
                // Logs the clicked position before the strip is refreshed and the page changes.
                LogUtils.d("返回结果" + position);
                adapter.notifyDataSetChanged(); // 刷新 RecyclerView
                contentPager.setCurrentItem(position); // 切换 Fragment
            }
        });
    }

    public class WholesalePagerAdapter extends FragmentPagerAdapter {

        public WholesalePagerAdapter(FragmentManager fm) {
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

    // 外部调用：选中指定 Tab
    public void selectTab(int position, String tabName) {
        // Checks whichever tab has tabName across all five tabs, without the permission check or
        // the PfActivity launch. position goes to the pager unchanged, so it should agree with
        // tabName and be a valid page index.
        for (int i = 0; i < tabs.size(); i++) {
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
