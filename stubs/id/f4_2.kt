// id.f4_2: the app's menu state (the value of LocalMenuState), app.ui.DialogState, under its renamed name.
package id

typealias f4_2 = app.ui.DialogState
