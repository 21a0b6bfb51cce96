package com.up72.kit;

import java.util.List;

/**
 * ListDataHolder creates implementations reflectively, so they need a no-arg constructor.
 */
public interface JSONParserInterf<T> {
	/**
	 * 解析接口返回来的数据,中心原理是从xml中抽取出json串
	 * 
	 * @param jsonText
	 * @param clazz
	 * @return 到此为止，我们已经拿到了一系列T类的对象的集合
	 */
	List<T> parserList(String jsonText, Class<T> clazz);
}
