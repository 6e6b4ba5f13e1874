package app.prefs

/** The history list's fixed groups (today, this week, this month, earlier); [DateItem] is one day. */
object LastDay : FlowBase() {
    override fun toString() = "LastDay"
}

object LastWeek : FlowBase() {
    override fun toString() = "LastWeek"
}

object LastMonth : FlowBase() {
    override fun toString() = "LastMonth"
}

object AllTime : FlowBase() {
    override fun toString() = "AllTime"
}
