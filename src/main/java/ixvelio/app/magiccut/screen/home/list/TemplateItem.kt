/*
 * Parcelable pair of a category string and a Template; @Keep stops code shrinking from removing
 * it.
 */
package ixvelio.app.magiccut.screen.home.list

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

import ixvelio.app.magiccut.data.template.Template

@Keep
@Parcelize
data class TemplateItem(
    val category: String,
    val template: Template
) : Parcelable
