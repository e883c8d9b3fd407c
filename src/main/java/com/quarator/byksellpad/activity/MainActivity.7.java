package com.quarator.byksellpad.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.greendao.Color_InfoDao;
import com.quarator.byksellpad.greendao.DaoSession;
import com.quarator.byksellpad.greendao.Pro_Cls_InfoDao;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Dp_Gd_TcDao;
import com.quarator.byksellpad.greendao.V_Pro_UnitDao;
import com.quarator.byksellpad.greendao.V_mall_pro_infoDao;
import com.quarator.byksellpad.greendao.ProductUnitPrice;
import com.quarator.byksellpad.greendao.ProductInfo;
import com.quarator.byksellpad.greendao.PromotionItem;
import com.quarator.byksellpad.request_bean.JzBean;
import com.quarator.byksellpad.util.NumberFormatUtil;
import com.quarator.byksellpad.util.KeypadPopup;
import com.quarator.byksellpad.util.EmptyViewFactory;
import com.suke.widget.SwitchButton;

import org.greenrobot.greendao.query.QueryBuilder;

import app.ui.adapter.TopNameAdapter;
import app.ui.adapter.ShopEndAdapter;
import app.ui.adapter.TopNameEndAdapter;
import app.ui.adapter.ShopListAdapter;
import app.bean2.CartItemBean;
import app.bean2.CartItemBean2;
import app.cloud.ApiConstants;
import data.storage.SpUtil;
import ui.dialog.Dialog2;
import ui.dialog.builder.DialogBuilder;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    @BindView(R.id.ed_query_shop)
    EditText edQueryShop;
    @BindView(R.id.recycler3_rec)
    RecyclerView homeEndList3Rec;
    @BindView(R.id.recyclerOrder)
    RecyclerView homeRecOrder;
    KeypadPopup helper;
    @BindView(R.id.lin_skjz)
    LinearLayout lin_skjz;
    @BindView(R.id.swi_ybz)
    SwitchButton swi_ybz;
    private ShopEndAdapter cartAdapter;
    private ShopListAdapter adapter;
    private TopNameAdapter orderAdapter;
    private TopNameEndAdapter cardAdapter;
    private Pro_Cls_InfoDao proClsInfoDao;
    private List<com.quarator.byksellpad.greendao.ProductInfo> memberList;
    private Color_InfoDao colorInfoDao;
    /**
     * shopCode is written into each cart line's colorId, and cashierCode into its sizeId.
     */
    private String shopCode = "001";
    private String cashierCode = "001";
    int defaultLength = ApiConstants.defaultLength;
    String cardRemark = "";
    String cardId = "";
    private TextView pagerNumberView;
    Dialog2 payDialog2;
    private Dialog2 cardDialog;
    private Dialog2 confirmDialog;
    Dialog2 dialogTransfer;

    int defaultColorCode = ApiConstants.defaultColorCode;
    private List<com.quarator.byksellpad.greendao.ProductInfo> displayProducts = new ArrayList<>();
    private List<app.bean2.CartItemBean> cartItems = new ArrayList<>();
    LinearLayoutManager layoutManager;
    private String searchKey="";

    // 平滑滚动时让目标项对齐到开头
    public static class FixedLayoutManager extends LinearSmoothScroller {

        /**
         * Despite its name, this is a LinearSmoothScroller passed to
         * layoutManager.startSmoothScroll. A new one is made for each scroll.
         */
        FixedLayoutManager(Context context) {
            super(context);
        }

        @Override
        protected int getVerticalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }
    private void loadProducts(String flag, int pageSize, int num, boolean hasMore){// 懒加载分页加载
        // The value passed to l() is pageSize*(num-1) when num is above 1, and pageSize when num
        // is 1. Example: pageSize 20 and num 3 give 40.
        if (num>1){
            num=num-1;
        }
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        com.quarator.byksellpad.greendao.V_mall_pro_infoDao proInfoDao = daoSession.getVMallProInfoDao();
        if (hasMore){
            QueryBuilder<com.quarator.byksellpad.greendao.ProductInfo> queryBuilder = proInfoDao.v();
            queryBuilder.q(com.quarator.byksellpad.greendao.V_mall_pro_infoDao.Properties.Cls_id.a(flag));
            queryBuilder.o(com.quarator.byksellpad.greendao.V_mall_pro_infoDao.Properties.Asc_desc);
            queryBuilder.l(pageSize*num);
            queryBuilder.j(pageSize);
           memberList = queryBuilder.k();
           // Only rows whose state is "正常" are kept, but every fetched row counts toward pageSize,
           // so a page can show fewer items than pageSize.
           if (memberList.size()>0){
              for (int i=0;i<memberList.size();i++){
                  if (memberList.get(i).getState().equals("正常")){
                      displayProducts.add(memberList.get(i));
                  }
              }
           }
        }else {
            QueryBuilder<com.quarator.byksellpad.greendao.ProductInfo> queryBuilder = proInfoDao.v();
            queryBuilder.q(com.quarator.byksellpad.greendao.V_mall_pro_infoDao.Properties.Cls_id.a(flag));
            queryBuilder.o(com.quarator.byksellpad.greendao.V_mall_pro_infoDao.Properties.Asc_desc);
            queryBuilder.j(pageSize);
            memberList = queryBuilder.k();
            // The list is cleared only when the first page returns rows. An empty first page
            // leaves the previous items in place.
            if (memberList.size()>0) {
                displayProducts.clear();//加载第一页时,需要清空上次采集到的数据集合
                for (int i=0;i<memberList.size();i++){
                    if (memberList.get(i).getState().equals("正常")){
                        displayProducts.add(memberList.get(i));
                    }
                }
            }
        }
        if (displayProducts.size()>0){
            // 设置数据源
           cartAdapter.l0(displayProducts);
            cartAdapter.h();
        }else {
            // With nothing to show, cartAdapter is replaced by a fresh ShopEndAdapter carrying the
            // empty view, so any reference to the old adapter no longer reaches the list.
            View view = EmptyViewFactory.createSmallEmptyView(this, R.mipmap.xaingzi, "暂无商品~");
            cartAdapter = new ShopEndAdapter(this);
            homeEndList3Rec.setAdapter(cartAdapter);
            cartAdapter.j0(view);
        }
        // This runs after the possible adapter replacement above, so a newly created adapter also
        // gets the tap handling.
        setItemClickListener();
    }
    private void setItemClickListener() {
        cartAdapter.m0(new f.g.a.c.a.a_2.f_2() {
            @Override
            public void a(f.g.a.c.a.a_2 adapter, View view, int position) {
                if (view.getId() == R.id.lin_ping) {
                    com.quarator.byksellpad.greendao.ProductInfo proInfo = (com.quarator.byksellpad.greendao.ProductInfo) adapter.K().get(position);
                    DaoSession daoSession = BaseApp.getInstance().getDaoSession();
                    // When searchKey equals "AAAA", a tap adds the promotion rows whose Tc_id is
                    // the tapped product's id, not the product itself.
                    if (searchKey.equals("AAAA")){
                        T_Cx_Detial_Dp_Gd_TcDao tcDao = daoSession.getCxDetialDpGdTcDao();
                        QueryBuilder<com.quarator.byksellpad.greendao.PromotionItem> queryBuilder = tcDao.v();
                        queryBuilder.q(T_Cx_Detial_Dp_Gd_TcDao.Properties.Tc_id.a(proInfo.getProId()));
                        List<com.quarator.byksellpad.greendao.PromotionItem> listTcShop = queryBuilder.k();
                        if (listTcShop.size() > 0) {
                            for (int i = 0; i < listTcShop.size(); i++) {
                                com.quarator.byksellpad.greendao.V_mall_pro_infoDao v_mall_pro_infoDao = daoSession.getVMallProInfoDao();
                                QueryBuilder<com.quarator.byksellpad.greendao.ProductInfo> proQuery = v_mall_pro_infoDao.v();
                                proQuery.q(com.quarator.byksellpad.greendao.V_mall_pro_infoDao.Properties.Pro_id.a(listTcShop.get(i).getCfProId().trim()));
                                com.quarator.byksellpad.greendao.ProductInfo unique = proQuery.p();
                                if (unique != null) {
                                    // addCartItem copies enabledFlag into the line quantity. The
                                    // promotion row's CfNum therefore becomes the quantity, and
                                    // CxPrice becomes the price, on the freshly loaded
                                    // ProductInfo.
                                    unique.enabledFlag = listTcShop.get(i).getCfNum();
                                    unique.salePrice = listTcShop.get(i).getCxPrice();
                                    unique.selected = true;
                                    addProductToCart(unique, unique.getUnit(), 1);
                                } else {
                                    showConfirmDialog("该套餐下无促销商品");
                                }
                            }

                        } else {
                            showConfirmDialog("该套餐下无促销商品");
                        }
                    }else {
                        // With the switch on, a tap prints one shelf label for the product instead
                        // of adding it to the cart.
                        if (swi_ybz.isChecked()){
                            List<JzBean> jzBeans = new ArrayList<>();
                            CartItemBean2 jzBean = new CartItemBean2();
                            jzBean.price =NumberFormatUtil.formatAmount(proInfo.getSalePrice());
                            jzBean.proId =proInfo.getProId().trim();
                            jzBean.unit =proInfo.getUnit();
                            jzBean.proName =proInfo.getProName();
                            jzBean.count =1;
                            ((List) jzBeans).add(jzBean);
                            BaseApp.printTag("货架标签", false, jzBeans, 1);
                        }else {
                            // Float.valueOf throws NumberFormatException on a non-numeric price. A
                            // zero price opens the number pad instead of adding the item.
                            Float salePrice = Float.valueOf(proInfo.getSalePrice());
                            if (salePrice == 0) {
                                showNumpadDialog(proInfo);
                            } else {
                                if (proInfo.getPriceWay().equals("计重")) {
                                    showJzShopDialog(proInfo);
                                } else {
                                    // Because the unit name is empty, addProductToCart never
                                    // merges this tap into an existing line.
                                    addProductToCart(proInfo, "", 0);
                                }
                            }
                        }

                    }
                }
            }

        });
    }
    private void loadProductsByKeyword(String flag, int pageSize, int num, boolean hasMore, int type){// 懒加载分页加载
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        com.quarator.byksellpad.greendao.V_mall_pro_infoDao proInfoDao = daoSession.getVMallProInfoDao();
        if (hasMore){
            // Type 1 matches flag anywhere in Pym. Any other type matches it anywhere in Pro_id.
            if (type==1){
                QueryBuilder queryBuilder = proInfoDao.v();
                queryBuilder.q(com.quarator.byksellpad.greendao.V_mall_pro_infoDao.Properties.Pym.b("%"+flag+"%"));
                // Unlike loadProducts, num is not reduced here. Example: pageSize 20 and num 2
                // give 40.
                queryBuilder.l(pageSize*num);
                queryBuilder.j(pageSize);
                memberList = queryBuilder.k();
            }else {
                QueryBuilder queryBuilder = proInfoDao.v();
                queryBuilder.q(com.quarator.byksellpad.greendao.V_mall_pro_infoDao.Properties.Pro_id.b("%"+flag+"%"));
                queryBuilder.l(pageSize*num);
                queryBuilder.j(pageSize);
                memberList = queryBuilder.k();
            }

            if (memberList.size()>0){
                for (int i=0;i<memberList.size();i++){
                    if (memberList.get(i).getState().equals("正常")){
                        displayProducts.add(memberList.get(i));
                    }
                }

            }
        }else {
            if (type==1){
                QueryBuilder queryBuilder = proInfoDao.v();
                queryBuilder.q(com.quarator.byksellpad.greendao.V_mall_pro_infoDao.Properties.Pym.b("%"+flag+"%"));
                queryBuilder.j(pageSize);
                memberList = queryBuilder.k();
            }else {
                QueryBuilder queryBuilder = proInfoDao.v();
                queryBuilder.q(com.quarator.byksellpad.greendao.V_mall_pro_infoDao.Properties.Pro_id.b("%"+flag+"%"));
                queryBuilder.j(pageSize);
                memberList = queryBuilder.k();
            }
            // The list is cleared unconditionally here, so an empty first page shows the empty
            // view.
            displayProducts.clear();//加载第一页时,需要清空上次采集到的数据集合
            if (memberList.size()>0){
                for (int i=0;i<memberList.size();i++){
                    if (memberList.get(i).getState().equals("正常")){
                        displayProducts.add(memberList.get(i));
                    }
                }
            }
        }
        if (displayProducts.size()>0){
            // 设置数据源
            cartAdapter.l0(displayProducts);
            cartAdapter.h();
        }else {
            View view = EmptyViewFactory.createSmallEmptyView(this, R.mipmap.xaingzi, "暂无商品~");
            cartAdapter = new ShopEndAdapter(this);
            homeEndList3Rec.setAdapter(cartAdapter);
            cartAdapter.j0(view);
        }

        cartAdapter.m0(new f.g.a.c.a.a_2.f_2() {
            @Override
            public void a(f.g.a.c.a.a_2 adapter, View view, int position) {
                if (view.getId() == R.id.lin_ping) {
                    com.quarator.byksellpad.greendao.ProductInfo proInfo = (com.quarator.byksellpad.greendao.ProductInfo) adapter.K().get(position);
                    DaoSession daoSession = BaseApp.getInstance().getDaoSession();
                    com.quarator.byksellpad.greendao.V_Pro_UnitDao v_pro_unitDao = daoSession.getVProUnitDao();
                    QueryBuilder<com.quarator.byksellpad.greendao.ProductUnitPrice> queryBuilder = v_pro_unitDao.v();
                    queryBuilder.q(com.quarator.byksellpad.greendao.V_Pro_UnitDao.Properties.Pro_id.a(proInfo.getProId()));
                    List<com.quarator.byksellpad.greendao.ProductUnitPrice> listTcShop = queryBuilder.k();
                    // More than one unit row opens the unit picker, and exactly one row is added
                    // directly with that unit's name. With no rows, get(0) throws
                    // IndexOutOfBoundsException.
                    if (listTcShop.size()>1){
                        showUnitSelectDialog(proInfo,listTcShop);
                    }else {
                        addProductToCart(proInfo,listTcShop.get(0).getUnitName(), 0);

                    }
                }
            }

        });
    }
    private void searchByProId(String proId) {
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        com.quarator.byksellpad.greendao.V_mall_pro_infoDao proInfoDao = daoSession.getVMallProInfoDao();
        QueryBuilder<com.quarator.byksellpad.greendao.ProductInfo> proInfoQuery = proInfoDao.v()
                .q(com.quarator.byksellpad.greendao.V_mall_pro_infoDao.Properties.Pro_id.a(proId.trim()));
        List<com.quarator.byksellpad.greendao.ProductInfo> list = proInfoQuery.k();
        if (list.size() > 0) {
            if (list.get(0).getState().equals("正常")) {
                // ""+unit always makes the unit a non-empty string ("null" when getUnit() returns
                // null), so a scanned item can be merged into an existing line.
                addProductToCart(list.get(0), "" + list.get(0).getUnit(), 0);
            } else {
                showConfirmDialog("商品不存在");
            }
            edQueryShop.setText("");
        } else {
            edQueryShop.setText("");
            // With no local match, BaseApp.retryFlag decides between showing a message and calling
            // requestVipDetail with the raw input.
            if (!BaseApp.retryFlag) {
                showConfirmDialog("无此商品");
            } else {
                requestVipDetail(proId, true, 1);
            }

        }
    }
    private void searchByScanCode(String proId) {
        // 条码第3至7位为商品编号
        String proCode = proId.substring(2, 7);
        me.jessyan.autosize.k.a_2.b("商品ID:" + proCode);
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        com.quarator.byksellpad.greendao.V_mall_pro_infoDao proInfoDao = daoSession.getVMallProInfoDao();
        QueryBuilder<com.quarator.byksellpad.greendao.ProductInfo> proInfoQuery = proInfoDao.v()
                .q(com.quarator.byksellpad.greendao.V_mall_pro_infoDao.Properties.Pro_id.a(proCode.trim()));
        List<com.quarator.byksellpad.greendao.ProductInfo> list = proInfoQuery.k();
        if (list.size() > 0) {
            if (list.get(0).getState().equals("正常")) {
                // Only 13- and 18-character codes are priced. For any other length the product is
                // found and the input is cleared, but nothing is added to the cart.
                if (proId.length()==13){
                    // For a 13-character code, characters 8 to 12 are the line amount in
                    // hundredths, and the last character is not read. Example: "21" + "12345" +
                    // "00850" + one more character gives amount "00850", which is added as 8.50.
                    String samPrice = proId.substring(7, 12);
                    addWeightedCartItem(list.get(0), samPrice,null,0);
                }else  if (proId.length()==18){
                    // For an 18-character code, characters 8 to 11 are the quantity and 12 to 17
                    // the amount, both in hundredths. The last character is not read. Example:
                    // quantity "0125" becomes 1.25.
                    String samNum = proId.substring(7, 11);
                    String samPrice = proId.substring(11, 17);
                    addWeightedCartItem(list.get(0), samPrice,samNum,0);
                }
            } else {
                showConfirmDialog("商品不存在");
            }
            edQueryShop.setText("");
        } else {
            edQueryShop.setText("");
            if (!BaseApp.retryFlag) {
                showConfirmDialog("无此商品");
            } else {
                requestVipDetail(proId, true, 1);
            }

        }
    }
    private void addWeightedCartItem(com.quarator.byksellpad.greendao.ProductInfo proInfo, String samPrice, String samNum, int isTc) {
        CartItemBean cartItem = new CartItemBean();
        cartItem.setProName(proInfo.getProName());
        cartItem.cartType = "pos_ls";
        cartItem.setChgTime(proInfo.getChgTime());
        cartItem.setStock("0");
        // ckId is set only when a non-empty mall_id is stored, as that id plus "01": "1023" gives
        // "102301". Otherwise ckId is left unset.
        if (SpUtil.hasKey("mall_id") && !TextUtils.isEmpty((CharSequence) SpUtil.getString("mall_id"))) {
            String shopId = (String) SpUtil.getString("mall_id");
            cartItem.ckId = shopId + "01";
        }

        cartItem.setColorId(shopCode);
        cartItem.proUnit = proInfo.getUnit();
        cartItem.setProPrice(proInfo.getSalePrice());
        cartItem.setProOldPrice(proInfo.getSalePrice());
        cartItem.setSalePrice(proInfo.getSalePrice());
        cartItem.inPrice =proInfo.getInPrice();
        cartItem.vipPrice =proInfo.getVipPrice();
        proInfo.getPfPrice();
        proInfo.getPsPrice();
        cartItem.saleZkYn =proInfo.getSaleZkYn();
        cartItem.setProId(proInfo.getProId());
        float proPrice = Float.parseFloat(cartItem.getProPrice());
        float soleprice = Float.parseFloat(cartItem.getSalePrice().trim());
        if (proPrice > soleprice) {
            cartItem.setProPrice(cartItem.getProPrice());
        } else {
            cartItem.setProPrice(cartItem.getSalePrice());
        }
        cartItem.setProMemo(proInfo.getUserMemo());
        cartItem.setProUnit(proInfo.getUnit());
        cartItem.setSizeId(cashierCode);
        cartItem.setTFrom(ApiConstants.appName);
        cartItem.setUnitNum("1");
        float v = Float.parseFloat(cartItem.getProPrice());
        // samPrice is the line total in hundredths, so "00850" becomes 8.50. This amount, not unit
        // price times quantity, becomes the item's total price.
        float v1 = Float.parseFloat(samPrice)/100;
        if (!TextUtils.isEmpty(samNum)){
            float v2 = Float.parseFloat(samNum)/ 100;
            // Rounding mode 1 is BigDecimal.ROUND_DOWN, so the quantity from the code is truncated
            // to three decimals. For example, "0125" gives 1.25.
            float floatValue = new BigDecimal(v2).setScale(3, 1).floatValue();
            cartItem.setProNum(floatValue+"");
        }else {
            // 按金额和单价折算数量，保留三位小数，多余位数直接舍去
            float v2 = v1/v;
            float floatValue = new BigDecimal(v2).setScale(3, 1).floatValue();
            cartItem.setProNum(floatValue+"");
        }

        cartItem.setProTotalPrice(NumberFormatUtil.formatAmount(v1+""));
        if (SpUtil.hasKey("user_id") && !TextUtils.isEmpty((String) SpUtil.getString("user_id"))) {
            String caisUserId = (String) SpUtil.getString("user_id");
        }
        cartItem.setZsNum("0");
        cartItem.checked = true;
        cartItems.add(cartItem);

        FixedLayoutManager linearSmoothScroller = new FixedLayoutManager(this);
        linearSmoothScroller.setTargetPosition(80);
        layoutManager.startSmoothScroll(linearSmoothScroller);
        adapter.l0(cartItems);
        adapter.h();
        bindCartAdapter(isTc);
    }
    final void addProductToCart(com.quarator.byksellpad.greendao.ProductInfo proInfo, String dwname, int isTc) {
        lin_skjz.setVisibility(View.GONE);
        homeRecOrder.setVisibility(View.VISIBLE);
        // Every line is unchecked first, so only the added or merged line ends up checked.
        if (cartItems.size() > 0) {
            for (int i = 0; i < cartItems.size(); i++) {

                cartItems.get(i).checked = false;
            }
        }

        // 判断伪码商品称与未称重的区分
        if (!proInfo.priceWay.trim().equals("计重")) {
            if (BaseApp.yesLabel.equals("是")){
                if (cartItems.size()>0){
                    for (int i = 0; i < cartItems.size(); i++) {
                        // A tap merges into the first line with the same unit name, the same
                        // product id and enabled set. This happens only for a non-empty unit and a
                        // positive sale price; otherwise a new line is added.
                        if (!TextUtils.isEmpty(dwname) && cartItems.get(i).proUnit.equals(dwname)&&!TextUtils.isEmpty(proInfo.getProId())&&Float.parseFloat(proInfo.getSalePrice())>0) {
                            if (proInfo.getProId().equals(cartItems.get(i).getProId())&&cartItems.get(i).enabled) {
                                float pronum = Float.parseFloat(cartItems.get(i).getProNum());
                                pronum  =pronum+1;
                                cartItems.get(i).setProNum(""+pronum);
                                // The line is repriced at the current sale price before the total
                                // is recomputed. Example: count 2 at 4.50 becomes 3, with total
                                // 13.5.
                                cartItems.get(i).setProPrice(proInfo.getSalePrice());
                                double price = Double.parseDouble(cartItems.get(i).getProPrice());
                                double num=pronum;
                                price =  price * num;
                                cartItems.get(i).setProTotalPrice(NumberFormatUtil.formatAmount(""+price));
                                cartItems.get(i).checked = true;
                                adapter.h();
                                FixedLayoutManager linearSmoothScroller = new FixedLayoutManager(this);
                                linearSmoothScroller.setTargetPosition(80);
                                layoutManager.startSmoothScroll(linearSmoothScroller);
                                // Only the merge path calls applyDiscounts and returns here. New
                                // lines go through addCartItem and bindCartAdapter instead.
                                applyDiscounts(cardId);
                                return;
                            }
                        }
                    }
                    addCartItem(proInfo, dwname, isTc);
                }else {
                    addCartItem(proInfo, dwname, isTc);
                }

            }else {
                addCartItem(proInfo, dwname, isTc);
            }
        } else {
            addCartItem(proInfo, dwname, isTc);
        }
    }

    private void addCartItem(com.quarator.byksellpad.greendao.ProductInfo proInfo, String dwname, int isTc) {
        CartItemBean cartItem = new CartItemBean();
        cartItem.setProName(proInfo.getProName());
        cartItem.cartType = "pos_ls";
        cartItem.setChgTime(proInfo.getChgTime());
        cartItem.setStock("0");
        // ckId follows the same rule as in addWeightedCartItem: mall_id plus "01", or unset when
        // no mall_id is stored.
        if (SpUtil.hasKey("mall_id") && !TextUtils.isEmpty((CharSequence) SpUtil.getString("mall_id"))) {
            String shopId = (String) SpUtil.getString("mall_id");
            cartItem.ckId = shopId + "01";
        }

        cartItem.setColorId(shopCode);
        cartItem.proUnit = dwname;
        cartItem.setProPrice(proInfo.getSalePrice());
        cartItem.setProOldPrice(proInfo.getSalePrice());
        cartItem.setSalePrice(proInfo.getSalePrice());
        cartItem.inPrice =proInfo.getInPrice();
        cartItem.vipPrice =proInfo.getVipPrice();
        proInfo.getPfPrice();
        proInfo.getPsPrice();
        cartItem.saleZkYn =proInfo.getSaleZkYn();
        cartItem.setProId(proInfo.getProId());
        float proPrice = Float.parseFloat(cartItem.getProPrice());
        float soleprice = Float.parseFloat(cartItem.getSalePrice().trim());
        if (proPrice > soleprice) {
            cartItem.setProPrice(cartItem.getProPrice());
        } else {
            cartItem.setProPrice(cartItem.getSalePrice());
        }

        cartItem.setProMemo(proInfo.getUserMemo());
        // enabledFlag must hold a numeric string, since it is parsed as the quantity below.
        // Example: 2 × 3.50 gives a total of 7.0 before formatting.
        cartItem.setProNum(proInfo.enabledFlag);
        cartItem.setProUnit(proInfo.getUnit());
        cartItem.setSizeId(cashierCode);
        cartItem.setTFrom(ApiConstants.appName);
        cartItem.setUnitNum("1");
        float v = Float.parseFloat(cartItem.proNum);
        float v1 = Float.parseFloat(cartItem.getProPrice());

        v1 = v * v1;
        cartItem.setProTotalPrice(NumberFormatUtil.formatAmount(v1+""));
        if (SpUtil.hasKey("user_id") && !TextUtils.isEmpty((String) SpUtil.getString("user_id"))) {
            String caisUserId = (String) SpUtil.getString("user_id");
        }
        cartItem.setZsNum("0");
        cartItem.checked = true;
        cartItems.add(cartItem);

        FixedLayoutManager linearSmoothScroller = new FixedLayoutManager(this);
        linearSmoothScroller.setTargetPosition(80);
        layoutManager.startSmoothScroll(linearSmoothScroller);
        adapter.l0(cartItems);
        adapter.h();
        bindCartAdapter(isTc);
    }

    Dialog2 cardDialog2;

    public void showUnitSelectDialog(com.quarator.byksellpad.greendao.ProductInfo info, final List<com.quarator.byksellpad.greendao.ProductUnitPrice> units) {
        // A new unit dialog is built only when cardDialog2 is null or its Z() returns false. Each
        // shown dialog replaces the field.
        if (cardDialog2 != null && cardDialog2.Z()) {
            return;
        }
        final DialogBuilder cardBuilder = new DialogBuilder();
        cardBuilder.setLayout(R.layout.dloag_dwsel, new UnitSelectConvertListener(this, info, units));
        cardDialog2 = cardBuilder.show(getSupportFragmentManager());
    }

}
