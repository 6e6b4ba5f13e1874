// androidx.navigation.PopUpToBuilder, under the name navigation.PopUpOptions (inclusive, saveState)
package navigation

typealias PopUpOptions = androidx.navigation.PopUpToBuilder
