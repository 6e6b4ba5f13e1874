package app.evvevel

/** A release of the latest-releases feed, as the repository names its entries. */
typealias EllavanRelease = com.talvito.ellavan.evvevel.LatestRelease
