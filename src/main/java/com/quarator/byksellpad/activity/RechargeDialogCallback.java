/*
 * Each time the body is built, the dialog's views are stored in MainActivity fields and memberCode
 * is reset. The cash and scan handlers, and the scan-pay success path, therefore read what was
 * entered here and not local copies. The member shown is the record in vipListBean whose vipId
 * equals MainActivity.cardId; with no match the member views keep their layout text. Picking a
 * rule marks only that rule selected and copies its recharge and gift amounts into the form. Both
 * pay buttons run checkInput first; scan is refused when the refund box is checked, while cash
 * sends oper DESC for a refund.
 */
package com.quarator.byksellpad.activity;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.orhanobut.hawk.Hawk;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.util.NumberFormatUtil;

import app.bean.CouponRuleResponse;
import app.bean.VipDetailResponse;
import app.bean2.VipRechargeBean;
import app.ui.adapter.RechargeCardAdapter;

/**
 * Binds the member recharge dialog (dloag_vipup). It shows the selected member and the recharge
 * rules; a rule fills the amount and the gift. Cash recharges at once through
 * MainActivity.recharge; scan opens the scan-pay dialog in mode 1, whose success reads this
 * dialog's views back through the MainActivity fields set here (sumText the card, tvBattery the
 * amount, tvCardAmount the gift, priceText the note, cbCouponOne print, cbDescending refund,
 * memberCode the rule, summaryView/tvCouponTwo the balance and points views to refresh).
 */
class RechargeDialogCallback implements OnCreateBodyViewListener {
    final MainActivity activity;
    /**
     * Rules for the grid; when this or its rule list is null, the grid stays empty.
     */
    final CouponRuleResponse rules;
    /**
     * Balance view supplied by the caller; it goes to recharge directly and is also stored as
     * summaryView.
     */
    final TextView czView;
    /**
     * Points view, handled the same way as czView.
     */
    final TextView jfView;

    RechargeDialogCallback(MainActivity activity, CouponRuleResponse rules, TextView czView, TextView jfView) {
        this.activity = activity;
        this.rules = rules;
        this.czView = czView;
        this.jfView = jfView;
    }

    /**
     * Gives 0 for blank or unreadable text, so checkInput rejects an empty or non-numeric amount.
     */
    private static float parse(String text) {
        try {
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onCreateBodyView(View view) {
        activity.setDialogDim(activity.dialogSettle);
        TextView tx_cardId = view.findViewById(R.id.tx_cardId);
        TextView tx_cardName = view.findViewById(R.id.tx_cardName);
        TextView tx_cardPhone = view.findViewById(R.id.tx_cardPhone);
        TextView tx_cardPrice = view.findViewById(R.id.tx_cardPrice);
        TextView tx_cardJifen = view.findViewById(R.id.tx_cardJifen);
        RecyclerView rec_czfa = view.findViewById(R.id.rec_czfa);
        final EditText ed_cz_money = view.findViewById(R.id.ed_cz_money);
        final TextView tx_zs_money = view.findViewById(R.id.tx_zs_money);
        EditText ed_cz_memo = view.findViewById(R.id.ed_cz_memo);
        CheckBox ch_dyxp = view.findViewById(R.id.ch_dyxp);
        CheckBox ch_cz_tk = view.findViewById(R.id.ch_cz_tk);
        Button but_cz_cash = view.findViewById(R.id.but_cz_cash);
        Button but_cz_scan = view.findViewById(R.id.but_cz_scan);
        ImageView finis_dload = view.findViewById(R.id.finis_dload);

        // These assignments replace any views the fields held before, so any later read of them
        // reaches this dialog's views.
        activity.sumText = tx_cardId;
        activity.tvBattery = ed_cz_money;
        activity.tvCardAmount = tx_zs_money;
        activity.priceText = ed_cz_memo;
        activity.cbCouponOne = ch_dyxp;
        activity.cbDescending = ch_cz_tk;
        activity.summaryView = czView;
        activity.tvCouponTwo = jfView;
        // Cleared so that a rule id left from an earlier dialog is not sent with a typed amount;
        // only a rule tap sets it again.
        activity.memberCode = "";
        ed_cz_money.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The gift starts at 0 and only a rule tap changes it; typing an amount by hand leaves it
        // as it is.
        tx_zs_money.setText("0");

        // Needs a loaded member list and a non-empty card id. The loop doesn't stop at a match, so
        // when several records share the id the last one is shown.
        if (activity.vipListBean != null && activity.vipListBean.records != null && !TextUtils.isEmpty(activity.cardId)) {
            for (VipDetailResponse.VipDetail record : activity.vipListBean.records) {
                if (activity.cardId.equals(record.vipId)) {
                    tx_cardId.setText(record.vipId);
                    tx_cardName.setText(record.vipName);
                    tx_cardPhone.setText(record.phone);
                    tx_cardPrice.setText(NumberFormatUtil.formatAmount(record.nowMoney));
                    tx_cardJifen.setText(record.nowPoints);
                }
            }
        }

        rec_czfa.setLayoutManager(new GridLayoutManager(activity, 3));
        final RechargeCardAdapter ruleAdapter = new RechargeCardAdapter(activity);
        rec_czfa.setAdapter(ruleAdapter);
        if (rules != null && rules.rules != null) {
            ruleAdapter.setNewData(rules.rules);
        }
        ruleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                CouponRuleResponse.CouponRule rule = (CouponRuleResponse.CouponRule) adapter.getData().get(position);
                // Only the tapped rule ends up selected, and the whole grid is redrawn after the
                // form is filled.
                for (Object item : adapter.getData()) {
                    ((CouponRuleResponse.CouponRule) item).selected = item == rule;
                }
                ed_cz_money.setText(rule.rechargeMoney);
                // An empty or null gift shows as "0", so the cash request sends "0" and not an
                // empty string.
                tx_zs_money.setText(TextUtils.isEmpty(rule.giftMoney) ? "0" : rule.giftMoney);
                // Sent later as czRuleId; editing the amount after picking a rule keeps this id.
                activity.memberCode = rule.ruleId;
                adapter.notifyDataSetChanged();
            }
        });

        finis_dload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.dialogSettle != null) {
                    activity.dialogSettle.dismiss();
                    activity.dialogSettle = null;
                }
            }
        });
        but_cz_cash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkInput()) {
                    return;
                }
                VipRechargeBean bean = new VipRechargeBean();
                // A checked refund box turns the cash request into DESC; otherwise it is ADD.
                bean.oper = activity.cbDescending.isChecked() ? "DESC" : "ADD";
                bean.vipId = activity.sumText.getText().toString();
                // Mall and user ids come from Hawk storage, with "" when nothing is stored.
                bean.mallId = Hawk.get("mall_id", "");
                bean.dhId = "";
                bean.chgUserId = Hawk.get("user_id", "");
                bean.payWay = "现金";
                // Amount and gift are trimmed, the note is not; all three come from the views
                // stored in MainActivity above.
                bean.czMoney = activity.tvBattery.getText().toString().trim();
                bean.zsMoney = activity.tvCardAmount.getText().toString().trim();
                bean.userMemo = activity.priceText.getText().toString();
                bean.payWayNo = "";
                bean.payWayMemo = "";
                bean.czRuleId = activity.memberCode;
                // The print and refund flags are sent as well, apart from the refund flag already
                // encoded in oper.
                activity.recharge(bean, czView, jfView, activity.cbCouponOne.isChecked(),
                        activity.cbDescending.isChecked(), true);
            }
        });
        but_cz_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkInput()) {
                    return;
                }
                // Refunds can only be made in cash, so the scan path stops here with a notice.
                if (activity.cbDescending.isChecked()) {
                    activity.showConfirmDialog("暂不支持扫码退款");
                    return;
                }
                // Mode 1 makes the scan-pay dialog send the request as a recharge (djType vip_cz).
                activity.showScanPayDialog(activity.tvBattery.getText().toString().trim(), 1);
            }
        });
    }

    /**
     * Used by both buttons: a member must be shown in tx_cardId and the amount must parse above 0,
     * so "", "abc" and "0" are all refused with a notice.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(activity.sumText.getText().toString())) {
            activity.showConfirmDialog("请先选择会员");
            return false;
        }
        if (parse(activity.tvBattery.getText().toString()) <= 0) {
            activity.showConfirmDialog("金额不正确");
            return false;
        }
        return true;
    }
}
