package app.settings

/**
 * The class ViewModelComponentImpl touches (`int classInitToken = UiConstants.classInitToken;`) before the
 * settings key of its view-model map, as ActivityComponentImpl touches ButtonMapperScreensKt.FLAGS: a load of the
 * class, with no meaning of its own.
 */
object UiConstants {
    @JvmField
    val classInitToken: Int = 0
}
