package app.corpus

import androidx.media3.session.legacy.MatchIndex

/**
 * Decides whether a track involves a female artist.
 *
 * A track matches if its own artist is female, or if any party credited on it matches the female
 * index built by [buildIndex]. The parties are collected:
 *   - from the TITLE: bracketed "(feat./ft./featuring/duet/with …)" guests, and a bare "feat. X"
 *     outside brackets;
 *   - from the ARTIST tag itself, split on the co-credit separators of [ARTIST_SEPARATOR].
 */
object TrackMatcher {
  /** Whitespace, stripped from canonical names to build the folded keys. */
  private val WHITESPACE = Regex("\\s+")

  /** Presence of a Hebrew letter — selects which script flag of an index entry applies. */
  private val HEBREW_LETTERS = Regex("[\u0590-\u05ff]")

  /** Splits a field into individual parties; the separators are dropped. */
  private val ARTIST_SEPARATOR = Regex("\\s*(?:,|&|\\+|·|/|\\bx\\b|\\bfeat\\.?\\b|\\bft\\.?\\b|\\bfeaturing\\b|\\bwith\\b|\\band\\b|\\bvs\\.?\\b|×|(?<![\u0590-\u05ff])עם(?![\u0590-\u05ff]))\\s*", RegexOption.IGNORE_CASE)

  /**
   * A guest credit phrase inside a bracketed part of a TRACK TITLE ("feat./ft./featuring/duet/with").
   * A bare "feat. X" with no brackets is handled separately ([FEAT_ONLY]).
   */
  private val FEAT_ARTIST: Regex = Regex(
    "(?:feat\\.?|ft\\.?|featuring|duet(?:\\s+with)?|with)\\s+(.+)",
    RegexOption.IGNORE_CASE,
  )
  /** A bare "feat. X" / "ft. X" with NO brackets. */
  private val FEAT_ONLY: Regex = Regex("(?:feat\\.?|ft\\.?|featuring)\\s+(.+)", RegexOption.IGNORE_CASE)
  /** Bracket content — to lift a co-credit out of the brackets. */
  private val BRACKET_CONTENT: Regex = Regex("[(\\[{]([^)\\]}]*)[)\\]}]")
  /** A whole bracketed part, removed from the title before looking for a bare "feat.". */
  private val BRACKETED: Regex = Regex("[(\\[{][^)\\]}]*[)\\]}]")

  /** Exact lookup key: the name's variants joined by spaces. */
  private fun normalize(s: String): String = AliasLookup.variants(s).joinToString(" ")

  /** Builds the female index from the female artists with a non-empty name. */
  fun buildIndex(artists: List<ArtistRef>): MatchIndex {
    val keys = mutableSetOf<String>()
    val keyWeights = mutableMapOf<String, SyncFlags>()
    for (a in artists) {
      if (!a.isFemale || a.name.isEmpty()) continue
      val nf = normalize(a.name)
      if (nf.isNotEmpty()) keys.add(nf)
      // Folded key: the canonical name with all whitespace removed.
      val folded = WHITESPACE.replace(AliasLookup.canonical(a.name), "")
      // Folded keys under 3 characters are skipped, so short names are indexed only by their exact
      // key; matchesKey applies the same limit.
      if (folded.length < 3) continue
      // Several artists can fold to one key; their flags accumulate, so a key seen in both scripts
      // matches from either side.
      val entry = keyWeights.getOrPut(folded) { SyncFlags() }
      // Record the script of the indexed name: Hebrew sets [SyncFlags.enabled], anything else
      // [SyncFlags.active].
      if (HEBREW_LETTERS.containsMatchIn(a.name)) entry.enabled = true else entry.active = true
    }
    return MatchIndex(keys, keyWeights)
  }

  /** The videoIds of the tracks of [corpus] that match [index]. */
  fun matchingIds(corpus: SubsetCorpus, index: MatchIndex): Set<String> {
    val hit = HashSet<String>()
    for (track in corpus.tracks) {
      val a = corpus.artistsById[track.artistId]
      // A track whose artistId is absent from artistsById is treated as a non-female artist with
      // an empty name, so only title guests can match it.
      if (isMatch(track.title, a?.name ?: "", a?.isFemale ?: false, index)) hit.add(track.videoId)
    }
    return hit
  }

  /**
   * True if the track's artist is female, or if any party credited in the TITLE or in the ARTIST
   * field matches [index].
   */
  fun isMatch(title: String, artist: String, femaleById: Boolean, index: MatchIndex): Boolean {
    if (femaleById) return true
    // With nothing indexed, no party can match, so the title is not parsed.
    if (index.keys.isEmpty() && index.keyWeights.isEmpty()) return false

    val cues = mutableListOf<String>()
    val content = BRACKET_CONTENT.findAll(title).iterator()
    while (content.hasNext()) {
      // Only the first guest phrase per bracket is taken; everything after it, e.g. "Ana & Dana"
      // from "(feat. Ana & Dana)", is split into two parties.
      FEAT_ARTIST.find(content.next().groupValues[1])?.let { cues.addAll(splitArtists(it.groupValues[1])) }
    }
    // Brackets are replaced with a space before the bare search, so a "feat." already read inside
    // brackets is not read twice and the words on either side stay apart.
    FEAT_ONLY.find(BRACKETED.replace(title, " "))?.let { cues.addAll(splitArtists(it.groupValues[1])) }
    // Title guests are tried before the ARTIST field; either source alone is enough.
    if (cues.any { matchesKey(it, index) }) return true
    return splitArtists(artist).any { matchesKey(it, index) }
  }

  private fun matchesKey(s: String, index: MatchIndex): Boolean {
    // Exact match of the whole normalized name.
    val n = normalize(s)
    if (n.isNotEmpty() && n in index.keys) return true
    // Folded match on the whitespace-stripped canonical name.
    val folded = WHITESPACE.replace(AliasLookup.canonical(s), "")
    // A short folded name cannot hit the index, since no key shorter than 3 was stored.
    if (folded.length < 3) return false
    // A folded match only counts across scripts: a Hebrew name needs a key indexed from a
    // non-Hebrew name, and the other way round.
    val entry = index.keyWeights[folded] ?: return false
    // The script of the queried name picks the opposite flag, so a Hebrew name only folds onto a
    // key indexed from a non-Hebrew name and vice versa; same-script names must match exactly
    // above.
    return if (HEBREW_LETTERS.containsMatchIn(s)) entry.active else entry.enabled
  }

  /** Splits a co-credit field into individual artist names (separators removed, trimmed, empty parts dropped). */
  fun splitArtists(s: String): List<String> = s.split(ARTIST_SEPARATOR)
    .map { it.trim() }.filter { it.isNotEmpty() }
}
