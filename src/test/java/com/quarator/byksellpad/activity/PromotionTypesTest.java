/*
 * Creates each promotion type in one of two ways and checks the result. Back-office tests fill the
 * type's form, then assert the master and detail rows the server stores. Till tests post a bean
 * straight to the API key the form writes to, log in to the till and check the total and discount
 * it applies to a cart. openForm, pick and save drive the forms through PromotionJobsTest's
 * helpers; promote, product, soap and soapAtTheTill set up and read the till. The till tests
 * change nothing in the seed, and promote joins their store, 00010001, to each promotion.
 */
package com.quarator.byksellpad.activity;

import static com.quarator.byksellpad.AppSession.fill;
import static com.quarator.byksellpad.AppSession.grid;
import static com.quarator.byksellpad.AppSession.idle;
import static com.quarator.byksellpad.AppSession.item;
import static com.quarator.byksellpad.AppSession.post;
import static com.quarator.byksellpad.AppSession.tapProduct;
import static com.quarator.byksellpad.AppSession.text;
import static com.quarator.byksellpad.AppSession.till;
import static com.quarator.byksellpad.AppSession.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.AppSession;
import com.quarator.byksellpad.activity.navigation.RetailFragment;
import com.quarator.byksellpad.activity.promotion.PromotionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.bean2.CxAddOrUpdatePostBean;
import app.bean2.CxMallSearchBean;
import app.bean2.CxTcPostBean2;
import app.cloud.ApiConstants;

/**
 * The promotion types from the back office to the till (promotions and local
 * promotions): each type created as its back-office form posts it, and each applied by the till
 * after its start-up sync.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionTypesTest {

    /**
     * Its price of 9.90 is the base of every till figure below.
     */
    private static final String SOAP = "6901000000059"; // 洗洁精500g, 9.90

    // ---- the back office ----

    /** Opens the form of the promotion type in row typeRow of the type list; null if it did not open. */
    private static View openForm(PromotionFragment pf, int typeRow, int field) {
        // The tree row decides which form but_zjcx opens; field is an id only that form holds, so
        // null means another form or none opened.
        PromotionJobsTest.clickRow(pf.getView().findViewById(R.id.rec_tree), typeRow);
        AppSession.click(pf.getView(), R.id.but_zjcx);
        return PromotionJobsTest.dialogIn(pf, field);
    }

    /** Picks product row of the product picker that the view pickWith of the form opens. */
    private static void pick(PromotionFragment pf, View form, int pickWith, int row) throws Exception {
        AppSession.click(form, pickWith);
        // Waits for more than row products, so the requested row is loaded before it is clicked.
        waitUntil("the product list", () -> PromotionJobsTest.dialogIn(pf, R.id.refreshlayoutspp) != null
                && PromotionJobsTest.rows(PromotionJobsTest.dialogIn(pf, R.id.refreshlayoutspp).findViewById(R.id.rec_count)) > row);
        PromotionJobsTest.clickRow(PromotionJobsTest.dialogIn(pf, R.id.refreshlayoutspp).findViewById(R.id.rec_count), row);
    }

    /** Saves the form; waits until it closed and the list shows the new promotion under the type's code. */
    private static void save(PromotionFragment pf, View form, int field, String code) throws Exception {
        AppSession.click(form, R.id.but_add);
        View list = pf.getView().findViewById(R.id.rec_count);
        // Needs the form gone, exactly one listed promotion and its count2 equal to the code; rows
        // stays 1 after each of several saves in one test because the list shows only the type
        // picked in the tree.
        waitUntil("the new " + code, () -> PromotionJobsTest.dialogIn(pf, field) == null
                && PromotionJobsTest.rows(list) == 1 && PromotionJobsTest.row(list, 0) != null
                && AppSession.text(PromotionJobsTest.row(list, 0), R.id.count2).equals(code));
    }

    /**
     * A missing column throws and so fails the test.
     */
    private static String cell(JsonObject row, String column) {
        return row.get(column).getAsString();
    }

    @Test
    public void wholeStoreAndReductionTypesAreCreatedFromTheirForms() throws Exception {
        try (AppSession s = new AppSession(AppSession::backOfficeUser)) {
            RetailFragment retail = PromotionJobsTest.retailTile(s, R.id.lin_cx_gl);
            PromotionFragment pf = PromotionJobsTest.page(retail, PromotionFragment.class);

            View form = openForm(pf, 0, R.id.tx_qczk);
            assertNotNull("the 全场折扣 form", form);
            fill(form, "全场八折");
            AppSession.type(form, R.id.tx_qczk, "80");
            save(pf, form, R.id.tx_qczk, "QC_ZK");

            form = openForm(pf, 1, R.id.tx_xfme);
            assertNotNull("the 全场满减 form", form);
            fill(form, "满十减三");
            AppSession.type(form, R.id.tx_xfme, "10");
            AppSession.type(form, R.id.tx_xflj, "3");
            save(pf, form, R.id.tx_xfme, "QC_MJ");

            form = openForm(pf, 2, R.id.tx_my);
            assertNotNull("the 定期折扣 form", form);
            fill(form, "每月十五七折");
            AppSession.type(form, R.id.tx_my, "15");
            AppSession.type(form, R.id.tx_qczk, "70");
            save(pf, form, R.id.tx_my, "DQ_ZK");

            form = openForm(pf, 5, R.id.tx_xfme);
            assertNotNull("the 单品满减 form", form);
            pick(pf, form, R.id.tx_sptm, 0);
            assertEquals("6901000000011", AppSession.text(form, R.id.tx_sptm));
            fill(form, "水满十减二");
            AppSession.type(form, R.id.tx_xfme, "10");
            AppSession.type(form, R.id.tx_xflj, "2");
            save(pf, form, R.id.tx_xfme, "DP_MJ");

            // stored under the names the till applies them by, each with the detail row its sync reads
            List<JsonObject> masters = s.server.rowsOf("T_CX_MASTER");
            // The four masters are in creation order, so index i pairs with names[i] and with the
            // detail rows checked below.
            assertEquals(4, masters.size());
            String[] names = {"全场折扣", "全场满减", "定期折扣", "单品满减"};
            for (int i = 0; i < 4; i++) {
                assertEquals(names[i], cell(masters.get(i), "t_type"));
                assertEquals("否", cell(masters.get(i), "vip_yn"));
            }
            JsonObject qcZk = s.server.rowsOf("T_CX_DETIAL_QC_ZK").get(0);
            assertEquals(cell(masters.get(0), "dh_id"), cell(qcZk, "dh_id"));
            assertEquals("80", cell(qcZk, "zk_value"));
            assertEquals("00:00:01", cell(qcZk, "start_sub_time"));
            assertEquals("是", cell(qcZk, "wk7_yn"));
            JsonObject qcMj = s.server.rowsOf("T_CX_DETIAL_QC_MJ").get(0);
            assertEquals(cell(masters.get(1), "dh_id"), cell(qcMj, "dh_id"));
            assertEquals("10", cell(qcMj, "me_money"));
            assertEquals("3", cell(qcMj, "de_money"));
            JsonObject dqZk = s.server.rowsOf("T_CX_DETIAL_DQ_ZK").get(0);
            assertEquals(cell(masters.get(2), "dh_id"), cell(dqZk, "dh_id"));
            assertEquals("15", cell(dqZk, "day"));
            assertEquals("70", cell(dqZk, "zk_value"));
            JsonObject dpMj = s.server.rowsOf("T_CX_DETIAL_DP_MJ").get(0);
            assertEquals(cell(masters.get(3), "dh_id"), cell(dpMj, "dh_id"));
            assertEquals("6901000000011", cell(dpMj, "pro_id"));
            assertEquals("2", cell(dpMj, "de_money"));
        }
    }

    @Test
    public void specialPriceAndPackageAreCreatedWithTheirProducts() throws Exception {
        try (AppSession s = new AppSession(AppSession::backOfficeUser)) {
            RetailFragment retail = PromotionJobsTest.retailTile(s, R.id.lin_cx_gl);
            PromotionFragment pf = PromotionJobsTest.page(retail, PromotionFragment.class);

            View form = openForm(pf, 3, R.id.rec_xstj);
            assertNotNull("the 限时特价 form", form);
            pick(pf, form, R.id.tx_tjsp, 0);
            AppSession.type(form, R.id.tx_cxj, "1.50");
            AppSession.click(form, R.id.but_jiaru);
            // but_jiaru adds the picked product and price as a row of the form's own list, which
            // is saved with the form.
            assertEquals(1, PromotionJobsTest.rows(form.findViewById(R.id.rec_xstj)));
            fill(form, "水特价");
            save(pf, form, R.id.rec_xstj, "XS_TJ");

            form = openForm(pf, 6, R.id.rec_gdtc);
            assertNotNull("the 固定套餐 form", form);
            AppSession.type(form, R.id.tx_tctm, "TC01");
            AppSession.type(form, R.id.tx_tcmc, "早餐套餐");
            pick(pf, form, R.id.tx_tjsp, 0);
            AppSession.type(form, R.id.tx_cfjg, "1.50");
            AppSession.type(form, R.id.tx_cfsl, "2");
            AppSession.click(form, R.id.but_jiaru);
            // Picker row 1 is the second product, 6901000000028, stored as the package's second
            // part.
            pick(pf, form, R.id.tx_tjsp, 1);
            AppSession.type(form, R.id.tx_cfjg, "2.50");
            AppSession.click(form, R.id.but_jiaru);
            assertEquals(2, PromotionJobsTest.rows(form.findViewById(R.id.rec_gdtc)));
            fill(form, "早餐套餐");
            save(pf, form, R.id.rec_gdtc, "GD_TC");

            List<JsonObject> masters = s.server.rowsOf("T_CX_MASTER");
            assertEquals("限时特价", cell(masters.get(0), "t_type"));
            assertEquals("固定套餐", cell(masters.get(1), "t_type"));
            List<JsonObject> special = s.server.rowsOf("T_CX_DETIAL_DP_CX");
            assertEquals(1, special.size());
            assertEquals(cell(masters.get(0), "dh_id"), cell(special.get(0), "dh_id"));
            assertEquals("6901000000011", cell(special.get(0), "pro_id"));
            assertEquals("1.50", cell(special.get(0), "cx_price"));
            assertEquals("是", cell(special.get(0), "wk1_yn"));
            assertEquals("23:59:59", cell(special.get(0), "over_sub_time4"));
            List<JsonObject> parts = s.server.rowsOf("T_CX_DETIAL_GD_TC");
            assertEquals(2, parts.size());
            // The second part was added without retyping the count, and its cf_num is stored as 1.
            assertEquals("TC01", cell(parts.get(1), "tc_id"));
            assertEquals("6901000000028", cell(parts.get(1), "cf_pro_id"));
            assertEquals("1", cell(parts.get(1), "cf_num"));
            // the package as the till's grid sells it: 2 × 1.50 + 1 × 2.50
            JsonObject pack = s.server.rowsOf("T_CX_DETIAL_GD_TC_PRO").get(0);
            assertEquals("TC01", cell(pack, "pro_id"));
            assertEquals("早餐套餐", cell(pack, "pro_name"));
            assertEquals("5.50", cell(pack, "sale_price"));
        }
    }

    // ---- the till ----

    /**
     * A promotion as a back-office form posts it (key: the form's write), for every day and the
     * whole day, then this store added to it as 参与门店 adds one. Returns its dh_id.
     */
    private static String promote(AppSession s, String key, CxAddOrUpdatePostBean cx) throws Exception {
        // Fills every master field the forms post, with dates, times and weekday flags covering
        // all hours so the till applies it whenever the test runs; the caller sets the type's own
        // fields before this.
        cx.oper = "ADD";
        cx.dhId = "";
        cx.mallId = "00010001";
        cx.title = key;
        cx.useFw = "全部通用";
        cx.vipOnlyYn = "否";
        cx.startTime = "2022-01-01 00:00:00";
        cx.overTime = "2099-12-31 23:59:59";
        cx.startSubTime = "00:00:00";
        cx.overSubTime = "23:59:59";
        cx.wk1Yn = cx.wk2Yn = cx.wk3Yn = cx.wk4Yn = cx.wk5Yn = cx.wk6Yn = cx.wk7Yn = "是";
        // Rows are appended, so the count before the post is the index of the new master.
        int before = s.server.rowsOf("T_CX_MASTER").size();
        post(key, cx);
        List<JsonObject> masters = s.server.rowsOf("T_CX_MASTER");
        assertEquals(before + 1, masters.size());
        CxMallSearchBean mall = new CxMallSearchBean();
        mall.oper = "ADD";
        mall.dhId = masters.get(before).get("dh_id").getAsString();
        mall.mallId = "00010001";
        // Joins the seeded store 00010001 to the promotion it just created, as 参与门店 adds one.
        post(ApiConstants.cxMallManager, mall);
        return mall.dhId;
    }

    /**
     * Fills one line both as a priced item (proId, cxPrice) and as a package part (cfProId), for
     * the whole day, so the same builder serves 限时特价 and 固定套餐.
     */
    private static CxTcPostBean2 product(String proId, String cxPrice) {
        CxTcPostBean2 p = new CxTcPostBean2();
        p.proId = p.cfProId = proId;
        p.cxPrice = cxPrice;
        p.startSubTime = "00:00:00";
        p.overSubTime = "23:59:59";
        return p;
    }

    /** Taps 洗洁精500g into the cart, times times (the line's +). */
    private static void soap(MainActivity m, int times) {
        tapProduct(m, "洗洁精500g");
        // The first tap adds one; each later pass presses the line's +, so times 2 leaves a
        // quantity of 2 on a single line.
        for (int i = 1; i < times; i++) {
            item(m, R.id.home_rec_order, "洗洁精500g").findViewById(R.id.shop_add).performClick();
            idle();
        }
    }

    /** Posts the promotion, taps 洗洁精500g into the cart times times and checks the total and discount the till shows. */
    private static void soapAtTheTill(AppSession s, String key, CxAddOrUpdatePostBean cx, int times, String total,
                                      String discount) throws Exception {
        // The till logs in only after the post, so its start-up sync loads the promotion.
        promote(s, key, cx);
        MainActivity m = till(s);
        soap(m, times);
        assertEquals(total, text(m, R.id.rece_price));
        assertEquals(discount, text(m, R.id.tx_dis_price));
    }

    @Test
    public void storeWideDiscountAppliesAtTheTill() throws Exception {
        try (AppSession s = new AppSession(t -> { })) {
            CxAddOrUpdatePostBean cx = new CxAddOrUpdatePostBean();
            cx.zkValue = "80";
            // 9.90 × 80% = 7.92, a discount of 1.98.
            soapAtTheTill(s, ApiConstants.cxQcZk, cx, 1, "7.92", "1.98");
        }
    }

    @Test
    public void storeWideReductionAppliesAtCheckout() throws Exception {
        try (AppSession s = new AppSession(t -> { })) {
            CxAddOrUpdatePostBean cx = new CxAddOrUpdatePostBean();
            cx.meMoney = "10";
            cx.deMoney = "3";
            promote(s, ApiConstants.cxQcMj, cx);
            MainActivity m = till(s);
            // Two soaps make 19.80, above the 10 threshold, yet the cart total stays 19.80 because
            // this reduction is taken at checkout.
            soap(m, 2);
            assertEquals("19.80", text(m, R.id.rece_price));
            AppSession.click(m, R.id.money_jz);
            View pay = AppSession.dialogWith(m, R.id.but_xianjin);
            assertNotNull("the checkout dialog", pay);
            // 19.80 − 3.00 = 16.80, a single reduction of 3.00.
            assertEquals("16.80", ((TextView) pay.findViewById(R.id.tx_yingshou)).getText().toString());
            assertEquals("3.00", ((TextView) pay.findViewById(R.id.tx_youhui)).getText().toString());
        }
    }

    @Test
    public void monthlyDiscountAppliesOnItsDay() throws Exception {
        try (AppSession s = new AppSession(t -> { })) {
            CxAddOrUpdatePostBean cx = new CxAddOrUpdatePostBean();
            cx.zkValue = "70";
            // The day is today's day of the month, so the promotion applies on whatever day the
            // test runs.
            cx.day = "" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            // 9.90 × 70% = 6.93, a discount of 2.97.
            soapAtTheTill(s, ApiConstants.cxDqZk, cx, 1, "6.93", "2.97");
        }
    }

    @Test
    public void timeLimitedPriceAppliesToItsProducts() throws Exception {
        try (AppSession s = new AppSession(t -> { })) {
            CxAddOrUpdatePostBean cx = new CxAddOrUpdatePostBean();
            List<CxTcPostBean2> products = new ArrayList<>();
            products.add(product(SOAP, "8.00"));
            cx.proList = new Gson().toJson(products);
            // The line sells at 8.00 instead of 9.90, a discount of 1.90.
            soapAtTheTill(s, ApiConstants.cxDpCx, cx, 1, "8.00", "1.90");
        }
    }

    @Test
    public void singleItemDiscountAppliesToItsProduct() throws Exception {
        try (AppSession s = new AppSession(t -> { })) {
            CxAddOrUpdatePostBean cx = new CxAddOrUpdatePostBean();
            cx.proId = SOAP;
            cx.zkValue = "90";
            // 9.90 × 90% = 8.91, a discount of 0.99.
            soapAtTheTill(s, ApiConstants.cxDpZk, cx, 1, "8.91", "0.99");
        }
    }

    @Test
    public void singleItemReductionAppliesPerThreshold() throws Exception {
        try (AppSession s = new AppSession(t -> { })) {
            CxAddOrUpdatePostBean cx = new CxAddOrUpdatePostBean();
            cx.proId = SOAP;
            cx.meMoney = "10";
            cx.deMoney = "2";
            // Two soaps cost 19.80, which holds the 10 threshold once, so 2.00 comes off: 17.80.
            soapAtTheTill(s, ApiConstants.cxDpMj, cx, 2, "17.80", "2.00");
        }
    }

    @Test
    public void fixedPackageIsSoldFromItsOwnClass() throws Exception {
        try (AppSession s = new AppSession(t -> { })) {
            CxAddOrUpdatePostBean cx = new CxAddOrUpdatePostBean();
            List<CxTcPostBean2> products = new ArrayList<>();
            products.add(product("6901000000011", "1.50")); // 矿泉水550ml, 2.00
            products.add(product("6901000000035", "4.00")); // 方便面, 4.50
            products.get(0).cfNum = "2";
            products.get(1).cfNum = "1";
            for (CxTcPostBean2 p : products) {
                // The package's id and name are set both on the bean and on every part.
                p.tcId = cx.tcId = "TC01";
                p.tcName = cx.tcName = "早餐套餐";
            }
            cx.proList = new Gson().toJson(products);
            promote(s, ApiConstants.cxGdTc, cx);
            MainActivity m = till(s);
            // the packages come first, under 固定套餐, priced at their products' package prices
            assertNotNull(item(m, R.id.home_end_list1_rec, "固定套餐"));
            // 2 × 1.50 + 1 × 4.00 = 7.00 is the package's grid price, against 2 × 2.00 + 4.50 =
            // 8.50 for its parts at their regular prices.
            assertNotNull(item(m, R.id.home_end_list3_rec, "￥7.00"));
            tapProduct(m, "早餐套餐");
            // Tapping the package puts its parts in the cart, and the cart total is the package
            // price.
            assertNotNull(item(m, R.id.home_rec_order, "矿泉水550ml"));
            assertNotNull(item(m, R.id.home_rec_order, "方便面"));
            assertEquals("7.00", text(m, R.id.rece_price));
        }
    }
}
