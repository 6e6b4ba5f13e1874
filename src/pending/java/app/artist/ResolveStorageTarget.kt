package app.artist

/**
 * Lambda resolving the storage target; the flag picks which of the two resolvers runs.
 */
internal class ResolveStorageTarget(
    private val useSaf: Boolean
) {
    suspend operator fun invoke(): StorageTarget? {
        // True runs resolveStorageTarget; false runs the alternate resolver with its flag set to
        // false.
        return if (useSaf) {
            Msp.resolveStorageTarget()
        } else {
            Msp.resolveStorageTargetFromAlt(false)
        }
    }
}
