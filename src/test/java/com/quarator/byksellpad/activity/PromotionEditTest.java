/*
 * Tests back-office retail pages reached from login: promotions by type, VIP levels and card
 * classes. Each test seeds the server through AppSession, opens a page fragment from a retail tile
 * using PromotionJobsTest's helpers, works its dialog forms, and checks both the on-screen list
 * and the rows s.server holds. The promotion helpers chain together: openForm chooses a type and
 * opens its add form, pick fills a product, save waits for the list to show exactly one matching
 * title, and edit and delete act on the first row. Because save expects a single row, each
 * promotion is deleted before the next type is made.
 */
package com.quarator.byksellpad.activity;

import static com.quarator.byksellpad.AppSession.click;
import static com.quarator.byksellpad.AppSession.fill;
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
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.AppSession;
import com.quarator.byksellpad.activity.navigation.RetailFragment;
import com.quarator.byksellpad.activity.promotion.CardFragment;
import com.quarator.byksellpad.activity.promotion.MemberFragment;
import com.quarator.byksellpad.activity.promotion.PromotionFragment;
import com.quarator.byksellpad.util.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * What the other retail back-office tests leave out of the promotions, members, cards and
 * coupons, reports and VIP settings, each from login: the promotions' list by type and date, the
 * edit and delete of the other promotion types, the VIP levels' points rules and the card
 * classes' rules.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionEditTest {

    /** A promotion row as the stand-in stores a 全场折扣 made at the time given. */
    private static JsonObject made(String dhId, String type, String title, String time) {
        // Every row gets zk_value 90, a start and end far enough apart to be current, and state
        // 正常. creat_time and chg_time both take time, which the list's date range filters on.
        JsonObject r = new JsonObject();
        r.addProperty("dh_id", dhId);
        r.addProperty("t_type", type);
        r.addProperty("mall_id", "00010001");
        r.addProperty("title", title);
        r.addProperty("zk_value", "90");
        r.addProperty("start_time", "2022-01-01 00:00:01");
        r.addProperty("over_time", "2099-12-31 23:59:59");
        r.addProperty("state", "正常");
        r.addProperty("creat_time", time);
        r.addProperty("chg_time", time);
        return r;
    }

    private static PromotionFragment promotions(AppSession s) throws Exception {
        // lin_cx_gl is the tile that opens the promotions page; page then picks the
        // PromotionFragment out of the retail fragment.
        RetailFragment retail = retailTile(s, R.id.lin_cx_gl);
        return page(retail, PromotionFragment.class);
    }

    /** Opens the form of the type in row typeRow of the type list, the field shows it. */
    private static View openForm(PromotionFragment pf, int typeRow, int field) {
        // Selecting the type row decides which form but_zjcx opens. Each type's form contains a
        // different field, which is how the dialog is found.
        clickRow(pf.getView().findViewById(R.id.rec_tree), typeRow);
        click(pf.getView(), R.id.but_zjcx);
        View form = dialogIn(pf, field);
        assertNotNull(form);
        return form;
    }

    /** Picks product row of the product picker that the view pickWith of the form opens. */
    private static void pick(PromotionFragment pf, View form, int pickWith, int row) throws Exception {
        click(form, pickWith);
        // Waits until the picker dialog is showing and its list has more than row rows, so
        // clickRow has a bound target. Row 0 is 6901000000011 (矿泉水550ml) and row 1 is
        // 6901000000028.
        waitUntil("the product list", () -> dialogIn(pf, R.id.refreshlayoutspp) != null
                && rows(dialogIn(pf, R.id.refreshlayoutspp).findViewById(R.id.rec_count)) > row);
        clickRow(dialogIn(pf, R.id.refreshlayoutspp).findViewById(R.id.rec_count), row);
    }

    /** Saves the form; waits until it closed and the list shows one promotion titled title. */
    private static void save(PromotionFragment pf, View form, int field, String title) throws Exception {
        click(form, R.id.but_add);
        View list = pf.getView().findViewById(R.id.rec_count);
        // count3 shows the title, a newline, then the promotion id, as in "今天的折扣\nCX1". Matching
        // the title plus "\n" stops a title from matching a longer one that starts with it.
        waitUntil("the saved " + title, () -> dialogIn(pf, field) == null && rows(list) == 1 && row(list, 0) != null
                && text(row(list, 0), R.id.count3).startsWith(title + "\n"));
    }

    /** The first row's 修改: the form comes back for the stored promotion. */
    private static View edit(PromotionFragment pf, int field) throws Exception {
        click(row(pf.getView().findViewById(R.id.rec_count), 0), R.id.but_xiu_gai);
        waitUntil("the edit form", () -> dialogIn(pf, field) != null);
        return dialogIn(pf, field);
    }

    /** The first row's 删除, confirmed: the list empties, no promotion nor detail row of table is left. */
    private static void delete(AppSession s, PromotionFragment pf, String detailTable) throws Exception {
        View list = pf.getView().findViewById(R.id.rec_count);
        click(row(list, 0), R.id.but_delete);
        // The confirm dialog is found by its tx_yes button.
        click(dialogIn(pf, R.id.tx_yes), R.id.tx_yes);
        waitUntil("the promotion deleted", () -> dialogIn(pf, R.id.tx_yes) == null && rows(list) == 0);
        // Both the master table and the type's detail table must be empty, so deletion clears
        // both.
        assertTrue(s.server.rowsOf("T_CX_MASTER").isEmpty());
        assertTrue(s.server.rowsOf(detailTable).isEmpty());
    }

    private static String cell(JsonObject row, String column) {
        // Returns null for a missing column instead of letting Gson throw.
        return row.has(column) ? row.get(column).getAsString() : null;
    }

    @Test
    public void promotionsAreListedByTypeAndTheDaysTheyWereMade() throws Exception {
        // The four 全场折扣 rows are dated today, 3, 20 and 400 days back. The ranges then show 1
        // (today), 2 (7 days) and 3 (30 days) of them; the row from 400 days back is never listed.
        // CX5 is another type and only appears once its type is selected.
        String today = DateUtil.currentDate();
        try (AppSession s = new AppSession(t -> {
            AppSession.backOfficeUser(t);
            JsonArray cx = new JsonArray();
            cx.add(made("CX1", "全场折扣", "今天的折扣", today + " 08:00:00"));
            cx.add(made("CX2", "全场折扣", "上周的折扣", DateUtil.dateOnlyAfterDays(-3) + " 08:00:00"));
            cx.add(made("CX3", "全场折扣", "上月的折扣", DateUtil.dateOnlyAfterDays(-20) + " 08:00:00"));
            cx.add(made("CX4", "全场折扣", "去年的折扣", DateUtil.dateOnlyAfterDays(-400) + " 08:00:00"));
            cx.add(made("CX5", "全场满减", "今天的满减", today + " 09:00:00"));
            t.add("T_CX_MASTER", cx);
        })) {
            PromotionFragment pf = promotions(s);
            View v = pf.getView();
            View list = v.findViewById(R.id.rec_count);
            // 全场折扣 made today (the dates the screen opens with)
            waitUntil("today's", () -> rows(list) == 1 && row(list, 0) != null);
            assertTrue(text(row(list, 0), R.id.count3).startsWith("今天的折扣\nCX1"));
            // the screen loads its first page twice as it opens: the second must land before another date range
            AppSession.waitForReplies("the first page's second load");
            click(v, R.id.radio_jqitian);
            waitUntil("the last 7 days'", () -> rows(list) == 2);
            click(v, R.id.radio_jsanshiday);
            waitUntil("the last 30 days'", () -> rows(list) == 3);
            assertEquals("共:  3  条", text(v, R.id.tx_pager_number));
            // another type, in the same dates
            clickRow(v.findViewById(R.id.rec_tree), 1);
            waitUntil("the 全场满减", () -> rows(list) == 1 && row(list, 0) != null
                    && text(row(list, 0), R.id.count3).startsWith("今天的满减\nCX5"));
            assertEquals("QC_MJ", text(row(list, 0), R.id.count2));
        }
    }

    @Test
    public void wholeStoreTypesAreEditedAndDeletedUnderTheirOwnType() throws Exception {
        try (AppSession s = new AppSession(AppSession::backOfficeUser)) {
            PromotionFragment pf = promotions(s);

            // 全场折扣
            View form = openForm(pf, 0, R.id.tx_qczk);
            // fill supplies at least the title, as the edit form's tx_cxbt shows.
            fill(form, "全场八折");
            type(form, R.id.tx_qczk, "80");
            save(pf, form, R.id.tx_qczk, "全场八折");
            View edit = edit(pf, R.id.tx_qczk);
            assertEquals("全场八折", text(edit, R.id.tx_cxbt));
            assertEquals("80", text(edit, R.id.tx_qczk));
            // The edit form comes back with a start time of 00:00:01 and the seventh weekday
            // ticked. Unticking that day is stored as wk7_yn 否.
            assertEquals("00:00:01", text(edit, R.id.tx_startSd_time));
            assertTrue(((CheckBox) edit.findViewById(R.id.ch_xq7)).isChecked());
            type(edit, R.id.tx_cxbt, "全场七五折");
            type(edit, R.id.tx_qczk, "75");
            ((CheckBox) edit.findViewById(R.id.ch_xq7)).setChecked(false);
            save(pf, edit, R.id.tx_qczk, "全场七五折");
            JsonObject master = s.server.rowsOf("T_CX_MASTER").get(0);
            assertEquals("75", cell(master, "zk_value"));
            assertEquals("全场折扣", cell(master, "t_type"));
            // Saving an edit replaces the detail row rather than adding one, so there is still one
            // row, now with 75.
            List<JsonObject> detail = s.server.rowsOf("T_CX_DETIAL_QC_ZK");
            assertEquals(1, detail.size());
            assertEquals("75", cell(detail.get(0), "zk_value"));
            assertEquals("否", cell(detail.get(0), "wk7_yn"));
            delete(s, pf, "T_CX_DETIAL_QC_ZK");

            // 全场满减
            form = openForm(pf, 1, R.id.tx_xfme);
            fill(form, "满十减三");
            type(form, R.id.tx_xfme, "10");
            type(form, R.id.tx_xflj, "3");
            save(pf, form, R.id.tx_xfme, "满十减三");
            edit = edit(pf, R.id.tx_xfme);
            assertEquals("10", text(edit, R.id.tx_xfme));
            assertEquals("3", text(edit, R.id.tx_xflj));
            type(edit, R.id.tx_cxbt, "满二十减五");
            type(edit, R.id.tx_xfme, "20");
            type(edit, R.id.tx_xflj, "5");
            save(pf, edit, R.id.tx_xfme, "满二十减五");
            detail = s.server.rowsOf("T_CX_DETIAL_QC_MJ");
            assertEquals(1, detail.size());
            assertEquals("20", cell(detail.get(0), "me_money"));
            assertEquals("5", cell(detail.get(0), "de_money"));
            delete(s, pf, "T_CX_DETIAL_QC_MJ");

            // 定期折扣 (its edit: PromotionStoresTest)
            form = openForm(pf, 2, R.id.tx_my);
            fill(form, "每月十五七折");
            type(form, R.id.tx_my, "15");
            type(form, R.id.tx_qczk, "70");
            save(pf, form, R.id.tx_my, "每月十五七折");
            delete(s, pf, "T_CX_DETIAL_DQ_ZK");
        }
    }

    /** Saves the form with its amount left empty: the form stays open with the message, then is cancelled. */
    private static void refused(PromotionFragment pf, View form, int field, String message) {
        // The refusal is a toast; the form stays open, and but_qx closes it so the next openForm
        // starts clean.
        click(form, R.id.but_add);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertNotNull(dialogIn(pf, field));
        click(form, R.id.but_qx);
    }

    @Test
    public void anEmptyAmountIsRefusedWithItsMessage() throws Exception {
        try (AppSession s = new AppSession(AppSession::backOfficeUser)) {
            PromotionFragment pf = promotions(s);
            View form = openForm(pf, 0, R.id.tx_qczk);
            fill(form, "全场折扣");
            refused(pf, form, R.id.tx_qczk, "折扣值不正确!");
            form = openForm(pf, 1, R.id.tx_xfme);
            fill(form, "全场满减");
            refused(pf, form, R.id.tx_xfme, "满额不正确!");
            form = openForm(pf, 2, R.id.tx_my);
            fill(form, "定期折扣");
            type(form, R.id.tx_my, "15");
            refused(pf, form, R.id.tx_my, "折扣值不正确!");
            form = openForm(pf, 3, R.id.rec_xstj);
            click(form, R.id.but_zhekou); // 全部折扣 with no discount typed
            click(form, R.id.but_qx);
            form = openForm(pf, 4, R.id.tx_sptm);
            pick(pf, form, R.id.tx_sptm, 0);
            fill(form, "单品折扣");
            refused(pf, form, R.id.tx_sptm, "折扣值不正确!");
            assertTrue(s.server.rowsOf("T_CX_MASTER").isEmpty());
        }
    }

    @Test
    public void productTypesAreEditedWithTheirProductsAndDeleted() throws Exception {
        try (AppSession s = new AppSession(AppSession::backOfficeUser)) {
            PromotionFragment pf = promotions(s);

            // 限时特价: the edit form lists the product; a second one is added, the price changed
            View form = openForm(pf, 3, R.id.rec_xstj);
            // For 限时特价, each product is picked, priced in tx_cxj and added to the rec_xstj list
            // with but_jiaru. The edit shows 1 line, a second is added, and the detail table then
            // holds both lines in the order they were added.
            pick(pf, form, R.id.tx_tjsp, 0);
            type(form, R.id.tx_cxj, "1.50");
            click(form, R.id.but_jiaru);
            fill(form, "水特价");
            save(pf, form, R.id.rec_xstj, "水特价");
            View edit = edit(pf, R.id.rec_xstj);
            assertEquals("水特价", text(edit, R.id.tx_cxbt));
            assertEquals(1, rows(edit.findViewById(R.id.rec_xstj)));
            pick(pf, edit, R.id.tx_tjsp, 1);
            type(edit, R.id.tx_cxj, "2.50");
            click(edit, R.id.but_jiaru);
            assertEquals(2, rows(edit.findViewById(R.id.rec_xstj)));
            save(pf, edit, R.id.rec_xstj, "水特价");
            List<JsonObject> special = s.server.rowsOf("T_CX_DETIAL_DP_CX");
            assertEquals(2, special.size());
            assertEquals("6901000000011", cell(special.get(0), "pro_id"));
            assertEquals("1.50", cell(special.get(0), "cx_price"));
            assertEquals("6901000000028", cell(special.get(1), "pro_id"));
            assertEquals("2.50", cell(special.get(1), "cx_price"));
            delete(s, pf, "T_CX_DETIAL_DP_CX");

            // 单品满减: the edit form shows the product; another is picked
            form = openForm(pf, 5, R.id.tx_xfme);
            // 单品满减 carries a single product. Picking row 1 on the edit replaces 矿泉水, so the detail
            // table still has one row, now 6901000000028 with de_money 3.
            pick(pf, form, R.id.tx_sptm, 0);
            fill(form, "水满十减二");
            type(form, R.id.tx_xfme, "10");
            type(form, R.id.tx_xflj, "2");
            save(pf, form, R.id.tx_xfme, "水满十减二");
            edit = edit(pf, R.id.tx_xfme);
            assertEquals("6901000000011", text(edit, R.id.tx_sptm));
            assertEquals("矿泉水550ml", text(edit, R.id.tx_spmc));
            assertEquals("2", text(edit, R.id.tx_xflj));
            pick(pf, edit, R.id.tx_sptm, 1);
            type(edit, R.id.tx_cxbt, "满十减三");
            type(edit, R.id.tx_xflj, "3");
            save(pf, edit, R.id.tx_xfme, "满十减三");
            List<JsonObject> reduction = s.server.rowsOf("T_CX_DETIAL_DP_MJ");
            assertEquals(1, reduction.size());
            assertEquals("6901000000028", cell(reduction.get(0), "pro_id"));
            assertEquals("3", cell(reduction.get(0), "de_money"));
            delete(s, pf, "T_CX_DETIAL_DP_MJ");

            // 固定套餐: the edit form comes back with the package and its parts
            form = openForm(pf, 6, R.id.rec_gdtc);
            // 固定套餐 parts: 2 × 1.50 of product 0, then 1 × 2.50 of product 1. The package's stored
            // sale_price of 5.50 equals 2 × 1.50 + 2.50.
            type(form, R.id.tx_tctm, "TC01");
            type(form, R.id.tx_tcmc, "早餐套餐");
            pick(pf, form, R.id.tx_tjsp, 0);
            type(form, R.id.tx_cfjg, "1.50");
            type(form, R.id.tx_cfsl, "2");
            click(form, R.id.but_jiaru);
            fill(form, "早餐套餐");
            save(pf, form, R.id.rec_gdtc, "早餐套餐");
            edit = edit(pf, R.id.rec_gdtc);
            assertEquals("TC01", text(edit, R.id.tx_tctm));
            assertEquals("早餐套餐", text(edit, R.id.tx_tcmc));
            assertEquals(1, rows(edit.findViewById(R.id.rec_gdtc)));
            pick(pf, edit, R.id.tx_tjsp, 1);
            type(edit, R.id.tx_cfjg, "2.50");
            type(edit, R.id.tx_cfsl, "1");
            click(edit, R.id.but_jiaru);
            save(pf, edit, R.id.rec_gdtc, "早餐套餐");
            List<JsonObject> parts = s.server.rowsOf("T_CX_DETIAL_GD_TC");
            assertEquals(2, parts.size());
            assertEquals("2", cell(parts.get(0), "cf_num"));
            assertEquals("6901000000028", cell(parts.get(1), "cf_pro_id"));
            assertEquals("5.50", cell(s.server.rowsOf("T_CX_DETIAL_GD_TC_PRO").get(0), "sale_price"));
            delete(s, pf, "T_CX_DETIAL_GD_TC");
            // Deleting the package removes its package row as well as its parts.
            assertTrue(s.server.rowsOf("T_CX_DETIAL_GD_TC_PRO").isEmpty());
        }
    }

    /** Taps field, which opens a wheel, and takes the wheel's first entry as it opens. */
    private static void wheel(Fragment owner, View form, int field) throws Exception {
        // Confirms the wheel with but_add_gys while it still shows the entry it opened on. It then
        // waits for the wheel to close, so the next field can open its own wheel.
        click(form, field);
        waitUntil("the wheel", () -> dialogIn(owner, R.id.wheel_view) != null);
        click(dialogIn(owner, R.id.wheel_view), R.id.but_add_gys);
        waitUntil("the wheel closed", () -> dialogIn(owner, R.id.wheel_view) == null);
    }

    private static boolean ticked(View form, int box) {
        return ((CheckBox) form.findViewById(box)).isChecked();
    }

    @Test
    public void vipLevelsKeepTheirPointsRules() throws Exception {
        try (AppSession s = new AppSession(t -> {
            AppSession.backOfficeUser(t);
            // The level 0101 starts under the root 00 with 按档案值, 档案售价 and 本门店, and with every
            // yes/no flag set to 否.
            t.add("VIP_CLS_INFO", MemberCardReportTest.array("{\"cls_id\":\"00\",\"cls_name\":\"全部会员\"}",
                    "{\"cls_id\":\"0101\",\"p_cls_id\":\"00\",\"cls_name\":\"普通会员\",\"state\":\"正常\","
                            + "\"zk_value\":\"100\",\"price_way\":\"档案售价\",\"jf_way\":\"按档案值\",\"jf_way_money\":\"1\","
                            + "\"jf_to_money_value\":\"0\",\"use_fw\":\"本门店\",\"tj_jf_yn\":\"否\",\"jf_qz_yn\":\"否\","
                            + "\"auto_fk_yn\":\"否\",\"cz_zkk_yn\":\"否\"}"));
        })) {
            MemberFragment mf = PromotionJobsTest.memberLevels(s, 1);
            View form = PromotionJobsTest.editForm(mf, 0);
            assertEquals("按档案值", text(form, R.id.tx_jffs));
            assertEquals("档案售价", text(form, R.id.tx_hyjg));
            assertEquals("本门店", text(form, R.id.tx_kyfw));
            // points by the total spent, 10 yuan a point, 100 points pay 1 yuan; member price and
            // scope from their wheels; points forced and cards issued by themselves
            wheel(mf, form, R.id.tx_jffs);
            wheel(mf, form, R.id.tx_hyjg);
            wheel(mf, form, R.id.tx_kyfw);
            type(form, R.id.tx_mdxf, "10");
            type(form, R.id.tx_jifenfk, "100");
            // Each tap toggles a flag from 否 to 是. tj_jf_yn is left alone and stays 否.
            click(form, R.id.tx_jfqz);
            click(form, R.id.tx_zdfk);
            click(form, R.id.but_xugai);
            // Waiting for the stored jf_way, rather than just the dialog closing, makes sure the
            // server has the update before its other columns are read. The wheels gave 按总金额, 档案进价
            // and 全部.
            waitUntil("the level saved", () -> dialogIn(mf, R.id.but_xugai) == null
                    && "按总金额".equals(cell(MemberCardReportTest.stored(s, "VIP_CLS_INFO", "0101"), "jf_way")));
            JsonObject level = MemberCardReportTest.stored(s, "VIP_CLS_INFO", "0101");
            assertEquals("10", cell(level, "jf_way_money"));
            assertEquals("100", cell(level, "jf_to_money_value"));
            assertEquals("档案进价", cell(level, "price_way"));
            assertEquals("全部", cell(level, "use_fw"));
            assertEquals("是", cell(level, "jf_qz_yn"));
            assertEquals("是", cell(level, "auto_fk_yn"));
            assertEquals("否", cell(level, "tj_jf_yn"));

            // reopened, the form shows the rules stored; a level added under it keeps its own
            BackOfficeBasicTest.settle();
            form = PromotionJobsTest.editForm(mf, 0);
            assertEquals("按总金额", text(form, R.id.tx_jffs));
            assertEquals("10", text(form, R.id.tx_mdxf));
            assertEquals("100", text(form, R.id.tx_jifenfk));
            assertEquals("档案进价", text(form, R.id.tx_hyjg));
            assertEquals("全部", text(form, R.id.tx_kyfw));
            assertTrue(ticked(form, R.id.shop_jfqz) && ticked(form, R.id.shop_zdfk));
            assertTrue(!ticked(form, R.id.shop_tjjf) && !ticked(form, R.id.shop_czzkk));
            // but_add on the level's form opens a child-level form, which is found by its but_qx.
            // The child is stored as 010101, under 0101, with its own points rule and cz_zkk_yn 是.
            click(form, R.id.but_add);
            View add = dialogIn(mf, R.id.but_qx);
            type(add, R.id.tx_xjfl, "金卡会员");
            wheel(mf, add, R.id.tx_jffs);
            type(add, R.id.tx_mdxf, "5");
            type(add, R.id.tx_jifenfk, "50");
            click(add, R.id.tx_czzkk);
            click(add, R.id.but_add);
            waitUntil("the new level", () -> dialogIn(mf, R.id.but_qx) == null
                    && MemberCardReportTest.stored(s, "VIP_CLS_INFO", "010101") != null);
            JsonObject added = MemberCardReportTest.stored(s, "VIP_CLS_INFO", "010101");
            assertEquals("按总金额", cell(added, "jf_way"));
            assertEquals("5", cell(added, "jf_way_money"));
            assertEquals("50", cell(added, "jf_to_money_value"));
            assertEquals("是", cell(added, "cz_zkk_yn"));
        }
    }

    @Test
    public void cardClassesKeepTheirRules() throws Exception {
        try (AppSession s = new AppSession(AppSession::backOfficeUser)) {
            // lin_kj_gl is the tile for cards; page picks the CardFragment out of the retail
            // fragment.
            CardFragment cf = page(retailTile(s, R.id.lin_kj_gl),
                    CardFragment.class);
            View v = cf.getView();
            RecyclerView tree = v.findViewById(R.id.rec_tree);
            // a class: 10 yuan, 95%, for spending of 50 or more, twice, 200 points to get one;
            // state and scope from their wheels
            click(v, R.id.tx_xgdj);
            waitUntil("the class add form", () -> dialogIn(cf, R.id.but_qx) != null);
            View add = dialogIn(cf, R.id.but_qx);
            type(add, R.id.ed_flbm, "0101");
            type(add, R.id.ed_flmc, "十元券");
            type(add, R.id.ed_kqme, "10");
            type(add, R.id.ed_kqzk, "95");
            type(add, R.id.ed_mdxf, "50");
            type(add, R.id.ed_kycs, "2");
            type(add, R.id.ed_jfdh, "200");
            type(add, R.id.ed_xspx, "1");
            type(add, R.id.ed_bzxixm, "新客");
            wheel(cf, add, R.id.ed_dqzt);
            wheel(cf, add, R.id.ed_kyfw);
            // The start and end times are the form's defaults, read before saving; the stored
            // over_time must equal the end shown.
            String start = text(add, R.id.ed_kssj);
            String over = text(add, R.id.ed_jssj);
            click(add, R.id.but_add);
            // The new class shows as the only entry in the class tree once the add form has
            // closed.
            waitUntil("the new class", () -> dialogIn(cf, R.id.but_qx) == null
                    && tree.getAdapter() != null && tree.getAdapter().getItemCount() == 1);
            JsonObject cls = MemberCardReportTest.stored(s, "KQ_CLS_INFO", "0101");
            assertEquals("95", cell(cls, "zk_value"));
            assertEquals("2", cell(cls, "can_use_cs"));
            assertEquals("200", cell(cls, "jf_get_value"));
            assertEquals("正常", cell(cls, "state"));
            assertEquals("全部通用", cell(cls, "use_fw"));
            assertEquals(over, cell(cls, "over_time"));

            // reopened, the edit form shows every rule; a change is stored and shown again
            View edit = PromotionJobsTest.editForm(cf, 0);
            assertEquals("95", text(edit, R.id.ed_kqzk));
            assertEquals("50", text(edit, R.id.ed_mdxf));
            assertEquals("2", text(edit, R.id.ed_kycs));
            assertEquals("200", text(edit, R.id.ed_jfdh));
            assertEquals("全部通用", text(edit, R.id.ed_kyfw));
            assertEquals("正常", text(edit, R.id.ed_dqzt));
            assertEquals("1", text(edit, R.id.ed_xspx));
            assertEquals("新客", text(edit, R.id.ed_bzxixm));
            assertEquals(start, text(edit, R.id.ed_kssj));
            assertEquals(over, text(edit, R.id.ed_jssj));
            type(edit, R.id.ed_kycs, "1");
            type(edit, R.id.ed_jfdh, "300");
            click(edit, R.id.but_xugai);
            // Waits for the stored jf_get_value of 300 before checking can_use_cs. Reopening the
            // form then shows both changed values.
            waitUntil("the class saved", () -> dialogIn(cf, R.id.but_xugai) == null
                    && "300".equals(cell(MemberCardReportTest.stored(s, "KQ_CLS_INFO", "0101"), "jf_get_value")));
            assertEquals("1", cell(MemberCardReportTest.stored(s, "KQ_CLS_INFO", "0101"), "can_use_cs"));
            PromotionJobsTest.editForm(cf, 0);
            assertEquals("300", text(dialogIn(cf, R.id.but_xugai), R.id.ed_jfdh));
            assertEquals("1", text(dialogIn(cf, R.id.but_xugai), R.id.ed_kycs));
        }
    }
}
