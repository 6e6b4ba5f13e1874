/*
 * Shared outgoing body with no content whose contentLength reports zero. Every EmptyContent equals
 * every other one, and the hash code is constant, so equality never depends on identity.
 */
package app.content;

import http.body.OutgoingBody;

public final class EmptyContent extends OutgoingBody {
    public static final EmptyContent Instance = new EmptyContent();

    @Override
    public final Long contentLength() {
        return 0L;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmptyContent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1450860306;
    }

    @Override
    public final String toString() {
        return "EmptyContent";
    }
}
