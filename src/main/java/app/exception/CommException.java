package app.exception;

/**
 * A failed exchange with a device. Codes: 10000 no reply (timeout), 10001 bad reply,
 * 20001 scale disconnected, 20002 socket error.
 */
public class CommException extends Exception {
    public int m_cExptCode;

    public CommException(int code, String msg) {
        super(msg);
        this.m_cExptCode = code;
    }

    @Override
    public String toString() {
        return "CommException " + m_cExptCode + ": " + getMessage();
    }
}
