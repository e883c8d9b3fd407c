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
import com.quarator.byksellpad.entity.TopTableBean;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.j_2;
import com.scwang.smartrefresh.layout.g.d_2;

import app.ui.adapter.CountItemAdapter;
import app.ui.adapter.TabSelCountAdapter;
import app.ui.adapter.TabSelItemAdapter;
import app.ui.adapter.TabSelOrderAdapter;
import app.pad.common.adapter.VipTopAdapter;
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
    private MallPage mallPage;
    private String mallId;
    private TextView modifyLevelText;


    private TextView allShopText;
    private f.n.a.b_2 classPickerDialog;

    private f.d.a.k.b_2 datePicker;
    private TextView queryButton;
    private SmartRefreshLayout vipRefreshLayout;
    private EditText queryInput;
    private String selectedClsId;


    private TabSelCountAdapter dialogTopAdapter;
    private VipTopAdapter topAdapter;

    private TabSelOrderAdapter mallAdapter;
    private View rootView23;
    private boolean viewReady;
    private boolean wasVisible;

    /**
     * A single header row for the member table. Its id 0 and column titles are fixed.
     */
    List<TableRow> headerRows = new ArrayList<TableRow>() {{
        add(new TableRow(0L, "状态", "会员姓名", "手机号", "余额积分", "到期时间", "所属门店", "修改员工", "操作"));
    }};
    private String selectedUserId;
    private String currentClsName;
    RecyclerView topRecycler;
    RecyclerView countRecycler;
    RecyclerView treeRecycler;

    private EmployResponse employeeResponse;

    private TreeAdapter treeAdapter;

    Button supplierAddButton;
    LinearLayout listLayout;
    RelativeLayout formLayout;

    Button cancelButton;
    Button saveButton;
    Button clearButton;
    Button moreButton;

    private VipListResponse vipListBean;
    private VipDetailResponse vipDetailBean;

    private CountItemAdapter vipAdapter;
    private List<TreeNode2> classTree;
    String wheelValue;
    private CheckBox mergeCheck;
    private CheckBox notIssuedCheck;
    ImageView refreshImage;
    int pageSize = ApiConstants.requestTimeout;
    int nowPage = ApiConstants.defaultPage;
    /**
     * "00" stands for the whole-store root class, used before any node is picked.
     */
    String clsId = "00";
    private List<VipListResponse.VipItem> vipItemList = new ArrayList<>();

    List<CategoryItem> firstLevelItems = new ArrayList<CategoryItem>() {
    };
    List<CategoryItem> secondLevelItems = new ArrayList<CategoryItem>() {
    };
    List<CategoryItem> thirdLevelItems = new ArrayList<CategoryItem>() {
    };
    /**
     * 0 means adding, 1 means editing.
     */
    private int editMode = 0;

    f.n.a.b_2 wheelDialog;
    private f.n.a.b_2 mallPickerDialog;
    int dialogPageSize = ApiConstants.requestTimeout;
    int dialogNowPage = ApiConstants.defaultPage;

    private RecyclerView dialogTopRecycler;
    private RecyclerView dialogCountRecycler;
    private SmartRefreshLayout dialogRefreshLayout;
    private List<EmployResponse.Employee> employeeList = new ArrayList<>();
    private f.n.a.b_2 employeePickerDialog;
    private TabSelItemAdapter dialogCountAdapter;
    private List<MallPage.MallRecord> mallRecordList = new ArrayList<>();
    f.n.a.b_2 deleteDialog;
    f.n.a.b_2 vipEditDialog;
    private f.n.a.b_2 addVipDialog;

    @Override
    public View l0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
        bindFormViews();

        setupLists();
        return rootView23;
    }

    /**
     * Dims whatever lies behind the dialog to half strength.
     */
    final void applyDialogWindow(f.n.a.b_2 dialog) {
        // 显示背景
        Window w = dialog.C1().getWindow();
        w.setDimAmount(0.5f);
        w.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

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
     * Resets the form to add-mode defaults: limit 99999, status "已发卡", balance 0.00, valid until
     * 2121-12-30, gender "男", sort 99. The hidden ids are emptied too, so class, shop and salesman
     * must be picked again before saving. vipDetailBean and editMode are left as they are.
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
     * The tree starts with an empty list. buildClassTree later replaces both the list and the
     * adapter.
     */
    private void setupLists() {
        topRecycler.setLayoutManager(new LinearLayoutManager(E().t(), LinearLayoutManager.VERTICAL, false));
        topAdapter = new VipTopAdapter(E().t());
        topAdapter.l0(headerRows);
        topRecycler.setAdapter(topAdapter);
        treeRecycler.setLayoutManager(new LinearLayoutManager(E().t(), LinearLayoutManager.VERTICAL, false));

        classTree = new ArrayList<>();
        treeAdapter = new TreeAdapter(classTree, Arrays.asList(
                new RootNodeProvider(),
                new DirNodeProvider()
        ));


        treeRecycler.setAdapter(treeAdapter);

    }

    /**
     * Checks run in a fixed order and stop at the first missing value with a toast. Both the
     * visible text and the hidden id must be set for class and shop, because an id is set only
     * through a picker, the add-button defaults or a loaded detail. addOrUpData 0 sends "ADD", and
     * any other value sends "EDIT".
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
        // A class name typed or left from an earlier form without a picked id still fails here.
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
        // Same pairing for the shop: the text alone is not enough, the picker must have set
        // mallId.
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
        if (TextUtils.isEmpty(statusEdit.getText().toString())) {
            showToast("请输入可赊余额");
            return;
        }
        // selectedUserId is set by the employee picker, by the add-button default from the stored
        // "user_id", or by a loaded member detail. clearForm empties it.
        if (TextUtils.isEmpty(selectedUserId)) {
            showToast("请选择业务员工");
            return;
        }
        VipAddPostBean vipAddPostBean = new VipAddPostBean();
        if (addOrUpData == 0) {
            vipAddPostBean.b = "ADD";//指令集
        } else {
            vipAddPostBean.b = "EDIT";//指令集
        }

        // c and A are filled from the stored "mall_id" and "user_id" only when non-empty.
        // Otherwise they keep the bean's defaults.
        if (f.o.a.g_2.b("mall_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("mall_id"))) {
            vipAddPostBean.c = (String) f.o.a.g_2.d("mall_id");
        }

        if (f.o.a.g_2.b("user_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("user_id"))) {
            vipAddPostBean.A = (String) f.o.a.g_2.d("user_id");
        }
        // d is the member's own shop chosen in the form. It can differ from the store in c.
        vipAddPostBean.d = mallId;         //所属分店
        vipAddPostBean.e = cardIdEdit.getText().toString();
        vipAddPostBean.f = recommendEdit.getText().toString();
        vipAddPostBean.g = wxOpenIdEdit.getText().toString();
        // Values the form does not show (h, r, s, x, E, G) are carried over from the last loaded
        // detail so an edit sends them back unchanged. Without a detail they go out empty.
        if (vipDetailBean != null && vipDetailBean.b.size() > 0) {
            vipAddPostBean.h = vipDetailBean.b.get(0).f;
        } else {
            vipAddPostBean.h = "";
        }

        vipAddPostBean.i = vipNameEdit.getText().toString();
        vipAddPostBean.j = usageLimitEdit.getText().toString();

        vipAddPostBean.k = birthdayEdit.getText().toString();
        vipAddPostBean.l = validUntilEdit.getText().toString();
        vipAddPostBean.m = selectedClsId;
        vipAddPostBean.n = statusEdit.getText().toString();
        vipAddPostBean.o = sortOrderEdit.getText().toString();
        vipAddPostBean.q = phoneEdit.getText().toString();
        if (vipDetailBean != null && vipDetailBean.b.size() > 0) {
            vipAddPostBean.r = vipDetailBean.b.get(0).k;
        } else {
            vipAddPostBean.r = "";
        }
        if (vipDetailBean != null && vipDetailBean.b.size() > 0) {
            vipAddPostBean.s = vipDetailBean.b.get(0).l;
        } else {
            vipAddPostBean.s = "";
        }

        vipAddPostBean.t = homeAddressEdit.getText().toString();
        vipAddPostBean.u = statusEdit.getText().toString();
        vipAddPostBean.v = heightEdit.getText().toString();
        vipAddPostBean.w = weightEdit.getText().toString();
        if (vipDetailBean != null && vipDetailBean.b.size() > 0) {
            vipAddPostBean.x = vipDetailBean.b.get(0).t;
        } else {
            vipAddPostBean.x = "";
        }
        vipAddPostBean.y = wechatEdit.getText().toString();
        vipAddPostBean.z = emailEdit.getText().toString();
        vipAddPostBean.B = passwordEdit.getText().toString();
        vipAddPostBean.C = selectedUserId;
        vipAddPostBean.D = remarkEdit.getText().toString();
        if (vipDetailBean != null && vipDetailBean.b.size() > 0) {
            vipAddPostBean.E = vipDetailBean.b.get(0).F;
        } else {
            vipAddPostBean.E = "";
        }

        vipAddPostBean.F = balanceEdit.getText().toString();
        if (vipDetailBean != null && vipDetailBean.b.size() > 0) {
            vipAddPostBean.G = vipDetailBean.b.get(0).B;
        } else {
            // With no loaded detail, G is sent as "30".
            vipAddPostBean.G = "30";
        }

        vipAddPostBean.p = genderEdit.getText().toString();//性别
        // Passes the mode through so the success handler knows whether to return to the list.
        postVipSave(true, vipAddPostBean, addOrUpData);

    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        modifyLevelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadClassDetail(clsId, true);
            }
        });

        // editMode decides whether saving sends an add (0) or an edit (1). It is set only by the
        // add button and the edit action.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                showStartDatePicker(validUntilEdit);
            }
        });
        birthdayEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEndDatePicker(birthdayEdit);
            }
        });
        // A card number can be generated only after a class is chosen, because the class id is
        // sent with the request.
        cardIdLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // The page counter is shared by the employee and shop pickers, so each opening
                // starts it at 1.
                dialogNowPage = 1;
                loadEmployees(true, true, "" + dialogPageSize, "" + dialogNowPage, true, false);
            }
        });
        shopEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogNowPage = 1;
                // The page number is passed as a literal "1". dialogNowPage is reset alongside it
                // so later load-more pages follow from it.
                loadMalls(true,"00",""+ dialogPageSize,"1",true,false);
            }
        });
        categoryEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showParentPicker();
            }
        });
        // Cancel wipes the form and returns to the list without reloading it.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // Add needs its own permission. Add mode turns card-number entry back on after an edit
        // locked it.
        supplierAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean hasPermission = QxPermissionUtil.hasQxPermission("增加会员");
                if (hasPermission == false) {
                    showToast("无此权限,请联系管理员");
                } else {
                    titleText.setText("增加会员");
                    cardIdEdit.setTextColor(Color.parseColor("#333333"));
                    cardIdEdit.setEnabled(true);
                    cardIdLabel.setClickable(true);
                    clearButton.setVisibility(View.VISIBLE);
                    editMode = 0;
                    // The class defaults to the node currently selected in the tree. Its name
                    // comes from currentClsName.
                    selectedClsId = clsId;
                    categoryEdit.setText(currentClsName);
                    // Salesman and shop default to the values stored under "user_name"/"user_id"
                    // and "shop_name"/"mall_id". Each is applied only when non-empty.
                    if (f.o.a.g_2.b("user_name") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("user_name"))){
                        String area_name = (String) f.o.a.g_2.d("user_name");
                        salesmanEdit.setText(area_name);
                    }
                    if (f.o.a.g_2.b("user_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("user_id"))){
                        selectedUserId = (String) f.o.a.g_2.d("user_id");
                    }
                    if (f.o.a.g_2.b("shop_name") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("shop_name"))){
                        String shop_name = (String) f.o.a.g_2.d("shop_name");
                        shopEdit.setText(shop_name);
                    }
                    if (f.o.a.g_2.b("mall_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("mall_id"))){
                        mallId = (String) f.o.a.g_2.d("mall_id");
                    }

                    listLayout.setVisibility(View.GONE);
                    formLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // The member adapter is made here, and an empty first page in loadVipList replaces it.
        countRecycler.setLayoutManager(new LinearLayoutManager(E().t(), LinearLayoutManager.VERTICAL, false));
        vipAdapter = new CountItemAdapter(E().t());
        countRecycler.setAdapter(vipAdapter);

        vipRefreshLayout.R(true);
        vipRefreshLayout.Q(false);
        // b is pull-down: page 1, list replaced. g is pull-up: nowPage goes up by one and the page
        // is appended.
        vipRefreshLayout.V(new d_2() {
            @Override
            public void b(j_2 refreshLayout) {
                nowPage = 1;
                loadVipList(mergeCheck.isChecked(), notIssuedCheck.isChecked(), "" + queryInput.getText().toString(), "" + clsId, pageSize + "", nowPage + "", false, false);
                vipRefreshLayout.T(false);
                vipRefreshLayout.E(true);
            }

            @Override
            public void g(j_2 refreshLayout) {
                nowPage++;
                loadVipList(mergeCheck.isChecked(), notIssuedCheck.isChecked(), "" + queryInput.getText().toString(), "" + clsId, pageSize + "", nowPage + "", false, true);
                vipRefreshLayout.z(true);
            }
        });
        // Searching always covers all classes ("00") and starts from page 1, whatever node is
        // selected.
        queryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nowPage = 1;
                loadVipList(mergeCheck.isChecked(), notIssuedCheck.isChecked(), queryInput.getText().toString(), "00", pageSize + "", nowPage + "", true, false);
            }
        });
        // The not-issued box and the refresh icon reload the list for all classes. nowPage is left
        // as it is.
        notIssuedCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadVipList(mergeCheck.isChecked(), notIssuedCheck.isChecked(), queryInput.getText().toString(), "00", pageSize + "", nowPage + "", true, false);
            }
        });




        refreshImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadVipList(mergeCheck.isChecked(), notIssuedCheck.isChecked(), queryInput.getText().toString(), "00", pageSize + "", nowPage + "", true, false);
                loadClassTree(clsId, true);
            }
        });
        // Showing the whole store clears the search box and every selection flag down to level
        // three. clsId and currentClsName keep their last values.
        allShopText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryInput.setText("");
                loadVipList(mergeCheck.isChecked(), notIssuedCheck.isChecked(), queryInput.getText().toString(), "00", pageSize + "", nowPage + "", true, false);
                // 遍历节点，全部取消选中
                if (classTree.size() > 0) {
                    // The tree is three levels deep at most, so three nested loops reach every
                    // node.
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

                    treeAdapter.h();
                }
            }
        });
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(E().t(), VipSettingActivity.class);
                v1(intent);
            }
        });
    }

    /**
     * Sends an add, edit or delete request. The body is the bean's JSON passed through
     * BaseApp.encryptPostBody with the vipInfoManager key. The URL is httpPrefix + the stored
     * "user_ip" + portSuffix + sellManagerApi. Failures only show a toast and leave the form and
     * list unchanged.
     */
    final void postVipSave(boolean isShow, VipAddPostBean vipAddPostBean, int adupDelete) {
        f.l.c.e_2 gson = new f.l.c.e_2();
        String toJson = gson.r(vipAddPostBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.vipInfoManager);
        String user_ip = (String) f.o.a.g_2.d("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;
        HttpHelper.postJson(Http, postString, t(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                showToast("操作成功!");


                // Add (0) and edit (1) both clear the form, switch back to the list and reload the
                // current class. The search box is left as typed but is not sent.
                if (adupDelete == 0) {
                    clearForm();
                    formLayout.setVisibility(View.GONE);
                    listLayout.setVisibility(View.VISIBLE);
                    loadVipList(mergeCheck.isChecked(), notIssuedCheck.isChecked(), "", "" + clsId, pageSize + "", nowPage + "", true, false);
                } else if (adupDelete == 1) {
                    clearForm();
                    formLayout.setVisibility(View.GONE);
                    listLayout.setVisibility(View.VISIBLE);
                    loadVipList(mergeCheck.isChecked(), notIssuedCheck.isChecked(), "", "" + clsId, pageSize + "", nowPage + "", true, false);
                } else {

                    // Any other mode refers to a delete. Rows whose card id c equals the bean's e
                    // are removed locally and no reload is made.
                    if (vipItemList.size() > 0) {
                        for (int w = 0; w < vipItemList.size(); w++) {
                            if (vipItemList.get(w).c.equals(vipAddPostBean.e)) {
                                vipItemList.remove(w);
                            }
                        }
                        vipAdapter.h();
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
     * Loads one page of members. isResLoad true appends to vipItemList for load-more, and false
     * replaces it. page_size and now_page go out as strings. mh_yn maps to f as "Y"/"N". A checked
     * mhyn sends g as "N", and unchecked sends "Y".
     */
    private void loadVipList(boolean mh_yn, boolean mhyn, String search, String cls_id, String page_size, String now_page, boolean isShow, boolean isResLoad) {
        SetPostShop setPostShop = new SetPostShop();
        setPostShop.b = "VIP_LIST";
        // The mall filter is sent only when the stored "mall_id" value is non-empty. Otherwise the
        // field keeps its default.
        if (f.o.a.g_2.b("mall_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("mall_id"))) {
            setPostShop.j = (String) f.o.a.g_2.d("mall_id");
        }
        setPostShop.e = search;
        setPostShop.u = cls_id;
        setPostShop.h = page_size;
        setPostShop.i = now_page;
        setPostShop.g = "已发卡";
        if (mh_yn) {
            setPostShop.f = "Y";
        } else {
            setPostShop.f = "N";
        }
        if (mhyn) {
            setPostShop.g = "N";
        } else {
            setPostShop.g = "Y";
        }


        f.l.c.e_2 gson = new f.l.c.e_2();
        String toJson = gson.r(setPostShop);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getVipInfo);
        String user_ip = (String) f.o.a.g_2.d("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, t(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                vipListBean = gson.i(result, VipListResponse.class);
                // Any non-empty page is shown. Whether more pages exist is decided only for
                // load-more calls.
                if (vipListBean.b.size() > 0) {
                    showVipList(vipListBean, isResLoad);
                    if (isResLoad) {

                        // 获取字符串
                        String valueStr = vipListBean.b.get(0).l;
                        // 将字符串转换为 int
                        int number = Integer.parseInt(valueStr);
                        // Example: l is "3" and a fourth load-more has made nowPage 4, so nowPage
                        // is clamped back to 3 and the refresh layout's A() is called. A later
                        // pull starts again from the clamped value.
                        if (nowPage >= number) {
                            nowPage = number;
                            vipRefreshLayout.A();
                        }
                    }
                } else {
                    // An empty load-more page only calls A() on the layout and keeps the rows
                    // already shown.
                    if (isResLoad) {
                        vipRefreshLayout.A();
                    } else {
                        // An empty first page gets a fresh adapter holding only the empty view, so
                        // stale rows from an earlier query disappear. vipAdapter now refers to
                        // that new adapter.
                        View adpnull = EmptyViewFactory.createEmptyView(l(), R.mipmap.kong, M(R.string.this_no_gysfl));
                        vipAdapter = new CountItemAdapter(E().t());
                        countRecycler.setAdapter(vipAdapter);
                        vipAdapter.j0(adpnull);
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
     * Append mode adds the page to vipItemList. Replace mode points vipItemList at the response's
     * own list, so later appends go into that same list object.
     */
    private void showVipList(VipListResponse dataBean, boolean isRefsload) {

        if (isRefsload) {
            for (int a = 0; a < dataBean.b.size(); a++) {
                vipItemList.add(dataBean.b.get(a));
            }
        } else {
            vipItemList = new ArrayList<>();
            vipItemList = dataBean.b;
        }
        vipAdapter.l0(vipItemList);
        vipAdapter.h();

        List<VipListResponse.TotalSummary> totalList = dataBean.c;
        if (totalList != null && totalList.size() > 0) {
            // The totals line is updated only when the response carries a summary row. Otherwise
            // the previous count and balance stay on screen.
            pagerNumberText.setText("共:  " + dataBean.c.get(0).b + "  条  余额:  " + dataBean.c.get(0).c);
        }
        // The child-click listener is registered again on every page load. Each registration has
        // the same behaviour, so rows from earlier pages still work.
        vipAdapter.m0(new f.g.a.c.a.a_2.f_2() {
            @Override
            public void a(f.g.a.c.a.a_2 adapter, View view, int position) {
                // Rows are read back from the adapter's own data at the tapped position, not from
                // vipItemList.
                VipListResponse.VipItem vipItem = (VipListResponse.VipItem) adapter.K().get(position);
                switch (view.getId()) {
                    case R.id.but_delete:
                        // Deleting and editing each need their own permission, checked on every
                        // tap.
                        boolean hasPermission = QxPermissionUtil.hasQxPermission("删除会员");
                        if (hasPermission == false) {
                            showToast("无此权限,请联系管理员");
                        } else {
                            showDeleteDialog(vipItem);
                        }
                        break;
                    case R.id.but_xiu_gai:
                        boolean hasPermission1 = QxPermissionUtil.hasQxPermission("修改会员");
                        if (hasPermission1 == false) {
                            showToast("无此权限,请联系管理员");
                        } else {
                            // Edit mode locks the card number: greyed, not editable, and the
                            // generate-number label does not respond. Clearing is hidden because
                            // it would wipe the loaded member. editMode 1 makes save send "EDIT".
                            titleText.setText("修改会员信息");
                            cardIdEdit.setTextColor(Color.parseColor("#999999"));
                            cardIdEdit.setEnabled(false);
                            cardIdLabel.setClickable(false);
                            clearButton.setVisibility(View.GONE);
                            editMode = 1;
                            // The form is shown only when the detail request returns at least one
                            // row. On an empty or failed lookup the list stays visible.
                            loadVipDetail(vipItem.c, true);

                        }

                        break;
                }
            }
        });
    }

    private void loadClassTree(String cls_id, boolean isShow) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.b = "ALL";//分类树
        if (f.o.a.g_2.b("mall_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("mall_id"))) {
            gysInfoBean.g = (String) f.o.a.g_2.d("mall_id");
        }
        gysInfoBean.j = cls_id;//分类ID


        f.l.c.e_2 gson = new f.l.c.e_2();
        String toJson = gson.r(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getVipClsInfo);
        String user_ip = (String) f.o.a.g_2.d("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, t(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                // An empty class list leaves the old tree, clsId, currentClsName and selectedClsId
                // exactly as they were.
                CategoryListResponse gysClsInfoBean = gson.i(result, CategoryListResponse.class);
                if (gysClsInfoBean.b.size() > 0) {
                    buildClassTree(gysClsInfoBean);
                    // Runs after buildClassTree, so the defaults for the add form come from the
                    // first entry in server order, not from the "00" root unless that comes first.
                    currentClsName = gysClsInfoBean.b.get(0).c;
                    selectedClsId = gysClsInfoBean.b.get(0).b;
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
     * Builds a three-level class tree from a flat list. The level is read from the length of the
     * class code: 4 characters is level one, 6 is level two and 8 is level three. Codes of any
     * other length are skipped, except "00", which names the whole-store root shown in
     * allShopText. A child attaches only when its parentId equals a parent's clsId, so an entry
     * whose parent is missing is dropped. A new list and a new adapter are made on every call.
     * Code that held the old classTree keeps the old nodes.
     */
    private void buildClassTree(CategoryListResponse gysClsInfoBean) {
        // 创建三级树状图
        clsId = "00";
        // clsId always goes back to "00" here, so after a rebuild the member list filter no longer
        // points at the node picked before.
        classTree = new ArrayList<>();
        firstLevelItems.clear();
        secondLevelItems.clear();
        thirdLevelItems.clear();
        for (int i = 0; i < gysClsInfoBean.b.size(); i++) {
            // The root entry also sets the label text, e.g. name "全部" with code "00" gives
            // "全部(00)".
            if (gysClsInfoBean.b.get(i).b.equals("00")) {
                clsId = gysClsInfoBean.b.get(i).b;
                allShopText.setText(gysClsInfoBean.b.get(i).c + "(" + gysClsInfoBean.b.get(i).b + ")");
            }
            // 按编码长度分级
            if (gysClsInfoBean.b.get(i).b.length() == 4) {
                // Every display name carries its code in brackets, e.g. name "金卡" with code "0101"
                // gives "金卡(0101)". The tree listeners match nodes by this display name, so two
                // classes only clash if both name and code repeat.
                firstLevelItems.add(new CategoryItem(gysClsInfoBean.b.get(i).b, gysClsInfoBean.b.get(i).c + "(" + gysClsInfoBean.b.get(i).b + ")", gysClsInfoBean.b.get(i).d, gysClsInfoBean.b.get(i).e));
            } else if (gysClsInfoBean.b.get(i).b.length() == 6) {
                secondLevelItems.add(new CategoryItem(gysClsInfoBean.b.get(i).b, gysClsInfoBean.b.get(i).c + "(" + gysClsInfoBean.b.get(i).b + ")", gysClsInfoBean.b.get(i).d, gysClsInfoBean.b.get(i).e));
            } else if (gysClsInfoBean.b.get(i).b.length() == 8) {
                thirdLevelItems.add(new CategoryItem(gysClsInfoBean.b.get(i).b, gysClsInfoBean.b.get(i).c + "(" + gysClsInfoBean.b.get(i).b + ")", gysClsInfoBean.b.get(i).d, gysClsInfoBean.b.get(i).e));
            }

        }

        // 构建树状图
        if (firstLevelItems.size() > 0) {
            // Nested scan over all three lists: with 10, 50 and 200 entries that is 10×50×200 =
            // 100000 comparisons. This is fine for small class lists.
            for (int a = 0; a < firstLevelItems.size(); a++) {
                //第一级
                TreeNode2 firstNode = new TreeNode2<>(new NodeData("" + firstLevelItems.get(a).clsName, firstLevelItems.get(a).clsId));
                if (secondLevelItems.size() > 0) {
                    for (int b = 0; b < secondLevelItems.size(); b++) {
                        //判断第一级是第二级的父级
                        if (firstLevelItems.get(a).clsId.equals(secondLevelItems.get(b).parentId)) {
                            //第二级
                            TreeNode2 twoNode = new TreeNode2<>(new NodeData("" + secondLevelItems.get(b).clsName, secondLevelItems.get(b).clsId));
                            if (thirdLevelItems.size() > 0) {
                                for (int c = 0; c < thirdLevelItems.size(); c++) {
                                    if (secondLevelItems.get(b).clsId.equals(thirdLevelItems.get(c).parentId)) {
                                        // Only third-level nodes hold FileNodeData. Levels one and
                                        // two hold NodeData. The casts in the listeners below rely
                                        // on this split: onFitSelected casts to FileNodeData, and
                                        // the other callbacks cast to NodeData.
                                        TreeNode2 threeNode = new TreeNode2<>(new FileNodeData("" + thirdLevelItems.get(c).clsName, thirdLevelItems.get(c).clsId));
                                        twoNode.addChild(threeNode);
                                    }
                                }
                            }

                            // 为第一级添加子节点
                            firstNode.addChild(twoNode);
                        }


                    }
                }

                // A first-level node is added even when it has no children.
                classTree.add(firstNode);
            }

        }

        treeRecycler.setLayoutManager(new LinearLayoutManager(E().t(), LinearLayoutManager.VERTICAL, false));
        // The adapter is replaced, not refreshed, because classTree is a new list object after the
        // rebuild.
        treeAdapter = new TreeAdapter(classTree, Arrays.asList(
                new RootNodeProvider(),
                new DirNodeProvider()
        ));

        // All three selection callbacks do the same three things: set clsId and currentClsName
        // from the clicked node, mark only that node selected across the whole tree, and reload
        // the member list from its first rows with an empty search.
        treeAdapter.setTreeAdapterListener(new TreeAdapter.TreeAdapterListener() {
            @Override
            public boolean onNodeClick(TreeNode2 node, RecyclerView.c0 holder, String title, String nodeId) {
                // 非叶子节点点击时切换展开状态
                if (!node.isLeaf()) {
                    // Toggling goes through onNodeExpand so the arrow and the list filter follow
                    // the same path as a direct expand event. The false return leaves the click to
                    // the adapter's own handling.
                    onNodeExpand(!node.isExpand(), holder, title, nodeId);
                }
                return false;
            }

            @Override
            public void onNodeExpand(boolean isExpand, RecyclerView.c0 holder, String title, String nodeId) {
                // The cast holds only for holders made by DirNodeProvider. Leaf nodes never reach
                // here because onNodeClick skips them.
                DirNodeProvider.DirViewHolder viewHolder = (DirNodeProvider.DirViewHolder) holder;
                ImageView ivArrow = viewHolder.getArrowView();
                // The rotation is relative, so the arrow keeps its orientation only if every
                // expand and collapse passes through here exactly once. Two expands in a row would
                // leave it turned 180°.
                int rotateDegree = isExpand ? 90 : -90;
                ivArrow.animate().rotationBy(rotateDegree).start();
                clsId = nodeId;
                currentClsName = title;
                // Selection is matched on the display name, code included, at levels one and two.
                // The children of a matched node are cleared, so at most one node ends up
                // selected.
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
                treeAdapter.h();
                queryInput.setText("");
                // nowPage is passed as it stands, not reset, so the first request after a class
                // change uses whatever page paging last reached.
                loadVipList(mergeCheck.isChecked(), notIssuedCheck.isChecked(), "", clsId, pageSize + "", nowPage + "", true, false);
            }

            @Override
            public void onDirSelected(boolean isClick, String title, String nodeId) {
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
                treeAdapter.h();
                queryInput.setText("");
                loadVipList(mergeCheck.isChecked(), notIssuedCheck.isChecked(), "", clsId, pageSize + "", nowPage + "", true, false);
            }

            // The clicked node is a third-level leaf. Every level-one and level-two flag is
            // cleared, and only leaves are compared by name.
            @Override
            public void onFitSelected(boolean isClick, String title, String nodeId) {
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
                                    // This would throw ClassCastException if a third-level node
                                    // were ever built with NodeData. buildClassTree keeps them as
                                    // FileNodeData.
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
                treeAdapter.h();
                queryInput.setText("");
                loadVipList(mergeCheck.isChecked(), notIssuedCheck.isChecked(), "", clsId, pageSize + "", nowPage + "", true, false);
            }
        });
        treeRecycler.setAdapter(treeAdapter);
    }

    @Override
    public void m0() {
        super.m0();
    }

    @Override
    public void o0() {
        super.o0();
    }

    @Override
    public void C0() {
        super.C0();
    }

    @Override
    public void F0() {
        super.F0();
    }

    /**
     * Runs only once the layout exists; before that the call returns without touching viewReady or
     * wasVisible. A hidden event is passed on only after a visible one, so
     * onVisibilityChanged(false) never fires twice in a row.
     */
    @Override
    public void u1(boolean isVisibleToUser) {
        super.u1(isVisibleToUser);
        // Before l0 has built rootView23, none of the views that refreshAll touches exist yet.
        if (rootView23 == null) {
            return;
        }
        // Once set, this stops G0 from firing a second visible event for the same view.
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
     * Covers the case where u1 has not yet run with a built view but O() is already true. The
     * first load then still happens once, and wasVisible is set so a later hidden event is paired
     * with it.
     */
    @Override
    public void G0(View view, Bundle savedInstanceState) {
        super.G0(view, savedInstanceState);
        if (!viewReady && O()) {
            onVisibilityChanged(true);
            wasVisible = true;
        }
    }

    /**
     * Only the visible transition does work. Becoming hidden leaves lists, pages and the open form
     * as they are.
     */
    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            refreshAll();
        }
    }

    /**
     * Every time the fragment becomes visible, paging starts again at page 1 and the member list
     * loads for all classes ("00"), whatever node is selected. The class tree reloads for the
     * current clsId. Any half-filled form is hidden, not cleared.
     */
    protected void refreshAll() {

        nowPage = 1;
        loadVipList(mergeCheck.isChecked(), notIssuedCheck.isChecked(), "" + queryInput.getText().toString(), "00", pageSize + "", nowPage + "", true, false);
        // The tree rebuild resets clsId to "00" (see buildClassTree), so the clsId sent here only
        // affects this request.
        loadClassTree(clsId + "", true);
        listLayout.setVisibility(View.VISIBLE);
        formLayout.setVisibility(View.GONE);
    }

    /**
     * Class picker for the form. It wraps the same classTree nodes as the main tree, so selection
     * flags set here live on the shared node objects. A pick sets selectedClsId and the field text
     * but leaves clsId and the member list alone.
     */
    private void showParentPicker() {
        // An existing dialog whose Z() is true blocks a second one.
        if (classPickerDialog != null && classPickerDialog.Z()) {
            return;
        }
        f.n.a.d_2.b_2 builder = new f.n.a.d_2.b_2();
        builder.k(false);
        builder.j(R.layout.dloag_addgy, new f.n.a.o.y.g_2() {
            @Override
            public void a(View view) {
                applyDialogWindow(classPickerDialog);
                ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
                RecyclerView rec_tree_dloag = view.findViewById(R.id.rec_tree_dloag);
                Button but_finish_g = view.findViewById(R.id.but_finish_g);
                Button but_add_gys = view.findViewById(R.id.but_add_gys);
                but_finish_g.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (classPickerDialog.Z() && classPickerDialog != null) {
                            classPickerDialog.b();
                            classPickerDialog = null;
                        }
                    }
                });
                but_add_gys.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (classPickerDialog.Z() && classPickerDialog != null) {
                            classPickerDialog.b();
                        }
                    }
                });
                rec_tree_dloag.setLayoutManager(new LinearLayoutManager(E().t(), LinearLayoutManager.VERTICAL, false));
                TreeAdapter pickerTreeAdapter = new TreeAdapter(classTree, Arrays.asList(
                        new RootNodeProvider(),
                        new DirNodeProvider()
                ));
                pickerTreeAdapter.setTreeAdapterListener(new TreeAdapter.TreeAdapterListener() {
                    @Override
                    public boolean onNodeClick(TreeNode2 node, RecyclerView.c0 holder, String title, String nodeId) {
                        // 非叶子节点点击时切换展开状态
                        if (!node.isLeaf()) {
                            onNodeExpand(!node.isExpand(), holder, title, nodeId);
                        }
                        return false;
                    }

                    @Override
                    public void onNodeExpand(boolean isExpand, RecyclerView.c0 holder, String title, String nodeId) {
                        DirNodeProvider.DirViewHolder viewHolder = (DirNodeProvider.DirViewHolder) holder;
                        ImageView ivArrow = viewHolder.getArrowView();
                        int rotateDegree = isExpand ? 90 : -90;
                        ivArrow.animate().rotationBy(rotateDegree).start();
                        // Expanding in the picker only moves selection marks. It does not change
                        // selectedClsId or the form.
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
                        pickerTreeAdapter.h();
                    }

                    @Override
                    public void onDirSelected(boolean isClick, String title, String nodeId) {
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
                                        // In this branch a second-level node is compared only when
                                        // it has children, so a second-level class without
                                        // children cannot be marked selected here. It still sets
                                        // selectedClsId and the text.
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
                        pickerTreeAdapter.h();
                        if (classPickerDialog.Z() && classPickerDialog != null) {
                            classPickerDialog.b();
                            classPickerDialog = null;
                        }
                    }

                    @Override
                    public void onFitSelected(boolean isClick, String title, String nodeId) {
                        // Leaf pick: clears levels one and two, marks the matching third-level
                        // node by display name, and closes the picker.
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
                        pickerTreeAdapter.h();
                        if (classPickerDialog.Z() && classPickerDialog != null) {
                            classPickerDialog.b();
                            classPickerDialog = null;
                        }
                    }
                });
                rec_tree_dloag.setAdapter(pickerTreeAdapter);
                Button button = view.findViewById(R.id.tx_yes);
                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (classPickerDialog.Z() && classPickerDialog != null) {
                            classPickerDialog.b();
                            classPickerDialog = null;
                        }
                    }
                });
            }
        });
        classPickerDialog = builder.v(s());
    }

    /**
     * Opens the salesman picker once. An existing dialog whose Z() is true blocks a second one.
     * Closing or picking calls b() and nulls the field, so the next opening builds a new dialog.
     */
    private void showEmployeePicker(EmployResponse employBodyBean) {

        if (employeePickerDialog != null && employeePickerDialog.Z()) {
            return;
        }
        // The raw List cast gets past generic checking only. The elements are still TableRow
        // objects.
        List<TopTableBean> beanListywyg = (List<TopTableBean>) (List) new ArrayList<TableRow>() {{
            add(new TableRow(0L, "状态", "员工姓名", "手机号", "所属门店", "", "", "", ""));
        }};

        f.n.a.d_2.b_2 builder = new f.n.a.d_2.b_2();
        builder.k(false);
        builder.j(R.layout.dloag_selywyg, new f.n.a.o.y.g_2() {
            @Override
            public void a(View view) {
                applyDialogWindow(employeePickerDialog);
                dialogTopRecycler = view.findViewById(R.id.rec_top);
                dialogCountRecycler = view.findViewById(R.id.rec_count);
                dialogRefreshLayout = view.findViewById(R.id.refreshlayoutspp);
                // pagerNumberText is reassigned to the dialog's counter view, and the field keeps
                // pointing at it after the dialog closes.
                pagerNumberText = view.findViewById(R.id.tx_pager_number);
                ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
                dialogTopRecycler.setLayoutManager(new LinearLayoutManager(E().t(), LinearLayoutManager.VERTICAL, false));
                dialogTopAdapter = new TabSelCountAdapter(E().t());
                dialogTopAdapter.l0(beanListywyg);
                dialogTopRecycler.setAdapter(dialogTopAdapter);
                dialogCountRecycler.setLayoutManager(new LinearLayoutManager(E().t(), LinearLayoutManager.VERTICAL, false));

                dialogCountAdapter = new TabSelItemAdapter(E().t());

                dialogCountRecycler.setAdapter(dialogCountAdapter);
                // The response that opened the picker becomes its first page, shown in replace
                // mode.
                if (employBodyBean.d.size() > 0) {
                    showEmployeeList(employBodyBean, false);
                }
                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        employeePickerDialog.b();
                        employeePickerDialog = null;
                    }
                });
                // Pull-down reloads from page 1 without the loading indicator. Pull-up asks for
                // the next page and appends it.
                dialogRefreshLayout.V(new d_2() {
                    @Override
                    public void b(j_2 refreshLayout) {
                        dialogNowPage = 1;
                        loadEmployees(true, true, "" + dialogPageSize, "" + dialogNowPage, false, false);
                        dialogRefreshLayout.E(true);
                    }

                    @Override
                    public void g(j_2 refreshLayout) {
                        dialogNowPage++;
                        loadEmployees(true, true, "" + dialogPageSize, "" + dialogNowPage, false, true);
                        dialogRefreshLayout.z(true);

                    }
                });

                // Choosing a row sets both the id that submitVip checks and the shown name, then
                // closes the picker.
                dialogCountAdapter.o0(new f.g.a.c.a.a_2.g_2() {
                    @Override
                    public void a(f.g.a.c.a.a_2 adapter, View view, int position) {
                        EmployResponse.Employee employee = (EmployResponse.Employee) adapter.K().get(position);
                        selectedUserId = employee.b;
                        salesmanEdit.setText(employee.d);
                        employeePickerDialog.b();
                        employeePickerDialog = null;
                    }
                });
            }
        });
        employeePickerDialog = builder.v(s());
    }

    /**
     * Loads one page of employees for the salesman picker, across all classes ("00" in i and j).
     * mhyn is not used. mh_yn maps to o as "Y"/"N".
     */
    private void loadEmployees(boolean mh_yn, boolean mhyn, String page_size, String now_page, boolean isShow, boolean isResLoad) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.b = "USER_LIST";
        if (f.o.a.g_2.b("mall_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("mall_id"))) {
            gysInfoBean.g = (String) f.o.a.g_2.d("mall_id");
        }
        gysInfoBean.i = "00";
        gysInfoBean.j = "00";//分类ID



        gysInfoBean.l = page_size;
        gysInfoBean.m = now_page;
        if (mh_yn) {
            gysInfoBean.o = "Y";
        } else {
            gysInfoBean.o = "N";
        }
        gysInfoBean.n = "Y";
        f.l.c.e_2 gson = new f.l.c.e_2();
        String toJson = gson.r(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getUserInfo);
        String user_ip = (String) f.o.a.g_2.d("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, t(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                employeeResponse = gson.i(result, EmployResponse.class);
                // An empty page does nothing: no picker opens and no toast appears.
                if (employeeResponse.d.size() > 0) {
                    // With no picker open, the first page opens one. With a picker open, the page
                    // goes into its list, appended when isResLoad is true.
                    if (employeePickerDialog == null || (employeePickerDialog != null && employeePickerDialog.Z() == false)) {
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

    private void showEmployeeList(EmployResponse employBodyBean, boolean isRefsload) {

        if (isRefsload) {
            for (int a = 0; a < employBodyBean.d.size(); a++) {
                employeeList.add(employBodyBean.d.get(a));
            }
        } else {
            employeeList = new ArrayList<>();
            employeeList = employBodyBean.d;
        }
        dialogCountAdapter.l0(employeeList);
        dialogCountAdapter.h();
    }

    /**
     * One delete confirmation at a time. VipDeleteDialog gets this fragment and the tapped row.
     */
    private void showDeleteDialog(final VipListResponse.VipItem vipBodyBean) {

        if (deleteDialog != null && deleteDialog.Z()) {
            return;
        }
        f.n.a.d_2.b_2 builder = new f.n.a.d_2.b_2();
        builder.k(false);
        builder.j(R.layout.dloag_delete, new VipDeleteDialog(this, vipBodyBean));
        deleteDialog = builder.v(s());


    }

    /**
     * Requests the next card number for a class, filled with the stored "area_id" when non-empty.
     * An empty reply leaves the card field as it was.
     */
    private void loadVipIdByClass(boolean isShow, String cls_id) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.b = "GET_VIP_ID";
        gysInfoBean.j = cls_id;//分类ID
        if (f.o.a.g_2.b("area_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("area_id"))) {
            gysInfoBean.h = (String) f.o.a.g_2.d("area_id");
        }

        f.l.c.e_2 gson = new f.l.c.e_2();
        String toJson = gson.r(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getAutoCode);
        String user_ip = (String) f.o.a.g_2.d("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;
        HttpHelper.postJson(Http, postString, t(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                UserList baseBean = gson.i(result, UserList.class);
                if (!TextUtils.isEmpty(baseBean.b)) {
                    cardIdEdit.setText(baseBean.b);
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
     * One wheel dialog at a time serves all dropdown fields. The chosen value goes into
     * targetField through SupplierDialogBinder.
     */
    final void showWheelPicker(List<String> dataList, EditText targetField, String title) {
        if (wheelDialog != null && wheelDialog.Z()) {
            return;
        }
        // Preset to the first entry so confirming without scrolling still gives a value. An empty
        // or null list leaves it "".
        wheelValue = "";
        if (dataList != null && dataList.size() >= 1) {
            wheelValue = dataList.get(0);
        }

        f.n.a.d_2.b_2 builder = new f.n.a.d_2.b_2();
        builder.k(false);
        builder.j(R.layout.dloag_wheeview, new SupplierDialogBinder(this, title, dataList, targetField));
        wheelDialog = builder.v(s());
    }

    private void showMallList(MallPage dataBean, boolean isRefsload) {

        if (isRefsload) {
            for (int a = 0; a < dataBean.b.size(); a++) {
                mallRecordList.add(dataBean.b.get(a));
            }
        } else {
            mallRecordList = new ArrayList<>();
            mallRecordList = dataBean.b;
        }
        mallAdapter.l0(mallRecordList);
        mallAdapter.h();
    }

    /**
     * Loads one page of shops for the shop picker. i is sent empty and cls_id goes into j. Success
     * opens or fills the picker in the same way as loadEmployees. An empty result opens nothing.
     */
    private void loadMalls(boolean mh_yn,String cls_id,String page_size,String now_page,boolean isShow,boolean isResLoad) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.b = "MALL_LIST";
        if (f.o.a.g_2.b("mall_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("mall_id"))) {
            gysInfoBean.g = (String) f.o.a.g_2.d("mall_id");
        }
        gysInfoBean.i = "";
        gysInfoBean.j = cls_id ;//分类ID



        gysInfoBean.l = page_size;
        gysInfoBean.m = now_page;
        if (mh_yn) {
            gysInfoBean.o = "Y";
        } else {
            gysInfoBean.o = "N";
        }
        gysInfoBean.n = "Y";
        f.l.c.e_2 gson = new f.l.c.e_2();
        String toJson = gson.r(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getMallInfoDup);
        String user_ip = (String) f.o.a.g_2.d("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, t(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                mallPage = gson.i(result, MallPage.class);
                if (mallPage.b.size() > 0) {
                    if (mallPickerDialog == null || (mallPickerDialog != null && mallPickerDialog.Z() == false)) {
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
     * Reuses the employee picker layout with shop columns. The open guard, the b()-then-null
     * closing and the paging work the same as in showEmployeePicker.
     */
    private void showMallPicker(MallPage employBodyBean) {


        if (mallPickerDialog != null && mallPickerDialog.Z()) {
            return;
        }
        List<TopTableBean> beanListywyg = (List<TopTableBean>) (List) new ArrayList<TableRow>() {{
            add(new TableRow(0L, "状态", "供应商名", "供应商编码", "手机号码", "", "", "", ""));
        }};

        f.n.a.d_2.b_2 builder = new f.n.a.d_2.b_2();
        builder.k(false);
        builder.j(R.layout.dloag_selywyg, new f.n.a.o.y.g_2() {
            @Override
            public void a(View view) {
                applyDialogWindow(mallPickerDialog);
                dialogTopRecycler = view.findViewById(R.id.rec_top);
                dialogCountRecycler = view.findViewById(R.id.rec_count);
                dialogRefreshLayout = view.findViewById(R.id.refreshlayoutspp);
                pagerNumberText = view.findViewById(R.id.tx_pager_number);
                ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
                dialogTopRecycler.setLayoutManager(new LinearLayoutManager(E().t(), LinearLayoutManager.VERTICAL, false));
                dialogTopAdapter = new TabSelCountAdapter(E().t());
                dialogTopAdapter.l0(beanListywyg);
                dialogTopRecycler.setAdapter(dialogTopAdapter);
                dialogCountRecycler.setLayoutManager(new LinearLayoutManager(E().t(), LinearLayoutManager.VERTICAL, false));

                mallAdapter = new TabSelOrderAdapter(E().t());

                dialogCountRecycler.setAdapter(mallAdapter);
                if (employBodyBean.b.size() > 0) {
                    showMallList(employBodyBean, false);
                }
                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mallPickerDialog.b();
                        mallPickerDialog = null;
                    }
                });
                dialogRefreshLayout.V(new d_2() {
                    @Override
                    public void b(j_2 refreshLayout) {
                        dialogNowPage = 1;
                        loadMalls(true,"00",""+dialogPageSize,""+dialogNowPage,false,false);
                        dialogRefreshLayout.E(true);
                    }

                    @Override
                    public void g(j_2 refreshLayout) {
                        dialogNowPage++;
                        loadMalls(true,"00",""+dialogPageSize,""+dialogNowPage,false,true);
                        dialogRefreshLayout.z(true);

                    }
                });

                // Choosing a row sets mallId (the record's c) and the shown shop name (its d),
                // then closes the picker.
                mallAdapter.o0(new f.g.a.c.a.a_2.g_2() {
                    @Override
                    public void a(f.g.a.c.a.a_2 adapter, View view, int position) {
                        MallPage.MallRecord mallRecord = (MallPage.MallRecord) adapter.K().get(position);
                        mallId = mallRecord.c;
                        shopEdit.setText(mallRecord.d);
                        mallPickerDialog.b();
                        mallPickerDialog = null;
                    }
                });
            }
        });
        mallPickerDialog = builder.v(s());
    }

    /**
     * Date-only picker (year, month, day) that starts on today's date. The value is written to the
     * field as DateUtil.formatDate of the chosen time.
     */
    public void showStartDatePicker(EditText daybarday) {
        Calendar startDates = Calendar.getInstance();
        startDates.set(1900, 1, 1);
        Calendar endDates = Calendar.getInstance();
        endDates.set(2199, 12, 1);
        Calendar nowDates = Calendar.getInstance();
        nowDates.set(DateUtil.getYear(), DateUtil.getMonth(), DateUtil.getDay());

        f.d.a.g.a_2 dateViewHolder = new f.d.a.g.a_2(t(), new f.d.a.i.e_2() {
            @Override
            public void a(Date date, View v) {
                long millis = date.getTime();
                String dateView = DateUtil.formatDate(millis);
                daybarday.setText(dateView);
            }
        });
        dateViewHolder.r(new boolean[]{true, true, true, false, false, false});
        dateViewHolder.e("取消");
        dateViewHolder.d(Color.parseColor("#333333"));
        dateViewHolder.k(12);
        dateViewHolder.m("确定");
        dateViewHolder.l(Color.parseColor("#D51B1B"));
        dateViewHolder.f(14);

        dateViewHolder.p(12);
        dateViewHolder.n(Color.parseColor("#D2D9EB"));
        dateViewHolder.q("请选择日期");
        dateViewHolder.i(true);
        dateViewHolder.b(false);
        dateViewHolder.g(nowDates);
        dateViewHolder.j(startDates, endDates);
        dateViewHolder.h("年", "月", "日", "时", "分", "秒");
        dateViewHolder.c(false);
        datePicker = dateViewHolder.a();
        datePicker.t();
    }

    /**
     * Same picker as showStartDatePicker, but the selectable range ends at today, so a birthday
     * cannot lie in the future.
     */
    public void showEndDatePicker(EditText daybarday) {
        Calendar startDates = Calendar.getInstance();
        startDates.set(1900, 1, 1);
        Calendar.getInstance().set(2199, 12, 1);
        Calendar nowDates = Calendar.getInstance();
        nowDates.set(DateUtil.getYear(), DateUtil.getMonth(), DateUtil.getDay());

        f.d.a.g.a_2 dateViewHolder = new f.d.a.g.a_2(t(), new f.d.a.i.e_2() {
            @Override
            public void a(Date date, View v) {
                long millis = date.getTime();
                String dateView = DateUtil.formatDate(millis);
                daybarday.setText(dateView);
            }
        });
        dateViewHolder.r(new boolean[]{true, true, true, false, false, false});
        dateViewHolder.e("取消");
        dateViewHolder.d(Color.parseColor("#333333"));
        dateViewHolder.k(12);
        dateViewHolder.m("确定");
        dateViewHolder.l(Color.parseColor("#D51B1B"));
        dateViewHolder.f(14);

        dateViewHolder.p(12);
        dateViewHolder.n(Color.parseColor("#D2D9EB"));
        dateViewHolder.q("请选择日期");
        dateViewHolder.i(true);
        dateViewHolder.b(false);
        dateViewHolder.g(nowDates);
        // 可选范围截止到今天
        dateViewHolder.j(startDates, nowDates);
        dateViewHolder.h("年", "月", "日", "时", "分", "秒");
        dateViewHolder.c(false);
        datePicker = dateViewHolder.a();
        datePicker.t();
    }


    /**
     * Fetches one member by card number for editing, with search set to the card id, the current
     * clsId, and f "N". On success it fills every form field, sets the hidden ids (salesman, shop,
     * class), and keeps the response in vipDetailBean for submitVip to reuse.
     */
    private void loadVipDetail(String search, boolean isShow) {
        SetPostShop setPostShop = new SetPostShop();
        setPostShop.b = "VIP_ID";
        if (f.o.a.g_2.b("mall_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("mall_id"))) {
            setPostShop.j = (String) f.o.a.g_2.d("mall_id");
        }
        setPostShop.e = search;
        setPostShop.u = clsId;
        setPostShop.g = "已发卡";
        setPostShop.f = "N";
        setPostShop.g = "Y";

        f.l.c.e_2 gson = new f.l.c.e_2();
        String toJson = gson.r(setPostShop);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getVipInfo);
        String user_ip = (String) f.o.a.g_2.d("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, t(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                vipDetailBean = gson.i(result, VipDetailResponse.class);
                if (vipDetailBean.b.size() > 0) {
                    vipNameEdit.setText(vipDetailBean.b.get(0).g);
                    categoryEdit.setText(vipDetailBean.b.get(0).G);
                    cardIdEdit.setText(vipDetailBean.b.get(0).b);
                    salesmanEdit.setText(vipDetailBean.b.get(0).M);
                    selectedUserId = vipDetailBean.b.get(0).v;
                    mallId = vipDetailBean.b.get(0).c;
                    selectedClsId = vipDetailBean.b.get(0).i;
                    phoneEdit.setText(vipDetailBean.b.get(0).j);
                    shopEdit.setText(vipDetailBean.b.get(0).L);
                    usageLimitEdit.setText(vipDetailBean.b.get(0).y);
                    statusEdit.setText(vipDetailBean.b.get(0).C);
                    balanceEdit.setText(vipDetailBean.b.get(0).A);
                    passwordEdit.setText(vipDetailBean.b.get(0).h);

                    // Dates are run through parse and format so the field shows the same text
                    // format the date pickers write.
                    long day = DateUtil.parseDate(vipDetailBean.b.get(0).m);
                    birthdayEdit.setText(DateUtil.formatDate(day));
                    recommendEdit.setText(vipDetailBean.b.get(0).d);
                    long stopDay = DateUtil.parseDate(vipDetailBean.b.get(0).z);
                    validUntilEdit.setText(DateUtil.formatDate(stopDay));

                    genderEdit.setText(vipDetailBean.b.get(0).n);
                    sortOrderEdit.setText(vipDetailBean.b.get(0).D);
                    heightEdit.setText(vipDetailBean.b.get(0).q);
                    weightEdit.setText(vipDetailBean.b.get(0).r);
                    homeAddressEdit.setText(vipDetailBean.b.get(0).o);
                    currentAddressEdit.setText(vipDetailBean.b.get(0).p);
                    wechatEdit.setText(vipDetailBean.b.get(0).u);
                    emailEdit.setText(vipDetailBean.b.get(0).s);
                    wxOpenIdEdit.setText(vipDetailBean.b.get(0).e);
                    remarkEdit.setText(vipDetailBean.b.get(0).E);


                    // The form is shown only here, after the data has arrived, so it never appears
                    // half filled.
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
     * One class edit dialog at a time. Its contents and actions are handled by
     * CategoryDialogBinder.
     */
    private void showVipEditDialog(PointsRuleResponse detialBodyBean) {

        if (vipEditDialog != null && vipEditDialog.Z()) {
            return;
        }
        f.n.a.d_2.b_2 builder = new f.n.a.d_2.b_2();
        builder.k(false);
        builder.j(R.layout.dloag_vipfledit, new CategoryDialogBinder(this, detialBodyBean));

        vipEditDialog = builder.v(s());
    }

    /**
     * Dialog for adding a child class under the class in detialBodyBean. It reads entry 0
     * directly, so the response must hold at least one row. Yes/no checkboxes are sent as "是"/"否".
     */
    final void showAddVipDialog(PointsRuleResponse detialBodyBean) {
        if (addVipDialog != null && addVipDialog.Z()) {
            return;
        }
        f.n.a.d_2.b_2 builder = new f.n.a.d_2.b_2();
        builder.k(false);
        builder.j(R.layout.dloag_flvipadd, new f.n.a.o.y.g_2() {
            @Override
            public void a(View view) {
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


                tx_sxdj.setText(detialBodyBean.b.get(0).c);
                tx_xspx.setText(detialBodyBean.b.get(0).i);
                tx_dqztfl.setText(detialBodyBean.b.get(0).h);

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
                        if (addVipDialog.Z()) {
                            if (addVipDialog != null) {
                                addVipDialog.b();
                                addVipDialog = null;

                            }
                        }

                    }
                });
                but_qx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (addVipDialog.Z()) {
                            if (addVipDialog != null) {
                                addVipDialog.b();
                                addVipDialog = null;

                            }
                        }
                    }
                });
                // Only the new class name is required. The parent code, level data and owners come
                // from the first detail row and the stored "user_id"/"mall_id".
                but_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(tx_xjfl.getText().toString())) {
                            showToast("请输入分类名称");
                        } else {
                            AddOrUpDataFlPostBean dataFlPostBean = new AddOrUpDataFlPostBean();
                            dataFlPostBean.b = "ADD";
                            dataFlPostBean.c = detialBodyBean.b.get(0).b;
                            dataFlPostBean.d = tx_xjfl.getText().toString();
                            dataFlPostBean.e = detialBodyBean.b.get(0).e;
                            dataFlPostBean.f = tx_xspx.getText().toString();
                            dataFlPostBean.h = detialBodyBean.b.get(0).f;
                            dataFlPostBean.i = detialBodyBean.b.get(0).g;
                            dataFlPostBean.j = tx_bzxx.getText().toString();
                            dataFlPostBean.k = detialBodyBean.b.get(0).k;
                            dataFlPostBean.m = tx_dqztfl.getText().toString();
                            dataFlPostBean.n = tx_hyzk.getText().toString();
                            dataFlPostBean.o = tx_hyjg.getText().toString();
                            dataFlPostBean.p = tx_jffs.getText().toString();
                            dataFlPostBean.q = tx_mdxf.getText().toString();
                            dataFlPostBean.u = tx_jifenfk.getText().toString();
                            dataFlPostBean.z = tx_kyfw.getText().toString();
                            if (shop_tjjf.isChecked()) {
                                dataFlPostBean.v = "是";
                            } else {
                                dataFlPostBean.v = "否";
                            }
                            if (shop_jfzq.isChecked()) {
                                dataFlPostBean.w = "是";
                            } else {
                                dataFlPostBean.w = "否";
                            }
                            if (shop_zdfk.isChecked()) {
                                dataFlPostBean.x = "是";
                            } else {
                                dataFlPostBean.x = "否";
                            }
                            if (shop_czzkk.isChecked()) {
                                dataFlPostBean.y = "是";
                            } else {
                                dataFlPostBean.y = "否";
                            }
                            if (f.o.a.g_2.b("user_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("user_id"))) {
                                dataFlPostBean.g = (String) f.o.a.g_2.d("user_id");
                            }
                            if (f.o.a.g_2.b("mall_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("mall_id"))) {
                                dataFlPostBean.l = (String) f.o.a.g_2.d("mall_id");
                            }
                            postFlAdd(true, dataFlPostBean, addVipDialog);
                        }
                    }
                });


            }
        });
        addVipDialog = builder.v(s());
    }

    /**
     * Posts a class add through the vipClsManager key. On success it reloads the tree and calls
     * b() on the dialog that was passed in.
     */
    final void postFlAdd(boolean isShow, AddOrUpDataFlPostBean orUpDataFlPostBean, f.n.a.b_2 showFltcks) {
        f.l.c.e_2 gson = new f.l.c.e_2();
        String toJson = gson.r(orUpDataFlPostBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.vipClsManager);
        String user_ip = (String) f.o.a.g_2.d("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;
        HttpHelper.postJson(Http, postString, t(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                showToast("操作成功!");
                // The tree reload resets clsId to "00" (see buildClassTree).
                loadClassTree("" + clsId, true);
                showFltcks.b();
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
     * Loads one class's details for the edit dialog. An empty result opens nothing.
     */
    private void loadClassDetail(String cls_id, boolean isShow) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.b = "CLS_ID";
        if (f.o.a.g_2.b("mall_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("mall_id"))) {
            gysInfoBean.g = (String) f.o.a.g_2.d("mall_id");
        }
        gysInfoBean.j = cls_id;//分类ID

        f.l.c.e_2 gson = new f.l.c.e_2();
        String toJson = gson.r(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getVipClsInfo);
        String user_ip = (String) f.o.a.g_2.d("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, t(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                PointsRuleResponse detialBodyBean = gson.i(result, PointsRuleResponse.class);
                if (detialBodyBean.b.size() > 0) {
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
