package app.ui

import androidx.compose.ui.unit.TextUnit
import lowered.Ui

/** A FontSizeRange from the sizes as TextUnits (the Kotlin callers' form of its packed-long constructor). */
fun FontSizeRange(min: TextUnit, max: TextUnit): FontSizeRange = FontSizeRange(Ui.raw(min), Ui.raw(max))
