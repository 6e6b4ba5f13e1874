package com.obdenix.innertube.models

import kotlinx.serialization.Serializable

/** A named icon of a menu item or button (iconType, e.g. "MUSIC_SHUFFLE"). */
@Serializable
class Icon(val iconType: String)
