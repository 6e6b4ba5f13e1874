/*
 * Adapts a stored title, subtitle and click handler to a two-argument composable call. invoke
 * casts its first argument to Composer and forwards the three values to LabeledItem when kind is
 * 0, or to AgreementDialog for any other kind, and returns Unit. The second argument is never
 * read.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import app.onboarding.OnboardingScreensKt;
import kotlin.Unit;

/**
 * Two composable wrappers that forward stored title, subtitle and click handler; the changed
 * constructor argument is not kept.
 */
public final class ComposeTwoArgAction implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String title;
    public final String subtitle;
    /**
     * Passed through untouched to whichever composable runs; it is not invoked here.
     */
    public final kotlin.jvm.functions.Function0 onClick;

    public ComposeTwoArgAction(String title, String subtitle, kotlin.jvm.functions.Function0 onClick, int changed, int kind) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any kind other than 0, including negative values, takes the AgreementDialog branch.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // Flags are fixed per branch: 1 for LabeledItem, 385 for AgreementDialog.
                int updatedFlags = androidx.compose.runtime.v_2.U(1);
                HomeSectionsKt.LabeledItem(this.title, this.subtitle, this.onClick, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int updatedFlags2 = androidx.compose.runtime.v_2.U(385);
                OnboardingScreensKt.AgreementDialog(this.title, this.subtitle, this.onClick, composer2, updatedFlags2);
                return Unit.INSTANCE;
        }
    }
}
