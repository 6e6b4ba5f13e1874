package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import androidx.compose.runtime.MutableState;
import app.settings.DialogCoroutine;

/**
 * Click handler that marks the upgrade wait as dismissed, then starts the dialog coroutine on the
 * given scope.
 */
public final class ConfigChangeAction implements ai.a_2 {
    public final Configuration $configuration$inlined;
    public final Context $context$inlined;
    public final MutableState $errorMessage$delegate$inlined;
    public final MutableState $needsConfigChange$inlined;
    public final androidx.compose.ui.unit.Density $resources$inlined;
    public final mi.e0_2 $scope$inlined;
    public final MutableState $showDialogState$delegate$inlined;
    public final String $subtitle$inlined;
    public final String $title$inlined;
    public final String $upgradedText$inlined;
    public final String $warningText$inlined;
    public final MutableState $waitingForUpgrade$delegate$inlined;
    public final MutableState $waitingForUpgradeDismissed$delegate$inlined;

    public ConfigChangeAction(mi.e0_2 scope, MutableState waitingForUpgrade, MutableState waitingForUpgradeDismissed, Configuration configuration, Context context, String title, String subtitle, String warningText, String upgradedText, androidx.compose.ui.unit.Density resources, MutableState showDialogState, MutableState errorMessage, MutableState needsConfigChange) {
        this.$scope$inlined = scope;
        this.$waitingForUpgrade$delegate$inlined = waitingForUpgrade;
        this.$waitingForUpgradeDismissed$delegate$inlined = waitingForUpgradeDismissed;
        this.$configuration$inlined = configuration;
        this.$context$inlined = context;
        this.$title$inlined = title;
        this.$subtitle$inlined = subtitle;
        this.$warningText$inlined = warningText;
        this.$upgradedText$inlined = upgradedText;
        this.$resources$inlined = resources;
        this.$showDialogState$delegate$inlined = showDialogState;
        this.$errorMessage$delegate$inlined = errorMessage;
        this.$needsConfigChange$inlined = needsConfigChange;
    }

    @Override
    public final Object invoke() {
        // Both flags are set before launching, so the coroutine starts with waiting cleared and
        // dismissed set.
        this.$waitingForUpgrade$delegate$inlined.setValue(Boolean.FALSE);
        this.$waitingForUpgradeDismissed$delegate$inlined.setValue(Boolean.TRUE);
        // The coroutine gets the dismissed state too, so it can change it later; 3 lets the launch
        // use its default context and start mode.
        mi.h0_2.F(this.$scope$inlined, null, null, new DialogCoroutine(this.$configuration$inlined, this.$context$inlined, this.$title$inlined, this.$subtitle$inlined, this.$warningText$inlined, this.$upgradedText$inlined, this.$resources$inlined, this.$showDialogState$delegate$inlined, this.$errorMessage$delegate$inlined, this.$needsConfigChange$inlined, this.$waitingForUpgradeDismissed$delegate$inlined, null), 3);
        return lh.a0_2.a;
    }
}
