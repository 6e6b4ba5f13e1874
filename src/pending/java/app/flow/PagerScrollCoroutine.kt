package app.flow

/**
 * Suspends while the controller moves between the two given items.
 */
suspend fun pagerScroll(
    controller: PagerController,
    leaveInfo: LazyItemInfo,
    enterInfo: LazyItemInfo
) {
    // Returns only once animateBetween returns.
    controller.animateBetween(leaveInfo, enterInfo)
}
