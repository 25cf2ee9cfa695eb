/*
 * Serializable holder of four nullable upload settings: two upload URLs, a bucket name and an
 * image base URL.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class OssConfig(var appUploadUrl: String?,
                var bucketName: String?,
                var imgBaseUrl: String?,
                var uploadUrl: String?) : Serializable
