// s.h_2 -> androidx.compose.animation.AnimatedContentKt (a = AnimatedContent)
package s;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class h_2 {
    private h_2() {}

    /** AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content) with its $default mask. */
    public static void a(Object targetState, Modifier modifier, Function1 transitionSpec, Alignment contentAlignment, String label,
            Function1 contentKey, Function4 content, Composer composer, int changed, int mask) {
        AnimatedContentKt.AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content,
                composer, changed, mask);
    }
}
