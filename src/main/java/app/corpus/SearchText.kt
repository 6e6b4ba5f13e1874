/*
 * Turns free text into lowercase word tokens and rough phonetic keys so that Latin and Hebrew
 * spellings can be matched loosely. Each token has its Hebrew consonants mapped to Latin letters
 * before phoneticKey collapses it.
 */
package app.corpus

import java.text.Normalizer

object SearchText {

    val DIACRITICS = Regex("\\p{Mn}+")
    val QUOTES = Regex("['’‘`´\"׳״]")
    val NON_WORD_CHARS = Regex("[^a-z0-9֐-׿]+")
    val NON_ALPHANUMERIC = Regex("[^a-z0-9]")

    val SH_SOUNDS = Regex("sh|ş")
    val CH_SOUNDS = Regex("ch|kh|ḥ|x")
    val TZ_SOUNDS = Regex("tz|ts")
    val TH_SOUNDS = Regex("th")
    val VOWELS = Regex("[aeiou]")
    val SEMI_VOWELS = Regex("[wyh']")

    val HEBREW_MAP = mapOf(
        'ב' to "b", 'ג' to "g", 'ד' to "d", 'ז' to "z", 'ח' to "k",
        'ט' to "t", 'כ' to "k", 'ך' to "k", 'ל' to "l", 'מ' to "m",
        'ם' to "m", 'נ' to "n", 'ן' to "n", 'ס' to "s", 'פ' to "p",
        'ף' to "p", 'צ' to "c", 'ץ' to "c", 'ק' to "k", 'ר' to "r",
        'ש' to "s", 'ת' to "t",
    )

    // Reduces a word to a rough phonetic key: merges similar-sounding letters and drops vowels.
    fun phoneticKey(word: String): String {
        var r = word
        // Digraphs are merged before vowels and h are dropped. In the reverse order, "ch" would
        // lose its h and stay "c" instead of becoming "k". For example, "shalom" becomes "salom"
        // and then "slm".
        r = r.replace(SH_SOUNDS, "s")
        r = r.replace(CH_SOUNDS, "k")
        r = r.replace(TZ_SOUNDS, "c")
        r = r.replace(TH_SOUNDS, "t")
        r = r.replace(VOWELS, "")
        r = r.replace(SEMI_VOWELS, "")
        r = r.replace("v", "b")
        r = r.replace("f", "p")
        r = r.replace("q", "k")
        r = r.replace(NON_ALPHANUMERIC, "")
        return r
    }

    fun tokenize(text: String?): List<String> {
        // NFD splits an accented letter into its base letter plus a mark, so removing the marks
        // turns "é" into "e". Quotes are removed before splitting, so "don't" stays one token,
        // "dont".
        val normalized = Normalizer.normalize(text ?: "", Normalizer.Form.NFD)
            .replace(DIACRITICS, "")
            .lowercase()
            .replace(QUOTES, "")
        return normalized.replace(NON_WORD_CHARS, " ")
            .split(" ")
            .filter { it.isNotEmpty() }
    }

    // Maps Hebrew consonants to Latin letters; other characters of the Hebrew block are dropped.
    fun transliterateHebrew(input: String): String {
        val sb = StringBuilder(input.length)
        for (ch in input) {
            val latin = HEBREW_MAP[ch]
            // Mapped consonants become Latin letters. Hebrew letters missing from the map, such as
            // א or ו, are dropped, and every other character is kept.
            if (latin != null) { sb.append(latin) }
            else if (ch !in '֐'..'׿') { sb.append(ch) }
        }
        return sb.toString()
    }

    fun phoneticText(text: String?): String =
        tokenize(text).joinToString(" ") {
            val key = phoneticKey(transliterateHebrew(it))
            // A token whose key comes out empty, such as "you", is kept as written rather than
            // vanishing.
            if (key.isEmpty()) it else key
        }

    fun phoneticKeys(text: String?): List<String> {
        val normalized = Normalizer.normalize(text ?: "", Normalizer.Form.NFD)
            .replace(DIACRITICS, "")
            .lowercase()
            .replace(QUOTES, "")
        val words = normalized.split(NON_WORD_CHARS).filter { it.isNotEmpty() }
        return words.mapNotNull { word ->
            val key = phoneticKey(transliterateHebrew(word))
            // Unlike phoneticText, short keys are discarded: "ab" gives "b" and is dropped. A null
            // or empty text gives an empty list.
            if (key.length >= 2) key else null
        }
    }
}
