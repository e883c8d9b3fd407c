package app.serial;

import android.serialport.SerialPort;

import app.log.Logger;

import java.io.File;
import java.io.IOException;

/**
 * Owns one SerialPort for a device file; port is null whenever the connection is closed.
 */
public class SerialConnection {
	private SerialPort port;
	private final File device;
	private int baudRate;
	private int flowControl;
	private boolean waitEnabled = true;

	public SerialConnection(File device, int baudRate, int flowControl) {
		this.device = device;
		this.baudRate = baudRate;
		this.flowControl = flowControl;
	}

	public String getDevicePath() {
		return device.getAbsolutePath();
	}

	/**
	 * Returns 0 at once when already open. A SecurityException or a false result from port.open()
	 * leaves port null and returns -1.
	 */
	public int open() {
		if (isOpen())
			return 0;
		try {

			port = new SerialPort(device, baudRate, flowControl);
			Logger.verbose("SerialAPI", "开始连接");
			if (!port.open())
				port = null;
		} catch (SecurityException e) {
			Logger.info("SerialAPI", device + " serial:" + e.getMessage());
			e.printStackTrace();
			port = null;
		}
		if (port == null) {
			Logger.info("SerialAPI", device + " serial can't open serial");
			return -1;
		}
		Logger.info("SerialAPI", device + " serial open success");
		return 0;
	}

	public int write(byte[] bytes, int offset, int length, int timeoutMillis) {
		return writeLoop(bytes, offset, length, timeoutMillis);
	}

	/**
	 * Logs on every call, including each call from open and isConnected.
	 */
	public Boolean isOpen() {
		if (port == null)
			return false;

		Logger.info("SerialAPI", device + " serial opened");
		return true;
	}

	/**
	 * port must be non-null here; callers check isOpen first.
	 */
	public int close() {
		port.close();
		port = null;
		Logger.info("SerialAPI", device + " serial close device");
		return 0;

	}

	/**
	 * length is an end index: bytes from offset up to length are sent one at a time. Returns the
	 * sum of port.write results, or -2 when offset exceeds length. Returns -1 when the whole transfer
	 * exceeds timeoutMillis; for example, 10 bytes with 100 ms must all go out within 100 ms of
	 * the start.
	 */
	private int writeLoop(byte[] bytes, int offset, int length, int timeoutMillis) {

		int written = 0;
		if (offset > length) {
			return -2;
		}
		int leftToWriteSize = 0;
		byte[] tempArray = null;
		int currentWriteSize = 0;
		int allWriteSize = 0;
		long startTime = System.currentTimeMillis();
		while (true) {
			leftToWriteSize = length - written - offset;
			if (leftToWriteSize <= 0) {
				if (allWriteSize == (length - offset)) {
					Logger.info("SerialAPI", device + " transfered size " + allWriteSize);
				} else {
					Logger.error("SerialAPI",
							device + " transfered size " + allWriteSize + " all size " + (length - offset));
				}
				return allWriteSize;
			} else if (leftToWriteSize < 1) {
				currentWriteSize = leftToWriteSize;
				tempArray = new byte[leftToWriteSize];
			} else {
				currentWriteSize = 1;
				if (tempArray == null) {
					tempArray = new byte[currentWriteSize];
				}
			}

			System.arraycopy(bytes, written + offset, tempArray, 0, currentWriteSize);
			written += currentWriteSize;

			int num = port.write(tempArray, tempArray.length);
			allWriteSize += num;

			// the timeout is checked after each byte has been sent
			long endTime = System.currentTimeMillis();
			if (waitEnabled && endTime - startTime > timeoutMillis) {
				Logger.error("SerialAPI", device + " transfered time out");
				return -1;
			}
		}
	}

	/**
	 * Drains only the count reported available at that moment; input arriving later is kept.
	 */
	public void clearBuffer() {
		if (port != null && port.getInputStream() != null) {
			try {
				int size = port.getInputStream().available();
				if (size > 0) {
					Logger.info("SerialAPI", device + " clearbuffer data " + size);
					byte[] readBuffer = new byte[size];
					port.read(readBuffer, size);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

}
