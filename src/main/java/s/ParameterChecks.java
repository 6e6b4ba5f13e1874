package s;

import kotlin.jvm.internal.Intrinsics;

/**
 * The null checks of a lowered composable lambda's parameters (missing, written from its call in
 * app.ui2.NavGraphContent): the changed mask arrives boxed, then each parameter with its name.
 */
public final class ParameterChecks {
    private ParameterChecks() {
    }

    public static void checkNotNullParameters(Integer changed, Object first, String firstName, Object second, String secondName) {
        changed.intValue();
        Intrinsics.checkNotNullParameter(first, firstName);
        Intrinsics.checkNotNullParameter(second, secondName);
    }
}
