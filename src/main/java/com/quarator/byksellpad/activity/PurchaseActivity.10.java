package com.quarator.byksellpad.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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
import com.quarator.byksellpad.util.view.CommonDialogFragment;
import com.quarator.byksellpad.util.view.tree.FileNodeData;
import com.quarator.byksellpad.util.view.tree.NodeData;
import com.quarator.byksellpad.util.view.tree.TreeNode2;
import com.quarator.byksellpad.util.view.treeview.TreeNode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.sell.core.adapter.CountDetailsAdapter;
import app.sell.core.adapter.MenuDetailsAdapter;
import app.sell.core.adapter.table.OrderDetailAdapter;
import app.ui.adapter2.OrderRowAdapter;
import app.bean.BaseResponse;
import app.bean.CategoryListResponse;
import app.bean.ProductListResponse;
import app.sell.core.bean.ReportOrderResponse;
import app.bean.ResultBean;
import app.bean.SettlementResponse;
import app.bean.UserList;
import app.model.CategoryItem;
import app.model.TableRow;
import app.cloud.ApiConstants;
import app.cloud.HttpHelper;
import app.bean2.ReportPostBean;
import app.bean2.SupplierInfoBean;
import java.util.ArrayList;
import java.util.List;

public class PurchaseActivity extends BaseActivity {

    private boolean isRefreshing;
    int currentPage = ApiConstants.defaultPage;
    private String discountRate = "";

    private EditText editEleventh, barcodeEdit, shopNameEdit, unitEdit, retailPriceEdit, vipPriceEdit, domainEdit, searchEdit;
    private List<ProductInfo> detailList = new ArrayList<>();

    @BindView(R.id.tx_bd_dh)
    TextView tx_bd_dh;

    private EditText supplierEdit;
    private String gysId = "";

    int startPage = ApiConstants.initialPage;
    private String dateRange = "";

    private ProductListResponse cartSwipeHelper;
    private CommonDialogFragment commonDialogView;
    private Dialog loadingDialog;
    private f.n.a.b_2 productDialog;
    List<CategoryItem> levelThreeList = new ArrayList<CategoryItem>() {};


    List<CategoryItem> levelTwoList = new ArrayList<CategoryItem>() {};

    private OrderRowAdapter djAdapter;
    private OrderDetailAdapter orderDetailAdapter;

    private String defaultCode2 = "001";


    private List<ProductCategory> allClasses;
    private List<ProductCategory> productCategories = new ArrayList<>();

    private String cachedId;
    private MenuDetailsAdapter menuAdapter;
    private CountDetailsAdapter countAdapter;
    private RecyclerView listRecycler, countRecycler;
    private SmartRefreshLayout refreshLayout;
    private TextView pageNumberText;


    /**
     * 展示供应商选择弹窗 列表结构
     */
    private f.n.a.b_2 employeeDialog;

    private void showSupplierDialog(SettlementResponse employBodyBean) {
        Fragment fragment = employeeDialog;
        // A second call returns early while the previous dialog still exists and Z() is true.
        if (fragment != null && fragment.Z()) {
            return;
        }
        // 创建表头数据
        List<TopTableBean> beanListywyg = (List<TopTableBean>) (List) new ArrayList<TableRow>() {
            {
                // This is a single header row: four column titles, then four empty cells. The
                // double cast through a raw List compiles only because of type erasure and checks
                // nothing, so the elements stay TableRow objects.
                add(new TableRow(0L, "状态", "供应商名", "供应商编码", "手机号码", "", "", "", ""));
            }
        };
        f.n.a.d_2.b_2 builder = new f.n.a.d_2.b_2();
        builder.k(false);
        builder.j(R.layout.dloag_selywyg, new f.n.a.o.y.g_2() {
            @Override
            public void a(View view) {
                // 初始化 RecyclerView
                listRecycler = view.findViewById(R.id.rec_top);
                countRecycler = view.findViewById(R.id.rec_count);
                refreshLayout = view.findViewById(R.id.refreshlayoutspp);
                pageNumberText = view.findViewById(R.id.tx_pager_number);

                EditText ed_qucard = view.findViewById(R.id.ed_qucard);
                Button but_queryy = view.findViewById(R.id.but_queryy);
                CheckBox mh = view.findViewById(R.id.mh);
                TextView tx_mh = view.findViewById(R.id.tx_mh);
                ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);

                // 表头
                listRecycler.setLayoutManager(new LinearLayoutManager(PurchaseActivity.this, RecyclerView.VERTICAL, false));
                menuAdapter = new MenuDetailsAdapter(PurchaseActivity.this);
                menuAdapter.l0(beanListywyg);
                listRecycler.setAdapter(menuAdapter);

                // 明细
                countRecycler.setLayoutManager(new LinearLayoutManager(PurchaseActivity.this, RecyclerView.VERTICAL, false));
                countAdapter = new CountDetailsAdapter(PurchaseActivity.this);
                countRecycler.setAdapter(countAdapter);

                // 判断列表是否有数据、如果有就显示
                if (employBodyBean.items.size() > 0) {
                    // This runs only when items is non-empty; otherwise the detail list stays
                    // empty until a query or refresh fills it.
                    refreshSupplierList(employBodyBean, false);
                }

                //关闭按钮
                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        employeeDialog.b();
                        employeeDialog = null;
                    }
                });

                refreshLayout.V(new com.scwang.smartrefresh.layout.g.d_2() {
                    @Override
                    public void g(com.scwang.smartrefresh.layout.c.j_2 refreshLayout) {
                        // The page is advanced before the request, so the call asks for the next
                        // page. It differs from the refresh call only in its seventh argument
                        // (true here).
                        currentPage++;
                        loadSupplierList(mh.isChecked(), false, "" + ed_qucard.getText().toString(), "" + pageSize2, "" + currentPage, false, true, 1);
                        PurchaseActivity.this.refreshLayout.z(true);

                    }

                    @Override
                    public void b(com.scwang.smartrefresh.layout.c.j_2 refreshLayout) {
                        // Refresh and the query button restart at the literal page 1, not at the
                        // field's initial ApiConstants.defaultPage.
                        currentPage = 1;
                        loadSupplierList(mh.isChecked(), false, "" + ed_qucard.getText().toString(), "" + pageSize2, "" + currentPage, false, false, 1);

                        PurchaseActivity.this.refreshLayout.E(true);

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
                        currentPage = 1;
                        loadSupplierList(mh.isChecked(), false, "" + ed_qucard.getText().toString(), "" + pageSize2, "" + currentPage, false, false, 1);
                    }
                });

                countAdapter.o0(new f.g.a.c.a.a_2.g_2() {
                    @Override
                    public void a(f.g.a.c.a.a_2 adapter, View view, int position) {
                        //选中后对供应商赋值

                        SettlementResponse.SettlementItem employBodyBean = (SettlementResponse.SettlementItem) adapter.K().get(position);
                        // The tapped row shadows the method parameter. The cast holds because this
                        // adapter is fed only from paymentItems. gysId is stored even when
                        // supplierEdit is null.
                        gysId = employBodyBean.supplierId;
                        if (supplierEdit != null) {
                            supplierEdit.setText(employBodyBean.supplierName);
                        }

                        // 关闭弹窗
                        employeeDialog.b();
                        // Clearing the field lets the next showSupplierDialog call build a new
                        // dialog instead of returning at the guard.
                        employeeDialog = null;
                    }
                });
            }
        });
        employeeDialog = builder.v(x());
    }

    int pageSize2 = ApiConstants.pageSize;

    private List<SettlementResponse.SettlementItem> paymentItems = new ArrayList<>();

    /**
     * With isRefsload true, items are appended for a next page; with false, they replace the list.
     * dataBean.items must not be null.
     */
    private void refreshSupplierList(SettlementResponse dataBean, boolean isRefsload) {
        if (isRefsload
        ) {
            for (int i = 0; i < dataBean.items.size(); i++) {
                paymentItems.add(dataBean.items.get(i));
            }

        } else {
            // After a replace, paymentItems is the same list object as dataBean.items, so later
            // next-page appends also grow that response's list.
            paymentItems = new ArrayList<>();
            paymentItems = dataBean.items;

        }
        countAdapter.l0(paymentItems);
        countAdapter.h();
    }


    List<CategoryItem> addShopBeanList = new ArrayList<CategoryItem>() {};

    /**
     * 构建商品分类的树形结构，一共3级
     */
    private void buildCategoryTree(CategoryListResponse gysClsInfoBean) {
        List<TreeNode> nodes = new ArrayList<>();
        // The three lists are fields, so they are cleared first; otherwise a second call would
        // duplicate every node.
        addShopBeanList.clear();
        levelTwoList.clear();
        levelThreeList.clear();
        // 按分类编码长度（4/6/8位）区分一、二、三级分类
        for (int i = 0; i < gysClsInfoBean.categories.size(); i++) {
            // The level comes only from clsId length: 4 characters is level one, 6 is level two, 8
            // is level three. Any other length is dropped, and a null clsId throws here.
            if (gysClsInfoBean.categories.get(i).clsId.length() == 4) {
                addShopBeanList.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName, gysClsInfoBean.categories.get(i).parentId, gysClsInfoBean.categories.get(i).remark));
            } else if (gysClsInfoBean.categories.get(i).clsId.length() == 6) {
                levelTwoList.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName, gysClsInfoBean.categories.get(i).parentId, gysClsInfoBean.categories.get(i).remark));
            } else if (gysClsInfoBean.categories.get(i).clsId.length() == 8) {
                levelThreeList.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName, gysClsInfoBean.categories.get(i).parentId, gysClsInfoBean.categories.get(i).remark));
            }
        }


        if (addShopBeanList.size() > 0) {
            // 创建根节点
            for (int i = 0; i < addShopBeanList.size(); i++) {
                // Appending "" turns a null name into the text "null" instead of failing.
                TreeNode2 firstNode = new TreeNode2<>(new NodeData(addShopBeanList.get(i).name + "", addShopBeanList.get(i).id));
                if (levelTwoList.size() > 0) {
                    // 创建层级的子节点
                    for (int j = 0; j < levelTwoList.size(); j++) {
                        // A child attaches when its parentId equals the parent's id; the code
                        // prefix plays no part. A level-two item with id "010203" and parentId
                        // "0102" lands under level-one "0102". Items whose parent is not in the
                        // level above never reach the tree. The nested scans cost level1 × level2
                        // × level3 comparisons.
                        if (addShopBeanList.get(i).id.equals(levelTwoList.get(j).parentId)) {
                            TreeNode2 twoNode = new TreeNode2<>(new NodeData(levelTwoList.get(j).name + "", levelTwoList.get(j).id));
                            if (levelThreeList.size() > 0) {
                                for (int k = 0; k < levelThreeList.size(); k++) {
                                    if (levelTwoList.get(j).id.equals(levelThreeList.get(k).parentId)) {
                                        // Only level-three entries use FileNodeData; the two upper
                                        // levels use NodeData.
                                        TreeNode2 threeNode = new TreeNode2<>(new FileNodeData(levelThreeList.get(k).name + "", levelThreeList.get(k).id));
                                        twoNode.addChild(threeNode);
                                    }
                                }
                            }
                            firstNode.addChild(twoNode);
                        }
                    }

                }
                ((List) nodes).add((Object) firstNode);
            }
        }
        // An empty or unmatched category list still reaches showCategoryTree, as an empty node
        // list.
        showCategoryTree((List) nodes);
    }


    /***
     * 删除弹窗
     */
    f.n.a.b_2 deleteDialog;

    private void showDeleteDialog(String dh_id, int sc_zf) {
        Fragment deleteDialog = this.deleteDialog;
        if (deleteDialog != null && deleteDialog.Z()) {
            return;
        }
        f.n.a.d_2.b_2 builder = new f.n.a.d_2.b_2();
        builder.k(false);
        // sc_zf is 0 for stocked documents and 1 otherwise, as chosen in bindOrderButtons.
        builder.j(R.layout.dloag_delete, new DeleteDialogCallback(this, sc_zf, dh_id));
        this.deleteDialog = builder.v(x());

    }

    /**
     * 添加单据中的 删除、编辑、复制
     */
    private void bindOrderButtons() {
        // 添加单击事件来操作按钮
        djAdapter.m0(new f.g.a.c.a.a_2.f_2() {
            @Override
            public void a(f.g.a.c.a.a_2 adapter, View view, int position) {
                ReportOrderResponse.ReportOrder dataBean = (ReportOrderResponse.ReportOrder) adapter.K().get(position);
                ReportPostBean baoBiaoPostBean = new ReportPostBean();
                // 获取按钮的 id 来执行不同的操作
                int viewId = view.getId();
                // Stocked documents ("已入库" or "已出库") pass 1 as the fourth argument and all others
                // pass 0. Both look the document up by id with oper "DH_ID", and a null dhId is
                // sent as the text "null".
                if (viewId == R.id.but_xiu_gai) {
                    // 编辑操作
                    if (dataBean.state.equals("已入库") || dataBean.state.equals("已出库")) {
                        baoBiaoPostBean.searchStr = dataBean.dhId + "";
                        baoBiaoPostBean.oper = "DH_ID";
                        postReportBean(baoBiaoPostBean, ApiConstants.getInTradeDataAlt, true, 1, 0);
                    } else {
                        baoBiaoPostBean.searchStr = dataBean.dhId + "";
                        baoBiaoPostBean.oper = "DH_ID";
                        postReportBean(baoBiaoPostBean, ApiConstants.getInTradeDataAlt, true, 0, 0);
                    }
                } else if (viewId == R.id.but_fuzi) {
                    // 副本操作
                    if (dataBean.tType.equals("采购进货")) {
                        // Every tType other than "采购进货" is checked against the return-document
                        // permission.
                        boolean hasPermission = QxPermissionUtil.hasQxPermission("采购进货复制新开");
                        if (!hasPermission) {
                            showConfirmDialog("无此权限,请联系管理员");
                            return;
                        }
                    } else {
                        boolean hasPermission = QxPermissionUtil.hasQxPermission("采购退货复制新开");
                        if (!hasPermission) {
                            showConfirmDialog("无此权限,请联系管理员");
                            return;
                        }

                    }
                    baoBiaoPostBean.searchStr = dataBean.dhId + "";
                    baoBiaoPostBean.oper = "DH_ID";
                    // The document number is cleared before the copy request, which alone passes 1
                    // as the last argument.
                    tx_bd_dh.setText("");
                    postReportBean(baoBiaoPostBean, ApiConstants.getInTradeDataAlt, true, 0, 1);

                } else if (viewId == R.id.but_delete) {

                    // 删除操作
                    if (dataBean.tType.equals("采购进货")) {
                        boolean hasPermission = QxPermissionUtil.hasQxPermission("采购进货删除作废");
                        if (!hasPermission) {
                            showConfirmDialog("无此权限,请联系管理员");
                            return;
                        }
                    } else {
                        boolean hasPermission = QxPermissionUtil.hasQxPermission("采购退货删除作废");
                        if (!hasPermission) {
                            showConfirmDialog("无此权限,请联系管理员");
                            return;
                        }
                    }
                    // Stocked documents open the delete dialog with sc_zf 0. Others also need
                    // their type's print permission and open it with sc_zf 1.
                    if (dataBean.state.equals("已入库") || dataBean.state.equals("已出库")) {
                        showDeleteDialog(dataBean.dhId, 0);
                    } else {
                        if (dataBean.tType.equals("采购进货")) {
                            boolean hasPermission = QxPermissionUtil.hasQxPermission("采购进货打印单据");
                            if (!hasPermission) {
                                showConfirmDialog("无此权限,请联系管理员");
                                return;
                            }
                        } else {
                            boolean hasPermission = QxPermissionUtil.hasQxPermission("采购退货打印单据");
                            if (!hasPermission) {
                                showConfirmDialog("无此权限,请联系管理员");
                                return;
                            }
                        }

                        showDeleteDialog(dataBean.dhId, 1);
                    }

                }

            }
        });

    }

    private void requestTableData(String table_name, String page_size, String no_page, boolean isShow, String tim, String title) {
        // The loading dialog is built once and reused. commonDialogView is set only on that first
        // build, so later calls change the title through setLoadingTitle.
        if (loadingDialog != null) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } else {
            commonDialogView = new CommonDialogFragment();
            loadingDialog = commonDialogView.createDialog(PurchaseActivity.this, title);
            loadingDialog.show();
        }

        if (commonDialogView != null) {
            CommonDialogFragment.setLoadingTitle(title);
        }

        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.tableName = table_name;
        // mallId is sent only when the "mall_id" check passes and its stored value is non-empty;
        // otherwise it keeps its default.
        if (f.o.a.g_2.b("mall_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("mall_id"))) {
            gysInfoBean.mallId = (String) f.o.a.g_2.d("mall_id");
        }

        gysInfoBean.pageSize = page_size;
        gysInfoBean.nowPage = no_page;
        gysInfoBean.lastChgTime = tim;
        f.l.c.e_2 gson = new f.l.c.e_2();
        String toJson = gson.r(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getBaseData);
        String user_ip = (String) f.o.a.g_2.d("user_ip");

        // The URL is prefix + user_ip + port suffix + API path, so a null user_ip puts the text
        // "null" into the host.
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postWithTitle(Http, postString, this, isShow, title, new HttpHelper.TitledCallback() {
            @Override
            public void onSuccess(String body) {
                // The same tim and table_name are handed on with the shared loading dialog.
                handleSyncPage(body, tim, table_name, loadingDialog);
            }

            @Override
            public void onFailure(String error) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    loadingDialog.cancel();
                }
                // Both failure and error close the loading dialog, set isRefreshing and still call
                // loadClassTree before the message is shown, so a failed request does not stop the
                // class tree from loading.
                isRefreshing = true;
                loadClassTree();
                showConfirmDialog(error);


            }

            @Override
            public void onError(String error) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    loadingDialog.cancel();
                }
                isRefreshing = true;
                loadClassTree();

                showConfirmDialog(error);
            }
        });
    }


    private void loadProductDetail(String pro_id, boolean isShow, int addOrsm) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "GET";
        gysInfoBean.proId = pro_id;
        f.l.c.e_2 gson = new f.l.c.e_2();
        String toJson = gson.r(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.cloudProManager);
        String Http = ApiConstants.zmCloudApiUrl;
        HttpHelper.postRaw(Http, postString, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                ResultBean beBean = gson.i(body, ResultBean.class);
                // Only the exact literal "sucess" counts as success. Any other value, "success"
                // included, takes the else branch, where the body is parsed again as BaseResponse
                // and its msg is shown.
                if (beBean.result.equals("sucess")) {
                    cartSwipeHelper = gson.i(body, ProductListResponse.class);
                    // With addOrsm 0, the form fields are filled from the first product, but only
                    // when the list is non-empty. With 1, the add dialog opens. Any other value
                    // does nothing further.
                    if (addOrsm == 0) {
                        if (cartSwipeHelper.products.size() > 0) {
                            shopNameEdit.setText(cartSwipeHelper.products.get(0).proName);
                            unitEdit.setText(cartSwipeHelper.products.get(0).unit);
                            retailPriceEdit.setText(cartSwipeHelper.products.get(0).retailPrice);
                            editEleventh.setText(cartSwipeHelper.products.get(0).spec);
                            vipPriceEdit.setText(cartSwipeHelper.products.get(0).vipPrice);
                        }
                    } else if (addOrsm == 1) {
                        showAddShopDialog(cartSwipeHelper);
                    }
                } else {
                    BaseResponse beUseBean = gson.i(body, BaseResponse.class);
                    showConfirmDialog(beUseBean.msg);
                }
            }

            @Override
            public void onFailure(String error) {
                showConfirmDialog(error);
            }

            @Override
            public void onError(String error) {
                showConfirmDialog(error);
            }
        });
    }


    private void requestProductId(boolean isShow, String cls_id) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "GET_PRO_ID";
        gysInfoBean.clsId = cls_id;
        // areaId follows the same rule as mallId: it is sent only when present and non-empty.
        if (f.o.a.g_2.b("area_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("area_id"))) {
            gysInfoBean.areaId = (String) f.o.a.g_2.d("area_id");
        }

        f.l.c.e_2 gson = new f.l.c.e_2();
        String toJson = gson.r(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getAutoCode);
        String user_ip = (String) f.o.a.g_2.d("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;
        HttpHelper.postJson(Http, postString, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                UserList baseBean = gson.i(body, UserList.class);
                // The generated code arrives in msg; an empty msg leaves the barcode field
                // unchanged.
                if (!TextUtils.isEmpty(baseBean.msg)) {
                    barcodeEdit.setText(baseBean.msg);
                }
            }

            @Override
            public void onFailure(String error) {
                showConfirmDialog(error);
            }

            @Override
            public void onError(String error) {
                showConfirmDialog(error);
            }
        });
    }


}
