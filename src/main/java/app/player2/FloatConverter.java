/*
 * Shared stateless function that converts a Number argument to a boxed Float; any other argument
 * throws ClassCastException.
 */
package app.player2;

public final class FloatConverter implements kotlin.jvm.functions.Function1 {
    public static final FloatConverter INSTANCE = new FloatConverter();

    @Override
    public final Object invoke(Object obj) {
        return Float.valueOf(((Number) obj).floatValue());
    }
}
