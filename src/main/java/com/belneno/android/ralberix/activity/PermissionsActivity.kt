/*
 * Shows a screen listing four system permissions, and tapping a title requests that permission.
 * When PermissionsContent first composes, it records each permission's current grant state in a
 * remembered map. The request launcher's results then overwrite entries in the same map. The
 * activity shows this content through initContent, and init exposes the same content with an
 * optional context.
 */
package com.belneno.android.ralberix.activity
import androidx.compose.ui.graphics.d
import androidx.compose.ui.graphics.c

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import app.ui.cards.showTitledCard
import app.ui.cards.ComposableLayouts

class PermissionsActivity :BaseEventActivity(){


    /**
     * The screen content under the name the shared screen dispatcher (ScreenContent kind 20)
     * calls; a null context is the default (the composition's context).
     */
    @Composable
    fun init(context: Context?) {
        // Kotlin applies the default parameter only when the argument is left out, so the null
        // case calls PermissionsContent with no argument instead of passing null.
        if (context == null) PermissionsContent() else PermissionsContent(context)
    }

    override fun initContent() {
        // The context parameter is omitted here, so it defaults to the one the composition
        // provides.
        setContent { PermissionsContent() }
    }

    @Composable
    fun PermissionsContent(context: Context = LocalContext.current){


        // Each pair is an on-screen title and a permission name, in display order. Below API 33
        // the photo entry and the storage entry both hold READ_EXTERNAL_STORAGE, so they share one
        // key in resultMap.
        val list = listOf(
            Pair("相机权限", Manifest.permission.CAMERA),
            Pair("相册权限",
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE),
                    Pair("存储权限", Manifest.permission.READ_EXTERNAL_STORAGE),
        Pair("位置信息权限", Manifest.permission.ACCESS_FINE_LOCATION))

        val resultMap =remember{ androidx.compose.runtime.snapshots.A_2<String,Boolean>() }
        val allRequested = remember { mutableStateOf<Boolean?>(null) }

        // Each entry of the returned result overwrites the stored grant state for that permission.
        // allRequested then moves from its initial null to true.
        val launcher = rememberLauncherForActivityResult(androidx.fragment.app.U_2(5, false)){ result ->
            result.forEach { (perm, granted) -> resultMap[perm] = granted }
            allRequested.value = true
        }
        // Reads the current grant state of every listed permission once
        LaunchedEffect(Unit) {
            // A LaunchedEffect keyed on Unit is not restarted by recomposition, so this check runs
            // once while the screen stays composed.
            list.forEach { (_, permission) ->
                resultMap[permission] = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
            }
        }
        Column(modifier = androidx.compose.foundation.layout.O0_2.c(Modifier, 1F)) {
            showTitledCard("系统权限", backgroundColor = androidx.compose.ui.graphics.Color.White)
            ComposableLayouts.ContentCard(
                androidx.compose.foundation.layout.O0_2.e(androidx.compose.foundation.layout.b_2.q(Modifier, 12.5f), 1F)
                    .background(androidx.compose.ui.graphics.Color.White, RoundedCornerShape(8.dp))
            ) {
                // Each title is tappable and requests only its own permission, passed to the
                // launcher as a one-element array.
                list.forEach { (title, permission) ->
                    Text(text = title, modifier = Modifier.clickable { launcher.launch(arrayOf(permission)) })
                }
            }
            Spacer(androidx.compose.foundation.layout.O0_2.g(Modifier, 16f))
            // align comes from the Column scope and centers only this footer line.
            Text("我们只会在特定场景下申请与使用系统权限", Modifier.align(Alignment.CenterHorizontally),
                color = androidx.compose.ui.graphics.Color.Gray, fontSize = 12.sp)
        }
    }

}
