/*
 * Shows a paged table of voucher rows beside a class tree of up to three levels, and hosts the
 * dialogs that add, edit and delete vouchers and classes. Each server call in this class
 * serializes a bean with Gson, encrypts it with BaseApp.encryptPostBody and posts it through
 * HttpHelper to an address built from the stored user_ip. Tree callbacks write selectedClassId and
 * selectedClassName, which the list requests, the add-voucher dialog and the class dialogs read
 * later. pageNumber, listedClassId and cardItems carry paging state from one reply to the next,
 * and the dialog fields are shared with the small listener classes in this package that dismiss
 * and clear them.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.base.BaseFragment;
import com.quarator.byksellpad.util.DateUtil;
import com.quarator.byksellpad.util.EmptyViewFactory;
import com.quarator.byksellpad.util.QxPermissionUtil;
import com.quarator.byksellpad.util.view.tree.DirNodeProvider;
import com.quarator.byksellpad.util.view.tree.FileNodeData;
import com.quarator.byksellpad.util.view.tree.NodeData;
import com.quarator.byksellpad.util.view.tree.NodeProvider;
import com.quarator.byksellpad.util.view.tree.RootNodeProvider;
import com.quarator.byksellpad.util.view.tree.TreeAdapter;
import com.quarator.byksellpad.util.view.tree.TreeNode2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.ui.adapter.TabComfileAdapter;
import app.ui.adapter.TableRowAdapter;
import app.bean.PointsRuleResponse;
import app.bean.CategoryListResponse;
import app.bean.VoucherUsageResponse;
import app.model.CategoryItem;
import app.model.TableRow;
import app.cloud.ApiConstants;
import app.cloud.HttpHelper;
import app.bean2.AddKqPostBean;
import app.bean2.KqBean;
import app.bean2.SetPostShop;
import app.bean2.SupplierInfoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.quarator.bykSellPad.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.orhanobut.hawk.Hawk;
import com.google.gson.Gson;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class CardFragment extends BaseFragment {


    /**
     * Holds the layout inflated in onCreateView; setUserVisibleHint returns early while it is
     * null, so a visibility hint that arrives before the view exists starts no load and leaves the
     * first load to onViewCreated.
     */
    private View rootView22;
    /**
     * Set on the first setUserVisibleHint call that finds a root view. onViewCreated checks it so the first load
     * is not started twice.
     */
    private boolean isLoaded3 = false;
    /**
     * True after a visible hint was handled, so a hidden hint calls onVisibilityChanged(false)
     * only when the fragment was shown before; with two hidden hints in a row only the first is
     * forwarded.
     */
    private boolean isShownToUser;
    RecyclerView topRecycler;
    RecyclerView countRecycler;
    RecyclerView treeRecycler;
    Button addSupplierButton;
    LinearLayout suliLayout;
    ImageView refreshImage;
    private TabComfileAdapter cardTopAdapter;
    private TableRowAdapter cardListAdapter;
    private TreeAdapter treeAdapter;
    private List<TreeNode2> treeNodes;
    private SmartRefreshLayout refreshLayout;
    private TextView queryText;
    private EditText searchEdit;
    private TextView pagerNumberText;
    private TextView editClassText;
    private TextView allShopText;
    private CheckBox fzCheckBox;
    private CheckBox mhCheckBox;
    /**
     * One header row with id 0 and eight column titles; initRecyclerViews gives it to
     * cardTopAdapter in topRecycler, a different recycler from countRecycler, so reloading or
     * replacing the list never touches the header.
     */
    List<TableRow> headerItems = new ArrayList<TableRow>() {{
        add(new TableRow(0L, "状态" ,"券名", "面额/折扣",  "到期时间","发券门店","会员姓名","核销", "操作"));
    }};
    /**
     * Both values are sent as strings. pageNumber is 1-based: fresh listings reset it to 1,
     * onLoadMore raises it by one, and requestCardList lowers it to the last page when a load-more
     * overshoots.
     */
    int pageSize = ApiConstants.defaultPageSize;
    int pageNumber = ApiConstants.defaultPageNumber;
    /**
     * "00" is the id every request uses for the whole listing. buildClassTree writes it back here
     * whenever the class reply contains a "00" entry, so each tree reload drops an earlier tree
     * selection.
     */
    String selectedClassId = "00";
    /**
     * Class id of the listing now in the table. Load-more continues this listing.
     */
    String listedClassId = "00";
    /**
     * Label of the picked tree node, in the "name(id)" form the tree shows; empty means nothing is
     * picked, and the add-voucher button then shows a prompt instead of opening its dialog.
     */
    String selectedClassName = "";
    /**
     * Last parsed list reply; showCardList takes its rows and totals from it.
     */
    private VoucherUsageResponse cardListData;
    /**
     * Rows handed to cardListAdapter. Load-more pages are appended to it, fresh listings replace
     * it with the reply's list, and a successful delete in submitCard removes the matching row
     * from it.
     */
    private List<VoucherUsageResponse.VoucherUsage> cardItems  = new ArrayList<>();

    @Override
    protected void initView() {

    }

    /**
     * Wires the buttons, check box and refresh layout. Every listener set here reads views bound
     * in onCreateView, so those fields must already be set when this runs.
     */
    @Override
    protected void initData() {
        editClassText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks the server about the selected class; requestClassInfo then opens the edit
                // dialog when the class has rules and the add dialog when it has none, each behind
                // its own permission.
                requestClassInfo(selectedClassId,true);
            }
        });
        addSupplierButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The permission is tested before the class, so a user without the right gets the
                // permission prompt even when no class is picked.
                boolean b1 = QxPermissionUtil.hasQxPermission("增加卡券");
                if (!b1) {
                    showToast("无此权限,请联系管理员");
                    return;
                }
                if(TextUtils.isEmpty(selectedClassName)){
                    showToast("请先选择卡券类别");
                    return;
                }
                showAddCardDialog(selectedClassName);
            }
        });
        // This adapter can later be swapped out: requestCardList installs a fresh TableRowAdapter
        // with an empty view when a fresh listing comes back with no rows.
        countRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
        cardListAdapter = new TableRowAdapter(getParentFragment().getContext());
        countRecycler.setAdapter(cardListAdapter);
        // Load-more is allowed but not started automatically at the bottom of the list, so the
        // user must pull up to fetch the next page.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(false);
        // g advances the page and requests with isResLoad true, so rows are appended. b restarts
        // at page 1 with isResLoad false, so rows are replaced. Both reuse the current search
        // text and check boxes; g keeps the class of the listing in the table, b the selected one.
        refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNumber+=1;
                // Concatenating with "" turns each value into a String for the request bean.
                // Passing listedClassId rather than selectedClassId keeps the next page inside the
                // listing already on screen even when the tree selection differs from it.
                requestCardList(mhCheckBox.isChecked(),fzCheckBox.isChecked(),""+searchEdit.getText().toString(),""+ listedClassId,""+ pageSize,""+ pageNumber,false,true);
                // finishLoadMore runs right after the request is sent, before its reply; the reply
                // may later call finishLoadMoreWithNoMoreData once the last page is reached.
                CardFragment.this.refreshLayout.finishLoadMore(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber = 1;
                requestCardList(mhCheckBox.isChecked(),fzCheckBox.isChecked(),""+searchEdit.getText().toString(),""+ selectedClassId,""+ pageSize,""+ pageNumber,false,false);
                // Clears the no-more-data state left by an earlier last page, so pulling up
                // fetches pages again after a refresh.
                CardFragment.this.refreshLayout.setNoMoreData(false);
                CardFragment.this.refreshLayout.finishRefresh(true);
            }
        });
        queryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The query button restarts at page 1 and lists class "00" with the typed search
                // text, whatever node is selected in the tree; listedClassId becomes "00".
                pageNumber = 1;
                requestCardList(mhCheckBox.isChecked(),fzCheckBox.isChecked(),searchEdit.getText().toString(),"00",""+ pageSize,""+ pageNumber,true,false);
            }
        });
        fzCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggling the check box reloads with the current pageNumber instead of resetting
                // it, and isResLoad false makes that page replace the table.
                requestCardList(mhCheckBox.isChecked(),fzCheckBox.isChecked(),searchEdit.getText().toString(),"00",""+ pageSize,""+ pageNumber,true,false);
            }
        });
        refreshImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloads the list as class "00" and rebuilds the tree; the tree reply may set
                // selectedClassId back to "00".
                requestCardList(mhCheckBox.isChecked(),fzCheckBox.isChecked(),searchEdit.getText().toString(),"00",""+ pageSize,""+ pageNumber,true,false);
                requestClassTree(""+selectedClassId,true);
            }
        });
        allShopText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With name and id cleared, the add-voucher button asks for a class again until a
                // tree node is picked.
                selectedClassName = "";
                selectedClassId = "00";
                searchEdit.setText("");
                requestCardList(mhCheckBox.isChecked(),fzCheckBox.isChecked(),searchEdit.getText().toString(),"00",""+ pageSize,""+ pageNumber,true,false);
                // The loops walk the three levels buildClassTree creates and unselect every node;
                // when the tree is empty the adapter is not notified.
                if (treeNodes.size() > 0) {
                    for (int i = 0; i < treeNodes.size(); i++) {
                        TreeNode2 rootNode = treeNodes.get(i);
                        rootNode.setSelected(false);
                        if (rootNode.getChildList().size() > 0) {
                            for (int j = 0; j < rootNode.getChildList().size(); j++) {
                                TreeNode2 dirTreeNode = (TreeNode2)rootNode.getChildList().get(j);
                                if (dirTreeNode.getChildList().size() > 0) {
                                    for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {
                                        TreeNode2 threeNode = (TreeNode2)dirTreeNode.getChildList().get(k);
                                        threeNode.setSelected(false);
                                    }
                                }
                                dirTreeNode.setSelected(false);
                            }
                        }
                    }
                    treeAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds every view field that initData and the request methods use; the root is also kept
        // in rootView22, which setUserVisibleHint tests before doing anything.
        rootView22 = inflater.inflate(R.layout.fragment_card,container,false);
        topRecycler = rootView22.findViewById(R.id.rec_top);
        countRecycler = rootView22.findViewById(R.id.rec_count);
        treeRecycler = rootView22.findViewById(R.id.rec_tree);
        addSupplierButton = rootView22.findViewById(R.id.but_zjgys);
        editClassText = rootView22.findViewById(R.id.tx_xgdj);
        allShopText = rootView22.findViewById(R.id.tx_allshop);
        refreshImage = rootView22.findViewById(R.id.img_refresh);
        pagerNumberText = rootView22.findViewById(R.id.tx_pager_number);
        suliLayout = rootView22.findViewById(R.id.frg_suli);
        refreshLayout = rootView22.findViewById(R.id.refreshlayouts);
        queryText = rootView22.findViewById(R.id.ic_query);
        searchEdit = rootView22.findViewById(R.id.ed_query);
        mhCheckBox = rootView22.findViewById(R.id.mh);
        fzCheckBox = rootView22.findViewById(R.id.ck_fzc);
        // Builds the tree adapter over an empty treeNodes list, so allShopText's handler can call
        // treeNodes.size() before the first tree reply arrives.
        initRecyclerViews();
        return rootView22;

    }

    private void initRecyclerViews() {
        // getParentFragment() is dereferenced here and in several other places, so this fragment
        // must be hosted as a child of another fragment.
        topRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
        cardTopAdapter = new TabComfileAdapter(getParentFragment().getContext());
        cardTopAdapter.setNewData(headerItems);
        topRecycler.setAdapter(cardTopAdapter);
        treeRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
        treeNodes = new ArrayList<>();
        // Root and directory providers render the rows; buildClassTree later replaces this adapter
        // with one configured the same way plus a click listener.
        treeAdapter = new TreeAdapter(treeNodes, Arrays.asList(new NodeProvider[]{
                new RootNodeProvider(),
                new DirNodeProvider()
        }));
        treeRecycler.setAdapter(treeAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (rootView22 == null) {
            return;
        }
        // Set before the visibility check, so even a hidden hint stops onViewCreated from running
        // the first load.
        isLoaded3 = true;
        // Each visible hint after the view exists calls onVisibilityChanged(true), which reloads
        // tree and list from page 1; switching back to this page twice runs loadData twice.
        if (isVisibleToUser) {
            onVisibilityChanged(true);
            isShownToUser = true;
        } else if (isShownToUser) {
            onVisibilityChanged(false);
            isShownToUser = false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Handles the case where no setUserVisibleHint call has arrived yet: if getUserVisibleHint() holds, the first load runs
        // here instead.
        if (!isLoaded3 && getUserVisibleHint()) {
            onVisibilityChanged(true);
            isShownToUser = true;
        }
    }


    /**
     * Hiding does nothing; only becoming visible triggers loadData.
     */
    @Override
    protected void onVisibilityChanged(boolean visible) {
        if (visible) {
            loadData();
        }
    }

    /**
     * Resets paging, asks for the tree with the current selectedClassId and for the list of class
     * "00" with the current search text and check boxes, then makes suliLayout visible.
     */
    protected void loadData() {
        pageNumber=1;
        requestClassTree(""+selectedClassId,true);
        requestCardList(mhCheckBox.isChecked(),fzCheckBox.isChecked(),""+searchEdit.getText().toString(),"00",""+ pageSize,""+ pageNumber,true,false);
        suliLayout.setVisibility(View.VISIBLE);


    }
    /**
     * Posts a KQ_LIST query. mh_yn becomes mhYn and mhyn becomes zcYn, each "Y" or "N"; isShow is
     * passed on to HttpHelper, and isResLoad chooses between appending a page and replacing the
     * table, both here and in showCardList.
     */
    private void requestCardList(boolean mh_yn,boolean mhyn,String search,String cls_id,String page_size,String now_page,boolean isShow,boolean isResLoad) {
        SetPostShop setPostShop = new SetPostShop();
        setPostShop.oper = "KQ_LIST";
        // mallId is set only when a non-empty mall_id is stored; otherwise the bean keeps its
        // default value.
        if(Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))){
            setPostShop.mallId = (String) Hawk.get("mall_id");
        }
        setPostShop.searchStr = search;
        setPostShop.clsId = cls_id;
        // Only fresh listings record their class, so a load-more keeps requesting the class of the
        // rows on screen. Example: the query button lists "00" while the tree still has "0101"
        // selected; the next load-more sends "00", not "0101".
        if (!isResLoad) {
            listedClassId = cls_id;
        }
        setPostShop.pageSize = page_size;
        setPostShop.nowPage = now_page;
        setPostShop.zcYn = "已发卡";
        // Callers pass mhCheckBox first and fzCheckBox second, so the first box sets mhYn and the
        // second sets zcYn; zcYn ends as "Y" or "N" from the second flag.
        if (mh_yn == true) {
            setPostShop.mhYn = "Y";
        } else {
            setPostShop.mhYn = "N";
        }
        if (mhyn) {
            setPostShop.zcYn = "Y";
        } else {
            setPostShop.zcYn = "N";
        }
        final Gson gson = new Gson();
        String postBody = gson.toJson(setPostShop);
        // The JSON body is encrypted with the getKqInfo key constant; the class queries use
        // getKqClsInfo and the change requests use kqInfoManager or kqClsManager.
        String encodeBody = BaseApp.encryptPostBody(postBody, ApiConstants.getKqInfo);
        String user_ip = (String) Hawk.get("user_ip");
        // The address is the prefix, the stored user_ip, the port suffix and the query path; the
        // change requests differ only in using sellManagerApi as the last part.
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, encodeBody, getContext() ,isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String responseBody) {
                cardListData = gson.fromJson(responseBody, VoucherUsageResponse.class);
                // When the list is empty, the outcome depends on isResLoad. A load-more only calls
                // finishLoadMoreWithNoMoreData(); otherwise a new adapter with an empty view replaces the table.
                if (cardListData.voucherUsages.size() > 0) {
                    // Rows are shown before the page check, so the last page's rows appear before
                    // load-more is closed.
                    showCardList(cardListData,isResLoad);
                    if(isResLoad){
                        // tp is read from the first row and used as the last page number. Example:
                        // pageNumber 4 with tp "3" sets pageNumber to 3 and ends load-more; a tp
                        // that is not a decimal integer makes parseInt throw.
                        int tp = Integer.parseInt(cardListData.voucherUsages.get(0).tp);
                        if (pageNumber >= tp) {
                            pageNumber = tp;
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // An empty load-more page only ends load-more and keeps the rows already
                    // shown.
                    if (isResLoad) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        View adpnull = EmptyViewFactory.createEmptyView(getActivity(),R.mipmap.kong,getString(R.string.this_no_gysfl));
                        // A fresh adapter takes the old rows off the table; it gets an item-child
                        // listener only when showCardList runs on a later non-empty reply.
                        cardListAdapter = new TableRowAdapter(getParentFragment().getContext());
                        countRecycler.setAdapter(cardListAdapter);
                        cardListAdapter.setEmptyView(adpnull);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // A failure only shows the message; pageNumber keeps any increment made by
                // onLoadMore.
                showToast(errorMsg);
            }

            @Override
            public void onError(String errorMsg) {
                showToast(errorMsg);
            }
        });
    }

    /**
     * Puts rows into the table: isRefsload true appends them to cardItems, false replaces
     * cardItems, and either way the adapter is handed cardItems again and redrawn.
     */
    private void showCardList(VoucherUsageResponse dataBean,boolean isRefsload) {

        if (isRefsload) {
            for (int i = 0; i < dataBean.voucherUsages.size(); i++) {
                cardItems.add(dataBean.voucherUsages.get(i));
            }
        } else {
            cardItems = new ArrayList<>();
            // cardItems now refers to the reply's own list, so later appends and the delete
            // removal change that list.
            cardItems = dataBean.voucherUsages;
        }
        cardListAdapter.setNewData(cardItems);
        cardListAdapter.notifyDataSetChanged();
        // The totals line is built from the first totals entry only.
        List<VoucherUsageResponse.VoucherUsageTotal> totals = dataBean.totals;
        // The totals text changes only when totals are present; otherwise the previous count and
        // sum stay on screen. For example, totalCount 25 and totalMoney 500 produce "共:  25  条
        // 面额合计:  500".
        if (totals != null && totals.size() > 0) {
            pagerNumberText.setText("共:  "+dataBean.totals.get(0).totalCount+"  条  面额合计:  "+dataBean.totals.get(0).totalMoney);
        }
        // The listener is set again on each call; it reads the row from the adapter's data at the
        // clicked position, so it follows whatever list the adapter holds when tapped.
        cardListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                VoucherUsageResponse.VoucherUsage dataBean = (VoucherUsageResponse.VoucherUsage)adapter.getData().get(position);
                int id = view.getId();
                // Delete and edit each test their own permission before a dialog opens; taps on
                // other child views do nothing.
                if(id == R.id.but_delete){
                    boolean b1 = QxPermissionUtil.hasQxPermission("删除卡券");
                    if (!b1) {
                        showToast("无此权限,请联系管理员");
                        return;
                    }
                    showDeleteCardDialog(dataBean);
                }else if(id == R.id.but_xiu_gai){
                    boolean b1 = QxPermissionUtil.hasQxPermission("修改卡券");
                    if (!b1) {
                        showToast("无此权限,请联系管理员");
                        return;
                    }
                    showEditCardDialog(dataBean);
                }

            }
        });
    }


    /**
     * Posts a CLS_LIST query for cls_id with zcYn "Y"; a non-empty reply rebuilds the whole tree,
     * an empty one leaves the current tree and selection as they are.
     */
    private void requestClassTree(String cls_id,boolean isShow) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "CLS_LIST";
        if(Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))){
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.clsId = cls_id;
        gysInfoBean.zcYn = "Y";
        final Gson gson = new Gson();
        String postBody = gson.toJson(gysInfoBean);
        String encodeBody = BaseApp.encryptPostBody(postBody, ApiConstants.getKqClsInfo);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, encodeBody, getContext() ,isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String responseBody) {
                CategoryListResponse gysClsInfoBean = gson.fromJson(responseBody, CategoryListResponse.class);
                if (gysClsInfoBean.categories.size() > 0) {
                    buildClassTree(gysClsInfoBean);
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
     * Buckets for one build, one per id length; they are fields reused across builds and cleared
     * at the start of each.
     */
    List<CategoryItem> firstLevelItems = new ArrayList<CategoryItem>(){};
    List<CategoryItem> secondLevelItems = new ArrayList<CategoryItem>(){};
    List<CategoryItem> thirdLevelItems = new ArrayList<CategoryItem>(){};
    /**
     * Builds the tree from id lengths: 4 characters make a first-level node, 6 a second-level and
     * 8 a third-level one, and children attach where parentClsId equals the parent's id. Example:
     * "0101", then "010102" with parent "0101", then "01010203" with parent "010102" form one
     * chain; an item whose parent is absent, or whose id has another length, is left out.
     */
    private void buildClassTree(CategoryListResponse gysClsInfoBean) {
        // A new list, so the adapter built below and the selection handlers work on the new nodes,
        // not the old ones.
        treeNodes = new ArrayList<>();
        // 清空子列表
        firstLevelItems.clear();
        secondLevelItems.clear();
        thirdLevelItems.clear();
        for (int i = 0; i < gysClsInfoBean.categories.size(); i++) {
            // The "00" entry is not made a node; it resets the selection and labels allShopText as
            // its name followed by "(00)".
            if (gysClsInfoBean.categories.get(i).clsId.equals("00")) {
                selectedClassId = gysClsInfoBean.categories.get(i).clsId;
                selectedClassName = "";
                allShopText.setText(gysClsInfoBean.categories.get(i).clsName + "(" + gysClsInfoBean.categories.get(i).clsId + ")");
            }
            // 一级分类
            if (gysClsInfoBean.categories.get(i).clsId.length() == 4) {
                firstLevelItems.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName + "(" + gysClsInfoBean.categories.get(i).clsId + ")", gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).subClsName));
            } else if (gysClsInfoBean.categories.get(i).clsId.length() == 6) {
                // 二级分类
                secondLevelItems.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName + "(" + gysClsInfoBean.categories.get(i).clsId + ")", gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).subClsName));
            } else if (gysClsInfoBean.categories.get(i).clsId.length() == 8) {
                // 三级分类
                thirdLevelItems.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName + "(" + gysClsInfoBean.categories.get(i).clsId + ")", gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).subClsName));
            }
        }
        // 构建树形结构
        if (firstLevelItems.size() > 0) {
            for (int i = 0; i < firstLevelItems.size(); i++) {
                // 一级节点
                TreeNode2 firstNode = new TreeNode2<>(new NodeData(firstLevelItems.get(i).name+"",firstLevelItems.get(i).id));
                if (secondLevelItems.size() > 0) {
                    // Every second-level item is scanned for each first-level one, and every
                    // third-level item for each matching second-level one, so the work grows with
                    // the product of the bucket sizes.
                    for (int j = 0; j < secondLevelItems.size(); j++) {
                        if (firstLevelItems.get(i).id.equals(secondLevelItems.get(j).parentId)) {
                            TreeNode2 twoNode = new TreeNode2<>(new NodeData(secondLevelItems.get(j).name+"",secondLevelItems.get(j).id));
                            if (thirdLevelItems.size() > 0) {
                                for (int k = 0; k < thirdLevelItems.size(); k++) {
                                    if (secondLevelItems.get(j).id.equals(thirdLevelItems.get(k).parentId)) {
                                        TreeNode2 threeNode = new TreeNode2<>(new FileNodeData(thirdLevelItems.get(k).name+"",thirdLevelItems.get(k).id));
                                        twoNode.addChild(threeNode);
                                    }
                                }
                            }
                            firstNode.addChild(twoNode);
                        }
                    }
                }
                // A first-level node is added even when no second-level item names it as parent.
                treeNodes.add(firstNode);
            }
        }
        // A new adapter is installed on each rebuild so the listener below sees the current nodes;
        // treeAdapter now points at it for later notifyDataSetChanged calls.
        treeRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
        treeAdapter = new TreeAdapter(treeNodes, Arrays.asList(new NodeProvider[]{
                new RootNodeProvider(),
                new DirNodeProvider()
        }));
        treeAdapter.setOnTreeNodeListener(new TreeAdapter.TreeAdapterListener() {

            @Override
            public boolean onNodeClick(TreeNode2 node, RecyclerView.ViewHolder holder, String cls_name,String cls_id) {
                // Only non-leaf rows reach onToggle, and its cast to DirViewHolder depends
                // on that.
                if (!node.isLeaf()) {
                    onToggle(!node.isExpand(), holder, cls_name,cls_id);
                }
                return false;
            }

            @Override
            public void onToggle(boolean expand, RecyclerView.ViewHolder holder, String cls_name,String cls_id) {
                ImageView ivArrow = ((DirNodeProvider.DirViewHolder)holder).getArrowView();
                // rotationBy is relative, so the arrow turns +90 on expand and -90 on collapse; it
                // keeps its angle only while every toggle passes through here.
                int rotateDegree = expand ? 90 : -90;
                ivArrow.animate().rotationBy(rotateDegree).start();
                // Expanding or collapsing also selects the node and reloads its vouchers from
                // page 1.
                selectedClassId = cls_id;
                selectedClassName = cls_name;
                // Selects the first-level node whose label equals cls_name and unselects
                // everything under it; otherwise unselects that root and selects a second-level
                // child with a matching label. A toggle always leaves third-level nodes
                // unselected.
                for (int i = 0; i < treeNodes.size(); i++) {
                    TreeNode2 rootNode = treeNodes.get(i);
                    if (((NodeData)rootNode.getContent()).name.equals(cls_name)) {
                        rootNode.setSelected(true);
                        // 二级分类
                        if (rootNode.getChildList().size() > 0) {
                            for (int j = 0; j < rootNode.getChildList().size(); j++) {
                                TreeNode2 dirTreeNode = (TreeNode2)rootNode.getChildList().get(j);
                                dirTreeNode.setSelected(false);
                                // 三级分类
                                if (dirTreeNode.getChildList().size() > 0) {
                                    for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {
                                        TreeNode2 fileTreeNode = (TreeNode2)dirTreeNode.getChildList().get(k);
                                        fileTreeNode.setSelected(false);
                                    }
                                }
                            }
                        }
                    } else {
                        rootNode.setSelected(false);
                        // 二级分类
                        if (rootNode.getChildList().size() > 0) {
                            for (int j = 0; j < rootNode.getChildList().size(); j++) {
                                TreeNode2 dirTreeNode = (TreeNode2)rootNode.getChildList().get(j);
                                if (((NodeData)dirTreeNode.getContent()).name.equals(cls_name)) {
                                    dirTreeNode.setSelected(true);
                                    // 三级分类
                                    if (dirTreeNode.getChildList().size() > 0) {
                                        for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {
                                            TreeNode2 fileTreeNode = (TreeNode2)dirTreeNode.getChildList().get(k);
                                            fileTreeNode.setSelected(false);
                                        }
                                    }
                                } else {
                                    dirTreeNode.setSelected(false);
                                    // 三级分类
                                    if (dirTreeNode.getChildList().size() > 0) {
                                        for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {
                                            TreeNode2 fileTreeNode = (TreeNode2)dirTreeNode.getChildList().get(k);
                                            fileTreeNode.setSelected(false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // After the tree redraw the search text is cleared and page 1 of the chosen class
                // replaces the table, which also sets listedClassId to it.
                treeAdapter.notifyDataSetChanged();
                searchEdit.setText("");
                pageNumber = 1;
                requestCardList(mhCheckBox.isChecked(),fzCheckBox.isChecked(),""+"",selectedClassId,""+ pageSize, ""+pageNumber,true,false);
            }

            // Same selection and reload as onToggle, without the arrow animation.
            @Override
            public void onDirSelected(boolean isSelect, String cls_name,String cls_id) {
                selectedClassId = cls_id;
                selectedClassName = cls_name;
                for (int i = 0; i < treeNodes.size(); i++) {
                    TreeNode2 rootNode = treeNodes.get(i);
                    if (((NodeData)rootNode.getContent()).name.equals(cls_name)) {
                        rootNode.setSelected(true);
                        // 二级分类
                        if (rootNode.getChildList().size() > 0) {
                            for (int j = 0; j < rootNode.getChildList().size(); j++) {
                                TreeNode2 dirTreeNode = (TreeNode2)rootNode.getChildList().get(j);
                                dirTreeNode.setSelected(false);
                                // 三级分类
                                if (dirTreeNode.getChildList().size() > 0) {
                                    for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {
                                        TreeNode2 fileTreeNode = (TreeNode2)dirTreeNode.getChildList().get(k);
                                        fileTreeNode.setSelected(false);
                                    }
                                }
                            }
                        }
                    } else {
                        rootNode.setSelected(false);
                        // 二级分类
                        if (rootNode.getChildList().size() > 0) {
                            for (int j = 0; j < rootNode.getChildList().size(); j++) {
                                TreeNode2 dirTreeNode = (TreeNode2)rootNode.getChildList().get(j);
                                if (((NodeData)dirTreeNode.getContent()).name.equals(cls_name)) {
                                    dirTreeNode.setSelected(true);
                                    // 三级分类
                                    if (dirTreeNode.getChildList().size() > 0) {
                                        for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {
                                            TreeNode2 fileTreeNode = (TreeNode2)dirTreeNode.getChildList().get(k);
                                            fileTreeNode.setSelected(false);
                                        }
                                    }
                                } else {
                                    dirTreeNode.setSelected(false);
                                    // 三级分类
                                    if (dirTreeNode.getChildList().size() > 0) {
                                        for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {
                                            TreeNode2 fileTreeNode = (TreeNode2)dirTreeNode.getChildList().get(k);
                                            fileTreeNode.setSelected(false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                treeAdapter.notifyDataSetChanged();
                searchEdit.setText("");
                pageNumber = 1;
                requestCardList(mhCheckBox.isChecked(),fzCheckBox.isChecked(),""+"",selectedClassId,""+ pageSize, ""+pageNumber,true,false);
            }

            // Unselects every first- and second-level node and selects each third-level node whose
            // label matches; third-level content is cast to FileNodeData, the type buildClassTree
            // gives that level.
            @Override
            public void onFileSelected(boolean isSelect, String cls_name,String cls_id) {
                selectedClassId = cls_id;
                selectedClassName = cls_name;
                for (int i = 0; i < treeNodes.size(); i++) {
                    TreeNode2 rootNode = treeNodes.get(i);
                    rootNode.setSelected(false);
                    // 二级分类
                    if (rootNode.getChildList().size() > 0) {
                        for (int j = 0; j < rootNode.getChildList().size(); j++) {
                            TreeNode2 dirTreeNode = (TreeNode2)rootNode.getChildList().get(j);
                            dirTreeNode.setSelected(false);
                            // 三级分类
                            if (dirTreeNode.getChildList().size() > 0) {
                                for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {
                                    TreeNode2 threeNode = (TreeNode2)dirTreeNode.getChildList().get(k);
                                    if (((FileNodeData)threeNode.getContent()).name.equals(cls_name)) {
                                        threeNode.setSelected(true);
                                    } else {
                                        threeNode.setSelected(false);
                                    }
                                }
                            }
                        }
                    }

                }
                treeAdapter.notifyDataSetChanged();
                searchEdit.setText("");
                pageNumber = 1;
                requestCardList(mhCheckBox.isChecked(),fzCheckBox.isChecked(),""+"",selectedClassId,""+ pageSize, ""+pageNumber,true,false);
            }
        });
        treeRecycler.setAdapter(treeAdapter);
    }


    /**
     * Shared by the add and the edit voucher dialogs, so while either is shown neither one can be
     * opened again.
     */
    private BaseCircleDialog addCardDialog;
    /**
     * Opens the add-voucher dialog, with kq_name shown as its class. It returns at once if the
     * shared field holds a dialog for which isAdded() is true.
     */
    private void showAddCardDialog(final String kq_name) {
        if  (addCardDialog!= null && addCardDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_addkq, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        styleDialogWindow(addCardDialog);
                        Button but_add = view.findViewById( R.id.but_add);
                        Button but_qx = view.findViewById( R.id.but_qx);
                        ImageView finis_dload = view.findViewById( R.id.finis_dload);
                        final TextView tx_ssql = view.findViewById( R.id.tx_ssql);
                        final EditText tx_kqhm = view.findViewById( R.id.tx_kqhm);
                        final EditText tx_kqmm = view.findViewById( R.id.tx_kqmm);
                        final EditText tx_xspx = view.findViewById( R.id.tx_xspx);
                        final EditText tx_bzxx = view.findViewById( R.id.tx_bzxx);
                        tx_ssql.setText(kq_name);
                        finis_dload.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The close icon and the cancel button both dismiss and clear the
                                // field, so the next tap builds a new dialog.
                                if (addCardDialog != null && addCardDialog.isAdded()) {
                                    addCardDialog.dismiss();
                                    addCardDialog = null;
                                }
                            }
                        });
                        but_qx.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (addCardDialog != null && addCardDialog.isAdded()) {
                                    addCardDialog.dismiss();
                                    addCardDialog = null;
                                }
                            }
                        });
                        but_add.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Only the voucher number is required; password, sort order and
                                // memo may be left empty.
                                if (TextUtils.isEmpty(tx_kqhm.getText().toString())) {
                                    showToast("请输入卡券号码");
                                    return;
                                }
                                KqBean addKqBean = new KqBean();
                                addKqBean.oper = "ADD";
                                if(Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))){
                                    addKqBean.chgUserId = (String) Hawk.get("user_id");
                                }
                                if(Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))){
                                    addKqBean.mallId = (String) Hawk.get("mall_id");
                                }
                                // The voucher goes into the tree's selected class; tx_ssql shows
                                // that class's label, since the caller passes selectedClassName.
                                addKqBean.clsId = selectedClassId;
                                addKqBean.ascDesc = tx_xspx.getText().toString();
                                addKqBean.kqId = tx_kqhm.getText().toString();
                                addKqBean.psw = tx_kqmm.getText().toString();
                                addKqBean.userMemo = tx_bzxx.getText().toString();
                                addKqBean.imgUrl = "";
                                // Mode 0 reloads page 1 of selectedClassId on success and
                                // dismisses the dialog held in addCardDialog at tap time.
                                submitCard(true,addKqBean,addCardDialog,0);

                            }
                        });
                    }
                });
        addCardDialog = builder.show(getChildFragmentManager());
    }
    /**
     * Package-visible so DeleteDialogLayout and its cancel and confirm listeners can read, dismiss
     * and clear it.
     */
    BaseCircleDialog deleteCardDialog;
    private void showDeleteCardDialog(VoucherUsageResponse.VoucherUsage dataBean) {
        if  (deleteCardDialog!= null && deleteCardDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        // The row is bound into DeleteDialogLayout, whose confirm listener sends the row's
        // voucherId.
        builder.setBodyView(R.layout.dloag_delete, new DeleteDialogLayout(this, dataBean));
        deleteCardDialog = builder.show(getChildFragmentManager());
    }
    /**
     * Reuses the add layout with title and button relabelled and fields filled from the row; it
     * shares addCardDialog with the add dialog and submits EDIT in mode 1.
     */
    private void showEditCardDialog(VoucherUsageResponse.VoucherUsage dataBean) {
        if  (addCardDialog!= null && addCardDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_addkq, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        final Button but_add = view.findViewById( R.id.but_add);
                        TextView titlesss  = view.findViewById( R.id.titlesss);
                        titlesss.setText("修改卡券");
                        but_add.setText("修改");
                        Button but_qx = view.findViewById( R.id.but_qx);
                        ImageView finis_dload = view.findViewById( R.id.finis_dload);
                        final TextView tx_ssql = view.findViewById( R.id.tx_ssql);
                        final EditText tx_kqhm = view.findViewById( R.id.tx_kqhm);
                        // The number is shown in grey and cannot be focused for typing, yet its
                        // text is still sent as kqId, naming the row being edited.
                        tx_kqhm.setFocusable(false);
                        tx_kqhm.setTextColor(Color.parseColor("#999999"));
                        final EditText tx_kqmm = view.findViewById( R.id.tx_kqmm);
                        final EditText tx_xspx = view.findViewById( R.id.tx_xspx);
                        final EditText tx_bzxx = view.findViewById( R.id.tx_bzxx);
                        tx_ssql.setText(dataBean.clsName);
                        tx_kqhm.setText(dataBean.voucherId);
                        tx_kqmm.setText(dataBean.password);
                        tx_xspx.setText(dataBean.sortOrder);
                        tx_bzxx.setText(dataBean.memo);
                        finis_dload.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (addCardDialog != null && addCardDialog.isAdded()) {
                                    addCardDialog.dismiss();
                                    addCardDialog = null;
                                }
                            }
                        });
                        but_qx.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (addCardDialog != null && addCardDialog.isAdded()) {
                                    addCardDialog.dismiss();
                                    addCardDialog = null;
                                }
                            }
                        });
                        but_add.setOnClickListener(new View.OnClickListener(){
                            @Override
                            public void onClick(View view) {
                                if (TextUtils.isEmpty(tx_kqhm.getText().toString())) {
                                    showToast("请输入卡券号码");
                                    return;
                                }
                                KqBean addKqBean = new KqBean();
                                addKqBean.oper = "EDIT";
                                if(Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))){
                                    addKqBean.chgUserId = (String) Hawk.get("user_id");
                                }
                                if(Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))){
                                    addKqBean.mallId = (String) Hawk.get("mall_id");
                                }
                                // clsId is the row's own class, whose clsName tx_ssql displays.
                                addKqBean.clsId = dataBean.clsId;
                                addKqBean.ascDesc = tx_xspx.getText().toString();
                                addKqBean.kqId = tx_kqhm.getText().toString();
                                addKqBean.psw = tx_kqmm.getText().toString();
                                addKqBean.userMemo = tx_bzxx.getText().toString();
                                addKqBean.imgUrl = "";
                                // Mode 1 reloads page 1 of selectedClassId, which need not be the
                                // edited row's class.
                                submitCard(true,addKqBean,addCardDialog,1);
                            }
                        });
                    }
                });
        addCardDialog = builder.show(getChildFragmentManager());
    }
    /**
     * Posts an ADD, EDIT or DEL voucher to the manager path. addOrUpda picks the follow-up: 0 and
     * 1 reload the list for the current class from page 1. Any other value, such as 2 from the delete
     * confirm, edits cardItems locally without a new request. A failure only shows a toast.
     */
    final void submitCard(boolean isShow,KqBean orUpDataFlPostBean,BaseCircleDialog showFltcks,int addOrUpda) {
        final Gson gson = new Gson();
        String postBody = gson.toJson(orUpDataFlPostBean);
        // Voucher changes use the kqInfoManager key and the sellManagerApi path, unlike the list
        // query.
        String encodeBody = BaseApp.encryptPostBody(postBody, ApiConstants.kqInfoManager);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;
        HttpHelper.postJson(Http, encodeBody, getContext() ,isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String responseBody) {
                showToast("操作成功!");
                // Modes 0 and 1 take the same path: page 1 of selectedClassId replaces the table.
                if (addOrUpda == 0) {
                    pageNumber = 1;
                    requestCardList(mhCheckBox.isChecked(),fzCheckBox.isChecked(),""+"",selectedClassId,""+ pageSize, ""+pageNumber,true,false);
                } else if (addOrUpda == 1) {
                    pageNumber = 1;
                    requestCardList(mhCheckBox.isChecked(),fzCheckBox.isChecked(),""+"",selectedClassId,""+ pageSize, ""+pageNumber,true,false);
                } else {
                    if(cardItems.size()>0){
                        for (int i = 0; i < cardItems.size(); i++) {
                            // The deleted voucher's row is taken out of the local list.
                            if (cardItems.get(i).voucherId.equals(orUpDataFlPostBean.kqId)) {
                                cardItems.remove(i);
                            }
                        }
                        cardListAdapter.notifyDataSetChanged();
                    }
                }
                // Dismissal happens only on success; after a failure the dialog stays open with
                // its input.
                showFltcks.dismiss();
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
     * Dims the area behind the dialog by half. The dim amount applies only with FLAG_DIM_BEHIND
     * set, so both calls are needed. dialog2.getDialog() must provide a non-null window.
     */
    final void styleDialogWindow(BaseCircleDialog dialog2) {
        Window window = dialog2.getDialog().getWindow();
        window.setDimAmount(0.5f);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Holds the open class-edit dialog; its close and add buttons clear it, and
     * showEditCategoryDialog tests it before opening another.
     */
    private BaseCircleDialog categoryEditDialog;
    /**
     * Opens the class dialog filled from the first rule of the reply; requestClassInfo calls it
     * only when rules is non-empty. Modify sends EDIT and delete sends DEL, each with the current
     * text of every field.
     */
    private void showEditCategoryDialog(PointsRuleResponse detialBodyBean) {
        if (categoryEditDialog != null && categoryEditDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_flkq, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        styleDialogWindow(categoryEditDialog);
                        Button but_add = view.findViewById(R.id.but_add);
                        Button but_sanchu = view.findViewById(R.id.but_sanchu);
                        Button but_xugai = view.findViewById(R.id.but_xugai);
                        ImageView finis_dload = view.findViewById(R.id.finis_dload);
                        final EditText ed_flbm = view.findViewById(R.id.ed_flbm);
                        final EditText ed_kqme = view.findViewById(R.id.ed_kqme);
                        final EditText ed_flmc = view.findViewById(R.id.ed_flmc);
                        final EditText ed_kqzk = view.findViewById(R.id.ed_kqzk);
                        final EditText ed_kyfw = view.findViewById(R.id.ed_kyfw);
                        final EditText ed_kycs = view.findViewById(R.id.ed_kycs);
                        final EditText ed_mdxf = view.findViewById(R.id.ed_mdxf);
                        final EditText ed_jfdh = view.findViewById(R.id.ed_jfdh);
                        final EditText ed_kssj = view.findViewById(R.id.ed_kssj);
                        final EditText ed_jssj = view.findViewById(R.id.ed_jssj);
                        final EditText ed_xspx = view.findViewById(R.id.ed_xspx);
                        final EditText ed_dqzt = view.findViewById(R.id.ed_dqzt);
                        final EditText ed_bzxixm = view.findViewById(R.id.ed_bzxixm);
                        ed_flbm.setText(detialBodyBean.rules.get(0).clsId);
                        ed_kqme.setText(detialBodyBean.rules.get(0).kqMoney);
                        ed_flmc.setText(detialBodyBean.rules.get(0).clsName);
                        ed_kqzk.setText(detialBodyBean.rules.get(0).zkValue);
                        ed_kyfw.setText(detialBodyBean.rules.get(0).useFw);
                        ed_kycs.setText(detialBodyBean.rules.get(0).canUseCs);
                        ed_mdxf.setText(detialBodyBean.rules.get(0).ruleXfMoney);
                        ed_jfdh.setText(detialBodyBean.rules.get(0).jfGetValue);
                        ed_kssj.setText(detialBodyBean.rules.get(0).startTime);
                        ed_jssj.setText(detialBodyBean.rules.get(0).overTime);
                        ed_xspx.setText(detialBodyBean.rules.get(0).ascDesc);
                        ed_dqzt.setText(detialBodyBean.rules.get(0).state);
                        ed_bzxixm.setText(detialBodyBean.rules.get(0).userMemo);
                        // The state field opens a two-item wheel; the chosen text replaces the
                        // field only when the wheel is confirmed.
                        ed_dqzt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                List<String> strings= new ArrayList<String>(){
                                    {
                                        add("正常");
                                        add("删除");
                                    }
                                };
                                showWheelDialog(strings,ed_dqzt,"请选择");
                            }
                        });
                        // The scope field offers three items through the same wheel.
                        ed_kyfw.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                List<String> strings= new ArrayList<String>(){
                                    {
                                        add("全部通用");
                                        add("线上可用");
                                        add("线下可用");
                                    }
                                };
                                showWheelDialog(strings,ed_kyfw,"请选择");
                            }
                        });
                        finis_dload.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (categoryEditDialog != null && categoryEditDialog.isAdded()) {
                                    categoryEditDialog.dismiss();
                                    categoryEditDialog = null;
                                }
                            }
                        });
                        but_xugai.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The permission is tested again at tap time, then the four
                                // required fields are checked in order and the first empty one
                                // stops the request with its own prompt.
                                boolean b1 = QxPermissionUtil.hasQxPermission("修改卡券分类");
                                if (!b1) {
                                    showToast("无此权限,请联系管理员");
                                    return;
                                }
                                if (TextUtils.isEmpty(ed_flbm.getText().toString())) {
                                    showToast("请输入分类编码");
                                    return;
                                }
                                if (TextUtils.isEmpty(ed_flmc.getText().toString())) {
                                    showToast("请输入分类名称");
                                    return;
                                }
                                if (TextUtils.isEmpty(ed_kqme.getText().toString())) {
                                    showToast("请输入卡券面额");
                                    return;
                                }
                                if (TextUtils.isEmpty(ed_kqzk.getText().toString())) {
                                    showToast("请输入卡券折扣");
                                    return;
                                }
                                AddKqPostBean addKqPostBean = new AddKqPostBean();
                                addKqPostBean.oper = "EDIT";
                                if(Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))){
                                    addKqPostBean.chgUserId = (String) Hawk.get("user_id");
                                }
                                if(Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))){
                                    addKqPostBean.mallId = (String) Hawk.get("mall_id");
                                }
                                addKqPostBean.clsId = ed_flbm.getText().toString();
                                addKqPostBean.clsName = ed_flmc.getText().toString();
                                addKqPostBean.ascDesc = ed_xspx.getText().toString();
                                addKqPostBean.userMemo = ed_bzxixm.getText().toString();
                                addKqPostBean.imgUrl = "";
                                addKqPostBean.state = ed_dqzt.getText().toString();
                                addKqPostBean.kqMoney = ed_kqme.getText().toString();
                                addKqPostBean.zkValue = ed_kqzk.getText().toString();
                                addKqPostBean.ruleXfMoney = ed_mdxf.getText().toString();
                                addKqPostBean.startTime = ed_kssj.getText().toString();
                                addKqPostBean.overTime = ed_jssj.getText().toString();
                                addKqPostBean.jfGetValue = ed_jfdh.getText().toString();
                                addKqPostBean.canUseCs = ed_kycs.getText().toString();
                                addKqPostBean.useFw = ed_kyfw.getText().toString();
                                // On success submitCategory reloads the tree and dismisses this
                                // dialog.
                                submitCategory(true, addKqPostBean, categoryEditDialog);
                            }
                        });
                        // In this dialog the add button only checks the permission and then runs
                        // dismiss(); it sends no request.
                        but_add.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                boolean b1 = QxPermissionUtil.hasQxPermission("增加卡券分类");
                                if (!b1) {
                                    showToast("无此权限,请联系管理员");
                                    return;
                                }
                                if (categoryEditDialog != null && categoryEditDialog.isAdded()) {
                                    categoryEditDialog.dismiss();
                                    categoryEditDialog = null;
                                }
                            }
                        });
                        but_sanchu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Delete tests only its permission, not the required fields, and
                                // sends the same field set with oper DEL.
                                boolean b1 = QxPermissionUtil.hasQxPermission("删除卡券分类");
                                if (!b1) {
                                    showToast("无此权限,请联系管理员");
                                    return;
                                }
                                AddKqPostBean addKqPostBean = new AddKqPostBean();
                                addKqPostBean.oper = "DEL";
                                if(Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))){
                                    addKqPostBean.chgUserId = (String) Hawk.get("user_id");
                                }
                                if(Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))){
                                    addKqPostBean.mallId = (String) Hawk.get("mall_id");
                                }
                                addKqPostBean.clsId = ed_flbm.getText().toString();
                                addKqPostBean.clsName = ed_flmc.getText().toString();
                                addKqPostBean.ascDesc = ed_xspx.getText().toString();
                                addKqPostBean.userMemo = ed_bzxixm.getText().toString();
                                addKqPostBean.imgUrl = "";
                                addKqPostBean.state = ed_dqzt.getText().toString();
                                addKqPostBean.kqMoney = ed_kqme.getText().toString();
                                addKqPostBean.zkValue = ed_kqzk.getText().toString();
                                addKqPostBean.ruleXfMoney = ed_mdxf.getText().toString();
                                addKqPostBean.startTime = ed_kssj.getText().toString();
                                addKqPostBean.overTime = ed_jssj.getText().toString();
                                addKqPostBean.jfGetValue = ed_jfdh.getText().toString();
                                addKqPostBean.canUseCs = ed_kycs.getText().toString();
                                addKqPostBean.useFw = ed_kyfw.getText().toString();
                                submitCategory(true, addKqPostBean, categoryEditDialog);
                            }
                        });
                    }
                });
        categoryEditDialog = builder.show(getChildFragmentManager());
    }
    private BaseCircleDialog addCategoryDialog;
    /**
     * Package-visible so AddCategoryCloseListener can open it from the wheel. Start and end times
     * are prefilled and open date pickers; the add button tests no permission itself, while
     * requestClassInfo tests one before its own call.
     */
    final void  showAddCategoryDialog() {
        if  (addCategoryDialog!= null && addCategoryDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_fladdkq, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        styleDialogWindow(addCategoryDialog);
                        Button but_add = view.findViewById(R.id.but_add);
                        Button but_qx = view.findViewById(R.id.but_qx);
                        ImageView finis_dload = view.findViewById(R.id.finis_dload);
                        final EditText ed_flbm = view.findViewById(R.id.ed_flbm);
                        final EditText ed_kqme = view.findViewById(R.id.ed_kqme);
                        final EditText ed_flmc = view.findViewById(R.id.ed_flmc);
                        final EditText ed_kqzk = view.findViewById(R.id.ed_kqzk);
                        final EditText ed_kyfw = view.findViewById(R.id.ed_kyfw);
                        final EditText ed_kycs = view.findViewById(R.id.ed_kycs);
                        final EditText ed_mdxf = view.findViewById(R.id.ed_mdxf);
                        final EditText ed_jfdh = view.findViewById(R.id.ed_jfdh);
                        final EditText ed_kssj = view.findViewById(R.id.ed_kssj);
                        final EditText ed_jssj = view.findViewById(R.id.ed_jssj);
                        final EditText ed_xspx = view.findViewById(R.id.ed_xspx);
                        final EditText ed_dqzt = view.findViewById(R.id.ed_dqzt);
                        final EditText ed_bzxixm = view.findViewById(R.id.ed_bzxixm);
                        // The default validity runs from now to 30 days later, both as text from
                        // DateUtil.
                        ed_kssj.setText(DateUtil.currentDateTime());
                        ed_jssj.setText(DateUtil.dateTimeAfterDays(30));
                        ed_dqzt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                List<String> strings= new ArrayList<String>(){
                                    {
                                        add("正常");
                                        add("删除");
                                    }
                                };
                                showWheelDialog(strings,ed_dqzt,"请选择");
                            }
                        });
                        ed_kyfw.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                List<String> strings= new ArrayList<String>(){
                                    {
                                        add("全部通用");
                                        add("线上可用");
                                        add("线下可用");
                                    }
                                };
                                showWheelDialog(strings,ed_kyfw,"请选择");
                            }
                        });
                        ed_kssj.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Each date field opens the picker, which writes the picked time
                                // back into that same field.
                                showDatePicker(ed_kssj,0);
                            }
                        });
                        ed_jssj.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showDatePicker(ed_jssj,1);
                            }
                        });
                        finis_dload.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (addCategoryDialog != null && addCategoryDialog.isAdded()) {
                                    addCategoryDialog.dismiss();
                                    addCategoryDialog = null;
                                }
                            }
                        });
                        but_qx.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (addCategoryDialog != null && addCategoryDialog.isAdded()) {
                                    addCategoryDialog.dismiss();
                                    addCategoryDialog = null;
                                }
                            }
                        });
                        but_add.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The first empty required field stops the request with its
                                // prompt, in the order code, name, face value, discount.
                                if (TextUtils.isEmpty(ed_flbm.getText().toString())) {
                                    showToast("请输入分类编码");
                                    return;
                                }
                                if (TextUtils.isEmpty(ed_flmc.getText().toString())) {
                                    showToast("请输入分类名称");
                                    return;
                                }
                                if (TextUtils.isEmpty(ed_kqme.getText().toString())) {
                                    showToast("请输入卡券面额");
                                    return;
                                }
                                if (TextUtils.isEmpty(ed_kqzk.getText().toString())) {
                                    showToast("请输入卡券折扣");
                                    return;
                                }
                                AddKqPostBean addKqPostBean = new AddKqPostBean();
                                addKqPostBean.oper = "ADD";
                                if(Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))){
                                    addKqPostBean.chgUserId = (String) Hawk.get("user_id");
                                }
                                if(Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))){
                                    addKqPostBean.mallId = (String) Hawk.get("mall_id");
                                }
                                addKqPostBean.clsId = ed_flbm.getText().toString();
                                addKqPostBean.clsName = ed_flmc.getText().toString();
                                addKqPostBean.ascDesc = ed_xspx.getText().toString();
                                addKqPostBean.userMemo = ed_bzxixm.getText().toString();
                                addKqPostBean.imgUrl = "";
                                addKqPostBean.state = ed_dqzt.getText().toString();
                                addKqPostBean.kqMoney = ed_kqme.getText().toString();
                                addKqPostBean.zkValue = ed_kqzk.getText().toString();
                                addKqPostBean.ruleXfMoney = ed_mdxf.getText().toString();
                                addKqPostBean.startTime = ed_kssj.getText().toString();
                                addKqPostBean.overTime = ed_jssj.getText().toString();
                                addKqPostBean.jfGetValue = ed_jfdh.getText().toString();
                                addKqPostBean.canUseCs = ed_kycs.getText().toString();
                                addKqPostBean.useFw = ed_kyfw.getText().toString();
                                // On success, submitCategory reloads the tree with selectedClassId
                                // and runs dismiss() on this dialog.
                                submitCategory(true, addKqPostBean, addCategoryDialog);
                            }
                        });
                    }
                });
        addCategoryDialog = builder.show(getChildFragmentManager());
    }

    /**
     * Package-visible, like selectedWheelValue, so WheelDialogLayout and its listeners can dismiss
     * the wheel and read or write the pending choice.
     */
    BaseCircleDialog wheelDialog;
    String selectedWheelValue;
    /**
     * Opens a wheel over dataList that writes into editText on confirm. selectedWheelValue is
     * seeded with the first item because the wheel starts at index 0; with the state list,
     * confirming without scrolling writes "正常". A null or empty list leaves it empty, so
     * confirming writes nothing.
     */
    private void showWheelDialog(List<String> dataList, EditText editText,String title) {
        if (wheelDialog != null && wheelDialog.isAdded()) {
            return;
        }
        selectedWheelValue="";
        if (dataList!=null && dataList.size() >= 1) {
            selectedWheelValue=dataList.get(0);
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_wheeview, new WheelDialogLayout(this, title, dataList, editText));
        wheelDialog = builder.show(getChildFragmentManager());
    }

    private TimePickerView datePicker;
    public void showDatePicker(final EditText daybarday,final int nyr) {
        // startDate and startDate2 bound the selectable range; endDate, today's date from
        // DateUtil, is where the wheels start.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        Calendar startDate2 = Calendar.getInstance();
        startDate2.set(2121, 12, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(DateUtil.currentYear(), DateUtil.currentMonth(), DateUtil.currentDayOfMonth());
        TimePickerBuilder builder = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked Date is formatted by DateUtil.formatDateTime and replaces the field's
                // text.
                long selectedTimeMillis = date.getTime();
                final String day = DateUtil.formatDateTime(selectedTimeMillis);
                daybarday.setText(day);
            }
        });
        // All six wheels, year through second, are shown and labelled by setLabel below.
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
        // Cyclic wheels wrap from the last value back to the first.
        builder.isCyclic(true);
        builder.setOutSideCancelable(false);
        builder.setDate(endDate);
        builder.setRangDate(startDate, startDate2);
        builder.setLabel("年", "月", "日", "时", "分", "秒");
        builder.isCenterLabel(true);
        // A new picker is built on every call; datePicker keeps only the latest one.
        datePicker = builder.build();
        datePicker.show();
    }
    /**
     * Posts an ADD, EDIT or DEL class to the manager path using kqClsManager. On success the tree
     * reloads and dismiss() runs on showFltcks; a failure only shows a toast.
     */
    private void submitCategory(boolean isShow,AddKqPostBean orUpDataFlPostBean,BaseCircleDialog showFltcks) {
        final Gson gson = new Gson();
        String postBody = gson.toJson(orUpDataFlPostBean);
        String encodeBody = BaseApp.encryptPostBody(postBody, ApiConstants.kqClsManager);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;
        HttpHelper.postJson(Http, encodeBody, getContext() ,isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String responseBody) {
                showToast("操作成功!");
                // The tree reload asks for selectedClassId; if the reply has a "00" entry,
                // buildClassTree resets the selection to it.
                requestClassTree(""+selectedClassId,true);
                showFltcks.dismiss();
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
     * Posts a CLS_ID query for cls_id and opens a dialog from the reply: rules present means the
     * class has details, so the edit dialog opens under the modify permission; no rules opens the
     * add dialog under the add permission. Example: a reply with zero rules shown to a user
     * lacking the add permission only produces a toast.
     */
    private void requestClassInfo(String cls_id, boolean isShow) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "CLS_ID";
        if(Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))){
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.clsId = cls_id;
        final Gson gson = new Gson();
        String postBody = gson.toJson(gysInfoBean);
        String encodeBody = BaseApp.encryptPostBody(postBody, ApiConstants.getKqClsInfo);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, encodeBody, getContext() ,isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String responseBody) {
                PointsRuleResponse detialBodyBean = gson.fromJson(responseBody, PointsRuleResponse.class);
                if (detialBodyBean.rules.size() > 0) {

                    boolean b1 = QxPermissionUtil.hasQxPermission("修改卡券分类");
                    if (!b1) {
                        showToast("无此修改权限,请联系管理员");
                        return;
                    }
                    showEditCategoryDialog(detialBodyBean);
                } else {
                    boolean b1 = QxPermissionUtil.hasQxPermission("增加卡券分类");
                    if (!b1) {
                        showToast("无此增加权限,请联系管理员");
                        return;
                    }
                    showAddCategoryDialog();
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
}
