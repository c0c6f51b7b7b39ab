/*
 * Runs every chapter screen in MainActivity.CHAPTERS under Robolectric, with the connectivity
 * state faked through the shadow connectivity manager. Online, each screen must show no dialog and
 * a list wrapped in AdmobNativeAdAdapter whose rows are the chapter's numbered pages, then blank
 * rows, with an empty slot after each pair. Offline, each screen must show an alert over a
 * non-empty list, and its OK button must finish the screen. A third test calls each screen's
 * public isConnected(Context) by reflection to pin down which network states count as online.
 */
package com.veltetro.answer.grade8.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.veltetro.answer.grade8.home.ad_recyvlerview.AdmobNativeAdAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChapterScreensTest {
    /** Each screen's first page, its number of pages and of blank rows, in MainActivity's order. */
    private static final int[][] ROWS = {{68, 2, 6}, {70, 2, 6}, {72, 3, 6}, {75, 5, 5}, {80, 3, 6},
            {83, 11, 6}, {94, 3, 6}, {106, 1, 6}, {107, 2, 6}, {109, 1, 6}, {110, 2, 6}, {112, 3, 6},
            {115, 2, 6}, {117, 3, 6}, {120, 12, 6}};

    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowConnectivityManager network =
            shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));

    /**
     * Builds an available network info of the given type with subtype 0 and a detailed state
     * matching the coarse one; any state other than CONNECTED or CONNECTING maps to DISCONNECTED.
     */
    private static NetworkInfo info(int type, NetworkInfo.State state) {
        NetworkInfo.DetailedState detailed = state == NetworkInfo.State.CONNECTED ? NetworkInfo.DetailedState.CONNECTED
                : state == NetworkInfo.State.CONNECTING ? NetworkInfo.DetailedState.CONNECTING
                : NetworkInfo.DetailedState.DISCONNECTED;
        return ShadowNetworkInfo.newInstance(detailed, type, 0, true, state);
    }

    /**
     * Every case sets all three values, so no case inherits state from the one before; null means
     * there is no such network.
     */
    private void setNetwork(NetworkInfo active, NetworkInfo mobile, NetworkInfo wifi) {
        network.setActiveNetworkInfo(active);
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
    }

    @Test
    public void eachChapterListsItsPagesThenBlanksWithAnEmptyAdSlotAfterEveryTwoRows() throws Exception {
        NetworkInfo wifi = info(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED);
        // Wifi is both the active network and the connected wifi entry, while mobile is down.
        setNetwork(wifi, info(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED), wifi);
        for (int c = 0; c < MainActivity.CHAPTERS.length; c++) {
            Activity screen = StartApp.open(new Intent(context, MainActivity.CHAPTERS[c]));
            assertNull(ShadowDialog.getLatestDialog());
            RecyclerView list = screen.findViewById(R.id.recycler_view);
            assertTrue(list.getAdapter() instanceof AdmobNativeAdAdapter);

            List<String> expected = new ArrayList<>();
            int rows = ROWS[c][1] + ROWS[c][2];
            for (int i = 0; i < rows; i++) {
                // Pages are labelled with their number plus Aay and blanks with blank; for {68, 2,
                // 6} this gives 68Aay, 69Aay, a slot, then six blanks with a slot after each pair,
                // 12 entries in all.
                expected.add(i < ROWS[c][1] ? "page " + (ROWS[c][0] + i) + "Aay" : "page blank");
                if (i % 2 == 1) expected.add("ad slot, no ad");
            }
            assertEquals(screen.getLocalClassName(), expected, StartApp.shown(list));
        }
    }

    @Test
    public void offlineEachChapterShowsTheDialogOverItsRowsAndOkClosesIt() throws Exception {
        // No active network and no mobile or wifi entries.
        setNetwork(null, null, null);
        for (Class<?> chapter : MainActivity.CHAPTERS) {
            Activity screen = StartApp.open(new Intent(context, chapter));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // The title is compared with a literal and the message with the string resource text.
            assertEquals("សូមមេត្តាជួយបើក អ៊ីនធឺណិត",
                    ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
            assertEquals(screen.getString(R.string.text),
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            // The dialog covers the list rather than replacing it.
            assertTrue(((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);

            assertFalse(screen.isFinishing());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling the main looper runs the click's effect before isFinishing is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(chapter.getSimpleName(), screen.isFinishing());
        }
    }

    @Test
    public void eachChapterCountsOnlyMobileOrWifiConnectedOrConnectingAsOnline() throws Exception {
        NetworkInfo.State up = NetworkInfo.State.CONNECTED, down = NetworkInfo.State.DISCONNECTED;
        int mobile = ConnectivityManager.TYPE_MOBILE, wifi = ConnectivityManager.TYPE_WIFI;
        for (Class<?> chapter : MainActivity.CHAPTERS) {
            // The activity is only built, not created, so the method is called on a bare instance.
            Object screen = Robolectric.buildActivity(chapter.asSubclass(Activity.class)).get();
            Method isConnected = chapter.getMethod("isConnected", Context.class);
            String name = chapter.getSimpleName();

            // An active network is required: connected mobile and wifi entries alone give false.
            setNetwork(null, info(mobile, up), info(wifi, up));
            assertEquals(name, false, isConnected.invoke(screen, context));
            // An active wifi network that is disconnected counts as offline.
            setNetwork(info(wifi, down), info(mobile, up), info(wifi, up));
            assertEquals(name, false, isConnected.invoke(screen, context));
            // Connected mobile as the active network, with the mobile entry only connecting,
            // counts as online.
            setNetwork(info(mobile, up), info(mobile, NetworkInfo.State.CONNECTING), info(wifi, down));
            assertEquals(name, true, isConnected.invoke(screen, context));
            setNetwork(info(wifi, up), info(mobile, down), info(wifi, NetworkInfo.State.CONNECTING));
            assertEquals(name, true, isConnected.invoke(screen, context));
            // Active wifi is connected but the mobile and wifi entries are down, and this gives
            // false, so the entries and not only the active network decide.
            setNetwork(info(wifi, up), info(mobile, down), info(wifi, down));
            assertEquals(name, false, isConnected.invoke(screen, context));
            // A connected ethernet network alone counts as offline.
            setNetwork(info(ConnectivityManager.TYPE_ETHERNET, up), null, null);
            assertEquals(name, false, isConnected.invoke(screen, context));
        }
    }
}
