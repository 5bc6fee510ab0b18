package com.wz.studio.features.lockapp.provider

import com.wz.studio.features.data.app.SharedPref

/** Checks an entered key (pattern dot indices or PIN digits) against the stored one. */
object PatternProvider {
    fun matches(sharedPref: SharedPref, input: String): Boolean =
        input.isNotEmpty() && input == sharedPref.password
}
