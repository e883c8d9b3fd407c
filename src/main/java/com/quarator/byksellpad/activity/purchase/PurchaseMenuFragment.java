/*
 * Shows the purchase menu, a set of four panels whose clicks all go to onMenuClick. onMenuClick
 * checks a permission by name, then either opens PurchaseActivity or asks the parent
 * ProcurementFragment to switch tabs. A refused permission only shows a toast. initData attaches
 * listeners to views found in onCreateView, so it needs the view created first.
 */
package com.quarator.byksellpad.activity.purchase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.activity.PurchaseActivity;
import com.quarator.byksellpad.activity.navigation.ProcurementFragment;
import com.quarator.byksellpad.base.BaseFragment;
import com.quarator.byksellpad.util.QxPermissionUtil;

public class PurchaseMenuFragment extends BaseFragment {
	
	private View rootView9;

	private LinearLayout purchaseInLayout,supplierLayout ,settlementLayout,reportLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView9 = inflater.inflate(R.layout.fragment_procupdh, container,false);//关联布局文件
		purchaseInLayout=rootView9.findViewById(R.id.lin_cg_jh);
		supplierLayout=rootView9.findViewById(R.id.lin_cg_gys);
		settlementLayout=rootView9.findViewById(R.id.lin_cg_zkjs);
		reportLayout=rootView9.findViewById(R.id.lin_cg_cgbiaob);
		return rootView9;
	}

	@Override
	protected void initData() {
		purchaseInLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onMenuClick(v);
			}
		});
		supplierLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onMenuClick(v);
			}
		});
		settlementLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onMenuClick(v);
			}
		});
		reportLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onMenuClick(v);
			}
		});
	}

	@Override
	protected void initView() {

	}

	//点击菜单跳转
	public void onMenuClick(View v) {
		// The cast runs before the switch, so if the parent is a different type, any click throws
		// ClassCastException.
		ProcurementFragment parentFragment = (ProcurementFragment) getParentFragment();
		switch (v.getId()){
			case R.id.lin_cg_jh://采购进货
				boolean bl=QxPermissionUtil.hasQxPermission("采购进货");
				if (!bl){
					showToast("无此权限,请联系管理员");
					return;
				}
				Bundle bundle=new Bundle();
				// The extra tells PurchaseActivity which mode to open, and this entry passes "0".
				bundle.putString("cgOrTh","0");
				openActivity(PurchaseActivity.class,bundle);//采购进货    0
				break;
			case R.id.lin_cg_gys://供应商档案
				boolean bl_gys=QxPermissionUtil.hasQxPermission("供应商档案");
				if (!bl_gys){
					showToast("无此权限,请联系管理员");
					return;
				}
				// Each tab switch passes both an index and a title to the parent's selectTab.
				parentFragment.selectTab(1,"供应商档案");
				break;
			case R.id.lin_cg_zkjs://账款结算
				// The permission checked here is named 供应商账款结算, while the tab is selected at index
				// 3 under the title 账款结算.
				boolean bl_zkjs=QxPermissionUtil.hasQxPermission("供应商账款结算");
				if (!bl_zkjs){
					showToast("无此权限,请联系管理员");
					return;
				}
				parentFragment.selectTab(3,"账款结算");
				break;
			case R.id.lin_cg_cgbiaob://采购报表
				boolean bl_cgbb=QxPermissionUtil.hasQxPermission("采购报表");
				if (!bl_cgbb){
					showToast("无此权限,请联系管理员");
					return;
				}
				parentFragment.selectTab(2,"采购报表");
				break;
		}
	};	
	
}
