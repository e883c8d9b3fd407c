/*
 * Robolectric tests that drive the retail back office through AppSession and check both what the
 * screens show and what the session's server stores. Each test seeds server tables in the
 * session's setup lambda, opens a retail tile and one of its pages, and works the views. It then
 * waits until replies have landed before asserting. The static builders turn trade, trade-line,
 * payment and member-move fields into JSON rows, and cells, stored and column read the results
 * back. The shared clicking, row and dialog helpers come from PromotionJobsTest, and each session
 * is closed by its try-with-resources block.
 */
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.AppSession;
import com.quarator.byksellpad.activity.navigation.RetailFragment;
import com.quarator.byksellpad.activity.promotion.CardFragment;
import com.quarator.byksellpad.activity.promotion.MemberFragment;
import com.quarator.byksellpad.activity.promotion.ReportFragment;
import com.quarator.byksellpad.util.DateUtil;

import app.model.TitleWidth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The rest of the retail back office (promotions, members, cards and coupons, reports, VIP
 * settings), each from login: the reports the store server computes from its stored trades and
 * members' moves, the VIP levels, the card classes and the e-card QR code.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberCardReportTest {

    /**
     * Parses each string into a JsonArray element in argument order, so every seeded table row is
     * written as JSON text; with no arguments the array is empty.
     */
    static JsonArray array(String... rows) {
        JsonArray a = new JsonArray();
        for (String r : rows) {
            a.add(JsonParser.parseString(r));
        }
        return a;
    }

    /**
     * Builds one LS_TRADE row by string concatenation, always for store 00010001 and user 1001.
     * The tests use mark 1 for a sale and -1 for a return, and LS2 is listed as 零售退货. due, old, yh
     * and paid fill the amount due, the pre-discount total, the discount and the money taken in.
     */
    static String trade(String dhId, String time, String state, String mark, String vipId, String due, String old,
                        String yh, String paid) {
        return "{\"dh_id\":\"" + dhId + "\",\"mall_id\":\"00010001\",\"mall_name\":\"示例便利店\",\"inout_mark\":\"" + mark
                + "\",\"vip_id\":\"" + vipId + "\",\"yf_money\":\"" + due + "\",\"pro_old_total_money\":\"" + old
                + "\",\"yh_money\":\"" + yh + "\",\"in_money\":\"" + paid + "\",\"state\":\"" + state
                + "\",\"yw_user_id\":\"1001\",\"yw_user_name\":\"管理员\",\"chg_user_id\":\"1001\","
                + "\"chg_user_name\":\"管理员\",\"yw_time\":\"" + time + "\"}";
    }

    /**
     * One LS_TRADE_DETAIL row, tied to its trade by dhId, where zs is the gifted quantity and in
     * is the unit cost. The expected margins fit a net amount less in times the sold quantity,
     * with gifts left out.
     */
    static String line(String dhId, String proId, String num, String zs, String old, String total, String in) {
        return "{\"dh_id\":\"" + dhId + "\",\"pro_id\":\"" + proId + "\",\"pro_num\":\"" + num + "\",\"zs_num\":\"" + zs
                + "\",\"old_price\":\"" + old + "\",\"pro_total_price\":\"" + total + "\",\"in_price\":\"" + in + "\"}";
    }

    /**
     * One LS_PAY_DETAIL row; a trade may have several, as LS1 splits its 30.00 into 10.00 of
     * member balance and 20.00 of cash.
     */
    static String pay(String dhId, String way, String money) {
        return "{\"dh_id\":\"" + dhId + "\",\"pay_way\":\"" + way + "\",\"pay_money\":\"" + money + "\"}";
    }

    /**
     * A movement for member V1 in store 00010001, paid in cash. amount fills both cz_money and
     * cz_jf, so the same builder seeds the balance table VIP_CZ_INFO and the points table
     * VIP_JF_INFO. after is the value left after the move.
     */
    static String move(String oper, String amount, String gift, String rule, String after, String time) {
        return "{\"oper\":\"" + oper + "\",\"vip_id\":\"V1\",\"mall_id\":\"00010001\",\"cz_money\":\"" + amount
                + "\",\"zs_money\":\"" + gift + "\",\"cz_jf\":\"" + amount + "\",\"cz_rule_id\":\"" + rule
                + "\",\"pay_way\":\"现金\",\"chg_user_id\":\"1001\",\"now_value\":\"" + after + "\",\"chg_time\":\"" + time + "\"}";
    }

    /** The texts a report row's cells show, left to right (the first is the row number). */
    static List<String> cells(View list, int position) {
        // Each report row holds a nested RecyclerView whose adapter data are TitleWidth items.
        // Reading the adapter data rather than child views yields every cell, laid out or not.
        RecyclerView inner = row(list, position).findViewById(R.id.rec_yyxm);
        List<String> out = new ArrayList<>();
        for (Object cell : ((BaseQuickAdapter<?, ?>) inner.getAdapter()).getData()) {
            out.add(((TitleWidth) cell).title);
        }
        return out;
    }

    /** Picks report n (0-based) in the left list and waits for its rows. */
    static void report(View v, int n, int expectedRows) throws InterruptedException {
        // The left list rec_tree holds the reports. The failure labels count from 1, so picking n
        // = 3 reports as "report 4".
        clickRow(v.findViewById(R.id.rec_tree), n);
        // the count alone may still be the previous report's: let this report's reply land first
        AppSession.waitForReplies("report " + (n + 1));
        // The row helper and the adapter's item count must both reach expectedRows, so the shown
        // rows and the loaded data agree before any cell is read.
        waitUntil("report " + (n + 1), () -> rows(v.findViewById(R.id.rec_count)) == expectedRows
                && ((RecyclerView) v.findViewById(R.id.rec_count)).getAdapter().getItemCount() == expectedRows);
    }

    /**
     * Seeds settled, returned, old and held trades plus member moves, then walks the reports and
     * checks that each one picks the right subset.
     */
    @Test
    public void reportsAreComputedFromTheStoredTradesAndMembersMoves() throws Exception {
        // Only rows stamped with this date count in the daily reports. LS3 is dated in the past
        // and LS4 is still 挂单中 with nothing paid, so most reports leave them out.
        String today = DateUtil.currentDate();
        try (AppSession s = new AppSession(t -> {
            AppSession.backOfficeUser(t);
            t.add("LS_TRADE", array(
                    trade("LS1", today + " 09:00:00", "已结账", "1", "V1", "21.00", "26.00", "5.00", "30.00"),
                    trade("LS2", today + " 10:00:00", "已结账", "-1", "", "4.00", "4.00", "0.00", "4.00"),
                    trade("LS3", "2020-01-01 10:00:00", "已结账", "1", "V1", "100.00", "100.00", "0.00", "100.00"),
                    trade("LS4", today + " 11:00:00", "挂单中", "1", "V1", "4.50", "4.50", "0.00", "0.00")));
            t.add("LS_TRADE_DETAIL", array(
                    line("LS1", "6901000000011", "10", "0", "2.00", "18.00", "0.80"),
                    line("LS1", "6901000000028", "1", "1", "3.00", "3.00", "1.60"),
                    line("LS2", "6901000000011", "2", "0", "2.00", "4.00", "0.80"),
                    line("LS3", "6901000000011", "50", "0", "2.00", "100.00", "0.80"),
                    line("LS4", "6901000000035", "1", "0", "4.50", "4.50", "2.10")));
            // LS4 gets no payment rows, while LS1 gets two, one per payment way.
            t.add("LS_PAY_DETAIL", array(pay("LS1", "会员余额", "10.00"), pay("LS1", "现金", "20.00"),
                    pay("LS2", "现金", "4.00"), pay("LS3", "现金", "100.00")));
            t.add("VIP_INFO", array(
                    "{\"vip_id\":\"V1\",\"vip_name\":\"张三\",\"mall_id\":\"00010001\",\"yf_now_money\":\"140.00\",\"now_jf\":\"230\"}",
                    "{\"vip_id\":\"V2\",\"vip_name\":\"李四\",\"mall_id\":\"00010001\",\"yf_now_money\":\"0.00\",\"now_jf\":\"0\"}"));
            t.add("VIP_CZ_RULE", array("{\"rule_id\":\"R1\",\"rule_name\":\"充100送20\",\"zs_jf_value\":\"50\"}"));
            // Recharge of 100 with 20 gifted under rule R1, then a refund of 30, leaving 140.00.
            t.add("VIP_CZ_INFO", array(move("ADD", "100", "20", "R1", "170.00", today + " 08:00:00"),
                    move("DESC", "30", "0", "", "140.00", today + " 12:00:00")));
            // Points: 50 added, then 20 taken, leaving 230.
            t.add("VIP_JF_INFO", array(move("ADD", "50", "", "", "250", today + " 09:30:00"),
                    move("DESC", "20", "", "", "230", today + " 13:00:00")));
        })) {
            RetailFragment retail = retailTile(s, R.id.lin_ls_bbiao);
            ReportFragment rf = page(retail, ReportFragment.class);
            View v = rf.getView();
            View list = v.findViewById(R.id.rec_count);

            // 员工交班对账 (shown first): today's income per store and cashier, trades net of
            // returns plus recharges net of refunds; a row opens the shift's figures
            waitUntil("the shifts", () -> rows(list) == 1);
            // Income 87.00 = sale 21.00 − return 4.00 + recharge paid 100.00 − refund 30.00. The
            // gift is not income, and LS3 and LS4 do not count.
            assertEquals("共:  1  页  1  条    收入合计:  87.00", text(v, R.id.tx_pager_number));
            assertEquals(List.of("1", "00010001", "示例便利店", "1001", "管理员", "87.00"), cells(list, 0));
            RecyclerView inner = row(list, 0).findViewById(R.id.rec_yyxm);
            // Clicking the first cell of the row's nested list opens the shift's figures panel
            // lin_jbdzd, which fills asynchronously.
            PromotionJobsTest.laidOut(inner).findViewHolderForAdapterPosition(0).itemView.performClick();
            waitUntil("the shift's figures", () -> v.findViewById(R.id.lin_jbdzd).getVisibility() == View.VISIBLE
                    && !text(v, R.id.tx_xs_money).isEmpty());
            assertEquals("销售金额:21.00 笔数:1", text(v, R.id.tx_xs_money));
            assertEquals("退货金额:4.00 笔数:1", text(v, R.id.tx_th_money));
            // Average ticket 8.50 = (21.00 − 4.00) / 2 trades. The recharge line shows 120.00, the
            // 100 paid plus the 20 gifted.
            assertEquals("客单均价:8.50", text(v, R.id.tx_kd_money));
            assertEquals("充值金额:120.00 次数:1", text(v, R.id.tx_vipcz_money));
            assertEquals("赠送金额:20.00", text(v, R.id.tx_vipzs_money));
            assertEquals("退款金额:30.00 次数:1", text(v, R.id.tx_viptk_money));

            // 零售商品汇总: every line of today's trades, whatever their state; returns negative
            report(v, 3, 4);
            // Lines of LS1, LS2 and LS4: quantity 10 + 1 − 2 + 1 = 10; amount 20 + 3×2 − 4 + 4.50
            // = 26.50 (gifts priced in); net 18 + 3 − 4 + 4.50 = 21.50; margin 21.50 − (8 + 1.60 −
            // 1.60 + 2.10) = 11.40.
            assertEquals("共:  1  页  4  条   数量: 10  赠送:  1  金额:  26.50  折后:  21.50  毛利:  11.40",
                    text(v, R.id.tx_pager_number));

            // 零售商品明细, then only the settled returns
            report(v, 2, 4);
            // Newest first, so the held LS4 line from 11:00 leads even though it is unsettled.
            assertEquals(List.of("1", "挂单中", "零售开单", today + " 11:00:00", "6901000000035", "方便面", "袋", "1", "0"),
                    cells(list, 0).subList(0, 9));
            type(v, R.id.ed_xzzt, "已结账"); // what the wheels put in
            type(v, R.id.ed_elssel, "零售退货");
            click(v, R.id.ic_query);
            waitUntil("the returned line", () -> rows(list) == 1);
            // Only LS2's line is left: margin −4.00 − (−2 × 0.80) = −2.40.
            assertEquals("共:  1  页  1  条    数量:  -2  赠送:  0  金额:  -4.00  折后:  -4.00  毛利:  -2.40",
                    text(v, R.id.tx_pager_number));

            // 门店收款汇总: what the store took in today by payment way, cash net of change
            report(v, 4, 1);
            // Cash nets out change: LS1 owed 21.00, 10.00 came from the balance and 20.00 in cash,
            // so cash kept is 11.00; minus LS2's 4.00 refund gives 7.00. The total 17.00 is 21.00
            // − 4.00.
            assertEquals(List.of("1", today, "00010001", "示例便利店", "17.00", "会员余额:10.00 现金:7.00"), cells(list, 0));
            assertEquals("共:  1  页  1  条   交易: 2  合计:  17.00    会员余额  10.00  现金  7.00",
                    text(v, R.id.tx_pager_number));

            // 单据收款明细: today's settled trades, newest first
            report(v, 5, 2);
            // Newest first: the 10:00 return LS2 comes before the 09:00 sale LS1, and the return's
            // amounts are negative.
            assertEquals(List.of("1", "零售退货", "LS2", "-4.00", "现金:-4.00", "管理员", "", ""), cells(list, 0).subList(0, 8));
            // 金额 22.00 = 26.00 − 4.00 of pre-discount totals, 折后 5.00 is LS1's discount, and 应收
            // 17.00 = 21.00 − 4.00.
            assertEquals("共:  1  页  2  条   金额:  22.00  折后:  5.00  应收:  17.00", text(v, R.id.tx_pager_number));

            // 会员余额明细: recharges and refunds, then the recharges only
            report(v, 6, 2);
            // The 12:00 refund comes first with −30.00 and the 140.00 left after it.
            assertEquals(List.of("1", "会员退款", today + " 12:00:00", "V1", "张三", "-30.00", "140.00", "0.00", "-30.00", "0"),
                    cells(list, 0).subList(0, 10));
            // 充值 90.00 = 120.00 − 30.00 and 实收 70.00 = 100.00 − 30.00. The 50 points are R1's
            // zs_jf_value.
            assertEquals("共:  1  页  2  条    充值: 90.00  赠送:  20.00  实收:  70.00  赠送积分:  50",
                    text(v, R.id.tx_pager_number));
            type(v, R.id.ed_elssel, "会员充值");
            click(v, R.id.ic_query);
            waitUntil("the recharge", () -> rows(list) == 1);
            // With only 会员充值 kept, the refund no longer offsets the totals.
            assertEquals("共:  1  页  1  条    充值: 120.00  赠送:  20.00  实收:  100.00  赠送积分:  50",
                    text(v, R.id.tx_pager_number));

            // 会员积分明细
            report(v, 7, 2);
            // The 13:00 deduction is newest, showing −20 and the 230 left.
            assertEquals(List.of("1", "积分扣减", today + " 13:00:00", "V1", "张三", "-20", "230"), cells(list, 0).subList(0, 7));

            // 会员商品排行: what each member bought in today's settled trades, then every member
            report(v, 9, 2);
            // Only LS1 is both settled, of today and tied to a member. Its first line shows 20.00
            // = 10 × 2.00, net 18.00 and margin 18.00 − 10 × 0.80 = 10.00.
            assertEquals(List.of("1", "V1", "张三", "6901000000011", "矿泉水550ml", "瓶", "10", "0", "20.00", "18.00", "10.00"),
                    cells(list, 0));
            // Totals over LS1's two lines: quantity 11, amount 20 + 6 = 26.00, margin 21.00 − 9.60
            // = 11.40.
            assertEquals("共:  1  页  2  条    数量: 11  赠送: 1  金额: 26.00  折后: 21.00  毛利: 11.40",
                    text(v, R.id.tx_pager_number));
            click(v, R.id.ck_all_vip);
            waitUntil("every member", () -> rows(list) == 3);
            // ck_all_vip adds V2, who bought nothing and so shows empty product cells and zero
            // figures. V2 is third after V1's two lines.
            assertEquals(List.of("3", "V2", "李四", "", "", "", "0", "0", "0.00", "0.00", "0.00"), cells(list, 2));
        }
    }

    /**
     * Leaving the report page for another tab and coming back must reset it to the shift list, not
     * leave it on the last picked report.
     */
    @Test
    public void reportsOpenAgainOnTheShiftsWhenTheirTabIsShownAgain() throws Exception {
        String today = DateUtil.currentDate();
        try (AppSession s = new AppSession(t -> {
            AppSession.backOfficeUser(t);
            // One cash-only sale with two lines, so the picked product summary has 2 rows and the
            // shift list has 1.
            t.add("LS_TRADE", array(trade("LS1", today + " 09:00:00", "已结账", "1", "", "7.00", "7.00", "0.00", "7.00")));
            t.add("LS_TRADE_DETAIL", array(line("LS1", "6901000000011", "2", "0", "2.00", "4.00", "0.80"),
                    line("LS1", "6901000000028", "1", "0", "3.00", "3.00", "1.60")));
        })) {
            RetailFragment retail = retailTile(s, R.id.lin_ls_bbiao);
            View v = page(retail, ReportFragment.class).getView();
            View list = v.findViewById(R.id.rec_count);
            waitUntil("the shifts", () -> rows(list) == 1);
            report(v, 3, 2); // 零售商品汇总
            // The top tabs are scrolled to first so the row to click has a view.
            RecyclerView tabs = retail.getView().findViewById(R.id.rec_retail_top);
            tabs.scrollToPosition(2);
            clickRow(tabs, 2); // 促销管理
            tabs.scrollToPosition(1);
            clickRow(tabs, 1); // 零售报表 again: back on 员工交班对账
            // The list still holds the summary's 2 rows until the shift reply lands. The wait
            // therefore comes first, and then the adapter count and the shown rows must both be 1.
            AppSession.waitForReplies("the shifts again");
            waitUntil("the shifts again", () -> ((RecyclerView) list).getAdapter().getItemCount() == 1 && rows(list) == 1);
            assertEquals(List.of("1", "00010001", "示例便利店", "1001", "管理员"), cells(list, 0).subList(0, 5));
        }
    }

    /**
     * Scans the server's stored rows of the table for the first whose cls_id matches, and returns
     * null when none does; the delete checks rely on that null. Every row scanned needs a cls_id,
     * or get returns null before getAsString.
     */
    static JsonObject stored(AppSession s, String table, String clsId) {
        for (JsonObject r : s.server.rowsOf(table)) {
            if (clsId.equals(r.get("cls_id").getAsString())) {
                return r;
            }
        }
        return null;
    }

    /**
     * Null for a missing row or column, so column(stored(...), name) can be polled before a write
     * or after a delete without throwing.
     */
    static String column(JsonObject row, String name) {
        return row == null || !row.has(name) ? null : row.get(name).getAsString();
    }

    @Test
    public void vipLevelIsEditedALevelAddedUnderItAndDeleted() throws Exception {
        try (AppSession s = new AppSession(t -> {
            AppSession.backOfficeUser(t);
            t.add("VIP_CLS_INFO", array("{\"cls_id\":\"00\",\"cls_name\":\"全部会员\"}",
                    "{\"cls_id\":\"0101\",\"p_cls_id\":\"00\",\"cls_name\":\"普通会员\",\"state\":\"正常\","
                            + "\"zk_value\":\"100\",\"tj_jf_yn\":\"否\",\"jf_qz_yn\":\"否\",\"auto_fk_yn\":\"否\",\"cz_zkk_yn\":\"否\"}",
                    "{\"cls_id\":\"0102\",\"p_cls_id\":\"00\",\"cls_name\":\"钻石会员\",\"state\":\"正常\"}"));
        })) {
            MemberFragment mf = PromotionJobsTest.memberLevels(s, 2);
            View v = mf.getView();
            RecyclerView tree = v.findViewById(R.id.rec_tree);

            // edit the picked level: the form comes filled from the stored level
            View form = PromotionJobsTest.editForm(mf, 0);
            assertEquals("普通会员", text(form, R.id.tx_xjfl));
            assertEquals("100", text(form, R.id.tx_hyzk));
            type(form, R.id.tx_xjfl, "银卡会员");
            type(form, R.id.tx_hyzk, "95");
            click(form, R.id.tx_tjjf); // the label ticks 特价积分
            // Reloading the tree installs a new adapter, so a change in adapter instance shows the
            // reload has happened.
            RecyclerView.Adapter<?> before = tree.getAdapter();
            click(form, R.id.but_xugai);
            waitUntil("the edited level", () -> dialogIn(mf, R.id.but_xugai) == null && tree.getAdapter() != before);
            JsonObject level = stored(s, "VIP_CLS_INFO", "0101");
            assertEquals("银卡会员", column(level, "cls_name"));
            assertEquals("95", column(level, "zk_value"));
            // Clicking the 特价积分 label turns the stored flag from 否 to 是.
            assertEquals("是", column(level, "tj_jf_yn"));
            assertEquals(2, tree.getAdapter().getItemCount()); // the reloaded tree keeps the other level

            // 增加 from the level's form adds a level under it
            PromotionJobsTest.editForm(mf, 0);
            click(dialogIn(mf, R.id.but_xugai), R.id.but_add);
            View add = dialogIn(mf, R.id.but_qx);
            assertEquals("银卡会员", text(add, R.id.tx_sxdj));
            type(add, R.id.tx_xjfl, "金卡会员");
            type(add, R.id.tx_hyzk, "90");
            type(add, R.id.tx_dqztfl, "正常"); // what the state wheel puts in
            RecyclerView.Adapter<?> shown = tree.getAdapter();
            click(add, R.id.but_add);
            waitUntil("the new level", () -> dialogIn(mf, R.id.but_qx) == null && tree.getAdapter() != shown);
            // The expected id of the new child is the parent's 0101 followed by 01.
            JsonObject added = stored(s, "VIP_CLS_INFO", "010101");
            assertEquals("0101", column(added, "p_cls_id"));
            assertEquals("金卡会员", column(added, "cls_name"));
            assertEquals("90", column(added, "zk_value"));

            // open the level's branch, pick the new level and delete it
            clickRow(tree, 0);
            // Clicking the edited level opens its branch: 0101, its child 010101 and 0102 make
            // three rows.
            waitUntil("the level's branch", () -> tree.getAdapter().getItemCount() == 3);
            clickRow(tree, 1);
            click(v, R.id.tx_xgdj);
            waitUntil("the new level's form", () -> dialogIn(mf, R.id.but_xugai) != null
                    && text(dialogIn(mf, R.id.but_xugai), R.id.tx_xjfl).equals("金卡会员"));
            click(dialogIn(mf, R.id.but_xugai), R.id.but_sanchu);
            waitUntil("the level gone", () -> stored(s, "VIP_CLS_INFO", "010101") == null
                    && dialogIn(mf, R.id.but_xugai) == null && tree.getAdapter().getItemCount() == 2);
            // Deleting the child leaves its parent untouched.
            assertEquals("银卡会员", column(stored(s, "VIP_CLS_INFO", "0101"), "cls_name"));
        }
    }

    @Test
    public void cardClassIsAddedEditedAndDeleted() throws Exception {
        // No KQ_CLS_INFO rows are seeded, so the first class is created through the form.
        try (AppSession s = new AppSession(AppSession::backOfficeUser)) {
            RetailFragment retail = retailTile(s, R.id.lin_kj_gl);
            CardFragment cf = page(retail, CardFragment.class);
            View v = cf.getView();
            RecyclerView tree = v.findViewById(R.id.rec_tree);

            // no class yet: the class button opens the add form, dated from now for 30 days
            click(v, R.id.tx_xgdj);
            waitUntil("the class add form", () -> dialogIn(cf, R.id.but_qx) != null);
            View add = dialogIn(cf, R.id.but_qx);
            type(add, R.id.ed_flbm, "0101");
            type(add, R.id.ed_flmc, "十元券");
            type(add, R.id.ed_kqme, "10");
            type(add, R.id.ed_kqzk, "100");
            type(add, R.id.ed_mdxf, "50");
            type(add, R.id.ed_kycs, "1");
            type(add, R.id.ed_dqzt, "正常"); // what the wheels put in
            type(add, R.id.ed_kyfw, "全部通用");
            // The start time the form fills in is kept so it can be compared with what the server
            // stored.
            String start = text(add, R.id.ed_kssj);
            click(add, R.id.but_add);
            waitUntil("the new class in the tree", () -> dialogIn(cf, R.id.but_qx) == null
                    && tree.getAdapter() != null && tree.getAdapter().getItemCount() == 1);
            JsonObject cls = stored(s, "KQ_CLS_INFO", "0101");
            assertEquals("十元券", column(cls, "cls_name"));
            assertEquals("10", column(cls, "kq_money"));
            assertEquals("50", column(cls, "rule_xf_money"));
            assertEquals(start, column(cls, "start_time"));

            // with 全部 picked (the root, no class) the class button opens the add form again
            click(v, R.id.tx_allshop);
            click(v, R.id.tx_xgdj);
            waitUntil("the add form again", () -> dialogIn(cf, R.id.but_qx) != null);
            // The add form is closed by its cancel button, so nothing is sent.
            click(dialogIn(cf, R.id.but_qx), R.id.but_qx);

            // picked in the tree, the class opens in the edit form
            View edit = PromotionJobsTest.editForm(cf, 0);
            assertEquals("0101", text(edit, R.id.ed_flbm));
            assertEquals("十元券", text(edit, R.id.ed_flmc));
            assertEquals("10", text(edit, R.id.ed_kqme));
            type(edit, R.id.ed_flmc, "二十元券");
            type(edit, R.id.ed_kqme, "20");
            click(edit, R.id.but_xugai);
            waitUntil("the edited class", () -> dialogIn(cf, R.id.but_xugai) == null
                    && "20".equals(column(stored(s, "KQ_CLS_INFO", "0101"), "kq_money")));
            assertEquals("二十元券", column(stored(s, "KQ_CLS_INFO", "0101"), "cls_name"));

            // The class edited above is still picked, so the class button opens the edit form,
            // whose delete button empties the table.
            click(v, R.id.tx_xgdj);
            waitUntil("the class edit form", () -> dialogIn(cf, R.id.but_xugai) != null);
            click(dialogIn(cf, R.id.but_xugai), R.id.but_sanchu);
            waitUntil("the class gone", () -> dialogIn(cf, R.id.but_xugai) == null && s.server.rowsOf("KQ_CLS_INFO").isEmpty());
        }
    }

    /**
     * One class with one card is seeded; the card's form must show its class and fields and send
     * the edits.
     */
    @Test
    public void cardIsEditedInItsForm() throws Exception {
        try (AppSession s = new AppSession(t -> {
            AppSession.backOfficeUser(t);
            t.add("KQ_CLS_INFO", array("{\"cls_id\":\"0101\",\"p_cls_id\":\"00\",\"cls_name\":\"十元券\",\"kq_money\":\"10\",\"state\":\"正常\"}"));
            t.add("KQ_INFO", array("{\"kq_id\":\"K0001\",\"cls_id\":\"0101\",\"psw\":\"8888\",\"mall_id\":\"00010001\",\"user_memo\":\"\"}"));
        })) {
            RetailFragment retail = retailTile(s, R.id.lin_kj_gl);
            CardFragment cf = page(retail, CardFragment.class);
            View v = cf.getView();
            RecyclerView tree = v.findViewById(R.id.rec_tree);
            View list = v.findViewById(R.id.rec_count);
            // Picking the class loads its cards into the right-hand list.
            waitUntil("the card classes", () -> tree.getAdapter() != null && tree.getAdapter().getItemCount() == 1);
            clickRow(tree, 0);
            waitUntil("the class's card", () -> rows(list) == 1);
            click(row(list, 0), R.id.but_xiu_gai);
            // The card form is found by its card-number view, and its button reads 修改 in edit
            // mode.
            View form = dialogIn(cf, R.id.tx_kqhm);
            assertEquals("修改", text(form, R.id.but_add));
            assertEquals("十元券", text(form, R.id.tx_ssql));
            assertEquals("K0001", text(form, R.id.tx_kqhm));
            assertEquals("8888", text(form, R.id.tx_kqmm));
            type(form, R.id.tx_kqmm, "6666");
            type(form, R.id.tx_bzxx, "补发");
            click(form, R.id.but_add);
            waitUntil("the edited card", () -> dialogIn(cf, R.id.tx_kqhm) == null
                    && "6666".equals(column(s.server.rowsOf("KQ_INFO").get(0), "psw")));
            JsonObject card = s.server.rowsOf("KQ_INFO").get(0);
            assertEquals("补发", column(card, "user_memo"));
            assertEquals("0101", column(card, "cls_id"));
            waitUntil("the reloaded list", () -> rows(list) == 1);
            // The reloaded row shows the class name and the card number on two lines.
            assertEquals("十元券\nK0001", text(row(list, 0), R.id.count2));
        }
    }

    /**
     * With the root 全部 picked there is no class in the tree, so the saved card must keep the class
     * it already has.
     */
    @Test
    public void cardEditedWithAllClassesPickedKeepsItsClass() throws Exception {
        try (AppSession s = new AppSession(t -> {
            AppSession.backOfficeUser(t);
            t.add("KQ_CLS_INFO", array("{\"cls_id\":\"0101\",\"p_cls_id\":\"00\",\"cls_name\":\"十元券\",\"kq_money\":\"10\",\"state\":\"正常\"}"));
            t.add("KQ_INFO", array("{\"kq_id\":\"K0001\",\"cls_id\":\"0101\",\"psw\":\"8888\",\"mall_id\":\"00010001\",\"user_memo\":\"\"}"));
        })) {
            CardFragment cf = page(retailTile(s, R.id.lin_kj_gl), CardFragment.class);
            View v = cf.getView();
            View list = v.findViewById(R.id.rec_count);
            click(v, R.id.tx_allshop);
            waitUntil("every class's card", () -> rows(list) == 1);
            click(row(list, 0), R.id.but_xiu_gai);
            View form = dialogIn(cf, R.id.tx_kqhm);
            type(form, R.id.tx_bzxx, "补发");
            click(form, R.id.but_add);
            waitUntil("the edited card", () -> "补发".equals(column(s.server.rowsOf("KQ_INFO").get(0), "user_memo")));
            // cls_id must still be 0101 after the edit.
            assertEquals("0101", column(s.server.rowsOf("KQ_INFO").get(0), "cls_id"));
        }
    }

    /**
     * The e-card QR code on the VIP settings screen must hold the store's member-card link, and a
     * tap must save it as an image file.
     */
    @Test
    public void eCardQrCodeLeadsToTheStoresMemberCardPage() throws Exception {
        try (AppSession s = new AppSession(AppSession::backOfficeUser)) {
            RetailFragment retail = retailTile(s, R.id.lin_hy_gl);
            MemberFragment members = page(retail, MemberFragment.class);
            click(members.getView(), R.id.but_gduo);
            // The settings screen opens from the intent MemberFragment started, which Robolectric
            // records on the activity's shadow.
            VipSettingActivity activity = AppSession.open(VipSettingActivity.class,
                    shadowOf(members.getActivity()).getNextStartedActivity());
            ImageView code = activity.findViewById(R.id.img_ewm);
            Bitmap shown = ((BitmapDrawable) code.getDrawable()).getBitmap();
            int w = shown.getWidth();
            int h = shown.getHeight();
            int[] pixels = new int[w * h];
            shown.getPixels(pixels, 0, w, 0, 0, w, h);
            // getPixels fills ARGB ints with row stride w, the layout RGBLuminanceSource expects.
            // If no code is found, decode throws and the test fails.
            Result read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))));
            // The link carries the store's phone and mall id 00010001 as query parameters.
            assertEquals("https://www.store.example/mall/index.html#/pages/me/eCard/eCard?&shPhone=4000000000&shMallId=00010001",
                    read.getText());

            // a tap keeps the code as a picture
            code.performClick();
            // Exactly one picture is expected, so the directory must hold no earlier file.
            // listFiles returns null when the directory does not exist.
            File[] saved = new File(Environment.getExternalStorageDirectory(), "vip_imgage").listFiles();
            assertEquals(1, saved.length);
            assertTrue(saved[0].getName().startsWith("storeVipImg") && saved[0].length() > 0);
        }
    }
}
