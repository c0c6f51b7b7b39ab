/*
 * Displays a chapter's answer images in a RecyclerView, with native ads inserted by a wrapper
 * adapter once the Mobile Ads SDK is ready. onCreate runs a connectivity check through isConnected
 * and shows an exit dialog from buildDialog when that check fails. It then builds the entry list
 * and ItemsAdapter and requests that the SDK start. The SDK's completion callback logs the status
 * of each mediation adapter and calls adsload, the only place the RecyclerView receives an adapter
 * and layout manager. mRecyclerView and itemsAdapter are the state shared between onCreate and
 * that callback.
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

public class Chapter7 extends AppCompatActivity {

    private RecyclerView mRecyclerView;
    /**
     * The plain list adapter; the RecyclerView never holds it directly, only through the ad
     * wrapper built in adsload.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // The check only decides whether to show the dialog; nothing here stops onCreate, so the
        // entries below are built even with no connection.
        if (!isConnected(this)) buildDialog(this).show();
        else setContentView(R.layout.chapter_main);
        // Eleven page entries, 83Aay through 93Aay, are followed by six entries that repeat the
        // same image URL with the label "blank", giving 17 items in the order added.
        ArrayList<SubjectData> subjectDataList = new ArrayList<>();
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-OWaMhgIt6nk/XhOfdHKX3II/AAAAAAAAJag/LikSxMDLIAICyNonLclJJCdG4B3a8RrXwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_83.jpg", "83Aay"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-QFDfkn0-rDY/XhOfdRZPixI/AAAAAAAAJak/P6Y2CIaZEzkd48vW89LHIPITBwuUUbtLgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_84.jpg", "84Aay"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-ZNTwxUiB1cQ/XhOfeJe1vUI/AAAAAAAAJao/Rl9ArKN0RmMTadsVp0S_PCTl3F90WgCAQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_85.jpg", "85Aay"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-jvrG12535lE/XhOfebBJylI/AAAAAAAAJas/ebWlEE301xw9mOum-KBrQe_41Uk9BCTEgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_86.jpg", "86Aay"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-c-jYwFZrP6c/XhOfesfFyvI/AAAAAAAAJaw/T-oSquSNgTAiYZFwLZcJb2yUCdlQOe-GgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_87.jpg", "87Aay"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-1XJ7u8IQ4_U/XhOffOEjFLI/AAAAAAAAJa0/lZVaYRivSXUMRpSFXLkBMUS4J5md4aXQgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_88.jpg", "88Aay"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-2TyU1cOqiPc/XhOffZxn7uI/AAAAAAAAJa4/g6TNoQh1fwEFsOVheSfZLRhIeV6ANnh8QCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_89.jpg", "89Aay"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-tMnEfIXxx_E/XhOfgBAJ2_I/AAAAAAAAJbA/SGJw_YucJ3wiOWgCrhphy8_ySHKYCkKrgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_90.jpg", "90Aay"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-tSiMnepIXHQ/XhOfgc3d7qI/AAAAAAAAJbE/mjR5uRdr9hIC7X_o86JSYo5gXDhVDpGRgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_91.jpg", "91Aay"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-v832TsabIYA/XhOfgyutn5I/AAAAAAAAJbI/c9O5LcKE9I8STOrSK4d5N0nq-2kubP47ACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_92.jpg", "92Aay"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-fs5ZR5CF-QA/XhOfhAI9O3I/AAAAAAAAJbM/rguUb_Ni2n4FXEo1KT2X1u6YYBziO8EWQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-02%2B07.59.34_93.jpg", "93Aay"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        // Both fields are assigned before MobileAds.initialize is requested, so they are set by
        // the time the callback calls adsload.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, subjectDataList);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Each adapter's name, description and latency go to the debug log under the MyApp
                // tag; the loop only logs.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Runs after the loop, so the list appears only after every adapter status has
                // been logged.
                adsload();
            }
        });

    }

    /**
     * Builds the ad wrapper and attaches it. The nested initialize passes an empty listener, so
     * nothing here waits on it and the wrapper is built at once.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The wrapper is given the ad unit id from the Native_Advanced_ID resource, the "medium"
        // style, itemsAdapter as the content source and an ad item interval of 2.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // A LinearLayoutManager with default settings lays the rows out vertically in a single
        // column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Needs both conditions: an active network that is connected or connecting, and then either
     * the mobile or the Wi-Fi network connected or connecting. For example, an active Ethernet
     * link with Wi-Fi and mobile both down gives false. The null checks cover devices that lack
     * one of the two network types.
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
     * Only prepares the dialog; the caller shows it. Its Ok button calls finish, closing this
     * activity and leaving the chapter.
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
