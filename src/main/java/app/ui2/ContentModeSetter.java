/*
 * A no-argument callback that writes one of four content modes into a shared Compose state.
 * caseIndex picks the pair of modes, and condition picks the member of that pair.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import app.onboarding.ContentMode;
import kotlin.Unit;

public final class ContentModeSetter implements Function0 {

    public final boolean condition;
    public final int caseIndex;

    public final MutableState screenState;

    public ContentModeSetter(boolean condition, MutableState screenState, int i) {
        this.caseIndex = i;
        this.condition = condition;
        this.screenState = screenState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only index 0 uses the Permissions/ContentFilters pair, and any other index uses
        // Welcome/Density. For example, caseIndex 3 with condition false stores Density.
        switch (this.caseIndex) {
            case 0: {
                ContentMode mode = this.condition ? ContentMode.Permissions : ContentMode.ContentFilters;
                this.screenState.setValue(mode);
                return Unit.INSTANCE;
            }
            default: {
                ContentMode mode = this.condition ? ContentMode.Welcome : ContentMode.Density;
                this.screenState.setValue(mode);
                return Unit.INSTANCE;
            }
        }
    }
}
