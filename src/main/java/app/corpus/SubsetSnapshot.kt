package app.corpus

/**
 * One loaded offline snapshot as [SubsetRepository] keeps it: the manifest's snapshot id, the
 * fingerprint of the filter inputs it was pruned with, the pruned catalog and its search metadata
 * (the ids of explicit tracks, see [PreferenceSaver.metadataFor]). `SubsetRepository` named it
 * `MediaSessionState`, the name of an unrelated first-commit record (a session entry nothing calls,
 * which stays in src/pending), so it takes its own name here.
 */
data class SubsetSnapshot(
    val snapshotId: String,
    val pruneSignature: Long,
    val catalog: SubsetCorpus,
    val metadata: Set<String>,
)
