package com.quarator.byksellpad.activity;
import android.app.Dialog;

import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.greendao.Color_InfoDao;
import com.quarator.byksellpad.greendao.DaoSession;
import com.quarator.byksellpad.greendao.Mall_InfoDao;
import com.quarator.byksellpad.greendao.Pro_Cls_InfoDao;
import com.quarator.byksellpad.greendao.Pro_Color_Size_InfoDao;
import com.quarator.byksellpad.greendao.Size_InfoDao;
import com.quarator.byksellpad.greendao.Sk_Zh_InfoDao;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Dp_CxDao;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Dp_Gd_TcDao;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Dp_Gd_Tc_ProDao;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Dp_MjDao;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Dp_ZkDao;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Dq_ZkDao;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Qc_MjDao;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Qc_ZkDao;
import com.quarator.byksellpad.greendao.T_Cx_Mall_ListDao;
import com.quarator.byksellpad.greendao.T_Cx_MasterDao;
import com.quarator.byksellpad.greendao.T_System_OptionDao;
import com.quarator.byksellpad.greendao.User_Cls_Qx_InfoDao;
import com.quarator.byksellpad.greendao.User_InfoDao;
import com.quarator.byksellpad.greendao.User_Mall_Cls_InfoDao;
import com.quarator.byksellpad.greendao.V_Pro_UnitDao;
import com.quarator.byksellpad.greendao.V_mall_pro_infoDao;
import app.body.ColorInfoBody;
import app.body.CxDetialDpCxBody;
import app.body.CxDetialDpMjBody;
import app.body.CxDetialDpZkBody;
import app.body.CxDetialDqZkBody;
import app.body.CxDetialGdTcBody;
import app.body.CxDetialGdTcProBody;
import app.body.CxDetialQcMjBody;
import app.body.CxDetialQcZkBody;
import app.body.CxMallListBody;
import app.body.CxMasterBody;
import app.body.MallInfoBody;
import app.body.MallProInfoBody;
import app.body.ProClsInfoBody;
import app.body.ProColorSizeInfoBody;
import app.body.ProUnitBody;
import app.body.SizeInfoBody;
import app.body.SkZhInfoBody;
import app.body.SystemOptionBody;
import app.body.UserClsQxInfoBody;
import app.body.UserInfoBody;
import app.body.UserMallClsInfoBody;

/**
 * Drives the table-by-table download into the local greenDAO tables. Each received page is handed
 * to that table's DAO, and then either the next page or the next table is requested.
 */
public class MainActivity extends BaseActivity {

    private DaoSession daoSession;
    private Sk_Zh_InfoDao skZhInfoDao;
    private Pro_Cls_InfoDao proClsInfoDao;
    private V_mall_pro_infoDao vMallProInfoDao;//商品信息
    private Color_InfoDao colorInfoDao;
    private Size_InfoDao sizeInfoDao;//尺码
    private Pro_Color_Size_InfoDao proColorSizeInfoDao;
    private V_Pro_UnitDao vProUnitDao;//多码多单位信息
    private Mall_InfoDao mallInfoDao;//销售门店
    private T_System_OptionDao systemOptionDao;//系统参数
    private User_InfoDao userInfoDao;
    private User_Mall_Cls_InfoDao userMallClsInfoDao;
    private User_Cls_Qx_InfoDao userClsQxInfoDao;
    private T_Cx_MasterDao tCxMasterDao;
    private T_Cx_Mall_ListDao tCxMallListDao;//特价促销_表头
    private T_Cx_Detial_Qc_ZkDao tCxDetialQcZkDao;
    private T_Cx_Detial_Qc_MjDao tCxDetialQcMjDao;
    private T_Cx_Detial_Dq_ZkDao tCxDetialDqZkDao;//第Q件折扣
    private T_Cx_Detial_Dp_CxDao tCxDetialDpCxDao;
    private T_Cx_Detial_Dp_ZkDao tCxDetialDpZkDao;
    private T_Cx_Detial_Dp_MjDao tCxDetialDpMjDao;
    private T_Cx_Detial_Dp_Gd_TcDao tCxDetialDpGdTcDao;

    /**
     * Sent as the page-size argument on every follow-up page request.
     */
    int pageSize = app.cloud.ApiConstants.maxRows;
    /**
     * Page number of the page most recently requested for the table now being synced. It is one
     * counter shared by all tables, so only one table can be paging at a time, and every table
     * must reset it to 1 before handing on.
     */
    int defaultLength = app.cloud.ApiConstants.initialPage;
    /**
     * Set to true after every stored page; nothing in this method sets it back to false.
     */
    public boolean dataLoaded = true;
    /**
     * Only SK_ZH_INFO, PRO_CLS_INFO and V_MALL_PRO_INFO check this before handing on. Every later
     * table always requests the next one.
     */
    public boolean autoContinue = true;

    /**
     * Handles one page of one table, then starts the next step. Main chain: SK_ZH_INFO →
     * PRO_CLS_INFO → V_MALL_PRO_INFO → MALL_INFO → T_SYSTEM_OPTION → USER_INFO →
     * USER_MALL_CLS_INFO → USER_CLS_QX_INFO → T_CX_MASTER → T_CX_MALL_LIST → the T_CX_DETIAL_*
     * tables → T_CX_DETIAL_GD_TC_PRO, which closes the dialog and fills the caches. The dialog is
     * passed along every step so the last table can close it.
     */
    private void processSyncPage(String body, String chg_time, String table_name, Dialog dialog) {
        f.l.c.e_2 gson = new f.l.c.e_2();
        // Fetched once and reused for every later page and table; each DAO below is also fetched
        // lazily from it.
        if (daoSession == null) {
            daoSession = BaseApp.getInstance().getDaoSession();
        }

        // A null table_name throws NullPointerException here. A name with no case does nothing and
        // starts no further request.
        switch (table_name) {
            case "SK_ZH_INFO":// 收款账号信息   1
                if (skZhInfoDao == null) {
                    skZhInfoDao = daoSession.getSkZhInfoDao();
                }
                SkZhInfoBody sk_zhBody = gson.i(body, SkZhInfoBody.class);
                // The page is stored before its page count is checked, so a page is kept even if
                // the check below throws.
                skZhInfoDao.k(sk_zhBody.items);
                dataLoaded = true;
                // An empty page ends this table. Otherwise only the first item's page count is
                // read, so all items of a page are taken to carry the same total. Integer.parseInt
                // throws NumberFormatException on a null or non-numeric count, and this case does
                // not catch it.
                if (sk_zhBody.items.size() > 0) {
                    //判断当前是否最后一页
                    int rc = Integer.parseInt(sk_zhBody.items.get(0).getPageCount());
                    //当前请求页是否最后一页
                    if (defaultLength == rc) {
                        // Must be reset before downloadTable, because the next table's first page
                        // is compared against this counter.
                        defaultLength = 1;
                        // When autoContinue is false, the counter is still reset but the next
                        // table is not requested, so the chain stops after this table.
                        if (autoContinue) {
                            autoContinue = true;
                            downloadTable("PRO_CLS_INFO", dialog);
                        }
                    } else {//需要继续下载
                        // Incremented before the request so the counter names the page being asked
                        // for. Example: with a count of 3 after page 1, page 2 is requested with a
                        // label ending "2/3"; when page 3 arrives the counter equals 3 and the
                        // next table starts.
                        defaultLength++;
                        // The same chg_time goes with every page of a table; a null chg_time is
                        // sent as the text "null".
                        requestSaleData("SK_ZH_INFO", "" + pageSize, "" + defaultLength, true, "" + chg_time, "正在下载收款账户" + defaultLength + "/" + rc);
                    }
                } else {//初始化成功
                    // A table with no rows still hands on, so an empty table never stalls the
                    // chain.
                    defaultLength = 1;
                    if (autoContinue) {
                        autoContinue = true;
                        downloadTable("PRO_CLS_INFO", dialog);
                    }
                }
                break;

            case "PRO_CLS_INFO":// 商品分类   2
                ProClsInfoBody pro_clsinfoBody = gson.i(body, ProClsInfoBody.class);
                if (proClsInfoDao == null) {
                    proClsInfoDao = daoSession.getProClsInfoDao();
                }
                proClsInfoDao.k(pro_clsinfoBody.items);
                dataLoaded = true;
                if (pro_clsinfoBody.items.size() > 0) {
                    //判断当前是否最后一页
                    int rc = Integer.parseInt(pro_clsinfoBody.items.get(0).getPageCount());
                    //当前请求页是否最后一页
                    if (defaultLength == rc) {
                        defaultLength = 1;
                        // Logs the counter after the reset, so it always shows 1 here.
                        me.jessyan.autosize.k.a_2.b("当前下载页数2:" + defaultLength);
                        if (autoContinue) {
                            autoContinue = true;
                            downloadTable("V_MALL_PRO_INFO", dialog);
                        }
                    } else {//需要继续下载
                        defaultLength++;
                        me.jessyan.autosize.k.a_2.b("当前下载页数s:" + defaultLength);
                        requestSaleData("PRO_CLS_INFO", "" + pageSize, "" + defaultLength, true, "" + chg_time, "正在下载商品分类" + defaultLength + "/" + rc);
                    }
                } else {//初始化成功
                    defaultLength = 1;
                    if (autoContinue) {
                        autoContinue = true;
                        downloadTable("V_MALL_PRO_INFO", dialog);
                    }
                }
                break;

            case "V_MALL_PRO_INFO":// 商品信息  3
                if (vMallProInfoDao == null) {
                    vMallProInfoDao = daoSession.getVMallProInfoDao();
                }
                // Only this table wraps its handling in a try, covering storing, the page-count
                // parse and the follow-up request.
                try {
                    MallProInfoBody pro_infoBody = gson.i(body, MallProInfoBody.class);
                    vMallProInfoDao.k(pro_infoBody.items);
                    dataLoaded = true;
                    if (pro_infoBody.items.size() > 0) {
                        //判断当前是否最后一页
                        int rc = Integer.parseInt(pro_infoBody.items.get(0).getPageCount());
                        //当前请求页是否最后一页
                        if (defaultLength == rc) {
                            defaultLength = 1;
                            if (autoContinue) {
                                autoContinue = true;
                                downloadTable("MALL_INFO", dialog);
                            }
                        } else {//需要继续下载
                            defaultLength++;
                            requestSaleData("V_MALL_PRO_INFO", "" + pageSize, "" + defaultLength, true, "" + chg_time, "正在下载商品信息" + defaultLength + "/" + rc);
                        }
                    } else {//初始化成功
                        defaultLength = 1;
                        if (autoContinue) {
                            autoContinue = true;
                            downloadTable("MALL_INFO", dialog);
                        }
                    }
                } catch (Exception e) {
                    // The exception is logged and swallowed, so the caller returns normally. No
                    // step after the one that threw is taken, and the download does not continue
                    // from this call.
                    me.jessyan.autosize.k.a_2.b("错误" + e);
                }

                break;

            // No case in this method hands on to COLOR_INFO. Once entered, this run goes
            // COLOR_INFO → SIZE_INFO → PRO_COLOR_SIZE_INFO → V_PRO_UNIT and joins the main chain
            // at MALL_INFO. These four cases never check autoContinue.
            case "COLOR_INFO":// 颜色信息
                if (colorInfoDao == null) {
                    colorInfoDao = daoSession.getColorInfoDao();
                }
                ColorInfoBody color_info = gson.i(body, ColorInfoBody.class);
                colorInfoDao.k(color_info.items);
                dataLoaded = true;
                if (color_info.items.size() > 0) {
                    //判断当前是否最后一页
                    int rc = Integer.parseInt(color_info.items.get(0).getPageCount());
                    //当前请求页是否最后一页
                    if (defaultLength == rc) {
                        defaultLength = 1;
                        downloadTable("SIZE_INFO", dialog);
                    } else {//需要继续下载
                        defaultLength++;
                        requestSaleData("COLOR_INFO", "" + pageSize, "" + defaultLength, true, "" + chg_time, "正在下载门颜色信息" + defaultLength + "/" + rc);
                    }
                } else {//初始化成功
                    defaultLength = 1;
                    downloadTable("SIZE_INFO", dialog);
                }
                break;

            case "SIZE_INFO":// 尺码
                if (sizeInfoDao == null) {
                    sizeInfoDao = daoSession.getSizeInfoDao();
                }
                SizeInfoBody size_infoBody = gson.i(body, SizeInfoBody.class);
                sizeInfoDao.k(size_infoBody.items);
                dataLoaded = true;
                if (size_infoBody.items.size() > 0) {
                    //判断当前是否最后一页
                    int rc = Integer.parseInt(size_infoBody.items.get(0).getPageCount());
                    //当前请求页是否最后一页
                    if (defaultLength == rc) {
                        defaultLength = 1;
                        downloadTable("PRO_COLOR_SIZE_INFO", dialog);
                    } else {//需要继续下载
                        defaultLength++;
                        requestSaleData("SIZE_INFO", "" + pageSize, "" + defaultLength, true, "" + chg_time, "正在下载尺码信息" + defaultLength + "/" + rc);
                    }
                } else {//初始化成功
                    defaultLength = 1;
                    downloadTable("PRO_COLOR_SIZE_INFO", dialog);
                }
                break;

            case "PRO_COLOR_SIZE_INFO":// 颜色尺码关系
                if (proColorSizeInfoDao == null) {
                    proColorSizeInfoDao = daoSession.getProColorSizeInfoDao();
                }
                ProColorSizeInfoBody pro_color_size_infoBody = gson.i(body, ProColorSizeInfoBody.class);
                proColorSizeInfoDao.k(pro_color_size_infoBody.items);
                dataLoaded = true;
                if (pro_color_size_infoBody.items.size() > 0) {
                    //判断当前是否最后一页
                    int rc = Integer.parseInt(pro_color_size_infoBody.items.get(0).getPageCount());
                    //当前请求页是否最后一页
                    if (defaultLength == rc) {
                        defaultLength = 1;
                        downloadTable("V_PRO_UNIT", dialog);
                    } else {//需要继续下载
                        defaultLength++;
                        requestSaleData("PRO_COLOR_SIZE_INFO", "" + pageSize, "" + defaultLength, true, "" + chg_time, "正在下载颜色尺码信息" + defaultLength + "/" + rc);
                    }
                } else {//初始化成功
                    defaultLength = 1;
                    downloadTable("V_PRO_UNIT", dialog);
                }
                break;

            case "V_PRO_UNIT":// 多单位信息
                if (vProUnitDao == null) {
                    vProUnitDao = daoSession.getVProUnitDao();
                }
                ProUnitBody pro_more_unit = gson.i(body, ProUnitBody.class);
                vProUnitDao.k(pro_more_unit.items);
                dataLoaded = true;
                if (pro_more_unit.items.size() > 0) {
                    //判断当前是否最后一页
                    int rc = Integer.parseInt(pro_more_unit.items.get(0).getPageCount());
                    //当前请求页是否最后一页
                    if (defaultLength == rc) {
                        defaultLength = 1;
                        // Hand-off back into the main chain. Everything from MALL_INFO onward is
                        // shared with the main run.
                        downloadTable("MALL_INFO", dialog);
                    } else {//需要继续下载
                        defaultLength++;
                        requestSaleData("V_PRO_UNIT", "" + pageSize, "" + defaultLength, true, "" + chg_time, "正在下载多单位信息" + defaultLength + "/" + rc);
                    }
                } else {//初始化成功
                    defaultLength = 1;
                    downloadTable("MALL_INFO", dialog);
                }
                break;

            case "MALL_INFO":// 门店
                if (mallInfoDao == null) {
                    mallInfoDao = daoSession.getMallInfoDao();
                }
                MallInfoBody mall_infoBody = gson.i(body, MallInfoBody.class);
                mallInfoDao.k(mall_infoBody.items);
                dataLoaded = true;
                if (mall_infoBody.items.size() > 0) {
                    //判断当前是否最后一页
                    int rc = Integer.parseInt(mall_infoBody.items.get(0).getPageCount());
                    //当前请求页是否最后一页
                    if (defaultLength == rc) {
                        defaultLength = 1;
                        // From here to the end of the chain, no table checks autoContinue.
                        downloadTable("T_SYSTEM_OPTION", dialog);
                    } else {//需要继续下载
                        defaultLength++;
                        requestSaleData("MALL_INFO", "" + pageSize, "" + defaultLength, true, "" + chg_time, "正在下载门店信息" + defaultLength + "/" + rc);
                    }
                } else {//初始化成功
                    defaultLength = 1;
                    downloadTable("T_SYSTEM_OPTION", dialog);
                }
                break;

            case "T_SYSTEM_OPTION":// 系统参数
                if (systemOptionDao == null) {
                    systemOptionDao = daoSession.getSystemOptionDao();
                }
                SystemOptionBody t_system_optionBody = gson.i(body, SystemOptionBody.class);
                systemOptionDao.k(t_system_optionBody.items);
                dataLoaded = true;
                if (t_system_optionBody.items.size() > 0) {
                    //判断当前是否最后一页
                    int rc = Integer.parseInt(t_system_optionBody.items.get(0).getPageCount());
                    //当前请求页是否最后一页
                    if (defaultLength == rc) {
                        defaultLength = 1;
                        downloadTable("USER_INFO", dialog);
                    } else {//需要继续下载
                        defaultLength++;
                        requestSaleData("T_SYSTEM_OPTION", "" + pageSize, "" + defaultLength, true, "" + chg_time, "正在下载系统参数" + defaultLength + "/" + rc);
                    }
                } else {//初始化成功
                    defaultLength = 1;
                    downloadTable("USER_INFO", dialog);
                }
                break;

            case "USER_INFO":// 用户信息
                if (userInfoDao == null) {
                    userInfoDao = daoSession.getUserInfoDao();
                }
                UserInfoBody user_infoBody = gson.i(body, UserInfoBody.class);
                userInfoDao.k(user_infoBody.items);
                dataLoaded = true;
                if (user_infoBody.items.size() > 0) {
                    //判断当前是否最后一页
                    int rc = Integer.parseInt(user_infoBody.items.get(0).getPageCount());
                    //当前请求页是否最后一页
                    if (defaultLength == rc) {
                        defaultLength = 1;
                        downloadTable("USER_MALL_CLS_INFO", dialog);
                    } else {//需要继续下载
                        defaultLength++;
                        requestSaleData("USER_INFO", "" + pageSize, "" + defaultLength, true, "" + chg_time, "正在下载用户信息" + defaultLength + "/" + rc);
                    }
                } else {//初始化成功
                    defaultLength = 1;
                    downloadTable("USER_MALL_CLS_INFO", dialog);
                }
                break;

            case "USER_MALL_CLS_INFO":// 员工门店关系
                if (userMallClsInfoDao == null) {
                    userMallClsInfoDao = daoSession.getUserMallClsInfoDao();
                }
                UserMallClsInfoBody cls_infoBody = gson.i(body, UserMallClsInfoBody.class);
                userMallClsInfoDao.k(cls_infoBody.items);
                dataLoaded = true;
                if (cls_infoBody.items.size() > 0) {
                    //判断当前是否最后一页
                    int rc = Integer.parseInt(cls_infoBody.items.get(0).getPageCount());
                    //当前请求页是否最后一页
                    if (defaultLength == rc) {
                        defaultLength = 1;
                        downloadTable("USER_CLS_QX_INFO", dialog);
                    } else {//需要继续下载
                        defaultLength++;
                        requestSaleData("USER_MALL_CLS_INFO", "" + pageSize, "" + defaultLength, true, "" + chg_time, "正在下载用户信息" + defaultLength + "/" + rc);
                    }
                } else {//初始化成功
                    defaultLength = 1;
                    downloadTable("USER_CLS_QX_INFO", dialog);
                }
                break;

            case "USER_CLS_QX_INFO":// 员工权限
                if (userClsQxInfoDao == null) {
                    userClsQxInfoDao = daoSession.getUserClsQxInfoDao();
                }
                UserClsQxInfoBody clsQxInfoBody = gson.i(body, UserClsQxInfoBody.class);
                userClsQxInfoDao.k(clsQxInfoBody.items);
                dataLoaded = true;
                if (clsQxInfoBody.items.size() > 0) {
                    //判断当前是否最后一页
                    int rc = Integer.parseInt(clsQxInfoBody.items.get(0).getPageCount());
                    //当前请求页是否最后一页
                    if (defaultLength == rc) {
                        defaultLength = 1;
                        downloadTable("T_CX_MASTER", dialog);
                    } else {//需要继续下载
                        defaultLength++;
                        requestSaleData("USER_CLS_QX_INFO", "" + pageSize, "" + defaultLength, true, "" + chg_time, "正在下载员工权限" + defaultLength + "/" + rc);
                    }
                } else {//初始化成功
                    defaultLength = 1;
                    downloadTable("T_CX_MASTER", dialog);
                }
                break;

            case "T_CX_MASTER":// 促销表头
                if (tCxMasterDao == null) {
                    tCxMasterDao = daoSession.getCxMasterDao();
                }
                CxMasterBody tCxMasterrBody = gson.i(body, CxMasterBody.class);
                tCxMasterDao.k(tCxMasterrBody.items);
                dataLoaded = true;
                if (tCxMasterrBody.items.size() > 0) {
                    //判断当前是否最后一页
                    int rc = Integer.parseInt(tCxMasterrBody.items.get(0).getPageCount());
                    //当前请求页是否最后一页
                    if (defaultLength == rc) {
                        defaultLength = 1;
                        downloadTable("T_CX_MALL_LIST", dialog);
                    } else {//需要继续下载
                        defaultLength++;
                        requestSaleData("T_CX_MASTER", "" + pageSize, "" + defaultLength, true, "" + chg_time, "正在下载员工权限" + defaultLength + "/" + rc);
                    }
                } else {//初始化成功
                    defaultLength = 1;
                    downloadTable("T_CX_MALL_LIST", dialog);
                }
                break;

            case "T_CX_MALL_LIST":// 全场折扣 -表头
                if (tCxMallListDao == null) {
                    tCxMallListDao = daoSession.getCxMallListDao();
                }
                CxMallListBody tCxMallListBody = gson.i(body, CxMallListBody.class);
                tCxMallListDao.k(tCxMallListBody.items);
                dataLoaded = true;
                if (tCxMallListBody.items.size() > 0) {
                    //判断当前是否最后一页
                    int rc = Integer.parseInt(tCxMallListBody.items.get(0).getPageCount());
                    //当前请求页是否最后一页
                    if (defaultLength == rc) {
                        defaultLength = 1;
                        downloadTable("T_CX_DETIAL_QC_ZK", dialog);
                    } else {//需要继续下载
                        defaultLength++;
                        requestSaleData("T_CX_MALL_LIST", "" + pageSize, "" + defaultLength, true, "" + chg_time, "正在下载全场折扣" + defaultLength + "/" + rc);
                    }
                } else {//初始化成功
                    defaultLength = 1;
                    downloadTable("T_CX_DETIAL_QC_ZK", dialog);
                }
                break;

            case "T_CX_DETIAL_QC_ZK"://全场折扣-明细
                if (tCxDetialQcZkDao == null) {
                    tCxDetialQcZkDao = daoSession.getCxDetialQcZkDao();
                }
                CxDetialQcZkBody tCxDetialQcZkBody = gson.i(body, CxDetialQcZkBody.class);
                tCxDetialQcZkDao.k(tCxDetialQcZkBody.items);
                dataLoaded = true;
                if (tCxDetialQcZkBody.items.size() > 0) {
                    //判断当前是否最后一页
                    int rc = Integer.parseInt(tCxDetialQcZkBody.items.get(0).getPageCount());
                    //当前请求页是否最后一页
                    if (defaultLength == rc) {
                        defaultLength = 1;
                        downloadTable("T_CX_DETIAL_QC_MJ", dialog);
                    } else {//需要继续下载
                        defaultLength++;
                        requestSaleData("T_CX_DETIAL_QC_ZK", "" + pageSize, "" + defaultLength, true, "" + chg_time, "正在下载全场折扣" + defaultLength + "/" + rc);
                    }
                } else {//初始化成功
                    defaultLength = 1;
                    downloadTable("T_CX_DETIAL_QC_MJ", dialog);
                }
                break;

            case "T_CX_DETIAL_QC_MJ"://全场满减-明细
                if (tCxDetialQcMjDao == null) {
                    tCxDetialQcMjDao = daoSession.getCxDetialQcMjDao();
                }
                CxDetialQcMjBody tCxDetialQcMjBody = gson.i(body, CxDetialQcMjBody.class);
                tCxDetialQcMjDao.k(tCxDetialQcMjBody.items);
                dataLoaded = true;
                if (tCxDetialQcMjBody.items.size() > 0) {
                    //判断当前是否最后一页
                    int rc = Integer.parseInt(tCxDetialQcMjBody.items.get(0).getPageCount());
                    //当前请求页是否最后一页
                    if (defaultLength == rc) {
                        defaultLength = 1;
                        downloadTable("T_CX_DETIAL_DQ_ZK", dialog);
                    } else {//需要继续下载
                        defaultLength++;
                        requestSaleData("T_CX_DETIAL_QC_MJ", "" + pageSize, "" + defaultLength, true, "" + chg_time, "正在下载全场满减" + defaultLength + "/" + rc);
                    }
                } else {//初始化成功
                    defaultLength = 1;
                    downloadTable("T_CX_DETIAL_DQ_ZK", dialog);
                }
                break;

            case "T_CX_DETIAL_DQ_ZK"://第Q件折扣
                if (tCxDetialDqZkDao == null) {
                    tCxDetialDqZkDao = daoSession.getCxDetialDqZkDao();
                }
                CxDetialDqZkBody tCxDetialDqZkBody = gson.i(body, CxDetialDqZkBody.class);
                tCxDetialDqZkDao.k(tCxDetialDqZkBody.items);
                dataLoaded = true;
                if (tCxDetialDqZkBody.items.size() > 0) {
                    //判断当前是否最后一页
                    int rc = Integer.parseInt(tCxDetialDqZkBody.items.get(0).getPageCount());
                    //当前请求页是否最后一页
                    if (defaultLength == rc) {
                        defaultLength = 1;
                        downloadTable("T_CX_DETIAL_DP_CX", dialog);
                    } else {//需要继续下载
                        defaultLength++;
                        requestSaleData("T_CX_DETIAL_DQ_ZK", "" + pageSize, "" + defaultLength, true, "" + chg_time, "正在下载全场满减" + defaultLength + "/" + rc);
                    }
                } else {//初始化成功
                    defaultLength = 1;
                    downloadTable("T_CX_DETIAL_DP_CX", dialog);
                }
                break;

            case "T_CX_DETIAL_DP_CX"://限时特价
                if (tCxDetialDpCxDao == null) {
                    tCxDetialDpCxDao = daoSession.getCxDetialDpCxDao();
                }
                CxDetialDpCxBody tCxDetialDpCxBody = gson.i(body, CxDetialDpCxBody.class);
                tCxDetialDpCxDao.k(tCxDetialDpCxBody.items);
                dataLoaded = true;
                if (tCxDetialDpCxBody.items.size() > 0) {
                    //判断当前是否最后一页
                    int rc = Integer.parseInt(tCxDetialDpCxBody.items.get(0).getPageCount());
                    //当前请求页是否最后一页
                    if (defaultLength == rc) {
                        defaultLength = 1;
                        downloadTable("T_CX_DETIAL_DP_ZK", dialog);
                    } else {//需要继续下载
                        defaultLength++;
                        requestSaleData("T_CX_DETIAL_DP_CX", "" + pageSize, "" + defaultLength, true, "" + chg_time, "正在下载限时特价" + defaultLength + "/" + rc);
                    }
                } else {//初始化成功
                    defaultLength = 1;
                    downloadTable("T_CX_DETIAL_DP_ZK", dialog);
                }
                break;

            case "T_CX_DETIAL_DP_ZK"://单品折扣-促销明细
                if (tCxDetialDpZkDao == null) {
                    tCxDetialDpZkDao = daoSession.getCxDetialDpZkDao();
                }
                CxDetialDpZkBody tCxDetialDpZkBody = gson.i(body, CxDetialDpZkBody.class);
                tCxDetialDpZkDao.k(tCxDetialDpZkBody.items);
                dataLoaded = true;
                if (tCxDetialDpZkBody.items.size() > 0) {
                    //判断当前是否最后一页
                    int rc = Integer.parseInt(tCxDetialDpZkBody.items.get(0).getPageCount());
                    //当前请求页是否最后一页
                    if (defaultLength == rc) {
                        defaultLength = 1;
                        downloadTable("T_CX_DETIAL_DP_MJ", dialog);
                    } else {//需要继续下载
                        defaultLength++;
                        requestSaleData("T_CX_DETIAL_DP_ZK", "" + pageSize, "" + defaultLength, true, "" + chg_time, "正在下载单品折扣" + defaultLength + "/" + rc);
                    }
                } else {//初始化成功
                    defaultLength = 1;
                    downloadTable("T_CX_DETIAL_DP_MJ", dialog);
                }
                break;

            case "T_CX_DETIAL_DP_MJ"://单品满减-明细
                if (tCxDetialDpMjDao == null) {
                    tCxDetialDpMjDao = daoSession.getCxDetialDpMjDao();
                }
                CxDetialDpMjBody tCxDetialDpMjBody = gson.i(body, CxDetialDpMjBody.class);
                tCxDetialDpMjDao.k(tCxDetialDpMjBody.items);
                dataLoaded = true;
                if (tCxDetialDpMjBody.items.size() > 0) {
                    //判断当前是否最后一页
                    int rc = Integer.parseInt(tCxDetialDpMjBody.items.get(0).getPageCount());
                    //当前请求页是否最后一页
                    if (defaultLength == rc) {
                        defaultLength = 1;
                        downloadTable("T_CX_DETIAL_GD_TC", dialog);
                    } else {//需要继续下载
                        defaultLength++;
                        requestSaleData("T_CX_DETIAL_DP_MJ", "" + pageSize, "" + defaultLength, true, "" + chg_time, "正在下载单品满减" + defaultLength + "/" + rc);
                    }
                } else {//初始化成功
                    defaultLength = 1;
                    downloadTable("T_CX_DETIAL_GD_TC", dialog);
                }
                break;

            case "T_CX_DETIAL_GD_TC"://固定套餐-表头
                if (tCxDetialDpGdTcDao == null) {
                    tCxDetialDpGdTcDao = daoSession.getCxDetialDpGdTcDao();
                }
                CxDetialGdTcBody tCxDetialGdTcBody = gson.i(body, CxDetialGdTcBody.class);
                tCxDetialDpGdTcDao.k(tCxDetialGdTcBody.items);
                dataLoaded = true;
                if (tCxDetialGdTcBody.items.size() > 0) {
                    //判断当前是否最后一页
                    int rc = Integer.parseInt(tCxDetialGdTcBody.items.get(0).getPageCount());
                    //当前请求页是否最后一页
                    if (defaultLength == rc) {
                        defaultLength = 1;
                        downloadTable("T_CX_DETIAL_GD_TC_PRO", dialog);
                    } else {//需要继续下载
                        defaultLength++;
                        requestSaleData("T_CX_DETIAL_GD_TC", "" + pageSize, "" + defaultLength, true, "" + chg_time, "正在下载固定套餐" + defaultLength + "/" + rc);
                    }
                } else {//初始化成功
                    defaultLength = 1;
                    downloadTable("T_CX_DETIAL_GD_TC_PRO", dialog);
                }
                break;

            case "T_CX_DETIAL_GD_TC_PRO"://固定套餐-商品
                CxDetialGdTcProBody tCxDetialGdTcProBody = gson.i(body, CxDetialGdTcProBody.class);
                // Unlike the other tables, this DAO is fetched again on every page instead of
                // being kept in a field. It depends on daoSession having been set at the top of
                // the method.
                T_Cx_Detial_Dp_Gd_Tc_ProDao tCxDetialDpGdTcProDao = daoSession.getCxDetialDpGdTcProDao();
                tCxDetialDpGdTcProDao.k(tCxDetialGdTcProBody.items);
                dataLoaded = true;
                if (tCxDetialGdTcProBody.items.size() > 0) {
                    //判断当前是否最后一页
                    int rc = Integer.parseInt(tCxDetialGdTcProBody.items.get(0).getPageCount());
                    //当前请求页是否最后一页
                    if (defaultLength == rc) {
                        // Last page of the last table. The counter is left at 1 so a later sync
                        // starts its first table at page 1.
                        defaultLength = 1;
                        //隐藏主界面的进度条
                        if (dialog != null && dialog.isShowing()) {
                            // The dialog is only dismissed if it is non-null and still showing, so
                            // a missing or closed dialog does not stop the caches from loading.
                            dialog.dismiss();
                        }
                        //缓存商品信息及查询
                        loadProductCache();
                        //缓存规格信息，及动态设置列数
                        loadSpecCache();
                    } else {//需要继续下载
                        defaultLength++;
                        requestSaleData("T_CX_DETIAL_GD_TC_PRO", "" + pageSize, "" + defaultLength, true, "" + chg_time, "正在下载套餐商品" + defaultLength + "/" + rc);
                    }
                } else {//初始化成功
                    // An empty final table finishes the same way as its last page: dismiss the
                    // dialog, then load the product cache before the spec cache.
                    defaultLength = 1;
                    //隐藏主界面的进度条
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    //缓存商品信息及查询
                    loadProductCache();
                    //缓存规格信息，及动态设置列数
                    loadSpecCache();
                }
                break;
        }
    }


}
