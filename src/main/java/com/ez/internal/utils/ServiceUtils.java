package com.ez.internal.utils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Access to OSGi services. Out of OSGi (stub mode), services are obtained
 * from registered implementation classes or factories, with a single
 * instance per interface.
 */

public class ServiceUtils {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n"
			+ "5737-B16\n" + "\ufffd\ufffd Copyright Examplesoft 2003, 2016.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n"
			+ "restricted by GSA ADP Schedule Contract with Examplesoft.\n\n";

	private static final Logger L = LoggerFactory.getLogger( ServiceUtils.class );

	/**
	 * isOsgi() fills these once. nonOsgiServices is a plain map, guarded only by the class lock of
	 * the synchronized methods.
	 */
	private static boolean inOsgi = true;
	private static boolean testedOsgi = false;
	private static Map<String, Object> nonOsgiServices = new HashMap<>();

	/**
	 * map of interface names and their registered implementation classes
	 */
	private static Map<String, Class> registeredImplementations = Collections.synchronizedMap( new HashMap<String, Class>() );
	/**
	 * Keyed by interface name, like registeredImplementations. An entry here takes precedence over
	 * the no-arg constructor of the class.
	 */
	private static Map<String, IServiceFactory< ? >> registeredImplementationsFactory = Collections
			.synchronizedMap( new HashMap<String, IServiceFactory< ? >>() );

	/**
	 * this interface is used in non osgi to register a custom factory for
	 * services (for more complex initialization without default constructor for
	 * instance)
	 */
	public static interface IServiceFactory<T> {
		public T build();
	}

	/**
	 * get a service referenced by a given interface, from OSGi if running in
	 * OSGi, otherwise from the registered implementation
	 * 
	 * @param itfClass the service interface
	 * @return the service or null if unavailable
	 */
	public static <T> T getService( Class<T> itfClass ) {
		return getService( itfClass.getName() );
	}

	/**
	 * get a service referenced by a given interface name, from OSGi if running
	 * in OSGi, otherwise from the registered implementation
	 * 
	 * @param itfName the service interface name
	 * @return the service or null if unavailable
	 */
	public static <T> T getService( String itfName ) {
		T s = null;

		if ( isOsgi() ) {
			BundleContext context = FrameworkUtil.getBundle( ServiceUtils.class ).getBundleContext();
			// The context is null when the bundle is not active; the service is then null.
			if ( context != null ) {
				// When several services match, OSGi returns the best-ranked reference.
				ServiceReference sr = context.getServiceReference( itfName );
				if ( sr != null ) {
					s = (T)context.getService( sr );
				}
			}
		} else {
			s = obtainServiceInstance( itfName );
		}

		return s;
	}

	/**
	 * registration of service implementation to be used in stub mode (out of
	 * OSGi)
	 * 
	 * @param intf
	 * @param impl
	 */
	public static void registerServiceImplementation( Class intf, Class impl ) {
		registeredImplementations.put( intf.getName(), impl );
	}

	/**
	 * registration of service implementation to be used in stub mode (out of
	 * OSGi), with custom factory
	 * 
	 * @param intf
	 * @param impl
	 * @param serviceFactory
	 */
	public static <T> void registerServiceImplementation( Class intf, Class<T> impl, IServiceFactory<T> serviceFactory ) {
		// A null factory leaves any earlier factory for this interface in place. An instance
		// already built is not replaced; unregister first to change it.
		registeredImplementations.put( intf.getName(), impl );
		if ( serviceFactory != null ) {
			registeredImplementationsFactory.put( intf.getName(), serviceFactory );
		}
	}

	/**
	 * remove the registered implementation, factory and instance of a service
	 * 
	 * @param intf
	 * @return the previously registered implementation class, or null
	 */
	public static synchronized Class unregisterServiceImplementation( Class intf ) {
		// also remove existing instance if any
		if ( nonOsgiServices.containsKey( intf.getName() ) ) {
			L.debug( "removing nonosgi service instance" );
			// Dropping the cached instance lets the next getService build a fresh one.
			nonOsgiServices.remove( intf.getName() );
		}
		registeredImplementationsFactory.remove( intf.getName() );
		return registeredImplementations.remove( intf.getName() );
	}

	/**
	 * check once whether the application is running in OSGi
	 * 
	 * @return true if OSGi detected
	 */
	public static synchronized boolean isOsgi() {
		if ( !testedOsgi ) {
			inOsgi = true;
			try {
				// Throwable is caught because OSGi classes may be absent outside a framework, for
				// example NoClassDefFoundError. The result is cached for the life of the class.
				inOsgi = FrameworkUtil.getBundle( ServiceUtils.class ) != null;
			} catch ( Throwable e ) {
				inOsgi = false;
			}
			testedOsgi = true;
		}
		return inOsgi;
	}

	/**
	 * obtain a service by instantiating the implementation defined for the
	 * interface
	 */
	private static synchronized <T> T obtainServiceInstance( String itfName ) {
		T s = null;
		// single instance
		if ( nonOsgiServices.containsKey( itfName ) ) {
			s = (T)nonOsgiServices.get( itfName );
		} else {
			// instantiate the implementation registered for this interface
			Class implClass = registeredImplementations.get( itfName );

			if ( implClass != null ) {
				// use service factory if one is registered
				IServiceFactory<T> factory = (IServiceFactory<T>) registeredImplementationsFactory.get( itfName );
				try {
					if ( factory == null ) {
						// Needs an accessible no-arg constructor. On failure nothing is cached, so
						// the next call tries again.
						s = (T)implClass.newInstance();
					} else {
						s = factory.build();
					}
					nonOsgiServices.put( itfName, s );
				} catch ( Exception e ) {
					L.error( "could not instantiate {}", itfName, e );
				}
			} else {
				L.warn( "Service {} is not registered. This is a configuration issue, application has unpredictable results.", itfName );
			}
		}

		return s;
	}

	/**
	 * ITest2 is fetched three times, but Test2's constructor should print only once, which shows
	 * the single-instance rule.
	 */
	private static void test() {
		class Test1 implements ITest1 {
			@Override
			public String toString() {
				return "test1";
			}
		}

		registerServiceImplementation( ITest1.class, Test1.class );
		registerServiceImplementation( ITest2.class, Test2.class, new IServiceFactory<Test2>() {
			@Override
			public Test2 build() {
				return new Test2( "100" );
			}
		} );
		System.out.println( getService( ITest1.class ) );
		System.out.println( getService( ITest2.class ) );
		System.out.println( getService( ITest2.class ) );
		System.out.println( getService( ITest2.class ) );
	}

	private interface ITest1 {

	}

	interface ITest2 {

	}
} // fin ServiceUtils
