/*
 * Fills the body of the category edit dialog and wires up its controls. When the dialog library
 * builds the body view, it applies the fragment's window settings, copies the first rule of the
 * response into the text fields and check boxes, and attaches listeners. Picker fields open the
 * fragment's wheel picker, and label texts toggle their check boxes. The add, edit, delete and
 * close controls get listeners that share this binder, so they all reach the same fragment and
 * response.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarator.bykSellPad.R;

import app.bean.PointsRuleResponse;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

class CategoryDialogBinder implements OnCreateBodyViewListener {
    /**
     * The fragment holds the dialog references and request methods; ruleResponse supplies the
     * values shown and the ids sent back.
     */
    final MemberFragment fragment;
    final PointsRuleResponse ruleResponse;

    CategoryDialogBinder(MemberFragment fragment, PointsRuleResponse ruleResponse) {
        this.fragment = fragment;
        this.ruleResponse = ruleResponse;
    }

    @Override
    public void onCreateBodyView(View view) {
        // This uses fragment.vipEditDialog, the same field that the close, add, edit and delete
        // paths dismiss, clear or pass along.
        fragment.applyDialogWindow(fragment.vipEditDialog);
        Button but_add = view.findViewById(R.id.but_add);
        Button but_sanchu = view.findViewById(R.id.but_sanchu);
        Button but_xugai = view.findViewById(R.id.but_xugai);
        ImageView finis_dload = view.findViewById(R.id.finis_dload);
        TextView tx_sxdj = view.findViewById(R.id.tx_sxdj);
        EditText tx_xjfl = view.findViewById(R.id.tx_xjfl);
        EditText tx_hyzk = view.findViewById(R.id.tx_hyzk);
        EditText tx_mdxf = view.findViewById(R.id.tx_mdxf);
        EditText tx_hyjg = view.findViewById(R.id.tx_hyjg);
        EditText tx_kyfw = view.findViewById(R.id.tx_kyfw);
        EditText tx_jffs = view.findViewById(R.id.tx_jffs);
        EditText tx_jifenfk = view.findViewById(R.id.tx_jifenfk);
        CheckBox shop_tjjf = view.findViewById(R.id.shop_tjjf);
        TextView tx_tjjf = view.findViewById(R.id.tx_tjjf);
        CheckBox shop_jfzq = view.findViewById(R.id.shop_jfqz);
        TextView tx_jfqz = view.findViewById(R.id.tx_jfqz);
        CheckBox shop_zdfk = view.findViewById(R.id.shop_zdfk);
        TextView tx_zdfk = view.findViewById(R.id.tx_zdfk);
        CheckBox shop_czzkk = view.findViewById(R.id.shop_czzkk);
        TextView tx_czzkk = view.findViewById(R.id.tx_czzkk);
        EditText tx_xspx = view.findViewById(R.id.tx_xspx);
        EditText tx_dqztfl = view.findViewById(R.id.tx_dqztfl);
        EditText tx_bzxx = view.findViewById(R.id.tx_bzxx);
        // Every value comes from rules.get(0), so the response must hold at least one rule; the
        // name fills both the header label and the editable name field.
        tx_sxdj.setText(ruleResponse.rules.get(0).clsName);
        tx_xjfl.setText(ruleResponse.rules.get(0).clsName);
        tx_xspx.setText(ruleResponse.rules.get(0).ascDesc);
        tx_dqztfl.setText(ruleResponse.rules.get(0).state);
        tx_bzxx.setText(ruleResponse.rules.get(0).userMemo);
        tx_hyzk.setText(ruleResponse.rules.get(0).zkValue);
        tx_mdxf.setText(ruleResponse.rules.get(0).jfWayMoney);
        tx_hyjg.setText(ruleResponse.rules.get(0).priceWay);
        tx_kyfw.setText(ruleResponse.rules.get(0).useFw);
        tx_jffs.setText(ruleResponse.rules.get(0).jfWay);
        tx_jifenfk.setText(ruleResponse.rules.get(0).jfToMoneyValue);
        // A flag counts as set only when it equals 是 after trimming. For example, " 是" checks the
        // box, while 否, an empty string or any other text leaves it unchecked; the flag must not
        // be null.
        if (ruleResponse.rules.get(0).tjJfYn.trim().equals("是")) {
            shop_tjjf.setChecked(true);
        } else {
            shop_tjjf.setChecked(false);
        }
        if (ruleResponse.rules.get(0).jfQzYn.trim().equals("是")) {
            shop_jfzq.setChecked(true);
        } else {
            shop_jfzq.setChecked(false);
        }
        if (ruleResponse.rules.get(0).autoFkYn.trim().equals("是")) {
            shop_zdfk.setChecked(true);
        } else {
            shop_zdfk.setChecked(false);
        }
        if (ruleResponse.rules.get(0).czZkkYn.trim().equals("是")) {
            shop_czzkk.setChecked(true);
        } else {
            shop_czzkk.setChecked(false);
        }
        // When tapped, these three fields, and tx_dqztfl below, open the fragment's wheel picker
        // with a fixed list and a title.
        tx_jffs.setOnClickListener(new FieldPickerJffsListener(this, tx_jffs));
        tx_kyfw.setOnClickListener(new FieldPickerKyfwListener(this, tx_kyfw));
        tx_hyjg.setOnClickListener(new FieldPickerHyjgListener(this, tx_hyjg));
        // Tapping a label flips its check box, so the text beside each box behaves like the box
        // itself.
        tx_tjjf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shop_tjjf.setChecked(!shop_tjjf.isChecked());
            }
        });
        tx_jfqz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shop_jfzq.setChecked(!shop_jfzq.isChecked());
            }
        });
        tx_czzkk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shop_czzkk.setChecked(!shop_czzkk.isChecked());
            }
        });
        tx_zdfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shop_zdfk.setChecked(!shop_zdfk.isChecked());
            }
        });
        tx_dqztfl.setOnClickListener(new FieldPickerDqztflListener(this, tx_dqztfl));
        // The close icon and the edit, add and delete buttons each get their own listener. The
        // edit and delete listeners receive the same widgets in different parameter orders:
        // tx_kyfw comes before the check boxes for edit and after them for delete.
        finis_dload.setOnClickListener(new CategoryCloseListener(this));
        but_xugai.setOnClickListener(new CategoryEditListener(this, tx_xjfl, tx_xspx, tx_bzxx, tx_dqztfl, tx_hyzk, tx_hyjg, tx_jffs, tx_mdxf, tx_jifenfk, tx_kyfw, shop_tjjf, shop_jfzq, shop_zdfk, shop_czzkk));
        but_add.setOnClickListener(new CategoryAddListener(this));
        but_sanchu.setOnClickListener(new CategoryDeleteListener(this, tx_xjfl, tx_xspx, tx_bzxx, tx_dqztfl, tx_hyzk, tx_hyjg, tx_jffs, tx_mdxf, tx_jifenfk, shop_tjjf, shop_jfzq, shop_zdfk, shop_czzkk, tx_kyfw));
    }
}
