package onboarding

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** A page of the onboarding: its picture, texts and colours. */
data class OnboardingPage(
    @DrawableRes val image: Int,
    @StringRes val description: Int,
    @StringRes val title: Int,
    val color: String,
    val backgroundColor: String,
)
