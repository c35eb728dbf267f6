package com.ez.internal.model;

import com.ez.internal.id.EZSegment;

import java.util.Objects;

/**
 * A segment containing an <code>EZProxy</code>. This class is used to identify 
 * a unique segment. Its value is the segment linked to a constant encapsulated into a EZProxy  
 * Each EzProxyIDSg is unique because of its number
 */
public class EZProxyIDSg extends EZSegment
{
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Software\n5737-B16\n\ufffd\ufffd Copyright Acme Software 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Software.\n\n";

	private EZProxy proxy;
  private String name;
	
	/**
	 * Constructs a segment for a proxy.
	 * @param proxy the proxy of the segment
   * @param name the name of the segment
	 */
	public EZProxyIDSg(EZProxy proxy, String name)
	{
		super();
		this.proxy = proxy;
    this.name = name;
	}
  
  public EZProxy getProxy(){
    return proxy;
  }
  
  /**
   * set proxy value
   * @param proxy
   */
  public void setProxy(EZProxy proxy)
  {
    // A null proxy is still stored; only a console line is printed.
    if (proxy == null )
    {
      System.out.println("null");
    }
    this.proxy = proxy;
  }
  
	/**
	 * Getter for name
	 * @return the name of IDSg
	 */
	public String getName()
	{
		return name;
	}
	
	/* (non-Javadoc)
	 * @see com.ez.internal.id.EZSegment#isOfType(java.lang.Class)
	 */
	@Override
	public boolean isOfType(Class type)
	{
    // Exact class match only: passing a subclass's class returns false.
    if (type.equals(EZProxyIDSg.class))
			return true;
		else
			return false;
	}
	
	/**
   * @see com.ez.internal.id.EZSegment#equals()
   */
	@Override
	public boolean equals(Object obj)
	{
		   // Equal only when the inherited number matches and the proxies are equal by
		   // EZProxy.equals (class and name). The name field plays no part.
		   if((obj != null) && (obj instanceof EZProxyIDSg) && (this.number == ((EZProxyIDSg)obj).number) && Objects.equals(proxy, ((EZProxyIDSg)obj).proxy))
        return true;
      return false;
	}
	
	/**
	 * Returns a description of this EzProxyIDSg.
	 * @return the description of this EzProxyIDSg
	 */
  @Override
	public String toString()
	{
    // An explicit name wins. Otherwise the proxy's type code and name are joined, e.g. type 5 and
    // name "src/PAY01" give "5 - src/PAY01"; that branch needs a non-null proxy.
    return name != null ? name : proxy.getType()+" - "+proxy.getName();
	}
	
}
