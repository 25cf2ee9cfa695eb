package com.belneno.android.ralberix.viewmodel

import android.graphics.Bitmap

/** PhoneLoginViewModel's result: the image captcha last loaded (null before the first load). */
data class PhoneLoginState(val bitmap: Bitmap?)

/** The state LoadCaptchaAction publishes: the decoded captcha image. */
typealias BitmapState = PhoneLoginState
