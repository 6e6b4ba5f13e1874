// com.airbnb.lottie.LottieComposition (lottie): the parsed animation under its R8 name.
package com.airbnb.lottie

typealias b_2 = LottieComposition
