/*
 * Holds the suspended state of CastDiscovery.discoverDevices, keeping a map and a PageState across
 * suspension; invokeSuspend stores the resumed result, flags label with its sign bit and re-enters
 * the static method.
 */
package app.cast;

import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapContinuation extends ContinuationImpl {
  public Map map;
  public PageState state;
  public int label;
  public Object result;
  public final CastDiscovery discovery;

  public MapContinuation(CastDiscovery discovery, ContinuationImpl continuation) {
    super(continuation);
    this.discovery = discovery;
  }

  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return CastDiscovery.discoverDevices(this.discovery, null, this);
  }
}
