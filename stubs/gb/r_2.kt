// com.airbnb.lottie.compose.LottieCompositionSpec (lottie-compose): what a composition is loaded from, under its R8 name.
package gb

typealias r_2 = com.airbnb.lottie.compose.LottieCompositionSpec
