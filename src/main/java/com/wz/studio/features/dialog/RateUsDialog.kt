/*
 * A dialog on the rate-us layout whose buttons are wired in onViewCreated rather than through
 * initListeners: cancel gets RateUsClickListener action 0 and OK gets action 1, each holding this
 * dialog. componentManager returns the dialog itself.
 */
package com.wz.studio.features.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.wz.studio.databinding.LayoutRateusDialogBinding
import com.wz.studio.features.data.app.SharedPref
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.internal.GeneratedComponentManager

/** Asks for a rating; RateUsClickListener sends a high one to the store and a low one to feedback. */
@AndroidEntryPoint
class RateUsDialog : Hilt_RateUsDialog<LayoutRateusDialogBinding>() {

    lateinit var sharedPref: SharedPref

    override fun componentManager(): GeneratedComponentManager<*> = this

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        LayoutRateusDialogBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, when the view and its binding already exist.
        getBinding().btnCancel.setOnClickListener(RateUsClickListener(this, 0))
        getBinding().btnOk.setOnClickListener(RateUsClickListener(this, 1))
    }
}
