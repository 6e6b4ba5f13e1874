/*
 * A one-argument function whose behaviour depends on kind. Kind 0 ignores its integer argument and
 * returns the stored source. Any other kind treats the source as a serialization descriptor and
 * builds a label for the element at the given index.
 */
package app.ui.content;

import kotlin.jvm.functions.Function1;

public final class g_2 implements Function1 {
    public final int a;
    public final Object b;

    public g_2(Object source, int kind) {
        this.a = kind;
        this.b = source;
    }

    @Override
    public final Object invoke(Object value) {

        switch (this.a) {
            case 0:
                ((Integer) value).intValue();
                return b;

            default:
                int index = ((Integer) value).intValue();
                kotlinx.serialization.descriptors.SerialDescriptor descriptor = (kotlinx.serialization.descriptors.SerialDescriptor) this.b;
                String name = descriptor.getElementName(index);

                // Example: for an element named id whose descriptor has serial name kotlin.Int,
                // the result is "id: kotlin.Int".
                String label = name + ": " + descriptor.getElementDescriptor(index).getSerialName();
                return label;
        }
    }
}
