// yc.v_2: the app's app.settings.PreferenceKeys under its renamed name (a = StreamSourceModeKey, the ConnectionType name).
package yc

object v_2 {
    @JvmField val a = app.settings.PreferenceKeys.StreamSourceModeKey
}
