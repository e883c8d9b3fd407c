package com.quarator.byksellpad.activity;

import static com.quarator.byksellpad.AppSession.click;
import static com.quarator.byksellpad.AppSession.text;
import static com.quarator.byksellpad.AppSession.type;
import static com.quarator.byksellpad.AppSession.waitUntil;
import static com.quarator.byksellpad.activity.PromotionJobsTest.clickRow;
import static com.quarator.byksellpad.activity.PromotionJobsTest.dialogIn;
import static com.quarator.byksellpad.activity.PromotionJobsTest.page;
import static com.quarator.byksellpad.activity.PromotionJobsTest.retailTile;
import static com.quarator.byksellpad.activity.PromotionJobsTest.row;
import static com.quarator.byksellpad.activity.PromotionJobsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.AppSession;
import com.quarator.byksellpad.activity.navigation.RetailFragment;
import com.quarator.byksellpad.activity.promotion.MemberFragment;
import com.quarator.byksellpad.activity.vipcharge.VipChargeFragment;

import app.bean2.VipCZFanPostBean;
import app.cloud.ApiConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 会员设置 → 充值方案, from the start (back office → 零售管理 → 会员管理 → 更多): a plan is added,
 * edited and deleted through the plan form, and the list the tab reloads from the store server
 * shows each change.
 */
@RunWith(RobolectricTestRunner.class)
public class VipSettingRechargePlanTest {

    @Test
    public void planIsAddedEditedAndDeleted() throws Exception {
        try (AppSession s = new AppSession(AppSession::backOfficeUser)) {
            RetailFragment retail = retailTile(s, R.id.lin_hy_gl);
            MemberFragment members = page(retail, MemberFragment.class);
            click(members.getView(), R.id.but_gduo);
            // MemberFragment only records the start of VipSettingActivity; AppSession.open builds
            // the activity from that intent.
            VipSettingActivity activity = AppSession.open(VipSettingActivity.class,
                    shadowOf(members.getActivity()).getNextStartedActivity());
            // Entry 1 of the side list brings up the recharge-plan tab, which is then looked up by
            // type.
            clickRow(activity.findViewById(R.id.rec_view_hav), 1);

            VipChargeFragment tab = null;
            // If several match, the last VipChargeFragment in the manager is kept; the assert
            // below fails the test if the click added none.
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof VipChargeFragment) {
                    tab = (VipChargeFragment) f;
                }
            }
            assertNotNull(tab);
            // An effectively final copy for the lambdas passed to waitUntil, since tab is
            // reassigned inside the loop.
            VipChargeFragment plansTab = tab;
            View page = tab.getView();
            View plans = page.findViewById(R.id.rec_count);

            click(page, R.id.but_zjfa);
            View form = dialogIn(tab, R.id.tx_fabm);
            assertNotNull(form);
            type(form, R.id.tx_fabm, "CZ100");
            type(form, R.id.tx_fa_name, "充100送20");
            type(form, R.id.tx_czje, "100");
            type(form, R.id.tx_zsje, "20");
            type(form, R.id.tx_zsjf, "50");
            // What the status and scope wheels put into their fields.
            type(form, R.id.ed_dqzt, "启用");
            type(form, R.id.tx_kyfw, "全部");
            click(form, R.id.but_add);
            // the list holds the plan once the reload after the save has come back
            waitUntil("the saved plan", () -> dialogIn(plansTab, R.id.tx_fabm) == null && rows(plans) == 1);
            // Columns count1 to count6 show state, name, recharge amount, gift amount, gift points
            // and scope, matching the values typed into the form.
            assertEquals("启用", text(row(plans, 0), R.id.count1));
            assertEquals("充100送20", text(row(plans, 0), R.id.count2));
            assertEquals("100", text(row(plans, 0), R.id.count3));
            assertEquals("20", text(row(plans, 0), R.id.count4));
            assertEquals("50", text(row(plans, 0), R.id.count5));
            assertEquals("全部", text(row(plans, 0), R.id.count6));

            // edit: the form comes back filled with the plan
            click(row(plans, 0), R.id.but_xiu_gai);
            // The edit dialog is found by the same plan-code field as the add dialog, and must
            // come back holding the saved code and amount.
            View edit = dialogIn(tab, R.id.tx_fabm);
            assertNotNull(edit);
            assertEquals("CZ100", text(edit, R.id.tx_fabm));
            assertEquals("100", text(edit, R.id.tx_czje));
            type(edit, R.id.tx_zsje, "30");
            click(edit, R.id.but_add);
            // Both checks matter: the dialog being gone shows the save finished, and the gift
            // column at 30 shows the reload carried the edit rather than the old row.
            waitUntil("the edited plan", () -> dialogIn(plansTab, R.id.tx_fabm) == null && rows(plans) == 1
                    && text(row(plans, 0), R.id.count4).equals("30"));

            // delete: confirmed, the reloaded list is empty
            click(row(plans, 0), R.id.but_delete);
            // The confirm dialog is told apart from the plan form by its yes button.
            View confirm = dialogIn(tab, R.id.tx_yes);
            assertNotNull(confirm);
            click(confirm, R.id.tx_yes);
            waitUntil("the empty list", () -> rows(plans) == 0);
        }
    }
    @Test
    public void planAddedAfterCancelledEditHasNoVoucherClass() throws Exception {
        try (AppSession s = new AppSession(AppSession::backOfficeUser)) {
            // The plan goes straight to the rule endpoint with a voucher class, so the tab lists
            // it without going through the form.
            VipCZFanPostBean gift = new VipCZFanPostBean();
            gift.oper = "ADD";
            gift.ruleId = "CZ100";
            gift.ruleName = "充100送券";
            gift.czMoney = "100";
            gift.zsKqClsId = "0101";
            gift.state = "启用";
            AppSession.post(ApiConstants.vipCzRuleManager, gift);
            RetailFragment retail = retailTile(s, R.id.lin_hy_gl);
            MemberFragment members = page(retail, MemberFragment.class);
            click(members.getView(), R.id.but_gduo);
            VipSettingActivity activity = AppSession.open(VipSettingActivity.class,
                    shadowOf(members.getActivity()).getNextStartedActivity());
            clickRow(activity.findViewById(R.id.rec_view_hav), 1);
            VipChargeFragment tab = null;
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof VipChargeFragment) {
                    tab = (VipChargeFragment) f;
                }
            }
            VipChargeFragment plansTab = tab;
            View plans = tab.getView().findViewById(R.id.rec_count);
            // The tab loads its list asynchronously; one row means the seeded plan has arrived.
            waitUntil("the stored plan", () -> rows(plans) == 1);

            // the plan with a voucher class is opened for editing and the edit is cancelled
            click(row(plans, 0), R.id.but_xiu_gai);
            // Cancelling closes the edit form, which had been filled from the plan carrying
            // voucher class 0101.
            click(dialogIn(tab, R.id.tx_fabm), R.id.but_qx);
            // a new plan, no voucher class picked
            click(tab.getView(), R.id.but_zjfa);
            View form = dialogIn(tab, R.id.tx_fabm);
            // The fresh add form must show an empty voucher class field after that cancelled edit.
            assertEquals("", text(form, R.id.tx_zskq));
            type(form, R.id.tx_fabm, "CZ200");
            type(form, R.id.tx_fa_name, "充200");
            type(form, R.id.tx_czje, "200");
            click(form, R.id.but_add);
            waitUntil("the saved plan", () -> dialogIn(plansTab, R.id.tx_fabm) == null && rows(plans) == 2);
            // Reads the stored CZ200 row, so the check covers what reached the server and not only
            // what the form showed.
            assertEquals("", AppSession.stored(s, "VIP_CZ_RULE", "rule_id", "CZ200").get("zs_kq_cls_id").getAsString());
        }
    }
}
