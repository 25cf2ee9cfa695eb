package com.belneno.android.ralberix.activity

import androidx.activity.ComponentActivity

/**
 * Declares no behaviour of its own beyond ComponentActivity.
 */
class AddShopActivity: ComponentActivity()
