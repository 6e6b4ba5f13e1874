/*
 * Three composable bodies for one element, chosen by variant. Variant 0 requests the entity's
 * thumbnailUrl through a Coil image request, 1 draws a subscribe or subscribed drawable, and any
 * other value shows the matching subscribe or subscribed text. Each body runs only when
 * shouldExecute allows it and otherwise skips to the group end. The last two pick their resource
 * by whether element.entity.subscription is null.
 */
package app.ui;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.db.entities.GlanceElement;
import app.theme.Dimens;

import com.talvito.ellavan.R;

import app.prefs.o8_2;

import p1.o_2;

import app.core3.l9_2;

public final class SubscribeBadgeContent implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final GlanceElement element;

    public SubscribeBadgeContent(GlanceElement element, int variant) {
        this.variant = variant;
        this.element = element;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The request is built from the LocalContext composition local, so it uses the
                    // context of the composition it runs in. The URL goes into field c, and fields
                    // j, k and l all get CachePolicy.ENABLED.
                    coil3.request.ImageRequest.Builder request = new coil3.request.ImageRequest.Builder((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
                    request.c = this.element.entity.thumbnailUrl;
                    coil3.request.CachePolicy policy = coil3.request.CachePolicy.ENABLED;
                    request.j = policy;
                    request.k = policy;
                    request.l = policy;
                    ja.k.a(request.a(), null, t1.g_2.c(b0.e2_2.l(o_2.b, Dimens.thumbnailSize), i0.e_2.a), null, composer, 48, 2040);
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // A non-null subscription picks R.drawable.subscribed, and null picks
                    // R.drawable.subscribe. The result is sized at 24 through e2_2.l.
                    x0.l2.a(o8_2.H(this.element.entity.subscription != null ? R.drawable.subscribed : R.drawable.subscribe, composer, 0), null,
                            b0.e2_2.l(o_2.b, 24), 0L, composer, 440, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    int groupKey;
                    int textRes;
                    // Each branch pairs its string resource with its own integer key. Both go to
                    // n1.r_2.e, whose result is the text passed to l9_2.b, so keep each key with
                    // its resource if the branches are changed.
                    if (this.element.entity.subscription != null) {
                        groupKey = -1066154661;
                        textRes = R.string.subscribed;
                    } else {
                        groupKey = -1066153350;
                        textRes = R.string.subscribe;
                    }
                    l9_2.b(n1.r_2.e(composer, groupKey, textRes, composer, false), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false,
                            0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
        }
    }
}
