/*
 * Hands the captured text to the callback. Kind 0 first wraps it with f3.v_2.create together with
 * a3.h0_2.b(length, length), while any other kind passes the plain String.
 */
package app.search;

public final class StringAction implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;
    public final String text;

    public StringAction(kotlin.jvm.functions.Function1 callback, String text, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                String t = text;
                // Both arguments to a3.h0_2.b are the text length; for example, a five-character
                // text gives 5 and 5.
                callback.invoke(f3.v_2.create(t, a3.h0_2.b(t.length(), t.length()), 4));
                return lh.a0_2.a;
            }
            default: {
                callback.invoke(text);
                return lh.a0_2.a;
            }
        }
    }
}
