package app.core4;

// Composition locals, each created from one case of a shared default-value factory.
public abstract class ComposeLocals {

    public static final androidx.compose.runtime.k3_2 local22;

    public static final androidx.compose.runtime.k3_2 local23;

    public static final androidx.compose.runtime.f0_2 local24;

    public static final androidx.compose.runtime.k3_2 local25;

    public static final androidx.compose.runtime.k3_2 local26;

    static {
        // Each index selects one default-value case of the shared factory; the index must match
        // its local.
        x0.p2_2 factory = new x0.p2_2(22);
        local22 = new androidx.compose.runtime.k3_2(factory);
        x0.p2_2 factory2 = new x0.p2_2(23);
        local23 = new androidx.compose.runtime.k3_2(factory2);
        x0.p2_2 factory3 = new x0.p2_2(24);
        // local24 alone uses f0_2 rather than k3_2, so it is built differently from the others.
        local24 = new androidx.compose.runtime.f0_2(factory3);
        x0.p2_2 factory4 = new x0.p2_2(25);
        local25 = new androidx.compose.runtime.k3_2(factory4);
        x0.p2_2 factory5 = new x0.p2_2(26);
        local26 = new androidx.compose.runtime.k3_2(factory5);
    }

    public static final androidx.compose.runtime.f0_2 getLocal24() {
        return local24;
    }

    public static final androidx.compose.runtime.k3_2 getLocal23() {
        return local23;
    }
}
