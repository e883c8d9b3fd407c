package com.quarator.byksellpad.activity;

import android.os.Build;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.greendao.DaoSession;
import com.quarator.byksellpad.greendao.Mall_InfoDao;
import com.quarator.byksellpad.greendao.Pro_Cls_InfoDao;
import com.quarator.byksellpad.greendao.Pro_Color_Size_InfoDao;
import com.quarator.byksellpad.greendao.Size_InfoDao;
import com.quarator.byksellpad.greendao.Sk_Zh_Info;
import com.quarator.byksellpad.greendao.Sk_Zh_InfoDao;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Dp_Gd_Tc_ProDao;
import com.quarator.byksellpad.greendao.T_System_OptionDao;
import com.quarator.byksellpad.greendao.V_Pro_UnitDao;
import com.quarator.byksellpad.greendao.V_mall_pro_infoDao;
import com.quarator.byksellpad.util.NumberFormatUtil;
import com.quarator.byksellpad.util.QxPermissionUtil;
import app.ui.adapter.ShopListAdapter;
import app.ui.adapter.PayRecordAdapter;
import app.bean.VipDetailResponse;
import app.bean2.CartItemBean;
import app.model.TextElement;
import app.cloud.ApiConstants;
import f.g.a.c.a.BaseQuickAdapter;
import java.util.ArrayList;
import java.util.List;

/**
 * Sales screen that holds the cart and opens the checkout dialog, where payments are collected per
 * method and the sale is submitted.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.rece_price)
    TextView rece_price;

    @BindView(R.id.tx_dis_price)
    TextView tx_dis_price;

    @BindView(R.id.tx_vip_name)
    TextView tx_vip_name;

    @BindView(R.id.tx_vip_Jf)
    TextView tx_vip_Jf;

    @BindView(R.id.tx_vipMoney)
    TextView tx_vipMoney;

    private f.n.a.b_2 addDialog;
    private f.n.a.b_2 subDialog;
    f.n.a.b_2 popupDialog;

    private T_System_OptionDao systemOptionDao;
    private T_Cx_Detial_Dp_Gd_Tc_ProDao detailDao;
    private V_mall_pro_infoDao vMallProInfoDao;
    private Pro_Color_Size_InfoDao colorSizePriceDao;
    private Size_InfoDao sizeInfoDao;
    private Pro_Cls_InfoDao categoryInfoDao;
    private V_Pro_UnitDao vProUnitDao;
    private Mall_InfoDao mallInfoDao;
    private Sk_Zh_InfoDao skZhInfoDao;
    VipDetailResponse vipListBean;
    private ShopListAdapter adapter;
    PayRecordAdapter cardAdapter2;

    private List<CartItemBean> cartList = new ArrayList<>();

    /**
     * 0 for a normal sale; any other value switches the checkout labels to refund wording.
     */
    private int refundFlag = 0;

    private String shopCode = "001";
    int defaultMode = ApiConstants.DEFAULT_MODE;
    String price = "";
    // Card number of the selected member
    String cardId = "";
    private String pendingText = "";

    // Settlement summary fields
    TextView priceText;
    TextView totalText;
    TextView receivableText;
    TextView unpaidText;
    TextView originalPriceText;
    TextView paidText;
    TextView discountText;
    EditText inputEdit;
    private TextView balanceText;
    private TextView pointsText;
    /**
     * Empty means member payments go through without a password dialog.
     */
    String expectedPassword = "";

    // Payment records shown in the checkout dialog
    public List<TextElement> cartAdapters = new ArrayList<>();

    // ==================== 结算对话框 ====================

    /**
     * Show checkout dialog
     *
     * @param receivableAmount Receivable amount
     * @param discountAmount Discount amount
     */
    private void showCheckoutDialog(String receivableAmount, String discountAmount) {
        // A second call while the existing dialog passes Z() returns early, leaving that dialog
        // and its payment state untouched. The close and void handlers set addDialog to null, so a
        // new dialog can be built afterwards.
        if (addDialog != null && addDialog.Z()) {
            return;
        }
        // Each new dialog starts with no payment records, and the first keypad digit replaces the
        // prefilled amount.
        inputReset = true;
        cartAdapters.clear();

        f.n.a.d_2.b_2 builder = new f.n.a.d_2.b_2();
        builder.j(R.layout.dloag_checkout,
                new f.n.a.o.y.g_2() {
                    @Override
                    public void a(View holder) {
                        setDialogDim(addDialog);

                        // Initialize views
                        final ImageView money_i100 = holder.findViewById(R.id.money_i100);
                        final ImageView money_i50 = holder.findViewById(R.id.money_i50);
                        final ImageView money_i20 = holder.findViewById(R.id.money_i20);
                        final ImageView money_i10 = holder.findViewById(R.id.money_i10);
                        final Button money_1 = holder.findViewById(R.id.money_1);
                        final Button money_2 = holder.findViewById(R.id.money_2);
                        final Button money_3 = holder.findViewById(R.id.money_3);
                        final Button money_4 = holder.findViewById(R.id.money_4);
                        final Button money_5 = holder.findViewById(R.id.money_5);
                        final Button money_6 = holder.findViewById(R.id.money_6);
                        final Button money_7 = holder.findViewById(R.id.money_7);
                        final Button money_8 = holder.findViewById(R.id.money_8);
                        final Button money_9 = holder.findViewById(R.id.money_9);
                        final Button money_0 = holder.findViewById(R.id.money_0);
                        final Button money_dd = holder.findViewById(R.id.money_dd);
                        final Button money_00 = holder.findViewById(R.id.money_00);
                        clsNameEdit = holder.findViewById(R.id.ed_Money);
                        final EditText ed_beizhu= holder.findViewById(R.id.ed_beizhu);
                        inputEdit = holder.findViewById(R.id.ed_smzfs);
                        receivableText= holder.findViewById(R.id.tx_yingshou);
                        unpaidText= holder.findViewById(R.id.tx_weishou);
                        originalPriceText= holder.findViewById(R.id.tx_yuanjia);
                        TextView tx_ysAndYt= holder.findViewById(R.id.tx_ysAndYt);
                        paidText= holder.findViewById(R.id.tx_yishou);
                        TextView tx_wsAndWt= holder.findViewById(R.id.tx_wsAndWt);
                        discountText= holder.findViewById(R.id.tx_youhui);
                        TextView tx_zf_pay= holder.findViewById(R.id.tx_zf_pay);
                        TextView but_zuofei= holder.findViewById(R.id.but_zuofei);
                        TextView but_shis= holder.findViewById(R.id.but_shis);
                        TextView but_zhekou= holder.findViewById(R.id.but_zhekou);
                        TextView but_moling= holder.findViewById(R.id.but_moling);
                        TextView tx_huiyuan= holder.findViewById(R.id.tx_huiyuan);
                        TextView tx_kahao= holder.findViewById(R.id.tx_kahao);
                        balanceText= holder.findViewById(R.id.tx_yue);
                        pointsText= holder.findViewById(R.id.tx_jifen);

                        // Payment buttons
                        final Button but_xianjin = holder.findViewById(R.id.but_xianjin);
                        final Button but_saom = holder.findViewById(R.id.but_saom);
                        final Button but_huiyuan = holder.findViewById(R.id.but_huiyuan);
                        Button but_jfcj = holder.findViewById(R.id.but_jfcj);
                        Button but_vipcz = holder.findViewById(R.id.but_vipcz);
                        Button but_gengd = holder.findViewById(R.id.but_gengd);
                        ImageView qel_query_del = holder.findViewById(R.id.qel_query_del);
                        final ImageView finis_dload = holder.findViewById(R.id.finis_dload);
                        RecyclerView rec_zfmx = holder.findViewById(R.id.rec_zfmx);

                        LinearLayoutManager llm = new LinearLayoutManager(MainActivity.this);
                        llm.D2(OrientationHelper.VERTICAL);
                        rec_zfmx.setLayoutManager(llm);
                        cardAdapter2 = new PayRecordAdapter(MainActivity.this);
                        rec_zfmx.setAdapter(cardAdapter2);

                        // The amount field takes input only from the on-screen keypad, so keyboard
                        // and scanner input keep going to the scan field.
                        clsNameEdit.setFocusable(false);
                        disableSoftInput(inputEdit);

                        // Keep focus on the scan code input
                        inputEdit.requestFocus();
                        if (Build.VERSION.SDK_INT >= 3) {
                            // TYPE_NULL keeps the soft keyboard closed while hardware key events
                            // from a scanner still arrive in inputEdit.
                            inputEdit.setInputType(InputType.TYPE_NULL);
                        }

                        // Initialize VIP / payment info
                        if(!TextUtils.isEmpty(tx_vip_name.getText().toString())){
                            tx_huiyuan.setText(""+tx_vip_name.getText().toString());
                        }
                        if(!TextUtils.isEmpty(tx_vipMoney.getText().toString())){
                            balanceText.setText(""+tx_vipMoney.getText().toString());
                        }
                        if(!TextUtils.isEmpty(tx_vip_Jf.getText().toString())){
                            pointsText.setText(""+tx_vip_Jf.getText().toString());
                        }
                        tx_kahao.setText(cardId);

                        // Both arguments must be numeric text. Double.parseDouble throws on null
                        // or non-numeric input before any field is filled.
                        double youhui = Double.parseDouble(discountAmount);
                        double yjs = Double.parseDouble(receivableAmount);
                        double yjsInit = 0;
                        // A nonzero refundFlag switches the labels to refund wording; the amounts
                        // are computed the same way.
                        if(refundFlag==0){
                            tx_wsAndWt.setText("未收");
                        }else{
                            tx_wsAndWt.setText("未退");
                        }
                        if(refundFlag==0){
                            tx_ysAndYt.setText("应收");
                        }else{
                            tx_ysAndYt.setText("应退");
                        }
                        // Original price is receivable plus discount. For example, 90.00
                        // receivable and 10.00 discount show 100.00 original.
                        double yj = youhui+yjs;

                        unpaidText.setText(NumberFormatUtil.formatAmount(""+yjs));
                        originalPriceText.setText(NumberFormatUtil.formatAmount(""+yj));
                        discountText.setText(NumberFormatUtil.formatAmount(""+youhui));
                        receivableText.setText(NumberFormatUtil.formatAmount(""+yjs));
                        paidText.setText(NumberFormatUtil.formatAmount(""+yjsInit));
                        // The amount field starts at the full receivable, so an immediate cash tap
                        // settles the whole sale.
                        clsNameEdit.setText(NumberFormatUtil.formatAmount(""+yjs));

                        // New holders for every dialog, so amounts from an earlier checkout never
                        // carry into this one.
                        cashDetail=new TextElement();
                        currentDetail= new TextElement();
                        cardPayItem= new TextElement();
                        alipayDetail= new TextElement();
                        cardDetail= new TextElement();

                        // Cash button click event
                        but_xianjin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                inputReset = true;

                                // Every handler parses the on-screen texts as floats. These fields
                                // must always hold plain numbers, since empty text or a lone "."
                                // throws NumberFormatException.
                                float zfje= Float.parseFloat(clsNameEdit.getText().toString());
                                String beizhu = ed_beizhu.getText().toString();
                                float yj= Float.parseFloat(originalPriceText.getText().toString());
                                float yh= Float.parseFloat(discountText.getText().toString());
                                float ys= Float.parseFloat(receivableText.getText().toString());
                                float yfjs= Float.parseFloat(paidText.getText().toString());
                                float wfjs= Float.parseFloat(unpaidText.getText().toString());
                                // Settles when the entered cash covers what is still unpaid. With
                                // receivable 90.00, already paid 50.00 and unpaid 40.00, entering
                                // 50 settles, and the change is 50 + 50 - 90 = 10.00.
                                if(zfje>=wfjs){//结算
                                    float zl= 0;
                                    if(zfje+yfjs>ys){
                                        zl= zfje+yfjs-ys;
                                        zl=roundPrice(zl);
                                    }
                                    // The record list is rebuilt from the five holders every time,
                                    // so the holders carry the amounts. Only methods with a
                                    // positive amount are listed, in a fixed order: scan, member
                                    // card, voucher, cardDetail, then cash last.
                                    cartAdapters =new ArrayList<>();
                                    // TextElement fields carry payment data here. x is the amount
                                    // paid, width the original price, height the discount, y the
                                    // receivable, fontSize the change and alignment the note.
                                    // Readers of these records rely on this mapping.
                                    cashDetail.text="现金";
                                    cashDetail.x=cashDetail.x+zfje;
                                    cashDetail.width=yj;
                                    cashDetail.height=yh;
                                    cashDetail.y=ys;
                                    cashDetail.fontSize=zl;
                                    cashDetail.fontFamily="";
                                    cashDetail.alignment=beizhu;
                                    if(currentDetail.x>0){
                                        cartAdapters.add(currentDetail);
                                    }
                                    if(cardPayItem.x>0){
                                        cartAdapters.add(cardPayItem);
                                    }
                                    if(alipayDetail.x>0){
                                        cartAdapters.add(alipayDetail);
                                    }
                                    if(cardDetail.x>0){
                                        cartAdapters.add(cardDetail);
                                    }
                                    cartAdapters.add(cashDetail);
                                    submitCheckout(cartAdapters,true);
                                }else{//累加
                                    // Partial cash payment: the entered amount is added to the
                                    // cash total, and paid and unpaid are recomputed. Receivable
                                    // 90, paid 20, entering 30 gives paid 50 and unpaid 40.
                                    // cashDetail.x accumulates, so repeated partial cash entries
                                    // add up in one record.
                                    cashDetail.x=cashDetail.x+zfje;
                                    yfjs=yfjs+zfje;
                                    float zhiwei = ys-yfjs;
                                    zhiwei=roundPrice(zhiwei);
                                    yfjs=roundPrice(yfjs);
                                    // These values are read back with Float.parseFloat on the next
                                    // tap, so whatever is written here must stay parseable.
                                    unpaidText.setText(""+zhiwei);
                                    paidText.setText(""+yfjs);
                                    clsNameEdit.setText(""+unpaidText.getText().toString());

                                    cartAdapters =new ArrayList<>();
                                    cashDetail.text="现金";
                                    cashDetail.width=yj;
                                    cashDetail.height=yh;
                                    cashDetail.y=ys;
                                    // No change is due while the sale is only partly paid.
                                    cashDetail.fontSize=0;
                                    cashDetail.fontFamily="";
                                    cashDetail.alignment=beizhu;
                                    if(currentDetail.x>0){
                                        cartAdapters.add(currentDetail);
                                    }
                                    if(cardPayItem.x>0){
                                        cartAdapters.add(cardPayItem);
                                    }
                                    if(alipayDetail.x>0){
                                        cartAdapters.add(alipayDetail);
                                    }
                                    if(cardDetail.x>0){
                                        cartAdapters.add(cardDetail);
                                    }
                                    cartAdapters.add(cashDetail);
                                    cardAdapter2.l0(cartAdapters);
                                    cardAdapter2.h();

                                }
                            }
                        });

                        // Scan pay click event
                        but_saom.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                float zfje= Float.parseFloat(clsNameEdit.getText().toString());
                                String beizhu = ed_beizhu.getText().toString();
                                float yj= Float.parseFloat(originalPriceText.getText().toString());
                                float yh= Float.parseFloat(discountText.getText().toString());
                                float ys= Float.parseFloat(receivableText.getText().toString());
                                float yfjs= Float.parseFloat(paidText.getText().toString());
                                float wfjs= Float.parseFloat(unpaidText.getText().toString());

                                showScanPayDialog(wfjs+"",0);
                            }
                        });

                        // Scan code input Enter event
                        inputEdit.setOnKeyListener(new View.OnKeyListener() {
                            @Override
                            public boolean onKey(View v, int keyCode, KeyEvent event) {
                                // Only the key-up of Enter is acted on, so each scanned code opens
                                // the scan dialog once. Other keys return false and reach the
                                // field as normal input.
                                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                                    float wfjs= Float.parseFloat(unpaidText.getText().toString());

                                    boolean result = isValidPayCode(inputEdit.getText().toString());
                                    if(result){
                                        // A scanned code passes mode 3, while the scan button
                                        // passes 0. The dialog only opens when isValidPayCode
                                        // accepts the scanned text.
                                        showScanPayDialog(wfjs+"",3);
                                    }
                                    return true;
                                }
                                return false;
                            }
                        });

                        // VIP pay button click event
                        but_huiyuan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                inputReset = true;

                                float zfje= Float.parseFloat(clsNameEdit.getText().toString());
                                float ys= Float.parseFloat(receivableText.getText().toString());
                                // A member payment may not exceed the current receivable.
                                if(zfje>ys){
                                    showConfirmDialog("会员支付金额不能大于未收!");
                                }else{
                                    // A member must be chosen first, meaning both a card number
                                    // and a displayed name are present. Otherwise the member
                                    // selection dialog opens instead of paying.
                                    if(TextUtils.isEmpty(cardId) || TextUtils.isEmpty(tx_huiyuan.getText().toString())){
                                        showSelectVipDialog(1);
                                    }else{
                                        // With no member detail or no records, the tap does
                                        // nothing. An empty expectedPassword means the member pays
                                        // without a password prompt.
                                        if(vipListBean!=null && vipListBean.records.size()>0){
                                            if (TextUtils.isEmpty(expectedPassword)) {
                                                settleMemberPay();
                                            } else {
                                                showVipPasswordDialog();
                                            }
                                        }
                                    }
                                }
                            }
                        });

                        // Delete a payment record
                        cardAdapter2.m0(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void a(BaseQuickAdapter ad, View view, int position) {
                                TextElement item =(TextElement) ad.K().get(position);
                                if (view.getId() == R.id.im_delete) {
                                    float yj= Float.parseFloat(originalPriceText.getText().toString());
                                    float yh= Float.parseFloat(discountText.getText().toString());
                                    float ys= Float.parseFloat(receivableText.getText().toString());
                                    float yfjs= Float.parseFloat(paidText.getText().toString());
                                    float wfjs= Float.parseFloat(unpaidText.getText().toString());
                                    // Deleting a record returns its amount to unpaid and takes it
                                    // off paid. With unpaid 40 and paid 50, deleting a cash record
                                    // of 30 gives unpaid 70 and paid 20. Both values are shown as
                                    // 0.00 rather than going negative.
                                    wfjs=wfjs+item.x;
                                    yfjs=yfjs-item.x;
                                    if(wfjs>0){
                                        unpaidText.setText(""+ NumberFormatUtil.formatAmount(""+wfjs));
                                    }else{
                                        unpaidText.setText("0.00");
                                    }
                                    if(yfjs>0){
                                        paidText.setText(""+ NumberFormatUtil.formatAmount(""+yfjs));
                                    }else{
                                        paidText.setText("0.00");
                                    }
                                    clsNameEdit.setText(unpaidText.getText().toString());
                                    // The holder to zero is chosen by the record's label text, so
                                    // these labels must match the ones set when the records were
                                    // built.
                                    if(item.text.equals("现金")){
                                        cashDetail.x=0;
                                    }
                                    if(item.text.equals("会员卡")){
                                        cardPayItem.x=0;
                                    }
                                    if(item.text.equals("扫码")){
                                        currentDetail.x=0;
                                    }
                                    if(item.text.equals("代金券")){
                                        alipayDetail.x=0;
                                    }

                                    // The same index from the adapter is removed from
                                    // cartAdapters, so the two lists must keep the same order.
                                    if(cartAdapters.size()>0){
                                        cartAdapters.remove(position);
                                    }
                                    ad.h();
                                }
                            }
                        });

                        // Points button click event
                        but_jfcj.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Points and recharge both need a selected member card.
                                if(TextUtils.isEmpty(cardId)){
                                    showConfirmDialog("请选择会员");
                                }else{
                                    showIntegralDialog();
                                }
                            }
                        });

                        // Member recharge button click event
                        but_vipcz.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(TextUtils.isEmpty(cardId)){
                                    showConfirmDialog("请选择会员");
                                }else{
                                    loadVipRules(true, balanceText, pointsText);
                                }
                            }
                        });

                        // More button click event
                        but_gengd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DaoSession daoSession2= BaseApp.getInstance().getDaoSession();
                                Sk_Zh_InfoDao skZhInfoDao = daoSession2.getSk_Zh_InfoDao();
                                // The account list offered in the follow-up dialog comes from the
                                // Sk_Zh_Info table of the app's DaoSession.
                                List<Sk_Zh_Info> payAccounts = skZhInfoDao.v().k();
                                showFollowUpDialog((List) payAccounts,tx_huiyuan.getText().toString());
                            }
                        });

                        // Void sale button click event
                        but_zuofei.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Voiding the whole sale requires the matching permission; without
                                // it only a notice is shown.
                                boolean qx= QxPermissionUtil.GetQxState("零售整单作废");
                                if(!qx){
                                    showConfirmDialog("无此权限,请联系管理员");
                                    return;
                                }
                                // Voiding clears the cart and the main-screen totals. The dialog
                                // reference is then dropped so the guard at the top of this method
                                // does not block the next checkout.
                                cartList.clear();
                                rece_price.setText("0.00");
                                tx_dis_price.setText("0.00");
                                adapter.h();
                                addDialog.b();
                                addDialog = null;
                                resetSale();
                            }
                        });

                        // Actual received amount button click event
                        but_shis.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                float zfje= Float.parseFloat(clsNameEdit.getText().toString());
                                float yj= Float.parseFloat(originalPriceText.getText().toString());
                                if(zfje>yj){
                                    showConfirmDialog("输入值不能大于原价!");
                                }else{
                                    // Changing the receivable makes any collected payments stale.
                                    // All five holders and the record list are reset, so payments
                                    // must be entered again against the new amount.
                                    paidText.setText("0");
                                    cashDetail=new TextElement();
                                    currentDetail= new TextElement();
                                    cardPayItem= new TextElement();
                                    alipayDetail= new TextElement();
                                    cardDetail= new TextElement();
                                    cartAdapters.clear();
                                    cartAdapters =new ArrayList<>();
                                    cardAdapter2.h();

                                    // The entered figure becomes the new receivable, and the
                                    // difference from the original price becomes the discount.
                                    // With original 100 and entry 88, the discount is 12 and
                                    // receivable and unpaid are 88. The discount uses the
                                    // roundPrice result, while the receivable uses the entered
                                    // value as is.
                                    float dj= Float.parseFloat(clsNameEdit.getText().toString());
                                    float yhs= Float.parseFloat(originalPriceText.getText().toString());
                                    float sswr=roundPrice(dj);
                                    float ss = yhs-sswr;
                                    float ys = dj;
                                    unpaidText.setText(NumberFormatUtil.formatAmount(""+ys));
                                    discountText.setText(NumberFormatUtil.formatAmount(""+ss));
                                    receivableText.setText(NumberFormatUtil.formatAmount(""+ys));
                                    paidText.setText(NumberFormatUtil.formatAmount("0.00"));
                                    clsNameEdit.setText(""+unpaidText.getText().toString());
                                    inputReset = true;
                                }

                            }
                        });

                        // Discount button click event
                        but_zhekou.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                float zk = Float.parseFloat(clsNameEdit.getText().toString());
                                if(zk>100){
                                    showConfirmDialog("折扣值不能大于100");
                                }else{
                                    // As with the actual-received button, a new receivable
                                    // discards every recorded payment.
                                    paidText.setText("0");
                                    cashDetail=new TextElement();
                                    currentDetail= new TextElement();
                                    cardPayItem= new TextElement();
                                    alipayDetail= new TextElement();
                                    cardDetail= new TextElement();
                                    cartAdapters.clear();
                                    cartAdapters =new ArrayList<>();
                                    cardAdapter2.h();

                                    float ys= Float.parseFloat(receivableText.getText().toString());
                                    float wjs= Float.parseFloat(unpaidText.getText().toString());
                                    float ss= Float.parseFloat(discountText.getText().toString());
                                    float yj= Float.parseFloat(originalPriceText.getText().toString());
                                    // clsNameEdit is read as a percentage, so 80 means the
                                    // customer pays 80%. With original 100 and unpaid 100, yh =
                                    // 100 - 80 = 20 is the discount, and ss = 100 - 20 = 80
                                    // becomes both receivable and unpaid.
                                    float zkVl= zk/100;
                                    float yh= wjs -(wjs*zkVl);
                                    // When unpaid is negative, none of the amounts change; only
                                    // the input field is refilled.
                                    if(wjs>=0){
                                        ss=yj-yh;
                                        ss=roundPrice(ss);
                                        unpaidText.setText(NumberFormatUtil.formatAmount(""+ss));
                                        discountText.setText(NumberFormatUtil.formatAmount(""+yh));
                                        receivableText.setText(NumberFormatUtil.formatAmount(""+ss));
                                    }
                                    clsNameEdit.setText(""+unpaidText.getText().toString());
                                    inputReset = true;
                                }
                            }
                        });

                        // Round-off button click event
                        but_moling.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Payment records are cleared before the entry is checked, so they
                                // are gone even when the entry is rejected below.
                                paidText.setText("0");
                                cashDetail=new TextElement();
                                currentDetail= new TextElement();
                                cardPayItem= new TextElement();
                                alipayDetail= new TextElement();
                                cardDetail= new TextElement();
                                cartAdapters.clear();
                                cartAdapters =new ArrayList<>();
                                cardAdapter2.h();

                                // Round-off moves the entered amount from receivable to discount.
                                // With receivable 88.50, discount 11.50 and entry 0.50, the result
                                // is receivable 88.00, discount 12.00 and unpaid 88.00.
                                float zfje = Float.parseFloat(clsNameEdit.getText().toString());
                                float ys= Float.parseFloat(receivableText.getText().toString());
                                if(zfje>ys){
                                    showConfirmDialog("输入值不能大于应收");
                                }else{
                                    float dj=ys-zfje;
                                    float yhs = Float.parseFloat(discountText.getText().toString());
                                    float ss = yhs+zfje;
                                    float wfjs = dj;
                                    unpaidText.setText(NumberFormatUtil.formatAmount(""+wfjs));
                                    discountText.setText(NumberFormatUtil.formatAmount(""+ss));
                                    receivableText.setText(NumberFormatUtil.formatAmount(""+wfjs));
                                    paidText.setText(NumberFormatUtil.formatAmount("0.00"));
                                    clsNameEdit.setText(""+unpaidText.getText().toString());
                                    inputReset = true;
                                }

                            }
                        });

                        // Close button click event
                        finis_dload.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // addDialog is set to null after closing so a later checkout can
                                // build a fresh dialog.
                                addDialog.b();
                                addDialog = null;
                            }
                        });
                        qel_query_del.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Sets the amount to 0, and the next digit replaces it instead of
                                // appending to it.
                                clsNameEdit.setText("0");
                                inputReset = true;

                            }
                        });

                        // Quick amount keys replace the field but leave inputReset as it is.
                        money_i100.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clsNameEdit.setText("100");
                            }
                        });
                        money_i50.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clsNameEdit.setText("50");
                            }
                        });
                        money_i20.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clsNameEdit.setText("20");
                            }
                        });
                        money_i10.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clsNameEdit.setText("10");
                            }
                        });

                        // Digit keys: the first key after a payment action or a reset clears the
                        // field, and later keys append their label. The same pattern is used for
                        // every key below, including "." and "00".
                        money_1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (inputReset) {
                                    clsNameEdit.setText("");
                                    inputReset = false;
                                }
                                clsNameEdit.setText(clsNameEdit.getText().toString() + money_1.getText().toString());
                            }
                        });
                        money_2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (inputReset) {
                                    clsNameEdit.setText("");
                                    inputReset = false;
                                }
                                clsNameEdit.setText(clsNameEdit.getText().toString() + money_2.getText().toString());
                            }
                        });
                        money_3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (inputReset) {
                                    clsNameEdit.setText("");
                                    inputReset = false;
                                }
                                clsNameEdit.setText(clsNameEdit.getText().toString() + money_3.getText().toString());
                            }
                        });
                        money_4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (inputReset) {
                                    clsNameEdit.setText("");
                                    inputReset = false;
                                }
                                clsNameEdit.setText(clsNameEdit.getText().toString() + money_4.getText().toString());
                            }
                        });
                        money_5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (inputReset) {
                                    clsNameEdit.setText("");
                                    inputReset = false;
                                }
                                clsNameEdit.setText(clsNameEdit.getText().toString() + money_5.getText().toString());

                            }
                        });
                        money_6.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (inputReset) {
                                    clsNameEdit.setText("");
                                    inputReset = false;
                                }
                                clsNameEdit.setText(clsNameEdit.getText().toString() + money_6.getText().toString());

                            }
                        });
                        money_7.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (inputReset) {
                                    clsNameEdit.setText("");
                                    inputReset = false;
                                }
                                clsNameEdit.setText(clsNameEdit.getText().toString() + money_7.getText().toString());

                            }
                        });
                        money_8.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (inputReset) {
                                    clsNameEdit.setText("");
                                    inputReset = false;
                                }
                                clsNameEdit.setText(clsNameEdit.getText().toString() + money_8.getText().toString());

                            }
                        });
                        money_9.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (inputReset) {
                                    clsNameEdit.setText("");
                                    inputReset = false;
                                }
                                clsNameEdit.setText(clsNameEdit.getText().toString() + money_9.getText().toString());

                            }
                        });
                        money_0.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (inputReset) {
                                    clsNameEdit.setText("");
                                    inputReset = false;
                                }
                                clsNameEdit.setText(clsNameEdit.getText().toString() + money_0.getText().toString());
                            }
                        });
                        money_dd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (inputReset) {
                                    clsNameEdit.setText("");
                                    inputReset = false;
                                }
                                clsNameEdit.setText(clsNameEdit.getText().toString() + money_dd.getText().toString());

                            }
                        });
                        money_00.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (inputReset) {
                                    clsNameEdit.setText("");
                                    inputReset = false;
                                }
                                clsNameEdit.setText(clsNameEdit.getText().toString() + money_00.getText().toString());
                            }
                        });

                    }
                });
        // addDialog holds the built dialog. The guard above and the close and void handlers all
        // depend on this field.
        addDialog = builder.v(x());
    }
    /**
     * clsNameEdit is the amount entry field that every payment and adjustment button reads.
     */
    EditText clsNameEdit;
    /**
     * One holder per payment method. A holder stays in use until the dialog reopens or an
     * adjustment button replaces it.
     */
    TextElement cashDetail;
    TextElement currentDetail;
    TextElement cardPayItem;
    TextElement alipayDetail;
    TextElement cardDetail;
    /**
     * When true, the next keypad digit replaces the amount field instead of appending to it.
     */
    boolean inputReset = false;
}
