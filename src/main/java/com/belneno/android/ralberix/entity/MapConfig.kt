/*
 * Serializable wrapper around one nullable key string.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class MapConfig(var key: String?) : Serializable
