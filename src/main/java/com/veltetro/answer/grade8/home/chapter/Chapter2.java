/*
 * Displays a chapter as a scrolling list of page images with native ads placed among them, after a
 * network check. onCreate sets the layout, warns with a dialog when neither mobile nor Wi-Fi is
 * connected, builds the SubjectData list and wraps it in an ItemsAdapter. Once the Mobile Ads SDK
 * reports that initialization is complete, its callback logs the adapter statuses and calls
 * adsload, which wraps the ItemsAdapter in an AdmobNativeAdAdapter and attaches it to the
 * RecyclerView. The two fields carry state from onCreate to that callback, so they must be
 * assigned before initialization starts.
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

public class Chapter2 extends AppCompatActivity{

    /**
     * Both fields are set in onCreate and read later by adsload, which runs from the
     * initialization callback.
     */
    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chapter_main);

        // Showing the dialog does not stop onCreate; the list and ads are still prepared behind
        // it, and only its Ok button closes the activity.
        if (!isConnected(this)){
            buildDialog(this).show();
        }
        else {
            setContentView(R.layout.chapter_main);
        }

        // Two page entries are followed by six entries labelled blank that share one image URL,
        // eight items in all.
        ArrayList<SubjectData> arrayList = new ArrayList<>();
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-b4ttVTv_ceA/XhOfXAI6dBI/AAAAAAAAJZc/f7KSw5mZgHsGm12swsM-HerZmVTb3HnfACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_68.jpg","68Aay"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-p-RPzy6LxVA/XhOfXqsw2wI/AAAAAAAAJZg/bdI7PfMy41cUA8yjGjSl_9n_SFw44o1DACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_69.jpg","69Aay"));

        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));



        mRecyclerView = findViewById(R.id.recycler_view);
        // The RecyclerView gets no adapter here, so it stays empty until adsload runs.
        itemsAdapter = new ItemsAdapter(Chapter2.this, arrayList);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Logs each ad adapter's name, description and latency under the tag MyApp; the
                // keys come from the same map, so get finds an entry for each.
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
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Wraps itemsAdapter with the native ad unit id from resources, the medium template name
        // and an interval of 2, then attaches it with a vertical LinearLayoutManager.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID),
                itemsAdapter, "medium").adItemInterval(2).build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * Returns true only when an active network exists and is connected or connecting, and mobile
     * or, failing that, Wi-Fi also reports connected or connecting; an active network of another
     * type with both of those down gives false.
     */
    public boolean isConnected(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        final NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        if (null != activeNetwork){
            if (activeNetwork.isConnectedOrConnecting()){

                final NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                final NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                if (mobile != null && mobile.isConnectedOrConnecting()){
                    return true;

                }else if (wifi != null && wifi.isConnectedOrConnecting()){
                    return true;

                }else return false;
            }else
                return false;
        }else{
            return false;
        }
    }

    /**
     * Returns the builder without showing it; pressing Ok finishes this activity.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        return builder;
    }

}
