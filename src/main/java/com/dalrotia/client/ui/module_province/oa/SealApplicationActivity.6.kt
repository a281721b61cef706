package com.dalrotia.client.ui.module_province.oa

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivitySealApplicationBinding
import com.dalrotia.client.databinding.TextviewItemNewBinding
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter

class SealApplicationActivity : BaseActivity<SealPresenter, ActivitySealApplicationBinding>(), SealView {

    private var title = ""

    var oaToken: String? = null
    var tenantId: Int? = null
    private var priority = 0
    private var importantLevel: Int? = 50
    private var askForLeave: Int? = null

    // Picks either the priority or the importance level, depending on the item tapped
    private fun showActDialog(list: ArrayList<String>) {
        this.let {
            val builder = AlertDialog.Builder(this)
            val view = layoutInflater.inflate(R.layout.dept_dialog, null)
            val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)

            builder.setView(view)
            // The dialog is created before the adapter because each row's click handler needs it
            // to close the dialog.
            val dialog = builder.create()

            class ListAdapter(private val dialog: AlertDialog) :
                BindingQuickAdapter<String, TextviewItemNewBinding>(),
                LoadMoreModule {
                override fun convert(
                    holder: BindingHolder<TextviewItemNewBinding>,
                    item: String
                ) {
                    holder.binding.title.text = item
                    holder.binding.title.setOnClickListener {
                        // Labels are matched exactly, so entries in the list must equal these
                        // literals. An unmatched label changes nothing but still closes the
                        // dialog. Which field is updated depends only on the tapped label, so one
                        // list can mix both groups.
                        when(item){
                            "无"->{
                                priority = 0
                                binding.wenImportance.text = item
                            }
                            "平急"->{
                                priority = 1
                                binding.wenImportance.text = item
                            }
                            "加急"->{
                                priority = 2
                                binding.wenImportance.text = item
                            }
                            "一般"->{
                                // Levels step by 50 (50, 100, 150). The field's initial 50 matches
                                // this first label, just as priority's initial 0 matches "无".
                                importantLevel = 50
                                binding.actImportance.text = item
                            }
                            "重要"->{
                                importantLevel = 100
                                binding.actImportance.text = item
                            }
                            "紧急"->{
                                importantLevel = 150
                                binding.actImportance.text = item
                            }
                        }
                        dialog.dismiss()
                    }
                }
            }

            val adapter = ListAdapter(dialog)
            recyclerView.adapter = adapter
            adapter.setList(list)

            dialog.show()
        }
    }

    // Picks the leave type; annual leave also shows and calculates the remaining days
    private fun showLeaveDialog(list: ArrayList<String>) {
        this.let {
            val builder = AlertDialog.Builder(this)
            val view = layoutInflater.inflate(R.layout.dept_dialog, null)
            val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)

            builder.setView(view)
            val dialog = builder.create()

            class ListAdapter(private val dialog: AlertDialog) :
                BindingQuickAdapter<String, TextviewItemNewBinding>(),
                LoadMoreModule {
                override fun convert(
                    holder: BindingHolder<TextviewItemNewBinding>,
                    item: String
                ) {
                    holder.binding.title.text = item
                    holder.binding.title.setOnClickListener {
                        // Hidden on every pick so that choosing another type after "年休假" removes
                        // the days row; only the "年休假" branch shows it again.
                        binding.nianjiaDays.visibility = View.GONE
                        binding.type.text = item
                        // The type label is always updated, but an unmatched item leaves
                        // askForLeave at its previous value, which is null if nothing was picked
                        // yet.
                        when(item){
                            "事假"->askForLeave = 0
                            "病假"->askForLeave = 1
                            "产假"->askForLeave = 2
                            "护理假"->askForLeave = 3
                            "婚假"->askForLeave = 4
                            "育儿假"->askForLeave = 5
                            "丧假"->askForLeave = 6
                            "年休假"->{
                                askForLeave = 7
                                binding.nianjiaDays.visibility = View.VISIBLE
                                // oaToken and tenantId must be set before this label is tapped, or
                                // the !! throws. If mPresenter is null, the row is shown but no
                                // calculation is requested.
                                mPresenter?.calculateDays(oaToken!!, tenantId!!)
                            }
                            "探亲假"->askForLeave = 8
                            "其他"->askForLeave = -1
                        }
                        dialog.dismiss()
                    }
                }
            }

            val adapter = ListAdapter(dialog)
            recyclerView.adapter = adapter
            adapter.setList(list)

            dialog.show()
        }
    }

    private fun showOpinionDialog(text:String) {
        this.let {
            val builder = AlertDialog.Builder(this)
            val view = layoutInflater.inflate(R.layout.opinin_dialog, null)
            view.findViewById<TextView>(R.id.op_text).text = text
            val confirm = view.findViewById<Button>(R.id.btn_confirm)

            builder.setView(view)
            val dialog = builder.create()

            confirm.setOnClickListener {
                dialog.dismiss()
            }

            dialog.show()
        }
    }

}
