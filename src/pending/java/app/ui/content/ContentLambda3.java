/*
 * Draws one piece of Compose content chosen by the integer kind fixed at construction, using the
 * stored NavHostController in every branch. invoke casts p1 to Composer and p2 to Integer. Most
 * kinds pass bits of p2 to the Composer's S check, then draw DetailComponents.AppBar or call V.
 * Kind 3 draws a preference row whose click action is held through the Composer. Kind 13 draws a
 * top app bar whose title slot is a nested instance of kind 14. Kinds 19, 21 and 27 always draw a
 * full screen.
 */
package app.ui.content;

import app.search.NavigationAction;

import androidx.compose.runtime.Composer;

import com.talvito.ellavan.R;

import app.ui.DetailComponents;
import app.ui.UiComponentsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import lambdas.ComposableLambdas;

import kotlin.Unit;

import material.AppBars;

import androidx.navigation.NavHostController;

import pages.ActivityCallbacks;

import app.ui2.HomeComposables;
import app.ui2.SignInScreenKt;
import app.ui2.WebViewScreen;

import settingsui.ButtonMapperScreensSingletons;

import app.prefs.StringResources;

// Composable lambda bodies, chosen by kind; most draw the app bar unless the group can be skipped.
public final class ContentLambda3 implements Function2 {
    /**
     * Fixed at construction and never reassigned, so one instance runs the same branch of invoke
     * on every call. Neither constructor checks its range.
     */
    public final int kind;
    /**
     * Despite its name, this field holds the NavHostController passed to every bar and screen drawn
     * below.
     */
    public final NavHostController settings;

    /**
     * Stores both values without validation. A null controller is not rejected here; it is only
     * passed on to whichever bar or screen the branch draws. Case 13 uses this constructor to
     * build its kind-14 title lambda.
     */
    public ContentLambda3(final NavHostController settings, final int kind) {
        this.kind = kind;
        this.settings = settings;
    }

    /**
     * The middle int is ignored, so this builds the same object as the two-argument constructor.
     */
    public ContentLambda3(final NavHostController settings, final int unusedArg, final int kind) {
        this.kind = kind;
        this.settings = settings;
    }

    /**
     * p1 must be a Composer and p2 a boxed Integer, or the casts throw. The result is always
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // No branch writes a field, so the branch chosen for an instance never changes between
        // calls. Only the Composer's checks decide whether that branch draws or skips.
        switch (this.kind) {
            case 0: {
                // The cast runs before any check, so a p1 that is not a Composer throws
                // ClassCastException even when p2 would lead to the skipped path.
                final Composer $this$Button = (Composer) p1;
                // The first argument is bit 0 of p2. The second is false only when the low two
                // bits equal 2. For example, p2 = 2 passes (0, false), p2 = 3 passes (1, true) and
                // p2 = 0 passes (0, true). On true the app bar is drawn; otherwise V is called
                // instead.
                if ($this$Button.S(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
                    // Cases 0 to 2, 4 to 12, 14 to 18, 20, 22 to 26, 28 and the default all run
                    // this same body. A change meant for one of them usually belongs in all of
                    // them.
                    DetailComponents.AppBar(this.settings, null, $this$Button, 0, 2);
                } else {
                    // Reached when S returns false, for example when p2 is 2. AppBar is then not
                    // called in this pass, so the controller is not used on this path.
                    $this$Button.V();
                }
                // Every branch, including the skipped path, returns Unit.INSTANCE. The result
                // therefore never tells the caller which path ran.
                return Unit.INSTANCE;
            }
            // Cases 1 and 2 repeat case 0 exactly. They gate on the same bits of p2 and call
            // AppBar with the trailing arguments 0 and 2.
            case 1: {
                final Composer $this$Button2 = (Composer) p1;
                if ($this$Button2.S(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
                    DetailComponents.AppBar(this.settings, null, $this$Button2, 0, 2);
                } else {
                    $this$Button2.V();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final Composer $this$Button3 = (Composer) p1;
                if ($this$Button3.S(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
                    DetailComponents.AppBar(this.settings, null, $this$Button3, 0, 2);
                } else {
                    $this$Button3.V();
                }
                return Unit.INSTANCE;
            }
            // Kind 3 is the only branch that builds a preference row instead of an app bar. It is
            // also the only one that reads and writes a value through the Composer's P and n0
            // calls.
            case 3: {
                final Composer $this$Button4 = (Composer) p1;
                if ($this$Button4.S(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
                    // The description text comes from R.string.theme_desc and is read during
                    // composition.
                    final String description = StringResources.getStringResource(R.string.theme_desc, $this$Button4);
                    // The controller is read into a local once, so the h check and the
                    // NavigationAction built below see the same object.
                    final NavHostController navController = this.settings;
                    final boolean changed = $this$Button4.h(navController);
                    // P's result is either reused as the click handler or replaced. When it equals
                    // p_2.a, a new action is built even if h reported no change.
                    Object onClick = $this$Button4.P();
                    // Reuse the remembered click action unless the controller changed.
                    if (changed || onClick == androidx.compose.runtime.p_2.a) {
                        // The new action is built from the current controller with kind 1 and
                        // stored for later calls.
                        onClick = new NavigationAction(navController, 1);
                        // The action passed to n0 is the same instance that is cast and given to
                        // PreferenceEntry below, so both refer to one object.
                        $this$Button4.n0(onClick);
                    }
                    // The cast to Function0 assumes that whatever P returned, or the new
                    // NavigationAction, implements Function0; any other stored object makes this
                    // line throw ClassCastException. The ints 24624 and 169 are fixed and passed
                    // through unchanged.
                    DetailComponents.PreferenceEntry(null, ButtonMapperScreensSingletons.lambda1, description, ButtonMapperScreensSingletons.lambda2, null, (Function0) onClick, false, $this$Button4, 24624, 169);
                } else {
                    $this$Button4.V();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                final Composer $this$Button5 = (Composer) p1;
                if ($this$Button5.S(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
                    DetailComponents.AppBar(this.settings, null, $this$Button5, 0, 2);
                } else {
                    $this$Button5.V();
                }
                return Unit.INSTANCE;
            }
            // Cases 4 and 5 behave like case 0; only the local variable name differs.
            case 5: {
                final Composer $this$Button6 = (Composer) p1;
                if ($this$Button6.S(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
                    DetailComponents.AppBar(this.settings, null, $this$Button6, 0, 2);
                } else {
                    $this$Button6.V();
                }
                return Unit.INSTANCE;
            }
            // Cases 6 to 12 draw the same AppBar. Local names such as SearchBar, InputChip and
            // TextField do not change what is drawn.
            case 6: {
                final Composer $this$SearchBar = (Composer) p1;
                if ($this$SearchBar.S(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
                    DetailComponents.AppBar(this.settings, null, $this$SearchBar, 0, 2);
                } else {
                    $this$SearchBar.V();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                final Composer $this$SearchBar2 = (Composer) p1;
                if ($this$SearchBar2.S(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
                    DetailComponents.AppBar(this.settings, null, $this$SearchBar2, 0, 2);
                } else {
                    $this$SearchBar2.V();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                final Composer $this$InputChip = (Composer) p1;
                if ($this$InputChip.S(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
                    DetailComponents.AppBar(this.settings, null, $this$InputChip, 0, 2);
                } else {
                    $this$InputChip.V();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                final Composer $this$InputChip2 = (Composer) p1;
                if ($this$InputChip2.S(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
                    DetailComponents.AppBar(this.settings, null, $this$InputChip2, 0, 2);
                } else {
                    $this$InputChip2.V();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                final Composer $this$TextField = (Composer) p1;
                if ($this$TextField.S(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
                    DetailComponents.AppBar(this.settings, null, $this$TextField, 0, 2);
                } else {
                    $this$TextField.V();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                final Composer $this$TextField2 = (Composer) p1;
                if ($this$TextField2.S(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
                    DetailComponents.AppBar(this.settings, null, $this$TextField2, 0, 2);
                } else {
                    $this$TextField2.V();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                final Composer $this$Button7 = (Composer) p1;
                if ($this$Button7.S(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
                    DetailComponents.AppBar(this.settings, null, $this$Button7, 0, 2);
                } else {
                    $this$Button7.V();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                // Kind 13 gates on p2 like the app-bar cases. It then draws AppBars.topAppBar from
                // HomeComposables.topBarTitle, a remembered nested lambda and
                // UiComponentsKt.defaultChipColors.
                final Composer $this$TopAppBar = (Composer) p1;
                if ($this$TopAppBar.S(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
                    // The title slot is a nested ContentLambda3 of kind 14, so it draws the same
                    // AppBar with this controller. The key 1748472799 is fixed.
                    AppBars.topAppBar(HomeComposables.topBarTitle, null, ComposableLambdas.remember(1748472799, new ContentLambda3(this.settings, 14), $this$TopAppBar), null, 0.0F, null, UiComponentsKt.defaultChipColors($this$TopAppBar), null, $this$TopAppBar, 390, 186);
                } else {
                    // On the skipped path, neither the nested ContentLambda3 nor the chip colors
                    // are created, because both are built only as arguments inside the true
                    // branch.
                    $this$TopAppBar.V();
                }
                return Unit.INSTANCE;
            }
            // Kind 14 is the title lambda that case 13 creates, so editing this body also changes
            // what appears in that top bar.
            case 14: {
                final Composer $this$SearchBar3 = (Composer) p1;
                if ($this$SearchBar3.S(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
                    DetailComponents.AppBar(this.settings, null, $this$SearchBar3, 0, 2);
                } else {
                    $this$SearchBar3.V();
                }
                return Unit.INSTANCE;
            }
            // Kinds 15 to 18 repeat the standard AppBar body unchanged.
            case 15: {
                final Composer $this$SearchBar4 = (Composer) p1;
                if ($this$SearchBar4.S(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
                    DetailComponents.AppBar(this.settings, null, $this$SearchBar4, 0, 2);
                } else {
                    $this$SearchBar4.V();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                final Composer $this$SearchBar5 = (Composer) p1;
                if ($this$SearchBar5.S(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
                    DetailComponents.AppBar(this.settings, null, $this$SearchBar5, 0, 2);
                } else {
                    $this$SearchBar5.V();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                final Composer $this$Button8 = (Composer) p1;
                if ($this$Button8.S(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
                    DetailComponents.AppBar(this.settings, null, $this$Button8, 0, 2);
                } else {
                    $this$Button8.V();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                final Composer $this$Button9 = (Composer) p1;
                if ($this$Button9.S(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
                    DetailComponents.AppBar(this.settings, null, $this$Button9, 0, 2);
                } else {
                    $this$Button9.V();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                // Kinds 19, 21 and 27 skip the S check entirely and always draw a full screen with
                // the controller, whatever bits p2 carries.
                final Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // The unboxed p2 is discarded, but the cast and unboxing still run first. A null
                // or non-Integer p2 therefore throws before any screen is drawn. All three screen
                // cases get their flags from the same U(1) call.
                final int changedFlags = androidx.compose.runtime.v_2.U(1);
                // SignInScreen receives the controller and the Composer directly. No remembered
                // value or change check surrounds the call in this branch.
                SignInScreenKt.SignInScreen(this.settings, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // Kind 20 sits between the screen cases 19 and 21, yet it uses the standard gated
            // AppBar body, not a screen.
            case 20: {
                final Composer $this$Button10 = (Composer) p1;
                if ($this$Button10.S(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
                    DetailComponents.AppBar(this.settings, null, $this$Button10, 0, 2);
                } else {
                    $this$Button10.V();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                final Composer $this$SearchBar6 = (Composer) p1;
                ((Integer) p2).intValue();
                // As in kind 19, the caller's p2 has no effect on the flags given to the screen.
                final int changedFlags = androidx.compose.runtime.v_2.U(1);
                // WebViewScreen.Content receives the same controller as every other branch; this
                // class passes it no web-view-specific argument.
                WebViewScreen.Content(this.settings, $this$SearchBar6, changedFlags);
                return Unit.INSTANCE;
            }
            // Kinds 22 to 26 are again the standard gated AppBar body.
            case 22: {
                final Composer $this$Button11 = (Composer) p1;
                if ($this$Button11.S(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
                    DetailComponents.AppBar(this.settings, null, $this$Button11, 0, 2);
                } else {
                    $this$Button11.V();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                final Composer $this$Button12 = (Composer) p1;
                if ($this$Button12.S(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
                    DetailComponents.AppBar(this.settings, null, $this$Button12, 0, 2);
                } else {
                    $this$Button12.V();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                final Composer $this$Button13 = (Composer) p1;
                if ($this$Button13.S(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
                    DetailComponents.AppBar(this.settings, null, $this$Button13, 0, 2);
                } else {
                    $this$Button13.V();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                final Composer $this$Button14 = (Composer) p1;
                if ($this$Button14.S(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
                    DetailComponents.AppBar(this.settings, null, $this$Button14, 0, 2);
                } else {
                    $this$Button14.V();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                final Composer $this$Button15 = (Composer) p1;
                if ($this$Button15.S(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
                    DetailComponents.AppBar(this.settings, null, $this$Button15, 0, 2);
                } else {
                    $this$Button15.V();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                final Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // This screen is also drawn unconditionally, with flags from v_2.U(1) rather than
                // p2.
                final int changedFlags = androidx.compose.runtime.v_2.U(1);
                // ActivityCallbacks.Content takes its arguments in the same order as SignInScreen
                // and WebViewScreen.Content: controller, Composer, flags.
                ActivityCallbacks.Content(this.settings, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // Kind 28 is the highest explicit case, and its body is identical to the default
            // below.
            case 28: {
                final Composer $this$Button16 = (Composer) p1;
                if ($this$Button16.S(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
                    DetailComponents.AppBar(this.settings, null, $this$Button16, 0, 2);
                } else {
                    $this$Button16.V();
                }
                return Unit.INSTANCE;
            }
            // Kinds 29 and above, and any negative kind, land here and draw the same app bar as
            // most cases.
            default: {
                // The same Composer cast applies here, so an unknown kind with a bad p1 still
                // throws and does not silently do nothing.
                final Composer $this$Button17 = (Composer) p1;
                if ($this$Button17.S(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
                    DetailComponents.AppBar(this.settings, null, $this$Button17, 0, 2);
                } else {
                    $this$Button17.V();
                }
                // Because the default mirrors the common body, an unexpected kind draws an
                // ordinary app bar and gives no visible sign that the value was out of range.
                return Unit.INSTANCE;
            }
        }
    }
}
