/*
 * Android fragment for editing which named permissions a staff group has. It fetches the group
 * tree from the server into a three-level TreeAdapter. For the group picked there, it fetches that
 * group's permission rows and ticks the matching names in a three-level permission menu (qxTree)
 * and a two-level history menu (historyTree). Tree clicks set selectedClsId and reload the rows
 * into qxListBody, while the check-box listeners only change flags in the two menus. Saving merges
 * those flags into qxListBody.items, posts them as a JSON string and, on success, re-downloads the
 * local USER_CLS_QX_INFO table page by page, with pageNo shared between requestSyncTable and
 * storeSyncData. The save needs a loaded qxListBody, so loadQxList must have succeeded at least
 * once before it can send anything.
 */
package com.quarator.byksellpad.activity.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.base.BaseFragment;
import com.quarator.byksellpad.greendao.ClassPermission;
import com.quarator.byksellpad.greendao.DaoSession;
import com.quarator.byksellpad.greendao.ExchangeItem;
import com.quarator.byksellpad.greendao.T_Cx_MasterDao;
import com.quarator.byksellpad.greendao.User_Cls_Qx_InfoDao;
import com.quarator.byksellpad.util.DateUtil;
import com.quarator.byksellpad.util.MenuData;
import com.quarator.byksellpad.util.QxPermissionUtil;
import com.quarator.byksellpad.util.view.KeyboardPanel;
import com.quarator.byksellpad.util.view.tree.DirNodeProvider;
import com.quarator.byksellpad.util.view.tree.FileNodeData;
import com.quarator.byksellpad.util.view.tree.NodeData;
import com.quarator.byksellpad.util.view.tree.NodeProvider;
import com.quarator.byksellpad.util.view.tree.RootNodeProvider;
import com.quarator.byksellpad.util.view.tree.TreeAdapter;
import com.quarator.byksellpad.util.view.tree.TreeNode2;

import app.ui.adapter.PermissionAdapter;
import app.ui.adapter.PermissionGroupAdapter;
import app.ui.adapter.PermissionItemAdapter;
import app.ui.adapter.RetailAdapter;
import app.bean.CategoryListResponse;
import app.net.list.ClassPermissionListResponse;
import app.model.CategoryItem;
import app.model.IdNameItem;
import app.model.NamedCheckItem;
import app.model.PermissionGroup;
import app.model.ShopGroup;
import app.cloud.ApiConstants;
import app.cloud.HttpHelper;
import app.bean2.SupplierInfoBean;
import app.bean2.UserClsQxPostBean;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps all screen state in fields: the group tree, the two permission menus, the selected group
 * id and the last fetched permission rows. The network callbacks and click listeners read and
 * replace these fields in place.
 */
public class StaffPermissionFragment extends BaseFragment {

    /**
     * Inflated layout. It stays null until onCreateView runs, and setUserVisibleHint uses that
     * null to ignore visibility changes that arrive before the views exist.
     */
    private View rootView7;
    /**
     * Set to true by setUserVisibleHint once the view exists. onViewCreated starts the root-level
     * load only while this is still false, so a load started from a visibility hint is not
     * repeated there.
     */
    private boolean dataLoaded;
    /**
     * True after a load triggered by becoming visible. The next hidden notification clears it, so
     * onVisibilityChanged(false) is sent once per visible period.
     */
    private boolean pendingLoad;
    private LinearLayout contractRightsLayout;

    private LinearLayout historyRightsLayout;
    RecyclerView treeRecycler;
    private List<TreeNode2> treeNodes;
    private TreeAdapter treeAdapter;
    /**
     * Categories whose clsId has 4 characters, collected by buildShopTree from the latest
     * response. The list is cleared before each rebuild and its entries become the root nodes.
     */
    List<CategoryItem> level1Items = new ArrayList<CategoryItem>() {
    };
    /**
     * Categories with a 6-character clsId. Each becomes a child of the level-one node whose id
     * equals its parentId.
     */
    List<CategoryItem> level2Items = new ArrayList<CategoryItem>() {
    };
    /**
     * Categories with an 8-character clsId. Each becomes a leaf under the level-two node whose id
     * equals its parentId.
     */
    List<CategoryItem> level3Items = new ArrayList<CategoryItem>() {
    };

    private CheckBox showContractCheck;
    private CheckBox showHistoryRights;
    private ImageView refreshImage;
    private TextView allShopText;
    private TextView currentGroupText;

    private RecyclerView qxListRecycler;
    private PermissionGroupAdapter qxAdapter;
    /**
     * Group whose permissions are shown and saved; "00" is the root group. Tree clicks set it to
     * the clicked node's id, and buildShopTree sets it back to "00" when the response contains
     * that category.
     */
    String selectedClsId = "00";
    /**
     * Permission rows last returned by loadQxList. It is null until the first successful load, and
     * the save button refuses to run while it is null. The save handler edits its items list in
     * place before sending it.
     */
    private ClassPermissionListResponse qxListBody;

    private Button saveButton;


    private RecyclerView historyRecycler;
    private RetailAdapter historyAdapter;

    /**
     * Loading dialog for the table sync. It is created on the first requestSyncTable call and
     * reused for every later page and sync.
     */
    private Dialog progressDialog;
    private KeyboardPanel progressDialogHelper;
    /**
     * Page of USER_CLS_QX_INFO being synced. syncUserQx sets it to 1, and storeSyncData advances
     * it after each stored page and sets it back to 1 after the last one.
     */
    int pageNo = ApiConstants.initialPage;
    int pageSize = ApiConstants.maxRows;
    /**
     * Id and name of level-one permission groups, appended and removed by the qxAdapter listeners,
     * as are the level-two and level-three lists below. The save handler reads the qxTree flags,
     * not these lists.
     */
    List<IdNameItem> checkedLevel1 = new ArrayList<IdNameItem>() {
    };
    List<IdNameItem> checkedLevel2 = new ArrayList<IdNameItem>() {
    };
    List<IdNameItem> checkedLevel3 = new ArrayList<IdNameItem>() {
    };
    /**
     * Permission menu from MenuData with three levels: group, items and sub-items. Its checked
     * flags are what the save handler sends. The code here changes only these flags, not the
     * structure.
     */
    private List<PermissionGroup> qxTree = new ArrayList<>();
    /**
     * Two-level history menu from MenuData. Only its top-level flags are filled by applyQxList and
     * collected by the save handler.
     */
    private List<ShopGroup> historyTree = new ArrayList<>();
    /**
     * History groups and children recorded by the history listeners. As with checkedLevel1 to 3,
     * the save path does not read them.
     */
    List<IdNameItem> checkedHistoryLevel1 = new ArrayList<IdNameItem>() {
    };
    List<IdNameItem> checkedHistoryLevel2 = new ArrayList<IdNameItem>() {
    };
    private CheckBox qxAllCheck;
    private CheckBox historyAllCheck;
    private LinearLayout checkAllLayout;
    private LinearLayout historyRightsRow;


    /**
     * Views are bound in onCreateView, so this override does nothing.
     */
    @Override
    protected void initView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All views are looked up here before setupRecyclers attaches adapters and listeners to
        // them. initData also uses these fields, so it depends on this method having run.
        rootView7 = inflater.inflate(R.layout.fragment_employ_rig, container, false);
        // 初始化树形控件
        treeRecycler = rootView7.findViewById(R.id.rec_tree);
        showContractCheck = rootView7.findViewById(R.id.sho_htqx);
        showHistoryRights = rootView7.findViewById(R.id.sho_lsqx);
        refreshImage = rootView7.findViewById(R.id.img_refresh);
        allShopText = rootView7.findViewById(R.id.tx_allshop);
        currentGroupText = rootView7.findViewById(R.id.tx_dqxzygz);
        saveButton = rootView7.findViewById(R.id.but_bcqx);
        qxListRecycler = rootView7.findViewById(R.id.rec_qx_list);
        LinearLayout layout = rootView7.findViewById(R.id.frg_suli);
        historyRecycler = rootView7.findViewById(R.id.rec_lsqx);
        historyRightsLayout=rootView7.findViewById(R.id.lsgl_lin);
        contractRightsLayout=rootView7.findViewById(R.id.htqx_lin);//合同权限
        checkAllLayout =rootView7.findViewById(R.id.chec_quAll);
        qxAllCheck =rootView7.findViewById(R.id.sho_qx);
        historyAllCheck =rootView7.findViewById(R.id.sho_ls_qx);
        historyRightsRow=rootView7.findViewById(R.id.lin_qx_ls);

        // 设置RecyclerView
        setupRecyclers();
        return rootView7;
    }


    /**
     * Reacts to pager visibility changes. Showing the page reloads the root level each time;
     * hiding it only clears pendingLoad, because onVisibilityChanged ignores false.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 当 fragment 还没有创建视图时，不执行任何操作
        if (rootView7 == null) {
            return;
        }

        // Set even when the page is being hidden. Once any hint arrives after the view exists,
        // onViewCreated no longer loads on its own.
        dataLoaded = true;

        if (isVisibleToUser) {
            // 用户切换到这个 Fragment，立即执行方法
            onVisibilityChanged(true);
            pendingLoad = true;
        } else if (pendingLoad) {
            // 用户离开这个 Fragment
            onVisibilityChanged(false);
            pendingLoad = false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 检查是否已经显示过，并确保 Fragment 已经初始化（isAdded() 表示 Fragment 是否已被添加到 Activity 中）
        if (!dataLoaded && isAdded()) {
            // First load for a fragment that received no visibility hint after its view was
            // created.
            onVisibilityChanged(true);
            pendingLoad = true;
        }
    }

    /**
     * Only the visible case acts, resetting the screen to the root group; false does nothing.
     */
    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        //是否切换到此 Fragment
        if (isVisible) {
            showRootLevel();
        }
    }

    /**
     * Resets the screen to the root group. selectedClsId becomes "00", the group tree and the root
     * group's permission rows are requested, and the contract tab is shown with the history tab
     * hidden, the same styling the showContractCheck click applies.
     */
    protected void showRootLevel() {
        selectedClsId = "00";
        String clsId = selectedClsId;
        // 加载数据
        loadShopTree("" + clsId, true);
        // Both requests use the same id. buildShopTree calls loadQxList("00") again only when
        // selectedClsId is no longer "00" by the time the tree arrives.
        loadQxList(clsId, true);
        // 设置新的背景
        showContractCheck.setBackgroundResource(R.drawable.bg_yes_bk_shoploee);
        showHistoryRights.setBackgroundResource(R.drawable.bg_no_bk_shoploee);
        showContractCheck.setTextColor(Color.parseColor("#FFFFFF"));
        showHistoryRights.setTextColor(Color.parseColor("#333333"));
        contractRightsLayout.setVisibility(View.VISIBLE);
        historyRightsLayout.setVisibility(View.GONE);
    }


    /**
     * Creates the empty group tree and the two menu lists, loads the menus from MenuData, and
     * wires the refresh and show-all clicks. buildShopTree later replaces the tree's list and
     * adapter.
     */
    private void setupRecyclers() {//设置分类列表
        // 配置树形RecyclerView
        treeRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), RecyclerView.VERTICAL, false));
        // Starts empty. buildShopTree assigns a new list and a new TreeAdapter each time
        // categories arrive, so until then this adapter shows an empty tree.
        treeNodes = new ArrayList<>();
        treeAdapter = new TreeAdapter(treeNodes,
                Arrays.asList(new NodeProvider[]{new RootNodeProvider(), new DirNodeProvider()}));
        treeRecycler.setAdapter(treeAdapter);

        // 配置责任权限列表RecyclerView
        qxListRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {

            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });

        // Both menu lists are built once and kept. Loads and clicks only flip their checked flags,
        // and applyQxList hands qxAdapter this same list object again.
        qxTree= MenuData.buildPermissionMenus();
        qxAdapter = new PermissionGroupAdapter(getContext());
        qxAdapter.setNewData(qxTree);
        qxListRecycler.setAdapter(qxAdapter);

        historyRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false){

            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        historyAdapter = new RetailAdapter(getContext());
        historyTree=MenuData.buildRetailMenus();
        historyAdapter.setNewData(historyTree);
        historyRecycler.setAdapter(historyAdapter);

        // Needs historyAdapter, which is created just above.
        setupHistoryListeners();


        // 设置点击事件
        refreshImage.setOnClickListener(v -> {
            // Refresh reloads the tree for the selected group id, not for "00". If the response
            // contains the "00" category, buildShopTree resets the selection to the root group.
            String clsId = selectedClsId;
            loadShopTree(clsId, true);
        });

        // Clears the highlight on every node at all three tree levels, the depth buildShopTree
        // builds, then sets the fixed label. selectedClsId is left unchanged, so the permission
        // list and a later save still refer to the group chosen before.
        allShopText.setOnClickListener(v -> {//点击全部
            if (treeNodes.size() > 0) {
                for (int i = 0; i < treeNodes.size(); i++) {
                    TreeNode2 rootNode = treeNodes.get(i);
                    rootNode.setSelected(false);
                    if(rootNode.getChildList().size()>0){
                        for (int j = 0; j < rootNode.getChildList().size(); j++) {
                            TreeNode2 dirTreeNode = (TreeNode2<NodeData>) rootNode.getChildList().get(j);
                            dirTreeNode.setSelected(false);
                            if(dirTreeNode.getChildList().size()>0){
                                for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {
                                    TreeNode2<FileNodeData>  threeNode = (TreeNode2<FileNodeData> ) dirTreeNode.getChildList().get(k);
                                    threeNode.setSelected(false);
                                }
                            }
                        }
                    }
                }

                treeAdapter.notifyDataSetChanged();
            }
            currentGroupText.setText("员工组");
        });
    }

    /**
     * Wires the tab switches, the two select-all controls and the save button, and attaches the
     * permission-menu listeners through setupQxListeners. The views must already be bound by
     * onCreateView.
     */
    @Override
    protected void initData() {
        //合同权限
        showContractCheck.setOnClickListener(v -> {
            // 设置新的背景
            showContractCheck.setBackgroundResource(R.drawable.bg_yes_bk_shoploee);
            // Same tab styling as showRootLevel: the chosen tab gets the selected background and
            // white text, and only its content layout stays visible.
            showHistoryRights.setBackgroundResource(R.drawable.bg_no_bk_shoploee);
            showContractCheck.setTextColor(Color.parseColor("#FFFFFF"));
            showHistoryRights.setTextColor(Color.parseColor("#333333"));
            contractRightsLayout.setVisibility(View.VISIBLE);
            historyRightsLayout.setVisibility(View.GONE);
        });
        //历史权限
        showHistoryRights.setOnClickListener(v -> {
            // 设置新的背景
            showHistoryRights.setBackgroundResource(R.drawable.bg_yes_bk_shoploee);
            // Mirror of the contract tab, with history as the visible section.
            showContractCheck.setBackgroundResource(R.drawable.bg_no_bk_shoploee);
            //设置新的字体颜色
            showContractCheck.setTextColor(Color.parseColor("#333333"));
            showHistoryRights.setTextColor(Color.parseColor("#FFFFFF"));
            contractRightsLayout.setVisibility(View.GONE);
            historyRightsLayout.setVisibility(View.VISIBLE);
        });
        //全选
        checkAllLayout.setOnClickListener(v -> {
            // A click on the row flips the select-all box once, through toggleAllQx.
            toggleAllQx();
        });
        qxAllCheck.setOnClickListener(v -> {
            // The CheckBox has already flipped itself on this click. Setting it back first lets
            // toggleAllQx perform the single flip, so the box and the menu flags end in the same
            // state.
            qxAllCheck.setChecked(!qxAllCheck.isChecked());
            toggleAllQx();
        });
        //历史权限全选
        historyAllCheck.setOnClickListener(v -> {
            // Same pattern as qxAllCheck, for the history menu.
            historyAllCheck.setChecked(!historyAllCheck.isChecked());
            toggleAllHistory();
        });
        historyRightsRow.setOnClickListener(v -> {
            toggleAllHistory();
        });
        //保存权限
        saveButton.setOnClickListener(v -> {
            // Saving needs the named permission, checked through QxPermissionUtil. Without it,
            // only a toast is shown and nothing is sent.
            boolean power = QxPermissionUtil.hasQxPermission("保存权限");
            if (!power) {
                showToast("无此权限,请联系管理员");
                return;
            }
            // qxListBody is filled by loadQxList. Before its first successful response there is
            // nothing to merge into.
            if (qxListBody == null) {
                showToast("权限数据未加载,请稍后重试");
                return;
            }
            // Flattens both menus into name and checked pairs, depth first: a group, then each of
            // its items, each followed by that item's sub-items. Example: group A with item B
            // holding C gives A, B, C. History groups come last, top level only, so history
            // children are not part of the save.
            List<NamedCheckItem> strList = new ArrayList<>();
            for (int i = 0; i < qxTree.size(); i++) {
                strList.add(new NamedCheckItem(qxTree.get(i).getShopName(), qxTree.get(i).getChecked()));
                for (int s = 0; s < qxTree.get(i).getItems().size(); s++) {
                    strList.add(new NamedCheckItem(qxTree.get(i).getItems().get(s).getShopName(), qxTree.get(i).getItems().get(s).getChecked()));
                    for (int k = 0; k < qxTree.get(i).getItems().get(s).getItems().size(); k++) {
                        strList.add(new NamedCheckItem( qxTree.get(i).getItems().get(s).getItems().get(k).getShopName(), qxTree.get(i).getItems().get(s).getItems().get(k).getChecked()));
                    }
                }
            }

            if(historyTree.size()>0){
                for (int i = 0; i < historyTree.size(); i++) {
                    strList.add(new NamedCheckItem( historyTree.get(i).getShopName(), historyTree.get(i).getChecked()));
                }
            }
            List<UserClsQxPostBean> user_cls_qxPostBeanList = new ArrayList<>();
            // When rows already exist, the merge works by name. A row whose name is unchecked in
            // the menus is removed, and a checked name with no row gets a new row. Rows whose
            // names appear in neither menu are left untouched.
            if (qxListBody.items.size() > 0) {
                //如果已有权限内容项，那么就是更新，按勾选状态执行相应的删除或新增操作
                for (int i = 0; i < strList.size(); i++) {
                    boolean hasData = false;
                    for (int s = 0; s < qxListBody.items.size(); s++) {
                        // Names are compared exactly and every row with the same name is handled.
                        // The s-- after a removal keeps the loop on the element that moved into
                        // slot s.
                        if (strList.get(i).name.equals(qxListBody.items.get(s).getQxName())) {
                            hasData = true;
                            if (!strList.get(i).checked) { //未选中时，去本地删除缓存数据
                                qxListBody.items.remove(s);
                                s--;
                            }
                        }
                    }
                    // A new row is added only for a checked name with no matching row. A checked
                    // name that already has a row keeps that row and its stored fields.
                    if (hasData == false) {
                        if (strList.get(i).checked == true) {//如果本地数据中不存在，且勾选了，就新增
                            // New rows take the selected group id and the current time. The user
                            // id and name are filled only when Hawk holds non-empty values for
                            // them.
                            ClassPermission clsQxInfoBodyin = new ClassPermission();
                            clsQxInfoBodyin.setClsId(selectedClsId);
                            clsQxInfoBodyin.setQxName(strList.get(i).name);
                            clsQxInfoBodyin.setUserMemo("");
                            clsQxInfoBodyin.setImgUrl("");
                            if (Hawk.contains("user_id") && !TextUtils.isEmpty(Hawk.get("user_id"))) {
                                clsQxInfoBodyin.setChgUserId((String) Hawk.get("user_id"));
                            }
                            if (Hawk.contains("user_name") && !TextUtils.isEmpty(Hawk.get("user_name"))) {
                                clsQxInfoBodyin.setChgUserName((String) Hawk.get("user_name"));
                            }

                            clsQxInfoBodyin.setChgTime(DateUtil.currentDateTime());
                            clsQxInfoBodyin.setTFrom(ApiConstants.appName);
                            qxListBody.items.add(clsQxInfoBodyin);
                        }
                    }
                }
            } else {
                // With no existing rows, the list is replaced and one row is created per checked
                // name. Example: A checked, B unchecked and C checked gives rows for A and C.
                qxListBody.items=new ArrayList<>();
                //没有权限内容项时，就是新增
                for (int i = 0; i < strList.size(); i++) {
                    if (strList.get(i).checked == true) {//勾选后，就新增
                        ClassPermission clsQxInfoBodyin = new ClassPermission();
                        clsQxInfoBodyin.setClsId(selectedClsId);
                        clsQxInfoBodyin.setQxName(strList.get(i).name);
                        clsQxInfoBodyin.setUserMemo("");
                        clsQxInfoBodyin.setImgUrl("");
                        if (Hawk.contains("user_id") && !TextUtils.isEmpty(Hawk.get("user_id"))) {
                            clsQxInfoBodyin.setChgUserId((String) Hawk.get("user_id"));
                        }
                        if (Hawk.contains("user_name") && !TextUtils.isEmpty(Hawk.get("user_name"))) {
                            clsQxInfoBodyin.setChgUserName((String) Hawk.get("user_name"));
                        }
                        clsQxInfoBodyin.setChgTime(DateUtil.currentDateTime());
                        clsQxInfoBodyin.setTFrom(ApiConstants.appName);
                        qxListBody.items.add(clsQxInfoBodyin);
                    }
                }
            }

            // Every row left in qxListBody.items is copied field by field into a post bean. The
            // request therefore carries the full resulting set of rows for the group, not just the
            // changes.
            if (qxListBody.items.size() > 0) {
                for (int i = 0; i < qxListBody.items.size(); i++) {
                    UserClsQxPostBean user_cls_qxPostBean = new UserClsQxPostBean();
                    user_cls_qxPostBean.setClsId(qxListBody.items.get(i).getClsId());
                    user_cls_qxPostBean.setQxName(qxListBody.items.get(i).getQxName());
                    user_cls_qxPostBean.setUserMemo(qxListBody.items.get(i).getUserMemo());
                    user_cls_qxPostBean.setImgUrl(qxListBody.items.get(i).getImgUrl());
                    user_cls_qxPostBean.setChgUserId(qxListBody.items.get(i).getChgUserId());
                    user_cls_qxPostBean.setChgUserName(qxListBody.items.get(i).getChgUserName());
                    user_cls_qxPostBean.setChgTime(qxListBody.items.get(i).getChgTime());
                    user_cls_qxPostBean.setTFrom(qxListBody.items.get(i).getTFrom());
                    ((List) user_cls_qxPostBeanList).add(user_cls_qxPostBean);
                }
            }

            // The rows become one JSON array string, which submitQxDetail places in the qxDetail
            // field of its own JSON body.
            Gson gson = new Gson();
            String gysClsListString = gson.toJson(user_cls_qxPostBeanList);
            String clsId = selectedClsId;
            submitQxDetail(clsId, gysClsListString, true);
        });
        // The permission-menu listeners are attached from here; the history listeners are attached
        // in setupRecyclers.
        setupQxListeners();
    }

    /**
     * Keeps the qxTree flags in step with clicks in the three-level permission menu. Checking a
     * node also checks its ancestors, and for groups and items all their descendants too.
     * Unchecking clears the clicked node and everything beneath it. Each callback ends by
     * refreshing qxAdapter.
     */
    private void setupQxListeners() {
        qxAdapter.setPermissionListener(new PermissionGroupAdapter.PermissionGroupListener() {
            @Override
            public void onGroupChecked(long groupId, String groupName, boolean isChecked, PermissionItemAdapter adapter) {
                // Checking a group checks it, every item in it and every sub-item, and records
                // each one in the matching checkedLevel list.
                if (isChecked) {
                    for (int i = 0; i < qxTree.size(); i++) {
                        if (groupId == qxTree.get(i).getId()) {
                            qxTree.get(i).setChecked(isChecked);
                            checkedLevel1.add(new IdNameItem(qxTree.get(i).getId(),qxTree.get(i).getShopName()));
                            for (int j = 0; j < qxTree.get(i).getItems().size(); j++) {
                                qxTree.get(i).getItems().get(j).setChecked(isChecked);
                                checkedLevel2.add(new IdNameItem(qxTree.get(i).getItems().get(j).getId(),qxTree.get(i).getItems().get(j).getShopName()));
                                for (int k = 0; k < qxTree.get(i).getItems().get(j).getItems().size(); k++) {
                                    qxTree.get(i).getItems().get(j).getItems().get(k).setChecked(isChecked);
                                    checkedLevel3.add(new IdNameItem(qxTree.get(i).getItems().get(j).getItems().get(k).getId(),qxTree.get(i).getItems().get(j).getItems().get(k).getShopName()));
                                }
                            }
                        }
                    }
                } else {
                    // Unchecking a group clears its flag and the flags of all its items and
                    // sub-items, and drops their entries from the checkedLevel lists by id.
                    for (int i = 0; i < qxTree.size(); i++) {
                        if (groupId == qxTree.get(i).getId()) {
                            qxTree.get(i).setChecked(isChecked);
                            if(checkedLevel1.size()>0){
                                for (int p = 0; p < checkedLevel1.size(); p++) {
                                    if(checkedLevel1.get(p).getId()==groupId && checkedLevel1.get(p).getName().equals(groupName)){
                                        checkedLevel1.remove(checkedLevel1.get(p));
                                    }
                                }
                            }
                            for (int j = 0; j < qxTree.get(i).getItems().size(); j++) {
                                qxTree.get(i).getItems().get(j).setChecked(isChecked);
                                if(checkedLevel2.size()>0){
                                    for (int p = 0; p < checkedLevel2.size(); p++) {
                                        if(checkedLevel2.get(p).getId()==qxTree.get(i).getItems().get(j).getId()){
                                            checkedLevel2.remove(checkedLevel2.get(p));
                                        }
                                    }
                                }
                                for (int k = 0; k < qxTree.get(i).getItems().get(j).getItems().size(); k++) {
                                    qxTree.get(i).getItems().get(j).getItems().get(k).setChecked(isChecked);
                                    if(checkedLevel3.size()>0){
                                        for (int p = 0; p < checkedLevel3.size(); p++) {
                                            if(checkedLevel3.get(p).getId()==qxTree.get(i).getItems().get(j).getItems().get(k).getId()){
                                                checkedLevel3.remove(checkedLevel3.get(p));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                qxAdapter.notifyDataSetChanged();
            }

            @Override
            public void onGroupChildAllChecked(long groupId, long groupTwoId, String groupTwoName, boolean isChecked, PermissionAdapter adapter) {
                // Checking an item also checks its group and all of the item's sub-items. Sibling
                // items keep their flags.
                if (isChecked) {
                    for (int i = 0; i < qxTree.size(); i++) {
                        if (groupId == qxTree.get(i).getId()) {
                            qxTree.get(i).setChecked(isChecked);
                            checkedLevel1.add(new IdNameItem(qxTree.get(i).getId(),qxTree.get(i).getShopName()));
                            for (int j = 0; j < qxTree.get(i).getItems().size(); j++) {
                                if(groupTwoId==qxTree.get(i).getItems().get(j).getId()){
                                    qxTree.get(i).getItems().get(j).setChecked(isChecked);
                                    checkedLevel2.add(new IdNameItem(qxTree.get(i).getItems().get(j).getId(),qxTree.get(i).getItems().get(j).getShopName()));
                                    for (int k = 0; k < qxTree.get(i).getItems().get(j).getItems().size(); k++) {
                                        qxTree.get(i).getItems().get(j).getItems().get(k).setChecked(isChecked);
                                        checkedLevel3.add(new IdNameItem(qxTree.get(i).getItems().get(j).getItems().get(k).getId(),qxTree.get(i).getItems().get(j).getItems().get(k).getShopName()));
                                    }
                                }
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < qxTree.size(); i++) {
                        if (groupId == qxTree.get(i).getId()) {
                            // When a child is unchecked, the group stays checked only while
                            // another of its own children is still checked.
                            boolean otherChecked = false;
                            for (int j = 0; j < qxTree.get(i).getItems().size(); j++) {
                                if(groupTwoId!=qxTree.get(i).getItems().get(j).getId() && qxTree.get(i).getItems().get(j).getChecked()){
                                    otherChecked = true;
                                }
                            }
                            if(otherChecked){
                                qxTree.get(i).setChecked(true);
                            }else {
                                qxTree.get(i).setChecked(false);
                            }
                            if(checkedLevel1.size()>0){
                                for (int p = 0; p < checkedLevel1.size(); p++) {
                                    if(checkedLevel1.get(p).getId()==qxTree.get(i).getId() && checkedLevel1.get(p).getName().equals(groupTwoName)){
                                        checkedLevel1.remove(checkedLevel1.get(p));
                                    }
                                }
                            }
                            // Only the clicked item and its sub-items are cleared here; the group
                            // flag was set just above from the state of the other items.
                            for (int j = 0; j < qxTree.get(i).getItems().size(); j++) {
                                if(groupTwoId==qxTree.get(i).getItems().get(j).getId()){
                                    qxTree.get(i).getItems().get(j).setChecked(isChecked);
                                    if(checkedLevel2.size()>0){
                                        for (int p = 0; p < checkedLevel2.size(); p++) {
                                            if(checkedLevel2.get(p).getId() ==qxTree.get(i).getItems().get(j).getId()){
                                                checkedLevel2.remove(checkedLevel2.get(p));
                                            }
                                        }
                                    }
                                    for (int k = 0; k < qxTree.get(i).getItems().get(j).getItems().size(); k++) {
                                        qxTree.get(i).getItems().get(j).getItems().get(k).setChecked(isChecked);
                                        if(checkedLevel3.size()>0){
                                            for (int p = 0; p < checkedLevel3.size(); p++) {
                                                if(checkedLevel3.get(p).getId()==qxTree.get(i).getItems().get(j).getItems().get(k).getId()){
                                                    checkedLevel3.remove(checkedLevel3.get(p));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                qxAdapter.notifyDataSetChanged();
            }

            @Override
            public void onGroupChildChecked(long groupThreeId, long groupTwoId, long groupId, String childItem, boolean isChecked) {
                // Checking a sub-item also checks its item and its group, and leaves the other
                // sub-items as they were.
                if (isChecked) {
                    for (int i = 0; i < qxTree.size(); i++) {
                        if (groupId == qxTree.get(i).getId()) {
                            qxTree.get(i).setChecked(isChecked);
                            checkedLevel1.add(new IdNameItem(qxTree.get(i).getId(),qxTree.get(i).getShopName()));
                            for (int j = 0; j < qxTree.get(i).getItems().size(); j++) {
                                if(groupTwoId==qxTree.get(i).getItems().get(j).getId()){
                                    qxTree.get(i).getItems().get(j).setChecked(isChecked);
                                    checkedLevel2.add(new IdNameItem(qxTree.get(i).getItems().get(j).getId(),qxTree.get(i).getItems().get(j).getShopName()));
                                    for (int k = 0; k < qxTree.get(i).getItems().get(j).getItems().size(); k++) {
                                        if(groupThreeId==qxTree.get(i).getItems().get(j).getItems().get(k).getId()){
                                            qxTree.get(i).getItems().get(j).getItems().get(k).setChecked(isChecked);
                                            checkedLevel3.add(new IdNameItem(qxTree.get(i).getItems().get(j).getItems().get(k).getId(),qxTree.get(i).getItems().get(j).getItems().get(k).getShopName()));
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Unchecking a sub-item removes its checkedLevel3 entry, matched by both id
                    // and name.
                    if(checkedLevel3.size()>0){
                        for (int i = 0; i < checkedLevel3.size(); i++) {
                            if(checkedLevel3.get(i).getId()==groupThreeId && checkedLevel3.get(i).getName().equals(childItem)){
                                checkedLevel3.remove(checkedLevel3.get(i));
                            }
                        }
                    }
                    // Only the sub-item's own flag is cleared. Its item and group keep their
                    // flags, so a parent can stay checked with no checked sub-items, and the save
                    // handler then still sends the parent's name.
                    for (int i = 0; i < qxTree.size(); i++) {
                        if (groupId == qxTree.get(i).getId()) {
                            for (int j = 0; j < qxTree.get(i).getItems().size(); j++) {
                                if(groupTwoId==qxTree.get(i).getItems().get(j).getId()){
                                    if(checkedLevel2.size()>0){
                                        qxTree.get(i).getItems().size();
                                    }
                                    for (int k = 0; k < qxTree.get(i).getItems().get(j).getItems().size(); k++) {
                                        if(groupThreeId==qxTree.get(i).getItems().get(j).getItems().get(k).getId()){
                                            qxTree.get(i).getItems().get(j).getItems().get(k).setChecked(isChecked);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                qxAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Same scheme for the two-level history menu. Checking a group checks all its children,
     * checking a child also checks its group, and unchecking a child leaves its group checked.
     */
    private void setupHistoryListeners() {
        historyAdapter.setClickListener(new RetailAdapter.RetailClickListener() {
            @Override
            public void onItemChecked(long groupId, String groupName, boolean isChecked) {
                if (isChecked) {
                    for (int i = 0; i < historyTree.size(); i++) {
                        if (groupId == historyTree.get(i).getId()) {
                            historyTree.get(i).setChecked(isChecked);
                            checkedHistoryLevel1.add(new IdNameItem(historyTree.get(i).getId(),historyTree.get(i).getShopName()));
                            for (int k = 0; k < historyTree.get(i).getItems().size(); k++) {
                                historyTree.get(i).getItems().get(k).setChecked(isChecked);
                                checkedHistoryLevel2.add(new IdNameItem(historyTree.get(i).getItems().get(k).getId(),historyTree.get(i).getItems().get(k).getName()));
                            }
                        }
                    }
                } else {
                    // Unchecking a group clears it and all its children.
                    for (int i = 0; i < historyTree.size(); i++) {
                        if (groupId == historyTree.get(i).getId()) {
                            historyTree.get(i).setChecked(isChecked);
                            if(checkedHistoryLevel1.size()>0){
                                for (int p = 0; p < checkedHistoryLevel1.size(); p++) {
                                    if(checkedHistoryLevel1.get(p).getId()==groupId && checkedHistoryLevel1.get(p).getName().equals(groupName)){
                                        checkedHistoryLevel1.remove(checkedHistoryLevel1.get(p));
                                    }
                                }
                            }
                            for (int j = 0; j < historyTree.get(i).getItems().size(); j++) {
                                historyTree.get(i).getItems().get(j).setChecked(isChecked);
                                if(checkedHistoryLevel2.size()>0){
                                    for (int p = 0; p < checkedHistoryLevel2.size(); p++) {
                                        if(checkedHistoryLevel2.get(p).getId()==historyTree.get(i).getItems().get(j).getId()){
                                            checkedHistoryLevel2.remove(checkedHistoryLevel2.get(p));
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
                historyAdapter.notifyDataSetChanged();
            }

            @Override
            public void onChildItemChecked(long groupId, long childItemId, String childItemName, boolean isChecked) {
                if (isChecked) {
                    for (int i = 0; i < historyTree.size(); i++) {
                        if (groupId == historyTree.get(i).getId()) {
                            historyTree.get(i).setChecked(isChecked);
                            checkedHistoryLevel1.add(new IdNameItem(historyTree.get(i).getId(),historyTree.get(i).getShopName()));
                            for (int j = 0; j < historyTree.get(i).getItems().size(); j++) {
                                if(childItemId==historyTree.get(i).getItems().get(j).getId()){
                                    historyTree.get(i).getItems().get(j).setChecked(isChecked);
                                    checkedHistoryLevel2.add(new IdNameItem(historyTree.get(i).getItems().get(j).getId(),historyTree.get(i).getItems().get(j).getName()));
                                }
                            }
                        }
                    }
                } else {
                    // Only the child's flag changes. The save handler collects only top-level
                    // history flags, so this click alone does not change what is sent.
                    for (int i = 0; i < historyTree.size(); i++) {
                        if (groupId == historyTree.get(i).getId()) {
                            for (int k = 0; k < historyTree.get(i).getItems().size(); k++) {
                                if(childItemId==historyTree.get(i).getItems().get(k).getId()){
                                    historyTree.get(i).getItems().get(k).setChecked(isChecked);
                                    if(checkedHistoryLevel2.size()>0){
                                        for (int p = 0; p < checkedHistoryLevel2.size(); p++) {
                                            if(checkedHistoryLevel2.get(p).getId()==historyTree.get(i).getItems().get(k).getId()){
                                                checkedHistoryLevel2.remove(checkedHistoryLevel2.get(p));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                historyAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Flips the select-all box, then copies its new state to every node at all three levels.
     * Example: a box that is unchecked on entry becomes checked, and every flag in qxTree becomes
     * true. The checkedLevel lists are not updated.
     */
    private void toggleAllQx() {
        if(qxAllCheck.isChecked()){
            qxAllCheck.setChecked(false);
        }else {
            qxAllCheck.setChecked(true);
        }
        for (int i = 0; i < qxTree.size(); i++) {
            qxTree.get(i).setChecked(qxAllCheck.isChecked());
            for (int j = 0; j < qxTree.get(i).getItems().size(); j++) {
                qxTree.get(i).getItems().get(j).setChecked(qxAllCheck.isChecked());
                for (int k = 0; k < qxTree.get(i).getItems().get(j).getItems().size(); k++) {
                    qxTree.get(i).getItems().get(j).getItems().get(k).setChecked(qxAllCheck.isChecked());
                }
            }
        }
        qxAdapter.notifyDataSetChanged();
    }
    /**
     * Two-level version of toggleAllQx, for the history menu.
     */
    private void toggleAllHistory() {
        if(historyAllCheck.isChecked()){
            historyAllCheck.setChecked(false);
        }else {
            historyAllCheck.setChecked(true);
        }
        for (int i = 0; i < historyTree.size(); i++) {
            historyTree.get(i).setChecked(historyAllCheck.isChecked());
            for (int j = 0; j < historyTree.get(i).getItems().size(); j++) {
                historyTree.get(i).getItems().get(j).setChecked(historyAllCheck.isChecked());
            }
        }
        historyAdapter.notifyDataSetChanged();
    }


    /**
     * Requests the group category list (operation "ALL") for the stored mall and the given group
     * id. A response with categories rebuilds the tree through buildShopTree. An empty list keeps
     * the current tree, and failures only show a toast.
     */
    private void loadShopTree(String cls_id, boolean isShow) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "ALL";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty(Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.clsId = cls_id;
        Gson gson = new Gson();
        String gysInfoBeanJsonString = gson.toJson(gysInfoBean);
        // The JSON body is passed through BaseApp.encryptPostBody together with the operation
        // constant before posting.
        String encryptContent = BaseApp.encryptPostBody(gysInfoBeanJsonString, ApiConstants.getUserClsInfo);

        String user_ip = (String) Hawk.get("user_ip");
        // The server address is the stored user_ip placed between the fixed prefix and port
        // constants, followed by the query endpoint.
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, encryptContent, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                CategoryListResponse gysClsInfoBean = gson.fromJson(response, CategoryListResponse.class);
                if (gysClsInfoBean.categories.size() > 0) {
                    buildShopTree(gysClsInfoBean);
                }
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }

            @Override
            public void onError(String errorMessage) {
                showToast(errorMessage);
            }

        });
    }


    /**
     * Rebuilds the whole tree from one response. Categories are split into three levels by id
     * length, each level-two and level-three entry is attached under the entry whose id equals its
     * parentId, and a new adapter with click handling is installed. Clicked nodes select their
     * group, highlight it and reload the permission list.
     */
    private void buildShopTree(CategoryListResponse gysClsInfoBean) {
        // A new list, so the old adapter keeps its own list until it is replaced below.
        treeNodes = new ArrayList<>();
        level1Items.clear();
        level2Items.clear();
        level3Items.clear();
        for (int i = 0; i < gysClsInfoBean.categories.size(); i++) {
            // The "00" category sets the "all" label and resets selectedClsId, reloading the root
            // group's permissions when another group was selected. Its length is
            // 2, so it never becomes a tree node; other lengths are ignored as well.
            if (gysClsInfoBean.categories.get(i).clsId.equals("00")) {
                if (!"00".equals(selectedClsId)) {
                    currentGroupText.setText("员工组");
                    loadQxList("00", true);
                }
                selectedClsId = gysClsInfoBean.categories.get(i).clsId;
                allShopText.setText(gysClsInfoBean.categories.get(i).clsName + "(" + gysClsInfoBean.categories.get(i).clsId + ")");
            }
            // Display names are the name followed by the id in parentheses. Example: clsName
            // "Sales" with id "0101" shows as "Sales(0101)". The click handlers match nodes by
            // this display name.
            if (gysClsInfoBean.categories.get(i).clsId.length() == 4) {
                //一级
                level1Items.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName + "(" + gysClsInfoBean.categories.get(i).clsId + ")", gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).subClsName));
            } else if (gysClsInfoBean.categories.get(i).clsId.length() == 6) {
                //二级
                level2Items.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName + "(" + gysClsInfoBean.categories.get(i).clsId + ")", gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).subClsName));
            } else if (gysClsInfoBean.categories.get(i).clsId.length() == 8) {
                //三级
                level3Items.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName + "(" + gysClsInfoBean.categories.get(i).clsId + ")", gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).subClsName));
            }
        }
        if (level1Items.size() > 0) {
            for (int i = 0; i < level1Items.size(); i++) {
                // Each level-one entry becomes a root node even when it has no children. The whole
                // level-two list is scanned once per root, and the level-three list once per
                // attached level-two entry.
                TreeNode2 firstNode = new TreeNode2(new NodeData("" + level1Items.get(i).name, level1Items.get(i).id));

                if (level2Items.size() > 0) {
                    for (int j = 0; j < level2Items.size(); j++) {
                        // A child is attached only when its parentId equals a parent loaded in this
                        // response. Children whose parent is missing are dropped.
                        if (level1Items.get(i).id.equals(level2Items.get(j).parentId)) {
                            TreeNode2 twoNode = new TreeNode2(new NodeData("" + level2Items.get(j).name, level2Items.get(j).id));
                            if (level3Items.size() > 0) {
                                for (int k = 0; k < level3Items.size(); k++) {
                                    if (level2Items.get(j).id.equals(level3Items.get(k).parentId)) {
                                        // Third-level nodes use FileNodeData, which onFileSelected
                                        // reads; the upper levels use NodeData.
                                        TreeNode2<FileNodeData> threeNode = new TreeNode2<>(new FileNodeData("" + level3Items.get(k).name, level3Items.get(k).id));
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
        // The layout manager and adapter are created again because treeNodes now points to the
        // list built above.
        treeRecycler.setLayoutManager(new LinearLayoutManager(getParentFragment().getContext(), RecyclerView.VERTICAL, false));
        treeAdapter = new TreeAdapter(treeNodes,
                Arrays.asList(new NodeProvider[]{new RootNodeProvider(), new DirNodeProvider()}));
        treeAdapter.setOnTreeNodeListener(new TreeAdapter.TreeAdapterListener() {
            @Override
            public boolean onNodeClick(TreeNode2 node, RecyclerView.ViewHolder holder, String name, String groupId) {
                // Leaf clicks do not reach onToggle here. Returning false leaves the click
                // unconsumed.
                if (!node.isLeaf()) {
                    // The arrow turns toward the opposite of the current expand state, and the
                    // same call also selects the node's group.
                    onToggle(!node.isExpand(), holder, name, groupId);
                }

                return false;
            }

            @Override
            public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder, String name, String groupId) {
                // The holder must be a DirNodeProvider.DirViewHolder, or this cast throws
                // ClassCastException.
                DirNodeProvider.DirViewHolder dirViewHolder = (DirNodeProvider.DirViewHolder) holder;
                ImageView ivArrow = dirViewHolder.getArrowView();
                // rotationBy is relative, so expanding turns the arrow by 90 degrees and
                // collapsing turns it back by 90.
                int rotateDegree = isExpand ? 90 : -90;
                ivArrow.animate().rotationBy(rotateDegree).start();
                selectedClsId=groupId;
                // Selection is matched by display name at the first two levels only. A matching
                // root is highlighted and all its descendants are cleared. Otherwise the root is
                // cleared and any matching level-two child is highlighted. Level-three nodes end
                // unhighlighted.
                for (int i = 0; i < treeNodes.size(); i++) {
                    TreeNode2 rootNode = treeNodes.get(i);
                    if (((NodeData) rootNode.getContent()).name.equals(name)) {
                        rootNode.setSelected(true);
                        if(rootNode.getChildList().size()>0){
                            for (int j = 0; j < rootNode.getChildList().size(); j++) {
                                TreeNode2 dirTreeNode = (TreeNode2<NodeData>) rootNode.getChildList().get(j);
                                dirTreeNode.setSelected(false);
                                if(dirTreeNode.getChildList().size()>0){
                                    for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {
                                        TreeNode2<FileNodeData>  threeNode = (TreeNode2<FileNodeData> ) dirTreeNode.getChildList().get(k);
                                        threeNode.setSelected(false);
                                    }
                                }
                            }
                        }
                    }  else {
                        rootNode.setSelected(false);
                        if(rootNode.getChildList().size()>0){
                            for (int j = 0; j < rootNode.getChildList().size(); j++) {
                                TreeNode2 dirTreeNode = (TreeNode2<NodeData>) rootNode.getChildList().get(j);
                                if(((NodeData) dirTreeNode.getContent()).name.equals(name)){
                                    dirTreeNode.setSelected(true);
                                    if(dirTreeNode.getChildList().size()>0){
                                        for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {
                                            TreeNode2<FileNodeData>  threeNode = (TreeNode2<FileNodeData> ) dirTreeNode.getChildList().get(k);
                                            threeNode.setSelected(false);
                                        }
                                    }
                                }else {
                                    dirTreeNode.setSelected(false);
                                    if(dirTreeNode.getChildList().size()>0){
                                        for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {
                                            TreeNode2<FileNodeData>  threeNode = (TreeNode2<FileNodeData> ) dirTreeNode.getChildList().get(k);
                                            threeNode.setSelected(false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                treeAdapter.notifyDataSetChanged();
                currentGroupText.setText(name);
                // The label shows the clicked name, and the permission menus are reloaded for the
                // clicked group.
                loadQxList(groupId, true);
            }

            @Override
            public void onDirSelected(boolean isExpand, String name, String groupId) {
                // Same selection, label and reload as onToggle, without turning the arrow.
                selectedClsId=groupId;
                // 展开当前节点
                for (int i = 0; i < treeNodes.size(); i++) {
                    TreeNode2 rootNode = treeNodes.get(i);
                    if (((NodeData) rootNode.getContent()).name.equals(name)) {
                        rootNode.setSelected(true);
                        if(rootNode.getChildList().size()>0){
                            for (int j = 0; j < rootNode.getChildList().size(); j++) {
                                TreeNode2 dirTreeNode = (TreeNode2<NodeData>) rootNode.getChildList().get(j);
                                dirTreeNode.setSelected(false);
                                if(dirTreeNode.getChildList().size()>0){
                                    for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {
                                        TreeNode2<FileNodeData>  threeNode = (TreeNode2<FileNodeData> ) dirTreeNode.getChildList().get(k);
                                        threeNode.setSelected(false);
                                    }
                                }
                            }
                        }
                    }  else {
                        rootNode.setSelected(false);
                        if(rootNode.getChildList().size()>0){
                            for (int j = 0; j < rootNode.getChildList().size(); j++) {
                                TreeNode2 dirTreeNode = (TreeNode2<NodeData>) rootNode.getChildList().get(j);
                                if(((NodeData) dirTreeNode.getContent()).name.equals(name)){
                                    dirTreeNode.setSelected(true);
                                    if(dirTreeNode.getChildList().size()>0){
                                        for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {
                                            TreeNode2<FileNodeData>  threeNode = (TreeNode2<FileNodeData> ) dirTreeNode.getChildList().get(k);
                                            threeNode.setSelected(false);
                                        }
                                    }
                                }else {
                                    dirTreeNode.setSelected(false);
                                    if(dirTreeNode.getChildList().size()>0){
                                        for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {
                                            TreeNode2<FileNodeData>  threeNode = (TreeNode2<FileNodeData> ) dirTreeNode.getChildList().get(k);
                                            threeNode.setSelected(false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                treeAdapter.notifyDataSetChanged();
                currentGroupText.setText(name);
                loadQxList(groupId, true);
            }

            @Override
            public void onFileSelected(boolean isExpand, String name, String groupId) {
                // A leaf click clears every root and level-two highlight and highlights only the
                // leaves whose name matches.
                selectedClsId=groupId;
                for (int i = 0; i < treeNodes.size(); i++) {
                    TreeNode2 rootNode = treeNodes.get(i);
                    rootNode.setSelected(false);
                    for (int j = 0; j < rootNode.getChildList().size(); j++) {
                        TreeNode2 dirTreeNode = (TreeNode2<NodeData>) rootNode.getChildList().get(j);
                        dirTreeNode.setSelected(false);
                        for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {
                            TreeNode2<FileNodeData>  threeNode = (TreeNode2<FileNodeData> ) dirTreeNode.getChildList().get(k);
                            if (((FileNodeData) threeNode.getContent()).name.equals(name)) {
                                threeNode.setSelected(true);
                            } else {
                                threeNode.setSelected(false);
                            }
                        }
                    }
                }
                treeAdapter.notifyDataSetChanged();
                currentGroupText.setText(name);
                loadQxList(groupId, true);
            }
        });
        treeRecycler.setAdapter(treeAdapter);
    }

    //保存分组权限
    private void submitQxDetail(String cls_id, String qxDetail, boolean isShow) {
        // Posts the edited rows for cls_id to the manager endpoint, with the acting user id when
        // one is stored. On success it re-downloads the local permission table through syncUserQx.
        // On failure or error it shows the message and leaves local data as it was.
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.clsId = cls_id;
        if (Hawk.contains("user_id") && !TextUtils.isEmpty(Hawk.get("user_id"))) {
            gysInfoBean.changeUserId = (String) Hawk.get("user_id");
        }
        gysInfoBean.qxDetail = qxDetail;
        Gson gson = new Gson();
        String gysInfoBeanJsonString = gson.toJson(gysInfoBean);
        String encryptContent = BaseApp.encryptPostBody(gysInfoBeanJsonString, ApiConstants.userClsQxManager);

        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;
        HttpHelper.postJson(Http, encryptContent, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                syncUserQx();
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }

            @Override
            public void onError(String errorMessage) {
                showToast(errorMessage);
            }
        });
    }
    private void loadQxList(String cls_id, boolean isShow) {
        // Requests the permission rows of one group (operation "QX_LIST") as a single page of up
        // to 1000 rows, from a fixed starting change time. The parsed response replaces qxListBody
        // and is applied to the menus.
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty(Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.operation = "QX_LIST";
        gysInfoBean.userClsId = cls_id;
        gysInfoBean.lastChgTime = "1990-08-08 00:00:01";
        gysInfoBean.pageSize = "1000";
        gysInfoBean.nowPage = "1";
        Gson gson = new Gson();
        String gysInfoBeanJsonString = gson.toJson(gysInfoBean);
        String encryptContent = BaseApp.encryptPostBody(gysInfoBeanJsonString, ApiConstants.getUserClsQxInfo);

        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, encryptContent, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String response) {

                // qxListBody is replaced, not merged, so the save handler edits the rows of the
                // last response to arrive.
                qxListBody = gson.fromJson(response, ClassPermissionListResponse.class);

                applyQxList(qxListBody);
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }

            @Override
            public void onError(String errorMessage) {
                showToast(errorMessage);
            }

        });
    }
    /**
     * Copies the server's permission names onto the local menu trees by name. Flags are cleared
     * first, so an empty list leaves no earlier state behind.
     */
    private void applyQxList(ClassPermissionListResponse qxListBody) {
        {
            //回填权限状态
            //默认先全部未选中
            for (int s = 0; s < qxTree.size(); s++) {
                // Every flag is cleared before the rows are applied, so a name missing from the
                // response ends unchecked.
                qxTree.get(s).setChecked(false);
                for (int k = 0; k < qxTree.get(s).getItems().size(); k++) {
                    qxTree.get(s).getItems().get(k).setChecked(false);
                    for (int j = 0; j < qxTree.get(s).getItems().get(k).getItems().size(); j++) {
                        qxTree.get(s).getItems().get(k).getItems().get(j).setChecked(false);
                    }
                }
            }
            for (int s = 0; s < historyTree.size(); s++) {
                historyTree.get(s).setChecked(false);
            }
            // Each row name is looked up level by level inside every group. A match on the group
            // name sets only the group. Otherwise the items are compared, and for an item that
            // does not match, its sub-items are. A name can match in several groups, and every
            // match is set.
            for (int i = 0; i < qxListBody.items.size(); i++) {
                for (int s = 0; s < qxTree.size(); s++) {
                    if(qxListBody.items.get(i).getQxName().equals(qxTree.get(s).getShopName())){
                        qxTree.get(s).setChecked(true);
                    }else {
                        for (int k = 0; k < qxTree.get(s).getItems().size(); k++) {
                            if(qxListBody.items.get(i).getQxName().equals(qxTree.get(s).getItems().get(k).getShopName())){
                                qxTree.get(s).getItems().get(k).setChecked(true);
                            }else {
                                for (int j = 0; j < qxTree.get(s).getItems().get(k).getItems().size(); j++) {
                                    if(qxListBody.items.get(i).getQxName().equals(qxTree.get(s).getItems().get(k).getItems().get(j).getShopName())){
                                        qxTree.get(s).getItems().get(k).getItems().get(j).setChecked(true);
                                    }
                                }
                            }
                        }
                    }
                }

                // History groups are matched at the top level only; their flags were reset above.
                for (int s = 0; s < historyTree.size(); s++) {
                    if(qxListBody.items.get(i).getQxName().equals(historyTree.get(s).getShopName())){
                        historyTree.get(s).setChecked(true);
                    }
                }
            }
        }
        // qxAdapter receives the same list object again, then both adapters redraw.
        qxAdapter.setNewData(qxTree);
        qxAdapter.notifyDataSetChanged();
        historyAdapter.notifyDataSetChanged();
    }


    /**
     * Refetches every local USER_CLS_QX_INFO row, for all groups. The old rows are deleted only
     * when the first page arrives, so a failed request leaves them in place.
     */
    private void syncUserQx() {
        // Paging restarts at page 1; the old rows are deleted when that page is stored.
        pageNo = 1;
        String last_time = "1995-02-03 04:05:21";
        requestSyncTable("USER_CLS_QX_INFO", "" + pageSize, "" + pageNo, true, "" + last_time, "正在更新员工权限");
    }

    /**
     * Shows or reuses the loading dialog, then requests one page of a table for the stored mall.
     * The response goes to storeSyncData, which either requests the next page through this method
     * or closes the dialog. Failure and error close the dialog and show the message.
     */
    private void requestSyncTable(String table_name, String page_size, String now_page, boolean isShow, String last_chg_time, String tipsContent) {
        if (progressDialog != null) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } else {
            // The dialog is created once, with the parent fragment's context. After that
            // progressDialogHelper stays non-null, so every later call updates the title.
            progressDialogHelper = new KeyboardPanel();
            progressDialog = progressDialogHelper.createLoadingDialog(getParentFragment().getContext(), tipsContent);
            progressDialog.show();
        }
        if (progressDialogHelper != null) {
            // The title is updated for each page. Example: while the second of three pages loads,
            // it is the progress text with "2/3" appended.
            KeyboardPanel.setLoadingTitle(tipsContent);
        }
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.tableName = table_name;
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty(Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.pageSize = "" + page_size;
        gysInfoBean.nowPage = "" + now_page;
        gysInfoBean.lastChgTime = last_chg_time;
        Gson gson = new Gson();
        String gysinfoBeanJsonString = gson.toJson(gysInfoBean);
        String encryptContent = BaseApp.encryptPostBody(gysinfoBeanJsonString, ApiConstants.getBaseData);

        String user_ip = (String) Hawk.get("user_ip");
        String chageIp = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postWithTitle(chageIp, encryptContent, getParentFragment().getContext(), isShow, tipsContent, new HttpHelper.TitledCallback() {
            @Override
            public void onSuccess(String json) {
                // The dialog field is passed in, and storeSyncData works on that reference.
                storeSyncData(json, table_name, progressDialog);
            }

            @Override
            public void onFailure(String error) {
                // Both dismiss and cancel are called. pageNo keeps its value here; the next
                // syncUserQx sets it back to 1.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog.cancel();
                }
                showToast(error);
            }

            @Override
            public void onError(String errorMessage) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog.cancel();
                }
                showToast(errorMessage);
            }

        });
    }
    /**
     * Stores one page of USER_CLS_QX_INFO rows in the local greenDAO table. It then decides
     * whether to fetch another page, using the page count in the first row's tp field.
     */
    private void storeSyncData(String response, String table_name, Dialog progressDialog) {
        Gson gson = new Gson();
        // 获取Dao对象
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        String last_time = "1995-02-03 04:05:21";
        ClassPermissionListResponse clsQxInfoBody = gson.fromJson(response, ClassPermissionListResponse.class);
        User_Cls_Qx_InfoDao clsQxInfoDao = daoSession.getUserClsQxInfoDao();
        // Only the first page clears the table, so later pages add to the rows of page 1 instead
        // of wiping them.
        if (pageNo == 1) {
            //先删除
            clsQxInfoDao.deleteAll();
        }
        // insertOrReplaceInTx writes the whole page in one transaction and replaces rows whose
        // keys already exist.
        clsQxInfoDao.insertOrReplaceInTx(clsQxInfoBody.items);
        // last_time stays the filter syncUserQx sent with page 1, so the next page is a page of
        // the same rows.
        // tp is read from the first item and parsed as an int, so it must be a decimal string or
        // parseInt throws. When pageNo equals tp the sync is done and pageNo returns to 1 for the
        // next sync; otherwise the next page is requested. Example: with tp "3" and pageNo at 1,
        // pages 2 and 3 are fetched, and on page 3 pageNo is reset to 1.
        if (clsQxInfoBody.items.size() > 0) {
            int tp = Integer.parseInt(clsQxInfoBody.items.get(0).getTp());
            if (pageNo == tp) {
                pageNo = 1;
                T_Cx_MasterDao cxMasterDao = daoSession.getCxMasterDao();
                QueryBuilder<ExchangeItem> qb2 = cxMasterDao.queryBuilder();
                List<ExchangeItem> listImg2 = qb2.list();
                if (listImg2.size() > 0) {
                    listImg2.get(listImg2.size() - 1).getChgTime();
                }
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Success is reported only after the last page; while earlier pages load, the
                // dialog stays open.
                showToast("操作成功");
            } else {
                pageNo = pageNo + 1;
                requestSyncTable("USER_CLS_QX_INFO", "" + pageSize, "" + pageNo, true, "" + last_time, "正在更新员工权限" + pageNo + "/" + tp);
            }
        } else {
            // An empty page ends the sync without touching pageNo; the next sync resets it to 1.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

}
