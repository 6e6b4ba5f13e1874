package app.cast

/**
 * The playback tracker's background jobs (kinds 1, 2 and 4) are the session monitor's variants:
 * receiver events, playback-state ticks, and the end/idle watch per connection.
 */
@Suppress("FunctionName")
fun PlaybackTrackerTask(tracker: PlaybackTracker, kind: Int): CastSessionMonitor = CastSessionMonitor(kind, tracker)
