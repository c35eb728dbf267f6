/*
 * Extends DataMappingStore with an index from a (value, type) pair back to its set of ids. The
 * index is kept in step by overriding addMapping, so getIdCollectionForObject is one map lookup
 * instead of a scan. The reverse map is created lazily because register, and so addMapping, runs
 * during the superclass constructor.
 */
package com.ez.internal.analysis.config.inputs.generator;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class DoubleLinkedDataMappingStore<T> extends DataMappingStore<T> {

	public static final String COPYRIGHT = "\n"//$NON-NLS-1$
			+ "\n"//$NON-NLS-1$
			+ "Licensed Materials - Property of Northwind Systems\n" //$NON-NLS-1$
			+ "5737-B16\n" //$NON-NLS-1$
			+ "\ufffd\ufffd Copyright Northwind Systems 2003, 2016.\n"  //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n"  //$NON-NLS-1$
			+ "restricted by GSA ADP Schedule Contract with Northwind Systems.\n"  //$NON-NLS-1$
			+ "\n"; //$NON-NLS-1$
	/**
	 * Has no initializer: one would run after the super constructor and replace the map already
	 * filled by register.
	 */
	private Map<MappingKey<T>, Set<Integer>> reverseObjectTypeMap;

	public DoubleLinkedDataMappingStore() {
		this(null);
	}

	public DoubleLinkedDataMappingStore(String defaultType) {
		super(defaultType);
	}

	@Override
	protected void addMapping(int id, String type, T object) {
		// Runs after the forward insert. The reverse index records the pair even for a null
		// object, which the forward map does not store.
		super.addMapping(id, type, object);

		addReverseMapping(new MappingKey<T>(object, type), id);
	}

	/**
	 * Fetches or creates the id set and puts it back: adding ids 4 and then 7 for (A,"x") leaves
	 * {4,7}.
	 */
	private void addReverseMapping(MappingKey<T> mappingKey, Integer id) {
		Set<Integer> set = null;
		if ((set = getReverseObjectTypeMap().get(mappingKey)) == null) {
			set = new HashSet<>();
		}

		set.add(id);

		getReverseObjectTypeMap().put(mappingKey, set);
	}

	private Map<MappingKey<T>, Set<Integer>> getReverseObjectTypeMap() {
		// register() runs in the super constructor, before the fields of this class are initialized
		if (reverseObjectTypeMap == null) {
			reverseObjectTypeMap = new HashMap<>();
		}
		return reverseObjectTypeMap;
	}

	@Override
	public Set<Integer> getIdCollectionForObject(T object) {
		if (getDefaultType() == null) {
			throw new UnsupportedOperationException(//
"Method can't be used since "//
					+ getClass().getSimpleName()//
					+ "has no default type. Use getObject(Integer prgTypeId, String type) instead.");
		}
		return getIdCollectionForObject(object, getDefaultType());
	}

	/**
	 * Returns null, not an empty set, for a pair never registered. It returns the internal set
	 * itself, so changing that set changes the index.
	 */
	@Override
	public Set<Integer> getIdCollectionForObject(T object, String type) {
		return getReverseObjectTypeMap().get(new MappingKey<T>(object, type));
	}
}
