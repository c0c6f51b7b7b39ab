/*
 * Presents a chapter as a list of image rows, five page images and five blank rows, with native
 * ads added between them by a wrapping ad adapter. onCreate sets the layout and, if isConnected
 * reports neither Wi-Fi nor mobile connectivity, shows the buildDialog dialog whose Ok finishes
 * the activity. It then builds the rows and ItemsAdapter whatever the connection state and starts
 * ads initialization. adsload runs only from that initialization callback, and it alone sets the
 * RecyclerView's adapter and layout manager, so the list is blank until initialization reports
 * back.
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

public class  Chapter5 extends AppCompatActivity {
    /**
     * Filled in onCreate and used in adsload; adsload would fail if it ran before this lookup.
     */
    private RecyclerView mRecyclerView;
    /**
     * Kept so adsload can pass the rows to the ad adapter builder after initialization finishes.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // The dialog does not halt onCreate; rows, adapter and ads setup still follow when
        // offline.
        if (!isConnected(Chapter5.this)) buildDialog(Chapter5.this).show();
        else {
            setContentView(R.layout.chapter_main);

        }


        // Ten rows in display order: five page images first, then five blank-labelled rows that
        // share one image address.
        List<SubjectData> rowsArrayList = new ArrayList<SubjectData>();
        rowsArrayList.add(new SubjectData("https://1.bp.blogspot.com/-7zRMhSAsSXs/XhOfaG9UOCI/AAAAAAAAJZ8/_8sPe2DH_IQJLY94g5rjabESbq3az-4lQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_75.jpg", "75Aay"));
        rowsArrayList.add(new SubjectData("https://1.bp.blogspot.com/-mN7BBBP9dKs/XhOfaa2zEmI/AAAAAAAAJaA/0_r_xa8TpdoYX_DXAibcPEsdBNR2guO5wCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_76.jpg", "76Aay"));
        rowsArrayList.add(new SubjectData("https://1.bp.blogspot.com/-zg7xLhyK3IQ/XhOfap4ldXI/AAAAAAAAJaE/PkaXd_b3WFwOtebzF60teqthd-KBIP-NgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_77.jpg", "77Aay"));
        rowsArrayList.add(new SubjectData("https://1.bp.blogspot.com/-6vRdNXTEr3M/XhOfbM2dqtI/AAAAAAAAJaI/LKT5P6TE8QMhvc3vAAVIJX9Uymfh1yjsACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_78.jpg", "78Aay"));
        rowsArrayList.add(new SubjectData("https://1.bp.blogspot.com/-DS7te-g91uU/XhOfboaW7rI/AAAAAAAAJaM/JEEhuEDKHBEzq2I6WkaDKeRK1rBXSGEgQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_79.jpg", "79Aay"));
        rowsArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        rowsArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        rowsArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        rowsArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        rowsArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        // Looked up only after the layout is set, since it lives in that layout.
        mRecyclerView = findViewById(R.id.recycler_view);

        // Must exist before initialize is called, because the callback's adsload call reads this
        // field.
        itemsAdapter =new ItemsAdapter(Chapter5.this,rowsArrayList);
        // For each entry in the status map the callback logs name, description and latency, and
        // only after the loop does it call adsload, so the list appears once initialization is
        // done.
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
     * Creates the ad adapter from the native ad unit id string, itemsAdapter, the "medium"
     * template name and an ad interval of 2, and attaches it with a linear layout manager;
     * changing the interval or template here changes how ads are mixed into the rows.
     */
    private void adsload(){
        // Another initialize call with an empty callback; the adapter setup below does not wait
        // for it.
        MobileAds.initialize(this, initializationStatus -> {
        });
        final AdmobNativeAdAdapter myAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();
        mRecyclerView.setAdapter(myAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }



    /**
     * Gives true only when the active network is connected or connecting and at least one of the
     * Wi-Fi or mobile networks is as well; for example, active network present, Wi-Fi down, mobile
     * connecting gives true.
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
     * Returns a ready builder with a fixed title and the text string resource as message; nothing
     * is shown until the caller calls show().
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        // Ok calls finish on this activity, so the user leaves the chapter instead of staying on
        // an empty list.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                Chapter5.this.finish();
            }
        });

        return builder;
    }
}
