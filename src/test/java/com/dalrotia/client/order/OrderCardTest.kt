/*
 * Opens order 31's card detail with the shop name passed in the intent and waits until the count
 * text reports two cards. It then lays the card list out, reads the second card's code and taps
 * its copy button. Finally it checks that the clipboard holds the same code.
 */
package com.dalrotia.client.order

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrotia.client.R
import com.dalrotia.client.awaitMain
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import com.dalrotia.client.ui.module_shop.ui.order.OneNewsOneShopOrderCardDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OrderCardTest {
    /**
     * Each test instance starts its own stub server, and stop shuts it down.
     */
    private val server = startStubServer()
    private val app get() = RuntimeEnvironment.getApplication()

    @After fun stop() = stopStubServer(server)

    @Test fun anOrdersCardCodesAreListedAndCopied() {
        val intent = Intent(app, OneNewsOneShopOrderCardDetailActivity::class.java)
            .putExtra("orderId", "31").putExtra("shopName", "鲜果小铺")
        val page = Robolectric.buildActivity(OneNewsOneShopOrderCardDetailActivity::class.java, intent).setup().get()
        // The count text is set from the server's answer, so the cards are known to have loaded.
        awaitMain { page.findViewById<TextView>(R.id.num).text.toString() == "（共2张）" }
        assertEquals("鲜果小铺", page.findViewById<TextView>(R.id.shop_name).text.toString())
        val list = page.findViewById<RecyclerView>(R.id.card_list).apply {
            // Measures the list 1080 wide with up to 1920 of height and lays it out at its
            // measured height, because rows exist as children only after a layout.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            layout(0, 0, 1080, measuredHeight)
        }
        // Child 1 is the second card, since the freshly laid-out list starts at its first row.
        val row = list.getChildAt(1)
        assertEquals("CAR-8841-2208", row.findViewById<TextView>(R.id.tv_card_pwd).text.toString())
        row.findViewById<View>(R.id.copy).performClick()
        // The !! fails the test if the copy button put nothing on the clipboard.
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("CAR-8841-2208", clip.getItemAt(0).text.toString())
    }
}
