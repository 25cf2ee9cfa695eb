/*
 * Serializable mutable record of one newcomer benefit task, with reward money, target and status.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class NewerBenefit : Serializable {
    var id: Int = 0
    var title: String? = null
    var taskExplain: String? = null
    var money: Double = 0.0
    var targetType: Int = 0
    var targetValue: String? = null
    var status: Int = 0

    /**
     * Prints all seven fields in declaration order for logging.
     */
    override fun toString(): String {
        return "TaskEntity(id=$id, title=$title, taskExplain=$taskExplain, money=$money, targetType=$targetType, targetValue=$targetValue, status=$status)"
    }
}
