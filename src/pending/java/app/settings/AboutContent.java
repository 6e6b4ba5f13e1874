/*
 * Renders one contributor's entry on the about screen as a two-variant composable lambda that
 * takes a Composer and a changed-flags int. Variant 0 builds a new AboutContent of variant 1 with
 * the same contributor, onLinkClick and uriHandler, and hands it to AboutComponents.AboutCard. Any
 * other variant draws the card body: a padded column holding a header row, with the avatar beside
 * a column of name and role, and a row of link buttons. Each layout node is opened, then given its
 * measure policy, locals, key hash and modifier, then closed in nesting order.
 */
package app.settings;

import app.prefs.StringResources;
import com.talvito.ellavan.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.Typography;
import app.core3.da_2;
import app.core3.l9_2;

public final class AboutContent implements Function2 {
    /**
     * Selects the branch in invoke: 0 builds the outer card, and any other value builds its
     * contents.
     */
    public final int variant;
    /**
     * Supplies the name, role resource, GitHub username and optional forum and website URLs that
     * the body shows.
     */
    public final Contributor contributor;
    /**
     * Passed unchanged to every LinkButton in the links row.
     */
    public final Function1 onLinkClick;
    /**
     * Given only to the GitHub LinkButton; the forum and website buttons get null in its place.
     */
    public final androidx.compose.ui.focus.FocusRequester uriHandler;

    public AboutContent(Contributor contributor, Function1 onLinkClick, androidx.compose.ui.focus.FocusRequester uriHandler, int i) {
        this.variant = i;
        this.contributor = contributor;
        this.onLinkClick = onLinkClick;
        this.uriHandler = uriHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                // Bit 0 of changed forces recomposition; when the low two bits equal 2 nothing
                // changed, and composer.getInserting() may let the body be skipped via composer.V.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The nested instance uses variant 1, so when AboutCard invokes it, the
                    // default branch runs and fills the card.
                    AboutComponents.AboutCard(j1.h_2.d(-214149092, new AboutContent(this.contributor, onLinkClick, uriHandler, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The value 16 serves both as the column padding and as the gap after the
                    // avatar.
                    float spacing = 16;
                    androidx.compose.ui.Modifier companion = p1.o_2.b;
                    androidx.compose.ui.Modifier paddedModifier = b0.d_2.A(companion, spacing);
                    // Children of the column are spaced 12 apart and aligned to the start.
                    androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical columnArrangement = b0.j_2.i(12);
                    androidx.compose.ui.Alignment startAlignment = p1.c_2.A;
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = b0.y_2.a(columnArrangement, startAlignment, composer, 6);
                    // The key hash and local map are captured before the node is opened, and
                    // written into it once it exists.
                    int columnKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                    androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier columnModifier = p1.a_2.c(composer, paddedModifier);
                    kotlin.jvm.functions.Function0 nodeFactory = p2.g_2.b;
                    // Every startReusableNode here is balanced by an endNode. The text column and
                    // header row close at the pair after the role text, and the links row and this
                    // column close at the final pair. Losing one would leave the nesting
                    // unbalanced.
                    composer.startReusableNode();
                    // composer.getInserting() is true while inserting new nodes; then a node is created,
                    // otherwise the existing node is reused.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // These setters act on the node just created or reused, so they must follow
                    // createNode or useNode. The same setter functions are reused for every node
                    // below.
                    kotlin.jvm.functions.Function2 setMeasurePolicy = p2.g_2.f;
                    androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, columnPolicy);
                    kotlin.jvm.functions.Function2 setLocals = p2.g_2.e;
                    androidx.compose.runtime.v_2.Q(setLocals, composer, columnLocals);
                    Integer columnKey = columnKeyHash;
                    kotlin.jvm.functions.Function2 setKeyHash = p2.g_2.g;
                    androidx.compose.runtime.v_2.A(composer, columnKey, setKeyHash);
                    kotlin.jvm.functions.Function1 reuseCallback = p2.g_2.h;
                    androidx.compose.runtime.v_2.M(reuseCallback, composer);
                    kotlin.jvm.functions.Function2 setModifier = p2.g_2.d;
                    androidx.compose.runtime.v_2.Q(setModifier, composer, columnModifier);

                    // Header row: avatar next to name and role
                    androidx.compose.ui.Alignment.Vertical centerVertically = p1.c_2.y;
                    // Children are centered vertically, so the avatar and the two lines of text
                    // line up on one axis.
                    androidx.compose.ui.layout.MeasurePolicy headerPolicy = b0.z1_2.a(b0.j_2.a, centerVertically, composer, 48);
                    int headerKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                    androidx.compose.runtime.CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier headerModifier = p1.a_2.c(composer, companion);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, headerPolicy);
                    androidx.compose.runtime.v_2.Q(setLocals, composer, headerLocals);
                    s.x0_2.p(headerKeyHash, composer, setKeyHash, composer, reuseCallback);
                    androidx.compose.runtime.v_2.Q(setModifier, composer, headerModifier);
                    // The format array holds only the contributor's name, which fills the avatar's
                    // content description.
                    Object[] formatArgs = new Object[1];
                    Contributor person = this.contributor;
                    // The avatar and the GitHub link both derive from githubUsername; only the
                    // avatar adds the .png piece.
                    String avatarUrl = s.x0_2.l("https://github.com/", person.githubUsername, ".png");
                    formatArgs[0] = person.name;
                    String avatarDescription = StringResources.formatStringResource(R.string.about_avatar_cd, formatArgs, composer);
                    androidx.compose.ui.Modifier avatarModifier = t1.g_2.c(b0.e2_2.l(companion, 56), i0.e_2.a);
                    androidx.compose.runtime.StaticProvidableCompositionLocal localColors = x0.w0_2.a;
                    // The color scheme is read through the composition local at each use, so the
                    // avatar, name and role take colors from the current theme.
                    ja.k.a(avatarUrl, avatarDescription, v.n_2.f(avatarModifier, x0.V0_2Kt.color_H((androidx.compose.material3.ColorScheme) composer.consume(localColors)), w1.a0_2.b), null, composer, 0, 2040);
                    // spacing (16) is reused here between the avatar and the text column.
                    b0.d_2.g(composer, b0.e2_2.p(companion, spacing));
                    androidx.compose.ui.layout.MeasurePolicy textPolicy = b0.y_2.a(b0.j_2.c, startAlignment, composer, 0);
                    int textKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                    androidx.compose.runtime.CompositionLocalMap textLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier textModifier = p1.a_2.c(composer, companion);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, textPolicy);
                    androidx.compose.runtime.v_2.Q(setLocals, composer, textLocals);
                    s.x0_2.p(textKeyHash, composer, setKeyHash, composer, reuseCallback);
                    androidx.compose.runtime.v_2.Q(setModifier, composer, textModifier);
                    String name = person.name;
                    androidx.compose.runtime.ProvidableCompositionLocal localTypography = da_2.a;
                    // The name uses titleMedium with an explicit weight; the role below uses
                    // bodySmall with no weight override.
                    androidx.compose.ui.text.TextStyle nameStyle = ((Typography) composer.consume(localTypography)).getTitleMedium();
                    androidx.compose.ui.text.font.FontWeight nameWeight = e3.s_2.v;
                    l9_2.b(name, null, x0.V0_2Kt.color_q((androidx.compose.material3.ColorScheme) composer.consume(localColors)), null, 0L, nameWeight, null, 0L, null, 0L, 0, false, 0, 0, null,
                            nameStyle, composer, 1572864, 0, 131002);
                    // roleRes is a string resource id resolved during composition, whereas the
                    // name is shown exactly as stored on the contributor.
                    String role = StringResources.stringResource(person.roleRes, composer);
                    androidx.compose.ui.text.TextStyle roleStyle = ((Typography) composer.consume(localTypography)).getBodySmall();
                    l9_2.b(role, null, x0.V0_2Kt.color_s_3((androidx.compose.material3.ColorScheme) composer.consume(localColors)), null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, roleStyle, composer, 0, 0, 131066);
                    // These two endNode calls close the text column and then the header row, which
                    // returns emission to the outer column.
                    composer.endNode();
                    composer.endNode();

                    // Scrollable row of link buttons
                    androidx.compose.ui.Modifier linksModifier = v.n_2.v(companion, v.n_2.u(composer), false);
                    // Link buttons are spaced 8 apart.
                    androidx.compose.ui.layout.MeasurePolicy linksPolicy = b0.z1_2.a(b0.j_2.i(8), p1.c_2.x, composer, 6);
                    int linksKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                    androidx.compose.runtime.CompositionLocalMap linksLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier linksRowModifier = p1.a_2.c(composer, linksModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, linksPolicy);
                    androidx.compose.runtime.v_2.Q(setLocals, composer, linksLocals);
                    s.x0_2.p(linksKeyHash, composer, setKeyHash, composer, reuseCallback);
                    androidx.compose.runtime.v_2.Q(setModifier, composer, linksRowModifier);
                    // The GitHub button is shown for every contributor and is the only one given
                    // uriHandler.
                    String githubUrl = s.x0_2.k("https://github.com/", person.githubUsername);
                    Function1 linkClick = onLinkClick;
                    AboutComponents.LinkButton(R.string.github, R.drawable.github, githubUrl, linkClick, uriHandler, composer, 0, 0);
                    String forumUrl = person.forumUrl;
                    // A null forum URL still opens a replace group, under a key distinct from the
                    // non-null branch. Switching between the two cases therefore replaces the
                    // group rather than reusing mismatched slots.
                    if (forumUrl == null) {
                        composer.startReplaceGroup(-1808697695);
                    } else {
                        composer.startReplaceGroup(-1808697694);
                        AboutComponents.LinkButton(R.string.about_jtechforums, R.drawable.link, forumUrl, linkClick, null, composer, 0, 16);
                    }
                    composer.endReplaceGroup();
                    // The website link follows the same pattern as the forum link, with its own
                    // pair of group keys.
                    String websiteUrl = person.websiteUrl;
                    if (websiteUrl == null) {
                        composer.startReplaceGroup(-1808537115);
                    } else {
                        composer.startReplaceGroup(-1808537114);
                        AboutComponents.LinkButton(R.string.about_website, R.drawable.link, websiteUrl, linkClick, null, composer, 0, 16);
                    }
                    composer.endReplaceGroup();
                    // Closes the links row and then the outer padded column.
                    composer.endNode();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
