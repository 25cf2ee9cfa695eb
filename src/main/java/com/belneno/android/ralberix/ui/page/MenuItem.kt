package com.belneno.android.ralberix.ui.page

/** One entry of the home menu row (MenuList): its name and the small label under it. */
data class MenuItem(val name: String, val label: String)
