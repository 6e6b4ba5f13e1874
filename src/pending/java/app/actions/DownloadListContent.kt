/*
 * Builds the option items shown in a lazy list row and hands them to DetailComponents.optionsRow:
 * variant 0 offers song list actions and variant 1 offers album actions. The private primary
 * constructor stores inputs that depend on the variant in fields typed Any. Each public
 * constructor fixes the variant that matches the types it accepts, so invoke can cast those fields
 * back. Inside invoke, each option's callback is kept in a remembered slot and rebuilt only when
 * its inputs change. Conditional options are wrapped in replace groups so that the slots read
 * after them keep their positions. Both variants finish with a download option whose button
 * follows the download status of their tracks.
 */
package app.actions

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cast.DownloadAction
import app.cast.DownloadController
import app.cast.PlayerController
import app.core.AlbumItem
import app.core.ComposableLambdas
import app.core.Navigator
import app.database.migration.AppDatabase
import app.db.entities.AlbumInfo
import app.db.entities.AlbumWithSongs
import app.genre.MusicRepository
import app.paging.MediaMetadata
import app.screens.DownloadAlbumAction
import app.screens.StateIconContent
import app.tasks.ActionTask
import app.ui.DetailComponents
import app.ui.ListItem
import io.ktor.network.sockets.DownloadStatuses
import kotlinx.coroutines.CoroutineScope

/**
 * Content of the options row item; [variant] 0 renders the song list options, 1 the album options.
 */
class DownloadListContent private constructor(
    val variant: Int,
    val downloadsState: State<*>,
    val session: PlayerController,
    val onAction: () -> Unit,
    val selectedState: MutableState<Boolean>,
    val controller: CoroutineScope,
    val navigator: AppDatabase,
    val items: Any,
    val context: Any,
    val extra: Any,
    val manager: DownloadController,
    val showDialogState: MutableState<Boolean>,
    val progressState: State<Map<*, *>>,
    val callback: Any,
    val label: Any
) : Function3<LazyItemScope, Composer, Int, Unit> {

    /**
     * This album constructor fixes variant 1. invoke later casts items, context, extra, callback
     * and label to AlbumItem, Context, MusicRepository, Navigator and MutableState<Boolean>, and
     * reads downloadsState as an AlbumWithSongs or null.
     */
    constructor(
        downloadsState: State<*>,
        session: PlayerController,
        onAction: () -> Unit,
        selectedState: MutableState<Boolean>,
        controller: CoroutineScope,
        navigator: AppDatabase,
        items: AlbumItem,
        context: Context,
        extra: MusicRepository,
        manager: DownloadController,
        showDialogState: MutableState<Boolean>,
        progressState: State<Map<*, *>>,
        callback: Navigator,
        label: MutableState<Boolean>
    ) : this(
        1, downloadsState, session, onAction, selectedState, controller, navigator, items, context, extra,
        manager, showDialogState, progressState, callback, label
    )

    /**
     * This song list constructor fixes variant 0. items, context and extra are lists, callback is
     * a function and label is a String, matching the casts in the first branch of invoke. In this
     * variant downloadsState is read as a list of AlbumInfo.
     */
    constructor(
        items: List<*>,
        onAction: () -> Unit,
        session: PlayerController,
        callback: () -> Unit,
        label: String,
        context: List<*>,
        selectedState: MutableState<Boolean>,
        extra: List<*>,
        navigator: AppDatabase,
        showDialogState: MutableState<Boolean>,
        controller: CoroutineScope,
        manager: DownloadController,
        downloadsState: State<*>,
        progressState: State<Map<*, *>>
    ) : this(
        0, downloadsState, session, onAction, selectedState, controller, navigator, items, context, extra,
        manager, showDialogState, progressState, callback, label
    )

    /**
     * Renders one variant per call. Any variant other than 0 takes the album branch, but only the
     * two public constructors can set the field, and they pass 0 or 1.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // These casts throw ClassCastException if the fields do not hold the types passed
                // by the song list constructor.
                val songs = items as List<*>
                val onDone = callback as () -> Unit
                val title = label as String
                val tracks = context as List<*>
                val savedItems = extra as List<*>
                // When shouldExecute returns false, the body is skipped with skipToGroupEnd and
                // the row emitted on the previous pass stays in place.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val modifier = Modifier.padding(horizontal = 4.dp)
                    // This outer group wraps every slot read while the options are built. It is
                    // ended before optionsRow is called, so the row itself sits outside it.
                    composer.startReplaceGroup(644697577)
                    val options = buildList<ListItem> {
                        val emptyMarker = Composer.Empty
                        // The play selected option exists only when the selection is non-empty, so
                        // its slot lives in a group of its own. The empty case opens a group with
                        // a different key and no slots. The shared endReplaceGroup below closes
                        // whichever group was opened, so the slots read afterwards stay in the
                        // same place in both cases.
                        if (songs.isNotEmpty()) {
                            composer.startReplaceGroup(1574212895)
                            // `or` instead of `||` makes every changed call run and record its
                            // argument on each pass. changed compares by equality and
                            // changedInstance compares by identity.
                            val invalid = composer.changed(onAction) or composer.changedInstance(songs) or
                                composer.changedInstance(session) or composer.changed(onDone)
                            var playSelected = composer.rememberedValue()
                            if (invalid || playSelected === emptyMarker) {
                                playSelected = SongListAction(onAction, songs, onDone, session)
                                composer.updateRememberedValue(playSelected)
                            }
                            add(
                                ListItem(
                                    OptionComposables.playSelectedIcon, OptionComposables.playSelectedLabel, null,
                                    playSelected as () -> Unit, 52
                                )
                            )
                        } else {
                            composer.startReplaceGroup(1534715532)
                        }
                        composer.endReplaceGroup()

                        // Play and shuffle take the same inputs and differ only in the last
                        // PlayAllAction argument. Each has its own slot, so both are rebuilt
                        // together when the title, the tracks or either callback changes.
                        val playInvalid = composer.changed(onAction) or composer.changedInstance(session) or
                            composer.changed(title) or composer.changedInstance(tracks) or composer.changed(onDone)
                        var play = composer.rememberedValue()
                        if (playInvalid || play === emptyMarker) {
                            play = PlayAllAction(onAction, session, title, tracks, onDone, 0)
                            composer.updateRememberedValue(play)
                        }
                        add(ListItem(OptionComposables.playIcon, OptionComposables.playLabel, null, play as () -> Unit, 52))

                        val shuffleInvalid = composer.changed(onAction) or composer.changedInstance(session) or
                            composer.changed(title) or composer.changedInstance(tracks) or composer.changed(onDone)
                        var shuffle = composer.rememberedValue()
                        if (shuffleInvalid || shuffle === emptyMarker) {
                            val shuffleAction = PlayAllAction(onAction, session, title, tracks, onDone, 1)
                            composer.updateRememberedValue(shuffleAction)
                            shuffle = shuffleAction
                        }
                        add(
                            ListItem(
                                OptionComposables.shuffleIcon, OptionComposables.shuffleLabel, null,
                                shuffle as () -> Unit, 52
                            )
                        )

                        // The queue action does not capture the title, so a new title alone leaves
                        // it in place. Its arguments are passed in a different order from the play
                        // selected call above.
                        val queueInvalid = composer.changed(onAction) or composer.changedInstance(session) or
                            composer.changedInstance(tracks) or composer.changed(onDone)
                        var queue = composer.rememberedValue()
                        if (queueInvalid || queue === emptyMarker) {
                            queue = SongListAction(onAction, session, tracks, onDone)
                            composer.updateRememberedValue(queue)
                        }
                        add(ListItem(OptionComposables.queueIcon, OptionComposables.queueLabel, null, queue as () -> Unit, 52))

                        // Only selectedState is checked because it is the only input captured by
                        // the add to playlist action.
                        val dialogInvalid = composer.changed(selectedState)
                        var addToPlaylist = composer.rememberedValue()
                        if (dialogInvalid || addToPlaylist === emptyMarker) {
                            addToPlaylist = ShowDialogAction(selectedState, 6)
                            composer.updateRememberedValue(addToPlaylist)
                        }
                        add(
                            ListItem(
                                OptionComposables.addToPlaylistIcon, OptionComposables.addToPlaylistLabel, null,
                                addToPlaylist as () -> Unit, 52
                            )
                        )

                        // The save option follows the same group pattern as play selected. Its
                        // remembered icon and action exist only when savedItems is non-empty, and
                        // the empty case reuses the same empty group key.
                        if (savedItems.isNotEmpty()) {
                            composer.startReplaceGroup(1574337228)
                            // The icon content is remembered under its own key with
                            // showDialogState captured, so the save item's icon follows that
                            // state.
                            val saveIcon = ComposableLambdas.remember(
                                -998263896, StateIconContent(showDialogState, 10), composer
                            )
                            // The save action is rebuilt when the database instance, the dialog
                            // state or the savedItems list instance changes.
                            val saveInvalid = composer.changedInstance(navigator) or composer.changed(showDialogState) or
                                composer.changedInstance(savedItems)
                            var save = composer.rememberedValue()
                            if (saveInvalid || save === emptyMarker) {
                                save = SaveItemsAction(0, navigator, savedItems, showDialogState)
                                composer.updateRememberedValue(save)
                            }
                            add(ListItem(saveIcon, OptionComposables.saveLabel, null, save as () -> Unit, 52))
                        } else {
                            composer.startReplaceGroup(1534715532)
                        }
                        composer.endReplaceGroup()

                        // The download block is a separate group. Every slot inside it is read on
                        // each pass whatever the status, so their order never changes when the
                        // button changes.
                        composer.startReplaceGroup(644878692)
                        val trackIds = tracks.map { (it as MediaMetadata).id }
                        // In this variant downloadsState holds AlbumInfo entries. Only entries
                        // whose entity is marked downloaded add their id, and the ids are gathered
                        // into a set. For example, three entries of which one is downloaded give a
                        // one-element set.
                        val downloadedIds = (downloadsState.value as List<*>)
                            .filter { (it as AlbumInfo).entity.isDownloaded }
                            .map { (it as AlbumInfo).entity.id }
                            .toSet()
                        // Status and progress are both derived from the same track ids, the
                        // current progress map and the downloaded set, so the button and its
                        // progress describe the same tracks.
                        val status = DownloadStatuses.downloadStatus(trackIds, progressState.value, downloadedIds)
                        val progress = DownloadStatuses.downloadProgress(trackIds, progressState.value, downloadedIds)
                        // Maps the download status of the tracks to the button that is offered.
                        val buttonState = when (status.ordinal) {
                            // For example, a status with ordinal 1 yields DOWNLOADING. Any ordinal
                            // above 2 throws NoWhenBranchMatchedException.
                            0 -> DownloadAction.DOWNLOAD
                            1 -> DownloadAction.DOWNLOADING
                            2 -> DownloadAction.REMOVE
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // All four download callbacks are built before the option whichever button
                        // state is shown. This keeps the slot layout fixed and lets downloadOption
                        // pick the one it needs.
                        val downloadInvalid = composer.changedInstance(controller) or composer.changedInstance(tracks) or
                            composer.changedInstance(navigator) or composer.changedInstance(manager)
                        var download = composer.rememberedValue()
                        if (downloadInvalid || download === emptyMarker) {
                            download = ActionTask(controller, tracks, navigator, manager, 15)
                            composer.updateRememberedValue(download)
                        }
                        val cancelInvalid = composer.changedInstance(tracks) or composer.changedInstance(manager)
                        var cancel = composer.rememberedValue()
                        if (cancelInvalid || cancel === emptyMarker) {
                            // Cancel and retry are the same action type on the same tracks and
                            // manager, told apart only by the last argument.
                            cancel = DownloadSongsAction(tracks, manager, 0)
                            composer.updateRememberedValue(cancel)
                        }
                        val retryInvalid = composer.changedInstance(tracks) or composer.changedInstance(manager)
                        var retry = composer.rememberedValue()
                        if (retryInvalid || retry === emptyMarker) {
                            retry = DownloadSongsAction(tracks, manager, 1)
                            composer.updateRememberedValue(retry)
                        }
                        val removeInvalid = composer.changedInstance(controller) or composer.changedInstance(tracks) or
                            composer.changedInstance(manager)
                        var remove = composer.rememberedValue()
                        if (removeInvalid || remove === emptyMarker) {
                            remove = RemoveDownloadsAction(controller, tracks, manager, 0)
                            composer.updateRememberedValue(remove)
                        }
                        // downloadOption receives the button state, the progress and all four
                        // callbacks. When it returns null, the row gets no download item.
                        val downloadOption = OptionComposables.downloadOption(
                            buttonState, progress, null, download as () -> Unit, cancel as () -> Unit,
                            retry as () -> Unit, remove as () -> Unit
                        )
                        if (downloadOption != null) {
                            add(downloadOption)
                        }
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                    // optionsRow receives the finished list after the outer group has been closed.
                    DetailComponents.optionsRow(48, 0, composer, options, modifier)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // These casts hold only for objects built with the album constructor. Any other
                // field types throw ClassCastException here.
                val album = items as AlbumItem
                val appContext = context as Context
                val repository = extra as MusicRepository
                val nav = callback as Navigator
                val artistsDialogState = label as MutableState<Boolean>
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val modifier = Modifier.padding(horizontal = 4.dp)
                    composer.startReplaceGroup(-411985596)
                    val options = buildList<ListItem> {
                        // Play and shuffle are rebuilt when the downloads state object, the
                        // session or onAction changes. The state object itself is passed, not its
                        // current value.
                        val playInvalid = composer.changed(downloadsState) or composer.changedInstance(session) or
                            composer.changed(onAction)
                        var play = composer.rememberedValue()
                        val emptyMarker = Composer.Empty
                        if (playInvalid || play === emptyMarker) {
                            play = AlbumPlayAction(session, onAction, downloadsState, 0)
                            composer.updateRememberedValue(play)
                        }
                        add(
                            ListItem(
                                OptionComposables.albumPlayIcon, OptionComposables.albumPlayLabel, null,
                                play as () -> Unit, 52
                            )
                        )

                        val shuffleInvalid = composer.changed(downloadsState) or composer.changedInstance(session) or
                            composer.changed(onAction)
                        var shuffle = composer.rememberedValue()
                        if (shuffleInvalid || shuffle === emptyMarker) {
                            shuffle = AlbumPlayAction(session, onAction, downloadsState, 1)
                            composer.updateRememberedValue(shuffle)
                        }
                        add(
                            ListItem(
                                OptionComposables.albumShuffleIcon, OptionComposables.albumShuffleLabel, null,
                                shuffle as () -> Unit, 52
                            )
                        )

                        val dialogInvalid = composer.changed(selectedState)
                        var addToPlaylist = composer.rememberedValue()
                        if (dialogInvalid || addToPlaylist === emptyMarker) {
                            addToPlaylist = ShowDialogAction(selectedState, 22)
                            composer.updateRememberedValue(addToPlaylist)
                        }
                        add(
                            ListItem(
                                OptionComposables.albumAddToPlaylistIcon, OptionComposables.albumAddToPlaylistLabel,
                                null, addToPlaylist as () -> Unit, 52
                            )
                        )

                        // The more action has no change check. It is built on the first pass and
                        // kept, holding the showDialogState instance seen then.
                        var more = composer.rememberedValue()
                        if (more === emptyMarker) {
                            more = ShowDialogAction(showDialogState, 23)
                            composer.updateRememberedValue(more)
                        }
                        add(
                            ListItem(
                                OptionComposables.albumMoreIcon, OptionComposables.albumMoreLabel, null,
                                more as () -> Unit, 52
                            )
                        )

                        // In this variant downloadsState holds an AlbumWithSongs or null. A null
                        // value gives an empty list, so status and progress are then computed over
                        // no songs.
                        val songs = (downloadsState.value as AlbumWithSongs?)?.songs ?: emptyList()
                        val status = DownloadStatuses.downloadStatusOf(progressState.value, songs)
                        val progress = DownloadStatuses.downloadProgressOf(progressState.value, songs)
                        // Maps the download status of the album to the button that is offered.
                        val buttonState = when (status.ordinal) {
                            0 -> DownloadAction.DOWNLOAD
                            1 -> DownloadAction.DOWNLOADING
                            2 -> DownloadAction.REMOVE
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // The download action captures the album, the context and the repository
                        // as well as the scope, the database and the manager. It is rebuilt when
                        // any of these instances changes.
                        val downloadInvalid = composer.changedInstance(controller) or composer.changedInstance(navigator) or
                            composer.changedInstance(album) or composer.changedInstance(appContext) or
                            composer.changedInstance(repository) or composer.changedInstance(manager)
                        var download = composer.rememberedValue()
                        if (downloadInvalid || download === emptyMarker) {
                            download = DownloadAlbumAction(controller, navigator, album, appContext, repository, manager, 7)
                            composer.updateRememberedValue(download)
                        }
                        // Cancel, retry and remove capture songs, so a state value carrying a
                        // different songs list instance rebuilds all three.
                        val cancelInvalid = composer.changedInstance(songs) or composer.changedInstance(manager)
                        var cancel = composer.rememberedValue()
                        if (cancelInvalid || cancel === emptyMarker) {
                            cancel = DownloadSongsAction(songs, manager, 2)
                            composer.updateRememberedValue(cancel)
                        }
                        val retryInvalid = composer.changedInstance(songs) or composer.changedInstance(manager)
                        var retry = composer.rememberedValue()
                        if (retryInvalid || retry === emptyMarker) {
                            retry = DownloadSongsAction(songs, manager, 3)
                            composer.updateRememberedValue(retry)
                        }
                        val removeInvalid = composer.changedInstance(controller) or composer.changedInstance(songs) or
                            composer.changedInstance(manager)
                        var remove = composer.rememberedValue()
                        if (removeInvalid || remove === emptyMarker) {
                            remove = RemoveDownloadsAction(controller, songs, manager, 1)
                            composer.updateRememberedValue(remove)
                        }
                        // As in variant 0, a null result adds no download item.
                        val downloadOption = OptionComposables.downloadOption(
                            buttonState, progress, null, download as () -> Unit, cancel as () -> Unit,
                            retry as () -> Unit, remove as () -> Unit
                        )
                        if (downloadOption != null) {
                            add(downloadOption)
                        }

                        // Only artists that can be opened are offered.
                        val artists = album.artists
                            ?.filter { artist ->
                                val id = artist.id
                                // isBlank rejects empty and whitespace-only ids. For example, ids
                                // of a1, null and a single space leave only a1. If nothing
                                // remains, takeIf turns the list into null.
                                id != null && !id.isBlank()
                            }
                            ?.takeIf { it.isNotEmpty() }
                        // A null list adds no artists item, whether album.artists was null or no
                        // artist passed the filter. Each branch opens a group with its own key, so
                        // the two layouts stay apart.
                        if (artists == null) {
                            composer.startReplaceGroup(-117534412)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-117534411)
                            // The task captures the filtered artists, the navigator, onAction and
                            // the artists dialog state, and is rebuilt when any of them changes.
                            val artistsInvalid = composer.changedInstance(artists) or composer.changedInstance(nav) or
                                composer.changed(onAction) or composer.changed(artistsDialogState)
                            var openArtists = composer.rememberedValue()
                            if (artistsInvalid || openArtists === emptyMarker) {
                                val artistsTask = ActionTask(artists, nav, onAction, artistsDialogState, 23)
                                composer.updateRememberedValue(artistsTask)
                                openArtists = artistsTask
                            }
                            add(
                                ListItem(
                                    OptionComposables.artistsIcon, OptionComposables.artistsLabel, null,
                                    openArtists as () -> Unit, 52
                                )
                            )
                            // This group is ended inside the branch because the null branch ends
                            // its own group.
                            composer.endReplaceGroup()
                        }
                    }
                    composer.endReplaceGroup()
                    // Both branches hand their built list to the same optionsRow call.
                    DetailComponents.optionsRow(48, 0, composer, options, modifier)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
