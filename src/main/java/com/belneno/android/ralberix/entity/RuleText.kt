/*
 * Serializable holder for one nullable ruleText string, null until assigned.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class RuleText : Serializable {
  var ruleText: String? = null
}
