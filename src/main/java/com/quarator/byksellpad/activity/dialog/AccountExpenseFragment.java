/*
 * Shows and edits two kinds of records on one screen, fund accounts and expense items. A left tree
 * picks the tab, a header row and list show one page, and two inline forms replace the list while
 * adding or editing. Each load or save fills a bean, serializes it with Gson, passes it through
 * BaseApp.encryptPostBody and posts it with HttpHelper to a URL built from the stored user_ip, and
 * the callback redraws the list or the form. tabMode decides what refreshList reloads, and
 * accountMode and expenseMode decide ADD or EDIT. A visibility callback resets the screen to page
 * one of accounts, and the wheel picker classes share wheelDialog and selectedItem with this
 * fragment.
 */
package com.quarator.byksellpad.activity.dialog;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.base.BaseFragment;
import com.quarator.byksellpad.util.EmptyViewFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import app.cloud.ApiConstants;
import app.cloud.HttpHelper;
import app.bean.AccountListResponse;
import app.bean.AccountResponse;
import app.bean.ExRecordResponse;
import app.bean2.ExchangePostBean;
import app.bean2.SupplierInfoBean;
import app.model.TableRow;
import app.model.UserSelectItem;
import app.ui.adapter.CountBriefAdapter;
import app.ui.adapter.CountFullAdapter;
import app.ui.adapter.LeftCountAdapter;
import app.ui.adapter.TopRowAdapter;

import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

public class AccountExpenseFragment extends BaseFragment {
    /**
     * 0 while the account form adds a new record, 1 after a row's edit button opened it; the save
     * button turns this into ADD or EDIT.
     */
    private int accountMode = 0;
    /**
     * Same meaning as accountMode, for the expense form.
     */
    private int expenseMode = 0;
    private View rootView5;
    private CheckBox mhCheckBox, fzcCheckBox;
    private LinearLayout mhCheckLayout, fzcCheckLayout;
    LinearLayout listLayout;
    private TextView pageCountView, queryIcon, addTitleView, expenseTitleView;
    private CheckBox htjyCheckBox, lsjyCheckBox;
    private TextView htjyLabel, lsjyLabel;
    private EditText queryEdit, accountNameEdit, holderEdit, accountNoEdit, bankEdit, accountInfoEdit, accountStatusEdit, accountSortEdit, accountRemarkEdit;
    private EditText expenseNameEdit, expenseStatusEdit, expenseSortEdit, expenseRemarkEdit;
    Button accountCancelButton, accountClearButton, accountSaveButton;
    private Button expenseCancelButton, expenseClearButton, expenseSaveButton, addAccountButton, addExpenseButton;
    /**
     * listLayout, addAccountLayout and addProjectLayout are switched as a group: every visibility
     * change in this class makes one of them VISIBLE and the other two GONE, so the list, the
     * account form and the expense form never show together.
     */
    RelativeLayout addAccountLayout, addProjectLayout;
    private TopRowAdapter topAdapter;
    private LeftCountAdapter treeAdapter;
    private CountFullAdapter shopAdapter;
    private CountBriefAdapter expenseAdapter;
    RecyclerView topRecycler, treeRecycler, countRecycler;
    /**
     * Entries of the left tree; the tree click switch matches the same two labels, and only the
     * first entry starts out selected.
     */
    List<UserSelectItem> countTableList = new ArrayList<UserSelectItem>() {
        { add(new UserSelectItem("1", "", "资金账户", "", "", "", "", "", "", "", "", true));
            add(new UserSelectItem("2", "", "费用项目", "", "", "", "", "", "", "", "", false));
        }
    };
    /**
     * Paging state sent as strings with every list request, e.g. pageSize 10 and nowPage 1 go out
     * as "10" and "1"; tabMode 1 means the account tab and 2 the expense tab, and resetToFirstTab
     * sets all three.
     */
    int pageSize = ApiConstants.pageSize; int nowPage = ApiConstants.defaultPage; int tabMode = 1;
    /**
     * Single header row for the account tab; the tree click and resetToFirstTab swap it with
     * expenseTopList.
     */
    List<TableRow> topList = new ArrayList<TableRow>() {
        { add(new TableRow(0L, "装态", "账户名称", "后台交易", "零售交易", "费用账户", "备注", "修改员工", "操作")); }
    };
    // 费用项目顶部表格
    List<TableRow> expenseTopList = new ArrayList<TableRow>() {
        { add(new TableRow(0L, "名称", "备注", "修改员工", "", "", "", "", "操作")); }
    };
    /**
     * Rows of the last account page; each showAccountList call replaces it and an account delete
     * removes matching entries from it.
     */
    private List<AccountResponse.AccountRecord> shopList = new ArrayList<>();
    /**
     * Rows of the last expense page; replaced by showExpenseList and trimmed by an expense delete.
     */
    private List<ExRecordResponse.ExRecord> expenseList = new ArrayList<>();
    private AccountResponse accountListBean;
    private ExRecordResponse expenseListBean;
    /**
     * Last item reported by the wheel; package-private because WheelItemSelectListener writes it
     * and WheelConfirmListener reads it through owner.
     */
    String selectedItem;
    /**
     * The shown wheel picker; package-private so the Wheel listener classes and WheelPickerBinder
     * can reach it through owner.
     */
    BaseCircleDialog wheelDialog;
    /**
     * Set from builder.show and reset to null after dismiss, so a later delete builds a new
     * dialog.
     */
    private BaseCircleDialog deleteAccountDialog, deleteExpenseDialog;

    /**
     * Becomes true once setUserVisibleHint runs with an inflated view, after which onViewCreated
     * no longer starts its own first load.
     */
    private boolean dataLoaded = false;


    /**
     * True after a show has been reported, so a hide is forwarded only when a show came before it.
     */
    private boolean viewShown = false;
    // 对话框背景变暗
    final void setupDialogWindow(BaseCircleDialog dialog) {
        // Called from onCreateBodyView of the wheel and delete dialogs with the field holding that
        // dialog; 0.5f dims the content behind it to half.
        Window window = dialog.getDialog().getWindow();
        window.setDimAmount(0.5f);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
    /**
     * Only looks up views and sets up the header and tree; no data is requested here, the first
     * list comes from a visibility callback.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView5 also marks that the view exists: setUserVisibleHint returns early while it is
        // still null.
        rootView5 = inflater.inflate(R.layout.fragment_general, container, false);
        topRecycler = rootView5.findViewById(R.id.rec_top);
        countRecycler = rootView5.findViewById(R.id.rec_count);
        treeRecycler = rootView5.findViewById(R.id.rec_tree);
        addAccountButton = rootView5.findViewById(R.id.but_addzh);
        addExpenseButton = rootView5.findViewById(R.id.but_addmoney);
        queryEdit = rootView5.findViewById(R.id.ed_query);
        queryIcon = rootView5.findViewById(R.id.ic_query);
        mhCheckLayout = rootView5.findViewById(R.id.checkbox_mh);
        mhCheckBox = rootView5.findViewById(R.id.mh);
        fzcCheckLayout = rootView5.findViewById(R.id.checkbox_fzc);
        fzcCheckBox = rootView5.findViewById(R.id.ck_fzc);
        pageCountView = rootView5.findViewById(R.id.tx_pager_number);
        listLayout = rootView5.findViewById(R.id.frg_suli);
        addAccountLayout = rootView5.findViewById(R.id.add_general);
        addProjectLayout = rootView5.findViewById(R.id.add_xzzh);
        addTitleView = rootView5.findViewById(R.id.title_in);
        expenseTitleView = rootView5.findViewById(R.id.title_ins);
        // 账户编辑视图
        initAccountViews();
        // 费用项目编辑视图
        initExpenseViews();
        // Must run after the lookups above; resetToFirstTab later relies on the topAdapter built
        // here.
        initRecyclerViews();
        return rootView5;
    }

    private void initAccountViews() {
        accountNameEdit = rootView5.findViewById(R.id.ed_zhmc);
        holderEdit = rootView5.findViewById(R.id.ed_cyr);
        accountNoEdit = rootView5.findViewById(R.id.ed_zhhm);
        bankEdit = rootView5.findViewById(R.id.ed_kjj);
        accountInfoEdit = rootView5.findViewById(R.id.ed_zhxx);
        accountStatusEdit = rootView5.findViewById(R.id.ed_zhzt);
        accountSortEdit = rootView5.findViewById(R.id.ed_pxh);
        accountRemarkEdit = rootView5.findViewById(R.id.ed_bzxi);
        htjyCheckBox = rootView5.findViewById(R.id.ch_htjy);
        lsjyCheckBox = rootView5.findViewById(R.id.ch_lsjy);
        htjyLabel = rootView5.findViewById(R.id.tx_htjy);
        lsjyLabel = rootView5.findViewById(R.id.tx_lsjy);
        accountCancelButton = rootView5.findViewById(R.id.but_quxiao);
        accountClearButton = rootView5.findViewById(R.id.but_qinkong);
        accountSaveButton = rootView5.findViewById(R.id.but_baocun);
    }
    /**
     * Puts the account form back to its defaults: blank text fields, status "正常", sort "99" and
     * both checkboxes off. Add, cancel and clear use it; a successful save does not.
     */
    private void clearAccountForm() {
        accountNameEdit.setText("");
        holderEdit.setText("");
        accountNoEdit.setText("");
        bankEdit.setText("");
        accountInfoEdit.setText("");
        accountStatusEdit.setText("正常");
        accountSortEdit.setText("99");
        accountRemarkEdit.setText("");
        htjyCheckBox.setChecked(false);
        lsjyCheckBox.setChecked(false);
    }
    /**
     * addorup 0 sends ADD and any other value EDIT. Name, holder and number are checked in that
     * order, and the first empty one shows a toast and stops, so only one message appears; with
     * both name and holder empty, only the name message shows. The other fields are sent as typed,
     * even when empty.
     */
    private void submitAccount(int addorup) {
        // 校验必填
        if (TextUtils.isEmpty(accountNameEdit.getText().toString())) { showToast("账户名称不能为空"); return; }
        if (TextUtils.isEmpty(holderEdit.getText().toString())) { showToast("持有人不能为空"); return; }
        if (TextUtils.isEmpty(accountNoEdit.getText().toString())) { showToast("账户号码不能为空"); return; }
        ExchangePostBean generalPostBean = new ExchangePostBean();
        if (addorup == 0) {
            generalPostBean.oper = "ADD";
        } else {
            generalPostBean.oper = "EDIT";
        }
        // mall_id and user_id are copied only when stored and non-empty; otherwise those bean
        // fields stay unset.
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            generalPostBean.mallId = (String) Hawk.get("mall_id");
        }
        generalPostBean.zhName = accountNameEdit.getText().toString();
        generalPostBean.zhMemo = accountInfoEdit.getText().toString();
        generalPostBean.zhNo = accountNoEdit.getText().toString();
        generalPostBean.userName = holderEdit.getText().toString();
        generalPostBean.kjj = bankEdit.getText().toString();
        // Checkbox states go out as "是" or "否", the same value loadAccountDetail compares against
        // when it fills the form.
        if (htjyCheckBox.isChecked()) {
            generalPostBean.htUseYn = "是";
        } else {
            generalPostBean.htUseYn = "否";
        }
        if (lsjyCheckBox.isChecked()) {
            generalPostBean.posUseYn = "是";
        } else {
            generalPostBean.posUseYn = "否";
        }
        // otherUseYn is always "否" here; the form has no control for it.
        generalPostBean.otherUseYn = "否";
        generalPostBean.userMemo = accountRemarkEdit.getText().toString();
        // ascDesc carries the sort text and state carries the status chosen with the wheel.
        generalPostBean.ascDesc = accountSortEdit.getText().toString();
        generalPostBean.state = accountStatusEdit.getText().toString();
        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
            generalPostBean.chgUserId = (String) Hawk.get("user_id");
        }
        // The mode is passed on, so on success postAccount closes the form and reloads the current
        // page.
        postAccount(true, generalPostBean, addorup);
    }
    private void initExpenseViews() {
        expenseNameEdit = rootView5.findViewById(R.id.ed_xmmc_fy);
        expenseStatusEdit = rootView5.findViewById(R.id.ed_zhzt_xm);
        expenseSortEdit = rootView5.findViewById(R.id.ed_xxspx);
        expenseRemarkEdit = rootView5.findViewById(R.id.ed_bzxixm);
        expenseCancelButton = rootView5.findViewById(R.id.but_quxiao_xm);
        expenseClearButton = rootView5.findViewById(R.id.but_qinkong_xm);
        expenseSaveButton = rootView5.findViewById(R.id.but_baocun_xm);
    }
    /**
     * Expense defaults match the account form: blank name and remark, status "正常", sort "99".
     */
    private void clearExpenseForm() {
        expenseNameEdit.setText("");
        expenseStatusEdit.setText("正常");
        expenseSortEdit.setText("99");
        expenseRemarkEdit.setText("");
    }
    /**
     * Only the name is required. exType is fixed to "费用项目", the same value the list, detail and
     * delete requests send, so a saved item appears in the list this tab loads.
     */
    private void submitExpense(int addorup) {
        // 校验
        if (TextUtils.isEmpty(expenseNameEdit.getText().toString())) { showToast("项目名称不能为空"); return; }
        ExchangePostBean generalPostBean = new ExchangePostBean();
        if (addorup == 0) {
            generalPostBean.oper = "ADD";
        } else {
            generalPostBean.oper = "EDIT";
        }
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            generalPostBean.mallId = (String) Hawk.get("mall_id");
        }
        generalPostBean.exType = "费用项目";
        generalPostBean.exName = expenseNameEdit.getText().toString();
        generalPostBean.userMemo = expenseRemarkEdit.getText().toString();
        generalPostBean.ascDesc = expenseSortEdit.getText().toString();
        generalPostBean.state = expenseStatusEdit.getText().toString();
        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
            generalPostBean.chgUserId = (String) Hawk.get("user_id");
        }
        postExpense(true, generalPostBean, addorup);
    }
    private void initRecyclerViews() {
        // getParentFragment() must not be null, so this fragment has to be hosted inside another
        // fragment; the header starts with the account columns and the tree with countTableList.
        topRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
        topAdapter = new TopRowAdapter(getParentFragment().getContext());
        topAdapter.setNewData(topList);
        topRecycler.setAdapter(topAdapter);
        treeRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
        treeAdapter = new LeftCountAdapter(getParentFragment().getContext());
        treeAdapter.setNewData(countTableList);
        treeRecycler.setAdapter(treeAdapter);
    }
    /**
     * Registers all click and key listeners on views looked up in onCreateView, so it must run
     * after onCreateView has returned.
     */
    @Override protected void initData() {
        // Tapping either label flips its checkbox, so the label acts as part of the checkbox.
        htjyLabel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                htjyCheckBox.setChecked(!htjyCheckBox.isChecked());
            }
        });
        lsjyLabel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                lsjyCheckBox.setChecked(!lsjyCheckBox.isChecked());
            }
        });
        // expenseMode is 0 after the add button and 1 after a row's edit button, which picks ADD
        // or EDIT.
        expenseSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (expenseMode == 0) {
                    submitExpense(0);
                } else {
                    submitExpense(1);
                }
            }
        });
        // Both status fields are filled only through the wheel, which lists "正常" and "删除" with the
        // first entry preselected.
        accountStatusEdit.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { List<String> SpZtList = new ArrayList<String>() { { add("正常"); add("删除"); }  }; showWheelPicker(SpZtList, accountStatusEdit, "账户装态"); } });
        expenseStatusEdit.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { List<String> SpZtList = new ArrayList<String>() { { add("正常"); add("删除"); }  }; showWheelPicker(SpZtList, expenseStatusEdit, "项目装态"); } });
        accountSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (accountMode == 0) {
                    submitAccount(0);
                } else {
                    submitAccount(1);
                }
            }
        });
        // 添加账户
        addAccountButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Opens an empty account form in ADD mode; accountMode is reset because an earlier
                // edit leaves it at 1.
                addAccountLayout.setVisibility(View.VISIBLE);
                listLayout.setVisibility(View.GONE);
                addProjectLayout.setVisibility(View.GONE);
                addTitleView.setText("新增账户");
                clearAccountForm();
                accountMode = 0;
            }
        });
        // 添加项目
        addExpenseButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Expense counterpart: ADD mode, a cleared form, and only the expense form
                // visible.
                expenseMode = 0;
                addAccountLayout.setVisibility(View.GONE);
                listLayout.setVisibility(View.GONE);
                addProjectLayout.setVisibility(View.VISIBLE);
                expenseTitleView.setText("新增项目");
                clearExpenseForm();
            }
        });
        // 项目页面取消
        expenseCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Cancel clears the form and returns to the list without reloading it.
                clearExpenseForm();
                addAccountLayout.setVisibility(View.GONE);
                listLayout.setVisibility(View.VISIBLE);
                addProjectLayout.setVisibility(View.GONE);
            }
        });
        // 项目页面清空（只清空页面）
        expenseClearButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Clear only empties the inputs; the form stays open and the mode is kept.
                clearExpenseForm();
            }
        });
        // 取消
        accountCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Account cancel works the same: clear, show the list, no new request.
                clearAccountForm();
                addAccountLayout.setVisibility(View.GONE);
                listLayout.setVisibility(View.VISIBLE);
                addProjectLayout.setVisibility(View.GONE);
            }
        });
        // 清空（只清页面）
        accountClearButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                clearAccountForm();
            }
        });
        treeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Marks only the clicked entry as selected by comparing labels, then switches tab.
            // Both cases clear the search box and reload with an empty search but keep the current
            // nowPage, e.g. page 3 stays page 3 after switching.
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserSelectItem countTableBean = (UserSelectItem) adapter.getData().get(position);
                for (int i = 0; i < countTableList.size(); i++) {
                    if (countTableBean.getUserName().equals(countTableList.get(i).getUserName())) {
                        countTableList.get(i).setSelected(true);
                    } else {
                        countTableList.get(i).setSelected(false);
                    }
                }
                adapter.notifyDataSetChanged();
                switch (countTableBean.getUserName()) {
                    case "资金账户":
                        tabMode = 1; // 账户
                        addExpenseButton.setVisibility(View.GONE);
                        addAccountButton.setVisibility(View.VISIBLE);
                        // The account case builds a new layout manager and header adapter, while
                        // the expense case below only swaps the data on the existing adapter.
                        topRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
                        topAdapter = new TopRowAdapter(getParentFragment().getContext());
                        topAdapter.setNewData(topList);
                        topRecycler.setAdapter(topAdapter);
                        queryEdit.setHint(R.string.fg_suil_hint1);
                        queryEdit.setText("");
                        loadAccountList(mhCheckBox.isChecked(), fzcCheckBox.isChecked(), "" , "" + pageSize, "" + nowPage,true);
                        break;
                    case "费用项目":
                        tabMode = 2; // 费用项目
                        addExpenseButton.setVisibility(View.VISIBLE);
                        addAccountButton.setVisibility(View.GONE);
                        // 切换顶部表头
                        topAdapter.setNewData(expenseTopList);
                        // Nothing else changes on the header recycler, so the same adapter now
                        // shows expenseTopList.
                        topAdapter.notifyDataSetChanged();
                        queryEdit.setHint(R.string.fg_suil_hint2);
                        queryEdit.setText("");
                        loadExpenseList(mhCheckBox.isChecked(), fzcCheckBox.isChecked(), "" , "" + pageSize, "" + nowPage,true);
                        break;
                }
            }
        });
        // The search icon reloads the current tab with the typed text and the current page.
        queryIcon.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { refreshList(); } });
        mhCheckLayout.setOnClickListener(new View.OnClickListener() {
            // Tapping the row flips mhCheckBox and reloads at once; the loaders send the flag as
            // mhYn "Y" or "N".
            @Override public void onClick(View v) {
                if (mhCheckBox.isChecked()) {
                    mhCheckBox.setChecked(false);
                } else {
                    mhCheckBox.setChecked(true);
                }
                refreshList();
            }
        });
        fzcCheckLayout.setOnClickListener(new View.OnClickListener() {
            // Same for the fzc row; this checkbox feeds the loaders' second flag, which sends zcYn
            // "N" when checked and "Y" when not.
            @Override public void onClick(View v) {
                if (fzcCheckBox.isChecked()) {
                    fzcCheckBox.setChecked(false);
                } else {
                    fzcCheckBox.setChecked(true);
                }
                refreshList();
            }
        });
        // Handled only on ACTION_UP and returns true so the key is consumed; it resets nowPage to
        // 1 and selects the text so the next input replaces the query.
        queryEdit.setOnKeyListener(new View.OnKeyListener() { @Override public boolean onKey(View v, int keyCode, KeyEvent event) { if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) { nowPage = 1; queryEdit.selectAll(); refreshList(); return true; } return false; } });
    }
    @Override protected void initView() {}
    /**
     * Reloads the tab that tabMode names with the search text, pageSize and nowPage; any tabMode
     * other than 1 or 2 loads nothing.
     */
    private void refreshList() {
        if (tabMode == 1) {
            loadAccountList(mhCheckBox.isChecked(), fzcCheckBox.isChecked(), "" + queryEdit.getText().toString(), "" + pageSize, "" + nowPage, true);
        } else if (tabMode == 2) {
            loadExpenseList(mhCheckBox.isChecked(), fzcCheckBox.isChecked(), "" + queryEdit.getText().toString(), "" + pageSize, "" + nowPage, true);
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Returns early until the view is inflated. After that, a show always reaches
        // onVisibilityChanged(true), and a hide is forwarded only if the last call was a show.
        super.setUserVisibleHint(isVisibleToUser);
        if (rootView5 == null) {
            return;
        }
        // Set whether or not the fragment is visible, so onViewCreated does not load as well.
        dataLoaded = true;
        if (isVisibleToUser) {
            onVisibilityChanged(true);
            viewShown = true;
        } else if (viewShown) {
            onVisibilityChanged(false);
            viewShown = false;
        }
    }
    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs the first load here only when setUserVisibleHint has not yet run with an inflated view and getUserVisibleHint()
        // holds.
        if (!dataLoaded && getUserVisibleHint()) {
            onVisibilityChanged(true);
            viewShown = true;
        }
    }
    @Override protected void onVisibilityChanged(boolean isVisible) {
        // Only a show does anything: it resets to the account tab and loads; a hide is ignored.
        if (isVisible) {
            resetToFirstTab();
        }
    }
    /**
     * Restores the account tab with pageSize 10 and nowPage 1, loads page 1 with an empty search
     * and shows the list. The search text, the checkboxes and the tree selection in countTableList
     * are left as they are.
     */
    protected void resetToFirstTab() {
        pageSize = 10;
        tabMode = 1;
        nowPage = 1;
        addExpenseButton.setVisibility(View.GONE);
        addAccountButton.setVisibility(View.VISIBLE);
        topAdapter.setNewData(topList);
        topAdapter.notifyDataSetChanged();
        queryEdit.setHint(R.string.fg_suil_hint1);
        loadAccountList(mhCheckBox.isChecked(), fzcCheckBox.isChecked(), "" , "" + pageSize, "" + nowPage,true);
        addAccountLayout.setVisibility(View.GONE);
        listLayout.setVisibility(View.VISIBLE);
        addProjectLayout.setVisibility(View.GONE);
    }
    // 账户接口
    private void loadAccountList(boolean mh_yn,boolean mhyn,String search, String page_size, String now_page,boolean isShow) {
        // Requests one account page with operation ZJZH_LIST. mh_yn becomes mhYn "Y" or "N"; mhyn
        // maps the other way onto zcYn, so true sends "N" and false sends "Y".
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "ZJZH_LIST";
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
        if (mhyn) {
            gysInfoBean.zcYn = "N";
        } else {
            gysInfoBean.zcYn = "Y";
        }
        Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        // The JSON goes through encryptPostBody with getZjzhInfo; the URL is httpPrefix, the
        // stored user_ip, portSuffix and sellQueryApi joined in that order.
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getZjzhInfo);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override public void onSuccess(String jsonStr) {
                accountListBean = gson.fromJson(jsonStr, AccountResponse.class);
                // An empty page installs a new CountFullAdapter holding only the empty view, so
                // rows from the last page disappear; pageCountView keeps its old text.
                if (accountListBean.accounts.size() > 0) {
                    showAccountList(accountListBean);
                } else {
                    View adpnull = EmptyViewFactory.createEmptyView(getActivity(), R.mipmap.kong, getString(R.string.this_no_gysfl));
                    shopAdapter = new CountFullAdapter(getParentFragment().getContext());
                    countRecycler.setAdapter(shopAdapter);
                    shopAdapter.setEmptyView(adpnull);
                }
            }
            // Failure and error both just show the message in a toast; the list stays as it was.
            @Override public void onFailure(String errorMsg) { showToast(errorMsg); }
            @Override public void onError(String errorMsg) { showToast(errorMsg); }
        });    }
    private void showAccountList(AccountResponse dataBean) {
        // A new CountFullAdapter is built on every load, so the row listener below is attached
        // again each time.
        shopList = new ArrayList<>();
        shopList = dataBean.accounts;
        countRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
        shopAdapter = new CountFullAdapter(getParentFragment().getContext());
        countRecycler.setAdapter(shopAdapter);
        shopAdapter.setNewData(shopList);
        shopAdapter.notifyDataSetChanged();
        shopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AccountResponse.AccountRecord shopingBodyBean = (AccountResponse.AccountRecord) adapter.getData().get(position);
                switch (view.getId()) {
                    // Delete asks for confirmation and identifies the row by accountName; edit
                    // sets accountMode to 1 and loads that name's detail before the form opens.
                    case R.id.but_delete:
                        showDeleteAccountDialog(shopingBodyBean.accountName);
                        break;
                    case R.id.but_xiu_gai:
                        accountMode = 1;
                        addTitleView.setText("修改费用");
                        loadAccountDetail(shopingBodyBean.accountName, true);
                        break;
                }
            }
        });
        // Only the first totals entry is used, e.g. recordCount 25 shows "共  25  条  "; with no
        // totals the previous text stays.
        List<AccountResponse.AccountTotal> totals = dataBean.totals;
        if (totals != null && totals.size() > 0) {
            pageCountView.setText("共  " + dataBean.totals.get(0).recordCount + "  条  ");
        }
    }

    // 费用项目接口
    private void loadExpenseList(boolean mh_yn,boolean mhyn,String search, String page_size, String now_page,boolean isShow) {
        // Same request shape as loadAccountList, with operation EX_LIST, exType fixed to "费用项目",
        // getExInfo passed to encryptPostBody, and the flags mapped the same way.
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "EX_LIST";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.searchStr = search;
        gysInfoBean.pageSize = page_size;
        gysInfoBean.nowPage = now_page;
        gysInfoBean.exType = "费用项目";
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
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getExInfo);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override public void onSuccess(String jsonStr) {
                expenseListBean = gson.fromJson(jsonStr, ExRecordResponse.class);
                // The empty case installs a CountFullAdapter with the empty view, not a
                // CountBriefAdapter.
                if (expenseListBean.items.size() > 0) {
                    showExpenseList(expenseListBean);
                } else {
                    View adpnull = EmptyViewFactory.createEmptyView(getActivity(), R.mipmap.kong, getString(R.string.this_no_gysfl));
                    shopAdapter = new CountFullAdapter(getParentFragment().getContext());
                    countRecycler.setAdapter(shopAdapter);
                    shopAdapter.setEmptyView(adpnull);
                }
            }
            @Override public void onFailure(String errorMsg) { showToast(errorMsg); }
            @Override public void onError(String errorMsg) { showToast(errorMsg); }
        });
    }
    private void showExpenseList(ExRecordResponse dataBean) {
        // Builds a new CountBriefAdapter on each load; unlike showAccountList it never writes
        // pageCountView.
        expenseList = new ArrayList<>();
        expenseList = dataBean.items;
        countRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
        expenseAdapter = new CountBriefAdapter(getParentFragment().getContext());
        countRecycler.setAdapter(expenseAdapter);
        expenseAdapter.setNewData(expenseList);
        expenseAdapter.notifyDataSetChanged();
        expenseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ExRecordResponse.ExRecord expenseBean = (ExRecordResponse.ExRecord) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.but_delete:
                        showDeleteExpenseDialog(expenseBean.exName);
                        break;
                    case R.id.but_xiu_gai:
                        // Edit sets expenseMode to 1 and fills the form from the detail request;
                        // delete passes exName to the confirmation dialog.
                        expenseMode = 1;
                        expenseTitleView.setText("修改费用");
                        loadExpenseDetail(expenseBean.exName, true);
                        break;
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
    private void postAccount(boolean isShow, ExchangePostBean generalPostBean, int adupDelete) {
        // Posts an account ADD, EDIT or DEL with skZhManager to sellManagerApi. Mode 0 or 1 closes
        // the form and reloads the current page; any other value, 2 from the delete dialog,
        // removes rows whose accountName equals zhName from shopList and notifies shopAdapter
        // without a new request, and only while tabMode is 1.
        Gson gson = new Gson();
        String toJson = gson.toJson(generalPostBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.skZhManager);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override public void onSuccess(String jsonStr) {
                // The toast shows before the mode branch, so it appears for saves and deletes
                // alike.
                showToast("操作成功!");
                if (adupDelete == 0) {
                    addAccountLayout.setVisibility(View.GONE);
                    listLayout.setVisibility(View.VISIBLE);
                    addProjectLayout.setVisibility(View.GONE);
                    refreshList();
                } else if (adupDelete == 1) {
                    addAccountLayout.setVisibility(View.GONE);
                    listLayout.setVisibility(View.VISIBLE);
                    addProjectLayout.setVisibility(View.GONE);
                    refreshList();
                } else {
                    if (tabMode == 1 && shopList.size() > 0) {
                        for (int i = 0; i < shopList.size(); i++) {
                            if (shopList.get(i).accountName.equals(generalPostBean.zhName)) {
                                shopList.remove(i);
                            }
                        }
                        shopAdapter.notifyDataSetChanged();
                    }
                }
            }
            @Override public void onFailure(String errorMsg) { showToast(errorMsg); }
            @Override public void onError(String errorMsg) { showToast(errorMsg); }
        });    }
    private void postExpense(boolean isShow, ExchangePostBean generalPostBean, int addorup) {
        // Expense version of postAccount using exInfoManager; saves also clear the expense form,
        // and the delete branch matches exName without checking tabMode.
        Gson gson = new Gson();
        String toJson = gson.toJson(generalPostBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.exInfoManager);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override public void onSuccess(String jsonStr) {
                showToast("操作成功!");
                if (addorup == 0) {
                    clearExpenseForm();
                    addAccountLayout.setVisibility(View.GONE);
                    listLayout.setVisibility(View.VISIBLE);
                    addProjectLayout.setVisibility(View.GONE);
                    refreshList();
                } else if (addorup == 1) {
                    clearExpenseForm();
                    addAccountLayout.setVisibility(View.GONE);
                    listLayout.setVisibility(View.VISIBLE);
                    addProjectLayout.setVisibility(View.GONE);
                    refreshList();
                } else {
                    if (expenseList.size() > 0) {
                        for (int i = 0; i < expenseList.size(); i++) {
                            if (expenseList.get(i).exName.equals(generalPostBean.exName)) {
                                expenseList.remove(i);
                            }
                        }
                        expenseAdapter.notifyDataSetChanged();
                    }
                }
            }
            @Override public void onFailure(String errorMsg) { showToast(errorMsg); }
            @Override public void onError(String errorMsg) { showToast(errorMsg); }
        });
    }
    /**
     * A new picker is built only when wheelDialog is null or isAdded() returns false. selectedItem
     * starts at the first entry, so confirming without scrolling writes that entry. An empty or
     * null list leaves it "", and confirm then keeps the field unchanged.
     */
    private void showWheelPicker(List<String> dataList, EditText edit, String title) {
        if (wheelDialog == null || !wheelDialog.isAdded()) {
            selectedItem = "";
            if (dataList != null && dataList.size() >= 1) { selectedItem = dataList.get(0); }
            CircleDialog.Builder builder = new CircleDialog.Builder();
            // The picker is not cancelable, so it closes through its close icon or its cancel and
            // confirm buttons.
            builder.setCancelable(false);
            // The binder gets this fragment and the target field and wires the wheel when the body
            // view is created; the fragment returned by show is kept in wheelDialog so the
            // listeners can dismiss it.
            builder.setBodyView(R.layout.dloag_wheeview, new WheelPickerBinder(this, title, dataList, edit));            wheelDialog = builder.show(getChildFragmentManager());
        }
    }
    private void showDeleteAccountDialog(final String id) {
        // While a confirmation is showing, a second call does nothing and its id is dropped.
        if (deleteAccountDialog == null || !deleteAccountDialog.isAdded()) {
            CircleDialog.Builder builder = new CircleDialog.Builder();
            builder.setCancelable(false);
            builder.setBodyView(R.layout.dloag_delete, new OnCreateBodyViewListener() {
                @Override public void onCreateBodyView(View view) {
                    // Reads deleteAccountDialog, the field assigned from builder.show below.
                    setupDialogWindow(deleteAccountDialog);
                    final Button tx_quxiao = view.findViewById(R.id.tx_quxiao);
                    final TextView del_tx = view.findViewById(R.id.del_tx);
                    del_tx.setText("是否确认删除？");
                    final Button tx_yes = view.findViewById(R.id.tx_yes);
                    tx_quxiao.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            if (deleteAccountDialog != null && deleteAccountDialog.isAdded()) {
                                // The field is nulled after dismiss() so the next delete builds a new
                                // dialog.
                                deleteAccountDialog.dismiss();
                                deleteAccountDialog = null;
                            }
                        }
                    });
                    tx_yes.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            ExchangePostBean generalPostBean = new ExchangePostBean();
                            // DEL identifies the account by zhName and also sends mall_id, user_id
                            // and otherUseYn "否".
                            generalPostBean.oper = "DEL";
                            generalPostBean.zhName = id;
                            if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
                                generalPostBean.mallId = (String) Hawk.get("mall_id");
                            }
                            generalPostBean.otherUseYn = "否";
                            if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
                                generalPostBean.chgUserId = (String) Hawk.get("user_id");
                            }
                            postAccount(true, generalPostBean, 2);
                            // The dialog closes right after the request starts, without waiting
                            // for the reply; postAccount trims the list when the reply succeeds.
                            if (deleteAccountDialog != null && deleteAccountDialog.isAdded()) {
                                deleteAccountDialog.dismiss();
                                deleteAccountDialog = null;
                            }
                        }
                    });
                }
            });
            deleteAccountDialog = builder.show(getChildFragmentManager());        }
    }
    private void showDeleteExpenseDialog(final String id) {
        // Works like showDeleteAccountDialog for expense items: DEL carries exName and the fixed
        // exType, and postExpense trims expenseList.
        if (deleteExpenseDialog == null || !deleteExpenseDialog.isAdded()) {
            CircleDialog.Builder builder = new CircleDialog.Builder();
            builder.setCancelable(false);
            builder.setBodyView(R.layout.dloag_delete, new OnCreateBodyViewListener() {
                @Override public void onCreateBodyView(View view) {
                    setupDialogWindow(deleteExpenseDialog);
                    final Button tx_quxiao = view.findViewById(R.id.tx_quxiao);
                    final TextView del_tx = view.findViewById(R.id.del_tx);
                    del_tx.setText("是否确认删除？");
                    final Button tx_yes = view.findViewById(R.id.tx_yes);
                    tx_quxiao.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            if (deleteExpenseDialog != null && deleteExpenseDialog.isAdded()) {
                                deleteExpenseDialog.dismiss();
                                deleteExpenseDialog = null;
                            }
                        }
                    });
                    tx_yes.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            ExchangePostBean generalPostBean = new ExchangePostBean();
                            generalPostBean.oper = "DEL";
                            generalPostBean.exName = id;
                            generalPostBean.exType = "费用项目";
                            if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
                                generalPostBean.mallId = (String) Hawk.get("mall_id");
                            }
                            generalPostBean.otherUseYn = "否";
                            if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
                                generalPostBean.chgUserId = (String) Hawk.get("user_id");
                            }
                            postExpense(true, generalPostBean, 2);
                            if (deleteExpenseDialog != null && deleteExpenseDialog.isAdded()) {
                                deleteExpenseDialog.dismiss();
                                deleteExpenseDialog = null;
                            }
                        }
                    });
                }
            });
            deleteExpenseDialog = builder.show(getChildFragmentManager());        }
    }
    private void loadAccountDetail(String search, boolean isShow) {
        // Fetches one account by name with operation ZJZH_NAME and copies the first returned
        // record into the form. The form opens even when nothing comes back and then shows
        // whatever it held before, because it is not cleared first.
        final Gson gson = new Gson();
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "ZJZH_NAME";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.searchStr = search;
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getZjzhInfo);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override public void onSuccess(String jsonStr) {
                final AccountListResponse zjzhBodyBean = gson.fromJson(jsonStr, AccountListResponse.class);
                if (zjzhBodyBean.accounts.size() > 0) {
                    accountNameEdit.setText(zjzhBodyBean.accounts.get(0).accountName);
                    holderEdit.setText(zjzhBodyBean.accounts.get(0).userName);
                    accountNoEdit.setText(zjzhBodyBean.accounts.get(0).accountNo);
                    bankEdit.setText(zjzhBodyBean.accounts.get(0).kjjValue);
                    accountInfoEdit.setText(zjzhBodyBean.accounts.get(0).accountMemo);
                    accountStatusEdit.setText(zjzhBodyBean.accounts.get(0).status);
                    accountSortEdit.setText(zjzhBodyBean.accounts.get(0).sortOrder);
                    accountRemarkEdit.setText(zjzhBodyBean.accounts.get(0).memo);
                    // A flag equal to "是" checks the box; any other value unchecks it.
                    if (zjzhBodyBean.accounts.get(0).htUseFlag.equals("是")) {
                        htjyCheckBox.setChecked(true);
                    } else {
                        htjyCheckBox.setChecked(false);
                    }
                    if (zjzhBodyBean.accounts.get(0).posUseFlag.equals("是")) {
                        lsjyCheckBox.setChecked(true);
                    } else {
                        lsjyCheckBox.setChecked(false);
                    }
                }
                addAccountLayout.setVisibility(View.VISIBLE);
                listLayout.setVisibility(View.GONE);
                addProjectLayout.setVisibility(View.GONE);
            }
            @Override public void onFailure(String errorMsg) { showToast(errorMsg); }
            @Override public void onError(String errorMsg) { showToast(errorMsg); }
        });
    }
    private void loadExpenseDetail(String search, boolean isShow) {
        // Expense counterpart using EX_NAME and the fixed exType; it fills name, status, sort and
        // remark, then shows the expense form even when no record returns.
        final Gson gson = new Gson();
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "EX_NAME";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.searchStr = search;
        gysInfoBean.exType = "费用项目";
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getExInfo);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override public void onSuccess(String jsonStr) {
                final ExRecordResponse fyxmBodyBean = gson.fromJson(jsonStr, ExRecordResponse.class);
                if (fyxmBodyBean.items.size() > 0) {
                    expenseNameEdit.setText(fyxmBodyBean.items.get(0).exName);
                    expenseStatusEdit.setText(fyxmBodyBean.items.get(0).state);
                    expenseSortEdit.setText(fyxmBodyBean.items.get(0).ascDesc);
                    expenseRemarkEdit.setText(fyxmBodyBean.items.get(0).userMemo);
                }
                addAccountLayout.setVisibility(View.GONE);
                listLayout.setVisibility(View.GONE);
                addProjectLayout.setVisibility(View.VISIBLE);
            }
            @Override public void onFailure(String errorMsg) { showToast(errorMsg); }
            @Override public void onError(String errorMsg) { showToast(errorMsg); }
        });
    }
}
