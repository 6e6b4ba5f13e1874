/*
 * Renders one composable chosen by a fixed type index, passing the same navigator and screen state
 * captured at construction to whichever target is picked. A caller invokes it with a Composer and
 * a changed mask; each case casts the composer, builds a mask through v_2.U(1) and calls its
 * target with the two captured values. The result is always Unit, so the call only emits UI into
 * the composer. The switch has twelve cases, numbered 0 to 11, plus a default branch.
 */
package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import navigation.ScreenNavigator;
import screens.DefaultScreenKt;
import screenstate.ScreenState;

/**
 * Maps a type index to the composable screen to render; 6, 7 and 8 all show the placeholder
 * screen, and any type above 11 falls back to the default screen.
 */
public final class ScreenContentDispatcher implements Function2 {
    /**
     * Navigator handed as the first argument to every target, the default branch included.
     */
    public final ScreenNavigator state;
    /**
     * Screen state handed as the second argument to every target, the default branch included.
     */
    public final ScreenState onEvent;
    // Selects which screen this lambda renders
    public final int type;

    /**
     * The flags argument is not kept, so only type decides what renders.
     */
    public ScreenContentDispatcher(ScreenNavigator navigator, ScreenState screenState, int flags, int type) {
        // All three fields are final, so one instance always renders the same target; showing a
        // different screen needs a new dispatcher.
        this.type = type;
        this.state = navigator;
        this.onEvent = screenState;
    }

    /**
     * p1 must be a Composer and p2 a Number, or the casts throw ClassCastException; a null p2
     * throws NullPointerException when it is unboxed.
     */
    @Override
    public Object invoke(Object p1, Object p2) {
        Composer $composer;
        int $changed;
        // Cases match exact values only, so negative types also reach the default branch. For
        // example, type 9 renders StreamSourceSettingsScreen, while 12 or -1 renders
        // DefaultScreen.
        switch(this.type) {
            case 0:
                $composer = (Composer)p1;
                ((Number)p2).intValue();
                // The caller's changed mask is read but ignored; each screen is always called with
                // a fresh mask of 1, which forces it to recompose rather than skip.
                $changed = v_2.U(1);
                AboutKt.AboutScreen(this.state, this.onEvent, $composer, $changed);
                return Unit.INSTANCE;
            case 1:
                $composer = (Composer)p1;
                ((Number)p2).intValue();
                $changed = v_2.U(1);
                LanguageSettingsKt.LanguageScreen(this.state, this.onEvent, $composer, $changed);
                return Unit.INSTANCE;
            case 2:
                $composer = (Composer)p1;
                ((Number)p2).intValue();
                $changed = v_2.U(1);
                // Types 2 and 3 both call into ButtonMapperScreensKt, but they render different
                // screens from it.
                ButtonMapperScreensKt.AccessibilityScreen(this.state, this.onEvent, $composer, $changed);
                return Unit.INSTANCE;
            case 3:
                $composer = (Composer)p1;
                ((Number)p2).intValue();
                $changed = v_2.U(1);
                ButtonMapperScreensKt.LinksScreen(this.state, this.onEvent, $composer, $changed);
                return Unit.INSTANCE;
            case 4:
                $composer = (Composer)p1;
                ((Number)p2).intValue();
                $changed = v_2.U(1);
                // Type 4 renders an effect, not a screen, but uses the same navigator and state
                // arguments.
                SeekBarScrollEffect.Effect(this.state, this.onEvent, $composer, $changed);
                return Unit.INSTANCE;
            case 5:
                $composer = (Composer)p1;
                ((Number)p2).intValue();
                $changed = v_2.U(1);
                SettingsScreenKt.SettingsScreen(this.state, this.onEvent, $composer, $changed);
                return Unit.INSTANCE;
            case 6:
                $composer = (Composer)p1;
                ((Number)p2).intValue();
                $changed = v_2.U(1);
                // This case and the next two make identical calls, so changing the placeholder
                // target means editing all three.
                PlaceholderScreenKt.PlaceholderScreen(this.state, this.onEvent, $composer, $changed);
                return Unit.INSTANCE;
            case 7:
                $composer = (Composer)p1;
                ((Number)p2).intValue();
                $changed = v_2.U(1);
                PlaceholderScreenKt.PlaceholderScreen(this.state, this.onEvent, $composer, $changed);
                return Unit.INSTANCE;
            case 8:
                $composer = (Composer)p1;
                ((Number)p2).intValue();
                $changed = v_2.U(1);
                PlaceholderScreenKt.PlaceholderScreen(this.state, this.onEvent, $composer, $changed);
                return Unit.INSTANCE;
            case 9:
                $composer = (Composer)p1;
                ((Number)p2).intValue();
                $changed = v_2.U(1);
                StreamSourceSettingsScreenKt.StreamSourceSettingsScreen(this.state, this.onEvent, $composer, $changed);
                return Unit.INSTANCE;
            case 10:
                $composer = (Composer)p1;
                ((Number)p2).intValue();
                $changed = v_2.U(1);
                ThemePickerComponents.ThemeSettingsScreen(this.state, this.onEvent, $composer, $changed);
                return Unit.INSTANCE;
            case 11:
                $composer = (Composer)p1;
                ((Number)p2).intValue();
                $changed = v_2.U(1);
                // Type 11 passes the same navigator and state on to SettingsNavHost, just as the
                // single-screen cases do.
                SettingsNavHostKt.SettingsNavHost(this.state, this.onEvent, $composer, $changed);
                return Unit.INSTANCE;
            // This branch catches every value outside 0 to 11, so a type with no matching case
            // still renders something instead of failing.
            default:
                $composer = (Composer)p1;
                ((Number)p2).intValue();
                $changed = v_2.U(1);
                DefaultScreenKt.DefaultScreen(this.state, this.onEvent, $composer, $changed);
                return Unit.INSTANCE;
        }
    }
}
