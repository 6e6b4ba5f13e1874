/*
 * Wraps a parsed URL's host and port, supplying port 80 for http and 443 for https when the
 * components give -1; equality, hashing and toString all use the components' string form.
 */
package app.net.url;

import androidx.media3.session.p3_2;

public final class ParsedUrl {

    public final int port;

    public final String host;

    public final String url;

    public ParsedUrl(p3_2 components) {
        int port;
        String scheme = (String)components.c;
        this.host = (String)components.d;
        port = components.b;
        // Other schemes keep -1, e.g. ftp with no port stays -1.
        if (port == -1) {
            if (scheme.equals("http")) {
                port = 80;
            } else {
                if (scheme.equals("https")) {
                    port = 443;
                } else {
                    port = -1;
                }
            }
        }
        this.port = port;
        this.url = components.toString();
    }

    public static int hexDigitValue(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            // ASCII offsets: 'W' is 87, so 'c' (99) gives 12; '7' is 55, so 'C' (67) gives 12.
            return c - 'W';
        }
        if (c >= 'A' && c <= 'F') {
            return c - '7';
        }
        return -1;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ParsedUrl && ((ParsedUrl) o).url.equals(this.url);
    }

    @Override
    public int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public String toString() {
        return this.url;
    }
}
