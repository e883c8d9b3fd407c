/*
 * Runs a screen for picking products and pushing them to a barcode scale. The main list comes from
 * queryProducts and pages through mainRefresh; picking a row there, or in the category dialog of
 * showShopDialog, raises printCount of a matching entry in selectedItems or fetches the product
 * and adds it. All five query methods post a SupplierInfoBean as JSON, encrypted by
 * BaseApp.encryptPostBody, to a URL built from the stored user_ip. The send dialog writes
 * selectedItems over a raw socket on executor threads or through PluSyncManager and a PLU file,
 * and results reach uiHandler as what 1 messages.
 */
package com.quarator.byksellpad.activity.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.base.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import app.plu.PluSyncManager;
import app.ui.adapter.CountRecordAdapter;
import app.ui.adapter.LabelItemAdapter;
import app.ui.adapter.TabComfileAdapter;
import app.ui.adapter.TabSelCountAdapter;
import app.ui.adapter.TabSelTopAdapter;
import app.bean.CategoryListResponse;
import app.bean.ProductList;
import app.bean.ProductResponse;
import app.bean.ProductStockResponse;
import app.model.CategoryItem;
import app.model.PrintProductInfo;
import app.model.ProductInfo;
import app.model.TableRow;
import app.cloud.ApiConstants;
import app.cloud.HttpHelper;
import app.bean2.SupplierInfoBean;
import com.quarator.byksellpad.util.EmptyViewFactory;
import com.quarator.byksellpad.util.NumberFormatUtil;
import com.quarator.byksellpad.util.view.KeyboardPanel;
import com.quarator.byksellpad.util.view.tree.DirNodeProvider;
import com.quarator.byksellpad.util.view.tree.FileNodeData;
import com.quarator.byksellpad.util.view.tree.NodeData;
import com.quarator.byksellpad.util.view.tree.RootNodeProvider;
import com.quarator.byksellpad.util.view.tree.TreeAdapter;
import com.quarator.byksellpad.util.view.tree.TreeNode2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.orhanobut.hawk.Hawk;
import com.google.gson.Gson;
import me.jessyan.autosize.utils.LogUtils;

public class BulkFragment extends BaseFragment {

    private View rootView;
    RecyclerView topRec;
    RecyclerView countRec;
    RecyclerView listRec;
    Button supplierButton;
    private TextView queryText;
    private EditText queryEdit;
    private ImageView refreshIcon;
    private SmartRefreshLayout mainRefresh;
    private CheckBox zjGjCheck;
    private CheckBox zjCgCheck;
    private CheckBox mhCheck;
    private LinearLayout mhLayout;
    private TextView zjGjText;
    private TextView zjCgText;
    private Button deleteAllButton;
    private Button ksxzButton;
    private Button tmbqButton;
    private TabComfileAdapter comfileAdapter;
    private LabelItemAdapter labelAdapter;
    private CountRecordAdapter countRecordAdapter;
    private BaseCircleDialog shopDialog;
    private RecyclerView shopTopRec, shopCountRec, treeRec;
    private TabSelCountAdapter dialogTopAdapter;
    private TabSelTopAdapter dialogCountAdapter;
    private  TextView pagerText;
    private TreeAdapter treeAdapter;
    /**
     * Column titles for the top table. topHeaders wraps this single row, and initAdapters hands it
     * to comfileAdapter.
     */
    TableRow headerProduct = new TableRow(0L, "商品编码", "商品名称", "单位", "零售价", "会员价", "计价方式", "修改员工", "操作");
    /**
     * Scratch lists that queryClassTreeView clears and refills on every build. They hold
     * categories whose clsId has 4, 6 and 8 characters respectively; ids of any other length are
     * left out of the tree.
     */
    List<CategoryItem> level1 = new ArrayList<CategoryItem>() {
    };
    List<CategoryItem> level2 = new ArrayList<CategoryItem>() {
    };
    List<CategoryItem> level3 = new ArrayList<CategoryItem>() {
    };
    /**
     * Roots of the category tree, created in queryClassTreeView. It stays null until the shop
     * dialog has been built once, and supplierButton uses that to decide between reusing clsInfo
     * and fetching the tree again.
     */
    private List<TreeNode2> treeNodes;
    /**
     * Paging state of the main list. nowPage goes back to 1 on every refresh, filter, search and
     * loadData, and it is raised only by load-more; queryProducts clamps it to the page total from
     * the response.
     */
    int pageSize = ApiConstants.pageSize;
    int nowPage = ApiConstants.defaultPage;
    /**
     * Category id sent by queryClassTree, queryShopPage and queryTmcProduct. It starts as "00" and
     * is replaced by the cls_id of the tree node chosen in the shop dialog.
     */
    String selectedClsId = "00";
    /**
     * Paging state of the product list inside the shop dialog, kept apart from nowPage so the two
     * lists page independently; each tree selection callback resets dialogNowPage to 1.
     */
    int dialogPageSize = ApiConstants.pageSize;
    int dialogNowPage = ApiConstants.defaultPage;
    private ProductList productList;
    /**
     * Rows shown by labelAdapter: a refresh replaces the list with the response data, and a
     * load-more appends the new page to it.
     */
    private List<ProductList.ProductItem> topItems = new ArrayList<>();
    /**
     * Products chosen for sending, keyed by id. Picking an id that is already present raises its
     * printCount instead of adding a row; countRecordAdapter, writePluFile and sendScaleData all
     * read this same list.
     */
    private List<PrintProductInfo> selectedItems = new ArrayList<>();
    private SmartRefreshLayout dialogRefresh;
    /**
     * Last response of queryShopPage, kept even while the dialog is closed so loadData can
     * prefetch it. queryClassTree opens the dialog only when this holds items, and the dialog's
     * bulk-add button walks its items.
     */
    private ProductStockResponse shopBody;
    /**
     * Last product detail response. queryProductDetail and queryTmcProduct set it before calling
     * addProductToList, which reads some of its fields from here.
     */
    private ProductResponse productBody;
    private List<ProductStockResponse.ProductStock> shopItems = new ArrayList<>();
    private Button dialogSupplierButton;
    /**
     * Cached category response from queryClassTree. supplierButton reuses it when it has
     * categories, so the tree is not fetched again.
     */
    private CategoryListResponse clsInfo;
    private PluSyncManager syncManager;
    /**
     * Visibility bookkeeping shared by setUserVisibleHint and onViewCreated. viewCreated records
     * that a hint arrived while a view was present; isLoaded records that a visible report was
     * made, so the matching hidden report is sent once.
     */
    private boolean viewCreated;
    private boolean isLoaded;
    /**
     * Socket to the scale on the raw path. It is opened on an executor thread in connectAndSend
     * and then reused by sendScaleData, sendScaleGoods and sendBytes. closeSocket closes it but
     * leaves the field set, so the isClosed() check in connectAndSend opens a new one next time.
     */
    private Socket socket;
    private BufferedReader reader;

    /**
     * Cached thread pool created in onCreateView. connectAndSend runs each connect and send on it,
     * so socket I/O stays off the thread that owns uiHandler.
     */
    private ExecutorService executor;
    /**
     * Loading dialog that uiHandler shows for what 0 and closes for what 1. A new what 0 cancels
     * any dialog already showing first, so only one is on screen.
     */
    private Dialog progressDialog;
    private BaseCircleDialog tmcDialog;
    /**
     * Scale types offered in the send dialog's wheel. showTmcDialog switches on these exact
     * strings: the first runs connectAndSend and the second connectPluAndSend. Changing a label
     * here means changing the matching case too.
     */
    private List<String> tmcTypes = new ArrayList<String>() {
        {
            add("大华条码秤");
            add("顶尖条码秤");
        }
    };
    /**
     * Value chosen in the wheel dialog. showWheelDialog presets it to the first list item,
     * WheelItemListener updates it as the wheel moves, and WheelAddClickListener copies it into
     * the target TextView.
     */
    String selectedWheelItem;
    /**
     * Wheel dialog currently shown. The wheel listener classes dismiss it through
     * WheelDialogCallback.fragment.
     */
    BaseCircleDialog wheelDialog;
    List<TableRow> topHeaders = new ArrayList<TableRow>() {
        {
            add(headerProduct);
        }
    };
    /**
     * Column titles for the shop dialog's top table; the four empty strings fill the remaining
     * TableRow columns.
     */
    List<TableRow> dialogHeaders = new ArrayList<TableRow>() {
        {
            add(new TableRow(0L, "商品名称", "零售价", "库存", "计价方式", "", "", "", ""));
        }
    };
    /**
     * Handles the poll timer and connection results. Cases 0 and 2 only toast. Case 1 and cases 3,
     * 4 and 7 cancel the poll timer through setPollTimer(false). Because setPollTimer(true) posts
     * what 4 when pollDelay expires, a scheduled poll ends by cancelling its own timer.
     */
    Handler msgHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    if (msg.arg1 == 0) {
                        showToast("连接失败");
                    } else {
                        showToast("连接成功");
                    }
                    break;
                case 1:
                    if (msg.arg1 == 0) {
                        showToast("发送失败");
                    } else {
                        showToast("发送成功");
                    }
                    // 关闭定时轮询
                    setPollTimer(false);
                    break;

                case 2:
                    showToast("报错了:" + msg.obj);
                    LogUtils.d("报错了:" + msg.obj);
                    break;

                case 3:
                case 4:
                    // 关闭定时轮询
                    setPollTimer(false);
                    break;

                case 7:
                    // 关闭定时轮询
                    setPollTimer(false);
                    break;
            }
        }
    };
    /**
     * pollDelay is in milliseconds, so 100 * 1000 waits 100 seconds before the single what 4
     * message is posted.
     */
    private Timer pollTimer = null;
    private int pollDelay = 100 * 1000;

    /**
     * Dims the screen behind a CircleDialog at half strength. It reads the dialog's window, so it
     * is only called from body-view callbacks, where the dialog already exists. It is
     * package-private so WheelDialogCallback can call it as well.
     */
    final void setDialogWindow(BaseCircleDialog dloag) {
        Window window = dloag.getDialog().getWindow();
        window.setDimAmount(0.5f);//设置灰度
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bulk, container, false);
        topRec = rootView.findViewById(R.id.rec_top);
        countRec = rootView.findViewById(R.id.rec_count);
        listRec = rootView.findViewById(R.id.rec_list_bg);
        supplierButton = rootView.findViewById(R.id.but_zjgys);
        queryText = rootView.findViewById(R.id.ic_query);
        queryEdit = rootView.findViewById(R.id.ed_query);
        refreshIcon = rootView.findViewById(R.id.imc_refish);
        mainRefresh = rootView.findViewById(R.id.refreshlayouts);
        zjGjCheck = rootView.findViewById(R.id.ch_zjgj);
        // zjGjCheck starts checked, so the first queryProducts asks for MALL_PRO.
        zjGjCheck.setChecked(true);
        zjGjText = rootView.findViewById(R.id.tx_zjgj);
        zjCgCheck = rootView.findViewById(R.id.ch_zjcg);
        zjCgText = rootView.findViewById(R.id.tx_zjcg);
        mhCheck = rootView.findViewById(R.id.mh);
        mhLayout = rootView.findViewById(R.id.checkbox_mh);
        deleteAllButton = rootView.findViewById(R.id.but_alldelete);
        ksxzButton = rootView.findViewById(R.id.but_ksxz);
        tmbqButton = rootView.findViewById(R.id.but_tmbq);

        ClassicsHeader header = rootView.findViewById(R.id.classheader);

        header.setTextSizeTitle(9f);
        header.setTextSizeTime(9f);

        ClassicsFooter footer = rootView.findViewById(R.id.clsfooter);

        footer.setTextSizeTitle(9f);
        // A new executor is made each time the view is created. connectAndSend is its only user.
        executor = Executors.newCachedThreadPool();
        // initAdapters must run after every findViewById above, because it attaches adapters and
        // listeners to those views.
        initAdapters();
        logStorageInfo();
        return rootView;
    }

    private void initAdapters() {
        // The layout managers and most adapters use getParentFragment().getContext(), so this
        // fragment expects to be hosted inside a parent fragment.
        topRec.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), RecyclerView.VERTICAL, false));
        comfileAdapter = new TabComfileAdapter(getParentFragment().getContext());
        // The top table holds only header rows. Product rows go to listRec through labelAdapter,
        // and chosen products go to countRec through countRecordAdapter.
        comfileAdapter.setNewData(topHeaders);
        topRec.setAdapter(comfileAdapter);
        listRec.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), RecyclerView.VERTICAL, false));
        labelAdapter = new LabelItemAdapter(getContext());
        listRec.setAdapter(labelAdapter);
        countRec.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), RecyclerView.VERTICAL, false));
        countRecordAdapter = new CountRecordAdapter(getParentFragment().getContext());
        countRec.setAdapter(countRecordAdapter);
        // The delete listener is set here once and again after every addProductToList.
        setDeleteListener();
        initListeners();
    }

    /**
     * All filter, search and refresh paths reset nowPage to 1 before querying, except load-more.
     */
    private void initListeners() {
        // Clears selectedItems in place. countRecordAdapter is only notified, so this relies on
        // the adapter already showing that same list.
        deleteAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedItems.clear();
                countRecordAdapter.notifyDataSetChanged();
            }
        });

        // Only flips mhCheck. No query runs until the next search, refresh or filter click, which
        // then sends mhYn Y or N.
        mhLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mhCheck.isChecked()) {
                    mhCheck.setChecked(false);
                } else {
                    mhCheck.setChecked(true);
                }
            }
        });

        mainRefresh.setEnableLoadMore(true);
        mainRefresh.setEnableAutoLoadMore(false);
        mainRefresh.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more passes isShow false and isResLoad true, so queryProducts appends rows
                // and may end paging. finishLoadMore is called at once, before the response
                // arrives.
                nowPage++;
                queryProducts(zjGjCheck.isChecked(), zjCgCheck.isChecked(), mhCheck.isChecked(), "", "" + pageSize, "" + nowPage, false, true);
                mainRefresh.finishLoadMore(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh replaces the list and clears any no-more-data state that an earlier
                // load-more set.
                nowPage = 1;
                queryProducts(zjGjCheck.isChecked(), zjCgCheck.isChecked(), mhCheck.isChecked(), "", "" + pageSize, "" + nowPage, false, false);
                mainRefresh.setNoMoreData(false);
                mainRefresh.finishRefresh(true);
            }
        });

        zjGjText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the label toggles zjGjCheck, and turning it on also clears zjCgCheck.
                // Turning it off leaves both boxes off; queryProducts then sends LAST_IN, because
                // its operation follows zj_gj.
                if (zjGjCheck.isChecked()) {
                    zjGjCheck.setChecked(false);
                } else {
                    zjGjCheck.setChecked(true);
                    zjCgCheck.setChecked(false);
                }
                nowPage = 1;
                queryProducts(zjGjCheck.isChecked(), zjCgCheck.isChecked(), mhCheck.isChecked(), "", "" + pageSize, "" + nowPage, true, false);
            }
        });

        // Mirror of the zjGjText handler: turning zjCgCheck on clears zjGjCheck, so queryProducts
        // switches to LAST_IN.
        zjCgText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zjCgCheck.isChecked()) {
                    zjCgCheck.setChecked(false);
                } else {
                    zjCgCheck.setChecked(true);
                    zjGjCheck.setChecked(false);
                }
                nowPage = 1;
                queryProducts(zjGjCheck.isChecked(), zjCgCheck.isChecked(), mhCheck.isChecked(), "", "" + pageSize, "" + nowPage, true, false);
            }
        });

        // A direct click on either checkbox always leaves that box checked and the other
        // unchecked, and it also empties the search box.
        zjGjCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nowPage = 1;
                queryEdit.setText("");
                zjGjCheck.setChecked(true);
                zjCgCheck.setChecked(false);
                queryProducts(zjGjCheck.isChecked(), zjCgCheck.isChecked(), mhCheck.isChecked(), "", "" + pageSize, "" + nowPage, true, false);
            }
        });

        zjCgCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nowPage = 1;
                queryEdit.setText("");
                zjCgCheck.setChecked(true);
                zjGjCheck.setChecked(false);
                queryProducts(zjGjCheck.isChecked(), zjCgCheck.isChecked(), mhCheck.isChecked(), "", "" + pageSize, "" + nowPage, true, false);
            }
        });
        // Reloads page 1 with the current filters, no search text and isShow true.
        refreshIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nowPage = 1;
                queryProducts(zjGjCheck.isChecked(), zjCgCheck.isChecked(), mhCheck.isChecked(), "", "" + pageSize, "" + nowPage, true, false);
            }
        });
        // This search forces zjGjCheck on and zjCgCheck off, so it always asks for MALL_PRO with
        // the typed text. The Enter-key search in queryEdit keeps the boxes as they are.
        queryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zjGjCheck.setChecked(true);
                zjCgCheck.setChecked(false);
                nowPage = 1;
                queryProducts(zjGjCheck.isChecked(), zjCgCheck.isChecked(), mhCheck.isChecked(), "" + queryEdit.getText().toString(), "" + pageSize, "" + nowPage, true, false);
            }
        });

        supplierButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //首先加载树结构
                if (treeNodes != null) {
                    // The dialog reopens from cache only when the tree has been built before and
                    // clsInfo has categories. Otherwise queryClassTree fetches the categories, and
                    // its success path opens the dialog provided shopBody already holds items.
                    if (clsInfo != null && clsInfo.categories.size() > 0) {
                        showShopDialog(clsInfo, shopBody);

                    } else {
                        queryClassTree("" + selectedClsId, true);
                    }
                } else {
                    queryClassTree("" + selectedClsId, true);
                }
            }
        });
        ksxzButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick-add: asks for the TMC_PRO list of the current selectedClsId and merges its
                // first product into selectedItems through addProductToList.
                queryTmcProduct(true, false, false);
            }
        });

        tmbqButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The send dialog opens only when at least one product is selected.
                if (selectedItems != null && selectedItems.size() > 0) {
                    showTmcDialog();
                } else {
                    showToast("请选择商品!");
                }
            }
        });

        queryEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter is handled on key-up only, and returning true consumes the key.
                // selectAll() lets the next typed text replace the old search.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    nowPage = 1;
                    queryEdit.selectAll();
                    queryProducts(zjGjCheck.isChecked(), zjCgCheck.isChecked(), mhCheck.isChecked(), "" + queryEdit.getText().toString(), "" + pageSize, "" + nowPage, true, false);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * true schedules one what 4 message on msgHandler after pollDelay, creating the Timer if
     * needed. false cancels the Timer and drops it. A cancelled java.util.Timer cannot schedule
     * again, which is why the field is reset to null so the next true builds a fresh one.
     */
    private void setPollTimer(boolean bFlag) {
        if (bFlag) {
            if (pollTimer == null) {
                pollTimer = new Timer();
            }

            pollTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Message msg = msgHandler.obtainMessage();
                    msg.what = 4;
                    msgHandler.sendMessage(msg);
                }
            }, pollDelay);
        } else {
            if (pollTimer != null) {
                pollTimer.cancel();
                pollTimer = null;
            }
        }
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
    }

    /**
     * setUserVisibleHint may run before the view exists, so rootView is checked rather than isAdded(). isLoaded
     * makes a hide report follow only a prior show.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //注意是使用rootView进行判断，而不是isAdded()
        if (rootView == null) {
            return;
        }
        // Marks that a hint was handled while a view existed; onViewCreated loads only while this
        // is still false.
        viewCreated = true;
        if (isVisibleToUser) {
            onVisibilityChanged(true);
            isLoaded = true;
        } else if (isLoaded) {
            onVisibilityChanged(false);
            isLoaded = false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When setUserVisibleHint did not run after the view was built and getUserVisibleHint() holds, the first load happens here
        // instead.
        if (!viewCreated && getUserVisibleHint()) {
            onVisibilityChanged(true);
            isLoaded = true;
        }
    }

    /**
     * 可见时调用
     */
    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        // Only a visible report loads data; a hidden report does nothing here.
        if (isVisible) {
            loadData();
        }
    }

    protected void loadData() {
        // Only the main list's page is reset; dialogNowPage keeps its value for the prefetch
        // below.
        nowPage = 1;

        // 请求商品信息
        queryProducts(zjGjCheck.isChecked(), zjCgCheck.isChecked(), mhCheck.isChecked(), "", "" + pageSize, "" + nowPage, true, false);
        // Prefetch for the shop dialog. The first flag true sends mhYn Y, the second flag false
        // sends zcYn Y, and dloagshow false stores the response in shopBody without touching
        // dialog views, which may not exist yet.
        queryShopPage(true, false, "", selectedClsId, "" + dialogPageSize, "" + dialogNowPage, false, false, false);

        // When nothing is selected, the count list gets an empty view instead of data.
        if (selectedItems.size() > 0) {
            countRecordAdapter.setNewData(selectedItems);
            countRecordAdapter.notifyDataSetChanged();
        } else {
            View adpnull = EmptyViewFactory.createEmptyView(getActivity(), R.mipmap.kong, getString(R.string.this_no_gysfl));
            countRecordAdapter.setEmptyView(adpnull);
        }
    }

    private void queryProducts(boolean zj_gj, boolean zj_cg, boolean mh_yn, String search, String page_size, String now_page, boolean isShow, boolean isResLoad) {
        // Builds the request: operation MALL_PRO when zj_gj is set, LAST_IN otherwise. mallId is
        // sent only when a non-empty mall_id is stored in Hawk, and mh_yn becomes Y or N.
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        if (zj_gj) {
            gysInfoBean.operation = "MALL_PRO";
        } else {
            gysInfoBean.operation = "LAST_IN";
        }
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
        Gson gson = new Gson();
        String json = gson.toJson(gysInfoBean);
        // The query methods pair their JSON with different ApiConstants values in encryptPostBody;
        // queryTmcProduct uses this same getLastChgPro.
        String body = BaseApp.encryptPostBody(json, ApiConstants.getLastChgPro);
        String user_ip = (String) Hawk.get("user_ip");
        // The URL is httpPrefix, then the stored user_ip, then portSuffix and sellQueryApi.
        // user_ip is read from Hawk on every call, so a changed server address takes effect on the
        // next request.
        String url = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(url, body, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                productList = gson.fromJson(body, ProductList.class);
                // Appends or replaces only on a non-empty page. An empty page on load-more calls
                // finishLoadMoreWithNoMoreData(); otherwise the adapter is swapped for a new one showing the empty view.
                if (productList.data.size() > 0) {
                    showProductList(productList, isResLoad);
                    if (isResLoad) {
                        // tp is read from the first item as a page total. Once nowPage reaches it,
                        // nowPage is clamped to tp and finishLoadMoreWithNoMoreData() is called on the refresh layout. For
                        // example, nowPage 4 with tp "3" becomes 3.
                        int tp = Integer.parseInt(productList.data.get(0).tp);
                        if (nowPage >= tp) {
                            nowPage = tp;
                            mainRefresh.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    if (isResLoad) {
                        mainRefresh.finishLoadMoreWithNoMoreData();
                    } else {
                        // Replacing the adapter drops the old rows and shows the empty view.
                        // showProductList later sets the click listener on whichever labelAdapter
                        // is current when data next arrives.
                        View adpnull = EmptyViewFactory.createListEmptyView(getActivity(), R.mipmap.kong, getString(R.string.this_no_gysfl));
                        labelAdapter = new LabelItemAdapter(getParentFragment().getContext());
                        listRec.setAdapter(labelAdapter);
                        labelAdapter.setEmptyView(adpnull);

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
     * isRefsload true appends the page to topItems; false makes topItems the response list itself.
     * The item click listener is set again on every call, so it always targets the current
     * labelAdapter.
     */
    private void showProductList(ProductList dataBean, boolean isRefsload) {
        if (isRefsload) {
            for (int i = 0; i < dataBean.data.size(); i++) {
                topItems.add(dataBean.data.get(i));
            }
        } else {
            topItems = new ArrayList<>();
            topItems = dataBean.data;
        }

        labelAdapter.setNewData(topItems);
        labelAdapter.notifyDataSetChanged();

        labelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks as checked only the rows whose proId equals the clicked one, so the
                // highlight moves with each click.
                ProductList.ProductItem data = (ProductList.ProductItem) adapter.getData().get(position);

                for (int i = 0; i < topItems.size(); i++) {
                    if (data.proId.equals(topItems.get(i).proId)) {
                        topItems.get(i).checked = true;
                    } else {
                        topItems.get(i).checked = false;
                    }
                }

                // If the product is already selected, its printCount string is parsed and raised
                // by one, e.g. "2" becomes "3". Otherwise queryProductDetail fetches it with
                // isShow true and allck false, so addProductToList adds it.
                boolean hav = false;

                if (selectedItems.size() > 0) {
                    for (int i = 0; i < selectedItems.size(); i++) {
                        if (data.proId.equals(selectedItems.get(i).id)) {
                            hav = true;
                            int i1 = Integer.parseInt(selectedItems.get(i).printCount);
                            i1++;
                            selectedItems.get(i).printCount = "" + i1;
                        }

                    }
                }


                if (!hav) {
                    queryProductDetail(data.proId, true, false);
                } else {
                    countRecordAdapter.notifyDataSetChanged();
                }

                adapter.notifyDataSetChanged();
            }
        });
    }

    private void queryProductDetail(String pro_id, boolean isShow, boolean allck) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        // Looks up one product by id (operation PRO_ID, id in searchStr). Only items.get(0) of the
        // reply is used, and an empty reply changes nothing.
        gysInfoBean.operation = "PRO_ID";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.searchStr = pro_id;
        Gson gson = new Gson();
        String json = gson.toJson(gysInfoBean);
        String body = BaseApp.encryptPostBody(json, ApiConstants.getProInfoDup);
        String user_ip = (String) Hawk.get("user_ip");
        String url = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(url, body, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                productBody = gson.fromJson(body, ProductResponse.class);
                if (productBody.items.size() > 0) {
                    // allck true appends without looking for an existing entry; the dialog's
                    // bulk-add path has already done its own matching before calling with true.
                    // allck false goes through addProductToList, which merges by id.
                    if (allck) {
                        selectedItems.add(new PrintProductInfo(productBody.items.get(0).proName, productBody.items.get(0).proId, productBody.items.get(0).printCount, productBody.items.get(0).unit, NumberFormatUtil.formatAmount(productBody.items.get(0).salePrice), NumberFormatUtil.formatAmount(productBody.items.get(0).vipPrice),
                                productBody.items.get(0).priceWay, productBody.items.get(0).proType, productBody.items.get(0).chgUserName, productBody.items.get(0).chgTime, productBody.items.get(0).vipPrice, productBody.items.get(0).proAddress,
                                productBody.items.get(0).rank, productBody.items.get(0).ppName, productBody.items.get(0).mallName, productBody.items.get(0).bzq, productBody.items.get(0).bzq, "订单时间:", "净重", "订单号", "规格"));
                        countRecordAdapter.setNewData(selectedItems);
                        countRecordAdapter.notifyDataSetChanged();
                    } else {
                        addProductToList(productBody);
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
     * Merges the first product of a detail response into selectedItems: an existing id gets
     * printCount raised by one, otherwise a new PrintProductInfo is appended. Several trailing
     * fields are read from productBody rather than the parameter; both callers pass productBody
     * itself, so all fields come from the same response.
     */
    private void addProductToList(ProductResponse shopDetailsBodyBean) {
        boolean hav = false;

        if (selectedItems.size() > 0) {
            for (int i = 0; i < selectedItems.size(); i++) {
                if (shopDetailsBodyBean.items.get(0).proId.equals(selectedItems.get(i).id)) {
                    hav = true;
                    int i1 = Integer.parseInt(selectedItems.get(i).printCount);
                    i1++;
                    selectedItems.get(i).printCount = "" + i1;
                }

            }
        }

        if (!hav) {
            selectedItems.add(new PrintProductInfo(shopDetailsBodyBean.items.get(0).proName, shopDetailsBodyBean.items.get(0).proId,
                    shopDetailsBodyBean.items.get(0).printCount, shopDetailsBodyBean.items.get(0).unit, NumberFormatUtil.formatAmount(shopDetailsBodyBean.items.get(0).salePrice),
                    NumberFormatUtil.formatAmount(shopDetailsBodyBean.items.get(0).vipPrice), shopDetailsBodyBean.items.get(0).priceWay, shopDetailsBodyBean.items.get(0).proType, shopDetailsBodyBean.items.get(0).chgUserName, shopDetailsBodyBean.items.get(0).chgTime,
                    productBody.items.get(0).vipPrice, productBody.items.get(0).proAddress, productBody.items.get(0).rank, productBody.items.get(0).ppName, productBody.items.get(0).mallName, productBody.items.get(0).bzq, productBody.items.get(0).bzq, "订单时间:", "净重", "订单号", "规格"));
        }
        // The count list is refreshed and the delete listener is set again after each change.
        countRecordAdapter.setNewData(selectedItems);
        countRecordAdapter.notifyDataSetChanged();
        setDeleteListener();
    }

    /**
     * Handles child clicks in the count list. For the but_delete child, every entry with the row's
     * id is removed, walking backwards so removals do not shift indices still to be checked. Any
     * child click then refreshes the adapter.
     */
    private void setDeleteListener() {
        countRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PrintProductInfo dataBean = (PrintProductInfo) adapter.getData().get(position);
                if (view.getId() == R.id.but_delete) {
                    if (selectedItems.size() > 0) {
                        for (int i = selectedItems.size() - 1; i >= 0; i--) {
                            if (selectedItems.get(i).id.equals(dataBean.id)) {
                                selectedItems.remove(i);
                            }
                        }
                    }
                    countRecordAdapter.notifyDataSetChanged();
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds the category and product picker. It does nothing while shopDialog exists and isAdded()
     * holds, so repeated taps do not stack dialogs.
     */
    private void showShopDialog(CategoryListResponse gysClsInfoBean, ProductStockResponse shopingBodyBean) {
        if (shopDialog != null && shopDialog.isAdded()) {
            return;
        } else {
            CircleDialog.Builder builder = new CircleDialog.Builder();
            // Not cancelable, so the dialog closes only through the close icon, a product pick or
            // the bulk-add button.
            builder.setCancelable(false);
            builder.setBodyView(R.layout.dloag_selshop, new OnCreateBodyViewListener() {
                @Override
                public void onCreateBodyView(View view) {
                    // shopDialog is assigned by builder.show() at the end of this method; this
                    // callback reads it when the layout binds.
                    setDialogWindow(shopDialog);
                    shopTopRec = view.findViewById(R.id.rec_top);
                    shopCountRec = view.findViewById(R.id.rec_count);
                    treeRec = view.findViewById(R.id.rec_tree);
                    dialogRefresh = view.findViewById(R.id.refreshlayoutspp);
                    pagerText = view.findViewById(R.id.tx_pager_number);
                    dialogSupplierButton = view.findViewById(R.id.but_zjgys);

                    shopTopRec.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), RecyclerView.VERTICAL, false));
                    dialogTopAdapter = new TabSelCountAdapter(getParentFragment().getContext());
                    dialogTopAdapter.setNewData(dialogHeaders);
                    shopTopRec.setAdapter(dialogTopAdapter);

                    ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
                    // Builds the category tree from the response passed in; this sets treeNodes
                    // and treeAdapter.
                    queryClassTreeView(gysClsInfoBean);
                    dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shopDialog.dismiss();
                        }
                    });
                    shopCountRec.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), RecyclerView.VERTICAL, false));
                    dialogCountAdapter = new TabSelTopAdapter(getParentFragment().getContext());
                    shopCountRec.setAdapter(dialogCountAdapter);
                    // The first page comes from the prefetched response passed in; later pages
                    // come through dialogRefresh.
                    if (shopingBodyBean.items.size() > 0) {
                        showShopItems(shopingBodyBean, false);
                    }

                    dialogRefresh.setEnableLoadMore(true);
                    dialogRefresh.setEnableAutoLoadMore(false);
                    dialogRefresh.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
                        @Override
                        public void onLoadMore(RefreshLayout refreshLayout) {
                            // Dialog load-more and refresh pass dloagshow true, so queryShopPage
                            // updates the dialog list; isResLoad picks append for load-more or
                            // replace for refresh.
                            dialogNowPage++;
                            queryShopPage(true, false, "", selectedClsId, "" + dialogPageSize, "" + dialogNowPage, false, true, true);
                            dialogRefresh.finishLoadMore(true);
                        }

                        @Override
                        public void onRefresh(RefreshLayout refreshLayout) {
                            dialogNowPage = 1;
                            queryShopPage(true, false, "", selectedClsId, "" + dialogPageSize, "" + dialogNowPage, false, false, true);
                            dialogRefresh.setNoMoreData(false);
                            dialogRefresh.finishRefresh(true);
                        }
                    });

                    dialogCountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Same merge rule as the main list: a selected id gets printCount plus
                            // one, otherwise queryProductDetail adds it, here with isShow false.
                            // The dialog closes after each pick.
                            ProductStockResponse.ProductStock data = (ProductStockResponse.ProductStock) adapter.getData().get(position);
                            boolean hav = false;

                            if (selectedItems.size() > 0) {
                                for (int i = 0; i < selectedItems.size(); i++) {
                                    if (data.proId.equals(selectedItems.get(i).id)) {
                                        hav = true;
                                        int i1 = Integer.parseInt(selectedItems.get(i).printCount);
                                        i1++;
                                        selectedItems.get(i).printCount = "" + i1;
                                    }

                                }
                            }


                            if (!hav) {
                                queryProductDetail(data.proId, false, false);
                            } else {
                                countRecordAdapter.notifyDataSetChanged();
                            }
                            if (shopDialog != null) {
                                shopDialog.dismiss();
                            }
                        }
                    });

                    dialogSupplierButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Bulk add: for each item in shopBody, any selectedItems entry with
                            // the same id gets printCount plus one and the item is marked checked.
                            // Items still unchecked are fetched with allck true and appended as
                            // new entries when their replies arrive.
                            if (shopBody.items.size() > 0) {
                                for (int s = 0; s < shopBody.items.size(); s++) {
                                    if (selectedItems.size() > 0) {
                                        for (int i = 0; i < selectedItems.size(); i++) {
                                            if (shopBody.items.get(s).proId.equals(selectedItems.get(i).id)) {
                                                int i1 = Integer.parseInt(selectedItems.get(i).printCount);
                                                i1++;
                                                shopBody.items.get(s).checked = true;
                                                selectedItems.get(i).printCount = "" + i1;
                                            }

                                        }
                                    }
                                    if (!shopBody.items.get(s).checked) {
                                        queryProductDetail(shopBody.items.get(s).proId, true, true);
                                    }
                                }
                            }
                            // This notify covers the raised counts. Entries added by
                            // queryProductDetail are notified again from its callback.
                            countRecordAdapter.notifyDataSetChanged();
                            if (shopDialog != null) {
                                shopDialog.dismiss();
                            }
                        }
                    });
                }
            });
            shopDialog = builder.show(getChildFragmentManager());
        }


    }

    /**
     * Fetches all categories (operation ALL) under cls_id and caches them in clsInfo. On success
     * the dialog opens only when there are categories and shopBody already holds items; a click
     * before the loadData prefetch returns only fills the cache.
     */
    private void queryClassTree(String cls_id, boolean isShow) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "ALL";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.clsId = cls_id;
        Gson gson = new Gson();
        String json = gson.toJson(gysInfoBean);
        String body = BaseApp.encryptPostBody(json, ApiConstants.getProClsInfo);
        String user_ip = (String) Hawk.get("user_ip");
        String url = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(url, body, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                clsInfo = gson.fromJson(body, CategoryListResponse.class);
                if (clsInfo.categories.size() > 0 && shopBody != null && shopBody.items.size() > 0) {
                    showShopDialog(clsInfo, shopBody);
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
     * Rebuilds the three-level tree. The level comes from clsId length alone: for example "0101"
     * goes to level1, "010101" to level2 and "01010101" to level3. A child is attached when its
     * parentId equals the parent's id. Level-1 and level-2 nodes carry NodeData and level-3 nodes
     * carry FileNodeData, the type onFileSelected casts to.
     */
    private void queryClassTreeView(CategoryListResponse gysClsInfoBean) {
        treeNodes = new ArrayList<>();
        level1.clear();
        level2.clear();
        level3.clear();
        for (int i = 0; i < gysClsInfoBean.categories.size(); i++) {

            if (gysClsInfoBean.categories.get(i).clsId.length() == 4) {
                level1.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName, gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).subClsName));
            } else if (gysClsInfoBean.categories.get(i).clsId.length() == 6) {
                level2.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName, gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).subClsName));
            } else if (gysClsInfoBean.categories.get(i).clsId.length() == 8) {
                level3.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName, gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).subClsName));
            }
        }

        // A level-2 category whose parentId matches no level-1 id, or a level-3 one whose parentId
        // matches no level-2 id, is left out of the tree.
        if (level1.size() > 0) {
            for (int i = 0; i < level1.size(); i++) {
                TreeNode2 firstNode = new TreeNode2<>(new NodeData("" + level1.get(i).name, level1.get(i).id));
                if (level2.size() > 0) {
                    for (int j = 0; j < level2.size(); j++) {
                        if (level1.get(i).id.equals(level2.get(j).parentId)) {
                            TreeNode2 twoNode = new TreeNode2<>(new NodeData("" + level2.get(j).name, level2.get(j).id));
                            if (level3.size() > 0) {
                                for (int k = 0; k < level3.size(); k++) {
                                    if (level2.get(j).id.equals(level3.get(k).parentId)) {
                                        TreeNode2 threeNode = new TreeNode2<>(new FileNodeData("" + level3.get(k).name, level3.get(k).id));
                                        twoNode.addChild(threeNode);
                                    }
                                }
                            }
                            firstNode.addChild(twoNode);
                        }
                    }
                }
                treeNodes.add(firstNode);
            }
        }
        treeRec.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), RecyclerView.VERTICAL, false));
        treeAdapter = new TreeAdapter(treeNodes, Arrays.asList(new RootNodeProvider(), new DirNodeProvider()));

        treeAdapter.setOnTreeNodeListener(new TreeAdapter.TreeAdapterListener() {
            @Override
            public boolean onNodeClick(TreeNode2 node, RecyclerView.ViewHolder holder, String nameDetv, String cls_id) {
                // onNodeClick toggles only non-leaf nodes and returns false in every case.
                if (!node.isLeaf()) onToggle(!node.isExpand(), holder, nameDetv, cls_id);
                return false;
            }

            @Override
            public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder, String nameDetv, String cls_id) {
                final DirNodeProvider.DirViewHolder dirViewHolder = (DirNodeProvider.DirViewHolder) holder;
                final ImageView ivArrow = dirViewHolder.getArrowView();
                // rotationBy turns the arrow relative to its current angle: 90 degrees on expand
                // and back 90 on collapse.
                int rotateDegree = isExpand ? 90 : -90;
                ivArrow.animate().rotationBy(rotateDegree).start();
                selectedClsId = cls_id;
                dialogNowPage = 1;
                // Selection matches the displayed name, not cls_id. A top node with that name is
                // selected and its descendants are cleared; otherwise it is cleared and its
                // second-level children are selected by the same name test. Third-level nodes are
                // always cleared here.
                for (int i = 0; i < treeNodes.size(); i++) {
                    TreeNode2 app = treeNodes.get(i);
                    if (((NodeData) app.getContent()).name.equals(nameDetv)) {
                        app.setSelected(true);
                        if (app.getChildList().size() > 0) {
                            for (int j = 0; j < app.getChildList().size(); j++) {
                                TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                                dirTreeNode.setSelected(false);
                                if (dirTreeNode.getChildList().size() > 0) {
                                    for (int s = 0; s < dirTreeNode.getChildList().size(); s++) {
                                        TreeNode2 threeNode = (TreeNode2) dirTreeNode.getChildList().get(s);
                                        threeNode.setSelected(false);
                                    }
                                }
                            }
                        }
                    } else {
                        app.setSelected(false);
                        if (app.getChildList().size() > 0) {
                            for (int j = 0; j < app.getChildList().size(); j++) {
                                TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                                if (((NodeData) dirTreeNode.getContent()).name.equals(nameDetv)) {
                                    dirTreeNode.setSelected(true);
                                    if (dirTreeNode.getChildList().size() > 0) {
                                        for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {
                                            TreeNode2 threeNode = (TreeNode2) dirTreeNode.getChildList().get(k);
                                            threeNode.setSelected(false);
                                        }
                                    }
                                } else {
                                    dirTreeNode.setSelected(false);
                                    if (dirTreeNode.getChildList().size() > 0) {
                                        for (int s = 0; s < dirTreeNode.getChildList().size(); s++) {
                                            TreeNode2 threeNode = (TreeNode2) dirTreeNode.getChildList().get(s);
                                            threeNode.setSelected(false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // After the tree is redrawn, the label shows the chosen name and page 1 of that
                // category is loaded into the dialog list with dloagshow true.
                treeAdapter.notifyDataSetChanged();
                pagerText.setText("当前选中:" + nameDetv);
                // dialogNowPage was reset to 1 above for the new category.
                queryShopPage(true, false, "", selectedClsId, "" + dialogPageSize, "" + dialogNowPage, false, false, true);
            }

            @Override
            public void onDirSelected(boolean selDer, String nameDetv, String cls_id) {
                // Same selection pass and reload as onToggle, without turning the arrow.
                selectedClsId = cls_id;
                dialogNowPage = 1;
                for (int i = 0; i < treeNodes.size(); i++) {
                    TreeNode2 app = treeNodes.get(i);
                    if (((NodeData) app.getContent()).name.equals(nameDetv)) {
                        app.setSelected(true);
                        if (app.getChildList().size() > 0) {
                            for (int j = 0; j < app.getChildList().size(); j++) {
                                TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                                dirTreeNode.setSelected(false);
                                if (dirTreeNode.getChildList().size() > 0) {
                                    for (int s = 0; s < dirTreeNode.getChildList().size(); s++) {
                                        TreeNode2 threeNode = (TreeNode2) dirTreeNode.getChildList().get(s);
                                        threeNode.setSelected(false);
                                    }
                                }
                            }
                        }
                    } else {
                        app.setSelected(false);
                        if (app.getChildList().size() > 0) {
                            for (int j = 0; j < app.getChildList().size(); j++) {
                                TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                                if (((NodeData) dirTreeNode.getContent()).name.equals(nameDetv)) {
                                    dirTreeNode.setSelected(true);
                                    if (dirTreeNode.getChildList().size() > 0) {
                                        for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {
                                            TreeNode2 threeNode = (TreeNode2) dirTreeNode.getChildList().get(k);
                                            threeNode.setSelected(false);
                                        }
                                    }
                                } else {
                                    dirTreeNode.setSelected(false);
                                    if (dirTreeNode.getChildList().size() > 0) {
                                        for (int s = 0; s < dirTreeNode.getChildList().size(); s++) {
                                            TreeNode2 threeNode = (TreeNode2) dirTreeNode.getChildList().get(s);
                                            threeNode.setSelected(false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                treeAdapter.notifyDataSetChanged();
                pagerText.setText("当前选中:" + nameDetv);
                queryShopPage(true, false, "", selectedClsId, "" + dialogPageSize, "" + dialogNowPage, false, false, true);
            }

            @Override
            public void onFileSelected(boolean selDer, String nameFitv, String cls_id) {
                // A third-level pick clears every first- and second-level node and selects
                // third-level nodes by name. Their content is cast to FileNodeData, which
                // queryClassTreeView uses for that level only.
                selectedClsId = cls_id;
                dialogNowPage = 1;
                for (int i = 0; i < treeNodes.size(); i++) {
                    TreeNode2 app = treeNodes.get(i);
                    app.setSelected(false);
                    for (int j = 0; j < app.getChildList().size(); j++) {
                        TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                        dirTreeNode.setSelected(false);
                        for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {
                            TreeNode2 threeNode = (TreeNode2) dirTreeNode.getChildList().get(k);
                            if (((FileNodeData) threeNode.getContent()).name.equals(nameFitv)) {
                                threeNode.setSelected(true);
                            } else {
                                threeNode.setSelected(false);
                            }
                        }
                    }
                }
                treeAdapter.notifyDataSetChanged();
                pagerText.setText("当前选中:" + nameFitv);
                queryShopPage(true, false, "", selectedClsId, "" + dialogPageSize, "" + dialogNowPage, false, false, true);
            }
        });
        treeRec.setAdapter(treeAdapter);
    }

    /**
     * mh_yn sets mhYn (true gives Y). mhyn sets zcYn inverted (true gives N, false gives Y).
     * dloagshow says whether dialog views may be touched; without it the response only replaces
     * shopBody. isResLoad picks append or replace and turns on the page-total check.
     */
    private void queryShopPage(boolean mh_yn, boolean mhyn, String search, String cls_id, String page_size, String now_page, boolean isShow, boolean isResLoad, boolean dloagshow) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "PRO_LIST";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.searchStr = search;
        gysInfoBean.clsId = cls_id;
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
        String json = gson.toJson(gysInfoBean);
        String body = BaseApp.encryptPostBody(json, ApiConstants.getProInfo);
        String user_ip = (String) Hawk.get("user_ip");
        String url = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(url, body, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                // shopBody is replaced on every success, whether or not the dialog is showing.
                shopBody = gson.fromJson(body, ProductStockResponse.class);

                if (shopBody.items.size() > 0) {
                    if (dloagshow) {
                        showShopItems(shopBody, isResLoad);
                    }
                    if (isResLoad) {
                        // tpValue of the first item is read as the page total; e.g. dialogNowPage
                        // 3 with tpValue "3" stays 3 and paging stops.
                        int tp = Integer.parseInt(shopBody.items.get(0).tpValue);
                        // This paging check compares and clamps dialogNowPage and calls finishLoadMoreWithNoMoreData() on
                        // dialogRefresh, the fields the dialog list uses.
                        if (dialogNowPage >= tp) {
                            dialogNowPage = tp;
                            dialogRefresh.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    if (isResLoad) {
                        dialogRefresh.finishLoadMoreWithNoMoreData();
                    } else {
                        if (dloagshow) {
                            // An empty first page while the dialog is up replaces
                            // dialogCountAdapter, so the old rows disappear and the empty view
                            // shows.
                            View adpnull = EmptyViewFactory.createEmptyView(getActivity(), R.mipmap.kong, getString(R.string.this_no_gysfl));
                            dialogCountAdapter = new TabSelTopAdapter(getParentFragment().getContext());
                            shopCountRec.setAdapter(dialogCountAdapter);
                            dialogCountAdapter.setEmptyView(adpnull);
                        }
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
     * Mirror of showProductList for the dialog: isRefsload true appends to shopItems, false makes
     * shopItems the response list.
     */
    private void showShopItems(ProductStockResponse dataBean, boolean isRefsload) {

        if (isRefsload) {
            for (int i = 0; i < dataBean.items.size(); i++) {
                shopItems.add(dataBean.items.get(i));
            }
        } else {
            shopItems = new ArrayList<>();
            shopItems = dataBean.items;
        }

        dialogCountAdapter.setNewData(shopItems);
        dialogCountAdapter.notifyDataSetChanged();
    }

    /**
     * Fixed request: page 1 with pageSize 100, mhYn Y, zcYn N, no search text and the current
     * selectedClsId. The reply is parsed as a ProductResponse and only items.get(0) is used, so
     * each call adds one product or raises its printCount.
     */
    private void queryTmcProduct(boolean isShow, boolean isResLoad, boolean allck) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "TMC_PRO";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.searchStr = "";
        gysInfoBean.clsId = selectedClsId;
        gysInfoBean.pageSize = "100";
        gysInfoBean.nowPage = "1";
        gysInfoBean.mhYn = "Y";
        gysInfoBean.zcYn = "N";
        Gson gson = new Gson();
        String json = gson.toJson(gysInfoBean);
        String body = BaseApp.encryptPostBody(json, ApiConstants.getLastChgPro);
        String user_ip = (String) Hawk.get("user_ip");
        String url = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(url, body, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                productBody = gson.fromJson(body, ProductResponse.class);
                if (productBody.items.size() > 0) {
                    if (allck) {
                        selectedItems.add(new PrintProductInfo(productBody.items.get(0).proName, productBody.items.get(0).proId, productBody.items.get(0).printCount, productBody.items.get(0).unit, NumberFormatUtil.formatAmount(productBody.items.get(0).salePrice), NumberFormatUtil.formatAmount(productBody.items.get(0).vipPrice),
                                productBody.items.get(0).priceWay, productBody.items.get(0).proType, productBody.items.get(0).chgUserName, productBody.items.get(0).chgTime, productBody.items.get(0).vipPrice, productBody.items.get(0).proAddress,
                                productBody.items.get(0).rank, productBody.items.get(0).ppName, productBody.items.get(0).mallName, productBody.items.get(0).bzq, productBody.items.get(0).bzq, "订单时间:", "净重", "订单号", "规格"));
                        countRecordAdapter.setNewData(selectedItems);
                        countRecordAdapter.notifyDataSetChanged();
                    } else {
                        addProductToList(productBody);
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
     * Scale send dialog. Fields are prefilled from the stored tmc_* keys, and the dialog does
     * nothing while tmcDialog exists and isAdded() holds.
     */
    private void showTmcDialog() {
        if (tmcDialog != null && tmcDialog.isAdded()) {
            return;
        } else {

            CircleDialog.Builder builder = new CircleDialog.Builder();
            builder.setBodyView(R.layout.dloag_tmc, new OnCreateBodyViewListener() {
                @Override
                public void onCreateBodyView(View view) {
                    setDialogWindow(tmcDialog);
                    Button but_quxiao = view.findViewById(R.id.but_quxiao);
                    Button but_xiachuan = view.findViewById(R.id.but_xiachuan);
                    ImageView finis_dload = view.findViewById(R.id.finis_dload);
                    TextView tx_sel_tmc = view.findViewById(R.id.tx_sel_tmc);
                    EditText ed_ip_addres = view.findViewById(R.id.ed_ip_addres);
                    EditText ed_qian_zui = view.findViewById(R.id.ed_qian_zui);
                    EditText ed_miaos = view.findViewById(R.id.ed_miaos);
                    // Each field is prefilled only when its Hawk key holds non-empty text;
                    // otherwise the layout's own text stays.
                    if (Hawk.contains("tmc_type") && !TextUtils.isEmpty((CharSequence) Hawk.get("tmc_type"))) {
                        tx_sel_tmc.setText((CharSequence) Hawk.get("tmc_type"));
                    }
                    if (Hawk.contains("tmc_ip") && !TextUtils.isEmpty((CharSequence) Hawk.get("tmc_ip"))) {
                        ed_ip_addres.setText((CharSequence) Hawk.get("tmc_ip"));
                    }
                    if (Hawk.contains("tmc_qz") && !TextUtils.isEmpty((CharSequence) Hawk.get("tmc_qz"))) {
                        ed_qian_zui.setText((CharSequence) Hawk.get("tmc_qz"));
                    }
                    if (Hawk.contains("tmc_ms") && !TextUtils.isEmpty((CharSequence) Hawk.get("tmc_ms"))) {
                        ed_miaos.setText((CharSequence) Hawk.get("tmc_ms"));
                    }
                    tx_sel_tmc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showWheelDialog(tmcTypes, tx_sel_tmc, "请选择");
                        }
                    });
                    but_xiachuan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // IP and barcode prefix are required; ed_miaos may be empty and is
                            // stored as it is.
                            if (TextUtils.isEmpty(ed_ip_addres.getText().toString())) {
                                showToast("请输入正确IP地址");
                            } else if (TextUtils.isEmpty(ed_qian_zui.getText().toString())) {
                                showToast("请输入条码前缀");
                            } else {
                                // All four values are saved before sending, so the next dialog
                                // opens with them even if the send fails.
                                Hawk.put("tmc_ip", ed_ip_addres.getText().toString());
                                Hawk.put("tmc_type", tx_sel_tmc.getText().toString());
                                Hawk.put("tmc_qz", ed_qian_zui.getText().toString());
                                Hawk.put("tmc_ms", ed_miaos.getText().toString());
                                // Type text equal to neither tmcTypes entry sends nothing and
                                // leaves the dialog open.
                                switch (tx_sel_tmc.getText().toString()) {
                                    case "大华条码秤":
                                        // 大华秤
                                        connectAndSend(ed_ip_addres.getText().toString(), ed_qian_zui.getText().toString());
                                        break;

                                    case "顶尖条码秤":
                                        connectPluAndSend(ed_ip_addres.getText().toString(), ed_qian_zui.getText().toString());
                                        break;
                                }
                            }
                        }
                    });


                    but_quxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Nulling tmcDialog lets the next showTmcDialog build a new one;
                            // uiHandler does the same after a what 1 result.
                            tmcDialog.dismiss();
                            tmcDialog = null;
                        }
                    });
                    finis_dload.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tmcDialog.dismiss();
                            tmcDialog = null;
                        }
                    });
                }
            });
            tmcDialog = builder.show(getChildFragmentManager());
        }
    }

    private void showWheelDialog(List<String> dataList, TextView edtx, String title) {
        // The first item is preset to match setSeletion(0) in WheelDialogCallback, so confirming
        // without scrolling takes it. An empty or null list leaves "", which WheelAddClickListener
        // treats as no choice.
        selectedWheelItem = "";
        if (dataList == null || dataList.size() < 1) {
            selectedWheelItem = "";
        } else {
            selectedWheelItem = dataList.get(0);
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        // setCancelable(false) leaves closing to the buttons wired in WheelDialogCallback.
        builder.setBodyView(R.layout.dloag_wheeview, new WheelDialogCallback(this, title, dataList, edtx));
        wheelDialog = builder.show(getChildFragmentManager());
    }


    // 大华秤
    public void connectAndSend(String ip, String qz) {
        // The progress message is sent from the calling thread before the work is handed to the
        // executor.
        Message msg = Message.obtain();
        msg.what = 0;
        msg.obj = "正在下传...";
        uiHandler.sendMessage(msg);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // A socket that is connected and not closed is reused for the next send.
                    if (socket == null || !socket.isConnected() || socket.isClosed()) {
                        socket = new Socket();
                        // Port 4001 is fixed. The 20 s read timeout set below bounds the readLine
                        // calls in sendScaleData and sendScaleGoods.
                        InetSocketAddress socketAddress = new InetSocketAddress("" + ip, 4001);
                        socket.connect(socketAddress, 10000);//后面的参数为多少时间后停止连接
                        socket.setSoTimeout(20 * 1000);// 20s
                        sendScaleData(ip, qz);
                    } else {
                        sendScaleData(ip, qz);
                    }
                } catch (IOException error) {
                    // A failed connect closes the socket and reports through what 1, which also
                    // closes the loading and send dialogs.
                    error.printStackTrace();
                    closeSocket();
                    Message errorMsg = Message.obtain();
                    errorMsg.what = 1;
                    errorMsg.obj = "连接秤失败" + error.toString();
                    uiHandler.sendMessage(errorMsg);
                }
            }
        });
    }

    // 顶尖秤
    public void connectPluAndSend(String ip, String qz) {
        // The 顶尖 path syncs through PluSyncManager: once connected it sends the PLU file, and the
        // result (下传成功 or 下传失败) is posted to uiHandler.
        LogUtils.d("结果:正在连接秤...");
        // A new PluSyncManager replaces any previous one on each send. It is stored before
        // startSync so onPluConnected can use it from the callback.
        syncManager = new PluSyncManager();
        syncManager.startSync(ip, new PluSyncManager.SyncCallback() {
            @Override
            public void onComplete(boolean bFlag, String arg1) {
                // onComplete logs bFlag and arg1 and calls onPluConnected in either case; only
                // onResult posts to uiHandler, as a what 1 whose text bFlag chooses.
                LogUtils.d("结果:" + bFlag);
                LogUtils.d("结果：" + arg1);
                onPluConnected(qz);
            }

            @Override
            public void onResult(boolean bComplete, boolean bFlag, String info) {
                LogUtils.d("结果：" + info);
                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = bFlag ? "下传成功" : "下传失败" + info;
                uiHandler.sendMessage(msg);
            }
        });
    }

    // 连接设备成功
    public void onPluConnected(String qz) {
        // writePluFile's result goes straight to parsePluFileInBackground, on whatever thread
        // PluSyncManager calls onComplete from.
        syncManager.parsePluFileInBackground(writePluFile());

    }

    /**
     * Writes selectedItems as the PLU text file that PluSyncManager reads: its header, then per item
     * the PLU no. (last 4 digits of the id), item code (last 7), department 0, name, price, unit 0.
     * Returns the file's path, or "" when it cannot be written.
     */
    private String writePluFile() {
        StringBuilder sb = new StringBuilder(PluSyncManager.itemHeader).append("\r\n");
        for (PrintProductInfo item : selectedItems) {
            // For example, id "2023001234" gives PLU "1234" and code "3001234"; ids of 4 or fewer
            // characters (7 or fewer for the code) are used whole. Fields are tab-separated and
            // each line ends in CR LF.
            String plu = item.id.length() > 4 ? item.id.substring(item.id.length() - 4) : item.id;
            String code = item.id.length() > 7 ? item.id.substring(item.id.length() - 7) : item.id;
            sb.append(plu).append("\t").append(code).append("\t0\t").append(item.name).append("\t")
                    .append(item.salePrice).append("\t0\r\n");
        }
        // plu.txt in the cache directory is overwritten on every send. try-with-resources closes
        // the writer before the path is returned.
        File file = new File(getContext().getCacheDir(), "plu.txt");
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), PluSyncManager.fileEncoding)) {
            out.write(sb.toString());
            return file.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }


    // 大华秤
    public void sendScaleData(String ip, String qz) {
        // Without a connected socket this starts over through connectAndSend, which queues a new
        // connect on the executor. With one, it writes the fixed command bytes in b, waits for a
        // single reply line, then converts every selected product and passes the list to
        // sendScaleGoods.
        if (socket == null || !socket.isConnected()) {
            connectAndSend(ip, qz);
        } else {
            try {
                byte[] b = new byte[]{0x21, 0x30, 0x49, 0x41, 0x0D, 0x0A, 0x03};
                socket.getOutputStream().write(b);
                InputStreamReader ipr = new InputStreamReader(socket.getInputStream());
                reader = new BufferedReader(ipr);
                String str = reader.readLine();
                if (selectedItems != null && selectedItems.size() > 0) {
                    ArrayList<ProductInfo> scaleGoodsList = new ArrayList<>();
                    for (int i = 0; i < selectedItems.size(); i++) {
                        ProductInfo barCodeScaleGoods = new ProductInfo();
                        String plu = selectedItems.get(i).id;
                        String pro_id = selectedItems.get(i).id;

                        // PLU is the last 4 characters of the id and the code is the last 7, as in
                        // writePluFile. The price is the formatted salePrice parsed as a float,
                        // and the unit is always "0".
                        if (plu.length() > 4) {
                            plu = plu.substring(plu.length() - 4, plu.length());
                        }
                        if (pro_id.length() > 7) {
                            pro_id = pro_id.substring(pro_id.length() - 7, pro_id.length());
                        }
                        LogUtils.d("编码:" + pro_id);
                        barCodeScaleGoods.plu = (plu);
                        barCodeScaleGoods.code = (pro_id);
                        barCodeScaleGoods.price = Float.parseFloat(selectedItems.get(i).salePrice);
                        barCodeScaleGoods.goodsName = (selectedItems.get(i).name);
                        barCodeScaleGoods.unit = ("0");
                        barCodeScaleGoods.prefix = qz;
                        ((ArrayList) scaleGoodsList).add(barCodeScaleGoods);
                    }
                    // No product records are sent when selectedItems is empty.
                    sendScaleGoods((ArrayList) scaleGoodsList);
                }
            } catch (IOException e) {
                e.printStackTrace();
                Message errorMsg = Message.obtain();
                errorMsg.what = 1;
                errorMsg.obj = "下传失败" + e.toString();
                uiHandler.sendMessage(errorMsg);
            }
        }
    }

    /**
     * Sends one record per product and counts the records whose reply line is non-empty. Each
     * failed item posts its own what 1 at once. After the loop, a single what 1 reports success
     * when at least one item got a reply, and failure otherwise.
     */
    public void sendScaleGoods(ArrayList<ProductInfo> goodsList) {
        int prnum = 0;
        if (goodsList.size() > 0) {
            int num = goodsList.size();
            Message msg = Message.obtain();
            msg.what = 0;
            msg.obj = "正在下传...";
            uiHandler.sendMessage(msg);
            // 单个发送
            for (int i = 0; i < goodsList.size(); i++) {
                String plu = goodsList.get(i).plu;
                String code = goodsList.get(i).code;
                // Price in hundredths with the fraction dropped, then left-padded: 12.5 becomes
                // 1250 and then "001250". The code is padded to 7 digits the same way, so "123"
                // becomes "0000123".
                String price = String.valueOf(new Double(goodsList.get(i).price * 100).intValue());
                // toGbkCode turns the name into digit codes before formatting.
                String goodsName = toGbkCode(goodsList.get(i).goodsName);
                String unit = goodsList.get(i).unit;
                while (code.length() < 7) code = "0" + code;
                while (price.length() < 6) price = "0" + price;

                // Record layout: plu, padded code, padded price and unit after the fixed leading
                // characters, then fixed digits, the barcode prefix twice, a run of zeros, and the
                // name codes between B and CDE.
                String goodsInfo = String.format("!0V%sA%s%s%s000000999" + goodsList.get(i).prefix + goodsList.get(i).prefix + "0000000000000000000000000000000000000000000000B%sCDE", plu, code, price, unit, goodsName);
                byte[] b = goodsInfo.getBytes();
                // sendBytes appends the terminator bytes; only SEND_SUCCESS goes on to wait for a
                // reply line.
                String result = sendBytes(b);
                if (result.equals("SEND_SUCCESS")) {
                    try {
                        InputStreamReader ipr = new InputStreamReader(socket.getInputStream());
                        reader = new BufferedReader(ipr);
                        String str = reader.readLine();
                        if (str != null && str.length() > 0) {
                            prnum++;
                        } else {
                            msg = Message.obtain();
                            msg.what = 1;
                            msg.obj = "下传失败";
                            uiHandler.sendMessage(msg);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        msg = Message.obtain();
                        msg.what = 1;
                        msg.obj = "下传失败" + e.toString();
                        uiHandler.sendMessage(msg);
                    }
                } else {
                    msg = Message.obtain();
                    msg.what = 1;
                    msg.obj = "下传失败";
                    uiHandler.sendMessage(msg);
                }
            }
            if (num == prnum) {
                msg = Message.obtain();
                msg.what = 1;
                msg.obj = "下传成功";
                uiHandler.sendMessage(msg);
            } else if (prnum > 0) {
                msg = Message.obtain();
                msg.what = 1;
                msg.obj = "下传成功";
                uiHandler.sendMessage(msg);
            } else {
                msg = Message.obtain();
                msg.what = 1;
                msg.obj = "下传失败";
                uiHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Two-digit upper-case hex of one byte. charToCode parses it back with radix 16, which yields
     * the unsigned value 0 to 255.
     */
    private String byteToHex(byte b) {
        return bytesToHex(new byte[]{b});
    }

    private String bytesToHex(byte[] b) {
        String ret = "";
        for (int i = 0; i < b.length; i++) {
            // & 0xFF treats the byte as unsigned, so 0xB0 gives "B0" rather than a negative value;
            // a single hex digit is zero-padded, e.g. 0x0A gives "0A".
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            ret += hex.toUpperCase();
        }
        return ret;
    }

    /**
     * Concatenates charToCode for each char; characters that yield "" add nothing.
     */
    private String toGbkCode(String str) {
        String result = "";
        for (int i = 0; i < str.length(); i++) {
            result += charToCode(str.charAt(i));
        }
        return result;
    }

    /**
     * Encodes one char in GB2312. A two-byte result gives each byte minus 160 as two decimal
     * digits, e.g. bytes 0xB0 0xC1 give 16 and 33, so "1633". A one-byte result gives its value
     * minus 33 plus 301, padded to four digits, e.g. 0x41 gives 65 - 33 + 301 = 333, so "0333".
     * Any other length, including the empty array left when the charset is missing, gives "".
     */
    private String charToCode(char ch) {
        byte[] bs = new byte[0];
        String s = String.valueOf(ch);
        try {
            bs = s.getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (bs.length == 2) {
            String result = "";
            for (int i = 0; i < bs.length; i++) {
                int r = Integer.parseInt(byteToHex(bs[i]), 16) - 128 - 32;
                String str = r + "";
                if (str.length() == 1) {
                    str = "0" + str;
                }
                result += str;
            }
            return result;
        }
        if (bs.length == 1) {
            int r = Integer.parseInt(byteToHex(bs[0]), 16);
            r = r - 33;
            r = r + 301;
            String result = r + "";
            while (result.length() < 4) {
                result = "0" + result;
            }
            return result;
        }
        return "";
    }

    // 大华秤
    private String sendBytes(byte[] b) {

        // Returns NOT_CONNECT without writing when there is no connected socket, SEND_FAIL on an
        // IOException, and SEND_SUCCESS once the bytes and the three appended terminator bytes are
        // written. No reply is read here.
        byte[] append = new byte[]{0x0D, 0x0A, 0x03};
        String status = "";
        try {
            if (socket == null || !socket.isConnected() || socket.getOutputStream() == null) {
                status = "NOT_CONNECT";
            } else {
                b = concatBytes(b, append);
                socket.getOutputStream().write(b);
                status = "SEND_SUCCESS";
            }
        } catch (IOException e) {
            e.printStackTrace();

            status = "SEND_FAIL";
        }
        return status;

    }

    // 大华秤
    private byte[] concatBytes(byte[] bt1, byte[] bt2) {
        // Returns a new array holding bt1 followed by bt2; neither input is changed.
        byte[] bt3 = new byte[bt1.length + bt2.length];
        System.arraycopy(bt1, 0, bt3, 0, bt1.length);
        System.arraycopy(bt2, 0, bt3, bt1.length, bt2.length);
        return bt3;
    }

    /**
     * Bound to the looper of the thread that constructs the fragment, so messages sent from
     * executor threads are handled there. what 0 replaces any loading dialog with one showing
     * msg.obj; what 1 toasts msg.obj, closes the loading dialog and dismisses the send dialog.
     * Other what values are ignored.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.cancel();
                        progressDialog = null;
                    }
                    progressDialog = KeyboardPanel.createLoadingDialog(getContext(), msg.obj + "", false);
                    progressDialog.show();
                    break;
                case 1:
                    showToast("" + msg.obj.toString());
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.cancel();
                        progressDialog = null;
                    }
                    if (tmcDialog != null && tmcDialog.isAdded()) {
                        tmcDialog.dismiss();
                        tmcDialog = null;
                    }
                    break;
            }
        }
    };


    private void closeSocket() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the scale socket along with the fragment; a read still blocked on it in an
        // executor thread then ends with an IOException.
        closeSocket();
    }

    private void logStorageInfo() {
        // 获得存储卡的路径
        Environment.getExternalStorageDirectory();

        Log.d("结果:", "Path:" + Environment.getExternalStorageDirectory().toString() + " down:" + Environment.getDownloadCacheDirectory().toString());
    }
}
