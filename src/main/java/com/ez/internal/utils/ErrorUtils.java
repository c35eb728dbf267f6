package com.ez.internal.utils;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutionException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utils for exception handling/converting
 *
 *
 */
public class ErrorUtils
{
  /**
   * Copyright
   */
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Software\n5737-B16\n\ufffd\ufffd Copyright Acme Software 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Software.\n\n";
  
  private static final Logger LOGGER  = LoggerFactory.getLogger(ErrorUtils.class);
  
  /**
   * transforms ExecutionException's cause to a RuntimeException if it's instanceof
   * RuntimeException or every error will be thrown
   * 
   * @param executionException exception to be handled
   * @see {@link ErrorUtils#handleWrapperRuntimeExceptionAndError(Throwable)}
   */
  public static void handleExecutionException(ExecutionException executionException)
  {
    // Rethrows when the cause is a RuntimeException or an Error. A checked cause such as
    // IOException returns normally, and a null cause throws IllegalStateException.
    handleWrapperRuntimeExceptionAndError(executionException);
  }
  
  /**
   * transforms ExecutionException's cause to a RuntimeException if it's instanceof
   * RuntimeException or every error will be thrown and to an exception extending T in case the cause
   * is Throwable is assignable from the cause
   * 
   * @param executionException exception to be handled
   * @param clazz extending Throwable
   * @throws T if cause is an instance of T
   * @see {@link ErrorUtils#handleWrapperRuntimeExceptionAndError(Throwable)}
   * @see {@link ErrorUtils#handleWrapperException(Throwable, Class)}
   */
  public static <T extends Throwable> void handleExecutionException(ExecutionException executionException, Class<T> clazz) throws T
  {
    // Runtime and Error causes are rethrown first. A checked cause that is not a clazz then
    // returns normally.
    handleWrapperRuntimeExceptionAndError(executionException);
    handleWrapperException(executionException, clazz);
  }
  
  /**
   * transforms Throwable's cause to a RuntimeException if it's instanceof
   * RuntimeException or every error will be thrown
   * 
   * @param t exception to be handled
   * @see {@link ErrorUtils#handleWrapperException(Throwable, Class)}
   */
  public static void handleWrapperRuntimeExceptionAndError(Throwable t)
  {
    // if instance of runtime exception transform to it
    handleWrapperException(t, RuntimeException.class);
    // if instance of error transform to it
    handleWrapperException(t, Error.class);
  }
  
  /**
   * rethrow the exception's cause with clazz is its instance of clazz
   * 
   * @param t exception to be transformed
   * @param clazz extending <code>Throwable</code>
   * @throws T if exception's cause is instance of clazz
   */
  public static <T extends Throwable> void handleWrapperException(Throwable t, Class<T> clazz) throws T
  {
    // Null arguments are rejected before any cause is inspected.
    if(t == null)
      throw new IllegalArgumentException("exception must not be null");
    if(clazz == null)
      throw new IllegalArgumentException("clazz must not be null");

    Throwable cause = t.getCause();
    // Built before the type check, so the reflective copy is attempted even when the method then
    // returns.
    Throwable rethrown = generateRethrownCause(t);
    // Only a non-null cause of another type returns early; a null cause always ends in
    // IllegalStateException below.
    if(cause != null && !clazz.isAssignableFrom(cause.getClass()))
      return;
    
    // The copy has the cause's own class, which passed isAssignableFrom, so the cast to T holds.
    // Without a copy, an Error cause such as OutOfMemoryError (no public (String, Throwable)
    // constructor) yields a plain Error wrapping t. Any other cause yields IllegalStateException,
    // which is not a T, so a catch for T misses it.
    if(rethrown != null)
      throw (T) rethrown;
    else if(cause == null)
      throw new IllegalStateException("", t);
    else if(cause instanceof Error)
      throw new Error(cause.getMessage(), t);
    else
      throw new IllegalStateException(cause.getMessage(), t);
  }

  private static Throwable generateRethrownCause(Throwable t)
  {
    Throwable cause = t.getCause();
    Throwable rethrown = null;
    if(cause != null)
      try
      {
        // The copy keeps the cause's message and takes the wrapper t as its cause, giving the
        // chain copy, then t, then the original cause. getConstructor sees only public
        // constructors.
        rethrown = cause.getClass().getConstructor(String.class, Throwable.class).newInstance(cause.getMessage(), t);
      }
      catch (InstantiationException e)
      {
        // Any reflective failure leaves the result null and is logged at debug level only.
        LOGGER.debug("", e);
      }
      catch (IllegalAccessException e)
      {
        LOGGER.debug("", e);
      }
      catch (InvocationTargetException e)
      {
        LOGGER.debug("", e);
      }
      catch (NoSuchMethodException e)
      {
        LOGGER.debug("no constructor with parametters (String.class, Throwable.class) for exception {}", cause.getClass(), e);
      }
      catch (SecurityException e)
      {
        LOGGER.debug("", e);
      }
    return rethrown;
  }

  /**
   * Manual check run from main. Each case prints what it expects, then a stack trace, with
   * one-second pauses between cases.
   */
  private static void test() throws InterruptedException
  {
    System.out.println("test1: expected no exception because handleExecutionException is done only on RuntimeException and Errors");
    Thread.sleep(1000);
    try
    {
      throw new ExecutionException("test", new IOException("exception test"));
    }
    catch (ExecutionException e)
    {
      try
      {
        handleExecutionException(e);
      }
      catch (Exception e1)
      {
        e1.printStackTrace();
      }
      Thread.sleep(1000);
      System.out.println();
      System.out.println("test2: expected IOException");
      Thread.sleep(1000);
      try
      {
        throw new ExecutionException("test", new IOException("exception test"));
      }
      catch (ExecutionException e1)
      {
        try
        {
          handleWrapperException(e1, IOException.class);
        }
        catch (IOException e11)
        {
          e11.printStackTrace();
        }
        Thread.sleep(1000);
        System.out.println();
        System.out.println("test3: expected IllegalStateException because of null error cause");
        Thread.sleep(1000);
        try
        {
          throw new ExecutionException("test", null);
        }
        catch (ExecutionException e2)
        {
          try
          {
            handleExecutionException(e2, IOException.class);
          }
          catch (IOException e11)
          {
            e11.printStackTrace();
          }
          catch (Throwable e11)
          {
            e11.printStackTrace();
          }
          Thread.sleep(1000);
          System.out.println();
          System.out.println("test4: expected IllegalArgumentException");
          Thread.sleep(1000);
          try
          {
            throw new ExecutionException("test", new IllegalArgumentException("exception test"));
          }
          catch (ExecutionException e3)
          {
            try
            {
              handleExecutionException(e3);
            }
            catch (RuntimeException e11)
            {
              e11.printStackTrace();
            }
            Thread.sleep(1000);
            System.out.println();
            System.out.println("test5: expected Error since OutOfMemoryError can not have cause");
            Thread.sleep(1000);
            try
            {
              throw new ExecutionException("test", new OutOfMemoryError("exception test"));
            }
            catch (ExecutionException e4)
            {
              try
              {
                handleExecutionException(e4);
              }
              catch (Throwable e11)
              {
                e11.printStackTrace();
              }
              System.out.println();
            }
          }
        }
      }
    }
  }
  
  /**
   * @param args
   * @throws InterruptedException 
   */
  public static void main(String[] args) throws InterruptedException
  {
    test();
  }
  
}
