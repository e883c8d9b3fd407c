/*
 * Shows a two-tab membership settings screen, with a vertical list of tab items beside a pager
 * that holds one fragment per tab. initView fills the tab list from tabItems, puts the pager
 * adapter over fragments and selects the first tab. initData then wires tab clicks and the back
 * button. The tab list and the fragment list share positions, so a clicked tab position is passed
 * straight to the pager as the page index.
 */
package com.quarator.byksellpad.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.activity.vipcharge.VipCardFragment;
import com.quarator.byksellpad.activity.vipcharge.VipChargeFragment;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.util.view.NoScrollViewPager;

import app.ui.adapter.PrintTabAdapter;
import app.model.CheckableImageItem;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class VipSettingActivity extends BaseActivity {

    @BindView(R.id.rec_view_hav)
    RecyclerView recViewHav;
    @BindView(R.id.no_pager)
    NoScrollViewPager noPager;
    @BindView(R.id.back)
    ImageView back;

    private VipPagerAdapter pagerAdapter;
    private PrintTabAdapter tabAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_print_setting;
    }

    /**
     * Tab labels in page order, with position 0 for the electronic membership page and 1 for the
     * recharge plan page; they are filled at construction, so they are ready before initView runs.
     */
    List<CheckableImageItem> tabItems = new ArrayList<CheckableImageItem>() {{
        add(new CheckableImageItem(0, "电子会员", false));
        add(new CheckableImageItem(0, "充值方案", false));


    }};


    /**
     * One fragment instance per tab, created once with the activity and handed out by
     * VipPagerAdapter; its order and size must match tabItems.
     */
    List<Fragment> fragments = new ArrayList<Fragment>() {{

        add(new VipCardFragment());
        add(new VipChargeFragment());


    }};


    @Override
    protected void initView() {
        recViewHav.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        tabAdapter = new PrintTabAdapter(this);
        tabAdapter.setNewData(tabItems);
        recViewHav.setAdapter(tabAdapter);

        noPager.setNoScroll(true);
        pagerAdapter = new VipPagerAdapter(getSupportFragmentManager());
        noPager.setAdapter(pagerAdapter);

        // Checks the first item so the highlighted tab matches page 0, which is shown next.
        tabItems.get(0).setChecked(true);
        //默认显示电子会员
        noPager.setCurrentItem(0);
    }

    @Override
    protected void initData() {


        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CheckableImageItem> data = adapter.getData();
                CheckableImageItem entity = (CheckableImageItem) adapter.getData().get(position);
                // Matching is by label text, not by position: every item whose text equals the
                // clicked one is checked and all others are cleared, e.g. clicking position 1
                // checks 充值方案 and unchecks 电子会员.
                for (int i = 0; i < data.size(); i++) {
                    if (((CheckableImageItem) data.get(i)).getText().equals(entity.getText())) {
                        ((CheckableImageItem) data.get(i)).setChecked(true);
                    } else {
                        ((CheckableImageItem) data.get(i)).setChecked(false);
                    }
                }
                // Redraws the whole list because the checked state of every row may have changed.
                adapter.notifyDataSetChanged();

                // This is correct only while tab position equals page index, which holds as long
                // as tabItems and fragments keep the same order.
                noPager.setCurrentItem(position);

            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }


    public class VipPagerAdapter extends FragmentPagerAdapter {


        public VipPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance already built at that position instead of creating a new
            // fragment.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }


    }
}
