// Stand-in for the ARIAlib B4A library (anywheresoftware.b4a.ariagplib.ARIAlib), written from its
// caller in this project (func._isconnected): whether the device has a connected network.
package anywheresoftware.b4a.ariagplib;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import anywheresoftware.b4a.BA;

public class ARIAlib {

    /** True when the active network is connected (the name is spelled as the callers spell it). */
    public boolean TestInterntConnection() {
        ConnectivityManager cm = (ConnectivityManager) BA.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
