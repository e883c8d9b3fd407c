/*
 * Turns sales, purchase, shift-report and member data into lists of ReceiptLine rows and sends
 * them to a ThermalPrinter; it also scans UsbManager for attached printers. Each print method
 * builds an ArrayList<ReceiptLine> from its input and mostly picks a narrow or wide column layout
 * from BaseApp.getPrintType(). Most methods then hand the list to printLines, which applies each
 * row's alignment and font before its text and ends with flush and a paper cut. printShiftReport
 * runs the same row loop inline and does not cut. Cash payments call openCashDrawer while the list
 * is still being built, so the drawer opens before any receipt text is sent.
 */
package com.quarator.byksellpad.util.printer;

import android.content.Context;
import android.content.res.Resources;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.text.TextUtils;

import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.util.DateUtil;
import com.quarator.byksellpad.util.NumberFormatUtil;
import com.quarator.byksellpad.util.TextPadder;

import app.bean.IncomeReportResponse;
import app.bean2.CartItemBean2;
import app.model.ShopReportBean;
import app.model.TextElement;
import core.device.printer.escpos.ThermalPrinter;
import core.device.printer.escpos.usb.UsbPrinterChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 小票打印处理
 */
public class ReceiptPrinter {

    /**
     * Prints a sample receipt filled with fixed placeholder values so the configured header,
     * footers and column widths can be checked on paper. Only print types 0 and 1 add rows. Any
     * other value leaves the list empty, and printLines still runs its reset, trailing command,
     * flush and cut.
     */
    public static void printTestPage(final Resources rs,
                                     final ThermalPrinter mPrinter) {
        int prints = BaseApp.getPrintType();//获取设置的打印方式

        //组合数据格式
        ArrayList<ReceiptLine> printBeans = new ArrayList<ReceiptLine>();
        // Type 0 uses the narrow layout with 31-character dashed rules. Type 1 below repeats the
        // same receipt with 45-character rules and the wider TextPadder helpers.
        if(prints==0){
            //打印小票抬头
            printBeans.add(new ReceiptLine((BaseApp.getTicketHeader()) + "", 1, 0, 1, 1));
            printBeans.add(new ReceiptLine("-------------------------------", 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("单号:" + "0000000000000000", 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("打印时间:" + "xxxx-xx-xx xx:xx:xx", 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("-------------------------------", 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("品名      单价    数量     小计", 0, 0, 0, 0));
            // Each sample item takes two rows: the truncated name, then a row of padded fields in
            // the heading's order (code, unit price, quantity, subtotal).
            printBeans.add(new ReceiptLine(TextPadder.truncate10("王中王火腿肠") + "", 0, 0, 0, 0));
            // The long code and the five-digit price test how the fixed-width helpers handle
            // values at the edge of their columns.
            printBeans.add(new ReceiptLine(TextPadder.padRight7("880000000000000000") + TextPadder.padCenter6("99999.00") + TextPadder.padLeadingSpace9("1") + TextPadder.padLeftFixed8("99999.00"), 0, 0, 0, 0));
            printBeans.add(new ReceiptLine(TextPadder.truncate10("健康麒麟瓜") + "", 0, 0, 0, 0));
            printBeans.add(new ReceiptLine(TextPadder.padRight7("8800000") + TextPadder.padCenter6("00.00") + TextPadder.padLeadingSpace9("1") + TextPadder.padLeftFixed8("00.00"), 0, 0, 0, 0));

            printBeans.add(new ReceiptLine("-------------------------------", 0, 0, 0, 0));
            // The sample totals rows use the same label and padding pattern as the real receipt,
            // so misaligned columns show up here first.
            printBeans.add(new ReceiptLine("原价:" + TextPadder.padCenterTrim5("0.00") + "优惠:" + TextPadder.padCenterTrim5("0.00"), 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("应收:" + TextPadder.padCenterTrim5("0.00") + "找零:" + TextPadder.padCenterTrim5("0.00"), 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("微信支付:" + TextPadder.padCenterTrim5("0.00"), 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("-------------------------------", 0, 0, 0, 0));
            //打印小票抬 尾

            printBeans.add(new ReceiptLine((BaseApp.getTicketFooter1()) + "", 0, 0, 0, 0));
            printBeans.add(new ReceiptLine((BaseApp.getTicketFooter2()) + "", 0, 0, 0, 0));
            printBeans.add(new ReceiptLine((BaseApp.getTicketFooter3()) + "", 0, 0, 0, 0));



        } else if (prints == 1) {
            // Same sequence as the narrow branch, with the wide padding helpers so the columns
            // line up under the longer heading.
            printBeans.add(new ReceiptLine((BaseApp.getTicketHeader()) + "", 1, 0, 1, 1));
            printBeans.add(new ReceiptLine("---------------------------------------------", 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("单号:" + "0000000000000000", 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("打印时间:" + "xxxx-xx-xx xx:xx:xx", 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("---------------------------------------------", 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("品名                   单价  数量     小计", 0, 0, 0, 0));
            printBeans.add(new ReceiptLine(TextPadder.truncate18("王中王火腿肠") + "", 0, 0, 0, 0));
            printBeans.add(new ReceiptLine(TextPadder.padRight19("880000000000000000") + TextPadder.padCenter10("99999.00") + TextPadder.padQuantityWide("1") + TextPadder.padLeft8("99999.00"), 0, 0, 0, 0));
            printBeans.add(new ReceiptLine(TextPadder.truncate18("健康麒麟瓜") + "", 0, 0, 0, 0));
            printBeans.add(new ReceiptLine(TextPadder.padRight19("8800000") + TextPadder.padCenter10("00.00") + TextPadder.padQuantityWide("1") + TextPadder.padLeft8("00.00"), 0, 0, 0, 0));

            printBeans.add(new ReceiptLine("---------------------------------------------", 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("原价:" + TextPadder.padRight12("0.00") + "优惠:" + TextPadder.padRight12("0.00"), 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("应收:" + TextPadder.padRight12("0.00") + "找零:" + TextPadder.padRight12("0.00"), 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("微信支付:" + TextPadder.padRight12("0.00"), 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("---------------------------------------------", 0, 0, 0, 0));
            //打印小票抬 尾

            printBeans.add(new ReceiptLine((BaseApp.getTicketFooter1()) + "", 0, 0, 0, 0));
            printBeans.add(new ReceiptLine((BaseApp.getTicketFooter2()) + "", 0, 0, 0, 0));
            printBeans.add(new ReceiptLine((BaseApp.getTicketFooter3()) + "", 0, 0, 0, 0));


        }
        // One copy only; the configured copy count is ignored here.
        printLines(mPrinter, printBeans);

    }

    /**
     * Builds one receipt and prints it getTicketCopies times. amountPay also selects the mode: the
     * exact text "采购单据" or "批发单据" makes a purchase or wholesale document (titled, with the
     * first payment row's x as its total), and any other value is taken as the change amount shown
     * after "找零". amountPay must not be null. gwcBeans must hold at least one item in
     * both modes, because the first item supplies the refund flag, supplier and member fields.
     */
    public static void printOrderReceipt(final Resources rs,
                                         final ThermalPrinter mPrinter, List<CartItemBean2> gwcBeans, String shopOrderId, List<TextElement> recZfmxBean, String amountPay) {
        // Copy count for the loop at the end. A value of 0 or less prints nothing, but any
        // cash-drawer opening done while building the list still happens.
        int ticketFs = BaseApp.getTicketCopies();//获取设置的小票打印份数
        int prints = BaseApp.getPrintType();//获取设置的打印方式
        //组合数据格式
        ArrayList<ReceiptLine> printBeans = new ArrayList<ReceiptLine>();
        // Exact string match decides the mode. "采购单据" and "批发单据" mark a purchase or wholesale
        // document. Any other amountPay is treated as the change amount, and a null amountPay
        // throws NullPointerException here.
        boolean bill = amountPay.equals("采购单据") || amountPay.equals("批发单据");
        if(bill){
            String tit = amountPay;
            // For a purchase document, the first item's inoutMark picks the title: "1" gives the
            // purchase-receipt title, and any other value gives the purchase-return title. A
            // wholesale document keeps "批发单据" as its title.
            if(gwcBeans.size()>0 && tit.equals("采购单据")){
                if(gwcBeans.get(0).inoutMark.equals("1")){
                    tit = "采购进货单据";
                }else{
                    tit = "采购退货单据";
                }
            }

            // Bill documents print their title in place of the shop header.
            printBeans.add(new ReceiptLine("" + (tit) + "", 1, 0, 1, 1));
        }else{
            // A retail sale reads inoutMark from the first item: "-1" adds a refund subtitle under
            // the header. An empty list throws IndexOutOfBoundsException, and a null inoutMark
            // throws NullPointerException.
            if(gwcBeans.get(0).inoutMark.equals("-1")){
                printBeans.add(new ReceiptLine("" + (BaseApp.getTicketHeader()) + "", 1, 0, 1, 1));
                printBeans.add(new ReceiptLine("(退款退货单)", 1, 0, 1, 1));
            }else{
                printBeans.add(new ReceiptLine("" + (BaseApp.getTicketHeader()) + "", 1, 0, 1, 1));
            }
        }
        // Type 0 is the narrow layout. Types 1 and 2 share the wide layout below. Any other type
        // keeps only the header and footers.
        if(prints==0){

            printBeans.add(new ReceiptLine("-------------------------------", 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("单号:" + shopOrderId, 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("打印时间:" + DateUtil.currentDateTime(), 0, 0, 0, 0));
            // Supplier name and address come from the first item and appear only on purchase
            // documents, not wholesale ones.
            if(amountPay.equals("采购单据")){
                printBeans.add(new ReceiptLine("供应商名:" + gwcBeans.get(0).supplierName, 0, 0, 0, 0));
                printBeans.add(new ReceiptLine("供应商地址:" + gwcBeans.get(0).supplierAddress, 0, 0, 0, 0));
            }
            printBeans.add(new ReceiptLine("-------------------------------", 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("品名      单价    数量     小计", 0, 0, 0, 0));

            // Running quantity total; only bill documents print it, as "合计数量".
            int total_num = 0;
            if (gwcBeans != null && gwcBeans.size() > 0) {
                // Each quantity is parsed as a float and cast to int, so fractions truncate toward
                // zero. "2.5" adds 2 and "0.75" adds 0, so the printed total can be lower than the
                // real one. A non-numeric quantity throws NumberFormatException and aborts the
                // print.
                for (int s = 0; s < gwcBeans.size(); s++) {
                    //遍历小票所有商品
                    int pro_num = (int) Float.parseFloat(gwcBeans.get(s).getProNum());
                    total_num += pro_num;
                    printBeans.add(new ReceiptLine(TextPadder.truncate10(gwcBeans.get(s).proName + "") + "", 0, 0, 0, 0));
                    printBeans.add(new ReceiptLine(TextPadder.padRight7(gwcBeans.get(s).getProId() + "") +
                            TextPadder.padCenter6(gwcBeans.get(s).getProPrice() + "") +
                            TextPadder.padLeadingSpace9(gwcBeans.get(s).proNum + "") +
                            TextPadder.padLeftFixed8(NumberFormatUtil.formatAmount(gwcBeans.get(s).proTotalPrice) + ""), 0, 0, 0, 0));
                }

            }
            printBeans.add(new ReceiptLine("-------------------------------", 0, 0, 0, 0));
            // Bill documents print the first payment row's x as the total amount, beside the
            // truncated quantity sum. recZfmxBean must be non-null and non-empty in this mode.
            if(bill){
                printBeans.add(new ReceiptLine("合计金额:" + TextPadder.padCenterTrim5(recZfmxBean.get(0).x + "") + "合计数量:" + TextPadder.padCenterTrim5(total_num + ""), 0, 0, 0, 0));
            }else{
                // With no payment rows, the price, payment and member rows are all skipped.
                if (recZfmxBean != null && recZfmxBean.size() > 0) {
                    // The first payment row also carries the order totals: width is printed as the
                    // original price, height as the discount, and y as the amount receivable.
                    printBeans.add(new ReceiptLine("原价:" + TextPadder.padCenterTrim5(recZfmxBean.get(0).width + "") + "优惠:" + TextPadder.padCenterTrim5(recZfmxBean.get(0).height + ""), 0, 0, 0, 0));
                    // amountPay is only known to be neither bill keyword; it is formatted and
                    // printed as the change.
                    printBeans.add(new ReceiptLine("应收:" + TextPadder.padCenterTrim5(recZfmxBean.get(0).y + "") + "找零:" + TextPadder.padCenterTrim5(NumberFormatUtil.formatAmount(amountPay + "")), 0, 0, 0, 0));

                    float pay_money = 0;
                    // Several payment rows are summed into a single "组合支付" line; the individual
                    // methods are not listed.
                    if (recZfmxBean.size() > 1) {
                        for (int p = 0; p < recZfmxBean.size(); p++) {
                            pay_money += recZfmxBean.get(p).x;
                            // Every row whose text is exactly "现金" opens the drawer, so two cash
                            // rows open it twice. A null text throws NullPointerException here.
                            if (recZfmxBean.get(p).text.equals("现金")) {
                                openCashDrawer(rs, mPrinter);
                            }

                        }
                        // pay_money is a float printed through string concatenation. For example,
                        // rows of 30.5 and 20 print as "50.5", with no fixed number of decimals.
                        printBeans.add(new ReceiptLine("组合支付:" + TextPadder.padCenterTrim5(pay_money + ""), 0, 0, 0, 0));
                    } else {
                        // With a single payment row, its own label and amount are printed. Because
                        // the constant is compared first, a null text does not throw here.
                        if ("现金".equals(recZfmxBean.get(0).text)) {
                            openCashDrawer(rs, mPrinter);
                        }
                        printBeans.add(new ReceiptLine(recZfmxBean.get(0).text + ":" + TextPadder.padCenterTrim5(recZfmxBean.get(0).x + ""), 0, 0, 0, 0));
                    }
                    //会员信息
                    if(!TextUtils.isEmpty(gwcBeans.get(0).vipName)){
                        // Member rows are read from the first cart item only. Each row is added
                        // only when its field is non-empty by TextUtils.isEmpty, which treats null
                        // and "" alike.
                        printBeans.add(new ReceiptLine("会员姓名:" + TextPadder.padRight12(gwcBeans.get(0).vipName + ""), 0, 0, 0, 0));
                    }
                    if(!TextUtils.isEmpty(gwcBeans.get(0).vipId)){
                        printBeans.add(new ReceiptLine("会员卡号:" + TextPadder.padRight12(gwcBeans.get(0).vipId + ""), 0, 0, 0, 0));
                    }
                    if(!TextUtils.isEmpty(gwcBeans.get(0).vipYfNowMoney)){
                        printBeans.add(new ReceiptLine("卡内余额:" + TextPadder.padRight12(gwcBeans.get(0).vipYfNowMoney + ""), 0, 0, 0, 0));
                    }
                    if(!TextUtils.isEmpty(gwcBeans.get(0).vipNowJf)){
                        printBeans.add(new ReceiptLine("卡内积分:" + TextPadder.padRight12(gwcBeans.get(0).vipNowJf + ""), 0, 0, 0, 0));
                    }
                }
            }
            // In the narrow layout, this closing rule is added whether or not any payment rows
            // were printed.
            printBeans.add(new ReceiptLine("-------------------------------", 0, 0, 0, 0));
        } else if (prints == 1 || prints == 2) {
            // Types 1 and 2 both use this wide layout. Elsewhere in this class, type 2 gets no
            // layout of its own.
            printBeans.add(new ReceiptLine("---------------------------------------------", 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("单号:" + shopOrderId, 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("打印时间:" + DateUtil.currentDateTime(), 0, 0, 0, 0));
            if(amountPay.equals("采购单据")){
                printBeans.add(new ReceiptLine("供应商名:" + gwcBeans.get(0).supplierName, 0, 0, 0, 0));
                printBeans.add(new ReceiptLine("供应商地址:" + gwcBeans.get(0).supplierAddress, 0, 0, 0, 0));
            }
            printBeans.add(new ReceiptLine("---------------------------------------------", 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("品名                   单价  数量     小计", 0, 0, 0, 0));

            int total_nums = 0;
            if (gwcBeans != null && gwcBeans.size() > 0) {
                // Same truncating quantity sum as the narrow branch, with the wide column helpers.
                for (int s = 0; s < gwcBeans.size(); s++) {
                    //遍历小票所有商品
                    int pro_num = (int) Float.parseFloat(gwcBeans.get(s).getProNum());
                    total_nums += pro_num;
                    printBeans.add(new ReceiptLine(TextPadder.truncate18(gwcBeans.get(s).proName + "") + "", 0, 0, 0, 0));
                    printBeans.add(new ReceiptLine(TextPadder.padRight19(gwcBeans.get(s).getProId() + "") +
                            TextPadder.padCenter10(gwcBeans.get(s).getProPrice() + "") +
                            TextPadder.padQuantityWide(gwcBeans.get(s).proNum + "") +
                            TextPadder.padLeft8(NumberFormatUtil.formatAmount(gwcBeans.get(s).proTotalPrice) + ""), 0, 0, 0, 0));
                }

            }
            // The bill and payment rows below mirror the narrow branch, using padRight12 in place
            // of padCenterTrim5.
            printBeans.add(new ReceiptLine("---------------------------------------------", 0, 0, 0, 0));
            if(bill){
                printBeans.add(new ReceiptLine("合计金额:" + TextPadder.padRight12(recZfmxBean.get(0).x + "") + "合计数量:" + TextPadder.padRight12(total_nums + ""), 0, 0, 0, 0));
            }else{
                if (recZfmxBean != null && recZfmxBean.size() > 0) {
                    printBeans.add(new ReceiptLine("原价:" + TextPadder.padRight12(recZfmxBean.get(0).width + "") + "优惠:" + TextPadder.padRight12(recZfmxBean.get(0).height + ""), 0, 0, 0, 0));
                    // Here amountPay goes straight into formatAmount, without the +"" the narrow
                    // branch adds.
                    printBeans.add(new ReceiptLine("应收:" + TextPadder.padRight12(recZfmxBean.get(0).y + "") + "找零:" + TextPadder.padRight12(NumberFormatUtil.formatAmount(amountPay) + ""), 0, 0, 0, 0));

                    float pay_money = 0;
                    if (recZfmxBean.size() > 1) {
                        for (int y = 0; y < recZfmxBean.size(); y++) {
                            pay_money += recZfmxBean.get(y).x;
                            if (recZfmxBean.get(y).text.equals("现金")) {
                                // Same rule as the narrow branch: the drawer opens once for each
                                // cash row.
                                openCashDrawer(rs, mPrinter);
                            }
                        }
                        printBeans.add(new ReceiptLine("组合支付:" + TextPadder.padRight12(pay_money + ""), 0, 0, 0, 0));
                    } else {
                        if ("现金".equals(recZfmxBean.get(0).text)) {
                            openCashDrawer(rs, mPrinter);
                        }
                        printBeans.add(new ReceiptLine(recZfmxBean.get(0).text + ":" + TextPadder.padRight12(recZfmxBean.get(0).x + ""), 0, 0, 0, 0));
                    }
                    //会员信息
                    if(!TextUtils.isEmpty(gwcBeans.get(0).vipName)){
                        printBeans.add(new ReceiptLine("会员姓名:" + TextPadder.padRight12(gwcBeans.get(0).vipName + ""), 0, 0, 0, 0));
                    }
                    if(!TextUtils.isEmpty(gwcBeans.get(0).vipId)){
                        printBeans.add(new ReceiptLine("会员卡号:" + TextPadder.padRight12(gwcBeans.get(0).vipId + ""), 0, 0, 0, 0));
                    }
                    if(!TextUtils.isEmpty(gwcBeans.get(0).vipYfNowMoney)){
                        printBeans.add(new ReceiptLine("卡内余额:" + TextPadder.padRight12(gwcBeans.get(0).vipYfNowMoney + ""), 0, 0, 0, 0));
                    }
                    if(!TextUtils.isEmpty(gwcBeans.get(0).vipNowJf)){
                        printBeans.add(new ReceiptLine("卡内积分:" + TextPadder.padRight12(gwcBeans.get(0).vipNowJf + ""), 0, 0, 0, 0));
                    }
                    // In the wide layout, the closing rule is added only when payment rows were
                    // printed. Bill documents and orders without payments go straight to the
                    // footers.
                    printBeans.add(new ReceiptLine("---------------------------------------------", 0, 0, 0, 0));
                }
            }

        }
        //打印小票抬 尾
        printBeans.add(new ReceiptLine((BaseApp.getTicketFooter1()) + "", 0, 0, 0, 0));
        // The three footer rows are added to every order receipt. A null footer prints as the text
        // "null" because of the concatenation with "".
        printBeans.add(new ReceiptLine((BaseApp.getTicketFooter2()) + "", 0, 0, 0, 0));
        printBeans.add(new ReceiptLine((BaseApp.getTicketFooter3()) + "", 0, 0, 0, 0));

        // The same list is printed ticketFs times, and each copy goes through printLines, which
        // cuts the paper.
        for (int t = 0; t < ticketFs; t++) {
            printLines(mPrinter, printBeans);
        }
    }

    /**
     * Prints a shift-end reconciliation from the first master row and the per-payment detail rows.
     * When masterList is null or empty, no rows are added, but the printer is still reset and
     * flushed.
     */
    public static void printShiftReport(final Resources rs,
                                        final ThermalPrinter mPrinter, IncomeReportResponse banDetialBodyBean) {
        ArrayList<ReceiptLine> printBeans = new ArrayList<ReceiptLine>();
        if (null != banDetialBodyBean.masterList && banDetialBodyBean.masterList.size() > 0) {
            // Only the first master row is read; any further rows are ignored.
            IncomeReportResponse.IncomeMaster masterBean = banDetialBodyBean.masterList.get(0);
            printBeans.add(new ReceiptLine("交班对账单", 1, 0, 1, 1));
            printBeans.add(new ReceiptLine("---------------", 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("交班员工:" + masterBean.userName + " " + masterBean.userId, 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("交班门店:" + masterBean.mallName + " " + masterBean.mallId, 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("开始时间:" + masterBean.startTime, 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("结束时间:" + masterBean.endTime, 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("首单时间:" + masterBean.startDeliveryTime, 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("尾单时间:" + masterBean.endDeliveryTime, 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("------营业额-------", 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("销售金额:" + NumberFormatUtil.formatAmount(masterBean.orderTotalMoney) + " 笔数:" + masterBean.orderTotalCount, 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("退货金额:" + NumberFormatUtil.formatAmount(masterBean.potOrderMoney) + " 笔数:" + masterBean.potOrderCount, 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("营业总额:" + NumberFormatUtil.formatAmount(masterBean.orderTotalMoney) + " 笔数:" + masterBean.orderTotalCount, 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("客单均价:" + NumberFormatUtil.formatAmount(masterBean.kdjValue), 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("------收款明细------", 0, 0, 0, 0));

            // detailList must be non-null whenever a master row exists, or this throws
            // NullPointerException. Each entry becomes one "payment method: amount" row.
            if(banDetialBodyBean.detailList.size()>0){
                for(int i=0;i<banDetialBodyBean.detailList.size();i++){
                    printBeans.add(new ReceiptLine(banDetialBodyBean.detailList.get(i).payWay + ":" + NumberFormatUtil.formatAmount(banDetialBodyBean.detailList.get(i).ssMoney + ""), 0, 0, 0, 0));
                }
            }
            printBeans.add(new ReceiptLine("总收款额:" + NumberFormatUtil.formatAmount(masterBean.totalIncome), 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("应缴现金:" + NumberFormatUtil.formatAmount(masterBean.cashMoney), 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("------会员消费------", 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("消费金额:" + NumberFormatUtil.formatAmount(masterBean.vipConsumeMoney) + " 次数:" + masterBean.vipConsumeCount, 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("充值金额:" + NumberFormatUtil.formatAmount(masterBean.rechargeMoney) + " 次数:" + masterBean.rechargeCount, 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("实收金额:" + NumberFormatUtil.formatAmount(masterBean.rechargeActualMoney), 0, 0, 0, 0));

            // Both recharge fields must parse as floats, or the print aborts with
            // NumberFormatException or NullPointerException.
            float cz_ss_money = Float.parseFloat(masterBean.rechargeActualMoney);
            // The bonus amount is the recharge total minus the amount actually collected. For
            // example, recharging 120 for 100 paid gives 20.
            float v = Float.parseFloat(masterBean.rechargeMoney) - cz_ss_money;
            printBeans.add(new ReceiptLine("赠送金额:" + NumberFormatUtil.formatAmount(v + ""), 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("退款金额:" + NumberFormatUtil.formatAmount(masterBean.refundMoney) + " 次数:" + masterBean.refundCount, 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("实退金额:" + NumberFormatUtil.formatAmount(masterBean.rechargeSettleMoney), 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("充值小计:" + NumberFormatUtil.formatAmount(masterBean.rechargeIncome), 0, 0, 0, 0));
            // This formula row is fixed text printed as is, not computed from the values above.
            printBeans.add(new ReceiptLine("充值小计 = 充值实收 - 实退金额", 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("新增会员:" + masterBean.newVipCount, 0, 0, 0, 0));


        }


        // Same per-row sequence as printLines, done inline. Unlike printLines, it does not call
        // cutPaper, so this report is left uncut.
        mPrinter.reset();
        for (int a = 0; a < printBeans.size(); a++) {

            mPrinter.sendCommand(13, printBeans.get(a).align);
            mPrinter.setFont(printBeans.get(a).width,
                    printBeans.get(a).height, printBeans.get(a).bold, 0);
            mPrinter.printText("" + printBeans.get(a).text);
            mPrinter.sendCommand(1, 1);
        }


        // The trailing command uses the configured BaseApp.getTicketPwKh() value before the
        // buffered data is flushed.
        mPrinter.sendCommand(1, BaseApp.getTicketPwKh());
        mPrinter.flush();
    }

    /**
     * Prints a member recharge slip from the first master row. If there is no master row, an empty
     * list still goes through printLines, which runs its reset, flush and cut.
     */
    public static void printMemberRechargeReceipt(final Resources rs,
                                                  final ThermalPrinter mPrinter, IncomeReportResponse bodyBean) {
        ArrayList<ReceiptLine> printBeans = new ArrayList<ReceiptLine>();
        if (null != bodyBean.masterList && bodyBean.masterList.size() > 0) {
            IncomeReportResponse.IncomeMaster banDetialBodyBean = bodyBean.masterList.get(0);

            printBeans.add(new ReceiptLine("会员充值凭据", 1, 0, 1, 1));
            printBeans.add(new ReceiptLine("------------------------", 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("充值时间:" + banDetialBodyBean.startTime, 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("------------------------", 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("会员姓名:" + banDetialBodyBean.vipName, 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("会员卡号:" + banDetialBodyBean.vipId, 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("本次充值:" + banDetialBodyBean.rechargeMoney, 0, 0, 0, 0));
            // The drawer opens before the slip prints when the payment method is exactly "现金". A
            // null payWay throws NullPointerException.
            if (banDetialBodyBean.payWay.equals("现金")) {
                openCashDrawer(rs, mPrinter);
            }
            printBeans.add(new ReceiptLine("付款方式:" + banDetialBodyBean.payWay, 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("赠送金额:" + banDetialBodyBean.giftMoney, 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("卡内余额:" + banDetialBodyBean.nowMoney, 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("结余积分:" + banDetialBodyBean.nowPoints, 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("------------------------", 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("谢谢光临,欢迎再来", 0, 0, 0, 0));
        }
        // Always prints a single copy.
        printLines(mPrinter, printBeans);
    }

    /**
     * Prints a member points-change slip from the first master row. It has the same empty-input
     * behaviour as the recharge slip, and no drawer or copy handling.
     */
    public static void printMemberPointsReceipt(final Resources rs,
                                                final ThermalPrinter mPrinter, IncomeReportResponse bodyBean) {

        ArrayList<ReceiptLine> printBeans = new ArrayList<ReceiptLine>();
        if (null != bodyBean.masterList && bodyBean.masterList.size() > 0) {
            IncomeReportResponse.IncomeMaster banDetialBodyBean = bodyBean.masterList.get(0);

            printBeans.add(new ReceiptLine("会员积分明细", 1, 0, 1, 1));
            printBeans.add(new ReceiptLine("------------------------", 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("操作时间:" + banDetialBodyBean.startTime, 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("------------------------", 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("会员姓名:" + banDetialBodyBean.vipName, 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("会员卡号:" + banDetialBodyBean.vipId, 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("变动积分:" + banDetialBodyBean.rechargePoints, 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("结余积分:" + banDetialBodyBean.nowPoints, 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("谢谢光临,欢迎再来", 0, 0, 0, 0));
        }
        // Prints the list even when it is empty, which still resets, flushes and cuts.
        printLines(mPrinter, printBeans);

    }


    /**
     * 商品报表对账单打印
     */
    public static void printShopReport(final Resources rs,
                                       final ThermalPrinter mPrinter, ShopReportBean shopAllBean) {
        ArrayList<ReceiptLine> printBeans = new ArrayList<ReceiptLine>();
        // A null bean skips every row, but printLines still runs.
        if (shopAllBean != null) {
            printBeans.add(new ReceiptLine("商品对账单", 1, 0, 1, 1));
            printBeans.add(new ReceiptLine("-------------------------------", 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("交班员工:" + shopAllBean.cashierName, 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("交班门店:" + shopAllBean.shopName, 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("开始时间:" + shopAllBean.startTime, 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("首单时间:" + shopAllBean.firstOrderTime, 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("尾单时间:" + shopAllBean.lastOrderTime, 0, 0, 0, 0));
            printBeans.add(new ReceiptLine("-------------------------------", 0, 0, 0, 0));

            // Types 0 and 1 pick the narrow or wide item columns. Any other type prints the header
            // and totals with no item rows.
            int prints = BaseApp.getPrintType();
            if (prints == 0) {
                printBeans.add(new ReceiptLine("序号/商品      数量    单位     小计", 0, 0, 0, 0));
                // items must be non-null, or this throws NullPointerException.
                if (shopAllBean.items.size() > 0) {
                    for (int a = 0; a < shopAllBean.items.size(); a++) {

                        // a + 1 is evaluated as integer addition before the string join, so the
                        // first item reads "1  " followed by its name.
                        String i = a + 1 + "  " + shopAllBean.items.get(a).proName;
                        printBeans.add(new ReceiptLine(i, 0, 0, 0, 0));

                        // The item's code, quantity, unit and subtotal are padded into the columns
                        // named by the heading row.
                        String str = TextPadder.padRight7(shopAllBean.items.get(a).proId + "") + TextPadder.padCenter6(shopAllBean.items.get(a).quantity + "")
                                + TextPadder.padLeadingSpace9(shopAllBean.items.get(a).unit + "") + TextPadder.padLeftFixed8(shopAllBean.items.get(a).subtotal + "");
                        printBeans.add(new ReceiptLine(str, 0, 0, 0, 0));

                    }

                }
            } else if (prints == 1) {
                printBeans.add(new ReceiptLine("序号/商品               数量  单位     小计", 0, 0, 0, 0));
                if (shopAllBean.items.size() > 0) {
                    for (int a = 0; a < shopAllBean.items.size(); a++) {

                        String i = a + 1 + "  " + shopAllBean.items.get(a).proName;
                        printBeans.add(new ReceiptLine(i, 0, 0, 0, 0));

                        // Wide variant of the same row, built with the wide padding helpers.
                        String str = TextPadder.padRight19(shopAllBean.items.get(a).proId + "") + TextPadder.padCenter10(shopAllBean.items.get(a).quantity + "")
                                + TextPadder.padQuantityWide(shopAllBean.items.get(a).unit + "") + TextPadder.padLeft8(shopAllBean.items.get(a).subtotal + "");
                        printBeans.add(new ReceiptLine(str, 0, 0, 0, 0));

                    }

                }
            }

            // The totals block is the same for every print type.
            printBeans.add(new ReceiptLine("-------------------------------", 0, 0, 0, 0));
            // Total quantity and total gift quantity share one row; the total amount and print
            // time each get their own row.
            String totalString = "总数量:" + TextPadder.padRight12(shopAllBean.totalQuantity + "") +
                    "总赠送:" + TextPadder.padRight12(shopAllBean.totalGift + "");
            printBeans.add(new ReceiptLine(totalString, 0, 0, 0, 0));

            String totalString2 = "总金额:" + TextPadder.padRight12(shopAllBean.totalAmount + "");
            printBeans.add(new ReceiptLine(totalString2, 0, 0, 0, 0));

            String totalString3 = "交班打印时间:" + shopAllBean.printTime;
            printBeans.add(new ReceiptLine(totalString3, 0, 0, 0, 0));

        }
        printLines(mPrinter, printBeans);

    }

    /**
     * 打开钱箱
     */
    public static void openCashDrawer(final Resources rs,
                                      final ThermalPrinter mPrinter) {

        // Resets the printer before the drawer command. Callers run this while still building
        // their rows, before printLines resets the printer again.
        mPrinter.reset();
        mPrinter.openDrawer(true, true);


    }

    /**
     * Sends a list of rows to the printer, then ends the job. It is shared by every print method
     * except printShiftReport.
     */
    public static void printLines(final ThermalPrinter mPrinter,
                                  ArrayList<ReceiptLine> printBeans) {


        // One reset at the start clears earlier settings, such as the state left by
        // openCashDrawer.
        mPrinter.reset();
        for (int a = 0; a < printBeans.size(); a++) {

            // Alignment and font are set again for every row, so a header's settings do not carry
            // into the rows after it.
            mPrinter.sendCommand(13, printBeans.get(a).align);
            mPrinter.setFont(printBeans.get(a).width,
                    printBeans.get(a).height, printBeans.get(a).bold, 0);
            // A null row text prints as "null" because of the concatenation with "".
            mPrinter.printText("" + printBeans.get(a).text);
            mPrinter.sendCommand(1, 1);
        }
        // After the last row, the configured BaseApp.getTicketPwKh() value is sent, then flush,
        // then the paper cut.
        mPrinter.sendCommand(1, BaseApp.getTicketPwKh());
        mPrinter.flush();
        mPrinter.cutPaper((byte) 2);
    }


    /**
     * 判断USB设备的厂商ID是否在打印机列表中
     */
    private static boolean isXprinterDevice(UsbDevice usbDevice) {
        // Vendor IDs accepted as printers; any device whose vendor ID is not in this table is
        // rejected.
        int[] _xprinterUsbIds = {0x067b, 0x0416, 0x1CBE, 0x0483, 0x1FC9, 0x03EB, 0x2D37, 0x04B8, 0x5720, 0x6868, 0x28E9};
        int vid = usbDevice.getVendorId();
        // Linear scan that returns true on the first matching ID.
        for (int id : _xprinterUsbIds) {
            if (vid == id)
                return true;
        }
        return false;
    }

    /**
     * 扫描USB打印机设备，返回设备名列表，未找到时返回null
     */
    public static List<String> findXprinterDevices(Context mContext) {

        // Collects device names for the USB printers found.
        List<String> _usbNames = new ArrayList<>();
        UsbDevice usbDevice;
        // The device map comes from UsbManager, and HashMap gives no fixed iteration order, so the
        // order of returned names can vary from call to call.
        UsbManager usbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> usbList = usbManager.getDeviceList();
        Iterator<UsbDevice> deviceIterator = usbList.values().iterator();
        while (deviceIterator.hasNext()) {
            usbDevice = deviceIterator.next();
            // A device qualifies when one of its interfaces is USB class 7 (printer) with subclass
            // 1 and its vendor ID is in the table.
            for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
                if (usbDevice.getInterface(i).getInterfaceClass() == 7 /*UsbConstants.USB_CLASS_PRINTER*/
                        && usbDevice.getInterface(i).getInterfaceSubclass() == 1 /*SUBCLASS*/) {
                    if (isXprinterDevice(usbDevice)) {
                        _usbNames.add(usbDevice.getDeviceName());
                        // The break stops after the first matching interface, so each device is
                        // added at most once.
                        break;
                    }
                }
            }
        }

        // Returns null, not an empty list, when nothing is found, so callers must check for null.
        return _usbNames.size() == 0 ? null : _usbNames;
    }

    /**
     * Lists every attached device that UsbPrinterChecker.isPrinterDevice accepts, without the
     * vendor-ID table.
     */
    public static List<String> listUsbPrinters(Context context) {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> usbDevices = usbManager.getDeviceList();
        List<UsbDevice> printers = new ArrayList<UsbDevice>();
        List<String> usbNames = new ArrayList<>();
        // Iterates the UsbManager device map, so the order of names is not fixed.
        for (UsbDevice device : usbDevices.values()) {
            if (UsbPrinterChecker.isPrinterDevice(device)) {
                usbNames.add(device.getDeviceName());
            }
        }
        // Returns an empty list, never null, when no printer is attached, which differs from
        // findXprinterDevices.
        return usbNames;
    }
}
