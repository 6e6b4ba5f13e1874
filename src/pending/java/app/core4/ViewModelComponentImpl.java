package app.core4;

import androidx.lifecycle.SavedStateHandle;

import app.settings.UiConstants;

import collect.SizeChecks;
import collect.StaticMaps;

import dagger.internal.LazyClassKeyMap;

import java.util.Map;

/**
 * Holds one provider per view model for a single view-model scope; each provider is told its own
 * index, so the index passed to a provider and the key it is registered under in the map must stay
 * paired.
 */
public final class ViewModelComponentImpl extends ViewModelComponentBase {

    /**
     * Kept so providers created with this component can reach the saved state of the scope they
     * serve.
     */
    public final SavedStateHandle savedStateHandle;

    public final SwitchingProvider viewModelProvider0;

    public final SwitchingProvider viewModelProvider1;

    public final SwitchingProvider viewModelProvider2;

    public final SwitchingProvider viewModelProvider3;

    public final SwitchingProvider viewModelProvider4;

    public final SwitchingProvider viewModelProvider5;

    public final SwitchingProvider viewModelProvider6;

    public final SwitchingProvider viewModelProvider7;

    public final SwitchingProvider viewModelProvider8;

    public final SwitchingProvider viewModelProvider9;

    public final SwitchingProvider viewModelProvider10;

    public final SwitchingProvider viewModelProvider11;

    public final SwitchingProvider viewModelProvider12;

    public final SwitchingProvider viewModelProvider13;

    public final SwitchingProvider viewModelProvider14;

    public final SwitchingProvider viewModelProvider15;

    public final SwitchingProvider viewModelProvider16;

    public final SwitchingProvider viewModelProvider17;

    public final SwitchingProvider viewModelProvider18;

    public final SwitchingProvider viewModelProvider19;

    public final SwitchingProvider viewModelProvider20;

    public final SwitchingProvider viewModelProvider21;

    public final SwitchingProvider viewModelProvider22;

    public final SwitchingProvider viewModelProvider23;

    public final SwitchingProvider viewModelProvider24;

    public final SwitchingProvider viewModelProvider25;

    public final SwitchingProvider viewModelProvider26;

    public final SwitchingProvider viewModelProvider27;

    public final SwitchingProvider viewModelProvider28;

    public final SwitchingProvider viewModelProvider29;

    public final SwitchingProvider viewModelProvider30;

    public final SwitchingProvider viewModelProvider31;

    public final SwitchingProvider viewModelProvider32;

    public final SwitchingProvider viewModelProvider33;

    public final SwitchingProvider viewModelProvider34;

    public final SwitchingProvider viewModelProvider35;

    public final SwitchingProvider viewModelProvider36;

    public final SwitchingProvider viewModelProvider37;

    public final SwitchingProvider viewModelProvider38;

    public final SwitchingProvider viewModelProvider39;

    public final SwitchingProvider viewModelProvider40;

    public final SwitchingProvider viewModelProvider41;

    public final SwitchingProvider viewModelProvider42;

    public final SwitchingProvider viewModelProvider43;

    public final SwitchingProvider viewModelProvider44;

    public final SwitchingProvider viewModelProvider45;

    public final SwitchingProvider viewModelProvider46;

    public final SwitchingProvider viewModelProvider47;

    public final SwitchingProvider viewModelProvider48;

    public final SwitchingProvider viewModelProvider49;

    public final SwitchingProvider viewModelProvider50;

    public final SwitchingProvider viewModelProvider51;

    public final SwitchingProvider viewModelProvider52;

    public final SwitchingProvider viewModelProvider53;

    public final SwitchingProvider viewModelProvider54;

    public final SwitchingProvider viewModelProvider55;

    public final SwitchingProvider viewModelProvider56;

    public final SwitchingProvider viewModelProvider57;

    public final SwitchingProvider viewModelProvider58;

    public final SwitchingProvider viewModelProvider59;

    /**
     * Every provider receives this component and a distinct index from 0 to 59; adding a view
     * model means adding a field, a constructor line with the next index and a map entry, or the
     * map size below goes stale.
     */
    public ViewModelComponentImpl(AppComponent appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl,
            SavedStateHandle savedStateHandleParam) {
        this.savedStateHandle = savedStateHandleParam;
        // Passing "this" before the constructor finishes is fine only as long as providers do not
        // read fields of this component until asked for a value.
        this.viewModelProvider0 = new SwitchingProvider(appComponentImpl, this, 0);
        this.viewModelProvider1 = new SwitchingProvider(appComponentImpl, this, 1);
        this.viewModelProvider2 = new SwitchingProvider(appComponentImpl, this, 2);
        this.viewModelProvider3 = new SwitchingProvider(appComponentImpl, this, 3);
        this.viewModelProvider4 = new SwitchingProvider(appComponentImpl, this, 4);
        this.viewModelProvider5 = new SwitchingProvider(appComponentImpl, this, 5);
        this.viewModelProvider6 = new SwitchingProvider(appComponentImpl, this, 6);
        this.viewModelProvider7 = new SwitchingProvider(appComponentImpl, this, 7);
        this.viewModelProvider8 = new SwitchingProvider(appComponentImpl, this, 8);
        this.viewModelProvider9 = new SwitchingProvider(appComponentImpl, this, 9);
        this.viewModelProvider10 = new SwitchingProvider(appComponentImpl, this, 10);
        this.viewModelProvider11 = new SwitchingProvider(appComponentImpl, this, 11);
        this.viewModelProvider12 = new SwitchingProvider(appComponentImpl, this, 12);
        this.viewModelProvider13 = new SwitchingProvider(appComponentImpl, this, 13);
        this.viewModelProvider14 = new SwitchingProvider(appComponentImpl, this, 14);
        this.viewModelProvider15 = new SwitchingProvider(appComponentImpl, this, 15);
        this.viewModelProvider16 = new SwitchingProvider(appComponentImpl, this, 16);
        this.viewModelProvider17 = new SwitchingProvider(appComponentImpl, this, 17);
        this.viewModelProvider18 = new SwitchingProvider(appComponentImpl, this, 18);
        this.viewModelProvider19 = new SwitchingProvider(appComponentImpl, this, 19);
        this.viewModelProvider20 = new SwitchingProvider(appComponentImpl, this, 20);
        this.viewModelProvider21 = new SwitchingProvider(appComponentImpl, this, 21);
        this.viewModelProvider22 = new SwitchingProvider(appComponentImpl, this, 22);
        this.viewModelProvider23 = new SwitchingProvider(appComponentImpl, this, 23);
        this.viewModelProvider24 = new SwitchingProvider(appComponentImpl, this, 24);
        this.viewModelProvider25 = new SwitchingProvider(appComponentImpl, this, 25);
        this.viewModelProvider26 = new SwitchingProvider(appComponentImpl, this, 26);
        this.viewModelProvider27 = new SwitchingProvider(appComponentImpl, this, 27);
        this.viewModelProvider28 = new SwitchingProvider(appComponentImpl, this, 28);
        this.viewModelProvider29 = new SwitchingProvider(appComponentImpl, this, 29);
        this.viewModelProvider30 = new SwitchingProvider(appComponentImpl, this, 30);
        this.viewModelProvider31 = new SwitchingProvider(appComponentImpl, this, 31);
        this.viewModelProvider32 = new SwitchingProvider(appComponentImpl, this, 32);
        this.viewModelProvider33 = new SwitchingProvider(appComponentImpl, this, 33);
        this.viewModelProvider34 = new SwitchingProvider(appComponentImpl, this, 34);
        this.viewModelProvider35 = new SwitchingProvider(appComponentImpl, this, 35);
        this.viewModelProvider36 = new SwitchingProvider(appComponentImpl, this, 36);
        this.viewModelProvider37 = new SwitchingProvider(appComponentImpl, this, 37);
        this.viewModelProvider38 = new SwitchingProvider(appComponentImpl, this, 38);
        this.viewModelProvider39 = new SwitchingProvider(appComponentImpl, this, 39);
        this.viewModelProvider40 = new SwitchingProvider(appComponentImpl, this, 40);
        this.viewModelProvider41 = new SwitchingProvider(appComponentImpl, this, 41);
        this.viewModelProvider42 = new SwitchingProvider(appComponentImpl, this, 42);
        this.viewModelProvider43 = new SwitchingProvider(appComponentImpl, this, 43);
        this.viewModelProvider44 = new SwitchingProvider(appComponentImpl, this, 44);
        this.viewModelProvider45 = new SwitchingProvider(appComponentImpl, this, 45);
        this.viewModelProvider46 = new SwitchingProvider(appComponentImpl, this, 46);
        this.viewModelProvider47 = new SwitchingProvider(appComponentImpl, this, 47);
        this.viewModelProvider48 = new SwitchingProvider(appComponentImpl, this, 48);
        this.viewModelProvider49 = new SwitchingProvider(appComponentImpl, this, 49);
        this.viewModelProvider50 = new SwitchingProvider(appComponentImpl, this, 50);
        this.viewModelProvider51 = new SwitchingProvider(appComponentImpl, this, 51);
        this.viewModelProvider52 = new SwitchingProvider(appComponentImpl, this, 52);
        this.viewModelProvider53 = new SwitchingProvider(appComponentImpl, this, 53);
        this.viewModelProvider54 = new SwitchingProvider(appComponentImpl, this, 54);
        this.viewModelProvider55 = new SwitchingProvider(appComponentImpl, this, 55);
        this.viewModelProvider56 = new SwitchingProvider(appComponentImpl, this, 56);
        this.viewModelProvider57 = new SwitchingProvider(appComponentImpl, this, 57);
        this.viewModelProvider58 = new SwitchingProvider(appComponentImpl, this, 58);
        this.viewModelProvider59 = new SwitchingProvider(appComponentImpl, this, 59);
    }

    /**
     * Builds a fresh map on each call, keyed by string class names, so no view model is created
     * here; providers are only handed over.
     */
    @Override
    public final Map getHiltViewModelMap() {
        // The expected size must match the 60 entries added below; the check rejects a negative
        // size before the builder is sized with it.
        SizeChecks.checkNonNegative(60, "expectedSize");
        // Presized to 60 entries so the builder does not need to grow while the 60 pairs are
        // added.
        androidx.media3.session.p3_2 builder = new androidx.media3.session.p3_2(60);
        // Keys must be unique; each string names the view model class served by the provider with
        // the same index.
        builder.k("je.b", this.viewModelProvider0);
        builder.k("je.c", this.viewModelProvider1);
        builder.k("je.f", this.viewModelProvider2);
        builder.k("je.g", this.viewModelProvider3);
        builder.k("je.k", this.viewModelProvider4);
        builder.k("je.w", this.viewModelProvider5);
        builder.k("je.e0", this.viewModelProvider6);
        builder.k("je.g0", this.viewModelProvider7);
        builder.k("je.v0", this.viewModelProvider8);
        builder.k("je.w0", this.viewModelProvider9);
        builder.k("je.y0", this.viewModelProvider10);
        // reading the field makes sure its class is initialized
        int classInitToken = UiConstants.classInitToken;
        // This is the one key outside the "je" package, yet it still pairs with provider 11 like
        // every other entry.
        builder.k("ce.v3", this.viewModelProvider11);
        builder.k("je.a1", this.viewModelProvider12);
        builder.k("je.o1", this.viewModelProvider13);
        builder.k("je.r1", this.viewModelProvider14);
        builder.k("je.u1", this.viewModelProvider15);
        builder.k("je.e3", this.viewModelProvider16);
        builder.k("je.f3", this.viewModelProvider17);
        builder.k("je.h3", this.viewModelProvider18);
        builder.k("je.q3", this.viewModelProvider19);
        builder.k("je.x3", this.viewModelProvider20);
        builder.k("je.f4", this.viewModelProvider21);
        builder.k("je.m4", this.viewModelProvider22);
        builder.k("je.p4", this.viewModelProvider23);
        builder.k("je.t4", this.viewModelProvider24);
        builder.k("je.a5", this.viewModelProvider25);
        builder.k("je.c5", this.viewModelProvider26);
        builder.k("je.h5", this.viewModelProvider27);
        builder.k("je.i5", this.viewModelProvider28);
        builder.k("je.k5", this.viewModelProvider29);
        builder.k("je.p5", this.viewModelProvider30);
        builder.k("je.t5", this.viewModelProvider31);
        builder.k("je.x5", this.viewModelProvider32);
        builder.k("je.y5", this.viewModelProvider33);
        builder.k("je.b6", this.viewModelProvider34);
        builder.k("je.h6", this.viewModelProvider35);
        builder.k("je.p6", this.viewModelProvider36);
        builder.k("je.v6", this.viewModelProvider37);
        builder.k("je.x6", this.viewModelProvider38);
        builder.k("je.a7", this.viewModelProvider39);
        builder.k("je.d7", this.viewModelProvider40);
        builder.k("je.e7", this.viewModelProvider41);
        builder.k("je.f7", this.viewModelProvider42);
        builder.k("je.q7", this.viewModelProvider43);
        builder.k("je.t7", this.viewModelProvider44);
        builder.k("je.c8", this.viewModelProvider45);
        builder.k("je.f8", this.viewModelProvider46);
        builder.k("je.m8", this.viewModelProvider47);
        builder.k("je.p8", this.viewModelProvider48);
        builder.k("je.t8", this.viewModelProvider49);
        builder.k("je.z8", this.viewModelProvider50);
        builder.k("je.b9", this.viewModelProvider51);
        builder.k("je.h9", this.viewModelProvider52);
        builder.k("je.j9", this.viewModelProvider53);
        builder.k("je.q9", this.viewModelProvider54);
        builder.k("je.x9", this.viewModelProvider55);
        builder.k("je.da", this.viewModelProvider56);
        builder.k("je.fa", this.viewModelProvider57);
        builder.k("je.ga", this.viewModelProvider58);
        builder.k("je.ia", this.viewModelProvider59);
        // Wrapping the map so lookups go by class key lets callers ask by class without loading
        // every listed class up front.
        return LazyClassKeyMap.of(builder.a());
    }

    /**
     * No view model here uses assisted creation, so a shared default map is returned on every
     * call.
     */
    @Override
    public final Map getHiltViewModelAssistedMap() {
        return StaticMaps.DEFAULT;
    }

}
