/*
 * Follows a promotion's joined stores and its day field from the back office into the stored rows,
 * then checks prices and the shift handover at the till. The back-office tests reuse
 * PromotionJobsTest's navigation and list helpers. The till tests post promotions straight to the
 * API with post, then log in to MainActivity, whose start-up sync must fill the product grid
 * before any product is scanned. Each test reads the session server's tables with rowsOf to check
 * what the screens sent.
 */
package com.quarator.byksellpad.activity;

import static com.quarator.byksellpad.AppSession.click;
import static com.quarator.byksellpad.AppSession.dialogWith;
import static com.quarator.byksellpad.AppSession.post;
import static com.quarator.byksellpad.AppSession.scan;
import static com.quarator.byksellpad.AppSession.text;
import static com.quarator.byksellpad.AppSession.waitUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.AppSession;
import com.quarator.byksellpad.activity.navigation.RetailFragment;
import com.quarator.byksellpad.activity.promotion.PromotionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.bean2.CxAddOrUpdatePostBean;
import app.bean2.CxMallSearchBean;
import app.cloud.ApiConstants;

/**
 * The stores a promotion runs at (参与门店) from the back office to another store's till,
 * the edit of a 定期折扣, and the till's shift handover with a return.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionStoresTest {

    /** A second store, 第二分店 (00010002), besides the example's own. */
    static void secondStore(JsonObject t) {
        // deepCopy keeps every other column of the first seeded store, so only id and name differ;
        // the copy is appended as the second MALL_INFO row.
        JsonObject mall = t.getAsJsonArray("MALL_INFO").get(0).getAsJsonObject().deepCopy();
        mall.addProperty("mall_id", "00010002");
        mall.addProperty("mall_name", "第二分店");
        t.getAsJsonArray("MALL_INFO").add(mall);
    }

    /** Logs in to the till and waits until the start-up sync has ended and filled the product grid. */
    private static MainActivity till(AppSession s) throws Exception {
        MainActivity m = s.logInTo(MainActivity.class, "1001", "123456");
        RecyclerView grid = m.findViewById(R.id.home_end_list3_rec);
        // A filled grid is the sign the start-up sync has run; scanning earlier could miss the
        // promotions it brings.
        waitUntil("the product grid", () -> grid.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size() > 0);
        return m;
    }

    @Test
    public void storeIsAddedToAPromotionAndRemoved() throws Exception {
        try (AppSession s = new AppSession(t -> {
            AppSession.backOfficeUser(t);
            secondStore(t);
        })) {
            RetailFragment retail = PromotionJobsTest.retailTile(s, R.id.lin_cx_gl);
            PromotionFragment pf = PromotionJobsTest.page(retail, PromotionFragment.class);
            View v = pf.getView();
            // a 全场折扣 from its form
            PromotionJobsTest.clickRow(v.findViewById(R.id.rec_tree), 0);
            click(v, R.id.but_zjcx);
            View form = PromotionJobsTest.dialogIn(pf, R.id.tx_qczk);
            AppSession.type(form, R.id.tx_cxbt, "全场八折");
            AppSession.type(form, R.id.tx_cxfw, "全部通用");
            ((CheckBox) form.findViewById(R.id.ch_xq1)).setChecked(true);
            AppSession.type(form, R.id.tx_qczk, "80");
            click(form, R.id.but_add);
            View list = v.findViewById(R.id.rec_count);
            waitUntil("the promotion", () -> PromotionJobsTest.rows(list) == 1 && PromotionJobsTest.row(list, 0) != null);
            // The dh_id is made by the server, so it is read from the stored master row to check
            // the store link against it.
            String dhId = s.server.rowsOf("T_CX_MASTER").get(0).get("dh_id").getAsString();

            // pick it, 参与门店: none yet; 添加门店 lists every store, the one picked joins
            click(PromotionJobsTest.row(list, 0), R.id.jo_Bg);
            // The row's jo_Bg tap above selects the promotion that 参与门店 then opens.
            click(v, R.id.but_cymd);
            waitUntil("the store dialog", () -> PromotionJobsTest.dialogIn(pf, R.id.but_addMall) != null);
            View stores = PromotionJobsTest.dialogIn(pf, R.id.but_addMall);
            // The new promotion starts with no joined store, its own store included.
            assertEquals(0, PromotionJobsTest.rows(stores.findViewById(R.id.rec_count)));
            click(stores, R.id.but_addMall);
            waitUntil("the store list", () -> PromotionJobsTest.dialogIn(pf, R.id.refreshlayoutspp) != null
                    && PromotionJobsTest.rows(PromotionJobsTest.dialogIn(pf, R.id.refreshlayoutspp).findViewById(R.id.rec_count)) == 2);
            // Picker row 1 is the second store, 00010002, which secondStore appended after the
            // seeded one.
            PromotionJobsTest.clickRow(PromotionJobsTest.dialogIn(pf, R.id.refreshlayoutspp).findViewById(R.id.rec_count), 1);
            waitUntil("the store joined", () -> PromotionJobsTest.rows(stores.findViewById(R.id.rec_count)) == 1);
            // Exactly one link row, tying the picked store to this promotion's dh_id.
            List<JsonObject> joined = s.server.rowsOf("T_CX_MALL_LIST");
            assertEquals(1, joined.size());
            assertEquals(dhId, joined.get(0).get("dh_id").getAsString());
            assertEquals("00010002", joined.get(0).get("mall_id").getAsString());
            View shown = PromotionJobsTest.row(stores.findViewById(R.id.rec_count), 0);
            assertEquals("00010002", text(shown, R.id.top_1));
            assertEquals("第二分店", text(shown, R.id.top_2));

            // its 删除 takes it out again; the list empties
            click(shown, R.id.but_delete);
            // Waits on both the server table and the dialog's list, since the delete changes each
            // of them.
            waitUntil("the store removed", () -> s.server.rowsOf("T_CX_MALL_LIST").isEmpty()
                    && PromotionJobsTest.rows(stores.findViewById(R.id.rec_count)) == 0);
        }
    }

    @Test
    public void monthlyDiscountIsEditedWithItsDay() throws Exception {
        try (AppSession s = new AppSession(AppSession::backOfficeUser)) {
            RetailFragment retail = PromotionJobsTest.retailTile(s, R.id.lin_cx_gl);
            PromotionFragment pf = PromotionJobsTest.page(retail, PromotionFragment.class);
            View v = pf.getView();
            PromotionJobsTest.clickRow(v.findViewById(R.id.rec_tree), 2); // 定期折扣
            click(v, R.id.but_zjcx);
            View form = PromotionJobsTest.dialogIn(pf, R.id.tx_my);
            AppSession.type(form, R.id.tx_cxbt, "每月十五七折");
            AppSession.type(form, R.id.tx_cxfw, "全部通用");
            // tx_my holds the day of the month the 定期折扣 runs on.
            AppSession.type(form, R.id.tx_my, "15");
            AppSession.type(form, R.id.tx_qczk, "70");
            click(form, R.id.but_add);
            View list = v.findViewById(R.id.rec_count);
            waitUntil("the promotion", () -> PromotionJobsTest.dialogIn(pf, R.id.tx_my) == null
                    && PromotionJobsTest.rows(list) == 1 && PromotionJobsTest.row(list, 0) != null);

            // the edit form comes back with the stored day; only the discount is changed
            click(PromotionJobsTest.row(list, 0), R.id.but_xiu_gai);
            waitUntil("the edit form", () -> PromotionJobsTest.dialogIn(pf, R.id.tx_my) != null);
            View edit = PromotionJobsTest.dialogIn(pf, R.id.tx_my);
            assertEquals("15", text(edit, R.id.tx_my));
            AppSession.type(edit, R.id.tx_qczk, "60");
            click(edit, R.id.but_add);
            waitUntil("the edit saved", () -> PromotionJobsTest.dialogIn(pf, R.id.tx_my) == null);
            // The master keeps the untouched day along with the new zk_value, so the edit also
            // posted the day it did not change.
            JsonObject master = s.server.rowsOf("T_CX_MASTER").get(0);
            assertEquals("15", master.get("day").getAsString());
            assertEquals("60", master.get("zk_value").getAsString());
        }
    }

    @Test
    public void promotionJoinedByAnotherStoreAppliesAtItsTill() throws Exception {
        try (AppSession s = new AppSession(PromotionStoresTest::secondStore)) {
            // a 全场八折 made at 第二分店, which the example store joins
            CxAddOrUpdatePostBean cx = new CxAddOrUpdatePostBean();
            // The promotion is created at 00010002, and 00010001 then joins it through
            // cxMallManager as 参与门店 does, so the till below sees a promotion joined from another
            // store.
            cx.oper = "ADD";
            cx.dhId = "";
            cx.mallId = "00010002";
            cx.title = "全场八折";
            cx.useFw = "全部通用";
            cx.vipOnlyYn = "否";
            cx.startTime = "2022-01-01 00:00:00";
            // Dates, daily times and weekday flags cover every moment up to 2099, so the promotion
            // is in force whenever the test runs.
            cx.overTime = "2099-12-31 23:59:59";
            cx.startSubTime = "00:00:00";
            cx.overSubTime = "23:59:59";
            cx.wk1Yn = cx.wk2Yn = cx.wk3Yn = cx.wk4Yn = cx.wk5Yn = cx.wk6Yn = cx.wk7Yn = "是";
            cx.zkValue = "80";
            post(ApiConstants.cxQcZk, cx);
            CxMallSearchBean mall = new CxMallSearchBean();
            mall.oper = "ADD";
            mall.dhId = s.server.rowsOf("T_CX_MASTER").get(0).get("dh_id").getAsString();
            mall.mallId = "00010001";
            post(ApiConstants.cxMallManager, mall);

            // the example store's till: its sync brings the promotion, 洗洁精500g (9.90) sells at 80%
            MainActivity m = till(s);
            scan(m, "6901000000059");
            // 9.90 × 80% = 7.92 to pay, and 9.90 − 7.92 = 1.98 shown as the discount.
            assertEquals("7.92", text(m.getWindow().getDecorView(), R.id.rece_price));
            assertEquals("1.98", text(m.getWindow().getDecorView(), R.id.tx_dis_price));
        }
    }

    @Test
    public void handoverNetsAReturnOutOfTheShiftsIncome() throws Exception {
        try (AppSession s = new AppSession(MainActivityMemberTest::members)) {
            MainActivity m = till(s);
            // a sale of 洗洁精500g (9.90) paid in cash, 20 tendered
            scan(m, "6901000000059");
            click(m, R.id.money_jz);
            View pay = dialogWith(m, R.id.but_xianjin);
            ((EditText) pay.findViewById(R.id.ed_Money)).setText("20");
            pay.findViewById(R.id.but_xianjin).performClick();
            // Waits for the stored row and then for the dialog to close, so the next click does
            // not land on the payment dialog.
            waitUntil("the sale stored", () -> s.server.rowsOf("LS_TRADE").size() == 1);
            waitUntil("the sale's result shown", () -> dialogWith(m, R.id.but_xianjin) == null);
            // a return of 矿泉水550ml (2.00), the cash given back
            click(m, R.id.but_retgoods);
            // but_retgoods above switches the cart to a return, so the scanned item is refunded
            // through money_tk.
            scan(m, "6901000000011");
            click(m, R.id.money_tk);
            dialogWith(m, R.id.but_xianjin).findViewById(R.id.but_xianjin).performClick();
            waitUntil("the return stored", () -> s.server.rowsOf("LS_TRADE").size() == 2);
            waitUntil("the return's result shown", () -> dialogWith(m, R.id.but_xianjin) == null);

            // 更多 → 交班: 9.90 taken in, 2.00 given back
            click(m, R.id.but_more);
            click(dialogWith(m, R.id.lin_jbdz), R.id.lin_jbdz);
            waitUntil("the handover", () -> dialogWith(m, R.id.tx_xssr) != null);
            View jb = dialogWith(m, R.id.tx_xssr);
            // Net income is 9.90 − 2.00 = 7.90; the cash to hand over and the only payment line,
            // 现金, show the same net because both the sale and the refund were in cash.
            assertEquals(7.90, Double.parseDouble(text(jb, R.id.tx_xssr)), 0.001);
            assertEquals(7.90, Double.parseDouble(text(jb, R.id.tx_yjxj)), 0.001);
            assertEquals("现金", text(jb, R.id.pay_left).trim());
            assertEquals(7.90, Double.parseDouble(text(jb, R.id.pay_right).trim()), 0.001);
        }
    }
}
