/*
 * Holds five composition locals, created once and in declaration order when the class is
 * initialized. Only local23 and local24 have getters; the rest are read through their public
 * fields.
 */
package app.core4;

// Composition locals, each created from one case of a shared default-value factory.
public abstract class ComposeLocals {

    public static final androidx.compose.runtime.StaticProvidableCompositionLocal local22;

    public static final androidx.compose.runtime.StaticProvidableCompositionLocal local23;

    /**
     * The only dynamic local here. Its reads are tracked one by one, so providing a new value
     * recomposes just the code that reads it. Changing a static local instead recomposes
     * everything under its provider.
     */
    public static final androidx.compose.runtime.DynamicProvidableCompositionLocal local24;

    public static final androidx.compose.runtime.StaticProvidableCompositionLocal local25;

    public static final androidx.compose.runtime.StaticProvidableCompositionLocal local26;

    static {
        // Each factory's case number equals the field's suffix; for example, case 24 backs
        // local24.
        x0.p2_2 factory = new x0.p2_2(22);
        local22 = new androidx.compose.runtime.StaticProvidableCompositionLocal(factory);
        x0.p2_2 factory2 = new x0.p2_2(23);
        local23 = new androidx.compose.runtime.StaticProvidableCompositionLocal(factory2);
        x0.p2_2 factory3 = new x0.p2_2(24);
        local24 = new androidx.compose.runtime.DynamicProvidableCompositionLocal(factory3);
        x0.p2_2 factory4 = new x0.p2_2(25);
        local25 = new androidx.compose.runtime.StaticProvidableCompositionLocal(factory4);
        x0.p2_2 factory5 = new x0.p2_2(26);
        local26 = new androidx.compose.runtime.StaticProvidableCompositionLocal(factory5);
    }

    public static final androidx.compose.runtime.DynamicProvidableCompositionLocal getLocal24() {
        return local24;
    }

    public static final androidx.compose.runtime.StaticProvidableCompositionLocal getLocal23() {
        return local23;
    }
}
