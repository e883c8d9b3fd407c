/*
 * Collects the product values needed to print a label. The fields marked transient are left out
 * when the object is serialized, both by Java serialization and by Gson under its default
 * settings, so only the other fields travel in serialized form and the transient ones exist in
 * memory alone.
 */
package app.model;

public class PrintProductInfo {
    public String name;
    public String unit;
    public String id;
    public String salePrice;
    public String vipPrice;
    public String priceWay;
    public String productType;
    public String printCount;
    public transient String rank;
    public transient String shopBrand;//商品品牌
    public transient String address;//产地
    public transient String mallName;//专柜名
    public transient String packageData;//包装日期
    public transient String orderTime;//单据时间
    public transient String netWeight;//净含量
    public transient String packageDataText;//文本开始的包装日期
    public transient String orderId;//生产订单号
    public transient String proVipPrice;//特权金
    public String chgUserName;
    public String chgTime;
    public transient String spec;//规格


    /**
     * Arguments are positional: shop_pp goes to shopBrand, bzData to packageData, bzhiData to
     * packageDataText, ddDataTime to orderTime, weight to netWeight, pro_Dd_Id to orderId and
     * pro_Gg to spec, so swapping two String arguments compiles but fills the wrong fields.
     */
    public PrintProductInfo(String pro_name, String pro_id, String print_count, String unit, String sale_price, String vip_price, String price_way, String pro_type,
                            String chg_user_name,String chg_time,String pro_vipPrice,String address,String rank,String shop_pp,
                            String mallName,String bzData,String bzhiData,String ddDataTime,String weight,String pro_Dd_Id,String pro_Gg) {
        this.name = pro_name;
        this.id = pro_id;
        this.printCount=print_count;
        this.unit=unit;
        this.salePrice = sale_price;
        this.vipPrice = vip_price;
        this.priceWay = price_way;
        this.productType = pro_type;
        this.chgUserName=chg_user_name;
        this.chgTime=chg_time;
        this.proVipPrice=pro_vipPrice;
        this.address=address;
        this.rank=rank;
        this.shopBrand=shop_pp;
        this.mallName=mallName;
        this.packageData=bzData;
        this.packageDataText=bzhiData;
        this.orderTime=ddDataTime;
        this.netWeight=weight;
        this.orderId=pro_Dd_Id;
        this.spec=pro_Gg;
    }
}
