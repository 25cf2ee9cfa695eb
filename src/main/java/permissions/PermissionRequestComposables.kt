/*
 * Lets callers that pass a composer run the permission request handling through WidgetCore.run.
 */
package permissions

import androidx.compose.runtime.Composer
import com.belneno.android.ralberix.ui.page.PermissionRequest
import permission.PermissionHandler
import widget.WidgetCore

/** The permission request handling ([PermissionHandler]) as compiled callers call it. */
object PermissionRequestComposables {
    @JvmStatic
    fun Content(request: PermissionRequest, composer: Composer, changed: Int) =
        WidgetCore.run(composer) { PermissionHandler(request) }
}
