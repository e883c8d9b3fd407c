/*
 * Holds the full layout of a printed label as one Gson-mapped object: printer connection values,
 * paper size and gap, and one TagPrintElement per printable piece of product data. Both classes
 * rely on their implicit no-argument constructors, so Gson runs the field initializers first and
 * any key missing from the JSON keeps the default given here. Each element carries its own visible
 * flag, position, size, font and text, so the placement of every piece is independent of the
 * others.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Scalar defaults (one copy, mode 0, 40 by 30 paper, gap 2, the default usage text) apply to a new
 * object and to JSON that omits the key; labeler and portAddress start null and port starts at 0.
 */
public class TagPrintSetting {


    /**标签打印机名称*/
    @SerializedName("labeler")
    public String labeler;
    /**标签的分量*/
    @SerializedName("num")
    public int num=1;
    /**标签的打印模式*/
    @SerializedName("direction")
    public int direction=0;
    /**标签端口号*/
    @SerializedName("port")
    public int port;
    /**标签的地址*/
    @SerializedName("portAddress")
    public String portAddress;
    /**标签纸用途*/
    @SerializedName("tagUsage")
    public String tagUsage="普通标签";
    /**标签纸宽度*/
    @SerializedName("tagWidth")
    public int tagWidth=40;
    /**标签纸高度*/
    @SerializedName("tagHeight")
    public int tagHeight=30;
    /**
     * tagGap defaults to 2 and, like the other scalars, keeps that value when the JSON has no
     * tagGap key.
     */
    @SerializedName("tagGap")
    public int tagGap=2;

    //商品名称
    @SerializedName("proName")
    public TagPrintElement proName =new TagPrintElement();
    //商品编号
    @SerializedName("proCode")
    public TagPrintElement proCode =new TagPrintElement();
    //商品零售价
    @SerializedName("proPrice")
    public TagPrintElement proPrice=new TagPrintElement();
    //商品特权价
    @SerializedName("proVipPrice")
    public TagPrintElement proVipPrice=new TagPrintElement();
    //商品单位
    @SerializedName("proUnit")
    public TagPrintElement proUnit=new TagPrintElement();
    //自定义
    @SerializedName("proZdy1")
    public TagPrintElement proZdy1=new TagPrintElement();
    /**
     * proZdy1 to proZdy3 are three separate element slots under the same comment, each with its
     * own JSON key.
     */
    @SerializedName("proZdy2")
    public TagPrintElement proZdy2=new TagPrintElement();
    @SerializedName("proZdy3")
    public TagPrintElement proZdy3=new TagPrintElement();
    //商品产地
    @SerializedName("proAddress")
    public TagPrintElement proAddress=new TagPrintElement();
    //商品流行级别
    @SerializedName("proRank")
    public TagPrintElement proRank=new TagPrintElement();
    //日期打印
    @SerializedName("proPrintData")
    public TagPrintElement proPrintData=new TagPrintElement();
    //商品品牌
    @SerializedName("proShopBrandName")
    public TagPrintElement proShopBrandName=new TagPrintElement();
    //商品规格name
    @SerializedName("proGg")
    public TagPrintElement proGg=new TagPrintElement();
    //商品专柜名
    @SerializedName("proMallName")
    public TagPrintElement proMallName=new TagPrintElement();

    /**
     * Every element field starts as its own new instance, so no two fields share one
     * TagPrintElement and changing one element's position never moves another.
     */
    @SerializedName(value = "proPackageData")
    public TagPrintElement proPackageData=new TagPrintElement();
    @SerializedName(value = "proBzq")
    public TagPrintElement proBzq=new TagPrintElement();

    //单据时间
    @SerializedName(value = "proOrderTime")
    public TagPrintElement proOrderTime=new TagPrintElement();
    //净含量
    @SerializedName(value = "proNetWeight")
    public TagPrintElement proNetWeight=new TagPrintElement();
    //最近交易总价
    @SerializedName(value = "proTotalPrice")
    public TagPrintElement proTotalPrice=new TagPrintElement();
    //生产订单号
    @SerializedName(value = "proOrderId")
    public TagPrintElement proOrderId=new TagPrintElement();
    //以下文本开头的组件特有属性
    //文本内容直接跟的内容
    @SerializedName(value = "proPriceText")
    public TagPrintElement proPriceText=new TagPrintElement();
    //文本内容
    @SerializedName(value = "proPackageDataText")
    public TagPrintElement proPackageDataText =new TagPrintElement();
    /**
     * Last of the three elements grouped after the text-prefixed note; each of them has its own
     * JSON key and default instance.
     */
    @SerializedName(value = "proBzqText")
    public TagPrintElement proBzqText=new TagPrintElement();

    //使用基类过度
    public static class TagPrintElement {
        /**判断组件是否打印*/
        @SerializedName(value = "YN")
        public boolean visible=false;
        /**组件横坐标*/
        @SerializedName(value = "x")
        public int x=70;
        /**组件纵坐标*/
        @SerializedName(value = "y")
        public int y=40;
        /**组件的宽度*/
        @SerializedName(value = "width")
        public int width;
        /**组件的高度*/
        @SerializedName(value = "height")
        public int height;
        /**组件的字体规格*/
        @SerializedName(value = "textFont")
        public int textFont;
        /**组件输出的文本*/
        @SerializedName(value = "text")
        public String text;


        /**
         * Output uses the JSON key YN for visible, so logs line up with stored settings; a fresh
         * element prints YN=false, x=70, y=40, width=0, height=0, textFont=0, text='null'.
         */
        @Override
        public String toString() {
            return "BaseBean{" +
                    "YN=" + visible +
                    ", x=" + x +
                    ", y=" + y +
                    ", width=" + width +
                    ", height=" + height +
                    ", textFont=" + textFont +
                    ", text='" + text + '\'' +
                    '}';
        }
    }

    /**
     * Lists every element through its own toString; proGg appears after proOrderId here rather
     * than in declaration order, so output order does not follow the field order.
     */
    @Override
    public String toString() {
        return "TagPrintSettingBean{" +
                "labeler='" + labeler + '\'' +
                ", num=" + num +
                ", direction=" + direction +
                ", port=" + port +
                ", portAddress='" + portAddress + '\'' +
                ", tagUsage='" + tagUsage + '\'' +
                ", tagWidth=" + tagWidth +
                ", tagHeight=" + tagHeight +
                ", tagGap=" + tagGap +
                ", proName=" + proName +
                ", proCode=" + proCode +
                ", proPrice=" + proPrice +
                ", proVipPrice=" + proVipPrice +
                ", proUnit=" + proUnit +
                ", proZdy1=" + proZdy1 +
                ", proZdy2=" + proZdy2 +
                ", proZdy3=" + proZdy3 +
                ", proAddress=" + proAddress +
                ", proRank=" + proRank +
                ", proPrintData=" + proPrintData +
                ", proShopBrandName=" + proShopBrandName +
                ", proMallName=" + proMallName +
                ", proPackageData=" + proPackageData +
                ", proBzq=" + proBzq +
                ", proOrderTime=" + proOrderTime +
                ", proNetWeight=" + proNetWeight +
                ", proTotalPrice=" + proTotalPrice +
                ", proOrderId=" + proOrderId +
                ", proGg=" + proGg +
                ", proPriceText=" + proPriceText +
                ", proPackageDataText=" + proPackageDataText +
                ", proBzqText=" + proBzqText +
                '}';
    }
}
