/*
 * Runs a supplier screen that lists suppliers page by page, filters them through a three-level
 * category tree, and adds, edits or deletes suppliers and categories. Each server call builds a
 * request bean, turns it into JSON with Gson, passes that through BaseApp.encryptPostBody and
 * posts the result with HttpHelper to an address built from the Hawk value user_ip, then updates
 * views in the success callback. loadSupplierClasses feeds buildClassTree, whose TreeNode2 list
 * backs both the side tree and the category picker dialog. Tree clicks store the chosen id in
 * rootClassId for later list loads. The list, supplier form and category form are three panels
 * switched by visibility.
 */
package com.quarator.byksellpad.activity.dialog;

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
import com.quarator.byksellpad.util.view.tree.DirNodeProvider;
import com.quarator.byksellpad.util.view.tree.FileNodeData;
import com.quarator.byksellpad.util.view.tree.NodeData;
import com.quarator.byksellpad.util.view.tree.NodeProvider;
import com.quarator.byksellpad.util.view.tree.RootNodeProvider;
import com.quarator.byksellpad.util.view.tree.TreeAdapter;
import com.quarator.byksellpad.util.view.tree.TreeNode2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.ui.adapter.TableCountItemAdapter;
import app.ui.adapter.TabSelCountAdapter;
import app.ui.adapter.TabSelItemAdapter;
import app.ui.adapter.TabSelOrderAdapter;
import app.ui.adapter.TopBarAdapter;
import app.bean.EmployResponse;
import app.bean.MallPage;
import app.bean.PointsRuleResponse;
import app.bean.SettlementResponse;
import app.bean.SupplierListResponse;
import app.bean.CategoryListResponse;
import app.model.CategoryItem;
import app.model.TableRow;
import app.cloud.ApiConstants;
import app.cloud.HttpHelper;
import app.bean2.AddGysPostBean;
import app.bean2.AddOrUpDataFlPostBean;
import app.bean2.SupplierInfoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.orhanobut.hawk.Hawk;
import com.google.gson.Gson;
import com.quarator.byksellpad.util.view.GonWheelView;

/**
 * Keeps view references, paging counters and selection state as fields because the listeners wired
 * in initData, the HTTP callbacks and the nested dialog callback classes all read and write the
 * same values. The nested classes reach them through the fragment reference they are given.
 */
public class SupplierFragment extends BaseFragment {
    private TextView updateClassText;
    private EditText searchEdit;
    RecyclerView topRecycler;
    RecyclerView countRecycler;
    RecyclerView treeRecycler;
    Button addSupplierButton;
    private EditText mainProductEdit;
    private EditText addressEdit;
    private EditText statusUpdateEdit;
    private EditText remarkEdit;
    private CheckBox mergeCheckBox;
    LinearLayout listLayout;
    RelativeLayout addLayout;
    private TextView titleText;
    Button cancelButton;
    Button clearButton;
    Button saveButton;
    private EditText contactEdit;
    private EditText statusEdit;
    private EditText purchasePriceEdit;
    private EditText phoneEdit;
    private EditText sortEdit;
    private EditText defaultClassEdit;
    private EditText purchaseDiscountEdit;
    private EditText salesmanEdit;
    private EditText supplierCodeEdit;
    EditText supplierNameEdit;
    private EditText storeEdit;
    Button cancelClassButton;
    Button clearClassButton;
    private TopBarAdapter topAdapter;
    private TableCountItemAdapter countAdapter;
    Button saveClassButton;
    private TextView pagerText;
    /**
     * Becomes true once setUserVisibleHint runs while the view exists. onViewCreated reports the
     * first show only while this is still false and the user-visible hint is set, which covers
     * hints that arrived before the view was built.
     */
    private boolean hasShown;
    private SmartRefreshLayout refreshLayout;
    /**
     * Last parsed supplier list response, replaced on every successful loadSupplierList call
     * whether that page was appended or replaced.
     */
    private SettlementResponse supplierBody;
    private TextView allShopText;
    private TextView searchIcon;
    private CheckBox subCheckBox;
    RelativeLayout addClassLayout;
    private EditText sortShowEdit;
    private EditText topEdit;
    private EditText bottomEdit;
    private EditText noteEdit;
    private View rootView3;
    /**
     * Cached employee response from loadEmployeeList. While it is non-null, tapping the salesman
     * field reopens the picker from this cache instead of requesting again, and the tap does
     * nothing if the cached list is empty.
     */
    private EmployResponse employeeBody;
    /**
     * Employee picker dialog. It is nulled when closed or when an employee is picked, so
     * loadEmployeeList's isAdded check sends the next response to a newly built dialog.
     */
    private BaseCircleDialog employeeDialog;
    /**
     * Holds 1 after the add button and 2 after a row's edit button. saveButton maps 1 to an ADD
     * request and every other value, including the starting 0, to EDIT.
     */
    private int operationType;
    /**
     * Recycler and refresh views of whichever picker dialog, store or employee, was built last.
     * Both dialogs assign these same fields.
     */
    private RecyclerView dialogTopRecycler;
    private RecyclerView dialogCountRecycler;
    private SmartRefreshLayout dialogRefresh;
    private TabSelCountAdapter dialogTopAdapter;
    private TabSelItemAdapter employeeAdapter;
    private TabSelOrderAdapter mallAdapter;
    private ImageView refreshImage;
    /**
     * Adapter of the side category tree, recreated by each buildClassTree call. The category
     * picker builds its own adapter over the same nodes.
     */
    private TreeAdapter treeAdapter;
    /**
     * Level-one nodes of the category tree, each owning its level-two and level-three children.
     * Null until the first category response with entries arrives.
     */
    private List<TreeNode2> treeNodes;
    /**
     * Records that a show was last reported, so a hide is passed to onVisibilityChanged only after
     * a matching show.
     */
    private boolean isVisibleNow;
    /**
     * Category picker dialog opened from the default-class field. showClassSelectDialog will not
     * open a second one while this one is added, and onDestroyView dismisses and clears it.
     */
    private BaseCircleDialog showFltckDialog;
    /**
     * Store picker dialog. It is set by show and nulled on close or pick, so loadMallList knows
     * whether to refill it or build a new one.
     */
    private BaseCircleDialog mallSelectDialog;
    /**
     * Delete confirmation dialog; showDeleteSupplierDialog returns early while it is added.
     */
    BaseCircleDialog deleteDialog;
    private MallPage mallPageBody;
    /**
     * Column titles for the list header, held as one TableRow with id 0 and eight labels.
     * topAdapter shows this row above the supplier rows.
     */
    List<TableRow> topHeaders = new ArrayList<TableRow>() {{
        add(new TableRow(0L, "供应商名称", "应付款", "所属门店", "采购价格", "联系人", "状态", "修改员工", "操作"));
    }};
    /**
     * Flat lists of categories by level, cleared and refilled by buildClassTree. Ids of length 4
     * go to level one, 6 to level two and 8 to level three.
     */
    List<CategoryItem> level1Classes = new ArrayList<CategoryItem>() {
    };
    List<CategoryItem> level2Classes = new ArrayList<CategoryItem>() {
    };
    List<CategoryItem> level3Classes = new ArrayList<CategoryItem>() {
    };
    /**
     * Supplier list paging. The page number is incremented before a load-more request and
     * decremented again when that request fails; both values are sent to the server as strings.
     */
    int supplierPage = ApiConstants.defaultPage;
    int supplierPageSize = ApiConstants.pageSize;
    /**
     * mallPage is shared by the store picker and the employee picker. Each of them resets it to 1
     * for its first load, but load-more in either one increments this same counter.
     */
    int mallPageSize = ApiConstants.pageSize;
    int mallPage = ApiConstants.defaultPage;
    /**
     * Category id that scopes list reloads from pull-down refresh, load-more, tree clicks and
     * saves. It starts as "00" and is set back to "00" every time buildClassTree runs.
     */
    String rootClassId = "00";
    /**
     * When 1, the category form's cancel and save buttons reopen the category picker. At 0, the
     * value it starts with, they return to the list panel.
     */
    int addMode = 0;
    /**
     * Rows backing countAdapter. A replacing load makes it the response's own list; load-more
     * appends each new item to it.
     */
    private List<SettlementResponse.SettlementItem> supplierList = new ArrayList<>();
    /**
     * Store id the supplier form saves as gysMallId. The add button seeds it from Hawk, the store
     * picker and loadSupplierDetail overwrite it, and resetSupplierForm clears it.
     */
    private String mallId = "";
    /**
     * Category the supplier form saves under; submitSupplierForm refuses to send while it is
     * empty. It is set from the tree on add, from the picker, from the loaded supplier on edit,
     * and from the first category of each non-empty category response.
     */
    String selectedClassId = "";
    /**
     * User id sent as ywUserId. It is filled from Hawk on add and on reset, or from the employee
     * picker.
     */
    private String userId = "";
    private List<EmployResponse.Employee> employeeList = new ArrayList<>();
    /**
     * Display name of the current tree selection, copied into the default-class field when the add
     * form opens.
     */
    private String selectedClassName = "";
    private List<MallPage.MallRecord> mallList = new ArrayList<>();
    BaseCircleDialog wheelDialog;
    /**
     * Value the open wheel dialog will write back. showWheelDialog seeds it with the first item,
     * and WheelSelectListener replaces it as the wheel moves.
     */
    String selectedWheelValue = "";
    /**
     * Category edit dialog; showEditClassDialog returns early while it is added.
     */
    BaseCircleDialog editClassDialog;
    private BaseCircleDialog addClassDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container because the fragment attaches the returned
        // view itself. Every later lookup reads from this root, and setUserVisibleHint treats a
        // null root as the view not existing yet.
        rootView3 = inflater.inflate(R.layout.fragment_sulierfile, container, false);
        // Any exception while binding views or setting up adapters is shown as a toast, and the
        // possibly half-bound root is still returned.
        try {
            topRecycler = rootView3.findViewById(R.id.rec_top);
            countRecycler = rootView3.findViewById(R.id.rec_count);
            treeRecycler = rootView3.findViewById(R.id.rec_tree);
            addSupplierButton = rootView3.findViewById(R.id.but_zjgys);
            pagerText = rootView3.findViewById(R.id.tx_pager_number);
            refreshLayout = (SmartRefreshLayout) rootView3.findViewById(R.id.refreshlayouts);
            allShopText = rootView3.findViewById(R.id.tx_allshop);
            updateClassText = rootView3.findViewById(R.id.tx_upadtecls_fl);
            searchIcon = rootView3.findViewById(R.id.ic_query);
            searchEdit = rootView3.findViewById(R.id.ed_query);
            mergeCheckBox = rootView3.findViewById(R.id.mh);
            subCheckBox = rootView3.findViewById(R.id.ck_fzc);
            refreshImage = rootView3.findViewById(R.id.img_refresh);
            listLayout = rootView3.findViewById(R.id.frg_suli);
            addLayout = rootView3.findViewById(R.id.add_spiler);
            addClassLayout = rootView3.findViewById(R.id.add_spiler_fen);
            titleText = rootView3.findViewById(R.id.title_in);
            cancelButton = rootView3.findViewById(R.id.but_quxiao);
            cancelClassButton = rootView3.findViewById(R.id.but_quxiao_fen);
            clearButton = rootView3.findViewById(R.id.but_qinkong);
            clearClassButton = rootView3.findViewById(R.id.but_qinkong_fen);
            saveButton = rootView3.findViewById(R.id.but_baocun);
            saveClassButton = rootView3.findViewById(R.id.but_baocun_fen);
            supplierCodeEdit = rootView3.findViewById(R.id.ed_add_gys);
            defaultClassEdit = rootView3.findViewById(R.id.ed_mrfl);
            supplierNameEdit = rootView3.findViewById(R.id.ed_add_gysm);
            storeEdit = rootView3.findViewById(R.id.ed_ssmd);
            purchasePriceEdit = rootView3.findViewById(R.id.ed_cgjg);
            purchaseDiscountEdit = rootView3.findViewById(R.id.ed_add_cgzk);
            contactEdit = rootView3.findViewById(R.id.ed_lxrm);
            phoneEdit = rootView3.findViewById(R.id.ed_add_sjhm);
            salesmanEdit = rootView3.findViewById(R.id.ed_ywyg);
            mainProductEdit = rootView3.findViewById(R.id.ed_add_zyxs);
            addressEdit = rootView3.findViewById(R.id.ed_bgdz);
            sortEdit = rootView3.findViewById(R.id.ed_xspx);
            statusEdit = rootView3.findViewById(R.id.ed_dqzt_add);
            remarkEdit = rootView3.findViewById(R.id.ed_bzxi);
            TextView title = rootView3.findViewById(R.id.title_incls_fen);//分类标题
            topEdit = rootView3.findViewById(R.id.ed_add_top);
            TextView on1 = rootView3.findViewById(R.id.top_on1);
            bottomEdit = rootView3.findViewById(R.id.ed_add_buttom);
            TextView on2 = rootView3.findViewById(R.id.butom_on1);
            sortShowEdit = rootView3.findViewById(R.id.ed_show_paix);
            noteEdit = rootView3.findViewById(R.id.ed_bzxx);
            statusUpdateEdit = rootView3.findViewById(R.id.ed_dqztupdata);//经营状态
            // Made non-focusable so a tap goes to the click listener set in initData, which opens
            // the two-item status wheel, instead of raising the keyboard.
            statusUpdateEdit.setFocusable(false);//经营状态
            //-------------------------------------刷新布局--------------------------------------------------//
            refreshLayout.setEnableLoadMore(true);
            // Pull-up load-more is enabled but automatic load-more is off, so the next page is
            // requested only when the user drags up.
            refreshLayout.setEnableAutoLoadMore(false);
            refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    // Advances the page before requesting and asks for the page to be appended.
                    // loadSupplierList steps the page back on failure; on success it clamps the
                    // page to the page count and marks no more data once the last page is reached.
                    supplierPage = supplierPage + 1;
                    loadSupplierList(mergeCheckBox.isChecked(), subCheckBox.isChecked(), "" + searchEdit.getText().toString(), "" + rootClassId, "" + supplierPageSize, "" + supplierPage, false, true);
                    // Ends the load-more animation at once instead of waiting for the asynchronous
                    // response. The no-more-data state is applied later by the response handler.
                    refreshLayout.finishLoadMore(true);
                }

                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // A pull-down restarts at page 1 and clears any earlier no-more-data state, so
                    // load-more works again after the list is replaced.
                    supplierPage = 1;
                    refreshLayout.setNoMoreData(false);
                    loadSupplierList(mergeCheckBox.isChecked(), subCheckBox.isChecked(), "" + searchEdit.getText().toString(), "" + rootClassId, "" + supplierPageSize, "" + supplierPage, false, false);
                    refreshLayout.finishRefresh(true);
                }
            });
            // Uses the parent fragment's context, so this fragment must be hosted inside another
            // fragment. If getParentFragment returns null, the resulting exception lands in the
            // catch below.
            topRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), RecyclerView.VERTICAL, false));
            topAdapter = new TopBarAdapter(getParentFragment().getContext());
            topAdapter.setNewData(topHeaders);
            topRecycler.setAdapter(topAdapter);
        } catch (Exception ex) {
            showToast(ex + "");
        }
        return rootView3;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // An exception anywhere in this block stops the remaining listener setup, and the
        // exception is dropped without any message.
        try {
            // Creates the adapter for supplier rows. loadSupplierList may later install a fresh
            // adapter with an empty view when a first page comes back empty, and this field then
            // points to that new adapter.
            countRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), RecyclerView.VERTICAL, false));
            countAdapter = new TableCountItemAdapter(getParentFragment().getContext());
            countRecycler.setAdapter(countAdapter);
            updateClassText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Requests the detail of the category currently selected in the tree. The edit
                    // dialog opens only if the response carries at least one rule.
                    loadClassDetail(rootClassId, true);
                }
            });

            searchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A non-empty query restarts at page 1 and searches across category "00"
                    // rather than the tree selection. An empty query only shows a toast.
                    if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
                        supplierPage = 1;
                        loadSupplierList(mergeCheckBox.isChecked(), subCheckBox.isChecked(), "" + searchEdit.getText().toString(), "00", "" + supplierPageSize, "" + supplierPage, true, false);
                    } else {
                        showToast("搜索内容不能为空");
                    }
                }
            });
            //添加供应商
            addSupplierButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // QxPermissionUtil checks the permission label; without that permission the
                    // form stays hidden.
                    boolean hasPermission = QxPermissionUtil.hasQxPermission("增加供应商");
                    if (!hasPermission) {
                        showToast("无此权限,请联系管理员");
                        return;
                    }
                    // Enters add mode, and the new supplier starts in whatever category the side
                    // tree has selected.
                    operationType = 1;//新增
                    selectedClassId = rootClassId;
                    titleText.setText("增加供应商");
                    clearButton.setVisibility(View.VISIBLE);
                    // The supplier code is editable only when adding. The edit path disables the
                    // field and greys it, so this step restores both the enabled state and the
                    // dark text colour.
                    supplierCodeEdit.setEnabled(true);
                    supplierCodeEdit.setTextColor(Color.parseColor("#333333"));
                    defaultClassEdit.setText(selectedClassName);
                    // Prefills the salesman, user id, store name and store id from Hawk. Each
                    // value is taken only when its key exists and holds non-empty text; a missing
                    // key leaves whatever the field or variable held before.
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
                        mallId = (String) Hawk.get("mall_id");
                    }
                    // Shows only the supplier form panel; the three panels are switched together
                    // so that one of them is visible.
                    listLayout.setVisibility(View.GONE);//隐藏列表
                    addLayout.setVisibility(View.VISIBLE);//显示添加布局
                    addClassLayout.setVisibility(View.GONE);//隐藏分类添加布局
                }
            });
            //取消
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears the form before leaving, so a later add does not inherit edited
                    // values.
                    resetSupplierForm();
                    listLayout.setVisibility(View.VISIBLE);//显示列表
                    addLayout.setVisibility(View.GONE);//隐藏添加布局
                    addClassLayout.setVisibility(View.GONE);//隐藏分类添加布局
                }
            });
            //保存
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // operationType 1 sends ADD; any other value sends EDIT.
                    if (operationType == 1) {
                        submitSupplierForm(1);//新增
                    } else {
                        submitSupplierForm(2);//更新
                    }
                }
            });

            //擦除
            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    resetSupplierForm();
                }
            });

            //分类擦除
            clearClassButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Empties the category form's text fields without leaving the panel or sending
                    // anything.
                    topEdit.setText("");
                    bottomEdit.setText("");
                    sortShowEdit.setText("");
                    noteEdit.setText("");
                    sortShowEdit.setText("");
                }
            });
            //取消分类
            cancelClassButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listLayout.setVisibility(View.VISIBLE);//显示列表
                    addLayout.setVisibility(View.GONE);//隐藏添加布局
                    addClassLayout.setVisibility(View.GONE);//隐藏分类添加布局
                    // With addMode 1, the category picker is reopened after returning to the list.
                    if (addMode == 1) {
                        showClassSelectDialog();
                    }
                }
            });

            //分类保存
            saveClassButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With addMode 1, the user goes back to the supplier form and the picker
                    // reopens so a category can be chosen; otherwise the list panel comes back. No
                    // request is sent from here.
                    if (addMode == 1) {
                        listLayout.setVisibility(View.GONE);//隐藏列表
                        addLayout.setVisibility(View.VISIBLE);//显示添加布局
                        addClassLayout.setVisibility(View.GONE);//隐藏分类添加布局
                        showClassSelectDialog();
                    } else {
                        listLayout.setVisibility(View.VISIBLE);//显示列表
                        addLayout.setVisibility(View.GONE);//隐藏添加布局
                        addClassLayout.setVisibility(View.GONE);//隐藏分类添加布局
                    }
                }
            });
            //选择供应商状态
            statusUpdateEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Two fixed choices for the status wheel; showWheelDialog preselects the first
                    // one.
                    List<String> strings = new ArrayList<String>() {
                        {
                            add("正常");
                            add("删除");
                        }
                    };
                    showWheelDialog(strings, statusUpdateEdit, "请选着当前装态");
                }
            });
            //本门店默认分类
            defaultClassEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showClassSelectDialog();
                }
            });
            //所属门店
            storeEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts store paging at 1. The picker opens only after the response arrives,
                    // and nothing opens if the store list comes back empty.
                    mallPage = 1;
                    loadMallList(true, "00", "" + mallPageSize, "" + mallPage, true, false);
                }
            });
            //采购价格
            purchasePriceEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The wheel lists DictLists.priceTypes and writes the confirmed choice into
                    // the purchase price field, which submitSupplierForm requires.
                    showWheelDialog(DictLists.priceTypes, purchasePriceEdit, "采购价格");
                }
            });
            //经营状态
            statusEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showWheelDialog(DictLists.statusValues, statusEdit, "当前装态");
                }
            });
            //选择营业员
            salesmanEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a cached response, the picker opens at once, but only when the response
                    // has rows. Without a cache, page 1 is requested and the picker opens from the
                    // response.
                    if (employeeBody != null) {
                        if (employeeBody.items.size() > 0) {
                            showEmployeeSelectDialog(employeeBody);
                        }
                    } else {
                        mallPage = 1;
                        loadEmployeeList(true, true, "" + mallPageSize, "" + mallPage, true, false);
                    }
                }
            });

            //子类
            subCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggling the checkbox reloads page 1 over category "00". Its checked state
                    // is sent inverted as zcYn, so a checked box sends "N".
                    supplierPage = 1;
                    loadSupplierList(mergeCheckBox.isChecked(), subCheckBox.isChecked(), "" + searchEdit.getText().toString(), "00", "" + supplierPageSize, "" + supplierPage, true, false);
                }
            });
            //刷新图标
            refreshImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reloads page 1 of all suppliers and also reloads the categories. The
                    // category reload rebuilds the tree and resets rootClassId to "00".
                    supplierPage = 1;
                    loadSupplierList(mergeCheckBox.isChecked(), subCheckBox.isChecked(), "" + searchEdit.getText().toString(), "00", "" + supplierPageSize, "" + supplierPage, true, false);
                    loadSupplierClasses(rootClassId, true);
                }
            });
            //全部店铺
            allShopText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears the query first, so the request that follows reads empty text and
                    // lists category "00".
                    searchEdit.setText("");
                    supplierPage = 1;
                    loadSupplierList(mergeCheckBox.isChecked(), subCheckBox.isChecked(), "" + searchEdit.getText().toString(), "00", "" + supplierPageSize, "" + supplierPage, true, false);
                    // Clears the selection flag on every node, three levels deep, which matches
                    // the depth buildClassTree builds. treeAdapter exists whenever treeNodes has
                    // entries, because both are assigned in the same build.
                    if (treeNodes != null && treeNodes.size() > 0) {
                        //停用全部 状态
                        for (int p = 0; p < treeNodes.size(); p++) {
                            TreeNode2 one = treeNodes.get(p);
                            one.setSelected(false);
                            if (one.getChildList().size() > 0) {
                                for (int j = 0; j < one.getChildList().size(); j++) {
                                    TreeNode2 two = (TreeNode2) one.getChildList().get(j);
                                    two.setSelected(false);
                                    if (two.getChildList().size() > 0) {
                                        for (int i = 0; i < two.getChildList().size(); i++) {
                                            TreeNode2 three = (TreeNode2) two.getChildList().get(i);
                                            three.setSelected(false);
                                        }
                                    }
                                }
                            }
                        }
                        treeAdapter.notifyDataSetChanged();
                    }
                }
            });

            //回车查询
            searchEdit.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent event) {

                    //回车键
                    if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                        supplierPage = 1;
                        // Selects the query text so that typing next replaces it.
                        searchEdit.selectAll();
                        //searchStr cls_id page_size now_page mh_yn zc_yn
                        loadSupplierList(mergeCheckBox.isChecked(), subCheckBox.isChecked(), "" + searchEdit.getText().toString(), "00", "" + supplierPageSize, "" + supplierPage, true, false);
                        return true;
                    } else {
                        return false;
                    }
                }
            });

        } catch (Exception ex) {
        }
    }

    /**
     * Checks the required fields in order: code, selected category id and its label, name, store
     * label and store id, price way, then discount. It stops at the first empty one with a toast.
     * A parameter of 1 sends ADD; any other value sends EDIT.
     */
    private void submitSupplierForm(int addAndUpdataAndDel) {
        if (TextUtils.isEmpty(supplierCodeEdit.getText().toString())) {
            showToast("请输入供应商码");
            return;
        }
        if (TextUtils.isEmpty(selectedClassId)) {
            showToast("请选择供应商分类");
            return;
        }
        if (TextUtils.isEmpty(defaultClassEdit.getText().toString())) {
            showToast("请选择供应商分类");
            return;
        }
        if (TextUtils.isEmpty(supplierNameEdit.getText().toString())) {
            showToast("请输入供应商名");
            return;
        }
        if (TextUtils.isEmpty(storeEdit.getText().toString())) {
            showToast("请选择门店");
            return;
        }
        if (TextUtils.isEmpty(mallId)) {
            showToast("请选择门店");
            return;
        }
        if (TextUtils.isEmpty(purchasePriceEdit.getText().toString())) {
            showToast("请选择采购价格");
            return;
        }
        if (TextUtils.isEmpty(purchaseDiscountEdit.getText().toString())) {
            showToast("请输入采购折扣");
            return;
        }
        AddGysPostBean addGysPostBean = new AddGysPostBean();
        if (addAndUpdataAndDel == 1) {
            addGysPostBean.oper = "ADD";
        } else {
            addGysPostBean.oper = "EDIT";
        }
        // mallId here is the login store taken from Hawk, while gysMallId below is the store
        // chosen in the form, so the two can differ.
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            addGysPostBean.mallId = (String) Hawk.get("mall_id");
        }
        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
            addGysPostBean.chgUserId = (String) Hawk.get("user_id");
        }
        if (Hawk.contains("user_psw") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_psw"))) {
            addGysPostBean.psw = (String) Hawk.get("user_psw");
        }
        // The remaining fields copy the form's current text as it stands, so optional fields may
        // be sent as empty strings.
        addGysPostBean.gysMallId = mallId;
        addGysPostBean.gysId = supplierCodeEdit.getText().toString();
        addGysPostBean.gysName = supplierNameEdit.getText().toString();
        addGysPostBean.clsId = selectedClassId;
        addGysPostBean.state = statusEdit.getText().toString();
        addGysPostBean.ascDesc = sortEdit.getText().toString();
        addGysPostBean.bgAddress = addressEdit.getText().toString();
        addGysPostBean.phone = phoneEdit.getText().toString();
        addGysPostBean.bus = mainProductEdit.getText().toString();//主营业务
        addGysPostBean.lnkPerson = contactEdit.getText().toString();
        addGysPostBean.zkValue = purchaseDiscountEdit.getText().toString();
        addGysPostBean.priceWay = purchasePriceEdit.getText().toString();
        addGysPostBean.userMemo = remarkEdit.getText().toString();
        // Fields with no input on this form get fixed values: a constant jfWay string and "0" for
        // the three numeric fields.
        addGysPostBean.jfWay = "按总金额";
        addGysPostBean.jfWayMoney = "0";
        addGysPostBean.sxMoney = "0";
        addGysPostBean.zqDay = "0";
        // ywUserId is the salesman chosen in the form or seeded from Hawk, not necessarily the
        // logged-in user.
        addGysPostBean.ywUserId = userId;
        // postSupplier switches back to the list and reloads it on success; on failure the form
        // stays open.
        postSupplier(true, addGysPostBean);
    }



    private void showMallSelectDialog(MallPage employBodyBean) {
        // Header row for the picker, built in the same TableRow shape as the list header with four
        // labels filled. The raw List cast only changes the static type.
        List<TableRow> beanListywyg = (List<TableRow>) (List) new ArrayList<TableRow>() {
            {
                add(new TableRow(0L, "状态", "门店名", "门店编码", "手机号码", "", "", "", ""));
            }
        };
        CircleDialog.Builder dialogBuilder = new CircleDialog.Builder();
        // Not cancelable, so the dialog closes only through the close icon or a row pick; both of
        // these also clear mallSelectDialog.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setBodyView(R.layout.dloag_selywyg, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                // Reads mallSelectDialog, which is assigned from the return of show below, so this
                // relies on the body being built after show has returned. It dims the screen
                // behind the dialog to half strength.
                Window window = mallSelectDialog.getDialog().getWindow();
                window.setDimAmount(0.5f);
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                // These fields are shared with the employee picker, so building this dialog
                // redirects them to its own views.
                dialogTopRecycler = view.findViewById(R.id.rec_top);
                dialogCountRecycler = view.findViewById(R.id.rec_count);
                dialogRefresh = view.findViewById(R.id.refreshlayoutspp);
                ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);//取消图标

                //层级显示表
                dialogTopRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), RecyclerView.VERTICAL, false));
                dialogTopAdapter = new TabSelCountAdapter(getParentFragment().getContext());
                dialogTopAdapter.setNewData(beanListywyg);
                dialogTopRecycler.setAdapter(dialogTopAdapter);

                //内容
                dialogCountRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), RecyclerView.VERTICAL, false));
                mallAdapter = new TabSelOrderAdapter(getParentFragment().getContext());
                dialogCountRecycler.setAdapter(mallAdapter);
                // The first page replaces mallList. Later pages arrive through loadMallList, which
                // appends them while this dialog is added.
                if (employBodyBean.data.size() > 0) {
                    fillMallList(employBodyBean, false);
                }
                //完成
                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Nulling the reference makes the next loadMallList success build a new
                        // dialog instead of refilling this one.
                        mallSelectDialog.dismiss();
                        mallSelectDialog = null;
                    }
                });

                //----------------------------------------------------------//

                dialogRefresh.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshlayout) {
                        // Advances mallPage and asks for an appended page; loadMallList steps the
                        // counter back if the request fails.
                        mallPage = mallPage + 1;
                        loadMallList(true, "00", "" + mallPageSize, "" + mallPage, false, true);
                        dialogRefresh.finishLoadMore(true);
                    }

                    @Override
                    public void onRefresh(RefreshLayout refreshlayout) {
                        mallPage = 1;
                        loadMallList(true, "00", "" + mallPageSize, "" + mallPage, false, false);
                        dialogRefresh.finishRefresh(true);
                    }
                });

                mallAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Takes the tapped store from the adapter's data. It keeps the store id
                        // for the save request and the store name for display, then closes the
                        // dialog and forgets it.
                        MallPage.MallRecord mallRecord = (MallPage.MallRecord) adapter.getData().get(position);
                        mallId = mallRecord.mallId;
                        storeEdit.setText(mallRecord.mallName);
                        mallSelectDialog.dismiss();
                        mallSelectDialog = null;
                    }
                });


            }
        });
        mallSelectDialog = dialogBuilder.show(getChildFragmentManager());
    }

    /**
     * With isRefsload true, each new record is appended to mallList; with false, mallList becomes
     * the response's own list. Either way the adapter is given mallList and redrawn.
     */
    private void fillMallList(MallPage dataBean, boolean isRefsload) {
        if (isRefsload) {
            for (int i = 0; i < dataBean.data.size(); i++) {
                mallList.add(dataBean.data.get(i));
            }
        } else {
            mallList = new ArrayList<>();
            mallList = dataBean.data;
        }
        mallAdapter.setNewData(mallList);
        mallAdapter.notifyDataSetChanged();
    }

    /**
     * Requests a page of stores with operation MALL_LIST for the Hawk store id. mh_yn maps to mhYn
     * "Y" or "N", searchStr is empty and zcYn is fixed at "Y". isShow is forwarded to HttpHelper.
     * isResLoad chooses append versus replace and whether a failure rolls mallPage back.
     */
    private void loadMallList(boolean mh_yn, String cls_id, String page_size, String now_page, boolean isShow, boolean isResLoad) {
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
        } else {
            gysInfoBean.mhYn = "N";
        }
        gysInfoBean.zcYn = "Y";

        Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getMallInfoDup);
        final String user_ip = (String) Hawk.get("user_ip");
        final String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                mallPageBody = gson.fromJson(body, MallPage.class);
                // An empty page leaves everything as it is and shows nothing, not even a toast.
                if (mallPageBody.data.size() > 0) {
                    // A picker already on screen is refilled; otherwise this page becomes the
                    // content of a new picker.
                    if (mallSelectDialog != null && mallSelectDialog.isAdded()) {
                        fillMallList(mallPageBody, isResLoad);
                    } else {
                        showMallSelectDialog(mallPageBody);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // Only a load-more advanced the page, so only that case steps it back; onError
                // does the same.
                if (isResLoad) mallPage--;
                showToast(error);
            }

            @Override
            public void onError(String error) {
                if (isResLoad) mallPage--;
                showToast(error);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns the form to add-mode defaults. The store id is cleared, the category id goes back to
     * the tree selection, and the salesman and user id come from Hawk when present. Text fields
     * are emptied; status becomes "正常", sort "99", price way "最近价格" and discount "100".
     */
    private void resetSupplierForm() {
        mallId = "";
        selectedClassId = rootClassId;
        defaultClassEdit.setText(selectedClassName);
        if (Hawk.contains("user_name") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_name"))) {
            String area_name = (String) Hawk.get("user_name");
            salesmanEdit.setText(area_name);
        }
        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
            userId = (String) Hawk.get("user_id");
        }
        supplierCodeEdit.setText("");
        supplierNameEdit.setText("");
        statusEdit.setText("正常");
        sortEdit.setText("99");
        addressEdit.setText("");
        phoneEdit.setText("");
        mainProductEdit.setText("");
        contactEdit.setText("");
        purchaseDiscountEdit.setText("");
        purchasePriceEdit.setText("最近价格");
        remarkEdit.setText("");
        defaultClassEdit.setText("");
        purchaseDiscountEdit.setText("100");
        storeEdit.setText("");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the category picker together with the view. Clearing the reference lets
        // showClassSelectDialog's guard open a new picker later.
        if (showFltckDialog != null) {
            showFltckDialog.dismiss();
            showFltckDialog = null;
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before onCreateView are ignored here; onViewCreated reports the first
        // show in that case.
        if (rootView3 == null) {
            return;
        }
        hasShown = true;
        // Every visible hint reports a show, and so reloads the default data, even if the fragment
        // was already visible.
        if (isVisibleToUser) {
            onVisibilityChanged(true);
            isVisibleNow = true;
        } else {
            // A hide is reported only after a show, so a hidden fragment that was never shown
            // triggers nothing.
            if (isVisibleNow) {
                onVisibilityChanged(false);
                isVisibleNow = false;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers the case where the fragment is already marked visible when its view is created
        // but no hint reached it with a view yet.
        if (!hasShown && getUserVisibleHint()) {
            onVisibilityChanged(true);
            isVisibleNow = true;
        }
    }


    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        // Only becoming visible triggers work; a hide report does nothing.
        if (isVisible) {
            loadDefaultData();
        }
    }

    protected void loadDefaultData() {
        // Resets to page 1 and loads all suppliers under category "00" with an empty query, then
        // reloads the category tree. The list panel is shown even if a form was open.
        supplierPage = 1;
        loadSupplierList(mergeCheckBox.isChecked(), subCheckBox.isChecked(), "", "00", "" + supplierPageSize, "" + supplierPage, true, false);
        loadSupplierClasses("" + rootClassId, true);
        listLayout.setVisibility(View.VISIBLE);
        addLayout.setVisibility(View.GONE);
        addClassLayout.setVisibility(View.GONE);
    }

    /**
     * Requests one page of suppliers with operation GYS_LIST for the Hawk store id. mh_yn becomes
     * mhYn "Y" or "N", and mhyn is sent inverted as zcYn. For example, the merge box checked and
     * the sub box unchecked give mhYn "Y" and zcYn "Y". isResLoad true appends the page and makes
     * a failure roll the page back; false replaces the list.
     */
    private void loadSupplierList(boolean mh_yn, boolean mhyn, String search, String cls_id, String page_size, String now_page, boolean isShow, boolean isResLoad) {
        // A replacing load clears no-more-data so that load-more can run again.
        if (!isResLoad) refreshLayout.setNoMoreData(false);
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "GYS_LIST";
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
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getGysInfo);
        final String user_ip = (String) Hawk.get("user_ip");
        // The address is the configured prefix, the server IP saved in Hawk as user_ip, the port
        // suffix and the query path. All query calls here use sellQueryApi, while the saves use
        // sellManagerApi.
        final String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                supplierBody = gson.fromJson(body, SettlementResponse.class);
                if (supplierBody.items.size() > 0) {
                    fillSupplierList(supplierBody, isResLoad);
                    //判断刷新加载
                    if (isResLoad) {
                        // The page count comes from the tp field of the first row. For example,
                        // after loading page 4 when tp is 3, supplierPage becomes 3 and load-more
                        // is marked finished. At page 2 of 3, nothing changes.
                        int tp = supplierBody.items.get(0).tp;
                        if (supplierPage >= tp) {
                            supplierPage = tp;
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // An empty load-more page just ends paging. An empty first page installs a
                    // fresh adapter with an empty view, which drops the rows on screen, while
                    // supplierList keeps its old contents.
                    if (isResLoad) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        View adpnull = EmptyViewFactory.createEmptyView(getActivity(), R.mipmap.kong, getString(R.string.this_no_gysfl));
                        countAdapter = new TableCountItemAdapter(getParentFragment().getContext());
                        countRecycler.setAdapter(countAdapter);
                        countAdapter.setEmptyView(adpnull);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // Only a load-more had advanced the page, so only that case steps it back; onError
                // does the same.
                if (isResLoad) supplierPage--;
                showToast(error);
            }

            @Override
            public void onError(String error) {
                if (isResLoad) supplierPage--;
                showToast(error);
            }
        });
    }

    /**
     * Appends to or replaces supplierList the same way fillMallList does, then writes the pager
     * text. When the response carries totals, that text is replaced by the record count and the
     * payable amount, so the page indicator stays only when totals are absent.
     */
    private void fillSupplierList(SettlementResponse dataBean, boolean isRefsload) {
        if (isRefsload) {
            for (int i = 0; i < dataBean.items.size(); i++) {
                supplierList.add(dataBean.items.get(i));
            }
        } else {
            supplierList = new ArrayList<>();
            supplierList = dataBean.items;
        }
        countAdapter.setNewData(supplierList);
        countAdapter.notifyDataSetChanged();
        if (dataBean.items.size() > 0) {
            // For example, page 2 with tp 5 puts 2/5 into the page counter text.
            pagerText.setText("当前页码:" + supplierPage + "/" + dataBean.items.get(0).tp + "页");
        }
        // The child-click listener is installed again on every fill, replacing the previous one.
        // It resolves the row from the adapter's current data by position.
        countAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SettlementResponse.SettlementItem data = (SettlementResponse.SettlementItem) adapter.getData().get(position);
                int id = view.getId();
                // Delete needs the delete permission and then asks for confirmation. The request
                // is sent only from the dialog's confirm button.
                if (id == R.id.but_delete) {//删除
                    boolean hasPermission = QxPermissionUtil.hasQxPermission("删除供应商");
                    if (!hasPermission) {
                        showToast("无此权限,请联系管理员");
                        return;
                    }
                    showDeleteSupplierDialog(data.supplierId, data.mallId);


                } else if (id == R.id.but_xiu_gai) {//修改
                    boolean hasPermission = QxPermissionUtil.hasQxPermission("修改供应商");
                    if (!hasPermission) {
                        showToast("无此权限,请联系管理员");
                        return;
                    }
                    // Edit mode locks and greys the supplier code. The form is filled and shown
                    // only after loadSupplierDetail's response arrives.
                    operationType = 2;//更新
                    clearButton.setVisibility(View.VISIBLE);
                    supplierCodeEdit.setEnabled(false);
                    supplierCodeEdit.setTextColor(Color.parseColor("#999999"));
                    titleText.setText("修改供应商");
                    loadSupplierDetail(data.supplierId, true);
                }
            }
        });
        List<SettlementResponse.SettlementTotal> totalList = dataBean.totals;
        if (totalList != null && totalList.size() > 0) {
            // Only the first totals entry is read; its record count and payable amount overwrite
            // the pager text.
            SettlementResponse.SettlementTotal totalBean = dataBean.totals.get(0);
            pagerText.setText("共  " + totalBean.recordCount + "  条  应付款:  " + totalBean.logisticsMoney);
        }
    }

    /**
     * Fetches every category with operation ALL for the Hawk store id. A non-empty answer rebuilds
     * the tree and makes the first category in the response the form's default name and id; an
     * empty answer changes nothing.
     */
    private void loadSupplierClasses(String cls_id, boolean isShow) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "ALL";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.clsId = cls_id;
        Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getGysClsInfo);
        final String user_ip = (String) Hawk.get("user_ip");
        final String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                CategoryListResponse gysClsInfoBean = gson.fromJson(body, CategoryListResponse.class);
                if (gysClsInfoBean.categories.size() > 0) {
                    buildClassTree(gysClsInfoBean);
                    selectedClassName = gysClsInfoBean.categories.get(0).clsName;
                    selectedClassId = gysClsInfoBean.categories.get(0).clsId;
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
     * Turns the flat category list into TreeNode2 trees three levels deep, decided by id length,
     * and attaches a fresh TreeAdapter. rootClassId is reset first, so any earlier tree selection
     * no longer scopes list loads.
     */
    private void buildClassTree(CategoryListResponse gysClsInfoBean) {
        rootClassId = "00";
        //先确定根节点有几个
        treeNodes = new ArrayList<>();
        level1Classes.clear();
        level2Classes.clear();
        level3Classes.clear();
        for (int i = 0; i < gysClsInfoBean.categories.size(); i++) {
            // The category with id "00" is not placed in the tree; its name and id label the
            // all-stores text instead.
            if (gysClsInfoBean.categories.get(i).clsId.equals("00")) {
                rootClassId = gysClsInfoBean.categories.get(i).clsId;//默认参数
                allShopText.setText(gysClsInfoBean.categories.get(i).clsName + "(" + gysClsInfoBean.categories.get(i).clsId + ")");
            }
            // Level is decided only by id length: 4, 6 or 8 characters. An id of any other length,
            // "00" included, stays out of the tree. Each label is the name followed by the id in
            // parentheses, so a category with id 0101 gets a label ending in (0101).
            if (gysClsInfoBean.categories.get(i).clsId.length() == 4) {//一级菜单
                level1Classes.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName + "(" + gysClsInfoBean.categories.get(i).clsId + ")", gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).subClsName));
            }//一级菜单
            else if (gysClsInfoBean.categories.get(i).clsId.length() == 6) {//二级菜单
                level2Classes.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName + "(" + gysClsInfoBean.categories.get(i).clsId + ")" , gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).subClsName));
            }//二级菜单
            else if (gysClsInfoBean.categories.get(i).clsId.length() == 8) {//三级菜单
                level3Classes.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName + "(" + gysClsInfoBean.categories.get(i).clsId + ")" , gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).subClsName));
            }//三级菜单
        }//for
        // Children are attached by matching parentId to the parent's id, scanning every candidate
        // at each level. For example, level one 0101, level two 010102 with parent 0101 and level
        // three 01010203 with parent 010102 form one chain. A level-two entry whose parent is not
        // a level-one id is left out, and its children with it.
        if (level1Classes.size() > 0) {
            for (int i = 0; i < level1Classes.size(); i++) {
                TreeNode2 firstNode = new TreeNode2<>(new NodeData("" + level1Classes.get(i).name, level1Classes.get(i).id));
                if (level2Classes.size() > 0) {//二级菜单
                    for (int j = 0; j < level2Classes.size(); j++) {
                        if ((level1Classes.get(i).id).equals(level2Classes.get(j).parentId)) {//二级
                            TreeNode2 twoNode = new TreeNode2<>(new NodeData("" + level2Classes.get(j).name, level2Classes.get(j).id));
                            if (level3Classes.size() > 0) {
                                for (int k = 0; k < level3Classes.size(); k++) {
                                    if ((level2Classes.get(j).id).equals(level3Classes.get(k).parentId)) {//三级
                                        // Level-three nodes carry FileNodeData and are the leaves;
                                        // the upper levels carry NodeData.
                                        TreeNode2 threeNode = new TreeNode2<>(new FileNodeData("" + level3Classes.get(k).name, level3Classes.get(k).id));
                                        twoNode.addChild(threeNode);//增加三级到二级
                                    }
                                }
                            }
                            firstNode.addChild(twoNode);//增加二级到一级
                        }//二级
                    }//二级菜单循环
                }//二级菜单
                treeNodes.add(firstNode);
            }//一级循环
        }//一级菜单
        //--------------------------------------------------------------------//
        treeRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), RecyclerView.VERTICAL, false));
        // The adapter renders with a root provider and a directory provider. The listener below
        // gives clicks on this side tree their meaning.
        treeAdapter = new TreeAdapter(treeNodes, Arrays.asList(new NodeProvider[]{
                new RootNodeProvider(),
                new DirNodeProvider()
        }));
        // 设置节点点击事件
        treeAdapter.setOnTreeNodeListener(new TreeAdapter.TreeAdapterListener() {
            @Override
            public boolean onNodeClick(TreeNode2 node, RecyclerView.ViewHolder holder, String nameDetv, String clsIdRev) {
                // Clicking a node that has children toggles it through onToggle below, which also
                // selects that node and reloads the list.
                if (!node.isLeaf()) {
                    onToggle(!node.isExpand(), holder, nameDetv, clsIdRev);
                }
                return false;
            }

            @Override
            public void onDirSelected(boolean selDer, String nameDetv, String clsId) {
                // Makes the chosen level-one or level-two node the list filter. Nodes are matched
                // by their display label, and because each label ends with the id in parentheses,
                // it matches one node as long as ids are distinct.
                rootClassId = clsId;
                selectedClassName = nameDetv;
                supplierPage = 1;
                for (int i = 0; i < treeNodes.size(); i++) {
                    TreeNode2 model = treeNodes.get(i);
                    NodeData nodeData = (NodeData) model.getContent();
                    // A level-one match selects that node and clears everything beneath it. A
                    // non-matching level-one node is cleared, and its level-two children are
                    // searched for the label.
                    if ((nodeData.name).equals(nameDetv)) {
                        //一丶当选择的是一级的时候
                        model.setSelected(true);

                        //二丶停用所有的 二级状态
                        if (model.getChildList().size() > 0) {
                            for (int j = 0; j < model.getChildList().size(); j++) {
                                TreeNode2 two = (TreeNode2) model.getChildList().get(j);
                                two.setSelected(false);
                                if (two.getChildList().size() > 0) {
                                    for (int s = 0; s < two.getChildList().size(); s++) {
                                        TreeNode2 three = (TreeNode2) two.getChildList().get(s);
                                        three.setSelected(false);
                                    }
                                }
                            }
                        }
                    } else {
                        //一丶停用所有的 一级状态
                        model.setSelected(false);
                        if (model.getChildList().size() > 0) {
                            for (int j = 0; j < model.getChildList().size(); j++) {
                                TreeNode2 two = (TreeNode2) model.getChildList().get(j);
                                NodeData nodeDataTwo = (NodeData) two.getContent();
                                //一丶当选择的是二级的时候
                                if ((nodeDataTwo.name).equals(nameDetv)) {
                                    two.setSelected(true);
                                    if (two.getChildList().size() > 0) {
                                        for (int k = 0; k < two.getChildList().size(); k++) {
                                            TreeNode2 three = (TreeNode2) two.getChildList().get(k);
                                            three.setSelected(false);//停用三级
                                        }
                                    }
                                } else {
                                    //一丶停用所有的 二级状态
                                    two.setSelected(false);
                                    if (two.getChildList().size() > 0) {
                                        for (int s = 0; s < two.getChildList().size(); s++) {
                                            TreeNode2 three = (TreeNode2) two.getChildList().get(s);
                                            three.setSelected(false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                treeAdapter.notifyDataSetChanged();
                // Clears the query and reloads page 1 of the chosen category with no search text.
                searchEdit.setText("");
                loadSupplierList(mergeCheckBox.isChecked(), subCheckBox.isChecked(), "", rootClassId, "" + supplierPageSize, "" + supplierPage, true, false);
            }

            @Override
            public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder, String nameDetv, String clsIdRev) {
                // holder must be a DirNodeProvider.DirViewHolder. The arrow turns 90 degrees one
                // way when expanding and back when collapsing, relative to its current rotation.
                // After that, the same selection and reload as onDirSelected run, so expanding or
                // collapsing a branch also filters the list by it.
                DirNodeProvider.DirViewHolder dirViewHolder = (DirNodeProvider.DirViewHolder) holder;
                ImageView ivArrow = dirViewHolder.getArrowView();
                int rotateDegree = isExpand ? 90 : -90;
                ivArrow.animate().rotationBy(rotateDegree).start();//展开动画
                //------------------------一丶请求数据----------------------------------------------
                rootClassId = clsIdRev;//确定请求数据cls_id
                supplierPage = 1;
                selectedClassName = nameDetv;

                for (int i = 0; i < treeNodes.size(); i++) {
                    TreeNode2 model = treeNodes.get(i);
                    NodeData nodeData = (NodeData) model.getContent();
                    if ((nodeData.name).equals(nameDetv)) {
                        //一丶当选择的是一级的时候
                        model.setSelected(true);

                        //二丶停用所有的 二级状态
                        if (model.getChildList().size() > 0) {
                            for (int j = 0; j < model.getChildList().size(); j++) {
                                TreeNode2 two = (TreeNode2) model.getChildList().get(j);
                                two.setSelected(false);
                                if (two.getChildList().size() > 0) {
                                    for (int s = 0; s < two.getChildList().size(); s++) {
                                        TreeNode2 three = (TreeNode2) two.getChildList().get(s);
                                        three.setSelected(false);
                                    }
                                }
                            }
                        }
                        //----------------------------------------------

                    } else {
                        //一丶停用所有的 一级状态
                        model.setSelected(false);
                        if (model.getChildList().size() > 0) {
                            for (int j = 0; j < model.getChildList().size(); j++) {
                                TreeNode2 two = (TreeNode2) model.getChildList().get(j);
                                NodeData nodeDataTwo = (NodeData) two.getContent();
                                //一丶当选择的是二级的时候
                                if ((nodeDataTwo.name).equals(nameDetv)) {
                                    two.setSelected(true);
                                    if (two.getChildList().size() > 0) {
                                        for (int k = 0; k < two.getChildList().size(); k++) {
                                            TreeNode2 three = (TreeNode2) two.getChildList().get(k);
                                            three.setSelected(false);//停用三级
                                        }
                                    }
                                } else {
                                    //一丶停用所有的 二级状态
                                    two.setSelected(false);
                                    if (two.getChildList().size() > 0) {
                                        for (int s = 0; s < two.getChildList().size(); s++) {
                                            TreeNode2 three = (TreeNode2) two.getChildList().get(s);
                                            three.setSelected(false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                treeAdapter.notifyDataSetChanged();
                //--------------------------------刷新接口-------------------------------------------//
                searchEdit.setText("");
                loadSupplierList(mergeCheckBox.isChecked(), subCheckBox.isChecked(), "", rootClassId, "" + supplierPageSize, "" + supplierPage, true, false);
            }

            @Override
            public void onFileSelected(boolean selDer, String nameFitv, String clsId) {
                // Selecting a leaf clears every level-one and level-two flag and sets only the
                // level-three node whose label matches. It then reloads page 1 of that category.
                rootClassId = clsId;//确定请求数据cls_id
                supplierPage = 1;
                selectedClassName = nameFitv;//名称回调
                for (int i = 0; i < treeNodes.size(); i++) {
                    TreeNode2 model = treeNodes.get(i);
                    //一丶停用所有的 一级状态
                    model.setSelected(false);
                    //二丶停用所有的 二级状态
                    for (int j = 0; j < model.getChildList().size(); j++) {
                        TreeNode2 two = (TreeNode2) model.getChildList().get(j);
                        two.setSelected(false);
                        //三丶停用所有的 三级状态
                        for (int k = 0; k < two.getChildList().size(); k++) {
                            TreeNode2 three = (TreeNode2) two.getChildList().get(k);
                            FileNodeData nodeDataThree = (FileNodeData) three.getContent();
                            if ((nodeDataThree.name).equals(nameFitv)) {
                                three.setSelected(true);
                            } else {
                                three.setSelected(false);
                            }
                        }
                    }
                }
                //刷新
                treeAdapter.notifyDataSetChanged();
                searchEdit.setText("");
                loadSupplierList(mergeCheckBox.isChecked(), subCheckBox.isChecked(), "", rootClassId, "" + supplierPageSize, "" + supplierPage, true, false);
            }
        });
        treeRecycler.setAdapter(treeAdapter);
        //-------------------------//

    }


    /**
     * Opens one confirmation at a time. The supplier id and its store id travel in
     * DeleteConfirmDialogCallback, whose confirm button sends the DEL request.
     */
    private void showDeleteSupplierDialog(String id, String gys_mall_ids) {
        if (deleteDialog != null && deleteDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder dialogBuilder = new CircleDialog.Builder();
        dialogBuilder.setCancelable(false);
        // The callback's constructor takes the store id before the supplier id.
        dialogBuilder.setBodyView(R.layout.dloag_delete, new DeleteConfirmDialogCallback(this, gys_mall_ids, id));
        deleteDialog = dialogBuilder.show(getChildFragmentManager());
    }



    /**
     * Sends an ADD, EDIT or DEL supplier request to the manager path. On success it shows the list
     * panel, resets the form and reloads the selected category with no query. A DEL also drops
     * matching rows from supplierList and redraws before that reload. Failures only show a toast
     * and leave the form open.
     */
    final void postSupplier(boolean isShow, AddGysPostBean addGysPostBean) {
        Gson gson = new Gson();
        String toJson = gson.toJson(addGysPostBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.gysInfoManager);
        final String user_ip = (String) Hawk.get("user_ip");
        final String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                showToast("操作成功");
                listLayout.setVisibility(View.VISIBLE);//显示列表
                addLayout.setVisibility(View.GONE);//隐藏添加布局
                addClassLayout.setVisibility(View.GONE);//隐藏分类添加布局
                resetSupplierForm();

                if (addGysPostBean.oper.equals("DEL")) {
                    if (supplierList.size() > 0) {
                        for (int i = 0; i < supplierList.size(); i++) {
                            if ((supplierList.get(i).supplierId).equals(addGysPostBean.gysId)) {
                                supplierList.remove(i);
                            }
                        }
                    }
                    countAdapter.notifyDataSetChanged();
                }
                // The reload replaces the list with the current supplierPage rather than going
                // back to page 1.
                loadSupplierList(mergeCheckBox.isChecked(), subCheckBox.isChecked(), "", "" + rootClassId, "" + supplierPageSize, "" + supplierPage, true, false);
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
     * Looks up one supplier with operation GYS_ID, passing the supplier id as searchStr, and fills
     * the form from the first match. Its store and category ids are copied into mallId and
     * selectedClassId so that a save keeps them. An empty answer leaves the list showing.
     */
    private void loadSupplierDetail(String search, boolean isShow) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "GYS_ID";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.searchStr = search;

        Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getGysInfo);
        final String user_ip = (String) Hawk.get("user_ip");
        final String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                SupplierListResponse gysDetailBodyBean = gson.fromJson(body, SupplierListResponse.class);
                if (gysDetailBodyBean.suppliers.size() > 0) {
                    mallId = "" + gysDetailBodyBean.suppliers.get(0).mallId;
                    selectedClassId = "" + gysDetailBodyBean.suppliers.get(0).clsId;
                    supplierCodeEdit.setText("" + gysDetailBodyBean.suppliers.get(0).supplierId);
                    supplierNameEdit.setText("" + gysDetailBodyBean.suppliers.get(0).supplierName);
                    statusEdit.setText(gysDetailBodyBean.suppliers.get(0).status);
                    sortEdit.setText(gysDetailBodyBean.suppliers.get(0).sortOrder);
                    addressEdit.setText(gysDetailBodyBean.suppliers.get(0).address);
                    phoneEdit.setText(gysDetailBodyBean.suppliers.get(0).phone);
                    mainProductEdit.setText(gysDetailBodyBean.suppliers.get(0).business);
                    contactEdit.setText(gysDetailBodyBean.suppliers.get(0).contactPerson);
                    purchaseDiscountEdit.setText(gysDetailBodyBean.suppliers.get(0).discountValue);
                    purchasePriceEdit.setText(gysDetailBodyBean.suppliers.get(0).priceWay);
                    remarkEdit.setText(gysDetailBodyBean.suppliers.get(0).memo);
                    defaultClassEdit.setText(gysDetailBodyBean.suppliers.get(0).clsName);
                    storeEdit.setText(gysDetailBodyBean.suppliers.get(0).mallName);
                    listLayout.setVisibility(View.GONE);//隐藏列表
                    addLayout.setVisibility(View.VISIBLE);//显示添加布局
                    // Starts the list's pull-down refresh after a 1000 ms delay, which reloads
                    // page 1 behind the form.
                    refreshLayout.autoRefresh(1000);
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
     * Opens a wheel over dataList whose confirmed choice is written into edtx. The first item is
     * preselected, so confirming without scrolling still applies it. A null or empty list leaves
     * the value empty, and confirm then writes nothing. wheelDialog is overwritten by each call.
     */
    final void showWheelDialog(List<String> dataList, EditText edtx, String title) {
        selectedWheelValue = "";
        if (dataList != null && dataList.size() >= 1) {
            selectedWheelValue = dataList.get(0);
        }
        CircleDialog.Builder dialogBuilder = new CircleDialog.Builder();
        dialogBuilder.setCancelable(false);
        dialogBuilder.setBodyView(R.layout.dloag_wheeview, new WheelListDialogCallback(this, title, dataList, edtx));
        wheelDialog = dialogBuilder.show(getChildFragmentManager());
    }

    /**
     * Opens the category edit dialog for the first rule in the response unless one is already
     * added. ClassifyDialogCallback builds its body and buttons.
     */
    private void showEditClassDialog(PointsRuleResponse detialBodyBean) {
        if (editClassDialog != null && editClassDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder dialogBuilder = new CircleDialog.Builder();
        dialogBuilder.setCancelable(false);
        dialogBuilder.setBodyView(R.layout.dloag_fledit, new ClassifyDialogCallback(this,detialBodyBean));
        editClassDialog = dialogBuilder.show(getChildFragmentManager());
    }

    /**
     * Category picker for the supplier form. It builds a second TreeAdapter over the same
     * treeNodes list as the side tree, so selection flags set here are stored on the nodes the
     * side tree draws. Picks set selectedClassId and the default-class text but leave rootClassId
     * and the list alone.
     */
    private void showClassSelectDialog() {
        if (showFltckDialog != null && showFltckDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder dialogBuilder = new CircleDialog.Builder();
        dialogBuilder.setCancelable(false);
        dialogBuilder.setBodyView(R.layout.dloag_addgy, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                // Relies on showFltckDialog having been assigned from the return of show below
                // before the body is built, then dims the screen behind the dialog to half.
                Window window = showFltckDialog.getDialog().getWindow();
                window.setDimAmount(0.5f);
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);//关闭弹框
                RecyclerView rec_tree_dloag = view.findViewById(R.id.rec_tree_dloag);//弹出框树型
                Button but_finish_g = view.findViewById(R.id.but_finish_g);
                Button but_add_gys = view.findViewById(R.id.but_add_gys);//新增分类按钮

                //完成
                but_finish_g.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Done only closes the picker; the choice was already applied when a node
                        // was picked.
                        if (showFltckDialog.isAdded()) {
                            if (showFltckDialog != null) {
                                showFltckDialog.dismiss();
                            }
                        }
                    }
                });
                //添加新分类
                but_add_gys.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Closes the picker and shows the category form panel in place of the list
                        // and the supplier form.
                        if (showFltckDialog.isAdded()) {
                            if (showFltckDialog != null) {
                                showFltckDialog.dismiss();
                            }
                        }
                        listLayout.setVisibility(View.GONE);//隐藏列表
                        addLayout.setVisibility(View.GONE);//隐藏供应商添加布局
                        addClassLayout.setVisibility(View.VISIBLE);//显示分类添加布局
                    }
                });
                rec_tree_dloag.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), RecyclerView.VERTICAL, false));

                TreeAdapter adaptertectt = new TreeAdapter(treeNodes, Arrays.asList(new NodeProvider[]{
                        new RootNodeProvider(),
                        new DirNodeProvider()
                }));
                // 设置节点点击事件
                adaptertectt.setOnTreeNodeListener(new TreeAdapter.TreeAdapterListener() {
                    @Override
                    public boolean onNodeClick(TreeNode2 node, RecyclerView.ViewHolder holder, String nameDetv, String clsIdRev) {
                        if (!node.isLeaf()) {
                            onToggle(!node.isExpand(), holder, nameDetv, clsIdRev);
                        }
                        return false;
                    }

                    @Override
                    public void onDirSelected(boolean selDer, String name, String clsId) {
                        // A level-one or level-two pick becomes the supplier's category and closes
                        // the picker. Selection flags are updated the same way as in the side
                        // tree.
                        selectedClassId = clsId;
                        defaultClassEdit.setText(name);
                        for (int i = 0; i < treeNodes.size(); i++) {
                            TreeNode2 model = treeNodes.get(i);
                            NodeData nodeData = (NodeData) model.getContent();
                            if ((nodeData.name).equals(name)) {
                                //一丶当选择的是一级的时候
                                model.setSelected(true);

                                //二丶停用所有的 二级状态
                                if (model.getChildList().size() > 0) {
                                    for (int j = 0; j < model.getChildList().size(); j++) {
                                        TreeNode2 two = (TreeNode2) model.getChildList().get(j);
                                        two.setSelected(false);
                                        //三丶停用所有的 三级状态
                                        if (two.getChildList().size() > 0) {
                                            for (int s = 0; s < two.getChildList().size(); s++) {
                                                TreeNode2 three = (TreeNode2) two.getChildList().get(s);
                                                three.setSelected(false);
                                            }

                                        }
                                    }
                                }
                                //----------------------------------------------

                            } else {
                                //一丶停用所有的 一级状态
                                model.setSelected(false);
                                //二丶停用所有的 二级状态
                                if (model.getChildList().size() > 0) {
                                    for (int j = 0; j < model.getChildList().size(); j++) {
                                        TreeNode2 two = (TreeNode2) model.getChildList().get(j);
                                        //三丶当选择的是二级的时候
                                        if (two.getChildList().size() > 0) {
                                            NodeData nodeDataTwo = (NodeData) two.getContent();
                                            if ((nodeDataTwo.name).equals(name)) {
                                                two.setSelected(true);
                                                //三丶停用所有的 三级状态
                                                for (int k = 0; k < two.getChildList().size(); k++) {
                                                    TreeNode2 three = (TreeNode2) two.getChildList().get(k);
                                                    three.setSelected(false);//停用三级
                                                }
                                            } else {
                                                two.setSelected(false);
                                                for (int m = 0; m < two.getChildList().size(); m++) {
                                                    TreeNode2 three = (TreeNode2) two.getChildList().get(m);
                                                    three.setSelected(false);//停用三级
                                                }

                                            }
                                        }


                                    }
                                }
                            }
                        }

                        adaptertectt.notifyDataSetChanged();
                        if (showFltckDialog.isAdded()) {
                            if (showFltckDialog != null) {
                                showFltckDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder, String nameDetv, String clsIdRev) {
                        // Expanding or collapsing in the picker only turns the arrow and moves the
                        // selection flags. The category and the form are unchanged, and the picker
                        // stays open.
                        DirNodeProvider.DirViewHolder dirViewHolder = (DirNodeProvider.DirViewHolder) holder;
                        ImageView ivArrow = dirViewHolder.getArrowView();
                        int rotateDegree = isExpand ? 90 : -90;
                        ivArrow.animate().rotationBy(rotateDegree).start();//展开动画
                        //------------------------一丶请求数据----------------------------------------------

                        for (int i = 0; i < treeNodes.size(); i++) {
                            TreeNode2 model = treeNodes.get(i);
                            NodeData nodeData = (NodeData) model.getContent();
                            if ((nodeData.name).equals(nameDetv)) {
                                //一丶当选择的是一级的时候
                                model.setSelected(true);
                                //二丶停用所有的 二级状态
                                if (model.getChildList().size() > 0) {
                                    for (int j = 0; j < model.getChildList().size(); j++) {
                                        TreeNode2 two = (TreeNode2) model.getChildList().get(j);
                                        two.setSelected(false);
                                        //三丶停用所有的 三级状态
                                        if (two.getChildList().size() > 0) {
                                            for (int s = 0; s < two.getChildList().size(); s++) {
                                                TreeNode2 three = (TreeNode2) two.getChildList().get(s);
                                                three.setSelected(false);
                                            }
                                        }
                                    }
                                }
                                //----------------------------------------------
                            } else {
                                //一丶停用所有的 一级状态
                                model.setSelected(false);
                                //二丶停用所有的 二级状态
                                if (model.getChildList().size() > 0) {
                                    for (int j = 0; j < model.getChildList().size(); j++) {
                                        TreeNode2 two = (TreeNode2) model.getChildList().get(j);
                                        //三丶当选择的是二级分类的时候
                                        NodeData nodeDataTwo = (NodeData) two.getContent();
                                        if ((nodeDataTwo.name).equals(nameDetv)) {
                                            two.setSelected(true);
                                            //三丶停用所有的 三级状态
                                            if (two.getChildList().size() > 0) {
                                                for (int k = 0; k < two.getChildList().size(); k++) {
                                                    TreeNode2 three = (TreeNode2) two.getChildList().get(k);
                                                    three.setSelected(false);
                                                }
                                            }

                                        } else {
                                            //二丶停用所有的 二级状态
                                            two.setSelected(false);
                                            //三丶停用所有的 三级状态
                                            if (two.getChildList().size() > 0) {
                                                for (int s = 0; s < two.getChildList().size(); s++) {
                                                    TreeNode2 three = (TreeNode2) two.getChildList().get(s);
                                                    three.setSelected(false);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        adaptertectt.notifyDataSetChanged();

                    }

                    @Override
                    public void onFileSelected(boolean selDer, String nameFitv, String clsId) {
                        // A leaf pick sets the supplier's category and its label, marks only that
                        // level-three node as selected and closes the picker.
                        selectedClassId = clsId;
                        defaultClassEdit.setText(nameFitv);
                        for (int i = 0; i < treeNodes.size(); i++) {
                            TreeNode2 model = treeNodes.get(i);
                            //一丶停用所有的 一级状态
                            model.setSelected(false);
                            //二丶停用所有的 二级状态
                            for (int j = 0; j < model.getChildList().size(); j++) {
                                TreeNode2 two = (TreeNode2) model.getChildList().get(j);
                                two.setSelected(false);
                                //三丶停用所有的 三级状态
                                for (int k = 0; k < two.getChildList().size(); k++) {
                                    TreeNode2 three = (TreeNode2) two.getChildList().get(k);
                                    FileNodeData nodeDataThree = (FileNodeData) three.getContent();
                                    if ((nodeDataThree.name).equals(nameFitv)) {
                                        three.setSelected(true);
                                    } else {
                                        three.setSelected(false);
                                    }
                                }
                            }
                        }
                        adaptertectt.notifyDataSetChanged();
                        if (showFltckDialog.isAdded()) {
                            if (showFltckDialog != null) {
                                showFltckDialog.dismiss();
                            }
                        }
                    }
                });
                rec_tree_dloag.setAdapter(adaptertectt);
                Button button = view.findViewById(R.id.tx_yes);
                // The close icon dismisses the picker without changing the chosen category.
                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (showFltckDialog.isAdded()) {
                            if (showFltckDialog != null) {
                                showFltckDialog.dismiss();
                            }
                        }
                    }
                });
            }
        });
        showFltckDialog = dialogBuilder.show(getChildFragmentManager());
    }

    /**
     * Dims the screen behind a dialog to half strength. dloag must already have its Dialog, so
     * this is called from inside body-view creation.
     */
    private void dimDialogWindow(BaseCircleDialog dloag) {
        Window window = dloag.getDialog().getWindow();
        window.setDimAmount(0.5f);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Employee picker built like the store picker and sharing its recycler and refresh fields. Its
     * paging uses mallPage. A pick stores the employee's user id in userId and the employee's name
     * in the salesman field.
     */
    private void showEmployeeSelectDialog(EmployResponse employBodyBean) {
        List<TableRow> beanListywyg = (List<TableRow>) (List) new ArrayList<TableRow>() {
            {
                add(new TableRow(0L, "状态", "员工姓名", "手机号", "所属门店", "", "", "", ""));
            }
        };
        CircleDialog.Builder dialogBuilder = new CircleDialog.Builder();
        dialogBuilder.setCancelable(false);
        dialogBuilder.setBodyView(R.layout.dloag_selywyg, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                // Relies on employeeDialog having been assigned from the return of show below
                // before the body is built.
                dimDialogWindow(employeeDialog);
                dialogTopRecycler = view.findViewById(R.id.rec_top);
                dialogCountRecycler = view.findViewById(R.id.rec_count);
                dialogRefresh = view.findViewById(R.id.refreshlayoutspp);
                ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);//取消图标

                //层级显示表
                dialogTopRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), RecyclerView.VERTICAL, false));
                dialogTopAdapter = new TabSelCountAdapter(getParentFragment().getContext());
                dialogTopAdapter.setNewData(beanListywyg);
                dialogTopRecycler.setAdapter(dialogTopAdapter);

                //内容
                dialogCountRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), RecyclerView.VERTICAL, false));
                employeeAdapter = new TabSelItemAdapter(getParentFragment().getContext());
                dialogCountRecycler.setAdapter(employeeAdapter);
                if (employBodyBean.items.size() > 0) {
                    fillEmployeeList(employBodyBean, false);
                }
                //完成
                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        employeeDialog.dismiss();
                        employeeDialog = null;
                    }
                });

                dialogRefresh.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshlayout) {
                        // Load-more advances the shared mallPage and appends through
                        // loadEmployeeList, which rolls the counter back on failure.
                        mallPage = mallPage + 1;
                        loadEmployeeList(true, true, "" + mallPageSize, "" + mallPage, false, true);
                        dialogRefresh.finishLoadMore(true);
                    }

                    @Override
                    public void onRefresh(RefreshLayout refreshlayout) {
                        mallPage = 1;
                        loadEmployeeList(true, true, "" + mallPageSize, "" + mallPage, false, false);
                        dialogRefresh.finishRefresh(true);
                    }
                });

                employeeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The picked employee's id is sent later as ywUserId by
                        // submitSupplierForm.
                        EmployResponse.Employee employee = (EmployResponse.Employee) adapter.getData().get(position);
                        userId = employee.userId;
                        salesmanEdit.setText(employee.userName);
                        employeeDialog.dismiss();
                        employeeDialog = null;
                    }
                });
            }
        });
        employeeDialog = dialogBuilder.show(getChildFragmentManager());
    }

    /**
     * Requests a page of users with operation USER_LIST for the Hawk store id. searchStr and clsId
     * are fixed at "00" and zcYn at "Y". The parsed response is cached in employeeBody before it
     * is shown.
     */
    private void loadEmployeeList(boolean mh_yn, boolean mhyn, String page_size, String now_page, boolean isShow, boolean isResLoad) {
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
        } else {
            gysInfoBean.mhYn = "N";
        }
        gysInfoBean.zcYn = "Y";

        Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getUserInfo);
        final String user_ip = (String) Hawk.get("user_ip");
        final String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                employeeBody = gson.fromJson(body, EmployResponse.class);
                if (employeeBody.items.size() > 0) {
                    // A picker already on screen is refilled; otherwise this page becomes the
                    // content of a new picker. An empty page shows nothing.
                    if (employeeDialog != null && employeeDialog.isAdded()) {
                        fillEmployeeList(employeeBody, isResLoad);
                    } else {
                        showEmployeeSelectDialog(employeeBody);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (isResLoad) mallPage--;
                showToast(error);
            }

            @Override
            public void onError(String error) {
                if (isResLoad) mallPage--;
                showToast(error);
            }
        });
    }

    /**
     * With isRefsload true, the new employees are appended to employeeList; with false,
     * employeeList becomes the response's own list. The adapter is then given that list and
     * redrawn.
     */
    private void fillEmployeeList(EmployResponse employBodyBean, boolean isRefsload) {
        if (isRefsload) {
            for (int i = 0; i < employBodyBean.items.size(); i++) {
                employeeList.add(employBodyBean.items.get(i));
            }
        } else {
            employeeList = new ArrayList<>();
            employeeList = employBodyBean.items;
        }
        employeeAdapter.setNewData(employeeList);
        employeeAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the add-category dialog, prefilled from the parent's first rule: the parent name as a
     * label, its sort value and its state. Only one such dialog can be open at a time.
     */
    final void showAddClassDialog(PointsRuleResponse detialBodyBean) {
        if (addClassDialog != null && addClassDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder dialogBuilder = new CircleDialog.Builder();
        dialogBuilder.setCancelable(false);
        dialogBuilder.setBodyView(R.layout.dloag_fladd, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                Window window = addClassDialog.getDialog().getWindow();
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

                tx_sjfl.setText(detialBodyBean.rules.get(0).clsName);//上级分类回显
                tx_xspx.setText(detialBodyBean.rules.get(0).ascDesc);
                tx_dqztfl.setText(detialBodyBean.rules.get(0).state);
                tx_dqztfl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showWheelDialog(DictLists.enableStates, tx_dqztfl, "当前状态");
                    }
                });
                finis_dload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (addClassDialog.isAdded()) {
                            if (addClassDialog != null) {
                                addClassDialog.dismiss();
                                addClassDialog = null;
                            }
                        }
                    }
                });
                but_qx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (addClassDialog.isAdded()) {
                            if (addClassDialog != null) {
                                addClassDialog.dismiss();
                                addClassDialog = null;
                            }
                        }
                    }
                });
                but_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A name is required. The new category's clsId and pclsId are both the
                        // parent's clsId, and the discount, price way and jfWay fields get fixed
                        // values.
                        if (TextUtils.isEmpty(tx_xjfl.getText().toString())) {
                            showToast("请输入分类名称");
                            return;
                        }
                        AddOrUpDataFlPostBean dataFlPostBean = new AddOrUpDataFlPostBean();
                        dataFlPostBean.oper = "ADD";
                        dataFlPostBean.clsId = detialBodyBean.rules.get(0).clsId;//分类码
                        dataFlPostBean.clsName = tx_xjfl.getText().toString();//分类名称
                        dataFlPostBean.pclsId = detialBodyBean.rules.get(0).clsId;//父类码
                        dataFlPostBean.ascDesc = tx_xspx.getText().toString();//显示排序
                        dataFlPostBean.drPriceZkValue = detialBodyBean.rules.get(0).drPriceZkValue;//导入折扣
                        dataFlPostBean.dcPriceWay = detialBodyBean.rules.get(0).dcPriceWay;//导出价格
                        dataFlPostBean.userMemo = tx_bzxx.getText().toString();//备注信息
                        dataFlPostBean.imgUrl = detialBodyBean.rules.get(0).imgUrl;//图片
                        dataFlPostBean.state = tx_dqztfl.getText().toString();//当前状态
                        dataFlPostBean.zkValue = "100";//入库折扣
                        dataFlPostBean.priceWay = "档案进价";//导入价格
                        dataFlPostBean.jfWay = "按金额";//积分方式
                        dataFlPostBean.jfWayMoney = "0";

                        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
                            dataFlPostBean.chgUserId = (String) Hawk.get("user_id");
                        }
                        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
                            dataFlPostBean.mallId = (String) Hawk.get("mall_id");
                        }
                        // The dialog is handed to postClass, which dismisses it after a successful
                        // save.
                        postClass(true, dataFlPostBean, addClassDialog);
                    }
                });


            }
        });
        addClassDialog = dialogBuilder.show(getChildFragmentManager());
    }

    /**
     * Posts a category ADD, EDIT or DEL to the manager path. The third parameter shadows the field
     * of the same name and is the dialog to close after success. Success reloads all categories,
     * which rebuilds the tree and resets rootClassId; failure only shows a toast and keeps the
     * dialog open.
     */
    final void postClass(boolean isShow, AddOrUpDataFlPostBean orUpDataFlPostBean, BaseCircleDialog showFltckDialog) {
        Gson gson = new Gson();
        String toJson = gson.toJson(orUpDataFlPostBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.gysClsManager);
        final String user_ip = (String) Hawk.get("user_ip");
        final String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                showToast("操作成功!");
                loadSupplierClasses("" + rootClassId, true);
                showFltckDialog.dismiss();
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
     * Fetches one category with operation CLS_ID and parses it as PointsRuleResponse. Its first
     * rule supplies the prefilled values for the edit dialog, which opens only when the answer is
     * non-empty.
     */
    private void loadClassDetail(String cls_id, boolean isShow) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "CLS_ID";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.clsId = cls_id;
        Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getGysClsInfo);
        final String user_ip = (String) Hawk.get("user_ip");
        final String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                PointsRuleResponse detialBodyBean = gson.fromJson(body, PointsRuleResponse.class);
                if (detialBodyBean.rules.size() > 0) {
                    showEditClassDialog(detialBodyBean);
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
     * Builds the body of the category edit dialog from the fetched detail and binds its five
     * controls to the nested listener classes. Each listener reaches the fragment and the detail
     * through this callback.
     */
    class ClassifyDialogCallback implements OnCreateBodyViewListener {
        final PointsRuleResponse detialBodyBean;
        final SupplierFragment fragment;

        ClassifyDialogCallback(SupplierFragment fragment, PointsRuleResponse detialBodyBean) {
            this.fragment = fragment;
            this.detialBodyBean = detialBodyBean;
        }

        @Override
        public void onCreateBodyView(View view) {
            // Assumes showEditClassDialog has already assigned editClassDialog by the time the
            // body is created.
            Window window = this.fragment.editClassDialog.getDialog().getWindow();
            window.setDimAmount(0.5F);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            Button but_add = view.findViewById(R.id.but_add);
            Button but_sanchu = view.findViewById(R.id.but_sanchu);
            Button but_xugai = view.findViewById(R.id.but_xugai);
            ImageView finis_dload = view.findViewById(R.id.finis_dload);
            TextView tx_sjfl = view.findViewById(R.id.tx_sjfl);
            EditText tx_xjfl = view.findViewById(R.id.tx_xjfl);
            EditText tx_xspx = view.findViewById(R.id.tx_xspx);
            EditText tx_dqztfl = view.findViewById(R.id.tx_dqztfl);
            EditText tx_bzxx = view.findViewById(R.id.tx_bzxx);
            // Both the parent label and the editable name start with the category's own name.
            tx_sjfl.setText(this.detialBodyBean.rules.get(0).clsName);
            tx_xjfl.setText(this.detialBodyBean.rules.get(0).clsName);
            tx_xspx.setText(this.detialBodyBean.rules.get(0).ascDesc);
            tx_dqztfl.setText(this.detialBodyBean.rules.get(0).state);
            tx_bzxx.setText(this.detialBodyBean.rules.get(0).userMemo);
            tx_dqztfl.setOnClickListener(new PickClassifyStatusListener(this, tx_dqztfl));
            finis_dload.setOnClickListener(new CloseClassifyDialogListener(this));
            but_xugai.setOnClickListener(new EditClassifyListener(this, tx_xjfl, tx_xspx, tx_bzxx, tx_dqztfl));
            but_add.setOnClickListener(new AddClassifyListener(this));
            but_sanchu.setOnClickListener(new DeleteClassifyListener(this, tx_xjfl, tx_xspx, tx_bzxx, tx_dqztfl));
        }

        /**
         * With the add permission, opens the add dialog with this category as parent, then closes
         * and forgets the edit dialog. Without the permission, only a toast shows.
         */
        class AddClassifyListener implements View.OnClickListener {
            final ClassifyDialogCallback callback;

            AddClassifyListener(ClassifyDialogCallback callback) {
                this.callback = callback;
            }

            @Override
            public void onClick(View v) {
                boolean hasPermission = QxPermissionUtil.hasQxPermission("增加供应商分类");
                if(!hasPermission) {
                    this.callback.fragment.showToast("无此权限,请联系管理员");
                } else {
                    this.callback.fragment.showAddClassDialog(this.callback.detialBodyBean);
                    if(this.callback.fragment.editClassDialog != null && this.callback.fragment.editClassDialog.isAdded()) {
                        this.callback.fragment.editClassDialog.dismiss();
                        this.callback.fragment.editClassDialog = null;
                    }
                }

            }
        }

        /**
         * Closes the edit dialog and clears the reference so that showEditClassDialog's guard
         * allows a new one.
         */
        class CloseClassifyDialogListener implements View.OnClickListener {
            final ClassifyDialogCallback callback;

            CloseClassifyDialogListener(ClassifyDialogCallback callback) {
                this.callback = callback;
            }

            @Override
            public void onClick(View v) {
                if(this.callback.fragment.editClassDialog != null && this.callback.fragment.editClassDialog.isAdded()) {
                    this.callback.fragment.editClassDialog.dismiss();
                    this.callback.fragment.editClassDialog = null;
                }

            }
        }

        /**
         * With the delete permission and a non-empty name, sends DEL. The request carries the
         * edited name, sort, note and state together with the rule's own clsId, pclsId and stored
         * pricing fields. postClass closes the edit dialog on success.
         */
        class DeleteClassifyListener implements View.OnClickListener {
            final ClassifyDialogCallback callback;
            final EditText nameEdit;
            final EditText sortEdit;
            final EditText remarkEdit;
            final EditText statusEdit;

            DeleteClassifyListener(ClassifyDialogCallback callback, EditText nameEdit, EditText sortEdit, EditText remarkEdit, EditText statusEdit) {
                this.callback = callback;
                this.nameEdit = nameEdit;
                this.sortEdit = sortEdit;
                this.remarkEdit = remarkEdit;
                this.statusEdit = statusEdit;
            }

            @Override
            public void onClick(View v) {
                boolean hasPermission = QxPermissionUtil.hasQxPermission("删除供应商分类");
                if(!hasPermission) {
                    this.callback.fragment.showToast("无此权限,请联系管理员");
                } else if(TextUtils.isEmpty(this.nameEdit.getText().toString())) {
                    this.callback.fragment.showToast("请输入分类名称");
                } else {
                    AddOrUpDataFlPostBean dataFlPostBean = new AddOrUpDataFlPostBean();
                    dataFlPostBean.oper = "DEL";
                    dataFlPostBean.clsId = this.callback.detialBodyBean.rules.get(0).clsId;
                    dataFlPostBean.clsName = this.nameEdit.getText().toString();
                    dataFlPostBean.pclsId = this.callback.detialBodyBean.rules.get(0).pclsId;
                    dataFlPostBean.ascDesc = this.sortEdit.getText().toString();
                    dataFlPostBean.drPriceZkValue = this.callback.detialBodyBean.rules.get(0).drPriceZkValue;
                    dataFlPostBean.dcPriceWay = this.callback.detialBodyBean.rules.get(0).dcPriceWay;
                    dataFlPostBean.userMemo = this.remarkEdit.getText().toString();
                    dataFlPostBean.imgUrl = this.callback.detialBodyBean.rules.get(0).imgUrl;
                    dataFlPostBean.state = this.statusEdit.getText().toString();
                    dataFlPostBean.zkValue = this.callback.detialBodyBean.rules.get(0).zkValue;
                    dataFlPostBean.priceWay = this.callback.detialBodyBean.rules.get(0).priceWay;
                    dataFlPostBean.jfWay = this.callback.detialBodyBean.rules.get(0).jfWay;
                    dataFlPostBean.jfWayMoney = this.callback.detialBodyBean.rules.get(0).jfWayMoney;

                    if(Hawk.contains("user_id") &&!TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))){
                        dataFlPostBean.chgUserId=(String) Hawk.get("user_id");
                    }
                    if(Hawk.contains("mall_id") &&!TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))){
                        dataFlPostBean.mallId=(String) Hawk.get("mall_id");
                    }
                    this.callback.fragment.postClass(true, dataFlPostBean, this.callback.fragment.editClassDialog);
                }
            }
        }

        /**
         * Sends EDIT with the same payload shape as the delete. Name, sort, note and state come
         * from the form, and everything else comes from the loaded rule, so unchanged settings are
         * sent back as they arrived.
         */
        class EditClassifyListener implements View.OnClickListener {
            final ClassifyDialogCallback callback;
            final EditText nameEdit;
            final EditText sortEdit;
            final EditText remarkEdit;
            final EditText statusEdit;

            EditClassifyListener(ClassifyDialogCallback callback, EditText nameEdit, EditText sortEdit, EditText remarkEdit, EditText statusEdit) {
                this.callback = callback;
                this.nameEdit = nameEdit;
                this.sortEdit = sortEdit;
                this.remarkEdit = remarkEdit;
                this.statusEdit = statusEdit;
            }

            @Override
            public void onClick(View v) {
                boolean hasPermission = QxPermissionUtil.hasQxPermission("修改供应商分类");
                if(!hasPermission) {
                    this.callback.fragment.showToast("无此权限,请联系管理员");
                } else if(TextUtils.isEmpty(this.nameEdit.getText().toString())) {
                    this.callback.fragment.showToast("请输入分类名称");
                } else {
                    AddOrUpDataFlPostBean dataFlPostBean = new AddOrUpDataFlPostBean();
                    dataFlPostBean.oper = "EDIT";
                    dataFlPostBean.clsId = this.callback.detialBodyBean.rules.get(0).clsId;
                    dataFlPostBean.clsName = this.nameEdit.getText().toString();
                    dataFlPostBean.pclsId = this.callback.detialBodyBean.rules.get(0).pclsId;
                    dataFlPostBean.ascDesc = this.sortEdit.getText().toString();
                    dataFlPostBean.drPriceZkValue = this.callback.detialBodyBean.rules.get(0).drPriceZkValue;
                    dataFlPostBean.dcPriceWay = this.callback.detialBodyBean.rules.get(0).dcPriceWay;
                    dataFlPostBean.userMemo = this.remarkEdit.getText().toString();
                    dataFlPostBean.imgUrl = this.callback.detialBodyBean.rules.get(0).imgUrl;
                    dataFlPostBean.state = this.statusEdit.getText().toString();
                    dataFlPostBean.zkValue = this.callback.detialBodyBean.rules.get(0).zkValue;
                    dataFlPostBean.priceWay = this.callback.detialBodyBean.rules.get(0).priceWay;
                    dataFlPostBean.jfWay = this.callback.detialBodyBean.rules.get(0).jfWay;
                    dataFlPostBean.jfWayMoney = this.callback.detialBodyBean.rules.get(0).jfWayMoney;

                    if(Hawk.contains("user_id") &&!TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))){
                        dataFlPostBean.chgUserId=(String) Hawk.get("user_id");
                    }
                    if(Hawk.contains("mall_id") &&!TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))){
                        dataFlPostBean.mallId=(String) Hawk.get("mall_id");
                    }
                    this.callback.fragment.postClass(true, dataFlPostBean, this.callback.fragment.editClassDialog);
                }
            }
        }

        /**
         * Opens a wheel over DictLists.enableStates whose confirmed choice is written into the
         * dialog's state field.
         */
        class PickClassifyStatusListener implements View.OnClickListener {
            final ClassifyDialogCallback callback;
            final EditText statusEdit;

            PickClassifyStatusListener(ClassifyDialogCallback callback, EditText statusEdit) {
                this.callback = callback;
                this.statusEdit = statusEdit;
            }

            @Override
            public void onClick(View v) {
                this.callback.fragment.showWheelDialog(DictLists.enableStates,this.statusEdit, "当前状态");
            }
        }
    }

    /**
     * Body of the delete confirmation. Cancel closes it; confirm sends DEL for the supplier id and
     * store id captured when the row was tapped.
     */
    class DeleteConfirmDialogCallback implements OnCreateBodyViewListener {

        final SupplierFragment fragment;
        final String gysMallIds;
        final String supplierId;

        DeleteConfirmDialogCallback(SupplierFragment fragment, String gysMallIds, String supplierId) {
            this.fragment = fragment;
            this.gysMallIds = gysMallIds;
            this.supplierId = supplierId;
        }

        @Override
        public void onCreateBodyView(View view) {
            // Relies on deleteDialog having been assigned by showDeleteSupplierDialog before the
            // body is created.
            Window window = this.fragment.deleteDialog.getDialog().getWindow();
            window.setDimAmount(0.5F);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            Button tx_quxiao = view.findViewById(R.id.tx_quxiao);
            TextView delText = view.findViewById(R.id.del_tx);
            delText.setText("是否确认删除？");
            Button tx_yes = view.findViewById(R.id.tx_yes);
            tx_quxiao.setOnClickListener(new CancelDeleteListener(this));
            tx_yes.setOnClickListener(new ConfirmDeleteListener(this));
        }

        class CancelDeleteListener implements View.OnClickListener {
            final DeleteConfirmDialogCallback callback;

            CancelDeleteListener(DeleteConfirmDialogCallback callback) {
                this.callback = callback;
            }

            @Override
            public void onClick(View v) {
                if(this.callback.fragment.deleteDialog != null && this.callback.fragment.deleteDialog.isAdded()) {
                    this.callback.fragment.deleteDialog.dismiss();
                    this.callback.fragment.deleteDialog = null;
                }

            }
        }

        class ConfirmDeleteListener implements View.OnClickListener {
            final DeleteConfirmDialogCallback callback;

            ConfirmDeleteListener(DeleteConfirmDialogCallback callback) {
                this.callback = callback;
            }

            /**
             * Builds a DEL request. gysName and clsId are read from the supplier form's name field
             * and selectedClassId as they currently stand, while the id and store id come from the
             * tapped row.
             */
            @Override
            public void onClick(View v) {
                AddGysPostBean addGysPostBean = new AddGysPostBean();
                addGysPostBean.oper = "DEL";
                if(Hawk.contains("mall_id") &&!TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))){
                    addGysPostBean.mallId =(String) Hawk.get("mall_id");
                }
                if(Hawk.contains("user_id") &&!TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))){
                    addGysPostBean.chgUserId=(String) Hawk.get("user_id");
                }
                if(Hawk.contains("user_psw") &&!TextUtils.isEmpty((CharSequence) Hawk.get("user_psw"))){
                    addGysPostBean.psw=(String) Hawk.get("user_psw");
                }
                    addGysPostBean.gysMallId = this.callback.gysMallIds;
                    addGysPostBean.gysId = this.callback.supplierId;
                    addGysPostBean.gysName = this.callback.fragment.supplierNameEdit.getText().toString();
                    addGysPostBean.clsId = this.callback.fragment.selectedClassId;
                    this.callback.fragment.postSupplier(true, addGysPostBean);

                // Closes the confirmation right after sending, without waiting for the result;
                // postSupplier reports the outcome.
                if(this.callback.fragment.deleteDialog != null && this.callback.fragment.deleteDialog.isAdded()) {
                    this.callback.fragment.deleteDialog.dismiss();
                    this.callback.fragment.deleteDialog = null;
                }

            }
        }
    }

    /**
     * Body of the wheel dialog: it fills a GonWheelView with the list, starts at index 0 and wires
     * three buttons. Scrolling only updates the fragment's selectedWheelValue; the target field
     * changes when the but_add_gys button is pressed.
     */
    class WheelListDialogCallback implements OnCreateBodyViewListener {
        final List dataList;
        final EditText edtx;
        final SupplierFragment fragment;
        final String title;

        WheelListDialogCallback(SupplierFragment fragment, String title, List dataList, EditText edtx) {
            this.fragment = fragment;
            this.title = title;
            this.dataList = dataList;
            this.edtx = edtx;
        }

        @Override
        public void onCreateBodyView(View view) {
            Window window = this.fragment.wheelDialog.getDialog().getWindow();
            window.setDimAmount(0.5F);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            GonWheelView wheelView = (GonWheelView) view.findViewById(R.id.wheel_view);
            TextView title_add = view.findViewById(R.id.title_add);
            title_add.setText(this.title);
            wheelView.setOffset(2);
            wheelView.setItems(this.dataList);
            wheelView.setSeletion(0);
            wheelView.setOnWheelViewListener(new WheelSelectListener(this));
            Button but_finish_g = view.findViewById(R.id.but_finish_g);
            Button but_add_gys = view.findViewById(R.id.but_add_gys);
            ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
            dlo_add_finsh.setOnClickListener(new CloseWheelDialogListener(this));
            but_finish_g.setOnClickListener(new FinishWheelDialogListener(this));
            but_add_gys.setOnClickListener(new AddSupplierClickListener(this));
        }

        /**
         * Confirm action of the wheel. It closes the wheel and writes selectedWheelValue into the
         * target field unless that value is empty.
         */
        class AddSupplierClickListener implements View.OnClickListener {
            final WheelListDialogCallback callback;

            AddSupplierClickListener(WheelListDialogCallback callback) {
                this.callback = callback;
            }

            @Override
            public void onClick(View v) {
                if(this.callback.fragment.wheelDialog.isAdded() && this.callback.fragment.wheelDialog != null) {
                    this.callback.fragment.wheelDialog.dismiss();
                }

                if(!TextUtils.isEmpty(this.callback.fragment.selectedWheelValue)) {
                    this.callback.edtx.setText(this.callback.fragment.selectedWheelValue);
                }

            }
        }

        /**
         * The close icon dismisses the wheel without applying the value.
         */
        class CloseWheelDialogListener implements View.OnClickListener {
            final WheelListDialogCallback callback;

            CloseWheelDialogListener(WheelListDialogCallback callback) {
                this.callback = callback;
            }

            @Override
            public void onClick(View v) {
                if(this.callback.fragment.wheelDialog.isAdded() && this.callback.fragment.wheelDialog != null) {
                    this.callback.fragment.wheelDialog.dismiss();
                }

            }
        }

        /**
         * The but_finish_g button also dismisses the wheel without writing anything to the target
         * field.
         */
        class FinishWheelDialogListener implements View.OnClickListener {
            final WheelListDialogCallback callback;

            FinishWheelDialogListener(WheelListDialogCallback callback) {
                this.callback = callback;
            }

            @Override
            public void onClick(View v) {
                if(this.callback.fragment.wheelDialog.isAdded() && this.callback.fragment.wheelDialog != null) {
                    this.callback.fragment.wheelDialog.dismiss();
                }

            }
        }

        /**
         * Keeps selectedWheelValue in step with the wheel; only the item text is stored, and the
         * index is not used.
         */
        class WheelSelectListener extends GonWheelView.WheelViewListener {
            final WheelListDialogCallback callback;

            WheelSelectListener(WheelListDialogCallback callback) {
                this.callback = callback;
            }

            @Override
            public void onSelected(int selectedIndex, String item) {
                this.callback.fragment.selectedWheelValue = item;
            }
        }
    }
}
