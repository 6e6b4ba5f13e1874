/*
 * Each constructor fixes mode and spreads its arguments over five Object fields plus two booleans
 * and flags. invoke casts the fields back for that mode and calls one composable, taking the
 * Composer from its first argument. Mode 0 calls SearchComponents.SuggestionItem, mode 1 calls
 * c1_2.a, and any other mode calls SettingsPanel.Content. Because the fields are shared, the
 * meaning of each one depends on which constructor set it.
 */
package app.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;
import androidx.glance.appwidget.protobuf.c1_2;

import app.cast.PlayerViewModel;

import com.talvito.ellavan.evvevel.LatestRelease;

import core.SettingsPanel;
import core.ShareLinks;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import graphics.Style;

import kotlin.Unit;

import layout.Padding;

import androidx.navigation.NavHostController;

import app.paging.MediaMetadata;

import androidx.compose.ui.Modifier;

/**
 * Composable lambda that renders one of three contents, chosen by {@code mode}.
 */
public final class ReleaseScreenContent implements Function2 {
   
	public final int mode;
	public final int flags;
    public final boolean enabled;
    public final boolean showHeader;
    /**
     * Holds a Modifier in modes 0 and 2 and a LatestRelease in mode 1.
     */
    public final Object release;
    /**
     * Holds a String in mode 0, a NavHostController in mode 1, and ShareLinks in mode 2.
     */
    public final Object tag;
    /**
     * Holds the first click callback in mode 0, a PlayerViewModel in mode 1, and a Function2 in
     * mode 2.
     */
    public final Object state;
    /**
     * Holds the secondary callback in mode 0, MediaMetadata in mode 1, and Padding in mode 2.
     */
    public final Object onClick;
    /**
     * Holds the trailing callback in mode 0, a CoroutineScope in mode 1, and a Style in mode 2.
     */
    public final Object modifier;

    public ReleaseScreenContent(final LatestRelease release, final NavHostController tag, final PlayerViewModel state, final MediaMetadata onClick, final boolean showHeader, final boolean enabled, final CoroutineScope modifier, final int i, final int flags) {
    	this.mode = 1;
    	this.release = release;
    	this.tag = tag;
    	this.state = state;
    	this.onClick = onClick;
        this.showHeader=showHeader;
        this.enabled = enabled;
        this.modifier = modifier;
        this.flags = flags;
    }

    /**
     * Mode 0: the three callbacks go to state, onClick and modifier in that order. invoke passes
     * them back to SuggestionItem in the same order.
     */
    public ReleaseScreenContent(Modifier modifier, String text, boolean showHeader, Function0 onClick, Function0 onSecondaryClick, Function0 onTrailingClick, boolean enabled, int i, int flags) {
    	this.mode = 0;
    	this.release = modifier;
    	this.tag=text;
        this.showHeader=showHeader;
        this.state = onClick;
        this.onClick = onSecondaryClick;
        this.modifier=onTrailingClick;
        this.enabled = enabled;
        this.flags = flags;
    }
    
    /**
     * Mode 2: showLabels is stored in showHeader and isEditMode in enabled. This constructor takes
     * no separate int before flags.
     */
    public ReleaseScreenContent(final Modifier modifier, final boolean showLabels, final boolean isEditMode, final ShareLinks visibleSettings, final Function2 onSettingChange, final Padding paddingValues, final Style style, final int flags) {
        this.mode = 2;
        this.release = modifier;
        this.showHeader = showLabels;
        this.enabled = isEditMode;
        this.tag = visibleSettings;
        this.state = onSettingChange;
        this.onClick = paddingValues;
        this.modifier = style;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
    	switch(mode) {
        case 0:
        	// Mode 0 passes a fixed v_2.U(385) and gives flags as the last argument.
        	SearchComponents.SuggestionItem((Modifier)release, (String)tag, showHeader, (Function0)state, (Function0)onClick, (Function0)modifier, enabled, (Composer)o, v_2.U(385), this.flags);
        	break;
        case 1:
        	// Mode 1 passes a fixed v_2.U(196609), with flags as the last argument.
        	c1_2.a((LatestRelease)release, (NavHostController)tag, (PlayerViewModel)state, (MediaMetadata)onClick, this.showHeader, this.enabled, (CoroutineScope)modifier, (Composer)o, v_2.U(196609), this.flags);
        	 break;
        default:
        	// Mode 2 has no separate flags argument. flags goes into v_2.U with its lowest bit
        	// set, so flags 4 becomes 5.
        	SettingsPanel.Content((Modifier)release, this.showHeader, this.enabled, (ShareLinks)tag, (Function2)state, (Padding)onClick, (Style)modifier, (Composer)o, v_2.U(this.flags | 0x1));
        	break;
        }
    	return Unit.INSTANCE;
    }

}
