/*
 * Opens in the waiting state, then starts a payment either when Enter is released in the code
 * field or at once with a code taken from another field. pay() checks the code with
 * MainActivity.isValidPayCode, switches to the processing panel, builds an SmPostBean from stored
 * shop settings and hands it to requestPayStatus. The stored payment account name selects the
 * provider code; an unknown name returns to the waiting panel with a notice and nothing is sent.
 * The amount is the caller's text and is sent unchanged.
 */
package com.quarator.byksellpad.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.orhanobut.hawk.Hawk;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.util.NumberFormatUtil;

import app.bean2.SmPostBean;

/**
 * Binds the scan-pay dialog (dloag_saoma). It shows the amount and takes the customer's payment
 * code: typed or scanned into the dialog's code field, or, for vipOrJz 2 and 3, the code already
 * scanned into the main search field or the checkout dialog. The code goes to the payment service
 * through MainActivity.requestPayStatus, which finishes the sale, recharge or card sale by
 * vipOrJz. The waiting, processing and result panels are handed to MainActivity, which switches
 * them as the answers arrive.
 */
class ScanPayDialogCallback implements OnCreateBodyViewListener {
    final MainActivity activity;
    /**
     * 1 sends the request as a recharge; 2 and 3 also prefill the code from another field; any
     * other value waits for manual entry.
     */
    final int vipOrJz;
    /**
     * Shown on screen through formatAmount, but sent unformatted as payMoney.
     */
    final String amount;

    ScanPayDialogCallback(MainActivity activity, int vipOrJz, String amount) {
        this.activity = activity;
        this.vipOrJz = vipOrJz;
        this.amount = amount;
    }

    @Override
    public void onCreateBodyView(View view) {
        activity.setDialogDim(activity.confirmDialog);
        TextView tx_sm_money = view.findViewById(R.id.tx_sm_money);
        final EditText ed_sm_code = view.findViewById(R.id.ed_sm_code);
        ImageView finis_dload = view.findViewById(R.id.finis_dload);
        // The panels and the result text are stored in MainActivity so the answer handlers can
        // switch them after this method returns.
        activity.layoutPayWaiting = view.findViewById(R.id.lin_sm_waiting);
        activity.layoutPayProcessing = view.findViewById(R.id.lin_sm_processing);
        activity.layoutPayResult = view.findViewById(R.id.lin_sm_result);
        activity.tvMallName = view.findViewById(R.id.tx_sm_result);

        tx_sm_money.setText(NumberFormatUtil.formatAmount(amount));
        activity.layoutPayWaiting.setVisibility(View.VISIBLE);
        activity.layoutPayProcessing.setVisibility(View.GONE);
        activity.layoutPayResult.setVisibility(View.GONE);

        finis_dload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing confirmDialog also stops PayStatusCallback from asking about the
                // payment again, because it checks this dialog before each new query.
                if (activity.confirmDialog != null) {
                    activity.confirmDialog.dismiss();
                    activity.confirmDialog = null;
                }
            }
        });
        ed_sm_code.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Enter starts a payment, so one press sends one request and
                // not one for each key event.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    pay(ed_sm_code.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });

        // 2: the code was scanned into the main search field; 3: into the checkout dialog.
        String scanned = null;
        if (vipOrJz == 2 && activity.edQueryShop != null) {
            scanned = activity.edQueryShop.getText().toString().trim();
        } else if (vipOrJz == 3 && activity.inputEdit != null) {
            scanned = activity.inputEdit.getText().toString().trim();
        }
        // A prefilled code starts the payment with no user input; otherwise the code field gets
        // focus so a code can be typed or scanned.
        if (!TextUtils.isEmpty(scanned)) {
            ed_sm_code.setText(scanned);
            pay(scanned);
        } else {
            ed_sm_code.requestFocus();
        }
    }

    private void pay(String code) {
        // A rejected code leaves the waiting panel showing, so another code can be entered.
        if (!activity.isValidPayCode(code)) {
            activity.showConfirmDialog("付款码不正确");
            return;
        }
        activity.layoutPayWaiting.setVisibility(View.GONE);
        activity.layoutPayResult.setVisibility(View.GONE);
        activity.layoutPayProcessing.setVisibility(View.VISIBLE);

        SmPostBean smPostBean = new SmPostBean();
        smPostBean.compName = "BYK";
        String mallId = Hawk.get("mall_id", "");
        smPostBean.mallId = mallId;
        smPostBean.djParams = "mall_id=" + mallId;
        String zhName = Hawk.get("zh_name", "");
        // Maps the stored account name to a provider code; one case also replaces the default
        // compName set above.
        switch (zhName) {
            case "贝友Pay":
                smPostBean.payZhType = "BYP";
                break;
            case "中国银联":
                smPostBean.payZhType = "ZGYL";
                break;
            case "乐刷":
                smPostBean.payZhType = "LS";
                break;
            case "付呗":
                smPostBean.payZhType = "FB";
                break;
            case "随行付":
                smPostBean.payZhType = "SXF";
                smPostBean.compName = "SMKJ";
                break;
            case "陕西信合":
                smPostBean.payZhType = "SXXH";
                break;
            // An unknown or missing account name puts the panels back to waiting and sends no
            // request.
            default:
                activity.layoutPayProcessing.setVisibility(View.GONE);
                activity.layoutPayWaiting.setVisibility(View.VISIBLE);
                activity.showConfirmDialog("支付账户不存在");
                return;
        }
        smPostBean.payCode = code;
        smPostBean.payMoney = "" + amount;
        smPostBean.subject = Hawk.get("shop_name", "");
        smPostBean.goodDetail = "";
        smPostBean.shServerIp = Hawk.get("user_ip", "");
        // Mode 1 is sent as a recharge; every other mode is sent as a sale.
        smPostBean.djType = vipOrJz == 1 ? "vip_cz" : "pos_ls";
        smPostBean.tFrom = "bykSell";
        activity.requestPayStatus(smPostBean, vipOrJz, false);
    }
}
