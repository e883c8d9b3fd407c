/*
 * Base class for the app's screens. onCreate registers the activity with ActivityTracker, makes
 * the window fullscreen, applies the status bar style, sets the subclass layout, binds ButterKnife
 * views and then runs initView and initData, turning any exception from them into a toast.
 * onDestroy removes the tracker entry and releases the binding. Every ACTION_DOWN is checked
 * first, so a press outside the focused EditText hides the soft keyboard before the touch is
 * delivered. Two helpers show a single confirm dialog with a dimmed backdrop and a drop-down list
 * that writes the picked string into a TextView; each is held in a field until the user closes it.
 */
package com.quarator.byksellpad.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.util.ActivityTracker;
import com.quarator.byksellpad.util.StatusBarUtil;

import f.f.a.a.reports.PopupRecordAdapter;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.BaseCircleDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Abstract, so concrete screens supply getLayoutId, initView, initData and any abstract method of
 * CustomAdapt, which is not overridden here.
 */
public abstract class BaseActivity extends AppCompatActivity implements CustomAdapt

{
    public Context context;
    /**
     * Called once from onCreate after the layout is set and views are bound, so bound fields can
     * be used here; initData runs only if this returns normally.
     */
    protected abstract void initView();

    //在base中定义一个获取资源ID的方法
    protected abstract int getLayoutId();
    protected abstract void initData();
    /**
     * Non-null from the moment showConfirmDialog assigns it until one of the dialog's two buttons
     * dismisses it.
     */
    private BaseCircleDialog dialog;
    private Unbinder unbinder;
    /**
     * 创建数据集合
     */

    private Map<EditText,String> textMap = new HashMap<EditText,String>();



    /**
     * Dims what lies behind the dialog to half strength; getDialog() must already return a Dialog
     * when this runs.
     */
    private void applyDialogWindow(BaseCircleDialog dialog) {
        Window window=dialog.getDialog ().getWindow();
        //设置窗口背景色算法和透明度（dimAmount）
        window.setDimAmount(0.5f);
        //使窗口后面的内容变暗
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    }

    @Override
    protected void onPause() {
        super.onPause();

    }
    @Override
    protected void onStop() {
        super.onStop();

    }
    /**
     * Shows the message in a dialog whose cancel button is hidden, leaving the confirm button and
     * the close icon as the only ways out.
     */
    public void showConfirmDialog(String tost) {
        // A second call is ignored while a dialog is held, also one whose show is still pending;
        // both buttons clear the field when they close it.
        if (dialog != null) {
            return;
        }
        CircleDialog.Builder  builder = new CircleDialog.Builder();
        // With cancel disabled, back presses and outside touches cannot close the dialog; if they
        // could, the field would stay non-null and every later call would be ignored.
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_cksy, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(final View view) {
                // Reads the field assigned at the end of showConfirmDialog, so this depends on the
                // callback running after that field has been assigned.
                applyDialogWindow(dialog);
                Button tx_quxiao = view.findViewById(R.id.tx_quxiao);
                tx_quxiao.setVisibility(View.GONE);

                TextView  del_tx = view.findViewById(R.id.del_tx);
                ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
                del_tx.setText(""+tost);
                Button tx_yes = view.findViewById(R.id.tx_yes);
                tx_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After the first tap clears the field, further taps find it null and do
                        // nothing.
                        if (dialog != null && dialog.isAdded()) {
                            dialog.dismiss();
                            dialog = null;
                        }

                    }
                });
                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null && dialog.isAdded()) {
                            dialog.dismiss();
                            dialog = null;
                        }

                    }
                });

            }
        });
        dialog = builder.show(getSupportFragmentManager());

    }



    @Override
    protected void onCreate(Bundle saved) {
        super.onCreate(saved);
        ActivityTracker.getInstance().addActivity(this);
        //去掉Activity上面的状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initStatusBar();
        setContentView(getLayoutId());

        //失去焦点或打开页面隐藏软键盘
        hideSoftInput();
        context = this;
        // Must follow setContentView, since ButterKnife looks up views in the content that is now
        // set; onDestroy releases this binding through unbinder.
        unbinder = ButterKnife.bind(this);

        //多态
        try {
            initView();

            initData();
        }catch (Exception e){
            BaseApp.showToast("错误"+e);
        }

    }


    private void initStatusBar() {
        StatusBarUtil.setStatusBar(this, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityTracker.getInstance().removeActivity(this);

        unbinder.unbind(); //解除绑定
    }


    /**
     * 隐藏软键盘
     */
    public void hideSoftInput(){
        //隐藏软键盘
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            if(getCurrentFocus()!=null&&getCurrentFocus().getWindowToken()!=null){
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 输入法
     */
    private InputMethodManager inputMethodManager;
    /**
     * Only ACTION_DOWN is checked, and the event is always passed on, so the touched view still
     * gets the press after the keyboard is hidden.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                hideSoftInput();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares the touch point with the focused EditText's bounds in window coordinates, using
     * strict inequalities. Example: an EditText at (100, 200) sized 300 by 80 spans x 100–400 and
     * y 200–280; a press at (250, 240) returns false, one at (250, 300) or exactly at x 100
     * returns true. A null or non-EditText focus returns false, so the keyboard is left alone.
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v != null && v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    private PopupWindow popupWindow;
    private View popupView;

    /**
     * Each call inflates a new list from zk_list and replaces popupWindow and popupView. An item
     * tap copies that string into showView, dismisses the popup and clears the field. Because the
     * popup is focusable and outside-touchable, a touch outside also closes it, and that path
     * leaves the field set.
     */
    public void showPopupList(final TextView showView,List<String> zk_list){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.popupView = inflater.inflate(R.layout.item_pop_pfck, null);
        RecyclerView rec_pop = popupView.findViewById(R.id.rec_pop);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BaseActivity.this);
        rec_pop.setLayoutManager(linearLayoutManager);
        PopupRecordAdapter pf_ckAdapter = new PopupRecordAdapter(BaseActivity.this);
        pf_ckAdapter.setNewData(zk_list);
        rec_pop.setAdapter(pf_ckAdapter);

        popupWindow = new PopupWindow();
        popupWindow.setContentView(popupView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 使其聚集
        popupWindow.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        // 刷新状态
        popupWindow.update();
        // 设置透明背景色
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        // 在指定控件下显示
        popupWindow.showAsDropDown(showView);

        pf_ckAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String pfString= (String) adapter.getData().get(position);
                showView.setText(pfString);
                popupWindow.dismiss();
                popupWindow = null;
            }
        });
    }





}
