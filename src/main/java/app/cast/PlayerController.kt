package app.cast

/** The player connection under the name some screens take it by (one class: [PlayerViewModel]). */
typealias PlayerController = PlayerViewModel
