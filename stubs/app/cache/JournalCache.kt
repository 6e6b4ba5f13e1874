// A disk LRU cache's journal flag under a made-up name (app.input.LambdaDispatcher kind 21 marks a journal write
// error, after which the cache rebuilds its journal). Called members only.
package app.cache

class JournalCache {
    var hasJournalErrors: Boolean = false
}
