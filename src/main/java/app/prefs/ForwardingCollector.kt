// ForwardingCollector: PreferenceMapper (the per-mode mapping of preference flows) under the name WrappedFlow2 uses
package app.prefs

typealias ForwardingCollector = PreferenceMapper
