// kotlin.jvm.internal.d0_2 -> kotlin.jvm.internal.TypeReference (b = asString(convertPrimitiveToWrapper), which is private there; its toString gives the same text)
package kotlin.jvm.internal;

/** A type reference that prints itself; nothing of the app makes one (a KType from typeOf is the real TypeReference). */
public abstract class d0_2 {
    public abstract String b(boolean convertPrimitiveToWrapper);
}
