package com.dalrotia.client.seal

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.brineno.guanhuaiclient.entity.PageCurrentUserToDoTaskListRows
import com.brineno.guanhuaiclient.entity.UserRow
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalrotia.client.R
import com.dalrotia.client.awaitMain
import com.dalrotia.client.databinding.FragmentListBinding
import com.dalrotia.client.field
import com.dalrotia.client.province.host
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import com.dalrotia.client.ui.module_province.oa.SealApplicationActivity
import com.dalrotia.client.ui.module_province.oa.UserListActivity
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.ListFragment

@RunWith(RobolectricTestRunner::class)
class SealFormTest {
    /**
     * JUnit creates a new instance of the class for each test, so every test gets its own server
     * and data, and stop() closes it afterwards.
     */
    private val server = startStubServer()

    @After fun stop() = stopStubServer(server)

    /** The form screen as ARouter starts it, with the extras the OA tab and lists hand over. */
    private fun open(vararg extras: Pair<String, Any>): SealApplicationActivity = screen(*extras).get()

    private fun screen(vararg extras: Pair<String, Any>): ActivityController<SealApplicationActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), SealApplicationActivity::class.java)
        intent.putExtra("oaToken", "oa-token-1").putExtra("tenantId", 10000)
        // Ints and Booleans are put with their own types; any other value, such as a Long, goes in
        // as its toString() text. An extra with the key oaToken or tenantId replaces the default.
        for ((k, v) in extras) when (v) {
            is Int -> intent.putExtra(k, v)
            is Boolean -> intent.putExtra(k, v)
            else -> intent.putExtra(k, v.toString())
        }
        // setup() takes the activity through create, start and resume. The controller is returned
        // so that a test can recreate the activity later.
        return Robolectric.buildActivity(SealApplicationActivity::class.java, intent).setup()
    }

    /**
     * first throws if no task has the id, so a missing record fails the test right here. Each call
     * reads server.data() again and so sees what the screen has sent by then.
     */
    private fun task(id: String) = list("provinceOaTasks").first { it["taskId"].asString == id }

    private fun process(id: String) = list("provinceOaProcesses").first { it["processInstanceId"].asString == id }

    private fun list(name: String) = server.data().getAsJsonArray(name).map { it.asJsonObject }

    /**
     * Depth first, in child order; EditText and Button views count too, because they are
     * TextViews.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }

    /** The approval flow sections, laid out so that their rows are bound. */
    private fun flow(activity: SealApplicationActivity): List<String> {
        val list = activity.getBinding().recyclerViewList
        // With an unbounded height, one layout pass places every row, not just those a real screen
        // would show; layout then uses the measured height.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 720, list.measuredHeight)
        return texts(list)
    }

    private fun opinion(text: String) {
        // The latest dialog is taken to be the opinion dialog opened by the agree or back click.
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.op_edi)!!.setText(text)
        dialog.findViewById<Button>(R.id.btn_confirm)!!.performClick()
    }

    /**
     * claim defaults to false, which opens the task ready for a decision. The wait for the first
     * approval-flow row means the process data has arrived before the test clicks anything.
     */
    private fun toDo(taskId: String, processInstanceId: String, claim: Boolean = false) = open(
        "index" to 0, "taskId" to taskId, "title" to "报销申请", "claim" to claim, "processInstanceId" to processInstanceId
    ).also { a -> awaitMain { a.getBinding().recyclerViewList.childCount > 0 } }

    @Test fun aToDoRowOpensTheProcessWithItsFormAndApprovalFlow() {
        // The list is built with index 0 and the same token and tenant that the form screens get.
        val fragment = host(ListFragment.newInstance(0, "oa-token-1", 10000, "林文远", false))
        val rows = FragmentListBinding.bind(fragment.requireView()).recyclerView
        @Suppress("UNCHECKED_CAST")
        val adapter = { rows.adapter as BaseQuickAdapter<PageCurrentUserToDoTaskListRows, *> }
        awaitMain { adapter().data.size == 2 }
        // A fixed 720×2000 px layout creates the view holders, so position 0 can be found and
        // clicked.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 720, 2000)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SealApplicationActivity::class.java.name, intent.component!!.className)
        assertEquals("t-801", intent.getStringExtra("taskId"))

        // The captured intent is reused unchanged, so the form gets exactly the extras that the
        // row click sent.
        val activity = Robolectric.buildActivity(SealApplicationActivity::class.java, intent).setup().get()
        awaitMain { activity.getBinding().recyclerViewList.childCount > 0 }
        val b = activity.getBinding()
        // the reimbursement form of the process, read only
        assertEquals(View.VISIBLE, b.baoxiaoLl.visibility)
        assertEquals("王建平", b.etDepLindaoName.text.toString())
        assertEquals(1, b.expenseDetailLayout.childCount)
        assertEquals("860", b.expenseDetailLayout.getChildAt(0).findViewById<EditText>(R.id.money).text.toString())
        assertEquals(View.VISIBLE, b.detailLayout.visibility)
        // applicant, the user's open approval, the end
        val flow = flow(activity)
        // flow.toString() is the failure message, so a miss prints every text of the flow.
        assertTrue(flow.toString(), "发起人:周晓岚" in flow)
        assertTrue(flow.toString(), "审核人:林文远" in flow && "待审批" in flow)
        assertTrue(flow.toString(), "结束" in flow)
    }

    @Test fun approvingStoresTheDecisionAndItsOpinion() {
        val activity = toDo("t-801", "pi-303")
        activity.getBinding().agree.performClick()
        opinion("同意报销")
        // The screen closes on the answer, which the server sends once it has stored everything.
        awaitMain { activity.isFinishing }
        // Checked only after the screen has closed; the task is marked done, with its result and
        // process status.
        assertTrue(task("t-801")["done"].asBoolean)
        assertEquals("approved", task("t-801")["result"].asString)
        assertEquals(4001, process("pi-303")["status"].asInt)
        // single() also fails if the approval stored more than one comment.
        assertEquals("同意报销", list("sealComments").single()["comment"].asString)
    }

    @Test fun rejectingNeedsAnOpinion() {
        val activity = toDo("t-801", "pi-303")
        activity.getBinding().back.performClick()
        opinion("")
        // The empty opinion is refused with a toast, and the task stays open on the server.
        assertEquals("审核意见不能为空", ShadowToast.getTextOfLatestToast())
        assertTrue(!task("t-801")["done"].asBoolean)

        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<EditText>(R.id.op_edi)!!.setText("票据不全")
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<Button>(R.id.btn_confirm)!!.performClick()
        awaitMain { activity.isFinishing }
        assertTrue(task("t-801")["done"].asBoolean)
        assertEquals("rejected", task("t-801")["result"].asString)
        assertEquals(5001, process("pi-303")["status"].asInt)
        // single() shows that the refused empty attempt stored no comment.
        assertEquals("reject", list("sealComments").single()["type"].asString)
    }

    @Test fun afterARejectionTheFlowEndsRejected() {
        val activity = toDo("t-801", "pi-303")
        activity.getBinding().back.performClick()
        opinion("票据不全")
        awaitMain { activity.isFinishing }
        // The same task is opened a second time, so the flow is rebuilt from the rejected process;
        // the check reads the text right after the end label.
        val flow = flow(toDo("t-801", "pi-303"))
        assertEquals(flow.toString(), "已驳回", flow[flow.indexOf("结束") + 1])
    }

    @Test fun aTaskToClaimIsClaimedBeforeItCanBeDecided() {
        // claim = true opens a task that is not yet claimed: the details are hidden and the submit
        // button offers to claim it.
        val activity = toDo("t-802", "pi-304", claim = true)
        val b = activity.getBinding()
        assertEquals(View.GONE, b.detailLayout.visibility)
        assertEquals("领取任务", b.btnSubmit.text.toString())
        b.btnSubmit.performClick()
        // Claiming shows the details, stores claimed on the server and hides the button; the form
        // shown is the car use form of pi-304.
        awaitMain { b.detailLayout.visibility == View.VISIBLE }
        assertTrue(task("t-802")["claimed"].asBoolean)
        assertEquals(View.GONE, b.btnSubmit.visibility)
        // the car use form of the process
        assertEquals("商务车", b.carName.text.toString())
    }

    @Test fun anOwnRunningProcessCanBeCancelled() {
        // Opened with index 2, a status and a process id but no taskId; the submit button then
        // offers to cancel.
        val activity = open("index" to 2, "status" to 2001, "title" to "用印申请", "processInstanceId" to "pi-301")
        awaitMain { activity.getBinding().recyclerViewList.childCount > 0 }
        val b = activity.getBinding()
        assertEquals("秋季宣传册印制", b.etProjectName.text.toString())
        assertEquals("取消申请", b.btnSubmit.text.toString())
        b.btnSubmit.performClick()
        awaitMain { activity.isFinishing }
        // The cancel stores a new status and uses the button's text as the delete reason.
        assertEquals(3001, process("pi-301")["status"].asInt)
        assertEquals("取消申请", process("pi-301")["deleteReason"].asString)
    }

    @Test fun aFormPictureOpensFullScreenAndStaysOpenWhenTheScreenIsBuiltAgain() {
        // The controller is kept so that the same activity can be rebuilt after the picture opens.
        val screen = screen("index" to 2, "status" to 2001, "title" to "用印申请", "processInstanceId" to "pi-301")
        val pictures = screen.get().getBinding().imgRecyclerView
        awaitMain { pictures.childCount > 0 }
        pictures.getChildAt(0).findViewById<View>(R.id.img).performClick()
        // Idling the main looper lets the dialog fragment's commit run before the activity is
        // recreated.
        shadowOf(Looper.getMainLooper()).idle()
        // After recreate, the fragment manager restores the dialog under its tag, and its url
        // field still holds the picture's address.
        val again = screen.recreate().get().supportFragmentManager.findFragmentByTag("FullScreenImageDialog") as DialogFragment
        assertTrue(again.dialog!!.isShowing)
        assertEquals("https://oa.example/files/seal-301.jpg", again.field("url"))
    }

    @Test fun aResubmittedDocumentSendsNoPlaceholderAsItsFile() {
        // The received document is added to the server data before the screen opens, with
        // attachment and enclosure both stored as the text of an empty JSON array.
        server.data().getAsJsonArray("sealDocuments").add(JsonObject().apply {
            addProperty("id", "rc-1"); addProperty("title", "防汛通知"); addProperty("attachment", "[]"); addProperty("enclosure", "[]")
            addProperty("fileCode", "2026年12"); addProperty("filingWord", "市[2026]3号"); addProperty("urgent", 1)
        })
        // index 4 opens a received document; its id goes in as processInstanceId.
        val activity = open("index" to 4, "status" to 999, "title" to "收文管理", "processInstanceId" to "rc-1")
        // The title appearing shows that the document has loaded.
        awaitMain { activity.getBinding().wenTitle.text.toString() == "防汛通知" }
        activity.getBinding().agree.performClick()
        awaitMain { activity.isFinishing }
        // After agree resubmits the document, its attachment must still be the empty array text.
        assertEquals("[]", list("sealDocuments").last()["attachment"].asString)
    }

    @Test fun aNewSealUseApplicationStartsAProcess() {
        // A formKey and deploymentId with no taskId open an empty form for a new application.
        val activity = open("formKey" to "useCompanySealForm", "deploymentId" to "dep-company-seal-1", "title" to "公章使用申请")
        val b = activity.getBinding()
        // The applicant name arrives from a request, so the test waits for it before submitting.
        awaitMain { b.tvApplicant.text.toString() == "林文远" }
        assertEquals(View.VISIBLE, b.zhangLl.visibility)
        assertEquals(View.VISIBLE, b.addPicLl.visibility)
        assertEquals(View.VISIBLE, b.btnSubmit.visibility)
        // the amount is required
        b.btnSubmit.performClick()
        // The first submit, with fields still empty, is refused with a toast and sends nothing;
        // filling the project name and switching faSwitch on is enough for the second submit.
        assertEquals("有未填写字段", ShadowToast.getTextOfLatestToast())
        b.etProjectName.setText("年度合同盖章")
        // Switching faSwitch on is stored in formData as flowToLegal = true.
        b.faSwitch.isChecked = true
        b.btnSubmit.performClick()
        awaitMain { activity.isFinishing }
        // last() is the process this submit started; its id must also key the form saved with it.
        val started = list("provinceOaProcesses").last()
        assertEquals("公章使用申请", started["modelName"].asString)
        assertEquals(501, started["applyUserId"].asInt)
        assertEquals(2001, started["status"].asInt)
        assertEquals("年度合同盖章", started["ownerProject"].asString)
        val form = list("sealForms").last()
        assertEquals(started["processInstanceId"], form["processInstanceId"])
        assertEquals("useCompanySealForm", form["formKey"].asString)
        // formData is stored as a JSON string and is parsed here.
        val data = com.google.gson.JsonParser.parseString(form["formData"].asString) as JsonObject
        assertTrue(data["flowToLegal"].asBoolean)
        assertEquals("新闻编辑部", data["deptName"].asString)
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
    }

    @Test fun theFormKeyPicksTheTravelForm() {
        // The formKey alone chooses the sections: the travel and company parts show, and the
        // project, leave, picture and expense parts are hidden.
        val b = open("formKey" to "travelApplyForm", "deploymentId" to "dep-travel-1", "title" to "出差申请").getBinding()
        assertEquals(View.VISIBLE, b.chuchaiLl.visibility)
        assertEquals(View.VISIBLE, b.companyLl.visibility)
        assertEquals(View.GONE, b.projectLl.visibility)
        assertEquals(View.GONE, b.qingjiaLl.visibility)
        assertEquals(View.GONE, b.addPicLl.visibility)
        assertEquals(View.GONE, b.baoxiaoLl.visibility)
    }

    @Test fun theTravelFormsCompanionsArePickedFromTheTenantsUsers() {
        val b = open("formKey" to "travelApplyForm", "deploymentId" to "dep-travel-1", "title" to "出差申请").getBinding()
        // addUser starts the user picker; its intent is taken and built into a screen.
        b.addUser.performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val picker = Robolectric.buildActivity(UserListActivity::class.java, intent).setup().get()
        val p = picker.getBinding()
        assertEquals("添加同行人员", p.titleBar.tvTitle.text.toString())
        // All six of the tenant's users are listed before any search.
        awaitMain { p.recyclerView.adapter!!.itemCount == 6 }
        p.etSearch.setText("王")
        // The search runs on the keyboard's search action, not on typing, and narrows the list to
        // two rows.
        p.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        awaitMain { p.recyclerView.adapter!!.itemCount == 2 }
        p.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        p.recyclerView.layout(0, 0, 720, 2000)
        // Both rows are checked before confirming; the picker then closes and the form lists the
        // two users in that order.
        for (i in 0..1) p.recyclerView.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.check).performClick()
        p.btnConfirm.performClick()
        assertTrue(picker.isFinishing)
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("王立", "王晓梅"), (b.userRecyclerView.adapter as BaseQuickAdapter<UserRow, *>).data.map { it.name })
    }

    @Test fun aTravelApplicationSendsItsCompanionsAsAList() {
        val activity = open("formKey" to "travelApplyForm", "deploymentId" to "dep-travel-1", "title" to "出差申请")
        val b = activity.getBinding()
        awaitMain { b.tvApplicant.text.toString() == "林文远" }
        b.addUser.performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val p = Robolectric.buildActivity(UserListActivity::class.java, intent).setup().get().getBinding()
        awaitMain { p.recyclerView.adapter!!.itemCount == 6 }
        p.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        p.recyclerView.layout(0, 0, 720, 2000)
        // Only the fourth of the six unfiltered users is checked.
        p.recyclerView.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.check).performClick()
        p.btnConfirm.performClick()
        // The dates are set directly on the buttons' text, without going through a date picker.
        b.btnStartDate.text = "2026-03-02"
        b.btnEndDate.text = "2026-03-04"
        b.etDays.setText("3")
        b.etDestination.setText("合肥")
        b.btnSubmit.performClick()
        awaitMain { activity.isFinishing }
        // callbackVariables is stored as a JSON string; accompanyUsers inside it must be an array
        // of objects, not one text.
        val sent = com.google.gson.JsonParser.parseString(list("sealForms").last()["callbackVariables"].asString) as JsonObject
        assertTrue(sent.toString(), sent["accompanyUsers"].isJsonArray)
        assertEquals(listOf("王立"), sent["accompanyUsers"].asJsonArray.map { it.asJsonObject["userName"].asString })
    }

    @Test fun aFormWhoseProcessIsNotDeployedStaysOpen() {
        // This deploymentId has no deployed process on the server.
        val activity = open("formKey" to "dayWorkReportForm", "deploymentId" to "dep-none", "title" to "工作日报")
        val b = activity.getBinding()
        awaitMain { b.tvApplicant.text.toString() == "林文远" }
        assertEquals(View.VISIBLE, b.reportLl.visibility)
        // The asterisk marks the field as required.
        assertEquals("*今日工作", b.dayText.text.toString())
        b.todayWork.setText("采访两场")
        b.tomorrowPlan.setText("写稿")
        // The count taken before submitting shows that the refused submit starts no process.
        val before = list("provinceOaProcesses").size
        b.btnSubmit.performClick()
        // The refusal comes back in a server answer, so the test waits for its toast.
        awaitMain { ShadowToast.getTextOfLatestToast() == "流程未部署" }
        assertEquals("流程未部署", ShadowToast.getTextOfLatestToast())
        assertEquals(before, list("provinceOaProcesses").size)
        assertTrue(!activity.isFinishing)
    }
}
