package app.ui

import androidx.compose.ui.unit.TextUnit
import lowered.Fm

/** A FontSizeRange from the sizes as TextUnits (the Kotlin callers' form of its packed-long constructor). */
fun FontSizeRange(min: TextUnit, max: TextUnit): FontSizeRange = FontSizeRange(Fm.raw(min), Fm.raw(max))
