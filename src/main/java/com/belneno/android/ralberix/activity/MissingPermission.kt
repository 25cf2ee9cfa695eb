package com.belneno.android.ralberix.activity

/** A runtime permission the screen needs and does not hold (LocationActivity's permissionError). */
class MissingPermission(val permission: String)
