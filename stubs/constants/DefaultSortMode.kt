// DefaultSortMode: the project enum app.settings.SortMode (CREATE_DATE, NAME, ARTIST, PLAY_TIME), under the name
// DropdownMenuItems' last menu variant uses (its other SortMode menus import it as SortMode, SortField, ItemSortKey)
package constants

typealias DefaultSortMode = app.settings.SortMode
