/*
 * Applies optional paragraph style overrides to a PageState in two steps. First, every given value
 * is checked against the stored one. If all already match, the same instance comes back, so an
 * unchanged result keeps its identity. Otherwise a new PageState is built in which each given
 * value replaces the stored one and each value not given is copied over.
 */
package app.codec;

import app.style.IndentStyle;
import app.style.LineSpacingStyle;
import app.style.MotionStyle;
import app.units.PackedValue;

public abstract class ParagraphStyleMerger {
    public static final int unset = 0;
    public static final long defaultValue = PackedValue.DEFAULT;

    /**
     * Returns {@code state} with every given value applied; zero ints, null objects and a size whose bits 32-39
     * are zero count as not given. Returns {@code state} itself when nothing would change.
     */
    public static final PageState mergeStyle(PageState state, int primaryMode, int secondaryMode, long packedSize, IndentStyle indentStyle, ListScrollState listScrollState, LineSpacingStyle lineSpacingStyle, int breakMode, int hyphenMode, MotionStyle motionStyle) {
        // A non-zero primaryMode that differs from the stored one skips the identity check and
        // always builds a new state.
        if (primaryMode == 0 || primaryMode == state.primaryMode) {
            // Only bits 32 to 39 decide whether a size was given, so a packedSize of 0 counts as
            // not given.
            if (((packedSize & 0xff00000000L) == 0L || PackedValue.areEqual(packedSize, state.packedSize))
                    && (indentStyle == null || indentStyle.equals(state.indentStyle))
                    && (secondaryMode == 0 || secondaryMode == state.secondaryMode)
                    && (listScrollState == null || listScrollState.equals(state.scrollState))
                    && (lineSpacingStyle == null || lineSpacingStyle.equals(state.lineSpacingStyle))
                    && (breakMode == 0 || breakMode == state.breakMode)
                    && (hyphenMode == 0 || hyphenMode == state.hyphenMode)
                    && (motionStyle == null || motionStyle.equals(state.motionStyle))) {
                return state;
            }
        }
        long mergedSize = (packedSize & 0xff00000000L) == 0L ? state.packedSize : packedSize;
        IndentStyle mergedIndent = indentStyle == null ? state.indentStyle : indentStyle;
        int mergedPrimary = primaryMode == 0 ? state.primaryMode : primaryMode;
        int mergedSecondary = secondaryMode == 0 ? state.secondaryMode : secondaryMode;
        ListScrollState currentScroll = state.scrollState;
        // This works out to the same rule as the other fields: a null argument keeps the current
        // scroll state, and a non-null argument replaces it.
        ListScrollState mergedScroll = currentScroll != null && listScrollState == null ? currentScroll : listScrollState;
        LineSpacingStyle mergedSpacing = lineSpacingStyle == null ? state.lineSpacingStyle : lineSpacingStyle;
        int mergedBreak = breakMode == 0 ? state.breakMode : breakMode;
        int mergedHyphen = hyphenMode == 0 ? state.hyphenMode : hyphenMode;
        MotionStyle mergedMotion = motionStyle == null ? state.motionStyle : motionStyle;
        // Constructor order: primary, secondary, size, indent, scroll, spacing, break, hyphen,
        // motion. A swap between the int arguments would compile without error.
        return new PageState(mergedPrimary, mergedSecondary, mergedSize, mergedIndent, mergedScroll, mergedSpacing, mergedBreak, mergedHyphen, mergedMotion);
    }
}
