package com.quarator.byksellpad.util;

import java.util.ArrayList;
import java.util.List;

/** Choices of the product forms' wheel pickers. The first entry of each is the form's default. */
public class DictionaryLists {
    public static List<String> unitNames = new ArrayList<String>() {{
        add("个");
        add("件");
        add("包");
        add("袋");
        add("瓶");
        add("盒");
        add("箱");
        add("斤");
        add("公斤");
        add("千克");
    }};

    public static List<String> productStates = new ArrayList<String>() {{
        add("正常");
        add("停售");
        add("删除");
    }};

    /** 计重 and 计数 are the two modes the product tiles label. */
    public static List<String> measureTypes = new ArrayList<String>() {{
        add("普通");
        add("计重");
        add("计数");
    }};

    public static List<String> productTypes = new ArrayList<String>() {{
        add("普通商品");
        add("组合商品");
    }};

    public static List<String> commissionModes = new ArrayList<String>() {{
        add("按金额");
        add("按比例");
    }};

    public static List<String> pointsModes = new ArrayList<String>() {{
        add("是");
        add("否");
    }};
}
