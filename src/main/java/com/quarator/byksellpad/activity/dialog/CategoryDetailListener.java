/*
 * Builds the body of the employee-group detail dialog by filling its form from the first rule of
 * the response bean and wiring each control to its own listener. Every listener keeps a reference
 * to this object and reaches the fragment and the bean through its two fields. The edit and delete
 * listeners hold the edit fields themselves and read them only when clicked, so they send whatever
 * the user has typed by then.
 */
package com.quarator.byksellpad.activity.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.bean.PointsRuleResponse;
import com.quarator.bykSellPad.R;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

/**
 * 来源: EmployFragment
 */
class CategoryDetailListener implements OnCreateBodyViewListener {
    final EmployFragment fragment;
    final PointsRuleResponse detialBodyBean;


    CategoryDetailListener(EmployFragment fragment, PointsRuleResponse detialBodyBean) {
        this.fragment = fragment;
        this.detialBodyBean = detialBodyBean;
    }

    @Override
    public void onCreateBodyView(View view) {
        fragment.styleDialogWindow(fragment.detailEditDialog);
        Button but_add = view.findViewById(R.id.but_add);
        Button but_sanchu = view.findViewById(R.id.but_sanchu);
        Button but_xugai = view.findViewById(R.id.but_xugai);
        ImageView finis_dload = view.findViewById(R.id.finis_dload);
        TextView tx_sjfl = view.findViewById(R.id.tx_sjfl);
        EditText tx_xjfl = view.findViewById(R.id.tx_xjfl);
        EditText tx_xspx = view.findViewById(R.id.tx_xspx);
        EditText tx_dqztfl = view.findViewById(R.id.tx_dqztfl);
        EditText tx_bzxx = view.findViewById(R.id.tx_bzxx);
        // All values come from rules.get(0), so the bean must carry at least one rule; both the
        // upper and the lower category fields start with the same clsName.
        tx_sjfl.setText(detialBodyBean.rules.get(0).clsName);
        tx_xjfl.setText(detialBodyBean.rules.get(0).clsName);
        tx_xspx.setText(detialBodyBean.rules.get(0).ascDesc);
        tx_dqztfl.setText(detialBodyBean.rules.get(0).state);
        tx_bzxx.setText(detialBodyBean.rules.get(0).userMemo);
        // Tapping the state field opens the fragment's wheel picker with this field as its target,
        // instead of relying on typing.
        tx_dqztfl.setOnClickListener(new FieldPickerClickListener(this, tx_dqztfl));

        finis_dload.setOnClickListener(new CloseClickListener(this));

        /**
         * 1.修改
         */
        but_xugai.setOnClickListener(new UpdateCategoryClickListener(this, tx_xjfl, tx_xspx, tx_bzxx, tx_dqztfl));

        /**
         * 2.增加
         */
        but_add.setOnClickListener(new AddStaffGroupClickListener(this));

        /**
         * 3.删除
         */
        but_sanchu.setOnClickListener(new DeleteCategoryClickListener(this, tx_xjfl, tx_xspx, tx_bzxx, tx_dqztfl));
    }
}
