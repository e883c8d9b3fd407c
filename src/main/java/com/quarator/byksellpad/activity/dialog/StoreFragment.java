/*
 * Lists stores page by page, filters them through a three-level category tree, and edits one
 * store's record in an inline form that replaces the list panel. Each server call serialises a
 * request bean with Gson and encrypts it with BaseApp.encryptPostBody under an action key. It is
 * posted to a host built from the "user_ip" value in Hawk, and the reply is parsed back into a
 * response bean on success or shown as a toast on failure. Becoming visible triggers
 * loadFirstPage, which loads the store list and the category list; tree clicks set selectedClassId
 * and reload the list. The edit button loads a store's detail into the form, and save posts it
 * back. State shared across calls includes nowPage, selectedClassId, storeItems, treeNodes and
 * mallDetailBean, and each dialog field is checked with isAdded before a second copy is shown.
 */
package com.quarator.byksellpad.activity.dialog;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bean.CategoryListResponse;
import app.bean.EmployResponse;
import app.bean.MallPage;
import app.bean.PointsRuleResponse;
import app.bean.StoreList;
import app.model.CategoryItem;
import app.model.TableRow;
import app.cloud.ApiConstants;
import app.cloud.HttpHelper;
import app.ui.adapter.TabComfileAdapter;
import app.ui.adapter.TabCountThirdAdapter;
import app.ui.adapter.TabSelCountAdapter;
import app.ui.adapter.TabSelItemAdapter;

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
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.bean2.AddOrUpDataFlPostBean;
import app.bean2.MallDataBean;
import app.bean2.SupplierInfoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.orhanobut.hawk.Hawk;

/**
 * The view fields stay null until onCreateView and bindFormViews have run, and the listeners,
 * loaders and callbacks below use them without null checks. Fields without modifiers are
 * package-private, so the dialog binder classes, which are constructed with this fragment, can
 * reach them.
 */
public class StoreFragment extends BaseFragment {

    /**
     * Root of the inflated layout. setUserVisibleHint treats null as "view not created yet" and
     * skips loading, leaving the first load to onViewCreated.
     */
    private View rootView8;
    private TabComfileAdapter headerAdapter;
    private BaseCircleDialog supplierDialog;
    RecyclerView topRecycler;
    RecyclerView countRecycler;
    Button addSupplierButton;
    private TextView allShopText;
    private TextView editCategoryText;
    ImageView refreshImage;
    TextView pageNumberText;
    RelativeLayout editContainer;
    /**
     * Becomes true the first time setUserVisibleHint runs after the view exists. onViewCreated
     * checks it so the first page is not loaded a second time when the visibility hint has already
     * triggered a load.
     */
    private boolean visibilityHandled;
    private SmartRefreshLayout refreshLayout;
    /**
     * Last parsed store-list response. Every successful loadMallList call replaces it.
     */
    private MallPage storeListBean;
    /**
     * Value preselected in the wheel picker. showWheelPicker sets it to the list's first entry, or
     * to "" when the list is null or empty.
     */
    String wheelSelected;
    int pageIndex;
    /**
     * Flat lists of first-, second- and third-level categories. buildCategoryTree clears and
     * refills them on each category load before nesting them into tree nodes.
     */
    List<CategoryItem> firstLevelItems, secondLevelItems, thirdLevelItems;
    TabSelCountAdapter topAdapter;
    /**
     * Detail of the store currently loaded into the form. Only loadMallDetail sets it, and
     * submitMallForm copies the fields that are not editable back from its first record.
     */
    private StoreList mallDetailBean;
    /**
     * True once a visible load has happened, so a later "hidden" hint calls
     * onVisibilityChanged(false) only once per visible period.
     */
    private boolean isLoaded2;
    private TreeAdapter treeAdapter;
    RecyclerView treeRecycler;
    LinearLayout listContainer;
    private TabCountThirdAdapter storeAdapter;
    /**
     * Backing list of storeAdapter. A fresh page replaces it, load-more appends to it, and
     * postMallData removes records from it in place.
     */
    private List<MallPage.MallRecord> storeItems = new ArrayList<>();
    RecyclerView spareRecycler;
    RecyclerView thirdRecycler;
    SmartRefreshLayout spareRefreshLayout;
    private EditText queryEdit;
    private TextView queryText;
    BaseCircleDialog wheelDialog;
    private EditText areaEdit,categoryEdit ,shopCodeEdit,manager1Edit,manager1PhoneEdit,manager2Edit,manager2PhoneEdit,
            addressEdit,priceEdit,discountEdit,phoneEdit,areaSizeEdit,statusEdit,sortEdit,remarkEdit;
    private TextView shopNameText;
    Button cancelButton,clearButton,saveButton;
    /**
     * Mall id of the store whose detail is in the form. It is set only from a successful detail
     * load and cleared by clearForm, and submitMallForm refuses to save while it is empty.
     */
    private String selectedMallId;
    private CheckBox mhCheckBox,fzcCheckBox;
    /**
     * 商品分类修改
     */
    BaseCircleDialog categoryEditDialog;

    /**
     * Top-level category nodes. The main tree and the category picker dialog both read this same
     * list, so selection flags set in one are seen by the other. Each category load replaces the
     * list.
     */
    private List<TreeNode2> treeNodes;

    /**
     * Category id chosen in the picker dialog, sent as clsId when the form is saved. Only the
     * picker's selection handlers assign it.
     */
    private String selectedCategoryId;
    /**
     * Sent on save as user1Id. It is package-private and is not assigned by the methods of this
     * class.
     */
    String extraValue1;
    /**
     * Sent on save as user2Id, in the same way as extraValue1.
     */
    String extraValue2;
    private BaseCircleDialog categoryAddDialog;
    BaseCircleDialog employeeDialog;

    TabSelItemAdapter employeeAdapter;
    /**
     * Employee records shown in the employee picker. bindEmployeeList replaces the list or appends
     * to it.
     */
    private List<EmployResponse.Employee> employeeList = new ArrayList<>();
    private EmployResponse employeeListBean;
    private BaseCircleDialog contactDialog;
    // 列表标题栏
    List<TableRow> headerRows = new ArrayList<TableRow>() {{
        // A single row with id 0 whose eight labels are the column titles of the store list, in
        // display order: status, store name, manager, phone, address, area, modifying staff,
        // actions.
        add(new TableRow(0L, "状态", "门店名称", "负责人", "门店电话", "门店地址", "门店面积", "修改员工", "操作"));
    }};

    int pageSize = ApiConstants.pageSize;//页大小
    int nowPage = ApiConstants.defaultPage;//当前页码
    /**
     * "00" is the unfiltered category id. The search, refresh and all-stores actions query with
     * it, and buildCategoryTree resets this field to it.
     */
    String selectedClassId = "00";//选择ID
    BaseCircleDialog deleteDialog;

    /**
     * Sets up the page index and the three category lists before any view exists, so
     * buildCategoryTree can clear them on its first run.
     */
    public StoreFragment() {
        int defaultPageSize = ApiConstants.pageSize;
        pageIndex = ApiConstants.defaultPage;
        firstLevelItems = new ArrayList<CategoryItem>() {};
        secondLevelItems = new ArrayList<CategoryItem>() {};
        thirdLevelItems = new ArrayList<CategoryItem>() {};
    }

    /**
     * 设置弹窗背景变暗
     */
    final void setupDialogWindow(BaseCircleDialog dloag) {
        // getDialog() returns null until the DialogFragment has created its Dialog, so this is
        // only called from body-view callbacks. A dim amount of 0.5 darkens the screen behind the
        // dialog to half brightness.
        Window window = dloag.getDialog().getWindow();
        window.setDimAmount(0.5f);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @SuppressLint("WrongViewCast")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView8 = inflater.inflate(R.layout.fragment_store, container, false);
        topRecycler = rootView8.findViewById(R.id.rec_top);
        countRecycler = rootView8.findViewById(R.id.rec_count);
        treeRecycler = rootView8.findViewById(R.id.rec_tree);
        addSupplierButton = rootView8.findViewById(R.id.but_zjgys);
        allShopText = rootView8.findViewById(R.id.tx_allshop);
        editCategoryText = rootView8.findViewById(R.id.tx_xgfl);
        refreshImage = rootView8.findViewById(R.id.img_refresh);
        pageNumberText = rootView8.findViewById(R.id.tx_pager_number);
        listContainer = rootView8.findViewById(R.id.frg_suli);
        editContainer = rootView8.findViewById(R.id.add_mallxin);
        refreshLayout = rootView8.findViewById(R.id.refreshlayouts);
        queryText = rootView8.findViewById(R.id.ic_query);
        queryEdit = rootView8.findViewById(R.id.ed_query);
        mhCheckBox = rootView8.findViewById(R.id.mh);
        fzcCheckBox = rootView8.findViewById(R.id.ck_fzc);

        // Form views must be bound here so that clearForm, submitMallForm and loadMallDetail find
        // them. initRecyclers then needs the recycler fields found just above.
        bindFormViews();
        initRecyclers();
        return rootView8;
    }

    private void bindFormViews() {
        areaEdit = rootView8.findViewById(R.id.ed_mdqy);
        categoryEdit = rootView8.findViewById(R.id.ed_mall_ssfl);
        shopCodeEdit = rootView8.findViewById(R.id.ed_mdbh);
        TextView categoryLabelText = rootView8.findViewById(R.id.tx_scmdbh);
        shopNameText = rootView8.findViewById(R.id.ed_mdmc);
        manager1Edit = rootView8.findViewById(R.id.ed_fzr1);
        manager1PhoneEdit = rootView8.findViewById(R.id.ed_fzr1phone);
        manager2Edit = rootView8.findViewById(R.id.ed_fzr2);
        manager2PhoneEdit = rootView8.findViewById(R.id.ed_fzr2phone);
        addressEdit = rootView8.findViewById(R.id.ed_mddz);
        priceEdit = rootView8.findViewById(R.id.ed_dcjg);
        discountEdit = rootView8.findViewById(R.id.ed_drzk);
        phoneEdit = rootView8.findViewById(R.id.ed_mallphone);
        areaSizeEdit = rootView8.findViewById(R.id.ed_mdmj);
        statusEdit = rootView8.findViewById(R.id.ed_dazt);
        sortEdit = rootView8.findViewById(R.id.ed_xspx);
        remarkEdit = rootView8.findViewById(R.id.ed_bzxi);
        cancelButton = rootView8.findViewById(R.id.but_quxiao);
        clearButton = rootView8.findViewById(R.id.but_qinkong);
        saveButton = rootView8.findViewById(R.id.but_baocun);
    }

    /**
     * Resets the form to its defaults instead of blanking every field. The price way becomes
     * "档案售价", the discount becomes 100, the status becomes "正常" and the sort order becomes 99.
     * Clearing selectedMallId also blocks saving until another detail load succeeds.
     */
    private void clearForm() {
        areaEdit.setText("");
        categoryEdit.setText("");
        selectedMallId = "";
        shopCodeEdit.setText("");
        shopNameText.setText("");
        manager1Edit.setText("");
        manager1PhoneEdit.setText("");
        manager2Edit.setText("");
        manager2PhoneEdit.setText("");
        addressEdit.setText("");
        priceEdit.setText("档案售价");
        discountEdit.setText("100");
        phoneEdit.setText("");
        areaSizeEdit.setText("");
        statusEdit.setText("正常");
        sortEdit.setText("99");
        remarkEdit.setText("");
    }

    /**
     * Each check returns at the first failure with a toast. For example, an empty store name after
     * a loaded detail shows "门店名不能为空" and posts nothing. Passing all checks builds an EDIT
     * request, and flag 1 tells postMallData to return to the list afterwards.
     */
    private void submitMallForm() {
        if (TextUtils.isEmpty(categoryEdit.getText().toString())) {
            showToast("所属分类");
            return;
        }
        if (TextUtils.isEmpty(categoryEdit.getText().toString())) {
            showToast("所属分类不能为空");
            return;
        }
        if (TextUtils.isEmpty(selectedMallId)) {
            showToast("所属分类不能为空");
            return;
        }
        if (TextUtils.isEmpty(shopCodeEdit.getText().toString())) {
            showToast("门店编号不能为空");
            return;
        }
        if (TextUtils.isEmpty(shopNameText.getText().toString())) {
            showToast("门店名不能为空");
            return;
        }
        MallDataBean mallDataPostBean = new MallDataBean();
        mallDataPostBean.operation = "EDIT";
        // chgUserId is filled only when Hawk holds a non-empty "user_id". Otherwise the field
        // keeps the bean's default value.
        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
            mallDataPostBean.chgUserId = (String) Hawk.get("user_id");
        }
        // The category id comes from the picker dialog, not from the category text shown in the
        // form.
        mallDataPostBean.clsId = selectedCategoryId;
        mallDataPostBean.mallId = shopCodeEdit.getText().toString();
        mallDataPostBean.mallName = shopNameText.getText().toString();
        mallDataPostBean.address = addressEdit.getText().toString();
        mallDataPostBean.tel = phoneEdit.getText().toString();
        mallDataPostBean.email = "";
        mallDataPostBean.drPriceZkValue = discountEdit.getText().toString();
        mallDataPostBean.dcPriceWay = priceEdit.getText().toString();
        mallDataPostBean.mj = areaSizeEdit.getText().toString();
        //以下字段沿用门店详情中的原值
        if (mallDetailBean.data.size()>0){
            mallDataPostBean.areaId=mallDetailBean.data.get(0).areaId;
            mallDataPostBean.imgUrl=mallDetailBean.data.get(0).imgUrl;
            mallDataPostBean.shen=mallDetailBean.data.get(0).shen;
            mallDataPostBean.shi=mallDetailBean.data.get(0).shi;
            mallDataPostBean.qu=mallDetailBean.data.get(0).qu;
            mallDataPostBean.dwAdr=mallDetailBean.data.get(0).dwAdr;
            mallDataPostBean.latiude=mallDetailBean.data.get(0).latiude;
            mallDataPostBean.longitude=mallDetailBean.data.get(0).longitude;
            mallDataPostBean.onlineShow=mallDetailBean.data.get(0).onlineShow;
            mallDataPostBean.onlineGlKcYn=mallDetailBean.data.get(0).onlineGlKcYn;
            mallDataPostBean.onlineSaleYn=mallDetailBean.data.get(0).onlineSaleYn;
            mallDataPostBean.qsMoney=mallDetailBean.data.get(0).qsMoney;
            mallDataPostBean.shMoney=mallDetailBean.data.get(0).shMoney;
            mallDataPostBean.shMoneyToZeroMoney=mallDetailBean.data.get(0).shMoneyToZeroMoney;
            mallDataPostBean.shMemo=mallDetailBean.data.get(0).shMemo;
            mallDataPostBean.shFwKm=mallDetailBean.data.get(0).shFwKm;
            mallDataPostBean.storeMemo=mallDetailBean.data.get(0).storeMemo;
            mallDataPostBean.busTime=mallDetailBean.data.get(0).busTime;
        }
        mallDataPostBean.tsPhone1 = manager1PhoneEdit.getText().toString();
        mallDataPostBean.tsPhone2 = manager2PhoneEdit.getText().toString();
        mallDataPostBean.ascDesc = sortEdit.getText().toString();
        mallDataPostBean.userMemo = remarkEdit.getText().toString();
        mallDataPostBean.user1Id = extraValue1;
        mallDataPostBean.user2Id = extraValue2;
        mallDataPostBean.state = statusEdit.getText().toString();
        // Flag 1 selects the success branch in postMallData that switches back to the list panel
        // and reloads the list.
        postMallData(true, mallDataPostBean, 1);
    }

    /**
     * Serialises the bean, encrypts it under the mallManager key and posts it to the manager API.
     * On success, addOrUpda == 1 switches back to the list panel, clears the form and reloads. Any
     * other value instead drops the records whose mallId equals the posted one from storeItems.
     * Failures only show a toast.
     */
    final void postMallData(boolean isShow, MallDataBean employPostBean, int addOrUpda) {

        Gson gson = new Gson();
        String json = gson.toJson(employPostBean);
        String encryptedBody = BaseApp.encryptPostBody(json, ApiConstants.mallManager);
        String user_ip = (String) Hawk.get("user_ip");
        // The URL is built as prefix + stored host + port suffix + API path. For example, a stored
        // user_ip gives httpPrefix + user_ip + portSuffix + sellManagerApi.
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;
        HttpHelper.postJson(Http, encryptedBody, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {

                showToast("操作成功!");
                if (addOrUpda == 1){
                    listContainer.setVisibility(View.VISIBLE);
                    editContainer.setVisibility(View.GONE);
                    clearForm();
                    // The reload keeps the current checkboxes, query text, selected category and
                    // nowPage, and passes isShow false.
                    loadMallList(mhCheckBox.isChecked(), fzcCheckBox.isChecked(), ""  + queryEdit.getText(), "" + selectedClassId, "" + pageSize, "" + nowPage, false, false);

                } else if (storeItems.size() > 0) {
                    for (int i = 0; i < storeItems.size(); i++) {
                        if (storeItems.get(i).mallId.equals(employPostBean.mallId)) {
                            storeItems.remove(i);
                        }
                    }
                    storeAdapter.notifyDataSetChanged();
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
     * getParentFragment() is dereferenced for the context, so this fragment must be hosted as a
     * child fragment.
     */
    private void initRecyclers() {
        topRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(),
                LinearLayoutManager.VERTICAL, false));
        headerAdapter = new TabComfileAdapter(getParentFragment().getContext());
        headerAdapter.setNewData(headerRows);
        topRecycler.setAdapter(headerAdapter);

        treeRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(),
                LinearLayoutManager.VERTICAL, false));

        ArrayList<TreeNode2> dataList = new ArrayList<>();
        // treeNodes points at the same list as the placeholder adapter, so the all-stores reset
        // loop works on an empty list before categories arrive. buildCategoryTree later replaces
        // both.
        treeNodes = dataList;
        // The providers decide how each node is rendered. This adapter has no click listener until
        // buildCategoryTree installs one.
        treeAdapter = new TreeAdapter(dataList, Arrays.asList(new NodeProvider[]{new RootNodeProvider(), new DirNodeProvider()}));

        treeRecycler.setAdapter(treeAdapter);

    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        editCategoryText.setOnClickListener(view -> {
            // Opens the category editor for the category currently selected in the tree, or "00"
            // when none is selected.
            loadCategoryDetail(selectedClassId, true);
        });
        saveButton.setOnClickListener(v -> submitMallForm());
        categoryEdit.setOnClickListener(v -> showSupplierDialog());
        // The slot index (0 here, 1 for the second manager) and the target EditText are passed to
        // the employee picker. nowPage is the store list's page number, reused as the employee
        // page.
        manager1Edit.setOnClickListener(v -> loadEmployees(true, true, "" + pageSize, "" + nowPage, false, 0, manager1Edit, false));
        manager2Edit.setOnClickListener(v -> loadEmployees(true, true, "" + pageSize, "" + nowPage, false, 1, manager2Edit, false));
        // Both pickers write the chosen entry back into the EditText passed in. The title string
        // is the dialog heading.
        priceEdit.setOnClickListener(v1 -> { showWheelPicker(DictLists.priceTypesNoRecent,priceEdit,"调出价格");
        });
        statusEdit.setOnClickListener(v1 -> { showWheelPicker(DictLists.enableStates,statusEdit,"当前装态");
        });
        addSupplierButton.setOnClickListener(view -> showContactDialog());
        clearButton.setOnClickListener(v -> clearForm());
        // Cancelling discards the edits and returns to the list without any server call.
        cancelButton.setOnClickListener(view -> {
            clearForm();
            listContainer.setVisibility(View.VISIBLE);
            editContainer.setVisibility(View.GONE);
        });

        countRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(),
                LinearLayoutManager.VERTICAL, false));
        storeAdapter = new TabCountThirdAdapter(getParentFragment().getContext());
        countRecycler.setAdapter(storeAdapter);
        // Load-more runs only on a pull gesture, not automatically when the end of the list is
        // reached.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // The page is advanced before the query, and isResLoad true makes the result
                // append. finishLoadMore is called at once rather than when the response arrives;
                // the response can still mark no-more-data.
                nowPage += 1;
                loadMallList(mhCheckBox.isChecked(), fzcCheckBox.isChecked(), "" + queryEdit.getText(), "" + selectedClassId, "" + pageSize, "" + nowPage, false, true);
                refreshLayout.finishLoadMore(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Refresh restarts at page 1 and clears the no-more-data flag so that load-more
                // works again after the end was reached.
                nowPage = 1;
                loadMallList(mhCheckBox.isChecked(), fzcCheckBox.isChecked(), "" + queryEdit.getText(), "" + selectedClassId, "" + pageSize, "" + nowPage, false, false);
                refreshLayout.setNoMoreData(false);
                refreshLayout.finishRefresh(true);
            }
        });

        // Search restarts at page 1 and queries with category "00" instead of selectedClassId.
        // Later refresh and load-more use selectedClassId again.
        queryText.setOnClickListener(v -> {
            nowPage = 1;
            loadMallList(mhCheckBox.isChecked(), fzcCheckBox.isChecked(), queryEdit.getText().toString(), "00", "" + pageSize, "" + nowPage, true, false);
        });
        fzcCheckBox.setOnClickListener(view -> {
            nowPage = 1;
            loadMallList(mhCheckBox.isChecked(), fzcCheckBox.isChecked(), queryEdit.getText().toString(), "00", "" + pageSize, "" + nowPage, true, false);
        });
        // The refresh icon reloads the first page of the list and also rebuilds the category tree.
        refreshImage.setOnClickListener(v -> {
            nowPage = 1;
            loadMallList(mhCheckBox.isChecked(), fzcCheckBox.isChecked(), queryEdit.getText().toString(), "00", "" + pageSize, "" + nowPage, true, false);
            loadCategories(selectedClassId, true);
        });
        // Clears the query and lists with category "00" at the current nowPage. It then clears the
        // selected flag on all three tree levels, but leaves selectedClassId unchanged.
        allShopText.setOnClickListener(v -> {
            queryEdit.setText("");
            loadMallList(mhCheckBox.isChecked(), fzcCheckBox.isChecked(), queryEdit.getText().toString(), "00", "" + pageSize, "" + nowPage, true, false);
            if (treeNodes.size() > 0) {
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
        });

        // Enter is handled only on ACTION_UP, so one key press runs one search instead of one on
        // key down and another on key up. selectAll makes the next typing replace the old query,
        // and returning true consumes the key.
        queryEdit.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    nowPage = 1;
                    queryEdit.selectAll();
                    loadMallList(mhCheckBox.isChecked(), fzcCheckBox.isChecked(), queryEdit.getText().toString(), "00", "" + pageSize, "" + nowPage, true, false);

                    return true;
                }
            }

            return false;
        });
    }

    /**
     * Posts a MALL_LIST query. mh_yn maps to mhYn "Y"/"N", while mhyn maps to zcYn inverted: a
     * checked second checkbox sends "N". isShow is passed through to HttpHelper, and isResLoad
     * chooses appending over replacing the list.
     */
    private void loadMallList(boolean mh_yn, boolean mhyn, String search, String cls_id, String page_size, String now_page, boolean isShow, boolean isResLoad) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "MALL_LIST";
        // The store scope is sent only when Hawk holds a non-empty "mall_id". Otherwise the field
        // keeps the bean's default value.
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
        String json = gson.toJson(gysInfoBean);
        String encryptedBody = BaseApp.encryptPostBody(json, ApiConstants.getMallInfo);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, encryptedBody, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                storeListBean = gson.fromJson(body, MallPage.class);
                if (storeListBean.data.size() > 0) {
                    showStoreList(storeListBean, isResLoad);
                    if (isResLoad) {
                        // tp from the first record is read as the total page count and must be a
                        // decimal integer string. For example, with tp "3" and nowPage 4 after a
                        // load-more, nowPage is clamped to 3 and further load-more is disabled.
                        int tp = Integer.parseInt(storeListBean.data.get(0).tp);
                        if (nowPage >= tp) {
                            nowPage = tp;
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // An empty load-more page only marks the end of the data. An empty first page
                    // swaps in a fresh adapter with an empty view. That adapter has no child click
                    // listener until showStoreList runs again.
                    if (isResLoad) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        View adpnull = EmptyViewFactory.createEmptyView(getActivity(), R.mipmap.kong, getString(R.string.this_no_gysfl));
                        storeAdapter = new TabCountThirdAdapter(getParentFragment().getContext());
                        countRecycler.setAdapter(storeAdapter);
                        storeAdapter.setEmptyView(adpnull);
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

    @Override
    public void onDestroy() {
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (rootView8 == null) return;

        visibilityHandled = true;
        if (isVisibleToUser) {
            onVisibilityChanged(true);
            isLoaded2 = true;
        } else {
            if (isLoaded2) {
                onVisibilityChanged(false);
                isLoaded2 = false;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This loads only when setUserVisibleHint has never handled visibility and getUserVisibleHint() returns true.
        if (!visibilityHandled && getUserVisibleHint()) {
            onVisibilityChanged(true);
            isLoaded2 = true;
        }
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            loadFirstPage();
        }
    }

    /**
     * Resets to page 1 with category "00" but keeps the query text. It also reloads the category
     * tree, which resets selectedClassId through buildCategoryTree. The form panel is hidden, but
     * its fields keep their values.
     */
    protected void loadFirstPage() {
        nowPage = 1;
        loadMallList(mhCheckBox.isChecked(), fzcCheckBox.isChecked(), "" + queryEdit.getText(), "00", "" + pageSize, "" + nowPage, true, false);

        loadCategories("" + selectedClassId, true);
        listContainer.setVisibility(View.VISIBLE);
        editContainer.setVisibility(View.GONE);
    }

    /**
     * Append mode copies the new records into storeItems. Replace mode assigns the response's own
     * list, so later appends and removals change that list directly. The page label is set first
     * and then overwritten by the total count whenever a total is present. The click listener is
     * set again on every call.
     */
    private void showStoreList(MallPage dataBean, boolean isRefsload) {

        if (isRefsload) {
            for (int i = 0; i < dataBean.data.size(); i++) {
                storeItems.add(dataBean.data.get(i));
            }
        } else {
            storeItems = new ArrayList<>();
            storeItems = dataBean.data;
        }

        storeAdapter.setNewData(storeItems);
        storeAdapter.notifyDataSetChanged();
        if (dataBean.data.size() > 0) {
            pageNumberText.setText("当前页码:" + nowPage + "/" + dataBean.data.get(0).tp + "页");
        }

        storeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The record is read from the adapter's current data at the clicked position, so
                // it matches what is shown even after items were removed.
                MallPage.MallRecord dataBean1 = (MallPage.MallRecord) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.but_delete:
                        // Both actions first check a named permission through QxPermissionUtil.
                        // Without it a toast appears and nothing else happens.
                        boolean b = QxPermissionUtil.hasQxPermission("删除门店");
                        if (!b) {
                            showToast("无此权限,请联系管理员");
                            return;
                        }
                        showDeleteDialog(dataBean1);

                        break;
                    case R.id.but_xiu_gai:
                        boolean b1 = QxPermissionUtil.hasQxPermission("修改门店");
                        if (!b1) {
                            showToast("无此权限,请联系管理员");
                            return;
                        }
                        // The clear button is hidden before the edit form is filled, so an
                        // existing store's form can be cancelled but not blanked.
                        clearButton.setVisibility(View.GONE);
                        loadMallDetail(true, dataBean1.mallId, true);
                        break;
                }
            }
        });
        // When the response carries a total, the label shows the record count instead of the page
        // position.
        List<MallPage.MallTotal> totals = dataBean.total;
        if (totals != null && totals.size() > 0) {
            pageNumberText.setText("共  " + dataBean.total.get(0).count + "  条  ");
        }

    }

    /**
     * Posts a MALL_ID query with zcYn "N" for one store. The form is filled and the panels swapped
     * only when the reply holds at least one record; an empty reply leaves the list on screen.
     */
    private void loadMallDetail(boolean mh_yn, String mall_id, boolean isShow) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "MALL_ID";
        gysInfoBean.mallId = mall_id;

        gysInfoBean.zcYn = "N";
        Gson gson = new Gson();
        String json = gson.toJson(gysInfoBean);
        String encryptedBody = BaseApp.encryptPostBody(json, ApiConstants.getMallInfo);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, encryptedBody, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                mallDetailBean = gson.fromJson(body, StoreList.class);
                if (mallDetailBean.data.size() > 0) {
                    // For that one fixed mall id, the category field is made non-focusable and
                    // greyed.
                    if (mallDetailBean.data.get(0).mallId.equals("00010001")) {
                        categoryEdit.setFocusable(false);
                        categoryEdit.setTextColor(Color.parseColor("#999999"));
                    }
                    // The store code and area fields are greyed to show that they come from the
                    // stored record.
                    shopCodeEdit.setTextColor(Color.parseColor("#999999"));
                    areaEdit.setTextColor(Color.parseColor("#999999"));
                    areaEdit.setText(mallDetailBean.data.get(0).areaName);
                    categoryEdit.setText(mallDetailBean.data.get(0).clsName);
                    // Setting selectedMallId here is what lets submitMallForm pass its validation.
                    selectedMallId = mallDetailBean.data.get(0).mallId;
                    shopCodeEdit.setText(mallDetailBean.data.get(0).mallId);
                    shopNameText.setText(mallDetailBean.data.get(0).mallName);
                    manager1Edit.setText(mallDetailBean.data.get(0).user1Name);
                    manager1PhoneEdit.setText(mallDetailBean.data.get(0).user1Phone);
                    manager2Edit.setText(mallDetailBean.data.get(0).user2Name);
                    manager2PhoneEdit.setText(mallDetailBean.data.get(0).user2Phone);
                    addressEdit.setText(mallDetailBean.data.get(0).address);
                    priceEdit.setText(mallDetailBean.data.get(0).dcPriceWay);
                    discountEdit.setText(mallDetailBean.data.get(0).drPriceZkValue);
                    phoneEdit.setText(mallDetailBean.data.get(0).tel);
                    areaSizeEdit.setText(mallDetailBean.data.get(0).mj);
                    statusEdit.setText(mallDetailBean.data.get(0).state);
                    sortEdit.setText(mallDetailBean.data.get(0).ascDesc);
                    remarkEdit.setText(mallDetailBean.data.get(0).userMemo);
                    listContainer.setVisibility(View.GONE);
                    editContainer.setVisibility(View.VISIBLE);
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
     * Posts an ALL category query for the current store. The tree is rebuilt only when at least
     * one category comes back, so an empty reply keeps the old tree.
     */
    private void loadCategories(String cls_id, boolean isShow) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "ALL";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.clsId = cls_id;

        Gson gson = new Gson();
        String json = gson.toJson(gysInfoBean);
        String encryptedBody = BaseApp.encryptPostBody(json, ApiConstants.getMallClsInfo);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, encryptedBody, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                CategoryListResponse gysClsInfoBean = gson.fromJson(body, CategoryListResponse.class);
                if (gysClsInfoBean.categories.size() > 0) {
                    buildCategoryTree(gysClsInfoBean);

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
     * Rebuilds the tree from the flat category list. Entries are grouped by id length, then nested
     * through parentId. For example, "0101" becomes a top node, "010101" with parentId "0101" a
     * child of it, and "01010101" with parentId "010101" a leaf under that child. Ids of other
     * lengths, and children whose parent is missing, are left out.
     */
    private void buildCategoryTree(CategoryListResponse gysClsInfoBean) {
        selectedClassId = "00";
        treeNodes = new ArrayList<>();
        firstLevelItems.clear();
        secondLevelItems.clear();
        thirdLevelItems.clear();
        for (int i = 0; i < gysClsInfoBean.categories.size(); i++) {
            // The entry with id "00" names the all-stores label as "name(id)", for example
            // "全部(00)".
            if (gysClsInfoBean.categories.get(i).clsId.equals("00")) {
                selectedClassId = gysClsInfoBean.categories.get(i).clsId;
                allShopText.setText(gysClsInfoBean.categories.get(i).clsName + "(" + gysClsInfoBean.categories.get(i).clsId + ")");
            }

            // 分类编号长度 4/6/8 分别对应一、二、三级分类
            if (gysClsInfoBean.categories.get(i).clsId.length() == 4) {
                firstLevelItems.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName + "(" + gysClsInfoBean.categories.get(i).clsId + ")", gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).subClsName));
            } else if (gysClsInfoBean.categories.get(i).clsId.length() == 6) {
                secondLevelItems.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName + "(" + gysClsInfoBean.categories.get(i).clsId + ")", gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).subClsName));
            } else if (gysClsInfoBean.categories.get(i).clsId.length() == 8) {
                thirdLevelItems.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName + "(" + gysClsInfoBean.categories.get(i).clsId + ")", gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).subClsName));
            }
        }

        if (firstLevelItems.size() > 0) {
            for (int i = 0; i < firstLevelItems.size(); i++) {
                // Levels one and two carry NodeData and leaves carry FileNodeData. The listeners
                // below cast node content by level and depend on this split. Labels are
                // "name(id)", so matching by label works like matching by id.
                TreeNode2 firstNode = new TreeNode2<>(new NodeData("" + firstLevelItems.get(i).name, firstLevelItems.get(i).id));
                if (secondLevelItems.size() > 0) {
                    for (int j = 0; j < secondLevelItems.size(); j++) {
                        if (firstLevelItems.get(i).id.equals(secondLevelItems.get(j).parentId)) {
                            TreeNode2 twoNode = new TreeNode2<>(new NodeData("" + secondLevelItems.get(j).name, secondLevelItems.get(j).id));
                            if (thirdLevelItems.size() > 0) {
                                for (int k = 0; k < thirdLevelItems.size(); k++) {
                                    if (secondLevelItems.get(j).id.equals(thirdLevelItems.get(k).parentId)) {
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
        // A new adapter is created on every rebuild, so expanded and selected states are lost
        // whenever categories reload.
        treeRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(),
                LinearLayoutManager.VERTICAL, false));
        treeAdapter = new TreeAdapter(treeNodes, Arrays.asList(new NodeProvider[]{new RootNodeProvider(), new DirNodeProvider()}));
        treeAdapter.setOnTreeNodeListener(new TreeAdapter.TreeAdapterListener() {
            @Override
            public boolean onNodeClick(TreeNode2 node, RecyclerView.ViewHolder holder, String nameDetv, String clsId) {
                if (!node.isLeaf()) {
                    boolean isExpand = !node.isExpand();
                    onToggle(isExpand, holder, nameDetv, clsId);
                }

                return false;
            }

            @Override
            public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder, String nameDetv, String clsId) {
                // The holder is assumed to be a DirViewHolder. The arrow turns 90 degrees on
                // expand and -90 on collapse, relative to its current angle.
                DirNodeProvider.DirViewHolder dirViewHolder = (DirNodeProvider.DirViewHolder) holder;
                ImageView ivArrow = dirViewHolder.getArrowView();
                int rotateDegree = isExpand ? 90 : -90;
                ivArrow.animate().rotationBy(rotateDegree).start();
                // Selects the node whose label matches and clears the flags of all other nodes at
                // the first two levels. Leaves under a matched top node, or under any second-level
                // node, are cleared as well.
                selectedClassId = clsId;
                for (int i = 0; i < treeNodes.size(); i++) {
                    TreeNode2 app = treeNodes.get(i);
                    NodeData app2 = (NodeData) app.getContent();
                    if (app2.name.equals(nameDetv)) {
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
                                NodeData app3 = (NodeData) dirTreeNode.getContent();
                                if (app3.name.equals(nameDetv)) {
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

                // After redrawing, the list is reloaded for the chosen category with an empty
                // query at the current nowPage.
                treeAdapter.notifyDataSetChanged();
                queryEdit.setText("");
                loadMallList(mhCheckBox.isChecked(), fzcCheckBox.isChecked(), "", selectedClassId, "" + pageSize, "" + nowPage, true, false);
            }

            @Override
            public void onDirSelected(boolean selDer, String nameDetv, String clsId) {
                selectedClassId = clsId;
                for (int i = 0; i < treeNodes.size(); i++) {
                    TreeNode2 app = treeNodes.get(i);
                    NodeData app2 = (NodeData) app.getContent();
                    if (app2.name.equals(nameDetv)) {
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
                                NodeData app3 = (NodeData) dirTreeNode.getContent();
                                if (app3.name.equals(nameDetv)) {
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
                queryEdit.setText("");
                loadMallList(mhCheckBox.isChecked(), fzcCheckBox.isChecked(), "", selectedClassId, "" + pageSize, "" + nowPage, true, false);
            }

            @Override
            public void onFileSelected(boolean selDer, String nameFitv, String clsId) {
                selectedClassId = clsId;
                for (int i = 0; i < treeNodes.size(); i++) {
                    TreeNode2 app = treeNodes.get(i);
                    app.setSelected(false);
                    for (int j = 0; j < app.getChildList().size(); j++) {
                        TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                        dirTreeNode.setSelected(false);
                        for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {
                            TreeNode2 threeNode = (TreeNode2) dirTreeNode.getChildList().get(k);
                            FileNodeData app3 = (FileNodeData) threeNode.getContent();
                            if (app3.name.equals(nameFitv)) {
                                threeNode.setSelected(true);

                            } else {
                                threeNode.setSelected(false);
                            }
                        }
                    }
                }
                treeAdapter.notifyDataSetChanged();
                queryEdit.setText("");
                loadMallList(mhCheckBox.isChecked(), fzcCheckBox.isChecked(), "", selectedClassId, "" + pageSize, "" + nowPage, true, false);


            }

        });
        treeRecycler.setAdapter(treeAdapter);
    }

    /**
     * Shows a notice that stores are added through the dealer ("请联系经销商增加门店!"). Only the confirm
     * button is visible. Either button dismisses the dialog and nulls the field, so the guard
     * above allows showing it again.
     */
    private void showContactDialog() {
        if (contactDialog != null && contactDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_delete, new OnCreateBodyViewListener() {
            @SuppressLint("WrongViewCast")
            @Override
            public void onCreateBodyView(View view) {
                setupDialogWindow(contactDialog);
                Button tx_quxiao = view.findViewById(R.id.tx_quxiao);
                TextView tx_del = view.findViewById(R.id.del_tx);
                tx_del.setText("请联系经销商增加门店!");
                Button tx_yes = view.findViewById(R.id.tx_yes);
                tx_quxiao.setVisibility(View.GONE);
                tx_quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (contactDialog.isAdded()) {
                            if (contactDialog != null) {
                                contactDialog.dismiss();
                                contactDialog = null;
                            }
                        }
                    }
                });
                tx_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (contactDialog.isAdded()) {
                            if (contactDialog != null) {
                                contactDialog.dismiss();
                                contactDialog = null;
                            }
                        }
                    }
                });
            }
        });
        contactDialog = builder.show(getChildFragmentManager());
    }

    /**
     * Category picker for the edit form. It draws the same treeNodes list as the main tree, so
     * selection flags carry over between the two. The dialog field is not nulled on dismiss, so
     * the guard depends on isAdded alone.
     */
    private void showSupplierDialog() {
        if (supplierDialog != null && supplierDialog.isAdded()) {
            return;
        }


        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_addgy, new OnCreateBodyViewListener() {
            @SuppressLint("WrongViewCast")
            @Override
            public void onCreateBodyView(View view) {
                setupDialogWindow(supplierDialog);
                ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
                RecyclerView rec_tree_dloag = view.findViewById(R.id.rec_tree_dloag);
                Button but_finish_g = view.findViewById(R.id.but_finish_g);
                Button but_add_gys = view.findViewById(R.id.but_add_gys);
                but_finish_g.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (supplierDialog.isAdded()) {
                            if (supplierDialog != null) {
                                supplierDialog.dismiss();

                            }
                        }
                    }
                });
                but_add_gys.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (supplierDialog.isAdded()) {
                            if (supplierDialog != null) {
                                supplierDialog.dismiss();

                            }
                        }
                        // Hides the list panel after closing the picker. The edit panel's
                        // visibility is left unchanged.
                        listContainer.setVisibility(View.GONE);
                    }
                });

                rec_tree_dloag.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(),
                        LinearLayoutManager.VERTICAL, false));
                // A separate adapter over the shared node list. Its listener updates the form
                // instead of reloading the store list.
                TreeAdapter adaptertectt = new TreeAdapter(treeNodes, Arrays.asList(new NodeProvider[]{new RootNodeProvider(), new DirNodeProvider()}));
                adaptertectt.setOnTreeNodeListener(new TreeAdapter.TreeAdapterListener() {
                    @Override
                    public boolean onNodeClick(TreeNode2 node, RecyclerView.ViewHolder holder, String nameDetv, String clsId) {
                        if (!node.isLeaf()) {
                            boolean isExpand = !node.isExpand();
                            onToggle(isExpand, holder, nameDetv, clsId);
                        }

                        return false;
                    }

                    @Override
                    public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder, String nameDetv, String clsId) {
                        DirNodeProvider.DirViewHolder dirViewHolder = (DirNodeProvider.DirViewHolder) holder;
                        ImageView ivArrow = dirViewHolder.getArrowView();
                        int rotateDegree = isExpand ? 90 : -90;
                        ivArrow.animate().rotationBy(rotateDegree).start();

                        for (int i = 0; i < treeNodes.size(); i++) {
                            TreeNode2 app = treeNodes.get(i);
                            NodeData app2 = (NodeData) app.getContent();
                            if (app2.name.equals(nameDetv)) {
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
                                        NodeData app3 = (NodeData) dirTreeNode.getContent();
                                        if (app3.name.equals(nameDetv)) {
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

                        adaptertectt.notifyDataSetChanged();
                    }

                    @Override
                    public void onDirSelected(boolean selDer, String nameDetv, String clsId) {
                        // Chooses a second-level or top category for the form. The id goes into
                        // selectedCategoryId and the "name(id)" label into the category field,
                        // after which the dialog closes.
                        selectedCategoryId = clsId;
                        categoryEdit.setText(nameDetv);
                        for (int i = 0; i < treeNodes.size(); i++) {
                            TreeNode2 app = treeNodes.get(i);
                            NodeData app2 = (NodeData) app.getContent();
                            if (app2.name.equals(nameDetv)) {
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
                                        if (dirTreeNode.getChildList().size() > 0) {
                                            NodeData app3 = (NodeData) dirTreeNode.getContent();
                                            if (app3.name.equals(nameDetv)) {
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

                        adaptertectt.notifyDataSetChanged();
                        if (supplierDialog.isAdded()) {
                            if (supplierDialog != null) {
                                supplierDialog.dismiss();

                            }
                        }
                    }

                    @Override
                    public void onFileSelected(boolean selDer, String nameFitv, String clsId) {
                        // Chooses a leaf category for the form. Every node at the first two levels
                        // is deselected and the leaf with the matching label is selected, after
                        // which the dialog closes.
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
                                    FileNodeData app3 = (FileNodeData) threeNode.getContent();
                                    if (app3.name.equals(nameFitv)) {
                                        threeNode.setSelected(true);

                                    } else {
                                        threeNode.setSelected(false);
                                    }
                                }
                            }
                        }
                        adaptertectt.notifyDataSetChanged();
                        if (supplierDialog.isAdded()) {
                            if (supplierDialog != null) {
                                supplierDialog.dismiss();

                            }
                        }

                    }


                });
                rec_tree_dloag.setAdapter(adaptertectt);

                Button button = view.findViewById(R.id.tx_yes);

                // The close icon only dismisses the picker, keeping whatever category the form
                // already had.
                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (supplierDialog.isAdded()) {
                            if (supplierDialog != null) {
                                supplierDialog.dismiss();

                            }
                        }
                    }
                });

            }
        });
        supplierDialog = builder.show(getChildFragmentManager());
    }

    /**
     * Opens the employee picker at most once at a time. Its header row lists status, name, phone
     * and store. The binder gets the first page of results, the manager slot index and the
     * EditText to fill.
     */
    private void showEmployeeDialog(EmployResponse employBodyBean, int fzr1Or2id, EditText ed_text) {
        if (employeeDialog != null && employeeDialog.isAdded()) {
            return;
        }
        List<TableRow> beanListywyg = (List<TableRow>) (List) new ArrayList<TableRow>() {{
            add(new TableRow(0L, "状态", "员工姓名", "手机号", "所属门店", "", "", "", ""));
        }};

        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_selywyg, new EmployeeDialogBinder(this, beanListywyg, employBodyBean, fzr1Or2id, ed_text));
        employeeDialog = builder.show(getChildFragmentManager());
    }

    /**
     * Posts a USER_LIST query with search text and category "00" and zcYn always "Y". With
     * results, the first reply opens the picker, and later replies while it is open rebind its
     * list, appending when isResLoad is true. An empty reply does nothing.
     */
    final void loadEmployees(boolean mh_yn, boolean mhyn, String page_size, String now_page, boolean isShow, int fzr, EditText ed_text, boolean isResLoad) {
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
        String json = gson.toJson(gysInfoBean);
        String encryptedBody = BaseApp.encryptPostBody(json, ApiConstants.getUserInfo);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, encryptedBody, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                employeeListBean = gson.fromJson(body, EmployResponse.class);

                if (employeeListBean.items.size() > 0) {
                    if (employeeDialog == null || !employeeDialog.isAdded()) {
                        showEmployeeDialog(employeeListBean, fzr, ed_text);
                    } else {
                        bindEmployeeList(employeeListBean, isResLoad);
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
     * employeeAdapter must already be set up by the picker, since this is reached only while the
     * employee dialog is added. Replace mode adopts the response's own list.
     */
    final void bindEmployeeList(EmployResponse employBodyBean, boolean isRefsload) {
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
     * Opens a confirmation for deleting the given record. The binder receives this fragment and
     * the record.
     */
    private void showDeleteDialog(MallPage.MallRecord dataBean) {
        if (deleteDialog != null && deleteDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_delete, new DeleteStoreDialogBinder(this, dataBean));
        deleteDialog = builder.show(getChildFragmentManager());
    }

    /**
     * Preselects the first entry, or "" for an empty or null list. There is no isAdded guard, so
     * each call shows a new picker and wheelDialog keeps the latest one.
     */
    final void showWheelPicker(List<String> dataList, EditText edtx,String title) {
        wheelSelected = "";
        if (dataList != null && dataList.size() >= 1) {
            wheelSelected = dataList.get(0);
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_wheeview, new WheelDialogBinder(this, title, dataList, edtx));
        wheelDialog = builder.show(getChildFragmentManager());
    }

    /**
     * 商品分类修改
     */
    private void showCategoryEditDialog(PointsRuleResponse detialBodyBean) {
        // Opens the category editor at most once at a time, with the detail fetched by
        // loadCategoryDetail.
        if (categoryEditDialog != null && categoryEditDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_fledit, new CategoryEditDialogBinder(this, detialBodyBean));
        categoryEditDialog = builder.show(getChildFragmentManager());
    }

    /**
     * Adds a subcategory under the category in detialBodyBean, whose rules list must not be empty
     * because the first rule is read. The dialog field is nulled on close so it can be opened
     * again.
     */
    final void showCategoryAddDialog(PointsRuleResponse detialBodyBean) {
        if (categoryAddDialog != null && categoryAddDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_fladd, new OnCreateBodyViewListener() {

            @SuppressLint("WrongViewCast")
            @Override
            public void onCreateBodyView(View view) {
                setupDialogWindow(categoryAddDialog);
                Button but_add = view.findViewById(R.id.but_add);
                Button but_qx = view.findViewById(R.id.but_qx);
                ImageView finis_dload = view.findViewById(R.id.finis_dload);
                TextView tx_sjfl = view.findViewById(R.id.tx_sjfl);
                EditText tx_xjfl = view.findViewById(R.id.tx_xjfl);
                EditText tx_xspx = view.findViewById(R.id.tx_xspx);
                EditText tx_dqztfl = view.findViewById(R.id.tx_dqztfl);
                EditText tx_bzxx = view.findViewById(R.id.tx_bzxx);


                // The parent's name, sort order and state prefill the dialog. The new name and
                // note start empty.
                tx_sjfl.setText(detialBodyBean.rules.get(0).clsName);
                tx_xspx.setText(detialBodyBean.rules.get(0).ascDesc);
                tx_dqztfl.setText(detialBodyBean.rules.get(0).state);
                tx_dqztfl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v1) {
                        showWheelPicker(DictLists.enableStates, tx_dqztfl, "当前状态");

                    }
                });
                finis_dload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (categoryAddDialog.isAdded()) {
                            if (categoryAddDialog != null) {
                                categoryAddDialog.dismiss();
                                categoryAddDialog = null;
                            }
                        }
                    }
                });
                but_qx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (categoryAddDialog.isAdded()) {
                            if (categoryAddDialog != null) {
                                categoryAddDialog.dismiss();
                                categoryAddDialog = null;
                            }
                        }
                    }
                });
                but_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the new name is required. Sort and state are sent as shown, even if
                        // edited to empty.
                        if (TextUtils.isEmpty(tx_xjfl.getText().toString())) {
                            showToast("请输入分类名称");
                            return;
                        }
                        AddOrUpDataFlPostBean dataFlPostBean = new AddOrUpDataFlPostBean();
                        dataFlPostBean.oper = "ADD";
                        // Both clsId and pclsId carry the parent's id. Price settings and the
                        // image are copied from the parent, so the new category starts with the
                        // parent's pricing.
                        dataFlPostBean.clsId = detialBodyBean.rules.get(0).clsId;
                        dataFlPostBean.clsName = tx_xjfl.getText().toString();
                        dataFlPostBean.pclsId = detialBodyBean.rules.get(0).clsId;
                        dataFlPostBean.ascDesc = tx_xspx.getText().toString();
                        dataFlPostBean.drPriceZkValue = detialBodyBean.rules.get(0).drPriceZkValue;
                        dataFlPostBean.dcPriceWay = detialBodyBean.rules.get(0).dcPriceWay;
                        dataFlPostBean.userMemo = tx_bzxx.getText().toString();
                        dataFlPostBean.imgUrl = detialBodyBean.rules.get(0).imgUrl;
                        dataFlPostBean.state = tx_dqztfl.getText().toString();
                        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
                            dataFlPostBean.chgUserId = (String) Hawk.get("user_id");
                        }
                        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
                            dataFlPostBean.mallId = (String) Hawk.get("mall_id");
                        }

                        // The dialog is passed along so it closes only after the server accepts
                        // the request.
                        submitCategory(true, dataFlPostBean, categoryAddDialog);
                    }
                });
            }
        });


        categoryAddDialog = builder.show(getChildFragmentManager());
    }

    /**
     * Posts a category change under the cloudProManager key to the manager API. On success it
     * reloads the tree, which resets selectedClassId to "00" when categories come back, and
     * dismisses the given dialog. On failure the dialog stays open for another try.
     */
    final void submitCategory(boolean isShow, AddOrUpDataFlPostBean orUpDataFlPostBean, BaseCircleDialog showFltcks) {


        Gson gson = new Gson();
        String json = gson.toJson(orUpDataFlPostBean);
        String encryptedBody = BaseApp.encryptPostBody(json, ApiConstants.cloudProManager);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;
        HttpHelper.postJson(Http, encryptedBody, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {

                showToast("操作成功!");

                loadCategories("" + selectedClassId, true);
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
     * Posts a CLS_ID query for one category and opens the editor only when at least one rule comes
     * back. An empty reply shows nothing.
     */
    private void loadCategoryDetail(String cls_id, boolean isShow) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "CLS_ID";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.clsId = cls_id;

        Gson gson = new Gson();
        String json = gson.toJson(gysInfoBean);
        String encryptedBody = BaseApp.encryptPostBody(json, ApiConstants.getMallClsInfo);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, encryptedBody, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                PointsRuleResponse detialBodyBean = gson.fromJson(body, PointsRuleResponse.class);

                if (detialBodyBean.rules.size() > 0) {
                    showCategoryEditDialog(detialBodyBean);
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

}
