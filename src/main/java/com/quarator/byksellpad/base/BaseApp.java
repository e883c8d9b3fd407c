package com.quarator.byksellpad.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.quarator.byksellpad.greendao.DaoSession;
import com.quarator.byksellpad.util.BannerPresentation;
import com.quarator.byksellpad.util.DatabaseManager;
import com.quarator.byksellpad.util.printer.LabelPrinter;
import com.quarator.byksellpad.util.printer.ReceiptPrinter;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.bean.IncomeReportResponse;
import app.bean2.BasePostBean;
import app.bean2.CartItemBean;
import app.bean2.CartItemBean2;
import app.cloud.ApiConstants;
import app.model.ShopReportBean;
import app.model.TagPrintSetting;
import app.model.TextElement;
import core.device.printer.escpos.ThermalPrinter;
import core.device.printer.escpos.bluetooth.BluetoothPrinterManager;
import core.device.printer.escpos.usb.UsbPrinterManager;

/**
 * The application: opens the settings store (Hawk) and the local database, and wraps request
 * bodies in the envelope the store server and the cloud service read.
 */
public class BaseApp extends Application {

    // Checkout settings, copied from Hawk "gvPos_*" at login (written by PrintSettingFragment).
    /** gvPos_sPLj: split products into units. */
    public static String yesLabel = "是";
    /** gvPos_mLSz: how the total is rounded off. */
    public static String noRoundingLabel = "不抹零";
    /** gvPos_wSCl: how the rounding is done. */
    public static String halfUpRoundingLabel = "四舍五入";
    /** gvPos_wSMlFw: when the rounding applies. */
    public static String checkoutOnlyLabel = "仅结账时执行";
    /** gvPos_jgXs: which price the cart shows. */
    public static String actualPriceLabel = "实际售价";
    /** gvPos_jmXz: product buttons with or without pictures. */
    public static String touchGraphicLabel = "触摸图文";
    /** gvPos_gjLrGjbz: ask for a note when an order is put on hold. */
    public static boolean debugFlag;
    /** gvPos_yybb: announce amounts by voice. */
    public static boolean autoConnectFlag;
    /** gvPos_czCzFa. */
    public static boolean offlineFlag;
    /** gvPos_jfCZ. */
    public static boolean printerBusy;
    /** gvPos_spBcz: what to do with a scanned code that matches no product. */
    public static boolean retryFlag;

    private static BaseApp instance;

    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Hawk.init(this).build();
    }

    /**
     * The session over the local database (DatabaseManager's one open helper over bykSellPad.db,
     * the connection the screens that reset the tables use too), opened on first use.
     */
    public DaoSession getDaoSession() {
        return DatabaseManager.openSession(this);
    }

    public static void showToast(String msg) {
        Toast.makeText(instance, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Wraps a request body (the request bean's JSON) for operation op, as the signed-in user: phone,
     * user and token come from Hawk user_phone, user_id and token.
     */
    public static String encryptPostBody(String json, String op) {
        return buildSignedPostJson((String) Hawk.get("user_phone"), (String) Hawk.get("user_id"), json, op);
    }

    public static String buildPostJson(String json, String op) {
        return encryptPostBody(json, op);
    }

    public static String buildPostString(String json, String op) {
        return encryptPostBody(json, op);
    }

    /** Wraps a request body for operation op on behalf of the given phone and user. */
    public static String buildSignedPostJson(String phone, String userId, String json, String op) {
        BasePostBean bean = new BasePostBean();
        bean.setMethodName(op);
        bean.setJsonStr(json);
        bean.setPhoneNo(phone);
        bean.setUserId(userId);
        bean.setUserToken((String) Hawk.get("token"));
        bean.setTFrom(ApiConstants.appName);
        bean.setPostTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        bean.setRandomStr(UUID.randomUUID().toString().replace("-", ""));
        bean.setUserSign("");
        return new Gson().toJson(bean);
    }

    // ---------------------------------------------------------------- printing
    // Receipt printer settings (Print3_TicketFragment): printsPps brand, prints paper (0 = 58 mm,
    // 1 = 80 mm), equip connection (0 network, 1 USB, 2 Bluetooth), ment its address, ticketCopies,
    // ticketUp header, ticketTall1-3 footers, ticketPwKh blank lines after the receipt. Label
    // printer settings (PrintTicketSettingFragment): printsggm/printsggg size, bq_inter connection,
    // bq_ment address, bq_tickfs copies, bq_jx gap; templates (TagSettingActivity) in
    // tagjson/tagHjjson. A network printer's address is host[:port] (port 9100 when left out),
    // 127.0.0.1 when empty.

    /** The USB receipt printer while its connection is kept open between prints. */
    public static UsbPrinterManager usbPrinterManager;
    /** The printer usbPrinterManager feeds. */
    public static ThermalPrinter printerConnection;
    /** true once the USB receipt printer has been opened. */
    public static boolean printReady;
    /** The device setting usbPrinterManager was opened with. */
    private static String usbPrinterAddress;

    /** Prints run one after the other, off the main thread (network and device writes block). */
    private static final ExecutorService printQueue = Executors.newSingleThreadExecutor();
    private static final int DEFAULT_PRINTER_PORT = 9100;

    public static int getPrintsPps() {
        return intSetting("printsPps", 0);
    }

    public static int getPrintType() {
        return intSetting("prints", 0);
    }

    public static int getEquipType() {
        return intSetting("equip", 0);
    }

    public static String getPrinterAddress() {
        return stringSetting("ment");
    }

    public static int getTicketCopies() {
        return intSetting("ticketCopies", 1);
    }

    public static String getTicketHeader() {
        return stringSetting("ticketUp");
    }

    public static String getTicketFooter1() {
        return stringSetting("ticketTall1");
    }

    public static String getTicketFooter2() {
        return stringSetting("ticketTall2");
    }

    public static String getTicketFooter3() {
        return stringSetting("ticketTall3");
    }

    public static int getTicketPwKh() {
        return intSetting("ticketPwKh", 3);
    }

    public static int getPrintsGgm() {
        return intSetting("printsggm", 0);
    }

    public static int getPrintsGgg() {
        return intSetting("printsggg", 0);
    }

    public static int getTagPort() {
        return intSetting("bq_inter", 0);
    }

    public static int getTagGap() {
        return intSetting("bq_jx", 2);
    }

    public static int getTagTicketCopies() {
        return intSetting("bq_tickfs", 1);
    }

    /** A setting saved as a number or as the text of one (the settings screens do both). */
    private static int intSetting(String key, int def) {
        Object v = Hawk.get(key);
        if (v instanceof Number) return ((Number) v).intValue();
        if (v instanceof String) {
            try {
                return Integer.parseInt(((String) v).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
        return def;
    }

    private static String stringSetting(String key) {
        Object v = Hawk.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    /**
     * Prints on the receipt printer. test: the test page. Otherwise kind picks the slip: 0 a sale
     * (items, order dhId, payment rows pays, title = the change), 6 a purchase or wholesale
     * document (title "采购单据"/"批发单据"), 1 the shift report, 2 a member recharge, 3 member
     * points (all three from report), 4 opens the cash drawer, 5 the product report shopReport.
     */
    public static void printSalesReceipt(final boolean test, final List<CartItemBean2> items,
                                         final IncomeReportResponse report, final String dhId,
                                         final List<TextElement> pays, final String title, final int kind,
                                         final ShopReportBean shopReport) {
        final Resources rs = instance.getResources();
        printQueue.execute(new Runnable() {
            @Override
            public void run() {
                Socket socket = null;
                BluetoothPrinterManager bt = null;
                try {
                    ThermalPrinter printer;
                    int equip = getEquipType();
                    if (equip == 1) {
                        String usbAddress = getPrinterAddress();
                        if (!printReady || usbPrinterManager == null || !usbAddress.equals(usbPrinterAddress)) {
                            printReady = false;
                            if (usbPrinterManager != null) usbPrinterManager.close();
                            usbPrinterManager = new UsbPrinterManager(instance, usbAddress);
                            usbPrinterAddress = usbAddress;
                            printerConnection = new ThermalPrinter(usbPrinterManager.getOutputStream());
                            printReady = true;
                        }
                        printer = printerConnection;
                    } else if (equip == 2) {
                        bt = new BluetoothPrinterManager(instance, getPrinterAddress());
                        printer = new ThermalPrinter(bt.getOutputStream());
                    } else {
                        socket = openSocket(getPrinterAddress());
                        printer = new ThermalPrinter(socket.getOutputStream());
                    }
                    if (test) {
                        ReceiptPrinter.printTestPage(rs, printer);
                    } else if (kind == 0 || kind == 6) {
                        ReceiptPrinter.printOrderReceipt(rs, printer, items, dhId, pays, title);
                    } else if (kind == 1) {
                        ReceiptPrinter.printShiftReport(rs, printer, report);
                    } else if (kind == 2) {
                        ReceiptPrinter.printMemberRechargeReceipt(rs, printer, report);
                    } else if (kind == 3) {
                        ReceiptPrinter.printMemberPointsReceipt(rs, printer, report);
                    } else if (kind == 4) {
                        ReceiptPrinter.openCashDrawer(rs, printer);
                    } else if (kind == 5) {
                        ReceiptPrinter.printShopReport(rs, printer, shopReport);
                    }
                } catch (Exception e) {
                    printReady = false;
                    postToast("打印失败:" + e.getMessage());
                } finally {
                    closeQuietly(socket);
                    if (bt != null) bt.close();
                }
            }
        });
    }

    /** The test page on the USB printer device picked in PrinterSelectDialog. */
    public static void testPrint(final Context context, final String device, String unused) {
        final Resources rs = context.getResources();
        printQueue.execute(new Runnable() {
            @Override
            public void run() {
                UsbPrinterManager usb = null;
                try {
                    usb = new UsbPrinterManager(context, device);
                    ReceiptPrinter.printTestPage(rs, new ThermalPrinter(usb.getOutputStream()));
                } catch (Exception e) {
                    postToast("打印失败:" + e.getMessage());
                } finally {
                    if (usb != null) usb.close();
                }
            }
        });
    }

    /**
     * Prints labels with the template of mode (0 条码标签 "tagjson", otherwise 货架标签 "tagHjjson"):
     * one per product in items, or the template's sample when test. The label printer is the
     * template's connection when it names an address, else the label printer settings.
     */
    public static void printTag(final String kind, final boolean test, final List<CartItemBean2> items, final int mode) {
        Object json = Hawk.get(mode == 0 ? "tagjson" : "tagHjjson");
        final TagPrintSetting tag = json == null ? new TagPrintSetting()
                : new Gson().fromJson(String.valueOf(json), TagPrintSetting.class);
        printQueue.execute(new Runnable() {
            @Override
            public void run() {
                boolean own = !TextUtils.isEmpty(tag.portAddress);
                int port = own ? tag.port : getTagPort();
                String address = own ? tag.portAddress : stringSetting("bq_ment");
                Socket socket = null;
                UsbPrinterManager usb = null;
                BluetoothPrinterManager bt = null;
                try {
                    OutputStream out;
                    if (port == 1) {
                        usb = new UsbPrinterManager(instance, address);
                        out = usb.getOutputStream();
                    } else if (port == 2) {
                        bt = new BluetoothPrinterManager(instance, address);
                        out = bt.getOutputStream();
                    } else {
                        socket = openSocket(address);
                        out = socket.getOutputStream();
                    }
                    LabelPrinter.printLabels(out, tag, test ? null : items, getTagTicketCopies());
                } catch (Exception e) {
                    postToast(kind + "打印失败:" + e.getMessage());
                } finally {
                    closeQuietly(socket);
                    if (usb != null) usb.close();
                    if (bt != null) bt.close();
                }
            }
        });
    }

    private static Socket openSocket(String address) throws IOException {
        String host = TextUtils.isEmpty(address) ? "127.0.0.1" : address.trim();
        int port = DEFAULT_PRINTER_PORT;
        int colon = host.lastIndexOf(':');
        if (colon > 0) {
            port = Integer.parseInt(host.substring(colon + 1).trim());
            host = host.substring(0, colon);
        }
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(host, port), 5000);
        } catch (IOException e) {
            closeQuietly(socket);
            throw e;
        }
        return socket;
    }

    private static void closeQuietly(Socket socket) {
        if (socket == null) return;
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    private static void postToast(final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                showToast(msg);
            }
        });
    }

    // ---------------------------------------------------------------- second screen
    /** The customer-facing screen on the second display, while the "fpxs" switch is on. */
    private static BannerPresentation secondScreen;

    /** Shows the banner and cart screen on the first presentation display, if there is one. */
    public static void showSecondScreen() {
        if (secondScreen != null && secondScreen.isShowing()) {
            secondScreen.loadImages();
            return;
        }
        DisplayManager dm = (DisplayManager) instance.getSystemService(Context.DISPLAY_SERVICE);
        Display[] displays = dm.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION);
        if (displays.length == 0) return;
        secondScreen = new BannerPresentation(instance, displays[0]);
        // from Android 12 the presentation has its own window context, whose type the window must keep
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S) {
            secondScreen.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        }
        secondScreen.show();
    }

    /** Closes the second screen and, while the switch is on, opens it again with the saved images. */
    public static void clearSecondScreen() {
        if (secondScreen != null) {
            secondScreen.dismiss();
            secondScreen = null;
        }
        if (Boolean.TRUE.equals(Hawk.get("fpxs"))) showSecondScreen();
    }

    /** Mirrors the member and the cart on the second screen (isClear empties it). */
    public static void showVipOnSecondScreen(Activity activity, String vipName, String vipMoney, String vipJf,
                                             List<CartItemBean> cartItems, String ysMoney, String yhMoney,
                                             boolean isClear) {
        if (!Boolean.TRUE.equals(Hawk.get("fpxs"))) return;
        if (secondScreen == null) showSecondScreen();
        if (secondScreen != null) {
            secondScreen.showCart(activity, vipName, vipMoney, vipJf, cartItems, ysMoney, yhMoney, isClear);
        }
    }
}
