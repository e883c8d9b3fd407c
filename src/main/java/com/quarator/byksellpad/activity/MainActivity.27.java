package com.quarator.byksellpad.activity;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import app.bean.CategoryListResponse;
import app.bean.SettlementResponse;
import app.bean2.AddShopBean;
import app.bean2.CartItemBean;
import app.cloud.ApiConstants;
import app.cloud.HttpHelper;
import app.model.CategoryItem;
import app.model.TableRow;
import app.model.TextElement;
import app.ui.adapter.PosTopAdapter;
import app.ui.adapter.ShopEndAdapter;
import app.ui.adapter.TabSelCountAdapter;
import app.ui.adapter.TabSelStockAdapter;
import app.ui.adapter.TopNameAdapter;
import app.ui.adapter.TopNameEndAdapter;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.entity.TopTableBean;
import com.quarator.byksellpad.greendao.DaoSession;
import com.quarator.byksellpad.greendao.ProductCategory;
import com.quarator.byksellpad.greendao.ProductInfo;
import com.quarator.byksellpad.greendao.V_mall_pro_infoDao;
import com.quarator.byksellpad.util.DateUtil;
import com.quarator.byksellpad.util.view.tree.DirNodeProvider;
import com.quarator.byksellpad.util.view.tree.FileNodeData;
import com.quarator.byksellpad.util.view.tree.FileNodeProvider;
import com.quarator.byksellpad.util.view.tree.NodeData;
import com.quarator.byksellpad.util.view.tree.NodeProvider;
import com.quarator.byksellpad.util.view.tree.TreeAdapter;
import com.quarator.byksellpad.util.view.tree.TreeNode2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import lib.dialog.core.Dialog2;
import lib.dialog.core.builder.DialogBuilder;
import lib.dialog.core.listener.view.DialogViewCallback;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends BaseActivity {

    private Dialog2 selectDialog;

    private Dialog2 addShopDialog;


    private PosTopAdapter adapter;
    private TopNameAdapter orderAdapter;

    private TopNameEndAdapter cardAdapter;
    private ShopEndAdapter cartAdapter;


    private EditText edPhone;
    private EditText edCategory;
    private List<ProductCategory> goodsList;
    private Dialog2 dialogCheckout;
    private RecyclerView recGoodsList;
    private RecyclerView countRecycler;
    TextElement currentDetail;
    private SmartRefreshLayout refreshLayout;
    TextElement cardPayItem;

    private TabSelCountAdapter productAdapter;

    private TabSelStockAdapter cartAdapter2;

    private String categoryCode;
    private TextView pagerNumberView;


    private Dialog2 payDialog2;
    private Dialog2 bottomDialog;

    private Dialog2 dialogReturn;

    private Dialog2 addShopDialog2;
    private RecyclerView jyLeftList;
    private String shopCode = "001";
    private String cashierCode = "001";
    private int selectedIndex = 0;
    private String searchKeyword = "";

    int pageSize = ApiConstants.maxRows;

    int pageSize2 = 100;
    int defaultLength = ApiConstants.initialPage;
    int defaultUnit = ApiConstants.pageSize;
    int defaultCategory = ApiConstants.defaultPage;
    float discount = 0;
    String categoryName = "";

    private List<ProductCategory> addedShops = new ArrayList<>();
    private String searchKey = "";
    private List<CartItemBean> cartItems = new ArrayList<>();

    /**
     * 平滑滚动时让目标项对齐到列表起始位置
     */
    public static class TopSmoothScroller extends LinearSmoothScroller {
        TopSmoothScroller(Context context) {
            super(context);
        }

        /**
         * -1 is LinearSmoothScroller.SNAP_TO_START, so the target item stops at the top edge
         * instead of just inside the nearest visible edge.
         */
        @Override
        protected int getVerticalSnapPreference() {
            return -1;
        }

        @Override
        protected int getHorizontalSnapPreference() {
            // The same start alignment for horizontal lists: the target item ends at the left
            // edge.
            return -1;
        }
    }


    /**
     * Sends the product as encrypted JSON to the sell-manager endpoint on the host stored under
     * "user_ip", and writes the same product into the local database only after the server accepts
     * it. xs == 1 also puts the new product into the cart; any other value only saves it. isShow
     * is passed to HttpHelper unchanged.
     */
    private void saveShop(boolean isShow, AddShopBean addShopBean, int xs) {
        Gson gson = new Gson();
        String bodys = gson.toJson(addShopBean);
        String emplostr = BaseApp.encryptPostBody(bodys, ApiConstants.proInfoManager);
        String userIp = (String) Hawk.get("user_ip");
        // 构造完整的请求URL
        String postUrl = ApiConstants.httpPrefix + userIp + ApiConstants.portSuffix + ApiConstants.sellManagerApi;
        HttpHelper.postJson(postUrl, emplostr, MainActivity.this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                // The local write happens only on success, so a failed or errored request leaves
                // the local table unchanged. Both failure paths only show the message.
                showConfirmDialog("操作成功!");
                DaoSession daoSession = BaseApp.getInstance().getDaoSession();
                V_mall_pro_infoDao v_mall_pro_infoDao = daoSession.getVMallProInfoDao();

                ProductInfo v_mall_pro_info = new ProductInfo();
                v_mall_pro_info.setMallId(addShopBean.mallId);
                // The id is trimmed for the local record, so spaces around the entered id never
                // reach it.
                v_mall_pro_info.setProId(addShopBean.proId.trim());
                v_mall_pro_info.setInPrice(addShopBean.inPrice);
                v_mall_pro_info.pfPrice = addShopBean.pfPrice;
                v_mall_pro_info.salePrice = addShopBean.salePrice;
                v_mall_pro_info.tjSalePrice = addShopBean.tjSalePrice;
                v_mall_pro_info.lowSalePrice = addShopBean.lowSalePrice;
                v_mall_pro_info.vipPrice = addShopBean.vipPrice;
                v_mall_pro_info.psPrice = addShopBean.psPrice;
                v_mall_pro_info.onlinePrice = addShopBean.onlinePrice;
                v_mall_pro_info.state = addShopBean.state;
                v_mall_pro_info.ascDesc = addShopBean.ascDesc;
                v_mall_pro_info.userMemo = addShopBean.userMemo;
                v_mall_pro_info.priceWay = addShopBean.priceWay;
                v_mall_pro_info.clsId = addShopBean.clsId;
                v_mall_pro_info.proImgUrl = addShopBean.imgUrl;
                v_mall_pro_info.proName = addShopBean.proName;
                v_mall_pro_info.unit = addShopBean.unit;
                v_mall_pro_info.zbmCode = addShopBean.zbm;
                v_mall_pro_info.shelfLife = addShopBean.bzq;
                v_mall_pro_info.size = addShopBean.size;
                // pym is always stored empty here; no value from the bean feeds it.
                v_mall_pro_info.pym = "";
                v_mall_pro_info.saleZkYn = addShopBean.saleZkYn;
                // chgTime is this device's time at the moment the success response arrives.
                v_mall_pro_info.chgTime = DateUtil.currentDateTime();
                v_mall_pro_infoDao.m(new ProductInfo[]{v_mall_pro_info});
                // The list is reloaded with the current searchKey for every xs value, and this
                // happens before the cart step.
                loadProducts(searchKey, defaultUnit, defaultCategory, false);

                //把新增的产品加入购物车
                if (xs == 1) {
                    QueryBuilder<ProductInfo> builder1 = v_mall_pro_infoDao.queryBuilder();
                    builder1.q(V_mall_pro_infoDao.Properties.Pro_id.a(addShopBean.proId));
                    builder1.k();
                    // enabledFlag is assigned after the DAO write and only on the path that adds
                    // the product to the cart.
                    v_mall_pro_info.enabledFlag = addShopBean.transientValue;
                    addProductToCart(v_mall_pro_info, "", 0);
                }
                // Both add dialogs are dismissed and nulled so the next open builds a new
                // instance. A dialog that is not showing is left as it is.
                if (addShopDialog2 != null && addShopDialog2.isShowing()) {
                    addShopDialog2.dismiss();
                    addShopDialog2 = null;
                }

                if (addShopDialog != null && addShopDialog.isShowing()) {
                    addShopDialog.dismiss();
                    addShopDialog = null;
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                showConfirmDialog(errorMsg);

            }

            @Override
            public void onError(String errorMsg) {
                showConfirmDialog(errorMsg);

            }
        });


    }

    /**
     * 选择供应商
     */
    private void showEmployPicker(SettlementResponse employBodyBean) {
        // The dialog is not cancelable; it closes only through the close icon or by picking a
        // supplier.
        DialogBuilder builder = new DialogBuilder();
        builder.setCancelable(false);
        // The header table has one row of column titles (status, supplier name, supplier code,
        // phone), and its last four cells are empty. The double cast through the raw List lets the
        // TableRow list be typed as List<TopTableBean>.
        List<TopTableBean> topRows = (List<TopTableBean>) (List) new ArrayList<TableRow>() {{
            add(new TableRow(0L, "状态", "供应商名", "供应商编码", "手机号码", "","","",""));
        }};
        builder.setLayout(R.layout.dloag_selywyg, new DialogViewCallback() {
            @Override
            public void onBindView(View view) {
                setDialogDim(dialogCheckout);
                recGoodsList = (RecyclerView) view.findViewById(R.id.rec_top);
                countRecycler = (RecyclerView) view.findViewById(R.id.rec_count);
                refreshLayout = view.findViewById(R.id.refreshlayoutspp);
                TextView pagerNumberText = (TextView) view.findViewById(R.id.tx_pager_number);
                ImageView dlo_add_finsh = (ImageView) view.findViewById(R.id.dlo_add_finsh);
                // 表头
                recGoodsList.setLayoutManager(new LinearLayoutManager(MainActivity.this, LinearLayoutManager.VERTICAL, false));
                productAdapter = new TabSelCountAdapter(MainActivity.this);
                productAdapter.l0(topRows);
                recGoodsList.setAdapter(productAdapter);
                // 供应商列表
                countRecycler.setLayoutManager(new LinearLayoutManager(MainActivity.this, LinearLayoutManager.VERTICAL, false));
                cartAdapter2 = new TabSelStockAdapter(MainActivity.this);

                countRecycler.setAdapter(cartAdapter2);
                // The supplier list is filled only when the response has items; an empty response
                // leaves it blank.
                if (employBodyBean.items.size()>0){
                    showCkItems(employBodyBean,false);
                }
                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogCheckout.dismiss();
                        dialogCheckout = null;
                    }
                });
                refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                    @Override
                    public void g(RefreshLayout layout) {
                        // currentPage is advanced before the request, so the request asks for the
                        // next page. This call differs from the reset branch only in the page and
                        // in the last flag.
                        currentPage++;
                        loadSupplierList(true, false, defaultColorCode + "", currentPage + "", false, true);
                        refreshLayout.z(true);
                    }

                    @Override
                    public void b(RefreshLayout layout) {
                        // The page resets to 1, not to ApiConstants.defaultPage, which is the
                        // value currentPage starts with.
                        currentPage = 1;
                        loadSupplierList(true, false, defaultColorCode + "", currentPage + "", false, false);
                        refreshLayout.E(true);
                    }
                });
                // 选中供应商后回填并关闭弹窗
                cartAdapter2.o0(new BaseQuickAdapter.g_2() {
                    @Override
                    public void a(BaseQuickAdapter baseQuickAdapter, View view1, int position) {
                        SettlementResponse.SettlementItem detailItem = (SettlementResponse.SettlementItem) baseQuickAdapter.getData().get(position);
                        // The supplier id goes into categoryCode while edPhone shows only the
                        // name, so later reads of categoryCode get the id.
                        categoryCode=detailItem.supplierId;
                        edPhone.setText(detailItem.supplierName);
                        dialogCheckout.dismiss();
                        dialogCheckout = null;


                    }
                });
            }
        });

        dialogCheckout = builder.show(getSupportFragmentManager());
    }

    /**
     * 展示选择供应商分类的弹窗
     *
     * @param nodess
     */
    private void showSupplierTreeDialog(List<TreeNode2> nodess) {
        // Only one tree dialog is open at a time. A call made while one is showing drops the new
        // nodes and leaves the open dialog as it is.
        if (dialogReturn != null && dialogReturn.isShowing()) {
            return;
        }
        DialogBuilder builder = new DialogBuilder();
        // The dialog is not cancelable. Every button and the close icon only dismiss it. Choosing
        // a node also dismisses it, after the selection is stored.
        builder.setCancelable(false);

        builder.setLayout(R.layout.dloag_addgy, new DialogViewCallback() {
            @Override
            public void onBindView(View view) {
                setDialogDim(dialogReturn);
                ImageView dlo_add_finsh;
                Button but_finish_g, but_add_gys;
                RecyclerView rec_tree_dloag;

                dlo_add_finsh = (ImageView) view.findViewById(R.id.dlo_add_finsh);
                rec_tree_dloag = (RecyclerView) view.findViewById(R.id.rec_tree_dloag);
                but_finish_g = (Button) view.findViewById(R.id.but_finish_g);
                but_add_gys = (Button) view.findViewById(R.id.but_add_gys);

                but_finish_g.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialogReturn.isShowing()) {
                            if (dialogReturn != null) {
                                dialogReturn.dismiss();
                            }
                        }
                    }
                });


                but_add_gys.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialogReturn.isShowing()) {
                            if (dialogReturn != null) {
                                dialogReturn.dismiss();
                            }
                        }
                    }
                });

                rec_tree_dloag.setLayoutManager(new LinearLayoutManager(MainActivity.this, LinearLayoutManager.VERTICAL, false));
                TreeAdapter adaptertectt = new TreeAdapter(nodess, Arrays.asList(new NodeProvider[]{new FileNodeProvider(), new DirNodeProvider()}));
                adaptertectt.setTreeListener(new TreeAdapter.TreeAdapterListener() {
                    @Override
                    public boolean onNodeClick(TreeNode2 node, RecyclerView.ViewHolder holder, String namede, String codes) {
                        // Only non-leaf nodes reach onExpandToggle, and that is what makes the
                        // DirViewHolder cast there hold. A leaf click does nothing here.
                        if (!node.isLeaf()) {
                            onExpandToggle(!node.isExpanded(), holder, namede, codes);
                        }

                        return false;
                    }

                    @Override
                    public void onDirSelected(boolean selDer, String nameDetv, String codes) {
                        // The node code goes into defaultCode and its name into edCategory. Marks
                        // are then matched by name, so any node with the same name as the chosen
                        // one is marked too.
                        defaultCode=codes;
                        edCategory.setText(nameDetv);
                        // A matching top-level node is marked and all its descendants are cleared.
                        // Otherwise a matching second-level node is marked and its children are
                        // cleared, and every non-matching node is unmarked. Here only second-level
                        // nodes that have children are compared or cleared.
                        for (int i = 0; i < nodess.size(); i++) {
                            TreeNode2 app = nodess.get(i);
                            if (((NodeData) app.getContent()).name.equals(nameDetv)) {
                                app.setSelected(true);

                                if (app.getChildren().size() > 0) {
                                    for (int j = 0; j < app.getChildren().size(); j++) {
                                        TreeNode2 dirTreeNode = (TreeNode2) app.getChildren().get(j);
                                        dirTreeNode.setSelected(false);
                                        if (dirTreeNode.getChildren().size() > 0) {
                                            for (int d = 0; d < dirTreeNode.getChildren().size(); d++) {
                                                TreeNode2 dirTreeNodes = (TreeNode2) dirTreeNode.getChildren().get(d);
                                                dirTreeNodes.setSelected(false);

                                            }
                                        }
                                    }
                                }
                            } else {
                                app.setSelected(false);
                                if (app.getChildren().size() > 0) {
                                    for (int j = 0; j < app.getChildren().size(); j++) {
                                        TreeNode2 dirTreeNode = (TreeNode2) app.getChildren().get(j);

                                        if (dirTreeNode.getChildren().size() > 0) {
                                            if (((NodeData) dirTreeNode.getContent()).name.equals(nameDetv)) {
                                                dirTreeNode.setSelected(true);
                                                for (int k = 0; k < dirTreeNode.getChildren().size(); k++) {
                                                    TreeNode2 dirTreeNodes = (TreeNode2) dirTreeNode.getChildren().get(k);
                                                    dirTreeNodes.setSelected(false);

                                                }
                                            } else {
                                                dirTreeNode.setSelected(false);
                                                if (dirTreeNode.getChildren().size() > 0) {
                                                    for (int d = 0; d < dirTreeNode.getChildren().size(); d++) {
                                                        TreeNode2 dirTreeNodes = (TreeNode2) dirTreeNode.getChildren().get(d);
                                                        dirTreeNodes.setSelected(false);

                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        adaptertectt.notifyDataSetChanged();
                        if (dialogReturn.isShowing()) {
                            if (dialogReturn != null) {
                                dialogReturn.dismiss();
                            }
                        }

                    }

                    @Override
                    public void onExpandToggle(boolean savedTitle, RecyclerView.ViewHolder holder, String namede, String codes) {
                        (((DirNodeProvider.DirViewHolder) holder).getArrowView()).animate().rotationBy(savedTitle ? 90 : -90).start();
                        for (int i = 0; i < nodess.size(); i++) {
                            TreeNode2 app = nodess.get(i);
                            if (((NodeData) app.getContent()).name.equals(namede)) {
                                app.setSelected(true);

                                if (app.getChildren().size() > 0) {
                                    for (int j = 0; j < app.getChildren().size(); j++) {
                                        TreeNode2 dirTreeNode = (TreeNode2) app.getChildren().get(j);
                                        dirTreeNode.setSelected(false);
                                        if (dirTreeNode.getChildren().size() > 0) {
                                            for (int d = 0; d < dirTreeNode.getChildren().size(); d++) {
                                                TreeNode2 dirTreeNodes = (TreeNode2) dirTreeNode.getChildren().get(d);
                                                dirTreeNodes.setSelected(false);

                                            }
                                        }
                                    }
                                }
                            } else {
                                app.setSelected(false);
                                if (app.getChildren().size() > 0) {
                                    for (int j = 0; j < app.getChildren().size(); j++) {
                                        TreeNode2 dirTreeNode = (TreeNode2) app.getChildren().get(j);
                                        // Unlike on selection, second-level nodes are compared and
                                        // cleared here whether or not they have children.
                                        if (((NodeData) dirTreeNode.getContent()).name.equals(namede)) {
                                            dirTreeNode.setSelected(true);
                                            if (dirTreeNode.getChildren().size() > 0) {
                                                for (int k = 0; k < dirTreeNode.getChildren().size(); k++) {
                                                    TreeNode2 dirTreeNodes = (TreeNode2) dirTreeNode.getChildren().get(k);
                                                    dirTreeNodes.setSelected(false);

                                                }
                                            }
                                        } else {
                                            dirTreeNode.setSelected(false);
                                            if (dirTreeNode.getChildren().size() > 0) {
                                                for (int d = 0; d < dirTreeNode.getChildren().size(); d++) {
                                                    TreeNode2 dirTreeNodes = (TreeNode2) dirTreeNode.getChildren().get(d);
                                                    dirTreeNodes.setSelected(false);

                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        adaptertectt.notifyDataSetChanged();
                    }

                    @Override
                    public void onFileSelected(boolean selDer, String namefener, String codes) {
                        defaultCode=codes;
                        edCategory.setText(namefener);
                        // All first- and second-level marks are cleared, and each third-level node
                        // whose name equals the chosen one is marked. The FileNodeData cast
                        // matches the third-level nodes that buildSupplierTree creates.
                        for (int i = 0; i < nodess.size(); i++) {
                            TreeNode2 app = nodess.get(i);
                            app.setSelected(false);

                            for (int j = 0; j < app.getChildren().size(); j++) {
                                TreeNode2 dirTreeNode = (TreeNode2) app.getChildren().get(j);
                                dirTreeNode.setSelected(false);
                                for (int k = 0; k < dirTreeNode.getChildren().size(); k++) {
                                    TreeNode2 threeNode = (TreeNode2) dirTreeNode.getChildren().get(k);
                                    if (((FileNodeData) threeNode.getContent()).name.equals(namefener)) {
                                        threeNode.setSelected(true);
                                    } else {
                                        threeNode.setSelected(false);
                                    }
                                }
                            }
                        }

                        adaptertectt.notifyDataSetChanged();
                        if (dialogReturn.isShowing()) {
                            if (dialogReturn != null) {
                                dialogReturn.dismiss();
                            }
                        }

                    }
                });
                rec_tree_dloag.setAdapter(adaptertectt);


                Button button = (Button) view.findViewById(R.id.tx_yes);
                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialogReturn.isShowing()) {
                            if (dialogReturn != null) {
                                dialogReturn.dismiss();
                            }
                        }
                    }
                });
            }
        });

        dialogReturn = builder.show(getSupportFragmentManager());
    }

    /**
     * These three lists are filled by buildSupplierTree and cleared at the start of each call.
     */
    List<CategoryItem> level1Items = new ArrayList<CategoryItem>() {
    };
    List<CategoryItem> level2Items = new ArrayList<CategoryItem>() {
    };
    List<CategoryItem> level3Items = new ArrayList<CategoryItem>() {
    };

    /**
     * The value stays "00" until a tree node is chosen; after that it holds the chosen node's
     * code.
     */
    String defaultCode = "00";
    int currentPage = ApiConstants.defaultPage;
    int defaultColorCode = ApiConstants.requestTimeout;

    /**
     * 构建供应商分类树：按编码长度（4/6/8位）分为三级
     *
     * @param gysClsInfoBean
     */
    private void buildSupplierTree(CategoryListResponse gysClsInfoBean) {

        // Clearing first keeps a repeated call from adding to the previous response's entries.
        level1Items.clear();
        level2Items.clear();
        level3Items.clear();
        for (int i = 0; i < gysClsInfoBean.categories.size(); i++) {
            // The level comes from the length of name: 4 gives level 1, 6 gives level 2, 8 gives
            // level 3. For example, a 6-character name becomes a second-level node. A name of any
            // other length is dropped.
            if (gysClsInfoBean.categories.get(i).name.length() == 4) {
                level1Items.add(new CategoryItem(gysClsInfoBean.categories.get(i).name, gysClsInfoBean.categories.get(i).parentId, gysClsInfoBean.categories.get(i).upperCode, gysClsInfoBean.categories.get(i).memo));
            } else if (gysClsInfoBean.categories.get(i).name.length() == 6) {
                level2Items.add(new CategoryItem(gysClsInfoBean.categories.get(i).name, gysClsInfoBean.categories.get(i).parentId, gysClsInfoBean.categories.get(i).upperCode, gysClsInfoBean.categories.get(i).memo));
            } else if (gysClsInfoBean.categories.get(i).name.length() == 8) {
                level3Items.add(new CategoryItem(gysClsInfoBean.categories.get(i).name, gysClsInfoBean.categories.get(i).parentId, gysClsInfoBean.categories.get(i).upperCode, gysClsInfoBean.categories.get(i).memo));
            }
        }

        // Children are linked where id equals parentId, from level 1 to level 2 and from level 2
        // to level 3. An entry whose parent is not in the level above never appears. Every parent
        // scans the whole child list, so the work grows with the product of the level sizes.
        List<TreeNode2> node_lA = new ArrayList<TreeNode2>();
        if (level1Items.size() > 0) {
            for (int i = 0; i < level1Items.size(); i++) {
                TreeNode2<NodeData> aNode = new TreeNode2<>(new NodeData("" + level1Items.get(i).name, level1Items.get(i).id));
                if (level2Items.size() > 0) {
                    for (int j = 0; j < level2Items.size(); j++) {
                        if (level1Items.get(i).id.equals(level2Items.get(j).parentId)) {
                            TreeNode2<NodeData> bNode = new TreeNode2<>(new NodeData("" + level2Items.get(j).name, level2Items.get(j).id));
                            if (level3Items.size() > 0) {
                                for (int k = 0; k < level3Items.size(); k++) {
                                    if (level2Items.get(j).id.equals(level3Items.get(k).parentId)) {
                                        TreeNode2<FileNodeData> fNode = new TreeNode2<>(new FileNodeData("" + level3Items.get(k).name, level3Items.get(k).id));
                                        bNode.addChild(fNode);
                                    }
                                }
                            }

                            aNode.addChild(bNode);
                        }
                    }


                }
                node_lA.add(aNode);
            }
        }
        // The dialog is shown even when there are no top-level entries; the tree is then empty.
        showSupplierTreeDialog(node_lA);

    }

}
