package main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import graphics.ColorValue

/** The first value of the theme's saved seed colour (ComposeBlock kind 16's rememberSaveable): the stored colour. */
class InitialColor(private val defaultColor: Long) : () -> MutableState<ColorValue> {
    override fun invoke(): MutableState<ColorValue> = mutableStateOf(ColorValue(defaultColor))
}
