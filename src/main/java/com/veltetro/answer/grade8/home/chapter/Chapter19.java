/*
 * Presents a fixed list of image entries in a RecyclerView, with native ad rows inserted among
 * them. onCreate sets the layout and checks connectivity, showing a dialog whose Ok button
 * finishes the activity when offline. It then builds SubjectData pairs of image URL and label and
 * wraps them in an ItemsAdapter. After the Mobile Ads SDK signals initialization, the callback
 * logs each adapter's status and calls adsload, which wraps the ItemsAdapter in an
 * AdmobNativeAdAdapter. mRecyclerView and itemsAdapter are set in onCreate before initialize, so
 * adsload reads them once the callback fires.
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

public class Chapter19 extends AppCompatActivity {
    /**
     * It receives an adapter only when adsload runs, after ad initialization.
     */
    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // When offline, the dialog is shown, but execution continues, so the entries and ad setup
        // below are still prepared.
        if (!isConnected(Chapter19.this)) buildDialog(Chapter19.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Eight entries in display order: two with their own URLs and labels, then six reusing the
        // same blank image URL and "blank" label.
        List<SubjectData> subjectDataList = new ArrayList();
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-Qw8GnlUNI80/XhOe6xIHs7I/AAAAAAAAJUk/6uc0paWPRi8mCcn3xS2MwMBbdFXcOW-NwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_115.jpg", "115Aay"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-c7bN6JvIiOw/XhOe7aq9v6I/AAAAAAAAJUo/3OWxC98ikRAF48KjMkmwiCt3iDk7UV07ACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_116.jpg", "116Aay"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(Chapter19.this, subjectDataList);
        // This callback is the only path to adsload, so the list is attached only once the SDK
        // finishes initializing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // The status of each adapter, keyed by class name, is logged with its description
                // and latency for debugging.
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
        // The content adapter is wrapped so that ads appear among its rows, using the ad unit id
        // resource, the "medium" style and an interval of 2.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Gives true only when an active network is connected or connecting and either the Wi-Fi or
     * the mobile network is connected or connecting. Any other case gives false.
     */
    public boolean isConnected(Context context) {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE));
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && (activeNetwork.isConnectedOrConnecting())) {
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // The null checks cover devices where getNetworkInfo has no Wi-Fi or mobile entry.
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else return false;
        } else
            return false;
    }

    /**
     * Returns an unshown builder, and the caller decides when to show it. Its title is a fixed
     * string, and its message comes from R.string.text.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Tapping Ok finishes this activity and returns from the offline screen.
                finish();

            }
        });

        return builder;

    }
}
