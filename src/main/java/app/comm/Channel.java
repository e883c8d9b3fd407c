/*
 * Declares a byte transport that is opened from a parameter string, read with a timeout and
 * written one array at a time.
 */
package app.comm;

import app.exception.CommException;

public interface Channel {
   int close();

   String getHost();

   boolean isConnected();

   int open(String param) throws CommException;

   int read(byte[] buffer, int size, int timeout) throws CommException;

   int write(byte[] data) throws CommException;
}
