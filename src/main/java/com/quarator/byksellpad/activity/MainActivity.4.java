package com.quarator.byksellpad.activity;

import android.app.Dialog;
import android.widget.TextView;

import app.cloud.ApiConstants;
import app.widget.dialog.Dialog2;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.greendao.ClassPermission;
import com.quarator.byksellpad.greendao.ColorInfo;
import com.quarator.byksellpad.greendao.Color_Info;
import com.quarator.byksellpad.greendao.Color_InfoDao;
import com.quarator.byksellpad.greendao.DaoSession;
import com.quarator.byksellpad.greendao.DiscountDay;
import com.quarator.byksellpad.greendao.DiscountDetail;
import com.quarator.byksellpad.greendao.DiscountItem;
import com.quarator.byksellpad.greendao.ExchangeItem;
import com.quarator.byksellpad.greendao.MallInfo;
import com.quarator.byksellpad.greendao.Mall_Info;
import com.quarator.byksellpad.greendao.Mall_InfoDao;
import com.quarator.byksellpad.greendao.MallRecord;
import com.quarator.byksellpad.greendao.MoneyDiscountDetail;
import com.quarator.byksellpad.greendao.PaymentAccount;
import com.quarator.byksellpad.greendao.PromotionDetail;
import com.quarator.byksellpad.greendao.PromotionItem;
import com.quarator.byksellpad.greendao.PromotionSchedule;
import com.quarator.byksellpad.greendao.ProductCategory;
import com.quarator.byksellpad.greendao.ProductColorSize;
import com.quarator.byksellpad.greendao.ProductInfo;
import com.quarator.byksellpad.greendao.ProductPrice2;
import com.quarator.byksellpad.greendao.ProductSize;
import com.quarator.byksellpad.greendao.ProductUnitPrice;
import com.quarator.byksellpad.greendao.Pro_Cls_Info;
import com.quarator.byksellpad.greendao.Pro_Cls_InfoDao;
import com.quarator.byksellpad.greendao.Pro_Color_Size_Info;
import com.quarator.byksellpad.greendao.Pro_Color_Size_InfoDao;
import com.quarator.byksellpad.greendao.Size_Info;
import com.quarator.byksellpad.greendao.Size_InfoDao;
import com.quarator.byksellpad.greendao.Sk_Zh_Info;
import com.quarator.byksellpad.greendao.Sk_Zh_InfoDao;
import com.quarator.byksellpad.greendao.SystemParam;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Dp_Cx;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Dp_CxDao;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Dp_Gd_Tc;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Dp_Gd_TcDao;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Dp_Gd_Tc_Pro;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Dp_Gd_Tc_ProDao;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Dp_Mj;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Dp_MjDao;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Dp_Zk;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Dp_ZkDao;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Dq_Zk;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Dq_ZkDao;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Qc_Mj;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Qc_MjDao;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Qc_Zk;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Qc_ZkDao;
import com.quarator.byksellpad.greendao.T_Cx_Mall_List;
import com.quarator.byksellpad.greendao.T_Cx_Mall_ListDao;
import com.quarator.byksellpad.greendao.T_Cx_Master;
import com.quarator.byksellpad.greendao.T_Cx_MasterDao;
import com.quarator.byksellpad.greendao.T_System_Option;
import com.quarator.byksellpad.greendao.T_System_OptionDao;
import com.quarator.byksellpad.greendao.User_Cls_Qx_Info;
import com.quarator.byksellpad.greendao.User_Cls_Qx_InfoDao;
import com.quarator.byksellpad.greendao.User_Info;
import com.quarator.byksellpad.greendao.User_InfoDao;
import com.quarator.byksellpad.greendao.User_Mall_Cls_Info;
import com.quarator.byksellpad.greendao.User_Mall_Cls_InfoDao;
import com.quarator.byksellpad.greendao.UserAccount;
import com.quarator.byksellpad.greendao.UserClassMall;
import com.quarator.byksellpad.greendao.V_Pro_Unit;
import com.quarator.byksellpad.greendao.V_Pro_UnitDao;
import com.quarator.byksellpad.greendao.V_mall_pro_info;
import com.quarator.byksellpad.greendao.V_mall_pro_infoDao;
import com.quarator.byksellpad.util.KeypadPopup;
import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Keeps one DAO per synced table, each fetched from the DAO session the first time its table is
 * downloaded and then reused by later downloads.
 */
public class MainActivity extends BaseActivity {
    private DaoSession daoSession;
    private Sk_Zh_InfoDao skZhInfoDao;
    private Pro_Cls_InfoDao proClsInfoDao;
    private V_mall_pro_infoDao vMallProInfoDao;
    private Color_InfoDao colorInfoDao;
    private Size_InfoDao sizeInfoDao;
    private Dialog2 dayDialog;
    private Pro_Color_Size_InfoDao proColorSizeInfoDao;
    private V_Pro_UnitDao vProUnitDao;
    KeypadPopup helper;
    private Mall_InfoDao mallInfoDao;
    private TextView pagerNumberView;
    private T_System_OptionDao systemOptionDao;
    private User_InfoDao userInfoDao;
    private User_Mall_Cls_InfoDao userMallClsInfoDao;
    private User_Cls_Qx_InfoDao userClsQxInfoDao;
    private T_Cx_MasterDao tCxMasterDao;
    private T_Cx_Mall_ListDao tCxMallListDao;
    private T_Cx_Detial_Qc_ZkDao tCxDetialQcZkDao;
    private T_Cx_Detial_Qc_MjDao tCxDetialQcMjDao;
    private T_Cx_Detial_Dq_ZkDao tCxDetialDqZkDao;
    private T_Cx_Detial_Dp_CxDao tCxDetialDpCxDao;
    private T_Cx_Detial_Dp_ZkDao tCxDetialDpZkDao;
    private T_Cx_Detial_Dp_MjDao tCxDetialDpMjDao;
    private T_Cx_Detial_Dp_Gd_TcDao tCxDetialDpGdTcDao;
    private T_Cx_Detial_Dp_Gd_Tc_ProDao detailDao;

    /**
     * Rows asked for per request. It is read from ApiConstants once, when the activity is created,
     * and sent as the page-size argument of every request.
     */
    int pageSize = ApiConstants.maxRows;
    /**
     * Page number sent with a request. downloadTable sets it back to 1 before each table, so the
     * ApiConstants start value only holds until the first download.
     */
    int defaultLength = ApiConstants.initialPage;

    // Reads the change time stored for the given table and starts that table's download from page 1.
    private void downloadTable(String tableName,Dialog dialog){
        // The session is fetched lazily from the application and then cached. Every DAO getter
        // below depends on it, so this check must stay ahead of the switch.
        if (daoSession == null){

            daoSession = BaseApp.getInstance().getDaoSession();
        }
        // Fallback change time. It is sent when the local table has no rows, so a first sync still
        // passes a well-formed timestamp.
        String chgTime="1995-02-03 04:05:21";
        // This must run before the switch. Otherwise a table would start at whatever page the
        // previous download left here, not at page 1.
        defaultLength=1;
        // The case labels must match the callers' table names exactly. An unknown name matches no
        // case, and since there is no default, nothing is requested and no error is raised.
        switch (tableName){
            //收款账户
            case "SK_ZH_INFO":
                // Same lazy pattern as the session: the DAO is created on first use and kept in
                // its field. Every case below repeats this.
                if (skZhInfoDao == null){
                    skZhInfoDao = daoSession.getSkZhInfoDao();
                }
                QueryBuilder<PaymentAccount> skZhInfoQueryBuilder = skZhInfoDao.queryBuilder();
                skZhInfoQueryBuilder.j(5);
                // The double cast through the raw List lets the compiler accept the change of
                // element type. Nothing is checked here, so a row of the wrong type would only
                // fail at the get(0) cast below.
                List<Sk_Zh_Info> skZhList= (List<Sk_Zh_Info>) (List) skZhInfoQueryBuilder.k();
                // Only the first row is read, and the rest of the result is ignored. If the result
                // is empty, chgTime keeps the fallback.
                if (skZhList.size()>0){
                    chgTime=((PaymentAccount) skZhList.get(0)).getKjjCode();
                }
                // Argument order is table name, page size, page number, the true flag, change
                // time, then progress text. Numbers are passed as strings through concatenation,
                // so 1 is sent as "1".
                requestSaleData("SK_ZH_INFO",""+pageSize,""+defaultLength,true,""+chgTime,"正在下载收款账户");

                break;
            //商品分类
            case "PRO_CLS_INFO":
                if (proClsInfoDao == null){
                    proClsInfoDao = daoSession.getProClsInfoDao();
                }
                QueryBuilder<ProductCategory> proClsInfoQueryBuilder = proClsInfoDao.queryBuilder();
                proClsInfoQueryBuilder.j(5);
                List<Pro_Cls_Info> proClsList= (List<Pro_Cls_Info>) (List) proClsInfoQueryBuilder.k();
                if (proClsList.size()>0){
                    chgTime=((ProductCategory) proClsList.get(0)).getChgTime();
                }
                requestSaleData("PRO_CLS_INFO",""+pageSize,""+defaultLength,true,""+chgTime,"正在下载商品分类");

                break;
//            商品信息
            case "V_MALL_PRO_INFO":
                if (vMallProInfoDao == null){
                    vMallProInfoDao = daoSession.getVMallProInfoDao();
                }
                // Every remaining case follows the same steps: cache the DAO, run the query, take
                // the first row's change time if there is one, then request that table.
                QueryBuilder<ProductInfo> proInfoQueryBuilder = vMallProInfoDao.queryBuilder();
                proInfoQueryBuilder.j(5);
                List<V_mall_pro_info> proInfoList= (List<V_mall_pro_info>) (List) proInfoQueryBuilder.k();
                if (proInfoList.size()>0){
                    chgTime=((ProductInfo) proInfoList.get(0)).getChgTime();
                }
                requestSaleData("V_MALL_PRO_INFO",""+pageSize,""+defaultLength,true,""+chgTime,"正在下载商品信息");
                break;
//            门店颜色
            case "COLOR_INFO":
                if (colorInfoDao == null){
                    colorInfoDao = daoSession.getColorInfoDao();
                }
                QueryBuilder<ColorInfo> colorInfoQueryBuilder = colorInfoDao.queryBuilder();
                colorInfoQueryBuilder.j(5);
                List<Color_Info> colorList= (List<Color_Info>) (List) colorInfoQueryBuilder.k();
                if (colorList.size()>0){
                    chgTime=((ColorInfo) colorList.get(0)).getChgTime();
                }
                requestSaleData("COLOR_INFO",""+pageSize,""+defaultLength,true,""+chgTime,"正在下载门颜色信息");
                break;
//            尺码
            case "SIZE_INFO":
                if (sizeInfoDao == null){
                    sizeInfoDao = daoSession.getSizeInfoDao();
                }
                QueryBuilder<ProductSize> sizeInfoQueryBuilder = sizeInfoDao.queryBuilder();
                sizeInfoQueryBuilder.j(5);
                List<Size_Info> sizeList= (List<Size_Info>) (List) sizeInfoQueryBuilder.k();
                if (sizeList.size()>0){
                    chgTime=((ProductSize) sizeList.get(0)).getChgTime();
                }
                requestSaleData("SIZE_INFO",""+pageSize,""+defaultLength,true,""+chgTime,"正在下载尺码信息");
                break;

//            颜色尺码
            case "PRO_COLOR_SIZE_INFO":
                if (proColorSizeInfoDao == null){
                    proColorSizeInfoDao = daoSession.getProColorSizeInfoDao();
                }
                QueryBuilder<ProductColorSize> proColorSizeInfoQueryBuilder = proColorSizeInfoDao.queryBuilder();
                proColorSizeInfoQueryBuilder.j(5);
                List<Pro_Color_Size_Info> proColorSizeList= (List<Pro_Color_Size_Info>) (List) proColorSizeInfoQueryBuilder.k();
                if (proColorSizeList.size()>0){
                    chgTime=((ProductColorSize) proColorSizeList.get(0)).getChgTime();
                }
                requestSaleData("PRO_COLOR_SIZE_INFO",""+pageSize,""+defaultLength,true,""+chgTime,"正在下载颜色尺码信息");
                break;
            case "V_PRO_UNIT":
                if (vProUnitDao == null){
                    vProUnitDao = daoSession.getVProUnitDao();
                }
                QueryBuilder<ProductUnitPrice> proMoreUnitQueryBuilder = vProUnitDao.queryBuilder();
                proMoreUnitQueryBuilder.j(5);
                List<V_Pro_Unit> proUnitList= (List<V_Pro_Unit>) (List) proMoreUnitQueryBuilder.k();
                if (proUnitList.size()>0){
                    chgTime=((ProductUnitPrice) proUnitList.get(0)).getChgTime();
                }
                requestSaleData("V_PRO_UNIT",""+pageSize,""+defaultLength,true,""+chgTime,"正在下载多单位信息");
                break;
            //  门店
            case "MALL_INFO":
                if (mallInfoDao == null){
                    mallInfoDao = daoSession.getMallInfoDao();
                }
                QueryBuilder<MallInfo> mallInfoQueryBuilder = mallInfoDao.queryBuilder();
                mallInfoQueryBuilder.j(5);
                List<Mall_Info> mallList= (List<Mall_Info>) (List) mallInfoQueryBuilder.k();
                if (mallList.size()>0){
                    chgTime=((MallInfo) mallList.get(0)).getChgTime();
                }
                requestSaleData("MALL_INFO",""+pageSize,""+defaultLength,true,""+chgTime,"正在下载门店信息");
                break;

            case "T_SYSTEM_OPTION":
                if (systemOptionDao == null){
                    systemOptionDao = daoSession.getSystemOptionDao();
                }
                QueryBuilder<SystemParam> systemOptionQueryBuilder = systemOptionDao.queryBuilder();
                systemOptionQueryBuilder.j(5);
                List<T_System_Option> sysOptionList= (List<T_System_Option>) (List) systemOptionQueryBuilder.k();
                if (sysOptionList.size()>0){
                    chgTime=((SystemParam) sysOptionList.get(0)).getChgTime();
                }
                requestSaleData("T_SYSTEM_OPTION",""+pageSize,""+defaultLength,true,""+chgTime,"正在下载系统参数");

                break;

//            用户信息
            case "USER_INFO":
                if (userInfoDao == null){
                    userInfoDao = daoSession.getUserInfoDao();
                }
                QueryBuilder<UserAccount> userInfoQueryBuilder = userInfoDao.queryBuilder();
                userInfoQueryBuilder.j(5);
                List<User_Info> userList= (List<User_Info>) (List) userInfoQueryBuilder.k();
                if (userList.size()>0){
                    chgTime=((UserAccount) userList.get(0)).getChgTime();
                }
                requestSaleData("USER_INFO",""+pageSize,""+defaultLength,true,""+chgTime,"正在下载用户信息");

                break;
//         用户门店分类权限
            case "USER_MALL_CLS_INFO":
                if (userMallClsInfoDao == null){
                    userMallClsInfoDao = daoSession.getUserMallClsInfoDao();
                }
                QueryBuilder<UserClassMall> userMallClsInfoQueryBuilder = userMallClsInfoDao.queryBuilder();
                userMallClsInfoQueryBuilder.j(5);
                List<User_Mall_Cls_Info> userMallClsList= (List<User_Mall_Cls_Info>) (List) userMallClsInfoQueryBuilder.k();
                if (userMallClsList.size()>0){
                    chgTime=((UserClassMall) userMallClsList.get(0)).getChgTime();
                }
                // Unlike the other cases, this progress text has the page number appended. Because
                // of the reset above, it always ends in "1" here.
                requestSaleData("USER_MALL_CLS_INFO",""+pageSize,""+defaultLength,true,""+chgTime,"正在下载用户信息"+defaultLength);

                break;
//          用户分类权限
            case "USER_CLS_QX_INFO":
                if (userClsQxInfoDao == null){
                    userClsQxInfoDao = daoSession.getUserClsQxInfoDao();
                }
                QueryBuilder<ClassPermission> userClsQxInfoQueryBuilder = userClsQxInfoDao.queryBuilder();
                userClsQxInfoQueryBuilder.j(5);
                List<User_Cls_Qx_Info> userQxList= (List<User_Cls_Qx_Info>) (List) userClsQxInfoQueryBuilder.k();
                if (userQxList.size()>0){
                    chgTime=((ClassPermission) userQxList.get(0)).getChgTime();
                }
                requestSaleData("USER_CLS_QX_INFO",""+pageSize,""+defaultLength,true,""+chgTime,"正在下载员工权限");

                break;

//          促销主表
            case "T_CX_MASTER":
                if (tCxMasterDao == null){
                    tCxMasterDao = daoSession.getCxMasterDao();
                }
                QueryBuilder<ExchangeItem> cxMasterQueryBuilder = tCxMasterDao.queryBuilder();
                cxMasterQueryBuilder.j(5);
                List<T_Cx_Master> cxMasterList= (List<T_Cx_Master>) (List) cxMasterQueryBuilder.k();
                if (cxMasterList.size()>0){
                    chgTime=((ExchangeItem) cxMasterList.get(0)).getChgTime();
                }
                requestSaleData("T_CX_MASTER",""+pageSize,""+defaultLength,true,""+chgTime,"正在下载促销促销主表");


                break;
//          促销门店列表
            case "T_CX_MALL_LIST":
                if (tCxMallListDao == null){
                    tCxMallListDao = daoSession.getCxMallListDao();
                }
                QueryBuilder<MallRecord> cxMallListQueryBuilder = tCxMallListDao.queryBuilder();
                // This query calls k() without j(5) first. The promotion tables below do the same,
                // except the fixed-package table.
                List<T_Cx_Mall_List> cxMallList= (List<T_Cx_Mall_List>) (List) cxMallListQueryBuilder.k();
                if (cxMallList.size()>0){
                    chgTime=((MallRecord) cxMallList.get(0)).getChgTime();
                }
                requestSaleData("T_CX_MALL_LIST",""+pageSize,""+defaultLength,true,""+chgTime,"正在下载促销门店列表");

                break;

//            全场折扣表
            case "T_CX_DETIAL_QC_ZK":
                if (tCxDetialQcZkDao == null){
                    tCxDetialQcZkDao = daoSession.getCxDetialQcZkDao();
                }
                QueryBuilder<DiscountItem> cxDetialQcZkQueryBuilder = tCxDetialQcZkDao.queryBuilder();
                List<T_Cx_Detial_Qc_Zk> qcZkList= (List<T_Cx_Detial_Qc_Zk>) (List) cxDetialQcZkQueryBuilder.k();
                if (qcZkList.size()>0){
                    chgTime=((DiscountItem) qcZkList.get(0)).getChgTime();
                }
                requestSaleData("T_CX_DETIAL_QC_ZK",""+pageSize,""+defaultLength,true,""+chgTime,"正在下载全场折扣表");


                break;
//            全场满减表
            case "T_CX_DETIAL_QC_MJ":
                if (tCxDetialQcMjDao == null){
                    tCxDetialQcMjDao = daoSession.getCxDetialQcMjDao();
                }
                QueryBuilder<MoneyDiscountDetail> cxDetialQcMjQueryBuilder = tCxDetialQcMjDao.queryBuilder();
                List<T_Cx_Detial_Qc_Mj> qcMjList= (List<T_Cx_Detial_Qc_Mj>) (List) cxDetialQcMjQueryBuilder.k();
                if (qcMjList.size()>0){
                    chgTime=((MoneyDiscountDetail) qcMjList.get(0)).getChgTime();
                }
                requestSaleData("T_CX_DETIAL_QC_MJ",""+pageSize,""+defaultLength,true,""+chgTime,"正在下载全场满减表");
                break;

//            定期折扣表
            case "T_CX_DETIAL_DQ_ZK":
                if (tCxDetialDqZkDao == null){
                    tCxDetialDqZkDao = daoSession.getCxDetialDqZkDao();
                }
                QueryBuilder<DiscountDay> cxDetialDqZkQueryBuilder = tCxDetialDqZkDao.queryBuilder();
                List<T_Cx_Detial_Dq_Zk> dqZkList= (List<T_Cx_Detial_Dq_Zk>) (List) cxDetialDqZkQueryBuilder.k();
                if (dqZkList.size()>0){
                    chgTime=((DiscountDay) dqZkList.get(0)).getChgTime();
                }
                requestSaleData("T_CX_DETIAL_DQ_ZK",""+pageSize,""+defaultLength,true,""+chgTime,"正在下载定期折扣表");

                break;

//            限时特价表
            case "T_CX_DETIAL_DP_CX":
                if (tCxDetialDpCxDao == null){
                    tCxDetialDpCxDao = daoSession.getCxDetialDpCxDao();
                }
                QueryBuilder<PromotionSchedule> cxDetialDpCxQueryBuilder = tCxDetialDpCxDao.queryBuilder();
                List<T_Cx_Detial_Dp_Cx> dpCxList= (List<T_Cx_Detial_Dp_Cx>) (List) cxDetialDpCxQueryBuilder.k();
                if (dpCxList.size()>0){
                    chgTime=((PromotionSchedule) dpCxList.get(0)).getChgTime();
                }
                requestSaleData("T_CX_DETIAL_DP_CX",""+pageSize,""+defaultLength,true,""+chgTime,"正在下载限时特价表");

                break;

//            单品折扣折扣表
            case "T_CX_DETIAL_DP_ZK":
                if (tCxDetialDpZkDao == null){
                    tCxDetialDpZkDao = daoSession.getCxDetialDpZkDao();
                }
                QueryBuilder<DiscountDetail> cxDetialDpZkQueryBuilder = tCxDetialDpZkDao.queryBuilder();
                List<T_Cx_Detial_Dp_Zk> dpZkList= (List<T_Cx_Detial_Dp_Zk>) (List) cxDetialDpZkQueryBuilder.k();
                if (dpZkList.size()>0){
                    chgTime=((DiscountDetail) dpZkList.get(0)).getChgTime();
                }
                requestSaleData("T_CX_DETIAL_DP_ZK",""+pageSize,""+defaultLength,true,""+chgTime,"正在下载单品折扣表");

                break;

//            单品满减表
            case "T_CX_DETIAL_DP_MJ":
                if (tCxDetialDpMjDao == null){
                    tCxDetialDpMjDao = daoSession.getCxDetialDpMjDao();
                }
                QueryBuilder<PromotionDetail> cxDetialDpMjQueryBuilder = tCxDetialDpMjDao.queryBuilder();
                List<T_Cx_Detial_Dp_Mj> dpMjList= (List<T_Cx_Detial_Dp_Mj>) (List) cxDetialDpMjQueryBuilder.k();
                if (dpMjList.size()>0){
                    chgTime=((PromotionDetail) dpMjList.get(0)).getChgTime();
                }
                requestSaleData("T_CX_DETIAL_DP_MJ",""+pageSize,""+defaultLength,true,""+chgTime,"正在下载单品满减表");

                break;

//            固定套餐表
            case "T_CX_DETIAL_GD_TC":
                if (tCxDetialDpGdTcDao == null){
                    tCxDetialDpGdTcDao = daoSession.getCxDetialDpGdTcDao();
                }
                // The DAO field is named Dp_Gd_Tc, but both the case label and the requested table
                // name are T_CX_DETIAL_GD_TC. Callers must use the label, not the field name.
                QueryBuilder<PromotionItem> cxDetialDpGdTcQueryBuilder = tCxDetialDpGdTcDao.queryBuilder();
                cxDetialDpGdTcQueryBuilder.j(5);

                List<T_Cx_Detial_Dp_Gd_Tc> dpGdTcList= (List<T_Cx_Detial_Dp_Gd_Tc>) (List) cxDetialDpGdTcQueryBuilder.k();
                if (dpGdTcList.size()>0){
                    chgTime=((PromotionItem) dpGdTcList.get(0)).getChgTime();
                }
                requestSaleData("T_CX_DETIAL_GD_TC",""+pageSize,""+defaultLength,true,""+chgTime,"正在下载固定套餐表");

                break;

//            固定套餐商品表
            case "T_CX_DETIAL_GD_TC_PRO":
                if (detailDao == null){
                    detailDao = daoSession.getCxDetialDpGdTcProDao();
                }
                QueryBuilder<ProductPrice2> cxDetialDpGdTcProQueryBuilder = detailDao.queryBuilder();
                List<T_Cx_Detial_Dp_Gd_Tc_Pro> gdTcProList= (List<T_Cx_Detial_Dp_Gd_Tc_Pro>) (List) cxDetialDpGdTcProQueryBuilder.k();
                // This is the only case that checks the result for null before reading its size. A
                // null result keeps the fallback change time and still sends the request.
                if (gdTcProList != null)
                    if (gdTcProList.size()>0){
                        chgTime=((ProductPrice2) gdTcProList.get(0)).getChgTime();
                    }
                // The request goes out whether or not a stored change time was found. Only the
                // chgTime value differs between a first sync and a later one.
                requestSaleData("T_CX_DETIAL_GD_TC_PRO",""+pageSize,""+defaultLength,true,""+chgTime,"正在下载固定套餐商品表");
                break;
        }
    }
}
