/*
 * Key bundling a list, a separator char, a weight, a name and an id; its hash uses only the
 * separator, id and name, and equality stays identity because equals is not overridden.
 */
package app.util2;

import java.util.ArrayList;

import app.ui.scale.HashUtils;

public final class CacheKey {

    public final ArrayList items;
    public final char separator;
    public final double weight;
    public final String name;
    public final String id;

    public CacheKey(ArrayList arrayList, char c, double d, String str, String str2) {
        this.items = arrayList;
        this.separator = c;
        this.weight = d;
        this.name = str;
        this.id = str2;
    }

    /**
     * Seeds with 31 times the char code, folds in str through HashUtils.combineStringHash passing
     * 31, then adds str2's hash; a null str2 throws NullPointerException.
     */
    public static int combineHash(char c, String str, String str2) {
        int hashCode =
                HashUtils.combineStringHash(31 * c, 31, str) + str2.hashCode();
        return hashCode;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return combineHash(this.separator, this.id, this.name);
    }
}
