/*
 * Uploads item (PLU) records and their text lines to a scale over a UDP channel, one request and
 * one matched reply at a time. open() reads optional timeout and retry settings, opens the
 * channel, starts a single CommThread receiver and probes the device, so it must run before any
 * upload. uploadItems() turns each ReaderSettings into an St_Plu and four St_Note objects, then
 * sendPlu() and sendNote() pack them into byte commands and pass them to sendAndRecv().
 * sendAndRecv() queues the command on the receiver, waits up to timeoutMs, and accepts a reply
 * only when checkResponse() finds the expected bytes near its start, retrying otherwise. The
 * static encoding and tickDate are shared by every instance; timeoutMs, retryCount and totalTimeMs
 * are shared by all sends of one instance.
 */
package telrinix.sdk;

import android.util.Log;

import app.comm.Channel;
import app.comm.CommThread;
import app.comm.UdpChannel;
import app.exception.CommException;
import app.model2.ReaderSettings;
import app.util.FileValidator;

import java.io.File;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class TelrinixLSSDK {
    /**
     * Static, so setEncoding() on any instance changes it for all; St_Plu and St_Note read it when
     * turning names and text lines into bytes.
     */
    public static String encoding = "GB18030";
    /**
     * Rebuilt on each uploadItems() call with data to send; the four note lists hold one entry per
     * record, one list per text field.
     */
    public ArrayList<St_Plu> pluList = new ArrayList<>();
    public ArrayList<St_Note> noteList1 = new ArrayList<>();
    public ArrayList<St_Note> noteList2 = new ArrayList<>();
    public ArrayList<St_Note> noteList3 = new ArrayList<>();
    public ArrayList<St_Note> noteList4 = new ArrayList<>();
    /**
     * Cached epoch milliseconds of the reference time used by dateToMinutesSince2000(); -1 means
     * not yet computed.
     */
    public static long tickDate = -1;
    /**
     * Milliseconds each receive waits; open() may replace it from the settings file.
     */
    public int timeoutMs = 2000;
    /**
     * Extra waits allowed per command: sendAndRecv() waits at most retryCount + 1 times, so the
     * default 3 gives 4 waits.
     */
    public int retryCount = 3;
    public String logPrefix = "";
    /**
     * Created in open() only if still null and reused by later open() calls; the receiver is
     * likewise started once.
     */
    public Channel connection = null;
    public CommThread receiver = null;
    public FileValidator util = FileValidator.getInstance();
    /**
     * Sent by checkDevice() as a probe and also used as the bytes the reply must contain.
     */
    public final byte[] headerBytes = {0x41, 0x43, 0x4C, 0x41, 0x53};
    public final byte[] probeBytes = {0x03, 0x05, 0x01, 0x04, 0x0C, 0x04, 0x03, 0x04, 0x01, 0x04};

    public interface Listener {
    }


    public static String getEncoding() {
        return encoding;
    }

    // The pack methods live in the vendor's native library (libTelrinixDeviceSDK).
    public final byte[] packDataPlu(St_Plu plu, byte[] dataBytes) {
        return TelrinixDeviceSDK.packDataPlu(plu, dataBytes);
    }

    public final byte[] packDataNote(St_Note note) {
        return TelrinixDeviceSDK.packDataNote(note);
    }

    /**
     * Example: 1234 with totalLen 4 becomes the decimal string "1234" and then the bytes 00 00 12
     * 34.
     */
    public static byte[] encodeIntBcd(int number, int totalLen) {
        return encodeBcd(number, totalLen);
    }

    public static byte[] encodeBcd(int number, int totalLen) {
        return stringToBcd(String.valueOf(number), totalLen);
    }

    /**
     * Opens the connection to the scale and checks that it answers.
     *
     * @param channel the address of the scale;
     * @throws CommException
     */
    public void open(String channel) throws CommException {
        // The settings file is optional; readFile() returns "" when it is missing, leaving both
        // defaults in place.
        String sPath = util.getDataPath("Telrinix/");
        logPrefix = channel;
        if (sPath.length() > 0) {
            String sCont = readFile(sPath + "Setting.txt");
            try {
                // "3000;5" sets timeoutMs to 3000 and retryCount to 5, while "3000" sets only
                // timeoutMs. With "3000;x", timeoutMs is already set when the retry value fails to
                // parse, and the exception is only printed.
                if (sCont.contains(";")) {
                    String[] sValue = sCont.split(";");
                    this.timeoutMs = Integer.valueOf(sValue[0]);
                    this.retryCount = Integer.valueOf(sValue[1]);
                } else if (sCont.length() > 0) {
                    this.timeoutMs = Integer.valueOf(sCont);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (connection == null) {
            connection = new UdpChannel(5);
        }
        connection.open(channel);
        // If the channel does not connect, open() returns without error; the next uploadItems()
        // then fails in checkDevice() with code 20001.
        if (connection.isConnected()) {
            if (receiver == null) {
                receiver = new CommThread(connection);
                receiver.start();
            }
            // Throws CommException 20001 when the scale gives no matching reply, so a caller of
            // open() sees a silent scale as an exception.
            this.checkDevice();
        }
    }

    /**
     * Uploads the PLU records to the scale.
     *
     * @param list         the records to send;
     * @param skipNutrient true to send only the PLU data, without the notes;
     * @throws CommException
     */
    public void uploadItems(ArrayList<ReaderSettings> list, boolean skipNutrient) throws CommException {
        // Runs before the lists are touched, so a disconnected scale fails with 20001 and leaves
        // earlier list contents as they were.
        this.checkDevice();
        // A null or empty list sends nothing, and all five lists keep their previous contents.
        if (list != null && list.size() > 0) {
            this.pluList.clear();
            // With skipNutrient set, the note lists are neither cleared nor sent, so they still
            // hold the notes of an earlier call.
            if (!skipNutrient) {
                this.noteList1.clear();
                this.noteList2.clear();
                this.noteList3.clear();
                this.noteList4.clear();
            }
            int n = 0;
            for (ReaderSettings item : list) {
                this.pluList.add(new St_Plu(item));
                if (!skipNutrient) {
                    n++;
                    // Each record yields four notes, each with its own type byte and one text
                    // field, all keyed by the PLU number item.limit.
                    this.noteList1.add(new St_Note((byte) -55, item.limit, item.serial, n));
                    this.noteList2.add(new St_Note((byte) -54, item.limit, item.version, n));
                    this.noteList3.add(new St_Note((byte) -53, item.limit, item.location, n));
                    this.noteList4.add(new St_Note((byte) -59, item.limit, item.description, n));
                }
            }
            // All PLUs go out before any note, and notes go list by list. The first failing send
            // throws out of the method, so later items are not sent.
            this.sendPluList(this.pluList);
            if (!skipNutrient) {
                this.sendNoteList(this.noteList1);
                this.sendNoteList(this.noteList2);
                this.sendNoteList(this.noteList3);
                this.sendNoteList(this.noteList4);
            }
        }
    }

    public void setListener(Listener il) {
    }

    /**
     * 0 selects GB18030 and 1 selects Big5; any other value leaves the encoding unchanged. Only
     * names and text lines converted after the call are affected.
     */
    public void setEncoding(int encodingType) {
        switch (encodingType) {
            case 0:
                encoding = "GB18030";
                return;
            case 1:
                encoding = "Big5";
                return;
            default:
                return;
        }
    }

    public static long dateToMinutes(Date date) {
        return dateToMinutesSince2000(date);
    }

    /**
     * sendAndRecv() either returns a non-null reply or throws, so this returns true or propagates
     * CommException 10000. The command itself is the expected reply content.
     */
    public final boolean probe(byte[] dataByte) throws CommException {
        boolean bRet = false;
        byte[] respond = this.sendAndRecv(dataByte, 10, dataByte);
        if (respond != null) {
            bRet = true;
        }
        return bRet;
    }

    /**
     * Both probes are sent in order. Any exception from either one, including a timeout, is logged
     * and replaced by CommException 20001.
     */
    public final void checkDevice() throws CommException {
        try {
            if (this.probe(this.headerBytes)) {
                this.probe(this.probeBytes);
            }
        } catch (Exception e) {
            Log.e("TelrinixLSSDK", "CheckTelrinixFun:" + e.toString());
            throw new CommException(20001, "Scale is disconnected");
        }
    }

    /**
     * timeoutCount counts repeated passes in sendAndRecv() over the instance's lifetime and is
     * never reset. totalTimeMs adds up sendAndRecv() time and is reset at the start of each list
     * send.
     */
    public int timeoutCount = 0;
    public long totalTimeMs = 0;

    /**
     * Sends the items one after another; an exception from any item ends the loop and skips the
     * timing log.
     */
    public final void sendPluList(ArrayList<St_Plu> list) throws CommException {
        int itemCount = list.size();
        long tsStart = System.currentTimeMillis();
        totalTimeMs = 0;
        for (int n = 0; n < itemCount; n++) {
            sendPlu(list.get(n));
        }
        long tsEnd = System.currentTimeMillis();

        util.writeLog("TelrinixLSSDK", logPrefix + " sendPluDataList:" + itemCount + " time:" + (tsEnd - tsStart) + " lTotalTime:" + totalTimeMs);
    }

    /**
     * Returns whole minutes since the reference time, in the default time zone. Null gives 0 and
     * earlier dates are clamped to 0; one day after the reference gives 1440.
     */
    public static long dateToMinutesSince2000(Date d) {
        if (d == null) {
            Log.e("TelrinixLSTool", "date is null!!!");
            return 0;
        }

        if (tickDate == -1) {
            tickDate = parseDate("2000/01/01 0:00:00").getTime();
        }

        long ret = (d.getTime() - tickDate) / (60 * 1000);
        if (ret < 0) {
            ret = 0;
        }
        return ret;
    }

    /**
     * The argument must not be null. An empty string falls back to a fixed time, input longer than
     * 13 characters is parsed with the date-and-time pattern and shorter input with the date-only
     * pattern. A parse failure returns null.
     */
    public static Date parseDate(String resultDate) {
        Date date = null;
        if (resultDate.isEmpty()) {
            resultDate = "2000/01/01 1:23:45";
        }
        SimpleDateFormat sdf = resultDate.length() > 13 ? new SimpleDateFormat("yyyy/MM/dd H:mm:ss") : new SimpleDateFormat("yyyy/MM/dd");
        try {
            date = sdf.parse(resultDate);
        } catch (Exception ignored) {
        }
        return date;
    }

    /**
     * Builds a 22-byte BCD body: 4 bytes PLU number, 4 bytes priceA in hundredths, 3 bytes weight
     * in thousandths, 8 bytes name digits (or extraCode when nameText is empty), and 3 bytes
     * priceB in thousandths. For example, priceA 12.5 becomes 1250 and then 00 00 12 50.
     */
    public final void sendPlu(St_Plu info) throws CommException {
        byte[] pluBytes = encodeIntBcd(info.pluNo, 4);
        byte[] price1Bytes = encodeIntBcd(floatToInt(info.priceA, 2), 4);
        byte[] weightBytes = encodeIntBcd(floatToInt(info.weight, 3), 3);
        byte[] nameBytes = info.nameText.isEmpty() ? encodeIntBcd(info.extraCode, 8) : stringToBcd(info.nameText, 8);
        byte[] price2Bytes = encodeIntBcd(floatToInt(info.priceB, 3), 3);

        int idx = 0;
        byte[] dataBytes = new byte[pluBytes.length + price1Bytes.length + weightBytes.length + nameBytes.length + price2Bytes.length];
        System.arraycopy(pluBytes, 0, dataBytes, 0, pluBytes.length);
        idx += pluBytes.length;
        System.arraycopy(price1Bytes, 0, dataBytes, idx, price1Bytes.length);
        idx += price1Bytes.length;
        System.arraycopy(weightBytes, 0, dataBytes, idx, weightBytes.length);
        idx += weightBytes.length;
        System.arraycopy(nameBytes, 0, dataBytes, idx, nameBytes.length);
        idx += nameBytes.length;
        System.arraycopy(price2Bytes, 0, dataBytes, idx, price2Bytes.length);
        idx += price2Bytes.length;

        // When packing returns null, nothing is sent and no error is raised.
        byte[] sendByte = packDataPlu(info, dataBytes);
        if (sendByte != null) {
            try {
                // The reply is accepted only if it contains the 4 BCD bytes of the PLU number
                // within its first positions.
                byte[] checkBytes = pluBytes;
                byte[] respond = this.sendAndRecv(sendByte, 10, checkBytes);
                // An accepted reply whose first byte is -50 is turned into error 10001. Because it
                // is thrown inside the try, the catch below rethrows it unchanged.
                if (respond != null && respond[0] != -49 && respond[0] == -50) {
                    throw new CommException(10001, "sendPluData error, senddata:" + bytesToHex(sendByte, sendByte.length) + " respond:" + bytesToHex(respond, respond.length));
                }
            } catch (CommException ex) {
                // A timeout (10000) is logged and rethrown with the PLU number added; every other
                // code passes through as it is.
                if (ex.m_cExptCode == 10000) {
                    util.writeLog("TelrinixLSSDK", logPrefix + " sendPluData respond null;pluNo:" + info.pluNo);
                    throw new CommException(10000, "sendPluData respond null;pluNo:" + info.pluNo);
                } else {
                    throw ex;
                }
            }
        }
    }

    /**
     * Formats up to cnt bytes as two lowercase hex digits, each followed by a space; {0x0A, -1}
     * gives "0a ff ". Null or empty input returns null, not "".
     */
    public static String bytesToHex(byte[] bys, int cnt) {
        StringBuilder sb = new StringBuilder("");
        if (bys != null && bys.length > 0) {
            int n = bys.length > cnt ? cnt : bys.length;
            for (int i = 0; i < n; i++) {
                String hex = Integer.toHexString(bys[i] & 255);
                if (hex.length() < 2) {
                    sb.append(0);
                }
                sb.append(hex);
                sb.append(" ");
            }
            return sb.toString();
        }
        return null;
    }

    /**
     * Returns the first cnt bytes only when the source is longer than cnt; otherwise it returns
     * null, for example for a 3-byte command with cnt 3.
     */
    public final byte[] truncate(byte[] bSource, int cnt) {
        byte[] bCont = null;
        if (bSource.length > cnt) {
            bCont = new byte[cnt];
            System.arraycopy(bSource, 0, bCont, 0, cnt);
        }
        return bCont;
    }

    // the part of a sent command that the reply is expected to contain
    public final byte[] trimResponse(byte[] sendCmd) {
        // Used only when sendAndRecv() receives null compare bytes. Unknown first bytes, and
        // truncate() results of null, make checkResponse() accept any reply.
        byte cmdType = sendCmd[0];
        if (cmdType == (byte) 0xA7 || cmdType == (byte) 0xAF) {
            return sendCmd;
        } else if (cmdType == (byte) 0xC5 || cmdType == (byte) 0xC9 || cmdType == (byte) 0xCA || cmdType == (byte) 0xCB) {
            return this.truncate(sendCmd, 3);
        } else if (cmdType == (byte) 0xCF) {
            return this.truncate(sendCmd, 5);
        } else if (cmdType == (byte) 0xDF || cmdType == 0x03 || cmdType == 0x41) {
            return sendCmd;
        } else if (cmdType == (byte) 0xD9 || cmdType == (byte) 0xDA || cmdType == (byte) 0xDB || cmdType == (byte) 0xDC) {
            return sendCmd;
        } else if (cmdType == (byte) 0xE9 || cmdType == (byte) 0xEA || cmdType == (byte) 0xEB || cmdType == (byte) 0xEC) {
            return sendCmd;
        } else {
            return null;
        }
    }

    /**
     * Same flow as sendPluList(): items go out in order, the first exception stops the rest, and
     * timing is logged only on success.
     */
    public final void sendNoteList(ArrayList<St_Note> list) throws CommException {
        int itemCount = list.size();
        long tsStart = System.currentTimeMillis();
        totalTimeMs = 0;
        for (int n = 0; n < itemCount; n++) {
            sendNote(list.get(n));
        }
        long tsEnd = System.currentTimeMillis();

        util.writeLog("TelrinixLSSDK", logPrefix + " sendNoteDataList:" + itemCount + " time:" + (tsEnd - tsStart) + " lTotalTime:" + totalTimeMs);
    }

    public final void sendNote(St_Note info) throws CommException {
        byte[] noteBytes = packDataNote(info);
        // A packet of 9 bytes or fewer is skipped silently. The reply must contain bytes 1 and 2
        // of the packet followed by -128.
        if (noteBytes != null && noteBytes.length > 9 + 0) {
            try {
                byte[] checkBytes = new byte[3];
                checkBytes[0] = noteBytes[1];
                checkBytes[1] = noteBytes[2];
                checkBytes[2] = -128;
                byte[] bRet = this.sendAndRecv(noteBytes, 10, checkBytes);
                // Replies of at least 5 bytes must carry -128 at index 3 and 14 at index 4, or
                // error 10001 is thrown. Shorter matching replies are accepted.
                if (bRet != null && bRet.length >= 5 && (bRet[3] != -128 || bRet[4] != 14)) {
                    throw new CommException(10001, "sendNoteData error data:" + bytesToHex(noteBytes, noteBytes.length) + " respond:" + bytesToHex(bRet, bRet.length));
                }
            } catch (CommException ex) {
                if (ex.m_cExptCode == 10000) {
                    util.writeLog("TelrinixLSSDK", logPrefix + " sendNoteData error,respond null,pluNo:" + info.noteNo + " " + ex.toString());
                    throw new CommException(10000, "sendNoteData error,respond null,pluNo:" + info.noteNo);
                } else {
                    throw ex;
                }
            }
        }
    }

    /**
     * Packs decimal digits two per byte, right-aligned, with leading zeros. "123" with length 2
     * gives 01 23. Each character is read as a digit by subtracting '0', using the platform
     * default charset rather than the encoding field. Input with more than length*2 bytes yields
     * all zeros.
     */
    public static byte[] stringToBcd(String ascii, int length) {
        byte[] bcd = new byte[length];
        if (ascii.isEmpty()) {
            Arrays.fill(bcd, (byte) 0);
        } else {
            byte[] ansiiBytes = ascii.getBytes();
            int ansiiLen = ansiiBytes.length;
            if (ansiiLen <= length * 2) {
                for (int j = 0; j < length; j++) {
                    bcd[(length - 1) - j] = 0;
                    int pos = (ansiiLen - 1) - (j * 2);
                    if (pos - 1 >= 0) {
                        bcd[(length - 1) - j] = (byte) (((byte) (ansiiBytes[pos - 1] - 48)) << 4);
                    }
                    if (pos + 0 >= 0) {
                        bcd[(length - 1) - j] = (byte) (((byte) (ansiiBytes[pos + 0] - 48)) + bcd[(length - 1) - j]);
                    }
                }
            }
        }
        return bcd;
    }

    /**
     * Scales a float to an integer with iCiphers decimal places by working on its decimal string,
     * which avoids binary rounding. For 12.5 with 2, the result is 12*100 + 5*10 = 1250; for
     * 1.2345 with 3, extra digits are cut off to give 1234.
     */
    public final int floatToInt(float f, int iCiphers) {
        int retV = 0;
        String sTrans = String.valueOf(f);
        int splitPos = sTrans.indexOf(".");

        try {
            // Float.toString uses exponent form for magnitudes of 10^7 and above or below 10^-3.
            // Such values, as well as NaN and infinity, reach the else branch, fail to parse, and
            // return 0.
            if (splitPos > 0 && !sTrans.contains("E") && !sTrans.contains("e")) {
                String sIntPart = sTrans.substring(0, splitPos);
                int decimalPart = Math.min(sTrans.length() - splitPos - 1, iCiphers);
                String sDecimalPart = sTrans.substring(splitPos + 1, decimalPart + (splitPos + 1));
                retV += Integer.valueOf(sIntPart) * ((int) Math.pow(10.0d, (double) iCiphers));
                retV += Integer.valueOf(sDecimalPart) * ((int) Math.pow(10.0d, (double) (iCiphers - decimalPart)));
            } else {
                retV = Integer.valueOf(sTrans);
            }
        } catch (Exception e) {
            Log.e("TelrinixLSSDK", "FloatToInt error:" + e.toString());
        }
        return retV;
    }

    /**
     * Each pass either queues the command or, after a non-matching reply, only waits again. Every
     * pass waits timeoutMs (not the timeout argument) and uses up one attempt. The method returns
     * a matching reply or throws 10000, including when the channel is not connected, in which case
     * nothing is sent.
     */
    public final byte[] sendAndRecv(byte[] sendBuf, int timeout, byte[] bCompare) throws CommException {
        byte[] retData = null;
        long beginTm = System.currentTimeMillis();
        boolean isEnqueue = true;
        if (this.connection.isConnected()) {
            int retryCnt = this.retryCount;
            while (true) {
                // True on every pass after the first, including re-reads that do not resend, so
                // each of those is logged and counted in timeoutCount.
                if (retryCnt != this.retryCount) {
                    ++this.timeoutCount;
                    util.writeLog("TelrinixLSSDK", logPrefix + " sendAndRecvData1 send again!!!!!!!!iCnt:" + retryCnt + " gCntTimeOut:" + this.timeoutCount + " " + bytesToHex(sendBuf, 10));
                }

                // after a reply that did not match, read again without resending
                if (isEnqueue) {
                    this.receiver.enqueue(sendBuf);
                } else {
                    isEnqueue = true;
                }

                retData = this.receiver.getRetData(this.timeoutMs);
                if (retData != null) {
                    if (bCompare == null) {
                        // Derived once from the command when the caller gave no expected bytes; it
                        // is reused on later passes.
                        bCompare = this.trimResponse(sendBuf);
                    }

                    if (this.checkResponse(retData, bCompare)) {
                        break;
                    }
                    util.writeLog("TelrinixLSSDK", logPrefix + " " + retryCnt + " sendAndRecvData read data error len:" + retData.length + " data:" + bytesToHex(retData, 16) + "  send:" + bytesToHex(sendBuf, 16));
                    retData = null;
                    isEnqueue = false;
                }

                // Post-decrement: starting from retryCount 3, the loop ends after the fourth pass;
                // with 0 or less it ends after one pass.
                if (retryCnt-- <= 0) {
                    break;
                }
            }
        }

        long endTm = System.currentTimeMillis();
        this.totalTimeMs += endTm - beginTm;
        if (retData == null) {
            util.writeLog("TelrinixLSSDK", logPrefix + " Read nothing from device!!!");
            throw new CommException(10000, "Timeout:" + this.timeoutMs + " Read nothing from device!!!");
        } else {
            return retData;
        }
    }

    /**
     * Accepts the reply when bCompare appears as one contiguous run starting at offset 0 through
     * 4, or up to the reply length if that is shorter. With compare {0x12, 0x34}, the reply AA 12
     * 34 matches at offset 1. Null bCompare always matches, and a reply shorter than bCompare
     * never does.
     */
    public final boolean checkResponse(byte[] bTestData, byte[] bCompare) {
        boolean b = false;
        if (bCompare == null) {
            b = true;
        } else if (bTestData != null && bCompare != null && bTestData.length >= bCompare.length) {
            int nMatchMax = 5;
            int nMatchCnt = 0;
            if (bTestData.length <= nMatchMax) {
                nMatchMax = bTestData.length;
            }

            boolean bFind = false;
            for (int i = 0; i < nMatchMax; i++) {
                nMatchCnt = 0;
                bFind = false;
                for (int j = 0; j < bCompare.length; j++) {
                    if (i + j < bTestData.length && bTestData[i + j] == bCompare[j]) {
                        // A mismatch does not reset the count, but it also adds nothing, so
                        // nMatchCnt reaches bCompare.length only if every byte at this offset
                        // matched.
                        if (j == 0) {
                            nMatchCnt = 1;
                            bFind = true;
                        } else if (bFind) {
                            ++nMatchCnt;
                        }

                        if (j == bCompare.length - 1 && nMatchCnt == bCompare.length) {
                            b = true;
                        }
                    }
                }
            }
        } else {
            Log.e("TelrinixLSSDK", "checkBytes bCompare len:" + bCompare.length);
        }
        return b;
    }

    /**
     * Makes a single read of at most 1024 characters in the default charset. A missing file or a
     * read error yields "".
     */
    public final String readFile(String fileName) {
        File file = new File(fileName);
        String sCont = "";
        if (file.exists()) {
            try {
                char[] tempchars = new char[1024];
                FileReader in = new FileReader(file);
                int charRead = in.read(tempchars);
                if (-1 != charRead) {
                    sCont = String.valueOf(tempchars, 0, charRead);
                }
                in.close();
            } catch (Exception e) {
                Log.e("TelrinixLSSDK", "readComAddr error:" + e.toString());
            }
        }
        return sCont;
    }

    /**
     * Copies ReaderSettings field by field. The name is encoded with the current static encoding
     * into a 41-byte, zero-terminated buffer.
     */
    private static class St_Plu {
        public int pluNo;
        public String name;
        public float priceA;
        public byte department;
        public byte group;
        public byte unit;
        public byte weightFlag;
        public byte labelType;
        public byte tareType;
        public float weight;
        public byte[] nameBytes;
        public String nameText = "";
        public int extraCode = -1;
        public int shelfLife;
        public int dateMinutes;
        public int codeType;
        public byte expiryType;
        public int barcodeType;
        public int scaleIndex;
        public byte rounding;
        public byte tableNo;
        public byte extraFlag;
        public int extraA;
        public int extraB;
        public int extraC;
        public float priceB;
        public byte[] extraBytes;

        public St_Plu() {
            nameBytes = new byte[41];
            Arrays.fill(nameBytes, (byte) 0);
            extraBytes = new byte[17];
            Arrays.fill(extraBytes, (byte) 0);
        }

        public St_Plu(ReaderSettings item) {
            pluNo = item.limit;
            name = item.note;
            priceA = item.ratio;
            department = item.mode;
            group = item.code;
            unit = item.level;
            weightFlag = item.width;
            labelType = item.option1;
            tareType = item.option2;
            weight = item.scale;
            nameText = item.title;
            extraCode = item.threshold;
            shelfLife = item.count;
            // Minutes since the reference time, narrowed to int.
            dateMinutes = (int) dateToMinutes(item.timestamp);
            barcodeType = item.repeat;
            scaleIndex = item.channelNo;
            codeType = item.index;
            expiryType = item.status;
            rounding = item.kind;
            tableNo = item.extra;
            extraFlag = item.extraFlag;
            extraA = item.maxChar;
            extraB = item.marker;
            extraC = item.offset;
            priceB = item.bias;
            nameBytes = new byte[41];
            Arrays.fill(nameBytes, (byte) 0);
            if (name.length() > 0) {
                try {
                    byte[] strBytes = name.getBytes(getEncoding());
                    // Cut at 40 bytes, not characters, so a multi-byte GB18030 or Big5 character
                    // can be split; index 40 is left for the terminating zero.
                    int sLen = strBytes.length > 40 ? 40 : strBytes.length;
                    for (int k = 0; k < sLen; k++) {
                        nameBytes[k] = strBytes[k];
                    }
                    nameBytes[sLen] = 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        public final int lookupCode(byte unit) {
            return FileValidator.getInstance().byteToInt(unit);
        }

        @Override
        public String toString() {
            String sCont = "";
            sCont += String.valueOf(this.pluNo);
            sCont += "\t";
            sCont += this.nameText;
            sCont += "\t";
            sCont += String.valueOf(this.lookupCode(this.weightFlag));
            sCont += "\t";
            sCont += "\t";
            sCont += this.name;
            sCont += "\t";
            sCont += "\t";
            sCont += "\t";
            sCont += String.valueOf(this.priceA);
            sCont += "\t";
            sCont += String.valueOf(this.department);
            sCont += "\t";
            sCont += String.valueOf(this.lookupCode(this.group));
            sCont += "\t";
            sCont += "\t";
            sCont += String.valueOf(this.lookupCode(this.unit));
            sCont += "\t";
            sCont += "\t";
            sCont += String.valueOf(this.dateMinutes);
            sCont += "\t";
            sCont += String.valueOf(this.shelfLife);
            sCont += "\t";
            sCont += String.valueOf(this.codeType);
            sCont += "\t";
            sCont += String.valueOf(this.lookupCode(this.tareType));
            sCont += "\t";
            sCont += String.valueOf(this.weight);
            sCont += "\t";
            sCont += "\t";
            sCont += String.valueOf(this.lookupCode(this.labelType));
            sCont += "\t";
            sCont += String.valueOf(this.barcodeType);
            sCont += "\t";
            sCont += String.valueOf(this.scaleIndex);
            sCont += "\t";
            sCont += "\t";
            sCont += "\t";
            sCont += "\t";
            sCont += "\t";
            sCont += "\t";
            sCont += "\t";
            sCont += "\t";
            sCont += "\t";
            sCont += "\t";
            sCont += "\t";
            sCont += "\t";
            sCont += "\t";
            sCont += "\t";
            sCont += "\t";
            sCont += "\t";
            sCont += "\t";
            sCont += "\t";
            sCont += "\t";
            sCont += "\t";
            sCont += "\t";
            sCont += "\t";
            sCont += "\t";
            sCont += "\t";
            sCont += String.valueOf(this.extraA);
            sCont += "\t";
            sCont += String.valueOf(this.extraB);
            sCont += "\t";
            sCont += String.valueOf(this.extraC);
            sCont += "\t";
            sCont += String.valueOf(this.expiryType);
            sCont += "\t";
            sCont += String.valueOf(this.tableNo);
            sCont += "\t";
            sCont += String.valueOf(this.extraFlag);
            sCont += "\t";
            sCont += String.valueOf(this.rounding);
            sCont += "\t";
            return sCont;
        }

    }

    /**
     * One text line for one PLU. pluBytes is the 4-byte BCD PLU number, and noteBytes is the
     * encoded text, or null when the text is null or encoding fails.
     */
    private static class St_Note {
        public int noteNo;
        public byte noteType;
        public byte[] pluBytes;
        public byte[] noteBytes;

        /**
         * The no-argument form starts with a zeroed 1000-byte text buffer and leaves the other
         * fields at Java defaults.
         */
        public St_Note() {
            noteBytes = new byte[1000];
            Arrays.fill(noteBytes, (byte) 0);
        }

        public St_Note(byte cType, int nPLUNr, String nCommentLine, int cNote) {
            noteBytes = null;
            this.noteNo = nPLUNr;
            this.noteType = cType;
            this.pluBytes = encodeBcd(nPLUNr, 4);
            if (nCommentLine != null) {
                try {
                    this.noteBytes = nCommentLine.getBytes(TelrinixLSSDK.getEncoding());
                    int nLineLen = noteBytes.length;
                } catch (Exception e) {
                    Log.e("TelrinixLSSDK", "String Code error:" + e.toString());
                }
            }
        }
    }

}
