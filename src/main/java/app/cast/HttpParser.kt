package app.cast

/**
 * HTTP parsing helpers: `Content-Range` headers, raw request heads and `/stream/` paths.
 */
internal object HttpParser {
    val RANGE_PATTERN = Regex("""bytes (\d+)-(\d+)/(\d+|\*)""")

    /**
     * Parse a `Content-Range` header value. Format is the standard
     * `bytes start-end/total-or-star`, where `total-or-star` is `*` for an unknown length.
     *
     * Upstream processing:
     *   - s: (String) — the Content-Range header value.
     * Returns a [ContentRange] DTO on success, null if the header is absent or
     * doesn't match the standard format.
     *
     * Downstream processing:
     *   - Returns [ContentRange]: containing start and end byte positions, and the total
     *     (null when it is `*`).
     */
    fun parseContentRange(s: String?): ContentRange? {
        if (s == null) return null
        // The whole trimmed value must match, so a header with trailing text or a second range
        // yields null rather than a partial result.
        val match = RANGE_PATTERN.matchEntire(s.trim()) ?: return null
        val (start, end, total) = match.destructured
        return ContentRange(start.toLong(), end.toLong(), total.toLongOrNull())
    }

    /**
     * Parse a raw HTTP request-line + headers block into its three components:
     * method, path, and headers (lowercase names, trimmed values, last duplicate wins).
     * Returns null for an empty head or a request line that doesn't have three parts
     * ending in an `HTTP/` version.
     *
     * Upstream processing:
     *   - headers: (List<String>) — raw lines including the request line.
     * Returns a [RequestHead] DTO on success, null for malformed input.
     *
     * Downstream processing:
     *   - Returns [RequestHead]: containing method, path, and the headers map.
     */
    fun parseRequestHead(headers: List<String>): RequestHead? {
        val requestLine = headers.firstOrNull() ?: return null
        // Runs of spaces collapse, so "GET  /a  HTTP/1.1" still yields three parts.
        val parts = requestLine.trim().split(' ').filter { it.isNotEmpty() }
        if (parts.size != 3 || !parts[2].startsWith("HTTP/")) return null
        val map = HashMap<String, String>()
        for (line in headers.drop(1)) {
            val colon = line.indexOf(':')
            // A colon at index 0 or no colon skips the line, so an empty header name is never
            // stored.
            if (colon > 0) {
                // Names are lowercased before storing, so "Range" and "range" collide and the
                // later line wins.
                map[line.substring(0, colon).trim().lowercase()] = line.substring(colon + 1).trim()
            }
        }
        return RequestHead(parts[0], parts[1], map)
    }

    /**
     * Strict identity gate for the /stream/<id> path. Any character other than
     * lowercase hex fails this gate.
     *
     * Upstream processing:
     *   - path: (String) — the raw URI path to check.
     * Returns the token string if the path matches `/stream/<hex>`, null otherwise.
     *
     * Downstream processing:
     *   - Returns [String]?: the extracted hex token, or null.
     */
    fun parseStreamId(path: String): String? {
        if (!path.startsWith("/stream/")) return null
        // Any query string is dropped, and a further slash stays in the token, where the hex check
        // then rejects it.
        val token = path.substringAfter("/stream/").substringBefore('?')
        if (token.isEmpty()) return null
        // Lowercase-hex only.
        for (c in token) {
            // Uppercase hex is rejected, so "/stream/AB" returns null while "/stream/ab" returns
            // "ab".
            if (c !in '0'..'9' && c !in 'a'..'f') return null
        }
        return token
    }
}
