/*
 * Pairs an id with a type string; equality and hash both use the two fields, so equal ids of
 * different types stay distinct keys.
 */
package com.ez.internal.analysis.config.inputs.generator;

import java.util.Objects;

/**
 * Key of the mapping stores: an id of a given type.
 */
public class MappingKey<T> {

	private final T id;

	private final String type;

	public MappingKey(T id, String type) {
		this.id = id;
		this.type = type;
	}

	public T getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, type);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof MappingKey)) {
			return false;
		}
		MappingKey<?> other = (MappingKey<?>) obj;
		// Objects.equals matches two nulls, so null ids or types compare without failing.
		return Objects.equals(id, other.id) && Objects.equals(type, other.type);
	}
}
