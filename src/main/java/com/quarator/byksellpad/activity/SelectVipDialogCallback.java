/*
 * Hands this dialog's member detail views to MainActivity before wiring the buttons, so a search
 * answer can fill them while the picker is open. Search needs a non-empty key. Confirm looks the
 * member up again in vipListBean by MainActivity.cardId and refuses when nothing was found. On
 * confirm the member's data is copied into two sets of main-screen views, the dialog closes, and
 * applyDiscounts reprices the cart for that card.
 */
package com.quarator.byksellpad.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.util.NumberFormatUtil;

import app.bean.VipDetailResponse;

/**
 * Binds the member picker (dloag_selvip). The search box queries members through
 * MainActivity.loadVipList, which writes the found member into this dialog's detail views (they
 * are handed to MainActivity as tvShopCode ... tvPayable). Confirming makes that member the
 * sale's member: the member panel is filled and the cart repriced. "新增会员" opens the add-member
 * dialog. jzOrSel tells where the picker was opened: 0 the main screen, 1 the checkout.
 */
class SelectVipDialogCallback implements OnCreateBodyViewListener {
    final MainActivity activity;
    final int jzOrSel;

    SelectVipDialogCallback(MainActivity activity, int jzOrSel) {
        this.activity = activity;
        this.jzOrSel = jzOrSel;
    }

    /**
     * Clears MainActivity.dialogTransfer after dismissing it, so a second call does nothing.
     */
    private void close() {
        if (activity.dialogTransfer != null) {
            activity.dialogTransfer.dismiss();
            activity.dialogTransfer = null;
        }
    }

    @Override
    public void onCreateBodyView(View view) {
        activity.setDialogDim(activity.dialogTransfer);
        final EditText ed_vip_search = view.findViewById(R.id.ed_vip_search);
        Button but_vip_query = view.findViewById(R.id.but_vip_query);
        Button but_vip_add = view.findViewById(R.id.but_vip_add);
        Button but_yes = view.findViewById(R.id.but_yes);
        ImageView finis_dload = view.findViewById(R.id.finis_dload);
        // Set before the search button is wired, so every search started from this dialog finds
        // these fields pointing at its views; the field names stand as they are and are not tied
        // to the data shown.
        activity.tvShopCode = view.findViewById(R.id.tx_sv_card);
        activity.tvOrderTime = view.findViewById(R.id.tx_sv_name);
        activity.tvOrderStatus = view.findViewById(R.id.tx_sv_phone);
        activity.tvCustomer = view.findViewById(R.id.tx_sv_level);
        activity.tvGoodsCount = view.findViewById(R.id.tx_sv_balance);
        activity.tvPromotion = view.findViewById(R.id.tx_sv_points);
        activity.pointsView = view.findViewById(R.id.tx_sv_discount);
        activity.tvDiscount = view.findViewById(R.id.tx_sv_created);
        activity.tvChange = view.findViewById(R.id.tx_sv_expire);
        activity.dialogTitle = view.findViewById(R.id.tx_sv_memo);
        activity.tvPayable = view.findViewById(R.id.tx_sv_birthday);

        finis_dload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        but_vip_query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String key = ed_vip_search.getText().toString().trim();
                // A blank or space-only key stops with a notice and sends no query.
                if (TextUtils.isEmpty(key)) {
                    activity.showConfirmDialog("请输入会员卡号或手机号");
                    return;
                }
                // The answer arrives later; confirm reads it back through vipListBean and cardId,
                // not from this call.
                activity.loadVipList(0, key, ed_vip_search, true);
            }
        });
        but_vip_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is closed and its field cleared before the add-member dialog opens.
                close();
                activity.showAddVipDialog();
            }
        });
        but_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipDetailResponse.VipDetail member = null;
                // Looks the member up by cardId in the last loaded list. Without a list or a card
                // id, or with no match, confirm is refused; when ids repeat, the last matching
                // record is used.
                if (activity.vipListBean != null && activity.vipListBean.records != null
                        && !TextUtils.isEmpty(activity.cardId)) {
                    for (VipDetailResponse.VipDetail record : activity.vipListBean.records) {
                        if (activity.cardId.equals(record.vipId)) {
                            member = record;
                        }
                    }
                }
                if (member == null) {
                    activity.showConfirmDialog("请先查询会员");
                    return;
                }
                // Fills the member panel and the header views on the main screen; balances go
                // through formatAmount, and the other values are shown as received.
                activity.txVipZxId.setText(member.vipId);
                activity.txVipZxName.setText(member.vipName);
                activity.txVipZxPhone.setText(member.phone);
                activity.txVipZxCkCs.setText(member.availableCs);
                activity.txVipZxPrice.setText(NumberFormatUtil.formatAmount(member.nowMoney));
                activity.txVipZxJf.setText(member.nowPoints);
                activity.txVipZxYxDataTime.setText(member.stopTime);
                activity.txVipZxMall.setText(member.mallName);
                activity.txVipZxHySrData.setText(member.birthday);
                activity.tx_vip_name.setText(member.vipName);
                activity.tx_vipMoney.setText(NumberFormatUtil.formatAmount(member.nowMoney));
                activity.tx_vip_Jf.setText(member.nowPoints);
                // The picker closes before repricing, and applyDiscounts gets the card id, not the
                // record.
                close();
                activity.applyDiscounts(activity.cardId);
            }
        });
    }
}
