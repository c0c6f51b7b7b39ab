/*
 * Displays a chapter as a vertical list of image rows, three page images then six blank rows, with
 * native ads placed among them by an ad adapter. onCreate loads the layout, checks connectivity
 * through isConnected and, when offline, shows the dialog from buildDialog whose Ok button ends
 * the activity. Building the rows and the ItemsAdapter happens either way, after which ads
 * initialization starts. The initialization callback calls adsload, which is the step that finally
 * gives the RecyclerView an adapter, so nothing is listed before it fires.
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

public class  Chapter4 extends AppCompatActivity {
    /**
     * Assigned in onCreate, read in adsload; the callback order means it is set before adsload
     * uses it.
     */
    private RecyclerView mRecyclerView;
    /**
     * The plain row adapter; it is never set on the list itself but passed into the ad adapter
     * builder.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // An offline result only shows the dialog; the remaining setup below still runs, so the
        // list can appear behind it.
        if (!isConnected(Chapter4.this)) buildDialog(Chapter4.this).show();
        else {
            setContentView(R.layout.chapter_main);

        }


        // Nine rows in display order: three page images, then six rows labelled blank sharing one
        // image address.
        List<SubjectData> rowsArrayList = new ArrayList<SubjectData>();
        rowsArrayList.add(new SubjectData("https://1.bp.blogspot.com/-a5f4_jn4GCg/XhOfZAL5hQI/AAAAAAAAJZw/DO1Q0fnT7o4aOMPd6IcA7EYjsUv1mhPrgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_72.jpg", "72Aay"));
        rowsArrayList.add(new SubjectData("https://1.bp.blogspot.com/-8HhqNHKHHb0/XhOfZSc256I/AAAAAAAAJZ0/_x5AXm8dlawnrpmW45f3oz_lHMAEHpNugCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_73.jpg", "73Aay"));
        rowsArrayList.add(new SubjectData("https://1.bp.blogspot.com/-ELkgBcCG7Fo/XhOfZXD2ZPI/AAAAAAAAJZ4/yszE2xuUlkYV3tvvMW6CSWTdAchoP5f0gCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_74.jpg", "74Aay"));
        rowsArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        rowsArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        rowsArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        rowsArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        rowsArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        rowsArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        // Must come after setContentView, since the view is looked up in the layout set above.
        mRecyclerView = findViewById(R.id.recycler_view);

        // Created before initialization starts so that adsload, called from the callback, finds it
        // ready.
        itemsAdapter =new ItemsAdapter(Chapter4.this,rowsArrayList);
        // Logs each adapter's name, description and latency under the MyApp tag, then calls
        // adsload once the loop ends; an empty status map just skips the logging.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }adsload();
                // Start loading ads here...
            }
        });
    }
    /**
     * Wraps itemsAdapter in the ad adapter using the native ad unit id from resources, the
     * "medium" template name and an ad interval of 2, then sets it and a linear layout manager on
     * the list.
     */
    private void adsload(){
        // Repeats initialization with an empty listener; the following lines run straight away and
        // do not depend on it.
        MobileAds.initialize(this, initializationStatus -> {
        });
        final AdmobNativeAdAdapter myAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();
        mRecyclerView.setAdapter(myAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }



    /**
     * Two checks must both pass: an active network that is connected or connecting, and then
     * either the Wi-Fi or the mobile network in that state; a null active network returns false at
     * once.
     */
    public boolean isConnected(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {

            NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            return (mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting());
        } else return false;
    }

    /**
     * Only prepares the dialog; the caller shows it, and the message text is read from the text
     * string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        // The Ok handler closes this activity itself, so dismissing the dialog also leaves the
        // chapter.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                Chapter4.this.finish();
            }
        });

        return builder;
    }
}
