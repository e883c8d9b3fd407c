/*
 * Shows a paged table of operation-log rows filtered by mall, time range, search text and a
 * fuzzy-match flag, and lets the user pick the mall from a paged store list in a dialog. Each new
 * query sets pageNo to 1 and calls requestLogList, which reads the current views and fields into a
 * ReportPostBean. postLogRequest encrypts and posts it, and its callback replaces or appends
 * logItems through showLogList. The store picker follows the same chain: requestStoreList, then
 * showStoreDialog or updateStoreList, sharing storePageNo and storeItems. The first load comes
 * from the visibility hooks once the view exists.
 */
package com.quarator.byksellpad.activity.oplog;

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
import com.quarator.byksellpad.util.DateUtil;
import com.quarator.byksellpad.util.EmptyViewFactory;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.adapter.SettingCountAdapter;
import app.ui.adapter.TabSelCountAdapter;
import app.ui.adapter.TabSelOrderAdapter;
import app.ui.adapter.TopSettingAdapter;
import app.bean.MallPage;
import app.bean.OperLogResponse;
import app.cloud.ApiConstants;
import app.cloud.HttpHelper;
import app.model.TableRow;
import app.bean2.ReportPostBean;
import app.bean2.SupplierInfoBean;

import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.google.gson.Gson;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/**
 * Fragment that owns both the log table and the store-picker dialog; every request is sent from
 * here and every result is applied back to views held in these fields.
 */
public class OperLogFragment extends BaseFragment {

    /**
     * Null until onCreateView runs; setUserVisibleHint uses it to tell whether the views exist
     * yet.
     */
    private View rootView28;
    private RecyclerView topRecycler;
    private RecyclerView countRecycler;                  //统计信息
    private TopSettingAdapter headerAdapter;             //表头
    private SettingCountAdapter operLogAdapter;
    private EditText queryEdit;
    private TextView queryButton;
    private LinearLayout mhLayout;                       //模糊查询
    private CheckBox mhCheck;
    private SmartRefreshLayout refreshLayout;               //刷新布局
    private EditText storeEdit;                        //当前门店

    private TextView startTimeView;                     //开始时间
    private TextView overTimeView;                      //结束时间

    private RadioButton todayRadio;                     //今天
    private RadioButton monthRadio;                     //本月
    private RadioButton sevenDaysRadio;                 //近七天
    private RadioButton thirtyDaysRadio;                //近三十天


    /**
     * Mall filter sent with every log request. It starts from the stored "mall_id" value, stays
     * null if that is missing or empty, and is replaced when a store is picked in the dialog.
     */
    private String mallId;
    /**
     * Set from builder.show(...) and set back to null by the close icon or an item pick;
     * requestStoreList checks it to choose between opening a new dialog and updating the open one.
     */
    private BaseCircleDialog storeDialog;

    //下面是供应商弹框的内容的系列变量
    private RecyclerView dialogTopRecycler;
    private RecyclerView dialogCountRecycler;
    private TabSelCountAdapter supplierTopAdapter;    //供应商表头
    private TabSelOrderAdapter supplierCountAdapter;  //供应商统计列表
    private SmartRefreshLayout dialogRefresh;
    /**
     * Last store page parsed by requestStoreList; kept in a field only so the success callback can
     * hand it on.
     */
    private MallPage storeListBean;
    /**
     * Rows behind supplierCountAdapter; replaced on a fresh store page and appended to on
     * load-more.
     */
    private List<MallPage.MallRecord> storeItems = new ArrayList<>();
    /**
     * Set true by any setUserVisibleHint call made after the view exists, which stops
     * onViewCreated from doing its own first load.
     */
    private boolean isLoaded4;
    /**
     * True after a visible-hint load, so the next hidden hint calls onVisibilityChanged(false)
     * once and clears it.
     */
    private boolean isPendingLoad;

    /**
     * Dims the content behind the store dialog at half strength; the dialog and its window must
     * already exist when this runs.
     */
    private void setupDialogWindow(BaseCircleDialog dialog) {
        Window window = dialog.getDialog().getWindow();
        window.setDimAmount(0.5F);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Both page sizes come from ApiConstants.pageSize, so changing that constant changes the
     * log page size and the store page size together.
     */
    int pageSize = ApiConstants.pageSize; //默认每页多少行
    /**
     * Reset to 1 by every new query and raised by load-more; the failure callbacks lower it again
     * so a failed page can be requested again.
     */
    int pageNo = ApiConstants.defaultPage;    //默认当前页数

    int storePageSize = ApiConstants.pageSize; //默认每页多少行
    int storePageNo = ApiConstants.defaultPage;    //默认当前页数

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept in rootView28 so the visibility hooks can tell the view is
        // ready.
        View view = inflater.inflate(R.layout.fragment_setting4, container, false);
        rootView28 = view;


        topRecycler = view.findViewById(R.id.rec_settimg_top);

        countRecycler = view.findViewById(R.id.rec_setting_count);

        queryEdit = view.findViewById(R.id.ed_query);
        queryButton = view.findViewById(R.id.ic_query);
        mhLayout = view.findViewById(R.id.checkbox_mh);
        mhCheck = view.findViewById(R.id.mh);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshlayouts);
        storeEdit = view.findViewById(R.id.ed_dqmd);


        startTimeView = view.findViewById(R.id.ed_start_time);
        overTimeView = view.findViewById(R.id.ed_over_time);

        todayRadio = view.findViewById(R.id.radio_jintian);
        monthRadio = view.findViewById(R.id.radio_benyue);
        sevenDaysRadio = view.findViewById(R.id.radio_jqitian);
        thirtyDaysRadio = view.findViewById(R.id.radio_jsanshiday);

        // The stored mall id is read only when the key exists and its value is non-empty;
        // otherwise mallId keeps its null default.
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            mallId = (String) Hawk.get("mall_id");
        }

        // Contexts for adapters and layout managers come from the parent fragment, so
        // getParentFragment() must be non-null when this runs.
        topRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
        headerAdapter = new TopSettingAdapter(getParentFragment().getContext());
        // headerRows is an instance-field initializer, so the single header row is ready before
        // onCreateView runs.
        headerAdapter.setNewData(headerRows);
        topRecycler.setAdapter(headerAdapter);

        countRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
        operLogAdapter = new SettingCountAdapter(getParentFragment().getContext());
        countRecycler.setAdapter(operLogAdapter);

        // Load-more is enabled, but with auto load-more off it runs only when the user pulls up at
        // the bottom.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(false);


        refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // The page number is raised before the request. The request runs without a
                // progress indicator and in append mode, so the new page is added below the rows
                // already shown.
                pageNo++;
                requestLogList(false, true);
                // The load-more animation is closed at once without waiting for the response; the
                // no-more-data state is set later by the callback.
                OperLogFragment.this.refreshLayout.finishLoadMore(true);
            }

            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1, clears any no-more-data state and replaces
                // the list using the current filter views.
                pageNo = 1;
                OperLogFragment.this.refreshLayout.setNoMoreData(false);
                requestLogList(false, false);
                OperLogFragment.this.refreshLayout.finishRefresh(true);
            }
        });
        return view;
    }


    @Override
    protected void initData() {
        // Each date-range radio writes both time views and starts a new query from page 1 with the
        // progress indicator shown.
        todayRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNo = 1;
                String start_time, over_time;
                String new_data_cd = DateUtil.currentDate();
                // Dates get " 00:00:01" and " 23:59:59" appended, so the range is sent as the text
                // shown, from one second after midnight to the last second of the end date.
                start_time = new_data_cd + " 00:00:01";
                over_time = new_data_cd + " 23:59:59";
                startTimeView.setText(start_time);
                overTimeView.setText(over_time);
                requestLogList(true, false);
            }
        });
        monthRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNo = 1;
                String start_time, over_time;
                // The month range runs from DateUtil.firstDayOfMonth() to
                // DateUtil.lastDayOfMonth(), each with the same time suffixes.
                String new_data_cd = DateUtil.firstDayOfMonth();
                String new_after_cd = DateUtil.lastDayOfMonth();
                start_time = new_data_cd + " 00:00:01";
                over_time = new_after_cd + " 23:59:59";
                startTimeView.setText(start_time);
                overTimeView.setText(over_time);
                requestLogList(true, false);
            }
        });
        sevenDaysRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNo = 1;
                String start_time, over_time;
                // The start date comes from DateUtil.dateOnlyAfterDays(-7) and the end is today's
                // date; the thirty-day radio does the same with -30.
                String new_before_cd = DateUtil.dateOnlyAfterDays(-7);
                start_time = new_before_cd + " 00:00:01";
                String new_data_cd = DateUtil.currentDate();
                over_time = new_data_cd + " 23:59:59";
                startTimeView.setText(start_time);
                overTimeView.setText(over_time);
                requestLogList(true, false);
            }
        });
        thirtyDaysRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNo = 1;
                String start_time, over_time;
                String new_before_cd = DateUtil.dateOnlyAfterDays(-30);
                start_time = new_before_cd + " 00:00:01";
                String new_data_cd = DateUtil.currentDate();
                over_time = new_data_cd + " 23:59:59";
                startTimeView.setText(start_time);
                overTimeView.setText(over_time);
                requestLogList(true, false);
            }
        });

        // Asks for store page 1 with fuzzy matching, class "00" and the progress indicator, in
        // replace mode; the dialog opens from the callback only if the page is non-empty.
        storeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                storePageNo = 1;
                requestStoreList(true, "00", storePageSize + "", storePageNo + "", true, false);
            }
        });

        // Both time views open the same picker, which writes into the view that was tapped;
        // picking a time does not start a query until another control does.
        startTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(startTimeView);
            }
        });
        overTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(overTimeView);
            }
        });
        queryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-runs the query from page 1 with the current search text, time views, mall and
                // fuzzy flag.
                pageNo = 1;
                requestLogList(true, false);
            }
        });

        // The whole layout toggles the checkbox and then re-queries, so the new mhYn value takes
        // effect at once.
        mhLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNo = 1;
                if (mhCheck.isChecked()) {
                    mhCheck.setChecked(false);
                } else {
                    mhCheck.setChecked(true);
                }
                requestLogList(true, false);
            }
        });
    }

    @Override
    protected void initView() {

    }
    /**
     * Drives loading from the visibility hint: calls before the view exists are ignored, and each
     * later visible hint reloads today's data.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // 当 Fragment 视图还未创建时，不执行任何操作
        // 原因：防止在视图初始化之前执行数据加载逻辑
        if (rootView28 == null) {
            return;
        }

        // 标记已经加载过数据
        // 作用：防止重复加载
        isLoaded4 = true;


        if (isVisibleToUser) {
            // Every time the fragment becomes visible, loadTodayData resets the time views to
            // today and pageNo to 1, so a range chosen earlier is not kept.
            onVisibilityChanged(true);
            isPendingLoad = true;
        } else if (isPendingLoad) {
            // 当 Fragment 变为不可见且之前可见过
            onVisibilityChanged(false);
            isPendingLoad = false;

        }
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 检查当前 Fragment 是否可见，并且是否已经加载过数据
        if (!isLoaded4 && getUserVisibleHint()) {

            // When the hint arrived before the view existed, setUserVisibleHint returned early.
            // The first load then happens here, but only if isLoaded4 is still false and getUserVisibleHint()
            // returns true.
            onVisibilityChanged(true);
            isPendingLoad = true;
        }
    }
    /**
     * Only the visible case does any work; a false argument changes nothing here.
     */
    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            loadTodayData();
        }
    }
    /**
     * Same steps as the today radio: page 1, today's time range in both views, and a request with
     * the progress indicator, in replace mode.
     */
    protected void loadTodayData() {
        pageNo = 1;
        String start_time, over_time;
        String new_data_cd = DateUtil.currentDate();
        start_time = new_data_cd + " 00:00:01";
        over_time = new_data_cd + " 23:59:59";
        startTimeView.setText(start_time);
        overTimeView.setText(over_time);
        requestLogList(true, false);

    }

    /**
     * isShow controls the progress indicator and isrefirsh selects append mode (load-more) instead
     * of replace mode (new query).
     */
    private void requestLogList(boolean isShow, boolean isrefirsh) {
        // A new query clears the footer's no-more-data state; load-more leaves it as it is, since
        // only the callback decides that.
        if (!isrefirsh) refreshLayout.setNoMoreData(false);
        ReportPostBean baoBiaoPostBean = new ReportPostBean();
        // Search text and both times are sent exactly as shown in the views, so the radios and the
        // picker set the query range only through that text.
        baoBiaoPostBean.searchStr = queryEdit.getText().toString();
        baoBiaoPostBean.pageSize = pageSize + "";    //默认每页多少行
        baoBiaoPostBean.nowPage = pageNo + "";      //默认当前页数
        baoBiaoPostBean.startTime = startTimeView.getText().toString() + "";
        baoBiaoPostBean.overTime = overTimeView.getText().toString() + "";
        // mallId may still be null here when no mall id was stored and no store has been picked.
        baoBiaoPostBean.mallId = mallId;
        if (mhCheck.isChecked()) {
            baoBiaoPostBean.mhYn = "Y";
        } else {
            baoBiaoPostBean.mhYn = "N";
        }
        baoBiaoPostBean.oper = "OPER_LIST_All";
        postLogRequest(baoBiaoPostBean, isShow, isrefirsh);
    }

    /**
     * Serializes the bean to JSON, encrypts it through BaseApp.encryptPostBody with the getOperLog
     * constant, and posts it; the callback applies the result to the list, the footer and pageNo.
     */
    private void postLogRequest(ReportPostBean baoBiaoPostBean, boolean isShow, boolean isRefirsh) {
        final Gson gson = new Gson();
        String chReportStr = gson.toJson(baoBiaoPostBean);
        String encryChReport = BaseApp.encryptPostBody(chReportStr, ApiConstants.getOperLog);
        String userIp = (String) Hawk.get("user_ip");
        // Log and store requests share one URL built from the stored user_ip. The encrypted body
        // and its oper field ("OPER_LIST_All" or "MALL_LIST") tell them apart.
        String url = ApiConstants.httpPrefix + userIp + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(url, encryChReport, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                // The response is parsed with the same Gson instance that serialized the request.
                OperLogResponse czRzBodyBean
                        = gson.fromJson(response, OperLogResponse.class);
                if (czRzBodyBean.items.size() > 0) {
                    showLogList(czRzBodyBean, isRefirsh);
                    if (isRefirsh) {
                        // The total page count is parsed from tpValue of the first returned row,
                        // and a non-numeric value throws NumberFormatException inside the
                        // callback. For example, with tpValue "3", a load-more that reaches pageNo 4
                        // is set back to 3 and finishLoadMoreWithNoMoreData() is called.
                        int tp = Integer.parseInt(czRzBodyBean.items.get(0).tpValue);
                        if (pageNo >= tp) {//判断当前页数是否已到查询后最大页数
                            pageNo = tp;
                            refreshLayout.finishLoadMoreWithNoMoreData();

                        }
                    }
                } else {

                    // An empty page during load-more only marks the footer as having no more data
                    // and leaves the rows already shown in place.
                    if (isRefirsh) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {

                        // An empty result for a new query swaps in a fresh SettingCountAdapter
                        // carrying the empty view, which clears the old rows; operLogAdapter then
                        // points to this new adapter for later results.
                        View adpnull = EmptyViewFactory.createEmptyView(getActivity(), R.mipmap.kong, getString(R.string.this_no_gysfl));
                        operLogAdapter = new SettingCountAdapter(getParentFragment().getContext());
                        countRecycler.setAdapter(operLogAdapter);
                        operLogAdapter.setEmptyView(adpnull);

                    }
                }
            }

            @Override
            public void onFailure(String response) {
                // Undoes the increment made by onLoadMore; for example pageNo 3 falls back to 2,
                // so the next pull asks for page 3 again.
                if (isRefirsh) pageNo--;
                showToast(response);
            }

            @Override
            public void onError(String message) {
                if (isRefirsh) pageNo--;
                showToast(message);
            }
        });
    }


    /**
     * Rows behind operLogAdapter. In replace mode this becomes the response's own items list, and
     * later pages are appended to that list.
     */
    private List<OperLogResponse.OperLog> logItems = new ArrayList<>();

    /**
     * Appends the page's items when isRefsload is true; otherwise takes the response list as the
     * whole data set. The adapter is then given logItems and told to redraw.
     */
    private void showLogList(OperLogResponse dataBean, boolean isRefsload) {
        if (isRefsload) {
            for (int i = 0; i < dataBean.items.size(); i++) {
                logItems.add(dataBean.items.get(i));
            }
        } else {
            logItems = new ArrayList<>();
            logItems = dataBean.items;
        }
        operLogAdapter.setNewData(logItems);
        operLogAdapter.notifyDataSetChanged();

    }

    /**
     * One header row built with a double-brace initializer; its eight labels are store name,
     * operation type, user operation, summary, IP address, employee, operation time and source.
     */
    List<TableRow> headerRows = new ArrayList<TableRow>() {{
        add(new TableRow(0L, "门店名称", "操作类型", "用户操作", "摘要", "IP地址","员工","操作时间","来源"));
    }};


    //选择时间
    public void showDatePicker(TextView timein) {
        // Builds a picker showing year through second, preset to the date in endDate, with
        // startDate and endDate2 as its range; confirming writes DateUtil.formatDateTime of the
        // chosen time into the given view.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);

        Calendar endDate = Calendar.getInstance();
        endDate.set(DateUtil.currentYear(), DateUtil.currentMonth(), DateUtil.currentDayOfMonth());

        Calendar endDate2 = Calendar.getInstance();
        endDate2.set(2121, 12, 30);
        // The picker's context also comes from the parent fragment, which must therefore be
        // non-null.
        TimePickerBuilder pvTime = new TimePickerBuilder(this.getParentFragment().getContext(), new OnTimeSelectListener() {
            //选中事件回调
            @Override
            public void onTimeSelect(Date date, View v) {
                long time = date.getTime();
                String curTime = DateUtil.formatDateTime(time);
                timein.setText(curTime);
            }
        })

                .setType(new boolean[]{true, true, true, true, true, true})
                .setCancelText("取消")
                .setCancelColor(Color.parseColor("#333333"))
                .setSubCalSize(12)
                .setSubmitText("确定")
                .setSubmitColor(Color.parseColor("#D51B1B"))
                .setContentTextSize(14)
                .setTitleSize(12)
                .setTitleBgColor(Color.parseColor("#D2D9EB"))
                .setTitleText("请选择日期")
                .isCyclic(true)
                .setOutSideCancelable(false)
                .setDate(endDate)
                .setRangDate(startDate, endDate2)//指定选择的范围
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false);

        // A new picker is built on every tap; cancelling leaves the view's text unchanged.
        pvTime.build().show();
    }


    /**
     * Builds a "MALL_LIST" request from the given strings, with an empty search string, zcYn "Y"
     * and mh_yn mapped to "Y" or "N"; isResLoad marks a load-more request that is appended to the
     * open dialog's list.
     */
    private void requestStoreList(boolean mh_yn, String cls_id, String page_size, String now_page, boolean isShow, boolean isResLoad) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "MALL_LIST";
        // The mall id here comes from the stored "mall_id" value, not from the mallId field, so
        // picking a store does not change later store requests.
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
        final Gson gson = new Gson();
        String mod_str = gson.toJson(gysInfoBean);
        // The body is encrypted with the getMallInfoDup constant instead of the log request's
        // getOperLog.
        String encryMod = BaseApp.encryptPostBody(mod_str, ApiConstants.getMallInfoDup);
        String userIp = (String) Hawk.get("user_ip");
        String url = ApiConstants.httpPrefix + userIp + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(url, encryMod, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                storeListBean
                        = gson.fromJson(response, MallPage.class);
                if (storeListBean.data.size() > 0) {
                    // A new dialog is built when none is held or when isAdded() returns false; otherwise
                    // the page goes into the open dialog's list. An empty page neither opens the
                    // dialog nor changes its list.
                    if ((storeDialog == null) || (!storeDialog.isAdded())) {
                        showStoreDialog(storeListBean);
                    } else {
                        updateStoreList(storeListBean, isResLoad);
                    }
                }
            }

            @Override
            public void onFailure(String response) {
                // Rolls back the storePageNo increment made by the dialog's load-more, as the log
                // callbacks do for pageNo.
                if (isResLoad) storePageNo--;
                showToast(response);
            }

            @Override
            public void onError(String message) {
                if (isResLoad) storePageNo--;
                showToast(message);
            }
        });
    }

    /**
     * Creates the non-cancelable store dialog. Its body callback builds the header and list
     * adapters, fills the list with the first page and wires close, refresh, load-more and
     * item-pick handlers that all share the dialog fields.
     */
    private void showStoreDialog(MallPage employBodyBean) {
        // The header has four labels (status, supplier name, supplier code, phone number) and four
        // empty columns, matching the eight-field TableRow constructor.
        List<TableRow> beanListywyg = (List<TableRow>) (List) new ArrayList<TableRow>() {{
            add(new TableRow(0L, "状态",
                    "供应商名", "供应商编码", "手机号码",
                    "", "", "", ""));

        }};
        CircleDialog.Builder builder = new CircleDialog.Builder();
        // With cancel disabled, the dialog closes only through the close icon or an item pick;
        // both set storeDialog to null, so the next store tap builds a new dialog.
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_selywyg, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View customView) {
                // This callback reads the storeDialog field, which is only assigned from
                // builder.show(...) at the end of showStoreDialog. It depends on running after that
                // assignment; otherwise setupDialogWindow is passed null.
                setupDialogWindow(storeDialog);
                dialogTopRecycler = customView.findViewById(R.id.rec_top);
                dialogCountRecycler = customView.findViewById(R.id.rec_count);
                dialogRefresh = (SmartRefreshLayout) customView.findViewById(R.id.refreshlayoutspp);
                ImageView dlo_add_finsh = customView.findViewById(R.id.dlo_add_finsh);

                dialogTopRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
                supplierTopAdapter = new TabSelCountAdapter(getParentFragment().getContext());
                supplierTopAdapter.setNewData(beanListywyg);
                dialogTopRecycler.setAdapter(supplierTopAdapter);

                dialogCountRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
                supplierCountAdapter = new TabSelOrderAdapter(getParentFragment().getContext());
                dialogCountRecycler.setAdapter(supplierCountAdapter);


                // The first page is loaded in replace mode, which also resets storeItems to this
                // page.
                if (employBodyBean.data.size() > 0) {
                    updateStoreList(employBodyBean, false);
                }


                // Dismisses the dialog without changing mallId or the store text.
                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        storeDialog.dismiss();
                        storeDialog = null;
                    }
                });

                dialogRefresh.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {

                        // Dialog load-more asks for the next store page without a progress
                        // indicator and appends it; onFailure and onError lower storePageNo again.
                        storePageNo++;
                        requestStoreList(true, "00", storePageSize + "", storePageNo + "", false, true);
                        // As in the main list, the load-more animation is closed before the
                        // response arrives.
                        dialogRefresh.finishLoadMore(true);
                    }

                    @Override
                    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                        // Refresh restarts the store list at page 1 in replace mode, with the same
                        // fuzzy flag and class "00".
                        storePageNo = 1;
                        requestStoreList(true, "00", storePageSize + "", storePageNo + "", false, false);
                        dialogRefresh.finishRefresh(true);
                    }
                });


                supplierCountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The row is read from the adapter's current data at the clicked position,
                        // which is storeItems after the latest update.
                        MallPage.MallRecord employBodyBean
                                = (MallPage.MallRecord) adapter.getData().get(position);
                        // The picked record's mallId becomes the mall filter for later log queries, and
                        // its mallName is only shown as text. No log query is issued here.
                        mallId = employBodyBean.mallId;
                        storeEdit.setText(employBodyBean.mallName);
                        storeDialog.dismiss();
                        storeDialog = null;
                    }
                });

            }
        });
        // The dialog is shown through the child fragment manager, and the handle returned is what
        // the close and pick handlers dismiss.
        storeDialog = builder.show(getChildFragmentManager());
    }

    //更新供应商列表
    private void updateStoreList(MallPage dataBean, boolean isRefsload) {
        if (isRefsload) {

            for (int i = 0; i < dataBean.data.size(); i++) {
                storeItems.add(dataBean.data.get(i));
            }
        } else {
            storeItems = new ArrayList<>();
            storeItems = dataBean.data;
        }
        supplierCountAdapter.setNewData(storeItems);
        supplierCountAdapter.notifyDataSetChanged();

    }
}
