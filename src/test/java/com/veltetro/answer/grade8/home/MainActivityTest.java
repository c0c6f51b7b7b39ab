/*
 * Starts the app from its launcher intent and checks that the list shows Chapter 2 through 8 and
 * 14 through 21 in order, and that tapping each row starts the matching chapter class.
 */
package com.veltetro.answer.grade8.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theLauncherListsTheChaptersInOrderAndATapOpensThatChapter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity launcher = StartApp.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ListView chapters = launcher.findViewById(R.id.chapter_list);

        int[] numbers = {2, 3, 4, 5, 6, 7, 8, 14, 15, 16, 17, 18, 19, 20, 21};
        assertEquals(numbers.length, chapters.getCount());
        for (int i = 0; i < numbers.length; i++) {
            assertEquals("Chapter " + numbers[i], chapters.getItemAtPosition(i));
            // Each tap queues one started intent and getNextStartedActivity takes it off, so each
            // check pairs a row with its own tap.
            shadowOf(chapters).performItemClick(i);
            assertEquals("com.veltetro.answer.grade8.home.chapter.Chapter" + numbers[i],
                    shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
