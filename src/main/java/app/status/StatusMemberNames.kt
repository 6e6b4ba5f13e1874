package app.status

/** [StatusPost.postedAt] under the name the story viewer reads. */
val StatusPost.timestamp: String get() = postedAt

/** [StatusCreator.displayName] under the name the creator list filters by. */
val StatusCreator.name: String get() = displayName

/** [StatusDownload.creatorId] under the name the saved-statuses list groups by. */
val StatusDownload.contactId: String get() = creatorId

/** [StatusDownload.creatorName] under the name the saved-statuses list shows. */
val StatusDownload.contactName: String get() = creatorName

/** [StatusDownload.creatorAvatar] under the name the saved-statuses list loads. */
val StatusDownload.contactAvatar: String? get() = creatorAvatar

/** [StatusDownload.kind] (image, video or text) under the name the saved-statuses list reads. */
val StatusDownload.type: String get() = kind

/** [StatusDownload.textBody] under the name the saved-statuses list shows. */
val StatusDownload.text: String? get() = textBody

/** [StatusDownload.postedAt] under the name the saved-statuses list dates a card by. */
val StatusDownload.timestamp: String get() = postedAt

/** [StatusDownload.creatorName] under the name the saved-status player labels a page by. */
val StatusDownload.owner: String get() = creatorName

/** [StatusDownload.creatorAvatar] under the name the saved-status player's header shows (the creator's picture). */
val StatusDownload.description: String? get() = creatorAvatar

/** [StatusDownload.mediaUri] under the name the saved-status player plays a video from. */
val StatusDownload.uri: String get() = mediaUri
