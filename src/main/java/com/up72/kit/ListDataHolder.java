/*
 * Holds the growing list of items behind a SmartAdapter and decides when to ask its RequestStack
 * for the next page. As ResponseListener it parses response text into items through the arbiter's
 * parser class. Each successful page is appended to datas and copied into lastResult, then every
 * registered OnDataChangeListener is notified. The lock field is set by performRequest and cleared
 * by either callback, which keeps paging and refresh from starting a second request while one is
 * outstanding.
 */
package com.up72.kit;

import android.widget.BaseAdapter;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态的数据集，其服务于SmartAdapter
 * 
 * @param <T>
 *            数据项类型
 */
public class ListDataHolder<T> implements ResponseListener<T> {

	public interface OnDataChangeListener {
		void onDataChange();

		void onError(VolleyError error);
	}

	private DutyArbiter mArbiter;
	private List<T> datas = new ArrayList<T>();
	private List<T> lastResult = new ArrayList<T>();
	private Class<T> clazz;
	// 正在请求的标示对象
	private String lock = null;
	private VolleyError mError;

	private RequestStack<T> request;
	protected List<OnDataChangeListener> dataChangeListeners;

	public ListDataHolder(DutyArbiter mArbiter, Class<T> c, RequestStack<T> request) {
		this.mArbiter = mArbiter;
		this.clazz = c;
		if (request == null) {
			throw new RuntimeException("request can't not be null");
		}
		this.request = request;
		this.request.setResponseListener(this);
	}

	public DutyArbiter getmArbiter() {
		return mArbiter;
	}

	public List<T> getDatas() {
		return datas;
	}

	/**
	 * 获取上次请求返回的结果
	 */
	public List<T> getLastResult() {
		return lastResult;
	}

	public int getPageSize() {
		return request.getPageSize();
	}

	public int getDatasCount() {
		return datas != null ? datas.size() : 0;
	}

	/**
	 * 获取数据
	 */
	public final T obtainItem(int index) {
		if (index < 0) {
			throw new IllegalArgumentException("index不能小于0");
		}
		T currentItem = null;
		if (index < getDatasCount()) {
			currentItem = datas.get(index);
			// Example with page size 10 and 20 items: reading index 18 gives 20 - 18 = 2 < 3, so
			// keyIndex becomes 20 and the next page may be requested; reading index 5 leaves
			// keyIndex 0 and nothing is requested. An index at or beyond the count returns null
			// without any request.
			int keyIndex = 0;
			if (getDatasCount() - index < 3) {
				keyIndex = getDatasCount();
			}
			// 如果当前的点，不能够取值，那么直接请求
			if (currentItem == null) {
				keyIndex = index;
			}
			if (keyIndex > 0) {
				askforNextPageRequest(keyIndex);
			}
		}
		return currentItem;
	}

	/**
	 * 查看是否需要取新的值
	 */
	private void askforNextPageRequest(int index) {
		// A page size of 0 would make the modulo below throw ArithmeticException, so it is
		// rejected explicitly first.
		if (request.getPageSize() == 0) {
			throw new RuntimeException("pageSize can not be 0!");
		}
		// A request starts only when none is in flight, the key index falls on a page boundary,
		// and the last page was full. For example, 25 items with a last page of 5: 25 % 10 != 0
		// and 5 < 10, so no request is made, because a short page marks the end of the data.
		if (lock == null && (index % request.getPageSize() == 0) && lastResult.size() - request.getPageSize() >= 0) {
			takeRequest();
		}
	}

	public void takeRequest() {
		lock = request.performRequest(datas);
	}

	/**
	 * 刷新。
	 */
	public void refresh() {
		if (lock == null) {
			datas.clear();
			lastResult.clear();
			if (dataChangeListeners != null) {
				for (OnDataChangeListener t : dataChangeListeners) {
					// Only listeners that are BaseAdapters are told here, so adapters can redraw
					// empty before the new first page is requested with the cleared list.
					if (t instanceof BaseAdapter) {
						t.onDataChange();
					}
				}
			}
			lock = request.performRequest(datas);
		}
	}

	@Override
	public List<T> parseJsonTextToList(DutyArbiter arbiter, String uri, String jsonText) {
		List<T> list = null;
		if (clazz != null) {
			try {
				// The parser class needs an accessible no-arg constructor and must implement
				// JSONParserInterf. Otherwise the exception is printed and null is returned; null
				// is also returned when clazz is null.
				Object obj = arbiter.getParserClazz().newInstance();
				if (!(obj instanceof JSONParserInterf)) {
					throw new IllegalAccessException("arbiter's class must be instanceof BaseJSONParser");
				}
				JSONParserInterf<T> parser = (JSONParserInterf<T>) obj;
				list = parser.parserList(jsonText, clazz);
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}

		}
		return list;
	}

	@Override
	public void handleRequestSuccess(List<T> list) {
		// The list must be non-null, or addAll throws.
		this.datas.addAll(list);
		lastResult.clear();
		lastResult.addAll(list);
		// The lock is cleared before listeners run, so a listener that reads items through
		// obtainItem can trigger the next page.
		lock = null;
		if (getDataChangeListeners() != null)
			for (ListDataHolder.OnDataChangeListener t : getDataChangeListeners()) {
				t.onDataChange();
			}

	}

	@Override
	public void handleReuqestError(VolleyError error) {
		lock = null;
		// The error is kept so SmartAdapter can read it through getError; neither a later success
		// nor refresh clears it.
		mError = error;
		if (dataChangeListeners != null) {
			for (OnDataChangeListener t : dataChangeListeners) {
				t.onError(error);
			}
		}
	}

	public VolleyError getError() {
		return mError;
	}

	public void addDataChangeListener(ListDataHolder.OnDataChangeListener listener) {
		if (dataChangeListeners == null) {
			dataChangeListeners = new ArrayList<ListDataHolder.OnDataChangeListener>();
		}
		dataChangeListeners.add(listener);
	}

	public void removeDataChangeListener(ListDataHolder.OnDataChangeListener listener) {
		if (dataChangeListeners != null) {
			dataChangeListeners.remove(listener);
		}
	}

	public List<OnDataChangeListener> getDataChangeListeners() {
		return dataChangeListeners;
	}


}
