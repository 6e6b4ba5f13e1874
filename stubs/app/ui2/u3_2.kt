// app.ui2.u3_2: the app's app.ui2.SortPreferenceFlow (a settings flow read as one enum value per snapshot, by kind) under its renamed name.
package app.ui2

typealias u3_2 = SortPreferenceFlow
