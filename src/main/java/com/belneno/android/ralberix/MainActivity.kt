/*
 * Hosts the main tabbed screen and feeds it location, login and intent events. initContent loads
 * the system config and sets the Compose content. It then watches the session's user info so the
 * login observer runs for each non-null user. Finally it starts location or requests fine-location
 * permission, whose answer goes through MultiLambda with the location-settings launcher.
 * onLocationChanged hands the first successful fix to the hall list view model and stops updates,
 * and new intents reach the screen through sharedEventFlow.
 */
package com.belneno.android.ralberix

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.callbacks.ResultLauncherCallback
import app.callbacks2.MultiLambda
import app.compose.ScreenContent
import com.belneno.android.ralberix.activity.BaseActivity
import com.belneno.android.ralberix.entity.Userinfo
import com.belneno.android.ralberix.viewmodel.CouponViewModel
import com.belneno.android.ralberix.viewmodel.HallListViewModel
import com.belneno.android.ralberix.viewmodel.InviteRewardViewModel
import com.belneno.android.ralberix.viewmodel.LocationViewModel
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2
import com.belneno.android.ralberix.viewmodel.OrderViewModel
import com.belneno.android.ralberix.viewmodel.SettingViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The main screen: the four tabs of [HomeScreen] (home, coupons, promotion, mine), the location
 * updates that feed the home list, and the routes handed in through new intents.
 */
class MainActivity : BaseActivity(), TencentLocationListener {
    /**
     * viewModels() without "by" yields a Lazy holder, so callers read .value to get the view
     * model, unlike the delegated properties beside it.
     */
    val permissionViewModel = viewModels<OrderViewModel>()
    val homeViewModel: HallListViewModel by viewModels()
    val locationViewModel: CouponViewModel by viewModels()
    val activityViewModel: UserViewModel by viewModels()
    val listViewModel = viewModels<InviteRewardViewModel>()
    val baomingViewModel: OrderListViewModel2 by viewModels()
    val searchViewModel = viewModels<SettingViewModel>()
    /** The server configuration's view model (ConfigLoader, the sign-up rules). */
    val configViewModel: LocationViewModel by viewModels()

    /** The route last asked for from outside the tab graph. */
    val currentRoute: MutableState<String> = mutableStateOf("home")

    /** The intents that reach this activity while it runs; HomeScreen opens their "route" extra. */
    val sharedEventFlow = MutableStateFlow<Intent?>(null)

    /**
     * Built lazily from the application context on first access, not from the activity itself.
     */
    val locationManager: TencentLocationManager by lazy { TencentLocationManager.getInstance(applicationContext) }
    /**
     * A Lazy whose value comes from MainActivityAction(this, 0) on first read.
     */
    val lazyHandler = lazy(MainActivityAction(this, 0))
    val locationChannel = "location"
    val requestCode = 1001
    var startupFlag = false
    /**
     * Both fields change on every callback, success or error, and are used for logging and timing.
     */
    var locationUpdateCount = 0
    var lastLocationTime = 0L
    @JvmField
    var lastLocationRefreshTime = 0L

    /**
     * Registered in a property initializer so registration happens before the activity starts, as
     * the result API requires. The callback object is cast to the result callback type.
     */
    @Suppress("UNCHECKED_CAST")
    private val locationSettingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MainActivityLocationResultCallback(this, 0) as ActivityResultCallback<ActivityResult>
    )

    /**
     * When the user answers, MultiLambda mode 4 receives the grant flag along with this activity
     * and the settings launcher.
     */
    private val locationPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted -> MultiLambda(4, this, locationSettingsLauncher).invoke(granted) }

    /**
     * The steps run in order: config load, content, login watching, then the location path.
     */
    override fun initContent() {
        // The start's system-config load (ResultLauncherCallback kind 8): the settings the pages read.
        ResultLauncherCallback(configViewModel, 8).invoke()
        setContent {
            // Reading the state here recomposes the content on user changes. The effect restarts
            // only when the id changes, which includes null to an id at sign-in.
            val userInfo = UserSession.userInfoState.value
            LaunchedEffect(userInfo?.id) { UserInfoLaunchedEffect(userInfo, configViewModel, homeViewModel)(this) }
            // ScreenContent kind 1 draws the main screen for this activity.
            ScreenContent(1, this)
        }
        // The collector runs in lifecycleScope, so it stops when the activity is destroyed.
        lifecycleScope.launch {
            @Suppress("UNCHECKED_CAST")
            val userInfo = UserSession.userInfoState as State<Userinfo?>
            // snapshotFlow emits the current value first and then each distinct change. The
            // observer therefore runs once per distinct non-null user, including at startup when
            // someone is already signed in.
            snapshotFlow { userInfo.value }.collect { user ->
                if (user != null) MainActivityLoginObserver(this@MainActivity, 0).invoke(user)
            }
        }
        // If permission is already granted, location starts at once; otherwise the permission
        // dialog opens and startup continues in the launcher callback.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocation()
        } else {
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return the new intent. The state flow does not
        // emit a value equal to its current one, so the same Intent object sent again is not
        // delivered twice.
        setIntent(intent)
        sharedEventFlow.value = intent
    }

    /** Passed to HomeScreen as onNavigate: a route outside the tab graph. */
    fun updateTab(route: String) {
        // Writing the state recomposes everything that reads currentRoute.
        currentRoute.value = route
    }

    /** Continuous location updates with the foreground notification. */
    fun startLocation() {
        startLocationCoroutine()
    }

    /** One fresh location fix. */
    fun startSingleLocation() {
        singleLocationCoroutine()
    }

    /**
     * Called by the location manager for each fix or error.
     */
    override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
        locationUpdateCount++
        lastLocationTime = System.currentTimeMillis()
        Log.i(TAG, "onLocationChanged: error = $error, reason = $reason, count = $locationUpdateCount")
        // Only a successful fix with a location updates the list. Updates are then removed, so
        // continuous mode ends after the first good fix; errors leave updates running.
        if (error == TencentLocation.ERROR_OK && location != null) {
            lastLocationRefreshTime = lastLocationTime
            homeViewModel.onLocated(location)
            locationManager.removeUpdates(this)
        }
    }

    /**
     * Status changes are only logged.
     */
    override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
        Log.i(TAG, "onStatusUpdate: name = $name, status = $status, desc = $desc")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing updates here stops location callbacks into this activity once it is destroyed.
        locationManager.removeUpdates(this)
    }

    /**
     * lastLoadTime is static, so it is shared by every instance and survives the activity being
     * re-created within the process.
     */
    companion object {
        const val DEFAULT_FLAG = 0

        /** When the home list last loaded (HallListViewModel sets it). */
        @JvmField
        var lastLoadTime = 0L
    }
}
