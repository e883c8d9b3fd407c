package com.quarator.byksellpad.activity;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.ui.adapter.VipCardAdapter;
import app.ui.adapter2.ShopEndAdapter;
import app.ui.adapter2.ShopListAdapter;
import app.ui.adapter2.TopNameAdapter;
import app.ui.adapter2.TopNameEndAdapter;
import app.bean.ProductListResponse;
import app.bean2.AddShopBean;
import app.bean2.CartItemBean;
import app.cloud.ApiConstants;
import app.model.CategoryItem;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.greendao.DaoSession;
import com.quarator.byksellpad.greendao.ProductCategory;
import com.quarator.byksellpad.greendao.ProductInfo;
import com.quarator.byksellpad.greendao.User_Info;
import com.quarator.byksellpad.greendao.User_InfoDao;
import com.quarator.byksellpad.greendao.UserAccount;
import com.quarator.byksellpad.greendao.V_mall_pro_infoDao;
import com.quarator.byksellpad.util.DictionaryLists;
import com.quarator.byksellpad.util.EmptyViewFactory;
import com.quarator.byksellpad.util.KeypadPopup;
import com.quarator.byksellpad.util.NumberFormatUtil;
import com.quarator.byksellpad.util.view.KeyboardPanel;

import java.util.ArrayList;
import java.util.List;

/**
 * Purchase screen holding the add-product dialog, the wheel picker and the salesman picker. Dialog
 * fields are set to null on close so each can be opened again.
 */
public class PurchaseActivity extends BaseActivity {
    @BindView(R.id.tx_userywyg)
    TextView tx_userywyg;
    private TopNameEndAdapter brandAdapter;
    private ShopEndAdapter productAdapter;
    private ShopListAdapter shopListAdapter;
    private int inOutType = 0;
    int currentPage = ApiConstants.defaultPage;
    private KeyboardPanel commonDialogView;
    private String keyword = "";
    /**
     * "00" stands for no category selected; the add-product checks reject it.
     */
    String classId = "00";
    private KeypadPopup cacheHelper;
    private LinearLayoutManager layoutManager;
    private V_mall_pro_infoDao mallProInfoDao;
    /**
     * Empty until a salesman is picked in the salesman dialog.
     */
    private String userId = "";
    int largePageSize = ApiConstants.largePageSize;
    int firstPageIndex = ApiConstants.firstPageIndex;

    private void showAddShopDialog() {
        // Returns early while addShopDialog is set and Z() holds, so repeated taps do not stack
        // more dialogs.
        if (addShopDialog != null && addShopDialog.Z()) {
            return;
        }
        f.n.a.d_2.b_2 dbuild = new f.n.a.d_2.b_2();
        dbuild.j(R.layout.dloag_main_add_shop, new f.n.a.o.y.g_2() {
            @Override
            public void a(View v) {
                dimDialog( addShopDialog);
                ImageView finis_dload=v.findViewById(R.id.finis_dload_sz);
                Button but_addxz=v.findViewById(R.id.but_addxz);
                shopNameEdit=v.findViewById(R.id.ed_add_shopname);
                supplierEdit=v.findViewById(R.id.ed_zgys);
                barcodeEdit=v.findViewById(R.id.ed_binama);
                productCodeText=v.findViewById(R.id.tx_scbianma);
                categoryEdit=v.findViewById(R.id.ed_ssfenlei);
                unitEdit=v.findViewById(R.id.ed_jbdw);
                retailPriceEdit=v.findViewById(R.id.ed_lsjg);
                domainEdit=v.findViewById(R.id.ed_zdym);
                editEleventh=v.findViewById(R.id.ed_jhjg);
                editTwelfth=v.findViewById(R.id.ed_dqkc);
                vipPriceEdit=v.findViewById(R.id.ed_vipprice);
                editSecond=v.findViewById(R.id.ed_xspx);
                editFirst=v.findViewById(R.id.ed_spcd);
                editNinth=v.findViewById(R.id.ed_jjfs);
                productCodeText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both "00" and "" mean no category has been picked, and requesting a
                        // product code needs a real category id.
                        if (!classId.equals("00") && !classId.equals("")) {
                            requestProductId( true, classId);
                        } else {
                            showConfirmDialog( "请先选择所属分类");
                        }
                    }
                });
                supplierEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            // Page size and page number are passed as strings built by
                            // concatenation, using pageSize2 and currentPage.
                            loadSupplierList( true, false, "","" + pageSize2,"" + currentPage,  false, false, 1);
                    }
                });
                unitEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picked unit name is written back into unitEdit.
                        showWheelPicker( DictionaryLists.unitNames, unitEdit, "基本单位");
                    }
                });
                editNinth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picked pricing method is written back into editNinth.
                        showWheelPicker( DictionaryLists.measureTypes, editNinth, "计价方式");
                    }
                });
                categoryEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The current classId is passed in, so the category list starts from the
                        // present selection.
                        loadSupplierClasses( classId, true);
                    }
                });
                barcodeEdit.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Only the release of Enter is consumed; the press event returns false and
                        // still goes through normal key handling.
                        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                            loadProductDetail( barcodeEdit.getText().toString(), true, 0);
                            return true;
                        }
                        return false;
                    }
                });
                barcodeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (!hasFocus) {
                            // Leaving the barcode field only starts a lookup when the text is not
                            // all digits and is at least 10 characters long, while Enter always
                            // starts one.
                            if (!NumberFormatUtil.isDigits(barcodeEdit.getText().toString()) && barcodeEdit.getText().length() >= 10) {
                                loadProductDetail( barcodeEdit.getText().toString(), true, 0);
                                return;
                            }
                        }
                        }
                    });
                finis_dload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Setting addShopDialog to null after closing lets the guard in
                        // showAddShopDialog build the dialog again.
                        addShopDialog.b();
                        addShopDialog=null;
                    }
                });
                but_addxz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The checks run in this order and stop at the first failure, so only one
                        // message shows per tap. classId "00" is caught before the category text
                        // is looked at, so a filled-in category field still fails if no id was
                        // chosen.
                        if(TextUtils.isEmpty(shopNameEdit.getText().toString())){
                            showConfirmDialog( "商品名称不能为空");
                        }else if(TextUtils.isEmpty(supplierEdit.getText().toString())){
                            showConfirmDialog( "主供应商不能为空");
                        }else if(TextUtils.isEmpty(barcodeEdit.getText().toString())){
                            showConfirmDialog( "商品条码不能为空");
                        }else if(classId.equals("00")){
                            showConfirmDialog( "请选择所属分类");
                        }else if(TextUtils.isEmpty(categoryEdit.getText().toString())){
                            showConfirmDialog( "所属分类不能为空");
                        }else if(TextUtils.isEmpty(unitEdit.getText().toString())){
                            showConfirmDialog( "请选择基本单位");
                        }else if(TextUtils.isEmpty(retailPriceEdit.getText().toString())){
                            showConfirmDialog( "零售价格不能为空");
                        }else if(TextUtils.isEmpty(editNinth.getText().toString())){
                            showConfirmDialog( "计价方式不能为空");
                        }else{
                            // Fields the dialog does not collect are given fixed defaults here so
                            // the saved product is fully populated.
                            AddShopBean addShopBean=new AddShopBean();
                            addShopBean.oper="ADD";
                            addShopBean.vipPrice1="0";
                            addShopBean.vipPrice2="0";
                            addShopBean.vipPrice3="0";
                            addShopBean.subClsId1="";
                            addShopBean.subClsId2="";
                            addShopBean.onlineProName="";
                            addShopBean.onlinePrice="0";
                            addShopBean.onlineMemo="";
                            addShopBean.mianLiao="";
                            addShopBean.onlineDesc="";
                            addShopBean.onlineState="未上架";
                            // mallId is assigned only when both checks on the "mall_id" key pass;
                            // otherwise it keeps whatever AddShopBean starts with. chgUserId below
                            // follows the same rule for "user_id".
                            if (f.o.a.g_2.b("mall_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("mall_id"))) {
                                addShopBean.mallId = (String) f.o.a.g_2.d("mall_id");
                            }
                            addShopBean.proId=barcodeEdit.getText().toString();//条码
                            addShopBean.proName=shopNameEdit.getText().toString();//名称
                            addShopBean.unit=unitEdit.getText().toString();//单位
                            addShopBean.size="0";//尺寸
                            addShopBean.stock=editTwelfth.getText().toString();//数量
                            addShopBean.pfPrice="0";//批发价
                            addShopBean.salePrice=retailPriceEdit.getText().toString();//零售价
                            addShopBean.tjSalePrice="0";//特价
                            addShopBean.lowSalePrice="0";//最底限价
                            addShopBean.vipPrice=vipPriceEdit.getText().toString();//会员价
                            addShopBean.inPrice=editEleventh.getText().toString();//进货价
                            addShopBean.psPrice="0.00";//配送价
                            addShopBean.clsId=classId;//分类id
                            if (f.o.a.g_2.b("user_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("user_id"))) {
                                addShopBean.chgUserId =(String) f.o.a.g_2.d("user_id");//用户id
                            }
                            addShopBean.userMemo="";//备注
                            addShopBean.gysId=gysId;//供应商id
                            addShopBean.ppId="";
                            addShopBean.state="正常";
                            addShopBean.ascDesc=editSecond.getText().toString();
                            addShopBean.imgUrl="";//图片
                            addShopBean.lowStock="0";//保底数量
                            addShopBean.maxStock="0";//最大数量
                            addShopBean.priceWay=editNinth.getText().toString();//计价方式
                            addShopBean.proType="普通商品";//商品类型
                            addShopBean.proAddress=editFirst.getText().toString();//商品产地
                            addShopBean.bzq="365";
                            addShopBean.glKcYn="是";
                            addShopBean.saleShowYn="是";
                            addShopBean.mallChgPriceYn="是";
                            addShopBean.saleChgPriceYn="是";
                            addShopBean.saleZkYn="是";
                            addShopBean.tcWay="按金额";
                            addShopBean.jfYn="0";
                            addShopBean.jfValue="Y";
                            addShopBean.tcValue="0";
                            addShopBean.zbm=domainEdit.getText().toString();
                            // When a looked-up product is present, its wholesale price, purchase
                            // price and image path replace the values set above, so the purchase
                            // price typed into editEleventh is dropped in that case.
                            if(cartSwipeHelper!=null){
                                if(cartSwipeHelper.products.size()>0)
                                {
                                    ProductListResponse.ProductItem msgBean=cartSwipeHelper.products.get(0);
                                    addShopBean.pfPrice=msgBean.pfPrice;//批发价
                                    addShopBean.inPrice=msgBean.inPrice;//进货价
                                    addShopBean.imgUrl= msgBean.imagePath;//图片
                                }
                            }
                            saveProduct( true,addShopBean,0);
                        }
                    }
                });
            }
        });
        // The guard at the top depends on this field holding the built dialog.
        addShopDialog = dbuild.v(x());
    }

    private void showWheelPicker(List<String> dataList, EditText edtx, String title) {
        // Same early return as the other dialogs, keyed on selectDialog.
        if (selectDialog != null && selectDialog.Z()) {
            return;
        }
        // selectedValue is reset on every call, taking the first entry of the list, or staying ""
        // when the list is null or empty.
        selectedValue = "";
        if (dataList != null && dataList.size() >= 1) {
            selectedValue = dataList.get(0);
        }
        f.n.a.d_2.b_2 dbuild = new f.n.a.d_2.b_2();
        dbuild.k(false);
        // The callback gets the target EditText, so the same picker fills the unit field or the
        // pricing-method field depending on the caller.
        dbuild.j(R.layout.dloag_wheeview, new WheelPickerCallback(this, title, dataList, edtx));
        selectDialog = dbuild.v(x());

    }

    private void showSalesmanDialog() {
        // confirmDialog is reused for the salesman picker, so this guard also blocks while that
        // dialog is up.
        if (confirmDialog != null && confirmDialog.Z()) {
            return;
        }
        f.n.a.d_2.b_2 dbuild = new f.n.a.d_2.b_2();
        dbuild.j(R.layout.dloag_sel_user, new f.n.a.o.y.g_2() {
            @Override
            public void a(View v) {
                dimDialog(confirmDialog);
                Button money_1 = v.findViewById(R.id.money_1);
                Button money_2 = v.findViewById(R.id.money_2);
                Button money_3 = v.findViewById(R.id.money_3);
                Button money_4 = v.findViewById(R.id.money_4);
                Button money_5 = v.findViewById(R.id.money_5);
                Button money_6 = v.findViewById(R.id.money_6);
                Button money_7 = v.findViewById(R.id.money_7);
                Button money_8 = v.findViewById(R.id.money_8);
                Button money_9 = v.findViewById(R.id.money_9);
                Button money_0 = v.findViewById(R.id.money_0);
                Button money_dd = v.findViewById(R.id.money_dd);
                EditText ed_Money = v.findViewById(R.id.ed_card_id);
                RecyclerView rec_sel_user = v.findViewById(R.id.rec_sel_user);
                ImageView finis_dload = v.findViewById(R.id.finis_dload);
                Button qel_query_del = v.findViewById(R.id.but_qincu);
                Button but_yes = v.findViewById(R.id.but_yes);


                // The field cannot take focus, so text arrives only through the keypad buttons
                // below.
                ed_Money.setFocusable(false);

                DaoSession daoSession = BaseApp.getInstance().getDaoSession();
                LinearLayoutManager layou = new LinearLayoutManager(PurchaseActivity.this);
                layou.D2(LinearLayoutManager.VERTICAL);
                rec_sel_user.setLayoutManager(layou);
                final VipCardAdapter table_userSelAdapter = new VipCardAdapter(PurchaseActivity.this);
                User_InfoDao user_infoDao = daoSession.getUserInfoDao();
                k.a.a.k.f_2<UserAccount> querybuilder = user_infoDao.v();
                List<User_Info> list = (List<User_Info>) (List) querybuilder.k();

                // With no stored users, an empty-state view is shown instead of an empty list.
                if (list.size() > 0) {
                    table_userSelAdapter.l0((List<UserAccount>) (List) list);
                } else {
                    View adpnull = EmptyViewFactory.createEmptyView(PurchaseActivity.this, R.mipmap.kong, "空空如也~");
                    table_userSelAdapter.j0(adpnull);
                }
                rec_sel_user.setAdapter(table_userSelAdapter);
                finis_dload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same reset as on selection, so the salesman dialog can be opened again
                        // after it is closed this way.
                        confirmDialog.b();
                        confirmDialog = null;
                    }
                });

                qel_query_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_Money.setText("");
                    }
                });
                // 键盘输入监听
                money_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_Money.setText(ed_Money.getText().toString() + money_1.getText().toString());
                    }
                });
                money_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_Money.setText(ed_Money.getText().toString() + money_2.getText().toString());
                    }
                });
                money_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_Money.setText(ed_Money.getText().toString() + money_3.getText().toString());
                    }
                });
                money_4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_Money.setText(ed_Money.getText().toString() + money_4.getText().toString());
                    }
                });
                money_5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_Money.setText(ed_Money.getText().toString() + money_5.getText().toString());
                    }
                });
                money_6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_Money.setText(ed_Money.getText().toString() + money_6.getText().toString());
                    }
                });
                money_7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_Money.setText(ed_Money.getText().toString() + money_7.getText().toString());
                    }
                });
                money_8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_Money.setText(ed_Money.getText().toString() + money_8.getText().toString());
                    }
                });
                money_9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_Money.setText(ed_Money.getText().toString() + money_9.getText().toString());
                    }
                });
                money_0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_Money.setText(ed_Money.getText().toString() + money_0.getText().toString());
                    }
                });
                money_dd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_Money.setText(ed_Money.getText().toString() + money_dd.getText().toString());
                    }
                });
                ed_Money.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The filter reruns only for non-empty text, so clearing the field
                        // (including by the clear button) leaves the last filtered list on screen.
                        if (s.toString().length() > 0) {
                            User_InfoDao user_infoDao = daoSession.getUserInfoDao();
                            // The typed text is wrapped in percent signs, so typing 12 builds the
                            // pattern "%12%".
                            k.a.a.k.f_2<UserAccount> querybuilder = user_infoDao.v().q(User_InfoDao.Properties.User_id.b("%" + s.toString() + "%"));
                            List<User_Info> list = (List<User_Info>) (List) querybuilder.k();
                            table_userSelAdapter.l0((List<UserAccount>) (List) list);
                            table_userSelAdapter.h();
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                // This runs the same query as the text watcher but also with an empty field, where
                // the pattern becomes "%%".
                but_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        User_InfoDao user_infoDao = daoSession.getUserInfoDao();
                        k.a.a.k.f_2<UserAccount> querybuilder = user_infoDao.v().q(User_InfoDao.Properties.User_id.b("%" + ed_Money.getText().toString() + "%"));
                        List<User_Info> list = (List<User_Info>) (List) querybuilder.k();
                        table_userSelAdapter.l0((List<UserAccount>) (List) list);
                        table_userSelAdapter.h();
                    }
                });
                table_userSelAdapter.o0(new f.g.a.c.a.a_2.g_2() {
                    @Override
                    public void a(f.g.a.c.a.a_2 adapter, View view, int position) {
                        // The user is read back from the adapter's own list at the tapped
                        // position, so it matches the rows currently shown after filtering.
                        UserAccount user = (UserAccount) adapter.K().get(position);
                        tx_userywyg.setText("业务员工:" + user.getUserName());
                        // Concatenating with "" turns the id into a string, and userId keeps it
                        // for later use.
                        userId = "" + user.getUserId();
                        // Clearing confirmDialog after closing lets the guard at the top of
                        // showSalesmanDialog pass the next time.
                        confirmDialog.b();
                        confirmDialog = null;


                    }
                });
            }
        });
        confirmDialog = dbuild.v(x());
    }

    private Dialog loadingDialog;

    private List<ProductCategory> allClasses;
    // 购物车
    private List<ProductInfo> pendingItems;
    private List<ProductCategory> cartGoods = new ArrayList<>();
    private List<ProductCategory> cachedGoods = new ArrayList<>();
    private List<ProductCategory> selectedGoods = new ArrayList<>();
    /**
     * Holds the result of a product lookup; its first item, when present, supplies prices and
     * image for a new product.
     */
    private ProductListResponse cartSwipeHelper;
    private f.n.a.b_2 confirmDialog2;
    private f.n.a.b_2 addShopDialog;
    private f.n.a.b_2 confirmDialog;
    private EditText shopNameEdit;//名称
    private EditText supplierEdit;//供应商
    private EditText barcodeEdit;//条码
    private TextView productCodeText;//商品编码
    private EditText categoryEdit;//分类
    private EditText unitEdit;//基本单位
    private EditText retailPriceEdit;//零售价
    private EditText domainEdit;
    private EditText editSecond;
    private EditText editNinth;
    private EditText editTwelfth;
    private EditText editEleventh;
    private EditText editFirst;

    private EditText vipPriceEdit;//会员价
    private List<ProductInfo> detailList = new ArrayList<>();
    private String initialClsCode = "001";
    int pageSize = ApiConstants.pageSize;
    List<CategoryItem> addShopBeanList = new ArrayList<CategoryItem>() {
    };
    private TopNameAdapter adapter;
    private List<CartItemBean> pendingTax = new ArrayList<>();
    private boolean isResLoad;
    f.n.a.b_2 selectDialog;
    private String batchOperation = "";
    int pageNo = ApiConstants.defaultPage;
    /**
     * Supplier id copied into a new product as gysId; stays "" until set.
     */
    private String gysId = "";
    int pageSize2 = ApiConstants.smallPageSize;
    /**
     * Value shared with the wheel picker; reset in showWheelPicker before each dialog opens.
     */
    String selectedValue;
}
