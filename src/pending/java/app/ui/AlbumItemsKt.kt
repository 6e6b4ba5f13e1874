/*
 * Draws a genre or album card in Compose. AlbumItem builds a clickable box whose children are a
 * GenreWeave background, the icon and the title text. GenreWeave paints a color-filtered, animated
 * pattern from a painter. The icon painter that AlbumItem looks up is also handed to GenreWeave as
 * its motif, and the theme's primary color feeds both. Both functions fold per-argument change
 * flags into a dirty mask and skip their body when nothing changed. Both also register a restart
 * object with the same arguments on the scope returned by endRestartGroup.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui
import androidx.compose.runtime.p
import androidx.compose.runtime.f
import androidx.compose.runtime.g
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.l
import androidx.compose.runtime.k
import androidx.compose.runtime.E

import app.fonts.AppFonts
import app.prefs.d8_2
import app.prefs.o8_2
import p1.o_2
import androidx.compose.material3.ColorScheme
import b0.a
import x0.G
import x0.a
import e3.v
import w1.a
import w1.b

@JvmField
val LargeSize: Float = 40f

@JvmField
val SmallSize: Float = 16f

fun AlbumItem(
    title: String,
    slug: String,
    onClick: () -> Unit,
    modifier: p1.r_2,
    iconRes: Int?,
    composer: androidx.compose.runtime.u_2,
    changed: Int
) {
    composer.startRestartGroup(157356535)
    // Each argument gets a two-bit slot. 4, 32, 256, 2048 and 16384 mark title, slug, onClick,
    // modifier and iconRes as changed, and 2, 16, 128, 1024 and 8192 mark them as unchanged. The
    // caller's bits are OR'd in as well.
    val dirty = changed or (if (composer.changed(title)) 4 else 2) or (if (composer.changed(slug)) 32 else 16) or
        (if (composer.changedInstance(onClick)) 256 else 128) or (if (composer.changed(modifier)) 2048 else 1024) or
        (if (composer.changed(iconRes)) 16384 else 8192)
    // 0x2493 keeps bit 0 plus the low bit of every slot. When all five arguments report unchanged
    // and bit 0 is clear, the masked value is 0x2492 = 9362, shouldExecute gets false, and the
    // body is skipped.
    if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        val shape = i0.e_2.b(20)
        // A null iconRes falls back to the resource that genreIconRes picks for the slug.
        val icon = o8_2.H(iconRes ?: genreIconRes(slug), composer, 0)
        val colorScheme = x0.w0_2.a
        val primary = (composer.consume(colorScheme) as ColorScheme).a
        val cardModifier = b0.e2_2.f(
            v.n_2.o(
                v.n_2.f(t1.g_2.c(cardShadow(modifier, shape), shape), (composer.consume(colorScheme) as ColorScheme).G, w1.a0_2.b),
                false, null, onClick, 255
            ),
            96f
        )
        val measurePolicy = b0.q_2.d(p1.c_2.a, false)
        val compositeKeyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = p1.a_2.c(composer, cardModifier)
        val factory = p2.g_2.b
        // Opens the card's node, which is closed by endNode below. A node is made from factory
        // only while inserting; otherwise the existing node is reused. measurePolicy, localMap,
        // compositeKeyHash and materialized are then handed to it in that order.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.k(factory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, measurePolicy)
        androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, localMap)
        androidx.compose.runtime.v_2.A(composer, compositeKeyHash, p2.g_2.g)
        androidx.compose.runtime.v_2.M(p2.g_2.h, composer)
        androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, materialized)
        // The background is emitted first, so the icon and title that follow come after it. The
        // defaults value 8 sets GenreWeave's alpha bit, so it uses 0.06 instead of the 0.0 passed
        // here.
        GenreWeave(icon, primary, b0.e2_2.c, 0.0f, composer, 392, 8)
        val tint = w1.t_2.b(primary, 0.3f, 0.0f, 0.0f, 0.0f, 14)
        val iconAlignment = p1.c_2.f
        val boxScope = b0.v_2.a
        val companion = o_2.b
        val iconModifier = boxScope.a(companion, iconAlignment)
        // The same value is used for the icon's padding and for three of the title's paddings.
        val padding = 16f
        x0.l2.a(icon, null, b0.e2_2.l(b0.d_2.E(iconModifier, 0.0f, 0.0f, padding, 0.0f, 11), 48f), tint, composer, 56, 0)
        val fontSizes = FontSizeRange(d8_2.A(11), d8_2.A(16))
        val fontFamily = AppFonts.family
        val fontWeight = e3.s_2.v
        AppText(
            title, fontSizes, b0.d_2.D(boxScope.a(companion, p1.c_2.r), padding, padding, 76f, padding), 0L, fontWeight,
            fontFamily, 0L, 0L, 2, false, 1, null, composer,
            (dirty and 0xe) or 0x1b0000, 3120, 22424
        )
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    // A non-null scope gets an AlbumItemRestart holding the same arguments and the caller's
    // original changed value rather than dirty.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = AlbumItemRestart(title, slug, onClick, modifier, iconRes, changed, 0)
    }
}

fun GenreWeave(
    motif: androidx.compose.ui.graphics.painter.Painter,
    color: Long,
    modifier: p1.r_2,
    alpha: Float,
    composer: androidx.compose.runtime.u_2,
    changed: Int,
    defaults: Int
) {
    var weaveAlpha = alpha
    composer.startRestartGroup(28238907)
    // Slots: motif 4/2, color 32/16, modifier 256/128, alpha 2048/1024. The modifier and alpha are
    // only queried when the caller left their bits at zero.
    var dirty = (if (composer.changedInstance(motif)) 4 else 2) or changed or (if (composer.changed(color)) 32 else 16)
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
    }
    val alphaDefault = defaults and 8
    if (alphaDefault != 0) {
        // The default alpha sets both bits of its slot (0xc00). (dirty and 0x1c00) is then 3072,
        // never 2048, so the default alpha never invalidates the drawer below.
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(weaveAlpha)) 2048 else 1024)
    }
    // 0x493 keeps bit 0 and the low bit of the four slots. If every slot reads unchanged, the
    // masked value is 0x492 = 1170 and the body is skipped.
    if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        weaveAlpha = if (alphaDefault != 0) 0.06f else weaveAlpha
        // Phase runs from 0 to 1 every 24 seconds and restarts
        val phase = t.c_2.g(
            t.c_2.p("genre_weave", composer, 0), 0.0f, 1.0f,
            t.c_2.o(t.c_2.s(24000, 2, t.w_2.c), androidx.compose.animation.core.RepeatMode.Restart, 0L, 4), "genre_weave_phase", composer, 29112, 0
        )
        // This is true only when the color's slot reads 32, meaning changed. In that case the
        // remembered filter is rebuilt from the new color.
        val colorChanged = (dirty and 0x70) == 32
        var filter = composer.rememberedValue()
        val empty = androidx.compose.runtime.p_2.a
        if (colorChanged || filter === empty) {
            filter = w1.l_2(color, 5)
            composer.updateRememberedValue(filter)
        }
        val colorFilter = filter as w1.l_2
        val clipped = t1.g_2.d(modifier)
        // The drawer is rebuilt when the motif changed, the alpha slot reads 2048, the filter
        // instance differs, or phase differs. Because phase keeps moving through its loop, a new
        // GenreWeaveDrawer is remembered each time phase changes.
        val invalid = ((dirty and 0xe) == 4 || composer.changedInstance(motif)) or ((dirty and 0x1c00) == 2048) or
            composer.changed(colorFilter) or composer.changed(phase)
        var drawer = composer.rememberedValue()
        if (invalid || drawer === empty) {
            drawer = GenreWeaveDrawer(motif, weaveAlpha, colorFilter, phase)
            composer.updateRememberedValue(drawer)
        }
        b0.d_2.g(composer, t1.g_2.f(clipped, drawer as (y1.d_2) -> Unit))
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    // The restart uses weaveAlpha, which already holds 0.06 when the default bit was set, together
    // with the original changed and defaults values.
    if (scope != null) {
        scope.d = GenreWeaveRestart(motif, color, modifier, weaveAlpha, changed, defaults)
    }
}
