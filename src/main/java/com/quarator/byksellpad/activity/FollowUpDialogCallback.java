/*
 * Fills the header from the member name and the unpaid amount, then wires three exits: the close
 * icon, the coupon button and a tap on an account tile. Each exit dismisses
 * MainActivity.dialogSearch through close(), which also nulls that field. An account tap reads the
 * unpaid, original, discount and receivable amounts from MainActivity's text views and writes them
 * into the shared cardDetail record. It then rebuilds MainActivity.cartAdapters and hands that
 * list to submitCheckout. Amounts are parsed from view text, so blank or non-numeric text counts
 * as 0.
 */
package com.quarator.byksellpad.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.greendao.PaymentAccount;
import com.quarator.byksellpad.util.NumberFormatUtil;

import java.util.ArrayList;
import java.util.List;

import app.model.TextElement;
import app.ui.adapter.VipGengdAdapter;

/**
 * Binds the "more payment methods" dialog (dloag_jzgengd) of the checkout: it lists the store's
 * payment accounts, and a tap pays what is still unpaid with that account. The payment is kept in
 * MainActivity.cardDetail, laid out like the other payment records (x paid, width original price,
 * height discount, y receivable), and the sale is submitted with every record that has an amount.
 * 代金券 opens the member's coupons (MainActivity.loadGotGift), one of which then pays part of the bill.
 */
class FollowUpDialogCallback implements OnCreateBodyViewListener {
    final MainActivity activity;
    /**
     * Accounts shown in the two-column grid; a tap reads the clicked account back from the
     * adapter's data by its position.
     */
    final List<PaymentAccount> accounts;
    /**
     * Shown in the header, where null becomes an empty string, and passed unchanged to
     * loadGotGift.
     */
    final String vipName;

    FollowUpDialogCallback(MainActivity activity, List<PaymentAccount> accounts, String vipName) {
        this.activity = activity;
        this.accounts = accounts;
        this.vipName = vipName;
    }

    /**
     * Float.parseFloat ignores surrounding spaces, and the catch turns blank or non-numeric text
     * into 0 instead of throwing, so a missing amount acts like nothing due.
     */
    private static float parse(TextView view) {
        try {
            return Float.parseFloat(view.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The null check makes a second call, for example from another button after the dialog has
     * closed, do nothing.
     */
    private void close() {
        if (activity.dialogSearch != null) {
            activity.dialogSearch.dismiss();
            activity.dialogSearch = null;
        }
    }

    @Override
    public void onCreateBodyView(View view) {
        activity.setDialogDim(activity.dialogSearch);
        TextView tx_gd_vip = view.findViewById(R.id.tx_gd_vip);
        TextView tx_gd_money = view.findViewById(R.id.tx_gd_money);
        RecyclerView rec_jz_gengd = view.findViewById(R.id.rec_jz_gengd);
        ImageView finis_dload = view.findViewById(R.id.finis_dload);
        tx_gd_vip.setText(vipName == null ? "" : vipName);
        // The unpaid text is parsed and turned back into a string before formatting, so unreadable
        // text reaches formatAmount as "0.0".
        tx_gd_money.setText(NumberFormatUtil.formatAmount("" + parse(activity.unpaidText)));
        finis_dload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        view.findViewById(R.id.but_gd_kq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
                // Closes this dialog first, then loads the coupon list for activity.cardId and
                // this member name.
                activity.loadGotGift(true, activity.cardId, vipName);
            }
        });

        rec_jz_gengd.setLayoutManager(new GridLayoutManager(activity, 2));
        VipGengdAdapter accountAdapter = new VipGengdAdapter(activity);
        rec_jz_gengd.setAdapter(accountAdapter);
        accountAdapter.setNewData(accounts);
        accountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                PaymentAccount account = (PaymentAccount) adapter.getData().get(position);
                float unpaid = parse(activity.unpaidText);
                // Nothing left to pay (0, a negative value or unreadable text) stops here with a
                // notice, and cardDetail is not touched.
                if (unpaid <= 0) {
                    activity.showConfirmDialog("没有未收金额");
                    return;
                }
                TextElement detail = activity.cardDetail;
                detail.text = account.getAccountName();
                // x is added to, not replaced: with x at 20 and 30 unpaid it becomes 50, while
                // width, height and y are overwritten from the current totals on every tap.
                detail.x = detail.x + unpaid;
                detail.width = parse(activity.originalPriceText);
                detail.height = parse(activity.discountText);
                detail.y = parse(activity.receivableText);
                // Clears the font and alignment fields of the reused record.
                detail.fontSize = 0;
                detail.fontFamily = "";
                detail.alignment = "";
                // A new list is built on every tap, so records from an earlier attempt are not
                // submitted twice; the other four records come first and cardDetail comes last.
                activity.cartAdapters = new ArrayList<>();
                TextElement[] records = {activity.currentDetail, activity.cardPayItem,
                        activity.alipayDetail, activity.cashDetail};
                for (TextElement record : records) {
                    // Records that are null, or whose x is 0 or below, are left out: with only
                    // cashDetail at x 15 the list becomes [cashDetail, cardDetail].
                    if (record != null && record.x > 0) {
                        activity.cartAdapters.add(record);
                    }
                }
                activity.cartAdapters.add(detail);
                close();
                activity.submitCheckout(activity.cartAdapters, true);
            }
        });
    }
}
