// The saved-status player's page (PlayerScreensKt builds it as PlayerPageContent with the captures of PagerPageRenderer, in order).
package app.player

typealias PlayerPageContent = PagerPageRenderer
