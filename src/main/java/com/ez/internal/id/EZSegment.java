package com.ez.internal.id;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A segment of an entity ID. Each segment is unique because of its number.
 */
public abstract class EZSegment
{
  private static final AtomicInteger COUNTER = new AtomicInteger();

  protected int number = COUNTER.incrementAndGet();

  /**
   * @param type a segment class
   * @return true if this segment is of the given type
   */
  public abstract boolean isOfType(Class type);

  @Override
  public boolean equals(Object obj)
  {
    return obj instanceof EZSegment && number == ((EZSegment) obj).number;
  }

  @Override
  public int hashCode()
  {
    return number;
  }
}
