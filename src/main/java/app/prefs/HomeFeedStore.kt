package app.prefs

/** The see-all screen's home store (app.ui2.TabContent): the home load's [HomeCache] under the screen's name. */
typealias HomeFeedStore = HomeCache
