/*
 * Click action that opens a web page through the Compose UriHandler, with kind choosing the page.
 * Kinds 0 to 4 each open a fixed address, kind 5 opens ArtistConstants.website, and every other
 * kind opens one further fixed address. Every branch returns Unit.
 */
package app.settings;

import app.artist.ArtistConstants;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenLinkAction implements Function0 {
    public final int kind;
    public final androidx.compose.ui.platform.UriHandler uriHandler;

    public OpenLinkAction(androidx.compose.ui.platform.UriHandler uriHandler, int i) {
        this.kind = i;
        this.uriHandler = uriHandler;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.uriHandler.openUri("https://forum.example/t/app-bugs-comments-and-feedback/5160");
                return Unit.INSTANCE;
            case 1:
                this.uriHandler.openUri("https://github.com/example-upstream/upstream-app");
                return Unit.INSTANCE;
            case 2:
                this.uriHandler.openUri("https://github.com/example-team");
                return Unit.INSTANCE;
            case 3:
                this.uriHandler.openUri("https://forum.example/t/app-official-release/5144");
                return Unit.INSTANCE;
            case 4:
                this.uriHandler.openUri("https://github.com/example-team/example-app");
                return Unit.INSTANCE;
            case 5:
                String url = ArtistConstants.website;
                // website may be null; in that case nothing opens and the click only returns Unit.
                if (url != null) {
                    this.uriHandler.openUri(url);
                }
                return Unit.INSTANCE;
            // Catches every kind outside 0 to 5, negative values included.
            default:
                this.uriHandler.openUri("https://dalratia.org/#downloads");
                return Unit.INSTANCE;
        }
    }
}
