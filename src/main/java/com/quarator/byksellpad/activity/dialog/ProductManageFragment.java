package com.quarator.byksellpad.activity.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.base.BaseFragment;
import com.quarator.byksellpad.util.DictLists;
import com.quarator.byksellpad.util.DictionaryLists;
import com.quarator.byksellpad.util.EmptyViewFactory;
import com.quarator.byksellpad.util.NumberFormatUtil;
import com.quarator.byksellpad.util.QxPermissionUtil;
import com.quarator.byksellpad.util.view.tree.DirNodeProvider;
import com.quarator.byksellpad.util.view.tree.FileNodeData;
import com.quarator.byksellpad.util.view.tree.NodeData;
import com.quarator.byksellpad.util.view.tree.NodeProvider;
import com.quarator.byksellpad.util.view.tree.RootNodeProvider;
import com.quarator.byksellpad.util.view.tree.TreeAdapter;
import com.quarator.byksellpad.util.view.tree.TreeNode2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.adapter.GdtCountAdapter;
import app.ui.adapter.ImageCloudAdapter;
import app.ui.adapter.TabComfileAdapter;
import app.ui.adapter.TabCountSecondAdapter;
import app.ui.adapter.TabSelCountAdapter;
import app.ui.adapter.TabSelStaffAdapter;
import app.ui.adapter.TabSelStockAdapter;
import app.bean.BannerResponse;
import app.bean.BaseResponse;
import app.bean.CategoryListResponse;
import app.bean.PointsRuleResponse;
import app.bean.ProductListResponse;
import app.bean.ProductResponse;
import app.bean.ProductStockResponse;
import app.bean.ResultBean;
import app.bean.SettlementResponse;
import app.bean.UserList;
import app.bean.VipInfo;
import app.model.CategoryItem;
import app.model.TableRow;
import app.cloud.ApiConstants;
import app.cloud.HttpHelper;
import app.bean2.AddCfSpPostBean;
import app.bean2.AddOrUpDataFlPostBean;
import app.bean2.AddShopBean;
import app.bean2.SupplierInfoBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.orhanobut.hawk.Hawk;
import com.google.gson.Gson;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import me.jessyan.autosize.utils.LogUtils;
import com.quarator.byksellpad.util.view.GonWheelView;

/**
 * Fragment whose single root layout holds both the product list page (listLayout) and the product
 * form (addProductLayout); the code switches between them by toggling the two layouts' visibility,
 * so both stay inflated and keep their field values across switches.
 */
public class ProductManageFragment extends BaseFragment {
    /**
     * 图片列表数据
     */
    private BannerResponse bannerResponse;
    /**
     * 供应商列表
     */
    private SettlementResponse employResponse;

    /**
     * Last product detail from loadProductDetail; in EDIT mode saveProduct copies the extra VIP
     * prices, secondary class ids and online fields from its first item, so those values go back
     * to the server unchanged.
     */
    private ProductResponse productResponse;
    /**
     * Most recent product page, written by both loadProductList and loadSearchProducts, so it
     * holds whichever of the two requests answered last.
     */
    private ProductStockResponse stockResponse;
    /**
     * Adapter for the main category tree; initRecyclerViews installs an empty one, and
     * buildCategoryTree replaces it with a new adapter on every category reload.
     */
    private TreeAdapter treeAdapter;

    /**
     * Single header row shown by topRecycler above the product list; the leading 0L and eight
     * labels fill one TableRow, and the last label names the action column that holds the edit and
     * delete buttons.
     */
    List<TableRow> headerRows = new ArrayList<TableRow>() {{
        add(new TableRow(0L, "状态", "商品名称", "零售价", "库存", "计价方式", "主供应商", "修改员工", "操作"));
    }};
    RecyclerView topRecycler;
    RecyclerView countRecycler;
    EditText quantityEdit;
    EditText maxQuantityEdit;
    Button addProductButton;
    LinearLayout listLayout;
    ImageView refreshImage;
    EditText barcodeEdit;
    RelativeLayout addProductLayout;
    TextView comboSummaryText;
    ImageView comboSummaryImage;
    EditText comboNameEdit;
    /**
     * Adapter for the component list in the dialog bound by AddedProductsBinder; submitCombo
     * refreshes it, so it always refers to the most recently opened component dialog.
     */
    GdtCountAdapter comboDetailAdapter;
    /**
     * Product picked in the product search dialog but not yet submitted as a component;
     * AddProductListener requires it non-null, and submitCombo sets it back to null after an add
     * succeeds.
     */
    ProductStockResponse.ProductStock pendingComboItem;
    private TextView editCategoryText;
    private TextView allShopText;
    private TabComfileAdapter topClassAdapter;
    private TabCountSecondAdapter countAdapter;
    private EditText queryEdit;
    private TextView queryIcon;
    private ImageView deleteImageIcon, productImage;
    private TextView imageUploadText, removeImageText;
    private ImageCloudAdapter cloudImageAdapter;
    //页面接口数据
    int pageSize = ApiConstants.pageSize;
    /**
     * Page index for the main product list; the image library dialog's previous and next buttons
     * and fetchProductList read and change this same field.
     */
    int currentPage;
    /**
     * The chained assignment gives both mallCurrentPage and currentPage the default page;
     * mallCurrentPage pages the supplier dialog and the product search dialog.
     */
    int mallCurrentPage = currentPage = ApiConstants.defaultPage;
    int mallPageSize = ApiConstants.pageSize;
    /**
     * '00' is the value sent to list every category; buildCategoryTree resets it to '00', and tree
     * clicks replace it with the clicked node's id.
     */
    String selectedClassId = "00";  //查询分类Id
    /**
     * validateForm rejects '00', resetForm sets it to '', and the category picker or a loaded
     * product detail fills in a real id.
     */
    String selectedCategoryId = "00"; //所属分类ID
    /**
     * Sent as gysId on save; filled by loadSuppliers, the supplier dialog or loadProductDetail,
     * and cleared to '' by resetForm.
     */
    String selectedSupplierId = "00"; //供应商编号
    private SmartRefreshLayout listRefreshLayout, dialogRefreshLayout;
    RecyclerView treeRecycler;
    private RecyclerView baseRecycler;
    private CheckBox mhCheckBox, nonFixedCheckBox, linkStockCheckBox, saleCheckBox, recommendCheckBox, advancedCheckBox, validCheckBox;
    /**
     * pagerNumberText starts as the list page label; showSupplierDialog points it at the label
     * inside that dialog, so later writes go to whichever view it was last bound to.
     */
    private TextView pagerNumberText, prevPageText, pageCountText;
    /**
     * Each field holds its open dialog so the matching show method can skip a second open while
     * isAdded() is true; most close handlers also set the field back to null.
     */
    private BaseCircleDialog addGysDialog, comboAddDialog, employDialog, shopSelectDialog, baseDialog, deleteDialog;
    /**
     * categoryDialog is shared by the combo component dialog and the add-category dialog, so
     * either one being open blocks opening the other; categoryEditDialog holds the category detail
     * dialog.
     */
    BaseCircleDialog categoryDialog, categoryEditDialog;
    /**
     * Rows behind countAdapter; replaced on a fresh load, appended to on load-more, and trimmed
     * locally after a successful delete.
     */
    private List<ProductStockResponse.ProductStock> shopList = new ArrayList<>();
    /**
     * Top-level category nodes with second and third levels as children; the main tree adapter and
     * the picker adapter in showSupplierPicker both wrap this list, so selection marks set in one
     * also show in the other.
     */
    private List<TreeNode2> treeNodes;
    /**
     * 0 when the form was opened by the add button, 1 after the edit button in a list row; the
     * save button and uploadImage pass it to saveProduct.
     */
    private int editMode = 0;
    //顶级分类
    List<CategoryItem> topCategoryItems = new ArrayList<CategoryItem>() {
    };
    //次级分类
    List<CategoryItem> subCategoryItems = new ArrayList<CategoryItem>() {
    };
    //第三级分类
    List<CategoryItem> thirdCategoryItems = new ArrayList<CategoryItem>() {
    };
    /**
     * Display name that goes with the tree selection; the add button copies it into categoryEdit,
     * and loadAllCategories overwrites it with the first returned category's name.
     */
    private String selectedClassName = "全部分类";
    private TextView titleText, barcodeText, unitSelectText;
    private EditText productNameEdit, supplierEdit, categoryEdit, unitEdit, retailPriceEdit, statusEdit, pricingModeEdit, attributeEdit;
    private EditText customPageEdit, purchasePriceEdit, currentStockEdit, retailMarginEdit, vipPriceEdit, minSalePriceEdit, wholesalePriceEdit, wholesaleMarginEdit;
    private EditText minStockEdit, maxStockEdit, syncPriceEdit, tjSalePriceEdit, productLengthEdit, specEdit, brandEdit, sortEdit;
    private EditText commissionModeEdit, commissionValueEdit, pointsModeEdit, pointsCommissionEdit, warrantyEdit, warrantyNoteEdit;
    private TextView linkStockText, recommendText, saleText, advancedText, validText;
    private LinearLayout comboLayout;
    private Button clearButton, cancelButton, saveButton;

    /**
     * Supplier rows behind employAdapter, replaced or appended to by showSupplierList.
     */
    private List<SettlementResponse.SettlementItem> employList = new ArrayList<>();
    private TabSelStaffAdapter shopAdapter;
    private TabSelStockAdapter employAdapter;
    private TabSelCountAdapter comboAdapter;
    private RecyclerView dialogTopRecycler, dialogCountRecycler;
    private List<ProductStockResponse.ProductStock> shopItems = new ArrayList<>();
    /**
     * Components of the combo product on the form; loadProductDetail fills it from groupDetails,
     * submitCombo keeps it in step with the server, and resetForm empties it.
     */
    List<ProductStockResponse.ProductStock> comboItems = new ArrayList<>();
    /**
     * Remote image URL sent as imgUrl; set from a product detail, a cloud barcode lookup, an image
     * library pick or a finished upload.
     */
    private String imageUrl = "";
    /**
     * Path of a gallery pick still to be uploaded; when it is set and imageUrl is empty, the save
     * button uploads before saving.
     */
    private String localImagePath = "";
    /**
     * 最大页数
     */
    private int maxPage = 1;
    //轮子
    BaseCircleDialog wheelDialog;
    /**
     * Current wheel picker value; showWheelPicker seeds it with the list's first element and
     * WheelSelectListener updates it when the wheel stops.
     */
    String wheelValue;
    /**
     * Image library rows; replaced on a fresh page and appended to when isRefsload is true.
     */
    private List<BannerResponse.BannerItem> bannerItems;  //图片集合

    /**
     * 设置弹窗背景变暗
     */
    final void setupDialogWindow(BaseCircleDialog dialog) {
        // Dereferences the dialog, its inner Dialog and its Window without checks, so callers pass
        // the field that holds the dialog whose body is being created; 0.5 dims the screen behind
        // to half.
        Window window = dialog.getDialog().getWindow();
        window.setDimAmount(0.5f);   //0-1
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    //视图加载
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept in a field because bindViews and the later handlers look views up in
        // it, and setUserVisibleHint uses its null state to tell whether the view exists yet;
        // bindViews, setListeners and initRecyclerViews then run in that order because the
        // listeners attach to views that bindViews looks up.
        rootView = inflater.inflate(R.layout.fragment_comfile, container, false);
        topRecycler = rootView.findViewById(R.id.rec_top);           // 表头
        countRecycler = rootView.findViewById(R.id.rec_count);         // 商品列表
        treeRecycler = rootView.findViewById(R.id.rec_tree);           // 树形分类
        pagerNumberText = rootView.findViewById(R.id.tx_pager_number); // 页码显示
        addProductLayout = rootView.findViewById(R.id.add_shoping);   // 添加商品页面
        listLayout = rootView.findViewById(R.id.frg_suli);            // 商品列表页面
        allShopText = rootView.findViewById(R.id.tx_allshop);        // 全部商品文本
        editCategoryText = rootView.findViewById(R.id.tx_xgfl);      // 修改分类文本
        refreshImage = rootView.findViewById(R.id.img_refresh);      // 刷新图标
        listRefreshLayout = rootView.findViewById(R.id.refreshlayouts); // 列表刷新布局
        queryEdit = rootView.findViewById(R.id.ed_query);            // 搜索输入框
        queryIcon = rootView.findViewById(R.id.ic_query);            // 搜索图标
        mhCheckBox = rootView.findViewById(R.id.mh);                // 模糊搜索复选框
        nonFixedCheckBox = rootView.findViewById(R.id.ck_fzc);
        addProductButton = rootView.findViewById(R.id.but_zjgys);    // 添加商品按钮
        // 初始化添加商品页面的控件
        bindViews();
        // 设置事件监听
        setListeners();
        // 初始化适配器
        initRecyclerViews();
        return rootView;
    }

    /**
     * 绑定所有视图控件
     */
    private void bindViews() {
        // 顶部操作栏
        titleText = rootView.findViewById(R.id.title_jbxx);
        // Every lookup is against rootView, so this must run after the inflate in onCreateView;
        // the form fields bound here are read by validateForm, saveProduct, resetForm and
        // loadProductDetail.
        cancelButton = rootView.findViewById(R.id.but_quxiao);
        clearButton = rootView.findViewById(R.id.but_qinkong);
        saveButton = rootView.findViewById(R.id.but_baocun);
        // 主滚动容器
        NestedScrollView scrollView = rootView.findViewById(R.id.scrlljbxx);
        // === 基础信息区域 ===
        productNameEdit = rootView.findViewById(R.id.ed_add_shopname);        // 商品名称
        supplierEdit = rootView.findViewById(R.id.ed_zgys);                   // 主供应商
        barcodeEdit = rootView.findViewById(R.id.ed_binama);                  // 商品条码
        barcodeText = rootView.findViewById(R.id.tx_scbianma);                // 生成条码按钮
        categoryEdit = rootView.findViewById(R.id.ed_ssfenlei);              // 所属分类
        unitEdit = rootView.findViewById(R.id.ed_jbdw);                       // 基本单位
        unitSelectText = rootView.findViewById(R.id.tx_xz);                   // 单位选择
        retailPriceEdit = rootView.findViewById(R.id.ed_lsjg);               // 零售价格
        statusEdit = rootView.findViewById(R.id.ed_spstate);                  // 商品装态
        pricingModeEdit = rootView.findViewById(R.id.ed_jjfs);               // 计价方式
        attributeEdit = rootView.findViewById(R.id.ed_spsx);                 // 商品属性
        // === 功能开关区域 ===
        linkStockCheckBox = rootView.findViewById(R.id.ch_glkc);
        linkStockText = rootView.findViewById(R.id.tx_glkc);
        recommendCheckBox = rootView.findViewById(R.id.ch_fdtj);
        recommendText = rootView.findViewById(R.id.tx_fdtj);
        saleCheckBox = rootView.findViewById(R.id.ch_yxxs);
        saleText = rootView.findViewById(R.id.tx_yxxs);
        advancedCheckBox = rootView.findViewById(R.id.ch_yxgj);
        advancedText = rootView.findViewById(R.id.tx_yxgj);
        validCheckBox = rootView.findViewById(R.id.ch_yxdz);
        validText = rootView.findViewById(R.id.tx_yxdz);
        // === 价格信息区域 ===
        customPageEdit = rootView.findViewById(R.id.ed_zdym);
        purchasePriceEdit = rootView.findViewById(R.id.ed_jhjg);             // 进货价格
        currentStockEdit = rootView.findViewById(R.id.ed_dqkc);              // 当前库存
        retailMarginEdit = rootView.findViewById(R.id.ed_lsml);              // 零售毛利
        vipPriceEdit = rootView.findViewById(R.id.ed_vipprice);             // VIP价格
        minSalePriceEdit = rootView.findViewById(R.id.ed_zdsj);             // 最低售价
        wholesalePriceEdit = rootView.findViewById(R.id.ed_pfjg);            // 批发价格
        wholesaleMarginEdit = rootView.findViewById(R.id.ed_pfml);           // 批发毛利
        // === 库存管理区域 ===
        minStockEdit = rootView.findViewById(R.id.ed_zdkc);                  // 最低库存
        maxStockEdit = rootView.findViewById(R.id.ed_zgkc);                  // 最高库存
        syncPriceEdit = rootView.findViewById(R.id.ed_tbjg);
        tjSalePriceEdit = rootView.findViewById(R.id.ed_tjsj);
        productLengthEdit = rootView.findViewById(R.id.ed_spcd);
        specEdit = rootView.findViewById(R.id.ed_spgg);                     // 商品规格
        brandEdit = rootView.findViewById(R.id.ed_sppp);                   // 商品品牌
        sortEdit = rootView.findViewById(R.id.ed_xspx);                      // 排序
        // === 提成设置区域 ===
        commissionModeEdit = rootView.findViewById(R.id.ed_tcfs);           // 提成方式
        commissionValueEdit = rootView.findViewById(R.id.ed_tcsz);         // 提成数值
        pointsModeEdit = rootView.findViewById(R.id.ed_jffs);              // 积分方式
        pointsCommissionEdit = rootView.findViewById(R.id.ed_jftcsz);       // 积分提成数值
        // === 其他信息区域 ===
        warrantyEdit = rootView.findViewById(R.id.ed_bzqx);               // 保质期限
        warrantyNoteEdit = rootView.findViewById(R.id.ed_bzxi);           // 备注信息
        // === 组合商品区域 ===
        comboLayout = rootView.findViewById(R.id.lin_cfsp);               // 组合商品布局
        comboSummaryText = rootView.findViewById(R.id.tx_cfsp);           // 组合商品汇总文本
        comboSummaryImage = rootView.findViewById(R.id.img_cfsp);         // 组合商品汇总图片
        // === 图片区域 ===
        productImage = rootView.findViewById(R.id.img_addMall);           // 商品图片
        deleteImageIcon = rootView.findViewById(R.id.ic_sc);              // 删除图片图标
        imageUploadText = rootView.findViewById(R.id.tx_sc);
        removeImageText = rootView.findViewById(R.id.tx_yk);
    }

    /**
     * 表单验证
     */
    private boolean validateForm() {
        // Checks run in a fixed order and stop at the first failure with a toast, so the user sees
        // one message per save attempt; the category is checked twice, first the id, where the
        // '00' placeholder counts as unset, then the visible text.
        if (TextUtils.isEmpty(productNameEdit.getText().toString())) {
            showToast("商品名称不能为空");
            return false;
        }
        if (TextUtils.isEmpty(supplierEdit.getText().toString())) {
            showToast("主供应商不能为空");
            return false;
        }
        if (TextUtils.isEmpty(barcodeEdit.getText().toString())) {
            showToast("商品条码不能为空");
            return false;
        }
        if (selectedCategoryId.equals("00")) {
            showToast("请选择所属分类");
            return false;
        }
        if (TextUtils.isEmpty(categoryEdit.getText().toString())) {
            showToast("所属分类不能为空");
            return false;
        }
        if (TextUtils.isEmpty(unitEdit.getText().toString())) {
            showToast("请选择基本单位");
            return false;
        }
        if (TextUtils.isEmpty(retailPriceEdit.getText().toString())) {
            showToast("零售价格不能为空");
            return false;
        }
        if (TextUtils.isEmpty(statusEdit.getText().toString())) {
            showToast("商品装态不能为空");
            return false;
        }
        if (TextUtils.isEmpty(pricingModeEdit.getText().toString())) {
            showToast("计价方式不能为空");
            return false;
        }
        if (TextUtils.isEmpty(attributeEdit.getText().toString())) {
            showToast("商品属性不能为空");
            return false;
        }
        return true;
    }

    /**
     * 保存商品信息
     */
    private void saveProduct(int adupDelete) {
        // adupDelete 0 builds an ADD request with default online fields and 1 builds an EDIT
        // request that copies them from productResponse; within this class it is only called with
        // 0 or 1, and deletes go straight to submitProduct.
        AddShopBean mAddShopBean = new AddShopBean();
        if (adupDelete == 0) {
            mAddShopBean.oper = "ADD";
            // Validation runs after oper is set but before any field is read, so an invalid form
            // sends nothing and leaves the form as it is.
            if (!validateForm()) {
                return;
            }
            // New products start as '未上架' online, with zero extra VIP prices, empty online texts
            // and empty secondary class ids.
            mAddShopBean.vipPrice1 = "0";
            mAddShopBean.vipPrice2 = "0";
            mAddShopBean.vipPrice3 = "0";
            mAddShopBean.subClsId1 = "";
            mAddShopBean.subClsId2 = "";
            mAddShopBean.onlineProName = "";
            mAddShopBean.onlinePrice = "0";
            mAddShopBean.onlineMemo = "";
            mAddShopBean.mianLiao = "";
            mAddShopBean.liLiao = "";
            mAddShopBean.onlineState = "未上架";
        } else if (adupDelete == 1) {
            mAddShopBean.oper = "EDIT";
            if (!validateForm()) {
                return;
            }
            // Skipped when no detail is held or its item list is empty, which leaves those fields
            // at the bean's defaults in the EDIT request.
            if (productResponse != null && productResponse.items.size() > 0) {
                mAddShopBean.vipPrice1 = productResponse.items.get(0).vipPrice1;
                mAddShopBean.vipPrice2 = productResponse.items.get(0).vipPrice2;
                mAddShopBean.vipPrice3 = productResponse.items.get(0).vipPrice3;
                mAddShopBean.subClsId1 = productResponse.items.get(0).subClsId1;
                mAddShopBean.subClsId2 = productResponse.items.get(0).subClsId2;
                mAddShopBean.onlineProName = productResponse.items.get(0).proName;
                mAddShopBean.onlinePrice = productResponse.items.get(0).onlinePrice;
                mAddShopBean.onlineMemo = productResponse.items.get(0).onlineMemo;
                mAddShopBean.mianLiao = productResponse.items.get(0).mianLiao;
                mAddShopBean.liLiao = productResponse.items.get(0).liLiao;
                mAddShopBean.onlineState = productResponse.items.get(0).onlineState;
            }
        }
        // mallId is copied from Hawk only when the key exists and holds non-empty text; otherwise
        // the bean's field keeps its default.
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            mAddShopBean.mallId = (String) Hawk.get("mall_id");
        }
        // Form fields are sent as their raw text with no number parsing, so prices and stock go
        // out exactly as typed; proId comes from the barcode field, which is why edit mode locks
        // that field.
        mAddShopBean.proId = barcodeEdit.getText().toString();// 商品条码
        mAddShopBean.proName = productNameEdit.getText().toString();// 商品名称
        mAddShopBean.unit = unitEdit.getText().toString();// 基本单位
        mAddShopBean.size = specEdit.getText().toString();// 商品规格
        mAddShopBean.stock = currentStockEdit.getText().toString();// 当前库存
        mAddShopBean.pfPrice = wholesalePriceEdit.getText().toString();// 批发价
        mAddShopBean.salePrice = retailPriceEdit.getText().toString();// 零售价格
        mAddShopBean.tjSalePrice = tjSalePriceEdit.getText().toString();
        mAddShopBean.lowSalePrice = minSalePriceEdit.getText().toString();// 最低售价
        mAddShopBean.vipPrice = vipPriceEdit.getText().toString();// VIP价
        mAddShopBean.inPrice = purchasePriceEdit.getText().toString();// 进货价
        mAddShopBean.psPrice = syncPriceEdit.getText().toString();
        // The id chosen in the category picker, not the text in categoryEdit, decides the saved
        // class, so the two can differ if the text was typed over.
        mAddShopBean.clsId = selectedCategoryId;// 所属分类
        // 修改人编码
        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
            mAddShopBean.chgUserId = (String) Hawk.get("user_id");
        }
        mAddShopBean.userMemo = warrantyNoteEdit.getText().toString();// 备注信息
        mAddShopBean.gysId = selectedSupplierId;// 主供应商
        // ppId is sent as the constant '0001' whatever the form shows.
        mAddShopBean.ppId = "0001";
        mAddShopBean.state = statusEdit.getText().toString();// 商品装态
        mAddShopBean.ascDesc = sortEdit.getText().toString();// 排序
        // Empty when no image was chosen; when a gallery pick exists the save button uploads it
        // first, so this carries the uploaded URL by the time the request is built.
        mAddShopBean.imgUrl = imageUrl;// 商品图片
        mAddShopBean.lowStock = minStockEdit.getText().toString();// 最低库存
        mAddShopBean.maxStock = maxStockEdit.getText().toString();// 最高库存
        mAddShopBean.priceWay = pricingModeEdit.getText().toString();// 计价方式
        mAddShopBean.proType = attributeEdit.getText().toString();// 商品属性
        mAddShopBean.proAddress = productLengthEdit.getText().toString();
        mAddShopBean.bzq = warrantyEdit.getText().toString();// 保质期限
        // Each checkbox is sent as '是' when checked and '否' otherwise, with the same
        // checkbox-to-field pairing that loadProductDetail uses when it reads them back.
        if (linkStockCheckBox.isChecked()) {
            mAddShopBean.glKcYn = "是";
        } else {
            mAddShopBean.glKcYn = "否";
        }
        if (saleCheckBox.isChecked()) {
            mAddShopBean.saleShowYn = "是";
        } else {
            mAddShopBean.saleShowYn = "否";
        }
        if (recommendCheckBox.isChecked()) {
            mAddShopBean.mallChgPriceYn = "是";
        } else {
            mAddShopBean.mallChgPriceYn = "否";
        }
        if (advancedCheckBox.isChecked()) {
            mAddShopBean.saleChgPriceYn = "是";
        } else {
            mAddShopBean.saleChgPriceYn = "否";
        }
        if (validCheckBox.isChecked()) {
            mAddShopBean.saleZkYn = "是";
        } else {
            mAddShopBean.saleZkYn = "否";
        }
        mAddShopBean.tcWay = commissionModeEdit.getText().toString();// 提成方式
        mAddShopBean.tcValue = commissionValueEdit.getText().toString();// 提成数值
        mAddShopBean.jfYn = pointsModeEdit.getText().toString();// 积分方式
        mAddShopBean.jfValue = pointsCommissionEdit.getText().toString();// 积分提成数值
        // zbm takes the text of customPageEdit, the same field loadProductDetail fills from zbm.
        mAddShopBean.zbm = customPageEdit.getText().toString();
        //保存商品
        submitProduct(true, mAddShopBean, adupDelete);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerViews() {
        //设置管理者
        topRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
        //设置适配器
        topClassAdapter = new TabComfileAdapter(getParentFragment().getContext());
        // setNewData hands headerRows to the adapter once; the header list is not modified
        // anywhere else in this class.
        topClassAdapter.setNewData(headerRows);
        topRecycler.setAdapter(topClassAdapter);
        // 树结构列表
        treeRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
        // The tree starts empty; buildCategoryTree later creates a new list and a new adapter, so
        // this adapter only shows until the first category load finishes.
        treeNodes = new ArrayList<>();
        //创建适配器关联
        treeAdapter = new TreeAdapter(treeNodes, Arrays.asList(new NodeProvider[]{new RootNodeProvider(), new DirNodeProvider()}));
        //设置适配器
        treeRecycler.setAdapter(treeAdapter);
    }

    /**
     * 设置事件监听器
     */
    private void setListeners() {
        // Tapping the image opens the gallery for exactly one image (minimum and maximum both 1)
        // with compression; request code 188 is what onActivityResult checks for.
        productImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开图片选择
                PictureSelectionModel selectionModel = PictureSelector.create(ProductManageFragment.this).openGallery(PictureMimeType.ofImage());
                selectionModel.maxSelectNum(1);
                selectionModel.minSelectNum(1);
                selectionModel.imageSpanCount(4);
                selectionModel.compress(true);
                selectionModel.selectionMode(2);
                selectionModel.forResult(188);
            }
        });

        // The upload label opens the same gallery picker with the same settings as tapping the
        // image.
        imageUploadText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开图片选择
                PictureSelectionModel selectionModel = PictureSelector.create(ProductManageFragment.this).openGallery(PictureMimeType.ofImage());
                selectionModel.maxSelectNum(1);
                selectionModel.minSelectNum(1);
                selectionModel.imageSpanCount(4);
                selectionModel.compress(true);
                selectionModel.selectionMode(2);
                selectionModel.forResult(188);
            }
        });

        /** 选择图片库中的图片 **/
        removeImageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the cloud image library dialog instead of the device gallery; a pick there
                // sets imageUrl directly.
                showSelectBaseDialog();
            }
        });

        deleteImageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing both fields means the next save sends an empty imgUrl and does not
                // upload anything.
                localImagePath = "";// 本地图片路径
                imageUrl = "";// 商品图片路径
                Glide.with(getContext())
                        .load(R.mipmap.ic_no_img) // 缺省图片
                        .apply(new RequestOptions().error(R.mipmap.ic_no_img))  // 加载图片失败图片
                        .into(productImage);
            }
        });

        // Opens the combo component dialog with addorUp 0, so its confirm button also resets the
        // form and returns to the list.
        comboSummaryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddProductDialog(0);
            }
        });
        // Each label toggles its checkbox so the text works as part of the control; the other four
        // labels below do the same for their boxes.
        linkStockText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (linkStockCheckBox.isChecked()) {
                    linkStockCheckBox.setChecked(false);
                } else {
                    linkStockCheckBox.setChecked(true);
                }
            }
        });
        recommendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recommendCheckBox.isChecked()) {
                    recommendCheckBox.setChecked(false);
                } else {
                    recommendCheckBox.setChecked(true);
                }
            }
        });

        saleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saleCheckBox.isChecked()) {
                    saleCheckBox.setChecked(false);
                } else {
                    saleCheckBox.setChecked(true);
                }
            }
        });

        advancedText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (advancedCheckBox.isChecked()) {
                    advancedCheckBox.setChecked(false);
                } else {
                    advancedCheckBox.setChecked(true);
                }
            }
        });

        validText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validCheckBox.isChecked()) {
                    validCheckBox.setChecked(false);
                } else {
                    validCheckBox.setChecked(true);
                }
            }
        });


        /** 生成条码 **/
        barcodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the empty id left by resetForm is blocked here; the initial '00' passes and
                // is sent to the code service, while validateForm rejects '00' at save time.
                if (selectedCategoryId.equals("")) {
                    showToast("请先选择所属分类");
                    return;
                }
                // On success the generated code replaces whatever the barcode field held.
                fetchProductCode(true, selectedCategoryId);
            }
        });

        categoryEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This opens the category tree picker, which fills categoryEdit and
                // selectedCategoryId when a node is chosen.
                showSupplierPicker();
            }
        });

        // The supplier field opens the paged supplier list with the fuzzy flag true and the second
        // flag false, so the request carries mhYn 'Y' and zcYn 'Y'.
        supplierEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //供应商列表
                loadSuppliersPage(true, false, mallPageSize + "", mallCurrentPage + "", false, false);
            }
        });
        unitSelectText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each picker field hands a dictionary list and its own EditText to
                // showWheelPicker; confirming writes the chosen text back into that same field.
                showWheelPicker(DictionaryLists.unitNames, unitEdit, "基本单位");
            }
        });

        statusEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWheelPicker(DictionaryLists.productStates, statusEdit, "商品状态");
            }
        });

        pricingModeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWheelPicker(DictionaryLists.measureTypes, pricingModeEdit, "计价方式");
            }
        });
        attributeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWheelPicker(DictionaryLists.productTypes, attributeEdit, "商品属性");
            }
        });

        commissionModeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWheelPicker(DictionaryLists.commissionModes, commissionModeEdit, "提成方式");
            }
        });
        pointsModeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWheelPicker(DictionaryLists.pointsModes, pointsModeEdit, "积分方式");
            }
        });

        /** 保存商品信息 **/
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three cases: a known image URL (from a detail, a cloud lookup or a library pick)
                // saves at once; only a local gallery path uploads first and saves from the upload
                // callback; no image at all saves with an empty imgUrl.
                if (!TextUtils.isEmpty(imageUrl)) {
                    //编辑模式
                    if (editMode == 0) {
                        // 保存商品
                        saveProduct(0);
                    } else {
                        saveProduct(1);
                    }
                } else if (!TextUtils.isEmpty(localImagePath)) {
                    //先上传本地图片
                    uploadImage();
                } else {
                    //编辑模式
                    if (editMode == 0) {
                        // 保存商品
                        saveProduct(0);
                    } else {
                        saveProduct(1);
                    }

                }
            }
        });

        /** 取消修改 **/
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the form without saving and clears it, so a later add starts from the
                // defaults.
                addProductLayout.setVisibility(View.GONE);
                listLayout.setVisibility(View.VISIBLE);
                // 清空所有字段
                resetForm();
            }
        });
        /** 清空字段 **/
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing also sets selectedCategoryId to '', so the barcode generator then asks
                // for a category again.
                resetForm();
            }
        });
    }

    /**
     * 清空表单
     */
    final void resetForm() {
        // Picker and numeric fields get defaults rather than blanks, so after a reset validateForm
        // can only fail on name, supplier, barcode or the category text.
        productNameEdit.setText("");// 商品名称
        supplierEdit.setText("");// 主供应商
        selectedCategoryId = "";
        barcodeEdit.setText("");// 商品条码
        categoryEdit.setText("");// 所属分类
        selectedSupplierId = "";// 供应商编号
        unitEdit.setText("个");// 基本单位
        retailPriceEdit.setText("0.00");// 零售价格
        statusEdit.setText("正常");// 商品装态
        pricingModeEdit.setText("普通");// 计价方式
        attributeEdit.setText("普通商品");// 商品属性
        customPageEdit.setText("");
        purchasePriceEdit.setText("0.00");// 进货价格
        currentStockEdit.setText("0");// 当前库存
        retailMarginEdit.setText("100");// 零售毛利
        vipPriceEdit.setText("0.00");// VIP价格
        minSalePriceEdit.setText("0.00");// 最低售价
        wholesalePriceEdit.setText("0.00");// 批发价格
        wholesaleMarginEdit.setText("100");// 批发毛利
        minStockEdit.setText("0");// 最低库存
        maxStockEdit.setText("0");// 最高库存
        syncPriceEdit.setText("0.00");
        tjSalePriceEdit.setText("0.00");
        productLengthEdit.setText("");
        specEdit.setText("");// 商品规格
        brandEdit.setText("其他");// 商品品牌
        sortEdit.setText("99");// 排序
        commissionModeEdit.setText("按金额");// 提成方式
        commissionValueEdit.setText("0");// 提成数值
        pointsModeEdit.setText("是");// 积分方式
        pointsCommissionEdit.setText("0");// 积分提成
        warrantyEdit.setText("365");// 保质期限
        warrantyNoteEdit.setText("");// 备注信息
        // 清空图片
        localImagePath = "";
        imageUrl = "";
        Glide.with(getContext()).load(R.mipmap.ic_no_img) // 缺省图片
                .apply(new RequestOptions().error(R.mipmap.ic_no_img))  // 加载图片失败图片
                .into(productImage);
        // Hides the combo section and empties comboItems; the summary label keeps its last text
        // until a combo load or a dialog button updates it.
        comboLayout.setVisibility(View.GONE);//隐藏套餐
        comboItems.clear();
    }

    /**
     * Registers the list-page listeners and creates countAdapter; showProductList and
     * submitProduct use countAdapter, so it must exist before the first list result arrives.
     */
    @Override
    protected void initData() {
        // 修改分类
        editCategoryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches the details of the tree's current class; the edit dialog opens from that
                // response.
                loadCategoryDetail(selectedClassId, true);
            }
        });
        // The list recycler gets its layout manager and adapter here rather than in
        // initRecyclerViews, together with the list listeners.
        countRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
        //加载适配器
        countAdapter = new TabCountSecondAdapter(getParentFragment().getContext());
        countRecycler.setAdapter(countAdapter);
        // 添加商品处理
        addProductButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add permission is checked by name before the form opens; without it only the
                // toast appears.
                boolean hasPermission = QxPermissionUtil.hasQxPermission("增加商品");
                if (!hasPermission) {
                    showToast("无此权限,请联系管理员");
                    return;
                }
                addProductLayout.setVisibility(View.VISIBLE);
                listLayout.setVisibility(View.GONE);
                clearButton.setVisibility(View.VISIBLE);
                // Add mode makes the barcode editable and the generate button clickable; the edit
                // button in a list row disables both.
                barcodeEdit.setEnabled(true);
                barcodeEdit.setTextColor(Color.parseColor("#333333"));
                barcodeText.setClickable(true);
                titleText.setText("添加商品");
                // Prefills the category from the current tree selection; when selectedClassId is
                // still '00' the field shows text, but validateForm rejects the save until a
                // category is picked.
                if (!TextUtils.isEmpty(selectedClassName)) {
                    categoryEdit.setText(selectedClassName);// 所属分类赋值
                    selectedCategoryId = selectedClassId;
                }
                //加载默认供应商
                loadSuppliers();
                // loadSuppliers runs asynchronously and only fills supplier fields, so setting
                // editMode after starting it does not affect the request.
                editMode = 0; // 设置为新增模式
            }
        });
        //刷新监听
        listRefreshLayout.setEnableLoadMore(true);
        listRefreshLayout.setEnableAutoLoadMore(false);
        listRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {//上拉加载更多
                // The page advances before the request; if the response shows this page is past
                // the last one, the callback clamps currentPage back.
                ProductManageFragment.this.currentPage++;
                loadProductList(mhCheckBox.isChecked(), nonFixedCheckBox.isChecked(), "" + queryEdit.getText().toString(), "" + selectedClassId, "" + pageSize, "" + ProductManageFragment.this.currentPage, false, true);
                // finishLoadMore is called right away rather than in the response callback, so the
                // footer does not wait for the data.
                listRefreshLayout.finishLoadMore(true);
            }

            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {//下拉刷新
                // Pull-down restarts at page 1 and clears the no-more-data state so load-more
                // works again.
                ProductManageFragment.this.currentPage = 1;
                listRefreshLayout.setNoMoreData(false);
                loadProductList(mhCheckBox.isChecked(), nonFixedCheckBox.isChecked(), "" + queryEdit.getText().toString(), "" + selectedClassId, "" + pageSize, "" + ProductManageFragment.this.currentPage, false, false);
                listRefreshLayout.finishRefresh(true);
            }
        });
        //关键词搜索
        queryIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keyword search ignores the tree selection by sending class '00', and starts at
                // page 1.
                currentPage = 1;
                loadProductList(mhCheckBox.isChecked(), nonFixedCheckBox.isChecked(), queryEdit.getText().toString(), "00", "" + pageSize, "" + currentPage, true, false);
            }
        });
        nonFixedCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling the checkbox reruns the query at the current page with class '00';
                // checked sends zcYn 'N' and unchecked sends 'Y'.
                loadProductList(mhCheckBox.isChecked(), nonFixedCheckBox.isChecked(), queryEdit.getText().toString(), "00", "" + pageSize, "" + currentPage, true, false);
            }
        });
        // Refresh reloads the current page for class '00' and rebuilds the category tree from the
        // server.
        refreshImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //当前数据刷新
                loadProductList(mhCheckBox.isChecked(), nonFixedCheckBox.isChecked(), queryEdit.getText().toString(), "00", "" + pageSize, "" + currentPage, true, false);
                //刷新树型数据
                loadAllCategories(selectedClassId, true);

            }
        });

        allShopText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //全部分类
                // Clears the keyword and lists every class, then walks all three tree levels to
                // clear the selection marks before one redraw.
                queryEdit.setText("");
                loadProductList(mhCheckBox.isChecked(), nonFixedCheckBox.isChecked(), queryEdit.getText().toString(), "00", "" + pageSize, "" + currentPage, true, false);
                if (treeNodes.size() > 0) {
                    for (int i = 0; i < treeNodes.size(); i++) {
                        TreeNode2 app = treeNodes.get(i);
                        app.setSelected(false);
                        if (app.getChildList().size() > 0) {//循环二级分类
                            for (int j = 0; j < app.getChildList().size(); j++) {
                                TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                                dirTreeNode.setSelected(false);
                                if (dirTreeNode.getChildList().size() > 0) { //循环三级分类
                                    for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {
                                        TreeNode2 threeNode = (TreeNode2) dirTreeNode.getChildList().get(k);
                                        threeNode.setSelected(false);
                                    }
                                }
                            }
                        }
                    }
                    treeAdapter.notifyDataSetChanged();
                }
            }
        });
        //条码回车
        barcodeEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts on key-up only, so one Enter press, which produces a down and an up event,
                // triggers a single cloud lookup; returning true consumes the event.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    fetchProductInfo(barcodeEdit.getText().toString(), true);
                    return true;
                }
                return false;
            }
        });
        //条码输入
        barcodeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus loss the lookup runs only when isDigits returns false for the text and
                // the text has at least 10 characters; a 9-character text never triggers it.
                if (!hasFocus) {
                    if (!NumberFormatUtil.isDigits(barcodeEdit.getText().toString())) {
                        //输入位数
                        int nub = 10;
                        if (barcodeEdit.getText().length() >= nub) {
                            fetchProductInfo(barcodeEdit.getText().toString(), true);
                        }
                    }
                }
            }
        });
        //进价失去焦点
        purchasePriceEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Both price fields must hold parseable numbers here. Retail margin is 100 /
                    // (retail / (retail − purchase)), which is 100 × (retail − purchase) / retail;
                    // with retail 10 and purchase 8: 10 / 2 = 5, then 100 / 5 = 20, shown as
                    // '20.0'.
                    float jj_price = Float.parseFloat(purchasePriceEdit.getText().toString());
                    float ls_price = Float.parseFloat(retailPriceEdit.getText().toString());
                    // Skipped when either price is zero or negative, which leaves the old margin
                    // text. Equal prices give 10 / 0 = Infinity and a margin of 0.0; purchase 10
                    // with retail 8 gives 8 / −2 = −4 and a margin of −25.0.
                    if (ls_price > 0 && jj_price > 0) {
                        float fls_price = ls_price - jj_price;
                        float fajw_price = ls_price / fls_price;
                        float zklv = 100 / fajw_price;
                        // BigDecimal rounds half-up to two decimals; retail 3 and purchase 2 give
                        // 33.333… and the field shows 33.33.
                        BigDecimal pck = new BigDecimal(zklv);
                        pck = pck.setScale(2, BigDecimal.ROUND_HALF_UP);
                        zklv = pck.floatValue();
                        retailMarginEdit.setText("" + zklv);
                    }
                }
            }
        });
        //零售价失去焦点
        retailPriceEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Same margin formula as the purchase field, so leaving either price field
                // refreshes the margin.
                if (!hasFocus) {
                    float jj_price = Float.parseFloat(purchasePriceEdit.getText().toString());
                    float ls_price = Float.parseFloat(retailPriceEdit.getText().toString());
                    if (ls_price > 0 && jj_price > 0) {
                        float fls_price = ls_price - jj_price;
                        float fajw_price = ls_price / fls_price;
                        float zklv = 100 / fajw_price;
                        BigDecimal pck = new BigDecimal(zklv);
                        pck = pck.setScale(2, BigDecimal.ROUND_HALF_UP);
                        zklv = pck.floatValue();
                        retailMarginEdit.setText("" + zklv);
                    }
                }
            }
        });

        //商品关键词搜索
        queryEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    // The page resets to 1 and the text is selected so the next typed or scanned
                    // keyword replaces it instead of adding to it.
                    currentPage = 1;
                    //选中所有文字
                    queryEdit.selectAll();
                    loadProductList(mhCheckBox.isChecked(), nonFixedCheckBox.isChecked(), queryEdit.getText().toString(), "00", "" + pageSize, "" + currentPage, true, false);
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    protected void initView() {

    }

    /**
     * 加载商品列表及分类
     */
    protected void loadFirstPage() {
        // Resets paging, loads page 1 of every class, rebuilds the tree and shows the list page
        // instead of the form.
        currentPage = 1;
        //加载商品
        loadProductList(mhCheckBox.isChecked(), nonFixedCheckBox.isChecked(), "", "00", "" + pageSize, "" + currentPage, true, false);
        //树形加载
        loadAllCategories("" + selectedClassId, true);
        addProductLayout.setVisibility(View.GONE);
        listLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 组合商品成分对话框
     */
    private void showAddProductDialog(int addorUp) {
        // Guarded by categoryDialog, which the add-category dialog also uses, so neither can open
        // while the other is showing.
        if (categoryDialog != null && categoryDialog.isAdded()) {
            return;
        }
        final CircleDialog.Builder alertDialogBuilder = new CircleDialog.Builder();
        // Outside taps cannot close it; only the dialog's own buttons dismiss it.
        alertDialogBuilder.setCancelable(false);//点击外部不可消失
        //设置布局自定义显示内容
        alertDialogBuilder.setBodyView(R.layout.dloag_cfspadd, new AddedProductsBinder(this, addorUp));
        //弹出对话框
        categoryDialog = alertDialogBuilder.show(getChildFragmentManager());

    }

    @Override
    public void onDestroy() {
        // These lifecycle overrides only call the superclass.
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    //页面可见性变化
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Visibility hints can arrive before onCreateView; with no rootView the call returns, and
        // onViewCreated handles the first visible load instead.
        super.setUserVisibleHint(isVisibleToUser);
        if (rootView == null) {
            return;  //当前根视图为空直接返回
        }
        // Marks that a hint arrived once the view existed, which stops onViewCreated from loading
        // a second time.
        viewPrepared = true;
        // Every true hint reloads the first page; a false hint only clears dataLoaded after a
        // load, so the next true hint loads again.
        if (isVisibleToUser) {
            onVisibilityChanged(true);//当前可见执行
            dataLoaded = true;
        } else {
            if (dataLoaded) {
                onVisibilityChanged(false);
                dataLoaded = false;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers a fragment that was already visible before its view existed: no hint reached the
        // prepared view, so the first load happens here.
        if (!viewPrepared && getUserVisibleHint()) {
            onVisibilityChanged(true);
            dataLoaded = true;
        }
    }

    //可见时执行
    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        // Only becoming visible does anything; loadFirstPage starts from page 1 each time.
        if (isVisible) {
            loadFirstPage();
        }
    }

    /**
     * 加载列表
     *
     * @param mh_yn
     */
    private void loadProductList(boolean mh_yn, boolean mhyn, String search, String cls_id, String page_size, String now_page, boolean isShow, boolean isResLoad) {
        // Two booleans map to request flags: mh_yn true sends mhYn 'Y', and mhyn true sends zcYn
        // 'N' (false sends 'Y'). isShow is passed through to HttpHelper, and isResLoad true
        // appends the page instead of replacing the list.
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "PRO_LIST";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.searchStr = search;//搜索字串
        gysInfoBean.clsId = cls_id;//分类编号
        gysInfoBean.pageSize = page_size;
        gysInfoBean.nowPage = now_page;
        if (mh_yn) {
            gysInfoBean.mhYn = "Y";
        } else {
            gysInfoBean.mhYn = "N";
        }
        if (mhyn) {
            gysInfoBean.zcYn = "N";
        } else {
            gysInfoBean.zcYn = "Y";
        }

        Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        // The JSON and the endpoint constant go through BaseApp.encryptPostBody, and its result is
        // the request body.
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getProInfo);
        //构建请求
        String user_ip = (String) Hawk.get("user_ip");// 加载服务器前缀
        // The URL is httpPrefix, then the server address stored in Hawk under 'user_ip', then
        // portSuffix and the query path.
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                //得到商品列表
                stockResponse = gson.fromJson(result, ProductStockResponse.class);
                // A non-empty page goes to showProductList. On load-more, tpValue from the first
                // row caps currentPage: tpValue '3' with currentPage 4 sets currentPage back to 3
                // and ends loading with no more data.
                if (stockResponse.items.size() > 0) {
                    //显示商品列表
                    showProductList(stockResponse, isResLoad);
                    if (isResLoad) {
                        int tp = Integer.parseInt(stockResponse.items.get(0).tpValue);
                        if (ProductManageFragment.this.currentPage >= tp) {
                            ProductManageFragment.this.currentPage = tp;
                            listRefreshLayout.finishLoadMoreWithNoMoreData();
                            // setNoMoreData(false) right after finishing with no more data resets
                            // the footer state, so a later pull-up still reaches onLoadMore.
                            listRefreshLayout.setNoMoreData(false);
                        }
                    }
                } else {
                    // An empty load-more page ends loading; an empty fresh load swaps in a new
                    // adapter with an empty view, and later results go to that adapter through
                    // countAdapter.
                    if (isResLoad) { //是否加载更多
                        listRefreshLayout.finishLoadMoreWithNoMoreData();
                        listRefreshLayout.setNoMoreData(false);
                    } else {
                        //创建空View
                        View adpnull = EmptyViewFactory.createEmptyView(getActivity(), R.mipmap.kong, getString(R.string.this_no_gysfl));
                        //加载适配器
                        countAdapter = new TabCountSecondAdapter(getParentFragment().getContext());
                        countRecycler.setAdapter(countAdapter);
                        countAdapter.setEmptyView(adpnull);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }
        });
    }

    /**
     * 加载商品，放到套餐中
     */
    final void loadSearchProducts(boolean mh_yn, String search, String page_size, String now_page, boolean isShow, boolean isResLoad) {
        // Same PRO_LIST query as the main list but always across class '00' with zcYn 'Y'; its
        // results feed the product search dialog used to pick combo components.
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "PRO_LIST";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.searchStr = search;//搜索字串
        gysInfoBean.clsId = "00";
        gysInfoBean.pageSize = page_size;
        gysInfoBean.nowPage = now_page;
        if (mh_yn) {
            gysInfoBean.mhYn = "Y";
        } else {
            gysInfoBean.mhYn = "N";
        }
        gysInfoBean.zcYn = "Y";
        Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getProInfo);
        //构建请求
        String user_ip = (String) Hawk.get("user_ip");// 加载服务器前缀
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                //得到商品列表
                stockResponse = gson.fromJson(result, ProductStockResponse.class);
                // With the search dialog open the results update it in place; otherwise the
                // response opens the dialog, which shows these rows as its first content.
                if (shopSelectDialog != null && shopSelectDialog.isAdded()) {
                    if (stockResponse.items.size() > 0) {
                        //显示商品列表
                        showSearchResults(stockResponse, isResLoad);
                        if (isResLoad) {
                            int tp = Integer.parseInt(stockResponse.items.get(0).tpValue);
                            if (ProductManageFragment.this.currentPage >= tp) {
                                ProductManageFragment.this.currentPage = tp;
                                dialogRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } else {
                        // An empty fresh search replaces the dialog's adapter with one showing an
                        // empty view.
                        if (isResLoad) { //是否加载更多
                            dialogRefreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            //创建空View
                            View adpnull = EmptyViewFactory.createEmptyView(getActivity(), R.mipmap.kong, getString(R.string.this_no_gysfl));
                            //加载适配器
                            shopAdapter = new TabSelStaffAdapter(getParentFragment().getContext());
                            dialogCountRecycler.setAdapter(shopAdapter);
                            shopAdapter.setEmptyView(adpnull);
                        }
                    }
                } else {
                    //弹出对话框
                    showShopSelectDialog(stockResponse);
                }
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }
        });
    }

    /***
     *  商品搜索-查询结果显示
     */
    private void showSearchResults(ProductStockResponse dataBean, boolean isRefsload) {
        // Load-more appends to shopItems; a fresh result makes shopItems refer to the response's
        // own list, so later appends go into that list.
        if (isRefsload) {
            for (int i = 0; i < dataBean.items.size(); i++) {
                shopItems.add(dataBean.items.get(i));
            }
        } else {
            shopItems = new ArrayList<>();
            shopItems = dataBean.items;
        }
        shopAdapter.setNewData(shopItems);
        shopAdapter.notifyDataSetChanged();
        // The listener is set again on each call; tapping a row stores it as pendingComboItem,
        // writes its name into the component dialog's search field and closes the search dialog.
        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductStockResponse.ProductStock dataBean = (ProductStockResponse.ProductStock) adapter.getData().get(position);
                pendingComboItem = new ProductStockResponse.ProductStock();
                // pendingComboItem ends up as the tapped row object itself, so
                // AddProductListener's later change to its code field also changes that row.
                pendingComboItem = dataBean;
                // comboNameEdit stays null until AddedProductsBinder has bound a component dialog.
                if (comboNameEdit != null) {
                    comboNameEdit.setText(dataBean.proName);
                }
                //关闭窗口
                if (shopSelectDialog != null && shopSelectDialog.isAdded()) {
                    shopSelectDialog.dismiss();
                    shopSelectDialog = null;
                }
            }
        });
    }

    /**
     * 商品搜索下拉列表显示对话框
     *
     * @param shopingBodyBean
     */
    private void showShopSelectDialog(ProductStockResponse shopingBodyBean) {
        // A second open is ignored while the search dialog is showing.
        if (shopSelectDialog != null && shopSelectDialog.isAdded()) {
            return;
        }
        // The header row is a TableRow passed through a raw List cast. At runtime the list holds
        // TableRow objects despite its TableRow type.
        List<TableRow> beanListywyg = (List<TableRow>) (List) new ArrayList<TableRow>() {{
            add(new TableRow(0L, "状态", "商品名", "编码", "单位", "", "", "", ""));
        }};
        final CircleDialog.Builder alertDialogBuilder = new CircleDialog.Builder();
        alertDialogBuilder.setCancelable(false);//点击外部不可消失
        //设置布局自定义显示内容
        alertDialogBuilder.setBodyView(R.layout.dloag_selshoping, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                setupDialogWindow(shopSelectDialog); // 设置窗口
                dialogTopRecycler = view.findViewById(R.id.rec_top);
                dialogCountRecycler = view.findViewById(R.id.rec_count);
                EditText ed_qucard = view.findViewById(R.id.ed_qucard);
                Button but_queryy = view.findViewById(R.id.but_queryy);
                CheckBox mh = view.findViewById(R.id.mh);
                TextView tx_mh = view.findViewById(R.id.tx_mh);
                dialogRefreshLayout = view.findViewById(R.id.refreshlayoutspp);
                ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);

                //设置管理者
                dialogTopRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
                //设置适配器
                comboAdapter = new TabSelCountAdapter(getParentFragment().getContext());
                comboAdapter.setNewData(beanListywyg);
                dialogTopRecycler.setAdapter(comboAdapter);
                //切换模糊搜索
                tx_mh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The label toggles the fuzzy checkbox, whose state is read at each query
                        // and each page load.
                        mh.setChecked(!mh.isChecked());
                    }
                });

                //设置管理者
                dialogCountRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
                //设置适配器
                shopAdapter = new TabSelStaffAdapter(getParentFragment().getContext());
                dialogCountRecycler.setAdapter(shopAdapter);
                //显示上次搜索内容
                if (shopingBodyBean.items.size() > 0) {
                    showSearchResults(shopingBodyBean, false);
                }

                //查询商品
                but_queryy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The query button passes isShow true and isResLoad false, so the rows are
                        // replaced by the new search.
                        loadSearchProducts(mh.isChecked(), "" + ed_qucard.getText().toString(), "" + mallPageSize, "" + mallCurrentPage, true, false);
                    }
                });

                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing nulls the field, which also tells loadSearchProducts to open a
                        // new dialog on the next search.
                        shopSelectDialog.dismiss();
                        shopSelectDialog = null;
                    }
                });

                //刷新监听
                dialogRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {//上拉加载更多
                        // Load-more pages through mallCurrentPage, separate from the main list's
                        // currentPage, with the dialog's current keyword and fuzzy flag.
                        ProductManageFragment.this.mallCurrentPage++;
                        loadSearchProducts(mh.isChecked(), "" + ed_qucard.getText().toString(), "" + mallPageSize, "" + mallCurrentPage, false, true);
                        dialogRefreshLayout.finishLoadMore(true);
                    }

                    @Override
                    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {//下拉刷新
                        ProductManageFragment.this.mallCurrentPage = 1;
                        loadSearchProducts(mh.isChecked(), "" + ed_qucard.getText().toString(), "" + mallPageSize, "" + mallCurrentPage, false, false);
                        dialogRefreshLayout.finishRefresh(true);
                    }
                });
            }
        });
        //弹出对话框
        shopSelectDialog = alertDialogBuilder.show(getChildFragmentManager());
    }

    /**
     * 商品列表显示
     *
     * @param shopingBodyBean
     */
    private void showProductList(ProductStockResponse shopingBodyBean, boolean isRefsload) {
        // Load-more appends rows; a fresh load makes shopList refer to the response's list. The
        // adapter receives shopList either way.
        if (isRefsload) {
            //合并集合
            for (int i = 0; i < shopingBodyBean.items.size(); i++) {
                shopList.add(shopingBodyBean.items.get(i));
            }
        } else {
            shopList = new ArrayList<>();
            shopList = shopingBodyBean.items;
        }
        countAdapter.setNewData(shopList);
        countAdapter.notifyDataSetChanged();
        // The footer text needs both a row, for tpValue, and a totals entry; page 2 with tpValue
        // '5' reads '当前页码:  2/5  页  共: ' followed by the count and the live stock total.
        if (shopingBodyBean.items.size() > 0 && shopingBodyBean.totals != null && shopingBodyBean.totals.size() > 0) {
            ProductStockResponse.ProductCount totalBean = shopingBodyBean.totals.get(0);
            //设置当前页
            pagerNumberText.setText("当前页码:  " + currentPage + "/" + shopingBodyBean.items.get(0).tpValue + "  页  共:  " + totalBean.count + "  条  实时库存:  " + totalBean.stock);
        }
        // Registered again on each page; the row's delete and edit buttons are told apart by view
        // id.
        countAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ProductStockResponse.ProductStock shopingBodyBean = (ProductStockResponse.ProductStock) adapter.getData().get(position);
                int id = view.getId();
                if (id == R.id.but_delete) {
                    // Deleting needs the '删除商品' permission and then a confirmation in
                    // showDeleteDialog.
                    boolean hasPermission = QxPermissionUtil.hasQxPermission("删除商品");
                    if (!hasPermission) {
                        showToast("无此权限,请联系管理员");
                        return;
                    }
                    showDeleteDialog(shopingBodyBean.proId);
                } else if (id == R.id.but_xiu_gai) {
                    // 修改操作
                    boolean hasPermission = QxPermissionUtil.hasQxPermission("修改商品");
                    if (!hasPermission) {
                        showToast("无此权限,请联系管理员");
                        return;
                    }
                    //设置按钮隐藏与显示
                    clearButton.setVisibility(View.GONE);
                    barcodeEdit.setEnabled(false);
                    barcodeText.setClickable(false);
                    titleText.setText("修改商品");
                    barcodeEdit.setTextColor(Color.parseColor("#999999"));
                    editMode = 1; // 设置为修改模式
                    // 获取商品信息
                    loadProductDetail(shopingBodyBean.proId, true);
                }
            }
        });
    }

    /**
     * 删除商品框
     */
    private void showDeleteDialog(String id) {
        // A second open is ignored while the confirmation is showing.
        if (deleteDialog != null && deleteDialog.isAdded()) {
            return;
        }
        final CircleDialog.Builder alertDialogBuilder = new CircleDialog.Builder();
        alertDialogBuilder.setCancelable(false);//点击外部不可消失
        //设置布局自定义显示内容
        alertDialogBuilder.setBodyView(R.layout.dloag_delete, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                setupDialogWindow(deleteDialog); // 设置窗口
                Button tx_quxiao = view.findViewById(R.id.tx_quxiao);
                TextView del_tx = view.findViewById(R.id.del_tx);
                // The shared dloag_delete layout is reused; only the prompt text differs from the
                // combo question dialog.
                del_tx.setText("是否确认删除？");
                Button tx_yes = view.findViewById(R.id.tx_yes);
                //取消
                tx_quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (deleteDialog.isAdded()) {
                            if (deleteDialog != null) {
                                deleteDialog.dismiss();
                                deleteDialog = null;
                            }
                        }
                    }
                });
                //确定
                tx_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The delete request carries only oper 'DEL', the product id and the Hawk
                        // ids; submitProduct gets 2, which sends it to the branch that drops the
                        // row locally.
                        AddShopBean mAddShopBean = new AddShopBean();
                        mAddShopBean.oper = "DEL";
                        mAddShopBean.proId = id;
                        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
                            mAddShopBean.mallId = (String) Hawk.get("mall_id");
                        }
                        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
                            mAddShopBean.chgUserId = (String) Hawk.get("user_id");
                        }
                        // The dialog closes right after the request is sent, without waiting for
                        // its result.
                        submitProduct(true, mAddShopBean, 2);
                        if (deleteDialog.isAdded()) {
                            if (deleteDialog != null) {
                                deleteDialog.dismiss();
                                deleteDialog = null;
                            }
                        }
                    }
                });
            }
        });
        //弹出对话框
        deleteDialog = alertDialogBuilder.show(getChildFragmentManager());
    }

    /**
     * 询问是否添加商品成分
     */
    private void showAddComboDialog() {
        // Shown after a combo product was added, to ask whether to add components now.
        if (comboAddDialog != null && comboAddDialog.isAdded()) {
            return;
        }
        final CircleDialog.Builder alertDialogBuilder = new CircleDialog.Builder();
        alertDialogBuilder.setCancelable(false);//点击外部不可消失
        //设置布局自定义显示内容
        alertDialogBuilder.setBodyView(R.layout.dloag_delete, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                setupDialogWindow(comboAddDialog); // 设置窗口
                Button tx_quxiao = view.findViewById(R.id.tx_quxiao);
                TextView del_tx = view.findViewById(R.id.del_tx);
                del_tx.setText("是否去添加商品成分");
                Button tx_yes = view.findViewById(R.id.tx_yes);
                //取消
                tx_quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (comboAddDialog.isAdded()) {
                            if (comboAddDialog != null) {
                                comboAddDialog.dismiss();
                                comboAddDialog = null;
                            }
                        }
                        // Declining resets the form and returns to the list, so components can
                        // then only be added by opening the product for edit.
                        resetForm();
                        // 返回列表页面
                        addProductLayout.setVisibility(View.GONE);
                        listLayout.setVisibility(View.VISIBLE);
                    }
                });
                //确定
                tx_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Accepting opens the component dialog with addorUp 0, whose confirm
                        // button later resets the form and returns to the list.
                        showAddProductDialog(0);
                        if (comboAddDialog.isAdded()) {
                            if (comboAddDialog != null) {
                                comboAddDialog.dismiss();
                                comboAddDialog = null;
                            }
                        }

                    }
                });
            }
        });
        //弹出对话框
        comboAddDialog = alertDialogBuilder.show(getChildFragmentManager());
    }

    // ========== 分类管理方法 ==========
    /**
     * 加载所有商品分类
     */
    private void loadAllCategories(String cls_id, boolean isShow) {
        // Operation 'ALL' fetches the whole category list; cls_id is sent as given.
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "ALL";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.clsId = cls_id;//分类代码
        Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getProClsInfo);
        //构建请求
        String user_ip = (String) Hawk.get("user_ip");// 加载服务器前缀
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                //得到结果集
                CategoryListResponse gysClsInfoBean = gson.fromJson(result, CategoryListResponse.class);
                // An empty list leaves the tree and the selection fields as they were.
                if (gysClsInfoBean.categories.size() > 0) {
                    //加载分类数据
                    buildCategoryTree(gysClsInfoBean);
                    // After the rebuild, selectedClassName and selectedCategoryId take the first
                    // returned category, which the add button later copies into the form.
                    selectedClassName = gysClsInfoBean.categories.get(0).clsName;
                    selectedCategoryId = gysClsInfoBean.categories.get(0).clsId;
                }
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }
        });
    }


    /**
     * 构建分类树形结构
     *
     * @param gysClsInfoBean 分类数据
     */
    private void buildCategoryTree(CategoryListResponse gysClsInfoBean) {
        // Rebuilds from scratch: the class selection falls back to '00', the level lists are
        // cleared, and treeNodes becomes a new list object that the old adapter no longer sees.
        selectedClassId = "00";
        treeNodes = new ArrayList<>();
        topCategoryItems.clear();
        subCategoryItems.clear();
        thirdCategoryItems.clear();
        // 分类数据分组
        for (int i = 0; i < gysClsInfoBean.categories.size(); i++) {
            // 构建基础分类数据
            if (gysClsInfoBean.categories.get(i).clsId.equals("00")) {
                selectedClassId = gysClsInfoBean.categories.get(i).clsId;
                allShopText.setText(gysClsInfoBean.categories.get(i).clsName + "(" + gysClsInfoBean.categories.get(i).clsId + ")");
            }
            // The level comes only from id length, and other lengths are dropped. Display names
            // get the id appended, so name 'X' with id '0101' becomes 'X(0101)', which keeps names
            // distinct for the name-based selection below.
            if (gysClsInfoBean.categories.get(i).clsId.length() == 4) {
                topCategoryItems.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName + "(" + gysClsInfoBean.categories.get(i).clsId + ")",
                        gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).subClsName));
            } else if (gysClsInfoBean.categories.get(i).clsId.length() == 6) {
                subCategoryItems.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName + "(" + gysClsInfoBean.categories.get(i).clsId + ")",
                        gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).subClsName));
            } else if (gysClsInfoBean.categories.get(i).clsId.length() == 8) {
                thirdCategoryItems.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName + "(" + gysClsInfoBean.categories.get(i).clsId + ")",
                        gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).subClsName));
            }
        }
        // 分类树结构构建
        if (topCategoryItems.size() > 0) {
            //循环顶级分类
            for (int i = 0; i < topCategoryItems.size(); i++) {
                // Children attach by parentId: a 6-character node whose parentId is '0101' goes
                // under top node '0101', and 8-character nodes attach the same way to 6-character
                // ids; a node whose parent is not present is left out of the tree.
                TreeNode2 firstNode = new TreeNode2<>(new NodeData("" + topCategoryItems.get(i).name, topCategoryItems.get(i).id));
                if (subCategoryItems.size() > 0) {
                    //循环次级分类
                    for (int j = 0; j < subCategoryItems.size(); j++) {
                        if (topCategoryItems.get(i).id.equals(subCategoryItems.get(j).parentId)) {
                            TreeNode2 twoNode = new TreeNode2<>(new NodeData("" + subCategoryItems.get(j).name, subCategoryItems.get(j).id));
                            if (thirdCategoryItems.size() > 0) {
                                //循环第三级分类
                                for (int k = 0; k < thirdCategoryItems.size(); k++) {
                                    if (subCategoryItems.get(j).id.equals(thirdCategoryItems.get(k).parentId)) {
                                        // Third-level nodes use FileNodeData, which onFileSelected
                                        // casts back to; the upper two levels use NodeData.
                                        TreeNode2 threeNode = new TreeNode2<>(new FileNodeData("" + thirdCategoryItems.get(k).name, thirdCategoryItems.get(k).id));
                                        //第二级添加第三级分类
                                        twoNode.addChild(threeNode);
                                    }
                                }
                            }
                            //第一级添加第二级分类
                            firstNode.addChild(twoNode);
                        }
                    }
                }
                treeNodes.add(firstNode);
            }
        }
        //设置管理者
        treeRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
        //创建适配器关联
        treeAdapter = new TreeAdapter(treeNodes, Arrays.asList(new NodeProvider[]{new RootNodeProvider(), new DirNodeProvider()}));
        // 树形监听
        treeAdapter.setOnTreeNodeListener(new TreeAdapter.TreeAdapterListener() {
            @Override
            public boolean onNodeClick(TreeNode2 node, RecyclerView.ViewHolder holder, String nameDetv, String clsId) {
                // A click on a non-leaf node runs onToggle directly with the opposite of its
                // current expand state.
                if (!node.isLeaf()) {
                    // 手动调用展开/折叠
                    onToggle(!node.isExpand(), holder, nameDetv, clsId);
                }
                return false;
            }

            @Override
            public void onToggle(
                    boolean isExpand,
                    RecyclerView.ViewHolder holder,
                    String nameDetv, String clsId) {
                // The holder is cast to DirViewHolder, so onToggle expects a directory row. The
                // arrow turns +90 when expanding and −90 when collapsing, relative to its current
                // rotation.
                DirNodeProvider.DirViewHolder dirViewHolder = (DirNodeProvider.DirViewHolder) holder;
                // 旋转箭头动画
                ImageView ivArrow = dirViewHolder.getArrowView();
                int rotateDegree = isExpand ? 90 : -90;
                ivArrow.animate().rotationBy(rotateDegree).start();
                // Toggling also selects the node: the list query switches to its class at page 1.
                selectedClassId = clsId;
                selectedClassName = nameDetv;
                currentPage = 1;
                // Selection is matched by display name at the top two levels; the matching node is
                // marked and every other node at all three levels is cleared, so with the id
                // suffix in names one node ends up marked.
                for (int i = 0; i < treeNodes.size(); i++) {
                    TreeNode2 app = treeNodes.get(i);
                    if (((NodeData) app.getContent()).name.equals(nameDetv)) {
                        app.setSelected(true);
                        if (app.getChildList().size() > 0) {
                            for (int j = 0; j < app.getChildList().size(); j++) {
                                TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                                dirTreeNode.setSelected(false);
                                if (dirTreeNode.getChildList().size() > 0) {
                                    for (int s = 0; s < dirTreeNode.getChildList().size(); s++) { //循环三级分类
                                        TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(s);
                                        fileTreeNode.setSelected(false);
                                    }
                                }
                            }
                        }
                    } else { //不是当前条目，取消选中
                        app.setSelected(false);
                        if (app.getChildList().size() > 0) { //循环二级分类
                            for (int j = 0; j < app.getChildList().size(); j++) {
                                TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                                if (((NodeData) dirTreeNode.getContent()).name.equals(nameDetv)) {
                                    dirTreeNode.setSelected(true);
                                    if (dirTreeNode.getChildList().size() > 0) {
                                        for (int k = 0; k < dirTreeNode.getChildList().size(); k++) { //循环三级分类
                                            TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(k);
                                            fileTreeNode.setSelected(false);
                                        }
                                    }
                                } else {
                                    dirTreeNode.setSelected(false);
                                    if (dirTreeNode.getChildList().size() > 0) {
                                        for (int s = 0; s < dirTreeNode.getChildList().size(); s++) { //循环三级分类
                                            TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(s);
                                            fileTreeNode.setSelected(false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                //刷新树
                treeAdapter.notifyDataSetChanged();
                // The keyword is cleared so the class list is not narrowed by an earlier search.
                queryEdit.setText("");
                loadProductList(mhCheckBox.isChecked(), nonFixedCheckBox.isChecked(), "", selectedClassId, "" + pageSize, "" + currentPage, true, false);
            }

            @Override
            public void onDirSelected(boolean selDer, String nameDetv, String clsId) {
                // Same selection walk and reload as onToggle, without the arrow animation.
                selectedClassId = clsId;
                currentPage = 1;//设置当前页数
                selectedClassName = nameDetv;
                for (int i = 0; i < treeNodes.size(); i++) {
                    TreeNode2 app = treeNodes.get(i);
                    if (((NodeData) app.getContent()).name.equals(nameDetv)) {
                        app.setSelected(true);
                        if (app.getChildList().size() > 0) {
                            for (int j = 0; j < app.getChildList().size(); j++) {
                                TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                                dirTreeNode.setSelected(false);
                                if (dirTreeNode.getChildList().size() > 0) { //循环三级分类
                                    for (int s = 0; s < dirTreeNode.getChildList().size(); s++) {
                                        TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(s);
                                        fileTreeNode.setSelected(false);
                                    }
                                }
                            }
                        }
                    } else { //不是当前条目，取消选中
                        app.setSelected(false);
                        if (app.getChildList().size() > 0) { //循环二级分类
                            for (int j = 0; j < app.getChildList().size(); j++) {
                                TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                                if (((NodeData) dirTreeNode.getContent()).name.equals(nameDetv)) {
                                    dirTreeNode.setSelected(true);
                                    if (dirTreeNode.getChildList().size() > 0) {
                                        for (int k = 0; k < dirTreeNode.getChildList().size(); k++) { //循环三级分类
                                            TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(k);
                                            fileTreeNode.setSelected(false);
                                        }
                                    }
                                } else {
                                    dirTreeNode.setSelected(false);
                                    if (dirTreeNode.getChildList().size() > 0) {
                                        for (int s = 0; s < dirTreeNode.getChildList().size(); s++) { //循环三级分类
                                            TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(s);
                                            fileTreeNode.setSelected(false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                //刷新树
                treeAdapter.notifyDataSetChanged();
                queryEdit.setText("");
                loadProductList(mhCheckBox.isChecked(), nonFixedCheckBox.isChecked(), "", selectedClassId, "" + pageSize, "" + currentPage, true, false);
            }

            @Override
            public void onFileSelected(boolean selDer, String nameFitv, String clsId) {
                // A third-level pick clears every upper node and marks only third-level nodes with
                // the picked name.
                selectedClassId = clsId;
                selectedClassName = nameFitv;
                currentPage = 1;
                for (int i = 0; i < treeNodes.size(); i++) {
                    TreeNode2 app = treeNodes.get(i);
                    app.setSelected(false);
                    for (int j = 0; j < app.getChildList().size(); j++) {
                        TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                        dirTreeNode.setSelected(false);
                        for (int k = 0; k < dirTreeNode.getChildList().size(); k++) { //循环三级分类
                            TreeNode2 threeNode = (TreeNode2) dirTreeNode.getChildList().get(k);
                            if (((FileNodeData) threeNode.getContent()).name.equals(nameFitv)) {
                                threeNode.setSelected(true);
                            } else {
                                threeNode.setSelected(false);
                            }
                        }
                    }
                }
                //刷新树
                treeAdapter.notifyDataSetChanged();
                queryEdit.setText("");
                loadProductList(mhCheckBox.isChecked(), nonFixedCheckBox.isChecked(), "", selectedClassId, "" + pageSize, "" + currentPage, true, false);
            }
        });
        // The new adapter is installed last, after its listener is set.
        treeRecycler.setAdapter(treeAdapter);
    }

    /**
     * 滚轮框
     */
    final void showWheelPicker(List<String> dataList, EditText edtx, String title) {
        //默认值
        wheelValue = "";
        // Defaults to the first item, so confirming without scrolling writes that item; a null or
        // empty list leaves '' and confirm then writes nothing.
        if (dataList != null && dataList.size() >= 1) {
            wheelValue = dataList.get(0);
        }
        final CircleDialog.Builder alertDialogBuilder = new CircleDialog.Builder();
        alertDialogBuilder.setCancelable(false);//点击外部不可消失
        //设置布局自定义显示内容
        alertDialogBuilder.setBodyView(R.layout.dloag_wheeview, new SupplierPickerListener(this, title, dataList, edtx));
        // SupplierPickerListener reads fragment.wheelDialog when it sets up the window and when
        // its buttons close the dialog.
        wheelDialog = alertDialogBuilder.show(getChildFragmentManager());
    }


    /***************************************供应商管理**********************************************/

    /**
     * 获取供应商列表
     */
    private void loadSuppliersPage(boolean mh_yn, boolean mhyn, String page_size, String now_page, boolean isShow, boolean isResLoad) {
        // Operation 'GYS_LIST' with no search text and class '00'; the two flags map to mhYn and
        // zcYn the same way as in loadProductList.
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "GYS_LIST";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.searchStr = "";
        gysInfoBean.clsId = "00";
        gysInfoBean.pageSize = page_size;
        gysInfoBean.nowPage = now_page;
        if (mh_yn) {
            gysInfoBean.mhYn = "Y";
        } else {
            gysInfoBean.mhYn = "N";
        }
        if (mhyn) {
            gysInfoBean.zcYn = "N";
        } else {
            gysInfoBean.zcYn = "Y";
        }
        Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getGysInfo);
        //构建请求
        String user_ip = (String) Hawk.get("user_ip");// 加载服务器前缀
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                employResponse = gson.fromJson(result, SettlementResponse.class);
                // An empty page does nothing, neither opening nor updating the dialog.
                if (employResponse.items.size() > 0) {
                    // With the dialog open the page is shown in it, appended on load-more;
                    // otherwise the page opens the dialog.
                    if (employDialog != null && employDialog.isAdded()) {
                        //显示供应商列表
                        showSupplierList(employResponse, isResLoad);
                    } else {
                        //弹出对话框
                        showSupplierDialog(employResponse);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }
        });
    }

    /***
     * 供应商选择列表
     * @param employBodyBean
     */
    private void showSupplierDialog(SettlementResponse employBodyBean) {
        // A second open is ignored while the supplier dialog is showing.
        if (employDialog != null && employDialog.isAdded()) {
            return;
        }
        List<TableRow> beanListywyg = (List<TableRow>) (List) new ArrayList<TableRow>() {{
            add(new TableRow(0L, "状态", "供应商名", "供应商编码", "手机号码", "", "", "", ""));
        }};
        final CircleDialog.Builder alertDialogBuilder = new CircleDialog.Builder();
        alertDialogBuilder.setCancelable(false);//点击外部不可消失
        //设置布局自定义显示内容
        alertDialogBuilder.setBodyView(R.layout.dloag_selywyg, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                setupDialogWindow(employDialog); // 设置窗口
                dialogTopRecycler = view.findViewById(R.id.rec_top);
                dialogCountRecycler = view.findViewById(R.id.rec_count);
                dialogRefreshLayout = view.findViewById(R.id.refreshlayoutspp);
                // pagerNumberText is pointed at this dialog's label, so later writes to that field
                // land in this dialog's view.
                pagerNumberText = view.findViewById(R.id.tx_pager_number);
                ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
                //设置管理者
                dialogTopRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
                //设置适配器
                comboAdapter = new TabSelCountAdapter(getParentFragment().getContext());
                comboAdapter.setNewData(beanListywyg);
                dialogTopRecycler.setAdapter(comboAdapter);

                //设置管理者
                dialogCountRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
                //设置适配器
                employAdapter = new TabSelStockAdapter(getParentFragment().getContext());
                dialogCountRecycler.setAdapter(employAdapter);
                //显示上次搜索内容
                if (employBodyBean.items.size() > 0) {
                    showSupplierList(employBodyBean, false);
                }
                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        employDialog.dismiss();
                        employDialog = null;
                    }
                });

                //刷新监听
                dialogRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {//上拉加载更多
                        // Load-more pages through mallCurrentPage and keeps the fuzzy flag on.
                        ProductManageFragment.this.mallCurrentPage++;
                        loadSuppliersPage(true, false, "" + mallPageSize, "" + ProductManageFragment.this.mallCurrentPage, false, true);
                        dialogRefreshLayout.finishLoadMore(true);
                    }

                    @Override
                    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {//下拉刷新
                        ProductManageFragment.this.mallCurrentPage = 1;
                        loadSuppliersPage(true, false, "" + mallPageSize, "" + ProductManageFragment.this.mallCurrentPage, false, false);
                        dialogRefreshLayout.finishRefresh(true);
                    }
                });
                // Tapping a supplier stores its supplierId as selectedSupplierId, shows its name
                // in the form and closes the dialog.
                employAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        SettlementResponse.SettlementItem employBodyBean = (SettlementResponse.SettlementItem) adapter.getData().get(position);
                        selectedSupplierId = employBodyBean.supplierId;// 供应商编号
                        supplierEdit.setText(employBodyBean.supplierName);
                        employDialog.dismiss();
                        employDialog = null;
                    }
                });

            }
        });
        //弹出对话框
        employDialog = alertDialogBuilder.show(getChildFragmentManager());
    }

    /**
     * 供应商列表显示
     *
     * @param dataBean
     */
    private void showSupplierList(SettlementResponse dataBean, boolean isRefsload) {
        // Same append-or-replace rule as showProductList, applied to employList.
        if (isRefsload) {
            //合并集合
            for (int i = 0; i < dataBean.items.size(); i++) {
                employList.add(dataBean.items.get(i));
            }
        } else {
            employList = new ArrayList<>();
            employList = dataBean.items;
        }
        employAdapter.setNewData(employList);
        employAdapter.notifyDataSetChanged();
    }

    /**
     * 所属分类选择框
     */
    private void showSupplierPicker() {
        // Category picker for the form. Its tree adapter wraps the shared treeNodes, so the marks
        // set here also change the main tree's nodes.
        if (addGysDialog != null && addGysDialog.isAdded()) {
            return;
        }
        final CircleDialog.Builder alertDialogBuilder = new CircleDialog.Builder();
        alertDialogBuilder.setCancelable(false);//点击外部不可消失
        //设置布局自定义显示内容
        alertDialogBuilder.setBodyView(R.layout.dloag_addgy, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                setupDialogWindow(addGysDialog); // 设置窗口
                ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
                RecyclerView rec_tree_dloag = view.findViewById(R.id.rec_tree_dloag);
                Button but_finish_g = view.findViewById(R.id.but_finish_g);
                Button but_add_gys = view.findViewById(R.id.but_add_gys);
                but_finish_g.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing here dismisses without clearing addGysDialog; the guard at the
                        // top relies on isAdded() to allow reopening.
                        if (addGysDialog.isAdded()) {
                            if (addGysDialog != null) {
                                addGysDialog.dismiss();
                            }
                        }
                    }
                });
                but_add_gys.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (addGysDialog.isAdded()) {
                            if (addGysDialog != null) {
                                addGysDialog.dismiss();
                            }
                        }
                        listLayout.setVisibility(View.GONE);
                        addProductLayout.setVisibility(View.GONE);
                    }
                });
                //设置管理者
                rec_tree_dloag.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
                //创建适配器关联
                TreeAdapter adaptertectt = new TreeAdapter(treeNodes, Arrays.asList(new NodeProvider[]{new RootNodeProvider(), new DirNodeProvider()}));
                // 树形监听
                adaptertectt.setOnTreeNodeListener(new TreeAdapter.TreeAdapterListener() {
                    @Override
                    public boolean onNodeClick(TreeNode2 node, RecyclerView.ViewHolder holder, String nameDetv, String clsId) {
                        if (!node.isLeaf()) {
                            // 手动调用展开/折叠
                            onToggle(!node.isExpand(), holder, nameDetv, clsId);
                        }
                        return false;
                    }

                    @Override
                    public void onToggle(
                            boolean isExpand,
                            RecyclerView.ViewHolder holder,
                            String nameDetv, String clsId) {
                        // Same arrow rotation and name-based selection walk as the main tree, but
                        // it changes no query state and sets nothing on the form.
                        DirNodeProvider.DirViewHolder dirViewHolder = (DirNodeProvider.DirViewHolder) holder;
                        // 旋转箭头动画
                        ImageView ivArrow = dirViewHolder.getArrowView();
                        int rotateDegree = isExpand ? 90 : -90;
                        ivArrow.animate().rotationBy(rotateDegree).start();
                        for (int i = 0; i < treeNodes.size(); i++) {
                            TreeNode2 app = treeNodes.get(i);
                            if (((NodeData) app.getContent()).name.equals(nameDetv)) {
                                app.setSelected(true);
                                if (app.getChildList().size() > 0) {
                                    for (int j = 0; j < app.getChildList().size(); j++) {
                                        TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                                        dirTreeNode.setSelected(false);
                                        if (dirTreeNode.getChildList().size() > 0) {
                                            for (int s = 0; s < dirTreeNode.getChildList().size(); s++) {
                                                TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(s);
                                                fileTreeNode.setSelected(false);
                                            }
                                        }
                                    }
                                }
                            } else { //不是当前条目，取消选中
                                app.setSelected(false);
                                if (app.getChildList().size() > 0) {
                                    for (int j = 0; j < app.getChildList().size(); j++) {
                                        TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                                        if (((NodeData) dirTreeNode.getContent()).name.equals(nameDetv)) {
                                            dirTreeNode.setSelected(true);
                                            if (dirTreeNode.getChildList().size() > 0) {
                                                for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {
                                                    TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(k);
                                                    fileTreeNode.setSelected(false);
                                                }
                                            }
                                        } else {
                                            dirTreeNode.setSelected(false);
                                            if (dirTreeNode.getChildList().size() > 0) {
                                                for (int s = 0; s < dirTreeNode.getChildList().size(); s++) {
                                                    TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(s);
                                                    fileTreeNode.setSelected(false);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        //刷新树
                        adaptertectt.notifyDataSetChanged();
                    }

                    @Override
                    public void onDirSelected(boolean selDer, String nameDetv, String clsId) {
                        // A directory pick fills the form's category id and text, redraws the
                        // picker tree and closes the picker.
                        selectedCategoryId = clsId;//记住当前选择分类Id
                        categoryEdit.setText(nameDetv);
                        for (int i = 0; i < treeNodes.size(); i++) {
                            TreeNode2 app = treeNodes.get(i);
                            if (((NodeData) app.getContent()).name.equals(nameDetv)) {
                                app.setSelected(true);
                                if (app.getChildList().size() > 0) {
                                    for (int j = 0; j < app.getChildList().size(); j++) {
                                        TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                                        dirTreeNode.setSelected(false);
                                        if (dirTreeNode.getChildList().size() > 0) {
                                            for (int s = 0; s < dirTreeNode.getChildList().size(); s++) {
                                                TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(s);
                                                fileTreeNode.setSelected(false);
                                            }
                                        }
                                    }
                                }
                            } else { //不是当前条目，取消选中
                                app.setSelected(false);
                                if (app.getChildList().size() > 0) {
                                    for (int j = 0; j < app.getChildList().size(); j++) {
                                        TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                                        if (dirTreeNode.getChildList().size() > 0) {
                                            if (((NodeData) dirTreeNode.getContent()).name.equals(nameDetv)) {
                                                dirTreeNode.setSelected(true);
                                                for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {
                                                    TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(k);
                                                    fileTreeNode.setSelected(false);
                                                }
                                            } else {
                                                dirTreeNode.setSelected(false);
                                                if (dirTreeNode.getChildList().size() > 0) {
                                                    for (int s = 0; s < dirTreeNode.getChildList().size(); s++) {
                                                        TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(s);
                                                        fileTreeNode.setSelected(false);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        //刷新树
                        adaptertectt.notifyDataSetChanged();
                        if (addGysDialog.isAdded()) {
                            if (addGysDialog != null) {
                                addGysDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFileSelected(boolean selDer, String nameFitv, String clsId) {
                        // A third-level pick fills the form the same way, marking only third-level
                        // nodes with the picked name.
                        selectedCategoryId = clsId;//记住当前选择分类Id
                        categoryEdit.setText(nameFitv);
                        for (int i = 0; i < treeNodes.size(); i++) {
                            TreeNode2 app = treeNodes.get(i);
                            app.setSelected(false);
                            for (int j = 0; j < app.getChildList().size(); j++) {
                                TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                                dirTreeNode.setSelected(false);
                                for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {
                                    TreeNode2 threeNode = (TreeNode2) dirTreeNode.getChildList().get(k);
                                    if (((FileNodeData) threeNode.getContent()).name.equals(nameFitv)) {
                                        threeNode.setSelected(true);
                                    } else {
                                        threeNode.setSelected(false);
                                    }
                                }
                            }
                        }
                        //刷新树
                        adaptertectt.notifyDataSetChanged();
                        if (addGysDialog.isAdded()) {
                            if (addGysDialog != null) {
                                addGysDialog.dismiss();
                            }
                        }
                    }
                });
                rec_tree_dloag.setAdapter(adaptertectt);
                Button button = view.findViewById(R.id.tx_yes);
                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (addGysDialog.isAdded()) {
                            if (addGysDialog != null) {
                                addGysDialog.dismiss();
                            }
                        }
                    }
                });

            }
        });
        //弹出对话框
        addGysDialog = alertDialogBuilder.show(getChildFragmentManager());
    }

    /***************************************商品条码**********************************************/

    /**
     * 按所属分类生成商品条码
     */
    private void fetchProductCode(boolean isShow, String cls_id) {
        // Operation 'GET_PRO_ID' asks the manager API for a new product code in the chosen class,
        // with area_id from Hawk when set.
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "GET_PRO_ID";
        gysInfoBean.clsId = cls_id; //所选分类
        if (Hawk.contains("area_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("area_id"))) {
            gysInfoBean.areaId = (String) Hawk.get("area_id");
        }
        Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getAutoCode);
        //构建请求
        String user_ip = (String) Hawk.get("user_ip");// 加载服务器前缀
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                UserList baseBean = gson.fromJson(result, UserList.class);
                // The code arrives in the msg field; an empty msg leaves the barcode unchanged.
                if (!TextUtils.isEmpty(baseBean.msg)) {
                    //商品条码
                    barcodeEdit.setText(baseBean.msg);
                }
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }
        });
    }

    /**
     * 提交商品新增、修改、删除
     *
     * @param addShopBean
     */
    private void submitProduct(boolean isShow, AddShopBean addShopBean, int adupDelete) {
        // One request path for add (0), edit (1) and delete (2 in this class); adupDelete decides
        // what happens after success. Failures only show a toast and leave the form open.
        Gson gson = new Gson();
        String toJson = gson.toJson(addShopBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.proInfoManager);
        //构建请求
        String user_ip = (String) Hawk.get("user_ip");// 加载服务器前缀
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                showToast("操作成功!");
                if (adupDelete == 0) {
                    // After adding a '组合商品' product the form stays open with the combo section and
                    // the question dialog, because component requests read the parent id from
                    // barcodeEdit, which resetForm would clear; other products reset the form and
                    // return to the list.
                    if (attributeEdit.getText().toString().equals("组合商品")) {
                        if (attributeEdit.getText().toString().equals("组合商品")) {
                            //套餐添加框
                            showAddComboDialog();
                            comboLayout.setVisibility(View.VISIBLE); //显示套餐
                            // The summary label turns green with '点此查看已添加成分商品' when components
                            // exist and red with '点此添加成分商品' otherwise; loadProductDetail and the
                            // component dialog's buttons use the same pair.
                            if (comboItems.size() > 0) {
                                comboSummaryText.setText("点此查看已添加成分商品");
                                comboSummaryText.setTextColor(Color.parseColor("#1afa29"));
                                comboSummaryImage.setImageResource(R.mipmap.cfspdui1);
                            } else {
                                comboSummaryText.setText("点此添加成分商品");
                                comboSummaryText.setTextColor(Color.parseColor("#FF4D4D"));
                                comboSummaryImage.setImageResource(R.mipmap.cfspzt1);
                            }
                        } else {
                            comboLayout.setVisibility(View.GONE);//隐藏套餐
                        }
                    } else {
                        resetForm();
                        // 返回列表页面
                        addProductLayout.setVisibility(View.GONE);
                        listLayout.setVisibility(View.VISIBLE);
                    }
                    //刷新商品列表
                    loadProductList(mhCheckBox.isChecked(), nonFixedCheckBox.isChecked(), "", "" + selectedClassId, "" + pageSize, "" + currentPage, true, false);
                } else if (adupDelete == 1) {
                    // A successful edit returns to the list and reloads the current page for the
                    // tree's class.
                    resetForm();
                    // 返回列表页面
                    addProductLayout.setVisibility(View.GONE);
                    listLayout.setVisibility(View.VISIBLE);
                    //刷新商品列表
                    loadProductList(mhCheckBox.isChecked(), nonFixedCheckBox.isChecked(), "", "" + selectedClassId, "" + pageSize, "" + currentPage, true, false);
                } else {
                    // A delete updates shopList locally and redraws without a new request.
                    if (shopList.size() > 0) {
                        for (int i = 0; i < shopList.size(); i++) {
                            if (shopList.get(i).proId.equals(addShopBean.proId)) {
                                shopList.remove(i);
                            }
                        }
                        countAdapter.notifyDataSetChanged();
                    }


                }
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }
        });
    }

    /**
     * 获取商品详细信息
     *
     * @param isShow
     */
    private void loadProductDetail(String search, boolean isShow) {
        // Operation 'PRO_ID' with the product id as searchStr; success fills the form from the
        // first item and then shows the form.
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "PRO_ID";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.searchStr = search;
        Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getProInfo);
        //构建请求
        String user_ip = (String) Hawk.get("user_ip");// 加载服务器前缀
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                productResponse = gson.fromJson(result, ProductResponse.class);
                if (productResponse.items.size() > 0) {
                    productNameEdit.setText(productResponse.items.get(0).proName);// 商品名称
                    supplierEdit.setText(productResponse.items.get(0).gysName);// 主供应商
                    selectedSupplierId = productResponse.items.get(0).gysId;// 供应商编号
                    barcodeEdit.setText(productResponse.items.get(0).proId);// 商品条码
                    categoryEdit.setText(productResponse.items.get(0).clsName);// 所属分类
                    selectedCategoryId = productResponse.items.get(0).clsId;
                    unitEdit.setText(productResponse.items.get(0).unit);// 基本单位
                    retailPriceEdit.setText(productResponse.items.get(0).salePrice);// 零售价格
                    statusEdit.setText(productResponse.items.get(0).state);// 商品装态
                    pricingModeEdit.setText(productResponse.items.get(0).priceWay);// 计价方式
                    attributeEdit.setText(productResponse.items.get(0).proType);// 商品属性
                    customPageEdit.setText(productResponse.items.get(0).zbm);
                    purchasePriceEdit.setText(productResponse.items.get(0).inPrice);// 进货价格
                    // The stored image URL is used as-is for the preview and for a later save, so
                    // editing without a new picture keeps it.
                    imageUrl = productResponse.items.get(0).proImgUrl;// 商品图片
                    LogUtils.d("图片" + imageUrl);
                    Glide.with(getContext())
                            .load(imageUrl)
                            .apply(new RequestOptions().error(R.mipmap.ic_no_img))  // 加载图片失败图片
                            .into(productImage);
                    currentStockEdit.setText(productResponse.items.get(0).stock);// 当前库存
                    // The margin is recomputed from the loaded prices with the same formula as the
                    // focus listeners, because the detail response does not fill the retail margin
                    // field.
                    float jj_price = Float.parseFloat(purchasePriceEdit.getText().toString());
                    float ls_price = Float.parseFloat(retailPriceEdit.getText().toString());
                    if (ls_price > 0 && jj_price > 0) {
                        float fls_price = ls_price - jj_price;
                        float fajw_price = ls_price / fls_price;
                        float zklv = 100 / fajw_price;
                        BigDecimal pck = new BigDecimal(zklv);
                        pck = pck.setScale(2, BigDecimal.ROUND_HALF_UP);
                        zklv = pck.floatValue();
                        retailMarginEdit.setText("" + zklv);// 零售毛利
                    }
                    vipPriceEdit.setText(productResponse.items.get(0).vipPrice);// VIP价格
                    minSalePriceEdit.setText(productResponse.items.get(0).lowSalePrice);// 最低售价
                    wholesalePriceEdit.setText(productResponse.items.get(0).pfPrice);// 批发价格
                    minStockEdit.setText(productResponse.items.get(0).lowStock);// 最低库存
                    maxStockEdit.setText(productResponse.items.get(0).maxStock);// 最高库存
                    syncPriceEdit.setText(productResponse.items.get(0).psPrice);
                    tjSalePriceEdit.setText(productResponse.items.get(0).tjSalePrice);
                    productLengthEdit.setText(productResponse.items.get(0).proAddress);
                    specEdit.setText(productResponse.items.get(0).size);// 商品规格
                    brandEdit.setText(productResponse.items.get(0).ppName);// 商品品牌
                    sortEdit.setText(productResponse.items.get(0).ascDesc);// 排序
                    commissionModeEdit.setText(productResponse.items.get(0).tcWay);// 提成方式
                    commissionValueEdit.setText(productResponse.items.get(0).tcValue);// 提成数值
                    pointsModeEdit.setText(productResponse.items.get(0).jfYn);// 积分方式
                    pointsCommissionEdit.setText(productResponse.items.get(0).jfValue);// 积分提成
                    warrantyEdit.setText(productResponse.items.get(0).bzq);// 保质期限
                    warrantyNoteEdit.setText(productResponse.items.get(0).userMemo);// 备注信息
                    // Any value other than '否' checks the box, including an empty string.
                    if (productResponse.items.get(0).glKcYn.equals("否")) {
                        linkStockCheckBox.setChecked(false);
                    } else {
                        linkStockCheckBox.setChecked(true);
                    }
                    if (productResponse.items.get(0).mallChgPriceYn.equals("否")) {
                        recommendCheckBox.setChecked(false);
                    } else {
                        recommendCheckBox.setChecked(true);
                    }
                    if (productResponse.items.get(0).saleShowYn.equals("否")) {
                        saleCheckBox.setChecked(false);
                    } else {
                        saleCheckBox.setChecked(true);
                    }
                    if (productResponse.items.get(0).saleChgPriceYn.equals("否")) {
                        advancedCheckBox.setChecked(false);
                    } else {
                        advancedCheckBox.setChecked(true);
                    }
                    if (productResponse.items.get(0).saleZkYn.equals("否")) {
                        validCheckBox.setChecked(false);
                    } else {
                        validCheckBox.setChecked(true);
                    }
                    // The form is shown only after its fields are filled.
                    addProductLayout.setVisibility(View.VISIBLE);
                    listLayout.setVisibility(View.GONE);
                    if (attributeEdit.getText().toString().equals("组合商品")) {
                        comboLayout.setVisibility(View.VISIBLE);//显示套餐
                        // Components are rebuilt from groupDetails: subProId becomes proId, and
                        // subProNum goes into code, the field ItemDeleteListener sends back as
                        // subProNum.
                        if (productResponse.groupDetails.size() > 0) {
                            comboItems.clear();
                            //循环加载成分商品
                            for (int i = 0; i < productResponse.groupDetails.size(); i++) {
                                ProductStockResponse.ProductStock beanshop = new ProductStockResponse.ProductStock();
                                beanshop.proId = productResponse.groupDetails.get(i).subProId;
                                beanshop.proName = productResponse.groupDetails.get(i).proName;
                                beanshop.stock = productResponse.groupDetails.get(i).stock;
                                beanshop.code = productResponse.groupDetails.get(i).subProNum;
                                beanshop.proAscDesc = productResponse.groupDetails.get(i).ascDesc;
                                String itemValue = productResponse.groupDetails.get(i).subProNum;
                                beanshop.chgUserName = productResponse.groupDetails.get(i).chgUserName;
                                beanshop.unit = productResponse.groupDetails.get(i).unit;
                                comboItems.add(beanshop);
                            }
                            if (comboItems.size() > 0) {
                                comboSummaryText.setText("点此查看已添加成分商品");
                                comboSummaryText.setTextColor(Color.parseColor("#1afa29"));
                                comboSummaryImage.setImageResource(R.mipmap.cfspdui1);
                            } else {
                                comboSummaryText.setText("点此添加成分商品");
                                comboSummaryText.setTextColor(Color.parseColor("#FF4D4D"));
                                comboSummaryImage.setImageResource(R.mipmap.cfspzt1);
                            }
                        }
                    } else {
                        comboLayout.setVisibility(View.GONE);//隐藏套餐
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }
        });
    }

////////////////////////////修改分类///////////////////////////////////

    /**
     * 修改分类弹出框
     *
     * @param MyOrderBodyBean 分类详情
     */
    private void showEditCategoryDialog(PointsRuleResponse MyOrderBodyBean) {
        // Opened from loadCategoryDetail's response; CategoryDetailBinder wires the edit, add,
        // delete, status and close controls.
        if (categoryEditDialog != null && categoryEditDialog.isAdded()) {
            return;
        }
        final CircleDialog.Builder alertDialogBuilder = new CircleDialog.Builder();
        alertDialogBuilder.setCancelable(false);//点击外部不可消失
        //设置布局自定义显示内容
        alertDialogBuilder.setBodyView(R.layout.dloag_fledit, new CategoryDetailBinder(this, MyOrderBodyBean));
        //弹出对话框
        categoryEditDialog = alertDialogBuilder.show(getChildFragmentManager());

    }

//////////////////////////新增分类//////////////////////////////

    /**
     * 新增分类弹出框
     *
     * @param mMyOrderBodyBean 父级分类详情
     */
    final void showAddCategoryDialog(PointsRuleResponse mMyOrderBodyBean) {
        // Reached from the detail dialog's add button. The new category's parent is the detail's
        // category: its clsId fills both clsId and pclsId of the request.
        if (categoryDialog != null && categoryDialog.isAdded()) {
            return;
        }
        final CircleDialog.Builder alertDialogBuilder = new CircleDialog.Builder();
        alertDialogBuilder.setCancelable(false);//点击外部不可消失
        //设置布局自定义显示内容
        alertDialogBuilder.setBodyView(R.layout.dloag_fladd, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                setupDialogWindow(categoryDialog); // 设置窗口
                Button but_add = view.findViewById(R.id.but_add);
                Button but_qx = view.findViewById(R.id.but_qx);
                ImageView finis_dload = view.findViewById(R.id.finis_dload);
                //父级分类
                TextView tx_sjfl = view.findViewById(R.id.tx_sjfl);
                //子级分类名称
                EditText tx_xjfl = view.findViewById(R.id.tx_xjfl);
                //排序
                EditText tx_xspx = view.findViewById(R.id.tx_xspx);
                //当前状态
                EditText tx_dqztfl = view.findViewById(R.id.tx_dqztfl);
                //备注信息
                EditText tx_bzxx = view.findViewById(R.id.tx_bzxx);
                //零售显示
                CheckBox shop_lsxs = view.findViewById(R.id.shop_lsxs);
                //父级分类名称
                tx_sjfl.setText(mMyOrderBodyBean.rules.get(0).clsName);
                //设置排序编号
                tx_xspx.setText(mMyOrderBodyBean.rules.get(0).ascDesc);
                //状态显示
                tx_dqztfl.setText(mMyOrderBodyBean.rules.get(0).state);
                shop_lsxs.setVisibility(View.VISIBLE);
                //选择当前状态
                tx_dqztfl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v1) {
                        showWheelPicker(DictLists.enableStates, tx_dqztfl, "当前状态");
                    }
                });
                //关闭界面
                finis_dload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (categoryDialog.isAdded()) {
                            if (categoryDialog != null) {
                                categoryDialog.dismiss();
                                categoryDialog = null;
                            }
                        }
                    }
                });
                //取消
                but_qx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (categoryDialog.isAdded()) {
                            if (categoryDialog != null) {
                                categoryDialog.dismiss();
                                categoryDialog = null;
                            }
                        }
                    }
                });
                //添加
                but_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A name is required; the sort, status and memo are sent as entered, and
                        // the price rule and image fields are copied from the parent.
                        if (TextUtils.isEmpty(tx_xjfl.getText().toString())) {
                            showToast("请输入分类名称");
                            return;
                        }
                        AddOrUpDataFlPostBean dataFlPostBean = new AddOrUpDataFlPostBean();
                        dataFlPostBean.oper = "ADD";
                        dataFlPostBean.clsId = mMyOrderBodyBean.rules.get(0).clsId;
                        dataFlPostBean.clsName = tx_xjfl.getText().toString();
                        dataFlPostBean.pclsId = mMyOrderBodyBean.rules.get(0).clsId;
                        dataFlPostBean.ascDesc = tx_xspx.getText().toString();
                        dataFlPostBean.drPriceZkValue = mMyOrderBodyBean.rules.get(0).drPriceZkValue;
                        dataFlPostBean.dcPriceWay = mMyOrderBodyBean.rules.get(0).dcPriceWay;
                        dataFlPostBean.userMemo = tx_bzxx.getText().toString();
                        dataFlPostBean.imgUrl = mMyOrderBodyBean.rules.get(0).imgUrl;
                        dataFlPostBean.state = tx_dqztfl.getText().toString();
                        if (shop_lsxs.isChecked()) {
                            dataFlPostBean.posShowYn = "是";
                        } else {
                            dataFlPostBean.posShowYn = "否";
                        }
                        // New categories are sent with an empty online name and online display
                        // '是'.
                        dataFlPostBean.onlineName = "";
                        dataFlPostBean.onlineShowYn = "是";
                        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
                            dataFlPostBean.chgUserId = (String) Hawk.get("user_id");
                        }
                        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
                            dataFlPostBean.mallId = (String) Hawk.get("mall_id");
                        }
                        // categoryDialog is passed so submitCategory can dismiss it on success; a
                        // failure leaves it open.
                        submitCategory(true, dataFlPostBean, categoryDialog);
                    }
                });

            }
        });
        //弹出对话框
        categoryDialog = alertDialogBuilder.show(getChildFragmentManager());

    }

    /**
     * 提交分类信息
     */
    final void submitCategory(boolean isShow, AddOrUpDataFlPostBean dataFlPostBean, BaseCircleDialog showFltcks) {
        // Shared by the category add, edit and delete requests. On success the tree is reloaded
        // and the passed dialog is dismissed; the dialog field is not cleared here, so the show
        // methods' isAdded() guards decide whether it can reopen.
        Gson gson = new Gson();
        String toJson = gson.toJson(dataFlPostBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.proClsManager);
        //构建请求
        String user_ip = (String) Hawk.get("user_ip");// 加载服务器前缀
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                showToast("操作成功!");
                //直接重新加载分类
                loadAllCategories("" + selectedClassId, true);
                showFltcks.dismiss();
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }
        });
    }

    /**
     * 加载分类详情
     */
    private void loadCategoryDetail(String cls_id, boolean isShow) {
        // Operation 'CLS_ID' for one class; a non-empty rules list opens the edit dialog with it,
        // and an empty one does nothing.
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "CLS_ID";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.clsId = cls_id;
        Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getProClsInfo);
        //构建请求
        String user_ip = (String) Hawk.get("user_ip");// 加载服务器前缀
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                PointsRuleResponse detialBodyBean = gson.fromJson(result, PointsRuleResponse.class);
                if (detialBodyBean.rules.size() > 0) {
                    //显示分类修改框
                    showEditCategoryDialog(detialBodyBean);
                }
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }
        });
    }

    /**
     * 按条码获取云端商品信息
     *
     * @param pro_id
     * @param isShow
     */
    private void fetchProductInfo(String pro_id, boolean isShow) {
        // Looks up a barcode in the cloud product service with postRaw to zmCloudApiUrl, sending
        // no Hawk ids. The response is parsed twice: first as ResultBean to check the result
        // field, then as ProductListResponse.
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "GET";
        gysInfoBean.proId = pro_id;
        Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.cloudProManager);
        String Http = ApiConstants.zmCloudApiUrl;
        HttpHelper.postRaw(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                ResultBean baseBody = gson.fromJson(result, ResultBean.class);
                // Any result other than the expected literal is treated as an error, and its msg
                // is shown as a toast.
                if (baseBody.result.equals("sucess")) {
                    ProductListResponse mProductListBodyBean = gson.fromJson(result, ProductListResponse.class);
                    if (mProductListBodyBean.products.size() > 0) {
                        productNameEdit.setText(mProductListBodyBean.products.get(0).productName);// 商品名称
                        // A blank unit falls back to '个', the same default resetForm uses.
                        if (TextUtils.isEmpty(mProductListBodyBean.products.get(0).unit)) {
                            unitEdit.setText("个"); // 基本单位
                        } else {
                            unitEdit.setText(mProductListBodyBean.products.get(0).unit); // 基本单位
                        }
                        //商品图片
                        imageUrl = mProductListBodyBean.products.get(0).imagePath;
                        // The cloud image URL becomes imageUrl, so saving uses it directly without
                        // an upload.
                        Glide.with(getContext())
                                .load(imageUrl)
                                .apply(new RequestOptions().error(R.mipmap.ic_no_img))  // 加载图片失败图片
                                .into(productImage);
                        retailPriceEdit.setText(mProductListBodyBean.products.get(0).salePrice); // 零售价格
                        purchasePriceEdit.setText(mProductListBodyBean.products.get(0).inPrice); //进货价格
                        vipPriceEdit.setText(mProductListBodyBean.products.get(0).vipPrice); //VIP价格
                        wholesalePriceEdit.setText(mProductListBodyBean.products.get(0).pfPrice); //批发价格
                        // The margin field here gets retail / (retail − purchase), unrounded;
                        // retail 10 and purchase 8 show '5.0'.
                        float jj_price = Float.parseFloat(purchasePriceEdit.getText().toString());
                        float ls_price = Float.parseFloat(retailPriceEdit.getText().toString());
                        if (ls_price > 0 && jj_price > 0) {
                            float fls_price = ls_price - jj_price;
                            float fajw_price = ls_price / fls_price;
                            retailMarginEdit.setText("" + fajw_price);
                        }
                    }
                } else {
                    BaseResponse beUseBean = gson.fromJson(result, BaseResponse.class);
                    showToast(beUseBean.msg);
                }
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }
        });
    }

    // 显示图片库选择对话框
    private void showSelectBaseDialog() {
        // Cloud image library dialog for choosing the product picture from a three-column grid.
        if (baseDialog != null && baseDialog.isAdded()) {
            return;
        }
        final CircleDialog.Builder alertDialogBuilder = new CircleDialog.Builder();
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setBodyView(R.layout.dloag_sel_base, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                setupDialogWindow(baseDialog); // 设置窗口
                baseRecycler = view.findViewById(R.id.rec_count);
                ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
                EditText ed_qucard = view.findViewById(R.id.ed_qucard);
                // The search box starts with the product name, and the first page loads at once
                // with that text.
                if (!TextUtils.isEmpty(productNameEdit.getText().toString())) {
                    ed_qucard.setText("" + productNameEdit.getText().toString());
                }
                TextView but_queryy = view.findViewById(R.id.but_queryy);
                prevPageText = view.findViewById(R.id.but_upper);
                pageCountText = view.findViewById(R.id.tx_countSize);
                TextView but_under = view.findViewById(R.id.but_under);
                baseRecycler.setLayoutManager(new GridLayoutManager(getParentFragment().getContext(), 3)); // 3列网格

                //图片列表适配器
                cloudImageAdapter = new ImageCloudAdapter(getContext());
                baseRecycler.setAdapter(cloudImageAdapter);

                fetchProductList(ed_qucard.getText().toString(), true, false);
                prevPageText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Previous stops at page 1 and next at maxPage; both reuse currentPage and
                        // the current search text.
                        if (currentPage > 1) {
                            currentPage--;
                            fetchProductList(ed_qucard.getText().toString(), true, false);
                        }
                    }
                });
                but_under.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 下一页，并检查是否超过最大页数
                        if (currentPage >= maxPage) {
                            return;
                        }
                        currentPage++;
                        fetchProductList(ed_qucard.getText().toString(), true, false);
                    }
                });
                //关闭页面
                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing nulls the field so the guard at the top allows a new library
                        // dialog.
                        baseDialog.dismiss();
                        baseDialog = null;
                    }

                });
            }
        });
        //弹出对话框
        baseDialog = alertDialogBuilder.show(getChildFragmentManager());
    }


    /***************************************组合商品处理**********************************************/

    /**
     * 提交组合商品成分修改
     *
     * @param isShow
     * @param cfSpPostBean
     */
    final void submitCombo(boolean isShow, AddCfSpPostBean cfSpPostBean) {
        // Posts an ADD or DEL for one component. On success DEL removes matching ids from
        // comboItems; ADD replaces an entry with the same proId or appends pendingComboItem, then
        // resets the picker fields to quantity '1' and '99'.
        Gson gson = new Gson();
        String toJson = gson.toJson(cfSpPostBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.proGroup);
        //构建请求
        String user_ip = (String) Hawk.get("user_ip");// 加载服务器前缀
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                showToast("操作成功!");
                //删除时从成分集合中移除
                if (cfSpPostBean.oper.equals("DEL")) {
                    if (comboItems.size() > 0) {
                        for (int i = 0; i < comboItems.size(); i++) {
                            if (comboItems.get(i).proId.equals(cfSpPostBean.subProId)) {
                                comboItems.remove(i);
                            }
                        }
                    }
                } else {
                    //已存在则更新此项，否则添加
                    if (comboItems.size() > 0) {
                        for (int i = 0; i < comboItems.size(); i++) {
                            // Replacing by proId means adding the same component twice updates its
                            // entry instead of listing it twice.
                            if (comboItems.get(i).proId.equals(pendingComboItem.proId)) {
                                // 替换当前项
                                comboItems.set(i, pendingComboItem);
                                //适配器更新
                                comboDetailAdapter.setNewData(comboItems);
                                comboDetailAdapter.notifyDataSetChanged();
                                //清除缓存
                                pendingComboItem = null;
                                comboNameEdit.setText("");
                                quantityEdit.setText("1");
                                maxQuantityEdit.setText("99");
                                // Hiding the keyboard and clearing the search field leave the
                                // dialog ready for the next pick.
                                BaseFragment.hideKeyboard(quantityEdit, getContext());
                                return; // 找到后直接返回，避免重复添加
                            }
                        }
                    }
                    // 如果没找到匹配项，添加新项
                    comboItems.add(pendingComboItem);
                    //适配器更新
                    comboDetailAdapter.setNewData(comboItems);
                    comboDetailAdapter.notifyDataSetChanged();
                    //清除缓存
                    pendingComboItem = null;
                    comboNameEdit.setText("");
                    quantityEdit.setText("1");
                    maxQuantityEdit.setText("99");
                    BaseFragment.hideKeyboard(quantityEdit, getContext());
                }
                comboDetailAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(final String error) {
                showToast(error);
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }
        });
    }

    /**
     * 加载默认供应商
     */
    private void loadSuppliers() {
        // Fetches the store's default data with getBaseMrData and isShow false; the first gysInfo
        // entry becomes the form's supplier.
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id"); //店铺编号
        }
        Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getBaseMrData);
        String user_ip = (String) Hawk.get("user_ip");// 加载服务器前缀
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, getContext(), false, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                VipInfo gysClsInfoBean = gson.fromJson(result, VipInfo.class);
                if (gysClsInfoBean.gysInfo.size() > 0) { //显示默认供应商
                    supplierEdit.setText(gysClsInfoBean.gysInfo.get(0).gysName);
                    selectedSupplierId = gysClsInfoBean.gysInfo.get(0).gysId; //供应商编号
                }
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }
        });
    }

    /**
     * 图片上传
     */
    public void uploadImage() {
        //图片路径
        if (!TextUtils.isEmpty(this.localImagePath)) {
            // Uploads the local file; the result string becomes imageUrl and the product is then
            // saved in the current editMode, so the save happens only after a successful upload.
            HttpHelper.uploadImage(localImagePath, getContext(), true, new HttpHelper.ResultCallback() {
                @Override
                public void onSuccess(String result) {
                    imageUrl = result;
                    LogUtils.d("图片:" + imageUrl);
                    //编辑模式
                    if (editMode == 0) {
                        // 保存商品
                        saveProduct(0);
                    } else {
                        saveProduct(1);
                    }
                }

                @Override
                public void onFailure(String error) {

                }

                @Override
                public void onError(String error) {

                }
            });
        }
    }

    // 接收图片选择结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 matches the forResult code used by both gallery triggers.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            // Only the first selected item is used; the original path is kept for upload while the
            // preview shows the compressed path.
            List<LocalMedia> localMedia = (List) PictureSelector.obtainMultipleResult(data);
            // 选择图片回调
            localImagePath = localMedia.get(0).getPath();
            LogUtils.d("图片:" + localImagePath);
            // 加载主页面图片
            Glide.with(getContext())
                    .load(localMedia.get(0).getCompressPath())
                    .apply(new RequestOptions().error(R.mipmap.ic_no_img))  // 加载图片失败图片
                    .into(productImage);
        }
    }


    /**
     * Set once a visibility hint arrives after the view exists; onViewCreated checks it to avoid a
     * second initial load.
     */
    private boolean viewPrepared; // 视图是否已准备
    /**
     * True after a visible load; a later false hint clears it so the next true hint reloads.
     */
    private boolean dataLoaded; // 数据是否已加载
    /**
     * Inflated root view; null until onCreateView runs, which setUserVisibleHint checks.
     */
    private View rootView;// 缓存Fragment view

    /**
     * 图片库列表
     *
     * @param stear
     * @param isShow
     */
    private void fetchProductList(String stear, boolean isShow, boolean isResLoad) {
        // Operation 'GET' with imgType 'PRO_MAIN' on the cloud image service; the page number
        // comes from currentPage and the page size from pageSize.
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "GET";
        gysInfoBean.imgType = "PRO_MAIN";
        gysInfoBean.searchStr = stear + "";
        gysInfoBean.pageNo = currentPage + "";
        gysInfoBean.pageSize = pageSize + "";
        Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.cloudImgManager);
        String Http = ApiConstants.zmCloudApiUrl;
        HttpHelper.postRaw(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                bannerResponse = gson.fromJson(result, BannerResponse.class);
                if (bannerResponse.banners != null && bannerResponse.banners.size() > 0) {
                    //显示图片列表
                    showComboList(bannerResponse, isResLoad);
                    // The first banner's tp, when positive, becomes maxPage and the page label
                    // reads current/max, for example '2/7'.
                    if (bannerResponse.banners.get(0).tp > 0) {
                        maxPage = bannerResponse.banners.get(0).tp;//最大分页
                        pageCountText.setText(currentPage + "" + "/" + maxPage);
                    }
                } else {
                    // No images: maxPage drops to 1 and the grid gets a fresh adapter showing an
                    // empty view.
                    maxPage = 1;
                    pagerNumberText.setText("共: 1 页 0 条 ");
                    //创建空View
                    View adpnull = EmptyViewFactory.createEmptyView(getContext(), R.mipmap.ic_no_img, "");
                    //加载适配器
                    cloudImageAdapter = new ImageCloudAdapter(getContext());
                    cloudImageAdapter.setEmptyView(adpnull);
                    baseRecycler.setAdapter(cloudImageAdapter);
                }
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }
        });
    }

    /**
     * 图片列表显示
     *
     * @param dataBean
     */
    private void showComboList(BannerResponse dataBean, boolean isRefsload) {
        // Same append-or-replace rule as the other lists, applied to bannerItems.
        if (isRefsload) {
            //合并集合
            for (int i = 0; i < dataBean.banners.size(); i++) {
                bannerItems.add(dataBean.banners.get(i));
            }
        } else {
            bannerItems = new ArrayList<>();
            bannerItems = dataBean.banners;
        }
        cloudImageAdapter.setNewData(bannerItems);
        cloudImageAdapter.notifyDataSetChanged();
        //记录选中项
        cloudImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BannerResponse.BannerItem Bean = (BannerResponse.BannerItem) adapter.getData().get(position);
                // Picking a library image clears the local path, so the save uses this URL and
                // skips the upload.
                localImagePath = "";// 本地图片路径
                imageUrl = Bean.imageUrl;
                //加载主页面图片
                Glide.with(getContext())
                        .load(imageUrl)
                        .apply(new RequestOptions().error(R.mipmap.ic_no_img))  // 加载图片失败图片
                        .into(productImage);
                //关闭窗口
                if (baseDialog != null && baseDialog.isAdded()) {
                    baseDialog.dismiss();
                    baseDialog = null;
                }
            }
        });
    }

    /**
     * Body binder for the category detail dialog: fills the fields from the first rule and
     * attaches one listener object per control, each holding this binder to reach the fragment and
     * the detail.
     */
    class CategoryDetailBinder implements OnCreateBodyViewListener {
        CategoryDetailBinder(ProductManageFragment fragment, PointsRuleResponse detailBean) {
            this.fragment = fragment;
            this.detailBean = detailBean;
        }

        @Override
        public void onCreateBodyView(View view) {
            // The window is set up before any view lookup, and it is passed the categoryEditDialog
            // field as it is at this moment.
            fragment.setupDialogWindow(fragment.categoryEditDialog);
            /* 初始化打开详情*/
            Button butAdd = view.findViewById(R.id.but_add);//增加分类
            Button delete = view.findViewById(R.id.but_sanchu);//  删除分类
            Button butXugai = view.findViewById(R.id.but_xugai); //徐改分类
            ImageView finish = view.findViewById(R.id.finis_dload);//关闭详情
            TextView tx_sjfl = view.findViewById(R.id.tx_sjfl);//上级分类
            EditText tx_xjfl = view.findViewById(R.id.tx_xjfl);//下级分类
            EditText tx_xspx = view.findViewById(R.id.tx_xspx);//现售排序
            EditText tx_dqztfl = view.findViewById(R.id.tx_dqztfl);//当前状态分类
            EditText tx_bzxx = view.findViewById(R.id.tx_bzxx);//备注信息
            CheckBox shop_lsxs = view.findViewById(R.id.shop_lsxs);//门店的零售显示
            //初始化详情数据
            tx_sjfl.setText(detailBean.rules.get(0).clsName.trim());
            tx_xjfl.setText(detailBean.rules.get(0).clsName.trim());
            tx_xspx.setText(detailBean.rules.get(0).ascDesc);
            tx_dqztfl.setText(detailBean.rules.get(0).state);
            tx_bzxx.setText(detailBean.rules.get(0).userMemo);
            shop_lsxs.setVisibility(View.VISIBLE);
            // posShowYn is trimmed before it is compared with '是'; any other value leaves the box
            // unchecked.
            if (detailBean.rules.get(0).posShowYn.trim().equals("是")) {
                shop_lsxs.setChecked(true);
            } else {
                shop_lsxs.setChecked(false);
            }
            // 点击当前状态分类
            tx_dqztfl.setOnClickListener(new ProductManageFragment.CategoryDetailBinder.StatusFieldClickListener(this, tx_dqztfl));

            //关闭分类详情
            finish.setOnClickListener(new ProductManageFragment.CategoryDetailBinder.PickerCloseListener(this));
            //修改分类数据
            butXugai.setOnClickListener(new ProductManageFragment.CategoryDetailBinder.EditCategoryListener(this, tx_xjfl, tx_xspx, tx_bzxx, tx_dqztfl, shop_lsxs));
            //新增分类数据
            butAdd.setOnClickListener(new ProductManageFragment.CategoryDetailBinder.AddCategoryListener(this));
            //删除分类数据
            delete.setOnClickListener(new ProductManageFragment.CategoryDetailBinder.DeleteCategoryListener(this, tx_xjfl, tx_xspx, tx_bzxx, tx_dqztfl, shop_lsxs));
        }

        final ProductManageFragment fragment;
        final PointsRuleResponse detailBean;

        /**
         * Opens the wheel picker over DictLists.enableStates and writes the choice into this
         * dialog's status field.
         */
        class StatusFieldClickListener implements View.OnClickListener {
            StatusFieldClickListener(ProductManageFragment.CategoryDetailBinder binder, EditText statusEdit) {
                this.binder = binder;
                this.statusEdit = statusEdit;
            }

            @Override
            public void onClick(View v) {
                binder.fragment.showWheelPicker(DictLists.enableStates, statusEdit, "当前状态");
            }

            final ProductManageFragment.CategoryDetailBinder binder;
            final EditText statusEdit;
        }

        /**
         * Closes the category detail dialog. This runs only when categoryEditDialog is non-null and
         * isAdded() returns true. The field is then set to null, so a second click does nothing.
         */
        class PickerCloseListener implements View.OnClickListener {
            PickerCloseListener(ProductManageFragment.CategoryDetailBinder binder) {
                this.binder = binder;
            }

            @Override
            public void onClick(View v) {
                if (binder.fragment.categoryEditDialog != null && binder.fragment.categoryEditDialog.isAdded()) {
                    binder.fragment.categoryEditDialog.dismiss();
                    binder.fragment.categoryEditDialog = null;
                }
            }

            final ProductManageFragment.CategoryDetailBinder binder;
        }

        /**
         * Needs the '修改商品分类' permission and a non-empty name; sends EDIT with the detail's clsId
         * and pclsId, the edited name, sort, memo, status and retail flag, and keeps the online
         * and price rule fields from the detail.
         */
        class EditCategoryListener implements View.OnClickListener {
            EditCategoryListener(ProductManageFragment.CategoryDetailBinder binder, EditText nameEdit, EditText sortEdit, EditText memoEdit, EditText statusEdit, CheckBox shopRetailCheckBox) {
                this.binder = binder;
                this.nameEdit = nameEdit;
                this.sortEdit = sortEdit;
                this.memoEdit = memoEdit;
                this.statusEdit = statusEdit;
                this.shopRetailCheckBox = shopRetailCheckBox;
            }

            @Override
            public void onClick(View v) {
                boolean canModifyClass = QxPermissionUtil.hasQxPermission("修改商品分类");
                if (!canModifyClass) {
                    binder.fragment.showToast("无此权限,请联系管理员");
                    return;
                }
                if (TextUtils.isEmpty(nameEdit.getText().toString())) {
                    binder.fragment.showToast("请输入分类名称");
                    return;
                }
                AddOrUpDataFlPostBean postBean = new AddOrUpDataFlPostBean();
                postBean.oper = "EDIT";
                postBean.clsId = binder.detailBean.rules.get(0).clsId;
                postBean.clsName = nameEdit.getText().toString();
                postBean.pclsId = binder.detailBean.rules.get(0).pclsId;
                postBean.ascDesc = sortEdit.getText().toString();
                postBean.drPriceZkValue = binder.detailBean.rules.get(0).drPriceZkValue;
                postBean.dcPriceWay = binder.detailBean.rules.get(0).dcPriceWay;
                postBean.userMemo = memoEdit.getText().toString();
                postBean.imgUrl = binder.detailBean.rules.get(0).imgUrl;
                postBean.state = statusEdit.getText().toString();
                if (shopRetailCheckBox.isChecked()) {
                    postBean.posShowYn = "是";
                } else {
                    postBean.posShowYn = "否";
                }
                postBean.onlineName = binder.detailBean.rules.get(0).onlineName;
                postBean.onlineShowYn = binder.detailBean.rules.get(0).onlineShowYn;
                if (Hawk.contains("user_id") && !TextUtils.isEmpty((String) Hawk.get("user_id"))) {
                    postBean.chgUserId = (String) Hawk.get("user_id");
                }
                if (Hawk.contains("mall_id") && !TextUtils.isEmpty((String) Hawk.get("mall_id"))) {
                    postBean.mallId = (String) Hawk.get("mall_id");
                }
                // categoryEditDialog is passed so submitCategory dismisses the detail dialog on
                // success.
                binder.fragment.submitCategory(true, postBean, binder.fragment.categoryEditDialog);
            }

            final ProductManageFragment.CategoryDetailBinder binder;
            final EditText nameEdit;
            final EditText sortEdit;
            final EditText memoEdit;
            final EditText statusEdit;
            final CheckBox shopRetailCheckBox;
        }

        /**
         * Needs the '增加商品分类' permission; opens the add dialog first and then closes the detail
         * dialog.
         */
        class AddCategoryListener implements View.OnClickListener {
            AddCategoryListener(ProductManageFragment.CategoryDetailBinder binder) {
                this.binder = binder;
            }

            @Override
            public void onClick(View v) {
                boolean canAddClass = QxPermissionUtil.hasQxPermission("增加商品分类");
                if (!canAddClass) {
                    binder.fragment.showToast("无此权限,请联系管理员");
                    return;
                }
                // showAddCategoryDialog is guarded by categoryDialog, which the component dialog
                // also uses; if that is open the add dialog does not appear, but the detail dialog
                // still closes.
                binder.fragment.showAddCategoryDialog(binder.detailBean);
                if (binder.fragment.categoryEditDialog != null && binder.fragment.categoryEditDialog.isAdded()) {
                    binder.fragment.categoryEditDialog.dismiss();
                    binder.fragment.categoryEditDialog = null;
                }
            }

            final ProductManageFragment.CategoryDetailBinder binder;
        }

        /**
         * Same checks and fields as the edit listener, with oper 'DEL' and the '删除商品分类'
         * permission; the request is sent directly from this click.
         */
        class DeleteCategoryListener implements View.OnClickListener {
            DeleteCategoryListener(ProductManageFragment.CategoryDetailBinder binder, EditText nameEdit, EditText sortEdit, EditText memoEdit, EditText statusEdit, CheckBox shopRetailCheckBox) {
                this.binder = binder;
                this.nameEdit = nameEdit;
                this.sortEdit = sortEdit;
                this.memoEdit = memoEdit;
                this.statusEdit = statusEdit;
                this.shopRetailCheckBox = shopRetailCheckBox;
            }

            @Override
            public void onClick(View v) {
                boolean canDelClass = QxPermissionUtil.hasQxPermission("删除商品分类");
                if (!canDelClass) {
                    binder.fragment.showToast("无此权限,请联系管理员");
                    return;
                }
                if (TextUtils.isEmpty(nameEdit.getText().toString())) {
                    binder.fragment.showToast("请输入分类名称");
                    return;
                }
                AddOrUpDataFlPostBean postBean = new AddOrUpDataFlPostBean();
                postBean.oper = "DEL";
                postBean.clsId = binder.detailBean.rules.get(0).clsId;
                postBean.clsName = nameEdit.getText().toString();
                postBean.pclsId = binder.detailBean.rules.get(0).pclsId;
                postBean.ascDesc = sortEdit.getText().toString();
                postBean.drPriceZkValue = binder.detailBean.rules.get(0).drPriceZkValue;
                postBean.dcPriceWay = binder.detailBean.rules.get(0).dcPriceWay;
                postBean.userMemo = memoEdit.getText().toString();
                postBean.imgUrl = binder.detailBean.rules.get(0).imgUrl;
                postBean.state = statusEdit.getText().toString();
                if (shopRetailCheckBox.isChecked()) {
                    postBean.posShowYn = "是";
                } else {
                    postBean.posShowYn = "否";
                }
                postBean.onlineName = binder.detailBean.rules.get(0).onlineName;
                postBean.onlineShowYn = binder.detailBean.rules.get(0).onlineShowYn;
                if (Hawk.contains("user_id") && !TextUtils.isEmpty((String) Hawk.get("user_id"))) {
                    postBean.chgUserId = (String) Hawk.get("user_id");
                }
                if (Hawk.contains("mall_id") && !TextUtils.isEmpty((String) Hawk.get("mall_id"))) {
                    postBean.mallId = (String) Hawk.get("mall_id");
                }
                binder.fragment.submitCategory(true, postBean, binder.fragment.categoryEditDialog);
            }

            final ProductManageFragment.CategoryDetailBinder binder;
            final EditText nameEdit;
            final EditText sortEdit;
            final EditText memoEdit;
            final EditText statusEdit;
            final CheckBox shopRetailCheckBox;
        }
    }

    /**
     * Body binder for the combo component dialog. It points the fragment's comboNameEdit,
     * quantityEdit, maxQuantityEdit and comboDetailAdapter at this dialog's views and attaches one
     * listener object per control.
     */
    class AddedProductsBinder implements OnCreateBodyViewListener {
        AddedProductsBinder(ProductManageFragment fragment, int addOrUp) {
            this.fragment = fragment;
            this.addOrUp = addOrUp;
        }

        @Override
        public void onCreateBodyView(View view) {

            fragment.setupDialogWindow(fragment.categoryDialog);
            /* 初始化打开添加商品 */

            Button but_qx = view.findViewById(R.id.but_qx);//取消添加商品
            Button butQkong = view.findViewById(R.id.but_qkong);// 清空已添加成份
            Button jiarugdtz = view.findViewById(R.id.but_jiarugdtc);//  增加群套餐
            Button butAdd = view.findViewById(R.id.but_add);// 添加商品
            RecyclerView recXstj = view.findViewById(R.id.rec_xstj);   //已添加成分商品列表
            ImageView finish = view.findViewById(R.id.finis_dload);//关闭详情
            // The search, quantity and sort fields are stored on the fragment, so the listeners
            // read whichever dialog was bound last.
            fragment.comboNameEdit = view.findViewById(R.id.tx_tjsp);//添加商品搜索
            fragment.quantityEdit = view.findViewById(R.id.tx_cxj);//成分数量
            fragment.maxQuantityEdit = view.findViewById(R.id.tx_px);//排序编号
            // The clear-all button is hidden in this dialog.
            butQkong.setVisibility(View.GONE);
            recXstj.setLayoutManager(new LinearLayoutManager(fragment.getParentFragment().getContext()));
            fragment.comboDetailAdapter = new GdtCountAdapter(fragment.getParentFragment().getContext());
            // Existing components are shown only when comboItems is non-empty; otherwise the
            // adapter starts without data and submitCombo hands it comboItems on the first add.
            if (fragment.comboItems.size() > 0) {
                fragment.comboDetailAdapter.setNewData(fragment.comboItems);
            }
            recXstj.setAdapter(fragment.comboDetailAdapter);
            fragment.comboDetailAdapter.setOnItemChildClickListener(new ProductManageFragment.AddedProductsBinder.ItemDeleteListener(this));
            jiarugdtz.setOnClickListener(new ProductManageFragment.AddedProductsBinder.AddProductListener(this));
            fragment.comboNameEdit.setOnClickListener(new ProductManageFragment.AddedProductsBinder.OpenStatusPickerListener(this));
            finish.setOnClickListener(new ProductManageFragment.AddedProductsBinder.ClosePickerListener(this));
            but_qx.setOnClickListener(new ProductManageFragment.AddedProductsBinder.RefreshAddedLabelListener(this));
            butQkong.setOnClickListener(new ProductManageFragment.AddedProductsBinder.ClearAddedListener(this));
            butAdd.setOnClickListener(new ProductManageFragment.AddedProductsBinder.AddSubmitListener(this));
        }

        /**
         * Deletes one component on the server when its row's delete button is tapped; comboItems
         * changes only in submitCombo's success callback.
         */
        class ItemDeleteListener implements BaseQuickAdapter.OnItemChildClickListener {

            ItemDeleteListener(ProductManageFragment.AddedProductsBinder binder) {
                this.binder = binder;
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ProductStockResponse.ProductStock selected = (ProductStockResponse.ProductStock) adapter.getData().get(position);
                if (view.getId() == R.id.but_delete) {
                    AddCfSpPostBean postBean = new AddCfSpPostBean();
                    postBean.ascDesc = selected.proAscDesc;
                    if (Hawk.contains("user_id") && !TextUtils.isEmpty((String) Hawk.get("user_id"))) {
                        postBean.chgUserId = (String) Hawk.get("user_id");
                    }
                    // The parent product id is read from the form's barcode field, so the form
                    // must still hold the combo product.
                    postBean.proId = binder.fragment.barcodeEdit.getText().toString();
                    postBean.subProId = selected.proId;
                    // subProNum carries the row's code field. The add handler overwrites code with
                    // the quantity text. For example, entering "2" there makes code "2", and
                    // this row later sends subProNum "2".
                    postBean.subProNum = selected.code;
                    if (Hawk.contains("area_id") && !TextUtils.isEmpty((String) Hawk.get("area_id"))) {
                        postBean.areaId = (String) Hawk.get("area_id");
                    }
                    postBean.oper = "DEL";
                    binder.fragment.submitCombo(true, postBean);
                }
            }

            final ProductManageFragment.AddedProductsBinder binder;
        }

        class AddProductListener implements View.OnClickListener {

            AddProductListener(ProductManageFragment.AddedProductsBinder binder) {
                this.binder = binder;
            }

            @Override
            public void onClick(View v) {
                // Requires a product picked in the search dialog. The quantity text is written
                // into its code field and sent as subProNum, so quantity '3' sends subProNum '3'.
                if (binder.fragment.pendingComboItem != null) {
                    binder.fragment.pendingComboItem.code = "" + binder.fragment.quantityEdit.getText().toString();
                    AddCfSpPostBean postBean = new AddCfSpPostBean();
                    postBean.ascDesc = binder.fragment.pendingComboItem.proAscDesc;
                    if (Hawk.contains("user_id") && !TextUtils.isEmpty((String) Hawk.get("user_id"))) {
                        postBean.chgUserId = (String) Hawk.get("user_id");
                    }
                    postBean.proId = binder.fragment.barcodeEdit.getText().toString();
                    postBean.subProId = binder.fragment.pendingComboItem.proId;
                    postBean.subProNum = binder.fragment.pendingComboItem.code;
                    if (Hawk.contains("area_id") && !TextUtils.isEmpty((String) Hawk.get("area_id"))) {
                        postBean.areaId = (String) Hawk.get("area_id");
                    }
                    postBean.oper = "ADD";
                    binder.fragment.submitCombo(true, postBean);
                } else {
                    binder.fragment.showToast("请选择商品!");
                }
            }

            final ProductManageFragment.AddedProductsBinder binder;
        }

        class OpenStatusPickerListener implements View.OnClickListener {
            OpenStatusPickerListener(ProductManageFragment.AddedProductsBinder binder) {
                this.binder = binder;
            }

            @Override
            public void onClick(View v) {
                // Tapping the search field opens the product search at page 1 with fuzzy matching
                // and no keyword.
                binder.fragment.mallCurrentPage = 1;
                binder.fragment.loadSearchProducts(true, "", "" + binder.fragment.mallPageSize, "" + binder.fragment.mallCurrentPage, true, false);
            }

            final ProductManageFragment.AddedProductsBinder binder;
        }

        /**
         * The close icon only dismisses; unlike the cancel button it does not refresh the summary
         * label.
         */
        class ClosePickerListener implements View.OnClickListener {
            ClosePickerListener(ProductManageFragment.AddedProductsBinder binder) {
                this.binder = binder;
            }

            @Override
            public void onClick(View v) {
                if (binder.fragment.categoryDialog != null && binder.fragment.categoryDialog.isAdded()) {
                    binder.fragment.categoryDialog.dismiss();
                    binder.fragment.categoryDialog = null;
                }
            }

            final ProductManageFragment.AddedProductsBinder binder;
        }

        /**
         * The cancel button closes the dialog and refreshes the form's summary label from
         * comboItems.
         */
        class RefreshAddedLabelListener implements View.OnClickListener {
            RefreshAddedLabelListener(ProductManageFragment.AddedProductsBinder binder) {
                this.binder = binder;
            }

            @Override
            public void onClick(View v) {
                if (binder.fragment.categoryDialog != null && binder.fragment.categoryDialog.isAdded()) {
                    binder.fragment.categoryDialog.dismiss();
                    binder.fragment.categoryDialog = null;
                }
                if (binder.fragment.comboItems.size() > 0) {
                    binder.fragment.comboSummaryText.setText("点此查看已添加成分商品");
                    binder.fragment.comboSummaryText.setTextColor(Color.parseColor("#1afa29"));
                    binder.fragment.comboSummaryImage.setImageResource(R.mipmap.cfspdui1);
                } else {
                    binder.fragment.comboSummaryText.setText("点此添加成分商品");
                    binder.fragment.comboSummaryText.setTextColor(Color.parseColor("#FF4D4D"));
                    binder.fragment.comboSummaryImage.setImageResource(R.mipmap.cfspzt1);
                }
            }

            final ProductManageFragment.AddedProductsBinder binder;
        }

        /**
         * Only the local comboItems list is emptied, and the adapter is told through notifyDataSetChanged(). Unlike
         * the per-row delete, no post bean is built here.
         */
        class ClearAddedListener implements View.OnClickListener {
            ClearAddedListener(ProductManageFragment.AddedProductsBinder binder) {
                this.binder = binder;
            }

            @Override
            public void onClick(View v) {
                if (binder.fragment.comboItems.size() > 0) {
                    binder.fragment.comboItems.clear();
                    binder.fragment.comboDetailAdapter.notifyDataSetChanged();
                }
            }

            final ProductManageFragment.AddedProductsBinder binder;
        }

        class AddSubmitListener implements View.OnClickListener {
            AddSubmitListener(ProductManageFragment.AddedProductsBinder binder) {
                this.binder = binder;
            }

            /**
             * addOrUp 0, the add flow, resets the form and returns to the list before the label
             * update; every path ends by closing the dialog.
             */
            @Override
            public void onClick(View v) {
                if (binder.addOrUp == 0) {
                    binder.fragment.resetForm();
                    binder.fragment.addProductLayout.setVisibility(View.GONE);
                    binder.fragment.listLayout.setVisibility(View.VISIBLE);
                }
                if (binder.fragment.comboItems.size() > 0) {
                    binder.fragment.comboSummaryText.setText("点此查看已添加成分商品");
                    binder.fragment.comboSummaryText.setTextColor(Color.parseColor("#1afa29"));
                    binder.fragment.comboSummaryImage.setImageResource(R.mipmap.cfspdui1);
                } else {
                    binder.fragment.comboSummaryText.setText("点此添加成分商品");
                    binder.fragment.comboSummaryText.setTextColor(Color.parseColor("#FF4D4D"));
                    binder.fragment.comboSummaryImage.setImageResource(R.mipmap.cfspzt1);
                }
                if (binder.fragment.categoryDialog != null && binder.fragment.categoryDialog.isAdded()) {
                    binder.fragment.categoryDialog.dismiss();
                    binder.fragment.categoryDialog = null;
                }
            }

            final ProductManageFragment.AddedProductsBinder binder;
        }

        final ProductManageFragment fragment;
        final int addOrUp;
    }

    /**
     * One instance per showWheelPicker call; its inner listeners reach wheelValue and wheelDialog
     * through the stored fragment.
     */
    class SupplierPickerListener implements OnCreateBodyViewListener {
        /**
         * Wheel picker dialog for ProductManageFragment. The chosen text is meant for targetEdit, and
         * dataList supplies the wheel's items.
         */
        final ProductManageFragment fragment;
        final String title;
        final List dataList;
        final EditText targetEdit;


        SupplierPickerListener(ProductManageFragment fragment, String title, List dataList, EditText targetEdit) {
            this.fragment = fragment;
            this.title = title;
            this.dataList = dataList;
            this.targetEdit = targetEdit;
        }

        @Override
        public void onCreateBodyView(View view) {
            fragment.setupDialogWindow(fragment.wheelDialog);
            GonWheelView wheelView = view.findViewById(R.id.wheel_view);
            TextView title_add = view.findViewById(R.id.title_add);
            title_add.setText(title);
            wheelView.setOffset(2);
            wheelView.setItems(dataList);
            // Starts at index 0, matching the default that showWheelPicker put in wheelValue.
            wheelView.setSeletion(0);
            wheelView.setOnWheelViewListener(new WheelSelectListener(this));
            Button but_finish_g = view.findViewById(R.id.but_finish_g);
            Button but_add_gys = view.findViewById(R.id.but_add_gys);
            ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
            dlo_add_finsh.setOnClickListener(new WheelCloseListener(this));
            but_finish_g.setOnClickListener(new WheelCancelListener(this));
            but_add_gys.setOnClickListener(new WheelConfirmListener(this));
        }

        class WheelSelectListener extends GonWheelView.WheelViewListener {
            WheelSelectListener(ProductManageFragment.SupplierPickerListener picker) {
                this.picker = picker;
            }

            @Override
            public void onSelected(int selectedIndex, String item) {
                // Each stop of the wheel stores the item; nothing reaches the target field until
                // confirm.
                picker.fragment.wheelValue = item;
            }

            final ProductManageFragment.SupplierPickerListener picker;
        }

        /**
         * Close and cancel both only dismiss, leaving the target field unchanged.
         */
        class WheelCloseListener implements View.OnClickListener {
            WheelCloseListener(ProductManageFragment.SupplierPickerListener picker) {
                this.picker = picker;
            }

            @Override
            public void onClick(View v) {
                if (picker.fragment.wheelDialog != null && picker.fragment.wheelDialog.isAdded()) {
                    picker.fragment.wheelDialog.dismiss();
                }
            }

            final ProductManageFragment.SupplierPickerListener picker;
        }

        class WheelCancelListener implements View.OnClickListener {
            WheelCancelListener(ProductManageFragment.SupplierPickerListener picker) {
                this.picker = picker;
            }

            @Override
            public void onClick(View v) {
                if (picker.fragment.wheelDialog != null && picker.fragment.wheelDialog.isAdded()) {
                    picker.fragment.wheelDialog.dismiss();
                }
            }

            final ProductManageFragment.SupplierPickerListener picker;
        }

        class WheelConfirmListener implements View.OnClickListener {
            WheelConfirmListener(ProductManageFragment.SupplierPickerListener picker) {
                this.picker = picker;
            }

            @Override
            public void onClick(View v) {
                if (picker.fragment.wheelDialog != null && picker.fragment.wheelDialog.isAdded()) {
                    picker.fragment.wheelDialog.dismiss();
                }
                // Writes wheelValue into the target only when it is non-empty, after the dialog is
                // dismissed.
                if (!TextUtils.isEmpty(picker.fragment.wheelValue)) {
                    picker.targetEdit.setText(picker.fragment.wheelValue);
                }
            }

            final ProductManageFragment.SupplierPickerListener picker;
        }
    }
}
