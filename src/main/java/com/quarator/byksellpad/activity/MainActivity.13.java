package com.quarator.byksellpad.activity;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.greendao.Color_InfoDao;
import com.quarator.byksellpad.greendao.DaoSession;
import com.quarator.byksellpad.greendao.DatabaseMaster;
import com.quarator.byksellpad.greendao.Mall_InfoDao;
import com.quarator.byksellpad.greendao.Pro_Cls_InfoDao;
import com.quarator.byksellpad.greendao.Pro_Color_Size_InfoDao;
import com.quarator.byksellpad.greendao.ProductCategory;
import com.quarator.byksellpad.greendao.Size_InfoDao;
import com.quarator.byksellpad.greendao.Sk_Zh_InfoDao;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Dp_CxDao;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Dp_Gd_TcDao;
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
import com.quarator.byksellpad.util.DatabaseManager;
import com.quarator.byksellpad.util.DateUtil;
import com.quarator.byksellpad.util.NumberFormatUtil;
import com.quarator.byksellpad.util.QxPermissionUtil;
import com.quarator.byksellpad.util.view.KeyboardPanel;
import app.ui.adapter.TabDyspAdapter;
import app.bean.IncomeReportResponse;
import app.bean.report.ProductSizeInfo;
import app.model.ShopReportBean;
import app.cloud.ApiConstants;
import app.bean2.RecordBean;
import app.bean2.ReportPostBean;
import dialog.Dialog2;
import dialog.builder.DialogBuilder;
import dialog.view.listener.DialogViewCallback;
import storage.SpUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen that hosts the more-functions menu, the shift handover report dialog and the payment code
 * check. The two dialog fields are non-null only while their dialog is open, because every close
 * path sets them back to null.
 */
public class MainActivity extends BaseActivity {

    private RecyclerView recVipList;
    private TextView tiaoCountText;
    private TextView priceCountText;
    private ProductSizeInfo productSizeInfo;
    private TextView salesIncomeText;
    private TextView topUpIncomeText;
    private TextView payLeftText;
    private TextView payRightText;
    private TextView giftIncomeText;
    private TextView cashDueText;
    private KeyboardPanel keypanel;
    private Pro_Cls_InfoDao proClsInfoDao;
    private Dialog2 dayDialog;
    private Dialog2 promptDialog;
    private Pro_Color_Size_InfoDao proColorSizeInfoDao;
    private T_System_OptionDao systemOptionDao;
    private Dialog2 dialogCoupon;
    private RecyclerView gdLeftList;
    private Dialog2 dialogCancel;
    private TabDyspAdapter cashierPresenter;
    private String defaultCode = "001";
    int defaultLength = ApiConstants.pageSize;
    String currentText = "";
    private List<ProductCategory> addedShops = new ArrayList<>();
    private List<ProductCategory> gifts = new ArrayList<>();
    private List<ProductCategory> allItems = new ArrayList<>();
    private String searchKey = "";
    private List<RecordBean> recordList = new ArrayList<>();
    int pageIndex = 0;

    /**
     * Opens the more-functions menu. Every entry that needs a permission checks it first and
     * returns without closing the menu, so a refused user can still pick another entry.
     */
    private void showMoreFunDialog() {
        //防重复点击
        if (dialogCoupon != null) {
            if (dialogCoupon.Z()) {
                return;
            }
        }

        DialogBuilder dialogBuilder = new DialogBuilder();


        dialogBuilder.setLayout(R.layout.dloag_morefun, new DialogViewCallback() {
            @Override
            public void bindView(View view) {
                setDialogDim(dialogCoupon);


                ImageView finis_dload  = view.findViewById(R.id.finis_dload);
                LinearLayout lin_jbdz  = view.findViewById(R.id.lin_jbdz);
                LinearLayout lin_dowlend  = view.findViewById(R.id.lin_dowlend);
                LinearLayout lin_sysetting  = view.findViewById(R.id.lin_sysetting);
                LinearLayout lin_tcdl  = view.findViewById(R.id.lin_tcdl);

                finis_dload.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialogCoupon.dismiss();
                        dialogCoupon = null;
                    }
                });

                lin_jbdz.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        boolean b = QxPermissionUtil.hasQxPermission("零售员工交班");
                        if(!b){
                            showConfirmDialog("无此权限,请联系管理员");
                            return;
                        }
                        String currentDate = DateUtil.currentDate();
                        // The window is the current day, from currentDate + " 00:00:01" to
                        // currentDate + " 23:59:59". The handover dialog and its query use the
                        // same bounds.
                        String start_time = currentDate + " 00:00:01";
                        String over_time = currentDate + " 23:59:59";
                        loadDetailStats(start_time, over_time, "", "Y", true);
                        dialogCoupon.dismiss();
                        dialogCoupon = null;



                    }
                });

                lin_dowlend.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        boolean b = QxPermissionUtil.hasQxPermission("零售下载数据");
                        if(!b){
                            showConfirmDialog("无此权限,请联系管理员");
                            return;
                        }

                        // The permission check above returns before this point, so a user without
                        // the permission never loses local data. The tables are dropped and
                        // recreated before the download so it starts from an empty schema.
                        SQLiteDatabase db = DatabaseManager.getInstance(MainActivity.this).getDatabase();
                        DatabaseMaster daoMaster = new DatabaseMaster(db);
                        DatabaseMaster.dropAllTables(daoMaster.a(), true);
                        DatabaseMaster.createAllTables(daoMaster.a(), true);

                        DaoSession daoSession = BaseApp.getInstance().getDaoSession();

                        Sk_Zh_InfoDao sk_zh_infoDao = daoSession.getSkZhInfoDao();
                        Pro_Cls_InfoDao pro_cls_infoDao = daoSession.getProClsInfoDao();
                        V_mall_pro_infoDao v_mall_pro_infoDao = daoSession.getVMallProInfoDao();
                        Color_InfoDao color_infoDao = daoSession.getColorInfoDao();
                        Size_InfoDao size_infoDao = daoSession.getSizeInfoDao();
                        Pro_Color_Size_InfoDao pro_color_size_infoDao = daoSession.getProColorSizeInfoDao();
                        V_Pro_UnitDao v_pro_unitDao = daoSession.getVProUnitDao();
                        Mall_InfoDao mall_infoDao = daoSession.getMallInfoDao();
                        T_System_OptionDao t_system_optionDao = daoSession.getSystemOptionDao();
                        User_InfoDao user_infoDao = daoSession.getUserInfoDao();
                        User_Mall_Cls_InfoDao user_mall_cls_infoDao = daoSession.getUserMallClsInfoDao();
                        User_Cls_Qx_InfoDao user_cls_qx_infoDao = daoSession.getUserClsQxInfoDao();
                        T_Cx_MasterDao t_cx_masterDao =  daoSession.getCxMasterDao();
                        T_Cx_Mall_ListDao t_cx_mall_listDao =  daoSession.getCxMallListDao();
                        T_Cx_Detial_Qc_ZkDao t_cx_detial_qc_zkDao =  daoSession.getCxDetialQcZkDao();
                        T_Cx_Detial_Qc_MjDao t_cx_detial_qc_mjDao =  daoSession.getCxDetialQcMjDao();
                        T_Cx_Detial_Dq_ZkDao t_cx_detial_dq_zkDao =  daoSession.getCxDetialDqZkDao();
                        T_Cx_Detial_Dp_CxDao t_cx_detial_dp_cxDao =  daoSession.getCxDetialDpCxDao();
                        T_Cx_Detial_Dp_ZkDao t_cx_detial_dp_zkDao =  daoSession.getCxDetialDpZkDao();
                        T_Cx_Detial_Dp_MjDao t_cx_detial_dp_mjDao =  daoSession.getCxDetialDpMjDao();
                        T_Cx_Detial_Dp_Gd_TcDao t_cx_detial_dp_gd_tcDao =  daoSession.getCxDetialDpGdTcDao();


                        sk_zh_infoDao.e();
                        pro_cls_infoDao.e();
                        v_mall_pro_infoDao.e();
                        color_infoDao.e();
                        size_infoDao.e();
                        pro_color_size_infoDao.e();
                        v_pro_unitDao.e();
                        mall_infoDao.e();
                        t_system_optionDao.e();
                        user_infoDao.e();
                        user_mall_cls_infoDao.e();
                        user_cls_qx_infoDao.e();
                        t_cx_masterDao.e();
                        t_cx_mall_listDao.e();
                        t_cx_detial_qc_zkDao.e();
                        t_cx_detial_qc_mjDao.e();
                        t_cx_detial_dq_zkDao.e();
                        t_cx_detial_dp_cxDao.e();
                        t_cx_detial_dp_zkDao.e();
                        t_cx_detial_dp_mjDao.e();
                        t_cx_detial_dp_gd_tcDao.e();
                        downloadData();

                        // The in-memory lists are cleared after the reset so none of them still
                        // holds entries loaded before the tables were dropped.
                        addedShops.clear();
                        gifts.clear();
                        allItems.clear();
                        dialogCoupon.dismiss();
                        dialogCoupon = null;

                    }
                });

                lin_sysetting.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        boolean b = QxPermissionUtil.hasQxPermission("零售收银设置");
                        if(!b){
                            showConfirmDialog("无此权限,请联系管理员");
                            return;
                        }
                        startActivity(new Intent(MainActivity.this, PrintSettingActivity.class));
                        dialogCoupon.dismiss();
                        dialogCoupon = null;
                    }
                });

                lin_tcdl.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Finishing this activity after starting login means back navigation from
                        // the login screen does not return here.
                        startActivity(new Intent(MainActivity.this, LoginActivity.class));
                        dialogCoupon.dismiss();
                        dialogCoupon = null;
                        finish();




                    }
                });
            }
        });

        dialogCoupon = dialogBuilder.show(x());

    }
    /**
     * Shows the shift handover report. jBanDetialBodyBean and its masterList and detailList must
     * not be null, because binding calls size() on them directly. The view fields assigned here
     * are shared with the report loaders, so they point at this dialog's views.
     */
    private void showHandoverDialog(IncomeReportResponse jBanDetialBodyBean) {
        //防重复点击
        if (dialogCancel != null) {
            if (dialogCancel.Z()) {
                return;
            }
        }

        DialogBuilder dialogBuilder = new DialogBuilder();


        dialogBuilder.setLayout(R.layout.dloag_jiaoban, new DialogViewCallback() {
            @Override
            public void bindView(View view) {
                setDialogDim(dialogCancel);

                TextView ed_over,ed_statrt,ed_query_dhid;
                CheckBox mh;

                ImageView finis_dload  = view.findViewById(R.id.finis_dload);
                ed_over  = view.findViewById(R.id.ed_over);
                ed_statrt  = view.findViewById(R.id.ed_statrt);
                ed_query_dhid  = view.findViewById(R.id.ed_query_dhid);
                tiaoCountText  = view.findViewById(R.id.tx_numtiao);
                priceCountText  = view.findViewById(R.id.tx_pricenums);
                salesIncomeText  = view.findViewById(R.id.tx_xssr);
                topUpIncomeText  = view.findViewById(R.id.tx_czsr);
                payLeftText  = view.findViewById(R.id.pay_left);
                payRightText  = view.findViewById(R.id.pay_right);
                giftIncomeText  = view.findViewById(R.id.tx_zjsr);
                cashDueText  = view.findViewById(R.id.tx_yjxj);
                Button but_queryy  = view.findViewById(R.id.but_queryy);
                Button dayin  = view.findViewById(R.id.dayin);
                Button jiaoban  = view.findViewById(R.id.jiaoban);
                Button dysphz = (Button) view.findViewById(R.id.dysphz);
                LinearLayout checkbox_mh  = view.findViewById(R.id.checkbox_mh);
                mh  = view.findViewById(R.id.mh);
                recVipList  = view.findViewById(R.id.rec_rightdatalist);



                // The box starts checked, so the first query always sends mhYn "Y".
                mh.setChecked(true);
                String currentDate = DateUtil.currentDate();
                String start_time = currentDate + " 00:00:01";
                String over_time = currentDate + " 23:59:59";
                ed_statrt.setText(  start_time);
                ed_over.setText(   over_time);
                pageIndex=0;

                String leftts="",rightts="";
                // Only the first master row is shown. When masterList is empty, the four income
                // fields keep whatever the layout defines.
                if(jBanDetialBodyBean.masterList.size()>0) {
                    salesIncomeText.setText(NumberFormatUtil.formatAmount(jBanDetialBodyBean.masterList.get(0).salesIncome));
                    topUpIncomeText.setText(NumberFormatUtil.formatAmount(jBanDetialBodyBean.masterList.get(0).rechargeIncome));
                    giftIncomeText.setText(NumberFormatUtil.formatAmount(jBanDetialBodyBean.masterList.get(0).totalIncome));
                    cashDueText.setText(NumberFormatUtil.formatAmount(jBanDetialBodyBean.masterList.get(0).cashDue));
                }

                // Builds two columns that match line by line: payment names on the left, formatted
                // amounts on the right. For example, two payments give "A\nB\n" and two amount
                // lines, and each ends with a newline.
                if(jBanDetialBodyBean.detailList.size()>0) {
                    for (int i = 0; i < jBanDetialBodyBean.detailList.size(); i++) {
                        leftts=leftts+jBanDetialBodyBean.detailList.get(i).payName+"\n";
                        rightts=rightts+NumberFormatUtil.formatAmount(""+jBanDetialBodyBean.detailList.get(i).payAmount)+"\n";


                    }
                }
                payLeftText.setText(leftts);
                payRightText.setText(rightts);


                recVipList.setLayoutManager(new LinearLayoutManager(MainActivity.this));
                cashierPresenter = new TabDyspAdapter(MainActivity.this);
                recVipList.setAdapter(cashierPresenter);


                // The first query asks for page "1" with up to "300" rows, sent as strings. The
                // same request object is reused and changed by later queries.
                ReportPostBean baoBiaoPostBean  = new ReportPostBean();
                baoBiaoPostBean.searchStr = ed_query_dhid.getText().toString();
                baoBiaoPostBean.pageSize = "300";
                baoBiaoPostBean.nowPage = "1";
                // 订单类型
                baoBiaoPostBean.oper = "LS";
                // 输入的起始时间
                baoBiaoPostBean.startTime     = ""+ed_statrt.getText().toString();
                // 输入的结束时间
                baoBiaoPostBean.overTime     = "" + ed_over.getText().toString();
                // mallId is set only when a non-empty "mall_id" is stored; otherwise the field is
                // left unassigned.
                if (SpUtil.hasKey("mall_id") && !TextUtils.isEmpty((String) SpUtil.getString("mall_id"))) {
                    baoBiaoPostBean.mallId = (String) SpUtil.getString("mall_id");
                }
                if( mh.isChecked()){
                    baoBiaoPostBean.mhYn     ="Y";
                }else{
                    baoBiaoPostBean.mhYn     ="N";
                }
                loadSupplierReport(baoBiaoPostBean,true);



                ed_over.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        showDatePicker(ed_over);
                    }
                });
                ed_statrt.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        showDatePicker(ed_statrt);
                    }
                });
                but_queryy.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {



                    }
                });



                dayin.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {

                        BaseApp.printSalesReceipt(false, null, jBanDetialBodyBean,"", null, "",1,null);

                    }
                });

                // This prints the same type 1 receipt as the print button, then closes the dialog
                // and clears the field so the guard allows a new dialog to open.
                jiaoban.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {



                        BaseApp.printSalesReceipt(false, null, jBanDetialBodyBean,"", null, "",1,null);
                        dialogCancel.dismiss();
                        dialogCancel = null;
                    }
                });





                // Each query reads the search text, both times and the box state again. pageSize,
                // nowPage and mallId keep their first values. The report and the detail stats are
                // then reloaded with the same bounds.
                but_queryy.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {



                        baoBiaoPostBean.searchStr = ed_query_dhid.getText().toString();
                        baoBiaoPostBean.startTime     = ""+ed_statrt.getText().toString();
                        // 输入的结束时间
                        baoBiaoPostBean.overTime     = "" + ed_over.getText().toString();
                        if( mh.isChecked()){
                            baoBiaoPostBean.mhYn     ="Y";
                        }else{
                            baoBiaoPostBean.mhYn     ="N";
                        }
                        loadSupplierReport(baoBiaoPostBean,true);

                        loadDetailStats(ed_statrt.getText().toString(),ed_over.getText().toString(),"","Y",true);

                    }
                });

                dysphz.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        // Type 5 prints the product summary. The header fields are filled only
                        // when masterList has a row. The items and totals come from whatever
                        // productSizeInfo holds at click time, with totals taken from its first
                        // totals row. When productSizeInfo is null or has no items, shopItems and
                        // the totals stay unset.
                        ShopReportBean printShopAllBean  = new ShopReportBean();

                        printShopAllBean.startTime = ""+ed_statrt.getText().toString();
                        ed_over.getText().toString();
                        if(jBanDetialBodyBean!=null && jBanDetialBodyBean.masterList.size()>0){
                            printShopAllBean.shiftStart = jBanDetialBodyBean.masterList.get(0).shiftStart ;
                            printShopAllBean.shiftEnd = jBanDetialBodyBean.masterList.get(0).shiftEnd ;
                            printShopAllBean.mallInfo = jBanDetialBodyBean.masterList.get(0).mallCode+ " " + jBanDetialBodyBean.masterList.get(0).mallName   ;
                            printShopAllBean.userInfo = jBanDetialBodyBean.masterList.get(0).userCode+ " " + jBanDetialBodyBean.masterList.get(0).userName   ;
                        }

                        ArrayList <ShopReportBean.ShopItem> shopAllBeans = new ArrayList<>();
                        if(productSizeInfo!=null && productSizeInfo.items.size()>0) {
                            for (int i = 0; i < productSizeInfo.items.size(); i++) {
                                ShopReportBean.ShopItem shopAllBean = new ShopReportBean.ShopItem();
                                shopAllBean.proId = productSizeInfo.items.get(i).proId ;
                                shopAllBean.proName = productSizeInfo.items.get(i).proName;
                                shopAllBean.qty = productSizeInfo.items.get( i).qty;
                                shopAllBean.unitPrice = productSizeInfo.items.get(i).unitPrice  ;
                                shopAllBean.amount = productSizeInfo.items.get(i).amount ;
                                shopAllBeans.add(shopAllBean);
                            }
                            printShopAllBean.shopItems = shopAllBeans;


                            printShopAllBean.totalCount = productSizeInfo.totals.get(0).totalCount ;
                            printShopAllBean.totalQty = productSizeInfo.totals.get(0).totalQty;
                            printShopAllBean.totalAmount = productSizeInfo.totals.get(0).totalAmount  ;
                            printShopAllBean.printTime =  DateUtil.currentDateTime()   ;
                        }

                        BaseApp.printSalesReceipt(false, null, jBanDetialBodyBean,"", null, "",5,printShopAllBean);
                    }
                });
                // Tapping anywhere on the row flips the checkbox. The new state only takes effect
                // on the next query.
                checkbox_mh.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if(mh.isChecked()){
                            mh.setChecked(false);
                        }else{
                            mh.setChecked(true);
                        }
                    }

                });



                // Clearing the field after dismissing lets the next call build a fresh dialog.
                finis_dload.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialogCancel.dismiss();
                         dialogCancel = null;
                    }
                });


            }
        });

        // The field is assigned only after show returns.
        dialogCancel = dialogBuilder.show(x());

    }

    /**
     * Accepts a scanned code only by its first two characters and its length. The other characters
     * are not checked to be digits, so "12abcdefgh" (10 characters) passes. ywm must not be null,
     * because trim() is called on it.
     */
    private boolean isValidPayCode(String ywm) {
        // 读取二维码为空
        if (ywm.trim().length() <= 0) {
            return false;
        }
        // 不足两位无法判断前缀
        if (ywm.length() < 2) {
            return false;
        }

        String prefix = ywm.substring(0, 2);

        // Prefixes 10 to 15 accept lengths 10 to 24, both inclusive. An 18-character code starting
        // with "13" passes, while a 9-character one fails.
        if (prefix.equals("10") || prefix.equals("11") || prefix.equals("12") ||
                prefix.equals("13") || prefix.equals("14") || prefix.equals("15")) {
            if (ywm.length() >= 10 && ywm.length() <= 24) {
                return true;
            }

        }

        // Prefixes 25 to 30 need at least 16 characters, so a 12-character code starting with "28"
        // fails.
        if (prefix.equals("25") || prefix.equals("26") || prefix.equals("27") ||
                prefix.equals("28") || prefix.equals("29") || prefix.equals("30")) {
            if (ywm.length() >= 16 && ywm.length() <= 24) {
                return true;
            }

        }

        // Prefix "62" uses the same 16 to 24 range. Any other prefix, such as "16" or "61", is
        // rejected at the final return.
        if (prefix.equals("62")) {
            if (ywm.length() >= 16 && ywm.length() <= 24) {
                return true;
            }
        }
        return false;
    }

}
