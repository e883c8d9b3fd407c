/*
 * Runs the receipt printer tab's Bluetooth picker against Robolectric's shadow Bluetooth adapter.
 * The test grants the Bluetooth permissions, enables the adapter with one bonded device, opens the
 * settings through PrintSettingActivityTest's helpers and finds the tab's fragment. It opens the
 * device list, broadcasts ACTION_FOUND for a second device while that list is showing, then closes
 * and reopens the list, expecting the device among the scanned ones. Picking it and confirming
 * writes name and address into the field and the address into Hawk under ment.
 */
package com.quarator.byksellpad.activity.print_setting_frag;

import static com.quarator.byksellpad.AppSession.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mylhyl.circledialog.BaseCircleDialog;
import com.orhanobut.hawk.Hawk;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.AppSession;
import com.quarator.byksellpad.activity.PrintSettingActivity;
import com.quarator.byksellpad.activity.PrintSettingActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * Bluetooth printer discovery in the receipt printer tab of the settings (opened from the till's
 * more-menu): tapping the Bluetooth field starts a scan and lists the paired printers; a printer the
 * scan finds is listed under the scanned devices the next time the list opens, and picking it saves
 * its address as the printer.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothPrinterDiscoveryTest {

    @Test
    public void aPrinterFoundByTheScanCanBeChosen() throws Exception {
        // Granted before anything opens, so permission checks made by the screen pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice paired = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(paired).setName("Paired");
        // The bonded set holds the one paired device, which belongs to the paired list rather than
        // the scanned one.
        shadowOf(adapter).setBondedDevices(Collections.singleton(paired));

        try (AppSession s = new AppSession(t -> { })) {
            PrintSettingActivity activity = PrintSettingActivityTest.openSettings(s);
            // Tab index 2 is the receipt printer tab; its fragment is then looked up by type.
            PrintSettingActivityTest.tab(activity, 2);                            // 小票打印
            Print3_TicketFragment fragment = null;
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof Print3_TicketFragment) fragment = (Print3_TicketFragment) f;
            }
            TextView btField = fragment.getView().findViewById(R.id.tx_ly);

            btField.performClick();
            idle();
            BluetoothDevice printer = adapter.getRemoteDevice("66:77:88:99:AA:BB");
            shadowOf(printer).setName("BT-Printer");
            // The found device arrives as the ACTION_FOUND broadcast a scan sends, while the list
            // opened by the first click is still showing.
            activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
            idle();
            // Closing the list; the found device is only expected the next time it opens.
            dialog(fragment).getView().findViewById(R.id.dlo_finsh).performClick();
            idle();

            btField.performClick();
            idle();
            View list = dialog(fragment).getView();
            RecyclerView found = list.findViewById(R.id.rec_views2);
            // A fixed size gets the rows bound, so getChildAt(0) exists to click.
            found.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            found.layout(0, 0, 800, 800);
            // Only the broadcast device is in the scanned list; the paired one is not counted
            // there.
            assertEquals(1, found.getAdapter().getItemCount());
            found.getChildAt(0).performClick();
            list.findViewById(R.id.but_queding).performClick();
            idle();

            // The field shows the chosen device's name and address on two lines.
            assertEquals("BT-Printer\n66:77:88:99:AA:BB", btField.getText().toString());
            assertEquals("66:77:88:99:AA:BB", Hawk.get("ment"));
        }
    }

    /**
     * Keeps the last added BaseCircleDialog among the fragment's children and fails the test if
     * none is open.
     */
    private static BaseCircleDialog dialog(Fragment fragment) {
        BaseCircleDialog shown = null;
        for (Fragment f : fragment.getChildFragmentManager().getFragments()) {
            if (f instanceof BaseCircleDialog && f.isAdded()) shown = (BaseCircleDialog) f;
        }
        assertNotNull("the Bluetooth list is open", shown);
        return shown;
    }
}
