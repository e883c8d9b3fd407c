package com.quarator.byksellpad.activity;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearSmoothScroller;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.greendao.ProductCategory;
import com.quarator.byksellpad.util.DictionaryLists;
import com.quarator.byksellpad.util.NumberFormatUtil;
import com.quarator.byksellpad.util.view.KeyboardPanel;

import app.ui.adapter.PayRecordAdapter;
import app.ui.adapter.ProjectListAdapter;
import app.ui.adapter.ShopEndAdapter;
import app.ui.adapter.ShopListAdapter;
import app.ui.adapter.TabDyspAdapter;
import app.bean.GdListResponse;
import app.bean.ProductListResponse;
import app.report.sales.ProductReport;
import app.cloud.ApiConstants;
import app.bean2.AddShopBean;
import app.bean2.CartItemBean;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    private TabDyspAdapter tabDyspAdapter;
    private PayRecordAdapter payRecordAdapter;
    private ShopEndAdapter shopEndAdapter;
    private ProjectListAdapter projectListAdapter;
    private f.n.a.b_2 infoDialog;
    private f.n.a.b_2 addDialog;
    private Dialog loadingDialog;
    private KeyboardPanel keyboardPanel;
    private EditText edCardNo;
    private EditText edPhone;
    private EditText edBarcode;
    private TextView tvProductCode;
    private EditText edCategory;
    private EditText edAmount;
    private EditText edBarcode2;
    private boolean isBusy;
    private EditText edPricingMethod;
    private List<ProductCategory> goodsList;
    private EditText edDiscount;
    private EditText edCode;
    private EditText edMoney;
    private EditText edNote;
    private EditText edOrigin;
    private EditText edExtra;
    private String categoryCode;
    private f.n.a.b_2 addShopDialog2;
    private TextView tvQuantity;
    private ProductListResponse productListBean;
    private GdListResponse inventoryBean;
    EditText inputEdit;
    private ShopListAdapter shopListAdapter;
    private String primaryCode = "001";
    private String secondaryCode = "001";
    private int currentIndex = 0;
    private String currentText = "";
    int goodsPageSize = ApiConstants.goodsPageSize;
    int maxPageSize = 100;
    int pageIndex = 1;
    int listPageSize = ApiConstants.listPageSize;
    int recordPageSize = ApiConstants.recordPageSize;
    int recordPage = ApiConstants.defaultPage;
    float totalAmount = 0.0F;
    String searchText = "";
    String startTime = "";
    String endTime = "";
    private List<ProductCategory> addedShops = new ArrayList<>();
    private List<ProductCategory> gifts = new ArrayList<>();
    private List<ProductCategory> allItems = new ArrayList<>();
    private String lastOrderNo = "";
    private String searchKey = "";
    private List<CartItemBean> cartItems = new ArrayList<>();
    private List<ProductReport.Record> reportItems = new ArrayList<>();
    /**
     * "00" marks that no category has been chosen yet; the code-request and save handlers in the
     * add dialog test for it.
     */
    String defaultCode = "00";
    int currentPage = ApiConstants.defaultPage;
    int defaultColorCode = ApiConstants.requestTimeout;

    // Smooth scroller that snaps the target item to the start of the list.
    public static class TopSmoothScroller extends LinearSmoothScroller {
        TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getHorizontalSnapPreference() {
            // -1 is LinearSmoothScroller.SNAP_TO_START, so horizontal scrolls also stop with the
            // target at the left edge instead of the nearest edge.
            return -1;
        }

        @Override
        protected int getVerticalSnapPreference() {
            return -1;
        }
    }

    /**
     * Builds the manual add-product dialog. It does nothing while addDialog is set and its Z()
     * check passes, so repeated taps don't stack dialogs over the shared view fields.
     */
    private void showAddShopDialog() {
        if (addDialog != null && addDialog.Z()) {
            return;
        }
        f.n.a.d_2.b_2 builder = new f.n.a.d_2.b_2();
        builder.j(R.layout.dloag_main_add_shop, new f.n.a.o.y.g_2() {
            @Override
            public void a(View view) {
                setDialogDim(addDialog);
                ImageView close = view.findViewById(R.id.finis_dload_sz);
                Button but_addxz = view.findViewById(R.id.but_addxz);
                // These view fields are shared with showScanAddShopDialog, which rebinds edCardNo,
                // edBarcode, edAmount, edBarcode2 and edNote. Listeners read the fields when
                // clicked, so they see whichever dialog bound them last.
                edCardNo = view.findViewById(R.id.ed_add_shopname);
                edPhone = view.findViewById(R.id.ed_zgys);
                edBarcode = view.findViewById(R.id.ed_binama);
                tvProductCode = view.findViewById(R.id.tx_scbianma);
                edCategory = view.findViewById(R.id.ed_ssfenlei);
                edAmount = view.findViewById(R.id.ed_jbdw);
                edBarcode2 = view.findViewById(R.id.ed_lsjg);
                edDiscount = view.findViewById(R.id.ed_zdym);
                edCode = view.findViewById(R.id.ed_jhjg);
                edMoney = view.findViewById(R.id.ed_dqkc);
                edNote = view.findViewById(R.id.ed_vipprice);
                edExtra = view.findViewById(R.id.ed_xspx);
                edOrigin = view.findViewById(R.id.ed_spcd);
                edPricingMethod = view.findViewById(R.id.ed_jjfs);

                tvProductCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // "00" is the initial defaultCode, so a product code can only be requested
                        // once a category has replaced it. An empty code is refused as well.
                        if (defaultCode.equals("00") || defaultCode.equals("")) {
                            showConfirmDialog("请先选择所属分类");
                        } else {
                            loadProductId(true, defaultCode);
                        }
                    }
                });
                edPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Page and code values are sent as strings, built by appending "" to the
                        // ints.
                        loadSupplierList(true, false, defaultColorCode + "", currentPage + "", false, false);
                    }
                });
                edAmount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The chosen unit is written back into edAmount, which the save handler
                        // then requires to be non-empty.
                        showWheelPicker(DictionaryLists.unitNames, edAmount, "基本单位");
                    }
                });
                edPricingMethod.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showWheelPicker(DictionaryLists.measureTypes, edPricingMethod, "计价方式");
                    }
                });
                edCategory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestClsInfo(defaultCode, true);
                    }
                });
                edBarcode.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Only ACTION_UP triggers the lookup, so one Enter press sends one request
                        // instead of one for down and one for up. Returning true consumes the key
                        // so Enter does nothing else in the field.
                        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                            requestVipDetail(edBarcode.getText().toString(), true, 0);
                            return true;
                        }
                        return false;
                    }
                });
                edBarcode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // On losing focus, the lookup runs only when isDigits rejects the text and
                        // it is at least 10 characters long. A 9-character entry never triggers
                        // it; Enter does, at any length.
                        if (!hasFocus) {
                            if (!NumberFormatUtil.isDigits(edBarcode.getText().toString())) {
                                if (edBarcode.getText().length() >= 10) {
                                    requestVipDetail(edBarcode.getText().toString(), true, 0);
                                }
                            }
                        }
                    }
                });
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the field after closing lets the guard at the top of
                        // showAddShopDialog build a new dialog next time.
                        addDialog.b();
                        addDialog = null;
                    }
                });
                but_addxz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks run in this order and stop at the first failure, so the user sees
                        // one message at a time. Stock, VIP price, purchase price, zbm, sort and
                        // origin are not checked and may be sent empty.
                        if (TextUtils.isEmpty(edCardNo.getText().toString())) {
                            showConfirmDialog("商品名称不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(edPhone.getText().toString())) {
                            showConfirmDialog("主供应商不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(edBarcode.getText().toString())) {
                            showConfirmDialog("商品条码不能为空");
                            return;
                        }
                        // This check only recognises the "00" sentinel. The category text check
                        // below is a separate rule, so both must pass.
                        if (defaultCode.equals("00")) {
                            showConfirmDialog("请选择所属分类");
                            return;
                        }
                        if (TextUtils.isEmpty(edCategory.getText().toString())) {
                            showConfirmDialog("所属分类不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(edAmount.getText().toString())) {
                            showConfirmDialog("请选择基本单位");
                            return;
                        }
                        if (TextUtils.isEmpty(edBarcode2.getText().toString())) {
                            showConfirmDialog("零售价格不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(edPricingMethod.getText().toString())) {
                            showConfirmDialog("计价方式不能为空");
                            return;
                        }
                        // Fields the dialog does not collect get fixed defaults so every ADD
                        // request carries a full set of values.
                        AddShopBean addShopBean = new AddShopBean();
                        addShopBean.oper = "ADD";
                        addShopBean.vipPrice1 = "0";
                        addShopBean.vipPrice2 = "0";
                        addShopBean.vipPrice3 = "0";
                        addShopBean.subClsId1 = "";
                        addShopBean.subClsId2 = "";
                        addShopBean.onlineProName = "";
                        addShopBean.onlinePrice = "0";
                        addShopBean.onlineMemo = "";
                        addShopBean.mianLiao = "";
                        addShopBean.liLiao = "";
                        addShopBean.onlineState = "未上架";
                        // mallId is only assigned when the key exists and holds non-empty text.
                        // Otherwise the bean keeps whatever mallId it was created with. user_id
                        // below follows the same rule.
                        if (f.o.a.g_2.b("mall_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("mall_id"))) {
                            addShopBean.mallId = (String) f.o.a.g_2.d("mall_id");
                        }
                        addShopBean.proId = edBarcode.getText().toString();
                        addShopBean.proName = edCardNo.getText().toString();
                        addShopBean.unit = edAmount.getText().toString();
                        addShopBean.size = "0";
                        addShopBean.stock = edMoney.getText().toString();
                        addShopBean.pfPrice = "0";
                        addShopBean.salePrice = edBarcode2.getText().toString();
                        addShopBean.tjSalePrice = "0";
                        addShopBean.lowSalePrice = "0";
                        addShopBean.vipPrice = edNote.getText().toString();
                        addShopBean.inPrice = edCode.getText().toString();
                        addShopBean.psPrice = "0.00";
                        addShopBean.clsId = defaultCode;
                        if (f.o.a.g_2.b("user_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("user_id"))) {
                            addShopBean.chgUserId = (String) f.o.a.g_2.d("user_id");
                        }
                        addShopBean.userMemo = "";
                        // gysId takes categoryCode, while clsId below takes defaultCode.
                        addShopBean.gysId = categoryCode;
                        addShopBean.ppId = "";
                        addShopBean.state = "正常";
                        addShopBean.ascDesc = edExtra.getText().toString();
                        addShopBean.imgUrl = "";
                        addShopBean.lowStock = "0";
                        addShopBean.maxStock = "0";
                        addShopBean.priceWay = edPricingMethod.getText().toString();
                        addShopBean.proType = "普通商品";
                        addShopBean.proAddress = edOrigin.getText().toString();
                        addShopBean.bzq = "365";
                        addShopBean.glKcYn = "是";
                        addShopBean.saleShowYn = "是";
                        addShopBean.mallChgPriceYn = "是";
                        addShopBean.saleChgPriceYn = "是";
                        addShopBean.saleZkYn = "是";
                        addShopBean.tcWay = "按金额";
                        addShopBean.tcValue = "0";
                        addShopBean.jfYn = "Y";
                        addShopBean.jfValue = "0";
                        addShopBean.zbm = edDiscount.getText().toString();
                        // This block must stay after the typed assignments: when productListBean
                        // holds products, the first product's pfPrice, inPrice and imagePath
                        // replace the typed purchase price, the "0" wholesale price and the empty
                        // image path. productListBean is a field, so it can carry values from an
                        // earlier lookup.
                        if (productListBean != null && productListBean.products.size() > 0) {
                            ProductListResponse.ProductItem msgBean = productListBean.products.get(0);
                            addShopBean.pfPrice = msgBean.pfPrice;
                            addShopBean.inPrice = msgBean.inPrice;
                            addShopBean.imgUrl = msgBean.imagePath;
                        }
                        // The last argument tells saveShop which dialog it came from: 0 for the
                        // manual add dialog, 1 for the scan dialog.
                        saveShop(true, addShopBean, 0);
                    }
                });

            }
        });
        addDialog = builder.v(x());
    }

    /**
     * caBodyBean and its products list must be non-null, because products.size() is read before
     * any null check. The first product pre-fills the form.
     */
    private void showScanAddShopDialog(ProductListResponse caBodyBean) {
        if (addShopDialog2 != null && addShopDialog2.Z()) {
            return;
        }
        f.n.a.d_2.b_2 builder = new f.n.a.d_2.b_2();
        builder.j(R.layout.dloag_sm_add_shop, new f.n.a.o.y.g_2() {
            @Override
            public void a(View view) {
                setDialogDim(addShopDialog2);
                ImageView close = view.findViewById(R.id.finis_dload_sz);
                Button but_queren = view.findViewById(R.id.but_queren);
                Button but_quxiao = view.findViewById(R.id.but_quxiao);
                edCardNo = view.findViewById(R.id.ed_add_shopname);
                edBarcode = view.findViewById(R.id.ed_binama);
                edAmount = view.findViewById(R.id.ed_jbdw);
                edBarcode2 = view.findViewById(R.id.ed_lsjg);
                edNote = view.findViewById(R.id.ed_vipprice);
                tvQuantity = view.findViewById(R.id.ed_xs_num);


                // With an empty product list the form opens blank for manual entry.
                if (caBodyBean.products.size() > 0) {
                    edCardNo.setText(caBodyBean.products.get(0).productName);
                    edBarcode.setText(caBodyBean.products.get(0).productId);
                    edAmount.setText(caBodyBean.products.get(0).unit);
                    edBarcode2.setText(caBodyBean.products.get(0).salePrice);
                    edNote.setText(caBodyBean.products.get(0).vipPrice);
                }

                edAmount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showWheelPicker(DictionaryLists.unitNames, edAmount, "基本单位");
                    }
                });
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both close paths null the field so the guard in showScanAddShopDialog
                        // allows reopening.
                        addShopDialog2.b();
                        addShopDialog2 = null;
                    }
                });
                but_quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addShopDialog2.b();
                        addShopDialog2 = null;
                    }
                });
                but_queren.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(edCardNo.getText().toString())) {
                            showConfirmDialog("商品名称不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(edBarcode.getText().toString())) {
                            showConfirmDialog("商品条码不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(edAmount.getText().toString())) {
                            showConfirmDialog("请选择基本单位");
                            return;
                        }
                        if (TextUtils.isEmpty(edBarcode2.getText().toString())) {
                            showConfirmDialog("零售价格不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(tvQuantity.getText().toString())) {
                            showConfirmDialog("销售数量不能为空");
                            return;
                        }
                        AddShopBean addShopBean = new AddShopBean();
                        addShopBean.oper = "ADD";
                        addShopBean.vipPrice1 = "0";
                        addShopBean.vipPrice2 = "0";
                        addShopBean.vipPrice3 = "0";
                        addShopBean.subClsId1 = "";
                        addShopBean.subClsId2 = "";
                        addShopBean.onlineProName = "";
                        addShopBean.onlinePrice = "0";
                        addShopBean.onlineMemo = "";
                        addShopBean.mianLiao = "";
                        addShopBean.liLiao = "";
                        addShopBean.onlineState = "未上架";
                        if (f.o.a.g_2.b("mall_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("mall_id"))) {
                            addShopBean.mallId = (String) f.o.a.g_2.d("mall_id");
                        }
                        addShopBean.proId = edBarcode.getText().toString();
                        addShopBean.proName = edCardNo.getText().toString();
                        addShopBean.unit = edAmount.getText().toString();
                        addShopBean.size = "0";
                        addShopBean.stock = "0";
                        addShopBean.pfPrice = "0";
                        addShopBean.inPrice = "0.00";
                        addShopBean.salePrice = edBarcode2.getText().toString();
                        addShopBean.tjSalePrice = "0";
                        addShopBean.lowSalePrice = "0";
                        addShopBean.vipPrice = edNote.getText().toString();
                        addShopBean.psPrice = "0.00";
                        // The category comes from searchKey here, where the manual dialog uses
                        // defaultCode.
                        addShopBean.clsId = searchKey;
                        if (f.o.a.g_2.b("user_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("user_id"))) {
                            addShopBean.chgUserId = (String) f.o.a.g_2.d("user_id");
                        }
                        addShopBean.userMemo = "";

                        // Supplier, sort order and pricing method are fixed values because this
                        // dialog has no fields for them.
                        addShopBean.gysId = "00";
                        addShopBean.ppId = "";
                        addShopBean.state = "正常";
                        addShopBean.ascDesc = "99";
                        addShopBean.imgUrl = "";
                        addShopBean.lowStock = "0";
                        addShopBean.maxStock = "0";
                        addShopBean.priceWay = "普通";
                        addShopBean.proType = "普通商品";
                        addShopBean.proAddress = "";
                        addShopBean.bzq = "365";
                        addShopBean.glKcYn = "是";
                        addShopBean.saleShowYn = "是";
                        addShopBean.mallChgPriceYn = "是";
                        addShopBean.saleChgPriceYn = "是";
                        addShopBean.saleZkYn = "是";
                        addShopBean.tcWay = "按金额";
                        addShopBean.tcValue = "0";
                        addShopBean.jfYn = "Y";
                        addShopBean.jfValue = "0";
                        addShopBean.zbm = "";

                        // The sales quantity goes in transientValue, not stock, which stays "0"
                        // for products added from a scan.
                        addShopBean.transientValue = tvQuantity.getText().toString();
                        // As in the manual dialog, the first product's wholesale price, purchase
                        // price and image override the fixed "0", "0.00" and "" set above.
                        if (caBodyBean != null && caBodyBean.products.size() > 0) {
                            ProductListResponse.ProductItem msgBean = caBodyBean.products.get(0);
                            addShopBean.pfPrice = msgBean.pfPrice;
                            addShopBean.inPrice = msgBean.inPrice;
                            addShopBean.imgUrl = msgBean.imagePath;
                        }
                        saveShop(true, addShopBean, 1);
                    }
                });

            }
        });
        addShopDialog2 = builder.v(x());
    }

    /**
     * Shows a sales report's records in the shop list adapter. dataBean must be non-null, and
     * reportItems ends up as the same list object as dataBean.records, so a change to one is seen
     * through the other.
     */
    private void showReportData(ProductReport dataBean) {
        reportItems = new ArrayList<>();
        reportItems = dataBean.records;
        shopListAdapter.l0(reportItems);
        shopListAdapter.h();
    }
}
