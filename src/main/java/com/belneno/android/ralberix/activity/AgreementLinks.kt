/*
 * Opens each agreement page by building NavigationAction2 with the given context and a page kind
 * and running it at once. The kind alone chooses the page.
 */
package com.belneno.android.ralberix.activity

import android.content.Context

// The agreement links of the login form (LoginFormContent): each opens its page in the web view,
// as NavigationAction2 does for them (1 the privacy policy, 2 the user agreement).

/** Opens the user registration agreement. */
fun openUserAgreement(context: Context) {
    NavigationAction2(context, 2).invoke()
}

/** Opens the privacy policy. */
fun openPrivacyPolicy(context: Context) {
    NavigationAction2(context, 1).invoke()
}
