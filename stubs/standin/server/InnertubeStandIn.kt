// Stand-in for the YouTube Music innertube API (music.youtube.com/youtubei/v1/*), its tracking and dislike hosts: answers in the renderer shapes the app's innertube models read, computed from the request and the catalog.
package standin.server

import java.util.Base64
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import standin.server.StandInCatalog.Album
import standin.server.StandInCatalog.Artist
import standin.server.StandInCatalog.Playlist
import standin.server.StandInCatalog.Song
import standin.server.StandInCatalog.token
import standin.server.StandInCatalog.untoken

/**
 * POST `/youtubei/v1/<endpoint>` on music.youtube.com: search, browse, next, player, music/get_queue,
 * music/get_search_suggestions, like/like, like/removelike, browse/edit_playlist, playlist/create,
 * playlist/delete, subscription/subscribe, subscription/unsubscribe, account/account_menu, feedback,
 * get_transcript; GET `/sw.js_data` (visitor data); GET s.youtube.com tracking URLs (204); GET
 * returnyoutubedislikeapi.com `/votes?videoId=`.
 *
 * Shapes follow the kept serializers of `com.obdenix.innertube.models`: every key that a kept serializer
 * requires is written, as JSON null where the object has no value. Where the drafted models read a list
 * element without its wrapper (`MusicShelfRenderer.contents`, `MusicPlaylistShelfRenderer.contents`,
 * `GridRenderer.items`), each element is the wrapper (`{"musicResponsiveListItemRenderer": {...}}`) with the
 * wrapped renderer's keys repeated beside it, so both readings find the item.
 */
class InnertubeStandIn(private val server: StandInServer) {
    private val library get() = server.library

    /** Videos the player endpoint was asked for, newest first (the FEmusic_history page). */
    private val history = ArrayDeque<String>()

    fun handle(r: Request): Response = when {
        r.host == "s.youtube.com" -> Response.empty(204)
        r.host == "returnyoutubedislikeapi.com" -> votes(r)
        // Every request here gets the same fixed visitor data. YouTube issues visitor data per
        // visitor.
        r.path == "/sw.js_data" -> Response.text(")]}'\n" + j(listOf(listOf("standin", null, listOf(VISITOR_DATA)))).toString(), contentType = "application/json")
        r.path.startsWith("/youtubei/v1/") -> {
            val endpoint = r.path.removePrefix("/youtubei/v1/")
            val body = r.json
            val answer: JsonObject? = when (endpoint) {
                "search" -> search(r, body)
                "browse" -> browse(r, body)
                "next" -> next(body)
                "player" -> player(body)
                "music/get_queue" -> getQueue(body)
                "music/get_search_suggestions" -> suggestions(body)
                "like/like" -> like(body, true)
                "like/removelike" -> like(body, false)
                "browse/edit_playlist" -> editPlaylist(body)
                "playlist/create" -> createPlaylist(body)
                "playlist/delete" -> deletePlaylist(body)
                "subscription/subscribe" -> subscribe(body, true)
                "subscription/unsubscribe" -> subscribe(body, false)
                "account/account_menu" -> accountMenu()
                "feedback" -> feedback(body)
                "get_transcript" -> transcript(body)
                else -> null
            }
            if (answer == null) error(404, "unknown endpoint or id: $endpoint") else Response.json(answer)
        }
        else -> error(404, "not found: ${r.path}")
    }

    private fun error(code: Int, message: String) =
        Response.json(obj("error" to obj("code" to code, "message" to message, "status" to if (code == 404) "NOT_FOUND" else "INVALID_ARGUMENT")), code)

    // ---- building blocks -------------------------------------------------------------------------

    private val responseContext
        get() = obj(
            "visitorData" to VISITOR_DATA,
            "serviceTrackingParams" to listOf(
                obj("service" to "GFEEDBACK", "params" to listOf(obj("key" to "logged_in", "value" to "1"))),
                obj("service" to "CSI", "params" to listOf(obj("key" to "c", "value" to "WEB_REMIX"))),
            ),
        )

    private fun run(text: String, nav: JsonObject? = null) = obj("text" to text, "navigationEndpoint" to nav)
    private fun runs(vararg parts: JsonObject) = obj("runs" to parts.toList())
    private fun runsOf(parts: List<JsonObject>) = obj("runs" to parts)
    private fun text(value: String) = runs(run(value))
    private val sep get() = run(" • ")

    /** `a • b • c` from runs. */
    private fun joined(parts: List<JsonObject>): List<JsonObject> = parts.flatMapIndexed { i, p -> if (i == 0) listOf(p) else listOf(sep, p) }

    private fun thumbnails(key: String) = obj(
        "thumbnails" to listOf(
            obj("url" to server.pictureUrl(key).replace("=w544-h544", "=w120-h120"), "width" to 120, "height" to 120),
            obj("url" to server.pictureUrl(key), "width" to 544, "height" to 544),
        ),
    )

    private fun thumbnailRenderer(key: String) = obj(
        "musicThumbnailRenderer" to obj(
            "thumbnail" to thumbnails(key),
            "thumbnailCrop" to "MUSIC_THUMBNAIL_CROP_UNSPECIFIED",
            "thumbnailScale" to "MUSIC_THUMBNAIL_SCALE_ASPECT_FIT",
        ),
    )

    private fun watch(videoId: String, playlistId: String? = null, index: Int? = null, params: String? = null, type: String = "MUSIC_VIDEO_TYPE_ATV", setVideoId: String? = null) = obj(
        "watchEndpoint" to obj(
            "videoId" to videoId,
            "playlistId" to playlistId,
            "playlistSetVideoId" to setVideoId,
            "params" to params,
            "index" to index,
            "watchEndpointMusicSupportedConfigs" to obj("watchEndpointMusicConfig" to obj("musicVideoType" to type)),
        ),
    )

    private fun watchPlaylist(playlistId: String, params: String? = null) =
        obj("watchPlaylistEndpoint" to obj("playlistId" to playlistId, "params" to params))

    private fun browse(browseId: String, pageType: String, params: String? = null) = obj(
        "browseEndpoint" to obj(
            "browseId" to browseId,
            "params" to params,
            "browseEndpointContextSupportedConfigs" to obj("browseEndpointContextMusicConfig" to obj("pageType" to pageType)),
        ),
    )

    private fun searchNav(query: String, params: String?) = obj("searchEndpoint" to obj("params" to params, "query" to query))

    private fun artistNav(a: Artist) = browse(a.id, "MUSIC_PAGE_TYPE_ARTIST")
    private fun albumNav(a: Album) = browse(a.browseId, "MUSIC_PAGE_TYPE_ALBUM")
    private fun playlistNav(id: String) = browse("VL$id", "MUSIC_PAGE_TYPE_PLAYLIST")

    private fun menuItem(label: String, icon: String, nav: JsonObject) = obj(
        "menuNavigationItemRenderer" to obj("text" to text(label), "icon" to obj("iconType" to icon), "navigationEndpoint" to nav),
        "menuServiceItemRenderer" to null,
        "toggleMenuServiceItemRenderer" to null,
    )

    private fun menu(items: List<JsonObject>) = obj("menuRenderer" to obj("items" to items, "topLevelButtons" to null))

    private fun songMenu(s: Song) = menu(
        listOfNotNull(
            menuItem("Start radio", "MIX", watch(s.videoId, "RDAMVM${s.videoId}", params = RADIO_PARAMS, type = s.musicVideoType)),
            s.album?.let { menuItem("Go to album", "ALBUM", albumNav(it)) },
            menuItem("Go to artist", "ARTIST", artistNav(s.artist)),
        ),
    )

    private fun collectionMenu(playlistId: String) = menu(
        listOf(
            menuItem("Shuffle play", "MUSIC_SHUFFLE", watchPlaylist(playlistId, SHUFFLE_PARAMS)),
            menuItem("Start radio", "MIX", watchPlaylist("RDAMPL$playlistId", RADIO_PARAMS)),
        ),
    )

    private fun artistMenu(a: Artist) = menu(
        listOf(
            menuItem("Shuffle", "MUSIC_SHUFFLE", watchPlaylist("RDAO${a.id}", SHUFFLE_PARAMS)),
            menuItem("Radio", "MIX", watchPlaylist("RDEM${a.id}", RADIO_PARAMS)),
        ),
    )

    private fun explicitBadges(explicit: Boolean) =
        if (explicit) listOf(obj("musicInlineBadgeRenderer" to obj("icon" to obj("iconType" to "MUSIC_EXPLICIT_BADGE")))) else null

    private fun overlay(play: JsonObject) =
        obj("musicItemThumbnailOverlayRenderer" to obj("content" to obj("musicPlayButtonRenderer" to obj("playNavigationEndpoint" to play))))

    private fun flex(runs: JsonObject) = obj("musicResponsiveListItemFlexColumnRenderer" to obj("text" to runs))
    private fun fixed(runs: JsonObject) = obj("musicResponsiveListItemFixedColumnRenderer" to obj("text" to runs))

    private fun listItem(
        flexColumns: List<JsonObject>,
        thumbnailKey: String,
        nav: JsonObject?,
        menu: JsonObject?,
        fixedColumns: List<JsonObject>? = null,
        videoId: String? = null,
        setVideoId: String? = null,
        play: JsonObject? = null,
        explicit: Boolean = false,
    ) = obj(
        "badges" to explicitBadges(explicit),
        "fixedColumns" to fixedColumns,
        "flexColumns" to flexColumns.map(::flex),
        "thumbnail" to thumbnailRenderer(thumbnailKey),
        "menu" to menu,
        "playlistItemData" to videoId?.let { obj("playlistSetVideoId" to setVideoId, "videoId" to it) },
        "overlay" to play?.let(::overlay),
        "navigationEndpoint" to nav,
    )

    /** How a song row reads: with its kind first (search summary), or the plain columns of a list. */
    private enum class Style { SUMMARY, FILTERED, ALBUM, PLAYLIST }

    private fun songItem(s: Song, style: Style, playlistId: String? = null, index: Int? = null, setVideoId: String? = null): JsonObject {
        val play = watch(s.videoId, playlistId, index, type = s.musicVideoType, setVideoId = setVideoId)
        val artistRun = run(s.artist.name, artistNav(s.artist))
        val albumRun = s.album?.let { run(it.title, albumNav(it)) }
        val detail: List<JsonObject> = when {
            s.isVideo -> listOf(artistRun, run(views(s.views)), run(s.lengthText))
            else -> listOfNotNull(artistRun, albumRun, run(s.lengthText))
        }
        return when (style) {
            Style.SUMMARY -> listItem(
                listOf(runs(run(s.title, play)), runsOf(joined(listOf(run(if (s.isVideo) "Video" else "Song")) + detail))),
                s.videoId, null, songMenu(s), videoId = s.videoId, play = play, explicit = s.explicit,
            )
            Style.FILTERED -> listItem(
                listOf(runs(run(s.title, play)), runsOf(joined(detail))),
                s.videoId, null, songMenu(s), videoId = s.videoId, play = play, explicit = s.explicit,
            )
            Style.ALBUM -> listItem(
                listOf(runs(run(s.title, play)), runs(artistRun)),
                s.videoId, null, songMenu(s), fixedColumns = listOf(fixed(text(s.lengthText))), videoId = s.videoId, play = play, explicit = s.explicit,
            )
            Style.PLAYLIST -> listItem(
                listOf(runs(run(s.title, play)), runs(artistRun), if (albumRun != null) runs(albumRun) else obj("runs" to emptyList<Any>())),
                s.videoId, null, songMenu(s), fixedColumns = listOf(fixed(text(s.lengthText))), videoId = s.videoId,
                setVideoId = setVideoId, play = play, explicit = s.explicit,
            )
        }
    }

    private fun episodeItem(e: StandInCatalog.Episode, playlistId: String? = null, setVideoId: String? = null): JsonObject {
        val play = watch(e.videoId, playlistId, type = "MUSIC_VIDEO_TYPE_PODCAST_EPISODE", setVideoId = setVideoId)
        return listItem(
            listOf(runs(run(e.title, play)), runsOf(joined(listOf(run(e.publishedAt), run(e.show.title, browse(e.show.browseId, "MUSIC_PAGE_TYPE_PODCAST_SHOW_DETAIL_PAGE")))))),
            e.videoId, null, null, fixedColumns = listOf(fixed(text("%d:%02d".format(e.seconds / 60, e.seconds % 60)))),
            videoId = e.videoId, setVideoId = setVideoId, play = play,
        )
    }

    private fun artistItem(a: Artist, summary: Boolean) = listItem(
        listOf(text(a.name), runsOf(joined(listOfNotNull(if (summary) run("Artist") else null, run(a.subscribers))))),
        a.id, artistNav(a), artistMenu(a),
    )

    private fun albumItem(a: Album, summary: Boolean) = listItem(
        listOf(text(a.title), runsOf(joined(listOfNotNull(if (summary) run(a.type) else run(a.type), run(a.artist.name, artistNav(a.artist)), run(a.year.toString()))))),
        a.browseId, albumNav(a), collectionMenu(a.playlistId), play = watchPlaylist(a.playlistId),
        explicit = a.songs.any { it.explicit },
    )

    private fun playlistItem(p: Playlist, summary: Boolean) = listItem(
        listOf(text(p.title), runsOf(joined(listOfNotNull(if (summary) run("Playlist") else null, run(p.author), run(songCount(p.videoIds.size)))))),
        p.id, playlistNav(p.id), collectionMenu(p.id), play = watchPlaylist(p.id),
    )

    private fun podcastItem(p: StandInCatalog.PodcastShow, summary: Boolean) = listItem(
        listOf(text(p.title), runsOf(joined(listOfNotNull(if (summary) run("Podcast") else null, run(StandInCatalog.artist(p.channelId)!!.name))))),
        p.playlistId, browse(p.browseId, "MUSIC_PAGE_TYPE_PODCAST_SHOW_DETAIL_PAGE"), collectionMenu(p.playlistId), play = watchPlaylist(p.playlistId),
    )

    private fun twoRow(title: JsonObject, subtitle: JsonObject?, key: String, nav: JsonObject, menu: JsonObject?, play: JsonObject?, explicit: Boolean = false) = obj(
        "title" to title,
        "subtitle" to subtitle,
        "subtitleBadges" to explicitBadges(explicit),
        "menu" to menu,
        "thumbnailRenderer" to thumbnailRenderer(key),
        "navigationEndpoint" to nav,
        "thumbnailOverlay" to play?.let(::overlay),
    )

    private fun albumCard(a: Album) = twoRow(
        runs(run(a.title, albumNav(a))), runsOf(joined(listOf(run(a.type), run(a.artist.name, artistNav(a.artist)), run(a.year.toString())))),
        a.browseId, albumNav(a), collectionMenu(a.playlistId), watchPlaylist(a.playlistId), a.songs.any { it.explicit },
    )

    private fun playlistCard(id: String, title: String, author: String, count: Int) = twoRow(
        runs(run(title, playlistNav(id))), runsOf(joined(listOf(run("Playlist"), run(author), run(songCount(count))))),
        id, playlistNav(id), collectionMenu(id), watchPlaylist(id),
    )

    private fun artistCard(a: Artist) = twoRow(runs(run(a.name, artistNav(a))), text(a.subscribers), a.id, artistNav(a), artistMenu(a), null)

    private fun songCard(s: Song) = twoRow(
        runs(run(s.title, watch(s.videoId, type = s.musicVideoType))),
        runsOf(joined(listOf(run(s.artist.name, artistNav(s.artist)), run(views(s.views))))),
        s.videoId, watch(s.videoId, type = s.musicVideoType), songMenu(s), watch(s.videoId, type = s.musicVideoType), s.explicit,
    )

    private fun podcastCard(p: StandInCatalog.PodcastShow) = twoRow(
        runs(run(p.title, browse(p.browseId, "MUSIC_PAGE_TYPE_PODCAST_SHOW_DETAIL_PAGE"))),
        text(StandInCatalog.artist(p.channelId)!!.name), p.playlistId,
        browse(p.browseId, "MUSIC_PAGE_TYPE_PODCAST_SHOW_DETAIL_PAGE"), collectionMenu(p.playlistId), watchPlaylist(p.playlistId),
    )

    /** A list element in its wrapper, with the wrapped renderer's keys beside it (see the class comment). */
    private fun shelfEntry(item: JsonObject) = JsonObject(item + mapOf("musicResponsiveListItemRenderer" to item, "continuationItemRenderer" to j(null)))

    private fun gridEntry(card: JsonObject) = JsonObject(card + mapOf("musicTwoRowItemRenderer" to card))

    private fun continuations(token: String?, radio: Boolean = false) =
        token?.let { listOf(obj((if (radio) "nextRadioContinuationData" else "nextContinuationData") to obj("continuation" to it))) }

    private fun musicShelf(title: String?, items: List<JsonObject>, continuation: String? = null, bottom: JsonObject? = null) = obj(
        "musicShelfRenderer" to obj(
            "title" to title?.let { text(it) },
            "contents" to items.map(::shelfEntry),
            "continuations" to continuations(continuation),
            "bottomEndpoint" to bottom,
            "moreContentButton" to null,
        ),
    )

    private fun carousel(title: String, cards: List<JsonObject>? = null, listItems: List<JsonObject>? = null, buttons: List<JsonObject>? = null, more: JsonObject? = null) = obj(
        "musicCarouselShelfRenderer" to obj(
            "header" to obj(
                "musicCarouselShelfBasicHeaderRenderer" to obj(
                    "strapline" to null,
                    "title" to runs(run(title, more)),
                    "thumbnail" to null,
                    "moreContentButton" to more?.let {
                        obj("buttonRenderer" to obj("text" to text("More"), "navigationEndpoint" to it, "command" to it, "icon" to obj("iconType" to "MORE")))
                    },
                ),
            ),
            "contents" to (cards.orEmpty().map { obj("musicTwoRowItemRenderer" to it, "musicResponsiveListItemRenderer" to null, "musicNavigationButtonRenderer" to null) } +
                listItems.orEmpty().map { obj("musicTwoRowItemRenderer" to null, "musicResponsiveListItemRenderer" to it, "musicNavigationButtonRenderer" to null) } +
                buttons.orEmpty().map { obj("musicTwoRowItemRenderer" to null, "musicResponsiveListItemRenderer" to null, "musicNavigationButtonRenderer" to it) }),
            "itemSize" to if (listItems != null) "COLLECTION_STYLE_ITEM_SIZE_SMALL" else "COLLECTION_STYLE_ITEM_SIZE_MEDIUM",
            "numItemsPerColumn" to if (listItems != null) 4 else null,
        ),
    )

    private fun grid(title: String?, cards: List<JsonObject>) = obj(
        "gridRenderer" to obj(
            "header" to title?.let { obj("gridHeaderRenderer" to obj("title" to text(it))) },
            "items" to cards.map(::gridEntry),
            "continuations" to null,
        ),
    )

    private fun sectionList(contents: List<JsonObject>, continuation: String? = null) =
        obj("header" to null, "contents" to contents, "continuations" to continuations(continuation))

    private fun tab(title: String?, content: JsonObject?, endpoint: JsonObject? = null) =
        obj("tabRenderer" to obj("title" to title, "content" to content, "endpoint" to endpoint))

    private fun sectionTab(contents: List<JsonObject>, continuation: String? = null) =
        tab(null, obj("sectionListRenderer" to sectionList(contents, continuation), "musicQueueRenderer" to null))

    private fun browseResponse(
        single: List<JsonObject>? = null,
        singleContinuation: String? = null,
        twoColumn: Pair<List<JsonObject>, List<JsonObject>>? = null,
        header: JsonObject? = null,
        canonical: String? = null,
        sectionList: JsonObject? = null,
        continuationContents: JsonObject? = null,
        appended: List<JsonObject>? = null,
    ) = obj(
        "contents" to if (continuationContents != null) null else obj(
            "singleColumnBrowseResultsRenderer" to single?.let { obj("tabs" to listOf(sectionTab(it, singleContinuation))) },
            "sectionListRenderer" to sectionList,
            "twoColumnBrowseResultsRenderer" to twoColumn?.let { (tabContents, secondary) ->
                obj(
                    "tabs" to listOf(sectionTab(tabContents)),
                    "secondaryContents" to obj("sectionListRenderer" to sectionList(secondary)),
                )
            },
        ),
        "continuationContents" to continuationContents,
        "onResponseReceivedActions" to appended?.let {
            listOf(obj("appendContinuationItemsAction" to obj("continuationItems" to it.map(::shelfEntry))))
        },
        "header" to header,
        "microformat" to canonical?.let { obj("microformatDataRenderer" to obj("urlCanonical" to it)) },
        "responseContext" to responseContext,
        "background" to null,
    )

    private fun browseContinuation(
        sectionList: Pair<List<JsonObject>, String?>? = null,
        playlistShelf: Pair<List<JsonObject>, String?>? = null,
        musicShelf: Pair<List<JsonObject>, String?>? = null,
    ) = browseResponse(
        continuationContents = obj(
            "sectionListContinuation" to sectionList?.let { (c, t) -> obj("contents" to c, "continuations" to continuations(t)) },
            "musicPlaylistShelfContinuation" to playlistShelf?.let { (c, t) -> obj("contents" to c.map(::shelfEntry), "continuations" to continuations(t)) },
            "gridContinuation" to null,
            "musicShelfContinuation" to musicShelf?.let { (c, t) ->
                obj("title" to null, "contents" to c.map(::shelfEntry), "continuations" to continuations(t), "bottomEndpoint" to null, "moreContentButton" to null)
            },
        ),
        appended = (playlistShelf ?: musicShelf)?.first,
    )

    private fun responsiveHeader(title: String, subtitle: List<String>, second: List<String>, strapline: JsonObject?, key: String, playlistId: String?, description: String? = null) = obj(
        "musicResponsiveHeaderRenderer" to obj(
            "thumbnail" to thumbnailRenderer(key),
            "buttons" to listOfNotNull(
                playlistId?.let { obj("musicPlayButtonRenderer" to obj("playNavigationEndpoint" to watchPlaylist(it)), "menuRenderer" to null) },
                playlistId?.let { obj("musicPlayButtonRenderer" to null, "menuRenderer" to collectionMenu(it)["menuRenderer"]) },
            ),
            "title" to text(title),
            "subtitle" to runsOf(joined(subtitle.map { run(it) })),
            "secondSubtitle" to runsOf(joined(second.map { run(it) })),
            "straplineTextOne" to strapline,
            "description" to description?.let { obj("musicDescriptionShelfRenderer" to obj("header" to null, "description" to text(it))) },
        ),
    )

    // ---- search ----------------------------------------------------------------------------------

    private enum class Kind(val label: String, val prefix: String?) {
        SONGS("Songs", "EgWKAQIIA"), VIDEOS("Videos", "EgWKAQIQA"), ALBUMS("Albums", "EgWKAQIYA"), ARTISTS("Artists", "EgWKAQIgA"),
        FEATURED("Featured playlists", "EgeKAQQoAEAB"), COMMUNITY("Community playlists", "EgeKAQQoADgB"),
        PODCASTS("Podcasts", "EgWKAQJQA"), EPISODES("Episodes", "EgWKAQJIA");
        val params: String get() = FILTERS.getValue(this)
    }

    private fun results(kind: Kind, query: String, summary: Boolean): List<JsonObject> {
        val style = if (summary) Style.SUMMARY else Style.FILTERED
        return when (kind) {
            Kind.SONGS -> StandInCatalog.searchSongs(query, false).map { songItem(it, style) }
            Kind.VIDEOS -> StandInCatalog.searchSongs(query, true).map { songItem(it, style) }
            Kind.ALBUMS -> StandInCatalog.searchAlbums(query).map { albumItem(it, summary) }
            Kind.ARTISTS -> StandInCatalog.searchArtists(query).map { artistItem(it, summary) }
            Kind.FEATURED, Kind.COMMUNITY -> StandInCatalog.searchPlaylists(query).map { playlistItem(it, summary) }
            Kind.PODCASTS -> StandInCatalog.searchPodcasts(query).map { podcastItem(it, summary) }
            Kind.EPISODES -> StandInCatalog.searchEpisodes(query).map { episodeItem(it) }
        }
    }

    private fun continuationToken(r: Request, body: JsonObject) =
        r.query("continuation") ?: r.query("ctoken") ?: body.str("continuation")

    private fun search(r: Request, body: JsonObject): JsonObject {
        val continuation = continuationToken(r, body)
        if (continuation != null) {
            val (_, kindName, query, offset) = untoken(continuation)?.takeIf { it.size == 4 && it[0] == "search" } ?: return obj("error" to "bad token")
            val kind = Kind.valueOf(kindName)
            val (page, next) = page(results(kind, query, false), offset.toInt(), SEARCH_PAGE) { token("search", kind.name, query, it) }
            return obj(
                "contents" to null,
                "continuationContents" to obj(
                    "musicShelfContinuation" to obj("contents" to page.map(::shelfEntry), "continuations" to (continuations(next) ?: emptyList<Any>())),
                ),
                "responseContext" to responseContext,
            )
        }
        val query = body.str("query").orEmpty()
        val params = body.str("params")?.replace("%3D", "=")
        val kind = params?.let { p -> Kind.values().firstOrNull { p.startsWith(it.prefix!!) } }
        val sections: List<JsonObject> = if (kind != null) {
            val all = results(kind, query, false)
            if (all.isEmpty()) emptyList() else {
                val (page, next) = page(all, 0, SEARCH_PAGE) { token("search", kind.name, query, it) }
                listOf(musicShelf(null, page, next))
            }
        } else {
            val top = topResult(query)
            listOfNotNull(top) + Kind.values().mapNotNull { k ->
                results(k, query, true).take(3).takeIf { it.isNotEmpty() }?.let { musicShelf(k.label, it, bottom = searchNav(query, k.params)) }
            }
        }
        val chips = Kind.values().map { k ->
            obj("chipCloudChipRenderer" to obj(
                "isSelected" to (k == kind), "navigationEndpoint" to searchNav(query, k.params), "onDeselectedCommand" to searchNav(query, null),
                "text" to text(k.label), "uniqueId" to k.label,
            ))
        }
        return obj(
            "contents" to obj(
                "tabbedSearchResultsRenderer" to obj(
                    "tabs" to listOf(
                        tab("YT Music", obj(
                            "sectionListRenderer" to obj("header" to obj("chipCloudRenderer" to obj("chips" to chips)), "contents" to sections, "continuations" to null),
                            "musicQueueRenderer" to null,
                        )),
                    ),
                ),
            ),
            "continuationContents" to null,
            "responseContext" to responseContext,
        )
    }

    private fun topResult(query: String): JsonObject? {
        val song = StandInCatalog.searchSongs(query, false).firstOrNull()
        val artist = StandInCatalog.searchArtists(query).firstOrNull()
        val album = StandInCatalog.searchAlbums(query).firstOrNull()
        val best = listOfNotNull(
            song?.let { Triple(StandInCatalog.score(query, it.title), "song", it) },
            artist?.let { Triple(StandInCatalog.score(query, it.name), "artist", it) },
            album?.let { Triple(StandInCatalog.score(query, it.title), "album", it) },
        ).maxByOrNull { it.first } ?: return null
        val (title, subtitle, key, nav) = when (val v = best.third) {
            is Song -> Quad(run(v.title, watch(v.videoId)), runsOf(joined(listOf(run("Song"), run(v.artist.name, artistNav(v.artist)), run(v.lengthText)))), v.videoId, watch(v.videoId, type = v.musicVideoType))
            is Artist -> Quad(run(v.name, artistNav(v)), runsOf(joined(listOf(run("Artist"), run(v.subscribers)))), v.id, artistNav(v))
            is Album -> Quad(run(v.title, albumNav(v)), runsOf(joined(listOf(run(v.type), run(v.artist.name, artistNav(v.artist)), run(v.year.toString())))), v.browseId, albumNav(v))
            else -> return null
        }
        return obj(
            "musicCardShelfRenderer" to obj(
                "title" to runs(title),
                "subtitle" to subtitle,
                "thumbnail" to thumbnailRenderer(key),
                "header" to obj("musicCardShelfHeaderBasicRenderer" to obj("title" to text("Top result"))),
                "contents" to null,
                "buttons" to null,
                "onTap" to nav,
            ),
        )
    }

    private data class Quad(val a: JsonObject, val b: JsonObject, val c: String, val d: JsonObject)

    private fun <T> page(all: List<T>, offset: Int, size: Int, next: (Int) -> String): Pair<List<T>, String?> {
        val page = all.drop(offset).take(size)
        return page to (offset + size).takeIf { it < all.size }?.let(next)
    }

    private fun suggestions(body: JsonObject): JsonObject {
        val input = body.str("input").orEmpty()
        val texts = (StandInCatalog.songs.map { it.title } + StandInCatalog.artists.map { it.name } + StandInCatalog.albums.map { it.title })
            .distinct().filter { StandInCatalog.score(input, it) > 0 }.take(5)
        val items = StandInCatalog.searchSongs(input, false).take(2).map { songItem(it, Style.SUMMARY) } +
            StandInCatalog.searchArtists(input).take(1).map { artistItem(it, true) }
        return obj(
            "contents" to listOf(
                obj("searchSuggestionsSectionRenderer" to obj("contents" to texts.map { t ->
                    val lower = t.lowercase()
                    val typed = if (lower.startsWith(input.lowercase())) t.take(input.length) else ""
                    obj("searchSuggestionRenderer" to obj(
                        "suggestion" to obj("runs" to listOfNotNull(typed.takeIf { it.isNotEmpty() }?.let { obj("text" to it, "bold" to true) }, obj("text" to t.drop(typed.length)))),
                        "navigationEndpoint" to searchNav(lower, null),
                    ))
                })),
                obj("searchSuggestionsSectionRenderer" to obj("contents" to items.map { obj("musicResponsiveListItemRenderer" to it) })),
            ),
            "responseContext" to responseContext,
        )
    }

    // ---- browse ----------------------------------------------------------------------------------

    private fun browse(r: Request, body: JsonObject): JsonObject? {
        val continuation = continuationToken(r, body)
        if (continuation != null) return browseNext(continuation)
        val id = body.str("browseId") ?: return null
        val params = body.str("params")
        return when {
            id == "FEmusic_home" -> home(0)
            id == "FEmusic_explore" -> explore()
            id == "FEmusic_new_releases_albums" || id == "FEmusic_new_releases" -> newReleases()
            id == "FEmusic_charts" -> charts()
            id == "FEmusic_moods_and_genres" -> moods()
            id == "FEmusic_moods_and_genres_category" -> moodCategory(params)
            id == "FEmusic_liked_playlists" -> libraryPlaylists()
            id == "FEmusic_liked_albums" -> libraryAlbums()
            id == "FEmusic_library_corpus_artists" || id == "FEmusic_library_corpus_track_artists" -> libraryArtists()
            id == "FEmusic_liked_videos" -> playlistPage("LM", 0)
            id == "FEmusic_history" -> historyPage()
            id.startsWith("MPREb_") -> StandInCatalog.album(id)?.let(::albumPage)
            id.startsWith("MPLYt") -> lyricsPage(id.substringAfter('_'))
            id.startsWith("MPTRt") -> relatedPage(id.substringAfter('_'))
            id.startsWith("MPSP") -> StandInCatalog.podcastByBrowseId(id)?.let(::podcastPage)
            id.startsWith("UC") -> StandInCatalog.artist(id)?.let(::artistPage)
            id.startsWith("VL") -> playlistPage(id.removePrefix("VL"), 0)
            else -> playlistPage(id, 0)
        }
    }

    private fun browseNext(token: String): JsonObject? {
        val parts = untoken(token) ?: return null
        return when (parts[0]) {
            "home" -> home(parts[1].toInt())
            "playlist" -> playlistPage(parts[1], parts[2].toInt())
            else -> null
        }
    }

    private fun home(pageIndex: Int): JsonObject {
        val pages = listOf(
            listOf(
                carousel("Quick picks", listItems = StandInCatalog.songs.filter { !it.isVideo }.sortedByDescending { it.views }.map { songItem(it, Style.FILTERED) }),
                carousel("Albums for you", cards = StandInCatalog.albums.map(::albumCard)),
            ),
            listOf(
                carousel("Recommended artists", cards = StandInCatalog.artists.filter { !it.isPodcastChannel }.map(::artistCard)),
                carousel("Mixed for you", cards = StandInCatalog.playlists.map { playlistCard(it.id, it.title, it.author, it.videoIds.size) }),
            ),
            listOf(
                carousel("Music videos for you", cards = StandInCatalog.songs.filter { it.isVideo }.map(::songCard)),
                carousel("Podcasts for you", cards = StandInCatalog.podcasts.map(::podcastCard)),
            ),
        )
        val next = (pageIndex + 1).takeIf { it < pages.size }?.let { token("home", it) }
        return if (pageIndex == 0) browseResponse(single = pages[0], singleContinuation = next)
        else browseContinuation(sectionList = pages[pageIndex] to next)
    }

    private fun explore() = browseResponse(
        single = listOf(
            carousel("New albums & singles", cards = newestAlbums().map(::albumCard), more = browse("FEmusic_new_releases_albums", "MUSIC_PAGE_TYPE_NEW_RELEASES")),
            carousel("Moods & genres", buttons = genreButtons(), more = browse("FEmusic_moods_and_genres", "MUSIC_PAGE_TYPE_MOODS_AND_GENRES")),
            carousel("Trending", listItems = topSongs().map { songItem(it, Style.FILTERED) }, more = browse("FEmusic_charts", "MUSIC_PAGE_TYPE_CHARTS")),
        ),
    )

    private fun newestAlbums() = StandInCatalog.albums.sortedByDescending { it.uploadDate }
    private fun topSongs() = StandInCatalog.songs.filter { !it.isVideo }.sortedByDescending { it.views }

    private fun newReleases() = browseResponse(single = listOf(grid("New releases", newestAlbums().map(::albumCard))))

    private fun charts() = browseResponse(
        single = listOf(
            carousel("Top songs", listItems = topSongs().mapIndexed { i, s -> songItem(s, Style.FILTERED, index = i) }),
            carousel("Top music videos", cards = StandInCatalog.songs.filter { it.isVideo }.sortedByDescending { it.views }.map(::songCard)),
            carousel("Top artists", listItems = StandInCatalog.artists.filter { !it.isPodcastChannel }
                .sortedByDescending { a -> StandInCatalog.songs.filter { it.artistId == a.id }.sumOf { it.views } }
                .map { artistItem(it, false) }),
        ),
    )

    private fun genreButtons() = StandInCatalog.genres.map { g ->
        obj(
            "buttonText" to text(g.title),
            "solid" to obj("leftStripeColor" to 4281545523L + g.id),
            "iconStyle" to null,
            "clickCommand" to browse("FEmusic_moods_and_genres_category", "MUSIC_PAGE_TYPE_NAVIGATION_BUTTON", params = token("genre", g.id)),
        )
    }

    private fun moods() = browseResponse(
        single = listOf(obj("gridRenderer" to obj(
            "header" to obj("gridHeaderRenderer" to obj("title" to text("Genres"))),
            "items" to genreButtons().map { obj("musicNavigationButtonRenderer" to it) },
            "continuations" to null,
        ))),
    )

    private fun moodCategory(params: String?): JsonObject? {
        val id = untoken(params)?.takeIf { it[0] == "genre" }?.get(1)?.toIntOrNull() ?: return null
        val genre = StandInCatalog.genres.firstOrNull { it.id == id } ?: return null
        val albums = StandInCatalog.albums.filter { it.artistId in genre.artistIds }
        val songs = StandInCatalog.songs.filter { it.artistId in genre.artistIds && !it.isVideo }
        return browseResponse(
            single = listOf(
                carousel("${genre.title} albums", cards = albums.map(::albumCard)),
                carousel("${genre.title} songs", listItems = songs.map { songItem(it, Style.FILTERED) }),
            ),
            header = obj("musicHeaderRenderer" to obj("title" to text(genre.title), "foregroundThumbnail" to thumbnailRenderer("genre-${genre.id}"), "thumbnail" to null)),
        )
    }

    private fun libraryPlaylists(): JsonObject {
        val cards = synchronized(library) {
            listOf(playlistCard("LM", "Liked Music", library.accountName, library.likedSongs.size)) +
                library.ownPlaylists.values.map { playlistCard(it.id, it.title, library.accountName, it.entries.size) } +
                library.likedPlaylists.mapNotNull { StandInCatalog.playlist(it) }.map { playlistCard(it.id, it.title, it.author, it.videoIds.size) }
        }
        return browseResponse(single = listOf(grid(null, cards)))
    }

    private fun libraryAlbums(): JsonObject {
        val albums = synchronized(library) { library.likedPlaylists.mapNotNull(StandInCatalog::albumByPlaylist) }
        return browseResponse(single = listOf(grid(null, albums.map(::albumCard))))
    }

    private fun libraryArtists(): JsonObject {
        val artists = synchronized(library) { library.subscriptions.mapNotNull(StandInCatalog::artist) }
        return browseResponse(single = listOf(musicShelf(null, artists.map { artistItem(it, false) })))
    }

    private fun historyPage(): JsonObject {
        val items = synchronized(history) { history.toList() }.mapNotNull { id ->
            StandInCatalog.song(id)?.let { songItem(it, Style.FILTERED) } ?: StandInCatalog.episode(id)?.let { episodeItem(it) }
        }
        return browseResponse(single = listOf(musicShelf("Today", items)))
    }

    private fun albumPage(a: Album): JsonObject {
        val songs = a.songs
        val seconds = songs.sumOf { it.seconds }
        return browseResponse(
            twoColumn = listOf(
                responsiveHeader(a.title, listOf(a.type, a.year.toString()), listOf(songCount(songs.size), "$seconds seconds"),
                    runs(run(a.artist.name, artistNav(a.artist))), a.browseId, a.playlistId, "${a.title} by ${a.artist.name}."),
            ) to listOf(musicShelf(null, songs.mapIndexed { i, s -> songItem(s, Style.ALBUM, a.playlistId, i) })),
            canonical = "https://music.youtube.com/playlist?list=${a.playlistId}",
        )
    }

    private fun artistPage(a: Artist): JsonObject {
        val subscribed = synchronized(library) { a.id in library.subscriptions }
        val songs = StandInCatalog.songs.filter { it.artistId == a.id && !it.isVideo }.sortedByDescending { it.views }
        val videos = StandInCatalog.songs.filter { it.artistId == a.id && it.isVideo }
        val albums = StandInCatalog.albums.filter { it.artistId == a.id && it.type == "Album" }
        val singles = StandInCatalog.albums.filter { it.artistId == a.id && it.type == "Single" }
        val shows = StandInCatalog.podcasts.filter { it.channelId == a.id }
        val songsPlaylist = artistSongsPlaylist(a)
        val sections = listOfNotNull(
            songs.takeIf { it.isNotEmpty() }?.let {
                musicShelf("Top songs", it.take(5).map { s -> songItem(s, Style.FILTERED) }, bottom = playlistNav(songsPlaylist))
            },
            albums.takeIf { it.isNotEmpty() }?.let { carousel("Albums", cards = it.map(::albumCard)) },
            singles.takeIf { it.isNotEmpty() }?.let { carousel("Singles", cards = it.map(::albumCard)) },
            videos.takeIf { it.isNotEmpty() }?.let { carousel("Videos", cards = it.map(::songCard)) },
            shows.takeIf { it.isNotEmpty() }?.let { carousel("Podcasts", cards = it.map(::podcastCard)) },
            obj("musicDescriptionShelfRenderer" to obj("header" to text("About"), "description" to text(a.description))),
        )
        val header = obj(
            "title" to text(a.name),
            "foregroundThumbnail" to thumbnailRenderer(a.id),
            "thumbnail" to thumbnailRenderer(a.id),
            "description" to text(a.description),
            "playButton" to obj("buttonRenderer" to obj("icon" to obj("iconType" to "MUSIC_SHUFFLE"), "navigationEndpoint" to watchPlaylist("RDAO${a.id}", SHUFFLE_PARAMS))),
            "startRadioButton" to obj("buttonRenderer" to obj("icon" to obj("iconType" to "MIX"), "navigationEndpoint" to watchPlaylist("RDEM${a.id}", RADIO_PARAMS))),
            "subscriptionButton" to obj("subscribeButtonRenderer" to obj(
                "subscribed" to subscribed, "channelId" to a.id, "subscriberCountText" to text(a.subscribers.substringBefore(' ')),
            )),
            "menu" to artistMenu(a),
        )
        return browseResponse(
            single = sections,
            header = obj("musicImmersiveHeaderRenderer" to header),
            canonical = "https://music.youtube.com/channel/${a.id}",
        )
    }

    private fun artistSongsPlaylist(a: Artist) = ("PLsongs" + a.id.drop(2)).take(34).padEnd(34, '0')

    /** The rows of a playlist: (setVideoId, videoId), its title, author and whether it is the user's. */
    private class PlaylistRows(val title: String, val author: String, val rows: List<Pair<String?, String>>, val own: Boolean, val description: String)

    private fun playlistRows(id: String): PlaylistRows? {
        StandInCatalog.playlist(id)?.let { p -> return PlaylistRows(p.title, p.author, p.videoIds.mapIndexed { i, v -> "SV${p.id.substring(2, 8)}$i" to v }, false, p.description) }
        StandInCatalog.albumByPlaylist(id)?.let { a -> return PlaylistRows(a.title, a.artist.name, a.songs.map { null to it.videoId }, false, "") }
        StandInCatalog.podcasts.firstOrNull { it.playlistId == id }?.let { p -> return PlaylistRows(p.title, StandInCatalog.artist(p.channelId)!!.name, p.episodes.map { null to it.videoId }, false, p.description) }
        StandInCatalog.artists.firstOrNull { artistSongsPlaylist(it) == id }?.let { a ->
            return PlaylistRows("${a.name}: songs", a.name, StandInCatalog.songs.filter { it.artistId == a.id && !it.isVideo }.map { null to it.videoId }, false, "")
        }
        val own = synchronized(library) {
            library.entries(id)?.let { rows ->
                val title = when (id) { "LM" -> "Liked Music"; "SE" -> "Episodes for later"; else -> library.ownPlaylists[id]?.title ?: id }
                PlaylistRows(title, library.accountName, rows.map { it.first to it.second }, true, library.ownPlaylists[id]?.description.orEmpty())
            }
        }
        return own
    }

    private fun playlistPage(id: String, offset: Int): JsonObject? {
        val p = playlistRows(id) ?: return null
        val items = p.rows.mapIndexedNotNull { i, (setId, videoId) ->
            StandInCatalog.song(videoId)?.let { songItem(it, Style.PLAYLIST, id, i, setId) }
                ?: StandInCatalog.episode(videoId)?.let { episodeItem(it, id, setId) }
        }
        val (page, next) = page(items, offset, PLAYLIST_PAGE) { token("playlist", id, it) }
        if (offset > 0) return browseContinuation(playlistShelf = page to next)
        val seconds = p.rows.sumOf { StandInCatalog.playable(it.second)?.seconds ?: 0 }
        val shelf = obj(
            "musicPlaylistShelfRenderer" to obj(
                "playlistId" to id,
                "contents" to page.map(::shelfEntry),
                "collapsedItemCount" to 0,
                "continuations" to continuations(next),
            ),
        )
        val header = responsiveHeader(p.title, listOf("Playlist", if (p.own) "Private" else "Public"), listOf(songCount(p.rows.size), "$seconds seconds"),
            text(p.author), id, id, p.description.ifEmpty { null })
        return browseResponse(
            twoColumn = listOf(header) to listOf(shelf),
            canonical = "https://music.youtube.com/playlist?list=$id",
        )
    }

    private fun podcastPage(p: StandInCatalog.PodcastShow) = browseResponse(
        twoColumn = listOf(
            responsiveHeader(p.title, listOf("Podcast"), listOf("${p.episodes.size} episodes"),
                runs(run(StandInCatalog.artist(p.channelId)!!.name, browse(p.channelId, "MUSIC_PAGE_TYPE_USER_CHANNEL"))), p.playlistId, p.playlistId, p.description),
        ) to listOf(musicShelf("Episodes", p.episodes.map { episodeItem(it, p.playlistId) })),
        canonical = "https://music.youtube.com/playlist?list=${p.playlistId}",
    )

    private fun lyricsPage(videoId: String): JsonObject? {
        val p = StandInCatalog.song(videoId)?.let { StandInCatalog.playable(it.videoId) } ?: return browseResponse(sectionList = sectionList(emptyList()))
        return browseResponse(
            sectionList = sectionList(listOf(obj("musicDescriptionShelfRenderer" to obj(
                "header" to null,
                "description" to text(StandInCatalog.plainLyrics(p)),
                "footer" to text("Source: Stand-in Lyrics"),
            )))),
        )
    }

    private fun relatedPage(videoId: String): JsonObject? {
        val song = StandInCatalog.song(videoId) ?: return null
        val others = radioOrder(song.videoId).drop(1).mapNotNull(StandInCatalog::song)
        return browseResponse(
            sectionList = sectionList(listOf(
                carousel("You might also like", listItems = others.take(8).map { songItem(it, Style.FILTERED) }),
                carousel("Recommended playlists", cards = StandInCatalog.playlists.filter { song.videoId in it.videoIds }.map { playlistCard(it.id, it.title, it.author, it.videoIds.size) }),
                carousel("Similar artists", cards = StandInCatalog.artists.filter { it.id != song.artistId && !it.isPodcastChannel }.map(::artistCard)),
            )),
        )
    }

    // ---- next / queue ----------------------------------------------------------------------------

    /** A radio from [seed]: the seed, then its artist's songs, then its album mates, then the rest. */
    private fun radioOrder(seed: String): List<String> {
        val s = StandInCatalog.song(seed) ?: return listOfNotNull(StandInCatalog.episode(seed)?.videoId) +
            StandInCatalog.episodes.map { it.videoId }.filter { it != seed }
        val rest = StandInCatalog.songs.filter { it.videoId != seed && !it.isVideo }
        return listOf(seed) + rest.sortedWith(compareBy<Song>({ it.artistId != s.artistId }, { it.albumBrowseId != s.albumBrowseId })).map { it.videoId }
    }

    /** The queue a playlist id stands for (radio ids included), or null for an unknown one. */
    private fun queueFor(playlistId: String?, videoId: String?): Pair<String, List<String>>? {
        val id = playlistId?.removePrefix("VL")
        return when {
            id == null -> videoId?.let { "Radio" to radioOrder(it) }
            id.startsWith("RDAMVM") -> (id.removePrefix("RDAMVM").ifEmpty { null } ?: videoId)?.let { "Radio" to radioOrder(it) }
            id.startsWith("RDAMPL") -> playlistRows(id.removePrefix("RDAMPL"))?.let { p ->
                val ids = p.rows.map { it.second }
                "${p.title} radio" to (ids + StandInCatalog.songs.filter { !it.isVideo }.map { it.videoId }.filter { it !in ids })
            }
            id.startsWith("RDEM") || id.startsWith("RDAO") -> StandInCatalog.artist(id.drop(4))?.let { a ->
                val own = StandInCatalog.songs.filter { it.artistId == a.id && !it.isVideo }.map { it.videoId }
                "${a.name} radio" to (if (id.startsWith("RDAO")) own else own + StandInCatalog.songs.filter { it.artistId != a.id && !it.isVideo }.map { it.videoId })
            }
            else -> playlistRows(id)?.let { p -> p.title to p.rows.map { it.second } }
                ?: videoId?.takeIf { id.startsWith("RD") }?.let { "Radio" to radioOrder(it) }
        }
    }

    private fun panelVideo(videoId: String, playlistId: String?, index: Int, selected: Boolean, setVideoId: String? = null): JsonObject? {
        val song = StandInCatalog.song(videoId)
        val p = StandInCatalog.playable(videoId) ?: return null
        val type = song?.musicVideoType ?: "MUSIC_VIDEO_TYPE_PODCAST_EPISODE"
        val byline = if (song != null) joined(listOfNotNull(run(song.artist.name, artistNav(song.artist)), song.album?.let { run(it.title, albumNav(it)) }, song.album?.let { run(it.year.toString()) }))
        else listOf(run(p.author))
        return obj(
            "title" to text(p.title),
            "lengthText" to text("%d:%02d".format(p.seconds / 60, p.seconds % 60)),
            "longBylineText" to runsOf(byline),
            "shortBylineText" to runs(byline.first()),
            "badges" to explicitBadges(song?.explicit == true),
            "videoId" to videoId,
            "playlistSetVideoId" to setVideoId,
            "selected" to selected,
            "thumbnail" to thumbnails(videoId),
            "unplayableText" to null,
            "menu" to song?.let(::songMenu),
            "navigationEndpoint" to watch(videoId, playlistId, index, type = type, setVideoId = setVideoId),
        )
    }

    private fun next(body: JsonObject): JsonObject? {
        body.str("continuation")?.let { t ->
            val parts = untoken(t)?.takeIf { it.size == 5 && it[0] == "queue" } ?: return null
            val (_, playlistId, videoId, offsetText, params) = parts
            val (title, ids) = queueFor(playlistId, videoId) ?: return null
            val (panel, _) = panel(title, playlistId, videoId, ordered(ids, params.ifEmpty { null }), offsetText.toInt(), params.ifEmpty { null }, null)
            return obj("contents" to null, "continuationContents" to obj("playlistPanelContinuation" to panel), "currentVideoEndpoint" to null, "responseContext" to responseContext)
        }
        val playlistId = body.str("playlistId")
        val params = body.str("params")
        val queue = queueFor(playlistId, body.str("videoId")) ?: return null
        val ids = ordered(queue.second, params)
        val videoId = body.str("videoId") ?: ids.getOrElse(body.int("index") ?: 0) { ids.firstOrNull() } ?: return null
        val p = StandInCatalog.playable(videoId) ?: return null
        val current = ids.indexOf(videoId).takeIf { it >= 0 } ?: body.int("index") ?: 0
        val effectiveId = playlistId?.removePrefix("VL") ?: "RDAMVM$videoId"
        val (panel, _) = panel(queue.first, effectiveId, videoId, ids, 0, params, current)
        val song = StandInCatalog.song(videoId)
        val tabs = listOf(
            tab("Up next", obj("sectionListRenderer" to null, "musicQueueRenderer" to obj("content" to obj("playlistPanelRenderer" to panel), "header" to null))),
            tab("Lyrics", null, browse("MPLYt_$videoId", "MUSIC_PAGE_TYPE_TRACK_LYRICS").takeIf { song != null }),
            tab("Related", null, browse("MPTRt_$videoId", "MUSIC_PAGE_TYPE_TRACK_RELATED")),
        )
        return obj(
            "contents" to obj(
                "singleColumnMusicWatchNextResultsRenderer" to obj("tabbedRenderer" to obj("watchNextTabbedResultsRenderer" to obj("tabs" to tabs))),
                "twoColumnWatchNextResults" to watchInfo(p),
            ),
            "continuationContents" to null,
            "currentVideoEndpoint" to watch(videoId, effectiveId, current, params, song?.musicVideoType ?: "MUSIC_VIDEO_TYPE_PODCAST_EPISODE"),
            "responseContext" to responseContext,
        )
    }

    /** [ids] in play order: rotated so a shuffle (the shuffle params) gives a fixed, different order. */
    private fun ordered(ids: List<String>, params: String?): List<String> =
        if (params?.replace("%3D", "=") == SHUFFLE_PARAMS.replace("%3D", "=")) ids.indices.map { ids[(it * 5 + 3) % ids.size] }.distinct().let { o -> o + ids.filter { it !in o } } else ids

    private fun panel(title: String, playlistId: String, videoId: String, ids: List<String>, offset: Int, params: String?, current: Int?): Pair<JsonObject, String?> {
        val radio = playlistId.startsWith("RD")
        val slice = ids.drop(offset).take(QUEUE_PAGE)
        val next = (offset + QUEUE_PAGE).takeIf { it < ids.size }?.let { token("queue", playlistId, videoId, it, params.orEmpty()) }
        val rows = playlistRows(playlistId)?.rows
        val contents = slice.mapIndexedNotNull { i, id ->
            val index = offset + i
            panelVideo(id, playlistId, index, index == current, rows?.firstOrNull { it.second == id }?.first)?.let {
                obj("playlistPanelVideoRenderer" to it, "automixPreviewVideoRenderer" to null, "playlistPanelVideoWrapperRenderer" to null)
            }
        }
        return obj(
            "title" to title,
            "titleText" to text(title),
            "shortBylineText" to null,
            "contents" to contents,
            "currentIndex" to current,
            "isInfinite" to radio,
            "numItemsToShow" to QUEUE_PAGE,
            "playlistId" to playlistId,
            "continuations" to continuations(next, radio),
        ) to next
    }

    private fun watchInfo(p: StandInCatalog.Playable): JsonObject {
        val artist = StandInCatalog.artist(p.channelId)!!
        return obj(
            "results" to obj("results" to obj("contents" to listOf(
                obj("videoPrimaryInfoRenderer" to obj(
                    "title" to obj("runs" to listOf(obj("text" to p.title))),
                    "viewCount" to obj("videoViewCountRenderer" to obj("viewCount" to obj("simpleText" to "%,d views".format(p.views)))),
                    "dateText" to obj("runs" to listOf(obj("text" to (StandInCatalog.song(p.videoId)?.uploadDate ?: StandInCatalog.episode(p.videoId)?.publishedAt)))),
                )),
                obj("videoSecondaryInfoRenderer" to obj(
                    "owner" to obj("videoOwnerRenderer" to obj(
                        "thumbnail" to thumbnails(artist.id),
                        "subscriberCountText" to obj("simpleText" to artist.subscribers),
                        "title" to obj("runs" to listOf(obj("text" to artist.name))),
                        "navigationEndpoint" to browse(artist.id, "MUSIC_PAGE_TYPE_ARTIST"),
                    )),
                    "attributedDescription" to obj("content" to "${p.title} by ${p.author}. Stand-in catalog."),
                )),
            ))),
        )
    }

    private fun getQueue(body: JsonObject): JsonObject? {
        val ids = body["videoIds"]?.let { v -> (v as? JsonArray)?.mapNotNull { it.jsonPrimitive.contentOrNull } }
            ?: body.str("playlistId")?.let { queueFor(it, null)?.second } ?: return null
        return obj(
            "queueDatas" to ids.mapIndexedNotNull { i, id ->
                panelVideo(id, body.str("playlistId"), i, false)?.let { obj("content" to obj("playlistPanelVideoRenderer" to it)) }
            },
            "responseContext" to responseContext,
        )
    }

    // ---- player ----------------------------------------------------------------------------------

    private fun player(body: JsonObject): JsonObject {
        val videoId = body.str("videoId").orEmpty()
        val p = StandInCatalog.playable(videoId)
            ?: return obj(
                "responseContext" to responseContext,
                "playabilityStatus" to obj("status" to "ERROR", "reason" to "Video unavailable"),
                "playerConfig" to null, "streamingData" to null, "videoDetails" to null, "playbackTracking" to null,
            )
        // Watch history is recorded here when the player endpoint is called, and the s.youtube.com
        // tracking URLs are answered with 204 without recording anything. YouTube Music instead
        // records history from the playback tracking pings the client sends.
        synchronized(history) { history.remove(videoId); history.addFirst(videoId) }
        val audio = StandInCatalog.audio(videoId)!!
        val expire = System.currentTimeMillis() / 1000 + 21_540
        val client = body["context"]?.jsonObject?.get("client")?.jsonObject?.str("clientName") ?: "WEB_REMIX"
        val mediaUrl = server.url(
            StandInServer.MEDIA_HOST,
            "/videoplayback?id=$videoId&itag=$ITAG&source=standin&mime=audio%2Fwav&clen=${audio.size}&dur=${p.seconds}.000&expire=$expire&c=$client",
        )
        val bitrate = StandInCatalog.SAMPLE_RATE * 16
        val song = StandInCatalog.song(videoId)
        // The streaming data holds only one adaptive format: mono 16-bit WAV at the catalog sample
        // rate, with a plain URL. The loudness is fixed for every track. YouTube lists several
        // adaptive audio and video formats in MP4 or WebM, and its loudness values vary per track.
        return obj(
            "responseContext" to responseContext,
            "playabilityStatus" to obj("status" to "OK", "reason" to null, "playableInEmbed" to true),
            "playerConfig" to obj("audioConfig" to obj("loudnessDb" to -6.5, "perceptualLoudnessDb" to -20.5)),
            "streamingData" to obj(
                "formats" to null,
                "adaptiveFormats" to listOf(
                    obj(
                        "itag" to ITAG,
                        "url" to mediaUrl,
                        "mimeType" to "audio/wav; codecs=\"1\"",
                        "bitrate" to bitrate,
                        "contentLength" to audio.size.toString(),
                        "quality" to "tiny",
                        "averageBitrate" to bitrate,
                        "audioQuality" to "AUDIO_QUALITY_MEDIUM",
                        "approxDurationMs" to (p.seconds * 1000L).toString(),
                        "audioSampleRate" to StandInCatalog.SAMPLE_RATE.toString(),
                        "audioChannels" to 1,
                        "loudnessDb" to -6.5,
                        "lastModified" to "1700000000000000",
                    ),
                ),
                "expiresInSeconds" to "21540",
            ),
            "videoDetails" to obj(
                "videoId" to videoId,
                "title" to p.title,
                "author" to p.author,
                "channelId" to p.channelId,
                "lengthSeconds" to p.seconds.toString(),
                "musicVideoType" to (song?.musicVideoType ?: "MUSIC_VIDEO_TYPE_PODCAST_EPISODE"),
                "viewCount" to p.views.toString(),
                "thumbnail" to thumbnails(videoId),
            ),
            "playbackTracking" to obj(
                "videostatsPlaybackUrl" to obj("baseUrl" to "https://s.youtube.com/api/stats/playback?docid=$videoId&ei=standin&cpn=standin"),
                "videostatsWatchtimeUrl" to obj("baseUrl" to "https://s.youtube.com/api/stats/watchtime?docid=$videoId&ei=standin"),
                "atrUrl" to obj("baseUrl" to "https://s.youtube.com/api/stats/atr?docid=$videoId&ei=standin"),
            ),
        )
    }

    // ---- account writes --------------------------------------------------------------------------

    private fun like(body: JsonObject, like: Boolean): JsonObject {
        val target = body["target"]?.jsonObject
        library.like(target?.str("videoId"), target?.str("playlistId"), like)
        return obj("responseContext" to responseContext, "actions" to emptyList<Any>())
    }

    private fun subscribe(body: JsonObject, subscribe: Boolean): JsonObject {
        val ids = (body["channelIds"] as? JsonArray)?.mapNotNull { it.jsonPrimitive.contentOrNull }.orEmpty()
        synchronized(library) { ids.forEach { if (subscribe) library.subscriptions.add(it) else library.subscriptions.remove(it) } }
        return obj("responseContext" to responseContext, "actions" to emptyList<Any>())
    }

    private fun createPlaylist(body: JsonObject): JsonObject {
        val ids = (body["videoIds"] as? JsonArray)?.mapNotNull { it.jsonPrimitive.contentOrNull }.orEmpty()
        val source = body.str("sourcePlaylistId")?.let { s -> playlistRows(s.removePrefix("VL"))?.rows?.map { it.second } }.orEmpty()
        val p = library.createPlaylist(body.str("title") ?: "Untitled", body.str("description").orEmpty(), ids + source)
        return obj("responseContext" to responseContext, "playlistId" to p.id)
    }

    private fun deletePlaylist(body: JsonObject): JsonObject {
        synchronized(library) { library.ownPlaylists.remove(body.str("playlistId")?.removePrefix("VL")) }
        return obj("responseContext" to responseContext)
    }

    private fun editPlaylist(body: JsonObject): JsonObject? {
        val id = body.str("playlistId")?.removePrefix("VL") ?: return null
        val results = mutableListOf<JsonObject>()
        synchronized(library) {
            val entries: MutableMap<String, String> = when (id) {
                "SE" -> library.savedEpisodes
                else -> library.ownPlaylists[id]?.entries ?: return null
            }
            (body["actions"] as? JsonArray).orEmpty().map { it.jsonObject }.forEach { a ->
                when (a.str("action")) {
                    "ACTION_ADD_VIDEO" -> a.str("addedVideoId")?.let { v ->
                        val setId = library.newSetVideoId()
                        entries[setId] = v
                        results += obj("playlistEditVideoAddedResultData" to obj("videoId" to v, "setVideoId" to setId))
                    }
                    "ACTION_ADD_PLAYLIST" -> a.str("addedFullListId")?.let { src ->
                        playlistRows(src.removePrefix("VL"))?.rows?.forEach { (_, v) -> entries[library.newSetVideoId()] = v }
                    }
                    "ACTION_REMOVE_VIDEO" -> {
                        val setId = a.str("setVideoId")
                        val removed = a.str("removedVideoId")
                        if (setId != null && entries.containsKey(setId)) entries.remove(setId)
                        else entries.entries.firstOrNull { it.value == removed }?.let { entries.remove(it.key) }
                    }
                    "ACTION_MOVE_VIDEO_BEFORE" -> {
                        val setId = a.str("setVideoId")
                        val before = a.str("movedSetVideoIdSuccessor")
                        val moved = setId?.let { entries.remove(it) }
                        if (setId != null && moved != null) {
                            val copy = entries.toList()
                            entries.clear()
                            var placed = false
                            copy.forEach { (k, v) -> if (k == before) { entries[setId] = moved; placed = true }; entries[k] = v }
                            if (!placed) entries[setId] = moved
                        }
                    }
                    "ACTION_SET_PLAYLIST_NAME" -> library.ownPlaylists[id]?.title = a.str("playlistName") ?: library.ownPlaylists[id]!!.title
                    "ACTION_SET_PLAYLIST_DESCRIPTION" -> library.ownPlaylists[id]?.description = a.str("playlistDescription").orEmpty()
                }
            }
        }
        return obj("responseContext" to responseContext, "status" to "STATUS_SUCCEEDED", "playlistEditResults" to results, "newHeader" to null)
    }

    private fun accountMenu() = obj(
        "actions" to listOf(obj("openPopupAction" to obj("popup" to obj("multiPageMenuRenderer" to obj(
            "header" to obj("activeAccountHeaderRenderer" to obj(
                "accountName" to text(library.accountName),
                "email" to text(library.email),
                "channelHandle" to text(library.handle),
                "accountPhoto" to thumbnails("account"),
            )),
        ))))),
        "responseContext" to responseContext,
    )

    /** Feedback tokens: `token("library", "add"|"remove", playlistId)` saves or drops a playlist; others are not processed. */
    private fun feedback(body: JsonObject): JsonObject {
        val tokens = (body["feedbackTokens"] as? JsonArray)?.mapNotNull { it.jsonPrimitive.contentOrNull }.orEmpty()
        val processed = tokens.map { t ->
            val parts = untoken(t)
            if (parts != null && parts.size == 3 && parts[0] == "library") {
                library.like(null, parts[2], parts[1] == "add"); true
            } else false
        }
        return obj("feedbackResponses" to processed.map { obj("isProcessed" to it) }, "responseContext" to responseContext)
    }

    /** get_transcript: the params carry the video id (protobuf field 1, base64); the cues are its lyric lines. */
    private fun transcript(body: JsonObject): JsonObject? {
        val params = body.str("params") ?: return null
        val decoded = runCatching { String(Base64.getDecoder().decode(params.replace("%3D", "=")), Charsets.ISO_8859_1) }
            .getOrElse { runCatching { String(Base64.getUrlDecoder().decode(params.replace("%3D", "=")), Charsets.ISO_8859_1) }.getOrDefault("") }
        // The video is found by searching the decoded params text for any catalog video id,
        // without parsing protobuf fields, and the cues are the song's lyric lines rather than
        // captions. When no id matches, the answer is null, which gives a 404.
        val p = StandInCatalog.allPlayables().firstOrNull { decoded.contains(it.videoId) } ?: return null
        val lines = StandInCatalog.lyricLines(p)
        val cues = lines.mapIndexed { i, (ms, line) ->
            val end = lines.getOrNull(i + 1)?.first ?: (p.seconds * 1000L)
            obj("transcriptCueGroupRenderer" to obj("cues" to listOf(obj("transcriptCueRenderer" to obj(
                "cue" to text(line), "startOffsetMs" to ms.toString(), "durationMs" to (end - ms).toString(),
            )))))
        }
        return obj(
            "actions" to listOf(obj("updateEngagementPanelAction" to obj("content" to obj("transcriptRenderer" to obj(
                "body" to obj("transcriptBodyRenderer" to obj("cueGroups" to cues)),
            ))))),
            "responseContext" to responseContext,
        )
    }

    /** returnyoutubedislikeapi.com/votes?videoId=: counts derived from the catalog views. */
    private fun votes(r: Request): Response {
        val p = r.query("videoId")?.let(StandInCatalog::playable) ?: return error(404, "no video")
        // Likes and dislikes are fixed fractions of the catalog view count, and the creation time
        // is fixed. For example, 1,000,000 views gives 50,000 likes, 2,500 dislikes and a rating
        // of 5 × 50,000 / 52,500 ≈ 4.76. Return YouTube Dislike reports the counts it has
        // collected.
        val likes = p.views / 20
        val dislikes = p.views / 400
        return Response.json(obj(
            "id" to p.videoId, "dateCreated" to "2024-01-01T00:00:00Z", "likes" to likes, "dislikes" to dislikes,
            "rating" to 5.0 * likes / (likes + dislikes).coerceAtLeast(1), "viewCount" to p.views, "deleted" to false,
        ))
    }

    private fun views(n: Long) = when {
        n >= 1_000_000 -> "%.1fM views".format(n / 1_000_000.0)
        n >= 1_000 -> "${n / 1000}K views"
        else -> "$n views"
    }

    private fun songCount(n: Int) = if (n == 1) "1 song" else "$n songs"

    private fun JsonObject.str(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull
    private fun JsonObject.int(key: String): Int? = (this[key] as? JsonPrimitive)?.intOrNull

    companion object {
        const val VISITOR_DATA = "CgtzdGFuZGluVmlzaXQ%3D"
        const val ITAG = 1_000
        const val SEARCH_PAGE = 4
        const val PLAYLIST_PAGE = 5
        const val QUEUE_PAGE = 10
        const val SHUFFLE_PARAMS = "wAEB8gECKAE%3D"
        const val RADIO_PARAMS = "wAEB"

        private val FILTERS = mapOf(
            Kind.SONGS to "EgWKAQIIAWoKEAkQBRAKEAMQBA%3D%3D",
            Kind.VIDEOS to "EgWKAQIQAWoKEAkQChAFEAMQBA%3D%3D",
            Kind.ALBUMS to "EgWKAQIYAWoKEAkQChAFEAMQBA%3D%3D",
            Kind.ARTISTS to "EgWKAQIgAWoKEAkQChAFEAMQBA%3D%3D",
            Kind.FEATURED to "EgeKAQQoAEABagoQAxAEEAoQCRAF",
            Kind.COMMUNITY to "EgeKAQQoADgBagwQDhAKEAMQBRAJEAQ%3D",
            Kind.PODCASTS to "EgWKAQJQAWoQEBAQCRAEEAMQBRAKEBUQEQ%3D%3D",
            Kind.EPISODES to "EgWKAQJIAWoQEBAQCRAEEAMQBRAKEBUQEQ%3D%3D",
        )
    }
}
