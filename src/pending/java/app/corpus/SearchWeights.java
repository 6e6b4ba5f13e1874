/*
 * Value type of three int weights, exact, prefix and fuzzy, with field-by-field equality, a hash
 * built from all three, and a readable toString.
 */
package app.corpus;

import app.hashing.HashUtils;
import app.text.StringResolver;
import org.jetbrains.annotations.NotNull;

public final class SearchWeights {
    public final int exact;
    public final int prefix;
    public final int fuzzy;

    public SearchWeights(int exact, int prefix, int fuzzy) {
        this.exact = exact;
        this.prefix = prefix;
        this.fuzzy = fuzzy;
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof SearchWeights) {
                // The two are equal only when all three ints match.
                return this.exact == ((SearchWeights)other).exact ? this.prefix == ((SearchWeights)other).prefix && this.fuzzy == ((SearchWeights)other).fuzzy : false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Feeds exact, then prefix, then fuzzy into the hash; because only these fields are used,
        // equal weights always hash alike.
        return Integer.hashCode(this.fuzzy) + HashUtils.combineHash(this.prefix, Integer.hashCode(this.exact) * 0x1F, 0x1F);
    }

    @Override
    @NotNull
    public String toString() {
        // Appends the fuzzy value and a closing parenthesis to the text that interleave builds
        // from exact, prefix and the two labels.
        return StringResolver.interleave(this.exact, "Weights(exact=", ", prefix=", this.prefix, ", fuzzy=") + this.fuzzy + ")";
    }
}
