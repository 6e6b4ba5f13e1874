/*
 * Holds the dispatch keys, DispatchKey.DEFAULT combined with HttpClientPlugin.extraKeys and turned
 * into a set so a repeated key is kept once. It also holds an initially empty provider list.
 */
package dispatch;

import app.prefs.AlbumMapper;
import collections.IterableUtils;
import java.util.ArrayList;
import java.util.Set;

public final class DispatchRegistry {

    public final Set keys = IterableUtils.toSet(AlbumMapper.prepend(DispatchKey.DEFAULT, (Iterable) HttpClientPlugin.extraKeys));

    public final ArrayList providers = new ArrayList<>();
}
