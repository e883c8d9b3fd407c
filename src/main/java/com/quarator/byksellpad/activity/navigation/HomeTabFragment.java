/*
 * Hosts the basic-data screen: a horizontal strip of nav labels sits above a pager of fixed page
 * fragments, and picking a label checks it and shows the page at the same index. navItems and
 * pages are parallel lists, so entry i of one must match entry i of the other in order and count.
 * onCreateView builds the strip and the pager, and initData then attaches the click handler to the
 * adapter created there. Every label except the first must pass QxPermissionUtil before its page
 * opens, and selectTab lets other code jump to a page by index and title.
 */
package com.quarator.byksellpad.activity.navigation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.activity.dialog.AccountExpenseFragment;
import com.quarator.byksellpad.activity.dialog.EmployFragment;
import com.quarator.byksellpad.activity.dialog.InitValueFragment;
import com.quarator.byksellpad.activity.dialog.LabelFragment;
import com.quarator.byksellpad.activity.dialog.ProductManageFragment;
import com.quarator.byksellpad.activity.dialog.StaffPermissionFragment;
import com.quarator.byksellpad.activity.dialog.StoreFragment;
import com.quarator.byksellpad.activity.dialog.SupplierFragment;
import com.quarator.byksellpad.activity.dialog.BulkFragment;
import com.quarator.byksellpad.base.BaseFragment;
import com.quarator.byksellpad.util.QxPermissionUtil;
import com.quarator.byksellpad.util.view.NoScrollViewPager;
import app.ui.adapter.TableBasisAdapter;
import app.model.CheckableTextItem;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import androidx.fragment.app.FragmentManager;

public class HomeTabFragment extends BaseFragment {
	
    private View rootView14;//关联布局文件

    //基础导航菜单
    RecyclerView recyclerView;
	private TableBasisAdapter navAdapter;
	/**
	 * Labels in display order. Only the first starts checked, matching page 0 shown at start, and
	 * a click's position is used directly as the page index.
	 */
	List<CheckableTextItem> navItems = new ArrayList<CheckableTextItem>() {
		{
			add(new CheckableTextItem("基础导航", true));
			add(new CheckableTextItem("供应商档案", false));
            add(new CheckableTextItem("商品档案", false));
            add(new CheckableTextItem("标签打印", false));
            add(new CheckableTextItem("散装称重", false));
			add(new CheckableTextItem("通用信息", false));
            add(new CheckableTextItem("员工档案", false));
            add(new CheckableTextItem("员工权限", false));
            add(new CheckableTextItem("门店档案", false));
		}
	};

	//内容区
	NoScrollViewPager viewPager;
	private TabPagerAdapter pagerAdapter;
	/**
	 * Built once with this fragment and handed back by TabPagerAdapter. For example, position 4
	 * (散装称重) opens BulkFragment.
	 */
	List<Fragment> pages = new ArrayList<Fragment>() {
		{
			add(new InitValueFragment());
			add(new SupplierFragment());
            add(new ProductManageFragment());
            add(new LabelFragment());
            add(new BulkFragment());
			add(new AccountExpenseFragment());
            add(new EmployFragment());
            add(new StaffPermissionFragment());
            add(new StoreFragment());
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		rootView14 = inflater.inflate(R.layout.fragment_basis, container, false);
        recyclerView = rootView14.findViewById(R.id.rec_jichu_top);
		viewPager = rootView14.findViewById(R.id.scorr);

		recyclerView.setLayoutManager(new LinearLayoutManager(getContext().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

		navAdapter = new TableBasisAdapter(getContext());

		navAdapter.setNewData(navItems);

		recyclerView.setAdapter(navAdapter);

		viewPager.setNoScroll(true);

		// Uses the child fragment manager because the pages live inside this fragment; item 0
		// matches the label checked at start.
		pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);

		return rootView14;
	}

	@Override
	protected void initView() {

	}

	@Override
	protected void initData() {
		// Relies on navAdapter from onCreateView, so this must run after the view has been
		// created.
		navAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				List<CheckableTextItem> data = adapter.getData();
				CheckableTextItem backStageBean = (CheckableTextItem)adapter .getData().get(position);

				//基础导航除外，其他个别导航需要权限判断
				if (!backStageBean.getText().equals("基础导航")){
					//权限判断
					boolean bl=QxPermissionUtil.hasQxPermission(backStageBean.getText());
					// A refusal shows a toast and leaves both the checked label and the current
					// page unchanged.
					if (!bl){
						showToast("无此权限,请联系管理员");
						return;
					}
				}

				// Labels are matched by text rather than position, so exactly one label ends up
				// checked only while the texts stay unique.
				for (int i = 0; i < data.size(); i++ ){
					if (((CheckableTextItem)data.get(i)).getText().equals(backStageBean.getText())){
						((CheckableTextItem)data.get(i)).setChecked(true);
					} else {
						((CheckableTextItem)data.get(i)).setChecked(false);
					}
				}
				adapter.notifyDataSetChanged();
				//点击出现对应的fragment
				viewPager.setCurrentItem(position);
			}
		});
	}

	//定义viewpager适配器
	public class TabPagerAdapter extends FragmentPagerAdapter {

		public TabPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Hands back the stored instance for the position instead of creating a new fragment.
			return pages.get(position);
		}

		@Override
		public int getCount() {
			return pages.size();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

    /**
     * 选择指定标签，第一个为第0个标签
     */
    public void selectTab(int position,String title) {
    	// The title picks the checked label and the position picks the page, so the two must
    	// agree. For example, selectTab(1, "供应商档案") checks the second label and shows
    	// SupplierFragment, while a title not in navItems unchecks every label but still moves the
    	// page.
    	for(int i=0;i<navItems.size();i++){
    		if (navItems.get(i).getText().equals(title)){
    			navItems.get(i).setChecked(true);
			}else {
				navItems.get(i).setChecked(false);
			}
		}
        navAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(position);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
