package app.innertube;

import kotlin.ResultKt;

/**
 * On class initialisation, sets {@link ResultKt#client} to a {@link ProxiedHttpClient} built from
 * the proxy and cookies of {@link ContentFilterRepository#queueControls}. Reading
 * {@link #DEFAULT} triggers that initialisation.
 */
public abstract class HttpClientHolder {
    public static final int DEFAULT;

    static {
        // DEFAULT is a constant, so reading it may not start class initialisation. The client is
        // built on the first non-constant access to the class.
        DEFAULT = 0;
        QueueControls queueControls = ContentFilterRepository.queueControls;
        // This replaces any client already held in ResultKt.client.
        ResultKt.client = new ProxiedHttpClient(queueControls.proxy, queueControls.cookies);
    }
}
