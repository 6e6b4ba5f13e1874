package app.ui2;

import java.util.List;

/**
 * Composable slot that draws the captured podcasts as a section.
 */
public final class ScreenContentAdapter implements ai.e_2 {
    // Variant id: 1 and 2 show the filtered section, the others the plain one
    public final int classId;
    /**
     * Changed flags from the caller; bit 0 is forced on when passed on.
     */
    public final int changed;
    public final List podcasts;
    public final androidx.navigation.NavHostController theme;

    public ScreenContentAdapter(int i, int i2, List list, androidx.navigation.NavHostController navController) {
        this.classId = i2;
        this.podcasts = list;
        this.theme = navController;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        switch (this.classId) {
            case 0:
                // OR-ing 1 asks the callee to recompose regardless of the earlier flags.
                ScreenSectionsKt.ItemsSection(this.podcasts, this.theme, (androidx.compose.runtime.u_2) obj, androidx.compose.runtime.v_2.U(this.changed | 1));
                return lh.a0_2.a;
            case 1:
                ScreenSectionsKt.ItemsSectionWithFilter(this.podcasts, this.theme, (androidx.compose.runtime.u_2) obj, androidx.compose.runtime.v_2.U(this.changed | 1));
                return lh.a0_2.a;
            case 2:
                ScreenSectionsKt.ItemsSectionWithFilter(this.podcasts, this.theme, (androidx.compose.runtime.u_2) obj, androidx.compose.runtime.v_2.U(this.changed | 1));
                return lh.a0_2.a;
            default:
                ScreenSectionsKt.ItemsSection(this.podcasts, this.theme, (androidx.compose.runtime.u_2) obj, androidx.compose.runtime.v_2.U(this.changed | 1));
                return lh.a0_2.a;
        }
    }
}
