/*
 * Holds the editing state for publishing one store's plans across three slots: three CustomFangAn
 * plans, the list of checked platform keys, and a StoresState flow. The flow carries the current
 * store, which platforms it has and which are selected, paging flags, and references to the three
 * plans. selectStore runs changeSelectedShop, which marks the store's platforms and copies its
 * hours, then fillFromActivity, which copies a template into all plans and pushes them into the
 * flow. applyFangAn instead swaps a caller's plan into each present slot. Before publishing,
 * validateInputs runs validatePlan on each present and selected slot, which shows a toast for the
 * first failing field and clamps the daily limit in place.
 */
package com.belneno.android.ralberix.viewmodel

import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import com.belneno.android.ralberix.entity.AcitivtyFangAn
import com.belneno.android.ralberix.entity.CustomFangAn
import com.belneno.android.ralberix.entity.PlateFormInfo
import com.belneno.android.ralberix.entity.PlateformStore
import kotlin.collections.A_2
import kotlin.collections.p_2
import kotlin.math.min
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import prefs.PrefsUtil
import state.LoadState
import util.AppContext
import util.LogUtil2

/**
 * Each plan lives in its own MutableState holder, and firstPlan, secondPlan and thirdPlan read
 * that holder on every access. So once applyFangAn replaces a holder's value, every later fill,
 * type toggle and validation works on the new object.
 */
class DiscountPlanViewModel : ApiViewModel() {
    var fangAnType: String? = null
    /**
     * This slot feeds meituanFangan in the flow; the next two feed jdFangan and eleFangan.
     */
    private val _firstPlan: MutableState<CustomFangAn> = mutableStateOf(CustomFangAn())
    private val _secondPlan: MutableState<CustomFangAn> = mutableStateOf(CustomFangAn())
    private val _thirdPlan: MutableState<CustomFangAn> = mutableStateOf(CustomFangAn())
    /**
     * Reads the holder each time, so it follows any replacement made by applyFangAn.
     */
    val thirdPlan: CustomFangAn
        get() = _thirdPlan.value
    /**
     * Template list; null means nothing is loaded yet, which requestPage reports as a failure and
     * selectStore treats like an empty list.
     */
    val _selectedShopList: MutableState<List<AcitivtyFangAn>?> = mutableStateOf(null)
    /**
     * This property's getter compiles to getSelectedShopList() on the JVM, which is why the
     * function below needs a different JVM name to avoid a signature clash.
     */
    val selectedShopList: List<AcitivtyFangAn>?
        get() = _selectedShopList.value
    /** The loaded plan templates, as the store and template loaders read them. */
    @JvmName("selectedShopListValue")
    fun getSelectedShopList(): List<AcitivtyFangAn>? = _selectedShopList.value
    /**
     * Read once when the view model is built: a missing preference, or a missing preferences
     * object, gives "0" and so 0f; stored text that does not parse as a float makes construction
     * throw. validatePlan compares both paid fields against it.
     */
    private val _minActivityMoney: Float =
        (PrefsUtil.sharedPreferences?.getString("activity_pub_minMoney", "0") ?: "0".toString()).toFloat()
    /**
     * Same rule as above for the rebate minimum, which both rebate fields are compared against.
     */
    private val _minRebateMoney: Float =
        (PrefsUtil.sharedPreferences?.getString("minRebateMoney", "0") ?: "0".toString()).toFloat()
    /**
     * Platform keys currently checked, kept free of duplicates by the remove-then-add idiom;
     * changeSelectedShop clears and refills it, and selectedPlatforms hands out this same live
     * list.
     */
    val selectedTypes = mutableStateListOf<String>()
    val secondPlan: CustomFangAn
        get() = _secondPlan.value
    val firstPlan: CustomFangAn
        get() = _firstPlan.value
    /** The plan PlanDetailDialog shows (the first plan's state, read inside its composition). */
    val activityPlanData: androidx.compose.runtime.State<CustomFangAn?> get() = _firstPlan

    /**
     * Initialised before the init block runs, so its three plan fields hold the very objects init
     * then fills; pageIndex 1 and hasMore true let the first loadData call pass its guard.
     */
    private val _uiState = MutableStateFlow(
        StoresState(
            currentStore = null,
            loadState = LoadState.IDLE,
            hasMore = true,
            pageIndex = 1,
            isLoading = false,
            hasMeituan = false,
            hasJd = false,
            hasEle = false,
            meituanSelected = false,
            jdSelected = false,
            eleSelected = false,
            meituanFangan = firstPlan,
            jdFangan = secondPlan,
            eleFangan = thirdPlan
        )
    )
    @JvmField val uiStateFlow: StateFlow<StoresState> = _uiState.asStateFlow()
    /** The same state, as the publish request reads it. */
    val uiState: MutableStateFlow<StoresState> get() = _uiState

    /**
     * Gives every plan the same start: typeList holding only IMG_TEXT_EVALUATE, empty text for
     * every amount, count, time and end date, and startDate from p_2.n(0). fillFromActivity and
     * validatePlan read and write .value on these states, so they are created here up front.
     */
    init {
        firstPlan.typeList = mutableStateListOf<String>("IMG_TEXT_EVALUATE")
        firstPlan.tuWenShifuMoney = mutableStateOf("")
        firstPlan.noTWShifuMoney = mutableStateOf("")
        firstPlan.tuWenShifuFanliMoney = mutableStateOf("")
        firstPlan.noTWShifuFanliMoney = mutableStateOf("")
        firstPlan.tuWenHdMinge = mutableStateOf("")
        firstPlan.noTuWenHdMinge = mutableStateOf("")
        firstPlan.startDate = mutableStateOf(p_2.n(0))
        firstPlan.endDate = mutableStateOf("")
        firstPlan.startTime = mutableStateOf("")
        firstPlan.endTime = mutableStateOf("")
        firstPlan.dayXiaoHao = mutableStateOf("")
        firstPlan.totalMoney = mutableStateOf("")

        secondPlan.typeList = mutableStateListOf<String>("IMG_TEXT_EVALUATE")
        secondPlan.tuWenShifuMoney = mutableStateOf("")
        secondPlan.noTWShifuMoney = mutableStateOf("")
        secondPlan.tuWenShifuFanliMoney = mutableStateOf("")
        secondPlan.noTWShifuFanliMoney = mutableStateOf("")
        secondPlan.tuWenHdMinge = mutableStateOf("")
        secondPlan.noTuWenHdMinge = mutableStateOf("")
        secondPlan.startDate = mutableStateOf(p_2.n(0))
        secondPlan.endDate = mutableStateOf("")
        secondPlan.startTime = mutableStateOf("")
        secondPlan.endTime = mutableStateOf("")
        secondPlan.dayXiaoHao = mutableStateOf("")
        secondPlan.totalMoney = mutableStateOf("")

        thirdPlan.typeList = mutableStateListOf<String>("IMG_TEXT_EVALUATE")
        thirdPlan.tuWenShifuMoney = mutableStateOf("")
        thirdPlan.noTWShifuMoney = mutableStateOf("")
        thirdPlan.tuWenShifuFanliMoney = mutableStateOf("")
        thirdPlan.noTWShifuFanliMoney = mutableStateOf("")
        thirdPlan.tuWenHdMinge = mutableStateOf("")
        thirdPlan.noTuWenHdMinge = mutableStateOf("")
        thirdPlan.startDate = mutableStateOf(p_2.n(0))
        thirdPlan.endDate = mutableStateOf("")
        thirdPlan.startTime = mutableStateOf("")
        thirdPlan.endTime = mutableStateOf("")
        thirdPlan.dayXiaoHao = mutableStateOf("")
        thirdPlan.totalMoney = mutableStateOf("")
    }

    /**
     * Hands back the whole loaded template list through success, with no slicing by page, so every
     * page gets the same list. With no list yet, it calls failure with the requested page and a
     * null message.
     */
    fun requestPage(page: Int, failure: (Int, String?) -> Unit, success: (List<AcitivtyFangAn>) -> Unit) {
        launch({
            val stores = selectedShopList
            if (stores != null) success(stores) else failure(page, null)
        }, {})
    }


    /**
     * Returns paging to its start, DEFAULT_INDEX + 1 = 1, with hasMore true and IDLE, so the next
     * loadData passes its guard; the other state fields are kept.
     */
    fun resetLoadState() {
        _uiState.update { current ->
            current.copy(
                loadState = LoadState.IDLE,
                hasMore = true,
                pageIndex = DEFAULT_INDEX + 1,
            )
        }
    }

    /** [validateInputs] under the name the hand-publish button (DispatchAction 7) calls. */
    fun validate(): Boolean = validateInputs()

    /**
     * A slot is checked only when the store has that platform and it is selected; other slots
     * count as valid. All three values are computed before the final &&, so each failing slot
     * shows its toast and cancels the one before. The toast left on screen is the last failing
     * one, in the order meituanFangan, eleFangan, jdFangan.
     */
    fun validateInputs(): Boolean {
        val menu1 = if (_uiState.value.hasMeituan && _uiState.value.meituanSelected == true)
            validatePlan("", _uiState.value.meituanFangan) else true
        val menu2 = if (_uiState.value.hasEle && _uiState.value.eleSelected == true)
            validatePlan("", _uiState.value.eleFangan) else true
        val menu3 = if (_uiState.value.hasJd && _uiState.value.jdSelected == true)
            validatePlan("", _uiState.value.jdFangan) else true
        return menu1 && menu2 && menu3
    }

    /**
     * Java sees this as setTypeSelected. It adds or removes a feedback type on the plan chosen by
     * fangAnType. Then it republishes all three plans, even when fangAnType matches no branch and
     * no list changed.
     */
    @JvmName("setTypeSelected")
    fun changeFangAnType(fangAnType: String, type: String, checked: Boolean) {
        LogUtil2.w("-------changeFangAnType is $fangAnType and $type and $checked")
        when (fangAnType) {
            "" -> {
                val tempList = firstPlan.typeList
                // Removing before adding keeps one copy and moves the type to the end. Checking
                // ONLY_DINE on [IMG_TEXT_EVALUATE] gives [IMG_TEXT_EVALUATE, ONLY_DINE]; checking
                // IMG_TEXT_EVALUATE again then gives [ONLY_DINE, IMG_TEXT_EVALUATE].
                if (checked) {
                    tempList?.remove(type)
                    tempList?.add(type)
                } else {
                    tempList?.remove(type)
                }
                // tempList is the plan's own list, so the edit is already in place; this writes
                // back the same instance.
                firstPlan.typeList = tempList
            }

            "" -> {
                val tempList = secondPlan.typeList
                if (checked) {
                    tempList?.remove(type)
                    tempList?.add(type)
                } else {
                    tempList?.remove(type)
                }
                secondPlan.typeList = tempList
            }

            "" -> {
                val tempList = thirdPlan.typeList
                if (checked) {
                    tempList?.remove(type)
                    tempList?.add(type)
                } else {
                    tempList?.remove(type)
                }
                thirdPlan.typeList = tempList
            }
        }
        // Copies the current plan objects into the flow so collectors read the plans holding the
        // edited list.
        _uiState.update { current ->
            current.copy(
                meituanFangan = firstPlan,
                jdFangan = secondPlan,
                eleFangan = thirdPlan
            )
        }
    }


    /**
     * Keeps selectedTypes and the matching selected flag of the flow in step. The list changes for
     * any type; a flag changes only when type matches one of the when keys.
     */
    fun updateTypeSelection(type: String, checked: Boolean) {
        // 更新选中类型列表
        if (checked) {
            selectedTypes.remove(type)
            selectedTypes.add(type)
        } else {
            selectedTypes.remove(type)
        }

        // 根据 type 更新可用性状态
        when (type) {
            "" -> _uiState.update {
                it.copy(meituanSelected = checked)
            }

            "" -> _uiState.update {
                it.copy(jdSelected = checked)
            }

            "" -> _uiState.update {
                it.copy(eleSelected = checked)
            }
        }

    }

    /**
     * Rebuilds the platform selection from scratch for a new store. It clears selectedTypes and
     * finds which platforms appear in shop.valueList, where a null list counts as none. For each
     * platform present it adds its key and copies that platform's opening hours into the matching
     * plan.
     */
    fun changeSelectedShop(shop: PlateformStore) {
        selectedTypes.clear()
        LogUtil2.w("-------changeSelectedShop is ${shop.name} and ${shop.valueList?.size}")
        var hasMeituan = shop.valueList?.any { it?.platformType == "" } ?: false
        var hasJd = shop.valueList?.any { it?.platformType == "" } ?: false
        var hasEle = shop.valueList?.any { it?.platformType == "" } ?: false


        if (hasMeituan) {
            // For example, a businessTime of ["09:00-21:00"] loses its [" and "] wrappers and
            // splits on - into 09:00 and 21:00.
            val timeStr =
                shop.valueList?.firstOrNull { it?.platformType == "" }?.businessTime
            val time = timeStr?.replace("[\"", "")?.replace("\"]", "")?.split("-")
            LogUtil2.w("--changeSelectedShop---time is ${time} businessTime is $timeStr")
            selectedTypes.remove("")
            selectedTypes.add("")
            time?.apply {
                // Only exactly two parts are used: text with no dash or with extra dashes leaves
                // the plan's times as they were. Here fresh state objects are assigned rather than
                // .value being written.
                if (size == 2) {
                    firstPlan.startTime = mutableStateOf(time[0])
                    firstPlan.endTime = mutableStateOf(time[1])
                }
            }
        }
        // Same parsing for the next platform key, with the hours landing in thirdPlan, the
        // eleFangan slot.
        if (hasEle) {
            val timeStr =
                shop.valueList?.firstOrNull { it?.platformType == "" }?.businessTime
            val time = timeStr?.replace("[\"", "")?.replace("\"]", "")?.split("-")
            LogUtil2.w("--changeSelectedShop---time is ${time} businessTime is $timeStr")
            selectedTypes.remove("")
            selectedTypes.add("")
            time?.apply {
                if (size == 2) {
                    thirdPlan.startTime = mutableStateOf(time[0])
                    thirdPlan.endTime = mutableStateOf(time[1])
                }
            }
        }
        // Same parsing again, with the hours landing in secondPlan, the jdFangan slot.
        if (hasJd) {
            val timeStr =
                shop.valueList?.firstOrNull { it?.platformType == "" }?.businessTime
            val time = timeStr?.replace("[\"", "")?.replace("\"]", "")?.split("-")
            LogUtil2.w("--changeSelectedShop---time is ${time} businessTime is $timeStr")
            selectedTypes.remove("")
            selectedTypes.add("")
            time?.apply {
                if (size == 2) {
                    secondPlan.startTime = mutableStateOf(time[0])
                    secondPlan.endTime = mutableStateOf(time[1])
                }
            }
        }


        // Each selected flag gets the same value as its has flag, so every platform the store has
        // starts selected and a platform it lacks is never left selected.
        _uiState.update { current ->
            current.copy(
                currentStore = shop,
                hasMeituan = hasMeituan,
                hasEle = hasEle,
                hasJd = hasJd,
                meituanSelected = hasMeituan,
                jdSelected = hasJd,
                eleSelected = hasEle,
                meituanFangan = firstPlan,
                jdFangan = secondPlan,
                eleFangan = thirdPlan,
            )
        }
    }

    // 加载数据
    fun loadData(isRefresh: Boolean) {
        // Drops the call while a load is running or once hasMore is false; isRefresh does not
        // bypass this guard, but resetLoadState clears both conditions.
        if (_uiState.value.loadState == LoadState.LOADING || !_uiState.value.hasMore) {
            // 已加载中或者没有更多数据，不重复请求
            return
        }
        // A refresh asks for page 1; otherwise the next page, e.g. pageIndex 3 gives 4.
        val pageToRequest = if (isRefresh) 1 else _uiState.value.pageIndex + 1

        // 修改状态为加载中
        _uiState.update { current ->
            current.copy(
                loadState = LoadState.LOADING,
            )
        }

        // Of the two blocks given to launch, the first records pageToRequest as the new pageIndex.
        // The second only returns to IDLE, so pageIndex stays and the next non-refresh call asks
        // for the same page again.
        launch({
            _uiState.update { current ->
                current.copy(loadState = LoadState.IDLE, pageIndex = pageToRequest)
            }
        }, {
            _uiState.update { current ->
                current.copy(loadState = LoadState.IDLE)
            }
        })
    }

    /**
     * Copies one template into all three plans, whatever platforms the store has, writing .value
     * on the existing states, then republishes the plans with store as currentStore. Only the
     * image-text fields, times, dates and daily limit are set; the noTW fields keep their values.
     * Example: times 10:00-22:00, days 7, everydayInventory 5 give start 10:00, end 22:00,
     * dayXiaoHao 5, tuWenHdMinge 35.
     */
    fun fillFromActivity(acitivtyFangAn: AcitivtyFangAn, store: PlateformStore) {
        LogUtil2.w("activityFangAn is ${acitivtyFangAn.times}")
        // A null times leaves both times empty. A single part leaves the end empty, and any parts
        // after the second are ignored.
        val time = acitivtyFangAn.times?.split("-")
        firstPlan.tuWenShifuMoney.value = "${acitivtyFangAn.requireMoney}"
        secondPlan.tuWenShifuMoney.value = "${acitivtyFangAn.requireMoney}"
        thirdPlan.tuWenShifuMoney.value = "${acitivtyFangAn.requireMoney}"
        firstPlan.tuWenShifuFanliMoney.value = "${acitivtyFangAn.rebateMoney}"
        secondPlan.tuWenShifuFanliMoney.value = "${acitivtyFangAn.rebateMoney}"
        thirdPlan.tuWenShifuFanliMoney.value = "${acitivtyFangAn.rebateMoney}"

        firstPlan.startTime.value = time?.getOrNull(0) ?: ""
        secondPlan.startTime.value = time?.getOrNull(0) ?: ""
        thirdPlan.startTime.value = time?.getOrNull(0) ?: ""
        firstPlan.endTime.value = time?.getOrNull(1) ?: ""
        secondPlan.endTime.value = time?.getOrNull(1) ?: ""
        thirdPlan.endTime.value = time?.getOrNull(1) ?: ""

        firstPlan.startDate.value = p_2.n(0)
        secondPlan.startDate.value = p_2.n(0)
        thirdPlan.startDate.value = p_2.n(0)
        // With days missing, endDate gets the same p_2.n(0) value as startDate.
        firstPlan.endDate.value = p_2.n(acitivtyFangAn.days ?: 0)
        secondPlan.endDate.value = p_2.n(acitivtyFangAn.days ?: 0)
        thirdPlan.endDate.value = p_2.n(acitivtyFangAn.days ?: 0)

        // A missing everydayInventory leaves dayXiaoHao empty, which validatePlan later fills from
        // the feedback counts.
        firstPlan.dayXiaoHao.value = "${acitivtyFangAn.everydayInventory ?: ""}"
        secondPlan.dayXiaoHao.value = "${acitivtyFangAn.everydayInventory ?: ""}"
        thirdPlan.dayXiaoHao.value = "${acitivtyFangAn.everydayInventory ?: ""}"

        // The count is days × everydayInventory, so 7 and 5 give 35. A missing inventory counts as
        // 0 and gives 0, which fails validatePlan's above-zero check; missing days gives empty
        // text.
        firstPlan.tuWenHdMinge.value = "${acitivtyFangAn.days?.times(acitivtyFangAn.everydayInventory ?: 0) ?: ""}"
        secondPlan.tuWenHdMinge.value = "${acitivtyFangAn.days?.times(acitivtyFangAn.everydayInventory ?: 0) ?: ""}"
        thirdPlan.tuWenHdMinge.value = "${acitivtyFangAn.days?.times(acitivtyFangAn.everydayInventory ?: 0) ?: ""}"
        // 更新所有平台方案，确保UI响应状态变化
        _uiState.update { current ->
            current.copy(
                currentStore = store,
                meituanFangan = firstPlan,
                jdFangan = secondPlan,
                eleFangan = thirdPlan
            )
        }
    }

    /**
     * Checks one plan in a fixed order: dates, times, the fields of each type in typeList, then
     * the daily limit. It stops at the first problem, shows the message with statusString in front
     * as a short toast, and returns false. It may rewrite dayXiaoHao on the way, so even a passing
     * call can change the plan.
     */
    fun validatePlan(statusString: String, meituanFangan: CustomFangAn): Boolean {
        if (meituanFangan.startDate.value.isEmpty() || meituanFangan.endDate.value.isEmpty()) {
            // Cancelling the toast held in A_2.d before storing and showing the new one keeps a
            // single message on screen when checks fail in quick succession.
            A_2.d?.cancel()
            A_2.d = Toast.makeText(AppContext.get(),"${statusString}活动日期不能为空",Toast.LENGTH_SHORT)
            A_2.d?.show()
            return false
        }
        if (meituanFangan.startTime.value.isEmpty() || meituanFangan.endTime.value.isEmpty()) {
            A_2.d?.cancel()
            A_2.d = Toast.makeText(AppContext.get(),"${statusString}活动时间不能为空",Toast.LENGTH_SHORT)
            A_2.d?.show()
            return false
        }
        println("meituanFangan.tuWenHdMinge.value = ${meituanFangan.tuWenHdMinge.value},meituanFangan.noTuWenHdMinge.value = ${meituanFangan.noTuWenHdMinge.value}")
        // Each emptiness check runs before the matching toFloat or toInt, so those calls never see
        // empty text. Other non-numeric text, such as 12a, throws from them rather than returning
        // false.
        if (meituanFangan.typeList.contains("IMG_TEXT_EVALUATE")) {
            if (meituanFangan.tuWenShifuFanliMoney.value.isEmpty()) {
                val tip = "${statusString}图文反馈返利金额不能为空"
                A_2.d?.cancel()
                A_2.d = Toast.makeText(AppContext.get(),tip,Toast.LENGTH_SHORT)
                A_2.d?.show()
                return false
            }
            if (meituanFangan.tuWenShifuMoney.value.isEmpty()) {
                val tip = "${statusString}图文反馈实付金额不能为空"
                A_2.d?.cancel()
                A_2.d = Toast.makeText(AppContext.get(),tip,Toast.LENGTH_SHORT)
                A_2.d?.show()
                return false
            }
            // For example, with _minActivityMoney at 5.0, a paid amount of 4.5 fails and 5 passes;
            // the rebate check below works the same way against _minRebateMoney.
            if (meituanFangan.tuWenShifuMoney.value.toFloat() < _minActivityMoney) {
                val tip = "${statusString}图文反馈实付金额不能小于$_minActivityMoney"
                A_2.d?.cancel()
                A_2.d = Toast.makeText(AppContext.get(),tip,Toast.LENGTH_SHORT)
                A_2.d?.show()
                return false
            }
            if (meituanFangan.tuWenShifuFanliMoney.value.toFloat() < _minRebateMoney) {
                val tip = "${statusString}图文反馈返利金额不能小于$_minRebateMoney"
                A_2.d?.cancel()
                A_2.d = Toast.makeText(AppContext.get(),tip,Toast.LENGTH_SHORT)
                A_2.d?.show()
                return false
            }
            if (meituanFangan.tuWenHdMinge.value.isEmpty()) {
                A_2.d?.cancel()
                A_2.d = Toast.makeText(AppContext.get(),"${statusString}图文反馈人数不能为空",Toast.LENGTH_SHORT)
                A_2.d?.show()
                return false
            }
            // The count must parse as a whole number above zero, so 0 or -3 fails.
            if (meituanFangan.tuWenHdMinge.value.toInt() <= 0) {
                A_2.d?.cancel()
                A_2.d = Toast.makeText(AppContext.get(),"${statusString}图文反馈人数需要大于0",Toast.LENGTH_SHORT)
                A_2.d?.show()
                return false
            }
        }
        // Mirrors the block above on the noTW fields, but tests the paid amount's minimum before
        // the rebate's emptiness.
        if (meituanFangan.typeList.contains("ONLY_DINE")) {
            if (meituanFangan.noTWShifuMoney.value.isEmpty()) {
                val tip = "${statusString}非图文反馈实付金额不能为空"
                A_2.d?.cancel()
                A_2.d = Toast.makeText(AppContext.get(),tip,Toast.LENGTH_SHORT)
                A_2.d?.show()
                return false
            }
            if (meituanFangan.noTWShifuMoney.value.toFloat() < _minActivityMoney) {
                val tip = "${statusString}非图文反馈实付金额不能小于$_minActivityMoney"
                A_2.d?.cancel()
                A_2.d = Toast.makeText(AppContext.get(),tip,Toast.LENGTH_SHORT)
                A_2.d?.show()
                return false
            }
            if (meituanFangan.noTWShifuFanliMoney.value.isEmpty()) {
                val tip = "${statusString}非图文反馈返利金额不能为空"
                A_2.d?.cancel()
                A_2.d = Toast.makeText(AppContext.get(),tip,Toast.LENGTH_SHORT)
                A_2.d?.show()
                return false
            }
            if (meituanFangan.noTWShifuFanliMoney.value.toFloat() < _minRebateMoney) {
                val tip = "${statusString}非图文反馈返利金额不能小于$_minRebateMoney"
                A_2.d?.cancel()
                A_2.d = Toast.makeText(AppContext.get(),tip,Toast.LENGTH_SHORT)
                A_2.d?.show()
                return false
            }
            if (meituanFangan.noTuWenHdMinge.value.isEmpty()) {
                val tip = "${statusString}非图文反馈人数不能为空"
                A_2.d?.cancel()
                A_2.d = Toast.makeText(AppContext.get(),tip,Toast.LENGTH_SHORT)
                A_2.d?.show()
                return false
            }
            if (meituanFangan.noTuWenHdMinge.value.toInt() <= 0) {
                val tip = "${statusString}非图文反馈人数需要大于0"
                A_2.d?.cancel()
                A_2.d = Toast.makeText(AppContext.get(),tip,Toast.LENGTH_SHORT)
                A_2.d?.show()
                return false
            }
        }

        LogUtil2.w("---------meituanFangan.dayXiaoHao.value is ${meituanFangan.dayXiaoHao.value} isEmpty is ${meituanFangan.dayXiaoHao.value.isEmpty()}")
        // The daily limit is capped by the smaller of the two counts when both types are set,
        // otherwise by the single type's count. An empty limit takes the cap, a larger one is
        // lowered to it, and a smaller one stays. With counts 10 and 6: empty gives 6, 8 gives 6,
        // and 4 stays 4.
        if (meituanFangan.typeList.contains("ONLY_DINE") && meituanFangan.typeList.contains("IMG_TEXT_EVALUATE")) {
            if (meituanFangan.dayXiaoHao.value.isEmpty()) {
                // 为空时取两种方式人数中较小的值作为日限额
                meituanFangan.dayXiaoHao.value =
                    "${min(meituanFangan.tuWenHdMinge.value.toIntOrNull() ?: 0, meituanFangan.noTuWenHdMinge.value.toIntOrNull() ?: 0) }"
            } else {
                // 校验输入是否在范围内，超出就重置为两种方式人数中较小的值
                val minDayNum =
                    min((meituanFangan.tuWenHdMinge.value.toIntOrNull() ?: 0), meituanFangan.noTuWenHdMinge.value.toIntOrNull() ?: 0)
                // Non-numeric input counts as 0, is not above the cap so it stays as typed, and
                // then fails the final check.
                val inputDayNum = meituanFangan.dayXiaoHao.value.toIntOrNull() ?: 0
                if (inputDayNum > minDayNum) {
                    meituanFangan.dayXiaoHao.value = "$minDayNum"
                }
            }
        } else if (meituanFangan.typeList.contains("ONLY_DINE")) {
            // Here an empty limit copies the count text as it is, without parsing it.
            if (meituanFangan.dayXiaoHao.value.isEmpty()) {
                // 为空时直接使用非图文反馈人数
                meituanFangan.dayXiaoHao.value = "${meituanFangan.noTuWenHdMinge.value}"
            } else {
                // 校验输入是否在范围内，超出就重置为非图文反馈人数
                val minDayNum =
                    meituanFangan.noTuWenHdMinge.value.toIntOrNull() ?: 0
                val inputDayNum =
                    meituanFangan.dayXiaoHao.value.toIntOrNull() ?: 0
                if (inputDayNum > minDayNum) {
                    meituanFangan.dayXiaoHao.value = "$minDayNum"
                }
            }
        } else if (meituanFangan.typeList.contains("IMG_TEXT_EVALUATE")) {
            if (meituanFangan.dayXiaoHao.value.isEmpty()) {
                LogUtil2.w("-------meituan tuwenMinge is ${meituanFangan.tuWenHdMinge.value}")
                meituanFangan.dayXiaoHao.value = "${meituanFangan.tuWenHdMinge.value}"
            } else {
                // 校验输入是否在范围内，超出就重置为图文反馈人数
                val minDayNum =
                    meituanFangan.tuWenHdMinge.value.toIntOrNull() ?: 0
                val inputDayNum =
                    meituanFangan.dayXiaoHao.value.toIntOrNull() ?: 0
                LogUtil2.w("------------minDayNum is $minDayNum inputDayNum is $inputDayNum")
                if (inputDayNum > minDayNum) {
                    meituanFangan.dayXiaoHao.value = "$minDayNum"
                }
            }
        }
        // This final check also catches a plan whose typeList holds neither type and whose limit
        // was never filled: empty or non-numeric text counts as 0 and fails.
        if ((meituanFangan.dayXiaoHao.value.toIntOrNull() ?: 0) <= 0) {
            A_2.d?.cancel()
            A_2.d = Toast.makeText(AppContext.get(),"${statusString}活动日限额需要大于0",Toast.LENGTH_SHORT)
            A_2.d?.show()
            return false
        }
        return true
    }

    /** True on the hand-publish page (FabuByHandActivity). */
    var byHand: Boolean = false

    /**
     * var byHand already compiles to a JVM setter named setByHand, so this function needs another
     * JVM name, markByHand, to avoid the clash.
     */
    @JvmName("markByHand")
    fun setByHand(value: Boolean) {
        byHand = value
    }

    /** A plan handed over by the caller becomes the plan of each of the store's platforms. */
    fun applyFangAn(fangAn: CustomFangAn, store: PlateformStore) {
        // Reads the has flags left by the last changeSelectedShop, and slots for absent platforms
        // keep their old plan. Every present slot receives the same object, so an edit made
        // through one shows in the others, and later fills write into the caller's object.
        val state = _uiState.value
        if (state.hasMeituan) _firstPlan.value = fangAn
        if (state.hasJd) _secondPlan.value = fangAn
        if (state.hasEle) _thirdPlan.value = fangAn
        _uiState.update { current ->
            current.copy(currentStore = store, meituanFangan = firstPlan, jdFangan = secondPlan, eleFangan = thirdPlan)
        }
    }

    /** The plan-confirm dialog's visibility (the publish page hides it after a settle-in). */
    val dialogVisible: MutableState<Boolean> = mutableStateOf(false)

    fun setDialogVisible(visible: Boolean) {
        dialogVisible.value = visible
    }

    /** The platforms checked for publishing, as the plan-confirm dialog counts them. */
    val selectedPlatforms: List<String>
        get() = selectedTypes

    /** The loaded plan templates, as the publish page's rows read them. */
    val fangAnList: List<AcitivtyFangAn>?
        get() = _selectedShopList.value

    /**
     * A third reader of the same template list, next to getSelectedShopList and fangAnList; each
     * returns the current list or null.
     */
    fun getItems(): List<AcitivtyFangAn>? = _selectedShopList.value

    /** Reloads the stores (page 1) and the plan templates. */
    fun refresh() {
        // The reset runs first, so paging is back at page 1 with hasMore true before the request
        // is started.
        resetLoadState()
        launchRequest(PublishLoadCoroutine(this, null), ErrorToastHandler(2))
    }

    /** Sets the loading flag of the page state (the publish result action clears it after a reload). */
    fun setLoading(loading: Boolean) {
        // Only isLoading changes; loadState, which loadData's guard reads, is a separate field.
        _uiState.update { current -> current.copy(isLoading = loading) }
    }

    /** Picks a store: its platforms are selected and the first template prefills the plans. */
    fun selectStore(store: PlateformStore) {
        // changeSelectedShop must run first because it sets currentStore and the has flags. Its
        // opening hours are then overwritten by the first template's times when a template exists.
        // With no templates, the plans keep the store's hours and their earlier amounts.
        changeSelectedShop(store)
        val list = getSelectedShopList()
        if (!list.isNullOrEmpty()) {
            fillFromActivity(list[0], store)
        }
    }

    /** Picks a plan template for the current store. */
    fun selectHuoDong(context: android.content.Context, huoDong: AcitivtyFangAn) {
        // With no store picked yet, the template is ignored.
        val store = _uiState.value.currentStore
        if (store != null) {
            fillFromActivity(huoDong, store)
        }
    }

    /** Publishes the selected plans (frozen 1: the balance is frozen now); code 601 goes to [onError]. */
    fun publish(frozen: Int, onError: (Any?, Any?) -> Unit, onSuccess: (Any?) -> Unit) {
        // Passes frozen and both callbacks to PublishActivitySuspend unchanged, and the batchNo it
        // reports goes to onSuccess.
        launch({
            PublishActivitySuspend(this, frozen, { batchNo -> onSuccess(batchNo) }, { code, message -> onError(code, message) }).invoke()
        }, {})
    }

    companion object {
        /**
         * Base index: resetLoadState uses DEFAULT_INDEX + 1, i.e. page 1.
         */
        const val DEFAULT_INDEX = 0
    }
}

/** The store-page result handler as IndexedAction (kind 3) calls it from Java: DiscountPlanViewModelKt.handlePlanResult. */
fun handlePlanResult(result: network.ApiResult<*>, viewModel: DiscountPlanViewModel, page: Int): Any? =
    StoreListLoadSuspend.handleStoreListResult(result, viewModel, page)
