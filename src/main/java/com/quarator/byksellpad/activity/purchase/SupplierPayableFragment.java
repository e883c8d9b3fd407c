/*
 * Shows supplier accounts-payable reports in two modes, a per-supplier summary and a detailed
 * record list, switched from a two-entry tree on the left. Every query goes through requestReport,
 * which copies the search text, checkbox, time range and page into a ReportPostBean. It then goes
 * through postReport, whose callback parses the reply according to queryType and hands the rows to
 * bindSupplierList or bindDeductList. queryType, pageNumber, totalPages and the current row
 * adapters are shared state that the listeners, bind methods and callbacks all read and overwrite.
 * From a summary row the user can open a settlement dialog that posts a payment or settlement
 * through submitSettlement. Its account field uses a wheel dialog whose helper classes write back
 * into selectedWheelItem and wheelDialog.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.base.BaseFragment;
import com.quarator.byksellpad.greendao.DaoSession;
import com.quarator.byksellpad.greendao.PaymentAccount;
import com.quarator.byksellpad.greendao.Sk_Zh_InfoDao;
import com.quarator.byksellpad.util.ColumnConfig;
import com.quarator.byksellpad.util.DateUtil;
import com.quarator.byksellpad.util.EmptyViewFactory;
import com.quarator.byksellpad.util.QxPermissionUtil;

import app.bean.PaymentList;
import app.bean.SettlementResponse;
import app.bean2.DiscountSettlePostBean;
import app.bean2.ReportPostBean;
import app.cloud.ApiConstants;
import app.cloud.HttpHelper;
import app.model.UserSelectItem;
import app.ui.adapter.LeftCountAdapter;
import app.ui.adapter.TableTopAdapter;
import app.ui.adapter2.ProductDetailAdapter;
import app.ui.adapter2.SummaryRowAdapter;

import com.quarator.bykSellPad.R;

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

//供应商账款
public class SupplierPayableFragment extends BaseFragment {
	/**
	 * Null until onCreateView inflates the layout; setUserVisibleHint uses that to ignore hints
	 * that arrive before the view exists.
	 */
	private View rootView10;
	/**
	 * topRecycler holds the column headers (horizontal), countRecycler the report rows and
	 * treeRecycler the two-entry report picker.
	 */
	RecyclerView topRecycler,countRecycler,treeRecycler;
	/**
	 * Row adapter for queryType 2; replaced whenever record mode is entered or an empty reply
	 * arrives, and bindDeductList writes into whichever instance the field holds at that moment.
	 */
	private ProductDetailAdapter deductListAdapter;
	private EditText queryEdit ,shopNameEdit;
	private TextView queryIcon,startTimeText,endTimeText,pageInfoText,prevPageButton,pageCountText,nextPageButton;
	private RadioButton todayRadio,yesterdayRadio,thisMonthRadio,last7DaysRadio,last30DaysRadio;
	private LinearLayout checkboxLayout,timeFilterLayout;
	LinearLayout countFilterLayout;
	private CheckBox mhCheckBox;
	/**
	 * Set once any visibility hint arrives after the view exists; onViewCreated then skips its own
	 * first load.
	 */
	private boolean viewInitialized;
	/**
	 * True while the fragment counts as shown and its defaults have been requested, so
	 * setUserVisibleHint passes a hide on only after a show.
	 */
	private boolean dataLoaded;
	private LeftCountAdapter groupTreeAdapter;
	/**
	 * Row adapter for queryType 1, swapped the same way as deductListAdapter; bindSupplierList
	 * fills whichever instance the field holds when a reply arrives.
	 */
	private SummaryRowAdapter supplierListAdapter;
	/**
	 * Settlement dialog; non-null while open, and reset to null by its close icon or a successful
	 * submit so showSupplierDetail can open it again.
	 */
	private BaseCircleDialog supplierDetailDialog;
	private TableTopAdapter countTableAdapter;
	/**
	 * Rows per page sent with every report request; switching tree entries resets it to 30.
	 */
	int pageSize=30;
	/**
	 * One-based page number: the previous button stops at 1 and the next button at totalPages.
	 */
	int pageNumber= ApiConstants.defaultPage;
	/**
	 * Read once from Hawk in onCreateView; stays empty when no mall_id is stored, and is sent
	 * as-is with every report request.
	 */
	String mallId="";
	/**
	 * Account wheel dialog, package-visible because WheelDialogBinder and the click helpers dim
	 * and dismiss it.
	 */
	BaseCircleDialog wheelDialog;
	/**
	 * Tree entries whose ids "1" and "2" match the switch in the tree click handler; the first
	 * starts selected, matching queryType 1.
	 */
	List<UserSelectItem> countTableItems=new ArrayList<UserSelectItem>(){{
		add(new UserSelectItem("1","","供应商账款汇总","","","","","","","","",true));
		add(new UserSelectItem("2","","供应商账款明细","","","","","","","","",false));
	}};
	/**
	 * 1 selects the supplier summary request and SettlementResponse parsing, 2 the record list and
	 * PaymentList parsing; it is read again when a reply arrives, not fixed at request time.
	 */
	int queryType=1;
	/**
	 * Rows shown in summary mode; replaced by the reply's own list on a normal load, appended to
	 * when a request asks for refresh.
	 */
	private List<SettlementResponse.SettlementItem> supplierItems =new ArrayList<>();
	private List<PaymentList.PaymentRecord> deductItems =new ArrayList<>();
	// 分页相关
	private int totalPages = 1;
	/**
	 * Current wheel choice: showAccountWheel presets it to the first item, WheelChangeListener
	 * updates it on scroll and ConfirmWheelSelectClick copies it into the target field.
	 */
	String selectedWheelItem;

	// 弹窗背景变暗
	final void setDialogWindow(BaseCircleDialog dloag) {
		// getDialog() must already return the shown dialog, so this is called from body-view
		// callbacks; the dim amount 0.5 sits midway on the 0 to 1 scale.
		Window window = dloag.getDialog().getWindow();
		window.setDimAmount(0.5F);
		window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
	                         ViewGroup container, Bundle savedInstanceState) {
		rootView10 = inflater.inflate(R.layout.fragment_procuzkjs, container, false);
		topRecycler = rootView10.findViewById(R.id.rec_top);
		countRecycler = rootView10.findViewById(R.id.rec_count);
		treeRecycler = rootView10.findViewById(R.id.rec_tree);

		queryEdit = rootView10.findViewById(R.id.ed_query);
		queryIcon = rootView10.findViewById(R.id.ic_query);
		checkboxLayout = rootView10.findViewById(R.id.checkbox_mh);
		mhCheckBox = rootView10.findViewById(R.id.mh);


		countFilterLayout = rootView10.findViewById(R.id.frg_suli);
		shopNameEdit = rootView10.findViewById(R.id.ed_dqmd);
		startTimeText = rootView10.findViewById(R.id.ed_start_time);
		endTimeText = rootView10.findViewById(R.id.ed_over_time);

		todayRadio = rootView10.findViewById(R.id.radio_jintian); // 今天
		yesterdayRadio = rootView10.findViewById(R.id.radio_zuotian); // 昨天
		thisMonthRadio = rootView10.findViewById(R.id.radio_benyue); // 本月
		last7DaysRadio = rootView10.findViewById(R.id.radio_jqitian); // 近7天
		last30DaysRadio = rootView10.findViewById(R.id.radio_jsanshiday); // 近30天

		TextView tx_namtitle= rootView10.findViewById(R.id.tx_namtitle); //名称
		EditText ed_elssel = rootView10.findViewById(R.id.ed_elssel);


		timeFilterLayout = rootView10.findViewById(R.id.lin_time_zk);
		// 获取分页组件
		pageInfoText = rootView10.findViewById(R.id.tx_pager_number);
		prevPageButton = rootView10.findViewById(R.id.but_upper);
		pageCountText = rootView10.findViewById(R.id.tx_countSize);
		nextPageButton = rootView10.findViewById(R.id.but_under);

		// The default range covers today from 00:00:01 to 23:59:59; the today button and
		// loadDefaultData rebuild the same strings.
		String yearInMills= DateUtil.currentDate();
		String start_time=yearInMills+" 00:00:01";
		String over_time=yearInMills+" 23:59:59";
		startTimeText.setText(start_time);
		endTimeText.setText(over_time);
		// Both stored values are used only when present and non-empty; otherwise mallId stays ""
		// and the shop field keeps its layout text.
		if (Hawk.contains("mall_id")&&!TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))){
			mallId=(String) Hawk.get("mall_id");
		}
		if (Hawk.contains("shop_name")&&!TextUtils.isEmpty((CharSequence) Hawk.get("shop_name"))){
			shopNameEdit.setText((CharSequence) Hawk.get("shop_name"));
		}


		// 初始化RecyclerView
		initRecyclerViews();

		return rootView10;
	}

	@Override
	protected void initView() {

	}

	/**
	 * Wires every control; it dereferences groupTreeAdapter and the views, so onCreateView must
	 * have run first.
	 */
	@Override
	protected void initData() {
		// 上一页按钮点击事件
		prevPageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Stops at page 1; each page change re-requests with the current filters and
				// replaces the rows.
				if (pageNumber > 1) {
					pageNumber--;
					requestReport(true,false);
				}
			}
		});

		// 下一页按钮点击事件
		nextPageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// totalPages rises only from a reply whose first row has tp > 0, so with one page
				// or an empty reply this button does nothing.
				if (pageNumber < totalPages) {
					pageNumber++;
					requestReport(true,false);
				}
			}
		});

		// 今天
		todayRadio.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Every range button resets to page 1 before requesting, since the old page may
				// not exist in the new result.
				pageNumber=1;
				String yearInMills= DateUtil.currentDate();
				String start_time=yearInMills+" 00:00:01";
				String over_time=yearInMills+" 23:59:59";
				startTimeText.setText(start_time);
				endTimeText.setText(over_time);
				requestReport(true,false);

			}
		});

		// 昨天
		yesterdayRadio.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pageNumber=1;
				// Start and end fall on the same day, the date DateUtil.dateOnlyAfterDays(-1)
				// returns.
				String yearInMills=DateUtil.dateOnlyAfterDays(-1);
				String start_time=yearInMills+" 00:00:01";
				String over_time=yearInMills+" 23:59:59";
				startTimeText.setText(start_time);
				endTimeText.setText(over_time);
				requestReport(true,false);
			}
		});

		// 本月
		thisMonthRadio.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pageNumber=1;
				// Runs from the first to the last day of the current month, so days after today
				// are included.
				String yearInMills=DateUtil.firstDayOfMonth();
				String lastDate=DateUtil.lastDayOfMonth();
				String start_time=yearInMills+" 00:00:01";
				String over_time=lastDate+" 23:59:59";
				startTimeText.setText(start_time);
				endTimeText.setText(over_time);
				requestReport(true,false);
			}
		});

		// 近7天
		last7DaysRadio.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pageNumber=1;
				// Start is the day DateUtil.dateOnlyAfterDays(-7) returns and end is 23:59:59
				// today, so both that day and today are in range; the 30-day button works the same
				// way.
				String yearInMills=DateUtil.dateOnlyAfterDays(-7);
				String start_time=yearInMills+" 00:00:01";
				String currentDate = DateUtil.currentDate();
				String over_time=currentDate+" 23:59:59";
				startTimeText.setText(start_time);
				endTimeText.setText(over_time);
				requestReport(true,false);
			}
		});

		// 近30天
		last30DaysRadio.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pageNumber=1;
				String yearInMills=DateUtil.dateOnlyAfterDays(-30);
				String start_time=yearInMills+" 00:00:01";
				String currentDate = DateUtil.currentDate();
				String over_time=currentDate+" 23:59:59";
				startTimeText.setText(start_time);
				endTimeText.setText(over_time);
				requestReport(true,false);
			}
		});

		// 添加查询点击事件
		queryIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pageNumber=1;
				requestReport(true,false);
			}
		});

		// 复选框点击事件
		checkboxLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pageNumber=1;
				// The row layout toggles the checkbox by hand; requestReport sends its state as
				// mhYn Y or N.
				if (mhCheckBox.isChecked()){
					mhCheckBox.setChecked(false);
				}else {
					mhCheckBox.setChecked(true);
				}
				requestReport(true,false);
			}
		});

		// Picking a time only rewrites the text; the next request, such as the query icon or a
		// page change, uses the new range.
		startTimeText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showStartDatePicker(startTimeText);
			}
		});
		endTimeText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showStartDatePicker(endTimeText);
			}
		});
		groupTreeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// 处理左侧树形列表点击事件
				UserSelectItem item = (UserSelectItem) adapter.getData().get(position);
				// The header adapter is replaced before the switch, and each case then fills it
				// with its own column set.
				countTableAdapter = new TableTopAdapter(getParentFragment().getContext());
				topRecycler.setAdapter(countTableAdapter);
				// 根据报表类型切换
				String id = item.getId();
				switch (id) {
					case "1":{
						// Both cases reset page, page size and search text, and install a new row
						// adapter before requesting, so the reply binds into the adapter for the
						// new mode.
						queryType=1;
						pageNumber = 1;
						pageSize = 30;
						countTableAdapter.setNewData(ColumnConfig.supplierColumns);
						queryEdit.setText("");
						queryEdit.setHint("供应商名,拼音码,备注");

						// Summary mode hides the time filter, though requestReport still sends the
						// start and end texts.
						timeFilterLayout.setVisibility(View.GONE);

						// 设置账款汇总内容
						supplierListAdapter = new SummaryRowAdapter(getParentFragment().getContext());
						countRecycler.setAdapter(supplierListAdapter);
						// 请求账款汇总数据
						requestReport(true,false);
						break;
					}
					case "2": {
						queryType=2;
						pageNumber = 1;
						pageSize = 30;
						countTableAdapter.setNewData(ColumnConfig.supplierAccountRecordColumns);
						queryEdit.setText("");
						queryEdit.setHint("备注,单号,供应商名");
						// Record mode shows the time filter so the range can narrow the list.
						timeFilterLayout.setVisibility(View.VISIBLE);

						// 设置账款明细内容
						deductListAdapter = new ProductDetailAdapter(getParentFragment().getContext());

						countRecycler.setAdapter(deductListAdapter);
						// 请求账款明细数据
						requestReport(true,false);
						break;
					}
				}

				// Exactly one tree entry stays checked, matched by id.
				for (int i = 0; i < countTableItems.size(); i++) {
					if (item.getId().equals(countTableItems.get(i).getId())) {
						countTableItems.get(i).setSelected(true);
					} else {
						countTableItems.get(i).setSelected(false);
					}
				}
				adapter.notifyDataSetChanged();


			}
		});

	}

	/**
	 * The default state is the summary report: supplierColumns headers and a SummaryRowAdapter,
	 * matching queryType 1.
	 */
	private void initRecyclerViews() {

		// 目录树
		treeRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), RecyclerView.VERTICAL, false));
		// The tree shares countTableItems, so setSelected calls on that list change what the tree
		// draws after a notify.
		groupTreeAdapter = new LeftCountAdapter(getParentFragment().getContext());
		groupTreeAdapter.setNewData(countTableItems);
		treeRecycler.setAdapter(groupTreeAdapter);

		// 表格列表表头

		topRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), RecyclerView.HORIZONTAL, false));
		// The header starts with the summary columns; the tree handler replaces this adapter and
		// loadDefaultData refills it.
		countTableAdapter = new TableTopAdapter(getParentFragment().getContext());
		countTableAdapter.setNewData(ColumnConfig.supplierColumns);
		topRecycler.setAdapter(countTableAdapter);


		// 表格列表内容
		countRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), RecyclerView.VERTICAL, false));
		SummaryRowAdapter rowAdapter = new SummaryRowAdapter(getParentFragment().getContext());
		supplierListAdapter =rowAdapter;
		countRecycler.setAdapter(supplierListAdapter);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Hints that arrive before onCreateView are ignored; onViewCreated covers the first load
		// in that case.
		if (rootView10 == null) return;
		viewInitialized = true;

		// Each hint to visible reloads defaults, so returning to this page resets mode, page and
		// date range.
		if (isVisibleToUser) {
			onVisibilityChanged(true);
			dataLoaded = true;
		} else if (dataLoaded) {
			onVisibilityChanged(false);
			dataLoaded = false;
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Loads here only when no visibility hint has arrived since the view existed and getUserVisibleHint()
		// holds.
		if (!viewInitialized && getUserVisibleHint()) {
			onVisibilityChanged(true);
			dataLoaded = true;
		}
	}

	@Override
	protected void onVisibilityChanged(boolean isVisible) {
		// Only the visible edge does work; hiding leaves state as it is.
		if (isVisible) {
			loadDefaultData();
		}
	}
	protected void loadDefaultData() {
		// Resets to summary mode on page 1 with today's range, like tree entry "1", but keeps the
		// search text and the checkbox.
		pageNumber = 1;
		queryType=1;
		countFilterLayout.setVisibility(View.VISIBLE);
		countTableAdapter.setNewData(ColumnConfig.supplierColumns);
		countTableAdapter.notifyDataSetChanged();
		timeFilterLayout.setVisibility(View.GONE);
		supplierListAdapter = new SummaryRowAdapter(getParentFragment().getContext());
		countRecycler.setAdapter(supplierListAdapter);
		for (int i = 0; i < countTableItems.size(); i++) {
			// Selects index 0, the summary entry, by position rather than by id.
			countTableItems.get(i).setSelected(i == 0);
		}
		groupTreeAdapter.setNewData(countTableItems);

		countTableAdapter.notifyDataSetChanged();

		queryEdit.setHint(R.string.fg_suil_hint1);
		String yearInMills= DateUtil.currentDate();
		String start_time=yearInMills+" 00:00:01";
		String over_time=yearInMills+" 23:59:59";
		startTimeText.setText(start_time);
		endTimeText.setText(over_time);
		requestReport(true,false);
	}
	/**
	 * Opens a year-to-second picker and writes the chosen instant into timein as
	 * DateUtil.formatDateTime text, which requestReport later sends verbatim.
	 */
	public void showStartDatePicker(TextView timein) {
		// 限定ranges范围
		Calendar startDate = Calendar.getInstance();
		// Calendar.set replaces only year, month and day, so the time-of-day fields keep the
		// current time from getInstance.
		startDate.set(1900, 1, 1);
		Calendar endDate = Calendar.getInstance();
		Calendar selectedDate = Calendar.getInstance();
		// endDate is the preselected value via setDate, while selectedDate is the upper bound
		// passed to setRangDate.
		endDate.set(DateUtil.currentYear(),DateUtil.currentMonth(),DateUtil.currentDayOfMonth());
		selectedDate.set(2121,12,30);
		TimePickerBuilder pvTime = new TimePickerBuilder(getParentFragment().getContext(),new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				long timestamp = date.getTime();
				//解析时间戳
				String time = DateUtil.formatDateTime(timestamp);
				timein.setText(time);

			}
		});
		//年月日时分秒 的显示与否
		pvTime.setType(new boolean[]{true, true, true, true, true, true});
		pvTime.setCancelText("取消");
		pvTime.setCancelColor(Color.parseColor("#333333"));
		pvTime.setSubCalSize(12);
		pvTime.setSubmitText("确定");
		pvTime.setSubmitColor(Color.parseColor("#D51B1B"));
		pvTime.setContentTextSize(14);
		pvTime.setTitleSize(12);
		pvTime.setTitleBgColor(Color.parseColor("#D2D9EB"));
		pvTime.setTitleText("请选择日期");
		// The wheels wrap around, and an outside tap does not close the picker, so it closes only
		// through cancel or confirm.
		pvTime.isCyclic(true);
		pvTime.setOutSideCancelable(false);
		pvTime.setDate(endDate );
		pvTime.setRangDate(startDate, selectedDate );
		pvTime.setLabel("年", "月", "日", "时", "分", "秒");
		pvTime.isCenterLabel(false);
		pvTime.build().show();
	}

	/**
	 * Builds the request from what the views show at call time; showCircleDialog goes to
	 * HttpHelper and isRefirsh decides append versus replace in the bind methods.
	 */
	private void requestReport(boolean showCircleDialog,boolean isRefirsh) {

		ReportPostBean baoBiaoPostBean = new ReportPostBean();
		// The empty-string prefix makes each value a String, so pageSize 30 and page 2 become "30"
		// and "2".
		baoBiaoPostBean.searchStr = "" + queryEdit.getText().toString();
		baoBiaoPostBean.pageSize = "" + pageSize;
		baoBiaoPostBean.nowPage = "" + pageNumber;
		baoBiaoPostBean.startTime = "" + startTimeText.getText().toString();
		baoBiaoPostBean.overTime = "" + endTimeText.getText().toString();
		baoBiaoPostBean.mallId = mallId;
		if (mhCheckBox.isChecked()){
			baoBiaoPostBean.mhYn = "Y";
		}else{
			baoBiaoPostBean.mhYn = "N";
		}
		// A queryType other than 1 or 2 sends nothing.
		switch (queryType) {
			case 1: {
				baoBiaoPostBean.oper = "GYS_LIST";
				baoBiaoPostBean.zcYn = "Y";
				baoBiaoPostBean.clsId = "00";
				this.postReport(baoBiaoPostBean, ApiConstants.gysListOper, showCircleDialog,isRefirsh);
				break;
			}
			case 2: {
				baoBiaoPostBean.oper = "ZK_LIST_ALL";
				this.postReport(baoBiaoPostBean, ApiConstants.zkListAllOper, showCircleDialog,isRefirsh);
				break;
			}
		}
	}

	/**
	 * postUrl is only the operation passed to BaseApp.buildPostJson; both report types go to the
	 * same sellQueryApi endpoint on the host stored under user_ip.
	 */
	private void postReport(ReportPostBean baoBiaoPostBean, String postUrl, boolean showCircleDialog ,boolean isRefirsh) {

		Gson gson = new Gson();
		String toJson = gson.toJson(baoBiaoPostBean);

		String contractPerson=BaseApp.buildPostJson(toJson,postUrl);
		String user_ip = (String) Hawk.get("user_ip");
		String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
		HttpHelper.postJson(Http, contractPerson, this.getContext(),showCircleDialog, new HttpHelper.ResultCallback() {
			@Override
			public void onSuccess(String resail) {

				// Parses by the current queryType, which may have changed since the request was
				// sent.
				switch (queryType){
					case 1: {
						SettlementResponse banListBodyBean = gson.fromJson(resail, SettlementResponse.class);
						// A null list leaves the rows, the pager text and totalPages untouched.
						if (banListBodyBean.items != null) {

							if (banListBodyBean.items.size() > 0) {

								// 绑定数据到adapter
								bindSupplierList(banListBodyBean,isRefirsh);
								// 更新总页数
								if (banListBodyBean.items.get(0).tp>0) {
									totalPages = banListBodyBean.items.get(0).tp;
									pageCountText.setText(pageNumber + "/" + totalPages);
								}

							} else {
								// An empty reply resets to one page and installs a new adapter
								// that carries the empty view; pageCountText keeps its previous
								// text.
								totalPages = 1;
								pageInfoText.setText("共: 1 页 0 条 ");
								View adpnull = EmptyViewFactory.createEmptyView(getActivity(), R.mipmap.kong, getString(R.string.this_no_gysfl));
								supplierListAdapter = new SummaryRowAdapter(getParentFragment().getContext());
								countRecycler.setAdapter(supplierListAdapter);
								supplierListAdapter.setEmptyView(adpnull);
							}
						}
						break;
					}
					case 2:{
						PaymentList djMxBodyBean = gson.fromJson(resail, PaymentList.class);
						if (djMxBodyBean.data != null) {

							if (djMxBodyBean.data.size() > 0) {

								// 绑定数据到adapter
								bindDeductList(djMxBodyBean,isRefirsh);
								// 更新页码信息
								pageInfoText.setText("共: " + djMxBodyBean.data.get(0).tp + " 页 " + djMxBodyBean.data.get(0).tr + " 条 ");
								// 计算总页数
								if (djMxBodyBean.data.get(0).tp>0) {
									totalPages = djMxBodyBean.data.get(0).tp;
									pageCountText.setText(pageNumber + "/" + totalPages);
								}
							} else {
								totalPages = 1;
								pageInfoText.setText("共: 1 页 0 条 ");
								View adpnull = EmptyViewFactory.createEmptyView(getActivity(), R.mipmap.kong, getString(R.string.this_no_gysfl));
								deductListAdapter = new ProductDetailAdapter(getParentFragment().getContext());
								countRecycler.setAdapter(deductListAdapter);
								deductListAdapter.setEmptyView(adpnull);
							}
						}

						break;
					}
				}

			}
			@Override
			public void onError(String ecode) {
				showToast(ecode);
			}
			@Override
			public void onFailure(String emsg) {
				showToast(emsg);
			}
		});

	}

	/**
	 * With isRefsload the reply's rows are appended to supplierItems; otherwise supplierItems
	 * becomes the reply's own list, which the adapter then shows.
	 */
	private void bindSupplierList(SettlementResponse dataBean,boolean isRefsload) {
		if (isRefsload) {
			for (int i=0;i< dataBean.items.size();i++){
				supplierItems.add(dataBean.items.get(i));
			}
		}else {
			supplierItems = new ArrayList<>();
			supplierItems = dataBean.items;
		}
		supplierListAdapter.setNewData(supplierItems);
		supplierListAdapter.notifyDataSetChanged();

		// The child click listener is registered again on every bind; only the settle button
		// inside a row reacts.
		supplierListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				SettlementResponse.SettlementItem gysInfoBodyBean= (SettlementResponse.SettlementItem) adapter.getData().get(position);
				if (view.getId() == R.id.but_zk_js) {
					//供应商结算
					if (QxPermissionUtil.hasQxPermission("供应商账款结算")) {
						showSupplierDetail(gysInfoBodyBean);
					}else {
						showToast("无此权限,请联系管理员");
					}
				}
			}
		});
		List<SettlementResponse.SettlementTotal> totalsx= dataBean.totals;
		// The footer shows the first totals entry's record count and payable sum; without totals
		// it keeps its previous text.
		if (totalsx!=null&&totalsx.size()>0){
			SettlementResponse.SettlementTotal totalBean=dataBean.totals.get(0);

			pageInfoText.setText("共  "+totalBean.recordCount+"  条  账款合计:  "+totalBean.logisticsMoney);
		}
	}
	private void bindDeductList(PaymentList dataBean,boolean isRefsload) {
		// Same append-or-replace rule as bindSupplierList, applied to deductItems.
		if (isRefsload) {
			for (int i=0;i< dataBean.data.size();i++){
				deductItems.add(dataBean.data.get(i));
			}
		}else {
			deductItems = new ArrayList<>();
			deductItems = dataBean.data;
		}
		deductListAdapter.setNewData(deductItems);
		deductListAdapter.notifyDataSetChanged();
		deductListAdapter.setOnRowClickListener(new ProductDetailAdapter.OnRowClickListener() {
			@Override
			public void onItemClick(int position) {
				// Row clicks leave at most one record checked: every flag is cleared, then the
				// clicked position is set.
				if (deductItems.size()>0) {
					for (int i = 0; i < deductItems.size(); i++) {
						deductItems.get(i).checked = false;
					}
					deductItems.get(position).checked = true;
				}

				deductListAdapter.notifyDataSetChanged();
			}
		});
		List<PaymentList.PaymentRecord> datax= dataBean.data;
		if (datax!=null&&datax.size()>0){

			pageInfoText.setText("共  "+dataBean.data.size()+"  条");
		}
	}
	private void showSupplierDetail(SettlementResponse.SettlementItem gysInfoBodyBean) {
		// Ignored while the dialog is already shown.
		if (supplierDetailDialog != null && supplierDetailDialog.isAdded()) {
			return;
		}
		CircleDialog.Builder builder = new CircleDialog.Builder();
		builder.setCancelable(false);
		builder.setBodyView(R.layout.dloag_gyszkjs, new OnCreateBodyViewListener() {
			@Override
			public void onCreateBodyView(View view) {
				// Needs builder.show to have assigned supplierDetailDialog before this body is
				// built, since it dims that dialog's window.
				setDialogWindow(supplierDetailDialog);
				//获取控件
				ImageView dlo_add_finsh = view.findViewById(R.id.finis_dload);
				TextView tx_gys_name = view.findViewById(R.id.tx_gys_name);
				TextView tx_gys_id = view.findViewById(R.id.tx_gys_id);
				TextView tx_wj_money = view.findViewById(R.id.tx_wj_money);
				TextView tx_js_time = view.findViewById(R.id.tx_js_time);
				TextView tx_js_zh = view.findViewById(R.id.tx_js_zh);
				TextView tx_bc_fk = view.findViewById(R.id.tx_bc_fk);
				TextView tx_yh_je = view.findViewById(R.id.tx_yh_je);
				TextView tx_js_bz = view.findViewById(R.id.tx_js_bz);
				Button but_add_zk = view.findViewById(R.id.but_add_zk);
				Button but_zk_js = view.findViewById(R.id.but_zk_js);
				// The account defaults to cash and the time to now, so settling needs only a
				// payment amount.
				String currentTime=DateUtil.currentDateTime();
				tx_js_zh.setText("现金");
				tx_js_time.setText(currentTime);
				if (gysInfoBodyBean!=null){
					tx_gys_name.setText(gysInfoBodyBean.supplierName);
					tx_gys_id.setText(gysInfoBodyBean.supplierId);
					tx_wj_money.setText(gysInfoBodyBean.logisticsMoney);
				}

				DaoSession daoSession = BaseApp.getInstance().getDaoSession();
				Sk_Zh_InfoDao sk_zh_infoDao = daoSession.getSkZhInfoDao();
				List resulsk = sk_zh_infoDao.queryBuilder().list();

				// Cash is always the first entry; stored accounts whose names are on the fixed
				// exclusion list, which includes 现金, are skipped, so cash appears once.
				List<String> cgZfFsBeans = new ArrayList<>();
				cgZfFsBeans.add("现金");
				if (resulsk.size()>0){
					for (int f=0;f<resulsk.size();f++) {

						if (!((PaymentAccount) resulsk.get(f)).getAccountName().equals("微信") && !((PaymentAccount) resulsk.get(f)).getAccountName().equals("银联")
								&& !((PaymentAccount) resulsk.get(f)).getAccountName().equals("卡券") && !((PaymentAccount) resulsk.get(f)).getAccountName().equals("代金券")
								&& !((PaymentAccount) resulsk.get(f)).getAccountName().equals("支付宝") && !((PaymentAccount) resulsk.get(f)).getAccountName().equals("会员")
								&& !((PaymentAccount) resulsk.get(f)).getAccountName().equals("积分") && !((PaymentAccount) resulsk.get(f)).getAccountName().equals("现金")) {
							cgZfFsBeans.add(((PaymentAccount) resulsk.get(f)).getAccountName().trim());
						}

					}
				}
				tx_js_time.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						showEndDatePicker(tx_js_time);
					}
				});
				tx_js_zh.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (cgZfFsBeans.size()<=0){
							showToast("暂无支付账户");
						}
						showAccountWheel(cgZfFsBeans, tx_js_zh, "请选择账户");

					}
				});
				but_zk_js.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						//结算
						if (TextUtils.isEmpty(tx_js_zh.getText().toString())){
							showToast("请选择结算账户");
							return;
						}
						if (TextUtils.isEmpty(tx_bc_fk.getText().toString())){
							showToast("付款金额不正确");
							return;
						}

						DiscountSettlePostBean zkJsPostBean =new DiscountSettlePostBean();
						// The JS and ADD_MONEY requests differ only in oper and in the discount
						// check.
						zkJsPostBean.oper ="JS";
						zkJsPostBean.gysId =""+tx_gys_id.getText().toString();
						zkJsPostBean.payWay =""+tx_js_zh.getText().toString();
						zkJsPostBean.payTime =""+tx_js_time.getText().toString();
						zkJsPostBean.payMoney =""+tx_bc_fk.getText().toString();
						zkJsPostBean.yhMoney =""+tx_yh_je.getText().toString();
						zkJsPostBean.payWayNo ="";
						zkJsPostBean.payMemo =""+tx_js_bz.getText().toString();
						// mallId and chgUserId are set only when Hawk holds non-empty values;
						// otherwise the bean's defaults are sent.
						if (Hawk.contains("mall_id")&&!TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))){
							zkJsPostBean.mallId=	(String) Hawk.get("mall_id");
						}
						if (Hawk.contains("user_id")&&!TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))){
							zkJsPostBean.chgUserId=	(String) Hawk.get("user_id");
						}
						submitSettlement(zkJsPostBean);
					}
				});
				but_add_zk.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						//付款
						if (TextUtils.isEmpty(tx_js_zh.getText().toString())){
							showToast("请选择结算账户");
							return;
						}
						if (TextUtils.isEmpty(tx_bc_fk.getText().toString())){
							showToast("付款金额不正确");
							return;
						}
						// Adding a payment also requires the discount field.
						if (TextUtils.isEmpty(tx_yh_je.getText().toString())){
							showToast("优惠金额不正确");
							return;
						}
						DiscountSettlePostBean zkJsPostBean =new DiscountSettlePostBean();
						zkJsPostBean.oper ="ADD_MONEY";
						zkJsPostBean.gysId =""+tx_gys_id.getText().toString();
						zkJsPostBean.payWay =""+tx_js_zh.getText().toString();
						zkJsPostBean.payTime =""+tx_js_time.getText().toString();
						zkJsPostBean.payMoney =""+tx_bc_fk.getText().toString();
						zkJsPostBean.yhMoney =""+tx_yh_je.getText().toString();
						zkJsPostBean.payWayNo ="";
						zkJsPostBean.payMemo =""+tx_js_bz.getText().toString();
						if (Hawk.contains("mall_id")&&!TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))){
							zkJsPostBean.mallId=	(String) Hawk.get("mall_id");
						}
						if (Hawk.contains("user_id")&&!TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))){
							zkJsPostBean.chgUserId=	(String) Hawk.get("user_id");
						}
						submitSettlement(zkJsPostBean);
					}
				});

				dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Clearing the field lets showSupplierDetail open a new dialog later.
						supplierDetailDialog.dismiss();
						supplierDetailDialog=null;
					}
				});
			}
		});
		supplierDetailDialog = builder.show(getChildFragmentManager());
	}

	// 日期选择器相关方法
	public void showEndDatePicker(TextView timein) {
		// 限定范围
		Calendar startDate = Calendar.getInstance();
		// Same bounds and styling as showStartDatePicker except isCenterLabel(true); used for the
		// settlement time field.
		startDate.set(1900, 1, 1);
		Calendar endDate = Calendar.getInstance();
		Calendar selectedDate = Calendar.getInstance();
		endDate.set(DateUtil.currentYear(), DateUtil.currentMonth(), DateUtil.currentDayOfMonth());
		selectedDate.set(2121, 12, 30);

		TimePickerBuilder pvTime = new TimePickerBuilder(getParentFragment().getContext(), new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				long timestamp = date.getTime();
				String time = DateUtil.formatDateTime(timestamp);
				timein.setText(time);
			}
		});

		pvTime.setType(new boolean[]{true, true, true, true, true, true});
		pvTime.setCancelText("取消");
		pvTime.setCancelColor(Color.parseColor("#333333"));
		pvTime.setSubCalSize(12);
		pvTime.setSubmitText("确定");
		pvTime.setSubmitColor(Color.parseColor("#D51B1B"));
		pvTime.setContentTextSize(14);
		pvTime.setTitleSize(12);
		pvTime.setTitleBgColor(Color.parseColor("#D2D9EB"));
		pvTime.setTitleText("请选择日期");
		pvTime.isCyclic(true);
		pvTime.setOutSideCancelable(false);
		pvTime.setDate(endDate);
		pvTime.setRangDate(startDate, selectedDate);
		pvTime.setLabel("年", "月", "日", "时", "分", "秒");
		pvTime.isCenterLabel(true);
		pvTime.build().show();
	}
 	/*
     * 账户选择
     * */
	private void showAccountWheel(List<String> dataList, final TextView edtx, String title) {
		// Only one wheel dialog at a time.
		if (this.wheelDialog != null && this.wheelDialog.isAdded()) {
			return;
		}
		selectedWheelItem = "";
		// Preset to the first item so confirming without scrolling picks it; for example, [现金, X]
		// confirmed unmoved writes 现金. A null or empty list leaves "", which the confirm click
		// ignores.
		if (dataList != null && dataList.size() >= 1) {
			selectedWheelItem = dataList.get(0);
		}
		CircleDialog.Builder builder = new CircleDialog.Builder();
		builder.setCancelable(false);
		builder.setBodyView(R.layout.dloag_wheeview, new WheelDialogBinder(this, title, dataList, edtx));
		// Shown through the parent fragment's manager, unlike the settlement dialog, which uses
		// this fragment's child manager.
		wheelDialog = builder.show(this.getParentFragment().getFragmentManager());
	}
	/**
	 * Sends the settlement with the gysMoneyOper operation to the sellOperApi endpoint, showing a
	 * progress dialog.
	 */
	private void submitSettlement( DiscountSettlePostBean gysInfoBean) {
		Gson gson = new Gson();
		String toJson = gson.toJson(gysInfoBean);
		String contractPerson = BaseApp.buildPostJson(toJson, ApiConstants.gysMoneyOper);
		String user_ip = (String) Hawk.get("user_ip");
		String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellOperApi;
		HttpHelper.postJson(Http, contractPerson, this.getContext(), true, new HttpHelper.ResultCallback() {
			@Override
			public void onSuccess(String resail) {
				showToast("操作成功");
				// Refreshes the current report with its current page and filters, then closes the
				// settlement dialog; on error or failure the dialog stays open with its input.
				requestReport(true,false);
				if (supplierDetailDialog != null && supplierDetailDialog.isAdded()) {
					supplierDetailDialog.dismiss();
					supplierDetailDialog = null;
				}
			}

			@Override
			public void onError(String ecode) {
				showToast(ecode);
			}

			@Override
			public void onFailure(String emsg) {
				showToast(emsg);
			}
		});

	}

}
