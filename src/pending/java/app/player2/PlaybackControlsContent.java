/*
 * Composable bodies for playback labels and section headers, chosen by kind. Kind 0 lays out a row
 * with a replay, pause or play icon followed by a matching text label. Kind 1 draws only the icon
 * and reads the two states with their roles swapped. Kinds 2, 3 and every higher value show a
 * section title while the boolean state is true. That title comes from a loaded search page
 * header, a loaded contract state or a ready curated playlist, and falls back to an empty string.
 */
package app.player2;

import com.talvito.ellavan.R;
import com.talvito.ellavan.search.EllavanCuratedPlaylist;
import com.talvito.ellavan.search.EllavanGenreHeader;

import app.prefs.ContractState;
import app.prefs.FlowMarker;
import app.prefs.IconResources;
import app.prefs.LoadedState;
import app.prefs.LoadedState2;
import app.prefs.ReadyState;
import app.prefs.SearchUiState;
import app.prefs.StringResources;

import app.ui.UiComponentsKt;

public final class PlaybackControlsContent implements kotlin.jvm.functions.Function2 {
    // Selects which composable body invoke runs
    public final int kind;
    /**
     * In kind 0 an integer code, in kind 1 a boolean, and in later kinds the state whose title is
     * shown.
     */
    public final androidx.compose.runtime.MutableState playbackState;
    /**
     * In kind 0 a boolean playing flag, in kind 1 an integer code, and in later kinds the switch
     * that shows or hides the title.
     */
    public final androidx.compose.runtime.State isPlaying;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = (Integer) obj2;
                // The body runs unless the low two flag bits equal 2 and the composer chooses to
                // skip.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    androidx.compose.ui.Alignment.Vertical verticalAlignment = p1.c_2.y;
                    // Row measure policy built from a fixed arrangement and vertical alignment.
                    androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = b0.z1_2.a(b0.j_2.e, verticalAlignment, composer, 54);
                    int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                    androidx.compose.runtime.CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier modifierCompanion = p1.o_2.b;
                    androidx.compose.ui.Modifier materializedModifier = p1.a_2.c(composer, modifierCompanion);
                    p2.h_2.p.getClass();
                    kotlin.jvm.functions.Function0 constructor = p2.g_2.b;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, rowMeasurePolicy);
                    androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, compositionLocals);
                    androidx.compose.runtime.v_2.A(composer, hashCode, p2.g_2.g);
                    androidx.compose.runtime.v_2.M(p2.g_2.h, composer);
                    androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, materializedModifier);
                    // Code 4 wins over the playing flag: code 4 with playing true shows replay,
                    // code 3 with playing true shows pause, and code 3 with playing false shows
                    // play.
                    x0.l2.a(IconResources.painter(((Number) this.playbackState.getValue()).intValue() == 4 ? R.drawable.replay : ((Boolean) this.isPlaying.getValue()).booleanValue() ? R.drawable.pause : R.drawable.play, composer, 0), null, b0.e2_2.l(modifierCompanion, 32), 0L, composer, 440, 8);
                    // The label follows the same rule as the icon, so the icon and the text always
                    // agree.
                    int labelRes = ((Number) this.playbackState.getValue()).intValue() == 4 ? R.string.replay : ((Boolean) this.isPlaying.getValue()).booleanValue() ? R.string.pause : R.string.play;
                    b0.d_2.g(composer, b0.e2_2.p(modifierCompanion, 8));
                    // The label text uses the titleMedium style from the current Material
                    // typography.
                    x0.l9_2.b(StringResources.get(labelRes, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, ((androidx.compose.material3.Typography) composer.consume(x0.da_2.a)).getTitleMedium(), composer, 0, 24960, 110590);
                    // Closes the row node opened above; the icon and the label are its children.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // Kind 1 unboxes isPlaying as a number and playbackState as a boolean, so the
                    // constructor must receive states of those types or this throws
                    // ClassCastException; code 4 still selects replay.
                    x0.l2.a(IconResources.painter(((Number) this.isPlaying.getValue()).intValue() == 4 ? R.drawable.replay : ((Boolean) this.playbackState.getValue()).booleanValue() ? R.drawable.pause : R.drawable.play, composer2, 0), null, b0.e2_2.l(p1.o_2.b, 48), w1.t_2.c, composer2, 3512, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return lh.a0_2.a;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                int intValue3 = (Integer) obj2;
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    // The title shows only while this flag is true. The other branch opens an
                    // empty group with its own key, so the group stack stays balanced and the two
                    // cases keep separate slots.
                    if (((Boolean) this.isPlaying.getValue()).booleanValue()) {
                        composer3.startReplaceGroup(557726006);
                        SearchUiState uiState = (SearchUiState) this.playbackState.getValue();
                        // Any state other than LoadedState2, or a missing header or title, ends in
                        // an empty title string.
                        LoadedState2 currentLoadedState = uiState instanceof LoadedState2 ? (LoadedState2) uiState : null;
                        EllavanGenreHeader ellavanGenreHeader = currentLoadedState != null ? currentLoadedState.page.header : null;
                        String str = ellavanGenreHeader != null ? ellavanGenreHeader.title : null;
                        UiComponentsKt.SectionText(0, 0, 6, composer3, str != null ? str : "", null);
                    } else {
                        composer3.startReplaceGroup(540865788);
                    }
                    composer3.endReplaceGroup();
                } else {
                    composer3.skipToGroupEnd();
                }
                return lh.a0_2.a;
            case 3:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                int intValue4 = (Integer) obj2;
                if (composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    if (((Boolean) this.isPlaying.getValue()).booleanValue()) {
                        composer4.startReplaceGroup(-290164207);
                        ContractState contractState = (ContractState) this.playbackState.getValue();
                        // Same pattern for ContractState: only a LoadedState supplies its title,
                        // and anything else gives an empty string.
                        LoadedState loadedState = contractState instanceof LoadedState ? (LoadedState) contractState : null;
                        String str2 = loadedState != null ? loadedState.title : null;
                        UiComponentsKt.SectionText(0, 0, 6, composer4, str2 != null ? str2 : "", null);
                    } else {
                        composer4.startReplaceGroup(-296666519);
                    }
                    composer4.endReplaceGroup();
                } else {
                    composer4.skipToGroupEnd();
                }
                return lh.a0_2.a;
            default:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj;
                int intValue5 = (Integer) obj2;
                if (composer5.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    if (((Boolean) this.isPlaying.getValue()).booleanValue()) {
                        composer5.startReplaceGroup(1805674284);
                        FlowMarker flowMarker = (FlowMarker) this.playbackState.getValue();
                        ReadyState readyState = flowMarker instanceof ReadyState ? (ReadyState) flowMarker : null;
                        // For a FlowMarker, only a ReadyState yields the curated playlist title;
                        // every other state, or a null playlist, gives an empty string.
                        EllavanCuratedPlaylist curatedPlaylist = readyState != null ? readyState.payload.playlist : null;
                        String str3 = curatedPlaylist != null ? curatedPlaylist.title : null;
                        UiComponentsKt.SectionText(0, 0, 6, composer5, str3 != null ? str3 : "", null);
                    } else {
                        composer5.startReplaceGroup(1781610627);
                    }
                    composer5.endReplaceGroup();
                } else {
                    composer5.skipToGroupEnd();
                }
                return lh.a0_2.a;
        }
    }

    /**
     * The two-argument constructor always builds kind 0.
     */
    public PlaybackControlsContent(androidx.compose.runtime.MutableState playbackState, androidx.compose.runtime.State isPlaying) {
        this.kind = 0;
        this.playbackState = playbackState;
        this.isPlaying = isPlaying;
    }

    /**
     * Takes isPlaying first, the reverse of the two-argument form.
     */
    public PlaybackControlsContent(androidx.compose.runtime.State isPlaying, androidx.compose.runtime.MutableState playbackState, int kind) {
        this.kind = kind;
        this.isPlaying = isPlaying;
        this.playbackState = playbackState;
    }
}
