package app.settings

/**
 * The privacy rows' remembered change callback (SettingsToggleLambda kind 0, missing from the code and written from that
 * call): hands the switch's new value to the row's setter.
 */
class ToggleCallback(val onChange: (Any?) -> Any?, val kind: Int) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        onChange(checked)
    }
}
