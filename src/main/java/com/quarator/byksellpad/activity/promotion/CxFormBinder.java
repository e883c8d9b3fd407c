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

import app.ui.adapter.GdCountAdapter;
import app.bean.ProductStockResponse;
import app.net.response.PromotionResponse;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

import com.quarator.byksellpad.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the body of the promotion detail dialog when the dialog library reports the body view as
 * created. It looks up every form view and fills default times covering the current day. It wires
 * a click listener onto each field and button, and each listener receives this binder as its link
 * back to the fragment. When an existing promotion is supplied, it overwrites the defaults and
 * loads that promotion's products into the list. The binder also sets state on the fragment: it
 * styles fragment.detailDialog and replaces fragment.unitEdit and fragment.itemAdapter, which
 * other code then reaches through the fragment.
 */
class CxFormBinder implements OnCreateBodyViewListener {
    final PromotionFragment fragment;
    /**
     * Mode flag: only the value 1 makes the status label and field visible; any other value leaves
     * them as the layout defines them.
     */
    final int addOrUpdate;
    /**
     * May be null. In that case, or when its items list is empty, the form keeps only its
     * defaults.
     */
    final PromotionResponse cxDetailBody;
    /**
     * Product rows shown in the list. The list starts empty and is filled only from the supplied
     * promotion's promItems.
     */
    List<ProductStockResponse.ProductStock> items;

    CxFormBinder(PromotionFragment fragment, int addOrUpdate, PromotionResponse cxDetailBody) {
        this.fragment = fragment;
        this.addOrUpdate = addOrUpdate;
        this.cxDetailBody = cxDetailBody;
        items = new ArrayList<>();
    }

    @Override
    public void onCreateBodyView(View view) {
        // Styling uses fragment.detailDialog, so the fragment must assign that field before the
        // body view is created.
        fragment.styleDialog(fragment.detailDialog);
        final Button but_add = view.findViewById(R.id.but_add);
        Button but_qx = view.findViewById(R.id.but_qx);
        Button but_qkong = view.findViewById(R.id.but_qkong);
        final EditText tx_start_time = view.findViewById(R.id.tx_start_time);
        final EditText tx_over_time = view.findViewById(R.id.tx_over_time);
        final EditText tx_cxfw = view.findViewById(R.id.tx_cxfw);
        final EditText tx_cxsm = view.findViewById(R.id.tx_cxsm);
        // The product field is stored on the fragment instead of in a local variable, so code that
        // holds only the fragment can reach it.
        fragment.unitEdit = view.findViewById(R.id.tx_tjsp);
        final EditText ed_starttime1 = view.findViewById(R.id.ed_starttime1);
        final EditText ed_starttime2 = view.findViewById(R.id.ed_starttime2);
        final EditText ed_starttime3 = view.findViewById(R.id.ed_starttime3);
        final EditText ed_starttime4 = view.findViewById(R.id.ed_starttime4);
        final EditText ed_overtime1 = view.findViewById(R.id.ed_overtime1);
        final EditText ed_overtime2 = view.findViewById(R.id.ed_overtime2);
        final EditText ed_overtime3 = view.findViewById(R.id.ed_overtime3);
        final EditText ed_overtime4 = view.findViewById(R.id.ed_overtime4);
        ImageView finis_dload = view.findViewById(R.id.finis_dload);
        final RecyclerView rec_xstj = view.findViewById(R.id.rec_xstj);
        final EditText ed_dqzt = view.findViewById(R.id.ed_dqzt);
        TextView tx_dqzt = view.findViewById(R.id.tx_dqzt);
        // Only the update mode exposes the current-status field, which the prefill below fills
        // from the promotion's state.
        if (addOrUpdate == 1) {
            tx_dqzt.setVisibility(View.VISIBLE);
            ed_dqzt.setVisibility(View.VISIBLE);
        }
        TextView tx_xq1 = view.findViewById(R.id.tx_xq1);
        TextView tx_xq2 = view.findViewById(R.id.tx_xq2);
        TextView tx_xq3 = view.findViewById(R.id.tx_xq3);
        TextView tx_xq4 = view.findViewById(R.id.tx_xq4);
        TextView tx_xq5 = view.findViewById(R.id.tx_xq5);
        TextView tx_xq6 = view.findViewById(R.id.tx_xq6);
        TextView tx_xq7 = view.findViewById(R.id.tx_xq7);
        CheckBox ch_xq1 = view.findViewById(R.id.ch_xq1);
        CheckBox ch_xq2 = view.findViewById(R.id.ch_xq2);
        CheckBox ch_xq3 = view.findViewById(R.id.ch_xq3);
        CheckBox ch_xq4 = view.findViewById(R.id.ch_xq4);
        CheckBox ch_xq5 = view.findViewById(R.id.ch_xq5);
        CheckBox ch_xq6 = view.findViewById(R.id.ch_xq6);
        CheckBox ch_xq7 = view.findViewById(R.id.ch_xq7);
        CheckBox ch_vipyx = view.findViewById(R.id.ch_vipyx);
        TextView tx_vipyx = view.findViewById(R.id.tx_vipyx);
        EditText tx_cxbt = view.findViewById(R.id.tx_cxbt);
        Button but_jiaru = view.findViewById(R.id.but_jiaru);
        Button but_zhekou = view.findViewById(R.id.but_zhekou);
        final EditText tx_cxj = view.findViewById(R.id.tx_cxj);
        final EditText tx_qbzk = view.findViewById(R.id.tx_qbzk);
        // If currentDate returns D, the start field shows "D 00:00:01" and the end field shows "D
        // 23:59:59", so an untouched form covers the whole of today.
        String date = DateUtil.currentDate();
        String STime = date + " 00:00:01";
        String OTime = date + " 23:59:59";
        tx_start_time.setText(STime);
        // All four sub-period start fields default to 00:00:01 and all four end fields to
        // 23:59:59. These sit apart from the date range above, and the prefill replaces them when
        // editing.
        ed_starttime1.setText("00:00:01");
        ed_starttime2.setText("00:00:01");
        ed_starttime3.setText("00:00:01");
        ed_starttime4.setText("00:00:01");
        tx_over_time.setText(OTime);
        ed_overtime1.setText("23:59:59");
        ed_overtime2.setText("23:59:59");
        ed_overtime3.setText("23:59:59");
        ed_overtime4.setText("23:59:59");
        // Both the layout manager and the adapter take the parent fragment's context, so
        // getParentFragment() must not return null here.
        rec_xstj.setLayoutManager(new LinearLayoutManager(fragment.getParentFragment().getContext()));
        // A new adapter replaces any earlier one on the fragment each time a body is built, so
        // later calls through fragment.itemAdapter reach this dialog's list.
        fragment.itemAdapter = new GdCountAdapter(fragment.getParentFragment().getContext());
        rec_xstj.setAdapter(fragment.itemAdapter);
        // Each picker listener is given this binder and the exact field it writes to; the start-4
        // and end-4 fields are wired to the two "4" listener classes shown.
        tx_start_time.setOnClickListener(new SpecialPriceStartTimeClickListener(this, tx_start_time));
        tx_over_time.setOnClickListener(new SpecialPriceOverTimeClickListener(this, tx_over_time));
        ed_starttime1.setOnClickListener(new SelectTimeClickListener1(this, ed_starttime1));
        ed_starttime2.setOnClickListener(new SelectTimeClickListener2(this, ed_starttime2));
        ed_starttime3.setOnClickListener(new SelectTimeClickListener3(this, ed_starttime3));
        ed_starttime4.setOnClickListener(new SelectTimeClickListener4Alt(this, ed_starttime4));
        ed_overtime1.setOnClickListener(new SelectOvertimeClickListener1(this, ed_overtime1));
        ed_overtime2.setOnClickListener(new SelectOvertimeClickListener2(this, ed_overtime2));
        ed_overtime3.setOnClickListener(new SelectOvertimeClickListener3(this, ed_overtime3));
        ed_overtime4.setOnClickListener(new SelectTimeClickListener4(this, ed_overtime4));
        tx_cxfw.setOnClickListener(new SelectOptionClickListener(this, tx_cxfw));
        but_jiaru.setOnClickListener(new ConfirmItemClickListener(this, tx_cxj));
        but_zhekou.setOnClickListener(new DiscountApplyClickListener(this, tx_qbzk));
        // Child-view clicks inside list rows go to ItemDeleteChildClickListener, which receives
        // this binder.
        fragment.itemAdapter.setOnItemChildClickListener(new ItemDeleteChildClickListener(this));
        fragment.unitEdit.setOnClickListener(new ProductPickClickListener(this));
        // When editing, prefill the form from the existing promotion
        if (cxDetailBody != null && cxDetailBody.items.size() > 0) {
            // Only the first entry of items is read. Its date range, scope, title, memo and state
            // overwrite the defaults set above.
            tx_start_time.setText(cxDetailBody.items.get(0).startTime);
            tx_over_time.setText(cxDetailBody.items.get(0).overTime);
            tx_cxfw.setText(cxDetailBody.items.get(0).useFw);
            tx_cxbt.setText(cxDetailBody.items.get(0).title);
            tx_cxsm.setText(cxDetailBody.items.get(0).userMemo);
            ed_dqzt.setText(cxDetailBody.items.get(0).state);
            // The stored sub-period values pass through DateUtil.toTimeOfDay before being shown,
            // so they replace the 00:00:01 / 23:59:59 defaults in the form the conversion returns.
            String startTime1 = DateUtil.toTimeOfDay(cxDetailBody.items.get(0).startSubTime);
            String startTime2 = DateUtil.toTimeOfDay(cxDetailBody.items.get(0).startSubTime2);
            String startTime3 = DateUtil.toTimeOfDay(cxDetailBody.items.get(0).startSubTime3);
            String startTime4 = DateUtil.toTimeOfDay(cxDetailBody.items.get(0).startSubTime4);
            String overTime1 = DateUtil.toTimeOfDay(cxDetailBody.items.get(0).overSubTime);
            String overTime2 = DateUtil.toTimeOfDay(cxDetailBody.items.get(0).overSubTime2);
            String overTime3 = DateUtil.toTimeOfDay(cxDetailBody.items.get(0).overSubTime3);
            String overTime4 = DateUtil.toTimeOfDay(cxDetailBody.items.get(0).overSubTime4);
            ed_starttime1.setText(startTime1);
            ed_starttime2.setText(startTime2);
            ed_starttime3.setText(startTime3);
            ed_starttime4.setText(startTime4);
            ed_overtime1.setText(overTime1);
            ed_overtime2.setText(overTime2);
            ed_overtime3.setText(overTime3);
            ed_overtime4.setText(overTime4);
            // Each weekday box, and the VIP box below, is checked only when its field equals the
            // fixed literal exactly; any other value unchecks it, and a null field throws on
            // equals.
            if (cxDetailBody.items.get(0).wk1Yn.equals("\u662f")) {
                ch_xq1.setChecked(true);
            } else {
                ch_xq1.setChecked(false);
            }
            if (cxDetailBody.items.get(0).wk2Yn.equals("\u662f")) {
                ch_xq2.setChecked(true);
            } else {
                ch_xq2.setChecked(false);
            }
            if (cxDetailBody.items.get(0).wk3Yn.equals("\u662f")) {
                ch_xq3.setChecked(true);
            } else {
                ch_xq3.setChecked(false);
            }
            if (cxDetailBody.items.get(0).wk4Yn.equals("\u662f")) {
                ch_xq4.setChecked(true);
            } else {
                ch_xq4.setChecked(false);
            }
            if (cxDetailBody.items.get(0).wk5Yn.equals("\u662f")) {
                ch_xq5.setChecked(true);
            } else {
                ch_xq5.setChecked(false);
            }
            if (cxDetailBody.items.get(0).wk6Yn.equals("\u662f")) {
                ch_xq6.setChecked(true);
            } else {
                ch_xq6.setChecked(false);
            }
            if (cxDetailBody.items.get(0).wk7Yn.equals("\u662f")) {
                ch_xq7.setChecked(true);
            } else {
                ch_xq7.setChecked(false);
            }
            if (cxDetailBody.items.get(0).vipOnlyYn.equals("\u662f")) {
                ch_vipyx.setChecked(true);
            } else {
                ch_vipyx.setChecked(false);
            }
            // Each promotion product becomes a ProductStock row: cxPrice goes into price, cfNum
            // into code, and unitName into unit, while id, name and sale price keep their names.
            int i;
            for (i = 0; i < cxDetailBody.promItems.size(); i++) {
                ProductStockResponse.ProductStock dataBean = new ProductStockResponse.ProductStock();
                dataBean.price = cxDetailBody.promItems.get(i).cxPrice;
                dataBean.code = cxDetailBody.promItems.get(i).cfNum;
                dataBean.proId = cxDetailBody.promItems.get(i).proId;
                dataBean.proName = cxDetailBody.promItems.get(i).proName;
                dataBean.salePrice = cxDetailBody.promItems.get(i).salePrice;
                dataBean.unit = cxDetailBody.promItems.get(i).unitName;
                items.add(dataBean);
            }
            // The filled list is handed to the adapter and a full refresh is requested, so every
            // prefilled row appears at once.
            fragment.itemAdapter.setNewData(items);
            fragment.itemAdapter.notifyDataSetChanged();
        }
        // These three listeners are attached after the prefill, whether or not an existing
        // promotion was supplied.
        but_qkong.setOnClickListener(new ClearItemListClickListener(this));
        finis_dload.setOnClickListener(new DismissDialogClickListener(this));
        but_qx.setOnClickListener(new DismissDialogAltClickListener(this));
        // The submit listener keeps references to the views rather than their text, so it reads
        // whatever the user has entered when the button is pressed.
        but_add.setOnClickListener(new SpecialPriceSubmitClickListener(this, tx_cxbt, ed_starttime1, ed_starttime2, ed_starttime3,
                ed_starttime4, ed_overtime1, ed_overtime2, ed_overtime3, ed_overtime4, tx_start_time, tx_over_time,
                ch_xq1, ch_xq2, ch_xq3, ch_xq4, ch_xq5, ch_xq6, ch_xq7, ch_vipyx, tx_cxfw, tx_cxsm));
        // Tapping a weekday or VIP label flips its checkbox, which gives each checkbox a larger
        // touch target.
        toggleOnClick(tx_xq1, ch_xq1);
        toggleOnClick(tx_xq2, ch_xq2);
        toggleOnClick(tx_xq3, ch_xq3);
        toggleOnClick(tx_xq4, ch_xq4);
        toggleOnClick(tx_xq5, ch_xq5);
        toggleOnClick(tx_xq6, ch_xq6);
        toggleOnClick(tx_xq7, ch_xq7);
        toggleOnClick(tx_vipyx, ch_vipyx);
    }

    /**
     * Attaches a listener to the label that calls toggle() on the given box; the box is captured,
     * so each label stays bound to the box it was paired with here.
     */
    private static void toggleOnClick(TextView label, final CheckBox box) {
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.toggle();
            }
        });
    }
}
