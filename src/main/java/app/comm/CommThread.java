/*
 * Runs a polling loop over a Channel in which each pass sends at most one queued outgoing packet
 * and then reads once. Incoming bytes that consist only of complete frames go straight to the
 * listener. Anything else is appended to a 4096-byte return buffer, which callers collect with
 * getRetData. The outgoing queue is guarded by a ReentrantLock, while the return buffer uses this
 * object's monitor, with wait and notify passing control between the loop and callers. start sets
 * running before the loop begins, and stopThread clears it and joins.
 */
package app.comm;

import android.util.Log;

import app.exception.CommException;
import app.util.FileValidator;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class CommThread extends Thread {
    public Channel channel;
    public FileValidator logger;
    public boolean running = false;
    public DataListener listener = null;
    public ReentrantLock lock = new ReentrantLock();
    public ArrayList<byte[]> pendingData = new ArrayList<>();
    public byte[] readBuffer = new byte[1024];
    public byte[] retBuffer = new byte[4096];
    public int retLength = 0;
    public int timeout = 50;
    /**
     * True while the return buffer holds bytes that getRetData has not yet collected; readers and
     * writers of the buffer check it.
     */
    public volatile boolean retReady = false;
    public String host = "";

    public interface DataListener {
        void onData(byte[] bytes, int iLen);
    }

    public synchronized void stopThread() {
        this.running = false;
        // Wakes any thread blocked in getRetData or putRetData so it stops waiting before its
        // timeout runs out.
        notifyAll();
        clearPending();
        try {
            join();
        } catch (Exception e) {
        }
    }

    public final void clearPending() {
        this.lock.lock();
        this.pendingData.clear();
        this.lock.unlock();
    }

    public void enqueue(byte[] data) {
        this.lock.lock();
        this.pendingData.add(data);
        this.lock.unlock();
    }

    /**
     * Removes and returns the oldest queued packet (first in, first out), or null when the queue
     * is empty.
     */
    public final byte[] dequeue() {
        byte[] data = null;
        this.lock.lock();
        if (this.pendingData.size() > 0) {
            byte[] data2 = this.pendingData.get(0);
            this.pendingData.remove(0);
            data = data2;
        }
        this.lock.unlock();
        return data;
    }

    public final synchronized void readOnce() {
        try {
            // The timeout passed here is the literal 50, not the timeout field; with UdpChannel
            // the socket timeout set in open governs how long this blocks.
            int iRead = this.channel.read(this.readBuffer, 1024, 50);
            if (iRead > 0) {
                this.logger.writeLog("TelrinixCommThread", this.host + " readData:" + iRead + " data:" + toHex(this.readBuffer, iRead));
                // Without a listener, or when the chunk is not exactly a run of whole frames, the
                // bytes go to the return buffer for getRetData.
                if (this.listener == null || !isFrameComplete(this.readBuffer, iRead)) {
                    putRetData(this.readBuffer, iRead);
                } else {
                    this.listener.onData(this.readBuffer, iRead);
                }
            } else {
                try {
                    // Backs off 20 ms when nothing arrived, so an idle channel does not spin the
                    // loop.
                    Thread.sleep(20);
                } catch (Exception e) {
                }
            }
        } catch (CommException e2) {
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    /**
     * Discards uncollected return data, but only when retReady is set.
     */
    public synchronized void clearReturn() {
        if (this.retReady) {
            this.retLength = 0;
            this.retReady = false;
        }
    }

    /**
     * If nothing is ready it waits up to timeOutValue ms, or until putRetData or stopThread
     * notifies; by Java's rule a value of 0 waits until notified. It then copies out and resets
     * whatever bytes are present, and returns null when none arrived.
     */
    public synchronized byte[] getRetData(int timeOutValue) {
        byte[] bReturn;
        bReturn = null;
        if (!this.retReady) {
            try {
                wait((long) timeOutValue);
            } catch (InterruptedException ex) {
                Log.e("TelrinixCommThread", "getRetData:" + ex.toString());
            }
        }
        if (this.retLength > 0) {
            bReturn = new byte[this.retLength];
            System.arraycopy(this.retBuffer, 0, bReturn, 0, this.retLength);
            this.retLength = 0;
            this.retReady = false;
            // Wakes a putRetData call that is waiting for the buffer to be collected.
            notify();
        }
        return bReturn;
    }

    @Override
    public void run() {
        super.run();
        while (this.running) {
            byte[] bWriteBytes = dequeue();
            // A null from an empty queue makes write a no-op, so each pass still reads.
            write(bWriteBytes);
            readOnce();
            try {
                Thread.sleep(2);
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public synchronized void start() {
        // running must be true before the thread starts, or the loop in run would exit at once.
        this.running = true;
        super.start();
    }

    /**
     * Returns the number of bytes the channel reports as written, or -1 for null input or a failed
     * write. Failures are swallowed but still logged.
     */
    public final int write(byte[] dataBytes) {
        int iWriteSize = -1;
        if (dataBytes != null) {
            try {
                iWriteSize = this.channel.write(dataBytes);
            } catch (Exception e) {
            }
            FileValidator fileLogger = this.logger;
            // When the write failed, iWriteSize is -1, so toHex returns null and the log shows
            // "data:null".
            fileLogger.writeLog("TelrinixCommThread", this.host + " writeData:" + iWriteSize + " data:" + toHex(dataBytes, iWriteSize));
        }
        return iWriteSize;
    }

    /**
     * Emits two lowercase hex digits and a space per byte for the first min(size, data.length)
     * bytes, or null for null or empty data or a size of 0 or less. For example, bytes 0x01 and
     * 0xAB with size 2 give "01 ab ".
     */
    public final String toHex(byte[] data, int size) {
        StringBuilder strbuilder = new StringBuilder();
        if (data == null || data.length <= 0 || size <= 0) {
            return null;
        }
        int iLen = data.length;
        if (data.length > size) {
            iLen = size;
        }
        for (int i = 0; i < iLen; i++) {
            String s = Integer.toHexString(data[i] & 255);
            if (s.length() < 2) {
                strbuilder.append(0);
            }
            strbuilder.append(s);
            strbuilder.append(" ");
        }
        return strbuilder.toString();
    }

    // A frame starts with 01 02 followed by 'S', 'U' or 'F' and ends with 03 04.
    public final boolean isFrameComplete(byte[] frameBytes, int size) {
        // Scans for each start marker and the following 03 04 end marker and adds a length for
        // each span to len. The result is true only when the summed length equals size, so bytes
        // outside any span make it false.
        int len = 0;
        int start = -1;
        boolean bStart = false;
        for (int i = 0; i < size; i++) {
            if (!bStart && i + 2 < size && frameBytes[i] == 1 && frameBytes[i + 1] == 2 && (frameBytes[i + 2] == 83 || frameBytes[i + 2] == 85 || frameBytes[i + 2] == 70)) {
                bStart = true;
                start = i;
            }
            if (bStart && i + 1 < size && frameBytes[i] == 3 && frameBytes[i + 1] == 4) {
                len = len + ((i + 2) - start) + 1;
                bStart = false;
            }
        }
        return len == size;
    }

    /**
     * If earlier data is still uncollected or would overflow, it waits up to timeout ms for
     * getRetData's notify, then appends regardless. For example, with retLength 4000 and size 200,
     * only 96 bytes are copied and the rest are dropped.
     */
    public final synchronized void putRetData(byte[] data, int size) {
        if (data != null) {
            if (this.retReady || this.retLength + size > 4096) {
                try {
                    wait((long) this.timeout);
                } catch (InterruptedException ex) {
                    Log.e("TelrinixCommThread", "putRetData wait timeout bFlagReturn:" + this.retReady + " indata iLen:" + size + " has data iLenReturn:" + this.retLength + " error:" + ex.toString());
                }
            }
            if (this.retLength + size > 4096) {
                size = 4096 - this.retLength;
            }
            System.arraycopy(data, 0, this.retBuffer, this.retLength, size);
            this.retLength += size;
            this.retReady = true;
            notify();
        }
    }

    /**
     * host is copied once here, so for UdpChannel, which sets its host in open, the channel should
     * be opened first.
     */
    public CommThread(Channel comm) {
        this.channel = comm;
        this.host = comm.getHost();
        this.logger = FileValidator.getInstance();
    }
}
