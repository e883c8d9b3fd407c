/*
 * Lists sales promotions of seven kinds for the store held in Hawk, and lets the user add, edit
 * and delete them and manage the stores taking part in each one. A tap on the left category list
 * sets cxType. loadCxList then builds a query from the on-screen filters and the page counter, and
 * postCxList encrypts and posts it, and fills or appends to the table. Every request is sent as
 * JSON through BaseApp.encryptPostBody to an address made from the host stored under "user_ip",
 * and every response comes back through a HttpHelper callback. Shared state ties the dialogs
 * together: selectedOrderNo is the row picked for the store dialog, dialogPageNo pages both the
 * product and store pickers, and dialogTopList, dialogCountList and dialogRefresh point at
 * whichever picker dialog was built last. Each dialog handle is set to null when this code
 * dismisses it, and while it is non-null and added, a second open is refused.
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
import android.widget.Button;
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
import com.quarator.byksellpad.util.QxPermissionUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.ui.adapter.ComFileTabAdapter;
import app.ui.adapter.GdCountAdapter;
import app.ui.adapter.LeftCountAdapter;
import app.ui.adapter.TabCountAdapter;
import app.ui.adapter.TabCountAdapter2;
import app.ui.adapter.TabCxmallTopAdapter;
import app.ui.adapter.TabSelCountAdapter;
import app.ui.adapter.TabSelOrderAdapter;
import app.ui.adapter.TabSelStaffAdapter;
import app.bean.MallPage;
import app.bean.ProductStockResponse;
import app.net.response.CouponListResponse;
import app.net.response.MallListResponse;
import app.net.response.PromotionResponse;
import app.model.TableRow;
import app.model.UserSelectItem;
import app.cloud.ApiConstants;
import app.cloud.HttpHelper;
import app.bean2.CxAddOrUpdatePostBean;
import app.bean2.CxMallSearchBean;
import app.bean2.QueryCxPostBean;
import app.bean2.SupplierInfoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mylhyl.circledialog.CircleDialog;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/**
 * Every adapter, picker and empty view takes its context from getParentFragment(), so this
 * fragment expects to sit inside a parent fragment.
 */
public class PromotionFragment extends BaseFragment {

    /**
     * Stays null until onCreateView runs; setUserVisibleHint reads it to drop visibility hints
     * that arrive before any view exists.
     */
    private View rootView24;
    /**
     * Confirmation dialog for deleting one promotion; cleared either by its cancel button or by a
     * successful postAddOrUpdate call whose deloradd is nonzero.
     */
    private BaseCircleDialog deleteDialog;
    /**
     * One handle for all seven add and edit forms, so only one form can be open at a time, and
     * postAddOrUpdate closes whichever form is open.
     */
    BaseCircleDialog detailDialog;
    private BaseCircleDialog shopDialog;
    private BaseCircleDialog mallDialog;
    private BaseCircleDialog employeeDialog;
    /**
     * Feeds the left category list from countTypes.
     */
    private LeftCountAdapter  treeAdapter;
    private ComFileTabAdapter topAdapter;
    /**
     * Holds the promotion rows; postCxList swaps in a new instance when a fresh query comes back
     * empty, so always reach it through this field, never through a saved copy.
     */
    private TabCountAdapter2      cxListAdapter;
    /**
     * The last product page parsed by loadProducts, passed on to showShopDialog when the picker is
     * not yet open.
     */
    private ProductStockResponse    shopBody;
    private TabSelOrderAdapter    employeeAdapter;
    /**
     * The last page of MallPage records parsed by loadMalls.
     */
    private MallPage             employeeBody;
    private TabCxmallTopAdapter  mallListAdapter;
    private TabSelCountAdapter   dialogTopAdapter;
    private TabSelStaffAdapter   dialogCountAdapter;
    /**
     * mainRefresh pages the main table; dialogRefresh is reassigned by the product picker and by
     * showEmployeeDialog, so it belongs to whichever of them was built last.
     */
    private SmartRefreshLayout   mainRefresh, dialogRefresh;
    RecyclerView                            topRecycler;
    RecyclerView                            treeRecycler;
    RecyclerView                            countRecycler;
    LinearLayout                            filterLayout;
    /**
     * queryEdit holds the free search text; mallSearchEdit holds a value picked from
     * ColumnConfig.promotionStatuses and is sent as the state filter.
     */
    private EditText                      queryEdit,mallSearchEdit;
    private TextView                      queryIcon,startTimeText,endTimeText,pageNumberText;
    private CheckBox                       mhCheck;
    private LinearLayout                      mhLayout;
    /**
     * Preset time windows: today, the last 7 days and the last 30 days; each one resets to page 1
     * and reloads.
     */
    private RadioButton                       todayRadio, weekRadio, monthRadio;
    /**
     * Shared by the product, store and showEmployeeDialog dialogs; each dialog's onCreateBodyView
     * reassigns them to its own lists.
     */
    private RecyclerView                           dialogTopList,dialogCountList;
    /**
     * pageNo goes up on load more, goes back to 1 on refresh, on a category switch, on a preset
     * range and after a save, and postCxList pulls it back to the total page count once the end is
     * reached.
     */
    int pageSize       = ApiConstants.defaultPageSize, pageNo = ApiConstants.defaultPageNo;
    /**
     * One page counter used by both the product picker and the store picker; the store dialog's
     * add button resets it to 1 before listing.
     */
    int dialogPageSize = ApiConstants.defaultPageSize, dialogPageNo = ApiConstants.defaultPageNo;
    /**
     * The dhId of the row last tapped on its background; "" means none is picked, and a category
     * switch clears it because the rows of the old type go away.
     */
    String                              selectedOrderNo="";
    /** 1全场折扣,2全场满减,3定期折扣,4限时特价,5单品折扣,6单品满减,7固定套餐 */
    int cxType = 1;
    /**
     * queryButton opens the add form for the current category; dayButton opens the store dialog
     * for selectedOrderNo.
     */
    private Button                        queryButton,dayButton;

    /**
     * A public constructor with no arguments lets the framework recreate the fragment after a
     * configuration change or process restore.
     */
    public PromotionFragment() {

    }

    /** 设置弹窗背景变暗 */
    final void styleDialog(BaseCircleDialog dialog) {
        // setDimAmount takes 0 for no dimming up to 1 for opaque black, so 0.5f darkens the screen
        // behind to half, and FLAG_DIM_BEHIND turns the dimming on.
        Window window = dialog.getDialog().getWindow();
        window.setDimAmount(0.5f);       /** 背景暗度 */
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView24 = inflater.inflate(R.layout.fragment_port, container, false);
         topRecycler= rootView24.findViewById(R.id.rec_top);
         countRecycler = rootView24.findViewById(R.id.rec_count);
         treeRecycler  = rootView24.findViewById(R.id.rec_tree);
        queryEdit       = rootView24.findViewById(R.id.ed_query);
        queryIcon       = rootView24.findViewById(R.id.ic_query);
        mhLayout        = rootView24.findViewById(R.id.checkbox_mh);
        mhCheck         = rootView24.findViewById(R.id.mh);
        filterLayout    = rootView24.findViewById(R.id.frg_suli);
        mainRefresh     = rootView24.findViewById(R.id.refreshlayouts);
        startTimeText   = rootView24.findViewById(R.id.ed_start_time);
        endTimeText     = rootView24.findViewById(R.id.ed_over_time);
        todayRadio      = rootView24.findViewById(R.id.radio_jintian);
        weekRadio       = rootView24.findViewById(R.id.radio_jqitian);
        monthRadio      = rootView24.findViewById(R.id.radio_jsanshiday);
        TextView titles = rootView24.findViewById(R.id.tx_namtitle);
        mallSearchEdit  =rootView24.findViewById(R.id.ed_elssel);
        queryButton    =rootView24.findViewById(R.id.but_zjcx);
        dayButton      =rootView24.findViewById(R.id.but_cymd);
        pageNumberText = rootView24.findViewById(R.id.tx_pager_number);

        /** 默认查询当天 */
        String currentDate = DateUtil.currentDate();
        // The default window runs from 00:00:01 to 23:59:59 of today; these are the same strings
        // the today button builds, so the first load and that button query the same range.
        String start_time = currentDate + " 00:00:01";
        String over_time = currentDate + " 23:59:59";

        startTimeText.setText(start_time);// 开始时间
        endTimeText.setText(over_time);// 结束时间

       // initAdapters reads treeRecycler, topRecycler and countRecycler, so it must come after the
       // findViewById calls above.
       initAdapters();
        return rootView24;

    }

    /**
     * Sets up three vertical lists: the category list from countTypes, where item "1" starts
     * selected to match cxType 1; a header from the static titleColumns; and an empty promotion
     * table that bindCxList fills later.
     */
    private void initAdapters() {
        /** 1.设置左侧功能 */
        treeRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), RecyclerView.VERTICAL, false));
        treeAdapter = new LeftCountAdapter(getParentFragment().getContext());
        // The adapter is given countTypes itself, so the click handler can flip the selected flags
        // in place and only needs notifyDataSetChanged to redraw.
        treeAdapter.setNewData(countTypes);
        treeRecycler.setAdapter(treeAdapter);

        /** 2.设置tab头 */
        topRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), RecyclerView.VERTICAL, false));
        topAdapter = new ComFileTabAdapter(getParentFragment().getContext());
        topAdapter.setNewData(titleColumns);
        topRecycler.setAdapter(topAdapter);

        /** 3.对应列表 */
        countRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), RecyclerView.VERTICAL, false));
        cxListAdapter = new TabCountAdapter2(getParentFragment().getContext());
        countRecycler.setAdapter(cxListAdapter);
    }

    /**
     * Sets up every listener; it uses the views from onCreateView and treeAdapter from
     * initAdapters, so both must have run before this.
     */
    @Override
    protected void initData() {
        /** 1.刷新或者加载列表 */
        mainRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override public void onLoadMore(RefreshLayout refreshLayout) {//上拉加载
                // The counter moves first so that nowPage asks for the next page; loadCxList(true)
                // appends without the progress view. finishLoadMore runs before the response
                // arrives, and the end of the data is marked later in postCxList.
                pageNo++;
                loadCxList(true);                  //调用加载接口
                mainRefresh.finishLoadMore();
            }
            @Override  public void onRefresh(RefreshLayout refreshLayout) {//下拉刷新
                // Pull to refresh starts again at page 1 and replaces the rows, with a progress
                // view.
                pageNo = 1;
                loadCxList(false);                  //调用加载接口
                mainRefresh.finishRefresh();
            }
        });

        /** 2.查看参与门店 */
        dayButton.setOnClickListener(v -> {
            // The store dialog needs a promotion number, which comes from tapping a row background
            // in bindCxList.
            if(TextUtils.isEmpty(selectedOrderNo)){
                showToast("请点击列表选择单号");
                return;
            }
            // loadMall rebinds the store dialog if it is already open, and opens it otherwise.
            loadMall(selectedOrderNo, true);
        });

        /** 3.当日 */
        todayRadio.setOnClickListener(v -> {
            // Resets to page 1 because the time window changes the result set, then writes today's
            // bounds into both fields that loadCxList reads.
            pageNo = 1;
            String currentDate = DateUtil.currentDate();
            String start_time = currentDate + " 00:00:01";
            String over_time = currentDate + " 23:59:59";
            startTimeText.setText(start_time);// 开始时间
            endTimeText.setText(over_time);// 结束时间
            loadCxList(false);
        });

        /** 4.近7天 */
        weekRadio.setOnClickListener(v -> {
            pageNo = 1;
            // The start is 00:00:01 on the date returned by DateUtil.dateOnlyAfterDays(-7), and
            // the end is 23:59:59 today.
            String yearInMills = DateUtil.dateOnlyAfterDays(-7);
            String kk = yearInMills + " 00:00:01";
            String currentDate = DateUtil.currentDate();
            String start_time="",over_time = currentDate + " 23:59:59";
            start_time = kk;
            startTimeText.setText(start_time);// 开始时间
            endTimeText.setText(over_time);// 结束时间
            loadCxList(false);
        });

        /** 5.近30天 */
        monthRadio.setOnClickListener(v -> {
            pageNo = 1;
            // Same as the 7-day button but with -30, so the window opens 30 days back at 00:00:01
            // and closes at the end of today.
            String yearInMills = DateUtil.dateOnlyAfterDays(-30);
            String kk = yearInMills + " 00:00:01";
            String currentDate = DateUtil.currentDate();
            String start_time="",over_time = currentDate + " 23:59:59";
            start_time = kk;
            startTimeText.setText(start_time);// 开始时间
            endTimeText.setText(over_time);// 结束时间
            loadCxList(false);
        });

        /** 6.新增促销 */
        queryButton.setOnClickListener(v -> {
            // Opens the add form of the current category; a null detail with addorUp 0 is the add
            // case, while postCxDetail passes a fetched detail with 1 for an edit.
            switch (cxType){
                case 1:
                    showQcDiscountDialog(null,0);
                    break;
                case 2:
                    showQcFullCutDialog(null,0);
                    break;
                case 3:
                    showDqDiscountDialog(null,0);
                    break;
                case 4:
                    showXsDialog(null,0);
                    break;
                case 5:
                    showDpDiscountDialog(null,0);
                    break;
                case 6:
                    showDpFullCutDialog(null,0);
                    break;
                case 7:
                    showGdComboDialog(null,0);
                    break;
            }

        });

        /** 7.分类查询 */
        treeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each item carries an id "1" to "7" and a label in userName; the permission check
                // uses that label, and a refusal stops before any state changes.
                UserSelectItem countTableBean = (UserSelectItem) adapter.getData().get(position);
               boolean has= QxPermissionUtil.hasQxPermission(countTableBean.getUserName());
               if(!has){
                   showToast("无此权限,请联系管理员");
                   return;
               }
                // Every case does the same four steps: it switches the type, returns to page 1,
                // clears the picked order and the search text, and reloads with a progress view.
                switch (countTableBean.getId()){
                    case "1":
                        cxType = 1;
                        pageNo = 1;
                        selectedOrderNo="";
                        queryEdit.setText("");
                        loadCxList(false);
                        break;
                    case "2":
                        cxType = 2;
                        pageNo = 1;
                        selectedOrderNo="";
                        queryEdit.setText("");
                        loadCxList(false);
                        break;
                    case "3":
                        cxType = 3;
                        pageNo = 1;
                        selectedOrderNo="";
                        queryEdit.setText("");
                        loadCxList(false);
                        break;
                    case "4":
                        cxType = 4;
                        selectedOrderNo="";
                        pageNo = 1;
                        queryEdit.setText("");
                        loadCxList(false);
                        break;
                    case "5":
                        cxType = 5;
                        pageNo = 1;
                        selectedOrderNo="";
                        queryEdit.setText("");
                        loadCxList(false);
                        break;
                    case "6":
                        cxType = 6;
                        pageNo = 1;
                        selectedOrderNo="";
                        queryEdit.setText("");
                        loadCxList(false);
                        break;
                    case "7":
                        cxType = 7;
                        pageNo = 1;
                        selectedOrderNo="";
                        queryEdit.setText("");
                        loadCxList(false);
                        break;
                }
                // Highlights by label, so the tapped entry becomes the only selected one as long
                // as labels are unique, as they are in countTypes.
                for (int i = 0; i < countTypes.size(); i++) {
                    if (countTableBean.getUserName().equals(countTypes.get(i).getUserName())) {
                        countTypes.get(i).setSelected(true);
                    } else {
                        countTypes.get(i).setSelected(false);
                    }
                }
                // 刷新显示
                adapter.notifyDataSetChanged();

            }
        });

        /** 8.查询事件 */
        queryIcon.setOnClickListener(v ->{
            // Reloads with whatever search text, status, flag and times are on screen, replacing
            // the current rows.
            loadCxList(false);
        });

        /** 9.查询 */
        mhLayout.setOnClickListener(v -> {
            // A tap anywhere on the row flips the checkbox before reloading, so loadCxList reads
            // the new state into mhYn.
            if (mhCheck.isChecked()) {
                mhCheck.setChecked(false);
            } else {
                mhCheck.setChecked(true);
            }
            loadCxList(false);
        });

        /** 10.控制选择时间 */
        startTimeText.setOnClickListener(v -> {
            // Only writes the picked date and time into the field; nothing reloads until another
            // action calls loadCxList.
            showDatePicker(startTimeText, false);
        });

        /** 11.控制选择时间 */
        endTimeText.setOnClickListener(v -> {
            showDatePicker(endTimeText, false);
        });

        /** 12.下拉 */
        mallSearchEdit.setOnClickListener(v -> {
            // Opens the status wheel over ColumnConfig.promotionStatuses; the picked value lands
            // in mallSearchEdit and is sent as state on the next load.
            showWheelPicker(ColumnConfig.promotionStatuses, mallSearchEdit, "请选择");
        });

    }

    @Override
    protected void initView() {

    }

    /**
     * Turns the on-screen filters into one list query. For example, with cxType 3 and pageNo 2 the
     * bean carries cxType "DQ_ZK" and nowPage "2", with the fixed oper "CX_LIST". refinish true
     * means an append from load more.
     */
    private void loadCxList(boolean refinish){
        QueryCxPostBean cxPostBean=   new QueryCxPostBean();
        cxPostBean.oper ="CX_LIST";
        // mallId is filled only when "mall_id" passes Hawk.contains and holds a non-empty string;
        // otherwise the bean keeps its own default.
        if(Hawk.contains("mall_id")){
            String mallNo=(String) Hawk.get("mall_id");
            if(!TextUtils.isEmpty(mallNo)){
                cxPostBean.mallId= (String) Hawk.get("mall_id");
            }
        }
        // Every filter is sent as a string; an empty box sends "", so the server sees the empty
        // string rather than a missing field.
        cxPostBean.searchStr = "" + queryEdit.getText().toString();
        cxPostBean.state = "" + mallSearchEdit.getText().toString();
        // The checkbox state is sent as "Y" or "N".
        if (mhCheck.isChecked()) {
            cxPostBean.mhYn = "Y";
        } else {
            cxPostBean.mhYn = "N";
        }
        cxPostBean.startTime = "" + startTimeText.getText().toString();
        cxPostBean.overTime = "" + endTimeText.getText().toString();
        cxPostBean.pageSize = "" + pageSize;
        cxPostBean.nowPage = "" + pageNo;
        switch (cxType){
            case 1:
                cxPostBean.cxType = "QC_ZK";
                break;
            case 2:
                cxPostBean.cxType = "QC_MJ";
                break;
            case 3:
                cxPostBean.cxType = "DQ_ZK";
                break;
            case 4:
                cxPostBean.cxType = "XS_TJ";
                break;
            case 5:
                cxPostBean.cxType = "DP_ZK";
                break;
            case 6:
                cxPostBean.cxType = "DP_MJ";
                break;
            case 7:
                cxPostBean.cxType = "GD_TC";
                break;
        }
        // Appends run without a progress view, so load more does not block the screen; fresh loads
        // show one.
        if (refinish) {
            postCxList(cxPostBean, ApiConstants.getCxData, false, refinish);
        } else {
            postCxList(cxPostBean, ApiConstants.getCxData, true, refinish);
        }
    }

    /** 首次进来是没有view的，要不然没法加载 */
    private boolean loaded;
    /**
     * True while the last visibility passed on was visible, so a hide is passed on only after a
     * show, and two hides in a row produce one call.
     */
    private boolean shownOnce;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.rootView24 == null) {
            return;
        }
        // Once any hint has been handled with a view present, onViewCreated no longer starts a
        // load of its own.
        this.loaded = true;
        if (isVisibleToUser) {
            onVisibilityChanged(true);
            this.shownOnce = true;
        } else if (this.shownOnce) {
            onVisibilityChanged(false);
            this.shownOnce = false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads here only when no hint has been handled since the view existed and getUserVisibleHint() is true;
        // otherwise setUserVisibleHint decides.
        if (!this.loaded && getUserVisibleHint()) {
            onVisibilityChanged(true);
            this.shownOnce = true;
        }
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        // Only becoming visible does work; becoming hidden changes nothing here.
        if (isVisible) {
            loadFirstPage();
        }
    }

    /**
     * Returns to page 1, shows the filter bar and replaces the table with a fresh query using the
     * current filters.
     */
    protected void loadFirstPage() {
        pageNo      = 1;
        filterLayout.setVisibility(View.VISIBLE);
         loadCxList(false);
    }


    /**
     * Opens a six-column wheel and writes the confirmed choice into timein through
     * DateUtil.formatDateTime. The starting value is today's date; its time fields come from
     * Calendar.getInstance(), because set(year, month, day) leaves hour, minute and second as they
     * were.
     */
    public void showDatePicker(final TextView timein, boolean hasCreateView) {
        //设置开始时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from 0, so this start bound is 1 February 1900.
        startDate.set(1900, 1, 1);
        //设置终止时间
        Calendar endDate = Calendar.getInstance();
        Calendar  endDate2 = Calendar.getInstance();
        endDate.set(DateUtil.currentYear(), DateUtil.currentMonth(), DateUtil.currentDayOfMonth());
        // Month 12 lies past December, and the lenient Calendar resolves it to 30 January 2122.
        endDate2.set(2121, 12, 30);

        // Runs only when the confirm button is pressed; the Date is turned into epoch milliseconds
        // and then formatted.
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(getParentFragment().getContext(), new OnTimeSelectListener() {  @Override public void onTimeSelect(Date date, View v) {
                long  time = date.getTime();
                String day = DateUtil.formatDateTime(time);
                timein.setText(day);
            }
        });
        pickerBuilder.setType(new boolean[]{true, true, true, true, true, true});// 显示年月日时分秒
        pickerBuilder.setCancelText("取消");// 取消按钮文字
        pickerBuilder.setCancelColor(Color.parseColor("#333333"));
        pickerBuilder.setSubCalSize(12);
        pickerBuilder.setSubmitText("确定");// 确认按钮文字
        pickerBuilder.setSubmitColor(Color.parseColor("#D51B1B"));
        pickerBuilder.setContentTextSize(14);
        pickerBuilder.setTitleSize(12);
        pickerBuilder.setTitleBgColor(Color.parseColor("#D2D9EB"));
        pickerBuilder.setTitleText("请选择日期");// 标题文字
        // Cyclic wheels wrap around, so scrolling past the last value of a column comes back to
        // the first.
        pickerBuilder.isCyclic(true);
        // A tap outside the picker does not close it; only cancel or confirm does.
        pickerBuilder.setOutSideCancelable(false);
        pickerBuilder.setDate(endDate);
        pickerBuilder.setRangDate(startDate, endDate2);// 起始终止年月日设定
        pickerBuilder.setLabel("年", "月", "日", "时", "分", "秒");// 时间单位
        // hasCreateView only controls whether the unit labels are drawn once in the center or next
        // to every item.
        pickerBuilder.isCenterLabel(hasCreateView);

        pickerBuilder.build().show();
    }

    /**
     * Shows only the hour, minute and second columns and formats the choice with
     * DateUtil.formatTime instead of formatDateTime; its starting value and range use endDate2 and
     * endDate the other way round from showDatePicker.
     */
    public void showPastDatePicker(final EditText timein) {
        //设置开始时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        //设置终止时间
        Calendar endDate = Calendar.getInstance();
        Calendar  endDate2 = Calendar.getInstance();
        endDate.set(DateUtil.currentYear(), DateUtil.currentMonth(), DateUtil.currentDayOfMonth());
        endDate2.set(2121, 12, 30);

        TimePickerBuilder pickerBuilder = new TimePickerBuilder(getParentFragment().getContext(), new OnTimeSelectListener() {  @Override public void onTimeSelect(Date date, View v) {
            long  time = date.getTime();
            String day = DateUtil.formatTime(time);
            timein.setText(day);
        }
        });
        pickerBuilder.setType(new boolean[]{false, false, false, true, true, true});// 只显示时分秒
        pickerBuilder.setCancelText("取消");// 取消按钮文字
        pickerBuilder.setCancelColor(Color.parseColor("#333333"));
        pickerBuilder.setSubCalSize(12);
        pickerBuilder.setSubmitText("确定");// 确认按钮文字
        pickerBuilder.setSubmitColor(Color.parseColor("#D51B1B"));
        pickerBuilder.setContentTextSize(14);
        pickerBuilder.setTitleSize(12);
        pickerBuilder.setTitleBgColor(Color.parseColor("#D2D9EB"));
        pickerBuilder.setTitleText("请选择日期");// 标题文字
        pickerBuilder.isCyclic(true);
        pickerBuilder.setOutSideCancelable(false);
        pickerBuilder.setDate(endDate2);
        pickerBuilder.setRangDate(startDate, endDate);// 起始终止年月日设定
        pickerBuilder.setLabel("年", "月", "日", "时", "分", "秒");// 时间单位
        pickerBuilder.isCenterLabel(true);

        pickerBuilder.build().show();
    }

    /**
     * Same wheel, range and formatting as showDatePicker, but it writes into an EditText instead
     * of a TextView.
     */
    public void showDateInput(final EditText timein, boolean hasCreateView) {
        //设置开始时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        //设置终止时间
        Calendar endDate = Calendar.getInstance();
        Calendar  endDate2 = Calendar.getInstance();
        endDate.set(DateUtil.currentYear(), DateUtil.currentMonth(), DateUtil.currentDayOfMonth());
        endDate2.set(2121, 12, 30);

        TimePickerBuilder pickerBuilder = new TimePickerBuilder(getParentFragment().getContext(), new OnTimeSelectListener() {  @Override public void onTimeSelect(Date date, View v) {
            long  time = date.getTime();
            String day = DateUtil.formatDateTime(time);
            timein.setText(day);
        }
        });
        pickerBuilder.setType(new boolean[]{true, true, true, true, true, true});// 显示年月日时分秒
        pickerBuilder.setCancelText("取消");// 取消按钮文字
        pickerBuilder.setCancelColor(Color.parseColor("#333333"));
        pickerBuilder.setSubCalSize(12);
        pickerBuilder.setSubmitText("确定");// 确认按钮文字
        pickerBuilder.setSubmitColor(Color.parseColor("#D51B1B"));
        pickerBuilder.setContentTextSize(14);
        pickerBuilder.setTitleSize(12);
        pickerBuilder.setTitleBgColor(Color.parseColor("#D2D9EB"));
        pickerBuilder.setTitleText("请选择日期");// 标题文字
        pickerBuilder.isCyclic(true);
        pickerBuilder.setOutSideCancelable(false);
        pickerBuilder.setDate(endDate);
        pickerBuilder.setRangDate(startDate, endDate2);// 起始终止年月日设定
        pickerBuilder.setLabel("年", "月", "日", "时", "分", "秒");// 时间单位
        pickerBuilder.isCenterLabel(hasCreateView);

        pickerBuilder.build().show();
    }

     /**
      * bindShopList writes the picked product into each of these that is not null and skips the
      * null ones.
      */
     EditText nameEdit, codeEdit, unitEdit;
    /**
     * Set again on each wheel open to the first entry, or "" when the list is null or empty;
     * package-visible.
     */
    String                       selectedValue;
    BaseCircleDialog wheelDialog;

    /** 点击下拉 */
    final void showWheelPicker(final List<String> dataList, final EditText edtx,final String title) {
        // While the earlier wheel dialog is still held and isAdded() is true, a second request is
        // ignored.
        if (wheelDialog != null && wheelDialog.isAdded()) {
            return;
        }
        // Cleared first so a value from an earlier wheel is not carried over; for a list of "A"
        // and "B" it starts as "A".
        selectedValue = "";
        if (dataList != null && dataList.size() >= 1) {
            selectedValue = dataList.get(0);
        }

        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        /** 参数去弹窗 */
        builder.setBodyView(R.layout.dloag_wheeview, new SupplierPickerViewHandler(this,title,dataList,edtx));
        // Shown through the child fragment manager, so the dialog is tied to this fragment's
        // lifecycle.
        wheelDialog = builder.show(this.getChildFragmentManager());
    }


    /**
     * The product last tapped in the product picker; it is replaced on every tap and never cleared
     * here.
     */
    ProductStockResponse.ProductStock selectedShop = null;

    /**
     * Asks for confirmation before deleting the promotion with dhId id; the request goes through
     * postAddOrUpdate, the same path as adds and edits.
     */
    private void showDeleteDialog(String id) {
        // While deleteDialog is held and isAdded() is true, further calls return.
        if(deleteDialog != null && deleteDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_delete, new OnCreateBodyViewListener() {
            @Override public void onCreateBodyView(View view) {
                /** 外观 */
                styleDialog(deleteDialog);
                Button tx_quxiao = view.findViewById(R.id.tx_quxiao);
                TextView del_tx = view.findViewById(R.id.del_tx);
                del_tx.setText("是否确认删除？");
                Button tx_yes    = view.findViewById(R.id.tx_yes);

                tx_quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // Dismisses the dialog and drops the handle, so the next delete builds a
                        // new dialog.
                        if(deleteDialog.isAdded()&&deleteDialog!=null){
                            deleteDialog.dismiss();
                            deleteDialog=null;
                        }
                    }
                });

                tx_yes.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // A delete needs only oper "DEL" and the promotion number; mallId and
                        // chgUserId are added when Hawk holds a non-empty value for them, and are
                        // otherwise left at the bean's defaults.
                        CxAddOrUpdatePostBean cxAddOrUpDataPostBean=new CxAddOrUpdatePostBean();
                        cxAddOrUpDataPostBean.oper="DEL";
                        cxAddOrUpDataPostBean.dhId     = ""+id;
                        if(Hawk.contains("mall_id")){
                            String mallNo=(String) Hawk.get("mall_id");
                            if(!TextUtils.isEmpty(mallNo)){
                                cxAddOrUpDataPostBean.mallId= (String) Hawk.get("mall_id");
                            }
                        }
                        if(Hawk.contains("user_id")){
                            String userId=(String) Hawk.get("user_id");
                            if(!TextUtils.isEmpty(userId)){
                                cxAddOrUpDataPostBean.chgUserId= (String) Hawk.get("user_id");
                            }
                        }

                        // deloradd 1 makes the success handler close this dialog as well. The key
                        // follows cxType 1 to 7, as the adds of each type post it.
                        postAddOrUpdate(cxAddOrUpDataPostBean, new String[]{ApiConstants.cxQcZk, ApiConstants.cxQcMj, ApiConstants.cxDqZk, ApiConstants.cxDpCx, ApiConstants.cxDpZk, ApiConstants.cxDpMj, ApiConstants.cxGdTc}[cxType - 1],true,1);
                    }
                });
            }
        });
        deleteDialog = builder.show(this.getChildFragmentManager());
    }
    /** 全场折扣弹窗 */
    private void showQcDiscountDialog(PromotionResponse cxDetialBodyBean, int addorUp) {
        if(detailDialog != null && detailDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        /** 参数去弹窗 */
        builder.setBodyView(R.layout.dloag_qczk, new PromotionFormViewHandler(this,addorUp,cxDetialBodyBean));
        detailDialog = builder.show(this.getChildFragmentManager());
    }

    /**
     * Form for cxType 2 (QC_MJ), built by PromotionFormBinder over the layout dloag_qcmjcx.
     */
    private void showQcFullCutDialog(PromotionResponse cxDetialBodyBean, int addorUp) {
        if(detailDialog != null && detailDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        /** 参数去弹窗 */
        builder.setBodyView(R.layout.dloag_qcmjcx, new PromotionFormBinder(this,addorUp,cxDetialBodyBean));
        detailDialog = builder.show(this.getChildFragmentManager());
    }

    /**
     * Form for cxType 3 (DQ_ZK), built by PromotionDialogInitializer over the layout dloag_dqzk.
     */
    private void showDqDiscountDialog(PromotionResponse cxDetialBodyBean, int addorUp) {
        if(detailDialog != null && detailDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        /** 参数去弹窗 */
        builder.setBodyView(R.layout.dloag_dqzk, new PromotionDialogInitializer(this,addorUp,cxDetialBodyBean));
        detailDialog = builder.show(this.getChildFragmentManager());
    }

    /**
     * Form for cxType 4 (XS_TJ), built by CxFormBinder over the layout dloag_xstj.
     */
    private void showXsDialog(PromotionResponse cxDetialBodyBean, int addorUp) {
        if(detailDialog != null && detailDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        /** 参数去弹窗 */
        builder.setBodyView(R.layout.dloag_xstj, new CxFormBinder(this,addorUp,cxDetialBodyBean));
        detailDialog = builder.show(this.getChildFragmentManager());
    }

    /**
     * Form for cxType 5 (DP_ZK), built by CxDetailInitializer over the layout dloag_dpzk.
     */
    private void showDpDiscountDialog(PromotionResponse cxDetialBodyBean, int addorUp) {
        if(detailDialog != null && detailDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        /** 参数去弹窗 */
        builder.setBodyView(R.layout.dloag_dpzk, new CxDetailInitializer(this,addorUp,cxDetialBodyBean));
        detailDialog = builder.show(this.getChildFragmentManager());
    }

    /**
     * Form for cxType 6 (DP_MJ), built by QueryDetailInit over the layout dloag_dpmjcx.
     */
    private void showDpFullCutDialog(PromotionResponse cxDetialBodyBean, int addorUp) {
        if(detailDialog != null && detailDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        /** 参数去弹窗 */
        builder.setBodyView(R.layout.dloag_dpmjcx, new QueryDetailInit(this,addorUp,cxDetialBodyBean));
        detailDialog = builder.show(this.getChildFragmentManager());
    }

    /** 修改或者新增的套餐  */
    private void showGdComboDialog(PromotionResponse cxDetialBodyBean, int addorUp) {
        if(detailDialog != null && detailDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        /** 参数去弹窗 */
        builder.setBodyView(R.layout.dloag_gdtc, new PromotionPanel(this,addorUp,cxDetialBodyBean));
        detailDialog = builder.show(this.getChildFragmentManager());
    }


    /**
     * Header adapter for the store dialog, set up again in each showMallDialog.
     */
    private           TabCountAdapter mallTopAdapter;
    /**
     * Product picker. It shows the first page it is given, and from then on its search button,
     * load more and refresh all go through loadProducts, which binds into this dialog while it is
     * added. Tapping a row fills the form fields and closes the picker.
     */
    private void showShopDialog(ProductStockResponse shopingBodyBean) {
        if(shopDialog != null && shopDialog.isAdded()) {
            return;
        }

        // A single header row; the blank strings fill the columns the header adapter does not use.
        List<TableRow> beanListywyg = (List<TableRow>) (List) new ArrayList<TableRow>() {{
            add(new TableRow(0L, "状态", "商品名", "编码", "单位","", "", "", ""));
        }};
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_selshoping, new OnCreateBodyViewListener() {
            @Override public void onCreateBodyView(View view) {
                styleDialog(shopDialog);
                dialogTopList = view.findViewById(R.id.rec_top);
                dialogCountList = view.findViewById(R.id.rec_count);
                EditText ed_qucard = view.findViewById(R.id.ed_qucard);
                Button but_queryy = view.findViewById(R.id.but_queryy);
                CheckBox mh = view.findViewById(R.id.mh);
                TextView tx_mh=view.findViewById(R.id.tx_mh);
                dialogRefresh     = view.findViewById(R.id.refreshlayoutspp);
                ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);

                dialogTopList.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), RecyclerView.VERTICAL, false));
                dialogTopAdapter = new TabSelCountAdapter(getParentFragment().getContext());
                dialogTopAdapter.setNewData(beanListywyg);
                dialogTopList.setAdapter(dialogTopAdapter);

                // Tapping the label flips the checkbox without a reload; the search button reads
                // it later.
                tx_mh.setOnClickListener(  v -> {
                    mh.setChecked(!mh.isChecked());
                });

                dialogCountList.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), RecyclerView.VERTICAL, false));
                dialogCountAdapter = new TabSelStaffAdapter(getParentFragment().getContext());
                dialogCountList.setAdapter(dialogCountAdapter);

                // An empty first page leaves the list blank; shopingBodyBean and its items must be
                // non-null here.
                if(shopingBodyBean.items.size()>0){
                    bindShopList(shopingBodyBean, false);

                }

                // A search replaces the rows with a progress view and sends the current
                // dialogPageNo and the typed text.
                but_queryy.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        loadProducts(mh.isChecked(), ""+ed_qucard.getText().toString(),
                                ""+dialogPageSize, ""+dialogPageNo, true, false);
                    }
                });

                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // Closing drops the handle so that the next loadProducts opens a new
                        // picker instead of binding into this one.
                        shopDialog.dismiss();
                        shopDialog=null;

                    }
                });
                dialogRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                    @Override  public void onLoadMore(RefreshLayout refreshLayout) {
                        // The counter moves before the request so the next page is fetched and
                        // appended; finishLoadMore runs at once, and loadProducts marks the end of
                        // the data.
                        dialogPageNo++;
                        loadProducts(mh.isChecked(), ""+ed_qucard.getText().toString(),
                                ""+dialogPageSize, ""+dialogPageNo, false, true);
                        dialogRefresh.finishLoadMore(true);//加载完成
                    }

                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        // Refresh goes back to page 1 and replaces the rows, without a progress
                        // view.
                        dialogPageNo = 1;
                        loadProducts(mh.isChecked(), ""+ed_qucard.getText().toString(),
                                ""+dialogPageSize, ""+dialogPageNo, false, false);
                        dialogRefresh.finishRefresh(true);
                    }
                });

            }
        });
        shopDialog = builder.show(this.getChildFragmentManager());
    }

    /**
     * Backs the product picker list; a fresh load makes it the response's own list, and load more
     * appends to it.
     */
    private List<ProductStockResponse.ProductStock> shopItems   = new ArrayList<ProductStockResponse.ProductStock>();
    GdCountAdapter itemAdapter;

    /**
     * isRefsload true appends the page to the rows already shown, so 20 rows plus a second page of
     * 20 show 40; false replaces them with this page. The click listener is set again on every
     * bind.
     */
    private void bindShopList(ProductStockResponse dataBean, boolean isRefsload) {
        if(isRefsload){
            for (int i = 0; i <  dataBean.items.size(); i++) {
                shopItems.add(dataBean.items.get(i));
            }
        }else{
            shopItems = new ArrayList<ProductStockResponse.ProductStock>();
            shopItems =  dataBean.items;
        }
        dialogCountAdapter.setNewData(shopItems);
        dialogCountAdapter.notifyDataSetChanged();
        dialogCountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row becomes selectedShop; proName goes into unitEdit and codeEdit and
                // proId into nameEdit, each only when not null, and then the picker closes.
                ProductStockResponse.ProductStock dataBean = (ProductStockResponse.ProductStock) adapter.getData().get(position);
                selectedShop = new ProductStockResponse.ProductStock();
                selectedShop = dataBean;
                if(unitEdit!=null){
                    unitEdit.setText(dataBean.proName);
                }
                if(codeEdit!=null){
                    codeEdit.setText(dataBean.proName);
                }

                if(nameEdit!=null){
                    nameEdit.setText(dataBean.proId);
                }
                if(shopDialog != null && shopDialog.isAdded()) {
                    shopDialog.dismiss();
                    shopDialog=null;
                }
            }
        });

    }

    /**
     * Static, so every instance shares this one header row; its eight labels line up with the
     * columns of the promotion table.
     */
    public static List<TableRow> titleColumns = new ArrayList<TableRow>() {{
        add( new TableRow(0L, "状态", "促销类型", "促销名称/单号", "促销说明/范围","开始/结束时间", "建单门店","建单员工/时间","操作"));
    }};
    /**
     * The seven categories with ids "1" to "7" match the cxType values; only the first starts
     * selected, which matches the default cxType of 1.
     */
    List<UserSelectItem> countTypes = new ArrayList<UserSelectItem>() {{
        add(new UserSelectItem("1", "", "全场折扣促销","","","","","","",  "", "", true));
        add(new UserSelectItem("2", "", "全场满减促销","","","","","","",  "", "", false));
        add(new UserSelectItem("3", "", "定期折扣促销","","","","","","",  "", "", false));
        add(new UserSelectItem("4", "", "限时特价促销","","","","","","",  "", "", false));
        add(new UserSelectItem("5", "", "单品折扣促销","","","","","","",  "", "", false));
        add(new UserSelectItem("6", "", "单品满减促销","","","","","","",  "", "", false));
        add(new UserSelectItem("7", "", "固定套餐促销","","","","","","",  "", "", false));

    }};

    /**
     * postUrl is passed only to encryptPostBody; the HTTP address is always the query API on the
     * host stored under "user_ip". isShow controls the progress view, and isRefirsh tells the
     * handler whether to append or replace.
     */
    private void postCxList(QueryCxPostBean queryCxPostBean, String postUrl, boolean isShow, boolean isRefirsh) {
        Gson   gson       = new Gson();
        String toJson     = gson.toJson(queryCxPostBean);
        String postString = BaseApp.encryptPostBody(toJson, postUrl);
        String userIp = (String) Hawk.get("user_ip");
        String httpUrl = ApiConstants.httpPrefix + userIp + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(httpUrl, postString, getContext(), isShow, new HttpHelper.ResultCallback() {@Override public void onSuccess(String body) {
            CouponListResponse cxListBodyBean = gson.fromJson(body,CouponListResponse.class);
            // A fresh load turns load more back on after an earlier run reached the end.
            if (!isRefirsh) {
                mainRefresh.setNoMoreData(false);
            }
            // The page count comes from tp on the first row. For example, with tp "1" and pageNo 1
            // a fresh load already marks no more data, so load more stays off for a single page.
            if (  cxListBodyBean.items.size() > 0) {
                bindCxList(cxListBodyBean, isRefirsh);
                /** 判断是不是无更多 */
                int totalPage = 0;
                // tp must be a numeric string, because Integer.parseInt throws on anything else.
                totalPage = Integer.parseInt(cxListBodyBean.items.get(0).tp);
                // A page past the end is pulled back: tp "3" with pageNo 4 leaves pageNo at 3, and
                // mainRefresh.finishLoadMoreWithNoMoreData() is called.
                if (pageNo >= totalPage) {
                    pageNo = totalPage;
                    mainRefresh.finishLoadMoreWithNoMoreData();
                    return;
                }
            }else {
                // An empty append only marks the end and keeps the rows already shown.
                if(isRefirsh){
                    mainRefresh.finishLoadMoreWithNoMoreData();
                    return;
                }
                // An empty fresh result sets the count to 0 and swaps in a new adapter with the
                // empty view, which clears the old rows; later binds go to the new adapter through
                // cxListAdapter.
                pageNumberText.setText("共:  "+0+"  条");
                View adpnull = EmptyViewFactory.createEmptyView(getActivity(), R.mipmap.kong, getString(R.string.this_no_gysfl));
                cxListAdapter = new TabCountAdapter2(getParentFragment().getContext());
                countRecycler.setAdapter(cxListAdapter);
                cxListAdapter.setEmptyView(adpnull);
            }
        }
            // Failures only show a toast; the refresh or load indicator has already been finished
            // by the listener.
            @Override public void onFailure(String error) {
                showToast(error);
            }

            @Override public void onError(String error) {
                showToast(error);
            }
        });
    }

    /**
     * Shared by add, update and delete. On success the list reloads from page 1 and the
     * form dialog closes; deleteDialog closes only when deloradd is nonzero. Failures show the
     * message and leave dialogs open.
     */
    final void postAddOrUpdate(CxAddOrUpdatePostBean addOrUpDataPostBean, String postUrl,boolean isShow,int deloradd){
        Gson   gson       = new Gson();
        String toJson     = gson.toJson(addOrUpDataPostBean);
        String postString = BaseApp.encryptPostBody(toJson, postUrl);
        String userIp = (String) Hawk.get("user_ip");
        // Changes go to sellManagerApi rather than the query API; postUrl only goes into the
        // encrypted body.
        String httpUrl = ApiConstants.httpPrefix + userIp + ApiConstants.portSuffix + ApiConstants.sellManagerApi;
        HttpHelper.postJson(httpUrl, postString, getContext(), isShow, new HttpHelper.ResultCallback() {@Override public void onSuccess(String body) {
            showToast("操作成功");
            // After any change the list goes back to page 1 and reloads, so the changed row
            // appears wherever the server now puts it.
            pageNo = 1;
            loadCxList(false);
            if(deloradd!=0){
                if(deleteDialog != null && deleteDialog.isAdded()) {
                deleteDialog.dismiss();
                deleteDialog=null;
                }
            }

            if(detailDialog != null && detailDialog.isAdded()) {
                detailDialog.dismiss();
                detailDialog=null;
            }
        }

            @Override public void onFailure(String error) {
                showToast(error);
            }

            @Override public void onError(String error) {
                showToast(error);
            }
        });

    }

    /**
     * Fetches a page of products with oper "PRO_LIST", class "00" and zcYn "Y". If the product
     * picker is open, the page binds into it; if not, the picker opens with this page, even an
     * empty one.
     */
    final void loadProducts(boolean mh_yn, String search, String  page_size, String  now_page, boolean isShow, boolean isResLoad) {
        SupplierInfoBean gysInfoBean   = new SupplierInfoBean();
        gysInfoBean.operation = "PRO_LIST";
        if(Hawk.contains("mall_id")){
            String mallNo=(String) Hawk.get("mall_id");
            if(!TextUtils.isEmpty(mallNo)){
                gysInfoBean.mallId= (String) Hawk.get("mall_id");
            }
        }
        // The search text goes through as given, while loadMalls always sends an empty search.
        gysInfoBean.searchStr = search;
        gysInfoBean.clsId = "00";
        gysInfoBean.pageSize = page_size;
        gysInfoBean.nowPage = now_page;
        if (mh_yn) {
            gysInfoBean.mhYn = "Y";
        } else {
            gysInfoBean.mhYn = "N";
        }
        gysInfoBean.zcYn ="Y";


        Gson   gson   = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getProInfo);
        String userIp = (String) Hawk.get("user_ip");
        String httpUrl = ApiConstants.httpPrefix + userIp + ApiConstants.portSuffix + ApiConstants.sellQueryApi;

        HttpHelper.postJson(httpUrl, postString, getContext(), isShow, new HttpHelper.ResultCallback() {@Override public void onSuccess(String body) {
            shopBody = gson.fromJson(body,ProductStockResponse.class);
            if(shopDialog != null && shopDialog.isAdded()) {
                /** 1.绑定商品 */
                if(shopBody.items.size()>0){
                    bindShopList(shopBody, isResLoad);
                    //判断是不是无更多
                    if(isResLoad){
                        int totalPage = 0;
                        totalPage = Integer.parseInt(shopBody.items.get(0).tpValue);
                        if (dialogPageNo >= totalPage) {
                            dialogPageNo = totalPage;
                            dialogRefresh.finishLoadMoreWithNoMoreData();
                        }
                    }
                }else {
                    // An empty load more marks the end; an empty fresh load swaps in a new adapter
                    // showing the empty view.
                    if(isResLoad){
                        dialogRefresh.finishLoadMoreWithNoMoreData();
                    } else {
                        View adpnull = EmptyViewFactory.createEmptyView(getActivity(), R.mipmap.kong, getString(R.string.this_no_gysfl));
                        dialogCountAdapter = new TabSelStaffAdapter(getParentFragment().getContext());
                        dialogCountList.setAdapter(dialogCountAdapter);
                        dialogCountAdapter.setEmptyView(adpnull);
                    }
                }
            }else{
                // When the picker is closed, the result opens it, so the first call of
                // loadProducts is what brings up the product picker.
                showShopDialog(shopBody);
            }

        }
            @Override public void onFailure(String error) {
                showToast(error);
            }

            @Override public void onError(String error) {
                showToast(error);
            }
        });
    }

    /** 查询单号的参与门店 */
    private void loadMall(String dh_id, boolean isShow) {
        CxMallSearchBean cxMallBean = new CxMallSearchBean();
        cxMallBean.oper = "CX_MALL";
        cxMallBean.searchStr=dh_id;
        Gson   gson       = new Gson();
        String toJson     = gson.toJson(cxMallBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getCxData);
        String userIp = (String) Hawk.get("user_ip");
        String httpUrl = ApiConstants.httpPrefix + userIp + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(httpUrl, postString, getContext(), isShow, new HttpHelper.ResultCallback() {@Override public void onSuccess(String body) {
            MallListResponse json = gson.fromJson(body,MallListResponse.class);
            // An empty result opens the dialog too (its 添加门店 adds the first store) and empties an
            // open one (its last store deleted).
            if(mallDialog != null && mallDialog.isAdded()) {
                bindMallList(json);
            }else{
                showMallDialog(json);
            }

        }
            @Override public void onFailure(String error) {
                showToast(error);
            }
            @Override public void onError(String error) {
                showToast(error);
            }
        });

    }

    /**
     * Store dialog for the picked promotion. The add button opens the store picker through
     * loadMalls; each row's delete button posts a DEL through bindMallList; the close icon drops
     * the handle. The header list is built before the open check, so a refused call still
     * allocates it.
     */
    private void showMallDialog(MallListResponse cycxBean) {
        List<TableRow> beanListywyg = (List<TableRow>) (List) new ArrayList<TableRow>() {{
            add(new TableRow(0L, "门店编码", "门店名称", "添加员工","添加时间", "操作", "", "", ""));
        }};
        if(mallDialog != null && mallDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_cxmall, new OnCreateBodyViewListener() {
            @Override public void onCreateBodyView(View view) {
                styleDialog(mallDialog);
                dialogTopList = view.findViewById(R.id.rec_top);
                dialogCountList = view.findViewById(R.id.rec_count);
                Button     but_addMall      = view.findViewById(R.id.but_addMall);
                ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);

                dialogTopList.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), RecyclerView.VERTICAL, false));
                mallTopAdapter = new TabCountAdapter(getParentFragment().getContext());
                mallTopAdapter.setNewData(beanListywyg);
                dialogTopList.setAdapter(mallTopAdapter);

                dialogCountList.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), RecyclerView.VERTICAL, false));
                mallListAdapter = new TabCxmallTopAdapter(getParentFragment().getContext());
                dialogCountList.setAdapter(mallListAdapter);

                if(cycxBean.items.size()>0){
                    bindMallList(cycxBean);
                }

                // A View keeps a single click listener, so only the one set just below takes
                // effect.
                but_addMall.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {

                    }
                });
                but_addMall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Adding a store first lists stores through loadMalls from page 1 of the
                        // shared dialogPageNo; picking one posts ADD for selectedOrderNo.
                        dialogPageNo = 1;
                        // loadMalls sends an empty search whatever is passed in, so the "" here
                        // matters only as an argument.
                        loadMalls(true, "", ""+dialogPageSize, ""+dialogPageNo, true, false);
                    }
                });


                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // Dropping the handle lets the next loadMall open a new dialog rather than
                        // bind into the old one.
                        mallDialog.dismiss();
                        mallDialog=null;
                    }
                });

            }
        });
        mallDialog = builder.show(this.getChildFragmentManager());
    }

    /**
     * Only calls the superclass; no dialog or request is cancelled here.
     */
    @Override public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Backs the promotion table; it stays null until a fresh load binds a page, so an append needs
     * an earlier fresh load.
     */
    private List<CouponListResponse.CouponItem> cxItems;
    /**
     * Replaces or appends rows in the same way as bindShopList, then routes the child buttons of
     * each row: edit fetches the detail, delete asks for confirmation, and a background tap picks
     * the row for the store dialog.
     */
    private void bindCxList(CouponListResponse dataBean, boolean isRefsload) {
        if(isRefsload){
            for (int i = 0; i <  dataBean.items.size(); i++) {
                cxItems.add(dataBean.items.get(i));
            }
        }else{
            cxItems = new ArrayList<CouponListResponse.CouponItem>();
            cxItems =  dataBean.items;
        }

        cxListAdapter.setNewData(cxItems);
        cxListAdapter.notifyDataSetChanged();
        cxListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CouponListResponse.CouponItem   bean =(CouponListResponse.CouponItem) adapter.getData().get(position);
                int id = view.getId();
                /** 修改 */
                if (id == R.id.but_xiu_gai) {
                        QueryCxPostBean cxPostBean = new QueryCxPostBean();
                        cxPostBean.oper = "DH_ID";
                        cxPostBean.searchStr = cxPostBean.searchStr = bean.dhId;
                        postCxDetail(cxPostBean, true);
                } else if (id == R.id.but_delete) {
                        showDeleteDialog(bean.dhId);

                } else if (id == R.id.jo_Bg) {
                        // Marks the row whose dhId matches and clears every other row, so exactly
                        // one row is highlighted, and it keeps that number in selectedOrderNo.
                        if(cxItems.size()>0){
                            for (int i = 0; i < cxItems.size(); i++) {
                                if(cxItems.get(i).dhId.equals(bean.dhId)){
                                    cxItems.get(i).selected=true;
                                }else{
                                    cxItems.get(i).selected=false;
                                }
                            }
                        }
                        selectedOrderNo=bean.dhId;
                        // 刷新显示
                        adapter.notifyDataSetChanged();
                }

            }
        });
        // The total shown comes from tr on the first row of this page; callers bind only non-empty
        // pages, so index 0 exists.
        pageNumberText.setText("共:  "+dataBean.items.get(0).tr+"  条");

    }

    /**
     * Adds the type code for cxType using the same mapping as loadCxList, then posts the detail
     * query under getCxData.
     */
    private void postCxDetail(QueryCxPostBean cxPostBean, boolean  isShow) {
       switch (cxType){
           case 1:
               cxPostBean.cxType = "QC_ZK";
               break;
           case 2:
               cxPostBean.cxType = "QC_MJ";
               break;
           case 3:
               cxPostBean.cxType = "DQ_ZK";
               break;
           case 4:
               cxPostBean.cxType = "XS_TJ";
               break;
           case 5:
               cxPostBean.cxType = "DP_ZK";
               break;
           case 6:
               cxPostBean.cxType = "DP_MJ";
               break;
           case 7:
               cxPostBean.cxType = "GD_TC";
               break;
       }
        Gson   gson   = new Gson();
        String toJson = gson.toJson(cxPostBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getCxData);
        String userIp = (String) Hawk.get("user_ip");
        String httpUrl = ApiConstants.httpPrefix + userIp + ApiConstants.portSuffix + ApiConstants.sellQueryApi;

        // The category is captured now, so switching categories while the request runs still opens
        // the form that matches the fetched detail.
        final int requestType = cxType;
        HttpHelper.postJson(httpUrl, postString, getContext(), isShow, new HttpHelper.ResultCallback() {@Override public void onSuccess(String body) {
            PromotionResponse cxDetialBodyBean = gson.fromJson(body,PromotionResponse.class);
            // The form opened follows the category captured at request time, so it matches the
            // type of the fetched detail. Every branch passes 1
            // as addorUp for an edit of the fetched detail.
            switch(requestType){
                case 1:
                    showQcDiscountDialog(cxDetialBodyBean, 1);
                    break;
                case 2:
                    showQcFullCutDialog(cxDetialBodyBean, 1);
                    break;
                case 3:
                    showDqDiscountDialog(cxDetialBodyBean, 1);
                    break;
                case 4:
                    showXsDialog(cxDetialBodyBean, 1);
                    break;
                case 5:
                    showDpDiscountDialog(cxDetialBodyBean, 1);
                    break;
                case 6:
                    showDpFullCutDialog(cxDetialBodyBean, 1);
                    break;
                case 7:
                    showGdComboDialog(cxDetialBodyBean, 1);
                    break;
            }



        }
            @Override public void onFailure(String error) {
                showToast(error);
            }

            @Override public void onError(String error) {
                showToast(error);
            }
        });

    }

    /**
     * Picker for store records from MallPage; it pages through loadMalls with dialogPageNo, and a
     * tap adds the store to the picked promotion. It is not cancelable, and only its close icon or
     * a tap on a row closes it.
     */
    private void showEmployeeDialog(MallPage employBodyBean) {
        if(employeeDialog != null && employeeDialog.isAdded()) {
            return;
        }
        List<TableRow> beanListywyg = (List<TableRow>) (List) new ArrayList<TableRow>() {{
            add(new TableRow(0L, "状态", "门店名", "门店编码","手机号码", "", "", "", ""));
        }};
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_selywyg, new OnCreateBodyViewListener() {
            @Override public void onCreateBodyView(View view) {
                dialogTopList = view.findViewById(R.id.rec_top);
                dialogCountList = view.findViewById(R.id.rec_count);
                dialogRefresh     = view.findViewById(R.id.refreshlayoutspp);
                ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);

                dialogTopList.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), RecyclerView.VERTICAL, false));
                dialogTopAdapter = new TabSelCountAdapter(getParentFragment().getContext());
                dialogTopAdapter.setNewData(beanListywyg);
                dialogTopList.setAdapter(dialogTopAdapter);

                dialogCountList.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), RecyclerView.VERTICAL, false));
                employeeAdapter = new TabSelOrderAdapter(getParentFragment().getContext());
                dialogCountList.setAdapter(employeeAdapter);

                // loadMalls opens this dialog only with a non-empty page, so the check matters
                // only for data passed in by other callers.
                if(employBodyBean.data.size()>0){
                    bindEmployeeList(employBodyBean, false);
                }

                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        employeeDialog.dismiss();
                        employeeDialog=null;
                    }
                });
                dialogRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                    @Override  public void onLoadMore(RefreshLayout refreshLayout) {
                        dialogPageNo++;
                        // loadMalls ignores the "00" search argument and sends an empty search;
                        // here the page is appended without a progress view.
                        loadMalls(true, "00", ""+dialogPageSize, ""+dialogPageNo, false, true);
                        dialogRefresh.finishLoadMore(true);//加载完成
                    }

                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        dialogPageNo = 1;
                        loadMalls(true, "00", ""+dialogPageSize, ""+dialogPageNo, false, false);
                        dialogRefresh.finishRefresh(true);
                    }
                });

            }
        });
        employeeDialog = builder.show(this.getChildFragmentManager());
    }

    /**
     * Holds a mallId only while the ADD request is built, and is set back to "" right after.
     */
    private String selectedEmployee;

    /**
     * Appends to or replaces employeeItems like bindShopList does, and sets the row click listener
     * again on every call.
     */
    private void bindEmployeeList(MallPage dataBean, boolean isRefsload) {

        if(isRefsload){
            for (int i = 0; i <  dataBean.data.size(); i++) {
                employeeItems.add(dataBean.data.get(i));
            }

        }else {
            employeeItems   = new ArrayList<MallPage.MallRecord>();
            employeeItems =  dataBean.data;
        }

        employeeAdapter.setNewData(employeeItems);
        employeeAdapter.notifyDataSetChanged();
        employeeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap posts ADD for selectedOrderNo with the tapped store, then closes the
                // picker without waiting; on success postDeleteMall reloads the store list into
                // the open store dialog.
                MallPage.MallRecord employBodyBean   = (MallPage.MallRecord) adapter.getData().get(position);
                selectedEmployee = employBodyBean.mallId;
                /** 调用添加接口 */
                CxMallSearchBean cxMallBean = new CxMallSearchBean();
                cxMallBean.dhId=selectedOrderNo;
                cxMallBean.oper="ADD";
                cxMallBean.mallId=selectedEmployee;
                postDeleteMall(cxMallBean,true);
                selectedEmployee = "";
                employeeDialog.dismiss();
                employeeDialog=null;

            }
        });
    }

    /**
     * Replaces the whole store list each time, since this list has no paging. The delete button
     * posts DEL for selectedOrderNo, and on success the list reloads through loadMall.
     */
    private void bindMallList(MallListResponse cxBodyBean) {
        mallListAdapter.setNewData(cxBodyBean.items);
        mallListAdapter.notifyDataSetChanged();
        mallListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MallListResponse.MallItem dataBean = (MallListResponse.MallItem) adapter.getData().get(position);
                if (view.getId() == R.id.but_delete) {
                    /** 调用删除接口 */
                    CxMallSearchBean cxMallBean = new CxMallSearchBean();
                    cxMallBean.dhId = selectedOrderNo;
                    cxMallBean.oper = "DEL";
                    cxMallBean.mallId = dataBean.mallId;
                    postDeleteMall(cxMallBean, true);
                }
            }
        });
    }

    /**
     * Starts as an empty list so an append before any fresh load still has a list to add to.
     */
    private List<MallPage.MallRecord> employeeItems   = new ArrayList<MallPage.MallRecord>();
    /**
     * Carries both ADD and DEL for one store of one promotion to the manager API under
     * cxMallManager; on success it asks again for the stores of that promotion, and loadMall
     * rebinds them into the open dialog.
     */
    private void postDeleteMall(CxMallSearchBean cxMallBean,boolean isShow) {
        Gson   gson       = new Gson();
        String toJson     = gson.toJson(cxMallBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.cxMallManager);
        String userIp = (String) Hawk.get("user_ip");
        String httpUrl = ApiConstants.httpPrefix + userIp + ApiConstants.portSuffix + ApiConstants.sellManagerApi;
        HttpHelper.postJson(httpUrl, postString, getContext(), isShow, new HttpHelper.ResultCallback() {@Override public void onSuccess(String body) {
            loadMall(cxMallBean.dhId,true);

        }
            @Override public void onFailure(String error) {
                showToast(error);
            }

            @Override public void onError(String error) {
                showToast(error);
            }
        });

    }
    /** 查询门店列表 */
    private void loadMalls(boolean mh_yn, String search_str, String  page_size, String  now_page, boolean isShow, boolean isResLoad) {
        SupplierInfoBean gysInfoBean   = new SupplierInfoBean();
        gysInfoBean.operation = "MALL_LIST";
        if(Hawk.contains("mall_id")){
            String mallNo=(String) Hawk.get("mall_id");
            if(!TextUtils.isEmpty(mallNo)){
                gysInfoBean.mallId= (String) Hawk.get("mall_id");
            }
        }
        gysInfoBean.searchStr = "";
        gysInfoBean.clsId = "00";
        gysInfoBean.pageSize = page_size;
        gysInfoBean.nowPage = now_page;
        if (mh_yn) {
            gysInfoBean.mhYn = "Y";
        } else {
            gysInfoBean.mhYn = "N";
        }
        gysInfoBean.zcYn ="Y";
        Gson   gson   = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getMallInfoDup);
        String userIp = (String) Hawk.get("user_ip");
        String httpUrl = ApiConstants.httpPrefix + userIp + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(httpUrl, postString, getContext(), isShow, new HttpHelper.ResultCallback() {@Override public void onSuccess(String body) {
            employeeBody = gson.fromJson(body,MallPage.class);
            // An empty page does nothing: no picker opens and no end-of-data mark is set, because
            // load more has already finished its indicator.
            if(employeeBody.data.size()>0){
                if(employeeDialog != null && employeeDialog.isAdded()) {
                    bindEmployeeList(employeeBody, isResLoad);
                }else{
                    showEmployeeDialog(employeeBody);
                }
            }
        }
            @Override public void onFailure(String error) {
                showToast(error);
            }

            @Override public void onError(String error) {
                showToast(error);
            }
        });

    }


}
