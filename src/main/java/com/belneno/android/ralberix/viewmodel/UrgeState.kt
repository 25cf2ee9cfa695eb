package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.entity.OrderUrgeStatus

/** The urge records kept in the local order-urge database (OrderListViewModel2.urgeState). */
data class UrgeState(val urgeStatusList: List<OrderUrgeStatus>)
