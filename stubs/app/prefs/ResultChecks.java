// kotlin.ResultKt (app.prefs.ResultChecks: throwOnFailure, throwIfFailure and checkResult are each ResultKt.throwOnFailure)
package app.prefs;

public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static void throwIfFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static void checkResult(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
