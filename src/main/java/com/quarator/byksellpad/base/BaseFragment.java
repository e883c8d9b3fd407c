/*
 * Base class for fragments. onActivityCreated runs initView and then initData, and
 * setUserVisibleHint turns paging-style visibility hints into onVisibilityChanged calls once
 * rootView is set, sending a hidden event only after a visible one. onCreate clears both flags.
 * onViewCreated sends the first visible event when the hint is already true but no hint has yet
 * arrived with a view. The remaining methods help with a restyled toast, a dimmed dialog window,
 * starting an activity and hiding the keyboard.
 */
package com.quarator.byksellpad.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.quarator.bykSellPad.R;
import com.mylhyl.circledialog.BaseCircleDialog;

public abstract class BaseFragment extends Fragment {


    /**
     * 是否初始化
     */
    private  boolean isPrepared;

    /**
     * 是否加载
     */
    private boolean isLoaded;

    /**
     * Read only by setUserVisibleHint; while it is null, hint changes go to super and nothing else
     * happens.
     */
    protected View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * 初始化数据
     */
    protected abstract void initData();

    protected abstract void initView();

    /**
     * Replaces the toast's background and padding and sets the text to 10 sp; a null message shows
     * as "null".
     */
    public void showToast(String tost) {
        Toast toast = Toast.makeText(getContext(), ""+tost, Toast.LENGTH_SHORT);
        //修改显示的背景
        LinearLayout linearLayout = (LinearLayout) toast.getView();
        // Text toasts have no view for apps targeting Android 11 and later; they show unstyled.
        if (linearLayout != null) {
        linearLayout.setBackgroundResource(R.drawable.bg_radio_0f00000);
        linearLayout.setPadding(10,10,10,10);
        //获取显示内容
        TextView messageTextView = (TextView) linearLayout.getChildAt(0);
        //修改显示内容的文字大小
        messageTextView.setTextSize(10);
        }
        //显示文字信息
        toast.show();
    }
    protected void onVisibilityChanged(boolean visible) {
    }
    public void applyDialogWindow(BaseCircleDialog dialog) {
        Window window= dialog.getDialog ().getWindow();
        //设置窗口背景色算法和透明度（dimAmount）
        window.setDimAmount(0.5f);
        //使窗口后面的内容变暗
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    }

    /**
     * Example: a hint of true sends onVisibilityChanged(true) and sets isLoaded; a later false
     * sends false and clears it; a second false sends nothing. isPrepared is set even when the
     * hint is false.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (rootView == null){
            return;
        }
        isPrepared = true;
        if (isVisibleToUser) {
            onVisibilityChanged(true);
            isLoaded = true;
        } else {
            if (isLoaded) {
                onVisibilityChanged(false);
                isLoaded = false;
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetFlags();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first visible event comes from here only when setUserVisibleHint has not yet run with a rootView.
        // Once isPrepared is set, setUserVisibleHint alone drives the events.
        if (!isPrepared && getUserVisibleHint()) {
            onVisibilityChanged(true);
            isLoaded = true;
        }
    }

    /**
     * 跳转到某个activity
     *
     * @param clazz
     */
    protected void openActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
    /**
     * Flags 0 hides the keyboard however it was shown; the passed view only supplies its window
     * token.
     */
    public static void hideKeyboard(View mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0); //隐藏键盘
    }
    /**
     * Runs after onViewCreated, so the view built in onCreateView is already available to
     * initView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void resetFlags() {
        isPrepared = false;
        isLoaded = false;
    }


}
