/*
 * Two-mode value chosen by kind: the no-argument constructor gives kind 0, a string pair matching
 * any pairs.Pair with equal parts, while the Resources constructors give kind 1, a position
 * description plus message compared by identity and printed as <position>: message.
 */
package app.util2;

import pairs.Pair;
import parser.Resources;

public final class TaggedPair {
    public final int kind;
    public String first;
    public String second;

    public TaggedPair(Resources resources, String str, Object[] objArr) {
        this.kind = 1;
        // Fails fast with NullPointerException when resources is null, before anything is stored.
        resources.getClass();
        this.first = resources.describePosition();
        // String.format throws IllegalFormatException when str and objArr do not match.
        this.second = String.format(str, objArr);
    }

    public TaggedPair(Resources resources, String str) {
        this.kind = 1;
        resources.getClass();
        this.first = resources.describePosition();
        this.second = str;
    }

    @Override
    public boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj instanceof Pair) {
                    Pair pair = (Pair) obj;
                    // Null-safe match of both parts: null equals only null.
                    return (pair.first == this.first || (pair.first != null && pair.first.equals(this.first)))
                            && (pair.second == this.second || (pair.second != null && pair.second.equals(this.second)));
                }
                return false;
            default:
                return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        switch (this.kind) {
            case 0:
                int i = 0;
                String str = this.first;
                int iStringHashCode =
                        str == null ? 0 : str.hashCode();
                String str2 = this.second;
                if (str2 != null) {
                    i = str2.hashCode();
                }
                // XOR of the two hashes with null counted as 0, e.g. first "a" and second null
                // give "a".hashCode().
                return iStringHashCode ^ i;
            default:
                return super.hashCode();
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "Pair{" + this.first + " " + this.second + "}";
            default:
                return "<" + this.first + ">: " + this.second;
        }
    }

    public TaggedPair() {
        this.kind = 0;
    }
}
