package com.belneno.android.ralberix.ui.page

/** A hall item's express-delivery coupon (HomeContent leaves it unset), beside VipExpressCouponData. */
class ExpressCouponData
