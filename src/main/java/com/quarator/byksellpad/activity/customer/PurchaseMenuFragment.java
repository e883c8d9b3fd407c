/*
 * Menu fragment whose four tappable layouts all send their clicks to one handler. onCreateView
 * inflates the layout and stores the views, and initData attaches the listeners. onItemClick then
 * either opens PfActivity or asks the parent WholesaleFragment to switch tabs, and two of the
 * entries first pass a named permission check.
 */
package com.quarator.byksellpad.activity.customer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.activity.PfActivity;
import com.quarator.byksellpad.activity.navigation.WholesaleFragment;
import com.quarator.byksellpad.base.BaseFragment;
import com.quarator.byksellpad.util.QxPermissionUtil;

public class PurchaseMenuFragment extends BaseFragment {
/**
 * Inflated layout from which the four LinearLayout fields below are looked up.
 */
private View rootView;

  

 @Override
    protected void initView() {

    }

@Override
protected void initData() {
    // These calls dereference the four layout fields, so initData must run after onCreateView has
    // assigned them or it throws a NullPointerException.
    jhLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onItemClick(view);
        }
    });
    gysLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onItemClick(view);
        }
    });
    zkjsLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onItemClick(view);
        }
    });
    cgbiaobLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onItemClick(view);
        }
    });
}

 @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_pf_daohang, viewGroup, false);
        this.jhLayout = this.rootView.findViewById(R.id.lin_cg_jh);
        this.gysLayout = this.rootView.findViewById(R.id.lin_cg_gys);
        this.zkjsLayout = this.rootView.findViewById(R.id.lin_cg_zkjs);
        this.cgbiaobLayout = this.rootView.findViewById(R.id.lin_cg_cgbiaob);
        return this.rootView;
    }
    
 /**
  * The cast runs on every click before the switch, so the parent fragment must be a
  * WholesaleFragment. The jh and zkjs branches also dereference it. The cgbiaob view has no case,
  * so its clicks do nothing.
  */
 public void onItemClick(View view) {
        WholesaleFragment wholesaleFragment = (WholesaleFragment) getParentFragment();
        switch (view.getId()) {
            case R.id.lin_cg_gys:
               
               
                boolean hasPermission = QxPermissionUtil.hasQxPermission("批发销售");
                // On a denied check the method shows a toast and returns before building the
                // bundle, so PfActivity is not opened.
                if (!hasPermission) {
                    showToast("无此权限,请联系管理员");
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("pfOrTh", "0");
                openActivity(PfActivity.class, bundle);
               
                break;
            case R.id.lin_cg_jh:
               
                hasPermission = QxPermissionUtil.hasQxPermission("客户档案");
                if (!hasPermission) {
                    showToast("无此权限,请联系管理员");
                    return;
                }
                // Switches the parent to tab index 1 with this title, and the zkjs case below uses
                // index 2.
                wholesaleFragment.selectTab(1, "客户档案");
               
                break;
            case R.id.lin_cg_zkjs:
                wholesaleFragment.selectTab(2, "账款结算");
                break;
            
        }
    }
    
    
	private LinearLayout jhLayout;
	private LinearLayout gysLayout;
	private LinearLayout zkjsLayout;
	private LinearLayout cgbiaobLayout;
}
