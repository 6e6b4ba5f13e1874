package app.util;

import com.obdenix.innertube.YouTube;

public abstract class FeatureFlags {
    // True when the repository's current text is present and not empty.
    public static final boolean isSet() {
        YouTube instance = YouTube.INSTANCE;
        CharSequence text = YouTube.getCookie();
        // Whitespace-only text counts as set. Only null or zero-length text is unset.
        return !(text == null || text.length() == 0);
    }

    /** Whether the account features run (remote likes, playlist edits, library sync): a login cookie is set. */
    public static final boolean isEnabled() {
        return isSet();
    }

    /** Whether the podcast "saved for later" list is synced with the account: the same test as isEnabled(). */
    public static final boolean isSyncEnabled() {
        return isSet();
    }
}
