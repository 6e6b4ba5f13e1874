// yc.p_2: the app's app.settings.ConnectionType (DIRECT, RELAY) under its renamed name.
package yc

typealias p_2 = app.settings.ConnectionType
