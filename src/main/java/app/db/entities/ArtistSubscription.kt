package app.db.entities

import java.time.LocalDateTime

/**
 * When the artist was subscribed to, read as `subscription` by the artist screens' subscribe buttons
 * (LibraryItemContent kind 7, SubscribeBadgeContent): missing from the code, written from those reads. Subscribing
 * to an artist is bookmarking it (the library's subscribed artists are `WHERE bookmarkedAt IS NOT NULL`), so it is
 * [ArtistEntity.bookmarkedAt]; null when not subscribed.
 */
val ArtistEntity.subscription: LocalDateTime? get() = bookmarkedAt
