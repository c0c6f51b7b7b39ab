/*
 * Shows a chapter as a scrolling list of page images with native ads mixed in, once connectivity
 * has been checked. onCreate sets the layout, raises a dialog when neither mobile nor Wi-Fi is
 * connected, builds the SubjectData list and wraps it in an ItemsAdapter. After the Mobile Ads SDK
 * reports that initialization is complete, the callback logs adapter statuses and calls adsload,
 * which wraps the ItemsAdapter in an AdmobNativeAdAdapter and attaches it to the RecyclerView. The
 * fields pass what onCreate builds to that callback, so they must be set before initialization is
 * started.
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

public class Chapter21 extends AppCompatActivity{

    /**
     * Both are filled in onCreate and read later by adsload, which is reached only through the
     * initialization callback.
     */
    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chapter_main);

        // The dialog does not halt onCreate; the list and ads are still prepared behind it, and
        // only the Ok button closes the activity.
        if (!isConnected(this)){
            buildDialog(this).show();
        }
        else {
            setContentView(R.layout.chapter_main);
        }

        // Twelve page entries in order are followed by six entries labelled blank that share one
        // image URL, eighteen items in all.
        ArrayList<SubjectData> arrayList = new ArrayList<>();
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-Gf9fcORHc9c/XhOe8_LoR6I/AAAAAAAAJU8/yw1OJyfVRrQsfgvJkxlSwaXOseMBCfc4ACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_120.jpg","120Aay"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-x1dFi_x0iLo/XhOe9hxzy1I/AAAAAAAAJVA/uuB3eY_wAKEhaw-Ek5wm2Dm11NdLa04FQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_121.jpg","121Aay"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-ZpUHed2qRCo/XhOe963Vm4I/AAAAAAAAJVE/0bCBM8Nngssrafs5WowdLk_D5kKINf4bACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_122.jpg","122Aay"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-Z1Spv-s2m44/XhOe-LKGIII/AAAAAAAAJVI/U_F36yaK4R8DBgNqW8wI8CXXVqVLRBFpQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_123.jpg","123Aay"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-dSAI19VIfYg/XhOe-UyyS6I/AAAAAAAAJVM/RY2Is4V8HCs0qxKRdrQU6qx3a6WWiy1tACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_124.jpg","124Aay"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-S0891T_TrPA/XhOe-74HNhI/AAAAAAAAJVQ/VlYN5uoQXL4BZwXz3Cv7Y2ajCfQGF1lOwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_125.jpg","125Aay"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-tD93bLUAnoA/XhOe-yFcRdI/AAAAAAAAJVU/GP-smrztT-4jdtnUXPSLs-9SUMGStdhawCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_126.jpg","126Aay"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-ZktUxIB4BdQ/XhOe_TfTFPI/AAAAAAAAJVY/rfoDOi1IeWMPsWFTnYpwARjn3hvkHVFpgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_127.jpg","127Aay"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-KjfgMxVhFIw/XhOe_4bNLvI/AAAAAAAAJVc/MeCQ3TIcbI0JlA7j-bYeJ8WDRwVeJazsACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_128.jpg","128Aay"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-yPCYcZlOA8Y/XhOe_8pf1nI/AAAAAAAAJVg/BUfEDZlS7iYDd3kcx7YMztWwtbFLvsxUACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_129.jpg","129Aay"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-khY2L6lesI8/XhOfA15kskI/AAAAAAAAJVo/XORk53NDHJgxQjJiG6e_Hx9FZdAPHpu7QCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_130.jpg","130Aay"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-PkM9gu3iRYg/XhOfA1GcwMI/AAAAAAAAJVs/ahQ8LREYgMojJ52_DQO6mWjM4tcu4PONwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_131.jpg","131Aay"));

        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        // The view lookup must come after setContentView, since that call replaces the view
        // hierarchy the id is looked up in.
        mRecyclerView = findViewById(R.id.recycler_view);
        // itemsAdapter is kept here unattached; adsload wraps it for ads and puts it on the
        // RecyclerView.
        itemsAdapter = new ItemsAdapter(Chapter21.this, arrayList);

        // Until this callback fires, the RecyclerView has no adapter and the list appears empty.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Logs each ad adapter's name, description and latency under the tag MyApp; keys
                // are read from the same map, so get finds an entry for every one.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // adsload is called inside the callback so the ad adapter is built only after the
                // SDK has started.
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

        // Wraps itemsAdapter using the native ad unit id from resources, the medium template name
        // and an interval of 2, then attaches it with a vertical LinearLayoutManager.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID),
                itemsAdapter, "medium").adItemInterval(2).build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * Answers whether the device can reach a network, using the older NetworkInfo queries.
     */
    public boolean isConnected(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        final NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        // If there is no active network, or the active one is neither connected nor connecting,
        // the method returns false at once.
        if (null != activeNetwork){
            if (activeNetwork.isConnectedOrConnecting()){

                final NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                final NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                // Mobile is tried before Wi-Fi, and either one connected or connecting gives true.
                // A null result for a type counts as down, so an active network of another type on
                // its own gives false.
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
     * Builds the no-connection prompt from a fixed title, the message in the text string resource
     * and an Ok button that finishes this activity; the caller shows it.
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
