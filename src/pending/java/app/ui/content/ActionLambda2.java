/*
 * Adapts one Function0 action into a two-argument composable body, where the kind field, fixed at
 * construction, picks which screen or component renders with that action. Compose calls invoke
 * with a Composer and an Integer of change flags. Most kinds pass the action straight to a screen
 * function. Kinds 2 and 3 build their content inline and ask the composer whether to run or skip.
 * Every call returns Unit.INSTANCE.
 */
package app.ui.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RuntimeHelpers;

import app.actions.PlayerScreenContent;

import app.core3.TextKt;

import app.onboarding.OnboardingScreensKt;

import app.paging.MediaMetadata;

import app.player2.CastScreenKt;

import app.prefs.StringResources;

import app.settings.ButtonMapperScreensKt;

import app.ui.DetailComponents;

import app.ui2.Ui2Components;

import com.talvito.ellavan.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

/**
 * Composable lambda over a single action; kind picks which screen receives it.
 */
public final class ActionLambda2 implements Function2 {
    /**
     * Values 0 through 8 select a specific branch in invoke; any other value, such as 9 or -1,
     * falls to the welcome screen.
     */
    public final int kind;
    /**
     * Handed unchanged to the chosen callee in most kinds; in kind 3 it is called here and its
     * result is cast to MediaMetadata.
     */
    public final Function0 action;

    /**
     * Takes kind first; the other constructor takes the action first and kind last, so the
     * argument order matters when choosing one.
     */
    public ActionLambda2(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    /**
     * The arguments arrive as plain Objects; each branch casts them, so a non-Composer first
     * argument fails with ClassCastException.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Cases 4 and 5, and 6 and 7, render the same screen; they differ only in kind.
        switch (this.kind) {
            case 0:
                // The Integer cast only checks the changed flags' type, and the value itself is
                // unused; every kind except 2 and 3 repeats this pattern.
                Composer composer0 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // The callee gets updateChangedFlags(1) so it recomposes with the current action.
                RecognitionScreens.topBar(RuntimeHelpers.updateChangedFlags(1), this.action, composer0);
                break;
            case 1:
                Composer composer1 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                ButtonMapperScreensKt.MappingSection(RuntimeHelpers.updateChangedFlags(1), this.action, composer1);
                break;
            case 2:
                Composer composer2 = (Composer) composerObj;
                int changed2 = (Integer) changedObj;
                // shouldExecute gets bit 0 of the flags and whether the low two bits differ from
                // 2. For example, changed 2 gives (0, false), letting the composer skip, while
                // changed 3 gives (1, true).
                if (composer2.shouldExecute(changed2 & 1, (changed2 & 3) != 2)) {
                    Modifier modifier2 = null;
                    // Modifier is passed as null with default bit set in 185, so the callee uses
                    // its own default.
                    DetailComponents.PreferenceEntry(modifier2,
                            ButtonMapperScreensKt.resetDownloadPathTitle,
                            StringResources.stringResource(R.string.reset_download_path_summary, composer2),
                            null,
                            null,
                            action,
                            false,
                            composer2,
                            48, 185);
                } else {
                    // When skipped, skipToGroupEnd keeps this group's earlier output instead of
                    // rebuilding the preference entry.
                    composer2.skipToGroupEnd();
                }
                break;
            case 3:
                Composer composer3 = (Composer) composerObj;
                int changed3 = (Integer) changedObj;
                if (composer3.shouldExecute(changed3 & 1, (changed3 & 3) != 2)) {
                    // The action is called on every recomposition of this group to get the current
                    // metadata; it must not return null, as title is read directly.
                    MediaMetadata paging0 = (MediaMetadata) action.invoke();
                    // Only the title is supplied; every other styling argument is null, 0 or
                    // false.
                    TextKt.Text(paging0.title,
                            null,
                            0L,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0L, 0,
                            false,
                            0, 0,
                            null,
                            null,
                            composer3, 0, 0, 262142);
                } else {
                    // Skipping here also skips calling the action, so the title shown stays the
                    // one read on the last executed pass.
                    composer3.skipToGroupEnd();
                }
                break;
            case 4:
                Composer composer4 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                PlayerScreenContent.VolumeControl(RuntimeHelpers.updateChangedFlags(1), action, composer4);
                break;
            case 5:
                Composer composer5 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                PlayerScreenContent.VolumeControl(RuntimeHelpers.updateChangedFlags(1), action, composer5);
                break;
            case 6:
                Composer composer6 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                CastScreenKt.CastScreen(RuntimeHelpers.updateChangedFlags(1), action, composer6);
                break;
            case 7:
                Composer composer7 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                CastScreenKt.CastScreen(RuntimeHelpers.updateChangedFlags(1), action, composer7);
                break;
            case 8:
                Composer composer8 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                Ui2Components.content(RuntimeHelpers.updateChangedFlags(1), action, composer8);
                break;
            // Covers every kind outside 0 to 8, so invoke always renders something for any int
            // kind.
            default:
                Composer composerDefault = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                OnboardingScreensKt.WelcomeScreen(RuntimeHelpers.updateChangedFlags(1), action, composerDefault);
                break;
        }
        // The composable produces no value; callers receive the Unit singleton in every branch.
        return Unit.INSTANCE;
    }

    /**
     * The middle int is never read; only action and kind are stored, so new ActionLambda2(a, 0, 3)
     * behaves like new ActionLambda2(3, a).
     */
    public ActionLambda2(Function0 action, int unused, int kind) {
        this.kind = kind;
        this.action = action;
    }
}
