/*
 * Holds the suspension state for PlaylistResources.handleCertificate. Its fields keep the digest,
 * certificate, key, signer and session across a suspension, and invokeSuspend stores the resumed
 * outcome and calls back into that method.
 */
package app.net.io;

import java.security.cert.Certificate;

import app.state.TimeFormatter;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CertificateContinuation extends ContinuationImpl {
   public int state;
   public byte[] digest;
   public Certificate certificate;
   public Object result;
   public TimeFormatter key;
   public QueueControls signer;
   public LifecycleEventMapper session;
   public final PlaylistResources owner;

   public CertificateContinuation(PlaylistResources owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // Sets the sign bit of state without touching its lower bits, then re-enters the owner
      // method with four null arguments and this object.
      this.state |= Integer.MIN_VALUE;
      return this.owner.handleCertificate(null, null, null, null, this);
   }
}
