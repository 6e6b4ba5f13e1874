// gd.e_2: the app's app.paging.MediaMetadata (the playing item) under its renamed name.
package gd

typealias e_2 = app.paging.MediaMetadata
