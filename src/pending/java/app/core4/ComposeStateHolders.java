/*
 * Creates seven composable lambda holders once, at class initialization. Each one wraps its own
 * lambda instance together with a fixed integer.
 */
package app.core4;

import app.library.ScreenContentLambda;

// Composable lambda singletons, each backed by one case of a shared lambda class.
public abstract class ComposeStateHolders {

    public static final j1.g_2 lambda7;

    public static final j1.g_2 lambda8;

    public static final j1.g_2 lambda9;

    public static final j1.g_2 lambda10;

    public static final j1.g_2 lambda11;

    public static final j1.g_2 lambda12;

    public static final j1.g_2 screenLambda;

    static {
        // Cases 7 through 12 of x0.c7_2 line up with the field suffixes, and screenLambda instead
        // uses case 2 of ScreenContentLambda.
        x0.c7_2 compositionLambda = new x0.c7_2(7);
        lambda7 = new j1.g_2(compositionLambda, false, 346417958);
        lambda8 = new j1.g_2(new x0.c7_2(8), false, -2130866902);
        lambda9 = new j1.g_2(new x0.c7_2(9), false, 2085212061);
        lambda10 = new j1.g_2(new x0.c7_2(10), false, 826343585);
        lambda11 = new j1.g_2(new x0.c7_2(11), false, 1500734976);
        lambda12 = new j1.g_2(new x0.c7_2(12), false, -470603450);
        screenLambda = new j1.g_2(new ScreenContentLambda(2), false, 1480126999);
    }
}
