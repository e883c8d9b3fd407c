/*
 * Holds fixed table layouts and option lists as public static lists, each filled once when the
 * class is initialized. Each column list is an ordered run of TitleWidth entries. Each entry pairs
 * a header label with an integer passed as the second constructor argument, and list position
 * gives the column order. The string lists hold category, status and sort labels. Nothing here
 * computes anything. Every field is shared and mutable, so a change made through any of them is
 * seen by every other user for the rest of the run.
 */
package com.quarator.byksellpad.util;

import app.model.TitleWidth;
import java.util.ArrayList;
import java.util.List;

/**
 * Every field uses double-brace initialization: an anonymous ArrayList subclass whose instance
 * initializer calls add in sequence, so the order of the add lines is the order of the list. The
 * fields are static, so these anonymous classes hold no enclosing instance. The fields are neither
 * final nor unmodifiable, so reassigning or adding/removing through any caller changes the layout
 * for all callers.
 */
public class ColumnConfig {
    /**
     * Six entries, starting with the 50-wide "序" entry that also leads most lists below; the
     * second arguments total 50+150+200+100+100+150 = 750.
     */
    public static List<TitleWidth> employeeIncomeColumns = new ArrayList<TitleWidth>() {{
        add(new TitleWidth("序", 50));
        add(new TitleWidth("门店编码", 150));
        add(new TitleWidth("门店名称", 200));
        add(new TitleWidth("员工工号", 100));
        add(new TitleWidth("员工姓名", 100));
        add(new TitleWidth("总收入", 150));
    }};

    /**
     * Twenty-six entries. The label "收银时间" appears twice, at positions 5 and 25 counting "序" as 0.
     * Lookups by label would therefore be ambiguous, and code matching values to columns has to go
     * by index.
     */
    public static List<TitleWidth> salesOrderColumns = new ArrayList<TitleWidth>() {{
        add(new TitleWidth("序", 50));
        add(new TitleWidth("状态", 100));
        add(new TitleWidth("单据类型", 100));
        add(new TitleWidth("会员卡号", 150));
        add(new TitleWidth("会员姓名", 100));
        add(new TitleWidth("收银时间", 200));
        add(new TitleWidth("营业员", 100));
        add(new TitleWidth("原价金额", 100));
        add(new TitleWidth("优惠金额", 100));
        add(new TitleWidth("应收金额", 100));
        add(new TitleWidth("进价小计", 100));
        add(new TitleWidth("本单毛利", 100));
        add(new TitleWidth("本单提成", 100));
        add(new TitleWidth("本单积分", 100));
        add(new TitleWidth("收款方式", 100));
        add(new TitleWidth("折扣券号", 150));
        add(new TitleWidth("抵扣金额", 100));
        add(new TitleWidth("单据备注", 200));
        add(new TitleWidth("开单门店", 200));
        add(new TitleWidth("单号", 250));
        add(new TitleWidth("关联单据类型", 150));
        add(new TitleWidth("关联单号", 250));
        add(new TitleWidth("建单员工", 100));
        add(new TitleWidth("建单时间", 200));
        add(new TitleWidth("收银员工", 100));
        add(new TitleWidth("收银时间", 200));
    }};

    /**
     * Thirty-four entries. As in the sales order list, "收银时间" occurs twice, at index 3 and index
     * 32, so column identity is positional. The leading status and type columns repeat the
     * order-level fields on each detail row.
     */
    public static List<TitleWidth> salesDetailColumns = new ArrayList<TitleWidth>() {{
        add(new TitleWidth("序", 50));
        add(new TitleWidth("状态", 100));
        add(new TitleWidth("单据类型", 100));
        add(new TitleWidth("收银时间", 200));
        add(new TitleWidth("条码", 200));
        add(new TitleWidth("品名", 250));
        add(new TitleWidth("单位", 100));
        add(new TitleWidth("数量", 100));
        add(new TitleWidth("赠送", 100));
        add(new TitleWidth("原价", 100));
        add(new TitleWidth("原价小计", 100));
        add(new TitleWidth("折后单价", 100));
        add(new TitleWidth("折后小计", 100));
        add(new TitleWidth("档案进价", 100));
        add(new TitleWidth("进价小计", 100));
        add(new TitleWidth("毛利小计", 100));
        add(new TitleWidth("毛利率(%)", 100));
        add(new TitleWidth("优惠说明", 200));
        add(new TitleWidth("单品备注", 200));
        add(new TitleWidth("所属类别", 150));
        add(new TitleWidth("提成方式", 150));
        add(new TitleWidth("提成系数", 100));
        add(new TitleWidth("单品提成", 100));
        add(new TitleWidth("单品积分", 100));
        add(new TitleWidth("会员卡号", 150));
        add(new TitleWidth("会员姓名", 120));
        add(new TitleWidth("营业员", 100));
        add(new TitleWidth("开单门店", 200));
        add(new TitleWidth("单号", 250));
        add(new TitleWidth("建单员工", 100));
        add(new TitleWidth("建单时间", 200));
        add(new TitleWidth("收银员工", 100));
        add(new TitleWidth("收银时间", 200));
        add(new TitleWidth("来源", 100));
    }};

    /**
     * Nine entries; the widths total 50+250+250+100+5×120 = 1250.
     */
    public static List<TitleWidth> productSalesSummaryColumns = new ArrayList<TitleWidth>() {{
        add(new TitleWidth("序", 50));
        add(new TitleWidth("条码", 250));
        add(new TitleWidth("品名", 250));
        add(new TitleWidth("单位", 100));
        add(new TitleWidth("销售总量", 120));
        add(new TitleWidth("赠送总量", 120));
        add(new TitleWidth("原价总金额", 120));
        add(new TitleWidth("折扣总金额", 120));
        add(new TitleWidth("毛利", 120));
    }};

    /**
     * Six entries; the widths total 50+200+150+200+120+300 = 1020, with the payment detail column
     * taking the widest share.
     */
    public static List<TitleWidth> storePaymentSummaryColumns = new ArrayList<TitleWidth>() {{
        add(new TitleWidth("序", 50));
        add(new TitleWidth("收银时间", 200));
        add(new TitleWidth("门店编码", 150));
        add(new TitleWidth("门店名称", 200));
        add(new TitleWidth("收款总额", 120));
        add(new TitleWidth("收款明细", 300));
    }};

    /**
     * Nine entries; the widths sum as 50+100+250+120+300+100+150+100+200 = 1370.
     */
    public static List<TitleWidth> orderPaymentColumns = new ArrayList<TitleWidth>() {{
        add(new TitleWidth("序", 50));
        add(new TitleWidth("单据类型", 100));
        add(new TitleWidth("单号", 250));
        add(new TitleWidth("单据金额", 120));
        add(new TitleWidth("收款明细", 300));
        add(new TitleWidth("收银员工", 100));
        add(new TitleWidth("会员卡号", 150));
        add(new TitleWidth("会员姓名", 100));
        add(new TitleWidth("收银时间", 200));
    }};


    /**
     * Fourteen entries. Any row data paired with this list must supply values in the same order,
     * since nothing here maps labels to fields.
     */
    public static List<TitleWidth> memberBalanceRecordColumns = new ArrayList<TitleWidth>() {{
        add(new TitleWidth("序", 50));
        add(new TitleWidth("业务类型", 100));
        add(new TitleWidth("操作时间", 200));
        add(new TitleWidth("卡号", 150));
        add(new TitleWidth("会员姓名", 100));
        add(new TitleWidth("变动金额", 100));
        add(new TitleWidth("本次结余", 100));
        add(new TitleWidth("赠送金额", 100));
        add(new TitleWidth("实收/实退金额", 100));
        add(new TitleWidth("赠送积分", 100));
        add(new TitleWidth("关联单号", 250));
        add(new TitleWidth("资金账户", 100));
        add(new TitleWidth("备注信息", 200));
        add(new TitleWidth("操作员工", 100));
    }};


    /**
     * Ten entries, sharing its first five labels and their widths with the balance record list
     * above, but with a points change column in place of the amount columns.
     */
    public static List<TitleWidth> memberPointsRecordColumns = new ArrayList<TitleWidth>() {{
        add(new TitleWidth("序", 50));
        add(new TitleWidth("业务类型", 100));
        add(new TitleWidth("操作时间", 200));
        add(new TitleWidth("卡号", 150));
        add(new TitleWidth("会员姓名", 100));
        add(new TitleWidth("变动积分", 100));
        add(new TitleWidth("本次结余", 100));
        add(new TitleWidth("关联单号", 250));
        add(new TitleWidth("摘要", 200));
        add(new TitleWidth("操作员工", 100));
    }};

    /**
     * Eight entries; the widths total 50+150+120+100+100+200+200+200 = 1120.
     */
    public static List<TitleWidth> memberConsumptionColumns = new ArrayList<TitleWidth>() {{
        add(new TitleWidth("序", 50));
        add(new TitleWidth("会员卡号", 150));
        add(new TitleWidth("会员名称", 120));
        add(new TitleWidth("当前余额", 100));
        add(new TitleWidth("消费金额", 100));
        add(new TitleWidth("所属门店", 200));
        add(new TitleWidth("最近消费门店", 200));
        add(new TitleWidth("最近消费时间", 200));
    }};


    /**
     * Eleven entries. The widths total 1770: 50+150+120+250+250+100+100+100+200+200+150.
     */
    public static List<TitleWidth> memberProductSalesColumns = new ArrayList<TitleWidth>() {{
        add(new TitleWidth("序", 50));
        add(new TitleWidth("会员卡号", 150));
        add(new TitleWidth("会员名称", 120));
        add(new TitleWidth("条码", 250));
        add(new TitleWidth("品名", 250));
        add(new TitleWidth("单位", 100));
        add(new TitleWidth("销售总数量", 100));
        add(new TitleWidth("赠送总数量", 100));
        add(new TitleWidth("原价总金额", 200));
        add(new TitleWidth("折后总金额", 200));
        add(new TitleWidth("毛利", 150));
    }};

    /**
     * Sixteen entries. The supplier column comes before the purchase-price and sale-price column
     * pairs.
     */
    public static List<TitleWidth> stockColumns = new ArrayList<TitleWidth>() {{
        add(new TitleWidth("序", 50));
        add(new TitleWidth("条码", 150));
        add(new TitleWidth("品名", 250));
        add(new TitleWidth("单位", 100));
        add(new TitleWidth("当前库存", 100));
        add(new TitleWidth("库龄", 100));
        add(new TitleWidth("多单位库存", 100));
        add(new TitleWidth("库存上限", 100));
        add(new TitleWidth("库存下限", 100));
        add(new TitleWidth("主供应商名", 150));
        add(new TitleWidth("门店进价", 100));
        add(new TitleWidth("进价小计", 100));
        add(new TitleWidth("门店售价", 100));
        add(new TitleWidth("售价小计", 100));
        add(new TitleWidth("最近进货时间", 150));
        add(new TitleWidth("最近销售时间", 150));
    }};

    /**
     * Fifteen entries, mixing per-change values (change and remaining stock) with the stock limits
     * and the related document fields.
     */
    public static List<TitleWidth> stockChangeColumns = new ArrayList<TitleWidth>() {{
        add(new TitleWidth("序", 50));
        add(new TitleWidth("条码", 150));
        add(new TitleWidth("品名", 250));
        add(new TitleWidth("单位", 100));
        add(new TitleWidth("业务时间", 150));
        add(new TitleWidth("变动库存", 100));
        add(new TitleWidth("结余库存", 100));
        add(new TitleWidth("库存变动原因", 200));
        add(new TitleWidth("库存上限", 100));
        add(new TitleWidth("库存下限", 100));
        add(new TitleWidth("关联单号", 200));
        add(new TitleWidth("单据类型", 100));
        add(new TitleWidth("单据备注", 200));
        add(new TitleWidth("业务员工", 100));
        add(new TitleWidth("来源", 150));
    }};

    /**
     * Sixteen entries summarizing stocktaking counts and amounts per store, followed by the
     * creator, modifier and source columns.
     */
    public static List<TitleWidth> stocktakingColumns = new ArrayList<TitleWidth>() {{
        add(new TitleWidth("序", 50));
        add(new TitleWidth("门店名称", 200));
        add(new TitleWidth("盘点总数", 100));
        add(new TitleWidth("差异金额", 100));
        add(new TitleWidth("损耗数量", 100));
        add(new TitleWidth("损耗金额", 100));
        add(new TitleWidth("多出数量", 100));
        add(new TitleWidth("多出金额", 100));
        add(new TitleWidth("盘点时长", 200));
        add(new TitleWidth("建单员工", 100));
        add(new TitleWidth("建单时间", 200));
        add(new TitleWidth("建单备注", 200));
        add(new TitleWidth("取消说明", 200));
        add(new TitleWidth("修改时间", 200));
        add(new TitleWidth("修改员工", 100));
        add(new TitleWidth("单据来源", 150));
    }};

    /**
     * Twenty-three entries. The label "付款金额" appears twice, at index 12 and index 14, each
     * following its own payment-method column. The two pairs are told apart only by position.
     */
    public static List<TitleWidth> purchaseOrderColumns = new ArrayList<TitleWidth>() {{
        add(new TitleWidth("序", 50));
        add(new TitleWidth("装态", 100));
        add(new TitleWidth("单据类型", 100));
        add(new TitleWidth("供应商码", 200));
        add(new TitleWidth("供应商名称", 200));
        add(new TitleWidth("业务时间", 200));
        add(new TitleWidth("业务员", 100));
        add(new TitleWidth("单据金额", 100));
        add(new TitleWidth("其他费用", 100));
        add(new TitleWidth("优惠金额", 100));
        add(new TitleWidth("应付金额", 100));
        add(new TitleWidth("开单付款1", 100));
        add(new TitleWidth("付款金额", 100));
        add(new TitleWidth("开单付款2", 100));
        add(new TitleWidth("付款金额", 100));
        add(new TitleWidth("单据备注", 250));
        add(new TitleWidth("开单门店", 250));
        add(new TitleWidth("单号", 250));
        add(new TitleWidth("建单员工", 100));
        add(new TitleWidth("建单时间", 200));
        add(new TitleWidth("修改员工", 100));
        add(new TitleWidth("修改时间", 200));
        add(new TitleWidth("来源", 100));
    }};


    /**
     * Twenty-four entries. Unlike the order list, it has no payment columns, and it adds per-item
     * quantity, price and category columns.
     */
    public static List<TitleWidth> purchaseDetailColumns = new ArrayList<TitleWidth>() {{
        add(new TitleWidth("序", 50));
        add(new TitleWidth("装态", 100));
        add(new TitleWidth("单据类型", 100));
        add(new TitleWidth("业务时间", 200));
        add(new TitleWidth("条码", 250));
        add(new TitleWidth("品名", 250));
        add(new TitleWidth("单位", 100));
        add(new TitleWidth("数量", 100));
        add(new TitleWidth("赠送", 100));
        add(new TitleWidth("单价小计", 100));
        add(new TitleWidth("折后单价", 100));
        add(new TitleWidth("折后小计", 100));
        add(new TitleWidth("单品备注", 250));
        add(new TitleWidth("所属类别", 150));
        add(new TitleWidth("供应商码", 200));
        add(new TitleWidth("供应商名称", 200));
        add(new TitleWidth("业务员", 100));
        add(new TitleWidth("开单门店", 200));
        add(new TitleWidth("单号", 250));
        add(new TitleWidth("建单员工", 100));
        add(new TitleWidth("建单时间", 200));
        add(new TitleWidth("修改员工", 100));
        add(new TitleWidth("修改时间", 200));
        add(new TitleWidth("来源", 100));
    }};


    /**
     * Eight entries: the 50-wide "序" entry plus seven entries of width 140, for a total of 50 +
     * 7×140 = 1030. The last label, "操作", is a header like the others; nothing here attaches
     * behaviour to it.
     */
    public static List<TitleWidth> supplierColumns = new ArrayList<TitleWidth>() {{
        add(new TitleWidth("序", 50));
        add(new TitleWidth("供应商编码", 140));
        add(new TitleWidth("供应商名称", 140));
        add(new TitleWidth("往来账款", 140));
        add(new TitleWidth("客户备注", 140));
        add(new TitleWidth("最近交易门店", 140));
        add(new TitleWidth("最近交易时间", 140));
        add(new TitleWidth("操作", 140));
    }};

    /**
     * Same shape and widths as the supplier list, totalling 1030, with the code and name labels
     * changed.
     */
    public static List<TitleWidth> customerColumns = new ArrayList<TitleWidth>() {{
        add(new TitleWidth("序", 50));
        add(new TitleWidth("客户编码", 140));
        add(new TitleWidth("客户名称", 140));
        add(new TitleWidth("往来账款", 140));
        add(new TitleWidth("供应商备注", 140));
        add(new TitleWidth("最近交易门店", 140));
        add(new TitleWidth("最近交易时间", 140));
        add(new TitleWidth("操作", 140));


    }};


    /**
     * Thirteen entries, ending with two separate remark columns: one for the detail line and one
     * for the document.
     */
    public static List<TitleWidth> supplierAccountRecordColumns = new ArrayList<TitleWidth>() {{
        add(new TitleWidth("序", 50));
        add(new TitleWidth("供应商编码", 200));
        add(new TitleWidth("供应商名称", 250));
        add(new TitleWidth("业务类型", 250));
        add(new TitleWidth("业务时间", 200));
        add(new TitleWidth("变动金额", 100));
        add(new TitleWidth("优惠金额", 100));
        add(new TitleWidth("本次结余", 100));
        add(new TitleWidth("操作员工", 100));
        add(new TitleWidth("关联单号", 250));
        add(new TitleWidth("资金账户", 150));
        add(new TitleWidth("明细备注", 250));
        add(new TitleWidth("单据备注", 250));

    }};

    /**
     * Thirteen entries with no leading "序" entry, so index 0 is the business-type column here,
     * unlike the record lists above.
     */
    public static List<TitleWidth> memberBalanceHistoryColumns = new ArrayList<TitleWidth>() {{
        add(new TitleWidth("业务类型", 100));
        add(new TitleWidth("操作时间", 150));
        add(new TitleWidth("变动金额", 100));
        add(new TitleWidth("本次结余", 100));
        add(new TitleWidth("赠送金额", 100));
        add(new TitleWidth("实收/实退", 110));
        add(new TitleWidth("赠送积分", 100));
        add(new TitleWidth("关联单号", 200));
        add(new TitleWidth("资金账户", 100));
        add(new TitleWidth("备注信息", 150));
        add(new TitleWidth("操作员工", 100));
        add(new TitleWidth("操作门店", 150));
        add(new TitleWidth("来源", 150));
    }};

    /**
     * Twelve entries, also without a "序" entry, so the first column is the consumption time.
     */
    public static List<TitleWidth> memberConsumptionHistoryColumns = new ArrayList<TitleWidth>() {{
        add(new TitleWidth("消费时间", 150));
        add(new TitleWidth("条码", 100));
        add(new TitleWidth("品名", 150));
        add(new TitleWidth("单位", 80));
        add(new TitleWidth("赠送", 80));
        add(new TitleWidth("原价", 80));
        add(new TitleWidth("折后金额", 100));
        add(new TitleWidth("折后小计", 100));
        add(new TitleWidth("消费门店", 150));
        add(new TitleWidth("收银员工", 100));
        add(new TitleWidth("单据类型", 150));
        add(new TitleWidth("来源", 100));
    }};

    /**
     * The first entry is "全部", so the specific order types sit at index 1 and index 2. Code that
     * maps an index to a type has to skip index 0.
     */
    public static List<String> salesOrderTypes = new ArrayList<String>() {{
        add("全部");
        add("零售开单");
        add("零售退货");
    }};

    /**
     * Four labels, "全部" first. "档案导入" also appears at index 3 of the points list below.
     */
    public static List<String> balanceRecordTypes = new ArrayList<String>() {{
        add("全部");
        add("会员充值");
        add("会员退款");
        add("档案导入");
    }};

    /**
     * Mirrors the balance record types: the same first and last labels, with points increase and
     * decrease in between.
     */
    public static List<String> pointsRecordTypes = new ArrayList<String>() {{
        add("全部");
        add("积分增加");
        add("积分扣减");
        add("档案导入");
    }};

    /**
     * Two labels with no "全部" entry, so index 0 here is already a real sort choice.
     */
    public static List<String> memberSortOptions = new ArrayList<String>() {{
        add("按余额付款");
        add("按消费金额");
    }};

    /**
     * Five labels: "全部" followed by four promotion states.
     */
    public static List<String> promotionStatuses = new ArrayList<String>() {{
        add("全部");
        add("促销中");
        add("未开始");
        add("已结束");
        add("已作废");
    }};

    /**
     * Five labels: "全部" followed by four order states.
     */
    public static List<String> orderStatuses = new ArrayList<String>() {{
        add("全部");
        add("挂单中");
        add("已结账");
        add("已退款");
        add("已删除");
    }};

    /**
     * Three labels: "全部", then the purchase and purchase-return types at index 1 and index 2.
     */
    public static List<String> purchaseOrderTypes = new ArrayList<String>() {{
        add("全部");
        add("采购进货");
        add("采购退货");
    }};

    /**
     * Six labels: "全部" followed by five purchase document states, from draft through deleted.
     */
    public static List<String> purchaseStatuses = new ArrayList<String>() {{
        add("全部");
        add("草稿单");
        add("已入库");
        add("已出库");
        add("已作废");
        add("已删除");
    }};
}
