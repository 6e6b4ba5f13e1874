// qd.j6_2: the app's player connection, app.cast.PlayerViewModel, under its renamed name.
package qd

typealias j6_2 = app.cast.PlayerViewModel
