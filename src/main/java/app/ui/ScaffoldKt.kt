package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Badge
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Small building blocks of the screens' scaffolds as lowered callers reach them (their composer, changed bits
 * and, where there are defaults, the default mask: a set bit means "use the default").
 */
object ScaffoldKt {
    private fun m(modifier: Modifier?): Modifier = modifier ?: Modifier

    /**
     * A labelled chip: the [icon] slot, the [label] over its [detail], and the caller's [content] after them;
     * [size] is its least height in dp.
     */
    @JvmStatic
    fun LabelButtonChip(modifier: Modifier?, label: String?, detail: String?, content: Any?, icon: Any?, size: Float, enabled: Boolean, composer: Composer, changed: Int) {
        Kit.run(composer) {
            Surface(
                m(modifier).alpha(if (enabled) 1f else 0.5f),
                shape = RoundedCornerShape(12.dp),
                color = MaterialTheme.colorScheme.surfaceContainerHigh,
            ) {
                Row(
                    Modifier.heightIn(min = if (size > 0f) size.dp else 48.dp).padding(horizontal = 12.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    if (icon != null) Box(Modifier.size(24.dp), contentAlignment = Alignment.Center) { Slot(icon) }
                    Column(Modifier.weight(1f, fill = false)) {
                        if (label != null) Text(label, style = MaterialTheme.typography.labelLarge, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        if (!detail.isNullOrEmpty()) Text(detail, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    }
                    if (content != null) ScopedSlot(this, content)
                }
            }
        }
    }

    /**
     * One line of text: bold when [emphasized], smaller when [compact], centred when [centered], at [size] sp
     * when given; drawn on the [decoration] shape where there is one, with a count [badge] after it.
     */
    @JvmStatic
    fun TextLine(text: String?, emphasized: Boolean, compact: Boolean, decoration: Shape?, modifier: Modifier?, badge: Int?, centered: Boolean, size: Float, composer: Composer, changed: Int, defaults: Int) {
        Kit.run(composer) {
            val style = if (compact) MaterialTheme.typography.bodySmall else MaterialTheme.typography.bodyLarge
            Row(m(modifier), verticalAlignment = Alignment.CenterVertically) {
                val textModifier = if (decoration != null)
                    Modifier.background(MaterialTheme.colorScheme.secondaryContainer, decoration).padding(horizontal = 8.dp, vertical = 2.dp)
                else Modifier
                Text(
                    text ?: "", textModifier, style = style,
                    fontWeight = if (emphasized) FontWeight.Bold else null,
                    fontSize = if (size > 0f && !size.isNaN()) size.sp else style.fontSize,
                    textAlign = if (centered) TextAlign.Center else null,
                    maxLines = 1, overflow = TextOverflow.Ellipsis,
                )
                if (badge != null && badge > 0) {
                    Spacer(Modifier.width(4.dp))
                    Badge { Text("$badge") }
                }
            }
        }
    }

    /** A section: its [header] slot over its [content] slot (both column-scoped); [title] is shown first when it is text. */
    @JvmStatic
    fun SectionContent(title: Any?, modifier: Modifier?, header: Any?, content: Any?, composer: Composer, changed: Int, defaults: Int) {
        Kit.run(composer) {
            Column(m(modifier)) {
                if (title is String) Text(title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp))
                if (header != null) ScopedSlot(this, header)
                if (content != null) ScopedSlot(this, content)
            }
        }
    }
}
