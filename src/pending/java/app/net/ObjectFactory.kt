/*
 * Supplies a new default LanguageOption on each call.
 */
package app.net

internal object ObjectFactory : () -> LanguageOption {
    override fun invoke(): LanguageOption = LanguageOption()
}
