package com.ez.internal.utils;

import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PreferencesUtils {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n" +
            "5737-B16\n" +
            "\ufffd\ufffd Copyright Examplesoft 2003, 2016.\n" +
            "US Government Users Restricted Rights - Use, duplication or disclosure\n" +
            "restricted by GSA ADP Schedule Contract with Examplesoft.\n\n";

	private static final Logger L = LoggerFactory.getLogger( PreferencesUtils.class );

	/**
	 * check the clientCallbackExportIP setting. If the IP has already been set,
	 * nothing is done. If no IP has been set, an attempt for a default
	 * selection is done.
	 * 
	 * @return the choosen IP or null if no IP can be found.
	 */
	public static String manageClientIP() {
		IPreferenceStore ret = PreferenceConstants.getInternalPrefStore();
		String ip = ret.getString( PreferenceConstants.P_CLIENT_CALLBACK_EXPORT_IP );
		// Detection runs only when the setting is missing or empty. Any stored value is returned
		// unchanged, even one that no longer matches a local interface.
		if ( ip == null || "".equals( ip ) ) {
			L.debug( "no client ip set, trying to find a default" );
			List<String> ips = getHostIpAddresses();
			L.trace( "found IP: " + ips );
			if ( ips != null && ips.size() > 0 ) {
				// The first address in enumeration order wins. That order comes from the platform
				// and can differ between hosts.
				ip = ips.get( 0 );
			} else {
				L.info( "no IP found for client, it will remain null" );
			}
			// Both the default and the current value get the detected address, so a later reset to
			// defaults keeps it instead of going back to empty.
			ret.setDefault( PreferenceConstants.P_CLIENT_CALLBACK_EXPORT_IP, ip );
			ret.setValue( PreferenceConstants.P_CLIENT_CALLBACK_EXPORT_IP, ip );
		}
		return ip;
	}

	/**
	 * find all the ip addresses for the current computer. System property
	 * "ALLOW_LOOPBACK" (when set to true) can be used to accept loopback
	 * addresses
	 * 
	 * @return a list of ip addresses (can be empty)
	 */
	public static List<String> getHostIpAddresses() {
		List<String> ipAddresses = new LinkedList<>();
		// Any value other than "true" (case-insensitive) keeps loopback excluded.
		boolean allowLoopback = Boolean.parseBoolean( System.getProperty( PreferenceConstants.SP_CLIENT_ALLOW_LOOPBACK, "false" ) );
		try {
			Enumeration<NetworkInterface> nie = NetworkInterface.getNetworkInterfaces();
			if ( nie != null ) {
				for ( ; nie.hasMoreElements(); ) {
					NetworkInterface ni = nie.nextElement();
					List<InterfaceAddress> itfAddresses = ni.getInterfaceAddresses();
					// Loopback is checked twice: here whole loopback interfaces are dropped, and
					// below loopback addresses on other interfaces. Link-local addresses are
					// always dropped, whatever the property says.
					if ( ni.isUp() && ( allowLoopback || !ni.isLoopback() ) ) {
						for ( InterfaceAddress interfaceAddress : itfAddresses ) {
							if ( !interfaceAddress.getAddress().isLinkLocalAddress() &&
									( allowLoopback || !interfaceAddress.getAddress().isLoopbackAddress() ) ) {
								ipAddresses.add( interfaceAddress.getAddress().getHostAddress() );
							}
						}
					}
				}
			}
		} catch ( SocketException e ) {
			// Addresses collected before the failure are kept. The result may be partial but is
			// never null.
			L.error( "error when getting the host's ip addresses: ", e );
		}

		return ipAddresses;
	}

}
