package com.quarator.byksellpad.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.greendao.Pro_Cls_InfoDao;
import com.quarator.byksellpad.greendao.Pro_Color_Size_InfoDao;
import com.quarator.byksellpad.greendao.V_Pro_UnitDao;
import com.quarator.byksellpad.util.DateUtil;
import com.quarator.byksellpad.util.EmptyViewFactory;
import com.quarator.byksellpad.util.QxPermissionUtil;
import app.model.CategoryItem;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity that builds the pending-order dialog and the member dialog. Each dialog field is set
 * back to null when its dialog is closed, so the matching show method builds a new one on its next
 * call.
 */
public class MainActivity extends BaseActivity {
    private f.n.a.b_2 cardDialog;
    private f.n.a.b_2 dialogMember;
    private f.n.a.b_2 popupDialog;

    TextView dialogTitle;
    f.n.a.b_2 confirmDialog;
    private Pro_Cls_InfoDao proClsInfoDao;
    private Pro_Color_Size_InfoDao proColorSizeInfoDao;
    private V_Pro_UnitDao vProUnitDao;
    private RecyclerView jyLeftList;
    private RecyclerView jyRightList;
    private RecyclerView gdLeftList;
    private app.bean.GdListResponse ckInfoBean;
    private app.bean.GdListResponse inventoryBean;
    private String shopCode = "001";
    private String selectedClsCode = "";
    int pageSize2 = 100;
    int pageNum = 1;
    int defaultLimit = app.config.AppConstants.LIMIT;
    String orderCode = "";
    private String searchKeyword = "";
    private List<CategoryItem> categoryList = new ArrayList<>();

    int pageIndex = 0;

    private void showPendingDialog(final app.bean.GdListResponse gdLisBeanold) {
        // A repeat call returns without building a new layout while cardDialog is non-null and its
        // Z() returns true.
        if (cardDialog != null && cardDialog.Z()) {
            return;
        }
        final f.n.a.d_2.b_2 builder = new f.n.a.d_2.b_2();
        builder.j(R.layout.dloag_pending, new f.n.a.o.y.g_2() {
            @Override
            public void a(View view) {
                setDialogDim(cardDialog);

                ImageView finisDload = view.findViewById(R.id.finis_dload);
                TextView edOver = view.findViewById(R.id.ed_over);
                TextView edStatrt = view.findViewById(R.id.ed_statrt);
                TextView edQueryDhid = view.findViewById(R.id.ed_query_dhid);

                TextView txNumtiao = view.findViewById(R.id.tx_numtiao);
                TextView txPricenums = view.findViewById(R.id.tx_pricenums);

                jyRightList = view.findViewById(R.id.rec_rightdatalist);
                jyLeftList = view.findViewById(R.id.rec_leftdatalist1);
                gdLeftList = view.findViewById(R.id.rec_leftdatalist);
                Button butQueryy = view.findViewById(R.id.but_queryy);
                TextView butGddata = view.findViewById(R.id.but_Gddata);
                TextView butJydata = view.findViewById(R.id.but_Jydata);
                LinearLayout checkboxMh = view.findViewById(R.id.checkbox_mh);
                CheckBox mh = view.findViewById(R.id.mh);

                String yearInMills = DateUtil.currentDate();
                // For a current date D, the default range runs from "D 00:00:01" to "D 23:59:59".
                // That is the current day minus its first second.
                String startt = yearInMills + " 00:00:01";
                String overt = yearInMills + " 23:59:59";
                edStatrt.setText(startt);
                edOver.setText(overt);
                // This reset matches the visible list set below (gd shown, jy hidden), so the
                // query button sends mode 0.
                pageIndex = 0;
                gdLeftList.setVisibility(View.VISIBLE);
                jyLeftList.setVisibility(View.GONE);

                LinearLayoutManager manager = new LinearLayoutManager(MainActivity.this);
                manager.D2(RecyclerView.VERTICAL); // 设置竖向滚动
                gdLeftList.setLayoutManager(manager);

                final app.ui.adapter.GdLeftListAdapter gdLeftListAdapter = new app.ui.adapter.GdLeftListAdapter(MainActivity.this);
                View adpnull = EmptyViewFactory.createEmptyView(MainActivity.this, R.mipmap.kong, MainActivity.this.getString(R.string.this_no_gysfl));

                gdLeftListAdapter.j0(adpnull);
                // ckInfoBean must be non-null by the time the layout callback runs, or reading
                // items throws.
                gdLeftListAdapter.l0(ckInfoBean.items);
                gdLeftList.setAdapter(gdLeftListAdapter);

                LinearLayoutManager manager2 = new LinearLayoutManager(MainActivity.this);
                manager2.D2(RecyclerView.VERTICAL); // 设置竖向滚动
                jyLeftList.setLayoutManager(manager2);

                View adpnull2 = EmptyViewFactory.createEmptyView(MainActivity.this, R.mipmap.kong, MainActivity.this.getString(R.string.this_no_gysfl));
                final app.ui.adapter.GdJyLeftListAdapter gdjyLeftListAdapter = new app.ui.adapter.GdJyLeftListAdapter(MainActivity.this);
                gdjyLeftListAdapter.j0(adpnull2);
                jyLeftList.setAdapter(gdjyLeftListAdapter);


                LinearLayoutManager Rightmanager = new LinearLayoutManager(MainActivity.this);
                Rightmanager.D2(RecyclerView.VERTICAL); // 设置竖向滚动
                jyRightList.setLayoutManager(Rightmanager);

                final app.ui.adapter.GdRightListAdapter gdRightListAdapter = new app.ui.adapter.GdRightListAdapter(MainActivity.this);
                jyRightList.setAdapter(gdRightListAdapter);

                gdjyLeftListAdapter.m0(new f.g.a.c.a.a_2.f_2() {
                    @Override
                    public void a(f.g.a.c.a.a_2 adapter, View gmView, int position) {
                        // The cast assumes every row in this adapter is a GdListItem.
                        app.bean.GdListResponse.GdListItem listBodyBean = (app.bean.GdListResponse.GdListItem) adapter.K().get(position);
                        switch (gmView.getId()) {
                            case R.id.rel_iia:
                                // Exactly the rows whose dhId equals the clicked one end up
                                // selected, and all others are cleared. listBodyBean.dhId must be
                                // non-null because equals is called on it.
                                for (int i = 0; i < inventoryBean.items.size(); i++) {
                                    if (listBodyBean.dhId.equals(inventoryBean.items.get(i).dhId)) {
                                        inventoryBean.items.get(i).selected = true;
                                    } else {
                                        inventoryBean.items.get(i).selected = false;

                                    }
                                }
                                loadOrderDetail(listBodyBean.dhId, true, txNumtiao, txPricenums, gdRightListAdapter, 0);
                                break;


                            case R.id.gh_th:
                                // 从挂单模式改成退货模式
                                loadOrderDetail(listBodyBean.dhId, true, txNumtiao, txPricenums, gdRightListAdapter, 3);
                                // Setting the field to null after b() lets the next
                                // showPendingDialog pass its guard and build a new dialog.
                                cardDialog.b();
                                cardDialog = null;
                                break;
                            case R.id.gh_dy:
                                // 从挂单模式改成打印模式
                                cardDialog.b();
                                cardDialog = null;
                                loadOrderDetail(listBodyBean.dhId, true, txNumtiao, txPricenums, gdRightListAdapter, 4);
                                break;
                        }

                        // This runs after every branch, including ones that have already nulled
                        // cardDialog, and replaces the adapter data with inventoryBean.items.
                        adapter.l0(inventoryBean.items);
                        adapter.h();
                    }
                });


                gdLeftListAdapter.m0(new f.g.a.c.a.a_2.f_2() {
                    @Override
                    public void a(f.g.a.c.a.a_2 adapter, View gmView, int position) {
                        app.bean.GdListResponse.GdListItem listBodyBean = (app.bean.GdListResponse.GdListItem) adapter.K().get(position);
                        switch (gmView.getId()) {

                            case R.id.rel_all:
                                // Only rows with a matching dhId keep printed set to true. Every
                                // other row is reset to false on each click.
                                for (int i = 0; i < ckInfoBean.items.size(); i++) {
                                    if (listBodyBean.dhId.equals(ckInfoBean.items.get(i).dhId)) {
                                        ckInfoBean.items.get(i).printed = true;
                                    } else {
                                        ckInfoBean.items.get(i).printed = false;

                                    }
                                }
                                loadOrderDetail(listBodyBean.dhId, true, txNumtiao, txPricenums, gdRightListAdapter, 0);
                                break;

                            case R.id.gh_qdan:
                                // The picked order's dhId is kept in selectedClsCode before
                                // loading it in mode 1.
                                selectedClsCode = listBodyBean.dhId;
                                loadOrderDetail(listBodyBean.dhId, true, txNumtiao, txPricenums, gdRightListAdapter, 1);
                                cardDialog.b();
                                cardDialog = null;
                                break;

                            case R.id.gh_delete:
                                // The check goes by the permission's name string. Without that
                                // permission, the return leaves the whole click handler, so
                                // adapter.h() below is skipped as well.
                                boolean du = QxPermissionUtil.hasQxPermission("零售删除挂单");
                                if (!du) {
                                    MainActivity.this.showConfirmDialog("无此权限,请联系管理员");
                                    return;
                                }
                                // Numbers and the checkbox state go out as strings. With pageSize2
                                // 100, pageNum 1 and the box ticked, the call sends "100", "1" and
                                // "true".
                                queryOrderList(listBodyBean.dhId, 0, edStatrt.getText().toString(),
                                        edOver.getText().toString(), pageSize2 + "", pageNum + "", mh.isChecked() + "", true, true, gdjyLeftListAdapter, gdLeftListAdapter);
                                break;
                        }

                        adapter.h();

                    }
                });

                edOver.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDatePicker(edOver);
                    }
                });

                edStatrt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDatePicker(edStatrt);
                    }
                });

                //查询挂单交易按钮
                butQueryy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // pageIndex 0 sends mode 0 and any other value sends mode 1. The tab
                        // buttons below set pageIndex but always query with mode 1.
                        if (pageIndex == 0) {
                            queryTradeList(0, edStatrt.getText().toString(),
                                    edOver.getText().toString(), pageSize2 + "", pageNum + "", mh.isChecked() + "", true, true, gdjyLeftListAdapter, gdLeftListAdapter);

                        } else {


                            queryTradeList(1, edStatrt.getText().toString(),
                                    edOver.getText().toString(), pageSize2 + "", pageNum + "", mh.isChecked() + "", true, true, gdjyLeftListAdapter, gdLeftListAdapter);
                        }
                    }
                });

                butGddata.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // pageIndex, list visibility and both button styles change together, so
                        // the query button and the visible list stay in step.
                        pageIndex = 0;
                        gdLeftList.setVisibility(View.VISIBLE);
                        jyLeftList.setVisibility(View.GONE);
                        butGddata.setBackgroundResource(R.drawable.bg_radio_dbb46f);
                        butJydata.setBackgroundResource(R.drawable.bg_radio_4ffffff);
                        butGddata.setTextColor(Color.parseColor("#ffffff"));
                        butJydata.setTextColor(Color.parseColor("#333333"));

                        queryTradeList(1, edStatrt.getText().toString(),
                                edOver.getText().toString(), pageSize2 + "", pageNum + "", mh.isChecked() + "", true, true, gdjyLeftListAdapter, gdLeftListAdapter);
                    }
                });
                butJydata.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // This mirrors the gd tab: the jy list is shown, pageIndex is 1, and the
                        // highlight colours are swapped.
                        pageIndex = 1;
                        gdLeftList.setVisibility(View.GONE);
                        jyLeftList.setVisibility(View.VISIBLE);
                        butGddata.setBackgroundResource(R.drawable.bg_radio_4ffffff);
                        butJydata.setBackgroundResource(R.drawable.bg_radio_dbb46f);
                        butGddata.setTextColor(Color.parseColor("#333333"));
                        butJydata.setTextColor(Color.parseColor("#ffffff"));


                        queryTradeList(1, edStatrt.getText().toString(),
                                edOver.getText().toString(), pageSize2 + "", pageNum + "", mh.isChecked() + "", true, true, gdjyLeftListAdapter, gdLeftListAdapter);
                    }
                });


                // Tapping anywhere on the row toggles the box. The new state is only read when the
                // next query is sent, and no query is started here.
                checkboxMh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mh.isChecked()) {
                            mh.setChecked(false);
                        } else {
                            mh.setChecked(true);
                        }

                    }
                });


                finisDload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The field is cleared so the next showPendingDialog builds the dialog
                        // again instead of returning early.
                        cardDialog.b();
                        cardDialog = null;
                    }
                });

            }
        });
        // The layout callback reads the cardDialog field whenever it runs, not a copy taken when
        // the callback was registered. Its setDialogDim and close calls act on whatever this
        // assignment has stored by then.
        cardDialog = builder.v(x());

    }


    private void showMallDialog() {
        // The same early return as the pending dialog, applied to dialogMember.
        if (dialogMember != null && dialogMember.Z()) {
            return;
        }

        final f.n.a.d_2.b_2 builder = new f.n.a.d_2.b_2();
        builder.j(R.layout.dloag_mallding, new f.n.a.o.y.g_2() {
            @Override
            public void a(View view) {
                setDialogDim(dialogMember);
                ImageView finisDload = view.findViewById(R.id.finis_dload);

                finisDload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Clearing dialogMember lets showMallDialog build a new dialog next time.
                        dialogMember.b();
                        dialogMember = null;
                    }
                });

            }
        });
        dialogMember = builder.v(x());

    }

}
