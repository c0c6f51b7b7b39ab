/*
 * Shows a fixed list of image entries in a vertical RecyclerView, with native ads mixed in.
 * onCreate sets the layout and checks connectivity, showing a dialog that closes the screen when
 * offline. It then builds SubjectData entries, each an image URL and a label, and wraps them in an
 * ItemsAdapter. When the Mobile Ads SDK reports that it has initialized, the callback logs each
 * adapter's status and calls adsload, which attaches an ad-wrapping adapter. The two fields are
 * set in onCreate before initialize is called, so adsload can read them from the callback.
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

public class Chapter17 extends AppCompatActivity {
    /**
     * This class gives the view an adapter only in adsload, so the list stays empty until ad
     * initialization completes.
     */
    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // Nothing returns here, so the list is still built and ad initialization still starts
        // while the offline dialog is showing.
        if (!isConnected(Chapter17.this)) buildDialog(Chapter17.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // List order is display order: two entries with their own URLs and labels, then six that
        // reuse one blank image URL and the label "blank", eight in all.
        List<SubjectData> subjectDataList = new ArrayList();
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-hyUJ3skYKnM/XhOe5B8l8GI/AAAAAAAAJUQ/TbOk0VuFrsgCMCP8IDt3BCh8YcuVV0s7QCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_110.jpg", "110Aay"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-L05BDuexnRA/XhOe5kc2vTI/AAAAAAAAJUU/YDduO4jPZtQXHsmtQlPkBuR0CjqdYMH0wCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_111.jpg", "111Aay"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(Chapter17.this, subjectDataList);
        // initialize works asynchronously, and the content adapter is attached only from this
        // callback, so the list appears after the SDK finishes.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // The map is keyed by adapter class name, and each entry's description and latency
                // are written to the debug log under the tag "MyApp".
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
        // The content adapter is wrapped so that ad rows are interleaved with it. The ad unit id
        // comes from R.string.Native_Advanced_ID, "medium" picks the ad style, and
        // adItemInterval(2) sets the spacing between ads.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only when an active network is connected or connecting and the Wi-Fi or mobile
     * network also is. For example, an active network of another type while Wi-Fi and mobile are
     * both down gives false.
     */
    public boolean isConnected(Context context) {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE));
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && (activeNetwork.isConnectedOrConnecting())) {
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // getNetworkInfo gives null for a network type the device lacks, hence the null checks
            // before each state query.
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else return false;
        } else
            return false;
    }

    /**
     * Returns the builder without showing it, and the caller calls show(). The title is a fixed
     * string, and the message comes from R.string.text.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Ends this activity, so tapping Ok on the offline dialog leaves the screen.
                finish();

            }
        });

        return builder;

    }
}
