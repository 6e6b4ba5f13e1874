/*
 * Fills a list scope with a header entry followed by one entry per song. The songs are read from
 * songsState once per invocation, and that single list drives the count, the keys, the content
 * types and PlaylistSongsContent. The header and song content also receive the state holder
 * itself. Loading and list state are kept as read-only State views of the mutable holders passed
 * in.
 */
package app.ui.media

import android.content.Context

import androidx.compose.runtime.MutableState as d1_2
import androidx.compose.runtime.State as j3

import common.LibraryHeader

import app.ui.DialogState

import constants.AlbumCardColors

import app.cast.PlayerViewModel

import app.ui2.CallbackDispatcher
import app.ui2.IndexProbe

import viewmodels.SongListViewModel
import d0.q
import d0.s

/**
 * Lambda implementation for the library list.
 */
class LibraryHeaderList(
    val headerData: AlbumCardColors,
    val showHeader: Boolean,
    val onHeaderClick: (Any?) -> Unit,
    val headerLayout: f3.h_2,
    songsState: d1_2<*>,
    val hapticFeedback: e2.a_2,
    val navigation: DialogState,
    val navController: k8.y_2,
    loading: d1_2<*>,
    val player: PlayerViewModel,
    val context: Context,
    val artist: SongListViewModel,
    listState: d1_2<*>
) : (d0.i_2) -> Unit {
    val songsState: j3<*> = songsState
    val loading: j3<*> = loading
    val listState: j3<*> = listState

    override fun invoke(lazyColumn: d0.i_2) {
        // Both the header and the song content are given this one holder, so they read the same
        // source.
        val songsState = this.songsState

        // Add Header Item
        val headerInner = j1.g_2(
            LibraryHeader(4, this.headerData, this.onHeaderClick, this.headerLayout, songsState, this.showHeader), true, -425664727
        )
        lazyColumn.q("header", 0, headerInner)

        // Add Songs Items
        val songs = songsState.value as List<*>
        // An empty songs list leaves only the header; the List cast above throws if the state
        // holds anything else.
        val songKey = ListKey(1)
        val songSize = songs.size

        val keys = CallbackDispatcher(26, songKey, songs)
        val contentTypes = IndexProbe(16, songs)

        // PlaylistSongsContent receives both the list read for this invocation and the songsState
        // holder, along with the read-only loading and list states.
        val songContent = PlaylistSongsContent(
            songs,
            this.hapticFeedback,
            this.navigation,
            this.navController,
            this.loading,
            this.player,
            this.context,
            songsState,
            this.artist,
            this.listState
        )

        val songComposable = j1.g_2(songContent, true, 2039820996)
        lazyColumn.s(songSize, keys, contentTypes, songComposable)
    }
}
