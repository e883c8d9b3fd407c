/*
 * Shows one of ten sales and member reports at a time as a paged table, with a left list for
 * switching reports, a date range, search and filter fields, and a store picker. A report switch
 * sets reportType, swaps the header columns and the body adapter, then calls loadReport.
 * loadReport builds a ReportPostBean from the current controls and hands it to postReport.
 * postReport posts it and, if reportType has not changed since, parses the reply with the class
 * for that number and fills the rows, the totals line and the page counter. pageIndex, totalPages,
 * mallId and reportType are shared by every handler, so each reload reads whatever the other
 * controls last set.
 */
package com.quarator.byksellpad.activity.promotion;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.base.BaseFragment;
import com.quarator.byksellpad.util.ColumnConfig;
import com.quarator.byksellpad.util.DateUtil;
import com.quarator.byksellpad.util.EmptyViewFactory;
import com.quarator.byksellpad.util.NumberFormatUtil;
import com.quarator.byksellpad.util.QxPermissionUtil;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.adapter.LeftCountAdapter;
import app.ui.adapter.TabSelCountAdapter;
import app.ui.adapter.TabSelOrderAdapter;
import app.ui.adapter.TableTopAdapter;
import app.ui.table.nested.NestedDetailAdapter;
import app.ui.table.nested.NestedFullAdapter;
import app.ui.table.nested.NestedRowsAdapter;
import app.ui.table.nested.NestedRowsSmallAdapter;
import app.ui.table.nested.NestedSummaryAdapter;
import app.ui.table.nested.YyxmFifthRowAdapter;
import app.ui.table.nested.YyxmFirstRowAdapter;
import app.ui.table.nested.YyxmFourthRowAdapter;
import app.ui.table.nested.YyxmSecondRowAdapter;
import app.ui.table.nested.YyxmThirdRowAdapter;
import app.bean.IncomeReportResponse;
import app.bean.MallPage;
import app.model.TableRow;
import app.model.UserSelectItem;
import app.report.sales.AccountChangeReport;
import app.report.sales.MallReport;
import app.report.sales.MemberChangeReport;
import app.report.sales.PayRecordReport;
import app.report.sales.PayReport;
import app.report.sales.ProductReport;
import app.report.sales.UserSalesReport;
import app.report.sales.VipConsumeReport;
import app.report.sales.VipLastConsumeReport;
import app.bean2.GoodsListBean;
import app.bean2.ReportPostBean;
import app.bean2.SupplierInfoBean;
import app.cloud.ApiConstants;
import app.cloud.HttpHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.orhanobut.hawk.Hawk;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/**
 * Fragment that must sit inside a parent fragment, because the adapters, the pickers and the
 * shift-detail request all take their context from getParentFragment(), and that call returns null
 * for a fragment added straight to an activity. Views are bound in onCreateView. initData attaches
 * every listener to those views, so it needs them bound first. The first load comes from the
 * lazy-load hooks through resetAndLoad.
 */
public class ReportFragment extends BaseFragment {

    RecyclerView topRecycler;
    RecyclerView treeRecycler;
    RecyclerView countRecycler;
    private CheckBox fuzzyCheck;
    private EditText filterEdit, searchEdit, shopEdit, statusEdit;
    private LinearLayout fuzzyLayout, infoLayout, shiftDetailLayout, statusLayout, allVipLayout;
    LinearLayout listLayout;
    private TextView searchIcon,
            shiftStaffText, shiftShopText, shiftStartText, shiftEndText,
            firstOrderText, lastOrderText,
            salesText, refundText, totalRevenueText, avgPriceText,
            couponText, receivedText, cashText, vipSpendText, vipRechargeText,
            vipActualText, vipGiftText, vipActualRefundText, vipRefundText, vipRechargeSumText, newVipText,
            statusTitleText, pagerText, titleText,
            prevButton, pageCountText, nextButton,
            allVipText;
    TextView startTimeText, endTimeText;

    private CheckBox allVipCheck;

    private RadioButton radioToday, radioYesterday, radioThisMonth, radioLast7Days, radioLast30Days;

    /**
     * Set once setUserVisibleHint has run while the view exists. onViewCreated checks it so the
     * first load is not started a second time when the hint has already handled visibility.
     */
    private boolean isRefreshedOnce;

    /**
     * True while the fragment counts as shown. A hide event calls onVisibilityChanged(false) only
     * after a matching show has set this.
     */
    private boolean isLazyLoaded;

    /**
     * Every report switch overwrites pageSize with 30. Until the first switch, the value comes
     * from ApiConstants.pageSize.
     */
    int pageSize = ApiConstants.pageSize;
    /**
     * 1-based page that loadReport requests. Prev stops at 1 and Next stops at totalPages. The
     * range buttons, date picks, search, fuzzy toggle and report switches reset it to 1, while the
     * two all-member controls keep the current page.
     */
    int pageIndex = ApiConstants.defaultPage;
    /**
     * Paging for the store list in the picker dialog, kept apart from the report paging: tapping
     * the store field resets vipPageIndex to 1, load-more adds one and pull-to-refresh sets it
     * back to 1.
     */
    int vipPageSize = ApiConstants.pageSize;
    int vipPageIndex = ApiConstants.defaultPage;

    /**
     * Store id sent with every report request. It stays "" unless onCreateView finds a non-empty
     * stored mall_id, and it is replaced when a store is chosen in the dialog. Choosing a store
     * does not reload, so the new id takes effect on the next loadReport.
     */
    String mallId = "";

    private LeftCountAdapter treeAdapter;
    /**
     * Ten entries for the left report list. Their id strings "1" to "10" are what the click
     * handler switches on, and each id equals the reportType number that handler sets. The final
     * constructor argument is true only for the first entry, which matches report 1, the report
     * the fragment opens with.
     */
    List<UserSelectItem> countTableList = new ArrayList<UserSelectItem>() {
        {
            add(new UserSelectItem("1",
                    "", "员工交班对账", "", "",
                    "", "", "", "", "",
                    "", true));

            add(new UserSelectItem("2",
                    "", "零售单据明细", "", "",
                    "", "", "", "", "",
                    "", false));

            add(new UserSelectItem("3",
                    "", "零售商品明细", "", "",
                    "", "", "", "", "",
                    "", false));

            add(new UserSelectItem("4",
                    "", "零售商品汇总", "", "",
                    "", "", "", "", "",
                    "", false));

            add(new UserSelectItem("5",
                    "", "门店收款汇总", "", "",
                    "", "", "", "", "",
                    "", false));

            add(new UserSelectItem("6",
                    "", "单据收款明细", "", "",
                    "", "", "", "", "",
                    "", false));

            add(new UserSelectItem("7",
                    "", "会员余额明细", "", "",
                    "", "", "", "", "",
                    "", false));

            add(new UserSelectItem("8",
                    "", "会员积分明细", "", "",
                    "", "", "", "", "",
                    "", false));

            add(new UserSelectItem("9",
                    "", "会员消费排行", "", "",
                    "", "", "", "", "",
                    "", false));

            add(new UserSelectItem("10",
                    "", "会员商品排行", "", "",
                    "", "", "", "", "",
                    "", false));
        }
    };

    /**
     * Number of the report now shown, 1 to 10. loadReport picks the oper and endpoint from it. The
     * filter and status fields pick their option lists from it. postReport uses it to drop replies
     * that belong to an earlier report.
     */
    int reportType = 1;

    private TableTopAdapter topAdapter;


    /**
     * Each report has its own adapter field and list field. A switch always creates a new adapter
     * for the chosen report, so only the pair for the current reportType is attached to
     * countRecycler.
     */
    private NestedRowsSmallAdapter defaultAdapter;

    private List<UserSalesReport.UserSalesItem> shiftList = new ArrayList<>();

    private NestedDetailAdapter billDetailAdapter;

    private List<AccountChangeReport.AccountChangeItem> billDetailList = new ArrayList<>();

    private NestedFullAdapter shopDetailAdapter;

    private List<ProductReport.ProductItem> shopDetailList = new ArrayList<>();

    private NestedSummaryAdapter shopSummaryAdapter;

    private List<ProductReport.ProductItem> shopSummaryList = new ArrayList<>();

    private YyxmSecondRowAdapter mallSummaryAdapter;

    private List<MallReport.MallItem> mallSummaryList = new ArrayList<>();

    private NestedRowsAdapter paymentAdapter;

    private List<PayReport.PayItem> paymentList = new ArrayList<>();

    private YyxmFifthRowAdapter consumeAdapter;

    private List<PayRecordReport.PayRecordItem> rechargeList = new ArrayList<>();

    private YyxmThirdRowAdapter pointsAdapter;

    private List<MemberChangeReport.MemberChangeItem> pointsList = new ArrayList<>();

    private YyxmFourthRowAdapter consumeDetailAdapter;

    private List<VipLastConsumeReport.VipItem> consumeList = new ArrayList<>();

    private YyxmFirstRowAdapter vipShopAdapter;

    private List<VipConsumeReport.VipConsumeItem> vipShopList = new ArrayList<>();

    /**
     * Page count taken from the last reply, read from the first item's rowType. loadReport sets it
     * back to 1 before every request, so Next stays blocked until a reply with a rowType above 0
     * raises it again.
     */
    private int totalPages = 1;

    private MallPage employeeResponse;

    /**
     * Rows of the store picker dialog. bindEmployeeList either replaces the field with the reply's
     * list or appends the reply rows to it on load-more.
     */
    private List<MallPage.MallRecord> employeeList = new ArrayList<>();
    private BaseCircleDialog employeeDialog;
    private RecyclerView dialogTopRecycler;
    private RecyclerView dialogCountRecycler;
    private SmartRefreshLayout dialogRefreshLayout;

    private TabSelCountAdapter dialogHeaderAdapter;

    private TabSelOrderAdapter employeeListAdapter;

    /**
     * Value kept for the option dialog. showOptionPicker sets it to the first entry of the list
     * being shown, or to an empty string when that list is null or empty.
     */
    String selectedOption;

    /**
     * Last option dialog shown. showOptionPicker returns early while it is still added, so two
     * option pickers cannot be stacked.
     */
    BaseCircleDialog optionDialog;

    /**
     * 设置 Dialog 的背景遮罩效果
     */
    final void setupDialogWindow(BaseCircleDialog dialog2) {
        // Darkens the screen behind a circle dialog at half opacity. It reads
        // getDialog().getWindow(), so it can only work once the dialog fragment has created its
        // Dialog.
        Window window = dialog2.getDialog().getWindow();
        window.setDimAmount(0.5f);   // 调整遮罩透明度
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }


    /**
     * Inflated root view. It is null until onCreateView runs, and setUserVisibleHint checks it to
     * tell whether the view fields are bound yet.
     */
    private View rootView26;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        // Binds every view field used by the rest of the class. Every other method dereferences
        // these fields without null checks, so none of them may run before this method.
        rootView26 = inflater.inflate(R.layout.fragment_nav, container, false);

        topRecycler = rootView26.findViewById(R.id.rec_top);
        countRecycler = rootView26.findViewById(R.id.rec_count);
        treeRecycler = rootView26.findViewById(R.id.rec_tree);
        searchEdit = rootView26.findViewById(R.id.ed_query);
        searchIcon = rootView26.findViewById(R.id.ic_query);
        fuzzyLayout = rootView26.findViewById(R.id.checkbox_mh);
        fuzzyCheck = rootView26.findViewById(R.id.mh);
        listLayout = rootView26.findViewById(R.id.frg_suli);
        shopEdit = rootView26.findViewById(R.id.ed_dqmd);

        startTimeText = rootView26.findViewById(R.id.ed_start_time);
        endTimeText = rootView26.findViewById(R.id.ed_over_time);
        radioToday = rootView26.findViewById(R.id.radio_jintian);
        radioYesterday = rootView26.findViewById(R.id.radio_zuotian);
        radioThisMonth = rootView26.findViewById(R.id.radio_benyue);
        radioLast7Days = rootView26.findViewById(R.id.radio_jqitian);
        radioLast30Days = rootView26.findViewById(R.id.radio_jsanshiday);
        titleText = rootView26.findViewById(R.id.tx_namtitle);
        filterEdit = rootView26.findViewById(R.id.ed_elssel);
        infoLayout = rootView26.findViewById(R.id.vis_inf);
        pagerText = rootView26.findViewById(R.id.tx_pager_number);
        prevButton = rootView26.findViewById(R.id.but_upper);
        pageCountText = rootView26.findViewById(R.id.tx_countSize);
        nextButton = rootView26.findViewById(R.id.but_under);

        shiftDetailLayout = rootView26.findViewById(R.id.lin_jbdzd);

        shiftStaffText = rootView26.findViewById(R.id.tx_jbyg);
        shiftShopText = rootView26.findViewById(R.id.tx_jbmd);
        shiftStartText = rootView26.findViewById(R.id.tx_starttime);
        shiftEndText = rootView26.findViewById(R.id.tx_overtime);
        firstOrderText = rootView26.findViewById(R.id.tx_sd_time);
        lastOrderText = rootView26.findViewById(R.id.tx_wd_time);
        salesText = rootView26.findViewById(R.id.tx_xs_money);
        refundText = rootView26.findViewById(R.id.tx_th_money);
        totalRevenueText = rootView26.findViewById(R.id.tx_zong_money);
        avgPriceText = rootView26.findViewById(R.id.tx_kd_money);
        couponText = rootView26.findViewById(R.id.tx_djq_money);
        receivedText = rootView26.findViewById(R.id.tx_skze_money);
        cashText = rootView26.findViewById(R.id.tx_yjxj_money);
        vipSpendText = rootView26.findViewById(R.id.tx_vipxf_money);
        vipRechargeText = rootView26.findViewById(R.id.tx_vipcz_money);
        vipActualText = rootView26.findViewById(R.id.tx_vipss_money);
        vipGiftText = rootView26.findViewById(R.id.tx_vipzs_money);
        vipRefundText = rootView26.findViewById(R.id.tx_viptk_money);
        vipActualRefundText = rootView26.findViewById(R.id.tx_vipst_money);
        vipRechargeSumText = rootView26.findViewById(R.id.tx_vipczxj_money);
        newVipText = rootView26.findViewById(R.id.tx_vipxz_user);
        statusTitleText = rootView26.findViewById(R.id.tx_zt_title);
        statusLayout = rootView26.findViewById(R.id.lin_zt);

        statusEdit = rootView26.findViewById(R.id.ed_xzzt);

        allVipLayout = rootView26.findViewById(R.id.checkbox_all_vip);
        allVipCheck = rootView26.findViewById(R.id.ck_all_vip);
        allVipText = rootView26.findViewById(R.id.tx_all_vip);

        // The default range is today from 00:00:01 to 23:59:59: for a date string D the fields
        // become "D 00:00:01" and "D 23:59:59". The Today button and resetAndLoad rebuild the same
        // pattern, and loadReport sends these texts unchanged as startTime and overTime.
        String yearInMills = DateUtil.currentDate();
        String start_time = yearInMills + " 00:00:01";
        String over_time = yearInMills + " 23:59:59";
        startTimeText.setText(start_time);
        endTimeText.setText(over_time);

        // The stored id is copied only when the key exists and its value is non-empty. Otherwise
        // mallId keeps "". The cast expects the stored value to be a String, and any other type
        // throws ClassCastException.
        if (Hawk.contains("mall_id")) {
            if (!TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
                mallId = (String) Hawk.get("mall_id");
            }
        }

        // Fills the store field from storage. Tapping that field later opens the store picker,
        // which overwrites this text with the chosen store's name.
        if (Hawk.contains("shop_name")) {
            if (!TextUtils.isEmpty((CharSequence) Hawk.get("shop_name"))) {
                shopEdit.setText((CharSequence) Hawk.get("shop_name"));
            }
        }

        // Creates the three adapters that initData and resetAndLoad attach listeners and data to,
        // so it has to run inside onCreateView, before either of them.
        initRecyclerViews();

        return rootView26;
    }

    private void initRecyclerViews() {
        // The left list shows countTableList through LeftCountAdapter. The header row is a
        // horizontal TableTopAdapter that starts with the report 1 columns. The body starts with
        // NestedRowsSmallAdapter, the same adapter type report 1 uses after a switch.
        treeRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), RecyclerView.VERTICAL, false));
        treeAdapter = new LeftCountAdapter(getParentFragment().getContext());
        treeAdapter.setNewData(countTableList);
        treeRecycler.setAdapter(treeAdapter);

        topRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), RecyclerView.HORIZONTAL, false));
        topAdapter = new TableTopAdapter(getParentFragment().getContext());
        topAdapter.setNewData(ColumnConfig.employeeIncomeColumns);
        topRecycler.setAdapter(topAdapter);

        countRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), RecyclerView.VERTICAL, false));
        defaultAdapter = new NestedRowsSmallAdapter(getParentFragment().getContext());
        countRecycler.setAdapter(defaultAdapter);

    }

    @Override
    protected void initData() {

        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps back one page. On page 1 the click does nothing and no request is sent.
                if (pageIndex > 1) {
                    pageIndex--;
                    loadReport(startTimeText.getText().toString(), endTimeText.getText().toString(), true, false);
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps forward only while pageIndex is below totalPages. Example: after a reply
                // whose first item has rowType 3, pages 1 to 3 can be reached, and on page 3 the
                // click is ignored. Right after any loadReport, totalPages is 1 again, so Next is
                // blocked until the reply arrives.
                if (pageIndex >= totalPages) return;
                pageIndex++;
                loadReport(startTimeText.getText().toString(), endTimeText.getText().toString(), true, false);
            }
        });

        allVipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the label flips the checkbox by hand and reloads on the same page.
                // loadReport sends allVipYn only for reports 9 and 10, so on other reports the
                // reload sends the same request as before.
                allVipCheck.setChecked(!allVipCheck.isChecked());
                loadReport(startTimeText.getText().toString(), endTimeText.getText().toString(), true, false);
            }
        });

        allVipCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox has already toggled itself before this listener runs, so only the
                // reload is needed. The page index is kept as it is.
                loadReport(startTimeText.getText().toString(), endTimeText.getText().toString(), true, false);
            }
        });

        radioToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each range button resets to page 1, writes the new range into both time fields
                // and loads with it. Later reloads read the fields back, so they keep this range
                // until another button or a date pick changes it.
                pageIndex = 1;

                String yearInMills = DateUtil.currentDate();
                String start_time = yearInMills + " 00:00:01";
                String over_time = yearInMills + " 23:59:59";
                startTimeText.setText(start_time);
                endTimeText.setText(over_time);

                loadReport(start_time, over_time, true, false);
            }
        });

        radioYesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndex = 1;

                // Both ends use the single date from dateOnlyAfterDays(-1), so the range is one
                // whole day from 00:00:01 to 23:59:59.
                String oldDate = DateUtil.dateOnlyAfterDays(-1);
                String start_time = oldDate + " 00:00:01";
                String over_time = oldDate + " 23:59:59";
                startTimeText.setText(start_time);
                endTimeText.setText(over_time);

                loadReport(start_time, over_time, true, false);
            }
        });

        radioThisMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndex = 1;

                // Runs from the firstDayOfMonth date at 00:00:01 to the lastDayOfMonth date at
                // 23:59:59, so the end can lie after today.
                String oldDate = DateUtil.firstDayOfMonth();
                String lastDate = DateUtil.lastDayOfMonth();

                String start_time = oldDate + " 00:00:01";
                String over_time = lastDate + " 23:59:59";
                startTimeText.setText(start_time);
                endTimeText.setText(over_time);

                loadReport(start_time, over_time, true, false);
            }
        });

        radioLast7Days.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndex = 1;

                // The start date comes from dateOnlyAfterDays(-7) and the end date is today, and
                // each end gets the full-day time of 00:00:01 or 23:59:59.
                String oldDate = DateUtil.dateOnlyAfterDays(-7);
                String start_time = oldDate + " 00:00:01";

                String yearInMills = DateUtil.currentDate();
                String over_time = yearInMills + " 23:59:59";
                startTimeText.setText(start_time);
                endTimeText.setText(over_time);

                loadReport(start_time, over_time, true, false);
            }
        });

        radioLast30Days.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndex = 1;

                // Same pattern as the seven-day button, with the start date from
                // dateOnlyAfterDays(-30) and the end date today.
                String oldDate = DateUtil.dateOnlyAfterDays(-30);
                String start_time = oldDate + " 00:00:01";

                String yearInMills = DateUtil.currentDate();
                String over_time = yearInMills + " 23:59:59";
                startTimeText.setText(start_time);
                endTimeText.setText(over_time);

                loadReport(start_time, over_time, true, false);
            }
        });

        treeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // 获取被点击的item
                UserSelectItem countTableBean = (UserSelectItem) adapter.getData().get(position);

                // A new header adapter is made on every click. The case fills it with that
                // report's columns, and it is attached to topRecycler only after the switch.
                topAdapter = new TableTopAdapter(getParentFragment().getContext());

                // Matches the id strings from countTableList. An id outside "1" to "10" matches no
                // case and only updates the highlight.
                switch (countTableBean.getId()) {
                    case "1":
                        boolean hasPermission1 = QxPermissionUtil.hasQxPermission("零售交班对账");
                        if (!hasPermission1) {
                            showToast("无此权限,请联系管理员");
                            return;
                        }
                        reportType = 1;

                        pageIndex = 1;
                        pageSize = 30;

                        topAdapter.setNewData(ColumnConfig.employeeIncomeColumns);
                        searchEdit.setText("");
                        searchEdit.setHint("工号,姓名");
                        // Report 1 hides infoLayout, statusLayout and allVipLayout, and loadReport
                        // sends no filter or status for it. shiftDetailLayout is left as it is
                        // here. Every other case hides it, and a row click in this report shows
                        // it.
                        infoLayout.setVisibility(View.GONE);

                        allVipLayout.setVisibility(View.GONE);
                        statusTitleText.setText("");
                        statusLayout.setVisibility(View.GONE);

                        defaultAdapter = new NestedRowsSmallAdapter(getParentFragment().getContext());
                        countRecycler.setAdapter(defaultAdapter);
                        loadReport(startTimeText.getText().toString(), endTimeText.getText().toString(), true, false);

                        break;
                    case "2":
                        boolean hasPermission2 = QxPermissionUtil.hasQxPermission("零售单据明细");
                        if (!hasPermission2) {
                            showToast("无此权限,请联系管理员");
                            return;
                        }

                        reportType = 2;

                        pageIndex = 1;
                        pageSize = 30;

                        shiftDetailLayout.setVisibility(View.GONE);
                        allVipLayout.setVisibility(View.GONE);

                        // Report 2 shows infoLayout and statusLayout. filterEdit picks from
                        // salesOrderTypes and statusEdit from orderStatuses, and loadReport sends
                        // their texts as djType and state.
                        topAdapter.setNewData(ColumnConfig.salesOrderColumns);
                        searchEdit.setText("");
                        searchEdit.setHint("工号,会员,收银员");

                        titleText.setText("单据:");
                        filterEdit.setText("全部");

                        infoLayout.setVisibility(View.VISIBLE);
                        statusTitleText.setText("状态");
                        statusLayout.setVisibility(View.VISIBLE);

                        billDetailAdapter = new NestedDetailAdapter(getParentFragment().getContext());
                        countRecycler.setAdapter(billDetailAdapter);
                        loadReport(startTimeText.getText().toString(), endTimeText.getText().toString(), true, false);
                        break;
                    case "3":
                        boolean hasPermission3 = QxPermissionUtil.hasQxPermission("零售商品明细");
                        if (!hasPermission3) {
                            showToast("无此权限,请联系管理员");
                            return;
                        }

                        // Report 3 uses the same filter and status lists as report 2, but with a
                        // NestedFullAdapter body and the SP_LIST_ALL request.
                        reportType = 3;

                        pageIndex = 1;

                        shiftDetailLayout.setVisibility(View.GONE);
                        allVipLayout.setVisibility(View.GONE);

                        pageSize = 30;

                        topAdapter.setNewData(ColumnConfig.salesDetailColumns);
                        searchEdit.setText("");

                        filterEdit.setText("全部");

                        searchEdit.setHint("商品,类别,收银员,会员");
                        titleText.setText("单据:");

                        infoLayout.setVisibility(View.VISIBLE);
                        statusTitleText.setText("状态");
                        statusLayout.setVisibility(View.VISIBLE);

                        shopDetailAdapter = new NestedFullAdapter(getParentFragment().getContext());
                        countRecycler.setAdapter(shopDetailAdapter);

                        loadReport(startTimeText.getText().toString(), endTimeText.getText().toString(), true, false);
                        break;
                    case "4":
                        boolean hasPermission4 = QxPermissionUtil.hasQxPermission("零售商品汇总");
                        if (!hasPermission4) {
                            showToast("无此权限,请联系管理员");
                            return;
                        }

                        reportType = 4;

                        pageIndex = 1;
                        pageSize = 30;

                        shiftDetailLayout.setVisibility(View.GONE);
                        allVipLayout.setVisibility(View.GONE);

                        // Report 4 hides infoLayout and statusLayout, yet loadReport still copies
                        // the current texts of statusEdit and filterEdit into state and djType.
                        // The values left by the previous report are therefore sent as well.
                        topAdapter.setNewData(ColumnConfig.productSalesSummaryColumns);
                        searchEdit.setText("");
                        searchEdit.setHint("条码,品名,拼音码");
                        titleText.setText("单据:");
                        infoLayout.setVisibility(View.GONE);
                        statusTitleText.setText("");
                        statusLayout.setVisibility(View.GONE);
                        shopSummaryAdapter = new NestedSummaryAdapter(getParentFragment().getContext());
                        countRecycler.setAdapter(shopSummaryAdapter);

                        loadReport(startTimeText.getText().toString(), endTimeText.getText().toString(), true, false);

                        break;
                    case "5":
                        boolean hasPermission5 = QxPermissionUtil.hasQxPermission("门店收款汇总");

                        if (!hasPermission5) {
                            showToast("无此权限,请联系管理员");
                            return;
                        }

                        reportType = 5;

                        pageIndex = 1;
                        pageSize = 30;

                        shiftDetailLayout.setVisibility(View.GONE);
                        allVipLayout.setVisibility(View.GONE);

                        // Report 5 hides both rows, and loadReport sends neither djType nor state
                        // for it.
                        topAdapter.setNewData(ColumnConfig.storePaymentSummaryColumns);
                        searchEdit.setText("");
                        searchEdit.setHint("门店编码,名称");
                        infoLayout.setVisibility(View.GONE);
                        statusTitleText.setText("");
                        statusLayout.setVisibility(View.GONE);
                        mallSummaryAdapter = new YyxmSecondRowAdapter(getParentFragment().getContext());
                        countRecycler.setAdapter(mallSummaryAdapter);

                        loadReport(startTimeText.getText().toString(), endTimeText.getText().toString(), true, false);

                        break;

                    case "6":
                        boolean hasPermission6 = QxPermissionUtil.hasQxPermission("单据收款明细");
                        if (!hasPermission6) {
                            showToast("无此权限,请联系管理员");
                            return;
                        }

                        reportType = 6;

                        pageIndex = 1;
                        pageSize = 30;

                        shiftDetailLayout.setVisibility(View.GONE);
                        allVipLayout.setVisibility(View.GONE);

                        // Report 6 shows infoLayout but not statusLayout. Its filter picks from
                        // salesOrderTypes, the same list as reports 2 and 3, and loadReport sends
                        // only djType.
                        topAdapter.setNewData(ColumnConfig.orderPaymentColumns);
                        searchEdit.setText("");
                        searchEdit.setHint("单据,单号");
                        titleText.setText("单据:");
                        filterEdit.setText("全部");
                        infoLayout.setVisibility(View.VISIBLE);
                        statusTitleText.setText("");
                        statusLayout.setVisibility(View.GONE);


                        // The filter starts at the first entry of the option list this report's
                        // picker uses. ColumnConfig.salesOrderTypes must therefore hold at least one
                        // entry, or get(0) throws.
                        filterEdit.setText(ColumnConfig.salesOrderTypes.get(0));

                        paymentAdapter = new NestedRowsAdapter(getParentFragment().getContext());
                        countRecycler.setAdapter(paymentAdapter);

                        loadReport(startTimeText.getText().toString(), endTimeText.getText().toString(), true, false);

                        break;

                    case "7":
                        boolean hasPermission7 = QxPermissionUtil.hasQxPermission("会员余额明细");
                        if (!hasPermission7) {
                            showToast("无此权限,请联系管理员");
                            return;
                        }

                        reportType = 7;

                        pageIndex = 1;
                        pageSize = 30;

                        shiftDetailLayout.setVisibility(View.GONE);
                        allVipLayout.setVisibility(View.GONE);

                        topAdapter.setNewData(ColumnConfig.memberBalanceRecordColumns);
                        searchEdit.setText("");
                        searchEdit.setHint("单据,会员,收银员");

                        filterEdit.setText("全部");

                        titleText.setText("业务:");
                        infoLayout.setVisibility(View.VISIBLE);
                        statusTitleText.setText("");
                        statusLayout.setVisibility(View.GONE);

                        // The literal set a few steps earlier is replaced at once by the first
                        // balanceRecordTypes entry, which is also the first choice the report 7
                        // filter picker offers. That list must hold at least one entry, or get(0)
                        // throws.
                        filterEdit.setText(ColumnConfig.balanceRecordTypes.get(0));

                        consumeAdapter = new YyxmFifthRowAdapter(getParentFragment().getContext());
                        countRecycler.setAdapter(consumeAdapter);
                        loadReport(startTimeText.getText().toString(), endTimeText.getText().toString(), true, false);
                        break;

                    case "8":
                        boolean hasPermission8 = QxPermissionUtil.hasQxPermission("会员积分明细");
                        if (!hasPermission8) {
                            showToast("无此权限,请联系管理员");
                            return;
                        }

                        reportType = 8;

                        pageIndex = 1;
                        pageSize = 30;

                        shiftDetailLayout.setVisibility(View.GONE);
                        allVipLayout.setVisibility(View.GONE);

                        topAdapter.setNewData(ColumnConfig.memberPointsRecordColumns);
                        searchEdit.setText("");
                        searchEdit.setHint("单据,会员,收银员");

                        titleText.setText("业务:");

                        filterEdit.setText("全部");

                        infoLayout.setVisibility(View.VISIBLE);
                        statusTitleText.setText("");
                        statusLayout.setVisibility(View.GONE);

                        // As for report 7: the first pointsRecordTypes entry overrides the earlier
                        // literal, and the list must not be empty.
                        filterEdit.setText(ColumnConfig.pointsRecordTypes.get(0));

                        pointsAdapter = new YyxmThirdRowAdapter(getParentFragment().getContext());
                        countRecycler.setAdapter(pointsAdapter);
                        loadReport(startTimeText.getText().toString(), endTimeText.getText().toString(), true, false);
                        break;

                    case "9":
                        boolean hasPermission9 = QxPermissionUtil.hasQxPermission("会员消费排行");
                        if (!hasPermission9) {
                            showToast("无此权限,请联系管理员");
                            return;
                        }

                        reportType = 9;
                        pageIndex = 1;

                        shiftDetailLayout.setVisibility(View.GONE);

                        pageSize = 30;
                        topAdapter.setNewData(ColumnConfig.memberConsumptionColumns);

                        // Reports 9 and 10 are the only ones that show allVipLayout, and they are
                        // the two cases in which loadReport sends allVipYn.
                        allVipLayout.setVisibility(View.VISIBLE);

                        searchEdit.setText("");
                        searchEdit.setHint("卡号,姓名,所属门店");
                        titleText.setText("业务:");

                        infoLayout.setVisibility(View.VISIBLE);
                        statusTitleText.setText("");
                        statusLayout.setVisibility(View.GONE);

                        // Starts from the first memberSortOptions entry. loadReport turns the
                        // filter text into xfType by comparing it with one fixed literal, so the
                        // entries of this list decide which xfType value goes out.
                        filterEdit.setText(ColumnConfig.memberSortOptions.get(0));

                        consumeDetailAdapter = new YyxmFourthRowAdapter(getParentFragment().getContext());
                        countRecycler.setAdapter(consumeDetailAdapter);
                        loadReport(startTimeText.getText().toString(), endTimeText.getText().toString(), true, false);
                        break;

                    case "10":
                        boolean hasPermission10 = QxPermissionUtil.hasQxPermission("会员商品排行");
                        if (!hasPermission10) {
                            showToast("无此权限,请联系管理员");
                            return;
                        }

                        reportType = 10;
                        pageIndex = 1;

                        shiftDetailLayout.setVisibility(View.GONE);
                        allVipLayout.setVisibility(View.VISIBLE);

                        pageSize = 30;
                        topAdapter.setNewData(ColumnConfig.memberProductSalesColumns);

                        searchEdit.setText("");
                        searchEdit.setHint("卡号,姓名,条码/拼音码");
                        infoLayout.setVisibility(View.GONE);

                        // Report 10 sets the filter text, but it has no filter picker and
                        // loadReport reads no filter text for it. Besides search, dates, fuzzy and
                        // store, only allVipYn comes from the controls.
                        filterEdit.setText("按余额付款");

                        statusTitleText.setText("");
                        statusLayout.setVisibility(View.GONE);


                        vipShopAdapter = new YyxmFirstRowAdapter(getParentFragment().getContext());
                        countRecycler.setAdapter(vipShopAdapter);

                        loadReport(startTimeText.getText().toString(), endTimeText.getText().toString(), true, false);
                        break;
                }

                // Reached only after a successful switch, because a denied permission returned
                // earlier, so the old header stays on screen in that case.
                topRecycler.setAdapter(topAdapter);

                // 更新选中状态
                for (int i = 0; i < countTableList.size(); i++) {
                    // Highlights the clicked entry by comparing getUserName values, not ids. Every
                    // entry needs a distinct value for exactly one to stay highlighted, and
                    // notifyDataSetChanged then redraws the list.
                    if (countTableBean.getUserName().equals(countTableList.get(i).getUserName())) {
                        countTableList.get(i).setSelected(true);
                    } else {
                        countTableList.get(i).setSelected(false);
                    }
                }

                adapter.notifyDataSetChanged();
            }
        });
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search restarts at page 1. loadReport sends the current text of searchEdit as
                // searchStr.
                pageIndex = 1;
                loadReport(startTimeText.getText().toString(), endTimeText.getText().toString(), true, false);
            }
        });
        fuzzyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndex = 1;
                // The whole row toggles the checkbox, and loadReport turns its state into mhYn "Y"
                // or "N".
                if (fuzzyCheck.isChecked()) {
                    fuzzyCheck.setChecked(false);
                } else {
                    fuzzyCheck.setChecked(true);
                }
                loadReport(startTimeText.getText().toString(), endTimeText.getText().toString(), true, false);
            }
        });

        startTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each time field opens the picker for itself alone. After a pick, the picker
                // reloads using both fields.
                showDatePicker(startTimeText);
            }
        });
        endTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(endTimeText);
            }
        });

        shopEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store picker starting at page 1 with a loading indicator. The dialog
                // appears only once a reply with at least one store arrives, and an empty reply
                // shows nothing.
                vipPageIndex = 1;
                requestMallList(true, "00", "" + vipPageSize, "" + vipPageIndex, true, false);
            }
        });

        filterEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the option list that belongs to reportType. Reports 1, 4, 5 and 10 have no
                // list here, so a tap does nothing for them.
                switch (reportType) {
                    case 1:

                        break;
                    case 2:
                        showOptionPicker(ColumnConfig.salesOrderTypes, filterEdit, "请选择");
                        break;
                    case 3:
                        showOptionPicker(ColumnConfig.salesOrderTypes, filterEdit, "请选择");
                        break;
                    case 6:
                        showOptionPicker(ColumnConfig.salesOrderTypes, filterEdit, "请选择");

                        break;
                    case 7:
                        showOptionPicker(ColumnConfig.balanceRecordTypes, filterEdit, "请选择");

                        break;
                    case 8:
                        showOptionPicker(ColumnConfig.pointsRecordTypes, filterEdit, "请选择");

                        break;
                    case 9:
                        showOptionPicker(ColumnConfig.memberSortOptions, filterEdit, "请选择");
                        break;
                }
            }
        });

        statusEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reports 2 and 3 have a status list. Every other report ignores the tap.
                switch (reportType) {
                    case 1:

                        break;
                    case 2:
                        showOptionPicker(ColumnConfig.orderStatuses, statusEdit, "请选择");

                        break;
                    case 3:
                        showOptionPicker(ColumnConfig.orderStatuses, statusEdit, "请选择");

                        break;
                    case 6:

                        break;
                    case 7:

                        break;
                    case 8:
                        break;
                    case 9:

                        break;
                }
            }
        });
    }

    @Override
    protected void initView() {

    }

    /**
     * Builds one report request from the controls and sends it. The shared fields are searchStr,
     * pageSize, nowPage, the two time strings as given, mallId and mhYn. The switch then adds oper
     * and the per-report fields and chooses the endpoint. isShow goes to HttpHelper. isrefirsh
     * goes on to the bind methods, where true appends rows instead of replacing them, and every
     * call in this class passes false.
     */
    final void loadReport(String ed_start_time, String ed_over_time, boolean isShow, boolean isrefirsh) {

        ReportPostBean baoBiaoPostBean = new ReportPostBean();
        baoBiaoPostBean.searchStr = searchEdit.getText().toString();
        // Paging values go out as strings. For example, page 2 of size 30 is sent as nowPage "2"
        // and pageSize "30".
        baoBiaoPostBean.pageSize = "" + pageSize;
        baoBiaoPostBean.nowPage = "" + pageIndex;
        baoBiaoPostBean.startTime = "" + ed_start_time;
        baoBiaoPostBean.overTime = "" + ed_over_time;
        baoBiaoPostBean.mallId = mallId;
        if (fuzzyCheck.isChecked()) {
            baoBiaoPostBean.mhYn = "Y";
        } else {
            baoBiaoPostBean.mhYn = "N";
        }

        // oper and endpoint by report: 1 JB_LIST on getJbData; 2 TRADE_LIST_ALL on getPageUrl2; 3
        // and 4 SP_LIST_ALL on getPageUrl3; 5 and 6 MALL_LIST on getPageUrl4 and getPageUrl5; 7 to
        // 10 VIP_LIST on getPageUrl6 to getPageUrl9. Reports 3 and 4 send identical requests and
        // differ only in how postReport parses and shows the reply. A reportType outside 1 to 10
        // sends nothing.
        switch (reportType) {
            case 1:
                totalPages = 1;
                baoBiaoPostBean.oper = "JB_LIST";
                postReport(baoBiaoPostBean, ApiConstants.getJbData, isShow, isrefirsh);

                break;
            case 2:
                totalPages = 1;
                baoBiaoPostBean.oper = "TRADE_LIST_ALL";
                baoBiaoPostBean.state = "" + statusEdit.getText().toString();
                baoBiaoPostBean.djType = "" + filterEdit.getText().toString();
                postReport(baoBiaoPostBean, ApiConstants.getPageUrl2, isShow, isrefirsh);
                break;
            case 3:
                totalPages = 1;
                baoBiaoPostBean.oper = "SP_LIST_ALL";
                baoBiaoPostBean.state = "" + statusEdit.getText().toString();
                baoBiaoPostBean.djType = "" + filterEdit.getText().toString();
                postReport(baoBiaoPostBean, ApiConstants.getPageUrl3, isShow, isrefirsh);
                break;
            case 4:
                totalPages = 1;
                baoBiaoPostBean.oper = "SP_LIST_ALL";
                baoBiaoPostBean.state = "" + statusEdit.getText().toString();
                baoBiaoPostBean.djType = "" + filterEdit.getText().toString();
                postReport(baoBiaoPostBean, ApiConstants.getPageUrl3, isShow, isrefirsh);

                break;
            case 5:
                totalPages = 1;
                baoBiaoPostBean.oper = "MALL_LIST";
                postReport(baoBiaoPostBean, ApiConstants.getPageUrl4, isShow, isrefirsh);
                break;
            case 6:
                totalPages = 1;
                baoBiaoPostBean.oper = "MALL_LIST";
                baoBiaoPostBean.djType = "" + filterEdit.getText().toString();
                postReport(baoBiaoPostBean, ApiConstants.getPageUrl5, isShow, isrefirsh);

                break;

            case 7:
                totalPages = 1;
                baoBiaoPostBean.oper = "VIP_LIST";
                baoBiaoPostBean.djType = "" + filterEdit.getText().toString();
                postReport(baoBiaoPostBean, ApiConstants.getPageUrl6, isShow, isrefirsh);
                break;

            case 8:
                totalPages = 1;
                baoBiaoPostBean.oper = "VIP_LIST";
                baoBiaoPostBean.djType = "" + filterEdit.getText().toString();
                postReport(baoBiaoPostBean, ApiConstants.getPageUrl7, isShow, isrefirsh);
                break;

            case 9:
                totalPages = 1;
                baoBiaoPostBean.oper = "VIP_LIST";

                // Exact text match: only this one literal, which report 10's setup also writes,
                // gives the first xfType. Any other filter text, an empty one included, gives the
                // second.
                if (filterEdit.getText().toString().equals("按余额付款")) {
                    baoBiaoPostBean.xfType = "余额付款";
                } else {
                    baoBiaoPostBean.xfType = "消费金额";
                }

                // allVipYn is sent for reports 9 and 10, the two that show the all-member checkbox.
                if (allVipCheck.isChecked()) {
                    baoBiaoPostBean.allVipYn = "Y";
                } else {
                    baoBiaoPostBean.allVipYn = "N";
                }

                postReport(baoBiaoPostBean, ApiConstants.getPageUrl8, isShow, isrefirsh);
                break;

            case 10:
                totalPages = 1;
                baoBiaoPostBean.oper = "VIP_LIST";
                baoBiaoPostBean.allVipYn = allVipCheck.isChecked() ? "Y" : "N";
                postReport(baoBiaoPostBean, ApiConstants.getPageUrl9, isShow, isrefirsh);
                break;
        }

    }

    /**
     * 可见状态变化时触发懒加载
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can run before the view is created, and every step below needs the bound views.
        if (rootView26 == null) {
            return;
        }
        // Marks the hint as handled while the view exists, so onViewCreated will not repeat the
        // first load. Becoming visible always reloads from report 1. Hiding only clears
        // isLazyLoaded, because onVisibilityChanged ignores false.
        isRefreshedOnce = true;
        if (isVisibleToUser) {
            onVisibilityChanged(true);
            isLazyLoaded = true;
        } else if (isLazyLoaded) {
            onVisibilityChanged(false);
            isLazyLoaded = false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers a fragment that is already visible when its view is created and has had no hint
        // call since then. The isRefreshedOnce check stops a second load when the hint has already
        // run.
        if (!isRefreshedOnce && getUserVisibleHint()) {
            onVisibilityChanged(true);
            isLazyLoaded = true;
        }
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        // Every time the fragment becomes visible, the screen goes back to report 1 and today's
        // range. Whatever report, page or range was open before is dropped.
        if (isVisible) resetAndLoad();
    }

    /**
     * 重置到第一个报表并重新加载数据
     */
    protected void resetAndLoad() {
        // Resets the screen to report 1: page 1, report 1 columns, only the first left entry
        // selected, a new NestedRowsSmallAdapter, and today's range, then loads. pageSize, the
        // search text, and the visibility of the info, status and all-member rows keep whatever
        // the last report left.
        pageIndex = 1;
        reportType = 1;

        listLayout.setVisibility(View.VISIBLE);

        // Refills and reattaches the topAdapter field. That field may hold an adapter created by
        // the last left-list click, whether or not that adapter was ever shown.
        topAdapter.setNewData(ColumnConfig.employeeIncomeColumns);
        topAdapter.notifyDataSetChanged();
        topRecycler.setAdapter(topAdapter);

        for (int i = 0; i < countTableList.size(); i++) {
            // Selects by position, index 0 only, while the click handler matches entries by
            // getUserName.
            countTableList.get(i).setSelected(i == 0);
        }
        treeAdapter.setNewData(countTableList);
        treeAdapter.notifyDataSetChanged();

        defaultAdapter = new NestedRowsSmallAdapter(getParentFragment().getContext());
        countRecycler.setAdapter(defaultAdapter);

        searchEdit.setHint(R.string.fg_suil_hint1);

        String yearInMills = DateUtil.currentDate();
        String start_time = yearInMills + " 00:00:01";
        String over_time = yearInMills + " 23:59:59";
        startTimeText.setText(start_time);
        endTimeText.setText(over_time);

        // Loads with the range strings just built rather than reading them back from the fields.
        // The fields hold the same values.
        loadReport(start_time, over_time, true, false);

    }


    /**
     * Serializes the request with Gson and wraps it with BaseApp.buildPostString together with the
     * endpoint. It posts to the address built from httpPrefix, the stored user_ip, portSuffix and
     * sellQueryApi. The reply switch mirrors the one in loadReport. Each case either fills its
     * list, the totals line, totalPages and the page counter, or installs a new adapter with an
     * empty view when no rows came back.
     */
    private void postReport(ReportPostBean baoBiaoPostBean, String postUrl, boolean isShow, boolean isRefirsh) {

        Gson gson = new Gson();
        String toJson = gson.toJson(baoBiaoPostBean);

        String postString = BaseApp.buildPostString(toJson, postUrl);
        // The server address is read from storage on every request, so a changed user_ip applies
        // from the next call on.
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;

        // Captured before the post so the callback can compare it with the reportType that is
        // current when the reply arrives.
        final int sentReportType = reportType;
        HttpHelper.postJson(Http, postString, getContext(), isShow,  new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                // A response that arrives after a switch to another report is dropped, so it is
                // parsed only by the reportType used when the request was sent. Each case must use
                // the report class that matches the endpoint chosen for the same number in loadReport.
                if (sentReportType != reportType) return;
                switch (reportType) {
                    case 1:
                        // Report 1 takes its counts from totals[0].tCount and tSr and always shows
                        // one page in the summary text. The page counter still follows the first
                        // item's rowType when that value is above 0.
                        UserSalesReport banListBodyBean = gson.fromJson(body, UserSalesReport.class);
                        // For reports 1 to 5, a reply with no items array changes nothing on
                        // screen. The rows, pager text and counter stay from the last reply, and
                        // totalPages stays at the 1 set by loadReport.
                        if (banListBodyBean.items != null) {
                            if (banListBodyBean.items.size() > 0) {

                                pagerText.setText("共:  1  页  " + banListBodyBean.totals.get(0).tCount
                                        + "  条    收入合计:  " + banListBodyBean.totals.get(0).tSr);
                                bindShiftList(banListBodyBean, isRefirsh);

                                // The first item's rowType is taken as the page count. A value of
                                // 0 or less leaves totalPages at 1 and leaves pageCountText
                                // showing its earlier text.
                                if (banListBodyBean.items.get(0).rowType > 0) {
                                    totalPages = banListBodyBean.items.get(0).rowType;
                                    pageCountText.setText(pageIndex + "/" + totalPages);
                                }

                            } else {

                                // An empty reply gets a new adapter carrying an empty view instead
                                // of a cleared old one. shiftList keeps its old rows until the
                                // next non-empty reply replaces it, and the counter shows the
                                // current page over 1.
                                totalPages = 1;
                                pageCountText.setText(pageIndex + "/" + totalPages);

                                pagerText.setText("共:  1  页  " + 0 + "  条    收入合计:  " + "0.00");
                                View adpnull = EmptyViewFactory.createEmptyView(getActivity(), R.mipmap.kong, getString(R.string.this_no_gysfl));

                                defaultAdapter = new NestedRowsSmallAdapter(getParentFragment().getContext());
                                countRecycler.setAdapter(defaultAdapter);
                                defaultAdapter.setEmptyView(adpnull);
                            }
                        }
                        break;

                    case 2:
                        AccountChangeReport djMxBodyBean = gson.fromJson(body, AccountChangeReport.class);
                        if (djMxBodyBean.items != null) {
                            if (djMxBodyBean.items.size() > 0) {

                                bindBillDetailList(djMxBodyBean, isRefirsh);

                                // The summary reads the first item's rowType as pages and its
                                // rowTag as the row count, plus five money totals from totals[0].
                                // Example: rowType 4 and rowTag 95 show 4 pages and 95 rows.
                                pagerText.setText("共:  " + djMxBodyBean.items.get(0).rowType + "  页  " + djMxBodyBean.items.get(0).rowTag + "  条" +
                                        "    金额:  " + djMxBodyBean.totals.get(0).tMoney +
                                        "  优惠:  " + djMxBodyBean.totals.get(0).tYhMoney +
                                        "  应收:  " + djMxBodyBean.totals.get(0).tYfMoney +
                                        "  毛利:  " + djMxBodyBean.totals.get(0).tMlMoney
                                        + "  提成:  " + djMxBodyBean.totals.get(0).tTcMoney);

                                if (djMxBodyBean.items.get(0).rowType > 0) {
                                    totalPages = djMxBodyBean.items.get(0).rowType;
                                    pageCountText.setText(pageIndex + "/" + totalPages);
                                }

                            } else {
                                totalPages = 1;
                                pagerText.setText("共:  1  页  " + 0 + "  条    收入合计:  " + "0.00");
                                View adpnull = EmptyViewFactory.createEmptyView(getActivity(), R.mipmap.kong, getString(R.string.this_no_gysfl));

                                billDetailAdapter = new NestedDetailAdapter(getParentFragment().getContext());
                                countRecycler.setAdapter(billDetailAdapter);
                                billDetailAdapter.setEmptyView(adpnull);
                                pageCountText.setText(pageIndex + "/" + totalPages);
                            }
                        }
                        break;
                    case 3:
                        // Reports 3 and 4 both parse ProductReport and show the same totals
                        // fields. They differ only in the bind method and the adapter type.
                        ProductReport biaoShopMxBodyBean = gson.fromJson(body, ProductReport.class);
                        if (biaoShopMxBodyBean.items != null) {
                            if (biaoShopMxBodyBean.items.size() > 0) {

                                bindShopDetailList(biaoShopMxBodyBean, isRefirsh);

                                pagerText.setText("共:  " + biaoShopMxBodyBean.items.get(0).rowType + "  页  " + biaoShopMxBodyBean.items.get(0).rowTag + "  条" +
                                        "    数量:  " + biaoShopMxBodyBean.totals.get(0).tNum +
                                        "  赠送:  " + biaoShopMxBodyBean.totals.get(0).tZsNum +
                                        "  金额:  " + biaoShopMxBodyBean.totals.get(0).proOldTotalPrice +
                                        "  折后:  " + biaoShopMxBodyBean.totals.get(0).proZkedTotalPrice +
                                        "  毛利:  " + biaoShopMxBodyBean.totals.get(0).mlrMoney);

                                if (biaoShopMxBodyBean.items.get(0).rowType > 0) {
                                    totalPages = biaoShopMxBodyBean.items.get(0).rowType;
                                    pageCountText.setText(pageIndex + "/" + totalPages);
                                }

                            } else {
                                totalPages = 1;
                                pagerText.setText("共: 1 页 0 条 收入合计: 0.00");
                                View adpnull = EmptyViewFactory.createEmptyView(getActivity(), R.mipmap.kong, getString(R.string.this_no_gysfl));

                                shopDetailAdapter = new NestedFullAdapter(getParentFragment().getContext());
                                countRecycler.setAdapter(shopDetailAdapter);
                                shopDetailAdapter.setEmptyView(adpnull);
                                pageCountText.setText(pageIndex + "/" + totalPages);
                            }
                        }
                        break;
                    case 4:
                        ProductReport shopHzBodyBean = gson.fromJson(body, ProductReport.class);
                        if (shopHzBodyBean.items != null) {
                            if (shopHzBodyBean.items.size() > 0) {

                                bindShopSummaryList(shopHzBodyBean, isRefirsh);

                                pagerText.setText("共:  " + shopHzBodyBean.items.get(0).rowType + "  页  " + shopHzBodyBean.items.get(0).rowTag + "  条" +
                                        "   数量: " + shopHzBodyBean.totals.get(0).tNum +
                                        "  赠送:  " + shopHzBodyBean.totals.get(0).tZsNum +
                                        "  金额:  " + shopHzBodyBean.totals.get(0).proOldTotalPrice +
                                        "  折后:  " + shopHzBodyBean.totals.get(0).proZkedTotalPrice +
                                        "  毛利:  " + shopHzBodyBean.totals.get(0).mlrMoney);

                                if (shopHzBodyBean.items.get(0).rowType > 0) {
                                    totalPages = shopHzBodyBean.items.get(0).rowType;
                                    pageCountText.setText(pageIndex + "/" + totalPages);
                                }

                            } else {
                                totalPages = 1;
                                pagerText.setText("共: 1 页 0 条 收入合计: 0.00");
                                View adpnull = EmptyViewFactory.createEmptyView(getActivity(), R.mipmap.kong, getString(R.string.this_no_gysfl));

                                shopSummaryAdapter = new NestedSummaryAdapter(getParentFragment().getContext());
                                countRecycler.setAdapter(shopSummaryAdapter);
                                shopSummaryAdapter.setEmptyView(adpnull);
                                pageCountText.setText(pageIndex + "/" + totalPages);
                            }
                        }
                        break;
                    case 5:
                        MallReport mallHzBodyBean = gson.fromJson(body, MallReport.class);
                        if (mallHzBodyBean.items != null) {
                            if (mallHzBodyBean.items.size() > 0) {

                                bindMallSummaryList(mallHzBodyBean, isRefirsh);

                                // Builds one string from every payment total as two spaces,
                                // payWay, two spaces and ssMoney. Example: totals (cash, 120.00)
                                // and (card, 80.00) give "  cash  120.00  card  80.00". It is
                                // appended after the first total's djCount and money.
                                String pay_way = "";
                                if (mallHzBodyBean.totals.size() > 0) {
                                    for (int i = 0; i < mallHzBodyBean.totals.size(); i++) {
                                        String strtemp = "  " + mallHzBodyBean.totals.get(i).payWay + "  " + mallHzBodyBean.totals.get(i).ssMoney;
                                        pay_way += strtemp;
                                    }
                                }

                                if (mallHzBodyBean.totals.size() > 0) {
                                    pagerText.setText("共:  " + mallHzBodyBean.items.get(0).rowType + "  页  " + mallHzBodyBean.items.get(0).rowTag + "  条" +
                                            "   交易: " + mallHzBodyBean.totals.get(0).djCount +
                                            "  合计:  " + mallHzBodyBean.totals.get(0).money +
                                            "  " + pay_way);
                                } else {
                                    // Without totals, only the page and row counts are shown.
                                    pagerText.setText("共:  " + mallHzBodyBean.items.get(0).rowType + "  页  " + mallHzBodyBean.items.get(0).rowTag + "  条");
                                }

                                if (mallHzBodyBean.items.get(0).rowType > 0) {
                                    totalPages = mallHzBodyBean.items.get(0).rowType;
                                    pageCountText.setText(pageIndex + "/" + totalPages);
                                }

                            } else {
                                totalPages = 1;
                                pagerText.setText("共: 1 页 0 条 收入合计: 0.00");
                                View adpnull = EmptyViewFactory.createEmptyView(getActivity(), R.mipmap.kong, getString(R.string.this_no_gysfl));

                                mallSummaryAdapter = new YyxmSecondRowAdapter(getParentFragment().getContext());
                                countRecycler.setAdapter(mallSummaryAdapter);
                                mallSummaryAdapter.setEmptyView(adpnull);
                                pageCountText.setText(pageIndex + "/" + totalPages);
                            }
                        }
                        break;

                    case 6:
                        PayReport djSkMxBodyBean = gson.fromJson(body, PayReport.class);
                        // Reports 6 to 10 call items.size() without a null check, so their replies
                        // must always carry an items array. An empty array takes the empty-view
                        // branch.
                        if (djSkMxBodyBean.items.size() > 0) {

                            bindPaymentList(djSkMxBodyBean, isRefirsh);

                            // Shows the first total's originalTotal, discountMoney and
                            // freightMoney after the page and row counts.
                            pagerText.setText("共:  " + djSkMxBodyBean.items.get(0).rowType + "  页  " + djSkMxBodyBean.items.get(0).rowTag + "  条   " +
                                    "金额:  " + djSkMxBodyBean.totals.get(0).originalTotal +
                                    "  折后:  " + djSkMxBodyBean.totals.get(0).discountMoney +
                                    "  应收:  " + djSkMxBodyBean.totals.get(0).freightMoney);

                            if (djSkMxBodyBean.items.get(0).rowType > 0) {
                                totalPages = djSkMxBodyBean.items.get(0).rowType;
                                pageCountText.setText(pageIndex + "/" + totalPages);
                            }

                        } else {

                            totalPages = 1;
                            pagerText.setText("共: 1 页 0 条 ");
                            View adpnull = EmptyViewFactory.createEmptyView(getActivity(), R.mipmap.kong, getString(R.string.this_no_gysfl));

                            paymentAdapter = new NestedRowsAdapter(getParentFragment().getContext());
                            countRecycler.setAdapter(paymentAdapter);
                            paymentAdapter.setEmptyView(adpnull);
                            pageCountText.setText(pageIndex + "/" + totalPages);

                        }
                        break;

                    case 7:
                        PayRecordReport mxBodyBean = gson.fromJson(body, PayRecordReport.class);
                        if (mxBodyBean.items.size() > 0) {

                            bindRechargeList(mxBodyBean, isRefirsh);

                            // The totals line is written only when totals has entries. Otherwise
                            // pagerText keeps the text from the previous reply.
                            if (mxBodyBean.totals.size() > 0) {
                                pagerText.setText("共:  " + mxBodyBean.items.get(0).rowType + "  页  " + mxBodyBean.items.get(0).rowTag + "  条" +
                                        "    充值: " + mxBodyBean.totals.get(0).czMoney +
                                        "  赠送:  " + mxBodyBean.totals.get(0).zsMoney +
                                        "  实收:  " + mxBodyBean.totals.get(0).ssMoney +
                                        "  赠送积分:  " + mxBodyBean.totals.get(0).zsJf);
                            }

                            if (mxBodyBean.items.get(0).rowType > 0) {
                                totalPages = mxBodyBean.items.get(0).rowType;
                                pageCountText.setText(pageIndex + "/" + totalPages);
                            }

                        } else {
                            totalPages = 1;
                            pagerText.setText("共: 1 页 0 条 ");
                            View adpnull = EmptyViewFactory.createEmptyView(getActivity(), R.mipmap.kong, getString(R.string.this_no_gysfl));

                            consumeAdapter = new YyxmFifthRowAdapter(getParentFragment().getContext());
                            countRecycler.setAdapter(consumeAdapter);
                            consumeAdapter.setEmptyView(adpnull);
                            pageCountText.setText(pageIndex + "/" + totalPages);
                        }
                        break;

                    case 8:
                        MemberChangeReport jfBodyBean = gson.fromJson(body, MemberChangeReport.class);
                        if (jfBodyBean.items.size() > 0) {

                            bindPointsList(jfBodyBean, isRefirsh);

                            // Report 8 shows only the page and row counts, and the totals of its
                            // reply are not read.
                            pagerText.setText("共:  " + jfBodyBean.items.get(0).rowType + "  页  " + jfBodyBean.items.get(0).rowTag + "  条 ");

                            if (jfBodyBean.items.get(0).rowType > 0) {
                                totalPages = jfBodyBean.items.get(0).rowType;
                                pageCountText.setText(pageIndex + "/" + totalPages);
                            }

                        } else {

                            totalPages = 1;
                            pagerText.setText("共: 1 页 0 条 ");
                            View adpnull = EmptyViewFactory.createEmptyView(getActivity(), R.mipmap.kong, getString(R.string.this_no_gysfl));

                            pointsAdapter = new YyxmThirdRowAdapter(getParentFragment().getContext());
                            countRecycler.setAdapter(pointsAdapter);
                            pointsAdapter.setEmptyView(adpnull);
                            pageCountText.setText(pageIndex + "/" + totalPages);
                        }
                        break;

                    case 9:
                        VipLastConsumeReport phBodyBean = gson.fromJson(body, VipLastConsumeReport.class);
                        if (phBodyBean.items.size() > 0) {

                            bindConsumeList(phBodyBean, isRefirsh);

                            // Shows only the first total's ssMoney. As in report 7, an empty
                            // totals array leaves the previous pager text in place.
                            if (phBodyBean.totals.size() > 0) {
                                pagerText.setText("共:  " + phBodyBean.items.get(0).rowType + "  页  " + phBodyBean.items.get(0).rowTag + "  条" +
                                        "   消费合计:  " + phBodyBean.totals.get(0).ssMoney);
                            }

                            if (phBodyBean.items.get(0).rowType > 0) {
                                totalPages = phBodyBean.items.get(0).rowType;
                                pageCountText.setText(pageIndex + "/" + totalPages);
                            }

                        } else {

                            totalPages = 1;
                            pagerText.setText("共: 1 页 0 条 消费合计: 0.00");
                            View adpnull = EmptyViewFactory.createEmptyView(getActivity(), R.mipmap.kong, getString(R.string.this_no_gysfl));

                            consumeDetailAdapter = new YyxmFourthRowAdapter(getParentFragment().getContext());
                            countRecycler.setAdapter(consumeDetailAdapter);
                            consumeDetailAdapter.setEmptyView(adpnull);
                            pageCountText.setText(pageIndex + "/" + totalPages);
                        }
                        break;

                    case 10:
                        VipConsumeReport vipShopHzBodyBean = gson.fromJson(body, VipConsumeReport.class);
                        if (vipShopHzBodyBean.items.size() > 0) {

                            bindVipShopList(vipShopHzBodyBean, isRefirsh);

                            if (vipShopHzBodyBean.totals.size() > 0) {
                                // Shows five totals from the first entry: tCount, tZsNum,
                                // tOldMoney, tMoney and tMlrMoney.
                                pagerText.setText("共:  " + vipShopHzBodyBean.items.get(0).rowType + "  页  " + vipShopHzBodyBean.items.get(0).rowTag + "  条" +
                                        "    数量: " + vipShopHzBodyBean.totals.get(0).tCount +
                                        "  赠送: " + vipShopHzBodyBean.totals.get(0).tZsNum +
                                        "  金额: " + vipShopHzBodyBean.totals.get(0).tOldMoney +
                                        "  折后: " + vipShopHzBodyBean.totals.get(0).tMoney +
                                        "  毛利: " + vipShopHzBodyBean.totals.get(0).tMlrMoney);
                            }

                            if (vipShopHzBodyBean.items.get(0).rowType > 0) {
                                totalPages = vipShopHzBodyBean.items.get(0).rowType;
                                pageCountText.setText(pageIndex + "/" + totalPages);
                            }

                        } else {

                            totalPages = 1;
                            pagerText.setText("共: 1 页 0 条 消费合计: 0.00");
                            View adpnull = EmptyViewFactory.createEmptyView(getActivity(), R.mipmap.kong, getString(R.string.this_no_gysfl));

                            vipShopAdapter = new YyxmFirstRowAdapter(getParentFragment().getContext());
                            countRecycler.setAdapter(vipShopAdapter);
                            vipShopAdapter.setEmptyView(adpnull);
                            pageCountText.setText(pageIndex + "/" + totalPages);
                        }
                        break;
                }
            }

            @Override
            public void onFailure(String error) {

                // Both failure paths only show a toast. The rows and pager text stay as they were,
                // while totalPages keeps the 1 set by loadReport, so Next stays blocked until a
                // request succeeds.
                showToast(error);

            }

            @Override
            public void onError(String error) {

                showToast(error);

            }
        });

    }

    /**
     * Shows report 1 rows. With isRefsload true the reply rows are appended to shiftList.
     * Otherwise shiftList becomes the reply's own list, and the ArrayList created just before it
     * is discarded at once. The row listener is set again on every bind and reads the shiftList
     * field when clicked, so it always sees the latest rows.
     */
    private void bindShiftList(UserSalesReport dataBean, boolean isRefsload) {
        if (isRefsload) {
            for (int i = 0; i < dataBean.items.size(); i++) {
                shiftList.add(dataBean.items.get(i));
            }
        } else {
            shiftList = new ArrayList<>();
            shiftList = dataBean.items;
        }

        defaultAdapter.setNewData(shiftList);
        defaultAdapter.notifyDataSetChanged();

        defaultAdapter.setOnRowClickListener(new NestedRowsSmallAdapter.OnRowClickListener() {
            @Override
            public void onRowClick(int position) {
                // Marks only the clicked row as checked. It then asks for that row's shift detail
                // using its mallId and userId and the range now in the time fields, which may
                // differ from the range the list was loaded with.
                if (shiftList.size() > 0) {
                    for (int i = 0; i < shiftList.size(); i++) {
                        shiftList.get(i).checked = false;
                    }
                    shiftList.get(position).checked = true;
                }

                loadShiftDetail(shiftList.get(position).mallId, shiftList.get(position).userId,
                        startTimeText.getText().toString(), endTimeText.getText().toString(), true);

                defaultAdapter.notifyDataSetChanged();
            }

        });
    }


    /**
     * Same replace-or-append rule as bindShiftList. A row click only moves the checked mark and
     * redraws; no further request is sent.
     */
    private void bindBillDetailList(AccountChangeReport dataBean, boolean isRefsload) {
        if (isRefsload) {
            for (int i = 0; i < dataBean.items.size(); i++) {
                billDetailList.add(dataBean.items.get(i));
            }
        } else {
            billDetailList = new ArrayList<>();
            billDetailList = dataBean.items;
        }

        billDetailAdapter.setNewData(billDetailList);
        billDetailAdapter.notifyDataSetChanged();

        billDetailAdapter.setOnRowClickListener(new NestedDetailAdapter.OnRowClickListener() {
            @Override
            public void onRowClick(int position) {
                if (billDetailList.size() > 0) {
                    for (int i = 0; i < billDetailList.size(); i++) {
                        billDetailList.get(i).checked = false;
                    }
                    billDetailList.get(position).checked = true;
                }

                billDetailAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Report 3 rows use the same replace-or-append rule. NestedFullAdapter's row listener moves
     * the checked mark to the clicked row.
     */
    private void bindShopDetailList(ProductReport dataBean, boolean isRefsload) {
        if (isRefsload) {
            for (int i = 0; i < dataBean.items.size(); i++) {
                shopDetailList.add(dataBean.items.get(i));
            }
        } else {
            shopDetailList = new ArrayList<>();
            shopDetailList = dataBean.items;
        }

        shopDetailAdapter.setNewData(shopDetailList);
        shopDetailAdapter.notifyDataSetChanged();

        shopDetailAdapter.setOnRowClickListener(new NestedFullAdapter.OnRowClickListener() {
            @Override
            public void onRowClick(int position) {
                if (shopDetailList.size() > 0) {
                    for (int i = 0; i < shopDetailList.size(); i++) {
                        shopDetailList.get(i).checked = false;
                    }
                    shopDetailList.get(position).checked = true;
                }

                shopDetailAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Report 4 rows use the same replace-or-append rule. NestedSummaryAdapter reports clicks
     * through its own summary listener, which moves the checked mark.
     */
    private void bindShopSummaryList(ProductReport dataBean, boolean isRefsload) {
        if (isRefsload) {
            for (int i = 0; i < dataBean.items.size(); i++) {
                shopSummaryList.add(dataBean.items.get(i));
            }
        } else {
            shopSummaryList = new ArrayList<>();
            shopSummaryList = dataBean.items;
        }

        shopSummaryAdapter.setNewData(shopSummaryList);
        shopSummaryAdapter.notifyDataSetChanged();

        shopSummaryAdapter.setOnSummaryClickListener(new NestedSummaryAdapter.OnSummaryClickListener() {
            @Override
            public void onSummaryClick(int position) {
                if (shopSummaryList.size() > 0) {
                    for (int i = 0; i < shopSummaryList.size(); i++) {
                        shopSummaryList.get(i).checked = false;
                    }
                    shopSummaryList.get(position).checked = true;
                }

                shopSummaryAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Report 5 rows use the same replace-or-append rule. The click listener belongs to
     * YyxmSecondRowAdapter and only moves the checked mark.
     */
    private void bindMallSummaryList(MallReport dataBean, boolean isRefsload) {
        if (isRefsload) {
            for (int i = 0; i < dataBean.items.size(); i++) {
                mallSummaryList.add(dataBean.items.get(i));
            }
        } else {
            mallSummaryList = new ArrayList<>();
            mallSummaryList = dataBean.items;
        }

        mallSummaryAdapter.setNewData(mallSummaryList);
        mallSummaryAdapter.notifyDataSetChanged();

        mallSummaryAdapter.setOnItemClickListener(new YyxmSecondRowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (mallSummaryList.size() > 0) {
                    for (int i = 0; i < mallSummaryList.size(); i++) {
                        mallSummaryList.get(i).checked = false;
                    }
                    mallSummaryList.get(position).checked = true;
                }

                mallSummaryAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Report 6 rows use the same replace-or-append rule, with the checked mark moved on each row
     * click.
     */
    private void bindPaymentList(PayReport dataBean, boolean isRefsload) {
        if (isRefsload) {
            for (int i = 0; i < dataBean.items.size(); i++) {
                paymentList.add(dataBean.items.get(i));
            }
        } else {
            paymentList = new ArrayList<>();
            paymentList = dataBean.items;
        }

        paymentAdapter.setNewData(paymentList);
        paymentAdapter.notifyDataSetChanged();

        paymentAdapter.setOnRowClickListener(new NestedRowsAdapter.OnRowClickListener() {
            @Override
            public void onRowClick(int position) {
                if (paymentList.size() > 0) {
                    for (int i = 0; i < paymentList.size(); i++) {
                        paymentList.get(i).checked = false;
                    }
                    paymentList.get(position).checked = true;
                }

                paymentAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Report 7 rows are held in rechargeList and shown through consumeAdapter, with the same
     * replace-or-append and checked-mark handling.
     */
    private void bindRechargeList(PayRecordReport dataBean, boolean isRefsload) {
        if (isRefsload) {
            for (int i = 0; i < dataBean.items.size(); i++) {
                rechargeList.add(dataBean.items.get(i));
            }
        } else {
            rechargeList = new ArrayList<>();
            rechargeList = dataBean.items;
        }

        consumeAdapter.setNewData(rechargeList);
        consumeAdapter.notifyDataSetChanged();

        consumeAdapter.setOnItemClickListener(new YyxmFifthRowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (rechargeList.size() > 0) {
                    for (int i = 0; i < rechargeList.size(); i++) {
                        rechargeList.get(i).checked = false;
                    }
                    rechargeList.get(position).checked = true;
                }

                consumeAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Report 8 rows use the same replace-or-append rule, with the checked mark moved on each item
     * click.
     */
    private void bindPointsList(MemberChangeReport dataBean, boolean isRefsload) {
        if (isRefsload) {
            for (int i = 0; i < dataBean.items.size(); i++) {
                pointsList.add(dataBean.items.get(i));
            }
        } else {
            pointsList = new ArrayList<>();
            pointsList = dataBean.items;
        }

        pointsAdapter.setNewData(pointsList);
        pointsAdapter.notifyDataSetChanged();
        pointsAdapter.setOnItemClickListener(new YyxmThirdRowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (pointsList.size() > 0) {
                    for (int i = 0; i < pointsList.size(); i++) {
                        pointsList.get(i).checked = false;
                    }
                    pointsList.get(position).checked = true;
                }

                pointsAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Report 9 rows are held in consumeList and shown through consumeDetailAdapter, with the same
     * handling as the other bind methods.
     */
    private void bindConsumeList(VipLastConsumeReport dataBean, boolean isRefsload) {
        if (isRefsload) {
            for (int i = 0; i < dataBean.items.size(); i++) {
                consumeList.add(dataBean.items.get(i));
            }
        } else {
            consumeList = new ArrayList<>();
            consumeList = dataBean.items;
        }

        consumeDetailAdapter.setNewData(consumeList);
        consumeDetailAdapter.notifyDataSetChanged();

        consumeDetailAdapter.setOnItemClickListener(new YyxmFourthRowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (consumeList.size() > 0) {
                    for (int i = 0; i < consumeList.size(); i++) {
                        consumeList.get(i).checked = false;
                    }
                    consumeList.get(position).checked = true;
                }

                consumeDetailAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Report 10 rows use the same replace-or-append rule, with the checked mark moved on each item
     * click.
     */
    private void bindVipShopList(VipConsumeReport dataBean, boolean isRefsload) {
        if (isRefsload) {
            for (int i = 0; i < dataBean.items.size(); i++) {
                vipShopList.add(dataBean.items.get(i));
            }
        } else {
            vipShopList = new ArrayList<>();
            vipShopList = dataBean.items;
        }

        vipShopAdapter.setNewData(vipShopList);
        vipShopAdapter.notifyDataSetChanged();

        vipShopAdapter.setOnItemClickListener(new YyxmFirstRowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (vipShopList.size() > 0) {
                    for (int i = 0; i < vipShopList.size(); i++) {
                        vipShopList.get(i).checked = false;
                    }
                    vipShopList.get(position).checked = true;
                }

                vipShopAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Opens a date-time wheel for one time field. It starts on the date set from DateUtil's
     * current year, month and day, and is limited to the range from startDate to selectDate.
     * Confirming writes DateUtil.formatDateTime of the pick into that field only, resets to page 1
     * and reloads with both fields, so the other end of the range is kept. Tapping outside does
     * not close it.
     */
    public void showDatePicker(final TextView timein) {
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar selectDate = Calendar.getInstance();
        endDate.set(DateUtil.currentYear(), DateUtil.currentMonth(), DateUtil.currentDayOfMonth()); // 获取当前日期
        selectDate.set(2121, 12, 30); // 可选范围的结束日期
        TimePickerBuilder builder = new TimePickerBuilder(getParentFragment().getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                long timestamp = date.getTime(); // 获取时间戳
                String dateStr = DateUtil.formatDateTime(timestamp);
                timein.setText(dateStr);

                pageIndex = 1;
                loadReport(startTimeText.getText().toString(), endTimeText.getText().toString(), true, false);
            }
        });
        // One flag per wheel: year, month, day, hour, minute and second, all shown, matching the
        // six labels set below.
        builder.setType(new boolean[]{true, true, true, true, true, true});
        builder.setCancelText("取消");
        builder.setCancelColor(Color.parseColor("#333333"));
        builder.setSubCalSize(12);
        builder.setSubmitText("确定");
        builder.setSubmitColor(Color.parseColor("#D51B1B"));
        builder.setContentTextSize(14);
        builder.setTitleSize(12);
        builder.setTitleBgColor(Color.parseColor("#D2D9EB"));
        builder.setTitleText("请选择日期");
        builder.isCyclic(true);
        builder.setOutSideCancelable(false);

        builder.setDate(endDate);
        builder.setRangDate(startDate, selectDate);
        builder.setLabel("年", "月", "日", "时", "分", "秒");
        builder.isCenterLabel(false);

        builder.build().show();
    }

    /**
     * Opens the store picker unless one is already added; in that case requestMallList binds into
     * the open dialog instead. The body holds a one-row header of column titles, the store list, a
     * refresh layout for paging and a close button. Choosing a store sets mallId and the store
     * field, then closes the dialog without reloading the report.
     */
    private void showEmployeeDialog(MallPage employBodyBean) {
        if (employeeDialog != null && employeeDialog.isAdded()) {
            return;
        }

        List<TableRow> beanListywyg = (List<TableRow>) (List) new ArrayList<TableRow>() {
            {
                add(new TableRow(0L,
                        "状态", "供应商名", "供应商编码",
                        "手机号码",
                        "", "", "", ""));
            }
        };

        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_selywyg, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {

                // Reads the employeeDialog field, so it needs builder.show to have returned and
                // stored the dialog before the body view is created.
                setupDialogWindow(employeeDialog);

                // 初始化布局
                dialogTopRecycler = view.findViewById(R.id.rec_top);
                dialogCountRecycler = view.findViewById(R.id.rec_count);
                dialogRefreshLayout = view.findViewById(R.id.refreshlayoutspp);
                ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);

                dialogTopRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), RecyclerView.VERTICAL, false));
                dialogHeaderAdapter = new TabSelCountAdapter(getParentFragment().getContext());
                dialogHeaderAdapter.setNewData(beanListywyg);
                dialogTopRecycler.setAdapter(dialogHeaderAdapter);


                dialogCountRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), RecyclerView.VERTICAL, false));
                employeeListAdapter = new TabSelOrderAdapter(getParentFragment().getContext());
                dialogCountRecycler.setAdapter(employeeListAdapter);

                // Rows are bound only for a non-empty reply, and requestMallList opens the dialog
                // only for a non-empty reply anyway.
                if (employBodyBean.data.size() > 0) {
                    bindEmployeeList(employBodyBean, false);
                }

                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the field as well as dismissing lets the next tap on the store
                        // field open a new dialog, because the guard tests for null first.
                        employeeDialog.dismiss();
                        employeeDialog = null;
                    }
                });

                dialogRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                        // 加载下一页
                        vipPageIndex++;
                        // Asks for the next page with no loading indicator and appends it
                        // (isResLoad true). finishLoadMore runs right away, before the reply
                        // arrives.
                        requestMallList(true, "00", "" + vipPageSize, "" + vipPageIndex, false, true);
                        dialogRefreshLayout.finishLoadMore(true);
                    }

                    @Override
                    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                        // 从第一页重新加载
                        vipPageIndex = 1;
                        // Goes back to page 1 and replaces the rows (isResLoad false). The refresh
                        // indicator also stops before the reply arrives.
                        requestMallList(true, "00", "" + vipPageSize, "" + vipPageIndex, false, false);
                        dialogRefreshLayout.finishRefresh(true);
                    }
                });

                employeeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        // 获取被点击的item
                        MallPage.MallRecord employBodyBean1 = (MallPage.MallRecord) adapter.getData().get(position);

                        // Only the chosen store's id and name are kept. The report changes on the
                        // next action that calls loadReport.
                        mallId = employBodyBean1.mallId;
                        shopEdit.setText(employBodyBean1.mallName);

                        employeeDialog.dismiss();
                        employeeDialog = null;

                    }
                });
            }
        });

        employeeDialog = builder.show(getChildFragmentManager());
    }


    /**
     * Store rows use the same rule as the report lists: true appends the reply rows to
     * employeeList, false makes employeeList the reply's own list.
     */
    private void bindEmployeeList(MallPage dataBean, boolean isRefsload) {
        if (isRefsload) {
            for (int i = 0; i < dataBean.data.size(); i++) {
                employeeList.add(dataBean.data.get(i));
            }
        } else {
            employeeList = new ArrayList<>();
            employeeList = dataBean.data;
        }

        employeeListAdapter.setNewData(employeeList);
        employeeListAdapter.notifyDataSetChanged();
    }


    /**
     * Posts a MALL_LIST query to getMallInfoDup with an empty search string, the given clsId, page
     * size and page number, mhYn from mh_yn and zcYn "Y". Every caller passes true and "00". A
     * non-empty reply is bound into the open dialog, appended when isResLoad is true, or it opens
     * the dialog. An empty reply, including an empty load-more page, changes nothing.
     */
    private void requestMallList(boolean mh_yn, String cls_id, String page_size, String now_page, boolean isShow, boolean isResLoad) {

        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "MALL_LIST";
        // mallId is sent only when a non-empty id is stored. It comes from storage, not from the
        // mallId field, so a store chosen in the dialog does not narrow this list.
        if (Hawk.contains("mall_id")) {
            if (!TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
                gysInfoBean.mallId = (String) Hawk.get("mall_id");
            }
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
        String postString = BaseApp.buildPostString(toJson, ApiConstants.getMallInfoDup);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;

        HttpHelper.postJson(Http, postString, getContext(), isShow,  new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {

                employeeResponse = gson.fromJson(body, MallPage.class);

                if (employeeResponse.data.size() > 0) {
                    if (employeeDialog != null && employeeDialog.isAdded()) {
                        bindEmployeeList(employeeResponse, isResLoad);
                    } else {
                        showEmployeeDialog(employeeResponse);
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
     * Shows a wheel dialog for dataList. Its body is built by SupplierPickerBinder, which receives
     * this fragment, the title, the list and the target field. Only one such dialog can be open at
     * a time.
     */
    private void showOptionPicker(List<String> dataList, final EditText edtx, String title) {

        if (optionDialog != null && optionDialog.isAdded()) {
            return;
        }

        // Reset on every open, so a value from the list of an earlier report does not carry over.
        selectedOption = "";
        if (dataList != null && dataList.size() >= 1) {
            selectedOption = dataList.get(0);
        }

        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);

        builder.setBodyView(R.layout.dloag_wheeview, new SupplierPickerBinder(
                this,
                title,
                dataList,
                edtx
        ));

        optionDialog = builder.show(getChildFragmentManager());
    }


    /**
     * Requests the JB_DETAIL breakdown for one store and staff member, on the same getJbData
     * endpoint as report 1, passing the parent fragment's context to HttpHelper. A reply shows
     * shiftDetailLayout. When masterList has entries, the panel is filled from its first entry.
     */
    private void loadShiftDetail(String user_shop_id, String user_id, String start_time, String over_time, boolean isShow) {

        Gson gson = new Gson();
        GoodsListBean gdListBean = new GoodsListBean();
        gdListBean.oper = "JB_DETAIL";
        gdListBean.mallId = user_shop_id;
        gdListBean.userId = user_id;
        gdListBean.startTime = start_time;
        gdListBean.overTime = over_time;

        String toJson = gson.toJson(gdListBean);
        String postString = BaseApp.buildPostString(toJson, ApiConstants.getJbData);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;

        HttpHelper.postJson(Http, postString, getParentFragment().getContext(), isShow,  new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {

                // The panel is made visible before parsing, so it shows even when masterList is
                // empty, and then it keeps the texts from any earlier reply.
                shiftDetailLayout.setVisibility(View.VISIBLE);
                IncomeReportResponse jBanDetialBodyBean = gson.fromJson(body, IncomeReportResponse.class);
                if (jBanDetialBodyBean.masterList.size() > 0) {
                    IncomeReportResponse.IncomeMaster jbMasterBean = jBanDetialBodyBean.masterList.get(0);
                    shiftStaffText.setText("交班员工:" + jbMasterBean.userName + " " + jbMasterBean.userId);
                    shiftShopText.setText("交班门店:" + jbMasterBean.mallName + " " + jbMasterBean.mallId);

                    shiftStartText.setText("开始时间:" + jbMasterBean.startTime);
                    shiftEndText.setText("结束时间:" + jbMasterBean.endTime);

                    firstOrderText.setText("首单时间:" + jbMasterBean.startDeliveryTime);
                    lastOrderText.setText("尾单时间:" + jbMasterBean.endDeliveryTime);

                    salesText.setText("销售金额:" + NumberFormatUtil.formatAmount(jbMasterBean.posOrderMoney) + " 笔数:" + jbMasterBean.posOrderCount);
                    refundText.setText("退货金额:" + NumberFormatUtil.formatAmount(jbMasterBean.potOrderMoney) + " 笔数:" + jbMasterBean.potOrderCount);
                    totalRevenueText.setText("总营业额:" + NumberFormatUtil.formatAmount(jbMasterBean.orderTotalMoney) + " 笔数:" + jbMasterBean.orderTotalCount);
                    avgPriceText.setText("客单均价:" + NumberFormatUtil.formatAmount(jbMasterBean.kdjValue));

                    // Puts each payWay and its formatAmount value on its own line in list order.
                    // Example: entries (cash, 50) and (card, 30) give two lines, cash first. When
                    // detailList is empty, couponText keeps its previous text.
                    if (jBanDetialBodyBean.detailList.size() > 0) {
                        String srmx_str = "";
                        for (int i = 0; i < jBanDetialBodyBean.detailList.size(); i++) {
                            if (i == 0) {
                                srmx_str = jBanDetialBodyBean.detailList.get(i).payWay + ":" + NumberFormatUtil.formatAmount("" + jBanDetialBodyBean.detailList.get(i).ssMoney);
                            } else {
                                srmx_str = srmx_str + "\n" + jBanDetialBodyBean.detailList.get(i).payWay + ":" + NumberFormatUtil.formatAmount("" + jBanDetialBodyBean.detailList.get(i).ssMoney);
                            }
                        }
                        couponText.setText("" + srmx_str);
                    }

                    receivedText.setText("总收款额:" + NumberFormatUtil.formatAmount("" + jbMasterBean.totalIncome));
                    cashText.setText("应缴现金:" + NumberFormatUtil.formatAmount("" + jbMasterBean.cashMoney));
                    vipSpendText.setText("消费金额:" + NumberFormatUtil.formatAmount("" + jbMasterBean.vipConsumeMoney) + " 次数:" + jbMasterBean.vipConsumeCount);
                    vipRechargeText.setText("充值金额:" + NumberFormatUtil.formatAmount("" + jbMasterBean.rechargeMoney) + " 次数:" + jbMasterBean.rechargeCount);
                    vipActualText.setText("实收金额:" + NumberFormatUtil.formatAmount("" + jbMasterBean.rechargeActualMoney));

                    // The gift amount is rechargeMoney minus rechargeActualMoney as floats.
                    // Example: "100" and "80" give 20.0, which is passed to formatAmount as the
                    // string "20.0". Both fields must parse as floats, or Float.parseFloat throws.
                    float cz_ss_money = Float.parseFloat(jbMasterBean.rechargeActualMoney);
                    float cz_money = Float.parseFloat(jbMasterBean.rechargeMoney);
                    float giftMoney = cz_money - cz_ss_money;
                    vipGiftText.setText("赠送金额:" + NumberFormatUtil.formatAmount("" + giftMoney));
                    vipRefundText.setText("退款金额:" + NumberFormatUtil.formatAmount("" + jbMasterBean.refundMoney) + " 次数:" + jbMasterBean.refundCount);
                    vipActualRefundText.setText("实退金额:" + NumberFormatUtil.formatAmount("" + jbMasterBean.rechargeSettleMoney));

                    vipRechargeSumText.setText("充值小计:" + NumberFormatUtil.formatAmount("" + jbMasterBean.rechargeIncome));
                    newVipText.setText("新增会员:" + jbMasterBean.newVipCount);

                }

            }

            // Failures and errors of the detail request hide the panel and show a toast, like the
            // report requests.
            @Override
            public void onFailure(String error) {
                // A failed detail request hides the panel, so it cannot keep showing figures from
                // another row.
                shiftDetailLayout.setVisibility(View.GONE);
                showToast(error);
            }

            @Override
            public void onError(String error) {
                shiftDetailLayout.setVisibility(View.GONE);
                showToast(error);
            }
        });
    }


}
