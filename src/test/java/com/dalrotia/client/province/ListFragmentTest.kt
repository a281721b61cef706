/*
 * Robolectric tests that host ListFragment with a different first argument in each test and check
 * the rows it loads from a stub server. Each test opens the fragment through host, binds its
 * existing view, and waits until the quick adapter holds the expected number of rows before
 * reading their fields. Two tests then change the list: one clicks a status chip in the second
 * recycler view, the other posts an OaFromEvent on the default EventBus. The row count is always
 * awaited first, because the fields are only checked once the list has settled.
 */
package com.dalrotia.client.province

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brineno.guanhuaiclient.entity.OaFromEvent
import com.brineno.guanhuaiclient.entity.PageCurrentUserToDoTaskListRows
import com.brineno.guanhuaiclient.entity.pageCurrentUserProcessListRows
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalrotia.client.awaitMain
import com.dalrotia.client.databinding.FragmentListBinding
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import unnamed.ListFragment

@RunWith(RobolectricTestRunner::class)
class ListFragmentTest {
    private val server = startStubServer()

    @After fun stop() = stopStubServer(server)

    private fun open(index: Int): FragmentListBinding {
        // Only the first argument differs between tests; the other arguments are the same
        // everywhere.
        val list = ListFragment.newInstance(index, "oa-token-1", 10000, "林文远", false)
        host(list)
        // Binds the view the fragment already created rather than inflating a new one, so the
        // checks read what the fragment drew; host commits the fragment at once, so requireView
        // does not throw here.
        return FragmentListBinding.bind(list.requireView())
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> rows(b: FragmentListBinding) =
        (b.recyclerView.adapter as BaseQuickAdapter<T, *>).data

    /**
     * Waits on the main thread until the adapter holds exactly count rows; a count that never
     * arrives leaves the assertions after it to fail.
     */
    private fun awaitRows(b: FragmentListBinding, count: Int) =
        awaitMain { rows<Any>(b).size == count }

    @Test fun theToDoTabListsTheTasksAssignedToTheUser() {
        val b = open(0)
        awaitRows(b, 2)
        val tasks = rows<PageCurrentUserToDoTaskListRows>(b)
        assertEquals(listOf("报销申请", "公务用车"), tasks.map { it.process.modelName })
        assertEquals(listOf("t-801", "t-802"), tasks.map { it.taskInfo.taskId })
    }

    @Test fun theDoneTabListsTheFinishedTasks() {
        val b = open(1)
        awaitRows(b, 1)
        assertEquals("用印申请", rows<PageCurrentUserToDoTaskListRows>(b)[0].process.modelName)
    }

    @Test fun theProcessTabFiltersByTheChosenStatus() {
        val b = open(2)
        awaitRows(b, 3)
        // The status filter offers seven chips.
        assertEquals(7, b.typeRecyclerView.adapter!!.itemCount)
        // the 已驳回 chip
        b.typeRecyclerView.measure(0, 0)
        b.typeRecyclerView.layout(0, 0, 2000, 100)
        val chip = b.typeRecyclerView.findViewHolderForAdapterPosition(3)!!.itemView
        assertEquals("已驳回", chip.findViewById<TextView>(com.dalrotia.client.R.id.title).text.toString())
        // Clicking the chip reloads the list, and the wait below lasts until only the one matching
        // process is left.
        chip.performClick()
        awaitRows(b, 1)
        assertEquals("请假申请", rows<pageCurrentUserProcessListRows>(b)[0].modelName)
        assertEquals(5001, rows<pageCurrentUserProcessListRows>(b)[0].status)
    }

    @Test fun theDepartmentTabListsTheDepartmentsProcessesAndACounterEventFiltersThem() {
        val b = open(3)
        awaitRows(b, 4)
        assertEquals(listOf(301, 302, 303, 305), rows<pageCurrentUserProcessListRows>(b).map { it.processId })
        // Index 2 is posted, and the row that is left afterwards is process 302.
        EventBus.getDefault().post(OaFromEvent(2))
        // the list reacts 200 ms after the event
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        awaitRows(b, 1)
        assertEquals(302, rows<pageCurrentUserProcessListRows>(b)[0].processId)
    }
}
