/*
 * Turns a selection made on the merchant tab into a navigation call on the captured controller.
 */
package routes

import androidx.navigation.NavController
import com.alibaba.fastjson2.JSON
import com.belneno.android.ralberix.entity.ShopActivityQuota
import java.net.URLEncoder

/**
 * Navigation lambda of the merchant tab (HomeContentLambda 2 hands it to ShopManageScreen as
 * onNavigate); [kind] picks the branch. Kind 2: a shop handed on opens the "huodong/{storeJson}"
 * tab with that shop as URL-encoded JSON (as activity.MerchantPage does); other targets (the
 * add-shop screen's ActivityResult) navigate nowhere, since only the controller is captured.
 */
class NavigateAction(@JvmField val navController: NavController, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        if (target is ShopActivityQuota) {
            // Encoding lets the JSON fit in one route segment. For example, {"a":1} becomes
            // %7B%22a%22%3A1%7D, giving huodong/%7B%22a%22%3A1%7D, and a space becomes +.
            navController.navigate("huodong/" + URLEncoder.encode(JSON.toJSONString(target), "UTF-8"))
        }
    }
}
