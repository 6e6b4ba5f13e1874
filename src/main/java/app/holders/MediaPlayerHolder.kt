package app.holders

/** The holder app.player.LazyValueFactory's second constructor takes (it picks kind 23 whatever the holder). */
class MediaPlayerHolder
