/*
 * Immutable pair of a name string and a float value.
 */
package app.util2;

public final class NamedFloat {
    public final String name;
    public final float value;

    public NamedFloat(String str, float f) {
        this.name = str;
        this.value = f;
    }
}
