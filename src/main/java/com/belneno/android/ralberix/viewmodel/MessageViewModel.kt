/*
 * Gets messages of a given type by passing a NoticeFetcher for that type to the inherited list
 * loading.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.android.ralberix.viewmodel.BaseListViewModel.DefaultListViewModel

import android.util.Log

class MessageViewModel : DefaultListViewModel() {
    fun getMessage(type: String) {
        Log.i(logTag, "getMessage: type = $type")
        load(NoticeFetcher(this, type))
    }
}
