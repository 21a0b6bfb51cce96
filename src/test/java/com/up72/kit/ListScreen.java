/*
 * Both helpers run on the test thread: rows builds each row's view fresh from the adapter and
 * reads its text, and idleUntil alternates running the main looper with sleeping, so that answers
 * from network threads get delivered.
 */
package com.up72.kit;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.TextView;

import com.android.volley.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * For the tests and starts: the rows that a list adapter shows, and the main looper run as the
 * app's main thread would until the network's answers are in.
 */
public final class ListScreen {
    public static final String SPINNER = "(loading spinner)";

    /** Each row's text: the header's or a house's name, a footer's word, or the spinner. */
    public static List<String> rows(Adapter adapter) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter build a fresh view; as with any getView call,
            // binding the last rows can set off the next page.
            View row = adapter.getView(i, null, null);
            // A plain TextView row is the header or a footer word; other rows keep their name in
            // R.id.name.
            TextView text = row instanceof TextView ? (TextView) row : (TextView) row.findViewById(R.id.name);
            // A progressbar child marks the spinner row and is checked before any text.
            rows.add(row.findViewById(R.id.progressbar) != null ? SPINNER : text.getText().toString());
        }
        return rows;
    }

    public static void idleUntil(BooleanSupplier done) {
        // Ten seconds from now; past it the wait fails rather than hanging the run.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the main looper");
            }
            // Runs tasks due within 20 ms of looper time, then the real sleep gives network
            // threads time to post their answers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
