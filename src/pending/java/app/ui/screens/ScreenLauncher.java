package app.ui.screens;

import ai.Function0;

import app.ui.DialogState;

import androidx.navigation.NavHostController;

import lh.Unit;

import xe.AlbumItem3;

/**
 * Action that opens a dialog in config with content built from the host, the config and the item.
 */
public final class ScreenLauncher implements Function0 {

    public final DialogState config;
    public final AlbumItem3 content;
    public final NavHostController host;

    public final int kind;

    public ScreenLauncher(int kind, NavHostController host, DialogState target, AlbumItem3 content) {
        this.kind = kind;

        this.config = target;
        this.content = content;
        this.host = host;
    }

    @Override
    public Object invoke() {
        j1.g_2 composable;
        FilterParams copy;
        Unit object = Unit.INSTANCE;

        switch (this.kind) {
            case 0:
                // The first FilterParams argument mirrors kind, so each branch builds its own
                // content variant.
                copy = new FilterParams(0, this.host, this.config, this.content);
                // Each branch passes a distinct fixed key to the composable wrapper; keep the two
                // keys different.
                composable = new j1.g_2(copy, true, 748951951);
                this.config.show(composable);
                break;

            default:
                copy = new FilterParams(1, this.host, this.config, this.content);
                composable = new j1.g_2(copy, true, 1811685672);
                this.config.show(composable);
                break;

        }

        return object;
    }
}
