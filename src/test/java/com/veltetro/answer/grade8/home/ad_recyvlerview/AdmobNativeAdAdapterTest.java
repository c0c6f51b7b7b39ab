/*
 * Wraps an ItemsAdapter in AdmobNativeAdAdapter with interval 2 and checks through StartApp.shown
 * where slots appear for several row counts. It also checks that changes to the wrapped rows reach
 * the outer list.
 */
package com.veltetro.answer.grade8.home.ad_recyvlerview;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltetro.answer.grade8.home.StartApp;
import com.veltetro.answer.grade8.home.chapter.ItemsAdapter;
import com.veltetro.answer.grade8.home.chapter.SubjectData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdmobNativeAdAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static List<SubjectData> rows(int count) {
        List<SubjectData> rows = new ArrayList<>();
        // Row i gets the label pi and a local URL; only the labels are checked.
        for (int i = 0; i < count; i++) rows.add(new SubjectData("http://127.0.0.1/" + i + ".png", "p" + i));
        return rows;
    }

    /** A list of the rows, wrapped with an ad slot after every 2 of them. */
    private RecyclerView list(ItemsAdapter rows) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(AdmobNativeAdAdapter.Builder.with("unit", rows, "medium").adItemInterval(2).build());
        return list;
    }

    private List<String> shown(List<SubjectData> rows) {
        return StartApp.shown(list(new ItemsAdapter(context, rows)));
    }

    @Test
    public void slotsFollowEveryTwoRowsAndRowsKeepTheirOrder() {
        assertEquals(Arrays.asList("page p0"), shown(rows(1)));
        // Two rows give a trailing slot, since 2 / 2 = 1 slot is counted.
        assertEquals(Arrays.asList("page p0", "page p1", "ad slot, no ad"), shown(rows(2)));
        assertEquals(Arrays.asList("page p0", "page p1", "ad slot, no ad", "page p2", "page p3",
                "ad slot, no ad", "page p4"), shown(rows(5)));
        assertEquals(Arrays.asList("page p0", "page p1", "ad slot, no ad", "page p2", "page p3",
                "ad slot, no ad", "page p4", "page p5", "ad slot, no ad"), shown(rows(6)));
    }

    @Test
    public void aChangeToTheWrappedRowsReachesTheList() {
        List<SubjectData> data = rows(3);
        ItemsAdapter items = new ItemsAdapter(context, data);
        RecyclerView list = list(items);
        // A first layout binds the three rows before they change.
        StartApp.shown(list);

        data.remove(0);
        data.add(new SubjectData("http://127.0.0.1/new.png", "new"));
        data.add(new SubjectData("http://127.0.0.1/last.png", "last"));
        // After p0 is removed and two rows are added, the rows are p1, p2, new and last; both
        // notifications are passed on as a full refresh, giving 4 + 2 = 6 items.
        items.notifyItemRemoved(0);
        items.notifyItemRangeInserted(2, 2);
        assertEquals(Arrays.asList("page p1", "page p2", "ad slot, no ad", "page new", "page last",
                "ad slot, no ad"), StartApp.shown(list));
    }
}
