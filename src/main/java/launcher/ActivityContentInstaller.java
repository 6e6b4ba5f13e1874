/*
 * Puts a composable on screen as an activity's content through a ComposeView. Both paths clear the
 * parent composition context before setting the content. Only a newly built view leads to the
 * owner checks on the decor view and the setContentView call.
 */
package launcher;

import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.v0_2;
import androidx.activity.ComponentActivity;
import j1.g_2;
import mapping.SongMapper;
import androidx.compose.ui.platform.ComposeView;

public abstract class ActivityContentInstaller {
    /**
     * -2 in both dimensions is ViewGroup.LayoutParams.WRAP_CONTENT.
     */
    public static final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-2, -2);

    /**
     * Reuses an existing ComposeView as the first content child if there is one. Otherwise it
     * creates one and attaches the lifecycle, registry and store owners first.
     */
    public static final void installContent(ComponentActivity hostActivity, g_2 composableLambda) {
        // An empty content frame gives null here, which fails the instanceof test below and leads
        // to a new view being built.
        View childAt = ((ViewGroup) hostActivity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView composeView = null;
        if (childAt instanceof ComposeView) {
            composeView = (ComposeView) childAt;
        }
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent((kotlin.jvm.functions.Function2) composableLambda);
            return;
        }
        ComposeView composeView2 = new ComposeView(hostActivity);
        composeView2.setParentCompositionContext(null);
        composeView2.setContent((kotlin.jvm.functions.Function2) composableLambda);
        View decorView = hostActivity.getWindow().getDecorView();
        // Each owner is set only when the decor view has none, so owners placed earlier are kept.
        // All three checks run before setContentView attaches the new view.
        if (v0_2.d(decorView) == null) {
            v0_2.j(decorView, hostActivity);
        }
        if (v0_2.e(decorView) == null) {
            v0_2.k(decorView, hostActivity);
        }
        if (SongMapper.getStoreOwner(decorView) == null) {
            SongMapper.setStoreOwner(decorView, hostActivity);
        }
        hostActivity.setContentView(composeView2, layoutParams);
    }
}
