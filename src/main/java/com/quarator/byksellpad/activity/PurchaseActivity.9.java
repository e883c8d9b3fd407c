package com.quarator.byksellpad.activity;

import android.graphics.Color;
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
import com.quarator.byksellpad.entity.TopTableBean;
import com.quarator.byksellpad.greendao.ProductCategory;
import com.quarator.byksellpad.greendao.ProductInfo;
import com.quarator.byksellpad.util.DateUtil;
import com.quarator.byksellpad.util.view.tree.DirNodeProvider;
import com.quarator.byksellpad.util.view.tree.FileNodeData;
import com.quarator.byksellpad.util.view.tree.NodeData;
import com.quarator.byksellpad.util.view.tree.NodeProvider;
import com.quarator.byksellpad.util.view.tree.RootNodeProvider;
import com.quarator.byksellpad.util.view.tree.TreeAdapter;
import com.quarator.byksellpad.util.view.tree.TreeNode2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.ui.adapter.TabSelCountAdapter;
import app.ui.adapter.TabSelStockAdapter;
import app.ui.adapter2.ShopEndAdapter;
import app.ui.adapter2.TopNameEndAdapter;
import app.bean.ProductListResponse;
import app.bean.SettlementResponse;
import app.model.CategoryItem;
import app.model.TableRow;
import app.bean2.ReportPostBean;
import app.cloud.ApiConstants;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Purchase query screen. Holds the supplier and category filters chosen through two dialogs, and
 * the date fields that re-run the bill query. currentPage and pageSize2 are shared by the bill
 * query and the supplier list.
 */
public class PurchaseActivity extends BaseActivity {

    @BindView(R.id.tx_gys_name)
    TextView tx_gys_name;
    @BindView(R.id.ed_djcx)
    EditText ed_djcx;
    @BindView(R.id.ed_start_time)
    TextView ed_start_time;
    @BindView(R.id.ed_over_time)
    TextView ed_over_time;
    private String defaultCode2 = "001";
    private EditText supplierEdit;
    private f.n.a.b_2 sheetDialog;
    private EditText categoryEdit;
    private TextView pageNumberText;
    private EditText searchEdit;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView listRecycler;
    private RecyclerView countRecycler;
    private TopNameEndAdapter brandAdapter;
    private ShopEndAdapter productAdapter;
    private ProductListResponse cartSwipeHelper;
    private boolean isRefreshing;
    private f.n.a.b_2 employeeDialog;
    private TabSelCountAdapter menuAdapter;
    private TabSelStockAdapter countAdapter;


    private List<ProductCategory> categoryList = new ArrayList<>();
    private List<ProductInfo> detailList = new ArrayList<>();

    List<CategoryItem> addShopBeanList = new ArrayList<CategoryItem>() {
    };
    /**
     * Category id sent with queries; stays "00" until a node is picked in the category tree.
     */
    String classId = "00";
    private String dateRange = "";

    /**
     * Paging starts from ApiConstants values. A date pick later resets pageSize2 to 30, and
     * supplier paging then uses that size too.
     */
    int currentPage = ApiConstants.defaultPage;
    int pageSize2 = ApiConstants.requestTimeout;

    /**
     * Empty until a supplier row is picked, when it receives that supplier's id.
     */
    String billNo = "";

    private String discountRate = "";

    /**
     * Builds the category tree dialog from nodess. Picking a second- or third-level node stores
     * its clsId in classId, shows its name in categoryEdit and closes the dialog. Returns early,
     * building nothing, while sheetDialog is set and its Z() check passes.
     */
    private void showSupplierDialog(List<TreeNode2> nodess) {
        if (sheetDialog != null && sheetDialog.Z()) {
            return;
        }
        f.n.a.d_2.b_2 dialogBuilder = new f.n.a.d_2.b_2();
        dialogBuilder.k(false);
        dialogBuilder.j(R.layout.dloag_addgy, new f.n.a.o.y.g_2() {
            @Override
            public void a(View view) {
                dimDialog(sheetDialog);
                ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
                RecyclerView rec_tree_dloag = view.findViewById(R.id.rec_tree_dloag);
                Button but_finish_g = view.findViewById(R.id.but_finish_g);
                Button but_add_gys = view.findViewById(R.id.but_add_gys);
                but_finish_g.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sheetDialog.Z() && sheetDialog != null) {
                            sheetDialog.b();
                        }
                    }
                });
                but_add_gys.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sheetDialog.Z() && sheetDialog != null) {
                            sheetDialog.b();
                        }
                    }
                });

                rec_tree_dloag.setLayoutManager(new LinearLayoutManager(PurchaseActivity.this, RecyclerView.VERTICAL, false));
                TreeAdapter treeAdapter = new TreeAdapter(nodess, Arrays.asList(new NodeProvider[]{new RootNodeProvider(), new DirNodeProvider()}));

                treeAdapter.setListener(new TreeAdapter.TreeAdapterListener() {
                    @Override
                    public boolean onNodeClick(TreeNode2 node, RecyclerView.ViewHolder holder, String nameDetv, String clsId) {
                        // 非叶子节点 触发展开
                        if (!node.isLeaf()) {
                            // isNodeExpand()为当前控制的节点因为事件绑定在旋转图标  所以该字段为相反值
                            onExpandChanged(!node.isExpanded(), holder, nameDetv, clsId);
                        }
                        // 返回false 让adapter继续执行选中事件
                        return false;
                    }

                    @Override
                    public void onExpandChanged(boolean isExpand, RecyclerView.ViewHolder holder, String nameDetv, String clsId) {
                        // The cast assumes every non-leaf holder is a
                        // DirNodeProvider.DirViewHolder; any other holder type throws
                        // ClassCastException here.
                        DirNodeProvider.DirViewHolder dirViewHolder = (DirNodeProvider.DirViewHolder) holder;
                        ImageView ivArrow = dirViewHolder.getArrowView();
                        // The two signs cancel, so an expand followed by a collapse brings the
                        // arrow back to its start. Skipping either call leaves it 90 degrees off.
                        int rotateDegree = isExpand ? 90 : -90;
                        ivArrow.animate().rotationBy(rotateDegree).start();// RotationBy 在原角度基础上 在度数上偏移指定度数
                        // Accordion rule: the top-level node whose name matches expands and
                        // everything below it collapses. Every other top-level node collapses, and
                        // inside it only a matching second-level node stays expanded, with its own
                        // children collapsed. Matching is by display name, so two nodes with the
                        // same name both expand.
                        for (int i = 0; i < nodess.size(); i++) {
                            TreeNode2 app = nodess.get(i);
                            if (((NodeData) app.getData()).name.equals(nameDetv)) {
                                app.setExpanded(true);
                                if (app.getChildren().size() > 0) {
                                    for (int j = 0; j < app.getChildren().size(); j++) {
                                        TreeNode2 dirTreeNode = (TreeNode2) app.getChildren().get(j);
                                        dirTreeNode.setExpanded(false);
                                        if (dirTreeNode.getChildren().size() > 0) {
                                            for (int s = 0; s < dirTreeNode.getChildren().size(); s++) {
                                                TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildren().get(s);
                                                fileTreeNode.setExpanded(false);
                                            }
                                        }
                                    }
                                }
                            } else {
                                app.setExpanded(false);
                                if (app.getChildren().size() > 0) {
                                    for (int j = 0; j < app.getChildren().size(); j++) {
                                        TreeNode2 dirTreeNode = (TreeNode2) app.getChildren().get(j);
                                        if (((NodeData) dirTreeNode.getData()).name.equals(nameDetv)) {
                                            dirTreeNode.setExpanded(true);
                                            if (dirTreeNode.getChildren().size() > 0) {
                                                for (int k = 0; k < dirTreeNode.getChildren().size(); k++) {
                                                    TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildren().get(k);
                                                    fileTreeNode.setExpanded(false);
                                                }
                                            }
                                        } else {
                                            dirTreeNode.setExpanded(false);
                                            if (dirTreeNode.getChildren().size() > 0) {
                                                for (int s = 0; s < dirTreeNode.getChildren().size(); s++) {
                                                    TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildren().get(s);
                                                    fileTreeNode.setExpanded(false);
                                                }
                                            }
                                        }

                                    }
                                }
                            }

                        }
                        // The tree state was changed in place, so the adapter must be told to
                        // redraw it.
                        treeAdapter.notifyDataChanged();
                    }

                    @Override
                    public void onDirSelected(boolean selDer, String nameDetv, String clsId) {
                        // Set before the tree is walked, so classId already holds the choice when
                        // the dialog closes below.
                        classId = clsId;
                        categoryEdit.setText(nameDetv);
                        for (int i = 0; i < nodess.size(); i++) {
                            TreeNode2 app = nodess.get(i);
                            if (((NodeData) app.getData()).name.equals(nameDetv)) {
                                app.setExpanded(true);
                                if (app.getChildren().size() > 0) {
                                    for (int j = 0; j < app.getChildren().size(); j++) {
                                        TreeNode2 dirTreeNode = (TreeNode2) app.getChildren().get(j);
                                        dirTreeNode.setExpanded(false);
                                        if (dirTreeNode.getChildren().size() > 0) {
                                            for (int s = 0; s < dirTreeNode.getChildren().size(); s++) {
                                                TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildren().get(s);
                                                fileTreeNode.setExpanded(false);
                                            }
                                        }
                                    }
                                }
                            } else {
                                app.setExpanded(false);
                                if (app.getChildren().size() > 0) {
                                    for (int j = 0; j < app.getChildren().size(); j++) {
                                        TreeNode2 dirTreeNode = (TreeNode2) app.getChildren().get(j);
                                        // Unlike onExpandChanged, second-level nodes with no
                                        // children are skipped here and keep their previous
                                        // expanded state.
                                        if (dirTreeNode.getChildren().size() > 0) {
                                            if (((NodeData) dirTreeNode.getData()).name.equals(nameDetv)) {
                                                dirTreeNode.setExpanded(true);
                                                for (int k = 0; k < dirTreeNode.getChildren().size(); k++) {
                                                    TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildren().get(k);
                                                    fileTreeNode.setExpanded(false);
                                                }
                                            } else {
                                                dirTreeNode.setExpanded(false);
                                                if (dirTreeNode.getChildren().size() > 0) {
                                                    for (int s = 0; s < dirTreeNode.getChildren().size(); s++) {
                                                        TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildren().get(s);
                                                        fileTreeNode.setExpanded(false);
                                                    }
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                        }
                        treeAdapter.notifyDataChanged();
                        if (sheetDialog.Z() && sheetDialog != null) {
                            sheetDialog.b();
                        }
                    }

                    @Override
                    public void onFileSelected(boolean selDer, String nameFitv, String clsId) {
                        classId = clsId;
                        categoryEdit.setText(nameFitv);
                        // Collapses every first- and second-level node. Among third-level nodes,
                        // only those whose name matches are marked expanded. Third-level data is
                        // cast to FileNodeData, so the tree must be exactly three levels deep
                        // here.
                        for (int i = 0; i < nodess.size(); i++) {
                            TreeNode2 app = nodess.get(i);
                            app.setExpanded(false);
                            for (int j = 0; j < app.getChildren().size(); j++) {
                                TreeNode2 dirTreeNode = (TreeNode2) app.getChildren().get(j);
                                dirTreeNode.setExpanded(false);
                                for (int k = 0; k < dirTreeNode.getChildren().size(); k++) {
                                    TreeNode2 threeNode = (TreeNode2) dirTreeNode.getChildren().get(k);
                                    if (((FileNodeData) threeNode.getData()).name.equals(nameFitv)) {
                                        threeNode.setExpanded(true);
                                    } else {
                                        threeNode.setExpanded(false);
                                    }
                                }
                            }
                        }
                        treeAdapter.notifyDataChanged();
                        if (sheetDialog.Z() && sheetDialog != null) {
                            sheetDialog.b();
                        }
                    }
                });
                rec_tree_dloag.setAdapter(treeAdapter);
                Button button = view.findViewById(R.id.tx_yes);
                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sheetDialog.Z() && sheetDialog != null) {
                            sheetDialog.b();
                        }
                    }
                });

            }
        });
        // sheetDialog is assigned only when the builder returns. The click listeners above read it
        // later, when a button is pressed.
        sheetDialog = dialogBuilder.v(x());
    }

    /**
     * Calendar months are 0-based, so month 1 below is February. Month 12 is out of range, and a
     * lenient Calendar rolls it into January of the following year.
     */
    public void showDatePicker(final TextView timein) {
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar endDate2 = Calendar.getInstance();
        endDate.set(DateUtil.currentYear(), DateUtil.currentMonth(), DateUtil.currentDayOfMonth());
        endDate2.set(2121, 12, 30);
        f.d.a.g.a_2 datePicker = new f.d.a.g.a_2(PurchaseActivity.this, new f.d.a.i.e_2() {
            @Override
            public void a(Date date, View v) {
                long times = date.getTime();
                String day = DateUtil.formatDateTime(times);
                // The text is set before the request reads ed_start_time and ed_over_time, so the
                // picked date is part of the query when timein is one of those fields. The other
                // field is sent with whatever text it holds, empty included.
                timein.setText(day);

                // Every pick restarts the bill list at page 1 with 30 rows per page.
                pageSize2 = 30;
                currentPage = 1;
                ReportPostBean baoBiaoPostBean = new ReportPostBean();
                baoBiaoPostBean.searchStr = ed_djcx.getText().toString();
                baoBiaoPostBean.pageSize = pageSize2 + "";
                baoBiaoPostBean.nowPage = currentPage + "";
                baoBiaoPostBean.startTime = "" + ed_start_time.getText().toString();
                baoBiaoPostBean.overTime = "" + ed_over_time.getText().toString();
                // mallId is set only when both checks on "mall_id" pass and the value is
                // non-empty. Otherwise the request keeps its default.
                if (f.o.a.g_2.b("mall_id")
                        && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("mall_id"))) {
                    baoBiaoPostBean.mallId = (String) f.o.a.g_2.d("mall_id");
                }
                baoBiaoPostBean.mhYn = "Y";
                baoBiaoPostBean.oper = "TRADE_LIST_ALL";
                loadBillList(baoBiaoPostBean, ApiConstants.getInTradeData, true, false);

            }
        });
        datePicker.r(new boolean[]{true, true, true, true, true, true});
        datePicker.e("取消");
        datePicker.d(Color.parseColor("#333333"));
        datePicker.k(12);
        datePicker.m("确定");
        datePicker.l(Color.parseColor("#D51B1B"));
        datePicker.f(14);
        datePicker.p(12);
        datePicker.n(Color.parseColor("#D2D9EB"));
        datePicker.q("请选择日期");
        datePicker.i(true);
        datePicker.b(false);
        datePicker.g(endDate);
        datePicker.j(startDate, endDate2);
        datePicker.h("年", "月", "日", "时", "分", "秒");
        datePicker.c(false);
        datePicker.a().t();
    }

    /**
     * Supplier picker: a one-row header table above a paged supplier list. Picking a row stores
     * the supplier, loads its detail and closes the dialog. Returns early while employeeDialog is
     * set and its Z() check passes.
     */
    private void showEmployeeDialog(SettlementResponse employBodyBean) {
        if (employeeDialog != null && employeeDialog.Z()) {
            return;
        }
        // The raw List cast is unchecked and erased at runtime. The elements stay TableRow, and
        // nothing checks them against TopTableBean at this point.
        List<TopTableBean> beanListywyg = (List<TopTableBean>) (List) new ArrayList<TableRow>() {
            {
                add(new TableRow(0L, "状态", "供应商名", "供应商编码", "手机号码", "", "", "", ""));
            }
        };
        f.n.a.d_2.b_2 dialogBuilder = new f.n.a.d_2.b_2();
        dialogBuilder.k(false);
        dialogBuilder.j(R.layout.dloag_selywyg, new f.n.a.o.y.g_2() {
            @Override
            public void a(View view) {
                dimDialog(employeeDialog);
                // These fields are overwritten on every dialog build, so they always point at the
                // most recent dialog's views.
                listRecycler = view.findViewById(R.id.rec_top);
                countRecycler = view.findViewById(R.id.rec_count);
                refreshLayout = view.findViewById(R.id.refreshlayoutspp);
                pageNumberText = view.findViewById(R.id.tx_pager_number);
                EditText ed_qucard = view.findViewById(R.id.ed_qucard);
                Button but_queryy = view.findViewById(R.id.but_queryy);
                CheckBox mh = view.findViewById(R.id.mh);
                TextView tx_mh = view.findViewById(R.id.tx_mh);
                ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
                listRecycler.setLayoutManager(new LinearLayoutManager(PurchaseActivity.this, RecyclerView.VERTICAL, false));
                menuAdapter = new TabSelCountAdapter(PurchaseActivity.this);
                menuAdapter.l0(beanListywyg);
                listRecycler.setAdapter(menuAdapter);

                countRecycler.setLayoutManager(new LinearLayoutManager(PurchaseActivity.this, RecyclerView.VERTICAL, false));
                countAdapter = new TabSelStockAdapter(PurchaseActivity.this);
                countRecycler.setAdapter(countAdapter);


                // An empty first response leaves the list blank until a query or refresh. A null
                // items list throws here.
                if (employBodyBean.items.size() > 0) {
                    refreshSupplierList(employBodyBean, false);
                }

                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        employeeDialog.b();
                        // Same reset as after a pick, so the dialog can be opened again.
                        employeeDialog = null;
                    }
                });

                refreshLayout.V(new com.scwang.smartrefresh.layout.g.d_2() {
                    @Override
                    public void g(com.scwang.smartrefresh.layout.c.j_2 refreshLayout) {
                        // Advances the shared page counter before requesting the next page. Paging
                        // continues from whatever page the date picker or the query button last
                        // set.
                        ++currentPage;
                        loadSupplierList(mh.isChecked(), false, "" + ed_qucard.getText().toString(), "" + pageSize2, "" + currentPage, false, true, 0);
                        PurchaseActivity.this.refreshLayout.z(true);
                    }

                    @Override
                    public void b(com.scwang.smartrefresh.layout.c.j_2 refreshLayout) {
                        // Pull-to-refresh restarts from page 1.
                        currentPage = 1;
                        loadSupplierList(mh.isChecked(), false, "" + ed_qucard.getText().toString(), "" + pageSize2, "" + currentPage, false, false, 0);
                        PurchaseActivity.this.refreshLayout.E(true);
                    }
                });
                tx_mh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the label toggles the same checkbox whose state is passed as the
                        // first argument to every supplier query.
                        mh.setChecked(!mh.isChecked());
                    }
                });
                but_queryy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new search always restarts at page 1.
                        currentPage = 1;
                        loadSupplierList(mh.isChecked(), false, "" + ed_qucard.getText().toString(), "" + pageSize2, "" + currentPage, false, false, 0);
                    }
                });
                countAdapter.o0(new f.g.a.c.a.a_2.g_2() {
                    @Override
                    public void a(f.g.a.c.a.a_2 adapter, View view, int position) {
                        // This local shadows the method parameter; it is the item at the clicked
                        // position.
                        SettlementResponse.SettlementItem employBodyBean = (SettlementResponse.SettlementItem)
                                adapter.K().get(position);

                        tx_gys_name.setText("供应商名:" + employBodyBean.supplierName);
                        // From here on, billNo holds the supplier id and dateRange the supplier
                        // name. loadSupplierDetail receives the id.
                        billNo = employBodyBean.supplierId;
                        dateRange = employBodyBean.supplierName;

                        loadSupplierDetail(billNo, true);

                        employeeDialog.b();
                        // Clearing the field lets the next showEmployeeDialog call get past its
                        // early return and build a fresh dialog.
                        employeeDialog = null;
                    }
                });
            }
        });
        employeeDialog = dialogBuilder.v(x());
    }
}
