package app.artist;

import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

public abstract class DocumentPathResolver {
    public static final String defaultMusicPath = android.support.v4.media.session.a_2.n(Environment.DIRECTORY_MUSIC, "/Ellavan");

    public static String resolvePath(String str) {
        Object failure;
        // The prefix test is case-sensitive; any throw from parsing or the lookup becomes null,
        // which leads to the empty-string result.
        if (StringsKt.startsWith(str, "content://", false)) {
            try {
                failure = DocumentsContract.getTreeDocumentId(Uri.parse(str));
            } catch (Throwable th) {
                failure = ResultKt.createFailure(th);
            }
            if (failure instanceof Result.Failure) {
                failure = null;
            }
            str = (String) failure;
        }
        if (str != null) {
            // Drops the volume prefix and keeps the first path segment.
            String strSubstringAfter = StringsKt.substringAfter(str, ":", str);
            char c10 = '/';
            String strSubstringBefore = ji.n_2.s1(strSubstringAfter, c10);
            if (strSubstringBefore != null) {
                return strSubstringBefore;
            }
        }
        return "";
    }
}
