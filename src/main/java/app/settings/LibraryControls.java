/*
 * Renders small pieces of settings and library screen UI and handles two non-drawing callbacks,
 * all from one Function2 class whose fixed index picks the branch. Most branches take a Composer
 * and an Int of changed flags and draw an icon, label or preference entry that reflects the shared
 * MutableState. Branches 9 and 21 are plain callbacks instead: one receives two Floats and the
 * other two IntRects, and each writes a result back into the state. Because each branch casts its
 * arguments and the state value to its own types, the creator must pair the index with a matching
 * state and caller, or a ClassCastException is thrown.
 */
package app.settings;

import com.talvito.ellavan.R;

import app.prefs.PainterLoader;
import app.prefs.StringResources;

import androidx.compose.material3.Typography;
import app.core3.AppColorsKey;
import app.core3.Label;

public final class LibraryControls implements kotlin.jvm.functions.Function2 {
    /**
     * Read on every invoke and never changed. Values 0 to 27 select their own case, and 28 or any
     * other value falls to the default back-arrow branch.
     */
    public final int index;
    /**
     * Shared by all branches. Depending on the index, its value is read as a SubsetSyncStatus,
     * Boolean, Number or ViewMode, passed whole to a helper, or overwritten with a Float or a
     * boxed pivot.
     */
    public final androidx.compose.runtime.MutableState state;

    /**
     * The state comes first and the index second, which is the reverse of the field order.
     */
    public LibraryControls(androidx.compose.runtime.MutableState stateValue, int i) {
        this.index = i;
        this.state = stateValue;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg1, Object arg2) {
        int i = this.index;
        final androidx.compose.runtime.MutableState stateValue = this.state;
        switch (i) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
                int flags = ((Integer) arg2).intValue();
                // When the low two bits of flags equal 2, the caller reports unchanged inputs and
                // shouldExecute may allow skipping. In that case skipToGroupEnd moves past the
                // group recorded last time, so nothing is redrawn. Every composable branch repeats
                // this check.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    androidx.compose.runtime.internal.ComposableLambda composableLambda = ButtonMapperScreensKt.lambda081;
                    androidx.compose.runtime.internal.ComposableLambda composableLambda2 = ButtonMapperScreensKt.lambda082;
                    // Checking changed(stateValue) means a new state object invalidates the cached
                    // click handler.
                    boolean f = composer.changed(stateValue);
                    Object remembered = composer.rememberedValue();
                    // The StateAction with code 17 is rebuilt when the state object changed or the
                    // slot still holds p_2.a, so the handler always targets the current state.
                    if (f || remembered == androidx.compose.runtime.p_2.a) {
                        remembered = new app.ui.content.StateAction(stateValue, 17);
                        composer.updateRememberedValue(remembered);
                    }
                    // The remembered value is passed as the Function0 click handler, and the two
                    // shared ComposableLambdas fill the entry's content slots.
                    app.ui.DetailComponents.PreferenceEntry(null, composableLambda, null, composableLambda2, null, (kotlin.jvm.functions.Function0) remembered, false, composer, 24624, 173);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.State stateRef = stateValue;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
                int flags = ((Integer) arg2).intValue();
                if (composer.shouldExecute((flags & 3) != 2, 1 & flags)) {
                    // While the status reports running, the label shows the updating text;
                    // otherwise it shows the download-now text. Each string is fetched under its
                    // own numeric group key.
                    Label.draw(((app.corpus.SubsetSyncStatus) stateRef.getValue()).getRunning() ? n1.GroupedResources.groupedString(composer, -735315632, R.string.offline_search_updating, composer, false) : n1.GroupedResources.groupedString(composer, -735182580, R.string.offline_search_download_now, composer, false), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) arg1;
                int flags = ((Integer) arg2).intValue();
                if (composer2.shouldExecute((flags & 3) != 2, flags & 1)) {
                    androidx.compose.runtime.internal.ComposableLambda composableLambda3 = ButtonMapperScreensKt.lambda083;
                    androidx.compose.runtime.internal.ComposableLambda composableLambda4 = ButtonMapperScreensKt.lambda084;
                    Object remembered = composer2.rememberedValue();
                    // Unlike case 0, this checks only the slot marker and not composer.changed.
                    // The StateAction with code 25 built on the first composition is therefore
                    // reused even if a different state object arrives later. Cases 3, 4 and 6
                    // follow the same rule.
                    if (remembered == androidx.compose.runtime.p_2.a) {
                        remembered = new app.ui.content.StateAction(stateValue, 25);
                        composer2.updateRememberedValue(remembered);
                    }
                    app.ui.DetailComponents.PreferenceEntry(null, composableLambda3, null, composableLambda4, null, (kotlin.jvm.functions.Function0) remembered, false, composer2, 1597488, 173);
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) arg1;
                int flags = ((Integer) arg2).intValue();
                if (composer3.shouldExecute((flags & 3) != 2, flags & 1)) {
                    androidx.compose.runtime.internal.ComposableLambda composableLambda5 = ButtonMapperScreensKt.lambda085;
                    androidx.compose.runtime.internal.ComposableLambda composableLambda6 = ButtonMapperScreensKt.lambda086;
                    Object remembered = composer3.rememberedValue();
                    if (remembered == androidx.compose.runtime.p_2.a) {
                        remembered = new app.ui.content.StateAction(stateValue, 24);
                        composer3.updateRememberedValue(remembered);
                    }
                    app.ui.DetailComponents.PreferenceEntry(null, composableLambda5, null, composableLambda6, null, (kotlin.jvm.functions.Function0) remembered, false, composer3, 1597488, 173);
                } else {
                    composer3.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) arg1;
                int flags = ((Integer) arg2).intValue();
                if (composer4.shouldExecute((flags & 3) != 2, flags & 1)) {
                    androidx.compose.runtime.internal.ComposableLambda composableLambda7 = ButtonMapperScreensKt.lambda087;
                    Object remembered = composer4.rememberedValue();
                    if (remembered == androidx.compose.runtime.p_2.a) {
                        // This uses StateFlagAction with code 1 instead of StateAction, and only
                        // one shared lambda fills the entry, so the fourth slot stays null.
                        remembered = new StateFlagAction(stateValue, 1);
                        composer4.updateRememberedValue(remembered);
                    }
                    app.ui.DetailComponents.PreferenceEntry(null, composableLambda7, null, null, null, (kotlin.jvm.functions.Function0) remembered, false, composer4, 1572912, 189);
                } else {
                    composer4.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                androidx.compose.runtime.State stateRef = stateValue;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
                int flags = ((Integer) arg2).intValue();
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Converts the Number in the state to a long, formats it with formatFileSize
                    // and inserts it into the size_used string. The label is styled with
                    // labelMedium from the Typography read through
                    // composer.consume(AppColorsKey.INSTANCE).
                    Label.draw(StringResources.loadFormattedString(R.string.size_used, new Object[]{app.playback.ui.MediaUtils.formatFileSize(((Number) stateRef.getValue()).longValue())}, composer), b0.Padding.padding(p1.ModifierCompanion.INSTANCE, 4, 0.0f, 0.0f, 6, 6), 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(AppColorsKey.INSTANCE)).getLabelMedium(), composer, 48, 0, 131068);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) arg1;
                int flags = ((Integer) arg2).intValue();
                if (composer5.shouldExecute((flags & 3) != 2, flags & 1)) {
                    androidx.compose.runtime.internal.ComposableLambda composableLambda8 = ButtonMapperScreensKt.lambda088;
                    Object remembered = composer5.rememberedValue();
                    if (remembered == androidx.compose.runtime.p_2.a) {
                        remembered = new StateFlagAction(stateValue, 4);
                        composer5.updateRememberedValue(remembered);
                    }
                    app.ui.DetailComponents.PreferenceEntry(null, composableLambda8, null, null, null, (kotlin.jvm.functions.Function0) remembered, false, composer5, 1572912, 189);
                } else {
                    composer5.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                androidx.compose.runtime.State stateRef = stateValue;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
                int flags = ((Integer) arg2).intValue();
                if (composer.shouldExecute((flags & 3) != 2, 1 & flags)) {
                    // A true state shows a 24-size spinner in place of the sync icon.
                    if (((Boolean) stateRef.getValue()).booleanValue()) {
                        // Each branch opens a replace group with its own key, and both branches
                        // close it. This keeps the spinner's and the icon's slots apart when the
                        // flag flips between compositions.
                        composer.startReplaceGroup(1201004736);
                        app.core3.Spinner.draw(b0.Sizing.size(p1.ModifierCompanion.INSTANCE, 24), 0L, 2, 0L, 0, 0.0f, composer, 390, 58);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1201252364);
                        app.core3.Icon.draw(PainterLoader.loadPainter(R.drawable.sync, composer, 0), null, null, 0L, composer, 56, 12);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                androidx.compose.runtime.State stateRef = stateValue;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
                int flags = ((Integer) arg2).intValue();
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // This is the same spinner swap as case 7, but the idle icon is download
                    // instead of sync.
                    if (((Boolean) stateRef.getValue()).booleanValue()) {
                        composer.startReplaceGroup(886527246);
                        app.core3.Spinner.draw(b0.Sizing.size(p1.ModifierCompanion.INSTANCE, 24), 0L, 2, 0L, 0, 0.0f, composer, 390, 58);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(886794466);
                        app.core3.Icon.draw(PainterLoader.loadPainter(R.drawable.download, composer, 0), null, null, 0L, composer, 56, 12);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                // Only the first Float is stored in the state. The second is unboxed, which throws
                // if it is not a Float.
                Float value = (Float) arg1;
                value.floatValue();
                ((Float) arg2).floatValue();
                stateValue.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                androidx.compose.runtime.State stateRef = stateValue;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
                int flags = ((Integer) arg2).intValue();
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // A true state shows the filled favorite icon and false shows the border icon,
                    // both at size 24. Case 12 repeats this exact drawing.
                    app.core3.Icon.draw(PainterLoader.loadPainter(((Boolean) stateRef.getValue()).booleanValue() ? R.drawable.favorite : R.drawable.favorite_border, composer, 0), null, b0.Sizing.size(p1.ModifierCompanion.INSTANCE, 24), 0L, composer, 440, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                androidx.compose.runtime.State stateRef = stateValue;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
                int flags = ((Integer) arg2).intValue();
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // The wording is inverted relative to the flag: true shows dislike_all and
                    // false shows like_all.
                    Label.draw(StringResources.loadString(((Boolean) stateRef.getValue()).booleanValue() ? R.string.dislike_all : R.string.like_all, composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                androidx.compose.runtime.State stateRef = stateValue;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
                int flags = ((Integer) arg2).intValue();
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    app.core3.Icon.draw(PainterLoader.loadPainter(((Boolean) stateRef.getValue()).booleanValue() ? R.drawable.favorite : R.drawable.favorite_border, composer, 0), null, b0.Sizing.size(p1.ModifierCompanion.INSTANCE, 24), 0L, composer, 440, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 13: {
                androidx.compose.runtime.State stateRef = stateValue;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
                int flags = ((Integer) arg2).intValue();
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // A true state shows the closed lock and false shows the open lock.
                    app.core3.Icon.draw(PainterLoader.loadPainter(((Boolean) stateRef.getValue()).booleanValue() ? R.drawable.lock : R.drawable.lock_open, composer, 0), null, null, 0L, composer, 56, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) arg1;
                int flags = ((Integer) arg2).intValue();
                if (composer6.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // The close-or-back choice is made entirely by
                    // QueueNavigation.shouldShowClose, which reads the whole state. The later
                    // back-button cases differ only in which screen helper they call.
                    app.core3.Icon.draw(PainterLoader.loadPainter(app.ui2.QueueNavigation.shouldShowClose(stateValue) ? R.drawable.close : R.drawable.arrow_back, composer6, 0), null, null, 0L, composer6, 56, 12);
                } else {
                    composer6.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 15: {
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) arg1;
                int flags = ((Integer) arg2).intValue();
                if (composer7.shouldExecute((flags & 3) != 2, flags & 1)) {
                    app.core3.Icon.draw(PainterLoader.loadPainter(app.ui2.ListTopBar.shouldShowClose(stateValue) ? R.drawable.close : R.drawable.arrow_back, composer7, 0), null, null, 0L, composer7, 56, 12);
                } else {
                    composer7.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 16: {
                androidx.compose.runtime.State stateRef = stateValue;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
                int flags = ((Integer) arg2).intValue();
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Ordinal 0 maps to the list icon and ordinal 1 to grid_view. Any other
                    // ordinal throws before anything is drawn, so adding a ViewMode constant
                    // without extending this mapping breaks the branch.
                    int ordinal = ((app.settings.ViewMode) stateRef.getValue()).ordinal();
                    int i2;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new androidx.fragment.app.y_2(0);
                        }
                        i2 = R.drawable.grid_view;
                    } else {
                        i2 = R.drawable.list;
                    }
                    app.core3.Icon.draw(PainterLoader.loadPainter(i2, composer, 0), null, null, 0L, composer, 56, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 17: {
                androidx.compose.runtime.State stateRef = stateValue;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
                int flags = ((Integer) arg2).intValue();
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // This starts from the list icon and overrides it only for ordinal 1, with the
                    // same result and the same throw as case 16. Cases 19 and 20 are identical.
                    int i3 = R.drawable.list;
                    int ordinal = ((app.settings.ViewMode) stateRef.getValue()).ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            i3 = R.drawable.grid_view;
                        } else {
                            throw new androidx.fragment.app.y_2(0);
                        }
                    }
                    app.core3.Icon.draw(PainterLoader.loadPainter(i3, composer, 0), null, null, 0L, composer, 56, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 18: {
                androidx.compose.runtime.State stateRef = stateValue;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
                int flags = ((Integer) arg2).intValue();
                if (composer.shouldExecute((flags & 3) != 2, 1 & flags)) {
                    if (((Boolean) stateRef.getValue()).booleanValue()) {
                        composer.startReplaceGroup(-435304638);
                        // While the flag is true, this runs an endless 0 to 360 animation built
                        // from a 1000 duration spec with linear easing, restarting on each cycle.
                        t.TransitionAnimation rotation = t.Animations.animateValue(t.Animations.rememberLoop("rotation", composer, 0), 0.0f, 360.0f, t.Animations.repeatForever(t.Animations.durationSpec(1000, 2, t.Easings.LINEAR), t.RepeatBehavior.Restart, 0L, 4), "rotation", composer, 29112, 0);
                        androidx.compose.ui.graphics.painter.Painter painter = PainterLoader.loadPainter(R.drawable.sync, composer, 0);
                        String syncingText = StringResources.loadString(R.string.syncing, composer);
                        androidx.compose.ui.Modifier modifier = b0.Sizing.size(p1.ModifierCompanion.INSTANCE, 24);
                        // Reads the current angle from the animation's state on every composition,
                        // so each frame sees the updated rotation.
                        float angle = ((Number) ((androidx.compose.runtime.MutableState) rotation.state).getValue()).floatValue();
                        // A graphics layer carrying the rotation is added only when the angle is
                        // non-zero. At exactly 0 the plain size-24 modifier is used.
                        app.core3.Icon.draw(painter, syncingText, angle != 0.0f ? w1.GraphicsUtils.withGraphicsLayer(modifier, 0.0f, 0.0f, 0.0f, angle, null, 524031) : modifier, 0L, composer, 8, 8);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-434443365);
                        // When idle, the sync icon stays still and uses the fetch content
                        // description instead of the syncing text.
                        app.core3.Icon.draw(PainterLoader.loadPainter(R.drawable.sync, composer, 0), StringResources.loadString(R.string.cd_fetch_from_ytm, composer), b0.Sizing.size(p1.ModifierCompanion.INSTANCE, 24), 0L, composer, 392, 8);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 19: {
                androidx.compose.runtime.State stateRef = stateValue;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
                int flags = ((Integer) arg2).intValue();
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    int i4 = R.drawable.list;
                    int ordinal = ((app.settings.ViewMode) stateRef.getValue()).ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            i4 = R.drawable.grid_view;
                        } else {
                            throw new androidx.fragment.app.y_2(0);
                        }
                    }
                    app.core3.Icon.draw(PainterLoader.loadPainter(i4, composer, 0), null, null, 0L, composer, 56, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 20: {
                androidx.compose.runtime.State stateRef = stateValue;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
                int flags = ((Integer) arg2).intValue();
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    int i5 = R.drawable.list;
                    int ordinal = ((app.settings.ViewMode) stateRef.getValue()).ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            i5 = R.drawable.grid_view;
                        } else {
                            throw new androidx.fragment.app.y_2(0);
                        }
                    }
                    app.core3.Icon.draw(PainterLoader.loadPainter(i5, composer, 0), null, null, 0L, composer, 56, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 21: {
                androidx.compose.ui.unit.IntRect anchorBounds = (androidx.compose.ui.unit.IntRect) arg1;
                androidx.compose.ui.unit.IntRect menuBounds = (androidx.compose.ui.unit.IntRect) arg2;
                float density = app.core3.MenuMetrics.density;
                int menuLeft = menuBounds.getLeft();
                int menuBottom = menuBounds.getBottom();
                int menuRight = menuBounds.getRight();
                int menuTop = menuBounds.getTop();
                int anchorRight = anchorBounds.getRight();
                int anchorTop = anchorBounds.getTop();
                int anchorBottom = anchorBounds.getBottom();
                int anchorLeft = anchorBounds.getLeft();
                // Horizontal pivot as a fraction of the menu width
                float pivotX;
                // Worked example: menu 100 to 300 and anchor 150 to 250. The overlap is 150 to
                // 250, its midpoint is 200, and (200 - 100) / 200 gives 0.5. A menu wholly left of
                // the anchor gets 1.0, and one wholly right of it gets 0.0.
                if (menuLeft < anchorRight) {
                    if (menuRight <= anchorLeft) {
                        pivotX = 1.0f;
                    } else if (menuBounds.getWidth() != 0) {
                        int max = Math.max(anchorLeft, menuLeft);
                        // The midpoint is computed in int arithmetic, so an odd sum rounds toward
                        // zero before the float division by the width.
                        pivotX = (float) ((Math.min(anchorBounds.getRight(), menuRight) + max) / 2 - menuLeft) / menuBounds.getWidth();
                    } else {
                        // A zero-width menu falls back to 0.0, which avoids dividing by zero.
                        pivotX = 0.0f;
                    }
                } else {
                    pivotX = 0.0f;
                }
                // Vertical pivot as a fraction of the menu height
                float pivotY;
                // This mirrors the horizontal logic: a menu wholly above the anchor gets 1.0, a
                // menu wholly below gets 0.0, and otherwise the overlap midpoint is taken as a
                // fraction of the menu height.
                if (menuTop < anchorBottom) {
                    if (menuBottom <= anchorTop) {
                        pivotY = 1.0f;
                    } else if (menuBounds.getHeight() != 0) {
                        int max = Math.max(anchorTop, menuTop);
                        pivotY = (float) ((Math.min(anchorBottom, menuBottom) + max) / 2 - menuTop) / menuBounds.getHeight();
                    } else {
                        pivotY = 0.0f;
                    }
                } else {
                    pivotY = 0.0f;
                }
                // Both fractions are packed into one long, then boxed and written into the state,
                // where they replace any earlier pivot.
                long origin = w1.GraphicsUtils.packFloats(pivotX, pivotY);
                stateValue.setValue(w1.PivotOrigin.box(origin));
                return kotlin.Unit.INSTANCE;
            }
            case 22: {
                androidx.compose.runtime.Composer composer8 = (androidx.compose.runtime.Composer) arg1;
                int flags = ((Integer) arg2).intValue();
                if (composer8.shouldExecute((flags & 3) != 2, flags & 1)) {
                    app.core3.Icon.draw(PainterLoader.loadPainter(app.library2.PlaylistScreenKt.shouldShowClose(stateValue) ? R.drawable.close : R.drawable.arrow_back, composer8, 0), null, null, 0L, composer8, 56, 12);
                } else {
                    composer8.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 23: {
                androidx.compose.runtime.Composer composer9 = (androidx.compose.runtime.Composer) arg1;
                int flags = ((Integer) arg2).intValue();
                if (composer9.shouldExecute((flags & 3) != 2, flags & 1)) {
                    app.core3.Icon.draw(PainterLoader.loadPainter(app.library2.QueueCacheScreenKt.shouldShowClose(stateValue) ? R.drawable.close : R.drawable.arrow_back, composer9, 0), null, null, 0L, composer9, 56, 12);
                } else {
                    composer9.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 24: {
                androidx.compose.runtime.Composer composer10 = (androidx.compose.runtime.Composer) arg1;
                int flags = ((Integer) arg2).intValue();
                if (composer10.shouldExecute((flags & 3) != 2, flags & 1)) {
                    app.core3.Icon.draw(PainterLoader.loadPainter(app.library2.DownloadsScreenKt.shouldShowClose(stateValue) ? R.drawable.close : R.drawable.arrow_back, composer10, 0), null, null, 0L, composer10, 56, 12);
                } else {
                    composer10.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 25: {
                androidx.compose.runtime.Composer composer11 = (androidx.compose.runtime.Composer) arg1;
                int flags = ((Integer) arg2).intValue();
                if (composer11.shouldExecute((flags & 3) != 2, flags & 1)) {
                    app.core3.Icon.draw(PainterLoader.loadPainter(app.library2.ExpandedStateD.shouldShowClose(stateValue) ? R.drawable.close : R.drawable.arrow_back, composer11, 0), null, null, 0L, composer11, 56, 12);
                } else {
                    composer11.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 26: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
                int flags = ((Integer) arg2).intValue();
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Unlike the lock branch in case 13, which reads the flag directly, the lock
                    // state here comes from ExpandedStateD.isLocked applied to the whole state.
                    app.core3.Icon.draw(PainterLoader.loadPainter(app.library2.ExpandedStateD.isLocked(stateValue) ? R.drawable.lock : R.drawable.lock_open, composer, 0), null, null, 0L, composer, 56, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 27: {
                androidx.compose.runtime.Composer composer12 = (androidx.compose.runtime.Composer) arg1;
                int flags = ((Integer) arg2).intValue();
                if (composer12.shouldExecute((flags & 3) != 2, flags & 1)) {
                    app.core3.Icon.draw(PainterLoader.loadPainter(app.library2.PlaylistScreenKt2.shouldShowClose(stateValue) ? R.drawable.close : R.drawable.arrow_back, composer12, 0), null, null, 0L, composer12, 56, 12);
                } else {
                    composer12.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            // This branch is reached by index 28 and by any index not listed above, and it draws
            // the back or close icon chosen by ChartScreens.
            default: {
                androidx.compose.runtime.Composer composer13 = (androidx.compose.runtime.Composer) arg1;
                int flags = ((Integer) arg2).intValue();
                if (composer13.shouldExecute((flags & 3) != 2, flags & 1)) {
                    app.core3.Icon.draw(PainterLoader.loadPainter(app.library2.ChartScreens.shouldShowClose(stateValue) ? R.drawable.close : R.drawable.arrow_back, composer13, 0), null, null, 0L, composer13, 56, 12);
                } else {
                    composer13.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
