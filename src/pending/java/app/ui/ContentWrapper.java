/*
 * Defers one of three composable calls until Compose invokes it with a Composer and a
 * changed-flags integer: an album chip, a track-actions sheet, or a tab row indicator. Each
 * constructor fixes kind and stores its arguments in shared Object fields, and the trailing int
 * argument is never stored. invoke switches on kind, casts the fields back to the types that
 * constructor wrote, and forwards them with a fixed changed mask wrapped by v_2.U. The incoming
 * integer is unboxed but otherwise ignored.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import kotlin.jvm.functions.Function2;
import app.db.entities.Album;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import app.graphics.PaddingValues;
import app.material.TabRowComponent;
import app.material.TabRowState;
import app.tabs.TabPosition;
import app.models.AlbumItem3;

/**
 * Three composable calls share this class through kind. Each constructor decides which argument
 * lands in which Object field.
 */
public final class ContentWrapper implements Function2 {
    /**
     * Holds the Long for kind 0, the DialogState for kind 1 and the TabRowState for kind 2.
     */
    public final Object data;
    public final boolean isEnabled;
    public final boolean isSelected;
    public final int kind;
    /**
     * Holds the album item, the navigation controller or the tab row component, depending on kind;
     * it is never called as a callback here.
     */
    public final Object onClick;
    /**
     * Holds the composable lambda, the album or the padding values, depending on kind.
     */
    public final Object owner;
    /**
     * Holds the modifier for kinds 0 and 1 and the tab position for kind 2.
     */
    public final Object style;

    public ContentWrapper(AlbumItem3 albumItem3, Modifier modifier, boolean z, boolean z2, Long l, ComposableLambda composableLambda, int i) {
        this.kind = 0;
        this.onClick = albumItem3;
        this.style = modifier;
        this.isSelected = z;
        this.isEnabled = z2;
        this.data = l;
        this.owner = composableLambda;
    }

    public ContentWrapper(Modifier modifier, NavHostController navController, DialogState dialogState, Album album, boolean z, boolean z2, int i) {
        this.kind = 1;
        this.style = modifier;
        this.onClick = navController;
        this.data = dialogState;
        this.owner = album;
        this.isSelected = z;
        this.isEnabled = z2;
    }

    public ContentWrapper(TabRowComponent tabRowComponent, boolean z, boolean z2, TabPosition tabPosition, TabRowState tabRowState, PaddingValues paddingValues, int i) {
        this.kind = 2;
        TabRowComponent value = TabRowComponent.a;
        TabRowComponent value2 = TabRowComponent.a;
        this.onClick = tabRowComponent;
        this.isSelected = z;
        this.isEnabled = z2;
        this.style = tabPosition;
        this.data = tabRowState;
        this.owner = paddingValues;
    }

    /**
     * All four Object fields are copied to locals before the switch. Each case must cast them in
     * the same order its constructor wrote them, or a ClassCastException follows.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object owner = this.owner;
        Object model = this.data;
        Object model2 = this.style;
        Object model3 = this.onClick;
        switch (kind) {
            case 0:
                AlbumItem3 albumItem3 = (AlbumItem3) model3;
                Modifier modifier = (Modifier) model2;
                Long l = (Long) model;
                ComposableLambda composableLambda = (ComposableLambda) owner;
                ((Integer) obj2).intValue();
                // A fixed changed mask is passed instead of a captured one, so the callee's own
                // defaults decide.
                ChipComponents.g(albumItem3, modifier, this.isSelected, this.isEnabled, l, composableLambda, (Composer) obj, v_2.U(196609));
                break;
            case 1:
                Modifier modifier2 = (Modifier) model2;
                NavHostController navController = (NavHostController) model3;
                DialogState dialogState = (DialogState) model;
                Album album = (Album) owner;
                ((Integer) obj2).intValue();
                // The changed mask here is just 1, the same low bit the other cases set, rather
                // than anything taken from the caller.
                MenuSheetsKt.showTrackActions(modifier2, navController, dialogState, album, this.isSelected, this.isEnabled, (Composer) obj, v_2.U(1));
                break;
            // Covers kind 2 and any other value, so an unexpected kind still takes the tab row
            // casts.
            default:
                TabRowComponent this_TabRow = (TabRowComponent) model3;
                TabPosition currentTabPosition = (TabPosition) model2;
                TabRowState tabState = (TabRowState) model;
                PaddingValues paddingValues = (PaddingValues) owner;
                TabRowComponent this_AnimatedIndicator = TabRowComponent.a;
                TabRowComponent this_AnimatedIndicator2 = TabRowComponent.a;
                ((Integer) obj2).intValue();
                // The fixed mask always includes bit 1, so the indicator is recomposed on every
                // invocation.
                int changed = v_2.U(114822145);
                // The call is made on the stored tab row component itself, with the two flags
                // ahead of the position, state and padding.
                this_TabRow.a(this.isSelected, this.isEnabled, currentTabPosition, tabState, paddingValues, (Composer) obj, changed);
                break;
        }
        // Every kind returns Unit, since the composable call is the only effect.
        return unit;
    }
}
