package app.corpus

/**
 * `StringResources.lazy(builder)` as [SubsetCorpus] calls it: R8 merged the stdlib's `lazy` into the
 * grab-bag `app.prefs.StringResources` (there `createLazy`, which stays in src/pending); the corpus
 * reaches it under this name.
 */
internal object CorpusIndexes {
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)
}
