package app.player

import androidx.compose.runtime.mutableStateOf

/** The creator list's saveable search query (kind 3): it starts empty. */
class QueryInitializer(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = mutableStateOf("")
}
