package app.artist

/**
 * The constant named by a stored enum setting, or [defaultValue] when the key is absent or holds a name no
 * constant has (a renamed or removed constant).
 */
fun <E : Enum<E>> enumPreferenceValue(stored: String?, defaultValue: E): E =
    stored?.let { name -> defaultValue.declaringJavaClass.enumConstants.firstOrNull { it.name == name } } ?: defaultValue
