/*
 * Base activity for Compose screens: construction registers saved-state and permission setup and
 * stores a tag, and onCreate records the visible window height, configures the status and
 * navigation bars and then calls the subclass's initContent, where a subclass can call setContent.
 * Either setContent overload ends in ScreenContent kind 0, which provides this activity as
 * ActivityLocals.LocalActivity and nests the content inside ContentLambda kind 1 (the app theme),
 * then kind 0 (the content itself).
 */
package ralberix.compose
import androidx.savedstate.c
import androidx.activity.g_2
import androidx.activity.o
import androidx.activity.s

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import androidx.activity.compose.i_2
import androidx.activity.s_2
import androidx.appcompat.app.g
import androidx.appcompat.app.h_2
import androidx.compose.runtime.internal.f
import androidx.fragment.app.U_2
import app.callbacks.DispatchLambda
import app.callbacks.SwitchLambda
import app.dispatch.PermissionUtils
import app.savedstate.DelegateStateProvider
import app.utils.ScreenUtils
import com.zackratos.ultimatebarx.ultimatebarx.navigationBar
import com.zackratos.ultimatebarx.ultimatebarx.statusBar

abstract class BaseComposeActivity : h_2() {
    /**
     * Visible window height in pixels; it is 0 until onCreate runs and is set again when the block
     * posted to the decor view runs.
     */
    var windowHeight: Int = 0
    val TAG: String
    val switchAction: SwitchLambda

    /** AppCompatActivity's delegate (AppCompatActivity is merged into this class). */
    val delegate: androidx.appcompat.app.AppCompatDelegate by lazy {
        androidx.appcompat.app.AppCompatDelegate.create(this, null)
    }

    init {
        // AppCompat saved-state provider and context-available listener
        g_2.b.c("androidx:appcompat", DelegateStateProvider(this))
        o(g(this))
        // Uses the runtime simple class name, so each subclass gets its own tag, e.g. a subclass
        // LoginActivity yields "LoginActivity".
        TAG = javaClass.simpleName
        s(U_2(2, false), PermissionUtils(this, 1))
        switchAction = SwitchLambda(6)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val rect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rect)
        ScreenUtils.toDp(rect.height())
        ScreenUtils.toDp(rect.width())
        // The height is refreshed from the visible display frame once the decor view is attached,
        // so areas the system covers are not included.
        windowHeight = rect.height()
        window.decorView.post {
            window.decorView.getWindowVisibleDisplayFrame(rect)
            windowHeight = rect.height()
        }
        s_2.a(this)
        statusBar(DispatchLambda(this, 1))
        navigationBar(SwitchLambda(7))
        // Runs last, so a subclass's content is built only after the bars are configured and
        // windowHeight holds its first value.
        initContent()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    abstract fun initContent()

    /**
     * Wraps the composable under key 1837473621 and forwards it to the f overload, so both entry
     * points share the ScreenContent wrapping.
     */
    open fun setContent(content: @androidx.compose.runtime.Composable () -> Unit) =
        setContent(androidx.compose.runtime.internal.composableLambdaInstance(1837473621, true, content) as f)

    open fun setContent(content: f) {
        val screenContent = ScreenContent(0, this, content)
        i_2.a(this, f(screenContent, 1837473621, true))
    }
}
