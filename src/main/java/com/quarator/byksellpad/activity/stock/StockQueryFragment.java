/*
 * Shows three stock reports (live product stock, stock change detail and stocktaking summary) in a
 * paged table, with a store picker dialog and a stock adjustment dialog for a selected row.
 * onCreateView binds the views and fills in today's time range, and initData attaches the click
 * listeners. Each listener sets pageIndex, reportType or the time fields and then calls
 * queryReport, which fills a ReportPostBean; requestReport posts it as encrypted JSON. The
 * response is decoded by the current reportType and bound to that type's list and adapter, and
 * maxPage and the page labels are updated. When the fragment becomes visible, refreshData resets
 * the view to live stock for today.
 */
package com.quarator.byksellpad.activity.stock;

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

import app.ui.adapter.InventoryDetailAdapter;
import app.ui.adapter.LeftCountAdapter;
import app.ui.adapter.SalesDetailAdapter;
import app.ui.adapter.StockDetailAdapter;
import app.ui.adapter.TabSelCountAdapter;
import app.ui.adapter.TabSelOrderAdapter;
import app.ui.adapter.TableTopAdapter;
import app.bean.MallPage;
import app.bean.StockResponse;
import app.model.TableRow;
import app.model.UserSelectItem;
import app.bean2.ReportPostBean;
import app.bean2.StockAdjustPostBean;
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
import com.google.gson.Gson;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/**
 * Holds the paging, report type, store and selection state shared by all listeners and network
 * callbacks, so each request reads the fields as they are when it is built.
 */
public class StockQueryFragment extends BaseFragment {

	LinearLayout suliLayout;
	RecyclerView topRecycler, countRecycler, treeRecycler;
	/**
	 * pageIndex is sent as nowPage; the previous button keeps it at 1 or above, the next button
	 * keeps it at maxPage or below, and every new filter resets it to 1.
	 */
	int pageSize = ApiConstants.defaultPageSize, pageIndex = ApiConstants.defaultPage;
	/**
	 * Paging for the store list in the picker dialog, kept separate from the report paging.
	 */
	int mallPageSize = ApiConstants.defaultPageSize, mallPageIndex = ApiConstants.defaultPage;
	/**
	 * Sent as mallId in every report request; it stays empty unless a non-empty "mall_id" is
	 * stored in Hawk or a store is picked in the dialog.
	 */
	String mallId = "";
	/**
	 * The three report types in the left list; ids "1" to "3" are parsed into reportType, and the
	 * selected flag drives the highlight, with the first entry selected at start.
	 */
	List<UserSelectItem> countTypes = new ArrayList<UserSelectItem>() {
		{
			add(new UserSelectItem("1", "", "商品实时库存", "", "", "", "", "", "", "", "", true));
			add(new UserSelectItem("2", "", "商品库存明细", "", "", "", "", "", "", "", "", false));
			add(new UserSelectItem("3", "", "库存盘点汇总", "", "", "", "", "", "", "", "", false));
		}
	};
	/**
	 * Chooses the oper code sent to the server and which list and adapter the response is bound
	 * to, so it must match the adapter currently set on countRecycler.
	 */
	int reportType = 1;
	private View rootView12;
	private RadioButton jintianRadio, benyueRadio, jqitianRadio, jsanshidayRadio;
	private LeftCountAdapter treeAdapter;
	private EditText queryEdit, shopEdit;
	private TabSelCountAdapter employTopAdapter;
	private TabSelOrderAdapter employCountAdapter;
	private TextView queryIcon, pagerNumberText, upperPageText, pageCountText, underPageText;
	private TextView startTimeText, overTimeText;
	private LinearLayout mhCheckLayout, timeLayout;
	private CheckBox mhCheckBox;
	private TableTopAdapter topTableAdapter;


	/*商品库存*/
	private StockDetailAdapter detailAdapter;// 商品库存明细
	private InventoryDetailAdapter productAdapter;// 商品实时库存
	private SalesDetailAdapter countAdapter;// 库存盘点汇总

	// 底部按钮：库存调整
	private Button stockAdjustButton;
	private BaseCircleDialog stockAdjustDialog;
	/**
	 * Set only by clicks in the live stock list and cleared whenever a response replaces a list;
	 * the adjust button opens its dialog only while it is non-null.
	 */
	private StockResponse.StockItem selectedStockItem;

	private List<MallPage.MallRecord> employList = new ArrayList<>();
	private RecyclerView employTopRecycler, employCountRecycler;
	/**
	 * One backing list per report type; each is bound to its own adapter field.
	 */
	private List<StockResponse.StockItem> productList = new ArrayList<>();
	private List<StockResponse.StockItem> detailList = new ArrayList<>();
	private List<StockResponse.StockItem> countList = new ArrayList<>();
	private BaseCircleDialog employDialog;
	private SmartRefreshLayout employRefreshLayout;
	private MallPage mallPage;
	/**
	 * Taken from the tp value of the first row of a response; reset to 1 on type switch or on an
	 * empty result, so "next" stays disabled until a real page count arrives.
	 */
	private int  maxPage = 1;
	/**
	 * Set once the visibility callback has run after the view exists. From then on onViewCreated no longer
	 * triggers the first load.
	 */
	private boolean viewCreated;
	/**
	 * True after a visible-triggered load; a later hide calls onVisibilityChanged(false) only
	 * while this is set, then clears it.
	 */
	private boolean dataLoaded;






	/**
	 * 设置弹框背景半透明变暗
	 */
	private void setupDialogWindow(BaseCircleDialog dialog) {
		// FLAG_DIM_BEHIND must be set for the 0.5 dim amount to darken the screen behind the
		// dialog.
		Window window = dialog.getDialog().getWindow();
		window.setDimAmount(0.5f);
		window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflated without attaching to the container because the fragment returns the view and
		// the framework attaches it.
		rootView12 = inflater.inflate(R.layout.fragment_ckcx, container, false);
		topRecycler = rootView12.findViewById(R.id.rec_top);
		countRecycler = rootView12.findViewById(R.id.rec_count);
		treeRecycler = rootView12.findViewById(R.id.rec_tree);
		queryEdit = rootView12.findViewById(R.id.ed_query);
		queryIcon = rootView12.findViewById(R.id.ic_query);
		mhCheckLayout = rootView12.findViewById(R.id.checkbox_mh);
		mhCheckBox = rootView12.findViewById(R.id.mh);
		suliLayout = rootView12.findViewById(R.id.frg_suli);

		shopEdit = rootView12.findViewById(R.id.ed_dqmd);
		startTimeText = rootView12.findViewById(R.id.ed_start_time);
		overTimeText = rootView12.findViewById(R.id.ed_over_time);
		jintianRadio = rootView12.findViewById(R.id.radio_jintian);
		benyueRadio = rootView12.findViewById(R.id.radio_benyue);
		jqitianRadio = rootView12.findViewById(R.id.radio_jqitian);
		jsanshidayRadio = rootView12.findViewById(R.id.radio_jsanshiday);
		final TextView view = rootView12.findViewById(R.id.tx_namtitle);

		/*底部按钮*/
		stockAdjustButton = rootView12.findViewById(R.id.but_kctz);
		pagerNumberText = rootView12.findViewById(R.id.tx_pager_number);
		upperPageText = rootView12.findViewById(R.id.but_upper);
		pageCountText = rootView12.findViewById(R.id.tx_countSize);
		underPageText = rootView12.findViewById(R.id.but_under);
		timeLayout = rootView12.findViewById(R.id.lin_time_v);

		// Default range is the whole of today, from 00:00:01 to 23:59:59, shown in the two time
		// fields that later paging and querying read back.
		String todayA = DateUtil.todayDate();
		String ed_start_time = todayA + " 00:00:01";
		String ed_over_time = todayA + " 23:59:59";

		startTimeText.setText(ed_start_time);
		overTimeText.setText(ed_over_time);

		// mallId is taken from storage only when the key exists and its value is non-empty;
		// otherwise it keeps the empty default.
		if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
			mallId = (String) Hawk.get("mall_id");
		}
		if (Hawk.contains("shop_name") && !TextUtils.isEmpty((CharSequence) Hawk.get("shop_name"))) {
			shopEdit.setText((CharSequence) Hawk.get("shop_name"));
		}

		// Runs after every findViewById above, because it needs the three recycler views.
		initAdapters();

		return rootView12;
	}

	private void initAdapters() {
		// 左侧树形图
		treeRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
		treeAdapter = new LeftCountAdapter(getParentFragment().getContext());
		treeAdapter.setNewData(countTypes);
		treeRecycler.setAdapter(treeAdapter);
		//顶部表格标题栏
		topRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.HORIZONTAL, false));
		topTableAdapter = new TableTopAdapter(getParentFragment().getContext());
		// The header starts with the live stock columns to match the default reportType of 1.
		topTableAdapter.setNewData(ColumnConfig.stockColumns);
		topRecycler.setAdapter(topTableAdapter);
		//表格内容区域
		countRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false) {
			@Override
			public boolean canScrollHorizontally() {
				return false;
			}
		});
		// The live stock adapter is the default body; refreshData sets it back on the recycler.
		productAdapter = new InventoryDetailAdapter(getParentFragment().getContext());
		countRecycler.setAdapter(productAdapter);
	}

	@Override
	protected void initView() {

	}

	@Override
	protected void initData() {

		//上一页
		upperPageText.setOnClickListener(view1 ->
		{
			// Stops at page 1; otherwise it steps back and re-queries with the range shown in the
			// time fields.
			if (pageIndex <= 1) return;
			pageIndex -= 1;
			// isShow true asks HttpHelper for its progress display; isrefirsh false makes the
			// response replace the list instead of appending.
			queryReport(startTimeText.getText().toString(), overTimeText.getText().toString(), true, false);
		});

		// 下一页
		underPageText.setOnClickListener(view1 ->
		{
			// Stops at maxPage, which comes from the last response, so paging past the server's
			// page count is blocked.
			if (pageIndex >= maxPage) return;
			pageIndex += 1;
			queryReport(startTimeText.getText().toString(), overTimeText.getText().toString(), true, false);
		});

		// 库存调整
		stockAdjustButton.setOnClickListener(v ->
		{
			// The permission is checked by name before anything else, so users without it get a
			// toast even when no row is selected.
			boolean hasQx = QxPermissionUtil.hasQxPermission("调整库存");
			if (!hasQx) {
				showToast("无此权限,请联系管理员");
				return;
			}

			// selectedStockItem is only set by tapping a row in live stock, the only report where
			// this button is visible.
			if (selectedStockItem != null) {
				showStockAdjustDialog();
			} else {
				showToast("请先点击列表选择数据");
			}
		});

		//今天
		jintianRadio.setOnClickListener(v1 ->
		{
			// Each quick-range button goes back to page 1 and writes its range into both time
			// fields, so later paging and searches keep using that range.
			pageIndex = 1;
			String todayA1 = DateUtil.todayDate();
			String ed_start_time1 = todayA1 + " 00:00:01";
			String ed_over_time1 = todayA1 + " 23:59:59";

			startTimeText.setText(ed_start_time1);
			overTimeText.setText(ed_over_time1);
			queryReport(ed_start_time1, ed_over_time1, true, false);
		});
		//本月
		benyueRadio.setOnClickListener(v ->
		{
			pageIndex = 1;
			// Month range runs from the first day of the month at 00:00:01 to the last day at
			// 23:59:59.
			String todayA12 = DateUtil.firstDayOfMonth();
			String todayB = DateUtil.lastDayOfMonth();
			String ed_start_time = todayA12 + " 00:00:01";
			String ed_over_time = todayB + " 23:59:59";

			startTimeText.setText(ed_start_time);
			overTimeText.setText(ed_over_time);
			queryReport(ed_start_time, ed_over_time, true, false);
		});
		//近7天
		jqitianRadio.setOnClickListener(v ->
		{
			pageIndex = 1;
			// Starts from the date DateUtil.dateOnlyAfterDays(-7) returns and ends at the end of
			// today.
			String todayA1 = DateUtil.dateOnlyAfterDays(-7);
			String ed_start_time1 = todayA1 + " 00:00:01";
			String todayB = DateUtil.todayDate();
			String ed_over_time1 = todayB + " 23:59:59";

			startTimeText.setText(ed_start_time1);
			overTimeText.setText(ed_over_time1);
			queryReport(ed_start_time1, ed_over_time1, true, false);
		});
		//近30天
		jsanshidayRadio.setOnClickListener(v ->
		{
			pageIndex = 1;
			// Same as the 7-day button, with an offset of -30 days.
			String todayA1 = DateUtil.dateOnlyAfterDays(-30);
			String ed_start_time1 = todayA1 + " 00:00:01";
			String todayB = DateUtil.todayDate();
			String ed_over_time1 = todayB + " 23:59:59";

			startTimeText.setText(ed_start_time1);
			overTimeText.setText(ed_over_time1);
			queryReport(ed_start_time1, ed_over_time1, true, false);
		});

		/*树形图*/
		treeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// The tapped entry is matched against countTypes by its label, so exactly one
				// entry stays selected as long as the labels differ.
				UserSelectItem countType = (UserSelectItem) adapter.getData().get(position);
				for (int i = 0; i < countTypes.size(); i++) {
					if (countType.getUserName().equals(countTypes.get(i).getUserName())) {
						countTypes.get(i).setSelected(true);
					} else {
						countTypes.get(i).setSelected(false);
					}
				}
				// A fresh header adapter is set on each switch; the case below fills it with the
				// columns for the chosen type.
				topTableAdapter = new TableTopAdapter(getParentFragment().getContext());
				topRecycler.setAdapter(topTableAdapter);

				String typeKey = countType.getId();
				// Unknown ids leave typeIndex at -1, so no case below runs and only the highlight
				// changes.
				int typeIndex = -1;
				switch (typeKey) {
					case "1":
					case "2":
					case "3":
						typeIndex = Integer.parseInt(typeKey);
						break;
				}

				// Each case resets paging, shows the time fields only for the two dated reports,
				// clears the search box, shows the adjust button only for live stock, puts a new
				// empty adapter on the body and queries with the current time fields.
				switch (typeIndex) {
					case 1: {
						reportType = 1;
						pageIndex = 1;
						maxPage = 1;
						timeLayout.setVisibility(View.GONE);
						topTableAdapter.setNewData(ColumnConfig.stockColumns);
						queryEdit.setText("");
						stockAdjustButton.setVisibility(View.VISIBLE);
						queryEdit.setHint("条码,品名,拼音码");

						/*商品实时库存*/
						productAdapter = new InventoryDetailAdapter(getParentFragment().getContext());
						countRecycler.setAdapter(productAdapter);
						queryReport(startTimeText.getText().toString(), overTimeText.getText().toString(), true, false);
						break;
					}
					case 2: {
						reportType = 2;
						pageIndex = 1;
						maxPage = 1;
						timeLayout.setVisibility(View.VISIBLE);
						topTableAdapter.setNewData(ColumnConfig.stockChangeColumns);
						queryEdit.setText("");
						queryEdit.setHint("单号,条码,品名");
						stockAdjustButton.setVisibility(View.GONE);

						/*商品库存明细*/
						detailAdapter = new StockDetailAdapter(getParentFragment().getContext());
						countRecycler.setAdapter(detailAdapter);
						queryReport(startTimeText.getText().toString(), overTimeText.getText().toString(), true, false);
						break;
					}
					case 3: {
						reportType = 3;
						pageIndex = 1;
						maxPage = 1;
						timeLayout.setVisibility(View.VISIBLE);
						topTableAdapter.setNewData(ColumnConfig.stocktakingColumns);
						queryEdit.setText("");
						stockAdjustButton.setVisibility(View.GONE);
						queryEdit.setHint("单号,条码,品名");

						/*库存盘点汇总*/
						countAdapter = new SalesDetailAdapter(getParentFragment().getContext());
						countRecycler.setAdapter(countAdapter);
						queryReport(startTimeText.getText().toString(), overTimeText.getText().toString(), true, false);
						break;
					}
				}
				// Redraws the left list so the new selected flags show.
				adapter.notifyDataSetChanged();
			}
		});

		//查询
		queryIcon.setOnClickListener(v ->
		{
			// A new search always starts from page 1.
			pageIndex = 1;
			queryReport(startTimeText.getText().toString(), overTimeText.getText().toString(), true, false);
		});

		//切换 mh 勾选并重新查询
		mhCheckLayout.setOnClickListener(v ->
		{
			// The surrounding layout takes the tap, so the checkbox is toggled by hand; its state
			// is sent as mhYn "Y" or "N" in the next query.
			pageIndex = 1;
			if (mhCheckBox.isChecked()) {
				mhCheckBox.setChecked(false);
			} else {
				mhCheckBox.setChecked(true);
			}
			queryReport(startTimeText.getText().toString(), overTimeText.getText().toString(), true, false);
		});

		//开始时间
		startTimeText.setOnClickListener(v ->
		{
			// The picker writes the chosen time into this field and then re-queries.
			showDatePicker(startTimeText);

		});
		//结束时间
		overTimeText.setOnClickListener(v -> showDatePicker(overTimeText));
		// 地区门店弹框
		shopEdit.setOnClickListener(view1 ->
		{
			// Opening the store picker always starts from page 1; the dialog appears only after a
			// non-empty list comes back.
			mallPageIndex = 1;
			requestMallList(true, "00", mallPageSize + "", mallPageIndex + "", true, false);
		});

	}

	/*按当前报表类型查询*/
	private void queryReport(String ed_start_time, String ed_over_time, boolean isShow, boolean isrefirsh) {
		// Builds the report request from the search text, paging fields, the given time range and
		// mallId; numbers go as strings, so page 2 is sent as nowPage "2".
		ReportPostBean reportPostBean = new ReportPostBean();
		reportPostBean.searchStr = queryEdit.getText().toString();
		reportPostBean.pageSize = pageSize + "";
		reportPostBean.nowPage = pageIndex + "";
		reportPostBean.startTime = ed_start_time + "";
		reportPostBean.overTime = ed_over_time + "";
		// The category id is fixed to "00" and the supplier id left empty, so these reports are
		// never filtered by them.
		reportPostBean.clsId = "00";
		reportPostBean.gysId = "";
		reportPostBean.mallId = mallId;

		if (mhCheckBox.isChecked()) {
			reportPostBean.mhYn = "Y";
		} else {
			reportPostBean.mhYn = "N";
		}

		// Maps reportType 1, 2 and 3 to the NOW_STOCK, STOCK_DETAIL and PD_HZ oper codes; any
		// other value sends no request.
		switch (reportType) {
			case 1:// 商品库存
				reportPostBean.oper = "NOW_STOCK";
				requestReport(reportPostBean, isShow, isrefirsh);
				break;
			case 2:// 商品库存明细
				reportPostBean.oper = "STOCK_DETAIL";
				requestReport(reportPostBean, isShow, isrefirsh);
				break;
			case 3: // 库存盘点汇总
				reportPostBean.oper = "PD_HZ";
				requestReport(reportPostBean, isShow, isrefirsh);
				break;
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// Before onCreateView has run there are no views to fill, so the hint is only passed to
		// the superclass.
		super.setUserVisibleHint(isVisibleToUser);

		// 必须在 onCreateView 之后
		if (rootView12 == null) return;

		// 标记可见性已处理
		viewCreated = true;

		// Becoming visible always reloads through refreshData; hiding is passed on only once after
		// a load, and onVisibilityChanged ignores false anyway.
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

		// Covers the case where the fragment is already visible when its view is created and
		// setUserVisibleHint has not yet run with a view.
		if (!viewCreated && getUserVisibleHint()) {
			onVisibilityChanged(true);
			dataLoaded = true;
		}
	}

	/**
	 * 可见性变化时回调
	 *
	 * @param isVisible true=界面可见，false=界面隐藏
	 */
	@Override
	protected void onVisibilityChanged(boolean isVisible) {


		// Only visibility triggers work; hiding keeps the current data.
		if (isVisible) {
			refreshData(); // 可见才加载数据
		}
	}

	protected void refreshData() {


		// Resets to live stock, page 1 and today's range, but keeps the search text, the mh
		// checkbox and mallId.
		pageIndex = 1;
		reportType = 1;
		suliLayout.setVisibility(View.VISIBLE);
		// Selects only the first report type, matching reportType 1.
		for (int i = 0; i < countTypes.size(); i++) {
			countTypes.get(i).setSelected(i == 0);
		}
		timeLayout.setVisibility(View.GONE);
		stockAdjustButton.setVisibility(View.VISIBLE);
		// Puts the existing live stock adapter back rather than creating a new one, so its rows
		// stay until the query below replaces them.
		countRecycler.setAdapter(productAdapter);
		topTableAdapter.setNewData(ColumnConfig.stockColumns);
		topTableAdapter.notifyDataSetChanged();
		treeAdapter.setNewData(countTypes);
		topTableAdapter.notifyDataSetChanged();
		String todayA1 = DateUtil.todayDate();
		String ed_start_time1 = todayA1 + " 00:00:01";
		String ed_over_time1 = todayA1 + " 23:59:59";

		startTimeText.setText(ed_start_time1);
		overTimeText.setText(ed_over_time1);
		queryReport(ed_start_time1, ed_over_time1, true, false);

	}


	/**
	 * 查询主请求接口
	 */
	private void requestReport(ReportPostBean reportPostBean, boolean isShow, boolean isRefirsh) {
		// The request JSON is passed through BaseApp.encryptPostBody with the getSpStock constant,
		// and the URL is built from the stored "user_ip" between the fixed prefix and port suffix.
		Gson gson = new Gson();
		String inputCon = gson.toJson(reportPostBean);
		String decrypt_sign = BaseApp.encryptPostBody(inputCon, ApiConstants.getSpStock);
		String user_ip = (String) Hawk.get("user_ip");
		String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;

		HttpHelper.postJson(Http, decrypt_sign, getContext(), isShow, new HttpHelper.ResultCallback() {
			@Override
			public void onSuccess(String body) {


				// The body is decoded by reportType when the response arrives, which is the type
				// whose adapter is on countRecycler at that moment.
				switch (reportType) {
					case 1:// 商品库存
						StockResponse queryBodyBean = gson.fromJson(body, StockResponse.class);
						// A response without stockItems changes nothing on screen.
						if (queryBodyBean.stockItems != null) {
							int datasize = queryBodyBean.stockItems.size();
							if (datasize > 0) {
								bindProductList(queryBodyBean, isRefirsh);
								// The summary uses tp (page count) and tr (row count) from the
								// first row plus the first totals entry; for example tp 3 and tr
								// 45 give "共:  3  页  45  条", maxPage 3 and, on page 2, "2/3".
								pagerNumberText.setText("共:  " + queryBodyBean.stockItems.get(0).tp + "  页  " + queryBodyBean.stockItems.get(0).tr + "  条    库存:  " + queryBodyBean.totals.get(0).stock + "  进价合计:  " + queryBodyBean.totals.get(0).totalInMoney + "  售价合计:  " + queryBodyBean.totals.get(0).totalSaleMoney);
								// A tp of 0 or less leaves maxPage and the page label as they
								// were.
								if (queryBodyBean.stockItems.get(0).tp > 0) {
									maxPage = queryBodyBean.stockItems.get(0).tp;
									pageCountText.setText(pageIndex + "/" + maxPage);
								}
							} else {
								// An empty page resets paging to 1/1 and swaps in a new adapter
								// with an empty view, so rows from the last query are cleared.
								maxPage = 1;
								pageCountText.setText(pageIndex + "/" + maxPage);
								pagerNumberText.setText("共: 1 页 0 条 ");
								View adpnull = EmptyViewFactory.createEmptyView(getActivity(), R.mipmap.kong, getString(R.string.this_no_gysfl));

								productAdapter = new InventoryDetailAdapter(getParentFragment().getContext());
								countRecycler.setAdapter(productAdapter);
								productAdapter.setEmptyView(adpnull);

							}
						}
						break;
					case 2:// 商品库存明细
						// Same flow as live stock, without the stock and money totals in the
						// summary.
						StockResponse kcQueryBodyBean = gson.fromJson(body, StockResponse.class);
						if (kcQueryBodyBean.stockItems != null) {
							int datasize = kcQueryBodyBean.stockItems.size();
							if (datasize > 0) {
								bindDetailList(kcQueryBodyBean, isRefirsh);
								pagerNumberText.setText("共:  " + kcQueryBodyBean.stockItems.get(0).tp + "  页  " + kcQueryBodyBean.stockItems.get(0).tr + "  条  ");
								if (kcQueryBodyBean.stockItems.get(0).tp > 0) {
									maxPage = kcQueryBodyBean.stockItems.get(0).tp;
									pageCountText.setText(pageIndex + "/" + maxPage);
								}
							} else {
								maxPage = 1;
								pageCountText.setText(pageIndex + "/" + maxPage);
								pagerNumberText.setText("共: 1 页 0 条 ");
								View adpnull = EmptyViewFactory.createEmptyView(getActivity(), R.mipmap.kong, getString(R.string.this_no_gysfl));

								detailAdapter = new StockDetailAdapter(getParentFragment().getContext());
								countRecycler.setAdapter(detailAdapter);
								detailAdapter.setEmptyView(adpnull);
							}
						}
						break;
					case 3:// 库存盘点汇总
						// Same flow, with the difference, lost quantity and lost amount totals
						// from the first totals entry.
						StockResponse dataBean = gson.fromJson(body, StockResponse.class);
						if (dataBean.stockItems != null) {
							int datasize = dataBean.stockItems.size();
							if (datasize > 0) {
								bindCountList(dataBean, isRefirsh);
								pagerNumberText.setText("共:  " + dataBean.stockItems.get(0).tp + "  页  " + dataBean.stockItems.get(0).tr + "  条    差异金额:  " + dataBean.totals.get(0).totalCyMoney + "  丢失数量:  " + dataBean.totals.get(0).totalLoseNum + "  金额:  " + dataBean.totals.get(0).totalLoseMoney);
								if (dataBean.stockItems.get(0).tp > 0) {
									maxPage = dataBean.stockItems.get(0).tp;
									pageCountText.setText(pageIndex + "/" + maxPage);
								}
							} else {
								maxPage = 1;
								pageCountText.setText(pageIndex + "/" + maxPage);
								pagerNumberText.setText("共: 1 页 0 条 ");
								View adpnull = EmptyViewFactory.createEmptyView(getActivity(), R.mipmap.kong, getString(R.string.this_no_gysfl));

								countAdapter = new SalesDetailAdapter(getParentFragment().getContext());
								countRecycler.setAdapter(countAdapter);
								countAdapter.setEmptyView(adpnull);
							}
						}
						break;
				}
			}

			@Override
			public void onFailure(String error) {
				// Failure and error both only show the message; the current list and paging stay
				// as they were.
				showToast(error);
			}

			@Override
			public void onError(String error) {
				showToast(error);
			}
		});
	}

	// 绑定商品实时库存列表
	private void bindProductList(StockResponse dataBean, boolean isRefsload) {
		// Appends when loading more; otherwise the response's own list becomes productList and the
		// selection is cleared, since old rows are gone.
		if (isRefsload) {
			for (int i = 0; i < dataBean.stockItems.size(); i++) {
				productList.add(dataBean.stockItems.get(i));
			}
		} else {
			selectedStockItem = null;
			productList = new ArrayList<>();
			this.productList = dataBean.stockItems;
		}

		productAdapter.setNewData(productList);
		productAdapter.notifyDataSetChanged();
		// The click listener is set again on each bind; its callback reads the productList field
		// when a row is tapped, so it always works on the current list.
		productAdapter.setItemClickListener(new InventoryDetailAdapter.ItemClickListener() {
			@Override
			public void onItemClick(int position, String pro_id) {
				if (productList.size() > 0) {
					for (int i = 0; i < productList.size(); i++) {
						// Rows whose productId equals the tapped id are highlighted and all others
						// cleared, and the row at the tapped position becomes selectedStockItem
						// for the adjust dialog.
						if (pro_id.equals(productList.get(i).productId)) {
							selectedStockItem = productList.get(position);
							productList.get(i).selected = true;
						} else {
							productList.get(i).selected = false;
						}
					}
				}
				productAdapter.notifyDataSetChanged();
			}
		});
	}

	// 绑定商品库存明细
	private void bindDetailList(StockResponse dataBean, boolean isRefsload) {
		// Same append or replace rule as bindProductList.
		if (isRefsload) {
			for (int i = 0; i < dataBean.stockItems.size(); i++) {
				detailList.add(dataBean.stockItems.get(i));
			}
		} else {
			selectedStockItem = null;
			detailList = new ArrayList<>();
			this.detailList = dataBean.stockItems;
		}

		detailAdapter.setNewData(detailList);
		detailAdapter.notifyDataSetChanged();
		detailAdapter.setItemClickListener(new StockDetailAdapter.ItemClickListener() {
			@Override
			public void onItemClick(int position, String pro_id) {
				// Single selection by position; clicks here only highlight and never set
				// selectedStockItem.
				if (detailList.size() > 0) {
					for (int i = 0; i < detailList.size(); i++) {
						detailList.get(i).selected = false;
					}
					detailList.get(position).selected = true;
				}
				detailAdapter.notifyDataSetChanged();
			}
		});
	}

	// 绑定库存盘点汇总
	private void bindCountList(StockResponse dataBean, boolean isRefsload) {
		// Same append or replace rule as bindProductList.
		if (isRefsload) {
			for (int i = 0; i < dataBean.stockItems.size(); i++) {
				countList.add(dataBean.stockItems.get(i));
			}
		} else {
			selectedStockItem = null;
			countList = new ArrayList<>();
			this.countList = dataBean.stockItems;
		}

		countAdapter.setNewData(countList);
		countAdapter.notifyDataSetChanged();
		countAdapter.setItemClickListener(new SalesDetailAdapter.ItemClickListener() {
			@Override
			public void onItemClick(int position, String pro_id) {
				// Single selection by position, the same as the detail list.
				if (countList.size() > 0) {
					for (int i = 0; i < countList.size(); i++) {
						countList.get(i).selected = false;
					}
					countList.get(position).selected = true;
				}
				countAdapter.notifyDataSetChanged();
			}
		});
	}

	//选择开始结束日期
	public void showDatePicker(final TextView timein) {
		// The picker opens on the current date from DateUtil; picking a time writes it into the
		// given field, goes to page 1 and re-queries using both time fields.
		Calendar startDate = Calendar.getInstance();
		startDate.set(1900, 1, 1);
		Calendar endDate = Calendar.getInstance();
		Calendar endDate2 = Calendar.getInstance();
		endDate.set(DateUtil.currentYear(), DateUtil.currentMonth(), DateUtil.currentDayOfMonth());
		endDate2.set(2121, 12, 30);
		TimePickerBuilder pvTime = new TimePickerBuilder(getParentFragment().getContext(), new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				long milliseconds = date.getTime();
				String todayB = DateUtil.formatDateTime(milliseconds);
				timein.setText(todayB);
				pageIndex = 1;
				queryReport(startTimeText.getText().toString(), overTimeText.getText().toString(), true, false);
			}
		});
		// Six true flags show year, month, day, hour, minute and second wheels, matching the six
		// labels set below.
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
		// Tapping outside does not close the picker; only the cancel and confirm buttons do.
		pvTime.setOutSideCancelable(false);
		pvTime.setDate(endDate);
		pvTime.setRangDate(startDate, endDate2);
		pvTime.setLabel("年", "月", "日", "时", "分", "秒");
		pvTime.isCenterLabel(false);
		pvTime.build().show();
	}


	// 地区门店
	private void showEmployDialog(MallPage employBody) {
		// While a store dialog is shown, further requests update it instead of opening a second
		// one.
		if (employDialog != null && employDialog.isAdded()) {
			return;
		}

		CircleDialog.Builder builder = new CircleDialog.Builder();
		// The dialog cannot be cancelled by back or outside taps; it closes through the close icon
		// or by picking a store.
		builder.setCancelable(false);
		builder.setBodyView(R.layout.dloag_selywyg, new OnCreateBodyViewListener()
		{
			@Override
			public void onCreateBodyView(View view) {
				setupDialogWindow(employDialog);

				employTopRecycler = view.findViewById(R.id.rec_top);
				employCountRecycler = view.findViewById(R.id.rec_count);
				employRefreshLayout = view.findViewById(R.id.refreshlayoutspp);

				ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
				// A single header row labels the columns; the raw List cast is only there to
				// satisfy the generic type.
				List<TableRow> topTableRows = (List<TableRow>) (List) new ArrayList<TableRow>() {
					{
						add(new TableRow(0L, "状态", "供应商名", "供应商编码", "手机号码", "", "", "", ""));
					}
				};

				employTopRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
				employTopAdapter = new TabSelCountAdapter(getParentFragment().getContext());
				employTopAdapter.setNewData(topTableRows);
				employTopRecycler.setAdapter(employTopAdapter);

				employCountRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
				employCountAdapter = new TabSelOrderAdapter(getParentFragment().getContext());
				employCountRecycler.setAdapter(employCountAdapter);
				// The first page is bound in replace mode when the dialog is built.
				if (employBody.data.size() > 0) {
					bindEmployList(employBody, false);

				}
				dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The field is cleared after dismissing so the guard at the top of this
						// method lets a new dialog open next time.
						employDialog.dismiss();
						employDialog = null;
					}
				});

				employRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
					@Override
					public void onLoadMore(RefreshLayout refreshlayout) {
						// Load more requests the next page in append mode without a progress
						// display; finishLoadMore is called at once, without waiting for the
						// response.
						mallPageIndex += 1;
						requestMallList(true, "00", mallPageSize + "", mallPageIndex + "", false, true);
						employRefreshLayout.finishLoadMore(true);
					}

					@Override
					public void onRefresh(RefreshLayout refreshlayout) {
						// Pull to refresh goes back to page 1 and replaces the list.
						mallPageIndex = 1;
						requestMallList(true, "00", mallPageSize + "", mallPageIndex + "", false, false);
						employRefreshLayout.finishRefresh(true);
					}
				});

				employCountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
					@Override
					public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
						// Picking a store sets mallId for later report queries and shows its name,
						// but does not start a query itself.
						MallPage.MallRecord warehouseRecord = (MallPage.MallRecord) adapter.getData().get(position);
						mallId = warehouseRecord.mallId;
						shopEdit.setText(warehouseRecord.mallName);
						employDialog.dismiss();
						employDialog = null;
					}
				});
			}
		});
		employDialog = builder.show(getChildFragmentManager());
	}

	/**
	 * Appends for load more, otherwise replaces employList with the response's list.
	 */
	private void bindEmployList(MallPage dataBean, boolean isRefsload) {
		if (isRefsload) {
			for (int i = 0; i < dataBean.data.size(); i++) {
				employList.add(dataBean.data.get(i));
			}
		} else {
			employList = new ArrayList<MallPage.MallRecord>();
			this.employList = dataBean.data;
		}
		employCountAdapter.setNewData(employList);
		employCountAdapter.notifyDataSetChanged();
	}

	// 地区门店列表请求
	private void requestMallList(boolean mh_yn, String cls_id, String page_size, String now_page, boolean isShow, boolean isResLoad) {
		// The request's mallId comes from stored settings, not from the store picked in the
		// dialog; the search text is empty and zcYn is always "Y".
		SupplierInfoBean supplierInfoBean = new SupplierInfoBean();
		supplierInfoBean.operation = "MALL_LIST";
		if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
			supplierInfoBean.mallId = (String) Hawk.get("mall_id");
		}
		supplierInfoBean.searchStr = "";
		supplierInfoBean.clsId = cls_id;
		supplierInfoBean.pageSize = page_size;
		supplierInfoBean.nowPage = now_page;
		if (mh_yn) {
			supplierInfoBean.mhYn = "Y";
		} else {
			supplierInfoBean.mhYn = "N";
		}
		supplierInfoBean.zcYn = "Y";
		Gson gson = new Gson();
		String inputCon = gson.toJson(supplierInfoBean);
		String decrypt_sign = BaseApp.encryptPostBody(inputCon, ApiConstants.getMallList);
		String user_ip = (String) Hawk.get("user_ip");
		String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;

		HttpHelper.postJson(Http, decrypt_sign, getContext(), isShow, new HttpHelper.ResultCallback() {
			@Override
			public void onSuccess(String body) {
				// A non-empty page goes to the open dialog if there is one, or opens the dialog
				// with it; an empty page does nothing, so loading past the last page leaves the
				// list unchanged.
				mallPage = gson.fromJson(body, MallPage.class);
				if (mallPage.data.size() > 0) {
					if (employDialog != null && employDialog.isAdded()) {
						bindEmployList(mallPage, isResLoad);
					} else {
						showEmployDialog(mallPage);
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

	// 库存调整
	private void showStockAdjustDialog() {
		// Stops a second adjust dialog from opening while one is already shown.
		if (stockAdjustDialog != null && stockAdjustDialog.isAdded()) {
			return;
		}
		CircleDialog.Builder builder = new CircleDialog.Builder();
		builder.setBodyView(R.layout.dloag_kcxg, new OnCreateBodyViewListener()
		{
			@Override
			public void onCreateBodyView(View view) {
				setupDialogWindow(stockAdjustDialog);
				TextView tx_shopname = view.findViewById(R.id.tx_shopname);
				TextView tx_pro_id = view.findViewById(R.id.tx_pro_id);
				TextView tx_shopNumkc = view.findViewById(R.id.tx_shopNumkc);
				TextView tx_zdkc = view.findViewById(R.id.tx_zdkc);
				TextView tx_zxkc = view.findViewById(R.id.tx_zxkc);
				TextView tx_tzkc = view.findViewById(R.id.tx_tzkc);
				TextView tx_tzbz = view.findViewById(R.id.tx_tzbz);
				Button but_qx = view.findViewById(R.id.but_qx);
				Button but_queren = view.findViewById(R.id.but_queren);
				ImageView finis_dload = view.findViewById(R.id.finis_dload);
				finis_dload.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						stockAdjustDialog.dismiss();
						stockAdjustDialog = null;
					}
				});

				// Fields are filled from selectedStockItem; concatenating with "" turns a null
				// value into the text "null".
				tx_pro_id.setText("" + selectedStockItem.productId);
				tx_shopNumkc.setText("" + selectedStockItem.stock);
				tx_shopname.setText("" + selectedStockItem.productName);
				tx_zdkc.setText("" + selectedStockItem.maxStock);
				tx_zxkc.setText("" + selectedStockItem.lowStock);
				but_qx.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						stockAdjustDialog.dismiss();
						stockAdjustDialog = null;
					}
				});
				but_queren.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						// Both the new stock and the memo must be filled in before anything is
						// sent.
						if (TextUtils.isEmpty(tx_tzkc.getText().toString())) {
							showToast("调后库存不能为空");
							return;
						}
						if (TextUtils.isEmpty(tx_tzbz.getText().toString())) {
							showToast("调后备注不能为空");
							return;
						}

						StockAdjustPostBean adjustPostBean = new StockAdjustPostBean();
						if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
							// ckId is the stored mall_id with "01" appended, so mall_id "12"
							// gives "1201". It comes from stored settings, not from the mallId
							// picked in the store dialog, and it stays unset when mall_id is
							// missing or empty.
							adjustPostBean.ckId = String.valueOf((Object) Hawk.get("mall_id")) + "01";
						}
						adjustPostBean.proId = selectedStockItem.productId;
						// Colour and size ids are always sent as "001".
						adjustPostBean.colorId = "001";
						adjustPostBean.sizeId = "001";
						// Max and min stock are read back from the dialog's text views, so they
						// are sent as they are displayed.
						adjustPostBean.maxStock = tx_zdkc.getText().toString() + "";
						adjustPostBean.lowStock = tx_zxkc.getText().toString() + "";
						adjustPostBean.nowStock = tx_tzkc.getText().toString() + "";
						// The change time is taken when confirm is tapped, not when the dialog was
						// opened.
						adjustPostBean.chgTime = DateUtil.currentDateTime() + "";
						adjustPostBean.userMemo = tx_tzbz.getText().toString() + "";
						// chgUserId is set only when a non-empty "user_id" is stored.
						if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
							adjustPostBean.chgUserId = "" + String.valueOf((Object) Hawk.get("user_id"));
						}
						submitStockAdjust(true, adjustPostBean);
					}
				});
			}
		});
		stockAdjustDialog = builder.show(getChildFragmentManager());
	}

	/**
	 * 提交库存调整
	 */
	private void submitStockAdjust(boolean isShow, StockAdjustPostBean adjustPostBean) {
		// Uses the proStockChg constant for encryption and the sellManagerApi endpoint, unlike the
		// report and store queries.
		Gson gson = new Gson();
		String inputCon = gson.toJson(adjustPostBean);
		String decrypt_sign = BaseApp.encryptPostBody(inputCon, ApiConstants.proStockChg);
		String user_ip = (String) Hawk.get("user_ip");
		String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;

		HttpHelper.postJson(Http, decrypt_sign, getParentFragment().getContext(), isShow, new HttpHelper.ResultCallback() {
			@Override
			public void onSuccess(String body) {
				// On success the dialog closes and the current page is queried again in replace
				// mode, which also clears selectedStockItem, so another adjustment needs a new row
				// tap.
				showToast("操作成功");
				if (stockAdjustDialog != null && stockAdjustDialog.isAdded()) {
					stockAdjustDialog.dismiss();
					stockAdjustDialog = null;
				}
				queryReport(startTimeText.getText().toString(), overTimeText.getText().toString(), true, false);
			}

			@Override
			public void onFailure(String error) {
				// On failure the dialog stays open with its input, so the user can retry.
				showToast("" + error);
			}

			@Override
			public void onError(String error) {
				showToast("" + error);
			}
		});
	}
}
