/*
 * Holds fixed lists of Chinese display labels, such as price types, record statuses, card states
 * and promotion states, as public static fields. Each list is built once, when the class loads,
 * through an anonymous ArrayList subclass. The lists stay mutable, so an edit made through any
 * reference is seen by every later reader.
 */
package com.quarator.byksellpad.util;

import java.util.ArrayList;
import java.util.List;

public class DictLists {
    /**
     * Entry positions follow the add order, so inserting a label shifts the index of every label
     * after it.
     */
    public static List<String> priceTypes = new ArrayList<String>() {{
        add("最近价格");
        add("档案进价");
        add("档案售价");
        add("批发价格");
        add("会员价格");
        add("配送价格");
    }};
    public static List<String> statusValues = new ArrayList<String>() {{
        add("正常");
        add("停购");
        add("删除");
    }};
    public static List<String> menuItems = new ArrayList<String>() {{
        add("零售收银");
        add("管理后台统计首页");
        add("管理后台基础资料");
    }};

    public static List<String> enableStates = new ArrayList<String>() {{
        add("正常");
        add("删除");
    }};

    public static List<String> genders = new ArrayList<String>() {{
        add("男");
        add("女");
    }};

    /**
     * Holds the same five labels as priceTypes without its first entry; priceTypesArchive below
     * holds an identical list.
     */
    public static List<String> priceTypesNoRecent = new ArrayList<String>() {{
        add("档案进价");
        add("档案售价");
        add("批发价格");
        add("会员价格");
        add("配送价格");
    }};

    public static List<String> cardStatuses = new ArrayList<String>() {{
        add("未发卡");
        add("已发卡");
        add("已删除");
        add("挂失中");
        add("已作废");
    }};

    public static List<String> priceTypesArchive = new ArrayList<String>() {{
        add("档案进价");
        add("档案售价");
        add("批发价格");
        add("会员价格");
        add("配送价格");
    }};

    public static List<String> scopes = new ArrayList<String>() {{
        add("全部");
        add("本区域");
        add("本门店");
    }};

    public static List<String> discountModes = new ArrayList<String>() {{
        add("按总金额");
        add("按档案值");
    }};

    public static List<String> usageTypes = new ArrayList<String>() {{
        add("全部通用");
        add("线上使用");
        add("线下使用");
    }};

    public static List<String> promotionStatuses = new ArrayList<String>() {{
        add("未开始");
        add("促销中");
        add("已结束");
        add("已作废");
    }};

}
