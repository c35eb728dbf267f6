/*
 * Registry whose values are classes; it creates a new instance of the class registered for an id
 * and type. createInstance finds the class through getObject, including the getDefaultObject
 * fallback. It throws IllegalStateException when no class is found and otherwise instantiates the
 * class reflectively through its no-argument constructor. Instantiation or access failures are
 * logged at debug level and give null instead of an exception.
 */
package com.ez.internal.analysis.config.inputs.generator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ObjectTypeInstanceGenerator<T> extends DataMappingStore<Class<? extends T>> {

	public static final String COPYRIGHT = "\n"//$NON-NLS-1$
			+ "\n"//$NON-NLS-1$
			+ "Licensed Materials - Property of Northwind Systems\n" //$NON-NLS-1$
			+ "5737-B16\n" //$NON-NLS-1$
			+ "\ufffd\ufffd Copyright Northwind Systems 2003, 2016.\n"  //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n"  //$NON-NLS-1$
			+ "restricted by GSA ADP Schedule Contract with Northwind Systems.\n"  //$NON-NLS-1$
			+ "\n"; //$NON-NLS-1$
	public ObjectTypeInstanceGenerator() {
		this(null);
	}

	public ObjectTypeInstanceGenerator(String defaultType) {
		super(defaultType);
	}

	private static final Logger L = LoggerFactory.getLogger(ObjectTypeInstanceGenerator.class);

	/**
	 * Uses the default type, and throws when the generator was built without one.
	 */
	public T createInstance(Integer prgTypeId) {
		if (getDefaultType() == null) {
			throw new UnsupportedOperationException(//
"Method can't be used since "//
					+ getClass().getSimpleName()//
					+ "has no default type. Use getObject(Integer prgTypeId, String type) instead.");
		}
		return createInstance(prgTypeId, getDefaultType());
	}

	public T createInstance(Integer prgTypeId, String type) {
		return createInstance(new MappingKey<Integer>(prgTypeId, type));
	}

	/**
	 * Unlike getObject(Integer, String), this does not return early on a null type; the key goes
	 * straight to the map lookup and the default fallback.
	 */
	public T createInstance(MappingKey<Integer> mappingKey) {
		final Class<? extends T> clazz = getObject(mappingKey);
		if (clazz == null) {
			throw new IllegalStateException(//
					"No class for id= " + mappingKey.getId()//$NON-NLS-1$
							+ " and type " + mappingKey.getType());//$NON-NLS-1$
		}

		return createInstance(clazz);
	}

	/**
	 * Callers must handle a null result when the class is abstract, is an interface, or has no
	 * accessible no-argument constructor.
	 */
	private T createInstance(Class<? extends T> clazz) {
		T ezObjectType = null;

		if (clazz == null) {
			throw new IllegalArgumentException("The provided class must not be null");
		}

		try {
			ezObjectType = clazz.newInstance();
		} catch (final InstantiationException e) {
			L.debug("InstantiationException for class {}", clazz.getName());

		} catch (final IllegalAccessException e) {
			L.debug("IllegalAccessException for class {}", clazz.getName());
		}
		return ezObjectType;
	}
}
