// ui.ResultHelpers -> kotlin.ResultKt (throwOnFailure, createFailure)
package ui;

public final class ResultHelpers {
    private ResultHelpers() {}

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
