/*
 * Base for model objects that wrap an Eclipse workspace resource, with subclasses supplying type
 * codes and an annotation input type. Equality compares only the runtime class and the derived
 * name. Cloning builds a new instance by reflection that shares the same resource.
 */
package com.ez.internal.model;

import com.ez.internal.analysis.config.inputs.EZObjectType;

import java.io.Serializable;

import org.eclipse.core.resources.IResource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract object that provides service for tracking elements for which annotations could be added
 *
 *
 */
public abstract class EZProxy implements Serializable
{

  private static final Logger LOGGER  = LoggerFactory.getLogger(EZProxy.class);

  /**
   * May be null. getName tolerates a null resource, but getResourceName does not.
   */
  protected IResource        resource;

  public IResource getResource()
  {
    return resource;
  }

  public String getName()
  {
    String name = "";
    // For example, the path src/prog/MAIN.cbl becomes src/prog/MAIN, with OS-specific separators.
    if (resource != null)
      name = resource.getProjectRelativePath().removeFileExtension().toOSString();
    else
      LOGGER.warn("proxy has null resource");
    return name;
  }

  public String getResourceName()
  {
    return resource.getName();
  }

  /**
   * @return type code of proxy
   */
  public abstract int getType();

  /**
   * @return type of proxy as string
   */
  public abstract String getStringType();

  /*
   * (non-Javadoc)
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
    {
      return true;
    }
    if (obj == null)
    {
      return false;
    }
    // This is an exact class match, not instanceof, so a subclass never equals its parent class.
    if (getClass() != obj.getClass())
    {
      return false;
    }
    EZProxy other = (EZProxy) obj;
    if (!getName().equals(other.getName()))
    {
      return false;
    }
    return true;
  }

  @Override
  public Object clone()
  {
    EZProxy cloned = null;
    try
    {
      // The subclass needs an accessible no-argument constructor. If reflection fails, the error
      // is logged and null is returned. Only resource is copied.
      cloned = this.getClass().newInstance();
      cloned.resource = this.resource;
    }
    catch (InstantiationException e)
    {
      LOGGER.error("clone()", e);
    }
    catch (IllegalAccessException e)
    {
      LOGGER.error("clone()", e);
    }
    return cloned;
  }
  
  public abstract EZObjectType getInputType4Annotations();
}
