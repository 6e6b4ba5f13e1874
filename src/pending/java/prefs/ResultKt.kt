/*
 * Collects unrelated top-level helpers: cue segment emission, packed float and int pairs, URI text
 * building, unsigned number parsing, status creator filtering and fetching, Compose dialog
 * hosting, HMAC expansion and extraction of a JavaScript body. Several helpers build on each
 * other. emitSegments calls emitSegment once per event. filterUnseen and isSeen both judge a
 * creator by the first id that filterRecentPostIds keeps. appendUri relies on authorityOf and on
 * pathOf, which joins the segments that setPathSegments stores in h. fetchPublicPosts reads each
 * page through httpGet and optNonEmptyString, and parseUByte builds on parseUIntOrNull.
 */
package prefs
import androidx.compose.runtime.f
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.j
import androidx.compose.runtime.l
import androidx.compose.runtime.k
import androidx.compose.runtime.q

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import com.obdenix.innertube.models.Run
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Collections
import java.util.Stack
import java.util.UUID
import java.util.regex.Matcher
import java.util.regex.Pattern
import javax.crypto.Mac
import javax.crypto.SecretKey
import kotlinx.coroutines.Job
import org.json.JSONArray
import org.json.JSONObject
import org.mozilla.javascript.Kit
import stats.TimeRange
import app.status.ItemHandler
import app.status.StatusCreator
import app.status.StatusPost
import store.Store
import app.ui2.Song
import n3.r0

const val DEFAULT_FLAGS: Int = 0

const val DEFAULT_MODE: Int = 0

const val DEFAULT_LEVEL: Int = 0

/**
 * Nullable, so null stays distinct from both true and false until a value is assigned.
 */
var sIsAvailable: Boolean? = null

var sStore: Store? = null

/**
 * Emits the cues of event [periodIndex] of [index] to [consumer], lasting until the next event.
 * A non-empty last event has no end and is rejected.
 */
fun emitSegment(index: w7.e_2, periodIndex: Int, consumer: c6.j_2<w7.b_2>) {
  // Event start times come from index.f, and the cues active at that time come from index.j.
  val startTimeUs: Long = index.f(periodIndex)
  val segmentItems = index.j(startTimeUs)
  if (segmentItems.isEmpty()) {
    return // Skip cueless segments.
  }
  // This check comes after the empty check, so a cueless last event still returns quietly.
  if (periodIndex == index.l() - 1) {
    throw IllegalStateException()
  }
  // The duration is the gap to the next event's start: starts of 1000 and 4000 give 3000 µs.
  val durationUs: Long = index.f(periodIndex + 1) - index.f(periodIndex)
  if (durationUs <= 0) {
    return // Skip cues with no duration.
  }
  consumer.accept(w7.b_2(startTimeUs, durationUs, segmentItems))
}

/**
 * Emits all events of [index] from the requested start time on; when all cues are requested,
 * the events before the start time follow afterwards.
 */
fun emitSegments(index: w7.e_2, options: w7.k, consumer: c6.j_2<w7.b_2>) {
  // -9223372036854775807 marks an unset start time
  val startTimeUs: Long = options.a
  // The unset marker starts at the first event; otherwise the index comes from index.b.
  var startIndex: Int
  if (startTimeUs == -9223372036854775807L) {
    startIndex = 0
  } else {
    startIndex = index.b(startTimeUs)
    if (startIndex == -1) {
      // A -1 from index.b is replaced by the event count, which leaves the forward loop below
      // empty.
      startIndex = index.l()
    }
    // If the previous event begins exactly at the requested time, the start moves back so that
    // event is emitted whole.
    if (startIndex > 0 && index.f(startIndex - 1) == startTimeUs) {
      startIndex--
    }
  }
  // Set once a partial segment from the requested time up to the next event start has been
  // emitted, so the trailing pass can emit the earlier part of that event.
  var splitFirst = false
  if (startTimeUs != -9223372036854775807L && startIndex < index.l()) {
    val segmentItems = index.j(startTimeUs)
    val nextTimeUs: Long = index.f(startIndex)
    if (!segmentItems.isEmpty()) {
      val requestedUs: Long = options.a
      // Example: requested 2500 with the next event at 4000 emits a segment at 2500 lasting 1500.
      if (requestedUs < nextTimeUs) {
        consumer.accept(w7.b_2(requestedUs, nextTimeUs - requestedUs, segmentItems))
        splitFirst = true
      }
    }
  }
  var i = startIndex
  while (i < index.l()) {
    emitSegment(index, i, consumer)
    i++
  }
  // options.b asks for all cues: events before startIndex are emitted after the forward pass.
  if (options.b) {
    if (splitFirst) {
      // Steps back to the event that holds the requested time, so the loop below skips it and it
      // is emitted only up to the requested time.
      startIndex--
    }
    for (j in 0 until startIndex) {
      emitSegment(index, j, consumer)
    }
    if (splitFirst) {
      val segmentItems = index.j(startTimeUs)
      val segmentStartUs: Long = index.f(startIndex)
      // Example: an event starting at 2000 with 2500 requested gives a segment at 2000 lasting
      // 500, which completes the 1500 emitted first.
      val durationUs: Long = startTimeUs - index.f(startIndex)
      consumer.accept(w7.b_2(segmentStartUs, durationUs, segmentItems))
    }
  }
}

/** Adds the integer pair packed in [b] to the float pair packed in [a]. */
fun addFloatPairs(a: Long, b: Long): Long {
  // The high and low halves of a are float bits and those of b are ints, each converted and added:
  // (1.5, 2.0) plus (3, -1) gives (4.5, 1.0).
  val h: Float = Float.fromBits((a shr 32).toInt()) + (b shr 32).toInt()
  val l: Float = Float.fromBits((a and 0xFFFFFFFFL).toInt()) + (b and 0xFFFFFFFFL).toInt()
  return (java.lang.Float.floatToRawIntBits(h).toLong() shl 32) or
    (java.lang.Float.floatToRawIntBits(l).toLong() and 0xFFFFFFFFL)
}

/** Rounds both floats packed in [primary] and packs the results as integers. */
fun roundFloatPair(primary: Long): Long {
  // Math.round on a float rounds halves upward, so 2.5 gives 3 and -2.5 gives -2; the high float
  // goes back into the high 32 bits.
  val hh: Int = Math.round(Float.fromBits((primary shr 32).toInt()))
  val hl: Int = Math.round(Float.fromBits((primary and 0xFFFFFFFFL).toInt()))
  return (hl.toLong() and 0xFFFFFFFFL) or (hh.toLong() shl 32)
}

/**
 * first lands in the high 32 bits and second in the low 32; masking stops a negative second from
 * filling the high half with sign bits.
 */
fun packInts(first: Int, second: Int): Long = (second.toLong() and 0xFFFFFFFFL) or (first.toLong() shl 32)

/**
 * Blank text stores no segments and a lone slash stores kg.f0_2.a; any other text splits on every
 * slash, so "/a/b" becomes ["", "a", "b"], which pathOf joins back to "/a/b".
 */
fun kg.e0_2.setPathSegments(segments: String) {
  h =
    when {
      segments.isBlank() -> emptyList()
      segments == "/" -> kg.f0_2.a
      else -> segments.split('/').toList()
    }
}

/**
 * Returns the creators whose first visible recent post hasn't been seen yet.
 * Creators with no visible recent posts are never considered unseen.
 */
fun filterUnseen(
  creators: List<StatusCreator>,
  seen: Set<String>,
  filter: ItemHandler,
): List<StatusCreator> =
  creators.filter { creator ->
    val viewKey = filterRecentPostIds(creator, filter).firstOrNull()
    // Only the first remaining id is compared, so a creator counts as seen as soon as that one id
    // is in seen, whatever its later ids are.
    viewKey != null && viewKey !in seen
  }

/**
 * Splits the runs at each " • " run and drops the delimiters: [A, •, B, C] gives [[A], [B, C]],
 * and adjacent delimiters give an empty group.
 */
fun splitByDelimiter(artists: List<Run>): ArrayList<List<Run>> {
  val result = ArrayList<List<Run>>()
  var current = ArrayList<Run>()
  for (artist in artists) {
    if (artist.text == " \u2022 ") {
      result.add(current)
      current = ArrayList()
    } else {
      current.add(artist)
    }
  }
  // The last group is added even when empty, so empty input yields [[]] and a trailing delimiter
  // yields a trailing empty group.
  result.add(current)
  return result
}

/**
 * Returns the start of a time window in epoch milliseconds; the local date-time from now() is read
 * as if it were UTC.
 */
fun computeSinceTimestamp(property: Song, value: Int): Long =
  when (property) {
    // Goes back value weeks plus one extra day, keeping the current time of day.
    Song.WEEKLY -> LocalDateTime.now().minusWeeks(value.toLong()).minusDays(1).toInstant(ZoneOffset.UTC).toEpochMilli()
    // Moves to day 1 of the current month, then back value months; value 0 gives the first of this
    // month at the current time of day.
    Song.MONTHLY ->
      LocalDateTime
        .now()
        .withDayOfMonth(1)
        .minusMonths(value.toLong())
        .toInstant(ZoneOffset.UTC)
        .toEpochMilli()
    // Moves to January 1 of the current year, then back value years.
    Song.YEARLY ->
      LocalDateTime
        .now()
        .withDayOfMonth(1)
        .withMonth(1)
        .minusYears(value.toLong())
        .toInstant(ZoneOffset.UTC)
        .toEpochMilli()
    // Here value picks a TimeRange by position; positions at or past the entry count fall back to
    // entry 0, and ALL maps to 0, the epoch.
    Song.TOTAL ->
      when (TimeRange.entries[if (value >= TimeRange.entries.size) 0 else value]) {
        TimeRange.WEEKLY -> LocalDateTime.now().minusWeeks(1).toInstant(ZoneOffset.UTC).toEpochMilli()
        TimeRange.MONTHLY -> LocalDateTime.now().minusMonths(1).toInstant(ZoneOffset.UTC).toEpochMilli()
        TimeRange.THREE_MONTHS -> LocalDateTime.now().minusMonths(3).toInstant(ZoneOffset.UTC).toEpochMilli()
        TimeRange.SIX_MONTHS -> LocalDateTime.now().minusMonths(6).toInstant(ZoneOffset.UTC).toEpochMilli()
        TimeRange.YEARLY -> LocalDateTime.now().minusMonths(12).toInstant(ZoneOffset.UTC).toEpochMilli()
        TimeRange.ALL -> 0L
      }
  }

/**
 * Keeps items at even positions: [a, b, c, d, e] gives [a, c, e].
 */
fun everyOtherItem(items: List<Run>): ArrayList<Run> {
  val result = ArrayList<Run>()
  for ((index, item) in items.withIndex()) {
    if (index % 2 == 0) {
      result.add(item)
    }
  }
  return result
}

/** Converts a stored avatar path to a public URL. Passes through full URLs as-is. */
fun String?.toAvatarUrl(): String? =
  when {
    // Any text starting with "http", which includes "https", is returned unchanged; other text
    // gets a fixed base prefix and null stays null.
    this == null -> null
    startsWith("http") -> this
    else -> "https://media.example/avatars/".plus(this)
  }

/** Converts a stored media path to a public URL. Passes through full URLs as-is. */
fun String?.toStatusMediaUrl(): String? =
  when {
    // Same rules as toAvatarUrl, with a different fixed base.
    this == null -> null
    startsWith("http") -> this
    else -> "https://media.example/status-media/".plus(this)
  }

/** Normalize a creator's display name into a stable key for deduplication. */
fun normalizeKey(creator: StatusCreator): String =
  creator.displayName
    .lowercase()
    .filter { it.isLetterOrDigit() }
    .ifBlank { creator.id }

/**
 * Only an lh.m_2 value triggers anything, and its a is thrown; any other value, including null,
 * returns normally.
 */
fun throwIfFailure(value: Any?) {
  if (value is lh.m_2) {
    throw value.a
  }
}

/**
 * Pairs with throwIfFailure, which rethrows the exception wrapped here.
 */
fun createFailure(exception: Throwable): lh.m_2 = lh.m_2(exception)

/** Builds the regex for [grammar]; [groupOffset] is the number of groups opened before it. */
fun grammarToRegex(grammar: og.c_2, groupOffset: Int, shouldGroup: Boolean): androidx.media3.session.l_2 =
  when (grammar) {
    is og.h_2 -> androidx.media3.session.l_2(Pattern.quote(grammar.a))
    is og.f_2 -> androidx.media3.session.l_2("\\d")
    is og.b_2 -> {
      val expression = StringBuilder()
      // A grouped node reserves one group number before its children, so the children's groups are
      // numbered after it.
      var currentGroup = if (shouldGroup) groupOffset + 1 else groupOffset
      grammar.a().forEachIndexed { index, element ->
        val current = grammarToRegex(element, currentGroup, true)
        // Only og.d_2 children are joined with |, which makes them alternatives; other og.b_2
        // nodes concatenate their children.
        if (index != 0 && grammar is og.d_2) {
          expression.append("|")
        }
        // Each child's c is its regex text, and its b is its group count, which moves the counter
        // along for the next sibling.
        expression.append(current.c)
        currentGroup += current.b
      }
      // Counts every group opened since groupOffset, including the one reserved above.
      val groupsCount = currentGroup - groupOffset
      androidx.media3.session.l_2(
        expression.toString(),
        if (shouldGroup) groupsCount - 1 else groupsCount,
        shouldGroup,
      )
    }
    is og.a_2 -> {
      val current =
        when (grammar) {
          is og.a_2 -> grammarToRegex(grammar.a, groupOffset, true)
          else -> error("Unsupported simple grammar element: $grammar")
        }
      // The + makes the child match one or more times, and the child's group count passes up
      // unchanged.
      androidx.media3.session.l_2("${current.c}+", current.b)
    }
    is og.e_2 -> androidx.media3.session.l_2("[" + grammar.a + "-" + grammar.b + "]")
    else -> error("Unsupported grammar element: $grammar")
  }

fun parseUByte(s: String): UByte {
  // Values from 0 to 255 are returned directly; text that fails to parse or is above 255, such as
  // "256", goes to ji.u_2.r0(s).
  val parsed = parseUIntOrNull(s)?.let { if (it <= 255u) it.toUByte() else null }
  return parsed ?: ji.u_2.r0(s)
}

fun parseUIntOrNull(s: String): UInt? {
  val length = s.length
  // Empty text gives null.
  if (length == 0) return null
  var start = 0
  val firstChar = s[0]
  // Any first character sorting below '0', such as '+' or '-', is treated as a sign: only '+' is
  // accepted, and only with more characters after it, so "-1" and "+" give null.
  if (firstChar < '0') {
    start = 1
    if (length == 1 || firstChar != '+') return null
  }
  var limitBeforeMul = 119304647u
  var result = 0u
  for (i in start until length) {
    // Character.digit also accepts non-ASCII Unicode decimal digits.
    val digit = Character.digit(s[i].code, 10)
    if (digit < 0) return null
    // On the first overrun the limit is raised to UInt.MAX_VALUE / 10 and checked again; a second
    // overrun returns null, so the multiply below cannot exceed UInt.MAX_VALUE.
    if (result > limitBeforeMul) {
      if (limitBeforeMul != 119304647u) return null
      limitBeforeMul = UInt.MAX_VALUE / 10u
      if (result > limitBeforeMul) return null
    }
    result *= 10u
    val beforeAdding = result
    // Example: "4294967296" reaches 4294967290 after the multiply, and adding 6 wraps to 0, which
    // is below that, so null is returned.
    result += digit.toUInt()
    // Overflow wraps around below the previous value
    if (result < beforeAdding) return null
  }
  return result
}

fun parseULongOrNull(s: String): ULong? {
  val length = s.length
  if (length == 0) return null
  var start = 0
  val firstChar = s[0]
  if (firstChar < '0') {
    start = 1
    if (length == 1 || firstChar != '+') return null
  }
  val radix = 10uL
  var result = 0uL
  // Same scheme as parseUIntOrNull with 64-bit limits, so "18446744073709551616" wraps in the last
  // addition and gives null.
  var limitBeforeMul = 512409557603043100uL
  for (i in start until length) {
    val digit = Character.digit(s[i].code, 10)
    if (digit < 0) return null
    if (result > limitBeforeMul) {
      if (limitBeforeMul != 512409557603043100uL) return null
      limitBeforeMul = ULong.MAX_VALUE / radix
      if (result > limitBeforeMul) return null
    }
    result *= radix
    val beforeAdding = result
    // The UInt digit is widened to ULong by the addition.
    result += digit.toUInt()
    // Overflow wraps around below the previous value
    if (result < beforeAdding) return null
  }
  return result
}

/**
 * Recent post ids without the kinds excluded by [filter]. When the kinds don't line up with
 * the ids, the ids are returned unfiltered.
 */
fun filterRecentPostIds(creator: StatusCreator, filter: ItemHandler): List<String> {
  val kinds = creator.recentPostKinds
  val ids = creator.recentPostIds
  // Kinds are matched to ids by position, which only works when both lists have the same size.
  if (kinds.size != ids.size) return ids
  return ids.filterIndexed { i, _ ->
    val kind = kinds[i]
    // Only the kinds "text" and "image" can be dropped: ids [p1, p2] with kinds [text, video] and
    // excludeText give [p2].
    val drop =
      (filter.excludeText && kind == "text") ||
        (filter.excludeImage && kind == "image")
    !drop
  }
}

@Composable
fun DialogHost(
  onDismissRequest: () -> Unit,
  properties: r3.r_2,
  content: @Composable () -> Unit,
) {
  val view = LocalView.current
  val density = LocalDensity.current
  val layoutDirection = LocalLayoutDirection.current
  // Links the dialog's separate composition to this one as its parent.
  val parentComposition = rememberCompositionContext()
  // The dialog's content lambda reads this state, so content passed on a later recomposition is
  // shown without recreating the dialog.
  val currentContent by rememberUpdatedState(content)
  // rememberSaveable keeps the same id when the activity is recreated or its state is restored.
  val dialogId = rememberSaveable { UUID.randomUUID() }
  val dialog =
    remember(view, density) {
      r3.s_2(onDismissRequest, properties, view, layoutDirection, density, dialogId).apply {
        v.setParentCompositionContext(parentComposition)
        (v.x as MutableState<@Composable () -> Unit>).value = { currentContent() }
        app.coroutines.B = true
        v.c()
      }
    }
  // Keyed on dialog, so the effect from r3.a_2 runs again whenever a new dialog instance replaces
  // the old one.
  DisposableEffect(dialog, r3.a_2(dialog, 0))
  // Runs after every successful recomposition with the current onDismissRequest, properties and
  // layoutDirection.
  SideEffect(e5.b_2(dialog, onDismissRequest, properties, layoutDirection, 1))
}

fun createEngine(factory: xf.h_2, block: uf.d_2.() -> Unit): uf.c_2 {
  // The caller's block fills a fresh configuration before the HTTP client is created from its d.
  val configBuilder = uf.d_2().apply(block)
  val httpClient = factory.a(configBuilder.d)
  val client = uf.c_2(httpClient, configBuilder)
  // checkNotNull throws if the client's context has no Job; otherwise the HTTP client is closed
  // once that Job completes.
  checkNotNull(client.d[Job])
    .invokeOnCompletion { httpClient.close() }
  return client
}

/** Expands [secret] over [label] and [seed] into [length] bytes of HMAC output. */
fun prf(secret: SecretKey, label: ByteArray, seed: ByteArray, length: Int): ByteArray {
  val labelSeed = label + seed
  val mac = Mac.getInstance(secret.algorithm)
  // Throws IllegalArgumentException when fewer than 12 bytes are asked for; this runs after
  // Mac.getInstance, so an unknown algorithm fails first.
  require(length >= 12)
  var result = ByteArray(0)
  // The chain starts as label plus seed, and each round replaces it with its own HMAC.
  var chain = labelSeed
  while (result.size < length) {
    mac.reset()
    mac.init(secret)
    mac.update(chain)
    chain = mac.doFinal()
    mac.reset()
    mac.init(secret)
    mac.update(chain)
    // Each output block is the HMAC of the new chain value followed by label plus seed.
    mac.update(labelSeed)
    val output = mac.doFinal()
    result += output
  }
  // Whole MAC blocks are produced and then cut down: 48 bytes from a 32-byte MAC takes two rounds,
  // 64 bytes, trimmed to 48.
  return result.copyOf(length)
}

@Composable
fun DialogContent(modifier: Modifier, content: @Composable () -> Unit) {
  // Remembered once, so each recomposition reuses the same policy object.
  val measurePolicy: MeasurePolicy = remember { r3.d_2.b }
  Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
}

fun kg.e0_2.appendUri(builder: StringBuilder) {
  // The scheme name comes from d().a.
  builder.append(d().a)
  when (d().a) {
    "mailto" -> {
      val userInfo = StringBuilder()
      val user = e
      val password = f
      if (user != null) {
        userInfo.append(user)
        if (password != null) {
          userInfo.append(':')
          userInfo.append(password)
        }
        userInfo.append("@")
      }
      val userPart = userInfo.toString()
      builder
        .append(":")
        .append(userPart)
        .append(a)
      return
    }
    "tel", "data", "about" -> {
      // These schemes are followed by a and nothing else.
      builder.append(":").append(a)
      return
    }
    "file" -> {
      val host = a
      val path: String = pathOf()
      builder.append("://").append(host)
      if (!path.startsWith('/')) {
        builder.append('/')
      }
      builder.append(path)
      return
    }
  }
  // All other schemes get "://", the authority, then the path, query and fragment.
  builder.append("://").append(authorityOf())
  val path: String = pathOf()
  val query = i
  val trailingQuery: Boolean = b
  // Separate a non-empty path from the authority with a /
  if (!path.isBlank() && !path.startsWith("/")) {
    builder.append('/')
  }
  builder.append(path)
  // A ? is written for a non-empty query, or when b is set even if the query is empty, which
  // leaves a trailing ?.
  if (query.isEmpty().not() || trailingQuery) {
    builder.append("?")
  }
  // A key with no values is written bare, and values are appended as stored: {a: [1, 2], b: []}
  // gives "a=1&a=2&b".
  query
    .l()
    .map { (key, values) ->
      if (values.isEmpty()) listOf(key to null) else values.map { value -> key to value }
    }.flatten()
    .joinTo(
      buffer = builder,
      separator = "&",
      transform = { (key, value) -> if (value == null) key else "$key=$value" },
    )
  // The fragment in g is added only when it is non-empty.
  if (g.isNotEmpty()) {
    builder.append('#').append(g)
  }
}

/** A creator with no visible recent posts is never seen. */
fun isSeen(
  creator: StatusCreator,
  seen: Set<String>,
  filter: ItemHandler,
): Boolean {
  // Uses the same first-visible-id rule as filterUnseen, so a creator with visible posts is seen
  // exactly when filterUnseen drops it.
  val topId = filterRecentPostIds(creator, filter).firstOrNull() ?: return false
  return topId in seen
}

fun Long.toByteChecked(): Byte {
  // The condition holds only for 0 to 255, since an arithmetic shift keeps negatives nonzero; 255
  // passes and becomes the byte -1.
  androidx.glance.appwidget.protobuf.c1_2.i(this, this shr 8 == 0L, "out of range: %s")
  return toByte()
}

fun createEmojiConfig(context: Context): v4.p_2? {
  val helper: rg.m_2 =
      when {
        // The helper type depends on the platform level; on 28 and above it is v4.b_2.
        Build.VERSION.SDK_INT >= 28 -> {
          v4.b_2(19)
        }
        else -> {
          rg.m_2(19)
        }
      }

  val packageManager = context.packageManager
  // Fails with the given message when there is no package manager.
  io.ktor.network.sockets.p_2.q(packageManager, "Package manager required to locate emoji font provider")

  // Takes the first provider of the emoji font action whose app has FLAG_SYSTEM; providers from
  // other apps are skipped.
  val fontRequest: b4.d_2? =
    packageManager
      .queryIntentContentProviders(Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)
      .asSequence()
      .map { resolveInfo -> resolveInfo.providerInfo }
      .firstOrNull { providerInfo ->
        providerInfo?.applicationInfo?.flags?.and(ApplicationInfo.FLAG_SYSTEM) ==
          ApplicationInfo.FLAG_SYSTEM
      }
      ?.let { providerInfo ->
        try {
          // The provider package's signatures are read through the helper and stored as raw bytes.
          val signatures = helper.k(packageManager, providerInfo.packageName)
          val certificates = ArrayList<ByteArray>()
          for (signature in signatures) {
            certificates.add(signature.toByteArray())
          }
          b4.d_2(
            providerInfo.authority,
            providerInfo.packageName,
            "emojicompat-emoji-font",
            Collections.singletonList(certificates),
          )
        } catch (tr: PackageManager.NameNotFoundException) {
          // If the package is not found, the error is logged and no font request is made.
          Log.wtf("emoji2.text.DefaultEmojiConfig", tr)
          null
        }
      }

  // Returns null when no system provider was found or its signatures could not be read.
  return fontRequest?.let { v4.p_2(v4.o_2(context, it)) }
}

fun createNavController(context: Context): k8.y_2 {
  val controller = k8.y_2(context)
  // Three navigators are added to the same state.s provider: l8.g_2, which is handed the provider
  // itself, then l8.i_2 and l8.p_2.
  val state = controller.b
  val provider = state.s
  provider.a(l8.g_2(provider))
  val navigators = state.s
  navigators.a(l8.i_2())
  navigators.a(l8.p_2())
  return controller
}

fun enumEntriesOf(entries: Array<Enum<*>>): sh.b_2 = sh.b_2(entries)

/** Loads all public posts of a creator, oldest first, in pages of 100. */
fun fetchPublicPosts(supabaseUrl: String, key: String, creatorId: String): ArrayList<StatusPost> {
  val result = ArrayList<StatusPost>()
  val pageSize = 100
  var offset = 0
  while (true) {
    // creatorId is URL-encoded into an equality filter, and results are sorted by posted_at
    // ascending.
    val url =
      "$supabaseUrl/public_posts" +
        "?creator_id=eq.${URLEncoder.encode(creatorId, "UTF-8")}" +
        "&select=id,kind,media_path,thumb_path,caption,text_body,text_bg_color,link_url,duration_seconds,posted_at,view_count,download_count" +
        "&order=posted_at.asc" +
        "&limit=$pageSize" +
        "&offset=$offset"
    // Any failure in httpGet propagates, and pages loaded so far are lost with it.
    val raw = httpGet(url, key)
    val rows = JSONArray(raw)
    val page = ArrayList<StatusPost>()
    for (i in 0 until rows.length()) {
      // id and kind are read with getString, which throws JSONException when either is missing.
      val obj = rows.getJSONObject(i)
      page.add(
        StatusPost(
          id = obj.getString("id"),
          kind = obj.getString("kind"),
          mediaPath = obj.optNonEmptyString("media_path"),
          thumbPath = obj.optNonEmptyString("thumb_path"),
          caption = obj.optNonEmptyString("caption"),
          textBody = obj.optNonEmptyString("text_body"),
          textBackgroundColor = obj.optNonEmptyString("text_bg_color"),
          linkUrl = obj.optNonEmptyString("link_url"),
          durationSeconds =
            if (obj.isNull("duration_seconds")) {
              // isNull is true for a missing key as well as for JSON null, so both give a null
              // duration.
              null
            } else {
              obj.getInt("duration_seconds")
            },
          postedAt = obj.optString("posted_at"),
          viewCount = obj.optInt("view_count", 0),
          downloadCount = obj.optInt("download_count", 0),
        ),
      )
    }
    result.addAll(page)
    // A short page ends the loop: 250 posts take offsets 0, 100 and 200, while exactly 200 posts
    // need a third, empty request.
    if (page.size < pageSize) break
    offset += pageSize
  }
  return result
}

/** Follows the destination chain from [graph] and returns its last element. */
fun findLastDestination(graph: androidx.navigation.NavGraph): k8.t_2 =
  generateSequence<k8.t_2>(graph, IndexedLambda(11)).last()

fun kg.e0_2.authorityOf(): String {
  val result = StringBuilder()
  val userInfo = StringBuilder()
  val user = e
  val password = f
  // user and password become "user:password@", and the password is skipped without a user.
  if (user != null) {
    userInfo.append(user)
    if (password != null) {
      userInfo.append(':')
      userInfo.append(password)
    }
    userInfo.append("@")
  }
  result.append(userInfo.toString())
  result.append(a)
  // The port is left out when unset or equal to the protocol's default
  if (c != 0 && c != d().b) {
    // Example: port 8080 with a default of 80 gives "host:8080", while port 80 gives just "host".
    result.append(":")
    result.append(c.toString())
  }
  return result.toString()
}

fun kg.e0_2.pathOf(): String {
  val segments = h
  // No segments give "", a single empty segment gives "/", and ["", "a"] joins to "/a".
  if (segments.isEmpty()) return ""
  if (segments.size == 1) {
    if (segments.first().isEmpty()) return "/"
    return segments.first()
  }
  return segments.joinToString("/")
}

fun httpGet(urlString: String, key: String): String {
  val conn = URL(urlString).openConnection() as HttpURLConnection
  // Connecting and reading each time out after 10 seconds.
  conn.connectTimeout = 10000
  conn.readTimeout = 10000
  // The key is sent both as the apikey header and as a bearer token.
  conn.setRequestProperty("apikey", key)
  conn.setRequestProperty("Authorization", "Bearer $key")
  // The whole body is read as UTF-8; HttpURLConnection throws IOException here for error statuses.
  return conn.inputStream.use { it.reader().readText() }
}

fun getSignificand(value: Double): Long {
  // NaN and the infinities are rejected.
  androidx.glance.appwidget.protobuf.c1_2.l(isFiniteDouble(value), "not a normal value")
  val exponent = Math.getExponent(value)
  val bits = java.lang.Double.doubleToRawLongBits(value) and 0xfffffffffffffL
  // Subnormal values have no implicit leading bit
  if (exponent == -1023) {
    // For a subnormal value the fraction bits are shifted left by one; zero gives 0.
    return bits shl 1
  }
  // Adds the implicit leading bit: 1.0 gives 0x10000000000000 and 3.0 gives 0x18000000000000.
  return bits or 0x10000000000000L
}

/**
 * Math.getExponent returns 1024 for NaN and the infinities, so they fail; zero and subnormals
 * return -1023 and pass.
 */
fun isFiniteDouble(value: Double): Boolean = Math.getExponent(value) <= 1023

/** Whether the selection handle lies inside the visible bounds of the text layout. */
fun isHandleInVisibleBounds(manager: u0.o0_2, isStartHandle: Boolean): Boolean {
  // Returns false while no layout coordinates are available.
  val coordinates = manager.d?.c() ?: return false
  val bounds = visibleBounds(coordinates)
  val position = manager.n(isStartHandle)
  // The handle position packs x in the high 32 bits and y in the low 32.
  val x = Float.fromBits((position shr 32).toInt())
  // The edges are inclusive: a to c bound x, and b to d bound y.
  if (bounds.a <= x && x <= bounds.c) {
    val y = Float.fromBits((position and 0xFFFFFFFFL).toInt())
    if (bounds.b <= y && y <= bounds.d) {
      return true
    }
  }
  return false
}

/** Returns the first group of the first match of this pattern in [input]. */
@Throws(yj.a_2::class)
fun Pattern.findGroup1(input: String): String? {
  val matcher = matcher(input)
  if (!matcher.find()) {
    var ex = "Failed to find pattern \"${pattern()}\""
    // The input is quoted in the message only when it is at most 1024 characters long.
    if (input.length <= 1024) {
      ex += " inside of \"$input\""
    }
    throw yj.a_2(ex)
  }
  // Matcher.group(1) is null when the group did not take part in the match, and it throws if the
  // pattern has no group 1.
  return matcher.group(1)
}

/**
 * Returns the matcher of the first pattern that is found in the input string.
 * Throws the failure of the first pattern if none matches.
 */
fun Array<Pattern>.matchAny(input: String): Matcher {
  var lastException: yj.a_2? = null
  for (pattern in this) {
    val matcher = pattern.matcher(input)
    if (matcher.find()) {
      return matcher
    } else if (lastException == null) {
      var ex = "Failed to find pattern \"${pattern.pattern()}\""
      if (input.length <= 1000) {
        ex += "inside of \"$input\""
      }
      lastException = yj.a_2(ex)
    }
  }
  // Reached when nothing matched, and also when the array is empty.
  throw lastException ?: yj.a_2("Empty patterns array passed to matchMultiplePatterns")
}

/**
 * Returns the JavaScript text after [regexStart] up to the point where the braces and parens
 * opened after it are all closed again. Regex literals are lexed as such so that their
 * brackets are not counted.
 */
fun String.parseRegExpBody(regexStart: String): String {
  // Only the first occurrence of regexStart is used.
  val regexIndex = indexOf(regexStart)
  if (regexIndex < 0) {
    throw vj.a_2("Start not found")
  }
  // Lexing starts right after regexStart, and the returned text is measured from here.
  val stripped = substring(regexStart.length + regexIndex)
  val lexer = zj.a_2(stripped)
  val nodes = m8.a_2(25)
  // Most recently added tokens, newest first
  val recent = nodes.b as Array<androidx.recyclerview.widget.g0_2?>

  // Open braces and parens push a frame here, and the matching closer pops it into the recorded
  // closing token.
  val brackets = Stack<zj.b_2>()
  val parens = Stack<zj.d_2>()

  // Becomes true after the first token of type 47; after that, the first token that leaves both
  // stacks empty ends the scan.
  var preceded = false
  while (true) {
    var tt = lexer.c()
    // Tokens of these two types are skipped before any other handling.
    while (tt == 3 || tt == 94) {
      tt = lexer.c()
    }

    // Check if an operator actually starts a regex literal
    if (tt == 20 || tt == 62) {
      val first = recent[0]
      val regexAllowed: Boolean
      // Whether a regex may start depends on the newest recorded token; with none recorded, one is
      // allowed.
      if (first != null) {
        val type = first.b
        val expectsOperand =
          when (type) {
            1, 2, 3, in 5..23, 27, 28, 29, 34, 35, 36, 41, 42, in 44..71, 94, 95, 97 -> false
            4, 24, 25, 26, in 30..33, in 37..40, 43, in 72..93, 96 -> true
            else -> throw NullPointerException()
          }
        regexAllowed =
          if (expectsOperand) {
            type != 31
          } else if (type == 50 && first is zj.e_2) {
            first.d.b
          } else if (type == 48 && first is zj.c_2) {
            val group = first.d
            if (group.a) {
              val paren = group.b
              paren == null || !paren.a
            } else {
              false
            }
          } else {
            xb.c_2.b(type) && type != 46
          }
      } else {
        regexAllowed = true
      }
      if (regexAllowed) {
        val start = lexer.k
        lexer.c = 0
        if (tt == 62) {
          lexer.a(61)
        } else {
          if (tt != 20) {
            Kit.codeBug()
          }
          val next = lexer.b(true, false)
          lexer.i(next)
          if (next == 42) {
            lexer.l = lexer.j - 1
            throw vj.a_2("msg.unterminated.re.lit")
          }
        }
        // While inside a [...] class, a slash does not end the literal.
        var sawClass = false
        while (true) {
          var ch = lexer.b(true, false)
          if (ch == '/'.code && !sawClass) {
            var c: Int
            // Read flags
            while (true) {
              // Reads characters for as long as they are among gimysu.
              c = lexer.b(true, true)
              if ("gimysu".indexOf(c.toChar()) == -1) {
                break
              }
              lexer.a(c)
            }
            // The character that stopped the flags is tested against two code ranges, and inside
            // either the literal is rejected as having an invalid flag.
            if (if (c <= 90) 65 <= c else 97 <= c && c <= 122) {
              throw vj.a_2("msg.invalid.re.flag")
            }
            lexer.j(c)
            lexer.l = start + lexer.c + 2
            tt = 36
            break
          }
          // A newline or end of input before the closing slash means the literal is unterminated.
          if (ch == '\n'.code || ch == -1) {
            throw vj.a_2("msg.unterminated.re.lit")
          }
          // A backslash takes the next character literally, so an escaped slash or bracket neither
          // ends the literal nor opens or closes a class.
          if (ch == '\\'.code) {
            lexer.a(ch)
            ch = lexer.b(true, false)
            if (ch == '\n'.code || ch == -1) {
              throw vj.a_2("msg.unterminated.re.lit")
            }
          } else if (ch == '['.code) {
            sawClass = true
          } else if (ch == ']'.code) {
            sawClass = false
          }
          lexer.a(ch)
        }
      }
    }
    val start = lexer.k
    val end = lexer.l

    // Record the token
    run record@{
      if (xb.c_2.b(tt)) {
        when (v0.a_2.e(tt)) {
          46 -> {
            val firstNode = recent[0]
            val s: Boolean =
              if (firstNode != null) {
                when (v0.a_2.e(firstNode.b)) {
                  3, 39, 95 -> {
                    val secondNode = recent[1]
                    secondNode != null && secondNode.c != lexer.g
                  }
                  46, 48 -> false
                  65 -> !brackets.isEmpty() && brackets.lastElement().a
                  77 -> false
                  else -> !xb.c_2.a(firstNode.b)
                }
              } else {
                true
              }
            var funcExpr: zj.d_2? = null
            val lastNode = recent[0]
            // A brace opened right after a closing paren keeps that paren's frame as funcExpr.
            if (lastNode is zj.e_2 && lastNode.b == 50) {
              funcExpr = lastNode.d
            }
            val t = zj.b_2(s, funcExpr)
            brackets.push(t)
            nodes.k(zj.c_2(47, lexer.g, t))
            return@record
          }

          47 -> {
            if (brackets.isEmpty()) {
              // A closing brace with no open brace fails with its start position.
              throw vj.a_2("unmatched closing brace at $start")
            }
            nodes.k(zj.c_2(48, lexer.g, brackets.pop()))
            return@record
          }

          48 -> {
            val firstNode = recent[0]
            val s: Boolean =
              if (firstNode != null && firstNode.b == 72) {
                val secondNode = recent[1]
                if (secondNode == null) {
                  false
                } else {
                  val type = secondNode.b
                  xb.c_2.a(type) || type == 4 || type == 78
                }
              } else {
                val secondNode = recent[1]
                if (secondNode == null || secondNode.b != 72) {
                  false
                } else {
                  val thirdNode = recent[2]
                  if (thirdNode == null) {
                    false
                  } else {
                    val type = thirdNode.b
                    xb.c_2.a(type) || type == 4 || type == 78
                  }
                }
              }
            val lastNode = recent[0]
            val requiresSem: Boolean =
              if (lastNode != null) {
                val type = lastNode.b
                if (type == 0) {
                  throw NullPointerException()
                }
                type == 75 || type == 82 || type == 80 || type == 86
              } else {
                false
              }
            val t = zj.d_2(s, requiresSem)
            parens.push(t)
            nodes.k(zj.e_2(49, lexer.g, t))
            return@record
          }

          49 -> {
            if (parens.isEmpty()) {
              // A closing paren with no open paren fails the same way.
              throw vj.a_2("unmatched closing paren at $start")
            }
            nodes.k(zj.e_2(50, lexer.g, parens.pop()))
            return@record
          }

          else -> {}
        }
      }
      /**
       * Tokens of type 94 are not recorded.
       */
      if (tt != 94) {
        nodes.k(androidx.recyclerview.widget.g0_2(tt, lexer.g, 9))
      }
    }

    if (tt != 47) {
      // The returned text runs to the end of the current token.
      if (preceded && brackets.isEmpty() && parens.isEmpty()) {
        return stripped.substring(0, end)
      }
      // Reaching a token of type 2 before that point fails.
      if (tt == 2) {
        throw vj.a_2("Could not find matching braces")
      }
      continue
    }
    preceded = true
  }
}

/**
 * Appends to [first] the creators of [second] that are not in it yet. Creators with the same
 * display name after normalization are treated as duplicates even if they have different IDs.
 */
fun mergeDistinct(first: List<StatusCreator>, second: List<StatusCreator>): ArrayList<StatusCreator> {
  val seen = HashSet<String>()
  val result = ArrayList<StatusCreator>(first.size + second.size)
  for (creator in first) {
    // Duplicates within first are all kept; only creators from second are checked.
    seen.add(normalizeKey(creator))
    result.add(creator)
  }
  for (creator in second) {
    val key = normalizeKey(creator)
    // normalizeKey keeps lowercase letters and digits, so "The Band" and "the-band" count as one
    // creator, and the first one seen stays.
    if (seen.add(key)) result.add(creator)
  }
  return result
}

/**
 * A missing key, JSON null and an empty string all give null.
 */
fun JSONObject.optNonEmptyString(key: String): String? =
  if (isNull(key)) null else optString(key).takeIf { it.isNotEmpty() }

/**
 * Subclasses receive a batch of items through onItems; the element type is left unchecked.
 */
abstract class ResultKt {
  abstract fun onItems(items: ArrayList<*>)
}
