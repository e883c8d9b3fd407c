/*
 * Sends LED mode, style and text commands to a device over either a serial device file or a USB
 * serial driver. The port name alone picks the link: "USB" means UsbSerialApi, and anything else
 * is a device file path. portName, set in open(), steers close(), writeBytes() and isConnected()
 * the same way afterwards. Each command method builds a short byte frame and sends it through
 * writeBytes().
 */
package app.device;

import android.content.Context;
import android.hardware.usb.UsbManager;
import android.os.SystemClock;

import app.log.HexUtil;
import app.log.Logger;
import app.serial.SerialConnection;
import app.serial.UsbSerialApi;

import java.io.File;
import java.io.UnsupportedEncodingException;

public class LedApi {
	private String portName;
	private Context context;
	private SerialConnection serialConnection;
	private UsbSerialApi usbSerialDriver;

	public LedApi(Context context) {
		this.context = context;
	}

	public int open(String port, int baud, int flowControl) {
		// Uses the previous portName. On the first call it is null, so the serial branch runs and
		// returns -1 on the null connection, which is ignored.
		close();
		portName = port;
		if (port.equals("USB")) {
			usbSerialDriver = null;
			usbSerialDriver = new UsbSerialApi((UsbManager) context.getSystemService(Context.USB_SERVICE), context,
					"USB_PERMISSION");

			try {
				Thread.sleep(1000);
				// Any exception, including an interrupted one-second pause, yields -1.
				if (usbSerialDriver.open(baud, flowControl) == 0) {
					Logger.info("LedAPI", portName + " device is already connected");
					return 0;
				} else {
					return -1;
				}
			} catch (Exception e) {
				e.printStackTrace();
				return -1;
			}
		} else {
			serialConnection = null;
			serialConnection = new SerialConnection(new File(port), baud, flowControl);
			if (!serialConnection.isOpen()) {
				// A failed open gives -2, while a failed isOpen() recheck afterwards gives -1.
				if (serialConnection.open() != 0) {
					return -2;
				}

				if (!serialConnection.isOpen()) {
					return -1;
				}

			}
			Logger.info("LedAPI", serialConnection.getDevicePath() + " device is already connected");
			return 0;
		}
	}

	public int close() {

		if ("USB".equals(portName)) {
			if (usbSerialDriver == null) {
				return -1;
			}
			int ret = 0;
			// A driver that is already closed counts as success, so the field is still cleared and
			// 0 returned.
			if (usbSerialDriver.isOpen()) {
				ret = usbSerialDriver.close();
			}
			if (ret == 0) {
				ret = usbSerialDriver.close();
				usbSerialDriver = null;
				Logger.info("LedAPI", portName + " device has been disconnected");
				return 0;
			} else {
				return -1;
			}
		} else {
			if (serialConnection == null) {
				return -1;
			}
			int ret = 0;
			if (serialConnection.isOpen()) {
				ret = serialConnection.close();
			}
			if (ret == 0) {
				serialConnection = null;
				Logger.info("LedAPI", portName + " device has been disconnected");
				return 0;
			} else {
				return -1;
			}
		}
	}

	private int writeBytes(byte[] bytes, int offset, int length, int timeoutMillis) {
		if ("USB".equals(portName)) {
			return usbSerialDriver.write(bytes);
		} else {
			// Success means writeSerialBytes() reported length - offset bytes. The USB branch
			// ignores offset and length, sends the whole array and returns the UsbSerialApi
			// result, which callers treat as success only when it is 0.
			if (length - offset == writeSerialBytes(bytes, offset, length, timeoutMillis)) {
				return 0;
			} else {
				return -1;
			}
		}
	}

	private int writeSerialBytes(byte[] bytes, int offset, int length, int timeoutMillis) {
		int write = 0;
		if (serialConnection == null)
			return -1;
		Logger.info("LedAPI",
				serialConnection.getDevicePath() + " writeIO 数据开始传输:" + HexUtil.toHexString(bytes));
		write = serialConnection.write(bytes, offset, length, timeoutMillis);
		if (write < 0)
			return -1;
		Logger.info("LedAPI", serialConnection.getDevicePath() + " 数据传输结束 ");
		return write;
	}

	public boolean isConnected() {
		if ("USB".equals(portName)) {
			if (usbSerialDriver != null && usbSerialDriver.isOpen()) {
				return true;
			}
			return false;
		} else {
			if (serialConnection == null)
				return false;
			// SerialConnection.open() returns 0 at once when the port is already open and
			// otherwise tries to open it, so this check can open a closed port.
			int ret = serialConnection.open();
			if (ret != 0)
				return false;

			else
				return true;

		}

	}

	public void clearBuffer() {
		if (usbSerialDriver != null) {
			Logger.info("LedAPI", portName + " clearbuffer");
			usbSerialDriver.clearBuffer();
		}
		if (serialConnection != null) {
			Logger.info("LedAPI", serialConnection.getDevicePath() + " clearbuffer");
			serialConnection.clearBuffer();
		}
		SystemClock.sleep(100);
	}

	public boolean setLedMode(int mode) {
		byte[] setLedModeBuffer = { 0x1b, 0x6c };

		byte[] temp = new byte[setLedModeBuffer.length + 1];
		for (int i = 0; i < setLedModeBuffer.length; i++) {
			temp[i] = setLedModeBuffer[i];
		}
		// For modes 0 to 9 the last byte is the ASCII digit, so mode 3 gives the frame 1b 6c 33.
		temp[temp.length - 1] = (byte) Integer.parseInt(Integer.toHexString(mode + 48), 16);

		int ret = writeBytes(temp, 0, temp.length, 100);
		if (ret == 0) {
			return true;
		}

		return false;
	}

	public boolean setLedStyle(int style) {
		byte[] setLedStyleBuffer = { 0x1b, 0x73 };

		byte[] temp = new byte[setLedStyleBuffer.length + 1];
		for (int i = 0; i < setLedStyleBuffer.length; i++) {
			temp[i] = setLedStyleBuffer[i];
		}
		// Same encoding as setLedMode with a different second byte: style 1 gives 1b 73 31.
		temp[temp.length - 1] = (byte) Integer.parseInt(Integer.toHexString(style + 48), 16);

		int ret = writeBytes(temp, 0, temp.length, 100);
		if (ret == 0) {
			return true;
		}

		return false;
	}

	public boolean sendText(String data, String charset) {
		byte[] dataBuf;
		try {
			dataBuf = data.getBytes(charset);
			// The frame is 3 header bytes, the encoded text and a 0x0d terminator, so its length
			// is data length + 4. An unknown charset name is caught and gives false.
			byte[] buffer = new byte[dataBuf.length + 4];
			buffer[0] = 0x1b;
			buffer[1] = 0x51;
			buffer[2] = 0x41;

			for (int i = 0; i < dataBuf.length; i++) {
				buffer[i + 3] = dataBuf[i];
			}

			buffer[buffer.length - 1] = 0x0d;

			int ret = writeBytes(buffer, 0, buffer.length, 100);
			if (ret == 0) {
				return true;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return false;
	}
}
