/*
 * Describes a remote request through flags, a type, a name, a path, a count and a timeout. It
 * nests Fetcher, which takes an API version, location, key and default value and returns either a
 * string map or raw bytes.
 */
package app.db;

import java.util.Map;

public class RemoteRequest {

    public boolean isEnabled() { throw null; }

    public boolean isCached() { throw null; }

    public boolean isValid() { throw null; }

    public boolean isRequired() { throw null; }

    public boolean isSecure() { throw null; }

    public Class<?> getType() { throw null; }

    public String getName() { throw null; }

    public String getPath() { throw null; }

    public int getCount() { throw null; }

    public long getTimeout() { throw null; }

    public static class Fetcher {

        public Map<String, String> fetchMap(int apiVersion, String location, String key, String defaultValue) { throw null; }

        public byte[] fetchBytes(int apiVersion, String location, String key, String defaultValue) { throw null; }

    }

}
