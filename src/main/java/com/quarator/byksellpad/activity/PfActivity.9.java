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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.j_2;
import com.scwang.smartrefresh.layout.g.d_2;
import app.ui.adapter.TabSelCountAdapter;
import app.ui.adapter.TabSelStockAdapter;
import app.ui.adapter2.TopNameEndAdapter;
import f.f.a.a.reports.ShopEndAdapter;
import app.bean.CustomerSalesReport;
import app.bean.OrderResponse;
import app.bean.SettlementResponse;
import app.model.CategoryItem;
import app.model.TableRow;
import app.cloud.ApiConstants;
import app.bean2.ReportPostBean;
import com.quarator.byksellpad.util.view.tree.TreeAdapter;
import com.quarator.byksellpad.util.view.tree.TreeNode2;
import com.quarator.byksellpad.util.view.tree.NodeData;
import com.quarator.byksellpad.util.view.tree.FileNodeData;
import com.quarator.byksellpad.util.view.tree.DirNodeProvider;
import com.quarator.byksellpad.util.view.tree.RootNodeProvider;
import com.quarator.byksellpad.util.view.tree.NodeProvider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Activity holding the category tree picker, a date picker that reloads the trade list, and a
 * paged customer picker.
 */
public class PfActivity extends BaseActivity {

    @BindView(R.id.tx_gys_name)
    TextView tx_gys_name;
    /**
     * Category id of the last tree pick; "00" until a node is chosen.
     */
    String selectedClsId = "00";
    private List<ProductCategory> productCategories = new ArrayList<>();
    private f.n.a.b_2 dialogHolder;
    private f.n.a.b_2 memberDialog;
    private EditText edPayAmount;
    private f.n.a.b_2 dialogFragment;
    private RecyclerView topRecycler;
    private TopNameEndAdapter listAdapter;
    private TabSelCountAdapter topAdapter;
    private RecyclerView countRecycler;
    private TabSelStockAdapter countAdapter;
    private SmartRefreshLayout refreshLayout;
    private TextView pageNumberText;
    /**
     * Page counter shared by the trade list reload in showDatePicker and the customer picker
     * paging. Each of them resets it to 1, so switching between them restarts paging.
     */
    int djcxPageNo = ApiConstants.defaultPage;
    private ShopEndAdapter categoryAdapter2;
    @BindView(R.id.ed_over_time)
    TextView ed_over_time;

    @BindView(R.id.ed_start_time)
    TextView ed_start_time;

    @BindView(R.id.ed_djcx)
    EditText ed_djcx;

    private boolean stateFlag;
    private TextView extraTextView;
    private String extraText;
    private String defaultCode = "001";
    private List<ProductInfo> colorSizeList = new ArrayList<>();
    List<CategoryItem> addShopList = new ArrayList<CategoryItem>() {
    };
    List<CategoryItem> cartColors = new ArrayList<CategoryItem>() {
    };
    /**
     * Sent as pageSize in every request. It starts at ApiConstants.requestTimeout and becomes 30
     * once a date is picked.
     */
    int channelType = ApiConstants.requestTimeout;
    /**
     * Receives the khId of the customer picked in showEmployeeDialog; "" until then.
     */
    String billNo = "";
    /**
     * Receives the khName of the picked customer; "" until then.
     */
    private String customerName = "";
    private int currentPage = 0;

    /**
     * Builds the category tree dialog over nodess. Tapping a non-leaf node only expands or
     * collapses it. onDirSelected and onFileSelected store the clsId and name, then close the
     * dialog.
     */
    private void showSupplierTreeDialog(List<TreeNode2> nodess) {
        // Same single-instance guard for the tree dialog. memberDialog is never cleared in this
        // class, so after the first call only Z() decides.
        if (memberDialog != null && memberDialog.Z()) {
            return;
        }

        f.n.a.d_2.b_2 b_ = new f.n.a.d_2.b_2();
        b_.k(false);
        b_.j(R.layout.dloag_addgy, new f.n.a.o.y.g_2() {
            @Override
            public void a(View view) {
                applyDimWindow(memberDialog);
                ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
                RecyclerView rec_tree_dloag = view.findViewById(R.id.rec_tree_dloag);
                Button but_finish_g = view.findViewById(R.id.but_finish_g);
                Button but_add_gys = view.findViewById(R.id.but_add_gys);
                but_finish_g.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (memberDialog.Z() && memberDialog != null) {
                            memberDialog.b();
                        }
                    }
                });
                but_add_gys.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (memberDialog.Z() && memberDialog != null) {
                            memberDialog.b();
                        }
                    }
                });
                rec_tree_dloag.setLayoutManager(new LinearLayoutManager(PfActivity.this, RecyclerView.VERTICAL, false));

                TreeAdapter adaptertectt = new TreeAdapter(nodess, Arrays.asList(
                        new NodeProvider[]{new RootNodeProvider(), new DirNodeProvider()}
                ));
                adaptertectt.setTreeAdapterListener(new TreeAdapter.TreeAdapterListener() {

                    @Override
                    public boolean onClick(TreeNode2 node, RecyclerView.ViewHolder holder, String nameDetv, String clsId) {
                        // Leaf taps never toggle. The method returns false for every node.
                        if (!node.isLeaf()) {
                            onToggle(!node.isExpand(), holder, nameDetv, clsId);
                        }
                        return false;
                    }

                    @Override
                    public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder, String nameDetv, String clsId) {
                        // Only holders created as DirNodeProvider.DirViewHolder may reach here;
                        // any other holder type makes this cast throw ClassCastException.
                        DirNodeProvider.DirViewHolder dirViewHolder = (DirNodeProvider.DirViewHolder) holder;
                        ImageView ivArrow = dirViewHolder.getArrowView();
                        // rotationBy is relative, so the arrow angle follows the expand state only
                        // while expand and collapse calls alternate. Expanding adds 90 degrees,
                        // and the next collapse brings it back to 0.
                        int rotateDegree = isExpand ? 90 : -90;
                        ivArrow.animate().rotationBy(rotateDegree).start();
                        // 只保留被点击的一级或二级节点为选中状态
                        for (int i = 0; i < nodess.size(); i++) {
                            TreeNode2 app = nodess.get(i);
                            // Nodes are matched by display name, not clsId. Every first- or
                            // second-level node with the tapped name ends up selected, and all
                            // other nodes at every level are cleared.
                            if (((NodeData) app.getContent()).name.equals(nameDetv)) {
                                app.setSelected(true);
                                if (app.getChildList().size() > 0) {
                                    for (int j = 0; j < app.getChildList().size(); j++) {
                                        TreeNode2 dirTreeNode = app.getChildList().get(j);
                                        dirTreeNode.setSelected(false);
                                        if (dirTreeNode.getChildList().size() > 0) {
                                            for (int s = 0; s < dirTreeNode.getChildList().size(); s++) {
                                                TreeNode2 fileTreeNode = dirTreeNode.getChildList().get(s);
                                                fileTreeNode.setSelected(false);
                                            }
                                        }
                                    }
                                }
                            } else {
                                app.setSelected(false);
                                if (app.getChildList().size() > 0) {
                                    for (int j = 0; j < app.getChildList().size(); j++) {
                                        TreeNode2 dirTreeNode = app.getChildList().get(j);
                                        if (((NodeData) dirTreeNode.getContent()).name.equals(nameDetv)) {
                                            dirTreeNode.setSelected(true);
                                            if (dirTreeNode.getChildList().size() > 0) {
                                                for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {
                                                    TreeNode2 fileTreeNode = dirTreeNode.getChildList().get(k);
                                                    fileTreeNode.setSelected(false);
                                                }
                                            }
                                        } else {
                                            dirTreeNode.setSelected(false);
                                            if (dirTreeNode.getChildList().size() > 0) {
                                                for (int s = 0; s < dirTreeNode.getChildList().size(); s++) {
                                                    TreeNode2 fileTreeNode = dirTreeNode.getChildList().get(s);
                                                    fileTreeNode.setSelected(false);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        adaptertectt.h();
                    }

                    @Override
                    public void onDirSelected(boolean selDer, String nameDetv, String clsId) {
                        // The picked clsId and name are stored first. Then the tree flags are
                        // reset so only the picked node stays selected, and the dialog is closed.
                        selectedClsId = clsId;
                        edPayAmount.setText(nameDetv);
                        for (int i = 0; i < nodess.size(); i++) {
                            TreeNode2 app = nodess.get(i);
                            if (((NodeData) app.getContent()).name.equals(nameDetv)) {
                                app.setSelected(true);
                                if (app.getChildList().size() > 0) {
                                    for (int j = 0; j < app.getChildList().size(); j++) {
                                        TreeNode2 dirTreeNode = app.getChildList().get(j);
                                        dirTreeNode.setSelected(false);
                                        if (dirTreeNode.getChildList().size() > 0) {
                                            for (int s = 0; s < dirTreeNode.getChildList().size(); s++) {
                                                TreeNode2 fileTreeNode = dirTreeNode.getChildList().get(s);
                                                fileTreeNode.setSelected(false);
                                            }
                                        }
                                    }
                                }
                            } else {
                                app.setSelected(false);
                                if (app.getChildList().size() > 0) {
                                    for (int j = 0; j < app.getChildList().size(); j++) {
                                        TreeNode2 dirTreeNode = app.getChildList().get(j);
                                        // Unlike onToggle, a second-level node with no children is
                                        // skipped here. It is neither selected nor cleared, so it
                                        // keeps whatever selected flag it had before.
                                        if (dirTreeNode.getChildList().size() > 0) {

                                            if (((NodeData) dirTreeNode.getContent()).name.equals(nameDetv)) {
                                                dirTreeNode.setSelected(true);
                                                for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {
                                                    TreeNode2 fileTreeNode = dirTreeNode.getChildList().get(k);
                                                    fileTreeNode.setSelected(false);
                                                }
                                            } else {
                                                dirTreeNode.setSelected(false);
                                                if (dirTreeNode.getChildList().size() > 0) {
                                                    for (int s = 0; s < dirTreeNode.getChildList().size(); s++) {
                                                        TreeNode2 fileTreeNode = dirTreeNode.getChildList().get(s);
                                                        fileTreeNode.setSelected(false);
                                                    }
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        }
                        adaptertectt.h();

                        if (memberDialog.Z() && memberDialog != null) {
                            memberDialog.b();
                        }

                    }

                    @Override
                    public void onFileSelected(boolean selDer, String nameFitv, String clsId) {
                        // For a third-level pick, every first- and second-level node is cleared
                        // and leaves are selected by name. Leaf content must be FileNodeData, and
                        // leaves with the same name in other branches are selected too.
                        selectedClsId = clsId;
                        edPayAmount.setText(nameFitv);
                        for (int i = 0; i < nodess.size(); i++) {
                            TreeNode2 app = nodess.get(i);
                            app.setSelected(false);
                            for (int j = 0; j < app.getChildList().size(); j++) {
                                TreeNode2 dirTreeNode = app.getChildList().get(j);
                                dirTreeNode.setSelected(false);
                                for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {
                                    TreeNode2 threeNode = dirTreeNode.getChildList().get(k);
                                    if ((((FileNodeData) threeNode.getContent()).name).equals(nameFitv)) {
                                        threeNode.setSelected(true);
                                    } else {
                                        threeNode.setSelected(false);
                                    }
                                }
                            }
                        }
                        adaptertectt.h();

                        if (memberDialog.Z() && memberDialog != null) {
                            memberDialog.b();
                        }
                    }
                });

                rec_tree_dloag.setAdapter(adaptertectt);

                Button button = view.findViewById(R.id.tx_yes);
                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (memberDialog.Z() && memberDialog != null) {
                            memberDialog.b();
                        }
                    }
                });
            }
        });
        memberDialog = b_.v(x());
    }

    /**
     * Opens a date-time picker for the given field, preset to today. Confirming writes the
     * formatted date into that field and reloads the trade list.
     */
    public void showDatePicker(TextView timein) {
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 1); //注意：月份从 0 起
        Calendar endDate = Calendar.getInstance();
        Calendar endDate2 = Calendar.getInstance();
        endDate.set(DateUtil.currentYear(), DateUtil.currentMonth(), DateUtil.currentDayOfMonth());
        endDate2.set(2121, 12, 30);
        // On confirm, the chosen date is formatted with DateUtil.formatDateTime and the trade list
        // is requested again from page 1.
        f.d.a.g.a_2 a_ = new f.d.a.g.a_2(this, new f.d.a.i.e_2() {
            @Override
            public void a(Date date, View v) {
                long l = date.getTime();
                String day = DateUtil.formatDateTime(l);

                // The text is set before the request is built. So when timein is ed_start_time or
                // ed_over_time, startTime or overTime below already carries the new date.
                timein.setText(day);
                // A picked date restarts the list with a page size of 30 from page 1.
                channelType = 30;
                djcxPageNo = 1;
                ReportPostBean baoBiaoPostBean = new ReportPostBean();
                // Filter text, time range and paging are read from the screen fields on every
                // confirm, so the request always reflects their current content.
                baoBiaoPostBean.searchStr = ed_djcx.getText().toString();
                baoBiaoPostBean.pageSize = "" + channelType;
                baoBiaoPostBean.nowPage = "" + djcxPageNo;
                baoBiaoPostBean.startTime = "" + ed_start_time.getText().toString();
                baoBiaoPostBean.overTime = "" + ed_over_time.getText().toString();
                // mallId is filled only when "mall_id" is present and non-empty. The stored value
                // is cast to CharSequence and String, so a value of another type throws
                // ClassCastException.
                if (f.o.a.g_2.b("mall_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("mall_id"))) {
                    baoBiaoPostBean.mallId = (String) f.o.a.g_2.d("mall_id");
                }
                baoBiaoPostBean.mhYn = "Y";

                baoBiaoPostBean.oper = "TRADE_LIST_ALL";
                loadBillList(baoBiaoPostBean, ApiConstants.getPfTradeData, true, false);
            }
        });

        //年月日时分秒 的显示与否
        a_.r(new boolean[]{true, true, true, true, true, true});
        a_.e("取消");
        a_.d(Color.parseColor("#333333"));
        a_.k(12);

        a_.m("确定");
        a_.l(Color.parseColor("#D51B1B"));
        a_.f(14);

        a_.p(12);
        a_.n(Color.parseColor("#D2D9EB"));
        // Title and button texts stay in the picker's own language, like the unit labels below.
        a_.q("请选择日期");

        a_.i(true);

        a_.b(false);

        //设置默认选中日期时间
        a_.g(endDate);

        //设置最大范围
        a_.j(startDate, endDate2);

        //单位
        a_.h("年", "月", "日", "时", "分", "秒");

        a_.c(false);

        a_.a().t();
    }

    private List<OrderResponse.OrderRecord> checkoutItems = new ArrayList<>();

    /**
     * Opens the paged customer picker, seeded with employBodyBean's items. Choosing a row sets the
     * customer label, stores the customer and loads that customer's details.
     */
    private void showEmployeeDialog(SettlementResponse employBodyBean) {

        // Only one customer dialog at a time: when the previous holder is still set and Z()
        // returns true, the call does nothing.
        if (dialogFragment != null && dialogFragment.Z()) {
            return;
        }

        // 客户列表表头
        List<TopTableBean> beanListywyg = (List<TopTableBean>) (List) new ArrayList<TableRow>() {
            {
                String pcount = "状态";
                String pfPrice = "客户名";
                String scPrice = "客户编码";
                String wxPrice = "手机号码";
                String vipPrice = "";
                String miniPrice = "";
                String dlPrice = "";
                String mdjPrice = "";
                add(new TableRow(0L, pcount, pfPrice, scPrice, wxPrice, vipPrice, miniPrice, dlPrice,
                        mdjPrice));

            }
        };

        f.n.a.d_2.b_2 b_ = new f.n.a.d_2.b_2();
        b_.k(false);
        b_.j(R.layout.dloag_selywyg, new f.n.a.o.y.g_2() {
            @Override
            public void a(View view) {
                applyDimWindow(dialogFragment);
                topRecycler =
                        view.findViewById(R.id.rec_top);
                countRecycler =
                        view.findViewById(R.id.rec_count);
                refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshlayoutspp);
                pageNumberText =
                        view.findViewById(R.id.tx_pager_number);

                EditText ed_qucard =
                        view.findViewById(R.id.ed_qucard);
                Button but_queryy =
                        view.findViewById(R.id.but_queryy);
                CheckBox mh =
                        view.findViewById(R.id.mh);
                TextView tx_mh =
                        view.findViewById(R.id.tx_mh);
                ImageView dlo_add_finsh =
                        view.findViewById(R.id.dlo_add_finsh);

                topRecycler.setLayoutManager(new LinearLayoutManager(PfActivity.this,
                        RecyclerView.VERTICAL,
                        false));
                topAdapter = new TabSelCountAdapter(PfActivity.this);

                topAdapter.l0(beanListywyg);
                topRecycler.setAdapter(topAdapter);

                countRecycler.setLayoutManager(new LinearLayoutManager(PfActivity.this,
                        RecyclerView.VERTICAL,
                        false));
                countAdapter = new TabSelStockAdapter(PfActivity.this);
                countRecycler.setAdapter(countAdapter);

                // Rows are filled up front only when the first response has items. An empty first
                // result leaves the list blank until a query or refresh. employBodyBean must be
                // non-null here.
                if (employBodyBean.items.size() > 0) {
                    updateEmployList(employBodyBean, false);
                }

                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogFragment.b();
                        // Clearing the field lets the guard at the top of showEmployeeDialog build
                        // a fresh dialog on the next call.
                        dialogFragment = null;
                    }
                });

                refreshLayout.V(new d_2() {
                    @Override
                    public void g(j_2 refreshLayout) {
                        // g moves to the next page. The counter is advanced before the request, so
                        // page 1 followed by g asks for page 2.
                        djcxPageNo++;
                        loadSupplierList(mh.isChecked(),false, "" + ed_qucard.getText().toString(),
                                "" + channelType, "" + djcxPageNo, false, true, 0);
                        PfActivity.this.refreshLayout.z(true);
                    }

                    @Override
                    public void b(j_2 refreshLayout) {
                        // b starts over from page 1 with the current filter text and checkbox
                        // state.
                        djcxPageNo = 1;
                        loadSupplierList(mh.isChecked(),false, "" + ed_qucard.getText().toString(),
                                "" + channelType, "" + djcxPageNo, false, false, 0);
                        PfActivity.this.refreshLayout.E(true);
                    }
                });
                tx_mh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The label flips the checkbox, so tapping either one changes the filter
                        // mode used by the next load.
                        mh.setChecked(!mh.isChecked());
                    }
                });
                but_queryy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new query always starts from page 1, whatever page was loaded before.
                        djcxPageNo = 1;
                        loadSupplierList(mh.isChecked(),false, "" + ed_qucard.getText().toString(),
                                "" + channelType, "" + djcxPageNo, false, false, 0);
                    }
                });

                countAdapter.o0(new f.g.a.c.a.a_2.g_2() {
                    @Override
                    public void a(f.g.a.c.a.a_2 adapter, View view, int position) {
                        // Items in countAdapter must be CustomerSale objects, or this cast throws.
                        // The row's khId becomes billNo and its khName becomes customerName for
                        // later calls.
                        CustomerSalesReport.CustomerSale employBodyBean = (CustomerSalesReport.CustomerSale) adapter.K().get(position);
                        tx_gys_name.setText("客户名:" + employBodyBean.khName);
                        billNo = employBodyBean.khId;
                        customerName = employBodyBean.khName;
                        loadSupplierDetail(billNo,true);
                        // Details are requested first, then the dialog is closed and its field
                        // cleared so the next showEmployeeDialog call builds a new one.
                        dialogFragment.b();
                        dialogFragment = null;
                    }
                });
            }
        });
        dialogFragment = b_.v(x());
    }

}
