package com.wz.studio.features.dialog

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingStandIn
import com.syrario.BillingManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The offer shows the price whichever form made it: the product's details or the price text. */
@RunWith(RobolectricTestRunner::class)
class PayDialogTest {
    @Test
    fun showsPriceFromEitherForm() {
        BillingStandIn.reset()
        BillingStandIn.registerProduct("premium", ProductType.INAPP, "$4.99")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = BillingManager(activity, emptyList(), listOf("premium"), emptyList())
        repeat(200) { if (manager.productInfo == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        listOf(PayDialog.newInstance(manager.productInfo!!.productDetails), PayDialog.newInstance("$4.99")).forEach {
            it.showNow(activity.supportFragmentManager, null)
            assertTrue(it.getBinding().tvMessage.text.contains("$4.99"))
            it.dismissNow()
        }
    }
}
