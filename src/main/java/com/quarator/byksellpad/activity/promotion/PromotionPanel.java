/*
 * Builds the body of the fixed-package dialog. It fills every field with whole-day defaults first,
 * then, when detail exists, overwrites them from the first rule and rebuilds the package rows from
 * promItems. The rows go to a new GdCountAdapter that it installs as the fragment's itemAdapter.
 * Each click listener is handed this panel, so the listeners share its items list, addorUp,
 * cxDetialBodyBean and the fragment's unitEdit and itemAdapter.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;

import app.bean.ProductStockResponse;
import app.net.response.PromotionResponse;
import app.ui.adapter.GdCountAdapter;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.quarator.byksellpad.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills and wires the fixed-package (GD_TC) form. addorUp 0 adds, any other value edits; when
 * cxDetialBodyBean has items, its first item supplies the form and its promItems the package rows.
 * Each row is a picked product carrying the package barcode in note, the package name in tag and
 * its quantity in code.
 */
class PromotionPanel implements OnCreateBodyViewListener {
    /**
     * The fragment that owns the dialog; listeners reach its detailDialog, unitEdit and
     * itemAdapter through this field.
     */
    final PromotionFragment fragment;
    final int addorUp;
    final PromotionResponse cxDetialBodyBean;
    /** The package rows shown by the fragment's itemAdapter and sent as proList. */
    List<ProductStockResponse.ProductStock> items;

    PromotionPanel(PromotionFragment fragment, int addorUp, PromotionResponse cxDetialBodyBean) {
        this.fragment = fragment;
        this.addorUp = addorUp;
        this.cxDetialBodyBean = cxDetialBodyBean;
        // Starts empty, so on an add the list holds no rows until a listener adds them.
        items = new ArrayList<>();
    }

    @Override
    public void onCreateBodyView(View view) {
        fragment.styleDialog(fragment.detailDialog);
        Button but_add = view.findViewById(R.id.but_add);
        Button but_qx = view.findViewById(R.id.but_qx);
        Button but_qkong = view.findViewById(R.id.but_qkong);
        Button but_jiaru = view.findViewById(R.id.but_jiaru);
        ImageView finis_dload = view.findViewById(R.id.finis_dload);
        EditText tx_cxbt = view.findViewById(R.id.tx_cxbt);
        EditText tx_start_time = view.findViewById(R.id.tx_start_time);
        EditText tx_over_time = view.findViewById(R.id.tx_over_time);
        EditText tx_startSd_time = view.findViewById(R.id.tx_startSd_time);
        EditText tx_overSd_time = view.findViewById(R.id.tx_overSd_time);
        EditText tx_cxfw = view.findViewById(R.id.tx_cxfw);
        EditText tx_bzxx = view.findViewById(R.id.tx_bzxx);
        EditText tx_tctm = view.findViewById(R.id.tx_tctm);
        EditText tx_tcmc = view.findViewById(R.id.tx_tcmc);
        EditText tx_cfjg = view.findViewById(R.id.tx_cfjg);
        EditText tx_cfsl = view.findViewById(R.id.tx_cfsl);
        // The product field is the fragment's, so the product pick writes the chosen name into it.
        fragment.unitEdit = view.findViewById(R.id.tx_tjsp);
        RecyclerView rec_gdtc = view.findViewById(R.id.rec_gdtc);
        CheckBox ch_vipyx = view.findViewById(R.id.ch_vipyx);
        TextView tx_vipyx = view.findViewById(R.id.tx_vipyx);
        CheckBox ch_xq1 = view.findViewById(R.id.ch_xq1);
        CheckBox ch_xq2 = view.findViewById(R.id.ch_xq2);
        CheckBox ch_xq3 = view.findViewById(R.id.ch_xq3);
        CheckBox ch_xq4 = view.findViewById(R.id.ch_xq4);
        CheckBox ch_xq5 = view.findViewById(R.id.ch_xq5);
        CheckBox ch_xq6 = view.findViewById(R.id.ch_xq6);
        CheckBox ch_xq7 = view.findViewById(R.id.ch_xq7);
        TextView tx_xq1 = view.findViewById(R.id.tx_xq1);
        TextView tx_xq2 = view.findViewById(R.id.tx_xq2);
        TextView tx_xq3 = view.findViewById(R.id.tx_xq3);
        TextView tx_xq4 = view.findViewById(R.id.tx_xq4);
        TextView tx_xq5 = view.findViewById(R.id.tx_xq5);
        TextView tx_xq6 = view.findViewById(R.id.tx_xq6);
        TextView tx_xq7 = view.findViewById(R.id.tx_xq7);
        // Index i pairs box i with label i and with weekFlags[i] below, so ch_xq1 to ch_xq7 must
        // stay in wk1Yn to wk7Yn order.
        CheckBox[] weekBoxes = {ch_xq1, ch_xq2, ch_xq3, ch_xq4, ch_xq5, ch_xq6, ch_xq7};
        TextView[] weekLabels = {tx_xq1, tx_xq2, tx_xq3, tx_xq4, tx_xq5, tx_xq6, tx_xq7};

        // Defaults cover the whole current day, as in the other promotion forms.
        String date = DateUtil.currentDate();
        // These are written before the detail block so a loaded rule overwrites them. For a
        // current date D the range is "D 00:00:01" to "D 23:59:59". Quantity 1 and price 0.00 are
        // never overwritten by the detail.
        tx_start_time.setText(date + " 00:00:01");
        tx_over_time.setText(date + " 23:59:59");
        tx_startSd_time.setText("00:00:01");
        tx_overSd_time.setText("23:59:59");
        tx_cfsl.setText("1");
        tx_cfjg.setText("0.00");

        // Both the layout manager and the adapter take the parent fragment's context, so a parent
        // fragment must exist here.
        rec_gdtc.setLayoutManager(new LinearLayoutManager(fragment.getParentFragment().getContext()));
        // Each new dialog body gets a fresh adapter that replaces the fragment's earlier one, so
        // rows from an earlier dialog are not shown.
        fragment.itemAdapter = new GdCountAdapter(fragment.getParentFragment().getContext());
        rec_gdtc.setAdapter(fragment.itemAdapter);

        // Only the first rule fills the form; any later entries in items are ignored.
        if (cxDetialBodyBean != null && cxDetialBodyBean.items.size() > 0) {
            PromotionResponse.PromotionRule rule = cxDetialBodyBean.items.get(0);
            tx_cxbt.setText(rule.title);
            tx_start_time.setText(rule.startTime);
            tx_over_time.setText(rule.overTime);
            tx_startSd_time.setText(DateUtil.toTimeOfDay(rule.startSubTime));
            tx_overSd_time.setText(DateUtil.toTimeOfDay(rule.overSubTime));
            tx_cxfw.setText(rule.useFw);
            tx_bzxx.setText(rule.userMemo);
            String[] weekFlags = {rule.wk1Yn, rule.wk2Yn, rule.wk3Yn, rule.wk4Yn, rule.wk5Yn, rule.wk6Yn, rule.wk7Yn};
            for (int i = 0; i < weekBoxes.length; i++) {
                // Only the exact marker string checks a box; any other flag, null included, leaves
                // it unchecked, because equals is called on the literal.
                weekBoxes[i].setChecked("是".equals(weekFlags[i]));
            }
            ch_vipyx.setChecked("是".equals(rule.vipOnlyYn));
            // With no promItems the form is still filled and the adapter below still receives the
            // empty list.
            if (cxDetialBodyBean.promItems != null) {
                for (PromotionResponse.PromotionRule pro : cxDetialBodyBean.promItems) {
                    ProductStockResponse.ProductStock dataBean = new ProductStockResponse.ProductStock();
                    // Row fields are reused: note holds tcId, tag holds tcName and code holds
                    // cfNum. price holds cxPrice, while salePrice keeps the item's sale price.
                    dataBean.note = pro.tcId;
                    dataBean.tag = pro.tcName;
                    dataBean.code = pro.cfNum;
                    dataBean.proId = pro.proId;
                    dataBean.proName = pro.proName;
                    dataBean.salePrice = pro.salePrice;
                    dataBean.unit = pro.unitName;
                    dataBean.price = pro.cxPrice;
                    items.add(dataBean);
                }
                // The barcode and name fields are taken from the first row only.
                if (items.size() > 0) {
                    tx_tctm.setText(items.get(0).note);
                    tx_tcmc.setText(items.get(0).tag);
                }
            }
            // notifyDataSetChanged follows setNewData so the list redraws with the loaded rows.
            fragment.itemAdapter.setNewData(items);
            fragment.itemAdapter.notifyDataSetChanged();
        }

        // A label toggles its box, so label and box act as one control.
        for (int i = 0; i < weekBoxes.length; i++) {
            // This final copy is what the lambda captures, so each label toggles its own box
            // rather than reading the changing loop index.
            final CheckBox box = weekBoxes[i];
            weekLabels[i].setOnClickListener(v -> box.setChecked(!box.isChecked()));
        }
        tx_vipyx.setOnClickListener(v -> ch_vipyx.setChecked(!ch_vipyx.isChecked()));

        // Each listener gets this panel, not copies of its fields, so it sees the current items
        // and mode when it runs.
        tx_start_time.setOnClickListener(new PackageStartTimeClickListener(this, tx_start_time));
        tx_over_time.setOnClickListener(new PackageOverTimeClickListener(this, tx_over_time));
        tx_startSd_time.setOnClickListener(new StartSdClickListener(this, tx_startSd_time));
        tx_overSd_time.setOnClickListener(new OverSdClickListener(this, tx_overSd_time));
        tx_cxfw.setOnClickListener(new OptionSelectClickListener(this, tx_cxfw));
        // unitEdit was assigned from this view earlier, so the listener attaches to this dialog's
        // product field.
        fragment.unitEdit.setOnClickListener(new RefreshClickListener(this));
        but_jiaru.setOnClickListener(new SaveItemClickListener(this, tx_tctm, tx_tcmc, tx_cfjg, tx_cfsl));
        but_qkong.setOnClickListener(new ClearItemsClickListener(this));
        finis_dload.setOnClickListener(new PackageDismissClickListener(this));
        but_qx.setOnClickListener(new PackageCancelClickListener(this));
        // The submit listener is given the views themselves, not their text.
        but_add.setOnClickListener(new PackageSubmitClickListener(this, tx_cxbt, tx_start_time, tx_over_time,
                tx_startSd_time, tx_overSd_time, weekBoxes, ch_vipyx, tx_cxfw, tx_bzxx));
    }
}
