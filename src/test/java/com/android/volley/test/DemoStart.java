/*
 * Takes the demo app through one or two pages in a single Robolectric run, with ListScreen reading
 * the rows and running the main looper while the answers arrive on network threads.
 */
package com.android.volley.test;

import static com.up72.kit.ListScreen.idleUntil;
import static com.up72.kit.ListScreen.rows;

import android.widget.ListView;

import com.android.volley.R;
import com.up72.kit.ListScreen;

import example.appinterface.ServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

/**
 * The demo app's start, not a test (mvn -B test -Dtest=DemoStart): Robolectric starts it from the
 * manifest, VolleyApplication and then MainActivity, against the web service's stand-in. It prints
 * the rows that the list shows and, when more can come, scrolls to the end, lets the next page
 * come and prints them again.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoStart {

    @Test
    public void run() throws IOException {
        ServiceStandIn service = ServiceStandIn.start();
        ListView list = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.lvMain);
        // The adapter counts the header row, so a count above one means the first page is bound.
        idleUntil(() -> list.getAdapter().getCount() > 1);
        List<String> rows = rows(list.getAdapter());
        print(rows);
        // Only a spinner in the last row means more may come; any other last row ends the run
        // after one print.
        if (ListScreen.SPINNER.equals(rows.get(rows.size() - 1))) {
            // Selecting the spinner row scrolls the list so its view gets bound, which asks for
            // the next page.
            list.setSelection(rows.size() - 1);
            // rows still holds the first print's rows, so the wait ends once the count grows past
            // them.
            idleUntil(() -> list.getAdapter().getCount() > rows.size());
            print(rows(list.getAdapter()));
        }
        service.stop();
    }

    private static void print(List<String> rows) {
        System.out.println("The list shows " + rows.size() + " rows:");
        for (int i = 0; i < rows.size(); i++) {
            // Row 0 is the list's header view, marked so its empty text isn't read as a house.
            System.out.println("  " + i + ": " + (i == 0 ? "(header) " : "") + rows.get(i));
        }
    }
}
