/*
 * Runs the member screen of a sales pad: a paged member table filtered by a class tree, and a form
 * that adds or edits one member, all backed by encrypted JSON posts to a server whose host comes
 * from the stored user_ip. A visible event calls refreshAll, which loads the first member page and
 * the class tree. Picking a tree node resets paging and reloads the table for that class id.
 * Pickers for class, shop and salesman, together with loadVipDetail, fill the shared form state
 * (selectedClsId, mallId, selectedUserId, vipDetailBean). submitVip checks that state before
 * postVipSave sends ADD or EDIT. Each dialog kind is held in a field, so a second copy is not
 * opened while the first is still added.
 */
package com.quarator.byksellpad.activity.promotion;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.quarator.byksellpad.activity.VipSettingActivity;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.base.BaseFragment;
import com.quarator.byksellpad.util.DateUtil;
import com.quarator.byksellpad.util.DictLists;
import com.quarator.byksellpad.util.EmptyViewFactory;
import com.quarator.byksellpad.util.QxPermissionUtil;
import com.quarator.byksellpad.util.view.tree.DirNodeProvider;
import com.quarator.byksellpad.util.view.tree.FileNodeData;
import com.quarator.byksellpad.util.view.tree.NodeData;
import com.quarator.byksellpad.util.view.tree.RootNodeProvider;
import com.quarator.byksellpad.util.view.tree.TreeAdapter;
import com.quarator.byksellpad.util.view.tree.TreeNode2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.ui.adapter.CountItemAdapter;
import app.ui.adapter.TabSelCountAdapter;
import app.ui.adapter.TabSelItemAdapter;
import app.ui.adapter.TabSelOrderAdapter;
import app.ui.adapter.ComFileTabAdapter;
import app.bean.CategoryListResponse;
import app.bean.EmployResponse;
import app.bean.MallPage;
import app.bean.PointsRuleResponse;
import app.bean.UserList;
import app.bean.VipDetailResponse;
import app.bean.VipListResponse;
import app.model.CategoryItem;
import app.model.TableRow;
import app.cloud.ApiConstants;
import app.cloud.HttpHelper;
import app.bean2.AddOrUpDataFlPostBean;
import app.bean2.SetPostShop;
import app.bean2.SupplierInfoBean;
import app.bean2.VipAddPostBean;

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
 * BaseFragment supplies the initView, initData and onVisibilityChanged hooks overridden here, and
 * the showToast helper. Every request follows one pattern: fill a bean, serialise it with Gson,
 * pass the JSON and an operation key to BaseApp.encryptPostBody, then post it with
 * HttpHelper.postJson and answer its success, failure and error callbacks.
 */
public class MemberFragment extends BaseFragment {

    private TextView titleText;
    private EditText vipNameEdit;
    private EditText categoryEdit;
    private TextView cardIdLabel;
    private EditText cardIdEdit;
    private EditText phoneEdit;
    private EditText shopEdit;
    private EditText usageLimitEdit;
    private EditText statusEdit;
    private EditText balanceEdit;
    private EditText passwordEdit;
    private EditText birthdayEdit;
    private EditText recommendEdit;
    private EditText validUntilEdit;
    private EditText salesmanEdit;
    private EditText genderEdit;
    private EditText sortOrderEdit;
    private EditText heightEdit;
    private EditText weightEdit;
    private EditText homeAddressEdit;
    private EditText currentAddressEdit;
    private EditText wechatEdit;
    private EditText emailEdit;
    private EditText wxOpenIdEdit;
    private EditText remarkEdit;
    private TextView pagerNumberText;
    /**
     * Last shop page parsed by loadMalls. It is only held between the response and the picker that
     * shows it.
     */
    private MallPage mallPage;
    /**
     * Shop id chosen for the member in the form, sent as vipMallId. The add button fills it from
     * the stored mall_id, loadVipDetail from the record, and the shop picker from the tapped row.
     * clearForm empties it, and submitVip then refuses the form even if shopEdit still shows a
     * name.
     */
    private String mallId;
    private TextView modifyLevelText;


    private TextView allShopText;
    /**
     * The open class picker, or null. Every closing path except one sets it back to null, so the
     * isAdded() guard in showParentPicker lets a new picker be built next time.
     */
    private BaseCircleDialog classPickerDialog;

    /**
     * Holds the last date picker built. Each showStartDatePicker or showEndDatePicker call builds
     * and shows a new one and overwrites this field.
     */
    private TimePickerView datePicker;
    private TextView queryButton;
    private SmartRefreshLayout vipRefreshLayout;
    private EditText queryInput;
    /**
     * Class id chosen for the form. It is separate from clsId, which filters the list. It is set
     * by the class picker, the add button and loadVipDetail, and loadClassTree also overwrites it
     * with the first category on every successful tree load. Card number generation refuses to run
     * while it is empty.
     */
    private String selectedClsId;


    /**
     * Header adapter of whichever picker dialog was opened last. The salesman and shop pickers
     * both assign it.
     */
    private TabSelCountAdapter dialogTopAdapter;
    private ComFileTabAdapter topAdapter;

    /**
     * Row adapter of the shop picker, created in showMallPicker's body. showMallList writes into
     * it, so it must only run after that body exists.
     */
    private TabSelOrderAdapter mallAdapter;
    /**
     * Root of the inflated layout. It is null until onCreateView runs.
     */
    private View rootView23;
    private boolean viewReady;
    /**
     * Remembers whether a visible event was sent, so a hidden event is only forwarded after a
     * matching visible one.
     */
    private boolean wasVisible;

    /**
     * Single header row for the member table: an id of 0 followed by eight column titles, from
     * state through actions.
     */
    List<TableRow> headerRows = new ArrayList<TableRow>() {{
        add(new TableRow(0L, "状态", "会员姓名", "手机号", "余额积分", "到期时间", "所属门店", "修改员工", "操作"));
    }};
    /**
     * User id of the salesman chosen in the form, sent as ywUserId. submitVip refuses an empty
     * value, and clearForm empties it.
     */
    private String selectedUserId;
    /**
     * Title of the class last chosen in the main tree, or of the first category after
     * loadClassTree. The add button copies it into categoryEdit next to selectedClsId.
     */
    private String currentClsName;
    RecyclerView topRecycler;
    RecyclerView countRecycler;
    RecyclerView treeRecycler;

    /**
     * Last employee page parsed by loadEmployees. Each answer overwrites it.
     */
    private EmployResponse employeeResponse;

    /**
     * Adapter of the main tree. buildClassTree replaces it on every load, so only the newest
     * instance carries the tree listener.
     */
    private TreeAdapter treeAdapter;

    Button supplierAddButton;
    LinearLayout listLayout;
    RelativeLayout formLayout;

    Button cancelButton;
    Button saveButton;
    Button clearButton;
    Button moreButton;

    /**
     * Last member page parsed by loadVipList. Each answer overwrites it, whether it is a first
     * page or an appended one.
     */
    private VipListResponse vipListBean;
    /**
     * Detail of the member opened for editing. submitVip reads its first record for the values the
     * form does not show. The add button sets it to null, so a new member does not inherit another
     * member's values.
     */
    private VipDetailResponse vipDetailBean;

    private CountItemAdapter vipAdapter;
    /**
     * Top-level nodes of the class tree. buildClassTree replaces the list on every load. The class
     * picker wraps this same list, so both trees share one set of node objects and selected flags.
     */
    private List<TreeNode2> classTree;
    /**
     * Current value of the wheel picker. showWheelPicker presets it to the list's first entry, or
     * to empty for a null or empty list.
     */
    String wheelValue;
    private CheckBox mergeCheck;
    private CheckBox notIssuedCheck;
    ImageView refreshImage;
    /**
     * Page size and page number of the main list, sent as strings. nowPage returns to 1 on
     * refresh, search, class change and save, and goes up by one on each load-more.
     */
    int pageSize = ApiConstants.pageSize;
    int nowPage = ApiConstants.defaultPage;
    /**
     * Class id that filters the main list; "00" lists all classes. Tree clicks set it to the node
     * id, and buildClassTree puts it back to "00" on every rebuild.
     */
    String clsId = "00";
    /**
     * Class id of the listing now in the table. Load-more continues this listing.
     */
    String listedClsId = "00";
    private List<VipListResponse.VipItem> vipItemList = new ArrayList<>();

    /**
     * Flat lists of first-, second- and third-level categories. buildClassTree clears and refills
     * all three from each response before linking them into nodes.
     */
    List<CategoryItem> firstLevelItems = new ArrayList<CategoryItem>() {
    };
    List<CategoryItem> secondLevelItems = new ArrayList<CategoryItem>() {
    };
    List<CategoryItem> thirdLevelItems = new ArrayList<CategoryItem>() {
    };
    /**
     * 0 while the form adds a member and 1 while it edits one. The save button passes it to
     * submitVip, which sends ADD or EDIT.
     */
    private int editMode = 0;

    BaseCircleDialog wheelDialog;
    private BaseCircleDialog mallPickerDialog;
    /**
     * Paging of the picker dialogs. The salesman and shop pickers share these two fields, so each
     * opening resets dialogNowPage to 1 before its first load.
     */
    int dialogPageSize = ApiConstants.pageSize;
    int dialogNowPage = ApiConstants.defaultPage;

    private RecyclerView dialogTopRecycler;
    private RecyclerView dialogCountRecycler;
    private SmartRefreshLayout dialogRefreshLayout;
    /**
     * Rows shown in the salesman picker. A first page replaces the list and load-more appends to
     * it.
     */
    private List<EmployResponse.Employee> employeeList = new ArrayList<>();
    private BaseCircleDialog employeePickerDialog;
    private TabSelItemAdapter dialogCountAdapter;
    /**
     * Rows shown in the shop picker, kept by the same replace-or-append rule as employeeList.
     */
    private List<MallPage.MallRecord> mallRecordList = new ArrayList<>();
    BaseCircleDialog deleteDialog;
    BaseCircleDialog vipEditDialog;
    private BaseCircleDialog addVipDialog;

    /**
     * Binds the list-side views, then the form views, then sets up the header table and an empty
     * tree. Click handling is attached in initData, which needs every field bound here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView23 = inflater.inflate(R.layout.fragment_menmber, container, false);
        topRecycler = rootView23.findViewById(R.id.rec_top);
        countRecycler = rootView23.findViewById(R.id.rec_count);
        treeRecycler = rootView23.findViewById(R.id.rec_tree);
        supplierAddButton = rootView23.findViewById(R.id.but_zjgys);
        modifyLevelText = rootView23.findViewById(R.id.tx_xgdj);
        allShopText = rootView23.findViewById(R.id.tx_allshop);
        refreshImage = rootView23.findViewById(R.id.img_refresh);

        pagerNumberText = rootView23.findViewById(R.id.tx_pager_number);
        listLayout = rootView23.findViewById(R.id.frg_suli);
        formLayout = rootView23.findViewById(R.id.add_vip);

        vipRefreshLayout = rootView23.findViewById(R.id.refreshlayouts);
        queryButton = rootView23.findViewById(R.id.ic_query);
        queryInput = rootView23.findViewById(R.id.ed_query);

        mergeCheck = rootView23.findViewById(R.id.mh);
        notIssuedCheck = rootView23.findViewById(R.id.ck_fzc);
        moreButton = rootView23.findViewById(R.id.but_gduo);
        // The form views must be bound before clearForm, submitVip or any listener reads them.
        bindFormViews();

        // setupLists uses topRecycler and treeRecycler, so it has to follow their findViewById
        // calls.
        setupLists();
        return rootView23;
    }

    /**
     * Dims the screen behind a picker dialog. It calls getDialog() on the argument, so the field
     * passed in must already hold the dialog returned by builder.show. Every caller runs it from
     * onCreateBodyView.
     */
    public void applyDialogWindow(BaseCircleDialog dialog) {
        // 显示背景
        Window w = dialog.getDialog().getWindow();
        // A dim amount of 0.5 darkens what lies behind the window by half. FLAG_DIM_BEHIND makes
        // the window apply that dimming.
        w.setDimAmount(0.5f);
        w.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Every lookup goes through rootView23, so this only works after onCreateView has inflated the
     * layout.
     */
    private void bindFormViews() {
        titleText = rootView23.findViewById(R.id.title_in);
        vipNameEdit = rootView23.findViewById(R.id.ed_vipname);
        categoryEdit = rootView23.findViewById(R.id.ed_ssfenvip);
        cardIdLabel = rootView23.findViewById(R.id.tx_vip_cardid);
        cardIdEdit = rootView23.findViewById(R.id.ed_vip_cardid);
        phoneEdit = rootView23.findViewById(R.id.ed_sjhm);
        shopEdit = rootView23.findViewById(R.id.ed_ssmd);
        usageLimitEdit = rootView23.findViewById(R.id.ed_xycs);
        statusEdit = rootView23.findViewById(R.id.ed_dqzt);
        balanceEdit = rootView23.findViewById(R.id.ed_ksje);
        passwordEdit = rootView23.findViewById(R.id.ed_hymm);
        birthdayEdit = rootView23.findViewById(R.id.ed_hysr);
        recommendEdit = rootView23.findViewById(R.id.ed_tjhy);
        validUntilEdit = rootView23.findViewById(R.id.ed_yxq);
        salesmanEdit = rootView23.findViewById(R.id.ed_ywyg);
        genderEdit = rootView23.findViewById(R.id.ed_hyxb);
        sortOrderEdit = rootView23.findViewById(R.id.ed_xspx);
        heightEdit = rootView23.findViewById(R.id.ed_hysg);
        weightEdit = rootView23.findViewById(R.id.ed_hytz);
        homeAddressEdit = rootView23.findViewById(R.id.ed_hjdz);
        currentAddressEdit = rootView23.findViewById(R.id.ed_xjzd);
        wechatEdit = rootView23.findViewById(R.id.ed_wxhm);
        emailEdit = rootView23.findViewById(R.id.ed_yxdz);
        wxOpenIdEdit = rootView23.findViewById(R.id.ed_wxbz);
        remarkEdit = rootView23.findViewById(R.id.ed_bzxixm);

        cancelButton = rootView23.findViewById(R.id.but_quxiao);
        clearButton = rootView23.findViewById(R.id.but_qinkong);
        saveButton = rootView23.findViewById(R.id.but_baocun);
    }


    /**
     * Resets the form to add-mode defaults. It also empties selectedUserId, mallId and
     * selectedClsId, so after a clear submitVip fails the class, shop and salesman checks until
     * each one is picked again, even if text is typed. editMode and vipDetailBean are left as they
     * are.
     */
    private void clearForm() {
        vipNameEdit.setText("");
        categoryEdit.setText("");
        cardIdEdit.setText("");


        selectedUserId = "";
        mallId = "";
        selectedClsId = "";
        phoneEdit.setText("");
        shopEdit.setText("");
        // Defaults for a new member: 99999 allowed uses, the issued state, balance 0.00, validity
        // to 2121-12-30, male, and sort order 99.
        usageLimitEdit.setText("99999");

        statusEdit.setText("已发卡");
        balanceEdit.setText("0.00");
        passwordEdit.setText("");
        birthdayEdit.setText("");
        recommendEdit.setText("");
        validUntilEdit.setText("2121-12-30");
        salesmanEdit.setText("");
        genderEdit.setText("男");
        sortOrderEdit.setText("99");
        heightEdit.setText("");
        weightEdit.setText("");
        homeAddressEdit.setText("");
        currentAddressEdit.setText("");
        wechatEdit.setText("");
        emailEdit.setText("");
        wxOpenIdEdit.setText("");
        remarkEdit.setText("");
    }

    /**
     * Sets up the header table and an empty tree adapter. getParentFragment() must not be null
     * here, so the fragment only works nested inside a parent fragment. buildClassTree later
     * replaces the tree adapter with a filled one.
     */
    private void setupLists() {
        topRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
        topAdapter = new ComFileTabAdapter(getParentFragment().getContext());
        topAdapter.setNewData(headerRows);
        topRecycler.setAdapter(topAdapter);
        treeRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));

        // The tree stays empty until loadClassTree answers.
        classTree = new ArrayList<>();
        treeAdapter = new TreeAdapter(classTree, Arrays.asList(
                new RootNodeProvider(),
                new DirNodeProvider()
        ));


        treeRecycler.setAdapter(treeAdapter);

    }

    /**
     * Checks the form in a fixed order and stops at the first gap with a toast, sending nothing.
     * The order is name, category text, category id, card number, phone, shop text, shop id, use
     * limit, state, balance, then salesman id. Category and shop are each checked as text and as
     * id, because a field can show text while its id is empty, as after clearForm or typed input.
     * With everything present, it builds a VipAddPostBean and hands it to postVipSave.
     */
    private void submitVip(int addOrUpData) {
        if (TextUtils.isEmpty(vipNameEdit.getText().toString())) {
            showToast("请输入会员姓名");
            return;
        }
        if (TextUtils.isEmpty(categoryEdit.getText().toString())) {
            showToast("请选择分类");
            return;
        }
        if (TextUtils.isEmpty(selectedClsId)) {
            showToast("请选择分类");
            return;
        }
        if (TextUtils.isEmpty(cardIdEdit.getText().toString())) {
            showToast("请生成会员卡号");
            return;
        }
        if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
            showToast("请输出手机号码");
            return;
        }
        if (TextUtils.isEmpty(shopEdit.getText().toString())) {
            showToast("请选择所属门店");
            return;
        }
        if (TextUtils.isEmpty(mallId)) {
            showToast("请选择所属门店");
            return;
        }
        if (TextUtils.isEmpty(usageLimitEdit.getText().toString())) {
            showToast("请输入限用次数");
            return;
        }
        if (TextUtils.isEmpty(statusEdit.getText().toString())) {
            showToast("请选择当前装态");
            return;
        }
        if (TextUtils.isEmpty(balanceEdit.getText().toString())) {
            showToast("请输入可赊余额");
            return;
        }
        if (TextUtils.isEmpty(selectedUserId)) {
            showToast("请选择业务员工");
            return;
        }
        VipAddPostBean vipAddPostBean = new VipAddPostBean();
        // addOrUpData 0 sends ADD and any other value sends EDIT. postVipSave receives the same
        // number and uses it to choose what happens after success.
        if (addOrUpData == 0) {
            vipAddPostBean.oper = "ADD";//指令集
        } else {
            vipAddPostBean.oper = "EDIT";//指令集
        }

        // mallId and chgUserId are filled from the stored "mall_id" and "user_id" only when non-empty.
        // Otherwise they keep the bean's defaults.
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            vipAddPostBean.mallId = (String) Hawk.get("mall_id");
        }

        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
            vipAddPostBean.chgUserId = (String) Hawk.get("user_id");
        }
        // vipMallId is the member's own shop chosen in the form. It can differ from mallId.
        vipAddPostBean.vipMallId = mallId;         //所属分店
        vipAddPostBean.vipId = cardIdEdit.getText().toString();
        vipAddPostBean.pvipId = recommendEdit.getText().toString();
        vipAddPostBean.wxOpenId = wxOpenIdEdit.getText().toString();
        // Values the form does not show (aliOpenId, phone1, phone2, qq, imgUrl, zqDay) are carried over from the last loaded
        // detail so an edit sends them back unchanged. Without a detail they go out empty.
        if (vipDetailBean != null && vipDetailBean.records.size() > 0) {
            vipAddPostBean.aliOpenId = vipDetailBean.records.get(0).alipayOpenId;
        } else {
            vipAddPostBean.aliOpenId = "";
        }

        vipAddPostBean.vipName = vipNameEdit.getText().toString();
        vipAddPostBean.canUsedCs = usageLimitEdit.getText().toString();

        vipAddPostBean.vipBir = birthdayEdit.getText().toString();
        vipAddPostBean.stopTime = validUntilEdit.getText().toString();
        // clsId comes from selectedClsId, the form's class, not from the clsId that filters the
        // list.
        vipAddPostBean.clsId = selectedClsId;
        vipAddPostBean.state = statusEdit.getText().toString();
        vipAddPostBean.ascDesc = sortOrderEdit.getText().toString();
        vipAddPostBean.phone = phoneEdit.getText().toString();
        if (vipDetailBean != null && vipDetailBean.records.size() > 0) {
            vipAddPostBean.phone1 = vipDetailBean.records.get(0).backupPhone;
        } else {
            vipAddPostBean.phone1 = "";
        }
        if (vipDetailBean != null && vipDetailBean.records.size() > 0) {
            vipAddPostBean.phone2 = vipDetailBean.records.get(0).otherPhone;
        } else {
            vipAddPostBean.phone2 = "";
        }

        vipAddPostBean.hjAdr = homeAddressEdit.getText().toString();
        vipAddPostBean.nowAdr = currentAddressEdit.getText().toString();
        vipAddPostBean.height = heightEdit.getText().toString();
        vipAddPostBean.weight = weightEdit.getText().toString();
        if (vipDetailBean != null && vipDetailBean.records.size() > 0) {
            vipAddPostBean.qq = vipDetailBean.records.get(0).qqNumber;
        } else {
            vipAddPostBean.qq = "";
        }
        vipAddPostBean.wx = wechatEdit.getText().toString();
        vipAddPostBean.email = emailEdit.getText().toString();
        // The password goes into the bean as typed. Encryption applies to the whole body in
        // postVipSave.
        vipAddPostBean.psw = passwordEdit.getText().toString();
        vipAddPostBean.ywUserId = selectedUserId;
        vipAddPostBean.userMemo = remarkEdit.getText().toString();
        if (vipDetailBean != null && vipDetailBean.records.size() > 0) {
            vipAddPostBean.imgUrl = vipDetailBean.records.get(0).imageUrl;
        } else {
            vipAddPostBean.imgUrl = "";
        }

        // The balance is sent as its text with no parsing here, so "23.5" goes out exactly as
        // "23.5".
        vipAddPostBean.sxMoney = balanceEdit.getText().toString();
        if (vipDetailBean != null && vipDetailBean.records.size() > 0) {
            vipAddPostBean.zqDay = vipDetailBean.records.get(0).creditDays;
        } else {
            // With no loaded detail, zqDay is sent as "30".
            vipAddPostBean.zqDay = "30";
        }

        vipAddPostBean.sex = genderEdit.getText().toString();//性别
        // The same addOrUpData value is passed along, so the success callback can choose between
        // add, edit and other handling.
        postVipSave(true, vipAddPostBean, addOrUpData);

    }


    /**
     * View binding lives in onCreateView, so there is nothing left to do here.
     */
    @Override
    protected void initView() {

    }

    /**
     * Attaches every click and paging listener and creates the member adapter. It reads views
     * bound in onCreateView, so it has to run after that.
     */
    @Override
    protected void initData() {
        modifyLevelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the class edit dialog for clsId: the class last chosen in the tree, or
                // "00" when none is chosen.
                loadClassDetail(clsId, true);
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // editMode decides between ADD and EDIT. It is set by the add button and by the
                // edit action on a row.
                if (editMode == 0) {
                    submitVip(0);
                } else {
                    submitVip(1);
                }

            }
        });
        genderEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWheelPicker(DictLists.genders, genderEdit, "性别");
            }
        });
        statusEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWheelPicker(DictLists.cardStatuses, statusEdit, "当前装态");
            }
        });
        validUntilEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The valid-until field uses showStartDatePicker, whose range runs to 2199. The
                // birthday below uses showEndDatePicker, whose range stops at today.
                showStartDatePicker(validUntilEdit);
            }
        });
        birthdayEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEndDatePicker(birthdayEdit);
            }
        });
        cardIdLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A card number is generated per class, so a class must be picked first. The label
                // is made unclickable in edit mode.
                if (TextUtils.isEmpty(selectedClsId)) {
                    showToast("请选择所属分类");
                    return;
                } else {
                    loadVipIdByClass(true, selectedClsId);
                }

            }
        });
        salesmanEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialogNowPage is shared with the shop picker, so it is reset before the first
                // page is requested.
                dialogNowPage = 1;
                loadEmployees(true, true, "" + dialogPageSize, "" + dialogNowPage, true, false);
            }
        });
        shopEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogNowPage = 1;
                // The shop picker is always loaded with all classes ("00") and page "1".
                loadMalls(true,"00",""+ dialogPageSize,"1",true,false);
            }
        });
        categoryEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showParentPicker();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel clears the form and returns to the list without reloading it.
                clearForm();
                listLayout.setVisibility(View.VISIBLE);
                formLayout.setVisibility(View.GONE);
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearForm();
            }
        });

        supplierAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding needs the add-member permission. Without it, only a toast appears.
                boolean hasPermission = QxPermissionUtil.hasQxPermission("增加会员");
                if (hasPermission == false) {
                    showToast("无此权限,请联系管理员");
                } else {
                    titleText.setText("增加会员");
                    // Edit mode greys out and locks the card number field. Add mode undoes that,
                    // so a number can be typed or generated.
                    cardIdEdit.setTextColor(Color.parseColor("#333333"));
                    cardIdEdit.setEnabled(true);
                    cardIdLabel.setClickable(true);
                    clearButton.setVisibility(View.VISIBLE);
                    editMode = 0;
                    // No detail is carried into an add, so submitVip falls back to its empty
                    // values and its default zqDay.
                    vipDetailBean = null;
                    // The new member starts in the class chosen in the tree. With nothing chosen,
                    // this is "00" and the current class name.
                    selectedClsId = clsId;
                    categoryEdit.setText(currentClsName);
                    // Salesman and shop default to the signed-in user and the stored shop. Each
                    // name and id is filled only when its stored value is non-empty.
                    if (Hawk.contains("user_name") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_name"))){
                        String area_name = (String) Hawk.get("user_name");
                        salesmanEdit.setText(area_name);
                    }
                    if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))){
                        selectedUserId = (String) Hawk.get("user_id");
                    }
                    if (Hawk.contains("shop_name") && !TextUtils.isEmpty((CharSequence) Hawk.get("shop_name"))){
                        String shop_name = (String) Hawk.get("shop_name");
                        shopEdit.setText(shop_name);
                    }
                    if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))){
                        mallId = (String) Hawk.get("mall_id");
                    }

                    listLayout.setVisibility(View.GONE);
                    formLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // The member adapter is created here. loadVipList replaces it with a new one when a first
        // page comes back empty.
        countRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
        vipAdapter = new CountItemAdapter(getParentFragment().getContext());
        countRecycler.setAdapter(vipAdapter);

        // Load-more runs only on an explicit pull-up, not when the list is scrolled to its end.
        vipRefreshLayout.setEnableLoadMore(true);
        vipRefreshLayout.setEnableAutoLoadMore(false);
        // onRefresh is pull-down: page 1, list replaced. onLoadMore is pull-up: nowPage goes up by one and the page
        // is appended.
        vipRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down reloads page 1 of the current class with the current search text,
                // passing isShow false.
                nowPage = 1;
                loadVipList(mergeCheck.isChecked(), notIssuedCheck.isChecked(), "" + queryInput.getText().toString(), "" + clsId, pageSize + "", nowPage + "", false, false);
                // Reopens load-more after an earlier page marked the end with
                // finishLoadMoreWithNoMoreData.
                vipRefreshLayout.setNoMoreData(false);
                // The refresh animation ends at once, before the asynchronous answer arrives. The
                // load-more animation below ends the same way.
                vipRefreshLayout.finishRefresh(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                nowPage++;
                // Load-more uses listedClsId rather than clsId, so it continues the listing on
                // screen even if clsId has changed since, for example when buildClassTree reset it
                // to "00".
                loadVipList(mergeCheck.isChecked(), notIssuedCheck.isChecked(), "" + queryInput.getText().toString(), "" + listedClsId, pageSize + "", nowPage + "", false, true);
                vipRefreshLayout.finishLoadMore(true);
            }
        });
        queryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The query button searches all classes ("00") from page 1, whatever is chosen in
                // the tree.
                nowPage = 1;
                loadVipList(mergeCheck.isChecked(), notIssuedCheck.isChecked(), queryInput.getText().toString(), "00", pageSize + "", nowPage + "", true, false);
            }
        });
        notIssuedCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggling the not-issued box reloads all classes at the current nowPage rather
                // than at page 1.
                loadVipList(mergeCheck.isChecked(), notIssuedCheck.isChecked(), queryInput.getText().toString(), "00", pageSize + "", nowPage + "", true, false);
            }
        });




        refreshImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads all members from the current nowPage and rebuilds the tree. The rebuild
                // resets clsId to "00".
                loadVipList(mergeCheck.isChecked(), notIssuedCheck.isChecked(), queryInput.getText().toString(), "00", pageSize + "", nowPage + "", true, false);
                loadClassTree(clsId, true);
            }
        });
        allShopText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The all-classes label clears the search, lists class "00" and clears the
                // selected flag on all three tree levels, leaving no node highlighted.
                queryInput.setText("");
                loadVipList(mergeCheck.isChecked(), notIssuedCheck.isChecked(), queryInput.getText().toString(), "00", pageSize + "", nowPage + "", true, false);
                // 遍历节点，全部取消选中
                if (classTree.size() > 0) {
                    // The walk covers exactly three levels, matching the depth that buildClassTree
                    // builds.
                    for (int a = 0; a < classTree.size(); a++) {
                        //获取节点
                        TreeNode2 classItem = classTree.get(a);
                        classItem.setSelected(false);
                        if (classItem.getChildList().size() > 0) {
                            for (int b = 0; b < classItem.getChildList().size(); b++) {
                                //获取节点
                                TreeNode2 classBean = (TreeNode2) classItem.getChildList().get(b);
                                classBean.setSelected(false);
                                if (classBean.getChildList().size() > 0) {
                                    for (int c = 0; c < classBean.getChildList().size(); c++) {
                                        //获取节点
                                        TreeNode2 classBeanOne = (TreeNode2) classBean.getChildList().get(c);
                                        classBeanOne.setSelected(false);
                                    }
                                }

                            }
                        }

                    }

                    // The tree is only redrawn when there are nodes to clear.
                    treeAdapter.notifyDataSetChanged();
                }
            }
        });
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the member settings screen as its own activity.
                Intent intent = new Intent(getParentFragment().getContext(), VipSettingActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Serialises the bean with Gson, encrypts it under the vipInfoManager key and posts it to
     * sellManagerApi on the host from the stored user_ip. adupDelete chooses what success does: 0
     * and 1 close the form and reload page 1 of clsId, and any other value removes rows locally.
     */
    final void postVipSave(boolean isShow, VipAddPostBean vipAddPostBean, int adupDelete) {
        Gson gson = new Gson();
        String toJson = gson.toJson(vipAddPostBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.vipInfoManager);
        String user_ip = (String) Hawk.get("user_ip");
        // The URL is httpPrefix, the stored user_ip, portSuffix and the API path joined with no
        // separators added here. Every request in this class builds its URL the same way.
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                showToast("操作成功!");


                // Add and edit share one path: clear the form, switch back to the list and reload
                // page 1 of the current class with an empty search, even if the search box still
                // holds text.
                if (adupDelete == 0) {
                    clearForm();
                    formLayout.setVisibility(View.GONE);
                    listLayout.setVisibility(View.VISIBLE);
                    nowPage = 1;
                    loadVipList(mergeCheck.isChecked(), notIssuedCheck.isChecked(), "", "" + clsId, pageSize + "", nowPage + "", true, false);
                } else if (adupDelete == 1) {
                    clearForm();
                    formLayout.setVisibility(View.GONE);
                    listLayout.setVisibility(View.VISIBLE);
                    nowPage = 1;
                    loadVipList(mergeCheck.isChecked(), notIssuedCheck.isChecked(), "", "" + clsId, pageSize + "", nowPage + "", true, false);
                } else {

                    // Any other mode refers to a delete. Rows whose vipId equals the bean's vipId
                    // are removed locally and no reload is made.
                    if (vipItemList.size() > 0) {
                        for (int w = 0; w < vipItemList.size(); w++) {
                            if (vipItemList.get(w).vipId.equals(vipAddPostBean.vipId)) {
                                vipItemList.remove(w);
                            }
                        }
                        vipAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // On failure or error the form stays open with its input, and only the message is
                // shown.
                showToast(error);
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }
        });
    }


    /**
     * Loads one page of members. isResLoad true appends to vipItemList for load-more, and false
     * replaces it. page_size and now_page go out as strings. mh_yn maps to mhYn as "Y"/"N". A checked
     * mhyn sends zcYn as "N", and unchecked sends "Y".
     */
    private void loadVipList(boolean mh_yn, boolean mhyn, String search, String cls_id, String page_size, String now_page, boolean isShow, boolean isResLoad) {
        // Builds a VIP_LIST request. The stored mall_id is added only when it is present and
        // non-empty.
        SetPostShop setPostShop = new SetPostShop();
        setPostShop.oper = "VIP_LIST";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            setPostShop.mallId = (String) Hawk.get("mall_id");
        }
        setPostShop.searchStr = search;
        setPostShop.clsId = cls_id;
        // Only a fresh listing records its class, so pages appended later ask for the same class
        // as the rows already shown.
        if (!isResLoad) {
            listedClsId = cls_id;
        }
        setPostShop.pageSize = page_size;
        setPostShop.nowPage = now_page;
        setPostShop.zcYn = "已发卡";
        if (mh_yn) {
            setPostShop.mhYn = "Y";
        } else {
            setPostShop.mhYn = "N";
        }
        if (mhyn) {
            setPostShop.zcYn = "N";
        } else {
            setPostShop.zcYn = "Y";
        }


        Gson gson = new Gson();
        String toJson = gson.toJson(setPostShop);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getVipInfo);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                // The raw result is parsed straight into VipListResponse, and the size of
                // vipRecords decides the branch.
                vipListBean = gson.fromJson(result, VipListResponse.class);
                if (vipListBean.vipRecords.size() > 0) {
                    // showVipList runs before the end check, so the rows of the last page are
                    // shown even when nowPage is then clamped.
                    showVipList(vipListBean, isResLoad);
                    if (isResLoad) {

                        // 获取字符串
                        String valueStr = vipListBean.vipRecords.get(0).tradeType;
                        // 将字符串转换为 int
                        int number = Integer.parseInt(valueStr);
                        // Example: tradeType (TP) is "3" and a fourth load-more has made nowPage 4, so nowPage
                        // is clamped back to 3 and the refresh layout's finishLoadMoreWithNoMoreData() is called. A later
                        // pull starts again from the clamped value.
                        if (nowPage >= number) {
                            nowPage = number;
                            vipRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // An empty load-more page only calls finishLoadMoreWithNoMoreData() on the layout and keeps the rows
                    // already shown.
                    if (isResLoad) {
                        vipRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        // An empty first page puts a new adapter with an empty view on the table.
                        // vipItemList keeps its old rows, and the counter text is not changed.
                        View adpnull = EmptyViewFactory.createEmptyView(getActivity(), R.mipmap.kong, getString(R.string.this_no_gysfl));
                        vipAdapter = new CountItemAdapter(getParentFragment().getContext());
                        countRecycler.setAdapter(vipAdapter);
                        vipAdapter.setEmptyView(adpnull);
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
     * Puts a page into vipItemList and the adapter, updates the counter, and attaches the row
     * action handler. isRefsload true appends and false replaces.
     */
    private void showVipList(VipListResponse dataBean, boolean isRefsload) {

        if (isRefsload) {
            for (int a = 0; a < dataBean.vipRecords.size(); a++) {
                vipItemList.add(dataBean.vipRecords.get(a));
            }
        } else {
            // On replace, vipItemList becomes the response's own list, so later appends and local
            // deletes change that list.
            vipItemList = new ArrayList<>();
            vipItemList = dataBean.vipRecords;
        }
        // The adapter gets the same list object each time, so local removals in postVipSave show
        // after notifyDataSetChanged.
        vipAdapter.setNewData(vipItemList);
        vipAdapter.notifyDataSetChanged();

        // The counter shows the first total's record count and current money, for example "共:  120
        // 条  余额:  350.00". Without totals, the previous text stays.
        List<VipListResponse.TotalSummary> totalList = dataBean.totals;
        if (totalList != null && totalList.size() > 0) {
            pagerNumberText.setText("共:  " + dataBean.totals.get(0).recordCount + "  条  余额:  " + dataBean.totals.get(0).nowMoney);
        }
        // The handler is set again on every call, replacing the previous one on this adapter.
        vipAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data, which is vipItemList.
                VipListResponse.VipItem vipItem = (VipListResponse.VipItem) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.but_delete:
                        boolean hasPermission = QxPermissionUtil.hasQxPermission("删除会员");
                        if (hasPermission == false) {
                            showToast("无此权限,请联系管理员");
                        } else {
                            // Deleting needs its own permission and goes through a confirmation
                            // dialog.
                            showDeleteDialog(vipItem);
                        }
                        break;
                    case R.id.but_xiu_gai:
                        boolean hasPermission1 = QxPermissionUtil.hasQxPermission("修改会员");
                        if (hasPermission1 == false) {
                            showToast("无此权限,请联系管理员");
                        } else {
                            titleText.setText("修改会员信息");
                            // In edit mode the card number identifies the record being edited, so
                            // it is greyed out, locked and cannot be regenerated, and the clear
                            // button is hidden. The form itself opens only when loadVipDetail gets
                            // a record back.
                            cardIdEdit.setTextColor(Color.parseColor("#999999"));
                            cardIdEdit.setEnabled(false);
                            cardIdLabel.setClickable(false);
                            clearButton.setVisibility(View.GONE);
                            editMode = 1;
                            loadVipDetail(vipItem.vipId, true);

                        }

                        break;
                }
            }
        });
    }

    /**
     * Requests the whole class tree (ALL) for the stored shop. A non-empty answer rebuilds the
     * tree, then makes the first category both the current name and the form's class. An empty
     * answer leaves the old tree in place.
     */
    private void loadClassTree(String cls_id, boolean isShow) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "ALL";//分类树
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.clsId = cls_id;//分类ID


        Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getVipClsInfo);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                CategoryListResponse gysClsInfoBean = gson.fromJson(result, CategoryListResponse.class);
                if (gysClsInfoBean.categories.size() > 0) {
                    buildClassTree(gysClsInfoBean);
                    // This runs after buildClassTree, which has already reset clsId to "00". The
                    // first category therefore becomes selectedClsId while the list filter is back
                    // to all classes.
                    currentClsName = gysClsInfoBean.categories.get(0).clsName;
                    selectedClsId = gysClsInfoBean.categories.get(0).clsId;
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
     * Turns the flat category list into a three-level tree. The level comes from the id length: 4
     * characters is the first level, 6 the second and 8 the third. Each child is linked by
     * comparing its parentId with the ids of the level above. Example: "0101" is a root, "010102"
     * with parentId "0101" goes under it, and "01010203" with parentId "010102" goes under that.
     */
    private void buildClassTree(CategoryListResponse gysClsInfoBean) {
        // 创建三级树状图
        clsId = "00";
        classTree = new ArrayList<>();
        firstLevelItems.clear();
        secondLevelItems.clear();
        thirdLevelItems.clear();
        for (int i = 0; i < gysClsInfoBean.categories.size(); i++) {
            // The "00" entry becomes no node. It only labels the all-classes text as name(id).
            if (gysClsInfoBean.categories.get(i).clsId.equals("00")) {
                clsId = gysClsInfoBean.categories.get(i).clsId;
                allShopText.setText(gysClsInfoBean.categories.get(i).clsName + "(" + gysClsInfoBean.categories.get(i).clsId + ")");
            }
            // 按编码长度分级
            if (gysClsInfoBean.categories.get(i).clsId.length() == 4) {
                firstLevelItems.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName + "(" + gysClsInfoBean.categories.get(i).clsId + ")", gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).subClsName));
            } else if (gysClsInfoBean.categories.get(i).clsId.length() == 6) {
                secondLevelItems.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName + "(" + gysClsInfoBean.categories.get(i).clsId + ")", gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).subClsName));
            } else if (gysClsInfoBean.categories.get(i).clsId.length() == 8) {
                thirdLevelItems.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName + "(" + gysClsInfoBean.categories.get(i).clsId + ")", gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).subClsName));
            }

        }

        // 构建树状图
        if (firstLevelItems.size() > 0) {
            for (int a = 0; a < firstLevelItems.size(); a++) {
                //第一级
                TreeNode2 firstNode = new TreeNode2<>(new NodeData("" + firstLevelItems.get(a).name, firstLevelItems.get(a).id));
                if (secondLevelItems.size() > 0) {
                    for (int b = 0; b < secondLevelItems.size(); b++) {
                        //判断第一级是第二级的父级
                        if (firstLevelItems.get(a).id.equals(secondLevelItems.get(b).parentId)) {
                            //第二级
                            TreeNode2 twoNode = new TreeNode2<>(new NodeData("" + secondLevelItems.get(b).name, secondLevelItems.get(b).id));
                            if (thirdLevelItems.size() > 0) {
                                for (int c = 0; c < thirdLevelItems.size(); c++) {
                                    if (secondLevelItems.get(b).id.equals(thirdLevelItems.get(c).parentId)) {
                                        // Only third-level nodes hold FileNodeData. Levels one and
                                        // two hold NodeData. The casts in the listeners below rely
                                        // on this split: onFileSelected casts to FileNodeData, and
                                        // the other callbacks cast to NodeData.
                                        TreeNode2 threeNode = new TreeNode2<>(new FileNodeData("" + thirdLevelItems.get(c).name, thirdLevelItems.get(c).id));
                                        twoNode.addChild(threeNode);
                                    }
                                }
                            }

                            // 为第一级添加子节点
                            firstNode.addChild(twoNode);
                        }


                    }
                }

                classTree.add(firstNode);
            }

        }

        // A new adapter wraps the new node list. The nodes are new objects, so no earlier selected
        // or expanded state survives.
        treeRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
        treeAdapter = new TreeAdapter(classTree, Arrays.asList(
                new RootNodeProvider(),
                new DirNodeProvider()
        ));

        // All callbacks match nodes by title, not id. Titles include the bracketed id, so the
        // match is the node that was clicked.
        treeAdapter.setOnTreeNodeListener(new TreeAdapter.TreeAdapterListener() {
            @Override
            public boolean onNodeClick(TreeNode2 node, RecyclerView.ViewHolder holder, String title, String nodeId) {
                // 非叶子节点点击时切换展开状态
                if (!node.isLeaf()) {
                    // Toggling goes through onToggle so the arrow and the list filter follow
                    // the same path as a direct expand event. The false return leaves the click to
                    // the adapter's own handling.
                    onToggle(!node.isExpand(), holder, title, nodeId);
                }
                return false;
            }

            @Override
            public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder, String title, String nodeId) {
                // The holder of a non-leaf node is cast to DirNodeProvider.DirViewHolder to reach
                // its arrow.
                DirNodeProvider.DirViewHolder viewHolder = (DirNodeProvider.DirViewHolder) holder;
                ImageView ivArrow = viewHolder.getArrowView();
                // Expanding turns the arrow by +90 degrees and collapsing by -90, so an expand
                // followed by a collapse brings it back to where it started.
                int rotateDegree = isExpand ? 90 : -90;
                ivArrow.animate().rotationBy(rotateDegree).start();
                clsId = nodeId;
                currentClsName = title;
                // Marks the first-level node whose name equals title and clears its descendants.
                // On the other roots, it marks a matching second-level node and clears everything
                // else. Third-level nodes are never marked here, since onNodeClick only calls
                // onToggle for non-leaf nodes.
                for (int iii = 0; iii < classTree.size(); iii++) {
                    TreeNode2 aa = classTree.get(iii);
                    NodeData bb = (NodeData) aa.getContent();
                    if (bb.name.equals(title)) {
                        aa.setSelected(true);
                        if (aa.getChildList().size() > 0) {
                            for (int iiii = 0; iiii < aa.getChildList().size(); iiii++) {
                                TreeNode2 cc = (TreeNode2) aa.getChildList().get(iiii);
                                cc.setSelected(false);
                                if (cc.getChildList().size() > 0) {
                                    for (int iiiii = 0; iiiii < cc.getChildList().size(); iiiii++) {
                                        TreeNode2 dd = (TreeNode2) cc.getChildList().get(iiiii);
                                        dd.setSelected(false);
                                    }
                                }


                            }
                        }
                    } else {
                        aa.setSelected(false);
                        if (aa.getChildList().size() > 0) {
                            for (int iiii = 0; iiii < aa.getChildList().size(); iiii++) {
                                TreeNode2 cc = (TreeNode2) aa.getChildList().get(iiii);
                                NodeData ee = (NodeData) cc.getContent();
                                if (ee.name.equals(title)) {
                                    cc.setSelected(true);
                                    if (cc.getChildList().size() > 0) {
                                        for (int iiiii = 0; iiiii < cc.getChildList().size(); iiiii++) {
                                            TreeNode2 dd = (TreeNode2) cc.getChildList().get(iiiii);
                                            dd.setSelected(false);
                                        }
                                    }

                                } else {
                                    cc.setSelected(false);
                                    if (cc.getChildList().size() > 0) {
                                        for (int iiiii = 0; iiiii < cc.getChildList().size(); iiiii++) {
                                            TreeNode2 dd = (TreeNode2) cc.getChildList().get(iiiii);
                                            dd.setSelected(false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                treeAdapter.notifyDataSetChanged();
                // The search text is cleared because the class reload below sends an empty search.
                queryInput.setText("");
                // nowPage goes back to 1, so the first request after a class change starts from
                // the first page.
                nowPage = 1;
                loadVipList(mergeCheck.isChecked(), notIssuedCheck.isChecked(), "", clsId, pageSize + "", nowPage + "", true, false);
            }

            @Override
            public void onDirSelected(boolean isClick, String title, String nodeId) {
                // Same selection marking and reload as onToggle, without turning the arrow.
                clsId = nodeId;
                currentClsName = title;
                for (int iii = 0; iii < classTree.size(); iii++) {
                    TreeNode2 aa = classTree.get(iii);
                    NodeData bb = (NodeData) aa.getContent();
                    if (bb.name.equals(title)) {
                        aa.setSelected(true);
                        if (aa.getChildList().size() > 0) {
                            for (int iiii = 0; iiii < aa.getChildList().size(); iiii++) {
                                TreeNode2 cc = (TreeNode2) aa.getChildList().get(iiii);
                                cc.setSelected(false);
                                if (cc.getChildList().size() > 0) {
                                    for (int iiiii = 0; iiiii < cc.getChildList().size(); iiiii++) {
                                        TreeNode2 dd = (TreeNode2) cc.getChildList().get(iiiii);
                                        dd.setSelected(false);
                                    }
                                }


                            }
                        }
                    } else {
                        aa.setSelected(false);
                        if (aa.getChildList().size() > 0) {
                            for (int iiii = 0; iiii < aa.getChildList().size(); iiii++) {
                                TreeNode2 cc = (TreeNode2) aa.getChildList().get(iiii);
                                NodeData ee = (NodeData) cc.getContent();
                                if (ee.name.equals(title)) {
                                    cc.setSelected(true);
                                    if (cc.getChildList().size() > 0) {
                                        for (int iiiii = 0; iiiii < cc.getChildList().size(); iiiii++) {
                                            TreeNode2 dd = (TreeNode2) cc.getChildList().get(iiiii);
                                            dd.setSelected(false);
                                        }
                                    }

                                } else {
                                    cc.setSelected(false);
                                    if (cc.getChildList().size() > 0) {
                                        for (int iiiii = 0; iiiii < cc.getChildList().size(); iiiii++) {
                                            TreeNode2 dd = (TreeNode2) cc.getChildList().get(iiiii);
                                            dd.setSelected(false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                treeAdapter.notifyDataSetChanged();
                queryInput.setText("");
                nowPage = 1;
                loadVipList(mergeCheck.isChecked(), notIssuedCheck.isChecked(), "", clsId, pageSize + "", nowPage + "", true, false);
            }

            @Override
            public void onFileSelected(boolean isClick, String title, String nodeId) {
                // A third-level pick clears every first- and second-level flag, marks only the
                // matching leaf, then reloads page 1 of that class.
                clsId = nodeId;
                currentClsName = title;
                for (int iii = 0; iii < classTree.size(); iii++) {
                    TreeNode2 aa = classTree.get(iii);
                    aa.setSelected(false);
                    if (aa.getChildList().size() > 0) {
                        for (int iiii = 0; iiii < aa.getChildList().size(); iiii++) {
                            TreeNode2 cc = (TreeNode2) aa.getChildList().get(iiii);
                            cc.setSelected(false);
                            if (cc.getChildList().size() > 0) {
                                for (int iiiii = 0; iiiii < cc.getChildList().size(); iiiii++) {
                                    TreeNode2 dd = (TreeNode2) cc.getChildList().get(iiiii);
                                    FileNodeData ee = (FileNodeData) dd.getContent();
                                    if (ee.name.equals(title)) {
                                        dd.setSelected(true);
                                    } else {
                                        dd.setSelected(false);
                                    }
                                }
                            }


                        }
                    }
                }
                treeAdapter.notifyDataSetChanged();
                queryInput.setText("");
                nowPage = 1;
                loadVipList(mergeCheck.isChecked(), notIssuedCheck.isChecked(), "", clsId, pageSize + "", nowPage + "", true, false);
            }
        });
        treeRecycler.setAdapter(treeAdapter);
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
     * Forwards visible and hidden events to onVisibilityChanged. Example: with a built view,
     * becoming visible refreshes and sets wasVisible. Hiding then sends false and clears it, and a
     * second hide sends nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onCreateView has built rootView23, none of the views that refreshAll touches exist yet.
        if (rootView23 == null) {
            return;
        }
        // Once set, this stops onViewCreated from firing a second visible event for the same view.
        viewReady = true;
        if (isVisibleToUser) {
            onVisibilityChanged(true);
            wasVisible = true;
        } else if (wasVisible) {
            onVisibilityChanged(false);
            wasVisible = false;
        }
    }

    /**
     * Covers the case where setUserVisibleHint has not yet run with a built view but getUserVisibleHint() is already true. The
     * first load then still happens once, and wasVisible is set so a later hidden event is paired
     * with it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!viewReady && getUserVisibleHint()) {
            onVisibilityChanged(true);
            wasVisible = true;
        }
    }

    /**
     * Only a visible event acts, and each one reloads from page 1. Hidden events do nothing here.
     */
    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            refreshAll();
        }
    }

    /**
     * Reloads page 1 of all classes with the current search text and the tree for clsId, then
     * shows the list and hides the form. An open form is hidden this way, though its fields keep
     * their text.
     */
    protected void refreshAll() {

        nowPage = 1;
        loadVipList(mergeCheck.isChecked(), notIssuedCheck.isChecked(), "" + queryInput.getText().toString(), "00", pageSize + "", nowPage + "", true, false);
        loadClassTree(clsId + "", true);
        listLayout.setVisibility(View.VISIBLE);
        formLayout.setVisibility(View.GONE);
    }

    /**
     * Class picker for the form. It sets selectedClsId and categoryEdit, not clsId, and loads no
     * list.
     */
    private void showParentPicker() {
        // An existing dialog whose isAdded() is true blocks a second one.
        if (classPickerDialog != null && classPickerDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        // Not cancelable, so only the dialog's own buttons and selections close it. The other
        // dialogs here are built the same way.
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_addgy, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                applyDialogWindow(classPickerDialog);
                ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
                RecyclerView rec_tree_dloag = view.findViewById(R.id.rec_tree_dloag);
                Button but_finish_g = view.findViewById(R.id.but_finish_g);
                Button but_add_gys = view.findViewById(R.id.but_add_gys);
                // The finish button and the close icon call dismiss() and null the field, so the
                // next opening builds a new picker.
                but_finish_g.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (classPickerDialog != null && classPickerDialog.isAdded()) {
                            classPickerDialog.dismiss();
                            classPickerDialog = null;
                        }
                    }
                });
                but_add_gys.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (classPickerDialog != null && classPickerDialog.isAdded()) {
                            classPickerDialog.dismiss();
                        }
                    }
                });
                // The picker adapter wraps the same classTree as the main tree, so selected flags
                // set here also show in the main tree the next time it redraws.
                rec_tree_dloag.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
                TreeAdapter pickerTreeAdapter = new TreeAdapter(classTree, Arrays.asList(
                        new RootNodeProvider(),
                        new DirNodeProvider()
                ));
                pickerTreeAdapter.setOnTreeNodeListener(new TreeAdapter.TreeAdapterListener() {
                    @Override
                    public boolean onNodeClick(TreeNode2 node, RecyclerView.ViewHolder holder, String title, String nodeId) {
                        // 非叶子节点点击时切换展开状态
                        if (!node.isLeaf()) {
                            onToggle(!node.isExpand(), holder, title, nodeId);
                        }
                        return false;
                    }

                    // In the picker, toggling only turns the arrow and marks the node. It changes
                    // neither selectedClsId nor the list.
                    @Override
                    public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder, String title, String nodeId) {
                        DirNodeProvider.DirViewHolder viewHolder = (DirNodeProvider.DirViewHolder) holder;
                        ImageView ivArrow = viewHolder.getArrowView();
                        int rotateDegree = isExpand ? 90 : -90;
                        ivArrow.animate().rotationBy(rotateDegree).start();
                        for (int iii = 0; iii < classTree.size(); iii++) {
                            TreeNode2 aa = classTree.get(iii);
                            NodeData bb = (NodeData) aa.getContent();
                            if (bb.name.equals(title)) {
                                aa.setSelected(true);
                                if (aa.getChildList().size() > 0) {
                                    for (int iiii = 0; iiii < aa.getChildList().size(); iiii++) {
                                        TreeNode2 cc = (TreeNode2) aa.getChildList().get(iiii);
                                        cc.setSelected(false);
                                        if (cc.getChildList().size() > 0) {
                                            for (int iiiii = 0; iiiii < cc.getChildList().size(); iiiii++) {
                                                TreeNode2 dd = (TreeNode2) cc.getChildList().get(iiiii);
                                                dd.setSelected(false);
                                            }
                                        }
                                    }
                                }
                            } else {
                                aa.setSelected(false);
                                if (aa.getChildList().size() > 0) {
                                    for (int iiii = 0; iiii < aa.getChildList().size(); iiii++) {
                                        TreeNode2 cc = (TreeNode2) aa.getChildList().get(iiii);
                                        NodeData ee = (NodeData) cc.getContent();
                                        if (ee.name.equals(title)) {
                                            cc.setSelected(true);
                                            if (cc.getChildList().size() > 0) {
                                                for (int iiiii = 0; iiiii < cc.getChildList().size(); iiiii++) {
                                                    TreeNode2 dd = (TreeNode2) cc.getChildList().get(iiiii);
                                                    dd.setSelected(false);
                                                }
                                            }
                                        } else {
                                            cc.setSelected(false);
                                            if (cc.getChildList().size() > 0) {
                                                for (int iiiii = 0; iiiii < cc.getChildList().size(); iiiii++) {
                                                    TreeNode2 dd = (TreeNode2) cc.getChildList().get(iiiii);
                                                    dd.setSelected(false);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        pickerTreeAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onDirSelected(boolean isClick, String title, String nodeId) {
                        // A directory pick fills the form's class with the node id and the
                        // bracketed title, for example "Gold(0101)", then closes the picker.
                        selectedClsId = nodeId;
                        categoryEdit.setText(title);
                        for (int iii = 0; iii < classTree.size(); iii++) {
                            TreeNode2 aa = classTree.get(iii);
                            NodeData bb = (NodeData) aa.getContent();
                            if (bb.name.equals(title)) {
                                aa.setSelected(true);
                                if (aa.getChildList().size() > 0) {
                                    for (int iiii = 0; iiii < aa.getChildList().size(); iiii++) {
                                        TreeNode2 cc = (TreeNode2) aa.getChildList().get(iiii);
                                        cc.setSelected(false);
                                        if (cc.getChildList().size() > 0) {
                                            for (int iiiii = 0; iiiii < cc.getChildList().size(); iiiii++) {
                                                TreeNode2 dd = (TreeNode2) cc.getChildList().get(iiiii);
                                                dd.setSelected(false);
                                            }
                                        }
                                    }
                                }
                            } else {
                                aa.setSelected(false);
                                if (aa.getChildList().size() > 0) {
                                    for (int iiii = 0; iiii < aa.getChildList().size(); iiii++) {
                                        TreeNode2 cc = (TreeNode2) aa.getChildList().get(iiii);
                                        // Second-level nodes without children are skipped here, so
                                        // their selected flag keeps its previous value.
                                        if (cc.getChildList().size() > 0) {
                                            NodeData ee = (NodeData) cc.getContent();
                                            if (ee.name.equals(title)) {
                                                cc.setSelected(true);
                                                for (int iiiii = 0; iiiii < cc.getChildList().size(); iiiii++) {
                                                    TreeNode2 dd = (TreeNode2) cc.getChildList().get(iiiii);
                                                    dd.setSelected(false);
                                                }
                                            } else {
                                                cc.setSelected(false);
                                                if (cc.getChildList().size() > 0) {
                                                    for (int iiiii = 0; iiiii < cc.getChildList().size(); iiiii++) {
                                                        TreeNode2 dd = (TreeNode2) cc.getChildList().get(iiiii);
                                                        dd.setSelected(false);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        pickerTreeAdapter.notifyDataSetChanged();
                        if (classPickerDialog != null && classPickerDialog.isAdded()) {
                            classPickerDialog.dismiss();
                            classPickerDialog = null;
                        }
                    }

                    @Override
                    public void onFileSelected(boolean isClick, String title, String nodeId) {
                        // A leaf pick fills the form's class and marks only that leaf across the
                        // shared tree, then closes the picker.
                        selectedClsId = nodeId;
                        categoryEdit.setText(title);
                        for (int iii = 0; iii < classTree.size(); iii++) {
                            TreeNode2 aa = classTree.get(iii);
                            aa.setSelected(false);
                            for (int iiii = 0; iiii < aa.getChildList().size(); iiii++) {
                                TreeNode2 cc = (TreeNode2) aa.getChildList().get(iiii);
                                cc.setSelected(false);
                                for (int iiiii = 0; iiiii < cc.getChildList().size(); iiiii++) {
                                    TreeNode2 dd = (TreeNode2) cc.getChildList().get(iiiii);
                                    FileNodeData ee = (FileNodeData) dd.getContent();
                                    if (ee.name.equals(title)) {
                                        dd.setSelected(true);
                                    } else {
                                        dd.setSelected(false);
                                    }
                                }
                            }
                        }
                        pickerTreeAdapter.notifyDataSetChanged();
                        if (classPickerDialog != null && classPickerDialog.isAdded()) {
                            classPickerDialog.dismiss();
                            classPickerDialog = null;
                        }
                    }
                });
                rec_tree_dloag.setAdapter(pickerTreeAdapter);
                Button button = view.findViewById(R.id.tx_yes);
                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (classPickerDialog != null && classPickerDialog.isAdded()) {
                            classPickerDialog.dismiss();
                            classPickerDialog = null;
                        }
                    }
                });
            }
        });
        // builder.show returns the dialog that the open guard and applyDialogWindow read.
        classPickerDialog = builder.show(getChildFragmentManager());
    }

    /**
     * Opens the salesman picker once. An existing dialog whose isAdded() is true blocks a second one.
     * Closing or picking calls dismiss() and nulls the field, so the next opening builds a new dialog.
     */
    private void showEmployeePicker(EmployResponse employBodyBean) {

        if (employeePickerDialog != null && employeePickerDialog.isAdded()) {
            return;
        }
        // Header columns are state, staff name, phone and shop, with the remaining four left
        // blank.
        List<TableRow> beanListywyg = (List<TableRow>) (List) new ArrayList<TableRow>() {{
            add(new TableRow(0L, "状态", "员工姓名", "手机号", "所属门店", "", "", "", ""));
        }};

        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_selywyg, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                applyDialogWindow(employeePickerDialog);
                // These dialog views go into fields shared with the shop picker, so whichever
                // picker opened last owns them.
                dialogTopRecycler = view.findViewById(R.id.rec_top);
                dialogCountRecycler = view.findViewById(R.id.rec_count);
                dialogRefreshLayout = view.findViewById(R.id.refreshlayoutspp);
                // The dialog's counter view is held in a local, so pagerNumberText keeps pointing
                // at the main list's counter.
                TextView dialogPagerText = view.findViewById(R.id.tx_pager_number);
                ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
                dialogTopRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
                dialogTopAdapter = new TabSelCountAdapter(getParentFragment().getContext());
                dialogTopAdapter.setNewData(beanListywyg);
                dialogTopRecycler.setAdapter(dialogTopAdapter);
                dialogCountRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));

                dialogCountAdapter = new TabSelItemAdapter(getParentFragment().getContext());

                dialogCountRecycler.setAdapter(dialogCountAdapter);
                // The first page, which triggered the dialog, is shown as soon as the body exists.
                // Later pages arrive through showEmployeeList.
                if (employBodyBean.items.size() > 0) {
                    showEmployeeList(employBodyBean, false);
                }
                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        employeePickerDialog.dismiss();
                        employeePickerDialog = null;
                    }
                });
                dialogRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        // Refresh asks for page 1 again with isShow false. The answer replaces the
                        // rows, because the dialog is already open.
                        dialogNowPage = 1;
                        loadEmployees(true, true, "" + dialogPageSize, "" + dialogNowPage, false, false);
                        dialogRefreshLayout.finishRefresh(true);
                    }

                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        // Load-more asks for the next page and appends it. An empty page leaves
                        // the rows as they are while dialogNowPage stays advanced.
                        dialogNowPage++;
                        loadEmployees(true, true, "" + dialogPageSize, "" + dialogNowPage, false, true);
                        dialogRefreshLayout.finishLoadMore(true);

                    }
                });

                // Tapping a row sets the salesman id and name in the form and closes the picker.
                dialogCountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        EmployResponse.Employee employee = (EmployResponse.Employee) adapter.getData().get(position);
                        selectedUserId = employee.userId;
                        salesmanEdit.setText(employee.userName);
                        employeePickerDialog.dismiss();
                        employeePickerDialog = null;
                    }
                });
            }
        });
        employeePickerDialog = builder.show(getChildFragmentManager());
    }

    /**
     * Loads one page of employees for the salesman picker, across all classes ("00" in searchStr and clsId).
     * mhyn is not used. mh_yn maps to mhYn as "Y"/"N".
     */
    private void loadEmployees(boolean mh_yn, boolean mhyn, String page_size, String now_page, boolean isShow, boolean isResLoad) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "USER_LIST";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.searchStr = "00";
        gysInfoBean.clsId = "00";//分类ID



        gysInfoBean.pageSize = page_size;
        gysInfoBean.nowPage = now_page;
        if (mh_yn) {
            gysInfoBean.mhYn = "Y";
        } else {
            gysInfoBean.mhYn = "N";
        }
        // zcYn is fixed to "Y" whatever is passed in.
        gysInfoBean.zcYn = "Y";
        Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getUserInfo);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                employeeResponse = gson.fromJson(result, EmployResponse.class);
                if (employeeResponse.items.size() > 0) {
                    // With no picker on screen, the first non-empty page opens one. With one open,
                    // the page goes into its list, replaced or appended as isResLoad says. An
                    // empty answer changes nothing.
                    if (employeePickerDialog == null || (employeePickerDialog != null && employeePickerDialog.isAdded() == false)) {
                        showEmployeePicker(employeeResponse);
                    } else {
                        showEmployeeList(employeeResponse,isResLoad);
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
     * Same replace-or-append rule as showVipList, feeding dialogCountAdapter, which only exists
     * once the picker body is built.
     */
    private void showEmployeeList(EmployResponse employBodyBean, boolean isRefsload) {

        if (isRefsload) {
            for (int a = 0; a < employBodyBean.items.size(); a++) {
                employeeList.add(employBodyBean.items.get(a));
            }
        } else {
            employeeList = new ArrayList<>();
            employeeList = employBodyBean.items;
        }
        dialogCountAdapter.setNewData(employeeList);
        dialogCountAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the delete confirmation for one row. The body, VipDeleteDialog, receives this fragment
     * and the row. The isAdded() guard stops a second copy.
     */
    private void showDeleteDialog(final VipListResponse.VipItem vipBodyBean) {

        if (deleteDialog != null && deleteDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_delete, new VipDeleteDialog(this, vipBodyBean));
        deleteDialog = builder.show(getChildFragmentManager());


    }

    /**
     * Asks the server for a new card number in class cls_id through the getAutoCode key. The
     * stored area_id is sent instead of mall_id, and the call goes to sellManagerApi.
     */
    private void loadVipIdByClass(boolean isShow, String cls_id) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "GET_VIP_ID";
        gysInfoBean.clsId = cls_id;//分类ID
        if (Hawk.contains("area_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("area_id"))) {
            gysInfoBean.areaId = (String) Hawk.get("area_id");
        }

        Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getAutoCode);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                UserList baseBean = gson.fromJson(result, UserList.class);
                // The number comes back in msg. An empty msg leaves the card field as it was.
                if (!TextUtils.isEmpty(baseBean.msg)) {
                    cardIdEdit.setText(baseBean.msg);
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
     * Shows a wheel picker over dataList. Its body, SupplierDialogBinder, receives this fragment,
     * the title, the list and the field to fill. Only one wheel dialog can be added at a time.
     */
    final void showWheelPicker(List<String> dataList, EditText targetField, String title) {
        if (wheelDialog != null && wheelDialog.isAdded()) {
            return;
        }
        // Example: for the gender list, the wheel value starts as its first entry. A null or empty
        // list leaves it empty.
        wheelValue = "";
        if (dataList != null && dataList.size() >= 1) {
            wheelValue = dataList.get(0);
        }

        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_wheeview, new SupplierDialogBinder(this, title, dataList, targetField));
        wheelDialog = builder.show(getChildFragmentManager());
    }

    /**
     * Same replace-or-append rule for the shop picker. mallAdapter must already exist from
     * showMallPicker.
     */
    private void showMallList(MallPage dataBean, boolean isRefsload) {

        if (isRefsload) {
            for (int a = 0; a < dataBean.data.size(); a++) {
                mallRecordList.add(dataBean.data.get(a));
            }
        } else {
            mallRecordList = new ArrayList<>();
            mallRecordList = dataBean.data;
        }
        mallAdapter.setNewData(mallRecordList);
        mallAdapter.notifyDataSetChanged();
    }

    /**
     * Loads one page of shops for the shop picker. searchStr is sent empty and cls_id goes into clsId. Success
     * opens or fills the picker in the same way as loadEmployees. An empty result opens nothing.
     */
    private void loadMalls(boolean mh_yn,String cls_id,String page_size,String now_page,boolean isShow,boolean isResLoad) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "MALL_LIST";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        // Unlike loadEmployees, the search string is empty and the class id comes from the
        // argument. Both callers pass "00".
        gysInfoBean.searchStr = "";
        gysInfoBean.clsId = cls_id ;//分类ID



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
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                mallPage = gson.fromJson(result, MallPage.class);
                if (mallPage.data.size() > 0) {
                    if (mallPickerDialog == null || (mallPickerDialog != null && mallPickerDialog.isAdded() == false)) {
                        showMallPicker(mallPage);
                    } else {
                        showMallList(mallPage,isResLoad);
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
     * Reuses the employee picker layout with shop columns. The open guard, the dismiss()-then-null
     * closing and the paging work the same as in showEmployeePicker.
     */
    private void showMallPicker(MallPage employBodyBean) {


        if (mallPickerDialog != null && mallPickerDialog.isAdded()) {
            return;
        }
        // Header columns for the shop rows, with four columns used and four blank.
        List<TableRow> beanListywyg = (List<TableRow>) (List) new ArrayList<TableRow>() {{
            add(new TableRow(0L, "状态", "供应商名", "供应商编码", "手机号码", "", "", "", ""));
        }};

        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_selywyg, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                applyDialogWindow(mallPickerDialog);
                dialogTopRecycler = view.findViewById(R.id.rec_top);
                dialogCountRecycler = view.findViewById(R.id.rec_count);
                dialogRefreshLayout = view.findViewById(R.id.refreshlayoutspp);
                TextView dialogPagerText = view.findViewById(R.id.tx_pager_number);
                ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
                dialogTopRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
                dialogTopAdapter = new TabSelCountAdapter(getParentFragment().getContext());
                dialogTopAdapter.setNewData(beanListywyg);
                dialogTopRecycler.setAdapter(dialogTopAdapter);
                dialogCountRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));

                // mallAdapter is created before showMallList can run, because showMallList writes
                // into it.
                mallAdapter = new TabSelOrderAdapter(getParentFragment().getContext());

                dialogCountRecycler.setAdapter(mallAdapter);
                if (employBodyBean.data.size() > 0) {
                    showMallList(employBodyBean, false);
                }
                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mallPickerDialog.dismiss();
                        mallPickerDialog = null;
                    }
                });
                dialogRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        dialogNowPage = 1;
                        loadMalls(true,"00",""+dialogPageSize,""+dialogNowPage,false,false);
                        dialogRefreshLayout.finishRefresh(true);
                    }

                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        dialogNowPage++;
                        loadMalls(true,"00",""+dialogPageSize,""+dialogNowPage,false,true);
                        dialogRefreshLayout.finishLoadMore(true);

                    }
                });

                mallAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        MallPage.MallRecord mallRecord = (MallPage.MallRecord) adapter.getData().get(position);
                        // A shop tap sets mallId, which submitVip sends as vipMallId, fills in the
                        // shown name, then closes the picker.
                        mallId = mallRecord.mallId;
                        shopEdit.setText(mallRecord.mallName);
                        mallPickerDialog.dismiss();
                        mallPickerDialog = null;
                    }
                });
            }
        });
        mallPickerDialog = builder.show(getChildFragmentManager());
    }

    /**
     * Date picker with year, month and day wheels that writes the chosen day, formatted by
     * DateUtil.formatDate, into the given field. It opens on today's date as given by DateUtil and
     * allows dates up to 2199.
     */
    public void showStartDatePicker(EditText daybarday) {
        Calendar startDates = Calendar.getInstance();
        startDates.set(1900, 1, 1);
        Calendar endDates = Calendar.getInstance();
        endDates.set(2199, 12, 1);
        Calendar nowDates = Calendar.getInstance();
        // The wheel's starting date comes from DateUtil. The time of day stays the one at which
        // the Calendar was created.
        nowDates.set(DateUtil.currentYear(), DateUtil.currentMonth(), DateUtil.currentDayOfMonth());

        TimePickerBuilder dateViewHolder = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                long millis = date.getTime();
                String dateView = DateUtil.formatDate(millis);
                daybarday.setText(dateView);
            }
        });
        // Only the year, month and day wheels are shown, so the hour, minute and second labels
        // below have no wheel to label.
        dateViewHolder.setType(new boolean[]{true, true, true, false, false, false});
        dateViewHolder.setCancelText("取消");
        dateViewHolder.setCancelColor(Color.parseColor("#333333"));
        dateViewHolder.setSubCalSize(12);
        dateViewHolder.setSubmitText("确定");
        dateViewHolder.setSubmitColor(Color.parseColor("#D51B1B"));
        dateViewHolder.setContentTextSize(14);

        dateViewHolder.setTitleSize(12);
        dateViewHolder.setTitleBgColor(Color.parseColor("#D2D9EB"));
        dateViewHolder.setTitleText("请选择日期");
        // The wheels wrap around at their ends, and a tap outside does not close the picker.
        dateViewHolder.isCyclic(true);
        dateViewHolder.setOutSideCancelable(false);
        dateViewHolder.setDate(nowDates);
        dateViewHolder.setRangDate(startDates, endDates);
        dateViewHolder.setLabel("年", "月", "日", "时", "分", "秒");
        dateViewHolder.isCenterLabel(false);
        datePicker = dateViewHolder.build();
        datePicker.show();
    }

    /**
     * Same picker as showStartDatePicker, but its range ends at today, so a birthday cannot be in
     * the future.
     */
    public void showEndDatePicker(EditText daybarday) {
        Calendar startDates = Calendar.getInstance();
        startDates.set(1900, 1, 1);
        Calendar.getInstance().set(2199, 12, 1);
        Calendar nowDates = Calendar.getInstance();
        nowDates.set(DateUtil.currentYear(), DateUtil.currentMonth(), DateUtil.currentDayOfMonth());

        TimePickerBuilder dateViewHolder = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                long millis = date.getTime();
                String dateView = DateUtil.formatDate(millis);
                daybarday.setText(dateView);
            }
        });
        dateViewHolder.setType(new boolean[]{true, true, true, false, false, false});
        dateViewHolder.setCancelText("取消");
        dateViewHolder.setCancelColor(Color.parseColor("#333333"));
        dateViewHolder.setSubCalSize(12);
        dateViewHolder.setSubmitText("确定");
        dateViewHolder.setSubmitColor(Color.parseColor("#D51B1B"));
        dateViewHolder.setContentTextSize(14);

        dateViewHolder.setTitleSize(12);
        dateViewHolder.setTitleBgColor(Color.parseColor("#D2D9EB"));
        dateViewHolder.setTitleText("请选择日期");
        dateViewHolder.isCyclic(true);
        dateViewHolder.setOutSideCancelable(false);
        dateViewHolder.setDate(nowDates);
        // 可选范围截止到今天
        dateViewHolder.setRangDate(startDates, nowDates);
        dateViewHolder.setLabel("年", "月", "日", "时", "分", "秒");
        dateViewHolder.isCenterLabel(false);
        datePicker = dateViewHolder.build();
        datePicker.show();
    }


    /**
     * Fetches one member by card number for editing, with search set to the card id, the current
     * clsId, and mhYn "N". On success it fills every form field, sets the hidden ids (salesman, shop,
     * class), and keeps the response in vipDetailBean for submitVip to reuse.
     */
    private void loadVipDetail(String search, boolean isShow) {
        SetPostShop setPostShop = new SetPostShop();
        setPostShop.oper = "VIP_ID";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            setPostShop.mallId = (String) Hawk.get("mall_id");
        }
        setPostShop.searchStr = search;
        setPostShop.clsId = clsId;
        setPostShop.zcYn = "已发卡";
        setPostShop.mhYn = "N";
        setPostShop.zcYn = "Y";

        Gson gson = new Gson();
        String toJson = gson.toJson(setPostShop);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getVipInfo);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                // The response is kept even when it holds no record. The form then does not open,
                // and submitVip, finding no first record, falls back to its empty values.
                vipDetailBean = gson.fromJson(result, VipDetailResponse.class);
                if (vipDetailBean.records.size() > 0) {
                    vipNameEdit.setText(vipDetailBean.records.get(0).vipName);
                    categoryEdit.setText(vipDetailBean.records.get(0).clsName);
                    cardIdEdit.setText(vipDetailBean.records.get(0).vipId);
                    salesmanEdit.setText(vipDetailBean.records.get(0).salesUserName);
                    // The hidden ids are set from the record so that an unchanged edit passes
                    // submitVip's id checks.
                    selectedUserId = vipDetailBean.records.get(0).salesUserId;
                    mallId = vipDetailBean.records.get(0).mallId;
                    selectedClsId = vipDetailBean.records.get(0).clsId;
                    phoneEdit.setText(vipDetailBean.records.get(0).phone);
                    shopEdit.setText(vipDetailBean.records.get(0).mallName);
                    usageLimitEdit.setText(vipDetailBean.records.get(0).availableCs);
                    statusEdit.setText(vipDetailBean.records.get(0).status);
                    balanceEdit.setText(vipDetailBean.records.get(0).feeMoney);
                    passwordEdit.setText(vipDetailBean.records.get(0).password);

                    // Dates are parsed to milliseconds and reformatted with DateUtil.formatDate,
                    // the same formatter the date pickers use, so loaded and picked dates share
                    // one format.
                    long day = DateUtil.dateStringToMillis(vipDetailBean.records.get(0).birthday);
                    birthdayEdit.setText(DateUtil.formatDate(day));
                    recommendEdit.setText(vipDetailBean.records.get(0).parentVipId);
                    long stopDay = DateUtil.dateStringToMillis(vipDetailBean.records.get(0).stopTime);
                    validUntilEdit.setText(DateUtil.formatDate(stopDay));

                    genderEdit.setText(vipDetailBean.records.get(0).gender);
                    sortOrderEdit.setText(vipDetailBean.records.get(0).sortOrder);
                    heightEdit.setText(vipDetailBean.records.get(0).height);
                    weightEdit.setText(vipDetailBean.records.get(0).weight);
                    homeAddressEdit.setText(vipDetailBean.records.get(0).homeAddress);
                    currentAddressEdit.setText(vipDetailBean.records.get(0).currentAddress);
                    wechatEdit.setText(vipDetailBean.records.get(0).wechat);
                    emailEdit.setText(vipDetailBean.records.get(0).email);
                    wxOpenIdEdit.setText(vipDetailBean.records.get(0).wxOpenId);
                    remarkEdit.setText(vipDetailBean.records.get(0).memo);


                    // The form replaces the list only after all fields are filled.
                    listLayout.setVisibility(View.GONE);
                    formLayout.setVisibility(View.VISIBLE);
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
     * Class edit dialog. CategoryDialogBinder receives this fragment and the loaded rule and
     * builds the body. The isAdded() guard allows one copy.
     */
    private void showVipEditDialog(PointsRuleResponse detialBodyBean) {

        if (vipEditDialog != null && vipEditDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_vipfledit, new CategoryDialogBinder(this, detialBodyBean));

        vipEditDialog = builder.show(getChildFragmentManager());
    }

    /**
     * Dialog to add a child class under the class in the first rule. rules must hold at least one
     * entry, because the first one is read both when the body is built and when Add is pressed.
     */
    final void showAddVipDialog(PointsRuleResponse detialBodyBean) {
        if (addVipDialog != null && addVipDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_flvipadd, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                applyDialogWindow(addVipDialog);
                Button but_add = view.findViewById(R.id.but_add);
                Button but_qx = view.findViewById(R.id.but_qx);
                ImageView finis_dload = view.findViewById(R.id.finis_dload);
                TextView view1 = view.findViewById(R.id.tx_sjfl);
                EditText tx_xjfl = view.findViewById(R.id.tx_xjfl);
                EditText tx_xspx = view.findViewById(R.id.tx_xspx);
                EditText tx_dqztfl = view.findViewById(R.id.tx_dqztfl);
                EditText tx_bzxx = view.findViewById(R.id.tx_bzxx);
                TextView tx_sxdj = view.findViewById(R.id.tx_sxdj);
                EditText tx_hyzk = view.findViewById(R.id.tx_hyzk);
                EditText tx_mdxf = view.findViewById(R.id.tx_mdxf);
                EditText tx_hyjg = view.findViewById(R.id.tx_hyjg);
                EditText tx_kyfw = view.findViewById(R.id.tx_kyfw);
                EditText tx_jffs = view.findViewById(R.id.tx_jffs);
                EditText tx_jifenfk = view.findViewById(R.id.tx_jifenfk);
                CheckBox shop_tjjf = view.findViewById(R.id.shop_tjjf);
                TextView tx_tjjf = view.findViewById(R.id.tx_tjjf);
                CheckBox shop_jfzq = view.findViewById(R.id.shop_jfqz);
                TextView tx_jfqz = view.findViewById(R.id.tx_jfqz);
                CheckBox shop_zdfk = view.findViewById(R.id.shop_zdfk);
                TextView tx_zdfk = view.findViewById(R.id.tx_zdfk);
                CheckBox shop_czzkk = view.findViewById(R.id.shop_czzkk);
                TextView tx_czzkk = view.findViewById(R.id.tx_czzkk);


                // The parent class name, sort order and state from the first rule fill the dialog
                // when it opens.
                tx_sxdj.setText(detialBodyBean.rules.get(0).clsName);
                tx_xspx.setText(detialBodyBean.rules.get(0).ascDesc);
                tx_dqztfl.setText(detialBodyBean.rules.get(0).state);

                tx_jffs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showWheelPicker(DictLists.discountModes, tx_jffs, "请选择");
                    }
                });

                tx_kyfw.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showWheelPicker(DictLists.scopes, tx_kyfw, "请选择");
                    }
                });


                tx_hyjg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showWheelPicker(DictLists.priceTypesArchive, tx_hyjg, "请选择");
                    }
                });
                // Each label toggles its checkbox, so taps on the text count as taps on the box.
                tx_tjjf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shop_tjjf.setChecked(!shop_tjjf.isChecked());
                    }
                });
                tx_jfqz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shop_jfzq.setChecked(!shop_jfzq.isChecked());
                    }
                });
                tx_czzkk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shop_czzkk.setChecked(!shop_czzkk.isChecked());
                    }
                });
                tx_zdfk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shop_zdfk.setChecked(!shop_zdfk.isChecked());
                    }
                });
                // The state field opens the enabled-state wheel.
                tx_dqztfl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showWheelPicker(DictLists.enableStates, tx_dqztfl, "当前状态");
                    }
                });

                tx_dqztfl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showWheelPicker(DictLists.enableStates, tx_dqztfl, "当前状态");
                    }
                });
                finis_dload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (addVipDialog != null && addVipDialog.isAdded()) {
                            if (addVipDialog != null) {
                                addVipDialog.dismiss();
                                addVipDialog = null;

                            }
                        }

                    }
                });
                but_qx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (addVipDialog != null && addVipDialog.isAdded()) {
                            if (addVipDialog != null) {
                                addVipDialog.dismiss();
                                addVipDialog = null;

                            }
                        }
                    }
                });
                but_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(tx_xjfl.getText().toString())) {
                            showToast("请输入分类名称");
                        } else {
                            // The request is built only when a class name has been entered.
                            AddOrUpDataFlPostBean dataFlPostBean = new AddOrUpDataFlPostBean();
                            dataFlPostBean.oper = "ADD";
                            // clsId and pclsId both carry the first rule's clsId. The new name,
                            // sort order and memo come from the dialog.
                            dataFlPostBean.clsId = detialBodyBean.rules.get(0).clsId;
                            dataFlPostBean.clsName = tx_xjfl.getText().toString();
                            dataFlPostBean.pclsId = detialBodyBean.rules.get(0).clsId;
                            dataFlPostBean.ascDesc = tx_xspx.getText().toString();
                            // The price discount value, price way and image come unchanged from
                            // the parent rule.
                            dataFlPostBean.drPriceZkValue = detialBodyBean.rules.get(0).drPriceZkValue;
                            dataFlPostBean.dcPriceWay = detialBodyBean.rules.get(0).dcPriceWay;
                            dataFlPostBean.userMemo = tx_bzxx.getText().toString();
                            dataFlPostBean.imgUrl = detialBodyBean.rules.get(0).imgUrl;
                            dataFlPostBean.state = tx_dqztfl.getText().toString();
                            dataFlPostBean.zkValue = tx_hyzk.getText().toString();
                            dataFlPostBean.priceWay = tx_hyjg.getText().toString();
                            dataFlPostBean.jfWay = tx_jffs.getText().toString();
                            dataFlPostBean.jfWayMoney = tx_mdxf.getText().toString();
                            dataFlPostBean.jfToMoneyValue = tx_jifenfk.getText().toString();
                            dataFlPostBean.useFw = tx_kyfw.getText().toString();
                            // Each checkbox is sent as "是" when checked and "否" when not.
                            if (shop_tjjf.isChecked()) {
                                dataFlPostBean.tjJfYn = "是";
                            } else {
                                dataFlPostBean.tjJfYn = "否";
                            }
                            if (shop_jfzq.isChecked()) {
                                dataFlPostBean.jfQzYn = "是";
                            } else {
                                dataFlPostBean.jfQzYn = "否";
                            }
                            if (shop_zdfk.isChecked()) {
                                dataFlPostBean.autoFkYn = "是";
                            } else {
                                dataFlPostBean.autoFkYn = "否";
                            }
                            if (shop_czzkk.isChecked()) {
                                dataFlPostBean.czZkkYn = "是";
                            } else {
                                dataFlPostBean.czZkkYn = "否";
                            }
                            // The changing user and shop come from storage only when present and
                            // non-empty.
                            if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
                                dataFlPostBean.chgUserId = (String) Hawk.get("user_id");
                            }
                            if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
                                dataFlPostBean.mallId = (String) Hawk.get("mall_id");
                            }
                            // The dialog is passed along so postFlAdd can dismiss it after
                            // success.
                            postFlAdd(true, dataFlPostBean, addVipDialog);
                        }
                    }
                });


            }
        });
        addVipDialog = builder.show(getChildFragmentManager());
    }

    /**
     * Posts a class add through the vipClsManager key. On success it reloads the tree and calls
     * dismiss() on the dialog that was passed in.
     */
    final void postFlAdd(boolean isShow, AddOrUpDataFlPostBean orUpDataFlPostBean, BaseCircleDialog showFltcks) {
        Gson gson = new Gson();
        String toJson = gson.toJson(orUpDataFlPostBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.vipClsManager);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                showToast("操作成功!");
                // The tree reload uses clsId, so it follows the class chosen in the main tree.
                loadClassTree("" + clsId, true);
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
     * Fetches the rule of one class (CLS_ID) and opens the edit dialog when at least one rule
     * comes back. An empty answer opens nothing.
     */
    private void loadClassDetail(String cls_id, boolean isShow) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "CLS_ID";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.clsId = cls_id;//分类ID

        Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getVipClsInfo);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                PointsRuleResponse detialBodyBean = gson.fromJson(result, PointsRuleResponse.class);
                if (detialBodyBean.rules.size() > 0) {
                    showVipEditDialog(detialBodyBean);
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
