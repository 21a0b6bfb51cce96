/*
 * Implements JSONParser by delegating straight to fastjson's static JSON.parseObject and
 * JSON.parseArray; ExecutorParser uses it by default.
 */
package com.up72.json.toolbox;

import com.alibaba.fastjson.JSON;
import com.up72.json.JSONParser;

import java.util.List;

public class FastJSONParser<T> extends JSON implements JSONParser<T> {

	@Override
	public T parseJSONObject(String json, Class<T> res) {
		return JSON.parseObject(json, res);
	}

	@Override
	public List<T> parseJSONArray(String json, Class<T> res) {
		return JSON.parseArray(json, res);
	}

}
