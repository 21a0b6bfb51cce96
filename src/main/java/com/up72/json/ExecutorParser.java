/*
 * Turns JSON text into objects of T through a JSONParser, which is FastJSONParser unless one is
 * passed in. The parseSync methods return the result directly. The constructors that take a
 * JSONDelivery also build an executor that posts work to the main Looper. parseAsyn then queues a
 * parse there and hands the object to deliveryJSON, so both run later on the main thread rather
 * than on a worker thread.
 */
package com.up72.json;

import android.os.Handler;
import android.os.Looper;

import com.up72.json.toolbox.FastJSONParser;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * 直接操作Entry，以异步的方式去解析JSON生成JavaBean对象，解析结构从 JSONDelivery回调接口中拿到
 * 首先要继承指定的JSONDelivery对象，用于接口解析结束后的消息投递；其次，用ExecutorParser.parseAsyn()调用异步解析方法
 * 
 * @param <T>
 *            解析后的对象类型
 */
public class ExecutorParser<T> {
	JSONParser<T> mParser;
	JSONDelivery<T> mDelivery;
	Executor mParserExecutor;

	public ExecutorParser() {
		this(new FastJSONParser<T>());
	}

	public ExecutorParser(JSONParser<T> parser) {
		mParser = parser;
	}

	/**
	 * 
	 * 同步执行解析方法（即不另开线程解析）
	 * 
	 * @param json
	 *            : 需要解析的对象
	 * @param res
	 *            : 解析后的Class对象
	 */
	public T parseSync(String json, final Class<T> res) {
		return mParser.parseJSONObject(json, res);
	}

	public List<T> parseSyncList(String json, final Class<T> res) {
		return mParser.parseJSONArray(json, res);
	}

	public ExecutorParser(JSONDelivery<T> delivery) {
		this(new FastJSONParser<T>(), delivery);
	}

	public ExecutorParser(JSONParser<T> parser, JSONDelivery<T> delivery) {
		mParser = parser;
		mDelivery = delivery;

		// Binding the Handler to the main Looper makes the posted parse and its delivery run on
		// the UI thread after the caller returns.
		final Handler mHandler = new Handler(Looper.getMainLooper());
		mParserExecutor = new Executor() {
			@Override
			public void execute(Runnable command) {
				mHandler.post(command);
			}
		};
	}

	/**
	 * 开始异步执行json解析
	 * 
	 * @param json
	 *            : 需要解析的对象
	 * @param res
	 *            : 解析后的Class对象
	 */
	public void parseAsyn(final String json, final Class<T> res) {
		// Constructors without a delivery leave both mDelivery and mParserExecutor null, so this
		// branch keeps parseAsyn from using either.
		if (mDelivery == null) {
			System.out.println("JSONDelivery<T> mDelivery is null");
		} else {
			Runnable runnable = new Runnable() {
				@Override
				public void run() {
					final T t = mParser.parseJSONObject(json, res);
					mDelivery.deliveryJSON(t);
				}
			};
			mParserExecutor.execute(runnable);
		}
	}

}
