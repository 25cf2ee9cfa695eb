/*
 * Carries the same four nullable fields as OssConfig, but as a separate Serializable type.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class OssData(var appUploadUrl: String?,
              var bucketName: String?,
              var imgBaseUrl: String?,
              var uploadUrl: String?) : Serializable
