/*
 * Acts as a click callback for a ConfirmDialog2. A type of 0 only closes the dialog. Any other
 * type sends the dialog's plan and store, as JSON strings, to FabuByHandActivity in the launch
 * intent, and then closes the dialog.
 */
package com.belneno.android.ralberix.dialog

import android.content.Intent
import android.os.Bundle
import com.alibaba.fastjson2.JSON
import com.belneno.android.ralberix.activity.FabuByHandActivity
import com.belneno.android.ralberix.entity.AcitivtyFangAn
import com.belneno.android.ralberix.entity.PlateformStore

class DialogPublishAction(private val dialog: ConfirmDialog2, private val type: Int) :
    () -> Unit {

    override fun invoke() {
        if (type == 0) {
            dialog.dismiss()
        } else {
            dialog.let { current ->
                val context = current.context
                // The casts require title to hold an AcitivtyFangAn and options to hold a
                // PlateformStore. If either cast fails it throws, and no activity starts.
                val bundle = Bundle().apply {
                    val jsonStr = JSON.toJSONString(current.title as AcitivtyFangAn)
                    putString("fangan", jsonStr)
                    putString("key_store_select", JSON.toJSONString(current.options as PlateformStore))
                }
                val intent = Intent(context, FabuByHandActivity::class.java)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
            dialog.dismiss()
        }
    }
}
