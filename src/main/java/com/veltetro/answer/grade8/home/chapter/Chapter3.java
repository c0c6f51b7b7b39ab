/*
 * Shows a scrolling list of image rows, two page images followed by six blank rows, with native
 * ads mixed in by a wrapping adapter. onCreate sets the layout, shows a closing dialog when
 * isConnected finds no Wi-Fi or mobile link, builds the rows and the ItemsAdapter, then starts ads
 * initialization. Only when that initialization callback fires does adsload attach an adapter to
 * the RecyclerView, so the list stays empty until then. The offline dialog does not stop the rest
 * of onCreate from running.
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

public class  Chapter3 extends AppCompatActivity {
    /**
     * Looked up in onCreate but given its adapter only later by adsload; it must be assigned
     * before the ads callback runs, or adsload would dereference null.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the chapter's rows; adsload hands it to the ad adapter builder instead of setting it
     * on the RecyclerView directly.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // When isConnected is false the dialog is shown, but onCreate keeps going and still builds
        // the list; only tapping Ok closes the screen.
        if (!isConnected(Chapter3.this)) buildDialog(Chapter3.this).show();
        else {
            setContentView(R.layout.chapter_main);

        }


        // Row order here is display order: the two page images come first, then six rows labelled
        // blank that reuse one image address, eight rows in total.
        List<SubjectData> rowsArrayList = new ArrayList<SubjectData>();
        rowsArrayList.add(new SubjectData("https://1.bp.blogspot.com/-9jVL8Llq0gk/XhOfYT3hBlI/AAAAAAAAJZo/V_-Ev0NN_BwgRr3-ZCftz8bSkWl4-1dTwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_70.jpg", "70Aay"));
        rowsArrayList.add(new SubjectData("https://1.bp.blogspot.com/-J_JaWEHnl8c/XhOfYljGRrI/AAAAAAAAJZs/UfLd_KQsX5s4ehG4wuFuIlJRdkjoeMgswCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_71.jpg", "71Aay"));
        rowsArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        rowsArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        rowsArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        rowsArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        rowsArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        rowsArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        // Looked up after setContentView so it comes from the chapter layout; adsload relies on
        // this field being set.
        mRecyclerView = findViewById(R.id.recycler_view);

        itemsAdapter =new ItemsAdapter(Chapter3.this,rowsArrayList);
        // The listener logs every adapter status and then calls adsload, so the RecyclerView gets
        // its adapter only after initialization completes.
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
     * Builds the ad-aware adapter from itemsAdapter, the ad unit id in string resources, the
     * "medium" template name and an ad interval of 2, then attaches it with a vertical linear
     * layout; it needs both fields already set by onCreate.
     */
    private void adsload(){
        // This second initialize call registers a listener that does nothing; the adapter below is
        // built at once without waiting for it.
        MobileAds.initialize(this, initializationStatus -> {
        });
        final AdmobNativeAdAdapter myAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();
        mRecyclerView.setAdapter(myAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }



    /**
     * Returns true only if an active network exists and is connected or connecting, and the Wi-Fi
     * or mobile network is too; for example, an active network of another type while Wi-Fi and
     * mobile are both down gives false.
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
     * Returns the builder rather than a dialog, so the caller must call show(); the title is a
     * fixed string and the message comes from the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        // Tapping Ok finishes the whole activity, leaving the chapter screen rather than only
        // closing the dialog.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                Chapter3.this.finish();
            }
        });

        return builder;
    }
}
