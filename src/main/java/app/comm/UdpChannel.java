/*
 * Implements Channel over a UDP DatagramSocket. open parses "host[,port]", binds a new local port
 * taken from a static counter and resolves the host. write sends each array as one datagram to
 * that address and port, and read receives one datagram within the socket timeout. Failures in
 * open, and every failure in read, are rethrown as CommException code 20002.
 */
package app.comm;

import android.util.Log;

import app.exception.CommException;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

public class UdpChannel implements Channel {
    /**
     * Shared by all instances and incremented before use, so the first socket opened in the
     * process binds port 6271.
     */
    public static int nextLocalPort = 6270;

    public DatagramSocket socket = null;
    public InetAddress address = null;
    public boolean connected = false;
    public int remotePort = 6275;
    public String host = "";
    /**
     * Applied as the socket's SO_TIMEOUT in open; the timeout argument of read is not used.
     */
    public int timeoutMillis = 50;

    @Override
    public boolean isConnected() {
        return this.connected;
    }

    @Override
    public int open(String param) throws CommException {
        String[] commaSplit = param.split(",");
        // Only a string made only of commas, such as ",", splits to zero elements; an empty string
        // still yields one element.
        if (commaSplit.length < 1) {
            return -1;
        }
        if (commaSplit.length > 0) {
            this.host = commaSplit[0];
        }
        if (commaSplit.length > 1) {
            this.remotePort = Integer.valueOf(commaSplit[1]).intValue();
        }
        // When already open, a second open updates only host and remotePort; address keeps its
        // earlier resolution.
        if (this.socket == null) {
            try {
                // The socket is created unbound so that reuse-address can be set before bind.
                this.socket = new DatagramSocket(null);
                this.socket.setReuseAddress(true);
                // Each opened channel binds to the next local port.
                int i = nextLocalPort + 1;
                nextLocalPort = i;
                this.socket.bind(new InetSocketAddress(i));
                this.socket.setSoTimeout(this.timeoutMillis);
                this.address = InetAddress.getByName(this.host);
                this.connected = true;
            } catch (Exception ex) {
                // Closing and nulling the socket lets a later open retry; the counter has already
                // advanced, so the retry uses a new port.
                if (this.socket != null) {
                    this.socket.close();
                }
                this.socket = null;
                this.connected = false;
                ex.printStackTrace();
                Log.e("CommUdp", "initSocket exception IP:" + this.host + " Port:" + nextLocalPort + " " + ex.toString());
                throw new CommException(20002, ex.toString());
            }
        }
        return 0;
    }

    @Override
    public int close() {
        if (this.socket != null) {
            this.socket.close();
            this.socket = null;
        }
        this.connected = false;
        this.address = null;
        return 0;
    }

    @Override
    public int read(byte[] readBuffer, int size, int timeout) throws CommException {
        int iBytesRead = -1;
        if (this.socket != null) {
            // receive fills the caller's array in place, and the datagram length is capped at
            // size.
            DatagramPacket packet = new DatagramPacket(readBuffer, size);
            try {
                this.socket.receive(packet);
                readBuffer = packet.getData();
                iBytesRead = packet.getLength();
            } catch (Exception ex) {
                throw new CommException(20002, ex.toString());
            }
        }
        return iBytesRead;
    }

    @Override
    public String getHost() {
        return this.host;
    }

    @Override
    public int write(byte[] dataBytes) throws CommException {
        // Returns the full length on success; SocketException is rethrown, while other
        // IOExceptions, including UnknownHostException, return -1.
        DatagramPacket packet = new DatagramPacket(dataBytes, dataBytes.length, this.address, this.remotePort);
        try {
            this.socket.send(packet);
            return dataBytes.length;
        } catch (SocketException ex) {
            Log.e("CommUdp", "sendData SocketException" + ex.toString());
            throw new CommException(20002, ex.toString());
        } catch (UnknownHostException ex2) {
            Log.e("CommUdp", "sendData UnknownHostException");
            return -1;
        } catch (IOException ex3) {
            Log.e("CommUdp", "sendData IOException");
            return -1;
        }
    }

    /**
     * The timeout takes effect only when the next socket is created in open.
     */
    public UdpChannel(int timeoutMillisVar) {
        this.timeoutMillis = timeoutMillisVar;
    }
}
