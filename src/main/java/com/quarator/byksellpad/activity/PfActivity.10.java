package com.quarator.byksellpad.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.entity.TopTableBean;
import com.quarator.byksellpad.greendao.ProductCategory;
import com.quarator.byksellpad.greendao.ProductInfo;
import com.quarator.byksellpad.util.QxPermissionUtil;
import com.quarator.byksellpad.util.view.KeyboardPanel;
import com.quarator.byksellpad.util.view.treeview.TreeNode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.j_2;
import com.scwang.smartrefresh.layout.g.d_2;
import app.ui.adapter.TabSelCountAdapter;
import app.ui.adapter.TabSelStockAdapter;
import f.f.a.a.reports.PurchaseDetailAdapter;
import app.ui.adapter2.TopNameEndAdapter;
import app.bean.BaseResponse;
import app.bean.CategoryListResponse;
import app.bean.OrderResponse;
import app.bean.ProductListResponse;
import app.bean.ResultBean;
import app.bean.SettlementResponse;
import app.bean.UserList;
import app.cloud.ApiConstants;
import app.cloud.HttpHelper;
import app.model.CategoryItem;
import app.model.TableRow;
import app.bean2.ReportPostBean;
import app.bean2.SupplierInfoBean;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles wholesale bill rows (delete, void, modify, copy) and the lookup dialogs and network
 * loads behind them. A bill whose tType is not "批发销售" is treated as a return for every permission
 * check.
 */
public class PfActivity extends BaseActivity {
    private TopNameEndAdapter listAdapter;
    private EditText barcodeEdit;
    private PurchaseDetailAdapter adapter;
    private EditText edUnitPrice;
    private TextView pagerLabel;
    private EditText edDiscountRate;
    private KeyboardPanel customDialogHelper;
    private EditText edTaxRate;
    private EditText edDeposit;
    private EditText edAddress;
    private EditText edRemarkInput;
    private Dialog loadingDialog;
    private String defaultCode = "001";
    @BindView(R.id.tx_bd_dh)
    TextView tx_bd_dh;
    int boxValue = ApiConstants.initialPage;
    private TextView pageNumberText;
    private RecyclerView topRecycler;
    private RecyclerView countRecycler;
    private SmartRefreshLayout refreshLayout;
    private TabSelCountAdapter topAdapter;
    private TabSelStockAdapter countAdapter;
    private boolean isLoading;
    private List<ProductCategory> clsList = new ArrayList<>();
    private List<ProductCategory> allClsInfos;
    private List<ProductInfo> colorSizeList = new ArrayList<>();
    private int currentPage = 0;


    private String userId = "";
    private String currentSearchText;
    private String clsFilter = "";
    int djcxPageNo = ApiConstants.defaultPage;
    int channelType = ApiConstants.requestTimeout;
    f.n.a.b_2 confirmDialog2;

    private f.n.a.b_2 dialogHolder;

    private List<OrderResponse.OrderRecord> orderRecords = new ArrayList<>();

    /**
     * Opens the customer picker with the first page already fetched. It does nothing while a
     * picker is still showing. Both close handlers below null dialogFragment, so the guard lets
     * the picker open again.
     */
    private void showEmployDialog(SettlementResponse employBodyBean) {
        if (dialogFragment != null && dialogFragment.Z()) {
            return;
        }
        // This is a single header row. The cast goes through raw List because a List<TableRow>
        // cannot be cast straight to List<TopTableBean>. Generics are erased, so the elements stay
        // TableRow objects.
        List<TopTableBean> beanListywyg = (List<TopTableBean>) (List) new ArrayList<TableRow>() {{
            add(new TableRow(0L, "状态", "客户名", "客户编码", "手机号码", "", "", "", ""));
        }};
        f.n.a.d_2.b_2 builder = new f.n.a.d_2.b_2();
        builder.k(false);
        builder.j(R.layout.dloag_selywyg, new f.n.a.o.y.g_2() {
            @Override
            public void a(View view) {
                topRecycler = view.findViewById(R.id.rec_top);
                countRecycler = view.findViewById(R.id.rec_count);
                refreshLayout = view.findViewById(R.id.refreshlayoutspp);
                pageNumberText = view.findViewById(R.id.tx_pager_number);
                EditText ed_qucard = view.findViewById(R.id.ed_qucard);
                Button but_queryy = view.findViewById(R.id.but_queryy);
                CheckBox mh = view.findViewById(R.id.mh);
                TextView tx_mh = view.findViewById(R.id.tx_mh);
                ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
                topRecycler.setLayoutManager(new LinearLayoutManager(PfActivity.this, LinearLayoutManager.VERTICAL, false));
                topAdapter = new TabSelCountAdapter(PfActivity.this);
                topAdapter.l0(beanListywyg);
                topRecycler.setAdapter(topAdapter);
                countRecycler.setLayoutManager(new LinearLayoutManager(PfActivity.this, LinearLayoutManager.VERTICAL, false));
                countAdapter = new TabSelStockAdapter(PfActivity.this);
                countRecycler.setAdapter(countAdapter);
                // With an empty first page, paymentItems keeps what it held before and is not
                // handed to the adapter.
                if (employBodyBean.items.size() > 0) {
                    updateEmployList(employBodyBean, false);
                }
                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogFragment.b();
                        dialogFragment = null;
                    }
                });
                // Load-more and refresh send the same filter. Load-more advances djcxPageNo and
                // passes true as the seventh argument. Refresh restarts at page 1 and passes
                // false.
                refreshLayout.V(new d_2() {
                    @Override
                    public void g(j_2 refreshLayout) {
                        djcxPageNo++;
                        loadSupplierList(mh.isChecked(), false, "" + ed_qucard.getText().toString(), "" + channelType, "" + djcxPageNo, false, true, 1);
                        PfActivity.this.refreshLayout.z(true);
                    }

                    @Override
                    public void b(j_2 refreshLayout) {
                        djcxPageNo = 1;
                        loadSupplierList(mh.isChecked(), false, "" + ed_qucard.getText().toString(), "" + channelType, "" + djcxPageNo, false, false, 1);
                        PfActivity.this.refreshLayout.E(true);
                    }
                });
                tx_mh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mh.setChecked(!mh.isChecked());
                    }
                });
                but_queryy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String cardStr = ed_qucard.getText().toString();
                        // A new search always starts again from page 1, not from the page reached
                        // by scrolling.
                        djcxPageNo = 1;
                        loadSupplierList(mh.isChecked(), false, "" + cardStr, "" + channelType, "" + djcxPageNo, false, false, 1);
                    }
                });
                countAdapter.o0(new f.g.a.c.a.a_2.g_2() {
                    @Override
                    public void a(f.g.a.c.a.a_2 adapter, View view, int position) {
                        // The chosen customer's code goes to clsFilter and its name goes into
                        // edUnitPrice. The picker then closes.
                        SettlementResponse.SettlementItem bodyBean = (SettlementResponse.SettlementItem) adapter.K().get(position);
                        clsFilter = bodyBean.code;
                        edUnitPrice.setText(bodyBean.name);
                        dialogFragment.b();
                        dialogFragment = null;
                    }
                });
            }
        });
        dialogFragment = builder.v(x());
    }


    private List<SettlementResponse.SettlementItem> paymentItems = new ArrayList<>();

    /**
     * When isRefsload is true, the page is appended for load-more. When it is false, the list is
     * replaced. On replace, paymentItems becomes the response's own items list, so later appends
     * are added to that same list.
     */
    private void updateEmployList(SettlementResponse dataBean, boolean isRefsload) {
        if (isRefsload) {
            for (int i = 0; i < dataBean.items.size(); i++) {
                paymentItems.add(dataBean.items.get(i));
            }
        } else {
            paymentItems = new ArrayList<>();
            paymentItems = dataBean.items;
        }
        countAdapter.l0(paymentItems);
        countAdapter.h();
    }

    /**
     * These are the working buckets for the three category levels. They are refilled on every
     * buildClassTree call.
     */
    List<CategoryItem> addShopList = new ArrayList<CategoryItem>() {
    };
    List<CategoryItem> cartColors = new ArrayList<CategoryItem>() {
    };
    List<CategoryItem> backupItemList = new ArrayList<CategoryItem>() {
    };

    /**
     * Builds a three-level tree from the flat category list and shows it. A child attaches only
     * when its parentId equals the id of a node one level up. Entries whose parent is not in the
     * list are left out.
     */
    private void buildClassTree(CategoryListResponse gysClsInfoBean) {
        List<TreeNode> nodes = new ArrayList<>();
        // The buckets are cleared first so a second call does not mix in categories from an
        // earlier response.
        addShopList.clear();
        cartColors.clear();
        backupItemList.clear();
        // Ids of any other length match no branch and are dropped. For example, "0101" lands in
        // level 1. "010101" lands in level 2 and sits under it only if its parentId is "0101".
        for (int i = 0; i < gysClsInfoBean.categories.size(); i++) {
            //类别分三级，按编码长度 4、6、8 区分
            if (gysClsInfoBean.categories.get(i).clsId.length() == 4) {
                addShopList.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName, gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).clsType));
            } else if (gysClsInfoBean.categories.get(i).clsId.length() == 6) {
                cartColors.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName, gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).clsType));
            } else if (gysClsInfoBean.categories.get(i).clsId.length() == 8) {
                backupItemList.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName, gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).clsType));
            }
        }
        // A level-1 node is added even when it has no children.
        if (addShopList.size() > 0) {
            for (int ai = 0; ai < addShopList.size(); ai++) {
                com.quarator.byksellpad.util.view.node.TreeNode2 firstNode = new com.quarator.byksellpad.util.view.node.TreeNode2<com.quarator.byksellpad.util.view.node.NodeData>(new com.quarator.byksellpad.util.view.node.NodeData("" + addShopList.get(ai).name, addShopList.get(ai).id));
                if (cartColors.size() > 0) {
                    for (int aj = 0; aj < cartColors.size(); aj++) {
                        if (addShopList.get(ai).id.equals(cartColors.get(aj).parentId)) {
                            com.quarator.byksellpad.util.view.node.TreeNode2 twoNode = new com.quarator.byksellpad.util.view.node.TreeNode2<com.quarator.byksellpad.util.view.node.NodeData>(new com.quarator.byksellpad.util.view.node.NodeData("" + cartColors.get(aj).name, cartColors.get(aj).id));
                            //第三层
                            if (backupItemList.size() > 0) {
                                for (int al = 0; al < backupItemList.size(); al++) {
                                    if (cartColors.get(aj).id.equals(backupItemList.get(al).parentId)) {
                                        // Leaves use FileNodeData; the two upper levels use
                                        // NodeData.
                                        com.quarator.byksellpad.util.view.node.TreeNode2 threeNode = new com.quarator.byksellpad.util.view.node.TreeNode2<com.quarator.byksellpad.util.view.node.FileNodeData>(new com.quarator.byksellpad.util.view.node.FileNodeData("" + backupItemList.get(al).name, backupItemList.get(al).id));
                                        twoNode.addChild(threeNode);
                                    }
                                }
                            }
                            firstNode.addChild(twoNode);
                        }
                    }
                }
                ((List) nodes).add(firstNode);
            }
        }
        showSupplierTreeDialog((List) nodes);

    }

    /**
     * sc_zf is handed unchanged to DeleteDialogCallback: bindItemClicks passes 0 to delete and 1
     * to void. Nothing opens while confirmDialog2 is still showing.
     */
    private void showDeleteDialog(String dh_id, int sc_zf) {
        if (confirmDialog2 != null && confirmDialog2.Z()) {
            return;
        }
        f.n.a.d_2.b_2 builder = new f.n.a.d_2.b_2();
        builder.k(false);
        builder.j(R.layout.dloag_delete, new DeleteDialogCallback(this, sc_zf, dh_id));
        confirmDialog2 = builder.v(x());
    }

    private void bindItemClicks() {
        adapter.m0(new f.g.a.c.a.a_2.f_2() {
            @Override
            public void a(f.g.a.c.a.a_2 adapter, View view, int position) {
                OrderResponse.OrderRecord dataBean = (OrderResponse.OrderRecord) adapter.K().get(position);
                ReportPostBean baoBiaoPostBean = new ReportPostBean();
                switch (view.getId()) {
                    case R.id.but_delete: //删除
                        // tType and state are called with equals directly, so both must be
                        // non-null here.
                        if (dataBean.tType.equals("批发销售")) {
                            boolean flag = QxPermissionUtil.hasQxPermission("批发销售删除作废");
                            if (!flag) {
                                showConfirmDialog("无此权限,请联系管理员");
                                return;
                            }
                        } else {
                            boolean flag = QxPermissionUtil.hasQxPermission("批发退货删除作废");
                            if (!flag) {
                                showConfirmDialog("无此权限,请联系管理员");
                                return;
                            }
                        }
                        // Bills already in stock or shipped ("已入库", "已出库") are deleted. All other
                        // states are voided.
                        if (dataBean.state.equals("已入库") || dataBean.state.equals("已出库")) {
                            //删除
                            showDeleteDialog(dataBean.dhId, 0);
                        } else {
                            // Voiding also needs the print permission of the same bill type.
                            if (dataBean.tType.equals("批发销售")) {
                                boolean flag = QxPermissionUtil.hasQxPermission("批发销售打印单据");
                                if (!flag) {
                                    showConfirmDialog("无此权限,请联系管理员");
                                    return;
                                }
                            } else {
                                boolean flag = QxPermissionUtil.hasQxPermission("批发退货打印单据");
                                if (!flag) {
                                    showConfirmDialog("无此权限,请联系管理员");
                                    return;
                                }
                            }
                            //作废
                            showDeleteDialog(dataBean.dhId, 1);
                        }
                        break;
                    case R.id.but_xiu_gai: //修改
                        // Both branches load the same bill by DH_ID. Only the fourth argument
                        // differs: 1 for in-stock or shipped bills, 0 otherwise.
                        if (dataBean.state.equals("已入库") || dataBean.state.equals("已出库")) {
                            baoBiaoPostBean.searchStr = "" + dataBean.dhId;
                            baoBiaoPostBean.oper = "DH_ID";
                            loadBillDetail(baoBiaoPostBean, ApiConstants.getPfTradeData, true, 1, 0);
                            return;
                        } else {
                            baoBiaoPostBean.searchStr = "" + dataBean.dhId;
                            baoBiaoPostBean.oper = "DH_ID";
                            loadBillDetail(baoBiaoPostBean, ApiConstants.getPfTradeData, true, 0, 0);
                        }
                        break;
                    case R.id.but_fuzi: //复制新开
                        if (dataBean.tType.equals("批发销售")) {
                            boolean flag = QxPermissionUtil.hasQxPermission("批发销售复制新开");
                            if (!flag) {
                                showConfirmDialog("无此权限,请联系管理员");
                                return;
                            }
                        } else {
                            boolean flag = QxPermissionUtil.hasQxPermission("批发退货复制新开");
                            if (!flag) {
                                showConfirmDialog("无此权限,请联系管理员");
                                return;
                            }
                        }
                        baoBiaoPostBean.searchStr = "" + dataBean.dhId;
                        baoBiaoPostBean.oper = "DH_ID";
                        // The shown bill number is cleared before loading. This is the only path
                        // that passes 1 as the last argument.
                        tx_bd_dh.setText("");
                        loadBillDetail(baoBiaoPostBean, ApiConstants.getPfTradeData, true, 0, 1);
                        break;
                }
            }
        });
    }

    /**
     * Fetches one page of a base-data table, sending tim as lastChgTime. The loading dialog is
     * created once and reused.
     */
    private void requestTableData(String table_name, String page_size, String no_page, boolean isShow, String tim, String title) {
        if (loadingDialog != null) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } else {
            customDialogHelper = new KeyboardPanel();
            loadingDialog = customDialogHelper.createLoadingDialog(this, title);
            loadingDialog.show();
        }
        // customDialogHelper is set when the dialog is first built, so a reused dialog also gets
        // the current title.
        if (customDialogHelper != null) {
            KeyboardPanel.setLoadingTitle(title);
        }
        //联网
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.tableName = table_name;
        // mall_id is sent only when it is stored and non-empty. Otherwise the field stays unset.
        if (f.o.a.g_2.b("mall_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("mall_id"))) {
            gysInfoBean.mallId = (String) f.o.a.g_2.d("mall_id");
        }
        gysInfoBean.pageSize = page_size;
        gysInfoBean.nowPage = no_page;
        gysInfoBean.lastChgTime = tim;
        final f.l.c.e_2 gson = new f.l.c.e_2();
        String toJson = gson.r(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getBaseData);
        String user_ip = (String) f.o.a.g_2.d("user_ip");
        // The host comes from the stored user_ip, so this call depends on that value being
        // present.
        String Http = ApiConstants.serverPrefix + user_ip + ApiConstants.serverSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postWithTitle(Http, postString, PfActivity.this, isShow, title, new HttpHelper.TitledCallback() {
            @Override
            public void onSuccess(String body) {
                // The same loading dialog is handed over. This callback does not close it itself.
                saveSyncBody(body, tim, table_name, loadingDialog);
            }

            @Override
            public void onFailure(String errorMsg) {
                // Failure and error do the same thing: close the dialog, set isLoading, still
                // build the category tree via loadClassTree, then show the message.
                if (loadingDialog != null) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                        loadingDialog.cancel();
                    }
                }
                isLoading = true;
                loadClassTree();
                showConfirmDialog(errorMsg);
            }

            @Override
            public void onError(String errorMsg) {
                if (loadingDialog != null) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                        loadingDialog.cancel();
                    }
                }
                isLoading = true;
                loadClassTree();
                showConfirmDialog(errorMsg);
            }
        });
    }

    private ProductListResponse productInfoBean;

    /**
     * When addOrsm is 0, the first product's fields are copied into the edit form. When it is 1,
     * the add dialog opens. Any other value only stores productInfoBean.
     */
    private void loadProductInfo(String pro_id, boolean isShow, int addOrsm) {
        //联网
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "GET";
        gysInfoBean.proId = pro_id;
        final f.l.c.e_2 gson = new f.l.c.e_2();
        String toJson = gson.r(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.cloudProManager);
        String Http = ApiConstants.zmCloudApiUrl;
        HttpHelper.postRaw(Http, postString, PfActivity.this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
               // The body is parsed as ResultBean first to read result, then again as the full
               // response type. The check compares against "sucess" exactly as spelled. Any other
               // value is treated as failure and msg is shown.
               final ResultBean beBean = gson.i(body, ResultBean.class);
                if (beBean.result.equals("sucess")) {
                    productInfoBean = gson.i(body, ProductListResponse.class);
                    if (addOrsm == 0) {
                        // With no products, the form is left unchanged.
                        if (productInfoBean.products.size() > 0) {
                            edDiscountRate.setText(productInfoBean.products.get(0).discountRate);
                            edTaxRate.setText(productInfoBean.products.get(0).taxRate);
                            edDeposit.setText(productInfoBean.products.get(0).deposit);
                            edAddress.setText(productInfoBean.products.get(0).address);
                            edRemarkInput.setText(productInfoBean.products.get(0).remark);
                        }
                    } else if (addOrsm == 1) {
                        showAddShopDialog(productInfoBean);
                    }
                } else {
                    BaseResponse beUseBean = gson.i(body, BaseResponse.class);
                    showConfirmDialog(beUseBean.msg);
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
     * Requests an auto code for cls_id and puts it into barcodeEdit.
     */
    private void loadProductId(boolean isShow, String cls_id) {
        //联网
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "GET_PRO_ID";
        gysInfoBean.clsId = cls_id;
        // area_id is included only when it is stored and non-empty.
        if (f.o.a.g_2.b("area_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("area_id"))) {
            gysInfoBean.areaId = (String) f.o.a.g_2.d("area_id");
        }
        final f.l.c.e_2 gson = new f.l.c.e_2();
        String toJson = gson.r(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getAutoCode);
        String user_ip = (String) f.o.a.g_2.d("user_ip");
        String Http = ApiConstants.serverPrefix + user_ip + ApiConstants.serverSuffix + ApiConstants.sellManagerApi;
        HttpHelper.postJson(Http, postString, PfActivity.this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                UserList baseBean = gson.i(body, UserList.class);
                // An empty msg leaves barcodeEdit's current text in place.
                if (!TextUtils.isEmpty(baseBean.msg)) {
                    barcodeEdit.setText(baseBean.msg);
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
     * Shared by showEmployDialog and its click handlers. It is null before the first picker opens
     * and after each close handler runs.
     */
    private f.n.a.b_2 dialogFragment;
}
