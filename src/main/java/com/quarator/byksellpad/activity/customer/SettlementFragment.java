/*
 * Shows a paged account report inside a parent fragment, in one of two modes picked from a
 * two-entry list on the left: a summary list (mode 1) and a detail list with a date range (mode
 * 2). Search text, the time range, the checkbox and the page number are read from the views into a
 * ReportPostBean. loadCurrentPage picks the operation for the mode, and requestReport serializes
 * the bean, encrypts it through BaseApp and posts it; the reply is parsed for the mode that sent
 * it and fills the rows adapter and the page labels. In summary mode, a settle button on a row
 * opens a dialog for choosing an account, a time and amounts, and submitSettlement posts that and
 * reloads the same page. listMode, pageIndex, pageSize and totalPages are shared by every handler,
 * and the row adapters are swapped for new instances often, so code must always use the current
 * field.
 */
package com.quarator.byksellpad.activity.customer;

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
import com.quarator.byksellpad.greendao.DaoSession;
import com.quarator.byksellpad.greendao.Sk_Zh_InfoDao;
import com.quarator.byksellpad.greendao.PaymentAccount;
import com.quarator.byksellpad.util.ColumnConfig;
import com.quarator.byksellpad.util.DateUtil;
import com.quarator.byksellpad.util.EmptyViewFactory;
import com.quarator.byksellpad.util.QxPermissionUtil;
import com.quarator.byksellpad.util.view.GonWheelView;

import app.ui.adapter.LeftCountAdapter;
import app.ui.adapter.TableTopAdapter;
import app.bean.PaymentList;
import app.bean.SettlementResponse;
import app.bean2.DiscountSettlePostBean;
import app.bean2.ReportPostBean;
import app.cloud.ApiConstants;
import app.cloud.HttpHelper;
import app.model.UserSelectItem;
import f.f.a.a.reports.NestedTableAdapter;
import f.f.a.a.reports.SupplierSummaryAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/**
 * Views are bound in onCreateView and listeners in initData, which dereferences those fields, so
 * initData can only run after onCreateView. Every getParentFragment().getContext() call means this
 * fragment must be hosted as a child of another fragment.
 */
public class SettlementFragment extends BaseFragment {
    /**
     * Stays null until onCreateView; setUserVisibleHint checks it so a hint that arrives before
     * the view exists touches no views.
     */
    private View rootView21;
    /**
     * treeRecycler holds the mode list, topRecycler the column headers and countRecycler the data
     * rows for the current mode.
     */
    RecyclerView treeRecycler, topRecycler, countRecycler;
    private EditText queryEdit, shopEdit;

    /**
     * Its checked state is sent as mhYn, "Y" or "N", in every report request. Taps on
     * checkboxLayout toggle it in code.
     */
    private CheckBox zeroCheckBox;
    /**
     * countText shows "page/totalPages", pageNumberText the totals line, and startTimeText and
     * overTimeText hold the range strings sent as startTime and overTime.
     */
    private TextView pageNumberText, upperPageButton, countText, underPageButton, queryIcon, startTimeText, overTimeText;

    LinearLayout countLayout;
    private LinearLayout timeLayout, checkboxLayout;
    private RadioButton todayRadio, yesterdayRadio, monthRadio, weekRadio, thirtyDaysRadio;
    private LeftCountAdapter treeAdapter;
    private TableTopAdapter topAdapter;

    /**
     * Holds mode 2 rows (PaymentList records). It is replaced by a new instance on a mode switch
     * and on an empty mode 2 reply.
     */
    private NestedTableAdapter settlementAdapter;
    /**
     * Holds mode 1 rows (SettlementResponse items). It is replaced on a mode switch, in
     * refreshData and on an empty mode 1 reply, so any listener must be set on the current
     * instance.
     */
    private SupplierSummaryAdapter customerAdapter;
    /**
     * The open settlement dialog. While it is non-null and added, showSettlementDialog returns
     * early. The close icon and a successful submit set it back to null.
     */
    private BaseCircleDialog detailDialog;
    /**
     * dataLoaded becomes true once setUserVisibleHint runs with a view, which stops onViewCreated
     * from loading again. visibleToUser remembers the last state so the hidden callback fires only
     * on a visible-to-hidden change.
     */
    private boolean dataLoaded, visibleToUser;

    /**
     * This starts from ApiConstants.pageSize. Choosing either entry in the left list sets it
     * to 30 from then on.
     */
    int pageSize = ApiConstants.pageSize;
    /**
     * Page number, starting at 1, sent as nowPage. Every filter change sets it back to 1, and the
     * two page buttons keep it between 1 and totalPages.
     */
    int pageIndex = ApiConstants.defaultPage;
    /**
     * Filled once in onCreateView from the Hawk key "mall_id" when that value is non-empty;
     * otherwise the empty string is sent.
     */
    String mallId = "";
    /**
     * The two entries of the left list. The click handler switches on their ids, "1" and "2", to
     * set listMode, and marks only the clicked entry selected; refreshData selects the first
     * again.
     */
    List<UserSelectItem> countTypes = new ArrayList<UserSelectItem>() {
        {
            add(new UserSelectItem("1", "", "客户账款汇总", "", "", "", "", "", "", "", "", true));
            add(new UserSelectItem("2", "", "客户账款明细", "", "", "", "", "", "", "", "", false));
        }
    };
    /**
     * Either 1 or 2. It picks the request operation and URL in loadCurrentPage and the response
     * type in requestReport.
     */
    int listMode = 1;
    /**
     * Rows shown by customerAdapter in mode 1. A replacing load makes this the response's own list
     * object.
     */
    private List<SettlementResponse.SettlementItem> supplierList = new ArrayList<>();
    /**
     * Rows shown by settlementAdapter in mode 2. The row click handler indexes into this list, so
     * it must stay the same list the adapter shows.
     */
    private List<PaymentList.PaymentRecord> customerList = new ArrayList<>();
    /**
     * Upper bound for the next-page button. It starts at 1, so the button does nothing until a
     * reply with a positive tp arrives; an empty reply sets it back to 1.
     */
    private int totalPages = 1;


    /**
     * Dims the screen behind the dialog to half opacity. It reads dloag.getDialog().getWindow(),
     * so the argument must already be assigned and have its Dialog created when this is called.
     */
    final void setDialogWindow(BaseCircleDialog dloag) {
        Window window = dloag.getDialog().getWindow();
        window.setDimAmount(0.5f);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView21 = inflater.inflate(R.layout.fragment_procuzkjs, container, false);
        topRecycler = rootView21.findViewById(R.id.rec_top);
        countRecycler = rootView21.findViewById(R.id.rec_count);
        treeRecycler = rootView21.findViewById(R.id.rec_tree);
        queryEdit = rootView21.findViewById(R.id.ed_query);
        queryIcon = rootView21.findViewById(R.id.ic_query);
        checkboxLayout = rootView21.findViewById(R.id.checkbox_mh);
        zeroCheckBox = rootView21.findViewById(R.id.mh);
        countLayout = rootView21.findViewById(R.id.frg_suli);
        shopEdit = rootView21.findViewById(R.id.ed_dqmd);
        startTimeText = rootView21.findViewById(R.id.ed_start_time);
        overTimeText = rootView21.findViewById(R.id.ed_over_time);
        todayRadio = rootView21.findViewById(R.id.radio_jintian);
        yesterdayRadio = rootView21.findViewById(R.id.radio_zuotian);
        monthRadio = rootView21.findViewById(R.id.radio_benyue);
        weekRadio = rootView21.findViewById(R.id.radio_jqitian);
        thirtyDaysRadio = rootView21.findViewById(R.id.radio_jsanshiday);
        TextView titleText = rootView21.findViewById(R.id.tx_namtitle);
        EditText elsEdit = rootView21.findViewById(R.id.ed_elssel);
        timeLayout = rootView21.findViewById(R.id.lin_time_zk);

        pageNumberText = rootView21.findViewById(R.id.tx_pager_number);
        upperPageButton = rootView21.findViewById(R.id.but_upper);
        countText = rootView21.findViewById(R.id.tx_countSize);
        underPageButton = rootView21.findViewById(R.id.but_under);
        // The default range covers today: for a date D from DateUtil.currentDate(), the texts
        // become "D 00:00:01" and "D 23:59:59".
        String yearInMills = DateUtil.currentDate();
        String start_time = yearInMills + " 00:00:01";
        String over_time = yearInMills + " 23:59:59";
        startTimeText.setText(start_time);
        overTimeText.setText(over_time);
        // Only a stored, non-empty value replaces the default; TextUtils.isEmpty also treats null
        // as empty.
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            mallId = (String) Hawk.get("mall_id");
        }
        if (Hawk.contains("shop_name") && !TextUtils.isEmpty((CharSequence) Hawk.get("shop_name"))) {
            shopEdit.setText((CharSequence) Hawk.get("shop_name"));
        }
        // Runs after all findViewById calls because it needs the recyclers, and it creates
        // treeAdapter, which initData later gets a click listener.
        initRecyclerViews();

        return rootView21;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        upperPageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At page 1 the tap does nothing, so pageIndex never drops below 1.
                if (pageIndex > 1) {
                    pageIndex--;
                    loadCurrentPage(true, false);

                }
            }
        });
        underPageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the last known page. For example, with totalPages 3, taps from page 1
                // go to 2, then 3, and further taps return here without a request.
                if (pageIndex >= totalPages) {
                    return;
                }
                pageIndex++;
                loadCurrentPage(true, false);
            }
        });
        // Each range radio sets page 1, writes both time texts and reloads. This one uses today
        // from 00:00:01 to 23:59:59.
        todayRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndex = 1;
                String yearInMills = DateUtil.currentDate();
                String start_time = yearInMills + " 00:00:01";
                String over_time = yearInMills + " 23:59:59";
                startTimeText.setText(start_time);
                overTimeText.setText(over_time);
                loadCurrentPage(true, false);
            }
        });
        // Both ends use the date from DateUtil.dateOnlyAfterDays(-1), so the range covers that
        // single date.
        yesterdayRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndex = 1;
                String oldDate = DateUtil.dateOnlyAfterDays(-1);
                String start_time = oldDate + " 00:00:01";
                String over_time = oldDate + " 23:59:59";
                startTimeText.setText(start_time);
                overTimeText.setText(over_time);
                loadCurrentPage(true, false);
            }
        });
        // The start comes from DateUtil.firstDayOfMonth() and the end from
        // DateUtil.lastDayOfMonth(), each with the same fixed times of day.
        monthRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndex = 1;
                String oldDate = DateUtil.firstDayOfMonth();
                String lastDate = DateUtil.lastDayOfMonth();
                String start_time = oldDate + " 00:00:01";
                String over_time = lastDate + " 23:59:59";
                startTimeText.setText(start_time);
                overTimeText.setText(over_time);
                loadCurrentPage(true, false);
            }
        });
        // The start is DateUtil.dateOnlyAfterDays(-7) at 00:00:01 and the end is today at
        // 23:59:59, so the range always runs up to the end of today.
        weekRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndex = 1;
                String oldDate = DateUtil.dateOnlyAfterDays(-7);
                String start_time = oldDate + " 00:00:01";
                String yearInMills = DateUtil.currentDate();
                String over_time = yearInMills + " 23:59:59";
                startTimeText.setText(start_time);
                overTimeText.setText(over_time);
                loadCurrentPage(true, false);
            }
        });
        // Same pattern as the seven-day radio, but the start comes from
        // DateUtil.dateOnlyAfterDays(-30).
        thirtyDaysRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndex = 1;
                String oldDate = DateUtil.dateOnlyAfterDays(-30);
                String start_time = oldDate + " 00:00:01";
                String yearInMills = DateUtil.currentDate();
                String over_time = yearInMills + " 23:59:59";
                startTimeText.setText(start_time);
                overTimeText.setText(over_time);
                loadCurrentPage(true, false);
            }
        });
        // Runs the search for the current text from page 1, so results never open on a page past
        // the new total.
        queryIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndex = 1;
                loadCurrentPage(true, false);
            }
        });
        // The whole row toggles the checkbox, and the new state is set before loading so the
        // request carries it.
        checkboxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndex = 1;
                if (zeroCheckBox.isChecked()) {
                    zeroCheckBox.setChecked(false);
                } else {
                    zeroCheckBox.setChecked(true);
                }
                loadCurrentPage(true, false);
            }
        });
        // The pickers only change the text. Nothing reloads until a radio, the query icon or the
        // checkbox row is tapped.
        startTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(startTimeText);
            }
        });
        overTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(overTimeText);
            }
        });
        // Rebuilds the header adapter on every click, then configures the chosen mode before
        // loading, so the reply lands in the newly attached rows adapter.
        treeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserSelectItem countTableBean = (UserSelectItem) adapter.getData().get(position);
                topAdapter = new TableTopAdapter(getParentFragment().getContext());
                topRecycler.setAdapter(topAdapter);
                // Each case sets the mode, page 1, a page size of 30 and the header columns,
                // clears the search box and sets its hint, shows or hides the time row, and
                // attaches a new rows adapter before calling loadCurrentPage.
                switch (countTableBean.getId()) {
                    case "1":
                        listMode = 1;
                        pageIndex = 1;
                        pageSize = 30;
                        topAdapter.setNewData(ColumnConfig.customerColumns);
                        queryEdit.setText("");
                        queryEdit.setHint("客户名,拼音码,备注");
                        timeLayout.setVisibility(View.GONE);
                        customerAdapter = new SupplierSummaryAdapter(getParentFragment().getContext());
                        countRecycler.setAdapter(customerAdapter);
                        loadCurrentPage(true, false);
                        break;
                    case "2":
                        listMode = 2;
                        pageIndex = 1;
                        pageSize = 30;
                        topAdapter.setNewData(ColumnConfig.supplierAccountRecordColumns);
                        queryEdit.setText("");
                        queryEdit.setHint("备注,单号,供应商名");
                        timeLayout.setVisibility(View.VISIBLE);
                        settlementAdapter = new NestedTableAdapter(getParentFragment().getContext());
                        countRecycler.setAdapter(settlementAdapter);
                        loadCurrentPage(true, false);
                        break;
                }
                // Entries are matched by userName rather than id; the two names differ, so exactly
                // the clicked entry ends up selected.
                for (int i = 0; i < countTypes.size(); i++) {
                    if (countTableBean.getUserName().equals(countTypes.get(i).getUserName())) {
                        countTypes.get(i).setSelected(true);
                    } else countTypes.get(i).setSelected(false);
                }
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Sets up three lists: the mode list and the rows list scroll vertically and the header
     * scrolls horizontally. Summary columns and a summary adapter are attached first to match
     * listMode's starting value of 1.
     */
    private void initRecyclerViews() {
        treeRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
        treeAdapter = new LeftCountAdapter(getParentFragment().getContext());
        treeAdapter.setNewData(countTypes);
        treeRecycler.setAdapter(treeAdapter);

        topRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.HORIZONTAL, false));
        topAdapter = new TableTopAdapter(getParentFragment().getContext());
        topAdapter.setNewData(ColumnConfig.customerColumns);
        topRecycler.setAdapter(topAdapter);
        countRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
        customerAdapter = new SupplierSummaryAdapter(getParentFragment().getContext());
        countRecycler.setAdapter(customerAdapter);
    }

    // Lazy loading: data is refreshed when the page becomes visible to the user
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView, when there are no views to refresh yet.
        if (rootView21 == null) {
            return;
        }
        // Set even for a hidden hint, so from then on only this method triggers loads, not
        // onViewCreated.
        dataLoaded = true;
        // Each time the page becomes visible, refreshData runs, which discards the mode, page and
        // range the user had chosen before.
        if (isVisibleToUser) {
            onVisibilityChanged(true);
            visibleToUser = true;
        } else if (visibleToUser) {
            onVisibilityChanged(false);
            visibleToUser = false;
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This loads on creation only when setUserVisibleHint has not already run after the view existed and getUserVisibleHint()
        // holds.
        if (!dataLoaded && getUserVisibleHint()) {
            onVisibilityChanged(true);
            visibleToUser = true;
        }
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        // Only becoming visible does any work; hiding the page leaves the views and data as they
        // are.
        if (isVisible) {
            refreshData();
        }
    }

    /**
     * This resets to summary mode, page 1 and today's range. A fresh summary adapter is attached
     * to the list.
     */
    protected void refreshData() {
        pageIndex = 1;
        listMode = 1;
        // Summary mode shows the count area and hides the date-range row, matching the mode 1
        // setup in the list click handler.
        countLayout.setVisibility(View.VISIBLE);
        timeLayout.setVisibility(View.GONE);
        topAdapter.setNewData(ColumnConfig.customerColumns);
        topAdapter.notifyDataSetChanged();
        // Only index 0 stays selected, so the left list highlight matches listMode 1.
        for (int i = 0; i < countTypes.size(); i++) {
            countTypes.get(i).setSelected(i == 0);
        }
        // The same countTypes list is passed back in, and the explicit notify redraws the changed
        // selection flags.
        treeAdapter.setNewData(countTypes);
        treeAdapter.notifyDataSetChanged();
        customerAdapter = new SupplierSummaryAdapter(getParentFragment().getContext());
        countRecycler.setAdapter(customerAdapter);
        queryEdit.setHint(R.string.fg_suil_hint1);
        String yearInMills = DateUtil.currentDate();
        String start_time = yearInMills + " 00:00:01";
        String over_time = yearInMills + " 23:59:59";
        startTimeText.setText(start_time);
        overTimeText.setText(over_time);
        // The filters were reset above, so this always requests page 1 of today's summary.
        loadCurrentPage(true, false);
    }

    /**
     * Opens a picker with year-to-second columns. It starts at today's date with the current time
     * of day, because Calendar.set(year, month, day) leaves the time fields unchanged. The chosen
     * value is written to the given TextView after formatting with DateUtil.formatDateTime.
     */
    public void showDatePicker(TextView timein) {
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar endDate1 = Calendar.getInstance();
        endDate.set(DateUtil.currentYear(), DateUtil.currentMonth(), DateUtil.currentDayOfMonth());
        endDate1.set(2121, 12, 30);
        TimePickerBuilder picker = new TimePickerBuilder(getParentFragment().getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                long timestamp = date.getTime();
                String formDate = DateUtil.formatDateTime(timestamp);
                timein.setText(formDate);
            }

        });
        // The six true flags turn on all six columns, matching the six labels set below.
        picker.setType(new boolean[]{true, true, true, true, true, true});
        picker.setCancelText("取消");
        picker.setCancelColor(Color.parseColor("#333333"));
        picker.setSubCalSize(12);
        picker.setSubmitText("确定");
        picker.setSubmitColor(Color.parseColor("#D51B1B"));
        picker.setContentTextSize(14);
        picker.setTitleSize(12);
        picker.setTitleBgColor(Color.parseColor("#D2D9EB"));
        picker.setTitleText("请选择日期");
        // Cyclic wheels wrap around from their last value to their first.
        picker.isCyclic(true);
        // A tap outside the picker does not close it, so only the cancel or confirm buttons end
        // the picker.
        picker.setOutSideCancelable(false);
        picker.setDate(endDate);
        picker.setRangDate(startDate, endDate1);
        picker.setLabel("年", "月", "日", "时", "分", "秒");
        // Apart from this flag being false, the setup matches showDateTimePicker exactly.
        picker.isCenterLabel(false);
        picker.build().show();
    }

    /**
     * Turns the current view state into one report request. isShow goes to HttpHelper as its show
     * flag, and isrefirsh chooses append or replace in the show methods. Every caller here passes
     * true and false, so each reply replaces the list.
     */
    private void loadCurrentPage(boolean isShow, boolean isrefirsh) {
        ReportPostBean baoBiaoPostBean = new ReportPostBean();
        baoBiaoPostBean.searchStr = queryEdit.getText().toString();
        // Numbers are sent as strings; for example, pageSize 30 and page 2 become "30" and "2".
        baoBiaoPostBean.pageSize = "" + pageSize;
        baoBiaoPostBean.nowPage = "" + pageIndex;
        // Both time texts are sent in either mode, even while the range row is hidden in summary
        // mode.
        baoBiaoPostBean.startTime = "" + startTimeText.getText().toString();
        baoBiaoPostBean.overTime = "" + overTimeText.getText().toString();
        baoBiaoPostBean.mallId = mallId;
        if (zeroCheckBox.isChecked()) {
            baoBiaoPostBean.mhYn = "Y";
        } else baoBiaoPostBean.mhYn = "N";
        // Mode 1 sends oper KH_LIST with zcYn "Y" and clsId "00" to getKhInfo; mode 2 sends
        // ZK_LIST_ALL to getGysZkDetail. Any other listMode value sends nothing.
        switch (listMode) {
            case 1:
                baoBiaoPostBean.oper = "KH_LIST";
                baoBiaoPostBean.zcYn = "Y";
                baoBiaoPostBean.clsId = "00";
                requestReport(baoBiaoPostBean, ApiConstants.getKhInfo, isShow, isrefirsh);
                break;
            case 2:
                baoBiaoPostBean.oper = "ZK_LIST_ALL";
                requestReport(baoBiaoPostBean, ApiConstants.getGysZkDetail, isShow, isrefirsh);
                break;

        }
    }

    /**
     * The JSON body is encrypted by BaseApp.encryptPostBody together with postUrl. postUrl goes
     * only into that call; the HTTP path is always sellQueryApi on the host stored under the Hawk
     * key "user_ip".
     */
    private void requestReport(ReportPostBean baoBiaoPostBean, String postUrl, boolean isShow, boolean isRefirsh) {
        Gson gson = new Gson();
        String toJson = gson.toJson(baoBiaoPostBean);
        String postString = BaseApp.encryptPostBody(toJson, postUrl);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        // A final copy is taken because the anonymous callback can only read effectively final
        // locals, and because a mode click can change listMode before the reply arrives.
        final int sentMode = listMode;
        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                // The body is parsed with the mode the request was sent for. A response for a
                // mode that is no longer shown is ignored.
                if (sentMode != listMode) {
                    return;
                }
                switch (sentMode) {
                    case 1:
                        // When items is null, nothing changes. When it has rows, they are shown
                        // and a positive tp on the first row sets totalPages and the page label;
                        // for example, page 2 with tp 5 shows "2/5".
                        SettlementResponse banListBodyBean = gson.fromJson(result, SettlementResponse.class);
                        if (banListBodyBean.items != null) {
                            if (banListBodyBean.items.size() > 0) {
                                showSupplierList(banListBodyBean, isRefirsh);
                                if (banListBodyBean.items.get(0).tp > 0) {
                                    totalPages = banListBodyBean.items.get(0).tp;
                                    countText.setText(pageIndex + "/" + totalPages);
                                }
                            } else {
                                // An empty page resets paging, and a fresh adapter carrying the
                                // empty view replaces the one that still held the previous rows.
                                totalPages = 1;
                                pageNumberText.setText("共: 1 页 0 条 ");
                                View adpnull = EmptyViewFactory.createEmptyView(getActivity(), R.mipmap.kong, getString(R.string.this_no_gysfl));
                                customerAdapter = new SupplierSummaryAdapter(getParentFragment().getContext());
                                countRecycler.setAdapter(customerAdapter);
                                customerAdapter.setEmptyView(adpnull);
                            }

                        }
                        break;
                    case 2:
                        // Same handling for detail mode. The totals text here is written after
                        // showCustomerList, so this text, built from the first row's tp and tr, is
                        // the one left on screen.
                        PaymentList djMxBodyBean = gson.fromJson(result, PaymentList.class);
                        if (djMxBodyBean.data != null) {
                            if (djMxBodyBean.data.size() > 0) {
                                showCustomerList(djMxBodyBean, isRefirsh);
                                pageNumberText.setText("共: " + djMxBodyBean.data.get(0).tp + " 页 "
                                        + djMxBodyBean.data.get(0).tr + " 条 ");
                                if (djMxBodyBean.data.get(0).tp > 0) {
                                    totalPages = djMxBodyBean.data.get(0).tp;
                                    countText.setText(pageIndex + "/" + totalPages);
                                }
                            } else {
                                totalPages = 1;
                                pageNumberText.setText("共: 1 页 0 条 ");
                                View adpnull = EmptyViewFactory.createEmptyView(getActivity(), R.mipmap.kong, getString(R.string.this_no_gysfl));
                                // A new detail adapter is attached with the empty view, so rows
                                // from an earlier page do not remain.
                                settlementAdapter = new NestedTableAdapter(getParentFragment().getContext());
                                countRecycler.setAdapter(settlementAdapter);
                                settlementAdapter.setEmptyView(adpnull);
                            }
                        }
                        break;
                }
            }

            @Override
            public void onFailure(String result) {
                // Both failure paths only show the message. The lists and labels keep their
                // previous content, and pageIndex keeps any value the page buttons already gave
                // it.
                showToast(result);
            }

            @Override
            public void onError(String result) {
                showToast(result);
            }
        });
    }

    /**
     * Puts mode 1 rows into customerAdapter, appending when isRefsload is true and replacing
     * otherwise. It then sets the row button listener again and writes the totals line.
     */
    private void showSupplierList(SettlementResponse dataBean, boolean isRefsload) {
        if (isRefsload) {
            for (int i = 0; i < dataBean.items.size(); i++) {
                supplierList.add(dataBean.items.get(i));
            }
        } else {
            // The new list is overwritten at once, so supplierList ends up as the response's own
            // items list.
            supplierList = new ArrayList<>();
            supplierList = dataBean.items;
        }
        customerAdapter.setNewData(supplierList);
        customerAdapter.notifyDataSetChanged();
        // Set again on every reply. The clicked row is read from the adapter's data at that
        // position, so it always matches what is on screen.
        customerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SettlementResponse.SettlementItem gysInfoBodyBean = (SettlementResponse.SettlementItem) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.but_zk_js:
                        // Without the permission checked by QxPermissionUtil, a toast is shown and
                        // no dialog opens.
                        boolean hasPermission = QxPermissionUtil.hasQxPermission("供应商账款结算");
                        if (!hasPermission) {
                            showToast("无此权限,请联系管理员");
                            return;
                        }
                        showSettlementDialog(gysInfoBodyBean);
                        break;
                }
            }
        });
        // The totals line uses the first totals entry's recordCount and logisticsMoney. When
        // totals is null or empty, the label keeps its earlier text.
        List<SettlementResponse.SettlementTotal> totalList = dataBean.totals;
        if (totalList != null && totalList.size() > 0) {
            SettlementResponse.SettlementTotal totalBean = dataBean.totals.get(0);
            pageNumberText.setText("共  " + totalBean.recordCount + "  条  " +
                    "账款合计:  " + totalBean.logisticsMoney);
        }
    }

    /**
     * Puts mode 2 rows into settlementAdapter with the same append-or-replace rule as the summary
     * list, and installs a single-selection click handler.
     */
    private void showCustomerList(PaymentList dataBean, boolean isRefsload) {
        if (isRefsload) {
            for (int i = 0; i < dataBean.data.size(); i++) {
                customerList.add(dataBean.data.get(i));
            }
        } else {
            customerList = new ArrayList<>();
            customerList = dataBean.data;
        }
        settlementAdapter.setNewData(customerList);
        settlementAdapter.notifyDataSetChanged();
        // The position is used as an index into customerList, so the adapter must hold that same
        // list, which setNewData just set.
        settlementAdapter.setClickListener(new NestedTableAdapter.ClickCallback() {
            @Override
            public void onPositionClick(int position) {
                // Only one row is marked at a time: all flags are cleared, then the clicked one is
                // set. For example, clicking position 2 of 5 rows leaves only index 2 checked.
                if (customerList.size() > 0) {
                    for (int i = 0; i < customerList.size(); i++) {
                        customerList.get(i).checked = false;
                    }
                    customerList.get(position).checked = true;
                }
                settlementAdapter.notifyDataSetChanged();
            }
        });
        // This count is the number of rows in the current reply, and requestReport replaces the
        // label right after this returns.
        List<PaymentList.PaymentRecord> rows = dataBean.data;
        if (rows != null && rows.size() > 0) {
            pageNumberText.setText("共  " + dataBean.data.size() + "  条");
        }

    }

    /**
     * Opens a non-cancelable settlement dialog for one summary row. The body is filled when the
     * view is created: the row's name, id and amount, the current time, the default account and a
     * wheel of stored accounts. Its two buttons post a JS or ADD_MONEY request through
     * submitSettlement.
     */
    private void showSettlementDialog(SettlementResponse.SettlementItem gysInfoBodyBean) {
        if (detailDialog != null && detailDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_gyszkjs, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                // This passes the field, not a local, so it relies on builder.show having already
                // assigned detailDialog before the body view is created.
                setDialogWindow(detailDialog);
                ImageView dlo_add_finsh = view.findViewById(R.id.finis_dload);
                TextView tx_gys_name = view.findViewById(R.id.tx_gys_name);
                TextView txtMc = view.findViewById(R.id.tx_mcText);
                // These labels are set in code, replacing whatever text the layout holds.
                txtMc.setText("客户名称:");
                TextView txtBm = view.findViewById(R.id.tx_bmText);
                txtBm.setText("客户编码:");
                TextView tx_gys_id = view.findViewById(R.id.tx_gys_id);
                TextView tx_wj_money = view.findViewById(R.id.tx_wj_money);
                TextView tx_js_time = view.findViewById(R.id.tx_js_time);
                TextView tx_js_zh = view.findViewById(R.id.tx_js_zh);
                TextView tx_bc_fk = view.findViewById(R.id.tx_bc_fk);
                TextView tx_yh_je = view.findViewById(R.id.tx_yh_je);
                TextView tx_js_bz = view.findViewById(R.id.tx_js_bz);
                Button but_add_zk = view.findViewById(R.id.but_add_zk);
                Button but_zk_js = view.findViewById(R.id.but_zk_js);
                String currentTime = DateUtil.currentDateTime();
                // The default account text is the same as the first wheel entry added below, so
                // the field and the wheel's starting choice agree.
                tx_js_zh.setText("现金");
                tx_js_time.setText(currentTime);
                // With a null item, the name, id and amount fields keep their layout text, and the
                // id sent later comes from that text.
                if (gysInfoBodyBean != null) {
                    tx_gys_name.setText(gysInfoBodyBean.customerName);
                    tx_gys_id.setText(gysInfoBodyBean.customerId);
                    tx_wj_money.setText(gysInfoBodyBean.logisticsMoney);
                }
                // Every stored account row is loaded with no filter; the double cast only changes
                // the static list type to PaymentAccount.
                DaoSession daoSession = BaseApp.getInstance().getDaoSession();
                Sk_Zh_InfoDao sk_zh_infoDao = daoSession.getSkZhInfoDao();
                List<PaymentAccount> list = (List<PaymentAccount>) (List) sk_zh_infoDao.queryBuilder().list();
                // The list always starts with the default account text, before any stored
                // accounts.
                ArrayList<String> cgZfFsBeans = new ArrayList<>();
                cgZfFsBeans.add("现金");
                // Built-in payment methods are not offered as settlement accounts
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (!((PaymentAccount) list.get(i)).getAccountName().equals("微信") && !((PaymentAccount) list.get(i)).getAccountName().equals("银联") &&
                                !((PaymentAccount) list.get(i)).getAccountName().equals("卡券") && !((PaymentAccount) list.get(i)).getAccountName().equals("代金券")
                                && !((PaymentAccount) list.get(i)).getAccountName().equals("支付宝") && !((PaymentAccount) list.get(i)).getAccountName().equals("会员")
                                && !((PaymentAccount) list.get(i)).getAccountName().equals("积分") && !((PaymentAccount) list.get(i)).getAccountName().equals("现金")) {
                            // Names are trimmed when added, but the comparison above uses the
                            // untrimmed name.
                            cgZfFsBeans.add(((PaymentAccount) list.get(i)).getAccountName().trim());
                        }
                    }
                }
                // The settlement time uses the picker with the centered label, and it writes the
                // result back into this field.
                tx_js_time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDateTimePicker(tx_js_time);
                    }
                });
                // Opens the account wheel for the list built above, and the chosen name is written
                // into the account field.
                tx_js_zh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cgZfFsBeans.size() <= 0) {
                            showToast("暂无支付账户");
                        }
                        showWheelDialog(cgZfFsBeans, tx_js_zh, "请选择账户");
                    }
                });

                // JS needs an account and a pay amount. The discount field may be empty, and then
                // it is sent as an empty string.
                but_zk_js.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(tx_js_zh.getText().toString())) {
                            showToast("请选择结算账户");
                            return;
                        }
                        if (TextUtils.isEmpty(tx_bc_fk.getText().toString())) {
                            showToast("付款金额不正确");
                            return;
                        }
                        // gysId is read from the id shown in the dialog, and payWayNo is always
                        // empty. mallId and chgUserId are set only when their Hawk values are
                        // non-empty, otherwise they keep the bean's defaults.
                        DiscountSettlePostBean zkJsPostBean = new DiscountSettlePostBean();
                        zkJsPostBean.oper = "JS";
                        zkJsPostBean.gysId = "" + tx_gys_id.getText().toString();
                        zkJsPostBean.payWay = "" + tx_js_zh.getText().toString();
                        zkJsPostBean.payTime = "" + tx_js_time.getText().toString();
                        zkJsPostBean.payMoney = "" + tx_bc_fk.getText().toString();
                        zkJsPostBean.yhMoney = "" + tx_yh_je.getText().toString();
                        zkJsPostBean.payWayNo = "";
                        zkJsPostBean.payMemo = "" + tx_js_bz.getText().toString();
                        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
                            zkJsPostBean.mallId = (String) Hawk.get("mall_id");
                        }
                        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
                            zkJsPostBean.chgUserId = (String) Hawk.get("user_id");
                        }
                        // After the bean is filled, the request is posted; the dialog stays open
                        // until that request succeeds.
                        submitSettlement(zkJsPostBean);
                    }
                });
                // ADD_MONEY adds one check that JS lacks: the discount amount must also be filled
                // in.
                but_add_zk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(tx_js_zh.getText().toString())) {
                            showToast("请选择结算账户");
                            return;
                        }
                        if (TextUtils.isEmpty(tx_bc_fk.getText().toString())) {
                            showToast("付款金额不正确");
                            return;
                        }
                        if (TextUtils.isEmpty(tx_yh_je.getText().toString())) {
                            showToast("优惠金额不正确");
                            return;
                        }
                        DiscountSettlePostBean zkJsPostBean = new DiscountSettlePostBean();
                        zkJsPostBean.oper = "ADD_MONEY";
                        zkJsPostBean.gysId = "" + tx_gys_id.getText().toString();
                        zkJsPostBean.payWay = "" + tx_js_zh.getText().toString();
                        zkJsPostBean.payTime = "" + tx_js_time.getText().toString();
                        zkJsPostBean.payMoney = "" + tx_bc_fk.getText().toString();
                        zkJsPostBean.yhMoney = "" + tx_yh_je.getText().toString();
                        zkJsPostBean.payWayNo = "";
                        zkJsPostBean.payMemo = "" + tx_js_bz.getText().toString();
                        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
                            zkJsPostBean.mallId = (String) Hawk.get("mall_id");
                        }
                        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
                            zkJsPostBean.chgUserId = (String) Hawk.get("user_id");
                        }
                        submitSettlement(zkJsPostBean);
                    }
                });
                // Setting the field to null here lets the next settle click open a new dialog.
                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        detailDialog.dismiss();
                        detailDialog = null;
                    }
                });

            }
        });
        // The dialog lives in this fragment's child fragment manager, and the isAdded guard at the
        // top of this method checks that state.
        detailDialog = builder.show(getChildFragmentManager());
    }

    /**
     * Used for the settlement time. Its setup matches showDatePicker except that isCenterLabel is
     * true.
     */
    public void showDateTimePicker(TextView timein) {
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar endDate1 = Calendar.getInstance();
        endDate.set(DateUtil.currentYear(), DateUtil.currentMonth(), DateUtil.currentDayOfMonth());
        endDate1.set(2121, 12, 30);
        TimePickerBuilder picker = new TimePickerBuilder(getParentFragment().getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                long timestamp = date.getTime();
                String formDate = DateUtil.formatDateTime(timestamp);
                timein.setText(formDate);
            }

        });
        picker.setType(new boolean[]{true, true, true, true, true, true});
        picker.setCancelText("取消");
        picker.setCancelColor(Color.parseColor("#333333"));
        picker.setSubCalSize(12);
        picker.setSubmitText("确定");
        picker.setSubmitColor(Color.parseColor("#D51B1B"));
        picker.setContentTextSize(14);
        picker.setTitleSize(12);
        picker.setTitleBgColor(Color.parseColor("#D2D9EB"));
        picker.setTitleText("请选择日期");
        picker.isCyclic(true);
        picker.setOutSideCancelable(false);
        picker.setDate(endDate);
        picker.setRangDate(startDate, endDate1);
        picker.setLabel("年", "月", "日", "时", "分", "秒");
        picker.isCenterLabel(true);
        picker.build().show();
    }

    /**
     * Both fields are shared by every wheel dialog. selectedItem is reset to the first list entry
     * each time a wheel opens.
     */
    BaseCircleDialog wheelDialog;
    String selectedItem;

    /**
     * Shows a wheel for picking one string from dataList. If a wheel is already added, it returns
     * without doing anything. Only the confirm button writes the choice into edtx; the other two
     * buttons just close.
     */
    private void showWheelDialog(List<String> dataList, TextView edtx, String title) {
        if (wheelDialog != null && wheelDialog.isAdded()) {
            return;
        }
        selectedItem = "";
        // With a null or empty list, selectedItem stays empty, and confirming leaves the target
        // text unchanged.
        if (dataList != null && dataList.size() >= 1) {
            selectedItem = dataList.get(0);
        }
        CircleDialog.Builder dialogBuilder = new CircleDialog.Builder();
        dialogBuilder.setCancelable(false);
        dialogBuilder.setBodyView(R.layout.dloag_wheeview, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                setDialogWindow(wheelDialog);
                GonWheelView goonWheelView = view.findViewById(R.id.wheel_view);
                TextView textView = view.findViewById(R.id.title_add);
                textView.setText(title);
                goonWheelView.setOffset(2);
                goonWheelView.setItems(dataList);
                // Starting at index 0 matches the preset selectedItem, so confirming without
                // scrolling writes the first entry.
                goonWheelView.setSeletion(0);
                goonWheelView.setOnWheelViewListener(new GonWheelView.WheelViewListener() {
                    @Override
                    public void onSelected(int selectedIndex, String item) {
                        // Updated on each wheel selection, so confirm uses the last item the wheel
                        // reported.
                        selectedItem = item;
                    }
                });
                Button but_finish_g = view.findViewById(R.id.but_finish_g);
                Button but_add_gys = view.findViewById(R.id.but_add_gys);
                ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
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
                // Closes first, then writes the choice only when it is non-empty.
                but_add_gys.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (wheelDialog.isAdded() && wheelDialog != null) {
                            wheelDialog.dismiss();
                        }
                        if (!TextUtils.isEmpty(selectedItem)) {
                            edtx.setText(selectedItem);
                        }
                    }
                });

            }
        });
        // This dialog goes into the parent fragment's manager, while the settlement dialog lives
        // in this fragment's child manager.
        wheelDialog = dialogBuilder.show(getParentFragment().getFragmentManager());
    }


    /**
     * Posts a settlement action. It uses the same Gson-plus-BaseApp encryption as requestReport,
     * keyed by khMoneyOper, and sends it to the sellManagerApi path on the stored host. On success
     * it shows a toast, reloads and closes the settlement dialog.
     */
    private void submitSettlement(DiscountSettlePostBean gysInfoBean) {
        Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.khMoneyOper);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;
        HttpHelper.postJson(Http, postString, getContext(), true, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                showToast("操作成功");
                // The reload keeps the current mode, page and filters, so the changed amounts
                // appear on the same page.
                loadCurrentPage(true, false);
                // The dialog is closed only when it is still added, so a dialog the user already
                // closed is left alone.
                if (detailDialog != null && detailDialog.isAdded()) {
                    detailDialog.dismiss();
                    detailDialog = null;
                }
            }

            @Override
            public void onFailure(String result) {
                // On failure or error the message is shown and the dialog stays open, so the user
                // can correct the input and submit again.
                showToast(result);
            }

            @Override
            public void onError(String result) {
                showToast(result);
            }
        });
    }

}
