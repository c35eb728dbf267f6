package com.ez.internal.id;

import java.util.Arrays;

/**
 * The identity of an analysed entity, made from its segments.
 */
public class EZEntityID
{
  private final EZSegment[] segments;

  public EZEntityID(EZSegment... segments)
  {
    this.segments = segments;
  }

  @Override
  public boolean equals(Object obj)
  {
    return obj instanceof EZEntityID && Arrays.equals(segments, ((EZEntityID) obj).segments);
  }

  @Override
  public int hashCode()
  {
    return Arrays.hashCode(segments);
  }
}
