/*
 * Shows the recharge plans for members as a table and lets the user add, edit and delete them
 * through dialogs. When the fragment becomes visible, fetchRechargeRules posts an encrypted query
 * and bindPlanList fills the lower list; the upper list only ever holds one fixed header row. The
 * add/edit dialog collects the plan fields. Its voucher field chains fetchCategories,
 * buildCategoryTree and showSupplierDialog, and that tree picker writes a class name into the
 * field and the class id into the shared selectedClsId. Saving and deleting both go through
 * postPlan, which on success reloads the list and closes whichever plan or delete dialog is open.
 * Each dialog field also serves as the guard that stops a second copy of that dialog from opening.
 */
package com.quarator.byksellpad.activity.vipcharge;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.base.BaseFragment;
import com.quarator.byksellpad.util.DateUtil;
import com.quarator.byksellpad.util.DictLists;
import com.quarator.byksellpad.util.EmptyViewFactory;
import com.quarator.byksellpad.util.view.GonWheelView;
import com.quarator.byksellpad.util.view.tree.DirNodeProvider;
import com.quarator.byksellpad.util.view.tree.FileNodeData;
import com.quarator.byksellpad.util.view.tree.NodeData;
import com.quarator.byksellpad.util.view.tree.NodeProvider;
import com.quarator.byksellpad.util.view.tree.RootNodeProvider;
import com.quarator.byksellpad.util.view.tree.TreeAdapter;
import com.quarator.byksellpad.util.view.tree.TreeNode2;

import app.ui.adapter.TabComfileAdapter;
import app.ui.adapter.TabCountFourthAdapter;
import app.bean.CategoryListResponse;
import app.bean.CouponRuleResponse;
import app.model.CategoryItem;
import app.model.TableRow;
import app.bean2.SupplierInfoBean;
import app.bean2.VipCZFanPostBean;
import app.bean2.VipRechargeBean;
import app.cloud.ApiConstants;
import app.cloud.HttpHelper;

import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.google.gson.Gson;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/**
 * Keeps its own visibility flags instead of relying only on lifecycle calls, so a reload happens
 * whether the visible hint arrives before or after the view exists.
 */
public class VipChargeFragment extends BaseFragment {

    /**
     * Stays null until onCreateView runs; setUserVisibleHint uses that null to skip work before
     * the views are found.
     */
    private View rootView30;

    RecyclerView topRecycler;
    RecyclerView countRecycler;

    Button addPlanButton;

    CheckBox fzcCheckBox;

    TextView fzcText;


    /**
     * Holds the level-one categories (four-character codes). buildCategoryTree clears and refills
     * it on every category fetch, so it only holds the latest response.
     */
    List<CategoryItem> level1Items = new ArrayList<CategoryItem>() {
    };

    /**
     * Holds the level-two categories (six-character codes). They are linked to a level-one parent
     * by parentId.
     */
    List<CategoryItem> level2Items = new ArrayList<CategoryItem>() {
    };

    /**
     * Holds the level-three categories (eight-character codes). They are linked to a level-two
     * parent by parentId.
     */
    List<CategoryItem> level3Items = new ArrayList<CategoryItem>() {
    };
    /**
     * Holds the root nodes that the tree picker shows and that its selection loops walk. It is
     * null until a category fetch returns at least one entry.
     */
    private List<TreeNode2> categoryTree;

    private TabComfileAdapter topAdapter;

    private TabCountFourthAdapter countAdapter;

    /**
     * Points to the open add/edit dialog. The close button, the cancel button and a successful
     * postPlan set it back to null, so the next showPlanDialog call can open a new one.
     */
    private BaseCircleDialog addDialog;

    /**
     * The wheel buttons dismiss this dialog but never null it, so the open guard depends on
     * isAdded() turning false after dismissal.
     */
    BaseCircleDialog wheelDialog;

    /**
     * Written by showWheelDialog and by the wheel's selection listener. The confirm button reads
     * it when tapped.
     */
    String selectedWheelValue;

    /**
     * The tree picker dialog. Only its finish button nulls it; the other close paths just dismiss
     * it.
     */
    private BaseCircleDialog supplierDialog;

    /**
     * The delete confirmation. Its cancel button and a successful postPlan null it.
     */
    private BaseCircleDialog deleteDialog;
    /**
     * One fixed row of column titles with id 0L. initRecyclerViews hands it to the top adapter as
     * that list's only data.
     */
    List<TableRow> headerRow = new ArrayList<TableRow>() {{
        add(new TableRow(0L, "状态", "方案名称", "充值金额", "赠送金额", "赠送积分", "可用范围", "修改员工", "操作"));
    }};

    /**
     * The plan rows last bound to the lower list. bindPlanList replaces the reference with the
     * response's own list.
     */
    private List<CouponRuleResponse.CouponRule> planList = new ArrayList<>();

    /**
     * The class id sent as zsKqClsId on add or edit. It is written by the edit prefill, by
     * buildCategoryTree (reset to "00") and by the tree picks. Add mode resets it to empty when the
     * dialog opens.
     */
    private String selectedClsId = "";

    /**
     * pendingLoad records that a visible call has been handled, so the next hidden call passes
     * false through once and then clears it. loaded is set by any setUserVisibleHint call that
     * arrives after the view exists, so onViewCreated does not fire a second load.
     */
    private boolean pendingLoad;
    private boolean loaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept in a field because its null state gates setUserVisibleHint.
        rootView30 = inflater.inflate(R.layout.vip4_setingfrag_fragment, container, false);

        topRecycler = rootView30.findViewById(R.id.rec_top);
        countRecycler = rootView30.findViewById(R.id.rec_count);
        addPlanButton = rootView30.findViewById(R.id.but_zjfa);
        fzcCheckBox = rootView30.findViewById(R.id.ck_fzc);
        fzcText = rootView30.findViewById(R.id.tx_fzc);

        // This must run after the findViewById calls above, because it configures the two
        // RecyclerViews they return.
        initRecyclerViews();
        return rootView30;
    }

    /**
     * Sets both lists to vertical linear layouts. The top adapter gets the header row at once,
     * while the lower adapter stays empty until fetchRechargeRules binds data or sets an empty
     * view.
     */
    private void initRecyclerViews() {

        topRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        topAdapter = new TabComfileAdapter(getContext());
        topAdapter.setNewData(headerRow);
        topRecycler.setAdapter(topAdapter);
        countRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        countAdapter = new TabCountFourthAdapter(getContext());
        countRecycler.setAdapter(countAdapter);

    }

    /**
     * Wires the three controls. The add button opens the plan dialog in add mode, and both the
     * checkbox and its label reload the list using the checkbox state.
     */
    @Override
    protected void initData() {
        addPlanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null bean with mode 0 puts showPlanDialog into add mode, where the title is
                // the add text and selectedClsId is cleared.
                showPlanDialog(null, 0);
            }
        });

        // A CheckBox toggles its checked state before calling its click listener, so the fetch
        // already sees the new state.
        fzcCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchRechargeRules(true);
            }
        });

        // Taps on the label do not reach the checkbox, so the state is flipped by hand before the
        // reload.
        fzcText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fzcCheckBox.setChecked(!fzcCheckBox.isChecked());
                fetchRechargeRules(true);
            }
        });


    }

    @Override
    protected void initView() {
    }

    /**
     * If the hint arrives before onCreateView, nothing happens here, and onViewCreated does the
     * first load instead.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (rootView30 == null) {
            return;
        }
        // This is set even for a hidden call, so a later onViewCreated will not load. After that,
        // only a visible hint triggers a load.
        loaded = true;
        if (visible) {
            onVisibilityChanged(true);
            pendingLoad = true;
        } else if (pendingLoad) {
            onVisibilityChanged(false);
            pendingLoad = false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only trigger if not already triggered by setUserVisibleHint
        if (!loaded && getUserVisibleHint()) {
            onVisibilityChanged(true);
            pendingLoad = true;
        }
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        // Only a visible call does work; a hidden call has no effect.
        if (visible) {
            reloadRules();
        }

    }

    protected void reloadRules() {
        fetchRechargeRules(true);
    }

    /**
     * Queries the plan list with the RULE_LIST operation. A non-empty result replaces the table
     * rows. A null or empty result swaps in a fresh adapter that shows only an empty view, so
     * stale rows disappear. Failure and error show a toast.
     */
    private void fetchRechargeRules(boolean isShow) {

        Gson gson = new Gson();
        VipRechargeBean vipChongBean = new VipRechargeBean();

        // mallId is sent only when a non-empty id is stored. Otherwise the bean's own default is
        // serialized.
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            String mall_id = (String) Hawk.get("mall_id");
            vipChongBean.mallId = mall_id;
        }
        vipChongBean.oper = "RULE_LIST";
        vipChongBean.useFw = "全部";
        // Checked sends zcYn "N" and unchecked sends "Y". For example, tapping an unchecked box
        // checks it, and the query then goes out with "N".
        if (fzcCheckBox.isChecked()) {
            vipChongBean.zcYn = "N";
        } else {
            vipChongBean.zcYn = "Y";
        }
        String toJson = gson.toJson(vipChongBean);

        // The JSON is encrypted with the getCzRule key before posting. The plan save path uses
        // vipCzRuleManager instead.
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getCzRule);

        String user_ip = (String) Hawk.get("user_ip");

        // The URL is put together from the stored user_ip between the fixed prefix and port
        // suffix, followed by the query API path.
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;

        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {

                CouponRuleResponse vipBodyBean = gson.fromJson(body, CouponRuleResponse.class);
                if (vipBodyBean != null && vipBodyBean.rules.size() > 0) {
                    bindPlanList(vipBodyBean);
                } else {
                    // Making a new adapter drops the item click listener that bindPlanList set.
                    // The next non-empty bind sets it again on whichever adapter is current.
                    View adpnull = EmptyViewFactory.createEmptyView(getActivity(), R.mipmap.kong, getString(R.string.this_no_gysfl));
                    countAdapter = new TabCountFourthAdapter(getContext());
                    countRecycler.setAdapter(countAdapter);
                    countAdapter.setEmptyView(adpnull);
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
     * Sends a CLS_LIST query for children of cls_id with zcYn "Y", and builds the tree picker from
     * the result. ed_ssfenvip is passed along so that a pick can write its name into that field.
     */
    private void fetchCategories(String cls_id, boolean isShow, EditText ed_ssfenvip) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "CLS_LIST";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        // showPlanDialog always passes "00" here, so the query starts from that class id.
        gysInfoBean.clsId = cls_id;
        gysInfoBean.zcYn = "Y";
        Gson gson = new Gson();

        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getKqClsInfo);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;


        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {

                CategoryListResponse gysClsInfoBean = gson.fromJson(body, CategoryListResponse.class);
                // An empty list does nothing: no picker opens, no message appears, and
                // selectedClsId keeps its earlier value.
                if (gysClsInfoBean.categories.size() > 0) {
                    buildCategoryTree(gysClsInfoBean, ed_ssfenvip);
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
     * The cleared list is discarded straight away. The adapter then gets the response's own rules
     * list as its data.
     */
    private void bindPlanList(CouponRuleResponse dataBean) {

        planList.clear();
        planList = new ArrayList<>();
        planList = dataBean.rules;

        countAdapter.setNewData(planList);
        countAdapter.notifyDataSetChanged();

        // The listener is set again on every bind. position indexes the adapter's current data, so
        // the row read is the one that was tapped.
        countAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CouponRuleResponse.CouponRule bean= (CouponRuleResponse.CouponRule)adapter.getData().get(position);
                switch (view.getId()) {
                    // The edit button reopens the plan dialog in mode 1 with this row, which
                    // prefills the fields and sends EDIT on save.
                    case R.id.but_xiu_gai:
                        showPlanDialog(bean, 1);
                        break;
                    // Only the ruleId is passed on. The delete request carries no other plan
                    // fields.
                    case R.id.but_delete:
                        showDeleteDialog(bean.ruleId);
                        break;
                }
            }
        });
    }


    /**
     * addorUp 0 means add and sends oper ADD. Any other value means edit and sends oper EDIT; bean
     * is only read when addorUp is 1. Nothing opens while the current addDialog is non-null and
     * isAdded() holds.
     */
    private void showPlanDialog(CouponRuleResponse.CouponRule bean, int addorUp) {

        if (addDialog != null && addDialog.isAdded()) {
            return;
        }
        // The dialog is made not cancelable, so only the close icon, the cancel button or a
        // successful save closes it.
        final CircleDialog.Builder dialogBuilder = new CircleDialog.Builder();
        dialogBuilder.setCancelable(false);
        dialogBuilder.setBodyView(R.layout.dloag_addvipczfa, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {

                // This reads the addDialog field when the layout callback runs. The field is
                // assigned from the builder's show() call at the end of this method.
                applyDialogWindow(addDialog);

                Button but_add = view.findViewById(R.id.but_add);
                Button but_qx = view.findViewById(R.id.but_qx);
                TextView titles = view.findViewById(R.id.titles);
                ImageView finis_dload = view.findViewById(R.id.finis_dload);

                final EditText tx_fabm = view.findViewById(R.id.tx_fabm);
                final EditText tx_fa_name = view.findViewById(R.id.tx_fa_name);
                final EditText tx_czje = view.findViewById(R.id.tx_czje);
                final EditText tx_zsje = view.findViewById(R.id.tx_zsje);
                EditText tx_kyfw = view.findViewById(R.id.tx_kyfw);
                EditText ed_dqzt = view.findViewById(R.id.ed_dqzt);
                TextView tx_start_time = view.findViewById(R.id.tx_start_time);
                TextView tx_over_time = view.findViewById(R.id.tx_over_time);
                EditText tx_bzxx = view.findViewById(R.id.tx_bzxx);
                EditText tx_xspx = view.findViewById(R.id.tx_xspx);
                EditText tx_zsjf = view.findViewById(R.id.tx_zsjf);
                EditText tx_zskq = view.findViewById(R.id.tx_zskq);


                // Defaults used in add mode: the start is today at 00:00:01 and the end is
                // DateUtil.dateTimeAfterDays(30). The edit prefill below overwrites both.
                String yearInMills = DateUtil.currentDate();
                String start_time = yearInMills + " 00:00:01";
                String over_time = DateUtil.dateTimeAfterDays(30);
                tx_start_time.setText(start_time);
                tx_over_time.setText(over_time);


                if (addorUp == 0) {
                    titles.setText("增加充值方案");
                    // Clearing here stops a voucher class left over from an earlier edit or pick
                    // from being sent with a new plan.
                    selectedClsId = "";
                } else {
                    titles.setText("修改充值方案");
                }

                // The voucher class name goes into the visible field, while its id goes only into
                // selectedClsId. That id is what the save sends.
                if (addorUp == 1 && bean != null) {
                    tx_fabm.setText(bean.ruleId);
                    tx_fa_name.setText(bean.ruleName);
                    tx_czje.setText(bean.rechargeMoney);
                    tx_zsje.setText(bean.giftMoney);
                    tx_kyfw.setText(bean.scope);
                    ed_dqzt.setText(bean.status);
                    tx_start_time.setText(bean.startTime);
                    tx_over_time.setText(bean.endTime);
                    tx_bzxx.setText(bean.memo);
                    tx_xspx.setText(bean.sortOrder);
                    tx_zsjf.setText(bean.giftPoints);
                    tx_zskq.setText(bean.giftVoucherClsName);
                    selectedClsId = bean.giftVoucherClsId;
                }

                // Starts the category chain from root "00". buildCategoryTree resets selectedClsId
                // to "00" before the picker opens, so closing the picker without a pick leaves
                // "00" rather than the earlier value.
                tx_zskq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fetchCategories("00", true, tx_zskq);
                    }
                });

                // The status and scope fields are filled from fixed DictLists choices through the
                // wheel dialog, not by typing.
                ed_dqzt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showWheelDialog(DictLists.enableStates, ed_dqzt, "请选择");
                    }
                });

                // Both time fields take the picker's formatted date and time, which replaces the
                // default or prefilled text.
                tx_start_time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDatePicker(tx_start_time);
                    }
                });
                tx_over_time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDatePicker(tx_over_time);
                    }
                });
                tx_kyfw.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showWheelDialog(DictLists.usageTypes, tx_kyfw, "请选择");
                    }
                });

                // The close icon and the cancel button discard the form the same way, by
                // dismissing and nulling addDialog.
                finis_dload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (addDialog != null && addDialog.isAdded()) {
                            addDialog.dismiss();
                            addDialog = null;
                        }
                    }
                });

                but_qx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (addDialog != null && addDialog.isAdded()) {
                            addDialog.dismiss();
                            addDialog = null;
                        }
                    }
                });

                but_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Only emptiness is checked, in order: code, then name, then recharge
                        // amount. The first empty one shows its message and stops the save.
                        if (TextUtils.isEmpty(tx_fabm.getText().toString())) {
                            showToast("方案编码不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(tx_fa_name.getText().toString())) {
                            showToast("方案名不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(tx_czje.getText().toString())) {
                            showToast("充值金额不正确");
                            return;
                        }
                        VipCZFanPostBean vipCZFanPostBean = new VipCZFanPostBean();
                        // Mode 0 sends ADD; every other mode value sends EDIT.
                        if (addorUp == 0) {
                            vipCZFanPostBean.oper = "ADD";
                        } else {
                            vipCZFanPostBean.oper = "EDIT";
                        }

                        vipCZFanPostBean.ruleId = tx_fabm.getText().toString();
                        vipCZFanPostBean.ruleName = tx_fa_name.getText().toString();
                        vipCZFanPostBean.czMoney = tx_czje.getText().toString();
                        vipCZFanPostBean.zsMoney = tx_zsje.getText().toString();
                        vipCZFanPostBean.zsJfValue = tx_zsjf.getText().toString();
                        // selectedClsId is read when save is tapped, so a pick made after the
                        // dialog opened is included.
                        vipCZFanPostBean.zsKqClsId = selectedClsId;
                        vipCZFanPostBean.useFw = tx_kyfw.getText().toString();
                        // Every plan saved here is sent with the same fixed rule type.
                        vipCZFanPostBean.ruleType = "会员充值";
                        vipCZFanPostBean.state = ed_dqzt.getText().toString();
                        vipCZFanPostBean.startTime = tx_start_time.getText().toString();
                        vipCZFanPostBean.overTime = tx_over_time.getText().toString();
                        vipCZFanPostBean.userMemo = tx_bzxx.getText().toString();
                        vipCZFanPostBean.ascDesc = tx_xspx.getText().toString();

                        // Mall and user ids are attached only when a non-empty value is stored. If
                        // one is missing, its field is left out.
                        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
                            vipCZFanPostBean.creatMallId = (String) Hawk.get("mall_id");
                        }
                        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
                            vipCZFanPostBean.chgUserId = (String) Hawk.get("user_id");
                        }
                        // The dialog stays open until postPlan succeeds. On failure the fields
                        // remain so the user can correct and retry.
                        postPlan(vipCZFanPostBean, true);

                    }
                });

            }
        });
        // The field is set only after show() returns. The body callback and the guard at the top
        // of this method both read it.
        addDialog = dialogBuilder.show(getChildFragmentManager());
    }

    /**
     * Opens a year-to-second picker that starts on today's date and writes the chosen moment,
     * formatted by DateUtil.formatDateTime, into timein.
     */
    public void showDatePicker(TextView timein) {

        Calendar startDate = Calendar.getInstance();
        // Together with endDate, this sets the range passed to setRangDate below.
        startDate.set(1900, 1, 1);

        Calendar today = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        today.set(DateUtil.currentYear(), DateUtil.currentMonth(), DateUtil.currentDayOfMonth());
        endDate.set(2121, 12, 30);


        // The picked Date becomes a millisecond timestamp and then the DateUtil text, so the view
        // shows that format rather than the Date's own text.
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                long date_time = date.getTime(); //获得长整型时间戳
                String day = DateUtil.formatDateTime(date_time);
                timein.setText(day);
            }
        });

        // All six flags are true, so the picker shows year, month, day, hour, minute and second.
        // This matches the six labels set below.
        pickerBuilder.setType(new boolean[]{true, true, true, true, true, true});
        pickerBuilder.setCancelText("取消");
        pickerBuilder.setCancelColor(Color.parseColor("#333333"));
        pickerBuilder.setSubCalSize(12);
        pickerBuilder.setSubmitText("确定");
        pickerBuilder.setSubmitColor(Color.parseColor("#D51B1B"));
        pickerBuilder.setContentTextSize(14);
        pickerBuilder.setTitleSize(12);
        pickerBuilder.setTitleBgColor(Color.parseColor("#D2D9EB"));
        pickerBuilder.setTitleText("请选择日期");
        // The wheels wrap around at their ends, and tapping outside does not close the picker.
        pickerBuilder.isCyclic(true);
        pickerBuilder.setOutSideCancelable(false);
        pickerBuilder.setDate(today);
        pickerBuilder.setRangDate(startDate, endDate);//时间范围
        pickerBuilder.setLabel("年", "月", "日", "时", "分", "秒");//时间单位
        pickerBuilder.isCenterLabel(true);

        pickerBuilder.build().show();
    }

    /**
     * Writes one entry of dataList into edtx. Nothing opens while the current wheelDialog is
     * non-null and isAdded() holds.
     */
    private void showWheelDialog(List<String> dataList, EditText edtx, String title) {
        if (wheelDialog != null && wheelDialog.isAdded()) {
            return;
        }

        // The first entry is preset because onSelected may never fire if the user confirms without
        // scrolling. A null or empty list leaves "", so confirming writes nothing.
        selectedWheelValue = "";
        if (dataList != null && dataList.size() >= 1) {
            selectedWheelValue = dataList.get(0);
        }

        final CircleDialog.Builder dialogBuilder = new CircleDialog.Builder();
        dialogBuilder.setCancelable(false);
        dialogBuilder.setBodyView(R.layout.dloag_wheeview, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                GonWheelView wheelView = view.findViewById(R.id.wheel_view);
                TextView title_add = view.findViewById(R.id.title_add);
                title_add.setText(title);


                wheelView.setOffset(2);
                wheelView.setItems(dataList);
                // Starting at index 0 matches the preset value above.
                wheelView.setSeletion(0);

                // Each scroll stops at an entry and overwrites the pending value. The target field
                // changes only when confirmed.
                wheelView.setOnWheelViewListener(new GonWheelView.WheelViewListener() {
                    @Override
                    public void onSelected(int seletedIndex, String item) {
                        selectedWheelValue = item;
                    }
                });

                Button but_finish_g = view.findViewById(R.id.but_finish_g);
                Button but_add_gys = view.findViewById(R.id.but_add_gys);
                ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);

                // The close icon and the finish button leave the field unchanged.
                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (wheelDialog != null && wheelDialog.isAdded()) {
                            wheelDialog.dismiss();
                        }
                    }
                });
                but_finish_g.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (wheelDialog != null && wheelDialog.isAdded()) {
                            wheelDialog.dismiss();
                        }
                    }
                });
                // Confirm dismisses first and then writes the pending value, but only if it is
                // non-empty.
                but_add_gys.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (wheelDialog != null && wheelDialog.isAdded()) {
                            wheelDialog.dismiss();
                        }
                        if (!TextUtils.isEmpty(selectedWheelValue)) {
                            edtx.setText(selectedWheelValue);
                        }
                    }
                });
            }
        });
        wheelDialog = dialogBuilder.show(getChildFragmentManager());
    }


    /**
     * Shows categoryTree in a tree list. Tapping a level-two or level-three entry writes its name
     * into ed_ssfenvip and its id into selectedClsId, then closes the picker. Taps on a root node
     * only toggle it.
     */
    private void showSupplierDialog(EditText ed_ssfenvip) {
        if (supplierDialog != null && supplierDialog.isAdded()) {
            return;
        }
        final CircleDialog.Builder dialogBuilder = new CircleDialog.Builder();
        dialogBuilder.setCancelable(false);
        dialogBuilder.setBodyView(R.layout.dloag_addgy, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {

                // As in the plan dialog, this reads the supplierDialog field from inside the body
                // callback, and that field is assigned from show() at the end.
                applyDialogWindow(supplierDialog);

                ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
                RecyclerView rec_tree_dloag = view.findViewById(R.id.rec_tree_dloag);
                Button but_finish_g = view.findViewById(R.id.but_finish_g);
                Button but_add_gys = view.findViewById(R.id.but_add_gys);

                // The finish button also nulls the field, so the guard at the top lets the next
                // call open a new picker.
                but_finish_g.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (supplierDialog != null && supplierDialog.isAdded()) {
                            supplierDialog.dismiss();
                            supplierDialog = null;
                        }
                    }
                });
                // This button just closes the picker, leaving selectedClsId and the field as they
                // were.
                but_add_gys.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (supplierDialog != null && supplierDialog.isAdded()) {
                            supplierDialog.dismiss();
                        }
                    }
                });


                rec_tree_dloag.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                // The adapter is built over the shared categoryTree roots, so the selection flags
                // set in the callbacks below change those same nodes.
                TreeAdapter adaptertectt = new TreeAdapter(categoryTree,
                        Arrays.asList(new NodeProvider[]{
                                new RootNodeProvider(), new DirNodeProvider()
                        }));
                adaptertectt.setOnTreeNodeListener(new TreeAdapter.TreeAdapterListener() {
                    @Override
                    public boolean onNodeClick(TreeNode2 treeNode, RecyclerView.ViewHolder holder, String name, String clsid) {
                        // Only non-leaf nodes toggle, and they are passed the opposite of their
                        // current expand state. Returning false comes back the same way for every
                        // node.
                        if (!treeNode.isLeaf()) {
                            boolean isExpand = !treeNode.isExpand();
                            onToggle(isExpand, holder, name, clsid);
                        }
                        return false;
                    }


                    @Override
                    public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder, String nameDetv, String clsid) {

                        // The holder is cast to the directory type because the arrow view is
                        // needed. The arrow turns 90 degrees on expand and back 90 on collapse.
                        final DirNodeProvider.DirViewHolder dirViewHolder = (DirNodeProvider.DirViewHolder) holder;
                        final ImageView ivArrow = dirViewHolder.getArrowView();
                        int rotateDegree = isExpand ? 90 : -90;
                        ivArrow.animate().rotationBy(rotateDegree).start();

                        // Selection goes by name. A root whose name matches is selected and all
                        // its descendants cleared. Under the other roots, each level-two node
                        // whose name matches is selected and everything else is cleared. If two
                        // level-two nodes under different roots share a name, both end up
                        // selected.
                        for (int i = 0; i < categoryTree.size(); i++) {
                            TreeNode2 app = categoryTree.get(i);
                            NodeData atte = (NodeData) app.getContent();
                            if (atte.name.equals(nameDetv)) {
                                app.setSelected(true);

                                if (app.getChildList().size() > 0) {
                                    for (int j = 0; j < app.getChildList().size(); j++) {
                                        TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                                        dirTreeNode.setSelected(false);

                                        if (dirTreeNode.getChildList().size() > 0) {
                                            for (int j2 = 0; j2 < dirTreeNode.getChildList().size(); j2++) {
                                                TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(j2);
                                                fileTreeNode.setSelected(false);

                                            }
                                        }
                                    }
                                }
                            } else {
                                app.setSelected(false);
                                if (app.getChildList().size() > 0) {
                                    for (int j = 0; j < app.getChildList().size(); j++) {
                                        TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                                        NodeData giptv = (NodeData) dirTreeNode.getContent();
                                        if (giptv.name.equals(nameDetv)) {
                                            dirTreeNode.setSelected(true);
                                            if (dirTreeNode.getChildList().size() > 0) {
                                                for (int j2 = 0; j2 < dirTreeNode.getChildList().size(); j2++) {
                                                    TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(j2);
                                                    fileTreeNode.setSelected(false);
                                                }
                                            }
                                        } else {
                                            dirTreeNode.setSelected(false);
                                            if (dirTreeNode.getChildList().size() > 0) {
                                                for (int j2 = 0; j2 < dirTreeNode.getChildList().size(); j2++) {
                                                    TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(j2);
                                                    fileTreeNode.setSelected(false);

                                                }
                                            }
                                        }

                                    }
                                }

                            }
                        }
                        // The whole list is redrawn so that every changed selection flag shows.
                        adaptertectt.notifyDataSetChanged();
                    }


                    @Override
                    public void onDirSelected(boolean isExpand, String nameDetv, String clsid) {

                        // Both the id and the name are written before the tree is updated, so the
                        // plan dialog already has the pick when the picker closes.
                        selectedClsId = clsid;
                        ed_ssfenvip.setText(nameDetv);


                        // Same name sweep as onToggle, except that here level-two nodes with no
                        // children are skipped completely. For example, a childless level-two node
                        // keeps whatever selected flag it had before.
                        for (int i = 0; i < categoryTree.size(); i++) {
                            TreeNode2 app = categoryTree.get(i);
                            NodeData atte = (NodeData) app.getContent();
                            if (atte.name.equals(nameDetv)) {
                                app.setSelected(true);

                                if (app.getChildList().size() > 0) {
                                    for (int j = 0; j < app.getChildList().size(); j++) {
                                        TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                                        dirTreeNode.setSelected(false);

                                        if (dirTreeNode.getChildList().size() > 0) {
                                            for (int j2 = 0; j2 < dirTreeNode.getChildList().size(); j2++) {
                                                TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(j2);
                                                fileTreeNode.setSelected(false);

                                            }
                                        }
                                    }
                                }
                            } else {

                                app.setSelected(false);

                                if (app.getChildList().size() > 0) {
                                    for (int j = 0; j < app.getChildList().size(); j++) {
                                        TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                                        if (dirTreeNode.getChildList().size() > 0) {
                                            NodeData atteti = (NodeData) dirTreeNode.getContent();
                                            if (atteti.name.equals(nameDetv)) {
                                                dirTreeNode.setSelected(true);

                                                if (dirTreeNode.getChildList().size() > 0) {
                                                    for (int j2 = 0; j2 < dirTreeNode.getChildList().size(); j2++) {
                                                        TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(j2);
                                                        fileTreeNode.setSelected(false);

                                                    }
                                                }
                                            } else {
                                                dirTreeNode.setSelected(false);

                                                if (dirTreeNode.getChildList().size() > 0) {
                                                    for (int j2 = 0; j2 < dirTreeNode.getChildList().size(); j2++) {
                                                        TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(j2);
                                                        fileTreeNode.setSelected(false);

                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        adaptertectt.notifyDataSetChanged();

                        // Closing here does not null supplierDialog. The open guard then depends
                        // on isAdded() turning false.
                        if (supplierDialog != null && supplierDialog.isAdded()) {
                            supplierDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFileSelected(boolean isExpand, String nameFitv, String clsid) {

                        // A level-three pick stores its id and name, then clears every root and
                        // level-two node. Every level-three node is selected or cleared by exact
                        // name match, so equal names under different parents are all selected.
                        selectedClsId = clsid;
                        ed_ssfenvip.setText(nameFitv);
                        for (int i = 0; i < categoryTree.size(); i++) {
                            TreeNode2 app = categoryTree.get(i);

                            app.setSelected(false);

                            for (int j = 0; j < app.getChildList().size(); j++) {
                                TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                                dirTreeNode.setSelected(false);

                                for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {
                                    TreeNode2 threeNode = (TreeNode2) dirTreeNode.getChildList().get(k);
                                    // Level-three content is cast to FileNodeData, which matches
                                    // how buildCategoryTree creates leaf nodes.
                                    FileNodeData ftv = (FileNodeData) threeNode.getContent();
                                    if (ftv.name.equals(nameFitv)) {
                                        threeNode.setSelected(true);
                                    } else {
                                        threeNode.setSelected(false);
                                    }

                                }
                            }
                        }
                        adaptertectt.notifyDataSetChanged();

                        if (supplierDialog != null && supplierDialog.isAdded()) {
                            supplierDialog.dismiss();
                        }

                    }
                });
                rec_tree_dloag.setAdapter(adaptertectt);


                Button button = view.findViewById(R.id.tx_yes);


                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (supplierDialog != null && supplierDialog.isAdded()) {
                            supplierDialog.dismiss();
                        }
                    }
                });
            }
        });
        // The picker is shown with getFragmentManager(), while the plan, wheel and delete dialogs
        // use getChildFragmentManager().
        supplierDialog = dialogBuilder.show(getFragmentManager());
    }


    /**
     * Splits the flat category list into three levels by code length, links them by parentId into
     * a forest of TreeNode2 roots, and then opens the picker.
     */
    private void buildCategoryTree(CategoryListResponse gysClsInfoBean, EditText ed_ssfenvip) {
        // The id is reset before the picker opens. If the user closes the picker without a pick,
        // save sends "00".
        selectedClsId = "00";
        categoryTree = new ArrayList<>();
        level1Items.clear();
        level2Items.clear();
        level3Items.clear();

        // The length of the class code gives the level: 4, 6 or 8 characters
        for (int i = 0; i < gysClsInfoBean.categories.size(); i++) {
            if (gysClsInfoBean.categories.get(i).clsId.length() == 4) {
                level1Items.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName,
                        gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).subClsName));
            } else if (gysClsInfoBean.categories.get(i).clsId.length() == 6) {
                level2Items.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName,
                        gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).subClsName));
            } else if (gysClsInfoBean.categories.get(i).clsId.length() == 8) {
                level3Items.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName,
                        gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).subClsName));
            }
        }

        // Each level-one item becomes a root and takes every level-two item whose parentId equals
        // its id. Each of those takes every level-three item whose parentId equals its own id. For
        // example, "0101" gets "010101" if its parent is "0101", and that node gets "01010101" if
        // its parent is "010101". Codes of other lengths, and items whose parent is not in the
        // list, are left out.
        if (level1Items.size() > 0) {
            for (int i = 0; i < level1Items.size(); i++) {
                // Joining with "" turns a null name into the text "null" rather than passing null
                // to the node.
                TreeNode2 firstNode = new TreeNode2<>(new NodeData("" + level1Items.get(i).name,
                        level1Items.get(i).id));

                if (level2Items.size() > 0) {
                    for (int j = 0; j < level2Items.size(); j++) {
                        if (level1Items.get(i).id.equals(level2Items.get(j).parentId)) {

                            TreeNode2 twoNode = new TreeNode2<>(new NodeData("" + level2Items.get(j).name,
                                    level2Items.get(j).id));

                            if (level3Items.size() > 0) {
                                for (int k = 0; k < level3Items.size(); k++) {
                                    if (level2Items.get(j).id.equals(level3Items.get(k).parentId)) {

                                        // Only level-three nodes carry FileNodeData. Levels one
                                        // and two use NodeData, and the selection callbacks cast
                                        // to match.
                                        TreeNode2 threeNode = new TreeNode2<>(new FileNodeData("" + level3Items.get(k).name,
                                                level3Items.get(k).id));

                                        twoNode.addChild(threeNode);
                                    }
                                }
                            }

                            firstNode.addChild(twoNode);
                        }
                    }
                }
                categoryTree.add(firstNode);
            }
        }

        // The picker always opens from here, after the tree has been rebuilt, so it shows the
        // latest fetch.
        showSupplierDialog(ed_ssfenvip);
    }

    /**
     * Used for ADD, EDIT and DEL alike. The JSON is encrypted with the vipCzRuleManager key and
     * posted to the manager API path rather than the query path.
     */
    private void postPlan(VipCZFanPostBean vipCZFanPostBean, boolean isShow) {
        Gson gson = new Gson();
        String toJson = gson.toJson(vipCZFanPostBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.vipCzRuleManager);

        String user_ip = (String) Hawk.get("user_ip");

        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;

        HttpHelper.postJson(Http, postString, getContext(), isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                // On success the list is reloaded, and whichever of the plan and delete dialogs is
                // open is closed and its field nulled. Failure and error only show the message and
                // leave both dialogs open.
                showToast("操作成功");
                fetchRechargeRules(true);
                if (addDialog != null && addDialog.isAdded()) {
                    addDialog.dismiss();
                    addDialog = null;
                }
                if (deleteDialog != null && deleteDialog.isAdded()) {
                    deleteDialog.dismiss();
                    deleteDialog = null;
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
     * Asks for confirmation, then posts DEL with the rule id plus the stored mall and user ids
     * when present. The guard stops a second copy from opening.
     */
    private void showDeleteDialog(String id) {
        if (deleteDialog != null && deleteDialog.isAdded()) {
            return;
        }
        final CircleDialog.Builder dialogBuilder = new CircleDialog.Builder();
        dialogBuilder.setCancelable(false);
        dialogBuilder.setBodyView(R.layout.dloag_delete, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {

                // This uses the same late read of the dialog field as the plan dialog, because
                // deleteDialog is assigned from show() at the end of this method.
                applyDialogWindow(deleteDialog);
                Button tx_quxiao = view.findViewById(R.id.tx_quxiao);

                TextView del_tx = view.findViewById(R.id.del_tx);
                del_tx.setText("是否确认删除？");

                Button tx_yes = view.findViewById(R.id.tx_yes);

                // Cancel closes without a request and nulls the field, so the next delete tap can
                // open the dialog again.
                tx_quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (deleteDialog != null && deleteDialog.isAdded()) {
                            deleteDialog.dismiss();
                            deleteDialog = null;
                        }
                    }
                });
                // Confirm leaves this dialog open until postPlan succeeds. postPlan then closes it
                // and reloads the list.
                tx_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        VipCZFanPostBean vipCZFanPostBean = new VipCZFanPostBean();
                        vipCZFanPostBean.oper = "DEL";
                        vipCZFanPostBean.ruleId = id;

                        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
                            vipCZFanPostBean.creatMallId = (String) Hawk.get("mall_id");
                        }
                        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
                            vipCZFanPostBean.chgUserId = (String) Hawk.get("user_id");
                        }
                        postPlan(vipCZFanPostBean, true);
                    }
                });
            }
        });
        deleteDialog = dialogBuilder.show(getChildFragmentManager());
    }
}
