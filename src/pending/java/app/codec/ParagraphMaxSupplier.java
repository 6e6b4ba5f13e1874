/*
 * Scans source.paragraphInfos for the entry with the largest width and returns that width as a
 * boxed Float. Kind 0 measures with intrinsics.maxContentWidth, and every other kind measures with
 * intrinsics.inner.contentWidth. An empty list yields 0.0f.
 */
package app.codec;

import java.util.ArrayList;

import app.prefs.StringResources;

/** Yields the largest width over all paragraph infos of the source; {@code kind} selects which width. */
public final class ParagraphMaxSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    /**
     * Read on every invoke, so a change to its paragraphInfos shows up in the next result.
     */
    public final RefreshFunctionRef source;

    public ParagraphMaxSupplier(RefreshFunctionRef refreshFunctionRef, int i) {
        this.kind = i;
        this.source = refreshFunctionRef;
    }

    @Override
    public final Object invoke() {
        RefreshFunctionRef refreshFunctionRef = this.source;
        switch (this.kind) {
            case 0: {
                // The list must be an ArrayList, or the cast throws ClassCastException.
                ArrayList infos = (ArrayList) refreshFunctionRef.paragraphInfos;
                Object best;
                if (infos.isEmpty()) {
                    best = null;
                } else {
                    best = infos.get(0);
                    float maxValue = ((ParagraphIntrinsicInfo) best).intrinsics.maxContentWidth();
                    int lastIndex = StringResources.lastIndex(infos);
                    int i2 = 1;
                    // The loop covers indices 1 through lastIndex. A one-element list skips it and
                    // returns its first entry's width.
                    if (1 <= lastIndex) {
                        while (true) {
                            Object next = infos.get(i2);
                            float value = ((ParagraphIntrinsicInfo) next).intrinsics.maxContentWidth();
                            // A strict less-than keeps the earliest entry on a tie. Widths [40,
                            // 90, 90, 60] select index 1 and return 90. Float.compare ranks NaN
                            // above every number, so a NaN width would be chosen.
                            if (Float.compare(maxValue, value) < 0) {
                                best = next;
                                maxValue = value;
                            }
                            if (i2 == lastIndex) {
                                break;
                            }
                            i2++;
                        }
                    }
                }
                ParagraphIntrinsicInfo paragraphIntrinsicInfo = (ParagraphIntrinsicInfo) best;
                // The width is read again from the chosen entry, and an empty list gives 0.0f.
                // Both values are autoboxed to Float.
                return paragraphIntrinsicInfo != null ? paragraphIntrinsicInfo.intrinsics.maxContentWidth() : 0.0f;
            }
            default: {
                ArrayList infos = (ArrayList) refreshFunctionRef.paragraphInfos;
                Object best;
                if (infos.isEmpty()) {
                    best = null;
                } else {
                    best = infos.get(0);
                    // Same scan as kind 0, but it measures with inner.contentWidth, so the two
                    // kinds can select different entries.
                    float maxValue = ((ParagraphIntrinsicInfo) best).intrinsics.inner.contentWidth();
                    int lastIndex = StringResources.lastIndex(infos);
                    int i3 = 1;
                    if (1 <= lastIndex) {
                        while (true) {
                            Object next = infos.get(i3);
                            float value = ((ParagraphIntrinsicInfo) next).intrinsics.inner.contentWidth();
                            if (Float.compare(maxValue, value) < 0) {
                                best = next;
                                maxValue = value;
                            }
                            if (i3 == lastIndex) {
                                break;
                            }
                            i3++;
                        }
                    }
                }
                ParagraphIntrinsicInfo paragraphIntrinsicInfo = (ParagraphIntrinsicInfo) best;
                return paragraphIntrinsicInfo != null ? paragraphIntrinsicInfo.intrinsics.inner.contentWidth() : 0.0f;
            }
        }
    }
}
