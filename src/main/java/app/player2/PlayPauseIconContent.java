/*
 * Draws one of two composable slots picked by mode: mode 0 shows a replay, pause or play icon, and
 * any other mode shows a title text or nothing. The two State fields hold different value types
 * per mode and are cast inside invoke. In mode 0 the first is a number and the second a boolean.
 * In other modes the first is a boolean and the second a PodcastInfo or null.
 */
package app.player2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.talvito.ellavan.R;

import app.podcast.PodcastInfo;
import app.core3.Icon;
import app.ui.UiComponentsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayPauseIconContent implements Function2 {
    public final int mode;
    public final State isPlayingState;
    public final State titleState;

    /**
     * The int argument becomes mode; the first state is stored as isPlayingState and the second as
     * titleState.
     */
    public PlayPauseIconContent(
            State firstState, MutableState secondState, int i) {
        this.mode = i;
        this.isPlayingState = firstState;
        this.titleState = secondState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        State titleState = this.titleState;
        switch (i) {
            case 0:
                Composer composerImpl = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // Asks the composer whether to run, passing whether the low two bits of the
                // changed flags differ from 2 and the lowest bit; for example changed 2 gives
                // false and 3 gives true, and a declined run ends in skipToGroupEnd.
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The value 4 wins over the boolean: with 4 the icon is replay whatever the
                    // second state holds; otherwise true gives pause and false gives play.
                    Icon.render(
                            PainterResources_androidKt.painterResource(
                                    ((Number) this.isPlayingState.getValue()).intValue() == 4
                                            ? R.drawable.replay
                                            : ((Boolean) titleState.getValue()).booleanValue()
                                                    ? R.drawable.pause
                                                    : R.drawable.play,
                                    composerImpl,
                                    0),
                            null,
                            null,
                            0L,
                            composerImpl,
                            56,
                            0xC);
                    return unit;
                }
                composerImpl.skipToGroupEnd();
                return unit;
            default:
                Composer composerImpl2 = (Composer) composerArg;
                int intValue2 = (Integer) changedArg;
                if (composerImpl2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // The two branches open groups with different keys so the composer keeps the
                    // title case and the empty case apart; the single endReplaceableGroup below
                    // closes whichever one was opened.
                    if (((Boolean) this.isPlayingState.getValue()).booleanValue()) {
                        composerImpl2.startReplaceableGroup(-386057988);
                        PodcastInfo podcastInfo = (PodcastInfo) titleState.getValue();
                        // A null PodcastInfo and a null title both end up as the empty string
                        // passed to SectionText.
                        String str = podcastInfo != null ? podcastInfo.getTitle() : null;
                        UiComponentsKt.SectionText(
                                0, 0, 6, composerImpl2, str != null ? str : "", null);
                    } else {
                        composerImpl2.startReplaceableGroup(-409781079);
                    }
                    composerImpl2.endReplaceableGroup();
                    return unit;
                }
                composerImpl2.skipToGroupEnd();
                return unit;
        }
    }
}
