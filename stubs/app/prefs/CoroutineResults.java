// app.prefs.CoroutineResults -> kotlin.ResultKt.throwOnFailure (a coroutine body's first step on resume)
package app.prefs;

public final class CoroutineResults {
    private CoroutineResults() {}

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
