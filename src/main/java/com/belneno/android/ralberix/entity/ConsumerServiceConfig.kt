/*
 * Serializable avatar and name pair, both nullable and mutable, set through the constructor.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class ConsumerServiceConfig(var avatar: String?, var name: String?) : Serializable
