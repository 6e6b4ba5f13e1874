/*
 * Builds query parameter pairs for catalog search requests and writes them onto an
 * HttpRequestBuilder. optionParams turns the option flags into pairs, pageParams wraps them with
 * an optional id and offset, appendParams appends any pair list, and absoluteUrl resolves
 * slash-relative paths against a fixed base address.
 */
package app.genre;

import java.util.AbstractList;

import kotlin.collections.builders.ListBuilder;
import kotlinx.serialization.json.Json;
import config.JsonConfig;
import factory.CodecFactory;
import io.ktor.client.request.HttpRequestBuilder;
import params.UrlParams;
import prefs.StringResources;
import kotlin.text.StringsKt;
import kotlin.Pair;

public abstract class SearchUrls {
    public static final Json codec = CodecFactory.create(new JsonConfig(25));

    public static final void appendParams(HttpRequestBuilder urlBuilder, AbstractList params) {
        // Every element must be a Pair whose first and second are strings, or the casts throw.
        for (Pair pair : (AbstractList<Pair>) params) {
            UrlParams.append(urlBuilder, (String) pair.getFirst(), (String) pair.getSecond());
        }
    }

    public static final String absoluteUrl(String url) {
        if (url != null) {
            // Only a leading slash counts as relative, so "/x" gets the base address in front of
            // it. Other strings pass through unchanged, and null stays null.
            if (StringsKt.startsWith(url, "/", false))
                return "https://search.catalog.example".concat(url);
            return url;
        }
        return null;
    }

    public static final ListBuilder optionParams(
        boolean allowFemale,
        boolean blockVideos,
        boolean hideExplicit
    ) {
        ListBuilder
        p = StringResources.newListBuilder();

        p.add(new Pair("allowFemale", allowFemale ? "1" : "0"));
        p.add(new Pair("blockVideos", blockVideos ? "1" : "0"));
        // When hideExplicit is false, no kidZone pair is sent at all.
        if (hideExplicit)
            p.add(new Pair("kidZone", "0"));

        return StringResources.build(p);
    }

    public static final ListBuilder pageParams(
        int offset,
        String continuation,
        boolean allowFemale,
        boolean blockVideos
    ) {
        ListBuilder
        p = StringResources.newListBuilder();

        if (continuation != null) {
            p.add(new Pair("id", continuation));
        }

        // hideExplicit is always true here, so paged requests always carry kidZone. The pairs run
        // id first, then the options, then the offset.
        p.addAll(optionParams(allowFemale, blockVideos, true));
        // Offsets of zero or below are left out; 40 adds ("offset", "40").
        if (offset > 0) {
            String str = String.valueOf(offset);
            p.add(new Pair("offset", str));
        }

        return StringResources.build(p);
    }
}
