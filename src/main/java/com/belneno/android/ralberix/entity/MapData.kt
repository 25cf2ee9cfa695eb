/*
 * Serializable holder of one nullable key string, shaped like MapConfig.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class MapData(var key: String?) : Serializable
