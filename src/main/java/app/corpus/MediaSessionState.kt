package app.corpus

/**
 * One loaded offline snapshot as [SubsetRepository] keeps it: the manifest's snapshot id, the
 * fingerprint of the filter inputs it was pruned with, the pruned catalog and its search metadata
 * (the ids of explicit tracks, see [PreferenceSaver.metadataFor]). (The first commit also holds an
 * unrelated Java record under this name, a session entry, which nothing calls; it stays in src/pending.)
 */
data class MediaSessionState(
    val snapshotId: String,
    val pruneSignature: Long,
    val catalog: SubsetCorpus,
    val metadata: Set<String>,
)
