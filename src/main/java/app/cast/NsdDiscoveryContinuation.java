/*
 * Saves the suspended state of CastDiscovery.resolveDevices across its walk over NSD services:
 * protocol, both iterators, the pending list, the seen set and the current and resolved service
 * info; invokeSuspend stores the resumed result, flags label with its sign bit and re-enters
 * resolveDevices.
 */
package app.cast;

import android.net.nsd.NsdServiceInfo;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.dalratia.sender_sdk.ProtocolType;

public final class NsdDiscoveryContinuation extends ContinuationImpl {
  public ProtocolType protocol;
  public Iterator iterator;
  public List pending;
  public Set seen;
  public Iterator serviceIterator;
  public NsdServiceInfo serviceInfo;
  public NsdServiceInfo resolvedInfo;
  public int stage;
  public int label;
  public Object result;
  public final CastDiscovery discovery;

  public NsdDiscoveryContinuation(CastDiscovery discovery, ContinuationImpl completion) {
    super(completion);
    this.discovery = discovery;
  }

  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.discovery.resolveDevices(this);
  }
}
