package com.belneno.android.ralberix.entity

import java.io.Serializable

/** Base of the backend's data records (parsed by fastjson2, passed in intents). */
open class BaseEntity : Serializable
