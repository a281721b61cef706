/*
 * Drives the business meal screens against the stub server's OA data: the list's applied, done and
 * to-do tabs, giving up an approved meal, filling in and sending a new application, the checks
 * that block sending, and an approver's decision. Screens are reached the way a user would, and
 * each next screen is built from the last intent the app started, through next. rows reads the
 * adapter's items, and row lays the list out to get an item's view. Results are checked against
 * the server's mealProcesses and mealTasks through process and task, and every screen opened is
 * finished in stop.
 */
package com.dalrotia.client.meal

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalrotia.client.R
import com.dalrotia.client.awaitMain
import com.dalrotia.client.field
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import com.dalrotia.client.ui.module_province.oa.UserListActivity
import com.dalrotia.client.ui.module_shop.ui.meal.MealApplyActivity
import com.dalrotia.client.ui.module_shop.ui.meal.OneNewsOneShopBusinessMealActivity
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date

/** The business meal list and the meal application, against the stub server's OA process. */
@RunWith(RobolectricTestRunner::class)
class MealTest {
    /**
     * Sets every process's startTime to the current minute in "yyyy-MM-dd HH:mm" form, so the
     * list's last-week query finds them on whatever day the tests run.
     */
    private val server = startStubServer().also { s ->
        // The list asks for the last week: the applications were made today.
        val today = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date())
        s.data().getAsJsonArray("mealProcesses").forEach { it.asJsonObject.addProperty("startTime", today) }
    }
    /**
     * A getter, so the application is looked up on each use.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every screen the helpers build, so stop can finish any that are still alive.
     */
    private val screens = mutableListOf<Activity>()

    @After fun stop() {
        // Screens already destroyed are skipped.
        screens.forEach { if (!it.isDestroyed) it.finish() }
        stopStubServer(server)
    }

    /**
     * single() fails unless exactly one process has this id, which also catches a duplicate sent
     * twice.
     */
    private fun process(id: String) = server.data().getAsJsonArray("mealProcesses").map { it.asJsonObject }
        .single { it["processInstanceId"].asString == id }

    private fun task(id: String): JsonObject = server.data().getAsJsonArray("mealTasks").map { it.asJsonObject }
        .single { it["taskId"].asString == id }

    /** Opens the meal list and waits for its first tab's rows, so a later tab's answer is not overtaken. */
    private fun openList(): OneNewsOneShopBusinessMealActivity =
        Robolectric.buildActivity(OneNewsOneShopBusinessMealActivity::class.java).setup().get().also { screens += it }
            .also { page -> awaitMain { rows(page.findViewById(R.id.rv_list)).isNotEmpty() } }

    /**
     * Returns the adapter's item list, not views, so it counts items before any layout.
     */
    @Suppress("UNCHECKED_CAST")
    private fun rows(list: RecyclerView) = (list.adapter as BaseQuickAdapter<Any, *>).data

    /** The row views of a list, laid out as on a phone. */
    private fun row(list: RecyclerView, position: Int): View {
        // A 720 by 20000 exact layout makes room for every row, so each position gets a bound view
        // holder; without this layout findViewHolderForAdapterPosition returns null and the !!
        // throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 20000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** The screen the app started last, built from its intent. */
    private inline fun <reified T : Activity> next(): T {
        // The call consumes the started intent, so each started screen can be taken only once.
        val intent: Intent = shadowOf(app).nextStartedActivity
        // Fails the test if the screen started last is not of type T.
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get().also { screens += it }
    }

    /**
     * The cast fails if the latest dialog is not an androidx AlertDialog.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test fun theListShowsTheAppliedDoneAndToDoTabs() {
        val page = openList()
        val list = page.findViewById<RecyclerView>(R.id.rv_list)
        // The applied tab holds one application.
        awaitMain { rows(list).size == 1 }
        val applied = row(list, 0)
        assertEquals("公务餐申请", text(applied, R.id.name))
        assertEquals("机关食堂", text(applied, R.id.address))
        assertEquals("审批中", text(applied, R.id.item_status))
        assertEquals("陈晓、王立", text(applied, R.id.user))
        assertEquals("60元", text(applied, R.id.money))

        page.findViewById<View>(R.id.ywc).performClick()
        // The first row's status is checked as well as the count, so the done tab's rows are read
        // only after its own answer has been shown.
        awaitMain { rows(list).size == 2 && text(row(list, 0), R.id.item_status) == "已通过" }
        assertEquals(listOf("已通过", "已驳回"), (0..1).map { text(row(list, it), R.id.item_status) })
        // an approved meal outside its meal time cannot be scanned
        assertEquals("不在就餐时间", text(row(list, 0), R.id.scan_text))

        // The to-do tab lists a single task for 周敏's application.
        page.findViewById<View>(R.id.yrk).performClick()
        awaitMain { rows(list).size == 1 && text(row(list, 0), R.id.name) == "周敏" }
        assertEquals("公务餐申请", text(row(list, 0), R.id.model_name))
        // The to-do tab hides the time filter.
        assertEquals(View.GONE, page.findViewById<View>(R.id.time_layout).visibility)
    }

    @Test fun anApprovedMealIsGivenUpAndTheListReloads() {
        val page = openList()
        page.findViewById<View>(R.id.ywc).performClick()
        val list = page.findViewById<RecyclerView>(R.id.rv_list)
        awaitMain { rows(list).size == 2 && text(row(list, 0), R.id.item_status) == "已通过" }
        // Gives up the first done row, which is the approved one.
        row(list, 0).findViewById<View>(R.id.give_up).performClick()
        // The list reloads on the answer, which the server sends once it has stored the change.
        awaitMain { rows(list).size == 2 && text(row(list, 0), R.id.item_status) == "已放弃" }
        // The server stores the give-up as status 7001 with abandonType 6.
        assertEquals(7001, process("pi-602")["status"].asInt)
        assertEquals(6, process("pi-602")["abandonType"].asInt)
        // A meal that has been given up no longer offers the give-up button.
        assertEquals(View.GONE, row(list, 0).findViewById<View>(R.id.give_up).visibility)
    }

    /** Opens a new application from the list's "+" and fills it in, companions excepted. */
    private fun fillNewApplication(canteen: Boolean = true): MealApplyActivity {
        openList().findViewById<View>(R.id.add_img).performClick()
        val form = next<MealApplyActivity>()
        // The applicant, the order code and the process each come in an answer of their own.
        awaitMain { text(form.window.decorView, R.id.tv_applicant) == "林文远" && form.field("orderCode") == "GWC100001" && form.field("deploymentId") != "null" }
        assertEquals("新闻编辑部", text(form.window.decorView, R.id.act_department))
        if (canteen) {
            form.findViewById<View>(R.id.et_project_name).performClick()
            awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
            val shops = latestDialog().findViewById<RecyclerView>(R.id.recyclerView)!!
            assertEquals(2, rows(shops).size)
            // Picks the second of the two canteens the dialog lists.
            row(shops, 1).findViewById<View>(R.id.title).performClick()
            assertEquals("江畔餐厅", text(form.window.decorView, R.id.et_project_name))
        }
        form.findViewById<View>(R.id.star_time_jia).performClick()
        // The cast fails if the tap did not open a date picker.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from zero, so 11 is December and the field shows 2026-12-20.
        picker.updateDate(2026, 11, 20)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the queued main-thread work, so the picked date is written into the field before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2026-12-20", text(form.window.decorView, R.id.star_time_jia))
        form.findViewById<EditText>(R.id.et_reason).setText("接待采访团")
        return form
    }

    /** Opens the companion picker from the form, checks the named users and confirms. */
    private fun pickCompanions(form: MealApplyActivity, vararg names: String) {
        form.findViewById<View>(R.id.add_user).performClick()
        val picker = next<UserListActivity>()
        val list = picker.findViewById<RecyclerView>(R.id.recycler_view)
        // The picker offers six users.
        awaitMain { rows(list).size == 6 }
        // A user is checked when their checkbox label is one of the given names.
        for (i in 0 until 6) row(list, i).findViewById<CheckBox>(R.id.check).let { if (it.text in names) it.performClick() }
        picker.findViewById<View>(R.id.btn_confirm).performClick()
        // Confirming closes the picker.
        assertTrue(picker.isFinishing)
    }

    @Test fun aNewApplicationStartsTheOaProcessWithATaskForTheApprover() {
        // The stub server gives the new process the id pi-605 and the approver's task the id
        // mt-905.
        val form = fillNewApplication()
        pickCompanions(form, "吴承宇", "王立")
        form.findViewById<View>(R.id.btn_submit).performClick()
        awaitMain { form.isFinishing }
        val started = process("pi-605")
        // 2001 is the status the server stores for the new process.
        assertEquals(2001, started["status"].asInt)
        assertEquals("江畔餐厅", started["mealName"].asString)
        assertEquals("2026-12-20", started["mealTime"].asString)
        assertEquals("接待采访团", started["reason"].asString)
        assertEquals("GWC100001", started["orderCode"].asString)
        assertEquals("100", started["allPersonStandard"].asString)
        // The companions travel inside the formData string, so the check is only that both names
        // appear in it.
        assertTrue(started["formData"].asString.let { "吴承宇" in it && "王立" in it })
        // Starting the process creates a task for the approver, user 502.
        val approval = task("mt-905")
        assertEquals("pi-605", approval["processInstanceId"].asString)
        assertEquals(502, approval["assigneeUserId"].asInt)
    }

    @Test fun anApplicationWithoutCompanionsIsNotSent() {
        val form = fillNewApplication()
        pickCompanions(form)
        form.findViewById<View>(R.id.btn_submit).performClick()
        // The form refuses to send: it shows the toast and stays open.
        assertEquals("未选中就餐人员", ShadowToast.getTextOfLatestToast())
        assertFalse(form.isFinishing)
        // The four processes in the stub data stay unchanged, so no fifth one was created.
        assertEquals(4, server.data().getAsJsonArray("mealProcesses").size())
    }

    @Test fun anApplicationWithoutACanteenIsNotSent() {
        val form = fillNewApplication(canteen = false)
        pickCompanions(form, "王立")
        form.findViewById<View>(R.id.btn_submit).performClick()
        // The canteen check also holds when companions were picked.
        assertEquals("请选择食堂", ShadowToast.getTextOfLatestToast())
        assertFalse(form.isFinishing)
        assertEquals(4, server.data().getAsJsonArray("mealProcesses").size())
    }

    /** Opens the to-do task of 周敏's application from the list, as its approver. */
    private fun openToDo(): MealApplyActivity {
        val page = openList()
        page.findViewById<View>(R.id.yrk).performClick()
        val list = page.findViewById<RecyclerView>(R.id.rv_list)
        awaitMain { rows(list).size == 1 && text(row(list, 0), R.id.name) == "周敏" }
        row(list, 0).performClick()
        val form = next<MealApplyActivity>()
        // The canteen field shows its name followed by its address once the task has loaded.
        awaitMain { text(form.window.decorView, R.id.et_project_name) == "江畔餐厅(地址:滨江路18号)" }
        assertEquals("接待兄弟单位来访", form.findViewById<EditText>(R.id.et_reason).text.toString())
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.detail_layout).visibility)
        return form
    }

    /**
     * button is R.id.agree or R.id.back; either one opens a dialog whose opinion field is filled
     * before confirming.
     */
    private fun decide(form: MealApplyActivity, button: Int, opinion: String) {
        form.findViewById<View>(button).performClick()
        val dialog = latestDialog()
        dialog.findViewById<EditText>(R.id.op_edi)!!.setText(opinion)
        dialog.findViewById<View>(R.id.btn_confirm)!!.performClick()
    }

    @Test fun theApproverApprovesWithAnOpinion() {
        val form = openToDo()
        decide(form, R.id.agree, "同意，控制标准")
        awaitMain { form.isFinishing }
        // Approving sets process pi-604 to 4001 and closes task mt-804 with the opinion.
        assertEquals(4001, process("pi-604")["status"].asInt)
        assertTrue(task("mt-804")["done"].asBoolean)
        assertEquals("同意，控制标准", task("mt-804")["comment"].asString)
    }

    @Test fun aRejectionNeedsAnOpinionAndIsStored() {
        val form = openToDo()
        // An empty opinion is refused with a toast, and the task stays open.
        decide(form, R.id.back, "")
        assertEquals("审核意见不能为空", ShadowToast.getTextOfLatestToast())
        assertFalse(task("mt-804")["done"].asBoolean)
        // The second try, with an opinion, goes through on the same form.
        decide(form, R.id.back, "超出接待标准")
        awaitMain { form.isFinishing }
        // A rejection is stored as 5001, both as the process status and as the task's decision.
        assertEquals(5001, process("pi-604")["status"].asInt)
        assertEquals(5001, task("mt-804")["decision"].asInt)
        assertEquals("超出接待标准", task("mt-804")["comment"].asString)
    }
}
