// app.prefs.ResultUtils -> kotlin.ResultKt.throwOnFailure (a coroutine body's first step on resume, under another name)
package app.prefs;

public final class ResultUtils {
    private ResultUtils() {}

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
