package com.quarator.byksellpad.activity.customer;

import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarator.bykSellPad.R;

import app.bean.PointsRuleResponse;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

class CustomerFragment$CategoryDialog implements OnCreateBodyViewListener
{
    final CustomerFragment customerFragment;
    final PointsRuleResponse detialBodyBean;

    CustomerFragment$CategoryDialog(CustomerFragment a, PointsRuleResponse bean1) {
        super();
        this.customerFragment = a;
        this.detialBodyBean = bean1;
    }

    @Override
    public void onCreateBodyView(View view) {
        Window window = this.customerFragment.categoryEditDialog.getDialog().getWindow();
        //背景变暗
        window.setDimAmount(0.5f);
        window.addFlags(2);

        final Button buttonAdd = (Button)view.findViewById(R.id.but_add);
        final Button buttonSanchu = (Button)view.findViewById(R.id.but_sanchu);
        final Button buttonXugai = (Button)view.findViewById(R.id.but_xugai);
        final ImageView imageViewClose = (ImageView)view.findViewById(R.id.finis_dload);

        //设置上级分类
        final TextView tvSjfl = (TextView) view.findViewById(R.id.tx_sjfl);

        //设置当前分类
        final EditText txtXjfl = (EditText) view.findViewById(R.id.tx_xjfl);

        //设置显示排序
        final EditText txtXspx = (EditText) view.findViewById(R.id.tx_xspx);

        //设置当前状态
        final EditText txtDqztfl = (EditText) view.findViewById(R.id.tx_dqztfl);
        final EditText txtBzxx = (EditText) view.findViewById(R.id.tx_bzxx);


        tvSjfl.setText(detialBodyBean.data.get(0).clsName);
        txtXjfl.setText(detialBodyBean.data.get(0).clsName);
        txtXspx.setText(detialBodyBean.data.get(0).ascDesc);
        txtDqztfl.setText(detialBodyBean.data.get(0).state);
        txtBzxx.setText(detialBodyBean.data.get(0).userMemo);

        //设置状态切换
        txtDqztfl.setOnClickListener(new CustomerFragment$CategoryDialog$StatusClickListener(this, txtDqztfl));

        imageViewClose.setOnClickListener(new CustomerFragment$CategoryDialog$DialogCloseListener(this));

        buttonXugai.setOnClickListener(
                new CustomerFragment$CategoryDialog$EditCategoryListener(
                        this, txtXjfl, txtXspx, txtBzxx, txtDqztfl));

        //添加分类
        buttonAdd.setOnClickListener(new CustomerFragment$CategoryDialog$AddCategoryListener(this));

        //删除分类操作
        buttonSanchu.setOnClickListener(
                new CustomerFragment$CategoryDialog$DeleteCategoryListener(
                        this, txtXjfl, txtXspx, txtBzxx, txtDqztfl));
    }
}
