package app.status

/**
 * The two status (story) networks the app shows side by side: each creator, post and provider
 * belongs to one of them (the creator list has one section per source).
 */
enum class StatusSource {
    JEWISH_STATUS,
    YID_STATUS,
}
