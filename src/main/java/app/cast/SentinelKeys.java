/*
 * Four distinct marker instances; with no fields and no equals override, they differ only by
 * identity.
 */
package app.cast;

public final class SentinelKeys {
  public static final SentinelKeys FIRST = new SentinelKeys();
  public static final SentinelKeys SECOND = new SentinelKeys();
  public static final SentinelKeys THIRD = new SentinelKeys();
  public static final SentinelKeys FOURTH = new SentinelKeys();
}
