/*
 * Shows a chapter as a vertical list of eight image entries, two page images followed by six
 * copies of one blank image, with native ads placed among them. onCreate tests connectivity with
 * isConnected and shows the buildDialog dialog when offline, then continues regardless: it builds
 * the entries, stores the content adapter and RecyclerView in fields and starts Mobile Ads
 * initialization. The completion callback logs every adapter's status and calls adsload, which
 * wraps the content adapter in the ad adapter and attaches it to the list.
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

public class Chapter15 extends AppCompatActivity {
    /**
     * Set in onCreate before initialization begins; adsload, called from the initialization
     * callback, depends on it.
     */
    private ItemsAdapter itemsAdapter;
    /**
     * Looked up from chapter_main; must also be set before the callback reaches adsload.
     */
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // Showing the dialog does not return from onCreate, so the setup below runs even without a
        // connection.
        if (!isConnected(Chapter15.this)) {
            buildDialog(Chapter15.this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }
        ArrayList<SubjectData> data = new ArrayList<>();

        // Entries display in the order added, each an image URL paired with a label.
        data.add(new SubjectData("https://1.bp.blogspot.com/-SGCvkLmGmhQ/XhOe3iB-OcI/"
                + "AAAAAAAAJUA/Pii8eswUb1IBIkKffX7iClhHenvGdnYNgCLcBGAsYHQ/s1600/"
                + "New%2BDoc%2B2020-01-02%2B07.59.34_107.jpg", "107Aay"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-V1N0roRoY0M/XhOe4fdJcnI/"
                + "AAAAAAAAJUE/N6D__YFf0Ms2G3S5wWs8RxaiohfRvRXwACLcBGAsYHQ/s1600/"
                + "New%2BDoc%2B2020-01-02%2B07.59.34_108.jpg", "108Aay"));

        // The six rows from here on reuse the same blank image with the label "blank", bringing
        // the list to eight entries.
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
        itemsAdapter = new ItemsAdapter(Chapter15.this, data);
        // The listener runs when initialization finishes asynchronously, which is why ad loading
        // is deferred to it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Writes one debug line per adapter class name with its description and latency;
                // if the map is empty, only adsload runs.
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
     * Builds the ad adapter from the native ad unit ID in string resources, itemsAdapter, the
     * "medium" style string and an interval of 2, then sets it on the list with a vertical
     * LinearLayoutManager. Relies on both fields being assigned earlier in onCreate.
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
     * Needs two conditions: an active network that is connected or connecting, then a connected or
     * connecting mobile network or, failing that, Wi-Fi. Example: active network present, mobile
     * info null, Wi-Fi connecting: the mobile check fails, the Wi-Fi check passes, and the result
     * is true.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if (activeNetwork.isConnectedOrConnecting()) {
                // Either can be null when the device lacks that transport, which is why both are
                // null-checked.
                NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (null != mobile && mobile.isConnectedOrConnecting()) {
                    return true;
                } else
                    return null != wifi
                            && wifi.isConnectedOrConnecting();
            }
        }
        // Reached when there is no active network or it is neither connected nor connecting.
        return false;
    }

    /**
     * Hands back the builder without showing it; onCreate calls show(). The message is the text
     * string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        // Finishing happens only from this button; other dismissals keep the activity open.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }

        });
        return builder;
    }
}
