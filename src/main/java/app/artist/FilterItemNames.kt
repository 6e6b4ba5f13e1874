package app.artist

import app.db.entities.FilterItem

// WhitelistActions kind 0 reads a whitelist row (artist_whitelist, FilterItem) as id and title: its artist id and name.
val FilterItem.id: String get() = artistId
val FilterItem.title: String get() = artistName
