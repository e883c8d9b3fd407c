/*
 * Manages customer records in a fragment that switches between three panels: a paged customer
 * table beside a three-level category tree, an add/edit form, and a category panel. Every server
 * call serialises a request bean with Gson and passes it through BaseApp.encryptPostBody with an
 * endpoint constant. It posts the result to an address built from the Hawk-stored user_ip, and the
 * reply is parsed back with Gson inside HttpHelper callbacks. Paging indexes, the listed category,
 * the form's category, store and salesman ids are fields shared by the list, the form and a set of
 * CircleDialog pickers. Whenever the page becomes visible, the table is reloaded from page 1 and
 * the category tree is rebuilt.
 */
package com.quarator.byksellpad.activity.customer;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.base.BaseFragment;
import com.quarator.byksellpad.util.DictLists;
import com.quarator.byksellpad.util.EmptyViewFactory;
import com.quarator.byksellpad.util.QxPermissionUtil;
import com.quarator.byksellpad.util.view.GonWheelView;
import com.quarator.byksellpad.util.view.tree.DirNodeProvider;
import com.quarator.byksellpad.util.view.tree.FileNodeData;
import com.quarator.byksellpad.util.view.tree.NodeData;
import com.quarator.byksellpad.util.view.tree.NodeProvider;
import com.quarator.byksellpad.util.view.tree.RootNodeProvider;
import com.quarator.byksellpad.util.view.tree.TreeAdapter;
import com.quarator.byksellpad.util.view.tree.TreeNode2;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.bean.CategoryListResponse;
import app.bean.CustomerSalesReport;
import app.bean.EmployResponse;
import app.bean.MallPage;
import app.bean.PointsRuleResponse;
import app.bean.SupplierListResponse;
import app.bean2.AddGysPostBean;
import app.bean2.AddOrUpDataFlPostBean;
import app.bean2.SupplierInfoBean;
import app.cloud.ApiConstants;
import app.cloud.HttpHelper;
import app.model.CategoryItem;
import app.model.TableRow;
import app.ui.adapter.TabSelCountAdapter;
import app.ui.adapter.TabSelItemAdapter;
import app.ui.adapter.TabSelOrderAdapter;
import app.ui.adapter.TopBarAdapter;
import f.f.a.a.reports.CountTableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.orhanobut.hawk.Hawk;

/**
 * Overrides the initData, initView and onVisibilityChanged hooks declared by BaseFragment and uses
 * its showToast for every message to the user. Nested static classes build several dialog bodies
 * and reach back into this fragment's fields through a customerFragment reference, so those fields
 * are package-visible rather than private.
 */
public class CustomerFragment extends BaseFragment {
    /**
     * Inflated root view. It stays null until onCreateView runs, and setUserVisibleHint treats
     * that null as "view not ready" and ignores visibility changes that arrive earlier.
     */
    private View rootView20;
    RecyclerView topRecycler;
    RecyclerView countRecycler;
    RecyclerView treeRecycler;
    Button addCustomerButton;
    private TextView pageNumberText;
    private SmartRefreshLayout refreshLayout;
    /**
     * The one header row of the customer table, holding eight column titles in display order; the
     * TopBarAdapter bound to topRecycler renders it. Double-brace initialisation builds an
     * anonymous ArrayList subclass whose instance initialiser adds the row.
     */
    List<TableRow> headerItems = new ArrayList<TableRow>() {
        {
            add(new TableRow(0L, "客户名称", "应收款", "所属门店", "批发价格", "联系人", "状态", "修改员工", "操作"));
        }
    };
    private EditText queryEdit;
    private CheckBox mhCheckBox;
    private CheckBox fzcCheckBox;
    /**
     * Scratch lists for buildCategoryTree: categories whose clsId has 4, 6 or 8 characters go into
     * the first, second and third list. All three are cleared at the start of every rebuild, so
     * they only ever hold the latest reply.
     */
    List<CategoryItem> firstLevelItems = new ArrayList<CategoryItem>() {
    };
    List<CategoryItem> secondLevelItems = new ArrayList<CategoryItem>() {
    };
    List<CategoryItem> thirdLevelItems = new ArrayList<CategoryItem>() {
    };
    private TextView allShopText;
    /**
     * Top-level nodes of the category tree, rebuilt from scratch by buildCategoryTree. Both the
     * main tree adapter and the picker dialog's adapter receive this same list, so they share the
     * node objects and their selection flags.
     */
    private List<TreeNode2> treeNodes;
    private TreeAdapter treeAdapter;
    private ImageView refreshImage;
    /**
     * Page currently shown in the customer table. It is set to 1 before every fresh query and
     * incremented before each load-more. It is stepped back by 1 when that load-more fails and set
     * down to the total page count once the last page arrives.
     */
    int pageIndex = ApiConstants.defaultPage;
    int pageSize = ApiConstants.pageSize;
    /**
     * Paging for the store and employee pickers. Both pickers share this one index, and each fresh
     * picker request sets it back to 1 before asking for the first page.
     */
    int popupPageSize = ApiConstants.pageSize;
    int popupPageIndex = ApiConstants.defaultPage;
    private EditText statusUpdateEdit;
    /**
     * Adapter for the customer rows. A fresh query that returns no rows replaces it with a new,
     * empty instance, so other code must always read this field instead of holding an older
     * reference.
     */
    private CountTableAdapter customerAdapter;
    /**
     * The three panels of the page. Most handlers set all three visibilities together, so that
     * exactly one of list, customer form and category panel is shown.
     */
    LinearLayout listLayout;
    RelativeLayout addLayout;
    RelativeLayout categoryAddLayout;
    private TextView titleText;
    Button cancelButton;
    Button cancelCategoryButton;
    Button clearButton;
    Button clearCategoryButton;
    Button saveButton;
    Button saveCategoryButton;
    private EditText customerCodeEdit;
    private EditText categoryEdit;
    EditText customerNameEdit;
    private EditText storeEdit;
    private EditText purchasePriceEdit;
    private EditText purchaseDiscountEdit;
    private EditText contactNameEdit;
    private EditText phoneEdit;
    private EditText salesmanEdit;
    private EditText mainBusinessEdit;
    private EditText termDaysEdit;
    private EditText creditLimitEdit;
    private TextView pointsWayText;
    private TextView storeSpendText;
    private EditText addressEdit;
    private EditText sortOrderEdit;
    private EditText statusEdit;
    private EditText remarkEdit;
    private TextView queryIcon;
    private TextView updateClassText;
    private EditText topEdit;
    private EditText bottomEdit;
    private EditText sortEdit;
    private EditText noteEdit;
    /**
     * 1 while the form adds a new customer and 2 while it edits one. The save button sends ADD for
     * 1 and EDIT for every other value.
     */
    private int operationMode;
    private CustomerSalesReport customerBody;
    /**
     * Rows currently bound to customerAdapter. A fresh reply replaces this reference with the
     * reply's own data list, and a load-more reply is appended onto whatever list is held here.
     */
    private List<CustomerSalesReport.CustomerSale> customerItems = new ArrayList<>();
    /**
     * Id sent as ywUserId with an add or edit. It defaults to the Hawk-stored user_id when the
     * form opens or resets, and is replaced by the userId of a row picked in the employee dialog.
     */
    private String userId = "";
    /**
     * Last employee list reply. Once it is set, tapping the salesman field reopens the picker from
     * this cached reply without a new request. Because each page reply overwrites it, the cache
     * holds whichever page arrived last.
     */
    private EmployResponse employeeBody;
    private List<EmployResponse.Employee> employeeItems = new ArrayList<>();
    /**
     * Category whose customers the table lists, with "00" as the root. Tree clicks set it, and
     * load-more, pull-to-refresh, form opening and submit reuse it. buildCategoryTree sets it back
     * to "00" on every rebuild.
     */
    String selectedClassId = "00";
    /**
     * Display text of the last category clicked in the main tree, including the "(id)" suffix that
     * buildCategoryTree appends. The add button copies it into categoryEdit.
     */
    private String selectedClassName = "";
    /**
     * Holds the clsName of the first category in the latest category reply.
     */
    private String selectedClassIdForAdd;
    /**
     * At 1, leaving the category panel by cancel or save reopens the category picker dialog. At
     * any other value, cancel and save only switch panels.
     */
    int addMode = 0;
    private MallPage shopBody;
    private List<MallPage.MallRecord> shopItems = new ArrayList<>();
    private TabSelOrderAdapter shopAdapter;
    /**
     * Category id sent as clsId with add, edit and delete. Its sources are the picker dialog, a
     * loaded customer's detail and the first category of each category reply, and it is copied
     * from selectedClassId whenever the form opens or resets.
     */
    String selectedCategoryId = "";
    /**
     * Store id sent as khMallId. validateAndSubmit rejects the form while it is empty, even when
     * storeEdit shows some text.
     */
    private String selectedShopId = "";
    /**
     * The open wheel picker. WheelDialog and its listeners read this field to dim and dismiss the
     * dialog, so it must hold the result of the latest showWheelPicker call.
     */
    BaseCircleDialog wheelDialog;

    /**
     * Open picker dialogs. The store and employee pickers set their field to null when they close,
     * and their request methods test the field to choose between refilling an open dialog and
     * building a new one.
     */
    private BaseCircleDialog shopDialog;
    private BaseCircleDialog employeeDialog;
    private BaseCircleDialog addDialog;
    /**
     * 视图创建后是否已调用过setUserVisibleHint
     */

    private boolean hasBeenVisible;
    /**
     * Views and header adapter of whichever picker, store or employee, was built last. Both
     * pickers inflate the same layout and write into these same fields.
     */
    private TabSelCountAdapter popupHeaderAdapter;
    private RecyclerView popupTopRecycler;
    private RecyclerView popupCountRecycler;

    private SmartRefreshLayout popupRefreshLayout;

    private TabSelItemAdapter employeeAdapter;
    private TopBarAdapter headerAdapter;

    // 创建视图
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates fragment_khfile and binds every view the handlers use, then sets up paging and
        // the header row. Any exception thrown in the try block becomes a toast showing the
        // exception text, and the root view is still returned.
        rootView20 = inflater.inflate(R.layout.fragment_khfile, container, false);
        try {
            topRecycler = rootView20.findViewById(R.id.rec_top);
            countRecycler = rootView20.findViewById(R.id.rec_count);
            treeRecycler = rootView20.findViewById(R.id.rec_tree);
            addCustomerButton = rootView20.findViewById(R.id.but_zjgys);

            pageNumberText = rootView20.findViewById(R.id.tx_pager_number);
            refreshLayout = rootView20.findViewById(R.id.refreshlayouts);
            allShopText = rootView20.findViewById(R.id.tx_allshop);
            updateClassText = rootView20.findViewById(R.id.tx_upadtecls_fl);
            queryIcon = rootView20.findViewById(R.id.ic_query);
            queryEdit = rootView20.findViewById(R.id.ed_query);
            mhCheckBox = rootView20.findViewById(R.id.mh);
            fzcCheckBox = rootView20.findViewById(R.id.ck_fzc);
            refreshImage = rootView20.findViewById(R.id.img_refresh);
            listLayout = rootView20.findViewById(R.id.frg_suli);
            addLayout = rootView20.findViewById(R.id.add_spiler);
            categoryAddLayout = rootView20.findViewById(R.id.add_spiler_fen);
            titleText = rootView20.findViewById(R.id.title_in);
            cancelButton = rootView20.findViewById(R.id.but_quxiao);
            cancelCategoryButton = rootView20.findViewById(R.id.but_quxiao_fen);
            clearButton = rootView20.findViewById(R.id.but_qinkong);
            clearCategoryButton = rootView20.findViewById(R.id.but_qinkong_fen);
            saveButton = rootView20.findViewById(R.id.but_baocun);
            saveCategoryButton = rootView20.findViewById(R.id.but_baocun_fen);
            customerCodeEdit = rootView20.findViewById(R.id.ed_add_gys);
            categoryEdit = rootView20.findViewById(R.id.ed_mrfl);
            customerNameEdit = rootView20.findViewById(R.id.ed_add_gysm);
            storeEdit = rootView20.findViewById(R.id.ed_ssmd);
            purchasePriceEdit = rootView20.findViewById(R.id.ed_cgjg);
            purchaseDiscountEdit = rootView20.findViewById(R.id.ed_add_cgzk);
            contactNameEdit = rootView20.findViewById(R.id.ed_lxrm);
            phoneEdit = rootView20.findViewById(R.id.ed_add_sjhm);
            salesmanEdit = rootView20.findViewById(R.id.ed_ywyg);
            mainBusinessEdit = rootView20.findViewById(R.id.ed_add_zyxs);
            termDaysEdit = rootView20.findViewById(R.id.ed_wlzq);
            creditLimitEdit = rootView20.findViewById(R.id.ed_sxed);
            pointsWayText = rootView20.findViewById(R.id.ed_jffs);
            storeSpendText = rootView20.findViewById(R.id.ed_mdxf);
            addressEdit = rootView20.findViewById(R.id.ed_bgdz);
            sortOrderEdit = rootView20.findViewById(R.id.ed_xspx);
            statusEdit = rootView20.findViewById(R.id.ed_dqzt_add);
            remarkEdit = rootView20.findViewById(R.id.ed_bzxi);
            TextView titleInclsFenView = rootView20.findViewById(R.id.title_incls_fen);
            topEdit = rootView20.findViewById(R.id.ed_add_top);
            TextView topOn1View = rootView20.findViewById(R.id.top_on1);
            bottomEdit = rootView20.findViewById(R.id.ed_add_buttom);
            TextView butomOn1View = rootView20.findViewById(R.id.butom_on1);
            sortEdit = rootView20.findViewById(R.id.ed_show_paix);
            noteEdit = rootView20.findViewById(R.id.ed_bzxx);
            statusUpdateEdit = rootView20.findViewById(R.id.ed_dqztupdata);

            // Not focusable, so a tap reaches its click listener and the field acts as a picker
            // instead of taking typed text.
            statusUpdateEdit.setFocusable(false);

            // Load-more stays available, but automatic load-more is switched off, so a new page is
            // only fetched when the user pulls up.
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableAutoLoadMore(false);
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // Moves to the next page and requests it in append mode with the current query
                    // text, both checkbox states and selectedClassId. Example: on page 2 a pull
                    // asks for page 3, and if that request fails the callback steps pageIndex back
                    // to 2.
                    pageIndex++;
                    requestCustomerList(mhCheckBox.isChecked(), fzcCheckBox.isChecked(), "" + queryEdit.getText().toString(), "" + selectedClassId, "" + pageSize, "" + pageIndex, false, true);
                    // The load-more spinner is closed straight away rather than in the callback.
                    // The no-more-data state is set later by requestCustomerList once a reply
                    // shows the last page.
                    CustomerFragment.this.refreshLayout.finishLoadMore(true); // 传入false表示加载失败
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // A pull-down starts again at page 1 and clears any no-more-data state so
                    // load-more works again. It then replaces the whole table with the first page.
                    pageIndex = 1;
                    CustomerFragment.this.refreshLayout.setNoMoreData(false);
                    requestCustomerList(mhCheckBox.isChecked(), fzcCheckBox.isChecked(), "" + queryEdit.getText().toString(), "" + selectedClassId, "" + pageSize, "" + pageIndex, false, false);
                    CustomerFragment.this.refreshLayout.finishRefresh(true);
                }
            });
            // getParentFragment() must return a fragment here, so this fragment has to be hosted
            // inside another fragment. Otherwise the call throws and the catch below reports it as
            // a toast.
            topRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
            headerAdapter = new TopBarAdapter(getParentFragment().getContext());
            headerAdapter.setNewData(headerItems);
            topRecycler.setAdapter(headerAdapter);

        } catch (Exception exception) {
            showToast("" + exception);
        }
        return rootView20;
    }

    @Override
    protected void initData() {
        try {

            // Creates the customer table adapter and wires every button and field of the three
            // panels. An exception thrown while wiring is caught and dropped silently, and any
            // listeners after the failing line stay unattached.
            countRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
            customerAdapter = new CountTableAdapter(getParentFragment().getContext());
            countRecycler.setAdapter(customerAdapter);

            // Fetches the detail of the currently listed category. The reply opens the category
            // edit dialog when it holds at least one rule.
            updateClassText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requestCategoryDetail(selectedClassId, true);
                }
            });
            queryIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Searches only with non-empty text. The search restarts at page 1 and always
                    // sends the root id "00", while selectedClassId keeps its value, so later
                    // load-more pages use that category.
                    if (!TextUtils.isEmpty(queryEdit.getText().toString())) {
                        pageIndex = 1;
                        requestCustomerList(mhCheckBox.isChecked(), fzcCheckBox.isChecked(), queryEdit.getText().toString(), "00", "" + pageSize, "" + pageIndex, true, false);
                    } else showToast("搜索内容不能为空");
                }
            });

            addCustomerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // If QxPermissionUtil.hasQxPermission returns false for 增加客户, only a toast is
                    // shown and the form stays closed.
                    boolean netQxYn = QxPermissionUtil.hasQxPermission("增加客户");
                    if (!netQxYn) {

                        showToast("无此权限,请联系管理员");

                    } else {

                        // Switches the form to add mode. The code field becomes editable in dark
                        // text and the category comes from the main tree selection. Salesman,
                        // salesman id, store text and store id default to the Hawk-stored user and
                        // store.
                        operationMode = 1;
                        selectedCategoryId = selectedClassId;
                        titleText.setText("增加客户");
                        clearButton.setVisibility(View.VISIBLE);
                        customerCodeEdit.setEnabled(true);
                        customerCodeEdit.setTextColor(Color.parseColor("#333333"));
                        categoryEdit.setText(selectedClassName);
                        // Each Hawk value is used only when the key exists and the value is
                        // non-empty. A missing key leaves the field, or userId, with whatever it
                        // held before.
                        if (Hawk.contains("user_name") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_name"))) {
                            String area_name = (String) Hawk.get("user_name");
                            salesmanEdit.setText(area_name);
                        }
                        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
                            userId = (String) Hawk.get("user_id");
                        }
                        if (Hawk.contains("shop_name") && !TextUtils.isEmpty((CharSequence) Hawk.get("shop_name"))) {
                            String shop_name = (String) Hawk.get("shop_name");
                            storeEdit.setText(shop_name);
                        }
                        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {

                            selectedShopId = (String) Hawk.get("mall_id");

                        }
                        // Shows only the customer form.
                        listLayout.setVisibility(View.GONE);
                        addLayout.setVisibility(View.VISIBLE);
                        categoryAddLayout.setVisibility(View.GONE);
                    }
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Clears the form before returning to the list, so the next add or edit starts
                    // from the defaults.
                    resetForm();
                    listLayout.setVisibility(View.VISIBLE);
                    addLayout.setVisibility(View.GONE);
                    categoryAddLayout.setVisibility(View.GONE);
                }
            });
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Mode 1 submits as ADD and every other mode as EDIT. Both go through the same
                    // checks in validateAndSubmit.
                    if (operationMode == 1) {

                        validateAndSubmit(1);
                    } else {

                        validateAndSubmit(2);
                    }

                }
            });
            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    resetForm();
                }
            });
            clearCategoryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Empties the four inputs of the category panel.
                    topEdit.setText("");
                    bottomEdit.setText("");
                    sortEdit.setText("");
                    noteEdit.setText("");
                    sortEdit.setText("");
                }
            });
            cancelCategoryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    listLayout.setVisibility(View.VISIBLE);
                    addLayout.setVisibility(View.GONE);
                    categoryAddLayout.setVisibility(View.GONE);
                    // With addMode 1 the user came from the customer form, so the category picker
                    // is shown again after the panel closes.
                    if (addMode == 1) {

                        showAddCustomerDialog();
                    }
                }
            });
            saveCategoryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Sends nothing to the server. With addMode 1 it returns to the customer form
                    // and reopens the category picker; otherwise it returns to the list.
                    if (addMode == 1) {

                        listLayout.setVisibility(View.GONE);
                        addLayout.setVisibility(View.VISIBLE);
                        categoryAddLayout.setVisibility(View.GONE);
                        showAddCustomerDialog();
                    } else {

                        listLayout.setVisibility(View.VISIBLE);
                        addLayout.setVisibility(View.GONE);
                        categoryAddLayout.setVisibility(View.GONE);
                    }
                }
            });
            statusUpdateEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Two fixed choices, 正常 and 删除, shown on a wheel. The confirmed one is written
                    // back into statusUpdateEdit.
                    List<String> strings = new ArrayList<String>() {
                        {
                            add("正常");
                            add("删除");
                        }
                    };
                    showWheelPicker(strings, statusUpdateEdit, "请选着当前装态");
                }
            });
            categoryEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Tapping the category field opens the tree picker, which writes the chosen
                    // category into categoryEdit and selectedCategoryId.
                    showAddCustomerDialog();
                }
            });
            storeEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Each tap fetches the stores again from the picker's first page.
                    popupPageIndex = 1;
                    requestShopList(true, "00", "" + popupPageSize, "" + popupPageIndex, true, false);
                }
            });
            purchasePriceEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The wheel lists DictLists.priceTypes. Confirming writes the chosen text,
                    // which is sent as priceWay.
                    showWheelPicker(DictLists.priceTypes, purchasePriceEdit, "批发价格");
                }
            });
            statusEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The wheel lists DictLists.statusValues. Confirming writes the chosen text,
                    // which is sent as state.
                    showWheelPicker(DictLists.statusValues, statusEdit, "当前装态");

                }
            });
            salesmanEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Reuses the cached employee reply when there is one, and nothing opens if
                    // that cached reply is empty. Without a cache it requests page 1, and the
                    // reply opens the dialog.
                    if (employeeBody != null) {
                        if (employeeBody.items.size() > 0) {
                            showEmployeeDialog(employeeBody);
                        }
                    } else {
                        popupPageIndex = 1;
                        requestEmployeeList(true, true, "" + popupPageSize, "" + popupPageIndex, true, false);
                    }
                }
            });
            // Toggling fzc reloads on the root id from page 1.
            fzcCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    pageIndex = 1;
                    requestCustomerList(mhCheckBox.isChecked(), fzcCheckBox.isChecked(), queryEdit.getText().toString(), "00", "" + pageSize, "" + pageIndex, true, false);
                }
            });
            refreshImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Reloads page 1 of the root category and rebuilds the tree. The category
                    // reply then resets selectedClassId to "00".
                    pageIndex = 1;
                    requestCustomerList(mhCheckBox.isChecked(), fzcCheckBox.isChecked(), queryEdit.getText().toString(), "00", "" + pageSize, "" + pageIndex, true, false);
                    requestCategories(selectedClassId, true);

                }
            });
            allShopText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Clears the search text and lists the root category from page 1. It then
                    // clears the selected flag on every node at all three tree levels and redraws
                    // the tree. selectedClassId and selectedClassName are not changed here.
                    queryEdit.setText("");
                    pageIndex = 1;
                    requestCustomerList(mhCheckBox.isChecked(), fzcCheckBox.isChecked(), queryEdit.getText().toString(), "00", "" + pageSize, "" + pageIndex, true, false);
                    // Skipped when the tree has not been built yet, since treeNodes and
                    // treeAdapter are only set by buildCategoryTree.
                    if (treeNodes != null && treeNodes.size() > 0) {

                        for (int i = 0; i < treeNodes.size(); i++) {
                            TreeNode2 app = treeNodes.get(i);
                            app.setSelected(false);
                            if (app.getChildList().size() > 0) {
                                for (int j = 0; j < app.getChildList().size(); j++) {
                                    TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                                    dirTreeNode.setSelected(false);
                                    if (dirTreeNode.getChildList().size() > 0) {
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
            queryEdit.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int i, KeyEvent keyEvent) {

                    // Reacts to the Enter key's release only, so one press searches once, and
                    // returning true consumes the event. Unlike the search icon, an empty query is
                    // also sent here.
                    if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        //在这里实现软键盘支持事件的业务逻辑
                        pageIndex = 1;
                        // Selects the whole query so the next typing replaces it.
                        queryEdit.selectAll();
                        requestCustomerList(mhCheckBox.isChecked(), fzcCheckBox.isChecked(), queryEdit.getText().toString(), "00", "" + pageSize, "" + pageIndex, true, false);
                        return true;
                    }
                    return false;
                }
            });
        } catch (Exception e) {

        }
    }

    private void validateAndSubmit(int addAndUpdataAndDel) {
        // Checks the required values in a fixed order and stops at the first missing one with a
        // toast. The order is customer code, category id, category text, name, store text, store
        // id, price type, discount, points amount, credit limit and term days. Example: with a
        // code typed but no category picked, the category prompt appears and nothing is sent.
        if (TextUtils.isEmpty(customerCodeEdit.getText().toString())) {

            showToast("请输入客户码");
            return;
        }
        if (TextUtils.isEmpty(selectedCategoryId)) {

            showToast("请选择客户分类");
            return;
        }
        if (TextUtils.isEmpty(categoryEdit.getText().toString())) {

            showToast("请选择客户分类");
            return;
        }
        if (TextUtils.isEmpty(customerNameEdit.getText().toString())) {

            showToast("请输入客户名");
            return;
        }
        if (TextUtils.isEmpty(storeEdit.getText().toString())) {

            showToast("请选择门店");
            return;
        }
        if (TextUtils.isEmpty(selectedShopId)) {

            showToast("请选择门店");
            return;
        }
        if (TextUtils.isEmpty(purchasePriceEdit.getText().toString())) {

            showToast("请选择批发价格");
            return;
        }
        if (TextUtils.isEmpty(purchaseDiscountEdit.getText().toString())) {

            showToast("请输入批发折扣");
            return;
        }
        if (TextUtils.isEmpty(storeSpendText.getText().toString())) {

            showToast("请输入每单消费金额可积分!");
            return;
        }
        if (TextUtils.isEmpty(creditLimitEdit.getText().toString())) {

            showToast("请输入授信额度");
            return;
        }
        if (TextUtils.isEmpty(termDaysEdit.getText().toString())) {

            showToast("请输入账期");
            return;
        }

        AddGysPostBean addGysPostBean = new AddGysPostBean();

        // An argument of 1 sends ADD and any other value EDIT. The delete confirmation builds the
        // same bean type with DEL.
        if (addAndUpdataAndDel == 1) {
            //新增
            addGysPostBean.oper = "ADD";
        } else {
            //编辑
            addGysPostBean.oper = "EDIT";
        }
        // mall_id, user_id and user_psw are read from Hawk and set only when stored and non-empty;
        // otherwise these bean fields keep the bean's defaults.
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {

            addGysPostBean.mallId = (String) Hawk.get("mall_id");
        }
        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {

            addGysPostBean.chgUserId = (String) Hawk.get("user_id");
        }

        if (Hawk.contains("user_psw") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_psw"))) {

            addGysPostBean.psw = (String) Hawk.get("user_psw");
        }
        // khMallId is the store picked for the customer, while mallId above comes from Hawk. khId
        // is the typed code, and in edit mode that field is locked to the loaded record's code.
        addGysPostBean.khMallId = selectedShopId;
        addGysPostBean.khId = customerCodeEdit.getText().toString();
        addGysPostBean.khName = customerNameEdit.getText().toString();
        addGysPostBean.clsId = selectedCategoryId;
        addGysPostBean.state = statusEdit.getText().toString();
        addGysPostBean.ascDesc = sortOrderEdit.getText().toString();
        addGysPostBean.bgAddress = addressEdit.getText().toString();
        addGysPostBean.phone = phoneEdit.getText().toString();
        addGysPostBean.bus = mainBusinessEdit.getText().toString();
        addGysPostBean.lnkPerson = contactNameEdit.getText().toString();
        addGysPostBean.zkValue = purchaseDiscountEdit.getText().toString();
        addGysPostBean.priceWay = purchasePriceEdit.getText().toString();
        addGysPostBean.userMemo = remarkEdit.getText().toString();
        addGysPostBean.jfWay = "" + pointsWayText.getText().toString();
        addGysPostBean.jfWayMoney = "" + storeSpendText.getText().toString();
        addGysPostBean.sxMoney = "" + creditLimitEdit.getText().toString();
        addGysPostBean.zqDay = "" + termDaysEdit.getText().toString();
        // The salesman id chosen in the employee picker, or the logged-in user's id when none was
        // picked.
        addGysPostBean.ywUserId = userId;
        submitCustomer(true, addGysPostBean);

    }

    /**
     * Opens a non-cancelable store picker with a header row and a paged table of stores, first
     * filled from the given reply. Choosing a row stores its mallId in selectedShopId, shows its
     * mallName in storeEdit and closes the dialog; the close icon closes without choosing.
     */
    private void showShopSelectDialog(MallPage employBodyBean) {
        // The raw cast lets TableRow heading rows stand where TableRow rows are declared; the
        // last four headings are empty.
        List<TableRow> beanListywyg = (List<TableRow>) (List) new ArrayList<TableRow>() {
            {
                add(new TableRow(0L, "状态", "门店名", "门店编码", "手机号码", "", "", "", ""));
            }
        };
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_selywyg, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                // The window is reached through shopDialog, the field assigned from builder.show
                // at the end of this method. This body callback needs that assignment to be in
                // place before it runs.
                Window window = shopDialog.getDialog().getWindow();
                window.setDimAmount(0.5f);
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                popupTopRecycler = view.findViewById(R.id.rec_top);
                popupCountRecycler = view.findViewById(R.id.rec_count);
                popupRefreshLayout = view.findViewById(R.id.refreshlayoutspp);
                ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
                popupTopRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
                popupHeaderAdapter = new TabSelCountAdapter(getParentFragment().getContext());
                popupHeaderAdapter.setNewData(beanListywyg);
                popupTopRecycler.setAdapter(popupHeaderAdapter);
                popupCountRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
                shopAdapter = new TabSelOrderAdapter(getParentFragment().getContext());
                popupCountRecycler.setAdapter(shopAdapter);

                // The first page fills the table in replace mode.
                if (employBodyBean.data.size() > 0) {
                    fillShopList(employBodyBean, false);
                }
                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Setting the field to null makes the next successful store request open a
                        // new dialog instead of refilling this one.
                        shopDialog.dismiss();
                        shopDialog = null;
                    }
                });
                popupRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        // Load-more appends the next page and refresh replaces the list with page
                        // 1, both through popupPageIndex. A failed load-more steps the index back
                        // inside requestShopList.
                        popupPageIndex++;
                        requestShopList(true, "00", "" + popupPageSize, "" + popupPageIndex, false, true);
                        popupRefreshLayout.finishLoadMore(true); // 传入false表示加载失败
                    }

                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        popupPageIndex = 1;
                        requestShopList(true, "00", "" + popupPageSize, "" + popupPageIndex, false, false);
                        popupRefreshLayout.finishRefresh(true);
                    }
                });
                // The row is read from the adapter at click time. Its id goes into selectedShopId,
                // which validateAndSubmit requires, and its name goes into storeEdit.
                shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        MallPage.MallRecord employBodyBean = (MallPage.MallRecord) adapter.getData().get(position);
                        selectedShopId = employBodyBean.mallId;
                        storeEdit.setText(employBodyBean.mallName);
                        shopDialog.dismiss();
                        shopDialog = null;
                    }
                });

            }
        });
        shopDialog = builder.show(getChildFragmentManager());
    }

    /**
     * Appends the reply's stores in append mode; otherwise the held list becomes the reply's own
     * data list. The adapter is then given the list again and redrawn.
     */
    private void fillShopList(MallPage dataBean, boolean isRefsload) {
        if (isRefsload) {
            for (int i = 0; i < dataBean.data.size(); i++) {
                shopItems.add(dataBean.data.get(i));
            }
        } else {
            // The fresh list is replaced at once by the reply's list on the next line, so
            // shopItems and the reply share one list.
            shopItems = new ArrayList<>();
            shopItems = dataBean.data;
        }
        shopAdapter.setNewData(shopItems);
        shopAdapter.notifyDataSetChanged();
    }

    /**
     * Requests one page of stores with operation MALL_LIST, an empty search string and zcYn fixed
     * at "Y"; mh_yn becomes mhYn "Y" or "N". isShow is handed to HttpHelper.postJson unchanged. An
     * empty reply changes nothing on screen.
     */
    private void requestShopList(boolean mh_yn, String cls_id, String page_size, String now_page, boolean isShow, boolean isResLoad) {

        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "MALL_LIST";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {

            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.searchStr = "";
        gysInfoBean.clsId = cls_id;
        gysInfoBean.pageSize = page_size;
        gysInfoBean.nowPage = now_page;
        if (mh_yn) {

            gysInfoBean.mhYn = "Y";
        } else gysInfoBean.mhYn = "N";

        gysInfoBean.zcYn = "Y";
        Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        // The JSON is passed through BaseApp.encryptPostBody with this endpoint's constant. The
        // address joins httpPrefix, the Hawk-stored user_ip, portSuffix and the query path, and
        // every other request in this class repeats the pattern with its own constants.
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getMallInfoDup);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                shopBody = gson.fromJson(result, MallPage.class);
                if (shopBody.data.size() > 0) {

                    // An open dialog is refilled, appending when paging, and otherwise a new
                    // dialog is built around this reply.
                    if (shopDialog != null && shopDialog.isAdded()) {
                        fillShopList(shopBody, isResLoad);
                    } else {

                        showShopSelectDialog(shopBody);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // Undoes the increment made before a failed load-more, so the next pull asks for
                // the same page again.
                if (isResLoad) popupPageIndex--;
                showToast(error);
            }

            @Override
            public void onError(String e) {
                if (isResLoad) popupPageIndex--;
                showToast(e);
            }
        });
    }

    /**
     * Restores the form defaults: store id and store text cleared, category id copied from
     * selectedClassId, salesman and userId from Hawk, status 正常, sort order 99 and price type
     * 最近价格. Where a field is set twice below, the later value stays, so categoryEdit ends empty
     * and purchaseDiscountEdit ends at 100.
     */
    private void resetForm() {
        selectedShopId = "";
        selectedCategoryId = selectedClassId;
        categoryEdit.setText(selectedClassName);
        if (Hawk.contains("user_name") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_name"))) {
            String area_name = (String) Hawk.get("user_name");
            salesmanEdit.setText(area_name);
        }

        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {

            userId = (String) Hawk.get("user_id");
        }
        // Clears the customer code; in edit mode that field is disabled, but its text is cleared
        // all the same.
        customerCodeEdit.setText("");
        // 客户名称
        customerNameEdit.setText("");
        // 状态
        statusEdit.setText("正常");
        // 显示排序
        sortOrderEdit.setText("99");
        // 办公地址
        addressEdit.setText("");
        // 手机号码
        phoneEdit.setText("");
        // 主营销售
        mainBusinessEdit.setText("");
        // 联系人
        contactNameEdit.setText("");
        // 批发折扣
        purchaseDiscountEdit.setText("");
        // 批发价格
        purchasePriceEdit.setText("最近价格");
        // 备注
        remarkEdit.setText("");
        // 类别
        categoryEdit.setText("");
        //批发折扣
        purchaseDiscountEdit.setText("100");
        //所属门店
        storeEdit.setText("");
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // 视图销毁时关闭分类选择弹窗
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the category picker is dismissed when the view goes away; the other dialog fields
        // are left as they are.
        if (addDialog != null) {
            addDialog.dismiss();
            addDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    // 页面对用户可见性变化监听
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Before the view exists the call is ignored and hasBeenVisible stays false, so
        // onViewCreated can still do the first load. Becoming visible always reloads through
        // onVisibilityChanged. Becoming hidden is passed on only after a load, and
        // onVisibilityChanged here acts on the visible case only.
        super.setUserVisibleHint(isVisibleToUser);
        if (rootView20 == null) {
            return;
        }
        // Marks that a visibility callback has arrived after the view was created, which keeps
        // onViewCreated from loading a second time.
        hasBeenVisible = true;
        if (isVisibleToUser) {
            //可见
            onVisibilityChanged(true);
            isVisibleLoaded = true;
        } else {
            //不可见
            if (isVisibleLoaded) {

                // Passed on only once per load, because isVisibleLoaded is cleared on the next
                // line.
                onVisibilityChanged(false);
                isVisibleLoaded = false;
            }
        }
    }

    /**
     * 是否已经触发过初始数据加载
     */
    private boolean isVisibleLoaded;

    // 视图创建完成，若尚未收到可见性回调且当前可见则加载数据
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This loads only when no visibility callback has come first and getUserVisibleHint() holds.
        if (!hasBeenVisible && getUserVisibleHint()) {
            onVisibilityChanged(true);
            isVisibleLoaded = true;
        }
    }

    /** 可见性改变时调用 */
    @Override
    protected void onVisibilityChanged(boolean visible) {
        // Loads on every change to visible; the hidden case does nothing in this class.
        if (visible) {
            //进入了
            loadInitialData();
        }
    }

    /**
     * Shows the list panel and requests page 1 of the root category with no search text, keeping
     * both checkbox states. It also rebuilds the category tree.
     */
    protected void loadInitialData() {
        pageIndex = 1;
        requestCustomerList(mhCheckBox.isChecked(), fzcCheckBox.isChecked(), "", "00", "" + pageSize, "" + pageIndex, true, false);
        requestCategories("" + selectedClassId, true);
        listLayout.setVisibility(View.VISIBLE);
        addLayout.setVisibility(View.GONE);
        categoryAddLayout.setVisibility(View.GONE);
    }

    /**
     * Requests one page of customers with operation KH_LIST. mh_yn becomes mhYn "Y" or "N". mhyn,
     * the fzc checkbox, maps the other way round to zcYn: checked sends "N" and unchecked sends
     * "Y". isResLoad true appends the page and may end paging, and false replaces the table.
     */
    private void requestCustomerList(boolean mh_yn, boolean mhyn, String search, String cls_id, String page_size, String now_page, boolean isShow, boolean isResLoad) {
        // A fresh query clears the no-more-data state so load-more works again for the new result.
        if (!isResLoad) refreshLayout.setNoMoreData(false);

        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "KH_LIST";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {

            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.searchStr = search;
        gysInfoBean.clsId = cls_id;
        gysInfoBean.pageSize = page_size;
        gysInfoBean.nowPage = now_page;
        if (mh_yn) {

            gysInfoBean.mhYn = "Y";
        } else gysInfoBean.mhYn = "N";

        // Inverted mapping: a ticked fzc checkbox sends zcYn "N".
        if (mhyn) {

            gysInfoBean.zcYn = "N";
        } else gysInfoBean.zcYn = "Y";
        Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getKhInfo);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                // The reply is kept in customerBody and drives the table, the page text and the
                // totals line.
                customerBody = gson.fromJson(result, CustomerSalesReport.class);

                if (customerBody.data.size() > 0) {

                    fillCustomerList(customerBody, isResLoad);

                    if (isResLoad) {//分页

                        // tp on the first row is the total page count. Example: with tp 3, a
                        // load-more that reaches pageIndex 3 marks the list finished; if pageIndex
                        // had gone to 4 it is set back to 3.
                        int tp = customerBody.data.get(0).tp;//总页数
                        if (pageIndex >= tp) {

                            pageIndex = tp;
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {

                    // An empty page while paging only ends load-more and keeps the rows already
                    // shown. An empty fresh query swaps in a new, empty adapter with the
                    // empty-state view and leaves customerItems untouched.
                    if (isResLoad) {//分页无数据直接退出

                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {

                        // The empty-state view uses the kong image and the this_no_gysfl string
                        // resource.
                        View adpnull = EmptyViewFactory.createEmptyView(getActivity(), R.mipmap.kong, getString(R.string.this_no_gysfl));
                        customerAdapter = new CountTableAdapter(getParentFragment().getContext());
                        countRecycler.setAdapter(customerAdapter);
                        customerAdapter.setEmptyView(adpnull);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // Undoes the increment made before a failed load-more, so the same page is asked
                // for again.
                if (isResLoad) pageIndex--;
                showToast(error);
            }

            @Override
            public void onError(String e) {
                if (isResLoad) pageIndex--;
                showToast(e);
            }
        });
    }

    /**
     * Sends an ADD, EDIT or DEL bean to the customer manager endpoint. On success it returns to
     * the list, resets the form, removes deleted rows locally and reloads the table. Failures only
     * show a toast, and the form keeps its values.
     */
    final void submitCustomer(boolean isShow, AddGysPostBean addGysPostBean) {
        Gson gson = new Gson();
        String toJson = gson.toJson(addGysPostBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.khInfoManager);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                showToast("操作成功");
                listLayout.setVisibility(View.VISIBLE);
                addLayout.setVisibility(View.GONE);
                categoryAddLayout.setVisibility(View.GONE);
                resetForm();
                // For DEL, rows whose khId matches the deleted id are taken out of customerItems
                // and redrawn before the reload arrives.
                if (addGysPostBean.oper.equals("DEL")) {

                    if (customerItems.size() > 0) {
                        for (int i = 0; i < customerItems.size(); i++) {

                            if (customerItems.get(i).khId.equals(addGysPostBean.khId)) {

                                customerItems.remove(i);
                            }
                        }
                    }
                    customerAdapter.notifyDataSetChanged();
                }
                // Reloads with an empty search, selectedClassId and the current pageIndex in
                // replace mode, so the table shows only that one page.
                requestCustomerList(mhCheckBox.isChecked(), fzcCheckBox.isChecked(), "", "" + selectedClassId, "" + pageSize, "" + pageIndex, true, false);
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }

            @Override
            public void onError(String e) {
                showToast(e);
            }
        });
    }

    /**
     * Fetches one customer by id (operation KH_ID with the id in searchStr) and copies the first
     * returned record into the form, then shows the form panel. An empty reply leaves the list
     * panel showing and the form unchanged.
     */
    private void loadCustomerDetail(String search, boolean isShow) {

        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "KH_ID";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {

            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.searchStr = search;
        Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getKhInfo);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                SupplierListResponse gysDetailBodyBean = gson.fromJson(result, SupplierListResponse.class);
                if (gysDetailBodyBean.suppliers.size() > 0) {

                    // Taking the store and category ids from the record means saving without
                    // touching the pickers keeps the same store and category. Every value is
                    // joined onto "", so a null field appears as the text null.
                    selectedShopId = "" + gysDetailBodyBean.suppliers.get(0).mallId;
                    selectedCategoryId = "" + gysDetailBodyBean.suppliers.get(0).clsId;
                    customerCodeEdit.setText("" + gysDetailBodyBean.suppliers.get(0).customerId);
                    customerNameEdit.setText("" + gysDetailBodyBean.suppliers.get(0).customerName);
                    statusEdit.setText("" + gysDetailBodyBean.suppliers.get(0).status);
                    sortOrderEdit.setText("" + gysDetailBodyBean.suppliers.get(0).sortOrder);
                    addressEdit.setText("" + gysDetailBodyBean.suppliers.get(0).address);
                    phoneEdit.setText("" + gysDetailBodyBean.suppliers.get(0).phone);
                    mainBusinessEdit.setText("" + gysDetailBodyBean.suppliers.get(0).business);
                    contactNameEdit.setText("" + gysDetailBodyBean.suppliers.get(0).contactPerson);
                    purchaseDiscountEdit.setText("" + gysDetailBodyBean.suppliers.get(0).discountValue);
                    // 批发价格
                    purchasePriceEdit.setText("" + gysDetailBodyBean.suppliers.get(0).priceWay);
                    // 备注
                    remarkEdit.setText("" + gysDetailBodyBean.suppliers.get(0).memo);
                    //客户分类
                    categoryEdit.setText("" + gysDetailBodyBean.suppliers.get(0).clsName);
                    termDaysEdit.setText("" + gysDetailBodyBean.suppliers.get(0).creditDays);
                    creditLimitEdit.setText("" + gysDetailBodyBean.suppliers.get(0).feeMoney);
                    pointsWayText.setText("" + gysDetailBodyBean.suppliers.get(0).pointsWay);
                    storeSpendText.setText("" + gysDetailBodyBean.suppliers.get(0).pointsWayMoney);
                    storeEdit.setText("" + gysDetailBodyBean.suppliers.get(0).mallName);
                    listLayout.setVisibility(View.GONE);
                    addLayout.setVisibility(View.VISIBLE);
                    // Starts the list's refresh after a delay of 1000. That refresh runs the
                    // onRefresh listener, which reloads page 1 of selectedClassId behind the form.
                    refreshLayout.autoRefresh(1000);

                }
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }

            @Override
            public void onError(String e) {
                showToast(e);
            }
        });
    }

    /**
     * Binds a reply to the table, updates the page text and totals line, and installs the row
     * action handlers. In append mode the reply's rows are added to customerItems, and otherwise
     * customerItems becomes the reply's own list.
     */
    private void fillCustomerList(CustomerSalesReport dataBean, boolean isRefsload) {

        if (isRefsload) {
            for (int i = 0; i < dataBean.data.size(); i++) {

                customerItems.add(dataBean.data.get(i));
            }
        } else {
            customerItems = new ArrayList<>();
            customerItems = dataBean.data;
        }
        customerAdapter.setNewData(customerItems);
        customerAdapter.notifyDataSetChanged();

        if (dataBean.data.size() > 0) {
            // Shows the page position, so page 2 of tp 5 reads 当前页码:2/5页. The totals line below
            // overwrites it whenever the reply carries a total row.
            pageNumberText.setText("当前页码:" + pageIndex + "/" + dataBean.data.get(0).tp + "页");
        }
        // The child-click listener is installed again on every fill. The row is read from the
        // adapter at click time, so the handler always acts on the row currently shown at that
        // position.
        customerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                CustomerSalesReport.CustomerSale data = (CustomerSalesReport.CustomerSale) adapter.getData().get(position);
                int id = view.getId();
                if (id == R.id.but_delete) {

                    // Deleting needs the 删除客户 permission. The confirmation receives the row's khId
                    // and its mallId, which is later sent as khMallId.
                    boolean netQxYn = QxPermissionUtil.hasQxPermission("删除客户");
                    if (!netQxYn) {
                        showToast("无此权限,请联系管理员");
                    } else {
                        showDeleteDialog(data.khId, data.mallId);
                    }

                } else if (id == R.id.but_xiu_gai) {

                    boolean netQxYn = QxPermissionUtil.hasQxPermission("修改客户");
                    if (!netQxYn) {
                        showToast("无此权限,请联系管理员");

                    } else {
                        // Edit mode locks the customer code field in grey, because that code is
                        // sent as khId, and loads the full record into the form.
                        operationMode = 2;
                        clearButton.setVisibility(View.VISIBLE);
                        customerCodeEdit.setEnabled(false);
                        customerCodeEdit.setTextColor(Color.parseColor("#999999"));
                        titleText.setText("修改客户");
                        loadCustomerDetail(data.khId, true);


                    }
                }
            }
        });
        // Shows the total row count and the total receivables from the first total entry.
        List<CustomerSalesReport.SalesTotal> totalList = dataBean.total;

        if (totalList != null && totalList.size() > 0) {
            CustomerSalesReport.SalesTotal totalBean = dataBean.total.get(0);
            pageNumberText.setText("共  " + totalBean.count + "  条" + "  应收款:" + "  " + totalBean.walletMoney);
        }
    }

    /**
     * Requests the full category list (operation ALL) and rebuilds the tree from it. An empty
     * reply keeps the old tree and all selections.
     */
    private void requestCategories(String cls_id, boolean isShow) {

        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "ALL";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {

            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.clsId = cls_id;
        Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getKhClsInfo);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                CategoryListResponse gysClsInfoBean = gson.fromJson(result, CategoryListResponse.class);
                if (gysClsInfoBean.categories.size() > 0) {

                    // The rebuild comes first and resets selectedClassId to "00". Then the first
                    // category in reply order becomes the form's default selectedCategoryId.
                    buildCategoryTree(gysClsInfoBean);
                    selectedClassIdForAdd = gysClsInfoBean.categories.get(0).clsName;
                    selectedCategoryId = gysClsInfoBean.categories.get(0).clsId;
                }
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }

            @Override
            public void onError(String e) {
                showToast(e);
            }
        });
    }

    /**
     * Rebuilds the tree from a flat category list, using the length of clsId as the level: 4
     * characters are top level, 6 second level and 8 third level. Other lengths, such as the root
     * "00", are left out of the tree. Children are attached by comparing each item's parentId with
     * the parent's id.
     */
    private void buildCategoryTree(CategoryListResponse gysClsInfoBean) {
        // Every rebuild lists the root again until the user picks a node.
        selectedClassId = "00";
        treeNodes = new ArrayList<>();
        firstLevelItems.clear();
        secondLevelItems.clear();
        thirdLevelItems.clear();

        for (int i = 0; i < gysClsInfoBean.categories.size(); i++) {

            // The root entry only labels allShopText; a root named X shows as X(00).
            if (gysClsInfoBean.categories.get(i).clsId.equals("00")) {

                selectedClassId = gysClsInfoBean.categories.get(i).clsId;
                allShopText.setText(gysClsInfoBean.categories.get(i).clsName + "(" + gysClsInfoBean.categories.get(i).clsId + ")");
            }
            // Display text carries the id, so clsId 0101 named A becomes A(0101). The selection
            // handlers match nodes by this text, and two categories with the same name still
            // differ by their id.
            if (gysClsInfoBean.categories.get(i).clsId.length() == 4) {

                firstLevelItems.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId,
                        gysClsInfoBean.categories.get(i).clsName +"(" + gysClsInfoBean.categories.get(i).clsId + ")",
                        gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).subClsName));
            } else if (gysClsInfoBean.categories.get(i).clsId.length() == 6) {

                secondLevelItems.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId,
                        gysClsInfoBean.categories.get(i).clsName  +"(" + gysClsInfoBean.categories.get(i).clsId + ")",
                        gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).subClsName));
            } else if (gysClsInfoBean.categories.get(i).clsId.length() == 8) {

                thirdLevelItems.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId,
                        gysClsInfoBean.categories.get(i).clsName +"(" + gysClsInfoBean.categories.get(i).clsId + ")",
                        gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).subClsName));
            }
        }
        if (firstLevelItems.size() > 0) {

            // For each top-level item, every second-level item whose parentId matches is attached,
            // and under each of those every matching third-level item. An item whose parent is
            // absent is left out. Example: 010101 with parentId 0101 hangs under 0101.
            for (int i = 0; i < firstLevelItems.size(); i++) {

                TreeNode2 firstNode = new TreeNode2<>(new NodeData("" + firstLevelItems.get(i).name, firstLevelItems.get(i).id));

                if (secondLevelItems.size() > 0) {

                    for (int j = 0; j < secondLevelItems.size(); j++) {

                        if (firstLevelItems.get(i).id.equals(secondLevelItems.get(j).parentId)) {

                            TreeNode2 twoNode = new TreeNode2<>(new NodeData("" + secondLevelItems.get(j).name, secondLevelItems.get(j).id));
                            if (thirdLevelItems.size() > 0) {

                                for (int k = 0; k < thirdLevelItems.size(); k++) {

                                    if (secondLevelItems.get(j).id.equals(thirdLevelItems.get(k).parentId)) {

                                        // Third-level nodes hold FileNodeData and the other levels
                                        // hold NodeData; the selection handlers cast getContent()
                                        // to the matching type.
                                        TreeNode2 threeNode = new TreeNode2<>(new FileNodeData("" + thirdLevelItems.get(k).name, thirdLevelItems.get(k).id));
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
        // A new adapter is created on every rebuild and stored in treeAdapter, which the selection
        // handlers and allShopText use to redraw.
        treeRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
        treeAdapter = new TreeAdapter(treeNodes, Arrays.asList(new NodeProvider[]{new RootNodeProvider(), new DirNodeProvider()}));
        treeAdapter.setOnTreeNodeListener(new TreeAdapter.TreeAdapterListener() {
            @Override
            public boolean onNodeClick(TreeNode2 node, RecyclerView.ViewHolder holder, String nameDetv, String clsId) {
                // Only branch nodes react to a click here, by toggling through onToggle. Returning
                // false leaves any further click handling to TreeAdapter.
                if (!node.isLeaf()) {
                    onToggle(!node.isExpand(), holder, nameDetv, clsId);
                }
                return false;
            }

            @Override
            public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder, String nameDetv, String clsId) {
                // The cast requires every branch node to be bound with DirNodeProvider's view
                // holder. The arrow turns by 90 degrees on expand and by -90 on collapse.
                DirNodeProvider.DirViewHolder dirViewHolder = (DirNodeProvider.DirViewHolder) holder;
                ImageView ivArrow = dirViewHolder.getArrowView();
                int rotateDegree = isExpand ? 90 : -90;
                ivArrow.animate().rotationBy(rotateDegree).start();

                // A branch click makes that category the listed one from page 1 and remembers its
                // text for the add form.
                selectedClassId = clsId;
                pageIndex = 1;
                selectedClassName = nameDetv;
                // Marks only the first- or second-level node whose text equals nameDetv and clears
                // every other flag, including all third-level ones.
                for (int i = 0; i < treeNodes.size(); i++) {
                    TreeNode2 app = treeNodes.get(i);
                    if (((NodeData) app.getContent()).name.equals(nameDetv)) {
                        //设置选中状态
                        app.setSelected(true);
                        if (app.getChildList().size() > 0) {
                            for (int j = 0; j < app.getChildList().size(); j++) {
                                TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                                dirTreeNode.setSelected(false);
                                if (dirTreeNode.getChildList().size() > 0) {
                                    for (int m = 0; m < dirTreeNode.getChildList().size(); m++) {
                                        TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(m);
                                        fileTreeNode.setSelected(false);
                                    }
                                }

                            }
                        }
                    } else {
                        //其它状态
                        app.setSelected(false);

                        if (app.getChildList().size() > 0) {
                            for (int j = 0; j < app.getChildList().size(); j++) {
                                TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                                if (((NodeData) dirTreeNode.getContent()).name.equals(nameDetv)) {
                                    //设置选中状态
                                    dirTreeNode.setSelected(true);
                                    if (dirTreeNode.getChildList().size() > 0) {
                                        for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {
                                            TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(k);
                                            fileTreeNode.setSelected(false);
                                        }
                                    }
                                } else {
                                    //设置选中状态
                                    dirTreeNode.setSelected(false);
                                    if (dirTreeNode.getChildList().size() > 0) {
                                        for (int m = 0; m < dirTreeNode.getChildList().size(); m++) {
                                            TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(m);
                                            fileTreeNode.setSelected(false);
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
                treeAdapter.notifyDataSetChanged();

                // Clearing the search text before reloading ties the table to the newly selected
                // category alone.
                queryEdit.setText("");
                requestCustomerList(mhCheckBox.isChecked(), fzcCheckBox.isChecked(), "", "" + selectedClassId, "" + pageSize, "" + pageIndex, true, false);
            }

            // Same selection update and reload as onToggle, without turning the arrow.
            @Override
            public void onDirSelected(boolean selDer, String nameDetv, String clsId) {

                selectedClassId = clsId;
                selectedClassName = nameDetv;
                pageIndex = 1;
                for (int i = 0; i < treeNodes.size(); i++) {
                    TreeNode2 app = treeNodes.get(i);
                    if (((NodeData) app.getContent()).name.equals(nameDetv)) {

                        //设置选中状态
                        app.setSelected(true);
                        if (app.getChildList().size() > 0) {

                            for (int j = 0; j < app.getChildList().size(); j++) {

                                TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                                dirTreeNode.setSelected(false);
                                if (dirTreeNode.getChildList().size() > 0) {
                                    for (int m = 0; m < dirTreeNode.getChildList().size(); m++) {
                                        TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(m);
                                        fileTreeNode.setSelected(false);
                                    }
                                }
                            }
                        }
                    } else {

                        //其它状态
                        app.setSelected(false);
                        if (app.getChildList().size() > 0) {
                            for (int j = 0; j < app.getChildList().size(); j++) {
                                TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                                if (((NodeData) dirTreeNode.getContent()).name.equals(nameDetv)) {
                                    //设置选中状态
                                    dirTreeNode.setSelected(true);
                                    if (dirTreeNode.getChildList().size() > 0) {
                                        for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {
                                            TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(k);
                                            fileTreeNode.setSelected(false);
                                        }
                                    }
                                } else {
                                    //设置选中状态
                                    dirTreeNode.setSelected(false);
                                    if (dirTreeNode.getChildList().size() > 0) {
                                        for (int m = 0; m < dirTreeNode.getChildList().size(); m++) {
                                            TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(m);
                                            fileTreeNode.setSelected(false);
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
                treeAdapter.notifyDataSetChanged();
                queryEdit.setText("");
                requestCustomerList(mhCheckBox.isChecked(), fzcCheckBox.isChecked(), "", "" + selectedClassId, "" + pageSize, "" + pageIndex, true, false);
            }

            // Selecting a leaf lists that category from page 1. Only a third-level node can be
            // marked here, and all first- and second-level flags are cleared.
            @Override
            public void onFileSelected(boolean selDer, String nameFitv, String clsId) {

                selectedClassId = clsId;
                pageIndex = 1;
                selectedClassName = nameFitv;
                for (int i = 0; i < treeNodes.size(); i++) {
                    TreeNode2 app = treeNodes.get(i);
                    // Clears each top-level and second-level flag on the way down to the leaves.
                    app.setSelected(false);
                    for (int j = 0; j < app.getChildList().size(); j++) {
                        TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                        dirTreeNode.setSelected(false);
                        for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {

                            TreeNode2 threeNode = (TreeNode2) dirTreeNode.getChildList().get(k);
                            if (((FileNodeData) threeNode.getContent()).name.equals(nameFitv)) {

                                //设置选中状态
                                threeNode.setSelected(true);
                            } else {
                                threeNode.setSelected(false);
                            }
                        }
                    }
                }
                treeAdapter.notifyDataSetChanged();
                queryEdit.setText("");
                requestCustomerList(mhCheckBox.isChecked(), fzcCheckBox.isChecked(), "", "" + selectedClassId, "" + pageSize, "" + pageIndex, true, false);
            }
        });
        treeRecycler.setAdapter(treeAdapter);
    }

    /**
     * The open delete confirmation. DeleteConfirmDialog reads it to dim and dismiss the dialog,
     * and its buttons set it back to null.
     */
    BaseCircleDialog deleteDialog;

    /**
     * Opens one delete confirmation for the given customer id and store id. While one is already
     * showing, further taps are ignored.
     */
    private void showDeleteDialog(String id, String gys_mall_ids) {
        if (deleteDialog != null && deleteDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_delete, new DeleteConfirmDialog(this, gys_mall_ids, id));
        deleteDialog = builder.show(getChildFragmentManager());
    }

    /**
     * Opens the category picker used by the customer form; while one is showing, further calls are
     * ignored. Picking a branch or leaf sets selectedCategoryId and categoryEdit and closes the
     * dialog, and the add button switches to the category panel.
     */
    private void showAddCustomerDialog() {
        if (addDialog != null && addDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_addgy, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                // The window is reached through addDialog, which is assigned from builder.show at
                // the end of this method.
                Window window = addDialog.getDialog().getWindow();
                window.setDimAmount(0.5f);
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
                RecyclerView rec_tree_dloag = view.findViewById(R.id.rec_tree_dloag);
                Button but_finish_g = view.findViewById(R.id.but_finish_g);
                Button but_add_gys = view.findViewById(R.id.but_add_gys);
                but_finish_g.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (addDialog.isAdded() && addDialog != null) {
                            addDialog.dismiss();
                        }
                    }
                });
                // Closes the picker and shows only the category panel.
                but_add_gys.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (addDialog.isAdded() && addDialog != null) {
                            addDialog.dismiss();
                        }
                        listLayout.setVisibility(View.GONE);
                        addLayout.setVisibility(View.GONE);
                        categoryAddLayout.setVisibility(View.VISIBLE);
                    }
                });
                rec_tree_dloag.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
                // Receives the same treeNodes list as the main tree, so selection flags set here
                // live on the node objects that the main tree's adapter also holds.
                TreeAdapter adaptertectt = new TreeAdapter(treeNodes, Arrays.asList(new NodeProvider[]{new RootNodeProvider(), new DirNodeProvider()}));
                adaptertectt.setOnTreeNodeListener(new TreeAdapter.TreeAdapterListener() {
                    @Override
                    public boolean onNodeClick(TreeNode2 node, RecyclerView.ViewHolder holder, String nameDetv, String clsId) {
                        if (!node.isLeaf()) {
                            onToggle(!node.isExpand(), holder, nameDetv, clsId);
                        }
                        return false;
                    }

                    // Only turns the arrow and moves the selection flags; unlike the main tree, it
                    // neither changes the form's category nor requests anything.
                    @Override
                    public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder, String nameDetv, String clsId) {

                        DirNodeProvider.DirViewHolder dirViewHolder = (DirNodeProvider.DirViewHolder) holder;
                        ImageView ivArrow = dirViewHolder.getArrowView();
                        int rotateDegree = isExpand ? 90 : -90;
                        ivArrow.animate().rotationBy(rotateDegree).start();
                        // 在这里更新相关状态。
                        for (int i = 0; i < treeNodes.size(); i++) {
                            TreeNode2 app = treeNodes.get(i);
                            if (((NodeData) app.getContent()).name.equals(nameDetv)) {
                                //设置选中状态
                                app.setSelected(true);
                                if (app.getChildList().size() > 0) {
                                    for (int j = 0; j < app.getChildList().size(); j++) {
                                        TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                                        dirTreeNode.setSelected(false);
                                        if (dirTreeNode.getChildList().size() > 0) {
                                            for (int m = 0; m < dirTreeNode.getChildList().size(); m++) {
                                                TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(m);
                                                fileTreeNode.setSelected(false);
                                            }
                                        }
                                    }

                                }
                            } else {

                                //其它状态
                                app.setSelected(false);
                                if (app.getChildList().size() > 0) {
                                    for (int j = 0; j < app.getChildList().size(); j++) {
                                        TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                                        if (((NodeData) dirTreeNode.getContent()).name.equals(nameDetv)) {
                                            //设置选中状态
                                            dirTreeNode.setSelected(true);

                                            if (dirTreeNode.getChildList().size() > 0) {
                                                for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {
                                                    TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(k);
                                                    fileTreeNode.setSelected(false);
                                                }
                                            }
                                        } else {
                                            //设置选中状态
                                            dirTreeNode.setSelected(false);
                                            if (dirTreeNode.getChildList().size() > 0) {
                                                for (int m = 0; m < dirTreeNode.getChildList().size(); m++) {
                                                    TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(m);
                                                    fileTreeNode.setSelected(false);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        adaptertectt.notifyDataSetChanged();
                    }

                    // Sets only the form's category from a branch; selectedClassId and the table
                    // stay as they are. The dialog closes after the flags are redrawn.
                    @Override
                    public void onDirSelected(boolean selDer, String nameDetv, String clsId) {

                        selectedCategoryId = clsId;
                        categoryEdit.setText(nameDetv);
                        for (int i = 0; i < treeNodes.size(); i++) {
                            TreeNode2 app = treeNodes.get(i);

                            if (((NodeData) app.getContent()).name.equals(nameDetv)) {
                                //设置选中状态
                                app.setSelected(true);

                                if (app.getChildList().size() > 0) {

                                    for (int j = 0; j < app.getChildList().size(); j++) {

                                        TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                                        dirTreeNode.setSelected(false);
                                        if (dirTreeNode.getChildList().size() > 0) {
                                            for (int m = 0; m < dirTreeNode.getChildList().size(); m++) {

                                                TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(m);
                                                fileTreeNode.setSelected(false);
                                            }
                                        }
                                    }
                                }
                            } else {

                                //其它状态
                                app.setSelected(false);
                                if (app.getChildList().size() > 0) {
                                    for (int j = 0; j < app.getChildList().size(); j++) {

                                        TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);

                                        if (dirTreeNode.getChildList().size() > 0) {
                                            if (((NodeData) dirTreeNode.getContent()).name.equals(nameDetv)) {

                                                //设置选中状态
                                                dirTreeNode.setSelected(true);
                                                for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {

                                                    TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(k);
                                                    fileTreeNode.setSelected(false);
                                                }
                                            } else {

                                                //设置选中状态
                                                dirTreeNode.setSelected(false);
                                                if (dirTreeNode.getChildList().size() > 0) {

                                                    for (int m = 0; m < dirTreeNode.getChildList().size(); m++) {
                                                        TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(m);
                                                        fileTreeNode.setSelected(false);
                                                    }
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        }
                        adaptertectt.notifyDataSetChanged();
                        if (addDialog.isAdded() && addDialog != null) {
                            addDialog.dismiss();
                        }
                    }

                    // Sets the form's category from a leaf and marks only that leaf, then closes
                    // the dialog.
                    @Override
                    public void onFileSelected(boolean selDer, String nameFitv, String clsId) {

                        selectedCategoryId = clsId;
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

                                        //设置选中状态
                                        threeNode.setSelected(true);
                                    } else {
                                        threeNode.setSelected(false);
                                    }
                                }
                            }
                        }
                        adaptertectt.notifyDataSetChanged();
                        if (addDialog.isAdded() && addDialog != null) {
                            addDialog.dismiss();
                        }
                    }
                });
                rec_tree_dloag.setAdapter(adaptertectt);
                Button button = view.findViewById(R.id.tx_yes);

                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (addDialog.isAdded() && addDialog != null) {
                            addDialog.dismiss();
                        }
                    }
                });
            }
        });
        addDialog = builder.show(getChildFragmentManager());
    }

    /**
     * Dims the area behind a dialog to half strength, as the other dialogs in this class do
     * inline.
     */
    private void setDialogWindow(BaseCircleDialog dloag) {
        Window window = dloag.getDialog().getWindow();
        window.setDimAmount(0.5f);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Opens the salesman picker over the given employee reply, with the same layout, paging and
     * close pattern as the store picker. Picking a row stores its userId in userId, later sent as
     * ywUserId, and shows its userName in salesmanEdit.
     */
    private void showEmployeeDialog(EmployResponse employBodyBean) {
        List<TableRow> beanListywyg = (List<TableRow>) (List) new ArrayList<TableRow>() {
            {
                add(new TableRow(0L, "状态", "员工姓名", "手机号", "所属门店", "", "", "", ""));
            }
        };
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_selywyg, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {

                //调用方法实现dlog 黑色半透明背景
                setDialogWindow(employeeDialog);

                popupTopRecycler = view.findViewById(R.id.rec_top);
                popupCountRecycler = view.findViewById(R.id.rec_count);
                popupRefreshLayout = view.findViewById(R.id.refreshlayoutspp);
                ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
                popupTopRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
                popupHeaderAdapter = new TabSelCountAdapter(getParentFragment().getContext());
                popupHeaderAdapter.setNewData(beanListywyg);
                popupTopRecycler.setAdapter(popupHeaderAdapter);
                popupCountRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
                employeeAdapter = new TabSelItemAdapter(getParentFragment().getContext());
                popupCountRecycler.setAdapter(employeeAdapter);
                if (employBodyBean.items.size() > 0) {
                    fillEmployeeList(employBodyBean, false);
                }
                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        employeeDialog.dismiss();
                        employeeDialog = null;
                    }
                });
                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        employeeDialog.dismiss();
                        employeeDialog = null;
                    }
                });
                // Load-more appends the next employee page, and refresh replaces the list with
                // page 1. A failed load-more steps popupPageIndex back inside requestEmployeeList.
                popupRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        popupPageIndex++;
                        requestEmployeeList(true, true, "" + popupPageSize, "" + popupPageIndex, false, true);
                        popupRefreshLayout.finishLoadMore(true); // 传入false表示加载失败
                    }

                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        popupPageIndex = 1;
                        requestEmployeeList(true, true, "" + popupPageSize, "" + popupPageIndex, false, false);
                        popupRefreshLayout.finishRefresh(true);
                    }
                });
                // The chosen employee becomes the form's salesman. Setting the field to null makes
                // the next request open a new dialog.
                employeeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        EmployResponse.Employee employBodyBean = (EmployResponse.Employee) adapter.getData().get(position);
                        userId = employBodyBean.userId;
                        salesmanEdit.setText(employBodyBean.userName);
                        employeeDialog.dismiss();
                        employeeDialog = null;
                    }
                });
            }
        });
        employeeDialog = builder.show(getChildFragmentManager());
    }

    /**
     * Appends the reply's employees in append mode; otherwise the held list becomes the reply's
     * own list. The adapter is then given the list again and redrawn.
     */
    private void fillEmployeeList(EmployResponse employBodyBean, boolean isRefsload) {
        if (isRefsload) {
            for (int i = 0; i < employBodyBean.items.size(); i++) {
                employeeItems.add(employBodyBean.items.get(i));
            }
        } else {
            employeeItems = new ArrayList<>();
            employeeItems = employBodyBean.items;
        }
        employeeAdapter.setNewData(employeeItems);
        employeeAdapter.notifyDataSetChanged();
    }

    /**
     * Requests a page of employees (operation USER_LIST) with searchStr and clsId fixed at "00"
     * and zcYn "Y". mh_yn becomes mhYn, and isShow is handed to HttpHelper.postJson unchanged.
     */
    private void requestEmployeeList(boolean mh_yn, boolean mhyn, String page_size, String now_page, boolean isShow, boolean isResLoad) {

        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "USER_LIST";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {

            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.searchStr = "00";
        gysInfoBean.clsId = "00";
        gysInfoBean.pageSize = page_size;
        gysInfoBean.nowPage = now_page;
        if (mh_yn) {

            gysInfoBean.mhYn = "Y";
        } else gysInfoBean.mhYn = "N";
        gysInfoBean.zcYn = "Y";
        Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getUserInfo);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                // Every reply, including a load-more page, replaces the cached employeeBody that
                // the salesman field reuses.
                employeeBody = gson.fromJson(result, EmployResponse.class);
                if (employeeBody.items.size() > 0) {

                    // An open dialog is refilled, appending when paging, and otherwise a new
                    // dialog is built around this reply.
                    if (employeeDialog != null && employeeDialog.isAdded()) {

                        fillEmployeeList(employeeBody, isResLoad);
                    } else {

                        showEmployeeDialog(employeeBody);
                    }


                }
            }

            @Override
            public void onFailure(String error) {
                if (isResLoad) popupPageIndex--;
                showToast(error);
            }

            @Override
            public void onError(String e) {
                if (isResLoad) popupPageIndex--;
                showToast(e);
            }
        });
    }

    /**
     * Opens a wheel of dataList values for edtx. selectedStatusText is preset to the first value,
     * which matches the wheel's start at position 0, so confirming without scrolling writes that
     * first value. A null or empty list leaves it empty, and confirming then writes nothing.
     */
    final void showWheelPicker(List<String> dataList, EditText edtx, String title) {


        // One shared field serves every wheel, so it is reset each time a wheel opens and no value
        // carries over from an earlier wheel.
        selectedStatusText = "";
        if (dataList != null && dataList.size() >= 1) selectedStatusText = dataList.get(0);
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_wheeview, new WheelDialog(this, title, dataList, edtx));
        wheelDialog = builder.show(getChildFragmentManager());
    }

    BaseCircleDialog categoryEditDialog;
    /**
     * Value currently under the wheel. WheelSelectListener updates it as the wheel moves, and the
     * confirm button copies it into the target field.
     */
    String selectedStatusText = "";

    /**
     * Opens the category edit dialog for the given CLS_ID reply; while one is showing, further
     * calls are ignored. CategoryDialog builds its body and reads categoryEditDialog to dim and
     * dismiss it.
     */
    private void showCategoryEditDialog(PointsRuleResponse detialBodyBean) {

        if (categoryEditDialog != null && categoryEditDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_fledit, new CategoryDialog(this, detialBodyBean));

        categoryEditDialog = builder.show(getChildFragmentManager());
    }

    private BaseCircleDialog categoryAddDialog;

    /**
     * Opens a form for a new category under the one in rules.get(0). The parent's name is shown,
     * and sort order and status start from the parent. The name is required, and the entry is sent
     * as ADD with both clsId and pclsId set to the parent's id.
     */
    final void showCategoryAddDialog(PointsRuleResponse detialBodyBean) {

        if (categoryAddDialog != null && categoryAddDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_fladd, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                Window window = categoryAddDialog.getDialog().getWindow();
                window.setDimAmount(0.5f);
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                Button but_add = view.findViewById(R.id.but_add);
                Button but_qx = view.findViewById(R.id.but_qx);
                ImageView finis_dload = view.findViewById(R.id.finis_dload);
                TextView tx_sjfl = view.findViewById(R.id.tx_sjfl);
                EditText tx_xjfl = view.findViewById(R.id.tx_xjfl);
                EditText tx_xspx = view.findViewById(R.id.tx_xspx);
                EditText tx_dqztfl = view.findViewById(R.id.tx_dqztfl);
                EditText tx_bzxx = view.findViewById(R.id.tx_bzxx);
                // rules.get(0) must exist; requestCategoryDetail opens the edit dialog, and
                // through it this one, only for a reply with at least one rule.
                tx_sjfl.setText(detialBodyBean.rules.get(0).clsName);
                tx_xspx.setText(detialBodyBean.rules.get(0).ascDesc);
                tx_dqztfl.setText(detialBodyBean.rules.get(0).state);
                tx_dqztfl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showWheelPicker(DictLists.enableStates, tx_dqztfl, "当前状态");
                    }
                });
                finis_dload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (categoryAddDialog.isAdded() && categoryAddDialog != null) {
                            categoryAddDialog.dismiss();
                            categoryAddDialog = null;
                        }
                    }
                });
                but_qx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (categoryAddDialog.isAdded() && categoryAddDialog != null) {
                            categoryAddDialog.dismiss();
                            categoryAddDialog = null;
                        }
                    }
                });
                but_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The name is the one required input; without it a toast is shown and
                        // nothing is sent.
                        if (TextUtils.isEmpty(tx_xjfl.getText().toString())) {

                            showToast("请输入分类名称");
                            return;
                        }
                        AddOrUpDataFlPostBean dataFlPostBean = new AddOrUpDataFlPostBean();
                        dataFlPostBean.oper = "ADD";
                        dataFlPostBean.clsId = detialBodyBean.rules.get(0).clsId;
                        dataFlPostBean.clsName = tx_xjfl.getText().toString();
                        // drPriceZkValue, dcPriceWay and imgUrl are copied from the parent rule,
                        // while the values below are fixed.
                        dataFlPostBean.pclsId = detialBodyBean.rules.get(0).clsId;
                        dataFlPostBean.ascDesc = tx_xspx.getText().toString();
                        dataFlPostBean.drPriceZkValue = detialBodyBean.rules.get(0).drPriceZkValue;
                        dataFlPostBean.dcPriceWay = detialBodyBean.rules.get(0).dcPriceWay;
                        dataFlPostBean.userMemo = tx_bzxx.getText().toString();
                        dataFlPostBean.imgUrl = detialBodyBean.rules.get(0).imgUrl;
                        dataFlPostBean.state = tx_dqztfl.getText().toString();
                        // Fixed defaults for every new category: discount 100, price way 档案进价 and
                        // points way 按金额 with an amount of 0.
                        dataFlPostBean.zkValue = "100";
                        dataFlPostBean.priceWay = "档案进价";
                        dataFlPostBean.jfWay = "按金额";
                        dataFlPostBean.jfWayMoney = "0";
                        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {

                            dataFlPostBean.chgUserId = (String) Hawk.get("user_id");
                        }
                        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {

                            dataFlPostBean.mallId = (String) Hawk.get("mall_id");
                        }
                        submitCategory(true, dataFlPostBean, categoryAddDialog);
                    }
                });
            }
        });
        categoryAddDialog = builder.show(getChildFragmentManager());
    }



    /**
     * Sends a category ADD, EDIT or DEL to the category manager endpoint. On success it shows a
     * toast, rebuilds the tree and dismisses the dialog passed in. On failure that dialog stays
     * open with its inputs.
     */
    final void submitCategory(boolean isShow, AddOrUpDataFlPostBean orUpDataFlPostBean, BaseCircleDialog showFltcks) {
        Gson gson = new Gson();
        String toJson = gson.toJson(orUpDataFlPostBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.khClsManager);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                showToast("操作成功!");
                requestCategories("" + selectedClassId, true);
                // Dismisses the dialog reference captured when the request was sent.
                showFltcks.dismiss();
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }

            @Override
            public void onError(String e) {
                showToast(e);
            }
        });
    }


    /**
     * Fetches one category's detail with operation CLS_ID. A reply with at least one rule opens
     * the edit dialog, and an empty reply changes nothing.
     */
    private void requestCategoryDetail(String cls_id, boolean isShow) {

        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "CLS_ID";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {

            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.clsId = cls_id;
        Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getKhClsInfo);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                PointsRuleResponse detialBodyBean = gson.fromJson(result, PointsRuleResponse.class);

                if (detialBodyBean.rules.size() > 0) {


                    showCategoryEditDialog(detialBodyBean);
                }
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }

            @Override
            public void onError(String e) {
                showToast(e);
            }
        });
    }

    /**
     * Builds the body of the category edit dialog from the first rule of a CLS_ID reply. Name,
     * sort order, status and memo start from that rule. Its buttons open the add dialog, send EDIT
     * or DEL, or close the dialog, and every listener reaches the fragment through
     * customerFragment.
     */
    static class CategoryDialog implements OnCreateBodyViewListener
    {
        final CustomerFragment customerFragment;
        final PointsRuleResponse detialBodyBean;

        CategoryDialog(CustomerFragment a, PointsRuleResponse bean1) {
            super();
            this.customerFragment = a;
            this.detialBodyBean = bean1;
        }

        @Override
        public void onCreateBodyView(View view) {
            // categoryEditDialog holds the dialog being built, because showCategoryEditDialog
            // stores the result of builder.show in that field.
            Window window = this.customerFragment.categoryEditDialog.getDialog().getWindow();
            //背景变暗
            window.setDimAmount(0.5f);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            final Button buttonAdd = view.findViewById(R.id.but_add);
            final Button buttonSanchu = view.findViewById(R.id.but_sanchu);
            final Button buttonXugai = view.findViewById(R.id.but_xugai);
            final ImageView imageViewClose = view.findViewById(R.id.finis_dload);

            //设置上级分类
            final TextView tvSjfl = view.findViewById(R.id.tx_sjfl);

            //设置当前分类
            final EditText txtXjfl = view.findViewById(R.id.tx_xjfl);

            //设置显示排序
            final EditText txtXspx = view.findViewById(R.id.tx_xspx);

            //设置当前状态
            final EditText txtDqztfl = view.findViewById(R.id.tx_dqztfl);
            final EditText txtBzxx = view.findViewById(R.id.tx_bzxx);


            // The parent label and the editable name both start as the rule's own clsName.
            tvSjfl.setText(detialBodyBean.rules.get(0).clsName);
            txtXjfl.setText(detialBodyBean.rules.get(0).clsName);
            txtXspx.setText(detialBodyBean.rules.get(0).ascDesc);
            txtDqztfl.setText(detialBodyBean.rules.get(0).state);
            txtBzxx.setText(detialBodyBean.rules.get(0).userMemo);

            //设置状态切换
            txtDqztfl.setOnClickListener(new StatusClickListener(this, txtDqztfl));

            imageViewClose.setOnClickListener(new DialogCloseListener(this));

            buttonXugai.setOnClickListener(
                    new EditCategoryListener(
                            this, txtXjfl, txtXspx, txtBzxx, txtDqztfl));

            //添加分类
            buttonAdd.setOnClickListener(new AddCategoryListener(this));

            //删除分类操作
            buttonSanchu.setOnClickListener(
                    new DeleteCategoryListener(
                            this, txtXjfl, txtXspx, txtBzxx, txtDqztfl));
        }

        /**
         * Requires the 增加客户分类 permission. It opens the add dialog on the same rule and then closes
         * this edit dialog, so only one of the two stays open.
         */
        static class AddCategoryListener implements View.OnClickListener
        {
            final CategoryDialog dialog;

            AddCategoryListener(final CategoryDialog dialog) {
                this.dialog = dialog;
            }

            @Override
            public void onClick(final View view) {

                boolean hasPermission = QxPermissionUtil.hasQxPermission("增加客户分类");
                if (!hasPermission) {
                    this.dialog.customerFragment.showToast("无此权限,请联系管理员");
                    return;
                }

                // The add dialog uses this rule as the parent of the new category.
                dialog.customerFragment.showCategoryAddDialog(dialog.detialBodyBean);

                if (this.dialog.customerFragment.categoryEditDialog != null && this.dialog.customerFragment.categoryEditDialog.isAdded()) {
                    this.dialog.customerFragment.categoryEditDialog.dismiss();
                    this.dialog.customerFragment.categoryEditDialog = null;
                }
            }
        }

        /**
         * Requires the 删除客户分类 permission and a non-empty name, then sends DEL. The typed name,
         * sort order, memo and status go with the request, and the ids and the price and points
         * values come from the rule.
         */
        static class DeleteCategoryListener implements View.OnClickListener
        {
            final CategoryDialog dialog;
            final EditText categoryNameEdit;
            final EditText sortEdit;
            final EditText noteEdit;
            final EditText statusEdit;

            DeleteCategoryListener(
                    final CategoryDialog dialog,
                    final EditText categoryNameEdit,
                    final EditText sortEdit,
                    final EditText noteEdit,
                    final EditText statusEdit) {

                this.dialog = dialog;
                this.categoryNameEdit = categoryNameEdit;
                this.sortEdit = sortEdit;
                this.noteEdit = noteEdit;
                this.statusEdit = statusEdit;
            }

            @Override
            public void onClick(final View view) {

                boolean hasPermission = QxPermissionUtil.hasQxPermission("删除客户分类");
                if (!hasPermission) {
                    this.dialog.customerFragment.showToast("无此权限,请联系管理员");
                    return;
                }

                if (TextUtils.isEmpty(categoryNameEdit.getText().toString())) {
                    this.dialog.customerFragment.showToast("请输入分类名称");
                    return;
                }
                AddOrUpDataFlPostBean addOrUpDataFlPostBean = new AddOrUpDataFlPostBean();
                addOrUpDataFlPostBean.oper = "DEL";
                // clsId is the rule's own id and pclsId is its parent id, unlike the add form,
                // which uses the rule's id for both.
                addOrUpDataFlPostBean.clsId = this.dialog.detialBodyBean.rules.get(0).clsId;
                addOrUpDataFlPostBean.clsName = this.categoryNameEdit.getText().toString();
                addOrUpDataFlPostBean.pclsId = this.dialog.detialBodyBean.rules.get(0).pclsId;
                addOrUpDataFlPostBean.ascDesc = this.sortEdit.getText().toString();
                addOrUpDataFlPostBean.drPriceZkValue = this.dialog.detialBodyBean.rules.get(0).drPriceZkValue;
                addOrUpDataFlPostBean.dcPriceWay = this.dialog.detialBodyBean.rules.get(0).dcPriceWay;
                addOrUpDataFlPostBean.userMemo = this.noteEdit.getText().toString();
                addOrUpDataFlPostBean.imgUrl = this.dialog.detialBodyBean.rules.get(0).imgUrl;
                addOrUpDataFlPostBean.state = this.statusEdit.getText().toString();
                addOrUpDataFlPostBean.zkValue = this.dialog.detialBodyBean.rules.get(0).zkValue;
                addOrUpDataFlPostBean.priceWay = this.dialog.detialBodyBean.rules.get(0).priceWay;
                addOrUpDataFlPostBean.jfWay = this.dialog.detialBodyBean.rules.get(0).jfWay;
                addOrUpDataFlPostBean.jfWayMoney = this.dialog.detialBodyBean.rules.get(0).jfWayMoney;

                if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))){
                    addOrUpDataFlPostBean.chgUserId = (String) Hawk.get("user_id");
                }
                if ((Hawk.contains("mall_id")) && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))){
                    addOrUpDataFlPostBean.mallId = (String) Hawk.get("mall_id");
                }

                CustomerFragment fragment = this.dialog.customerFragment;
                // Passes the edit dialog so it closes only after the server accepts; the tree is
                // rebuilt at the same time.
                fragment.submitCategory(true, addOrUpDataFlPostBean, fragment.categoryEditDialog);

            }
        }

        /**
         * Closes the edit dialog without sending and clears the field so a new one can open.
         */
        static class DialogCloseListener implements View.OnClickListener
        {
            final CategoryDialog dialog;

            DialogCloseListener(final CategoryDialog dialog) {
                this.dialog = dialog;
            }

            @Override
            public void onClick(final View view) {
                if (dialog.customerFragment.categoryEditDialog != null && dialog.customerFragment.categoryEditDialog.isAdded()) {
                    dialog.customerFragment.categoryEditDialog.dismiss();
                    dialog.customerFragment.categoryEditDialog = null;
                }
            }
        }

        /**
         * Builds the same bean as the delete listener but with oper EDIT and the 修改客户分类
         * permission. Only the name, sort order, memo and status can change from this dialog.
         */
        static class EditCategoryListener implements View.OnClickListener
        {
            final CategoryDialog dialog;
            final EditText categoryNameEdit;
            final EditText sortEdit;
            final EditText noteEdit;
            final EditText statusEdit;

            EditCategoryListener(
                    final CategoryDialog dialog,
                    final EditText categoryNameEdit,
                    final EditText sortEdit,
                    final EditText noteEdit,
                    final EditText statusEdit) {

                this.dialog = dialog;
                this.categoryNameEdit = categoryNameEdit;
                this.sortEdit = sortEdit;
                this.noteEdit = noteEdit;
                this.statusEdit = statusEdit;
            }
            @Override
            public void onClick(final View view) {

                boolean hasPermission = QxPermissionUtil.hasQxPermission("修改客户分类");
                if (!hasPermission) {
                    this.dialog.customerFragment.showToast("无此权限,请联系管理员");
                    return;
                }

                if (TextUtils.isEmpty(categoryNameEdit.getText().toString())) {
                    this.dialog.customerFragment.showToast("请输入分类名称");
                    return;
                }

                AddOrUpDataFlPostBean addOrUpDataFlPostBean = new AddOrUpDataFlPostBean();
                addOrUpDataFlPostBean.oper = "EDIT";
                addOrUpDataFlPostBean.clsId = this.dialog.detialBodyBean.rules.get(0).clsId;
                addOrUpDataFlPostBean.clsName = this.categoryNameEdit.getText().toString();
                addOrUpDataFlPostBean.pclsId = this.dialog.detialBodyBean.rules.get(0).pclsId;
                addOrUpDataFlPostBean.ascDesc = this.sortEdit.getText().toString();
                addOrUpDataFlPostBean.drPriceZkValue = this.dialog.detialBodyBean.rules.get(0).drPriceZkValue;
                addOrUpDataFlPostBean.dcPriceWay = this.dialog.detialBodyBean.rules.get(0).dcPriceWay;
                addOrUpDataFlPostBean.userMemo = this.noteEdit.getText().toString();
                addOrUpDataFlPostBean.imgUrl = this.dialog.detialBodyBean.rules.get(0).imgUrl;
                addOrUpDataFlPostBean.state = this.statusEdit.getText().toString();
                addOrUpDataFlPostBean.zkValue = this.dialog.detialBodyBean.rules.get(0).zkValue;
                addOrUpDataFlPostBean.priceWay = this.dialog.detialBodyBean.rules.get(0).priceWay;
                addOrUpDataFlPostBean.jfWay = this.dialog.detialBodyBean.rules.get(0).jfWay;
                addOrUpDataFlPostBean.jfWayMoney = this.dialog.detialBodyBean.rules.get(0).jfWayMoney;

                if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))){
                    addOrUpDataFlPostBean.chgUserId = (String) Hawk.get("user_id");
                }
                if ((Hawk.contains("mall_id")) && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))){
                    addOrUpDataFlPostBean.mallId = (String) Hawk.get("mall_id");
                }

                CustomerFragment fragment = this.dialog.customerFragment;
                fragment.submitCategory(true, addOrUpDataFlPostBean, fragment.categoryEditDialog);
            }
        }

        /**
         * Opens a wheel of DictLists.enableStates whose confirmed value goes into the dialog's
         * status field.
         */
        static class StatusClickListener implements View.OnClickListener
        {
            final CategoryDialog dialog;

            final EditText statusEdit;

            StatusClickListener(final CategoryDialog dialog, final EditText statusEdit) {
                this.dialog = dialog;
                this.statusEdit = statusEdit;
            }
            @Override
            public void onClick(final View view) {
                this.dialog.customerFragment.showWheelPicker(DictLists.enableStates, statusEdit, "当前状态");
            }
        }
    }

    /**
     * Body of the delete confirmation. It holds the customer id and store id taken from the
     * clicked row until the user confirms or cancels.
     */
    static class DeleteConfirmDialog implements OnCreateBodyViewListener
    {
        final CustomerFragment customerFragment;
        final String gysMallIds;
        final String id;

        DeleteConfirmDialog(final CustomerFragment a, final String gysMallIds, final String id) {
            super();
            this.customerFragment = a;
            this.gysMallIds = gysMallIds;
            this.id = id;
        }

        @Override
        public void onCreateBodyView(final View view) {
            Window window = this.customerFragment.deleteDialog.getDialog().getWindow();
            //背景变暗
            window.setDimAmount(0.5f);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            // tx_quxiao cancels and tx_yes confirms.
            final Button button = view.findViewById(R.id.tx_quxiao);

            ((TextView) view.findViewById(R.id.del_tx)).setText("是否确认删除？");

            Button button2 = view.findViewById(R.id.tx_yes);

            button.setOnClickListener((View.OnClickListener)new CancelClickListener(this));

            button2.setOnClickListener(new ConfirmDeleteClickListener(this));
        }

        static class CancelClickListener implements View.OnClickListener
        {
            final DeleteConfirmDialog dialog;

            CancelClickListener(final DeleteConfirmDialog customerFragment$DeleteConfirmDialog) {
                dialog = customerFragment$DeleteConfirmDialog;
            }
            @Override
            public void onClick(final View view) {
                if (dialog.customerFragment.deleteDialog != null && dialog.customerFragment.deleteDialog.isAdded()) {
                    dialog.customerFragment.deleteDialog.dismiss();
                    dialog.customerFragment.deleteDialog = null;
                }
            }
        }

        /**
         * Builds a DEL bean for the held customer and submits it, with mallId, chgUserId and psw
         * from Hawk as in validateAndSubmit. The confirmation closes right after sending, before
         * the reply arrives.
         */
        static class ConfirmDeleteClickListener implements View.OnClickListener
        {
            final DeleteConfirmDialog dialog;

            ConfirmDeleteClickListener(final DeleteConfirmDialog customerFragment$DeleteConfirmDialog) {
                dialog = customerFragment$DeleteConfirmDialog;
            }
            @Override
            public void onClick(final View view) {
                final AddGysPostBean addGysPostBean = new AddGysPostBean();
                addGysPostBean.oper = "DEL";

                if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
                    addGysPostBean.mallId = (String) Hawk.get("mall_id");
                }

                if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
                    addGysPostBean.chgUserId = (String) Hawk.get("user_id");
                }

                if (Hawk.contains("user_psw") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_psw"))) {
                    addGysPostBean.psw = (String) Hawk.get("user_psw");
                }

                // Store and customer ids come from the row. khName is whatever customerNameEdit
                // holds now, and clsId comes from selectedCategoryId.
                addGysPostBean.khMallId = this.dialog.gysMallIds;
                addGysPostBean.khId = this.dialog.id;
                addGysPostBean.khName = this.dialog.customerFragment.customerNameEdit.getText().toString();
                addGysPostBean.clsId = dialog.customerFragment.selectedCategoryId;

                final CustomerFragment fragment = this.dialog.customerFragment;
                fragment.submitCustomer(true, addGysPostBean);

                // Closing here does not wait for submitCustomer's reply, which refreshes the list
                // on success.
                if (this.dialog.customerFragment.deleteDialog != null && this.dialog.customerFragment.deleteDialog.isAdded()) {
                    this.dialog.customerFragment.deleteDialog.dismiss();
                    this.dialog.customerFragment.deleteDialog = null;
                }
            }
        }
    }

    /**
     * Body of the wheel picker. It shows the title and the given values with position 0 selected,
     * and all of its buttons close through the fragment's wheelDialog field.
     */
    static class WheelDialog implements OnCreateBodyViewListener
    {
        final CustomerFragment customerFragment;
        final List dataList;
        final EditText edtx;
        final String title;

        WheelDialog(final CustomerFragment a, final String title, final List dataList, final EditText edtx) {
            super();
            this.customerFragment = a;
            this.title = title;
            this.dataList = dataList;
            this.edtx = edtx;
        }

        @Override
        public void onCreateBodyView(final View view) {
            Window window = this.customerFragment.wheelDialog.getDialog().getWindow();
            //背景变暗
            window.setDimAmount(0.5f);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            final GonWheelView wheelView = (GonWheelView)view.findViewById(R.id.wheel_view);

            //设置标题
            final TextView textView = view.findViewById(R.id.title_add);
            // The title passed to showWheelPicker.
            textView.setText(this.title);
            wheelView.setOffset(2);

            //设置数据
            wheelView.setItems(dataList);
            // Starts at position 0, the value showWheelPicker preset in selectedStatusText.
            wheelView.setSeletion(0);
            wheelView.setOnWheelViewListener(new WheelSelectListener(this));

            final Button button = view.findViewById(R.id.but_finish_g);
            final Button button2 = view.findViewById(R.id.but_add_gys);

            final ImageView close = view.findViewById(R.id.dlo_add_finsh);
            close.setOnClickListener(new CloseClickListener(this));

            button.setOnClickListener(new FinishClickListener(this));

            button2.setOnClickListener(new AddSupplierClickListener(this));
        }

        /**
         * Confirm button: closes the wheel, then writes the last selected value into the target
         * field when that value is non-empty.
         */
        static class AddSupplierClickListener implements View.OnClickListener
        {
            final WheelDialog dialog;

            AddSupplierClickListener(final WheelDialog dialog) {
                this.dialog = dialog;
            }

            @Override
            public void onClick(View view) {

                if (this.dialog.customerFragment.wheelDialog.isAdded() && this.dialog.customerFragment.wheelDialog != null) {
                    this.dialog.customerFragment.wheelDialog.dismiss();
                }

                // An empty value leaves the field's old text in place.
                if (!TextUtils.isEmpty((CharSequence)this.dialog.customerFragment.selectedStatusText)) {
                    this.dialog.edtx.setText((CharSequence)this.dialog.customerFragment.selectedStatusText);
                }
            }
        }

        /**
         * Closes the wheel without writing, so the target field keeps its old text.
         */
        static class CloseClickListener implements View.OnClickListener
        {
            final WheelDialog dialog;

            CloseClickListener(final WheelDialog dialog) {
                this.dialog = dialog;
            }

            @Override
            public void onClick(final View view) {
                if (dialog.customerFragment.wheelDialog.isAdded() && dialog.customerFragment.wheelDialog != null) {
                    dialog.customerFragment.wheelDialog.dismiss();
                }
            }
        }

        /**
         * Closes the wheel without writing, so the target field keeps its old text, as the close
         * icon does.
         */
        static class FinishClickListener implements View.OnClickListener
        {
            final WheelDialog dialog;

            FinishClickListener(final WheelDialog dialog) {
                this.dialog = dialog;
            }

            @Override
            public void onClick(final View view) {
                if (dialog.customerFragment.wheelDialog.isAdded() && dialog.customerFragment.wheelDialog != null) {
                    dialog.customerFragment.wheelDialog.dismiss();
                }
            }
        }

        /**
         * Stores the text of each value the wheel lands on in the fragment's selectedStatusText,
         * ready for the confirm button.
         */
        static class WheelSelectListener extends GonWheelView.WheelViewListener
        {
            final WheelDialog dialog;

            WheelSelectListener(final WheelDialog dialog) {
                super();
                this.dialog = dialog;
            }

            @Override
            public void onSelected(final int n, final String selectedStatusText) {
                dialog.customerFragment.selectedStatusText = selectedStatusText;
            }
        }
    }
}
