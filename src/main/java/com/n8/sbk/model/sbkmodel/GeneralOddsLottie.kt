/*
 * Holds two Lottie animation views, named Up and Down, as one value.
 */
package com.n8.sbk.model.sbkmodel

import com.airbnb.lottie.LottieAnimationView

data class GeneralOddsLottie(val Up: LottieAnimationView, val Down: LottieAnimationView)
