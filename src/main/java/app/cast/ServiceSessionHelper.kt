package app.cast

import com.talvito.ellavan.playback.MusicService

/** The service as app.input.LambdaDispatcher kind 5 reaches its cast tracker (it sends a message to the receiver). */
class ServiceSessionHelper(val service: MusicService)

