package app.status

/** [StatusPost.postedAt] under the name the story viewer reads. */
val StatusPost.timestamp: String get() = postedAt

/** [StatusCreator.displayName] under the name the creator list filters by. */
val StatusCreator.name: String get() = displayName
