/*
 * Sample ITest2 implementation that prints a line when built and shows its stored string.
 */
package com.ez.internal.utils;

class Test2 implements ServiceUtils.ITest2 {
	private String s;

	public Test2( String s ) {
		this.s = s;
		// Lets a caller see how many instances the service factory builds.
		System.out.println( "new " + Test2.class + " instance" );
	}

	@Override
	public String toString() {
		return s;
	}
}
