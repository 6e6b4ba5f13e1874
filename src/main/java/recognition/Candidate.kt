/*
 * Pairs a track title with its list of artist names.
 */
package recognition

    internal data class Candidate(val title: String, val artistNames: ArrayList<String>)
