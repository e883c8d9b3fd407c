/*
 * Broadcast receiver whose constructor and onReceive are empty, so each broadcast it gets is
 * ignored.
 */
package com.quarator.byksellpad.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class StubReceiver extends BroadcastReceiver {

  public StubReceiver() {

  }

  @Override
  public void onReceive(Context context, Intent intent) {
  }

}
