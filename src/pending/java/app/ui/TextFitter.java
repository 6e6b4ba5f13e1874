/*
 * Suspend lambda that picks a font size for a string and writes the packed size into resultState.
 * It converts the width and height limits to pixels, then tries a single size chosen by text
 * length before binary searching between the minimum and maximum size, measuring the text with the
 * given measurer at each candidate. invoke builds a new instance and runs invokeSuspend directly,
 * so the work finishes within the call and never suspends.
 */
package app.ui;

import app.codec.AnnotatedString;
import app.codec.TextMeasurer;
import app.codec.TextStyle;
import app.prefs.EntityInsertionAdapter;
import app.prefs.ResultKt;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import app.text.StringUtils;
import kotlin.Unit;
import app.scope.CoroutineScope;
import app.units.Density;
import app.units.PackedValue;
import app.continuation.Continuation;
import app.intrinsics.CoroutineSingletons;
import app.lambdas.SuspendLambda;

// Finds the largest font size between minSize and maxSize at which the text fits the available space
public final class TextFitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Density density;
    public final String text;
    public final long minSize;
    public final long maxSize;
    public final TextMeasurer measurer;
    public final TextStyle textStyle;
    public final float maxWidth;
    public final float maxHeight;
    /**
     * Receives exactly one value per run: the minimum for blank text, a fast-path size, or the
     * search result.
     */
    public final MutableState resultState;

    public TextFitter(Density density, String text, long minSize, long maxSize, TextMeasurer measurer, TextStyle textStyle, float maxWidth, float maxHeight, MutableState resultState, Continuation completion) {
        super(2, completion);
        this.density = density;
        this.text = text;
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.measurer = measurer;
        this.textStyle = textStyle;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.resultState = resultState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TextFitter(density, text, minSize, maxSize, measurer, textStyle, maxWidth, maxHeight, resultState, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new copy per call keeps runs from sharing state, though every field is final anyway.
        TextFitter create = (TextFitter) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        // Available space in pixels
        float availableWidthPx = this.density.toPx(this.maxWidth);
        float availableHeightPx = this.density.toPx(this.maxHeight);

        // Use 92% of the available space
        availableWidthPx *= 0.92f;
        availableHeightPx *= 0.92f;

        // Blank text is not measured; the unchanged minSize is stored.
        if (StringUtils.isBlank(this.text)) {
            this.resultState.setValue(new PackedValue(this.minSize));
            return Unit.INSTANCE;
        }

        int textLength = this.text.length();

        if (textLength < 20) {
            // Short text: try 110% of the maximum size first
            long fastSize = EntityInsertionAdapter.packWithFloat(4294967296L,
                    PackedValue.unpack(this.maxSize) * 1.1f);
            
            TextMeasurer measurer = this.measurer;
            AnnotatedString annotated = new AnnotatedString(this.text);
            TextStyle style = this.textStyle;
            TextStyle testStyle = TextStyle.copy(style, 0L, fastSize, null, null, 0L, null, 0L, null, null, 16777213);
            long measureResult = TextMeasurer.measure(measurer, annotated, testStyle, 0L, null, null, null, 2044).size;

            // The measured size packs width into the high 32 bits and height into the low 32 bits;
            // both are compared as whole pixels against the float limits.
            int width = (int) (measureResult >> 32);
            int height = (int) (4294967295L & measureResult);
            if (width <= availableWidthPx && height <= availableHeightPx) {
                this.resultState.setValue(new PackedValue(fastSize));
                return Unit.INSTANCE;
            }
        } else if (this.text.length() < 30) {
            // Medium text: try 90% of the maximum size first
            long mediumSize = EntityInsertionAdapter.packWithFloat(4294967296L,
                    PackedValue.unpack(this.maxSize) * 0.9f);

            TextMeasurer measurer = this.measurer;
            AnnotatedString annotated = new AnnotatedString(this.text);
            TextStyle style = this.textStyle;
            TextStyle testStyle = TextStyle.copy(style, 0L, mediumSize, null, null, 0L, null, 0L, null, null, 16777213);
            long measureResult = TextMeasurer.measure(measurer, annotated, testStyle, 0L, null, null, null, 2044).size;

            int width = (int) (measureResult >> 32);
            int height = (int) (4294967295L & measureResult);
            if (width <= availableWidthPx && height <= availableHeightPx) {
                this.resultState.setValue(new PackedValue(mediumSize));
                return Unit.INSTANCE;
            }
        }

        // Binary search for the largest size that still fits, at most 20 steps
        float minSizeVal = PackedValue.unpack(this.minSize);
        float maxSizeVal = PackedValue.unpack(this.maxSize);
        float accurateSize = minSizeVal;

        // Despite its name this is the lower search bound, raised past each size that fits.
        float iterations = minSizeVal;
        int iterationCount = 0;
        float hiBound = maxSizeVal;

        // For example, with sizes 12 to 24 the first probe is 18; if it fits the range becomes
        // 18.5 to 24 and the next probe is 21.25. The plus and minus 0.5 steps make the bounds
        // cross, so the result is within about half a unit of the largest fitting size, and at
        // most 20 probes are made.
        while (iterations <= hiBound && iterationCount < 20) {
            iterationCount++;
            float midSize = (iterations + hiBound) / 2;
            long testSize = EntityInsertionAdapter.packWithFloat(4294967296L, midSize);

            TextMeasurer measurer = this.measurer;
            AnnotatedString annotated = new AnnotatedString(this.text);
            TextStyle style = this.textStyle;
            TextStyle testStyle = TextStyle.copy(style, 0L, testSize, null, null, 0L, null, 0L, null, null, 16777213);
            long measureResult = TextMeasurer.measure(measurer, annotated, testStyle, 0L, null, null, null, 2044).size;
            
            int width = (int) (measureResult >> 32);
            int height = (int) (4294967295L & measureResult);

            if (width <= availableWidthPx && height <= availableHeightPx) {
                accurateSize = midSize;
                iterations = midSize + 0.5f;
            } else {
                hiBound = midSize - 0.5f;
            }
        }

        // accurateSize changes only when a probe fits, so if none fit it is still the minimum and
        // that value is returned even though the text may not fit at it.
        long finalSize = accurateSize < PackedValue.unpack(this.minSize)
                ? this.minSize
                : EntityInsertionAdapter.packWithFloat(4294967296L, accurateSize);
        
        this.resultState.setValue(new PackedValue(finalSize));
        return Unit.INSTANCE;
    }
}
