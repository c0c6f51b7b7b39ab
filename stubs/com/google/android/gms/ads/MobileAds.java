// Stand-in for the Google Mobile Ads SDK, which no registry here serves: it initialises at once
// and serves no ads. Only the members that the app calls are here.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {

    /** Calls the listener back on the main thread, as the SDK does, with the stand-in's status. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        InitializationStatus status = new InitializationStatus(Collections.singletonMap(
                MobileAds.class.getName(), new AdapterStatus("Stand-in: serves no ads", 0)));
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }
}
