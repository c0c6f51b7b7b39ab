/*
 * Shows one chapter's answer pages as a scrolling list of image entries, with native ads mixed in
 * by a wrapping adapter. onCreate checks connectivity through isConnected. When that returns
 * false, it shows the dialog from buildDialog, whose Ok button closes the activity. It then builds
 * the SubjectData list and the ItemsAdapter and asks the Mobile Ads SDK to start. Only when the
 * SDK's completion callback fires does adsload wrap itemsAdapter and attach it to mRecyclerView,
 * so both fields must be set before initialization is requested.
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

public class Chapter6 extends AppCompatActivity {

    private RecyclerView mRecyclerView;
    /**
     * Built in onCreate before MobileAds.initialize is called, so adsload, which runs from the
     * callback, always finds it set.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // There is no early return here: when offline, the dialog appears while the list and ad
        // setup below still run, and the activity closes only when Ok is pressed.
        if (!isConnected(this)) buildDialog(this).show();
        else setContentView(R.layout.chapter_main);
        // Entries are shown in insertion order: page images 80Aay to 82Aay, then six identical
        // entries sharing one URL under the label "blank", nine in all.
        ArrayList<SubjectData> subjectDataList = new ArrayList<>();
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-ZyQTqEbjJ-c/XhOfb2c8S_I/AAAAAAAAJaU/2tx6X4nik0kfB3RmK9HdhKi_Kv8ljiYwACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_80.jpg", "80Aay"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-kmMtuTnGfI4/XhOfcikHG3I/AAAAAAAAJaY/1gJaIVyRd-E9pnMde1tFdr7kFpPRUx7NACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_81.jpg", "81Aay"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-gEP0r0gWvXE/XhOfdDum5RI/AAAAAAAAJac/Ypob32Dv9bAsY8dlZkweUmCybQ6_VNpAgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_82.jpg", "82Aay"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, subjectDataList);
        // The adapter chain is attached only inside this callback, so the list stays empty until
        // the SDK reports that it has finished starting.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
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

    /**
     * Wraps itemsAdapter in AdmobNativeAdAdapter and attaches it with a vertical
     * LinearLayoutManager, relying on both fields set in onCreate. The inner initialize listener
     * is empty, so the lines after it run at once rather than waiting for it.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Returns true only when an active network is connected or connecting and the mobile or Wi-Fi
     * network is too, with mobile checked first; any other transport on its own gives false.
     * getNetworkInfo returns null for a network type the device lacks, which is why each result is
     * null-checked.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if (activeNetwork.isConnectedOrConnecting()) {
                NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (null != mobileNetwork) {
                    if (mobileNetwork.isConnectedOrConnecting()) return true;
                }
                if (null != wifiNetwork) {
                    if (wifiNetwork.isConnectedOrConnecting()) return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the builder unshown, so the caller must call show; pressing Ok finishes this
     * activity regardless of which Context was passed.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(c);
        alertDialogBuilder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        alertDialogBuilder.setMessage(getString(R.string.text));
        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        return alertDialogBuilder;
    }
}
