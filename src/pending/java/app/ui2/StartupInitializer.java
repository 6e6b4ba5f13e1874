/*
 * Starts the home screen's startup work when invoked. It first calls three view models directly,
 * in order, on the calling thread. It then passes five jobs to mi.h0_2.F, each with a scope taken
 * from its own view model, starts billing with the billing view model's scope, and returns Unit.
 */
package app.ui2;

import app.prefs.BillingViewModel;
import app.prefs.EngagementViewModel;
import app.prefs.HomeViewModel;
import app.prefs.HomeViewModel3;
import app.prefs.HomeViewModel5;
import app.prefs.ReleaseFeedViewModel;
import app.prefs.ReleasesViewModel;
import app.prefs.StartupTask;
import app.prefs.SyncSuspendLambda;
import app.prefs.UpdateCheckViewModel;

public final class StartupInitializer implements kotlin.jvm.functions.Function0 {
    public final app.prefs.HomeViewModel2 auth;
    public final HomeViewModel3 cloudSync;
    public final ReleasesViewModel podcastRepository;
    public final ReleaseFeedViewModel releasesViewModel;
    public final HomeViewModel5 syncSettingsHelper;
    public final HomeViewModel telemetryIdHelper;
    public final UpdateCheckViewModel updateChecker;
    public final BillingViewModel userBilling;
    public final EngagementViewModel userEngagement;

    public StartupInitializer(app.prefs.HomeViewModel2 homeViewModel2, HomeViewModel3 homeViewModel3, ReleasesViewModel releasesViewModel, ReleaseFeedViewModel releaseFeedViewModel, HomeViewModel5 homeViewModel5, HomeViewModel homeViewModel, UpdateCheckViewModel updateCheckViewModel, BillingViewModel billingViewModel, EngagementViewModel engagementViewModel) {
        this.auth = homeViewModel2;
        this.cloudSync = homeViewModel3;
        this.podcastRepository = releasesViewModel;
        this.releasesViewModel = releaseFeedViewModel;
        this.syncSettingsHelper = homeViewModel5;
        this.telemetryIdHelper = homeViewModel;
        this.updateChecker = updateCheckViewModel;
        this.userBilling = billingViewModel;
        this.userEngagement = engagementViewModel;
    }

    @Override
    public final Object invoke() {
        // Nothing records that this has run, so a second invoke repeats every call and launch
        // below.
        this.auth.loadHomeIfIdle();
        this.cloudSync.refresh();
        this.podcastRepository.refresh();
        ReleaseFeedViewModel releaseFeedViewModel = this.releasesViewModel;
        v5.a_2 scope = androidx.lifecycle.v0_2.h(releaseFeedViewModel);
        ti.e_2 dispatcher = mi.t0_2.a;
        // The task is given the same view model whose scope it runs on, with null as its second
        // argument.
        mi.h0_2.F(scope, ti.d_2.c, null, new StartupTask(releaseFeedViewModel, null, 6), 2);
        mi.h0_2.F(androidx.lifecycle.v0_2.h(this.syncSettingsHelper), ti.d_2.c, null, new androidx.compose.foundation.lazy.layout.e1_2(this.syncSettingsHelper, null, 29), 2);
        HomeViewModel homeViewModel = this.telemetryIdHelper;
        mi.h0_2.F(androidx.lifecycle.v0_2.h(homeViewModel), ti.d_2.c, null, new StartupTask(homeViewModel, null, 0), 2);
        UpdateCheckViewModel updateCheckViewModel = this.updateChecker;
        mi.h0_2.F(androidx.lifecycle.v0_2.h(updateCheckViewModel), ti.d_2.c, null, new StartupTask(updateCheckViewModel, null, 3), 2);
        BillingViewModel billingViewModel = this.userBilling;
        // Billing is not launched through mi.h0_2.F; its billing object is started directly with
        // the billing view model's scope.
        billingViewModel.billing.start(androidx.lifecycle.v0_2.h(billingViewModel));
        EngagementViewModel engagementViewModel = this.userEngagement;
        // The engagement job is a SyncSuspendLambda built with true, not a StartupTask.
        mi.h0_2.F(androidx.lifecycle.v0_2.h(engagementViewModel), ti.d_2.c, null, new SyncSuspendLambda(engagementViewModel, true, null, 2), 2);
        return lh.a0_2.a;
    }
}
