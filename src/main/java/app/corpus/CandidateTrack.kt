package app.corpus

/** One curated candidate: item position, position inside its album (-1 for a direct track) and video id. */
data class CandidateTrack(val ipos: Int, val spos: Int, val videoId: String) {
    /**
     * Printed as Cand; spos -1 marks a track listed directly rather than through an album.
     */
    override fun toString(): String = "Cand(ipos=$ipos, spos=$spos, videoId=$videoId)"
}
