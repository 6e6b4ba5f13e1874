/*
 * Packs many small UI and playback callbacks into one callable: each instance holds an integer
 * kind and three untyped slots, and invoke picks the branch for that kind and casts the slots to
 * the types that branch needs. The secondary constructors only fix or reorder these slots, so
 * callers must pass arguments in the order the chosen branch reads them. Branches cover
 * permission-gated audio capture, cache clearing, sharing, scroll-direction tracking and playback
 * tempo and pitch. Kinds 12 and 13 compare against values saved in caller-owned states by the
 * previous call, and overwrite them for the next one. Most branches return Unit, while a few
 * return a Boolean, a Float or whatever the wrapped call returns.
 */
package app.ui.content
import androidx.compose.runtime.V
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.j
import androidx.compose.runtime.k
import androidx.compose.runtime.q0

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.foundation.lazy.layout.t1_2
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.j0_2
import androidx.compose.runtime.k2_2
import androidx.compose.runtime.o2_2
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import androidx.media3.common.PlaybackParameters
import app.cast.PlayerController
import app.db.entities.Album
import app.db.entities.BrowseItem
import app.db.entities.GlanceElement
import app.db.entities.PlaylistHolder
import app.evvevel.LatestReleaseMapper
import app.paging.MediaMetadata
import app.playback.ui.MediaUtils
import app.podcast.PodcastInfo
import app.settings.SettingItem
import app.settings.clearCache
import app.tracking.EventUploader
import app.ui.component.BottomSheetState
import app.util.copyToClipboard
import app.util.shareText
import app.util.showResToast
import app.util.showToast
import app.viewmodels.AudioInputViewModel
import c1.k0_2
import com.google.firebase.auth.FirebaseAuth
import com.talvito.ellavan.R
import com.talvito.ellavan.evvevel.LatestRelease
import com.talvito.ellavan.playback.queues.EllavanRadioQueue
import app.prefs.e8_2
import app.prefs.g8_2
import app.prefs.q8_2
import k8.y_2
import kotlin.jvm.internal.Ref
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import p2.e1_2
import k8.y_2_static
import n3.a

/**
 * Because the slots are Any?, a slot of the wrong type for the chosen kind is only detected when
 * invoke runs, at the cast in that branch.
 */
class ActionRunner(
  val kind: Int,
  val first: Any?,
  val second: Any?,
  val third: Any?,
) : () -> Any? {
  /**
   * Fixes kind to 1 and maps composer, changes and scope onto first, second and third; the fourth
   * argument is accepted but not stored.
   */
  constructor(
    composer: androidx.compose.runtime.u_2,
    changes: c1.a_2,
    scope: k2_2,
    unused: androidx.compose.runtime.c1_2,
  ) : this(1, composer, changes, scope)

  /**
   * Moves context into the first slot, which is where every branch that needs a Context reads it,
   * even though callers pass it third.
   */
  constructor(second: Any?, third: Any?, context: Context, kind: Int) :
    this(kind, context, second, third)


  /**
   * Each listed kind has its own branch; every other value falls to the final branch.
   */
  override fun invoke(): Any? = when (kind) {

    0 -> run {
      val context = first as Context
      val viewModel = second as AudioInputViewModel
      val permissionLauncher = third as e.k
      // With RECORD_AUDIO granted, capture starts at once; otherwise only the permission name is
      // handed to permissionLauncher.a and nothing starts.
      if (u3.a_2.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
          == PackageManager.PERMISSION_GRANTED) {
        // Cancelling the previous job first means a repeat call replaces the running
        // startListening coroutine instead of leaving an earlier one running with no reference to
        // it.
        viewModel.recordingJob?.cancel()
        viewModel.recordingJob = viewModel.viewModelScope.launch { viewModel.startListening() }
      } else {
        permissionLauncher.a(Manifest.permission.RECORD_AUDIO)
      }
      Unit
    }

    1 -> run {
      val composer = first as androidx.compose.runtime.u_2
      val changes = second as c1.a_2
      val scope = third as k2_2
      val writer = composer.M
      val savedChanges = writer.b
      // The guarded block always throws; every swapped field is restored on the way out.
      try {
        writer.b = changes
        val savedScope = composer.G
        val savedO = composer.o
        val savedV = composer.v
        composer.o = null
        composer.v = null
        try {
          composer.G = scope
          val savedE = writer.e
          try {
            writer.e = false
            throw NullPointerException()
          } finally {
            writer.e = savedE
          }
        } finally {
          composer.G = savedScope
          composer.o = savedO
          composer.v = savedV
        }
      } finally {
        writer.b = savedChanges
      }
    }

    2 -> run {
      val anchor = first as androidx.compose.runtime.b_2?
      val writer = second as o2_2
      val source = third as k0_2
      if (anchor != null) {
        // The argument is the distance from writer.t to the anchor's index as returned by
        // writer.c; with no anchor this adjustment is skipped.
        writer.a(writer.c(anchor) - writer.t)
      }
      val frames = g8_2.i(writer, null, writer.t, null)
      val lastFrame = mh.m_2.D0(frames) as o1.b_2?
      val line = lastFrame?.b
      var entries = source.d(line)

      // Only when a line is known and entries is non-empty is the head entry rebuilt from head.a,
      // null and line and combined with the rest; otherwise entries is used as source returned it.
      if (line != null && !entries.isEmpty()) {
        val head = mh.m_2.u0(entries) as o1.b_2
        val rest = mh.m_2.q0(1, entries)
        entries = mh.m_2.H0(rest, q8_2.D(o1.b_2(head.a, null, line)))
      }
      o1.a_2(mh.m_2.H0(entries, frames))
    }

    3 -> run {
      val onValueSelect = first as (Float) -> Unit
      val value = second as MutableFloatState
      val dialogVisible = third as MutableState<Boolean>

      // The selected value is delivered before the dialog is hidden.
      onValueSelect(value.floatValue)
      dialogVisible.value = false
      Unit
    }

    4 -> run {
      val context = first as Context
      val item = second as SettingItem
      val navController = third as y_2
      val route = item.route
      // A route takes priority over the key, so an item with both a route and the "logout" key
      // never signs out, and an item with neither does nothing.
      if (route != null) {
        y_2_static.c(navController, route)
      } else if (item.key == "logout") {
        FirebaseAuth.getInstance().signOut()
        context.showResToast(R.string.logged_out)
      }
      Unit
    }
    5 -> run {
      val scope = first as CoroutineScope
      val cache = second as ma.f_2
      val dialogVisible = third as MutableState<Boolean>
      // launch returns at once, so the dialog closes without waiting for clearCache to finish on
      // the IO dispatcher; kind 7 does the same for another cache type.
      scope.launch(Dispatchers.IO) { clearCache(cache) }
      dialogVisible.value = false
      Unit
    }

    6 -> run {
      val context = first as Context
      val uri = second as String
      val onUriChange = third as (String) -> Unit
      // A blank string such as "  " becomes null and skips the release, while onUriChange("")
      // still runs.
      val safUri = uri.takeIf { it.isNotBlank() }
      // runCatching discards any exception from the release, so the stored URI is cleared whether
      // or not a persisted grant existed.
      if (safUri != null) runCatching {
        context.contentResolver.releasePersistableUriPermission(
          safUri.toUri(), Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )
      }
      onUriChange("")
    }

    7 -> run {
      val scope = first as CoroutineScope
      val cache = second as g6.x_2
      val dialogVisible = third as MutableState<Boolean>
      scope.launch(Dispatchers.IO) { clearCache(cache) }
      dialogVisible.value = false
      Unit
    }
    8 -> run {
      val contentState = first as j0_2
      val state = second as androidx.compose.foundation.lazy.LazyListState
      val scope = third as androidx.compose.foundation.lazy.LazyItemScope
      // contentState is read when invoke runs, so each call uses its current value.
      val content = contentState.value as d0.i_2
      val provider = t1_2(state.e.f.value as gi.g_2, content)
      d0.k(state, content, scope, provider)
    }

    9 -> run {
      val release = first as LatestRelease
      val navController = second as y_2
      val player = third as PlayerController
      val singleSample = run {
        val obj = release
        // Only a single that has a sample becomes a media item and is played directly; any other
        // release yields null here.
        if (LatestReleaseMapper.isSingleWithSample(obj)) {
          LatestReleaseMapper.toMediaItem(obj)
        } else {
          null
        }
      }

      if (singleSample != null) {
        player.play(EllavanRadioQueue.song(singleSample, player.service, "new"))
      } else {
        // Without a playable sample the route is built from the album id, e.g. albumId "x1" gives
        // "album/x1".
        y_2_static.c(navController, "album/${release.albumId}")
      }
      Unit
    }
    10 -> run {
      val contentState = first as State<*>
      val keyState = second as State<*>
      val itemCount = third as () -> Int
      // Both states and itemCount are read when invoke runs, so each call sees their latest
      // values.
      f0.r_2(
        contentState.value as ai.g_2,
        keyState.value as Function1<*, *>,
        itemCount()
      )
    }
    11 -> run {
      val node = first as g0.h_2
      val rect = g0.h_2.S0(node, second as e1_2, third as fk.o_2)
      // When S0 returns null the block is skipped and the branch returns null.
      rect?.let {
        val content = node.C
        // The message goes to a0.a_2.c only when content.J equals 0L; the computation below runs
        // in both cases.
        if (n3.l_2.a(content.J, 0L)) {
          a0.a_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
        }
        // Flipping both sign bits negates the packed offset.
        it.j(content.V0(it, content.J, 0L) xor 0x8000000080000000UL.toLong())
      }
    }
    12 -> run {
      val state = first as androidx.compose.foundation.lazy.LazyListState
      val lastIndex = second as MutableIntState
      val lastOffset = third as MutableIntState
      // index is the value saved by the previous call; both states are overwritten afterwards, so
      // the next call compares against this one.
      val index = lastIndex.intValue
      val position = state.e
      // True when the first visible item moved back, or stayed with an offset no larger than before.
      val scrollingUp = if (index != position.a()) lastIndex.intValue > position.a() else lastOffset.intValue >= position.b()
      lastIndex.intValue = position.a()
      lastOffset.intValue = position.b()
      scrollingUp
    }

    13 -> run {
      val state = first as androidx.compose.foundation.lazy.grid.LazyGridState
      val lastIndex = second as MutableIntState
      val lastOffset = third as MutableIntState
      val index = lastIndex.intValue
      // Same rule and bookkeeping as kind 12, read from a grid state instead of a list state.
      val position = state.d
      // True when the first visible item moved back, or stayed with an offset no larger than before.
      val scrollingUp = if (index != position.a()) lastIndex.intValue > position.a() else lastOffset.intValue >= position.b()
      lastIndex.intValue = position.a()
      lastOffset.intValue = position.b()
      scrollingUp
    }

    14 -> run {
      val context = first as Context
      val label = second as String
      val text = third as String
      context.copyToClipboard(
        label,
        text,
        R.string.copied
      )
    }

    18 -> run {
      val onValueSelect = first as (Float) -> Unit
      val dialogVisible = second as MutableState<Boolean>
      val value = third as MutableFloatState
      // Same two steps as kind 3 in reverse order, with dialogVisible in the second slot and value
      // in the third.
      dialogVisible.value = false
      onValueSelect(value.floatValue)
    }
    15 -> run {
      val owner = first as j1.b_2
      val holder = second as a3.s_2
      val expected = third as Ref.IntRef
      owner.a()

      val counter = holder.c as j1.a_2
      val target = expected.element
      var current: Int
      // Decrements the counter only while bits 27..30 still hold the expected value.
      do {
        // compareAndSet retries whenever another thread changed the counter between get and set;
        // when the bits differ from target, the same value is written back. For example, with
        // target 3 and those bits holding 3, the counter drops by one.
        current = counter.get()
      } while (!counter.compareAndSet(current, if ((current ushr 27 and 0xf) == target) current - 1 else current))
      Unit
    }

    16 -> run {
      val pinner = first as CertificatePinner
      val handshake = second as Handshake
      val address = third as Address
      // pinner.b must be non-null here; otherwise the !! throws NullPointerException before the
      // handshake is read.
      val cleaner = pinner.b!!
      val chain = handshake.a()
      // The result of cleaner.a is the result of this branch.
      cleaner.a(address.i.d, chain)
    }

    17 -> run {
      val tracker = first as ea.e_2
      val sheetState = second as BottomSheetState
      val onSettled = third as () -> Unit
      val f = -n3.q_2.c(
        tracker.y(e8_2.i(Float.MAX_VALUE, Float.MAX_VALUE))
      )

      // Clears the collected samples once the velocity has been read.
      val velocityTracker = tracker.b as androidx.core.widget.k
      val oneAxis = velocityTracker.c as k2.c_2
      mh.l_2.j0(oneAxis.d, null)
      // Each axis has its d passed to mh.l_2.j0 with null and its e zeroed, and b is reset to 0L,
      // so both axes start empty for the next gesture.
      oneAxis.e = 0
      val otherAxis = velocityTracker.a as k2.c_2
      mh.l_2.j0(otherAxis.d, null)
      otherAxis.e = 0
      velocityTracker.b = 0L

      sheetState.settle(f, onSettled)
      Unit
    }
    19 -> run {
      val context = first as Context
      val onDismiss = second as () -> Unit
      val page = third as Album
      // onDismiss runs first; the tracked id is the album's browseId while the shared text uses
      // its playlistId.
      onDismiss()
      val album = page.album
      EventUploader.track("share", album.browseId)
      context.shareText("https://share.example/playlist?list=${album.playlistId}")
    }
    20 -> run {
      val context = first as Context
      val onDismiss = second as () -> Unit
      val page = third as GlanceElement
      onDismiss()
      val artist = page.artist
      // The artist id serves as both the tracked id and the channel id in the shared text.
      EventUploader.track("share", artist.id)
      val channelId = artist.id
      context.shareText("https://share.example/channel/$channelId")
    }
    21 -> run {
      val controller = first as PlayerController
      val tempo = second as MutableFloatState
      val pitch = third as MutableIntState
      val player = controller.player

      // Pitch is counted in semitones and turned into the ratio 2^(n/12): 12 gives 2.0, -12 gives
      // 0.5 and 0 gives 1.0; tempo is passed as the speed unchanged.
      val parameters = PlaybackParameters(
        tempo.floatValue, 2.0.pow((pitch.intValue.toFloat() / 12).toDouble()).toFloat()
      )
      player.playbackParameters = parameters
      Unit
    }

    22 -> run {
      val context = first as Context
      val controller = second as PlayerController
      val onStarted = third as () -> Unit
      val msg = context.getString(R.string.starting_radio)
      // The toast appears before startRadio is called, and onStarted runs only after startRadio
      // returns without throwing.
      context.showToast(msg, false)
      controller.service.startRadio()
      onStarted()
    }
    23 -> run {
      val context = first as Context
      val song = second as MediaMetadata
      val onDismiss = third as () -> Unit
      // The link text comes from c1_2.V given the song id, the album id, which may be null, and
      // isVideo.
      context.copyToClipboard(
        context.getString(R.string.clip_label_song_link),
        androidx.glance.appwidget.protobuf.c1_2.V(
          song.id,
          song.album?.id,
          song.isVideo
        ),
        R.string.link_copied
      )
      // onDismiss runs after the copy, unlike kinds 19 and 20, which dismiss first.
      onDismiss()
    }

    24 -> run {
      val fallback = first as State<*>
      val useOverride = second as State<*>
      val override = third as State<*>
      // useOverride must hold a Boolean, and the chosen state must hold a non-null Number, or the
      // cast throws; for example, useOverride false and fallback 3 returns 3.0f.
      if (useOverride.value as Boolean) {
        (override.value as Number).toDouble().toFloat()
      } else {
        (fallback.value as Number).toFloat()
      }
    }

    25 -> run {
      val onReset = first as () -> Unit
      val tempo = second as MutableFloatState
      val pitch = third as MutableIntState
      // These are the neutral values for kind 21: speed 1.0 and pitch ratio 2^(0/12) = 1.0.
      tempo.floatValue = 1f; pitch.intValue = 0
      onReset()
    }

    26 -> run {
      val context = first as Context
      val onDismiss = second as () -> Unit
      val pageState = third as State<*>
      (pageState.value as PlaylistHolder?)?.let { state ->
        EventUploader.track("share", state.playlist.playlistId ?: state.playlist.id)
      }
      context.shareText("https://share.example/playlist?list=${(pageState.value as PlaylistHolder?)?.playlist?.playlistId}")
      onDismiss()
    }

    27 -> run {
      val onDismiss = first as () -> Unit
      val podcast = second as PodcastInfo
      val navController = third as y_2
      onDismiss()
      // When routeFor returns null nothing is passed to y_2_static.c, though onDismiss has already
      // run.
      MediaUtils.routeFor(podcast.title, podcast.endpoint)?.let { value ->
        y_2_static.c(navController, value)
      }
      Unit
    }
    28 -> run {
      val onDismiss = first as () -> Unit
      val item = second as BrowseItem
      val navController = third as y_2
      onDismiss()
      // Same steps as kind 27, but routeFor receives null instead of a title.
      MediaUtils.routeFor(null, item.endpoint)?.let { value ->
        y_2_static.c(navController, value)
      }
      Unit
    }

    else -> run {
      val context = first as Context
      val onDismiss = second as () -> Unit
      val channelId = third as String
      // The channel id is both tracked and shared exactly as passed in.
      onDismiss()
      EventUploader.track("share", channelId)
      context.shareText("https://share.example/channel/$channelId")
    }
  }
}
