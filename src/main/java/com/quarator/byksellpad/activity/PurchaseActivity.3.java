package com.quarator.byksellpad.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bean2.CartItemBean;
import app.cloud.ApiConstants;
import app.bean.ProductListResponse;
import app.shop.core.net.ColorInfoResponse;
import app.shop.core.net.GysProPriceResponse;
import app.shop.core.net.MallProInfoResponse;
import app.shop.core.net.ProClsInfoResponse;
import app.shop.core.net.ProColorSizeInfoResponse;
import app.shop.core.net.ProUnitResponse;
import app.shop.core.net.SizeInfoResponse;
import app.shop.core.net.SkZhInfoResponse;
import app.ui.adapter2.ShopEndAdapter;
import app.ui.adapter2.TopNameAdapter;
import app.ui.adapter2.TopNameEndAdapter;
import butterknife.BindView;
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
import com.quarator.byksellpad.greendao.T_Gys_Pro_PriceDao;
import com.quarator.byksellpad.greendao.V_Pro_UnitDao;
import com.quarator.byksellpad.greendao.V_mall_pro_infoDao;
import com.quarator.byksellpad.util.EmptyViewFactory;
import f.g.a.c.a.a_2;
import java.util.ArrayList;
import java.util.List;

public class PurchaseActivity extends BaseActivity {

    @BindView(R.id.home_end_list3_rec)
    RecyclerView homeEndList3Rec;
    @BindView(R.id.tx_gys_name)
    TextView tx_gys_name;

    private List<ProductCategory> allClasses;
    /**
     * Top classes, with ids of exactly 4 characters.
     */
    private List<ProductCategory> cartGoods = new ArrayList<>();

    /**
     * Sub classes, whose trimmed id is longer than 4 characters.
     */
    private List<ProductCategory> cachedGoods = new ArrayList<>();
    private ShopEndAdapter productAdapter;
    private TopNameAdapter adapterHolder;
    private TopNameEndAdapter brandAdapter;
    private boolean isRefreshing;
    private ProductListResponse cartSwipeHelper;
    private Dialog loadingDialog;
    private f.n.a.b_2 popupView;
    private f.n.a.b_2 extraPopupView;
    private String selectedText;
    private EditText inputEdit;

    /**
     * pageNo is set back to 1 on every class pick, so paging always restarts with the new class.
     */
    int pageSize = ApiConstants.pageSize, pageNo = ApiConstants.defaultPage;
    int syncPageSize = ApiConstants.syncPageSize;
    /**
     * Page counter for the table sync in handleSyncPage, shared by all tables and reset to 1
     * whenever a table finishes.
     */
    int colorDisabled = ApiConstants.syncStartPage;
    /**
     * Holds the selected top class first, then its sub classes.
     */
    private List<ProductCategory> selectedSubClasses = new ArrayList<>();
    private String keyword = "";
    private String supplierId = "";
    private List<ProductInfo> pendingItems;
    private List<ProductInfo> detailList = new ArrayList<>();

    private T_Gys_Pro_PriceDao priceDao;
    private Sk_Zh_InfoDao skZhInfoDao;
    private Pro_Cls_InfoDao proClsInfoDao;
    private V_mall_pro_infoDao mallProInfoDao;
    private Color_InfoDao colorInfoDao;
    private Size_InfoDao sizeInfoDao;
    private Pro_Color_Size_InfoDao proColorSizeInfoDao;
    private V_Pro_UnitDao proUnitDao;
    private boolean isFirstLoad = false;
    private List<CartItemBean> cartItems = new ArrayList<>();
    private String gysId = "";
    String billNo = "";


    // Stores one downloaded page of a table, then asks for its next page or moves on to the next table
    private void handleSyncPage(String body,String ref_time, final String tbName,final Dialog loadingDialog) {
        // colorDisabled is one page counter shared by every table, so each table resets it to 1
        // before handing over; otherwise the next table would start mid-way. Tables run in two
        // chains: SK_ZH_INFO, PRO_CLS_INFO, V_MALL_PRO_INFO, T_GYS_PRO_PRICE, and COLOR_INFO,
        // SIZE_INFO, PRO_COLOR_SIZE_INFO, T_GYS_PRO_PRICE. The sync ends at T_GYS_PRO_PRICE or
        // V_PRO_UNIT.
        f.l.c.e_2 gson = new f.l.c.e_2();
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        switch (tbName) {
            case "PRO_CLS_INFO":
                if (proClsInfoDao == null) {
                    proClsInfoDao = daoSession.getProClsInfoDao();
                }
                ProClsInfoResponse proClsInfoBody = gson.i(body,ProClsInfoResponse.class);
                proClsInfoDao.k(proClsInfoBody.items);
                if (proClsInfoBody.items.size() >0){
                    // The total page count comes from the first row of the page, and this table is
                    // requested again until the counter reaches it. A page count that is not a
                    // whole number makes parseInt throw.
                    int isAll = Integer.parseInt(proClsInfoBody.items.get(0).getPageCount());
                    if (colorDisabled == isAll) {//说明数据已经全部同步完毕
                        colorDisabled = 1;
                        syncTableData("V_MALL_PRO_INFO", loadingDialog);
                    }else {
                        // The counter goes up before the request, so the progress text names the
                        // page being fetched, e.g. "2/5" right after page 1 of 5 is stored.
                        colorDisabled++;
                        requestTableData("PRO_CLS_INFO", syncPageSize+"", colorDisabled+"", true, ref_time+"","正在下载商品分类"+colorDisabled+"/"+isAll);
                    }
                }else {
                    // An empty page ends this table even if the page count was never reached.
                    colorDisabled = 1;
                    syncTableData("V_MALL_PRO_INFO", loadingDialog);
                }

                break;
            case "V_MALL_PRO_INFO":
                if (mallProInfoDao == null) {
                    mallProInfoDao = daoSession.getVMallProInfoDao();
                }
                MallProInfoResponse pro_infoBody = gson.i(body,MallProInfoResponse.class);
                mallProInfoDao.k(pro_infoBody.items);
                if (pro_infoBody.items.size() >0){
                    int isAll = Integer.parseInt(pro_infoBody.items.get(0).getPageCount());
                    if (colorDisabled == isAll) {//说明数据已经全部同步完毕
                        colorDisabled = 1;
                        syncTableData("T_GYS_PRO_PRICE", loadingDialog);
                    }else {
                        colorDisabled++;
                        requestTableData("V_MALL_PRO_INFO", syncPageSize+"", colorDisabled+"", true, ref_time+"","正在下载商品信息"+colorDisabled+"/"+isAll);
                    }
                }else {
                    colorDisabled = 1;
                    syncTableData("T_GYS_PRO_PRICE", loadingDialog);
                }

                break;
            case "T_GYS_PRO_PRICE":
                if (priceDao == null) {
                    priceDao = daoSession.getGysProPriceDao();
                }
                GysProPriceResponse t_Gys_pro_priceBody = gson.i(body,GysProPriceResponse.class);
                priceDao.k(t_Gys_pro_priceBody.items);
                if (t_Gys_pro_priceBody.items.size() >0){
                    int isAll = Integer.parseInt(t_Gys_pro_priceBody.items.get(0).getPageCount());
                    if (colorDisabled == isAll) {//说明数据已经全部同步完毕
                        colorDisabled = 1;
                        // This closes the dialog passed in, which shadows the field of the same
                        // name, and only while it is showing.
                        if (loadingDialog != null && loadingDialog.isShowing())
                            loadingDialog.dismiss();
                        loadClassTree();
                    }else {
                        colorDisabled++;
                        requestTableData("T_GYS_PRO_PRICE", syncPageSize+"", colorDisabled+"", true, ref_time+"","正在下载供应商商品信息"+colorDisabled+"/"+isAll);
                    }
                }else {
                    colorDisabled = 1;
                    if (loadingDialog != null && loadingDialog.isShowing())
                        loadingDialog.dismiss();
                    loadClassTree();
                }

                break;
            case "SK_ZH_INFO":
                if (skZhInfoDao == null) {
                    skZhInfoDao = daoSession.getSkZhInfoDao();
                }
                SkZhInfoResponse sk_zhBody = gson.i(body,SkZhInfoResponse.class);
                skZhInfoDao.k(sk_zhBody.items);
                if (sk_zhBody.items.size() >0){
                    int isAll = Integer.parseInt(sk_zhBody.items.get(0).getPageCount());
                    if (colorDisabled == isAll) {//说明数据已经全部同步完毕
                        colorDisabled = 1;
                        syncTableData("PRO_CLS_INFO", loadingDialog);
                    }else {
                        colorDisabled++;
                        requestTableData("SK_ZH_INFO", syncPageSize+"", colorDisabled+"", true, ref_time+"","正在下载收款账户"+colorDisabled+"/"+isAll);
                    }
                }else {
                    colorDisabled = 1;
                    syncTableData("PRO_CLS_INFO", loadingDialog);
                }
                break;
            case "COLOR_INFO":
                if (colorInfoDao == null) {
                    colorInfoDao = daoSession.getColorInfoDao();
                }
                ColorInfoResponse color_info = gson.i(body,ColorInfoResponse.class);
                colorInfoDao.k(color_info.items);
                if (color_info.items.size() >0){
                    int isAll = Integer.parseInt(color_info.items.get(0).getPageCount());
                    if (colorDisabled == isAll) {//说明数据已经全部同步完毕
                        colorDisabled = 1;
                        syncTableData("SIZE_INFO", loadingDialog);
                    }else {
                        colorDisabled++;
                        requestTableData("COLOR_INFO", syncPageSize+"", colorDisabled+"", true, ref_time+"","正在下载门颜色信息"+colorDisabled+"/"+isAll);
                    }
                }else {
                    colorDisabled = 1;
                    syncTableData("SIZE_INFO", loadingDialog);
                }
                break;
            case "SIZE_INFO":
                if (sizeInfoDao == null) {
                    sizeInfoDao = daoSession.getSizeInfoDao();
                }
                SizeInfoResponse size_infoBody = gson.i(body,SizeInfoResponse.class);
                sizeInfoDao.k(size_infoBody.items);
                if (size_infoBody.items.size() >0){
                    int isAll = Integer.parseInt(size_infoBody.items.get(0).getPageCount());
                    if (colorDisabled == isAll) {//说明数据已经全部同步完毕
                        colorDisabled = 1;
                        syncTableData("PRO_COLOR_SIZE_INFO", loadingDialog);
                    }else {
                        colorDisabled++;
                        requestTableData("SIZE_INFO", syncPageSize+"", colorDisabled+"", true, ref_time+"","正在下载尺码信息"+colorDisabled+"/"+isAll);
                    }
                }else {
                    colorDisabled = 1;
                    syncTableData("PRO_COLOR_SIZE_INFO", loadingDialog);
                }
                break;
            case "PRO_COLOR_SIZE_INFO":
                if (proColorSizeInfoDao == null) {
                    proColorSizeInfoDao = daoSession.getProColorSizeInfoDao();
                }
                ProColorSizeInfoResponse pro_color_size_infoBody = gson.i(body,ProColorSizeInfoResponse.class);
                proColorSizeInfoDao.k(pro_color_size_infoBody.items);
                if (pro_color_size_infoBody.items.size() >0){
                    int isAll = Integer.parseInt(pro_color_size_infoBody.items.get(0).getPageCount());
                    if (colorDisabled == isAll) {//说明数据已经全部同步完毕
                        colorDisabled = 1;
                        syncTableData("T_GYS_PRO_PRICE", loadingDialog);
                    }else {
                        colorDisabled++;
                        requestTableData("PRO_COLOR_SIZE_INFO", syncPageSize+"", colorDisabled+"", true, ref_time+"","正在下载颜色尺码信息"+colorDisabled+"/"+isAll);
                    }
                }else {
                    colorDisabled = 1;
                    syncTableData("T_GYS_PRO_PRICE", loadingDialog);
                }
                break;
            case "V_PRO_UNIT":
                if (proUnitDao == null) {
                    proUnitDao = daoSession.getVProUnitDao();
                }
                ProUnitResponse pro_more_unit = gson.i(body,ProUnitResponse.class);
                proUnitDao.k(pro_more_unit.items);
                if (pro_more_unit.items.size() >0){
                    int isAll = Integer.parseInt(pro_more_unit.items.get(0).getPageCount());
                    if (colorDisabled == isAll) {//说明数据已经全部同步完毕
                        colorDisabled = 1;
                        // Only the V_PRO_UNIT end drops the cached DAOs; the T_GYS_PRO_PRICE end
                        // keeps them.
                        clearDaoCaches();
                        if (loadingDialog != null && loadingDialog.isShowing())
                            loadingDialog.dismiss();
                        loadClassTree();

                    }else {
                        colorDisabled++;
                        requestTableData("V_PRO_UNIT", syncPageSize+"", colorDisabled+"", true, ref_time+"","正在下载多单位信息"+colorDisabled+"/"+isAll);
                    }
                }else {
                    colorDisabled = 1;
                    clearDaoCaches();
                    if (loadingDialog != null && loadingDialog.isShowing())
                        loadingDialog.dismiss();
                    loadClassTree();

                }

                break;
            default:
                break;
        }
    }

    /**
     * The next sync then fetches each DAO from the session again.
     */
    private void clearDaoCaches() {
        skZhInfoDao = null;
        proClsInfoDao = null;
        mallProInfoDao = null;
        colorInfoDao = null;
        sizeInfoDao = null;
        proColorSizeInfoDao = null;
        proUnitDao = null;
        priceDao = null;
    }
    private void loadClassTree() {

        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        Pro_Cls_InfoDao pro_cls_infoDao = daoSession.getProClsInfoDao();
        k.a.a.k.f_2<ProductCategory> queryBuilder = pro_cls_infoDao.v();
        queryBuilder.o(Pro_Cls_InfoDao.Properties.Asc_desc);
        queryBuilder.m(Pro_Cls_InfoDao.Properties.Cls_id);
        allClasses = queryBuilder.k();
        // Entries are appended to lists this method never clears, so each call adds the classes
        // again.
        if (allClasses.size() >0){
            for (int i =0;i < allClasses.size(); i++ ){
                // Only rows in state "正常" are listed. An id of exactly 4 characters is a top
                // class, and a longer trimmed id is a sub class. An id of 4 real characters padded
                // with spaces lands in neither list.
                if (allClasses.get(i).getState().equals("正常")){
                    if (allClasses.get(i).getClsId().length() == 4){
                        cartGoods.add(allClasses.get(i));
                    }else if (allClasses.get(i).getClsId().trim().length() > 4){
                        cachedGoods.add(allClasses.get(i));
                    }
                }
            }
        }
        // The first top class starts selected. Its sub classes are matched on the first 4
        // characters of their id, e.g. "010203" falls under "0102".
        if (cartGoods.size() >0){
            cartGoods.get(0).checked = true;
            keyword = cartGoods.get(0).getClsId();
            selectedSubClasses = new ArrayList<>();
            selectedSubClasses.add(cartGoods.get(0));
            supplierId =  cartGoods.get(0).getClsId().trim();
            if (cachedGoods.size() >0){
                String cls_id;
                for (int i=0;i<cachedGoods.size();i++){
                    if (cachedGoods.get(i).getClsId().trim().length() >4){
                        cls_id = cachedGoods.get(i).getClsId().substring(0,4);
                        if (cls_id.equals(cartGoods.get(0).getClsId())){
                            selectedSubClasses.add(cachedGoods.get(i));
                        }
                    }

                }
            }
        }
        adapterHolder.l0(cartGoods);
        adapterHolder.h();
        brandAdapter.l0(selectedSubClasses);
        brandAdapter.h();
        loadProducts(supplierId,pageSize,pageNo,false);
        // Picking a top class clears the sub class selection and loads from page 1. A class counts
        // as the picked one only if both its id and its name match.
        adapterHolder.o0(new a_2.g_2() {
            @Override
            public void a(a_2 adapter, View view, int position) {
                ProductCategory cls_info = (ProductCategory) adapter.K().get(position);
                selectedSubClasses.clear();
                selectedSubClasses.add(cls_info);
                keyword = cls_info.getClsId();
                supplierId = cls_info.getClsId();
                String cls_id;
                if (cartGoods.size() >0){
                    for (int i=0;i<cartGoods.size();i++){
                        if (cls_info.getClsId().equals(cartGoods.get(i).getClsId()) && cls_info.getClsName().equals(cartGoods.get(i).getClsName())){
                            cartGoods.get(i).checked = true;
                        }else {
                            cartGoods.get(i).checked = false;
                        }
                    }
                }
                if (cachedGoods.size() >0){
                    for (int i=0;i<cachedGoods.size();i++){
                        // substring(0,4) cannot fail here, because cachedGoods only holds ids
                        // whose trimmed length exceeds 4.
                        cls_id = cachedGoods.get(i).getClsId().substring(0,4);
                        if (cls_id.equals(cls_info.getClsId())){
                            // Sub classes start unchecked each time their top class is picked.
                            cachedGoods.get(i).checked = false;
                            selectedSubClasses.add(cachedGoods.get(i));
                        }
                    }
                }
                brandAdapter.l0(selectedSubClasses);
                brandAdapter.h();
                pageNo = 1;
                loadProducts(keyword,pageSize,pageNo,false);
                adapter.h();
            }
        });

        // Picking a sub class loads products for its exact id from page 1. The top class list is
        // left as it is.
        brandAdapter.o0(new a_2.g_2() {
            @Override
            public void a(a_2 adapter, View view, int position) {
                ProductCategory cls_info = (ProductCategory) adapter.K().get(position);
                supplierId = cls_info.getClsId();
                if (selectedSubClasses.size()>0){
                    for (int i=0;i<selectedSubClasses.size();i++){
                        if (cls_info.getClsId().equals(selectedSubClasses.get(i).getClsId()) && cls_info.getClsName().equals(selectedSubClasses.get(i).getClsName())){
                            selectedSubClasses.get(i).checked = true;
                        }else {
                            selectedSubClasses.get(i).checked = false;
                        }
                    }
                }

                pageNo = 1;
                loadProducts(supplierId,pageSize,pageNo,false);
                adapter.h();

            }
        });
    }

    /**
     * With isrefireh true, the next page is appended to detailList. With false, detailList is
     * cleared and the first page is loaded.
     */
    private void loadProducts(final String clsid, final int page_size, final int no_page, final boolean isrefireh) {
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        V_mall_pro_infoDao pro_infoDao = daoSession.getVMallProInfoDao();
        if (isrefireh){
            k.a.a.k.f_2<ProductInfo> builder = pro_infoDao.v();
            builder.q(V_mall_pro_infoDao.Properties.Cls_id.a(clsid));
            builder.o(V_mall_pro_infoDao.Properties.Asc_desc);
            // The value passed is page_size * (no_page - 1), e.g. 20 and page 3 give 40.
            builder.l(page_size * (no_page - 1));
            builder.j(page_size);
            pendingItems = builder.k();
            if (pendingItems.size()>0){
                for (int i=0;i<pendingItems.size();i++){
                    if (pendingItems.get(i).getState().equals("正常")){
                        detailList.add(pendingItems.get(i));
                    }
                }
            }
        }else {
            k.a.a.k.f_2<ProductInfo> builder = pro_infoDao.v();
            builder.q(V_mall_pro_infoDao.Properties.Cls_id.a(clsid));
            builder.o(V_mall_pro_infoDao.Properties.Asc_desc);
            builder.j(page_size);
            pendingItems = builder.k();
            detailList.clear();
            if (pendingItems.size()>0){
                for (int i=0;i<pendingItems.size();i++){
                    if (pendingItems.get(i).getState().equals("正常")){
                        // Only the first-page branch copies the sale price into defaultPrice,
                        // which the item click parses.
                        pendingItems.get(i).defaultPrice = pendingItems.get(i).getSalePrice();
                        detailList.add(pendingItems.get(i));
                    }
                }
            }
        }

        if (detailList.size() >0){
            // Prices are refreshed only once gysId is non-empty.
            if (!TextUtils.isEmpty(gysId)) refreshProductPrices();
            productAdapter.l0(detailList);
            productAdapter.h();
        }else {
            // With no products, a new empty adapter replaces the old one, so productAdapter then
            // refers to a different object. The click listener is set after this so the new
            // adapter gets it.
            View adpnull = EmptyViewFactory.createSmallEmptyView(this,R.mipmap.cgnull,"暂无商品~");
            productAdapter = new ShopEndAdapter(this);
            homeEndList3Rec.setAdapter(productAdapter);
            productAdapter.j0(adpnull);
        }

        // This runs on every load so that whichever adapter is current has the listener.
        setProductClickListener();
    }

    private void setProductClickListener() {
        productAdapter.m0(new a_2.f_2() {
            @Override
            public void a(a_2 adapter, View view, int position) {
                // Only taps on the lin_ping view add to the cart. Both a supplier name on screen
                // and a billNo are required, and either one missing gives the same prompt.
                if (view.getId() == R.id.lin_ping){
                    if (TextUtils.isEmpty(tx_gys_name.getText().toString())){
                        showConfirmDialog("请选择供应商");
                        return;
                    }
                    if (TextUtils.isEmpty(billNo)){
                        showConfirmDialog("请选择供应商");
                        return;
                    }
                    ProductInfo pro_info = (ProductInfo) adapter.K().get(position);
                    DaoSession daoSession = BaseApp.getInstance().getDaoSession();
                    V_Pro_UnitDao v_pro_unitDao = daoSession.getVProUnitDao();
                    k.a.a.k.f_2<ProductUnitPrice> builder = v_pro_unitDao.v();
                    builder.q(V_Pro_UnitDao.Properties.Pro_id.a(pro_info.getProId()));
                    List<ProductUnitPrice> list = builder.k();
                    // If the product is already in the cart at a positive price, it is added again
                    // with its first unit name, or "" if it has no unit, and no price prompt is
                    // shown.
                    if (cartItems.size() >0 ){
                        for (int i=0;i<cartItems.size();i++){
                            if (!TextUtils.isEmpty(cartItems.get(i).proId) && cartItems.get(i).proId.equals(pro_info.getProId())){
                                // Float.valueOf throws on a null or non-numeric price.
                                float pro_price = Float.valueOf(cartItems.get(i).proPrice);
                                if (pro_price > 0f){
                                    if (list.size()>0){
                                        addToCart(pro_info,list.get(0).getUnitName(),0);
                                    }else {
                                        addToCart(pro_info,"",0);
                                    }
                                    return;
                                }
                            }
                        }
                    }
                    // A default price of zero asks for a price first; otherwise the product is
                    // added with no unit name.
                    float in_price = Float.valueOf(pro_info.defaultPrice);
                    if (in_price == 0f) {
                        showPriceEditDialog(pro_info);
                    }else {
                        addToCart(pro_info,"",0);
                    }

                }
            }
        });
    }

    /**
     * A pymOrpid of 1 searches the Pym column, and any other value searches the Pro_id column. In
     * both cases the keyword is wrapped in % on both sides.
     */
    private void loadProductsByKeyword(final String clsid, final int page_size, final int no_page, final boolean isrefireh,final int pymOrpid) {
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        V_mall_pro_infoDao pro_infoDao = daoSession.getVMallProInfoDao();
        if (isrefireh){
            if (pymOrpid == 1){
                k.a.a.k.f_2 builder = pro_infoDao.v();
                builder.q(V_mall_pro_infoDao.Properties.Pym.b("%"+clsid+"%"));
                builder.l(page_size * no_page);
                builder.j(no_page);
                pendingItems = builder.k();
            }else {
                k.a.a.k.f_2 builder = pro_infoDao.v();
                builder.q(V_mall_pro_infoDao.Properties.Pro_id.b("%"+clsid+"%"));
                builder.l(page_size * no_page);
                builder.j(no_page);
                pendingItems = builder.k();
            }

            if (pendingItems.size()>0){
                for (int i=0;i<pendingItems.size();i++){
                    if (pendingItems.get(i).getState().equals("正常")){
                        detailList.add(pendingItems.get(i));
                    }
                }
            }
        }else {
            if (pymOrpid == 1){
                k.a.a.k.f_2 builder = pro_infoDao.v();
                builder.q(V_mall_pro_infoDao.Properties.Pym.b("%"+clsid+"%"));
                builder.j(page_size);
                pendingItems = builder.k();
            }else {
                k.a.a.k.f_2 builder = pro_infoDao.v();
                builder.q(V_mall_pro_infoDao.Properties.Pro_id.b("%"+clsid+"%"));
                builder.j(page_size);
                pendingItems = builder.k();
            }
            // Unlike loadProducts, this path does not set defaultPrice.
            detailList.clear();
            if (pendingItems.size()>0){
                for (int i=0;i<pendingItems.size();i++){
                    if (pendingItems.get(i).getState().equals("正常")){
                        detailList.add(pendingItems.get(i));
                    }
                }
            }
        }

        if (detailList.size() >0){
            productAdapter.l0(detailList);
            productAdapter.h();
        }else {
            View adpnull = EmptyViewFactory.createSmallEmptyView(this,R.mipmap.cgnull,"暂无商品~");
            productAdapter = new ShopEndAdapter(this);
            homeEndList3Rec.setAdapter(productAdapter);
            productAdapter.j0(adpnull);
        }
        setProductClickListener();
    }

}
