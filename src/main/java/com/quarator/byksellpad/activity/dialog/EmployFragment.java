/*
 * Runs a staff screen: a paged, searchable employee table beside a group tree, plus an inline form
 * that adds or edits one employee, with pop-up dialogs for picking a group, a shop, a wheel value
 * or a date. Each request fills a bean, serializes it with Gson, encrypts it through
 * BaseApp.encryptPostBody and posts it through HttpHelper to an address built from the stored
 * user_ip; the callbacks update the views. Shared fields carry state between steps: selectedClsId
 * filters the list, selectedGroupId and selectedMallId feed the save request, currentPage and
 * pageIndex track paging, and editMode chooses ADD or EDIT. The list and form layouts are swapped
 * by toggling their visibility.
 */
package com.quarator.byksellpad.activity.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.base.BaseFragment;
import com.quarator.byksellpad.util.DateUtil;
import com.quarator.byksellpad.util.DictLists;
import com.quarator.byksellpad.util.EmptyViewFactory;
import com.quarator.byksellpad.util.IdCardUtils;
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

import app.ui.adapter.TabComfileAdapter;
import app.ui.adapter.TabCountItemAdapter;
import app.ui.adapter.TabSelCountAdapter;
import app.ui.adapter.TabSelOrderAdapter;
import app.bean.EmployResponse;
import app.bean.MallPage;
import app.bean.PointsRuleResponse;
import app.bean.UserList;
import app.bean.UserListResponse;
import app.bean.CategoryListResponse;
import app.model.CategoryItem;
import app.model.TableRow;
import app.cloud.ApiConstants;
import app.cloud.HttpHelper;
import app.bean2.AddOrUpDataFlPostBean;
import app.bean2.EmployeePostBean;
import app.bean2.SupplierInfoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.orhanobut.hawk.Hawk;
import com.google.gson.Gson;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * 功能描述:员工管理
 */
public class EmployFragment extends BaseFragment {

    /**
     * Header recycler that shows the single fixed column-title row from employHeaderList; it is
     * set up in initRecyclers and never refilled.
     */
    RecyclerView topRecycler;
    /**
     * Body recycler for employee rows; its adapter is created in initData and may be swapped for a
     * fresh empty-state adapter by fetchEmployList when a new query returns no rows.
     */
    RecyclerView countRecycler;
    /**
     * Group tree on the list side; buildClassTree replaces its adapter on every group fetch, so
     * listeners must be attached there, not in initRecyclers.
     */
    RecyclerView treeRecycler;
    Button addButton;
    LinearLayout listLayout;
    /**
     * Container of the add/edit form; it is visible while listLayout is hidden and the reverse,
     * switched by the add, edit, cancel and save paths.
     */
    RelativeLayout addLayout;
    Button saveButton;
    private TextView allShopText;
    private TextView editClassText;
    ImageView refreshImage;
    private SmartRefreshLayout refreshLayout;
    private TabComfileAdapter headerAdapter;
    private TabCountItemAdapter employAdapter;
    private TextView pageNumberText;
    /**
     * Rows per page for the employee list, passed as text to the server on each list request.
     */
    int defaultPageSize = ApiConstants.pageSize;             //默认每页条数
    /**
     * Page of the employee list last requested. Refresh, search and tree clicks reset it to 1,
     * load-more raises it before the request, a failed load-more lowers it again, and reaching the
     * server's page total pins it to that total.
     */
    int currentPage = ApiConstants.defaultPage;                  //默认当前页码
    private TextView searchText;
    private EditText queryEdit;
    private CheckBox mhCheck;
    private CheckBox childCheck;

    /**
     * Single header row for the employee table: a 0L key followed by eight column titles, given to
     * TabComfileAdapter in initRecyclers.
     */
    List<TableRow> employHeaderList = new ArrayList<TableRow>() {
        {
            add(new TableRow(0L, "状态", "员工姓名", "手机号", "最大折扣", "所属门店", "所属工组", "修改员工", "操作"));
        }
    };

    Button cancelButton;
    Button clearButton;
    private TextView titleText;
    private BaseCircleDialog addSupplierDialog;
    BaseCircleDialog detailEditDialog;
    private BaseCircleDialog deleteDialog;
    private BaseCircleDialog classAddDialog;
    /**
     * Form mode read by the save button: 0 sends oper ADD and 1 sends EDIT. The add button sets 0
     * and the list's edit action sets 1.
     */
    int editMode = 0;
    /**
     * Page counter for the shop picker, separate from currentPage; the shop field click resets it
     * to 1 and the picker's load-more raises it.
     */
    private int pageIndex = 1;
    private RecyclerView shopRecycler;
    private SmartRefreshLayout shopRefreshLayout;
    private RecyclerView shopCountRecycler;
    private TabSelCountAdapter shopHeaderAdapter;
    private TabSelOrderAdapter shopListAdapter;
    /**
     * Rows currently shown in the shop picker; refreshShopList either appends to it or replaces it
     * with the response list.
     */
    private List<MallPage.MallRecord> shopList = new ArrayList<>();
    BaseCircleDialog wheelDialog;
    private BaseCircleDialog shopPickDialog;
    /**
     * Value chosen in the wheel picker. showWheelPicker presets it to the first entry so
     * confirming without scrolling still yields a value, and the confirm button copies it into the
     * target EditText.
     */
    String selectedValue;
    private TreeAdapter treeAdapter;
    private List<TreeNode2> treeNodes;
    /**
     * Group id used as the employee-list filter for refresh, load-more and reloads after save;
     * tree clicks set it and buildClassTree resets it to "00" before rebuilding.
     */
    String selectedClsId = "00";
    /**
     * Rows per page for the shop picker request, sent together with pageIndex.
     */
    private int pageSize = 30;
    /**
     * Group id sent as clsId when saving. The add button copies selectedClsId into it, the group
     * dialog and the detail fetch overwrite it, and clearForm blanks it so saving fails validation
     * until a group is picked again.
     */
    private String selectedGroupId = "00";
    private String selectedGroupName = "";
    private TextView numberLabel;
    private CheckBox notDealerCheck;
    private CheckBox dealerShopCheck;
    private CheckBox viewSupplierCheck;
    private CheckBox viewCommissionCheck;
    private CheckBox supplierQuitCheck;
    private CheckBox customerQuitCheck;
    private CheckBox viewAllShopCheck;
    private EditText nameEdit;
    private EditText groupEdit;
    private EditText numberEdit;
    private EditText shopEdit;
    private EditText passwordEdit;
    private EditText maxDiscountEdit;
    private EditText defaultShowEdit;
    private EditText statusEdit;
    private EditText phoneEdit;
    private EditText idCardEdit;
    private EditText genderEdit;
    private EditText birthEdit;
    private EditText extraNoteEdit;
    private EditText addressEdit;
    private EditText educationEdit;
    private EditText positionEdit;
    private EditText remarkEdit;
    private MallPage shopBean;
    private String selectedMallId;
    private EmployResponse employBean;
    private UserListResponse employDetailBean;
    /**
     * Records that a visible-time load has run, so that the hide branch of setUserVisibleHint
     * calls onVisibilityChanged(false) once per show rather than on every hide.
     */
    private boolean dataLoaded;
    private TimePickerView timePickerView;
    /**
     * Set once setUserVisibleHint has run while a view exists; onViewCreated checks it so the
     * first load is not triggered from both places.
     */
    private boolean viewCreated;
    /**
     * Rows backing the employee adapter; load-more appends to it and a fresh query replaces it,
     * and the delete path removes from it locally.
     */
    private List<EmployResponse.Employee> employList = new ArrayList<>();

    /*初始化tabNode数据,原始数据*/
    List<CategoryItem> level1Nodes = new ArrayList<CategoryItem>() {
    };
    /**
     * Middle level of the group tree: categories whose clsId is 6 characters long, linked to a top
     * node by parentClsId; cleared and refilled by buildClassTree.
     */
    List<CategoryItem> level2Nodes = new ArrayList<CategoryItem>() {
    };
    /**
     * Bottom level of the group tree: categories whose clsId is 8 characters long, attached under
     * a middle node and wrapped in FileNodeData.
     */
    List<CategoryItem> level3Nodes = new ArrayList<CategoryItem>() {
    };
    /**
     * Inflated root view; setUserVisibleHint ignores calls while it is still null, which happens
     * before onCreateView runs.
     */
    private View rootView6;

    /**
     * Inflates the layout and looks up the list-side views, then binds the form views and prepares
     * the header and tree recyclers. The employee adapter and the click handlers are attached
     * later in initData, which relies on the views found here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 渲染布局
        rootView6 = inflater.inflate(R.layout.fragment_employ, container, false);

        topRecycler = rootView6.findViewById(R.id.rec_top);
        countRecycler = rootView6.findViewById(R.id.rec_count);
        treeRecycler = rootView6.findViewById(R.id.rec_tree);
        addButton = rootView6.findViewById(R.id.but_zjgys);
        pageNumberText = rootView6.findViewById(R.id.tx_pager_number);
        allShopText = rootView6.findViewById(R.id.tx_allshop);
        editClassText = rootView6.findViewById(R.id.tx_xgfl);
        refreshImage = rootView6.findViewById(R.id.img_refresh);

        listLayout = rootView6.findViewById(R.id.frg_suli);
        addLayout = rootView6.findViewById(R.id.add_employ);
        refreshLayout = rootView6.findViewById(R.id.refreshlayouts);
        searchText = rootView6.findViewById(R.id.ic_query);
        queryEdit = rootView6.findViewById(R.id.ed_query);
        mhCheck = rootView6.findViewById(R.id.mh);
        childCheck = rootView6.findViewById(R.id.ck_fzc);

        bindTopViews();
        initRecyclers();
        return rootView6;
    }

    /**
     * Looks up the form's inputs, check boxes and buttons. The label TextViews beside the check
     * boxes are read into locals and are not kept after this method returns.
     */
    private void bindTopViews() {
        titleText = rootView6.findViewById(R.id.title_jbxx);
        nameEdit = rootView6.findViewById(R.id.ed_ygxm);
        groupEdit = rootView6.findViewById(R.id.ed_ssfz);
        numberEdit = rootView6.findViewById(R.id.ed_yggh);
        numberLabel = rootView6.findViewById(R.id.tx_yggh);
        shopEdit = rootView6.findViewById(R.id.ed_ssmd);
        passwordEdit = rootView6.findViewById(R.id.ed_dlmm);
        maxDiscountEdit = rootView6.findViewById(R.id.ed_zdzk);
        defaultShowEdit = rootView6.findViewById(R.id.ed_mrxs);
        statusEdit = rootView6.findViewById(R.id.ed_dqzt);
        phoneEdit = rootView6.findViewById(R.id.ed_sjhm);
        idCardEdit = rootView6.findViewById(R.id.ed_sfzh);
        genderEdit = rootView6.findViewById(R.id.ed_ygxb);
        birthEdit = rootView6.findViewById(R.id.ed_ygsr);
        extraNoteEdit = rootView6.findViewById(R.id.ed_xzaizhuz);
        addressEdit = rootView6.findViewById(R.id.ed_hjdz);
        educationEdit = rootView6.findViewById(R.id.ed_zgxl);
        positionEdit = rootView6.findViewById(R.id.ed_dqzw);
        remarkEdit = rootView6.findViewById(R.id.ed_bzxi);
        notDealerCheck = rootView6.findViewById(R.id.ch_notsdl);
        TextView notDealerLabel = rootView6.findViewById(R.id.tx_notsdl);
        dealerShopCheck = rootView6.findViewById(R.id.ch_dlzdhqssmd);
        TextView dealerShopLabel = rootView6.findViewById(R.id.tx_dlzdhqssmd);
        viewSupplierCheck = rootView6.findViewById(R.id.ch_ckgys);
        TextView viewSupplierLabel = rootView6.findViewById(R.id.tx_ckgys);
        viewCommissionCheck = rootView6.findViewById(R.id.ch_ckjj);
        TextView viewCommissionLabel = rootView6.findViewById(R.id.tx_ckjj);
        supplierQuitCheck = rootView6.findViewById(R.id.ch_jxdqmdgys);
        TextView supplierQuitLabel = rootView6.findViewById(R.id.tx_jxdqmdgys);
        customerQuitCheck = rootView6.findViewById(R.id.ch_jxdqmdkh);
        TextView customerQuitLabel = rootView6.findViewById(R.id.tx_jxdqmdkh);
        viewAllShopCheck = rootView6.findViewById(R.id.ch_ckqbmd);
        TextView viewAllShopLabel = rootView6.findViewById(R.id.tx_ckqbmd);
        cancelButton = rootView6.findViewById(R.id.but_quxiao);
        clearButton = rootView6.findViewById(R.id.but_qinkong);
        saveButton = rootView6.findViewById(R.id.but_baocun);
    }

    /**
     * Puts the fixed header row into topRecycler and gives treeRecycler an empty TreeAdapter.
     * buildClassTree later swaps in a new list and a new adapter once groups arrive. The context
     * comes from getParentFragment(), so this fragment is expected to sit inside a parent
     * fragment.
     */
    private void initRecyclers() {
        topRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
        headerAdapter = new TabComfileAdapter(getParentFragment().getContext());
        headerAdapter.setNewData(employHeaderList);
        topRecycler.setAdapter(headerAdapter);

        treeRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
        treeNodes = new ArrayList<>();
        treeAdapter = new TreeAdapter(treeNodes, Arrays.asList(new NodeProvider[]{new RootNodeProvider(), new DirNodeProvider()}));
        treeRecycler.setAdapter(treeAdapter);
    }

    /**
     * Resets the form to add-mode defaults: maximum discount "100", preset default view, status
     * and gender, and blank text elsewhere. Both stored ids are emptied as well, so saveEmploy
     * rejects the form until a group and a shop are chosen again.
     */
    private void clearForm() {
        nameEdit.setText("");
        groupEdit.setText("");
        selectedGroupId = "";
        numberEdit.setText("");
        shopEdit.setText("");
        selectedMallId = "";
        passwordEdit.setText("");
        maxDiscountEdit.setText("100");
        defaultShowEdit.setText("管理后台统计页");
        statusEdit.setText("正常");
        phoneEdit.setText("");
        idCardEdit.setText("");
        genderEdit.setText("男");
        birthEdit.setText("");
        extraNoteEdit.setText("");
        addressEdit.setText("");
        educationEdit.setText("");
        positionEdit.setText("");
        remarkEdit.setText("");
        notDealerCheck.setChecked(false);
        dealerShopCheck.setChecked(false);
        viewSupplierCheck.setChecked(false);
        viewCommissionCheck.setChecked(false);
        supplierQuitCheck.setChecked(false);
        customerQuitCheck.setChecked(false);
        viewAllShopCheck.setChecked(false);
    }

    /**
     * Undoes the greyed, non-focusable state that fetchEmployDetail applies to the "1001" user:
     * dark text on group and shop, and touch focus on number, group and shop. In Android, enabling
     * focus in touch mode also makes the view focusable again, reversing the earlier
     * setFocusable(false).
     */
    private void restoreAdminLockedFields() {
        groupEdit.setTextColor(Color.parseColor("#333333"));
        shopEdit.setTextColor(Color.parseColor("#333333"));
        numberEdit.setFocusableInTouchMode(true);
        groupEdit.setFocusableInTouchMode(true);
        shopEdit.setFocusableInTouchMode(true);
    }

    /**
     * Checks required fields in a fixed order and stops at the first empty one with a toast, then
     * copies the form into an EmployeePostBean and hands it to postEmploy. addupin 0 sends oper
     * ADD and 1 sends EDIT; the same value tells postEmploy how to refresh afterwards.
     */
    private void saveEmploy(int addupin) {
        if (TextUtils.isEmpty(nameEdit.getText().toString())) {
            showToast("请输入员工姓名");
            return;
        } else if (TextUtils.isEmpty(groupEdit.getText().toString())) {
            showToast("选择员工分组");
            return;
        } else if (TextUtils.isEmpty(selectedGroupId)) {
            showToast("选择员工分组");
            return;
        } else if (TextUtils.isEmpty(numberEdit.getText().toString())) {
            showToast("选择员工工号");
            return;
        } else if (TextUtils.isEmpty(shopEdit.getText().toString())) {
            showToast("选择所属门店");
            return;
        } else if (TextUtils.isEmpty(selectedMallId)) {
            showToast("选择所属门店");
            return;
        } else if (TextUtils.isEmpty(passwordEdit.getText().toString())) {
            showToast("选输入登录密码");
            return;
        } else if (TextUtils.isEmpty(maxDiscountEdit.getText().toString())) {
            showToast("选输入最大折扣");
            return;
        } else if (TextUtils.isEmpty(defaultShowEdit.getText().toString())) {
            showToast("选择默认显示");
            return;
        } else if (TextUtils.isEmpty(statusEdit.getText().toString())) {
            showToast("选择当前状态");
            return;
        }

        EmployeePostBean employPostBean = new EmployeePostBean();
        // Fixed values, not taken from the form, sent with an add or edit request.
        employPostBean.ascDesc = "99";

        if (addupin == 0) {
            employPostBean.oper = "ADD";
        } else if (addupin == 1) {
            employPostBean.oper = "EDIT";
        }
        // In edit mode numberEdit is disabled but still holds the loaded user id, so the EDIT
        // request carries the same userId it was opened with.
        employPostBean.userId = numberEdit.getText().toString();
        employPostBean.userName = nameEdit.getText().toString();
        employPostBean.userPsw = passwordEdit.getText().toString();
        employPostBean.zwId = "001";
        employPostBean.clsId = selectedGroupId;                                         //员工分组
        employPostBean.state = statusEdit.getText().toString();                         //状态
        employPostBean.sex = genderEdit.getText().toString();                            //性别
        employPostBean.phone = phoneEdit.getText().toString();                             //手机号码
        employPostBean.hjAddress = addressEdit.getText().toString();                       //户籍地址
        employPostBean.sfzId = idCardEdit.getText().toString();                          //身份证
        employPostBean.htId = "0";
        employPostBean.bir = birthEdit.getText().toString();                                 //生日
        employPostBean.edu = educationEdit.getText().toString();                                //学历
        employPostBean.email = "";                               //邮箱
        employPostBean.nowAddress = extraNoteEdit.getText().toString();                  // 居住地址
        // chgUserId is filled from the Hawk key user_id when present and non-empty; otherwise the
        // bean keeps its default.
        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id")))
            employPostBean.chgUserId = (String) Hawk.get("user_id");  //修改人
        employPostBean.mallId = selectedMallId;  //当前门店
        employPostBean.userMemo = remarkEdit.getText().toString();  //备注信息
        employPostBean.imgUrl = "";  //图片url
        employPostBean.maxZkValue = maxDiscountEdit.getText().toString();  //最大折扣值

        // Each check box becomes the string "是" or "否". fetchEmployDetail reads the same strings
        // back into the same boxes, so the pairing of box and bean field has to stay matched in
        // both places.
        if (viewCommissionCheck.isChecked()) {
            employPostBean.canSeeInPrice = "是";
        } else {
            employPostBean.canSeeInPrice = "否";
        }
        if (viewSupplierCheck.isChecked()) {
            employPostBean.canSeeGys = "是";
        } else {
            employPostBean.canSeeGys = "否";
        }
        if (viewAllShopCheck.isChecked()) {
            employPostBean.canSeeAllMall = "是";
        } else {
            employPostBean.canSeeAllMall = "否";
        }
        employPostBean.loginShowJm = defaultShowEdit.getText().toString();

        if (supplierQuitCheck.isChecked()) {
            employPostBean.onlyGys = "是";
        } else {
            employPostBean.onlyGys = "否";
        }
        if (customerQuitCheck.isChecked()) {
            employPostBean.onlyKh = "是";
        } else {
            employPostBean.onlyKh = "否";
        }
        if (dealerShopCheck.isChecked()) {
            employPostBean.loginToMall = "是";
        } else {
            employPostBean.loginToMall = "否";
        }
        if (notDealerCheck.isChecked()) {
            employPostBean.onlyOneLogin = "是";
        } else {
            employPostBean.onlyOneLogin = "否";
        }

        // This flag is sent as "是" on every save regardless of the form.
        employPostBean.posQxYn = "是";
        postEmploy(true, employPostBean, addupin);
    }

    /**
     * 员工新增、修改、删除数据接口
     **/
    private void postEmploy(boolean isShow, EmployeePostBean employPostBean, final int addOrUpda) {
        // Serializes the bean, encrypts it under the userManager key and posts it to the manager
        // API. On success mode 0 or 1 returns to the list and reloads the current page with the
        // current query and group, without a spinner, while mode 2 removes the deleted user's
        // entry from employList and redraws the table without a server round trip.
        Gson gson = new Gson();
        //将对象转成json字符串，用于调用网络请求接口
        String toJson = gson.toJson(employPostBean);
        //将输入参数进行加密
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.userManager);

        // The server address is rebuilt from the user_ip stored in Hawk on each call, so a changed
        // address takes effect on the next request.
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;

        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                showToast("操作成功!");
                if (addOrUpda == 0) {
                    //添加
                    listLayout.setVisibility(View.VISIBLE);
                    addLayout.setVisibility(View.GONE);
                    // Reload keeps currentPage, so after saving the user sees the same page they
                    // were on, now including the change.
                    fetchEmployList(mhCheck.isChecked(), childCheck.isChecked(), "" + queryEdit.getText().toString(), "" + selectedClsId, "" + defaultPageSize, "" + currentPage, false, false);
                } else if (addOrUpda == 1) {
                    //修改
                    listLayout.setVisibility(View.VISIBLE);
                    addLayout.setVisibility(View.GONE);
                    fetchEmployList(mhCheck.isChecked(), childCheck.isChecked(), "" + queryEdit.getText().toString(), "" + selectedClsId, "" + defaultPageSize, "" + currentPage, false, false);
                } else {
                    //删除
                    if (employList.size() > 0) {
                        for (int i = 0; i < employList.size(); i++) {
                            if (employList.get(i).userId.equals(employPostBean.userId)) {
                                employList.remove(i);
                            }
                        }
                        employAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // Failure and error callbacks both just show the message; the form stays open so
                // the input is not lost.
                showToast(error);
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }
        });
    }

    /**
     * Attaches click, key, text and refresh listeners and creates employAdapter. refreshEmployList
     * writes to employAdapter, so this must run before the first list response is handled.
     */
    @Override
    protected void initData() {
        editClassText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the group edit dialog for the group currently selected in the tree; the
                // dialog appears once fetchClassDetail gets a non-empty rule list back.
                fetchClassDetail(selectedClsId, true);
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // editMode decides between ADD and EDIT; the add button and the list's edit action
                // set it before the form is shown.
                if (editMode == 0) {
                    saveEmploy(0);
                } else {
                    saveEmploy(1);
                }
            }
        });

        //身份证号输满18位时自动填入生日
        idCardEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the text reaches exactly 18 characters the birth date parsed by IdCardUtils
                // replaces birthEdit; other lengths leave it alone. The watcher also fires when
                // fetchEmployDetail fills idCardEdit, but that method sets birthEdit right
                // afterwards, so the server's birthday is what stays.
                if (s.toString().length() == 18) {
                    birthEdit.setText(IdCardUtils.parseIdCardDate(s.toString()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        birthEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Birth date is chosen through the date picker, which writes the formatted date
                // straight into birthEdit.
                showDatePicker(birthEdit);
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding requires the "增加员工" permission from QxPermissionUtil; without it the form
                // never opens.
                boolean hasAddPermission = QxPermissionUtil.hasQxPermission("增加员工");
                if (!hasAddPermission) {
                    showToast("无此权限,请联系管理员");
                    return;
                }
                clearButton.setVisibility(View.VISIBLE);
                editMode = 0;
                // A new employee defaults to the group selected in the tree. If that is "00", the
                // number label refuses to fetch a number until another group is picked in the
                // dialog.
                selectedGroupId = selectedClsId;
                titleText.setText("添加员工");
                // The number field is unlocked and re-coloured here because the edit action
                // disables and greys it; restoreAdminLockedFields then clears any lock left from
                // editing the "1001" user.
                numberEdit.setEnabled(true);
                numberEdit.setTextColor(Color.parseColor("#333333"));
                numberLabel.setClickable(true);
                restoreAdminLockedFields();
                groupEdit.setText(selectedGroupName);
                // Shop name and mall id are prefilled from Hawk when present, so the form usually
                // starts with the logged-in shop; if the keys are missing the shop stays empty and
                // validation asks for one.
                if (Hawk.contains("shop_name") && !TextUtils.isEmpty((CharSequence) Hawk.get("shop_name"))) {
                    String shop_name = (String) Hawk.get("shop_name");
                    shopEdit.setText(shop_name);
                }
                if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
                    selectedMallId = (String) Hawk.get("mall_id");
                }
                // Switching layouts does not clear the form; fields left from an earlier cancel or
                // edit stay unless clearForm ran.
                listLayout.setVisibility(View.GONE);
                addLayout.setVisibility(View.VISIBLE);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel wipes the form before going back to the list, so the next add or edit
                // starts from defaults.
                clearForm();
                listLayout.setVisibility(View.VISIBLE);
                addLayout.setVisibility(View.GONE);
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear keeps the form open and resets it; this button is hidden in edit mode.
                clearForm();
            }
        });

        defaultShowEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The default view, status and gender fields are filled from fixed DictLists
                // choices through the shared wheel dialog rather than typed in.
                showWheelPicker(DictLists.menuItems, defaultShowEdit, "默认显示");
            }
        });

        statusEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWheelPicker(DictLists.enableStates, statusEdit, "当前装态");
            }
        });

        genderEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWheelPicker(DictLists.genders, genderEdit, "员工性别");
            }
        });

        shopEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the shop picker restarts at page 1; the dialog itself appears only after
                // fetchShopList gets a non-empty first page.
                pageIndex = 1;
                fetchShopList(true, "00", "" + pageSize, "" + pageIndex, true, false);
            }
        });

        groupEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Group choice goes through the tree dialog, which writes both groupEdit and
                // selectedGroupId.
                showAddSupplierDialog();
            }
        });

        numberLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A generated number needs a real group: an empty id or the "00" id stops the
                // request with a toast.
                if (TextUtils.isEmpty(selectedGroupId)) {
                    showToast("请选着员工分组");
                    return;
                }
                if (selectedGroupId.equals("00")) {
                    showToast("请选着员工分组");
                    return;
                }
                // Asks the server for the next employee number in the chosen group; the reply
                // replaces numberEdit's text.
                fetchUserIdByClass(true, selectedGroupId);
            }
        });

        // The employee adapter is created here instead of in initRecyclers; fetchEmployList may
        // later replace it with a fresh adapter carrying an empty view.
        countRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
        employAdapter = new TabCountItemAdapter(getParentFragment().getContext());
        countRecycler.setAdapter(employAdapter);

        // Load-more is enabled but not triggered automatically near the end of the list, so a page
        // loads only when the user pulls up.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; fetchEmployList lowers it again on
                // failure and pins it to the server total once the last page is reached.
                // finishLoadMore is called straight away rather than when the response arrives.
                currentPage++;
                fetchEmployList(mhCheck.isChecked(), childCheck.isChecked(), "" + queryEdit.getText().toString(), "" + selectedClsId, "" + defaultPageSize, "" + currentPage, false, true);
                EmployFragment.this.refreshLayout.finishLoadMore(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes back to page 1 within the selected group and clears the
                // no-more-data state so load-more works again.
                currentPage = 1;
                fetchEmployList(mhCheck.isChecked(), childCheck.isChecked(), "" + queryEdit.getText().toString(), "" + selectedClsId, "" + defaultPageSize, "" + currentPage, false, false);
                EmployFragment.this.refreshLayout.setNoMoreData(false);
                EmployFragment.this.refreshLayout.finishRefresh(true);
            }
        });

        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage = 1;
                // Search filters by the text with cls_id "00" instead of selectedClsId and shows a
                // spinner; it starts again from page 1.
                fetchEmployList(mhCheck.isChecked(), childCheck.isChecked(), queryEdit.getText().toString(), "00", "" + defaultPageSize, "" + currentPage, true, false);
            }
        });

        childCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling childCheck reruns the first-page query at once, since the box maps to
                // zcYn in the request.
                currentPage = 1;
                fetchEmployList(mhCheck.isChecked(), childCheck.isChecked(), queryEdit.getText().toString(), "00", "" + defaultPageSize, "" + currentPage, true, false);
            }
        });

        refreshImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refresh icon reloads both the employee list and the group tree.
                currentPage = 1;
                fetchEmployList(mhCheck.isChecked(), childCheck.isChecked(), queryEdit.getText().toString(), "00", "" + defaultPageSize, "" + currentPage, true, false);
                fetchClassList(selectedClsId, true);
            }
        });

        allShopText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The query text is cleared first so the request below, which reads queryEdit,
                // goes out with an empty search string.
                queryEdit.setText("");
                currentPage = 1;
                fetchEmployList(mhCheck.isChecked(), childCheck.isChecked(), queryEdit.getText().toString(), "00", "" + defaultPageSize, "" + currentPage, true, false);
                //取消分组树的全部选中状态
                if (treeNodes.size() > 0) {
                    for (int i = 0; i < treeNodes.size(); i++) {
                        TreeNode2 topNode = treeNodes.get(i);
                        topNode.setSelected(false);
                        if (topNode.getChildList().size() > 0) {
                            for (int j = 0; j < topNode.getChildList().size(); j++) {
                                TreeNode2 dirTreeNode = (TreeNode2) topNode.getChildList().get(j);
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
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts on key-up of Enter so one press runs one search; selectAll lets the next
                // typing replace the query, and returning true stops the key from reaching the
                // EditText.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    currentPage = 1;
                    queryEdit.selectAll();
                    fetchEmployList(mhCheck.isChecked(), childCheck.isChecked(), queryEdit.getText().toString(), "00", "" + defaultPageSize, "" + currentPage, true, false);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initView() {
    }

    //点击后显示时间选择器
    public void showDatePicker(final EditText daybarday) {
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);             //注意：月份下标从0开始
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 12, 1);

        Calendar selDate = Calendar.getInstance();
        // Today's date, used both as the picker's starting position and as the end of its range in
        // setRangDate, so dates after today cannot be chosen.
        selDate.set(DateUtil.currentYear(), DateUtil.currentMonth(), DateUtil.currentDayOfMonth());

        // The selected date is formatted with DateUtil.formatDate, the same formatter
        // fetchEmployDetail uses, so picked and loaded dates look alike.
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                long time = date.getTime();
                String day = DateUtil.formatDate(time);
                daybarday.setText(day);
            }
        });

        // The type array turns on year, month and day wheels and hides hour, minute and second.
        pickerBuilder.setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(Color.parseColor("#333333"))
                .setSubCalSize(12)
                .setSubmitText("确定")//确认按钮文字
                .setSubmitColor(Color.parseColor("#D51B1B"))
                .setContentTextSize(14)
                .setTitleSize(12)
                .setTitleBgColor(Color.parseColor("#D2D9EB"))
                .setTitleText("请选择日期") //标题文字
                .isCyclic(true)
                .setOutSideCancelable(false)
                .setDate(selDate)			//设置默认选中的时间
                .setRangDate(startDate, selDate)		//设置起始终止时间
                .setLabel("年", "月", "日", "时", "分", "秒")	//设置选中项的label后缀文字
                .isCenterLabel(false);

        // A new picker is built on every call and kept in timePickerView.
        timePickerView = pickerBuilder.build();

        timePickerView.show();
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


    /**
     * 监听标签是否选中
     **/
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Calls before the view exists are ignored; onViewCreated then does the first load if the
        // tab is already visible. Once a view exists, becoming visible loads data again, and
        // hiding calls onVisibilityChanged(false) just after a load has happened.
        if (rootView6 == null) {
            return;
        }
        // Marks that this path has handled visibility so onViewCreated does not load a second
        // time.
        viewCreated = true;
        if (isVisibleToUser) {
            onVisibilityChanged(true);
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
        // Loads the first time the view appears on a tab that is already visible, unless
        // setUserVisibleHint already did it.
        if (!viewCreated) {
            if (getUserVisibleHint()) {
                onVisibilityChanged(true);
                dataLoaded = true;
            }
        }
    }

    /**
     * 页面可见时加载数据
     **/
    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        // Becoming visible reloads everything; becoming hidden does nothing here.
        if (isVisible) {
            loadInitialData();
        }
    }

    /**
     * 加载数据
     **/
    protected void loadInitialData() {
        // Reloads page 1 with cls_id "00" and the current query, fetches the group tree for
        // selectedClsId, and returns to the list layout, leaving any half-filled form behind.
        currentPage = 1;
        fetchEmployList(mhCheck.isChecked(), childCheck.isChecked(), "" + queryEdit.getText().toString(), "00", "" + defaultPageSize, "" + currentPage, true, false);
        fetchClassList("" + selectedClsId, true);

        listLayout.setVisibility(View.VISIBLE);
        addLayout.setVisibility(View.GONE);
    }

    /**
     * 员工列表数据接口
     **/
    private void fetchEmployList(boolean mh_yn, boolean mhyn, String search, String cls_id, String page_size, final String now_page, final boolean isShow, final boolean isResLoad) {
        // Posts a USER_LIST query and fills the table. isResLoad true means load-more and appends
        // rows; false replaces the rows and first clears the no-more-data flag. now_page is only
        // the requested value; paging state itself lives in currentPage.
        if (!isResLoad) refreshLayout.setNoMoreData(false);
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "USER_LIST";
        // mallId comes from Hawk when present; otherwise the bean keeps its default value.
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id")))
            gysInfoBean.mallId = (String) Hawk.get("mall_id");  //门店id
        gysInfoBean.searchStr = search;            //搜索内容
        gysInfoBean.clsId = cls_id;                       //员工分组id
        gysInfoBean.pageSize = page_size;                       //每页数据条数
        gysInfoBean.nowPage = now_page;                       //当前页
        if (mh_yn) {
            gysInfoBean.mhYn = "Y";
        } else {
            gysInfoBean.mhYn = "N";
        }
        // The mapping is inverted: a checked childCheck sends zcYn "N" and an unchecked one sends
        // "Y".
        if (mhyn) {
            gysInfoBean.zcYn = "N";
        } else {
            gysInfoBean.zcYn = "Y";
        }

        Gson gson = new Gson();
        //将对象转成json字符串，用于调用网络请求接口
        String toJson = gson.toJson(gysInfoBean);
        //将输入参数进行加密
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getUserInfo);

        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;

        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                employBean = gson.fromJson(body, EmployResponse.class);

                // For load-more, the first row's tpValue is parsed as the page total. Example:
                // total "3" and currentPage 3 after two load-mores gives 3 >= 3, so currentPage
                // stays 3 and further loading stops. A non-numeric tpValue would make
                // Integer.parseInt throw.
                if (employBean.items.size() > 0) {
                    refreshEmployList(employBean, isResLoad);

                    if (isResLoad) {
                        int tp = Integer.parseInt(employBean.items.get(0).tpValue);
                        if (currentPage >= tp) {
                            currentPage = tp;
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // An empty load-more page just ends loading. An empty fresh query installs a
                    // new adapter with the empty-state view, so the old rows disappear from the
                    // screen.
                    if (isResLoad) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        //空布局
                        View adpnull = EmptyViewFactory.createEmptyView(getActivity(), R.mipmap.kong, getString(R.string.this_no_gysfl));
                        employAdapter = new TabCountItemAdapter(getParentFragment().getContext());
                        countRecycler.setAdapter(employAdapter);
                        employAdapter.setEmptyView(adpnull);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // Undoing the increment lets the next load-more ask for the same page again.
                if (isResLoad) currentPage--;
                showToast(error);
            }

            @Override
            public void onError(String error) {
                if (isResLoad) currentPage--;
                showToast(error);
            }
        });
    }

    /**
     * 填充员工列表
     **/
    private void refreshEmployList(final EmployResponse dataBean, boolean isRefsload) {
        // Appends for load-more or takes the response list for a fresh query, passes employList to
        // the adapter and shows the page label. The row button listener is set again on each call,
        // replacing the previous one.
        if (isRefsload) {
            for (int i = 0; i < dataBean.items.size(); i++) {
                employList.add(dataBean.items.get(i));
            }
        } else {
            employList = new ArrayList<>();
            employList = dataBean.items;
        }

        employAdapter.setNewData(employList);
        employAdapter.notifyDataSetChanged();

        // Page label such as "当前页码:2/5页", using currentPage and the first row's tpValue.
        if (dataBean.items.size() > 0) {
            pageNumberText.setText("当前页码:" + currentPage + "/" + dataBean.items.get(0).tpValue + "页");
        }

        employAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is taken from the adapter's own data by position, so it matches what was
                // tapped even after load-more appended rows.
                final EmployResponse.Employee dataBean = (EmployResponse.Employee) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.but_delete:
                        // Deleting needs the "删除员工" permission; with it a confirmation dialog
                        // opens, and the request is sent from that dialog.
                        boolean hasDeletePermission = QxPermissionUtil.hasQxPermission("删除员工");
                        if (hasDeletePermission) {
                            // 在这里处理有权限的情况
                            showDeleteDialog(dataBean);
                        } else {
                            // 在这里处理没有权限的情况
                            showToast("无此权限,请联系管理员");
                        }
                        break;
                    case R.id.but_xiu_gai:
                        // Editing needs the "修改员工" permission. The number field is locked and the
                        // clear button hidden before the detail fetch, and the form is shown once
                        // the detail request returns a row.
                        boolean hasEditPermission = QxPermissionUtil.hasQxPermission("修改员工");
                        if (hasEditPermission) {
                            // 在这里处理有权限的情况
                            numberEdit.setEnabled(false);
                            titleText.setText("修改员工信息");
                            numberEdit.setTextColor(Color.parseColor("#999999"));
                            numberLabel.setClickable(false);
                            editMode = 1;
                            clearButton.setVisibility(View.GONE);
                            fetchEmployDetail(true, dataBean.userId, true);
                        } else {
                            // 在这里处理没有权限的情况
                            showToast("无此权限,请联系管理员");
                            return;
                        }
                        break;
                }
            }
        });


        List<EmployResponse.EmployTotal> totals = dataBean.totals;
        // When totals is present it overwrites the page label set above, so the label shows the
        // total row count instead.
        if (totals != null && totals.size() > 0) {
            pageNumberText.setText("共  " + dataBean.totals.get(0).count + "  条  ");
        }
    }

    /**
     * 员工详情数据接口
     **/
    private void fetchEmployDetail(boolean mh_yn, String cls_id, final boolean isShow) {
        // Fetches one employee (operation USER_ID) and loads it into the form, then shows the
        // form. The id goes into searchStr; the edit action passes the row's userId. An empty
        // result leaves the list on screen.
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "USER_ID";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id")))
            gysInfoBean.mallId = (String) Hawk.get("mall_id");  //门店id
        gysInfoBean.searchStr = cls_id;            //员工id
        if (mh_yn) {
            gysInfoBean.mhYn = "Y";
        } else {
            gysInfoBean.mhYn = "N";
        }
        // zcYn is fixed at "N" for the detail lookup.
        gysInfoBean.zcYn = "N";

        Gson gson = new Gson();
        //将对象转成json字符串，用于调用网络请求接口
        String toJson = gson.toJson(gysInfoBean);
        //将输入参数进行加密
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getUserInfo);

        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;

        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                employDetailBean = gson.fromJson(body, UserListResponse.class);
                if (employDetailBean.items.size() > 0) {
                    // For userId "1001" the number, group and shop fields are greyed and made
                    // non-focusable. Other users get them restored, undoing a lock left from an
                    // earlier edit of that user.
                    if (employDetailBean.items.get(0).userId.equals("1001")) {
                        numberEdit.setTextColor(Color.parseColor("#999999"));
                        groupEdit.setTextColor(Color.parseColor("#999999"));
                        shopEdit.setTextColor(Color.parseColor("#999999"));

                        numberEdit.setFocusable(false);
                        groupEdit.setFocusable(false);
                        shopEdit.setFocusable(false);

                    } else {
                        restoreAdminLockedFields();
                    }

                    nameEdit.setText(employDetailBean.items.get(0).userName);  //员工姓名
                    groupEdit.setText(employDetailBean.items.get(0).clsName);   //所属工组
                    // Both the group label and its id are taken from the record so saving an
                    // unchanged edit sends the same group back.
                    selectedGroupId = employDetailBean.items.get(0).clsId;   //所属工组id
                    numberEdit.setText(employDetailBean.items.get(0).userId);   //员工工号
                    shopEdit.setText(employDetailBean.items.get(0).mallName);          //所属门店
                    // String concatenation turns mallId into text whatever its field type.
                    selectedMallId = "" + employDetailBean.items.get(0).mallId;
                    passwordEdit.setText(employDetailBean.items.get(0).userPsw);
                    maxDiscountEdit.setText(employDetailBean.items.get(0).maxZkValue);
                    defaultShowEdit.setText(employDetailBean.items.get(0).loginShowJm);
                    statusEdit.setText(employDetailBean.items.get(0).state);
                    phoneEdit.setText(employDetailBean.items.get(0).phone);
                    idCardEdit.setText(employDetailBean.items.get(0).sfzId);
                    genderEdit.setText(employDetailBean.items.get(0).sex);
                    // The server birthday is parsed to milliseconds and reformatted with
                    // DateUtil.formatDate, the same formatter the date picker uses.
                    long day = DateUtil.dateStringToMillis(employDetailBean.items.get(0).bir);
                    birthEdit.setText(DateUtil.formatDate(day));
                    extraNoteEdit.setText(employDetailBean.items.get(0).nowAddress);
                    addressEdit.setText(employDetailBean.items.get(0).hjAddress);
                    educationEdit.setText(employDetailBean.items.get(0).edu);
                    positionEdit.setText(employDetailBean.items.get(0).zwName);
                    remarkEdit.setText(employDetailBean.items.get(0).userMemo);

                    // Mirrors saveEmploy: the string "是" ticks the box and any other value clears
                    // it.
                    if (employDetailBean.items.get(0).onlyOneLogin.equals("是")) {
                        notDealerCheck.setChecked(true);
                    } else {
                        notDealerCheck.setChecked(false);
                    }
                    if (employDetailBean.items.get(0).loginToMall.equals("是")) {
                        dealerShopCheck.setChecked(true);
                    } else {
                        dealerShopCheck.setChecked(false);
                    }
                    if (employDetailBean.items.get(0).canSeeGys.equals("是")) {
                        viewSupplierCheck.setChecked(true);
                    } else {
                        viewSupplierCheck.setChecked(false);
                    }
                    if (employDetailBean.items.get(0).canSeeInPrice.equals("是")) {
                        viewCommissionCheck.setChecked(true);
                    } else {
                        viewCommissionCheck.setChecked(false);
                    }
                    if (employDetailBean.items.get(0).onlyGys.equals("是")) {
                        supplierQuitCheck.setChecked(true);
                    } else {
                        supplierQuitCheck.setChecked(false);
                    }
                    if (employDetailBean.items.get(0).onlyKh.equals("是")) {
                        customerQuitCheck.setChecked(true);
                    } else {
                        customerQuitCheck.setChecked(false);
                    }
                    if (employDetailBean.items.get(0).canSeeAllMall.equals("是")) {
                        viewAllShopCheck.setChecked(true);
                    } else {
                        viewAllShopCheck.setChecked(false);
                    }

                    // The form is shown only after every field has been filled, so the user never
                    // sees stale values from the previous record.
                    listLayout.setVisibility(View.GONE);
                    addLayout.setVisibility(View.VISIBLE);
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
     * 功能描述:删除记录弹框
     */
    private void showDeleteDialog(EmployResponse.Employee dataBean) {
        // Prevents stacking a second confirmation while one is already showing.
        if (deleteDialog != null && deleteDialog.isAdded()) {
            return;
        }

        CircleDialog.Builder builder = new CircleDialog.Builder();
        // Not cancellable by back or outside touch; the dialog closes through its buttons.
        builder.setCancelable(false);

        builder.setBodyView(R.layout.dloag_delete, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                styleDialogWindow(deleteDialog);

                final Button tx_quxiao = view.findViewById(R.id.tx_quxiao);
                TextView dialogTx = view.findViewById(R.id.del_tx);
                dialogTx.setText("是否确认删除？");
                final Button tx_yes = view.findViewById(R.id.tx_yes);
                tx_quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 取消则关闭对话框
                        if (deleteDialog.isAdded()) {
                            if (deleteDialog != null) {
                                deleteDialog.dismiss();
                                deleteDialog = null;
                            }
                        }
                    }
                });

                tx_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Delete request: oper "DEL", the row's userId, and the mallId last chosen
                        // in the form.
                        EmployeePostBean employPostBean = new EmployeePostBean();
                        employPostBean.oper = "DEL";
                        employPostBean.userId = dataBean.userId;
                        employPostBean.zwId = "001";
                        employPostBean.htId = "";
                        employPostBean.email = "";
                        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id")))
                            employPostBean.chgUserId = (String) Hawk.get("user_id");  //修改人
                        employPostBean.mallId = selectedMallId;
                        employPostBean.imgUrl = "";

                        // Mode 2 tells postEmploy to remove the row locally on success. The dialog
                        // is dismissed right after sending, without waiting for the reply; a
                        // failure shows as a toast.
                        postEmploy(true, employPostBean, 2);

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
        // The returned dialog is stored so the reopen guard and the button handlers can find it.
        deleteDialog = builder.show(getChildFragmentManager());
    }

    /**
     * 员工分组数据接口
     **/
    private void fetchClassList(String cls_id, final boolean isShow) {
        // Requests the group list (operation ALL) for the given clsId and, when it is non-empty,
        // rebuilds the tree.
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "ALL";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id")))
            gysInfoBean.mallId = (String) Hawk.get("mall_id");  //门店id
        gysInfoBean.clsId = cls_id;            //员工分类id

        Gson gson = new Gson();
        //将对象转成json字符串，用于调用网络请求接口
        String toJson = gson.toJson(gysInfoBean);
        //将输入参数进行加密
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getUserClsInfo);

        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;

        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                CategoryListResponse gysClsInfoBean = gson.fromJson(body, CategoryListResponse.class);
                if (gysClsInfoBean.categories.size() > 0) {
                    // The tree is rebuilt first; then the first category becomes the default group
                    // name and id that the add form falls back on.
                    buildClassTree(gysClsInfoBean);
                    selectedGroupName = gysClsInfoBean.categories.get(0).clsName;
                    selectedGroupId = gysClsInfoBean.categories.get(0).clsId;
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
     * 填充分组树
     **/
    private void buildClassTree(CategoryListResponse gysClsInfoBean) {
        // Rebuilds the three-level tree from a flat list. Depth comes from clsId length: 4 is top,
        // 6 is middle, 8 is leaf; other lengths are left out. Children attach by parentId, e.g.
        // clsId "010101" with parentClsId "0101" goes under the top node "0101"; a middle node
        // without a matching parent is dropped.
        selectedClsId = "00";
        treeNodes = new ArrayList<>();
        level1Nodes.clear();
        level2Nodes.clear();
        level3Nodes.clear();
        for (int i = 0; i < gysClsInfoBean.categories.size(); i++) {
            // The "00" category labels allShopText as "name(id)" and keeps selectedClsId at "00".
            if (gysClsInfoBean.categories.get(i).clsId.equals("00")) {
                selectedClsId = gysClsInfoBean.categories.get(i).clsId;
                allShopText.setText(gysClsInfoBean.categories.get(i).clsName + "(" + gysClsInfoBean.categories.get(i).clsId + ")");
            }
            if (gysClsInfoBean.categories.get(i).clsId.length() == 4) {
                // Node labels are "name(id)". The selection handlers match nodes by this label,
                // and the id inside it keeps two groups with the same name apart.
                level1Nodes.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName + "(" + gysClsInfoBean.categories.get(i).clsId + ")", gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).subClsName));

            } else if (gysClsInfoBean.categories.get(i).clsId.length() == 6) {
                level2Nodes.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName + "(" + gysClsInfoBean.categories.get(i).clsId + ")", gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).subClsName));

            } else if (gysClsInfoBean.categories.get(i).clsId.length() == 8) {
                level3Nodes.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName + "(" + gysClsInfoBean.categories.get(i).clsId + ")", gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).subClsName));
            }
        }

        if (level1Nodes.size() > 0) {
            for (int i = 0; i < level1Nodes.size(); i++) {
                // Top and middle levels use NodeData and leaves use FileNodeData; the selection
                // handlers cast getContent() to these types, so the levels must keep them.
                TreeNode2 firstNode = new TreeNode2<>(new NodeData("" + level1Nodes.get(i).name, level1Nodes.get(i).id));
                if (level2Nodes.size() > 0) {
                    for (int j = 0; j < level2Nodes.size(); j++) {
                        if (level1Nodes.get(i).id.equals(level2Nodes.get(j).parentId)) {
                            TreeNode2 twoNode = new TreeNode2<>(new NodeData("" + level2Nodes.get(j).name, level2Nodes.get(j).id));
                            if (level3Nodes.size() > 0) {
                                for (int k = 0; k < level3Nodes.size(); k++) {
                                    if (level2Nodes.get(j).id.equals(level3Nodes.get(k).parentId)) {
                                        TreeNode2 threeNode = new TreeNode2<>(new FileNodeData("" + level3Nodes.get(k).name, level3Nodes.get(k).id));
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

        // A new adapter replaces the one from initRecyclers on each rebuild, and the node listener
        // below is attached to it.
        treeRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
        treeAdapter = new TreeAdapter(treeNodes, Arrays.asList(new NodeProvider[]{new RootNodeProvider(), new DirNodeProvider()}));
        treeAdapter.setOnTreeNodeListener(new TreeAdapter.TreeAdapterListener() {
            @Override
            public boolean onNodeClick(TreeNode2 node, RecyclerView.ViewHolder holder, String nameDetv, String clsId) {
                // Clicking a non-leaf node runs the same work as a toggle with the opposite
                // expanded state; leaves are handled in onFileSelected.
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
                selectedClsId = clsId;
                selectedGroupName = nameDetv;
                for (int i = 0; i < treeNodes.size(); i++) {
                    TreeNode2 topNode = treeNodes.get(i);

                    // The match is by display label. Leaves are cleared here in every branch and
                    // never marked; onFileSelected marks them.
                    if (((NodeData) topNode.getContent()).name.equals(nameDetv)) {
                        topNode.setSelected(true);

                        if (topNode.getChildList().size() > 0) {
                            for (int j = 0; j < topNode.getChildList().size(); j++) {
                                TreeNode2 dirTreeNode = (TreeNode2) topNode.getChildList().get(j);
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
                        topNode.setSelected(false);

                        if (topNode.getChildList().size() > 0) {
                            for (int j = 0; j < topNode.getChildList().size(); j++) {
                                TreeNode2 dirTreeNode = (TreeNode2) topNode.getChildList().get(j);
                                if (((NodeData) dirTreeNode.getContent()).name.equals(nameDetv)) {
                                    dirTreeNode.setSelected(true);

                                    if (dirTreeNode.getChildList().size() > 0) {
                                        for (int m = 0; m < dirTreeNode.getChildList().size(); m++) {
                                            TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(m);
                                            fileTreeNode.setSelected(false);
                                        }
                                    }
                                } else {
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

                // The tree is redrawn and the search text cleared before the reload, so the list
                // shows the whole selected group.
                treeAdapter.notifyDataSetChanged();
                queryEdit.setText("");
                currentPage = 1;
                fetchEmployList(mhCheck.isChecked(), childCheck.isChecked(), "", "" + selectedClsId, "" + defaultPageSize, "" + currentPage, true, false);
            }

            @Override
            public void onDirSelected(boolean selDer, String nameDetv, String clsId) {
                // Same selection walk and reload as onToggle, without the arrow animation.
                selectedClsId = clsId;
                selectedGroupName = nameDetv;
                for (int i = 0; i < treeNodes.size(); i++) {
                    TreeNode2 topNode = treeNodes.get(i);

                    if (((NodeData) topNode.getContent()).name.equals(nameDetv)) {
                        topNode.setSelected(true);

                        if (topNode.getChildList().size() > 0) {
                            for (int j = 0; j < topNode.getChildList().size(); j++) {
                                TreeNode2 dirTreeNode = (TreeNode2) topNode.getChildList().get(j);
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
                        topNode.setSelected(false);

                        if (topNode.getChildList().size() > 0) {
                            for (int j = 0; j < topNode.getChildList().size(); j++) {
                                TreeNode2 dirTreeNode = (TreeNode2) topNode.getChildList().get(j);
                                if (((NodeData) dirTreeNode.getContent()).name.equals(nameDetv)) {
                                    dirTreeNode.setSelected(true);

                                    if (dirTreeNode.getChildList().size() > 0) {
                                        for (int m = 0; m < dirTreeNode.getChildList().size(); m++) {
                                            TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(m);
                                            fileTreeNode.setSelected(false);
                                        }
                                    }
                                } else {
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
                currentPage = 1;
                fetchEmployList(mhCheck.isChecked(), childCheck.isChecked(), "", "" + selectedClsId, "" + defaultPageSize, "" + currentPage, true, false);
            }

            @Override
            public void onFileSelected(boolean selDer, String nameFitv, String clsId) {
                // Clears the top and middle levels and marks the leaf whose label matches, then
                // reloads page 1 filtered by that leaf's group.
                selectedClsId = clsId;
                selectedGroupName = nameFitv;
                for (int i = 0; i < treeNodes.size(); i++) {
                    TreeNode2 topNode = treeNodes.get(i);
                    topNode.setSelected(false);
                    for (int j = 0; j < topNode.getChildList().size(); j++) {
                        TreeNode2 dirTreeNode = (TreeNode2) topNode.getChildList().get(j);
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
                queryEdit.setText("");
                currentPage = 1;
                fetchEmployList(mhCheck.isChecked(), childCheck.isChecked(), "", "" + selectedClsId, "" + defaultPageSize, "" + currentPage, true, false);
            }
        });

        // The adapter is attached after its listener, so the first taps are already handled.
        treeRecycler.setAdapter(treeAdapter);
    }

    /*设置弹框背景变暗**/
    final void styleDialogWindow(BaseCircleDialog dloag) {
        // Dims the content behind the dialog to half strength. It needs the dialog's Dialog and
        // Window to exist, which is why it is called from inside body-view callbacks.
        Window window = dloag.getDialog().getWindow();
        // 设置背景灰度
        window.setDimAmount(0.5f);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 功能描述:滚动选择弹框内容
     */
    class StaffPickerListener implements OnCreateBodyViewListener {
        /**
         * Body builder for the wheel dialog: shows the title, fills a NumberPicker with dataList
         * and on confirm copies selectedValue into edtx.
         */
        private final String title;
        private final List<String> dataList;

        private final EditText edtx;
        private NumberPicker wheelView2;

        public StaffPickerListener(EmployFragment employFragment, String title, List<String> dtaList, EditText edtx) {
            this.title = title;
            this.dataList = dtaList;
            this.edtx = edtx;
        }

        @Override
        public void onCreateBodyView(View view) {
            // The dim effect targets wheelDialog, the field set by showWheelPicker.
            styleDialogWindow(wheelDialog);

            TextView zksuozainian = view.findViewById(R.id.zksuozainian);
            zksuozainian.setText(title);
            wheelView2 = view.findViewById(R.id.wheel_view2);
            TextView quxiao2 = view.findViewById(R.id.quxiao2);
            TextView queding2 = view.findViewById(R.id.queding2);

            // The picker is configured from index 0 to size - 1 with the list as labels and starts
            // at 0, matching the first-entry preset of selectedValue. A null or empty list leaves
            // the picker unconfigured.
            if (dataList != null && dataList.size() > 0) {
                wheelView2.setMinValue(0);
                wheelView2.setDisplayedValues(dataList.toArray(new String[0]));
                wheelView2.setMaxValue(dataList.size() - 1);
                wheelView2.setValue(0);
            }

            wheelView2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // selectedValue follows the wheel index, e.g. moving to index 1 of a two-entry
                    // list selects the second string.
                    selectedValue = dataList.get(newVal);
                }
            });

            quxiao2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel closes the dialog without touching the target field.
                    if (wheelDialog.isAdded() && wheelDialog != null) {
                        wheelDialog.dismiss();
                    }
                }
            });

            queding2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (wheelDialog.isAdded() && wheelDialog != null) {
                        wheelDialog.dismiss();
                    }

                    // Confirm writes the value only when it is non-empty, so an empty list leaves
                    // the field unchanged.
                    if (!TextUtils.isEmpty(selectedValue)) {
                        edtx.setText(selectedValue);
                    }
                }
            });
        }
    }

    /**
     * 滚动选择器
     */
    final void showWheelPicker(List<String> dataList, EditText edtx, String title) {
        // Does nothing while a wheel dialog is already showing.
        if (wheelDialog != null && wheelDialog.isAdded()) {
            return;
        }

        // The value is reset before each dialog so a choice from an earlier field does not leak
        // into this one.
        selectedValue = "";

        if (dataList != null && dataList.size() >= 1) {
            selectedValue = dataList.get(0);
        }

        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);

        builder.setBodyView(R.layout.dloag_wheeview, new StaffPickerListener(this, title, dataList, edtx));
        wheelDialog = builder.show(getChildFragmentManager());
    }

    /**
     * 功能描述:员工分组选择弹框
     */
    private void showAddSupplierDialog() {
        // Does nothing while the group dialog is already showing.
        if (addSupplierDialog != null && addSupplierDialog.isAdded()) {
            return;
        }

        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);

        // Shows a tree built on the same treeNodes list as the main tree, so selection marks set
        // here are also on the nodes the main tree adapter draws.
        builder.setBodyView(R.layout.dloag_addgy, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                styleDialogWindow(addSupplierDialog);
                ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
                RecyclerView rec_tree_dloag = view.findViewById(R.id.rec_tree_dloag);
                Button but_finish_g = view.findViewById(R.id.but_finish_g);
                Button but_add_gys = view.findViewById(R.id.but_add_gys);
                but_finish_g.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (addSupplierDialog.isAdded()) {
                            if (addSupplierDialog != null) {
                                addSupplierDialog.dismiss();
                            }
                        }
                    }
                });
                // This button closes the dialog and hides the list layout.
                but_add_gys.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (addSupplierDialog.isAdded()) {
                            if (addSupplierDialog != null) {
                                addSupplierDialog.dismiss();
                            }
                        }
                        listLayout.setVisibility(View.GONE);
                    }
                });

                rec_tree_dloag.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
                // A dialog-only adapter over the shared nodes; its clicks set the form's group
                // instead of the list filter.
                TreeAdapter adaptertectt = new TreeAdapter(treeNodes, Arrays.asList(new NodeProvider[]{new RootNodeProvider(), new DirNodeProvider()}));

                adaptertectt.setOnTreeNodeListener(new TreeAdapter.TreeAdapterListener() {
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

                        for (int i = 0; i < treeNodes.size(); i++) {
                            TreeNode2 topNode = treeNodes.get(i);

                            if (((NodeData) topNode.getContent()).name.equals(nameDetv)) {
                                topNode.setSelected(true);

                                if (topNode.getChildList().size() > 0) {
                                    for (int j = 0; j < topNode.getChildList().size(); j++) {
                                        TreeNode2 dirTreeNode = (TreeNode2) topNode.getChildList().get(j);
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
                                topNode.setSelected(false);

                                if (topNode.getChildList().size() > 0) {
                                    for (int j = 0; j < topNode.getChildList().size(); j++) {
                                        TreeNode2 dirTreeNode = (TreeNode2) topNode.getChildList().get(j);
                                        if (((NodeData) dirTreeNode.getContent()).name.equals(nameDetv)) {
                                            dirTreeNode.setSelected(true);

                                            if (dirTreeNode.getChildList().size() > 0) {
                                                for (int m = 0; m < dirTreeNode.getChildList().size(); m++) {
                                                    TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(m);
                                                    fileTreeNode.setSelected(false);
                                                }
                                            }
                                        } else {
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

                    @Override
                    public void onDirSelected(boolean selDer, String nameDetv, String clsId) {
                        // Picking a middle-level group sets the form's group id and label, marks
                        // the node, and closes the dialog.
                        selectedGroupId = clsId;
                        groupEdit.setText(nameDetv);

                        for (int i = 0; i < treeNodes.size(); i++) {
                            TreeNode2 topNode = treeNodes.get(i);

                            if (((NodeData) topNode.getContent()).name.equals(nameDetv)) {
                                topNode.setSelected(true);

                                if (topNode.getChildList().size() > 0) {
                                    for (int j = 0; j < topNode.getChildList().size(); j++) {
                                        TreeNode2 dirTreeNode = (TreeNode2) topNode.getChildList().get(j);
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
                                topNode.setSelected(false);

                                if (topNode.getChildList().size() > 0) {
                                    for (int j = 0; j < topNode.getChildList().size(); j++) {
                                        TreeNode2 dirTreeNode = (TreeNode2) topNode.getChildList().get(j);
                                        if (((NodeData) dirTreeNode.getContent()).name.equals(nameDetv)) {
                                            dirTreeNode.setSelected(true);

                                            for (int m = 0; m < dirTreeNode.getChildList().size(); m++) {
                                                TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(m);
                                                fileTreeNode.setSelected(false);
                                            }
                                        } else {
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

                        if (addSupplierDialog.isAdded()) {
                            if (addSupplierDialog != null) {
                                addSupplierDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFileSelected(boolean selDer, String nameFitv, String clsId) {
                        // Picking a leaf sets the form's group id and label, marks it, clears the
                        // upper levels, and closes the dialog.
                        selectedGroupId = clsId;
                        groupEdit.setText(nameFitv);

                        for (int i = 0; i < treeNodes.size(); i++) {
                            TreeNode2 topNode = treeNodes.get(i);
                            topNode.setSelected(false);
                            for (int j = 0; j < topNode.getChildList().size(); j++) {
                                TreeNode2 dirTreeNode = (TreeNode2) topNode.getChildList().get(j);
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

                        adaptertectt.notifyDataSetChanged();

                        if (addSupplierDialog.isAdded()) {
                            if (addSupplierDialog != null) {
                                addSupplierDialog.dismiss();
                            }
                        }
                    }
                });

                rec_tree_dloag.setAdapter(adaptertectt);

                //  确定按钮
                Button shan_update = view.findViewById(R.id.tx_yes);

                // The close icon dismisses the dialog without changing the group.
                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (addSupplierDialog.isAdded()) {
                            if (addSupplierDialog != null) {
                                addSupplierDialog.dismiss();
                            }
                        }
                    }
                });

            }
        });
        addSupplierDialog = builder.show(getChildFragmentManager());
    }

    /**
     * 获取员工编号
     **/
    private void fetchUserIdByClass(boolean isShow, String cls_id) {
        // Asks the manager API (operation GET_USER_ID) for a generated employee number in the
        // group, with areaId from Hawk when present. A non-empty msg in the reply replaces
        // numberEdit's text; an empty msg leaves it as is.
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "GET_USER_ID";
        gysInfoBean.clsId = cls_id;               //员工分组id
        if (Hawk.contains("area_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("area_id")))
            gysInfoBean.areaId = (String) Hawk.get("area_id");

        Gson gson = new Gson();
        //将对象转成json字符串，用于调用网络请求接口
        String toJson = gson.toJson(gysInfoBean);
        //将输入参数进行加密
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getAutoCode);

        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;

        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                UserList baseBean = gson.fromJson(body, UserList.class);
                if (!TextUtils.isEmpty(baseBean.msg)) {
                    numberEdit.setText(baseBean.msg);                       //员工编号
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
     * 功能:展示门店选择select框
     */
    private void showShopPickDialog(final MallPage employBodyBean) {
        // Does nothing while the shop picker is already showing.
        if (shopPickDialog != null && shopPickDialog.isAdded()) {
            return;
        }

        // Header row for the picker table: four column titles, with blanks filling TableRow's
        // remaining four text slots.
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
                styleDialogWindow(shopPickDialog);
                // The shop views are kept in fields so refreshShopList and fetchShopList can reach
                // them after the dialog is built.
                shopRecycler = view.findViewById(R.id.rec_top);
                shopCountRecycler = view.findViewById(R.id.rec_count);
                shopRefreshLayout = view.findViewById(R.id.refreshlayoutspp);
                ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
                shopRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
                shopHeaderAdapter = new TabSelCountAdapter(getParentFragment().getContext());
                shopHeaderAdapter.setNewData(beanListywyg);
                shopRecycler.setAdapter(shopHeaderAdapter);

                shopCountRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
                shopListAdapter = new TabSelOrderAdapter(getParentFragment().getContext());
                shopCountRecycler.setAdapter(shopListAdapter);

                // The first page comes from the response that opened the dialog, so no extra
                // request is needed here.
                if (employBodyBean.data.size() > 0) {
                    refreshShopList(employBodyBean, false);
                }

                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The field is nulled so the next shop click opens a fresh picker.
                        shopPickDialog.dismiss();
                        shopPickDialog = null;
                    }
                });

                shopRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        // The page is advanced before the request and lowered again by
                        // fetchShopList if it fails; the new rows are appended.
                        pageIndex++;
                        fetchShopList(true, "00", "" + pageSize, "" + pageIndex, false, true);
                        shopRefreshLayout.finishLoadMore(true);
                    }

                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        // Refresh restarts at page 1 and replaces the rows.
                        pageIndex = 1;
                        fetchShopList(true, "00", "" + pageSize, "" + pageIndex, false, false);
                        shopRefreshLayout.finishRefresh(true);
                    }
                });

                shopListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        final MallPage.MallRecord employBodyBean = (MallPage.MallRecord) adapter.getData().get(position);

                        // Choosing a row sets both the stored mall id and the visible name, then
                        // closes the picker.
                        selectedMallId = employBodyBean.mallId;
                        shopEdit.setText(employBodyBean.mallName);

                        shopPickDialog.dismiss();
                        shopPickDialog = null;
                    }
                });

            }
        });
        shopPickDialog = builder.show(getChildFragmentManager());
    }

    /**
     * 门店列表数据填充
     **/
    private void refreshShopList(final MallPage dataBean, boolean isRefsload) {
        // Appends rows for load-more or replaces the list for page 1, then redraws the picker.
        if (isRefsload) {
            for (int i = 0; i < dataBean.data.size(); i++) {
                shopList.add(dataBean.data.get(i));
            }
        } else {
            shopList = new ArrayList<>();
            shopList = dataBean.data;
        }

        shopListAdapter.setNewData(shopList);
        shopListAdapter.notifyDataSetChanged();
    }

    /**
     * 门店列表数据接口
     **/
    private void fetchShopList(boolean mh_yn, String cls_id, String page_size, final String now_page, final boolean isShow, final boolean isResLoad) {
        // Posts a MALL_LIST query with an empty search and clsId "00". A response with rows either
        // updates the open picker or opens it; an empty response changes nothing on screen.
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "MALL_LIST";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id")))
            gysInfoBean.mallId = (String) Hawk.get("mall_id");  //门店id
        gysInfoBean.searchStr = "";            //搜索内容
        gysInfoBean.clsId = cls_id;
        gysInfoBean.pageSize = page_size;                       //每页数据条数
        gysInfoBean.nowPage = now_page;                       //当前页
        if (mh_yn) {
            gysInfoBean.mhYn = "Y";
        } else {
            gysInfoBean.mhYn = "N";
        }
        // zcYn is fixed at "Y" for the shop list.
        gysInfoBean.zcYn = "Y";

        Gson gson = new Gson();
        //将对象转成json字符串，用于调用网络请求接口
        String toJson = gson.toJson(gysInfoBean);
        //将输入参数进行加密
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getMallInfoDup);

        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                shopBean = gson.fromJson(body, MallPage.class);

                if (shopBean.data.size() > 0) {
                    // The open dialog decides between updating it and opening it, so the first
                    // page is shown through showShopPickDialog.
                    if (shopPickDialog != null && shopPickDialog.isAdded()) {
                        refreshShopList(shopBean, isResLoad);
                    } else {
                        showShopPickDialog(shopBean);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // A failed load-more undoes the page increment so the next attempt asks for the
                // same page.
                if (isResLoad) pageIndex--;
                showToast(error);
            }

            @Override
            public void onError(String error) {
                if (isResLoad) pageIndex--;
                showToast(error);
            }
        });
    }

    /**
     * 功能描述:分类详情弹框
     */
    private void showClassEditDialog(PointsRuleResponse detialBodyBean) {
        // Does nothing while the edit dialog is already showing.
        if (detailEditDialog != null && detailEditDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        // The dialog body is built by CategoryDetailListener, given this fragment and the fetched
        // detail.
        builder.setBodyView(R.layout.dloag_fledit, new CategoryDetailListener(this, detialBodyBean));

        detailEditDialog = builder.show(getChildFragmentManager());
    }

    /**
     * 功能描述:分类新增弹框
     */
    final void showClassAddDialog(PointsRuleResponse detialBodyBean) {
        // Does nothing while the add dialog is already showing.
        if (classAddDialog != null && classAddDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        // The body prefills the parent name, the sort order and the state from the first rule, and
        // reads the new name and note from the user.
        builder.setBodyView(R.layout.dloag_fladd, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                styleDialogWindow(classAddDialog);

                Button but_add = view.findViewById(R.id.but_add);
                Button but_qx = view.findViewById(R.id.but_qx);
                ImageView finis_dload = view.findViewById(R.id.finis_dload);
                TextView tx_sjfl = view.findViewById(R.id.tx_sjfl);
                EditText tx_xjfl = view.findViewById(R.id.tx_xjfl);
                EditText tx_xspx = view.findViewById(R.id.tx_xspx);
                EditText tx_dqztfl = view.findViewById(R.id.tx_dqztfl);
                EditText tx_bzxx = view.findViewById(R.id.tx_bzxx);

                tx_sjfl.setText(detialBodyBean.rules.get(0).clsName);
                tx_xspx.setText(detialBodyBean.rules.get(0).ascDesc);
                tx_dqztfl.setText(detialBodyBean.rules.get(0).state);

                tx_dqztfl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The state is chosen through the shared wheel dialog, which can open on
                        // top of this dialog.
                        showWheelPicker(DictLists.enableStates, tx_dqztfl, "当前状态");
                    }
                });

                finis_dload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (classAddDialog.isAdded()) {
                            if (classAddDialog != null) {
                                classAddDialog.dismiss();
                                classAddDialog = null;
                            }
                        }
                    }
                });

                but_qx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (classAddDialog.isAdded()) {
                            if (classAddDialog != null) {
                                classAddDialog.dismiss();
                                classAddDialog = null;
                            }
                        }
                    }
                });

                but_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A name is required; the other fields go as they stand.
                        if (TextUtils.isEmpty(tx_xjfl.getText().toString())) {
                            showToast("请输入分类名称");
                            return;
                        }

                        AddOrUpDataFlPostBean dataFlPostBean = new AddOrUpDataFlPostBean();
                        // The new category uses the parent's clsId for both clsId and pclsId and
                        // copies the parent's price settings and image URL.
                        dataFlPostBean.oper = "ADD";
                        dataFlPostBean.clsId = detialBodyBean.rules.get(0).clsId;
                        dataFlPostBean.clsName = tx_xjfl.getText().toString();                              // 分类名称
                        dataFlPostBean.pclsId = detialBodyBean.rules.get(0).clsId;                               // 上级分类id
                        dataFlPostBean.ascDesc = tx_xspx.getText().toString();                                 // 顺序ID
                        dataFlPostBean.drPriceZkValue = detialBodyBean.rules.get(0).drPriceZkValue;
                        dataFlPostBean.dcPriceWay = detialBodyBean.rules.get(0).dcPriceWay;
                        dataFlPostBean.userMemo = tx_bzxx.getText().toString();                                 // 备注信息
                        dataFlPostBean.imgUrl = detialBodyBean.rules.get(0).imgUrl;                                 // 图片URL
                        dataFlPostBean.state = tx_dqztfl.getText().toString();       // 状态
                        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id")))
                            dataFlPostBean.chgUserId = (String) Hawk.get("user_id");  //修改人
                        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id")))
                            dataFlPostBean.mallId = (String) Hawk.get("mall_id");  //门店id

                        // The dialog is passed along so postClassData closes it after a successful
                        // save.
                        postClassData(true, dataFlPostBean, classAddDialog);

                    }
                });


            }
        });
        classAddDialog = builder.show(getChildFragmentManager());
    }

    /**
     * Encrypts the category bean under the userClsManager key and posts it to the manager API. On
     * success it reloads the group tree for selectedClsId and dismisses the passed dialog; on
     * failure the dialog stays open so the input can be corrected.
     */
    final void postClassData(boolean isShow, AddOrUpDataFlPostBean orUpDataFlPostBean, final BaseCircleDialog showFltcks) {
        Gson gson = new Gson();
        //将对象转成json字符串，用于调用网络请求接口
        String toJson = gson.toJson(orUpDataFlPostBean);
        //将输入参数进行加密
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.userClsManager);

        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;

        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                showToast("操作成功!");
                fetchClassList("" + selectedClsId, true);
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
     * 分类详情数据接口
     **/
    private void fetchClassDetail(String cls_id, final boolean isShow) {
        // Requests one group's details (operation CLS_ID) and opens the edit dialog when at least
        // one rule comes back; an empty result shows nothing.
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "CLS_ID";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id")))
            gysInfoBean.mallId = (String) Hawk.get("mall_id");  //门店id
        gysInfoBean.clsId = cls_id;            //员工分类id

        Gson gson = new Gson();
        //将对象转成json字符串，用于调用网络请求接口
        String toJson = gson.toJson(gysInfoBean);
        //将输入参数进行加密
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getUserClsInfo);

        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;

        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                PointsRuleResponse detialBodyBean = gson.fromJson(body, PointsRuleResponse.class);

                if (detialBodyBean.rules.size() > 0) {
                    showClassEditDialog(detialBodyBean);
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
