/*
 * Loads an item table from a tab-separated text file and uploads the rows to a connected device
 * through the TelrinixLSSDK instance held in sdk. startSync registers the callback and listener,
 * then reads device info on a worker thread, sets the SDK encoding, records legacyVersion and
 * opens the port before reporting through onComplete. parsePluFileInBackground reads the file on a
 * second thread, maps header-named columns onto ReaderSettings fields, and hands the rows to
 * uploadItems, which uploads on a third thread and reports through onResult. legacyVersion stays
 * true until device info has been read, so uploading before startSync completes uses that default.
 */
package app.plu;

import telrinix.sdk.TelrinixLSSDK;
import telrinix.sdk.DeviceInfoReader;

import android.annotation.SuppressLint;
import android.util.Log;

import app.model2.Info;
import app.model2.ReaderSettings;
import app.util.FileValidator;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

public class PluSyncManager {

    /**
     * Tab-joined column names, built in the static block in the same spelling that parsePluFile
     * matches, so a file whose first line reuses them maps every column.
     */
    public static StringBuffer itemHeader = new StringBuffer();
    public static StringBuffer buttonHeader = new StringBuffer();
    /**
     * Charset name passed to InputStreamReader when the item file is opened; an unknown name makes
     * the reader constructor throw, which lands in parsePluFile's error callback.
     */
    public static String fileEncoding = "Unicode";
    /**
     * Gates logInfo and logError; while false, nothing is written to the Android log.
     */
    public boolean debug = false;

    /**
     * Second argument to sdk.uploadItems, together with allFieldsEmpty; starts true and is
     * replaced only when queryDeviceInfo reads device info whose version string parses.
     */
    public boolean legacyVersion = true;
    public TelrinixLSSDK sdk = new TelrinixLSSDK();
    /**
     * Reset to null by startSync and filled on the device-info thread only when at least one info
     * record came back.
     */
    public ScaleInfo scaleInfo = null;
    /**
     * Receives every result; each call site checks for null, and all calls are made on worker
     * threads, not the caller's thread.
     */
    public SyncCallback callback = null;
    private ArrayList<Info> list = new ArrayList<>();
    private ArrayList<Info> scaleInfoList = new ArrayList<>();

    // Column headers of the PLU and button text files
    static {
        itemHeader.append("ID");
        itemHeader.append("\t");
        itemHeader.append("ItemCode");
        itemHeader.append("\t");
        itemHeader.append("DepartmentID");
        itemHeader.append("\t");
        itemHeader.append("Name1");
        itemHeader.append("\t");
        itemHeader.append("Price");
        itemHeader.append("\t");
        itemHeader.append("UnitID");
        itemHeader.append("\t");
        itemHeader.append("BarcodeType1");
        itemHeader.append("\t");
        itemHeader.append("Label1ID");
        itemHeader.append("\t");
        itemHeader.append("ProducedDate");
        itemHeader.append("\t");
        itemHeader.append("FreshnessDate");
        itemHeader.append("\t");
        itemHeader.append("ValidDate");
        itemHeader.append("\t");
        itemHeader.append("PackageType");
        itemHeader.append("\t");
        itemHeader.append("PackageWeight");
        itemHeader.append("\t");
        itemHeader.append("PackageRange");
        itemHeader.append("\t");
        itemHeader.append("PackageDays");
        itemHeader.append("\t");
        itemHeader.append("PackageHours");
        itemHeader.append("\t");
        itemHeader.append("TareValue");
        itemHeader.append("\t");
        itemHeader.append("Flag1");
        itemHeader.append("\t");
        itemHeader.append("Flag2");
        itemHeader.append("\t");
        itemHeader.append("Flag3");
        itemHeader.append("\t");
        itemHeader.append("ProducedDateRule");
        itemHeader.append("\t");
        itemHeader.append("FreshnessDateFrom");
        itemHeader.append("\t");
        itemHeader.append("ValidDateFrom");
        itemHeader.append("\t");
        itemHeader.append("PackageDateFrom");
        itemHeader.append("\t");
        itemHeader.append("strSupplier");
        itemHeader.append("\t");
        itemHeader.append("strRegion");
        itemHeader.append("\t");
        itemHeader.append("strComponent");
        itemHeader.append("\t");
        itemHeader.append("strExtension");
        buttonHeader.append("ButtonIndex").append("\t").append("ButtonValue");
    }


    /**
     * Holds the name, version and flags of the first record returned by DeviceInfoReader.
     */
    public class ScaleInfo {
        public String name;
        public String version;
        public int langType;
    }

    public interface SyncCallback
    {
        /**
         * Called once per startSync, with true only when device info reading and sdk.open both
         * finished without an exception.
         */
        void onComplete(boolean result, String info);
        /**
         * The first flag is true only when the file parsed and an upload was attempted;
         * validation, empty-file and parse failures pass false for both flags with a message.
         */
        void onResult(boolean clean, boolean result, String info);
    }

    public PluSyncManager() {
    }


    /**
     * Runs on a new thread so the blocking device read and port open do not hold up startSync's
     * caller.
     */
    private void queryDeviceInfo(final String port) {
        new Thread()
        {
            @Override
            public void run() {
                int ret;
                int langType = 0;
                try {
                    // Only the first record is used; a null or empty list skips the settings
                    // below, yet the port is still opened.
                    ArrayList<Info> arrayList = new DeviceInfoReader(null).readDeviceInfo(port);
                    if (arrayList != null && arrayList.size() > 0) {
                        Info info = arrayList.get(0);
                        int country = info.type;
                        // Country codes 11 and 12 select encoding 1 for the SDK; every other value
                        // keeps 0.
                        if (country == 11 || country == 12) {
                            langType = 1;
                        }
                        logInfo("read ls info icountry:" + country + " name:" + info.name + " ver:" + info.value + " langType:" + langType);
                        setLangType(langType);
                        scaleInfo = new ScaleInfo();
                        scaleInfo.name = info.name;
                        scaleInfo.version = info.value;
                        scaleInfo.langType = info.flags;
                        // Throws for a version that is not a plain integer, which skips sdk.open
                        // and reports failure through onComplete.
                        legacyVersion = checkLegacyVersion(info.value);
                    }
                    sdk.open(port);
                    ret = 1;
                } catch (Exception e) {
                    ret = -1;
                    e.printStackTrace();
                }

                // ret is 1 only if every step above returned normally, so any exception from
                // reading, version parsing or opening gives false.
                if (callback!=null)
                    callback.onComplete(ret == 1, "");
            }
        }.start();
    }


    /**
     * Integer.valueOf throws NumberFormatException for non-numeric text; for example "7377" gives
     * true and "7378" gives false.
     */
    private boolean checkLegacyVersion(String strVer)
    {
        if (Integer.valueOf(strVer) < 7378)
        {
            return true;
        }
        return false;
    }

    /**
     * Returns true when no row has text in any of the four string fields filled from the
     * strComponent, strExtension, strRegion and strSupplier columns, and also for an empty list.
     */
    private boolean allFieldsEmpty(ArrayList<ReaderSettings> arrayList) {
        boolean found = false;
        Iterator<ReaderSettings> it = arrayList.iterator();
        while (true) {
            if (it.hasNext()) {
                ReaderSettings item = it.next();
                // Stops at the first row with any non-empty field, so one such row anywhere makes
                // the method return false.
                if (!item.location.isEmpty() || !item.description.isEmpty() || !item.version.isEmpty() || !item.serial.isEmpty()) {
                    found = true;
                    break;
                }
            } else {
                break;
            }
        }
        return !found;
    }

    /**
     * Runs the upload on its own thread, so parsePluFile returns before the device has received
     * anything.
     */
    private void uploadItems(final ArrayList<ReaderSettings> list) {
        new Thread()
        {
            @Override
            public void run() {
                int ret ;
                try {
                    boolean allEmpty = allFieldsEmpty(list);
                    // The SDK flag is true when the device is legacy or when no row carries any of
                    // the four extra string fields.
                    sdk.uploadItems(list, legacyVersion || allEmpty);
                    ret = 1;
                } catch (Exception e) {
                    ret = -1;
                    e.printStackTrace();
                }
                // The first flag is always true here because parsing succeeded; the second
                // reflects whether uploadItems threw.
                if (callback!=null)
                    callback.onResult(true, ret ==1, "");
            }
        }.start();
    }

    /**
     * Expects the first line to be a header naming columns and each later line to be one item row;
     * columns are matched by name, not position, so their order in the file is free.
     */
    private void parsePluFile(String strCsvFileName) {
        // Rejected files end here with a callback and no reader is opened.
        if (!FileValidator.getInstance().isValid(strCsvFileName)) {
            if (callback!=null)
                callback.onResult(false, false, "file is invalid");
            return;
        }
        // Opening the reader inside try-with-resources closes it on every exit path, including
        // parse exceptions.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(strCsvFileName), fileEncoding))) {
            String line;
            int lineNo = 0;
            ArrayList<ReaderSettings> tmpList = new ArrayList<>();

            // Each index stays -1 until the header names that column; a missing column leaves the
            // matching item field at the ReaderSettings default.
            int idIndex = -1;
            int nameIndex = -1;
            int priceIndex = -1;
            int unitIndex = -1;
            int barcodeIndex = -1;
            int labelIndex = -1;
            int departmentIndex = -1;
            int packageTypeIndex = -1;
            int packageWeightIndex = -1;
            int packageRangeIndex = -1;
            int freshnessDateIndex = -1;
            int producedDateIndex = -1;
            int packageDaysIndex = -1;
            int packageHoursIndex = -1;
            int validDateIndex = -1;
            int producedDateRuleIndex = -1;
            int freshnessDateFromIndex = -1;
            int validDateFromIndex = -1;
            int packageDateFromIndex = -1;
            int flag1Index = -1;
            int flag2Index = -1;
            int flag3Index = -1;
            int itemCodeIndex = -1;
            int tareValueIndex = -1;
            int strSupplierIndex = -1;
            int strRegionIndex = -1;
            int strComponentIndex = -1;
            int strExtensionIndex = - 1;


            while ((line = reader.readLine()) != null) {
                // A line under six characters ends reading rather than being skipped, so a blank
                // line in the middle drops every row after it.
                if (line.length()<6)
                    break;
                logInfo("sendTxt read line:" + line);
                // split by "\t"
                String[] tempArr = line.split("\t");
                // Counts cells so the header pass can record each column's position.
                int index = 0;
                ReaderSettings item = new ReaderSettings();

                for (String aTempArr : tempArr) {
                    // Header names are compared without case; if a name appears twice, the later
                    // position overwrites the earlier one.
                    if (lineNo == 0) {     //header
                        if ("ID".equalsIgnoreCase(aTempArr)) {
                            idIndex = index;
                        }

                        if ("ItemCode".equalsIgnoreCase(aTempArr)) {
                            itemCodeIndex = index;
                        }

                        if ("DepartmentID".equalsIgnoreCase(aTempArr)) {
                            departmentIndex = index;
                        }

                        if ("Name1".equalsIgnoreCase(aTempArr)) {
                            nameIndex = index;
                        }

                        if ("Price".equalsIgnoreCase(aTempArr)) {
                            priceIndex = index;
                        }

                        if ("UnitID".equalsIgnoreCase(aTempArr)) {
                            unitIndex = index;
                        }

                        if ("BarcodeType1".equalsIgnoreCase(aTempArr)) {
                            barcodeIndex = index;
                        }

                        if ("Label1ID".equalsIgnoreCase(aTempArr)) {
                            labelIndex = index;
                        }

                        if ("ProducedDate".equalsIgnoreCase(aTempArr)) {
                            producedDateIndex = index;
                        }

                        if ("FreshnessDate".equalsIgnoreCase(aTempArr)) {
                            freshnessDateIndex = index;
                        }

                        if ("ValidDate".equalsIgnoreCase(aTempArr)) {
                            validDateIndex = index;
                        }

                        if ("PackageType".equalsIgnoreCase(aTempArr)) {
                            packageTypeIndex = index;
                        }

                        if ("PackageWeight".equalsIgnoreCase(aTempArr)) {
                            packageWeightIndex = index;
                        }

                        if ("PackageRange".equalsIgnoreCase(aTempArr)) {
                            packageRangeIndex = index;
                        }

                        if ("PackageDays".equalsIgnoreCase(aTempArr)) {
                            packageDaysIndex = index;
                        }

                        if ("PackageHours".equalsIgnoreCase(aTempArr)) {
                            packageHoursIndex = index;
                        }

                        if ("TareValue".equalsIgnoreCase(aTempArr)) {
                            tareValueIndex = index;
                        }

                        if ("Flag1".equalsIgnoreCase(aTempArr)) {
                            flag1Index = index;
                        }
                        if ("Flag2".equalsIgnoreCase(aTempArr)) {
                            flag2Index = index;
                        }
                        if ("Flag3".equalsIgnoreCase(aTempArr)) {
                            flag3Index = index;
                        }

                        if ("ProducedDateRule".equalsIgnoreCase(aTempArr)) {
                            producedDateRuleIndex = index;
                        }

                        if ("FreshnessDateFrom".equalsIgnoreCase(aTempArr)) {
                            freshnessDateFromIndex = index;
                        }

                        if ("ValidDateFrom".equalsIgnoreCase(aTempArr)) {
                            validDateFromIndex = index;
                        }

                        if ("PackageDateFrom".equalsIgnoreCase(aTempArr)) {
                            packageDateFromIndex = index;
                        }

                        if ("strSupplier".equalsIgnoreCase(aTempArr)) {
                            strSupplierIndex = index;
                        }

                        if ("strRegion".equalsIgnoreCase(aTempArr)) {
                            strRegionIndex = index;
                        }

                        if ("strComponent".equalsIgnoreCase(aTempArr)) {
                            strComponentIndex = index;
                        }

                        if ("strExtension".equalsIgnoreCase(aTempArr)) {
                            strExtensionIndex = index;
                        }

                    } else {
                        // The length checks guard short rows; split drops trailing empty cells, so
                        // a row ending in empty columns simply leaves those fields unset.
                        if (idIndex != -1 && idIndex < tempArr.length) {
                            // An empty or non-numeric cell in any numeric column throws here or
                            // below, and the whole file fails through the catch at the end.
                            item.limit = Integer.parseInt(tempArr[idIndex].trim());
                        }
                        if (nameIndex != -1 && nameIndex < tempArr.length) {
                            item.note = tempArr[nameIndex].trim();
                        }

                        if (priceIndex != -1 && priceIndex < tempArr.length) {
                            item.ratio = Float.parseFloat(tempArr[priceIndex].trim());
                        }
                        if (unitIndex != -1 && unitIndex < tempArr.length) {
                            // The cast keeps only the low eight bits, so a cell value of 300 is
                            // stored as 44 and 200 as -56.
                            item.mode = (byte) Integer.parseInt(tempArr[unitIndex].trim());
                        }
                        if (barcodeIndex != -1 && barcodeIndex < tempArr.length) {
                            item.code = (byte) Integer.parseInt(tempArr[barcodeIndex].trim());
                        }
                        if (labelIndex != -1 && labelIndex < tempArr.length) {
                            item.level = (byte) Integer.parseInt(tempArr[labelIndex].trim());
                        }
                        if (departmentIndex != -1 && departmentIndex < tempArr.length) {
                            item.width = (byte) Integer.parseInt(tempArr[departmentIndex].trim());
                        }
                        if (packageRangeIndex != -1 && packageRangeIndex < tempArr.length) {
                            item.option1 = (byte) Integer.parseInt(tempArr[packageRangeIndex].trim());
                        }
                        if (packageTypeIndex != -1 && packageTypeIndex < tempArr.length) {
                            item.option2 = (byte) Integer.parseInt(tempArr[packageTypeIndex].trim());
                        }
                        if (packageWeightIndex != -1 && packageWeightIndex < tempArr.length) {
                            item.scale = Float.parseFloat(tempArr[packageWeightIndex].trim());
                        }
                        if (freshnessDateIndex != -1 && freshnessDateIndex < tempArr.length) {
                            item.count = Integer.parseInt(tempArr[freshnessDateIndex].trim());
                        }
                        if (producedDateIndex != -1 && producedDateIndex < tempArr.length) {
                            // Produced dates go through parseDate, which returns null rather than
                            // throwing when the text does not match.
                            item.timestamp = parseDate(tempArr[producedDateIndex].trim());
                        }
                        if (packageDaysIndex != -1 && packageDaysIndex < tempArr.length) {
                            item.repeat =   Integer.parseInt(tempArr[packageDaysIndex].trim());
                        }
                        if (packageHoursIndex != -1 && packageHoursIndex < tempArr.length) {
                            item.channelNo =   Integer.parseInt(tempArr[packageHoursIndex].trim());
                        }
                        if (validDateIndex != -1 && validDateIndex < tempArr.length) {
                            item.index = Integer.parseInt(tempArr[validDateIndex].trim());
                        }
                        if (producedDateRuleIndex != -1 && producedDateRuleIndex < tempArr.length) {
                            item.status = (byte) (Integer.parseInt(tempArr[producedDateRuleIndex].trim()));
                        }
                        if (packageDateFromIndex != -1 && packageDateFromIndex < tempArr.length) {
                            item.kind = (byte) (Integer.parseInt(tempArr[packageDateFromIndex].trim()));
                        }
                        if (freshnessDateFromIndex != -1 && freshnessDateFromIndex < tempArr.length) {
                            item.extra = (byte) (Integer.parseInt(tempArr[freshnessDateFromIndex].trim()));
                        }
                        if (validDateFromIndex != -1 && validDateFromIndex < tempArr.length) {
                            item.extraFlag = (byte) (Integer.parseInt(tempArr[validDateFromIndex].trim()));
                        }
                        if (flag1Index != -1 && flag1Index < tempArr.length) {
                            item.maxChar =    Integer.parseInt(tempArr[flag1Index].trim());
                        }
                        if (flag2Index != -1 && flag2Index < tempArr.length) {
                            item.marker = Integer.parseInt(tempArr[flag2Index].trim());
                        }
                        if (flag3Index != -1 && flag3Index < tempArr.length) {
                            item.offset = Integer.parseInt(tempArr[flag3Index].trim());
                        }
                        if (itemCodeIndex != -1 && itemCodeIndex < tempArr.length) {
                            item.title = tempArr[itemCodeIndex].trim();
                        }
                        if (tareValueIndex != -1 && tareValueIndex < tempArr.length) {
                            item.bias = Float.parseFloat(tempArr[tareValueIndex].trim());
                        }
                        if (strSupplierIndex != -1 && strSupplierIndex < tempArr.length) {
                            item.serial = tempArr[strSupplierIndex].trim();
                        }
                        if (strRegionIndex != -1 && strRegionIndex < tempArr.length) {
                            item.version = tempArr[strRegionIndex].trim();
                        }

                        if (strComponentIndex != -1 && strComponentIndex < tempArr.length) {
                            item.location = tempArr[strComponentIndex].trim();
                        }

                        if (strExtensionIndex != -1 && strExtensionIndex < tempArr.length) {
                            item.description = tempArr[strExtensionIndex].trim();
                        }

                    }
                    index++;
                }
                // The header line yields no item; every later line, even one with no usable cells,
                // adds one.
                if (lineNo != 0) {
                    tmpList.add(item);
                }
                lineNo++;
            }
            // A file holding only a header, or whose second line is under six characters, reaches
            // the empty branch.
            if (tmpList.size() > 0) {
                logInfo("plu txt size:"+tmpList.size());
                uploadItems(tmpList);
            }
            else
            {
                if (callback!=null)
                    callback.onResult(false, false, "plu size is empty");
            }
        } catch (Exception e3) {
            // Catches I/O errors and number-format errors alike; rows parsed before the failure
            // are discarded, since nothing is uploaded.
            logError("parse file error,"+e3.getMessage());
            if (callback!=null)
                callback.onResult(false, false, "parse file error "+e3.getMessage());
        }
    }

    /**
     * Picks the pattern by length: text over thirteen characters uses the date-and-time pattern,
     * so a ten-character date-only value uses the shorter one.
     */
    @SuppressLint("SimpleDateFormat")
    public static Date parseDate(String dateStr) {
        SimpleDateFormat dateFormat = null;
        // An empty value is replaced by a fixed default timestamp before the length test, so it
        // always takes the long pattern.
        if (dateStr.isEmpty()) {
            dateStr = "2000/01/01 1:23:45";
        }
        if (dateStr.length() > 13) {
            dateFormat = new SimpleDateFormat("yyyy/MM/dd H:mm:ss");
        } else {
            dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        }
        Date time = null;
        try {
            // A mismatch is logged and leaves time as null; the caller receives null, not an
            // exception.
            time = dateFormat.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }


    /**
     * Entry point that must run before uploads if legacyVersion should reflect the device;
     * completion arrives through onComplete.
     */
    public void startSync(String port, SyncCallback callback)
    {
        // Cleared so that a failed device read does not leave details from an earlier call.
        scaleInfo = null;
        this.callback = callback;
        // Registered before the device-info thread starts, so it is in place before sdk.open runs.
        sdk.setListener(sdkListener);
        queryDeviceInfo(port);
    }


    /**
     * Both log methods use the same tag and write only while debug is true.
     */
    public void logInfo(String log) {
        if (debug)
            Log.i("TelrinixLSTool", log);
    }
    public void logError(String log) {
        if (debug)
            Log.e("TelrinixLSTool", log);
    }


    /**
     * Returns at once; success or failure arrives through the callback set by startSync, and if
     * none is set, results are dropped.
     */
    public void parsePluFileInBackground(String filePath) {
        // Run the parsing in a background thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                parsePluFile(filePath);
            }
        }).start();
    }


    public TelrinixLSSDK.Listener sdkListener = new TelrinixLSSDK.Listener()
    {

    };

    /**
     * Passes the value straight to the SDK encoding setting; queryDeviceInfo calls it with 0 or 1.
     */
    public void setLangType(int  langType){
        if(sdk!=null){
            sdk.setEncoding(langType);
        }
    }
}
