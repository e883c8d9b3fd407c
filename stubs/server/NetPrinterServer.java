/*
 * Stand-in for a network receipt or label printer (the raw-socket kind the app reaches at the
 * printer address setting, host[:port], port 9100 if left out). It listens on 127.0.0.1, takes the
 * bytes of each connection the app opens (the ESC/POS receipt or TSPL label the app built) and
 * appends them to an output file, so a run can read what would have been printed.
 *
 * Run: java server.NetPrinterServer <output file> [port]   (port 9100 if left out)
 * In a test: new NetPrinterServer(0) opens a free port; received() returns the bytes so far.
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class NetPrinterServer implements AutoCloseable {

    private final ServerSocket server;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private OutputStream copyTo;

    public NetPrinterServer(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this::acceptLoop, "net-printer");
        t.setDaemon(true);
        t.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** Everything received so far, all connections in order. */
    public synchronized byte[] received() {
        return received.toByteArray();
    }

    /** Waits until at least n bytes have come in (or the timeout passes) and returns them. */
    public byte[] awaitBytes(int n, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        synchronized (this) {
            while (received.size() < n && System.currentTimeMillis() < end) {
                wait(Math.max(1, end - System.currentTimeMillis()));
            }
            return received.toByteArray();
        }
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try (Socket s = server.accept(); InputStream in = s.getInputStream()) {
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) {
                    synchronized (this) {
                        received.write(buf, 0, n);
                        if (copyTo != null) {
                            copyTo.write(buf, 0, n);
                            copyTo.flush();
                        }
                        notifyAll();
                    }
                }
            } catch (IOException e) {
                if (server.isClosed()) return;
            }
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: java server.NetPrinterServer <output file> [port]");
            System.exit(2);
        }
        NetPrinterServer p = new NetPrinterServer(args.length > 1 ? Integer.parseInt(args[1]) : 9100);
        synchronized (p) {
            p.copyTo = new FileOutputStream(args[0], true);
        }
        System.out.println("printer stand-in on 127.0.0.1:" + p.getPort() + ", writing to " + args[0]);
        Thread.currentThread().join();
    }
}
