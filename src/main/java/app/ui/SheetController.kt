package app.ui

/** The menu sheet's state under the name some list contents take it by (one class: [DialogState]). */
typealias SheetController = DialogState
