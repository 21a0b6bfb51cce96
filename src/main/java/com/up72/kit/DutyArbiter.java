/*
 * Links a request URL to two classes: the one ListDataHolder instantiates to parse the response,
 * and the view class SmartAdapter instantiates for each row. None of the three fields is
 * reassigned after construction.
 */
package com.up72.kit;

/**
 * 仲裁者，对于每一个请求结果，需要一个仲裁者去负责解析。
 */
public class DutyArbiter {
	// 请求url
	private String url;
	// 真正解析类
	private Class<?> parserClazz;
	// 显示对象类
	private Class<?> viewClazz;

	public DutyArbiter(String url, Class<?> clazz, Class<?> viewClazz) {
		this.url = url;
		this.parserClazz = clazz;
		this.viewClazz = viewClazz;
	}

	public String getUrl() {
		return url;
	}

	public Class<?> getParserClazz() {
		return parserClazz;
	}

	public Class<?> getViewClazz() {
		return viewClazz;
	}
}
