/*
 * Adds to BaseResource an abstract accessor for the list of items a response carries.
 */
package com.up72.kit;

import com.up72.json.BaseResource;

import java.util.List;

public abstract class BaseListResource<T> extends BaseResource {
	public abstract List<T> getDatas();
}
