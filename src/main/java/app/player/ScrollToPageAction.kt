package app.player

/** The pager step under the name PlayerScreensKt launches it by (`ScrollToPageAction(pagerState, page, null, 0)`). */
typealias ScrollToPageAction = PagerScrollSuspend
