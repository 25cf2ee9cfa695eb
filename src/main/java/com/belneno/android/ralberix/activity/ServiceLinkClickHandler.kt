/*
 * Turns a click offset in annotated text into a navigation. It takes the first annotation at that
 * character and starts an activity when its tag matches. Kind 0 opens KeFuActivity; any other kind
 * opens AliPayInfoActivity.
 */
package com.belneno.android.ralberix.activity

import android.content.Context
import android.content.Intent
import androidx.compose.ui.text.AnnotatedString

class ServiceLinkClickHandler (private val textLayout: AnnotatedString, private val context : Context, private val kind: Int) : Function1<Int,Unit>{

    override fun invoke(param: Int) {
        when(kind){
            0 -> {
                // With start and end both at the offset, only annotations covering that character
                // match. With none, firstOrNull yields null and nothing happens; with several,
                // only the first is checked.
                textLayout.getStringAnnotations(start = param, end = param).firstOrNull()
                    ?.let {
                        if (it.tag == ""){
                            context.startActivity(Intent(context,KeFuActivity::class.java))
                        }
                    }
            }
            else -> {
                textLayout.getStringAnnotations(start = param, end = param).firstOrNull()
                    ?.let {
                        if (it.tag == ""){
                            context.startActivity(Intent(context,AliPayInfoActivity::class.java))
                        }
                    }
            }
        }




    }

}
