/*
 * Runs a callback and then starts a radio built from the album currently held in a Compose state.
 * Both kinds invoke the callback first, then do nothing more when the state is null or its song
 * list is empty. Otherwise they give the player view model a LocalAlbumRadio. Kind 0 passes the
 * stored AlbumInfo itself. Any other kind builds a new AlbumInfo whose song list goes through
 * StringResources.copyList.
 */
package app.actions;

import android.content.Context;

import androidx.compose.runtime.State;

import com.talvito.ellavan.playback.queues.LocalAlbumRadio;

import app.db.entities.AlbumInfo;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.cast.PlayerViewModel;
import app.prefs.StringResources;

public final class PlayAlbumRadioAction implements Function0 {
    public final int kind;
    public final Function0 callback;
    public final State albumState;
    public final PlayerViewModel playerViewModel;
    public final Context context;

    public PlayAlbumRadioAction(Function0 function0, State albumState, PlayerViewModel playerViewModel, Context context, int kind) {
        this.kind = kind;
        this.callback = function0;
        this.albumState = albumState;
        this.playerViewModel = playerViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The callback runs before the album is read, even when no radio is started.
                this.callback.invoke();
                AlbumInfo value = (AlbumInfo) this.albumState.getValue();
                if (value != null) {
                    // An album with no songs is treated like a missing one, so no radio starts.
                    AlbumInfo album = value.songs.isEmpty() ? null : value;
                    if (album != null) {
                        this.playerViewModel.playRadio(new LocalAlbumRadio(album, 0, this.context, 2, null));
                    }
                }
                return Unit.INSTANCE;
            }
            // Every kind other than 0 lands here.
            default: {
                this.callback.invoke();
                AlbumInfo value = (AlbumInfo) this.albumState.getValue();
                if (value != null) {
                    if (value.songs.isEmpty()) {
                        value = null;
                    }
                    if (value != null) {
                        // The radio gets a new AlbumInfo with the same album and artists, and the
                        // song list passed through StringResources.copyList. Kind 0 reuses the
                        // state's object instead.
                        this.playerViewModel.playRadio(new LocalAlbumRadio(new AlbumInfo(value.album, value.artists, StringResources.copyList(value.songs)), 0, this.context, 2, null));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
