/*
 * Base row view for SmartAdapter, which creates subclasses through their Context constructor and
 * passes each item to bind.
 */
package com.up72.kit;

import android.content.Context;
import android.widget.LinearLayout;

public abstract class BaseAdapterView<T> extends LinearLayout {

	public BaseAdapterView(Context context) {
		super(context);
	}

	/*
	 * @param data
	 * 
	 * @param pos 位置
	 */
	public abstract void bind(T data, Object... pos);
}
