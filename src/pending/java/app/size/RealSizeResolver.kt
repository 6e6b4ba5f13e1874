/*
 * Resolves to the fixed Size given at construction, every time.
 */
package app.size

public data class RealSizeResolver(private val size: Size) : SizeResolver {
    override suspend fun resolve(): Size {
        return size
    }
}
