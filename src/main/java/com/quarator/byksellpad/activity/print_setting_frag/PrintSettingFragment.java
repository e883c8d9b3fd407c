/*
 * Loads point-of-sale settings from Hawk into eight text views and seven check boxes, lets the
 * user change them, and writes them back when the save button is pressed. onCreateView binds the
 * views, fills each one from its gvPos_ key or a hard-coded default, then calls registerClickEvent
 * to wire the handlers. Text settings change only through a wheel picker dialog built by
 * showOptionPicker. The picked item passes through the shared selectedOption field and reaches the
 * text view only on confirm. Check boxes can also be flipped by tapping their labels, and saving
 * ends in a prompt that can restart at the login screen.
 */
package com.quarator.byksellpad.activity.print_setting_frag;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.ImageView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.activity.LoginActivity;
import com.quarator.byksellpad.base.BaseFragment;
import com.quarator.byksellpad.util.ActivityTracker;
import com.quarator.byksellpad.util.RoundingOptions;
import com.quarator.byksellpad.util.view.GonWheelView;

import com.orhanobut.hawk.Hawk;

import java.util.List;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

/**
 * Settings screen that shows point-of-sale options as text pickers and check boxes, then writes
 * them back through Hawk under "gvPos_" keys. Changes take effect only after logging in again,
 * which the save flow offers.
 */
public class PrintSettingFragment extends BaseFragment {
    /**
     * Each of these text views shows one setting and opens a picker when tapped; its current text
     * is exactly what the save button stores.
     */
    private TextView eraseZeroView;
    private TextView roundingView;
    private TextView eraseZeroScopeView;
    private TextView productSplitView;
    private TextView packModeView;
    private TextView salesOrderView;
    private TextView priceTypeView;
    private TextView touchModeView;
    private Button saveButton;
    /**
     * Each check box pairs with a label TextView whose click flips it; the box state is what the
     * save button stores as a Boolean.
     */
    private CheckBox autoRecordCheckBox;
    private TextView autoRecordLabel;
    private CheckBox autoUpdateCheckBox;
    private TextView autoUpdateLabel;

    private CheckBox ybzCheckBox;
    private TextView ybzLabel;

    private CheckBox businessVersionCheckBox;
    private TextView businessVersionLabel;
    private CheckBox productBackupCheckBox;
    private TextView productBackupLabel;

    private CheckBox rechargePlanCheckBox;
    private TextView rechargePlanLabel;

    private CheckBox pointsCheckBox;
    private TextView pointsLabel;

    /**
     * Root of the inflated layout; every findViewById below searches it, and onCreateView returns
     * it.
     */
    private View rootView31;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootView31=inflater.inflate(R.layout.print_ticket4_fragment,container,false);
        //绑定控件
        eraseZeroView=rootView31.findViewById(R.id.ed_mlsz);
        roundingView=rootView31.findViewById(R.id.ed_wscl);
        eraseZeroScopeView=rootView31.findViewById(R.id.ed_mlfw);
        productSplitView=rootView31.findViewById(R.id.ed_splj);
        packModeView=rootView31.findViewById(R.id.ed_pkms);
        salesOrderView=rootView31.findViewById(R.id.ed_xsdd);
        touchModeView=rootView31.findViewById(R.id.ed_jmxz);
        priceTypeView=rootView31.findViewById(R.id.ed_jgxs);
        autoRecordCheckBox=rootView31.findViewById(R.id.ch_gjsetting);
        autoRecordLabel=rootView31.findViewById(R.id.tx_gjsetting);
        autoUpdateCheckBox=rootView31.findViewById(R.id.ch_zdgx);
        autoUpdateLabel=rootView31.findViewById(R.id.tx_zdgx);
        businessVersionCheckBox=rootView31.findViewById(R.id.ch_yyba);
        businessVersionLabel=rootView31.findViewById(R.id.tx_yyba);
        rechargePlanCheckBox=rootView31.findViewById(R.id.ch_czfan);
        rechargePlanLabel=rootView31.findViewById(R.id.tx_czfan);
        productBackupCheckBox=rootView31.findViewById(R.id.ch_spbcz);
        productBackupLabel=rootView31.findViewById(R.id.tx_spbcz);
        pointsCheckBox=rootView31.findViewById(R.id.ch_jfxg);
        pointsLabel=rootView31.findViewById(R.id.tx_jfxg);
        ybzCheckBox=rootView31.findViewById(R.id.ch_ybz);
        ybzLabel=rootView31.findViewById(R.id.tx_ybz);

        saveButton=rootView31.findViewById(R.id.but_baocunsetting);

        // Each text setting shows the stored value only when Hawk.contains(key) holds and Hawk.get(key) is
        // non-empty text. Otherwise the hard-coded default is shown. The default is not written
        // here, but the save button stores whatever text is shown, so the first save keeps it.
        if (Hawk.contains("gvPos_mLSz")&&!TextUtils.isEmpty((CharSequence) Hawk.get("gvPos_mLSz"))){
            eraseZeroView.setText((CharSequence) Hawk.get("gvPos_mLSz"));
        }else {
            eraseZeroView.setText("不抹零");
        }
        if (Hawk.contains("gvPos_wSCl")&&!TextUtils.isEmpty((CharSequence) Hawk.get("gvPos_wSCl"))){
            roundingView.setText((CharSequence) Hawk.get("gvPos_wSCl"));
        }else {
            roundingView.setText("四舍五入");
        }
        if (Hawk.contains("gvPos_wSMlFw")&&!TextUtils.isEmpty((CharSequence) Hawk.get("gvPos_wSMlFw"))){
            eraseZeroScopeView.setText((CharSequence) Hawk.get("gvPos_wSMlFw"));
        }else {
            eraseZeroScopeView.setText("仅结账时执行");
        }
        if (Hawk.contains("gvPos_sPLj")&&!TextUtils.isEmpty((CharSequence) Hawk.get("gvPos_sPLj"))){
            productSplitView.setText((CharSequence) Hawk.get("gvPos_sPLj"));
        }else {
            productSplitView.setText("是");
        }
        if (Hawk.contains("gvPos_pkMs")&&!TextUtils.isEmpty((CharSequence) Hawk.get("gvPos_pkMs"))){
            packModeView.setText((CharSequence) Hawk.get("gvPos_pkMs"));
        }else {
            packModeView.setText("否");
        }
        if (Hawk.contains("gvPos_xsDd")&&!TextUtils.isEmpty((CharSequence) Hawk.get("gvPos_xsDd"))){
            salesOrderView.setText((CharSequence) Hawk.get("gvPos_xsDd"));
        }else {
            salesOrderView.setText("否");
        }
        if (Hawk.contains("gvPos_jgXs")&&!TextUtils.isEmpty((CharSequence) Hawk.get("gvPos_jgXs"))){
            priceTypeView.setText((CharSequence) Hawk.get("gvPos_jgXs"));
        }else {
            priceTypeView.setText("实际售价");
        }
        if (Hawk.contains("gvPos_jmXz")&&!TextUtils.isEmpty((CharSequence) Hawk.get("gvPos_jmXz"))){
            touchModeView.setText((CharSequence) Hawk.get("gvPos_jmXz"));
        }else {
            touchModeView.setText("触摸图文");
        }
        // Boolean settings fall back to a default only when the key is absent; a present key is
        // read and unboxed as a Boolean. The defaults are true for gvPos_gjLrGjbz, gvPos_lsSjGx,
        // gvPos_yybb and gvPos_spBcz, and false for gvPos_czCzFa, gvPos_jfCZ and gvPos_ybz.
        if (Hawk.contains("gvPos_gjLrGjbz")){
            boolean ckGjData= (Boolean) Hawk.get("gvPos_gjLrGjbz");
            autoRecordCheckBox.setChecked(ckGjData);
        }else {
            autoRecordCheckBox.setChecked(true);
        }
        if (Hawk.contains("gvPos_lsSjGx")){
            boolean ckGjData= (Boolean) Hawk.get("gvPos_lsSjGx");
            autoUpdateCheckBox.setChecked(ckGjData);
        }else {
            autoUpdateCheckBox.setChecked(true);
        }
        if (Hawk.contains("gvPos_yybb")){
            boolean ckGjData= (Boolean) Hawk.get("gvPos_yybb");
            businessVersionCheckBox.setChecked(ckGjData);
        }else {
            businessVersionCheckBox.setChecked(true);
        }
        if (Hawk.contains("gvPos_czCzFa")){
            boolean ckGjData= (Boolean) Hawk.get("gvPos_czCzFa");
            rechargePlanCheckBox.setChecked(ckGjData);
        }else {
            rechargePlanCheckBox.setChecked(false);
        }
        if (Hawk.contains("gvPos_jfCZ")){
            boolean ckGjData= (Boolean) Hawk.get("gvPos_jfCZ");
            pointsCheckBox.setChecked(ckGjData);
        }else {
            pointsCheckBox.setChecked(false);
        }
        if (Hawk.contains("gvPos_spBcz")){
            boolean ckGjData= (Boolean) Hawk.get("gvPos_spBcz");
            productBackupCheckBox.setChecked(ckGjData);
        }else {
            productBackupCheckBox.setChecked(true);
        }

        if (Hawk.contains("gvPos_ybz")){
            boolean ckGjData= (Boolean) Hawk.get("gvPos_ybz");
            ybzCheckBox.setChecked(ckGjData);
        }else {
            ybzCheckBox.setChecked(false);
        }
        //注册点击事件
        registerClickEvent();
        return rootView31;
    }

    /**
     * Left empty: binding, loading and listener setup all happen in onCreateView.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Wires every tap target. Each text view opens a picker over its own RoundingOptions list, and
     * the three yes/no settings share yesNoOptions. Each label toggles its check box, and the save
     * button persists everything. It must run after onCreateView has bound every field, since each
     * listener is set on a field directly.
     */
    private void registerClickEvent() {
        eraseZeroView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOptionPicker(RoundingOptions.zeroRounding,eraseZeroView);
            }
        });
        roundingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOptionPicker(RoundingOptions.roundingModes,roundingView);
            }
        });
        eraseZeroScopeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOptionPicker(RoundingOptions.executeTimings,eraseZeroScopeView);
            }
        });
        productSplitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOptionPicker(RoundingOptions.yesNoOptions,productSplitView);
            }
        });
        packModeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOptionPicker(RoundingOptions.yesNoOptions,packModeView);
            }
        });
        salesOrderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOptionPicker(RoundingOptions.yesNoOptions,salesOrderView);
            }
        }); touchModeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOptionPicker(RoundingOptions.touchModes,touchModeView);
            }
        });
        priceTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOptionPicker(RoundingOptions.priceLabels,priceTypeView);
            }
        });
        // Flipping the box from its label makes the text a second touch target; for example, a
        // checked box becomes unchecked. The next four labels do the same with a single negation.
        autoRecordLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (autoRecordCheckBox.isChecked()){
                    autoRecordCheckBox.setChecked(false);
                }else {
                    autoRecordCheckBox.setChecked(true);
                }
            }
        });
        autoUpdateLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoUpdateCheckBox.setChecked(!autoUpdateCheckBox.isChecked());
            }
        });
        businessVersionLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                businessVersionCheckBox.setChecked(!businessVersionCheckBox.isChecked());;
            }
        });
        rechargePlanLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rechargePlanCheckBox.setChecked(!rechargePlanCheckBox.isChecked());;
            }
        });
        productBackupLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                productBackupCheckBox.setChecked(!productBackupCheckBox.isChecked());;
            }
        });
        pointsLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pointsCheckBox.setChecked(!pointsCheckBox.isChecked());;
            }
        });
        ybzLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ybzCheckBox.setChecked(!ybzCheckBox.isChecked());;
            }
        });

        // Text settings are written only when non-empty, so a blank view leaves the stored value
        // as it was. Boolean settings are written unconditionally, which also creates keys that
        // were missing and had only shown their defaults until now.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(eraseZeroView.getText().toString())){
                    Hawk.put("gvPos_mLSz",eraseZeroView.getText().toString());
                }
                if (!TextUtils.isEmpty(roundingView.getText().toString())){
                    Hawk.put("gvPos_wSCl",roundingView.getText().toString());
                }
                if (!TextUtils.isEmpty(eraseZeroScopeView.getText().toString())){
                    Hawk.put("gvPos_wSMlFw",eraseZeroScopeView.getText().toString());
                }
                if (!TextUtils.isEmpty(productSplitView.getText().toString())){
                    Hawk.put("gvPos_sPLj",productSplitView.getText().toString());
                }
                if (!TextUtils.isEmpty(packModeView.getText().toString())){
                    Hawk.put("gvPos_pkMs",packModeView.getText().toString());
                }
                if (!TextUtils.isEmpty(salesOrderView.getText().toString())){
                    Hawk.put("gvPos_xsDd",salesOrderView.getText().toString());
                }
                if (!TextUtils.isEmpty(priceTypeView.getText().toString())){
                    Hawk.put("gvPos_jgXs",priceTypeView.getText().toString());
                }
                if (!TextUtils.isEmpty(touchModeView.getText().toString())){
                    Hawk.put("gvPos_jmXz",touchModeView.getText().toString());
                }
                Hawk.put("gvPos_gjLrGjbz",autoRecordCheckBox.isChecked());
                Hawk.put("gvPos_lsSjGx",autoUpdateCheckBox.isChecked());
                Hawk.put("gvPos_ybz",ybzCheckBox.isChecked());
                Hawk.put("gvPos_yybb",businessVersionCheckBox.isChecked());
                Hawk.put("gvPos_spBcz",productBackupCheckBox.isChecked());
                Hawk.put("gvPos_czCzFa",rechargePlanCheckBox.isChecked());
                Hawk.put("gvPos_jfCZ",pointsCheckBox.isChecked());
                // The prompt comes after every put, so the values are already stored whether the
                // user chooses to log in again or cancels.
                showReloginDialog();
            }
        });
    }

    /**
     * One picker dialog is shared by all eight text settings, and showOptionPicker checks it so
     * only one picker is open at a time. selectedOption holds the wheel's current item until
     * Confirm copies it into the target view.
     */
    BaseCircleDialog optionDialog;
    String selectedOption;

    // dims the content behind the dialog
    final void styleDialogWindow(BaseCircleDialog dialog) {
        final Window window = dialog.getDialog().getWindow();
        window.setDimAmount(0.5f);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Body builder for one picker. It captures the option list and the TextView to update, so each
     * open picker writes back only to the setting that opened it.
     */
    class OptionPickerLayout implements OnCreateBodyViewListener {
        private final List dataList;
        private final TextView txs;

        OptionPickerLayout(List dataList, TextView txs) {
            this.dataList = dataList;
            this.txs = txs;
        }

        @Override
        public void onCreateBodyView(View view) {
            // This relies on optionDialog already holding the dialog being built, which means
            // showOptionPicker must have assigned it from builder.show before the body view is
            // created.
            styleDialogWindow(optionDialog);
            GonWheelView wheelView = view.findViewById(R.id.wheel_view);
            wheelView.setOffset(2);
            wheelView.setItems(dataList);
            // Starting at index 0 matches showOptionPicker seeding selectedOption with
            // dataList.get(0), so pressing Confirm without scrolling writes the first item.
            wheelView.setSeletion(0);
            wheelView.setOnWheelViewListener(new SelectedItemListener());
            Button but_finish_g = view.findViewById(R.id.but_finish_g);
            Button but_add_gys = view.findViewById(R.id.but_add_gys);
            ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
            // The close icon and the finish button only dismiss and leave the text view unchanged.
            // Only but_add_gys applies the choice.
            dlo_add_finsh.setOnClickListener(new DialogCloseListener());
            but_finish_g.setOnClickListener(new DialogFinishListener());
            but_add_gys.setOnClickListener(new ConfirmListener());
        }

        class SelectedItemListener extends GonWheelView.WheelViewListener {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Each wheel move overwrites the shared choice, and nothing reaches the view until
                // Confirm is pressed.
                selectedOption = item;
            }
        }

        class DialogCloseListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                if (optionDialog.isAdded() && optionDialog != null) {
                    optionDialog.dismiss();
                }
            }
        }

        class DialogFinishListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                if (optionDialog.isAdded() && optionDialog != null) {
                    optionDialog.dismiss();
                }
            }
        }

        class ConfirmListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                // The dialog closes first and then the choice is applied. An empty choice, which
                // arises when the list was null or empty, leaves the view's text as it was, so a
                // blank never reaches the save button from here.
                if (optionDialog.isAdded() && optionDialog != null) {
                    optionDialog.dismiss();
                }
                //确认执行选择项
                if (!TextUtils.isEmpty(selectedOption)) {
                    txs.setText(selectedOption);
                }
            }
        }
    }

    /**
     * Seeds selectedOption with the list's first item, or with an empty string when the list is
     * null or empty, then builds the picker. For example, a two-item list seeds element 0, and a
     * list of zero items seeds an empty string, which Confirm then ignores.
     */
    private void showOptionPicker(List<String> dataList, TextView txs) {
        selectedOption = "";
        // The check size() >= 1 keeps get(0) from being called on an empty list.
        if (dataList != null && dataList.size() >= 1) {
            selectedOption = dataList.get(0);
        }
        // While optionDialog.isAdded() holds, no second picker is built and the call ends here.
        if (null != optionDialog && optionDialog.isAdded()) {
            return;
        }
        // With setCancelable(false), the picker closes only through its own three buttons.
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_wheeview,new OptionPickerLayout(dataList,txs));
        // The returned dialog is kept so the duplicate guard above and the body listeners can
        // reach it.
        optionDialog= builder.show(getChildFragmentManager());
    }
    private BaseCircleDialog reloginDialog;
    /**
     * Shows the post-save prompt at most once at a time, because the guard returns while a
     * previous prompt is still added. Both buttons set the field to null after dismissing, so the
     * next save builds a fresh dialog.
     */
    private void showReloginDialog() {
        if (null != reloginDialog && reloginDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_delete, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                // This runs inside the body builder and relies on builder.show having already
                // assigned reloginDialog.
                styleDialogWindow(reloginDialog);
                Button   tx_quxiao = view.findViewById(R.id.tx_quxiao);
                TextView dele_tx=view.findViewById(R.id.del_tx);
                dele_tx.setText("保存成功!重新登录后生效,是否重新登录？");
                Button tx_yes=view.findViewById(R.id.tx_yes);
                tx_quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (reloginDialog.isAdded()&&reloginDialog!=null){
                            reloginDialog.dismiss();
                            reloginDialog=null;
                        }
                    }
                });
                tx_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (reloginDialog.isAdded()&&reloginDialog!=null){
                            reloginDialog.dismiss();
                            reloginDialog=null;
                        }
                        // The login screen is started before ActivityTracker.finishAll runs and
                        // before the host activity is finished, so the new screen is launched
                        // before the existing activities are closed.
                        startActivity(new Intent(getContext(),LoginActivity.class));
                        ActivityTracker.getInstance().finishAll(getContext());
                        getActivity().finish();
                    }
                });
            }
        });
        reloginDialog = builder.show(getChildFragmentManager());
    }
}
