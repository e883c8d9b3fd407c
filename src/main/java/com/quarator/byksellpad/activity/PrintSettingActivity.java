/*
 * Shows a settings screen with a vertical menu of six entries on the left and a pager of six
 * fragments that can't be swiped. The menuItems and fragments lists are kept in the same order, so
 * a menu position is used directly as a pager page index. initView picks the starting page from
 * the "ticket_sel" intent extra. For values 2 to 6 it first checks a permission and shows a dialog
 * if it is denied. initData then wires menu taps to move the pager and the back icon to close the
 * activity. One menu entry opens a separate TagSettingActivity instead of switching pages.
 */
package com.quarator.byksellpad.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.activity.print_setting_frag.HardwareSettingFragment;
import com.quarator.byksellpad.activity.print_setting_frag.PrintSettingFragment;
import com.quarator.byksellpad.activity.print_setting_frag.PrintSettingFragment2;
import com.quarator.byksellpad.activity.print_setting_frag.Print3_TicketFragment;
import com.quarator.byksellpad.activity.print_setting_frag.PrintTicketSettingFragment;
import com.quarator.byksellpad.activity.print_setting_frag.ShopInfoFragment;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.util.QxPermissionUtil;
import com.quarator.byksellpad.util.view.NoScrollViewPager;

import app.ui.adapter.PrintTabAdapter;
import app.model.CheckableImageItem;

import java.util.ArrayList;
import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 打印设置
 */

public class PrintSettingActivity extends BaseActivity {

    /**
     * Vertical menu list; its adapter shows menuItems, and tapping an item switches noPager.
     */
    @BindView(R.id.rec_view_hav)
    RecyclerView recViewHav;
    /**
     * Pager that holds the settings fragments; swiping is turned off in initView, so pages change
     * only through setCurrentItem.
     */
    @BindView(R.id.no_pager)
    NoScrollViewPager noPager;

    @BindView(R.id.back)
    ImageView back;

    /**
     * Menu entries built with double-brace initialization (an anonymous ArrayList subclass). Index
     * i must match fragments index i, since both the intent switch and the click handler use one
     * index for both. All six start unchecked.
     */
    List<CheckableImageItem> menuItems = new ArrayList<CheckableImageItem>() {
        {
            add(new CheckableImageItem(R.mipmap.shouyingt, "收银设置", false));
            add(new CheckableImageItem(R.mipmap.settting_yj, "硬件设置", false));
            add(new CheckableImageItem(R.mipmap.xaopiaopiao, "小票打印", false));
            add(new CheckableImageItem(R.mipmap.biaobiaoqian, "标签设置", false));
            add(new CheckableImageItem(R.mipmap.zhanghu, "支付账户", false));
            add(new CheckableImageItem(R.mipmap.pingmu, "界面设置", false));
        }
    };
    private PrintTabAdapter adapter;

    /**
     * Fragment instances created once per activity and handed out by PrintPagerAdapter.getItem.
     * The order matches menuItems; for example, index 3 pairs the label-settings menu entry with
     * PrintTicketSettingFragment.
     */
    List<Fragment> fragments = new ArrayList<Fragment>() {
        {
            add(new PrintSettingFragment());
            add(new HardwareSettingFragment());
            add(new Print3_TicketFragment());
            add(new PrintTicketSettingFragment());
            add(new ShopInfoFragment());
            add(new PrintSettingFragment2());
        }
    };

    private PrintPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_print_setting;
    }

    @Override
    protected void initView() {
        // getApplicationContext is used for the layout manager, not the activity.
        recViewHav.setLayoutManager(new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.VERTICAL,false));
        adapter = new PrintTabAdapter(this);
        adapter.setNewData(menuItems);
        recViewHav.setAdapter(adapter);
        // Turns off swipe paging so the pager only moves when a menu item is selected.
        noPager.setNoScroll(true);
        pagerAdapter = new PrintPagerAdapter(getSupportFragmentManager());
        noPager.setAdapter(pagerAdapter);
        // "ticket_sel" defaults to 0, which falls to the default branch, the same as 1: page 0 is
        // checked and shown. Cases 2 to 6 select index value−1 only if the permission check
        // passes. For example, 4 with permission checks item 3 and shows page 3. When the check
        // fails, the dialog is shown, no menu item is checked, and the pager stays on its initial
        // page.
        switch (getIntent().getIntExtra("ticket_sel",0)) {
            case 1:
                menuItems.get(0).setChecked(true);
                noPager.setCurrentItem(0);
                break;
            case 2:
                // Cases 2 to 6 all check the same permission string, so one permission grants or
                // denies every one of those pages.
                boolean tl = QxPermissionUtil.hasQxPermission("零售打印格式设置");
                if (tl){
                    menuItems.get(1).setChecked(true);
                    noPager.setCurrentItem(1);
                } else {
                    showConfirmDialog("无此权限,请联系管理员");
                }
                break;
            case 3:
                boolean xp = QxPermissionUtil.hasQxPermission("零售打印格式设置");
                if (xp){
                    menuItems.get(2).setChecked(true);
                    noPager.setCurrentItem(2);
                }else {
                    showConfirmDialog("无此权限,请联系管理员");
                }
                break;
            case 4:
                boolean bq = QxPermissionUtil.hasQxPermission("零售打印格式设置");
                if (bq){
                    menuItems.get(3).setChecked(true);
                    noPager.setCurrentItem(3);
                } else {
                    showConfirmDialog("无此权限,请联系管理员");
                }
                break;
            case 5:
                boolean zh = QxPermissionUtil.hasQxPermission("零售打印格式设置");
                if (zh){
                    menuItems.get(4).setChecked(true);
                    noPager.setCurrentItem(4);
                } else {
                    showConfirmDialog("无此权限,请联系管理员");
                }
                break;
            case 6:
                boolean jm = QxPermissionUtil.hasQxPermission("零售打印格式设置");
                if (jm){
                    menuItems.get(5).setChecked(true);
                    noPager.setCurrentItem(5);
                } else {
                    showConfirmDialog("无此权限,请联系管理员");
                }
                break;
            default:
                menuItems.get(0).setChecked(true);
                noPager.setCurrentItem(0);
                break;
        }
    }

    @Override
    protected void initData() {
        // Menu clicks are handled here, after initView has installed the adapter; adapter must be
        // non-null by now.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CheckableImageItem> data = adapter.getData();
                CheckableImageItem item = (CheckableImageItem) adapter.getData().get(position);
                // This entry is matched by its text and opens TagSettingActivity. The check state
                // and pager page stay unchanged, so its page is reachable only through
                // "ticket_sel" value 4.
                if (item.getText().equals("标签设置")){
                    startActivity(new Intent(PrintSettingActivity.this,TagSettingActivity.class));
                }else {
                    // Checks each item whose text equals the tapped item's text and unchecks the
                    // rest. With the current six distinct labels, exactly one item ends up
                    // checked.
                    for (int i = 0; i <data.size() ; i++) {
                        if (data.get(i).getText().equals(item.getText())){
                            data.get(i).setChecked(true);
                        }else {
                            data.get(i).setChecked(false);
                        }
                    }
                    // A full refresh redraws the check state on every row, because any row may
                    // have changed.
                    adapter.notifyDataSetChanged();
                    // The menu position is used as the page index, which relies on menuItems and
                    // fragments having the same order and length.
                    noPager.setCurrentItem(position);
                }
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
        return 0.0f;
    }

    /**
     * Pager adapter that returns the prebuilt fragments list entries instead of creating new
     * fragments.
     */
    public class PrintPagerAdapter extends FragmentPagerAdapter {

        public PrintPagerAdapter(FragmentManager fm) {
            // Uses the single-argument FragmentPagerAdapter constructor, which keeps visited
            // fragments in the fragment manager rather than destroying them.
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the manager has no fragment for the
            // position yet. It returns the instance already created in fragments.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Six pages, the same as the number of menu items.
            return fragments.size();
        }
    }

    /**
     * Only delegates to the superclass, so permission results go to whatever the base class and
     * attached fragments do with them.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
