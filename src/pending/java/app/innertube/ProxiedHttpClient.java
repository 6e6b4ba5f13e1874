package app.innertube;

import androidx.media3.session.z3_2;
import java.net.Proxy;
import okhttp3.OkHttpClient;
import app.prefs.AlbumMapper;
import app.socket.RequestInterceptor;

/**
 * An {@link AlbumMapper} with its own {@link OkHttpClient} that routes all traffic through the
 * given {@link Proxy}.
 */
public final class ProxiedHttpClient extends AlbumMapper {
    /**
     * This is a separate client, so the proxy and cookie settings here do not affect other
     * OkHttpClient instances.
     */
    public final OkHttpClient client;

    public ProxiedHttpClient(Proxy proxy, String cookies) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Interceptors run in the order they are added, so this one sees each request first.
        builder.b(new RequestInterceptor());
        builder.proxy(proxy);
        // The base-URL setting points this client at the stand-in server when set.
        builder.addInterceptor(com.talvito.ellavan.net.NetConfig.interceptor);
        // This is configured with the given cookie string.
        builder.d(new z3_2(cookies, 2));
        this.client = new OkHttpClient(builder);
    }
}
