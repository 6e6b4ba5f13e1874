/*
 * Composable content for four kinds chosen by kind, with the shared content field holding a
 * different type for each kind. Kinds 0 and 1 draw a chip labelled from an AlbumItem3 or an Album,
 * kind 2 draws a toggle switch driven by a Function1, and kind 3 draws an account icon from a
 * State. The two typed constructors fix kind at 2 and 3, and the general constructor takes kind as
 * given. invoke casts content for the chosen kind, so the stored object must match that kind.
 */
package app.ui;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;

import com.talvito.ellavan.MainActivity;
import com.talvito.ellavan.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.db.entities.Album;
import app.prefs.IconKt;
import app.prefs.StringResources;
import b0.Dimensions;
import app.shapes.ChipState;
import app.shapes.ChipStates;
import lambdas.ComposableLambdas;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import p1.ModifierCompanion;
import androidx.compose.ui.graphics.painter.Painter;
import app.models.AlbumItem3;
import app.theme.ThemeColors;
import app.core3.Icon;
import app.material.Surface;
import app.material.ToggleSwitch;

public final class AccountContent implements Function2 {
    public final Object content;
    /**
     * For the chip kinds isIncognito and isGuest are passed as the second and third arguments of
     * ChipComponents.j. Kind 2 passes them as the first and fifth arguments of ToggleSwitch.a, and
     * kind 3 uses them to choose the icon.
     */
    public final boolean isGuest;
    public final boolean isIncognito;
    public final int kind;

    public AccountContent(Object obj, boolean z, boolean z2, int i) {
        this.kind = i;
        this.content = obj;
        this.isIncognito = z;
        this.isGuest = z2;
    }

    public AccountContent(boolean z, boolean z2, Function1 function1) {
        this.kind = 2;
        this.isIncognito = z;
        this.content = function1;
        this.isGuest = z2;
    }

    public AccountContent(boolean z, boolean z2, State state) {
        this.kind = 3;
        this.isIncognito = z;
        this.isGuest = z2;
        this.content = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each case unboxes the changed mask from obj2 and treats obj as the Composer.
        int kind = this.kind;
        Object model2 = this.content;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                AlbumItem3 albumItem3 = (AlbumItem3) model2;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // When the low two bits of the changed mask equal 2, the first argument is false,
                // letting the composer skip the body and jump to the group end.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    String str = albumItem3.g;
                    ChipState chipState = ChipStates.b(ThemeColors.n);
                    ModifierCompanion modifier = ModifierCompanion.b;
                    // Both chip kinds pass the same chip state, built from ThemeColors.n, and a
                    // modifier sized through Dimensions.l; they differ only in where the label
                    // text comes from.
                    ChipComponents.j(str, this.isIncognito, this.isGuest, chipState, Dimensions.l(modifier, ThemeColors.h), null, false, 0.0f, composer, 24576, 224);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    String str2 = ((Album) model2).a.e;
                    ChipState chipState2 = ChipStates.b(ThemeColors.n);
                    ModifierCompanion modifier2 = ModifierCompanion.b;
                    ChipComponents.j(str2, this.isIncognito, this.isGuest, chipState2, Dimensions.l(modifier2, ThemeColors.h), null, false, 0.0f, composer2, 24576, 224);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            case 2:
                Function1 function1 = (Function1) model2;
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    // isIncognito is both the switch value and the input of the ActionIconContent3
                    // lambda, so the lambda sees the same value the switch shows.
                    ToggleSwitch.a(this.isIncognito, function1, null, ComposableLambdas.d(471965565, new ActionIconContent3(this.isIncognito, 0), composer3), this.isGuest, null, composer3, 3072, 100);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
            default:
                State state = (State) model2;
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                int i = MainActivity.D;
                if (composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    // Avatar when available, otherwise an incognito or plain account icon
                    if (this.isIncognito && ((String) state.getValue()) != null) {
                        // Each icon branch opens a replace group with its own key, so moving
                        // between avatar, incognito and plain icons swaps the group instead of
                        // reusing slots across branches.
                        composer4.startReplaceGroup(-678951048);
                        ChipState chipState3 = ChipStates.a;
                        Modifier sizedModifier = Dimensions.l(ModifierCompanion.b, 24);
                        // The avatar surface is sized with 24 through Dimensions.l and renders
                        // PlayerHelpers built over the same state.
                        Surface.a(sizedModifier, chipState3, 0L, 0L, 0.0f, 0.0f, null, ComposableLambdas.d(1614326488, new PlayerHelpers(state, 13), composer4), composer4, 12582918, 124);
                        composer4.endReplaceGroup();
                        break;
                    } else if (this.isGuest) {
                        composer4.startReplaceGroup(-678005021);
                        Painter icon = IconKt.H(R.drawable.incognito, composer4, 0);
                        String description = StringResources.Z(R.string.account, composer4);
                        Icon.a(icon, description, null, 0L, composer4, 8, 12);
                        composer4.endReplaceGroup();
                        break;
                    } else {
                        // This branch runs when isGuest is false and the avatar test failed, and
                        // it shows the account drawable with the account string as its
                        // description.
                        composer4.startReplaceGroup(-677572571);
                        Icon.a(IconKt.H(R.drawable.account, composer4, 0), StringResources.Z(R.string.account, composer4), null, 0L, composer4, 8, 12);
                        composer4.endReplaceGroup();
                        break;
                    }
                } else {
                    composer4.skipToGroupEnd();
                    break;
                }
        }
        // Every kind returns Unit, whether it drew or skipped.
        return unit;
    }
}
