package recognition

import recognition.SimilarityUtils.containmentScore
import recognition.SimilarityUtils.jaccardSimilarity

/** [SimilarityUtils] under the names the recognition resolver calls. */
internal object Similarity {
    /** The normalized word set of [text] (brackets, accents and punctuation dropped). */
    fun tokens(text: String): Set<String> = SimilarityUtils.tokenize(text)

    /** Share of [wanted] found in [found]. */
    fun overlap(wanted: Set<String>, found: Set<String>): Double = wanted.containmentScore(found)

    /** Jaccard similarity of the two sets. */
    fun jaccard(a: Set<String>, b: Set<String>): Double = a.jaccardSimilarity(b)
}
