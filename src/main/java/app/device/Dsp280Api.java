/*
 * Drives a device over one of three links (a serial device file, a USB serial driver or a PL2303
 * USB bridge), chosen in open() and recorded in connectionType. open() first calls close() to
 * release the previous link, then builds and opens the new one. writeBytes(), isConnected() and
 * close() each switch on connectionType to reach the matching connection object. sendCommand()
 * frames an ASCII string and sends it through writeBytes().
 */
package app.device;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.SystemClock;

import app.log.HexUtil;
import app.log.Logger;
import app.serial.Pl2303Connection;
import app.serial.SerialConnection;
import app.serial.UsbSerialApi;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;

public class Dsp280Api {

	private Context context;

	private SerialConnection serialConnection;
	private UsbSerialApi usbSerialDriver;
	private UsbManager usbManager;
	private UsbDevice usbDevice;
	private Pl2303Connection pl2303Connection;
	private String portName;
	/**
	 * Steers close(), writeBytes() and isConnected(). It starts at 0 by Java default, so close()
	 * before any open() takes the serial case and returns -1 on the null serialConnection. open()
	 * holds it at -1 until a link type is picked.
	 */
	private int connectionType;// 0--Serial, 1--USB, 2--pl2303

	public Dsp280Api(Context context) {
		this.context = context;
	}

	public int open(String port, int baud, int flowControl) {
		// Runs with the previous connectionType, so the old link is released before the fields are
		// replaced; its result is ignored.
		close();
		portName = port;
		connectionType = -1;
		if (port.equals("USB")) {
			pl2303Connection = null;
			usbSerialDriver = null;
			usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
			// detectUsbType() scans the device list again on each call. Type 1 selects
			// UsbSerialApi and type 2 selects Pl2303Connection; type 0 falls through to the final
			// return -1 with connectionType left at -1.
			if (detectUsbType() == 1) {
				connectionType = 1;
				usbSerialDriver = new UsbSerialApi(usbManager, context, "USB_PERMISSION");
				try {
					// An InterruptedException from this one-second pause is caught and turns into
					// -1, as does any exception from open().
					Thread.sleep(1000);
					if (usbSerialDriver.open(baud, flowControl) == 0) {
						Logger.info("Dsp280API", portName + " device is already connected");
						return 0;
					} else {
						return -1;
					}
				} catch (Exception e) {
					e.printStackTrace();
					return -1;
				}
			} else if (detectUsbType() == 2) {
				connectionType = 2;
				pl2303Connection = new Pl2303Connection((UsbManager) context.getSystemService(Context.USB_SERVICE),
						context, "USB_PERMISSION");
				try {
					Thread.sleep(1000);
					if (pl2303Connection.open(baud, flowControl) == 0) {
						Logger.info("Dsp280API", portName + " device is already connected");
						return 0;
					} else {
						return -1;
					}
				} catch (Exception e) {
					e.printStackTrace();
					return -1;
				}
			}
		} else {
			connectionType = 0;
			serialConnection = null;
			// Any port name other than "USB" is treated as a device file path. A failed
			// SerialConnection.open() gives -2, distinct from the -1 returned by the USB branches.
			serialConnection = new SerialConnection(new File(port), baud, flowControl);
			if (!serialConnection.isOpen()) {
				if (serialConnection.open() != 0) {
					return -2;
				}

				if (!serialConnection.isOpen()) {
					return -1;
				}
			}
			Logger.info("Dsp280API", serialConnection.getDevicePath() + " device is already connected");
			return 0;
		}
		return -1;
	}

	public int close() {
		int ret = 0;
		switch (connectionType) {
			case 0:
				if (serialConnection == null) {
					return -1;
				}
				ret = 0;
				// A connection that is already closed counts as success, so the field is still
				// cleared and 0 returned.
				if (serialConnection.isOpen()) {
					ret = serialConnection.close();
				}
				if (ret == 0) {
					serialConnection = null;
					Logger.info("Dsp280API", portName + " device has been disconnected");
					return 0;
				} else {
					return -1;
				}
			case 1:
				if (usbSerialDriver == null) {
					return -1;
				}
				ret = 0;
				if (usbSerialDriver.isOpen()) {
					ret = usbSerialDriver.close();
				}
				if (ret == 0) {
					ret = usbSerialDriver.close();
					usbSerialDriver = null;
					Logger.info("Dsp280API", portName + " device has been disconnected");
					return 0;
				} else {
					return -1;
				}
			case 2:
				if (pl2303Connection == null) {
					return -1;
				}
				ret = 0;
				if (pl2303Connection.isOpen()) {
					ret = pl2303Connection.close();
				}
				if (ret == 0) {
					pl2303Connection.close();
					pl2303Connection = null;
					Logger.info("Dsp280API", portName + " device has been disconnected");
					return 0;
				} else {
					return -1;
				}
			default:
				return -1;
		}

	}

	/**
	 * For the serial link, 0 means writeSerialBytes() reported length - offset bytes, which is the
	 * whole array with the callers' offset 0 and length bytes.length. The USB links ignore offset
	 * and length, send the whole array and pass their own result through; callers treat only 0 as
	 * success.
	 */
	private int writeBytes(byte[] bytes, int offset, int length, int timeoutMillis) {
		switch (connectionType) {
			case 0:
				if (length - offset == writeSerialBytes(bytes, offset, length, timeoutMillis)) {
					return 0;
				} else {
					return -1;
				}
			case 1:
				return usbSerialDriver.write(bytes);
			case 2:
				return pl2303Connection.writeData(bytes);
			default:
				return -1;
		}
	}

	/**
	 * Returns the byte count from SerialConnection.write(), or -1 when there is no connection or
	 * the write failed or timed out.
	 */
	private int writeSerialBytes(byte[] bytes, int offset, int length, int timeoutMillis) {
		int write = 0;
		if (serialConnection == null)
			return -1;
		Logger.info("Dsp280API",
				serialConnection.getDevicePath() + " writeIO 数据开始传输:" + HexUtil.toHexString(bytes));
		write = serialConnection.write(bytes, offset, length, timeoutMillis);
		if (write < 0)
			return -1;
		Logger.info("Dsp280API", serialConnection.getDevicePath() + " 数据传输结束 ");
		return write;
	}

	public boolean isConnected() {
		int ret = 0;
		// For the serial link this calls open(), which returns 0 at once when the port is open and
		// otherwise tries to open it, so this check can open a closed port. The USB links only
		// report their isOpen() state.
		switch (connectionType) {
			case 0:
				if (serialConnection == null)
					return false;
				ret = serialConnection.open();
				if (ret != 0)
					return false;
				else
					return true;
			case 1:
				if (usbSerialDriver != null && usbSerialDriver.isOpen()) {
					return true;
				}
				return false;
			case 2:
				if (pl2303Connection != null && pl2303Connection.isOpen()) {
					return true;
				}
				return false;
			default:
				return false;
		}

	}

	/**
	 * Drains every connection object that is non-null, then pauses 100 ms.
	 */
	public void clearBuffer() {
		if (usbSerialDriver != null) {
			Logger.info("Dsp280API", portName + " clearbuffer");
			usbSerialDriver.clearBuffer();
		}
		if (pl2303Connection != null) {
			Logger.info("Dsp280API", portName + " clearbuffer");
			pl2303Connection.clearBuffer();
		}
		if (serialConnection != null) {
			Logger.info("Dsp280API", serialConnection.getDevicePath() + " clearbuffer");
			serialConnection.clearBuffer();
		}
		SystemClock.sleep(100);
	}

	public boolean sendCommand(String data, int module) {
		byte[] dataBuf;
		try {
			dataBuf = data.getBytes("ASCII");
			// The frame is 6 header bytes, the ASCII data, then a 0x0d terminator, so its length
			// is data length + 7. For "AB" and module 2 it is 1b 73 32 1b 51 41 41 42 0d.
			byte[] buffer = new byte[dataBuf.length + 3 + 4];
			buffer[0] = 0x1b;
			buffer[1] = 0x73;
			// The hex round trip leaves module + 48 unchanged for non-negative sums, so modules 0
			// to 9 become the ASCII digits '0' to '9'; the cast keeps the low 8 bits.
			buffer[2] = (byte) Integer.parseInt(Integer.toHexString(module + 48), 16);
			buffer[3] = 0x1b;
			buffer[4] = 0x51;
			buffer[5] = 0x41;

			for (int i = 0; i < dataBuf.length; i++) {
				buffer[i + 6] = dataBuf[i];
			}

			buffer[buffer.length - 1] = 0x0d;

			// True only when writeBytes() reports 0; an unsupported encoding is caught and gives
			// false.
			int ret = writeBytes(buffer, 0, buffer.length, 100);
			if (ret == 0) {
				return true;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Returns 1 or 2 for the first attached device whose vendor and product ids match one of the
	 * listed pairs, or 0 when none match or the list is empty. Each device examined is stored in
	 * usbDevice, so after a scan it holds the match or the last device seen.
	 */
	private int detectUsbType() {

		HashMap<String, UsbDevice> usbList = usbManager.getDeviceList();
		Iterator<UsbDevice> iterator = usbList.values().iterator();
		while (iterator.hasNext()) {
			usbDevice = iterator.next();
			int vid = usbDevice.getVendorId();
			int pid = usbDevice.getProductId();
			Logger.verbose("Dsp280API", "vid:" + vid + " pid:" + pid);
			if ((vid == 1155 && pid == 22336) || (vid == 1659 && pid == 8963)) {
				return 1;
			} else if (vid == 1659 && pid == 9123) {
				return 2;
			}
		}
		return 0;
	}
}
