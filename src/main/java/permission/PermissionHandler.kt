/*
 * Runs a permission request as part of composition. An effect finds the missing permissions and
 * launches the system request for those alone. The launcher's result either grants the request or
 * stores the refused list, and while that list is non-null it drives a rationale dialog. Closing
 * the dialog by any path clears the list and then reports the refused permissions, so the denied
 * callback runs once per dialog.
 */
package permission

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.belneno.android.ralberix.ui.page.PermissionRequest

/**
 * Asks for the request's permissions when composed. All granted (now or already): runs
 * onPermissionsGranted. Any denied: shows the request's rationale with a way to the app's settings
 * page, and runs onPermissionsDenied with the denied ones when the rationale is closed.
 */
@Composable
fun PermissionHandler(request: PermissionRequest) {
    val context = LocalContext.current
    // Null hides the dialog; a list shows it.
    var denied by remember { mutableStateOf<List<String>?>(null) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        val refused = result.filterValues { granted -> !granted }.keys.toList()
        if (refused.isEmpty()) request.onPermissionsGranted() else denied = refused
    }
    // Keyed on request, so a new request checks and asks again. An empty permission list counts as
    // all granted and launches nothing.
    LaunchedEffect(request) {
        val missing = request.permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) request.onPermissionsGranted() else launcher.launch(missing.toTypedArray())
    }
    // Returning here emits no dialog while nothing is refused.
    val refused = denied ?: return
    // Clears the list before calling back, so the dialog leaves on the next recomposition whatever
    // the callback does.
    val close = {
        denied = null
        request.onPermissionsDenied(refused)
    }
    // The settings button opens this app's details page and also counts as closing, so
    // onPermissionsDenied still runs. FLAG_ACTIVITY_NEW_TASK lets a context that is not an
    // Activity start that page.
    AlertDialog(
        onDismissRequest = close,
        title = { Text(request.rationaleTitle) },
        text = { Text(request.rationaleMessage) },
        confirmButton = {
            TextButton(onClick = {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                close()
            }) { Text("去设置") }
        },
        dismissButton = { TextButton(onClick = close) { Text("取消") } },
    )
}

/** The same permission request handling as [PermissionHandler]. */
@Composable
fun RequestPermissions(request: PermissionRequest) = PermissionHandler(request)
