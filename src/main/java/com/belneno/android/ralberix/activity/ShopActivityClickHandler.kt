/*
 * Reacts to a tap on a shop's activity entry according to the entry's hall button status. Status 1
 * opens the activity detail screen, status 2 shows a toast, and any other status does nothing. The
 * kind given at construction is stored but never read.
 */
package com.belneno.android.ralberix.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.belneno.android.ralberix.entity.ShopActivity
import com.belneno.android.ralberix.entity.ShopInfo
import app.util.AppContextHolder

// Both kinds handle the click the same way.
class ShopActivityClickHandler(private val context: Context, private val kind: Int) :
    Function2<ShopInfo, ShopActivity, Unit> {

    override fun invoke(shopInfo: ShopInfo, shopActivity: ShopActivity) {

        // A missing hallBtn or btnStats falls back to 3, which is a no-op.
        val btnStats = shopActivity.hallBtn?.btnStats ?: 3
        when (btnStats) {
            1 -> {
                val bundle = Bundle()
                // The detail screen gets the activity id, rebate type, platform and shop id as
                // string extras from the entry and its shop.
                bundle.putString("activityId", shopActivity.activityId)
                bundle.putString("rebateType", shopInfo.shopActivityRebateType)
                bundle.putString("plateForm", shopInfo.platformType)
                bundle.putString("shopId", shopInfo.shopId)
                val intent = Intent(context, HuoDongDetailActivity::class.java)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }

            2 -> {
                // The toast uses the application context rather than the constructor's context,
                // and shows the button's tip text, or a fixed message when titleTips is null.
                Toast.makeText(
                    AppContextHolder.getApp(),
                    shopActivity.hallBtn?.titleTips ?: "报名达到上限",
                    Toast.LENGTH_SHORT
                ).show()
            }

            3 -> {
                // 不做处理
            }

            else -> {
                // 不做处理
            }
        }
    }
}
