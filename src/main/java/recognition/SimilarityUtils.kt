/*
 * Turns text into normalized word sets and scores how much two such sets overlap.
 */
package recognition

import java.text.Normalizer

internal object SimilarityUtils {

    val STOP_WORDS = setOf("feat", "ft", "featuring")
    val BRACKETS_REGEX = "[\\(\\[\\{].*?[\\)\\]\\}]".toRegex()
    val DIACRITICS_REGEX = "\\p{Mn}+".toRegex()
    val NON_ALPHANUMERIC_REGEX = "[^a-z0-9]+".toRegex()

    fun Set<String>.jaccardSimilarity(other: Set<String>): Double {
        // Two empty sets score 0, not 1. For example, {a,b} and {b,c} share 1 of 3 tokens, which
        // gives 0.333.
        if (isEmpty() && other.isEmpty()) return 0.0
        val intersection = count { other.contains(it) }
        val union = size + other.size - intersection
        return if (union != 0) intersection.toDouble() / union else 0.0
    }

    /**
     * This score is asymmetric: it is the share of this set found in the other, so {a,b} against
     * {b,c,d} gives 0.5.
     */
    fun Set<String>.containmentScore(other: Set<String>): Double {
        if (isEmpty()) return 0.0
        val intersection = count { other.contains(it) }
        return intersection.toDouble() / size
    }

    fun tokenize(input: String): Set<String> {
        // Bracketed parts are cut first, then NFD splits accents into marks that are removed, so
        // "Café (Live)" becomes {cafe}.
        val cleaned = input.replace(BRACKETS_REGEX, " ")
        return Normalizer.normalize(cleaned, Normalizer.Form.NFD)
            .replace(DIACRITICS_REGEX, "")
            .lowercase()
            .replace(NON_ALPHANUMERIC_REGEX, " ")
            .split(' ')
            .asSequence()
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .toSet()
    }
}
