// layout.LayoutKt -> app.layout.LayoutKt (SpacerKt / PaddingKt under another made-up package)
package layout

typealias LayoutKt = app.layout.LayoutKt
