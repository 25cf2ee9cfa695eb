/*
 * Holds one composable lambda per list item type, so callers can pass a renderer as a value. The
 * two reward types map their fields onto InfoRow, while orders and withdrawals delegate to their
 * own item composables. @JvmField exposes each lambda as a static field with no getter.
 */
package com.belneno.android.ralberix.ui.profit

import androidx.compose.runtime.Composable
import com.belneno.android.ralberix.entity.FriendReward
import com.belneno.android.ralberix.entity.Order
import com.belneno.android.ralberix.entity.ShopReward
import com.belneno.android.ralberix.entity.WithDrawOrderBean
import util.formatMoney

// 各类列表项的内容渲染
object RewardItemRenderer {
    /**
     * A null avatar, nickname or time becomes an empty string; totalReward is shown through
     * formatMoney.
     */
    @JvmField val FRIEND_REWARD: @Composable (FriendReward) -> Unit = { friendReward ->
        InfoRow(
            headIcon = friendReward.friendAvatar ?: "",
            name = friendReward.friendNickName ?: "",
            subInfo = friendReward.createdTime ?: "",
            money = friendReward.totalReward.formatMoney(),
        )
    }

    /**
     * Same mapping as FRIEND_REWARD, with the shop's avatar and name in place of the friend's.
     */
    @JvmField val SHOP_REWARD: @Composable (ShopReward) -> Unit = { shopReward ->
        InfoRow(
            headIcon = shopReward.shopAvatar ?: "",
            name = shopReward.shopName ?: "",
            subInfo = shopReward.createdTime ?: "",
            money = shopReward.totalReward.formatMoney(),
        )
    }

    /**
     * Passes the whole Order on to OrderItem without mapping fields here.
     */
    @JvmField val ORDER_REWARD: @Composable (Order) -> Unit = { order ->
        OrderItem(order = order)
    }

    @JvmField val WITHDRAW_REWARD: @Composable (WithDrawOrderBean) -> Unit = { withDrawOrderBean ->
        WithDrawOrderItem(withDrawOrderBean = withDrawOrderBean)
    }
}
