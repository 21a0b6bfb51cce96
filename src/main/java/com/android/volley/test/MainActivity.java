/*
 * Demo activity that shows a list filled by a network request. onCreate sets up RequestHelper, the
 * layout and the ListView. onResume calls load every time, which builds a DutyArbiter from a URL,
 * a parser class and a view class, and wraps it in a ListDataHolder. load then starts the request
 * and attaches a new SmartAdapter. Each return to the activity therefore issues a new request and
 * replaces the adapter.
 */
package com.android.volley.test;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.android.volley.R;
import com.up72.kit.DutyArbiter;
import com.up72.kit.ListDataHolder;
import com.up72.kit.ListJSONParser;
import com.up72.kit.SmartAdapter;
import com.up72.kit.impl.ListDataRequest;
import com.up72.kit.impl.NewHouseRes;
import com.up72.kit.impl.RequestHelper;
import com.up72.kit.impl.TestView;

/**
 * <p/>
 * 类描述：DEMO示例
 */
public class MainActivity extends Activity
{

    // ListView
    ListView lvMain;
    final String emptyText = "";


    /**
     * onCreate
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, which comes before onResume, so the helper is set up before load makes
        // its first request.
        RequestHelper.init(this);
        setContentView(R.layout.layout_main);
        lvMain = findViewById(R.id.lvMain);
    }

    /**
     * onResume
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        load();
    }

    /**
     * load
     */
    public void load()
    {

        DutyArbiter mArbiter = new DutyArbiter("http://appinterface.example/Service.asmx/findNewHomeSearch",
                ListJSONParser.class, TestView.class);
        ListDataHolder<NewHouseRes> holder = new ListDataHolder<>(
                mArbiter, NewHouseRes.class, new ListDataRequest<NewHouseRes>(mArbiter, null));
        holder.takeRequest();

        // 设置列表头部布局
        final LayoutInflater mInflater = LayoutInflater.from(MainActivity.this);
        final View headView = mInflater.inflate(R.layout.adapter_test, null);
        // The header goes in once, before the first setAdapter, as older ListView versions require.
        if (lvMain.getHeaderViewsCount() == 0) {
            // load runs on every onResume, so without the count check each resume would add
            // another copy of the header.
            lvMain.addHeaderView(headView);
        }
        // A new adapter is built on each load, replacing the one from the previous resume.
        lvMain.setAdapter(new SmartAdapter(holder, MainActivity.this));
    }
}
