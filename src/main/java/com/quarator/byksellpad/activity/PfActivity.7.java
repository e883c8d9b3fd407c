package com.quarator.byksellpad.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.greendao.Pro_Color_Size_InfoDao;
import com.quarator.byksellpad.greendao.ProductCategory;
import com.quarator.byksellpad.greendao.ProductInfo;
import com.quarator.byksellpad.util.DictionaryLists;
import com.quarator.byksellpad.util.KeypadPopup;
import com.quarator.byksellpad.util.view.KeyboardPanel;
import f.f.a.a.reports.ShopEndAdapter;
import app.ui.adapter2.ShopListAdapter;
import app.ui.adapter2.TopNameAdapter;
import app.ui.adapter2.TopNameEndAdapter;
import app.bean.ProductListResponse;
import app.model.CategoryItem;
import app.cloud.ApiConstants;
import app.bean2.AddShopBean;
import app.bean2.CartItemBean;
import java.util.ArrayList;
import java.util.List;

public class PfActivity extends BaseActivity {
    private EditText edDiscountRate;
    private EditText barcodeEdit;
    private EditText edTaxRate;
    private EditText edDeposit;
    private EditText edRemarkInput;
    private EditText edSearchCode;
    private f.n.a.b_2 dialogHolder;

    private List<ProductInfo> colorSizeList = new ArrayList<>();

    private ShopListAdapter cartAdapter;
    private List<CartItemBean> cartItems = new ArrayList<>();

    private TopNameAdapter categoryAdapter;
    private List<ProductCategory> allClsInfos;
    private TopNameEndAdapter listAdapter;
    List<CategoryItem> addShopList = new ArrayList<CategoryItem>() {{
    }};

    private ShopEndAdapter categoryAdapter2;
    private List<ProductInfo> proInfoList;

    private boolean isLoading;
    private String defaultCode = "001";
    LinearLayoutManager layoutManager;
    int pageSize = ApiConstants.pageSize;
    int pageNo = ApiConstants.defaultPage;
    int downloadPageSize = ApiConstants.maxRows;
    int boxValue = ApiConstants.initialPage;
    private List<ProductCategory> cachedProducts = new ArrayList<>();
    private List<ProductCategory> draftOrders = new ArrayList<>();
    private List<ProductCategory> draftCategories = new ArrayList<>();
    private String searchKeyword = "";
    private String currentClsId = "";
    private KeypadPopup adapterHelper;
    private Pro_Color_Size_InfoDao proColorSizeDao;
    private KeyboardPanel customDialogHelper;
    private Dialog loadingDialog;

    /**
     * Opens the add-product dialog, prefilled from the first product in caBodyBean; confirming
     * builds an AddShopBean and hands it to saveProduct.
     */
    private void showAddShopDialog(ProductListResponse caBodyBean) {
        // Does nothing while a dialog is held and Z() reports true; both close buttons reset
        // dialogHolder to null so the next call can build a new one.
        if (null != dialogHolder && dialogHolder.Z()){
            return;
        }
        f.n.a.d_2.b_2 builder = new f.n.a.d_2.b_2();
        builder.j(R.layout.dloag_sm_add_shop, new f.n.a.o.y.g_2() {

            @Override
            public void a(final View mView) {
                applyDimWindow(dialogHolder);

                ImageView finis_dload = (ImageView) mView.findViewById(R.id.finis_dload_sz);
                Button but_queren = (Button) mView.findViewById(R.id.but_queren);
                Button but_quxiao = (Button) mView.findViewById(R.id.but_quxiao);

                // Field names do not match their inputs: by the assignments below, edDiscountRate
                // holds the product name, edTaxRate the unit, edDeposit the sale price,
                // edRemarkInput the VIP price and edSearchCode the sales quantity.
                edDiscountRate = (EditText) mView.findViewById(R.id.ed_add_shopname);
                barcodeEdit = (EditText) mView.findViewById(R.id.ed_binama);
                edTaxRate = (EditText) mView.findViewById(R.id.ed_jbdw);
                edDeposit = (EditText) mView.findViewById(R.id.ed_lsjg);
                edRemarkInput = (EditText) mView.findViewById(R.id.ed_vipprice);
                edSearchCode = (EditText) mView.findViewById(R.id.ed_xs_num);
                // Only name, id, unit, sale price and VIP price are prefilled; an empty product
                // list leaves every input blank.
                if (caBodyBean.products.size() > 0) {
                    edDiscountRate.setText(caBodyBean.products.get(0).productName);
                    barcodeEdit.setText(caBodyBean.products.get(0).productId);
                    edTaxRate.setText(caBodyBean.products.get(0).unit);

                    edDeposit.setText(caBodyBean.products.get(0).salePrice);
                    edRemarkInput.setText(caBodyBean.products.get(0).vipPrice);
                }

                edTaxRate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The unit is chosen from DictionaryLists.unitNames through a picker
                        // rather than typed.
                        showPickDialog(DictionaryLists.unitNames, edTaxRate, "基本单位");
                    }
                });
                finis_dload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the field is what lets the guard at the top of
                        // showAddShopDialog open a fresh dialog.
                        dialogHolder.b();
                        dialogHolder = null;
                    }
                });
                but_quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogHolder.b();
                        dialogHolder = null;
                    }
                });
                but_queren.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks run in order and only the first empty field is reported; the VIP
                        // price input is not required.
                        if (TextUtils.isEmpty(edDiscountRate.getText().toString())) {
                            showConfirmDialog("商品名称不能为空");
                        } else if (TextUtils.isEmpty(barcodeEdit.getText().toString())) {
                            showConfirmDialog("商品条码不能为空");
                        } else if (TextUtils.isEmpty(edTaxRate.getText().toString())) {
                            showConfirmDialog("请选择基本单位");
                        } else if (TextUtils.isEmpty(edDeposit.getText().toString())) {
                            showConfirmDialog("零售价格不能为空");
                        } else if (TextUtils.isEmpty(edSearchCode.getText().toString())) {
                            showConfirmDialog("销售数量不能为空");
                        } else {
                            // Everything not read from the form is a fixed default; only proId,
                            // proName, unit, salePrice, vipPrice and transientValue come from the
                            // inputs.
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
                            // mallId is set only when the stored value exists and is non-empty;
                            // otherwise the bean keeps its own default.
                            if (f.o.a.g_2.b("mall_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("mall_id"))) {
                                addShopBean.mallId = (String) f.o.a.g_2.d("mall_id");
                            }
                            addShopBean.proId = barcodeEdit.getText().toString();
                            addShopBean.proName = edDiscountRate.getText().toString();
                            addShopBean.unit = edTaxRate.getText().toString();
                            addShopBean.size = "0";
                            addShopBean.stock = "0";
                            // These two placeholders are replaced below when the response has at
                            // least one product.
                            addShopBean.pfPrice = "0";
                            addShopBean.inPrice = "0.00";

                            addShopBean.salePrice = edDeposit.getText().toString();
                            addShopBean.tjSalePrice = "0";
                            addShopBean.lowSalePrice = "0";
                            addShopBean.vipPrice = edRemarkInput.getText().toString();
                            addShopBean.psPrice = "0.00";
                            // Uses the category id held in currentClsId at the moment confirm is
                            // pressed, not when the dialog opened.
                            addShopBean.clsId = currentClsId;
                            // Same rule as mallId: chgUserId is set only for a stored, non-empty
                            // user id.
                            if (f.o.a.g_2.b("user_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("user_id")))
                                addShopBean.chgUserId = (String) f.o.a.g_2.d("user_id");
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
                            // transientValue carries the sales quantity from the ed_xs_num input,
                            // which the checks above require to be non-empty.
                            addShopBean.transientValue =edSearchCode.getText().toString();
                            // take prices and image from the first product of the response
                            if(caBodyBean!=null){
                                // With no products, pfPrice stays "0", inPrice "0.00" and imgUrl
                                // empty, as set above.
                                if(caBodyBean.products.size()>0){
                                    ProductListResponse.ProductItem msgBean = caBodyBean.products.get(0);
                                    addShopBean.pfPrice =msgBean.pfPrice;
                                    addShopBean.inPrice= msgBean.inPrice ;
                                    addShopBean.imgUrl= msgBean.imagePath ;
                                }
                            }
                            saveProduct(true, addShopBean,1);
                        }

                    }
                });
            }
        });
        // The close handlers and the guard at the top all work on this field, so it must hold the
        // built dialog.
        dialogHolder = builder.v(x());
    }

}
