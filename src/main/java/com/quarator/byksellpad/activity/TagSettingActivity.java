/*
 * Lets the user design a printable label: the connection type and address, the label size, which
 * label elements appear, and where each one sits in an on-screen preview. The finished layout is
 * stored as JSON under one of two Hawk keys, chosen by the label use. initView looks up the views
 * and loads the saved layout for use 0. initData attaches the arrow, size, text and selector
 * listeners. Touching a preview element drags it and makes it the target of the arrows and the
 * custom-text field, and saving reads each element's current left, top, width and height back from
 * the views. Pickers for connection type, use, printer model, USB port, IP address and Bluetooth
 * device write their choice into on-screen fields, and the USB, IP and Bluetooth ones also store
 * that address under the separate key bq_ment.
 */
package com.quarator.byksellpad.activity;

import com.quarator.bykSellPad.R;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.PrintItemAdapter;
import app.model.CheckableLabelItem;
import app.model.TagPrintSetting;

import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.util.StubReceiver;

import com.orhanobut.hawk.Hawk;


import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.google.gson.Gson;
import me.jessyan.autosize.utils.LogUtils;
import com.quarator.byksellpad.util.printer.ReceiptPrinter;

/***
 * 功能: 标签设置 Activity
 */
public class TagSettingActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

    private ImageView backButton;//返回
    private RelativeLayout connectionLayout;
    LinearLayout wifiLayout;//wifi
    TextView wifiIpText;//ip地址
    EditText printerEdit;//标签机
    LinearLayout usbLayout;//usb
    TextView usbPortText;//下拉2
    LinearLayout bluetoothLayout;//蓝牙
    TextView bluetoothNameText;//蓝牙名称
    EditText connectionTypeEdit;//连接端口
    private EditText tagTypeEdit;//标签用途
    /**
     * Label width, height and gap are whole numbers entered as text. Width and height set the
     * preview frame's size through the size watchers. The barcode height field sets the barcode
     * view's pixel height when a layout is loaded, but saving reads the barcode view's measured
     * height rather than this field.
     */
    private EditText widthEdit, heightEdit, gapEdit, barcodeHeightEdit;
    /**
     * Each checkbox pairs with the label TextView of the same prefix below and with one preview
     * element. loadTagSettings sets it from the saved visible flag, a tap on its label flips it in
     * onClick, and saveTagSettings stores its state as that element's visible flag.
     */
    private CheckBox nameCheck, codeCheck, priceCheck, vipPriceCheck, unitCheck, custom1Check, custom2Check, custom3Check
            , addressCheck, shopRankCheck, timeCheck, brandCheck, mdCheck, packDateCheck, shelfLifeCheck, orderDateCheck,
            netCheck, totalPriceCheck, orderCodeCheck, normsCheck, priceTextCheck, shelfTextCheck, packTextCheck;
    /**
     * Tapping one of these texts flips its checkbox and shows or hides the matching preview
     * element. The texts themselves are never saved or changed.
     */
    private TextView nameLabel, codeLabel, priceLabel, vipPriceLabel, unitLabel, custom1Label, custom2Label, custom3Label,
            addressLabel, shopRankLabel, timeLabel, brandLabel, mdLabel, packDateLabel, shelfLifeLabel, orderDateLabel,
            netLabel, totalPriceLabel, orderCodeLabel, normsLabel, priceTextLabel, shelfTextLabel, packTextLabel;
    /**
     * The preview frame whose layout size is set from the width and height fields. The element
     * views below are positioned by margins inside their parent, and those offsets are what gets
     * saved.
     */
    private View ticketView;//标签预览区域
    /**
     * These are the draggable preview elements, each with this activity as its touch listener. The
     * pairings in load and save tie candiView to the address entry, printDataView to the time
     * entry and shopNameView to the md entry.
     */
    private TextView nameView, priceView, vipPriceView, unitView, custom1View, custom2View, custom3View, candiView, shopRankView,
            printDataView, brandView, shopNameView, packDateView, shelfLifeView, orderDateView, netView, totalPriceView,
            orderCodeView, normsView, priceTextView, shelfTextView, packTextView;
    /**
     * The barcode element. onTouch never changes its background colour, and loadTagSettings sets
     * its height straight from the barcode height field.
     */
    private TextView selectedBarcodeView;//二维码
    /**
     * Each arrow moves the selected element by one pixel along one axis. The handlers are attached
     * in initData.
     */
    private ImageView leftArrow, rightArrow, topArrow, bottomArrow;
    /**
     * xCoorEdit and yCoorEdit only display the selected element's left and top, refreshed on every
     * touch, drag and arrow press. textContentEdit edits the text of a selected custom element.
     */
    private EditText xCoorEdit, yCoorEdit, textContentEdit, textFontEdit, angleEdit;//字体
    private Button saveButton, saveAndPrintButton, resetButton;


    /**
     * Dialog handles. Each show method returns at once while its handle is still added, so a
     * second tap does not stack a second copy of the same picker.
     */
    private BaseCircleDialog connectionTypeDialog, tagTypeDialog, printerModelDialog, usbPortDialog, ipInputDialog,bluetoothDialog;//标签连接端口,标签用途,标签打印机
    /**
     * Adapters are recreated every time their dialog body is built.
     */
    private PrintItemAdapter connectionTypeAdapter, tagTypeAdapter, printerModelAdapter;
    private PrintItemAdapter usbPortAdapter,bluetoothDeviceAdapter,foundDeviceAdapter;
    private StubReceiver deviceReceiver;//广播

    /**
     * The list position doubles as the saved port number: 0, 1 or 2. loadTagSettings checks the
     * entry whose index equals TagPrintSetting.port, and saveTagSettings maps the connection
     * field's text back to a port by comparing it with each entry's getLabel1().
     */
    List<CheckableLabelItem> connectionTypes = new ArrayList<CheckableLabelItem>() {
        {
            add(new CheckableLabelItem(0, "网络", "", false));
            add(new CheckableLabelItem(1, "USB", "", false));
            add(new CheckableLabelItem(2, "蓝牙", "", false));
        }
    };
    /**
     * Ids 0 and 1 match the type passed to loadTagSettings and the last argument of
     * BaseApp.printTag. The two label texts select the storage key in saveTagSettings and the
     * branch in previewTag.
     */
    List<CheckableLabelItem> tagTypes = new ArrayList<CheckableLabelItem>() {
        {
            add(new CheckableLabelItem(0, "条码标签", "", false));
            add(new CheckableLabelItem(1, "货架标签", "", false));
        }
    };
    /**
     * The only entry offered by showPrinterModelDialog. Picking it changes just its checked flag.
     */
    List<CheckableLabelItem> printerModels = new ArrayList<CheckableLabelItem>() {
        {
            add(new CheckableLabelItem(0, "Xprint标签机", "", false));
        }
    };
    /**
     * The address of the chosen Bluetooth printer. It is set on load when the port is 2 and by a
     * click in either list of the Bluetooth dialog. For port 2, save writes this field as
     * portAddress rather than the displayed text.
     */
    String bluetoothAddress="";
    /**
     * Rows for the second list in the Bluetooth dialog, rebuilt from foundDevices when the dialog
     * body is created.
     */
    List<CheckableLabelItem> foundItems =new ArrayList<CheckableLabelItem>(){};
    /**
     * Discovered devices, each stored as name, a vertical bar, then address. discoveryReceiver
     * appends to it and skips exact duplicates. Nothing here clears it, so devices from earlier
     * scans in the same activity stay listed.
     */
    List<String> foundDevices =new ArrayList<String>(){};
    List<String> foundDeviceNames =new ArrayList<String>(){};
    /**
     * Paired devices, rebuilt by loadBondedDevices at each scan. In each row label1 holds the
     * device name and label2 its address.
     */
    List<CheckableLabelItem> bondedDevices=new ArrayList<CheckableLabelItem>(){};

    /**
     * Raw screen coordinates of the touch. onTouch sets the down and last pairs equal at the end
     * of every DOWN and MOVE, so each move works only with the step since the previous event.
     */
    private int downRawX, downRawY;
    private int lastRawX, lastRawY;
    /**
     * The step of the latest move. The arrow handlers recompute it from the two pairs, which are
     * equal by then, so it comes out as zero there.
     */
    private int deltaX, deltaY;

    /**
     * The element last touched in the preview. The arrow buttons and the custom-text input act on
     * it, and do nothing until one is touched.
     */
    private int selectedViewId;
    /**
     * Set together with selectedViewId in onTouch, and set before textContentEdit is refilled.
     * That order means the text watcher sees the new selection when the refill fires it.
     */
    private View selectedView;
    /**
     * Filled by checkBluetoothAndScan and then used for discovery, for reading paired devices and
     * for cancelling discovery when a found device is clicked.
     */
    private BluetoothAdapter bluetoothAdapter;

    /**
     * 弹窗窗口背景变暗
     */
    private void setupDialogWindow(BaseCircleDialog dialog) {
        // The handle is read from the field each caller passes. That field must already hold the
        // shown dialog when the body view is built, because a null handle or a null getDialog()
        // would throw here.
        dialog.getDialog().getWindow().setDimAmount(0.5f);
        dialog.getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    protected int getLayoutId() {
        return com.quarator.bykSellPad.R.layout.activity_tag_setting;
    }

    @Override
    protected void initView() {
        initViews();
        // 默认加载普通标签设置
        loadTagSettings(0);
    }

    /**
     * Looks up every view. It sets this activity as the click listener for the fields that open
     * pickers, for the element texts and for the two save buttons. It also sets this activity as
     * the touch listener for every preview element. The arrows and text watchers get their
     * listeners in initData instead.
     */
    private void initViews() {
        backButton = findViewById(com.quarator.bykSellPad.R.id.back);
        backButton.setOnClickListener(this);

        connectionLayout = findViewById(com.quarator.bykSellPad.R.id.rel_vic);
        //wifi
        wifiLayout = findViewById(com.quarator.bykSellPad.R.id.lin_wifyinter);
        wifiIpText = findViewById(com.quarator.bykSellPad.R.id.tx_wlip);
        // A tap opens the IP entry dialog, and the entered address becomes this text.
        wifiIpText.setOnClickListener(this);
        //usb
        usbLayout = findViewById(com.quarator.bykSellPad.R.id.lin_usbsel);
        printerEdit = findViewById(com.quarator.bykSellPad.R.id.tx_dyj);
        // A tap opens the printer model list. Save stores this field's text as labeler, and load
        // writes labeler back into it.
        printerEdit.setOnClickListener(this);

        //下拉
        usbPortText = findViewById(com.quarator.bykSellPad.R.id.tx_usbsel);
        // A tap first queries the USB printers and opens the port list only when at least one is
        // found.
        usbPortText.setOnClickListener(this);
        //蓝牙
        bluetoothNameText = findViewById(com.quarator.bykSellPad.R.id.tx_ly);
        // A tap starts the Bluetooth check, scan and picker.
        bluetoothNameText.setOnClickListener(this);
        bluetoothLayout = findViewById(com.quarator.bykSellPad.R.id.lin_btaddress);

        //连接端口
        connectionTypeEdit = findViewById(com.quarator.bykSellPad.R.id.tx_ljdk);
        // A tap opens the connection type list. A watcher on this field, added in initData,
        // switches which address row is visible.
        connectionTypeEdit.setOnClickListener(this);
        //标签用途
        tagTypeEdit = findViewById(com.quarator.bykSellPad.R.id.ed_bqyt);
        // A tap opens the use list. The text chosen there selects the storage key and triggers a
        // reload through the watcher in initData.
        tagTypeEdit.setOnClickListener(this);

        //标签参数
        widthEdit = findViewById(com.quarator.bykSellPad.R.id.ed_with);
        heightEdit = findViewById(com.quarator.bykSellPad.R.id.ed_height);
        gapEdit = findViewById(com.quarator.bykSellPad.R.id.ed_bqjx);
        barcodeHeightEdit = findViewById(com.quarator.bykSellPad.R.id.ed_tmgd);
        //设置标签是否支持
        nameCheck = findViewById(com.quarator.bykSellPad.R.id.ch_proName);
        codeCheck = findViewById(com.quarator.bykSellPad.R.id.ch_proCode);
        priceCheck = findViewById(com.quarator.bykSellPad.R.id.ch_proPrice);
        vipPriceCheck = findViewById(com.quarator.bykSellPad.R.id.ch_proVipPrice);
        unitCheck = findViewById(com.quarator.bykSellPad.R.id.ch_proUnit);
        custom1Check = findViewById(com.quarator.bykSellPad.R.id.ch_proZdy1);
        custom2Check = findViewById(com.quarator.bykSellPad.R.id.ch_proZdy2);
        custom3Check = findViewById(com.quarator.bykSellPad.R.id.ch_proZdy3);
        addressCheck = findViewById(com.quarator.bykSellPad.R.id.ch_proAddress);
        shopRankCheck = findViewById(com.quarator.bykSellPad.R.id.ch_proShopRank);
        timeCheck = findViewById(com.quarator.bykSellPad.R.id.ch_proTime);
        brandCheck = findViewById(com.quarator.bykSellPad.R.id.ch_proBrand);
        mdCheck = findViewById(com.quarator.bykSellPad.R.id.ch_proMd);
        packDateCheck = findViewById(com.quarator.bykSellPad.R.id.ch_proPackData);
        shelfLifeCheck = findViewById(com.quarator.bykSellPad.R.id.ch_proBzq);
        orderDateCheck = findViewById(com.quarator.bykSellPad.R.id.ch_proDinData);
        netCheck = findViewById(com.quarator.bykSellPad.R.id.ch_proNet);
        totalPriceCheck = findViewById(com.quarator.bykSellPad.R.id.ch_proTotalPrice);
        orderCodeCheck = findViewById(com.quarator.bykSellPad.R.id.ch_proDinDanCode);
        normsCheck = findViewById(com.quarator.bykSellPad.R.id.ch_proNorms);
        priceTextCheck = findViewById(com.quarator.bykSellPad.R.id.ch_proPriceText);
        shelfTextCheck = findViewById(com.quarator.bykSellPad.R.id.ch_proBzDataText);
        packTextCheck = findViewById(com.quarator.bykSellPad.R.id.ch_proBaoZhiDataText);

        nameLabel = findViewById(com.quarator.bykSellPad.R.id.tx_proName);
        codeLabel = findViewById(com.quarator.bykSellPad.R.id.tx_proCode);
        priceLabel = findViewById(com.quarator.bykSellPad.R.id.tx_proPrice);
        vipPriceLabel = findViewById(com.quarator.bykSellPad.R.id.tx_proVipPrice);
        unitLabel = findViewById(com.quarator.bykSellPad.R.id.tx_proUnit);
        custom1Label = findViewById(com.quarator.bykSellPad.R.id.tx_proZdy1);
        custom2Label = findViewById(com.quarator.bykSellPad.R.id.tx_proZdy2);
        custom3Label = findViewById(com.quarator.bykSellPad.R.id.tx_proZdy3);
        addressLabel = findViewById(com.quarator.bykSellPad.R.id.tx_proAddress);
        shopRankLabel = findViewById(com.quarator.bykSellPad.R.id.tx_proShopRank);
        timeLabel = findViewById(com.quarator.bykSellPad.R.id.tx_proTime);
        brandLabel = findViewById(com.quarator.bykSellPad.R.id.tx_proBrand);
        mdLabel = findViewById(com.quarator.bykSellPad.R.id.tx_proMd);
        packDateLabel = findViewById(com.quarator.bykSellPad.R.id.tx_proPackData);
        shelfLifeLabel = findViewById(com.quarator.bykSellPad.R.id.tx_proBzq);
        orderDateLabel = findViewById(com.quarator.bykSellPad.R.id.tx_proDinData);
        netLabel = findViewById(com.quarator.bykSellPad.R.id.tx_proNet);
        totalPriceLabel = findViewById(com.quarator.bykSellPad.R.id.tx_proTotalPrice);
        orderCodeLabel = findViewById(com.quarator.bykSellPad.R.id.tx_proDinDanCode);
        normsLabel = findViewById(com.quarator.bykSellPad.R.id.tx_proNorms);
        priceTextLabel = findViewById(com.quarator.bykSellPad.R.id.tx_proPriceText);
        shelfTextLabel = findViewById(com.quarator.bykSellPad.R.id.tx_proBzDataText);
        packTextLabel = findViewById(com.quarator.bykSellPad.R.id.tx_proBaoZhiDataText);

        nameLabel.setOnClickListener(this);
        codeLabel.setOnClickListener(this);
        priceLabel.setOnClickListener(this);
        vipPriceLabel.setOnClickListener(this);
        unitLabel.setOnClickListener(this);
        custom1Label.setOnClickListener(this);
        custom2Label.setOnClickListener(this);
        custom3Label.setOnClickListener(this);
        addressLabel.setOnClickListener(this);
        shopRankLabel.setOnClickListener(this);
        timeLabel.setOnClickListener(this);
        brandLabel.setOnClickListener(this);
        mdLabel.setOnClickListener(this);
        packDateLabel.setOnClickListener(this);
        shelfLifeLabel.setOnClickListener(this);
        orderDateLabel.setOnClickListener(this);
        netLabel.setOnClickListener(this);
        totalPriceLabel.setOnClickListener(this);
        orderCodeLabel.setOnClickListener(this);
        normsLabel.setOnClickListener(this);
        priceTextLabel.setOnClickListener(this);
        shelfTextLabel.setOnClickListener(this);
        packTextLabel.setOnClickListener(this);
        RelativeLayout selectedBarcodeLayout = findViewById(com.quarator.bykSellPad.R.id.rel_vic);
        //标签预览区域
        ticketView = findViewById(com.quarator.bykSellPad.R.id.view_ticketBq);
        nameView = findViewById(com.quarator.bykSellPad.R.id.pro_name);
        // Every preview element shares the same onTouch, which handles both selection and
        // dragging.
        nameView.setOnTouchListener(this);
        priceView = findViewById(com.quarator.bykSellPad.R.id.pro_price);
        priceView.setOnTouchListener(this);
        vipPriceView = findViewById(com.quarator.bykSellPad.R.id.pro_vip_price);
        vipPriceView.setOnTouchListener(this);
        unitView = findViewById(com.quarator.bykSellPad.R.id.pro_unit);
        unitView.setOnTouchListener(this);
        custom1View = findViewById(com.quarator.bykSellPad.R.id.pro_zdy1);
        custom1View.setOnTouchListener(this);
        custom2View = findViewById(com.quarator.bykSellPad.R.id.pro_zdy2);
        custom2View.setOnTouchListener(this);
        custom3View = findViewById(com.quarator.bykSellPad.R.id.pro_zdy3);
        custom3View.setOnTouchListener(this);
        candiView = findViewById(com.quarator.bykSellPad.R.id.pro_candi);
        candiView.setOnTouchListener(this);
        shopRankView = findViewById(com.quarator.bykSellPad.R.id.pro_shopRank);
        shopRankView.setOnTouchListener(this);
        printDataView = findViewById(com.quarator.bykSellPad.R.id.pro_printData);
        printDataView.setOnTouchListener(this);
        brandView = findViewById(com.quarator.bykSellPad.R.id.pro_shop_pinpai);
        brandView.setOnTouchListener(this);
        shopNameView = findViewById(com.quarator.bykSellPad.R.id.pro_shop_name);
        shopNameView.setOnTouchListener(this);
        packDateView = findViewById(com.quarator.bykSellPad.R.id.pro_shop_baozhuanriqi);
        packDateView.setOnTouchListener(this);
        shelfLifeView = findViewById(com.quarator.bykSellPad.R.id.pro_shop_Bzq);
        shelfLifeView.setOnTouchListener(this);
        orderDateView = findViewById(com.quarator.bykSellPad.R.id.pro_dindanTime);
        orderDateView.setOnTouchListener(this);
        netView = findViewById(com.quarator.bykSellPad.R.id.pro_jinZong);
        netView.setOnTouchListener(this);
        totalPriceView = findViewById(com.quarator.bykSellPad.R.id.pro_Zongjia);
        totalPriceView.setOnTouchListener(this);
        orderCodeView = findViewById(com.quarator.bykSellPad.R.id.pro_DinDanHao);
        orderCodeView.setOnTouchListener(this);
        normsView = findViewById(com.quarator.bykSellPad.R.id.pro_guigei);
        normsView.setOnTouchListener(this);
        selectedBarcodeView = findViewById(com.quarator.bykSellPad.R.id.er_wm);
        // The barcode is draggable like the others but is never tinted when selected.
        selectedBarcodeView.setOnTouchListener(this);
        priceTextView = findViewById(com.quarator.bykSellPad.R.id.pro_PriceText);
        priceTextView.setOnTouchListener(this);
        shelfTextView = findViewById(com.quarator.bykSellPad.R.id.pro_BzDataText);
        shelfTextView.setOnTouchListener(this);
        packTextView = findViewById(com.quarator.bykSellPad.R.id.pro_BaoZhiDataText);
        packTextView.setOnTouchListener(this);

        // The arrows are only looked up here; their click handlers are set in initData.
        leftArrow = findViewById(com.quarator.bykSellPad.R.id.img_xLeft);

        xCoorEdit = findViewById(com.quarator.bykSellPad.R.id.ed_xCoor);
        rightArrow = findViewById(com.quarator.bykSellPad.R.id.img_xRight);
        topArrow = findViewById(com.quarator.bykSellPad.R.id.img_yTop);
        yCoorEdit = findViewById(com.quarator.bykSellPad.R.id.ed_yCoor);
        bottomArrow = findViewById(com.quarator.bykSellPad.R.id.img_YButtom);
        textContentEdit = findViewById(com.quarator.bykSellPad.R.id.ed_wenben);
        textFontEdit = findViewById(com.quarator.bykSellPad.R.id.ed_zti);
        angleEdit = findViewById(com.quarator.bykSellPad.R.id.ed_jiaodu);
        //保存
        saveButton = findViewById(com.quarator.bykSellPad.R.id.but_baocun);
        // Saving alone and saving followed by previewTag are separate cases in onClick.
        saveButton.setOnClickListener(this);
        saveAndPrintButton = findViewById(com.quarator.bykSellPad.R.id.but_baocun_cs);
        saveAndPrintButton.setOnClickListener(this);
        resetButton = findViewById(com.quarator.bykSellPad.R.id.but_congzhi);
    }


    /**
     * Attaches the arrow, connection type, use, custom text and size listeners. The size watchers
     * run Integer.parseInt on both fields, so any text that is not a whole number makes them
     * throw. That includes a lone minus sign.
     */
    @Override
    protected void initData() {

        // Left arrow: one pixel less on x. The delta is lastRaw minus downRaw, which onTouch
        // always leaves equal, so it adds 0. For example, left 30 and top 12 become 29 and 12, and
        // the coordinate fields show those values.
        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedView == null)
                    return;

                deltaY = lastRawY - downRawY;
                deltaX = lastRawX - downRawX;
                int currentLeft = selectedView.getLeft();
                int currentTop = selectedView.getTop();
                int newLeft = currentLeft + deltaX - 1;
                int newTop = currentTop + deltaY;
                int newRight = newLeft + selectedView.getWidth();
                int newBottom = newTop + selectedView.getHeight();

                // layoutDragView keeps the element's width and height and turns the new box into
                // four margins against the parent.
                layoutDragView(selectedView, newLeft, newTop, newRight, newBottom);

                xCoorEdit.setText(newLeft + "");
                yCoorEdit.setText(newTop + "");

            }
        });
        // Right arrow: one pixel more on x with the same zero delta. For example, left 30 becomes
        // 31 while the top stays where it was.
        rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedView == null)
                    return;
                deltaY = lastRawY - downRawY;
                deltaX = lastRawX - downRawX;
                int currentLeft = selectedView.getLeft();
                int currentTop = selectedView.getTop();
                int newLeft = currentLeft + deltaX + 1;
                int newTop = currentTop + deltaY;
                int newRight = newLeft + selectedView.getWidth();
                int newBottom = newTop + selectedView.getHeight();

                layoutDragView(selectedView, newLeft, newTop, newRight, newBottom);

                xCoorEdit.setText(newLeft + "");
                yCoorEdit.setText(newTop + "");

            }
        });
        // Adds one to the top offset. Screen y grows downward, so the element shifts one pixel
        // toward the bottom of the preview; for example, top 12 becomes 13.
        topArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedView == null)
                    return;
                deltaY = lastRawY - downRawY;
                deltaX = lastRawX - downRawX;
                int currentLeft = selectedView.getLeft();
                int currentTop = selectedView.getTop();
                int newLeft = currentLeft + deltaX;
                int newTop = currentTop + deltaY + 1;
                int newRight = newLeft + selectedView.getWidth();
                int newBottom = newTop + selectedView.getHeight();

                layoutDragView(selectedView, newLeft, newTop, newRight, newBottom);

                xCoorEdit.setText(newLeft + "");
                yCoorEdit.setText(newTop + "");

            }
        });
        // Subtracts one from the top offset, so the element shifts one pixel toward the top of the
        // preview; for example, top 12 becomes 11. Nothing here clamps negative values, and a top
        // of 0 becomes -1.
        bottomArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedView == null)
                    return;
                deltaY = lastRawY - downRawY;
                deltaX = lastRawX - downRawX;
                int currentLeft = selectedView.getLeft();
                int currentTop = selectedView.getTop();
                int newLeft = currentLeft + deltaX;
                int newTop = currentTop + deltaY - 1;
                int newRight = newLeft + selectedView.getWidth();
                int newBottom = newTop + selectedView.getHeight();

                layoutDragView(selectedView, newLeft, newTop, newRight, newBottom);

                xCoorEdit.setText(newLeft + "");
                yCoorEdit.setText(newTop + "");

            }
        });

        // Shows exactly one address row for each of the three known labels. Any other text,
        // including empty, leaves the visibility unchanged. The watcher fires both for picks in
        // the dialog and for the setText in loadTagSettings, which also sets the same visibility
        // itself.
        connectionTypeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String sType = connectionTypeEdit.getText().toString();
                if (sType.equals("网络")) {
                    wifiLayout.setVisibility(View.VISIBLE);
                    usbLayout.setVisibility(View.GONE);
                    bluetoothLayout.setVisibility(View.GONE);
                } else if (sType.equals("USB")) {
                    wifiLayout.setVisibility(View.GONE);
                    usbLayout.setVisibility(View.VISIBLE);
                    bluetoothLayout.setVisibility(View.GONE);
                } else if (sType.equals("蓝牙")) {
                    wifiLayout.setVisibility(View.GONE);
                    usbLayout.setVisibility(View.GONE);
                    bluetoothLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // Reloads the saved layout for a use whenever the text becomes one of the two labels.
        // Picking a use in the dialog therefore swaps the preview to that use's saved layout. With
        // nothing saved for it, the current preview stays as it is, and the next save stores it
        // under the new use's key.
        tagTypeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.toString().equals("条码标签")) {
                    loadTagSettings(0);
                } else if (s.toString().equals("货架标签")) {
                    loadTagSettings(1);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Copies the typed text into the selected custom element, or restores its default caption
        // when the field is emptied. For any other selection it does nothing. The setText in
        // onTouch also passes through here and writes the element's own text back to it.
        textContentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (selectedView == null)
                    return;
                if (selectedView.getId() == com.quarator.bykSellPad.R.id.pro_zdy1) {
                    if (s.length() > 0) {
                        custom1View.setText(s.toString());
                    } else {
                        custom1View.setText("自定义1");
                    }
                } else if (selectedView.getId() == com.quarator.bykSellPad.R.id.pro_zdy2) {
                    if (s.length() > 0) {
                        custom2View.setText(s.toString());
                    } else {
                        custom2View.setText("自定义2");
                    }
                } else if (selectedView.getId() == com.quarator.bykSellPad.R.id.pro_zdy3) {
                    if (s.length() > 0) {
                        custom3View.setText(s.toString());
                    } else {
                        custom3View.setText("自定义3");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Resizes the preview frame only when both fields hold text. For example, width 40 and
        // height 30 give a frame of 320 by 210 pixels. Any other text makes parseInt throw.
        widthEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!TextUtils.isEmpty(widthEdit.getText().toString())
                        && !TextUtils.isEmpty(heightEdit.getText().toString())) {
                    int width = Integer.parseInt(widthEdit.getText().toString());
                    int height = Integer.parseInt(heightEdit.getText().toString());

                    // The existing layout params object is changed and then reapplied.
                    // setLayoutParams is what requests a new layout with the new size.
                    ViewGroup.LayoutParams lp = ticketView.getLayoutParams();
                    lp.width = width * 8;
                    lp.height = height * 7;

                    ticketView.setLayoutParams(lp);//将设置好的布局参数应用到控件中
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The same code as the width watcher, so an edit to either field updates both dimensions
        // of the frame from the current values of both fields.
        heightEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(widthEdit.getText().toString())
                        && !TextUtils.isEmpty(heightEdit.getText().toString())) {
                    int width = Integer.parseInt(widthEdit.getText().toString());
                    int height = Integer.parseInt(heightEdit.getText().toString());

                    ViewGroup.LayoutParams lp = ticketView.getLayoutParams();
                    lp.width = width * 8;
                    lp.height = height * 7;

                    ticketView.setLayoutParams(lp);//将设置好的布局参数应用到控件中
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * These override hooks from the base class. This screen reports a width basis and a size of 0,
     * and what follows from those values is decided there.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 0f;
    }


    /**
     * Reads the JSON stored for use 0 from key tagjson, and for any other type from tagHjjson,
     * then pushes it into the fields, checkboxes and preview views. The stored value is cast to
     * String, so a value of another type under the key would throw ClassCastException.
     */
    private void loadTagSettings(int currentType) {
        TagPrintSetting tagData = null;

        if (currentType == 0) {
            // Hawk.contains guards the read, so a use that was never saved leaves tagData null and
            // skips the whole restore block.
            if (Hawk.contains("tagjson")) {
                Object tagJsonObj = Hawk.get("tagjson");
                String tagJsonStr = (String) tagJsonObj;
                Gson gson = new Gson();
                tagData = gson.fromJson(tagJsonStr, TagPrintSetting.class);
                LogUtils.d("结果:" + tagJsonStr);
            }
        } else {
            if (Hawk.contains("tagHjjson")) {
                Object tagJsonObj = Hawk.get("tagHjjson");
                String tagJsonStr = (String) tagJsonObj;
                Gson gson = new Gson();
                tagData = gson.fromJson(tagJsonStr, TagPrintSetting.class);
                LogUtils.d("结果:" + tagJsonStr);
            }
        }

        // With no saved data, every field and view keeps what it already holds. The size and
        // barcode-height parses at the end then run on that existing text, if none of it is empty.
        if (tagData != null) {
            // Setting these texts fires the size watchers added in initData, so the frame is
            // resized once per field as well as at the end of this method.
            widthEdit.setText("" + tagData.tagWidth);
            heightEdit.setText("" + tagData.tagHeight);
            gapEdit.setText("" + tagData.tagGap);
            printerEdit.setText("" + tagData.labeler);

            //端口
            int port = tagData.port;
            // Marks the entry whose index equals the saved port. A port outside 0 to 2 leaves all
            // three unchecked, and below it also leaves the connection field and the address rows
            // untouched.
            for (int i = 0; i < connectionTypes.size(); i++) {
                if (port == i) {
                    connectionTypes.get(i).setChecked(true);
                } else {
                    connectionTypes.get(i).setChecked(false);
                }
            }
            // Setting the connection text fires its watcher, which sets the same visibility again.
            // The saved address goes only into the row for that port.
            if (port == 0) {
                connectionTypeEdit.setText("网络");
                wifiLayout.setVisibility(View.VISIBLE);
                usbLayout.setVisibility(View.GONE);
                bluetoothLayout.setVisibility(View.GONE);
                String address = tagData.portAddress;
                wifiIpText.setText(address);
            } else if (port == 1) {
                connectionTypeEdit.setText("USB");
                wifiLayout.setVisibility(View.GONE);
                usbLayout.setVisibility(View.VISIBLE);
                bluetoothLayout.setVisibility(View.GONE);
                String address = tagData.portAddress;
                usbPortText.setText(address);
            } else if (port == 2) {
                connectionTypeEdit.setText("蓝牙");
                wifiLayout.setVisibility(View.GONE);
                usbLayout.setVisibility(View.GONE);
                bluetoothLayout.setVisibility(View.VISIBLE);
                String address = tagData.portAddress;
                // The Bluetooth address is also kept in bluetoothAddress because save reads that
                // field, not the displayed text, for port 2.
                bluetoothAddress =tagData.portAddress;
                bluetoothNameText.setText(address);
            }
            // The same pattern repeats for every element. The checkbox takes the saved flag, and
            // the preview view is shown and repositioned only when the flag is set. Hidden
            // elements keep whatever position they had. The three custom elements also take their
            // saved text, shown or not.
            boolean visible = tagData.proName.visible;
            // Saved elements are placed with setViewBounds, using left and top margins only, while
            // dragging uses layoutDragView with four margins. Both keep the element's getLeft and
            // getTop equal to the saved x and y after layout.
            if (visible) {
                nameView.setVisibility(View.VISIBLE);
                LogUtils.d("结果:" + tagData.proName.width + "/" + tagData.proName.height);
                nameCheck.setChecked(tagData.proName.visible);
                setViewBounds(nameView, tagData.proName.x, tagData.proName.y, tagData.proName.width, tagData.proName.height);

            } else {
                nameCheck.setChecked(visible);
                nameView.setVisibility(View.GONE);
            }
            boolean codeVisible = tagData.proCode.visible;
            if (codeVisible) {
                selectedBarcodeView.setVisibility(View.VISIBLE);
                codeCheck.setChecked(tagData.proCode.visible);
                setViewBounds(selectedBarcodeView, tagData.proCode.x, tagData.proCode.y, tagData.proCode.width, tagData.proCode.height);
                // The saved barcode height goes into the field, and the block at the end of this
                // method applies that field to the barcode view's height.
                barcodeHeightEdit.setText(tagData.proCode.height + "");
            } else {
                codeCheck.setChecked(codeVisible);
                selectedBarcodeView.setVisibility(View.GONE);
            }
            boolean priceVisible = tagData.proPrice.visible;
            if (priceVisible) {
                priceView.setVisibility(View.VISIBLE);
                priceCheck.setChecked(tagData.proPrice.visible);
                setViewBounds(priceView, tagData.proPrice.x, tagData.proPrice.y, tagData.proPrice.width, tagData.proPrice.height);
            } else {
                priceCheck.setChecked(priceVisible);
                priceView.setVisibility(View.GONE);
            }
            boolean vipPriceVisible = tagData.proVipPrice.visible;
            if (vipPriceVisible) {
                vipPriceView.setVisibility(View.VISIBLE);
                vipPriceCheck.setChecked(tagData.proVipPrice.visible);
                setViewBounds(vipPriceView, tagData.proVipPrice.x, tagData.proVipPrice.y, tagData.proVipPrice.width, tagData.proVipPrice.height);
            } else {
                vipPriceCheck.setChecked(vipPriceVisible);
                vipPriceView.setVisibility(View.GONE);
            }
            boolean unitVisible = tagData.proUnit.visible;
            if (unitVisible) {
                unitView.setVisibility(View.VISIBLE);
                unitCheck.setChecked(tagData.proUnit.visible);
                setViewBounds(unitView, tagData.proUnit.x, tagData.proUnit.y, tagData.proUnit.width, tagData.proUnit.height);
            } else {
                unitCheck.setChecked(unitVisible);
                unitView.setVisibility(View.GONE);
            }
            boolean custom1Visible = tagData.proZdy1.visible;
            // The text is applied before the visibility branch, so the next save writes it back
            // even while the element stays hidden.
            custom1View.setText(tagData.proZdy1.text);
            if (custom1Visible) {
                custom1View.setVisibility(View.VISIBLE);
                custom1Check.setChecked(tagData.proZdy1.visible);
                setViewBounds(custom1View, tagData.proZdy1.x, tagData.proZdy1.y, tagData.proZdy1.width, tagData.proZdy1.height);
            } else {
                custom1Check.setChecked(custom1Visible);
                custom1View.setVisibility(View.GONE);
            }
            boolean custom2Visible = tagData.proZdy2.visible;
            custom2View.setText(tagData.proZdy2.text);
            if (custom2Visible) {
                custom2View.setVisibility(View.VISIBLE);
                custom2Check.setChecked(tagData.proZdy2.visible);
                setViewBounds(custom2View, tagData.proZdy2.x, tagData.proZdy2.y, tagData.proZdy2.width, tagData.proZdy2.height);
            } else {
                custom2Check.setChecked(custom2Visible);
                custom2View.setVisibility(View.GONE);
            }
            boolean custom3Visible = tagData.proZdy3.visible;
            custom3View.setText(tagData.proZdy3.text);
            if (custom3Visible) {
                custom3View.setVisibility(View.VISIBLE);
                custom3Check.setChecked(tagData.proZdy3.visible);
                custom3View.setVisibility(View.VISIBLE);
                setViewBounds(custom3View, tagData.proZdy3.x, tagData.proZdy3.y, tagData.proZdy3.width, tagData.proZdy3.height);
            } else {
                custom3Check.setChecked(custom3Visible);
                custom3View.setVisibility(View.GONE);
            }
            boolean addressVisible = tagData.proAddress.visible;
            if (addressVisible) {
                candiView.setVisibility(View.VISIBLE);
                addressCheck.setChecked(tagData.proAddress.visible);
                setViewBounds(candiView, tagData.proAddress.x, tagData.proAddress.y, tagData.proAddress.width, tagData.proAddress.height);
            } else {
                addressCheck.setChecked(addressVisible);
                candiView.setVisibility(View.GONE);
            }
            boolean shopRankVisible = tagData.proRank.visible;
            if (shopRankVisible) {
                shopRankView.setVisibility(View.VISIBLE);
                shopRankCheck.setChecked(tagData.proRank.visible);
                setViewBounds(shopRankView, tagData.proRank.x, tagData.proRank.y, tagData.proRank.width, tagData.proRank.height);
            } else {
                shopRankCheck.setChecked(shopRankVisible);
                shopRankView.setVisibility(View.GONE);
            }
            boolean timeVisible = tagData.proPrintData.visible;
            if (timeVisible) {
                printDataView.setVisibility(View.VISIBLE);
                timeCheck.setChecked(tagData.proPrintData.visible);
                setViewBounds(printDataView, tagData.proPrintData.x, tagData.proPrintData.y, tagData.proPrintData.width, tagData.proPrintData.height);
            } else {
                timeCheck.setChecked(timeVisible);
                printDataView.setVisibility(View.GONE);
            }
            boolean brandVisible = tagData.proShopBrandName.visible;
            if (brandVisible) {
                brandView.setVisibility(View.VISIBLE);
                brandCheck.setChecked(tagData.proShopBrandName.visible);
                setViewBounds(brandView, tagData.proShopBrandName.x, tagData.proShopBrandName.y, tagData.proShopBrandName.width, tagData.proShopBrandName.height);
            } else {
                brandCheck.setChecked(brandVisible);
                brandView.setVisibility(View.GONE);
            }
            boolean mdVisible = tagData.proMallName.visible;
            if (mdVisible) {
                shopNameView.setVisibility(View.VISIBLE);
                mdCheck.setChecked(tagData.proMallName.visible);
                setViewBounds(shopNameView, tagData.proMallName.x, tagData.proMallName.y, tagData.proMallName.width, tagData.proMallName.height);
            } else {
                mdCheck.setChecked(mdVisible);
                shopNameView.setVisibility(View.GONE);
            }
            boolean packDateVisible = tagData.proPackageData.visible;
            if (packDateVisible) {
                packDateView.setVisibility(View.VISIBLE);
                packDateCheck.setChecked(tagData.proPackageData.visible);
                setViewBounds(packDateView, tagData.proPackageData.x, tagData.proPackageData.y, tagData.proPackageData.width, tagData.proPackageData.height);
            } else {
                packDateCheck.setChecked(packDateVisible);
                packDateView.setVisibility(View.GONE);
            }
            boolean shelfLifeVisible = tagData.proBzq.visible;
            if (shelfLifeVisible) {
                shelfLifeView.setVisibility(View.VISIBLE);
                shelfLifeCheck.setChecked(tagData.proBzq.visible);
                setViewBounds(shelfLifeView, tagData.proBzq.x, tagData.proBzq.y, tagData.proBzq.width, tagData.proBzq.height);
            } else {
                shelfLifeCheck.setChecked(shelfLifeVisible);
                shelfLifeView.setVisibility(View.GONE);
            }
            boolean orderDtae = tagData.proOrderTime.visible;
            if (orderDtae) {
                orderDateView.setVisibility(View.VISIBLE);
                orderDateCheck.setChecked(tagData.proOrderTime.visible);
                setViewBounds(orderDateView, tagData.proOrderTime.x, tagData.proOrderTime.y, tagData.proOrderTime.width, tagData.proOrderTime.height);
            } else {
                orderDateCheck.setChecked(orderDtae);
                orderDateView.setVisibility(View.GONE);
            }
            boolean netVisible = tagData.proNetWeight.visible;
            if (netVisible) {
                netView.setVisibility(View.VISIBLE);
                netCheck.setChecked(tagData.proNetWeight.visible);
                setViewBounds(netView, tagData.proNetWeight.x, tagData.proNetWeight.y, tagData.proNetWeight.width, tagData.proNetWeight.height);
            } else {
                netCheck.setChecked(netVisible);
                netView.setVisibility(View.GONE);
            }
            boolean totalPriceVisible = tagData.proTotalPrice.visible;
            if (totalPriceVisible) {
                totalPriceView.setVisibility(View.VISIBLE);
                totalPriceCheck.setChecked(tagData.proTotalPrice.visible);
                setViewBounds(totalPriceView, tagData.proTotalPrice.x, tagData.proTotalPrice.y, tagData.proTotalPrice.width, tagData.proTotalPrice.height);
            } else {
                totalPriceCheck.setChecked(totalPriceVisible);
                totalPriceView.setVisibility(View.GONE);
            }
            boolean orderCodeVisible = tagData.proOrderId.visible;
            if (orderCodeVisible) {
                orderCodeView.setVisibility(View.VISIBLE);
                orderCodeCheck.setChecked(tagData.proOrderId.visible);
                setViewBounds(orderCodeView, tagData.proOrderId.x, tagData.proOrderId.y, tagData.proOrderId.width, tagData.proOrderId.height);
            } else {
                orderCodeCheck.setChecked(orderCodeVisible);
                orderCodeView.setVisibility(View.GONE);
            }
            boolean normsVisible = tagData.proGg.visible;
            if (normsVisible) {
                normsView.setVisibility(View.VISIBLE);
                normsCheck.setChecked(tagData.proGg.visible);
                setViewBounds(normsView, tagData.proGg.x, tagData.proGg.y, tagData.proGg.width, tagData.proGg.height);
            } else {
                normsCheck.setChecked(normsVisible);
                normsView.setVisibility(View.GONE);
            }
            boolean priceTextVisible = tagData.proPriceText.visible;
            if (priceTextVisible) {
                priceTextView.setVisibility(View.VISIBLE);
                priceTextCheck.setChecked(tagData.proPriceText.visible);
                setViewBounds(priceTextView, tagData.proPriceText.x, tagData.proPriceText.y, tagData.proPriceText.width, tagData.proPriceText.height);
            } else {
                priceTextCheck.setChecked(priceTextVisible);
                priceTextView.setVisibility(View.GONE);
            }
            boolean shelfLifeTextVisible = tagData.proPackageDataText.visible;
            if (shelfLifeTextVisible) {
                shelfTextView.setVisibility(View.VISIBLE);
                shelfTextCheck.setChecked(tagData.proPackageDataText.visible);
                setViewBounds(shelfTextView, tagData.proPackageDataText.x, tagData.proPackageDataText.y, tagData.proPackageDataText.width, tagData.proPackageDataText.height);
            } else {
                shelfTextCheck.setChecked(shelfLifeTextVisible);
                shelfTextView.setVisibility(View.GONE);
            }
            boolean packTextVisible = tagData.proBzqText.visible;
            if (packTextVisible) {
                packTextView.setVisibility(View.VISIBLE);
                packTextCheck.setChecked(tagData.proBzqText.visible);
                setViewBounds(packTextView, tagData.proBzqText.x, tagData.proBzqText.y, tagData.proBzqText.width, tagData.proBzqText.height);
            } else {
                packTextCheck.setChecked(packTextVisible);
                packTextView.setVisibility(View.GONE);
            }
        }

        // As in the size watchers, an empty field leaves the frame and the barcode as they are.
        if (TextUtils.isEmpty(widthEdit.getText().toString())
                || TextUtils.isEmpty(heightEdit.getText().toString())
                || TextUtils.isEmpty(barcodeHeightEdit.getText().toString()))
            return;
        // Empty text was ruled out just above, but any other non-numeric text still makes parseInt
        // throw here.
        int tagWidth = Integer.parseInt(widthEdit.getText().toString());
        int tagHeight = Integer.parseInt(heightEdit.getText().toString());
        int tagCodeHeight = Integer.parseInt(barcodeHeightEdit.getText().toString());

        ViewGroup.LayoutParams lp = ticketView.getLayoutParams();
        // The same scale as the size watchers: width 50 and height 40 give 400 by 280 pixels.
        lp.width = tagWidth * 8;
        lp.height = tagHeight * 7;

        ticketView.setLayoutParams(lp);//将设置好的布局参数应用到控件中
        // The barcode height is used unscaled as a pixel height, unlike the frame's width and
        // height.
        ViewGroup.LayoutParams codelLayoutParams = selectedBarcodeView.getLayoutParams();
        codelLayoutParams.height = tagCodeHeight;

        selectedBarcodeView.setLayoutParams(codelLayoutParams);//将设置好的布局参数应用到控件中

    }

    /**
     * Routes taps. Fields open their pickers, element texts toggle their elements, and the two
     * buttons save the layout. Any id not listed falls through to default and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.quarator.bykSellPad.R.id.back:
                finish();
                break;
            case com.quarator.bykSellPad.R.id.tx_ljdk://连接端口
                showConnectionTypeDialog();
                break;
            case com.quarator.bykSellPad.R.id.ed_bqyt://标签用途
                showTagTypeDialog();
                break;
            case com.quarator.bykSellPad.R.id.tx_dyj://打印机
                showPrinterModelDialog();
                break;
            case com.quarator.bykSellPad.R.id.tx_usbsel://下拉2
                // The USB printers are queried here only to decide whether to open the list;
                // showUsbPortDialog queries again to fill it. A null or empty result shows a
                // message instead.
                List<String> stringList = ReceiptPrinter.findXprinterDevices(TagSettingActivity.this);
                if (stringList != null && stringList.size() > 0) {
                    showUsbPortDialog();
                } else {
                    showConfirmDialog("找不到USB端口");
                }
                break;
            case com.quarator.bykSellPad.R.id.tx_ly://蓝牙名称
                openBluetoothSelector();
                break;
            case com.quarator.bykSellPad.R.id.tx_wlip://ip地址
                showIpInputDialog();
                break;
            // The tap flips the checkbox, and the preview element follows the new state. Its
            // position is untouched, so an element shown again reappears where it was.
            case com.quarator.bykSellPad.R.id.tx_proName:
                nameCheck.setChecked(!nameCheck.isChecked());
                if (nameCheck.isChecked()) {
                    nameView.setVisibility(View.VISIBLE);
                } else {
                    nameView.setVisibility(View.GONE);
                }
                break;
            case com.quarator.bykSellPad.R.id.tx_proCode:
                codeCheck.setChecked(!codeCheck.isChecked());
                if (codeCheck.isChecked()) {
                    // The barcode element is shown or hidden just like the text elements; only its
                    // tinting differs.
                    selectedBarcodeView.setVisibility(View.VISIBLE);
                } else {
                    selectedBarcodeView.setVisibility(View.GONE);
                }
                break;
            case com.quarator.bykSellPad.R.id.tx_proPrice:
                priceCheck.setChecked(!priceCheck.isChecked());
                if (priceCheck.isChecked()) {
                    priceView.setVisibility(View.VISIBLE);
                } else {
                    priceView.setVisibility(View.GONE);
                }
                break;
            case com.quarator.bykSellPad.R.id.tx_proVipPrice:
                vipPriceCheck.setChecked(!vipPriceCheck.isChecked());
                if (vipPriceCheck.isChecked()) {
                    vipPriceView.setVisibility(View.VISIBLE);
                } else {
                    vipPriceView.setVisibility(View.GONE);
                }
                break;
            case com.quarator.bykSellPad.R.id.tx_proUnit:
                unitCheck.setChecked(!unitCheck.isChecked());
                if (unitCheck.isChecked()) {
                    unitView.setVisibility(View.VISIBLE);
                } else {
                    unitView.setVisibility(View.GONE);
                }
                break;
            case com.quarator.bykSellPad.R.id.tx_proZdy1:
                custom1Check.setChecked(!custom1Check.isChecked());
                if (custom1Check.isChecked()) {
                    custom1View.setVisibility(View.VISIBLE);
                } else {
                    custom1View.setVisibility(View.GONE);
                }
                break;
            case com.quarator.bykSellPad.R.id.tx_proZdy2:
                custom2Check.setChecked(!custom2Check.isChecked());
                if (custom2Check.isChecked()) {
                    custom2View.setVisibility(View.VISIBLE);
                } else {
                    custom2View.setVisibility(View.GONE);
                }
                break;
            case com.quarator.bykSellPad.R.id.tx_proZdy3:
                custom3Check.setChecked(!custom3Check.isChecked());
                if (custom3Check.isChecked()) {
                    custom3View.setVisibility(View.VISIBLE);
                } else {
                    custom3View.setVisibility(View.GONE);
                }
                break;
            case com.quarator.bykSellPad.R.id.tx_proAddress:
                addressCheck.setChecked(!addressCheck.isChecked());
                if (addressCheck.isChecked()) {
                    candiView.setVisibility(View.VISIBLE);
                } else {
                    candiView.setVisibility(View.GONE);
                }
                break;
            case com.quarator.bykSellPad.R.id.tx_proShopRank:
                shopRankCheck.setChecked(!shopRankCheck.isChecked());
                if (shopRankCheck.isChecked()) {
                    shopRankView.setVisibility(View.VISIBLE);
                } else {
                    shopRankView.setVisibility(View.GONE);
                }
                break;
            case com.quarator.bykSellPad.R.id.tx_proTime:
                timeCheck.setChecked(!timeCheck.isChecked());
                if (timeCheck.isChecked()) {
                    printDataView.setVisibility(View.VISIBLE);
                } else {
                    printDataView.setVisibility(View.GONE);
                }
                break;
            case com.quarator.bykSellPad.R.id.tx_proBrand:
                brandCheck.setChecked(!brandCheck.isChecked());
                if (brandCheck.isChecked()) {
                    brandView.setVisibility(View.VISIBLE);
                } else {
                    brandView.setVisibility(View.GONE);
                }
                break;
            case com.quarator.bykSellPad.R.id.tx_proMd:
                mdCheck.setChecked(!mdCheck.isChecked());
                if (mdCheck.isChecked()) {
                    shopNameView.setVisibility(View.VISIBLE);
                } else {
                    shopNameView.setVisibility(View.GONE);
                }
                break;
            case com.quarator.bykSellPad.R.id.tx_proPackData:
                packDateCheck.setChecked(!packDateCheck.isChecked());
                if (packDateCheck.isChecked()) {
                    packDateView.setVisibility(View.VISIBLE);
                } else {
                    packDateView.setVisibility(View.GONE);
                }
                break;
            case com.quarator.bykSellPad.R.id.tx_proBzq:
                shelfLifeCheck.setChecked(!shelfLifeCheck.isChecked());
                if (shelfLifeCheck.isChecked()) {
                    shelfLifeView.setVisibility(View.VISIBLE);
                } else {
                    shelfLifeView.setVisibility(View.GONE);
                }
                break;
            case com.quarator.bykSellPad.R.id.tx_proDinData:
                orderDateCheck.setChecked(!orderDateCheck.isChecked());
                if (orderDateCheck.isChecked()) {
                    orderDateView.setVisibility(View.VISIBLE);
                } else {
                    orderDateView.setVisibility(View.GONE);
                }
                break;
            case com.quarator.bykSellPad.R.id.tx_proNet:
                netCheck.setChecked(!netCheck.isChecked());
                if (netCheck.isChecked()) {
                    netView.setVisibility(View.VISIBLE);
                } else {
                    netView.setVisibility(View.GONE);
                }
                break;
            case com.quarator.bykSellPad.R.id.tx_proTotalPrice:
                totalPriceCheck.setChecked(!totalPriceCheck.isChecked());
                if (totalPriceCheck.isChecked()) {
                    totalPriceView.setVisibility(View.VISIBLE);
                } else {
                    totalPriceView.setVisibility(View.GONE);
                }
                break;
            case com.quarator.bykSellPad.R.id.tx_proDinDanCode:
                orderCodeCheck.setChecked(!orderCodeCheck.isChecked());
                if (orderCodeCheck.isChecked()) {
                    orderCodeView.setVisibility(View.VISIBLE);
                } else {
                    orderCodeView.setVisibility(View.GONE);
                }
                break;
            case com.quarator.bykSellPad.R.id.tx_proNorms:
                normsCheck.setChecked(!normsCheck.isChecked());
                if (normsCheck.isChecked()) {
                    normsView.setVisibility(View.VISIBLE);
                } else {
                    normsView.setVisibility(View.GONE);
                }
                break;
            case com.quarator.bykSellPad.R.id.tx_proPriceText:
                priceTextCheck.setChecked(!priceTextCheck.isChecked());
                if (priceTextCheck.isChecked()) {
                    priceTextView.setVisibility(View.VISIBLE);
                } else {
                    priceTextView.setVisibility(View.GONE);
                }
                break;
            case com.quarator.bykSellPad.R.id.tx_proBzDataText:
                shelfTextCheck.setChecked(!shelfTextCheck.isChecked());
                if (shelfTextCheck.isChecked()) {
                    shelfTextView.setVisibility(View.VISIBLE);
                } else {
                    shelfTextView.setVisibility(View.GONE);
                }
                break;
            case com.quarator.bykSellPad.R.id.tx_proBaoZhiDataText:
                packTextCheck.setChecked(!packTextCheck.isChecked());
                if (packTextCheck.isChecked()) {
                    packTextView.setVisibility(View.VISIBLE);
                } else {
                    packTextView.setVisibility(View.GONE);
                }
                break;
            case com.quarator.bykSellPad.R.id.but_baocun:
                // Saving reads the preview as it is now, including positions changed by dragging
                // since the last load.
                saveTagSettings();
                break;
            case com.quarator.bykSellPad.R.id.but_baocun_cs:
                // previewTag still runs if saveTagSettings returned early on an empty size field,
                // so in that case it works with whatever was stored before.
                saveTagSettings();
                previewTag();
                break;

            default:
                break;
        }
    }

    /**
     * Checks the three size fields, copies every element's checkbox state and current view bounds
     * into a new TagPrintSetting, adds the printer and port, and stores the JSON under the key
     * chosen by the use text. Hidden elements are saved too, with their visible flag false.
     */
    private void saveTagSettings() {
        TagPrintSetting setting = new TagPrintSetting();

        // Each empty field stops the save with a message. The barcode height field is not checked,
        // because the barcode height is read from the view.
        if (TextUtils.isEmpty(widthEdit.getText().toString())) {
            showConfirmDialog("标签宽不能为空!");
            return;
        }
        if (TextUtils.isEmpty(heightEdit.getText().toString())) {
            showConfirmDialog("标签高不能为空!");
            return;
        }
        if (TextUtils.isEmpty(gapEdit.getText().toString())) {
            showConfirmDialog("标签间隙不能为空!");
            return;
        }

        // Non-numeric text in any of the three fields makes parseInt throw, since only emptiness
        // was checked above.
        int tagWidth = Integer.parseInt(widthEdit.getText().toString());
        int tagHeight = Integer.parseInt(heightEdit.getText().toString());
        int tagGap = Integer.parseInt(gapEdit.getText().toString());

        setting.tagWidth = tagWidth;
        setting.tagHeight = tagHeight;
        setting.tagGap = tagGap;

        // name
        setting.proName.visible = nameCheck.isChecked();
        // Coordinates are the view's left and top inside its parent, in pixels. That is the same
        // frame setViewBounds uses to place the element again on load.
        setting.proName.x = nameView.getLeft();
        setting.proName.y = nameView.getTop();
        setting.proName.width = nameView.getWidth();
        setting.proName.height = nameView.getHeight();

        // price
        setting.proPrice.visible = priceCheck.isChecked();
        setting.proPrice.x = priceView.getLeft();
        setting.proPrice.y = priceView.getTop();
        setting.proPrice.width = priceView.getWidth();
        setting.proPrice.height = priceView.getHeight();

        // unit
        setting.proUnit.visible = unitCheck.isChecked();
        setting.proUnit.x = unitView.getLeft();
        setting.proUnit.y = unitView.getTop();
        setting.proUnit.width = unitView.getWidth();
        setting.proUnit.height = unitView.getHeight();

        // code
        setting.proCode.visible = codeCheck.isChecked();
        // The barcode's height is read from the laid-out view. On load this value returns through
        // the barcode height field.
        setting.proCode.x = selectedBarcodeView.getLeft();
        setting.proCode.y = selectedBarcodeView.getTop();
        setting.proCode.width = selectedBarcodeView.getWidth();
        setting.proCode.height = selectedBarcodeView.getHeight();

        // vipPrice
        setting.proVipPrice.visible = vipPriceCheck.isChecked();
        setting.proVipPrice.x = vipPriceView.getLeft();
        setting.proVipPrice.y = vipPriceView.getTop();
        setting.proVipPrice.width = vipPriceView.getWidth();
        setting.proVipPrice.height = vipPriceView.getHeight();

        // proZdy1
        setting.proZdy1.visible = custom1Check.isChecked();
        setting.proZdy1.x = custom1View.getLeft();
        setting.proZdy1.y = custom1View.getTop();
        setting.proZdy1.width = custom1View.getWidth();
        setting.proZdy1.height = custom1View.getHeight();
        // Custom elements also store their displayed text, whether that is typed text or the
        // default caption, so load can restore it.
        setting.proZdy1.text = custom1View.getText().toString();

        // proZdy2
        setting.proZdy2.visible = custom2Check.isChecked();
        setting.proZdy2.x = custom2View.getLeft();
        setting.proZdy2.y = custom2View.getTop();
        setting.proZdy2.width = custom2View.getWidth();
        setting.proZdy2.height = custom2View.getHeight();
        setting.proZdy2.text = custom2View.getText().toString();

        // proZdy3
        setting.proZdy3.visible = custom3Check.isChecked();
        setting.proZdy3.x = custom3View.getLeft();
        setting.proZdy3.y = custom3View.getTop();
        setting.proZdy3.width = custom3View.getWidth();
        setting.proZdy3.height = custom3View.getHeight();
        setting.proZdy3.text = custom3View.getText().toString();

        // address
        setting.proAddress.visible = addressCheck.isChecked();
        setting.proAddress.x = candiView.getLeft();
        setting.proAddress.y = candiView.getTop();
        setting.proAddress.width = candiView.getWidth();
        setting.proAddress.height = candiView.getHeight();

        // shopRank
        setting.proRank.visible = shopRankCheck.isChecked();
        setting.proRank.x = shopRankView.getLeft();
        setting.proRank.y = shopRankView.getTop();
        setting.proRank.width = shopRankView.getWidth();
        setting.proRank.height = shopRankView.getHeight();

        // time
        setting.proPrintData.visible = timeCheck.isChecked();
        setting.proPrintData.x = printDataView.getLeft();
        setting.proPrintData.y = printDataView.getTop();
        setting.proPrintData.width = printDataView.getWidth();
        setting.proPrintData.height = printDataView.getHeight();

        // brand
        setting.proShopBrandName.visible = brandCheck.isChecked();
        setting.proShopBrandName.x = brandView.getLeft();
        setting.proShopBrandName.y = brandView.getTop();
        setting.proShopBrandName.width = brandView.getWidth();
        setting.proShopBrandName.height = brandView.getHeight();

        // md (mall/store)
        setting.proMallName.visible = mdCheck.isChecked();
        setting.proMallName.x = shopNameView.getLeft();
        setting.proMallName.y = shopNameView.getTop();
        setting.proMallName.width = shopNameView.getWidth();
        setting.proMallName.height = shopNameView.getHeight();

        // packDate
        setting.proPackageData.visible = packDateCheck.isChecked();
        setting.proPackageData.x = packDateView.getLeft();
        setting.proPackageData.y = packDateView.getTop();
        setting.proPackageData.width = packDateView.getWidth();
        setting.proPackageData.height = packDateView.getHeight();

        // shelfLife
        setting.proBzq.visible = shelfLifeCheck.isChecked();
        setting.proBzq.x = shelfLifeView.getLeft();
        setting.proBzq.y = shelfLifeView.getTop();
        setting.proBzq.width = shelfLifeView.getWidth();
        setting.proBzq.height = shelfLifeView.getHeight();

        // orderDate
        setting.proOrderTime.visible = orderDateCheck.isChecked();
        setting.proOrderTime.x = orderDateView.getLeft();
        setting.proOrderTime.y = orderDateView.getTop();
        setting.proOrderTime.width = orderDateView.getWidth();
        setting.proOrderTime.height = orderDateView.getHeight();

        // net
        setting.proNetWeight.visible = netCheck.isChecked();
        setting.proNetWeight.x = netView.getLeft();
        setting.proNetWeight.y = netView.getTop();
        setting.proNetWeight.width = netView.getWidth();
        setting.proNetWeight.height = netView.getHeight();

        // totalPrice
        setting.proTotalPrice.visible = totalPriceCheck.isChecked();
        setting.proTotalPrice.x = totalPriceView.getLeft();
        setting.proTotalPrice.y = totalPriceView.getTop();
        setting.proTotalPrice.width = totalPriceView.getWidth();
        setting.proTotalPrice.height = totalPriceView.getHeight();

        // orderCode
        setting.proOrderId.visible = orderCodeCheck.isChecked();
        setting.proOrderId.x = orderCodeView.getLeft();
        setting.proOrderId.y = orderCodeView.getTop();
        setting.proOrderId.width = orderCodeView.getWidth();
        setting.proOrderId.height = orderCodeView.getHeight();

        // norms
        setting.proGg.visible = normsCheck.isChecked();
        setting.proGg.x = normsView.getLeft();
        setting.proGg.y = normsView.getTop();
        setting.proGg.width = normsView.getWidth();
        setting.proGg.height = normsView.getHeight();

        // priceText
        setting.proPriceText.visible = priceTextCheck.isChecked();
        setting.proPriceText.x = priceTextView.getLeft();
        setting.proPriceText.y = priceTextView.getTop();
        setting.proPriceText.width = priceTextView.getWidth();
        setting.proPriceText.height = priceTextView.getHeight();

        // shelfText
        setting.proPackageDataText.visible = shelfTextCheck.isChecked();
        setting.proPackageDataText.x = shelfTextView.getLeft();
        setting.proPackageDataText.y = shelfTextView.getTop();
        setting.proPackageDataText.width = shelfTextView.getWidth();
        setting.proPackageDataText.height = shelfTextView.getHeight();

        // packText
        setting.proBzqText.visible = packTextCheck.isChecked();
        setting.proBzqText.x = packTextView.getLeft();
        setting.proBzqText.y = packTextView.getTop();
        setting.proBzqText.width = packTextView.getWidth();
        setting.proBzqText.height = packTextView.getHeight();

        // printer
        setting.labeler = printerEdit.getText().toString();

        // port
        String sType = connectionTypeEdit.getText().toString();
        // Empty or unrecognised connection text leaves port and portAddress as the new
        // TagPrintSetting holds them.
        if (!TextUtils.isEmpty(sType)) {
            if (sType.equals(connectionTypes.get(0).getLabel1())) {
                setting.port = 0;
                String address = wifiIpText.getText().toString();
                if (!TextUtils.isEmpty(address)) {
                    // An empty address field also leaves portAddress as the new object holds it,
                    // rather than storing an empty string.
                    setting.portAddress = address;
                }
            } else if (sType.equals(connectionTypes.get(1).getLabel1())) {
                setting.port = 1;
                String address = usbPortText.getText().toString();
                if (!TextUtils.isEmpty(address)) {
                    setting.portAddress = address;
                }
            } else if (sType.equals(connectionTypes.get(2).getLabel1())) {
                setting.port = 2;
                // For Bluetooth, the stored address comes from bluetoothAddress, not from the
                // displayed name text.
                if (!TextUtils.isEmpty(bluetoothAddress)) {
                    setting.portAddress = bluetoothAddress;
                }
            }
        }

        Gson gson = new Gson();
        String json = gson.toJson(setting);

        // Only the two known use labels store anything. With any other text, including empty,
        // nothing is saved and no toast appears, even though validation has already passed.
        if (tagTypeEdit.getText().toString().equals("条码标签")) {
            Hawk.put("tagjson", json);
            BaseApp.showToast("保存成功!");
        } else if (tagTypeEdit.getText().toString().equals("货架标签")) {
            Hawk.put("tagHjjson", json);
            BaseApp.showToast("保存成功!");
        }
    }

    /**
     * Passes the use label and its id, 0 or 1, which match the ids in tagTypes and the types in
     * loadTagSettings. Any other use text calls nothing.
     */
    private void previewTag() {
        if (tagTypeEdit.getText().toString().equals("条码标签")) {
            BaseApp.printTag("条码标签", true, null, 0);
        } else if (tagTypeEdit.getText().toString().equals("货架标签")) {
            BaseApp.printTag("货架标签", true, null, 1);
        }
    }

    /**
     * Sizes the view to right minus left by bottom minus top and anchors it to all four parent
     * edges, so the margins alone fix its place. For example, a parent 400 wide with left 30 and
     * width 80 gives right 110 and a right margin of 290. The parent must already be laid out,
     * because its width and height feed the right and bottom margins.
     */
    private void layoutDragView(View view, int left, int top, int right, int bottom) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) (right - left), (int) (bottom - top));
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        ViewGroup parent = (ViewGroup) view.getParent();
        int rightMargin = parent.getWidth() - right;
        int bottomMargin = parent.getHeight() - bottom;
        lp.setMargins(left, top, rightMargin, bottomMargin);
        view.setLayoutParams(lp);
    }


    /**
     * Handles both selection and dragging for every preview element. It returns true, so the
     * element consumes the whole gesture and no click fires on it.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            // Moves the element by the step since the previous event. For example, a down at raw x
            // 100 and a move to 105 give deltaX 5, and a left of 20 becomes 25; y is handled the
            // same way.
            case MotionEvent.ACTION_MOVE:
                lastRawY = (int) event.getRawY();
                lastRawX = (int) event.getRawX();
                deltaY = lastRawY - downRawY;
                deltaX = lastRawX - downRawX;

                int currentLeft = view.getLeft();
                int currentTop = view.getTop();
                int newLeft = currentLeft + deltaX;
                int newTop = currentTop + deltaY;
                int newRight = newLeft + view.getWidth();
                int newBottom = newTop + view.getHeight();

                layoutDragView(view, newLeft, newTop, newRight, newBottom);

                // Resetting the start point to this event keeps the next step relative to it.
                // Since currentLeft already includes earlier steps, measuring from the original
                // down point would add them again on every move.
                downRawX = lastRawX;
                downRawY = lastRawY;

                xCoorEdit.setText(newLeft + "");
                yCoorEdit.setText(newTop + "");
                break;
            // Records the start point and makes this element the selection, then shows its left
            // and top in the coordinate fields.
            case MotionEvent.ACTION_DOWN:
                downRawX = (int) event.getRawX();
                downRawY = (int) event.getRawY();
                lastRawX = downRawX;
                lastRawY = downRawY;

                // The previous selection goes back to white unless it was the barcode, and the new
                // one is tinted unless it is the barcode. Touching the same element again just
                // tints it again.
                if (selectedView != null && selectedViewId != com.quarator.bykSellPad.R.id.er_wm) {
                    selectedView.setBackgroundColor(Color.parseColor("#ffffff"));
                }
                if (view.getId() != com.quarator.bykSellPad.R.id.er_wm) {
                    view.setBackgroundColor(Color.parseColor("#8BC34A"));
                }

                selectedViewId = view.getId();
                selectedView = view;

                int left = view.getLeft();
                int top = view.getTop();

                xCoorEdit.setText(left + "");
                yCoorEdit.setText(top + "");

                // Draws the element above its siblings so it stays visible while dragged across
                // them.
                view.bringToFront();
                // Only the three custom elements enable the text field and fill it with their
                // current text. Any other element clears and disables it. Because selectedView
                // already points at the new element, the watcher that fires on this setText writes
                // to the new selection, not the old one.
                if (view.getId() == com.quarator.bykSellPad.R.id.pro_zdy1) {
                    textContentEdit.setEnabled(true);
                    textContentEdit.setText(custom1View.getText().toString());
                } else if (view.getId() == com.quarator.bykSellPad.R.id.pro_zdy2) {
                    textContentEdit.setEnabled(true);
                    textContentEdit.setText(custom2View.getText().toString());
                } else if (view.getId() == com.quarator.bykSellPad.R.id.pro_zdy3) {
                    textContentEdit.setEnabled(true);
                    textContentEdit.setText(custom3View.getText().toString());
                } else {
                    textContentEdit.setText("");
                    textContentEdit.setEnabled(false);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void setViewBounds(View view, int left, int top, int width, int height) {
        // Gives the view its saved width and height. Only the left and top margins place it.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(width, height);
        marginLayoutParams.setMargins(left, top, 0, 0);
        // The RelativeLayout params copy the width, height and margins from the margin params and
        // carry no alignment rules. The view therefore sits at the parent's top-left corner,
        // offset by left and top.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(marginLayoutParams);
        view.setLayoutParams(layoutParams);
    }


    /**
     * Opens a list of the three connection types on the shared list layout, with its confirm
     * button hidden. A pick updates the checked flags, writes the label into the connection field,
     * whose watcher switches the address row, and closes the dialog.
     */
    private void showConnectionTypeDialog() {
        if (connectionTypeDialog != null && connectionTypeDialog.isAdded())
            return;

        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setBodyView(com.quarator.bykSellPad.R.layout.dloag_select, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {

                setupDialogWindow(connectionTypeDialog);
                RecyclerView recyclerView = view.findViewById(com.quarator.bykSellPad.R.id.rec_views);
                ImageView backBtn = view.findViewById(com.quarator.bykSellPad.R.id.dlo_finsh);
                TextView titleText = view.findViewById(com.quarator.bykSellPad.R.id.title_hav);
                Button okBtn = view.findViewById(com.quarator.bykSellPad.R.id.but_queding);
                okBtn.setVisibility(View.GONE);
                titleText.setText("打印机连接端口");

                backBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (connectionTypeDialog != null) {
                            connectionTypeDialog.dismiss();
                        }
                    }
                });

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TagSettingActivity.this, RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(linearLayoutManager);
                connectionTypeAdapter = new PrintItemAdapter(TagSettingActivity.this);
                // The checked flags are set on connectionTypes itself, so they persist between
                // openings and the flags set by loadTagSettings show as the current choice.
                connectionTypeAdapter.setNewData(connectionTypes);
                recyclerView.setAdapter(connectionTypeAdapter);

                connectionTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        CheckableLabelItem bean = (CheckableLabelItem) adapter.getData().get(position);

                        // Single selection by id: the clicked entry is checked and every other
                        // entry is unchecked.
                        for (int i = 0; i < connectionTypes.size(); i++) {
                            if (bean.getId() == connectionTypes.get(i).getId()) {
                                connectionTypes.get(i).setChecked(true);
                            } else {
                                connectionTypes.get(i).setChecked(false);
                            }
                        }
                        connectionTypeEdit.setText(bean.getLabel1());
                        adapter.notifyDataSetChanged();
                        if (connectionTypeDialog != null) {
                            connectionTypeDialog.dismiss();
                        }
                    }
                });
            }
        });

        // The handle is stored only after show returns; setupDialogWindow inside the body callback
        // reads it.
        connectionTypeDialog = builder.show(getSupportFragmentManager());
    }

    /**
     * The same pattern as the connection list. A pick writes the label into tagTypeEdit, and that
     * field's watcher reloads the saved layout for the chosen use.
     */
    private void showTagTypeDialog() {
        if (tagTypeDialog != null && tagTypeDialog.isAdded())
            return;

        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setBodyView(com.quarator.bykSellPad.R.layout.dloag_select, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {

                setupDialogWindow(tagTypeDialog);
                RecyclerView recyclerView = view.findViewById(com.quarator.bykSellPad.R.id.rec_views);
                ImageView backBtn = view.findViewById(com.quarator.bykSellPad.R.id.dlo_finsh);
                TextView titleText = view.findViewById(com.quarator.bykSellPad.R.id.title_hav);
                Button okBtn = view.findViewById(com.quarator.bykSellPad.R.id.but_queding);
                okBtn.setVisibility(View.GONE);
                titleText.setText("标签用途");

                backBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (tagTypeDialog != null) {
                            tagTypeDialog.dismiss();
                        }
                    }
                });

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TagSettingActivity.this, RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(linearLayoutManager);
                tagTypeAdapter = new PrintItemAdapter(TagSettingActivity.this);
                tagTypeAdapter.setNewData(tagTypes);
                recyclerView.setAdapter(tagTypeAdapter);

                tagTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        CheckableLabelItem bean = (CheckableLabelItem) adapter.getData().get(position);

                        for (int i1 = 0; i1 < tagTypes.size(); i1++) {
                            if (bean.getId() == tagTypes.get(i1).getId()) {
                                tagTypes.get(i1).setChecked(true);
                            } else {
                                tagTypes.get(i1).setChecked(false);
                            }
                        }
                        tagTypeEdit.setText(bean.getLabel1());
                        adapter.notifyDataSetChanged();
                        if (tagTypeDialog != null) {
                            tagTypeDialog.dismiss();
                        }
                    }
                });
            }
        });

        tagTypeDialog = builder.show(getSupportFragmentManager());
    }

    /**
     * Unlike the other pickers, its handle is cleared to null on back and on pick, so the isAdded
     * guard sees null next time. A pick only updates the checked flags on printerModels.
     */
    private void showPrinterModelDialog() {
        if (printerModelDialog != null && printerModelDialog.isAdded())
            return;

        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setBodyView(com.quarator.bykSellPad.R.layout.dloag_select, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {

                setupDialogWindow(printerModelDialog);
                RecyclerView recyclerView = view.findViewById(com.quarator.bykSellPad.R.id.rec_views);
                ImageView backBtn = view.findViewById(com.quarator.bykSellPad.R.id.dlo_finsh);
                TextView titleText = view.findViewById(com.quarator.bykSellPad.R.id.title_hav);
                Button okBtn = view.findViewById(com.quarator.bykSellPad.R.id.but_queding);
                okBtn.setVisibility(View.GONE);
                titleText.setText("标签机");

                backBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (printerModelDialog != null) {
                            printerModelDialog.dismiss();
                            printerModelDialog = null;
                        }
                    }
                });

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TagSettingActivity.this, RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(linearLayoutManager);
                printerModelAdapter = new PrintItemAdapter(TagSettingActivity.this);
                printerModelAdapter.setNewData(printerModels);
                recyclerView.setAdapter(printerModelAdapter);

                printerModelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        CheckableLabelItem bean = (CheckableLabelItem) adapter.getData().get(position);

                        for (int i = 0; i < printerModels.size(); i++) {
                            if (bean.getId() == printerModels.get(i).getId()) {
                                printerModels.get(i).setChecked(true);
                            } else {
                                printerModels.get(i).setChecked(false);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        if (printerModelDialog != null) {
                            printerModelDialog.dismiss();
                            printerModelDialog = null;
                        }
                    }
                });
            }
        });

        printerModelDialog = builder.show(getSupportFragmentManager());
    }


    /**
     * Rebuilds the port list from findXprinterDevices each time it opens, with ids equal to list
     * positions and the port matching the current text pre-checked. A pick writes the port into
     * usbPortText at once. OK also stores it under bq_ment, while closing with back keeps the new
     * text but skips that store.
     */
    private void showUsbPortDialog() {
        if (usbPortDialog != null && usbPortDialog.isAdded())
            return;

        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setBodyView(com.quarator.bykSellPad.R.layout.dloag_select, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {

                setupDialogWindow(usbPortDialog);
                RecyclerView recyclerView = view.findViewById(com.quarator.bykSellPad.R.id.rec_views);
                ImageView backBtn = view.findViewById(com.quarator.bykSellPad.R.id.dlo_finsh);
                TextView titleText = view.findViewById(com.quarator.bykSellPad.R.id.title_hav);
                Button okBtn = view.findViewById(com.quarator.bykSellPad.R.id.but_queding);
                titleText.setText("USB端口");

                backBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (usbPortDialog != null) {
                            usbPortDialog.dismiss();
                        }
                    }
                });

                // If the query returns null or an empty list, the dialog shows an empty list.
                List<String> stringList = ReceiptPrinter.findXprinterDevices(TagSettingActivity.this);
                List<CheckableLabelItem> searchHistoryBeans = new ArrayList<>();
                if (stringList != null && stringList.size() > 0) {
                    for (int i = 0; i < stringList.size(); i++) {
                        if (usbPortText.getText().toString().equals(stringList.get(i))) {
                            searchHistoryBeans.add(new CheckableLabelItem(i, stringList.get(i), "", true));
                        } else {
                            searchHistoryBeans.add(new CheckableLabelItem(i, stringList.get(i), "", false));
                        }
                    }
                }

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TagSettingActivity.this, RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(linearLayoutManager);
                usbPortAdapter = new PrintItemAdapter(TagSettingActivity.this);
                usbPortAdapter.setNewData(searchHistoryBeans);
                recyclerView.setAdapter(usbPortAdapter);

                usbPortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        CheckableLabelItem bean = (CheckableLabelItem) adapter.getData().get(position);

                        for (int i = 0; i < searchHistoryBeans.size(); i++) {
                            if (bean.getId() == searchHistoryBeans.get(i).getId()) {
                                searchHistoryBeans.get(i).setChecked(true);
                            } else {
                                searchHistoryBeans.get(i).setChecked(false);
                            }
                        }
                        usbPortText.setText(bean.getLabel1());
                        adapter.notifyDataSetChanged();
                    }
                });
                // OK stores whatever usbPortText holds, even if no row was picked in this opening.
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String portText = usbPortText.getText().toString();
                        Hawk.put("bq_ment", portText);
                        if (usbPortDialog != null) {
                            usbPortDialog.dismiss();
                        }
                    }
                });
            }
        });

        usbPortDialog = builder.show(getSupportFragmentManager());
    }

    /**
     * Non-empty input becomes the displayed Wi-Fi address and is stored under bq_ment. Empty input
     * shows a message and keeps the dialog open. The text is not checked for address format.
     */
    private void showIpInputDialog() {
        if (ipInputDialog != null && ipInputDialog.isAdded())
            return;

        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setBodyView(com.quarator.bykSellPad.R.layout.dloag_ear, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {

                setupDialogWindow(ipInputDialog);
                final EditText editText = view.findViewById(com.quarator.bykSellPad.R.id.ed_ipaddress);
                TextView submitBtn = view.findViewById(com.quarator.bykSellPad.R.id.tx_qr);
                ImageView backBtn = view.findViewById(com.quarator.bykSellPad.R.id.dlo_finsh);
                TextView titleView = view.findViewById(com.quarator.bykSellPad.R.id.title_hav);
                titleView.setText("IP地址");
                backBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ipInputDialog != null) {
                            ipInputDialog.dismiss();
                        }
                    }
                });

                submitBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String result = editText.getText().toString();
                        if (!TextUtils.isEmpty(result)) {
                            wifiIpText.setText(editText.getText().toString());
                            Hawk.put("bq_ment", wifiIpText.getText().toString());
                            if (ipInputDialog != null) {
                                ipInputDialog.dismiss();
                            }
                        } else {
                            showConfirmDialog("请输入IP地址");
                        }

                    }
                });
            }
        });
        ipInputDialog = builder.show(getSupportFragmentManager());
    }




    /**
     * Only delegates; every Bluetooth step starts in checkBluetoothAndScan.
     */
    private void openBluetoothSelector() {
       checkBluetoothAndScan();

    }
    /**
     * If Bluetooth is off, it asks the system to enable it with request code REQUEST_ENABLE_BT and
     * returns without scanning or showing the picker.
     */
    public void checkBluetoothAndScan() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (!bluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
            return;
        } else {
            startBluetoothDiscovery();
        }
    }
    private static final int REQUEST_ENABLE_BT = 1;
    /**
     * Starts discovery unless it is already running, registers discoveryReceiver for found devices
     * and for the end of discovery, and reloads the paired devices. The picker opens only when at
     * least one paired device exists; with none, discovery still runs but no dialog appears.
     */
    private void startBluetoothDiscovery() {
        if (!bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.startDiscovery();
        }
        IntentFilter filterStart = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        IntentFilter filterEnd = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(discoveryReceiver, filterStart);
        registerReceiver(discoveryReceiver, filterEnd);
        loadBondedDevices();


        // Found devices alone never open the dialog; at least one paired device is required.
        if (bondedDevices.size() > 0) {
            CircleDialog.Builder builder = new CircleDialog.Builder();
            builder.setBodyView(com.quarator.bykSellPad.R.layout.dloag_selectbt, new OnCreateBodyViewListener() {
                @Override
                public void onCreateBodyView(View view) {

                    setupDialogWindow(bluetoothDialog);
                    RecyclerView recyclerView = view.findViewById(com.quarator.bykSellPad.R.id.rec_views);
                    ImageView backBtn = view.findViewById(com.quarator.bykSellPad.R.id.dlo_finsh);
                    TextView titleText = view.findViewById(com.quarator.bykSellPad.R.id.title_hav);
                    RecyclerView recyclerView2 = view.findViewById(com.quarator.bykSellPad.R.id.rec_views2);
                    Button okBtn = view.findViewById(com.quarator.bykSellPad.R.id.but_queding);
                    titleText.setText("蓝牙");

                    backBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (bluetoothDialog != null) {
                                bluetoothDialog.dismiss();
                            }
                        }
                    });



                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TagSettingActivity.this, RecyclerView.VERTICAL, false);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    bluetoothDeviceAdapter = new PrintItemAdapter(TagSettingActivity.this);
                    // The upper list shows paired devices; the lower one, filled further down,
                    // shows devices discovered by this or earlier scans.
                    bluetoothDeviceAdapter.setNewData(bondedDevices);
                    recyclerView.setAdapter(bluetoothDeviceAdapter);

                    bluetoothDeviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Marks the clicked paired device as checked, shows its name in the
                            // Bluetooth field and keeps its address from label2 for saving.
                            CheckableLabelItem beans = (CheckableLabelItem) adapter.getData().get(position);
                            for (int j = 0; j < bondedDevices.size(); j++) {
                                if (beans.getLabel1() == bondedDevices.get(j).getLabel1()) {
                                    bondedDevices.get(j).setChecked(true);
                                    bluetoothNameText.setText(bondedDevices.get(j).getLabel1());
                                } else {
                                    bondedDevices.get(j).setChecked(false);
                                }
                            }
                            bluetoothAddress = beans.getLabel2();
                            adapter.notifyDataSetChanged();
                        }
                    });


                    // The found list is a snapshot of foundDevices when the body is built, so
                    // devices discovered afterwards appear only the next time the dialog opens. If
                    // foundDevices is empty, foundItems keeps its previous rows.
                    if (foundDevices.size() > 0) {
                        foundItems.clear();
                        for (int i = 0; i < foundDevices.size(); i++) {
                            // Each entry splits at the bar into name and address. The row shows
                            // both on two lines and keeps the address as label2. A name that
                            // itself contains a bar moves part of the name into found[1].
                            String[] found = foundDevices.get(i).split("\\|");
                            foundItems.add(new CheckableLabelItem(i, found[0] + "\n" + found[1], found[1], false));
                        }
                    }
                    LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(TagSettingActivity.this, RecyclerView.VERTICAL, false);
                    recyclerView2.setLayoutManager(linearLayoutManager2);
                    foundDeviceAdapter = new PrintItemAdapter(TagSettingActivity.this);
                    foundDeviceAdapter.setNewData(foundItems);
                    recyclerView2.setAdapter(foundDeviceAdapter);
                    foundDeviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            try {
                                // Stops the scan before taking the device. Both the displayed text
                                // and bluetoothAddress become the address, not the name, and this
                                // list's check marks are not changed.
                                if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
                                    bluetoothAdapter.cancelDiscovery(); // 停止扫描
                                }
                                CheckableLabelItem beans = (CheckableLabelItem) adapter.getData().get(position);
                                bluetoothNameText.setText(beans.getLabel2());
                                bluetoothAddress = beans.getLabel2();
                                adapter.notifyDataSetChanged();
                            } catch (Exception e) {
                               e.printStackTrace();
                            }
                        }
                    });



                    // OK stores the current bluetoothAddress under bq_ment, which may still be the
                    // loaded one if nothing was picked. Back closes without storing it.
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Hawk.put("bq_ment", bluetoothAddress);
                            if (bluetoothDialog != null) {
                                bluetoothDialog.dismiss();
                            }
                        }
                    });
                }
            });
            bluetoothDialog = builder.show(getSupportFragmentManager());
        }
    }
    /**
     * Rebuilds bondedDevices from the adapter's paired set. Every row gets id 0, and a device
     * whose name is null is shown as the text null because of the string concatenation.
     */
    private void loadBondedDevices() {
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
        bondedDevices.clear();
        if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                bondedDevices.add(new CheckableLabelItem(0, device.getName() + "",device.getAddress() ,false));
            }
        }
    }


    /**
     * Collects discovered devices as name, bar, address strings. The indexOf check skips a device
     * reported again with the same name and address. The strings are split back into parts when
     * the Bluetooth dialog body is built.
     */
    private BroadcastReceiver discoveryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BluetoothDevice.ACTION_FOUND)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // A null name becomes the text null here, just as in loadBondedDevices.
                String deviceInfo = device.getName() + "|" + device.getAddress();
                if (foundDevices.indexOf(deviceInfo) == -1)  //防止重复添加
                    foundDevices.add(deviceInfo);
            } else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_STARTED)) {

            } else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {

            }

        }
    };

}
