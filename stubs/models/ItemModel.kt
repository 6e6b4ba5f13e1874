// models.ItemModel: com.obdenix.innertube.models.SongItem (the online playlist's songs in header.HeaderItem); value = its thumbnail url (MappingFunction1 kind 29: the header's picture is the first song's thumbnail).
package models

typealias ItemModel = com.obdenix.innertube.models.SongItem

val com.obdenix.innertube.models.SongItem.value: String? get() = thumbnail
