package app.genre;

import java.util.AbstractList;

import builders.ItemListBuilder;
import codec.JsonCodec;
import config.JsonConfig;
import factory.CodecFactory;
import http.ActionContext;
import params.UrlParams;
import prefs.StringResources;
import text.StringMatching;
import tuples.Pair2;

public abstract class SearchUrls {
    /**
     * One shared codec built once per class load.
     */
    public static final JsonCodec codec = CodecFactory.create(new JsonConfig(25));

    public static final void appendParams(ActionContext urlBuilder, AbstractList params) {
        // Every element must be a Pair2 whose first and second are strings, or the casts throw.
        for (Pair2 pair : (AbstractList<Pair2>) params) {
            UrlParams.append(urlBuilder, (String) pair.first, (String) pair.second);
        }
    }

    public static final String absoluteUrl(String url) {
        if (url != null) {
            // Only root-relative paths get the host prepended; other strings come back unchanged
            // and null stays null.
            if (StringMatching.startsWith(url, "/", false))
                return "https://search.catalog.example".concat(url);
            return url;
        }
        return null;
    }

    public static final ItemListBuilder optionParams(
        boolean allowFemale,
        boolean blockVideos,
        boolean hideExplicit
    ) {
        ItemListBuilder
        p = StringResources.newListBuilder();

        // Flags are sent as "1" or "0" strings.
        p.add(new Pair2("allowFemale", allowFemale ? "1" : "0"));
        p.add(new Pair2("blockVideos", blockVideos ? "1" : "0"));
        // The kidZone pair is only added when hideExplicit is set; otherwise it is omitted.
        if (hideExplicit)
            p.add(new Pair2("kidZone", "0"));

        return StringResources.build(p);
    }

    public static final ItemListBuilder pageParams(
        int offset,
        String continuation,
        boolean allowFemale,
        boolean blockVideos
    ) {
        ItemListBuilder
        p = StringResources.newListBuilder();

        if (continuation != null) {
            p.add(new Pair2("id", continuation));
        }

        // hideExplicit is always true here, so paged requests always carry kidZone.
        p.addAll(optionParams(allowFemale, blockVideos, true));
        // Offset 0 or negative is omitted entirely, not sent as "0".
        if (offset > 0) {
            String str = String.valueOf(offset);
            p.add(new Pair2("offset", str));
        }

        return StringResources.build(p);
    }
}
