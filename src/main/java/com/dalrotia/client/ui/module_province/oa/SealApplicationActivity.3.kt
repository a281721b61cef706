package com.dalrotia.client.ui.module_province.oa

import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.brineno.guanhuaiclient.entity.DetailData
import com.brineno.guanhuaiclient.entity.DocumentInfoUpdate
import com.brineno.guanhuaiclient.entity.OtherFile
import com.brineno.guanhuaiclient.entity.StopProcess
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivitySealApplicationBinding
import com.dalrotia.client.widget.FontTextView

/**
 * One screen serves many OA form types. initView picks which sections are shown from the form key
 * or the title.
 */
class SealApplicationActivity : BaseActivity<SealPresenter, ActivitySealApplicationBinding>(),
    SealView {

    private var detailData: DetailData? = null
    private var otherFiles: MutableList<OtherFile> = mutableListOf()
    private var attachments: String? = ""

    private val wenFileAdapter = WenFileListAdapter()


    private val wenPdfs: MutableList<OtherFile> = mutableListOf()

    var tenantId: Int? = null
    var oaToken: String? = null
    private var processInstanceId: String? = null

    private var wenReceiptId: String? = null
    private var wenPdfsString: String? = null

    private var title: String? = ""

    private var priority: Int = 0

    private var isZancun: Boolean = false

    private fun loadDataCancelProcess(binding: ActivitySealApplicationBinding, view: View) {
        // Throws if detailData, processInstanceId, oaToken or tenantId is still null. The cancel
        // reason is always the fixed text.
        val taskId = detailData!!.processId
        val instanceId = processInstanceId!!
        val stopProcess = StopProcess(taskId, instanceId, "取消申请")
        mPresenter?.stopProcess(oaToken!!, tenantId!!, stopProcess)
    }

    private fun loadDataSaveWen(binding: ActivitySealApplicationBinding, view: View) {
        // Drop the "add" placeholder so it is not sent as a file. otherFiles is replaced by a new
        // list, while wenPdfs is edited in place.
        if (otherFiles.isNotEmpty() && otherFiles[0].url == "add") {
            otherFiles = otherFiles.filterIndexed { index, _ -> index != 0 }.toMutableList()
        }
        if (wenPdfs.isNotEmpty() && wenPdfs[0].url == "add") {
            wenPdfs.removeAt(0)
        }

        // The document number gets a fixed year prefix. The source number is built as
        // id1[year]id2号, e.g. "A", "N", "7" gives "A[N]7号". wenReceiptId, wenPdfsString and
        // attachments must be non-null or this throws.
        val body = DocumentInfoUpdate(
            wenReceiptId!!,
            binding.wenTitle.text.toString(),
            wenPdfsString!!,
            attachments!!,
            "2025年${binding.wenDocId.text}",
            1,
            1,
            binding.wenDate.text.toString(),
            binding.wenDocOrg.text.toString(),
            priority,
            binding.wenDeadline.text.toString(),
            "${binding.wenSourceDocId1.text}[${binding.wenSourceNian.text}]${binding.wenSourceDocId2.text}号",
        )
        // Set before wenUpdate is called and never reset here, so it stays true even if the
        // request fails.
        isZancun = true
        mPresenter?.wenUpdate(oaToken!!, tenantId!!, body)
    }

    private fun loadDataWenStep0(binding: ActivitySealApplicationBinding, view: View) {
        // Step type 0 passes only the receipt. Step 1 below differs only in stepType.
        ARouter.getInstance().build("/MODULE_PROVINCE/SetWenActivity")
            .withString("oaToken", oaToken)
            .withInt("tenantId", tenantId!!)
            .withString("receiptId", wenReceiptId)
            .withInt("stepType", 0)
            .navigation()
        // This screen is closed after opening the next one, so Back does not return here.
        finish()
    }

    private fun loadDataWenStep1(binding: ActivitySealApplicationBinding, view: View) {
        ARouter.getInstance().build("/MODULE_PROVINCE/SetWenActivity")
            .withString("oaToken", oaToken)
            .withInt("tenantId", tenantId!!)
            .withString("receiptId", wenReceiptId)
            .withInt("stepType", 1)
            .navigation()
        finish()
    }

    private fun loadDataFinished(binding: ActivitySealApplicationBinding, view: View) {
        mPresenter?.finished(oaToken!!, tenantId!!, processInstanceId!!)
    }

    private fun loadDataClose(binding: ActivitySealApplicationBinding, view: View) {
        finish()
    }

    private fun loadDataWenReason(binding: ActivitySealApplicationBinding, view: View) {
        // Step type 2 also forwards the task, instance, typed comment and modelKey. The intent
        // extras may be null.
        ARouter.getInstance().build("/MODULE_PROVINCE/SetWenActivity")
            .withString("oaToken", oaToken)
            .withInt("tenantId", tenantId!!)
            .withString("receiptId", wenReceiptId)
            .withString("taskId", intent.getStringExtra("taskId"))
            .withString("processInstanceId", processInstanceId)
            .withString("comment", binding.wenReasonEdit.text.toString())
            .withString("modelKey", intent.getStringExtra("modelKey"))
            .withInt("stepType", 2)
            .navigation()
        finish()
    }

    private fun loadDataClose2(binding: ActivitySealApplicationBinding, view: View) {
        finish()
    }

    /**
     * Only shows or hides sections. Views a branch does not touch keep their layout defaults. A
     * null or unknown formKey falls through to the title checks.
     */
    private fun initView(formKey: String?) {
        binding.also {
            // 印章类型
            if (formKey == "useContractSealForm") {
                it.switchLl.visibility = View.VISIBLE
                it.zhangLl.visibility = View.VISIBLE
                it.addPicLl.visibility = View.VISIBLE
                it.addFileLl.visibility = View.VISIBLE
            } else if (formKey == "useFinanceSealForm") {
                it.zhangLl.visibility = View.VISIBLE
                it.addPicLl.visibility = View.VISIBLE
                it.addFileLl.visibility = View.VISIBLE
            } else if (formKey == "useLegalSealForm") {
                it.zhangLl.visibility = View.VISIBLE
                it.addPicLl.visibility = View.VISIBLE
                it.addFileLl.visibility = View.VISIBLE
            } else if (formKey == "useCompanySealForm") {
                it.zhangLl.visibility = View.VISIBLE
                it.addPicLl.visibility = View.VISIBLE
                it.addFileLl.visibility = View.VISIBLE
            } else if (formKey == "xhpInputForm") {
                it.xiaohaoLl.visibility = View.VISIBLE
                it.addXiaohao.setOnClickListener { addXiaohaoItem() }
            } else if (formKey == "xhpOutForm") {
                it.xiaohaoLl.visibility = View.VISIBLE
                it.addXiaohao.setOnClickListener { addXiaohaoItem() }
            } else if (formKey == "defaultForm") {
                it.zhangLl.visibility = View.VISIBLE
                it.lindaoLl.visibility = View.VISIBLE
                it.lindaoLine.visibility = View.VISIBLE
                it.baoxiaoLl.visibility = View.VISIBLE
                it.addFileLl.visibility = View.VISIBLE

                it.tip5.visibility = View.VISIBLE
                it.addExpenseDetailButton.setOnClickListener { addFormItem() }
            } else if (formKey == "travelApplyForm") {
                it.zhangLl.visibility = View.VISIBLE
                it.projectLl.visibility = View.GONE
                it.projectLine.visibility = View.GONE
                it.companyLl.visibility = View.VISIBLE
                it.companyLine.visibility = View.VISIBLE
                it.chuchaiLl.visibility = View.VISIBLE
            } else if (formKey == "dayWorkReportForm" || formKey == "monthWorkReportForm" || formKey == "weekWorkReportForm") {
                it.reportLl.visibility = View.VISIBLE
                it.importanceLl.visibility = View.GONE
                it.importanceLine.visibility = View.GONE
                when (formKey) {
                    "dayWorkReportForm" -> {
                        it.dayText.text = "*今日工作"
                        it.toText.text = "*明日计划"
                        it.todayWork.hint = "请输入今日工作"
                        it.tomorrowPlan.hint = "请输入明日计划"
                    }

                    "weekWorkReportForm" -> {
                        it.dayText.text = "*本周工作"
                        it.toText.text = "*下周计划"
                        it.todayWork.hint = "请输入本周工作"
                        it.tomorrowPlan.hint = "请输入下周计划"
                    }

                    "monthWorkReportForm" -> {
                        it.dayText.text = "*本月工作"
                        it.toText.text = "*下月计划"
                        it.todayWork.hint = "请输入本月工作"
                        it.tomorrowPlan.hint = "请输入下月计划"
                    }
                }
            } else if (formKey == "useCarForm") {
                it.zhangLl.visibility = View.VISIBLE
                it.projectLl.visibility = View.GONE
                it.projectLine.visibility = View.GONE
                it.useCarLl.visibility = View.VISIBLE
                it.youLl.visibility = View.GONE
                it.youLine.visibility = View.GONE
                it.startKmLl.visibility = View.GONE
                // Needs oaToken and tenantId set before initView runs, or !! throws.
                mPresenter?.carSelectList(oaToken!!, tenantId!!, 1)
            } else if (formKey == "returnCarForm") {
                it.zhangLl.visibility = View.VISIBLE
                it.projectLl.visibility = View.GONE
                it.projectLine.visibility = View.GONE
                it.useCarLl.visibility = View.VISIBLE
                it.useDateLl.visibility = View.VISIBLE
                it.useDateView.visibility = View.VISIBLE
                it.userLl.visibility = View.GONE
                it.userLine.visibility = View.GONE
                it.reasonLl.visibility = View.VISIBLE
                it.reasonLine.visibility = View.VISIBLE
                it.carDestinationLayout.visibility = View.GONE
                it.resonText.text = "备注"
                it.reasonEditText.hint = "请输入备注"
                it.applyButton.text = "选择车辆"
                mPresenter?.carSelectList(oaToken!!, tenantId!!, 4)
            } else if (formKey == "askForLeaveForm") {
                it.zhangLl.visibility = View.VISIBLE
                it.projectLl.visibility = View.GONE
                it.projectLine.visibility = View.GONE
                it.qingjiaLl.visibility = View.VISIBLE
                it.addFileLl.visibility = View.VISIBLE
            } else if (formKey == "wen" || title!!.contains("收文") || title!!.contains("查看") || title!!.contains(
                    "交办"
                ) || title!!.contains("审核")
            ) {
                it.wenLl.visibility = View.VISIBLE
                it.importanceLl.visibility = View.GONE
                it.addFileLl.visibility = View.VISIBLE
                // Two PDF tiles per row.
                binding.wenPdfRecyclerView.layoutManager = GridLayoutManager(this@SealApplicationActivity, 2) // 每行2列
                binding.wenPdfRecyclerView.adapter = wenFileAdapter

                // Placeholder entry at index 0, recognised by url "add". loadDataSaveWen strips it
                // before saving, so it must stay first.
                val item = OtherFile("1", "add", 10000L, "success")
                wenPdfs.add(item)
                wenFileAdapter.setList(wenPdfs)
            } else if (formKey == "meetingScheduleForm") {
                it.zhangLl.visibility = View.VISIBLE
                it.projectLl.visibility = View.GONE
                it.importanceLl.visibility = View.GONE
                it.importanceLine.visibility = View.GONE
                it.depLl.visibility = View.GONE
                it.depLine.visibility = View.GONE
                it.meetLl.visibility = View.VISIBLE
                it.projectLine.visibility = View.GONE
            }
        }
    }

    /**
     * Whitespace-only counts as empty. On failure it marks the field, moves focus to it and shows
     * a toast. Checking several fields in a row can therefore show several toasts.
     */
    private fun isNotEmpty(et: EditText, message: String = "此字段不能为空"): Boolean {
        if (et.text.toString().trim().isEmpty()) {
            et.error = message
            et.requestFocus()
            Toast.makeText(et.context, "有未填写字段", Toast.LENGTH_SHORT).show()
            return false
        } else return true
    }

    /**
     * Same check as isNotEmpty, for FontTextView fields.
     */
    private fun isNotEmptyView(et: FontTextView, message: String = "此字段不能为空"): Boolean {
        if (et.text.toString().trim().isEmpty()) {
            et.error = message
            et.requestFocus()
            Toast.makeText(et.context, "有未填写字段", Toast.LENGTH_SHORT).show()
            return false
        } else return true
    }

}
