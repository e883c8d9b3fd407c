package com.quarator.byksellpad.activity;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.ui.adapter.ShopEndAdapter;
import app.ui.adapter.TopNameAdapter;
import app.ui.adapter.TopNameEndAdapter;
import app.bean.SettlementResponse;
import app.report.sales.PayRecordReport;
import app.cloud.ApiConstants;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.greendao.Color_InfoDao;
import com.quarator.byksellpad.greendao.DaoSession;
import com.quarator.byksellpad.greendao.ExchangeItem;
import com.quarator.byksellpad.greendao.Mall_InfoDao;
import com.quarator.byksellpad.greendao.MallRecord;
import com.quarator.byksellpad.greendao.Pro_Cls_InfoDao;
import com.quarator.byksellpad.greendao.Pro_Color_Size_InfoDao;
import com.quarator.byksellpad.greendao.ProductCategory;
import com.quarator.byksellpad.greendao.ProductInfo;
import com.quarator.byksellpad.greendao.ProductPrice2;
import com.quarator.byksellpad.greendao.PromotionItem;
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
import com.quarator.byksellpad.util.DateUtil;
import com.quarator.byksellpad.util.EmptyViewFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.greendao.query.QueryBuilder;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Sales screen that lists top classes, their sub classes and products from the local greenDAO
 * tables. A "固定套餐" entry is added when a fixed package applies to this store.
 */
public class MainActivity extends BaseActivity {

    // region DAO管理 Manager
    private Sk_Zh_InfoDao skZhInfoDao;
    private Pro_Cls_InfoDao proClsInfoDao;
    private V_mall_pro_infoDao vMallProInfoDao;
    private Color_InfoDao colorInfoDao;
    private Size_InfoDao sizeInfoDao;
    private Pro_Color_Size_InfoDao proColorSizeInfoDao;
    private V_Pro_UnitDao vProUnitDao;
    private Mall_InfoDao mallInfoDao;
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
    private T_Cx_Detial_Dp_Gd_Tc_ProDao tCxDetialDpGdTcProDao;

    // endregion

    @BindView(R.id.home_end_list3_rec)
    RecyclerView homeEndList3Rec;
    private TextView labelText;
    TextView extraLabelText;
    private f.n.a.b_2 dialog;
    private f.n.a.b_2 extraDialog;
    private f.r.a.a_2 pageLoader;

    // region 商品分类包含大类与子类
    private TopNameAdapter clsAdapter;//顶级大类
    private TopNameEndAdapter subClsAdapter;//子分类
    private ShopEndAdapter productAdapter;//自己的商品类
    private List<ProductCategory> clsList;//温馨提示：全部的类补包括两种类型的一种大类（cls_id长度为4）、子分类（cls_id长度大于4）
    /*初始化时请求的参数*/
    private String initialClsId = "001";
    private String initialClsCode = "001";
    int defaultPageSize = ApiConstants.initialPage;
    int pageSize = ApiConstants.pageSize;
    int pageNo = ApiConstants.defaultPage;
    // endregion

    // region 商品分类包含大类与子类
    private List<ProductCategory> topClasses = new ArrayList<>();//大类
    private List<ProductCategory> subClasses = new ArrayList<>();//子类
    private List<ProductCategory> selectedSubClasses = new ArrayList<>();//选中的子分类
    private String selectedClsId = "";//选中大类id
    private String selectedClsCode = "";//当前加载商品的分类id
    private List<ProductInfo> displayProducts = new ArrayList<>();
    // endregion

    List<PayRecordReport.PayRecordItem> discountItemList = new ArrayList<>();
    private List<SettlementResponse.SettlementItem> ckItems = new ArrayList<>();

    /**
     * Sets every cached DAO field to null. These fields must be reassigned from the DaoSession
     * before any further use.
     */
    private void releaseDaos() {
        skZhInfoDao = null;
        proClsInfoDao = null;
        vMallProInfoDao = null;
        colorInfoDao = null;
        sizeInfoDao = null;
        proColorSizeInfoDao = null;
        vProUnitDao = null;
        mallInfoDao = null;
        systemOptionDao = null;
        userInfoDao = null;
        userMallClsInfoDao = null;
        userClsQxInfoDao = null;
        tCxMasterDao = null;
        tCxMallListDao = null;
        tCxDetialQcZkDao = null;
        tCxDetialQcMjDao = null;
        tCxDetialDqZkDao = null;
        tCxDetialDpCxDao = null;
        tCxDetialDpZkDao = null;
        tCxDetialDpMjDao = null;
        tCxDetialDpGdTcDao = null;
        tCxDetialDpGdTcProDao = null;
    }

    /**
     * Must run once, after clsAdapter, subClsAdapter, productAdapter and homeEndList3Rec exist,
     * because they are used without null checks. topClasses and subClasses are only appended to
     * here, so a second call would list every category twice.
     */
    private void loadClassList() {
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        Pro_Cls_InfoDao pro_cls_infoDao = daoSession.getProClsInfoDao();
        QueryBuilder<ProductCategory> qb = pro_cls_infoDao.queryBuilder();

        // 先按asc_desc升序，再按cls_id降序
        qb.orderAsc(Pro_Cls_InfoDao.Properties.Asc_desc);  // 先按asc_desc升序
        qb.orderDesc(Pro_Cls_InfoDao.Properties.Cls_id);   // 再按cls_id降序
        clsList = qb.list();  // 执行查询并获取结果


        T_Cx_MasterDao t_cx_masterDao = daoSession.getCxMasterDao();
        QueryBuilder<ExchangeItem> qbt = t_cx_masterDao.queryBuilder();
        qbt.where(T_Cx_MasterDao.Properties.T_type.eq("固定套餐"));
        List<ExchangeItem> caheMasterList = qbt.list();


        if (caheMasterList != null && caheMasterList.size() > 0) {

            String user_mall_id = (String) f.o.a.g_2.d("mall_id");
            for (int k = 0; k < 1; k++) {
                T_Cx_Mall_ListDao t_cx_mall_listDao = daoSession.getCxMallListDao();
                QueryBuilder<MallRecord> qba = t_cx_mall_listDao.queryBuilder();
                // A package applies to this store only when a mall list row matches both its dh_id
                // and user_mall_id.
                qba.where(T_Cx_Mall_ListDao.Properties.Dh_id.eq(caheMasterList.get(k).getDhId()));//单号
                qba.where(T_Cx_Mall_ListDao.Properties.Mall_id.eq(user_mall_id));//门店ID
                List<MallRecord> caheMallListList = qba.list();
                if (caheMallListList != null && caheMallListList.size() > 0) {
                    for (int v = 0; v < 1; v++) {
                        String creat_time = caheMasterList.get(k).getStartTime();
                        String over_time = caheMasterList.get(k).getOverTime();
                        try {

                            long creat_times = DateUtil.parseToMillis(creat_time, "yyyy-MM-dd HH:mm:ss");
                            long over_times = DateUtil.parseToMillis(over_time, "yyyy-MM-dd HH:mm:ss");
                            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                            long this_time = DateUtil.toMillis(curDate);
                            // The window is inclusive at both ends. A start or end time that does
                            // not match "yyyy-MM-dd HH:mm:ss" throws ParseException. That record
                            // is then skipped after the stack trace is printed.
                            if (creat_times <= this_time && this_time <= over_times) {
                                T_Cx_Detial_Dp_Gd_TcDao t_cx_detial_qc_mjDao = daoSession.getCxDetialDpGdTcDao();
                                QueryBuilder<PromotionItem> qbb = t_cx_detial_qc_mjDao.queryBuilder();
                                qbb.where(T_Cx_Detial_Dp_Gd_TcDao.Properties.Dh_id.eq(caheMallListList.get(v).getDhId()));
                                List<PromotionItem> t_cx_detial_dp_gd_tcList = qbb.list();
                                if (t_cx_detial_dp_gd_tcList != null && t_cx_detial_dp_gd_tcList.size() > 0) {
                                    ProductCategory cls_info = new ProductCategory();
                                    // Builds a placeholder top class with id "AAAA" for fixed
                                    // packages. It is added before the real categories are sorted
                                    // in, so it is always at index 0. It is therefore preselected,
                                    // and the initial load goes to loadFixedPackageProducts.
                                    cls_info.setClsId("AAAA");
                                    cls_info.setClsName("固定套餐");
                                    topClasses.add(cls_info);
                                    // One package with detail rows is enough to show the
                                    // placeholder, so the search stops at the first one.
                                    break;
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }


        if (clsList.size() > 0) {
            for (int i = 0; i < clsList.size(); i++) {
                if (clsList.get(i).getState().equals("正常")) {
                    //大类id的长度为4，子类大于4
                    if (clsList.get(i).getClsId().length() == 4) {
                        topClasses.add(clsList.get(i));
                    } else {
                        if (clsList.get(i).getClsId().trim().length() > 4) {
                            subClasses.add(clsList.get(i));
                        }
                    }
                }
            }
        }
        if (topClasses.size() > 0) {

            // On first load the first top class is checked and its products are loaded.
            // selectedClsCode is trimmed here but not in the click handlers.
            topClasses.get(0).checked = true;
            selectedClsId = topClasses.get(0).getClsId();//集合中的第一个元素,且获取id
            selectedSubClasses = new ArrayList<>();
            // The selected top class goes first in the sub class list, ahead of its children.
            // Tapping it loads the whole parent class.
            selectedSubClasses.add(topClasses.get(0));
            selectedClsCode = topClasses.get(0).getClsId().trim();//初始化的时候赋值给全局
            if (subClasses.size() > 0) {
                for (int i = 0; i < subClasses.size(); i++) {
                    if (subClasses.get(i).getClsId().trim().length() > 4) {
                        // The first four characters of a sub class id are its parent's id. For
                        // example, "00010203" belongs to "0001".
                        String cls_id = subClasses.get(i).getClsId().substring(0, 4);
                        if (cls_id.equals(topClasses.get(0).getClsId())) {
                            selectedSubClasses.add(subClasses.get(i));
                        }
                    }
                }
            }
        }

        clsAdapter.setNewData(topClasses);
        clsAdapter.notifyDataSetChanged();
        subClsAdapter.setNewData(selectedSubClasses);
        subClsAdapter.notifyDataSetChanged();

        // The "AAAA" placeholder has no rows in the category tables. Its products come from the
        // fixed package tables instead of loadProducts.
        if (selectedClsCode.equals("AAAA")) {
            loadFixedPackageProducts();
        } else {
            loadProducts(selectedClsCode, pageSize, pageNo, false);
        }


        // 大类点击事件，刷新子类并加载对应商品
        clsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductCategory cls_info = (ProductCategory) adapter.getData().get(position);
                // Rebuilds the sub class list for the tapped top class: the top class first, then
                // every sub class whose id starts with its id.
                selectedSubClasses.clear();
                selectedSubClasses.add(cls_info);
                selectedClsId = cls_info.getClsId();
                selectedClsCode = cls_info.getClsId();//商品分类id
                if (topClasses.size() > 0) {
                    for (int i = 0; i < topClasses.size(); i++) {
                        // Only entries matching both id and name are checked, and all others are
                        // unchecked, so one top class is highlighted at a time.
                        if (cls_info.getClsId().equals(topClasses.get(i).getClsId()) && cls_info.getClsName().equals(topClasses.get(i).getClsName())) {
                            topClasses.get(i).checked = true;
                        } else {
                            topClasses.get(i).checked = false;
                        }
                    }
                }

                if (subClasses.size() > 0) {
                    for (int i = 0; i < subClasses.size(); i++) {
                        String cls_id = subClasses.get(i).getClsId().substring(0, 4);
                        if (cls_id.equals(cls_info.getClsId())) {
                            // Sub classes are shown again unchecked, so no child stays highlighted
                            // from an earlier visit.
                            subClasses.get(i).checked = false;
                            selectedSubClasses.add(subClasses.get(i));
                        }
                    }
                }
                subClsAdapter.setNewData(selectedSubClasses);
                subClsAdapter.notifyDataSetChanged();
                if(cls_info.getClsId().equals("AAAA")){
                    loadFixedPackageProducts();
                }else {
                    // Paging restarts at page 1 on each category switch. Without this, the new
                    // category would open at the page reached in the old one.
                    pageNo = 1;
                    loadProducts(selectedClsId, pageSize, pageNo, false);
                }
                adapter.notifyDataSetChanged();
            }
        });

        // 子类点击事件，刷新对应商品
        subClsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductCategory cls_info = (ProductCategory) adapter.getData().get(position);
                selectedClsCode = cls_info.getClsId();//商品分类id
                if (selectedSubClasses.size() > 0) {
                    for (int i = 0; i < selectedSubClasses.size(); i++) {
                        // Only the tapped entry is checked, and the parent entry at the head of
                        // the list is unchecked like the rest.
                        if (cls_info.getClsId().equals(selectedSubClasses.get(i).getClsId()) && cls_info.getClsName().equals(selectedSubClasses.get(i).getClsName())) {
                            selectedSubClasses.get(i).checked = true;
                        } else {
                            selectedSubClasses.get(i).checked = false;
                        }
                    }
                }
                // Only the placeholder's own entry can have id "AAAA" here, so it loads fixed
                // packages instead of a category page.
                if(cls_info.getClsId().equals("AAAA")){
                    loadFixedPackageProducts();
                }else {
                    pageNo = 1;
                    loadProducts(selectedClsCode, pageSize, pageNo, false);
                }

                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 固定套餐
     */
    private void loadFixedPackageProducts() {
        // The list is cleared first so results from an earlier category or package load are not
        // carried over.
        displayProducts.clear();
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        T_Cx_MasterDao t_cx_masterDao = daoSession.getCxMasterDao();
        QueryBuilder<ExchangeItem> qbt = t_cx_masterDao.queryBuilder();
        qbt.where(T_Cx_MasterDao.Properties.T_type.eq("固定套餐"));
        List<ExchangeItem> caheMasterList = qbt.list();


        if (caheMasterList != null && caheMasterList.size() > 0) {
            String user_mall_id = (String) f.o.a.g_2.d("mall_id");
            for (int k = 0; k < caheMasterList.size(); k++) {
                T_Cx_Mall_ListDao t_cx_mall_listDao = daoSession.getCxMallListDao();
                QueryBuilder<MallRecord> qba = t_cx_mall_listDao.queryBuilder();
                qba.where(T_Cx_Mall_ListDao.Properties.Dh_id.eq(caheMasterList.get(k).getDhId()));//单号
                qba.where(T_Cx_Mall_ListDao.Properties.Mall_id.eq(user_mall_id));//门店ID
                List<MallRecord> caheMallListList = qba.list();
                if (caheMallListList != null && caheMallListList.size() > 0) {
                    for (int v = 0; v < caheMallListList.size(); v++) {
                        String creat_time = caheMasterList.get(k).getStartTime();
                        String over_time = caheMasterList.get(k).getOverTime();
                        try {

                            long creat_times = DateUtil.parseToMillis(creat_time, "yyyy-MM-dd HH:mm:ss");
                            long over_times = DateUtil.parseToMillis(over_time, "yyyy-MM-dd HH:mm:ss");
                            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                            long this_time = DateUtil.toMillis(curDate);
                            if (creat_times <= this_time && this_time <= over_times) {
                                T_Cx_Detial_Dp_Gd_TcDao t_cx_detial_qc_mjDao = daoSession.getCxDetialDpGdTcDao();
                                QueryBuilder<PromotionItem> qbb = t_cx_detial_qc_mjDao.queryBuilder();
                                qbb.where(T_Cx_Detial_Dp_Gd_TcDao.Properties.Dh_id.eq(caheMallListList.get(v).getDhId()));
                                List<PromotionItem> t_cx_detial_dp_gd_tcList = qbb.list();


                                if (t_cx_detial_dp_gd_tcList != null && t_cx_detial_dp_gd_tcList.size() > 0) {
                                    for (int b = 0; b < t_cx_detial_dp_gd_tcList.size(); b++) {

                                        long dpcreat_times = DateUtil.timeStringToMillis(t_cx_detial_dp_gd_tcList.get(b).getStartSubTime());
                                        long dpover_times = DateUtil.timeStringToMillis(t_cx_detial_dp_gd_tcList.get(b).getOverSubTime());

                                        Date dpcurDate = new Date(System.currentTimeMillis());//获取当前时间
                                        long dpthis_time = DateUtil.toMillis(dpcurDate);
                                        // Each package row also has its own time-of-day window,
                                        // inclusive at both ends. It is checked after the master
                                        // record's date window and before the weekday flag.
                                        if (dpcreat_times <= dpthis_time && dpthis_time <= dpover_times) {
                                            //dateWayk为“是”时，当前时点可使用该套餐
                                            String dateWayk = DateUtil.weekdayValueP(t_cx_detial_dp_gd_tcList.get(b));
                                            // Products are taken only from package rows whose
                                            // weekday flag gives "是".
                                            if (dateWayk.equals("是")) {
                                                T_Cx_Detial_Dp_Gd_Tc_ProDao t_cx_detial_dp_gd_tc_proDao = daoSession.getCxDetialDpGdTcProDao();
                                                QueryBuilder<ProductPrice2> qtcd = t_cx_detial_dp_gd_tc_proDao.queryBuilder();
                                                qtcd.where(T_Cx_Detial_Dp_Gd_Tc_ProDao.Properties.Dh_id.eq(t_cx_detial_dp_gd_tcList.get(b).getDhId()));
                                                // Products from every package that qualifies are
                                                // added to the same displayProducts list. Duplicates
                                                // are removed again after each package, so a product
                                                // in several packages appears once.
                                                List<ProductPrice2> tc_cxProList = qtcd.list();
                                                if (tc_cxProList != null && tc_cxProList.size() > 0) {
                                                    for (int c = 0; c < tc_cxProList.size(); c++) {
                                                        ProductInfo v_mall_pro_info = new ProductInfo();
                                                        v_mall_pro_info.setProId(tc_cxProList.get(c).getProId());
                                                        v_mall_pro_info.setSalePrice(tc_cxProList.get(c).getSalePrice());
                                                        v_mall_pro_info.setUnit(tc_cxProList.get(c).getUnit());
                                                        v_mall_pro_info.setProName(tc_cxProList.get(c).getProName());
                                                        tc_cxProList.get(c).getDhId();
                                                        displayProducts.add(v_mall_pro_info);
                                                    }


                                                    if (displayProducts != null && displayProducts.size() > 0) {
                                                        // 按商品id去重
                                                        for (int i = 0; i < displayProducts.size(); i++) {
                                                            // Removes duplicates by proId and keeps the first
                                                            // one. After remove(i), the next item moves into
                                                            // index i, so i-- makes the loop check that slot
                                                            // again. For example [A,B,A,C] becomes [A,B,C]: at
                                                            // i=2 the second A matches j=0 and is removed, then
                                                            // C is checked at i=2.
                                                            for (int j = 0; j < i; j++) {
                                                                if (displayProducts.get(i).proId.equals(displayProducts.get(j).proId)) {
                                                                    displayProducts.remove(i);
                                                                    i--;
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                        productAdapter.setNewData(displayProducts);
                                                        productAdapter.notifyDataSetChanged();
                                                    } else {
                                                        View adpnull = EmptyViewFactory.createSmallEmptyView(this, R.mipmap.xaingzi, "暂无商品~");
                                                        // The empty view is shown on a new ShopEndAdapter,
                                                        // which replaces productAdapter. Any later
                                                        // setNewData in this call, and the listener set at
                                                        // the end, go to that new instance.
                                                        productAdapter = new ShopEndAdapter(this);
                                                        homeEndList3Rec.setAdapter(productAdapter);
                                                        productAdapter.setEmptyView(adpnull);
                                                    }
                                                } else {
                                                    View adpnull = EmptyViewFactory.createSmallEmptyView(this, R.mipmap.xaingzi, "暂无商品~");
                                                    productAdapter = new ShopEndAdapter(this);
                                                    homeEndList3Rec.setAdapter(productAdapter);
                                                    productAdapter.setEmptyView(adpnull);
                                                }
                                            }

                                        }
                                    }
                                } else {
                                    View adpnull = EmptyViewFactory.createSmallEmptyView(this, R.mipmap.xaingzi, "暂无商品~");
                                    productAdapter = new ShopEndAdapter(this);
                                    homeEndList3Rec.setAdapter(productAdapter);
                                    productAdapter.setEmptyView(adpnull);
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        }
        // 商品点击事件
        setItemClickListener();
    }

}
