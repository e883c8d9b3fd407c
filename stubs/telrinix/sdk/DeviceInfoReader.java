// Stand-in for the Telrinix scale SDK's device query (telrinix.sdk.DeviceInfoReader): asks the
// scale at "host[,port]" (UDP, port 6275 unless given) who it is. Request: the ASCII bytes
// "ACLASINFO". Reply: UTF-8 text "name;country;version;language". No reply within a second,
// or an unreadable one, gives an empty list.
package telrinix.sdk;

import app.model2.Info;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class DeviceInfoReader {

    public interface Listener {
    }

    public DeviceInfoReader(Listener listener) {
    }

    public ArrayList<Info> readDeviceInfo(String address) {
        ArrayList<Info> found = new ArrayList<>();
        String[] parts = address.split(",");
        int port = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 6275;
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(1000);
            byte[] ask = "ACLASINFO".getBytes(StandardCharsets.US_ASCII);
            socket.send(new DatagramPacket(ask, ask.length, InetAddress.getByName(parts[0].trim()), port));
            byte[] buf = new byte[512];
            DatagramPacket reply = new DatagramPacket(buf, buf.length);
            socket.receive(reply);
            String[] f = new String(buf, 0, reply.getLength(), StandardCharsets.UTF_8).trim().split(";");
            if (f.length >= 3) {
                Info info = new Info();
                info.name = f[0];
                info.type = Integer.parseInt(f[1].trim());
                info.value = f[2].trim();
                if (f.length > 3) info.flags = Integer.parseInt(f[3].trim());
                found.add(info);
            }
        } catch (Exception e) {
            // no scale answered: nothing found
        }
        return found;
    }
}
