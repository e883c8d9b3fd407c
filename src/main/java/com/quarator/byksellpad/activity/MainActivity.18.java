package com.quarator.byksellpad.activity;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.greendao.DaoSession;
import com.quarator.byksellpad.greendao.Size_InfoDao;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Dp_CxDao;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Dp_MjDao;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Dp_ZkDao;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Dq_ZkDao;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Qc_ZkDao;
import com.quarator.byksellpad.greendao.T_Cx_Mall_ListDao;
import com.quarator.byksellpad.greendao.T_Cx_MasterDao;
import com.quarator.byksellpad.greendao.T_System_OptionDao;
import com.quarator.byksellpad.greendao.User_Cls_Qx_InfoDao;
import com.quarator.byksellpad.greendao.V_Pro_UnitDao;
import com.quarator.byksellpad.greendao.V_mall_pro_infoDao;
import com.quarator.byksellpad.greendao.ProductUnitPrice;
import com.quarator.byksellpad.greendao.ProductInfo;
import com.quarator.byksellpad.greendao.DiscountDay;
import com.quarator.byksellpad.greendao.DiscountItem;
import com.quarator.byksellpad.greendao.DiscountDetail;
import com.quarator.byksellpad.greendao.ExchangeItem;
import com.quarator.byksellpad.greendao.MallRecord;
import com.quarator.byksellpad.greendao.PromotionDetail;
import com.quarator.byksellpad.greendao.PromotionSchedule;
import com.quarator.byksellpad.util.DateUtil;
import com.quarator.byksellpad.util.NumberFormatUtil;
import com.quarator.byksellpad.util.KeypadPopup;
import com.quarator.byksellpad.util.RoundingOptions;
import app.ui.adapter.ShopListAdapter;
import app.ui.adapter.UnitSelAdapter;
import app.bean.SettlementResponse;
import app.bean.VipDetailResponse;
import app.report.sales.PayRecordReport;
import app.bean2.CartItemBean;
import org.greenrobot.greendao.query.QueryBuilder;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MainActivity extends BaseActivity {

    // 数据库 DAO
    private Size_InfoDao sizeInfoDao;


    private User_Cls_Qx_InfoDao userClsQxInfoDao;


    private T_Cx_Detial_Dp_ZkDao tCxDetialDpZkDao;
    /**
     * Cart lines are repriced in place by applyDiscounts, and the adapter shows this same list.
     */
    private List<CartItemBean> cartItems = new ArrayList<>();
    private TextView pagerNumberView;
    private RecyclerView jyLeftList;
    private RecyclerView cartRecyclerView;
    private ShopListAdapter adapter;
    private List<SettlementResponse.SettlementItem> ckItems = new ArrayList<>();
    private T_System_OptionDao systemOptionDao;
    /**
     * Source of the member card records: card id, discount percentage and price way.
     */
    VipDetailResponse vipListBean;
    List<PayRecordReport.PayRecordItem> discountItemList = new ArrayList<>();

    /**根据会员卡和各类促销，对购物车中的商品重新计算优惠价格**/
    final void applyDiscounts(String cardsId) {
        // Each cart item is repriced in place, in a fixed order: member price, then single-item
        // full reduction, time-limited special, whole-store discount, regular discount and
        // single-item discount. pro_prices holds the best total so far. A later rule replaces it
        // only when its total is strictly lower, so on a tie the earlier rule keeps its memo and
        // saving amount.
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        // These two are declared outside the item loop, so they keep their values from one cart
        // item to the next. A rate of 1 means no member discount, and an empty price way matches
        // no case in the switch below.
        String price_way ="";
        float zhekou_value =1;
        // The mall id is cast to String and used to restrict every promotion to rows listed for
        // this mall.
        String mall_id = (String) f.o.a.g_2.d("mall_id");
        // With an empty cart no item is repriced.
        if (cartItems.size()>0){
            for (int i = 0; i < cartItems.size(); i++) {
                // Without a card id the member price step is skipped, and member-only promotions
                // are skipped later.
                if (!TextUtils.isEmpty(cardsId)) {
                    // If vipListBean is null or has no records, the rate stays at its current
                    // value and the price way stays empty.
                    if (vipListBean != null && vipListBean.records.size()>0) {
                        if (!TextUtils.isEmpty(cardsId)) {
                            for (int j = 0; j < vipListBean.records.size(); j++) {
                                if (cardsId.equals(vipListBean.records.get(j).cardId)) {
                                    // zkValue is a percentage string. For example "85" becomes a
                                    // rate of 0.85. If several records carry the same card id, the
                                    // last one wins.
                                    zhekou_value = Float.parseFloat(vipListBean.records.get(j).zkValue) / 100;
                                    price_way = vipListBean.records.get(j).priceWay;
                                }
                            }
                        }
                    }
                }
                /**默认销售价格**/
                float pro_prices = Float.parseFloat(cartItems.get(i).getProTotalPrice());
                Float.parseFloat(cartItems.get(i).getProNum());
                float pro_price ;
                String saleZkYn = cartItems.get(i).saleZkYn;
                // pro_price starts from the cart's unit price. The member step may replace it with
                // a discounted unit price and then with a total.
                pro_price = Float.parseFloat( cartItems.get(i).getProPrice());
                if (!TextUtils.isEmpty(cartItems.get(i).unitId)) {
                    if ( cartItems.get(i).unitId.equals(cartItems.get(i).baseUnitId)) {
                        V_Pro_UnitDao v_pro_unitDao = daoSession.getVProUnitDao();
                        QueryBuilder<ProductUnitPrice> v_pro_unitQueryBuilder = v_pro_unitDao.queryBuilder();
                        v_pro_unitQueryBuilder.where(V_Pro_UnitDao.Properties.Pro_id.eq(cartItems.get(i).getProId()));
                        v_pro_unitQueryBuilder.where(V_Pro_UnitDao.Properties.Unit_id.eq(cartItems.get(i).unitId));
                        ProductUnitPrice unitBean =  v_pro_unitQueryBuilder.unique();
                        unitBean.getSalePrice();
                        Float.parseFloat(unitBean.getUnitPrice());
                        unitBean.getWholesalePrice();
                        unitBean.getVipPrice();
                        unitBean.getDeliveryPrice();
                    }
                }

                /**
                 * 普通会员只匹配  有会员 ; 且商品打折开启;
                 */

                if (!TextUtils.isEmpty(cardsId)){
                    /**商品已开启打折**/
                    if (saleZkYn.equals("是")){
                        V_mall_pro_infoDao vMallProInfoDao = daoSession.getVMallProInfoDao();
                        QueryBuilder<ProductInfo> v_mall_pro_infoQueryBuilder = vMallProInfoDao.queryBuilder()
                                .where(V_mall_pro_infoDao.Properties.Pro_id.eq(cartItems.get(i).getProId()));
                        // greenDAO unique() returns null when no row matches and throws
                        // DaoException when more than one row matches.
                        ProductInfo vMallProInfo = v_mall_pro_infoQueryBuilder.unique();

                        // An empty or unknown price way leaves pro_price at the cart's unit price.
                        // The check below still multiplies it by the purchased quantity.
                        switch (price_way){
                            case "档案进价":
                                pro_price =Float.parseFloat(vMallProInfo.getPurchasePrice())*zhekou_value;
                                break;
                            case "档案售价":
                                // Under the archive sale price the rate is applied to the lower of
                                // the current unit price and the archive price. Example: current
                                // 8, archive 10 and rate 0.9 give 7.2.
                                float orign_price = Float.parseFloat(vMallProInfo.getSalePrice());
                                if (orign_price<pro_price){
                                    pro_price = pro_price * zhekou_value;
                                }else {
                                    pro_price =Float.parseFloat(vMallProInfo.getSalePrice())*zhekou_value;
                                }
                                break;
                            case "批发价格":
                                pro_price =Float.parseFloat(vMallProInfo.getWholesalePrice())*zhekou_value;
                                break;
                            case "会员价格":
                                pro_price =Float.parseFloat(vMallProInfo.getVipPrice())*zhekou_value;
                                break;
                            case "配送价格":
                                pro_price =Float.parseFloat(vMallProInfo.getDeliveryPrice())*zhekou_value;
                                break;

                        }

                        // The member price is taken only when there is no old price (0) or when it
                        // is below the old unit price. Otherwise the item keeps its current total.
                        if (Float.parseFloat(cartItems.get(i).getOldPrice()) == 0||Float.parseFloat(cartItems.get(i).getOldPrice()) > pro_price) {
                            float sxNum = Float.parseFloat(cartItems.get(i).getProNum());
                            float zspor = Float.parseFloat(cartItems.get(i).getZsNum());
                            // The original total counts gift units (zsNum), but the member total
                            // on the next line charges only purchased units. Example: old price
                            // 10, 2 bought and 1 gift, member unit price 9 gives an old total of
                            // 30, a new total of 18 and a saving of 12.
                            float oldsfTotalPrice = Float.parseFloat(cartItems.get(i).getOldPrice())*(sxNum+zspor);
                            pro_price = pro_price*(sxNum);

                            cartItems.get(i).setProTotalPrice((pro_price)+"");
                            cartItems.get(i).setProOldTotalPrice((oldsfTotalPrice)+"");
                            float vipYhMuch = oldsfTotalPrice -pro_price;
                            cartItems.get(i).selectedCount =   vipYhMuch +"";
                            cartItems.get(i).setYhMemo("会员优惠:");

                            // From here the member total is the baseline that every later
                            // promotion must beat.
                            pro_prices = pro_price;
                        }
                    } else {
                        // Resetting the rate to 1 here also affects later items unless a card
                        // record sets it again.
                        zhekou_value = 1;
                    }
                }
                /**单品满减*/
                T_Cx_MasterDao t_cx_masterDao = daoSession.getCxMasterDao();
                QueryBuilder<ExchangeItem> queryBuilderMj = t_cx_masterDao.queryBuilder();
                queryBuilderMj.where(T_Cx_MasterDao.Properties.T_type.eq("单品满减"));
                List<ExchangeItem> cxMastersMj = queryBuilderMj.list();
                if (cxMastersMj.size()>0) {
                    for (int j = 0; j < cxMastersMj.size(); j++) {
                        /**当前优惠可用范围*/
                        String use_fw = cxMastersMj.get(j).getUseFw();
                        // Only promotions usable everywhere or offline are considered. Any other
                        // scope is skipped.
                        if (use_fw .equals("全部通用") ||use_fw .equals("线下使用")){
                            T_Cx_Mall_ListDao t_cx_mall_listDao = daoSession.getCxMallListDao();
                            QueryBuilder<MallRecord> t_cx_mall_listQueryBuilder = t_cx_mall_listDao.queryBuilder();
                            t_cx_mall_listQueryBuilder.where(T_Cx_Mall_ListDao.Properties.Dh_id.eq(cxMastersMj.get(j).getDhId()));
                            // The promotion must also be listed for this mall. If it has no rows
                            // here, it does not apply.
                            t_cx_mall_listQueryBuilder.where(T_Cx_Mall_ListDao.Properties.Mall_id.eq(mall_id));
                            List<MallRecord> tCxMallLists = t_cx_mall_listQueryBuilder.list();
                            if (tCxMallLists.size()>0) {
                                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:dd");
                                for (int k = 0; k < tCxMallLists.size(); k++) {
                                    try {
                                        String creat_time = cxMastersMj.get(j).getCreatTime();
                                        String over_time = cxMastersMj.get(j).getOverTime();
                                        long creat_times = DateUtil.parseToMillis(creat_time, "yyyy-MM-dd HH:mm:ss");
                                        long over_times = DateUtil.parseToMillis(over_time, "yyyy-MM-dd HH:mm:ss");
                                        Date curDate = new Date(System.currentTimeMillis()) ;//获取当前时间
                                        long this_time = DateUtil.toMillis(curDate);
                                        // The master validity window is inclusive at both ends.
                                        if (creat_times <= this_time && this_time <= over_times) {
                                            boolean onlyTag =false;
                                            boolean onlyVip = false;
                                            // A value of "是" marks the promotion as member-only.
                                            // Exactly one of the two flags is always set, so the
                                            // next check always passes.
                                            if (cxMastersMj.get(j).getVipYn().equals("是")){
                                                onlyVip = true;
                                            }else {
                                                onlyTag = true ;
                                            }
                                            if (onlyTag||onlyVip){
                                                // 仅限会员的优惠，未选会员卡时跳过该促销
                                                if (onlyVip && TextUtils.isEmpty(cardsId)){
                                                    // This break leaves the whole mall-row loop for this
                                                    // promotion and continues with the next promotion.
                                                    break;
                                                }
                                                T_Cx_Detial_Dp_MjDao t_cx_detial_dp_mjDao = daoSession.getCxDetialDpMjDao();
                                                QueryBuilder<PromotionDetail> t_cx_detial_dp_mjQueryBuilder = t_cx_detial_dp_mjDao.queryBuilder();
                                                t_cx_detial_dp_mjQueryBuilder.where(T_Cx_Detial_Dp_MjDao.Properties.Dh_id.eq(tCxMallLists.get(k).getDhId()));
                                                t_cx_detial_dp_mjQueryBuilder.where(T_Cx_Detial_Dp_MjDao.Properties.Pro_id.eq(cartItems.get(i).getProId()));
                                                PromotionDetail tCxDetialDpMj = t_cx_detial_dp_mjQueryBuilder.unique();
                                                if (tCxDetialDpMj != null) {
                                                    long dpcreat_times = DateUtil.timeStringToMillis(tCxDetialDpMj.getStartTime());
                                                    long dpover_times = DateUtil.timeStringToMillis(tCxDetialDpMj.getEndTime());
                                                    Date dpcurDate = new Date(System.currentTimeMillis()) ;//获取当前时间
                                                    long dpthis_time = DateUtil.toMillis(dpcurDate);
                                                    // The detail row carries its own start and end,
                                                    // which are checked in addition to the master
                                                    // window.
                                                    if (dpcreat_times <= dpthis_time && dpthis_time <= dpover_times) {
                                                        String dateWayk = DateUtil.weekdayValueR(tCxDetialDpMj);//判断星期存在判断
                                                        // Only a "是" result from the weekday check lets this
                                                        // rule apply.
                                                        if (dateWayk.equals("是")){
                                                            float StringdpMje = Float.parseFloat(tCxDetialDpMj.getFullMoney());
                                                            float StringdpMjr = Float.parseFloat(tCxDetialDpMj.getReduceMoney());
                                                            String sxPorNum = cartItems.get(i).getProNum();
                                                            String zbPorNum = cartItems.get(i).getZsNum();

                                                            float sxNum = Float.parseFloat(sxPorNum);
                                                            float zspor = Float.parseFloat(zbPorNum);
                                                            float mallPriceOld = Float.parseFloat(cartItems.get(i).getOldPrice()) *(sxNum+zspor);

                                                            cartItems.get(i).setProOldTotalPrice(mallPriceOld+"");
                                                            // The reduction is earned once per full threshold,
                                                            // and the int cast truncates. Example: threshold
                                                            // 100, reduction 10, original total 250 gives 2
                                                            // multiples, a reduction of 20 and a total of 230.
                                                            int ceishu =(int)(mallPriceOld/StringdpMje);
                                                            /**倍数*/
                                                            if (ceishu >0) {
                                                                StringdpMjr = StringdpMjr * ceishu;
                                                            } else {
                                                                // Below the threshold no reduction is earned, so
                                                                // pro_price takes the undiscounted total before the
                                                                // comparison below.
                                                                pro_price = mallPriceOld;
                                                            }
                                                            // This test uses pro_price, which still holds the
                                                            // member or unit price from earlier steps, not the
                                                            // new full-reduction total.
                                                            if ( (sxNum >0) && (pro_price < pro_prices)){
                                                                /**计算优惠数额*/
                                                                pro_prices = mallPriceOld - StringdpMjr;
                                                                cartItems.get(i).setProTotalPrice(pro_prices+"");
                                                                cartItems.get(i).selectedCount = StringdpMjr+"";
                                                                cartItems.get(i).setYhMemo("单品满减: ");

                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
                /**限时特价*/
                QueryBuilder<ExchangeItem> queryBuilderXstj = t_cx_masterDao.queryBuilder();
                queryBuilderXstj.where(T_Cx_MasterDao.Properties.T_type.eq("限时特价"));
                List<ExchangeItem> cxMastersXstj = queryBuilderXstj.list();
                if (cxMastersXstj.size()>0){
                    for (int j = 0; j < cxMastersXstj.size(); j++) {
                        String use_fw = cxMastersXstj.get(j).getUseFw();
                        /**匹配到可适用的*/
                        if (use_fw .equals("全部通用") ||use_fw .equals("线下使用")) {
                            T_Cx_Mall_ListDao t_cx_mall_listDao = daoSession.getCxMallListDao();
                            QueryBuilder<MallRecord> t_cx_mall_listQueryBuilder = t_cx_mall_listDao.queryBuilder();
                            t_cx_mall_listQueryBuilder.where(T_Cx_Mall_ListDao.Properties.Dh_id.eq(cxMastersXstj.get(j).getDhId()));
                            t_cx_mall_listQueryBuilder.where(T_Cx_Mall_ListDao.Properties.Mall_id.eq(mall_id));
                            List<MallRecord> tCxMallLists = t_cx_mall_listQueryBuilder.list();
                            if (tCxMallLists.size()>0) {
                                for (int k = 0; k < tCxMallLists.size(); k++) {
                                    try {
                                        String creat_time = cxMastersXstj.get(j).getCreatTime();
                                        String over_time = cxMastersXstj.get(j).getOverTime();
                                        long creat_times = DateUtil.parseToMillis(creat_time, "yyyy-MM-dd HH:mm:ss");
                                        long over_times = DateUtil.parseToMillis(over_time, "yyyy-MM-dd HH:mm:ss");
                                        Date curDate = new Date(System.currentTimeMillis()) ;//获取当前时间
                                        long this_time = DateUtil.toMillis(curDate);
                                        if (creat_times <= this_time && this_time <= over_times) {
                                            boolean onlyTag =false;
                                            boolean onlyVip = false;
                                            if (cxMastersXstj.get(j).getVipYn().equals("是")){
                                                onlyVip = true;
                                            }else {
                                                onlyTag = true ;
                                            }
                                            if (onlyTag||onlyVip){
                                                if (onlyVip && TextUtils.isEmpty(cardsId)){
                                                    break;
                                                }
                                                T_Cx_Detial_Dp_CxDao t_cx_detial_dp_cxDao = daoSession.getCxDetialDpCxDao();
                                                QueryBuilder<PromotionSchedule> cximeQueryBuilder = t_cx_detial_dp_cxDao.queryBuilder();
                                                // The detail is keyed by promotion number and
                                                // product. A product without a row gets no special
                                                // price.
                                                cximeQueryBuilder.where(T_Cx_Detial_Dp_CxDao.Properties.Dh_id.eq(cxMastersXstj.get(j).getDhId()));
                                                cximeQueryBuilder.where(T_Cx_Detial_Dp_CxDao.Properties.Pro_id.eq(cartItems.get(i).getProId()));
                                                PromotionSchedule tCxDetialDpCx = cximeQueryBuilder.unique();
                                                if (tCxDetialDpCx != null) {
                                                    // 依次检查四个特价时段
                                                    long dpcreat_times = DateUtil.timeStringToMillis(tCxDetialDpCx.getStartTime1());
                                                    long dpover_times = DateUtil.timeStringToMillis(tCxDetialDpCx.getEndTime1());
                                                    Date dpcurDate = new Date(System.currentTimeMillis()) ;//获取当前时间
                                                    long dpthis_time = DateUtil.toMillis(dpcurDate);
                                                    if (dpcreat_times <= dpthis_time && dpthis_time <= dpover_times) {
                                                        String dateWayk = DateUtil.weekdayValueO(tCxDetialDpCx);//判断星期存在判断
                                                        if (dateWayk.equals("是")){
                                                            float zhCxPrice = Float.parseFloat(tCxDetialDpCx.getCxPrice());
                                                            float oldPrice = Float.parseFloat(cartItems.get(i).getOldPrice());
                                                            float sxNum = Float.parseFloat(cartItems.get(i).getProNum());
                                                            float zspor = Float.parseFloat(cartItems.get(i).getZsNum());
                                                            float oldAllPrice = oldPrice * (sxNum + zspor);
                                                            // This slot records the best total before the
                                                            // special price as the old total, not the computed
                                                            // original total.
                                                            cartItems.get(i).setProOldTotalPrice(pro_prices + "");
                                                            // The special total charges purchased units only,
                                                            // while cxMoney is measured against the full
                                                            // original total including gifts. Example: old price
                                                            // 10, 3 bought and 1 gift, special price 8 gives an
                                                            // old total of 40, a special total of 24 and a
                                                            // saving of 16.
                                                            float zhCxTatolPrice = zhCxPrice * sxNum;
                                                            float cxMoney = oldAllPrice - zhCxTatolPrice;

                                                            // The lower of the special total and the original
                                                            // total is used as the candidate.
                                                            if (zhCxTatolPrice < oldAllPrice) {//新销售总价
                                                                oldAllPrice = zhCxTatolPrice;
                                                            }
                                                            // A zero or negative purchased quantity never takes
                                                            // the special price.
                                                            if ((sxNum > 0) && (oldAllPrice < pro_prices)) {//有数量且总价优惠小于备选价
                                                                /**更新备选价， */
                                                                pro_prices = oldAllPrice;
                                                                cartItems.get(i).selectedCount =cxMoney +"";
                                                                cartItems.get(i).setProTotalPrice(pro_prices+"");
                                                                cartItems.get(i).setYhMemo("限时特价");

                                                            }
                                                        }
                                                    }
                                                    dpcreat_times = DateUtil.timeStringToMillis(tCxDetialDpCx.getStartTime2());
                                                    dpover_times = DateUtil.timeStringToMillis(tCxDetialDpCx.getEndTime2());
                                                    dpcurDate = new Date(System.currentTimeMillis()) ;//获取当前时间
                                                    dpthis_time = DateUtil.toMillis(dpcurDate);
                                                    if (dpcreat_times <= dpthis_time && dpthis_time <= dpover_times) {
                                                        String dateWayk = DateUtil.weekdayValueO(tCxDetialDpCx);//判断星期存在判断
                                                        if (dateWayk.equals("是")){
                                                            float zhCxPrice = Float.parseFloat(tCxDetialDpCx.getCxPrice());
                                                            float oldPrice = Float.parseFloat(cartItems.get(i).getOldPrice());
                                                            float sxNum = Float.parseFloat(cartItems.get(i).getProNum());
                                                            float zspor = Float.parseFloat(cartItems.get(i).getZsNum());
                                                            float oldAllPrice = oldPrice * (sxNum + zspor);
                                                            cartItems.get(i).setProOldTotalPrice(pro_prices + "");
                                                            float zhCxTatolPrice = zhCxPrice * sxNum;
                                                            float cxMoney = oldAllPrice - zhCxTatolPrice;

                                                            if (zhCxTatolPrice < oldAllPrice) {//新销售总价
                                                                oldAllPrice = zhCxTatolPrice;
                                                            }
                                                            if ((sxNum > 0) && (oldAllPrice < pro_prices)) {//有数量且总价优惠小于备选价
                                                                /**更新备选价， */
                                                                pro_prices = oldAllPrice;
                                                                cartItems.get(i).selectedCount =cxMoney +"";
                                                                cartItems.get(i).setProTotalPrice(pro_prices+"");
                                                                cartItems.get(i).setYhMemo("限时特价");

                                                            }
                                                        }
                                                    }
                                                    dpcreat_times = DateUtil.timeStringToMillis(tCxDetialDpCx.getStartTime3());
                                                    dpover_times = DateUtil.timeStringToMillis(tCxDetialDpCx.getEndTime3());
                                                    dpcurDate = new Date(System.currentTimeMillis()) ;//获取当前时间
                                                    dpthis_time = DateUtil.toMillis(dpcurDate);
                                                    if (dpcreat_times <= dpthis_time && dpthis_time <= dpover_times) {
                                                        String dateWayk = DateUtil.weekdayValueO(tCxDetialDpCx);//判断星期存在判断
                                                        if (dateWayk.equals("是")){
                                                            float zhCxPrice = Float.parseFloat(tCxDetialDpCx.getCxPrice());
                                                            float oldPrice = Float.parseFloat(cartItems.get(i).getOldPrice());
                                                            float sxNum = Float.parseFloat(cartItems.get(i).getProNum());
                                                            float zspor = Float.parseFloat(cartItems.get(i).getZsNum());
                                                            float oldAllPrice = oldPrice * (sxNum + zspor);
                                                            cartItems.get(i).setProOldTotalPrice(pro_prices + "");
                                                            float zhCxTatolPrice = zhCxPrice * sxNum;
                                                            float cxMoney = oldAllPrice - zhCxTatolPrice;

                                                            if (zhCxTatolPrice < oldAllPrice) {//新销售总价
                                                                oldAllPrice = zhCxTatolPrice;
                                                            }
                                                            if ((sxNum > 0) && (oldAllPrice < pro_prices)) {//有数量且总价优惠小于备选价
                                                                /**更新备选价， */
                                                                pro_prices = oldAllPrice;
                                                                cartItems.get(i).selectedCount =cxMoney +"";
                                                                cartItems.get(i).setProTotalPrice(pro_prices+"");
                                                                cartItems.get(i).setYhMemo("限时特价");

                                                            }
                                                        }
                                                    }
                                                    dpcreat_times = DateUtil.timeStringToMillis(tCxDetialDpCx.getStartTime4());
                                                    dpover_times = DateUtil.timeStringToMillis(tCxDetialDpCx.getEndTime4());
                                                    dpcurDate = new Date(System.currentTimeMillis()) ;//获取当前时间
                                                    dpthis_time = DateUtil.toMillis(dpcurDate);
                                                    if (dpcreat_times <= dpthis_time && dpthis_time <= dpover_times) {
                                                        float zhCxPrice = Float.parseFloat(tCxDetialDpCx.getCxPrice());
                                                        float oldPrice = Float.parseFloat(cartItems.get(i).getOldPrice());
                                                        float sxNum = Float.parseFloat(cartItems.get(i).getProNum());
                                                        float zspor = Float.parseFloat(cartItems.get(i).getZsNum());
                                                        float oldAllPrice = oldPrice * (sxNum + zspor);
                                                        cartItems.get(i).setProOldTotalPrice(pro_prices + "");
                                                        float zhCxTatolPrice = zhCxPrice * sxNum;
                                                        float cxMoney = oldAllPrice - zhCxTatolPrice;

                                                        if (zhCxTatolPrice < oldAllPrice) {//新销售总价
                                                            oldAllPrice = zhCxTatolPrice;
                                                        }
                                                        if ((sxNum > 0) && (oldAllPrice < pro_prices)) {//有数量且总价优惠小于备选价
                                                            /**更新备选价， */
                                                            pro_prices = oldAllPrice;
                                                            cartItems.get(i).selectedCount =cxMoney +"";
                                                            cartItems.get(i).setProTotalPrice(pro_prices+"");
                                                            cartItems.get(i).setYhMemo("限时特价");
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }

                }
                /**全场折扣*/
                if (saleZkYn.equals("是")){
                    QueryBuilder<ExchangeItem> queryBuilderQczk = t_cx_masterDao.queryBuilder();
                    queryBuilderQczk.where(T_Cx_MasterDao.Properties.T_type.eq("全场折扣"));
                    List<ExchangeItem> cxMastersQczk = queryBuilderQczk.list();
                    if (cxMastersQczk.size()>0){
                        for (int j = 0; j < cxMastersQczk.size(); j++) {
                            String use_fw = cxMastersQczk.get(j).getUseFw();
                            if (use_fw .equals("全部通用") ||use_fw .equals("线下使用")) {
                                T_Cx_Mall_ListDao t_cx_mall_listDao = daoSession.getCxMallListDao();
                                QueryBuilder<MallRecord> t_cx_mall_listQueryBuilder = t_cx_mall_listDao.queryBuilder();
                                t_cx_mall_listQueryBuilder.where(T_Cx_Mall_ListDao.Properties.Dh_id.eq(cxMastersQczk.get(j).getDhId()));
                                t_cx_mall_listQueryBuilder.where(T_Cx_Mall_ListDao.Properties.Mall_id.eq(mall_id));
                                List<MallRecord> tCxMallLists = t_cx_mall_listQueryBuilder.list();
                                if (tCxMallLists.size()>0) {
                                    for (int k = 0; k < tCxMallLists.size(); k++) {
                                        try {
                                            String creat_time = cxMastersQczk.get(j).getCreatTime();
                                            String over_time = cxMastersQczk.get(j).getOverTime();
                                            long creat_times = DateUtil.parseToMillis(creat_time, "yyyy-MM-dd HH:mm:ss");
                                            long over_times = DateUtil.parseToMillis(over_time, "yyyy-MM-dd HH:mm:ss");
                                            Date curDate = new Date(System.currentTimeMillis()) ;//获取当前时间
                                            long this_time = DateUtil.toMillis(curDate);
                                            if (creat_times <= this_time && this_time <= over_times) {
                                                boolean onlyTag =false;
                                                boolean onlyVip = false;
                                                if (cxMastersQczk.get(j).getVipYn().equals("是")){
                                                    onlyVip = true;
                                                }else {
                                                    onlyTag = true ;
                                                }
                                                if (onlyTag||onlyVip){
                                                    if (onlyVip && TextUtils.isEmpty(cardsId)){
                                                        break;
                                                    }
                                                    T_Cx_Detial_Qc_ZkDao t_cx_detial_qc_zkDao = daoSession.getCxDetialQcZkDao();
                                                    QueryBuilder<DiscountItem> t_cx_detial_qc_qc_zkQueryBuilder = t_cx_detial_qc_zkDao.queryBuilder();
                                                    // This detail is looked up by promotion number only,
                                                    // with no product filter, so one row covers every
                                                    // discount-enabled product.
                                                    t_cx_detial_qc_qc_zkQueryBuilder.where(T_Cx_Detial_Qc_ZkDao.Properties.Dh_id.eq(tCxMallLists.get(k).getDhId()));
                                                    DiscountItem tCxDetialQcZk = t_cx_detial_qc_qc_zkQueryBuilder.unique();
                                                    if (tCxDetialQcZk != null) {
                                                        long dpcreat_times = DateUtil.timeStringToMillis(tCxDetialQcZk.getStartTime());
                                                        long dpover_times = DateUtil.timeStringToMillis(tCxDetialQcZk.getEndTime());
                                                        Date dpcurDate = new Date(System.currentTimeMillis()) ;//获取当前时间
                                                        long dpthis_time = DateUtil.toMillis(dpcurDate);
                                                        if (dpcreat_times <= dpthis_time && dpthis_time <= dpover_times) {
                                                            String dateWayk = DateUtil.weekdayValueV(tCxDetialQcZk);//判断星期存在判断
                                                            if (dateWayk.equals("是")){
                                                                float zhekouzhi = Float.parseFloat(tCxDetialQcZk.getZkValue());
                                                                float oldPrice = Float.parseFloat(cartItems.get(i).getOldPrice());
                                                                float sxNum = Float.parseFloat(cartItems.get(i).getProNum());
                                                                float zspor = Float.parseFloat(cartItems.get(i).getZsNum());
                                                                // Rates are percentages. For example 80 becomes 0.8,
                                                                // and a rate of 100 or more leaves the total
                                                                // unchanged.
                                                                zhekouzhi = zhekouzhi/ Float.parseFloat("100");
                                                                // The whole-store rate applies to the total
                                                                // including gift units, unlike the special price.
                                                                // Example: rate 80, old price 10, 2 bought and 1
                                                                // gift gives 30 × 0.8 = 24, with a saving of 6.
                                                                float oldsfTotalPrice = (sxNum + zspor) * oldPrice;
                                                                cartItems.get(i).setProOldTotalPrice(oldsfTotalPrice+"");
                                                                float zhekouPrice = oldsfTotalPrice * zhekouzhi;
                                                                float zhekouMuch = oldsfTotalPrice - zhekouPrice;
                                                                // A discounted total is accepted only when it is
                                                                // below the undiscounted total.
                                                                if (zhekouPrice<oldsfTotalPrice){
                                                                    oldsfTotalPrice = zhekouPrice;
                                                                }

                                                                // The saving and memo switch to this rule only when
                                                                // its total beats the best so far.
                                                                if ( (sxNum>0) && (oldsfTotalPrice < pro_prices)){
                                                                    pro_prices = oldsfTotalPrice;
                                                                    cartItems.get(i).selectedCount = zhekouMuch +"";
                                                                    cartItems.get(i).setProTotalPrice(pro_prices+"");
                                                                    cartItems.get(i).setYhMemo("全场折扣: ");
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                /**定期折扣*/
                if (saleZkYn.equals("是")){
                    QueryBuilder<ExchangeItem> queryBuilderDqzk = t_cx_masterDao.queryBuilder();
                    queryBuilderDqzk.where(T_Cx_MasterDao.Properties.T_type.eq("定期折扣"));
                    List<ExchangeItem> cxMastersDqzk = queryBuilderDqzk.list();
                    if (cxMastersDqzk.size()>0){
                        for (int j = 0; j < cxMastersDqzk.size(); j++) {
                            String use_fw = cxMastersDqzk.get(j).getUseFw();
                            if (use_fw .equals("全部通用") ||use_fw .equals("线下使用")) {
                                T_Cx_Mall_ListDao t_cx_mall_listDao = daoSession.getCxMallListDao();
                                QueryBuilder<MallRecord> t_cx_mall_listQueryBuilder = t_cx_mall_listDao.queryBuilder();
                                t_cx_mall_listQueryBuilder.where(T_Cx_Mall_ListDao.Properties.Dh_id.eq(cxMastersDqzk.get(j).getDhId()));
                                t_cx_mall_listQueryBuilder.where(T_Cx_Mall_ListDao.Properties.Mall_id.eq(mall_id));
                                List<MallRecord> tCxMallLists = t_cx_mall_listQueryBuilder.list();
                                if (tCxMallLists.size()>0) {
                                    for (int k = 0; k < tCxMallLists.size(); k++) {
                                        boolean onlyTag =false;
                                        boolean onlyVip = false;
                                        if (cxMastersDqzk.get(j).getVipYn().equals("是")){
                                            onlyVip = true;
                                        }else {
                                            onlyTag = true ;
                                        }
                                        if (onlyTag||onlyVip){
                                            if (onlyVip && TextUtils.isEmpty(cardsId)){
                                                break;
                                            }
                                            T_Cx_Detial_Dq_ZkDao t_cx_detial_dq_zkDao = daoSession.getCxDetialDqZkDao();
                                            QueryBuilder<DiscountDay> tCxDetialDqZkQueryBuilder = t_cx_detial_dq_zkDao.queryBuilder();
                                            tCxDetialDqZkQueryBuilder.where(T_Cx_Detial_Dq_ZkDao.Properties.Dh_id.eq(tCxMallLists.get(k).getDhId()));
                                            DiscountDay tCxDetialDqZk = tCxDetialDqZkQueryBuilder.unique();
                                            if (tCxDetialDqZk != null) {
                                                // 只在指定的日期生效
                                                long dayInMills = DateUtil.currentDayOfMonth();
                                                // Today's day of month is compared with the
                                                // configured day. A non-numeric day makes
                                                // Long.parseLong throw NumberFormatException, which
                                                // nothing here catches.
                                                long day =  Long.parseLong(tCxDetialDqZk.getDay());
                                                if (dayInMills == day){
                                                    long dpcreat_times = DateUtil.timeStringToMillis(tCxDetialDqZk.getStartTime());
                                                    long dpover_times = DateUtil.timeStringToMillis(tCxDetialDqZk.getEndTime());
                                                    Date dpcurDate = new Date(System.currentTimeMillis()) ;//获取当前时间
                                                    long dpthis_time = DateUtil.toMillis(dpcurDate);
                                                    if (dpcreat_times <= dpthis_time && dpthis_time <= dpover_times) {
                                                        // The configured rate is a percentage, as in the
                                                        // other discount types.
                                                        float zhekouzhi = Float.parseFloat(tCxDetialDqZk.getZkValue());
                                                        float oldPrice = Float.parseFloat(cartItems.get(i).getOldPrice());
                                                        float sxNum = Float.parseFloat(cartItems.get(i).getProNum());
                                                        zhekouzhi = zhekouzhi/ Float.parseFloat("100");
                                                        float zspor = Float.parseFloat(cartItems.get(i).getZsNum());
                                                        float oldsfTotalPrice = oldPrice * (sxNum + zspor);
                                                        cartItems.get(i).setProOldTotalPrice(oldsfTotalPrice+"");
                                                        float zhekouPrice = oldsfTotalPrice * zhekouzhi;
                                                        float zhekouMuch = oldsfTotalPrice - zhekouPrice;
                                                        if (zhekouPrice<oldsfTotalPrice){
                                                            oldsfTotalPrice = zhekouPrice;
                                                        }
                                                        // Same acceptance rule as the other discount types:
                                                        // the purchased quantity must be positive and the
                                                        // total strictly lower.
                                                        if ( (sxNum>0) && (oldsfTotalPrice < pro_prices)){
                                                            pro_prices = oldsfTotalPrice;
                                                            cartItems.get(i).selectedCount = zhekouMuch +"";
                                                            cartItems.get(i).setProTotalPrice(pro_prices+"");
                                                            cartItems.get(i).setYhMemo("定期折扣: ");
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                /**单品折扣*/
                if (saleZkYn.equals("是")){
                    QueryBuilder<ExchangeItem> queryBuilderDpzk = t_cx_masterDao.queryBuilder();
                    queryBuilderDpzk.where(T_Cx_MasterDao.Properties.T_type.eq("单品折扣"));
                    List<ExchangeItem> cxMastersDpzk = queryBuilderDpzk.list();
                    if (cxMastersDpzk.size()>0){
                        for (int j = 0; j < cxMastersDpzk.size(); j++) {
                            String use_fw = cxMastersDpzk.get(j).getUseFw();
                            if (use_fw .equals("全部通用") ||use_fw .equals("线下使用")) {
                                T_Cx_Mall_ListDao t_cx_mall_listDao = daoSession.getCxMallListDao();
                                QueryBuilder<MallRecord> t_cx_mall_listQueryBuilder = t_cx_mall_listDao.queryBuilder();
                                t_cx_mall_listQueryBuilder.where(T_Cx_Mall_ListDao.Properties.Dh_id.eq(cxMastersDpzk.get(j).getDhId()));
                                t_cx_mall_listQueryBuilder.where(T_Cx_Mall_ListDao.Properties.Mall_id.eq(mall_id));
                                List<MallRecord> tCxMallLists = t_cx_mall_listQueryBuilder.list();
                                if (tCxMallLists.size()>0) {
                                    for (int k = 0; k < tCxMallLists.size(); k++) {
                                        try {
                                            String creat_time = cxMastersDpzk.get(j).getCreatTime();
                                            String over_time = cxMastersDpzk.get(j).getOverTime();
                                            long creat_times = DateUtil.parseToMillis(creat_time, "yyyy-MM-dd HH:mm:ss");
                                            long over_times = DateUtil.parseToMillis(over_time, "yyyy-MM-dd HH:mm:ss");
                                            Date curDate = new Date(System.currentTimeMillis()) ;//获取当前时间
                                            long this_time = DateUtil.toMillis(curDate);
                                            if (creat_times <= this_time && this_time <= over_times) {
                                                boolean onlyTag =false;
                                                boolean onlyVip = false;
                                                if (cxMastersDpzk.get(j).getVipYn().equals("是")){
                                                    onlyVip = true;
                                                }else {
                                                    onlyTag = true ;
                                                }
                                                if (onlyTag||onlyVip){
                                                    if (onlyVip && TextUtils.isEmpty(cardsId)){
                                                        break;
                                                    }
                                                    T_Cx_Detial_Dp_ZkDao t_cx_detial_dq_zkDao = daoSession.getCxDetialDpZkDao();
                                                    QueryBuilder<DiscountDetail> t_cx_detial_dq_zkQueryBuilder = t_cx_detial_dq_zkDao.queryBuilder();
                                                    // This lookup uses the master's Dh_id, which equals
                                                    // the mall row's Dh_id because of the filter above.
                                                    t_cx_detial_dq_zkQueryBuilder.where(T_Cx_Detial_Dp_ZkDao.Properties.Dh_id.eq(cxMastersDpzk.get(j).getDhId()));
                                                    t_cx_detial_dq_zkQueryBuilder.where(T_Cx_Detial_Dp_ZkDao.Properties.Pro_id.eq(cartItems.get(i).getProId()));
                                                    DiscountDetail tCxDetialDqZk = t_cx_detial_dq_zkQueryBuilder.unique();
                                                    if (tCxDetialDqZk != null) {
                                                        long dpcreat_times = DateUtil.timeStringToMillis(tCxDetialDqZk.getStartTime());
                                                        long dpover_times = DateUtil.timeStringToMillis(tCxDetialDqZk.getEndTime());
                                                        Date dpcurDate = new Date(System.currentTimeMillis()) ;//获取当前时间
                                                        long dpthis_time = DateUtil.toMillis(dpcurDate);
                                                        if (dpcreat_times <= dpthis_time && dpthis_time <= dpover_times) {
                                                            String dateWayk = DateUtil.weekdayValueS(tCxDetialDqZk);//判断星期存在判断
                                                            if (dateWayk.equals("是")){
                                                                float zhekouzhi = Float.parseFloat(tCxDetialDqZk.getZkValue());
                                                                float oldPrice = Float.parseFloat(cartItems.get(i).getOldPrice());
                                                                float sxNum = Float.parseFloat(cartItems.get(i).getProNum());
                                                                float zspor = Float.parseFloat(cartItems.get(i).getZsNum());
                                                                zhekouzhi = zhekouzhi/ Float.parseFloat("100");
                                                                float oldsfTotalPrice = oldPrice * (sxNum + zspor);
                                                                cartItems.get(i).setProOldTotalPrice(oldsfTotalPrice+"");
                                                                float zhekouPrice = oldsfTotalPrice * zhekouzhi;
                                                                float zhekouMuch = oldsfTotalPrice - zhekouPrice;
                                                                if (zhekouPrice<oldsfTotalPrice){
                                                                    oldsfTotalPrice = zhekouPrice;
                                                                }
                                                                if ( (sxNum>0) && (oldsfTotalPrice < pro_prices)){
                                                                    pro_prices = oldsfTotalPrice;
                                                                    cartItems.get(i).selectedCount =zhekouMuch +"";
                                                                    cartItems.get(i).setProTotalPrice(pro_prices+"");
                                                                    cartItems.get(i).setYhMemo( "单品折扣: ");

                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                /**按取整设置处理总价与优惠金额*/
                float pro_pricetolal = Float.parseFloat(cartItems.get(i).getProTotalPrice());
                float cardyhMoney = 0 ;
                if (!TextUtils.isEmpty(cartItems.get(i).selectedCount)){
                    cardyhMoney = Float.parseFloat(cartItems.get(i).selectedCount);
                }
                // Rounding happens only when the checkout setting matches timing option 1 or 2.
                // Otherwise the float values are kept as they are.
                if (BaseApp.checkoutOnlyLabel.equals(RoundingOptions.executeTimings.get(2)) || BaseApp.checkoutOnlyLabel.equals(RoundingOptions.executeTimings.get(1))){
                    if (BaseApp.halfUpRoundingLabel.equals(RoundingOptions.roundingModes.get(0))){
                        if (BaseApp.yesLabel.equals(RoundingOptions.zeroRounding.get(0))){
                            // The scale argument picks the number of decimals and 4 is
                            // BigDecimal.ROUND_HALF_UP. Example: 12.345 becomes 12.35 here, 12.3
                            // with one decimal, and 12 with none. new BigDecimal(float) uses the
                            // exact binary value, so some amounts that look like halves sit just
                            // below them.
                            pro_pricetolal = new BigDecimal(pro_pricetolal).setScale(2, 4).floatValue();
                            cardyhMoney = new BigDecimal(cardyhMoney).setScale(2, 4).floatValue();
                        }else if (BaseApp.yesLabel.equals(RoundingOptions.zeroRounding.get(1))){
                            pro_pricetolal = new BigDecimal(pro_pricetolal).setScale(1, 4).floatValue();
                            cardyhMoney = new BigDecimal(cardyhMoney).setScale(1, 4).floatValue();
                        }else if (BaseApp.yesLabel.equals(RoundingOptions.zeroRounding.get(2))){
                            pro_pricetolal = new BigDecimal(pro_pricetolal).setScale(0, 4).floatValue();
                            cardyhMoney = new BigDecimal(cardyhMoney).setScale(0, 4).floatValue();
                        }
                    }else if (BaseApp.yesLabel.equals(RoundingOptions.roundingModes.get(1))){
                        // This rounding mode always rounds to whole units with half-up.
                        pro_pricetolal = new BigDecimal(pro_pricetolal).setScale(0, 4).floatValue();
                        cardyhMoney = new BigDecimal(cardyhMoney).setScale(0, 4).floatValue();
                    }
                }
                cartItems.get(i).setProTotalPrice(""+NumberFormatUtil.formatAmount(""+pro_pricetolal));
                float pro_num =  Float.parseFloat(cartItems.get(i).getProNum());
                Float.parseFloat(cartItems.get(i).getZsNum());
                cartItems.get(i).selectedCount = ""+NumberFormatUtil.formatAmount(""+cardyhMoney);
                // The unit price is the final total divided by purchased units, not counting
                // gifts. Example: a total of 24 for 3 units gives 8.
                float pro_priceSj = pro_pricetolal/pro_num ;
                // Only a positive unit price goes through roundPrice. A zero, negative or NaN
                // value (0/0 when both total and quantity are zero) is stored unrounded.
                if (pro_priceSj >0.0){
                    float sswr = roundPrice(pro_priceSj);
                    cartItems.get(i).setProPrice(sswr+"");
                }else {
                    cartItems.get(i).setProPrice(pro_priceSj+"");
                }
                // The adapter is refreshed once per cart item, inside the loop.
                adapter.refreshData();
            }
        }
        // Totals are recomputed even when the cart is empty and the loop did not run.
        updateTotals();

    }



    EditText inputEdit ;
    KeypadPopup helper;
    f.n.a.b_2 dialogProNum;

    UnitSelAdapter dataHelper;
}
