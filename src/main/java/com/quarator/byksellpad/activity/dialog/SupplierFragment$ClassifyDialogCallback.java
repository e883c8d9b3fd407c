package com.quarator.byksellpad.activity.dialog;

import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarator.bykSellPad.R;

import app.bean.PointsRuleResponse;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

class ClassifyDialogCallback implements OnCreateBodyViewListener {
    final PointsRuleResponse detialBodyBean;
    final SupplierFragment fragment;

    ClassifyDialogCallback(SupplierFragment fragment, PointsRuleResponse detialBodyBean) {
        this.fragment = fragment;
        this.detialBodyBean = detialBodyBean;
    }

    @Override
    public void onCreateBodyView(View view) {
        Window window = this.fragment.editClassDialog.getDialog().getWindow();
        window.setDimAmount(0.5F);
        window.addFlags(2);
        Button but_add = (Button) view.findViewById(R.id.but_add);
        Button but_sanchu = (Button) view.findViewById(R.id.but_sanchu);
        Button but_xugai = (Button) view.findViewById(R.id.but_xugai);
        ImageView finis_dload = (ImageView) view.findViewById(R.id.finis_dload);
        TextView tx_sjfl = (TextView) view.findViewById(R.id.tx_sjfl);
        EditText tx_xjfl = (EditText) view.findViewById(R.id.tx_xjfl);
        EditText tx_xspx = (EditText) view.findViewById(R.id.tx_xspx);
        EditText tx_dqztfl = (EditText) view.findViewById(R.id.tx_dqztfl);
        EditText tx_bzxx = (EditText) view.findViewById(R.id.tx_bzxx);
        tx_sjfl.setText(this.detialBodyBean.rules.get(0).clsName);
        tx_xjfl.setText(this.detialBodyBean.rules.get(0).clsName);
        tx_xspx.setText(this.detialBodyBean.rules.get(0).ascDesc);
        tx_dqztfl.setText(this.detialBodyBean.rules.get(0).state);
        tx_bzxx.setText(this.detialBodyBean.rules.get(0).userMemo);
        tx_dqztfl.setOnClickListener(new PickClassifyStatusListener(this, tx_dqztfl));
        finis_dload.setOnClickListener(new CloseClassifyDialogListener(this));
        but_xugai.setOnClickListener(new EditClassifyListener(this, tx_xjfl, tx_xspx, tx_bzxx, tx_dqztfl));
        but_add.setOnClickListener(new AddClassifyListener(this));
        but_sanchu.setOnClickListener(new DeleteClassifyListener(this, tx_xjfl, tx_xspx, tx_bzxx, tx_dqztfl));
    }
}
