/*
 * Runs a label-printing screen that collects products into a print list and prints them as shelf
 * or barcode labels. A paged product list comes from the sell-query endpoint, and tapping a row
 * adds that product to `selectedItems`; the count column lets each entry's print count be edited
 * or the entry deleted. A dialog holds a category tree and a paged product list for the chosen
 * category, and it feeds the same `selectedItems`. Every request fills a `SupplierInfoBean`, turns
 * it into JSON with Gson, runs it through `BaseApp.encryptPostBody` with an endpoint constant and
 * posts it to a URL built from the stored `user_ip`. The response callbacks write shared fields
 * such as `productPage`, `searchResult` and `classInfo`. Loading starts when the fragment becomes
 * visible, through `setUserVisibleHint` or `onViewCreated`.
 */
package com.quarator.byksellpad.activity.dialog;

import com.quarator.bykSellPad.R;

import android.content.Intent;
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.byksellpad.activity.TagSettingActivity;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.base.BaseFragment;
import com.quarator.byksellpad.util.EmptyViewFactory;
import com.quarator.byksellpad.util.NumberFormatUtil;
import com.quarator.byksellpad.util.view.tree.DirNodeProvider;
import com.quarator.byksellpad.util.view.tree.FileNodeData;
import com.quarator.byksellpad.util.view.tree.NodeData;
import com.quarator.byksellpad.util.view.tree.NodeProvider;
import com.quarator.byksellpad.util.view.tree.RootNodeProvider;
import com.quarator.byksellpad.util.view.tree.TreeAdapter;
import com.quarator.byksellpad.util.view.tree.TreeNode2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.header.ClassicsHeader;

import com.google.gson.Gson;
import com.mylhyl.circledialog.CircleDialog;
import com.orhanobut.hawk.Hawk;
import app.ui.adapter.LabelItemAdapter;
import app.ui.adapter.TabComfileAdapter;
import app.ui.adapter.TabCountAdapter3;
import app.ui.adapter.TabSelCountAdapter;
import app.ui.adapter.TabSelTopAdapter;
import app.bean2.CartItemBean2;
import app.bean2.SupplierInfoBean;
import app.model.CategoryItem;
import app.model.PrintProductInfo;
import app.model.TableRow;
import app.cloud.ApiConstants;
import app.cloud.HttpHelper;
import app.bean.CategoryListResponse;
import app.bean.ProductList;
import app.bean.ProductResponse;
import app.bean.ProductStockResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

/**
 * 标签打印页面
 */

public class LabelFragment extends BaseFragment {
    /**
     * Root of the inflated layout. `setUserVisibleHint` checks it for null, so visibility hints
     * that arrive before `onCreateView` are ignored.
     */
    private View rootView4;
    RecyclerView topRecycler;
    RecyclerView countRecycler;
    RecyclerView listRecycler;
    Button supplierButton;
    private TextView queryIcon;//搜索按钮
    private EditText queryEdit;//搜索输入框
    private ImageView refreshImage;//刷新
    private SmartRefreshLayout mainRefresh;//业务刷新
    /**
     * Together with `lastInCheck`, this chooses the list mode. `requestProductList` sends MALL_PRO
     * when this box is checked and LAST_IN otherwise, so the state where both boxes are unchecked
     * is sent as LAST_IN.
     */
    private CheckBox mallProCheck;
    private CheckBox lastInCheck;
    private TextView mallProText;
    private TextView lastInText;
    /**
     * Its checked state is sent as mhYn "Y" or "N" on the next main-list request. Toggling it does
     * not reload the list by itself.
     */
    private CheckBox mergeCheck;
    private LinearLayout mergeLayout;
    private Button clearAllButton;//清空列表
    private Button settingPrintButton;//标签设置
    private Button shelfLabelButton;//货架标签
    private Button barcodeLabelButton;//条码标签
    private TabComfileAdapter headerAdapter;
    /**
     * The only header row of the main table, shown by `headerAdapter` in `topRecycler`.
     */
    TableRow headerRow = new TableRow(0L, "商品名称", "打印个数", "单位", "零售价", "会员价", "计价方式", "修改员工", "操作");
    List<TableRow> headerList = new ArrayList<TableRow>() {{
        add(headerRow);
    }};
    private LabelItemAdapter productListAdapter;//商品列表
    /**
     * Most recent parsed main-list response. During a load-more, the `tp` value of its first item
     * is read as the last page number.
     */
    private ProductList productPage;//分页对象
    /**
     * Row count requested per page for the main list.
     */
    int pageSize = ApiConstants.pageSize;//分页大小
    /**
     * Current main-list page. Every reload sets it back to 1, `onLoadMore` increments it, and the
     * success callback clamps it down to the reported last page.
     */
    int pageNumber = ApiConstants.defaultPage;//页数
    private ProductResponse productDetail;
    private CategoryListResponse classInfo;
    private ProductStockResponse searchResult;
    /**
     * Category id sent by `requestSupplierClasses` and `requestSearchProducts`. It starts as "00"
     * and is replaced by whatever class the user clicks in the tree.
     */
    String selectedClassId = "00";
    /**
     * Backing list of `productListAdapter`. A first-page response replaces it, a load-more appends
     * to it, and tapping a row sets the `checked` flag on exactly the row whose `proId` matches.
     */
    private List<ProductList.ProductItem> productItems = new ArrayList<>();
    /**
     * The print selection, shared by the main list, the dialog, the count editor, delete,
     * clear-all and printing. Each entry's `printCount` is a decimal string, because it is parsed
     * with `Integer.parseInt` whenever it is incremented or printed.
     */
    private List<PrintProductInfo> selectedItems = new ArrayList<>();

    private SmartRefreshLayout shopRefresh;//刷新页面
    private Button shopSupplierButton;
    /**
     * Print-count editor dialog. It is reset to null after confirm or close, so the `isAdded`
     * guard lets a new one open.
     */
    private BaseCircleDialog priceDialog;//修改打印数量
    /**
     * Delete-confirmation dialog. Its cancel and confirm handlers set it back to null.
     */
    private BaseCircleDialog deleteDialog;//删除页面
    /**
     * Category and product browser dialog. Row picks and the bulk-add button dismiss it.
     */
    private BaseCircleDialog productDialog;//所有商品
    /**
     * Print-confirmation dialog. Confirming prints first and only then dismisses the dialog.
     */
    private BaseCircleDialog printConfirmDialog;//打印确认
    private RecyclerView shopTopRecycler;//所有商品table
    private RecyclerView shopCountRecycler;//所有商品count
    private TextView pageNumberText;
    /**
     * Tree list inside the browser dialog. It is assigned in `onCreateBodyView` before
     * `buildCategoryTree` uses it.
     */
    private RecyclerView treeRecycler;
    private TreeAdapter treeAdapter;
    /**
     * Top-level category nodes. The field stays null until `buildCategoryTree` first runs, and
     * `supplierButton` treats null as "categories not loaded yet".
     */
    private List<TreeNode2> treeNodes;
    /**
     * Scratch list that `buildCategoryTree` clears and refills with the categories whose clsId is
     * 4 characters long.
     */
    List<CategoryItem> classLevel1 = new ArrayList<CategoryItem>() {{

    }};
    /**
     * Scratch list of the categories with a 6-character clsId, linked to level-1 nodes by
     * `parentId`.
     */
    List<CategoryItem> classLevel2 = new ArrayList<CategoryItem>() {{

    }};
    /**
     * Scratch list of the categories with an 8-character clsId, linked to level-2 nodes by
     * `parentId`.
     */
    List<CategoryItem> classLevel3 = new ArrayList<CategoryItem>() {{

    }};
    /**
     * Page size for the dialog's product list, paged separately from the main list.
     */
    int dialogPageSize = ApiConstants.pageSize;//分页大小
    /**
     * Current page of the dialog's product list. A new category choice or a refresh sets it back
     * to 1, load-more increments it, and a response clamps it to `tpValue`.
     */
    int dialogPageNumber = ApiConstants.defaultPage;//页数
    //table
    private TabCountAdapter3 selectedAdapter;
    private TabSelCountAdapter shopHeaderAdapter;
    private TabSelTopAdapter shopCountAdapter;
    /**
     * Single header row of the dialog's product table.
     */
    List<TableRow> dialogHeaderList = new ArrayList<TableRow>() {{
        add(new TableRow(0L, "商品名称", "零售价", "库存", "计价方式", "", "", "", ""));
    }};
    /**
     * Backing list of `shopCountAdapter`. A first page replaces it and a load-more appends to it.
     */
    private List<ProductStockResponse.ProductStock> searchItems = new ArrayList<>();
    /**
     * When true, the next digit key in the count editor replaces the whole number instead of
     * appending to it. It is set when the editor opens and when backspace reduces the value to a
     * single digit.
     */
    boolean priceReset = false;

    /**
     * Dims the screen behind a dialog by half. It is called from each dialog's `onCreateBodyView`
     * with that dialog's field.
     */
    private void dimDialogWindow(BaseCircleDialog dialog) {
        Window window = dialog.getDialog().getWindow();
        window.setDimAmount(0.5f);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Left empty, because data loading is started from `onVisibilityChanged` instead.
     */
    @Override
    protected void initData() {
    }

    /**
     * Left empty, because views are bound in `onCreateView`.
     */
    @Override
    protected void initView() {
    }

    /**
     * Inflates the layout, binds every control and shrinks the refresh header and footer text to
     * 9. It then calls `setupRecyclers`, which in turn calls `setupListeners`, so every handler is
     * in place before the view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView4 = inflater.inflate(com.quarator.bykSellPad.R.layout.fragment_label, container, false);
        topRecycler = rootView4.findViewById(com.quarator.bykSellPad.R.id.rec_top);
        countRecycler = rootView4.findViewById(com.quarator.bykSellPad.R.id.rec_count);
        listRecycler = rootView4.findViewById(com.quarator.bykSellPad.R.id.rec_list_bg);
        supplierButton = rootView4.findViewById(com.quarator.bykSellPad.R.id.but_zjgys);
        queryIcon = rootView4.findViewById(com.quarator.bykSellPad.R.id.ic_query);
        queryEdit = rootView4.findViewById(com.quarator.bykSellPad.R.id.ed_query);
        refreshImage = rootView4.findViewById(com.quarator.bykSellPad.R.id.imc_refish);
        mainRefresh = rootView4.findViewById(com.quarator.bykSellPad.R.id.refreshlayouts);
        mallProCheck = rootView4.findViewById(com.quarator.bykSellPad.R.id.ch_zjgj);
        // MALL_PRO is the starting mode, so the first load sends MALL_PRO.
        mallProCheck.setChecked(true);
        mallProText = rootView4.findViewById(com.quarator.bykSellPad.R.id.tx_zjgj);
        lastInCheck = rootView4.findViewById(com.quarator.bykSellPad.R.id.ch_zjcg);
        lastInText = rootView4.findViewById(com.quarator.bykSellPad.R.id.tx_zjcg);
        mergeCheck = rootView4.findViewById(com.quarator.bykSellPad.R.id.mh);
        mergeLayout = rootView4.findViewById(com.quarator.bykSellPad.R.id.checkbox_mh);
        clearAllButton = rootView4.findViewById(com.quarator.bykSellPad.R.id.but_alldelete);
        settingPrintButton = rootView4.findViewById(com.quarator.bykSellPad.R.id.but_setting_dy);
        shelfLabelButton = rootView4.findViewById(com.quarator.bykSellPad.R.id.but_hjbq);
        barcodeLabelButton = rootView4.findViewById(com.quarator.bykSellPad.R.id.but_tmbq);
        ClassicsHeader header = rootView4.findViewById(com.quarator.bykSellPad.R.id.classheader);
        header.setTextSizeTitle(9.0f);
        header.setTextSizeTime(9.0f);
        ClassicsFooter footer = rootView4.findViewById(com.quarator.bykSellPad.R.id.clsfooter);
        footer.setTextSizeTitle(9.0f);
        setupRecyclers();
        return rootView4;
    }

    /**
     * Sets up the header table and the product list. Most calls read the context through
     * `getParentFragment()`, so this fragment has to be hosted as a child fragment.
     */
    private void setupRecyclers() {
        topRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), RecyclerView.VERTICAL, false));
        headerAdapter = new TabComfileAdapter(getParentFragment().getContext());
        headerAdapter.setNewData(headerList);
        topRecycler.setAdapter(headerAdapter);
        listRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), RecyclerView.VERTICAL, false));
        productListAdapter = new LabelItemAdapter(getContext());
        listRecycler.setAdapter(productListAdapter);
        // Must run after `productListAdapter` is created, because `setupListeners` registers the
        // item click handler on it.
        setupListeners();
    }

    private void setupListeners() {
        // Opens the label settings screen.
        settingPrintButton.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), TagSettingActivity.class);
            startActivity(intent);
        });
        // Shelf labels use mode 0 in `showPrintDialog`, and nothing opens while the selection is
        // empty.
        shelfLabelButton.setOnClickListener(v -> {
            if (selectedItems.size() > 0) {
                showPrintDialog(0);
            } else {
                showToast("请选择打印商品!");
            }
        });
        // Barcode labels use mode 1, with the same check for an empty selection.
        barcodeLabelButton.setOnClickListener(v -> {
            if (selectedItems.size() > 0) {
                showPrintDialog(1);
            } else {
                showToast("请选择打印商品!");
            }
        });
        // The selection table's adapter is created here, before `setRowListener` attaches its
        // delete and edit handlers.
        countRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), RecyclerView.VERTICAL, false));
        selectedAdapter = new TabCountAdapter3(getParentFragment().getContext());
        countRecycler.setAdapter(selectedAdapter);
        setRowListener();
        // Empties the shared selection and redraws the count table.
        clearAllButton.setOnClickListener(v -> {
            selectedItems.clear();
            selectedAdapter.notifyDataSetChanged();
        });
        // Clicking the row around the merge box flips it as well.
        mergeLayout.setOnClickListener(v -> {
            if (mergeCheck.isChecked()) {
                mergeCheck.setChecked(false);
            } else {
                mergeCheck.setChecked(true);
            }
        });
        // Load-more is on but only runs on a pull, never automatically at the end of the list.
        mainRefresh.setEnableLoadMore(true);
        mainRefresh.setEnableAutoLoadMore(false);
        mainRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNumber++;
                requestProductList(mallProCheck.isChecked(), lastInCheck.isChecked(), mergeCheck.isChecked(), "", pageSize + "", pageNumber + "", false, true);
                mainRefresh.finishLoadMore(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber = 1;
                requestProductList(mallProCheck.isChecked(), lastInCheck.isChecked(), mergeCheck.isChecked(), "", pageSize + "", pageNumber + "", false, false);
                mainRefresh.setNoMoreData(false);
                mainRefresh.finishRefresh(true);
            }
        });
        // Flips MALL_PRO. Turning it on clears LAST_IN; turning it off leaves both boxes
        // unchecked, which is then sent as LAST_IN. Either way the list reloads from page 1.
        mallProText.setOnClickListener(v -> {
            if (mallProCheck.isChecked()) {
                mallProCheck.setChecked(false);
            } else {
                mallProCheck.setChecked(true);
                lastInCheck.setChecked(false);
            }
            pageNumber = 1;
            requestProductList(mallProCheck.isChecked(), lastInCheck.isChecked(), mergeCheck.isChecked(), "", pageSize + "", pageNumber + "", true, false);
        });
        // Flips LAST_IN and, when turning it on, clears MALL_PRO. Turning LAST_IN off leaves
        // `mallProCheck` unchecked, so the reload still sends LAST_IN.
        lastInText.setOnClickListener(v -> {
            if (lastInCheck.isChecked()) {
                lastInCheck.setChecked(false);
            } else {
                lastInCheck.setChecked(true);
                mallProCheck.setChecked(false);
            }
            pageNumber = 1;
            requestProductList(mallProCheck.isChecked(), lastInCheck.isChecked(), mergeCheck.isChecked(), "", pageSize + "", pageNumber + "", true, false);
        });
        // By the time this runs the box has already toggled itself, so it is forced back to
        // checked. Tapping a checked box therefore keeps it checked and still reloads page 1 with
        // an empty search.
        mallProCheck.setOnClickListener(v -> {
            pageNumber = 1;
            queryEdit.setText("");
            mallProCheck.setChecked(true);
            lastInCheck.setChecked(false);
            requestProductList(mallProCheck.isChecked(), lastInCheck.isChecked(), mergeCheck.isChecked(), "", pageSize + "", pageNumber + "", true, false);
        });
        // Mirrors the MALL_PRO box: LAST_IN is forced on, MALL_PRO is cleared and the search text
        // is emptied before the reload.
        lastInCheck.setOnClickListener(v -> {
            pageNumber = 1;
            queryEdit.setText("");
            lastInCheck.setChecked(true);
            mallProCheck.setChecked(false);
            requestProductList(mallProCheck.isChecked(), lastInCheck.isChecked(), mergeCheck.isChecked(), "", pageSize + "", pageNumber + "", true, false);
        });
        // Reloads page 1 in the current mode. It sends an empty search, whatever text `queryEdit`
        // holds.
        refreshImage.setOnClickListener(v -> {
            pageNumber = 1;
            requestProductList(mallProCheck.isChecked(), lastInCheck.isChecked(), mergeCheck.isChecked(), "", pageSize + "", pageNumber + "", true, false);
        });
        queryIcon.setOnClickListener(v -> {
            // A search always switches to MALL_PRO mode and restarts from page 1.
            mallProCheck.setChecked(true);
            lastInCheck.setChecked(false);
            pageNumber = 1;
            // The typed text goes into `searchStr`, and the request asks for page 1 in replace
            // mode.
            requestProductList(mallProCheck.isChecked(), lastInCheck.isChecked(), mergeCheck.isChecked(), queryEdit.getText().toString() + "", pageSize + "", pageNumber + "", true, false);
        });
        // Highlights only the tapped row. If that product is already in the selection, every
        // matching entry's count goes up by one, for example "2" becomes "3". Otherwise its
        // details are fetched and the entry is added when the response arrives.
        productListAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProductList.ProductItem data = (ProductList.ProductItem) adapter.getData().get(position);
            for (int i = 0; i < productItems.size(); i++) {
                if (data.proId.equals(productItems.get(i).proId)) {
                    productItems.get(i).checked = true;
                } else {
                    productItems.get(i).checked = false;
                }
            }
            boolean hav = false;
            if (selectedItems.size() > 0) {
                for (int i = 0; i < selectedItems.size(); i++) {
                    if (data.proId.equals(selectedItems.get(i).id)) {
                        hav = true;
                        int i1 = Integer.parseInt(selectedItems.get(i).printCount);
                        ++i1;
                        selectedItems.get(i).printCount = i1 + "";
                    }
                }
            }
            if (!hav) {
                // With `allck` false the response goes through `addShopDetail`, which checks for
                // duplicates again. That matters if the same row was tapped twice before the first
                // response arrived.
                requestProductDetail(data.proId, true, false);
            } else {
                selectedAdapter.notifyDataSetChanged();
            }
            adapter.notifyDataSetChanged();
        });
        // Opens the browser dialog straight away only if the tree has been built before and
        // categories are cached. Otherwise it fetches categories, and that callback opens the
        // dialog only when a stored product list with items also exists.
        supplierButton.setOnClickListener(v -> {
            if (treeNodes != null) {
                if (classInfo != null && classInfo.categories.size() > 0) {
                    showSupplierDialog(classInfo, searchResult);
                } else {
                    requestSupplierClasses(selectedClassId + "", true);
                }
            } else {
                requestSupplierClasses(selectedClassId + "", true);
            }
        });

        // Enter triggers the same search as the query icon. `selectAll` makes the next typed text
        // replace the old query, and returning true consumes the key.
        queryEdit.setOnKeyListener((v, keyCode, event) -> {
            //如果是回车键 && 抬起事件
            if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_UP) {
                pageNumber = 1;
                queryEdit.selectAll();
                mallProCheck.setChecked(true);
                lastInCheck.setChecked(false);
                requestProductList(mallProCheck.isChecked(), lastInCheck.isChecked(), mergeCheck.isChecked(), queryEdit.getText().toString() + "", pageSize + "", pageNumber + "", true, false);
                return true;
            }
            return false;
        });
    }

    /**
     * Ignores hints that arrive before the view exists. Setting `initialized` stops
     * `onViewCreated` from loading a second time. `visibleLoaded` makes a hide notification fire
     * only after a show notification has fired.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (rootView4 == null) return;
        initialized = true;
        if (isVisibleToUser) {
            onVisibilityChanged(true);
            visibleLoaded = true;
        } else if (visibleLoaded) {
            onVisibilityChanged(false);
            visibleLoaded = false;
        }
    }

    /**
     * Set once a visibility hint has been handled with the view present.
     */
    private boolean initialized;
    /**
     * True between a visible notification and the matching hidden one.
     */
    private boolean visibleLoaded;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers the case where the view is created before any visibility hint has been handled.
        // It loads once if getUserVisibleHint() holds.
        if (!initialized && getUserVisibleHint()) {
            onVisibilityChanged(true);
            visibleLoaded = true;
        }
    }

    /**
     * Only the visible case does any work: it reloads data.
     */
    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            loadProducts();
        }
    }

    /**
     * Fetches main-list page 1 in the current mode. It also fetches the dialog's product list with
     * `dloagshow` false, so `searchResult` is stored without touching dialog views that may not
     * exist yet. Finally it redraws the selection, or shows an empty view when the selection is
     * empty.
     */
    protected void loadProducts() {
        pageNumber = 1;
        requestProductList(mallProCheck.isChecked(), lastInCheck.isChecked(), mergeCheck.isChecked(), "", pageSize + "", pageNumber + "", true, false);
        // This request sends `dialogPageNumber` as it currently stands, which is not reset here.
        requestSearchProducts(true, false, "", selectedClassId, dialogPageSize + "", dialogPageNumber + "", false, false, false);
        if (selectedItems.size() > 0) {
            selectedAdapter.setNewData(selectedItems);
            selectedAdapter.notifyDataSetChanged();
        } else {
            View adpnull = EmptyViewFactory.createEmptyView(getActivity(), com.quarator.bykSellPad.R.mipmap.kong, getString(com.quarator.bykSellPad.R.string.this_no_gysfl));
            selectedAdapter.setEmptyView(adpnull);
        }
    }

    /**
     * 请求商品信息
     */
    private void requestProductList(boolean zj_gj, boolean zj_cg, boolean mh_yn, String search, String page_size, String now_page, boolean isShow, boolean isResLoad) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        if (zj_gj) {
            gysInfoBean.operation = "MALL_PRO";
        } else {
            gysInfoBean.operation = "LAST_IN";
        }
        // `mallId` is sent only when a non-empty `mall_id` is stored.
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.searchStr = search;
        gysInfoBean.pageSize = page_size;
        gysInfoBean.nowPage = now_page;
        if (mh_yn) {
            gysInfoBean.mhYn = "Y";
        } else {
            gysInfoBean.mhYn = "N";
        }
        Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        // The JSON body is run through `BaseApp.encryptPostBody` together with the endpoint
        // constant for this query before posting.
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getLastChgPro);
        String user_ip = (String) Hawk.get("user_ip");
        // URL built from the configured prefix, the stored `user_ip`, the port suffix and the
        // sell-query path.
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                productPage = gson.fromJson(body, ProductList.class);
                if (productPage.data.size() > 0) {
                    showProductPage(productPage, isResLoad);
                    if (isResLoad) {
                        // `tp` is read from the first row and parsed as an int. With `pageNumber`
                        // 4 and `tp` "3", the page is set back to 3 and load-more stops, so
                        // another pull cannot move past the last page.
                        int tp = Integer.parseInt(productPage.data.get(0).tp);
                        if (pageNumber >= tp) {
                            pageNumber = tp;
                            mainRefresh.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    if (isResLoad) {
                        mainRefresh.finishLoadMoreWithNoMoreData();
                    } else {
                        View adpnull = EmptyViewFactory.createSmallEmptyView(getActivity(), com.quarator.bykSellPad.R.mipmap.kong, getString(com.quarator.bykSellPad.R.string.this_no_gysfl));
                        // A new adapter replaces the current one so the empty view shows on an
                        // empty list.
                        productListAdapter = new LabelItemAdapter(getParentFragment().getContext());
                        listRecycler.setAdapter(productListAdapter);
                        productListAdapter.setEmptyView(adpnull);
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
     * 加载分页商品
     */
    private void showProductPage(ProductList dataBean, boolean isRefsload) {
        if (isRefsload) {
            for (int i = 0; i < dataBean.data.size(); i++) {
                productItems.add(dataBean.data.get(i));
            }
        } else {
            productItems = new ArrayList<>();
            productItems = dataBean.data;
        }
        productListAdapter.setNewData(productItems);
        productListAdapter.notifyDataSetChanged();
    }


    /*
     *根据商品唯一ID获取商品信息
     */
    private void requestProductDetail(String pro_id, boolean isShow, boolean allck) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "PRO_ID";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.searchStr = pro_id;
        Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getProInfoDup);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                productDetail = gson.fromJson(body, ProductResponse.class);
                if (productDetail.items.size() > 0) {
                    if (allck) {
                        // Prices are formatted with `NumberFormatUtil.formatAmount`, and the last
                        // four arguments are fixed label captions.
                        selectedItems.add(new PrintProductInfo(
                                productDetail.items.get(0).proName,
                                productDetail.items.get(0).proId,
                                productDetail.items.get(0).printCount,
                                productDetail.items.get(0).unit,
                                NumberFormatUtil.formatAmount(productDetail.items.get(0).salePrice),
                                NumberFormatUtil.formatAmount(productDetail.items.get(0).vipPrice),
                                productDetail.items.get(0).priceWay,
                                productDetail.items.get(0).proType,
                                productDetail.items.get(0).chgUserName,
                                productDetail.items.get(0).chgTime,
                                productDetail.items.get(0).vipPrice,
                                productDetail.items.get(0).proAddress,
                                productDetail.items.get(0).rank,
                                productDetail.items.get(0).ppName,
                                productDetail.items.get(0).mallName,
                                productDetail.items.get(0).bzq,
                                productDetail.items.get(0).bzq,
                                "订单时间:",
                                "净重",
                                "订单号",
                                "规格"
                        ));
                        // The adapter gets the shared `selectedItems` list again and is redrawn.
                        selectedAdapter.setNewData(selectedItems);
                        selectedAdapter.notifyDataSetChanged();
                    } else {
                        addShopDetail(productDetail);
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
     * 加入查询到的商品
     */
    private void addShopDetail(ProductResponse shopDetailsBodyBean) {
        boolean hav = false;
        if (selectedItems.size() > 0) {
            for (int i = 0; i < selectedItems.size(); i++) {
                if (shopDetailsBodyBean.items.get(0).proId.equals(selectedItems.get(i).id)) {
                    hav = true;
                    int i1 = Integer.parseInt(selectedItems.get(i).printCount);
                    ++i1;
                    selectedItems.get(i).printCount = i1 + "";
                }
            }
        }
        if (!hav) {
            selectedItems.add(new PrintProductInfo(
                    shopDetailsBodyBean.items.get(0).proName,
                    shopDetailsBodyBean.items.get(0).proId,
                    shopDetailsBodyBean.items.get(0).printCount,
                    shopDetailsBodyBean.items.get(0).unit,
                    NumberFormatUtil.formatAmount(shopDetailsBodyBean.items.get(0).salePrice),
                    NumberFormatUtil.formatAmount(shopDetailsBodyBean.items.get(0).vipPrice),
                    shopDetailsBodyBean.items.get(0).priceWay,
                    shopDetailsBodyBean.items.get(0).proType,
                    shopDetailsBodyBean.items.get(0).chgUserName,
                    shopDetailsBodyBean.items.get(0).chgTime,
                    shopDetailsBodyBean.items.get(0).vipPrice,
                    shopDetailsBodyBean.items.get(0).proAddress,
                    shopDetailsBodyBean.items.get(0).rank,
                    shopDetailsBodyBean.items.get(0).ppName,
                    shopDetailsBodyBean.items.get(0).mallName,
                    shopDetailsBodyBean.items.get(0).bzq,
                    shopDetailsBodyBean.items.get(0).bzq,
                    "订单时间:",
                    "净重",
                    "订单号",
                    "规格"
            ));
        }
        selectedAdapter.setNewData(selectedItems);
        selectedAdapter.notifyDataSetChanged();
        // Registers the same row handler on `selectedAdapter` again.
        setRowListener();
    }

    /**
     * Handles the buttons inside selection rows. Delete asks for confirmation, using the entry's
     * id, and edit opens the count keypad with the entry's current `printCount` and position.
     */
    private void setRowListener() {
        selectedAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PrintProductInfo dataBean = (PrintProductInfo) adapter.getData().get(position);
            int id = view.getId();
            if (id == com.quarator.bykSellPad.R.id.but_delete) {
                showDeleteDialog(dataBean.id);
            } else if (id == com.quarator.bykSellPad.R.id.but_xiu_gai) {
                showPriceEditDialog(dataBean.printCount, position);
            }
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * 展示所有商品
     */
    private void showSupplierDialog(CategoryListResponse gysClsInfoBean, ProductStockResponse shopingBodyBean) {
        // Only one browser dialog can be open at a time.
        if (productDialog != null && productDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(com.quarator.bykSellPad.R.layout.dloag_selshop, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                dimDialogWindow(productDialog);
                shopTopRecycler = view.findViewById(com.quarator.bykSellPad.R.id.rec_top);
                shopCountRecycler = view.findViewById(com.quarator.bykSellPad.R.id.rec_count);
                treeRecycler = view.findViewById(com.quarator.bykSellPad.R.id.rec_tree);
                shopRefresh = view.findViewById(com.quarator.bykSellPad.R.id.refreshlayoutspp);
                pageNumberText = view.findViewById(com.quarator.bykSellPad.R.id.tx_pager_number);
                shopSupplierButton = view.findViewById(com.quarator.bykSellPad.R.id.but_zjgys);
                shopTopRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), RecyclerView.VERTICAL, false));
                shopHeaderAdapter = new TabSelCountAdapter(getParentFragment().getContext());
                shopHeaderAdapter.setNewData(dialogHeaderList);
                shopTopRecycler.setAdapter(shopHeaderAdapter);
                ImageView dlo_add_finsh = view.findViewById(com.quarator.bykSellPad.R.id.dlo_add_finsh);
                // `treeRecycler` must already be bound, because `buildCategoryTree` sets its
                // layout manager and adapter.
                buildCategoryTree(gysClsInfoBean);

                dlo_add_finsh.setOnClickListener(v -> {
                    productDialog.dismiss();
                });
                shopCountRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), RecyclerView.VERTICAL, false));
                shopCountAdapter = new TabSelTopAdapter(getParentFragment().getContext());
                shopCountRecycler.setAdapter(shopCountAdapter);
                // The initial rows are shown in replace mode, taken from whatever product response
                // the caller passed in.
                if (shopingBodyBean.items.size() > 0) {
                    appendSearchProducts(shopingBodyBean, false);
                }
                shopRefresh.setEnableLoadMore(true);
                shopRefresh.setEnableAutoLoadMore(false);
                // The dialog pages its list with its own counters and the currently selected
                // class. It passes `dloagshow` true so responses reach the table.
                shopRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        dialogPageNumber++;
                        requestSearchProducts(true, false, "", selectedClassId, dialogPageSize + "", dialogPageNumber + "", false, true, true);
                        shopRefresh.finishLoadMore(true);
                    }

                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        dialogPageNumber = 1;
                        requestSearchProducts(true, false, "", selectedClassId, dialogPageSize + "", dialogPageNumber + "", false, false, true);
                        shopRefresh.setNoMoreData(false);
                        shopRefresh.finishRefresh(true);
                    }
                });
                // Same add-or-increment rule as the main list, except the lookup passes `isShow`
                // false. The dialog closes after each pick.
                shopCountAdapter.setOnItemClickListener((adapter, itemView, position) -> {
                    ProductStockResponse.ProductStock data = (ProductStockResponse.ProductStock) adapter.getData().get(position);
                    boolean hav = false;
                    if (selectedItems.size() > 0) {
                        for (int i = 0; i < selectedItems.size(); i++) {
                            if (data.proId.equals(selectedItems.get(i).id)) {
                                hav = true;
                                int i1 = Integer.parseInt(selectedItems.get(i).printCount);
                                ++i1;
                                selectedItems.get(i).printCount = i1 + "";
                            }
                        }
                    }
                    if (!hav) {
                        requestProductDetail(data.proId, false, false);
                    } else {
                        selectedAdapter.notifyDataSetChanged();
                    }
                    if ( productDialog!=null){
                        productDialog.dismiss();
                    }
                });
                // Adds the rows of the latest response, `searchResult`. Rows already selected get
                // their counts raised by one and are marked `checked`; the others are fetched with
                // `allck` true and appended. Because `searchResult` holds only the latest
                // response, after a load-more only that page's rows are added.
                shopSupplierButton.setOnClickListener(v -> {
                    if (searchResult.items.size() > 0) {
                        for (int s = 0; s < searchResult.items.size(); s++) {
                            if (selectedItems.size() > 0) {
                                for (int i = 0; i < selectedItems.size(); i++) {
                                    if (searchResult.items.get(s).proId.equals(selectedItems.get(i).id)) {
                                        int i1 = Integer.parseInt(selectedItems.get(i).printCount);
                                        ++i1;
                                        searchResult.items.get(s).checked = true;
                                        selectedItems.get(i).printCount = i1 + "";
                                    }
                                }
                            }
                            if (!searchResult.items.get(s).checked) {
                                requestProductDetail(searchResult.items.get(s).proId, true, true);
                            }
                        }
                    }
                    selectedAdapter.notifyDataSetChanged();
                    if ( productDialog!=null){
                        productDialog.dismiss();
                    }
                });
            }
        });
        productDialog = builder.show(getChildFragmentManager());
    }

    /**
     * 删除商品提醒
     */
    private void showDeleteDialog(String id) {
        if (deleteDialog != null && deleteDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(com.quarator.bykSellPad.R.layout.dloag_delete, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                dimDialogWindow(deleteDialog);
                Button tx_quxiao = view.findViewById(com.quarator.bykSellPad.R.id.tx_quxiao);
                TextView dsl_text = view.findViewById(com.quarator.bykSellPad.R.id.del_tx);
                dsl_text.setText("是否确认删除？");
                Button tx_yes = view.findViewById(com.quarator.bykSellPad.R.id.tx_yes);
                tx_quxiao.setOnClickListener(v -> {
                    if (deleteDialog != null && deleteDialog.isAdded()) {
                        if (deleteDialog != null) {
                            deleteDialog.dismiss();
                            deleteDialog = null;
                        }
                    }
                });
                // Removes every entry with this id. Stepping `i` back after a removal checks the
                // item that slid into that index: for [A, A, B], deleting A gives [A, B] at i=0,
                // then [B].
                tx_yes.setOnClickListener(v -> {
                    if (selectedItems.size() > 0) {
                        for (int i = 0; i < selectedItems.size(); i++) {
                            if ((selectedItems.get(i).id).equals(id)) {
                                selectedItems.remove(i);
                                i--;
                            }
                        }
                    }
                    selectedAdapter.notifyDataSetChanged();
                    if (deleteDialog != null && deleteDialog.isAdded()) {
                        if (deleteDialog != null) {
                            deleteDialog.dismiss();
                            deleteDialog = null;
                        }
                    }
                });
            }
        });
        deleteDialog = builder.show(getChildFragmentManager());
    }

    /**
     * 打印确认提醒
     */
    private void showPrintDialog(int hjOrTm) {
        if (printConfirmDialog != null && printConfirmDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(com.quarator.bykSellPad.R.layout.dloag_delete, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                dimDialogWindow(printConfirmDialog);
                Button tx_quxiao = view.findViewById(com.quarator.bykSellPad.R.id.tx_quxiao);
                TextView dsl_text = view.findViewById(com.quarator.bykSellPad.R.id.del_tx);
                if (hjOrTm == 0) {
                    dsl_text.setText("是否打印为货架标签？");
                } else {
                    dsl_text.setText("是否打印为条码标签？");
                }
                Button tx_yes = view.findViewById(com.quarator.bykSellPad.R.id.tx_yes);
                tx_quxiao.setOnClickListener(v -> {
                    if (printConfirmDialog != null && printConfirmDialog.isAdded()) {
                        if (printConfirmDialog != null) {
                            printConfirmDialog.dismiss();
                            printConfirmDialog = null;
                        }
                    }
                });
                // Copies each selection entry into a `CartItemBean2`. `printCount` must be a
                // decimal integer string, otherwise `Integer.parseInt` throws here.
                tx_yes.setOnClickListener(v -> {
                    if (hjOrTm == 0) {
                        ArrayList<CartItemBean2> jzBeans = new ArrayList<>();
                        for (int i = 0; i < selectedItems.size(); i++) {
                            CartItemBean2 jzBean = new CartItemBean2();
                            jzBean.salePrice = selectedItems.get(i).salePrice;
                            jzBean.proId2 = selectedItems.get(i).id;
                            jzBean.unit = selectedItems.get(i).unit;
                            jzBean.proName = selectedItems.get(i).name;
                            jzBean.vipPrice = selectedItems.get(i).name;
                            jzBean.vipPrice = selectedItems.get(i).name;
                            jzBean.printCount = Integer.parseInt(selectedItems.get(i).printCount);
                            jzBean.vipPrice = selectedItems.get(i).vipPrice;
                            jzBean.address = selectedItems.get(i).address;
                            String m1 = selectedItems.get(i).rank;
                            jzBean.brand = selectedItems.get(i).shopBrand;
                            jzBean.mallName = selectedItems.get(i).mallName;
                            jzBean.packageData = selectedItems.get(i).packageData;
                            jzBean.packageDataText = selectedItems.get(i).packageDataText;
                            ((ArrayList) jzBeans).add(jzBean);
                        }
                        // Shelf labels are sent with their caption, `false`, the built list and 1.
                        BaseApp.printTag("货架标签", false, (List) jzBeans, 1);
                    } else {
                        // The barcode branch copies the same fields as the shelf branch.
                        ArrayList<CartItemBean2> jzBeans = new ArrayList<>();
                        for (int i = 0; i < selectedItems.size(); i++) {
                            CartItemBean2 jzBean = new CartItemBean2();
                            jzBean.salePrice = selectedItems.get(i).salePrice;
                            jzBean.proId2 = selectedItems.get(i).id;
                            jzBean.unit = selectedItems.get(i).unit;
                            jzBean.proName = selectedItems.get(i).name;
                            jzBean.vipPrice = selectedItems.get(i).vipPrice;
                            jzBean.address = selectedItems.get(i).address;
                            String m1 = selectedItems.get(i).rank;
                            jzBean.brand = selectedItems.get(i).shopBrand;
                            jzBean.mallName = selectedItems.get(i).mallName;
                            jzBean.packageData = selectedItems.get(i).packageData;
                            jzBean.packageDataText = selectedItems.get(i).packageDataText;
                            jzBean.printCount = Integer.parseInt(selectedItems.get(i).printCount);
                            ((ArrayList) jzBeans).add(jzBean);
                        }
                        // Barcode labels are sent with their caption, `false`, the built list and
                        // 0.
                        BaseApp.printTag("条码标签", false, (List) jzBeans, 0);
                    }

                    // The dialog is dismissed only after the print call returns.
                    if (printConfirmDialog != null && printConfirmDialog.isAdded()) {
                        if (printConfirmDialog != null) {
                            printConfirmDialog.dismiss();
                            printConfirmDialog = null;
                        }
                    }
                });
            }
        });
        printConfirmDialog = builder.show(getChildFragmentManager());
    }

    /**
     * 修改打印数量
     */
    private void showPriceEditDialog(String ednum, int potion) {
        if (priceDialog != null && priceDialog.isAdded()) {
            return;
        }
        priceReset = true;
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setBodyView(com.quarator.bykSellPad.R.layout.dloag_updatadysl, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                dimDialogWindow(priceDialog);
                Button money_1 = view.findViewById(com.quarator.bykSellPad.R.id.money_1);
                Button money_2 = view.findViewById(com.quarator.bykSellPad.R.id.money_2);
                Button money_3 = view.findViewById(com.quarator.bykSellPad.R.id.money_3);
                Button money_4 = view.findViewById(com.quarator.bykSellPad.R.id.money_4);
                Button money_5 = view.findViewById(com.quarator.bykSellPad.R.id.money_5);
                Button money_6 = view.findViewById(com.quarator.bykSellPad.R.id.money_6);
                Button money_7 = view.findViewById(com.quarator.bykSellPad.R.id.money_7);
                Button money_8 = view.findViewById(com.quarator.bykSellPad.R.id.money_8);
                Button money_9 = view.findViewById(com.quarator.bykSellPad.R.id.money_9);
                Button money_0 = view.findViewById(com.quarator.bykSellPad.R.id.but_saom);
                Button qingchu = view.findViewById(com.quarator.bykSellPad.R.id.but_xianjin);
                Button queren = view.findViewById(com.quarator.bykSellPad.R.id.but_kongg);
                ImageView finis_dload = view.findViewById(com.quarator.bykSellPad.R.id.finis_dload);
                ImageView qel_tui_card = view.findViewById(com.quarator.bykSellPad.R.id.qel_tui_card);
                EditText ed_dysl = view.findViewById(com.quarator.bykSellPad.R.id.ed_shop_price);
                ed_dysl.setFocusable(false);
                ed_dysl.setText(ednum);
                // Only the empty string is rejected. The text is stored as typed, and the entry at
                // index `potion` of `selectedItems` is changed.
                queren.setOnClickListener(v -> {
                    if (TextUtils.isEmpty(ed_dysl.getText().toString())) {
                        showToast("打印数量不能为空");
                    } else {
                        selectedItems.get(potion).printCount = ed_dysl.getText().toString();
                        selectedAdapter.notifyDataSetChanged();
                        priceDialog.dismiss();
                        priceDialog = null;
                    }
                });
                finis_dload.setOnClickListener(v -> {
                    priceDialog.dismiss();
                    priceDialog = null;
                });
                // Backspace removes the last digit, so "52" becomes "5". A single digit becomes
                // "0" and `priceReset` is set again, so the next digit replaces that zero.
                qel_tui_card.setOnClickListener(v -> {
                    if (ed_dysl.getText().toString().length() == 1) {
                        ed_dysl.setText("0");
                        priceReset = true;
                    } else {
                        String substring = ed_dysl.getText().toString().substring(0, ed_dysl.getText().toString().length() - 1);
                        ed_dysl.setText(substring);
                    }
                });
                // Each digit key first clears the field when `priceReset` is on, then appends its
                // own label text.
                money_1.setOnClickListener(v -> {
                    if (priceReset) {
                        ed_dysl.setText("");
                        priceReset = false;
                    }

                    ed_dysl.setText(ed_dysl.getText().toString() + money_1.getText().toString());
                });
                money_2.setOnClickListener(v -> {
                    if (priceReset) {
                        ed_dysl.setText("");
                        priceReset = false;
                    }
                    ed_dysl.setText(ed_dysl.getText().toString() + money_2.getText().toString());
                });
                money_3.setOnClickListener(v -> {
                    if (priceReset) {
                        ed_dysl.setText("");
                        priceReset = false;
                    }
                    ed_dysl.setText(ed_dysl.getText().toString() + money_3.getText().toString());
                });
                money_4.setOnClickListener(v -> {
                    if (priceReset) {
                        ed_dysl.setText("");
                        priceReset = false;
                    }
                    ed_dysl.setText(ed_dysl.getText().toString() + money_4.getText().toString());
                });
                money_5.setOnClickListener(v -> {
                    if (priceReset) {
                        ed_dysl.setText("");
                        priceReset = false;
                    }
                    ed_dysl.setText(ed_dysl.getText().toString() + money_5.getText().toString());
                });
                money_6.setOnClickListener(v -> {
                    if (priceReset) {
                        ed_dysl.setText("");
                        priceReset = false;
                    }
                    ed_dysl.setText(ed_dysl.getText().toString() + money_6.getText().toString());
                });
                money_7.setOnClickListener(v -> {
                    if (priceReset) {
                        ed_dysl.setText("");
                        priceReset = false;
                    }
                    ed_dysl.setText(ed_dysl.getText().toString() + money_7.getText().toString());
                });
                money_8.setOnClickListener(v -> {
                    if (priceReset) {
                        ed_dysl.setText("");
                        priceReset = false;
                    }
                    ed_dysl.setText(ed_dysl.getText().toString() + money_8.getText().toString());
                });
                money_9.setOnClickListener(v -> {
                    if (priceReset) {
                        ed_dysl.setText("");
                        priceReset = false;
                    }
                    ed_dysl.setText(ed_dysl.getText().toString() + money_9.getText().toString());
                });
                money_0.setOnClickListener(v -> {
                    if (priceReset) {
                        ed_dysl.setText("");
                        priceReset = false;
                    }
                    ed_dysl.setText(ed_dysl.getText().toString() + money_0.getText().toString());
                });
                // Clear sets the field to "0" without setting `priceReset`, so pressing 7 next
                // gives "07", which `Integer.parseInt` later reads as 7.
                qingchu.setOnClickListener(v -> {
                    ed_dysl.setText("0");
                });
            }
        });
        priceDialog = builder.show(getChildFragmentManager());
    }

    /*
     * 查询商品分类信息
     */
    private void requestSupplierClasses(String cls_id, boolean isShow) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "ALL";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.clsId = cls_id;
        Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getProClsInfo);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                classInfo = gson.fromJson(body, CategoryListResponse.class);
                if (classInfo.categories.size() > 0 && searchResult != null && searchResult.items.size() > 0) {
                    showSupplierDialog(classInfo, searchResult);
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
     * Builds the three-level tree from the flat category list. Entries of any other id length are
     * dropped, and each name gets its id appended in brackets. Children are linked to parents by
     * `parentClsId`, and a level-2 entry with no matching level-1 parent never appears. Level-3
     * nodes hold `FileNodeData` and the upper levels hold `NodeData`.
     */
    private void buildCategoryTree(CategoryListResponse gysClsInfoBean) {
        treeNodes = new ArrayList<>();
        classLevel1.clear();
        classLevel2.clear();
        classLevel3.clear();
        // 分类编号长度 4/6/8 分别对应一/二/三级分类
        for (int i = 0; i < gysClsInfoBean.categories.size(); i++) {
            if (gysClsInfoBean.categories.get(i).clsId.length() == 4) {
                classLevel1.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName + "(" + gysClsInfoBean.categories.get(i).clsId + ")", gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).subClsName));
            } else if (gysClsInfoBean.categories.get(i).clsId.length() == 6) {
                classLevel2.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName + "(" + gysClsInfoBean.categories.get(i).clsId + ")", gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).subClsName));
            } else if (gysClsInfoBean.categories.get(i).clsId.length() == 8) {
                classLevel3.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName + "(" + gysClsInfoBean.categories.get(i).clsId + ")", gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).subClsName));
            }
        }
        if (classLevel1.size() > 0) {
            for (int i = 0; i < classLevel1.size(); i++) {
                TreeNode2 firstNode = new TreeNode2<>(new NodeData("" + classLevel1.get(i).name, classLevel1.get(i).id));//一级分类
                if (classLevel2.size() > 0) {
                    for (int j = 0; j < classLevel2.size(); j++) {
                        if (classLevel1.get(i).id.equals(classLevel2.get(j).parentId)) {
                            TreeNode2 twoNode = new TreeNode2<>(new NodeData("" + classLevel2.get(j).name, classLevel2.get(j).id));
                            if (classLevel3.size() > 0) {
                                for (int k = 0; k < classLevel3.size(); k++) {
                                    if (classLevel2.get(j).id.equals(classLevel3.get(k).parentId)) {
                                        TreeNode2 threeNode = new TreeNode2<>(new FileNodeData("" + classLevel3.get(k).name, classLevel3.get(k).id));
                                        twoNode.addChild(threeNode);
                                    }
                                }
                            }
                            firstNode.addChild(twoNode);
                        }
                    }
                }
                treeNodes.add(firstNode);
            }
        }
        // init tree data
        treeRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), RecyclerView.VERTICAL, false));
        // The tree adapter draws nodes through `RootNodeProvider` and `DirNodeProvider`.
        treeAdapter = new TreeAdapter(treeNodes, Arrays.asList(new NodeProvider[]{new RootNodeProvider(), new DirNodeProvider()}));
        // bind listener
        treeAdapter.setOnTreeNodeListener(new TreeAdapter.TreeAdapterListener() {
            @Override
            public boolean onNodeClick(TreeNode2 node, RecyclerView.ViewHolder holder, String nameDetv, String clsId) {
                if (!node.isLeaf()) {
                    onToggle(!node.isExpand(), holder, nameDetv, clsId);
                }
                return false;
            }

            @Override
            public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder, String nameDetv, String clsId) {
                DirNodeProvider.DirViewHolder dirViewHolder = (DirNodeProvider.DirViewHolder) holder;
                ImageView ivArrow = dirViewHolder.getArrowView();
                int rotateDegree = isExpand ? 90 : -90;
                ivArrow.animate().rotationBy(rotateDegree).start();
                selectedClassId = clsId;
                dialogPageNumber = 1;
                for (int i = 0; i < treeNodes.size(); i++) {
                    TreeNode2 app = treeNodes.get(i);
                    // Nodes are matched by display name, which ends in the clsId in brackets.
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
                    } else {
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
                treeAdapter.notifyDataSetChanged();
                pageNumberText.setText("当前选中:" + nameDetv);
                requestSearchProducts(true, false, "", selectedClassId, dialogPageSize + "", dialogPageNumber + "", false, false, true);
            }

            @Override
            public void onDirSelected(boolean selDer, String nameDetv, String clsId) {
                selectedClassId = clsId;
                dialogPageNumber = 1;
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
                    } else {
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
                treeAdapter.notifyDataSetChanged();
                pageNumberText.setText("当前选中:" + nameDetv);
                requestSearchProducts(true, false, "", selectedClassId, dialogPageSize + "", dialogPageNumber + "", false, false, true);
            }

            @Override
            public void onFileSelected(boolean selDer, String nameFitv, String clsId) {
                selectedClassId = clsId;
                dialogPageNumber = 1;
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
                treeAdapter.notifyDataSetChanged();
                pageNumberText.setText("当前选中:" + nameFitv);
                requestSearchProducts(true, false, "", selectedClassId, dialogPageSize + "", dialogPageNumber + "", false, false, true);
            }
        });
        // set adapter
        treeRecycler.setAdapter(treeAdapter);
    }

    /**
     * Posts a product-list query (operation PRO_LIST) for a class. `mh_yn` true sends mhYn "Y",
     * and `mhyn` true sends zcYn "N" (false sends "Y"). Each response is stored in `searchResult`,
     * but it reaches the dialog table only when `dloagshow` is true.
     */
    private void requestSearchProducts(boolean mh_yn, boolean mhyn, String search, String cls_id, String page_size, String now_page, boolean isShow, boolean isResLoad, boolean dloagshow) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "PRO_LIST";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.searchStr = search;
        gysInfoBean.clsId = cls_id;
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
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getProInfo);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                searchResult = gson.fromJson(body, ProductStockResponse.class);
                if (searchResult.items.size() > 0) {
                    if (dloagshow) {
                        appendSearchProducts(searchResult, isResLoad);
                    }
                    // `isResLoad` is true only for the dialog's own load-more, the one case where
                    // `shopRefresh` is sure to be bound. `tpValue` clamps the page the same way
                    // `tp` does for the main list.
                    if (isResLoad) {
                        int tp = Integer.parseInt(searchResult.items.get(0).tpValue);
                        if (dialogPageNumber >= tp) {
                            dialogPageNumber = tp;
                            shopRefresh.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    if (isResLoad) {
                        shopRefresh.finishLoadMoreWithNoMoreData();
                    } else {
                        // An empty first page replaces the dialog table adapter with one that
                        // shows an empty view, but only when the dialog is showing.
                        if (dloagshow) {
                            View adpnull = EmptyViewFactory.createEmptyView(getActivity(), com.quarator.bykSellPad.R.mipmap.kong, getString(com.quarator.bykSellPad.R.string.this_no_gysfl));
                            shopCountAdapter = new TabSelTopAdapter(getParentFragment().getContext());
                            shopCountRecycler.setAdapter(shopCountAdapter);
                            shopCountAdapter.setEmptyView(adpnull);
                        }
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
     * Load-more appends the response rows to `searchItems`. Otherwise `searchItems` becomes the
     * response's own list, and the dialog table is given that list.
     */
    private void appendSearchProducts(ProductStockResponse dataBean, boolean isRefsload) {
        if (isRefsload) {
            for (int i = 0; i < dataBean.items.size(); i++) {
                searchItems.add(dataBean.items.get(i));
            }
        } else {
            searchItems = new ArrayList<>();
            searchItems = dataBean.items;
        }
        shopCountAdapter.setNewData(searchItems);
        shopCountAdapter.notifyDataSetChanged();
    }

}
