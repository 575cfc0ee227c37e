/*
 * Handles connectivity broadcasts: once the broadcast's networkInfo extra or the active network
 * reports a connection, it refreshes the network time correction if invalid and posts an
 * internet-available event to the UI.
 */
package ua.telviro.data.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import ua.telviro.facilities.EventBus;
import ua.telviro.ui.BaseActivity;
import ua.telviro.utils.ServerDateTimeUtils;

public class ConnectivityBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final Object networkInfo = intent != null ? intent.getExtras().get("networkInfo") : null;
        // When the extra is missing, of another type or not CONNECTED, the active network is
        // checked instead, and the method returns without posting when there is none or it is not
        // connected.
        if (!(networkInfo instanceof NetworkInfo) || ((NetworkInfo) networkInfo).getState() != NetworkInfo.State.CONNECTED) {
            ConnectivityManager service = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = service.getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                return;
            }
        }
        if (ServerDateTimeUtils.isInvalidNetworkTimeCorrection()) {
            ServerDateTimeUtils.updateNetworkTimeRx();
        }
        EventBus.postToUi(new BaseActivity.OnInternetConnectionAvailableEvent());
    }
}
