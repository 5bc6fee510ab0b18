/*
 * One app-list page: an id, a title string, and the value matched against AppInformation.category.
 */
package com.wz.studio.features.firstlock.model

import androidx.annotation.StringRes

data class AppCategory(val id: Int, @StringRes val nameRes: Int, val value: Int)
