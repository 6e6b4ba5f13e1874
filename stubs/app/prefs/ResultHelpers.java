// app.prefs.ResultHelpers -> kotlin.ResultKt.throwOnFailure (a coroutine body's first step on resume)
package app.prefs;

public final class ResultHelpers {
    private ResultHelpers() {}

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
