/*
 * Fetches the newer quest list, unwraps it through ClickableHelper, and replaces snapshotHolder's
 * contents; a null unwrap leaves the holder as it was.
 */
package com.belneno.android.ralberix.viewmodel

import app.util.ClickableHelper

internal class LoadNewerQuestsContinuation(private val viewModel: SelectionViewModel) {

    suspend fun invoke() {
        val res = viewModel.api.getNewerQuestList()
        val list = ClickableHelper.unwrapData(res)
        list?.let {
            viewModel.snapshotHolder.clear()
            viewModel.snapshotHolder.addAll(it)
        }
    }
}
