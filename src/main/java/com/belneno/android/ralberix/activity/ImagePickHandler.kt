package com.belneno.android.ralberix.activity
import androidx.activity.compose.a
import androidx.compose.runtime.k

import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class ImagePickHandler(
    @JvmField val uris: androidx.compose.runtime.snapshots.x_2<Uri>,
    @JvmField val galleryLauncher: androidx.activity.compose.p_2<Array<String>, *>,
    @JvmField val mimeTypes: Array<String>,
    @JvmField val pickLauncher: androidx.activity.compose.p_2<String, *>,
    @JvmField val selectedIndex: MutableIntState,
    @JvmField val multiSelect: MutableState<*>,
    @JvmField val caseIndex: Int
) : Function1<Uri, Unit> {

    override fun invoke(u: Uri) {
        when (caseIndex) {
            0 -> {
                selectedIndex.k(uris.indexOf(u))
                // multiSelect must hold a Boolean; any other value makes this cast throw.
                val isMulti = multiSelect.value as Boolean
                if (!isMulti)
                    galleryLauncher.a(mimeTypes)
                else
                    pickLauncher.a("image/*")
            }
            else -> {
                selectedIndex.k(uris.indexOf(u))
                val isMulti = multiSelect.value as Boolean
                if (!isMulti)
                    galleryLauncher.a(mimeTypes)
                else
                    pickLauncher.a("image/*")
            }
        }
    }
}
