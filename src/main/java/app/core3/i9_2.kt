// app class app.core3.MappingFunction1 under the short name R8 gave it (app.core3.i9_2: kinds 18-21 in ScreenContent2/SelectionContent, 29 in HeaderItem)
package app.core3

typealias i9_2 = MappingFunction1
