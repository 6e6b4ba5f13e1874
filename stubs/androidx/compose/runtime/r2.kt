// androidx.compose.runtime.r2 -> a slider's onValueChange as a class (an R8-merged lambda class the shrinker put in this
// package): each kind (12 the sleep timer's slider, 13 the pending PromptDialogContent's) writes the value into its state
package androidx.compose.runtime

class r2(private val state: MutableFloatState, private val kind: Int) : (Float) -> Unit {
    override fun invoke(value: Float) {
        state.floatValue = value
    }
}
