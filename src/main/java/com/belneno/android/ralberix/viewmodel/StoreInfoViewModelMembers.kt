/*
 * Extension actions for the shop-management page over StoreInfoViewModel. Edits replace the
 * storeInfo value with a modified copy, and requests run inside the view model's launch;
 * updateShopName sets the new name before its save starts.
 */
package com.belneno.android.ralberix.viewmodel

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResult
import com.belneno.android.ralberix.entity.CurrentLocation
import com.google.gson.Gson

// StoreInfoViewModel's actions under the names the shop-management page (ShopManage2Activity)
// calls them by; each runs the first-commit request it names (StoreInfoLoader, LoadStoreCategories,
// StoreInfoModifySuspend, StoreDeleteTask).

/** Loads the shop's info, then the category and meal-time lists that name its fields. */
fun StoreInfoViewModel.loadShopInfo(shopId: Int?) {
    launch({
        // The categories load only after the info load returns, within the same launch, so an
        // exception in the first load skips the second.
        StoreInfoLoader(this, shopId).invoke()
        LoadStoreCategories(this).run()
    }, {})
}

/** The location picker's answer ("selected_location", a CurrentLocation JSON) becomes the shop's address. */
fun StoreInfoViewModel.onAddressResult(result: ActivityResult) {
    if (result.resultCode != Activity.RESULT_OK) return
    val json = result.data?.getStringExtra("selected_location") ?: return
    val location = try {
        Gson().fromJson(json, CurrentLocation::class.java)
    } catch (e: Exception) {
        e.printStackTrace()
        // Unparsable JSON is printed and then treated like a missing answer, which leaves the
        // address unchanged.
        null
    } ?: return
    val info = getStoreInfo() ?: return
    storeInfo.value = info.copy(address = location.name, lat = location.latitude, lon = location.longitude)
}

/** Renames the shop and saves the change. */
fun StoreInfoViewModel.updateShopName(context: Context, name: String) {
    val info = getStoreInfo() ?: return
    storeInfo.value = info.copy(name = name)
    launch({ StoreInfoModifySuspend(this, {}).invoke() }, {})
}

/** Picks the shop category by its shown name. */
fun StoreInfoViewModel.selectCategory(name: String) {
    // Matched by shown name against the loaded list; the first match wins, and a null list gives
    // no match.
    val category = getMtAndSc()?.shopCategoryVOList?.firstOrNull { it.name.toString() == name }
    // keyword holds the shown name even when no category matches or no shop is loaded, because it
    // is set before those checks.
    keyword.value = name
    val info = getStoreInfo() ?: return
    if (category != null) storeInfo.value = info.copy(shopCategorySystemId = category.id)
}

/** Picks the meal time by its shown (Chinese) name. */
fun StoreInfoViewModel.selectMealTime(name: String) {
    val mealTime = getMtAndSc()?.shopMealTimeListVO?.firstOrNull { it.chineseName.toString() == name }
    // The meal-time name goes into the phone state, set before the checks just as keyword is in
    // selectCategory.
    phone.value = name
    val info = getStoreInfo() ?: return
    if (mealTime != null) storeInfo.value = info.copy(mealTime = mealTime.mealName)
}

/** Deletes the shop; the page closes on success. */
fun StoreInfoViewModel.deleteShop(context: Context) {
    launch({ StoreDeleteTask(this) { (context as? Activity)?.finish() }.run() }, {})
}

/** Saves the shop's info; [onMessage] gets the answer to show. */
fun StoreInfoViewModel.saveShopInfo(context: Context, onMessage: (String) -> Unit) {
    launch({ StoreInfoModifySuspend(this) { onMessage("保存成功") }.invoke() }, { e -> onMessage(e.message ?: "") })
}
