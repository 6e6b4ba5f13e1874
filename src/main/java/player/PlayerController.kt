package player

/** The player connection under the name some screens take it by (one class: [app.cast.PlayerViewModel]). */
typealias PlayerController = app.cast.PlayerViewModel
