package com.quarator.byksellpad.util;

import java.util.ArrayList;
import java.util.List;

public class RoundingOptions {
    public static List<String> zeroRounding = new ArrayList<String>() {{
        add("不抹零"); // No rounding off
        add("抹零到角"); // Round off to the jiao
        add("抹零到元"); // Round off to the yuan
    }};

    public static List<String> roundingModes = new ArrayList<String>() {{
        add("四舍五入"); // Round to nearest
        add("舍零取整"); // Round down to nearest integer
    }};

    public static List<String> executeTimings = new ArrayList<String>() {{
        add("仅结账时执行"); // Execute only at checkout
        add("仅销售时执行"); // Execute only during sales
        add("销售结账执行"); // Execute both during sales and checkout
    }};

    public static List<String> yesNoOptions = new ArrayList<String>() {{
        add("是"); // Yes
        add("否"); // No
    }};

    public static List<String> touchModes = new ArrayList<String>() {{
        add("触摸图文"); // Touch with text and image
        add("触摸无图"); // Touch without image
    }};

    public static List<String> priceLabels = new ArrayList<String>() {{
        add("商品原价"); // Original price of product
        add("实际售价"); // Actual selling price
        add("档案售价"); // Archived selling price
    }};

}
