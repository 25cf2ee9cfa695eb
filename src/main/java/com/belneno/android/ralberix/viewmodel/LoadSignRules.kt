/*
 * Fetches the sign_notes rule text and stores a cleaned copy in Prefs under the baomingRule key.
 * It runs as a suspend lambda through invoke.
 */
package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.entity.RuleText
import prefs.Prefs
import util.dataOf
import util.logD

class LoadSignRules(
    private val viewModel: LocationViewModel,
) : suspend () -> Unit {
    /** The compiled call passes the completion continuation (null) as a last argument. */
    constructor(viewModel: LocationViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke() = run()


    suspend fun run() {
        val ret = viewModel.api.getRuleText("sign_notes")
        val ruleText = ret.dataOf<RuleText>()
        logD("----raw ruleText is ${ruleText.ruleText}")
        // A null ruleText writes nothing, so any value stored earlier stays.
        ruleText.ruleText?.apply {
            // The replacements remove literal two-character escapes such as backslash followed by
            // n, not real line breaks, and turn backslash-quote into a plain quote. For example,
            // a, backslash, n, b is stored as ab.
            Prefs.put(
                BAOMING_RULE,
                this
                    .replace("\\r", "")
                    .replace("\\n", "")
                    .replace("\\t", "")
                    .replace("\\\"", "\"")
            )
        }
    }

    companion object {
        private const val BAOMING_RULE = "baomingRule"
    }
}
