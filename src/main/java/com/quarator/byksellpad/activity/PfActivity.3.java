package com.quarator.byksellpad.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.ui.adapter.UnitSelAdapter;
import app.ui.adapter2.TopNameAdapter;
import app.ui.adapter2.TopNameEndAdapter;
import f.f.a.a.reports.ShopEndAdapter;
import app.cloud.ApiConstants;
import app.bean2.CartItemBean;
import app.core.main.response.ColorInfoBody;
import app.core.main.response.KhProPriceBody;
import app.core.main.response.ProClsInfoBody;
import app.core.main.response.ProColorSizeInfoBody;
import app.core.main.response.ProInfoBody;
import app.core.main.response.ProUnitBody;
import app.core.main.response.SizeInfoBody;
import app.core.main.response.SkZhInfoBody;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.greendao.Color_InfoDao;
import com.quarator.byksellpad.greendao.DaoSession;
import com.quarator.byksellpad.greendao.Pro_Cls_InfoDao;
import com.quarator.byksellpad.greendao.Pro_Color_Size_InfoDao;
import com.quarator.byksellpad.greendao.ProductCategory;
import com.quarator.byksellpad.greendao.ProductInfo;
import com.quarator.byksellpad.greendao.ProductUnitPrice;
import com.quarator.byksellpad.greendao.Size_InfoDao;
import com.quarator.byksellpad.greendao.Sk_Zh_InfoDao;
import com.quarator.byksellpad.greendao.T_Kh_Pro_PriceDao;
import com.quarator.byksellpad.greendao.V_Pro_UnitDao;
import com.quarator.byksellpad.greendao.V_mall_pro_infoDao;
import com.quarator.byksellpad.util.EmptyViewFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Sales pad screen that syncs server tables into the local greenDAO store page by page, then shows
 * a category tree and a product list from the local copy. Tapping a product adds it to the cart
 * for the chosen customer and bill.
 */
public class PfActivity extends BaseActivity {

    @BindView(R.id.homeEndList3Rec)
    RecyclerView homeEndList3Rec;

    private TopNameAdapter categoryAdapter; // 一级分类
    private TopNameEndAdapter listAdapter;//已选分类及其子分类
    f.n.a.b_2 dialogH;
    private f.n.a.b_2 confirmDialog;
    private Dialog loadingDialog;
    private ShopEndAdapter categoryAdapter2;//商品列表
    private boolean isLoading;
    private V_Pro_UnitDao proUnitDao;//多单位商品表

    private T_Kh_Pro_PriceDao tKhProPriceDao;//客户价格表
    private Sk_Zh_InfoDao skDao;//收款账户表
    private Pro_Cls_InfoDao proDao;//商品分类表
    private V_mall_pro_infoDao iDao;   //商品表
    private Color_InfoDao color_infoDao;//颜色
    private Size_InfoDao size_infoDao;  //尺码
    private Pro_Color_Size_InfoDao pt_color_sizeDao;//商品颜色尺码

    int pageSize = ApiConstants.pageSize;//商品分页大小
    int pageNo = ApiConstants.defaultPage;//加载商品分页参数
    int mx = ApiConstants.maxRows;//同步分页大小
    /**
     * Page counter shared by every table in the sync chain. Each table resets it to 1 when it
     * finishes, so the next table starts at page 1.
     */
    int t = ApiConstants.initialPage;//同步当前页
    private List<ProductCategory> cachedProducts = new ArrayList<>();
    private List<ProductCategory> draftOrders = new ArrayList<>();
    private List<ProductCategory> selectedClasses = new ArrayList<>();  //已选分类表数据
    private List<ProductInfo> proInfoList;//商品查询结果
    private String userId = "";
    private String clsFilter = "";
    private List<ProductCategory> allClsInfos;//分类数据
    private String searchKeyword = "", currentClsId = "";//选中的分类ID
    private List<ProductInfo> colorSizeList = new ArrayList<>();//列表中显示的商品

    private int currentPage = 0;
    String billNo = "";
    private String customerName = "";

    UnitSelAdapter unitSelAdapter;
    private List<CartItemBean> cartItems = new ArrayList<>();

    //保存下载的表数据，并继续请求下一页或下一张表
    private void saveTableData(String body, String chg_time, String table_name, Dialog dialog) {
        // Each case saves one page of one table and then asks for the next page or moves on. Three
        // chains are handled here: SK_ZH_INFO to PRO_CLS_INFO to V_MALL_PRO_INFO to
        // T_KH_PRO_PRICE; COLOR_INFO to SIZE_INFO to PRO_COLOR_SIZE_INFO to T_GYS_PRO_PRICE; and
        // V_PRO_UNIT on its own. T_KH_PRO_PRICE and V_PRO_UNIT end the sync by closing the dialog
        // and building the category tree.
        switch (table_name) {
            case "SK_ZH_INFO":
                Gson gson = new Gson();
                DaoSession daoSession = BaseApp.getInstance().getDaoSession();
                if (skDao == null)
                    skDao = daoSession.getSkZhInfoDao();
                SkZhInfoBody sk_zhBody = gson.fromJson(body, SkZhInfoBody.class);
                // Writes the whole page in one transaction and replaces rows with the same key. An
                // empty page writes nothing and goes straight to the next table.
                skDao.insertOrReplaceInTx(sk_zhBody.items);
                if (sk_zhBody.items.size() > 0) {
                    // 获取服务器返回的总页数
                    int roCou = Integer.parseInt(sk_zhBody.items.get(0).getTotalCount());
                    // 判断是否还需要请求下一页
                    if (t == roCou) {

                        t = 1;
                        // 当前表同步完成，开始下一张表
                        syncTable("PRO_CLS_INFO", dialog);

                    } else {
                        t = t + 1;
                        // 请求下一页数据
                        requestTableData("SK_ZH_INFO", mx + "", t + "", true, chg_time + "", "正在下载收款账户" + t + "/" + roCou);
                    }

                } else {
                    t = 1;
                    // 返回数据为空，开始下一张表
                    syncTable("PRO_CLS_INFO", dialog);
                }

                break;
            case "PRO_CLS_INFO":
                Gson gsonPRO_CLS = new Gson();
                DaoSession daoSessionPRO_CLS = BaseApp.getInstance().getDaoSession();
                if (proDao == null)
                    proDao = daoSessionPRO_CLS.getProClsInfoDao();
                // 插入或替换数据到本地数据库
                ProClsInfoBody proClsInfoBody = gsonPRO_CLS.fromJson(body, ProClsInfoBody.class);
                proDao.insertOrReplaceInTx(proClsInfoBody.items);
                if (proClsInfoBody.items.size() > 0) {
                    // 获取服务器返回的总页数
                    int roCou = Integer.parseInt(proClsInfoBody.items.get(0).getTotalCount());
                    // 判断是否还需要请求下一页
                    if (t == roCou) {

                        t = 1;
                        // 当前表同步完成，开始下一张表
                        syncTable("V_MALL_PRO_INFO", dialog);

                    } else {
                        t = t + 1;
                        // 请求下一页数据
                        requestTableData("PRO_CLS_INFO", mx + "", t + "", true, chg_time + "", "正在下载商品分类" + t + "/" + roCou);
                    }

                } else {
                    t = 1;
                    // 当前表同步完成，开始下一张表
                    syncTable("V_MALL_PRO_INFO", dialog);
                }
                 break;
              case "V_MALL_PRO_INFO":
                Gson gsonmV = new Gson();
                DaoSession daoSessionmV = BaseApp.getInstance().getDaoSession();
                if (iDao == null)
                    iDao = daoSessionmV.getVMallProInfoDao();

                ProInfoBody pro_infoBody = gsonmV.fromJson(body, ProInfoBody.class);
                iDao.insertOrReplaceInTx(pro_infoBody.items);
                if (pro_infoBody.items.size() > 0) {
                    // 获取服务器返回的总页数
                    int roCou = Integer.parseInt(pro_infoBody.items.get(0).getTotalCount());
                    // 判断是否还需要请求下一页
                    if (t == roCou) {
                        t = 1;
                        // 当前表同步完成，开始下一张表
                        syncTable("T_KH_PRO_PRICE", dialog);


                    } else {
                        t = t + 1;
                        // 请求下一页数据
                        requestTableData("V_MALL_PRO_INFO", mx + "", t + "", true, chg_time + "", "正在下载商品信息" + t + "/" + roCou);
                    }

                } else {
                    t = 1;
                    // 当前表同步完成，开始下一张表
                    syncTable("T_KH_PRO_PRICE", dialog);
                }
                 break;
            case "COLOR_INFO":
                Gson gsonColor = new Gson();
                DaoSession daoSessionColor = BaseApp.getInstance().getDaoSession();
                if (color_infoDao == null)
                    color_infoDao = daoSessionColor.getColorInfoDao();


                // 插入或替换数据到本地数据库
                ColorInfoBody color_info = gsonColor.fromJson(body, ColorInfoBody.class);
                color_infoDao.insertOrReplaceInTx(color_info.items);
                if (color_info.items.size() > 0) {
                    // 获取服务器返回的总页数
                    int roCou = Integer.parseInt(color_info.items.get(0).getTotalCount());
                    // 判断是否还需要请求下一页
                    if (t == roCou) {

                        t = 1;
                        // 当前表同步完成，开始下一张表
                        syncTable("SIZE_INFO", dialog);

                    } else {
                        t = t + 1;
                        // 请求下一页数据
                         requestTableData("COLOR_INFO", mx + "", t + "", true, chg_time + "", "正在下载门颜色信息" + t + "/" + roCou);

                    }

                } else {
                    t = 1;
                    // 当前表同步完成，开始下一张表
                    syncTable("SIZE_INFO", dialog);
                }
                 break;
            case "SIZE_INFO":
                Gson gsonSize = new Gson();
                DaoSession daoSessionSize = BaseApp.getInstance().getDaoSession();
                if (size_infoDao == null)
                    size_infoDao = daoSessionSize.getSizeInfoDao();

                // 插入或替换数据到本地数据库
                SizeInfoBody size_infoBody = gsonSize.fromJson(body, SizeInfoBody.class);
                size_infoDao.insertOrReplaceInTx(size_infoBody.items);
                if (size_infoBody.items.size() > 0) {
                    // 获取服务器返回的总页数
                    int roCou = Integer.parseInt(size_infoBody.items.get(0).getTotalCount());
                    // 判断是否还需要请求下一页
                    if (t == roCou) {

                        t = 1;
                        // 当前表同步完成，开始下一张表
                        syncTable("PRO_COLOR_SIZE_INFO", dialog);

                    } else {
                        t = t + 1;
                        // 请求下一页数据
                        requestTableData("SIZE_INFO", mx + "", t + "", true, chg_time + "", "正在下载尺码信息" + t + "/" + roCou);

                    }

                } else {
                    t = 1;
                    // 当前表同步完成，开始下一张表
                    syncTable("PRO_COLOR_SIZE_INFO", dialog);
                }
                 break;
            case "PRO_COLOR_SIZE_INFO":
                Gson gsonColorSize = new Gson();
                DaoSession daoSessionColorSize = BaseApp.getInstance().getDaoSession();
                if (pt_color_sizeDao == null)
                    pt_color_sizeDao = daoSessionColorSize.getProColorSizeInfoDao();

                // 插入或替换数据到本地数据库
                ProColorSizeInfoBody pro_color_size_infoBody = gsonColorSize.fromJson(body, ProColorSizeInfoBody.class);
                pt_color_sizeDao.insertOrReplaceInTx(pro_color_size_infoBody.items);
                if (pro_color_size_infoBody.items.size() > 0) {
                    // 获取服务器返回的总页数
                    int roCou = Integer.parseInt(pro_color_size_infoBody.items.get(0).getTotalCount());
                    // 判断是否还需要请求下一页
                    if (t == roCou) {

                        t = 1;
                        // 当前表同步完成，开始下一张表
                        syncTable("T_GYS_PRO_PRICE", dialog);

                    } else {
                        t = t + 1;
                        // 请求下一页数据
                        requestTableData("PRO_COLOR_SIZE_INFO", mx + "", t + "", true, chg_time + "", "正在下载颜色尺码信息" + t + "/" + roCou);

                    }

                } else {
                    t = 1;
                    // 当前表同步完成，开始下一张表
                    syncTable("T_GYS_PRO_PRICE", dialog);

                }
                 break;
            case "T_KH_PRO_PRICE":
                Gson gsonSKH = new Gson();
                DaoSession daoSessionSKH = BaseApp.getInstance().getDaoSession();

                // 插入或替换数据到本地数据库
                KhProPriceBody t_kh_pro_priceBody = gsonSKH.fromJson(body, KhProPriceBody.class);
                // Unlike the other tables, this DAO is fetched from the session on every page
                // instead of only when it is null.
                tKhProPriceDao = daoSessionSKH.getKhProPriceDao();
                tKhProPriceDao.insertOrReplaceInTx(t_kh_pro_priceBody.items);
                if (t_kh_pro_priceBody.items.size() > 0) {
                    // 获取服务器返回的总页数
                    int roCou = Integer.parseInt(t_kh_pro_priceBody.items.get(0).getTotalCount());
                    // 判断是否还需要请求下一页
                    if (t == roCou) {
                        t = 1;
                        // Clears the cached DAOs, so the next sync gets them fresh from the
                        // session.
                        resetDaos();
                        // The dialog may be null or already closed, so it is dismissed only when
                        // it is showing.
                        if (dialog!=null){
                            if (dialog.isShowing()){
                                dialog.dismiss();
                            }
                        }
                        loadClassTree();
                    } else {
                        t = t + 1;
                        // 请求下一页数据
                        requestTableData("T_KH_PRO_PRICE", mx + "", t + "", true, chg_time + "", "正在下载客户商品信息" + t + "/" + roCou);
                    }

                } else {
                    t = 1;
                    resetDaos();
                    if (dialog!=null){
                        if (dialog.isShowing()){
                            dialog.dismiss();
                        }
                    }
                    loadClassTree();
                }
                 break;
            case "V_PRO_UNIT":
                Gson gsonPRO_UNIT = new Gson();
                DaoSession daoSessionPRO_UNIT = BaseApp.getInstance().getDaoSession();
                if (proUnitDao == null)
                    proUnitDao = daoSessionPRO_UNIT.getVProUnitDao();

                // 解析JSON响应为实体对象
                ProUnitBody pro_more_unit = gsonPRO_UNIT.fromJson(body, ProUnitBody.class);

                // 插入或替换多单位商品数据到本地数据库
                proUnitDao.insertOrReplaceInTx(pro_more_unit.items);
                if (pro_more_unit.items.size() > 0) {
                    // 获取服务器返回的总页数
                    int roCou = Integer.parseInt(pro_more_unit.items.get(0).getTotalCount());
                    // 判断是否还需要请求下一页
                    if (t == roCou) {

                        t = 1;
                        resetDaos();
                        if (dialog!=null){
                            if (dialog.isShowing()){
                                dialog.dismiss();
                            }
                        }
                        loadClassTree();
                    } else {
                        t = t + 1;
                        // 请求下一页数据
                        requestTableData("V_PRO_UNIT", mx + "", t + "", true, chg_time + "", "正在下载多单位信息" + t + "/" + roCou);

                    }

                } else {
                    t = 1;
                    resetDaos();
                    if (dialog!=null){
                        if (dialog.isShowing()){
                            dialog.dismiss();
                        }
                    }
                    loadClassTree();
                }
                break;
            default:
                break;
        }

    }
    private void resetDaos() {
        skDao = null;
        proDao = null;
        iDao = null;
        color_infoDao = null;
        size_infoDao = null;
        pt_color_sizeDao = null;
        proUnitDao = null;
        tKhProPriceDao = null;
    }
    private void loadClassTree() {
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        Pro_Cls_InfoDao categoryDao = daoSession.getProClsInfoDao();

        QueryBuilder<ProductCategory> qb = categoryDao.queryBuilder();
            qb.orderDesc(Pro_Cls_InfoDao.Properties.Asc_desc);
            qb.orderAsc(Pro_Cls_InfoDao.Properties.Cls_id);
            allClsInfos = qb.list();

            if (allClsInfos.size() > 0) {
                for (int a = 0; a < allClsInfos.size(); a++) {
                    if (allClsInfos.get(a).getState().equals("正常")) {
                        // Class ids of exactly 4 characters are top-level categories. Longer ids
                        // are subcategories whose first 4 characters are the parent id, so
                        // "010203" belongs to "0102". Only rows in state "正常" are used.
                        if (allClsInfos.get(a).getClsId().length() == 4) {
                            cachedProducts.add(allClsInfos.get(a));
                        } else if (allClsInfos.get(a).getClsId().trim().length() > 4) {
                            draftOrders.add(allClsInfos.get(a));
                        }
                    }
                }
            }
        // By default the first top-level category is selected, and its subcategories are listed
        // after it in the selected-class list.
        if (cachedProducts.size() > 0) {
            cachedProducts.get(0).checked = true;
            searchKeyword = cachedProducts.get(0).getClsId();

            selectedClasses = new ArrayList<>();
            selectedClasses.add(cachedProducts.get(0));
            currentClsId = cachedProducts.get(0).getClsId().trim();
            if (draftOrders.size() > 0) {
                for (int b = 0; b < draftOrders.size(); b++) {
                    if (draftOrders.get(b).getClsId().trim().length() > 4) {
                        String name = draftOrders.get(b).getClsId().substring(0, 4);
                        if (name.equals(cachedProducts.get(0).getClsId())) {
                            selectedClasses.add(draftOrders.get(b));
                        }
                    }
                }
            }

        }

        categoryAdapter.setNewData(cachedProducts);
        categoryAdapter.notifyDataSetChanged();

        listAdapter.setNewData(selectedClasses);
        listAdapter.notifyDataSetChanged();
        loadProducts(currentClsId, pageSize, pageNo, false);

        // Selecting a top-level category rebuilds the selected list from that category and its
        // subcategories. It marks only the row with the same id and name as checked, unchecks the
        // subcategories, and reloads products from page 1.
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int postion) {
                //得到点击的对象
                ProductCategory shop_info = (ProductCategory) adapter.getData().get(postion);

                selectedClasses.clear();

                selectedClasses.add(shop_info);
                searchKeyword = shop_info.getClsId();
                currentClsId = shop_info.getClsId();
                if (cachedProducts.size() > 0) {
                    for (int a = 0; a < cachedProducts.size(); a++) {
                        if (shop_info.getClsId().equals(cachedProducts.get(a).getClsId()) && shop_info.getClsName().equals(cachedProducts.get(a).getClsName())) {

                            cachedProducts.get(a).checked = true;
                        } else {
                            cachedProducts.get(a).checked = false;
                        }
                    }
                }

                if (draftOrders.size() > 0) {
                    for (int b = 0; b < draftOrders.size(); b++) {
                        String name = draftOrders.get(b).getClsId().substring(0, 4);
                        if (name.equals(shop_info.getClsId())) {

                            draftOrders.get(b).checked = false;
                            selectedClasses.add(draftOrders.get(b));

                        }
                    }
                }
                //更新已选分类列表
                listAdapter.setNewData(selectedClasses);

                listAdapter.notifyDataSetChanged();

                //加载商品列表
                pageNo = 1;
                loadProducts(searchKeyword, pageSize, pageNo, false);
                adapter.notifyDataSetChanged();

            }
        });
        // Tapping an entry in the selected list only moves the check mark among those entries. It
        // then loads products whose class id equals that entry's id exactly, not by prefix.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int postion) {
                ProductCategory shop_info = (ProductCategory) adapter.getData().get(postion);
                currentClsId = shop_info.getClsId();
                if (selectedClasses.size() > 0) {
                    for (int a = 0; a < selectedClasses.size(); a++) {
                        if (shop_info.getClsId().equals(selectedClasses.get(a).getClsId()) && shop_info.getClsName().equals(selectedClasses.get(a).getClsName())) {
                            selectedClasses.get(a).checked = true;
                        } else {
                            selectedClasses.get(a).checked = false;
                        }
                    }

                }
                //加载商品列表
                pageNo = 1;
                loadProducts(currentClsId, pageSize, pageNo, false);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 加载商品列表
     */
    private void loadProducts(String clsid, int page_size, int no_page, boolean isrefireh) {
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        V_mall_pro_infoDao ptDao = daoSession.getVMallProInfoDao();
        //加载商品列表
        if (isrefireh) {
            QueryBuilder<ProductInfo> qb = ptDao.queryBuilder();
            qb.where(V_mall_pro_infoDao.Properties.Cls_id.eq(clsid));
            qb.orderDesc(V_mall_pro_infoDao.Properties.Asc_desc);
            // Page numbers start at 1. For example, page_size 20 and no_page 3 give an offset of
            // 40.
            qb.offset(((no_page - 1) * page_size));
            qb.limit(page_size);

            proInfoList = qb.list();
            if (proInfoList.size() > 0) {
                for (int i = 0; i < proInfoList.size(); i++) {
                    if (proInfoList.get(i).getState().equals("正常")) {
                        colorSizeList.add(proInfoList.get(i));
                    }

                }
            }
        } else {
            QueryBuilder<ProductInfo> qb = ptDao.queryBuilder();
            qb.where(V_mall_pro_infoDao.Properties.Cls_id.eq(clsid));
            qb.orderDesc(V_mall_pro_infoDao.Properties.Asc_desc);
            qb.limit(page_size);
            proInfoList = qb.list();
            colorSizeList.clear();
            if (proInfoList.size() > 0) {
                for (int i = 0; i < proInfoList.size(); i++) {
                    if (proInfoList.get(i).getState().equals("正常")){
                        //设默认商品单价
                        proInfoList.get(i).defaultPrice=proInfoList.get(i).salePrice;
                        colorSizeList.add(proInfoList.get(i));
                    }

                }
            }
        }
        if (colorSizeList.size() > 0) {
            // Prices are reloaded only when clsFilter is set, and before the list is handed to the
            // adapter.
            if (!TextUtils.isEmpty(clsFilter)){//是否需要重载价格
                refreshProductPrices();
            }
            categoryAdapter2.setNewData(colorSizeList);
            categoryAdapter2.notifyDataSetChanged();
        } else {
            View adpnull = EmptyViewFactory.createSmallEmptyView(this, R.mipmap.cgnull, "暂无商品~");
            // When nothing matches, the list adapter is replaced by a new empty one that shows the
            // empty view. bindProductClick must run afterwards so the listener sits on the adapter
            // now attached to the RecyclerView.
            categoryAdapter2 = new ShopEndAdapter(this);
            homeEndList3Rec.setAdapter(categoryAdapter2);
            categoryAdapter2.setEmptyView(adpnull);

        }
        bindProductClick();
    }


    /**
     * Binds the add-to-cart action to the current product adapter. It is called again after every
     * load, because loading can swap the adapter.
     */
    private void bindProductClick() {
        // Only errors raised while binding are caught here. Errors inside the click handler happen
        // later and are not covered.
        try {
            categoryAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                    // A customer name and a bill number are both required before anything can be
                    // added. Either one missing shows the same prompt.
                    if (TextUtils.isEmpty(customerName)) {
                        showConfirmDialog("请选择客户");
                        return;
                    }
                    if (TextUtils.isEmpty(billNo)) {
                        showConfirmDialog("请选择客户");
                        return;
                    }
                    if (view.getId() == R.id.lin_ping) {
                        ProductInfo pro_info = (ProductInfo) adapter.getData().get(i);
                        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
                        V_Pro_UnitDao unitDao = daoSession.getVProUnitDao();
                        QueryBuilder<ProductUnitPrice> qb = unitDao.queryBuilder();
                        qb.where(V_Pro_UnitDao.Properties.Pro_id.eq(pro_info.getProId()));
                        List<ProductUnitPrice> v_pro_units = qb.list();

                        //判断是否设置了客户专享价
                        if (cartItems.size()>0){
                            for (int in=0;in< cartItems.size();in++){
                                if (!TextUtils.isEmpty(cartItems.get(in).proId)){
                                    if (cartItems.get(in).proId.equals(pro_info.getProId())){
                                        float pro_price = Float.valueOf(cartItems.get(in).proPrice);
                                        if (pro_price>0){//判断是否存在客户专享价
                                            if (v_pro_units.size() > 0) {
                                                addProductToCart(pro_info,v_pro_units.get(0).getUnitName(),0);
                                            } else {
                                                addProductToCart(pro_info,"",0);
                                            }
                                            return;
                                        }
                                    }
                                }
                            }
                        }

                        float in_price = Float.valueOf(pro_info.defaultPrice);
                        // A product without a default price needs a price and quantity entered on
                        // the numpad before it can be added.
                        if (in_price == 0) {
                            // 显示数字键盘弹框录入价格和数量
                            showNumpadDialog(pro_info);
                            return;
                        }

                        //多个单位时弹出单位选择框
                        if (v_pro_units.size() > 1) {
                            showUnitSelector(pro_info, v_pro_units);
                        } else if (v_pro_units.size() > 0) {
                            addProductToCart(pro_info,v_pro_units.get(0).getUnitName(),0);
                        } else {
                            addProductToCart(pro_info,"",0);
                        }
                    }
                }
            });
        } catch (Exception e) {
            me.jessyan.autosize.k.a_2.b("发生了错误:" + e.toString());
        }

    }
    /**
     * pymOrpid 1 searches the Pym column, and any other value searches Pro_id. Both are substring
     * matches built into a LIKE pattern, so % or _ typed in the keyword act as wildcards.
     */
    private void searchProducts(String ke, int page_size, int no_page, boolean isrefireh,int pymOrpid) {
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        V_mall_pro_infoDao ptDao = daoSession.getVMallProInfoDao();

        //搜索商品列表
        if (isrefireh) {

            //  加载新数据（分页）
            if (pymOrpid == 1) {
                QueryBuilder qb = ptDao.queryBuilder();
                qb.where(V_mall_pro_infoDao.Properties.Pym.like("%" + ke + "%"));
                qb.offset(page_size * no_page);
                qb.limit(no_page);
                proInfoList = qb.list();
            } else {
                QueryBuilder qb = ptDao.queryBuilder();
                qb.where(V_mall_pro_infoDao.Properties.Pro_id.like("%" + ke + "%"));
                qb.offset(page_size * no_page);
                qb.limit(no_page);
                proInfoList = qb.list();
            }
            if (proInfoList.size() > 0) {
                for (int i = 0; i < proInfoList.size(); i++) {
                    if (proInfoList.get(i).getState().equals("正常")) {
                        colorSizeList.add(proInfoList.get(i));
                    }

                }
            }
        } else {
            //按拼音码查询
            if (pymOrpid == 1) {

                QueryBuilder qb = ptDao.queryBuilder();
                qb.where(V_mall_pro_infoDao.Properties.Pym.like("%" + ke + "%"));
                // A new search shows at most page_size matches and replaces the current list. Only
                // products in state "正常" are kept.
                qb.limit(page_size);
                proInfoList = qb.list();
            } else {
                QueryBuilder qb = ptDao.queryBuilder();
                qb.where(V_mall_pro_infoDao.Properties.Pro_id.like("%" + ke + "%"));
                qb.limit(page_size);
                proInfoList = qb.list();
            }
            colorSizeList.clear();
            if (proInfoList.size() > 0) {
                for (int i = 0; i < proInfoList.size(); i++) {
                    if (proInfoList.get(i).getState().equals("正常")) {
                        colorSizeList.add(proInfoList.get(i));
                    }

                }
            }
        }
        // Handles an empty result the same way as loadProducts: the adapter is replaced before the
        // click binding is attached again.
        if (colorSizeList.size() > 0) {
            categoryAdapter2.setNewData(colorSizeList);
            categoryAdapter2.notifyDataSetChanged();
        } else {
            View adpnull = EmptyViewFactory.createSmallEmptyView(this, R.mipmap.cgnull, "暂无商品~");
            categoryAdapter2 = new ShopEndAdapter(this);
            homeEndList3Rec.setAdapter(categoryAdapter2);
            categoryAdapter2.setEmptyView(adpnull);

        }
        bindProductClick();
    }


}
