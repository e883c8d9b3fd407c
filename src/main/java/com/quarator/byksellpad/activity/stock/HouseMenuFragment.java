/*
 * Shows the stock menu and routes panel clicks to onMenuClick, which checks a permission by name
 * before acting. Stock counting opens HousePdActivity, and stock query asks the parent
 * WarehouseFragment to show tab 1. A refused permission only shows a toast.
 */
package com.quarator.byksellpad.activity.stock;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.activity.HousePdActivity;
import com.quarator.byksellpad.activity.navigation.WarehouseFragment;
import com.quarator.byksellpad.base.BaseFragment;
import com.quarator.byksellpad.util.QxPermissionUtil;

public class HouseMenuFragment extends BaseFragment {
	
	private View rootView11;//关联布局文件

	private LinearLayout storeTransferLayout ,stockCheckLayout,stockQueryLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView11 = inflater.inflate(R.layout.fragment_housedh1, container, false);
		storeTransferLayout=rootView11.findViewById(R.id.lin_mddh);
		stockCheckLayout=rootView11.findViewById(R.id.lin_kcpd);//库存盘点
		stockQueryLayout=rootView11.findViewById(R.id.lin_kccx);//库存查询
		return rootView11;
	}

	@Override
	protected void initData() {
		// All three listeners route to onMenuClick, which picks the action by the clicked view's
		// id.
		storeTransferLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onMenuClick(v);
			}
		});
		stockCheckLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onMenuClick(v);
			}
		});
		stockQueryLayout.setOnClickListener(new OnClickListener() {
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
		// The cast runs before the switch, so this fragment must sit under WarehouseFragment or
		// any click throws ClassCastException.
		WarehouseFragment parentFragment = (WarehouseFragment) getParentFragment();
		switch (v.getId()){
			case R.id.lin_kcpd://库存盘点
				boolean bl_kcpd=QxPermissionUtil.hasQxPermission("库存盘点");
				if (!bl_kcpd){
					showToast("无此权限,请联系管理员");
					return;
				}
				// Stock counting opens a separate activity with no extras rather than switching a
				// tab.
				Intent intent2=new Intent(getActivity(), HousePdActivity.class);
				startActivity(intent2);
				break;
			case R.id.lin_kccx://库存查询
				boolean bl_kccx=QxPermissionUtil.hasQxPermission("库存查询");
				if (!bl_kccx){
					showToast("无此权限,请联系管理员");
					return;
				}
				// Stock query stays in the parent and switches it to index 1 under the title 库存查询.
				parentFragment.selectTab(1,"库存查询");
				break;
		}
	}
}
