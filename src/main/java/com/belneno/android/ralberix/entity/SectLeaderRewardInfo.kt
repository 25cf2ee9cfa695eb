/*
 * Holds sect-leader reward texts as plain strings and turns the rule field, which carries a JSON
 * array, into a list of strings on demand.
 */
package com.belneno.android.ralberix.entity

import app.util.AppLog
import com.alibaba.fastjson2.JSON
import java.io.Serializable

class SectLeaderRewardInfo : Serializable {
    var sectLeaderWithdrawalMoney: String = ""
    var sectLeaderFreshTaskMoney: String = ""
    var sectLeaderRewardRule: String = ""
    var sectLeaderRewardRuleTips: String = ""
    var sectLeaderCurrentRewardTips: String = ""
    var sectLeaderPolicy: String = ""
    /**
     * Parses sectLeaderRewardRule on each call and logs the size and contents, so ["a","b"] gives
     * two items; malformed JSON is not caught here and reaches the caller.
     */
    fun parseRewardRuleList(): List<String> {
        // Fastjson2 returns null for an empty string, which is read as no rules.
        val list = JSON.parseArray(sectLeaderRewardRule, String::class.java) ?: emptyList()
        AppLog.w("----rewardRuleList size is " + list.size + " is " + list)
        return list
    }

    var rewardRuleList: List<String>? = null
    /**
     * Includes every field except rewardRuleList.
     */
    override fun toString(): String {
        return "SectLeaderRewardInfo(sectLeaderWithdrawalMoney='$sectLeaderWithdrawalMoney', sectLeaderFreshTaskMoney='$sectLeaderFreshTaskMoney', sectLeaderRewardRule='$sectLeaderRewardRule', sectLeaderRewardRuleTips='$sectLeaderRewardRuleTips', sectLeaderPolicy='$sectLeaderPolicy', luckyMoneyImgUrl='$luckyMoneyImgUrl', sectLeaderCurrentRewardTips='$sectLeaderCurrentRewardTips')"
    }

    var luckyMoneyImgUrl: String? = null
}
