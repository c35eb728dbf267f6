/*
 * Serves as a catch-all input type whose copy is built by reflection on the runtime class. A
 * subclass without its own copy therefore gets an instance of its own class, with the name set
 * through its public setter. Reflection failures are logged and not thrown, and visitors are
 * ignored.
 */
package com.ez.internal.analysis.config.inputs;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The most generic of all EzBusiness Types. It is used to represent business types (see {@link EZObjectType}) that have no
 * dedicated classes. The copy is made via reflection.
 * 
 */
public class EZGenericType extends EZObjectType
{
   public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5737-B16\n\ufffd\ufffd Copyright Example Vendor 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
   private static final Logger L = LoggerFactory.getLogger(EZGenericType.class);

   @Override
   public EZObjectType copy()
   {
      Class<?> type = this.getClass();
      Object instance = null;
      try
      {
         // newInstance needs an accessible no-argument constructor. Without one, the
         // InstantiationException or IllegalAccessException handler logs the error and instance
         // stays null.
         instance = type.newInstance();
         Method method = type.getMethod("setName", new Class[] {String.class});
         assert method != null;
         method.invoke(instance, name);
         method = getClass().getMethod("setContext", new Class[] {Class.class});
         assert method != null;
         method.invoke(instance, context);

      }
      catch (InvocationTargetException e)
      {
         L.error("Failed to copy object {}", toString());
      }
      catch (InstantiationException e)
      {
         L.error("Failed to copy object {}. Object instantiation failed check the constructors!", toString());
      }
      catch (IllegalAccessException e)
      {
         L.error("Failed to copy object {}", toString());
      }
      catch (NoSuchMethodException e)
      {
         L.error("Failed to copy object {}. Check method names invoked via reflection in EZAbstractType.copy()!", toString());
      }
      catch (SecurityException e)
      {
         L.error("Failed to copy object {}", toString());
      }

      // After a logged failure this returns null if instantiation failed, because cast(null)
      // yields null. If a later reflective step failed, it returns the partly set instance.
      return (EZObjectType) type.cast(instance);
   }

   @Override
   public void accept(AnalysisInputVisitor visitor)
   {

   }
}
