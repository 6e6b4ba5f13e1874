package app.prefs

/*
 * Public URLs of the status feed's stored paths (the statuses CDN, media.example): a media path
 * under `status-media/`, an avatar path under `avatars/`. Full URLs pass through as they are.
 */

/** Converts a stored media path to a public URL. Passes through full URLs as-is. */
fun String?.toStatusMediaUrl(): String? =
    when {
        this == null -> null
        startsWith("http") -> this
        else -> "https://media.example/status-media/$this"
    }

/** Converts a stored avatar path to a public URL. Passes through full URLs as-is. */
fun String?.toStatusAvatarUrl(): String? =
    when {
        this == null -> null
        startsWith("http") -> this
        else -> "https://media.example/avatars/$this"
    }

/** The picture URL of a post's media path, as the story viewer loads it. */
fun mediaImageUrl(path: String?): String? = path.toStatusMediaUrl()

/** The picture URL of a creator's avatar path. */
fun avatarImageUrl(path: String?): String? = path.toStatusAvatarUrl()

/** A saved status's creator picture as the saved-statuses list loads it ([toStatusAvatarUrl]). */
fun toImageData(path: String?): String? = path.toStatusAvatarUrl()
