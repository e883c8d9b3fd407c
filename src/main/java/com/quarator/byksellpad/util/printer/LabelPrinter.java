package com.quarator.byksellpad.util.printer;

import android.text.TextUtils;

import com.quarator.byksellpad.util.DateUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import app.bean2.CartItemBean2;
import app.model.TagPrintSetting;
import app.model.TagPrintSetting.TagPrintElement;

/**
 * 标签打印: turns a label template designed in TagSettingActivity (TagPrintSetting) and the products
 * to label into TSPL commands for the label printer. The designer draws the label at 8 px per mm
 * across and 7 px per mm down, so x is used as printer dots (8 dots per mm, 203 dpi) and y is scaled
 * by 8/7. Only the elements ticked in the designer are printed; the product code goes out as a
 * Code 128 barcode.
 */
public class LabelPrinter {

    /**
     * Writes one label per product (printCount copies each, or copies when the product has none).
     * With no products, a sample label is printed from the template's own texts (the designer's
     * test print).
     */
    public static void printLabels(OutputStream out, TagPrintSetting tag, List<CartItemBean2> items, int copies)
            throws IOException {
        StringBuilder sb = new StringBuilder();
        sb.append("SIZE ").append(tag.tagWidth).append(" mm,").append(tag.tagHeight).append(" mm\r\n");
        sb.append("GAP ").append(tag.tagGap).append(" mm,0 mm\r\n");
        sb.append("DIRECTION ").append(tag.direction).append("\r\n");
        if (items == null || items.isEmpty()) {
            appendLabel(sb, tag, null, Math.max(1, copies));
        } else {
            for (CartItemBean2 item : items) {
                appendLabel(sb, tag, item, item.printCount > 0 ? item.printCount : Math.max(1, copies));
            }
        }
        out.write(sb.toString().getBytes("GBK"));
        out.flush();
    }

    private static void appendLabel(StringBuilder sb, TagPrintSetting tag, CartItemBean2 item, int copies) {
        sb.append("CLS\r\n");
        text(sb, tag.proName, item == null ? null : item.proName, "商品名称");
        if (tag.proCode.visible) {
            String code = item == null ? sample(tag.proCode, "6900000000000") : item.getProId();
            sb.append("BARCODE ").append(tag.proCode.x).append(',').append(y(tag.proCode))
                    .append(",\"128\",").append(Math.max(40, tag.proCode.height)).append(",1,0,2,2,\"")
                    .append(quote(code)).append("\"\r\n");
        }
        text(sb, tag.proPrice, item == null ? null
                : (TextUtils.isEmpty(item.salePrice) ? item.getProPrice() : item.salePrice), "0.00");
        text(sb, tag.proVipPrice, item == null ? null : item.vipPrice, "0.00");
        text(sb, tag.proUnit, item == null ? null
                : (TextUtils.isEmpty(item.unit) ? item.proUnit2 : item.unit), "单位");
        text(sb, tag.proZdy1, null, "");
        text(sb, tag.proZdy2, null, "");
        text(sb, tag.proZdy3, null, "");
        text(sb, tag.proAddress, item == null ? null : item.address, "产地");
        text(sb, tag.proRank, null, "等级");
        text(sb, tag.proPrintData, DateUtil.currentDateTime(), "");
        text(sb, tag.proShopBrandName, item == null ? null : item.brand, "品牌");
        text(sb, tag.proGg, null, "规格");
        text(sb, tag.proMallName, item == null ? null : item.mallName, "门店");
        text(sb, tag.proPackageData, item == null ? null : item.packageData, "包装日期");
        text(sb, tag.proBzq, null, "保质期");
        text(sb, tag.proOrderTime, null, "单据时间");
        text(sb, tag.proNetWeight, null, "净含量");
        text(sb, tag.proTotalPrice, item == null ? null : item.proTotalPrice, "0.00");
        text(sb, tag.proOrderId, null, "订单号");
        text(sb, tag.proPriceText, null, "零售价:");
        text(sb, tag.proPackageDataText, item == null ? null : item.packageDataText, "包装日期:");
        text(sb, tag.proBzqText, null, "保质期:");
        sb.append("PRINT 1,").append(copies).append("\r\n");
    }

    /** A TEXT command for a ticked element: the product's value, else the element's own text. */
    private static void text(StringBuilder sb, TagPrintElement e, String value, String caption) {
        if (e == null || !e.visible) return;
        String s = TextUtils.isEmpty(value) ? sample(e, caption) : value;
        int mul = Math.max(1, Math.min(10, e.textFont));
        sb.append("TEXT ").append(e.x).append(',').append(y(e)).append(",\"TSS24.BF2\",0,")
                .append(mul).append(',').append(mul).append(",\"").append(quote(s)).append("\"\r\n");
    }

    private static String sample(TagPrintElement e, String caption) {
        return TextUtils.isEmpty(e.text) ? caption : e.text;
    }

    private static int y(TagPrintElement e) {
        return e.y * 8 / 7;
    }

    private static String quote(String s) {
        return String.valueOf(s).replace("\"", "'");
    }
}
