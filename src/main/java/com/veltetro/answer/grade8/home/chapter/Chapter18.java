/*
 * Displays a fixed set of image entries in a RecyclerView, with native ads interleaved. onCreate
 * sets the chapter_main layout, tests connectivity, and shows a dialog that ends the activity if
 * the device is offline. It then fills a SubjectData list of image URL and label pairs and wraps
 * it in an ItemsAdapter. Once the Mobile Ads SDK finishes initializing, its callback logs adapter
 * statuses and calls adsload, which wraps the ItemsAdapter in an ad adapter and attaches it. Both
 * fields are assigned in onCreate ahead of initialize, so the later callback finds them set.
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
import java.util.List;
import java.util.Map;

public class Chapter18 extends AppCompatActivity {
    /**
     * No adapter is set on it by this class until adsload runs from the ad initialization
     * callback.
     */
    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The offline dialog does not stop onCreate, so the list and ad setup below still run.
        if (!isConnected(Chapter18.this)) buildDialog(Chapter18.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Nine entries, shown in this order: three with their own image URLs and labels, then six
        // copies of one blank image URL labelled "blank".
        List<SubjectData> subjectDataList = new ArrayList();
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-K2fy0h_rSQ4/XhOe500VXJI/AAAAAAAAJUY/8m5znu3NoOABYbiV5JvvEaCYS6Cm1UjUACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_112.jpg", "112Aay"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-_ZT6LrLZekI/XhOe6e4o-xI/AAAAAAAAJUc/kDw4emCF2iUgJRkNZftcIgNBsXDE-MwSACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_113.jpg", "113Aay"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-C8IRBVyQCCk/XhOe6uBiB1I/AAAAAAAAJUg/QTkV_H5O_p4icy1_UF-tMgJWNMr8GShfwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_114.jpg", "114Aay"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(Chapter18.this, subjectDataList);
        // The content adapter is attached only inside this callback, so the list shows once SDK
        // initialization completes, not at the end of onCreate.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Each adapter status is logged with its class name, description and latency under
                // the "MyApp" tag.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                adsload();
            }
        });
    }

    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // The ad unit id from R.string.Native_Advanced_ID, the "medium" style and an item interval
        // of 2 configure how ad rows are placed among the content rows.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // The LinearLayoutManager lays the rows out as a single vertical list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only if the active network is connected or connecting and Wi-Fi or mobile also
     * reports connected or connecting. With no active network it returns false without checking
     * either type.
     */
    public boolean isConnected(Context context) {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE));
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && (activeNetwork.isConnectedOrConnecting())) {
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Each NetworkInfo may be null when the device has no such network type, so each is
            // checked before its state is read.
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else return false;
        } else
            return false;
    }

    /**
     * Only builds the dialog, and onCreate shows it. The title is a fixed string, and the message
     * is the R.string.text resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Closes this activity when Ok is tapped, so the user leaves an offline screen.
                finish();

            }
        });

        return builder;

    }
}
