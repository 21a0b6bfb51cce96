/*
 * Supplies BaseAdapterView rows to a ListView or GridView, either from a fixed list or from a
 * ListDataHolder that loads pages as rows are read. With a holder, the adapter registers itself as
 * the holder's data listener. In ListView mode it adds one last row showing a loading, error or
 * finished footer, chosen by state. Rows are built reflectively through the view class's Context
 * constructor and filled by bindData. With a holder, bindData goes through obtainItem, so
 * scrolling near the end can start the next page.
 */
package com.up72.kit;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;

import com.android.volley.R;
import com.android.volley.VolleyError;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

public class SmartAdapter<T> extends BaseAdapter implements ListDataHolder.OnDataChangeListener {

	/**
	 * The handler is bound to the Looper of the thread that creates the adapter, so data-change
	 * handling and notifyDataSetChanged run on that thread.
	 */
	Handler mhandler = new Handler() {
		public void handleMessage(Message msg) {
			// Checked in order: a full last page means LOADING, a short one NOMORE; ERROR only
			// when the last page is larger than the page size. A failed page sets ERROR in onError.
			if (mHolder.getLastResult().size() == mHolder.getPageSize()) {
				state = LOADING;
			} else if (mHolder.getLastResult().size() < mHolder.getPageSize()) {
				state = NOMORE;
			} else if (mHolder.getError() != null) {
				state = ERROR;
			}
			SmartAdapter.this.notifyDataSetChanged();
		};
	};

	public enum ViewType {
		ListView, GridView
	}

	/**
	 * Footer states read by getView for the last ListView row; state starts at LOADING and is
	 * recomputed on each data change.
	 */
	public final int DEFAULT = 0;
	public final int LOADING = 1;
	public final int ERROR = 2;
	public final int NOMORE = 3;
	private int state = LOADING;

	protected Context mContext;
	protected ListDataHolder<T> mHolder;
	protected DutyArbiter mArbiter;
	protected LayoutInflater mInflater;
	/**
	 * Constructor of the row view class taking a Context; it stays null if the class has none.
	 */
	protected Constructor<?> mConstructor;
	/**
	 * Used only by the fixed-list constructor, where mHolder stays null.
	 */
	protected List<T> datas;

	private ViewType mViewType = ViewType.ListView;

	public SmartAdapter(ListDataHolder<T> holder, Context mContext) {
		super();
		this.mContext = mContext;
		this.mHolder = holder;
		this.mArbiter = holder.getmArbiter();
		this.mHolder.addDataChangeListener(this);
		mInflater = LayoutInflater.from(mContext);
		try {
			mConstructor = mArbiter.getViewClazz().getDeclaredConstructor(Context.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}

	}

	public SmartAdapter(List<T> datas, Context mContext, Class<?> clazz) {
		super();
		this.mContext = mContext;
		this.datas = datas;
		try {
			mConstructor = clazz.getDeclaredConstructor(Context.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	public SmartAdapter(ListDataHolder<T> holder, Context mContext, ViewType viewType) {
		this(holder, mContext);
		this.mViewType = viewType;
	}

	@Override
	public int getCount() {
		// Example: a holder with 20 items gives 21 rows in ListView mode (the last one is the
		// footer) and 20 in GridView mode. An empty holder gives 0 rows, so no footer appears
		// before the first page arrives.
		if (mHolder == null) {
			return datas.size();
		} else {
			if (this.mHolder.getDatasCount() > 0) {
				if (mViewType == ViewType.ListView) {
					return this.mHolder.getDatasCount() + 1;
				} else if (mViewType == ViewType.GridView) {
					return this.mHolder.getDatasCount();
				}
			}
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 列表最后一项显示加载状态
		if (mViewType == ViewType.ListView && mHolder != null && position == getCount() - 1) {
			switch (state) {
			case ERROR:
				return getErrorFooterView(convertView);
			case LOADING:
				return getLoadingFooterView(convertView);
			case NOMORE:
				return getFinishView(convertView);
			default:
				break;
			}
		}

		BaseAdapterView<T> view = null;
		// A recycled view is reused only if it is a BaseAdapterView, because footer views inflated
		// from layouts are not and cannot be bound.
		if (convertView != null && convertView instanceof BaseAdapterView) {
			view = (BaseAdapterView<T>) convertView;
		} else {
			try {
				view = (BaseAdapterView<T>) mConstructor.newInstance(mContext);
				convertView = view;
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
		bindData(position, view);

		return convertView;
	}

	protected void bindData(int position, BaseAdapterView<T> view) {
		T t = null;
		if (mHolder == null) {
			t = datas.get(position);
		} else {
			// Reading through the holder here is what can trigger loading the next page.
			t = mHolder.obtainItem(position);
		}
		view.bind(t);
	}

	// 获取底部的ProgressBar view
	private View getLoadingFooterView(View convertView) {
		if (convertView != null) {
			// Footers never reuse convertView; a new footer is inflated every time.
			convertView.destroyDrawingCache();
		}
		View view = mInflater.inflate(R.layout.layout_item_loading, null);
		ProgressBar pb = view.findViewById(R.id.progressbar);
		ViewGroup.LayoutParams layoutParams = pb.getLayoutParams();
		layoutParams.width = dip2px(mContext, 25);
		layoutParams.height = dip2px(mContext, 25);
		pb.setLayoutParams(layoutParams);
		return view;
	}

	private View getErrorFooterView(View convertView) {
		if (convertView != null) {
			convertView.destroyDrawingCache();
		}
		View view = mInflater.inflate(R.layout.layout_item_loading_error, null);
		return view;
	}

	private View getFinishView(View convertView) {
		if (convertView != null) {
			convertView.destroyDrawingCache();
		}
		View view = mInflater.inflate(R.layout.layout_item_loading_finish, null);
		return view;
	}

	/**
	 * dp转为像素
	 */
	private int dip2px(Context context, float dipValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds to the nearest pixel: at density 1.5, 25dp gives 37.5
		// + 0.5 = 38, and at density 2.0 it gives 50.5, cast to 50.
		return (int) (dipValue * scale + 0.5f);
	}

	@Override
	public void onDataChange() {
		// The state is not updated here; the message makes mhandler recompute it from the last
		// page and redraw on its own thread.
		mhandler.sendEmptyMessage(0);
	};

	@Override
	public void onError(VolleyError error) {
		// ERROR is set directly and the adapter redraws on the calling thread; the next data
		// change replaces it with a state derived from lastResult.
		state = ERROR;
		notifyDataSetChanged();
	}
}
