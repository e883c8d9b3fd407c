package com.quarator.byksellpad.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import app.bean.ProductListResponse;
import app.bean2.AddShopBean;
import app.bean2.CartItemBean;
import app.cloud.ApiConstants;
import app.model.CategoryItem;
import app.ui.adapter2.ShopEndAdapter;
import app.ui.adapter2.ShopListAdapter;
import app.ui.adapter2.TopNameAdapter;
import app.ui.adapter2.TopNameEndAdapter;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.greendao.ProductCategory;
import com.quarator.byksellpad.greendao.ProductInfo;
import com.quarator.byksellpad.util.DictionaryLists;
import com.quarator.byksellpad.util.KeypadPopup;
import com.quarator.byksellpad.util.view.KeyboardPanel;
import java.util.ArrayList;
import java.util.List;

public class PurchaseActivity extends BaseActivity  {


    private Dialog loadingDialog;
    private KeyboardPanel commonDialogView;
    private ShopListAdapter adapter;
    private TopNameAdapter adapterHolder;
    private TopNameEndAdapter brandAdapter;
    private ShopEndAdapter productAdapter;
    private EditText editDjcx;
    private List<ProductCategory> allClasses;
    private List<ProductInfo> pendingItems;
    private LinearLayoutManager layoutManager;
    private KeypadPopup cacheHelper;
    private boolean isRefreshing;
    private f.n.a.b_2 addPopup;
    private EditText shopNameEdit;
    private EditText barcodeEdit;
    private EditText unitEdit;
    private EditText retailPriceEdit;
    private EditText domainEdit;
    private EditText vipPriceEdit;
    private String defaultCode2 = "001";
    int pageSize = ApiConstants.pageSize;
    int pageNo = ApiConstants.defaultPage;
    int keyColumnsA = ApiConstants.maxRows;
    int colorDisabled = ApiConstants.initialPage;
    private List<ProductCategory> cartGoods = new ArrayList<>();
    private List<ProductCategory> cachedGoods = new ArrayList<>();
    private List<ProductCategory> extraGoods = new ArrayList<>();
    private String keyword = "";
    private String supplierId = "";
    private List<ProductInfo> detailList = new ArrayList<>();
    private List<CartItemBean> cartItems = new ArrayList<>();
    List<CategoryItem> categoryItems = new ArrayList<CategoryItem>() {};

    // Shows the dialog for adding a new product, prefilled from the first looked-up product if any.
    private void showAddShopDialog(ProductListResponse caBodyBean) {
        // Returns early while an earlier addPopup is kept and its Z() check holds, so a second tap
        // does not build a second dialog over the first.
        if (addPopup != null && addPopup.Z()) {
            return;
        }
        f.n.a.d_2.b_2 dialogBuilder = new f.n.a.d_2.b_2();
        dialogBuilder.j(R.layout.dloag_sm_add_shop, new f.n.a.o.y.g_2() {
            @Override
            public void a(View mView) {
                dimDialog(addPopup);
                ImageView finis_dload = mView.findViewById(R.id.finis_dload_sz);
                Button but_queren = mView.findViewById(R.id.but_queren);
                Button but_quxiao = mView.findViewById(R.id.but_quxiao);
                shopNameEdit = mView.findViewById(R.id.ed_add_shopname);
                barcodeEdit = mView.findViewById(R.id.ed_binama);
                unitEdit = mView.findViewById(R.id.ed_jbdw);
                retailPriceEdit = mView.findViewById(R.id.ed_lsjg);
                vipPriceEdit= mView.findViewById(R.id.ed_vipprice);
                // This field is the one the sale-quantity check below reports on.
                editDjcx=mView.findViewById(R.id.ed_xs_num);
                // Prefill reads only the first product, so an empty list leaves every field blank.
                // caBodyBean and its products list are dereferenced here, so both must be non-null
                // when the layout is inflated.
                if (caBodyBean.products.size() > 0) {
                    shopNameEdit.setText(caBodyBean.products.get(0).productName);
                    barcodeEdit.setText(caBodyBean.products.get(0).productId);
                    unitEdit.setText(caBodyBean.products.get(0).unit);
                    retailPriceEdit.setText(caBodyBean.products.get(0).salePrice);
                    vipPriceEdit.setText(caBodyBean.products.get(0).vipPrice);
                }
                unitEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showWheelPicker(DictionaryLists.unitNames, unitEdit, "基本单位");
                    }
                });
                finis_dload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nulling addPopup after closing lets the guard at the top of
                        // showAddShopDialog pass the next time, so a fresh dialog is built.
                        addPopup.b();
                        addPopup = null;
                    }
                });
                but_quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same close path as the close icon; both must null addPopup for the guard
                        // to reset.
                        addPopup.b();
                        addPopup = null;
                    }
                });
                but_queren.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks run in this order and stop at the first empty field, so only one
                        // message shows at a time. Only emptiness is checked, not number format.
                        // The VIP price is not required and may be sent as an empty string.
                        if (TextUtils.isEmpty(shopNameEdit.getText().toString())) {
                            showConfirmDialog("商品名称不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(barcodeEdit.getText().toString())) {
                            showConfirmDialog("商品条码不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(unitEdit.getText().toString())) {
                            showConfirmDialog("请选择基本单位");
                            return;
                        }
                        if (TextUtils.isEmpty(retailPriceEdit.getText().toString())) {
                            showConfirmDialog("零售价格不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(editDjcx.getText().toString())) {
                            showConfirmDialog("销售数量不能为空");
                            return;
                        }
                        // Everything not typed into the dialog gets a fixed default for a new
                        // product, sent as strings.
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
                        // mallId is set only when both g_2 checks on "mall_id" pass. Otherwise it
                        // keeps whatever AddShopBean starts with.
                        if (f.o.a.g_2.b("mall_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("mall_id"))) {
                            addShopBean.mallId = (String) f.o.a.g_2.d("mall_id");
                        }
                        addShopBean.proId = barcodeEdit.getText().toString();
                        addShopBean.proName = shopNameEdit.getText().toString();
                        addShopBean.unit = unitEdit.getText().toString();
                        addShopBean.size = "0";
                        addShopBean.stock = "0";
                        addShopBean.pfPrice = "0";
                        addShopBean.inPrice = "0.00";
                        addShopBean.salePrice = retailPriceEdit.getText().toString();
                        addShopBean.tjSalePrice = "0";
                        addShopBean.lowSalePrice = "0";
                        addShopBean.vipPrice = vipPriceEdit.getText().toString();
                        addShopBean.psPrice = "0.00";
                        // clsId takes supplierId, which starts as an empty string.
                        addShopBean.clsId = supplierId;
                        // chgUserId follows the same rule as mallId, using the "user_id" key.
                        if (f.o.a.g_2.b("user_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("user_id"))) {
                            addShopBean.chgUserId = (String) f.o.a.g_2.d("user_id");
                        }
                        addShopBean.userMemo = "";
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
                        // The sale quantity travels as raw text in transientValue, not in a
                        // dedicated field.
                        addShopBean.transientValue=editDjcx.getText().toString();
                        // This must come after the defaults above. It replaces pfPrice "0",
                        // inPrice "0.00" and an empty imgUrl with the looked-up product's values.
                        // For example, an inPrice of "3.50" on the first product is sent instead
                        // of "0.00".
                        if (null != caBodyBean && caBodyBean.products.size() > 0) {
                            ProductListResponse.ProductItem msgBean = caBodyBean.products.get(0);
                            addShopBean.pfPrice = msgBean.pfPrice;
                            addShopBean.inPrice = msgBean.inPrice;
                            addShopBean.imgUrl = msgBean.imagePath;
                        }
                        saveProduct(true, addShopBean, 1);
                    }
                });
            }
        });
        // addPopup is assigned only once v() returns, and the button handlers read it later when
        // clicked.
        addPopup = dialogBuilder.v(x());
    }

}
