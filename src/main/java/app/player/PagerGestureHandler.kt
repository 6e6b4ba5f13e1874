package app.player

/** The saved-status player's pointer handler under the name PagerPageRenderer builds it by. */
typealias PagerGestureHandler = PointerDragHandler
