/*
 * Presents one chapter as a vertical list of page images with native ads inserted, after checking
 * connectivity. onCreate sets the layout, shows a dialog when no mobile or Wi-Fi connection is
 * found, fills a SubjectData list and wraps it in an ItemsAdapter. When the Mobile Ads SDK
 * finishes initializing, its callback logs every adapter status and then calls adsload, which puts
 * the ItemsAdapter inside an AdmobNativeAdAdapter and sets it on the RecyclerView. The fields hold
 * what onCreate prepares for that later callback, so they are assigned before initialization is
 * requested.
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

public class Chapter20 extends AppCompatActivity{
    /**
     * Both are assigned in onCreate and used afterwards by adsload from inside the initialization
     * callback.
     */
    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chapter_main);

        // The dialog only warns; onCreate keeps going and builds the list and ads behind it, and
        // the activity closes only when Ok is pressed.
        if (!isConnected(this)){
            buildDialog(this).show();
        }
        else {
            setContentView(R.layout.chapter_main);
        }

        // Three page entries come first, then six entries labelled blank that all reuse one image
        // URL, nine items in total.
        ArrayList<SubjectData> arrayList = new ArrayList<>();
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-IevgqAm8PZ8/XhOe7cwUIrI/AAAAAAAAJUs/Dk8OrNj4wcAcRarHOqccFzdVuwoTKGisQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_117.jpg","117Aay"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-t9g8iRfd5wY/XhOe71gFfSI/AAAAAAAAJUw/5mv-JBMAF9kQ-ZuPlLp0OnPsAf2CyXqHACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_118.jpg","118Aay"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-LfMZx2yEsFM/XhOe8iWcVpI/AAAAAAAAJU0/eA75h-XH0cQ8yWp1CDeIH9d7MWm38a7WwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_119.jpg","119Aay"));

        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));



        mRecyclerView = findViewById(R.id.recycler_view);
        // itemsAdapter is only stored here; adsload later wraps it for ads and attaches it to the
        // RecyclerView.
        itemsAdapter = new ItemsAdapter(Chapter20.this, arrayList);
        // Until this callback runs, the list has no adapter and shows nothing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Logs each ad adapter's name, description and latency under the tag MyApp; every
                // key is taken from the same map, so get returns an entry for each.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }adsload();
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
        // Builds the wrapper from the native ad unit id string resource, itemsAdapter, the medium
        // template name and an interval of 2, then sets it with a vertical LinearLayoutManager.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID),
                itemsAdapter, "medium").adItemInterval(2).build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Returns true only if an active network exists and is connected or connecting, and mobile or,
     * failing that, Wi-Fi also reports connected or connecting; an active network of some other
     * type with both of those down returns false.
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
     * Hands back the builder unshown so the caller can show it; pressing Ok finishes this
     * activity.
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
