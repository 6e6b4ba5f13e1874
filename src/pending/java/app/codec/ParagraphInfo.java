/*
 * Records where one paragraph sits inside a longer text. It holds its character index span, its
 * line index span and its vertical span from top to bottom. The methods convert between
 * paragraph-local and whole-text coordinates. translateDown and translateUp move a Bounds by plus
 * or minus top, and toGlobalRange shifts a local index range by startIndex. Equality and hashing
 * cover all seven fields.
 */
package app.codec;

import androidx.glance.appwidget.protobuf.c1_2;

import app.geometry.Bounds;
import app.strings.StringResolver;
import app.ui.scale.HashUtils;

public final class ParagraphInfo {
    public final float bottom;
    public final int endIndex;
    public final int endLineIndex;
    public final ItemSource paragraph;
    public final int startIndex;
    public final int startLineIndex;
    public final float top;

    public ParagraphInfo(ItemSource paragraph, int startIndex, int endIndex, int startLineIndex, int endLineIndex, float top, float bottom) {
        this.paragraph = paragraph;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startLineIndex = startLineIndex;
        this.endLineIndex = endLineIndex;
        this.top = top;
        this.bottom = bottom;
    }

    public final Bounds translateDown(Bounds offset) {
        // Packs 0 into the high 32 bits and the float bits of top into the low 32 bits, so the
        // offset moves only vertically. With top 120, a Bounds at y 5 moves to y 125.
        return offset.translate((Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(this.top) & 4294967295L));
    }

    /** Shifts a paragraph-local range by the paragraph's start index. */
    public final long toGlobalRange(long range, boolean keepCollapsed) {
        // When keepCollapsed is set, the (0, 0) range stays (0, 0) instead of becoming
        // (startIndex, startIndex).
        if (keepCollapsed && DismissAction.areEqual(range, DismissAction.COLLAPSED)) {
            return DismissAction.COLLAPSED;
        }
        // Both ends shift by the same amount, so direction and length are kept. With startIndex
        // 10, the local range (2, 5) becomes (12, 15).
        return TextUtils2.packRange(((int) (range >> 32)) + this.startIndex, ((int) (4294967295L & range)) + this.startIndex);
    }

    public final Bounds translateUp(Bounds offset) {
        // The same packing with -top undoes translateDown.
        return offset.translate((Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(-this.top) & 4294967295L));
    }

    public final int coerceLineIndex(int index) {
        // Subtracting startIndex makes the result local to the paragraph.
        return c1_2.y(index, this.startIndex, this.endIndex) - this.startIndex;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParagraphInfo)) {
            return false;
        }
        ParagraphInfo paragraphInfo = (ParagraphInfo) obj;
        // Float.compare treats NaN as equal to NaN and treats 0.0 and -0.0 as different, so the
        // floats are compared that way rather than with ==.
        return this.paragraph.equals(paragraphInfo.paragraph) && this.startIndex == paragraphInfo.startIndex && this.endIndex == paragraphInfo.endIndex && this.startLineIndex == paragraphInfo.startLineIndex && this.endLineIndex == paragraphInfo.endLineIndex && Float.compare(this.top, paragraphInfo.top) == 0 && Float.compare(this.bottom, paragraphInfo.bottom) == 0;
    }

    public final int hashCode() {
        // Folds the fields in the same order equals compares them, multiplying by 31 at each step.
        // Any field added to equals must also be added here.
        return Float.hashCode(this.bottom) + StringResolver.combineFloatHash(this.top, HashUtils.combineIntHash(this.endLineIndex, HashUtils.combineIntHash(this.startLineIndex, HashUtils.combineIntHash(this.endIndex, HashUtils.combineIntHash(this.startIndex, this.paragraph.hashCode() * 31, 31), 31), 31), 31), 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ParagraphInfo(paragraph=").append(this.paragraph).append(", startIndex=");
        builder.append(this.startIndex);
        builder.append(", endIndex=");
        builder.append(this.endIndex);
        builder.append(", startLineIndex=");
        builder.append(this.startLineIndex);
        builder.append(", endLineIndex=");
        builder.append(this.endLineIndex);
        builder.append(", top=");
        builder.append(this.top);
        builder.append(", bottom=");
        return StringResolver.finishWithFloat(builder, this.bottom, ')');
    }
}
