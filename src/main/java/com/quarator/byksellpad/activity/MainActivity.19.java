package com.quarator.byksellpad.activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.greendao.DaoSession;
import com.quarator.byksellpad.greendao.ExchangeItem;
import com.quarator.byksellpad.greendao.MallRecord;
import com.quarator.byksellpad.greendao.MoneyDiscountDetail;
import com.quarator.byksellpad.greendao.Size_InfoDao;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Qc_MjDao;
import com.quarator.byksellpad.greendao.T_Cx_Mall_ListDao;
import com.quarator.byksellpad.greendao.T_Cx_MasterDao;
import com.quarator.byksellpad.greendao.User_Cls_Qx_InfoDao;
import com.quarator.byksellpad.util.DateUtil;
import com.quarator.byksellpad.util.RoundingOptions;
import org.greenrobot.greendao.query.QueryBuilder;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MainActivity extends BaseActivity {

    private Size_InfoDao sizeInfoDao;
    private User_Cls_Qx_InfoDao userClsQxInfoDao;
    private f.r.a.a_2 adapterHolder;
    private String tempValue = "";

    @BindView(R.id.rece_price)
    TextView rece_price;
    @BindView(R.id.tx_dis_price)
    TextView tx_dis_price;
    List<f.f.a.b.y0.e_2.a_2> discountItemList = new ArrayList<>();

    private void applyFullReductionPromotions() {
        String mall_id = (String) f.o.a.g_2.d("mall_id");
        List<MallRecord> mallLists;
        List<ExchangeItem> tCxMasters;
        long dpcreat_times, dpover_times, dpthis_time;

        float meMoney;
        float deMoney;
        int meMultiple;
        long creat_times, over_times, this_time;

        // Both amounts are parsed from the view text, so empty or non-numeric text throws
        // NumberFormatException; the catch below only covers ParseException.
        float receivable = Float.parseFloat(rece_price.getText().toString());
        float discount = Float.parseFloat(tx_dis_price.getText().toString());

        DaoSession session = BaseApp.getInstance().getDaoSession();

        T_Cx_MasterDao tCxMasterDao = session.getCxMasterDao();
        QueryBuilder<ExchangeItem> cxQueryBuilder = tCxMasterDao.v();
        cxQueryBuilder.q(T_Cx_MasterDao.Properties.T_type.a("全场满减"));
        tCxMasters = cxQueryBuilder.k();
        if (tCxMasters.size() > 0) {
            for (int i = 0; i < tCxMasters.size(); i++) {
                String use_fw = tCxMasters.get(i).getUse_fw();
                // Only promotions whose scope is one of these two labels are considered; any other
                // scope is skipped.
                if (use_fw.equals("全部通用") || use_fw.equals("线下使用")) {
                } else {
                    continue;
                }
                T_Cx_Mall_ListDao tCxMallListDao = session.getCxMallListDao();
                QueryBuilder<MallRecord> cxMallListQueryBuilder = tCxMallListDao.v();
                cxMallListQueryBuilder.q(T_Cx_Mall_ListDao.Properties.Dh_id.a(tCxMasters.get(i).getDh_id()));
                cxMallListQueryBuilder.q(T_Cx_Mall_ListDao.Properties.Mall_id.a(mall_id));
                mallLists = cxMallListQueryBuilder.k();
                if (mallLists.size() > 0) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:dd");
                    for (int l2 = 0; l2 < mallLists.size(); l2++) {
                        try {
                            String creat_time = tCxMasters.get(i).getCreat_time();

                            String over_time = tCxMasters.get(i).getOver_time();
                            creat_times = DateUtil.parseToMillis(creat_time, "yyyy-MM-dd HH:mm:ss");
                            over_times = DateUtil.parseToMillis(over_time, "yyyy-MM-dd HH:mm:ss");
                            Date curDate = new Date(System.currentTimeMillis());
                            this_time = DateUtil.dateToMillis(curDate);
                            // The promotion is active only when the current time lies inside its
                            // creat and over times, with both ends inclusive.
                            if (creat_times <= this_time) {
                            } else {
                                continue;
                            }
                            if (this_time <= over_times) {
                            } else {
                                continue;
                            }

                            boolean cxExecYn;
                            boolean vipExecYn;
                            // Vip_yn "是" marks a member-only promotion. Exactly one of the two
                            // flags is set on either branch.
                            if (tCxMasters.get(i).getVip_yn().equals("是")) {
                                cxExecYn = false;
                                vipExecYn = true;
                            } else {
                                cxExecYn = true;
                                vipExecYn = false;
                            }
                            if (!cxExecYn && !vipExecYn) {
                                continue;
                            }

                            // member-only promotion without a member card: check out right away
                            if (vipExecYn && TextUtils.isEmpty(cardId)) {
                                showCheckoutDialog(roundPrice(receivable) + "", discount + "");
                                // This return ends the whole method, so later promotions and malls
                                // are never checked. The dialog shows whatever receivable and
                                // discount held at this point.
                                return;
                            }

                            T_Cx_Detial_Qc_MjDao tCxDetialQcMjDao = session.getCxDetialQcMjDao();
                            QueryBuilder<MoneyDiscountDetail> detialQcMjQueryBuilder = tCxDetialQcMjDao.v();
                            detialQcMjQueryBuilder.q(T_Cx_Detial_Qc_MjDao.Properties.Dh_id.a(mallLists.get(l2).getDh_id()));
                            // A promotion with no detail row is left out without changing either
                            // amount.
                            MoneyDiscountDetail qcMj = detialQcMjQueryBuilder.p();
                            if (qcMj != null) {
                                dpcreat_times = DateUtil.timeToMillis(qcMj.getStart_time());
                                dpover_times = DateUtil.timeToMillis(qcMj.getEnd_time());
                                Date dpcurDate = new Date(System.currentTimeMillis());
                                dpthis_time = DateUtil.dateToMillis(dpcurDate);
                                // Only the daily window from the detail row is checked here, and
                                // both ends are inclusive. The date-rule check below must also
                                // return "是" before the reduction applies.
                                if (dpcreat_times <= dpthis_time && dpthis_time <= dpover_times) {
                                    String dateWayk = DateUtil.checkDateWay(qcMj);
                                    if (dateWayk.equals("是")) {
                                        String meet_Ze = qcMj.getMeet_ze();
                                        String de_quota = qcMj.getDe_quota();
                                        meMoney = Float.parseFloat(meet_Ze);
                                        deMoney = Float.parseFloat(de_quota);
                                        // The base amount is read again from the view, not taken
                                        // from receivable, so each matching rule starts from the
                                        // displayed amount while discount keeps adding up.
                                        float mjRece = Float.parseFloat(rece_price.getText().toString());
                                        if (mjRece >= meMoney) {
                                            // This is the number of whole thresholds reached,
                                            // truncated by the cast. For example, 250 against a
                                            // threshold of 100 gives 2, so with a reduction of 20
                                            // receivable becomes 210 and discount grows by 40.
                                            meMultiple = (int) (mjRece / meMoney);
                                            BigDecimal bigDecimal = new BigDecimal(meMultiple);
                                            meMultiple = bigDecimal.setScale(0, RoundingMode.HALF_UP).intValue();
                                            receivable = mjRece - meMultiple * deMoney;
                                            discount = discount + meMultiple * deMoney;
                                        }
                                    }
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        }

        // Only receivable goes through the rounding settings; discount is shown as accumulated.
        showCheckoutDialog(roundPrice(receivable) + "", discount + "");
    }

    /**
     * Only positive amounts are rounded; zero or negative values come back unchanged. All three
     * checkout-label branches apply the same rules. Mode 0 uses zeroRounding: index 0 keeps the
     * value, index 1 rounds to one decimal and index 2 rounds to a whole number, both HALF_UP.
     * Mode 1 always rounds to a whole number. A label that matches none of these leaves the value
     * unchanged.
     */
    private float roundPrice(float receivable) {
        if (receivable > 0) {
            // 应收抹零设置
            if (BaseApp.checkoutOnlyLabel.equals("仅销售时执行")) {
                if (BaseApp.halfUpRoundingLabel.equals(RoundingOptions.roundingModes.get(0))) {
                    if (BaseApp.noRoundingLabel.equals(RoundingOptions.zeroRounding.get(0))) {
                        return receivable;
                    } else if (BaseApp.noRoundingLabel.equals(RoundingOptions.zeroRounding.get(1))) {
                        // The BigDecimal carries the float's exact binary value, so the result
                        // depends on it. For example, 12.25 is exact in binary and rounds to 12.3.
                        BigDecimal bd = new BigDecimal((double) receivable);
                        return bd.setScale(1, RoundingMode.HALF_UP).floatValue();
                    } else if (BaseApp.noRoundingLabel.equals(RoundingOptions.zeroRounding.get(2))) {
                        BigDecimal bd = new BigDecimal((double) receivable);
                        // Whole-number HALF_UP, for example 12.5 becomes 13.
                        return bd.setScale(0, RoundingMode.HALF_UP).floatValue();
                    }
                } else if (BaseApp.halfUpRoundingLabel.equals(RoundingOptions.roundingModes.get(1))) {
                    BigDecimal bd = new BigDecimal((double) receivable);
                    return bd.setScale(0, RoundingMode.HALF_UP).floatValue();
                }
            } else if (BaseApp.checkoutOnlyLabel.equals("仅结账时执行")) {
                if (BaseApp.halfUpRoundingLabel.equals(RoundingOptions.roundingModes.get(0))) {
                    if (BaseApp.noRoundingLabel.equals(RoundingOptions.zeroRounding.get(0))) {
                        return receivable;
                    } else if (BaseApp.noRoundingLabel.equals(RoundingOptions.zeroRounding.get(1))) {
                        BigDecimal bd = new BigDecimal((double) receivable);
                        return bd.setScale(1, RoundingMode.HALF_UP).floatValue();
                    } else if (BaseApp.noRoundingLabel.equals(RoundingOptions.zeroRounding.get(2))) {
                        BigDecimal bd = new BigDecimal((double) receivable);
                        return bd.setScale(0, RoundingMode.HALF_UP).floatValue();
                    }
                } else if (BaseApp.halfUpRoundingLabel.equals(RoundingOptions.roundingModes.get(1))) {
                    BigDecimal bd = new BigDecimal((double) receivable);
                    return bd.setScale(0, RoundingMode.HALF_UP).floatValue();
                }
            } else {
                if (BaseApp.halfUpRoundingLabel.equals(RoundingOptions.roundingModes.get(0))) {
                    if (BaseApp.noRoundingLabel.equals(RoundingOptions.zeroRounding.get(0))) {
                        return receivable;
                    } else if (BaseApp.noRoundingLabel.equals(RoundingOptions.zeroRounding.get(1))) {
                        BigDecimal bd = new BigDecimal((double) receivable);
                        return bd.setScale(1, RoundingMode.HALF_UP).floatValue();
                    } else if (BaseApp.noRoundingLabel.equals(RoundingOptions.zeroRounding.get(2))) {
                        BigDecimal bd = new BigDecimal((double) receivable);
                        return bd.setScale(0, RoundingMode.HALF_UP).floatValue();
                    }
                } else if (BaseApp.halfUpRoundingLabel.equals(RoundingOptions.roundingModes.get(1))) {
                    BigDecimal bd = new BigDecimal((double) receivable);
                    return bd.setScale(0, RoundingMode.HALF_UP).floatValue();
                }
            }
        }
        return receivable;
    }

    /**
     * Shows all six fields from year to second, opens on today's date, and writes the pick back
     * with formatDateTime.
     */
    public  void showDatePicker(final TextView timeView) {
        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 1, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar maxDate = Calendar.getInstance();
        maxDate.set(2121, 12, 30);

        endDate.set(DateUtil.getYear(), DateUtil.getMonth(), DateUtil.getDay());
        TimePickerBuilder pickerBuilder=new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                long dis = date.getTime();
                String day = DateUtil.formatDateTime(dis);
                timeView.setText(day);
            }
        });

        pickerBuilder.setType(new boolean[]{true, true, true, true, true, true})
                .e("取消")
                .d(Color.parseColor("#ffffff"))
                .k(12)
                .m("确定")
                .l(Color.parseColor("#ffffff"))
                .f(14)
                .p(12)
                .n(Color.parseColor("#FF000000"))
                .q("请选择日期")
                .o(Color.parseColor("#ffffff"))
                .i(true)
                .b(false)
                .setDate(endDate)
                .setRangDate(startDate, maxDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .c(true);

        TimePickerView pvTime = pickerBuilder.build();
        pvTime.t();
    }

    /*
     * 只能选择过去的日期
     * */
    public  void showPastDatePicker(final TextView timeView) {
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar maxDate = Calendar.getInstance();
        maxDate.set(DateUtil.getYear(), DateUtil.getMonth(), DateUtil.getDay());;

        endDate.set(DateUtil.getYear(), DateUtil.getMonth(), DateUtil.getDay());
        TimePickerBuilder pickerBuilder=new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                long dis = date.getTime();
                String day = DateUtil.formatDate(dis);
                timeView.setText(day);
            }
        });

        pickerBuilder.setType(new boolean[]{true, true, true, false, false, false})
                .e("取消")
                .d(Color.parseColor("#ffffff"))
                .k(12)
                .m("确定")
                .l(Color.parseColor("#ffffff"))
                .f(14)
                .p(12)
                .n(Color.parseColor("#FF000000"))
                .q("请选择日期")
                .o(Color.parseColor("#ffffff"))
                .i(true)
                .b(false)
                .setDate(endDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .c(true);

        TimePickerView pvTime = pickerBuilder.build();
        pvTime.t();
    }

    String currentOrderNo;
    f.n.a.b_2 dialogVipSelect;

    private void showWheelPicker(final List<String> userNameList, final EditText tx_vip_id, final String wheelTitle) {
        // When a previous dialog exists and its Z() check holds, nothing new is built and
        // currentOrderNo keeps its value.
        if (dialogVipSelect != null && dialogVipSelect.Z()) {
            return;
        }
        // The preselected entry defaults to the first name in the list, or "" when the list is
        // null or empty.
        currentOrderNo = "";
        if (userNameList != null && userNameList.size() >= 1) {
            currentOrderNo = userNameList.get(0);
        }

        f.n.a.d_2.b_2 builder = new f.n.a.d_2.b_2();
        builder.k(false);
        builder.j(R.layout.dloag_wheeview,
                new WheelDialogBinder(this,
                        wheelTitle,
                        userNameList, tx_vip_id));
        dialogVipSelect = builder.v(x());
    }

    private f.n.a.b_2 dialogAuth;

    private void showKtzfDialog() {
        if (dialogAuth != null && dialogAuth.Z()) {
            return;
        }

        f.n.a.d_2.b_2 builder = new f.n.a.d_2.b_2();
        builder.k(false);
        builder.j(R.layout.dloag_ktzf,
                new f.n.a.o.y.g_2() {
                    @Override
                    public void a(View v) {
                        setDialogDim(dialogAuth);

                        TextView but_zbkt = (TextView) v.findViewById(R.id.but_zbkt);

                        but_zbkt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The field is cleared after b() so that the guard at the top of
                                // showKtzfDialog builds a new dialog next time.
                                dialogAuth.b();
                                dialogAuth = null;
                            }
                        });
                    }
                });
        dialogAuth = builder.v(x());
    }

    private String shopCode = "001";
    String remark = "";
    String cardId = "";
    private List<f.f.a.b.s.a_2> ckItems = new ArrayList<>();

}
