/*
 * Generic registry that maps a pair of an integer id and a type string to a value of type T.
 * Subclasses fill it by implementing register, which the constructor calls once, right after the
 * default type is stored, and which uses addMapping. Lookups go through getObject, which falls
 * back to getDefaultObject on a miss. The one-argument getObject and getIdCollectionForObject use
 * the default type, and they throw UnsupportedOperationException when the store has none. Reverse
 * lookups from a value to its ids scan the whole map.
 */
package com.ez.internal.analysis.config.inputs.generator;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class DataMappingStore<T> {

	public static final String COPYRIGHT = "\n"//$NON-NLS-1$
			+ "\n"//$NON-NLS-1$
			+ "Licensed Materials - Property of Northwind Systems\n" //$NON-NLS-1$
			+ "5737-B16\n" //$NON-NLS-1$
			+ "\ufffd\ufffd Copyright Northwind Systems 2003, 2016.\n"  //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n"  //$NON-NLS-1$
			+ "restricted by GSA ADP Schedule Contract with Northwind Systems.\n"  //$NON-NLS-1$
			+ "\n"; //$NON-NLS-1$
	private static final Logger L = LoggerFactory.getLogger(DataMappingStore.class);

	public static final int DEFAULT_ID = -1;

	/**
	 * Each lookup builds a new MappingKey, so hits depend on MappingKey's equals and hashCode
	 * matching on id and type.
	 */
	private final Map<MappingKey<Integer>, T> objectTypeMap = new HashMap<>();

	private String defaultType = null;

	public DataMappingStore() {
		this(null);
	}

	/**
	 * register runs inside this constructor, before any subclass field initializers, so a
	 * subclass's register must not rely on its own fields being set.
	 */
	public DataMappingStore(String defaultType) {
		this.defaultType = defaultType;
		register();
	}

	protected void addMapping(int id, String type, T object) {
		addMapping(new MappingKey<Integer>(id, type), object);
	}

	/**
	 * A null key throws. A null value is logged and not stored, so a later getObject for that key
	 * falls through to getDefaultObject.
	 */
	private void addMapping(MappingKey<Integer> mappingKey, T object) {
		if (mappingKey == null) {
			throw new UnsupportedOperationException("MappingKey must not be null");
		}

		if (object != null) {
			objectTypeMap.put(mappingKey, object);
		} else {
			L.warn("Null object");
		}
	}

	public T getObject(Integer prgTypeId) {
		if (getDefaultType() == null) {
			throw new UnsupportedOperationException(//
"Method can't be used since "//
					+ getClass().getSimpleName()//
					+ "has no default type. Use getObject(Integer prgTypeId, String type) method instead.");
		}
		return getObject(prgTypeId, getDefaultType());
	}

	/**
	 * A null type returns null without consulting the map or getDefaultObject.
	 */
	public T getObject(Integer prgTypeId, String type) {
		T object = null;
		if (type != null) {
			object = getObject(new MappingKey<Integer>(prgTypeId, type));
		}

		return object;
	}

	/**
	 * A map miss is handed to getDefaultObject, which lets subclasses supply fallbacks for
	 * unregistered keys.
	 */
	protected T getObject(MappingKey<?> key) {
		T object = getObjectTypeMap().get(key);
		if (object == null) {
			object = getDefaultObject(key);
		}

		return object;
	}

	/**
	 * Returns null here, so by default an unregistered key yields null.
	 */
	public T getDefaultObject(MappingKey<?> mappingKey) {
		return null;
	}

	private Map<MappingKey<Integer>, T> getObjectTypeMap() {
		return objectTypeMap;
	}

	/**
	 * Collects the type of every key into a HashSet to remove duplicates: keys (1,"a"), (2,"a")
	 * and (3,"b") give {"a","b"}.
	 */
	public Collection<String> getRegisterdTypes() {
		Collection<String> registerdTypesCollection = new HashSet<>();
		for (MappingKey<?> mappingKey : getObjectTypeMap().keySet()) {
			registerdTypesCollection.add(mappingKey.getType());
		}

		return registerdTypesCollection;
	}

	/**
	 * Linear scan over all keys that returns each id registered under the given type. An unknown
	 * type gives an empty set.
	 */
	public Collection<Integer> getIdCollectionForType(String type) {
		Collection<Integer> mappingKeyCollection = new HashSet<>();
		for (MappingKey<Integer> mappingKey : getObjectTypeMap().keySet()) {
			if (mappingKey.getType().equals(type)) {
				mappingKeyCollection.add(mappingKey.getId());
			}
		}

		return mappingKeyCollection;
	}

	public Collection<Integer> getIdCollectionForObject(T object) {
		if (getDefaultType() == null) {
			throw new UnsupportedOperationException(//
"Method can't be used since "//
					+ getClass().getSimpleName()//
					+ "has no default type. Use getObject(Integer prgTypeId, String type) instead.");
		}
		return getIdCollectionForObject(object, getDefaultType());
	}

	/**
	 * Keeps the ids whose key type equals type and whose value equals object. With (1,"x")->A,
	 * (2,"x")->A and (3,"y")->A, the call (A,"x") gives {1,2}. type and object are dereferenced,
	 * so neither may be null.
	 */
	public Collection<Integer> getIdCollectionForObject(T object, String type) {
		Set<Integer> set = new HashSet<>();
		for (Map.Entry<MappingKey<Integer>, T> objectTypeMapEntry : objectTypeMap.entrySet()) {
			MappingKey<Integer> mappingKey = objectTypeMapEntry.getKey();
			if (type.equals(mappingKey.getType()) //
					&& object.equals(objectTypeMapEntry.getValue())) {
				set.add(mappingKey.getId());
			}
		}

		return set;
	}

	/**
	 * Called once from the constructor; implementations add their entries here through addMapping.
	 */
	protected abstract void register();

	public String getDefaultType() {
		return defaultType;
	}
}
