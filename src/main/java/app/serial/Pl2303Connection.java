/*
 * Wraps the PL2303 USB driver as a connection that opens at a chosen baud rate, writes byte arrays
 * and reads with a timeout. The constructor creates the driver and drops it when the device has no
 * USB host support. open() then needs an attached cable, as reported by driver.isConnected(), and
 * sets connected on success. close() releases and discards the driver, so a closed instance cannot
 * be reopened: its open() returns -1. clearBuffer() drains pending input through readData().
 */
package app.serial;

import android.content.Context;
import android.hardware.usb.UsbManager;

import app.log.HexUtil;
import app.log.Logger;
import app.pl2303.Pl2303UsbDriver;

public class Pl2303Connection {
	Pl2303UsbDriver driver;
	/**
	 * Set only by a successful open() and cleared by close(); isOpen() reports it only while the
	 * driver exists.
	 */
	private boolean connected;
	private Pl2303UsbDriver.BaudRate baudRate = Pl2303UsbDriver.BaudRate.B9600;
	private Pl2303UsbDriver.DataBits dataBit = Pl2303UsbDriver.DataBits.D8;
	private Pl2303UsbDriver.Parity parity = Pl2303UsbDriver.Parity.NONE;
	private Pl2303UsbDriver.StopBits stopBit = Pl2303UsbDriver.StopBits.S1;
	private Pl2303UsbDriver.FlowControl flowControl = Pl2303UsbDriver.FlowControl.OFF;

	public Pl2303Connection(UsbManager usbManager, Context context, String ACTION_USB_PERMISSION) {
		// Without host support the driver becomes null and every later method returns its failure
		// value; finding no devices is only logged.
		driver = new Pl2303UsbDriver(usbManager, context, ACTION_USB_PERMISSION);
		if (!driver.hasUsbHostFeature()) {
			Logger.debug("PL2303gAPI", "No Support USB host API");
			driver = null;
		}

		if (driver != null && !driver.findDevices()) {
			Logger.debug("PL2303gAPI", "no more devices found");
		}
	}

	public Boolean isOpen() {
		if (driver != null) {
			return connected;
		} else {
			Logger.info("PL2303gAPI", "PL2303 is not opened");
			return false;
		}

	}

	public int open(int baud, int flowControl) {
		Logger.debug("PL2303gAPI", "Enter openUsbSerial");
		if (driver == null) {
			Logger.debug("PL2303gAPI", "No mSerial");
			return -1;
		}

		boolean isConnected = driver.isConnected();
		if (isConnected) {
			Logger.debug("PL2303gAPI", "openUsbSerial : isConnected ");

			// Baud rates outside the listed values fall back to B9600, so 14400 opens at 9600.
			switch (baud) {
			case 2400:
				baudRate = Pl2303UsbDriver.BaudRate.B2400;
				break;

			case 4800:
				baudRate = Pl2303UsbDriver.BaudRate.B4800;
				break;

			case 9600:
				baudRate = Pl2303UsbDriver.BaudRate.B9600;
				break;

			case 19200:
				baudRate = Pl2303UsbDriver.BaudRate.B19200;
				break;

			case 38400:
				baudRate = Pl2303UsbDriver.BaudRate.B38400;
				break;

			case 57600:
				baudRate = Pl2303UsbDriver.BaudRate.B57600;
				break;

			case 115200:
				baudRate = Pl2303UsbDriver.BaudRate.B115200;
				break;

			case 230400:
				baudRate = Pl2303UsbDriver.BaudRate.B230400;
				break;

			case 460800:
				baudRate = Pl2303UsbDriver.BaudRate.B460800;
				break;

			case 614400:
				baudRate = Pl2303UsbDriver.BaudRate.B614400;
				break;

			case 921600:
				baudRate = Pl2303UsbDriver.BaudRate.B921600;
				break;

			case 1228800:
				baudRate = Pl2303UsbDriver.BaudRate.B1228800;
				break;

			case 2457600:
				baudRate = Pl2303UsbDriver.BaudRate.B2457600;
				break;

			case 3000000:
				baudRate = Pl2303UsbDriver.BaudRate.B3000000;
				break;

			case 6000000:
				baudRate = Pl2303UsbDriver.BaudRate.B6000000;
				break;

			case 12000000:
				baudRate = Pl2303UsbDriver.BaudRate.B12000000;
				break;

			default:
				baudRate = Pl2303UsbDriver.BaudRate.B9600;
				break;
			}

			// Values outside 0 to 5 leave this.flowControl at its previous value, which is OFF on
			// a new instance.
			switch (flowControl) {
			case 0:
				this.flowControl = Pl2303UsbDriver.FlowControl.OFF;
				break;

			case 1:
				this.flowControl = Pl2303UsbDriver.FlowControl.RTSCTS;
				break;

			case 2:
				this.flowControl = Pl2303UsbDriver.FlowControl.RFRCTS;
				break;

			case 3:
				this.flowControl = Pl2303UsbDriver.FlowControl.DTRDSR;
				break;

			case 4:
				this.flowControl = Pl2303UsbDriver.FlowControl.RTSCTSDTRDSR;
				break;

			case 5:
				this.flowControl = Pl2303UsbDriver.FlowControl.XONXOFF;
				break;

			default:

				break;
			}

			Logger.debug("PL2303gAPI", "baudRate:" + baud);

			// On failure the cases are told apart: -2 without permission, -3 with permission but
			// an unsupported chip, otherwise -1.
			if (!driver.openWithBaudRate(baudRate, 700)) {
				if (!driver.hasPermission()) {
					Logger.debug("PL2303gAPI", "cannot open, maybe no permission");
					return -2;
				} else if (driver.hasPermission() && (!driver.isChipSupported())) {
					Logger.debug("PL2303gAPI",
							"cannot open, maybe this chip has no support, please use PL2303G chip.");
					return -3;
				}
				return -1;
			} else {
				Logger.debug("PL2303gAPI", "connected : OK");
				Logger.debug("PL2303gAPI", "Exit  openUsbSerial");
			}

		} else {
			Logger.debug("PL2303gAPI", "connected failed, Please plug in PL2303 cable again!");
			return -1;
		}
		connected = true;
		return 0;
	}

	public int close() {
		if (driver != null){
			// With the driver nulled, later open(), writeData() and readData() return -1 on this
			// instance.
			driver.release();
			driver = null;
		}
		connected = false;	
		Logger.info("PL2303gAPI", "USB is closed");	
		return 0;
	}

	/**
	 * Returns 0 after one driver.write() of the whole array. It returns -1 without a driver, -2
	 * when the cable is not connected and -3 when the write result is negative.
	 */
	public int writeData(byte[] dataToSend) {
		Logger.debug("PL2303gAPI", "Enter writeDataToSerial");
		int res = 0;

		if (driver == null) {
			return -1;
		}

		if (!driver.isConnected()) {
			return -2;
		}

		Logger.debug("PL2303gAPI", "PL2303Driver Write 2(" + dataToSend.length + ") : " + HexUtil.toHexString(dataToSend));

		res = driver.write(dataToSend, dataToSend.length);

		if (res < 0) {
			Logger.debug("PL2303gAPI", "setup2: fail to controlTransfer: " + res);
			return -3;
		}

		Logger.debug("PL2303gAPI", "Leave writeDataToSerial");
		return 0;

	}

	/**
	 * Collects bytes into buffer from index 0 until dataLength bytes have arrived or, when retlen
	 * is set, until the last byte of the latest read equals retValue. The stop checks run at the
	 * top of each pass, so completion is noticed only if one more pass starts within timeout ms.
	 * Otherwise, or on interrupt, it returns -2; on success it returns len.
	 */
	public int readData(byte[] buffer, int dataOffset, int dataLength, int timeout, boolean retlen, byte retValue) {

		Logger.debug("PL2303gAPI", "Enter readDataFromSerial");
		if (driver == null) {
			return -1;
		}

		if (!driver.isConnected()) {
			return -2;
		}

		driver.setReadTimeout(100);

		byte[] temp = new byte[buffer.length];
		int ret = 0;
		int len = 0;
		boolean isTimeOut = true;
		long startTime = System.currentTimeMillis();
		while (System.currentTimeMillis() - startTime < timeout) {

			if (len >= dataLength) {
				isTimeOut = false;
				break;
			}
			if (retlen && ret > 0 && temp[ret - 1] == retValue) {
				isTimeOut = false;
				break;
			}

			ret = driver.read(temp);
			// Clamps each chunk to the room left in buffer, so len never exceeds buffer.length.
			// For example, with an 8-byte buffer, len 6 and a 5-byte read, only 2 bytes are kept.
			if (ret > buffer.length - len) {
				ret = buffer.length - len;
			}

			if (ret > 0) {
				for (int i = len; i < len + ret; i++) {
					buffer[i] = temp[i - len];
				}
				len += ret;
			}
			try {
				// Pauses 100 nanoseconds between reads. An interrupt restores the flag and ends
				// the loop, which then reports -2.
				Thread.sleep(0, 100);
			} catch (InterruptedException ex) {
				Thread.currentThread().interrupt();
				break;
			}
		}

		if (isTimeOut) {
			Logger.debug("PL2303gAPI", "read data timeout");
			return -2;
		}

		if (len < 0) {
			Logger.debug("PL2303gAPI", "Fail to bulkTransfer(read data)");
			return -3;
		}

		Logger.debug("PL2303gAPI", "read len=" + len + " :" + HexUtil.toHexString(buffer));
		Logger.debug("PL2303gAPI", "Leave readDataFromSerial");

		return len;

	}

	public void clearBuffer() {
		// Reads for up to 100 ms or 2048 bytes and discards them; a -2 returned by readData() when
		// time runs out is ignored.
		if (driver != null && driver.isConnected() & connected) {
			Logger.info("PL2303gAPI", "USB clear buffer");
			byte[] buffer = new byte[2048];
			int dataOffset = 0;
			int dataLength = buffer.length;
			int timeout = 100;

			readData(buffer, dataOffset, dataLength, timeout, false, (byte) 0);
		}

	}

}
