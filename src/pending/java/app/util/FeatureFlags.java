package app.util;

import app.innertube.ContentFilterRepository;

public abstract class FeatureFlags {
    // True when the repository's current text is present and not empty.
    public static final boolean isSet() {
        ContentFilterRepository instance = ContentFilterRepository.INSTANCE;
        CharSequence text = ContentFilterRepository.settings.text;
        // Whitespace-only text counts as set. Only null or zero-length text is unset.
        return !(text == null || text.length() == 0);
    }
}
