/*
 * Function1 over a possibly null Throwable that forwards it to the stored m_2 channel. The kind
 * given at construction picks the rule for forwarding, and every branch returns Unit.Instance.
 */
package io.ktor.client.engine.cio;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import io.ktor.utils.io.m_2;
import io.ktor.utils.io.p0_2;

public final class p_2 implements Function1 {
    public final int a;
    public final m_2 b;

    public p_2(m_2 channel, int kind) {
        this.a = kind;
        this.b = channel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                // Kind 0 passes the cause, even a null one, straight to p0_2.f with the channel.
                p0_2.f(this.b, (Throwable) obj);
                return Unit.Instance;
            case 1: {
                Throwable cause = (Throwable) obj;
                // A null cause is ignored here, so a is only called with a real Throwable.
                if (cause != null) {
                    this.b.a(cause);
                }
                return Unit.Instance;
            }
            case 2: {
                Throwable cause = (Throwable) obj;
                if (cause != null) {
                    m_2 channel = this.b;
                    // Kind 2 forwards the cause only while h() on the channel returns false.
                    if (!channel.h()) {
                        channel.a(cause);
                    }
                }
                return Unit.Instance;
            }
            default: {
                Throwable cause = (Throwable) obj;
                if (cause != null) {
                    m_2 channel = this.b;
                    // Any kind other than 0 to 2 forwards the cause only while m() on the channel
                    // returns false.
                    if (!channel.m()) {
                        channel.a(cause);
                    }
                }
                return Unit.Instance;
            }
        }
    }
}
