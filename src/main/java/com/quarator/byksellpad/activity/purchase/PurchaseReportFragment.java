/*
 * Shows a purchase report screen with two modes: order rows, and item rows chosen from a left-hand
 * list. It filters by query text, a time range, a picked mall, type, status and a checkbox.
 * onCreateView inflates the views, fills in today's time range and the stored mall id and shop
 * name, and builds the adapters. initData wires the listeners, and each visible event calls
 * refreshData, which resets to mode 1 and loads. loadReport builds a request from the filter views
 * and the shared fields currentPage, pageSize, mallId and reportType. postReport sends it and
 * binds the reply by reportType, while the mall and wheel dialogs only write filter values.
 */
package com.quarator.byksellpad.activity.purchase;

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
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.base.BaseFragment;
import com.quarator.byksellpad.util.ColumnConfig;
import com.quarator.byksellpad.util.DateUtil;
import com.quarator.byksellpad.util.EmptyViewFactory;
import com.quarator.byksellpad.util.QxPermissionUtil;
import com.quarator.byksellpad.util.view.GonWheelView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.cloud.ApiConstants;
import app.cloud.HttpHelper;
import app.bean.MallPage;
import app.bean.OrderPage;
import app.bean.ReportPage;
import app.bean2.ReportPostBean;
import app.bean2.SupplierInfoBean;
import app.model.TableRow;
import app.model.UserSelectItem;
import app.ui.adapter.LeftCountAdapter;
import app.ui.adapter.TabSelCountAdapter;
import app.ui.adapter.TabSelOrderAdapter;
import app.ui.adapter.TableTopAdapter;
import app.ui.adapter2.OrderDetailAdapter;
import app.ui.adapter2.StockDetailAdapter;

import java.util.ArrayList;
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

/**
 * Relies on onCreateView running before initData and any visibility callback, because those use
 * the views and adapters created there. The fragment must be nested in a parent fragment, since
 * every adapter and picker takes its context from getParentFragment().
 */
public class PurchaseReportFragment extends BaseFragment {


    /**
     * Header row of column titles, laid out horizontally. Its adapter is replaced whenever the
     * report mode changes.
     */
    RecyclerView topRecycler;
    /**
     * Body rows of the report. Its adapter must be the one that postReport binds for the current
     * reportType: orderDetailAdapter for 1, stockDetailAdapter for 2.
     */
    RecyclerView countRecycler;
    /**
     * Vertical list of the two report modes held in reportTypes.
     */
    RecyclerView treeRecycler;

    /**
     * Filter area, made visible again by refreshData on every visible event.
     */
    LinearLayout filterLayout;
    private TextView startTimeText, endTimeText;
    private LeftCountAdapter leftCountAdapter;
    private TableTopAdapter tableTopAdapter;
    private OrderDetailAdapter orderDetailAdapter;
    private StockDetailAdapter stockDetailAdapter;
    /**
     * loadReport copies queryEdit into searchStr, clsEdit into djType and statusEdit into state.
     * shopEdit is display only; the request uses mallId.
     */
    private EditText queryEdit, shopEdit, clsEdit, statusEdit;
    /**
     * pageInfoText holds the totals summary, pageCountText shows "current/total", and the two
     * buttons step currentPage.
     */
    private TextView pageInfoText, prevPageBtn, pageCountText, nextPageBtn, queryIcon;
    /**
     * Its checked state is sent as mhYn "Y" or "N" with every report request.
     */
    private CheckBox mhCheckBox;
    private LinearLayout mhCheckLayout;
    private RadioButton todayRadio, yesterdayRadio, monthRadio, sevenDayRadio, thirtyDayRadio;

    /**
     * Null until onCreateView runs, which makes setUserVisibleHint ignore hints that arrive before
     * the view exists.
     */
    private View rootView;
    /**
     * Set only in setUserVisibleHint. Once true, onViewCreated stops starting its own load.
     */
    private boolean viewCreated;
    /**
     * Last visibility reported, so a hidden event is only passed on after a visible one.
     */
    private boolean visibleNow;

    /**
     * Report paging. The prev button never goes below 1 and the next button never goes past
     * totalPages. Choosing a mode sets pageSize to 30.
     */
    int pageSize = ApiConstants.pageSize;
    int currentPage = ApiConstants.defaultPage;
    /**
     * Separate paging for the mall picker dialog, so browsing malls leaves report paging
     * untouched.
     */
    int supplierPageSize = ApiConstants.pageSize;
    int supplierPage = ApiConstants.defaultPage;
    /**
     * Stays empty unless the stored mall_id or a dialog pick sets it. It is sent as mallId in
     * every report request.
     */
    String mallId = "";

    /**
     * Backing lists for the three body adapters. A load with the append flag adds to them;
     * otherwise the reply's list replaces them.
     */
    private List<MallPage.MallRecord> mallRecords = new ArrayList<>();
    private List<ReportPage.ReportOrder> reportOrders = new ArrayList<>();
    private List<OrderPage.OrderRecord> orderRecords = new ArrayList<>();
    private RecyclerView supplierTopRecycler, supplierCountRecycler;
    private SmartRefreshLayout supplierRefresh;
    private TabSelCountAdapter supplierTopAdapter;
    private TabSelOrderAdapter supplierAdapter;
    /**
     * The ids "1" and "2" match the cases of the left-list click handler and the reportType
     * values. The final boolean is the selected flag, so the first entry starts selected.
     */
    List<UserSelectItem> reportTypes = new ArrayList<UserSelectItem>() {{
        add(new UserSelectItem("1", "", "采购单据明细", "", "", "", "", "", "", "", "", true));
        add(new UserSelectItem("2", "", "采购商品明细", "", "", "", "", "", "", "", "", false));
    }};
    /**
     * Holds the mall dialog while it is showing. The close icon and an item pick set it back to
     * null, so the next mall reply opens a new dialog instead of binding into the old one.
     */
    private BaseCircleDialog supplierDialog;
    /**
     * Chooses both the request operation and endpoint in loadReport and how postReport parses the
     * reply. Any value other than 1 or 2 sends nothing.
     */
    int reportType = 1;
    /**
     * wheelDialog guards against a second wheel opening. selectedItem is the wheel's current
     * value, written into the target field on confirm.
     */
    BaseCircleDialog wheelDialog;
    String selectedItem;
    /**
     * Page count from the last non-empty reply. It starts at 1, so the next button does nothing
     * until a reply reports more pages.
     */
    private int totalPages = 1;

    /**
     * 配置弹窗窗口
     */
    final void setupDialogWindow(BaseCircleDialog dloag) {
        Window window = dloag.getDialog().getWindow();
        window.setDimAmount(0.5f); // 背景变暗
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_cg_bbnav, container, false);
        topRecycler = rootView.findViewById(R.id.rec_top);
        countRecycler = rootView.findViewById(R.id.rec_count);
        treeRecycler = rootView.findViewById(R.id.rec_tree);
        queryEdit = rootView.findViewById(R.id.ed_query);
        queryIcon = rootView.findViewById(R.id.ic_query);
        mhCheckLayout = rootView.findViewById(R.id.checkbox_mh);
        mhCheckBox = rootView.findViewById(R.id.mh);
        filterLayout = rootView.findViewById(R.id.frg_suli);
        shopEdit = rootView.findViewById(R.id.ed_dqmd);
        startTimeText = rootView.findViewById(R.id.ed_start_time);
        endTimeText = rootView.findViewById(R.id.ed_over_time);
        todayRadio = rootView.findViewById(R.id.radio_jintian);
        yesterdayRadio = rootView.findViewById(R.id.radio_zuotian);
        monthRadio = rootView.findViewById(R.id.radio_benyue);
        sevenDayRadio = rootView.findViewById(R.id.radio_jqitian);
        thirtyDayRadio = rootView.findViewById(R.id.radio_jsanshiday);
        TextView titleView = rootView.findViewById(R.id.tx_namtitle);
        clsEdit = rootView.findViewById(R.id.ed_elssel);
        statusEdit = rootView.findViewById(R.id.ed_xzzt);
        pageInfoText = rootView.findViewById(R.id.tx_pager_number);
        prevPageBtn = rootView.findViewById(R.id.but_upper);
        pageCountText = rootView.findViewById(R.id.tx_countSize);
        nextPageBtn = rootView.findViewById(R.id.but_under);
        // Default range is the whole of today, from D 00:00:01 to D 23:59:59. The date presets and
        // refreshData use the same format, and loadReport sends it as startTime and overTime.
        String today = DateUtil.currentDate();
        String start_time = today + " 00:00:01";
        String over_time = today + " 23:59:59";
        startTimeText.setText(start_time);
        endTimeText.setText(over_time);

        // Only a non-empty stored value replaces the empty default mallId. Hawk.get is generic,
        // hence the casts.
        if (Hawk.contains("mall_id")) {
            if (!TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
                mallId = (String) Hawk.get("mall_id");
            }
        }
        // Shows the stored shop name. It does not change mallId, which comes only from mall_id
        // above or from a dialog pick.
        if (Hawk.contains("shop_name")) {
            if (!TextUtils.isEmpty((CharSequence) Hawk.get("shop_name"))) {
                shopEdit.setText((CharSequence) Hawk.get("shop_name"));
            }
        }

        // Must run before initData, which attaches a listener to leftCountAdapter, and before
        // refreshData, which uses tableTopAdapter.
        initRecyclers();
        return rootView;
    }


    @Override
    protected void initData() {
        // On page 1 nothing happens. Otherwise it loads the previous page with the same filters
        // and mode, replacing the rows.
        prevPageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentPage > 1) {
                    currentPage--;
                    loadReport(true, false);
                }
            }
        });
        // Stops at the last page known from the previous reply. For example, with totalPages 3 and
        // currentPage 3 the tap returns without a request.
        nextPageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentPage >= totalPages) {
                    return;
                } else {
                    currentPage++;
                    loadReport(true, false);
                }
            }
        });
        // Each preset returns to page 1, because a new range changes the page count. It writes
        // both time fields before loading, since loadReport reads the range from their text.
        todayRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage = 1;
                String today = DateUtil.currentDate();
                String start_time = today + " 00:00:01";
                String over_time = today + " 23:59:59";
                startTimeText.setText(start_time);
                endTimeText.setText(over_time);
                loadReport(true, false);
            }
        });
        // Yesterday only: both ends use the date one day back.
        yesterdayRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage = 1;
                String old_day = DateUtil.dateOnlyAfterDays(-1);
                String start_time = old_day + " 00:00:01";
                String over_time = old_day + " 23:59:59";
                startTimeText.setText(start_time);
                endTimeText.setText(over_time);
                loadReport(true, false);
            }
        });
        // Covers the current month, from its first day at 00:00:01 to its last day at 23:59:59.
        monthRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage = 1;
                String old_day = DateUtil.firstDayOfMonth();
                String new_day = DateUtil.lastDayOfMonth();
                String start_time = old_day + " 00:00:01";
                String over_time = new_day + " 23:59:59";
                startTimeText.setText(start_time);
                endTimeText.setText(over_time);

                loadReport(true, false);
            }
        });
        // Starts seven days back and ends today, so the range spans eight calendar days including
        // today. The thirty-day preset below spans thirty-one days the same way.
        sevenDayRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage = 1;
                String old_day = DateUtil.dateOnlyAfterDays(-7);
                String start_time = old_day + " 00:00:01";
                String today = DateUtil.currentDate();
                String over_time = today + " 23:59:59";
                startTimeText.setText(start_time);
                endTimeText.setText(over_time);
                loadReport(true, false);
            }
        });
        thirtyDayRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage = 1;
                String old_day = DateUtil.dateOnlyAfterDays(-30);
                String start_time = old_day + " 00:00:01";
                String today = DateUtil.currentDate();
                String over_time = today + " 23:59:59";
                startTimeText.setText(start_time);
                endTimeText.setText(over_time);
                loadReport(true, false);
            }
        });
        // Runs the search with the current queryEdit text from page 1.
        queryIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage = 1;
                loadReport(true, false);
            }
        });
        // The whole layout toggles the checkbox, so tapping its label also flips mhYn. The reload
        // starts from page 1.
        mhCheckLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage = 1;
                if (mhCheckBox.isChecked()) {
                    mhCheckBox.setChecked(false);
                } else {
                    mhCheckBox.setChecked(true);
                }
                loadReport(true, false);
            }
        });

        // Picking a time only changes the field's text. The new range is sent on the next load
        // from any other trigger.
        startTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(startTimeText);
            }
        });
        endTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(endTimeText);
            }
        });

        // Restarts mall paging at page 1 with a loading indicator. loadMalls opens the picker
        // dialog only if the reply has at least one mall.
        shopEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                supplierPage = 1;
                loadMalls(true, "00", supplierPageSize + "", supplierPage + "", true, false);
            }
        });

        clsEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wheel dialogs for order type and status. Confirming writes the chosen value into
                // the field and reloads.
                showWheelDialog(ColumnConfig.purchaseOrderTypes, clsEdit, "请选择");
            }

        });
        statusEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWheelDialog(ColumnConfig.purchaseStatuses, statusEdit, "请选择");
            }

        });
        // Switching mode replaces the header adapter and the body adapter, sets paging back to
        // page 1 with 30 rows, and clears the query. The body adapter has to change because
        // postReport binds rows to the adapter field that matches reportType.
        leftCountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserSelectItem countTableBean = ((UserSelectItem) adapter.getData().get(position));
                tableTopAdapter = new TableTopAdapter(getParentFragment().getContext());
                topRecycler.setAdapter(tableTopAdapter);
                switch (countTableBean.getId()) {
                    case "1":
                        reportType = 1;
                        currentPage = 1;
                        pageSize = 30;
                        tableTopAdapter.setNewData(ColumnConfig.purchaseOrderColumns);
                        queryEdit.setText("");
                        queryEdit.setHint("单号,供应商,备注");
                        orderDetailAdapter = new OrderDetailAdapter(getParentFragment().getContext());
                        countRecycler.setAdapter(orderDetailAdapter);
                        loadReport(true, false);
                        break;
                    case "2":
                        // If the permission is missing, the handler returns before changing
                        // reportType or the selection loop, so the left list keeps its previous
                        // highlight.
                        boolean hasPerm = QxPermissionUtil.hasQxPermission("零售单据明细");
                        if (!hasPerm) {
                            showToast("无此权限,请联系管理员");
                            return;
                        }
                        reportType = 2;
                        currentPage = 1;
                        pageSize = 30;
                        tableTopAdapter.setNewData(ColumnConfig.purchaseDetailColumns);
                        queryEdit.setText("");
                        queryEdit.setHint("品名,条码,拼音码");
                        stockDetailAdapter = new StockDetailAdapter(getParentFragment().getContext());
                        countRecycler.setAdapter(stockDetailAdapter);
                        loadReport(true, false);
                        break;
                }
                // Marks the tapped entry by comparing display names, which leaves exactly one
                // entry selected as long as the names differ.
                for (int i = 0; i < reportTypes.size(); i++) {
                    if (countTableBean.getUserName().equals(reportTypes.get(i).getUserName())) {
                        reportTypes.get(i).setSelected(true);
                    } else {
                        reportTypes.get(i).setSelected(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (rootView == null) return;

        viewCreated = true; // 标记 view 已创建成功

        if (isVisibleToUser) {
            onVisibilityChanged(true);
            visibleNow = true;
        } else if (visibleNow) {
            onVisibilityChanged(false);
            visibleNow = false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // viewCreated is set only by setUserVisibleHint. Once setUserVisibleHint has run with the view in place, this method no
        // longer starts a load, so the first load is not made twice.
        boolean isVisible = !viewCreated && getUserVisibleHint();

        if (isVisible) {
            onVisibilityChanged(true);
            visibleNow = true;
        }
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            refreshData(); // 可见时刷新数据
        }
    }

    /**
     * Resets to mode 1, page 1 and today's range. It keeps queryEdit, mallId, type, status and the
     * checkbox, so those filters still go into the request.
     */
    protected void refreshData() {
        currentPage = 1;
        reportType = 1;
        filterLayout.setVisibility(View.VISIBLE);
        tableTopAdapter.setNewData(ColumnConfig.purchaseOrderColumns);
        tableTopAdapter.notifyDataSetChanged();
        leftCountAdapter.setNewData(reportTypes);
        tableTopAdapter.notifyDataSetChanged();
        queryEdit.setHint(R.string.fg_suil_hint1);
        String today = DateUtil.currentDate();
        String start_time = today + " 00:00:01";
        String over_time = today + " 23:59:59";
        startTimeText.setText(start_time);
        endTimeText.setText(over_time);
        loadReport(true, false);
    }

    /**
     * Left empty; this fragment does all its setup in onCreateView, initRecyclers and initData.
     */
    @Override
    protected void initView() {
        // 子类可根据需要实现
    }


    /**
     * Builds the three lists and their first adapters. The body starts with OrderDetailAdapter to
     * match the initial reportType 1.
     */
    private void initRecyclers() {
        treeRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), RecyclerView.VERTICAL, false));
        leftCountAdapter = new LeftCountAdapter(getParentFragment().getContext());
        leftCountAdapter.setNewData(reportTypes);
        treeRecycler.setAdapter(leftCountAdapter);

        topRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), RecyclerView.HORIZONTAL, false));

        tableTopAdapter = new TableTopAdapter(getParentFragment().getContext());
        // The first header is employeeIncomeColumns. refreshData switches it to purchaseOrderColumns on the first
        // visible load.
        tableTopAdapter.setNewData(ColumnConfig.employeeIncomeColumns);
        topRecycler.setAdapter(tableTopAdapter);

        countRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
        orderDetailAdapter = new OrderDetailAdapter(getParentFragment().getContext());

        countRecycler.setAdapter(orderDetailAdapter);

    }


    /**
     * Opens a picker for year through second, starting at today. It writes the picked moment into
     * the given field through DateUtil.formatDateTime on its epoch milliseconds.
     */
    public void showDatePicker(TextView timein) {
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        Calendar endDate2 = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(DateUtil.currentYear(), DateUtil.currentMonth(), DateUtil.currentDayOfMonth());
        endDate2.set(2121, 12, 30);

        // 时间选择器
        TimePickerBuilder pvTime = new TimePickerBuilder(getParentFragment().getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                long mm = date.getTime();
                String day = DateUtil.formatDateTime(mm);
                timein.setText(day);
            }
        });
        // The six flags turn on the year, month, day, hour, minute and second wheels, matching the
        // six labels set below.
        pvTime.setType(new boolean[]{true, true, true, true, true, true});
        pvTime.setCancelText("取消");// 取消按钮文字
        pvTime.setCancelColor(Color.parseColor("#333333"));
        pvTime.setSubCalSize(12);
        pvTime.setSubmitText("确定"); // 确认按钮文字
        pvTime.setSubmitColor(Color.parseColor("#D51B1B"));
        pvTime.setContentTextSize(14);
        pvTime.setTitleSize(12);
        pvTime.setTitleBgColor(Color.parseColor("#D2D9EB"));
        pvTime.setTitleText("请选择日期");// 标题
        // Wheels wrap around. Outside taps don't close the picker, so only cancel or confirm
        // closes it.
        pvTime.isCyclic(true);
        pvTime.setOutSideCancelable(false);
        pvTime.setDate(endDate);
        pvTime.setRangDate(startDate, endDate2);
        pvTime.setLabel("年", "月", "日", "时", "分", "秒");
        pvTime.isCenterLabel(false);
        pvTime.build().show(); //弹出时间选择器
    }


    /**
     * isShow is handed to HttpHelper.postJson, and isrefirsh chooses append over replace when
     * binding. Every call in this class passes true and false, so each reply replaces the shown
     * rows.
     */
    final void loadReport(boolean isShow, boolean isrefirsh) {

        ReportPostBean DjMxPostBean = new ReportPostBean();
        // The "" + prefix turns each value into a String. Empty fields are sent as empty strings,
        // not left out.
        DjMxPostBean.searchStr = "" + queryEdit.getText().toString();
        DjMxPostBean.pageSize = "" + pageSize;// 每页显示条数
        DjMxPostBean.nowPage = "" + currentPage;  // 第几页
        DjMxPostBean.startTime = "" + startTimeText.getText().toString();//开始时间
        DjMxPostBean.overTime = "" + endTimeText.getText().toString();//终止时间
        DjMxPostBean.mallId = mallId;
        DjMxPostBean.djType = "" + clsEdit.getText().toString();

        DjMxPostBean.state = "" + statusEdit.getText().toString();


        if (mhCheckBox.isChecked()) {
            DjMxPostBean.mhYn = "Y";
        } else {
            DjMxPostBean.mhYn = "N";
        }
        // Each mode pairs an operation name with its endpoint constant. Both must agree with how
        // postReport parses the reply for the same reportType.
        switch (reportType) {

            case 1:
                DjMxPostBean.oper = "TRADE_LIST_ALL";
                postReport(DjMxPostBean, ApiConstants.getInTradeData, isShow, isrefirsh);
                break;

            case 2:
                DjMxPostBean.oper = "SP_LIST_ALL";
                postReport(DjMxPostBean, ApiConstants.getInSpDetail, isShow, isrefirsh);
                break;

        }

    }

    /**
     * Turns the bean into JSON and passes it with postUrl to BaseApp.encryptPostBody, whose result
     * becomes the body. The HTTP target is always sellQueryApi on the host stored under user_ip,
     * so postUrl only travels inside the body.
     */
    private void postReport(ReportPostBean DjMxPostBean, final String postUrl, boolean isShow, boolean isRefirsh) {
        Gson gson = new Gson();
        String bizContent = gson.toJson(DjMxPostBean);
        String postString = BaseApp.encryptPostBody(bizContent, postUrl);
        String user_ip = (String) Hawk.get("user_ip");
        String sell_url = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;

        HttpHelper.postJson(sell_url, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String resultBody) {
                // reportType is read when the reply arrives, not when it was sent. Parsing
                // therefore follows whatever mode is current at that moment.
                switch (reportType) {

                    case 1:
                        ReportPage banListBodyBean = gson.fromJson(resultBody, ReportPage.class);
                        if (banListBodyBean.data != null) {
                            if (banListBodyBean.data.size() > 0) {
                                // Page and row counts come from the first data row's tp and tr,
                                // and amounts from the first total entry. bindReportOrders, called
                                // next, rewrites this text when total has entries.
                                pageInfoText.setText("共: " + banListBodyBean.data.get(0).tp + " 页 " + banListBodyBean.data.get(0).tr + " 条 " + "金额:" + banListBodyBean.total.get(0).tMoney + " 优惠" + banListBodyBean.total.get(0).tYhMoney + " 应付" + banListBodyBean.total.get(0).tYfMoney);
                                bindReportOrders(banListBodyBean, isRefirsh);
                                // A tp of 0 leaves totalPages and the page label unchanged. For
                                // example, tp 4 while on page 2 gives totalPages 4 and the label
                                // "2/4".
                                if (banListBodyBean.data.get(0).tp > 0) {
                                    totalPages = banListBodyBean.data.get(0).tp;
                                    pageCountText.setText(currentPage + "/" + totalPages);
                                }
                            } else {
                                // An empty reply sets totalPages to 1, so the next button stops,
                                // and puts in a fresh adapter with an empty view. pageCountText
                                // keeps its previous value.
                                totalPages = 1;
                                pageInfoText.setText("共: 1 页 0 条 ");
                                View adpnull = EmptyViewFactory.createEmptyView(getActivity(), R.mipmap.kong, getString(R.string.this_no_gysfl));
                                orderDetailAdapter = new OrderDetailAdapter(getParentFragment().getContext());
                                countRecycler.setAdapter(orderDetailAdapter);
                                orderDetailAdapter.setEmptyView(adpnull);
                            }
                        }
                        break;
                    case 2:
                        // Item mode binds first and then writes the summary, so this text replaces
                        // the one bindOrderRecords writes.
                        OrderPage djMxBodyBean = gson.fromJson(resultBody, OrderPage.class);
                        if (djMxBodyBean.data != null) {
                            if (djMxBodyBean.data.size() > 0) {
                                bindOrderRecords(djMxBodyBean, isRefirsh);
                                pageInfoText.setText("共: " + djMxBodyBean.data.get(0).tp + " 页 " + djMxBodyBean.data.get(0).tr + " 条 " + "金额: " + djMxBodyBean.total.get(0).proOldTotalPrice + "数量:" + djMxBodyBean.total.get(0).proNum + "赠送:" + djMxBodyBean.total.get(0).zsNum + "折后:" + djMxBodyBean.total.get(0).proZkedTotalPrice);
                                if (djMxBodyBean.data.get(0).tp > 0) {
                                    totalPages = djMxBodyBean.data.get(0).tp;
                                    pageCountText.setText(currentPage + "/" + totalPages);
                                }
                            } else {
                                // Same empty handling as mode 1, but it replaces the stock adapter
                                // that mode 2 binds into.
                                totalPages = 1;
                                pageInfoText.setText("共: 1 页 0 条 ");
                                View adpnull = EmptyViewFactory.createEmptyView(getActivity(), R.mipmap.kong, getString(R.string.this_no_gysfl));
                                stockDetailAdapter = new StockDetailAdapter(getParentFragment().getContext());
                                countRecycler.setAdapter(stockDetailAdapter);
                                stockDetailAdapter.setEmptyView(adpnull);
                            }
                        }
                        break;
                }

            }

            @Override
            public void onFailure(String errorMsg) {
                // Failures only show the message. Rows, totalPages and currentPage stay as they
                // were, including a page already stepped by the prev or next button.
                showToast(errorMsg);
            }

            @Override
            public void onError(String errorMsg) {
                showToast(errorMsg);
            }

        });

    }

    /**
     * Appends for a load-more call; otherwise the reply's list becomes the backing list. The
     * summary uses the total row count tCount from the first total entry.
     */
    private void bindReportOrders(ReportPage page, boolean isRefsload) {
        if (isRefsload) {
            for (int i = 0; i < page.data.size(); i++) {
                reportOrders.add(page.data.get(i));
            }
        } else {
            reportOrders = new ArrayList<>();
            reportOrders = page.data;
        }
        orderDetailAdapter.setNewData(reportOrders);
        orderDetailAdapter.notifyDataSetChanged();
        if (page.total != null && page.total.size() > 0) {
            ReportPage.ReportTotal totalBean = page.total.get(0);
            pageInfoText.setText("共  " + totalBean.tCount + "  条  " + "金额:  " + totalBean.tMoney + "  优惠  " + totalBean.tYhMoney + "  应付  " + totalBean.tYfMoney);
        }
    }

    /**
     * The summary's row count here is page.data.size(), the rows on this page only. A full page of
     * 30 shows 30 however many rows exist.
     */
    private void bindOrderRecords(OrderPage page, boolean isRefsload) {
        if (isRefsload) {
            for (int i = 0; i < page.data.size(); i++) {
                orderRecords.add(page.data.get(i));
            }
        } else {
            orderRecords = new ArrayList<>();
            orderRecords = page.data;
        }
        stockDetailAdapter.setNewData(orderRecords);
        stockDetailAdapter.notifyDataSetChanged();
        if (page.total != null && page.total.size() > 0) {
            OrderPage.OrderTotal totalBean = page.total.get(0);
            pageInfoText.setText("共  " + page.data.size() + "  条  " + "数量:  " + totalBean.proNum + "  赠送:  " + totalBean.zsNum + "  金额:  " + totalBean.proOldTotalPrice + "  折后:  " + totalBean.proZkedTotalPrice);
        }
    }

    private void showSupplierDialog(MallPage pageData) {
        // Only one mall dialog at a time; a second reply while one is showing is bound by
        // loadMalls instead.
        if (supplierDialog != null && supplierDialog.isAdded()) return;
        List<TableRow> tableRows = (List<TableRow>) (List) new ArrayList<TableRow>() {{
            add(new TableRow(0L, "状态", "供应商名", "供应商编码", "手机号码", "", "", "", ""));
        }};
        // Non-cancelable, so the dialog closes only through the close icon or an item pick, both
        // of which clear supplierDialog.
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_selywyg, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                setupDialogWindow(supplierDialog);

                supplierTopRecycler = view.findViewById(R.id.rec_top);
                supplierCountRecycler = view.findViewById(R.id.rec_count);
                supplierRefresh = view.findViewById(R.id.refreshlayoutspp);
                ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
                supplierTopRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), RecyclerView.VERTICAL, false));
                supplierTopAdapter = new TabSelCountAdapter(getParentFragment().getContext());
                supplierTopAdapter.setNewData(tableRows);
                supplierTopRecycler.setAdapter(supplierTopAdapter);

                supplierCountRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), RecyclerView.VERTICAL, false));
                supplierAdapter = new TabSelOrderAdapter(getParentFragment().getContext());
                supplierCountRecycler.setAdapter(supplierAdapter);
                // loadMalls only calls this method for a non-empty page, so the first page is
                // always bound here.
                if (pageData.data.size() > 0) {
                    bindMallRecords(pageData, false);
                }

                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        supplierDialog.dismiss();
                        supplierDialog = null;
                    }
                });

                // Load more fetches the next mall page and appends it; pull to refresh goes back
                // to page 1 and replaces the list. Both finish the indicator right away, before
                // the reply arrives.
                supplierRefresh.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshlayout) {
                        supplierPage++;
                        loadMalls(true, "00", supplierPageSize + "", supplierPage + "", false, true);
                        supplierRefresh.finishLoadMore(true);
                    }

                    @Override
                    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshlayout) {
                        supplierPage = 1;
                        loadMalls(true, "00", supplierPageSize + "", supplierPage + "", false, false);
                        supplierRefresh.finishRefresh(true);
                    }
                });
                // A pick sets mallId and the shown shop name, then closes the dialog. It does not
                // reload the report; the new mallId is sent on the next load.
                supplierAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        MallPage.MallRecord dms = ((MallPage.MallRecord) adapter.getData().get(position));
                        mallId = dms.mallId;
                        shopEdit.setText(dms.mallName);
                        supplierDialog.dismiss();
                        supplierDialog = null;
                    }
                });
            }
        });
        // Shown through the child fragment manager, so the dialog belongs to this fragment.
        supplierDialog = builder.show(getChildFragmentManager());
    }

    /**
     * Appends for load more; otherwise the reply's list replaces the dialog's list.
     */
    private void bindMallRecords(MallPage page, boolean isRefsload) {
        if (isRefsload) {
            for (int i = 0; i < page.data.size(); i++) {
                mallRecords.add(page.data.get(i));
            }
        } else {
            mallRecords = new ArrayList<>();
            mallRecords = page.data;
        }
        supplierAdapter.setNewData(mallRecords);
        supplierAdapter.notifyDataSetChanged();
    }

    /**
     * The most recent mall page received.
     */
    private MallPage mallPage;

    /**
     * The request's mallId comes from the stored mall_id, not from the mallId field a pick may
     * have changed. The search string is always empty and zcYn is always "Y".
     */
    private void loadMalls(boolean mh_yn, String cls_id, String page_size, String now_page, boolean isShow, boolean isResLoad) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "MALL_LIST";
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
        String bizContent = gson.toJson(gysInfoBean);
        String postString = BaseApp.encryptPostBody(bizContent, ApiConstants.getMallInfoDup);
        String user_ip = (String) Hawk.get("user_ip");
        String sell_url = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;

        HttpHelper.postJson(sell_url, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String resultBody) {
                // When the dialog is showing, the page goes into it. Otherwise a new dialog opens.
                // An empty page changes nothing, so paging past the last mall page shows no
                // feedback.
                mallPage = gson.fromJson(resultBody, MallPage.class);
                if (mallPage.data.size() > 0) {
                    if (supplierDialog != null && supplierDialog.isAdded()) {
                        bindMallRecords(mallPage, isResLoad);
                    } else {
                        showSupplierDialog(mallPage);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                showToast(errorMsg);
            }

            @Override
            public void onError(String errorMsg) {
                showToast(errorMsg);
            }

        });
    }

    /**
     * One wheel at a time. selectedItem defaults to the first entry, so confirming without
     * scrolling writes that entry. A null or empty list leaves it empty, and confirming then only
     * closes the dialog.
     */
    private void showWheelDialog(List<String> dataList, EditText edtx, String title) {
        if (wheelDialog != null && wheelDialog.isAdded()) return;
        selectedItem = "";
        if (dataList != null && dataList.size() >= 1) {
            selectedItem = dataList.get(0);
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_wheeview, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                setupDialogWindow(wheelDialog);
                GonWheelView wheelView = (GonWheelView) view.findViewById(R.id.wheel_view);
                TextView title_add = view.findViewById(R.id.title_add);
                title_add.setText(title);
                // The wheel starts at index 0, matching the default selectedItem, and the listener
                // keeps selectedItem in step as it scrolls.
                wheelView.setOffset(2);
                wheelView.setItems(dataList);
                wheelView.setSeletion(0);
                wheelView.setOnWheelViewListener(new GonWheelView.WheelViewListener() {
                    @Override
                    public void onSelected(int selectedIndex, String item) {
                        selectedItem = item;
                    }
                });
                Button but_finish_g = view.findViewById(R.id.but_finish_g);
                Button but_add_gys = view.findViewById(R.id.but_add_gys);
                ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
                // The close icon and the but_finish_g button both just close the dialog, leaving
                // the field and the report as they were.
                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (wheelDialog.isAdded() && wheelDialog != null) {
                            wheelDialog.dismiss();
                        }
                    }
                });
                but_finish_g.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (wheelDialog.isAdded() && wheelDialog != null) {
                            wheelDialog.dismiss();
                        }
                    }
                });
                // The but_add_gys button closes the dialog and, when a value is chosen, writes it
                // into the target field and reloads the report. The reload keeps the current page
                // rather than going back to page 1.
                but_add_gys.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (wheelDialog.isAdded() && wheelDialog != null) {
                            wheelDialog.dismiss();
                        }
                        if (!TextUtils.isEmpty(selectedItem)) {
                            edtx.setText(selectedItem);
                            loadReport(true, false);
                        }
                    }
                });
            }
        });
        // The handlers above read this field when tapped, so it must hold the shown dialog by the
        // time a button is pressed.
        wheelDialog = builder.show(getChildFragmentManager());
    }

}
