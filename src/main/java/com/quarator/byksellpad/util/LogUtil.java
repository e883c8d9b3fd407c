/*
 * Writes a message to the Android error log in chunks of up to 2000 characters, at most 100
 * chunks; full chunks' tags carry their index.
 */
package com.quarator.byksellpad.util;

import android.util.Log;

public class LogUtil {
  private static int maxChunkLength = 2000;

  public static  void logLong(String msg) {
    int strLength = msg.length();
    int start = 0;
    int end = maxChunkLength;
    for (int i = 0; i < 100; i++) {
      if (strLength > end) {
        Log.e("返回json数据:" + i, msg.substring(start, end));
        start = end;
        end = end + maxChunkLength;
      } else {
        Log.e("返回json数据:", msg.substring(start, strLength));
        break;
      }
    }
  }
}
