/*
 * Shows a chapter as a vertical list of seven image entries, one page image and then six copies of
 * a blank image, with native ads interleaved. onCreate checks connectivity via isConnected and, if
 * offline, shows the buildDialog dialog whose OK button finishes the activity, but it goes on with
 * setup in both cases. It fills the entries, keeps the content adapter and RecyclerView in fields
 * and starts Mobile Ads initialization; the completion callback logs each adapter's status and
 * then calls adsload, which wraps the content adapter with the ad adapter and sets it on the list.
 */
package com.veltetro.answer.grade8.home.chapter;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.veltetro.answer.grade8.home.R;
import com.veltetro.answer.grade8.home.ad_recyvlerview.AdmobNativeAdAdapter;

import java.util.ArrayList;
import java.util.Map;

public class Chapter16 extends AppCompatActivity {
    /**
     * Must be assigned before initialization starts, since the callback's call to adsload reads
     * it.
     */
    private ItemsAdapter itemsAdapter;
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // onCreate keeps going after showing the dialog, so entries and ads are set up even
        // offline.
        if (!isConnected(Chapter16.this)) {
            buildDialog(Chapter16.this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }
        // Order of insertion is the order of rows; each entry is an image URL with a label.
        ArrayList<SubjectData> data = new ArrayList<>();

        data.add(new SubjectData("https://1.bp.blogspot.com/-lpNl-wH9guc/XhOe4kuUVZI/"
                + "AAAAAAAAJUI/c6C9ZS4u-AIpRhLuGcJAdVZNnbQ3lqyCwCLcBGAsYHQ/s1600/"
                + "New%2BDoc%2B2020-01-02%2B07.59.34_109.jpg", "109Aay"));

        // These six entries all point at the same blank image labelled "blank", for seven rows in
        // total.
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/"
                + "AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/"
                + "blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/"
                + "AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/"
                + "blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/"
                + "AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/"
                + "blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/"
                + "AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/"
                + "blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/"
                + "AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/"
                + "blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/"
                + "AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/"
                + "blank.png", "blank"));

        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(Chapter16.this, data);
        // adsload is called from this callback because initialization finishes asynchronously,
        // after onCreate returns.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // One debug log line per adapter class name with description and latency; an empty
                // map skips straight to adsload.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Start loading ads here...
                adsload();
            }
        });

    }

    /**
     * Creates the ad adapter from the native ad unit ID string resource, itemsAdapter, the
     * "medium" style string and an interval of 2, and installs it with a vertical
     * LinearLayoutManager. itemsAdapter and mRecyclerView must be set already, as onCreate
     * ensures.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();
        // Wrap the content adapter with the AdMob adapter.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Returns true only if an active network is connected or connecting and either mobile or,
     * checked second, Wi-Fi is connected or connecting. Example: Wi-Fi active and connected,
     * mobile disconnected: the mobile check fails, the Wi-Fi check passes, so true.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if (activeNetwork.isConnectedOrConnecting()) {
                // Either may be null without that transport, hence the null checks.
                NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (null != mobile && mobile.isConnectedOrConnecting()) {
                    return true;
                } else
                    return null != wifi
                            && wifi.isConnectedOrConnecting();
            }
        }
        // Taken when no active network exists or it is neither connected nor connecting.
        return false;
    }

    /**
     * Builder is returned unshown for the caller to show; its message is the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        // The activity closes only through this button; dismissing the dialog otherwise keeps it
        // open.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }

        });
        return builder;
    }
}
