/*
 * A two-argument function that takes a Composer and an Integer flags value and calls
 * NavGraphScreens.showEpisodeScreen with the stored navigation controller, scroll behavior and
 * view model. The flags it passes on are not the argument it received but the result of v_2.U(1),
 * and it returns Unit.
 */
package app.ui.screens;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import app.prefs.PodcastViewModel;

import androidx.compose.material3.TopAppBarScrollBehavior;

import androidx.navigation.NavHostController;

import kotlin.Unit;

public final class ProviderCollector implements Function2 {

    public final int kind;

    public final NavHostController source;
    public final PodcastViewModel scope;
    public final TopAppBarScrollBehavior collector;

    /**
     * The changed parameter is accepted but not stored; only kind and the three references are
     * kept.
     */
    public ProviderCollector(NavHostController source, TopAppBarScrollBehavior collector, PodcastViewModel scope, int changed, int kind) {
        this.kind = kind;

        this.source = source;
        this.collector = collector;
        this.scope = scope;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The incoming flags are only cast to Integer, so a null or non-Integer second argument
        // throws before any call.
        int property = v_2.U(0b0001);

        // Every kind leads to the same showEpisodeScreen call.
        switch (this.kind) {
            case 0:
                NavGraphScreens.showEpisodeScreen(this.source, this.collector, this.scope, composer, property);
                break;

            default:
                NavGraphScreens.showEpisodeScreen(this.source, this.collector, this.scope, composer, property);
                break;
        }

        return kotlin.Unit.INSTANCE;
    }
}
