// p9.formatDuration -> app.mapping.SongMapper.formatDuration (the player's time labels: m:ss, h:mm:ss)
package p9

import app.mapping.SongMapper

fun formatDuration(millis: Long): String = SongMapper.formatDuration(millis)
