/*
 * Immutable value pairing a paragraph's measure object with its start and end indices.
 * ParagraphMaxSupplier scans lists of these for the widest measure. Equality, hashing and the text
 * form all use the three fields.
 */
package app.codec;

import app.strings.StringResolver;
import app.textlayout.ParagraphMeasure;
import app.ui.scale.HashUtils;

public final class ParagraphIntrinsicInfo {
    public final ParagraphMeasure intrinsics;
    public final int endIndex;
    public final int startIndex;

    public ParagraphIntrinsicInfo(ParagraphMeasure intrinsics, int startIndex, int endIndex) {
        this.intrinsics = intrinsics;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParagraphIntrinsicInfo)) {
            return false;
        }
        ParagraphIntrinsicInfo paragraphIntrinsicInfo = (ParagraphIntrinsicInfo) obj;
        // The intrinsics are compared with their own equals. Two infos match only if their measure
        // objects are equal and both indices are the same.
        return this.intrinsics.equals(paragraphIntrinsicInfo.intrinsics) && this.startIndex == paragraphIntrinsicInfo.startIndex && this.endIndex == paragraphIntrinsicInfo.endIndex;
    }

    public final int hashCode() {
        // Seeds the hash with intrinsics times 31, folds in startIndex, and then adds endIndex
        // directly.
        return Integer.hashCode(this.endIndex) + HashUtils.combineIntHash(this.startIndex, this.intrinsics.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ParagraphIntrinsicInfo(intrinsics=").append(this.intrinsics).append(", startIndex=");
        builder.append(this.startIndex);
        builder.append(", endIndex=");
        // Produces, for example, "ParagraphIntrinsicInfo(intrinsics=…, startIndex=0,
        // endIndex=12)".
        return StringResolver.finishWithInt(builder, this.endIndex, ')');
    }
}
