/*
 * Holds form values as Compose snapshot state, so composables that read any field recompose when
 * it changes.
 */
package com.belneno.android.ralberix.entity

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf

class CustomFangAn : AcitivtyFangAn() {

    /**
     * mutableStateListOf makes adding and removing entries observable, not only replacing the
     * list.
     */
    var typeList = mutableStateListOf<String>()

    /**
     * Amounts are held as text, so callers must parse them before doing arithmetic.
     */
    var tuWenShifuMoney = mutableStateOf("")
    var noTWShifuMoney = mutableStateOf("")

    var tuWenShifuFanliMoney = mutableStateOf("")
    var noTWShifuFanliMoney = mutableStateOf("")


    var tuWenHdMinge = mutableStateOf("")
    var noTuWenHdMinge = mutableStateOf("")

    var startDate = mutableStateOf("")
    var endDate = mutableStateOf("")

    var startTime = mutableStateOf("")
    var endTime = mutableStateOf("")

    var dayXiaoHao = mutableStateOf("")
    /**
     * Unlike the other fields, totalMoney starts as the text "0.0".
     */
    var totalMoney = mutableStateOf("0.0")

}
