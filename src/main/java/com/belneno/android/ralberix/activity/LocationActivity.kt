/*
 * Runs a location-picking screen: a location-permission flow and, once permission is held, a
 * searchable list of stations that starts out showing the stored history. onResume checks the
 * fine-location permission and either starts locating through the view model or raises
 * permissionDenied, which makes LocationContent show a confirm dialog. That dialog either asks the
 * system (the answer lands in onRequestPermissionsResult) or switches to the settings dialog.
 * Activity callbacks and composables share state through mutableStateOf fields, so a callback
 * flips a flag and the UI recomposes. Typed text and the search button go to the view model, whose
 * uiState flow feeds the list, and a tapped row is handed to LocationSelectAction.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.viewmodel.copy
import com.belneno.android.ralberix.viewmodel.error
import com.belneno.android.ralberix.viewmodel.noMore
import com.belneno.android.ralberix.viewmodel.showHistory
import com.belneno.android.ralberix.viewmodel.clearHistory
import com.belneno.android.ralberix.viewmodel.stationHistory
import com.belneno.android.ralberix.viewmodel.searchStations
import com.belneno.android.ralberix.viewmodel.startLocating

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.activity.viewModels
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.ActivityCompat
import com.tencent.map.geolocation.TencentLocationManager
import com.belneno.android.ralberix.common.CustomDialog as ConfirmDialog
import com.belneno.android.ralberix.common.MessageDialog
import com.belneno.android.ralberix.entity.Station
import com.belneno.android.ralberix.ui.list.PagingList
import com.belneno.android.ralberix.viewmodel.LocationViewModel2
import util.AppGlobals
import widget.TitleBar
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.LinkedList

/**
 * Extends BaseEventActivity and builds its UI in initContent; the permission flags below are
 * written by lifecycle and result callbacks and read by LocationContent.
 */
class LocationActivity : BaseEventActivity() {
    /**
     * Callbacks and dialogs only ever read index 0 of permissions, so adding entries would not
     * change what is checked before the request.
     */
    companion object {
        @JvmField
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
        /**
         * Ties the system permission result back to the request sent from the confirm dialog;
         * results with any other code are ignored.
         */
        private const val REQUEST_CODE = 1000
    }

    /**
     * Cancelled in onDestroy; nothing in this class assigns it.
     */
    var locationJob: Job? = null

    /**
     * Set to true by onResume or a successful permission result and never set back to false here;
     * while it is false LocationContent stops after the search row.
     */
    val permissionGranted = mutableStateOf(false)
    /**
     * Raised when onResume finds the permission missing; together with the dialog's local
     * requestPermission flag it decides whether the confirm dialog shows.
     */
    val permissionDenied = mutableStateOf(false)
    val permissionError = mutableStateOf<MissingPermission?>(null)
    /**
     * Set only when a denied result comes back with no rationale to show; it opens
     * PermissionSettingDialog.
     */
    private val permissionSettingRequired = mutableStateOf(false)

    /** The missing permission as the denied dialog's confirm (DispatchAction 10) reads it. */
    val permissionRequest get() = permissionError

    /**
     * Obtained through the viewModels delegate, so the same view model outlives configuration
     * changes and is shared by every composable that calls getViewModel.
     */
    private val locationViewModel: LocationViewModel2 by viewModels()

    /** The running station search, cancelled when a newer query starts. */
    var searchJob: kotlinx.coroutines.Job? = null

    /**
     * Copied from the "selected" intent extra in initContent before the content is set.
     */
    @JvmField val selectedFlag = mutableStateOf(true)

    fun getViewModel(): LocationViewModel2 = locationViewModel

    /**
     * Runs on every resume, including a return from the settings page, so granting the permission
     * there is picked up without another request.
     */
    override fun onResume() {
        super.onResume()
        val permission = permissions[0]
        val error = if (ActivityCompat.checkSelfPermission(
                this,
                permission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            MissingPermission(permission)
        } else {
            null
        }
        // A granted permission clears permissionDenied too, so a denial raised on an earlier
        // resume no longer shows the dialog.
        if (error == null) {
            permissionGranted.value = true
            permissionDenied.value = false
            getViewModel().startLocating()
            return
        }
        permissionError.value = error
        permissionDenied.value = true
    }


    /**
     * Detaches the view model, which is passed as the listener, from the location manager so it
     * gets no more updates after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        locationJob?.cancel(null)
        TencentLocationManager.getInstance(AppGlobals.appContext()).removeUpdates(getViewModel())
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Counting grants and comparing with the array size treats the result as granted only if
        // every entry is granted; an empty grantResults array also passes, because 0 equals 0.
        if (requestCode == REQUEST_CODE) {
            if (grantResults.count {
                    it == PackageManager.PERMISSION_GRANTED
                } == grantResults.size) {
                permissionGranted.value = true
                permissionDenied.value = false
                getViewModel().startLocating()
                return
            }
            // A denial that can no longer be asked for again offers the settings page instead.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, LocationActivity.permissions[0])) {
                permissionSettingRequired.value = true
                return
            }
            // Any other denied permission closes the screen, because nothing below the search bar
            // can be used without location.
            finish()
        }
    }

    /** The screen content under the name the shared screen dispatcher (ScreenContent kind 14) calls. */
    @Composable
    fun init(onSearch: (String?) -> Unit) {
        // Adapts the nullable-String callback to the String callback LocationContent expects; the
        // values LocationContent passes are never null.
        LocationContent { onSearch(it) }
    }

    override fun initContent() {
        // The extra defaults to true both when it is absent and when there is no intent at all;
        // the row's LocationSelectAction reads it when a row is tapped.
        selectedFlag.value = intent?.getBooleanExtra("selected", true) ?: true
        setContent {
            LocationContent(onSearch = { keyword -> getViewModel().searchStations(keyword) })
        }
        // Runs after setContent, and the update goes into the view model's mutable flow, so the
        // composed list recomposes with the history once it is written.
        val viewModel = getViewModel()
        val stations: LinkedList<Station>? =
            LocationViewModel2.stationHistory(viewModel.uiState.value.showHistory).stations
        // Show the stored history as the initial list
        if (stations != null) {
            // noMore = true marks the history as a complete list, and error is cleared so an
            // earlier failure is not shown over it.
            viewModel.mutableUiState.update {
                it.copy(items = stations, noMore = true, error = null)
            }
        }
    }

    @Composable
    fun LocationContent(onSearch: (String) -> Unit) {
        // Held only in composition, so the typed query is lost if the composable leaves the tree.
        val input = remember { mutableStateOf("") }
        val listState = rememberLazyListState()

        //request permission to access location
        val hasPermission = this.permissionGranted
        val permissionDenied = this.permissionDenied
        val uiState by getViewModel().uiState.collectAsState()
        // Cleared when the confirm dialog is accepted, so the dialog does not come back during
        // this composition even while permissionDenied stays true.
        val requestPermission = remember { mutableStateOf(true) }
        val showPermissionError = remember { mutableStateOf(false) }

        Log.d(TAG, "locationViewModel LocationContent() called with: uiState = $uiState")
        val coroutineScope = rememberCoroutineScope()
        // The confirm path checks the rationale flag: if the system wants a rationale, it shows
        // the settings dialog; otherwise it sends the request under REQUEST_CODE.
        if (permissionDenied.value && requestPermission.value) {
            ConfirmDialog(
                title = "申请权限提醒",
                content = {
                    Text(text = "请允许应用使用您的位置")
                },
                onConfirm = {
                    requestPermission.value = false
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                        showPermissionError.value = true
                    } else {
                        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE)
                    }
                },
                onDismiss = {
                    finish()
                },
                onCancel = {
                    finish()
                },
            )
        }
        // Either the confirm dialog's rationale branch or a denied result without rationale leads
        // to the same settings dialog.
        if (showPermissionError.value || permissionSettingRequired.value) {
            PermissionSettingDialog()
        }

        Column(
            Modifier
                .fillMaxSize()
                .background(Color.LightGray)
                .padding(horizontal = 13.dp)
        ) {
            TitleBar(title = "选择定位", backgroundColor = Color.LightGray)
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each change launches a new coroutine on the composition scope that passes the
                // current text to searchStations; earlier launches are not cancelled here.
                BasicTextField(
                    value = input.value,
                    onValueChange = {
                        input.value = it
                        coroutineScope.launch {
                            getViewModel().searchStations(it)
                        }
                    },
                    modifier = Modifier.weight(1f),
                    singleLine = true,
                    cursorBrush = SolidColor(Color.White),
                    decorationBox = { innerTextField ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Box(Modifier.weight(1f)) {
                                innerTextField()
                            }
                            // The search label sends the whole current input through onSearch,
                            // which in initContent also ends in searchStations.
                            Text(
                                text = "搜索",
                                modifier = Modifier.clickable { onSearch(input.value) },
                                fontSize = 13.sp
                            )
                        }
                    }
                )
                if (input.value.isNotEmpty()) {
                    // Clearing input directly does not go through onValueChange, so no new search
                    // starts and the list keeps its last results.
                    Text(
                        text = "取消",
                        modifier = Modifier
                            .alpha(0.6f)
                            .clickable { input.value = "" }
                            .padding(start = 14.5.dp),
                        color = Color.DarkGray,
                        fontSize = 13.sp
                    )
                }
            }
            // Nothing below the search bar is shown until location permission is granted
            if (!hasPermission.value) return

            Card(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(top = 9.5.dp)
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                shape = RoundedCornerShape(10),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.5.dp),
                border = BorderStroke(0.5.dp, SolidColor(Color.LightGray))
            ) {
                Text(text = "当前定位", modifier = Modifier.padding(13.dp))
            }
            // The row needs both the collected showHistory flag and a non-null stored history;
            // tapping it asks the view model to clearHistory.
            if (uiState.showHistory &&
                LocationViewModel2.stationHistory(getViewModel().uiState.value.showHistory).stations != null
            ) {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 21.dp),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    Row(
                        Modifier.clickable { getViewModel().clearHistory() },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(painterResource(id = 2131689618), contentDescription = null)
                        Spacer(Modifier.height(1.5.dp))
                        Text(
                            text = "清除历史记录",
                            color = Color(android.graphics.Color.parseColor("#FF1C1C")),
                            fontSize = 11.sp
                        )
                    }
                }
            }
            // onLoadMore does nothing, so the list shows only what the view model puts into items;
            // noMore and loadState just control its footer.
            PagingList(
                items = uiState.items,
                loadState = uiState.loadState,
                noMore = uiState.noMore,
                onLoadMore = {},
                itemContent = { station: Station ->
                    TitleSubtitleItem(station.name.orEmpty(), station.address.orEmpty()) {
                        // The row's compiled click action: with the flag set the view model stores the
                        // pick and the activity finishes after it; without it, the result is set at once.
                        LocationSelectAction(this@LocationActivity, station).invoke()
                    }
                },
                listState = listState
            )
        }
    }

    /**
     * showDialog is local to this composable, so closing the dialog hides it even though
     * showPermissionError or permissionSettingRequired stays true.
     */
    @Composable
    fun PermissionSettingDialog() {
        val showDialog = remember { mutableStateOf(true) }
        val context = LocalContext.current
        if (showDialog.value) {
            MessageDialog(
                "获取定位需要权限",
                "为了成功获取位置信息，请跳转到设置页开启位置信息权限",
                "去开启",
                "取消",
                {
                    showDialog.value = false
                    // Opens this app's details page in system settings, built from a "package" URI
                    // with the context's package name; onResume checks the permission again when
                    // the user comes back.
                    context.startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.packageName, null)
                        )
                    )
                },
                {
                    // Both the cancel and dismiss handlers close the screen, because without the
                    // permission nothing below the search row is shown.
                    showDialog.value = false
                    finish()
                },
                {
                    showDialog.value = false
                    finish()
                },
            )
        }
    }

    @Composable
    fun TitleSubtitleItem(
        title: String,
        subtitle: String,
        onClick: () -> Unit
    ) {
        // The clickable is applied after the top padding, so the 16.5 dp gap above the title is
        // outside the tap area, while the title, subtitle and divider are all inside it.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(top = 16.5.dp)
                .clickable(onClick = { onClick() })
        ) {
            Text(
                text = title,
                style = LocalTextStyle.current.copy(
                    color = Color.DarkGray,
                    fontSize = 14.sp,
                    fontStyle = FontStyle.Normal
                ),
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = subtitle,
                style = LocalTextStyle.current.copy(
                    color = Color(android.graphics.Color.parseColor("#999999")),
                    fontSize = 12.sp,
                    fontStyle = FontStyle.Normal
                ),
            )
            // Placed inside the clickable column, so each row ends with its own divider, drawn at
            // 0.2 alpha and 0.5 dp thick.
            HorizontalDivider(
                Modifier
                    .padding(top = 18.5.dp)
                    .alpha(0.2f),
                thickness = 0.5.dp
            )
        }
    }
}
