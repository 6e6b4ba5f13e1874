package app.models

/** An item of a lazy list that carries its own key (NavRouteConfig kind 24 hands it out). */
interface KeyedItem {
    val key: Any
}

/** An entry of a lazy list that carries its own key (NavRouteConfig kind 25 hands it out). */
interface KeyedEntry {
    val key: Any
}
