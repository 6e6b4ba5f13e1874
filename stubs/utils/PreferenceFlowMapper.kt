// app class app.settings.PreferenceFlowMapper (the enum-mapping preference flow), imported under the made-up package utils
package utils

typealias PreferenceFlowMapper = app.settings.PreferenceFlowMapper
