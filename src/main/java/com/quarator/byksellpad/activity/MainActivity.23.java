package com.quarator.byksellpad.activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.bodybean.JBanDetialBodyBean;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Dp_ZkDao;
import com.quarator.byksellpad.util.DateUtil;
import com.quarator.byksellpad.util.KeypadPopup;
import com.quarator.byksellpad.util.view.tree.DirNodeProvider;
import com.quarator.byksellpad.util.view.tree.FileNodeData;
import com.quarator.byksellpad.util.view.tree.NodeData;
import com.quarator.byksellpad.util.view.tree.NodeProvider;
import com.quarator.byksellpad.util.view.tree.RootNodeProvider;
import com.quarator.byksellpad.util.view.tree.TreeAdapter;
import com.quarator.byksellpad.util.view.tree.TreeNode2;
import app.ui.adapter.ShopEndAdapter;
import app.bean.CategoryListResponse;
import app.bean.VipSummary;
import app.bean.CouponRuleResponse;
import app.bean.VipDetailResponse;
import app.bean.IncomeReportResponse;
import app.bean.VoucherListResponse;
import app.model.CategoryItem;
import app.bean2.VipRechargeBean;
import app.bean2.CartItemBean;
import app.cloud.ApiConstants;
import app.cloud.HttpHelper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends BaseActivity {
    private TextView pagerNumberView;
    /**
     * The category selection is tracked in selectedClassId rather than in the tree nodes.
     */
    private List<CartItemBean> selectedSearchItems = new ArrayList<>();
    f.n.a.b_2 cardDialog2;
    List<CategoryItem> level1Items = new ArrayList<>();
    List<CategoryItem> level2Items = new ArrayList<>();
    List<CategoryItem> level3Items = new ArrayList<>();
    private ShopEndAdapter cartAdapter;
    private List<TreeNode2> cartItemList;
    private String selectedClassId;
    private f.n.a.b_2 addGysDialog;
    private TextView pointsText;
    private f.n.a.b_2 addDialog;
    private f.n.a.b_2 dialogCoupon;
    private f.n.a.b_2 chongDialog;
    private f.n.a.b_2 payDialog2;
    private T_Cx_Detial_Dp_ZkDao tCxDetialDpZkDao;
    @BindView(R.id.tx_vip_Jf)
    TextView tx_vip_Jf;
    TextView pointsView;
    KeypadPopup helper;
    VipDetailResponse vipListBean;
    private String defaultNo = "001";
    private int currentIndex = 0;
    private String currentValue = "";
    int pageSize = ApiConstants.pageSize;
    String inputText = "";
    private String filterText = "";


    /**
     * Builds a tree of up to three levels from the category response, then opens the picker bound
     * to ed_ssfenvip.
     */
    private void buildClassTree(CategoryListResponse gysClsInfoBean, EditText ed_ssfenvip) {
        // "00" stays in place until a directory or file node is picked in the dialog.
        selectedClassId = "00";
        // The tree list is replaced by a new instance rather than cleared.
        cartItemList = new ArrayList<>();
        // The level lists are fields, so they are cleared here; otherwise a second call would add
        // to entries from the previous response.
        level1Items.clear();
        level2Items.clear();
        level3Items.clear();


        // 按长度区分一、二、三级分类
        for (int i = 0; i < gysClsInfoBean.categories.size(); i++) {
            // The level comes only from the length of name. For example, "0101" is level one,
            // "010101" is level two and "01010101" is level three. A name of any other length,
            // such as five characters, is dropped and never shown.
            if (gysClsInfoBean.categories.get(i).name.length() == 4) {
                level1Items.add(new CategoryItem(gysClsInfoBean.categories.get(i).name,
                        gysClsInfoBean.categories.get(i).parentId,
                        gysClsInfoBean.categories.get(i).fullName,
                        gysClsInfoBean.categories.get(i).shortName
                ));
            } else if (gysClsInfoBean.categories.get(i).name.length() == 6) {
                level2Items.add(new CategoryItem(gysClsInfoBean.categories.get(i).name,
                        gysClsInfoBean.categories.get(i).parentId,
                        gysClsInfoBean.categories.get(i).fullName,
                        gysClsInfoBean.categories.get(i).shortName

                ));
            } else if (gysClsInfoBean.categories.get(i).name.length() == 8) {
                level3Items.add(new CategoryItem(gysClsInfoBean.categories.get(i).name,
                        gysClsInfoBean.categories.get(i).parentId,
                        gysClsInfoBean.categories.get(i).fullName,
                        gysClsInfoBean.categories.get(i).shortName
                ));
            }
        }


        // Children are linked by id and parentId, not by name prefix. A level-two item whose
        // parentId matches no level-one id, or a level-three item with no matching level-two
        // parent, never reaches the tree.
        if (level1Items.size() > 0) {
            for (int i = 0; i < level1Items.size(); i++) {
                // The "" + prefix turns a null name into the text "null" instead of throwing.
                TreeNode2 firstNode = new TreeNode2<>(new NodeData("" + level1Items.get(i).name, level1Items.get(i).id));
                if (level2Items.size() > 0) {
                    for (int j = 0; j < level2Items.size(); j++) {
                        if (level1Items.get(i).id.equals(level2Items.get(j).parentId)) {
                            TreeNode2 two_Node = new TreeNode2(new NodeData("" + level2Items.get(j).name, level2Items.get(j).id));
                            if (level3Items.size() > 0) {
                                for (int k = 0; k < level3Items.size(); k++) {
                                    if (level2Items.get(j).id.equals(level3Items.get(k).parentId)) {
                                        // Third-level nodes carry FileNodeData and the upper two
                                        // carry NodeData. The click handlers cast content by
                                        // level, so onFileSelected's FileNodeData cast holds only
                                        // while this split stays in step.
                                        TreeNode2 File_Node = new TreeNode2(new FileNodeData("" + level3Items.get(k).name, level3Items.get(k).id));
                                        two_Node.addChild(File_Node);
                                    }
                                }
                            }
                            firstNode.addChild(two_Node);
                        }
                    }
                }
                // Every level-one item becomes a root, even one with no children.
                cartItemList.add(firstNode);
            }
        }
        // The dialog is still requested when no category matched any of the three lengths, leaving
        // the tree empty.
        showTreeDialog(ed_ssfenvip);

    }


    //分类展示
    private void showTreeDialog(EditText ed_ssfenvip) {
        // If a dialog is held and Z() is true, no new dialog is built. The lists above have still
        // been rebuilt by this point.
        if (addGysDialog != null && addGysDialog.Z() == true) {
            return;
        }

        f.n.a.d_2.b_2 builder = new f.n.a.d_2.b_2();
        builder.k(false);
        builder.j(R.layout.dloag_addgy, new f.n.a.o.y.g_2() {
            @Override
            public void a(View view) {
                setDialogDim(addGysDialog);
                ImageView dlo_add_finsh;
                Button button;
                RecyclerView rec_tree_dloag;
                Button but_finish_g;
                Button but_add_gys;
                dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
                rec_tree_dloag = view.findViewById(R.id.rec_tree_dloag);
                but_finish_g = view.findViewById(R.id.but_finish_g);
                but_add_gys = view.findViewById(R.id.but_add_gys);
                but_finish_g.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (addGysDialog.Z() == true && addGysDialog != null) {

                            addGysDialog.b();
                            // Only this button clears the field; the other close paths keep the
                            // reference.
                            addGysDialog = null;
                        }
                    }
                });


                but_add_gys.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (addGysDialog.Z() == true && addGysDialog != null) {

                            addGysDialog.b();
                        }
                    }
                });

                //构建一个树节点的容器，可以在该容器中添加树节点的数据
                rec_tree_dloag.setLayoutManager(new LinearLayoutManager(MainActivity.this, RecyclerView.VERTICAL, false));
                //实例化适配器，并设置节点展示的数据源
                TreeAdapter adaptertectt = new TreeAdapter(cartItemList, Arrays.asList(new NodeProvider[]{new RootNodeProvider(), new DirNodeProvider()}));
                adaptertectt.setOnTreeNodeListener(new TreeAdapter.TreeAdapterListener() {
                    @Override
                    public boolean onItemClick(TreeNode2 node, RecyclerView.c0 holder, String nameDetv, String clsId) {
                        // 节点的点击事件
                        if (!node.isLeaf()) {
                            // The inverted current expand state is passed on, so each tap on a
                            // directory toggles it. Leaves are reported through onFileSelected
                            // instead.
                            onExpandChanged(!node.isExpand(), holder, nameDetv, clsId);
                        }
                        return false;
                    }


                    // 展开/折叠节点的点击事件
                    @Override
                    public void onExpandChanged(boolean isExpand, RecyclerView.c0 holder, String nameDetv, String clsId) {
                        // The cast requires every non-leaf row to be bound by
                        // DirNodeProvider.DirViewHolder.
                        DirNodeProvider.DirViewHolder dirViewHolder = (DirNodeProvider.DirViewHolder) holder;
                        // rotationBy is relative, not absolute. The arrow only returns to its
                        // resting angle because every expand (+90) is paired with a collapse
                        // (-90).
                        dirViewHolder.getIvArrow().animate().rotationBy(isExpand ? 90 : -90).start();
                        // Highlighting is matched by displayed name, not by clsId, so nodes that
                        // share a name are all checked. A matching root or level-two node is
                        // checked and every level-three node under it is cleared.
                        for (int i = 0; i < cartItemList.size(); i++) {
                            TreeNode2 app = cartItemList.get(i);
                            if (((NodeData) app.getContent()).name.equals(nameDetv)) {
                                app.setChecked(true);
                                if (app.getChildList().size() > 0) {
                                    for (int j = 0; j < app.getChildList().size(); j++) {
                                        TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                                        dirTreeNode.setChecked(false);
                                        if (dirTreeNode.getChildList().size() > 0) {
                                            for (int s = 0; s < dirTreeNode.getChildList().size(); s++) {
                                                TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(s);
                                                fileTreeNode.setChecked(false);
                                            }
                                        }
                                    }
                                }
                            } else {
                                app.setChecked(false);
                                if (app.getChildList().size() > 0) {
                                    for (int j = 0; j < app.getChildList().size(); j++) {
                                        TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                                        if (((NodeData) dirTreeNode.getContent()).name.equals(nameDetv)) {
                                            dirTreeNode.setChecked(true);
                                            if (dirTreeNode.getChildList().size() > 0) {
                                                for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {
                                                    TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(k);
                                                    fileTreeNode.setChecked(false);
                                                }
                                            }
                                        } else {
                                            dirTreeNode.setChecked(false);
                                            if (dirTreeNode.getChildList().size() > 0) {
                                                for (int s = 0; s < dirTreeNode.getChildList().size(); s++) {
                                                    TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(s);
                                                    fileTreeNode.setChecked(false);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        adaptertectt.h();
                    }

                    // 目录点击事件
                    @Override
                    public void onDirSelected(boolean selDer, String nameDetv, String clsId) {
                        // The edit text receives the name, while the id that identifies the class
                        // is kept in selectedClassId.
                        selectedClassId = clsId;
                        ed_ssfenvip.setText(nameDetv);

                        for (int i = 0; i < cartItemList.size(); i++) {
                            TreeNode2 app = cartItemList.get(i);
                            if (((NodeData) app.getContent()).name.equals(nameDetv)) {
                                app.setChecked(true);
                                if (app.getChildList().size() > 0) {
                                    for (int j = 0; j < app.getChildList().size(); j++) {
                                        TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                                        dirTreeNode.setChecked(false);
                                        if (dirTreeNode.getChildList().size() > 0) {
                                            for (int s = 0; s < dirTreeNode.getChildList().size(); s++) {
                                                TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(s);
                                                fileTreeNode.setChecked(false);
                                            }
                                        }
                                    }
                                }
                            } else {
                                app.setChecked(false);
                                if (app.getChildList().size() > 0) {
                                    for (int j = 0; j < app.getChildList().size(); j++) {
                                        TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                                        if (dirTreeNode.getChildList().size() > 0) {
                                            if (((NodeData) dirTreeNode.getContent()).name.equals(nameDetv)) {
                                                dirTreeNode.setChecked(true);
                                                for (int s = 0; s < dirTreeNode.getChildList().size(); s++) {
                                                    TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(s);
                                                    fileTreeNode.setChecked(false);
                                                }

                                            } else {
                                                dirTreeNode.setChecked(false);
                                                if (dirTreeNode.getChildList().size() > 0) {
                                                    for (int s = 0; s < dirTreeNode.getChildList().size(); s++) {
                                                        TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(s);
                                                        fileTreeNode.setChecked(false);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        adaptertectt.h();
                        if (addGysDialog.Z() == true && addGysDialog != null) {
                            addGysDialog.b();
                        }
                    }

                    // 文件选择事件
                    @Override
                    public void onFileSelected(boolean selDer, String nameFitv, String clsId) {

                        selectedClassId = clsId;
                        ed_ssfenvip.setText(nameFitv);
                        // Picking a file clears every root and level-two flag. Only level-three
                        // nodes whose name equals nameFitv end up checked.
                        for (int i = 0; i < cartItemList.size(); i++) {
                            TreeNode2 app = cartItemList.get(i);
                            app.setChecked(false);
                            for (int j = 0; j < app.getChildList().size(); j++) {
                                TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                                dirTreeNode.setChecked(false);
                                for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {
                                    TreeNode2 threeNode = (TreeNode2) dirTreeNode.getChildList().get(k);
                                    if (((FileNodeData) threeNode.getContent()).name.equals(nameFitv)) {
                                        threeNode.setChecked(true);
                                    } else {
                                        threeNode.setChecked(false);
                                    }

                                }

                            }
                        }
                        adaptertectt.h();
                        if (addGysDialog.Z() == true && addGysDialog != null) {
                            addGysDialog.b();
                        }
                    }

                });
                rec_tree_dloag.setAdapter(adaptertectt);

                button = view.findViewById(R.id.tx_yes);
                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (addGysDialog.Z() == true && addGysDialog != null) {

                            addGysDialog.b();
                        }

                    }
                });


            }
        });
        addGysDialog = builder.v(x());
    }

    /**
     * Sends a points change for one VIP. The address is built from the stored "user_ip" placed
     * between ApiConstants.httpPrefix and ApiConstants.portSuffix.
     */
    private void submitVipPoints(VipRechargeBean setPostShop, TextView tx_cz, TextView tx_jf, boolean isCheck, boolean isShow) {
        f.l.c.e_2 gson = new f.l.c.e_2();
        String toJson = gson.r(setPostShop);
        // The JSON body goes through BaseApp.encryptPostBody together with
        // ApiConstants.vipJfManager before posting.
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.vipJfManager);
        String user_ip = (String) f.o.a.g_2.d("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;
        HttpHelper.postJson(Http, postString, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                VipSummary vipBodyBeans = gson.i(body, VipSummary.class);
                // An empty nowPoints ends the callback at once: no message, no label update, no
                // receipt.
                if (TextUtils.isEmpty(vipBodyBeans.nowPoints)) {
                    return;
                } else {
                    showConfirmDialog("操作成功");

                }

                if (addDialog != null && addDialog.Z() == true) {
                    tx_vip_Jf.setText("" + vipBodyBeans.nowPoints);
                    pointsText.setText(vipBodyBeans.nowPoints);

                }
                // Keeps the first cached VIP record in step with the new balance. It is skipped
                // when nothing is cached or the list is empty.
                if(vipListBean!=null&&vipListBean.records.size()>0){

                    vipListBean.records.get(0).nowPoints = vipBodyBeans.nowPoints;
                }
                pointsView.setText(vipBodyBeans.nowPoints);
                tx_jf.setText(vipBodyBeans.nowPoints);
                if (isCheck) {
                    ArrayList<JBanDetialBodyBean.JbMasterBean> masterBeans = new ArrayList<>();
                    IncomeReportResponse.IncomeMaster jbMasterBean = new IncomeReportResponse.IncomeMaster();
                    jbMasterBean.vipId = setPostShop.vipId;

                    jbMasterBean.vipName = vipBodyBeans.vipName;
                    jbMasterBean.startTime = DateUtil.currentDateTime();
                    String nowMoney = vipBodyBeans.nowMoney;
                    jbMasterBean.nowPoints = vipBodyBeans.nowPoints;
                    // oper must not be null here. A "DESC" operation is recorded as a negative
                    // amount by prefixing a minus sign, so czJf "50" becomes "-50".
                    if (setPostShop.oper.equals("DESC")) {
                        jbMasterBean.rechargePoints = "-" + setPostShop.czJf;
                    } else {
                        jbMasterBean.rechargePoints = setPostShop.czJf;
                    }


                    ((ArrayList) masterBeans).add((Object) jbMasterBean);
                    IncomeReportResponse jBanDetialBodyBean = new IncomeReportResponse();
                    jBanDetialBodyBean.masterList = (List<IncomeReportResponse.IncomeMaster>) (List) masterBeans;

                    // A receipt is printed only when isCheck is true, using the single master row
                    // built above.
                    BaseApp.printSalesReceipt(false, null, jBanDetialBodyBean, "", null, "", 3, null);
                }
                if (payDialog2 != null && payDialog2.Z() == true) {
                    payDialog2.b();
                    payDialog2.b();
                }

            }

            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onError(String error) {

            }
        });


    }

    /**
     * Requests the recharge rules and passes the parsed response to showRechargeDialog. A failure
     * or an error produces no message.
     */
    final void loadVipRules(boolean isShow, TextView but_cz, TextView but_jf) {
        f.l.c.e_2 gson = new f.l.c.e_2();
        VipRechargeBean vipChongBean = new VipRechargeBean();
        // mallId is sent only when a non-empty "mall_id" is stored; otherwise the field is left
        // unset in the request.
        if (f.o.a.g_2.b("mall_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("mall_id"))) {
            String mall_id = (String) f.o.a.g_2.d("mall_id");
            vipChongBean.mallId = mall_id;
        }
        // The rule query always sends oper "RULE_LIST", useFw "全部" and zcYn "Y".
        vipChongBean.oper = "RULE_LIST";
        vipChongBean.useFw = "全部";
        vipChongBean.zcYn = "Y";
        String toJson = gson.r(vipChongBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.czRule);
        String user_ip = (String) f.o.a.g_2.d("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                CouponRuleResponse vipBodyBean = gson.i(body, CouponRuleResponse.class);
                showRechargeDialog(vipBodyBean, but_cz, but_jf);
            }

            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Requests the vouchers already received by svip_id, using oper "GETED". sname is only passed
     * through to showCouponDialog.
     */
    final void loadGotGift(boolean isShow, String svip_id, String sname) {
        f.l.c.e_2 gson = new f.l.c.e_2();
        VipRechargeBean vipChongBean = new VipRechargeBean();
        if (f.o.a.g_2.b("mall_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("mall_id"))) {
            String mall_id = (String) f.o.a.g_2.d("mall_id");
            vipChongBean.mallId = mall_id;
        }
        vipChongBean.oper = "GETED";
        vipChongBean.vipId = svip_id;
        String toJson = gson.r(vipChongBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.kqVipInfo);
        String user_ip = (String) f.o.a.g_2.d("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellWgoApi;
        HttpHelper.postJson(Http, postString, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                VoucherListResponse jzkqBodyBean = gson.i(body, VoucherListResponse.class);
                showCouponDialog(jzkqBodyBean, sname);

            }

            @Override
            public void onFailure(String error) {

                // Unlike the two requests above, failures here are shown to the user.
                showConfirmDialog(error);
            }

            @Override
            public void onError(String error) {
                showConfirmDialog(error);

            }
        });
    }
}
