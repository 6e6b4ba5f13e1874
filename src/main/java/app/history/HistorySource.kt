package app.history

/** Where the history screen reads from: the plays recorded here, or the account's history. */
enum class HistorySource { LOCAL, REMOTE }
