/*
 * Produces a b0.v1_2 from four values, each a fixed float multiplied by the current numeric value
 * of a captured State. The state is read on every invoke, so each result follows later changes to
 * that state. The fourth value comes from SearchBarKt.Spacing rather than from a captured field.
 */
package app.ui;

/** Scales the fixed paddings by the current value of the density state. */
public final class ScaledPaddingLambda implements kotlin.jvm.functions.Function0 {
    public final float endDp;
    public final float startDp;
    public final float topDp;
    public final androidx.compose.runtime.State $densityState$inlined;

    public ScaledPaddingLambda(float startDp, float topDp, float endDp, androidx.compose.runtime.State densityState) {
        this.$densityState$inlined = densityState;
        this.startDp = startDp;
        this.topDp = topDp;
        this.endDp = endDp;
    }

    @Override
    public final Object invoke() {
        float spacing = SearchBarKt.Spacing;
        // For example, startDp 8 with a state value of 1.5 gives 12. The state is read once per
        // product, and a value that is not a Number fails the cast.
        return new b0.v1_2(this.startDp * ((Number) this.$densityState$inlined.getValue()).floatValue(), this.topDp * ((Number) this.$densityState$inlined.getValue()).floatValue(), this.endDp * ((Number) this.$densityState$inlined.getValue()).floatValue(), spacing * ((Number) this.$densityState$inlined.getValue()).floatValue());
    }
}
