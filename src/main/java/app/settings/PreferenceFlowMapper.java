/*
 * Turns a flow of stored preferences into a flow handled by PreferenceEnumMapper: collect
 * subscribes to the upstream flow with a PreferenceEnumMapper built from the downstream collector,
 * the key and an index picked from kind. The constructor and collect each switch on kind and read
 * one enum constant before acting, so the matching enum class is initialized by the time values
 * flow. flow and key are set once in the constructor and only read afterwards. kind is fixed per
 * instance and decides both which constant is touched and which index is sent.
 */
package app.settings;

import androidx.datastore.preferences.core.Preferences;

import app.settings.AutoMode;
import app.settings.BackgroundStyle;
import app.settings.PlayerButtonsStyle;
import app.settings.ConnectionType;
import app.settings.ContentType;
import app.settings.ListingMode;
import app.settings.ListingMode;
import app.settings.TextSize;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Implements Flow directly, so every collect call starts a fresh collection of the upstream flow;
 * two collectors mean two upstream subscriptions, each with its own PreferenceEnumMapper.
 */
public final class PreferenceFlowMapper implements Flow {
    // Selects which preference enum this flow maps the stored value to
    public final int kind;
    /**
     * Upstream source; collect subscribes to it on every call and passes along the caller's
     * continuation.
     */
    public final Flow flow;
    /**
     * Preference key handed unchanged to every PreferenceEnumMapper this flow creates.
     */
    public final Preferences.Key key;

    /**
     * i becomes kind. Kind 0 has no case of its own here and, like any value above 28 or below 0,
     * falls to the default branch that reads TextSize.BIG. Because flow and key are final, every
     * branch must assign both before it returns; a new case that returns without them will not
     * compile.
     */
    public PreferenceFlowMapper(Flow flow, Preferences.Key key, int i) {
        this.kind = i;
        // Each variant touches its enum's default constant before storing the fields
        switch (i) {
            // Reading a static enum constant makes the JVM initialize that enum class if it has
            // not been yet; the local itself is not read again.
            case 1: {
                ContentType contentType = ContentType.SONGS;
                this.flow = flow;
                this.key = key;
                return;
            }
            case 2: {
                BackgroundStyle backgroundStyle = BackgroundStyle.DEFAULT;
                this.flow = flow;
                this.key = key;
                return;
            }
            case 3: {
                StartScreen startScreen = StartScreen.HOME;
                this.flow = flow;
                this.key = key;
                return;
            }
            case 4: {
                PlayerButtonsStyle colorStyle = PlayerButtonsStyle.DEFAULT;
                this.flow = flow;
                this.key = key;
                return;
            }
            case 5: {
                LyricsPosition alignment = LyricsPosition.CENTER;
                this.flow = flow;
                this.key = key;
                return;
            }
            case 6: {
                ListingMode defaultView = ListingMode.DEFAULT;
                this.flow = flow;
                this.key = key;
                return;
            }
            case 7: {
                ListingMode listingMode = ListingMode.QUICK_PICKS;
                this.flow = flow;
                this.key = key;
                return;
            }
            case 8: {
                AutoMode autoMode = AutoMode.AUTO;
                this.flow = flow;
                this.key = key;
                return;
            }
            case 9: {
                ConnectionType connectionType = ConnectionType.DIRECT;
                this.flow = flow;
                this.key = key;
                return;
            }
            // Kinds 10, 11, 12, 13, 20 and 27 all read DarkMode.ON here, yet collect gives each
            // its own index, so the enum touched in this switch does not by itself tell those
            // kinds apart.
            case 10: {
                DarkMode playbackMode = DarkMode.ON;
                this.flow = flow;
                this.key = key;
                return;
            }
            case 11: {
                DarkMode playbackMode = DarkMode.ON;
                this.flow = flow;
                this.key = key;
                return;
            }
            case 12: {
                DarkMode playbackMode = DarkMode.ON;
                this.flow = flow;
                this.key = key;
                return;
            }
            case 13: {
                DarkMode playbackMode = DarkMode.ON;
                this.flow = flow;
                this.key = key;
                return;
            }
            // ConnectionType is shared by kinds 9, 14, 16 and 21, and AutoMode by 8, 15 and 17; as
            // with DarkMode, only the index chosen in collect separates them.
            case 14: {
                ConnectionType connectionType = ConnectionType.DIRECT;
                this.flow = flow;
                this.key = key;
                return;
            }
            case 15: {
                AutoMode autoMode = AutoMode.AUTO;
                this.flow = flow;
                this.key = key;
                return;
            }
            case 16: {
                ConnectionType connectionType = ConnectionType.DIRECT;
                this.flow = flow;
                this.key = key;
                return;
            }
            case 17: {
                AutoMode autoMode = AutoMode.AUTO;
                this.flow = flow;
                this.key = key;
                return;
            }
            case 18: {
                LyricsPosition alignment = LyricsPosition.CENTER;
                this.flow = flow;
                this.key = key;
                return;
            }
            case 19: {
                BackgroundStyle backgroundStyle = BackgroundStyle.DEFAULT;
                this.flow = flow;
                this.key = key;
                return;
            }
            case 20: {
                DarkMode playbackMode = DarkMode.ON;
                this.flow = flow;
                this.key = key;
                return;
            }
            case 21: {
                ConnectionType connectionType = ConnectionType.DIRECT;
                this.flow = flow;
                this.key = key;
                return;
            }
            // ListingMode.DEFAULT backs kinds 6, 22 and 28, while kind 7 reads
            // ListingMode.QUICK_PICKS instead.
            case 22: {
                ListingMode defaultView = ListingMode.DEFAULT;
                this.flow = flow;
                this.key = key;
                return;
            }
            // BackgroundStyle is read for kinds 2, 19, 23, 24 and 25; kind 2 is also the one whose
            // collect branch passes index 0 rather than its own number.
            case 23: {
                BackgroundStyle backgroundStyle = BackgroundStyle.DEFAULT;
                this.flow = flow;
                this.key = key;
                return;
            }
            case 24: {
                BackgroundStyle backgroundStyle = BackgroundStyle.DEFAULT;
                this.flow = flow;
                this.key = key;
                return;
            }
            case 25: {
                BackgroundStyle backgroundStyle = BackgroundStyle.DEFAULT;
                this.flow = flow;
                this.key = key;
                return;
            }
            case 26: {
                PlayerButtonsStyle colorStyle = PlayerButtonsStyle.DEFAULT;
                this.flow = flow;
                this.key = key;
                return;
            }
            case 27: {
                DarkMode playbackMode = DarkMode.ON;
                this.flow = flow;
                this.key = key;
                return;
            }
            case 28: {
                ListingMode defaultView = ListingMode.DEFAULT;
                this.flow = flow;
                this.key = key;
                return;
            }
            // Reached for kind 0 and for anything outside 1 to 28, for example kind 29 or -1;
            // collect treats those same values differently, sending kind 0 to index 1 and the
            // others to index 28.
            default: {
                TextSize textSize = TextSize.BIG;
                this.flow = flow;
                this.key = key;
                return;
            }
        }
    }

    /**
     * Suspending entry point: the caller's continuation goes straight into the upstream collect,
     * so this method keeps no state of its own across a suspension.
     */
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        int i = this.kind;
        Preferences.Key key = this.key;
        Flow flow = this.flow;
        // Unit is what collect returns when the upstream collection finishes without suspending.
        Object obj = Unit.INSTANCE;
        // Index mapping: kind 0 passes 1, kind 1 passes 2, kind 2 passes 0, kinds 3 through 27
        // pass their own number, and every other kind passes 28. For example kind 2 builds
        // PreferenceEnumMapper(flowCollector, key, 0), kind 15 uses 15, and kind 40 uses 28.
        switch (i) {
            // Each branch repeats the enum read from the constructor before collecting; for kind 0
            // the constructor reached TextSize.BIG through its default branch, so both paths touch
            // the same class.
            case 0: {
                TextSize textSize = TextSize.BIG;
                // The downstream collector is wrapped rather than called here: upstream values
                // reach flowCollector only through the PreferenceEnumMapper, which also receives
                // the key.
                Object collect = flow.collect(new PreferenceEnumMapper(flowCollector, key, 1), continuation);
                // If the upstream collect returns COROUTINE_SUSPENDED, that marker is returned as
                // is so the caller suspends too and is resumed later through the same
                // continuation; any other result is replaced by Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : obj;
            }
            case 1: {
                ContentType contentType = ContentType.SONGS;
                // Kind 1 reads ContentType.SONGS in both switches but sends index 2, one higher
                // than its kind.
                Object collect = flow.collect(new PreferenceEnumMapper(flowCollector, key, 2), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : obj;
            }
            case 2: {
                BackgroundStyle backgroundStyle = BackgroundStyle.DEFAULT;
                // Index 0 is sent only from this branch.
                Object collect = flow.collect(new PreferenceEnumMapper(flowCollector, key, 0), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : obj;
            }
            case 3: {
                StartScreen startScreen = StartScreen.HOME;
                // StartScreen is read only for kind 3, in both switches.
                Object collect = flow.collect(new PreferenceEnumMapper(flowCollector, key, 3), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : obj;
            }
            case 4: {
                PlayerButtonsStyle colorStyle = PlayerButtonsStyle.DEFAULT;
                // PlayerButtonsStyle kinds 4 and 26 pass 4 and 26; their constructor branches read
                // the same constant.
                Object collect = flow.collect(new PreferenceEnumMapper(flowCollector, key, 4), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : obj;
            }
            case 5: {
                LyricsPosition alignment = LyricsPosition.CENTER;
                // LyricsPosition kinds 5 and 18 likewise keep their own numbers as indices.
                Object collect = flow.collect(new PreferenceEnumMapper(flowCollector, key, 5), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : obj;
            }
            case 6: {
                ListingMode defaultView = ListingMode.DEFAULT;
                Object collect = flow.collect(new PreferenceEnumMapper(flowCollector, key, 6), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : obj;
            }
            case 7: {
                ListingMode listingMode = ListingMode.QUICK_PICKS;
                // Kind 7 is the only branch reading ListingMode.QUICK_PICKS; kinds 6 and 22 read
                // ListingMode.DEFAULT and pass 6 and 22.
                Object collect = flow.collect(new PreferenceEnumMapper(flowCollector, key, 7), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : obj;
            }
            case 8: {
                AutoMode autoMode = AutoMode.AUTO;
                Object collect = flow.collect(new PreferenceEnumMapper(flowCollector, key, 8), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : obj;
            }
            case 9: {
                ConnectionType connectionType = ConnectionType.DIRECT;
                Object collect = flow.collect(new PreferenceEnumMapper(flowCollector, key, 9), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : obj;
            }
            case 10: {
                DarkMode playbackMode = DarkMode.ON;
                Object collect = flow.collect(new PreferenceEnumMapper(flowCollector, key, 10), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : obj;
            }
            case 11: {
                DarkMode playbackMode = DarkMode.ON;
                Object collect = flow.collect(new PreferenceEnumMapper(flowCollector, key, 11), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : obj;
            }
            case 12: {
                DarkMode playbackMode = DarkMode.ON;
                Object collect = flow.collect(new PreferenceEnumMapper(flowCollector, key, 12), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : obj;
            }
            case 13: {
                DarkMode playbackMode = DarkMode.ON;
                Object collect = flow.collect(new PreferenceEnumMapper(flowCollector, key, 13), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : obj;
            }
            case 14: {
                ConnectionType connectionType = ConnectionType.DIRECT;
                Object collect = flow.collect(new PreferenceEnumMapper(flowCollector, key, 14), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : obj;
            }
            case 15: {
                AutoMode autoMode = AutoMode.AUTO;
                Object collect = flow.collect(new PreferenceEnumMapper(flowCollector, key, 15), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : obj;
            }
            case 16: {
                ConnectionType connectionType = ConnectionType.DIRECT;
                Object collect = flow.collect(new PreferenceEnumMapper(flowCollector, key, 16), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : obj;
            }
            case 17: {
                AutoMode autoMode = AutoMode.AUTO;
                Object collect = flow.collect(new PreferenceEnumMapper(flowCollector, key, 17), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : obj;
            }
            case 18: {
                LyricsPosition alignment = LyricsPosition.CENTER;
                Object collect = flow.collect(new PreferenceEnumMapper(flowCollector, key, 18), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : obj;
            }
            case 19: {
                BackgroundStyle backgroundStyle = BackgroundStyle.DEFAULT;
                Object collect = flow.collect(new PreferenceEnumMapper(flowCollector, key, 19), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : obj;
            }
            case 20: {
                DarkMode playbackMode = DarkMode.ON;
                Object collect = flow.collect(new PreferenceEnumMapper(flowCollector, key, 20), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : obj;
            }
            case 21: {
                ConnectionType connectionType = ConnectionType.DIRECT;
                Object collect = flow.collect(new PreferenceEnumMapper(flowCollector, key, 21), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : obj;
            }
            case 22: {
                ListingMode defaultView = ListingMode.DEFAULT;
                Object collect = flow.collect(new PreferenceEnumMapper(flowCollector, key, 22), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : obj;
            }
            case 23: {
                BackgroundStyle backgroundStyle = BackgroundStyle.DEFAULT;
                Object collect = flow.collect(new PreferenceEnumMapper(flowCollector, key, 23), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : obj;
            }
            case 24: {
                BackgroundStyle backgroundStyle = BackgroundStyle.DEFAULT;
                Object collect = flow.collect(new PreferenceEnumMapper(flowCollector, key, 24), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : obj;
            }
            case 25: {
                BackgroundStyle backgroundStyle = BackgroundStyle.DEFAULT;
                Object collect = flow.collect(new PreferenceEnumMapper(flowCollector, key, 25), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : obj;
            }
            case 26: {
                PlayerButtonsStyle colorStyle = PlayerButtonsStyle.DEFAULT;
                Object collect = flow.collect(new PreferenceEnumMapper(flowCollector, key, 26), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : obj;
            }
            case 27: {
                DarkMode playbackMode = DarkMode.ON;
                Object collect = flow.collect(new PreferenceEnumMapper(flowCollector, key, 27), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : obj;
            }
            // Covers kind 28 and every value outside 0 to 27; unlike the constructor, which reads
            // TextSize.BIG for values above 28, this branch reads ListingMode.DEFAULT and passes
            // 28.
            default: {
                ListingMode defaultView = ListingMode.DEFAULT;
                Object collect = flow.collect(new PreferenceEnumMapper(flowCollector, key, 28), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : obj;
            }
        }
    }
}
