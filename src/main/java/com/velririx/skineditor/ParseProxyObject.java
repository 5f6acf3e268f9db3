/*
 * Keeps a serializable copy of Parse object data in a string-keyed map. The constructor stores
 * only the object id and the two timestamps, under underscore-prefixed keys. Other values enter
 * through put or setValues and come back through the typed getters, which cast the stored value
 * and return a default when the key is absent. Serialization works only while every stored value
 * is itself serializable.
 */
package com.velririx.skineditor;

import com.parse.ParseException;
import com.parse.ParseObject;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

public class ParseProxyObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private HashMap<String, Object> values;

	public HashMap<String, Object> getValues() {
		return values;
	}

	public void setValues(HashMap<String, Object> values) {
		this.values = values;
	}


	public ParseProxyObject(ParseObject parseObject) throws ParseException {
		values = new HashMap<String, Object>();

		values.put("_objectId", parseObject.getObjectId());
		values.put("_createdAt", parseObject.getCreatedAt());
		values.put("_updatedAt", parseObject.getUpdatedAt());
	}

	public String getString(String key) {
		if (has(key)) {
			return (String) values.get(key);
		}
		return null;
	}

	public int getInt(String key) {
		if (has(key)) {
			// has checks only that the key is present, so a key mapped to null makes this unboxing
			// throw NullPointerException, and a value of another type throws ClassCastException.
			return (Integer) values.get(key);
		}
		return 0;
	}

	public Boolean getBoolean(String key) {
		if (has(key)) {
			return (Boolean) values.get(key);
		}
		return false;
	}

	public byte[] getBytes(String key) {
		if (has(key)) {
			return (byte[]) values.get(key);
		}
		// An absent key gives a new empty array, not null.
		return new byte[0];
	}

	public ParseProxyObject getParseUser(String key) {
		if (has(key)) {
			return (ParseProxyObject) values.get(key);
		}
		return null;
	}

	public String getObjectId() {
		if (has("_objectId")) {
			return (String) values.get("_objectId");
		}
		return null;
	}

	public Date getCreatedAt() {
		if (has("_createdAt")) {
			return (Date) values.get("_createdAt");
		}
		return null;
	}

	public Date getModifiedAt() {
		if (has("_updatedAt")) {
			return (Date) values.get("_updatedAt");
		}
		return null;
	}

	public Boolean has(String key) {
		return values.containsKey(key);
	}

	public Object get(String key) {
		return values.get(key);
	}

	public void put(String key, Object obj) {
		values.put(key, obj);
	}
}
