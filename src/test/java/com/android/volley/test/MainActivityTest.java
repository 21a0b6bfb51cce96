package com.android.volley.test;

import static com.up72.kit.ListScreen.idleUntil;
import static com.up72.kit.ListScreen.rows;
import static org.junit.Assert.assertEquals;

import android.widget.ListAdapter;
import android.widget.ListView;

import com.android.volley.R;
import com.up72.kit.ListScreen;

import example.appinterface.ServiceStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ServiceStandIn service;
    private ActivityController<MainActivity> app;
    private ListView list;

    @Before
    public void startTheApp() throws IOException {
        service = ServiceStandIn.start();
        app = Robolectric.buildActivity(MainActivity.class).setup();
        list = app.get().findViewById(R.id.lvMain);
        // More rows than the header alone means the first page has been bound into the adapter.
        idleUntil(() -> list.getAdapter().getCount() > 1);
    }

    @After
    public void stopTheService() {
        service.stop();
    }

    @Test
    public void listsThePageOneNamesWithTheLoadingFooter() {
        List<String> rows = rows(list.getAdapter());
        // 1 header + 20 houses + 1 footer row = 22.
        assertEquals(22, rows.size());
        // The header row reads as an empty string in ListScreen.rows.
        assertEquals("", rows.get(0));
        assertEquals("Spring City Garden", rows.get(1));
        assertEquals("Wujiaba Plaza", rows.get(20));
        assertEquals(ListScreen.SPINNER, rows.get(21));
        // Binding the rows asked for page 2: it comes before the next test, whose page 1 waits behind it.
        idleUntil(() -> list.getAdapter().getCount() == 27);
    }

    @Test
    public void bindingTheEndAppendsTheNextPageAndAShortPageEndsPaging() {
        ListAdapter adapter = list.getAdapter();
        // Count minus 2 is the last house row, the footer being at count minus 1; binding it asks
        // for the next page.
        adapter.getView(adapter.getCount() - 2, null, list);
        // Page two adds 5 houses after row 20 and the footer stays last: 22 + 5 = 27.
        idleUntil(() -> adapter.getCount() == 27);
        List<String> rows = rows(adapter);
        assertEquals("Wujiaba Plaza", rows.get(20));
        assertEquals("Shuanglong Orchard", rows.get(21));
        assertEquals("Qiongzhu Temple View", rows.get(25));
        // Five houses are fewer than the first page's 20, so the footer reports the end in place
        // of the spinner.
        assertEquals("loading finished", rows.get(26));
    }

    @Test
    public void returningToTheAppListsPageOneAgainUnderOneHeader() {
        // Pausing and resuming the activity lists page one again; the header count checked below
        // must stay at one.
        app.pause().resume();
        idleUntil(() -> list.getAdapter().getCount() > list.getHeaderViewsCount());
        assertEquals(1, list.getHeaderViewsCount());
        List<String> rows = rows(list.getAdapter());
        assertEquals(22, rows.size());
        assertEquals("Spring City Garden", rows.get(1));
        // Same end as the first test: the list holds 27 rows once the second page is in.
        idleUntil(() -> list.getAdapter().getCount() == 27);
    }
}
