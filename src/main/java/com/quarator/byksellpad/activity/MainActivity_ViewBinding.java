/*
 * Connects the views of MainActivity's layout to the activity's fields and click handling, and
 * later undoes that link. The constructor takes a root view and looks up each id under it. It
 * checks each view against the expected widget class and stores it in a field of the target
 * activity. For the 38 clickable ids it also installs a ButterKnife debouncing listener that
 * forwards every click to the activity's single onClick(View). Those clickable views are also kept
 * in private fields here, so unbind() can detach their listeners, including for the five ids that
 * have no activity field.
 */
package com.quarator.byksellpad.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarator.bykSellPad.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.suke.widget.SwitchButton;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields the constructor fills. unbind() sets this to null and uses that null to
   * detect a second call.
   */
  private MainActivity target;

  /**
   * Each of these holds a view that received a click listener, one per clickable id. unbind() uses
   * them to clear the listener even after it has nulled the matching activity field.
   */
  private View linKssjView;
  private View linVipJssjView;
  private View butVipChaXunView;
  private View homeCyShopView;
  private View shopAllView;
  private View shopHuiyuanView;
  private View butUpdataView;
  private View butQueryView;
  private View butSingeView;
  private View butGivesView;
  private View butDeleteAllView;
  private View butRetgoodsView;
  private View butThumpView;
  private View butCashBoxView;
  private View butOrderView;
  private View noMShopView;
  private View homeZfView;
  private View qelQueryView;
  private View keyButtonView;
  private View moneyJzView;
  private View htView;
  private View butSelVipView;
  private View butSelUsrView;
  private View butMoreView;
  private View txUsersyyView;
  private View txShopaddressView;
  private View moneyTkView;
  private View txChongzhiView;
  private View linCheckXpiaoView;
  private View swiCheckView;
  private View linCheckYbzView;
  private View txAddShopView;
  private View butQzongView;
  /**
   * This and the next four fields belong to ids that only forward clicks and have no matching
   * field in the activity.
   */
  private View txVipZXChongJfView;
  private View txVipZXChongPrceView;
  private View txVipZXShopJcView;
  private View txVipZXCkXsView;
  private View imgVipImgView;

  /**
   * Every lookup is required, so source must already contain all these ids. A missing id makes
   * findRequiredView throw IllegalStateException, and so does a view of another class, which fails
   * the cast check. The message comes from the quoted description, so binding stops at the first
   * problem instead of leaving a null field. The anonymous listeners capture the target parameter,
   * so each one keeps the activity reachable until unbind() removes it.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType combines the lookup with the class check. The quoted text only feeds
    // the exception message: a layout without zuoshang fails with a message naming field
    // 'zuoshang'.
    target.zuoshang = Utils.findRequiredViewAsType(source, R.id.zuoshang, "field 'zuoshang'", LinearLayout.class);
    target.vas = Utils.findRequiredViewAsType(source, R.id.vas, "field 'vas'", LinearLayout.class);
    target.txVipZxName = Utils.findRequiredViewAsType(source, R.id.tx_vipZxName, "field 'txVipZxName'", TextView.class);
    target.txVipZxId = Utils.findRequiredViewAsType(source, R.id.tx_vipZxId, "field 'txVipZxId'", TextView.class);
    target.txVipZxClick = Utils.findRequiredViewAsType(source, R.id.tx_vipZxClick, "field 'txVipZxClick'", TextView.class);
    target.txVipZxPrice = Utils.findRequiredViewAsType(source, R.id.tx_vipZxPrice, "field 'txVipZxPrice'", TextView.class);
    target.txVipZxJf = Utils.findRequiredViewAsType(source, R.id.tx_vipZxJf, "field 'txVipZxJf'", TextView.class);
    target.txVipZxCkCs = Utils.findRequiredViewAsType(source, R.id.tx_vipZxCkCs, "field 'txVipZxCkCs'", TextView.class);
    target.txVipZxYxDataTime = Utils.findRequiredViewAsType(source, R.id.tx_vipZxYxDataTime, "field 'txVipZxYxDataTime'", TextView.class);
    target.txVipZxHySrData = Utils.findRequiredViewAsType(source, R.id.tx_vipZxHySrData, "field 'txVipZxHySrData'", TextView.class);
    target.txVipZxPhone = Utils.findRequiredViewAsType(source, R.id.tx_vipZxPhone, "field 'txVipZxPhone'", TextView.class);
    target.txVipZxMall = Utils.findRequiredViewAsType(source, R.id.tx_vipZxMall, "field 'txVipZxMall'", TextView.class);
    target.linVipCaoZuo = Utils.findRequiredViewAsType(source, R.id.lin_vipCaoZuo, "field 'linVipCaoZuo'", LinearLayout.class);
    target.txVipKssj = Utils.findRequiredViewAsType(source, R.id.tx_vipKssj, "field 'txVipKssj'", TextView.class);
    // Ids that are both a field and a click target use a two-step form. findRequiredView first
    // finds the view, with a description naming both roles. castView then fills the field, so the
    // same View object is reused for the listener below.
    View view = Utils.findRequiredView(source, R.id.lin_Kssj, "field 'linKssj' and method 'onClick'");
    target.linKssj = Utils.castView(view, R.id.lin_Kssj, "field 'linKssj'", LinearLayout.class);
    // The view is kept here as well as in the activity field because unbind() nulls the activity
    // field before it detaches listeners, and it still needs this reference at that point.
    linKssjView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all such listeners
    // and turns it back on through a post to the main thread. A second tap that lands before that
    // post runs, on this or any other bound view, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // All clickable views end in this one activity method. It receives only the clicked View,
        // so any per-button behaviour has to be chosen inside that method from the view it is
        // given. Adding a new clickable id here means handling it there too.
        target.onClick(view);
      }
    });
    target.txJssj = Utils.findRequiredViewAsType(source, R.id.tx_Jssj, "field 'txJssj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_vipJssj, "field 'linVipJssj' and method 'onClick'");
    target.linVipJssj = Utils.castView(view, R.id.lin_vipJssj, "field 'linVipJssj'", LinearLayout.class);
    linVipJssjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_vipChaXun, "field 'butVipChaXun' and method 'onClick'");
    target.butVipChaXun = Utils.castView(view, R.id.but_vipChaXun, "field 'butVipChaXun'", Button.class);
    butVipChaXunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // RecyclerViews are only bound here. This class sets no adapter or layout manager on them, so
    // the activity has to attach those before the lists show anything.
    target.recVipTopYeMx = Utils.findRequiredViewAsType(source, R.id.rec_vipTopYeMx, "field 'recVipTopYeMx'", RecyclerView.class);
    target.recVipYeMx = Utils.findRequiredViewAsType(source, R.id.rec_vipYeMx, "field 'recVipYeMx'", RecyclerView.class);
    target.linVipYePrice = Utils.findRequiredViewAsType(source, R.id.lin_vipYePrice, "field 'linVipYePrice'", LinearLayout.class);
    target.edhop = Utils.findRequiredViewAsType(source, R.id.edhop, "field 'edhop'", LinearLayout.class);
    target.ednLin = Utils.findRequiredViewAsType(source, R.id.edn_lin, "field 'ednLin'", LinearLayout.class);
    target.endtop = Utils.findRequiredViewAsType(source, R.id.endtop, "field 'endtop'", RelativeLayout.class);
    target.shopAllLin = Utils.findRequiredViewAsType(source, R.id.shopAllLin, "field 'shopAllLin'", LinearLayout.class);
    target.vipAllLin = Utils.findRequiredViewAsType(source, R.id.vipAllLin, "field 'vipAllLin'", LinearLayout.class);
    // The radio group and its three buttons are bound as plain fields with no click listener. Any
    // reaction to a checked change has to be registered by the activity itself.
    target.rad_gropVip = Utils.findRequiredViewAsType(source, R.id.rad_gropVip, "field 'rad_gropVip'", RadioGroup.class);
    target.rad_cz = Utils.findRequiredViewAsType(source, R.id.rad_cz, "field 'rad_cz'", RadioButton.class);
    target.rad_yemx = Utils.findRequiredViewAsType(source, R.id.rad_yemx, "field 'rad_yemx'", RadioButton.class);
    target.rad_lsxf = Utils.findRequiredViewAsType(source, R.id.rad_lsxf, "field 'rad_lsxf'", RadioButton.class);
    target.tx_vip_buttom = Utils.findRequiredViewAsType(source, R.id.tx_vip_buttom, "field 'tx_vip_buttom'", TextView.class);
    target.rec_yyxmlist = Utils.findRequiredViewAsType(source, R.id.rec_yyxmlist, "field 'rec_yyxmlist'", RecyclerView.class);
    target.homeRecOrder = Utils.findRequiredViewAsType(source, R.id.home_rec_order, "field 'homeRecOrder'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.home_cy_shop, "field 'homeCyShop' and method 'onClick'");
    target.homeCyShop = Utils.castView(view, R.id.home_cy_shop, "field 'homeCyShop'", Button.class);
    homeCyShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_All, "field 'shopAll' and method 'onClick'");
    target.shopAll = Utils.castView(view, R.id.shop_All, "field 'shopAll'", Button.class);
    shopAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_huiyuan, "field 'shopHuiyuan' and method 'onClick'");
    target.shopHuiyuan = Utils.castView(view, R.id.shop_huiyuan, "field 'shopHuiyuan'", Button.class);
    shopHuiyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Field names switch to underscore style from here (but_updata), while the private View field
    // uses camel case. Renaming an id means changing both names, in the constructor and in
    // unbind().
    view = Utils.findRequiredView(source, R.id.but_updata, "field 'but_updata' and method 'onClick'");
    target.but_updata = Utils.castView(view, R.id.but_updata, "field 'but_updata'", Button.class);
    butUpdataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_query, "field 'but_query' and method 'onClick'");
    target.but_query = Utils.castView(view, R.id.but_query, "field 'but_query'", Button.class);
    butQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_singe, "field 'but_singe' and method 'onClick'");
    target.but_singe = Utils.castView(view, R.id.but_singe, "field 'but_singe'", Button.class);
    butSingeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_gives, "field 'but_gives' and method 'onClick'");
    target.but_gives = Utils.castView(view, R.id.but_gives, "field 'but_gives'", Button.class);
    butGivesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_deleteAll, "field 'but_deleteAll' and method 'onClick'");
    target.but_deleteAll = Utils.castView(view, R.id.but_deleteAll, "field 'but_deleteAll'", Button.class);
    butDeleteAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_retgoods, "field 'but_retgoods' and method 'onClick'");
    target.but_retgoods = Utils.castView(view, R.id.but_retgoods, "field 'but_retgoods'", Button.class);
    butRetgoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_thump, "field 'but_thump' and method 'onClick'");
    target.but_thump = Utils.castView(view, R.id.but_thump, "field 'but_thump'", Button.class);
    butThumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_cashBox, "field 'but_cashBox' and method 'onClick'");
    target.but_cashBox = Utils.castView(view, R.id.but_cashBox, "field 'but_cashBox'", Button.class);
    butCashBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_order, "field 'but_order' and method 'onClick'");
    target.but_order = Utils.castView(view, R.id.but_order, "field 'but_order'", Button.class);
    butOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // These three lists are bound without any listener and are not kept in private fields, so
    // unbind() only nulls them in the activity.
    target.homeEndList1Rec = Utils.findRequiredViewAsType(source, R.id.home_end_list1_rec, "field 'homeEndList1Rec'", RecyclerView.class);
    target.homeEndList2Rec = Utils.findRequiredViewAsType(source, R.id.home_end_list2_rec, "field 'homeEndList2Rec'", RecyclerView.class);
    target.homeEndList3Rec = Utils.findRequiredViewAsType(source, R.id.home_end_list3_rec, "field 'homeEndList3Rec'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.no_m_shop, "field 'noMShop' and method 'onClick'");
    target.noMShop = Utils.castView(view, R.id.no_m_shop, "field 'noMShop'", Button.class);
    noMShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // keyBord and edQueryShop get no listeners. Only keyButton and qelQuery further down forward
    // clicks, so this class does not observe typing in edQueryShop.
    target.keyBord = Utils.findRequiredViewAsType(source, R.id.key_bord, "field 'keyBord'", RecyclerView.class);
    target.edQueryShop = Utils.findRequiredViewAsType(source, R.id.ed_query_shop, "field 'edQueryShop'", EditText.class);
    view = Utils.findRequiredView(source, R.id.home_zf, "field 'homeZf' and method 'onClick'");
    target.homeZf = Utils.castView(view, R.id.home_zf, "field 'homeZf'", Button.class);
    homeZfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // qelQuery and keyButton are checked against ImageView, not Button. Changing the layout widget
    // to something that is not an ImageView makes binding throw at startup.
    view = Utils.findRequiredView(source, R.id.qel_query, "field 'qelQuery' and method 'onClick'");
    target.qelQuery = Utils.castView(view, R.id.qel_query, "field 'qelQuery'", ImageView.class);
    qelQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_button, "field 'keyButton' and method 'onClick'");
    target.keyButton = Utils.castView(view, R.id.key_button, "field 'keyButton'", ImageView.class);
    keyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The ids clter and refuts differ from the field names clsfooter and refreshlayouts. Error
    // messages quote the field name, so searching the layout for the field name will not find
    // these views.
    target.clsfooter = Utils.findRequiredViewAsType(source, R.id.clter, "field 'clsfooter'", ClassicsFooter.class);
    target.refreshlayouts = Utils.findRequiredViewAsType(source, R.id.refuts, "field 'refreshlayouts'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.money_jz, "field 'money_jz' and method 'onClick'");
    target.money_jz = Utils.castView(view, R.id.money_jz, "field 'money_jz'", Button.class);
    moneyJzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ht, "field 'ht' and method 'onClick'");
    target.ht = Utils.castView(view, R.id.ht, "field 'ht'", Button.class);
    htView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_selVip, "field 'but_selVip' and method 'onClick'");
    target.but_selVip = Utils.castView(view, R.id.but_selVip, "field 'but_selVip'", Button.class);
    butSelVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_sel_usr, "field 'but_sel_usr' and method 'onClick'");
    target.but_sel_usr = Utils.castView(view, R.id.but_sel_usr, "field 'but_sel_usr'", Button.class);
    butSelUsrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_more, "field 'butMore' and method 'onClick'");
    target.butMore = Utils.castView(view, R.id.but_more, "field 'butMore'", Button.class);
    butMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // TextViews such as tx_usersyy and tx_shopaddress become clickable just by getting a listener,
    // since Android's setOnClickListener also marks the view clickable.
    view = Utils.findRequiredView(source, R.id.tx_usersyy, "field 'tx_usersyy' and method 'onClick'");
    target.tx_usersyy = Utils.castView(view, R.id.tx_usersyy, "field 'tx_usersyy'", TextView.class);
    txUsersyyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_shopaddress, "field 'tx_shopaddress' and method 'onClick'");
    target.tx_shopaddress = Utils.castView(view, R.id.tx_shopaddress, "field 'tx_shopaddress'", TextView.class);
    txShopaddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // From here to tx_jz_danhao, the text views only display values. They get no listener and no
    // private field, so unbind() only has to null them in the activity.
    target.tx_num_size = Utils.findRequiredViewAsType(source, R.id.tx_num_size, "field 'tx_num_size'", TextView.class);
    target.tx_num_pro = Utils.findRequiredViewAsType(source, R.id.tx_num_pro, "field 'tx_num_pro'", TextView.class);
    target.tx_dis_price = Utils.findRequiredViewAsType(source, R.id.tx_dis_price, "field 'tx_dis_price'", TextView.class);
    target.rece_price = Utils.findRequiredViewAsType(source, R.id.rece_price, "field 'rece_price'", TextView.class);
    target.tx_tkAndSk = Utils.findRequiredViewAsType(source, R.id.tx_tkAndSk, "field 'tx_tkAndSk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.money_tk, "field 'money_tk' and method 'onClick'");
    target.money_tk = Utils.castView(view, R.id.money_tk, "field 'money_tk'", Button.class);
    moneyTkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_chongzhi, "field 'tx_chongzhi' and method 'onClick'");
    target.tx_chongzhi = Utils.castView(view, R.id.tx_chongzhi, "field 'tx_chongzhi'", TextView.class);
    txChongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tx_vip_Jf = Utils.findRequiredViewAsType(source, R.id.tx_vip_Jf, "field 'tx_vip_Jf'", TextView.class);
    target.tx_vipMoney = Utils.findRequiredViewAsType(source, R.id.tx_vipMoney, "field 'tx_vipMoney'", TextView.class);
    target.tx_vip_name = Utils.findRequiredViewAsType(source, R.id.tx_vip_name, "field 'tx_vip_name'", TextView.class);
    target.lin_skjz = Utils.findRequiredViewAsType(source, R.id.lin_skjz, "field 'lin_skjz'", LinearLayout.class);
    target.title_bt = Utils.findRequiredViewAsType(source, R.id.title_bt, "field 'title_bt'", TextView.class);
    target.tx_jz_yuanjia = Utils.findRequiredViewAsType(source, R.id.tx_jz_yuanjia, "field 'tx_jz_yuanjia'", TextView.class);
    target.tx_jz_youhui = Utils.findRequiredViewAsType(source, R.id.tx_jz_youhui, "field 'tx_jz_youhui'", TextView.class);
    target.tx_jz_yingshou = Utils.findRequiredViewAsType(source, R.id.tx_jz_yingshou, "field 'tx_jz_yingshou'", TextView.class);
    target.tx_jz_fangshi = Utils.findRequiredViewAsType(source, R.id.tx_jz_fangshi, "field 'tx_jz_fangshi'", TextView.class);
    target.tx_jz_shifu = Utils.findRequiredViewAsType(source, R.id.tx_jz_shifu, "field 'tx_jz_shifu'", TextView.class);
    target.tx_jz_zhaolin = Utils.findRequiredViewAsType(source, R.id.tx_jz_zhaolin, "field 'tx_jz_zhaolin'", TextView.class);
    target.tx_jz_danhao = Utils.findRequiredViewAsType(source, R.id.tx_jz_danhao, "field 'tx_jz_danhao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_check_xpiao, "field 'lin_check_xpiao' and method 'onClick'");
    target.lin_check_xpiao = Utils.castView(view, R.id.lin_check_xpiao, "field 'lin_check_xpiao'", LinearLayout.class);
    linCheckXpiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // swi_check is a SwitchButton, yet it is wired through the same plain click listener as the
    // layouts around it. swi_ybz below gets no listener at all. The activity's onClick sees
    // swi_check only as a View.
    view = Utils.findRequiredView(source, R.id.swi_check, "field 'swi_check' and method 'onClick'");
    target.swi_check = Utils.castView(view, R.id.swi_check, "field 'swi_check'", SwitchButton.class);
    swiCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_check_ybz, "field 'lin_check_ybz' and method 'onClick'");
    target.lin_check_ybz = Utils.castView(view, R.id.lin_check_ybz, "field 'lin_check_ybz'", LinearLayout.class);
    linCheckYbzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.swi_ybz = Utils.findRequiredViewAsType(source, R.id.swi_ybz, "field 'swi_ybz'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.tx_add_shop, "field 'tx_add_shop' and method 'onClick'");
    target.tx_add_shop = Utils.castView(view, R.id.tx_add_shop, "field 'tx_add_shop'", TextView.class);
    txAddShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tx_zhonl = Utils.findRequiredViewAsType(source, R.id.tx_zhonl, "field 'tx_zhonl'", TextView.class);
    // but_qupi is bound as a TextView with no click handler, unlike the neighbouring but_qzong, so
    // this class does not forward taps on it to onClick.
    target.but_qupi = Utils.findRequiredViewAsType(source, R.id.but_qupi, "field 'but_qupi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but_qzong, "field 'but_qzong' and method 'onClick'");
    target.but_qzong = Utils.castView(view, R.id.but_qzong, "field 'but_qzong'", TextView.class);
    butQzongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // From here on the ids have only a click role. There is no activity field, so the description
    // names just the method. The private View field is the only reference this binding keeps for
    // removing the listener later.
    view = Utils.findRequiredView(source, R.id.tx_vipZXChongJf, "method 'onClick'");
    txVipZXChongJfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_vipZXChongPrce, "method 'onClick'");
    txVipZXChongPrceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_vipZXShopJc, "method 'onClick'");
    txVipZXShopJcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_vipZXCkXs, "method 'onClick'");
    txVipZXCkXsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // This is the last click-only binding. A new click-only id follows the same three steps and
    // needs a matching private field above and a matching cleanup pair in unbind().
    view = Utils.findRequiredView(source, R.id.img_vipImg, "method 'onClick'");
    imgVipImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Tears the binding down. A second call throws IllegalStateException with 'Bindings already
   * cleared.' because the first call has already cleared the target.
   */
  @Override
  public void unbind() {
    // Copied into a local so the activity stays reachable for the clearing steps below after the
    // field itself is nulled.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a later call fails at the check above even if this call
    // stopped part way.
    this.target = null;

    // Nulling every view field lets the view tree be collected while the activity object may still
    // exist. After this, any activity code that reads these fields gets null and throws
    // NullPointerException if it uses them.
    target.zuoshang = null;
    target.vas = null;
    target.txVipZxName = null;
    target.txVipZxId = null;
    target.txVipZxClick = null;
    target.txVipZxPrice = null;
    target.txVipZxJf = null;
    target.txVipZxCkCs = null;
    target.txVipZxYxDataTime = null;
    target.txVipZxHySrData = null;
    target.txVipZxPhone = null;
    target.txVipZxMall = null;
    target.linVipCaoZuo = null;
    target.txVipKssj = null;
    target.linKssj = null;
    target.txJssj = null;
    target.linVipJssj = null;
    target.butVipChaXun = null;
    target.recVipTopYeMx = null;
    target.recVipYeMx = null;
    target.linVipYePrice = null;
    target.edhop = null;
    target.ednLin = null;
    target.endtop = null;
    target.shopAllLin = null;
    target.vipAllLin = null;
    target.rad_gropVip = null;
    target.rad_cz = null;
    target.rad_yemx = null;
    target.rad_lsxf = null;
    target.tx_vip_buttom = null;
    target.rec_yyxmlist = null;
    target.homeRecOrder = null;
    target.homeCyShop = null;
    target.shopAll = null;
    target.shopHuiyuan = null;
    target.but_updata = null;
    target.but_query = null;
    target.but_singe = null;
    target.but_gives = null;
    target.but_deleteAll = null;
    target.but_retgoods = null;
    target.but_thump = null;
    target.but_cashBox = null;
    target.but_order = null;
    target.homeEndList1Rec = null;
    target.homeEndList2Rec = null;
    target.homeEndList3Rec = null;
    target.noMShop = null;
    target.keyBord = null;
    target.edQueryShop = null;
    target.homeZf = null;
    target.qelQuery = null;
    target.keyButton = null;
    target.clsfooter = null;
    target.refreshlayouts = null;
    target.money_jz = null;
    target.ht = null;
    target.but_selVip = null;
    target.but_sel_usr = null;
    target.butMore = null;
    target.tx_usersyy = null;
    target.tx_shopaddress = null;
    target.tx_num_size = null;
    target.tx_num_pro = null;
    target.tx_dis_price = null;
    target.rece_price = null;
    target.tx_tkAndSk = null;
    target.money_tk = null;
    target.tx_chongzhi = null;
    target.tx_vip_Jf = null;
    target.tx_vipMoney = null;
    target.tx_vip_name = null;
    target.lin_skjz = null;
    target.title_bt = null;
    target.tx_jz_yuanjia = null;
    target.tx_jz_youhui = null;
    target.tx_jz_yingshou = null;
    target.tx_jz_fangshi = null;
    target.tx_jz_shifu = null;
    target.tx_jz_zhaolin = null;
    target.tx_jz_danhao = null;
    target.lin_check_xpiao = null;
    target.swi_check = null;
    target.lin_check_ybz = null;
    target.swi_ybz = null;
    target.tx_add_shop = null;
    target.tx_zhonl = null;
    target.but_qupi = null;
    target.but_qzong = null;

    // Each listener is removed because the anonymous listeners captured the activity, and while
    // one stays set its view holds a path back to the activity. Each kept view is nulled right
    // after its listener is removed, and the order of these pairs does not matter.
    linKssjView.setOnClickListener(null);
    linKssjView = null;
    linVipJssjView.setOnClickListener(null);
    linVipJssjView = null;
    butVipChaXunView.setOnClickListener(null);
    butVipChaXunView = null;
    homeCyShopView.setOnClickListener(null);
    homeCyShopView = null;
    shopAllView.setOnClickListener(null);
    shopAllView = null;
    shopHuiyuanView.setOnClickListener(null);
    shopHuiyuanView = null;
    butUpdataView.setOnClickListener(null);
    butUpdataView = null;
    butQueryView.setOnClickListener(null);
    butQueryView = null;
    butSingeView.setOnClickListener(null);
    butSingeView = null;
    butGivesView.setOnClickListener(null);
    butGivesView = null;
    butDeleteAllView.setOnClickListener(null);
    butDeleteAllView = null;
    butRetgoodsView.setOnClickListener(null);
    butRetgoodsView = null;
    butThumpView.setOnClickListener(null);
    butThumpView = null;
    butCashBoxView.setOnClickListener(null);
    butCashBoxView = null;
    butOrderView.setOnClickListener(null);
    butOrderView = null;
    noMShopView.setOnClickListener(null);
    noMShopView = null;
    homeZfView.setOnClickListener(null);
    homeZfView = null;
    qelQueryView.setOnClickListener(null);
    qelQueryView = null;
    keyButtonView.setOnClickListener(null);
    keyButtonView = null;
    moneyJzView.setOnClickListener(null);
    moneyJzView = null;
    htView.setOnClickListener(null);
    htView = null;
    butSelVipView.setOnClickListener(null);
    butSelVipView = null;
    butSelUsrView.setOnClickListener(null);
    butSelUsrView = null;
    butMoreView.setOnClickListener(null);
    butMoreView = null;
    txUsersyyView.setOnClickListener(null);
    txUsersyyView = null;
    txShopaddressView.setOnClickListener(null);
    txShopaddressView = null;
    moneyTkView.setOnClickListener(null);
    moneyTkView = null;
    txChongzhiView.setOnClickListener(null);
    txChongzhiView = null;
    linCheckXpiaoView.setOnClickListener(null);
    linCheckXpiaoView = null;
    swiCheckView.setOnClickListener(null);
    swiCheckView = null;
    linCheckYbzView.setOnClickListener(null);
    linCheckYbzView = null;
    txAddShopView.setOnClickListener(null);
    txAddShopView = null;
    butQzongView.setOnClickListener(null);
    butQzongView = null;
    txVipZXChongJfView.setOnClickListener(null);
    txVipZXChongJfView = null;
    txVipZXChongPrceView.setOnClickListener(null);
    txVipZXChongPrceView = null;
    txVipZXShopJcView.setOnClickListener(null);
    txVipZXShopJcView = null;
    txVipZXCkXsView.setOnClickListener(null);
    txVipZXCkXsView = null;
    // Final pair. The constructor sets all 38 kept views, so none is null here. If the constructor
    // threw, no binding object exists and unbind() cannot be reached.
    imgVipImgView.setOnClickListener(null);
    imgVipImgView = null;
  }
}
