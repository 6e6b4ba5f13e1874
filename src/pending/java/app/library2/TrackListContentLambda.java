/*
 * Replays ExpandedStateD.showTrackList for Compose. invoke takes the composer and an Integer
 * argument, then forwards the captured album details, the track list, the three Function0
 * callbacks, the d8_2 value and the Modifier. These go in the order the constructor received them.
 * Each field is written once in the constructor and read on every invoke.
 */
package app.library2;

import app.db.entities.AlbumDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

import app.core3.d8_2;

/**
 * Composable wrapper for showTrackList; kind selects a branch, but both branches make the same
 * call.
 */
public final class TrackListContentLambda implements Function2 {
    public final int kind;
    public final AlbumDetails item;
    public final List tracks;
    public final Function0 onPlay;
    public final Function0 onAdd;
    public final Function0 onRemove;
    public final d8_2 modifier;
    public final androidx.compose.ui.Modifier style;

    /**
     * The d8_2 argument is stored as modifier and the Modifier as style; invoke passes them to
     * showTrackList in that same order, sixth and seventh.
     */
    public TrackListContentLambda(AlbumDetails album, List list, Function0 function0, Function0 function02, Function0 function03, d8_2 library, androidx.compose.ui.Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.item = album;
        this.tracks = list;
        this.onPlay = function0;
        this.onAdd = function02;
        this.onRemove = function03;
        this.modifier = library;
        this.style = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A second argument that is not an Integer throws ClassCastException on the next line.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.kind) {
            case 0:
                // U(224641) passes the changed flags with the force bit set so the call
                // recomposes.
                ExpandedStateD.showTrackList(this.item, this.tracks, this.onPlay, this.onAdd, this.onRemove, this.modifier, this.style, composer, androidx.compose.runtime.v_2.U(224641));
                return Unit.INSTANCE;
            default:
                ExpandedStateD.showTrackList(this.item, this.tracks, this.onPlay, this.onAdd, this.onRemove, this.modifier, this.style, composer, androidx.compose.runtime.v_2.U(224641));
                return Unit.INSTANCE;
        }
    }
}
