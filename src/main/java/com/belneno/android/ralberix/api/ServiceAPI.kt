/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Retrofit builds the implementation at
 * runtime and turns each annotated suspend method into one request: the annotation gives the verb
 * and path, @Path arguments replace the matching braces, @Query arguments are appended in
 * parameter order, and the @Body argument goes through the configured converter. Every method
 * except getImgCaptcha returns ApiResult typed with an entity, so its response is decoded into
 * that shape. The interface holds no state and requires no call order, so any sequence of calls,
 * such as passing one call's result into another, is up to its callers. Because every method is
 * suspend, calls must run inside a coroutine, and cancelling that coroutine cancels the request in
 * flight.
 */
package com.belneno.android.ralberix.api

import com.alibaba.fastjson2.g
import com.belneno.android.ralberix.entity.AcitivtyFangAn
import com.belneno.android.ralberix.entity.ActivityDetail
import com.belneno.android.ralberix.entity.ActivityItem
import com.belneno.android.ralberix.entity.ActivityStatistics
import com.belneno.android.ralberix.entity.Artificial
import com.belneno.android.ralberix.entity.Attendant
import com.belneno.android.ralberix.entity.Banner
import com.belneno.android.ralberix.entity.BaoMingDetail
import com.belneno.android.ralberix.entity.BeforeZhuxiao
import com.belneno.android.ralberix.entity.BoundAliPayLimit
import com.belneno.android.ralberix.entity.CategoryItem
import com.belneno.android.ralberix.entity.Config
import com.belneno.android.ralberix.entity.ConsultHistoryItem
import com.belneno.android.ralberix.entity.Coupon
import com.belneno.android.ralberix.entity.CouponData
import com.belneno.android.ralberix.entity.CouponDetail
import com.belneno.android.ralberix.entity.CurrentMonthStatistics
import com.belneno.android.ralberix.entity.FeedbackType
import com.belneno.android.ralberix.entity.FreezeMoney
import com.belneno.android.ralberix.entity.FriendReward
import com.belneno.android.ralberix.entity.FundItem
import com.belneno.android.ralberix.entity.HallBtn
import com.belneno.android.ralberix.entity.HuoDMenu
import com.belneno.android.ralberix.entity.InviteConfig
import com.belneno.android.ralberix.entity.InviteConfigV2
import com.belneno.android.ralberix.entity.InviteReward
import com.belneno.android.ralberix.entity.LeaderInfo
import com.belneno.android.ralberix.entity.MechantActivity
import com.belneno.android.ralberix.entity.MechantManagerInfo
import com.belneno.android.ralberix.entity.MessageItem
import com.belneno.android.ralberix.entity.MtAndSc
import com.belneno.android.ralberix.entity.NewerBenefit
import com.belneno.android.ralberix.entity.NewerQuestion
import com.belneno.android.ralberix.entity.OpenRedPacketResult
import com.belneno.android.ralberix.entity.Order
import com.belneno.android.ralberix.entity.OrderProcess
import com.belneno.android.ralberix.entity.OrderStatistics
import com.belneno.android.ralberix.entity.PendingWithdrawal
import com.belneno.android.ralberix.entity.PlateformStore
import com.belneno.android.ralberix.entity.PreSignedUrl
import com.belneno.android.ralberix.entity.ProblemItem
import com.belneno.android.ralberix.entity.RankReward
import com.belneno.android.ralberix.entity.RedPacketBenefit
import com.belneno.android.ralberix.entity.ReturnOrder
import com.belneno.android.ralberix.entity.RewardStatistics
import com.belneno.android.ralberix.entity.RouteItem
import com.belneno.android.ralberix.entity.RuleText
import com.belneno.android.ralberix.entity.ScanOrderResult
import com.belneno.android.ralberix.entity.SearchRecommend
import com.belneno.android.ralberix.entity.ShareUrl
import com.belneno.android.ralberix.entity.Shop2Model
import com.belneno.android.ralberix.entity.ShopExistBean
import com.belneno.android.ralberix.entity.ShopInfo
import com.belneno.android.ralberix.entity.ShopReward
import com.belneno.android.ralberix.entity.ShopTotalInfoVO
import com.belneno.android.ralberix.entity.SignResult
import com.belneno.android.ralberix.entity.SmsState
import com.belneno.android.ralberix.entity.Station
import com.belneno.android.ralberix.entity.Statistics
import com.belneno.android.ralberix.entity.StoreClassify
import com.belneno.android.ralberix.entity.StoreInfoBean
import com.belneno.android.ralberix.entity.Userinfo
import com.belneno.android.ralberix.entity.VersionUpdate
import com.belneno.android.ralberix.entity.WeChatReward
import com.belneno.android.ralberix.entity.WithDrawOrderBean
import com.belneno.android.ralberix.entity.WithDrawResult
import com.belneno.android.ralberix.entity.WithdrawInfoConfig
import com.belneno.android.ralberix.entity.WithdrawPackage
import com.belneno.android.ralberix.viewmodel.InviteRewardStats
import com.belneno.android.ralberix.viewmodel.SalesSummary

import network.ApiResult

import okhttp3.F_2
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit checks each method's annotations the first time that method is invoked, unless the
 * Retrofit instance validates eagerly, so a bad annotation shows up as an exception on that first
 * call.
 */
interface ServiceAPI {

    /**
     * 账号登录
     */
    @POST("/user/login/accountLogin")
    suspend fun accountLogin(@Body body: g): ApiResult<Userinfo>

    /**
     * 微信登录
     */
    @POST("user/login/weChatLogin")
    suspend fun wxLogin(@Body body: g): ApiResult<Userinfo>

    /**
     * Has no parameters, so the request carries nothing from this method beyond the verb and path.
     */
    @GET("/user/info/getInfo")
    suspend fun getUserInfo(): ApiResult<Userinfo>

    /**
     * 修改个人信息
     */
    @PUT("/user/info/modifyAvatar")
    suspend fun modifyAvatar(@Body body: g): ApiResult<Any>

    @PUT("/user/info/modifyNickName")
    suspend fun modifyNickName(@Body body: g): ApiResult<Any>

    /** 绑定/更改手机号 */
    @PUT("/user/user/platform/info/changePhone")
    suspend fun boundPhone(@Body body: g): ApiResult<Any>

    /**
     * Returns ApiResult<String>, while the nearby profile edits modifyAvatar and modifyNickName
     * return ApiResult<Any>, so only these phone calls give callers a typed String payload.
     */
    @POST("/user/info/oneClickTelephone")
    suspend fun oneKeyBoundPhone(@Body body: g): ApiResult<String>

    @PUT("/user/info/modifyTelephone")
    suspend fun modifyPhone(@Body body: g): ApiResult<String>

    @PUT("/user/info/modifyZhiFuBao")
    suspend fun modifyAliPayAccount(@Body body: g): ApiResult<Any>

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's own path,
     * while paths with a slash resolve from the host root. With a base URL ending in /api/, this
     * request goes to /api/user/info/updateLocal, but /user/info/getInfo stays at
     * /user/info/getInfo.
     */
    @PUT("user/info/updateLocal")
    suspend fun reportLocation(@Body body: g): ApiResult<String>

    @GET("/user/fresh/exercises/listAll")
    suspend fun getNewerQuestList(): ApiResult<List<NewerQuestion>>

    @GET("/user/fresh/task/listAll")
    suspend fun listAllFreshTask(): ApiResult<List<NewerBenefit>>

    @POST("/user/fresh/task/receive/{id}")
    suspend fun receiveFreshTask(@Path("id") taskId: String): ApiResult<String>

    @POST("/user/fresh/lucky/money/receive")
    suspend fun luckyReceive(@Body body: g): ApiResult<OpenRedPacketResult>

    @GET("/user/fresh/user/reward/rewardRedPackage")
    suspend fun getRedPackage(): ApiResult<RedPacketBenefit>

    @GET("/user/fresh/task/freshWeChatReward")
    suspend fun freshWeChatReward(): ApiResult<WeChatReward>

    @POST("/user/fresh/task/receiveFreshWeChatReward")
    suspend fun receiveFreshWeChatReward(@Body body: g): ApiResult<WithDrawResult>

    /**
     * current and size are Strings and are sent exactly as given after URL encoding.
     * getReturnOrder("1", "20") requests ?current=1&size=20. An empty string still sends the key
     * with no value, as current=.
     */
    @GET("/user/pay/order/listAllReturnOrder")
    suspend fun getReturnOrder(
        @Query("current") current: String,
        @Query("size") size: String
    ): ApiResult<List<ReturnOrder>>

    // 退出登录
    @POST("/user/loginOut")
    suspend fun loginOut(): ApiResult<Any>

    /**
     * Uses the same current/size paging pair as getReturnOrder.
     */
    @GET("/user/invite/shop/pageShop")
    suspend fun getInviteShopList(
        @Query("current") current: String,
        @Query("size") size: String
    ): ApiResult<List<ShopReward>>

    @GET("/user/user/invite/pageFriend")
    suspend fun getFriendList(
        @Query("current") current: String,
        @Query("size") size: String
    ): ApiResult<List<FriendReward>>

    // 最新消息
    @GET("/user/notice/pageNotice")
    suspend fun pageNotice(
        @Query("current") current: String,
        @Query("size") size: String,
        @Query("type") type: String,
    ): ApiResult<List<MessageItem>>

    /**
     * Also relative to the base URL's path, because it has no leading slash. The bannerType value
     * is percent-encoded, so a space becomes %20 and a slash becomes %2F instead of adding a path
     * segment.
     */
    @GET("user/banner/listAllBanner/{bannerType}")
    suspend fun getBanner(@Path("bannerType") banner: String): ApiResult<List<Banner>>

    @GET("/user/user/invite/getShareUrl")
    suspend fun getShareUrl(): ApiResult<ShareUrl>

    /**
     * Calls the same GET path as getMyRewardStatistics below, but decodes the response into
     * InviteReward. Any change to that response's shape affects both methods.
     */
    @GET("/user/user/invite/reward/getMyRewardStatistics")
    suspend fun rewardStatics(): ApiResult<InviteReward>

    /**
     * Hits the same endpoint as rewardStatics and decodes the same response into RewardStatistics.
     * Each call makes its own request.
     */
    @GET("/user/user/invite/reward/getMyRewardStatistics")
    suspend fun getMyRewardStatistics(): ApiResult<RewardStatistics>

    @GET("/user/user/invite/reward/getConfig")
    suspend fun inviteConfig(): ApiResult<InviteConfig>

    /**
     * A separate path from inviteConfig with its own result type, so the two configs are fetched
     * and decoded independently.
     */
    @GET("/user/user/invite/reward/getConfigV2")
    suspend fun inviteConfigV2(): ApiResult<InviteConfigV2>

    /**
     * 按变动类型分页查询账单
     */
    @GET("/user/bill/pageForChangeType")
    suspend fun pageForChangeType(
        @Query("current") current: String,
        @Query("size") size: String,
        @Query("changeType") changeType: String,
        @Query("accountTypeList") accountTypeList: String,
    ): ApiResult<List<FundItem>>

    // 查询排位设置
    @GET("/user/rank/reward/getRank")
    suspend fun getRank(): ApiResult<RankReward>

    // 领取排位奖励
    @POST("/user/rank/reward/receive/{id}")
    suspend fun rewardReceive(@Path("id") id: String): ApiResult<String>

    /**
     * Takes no arguments and decodes into Statistics. It is unrelated to activityStatistics and
     * orderStatistics, which use other paths and types.
     */
    @GET("/user/user/statistics")
    suspend fun statistics(): ApiResult<Statistics>

    @POST("/user/shop/addShop")
    suspend fun addShop(@Body body: g): ApiResult<Any>


    // 查询可提现
    @GET("/user/withdraw/order/getConfig")
    suspend fun withdrawConfig(@Query("assetAccountType") assetAccountType: String): ApiResult<WithdrawInfoConfig>

    /**
     * Its body type is F_2, not g. The same is true of confirmCancelAccount and publishActivity,
     * so callers must build a different body object for these three methods.
     */
    @POST("/user/withdraw/order/withdraw")
    suspend fun withDraw(@Body body: F_2): ApiResult<WithDrawResult>

    @POST("/user/info/idCardAuth")
    suspend fun auth(@Body body: g): ApiResult<String>

    //    删除商户
    @DELETE("/user/shop/delete/{userShopId}")
    suspend fun deleteStore(@Path("userShopId") userShopId: Int): ApiResult<String>

    // 删除未审核的商户
    @DELETE("/user/shop/deleteForUnAudit/{userShopId}")
    suspend fun deleteShop(@Path("userShopId") userShopId: Int): ApiResult<String>

    //    提交编辑商户
    @PUT("/user/shop/modifyShop")
    suspend fun modifyStoreInfo(@Body body: g): ApiResult<String>

    //    品类列表
    @GET("/user/shop/category/listAllSystem")
    suspend fun getPinLei(): ApiResult<List<StoreClassify>>

    /**
     * Has no parameters and returns one MtAndSc object, not a list.
     */
    @GET("/user/shop/mtAndSc")
    suspend fun getStoreMtAndSc(): ApiResult<MtAndSc>

    /**
     * Binds the same userShopId placeholder name as deleteStore, deleteShop and isShopExist, but
     * takes a String where those take an Int. Both forms produce the same path text, for example
     * 42 and "42" both give /42.
     */
    @GET("/user/shop/modifyShopPage/{userShopId}")
    suspend fun getStoreInfo(@Path("userShopId") userShopId: String): ApiResult<StoreInfoBean>

    /**
     * All three query values are required by the signature. An empty fileSuffix still sends
     * fileSuffix= with no value, because Retrofit drops a query parameter only when its value is
     * null.
     */
    @GET("/user/oss/preSignedUrl")
    suspend fun getSignedUrl(
        @Query("baseUrl") baseUrl: String,
        @Query("fileType") fileType: String,
        @Query("fileSuffix") fileSuffix: String,
    ): ApiResult<PreSignedUrl>

    @GET("/user/shop/info/getAttendantUrl")
    suspend fun getAttendantUrl(): ApiResult<Attendant>

    /**
     * A GET with no body. The follow-up confirmCancelAccount is a POST that carries an F_2 body.
     */
    @GET("/user/info/cancelAccount")
    suspend fun beforeZhuxiao(): ApiResult<BeforeZhuxiao>

    /** 确认注销账号 */
    @POST("/user/info/confirmCancelAccount")
    suspend fun confirmCancelAccount(@Body body: F_2): ApiResult<String>

    @GET("/user/info/modifyZhiFuBaoPage")
    suspend fun getBoundAliPayLimit(): ApiResult<BoundAliPayLimit>

    @POST("/user/feedback")
    suspend fun feedback(@Body body: g): ApiResult<Any>

    /**
     * uid is percent-encoded into the path, so it must be a single segment value. A slash inside
     * it is sent as %2F.
     */
    @GET("/user/app/ruleText/{uid}")
    suspend fun getRuleText(@Path("uid") uid: String): ApiResult<RuleText>

    // 消息设置
    @PUT("/user/info/appNoticeSwitch")
    suspend fun appNoticeSwitch(@Body body: g): ApiResult<String>

    @GET("/user/app/versionUpdate")
    suspend fun versionUpdate(): ApiResult<VersionUpdate>

    /**
     * Pages with pageNum/pageSize as Strings, while allActivityList below uses Ints for the same
     * names. The query text comes out identical either way.
     */
    @GET("/user/shop/activity/activityDetail")
    suspend fun activityDetail(
        @Query("activityId") activityId: String,
        @Query("status") status: String,
        @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String,
    ): ApiResult<ActivityDetail>

    /**
     * Retrofit turns Int values into text with toString. allActivityList(2, 20, "9", 1) requests
     * ?pageNum=2&pageSize=20&shopId=9&status=1, in parameter order.
     */
    @GET("/user/shop/activity/allActivity")
    suspend fun allActivityList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("shopId") shopId: String,
        @Query("status") status: Int,
    ): ApiResult<List<MechantActivity>>

    /**
     * Sends only a size and a pid. It has no current page parameter, unlike the other paged lists.
     */
    @GET("/user/consumerservice/problem/listProblem")
    suspend fun listProblem(
        @Query("size") size: String,
        @Query("pid") pid: String,
    ): ApiResult<List<ProblemItem>>

    /**
     * Returns the payload as a String, and that is the same type taken by the payBatchNo
     * parameters of the next two methods.
     */
    @POST("/user/shop/activity/generatePayBatchNo")
    suspend fun generatePayBatchNo(@Body body: g): ApiResult<String>

    /**
     * payBatchNo is nullable. When it is null, Retrofit leaves the parameter out and sends only
     * activityId. An empty string is different: it still sends payBatchNo= with no value.
     */
    @GET("/user/shop/activity/getUnPayActivityInfo")
    suspend fun getActivityInfo(
        @Query("activityId") activityId: String,
        @Query("payBatchNo") payBatchNo: String?,
    ): ApiResult<List<ActivityItem>>

    /**
     * Here payBatchNo is non-null, so the parameter is always present in the query.
     */
    @GET("/user/shop/activity/getListByPayBatchNo")
    suspend fun getListByPayBatchNo(@Query("payBatchNo") payBatchNo: String): ApiResult<List<ActivityItem>>

    /**
     * Both query values are required Strings, and the result is only a String.
     */
    @GET("/user/pay/order/getWaitPayOrder")
    suspend fun getWaitPayOrder(
        @Query("payTarget") payTarget: String,
        @Query("targetId") targetId: String,
    ): ApiResult<String>

    /** 统一支付 */
    @POST("/user/pay/order/unifiedPay")
    suspend fun unifiedPay(@Body body: g): ApiResult<String>

    // DELETE with a request body
    @HTTP(method = "DELETE", path = "/user/pay/order/cancelByTarget", hasBody = true)
    suspend fun cancelPay(@Body body: g): ApiResult<String>

    @GET("/user/shop/activity/countActivityForUser")
    suspend fun activityStatistics(): ApiResult<ActivityStatistics>

    @GET("/user/withdraw/order/getCollectionOrders")
    suspend fun getCollectionOrders(): ApiResult<List<PendingWithdrawal>>

    /**
     * orderId fills the path placeholder, so getWithdrawPackage("15") requests
     * /user/withdraw/order/getWithdrawPackage/15.
     */
    @GET("/user/withdraw/order/getWithdrawPackage/{orderId}")
    suspend fun getWithdrawPackage(@Path("orderId") orderId: String): ApiResult<WithdrawPackage>

    @POST("/user/withdraw/order/refund")
    suspend fun refund(@Body body: g): ApiResult<String>

    /**
     * Sends four query parameters in order, current, size, accountType and id, and each one is
     * sent even when empty.
     */
    @GET("/user/withdraw/order/pageOrder")
    suspend fun getWithDrawList(
        @Query("current") current: String,
        @Query("size") size: String,
        @Query("accountType") accountType: String,
        @Query("id") id: String,
    ): ApiResult<List<WithDrawOrderBean>>

    @GET("/testApi")
    suspend fun testApi(): ApiResult<Userinfo>

    /**
     * Uses an F_2 body like withDraw. Later edits go through modifyActivity with a g body.
     */
    @POST("/user/shop/activity/addActivity")
    suspend fun publishActivity(@Body body: F_2): ApiResult<String>

    /**
     * The names sent to the server are the ones in the annotations, not the Kotlin names: page
     * goes out as current, userLat as lat, and activityPlatform as platformType. Boolean values
     * are sent as true or false. shopCategoryList is one String, so the caller must join any
     * categories before calling.
     */
    @GET("/user/shop/activity/listHall")
    suspend fun getShopHallList(
        @Query("current") page: Int,
        @Query("size") pageSize: Int,
        @Query("shopActivitySort") shopActivitySort: String,
        @Query("lat") userLat: String,
        @Query("lon") userLon: String,
        @Query("areaCode") areaCode: String,
        @Query("platformType") activityPlatform: String,
        @Query("shopCategoryIdList") shopCategoryList: String,
        @Query("highRebate") highRebate: Boolean,
        @Query("immediatelyRebate") immediatelyRebate: Boolean,
        @Query("shopActivityType") shopActivityType: String,
        @Query("permitSign") permitSign: Boolean,
        @Query("keyword") keyword: String,
        @Query("deviceId") deviceId: String,
    ): ApiResult<List<ShopInfo>>

    /**
     * Uses the same path as getShopActivityDetail below, but with GET and query arguments instead
     * of POST and a body. Both decode into ShopInfo.
     */
    @GET("/user/shop/activity/detail")
    suspend fun getShopDetail(
        @Query("shopId") shopId: String,
        @Query("activityId") activityId: String,
        @Query("rebateType") rebateType: String,
    ): ApiResult<ShopInfo>

    /**
     * lat and lon travel as whatever text the caller produces. Retrofit only percent-encodes them,
     * so precision and format are decided before this call.
     */
    @GET("/user/shop/activity/getNewestStatusActivityBtn")
    suspend fun getNewestStatusActivityBtn(
        @Query("activityId") activityId: String,
        @Query("rebateType") rebateType: String,
        @Query("lat") lat: String,
        @Query("lon") lon: String,
    ): ApiResult<HallBtn>

    @POST("/user/shop/activity/order/scanOrderContent")
    suspend fun scanOrderContent(@Body body: g): ApiResult<ScanOrderResult>

    @POST("/user/shop/activity/order/signDetail")
    suspend fun getBaomingDetail(@Body body: g): ApiResult<BaoMingDetail>

    /**
     * This POST to /user/shop/activity/detail differs from getShopDetail only by verb and by how
     * the arguments are sent.
     */
    @POST("/user/shop/activity/detail")
    suspend fun getShopActivityDetail(@Body body: g): ApiResult<ShopInfo>

    @POST("/user/shop/qrOrLink")
    suspend fun addShopWithQrOrLink(@Body body: g): ApiResult<Any>

    @PUT("/user/shop/activity/order/submitOrder")
    suspend fun submitOrder(@Body body: g): ApiResult<Any>

    @GET("/user/shop/exists/{userShopId}")
    suspend fun isShopExist(@Path("userShopId") userShopOldId: Int): ApiResult<ShopExistBean>

    /**
     * All five filters are required Strings and are sent in declaration order.
     */
    @GET("/user/shop/manageAllStores")
    suspend fun managerAllStores(
        @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String,
        @Query("type") type: String,
        @Query("status") status: String,
        @Query("haveActivity") haveActivity: String,
    ): ApiResult<MechantManagerInfo>

    @GET("/user/sect/leader/info")
    suspend fun getChiefInfo(): ApiResult<LeaderInfo>

    /**
     * A POST with no parameters, so Retrofit sends an empty body. receiveToBeLeader works the same
     * way.
     */
    @POST("/user/sect/leader/apply")
    suspend fun applyToBeLeader(): ApiResult<String>

    @GET("/user/shop/addActivityPage")
    suspend fun allStoreList(
        @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String,
    ): ApiResult<List<PlateformStore>>

    /**
     * Takes seven required String queries. Passing an empty keyword or searchId still sends those
     * keys with empty values.
     */
    @GET("/user/platform/coupon/page")
    suspend fun coupon(
        @Query("current") current: String,
        @Query("size") size: String,
        @Query("lat") lat: String,
        @Query("lon") lon: String,
        @Query("keyword") keyword: String,
        @Query("searchId") searchId: String,
        @Query("category") category: String,
    ): ApiResult<CouponData>

    @GET("/user/platform/coupon/couponDetail")
    suspend fun couponDetail(@Query("commodityId") commodityId: String): ApiResult<CouponDetail>

    @GET("/user/platform/coupon/listCategory")
    suspend fun listCategory(): ApiResult<List<Coupon>>

    /**
     * The Kotlin parameter category is sent as the platformType query.
     */
    @GET("/user/platform/lucky/money")
    suspend fun getLuckyMoney(@Query("platformType") category: String): ApiResult<RouteItem>

    @GET("/user/location/suggestion")
    suspend fun suggestion(
        @Query("keyword") keyword: String,
        @Query("areaCode") areaCode: String,
    ): ApiResult<List<Station>>

    /**
     * One required orderId query and a list result.
     */
    @GET("/user/shop/activity/order/listProcess")
    suspend fun listProcess(@Query("orderId") orderId: String): ApiResult<List<OrderProcess>>

    /**统计总的数据 **/
    @GET("/user/shop/activity/order/statistics")
    suspend fun orderStatistics(): ApiResult<OrderStatistics>

    @GET("/user/shop/activity/order/pageSelf")
    suspend fun order(
        @Query("status") status: String,
        @Query("current") current: String,
        @Query("size") size: String,
        @Query("keyword") keyword: String,
    ): ApiResult<List<Order>>

    @PUT("/user/shop/activity/order/cancel/{activityOrderId}")
    suspend fun orderCancel(@Path("activityOrderId") orderId: String): ApiResult<Any>

    @DELETE("/user/shop/activity/order/{orderId}")
    suspend fun orderDel(@Path("orderId") orderId: String): ApiResult<Any>

    /**
     * The result type SalesSummary comes from the viewmodel package, not the entity package. The
     * same holds for InviteRewardStats in pageFriendOrder.
     */
    @GET("/user/bill/pageIncomeDetails")
    suspend fun pageIncomeDetails(
        @Query("incomeBillType") incomeBillType: String,
        @Query("current") current: String,
        @Query("size") size: String,
    ): ApiResult<SalesSummary>

    @POST("/user/sect/leader/receive")
    suspend fun receiveToBeLeader(): ApiResult<String>

    @GET("/user/sect/leader/currentMonthStatistics")
    suspend fun currentMonthStatistics(): ApiResult<CurrentMonthStatistics>

    @POST("/user/sms/send")
    suspend fun sendSms(@Body body: g): ApiResult<SmsState>

    /**
     * size is sent as text, so getSearchRecommend("5") requests ?size=5.
     */
    @GET("/user/search/recommend/listByRandom")
    suspend fun getSearchRecommend(@Query("size") size: String): ApiResult<SearchRecommend>

    @POST("/user/sect/leader/receiveReward")
    suspend fun getLeaderReward(@Body body: g): ApiResult<String>

    @GET("/user/consumer/service/artificial")
    suspend fun artificial(): ApiResult<Artificial>

    @GET("/user/shop/getBackend")
    suspend fun getBackend(): ApiResult<Shop2Model>

    @POST("/user/shop/addForBackend")
    suspend fun addForBackend(@Body body: g): ApiResult<String>

    @PUT("/user/shop/modifyForBackend")
    suspend fun modifyForBackend(@Body body: g): ApiResult<String>

    /**
     * The last path segment is fixed text, not a braced placeholder, so the path never changes and
     * type travels only as a query value.
     */
    @GET("/user/shop/totalShopInfo/platformType")
    suspend fun totalShopInfo(
        @Query("type") type: String,
        @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String,
    ): ApiResult<ShopTotalInfoVO>

    @POST("/user/shop/activity/order/sign")
    suspend fun signActivity(@Body body: g): ApiResult<SignResult>

    /**
     * Returns its statistics as a single String, not an entity.
     */
    @GET("/user/fresh/lucky/money/getLuckyMoneyStatistics")
    suspend fun getLuckyMoneyStatistics(): ApiResult<String>

    @PUT("/user/shop/activity/modifyActivity")
    suspend fun modifyActivity(@Body body: g): ApiResult<String>

    /**
     * Like pauseActivity and noPauseActivity, this is a PUT with a g body and a String result.
     */
    @PUT("/user/shop/activity/downAcitivity")
    suspend fun offlineActivity(@Body body: g): ApiResult<String>

    @GET("/user/shop/activity/template")
    suspend fun getTemplate(): ApiResult<List<AcitivtyFangAn>>

    @PUT("/user/shop/activity/pauseActivity")
    suspend fun pauseActivity(@Body body: g): ApiResult<String>

    @PUT("/user/shop/activity/liftedPauseActivity")
    suspend fun noPauseActivity(@Body body: g): ApiResult<String>

    /**
     * The list inside ApiResult is nullable, so callers must handle a null payload as well as an
     * empty list.
     */
    @GET("/user/consumerservice/problem/listAllCategory")
    suspend fun listAllCategory(): ApiResult<List<CategoryItem>?>

    @POST("/user/consumer/service/consult")
    suspend fun consult(@Body body: g): ApiResult<ProblemItem>

    /**
     * Also declares a nullable list, so a missing payload reaches callers as null rather than as
     * an empty list.
     */
    @GET("/user/consumer/service/history")
    suspend fun consultHistory(
        @Query("current") current: String,
        @Query("size") size: String,
    ): ApiResult<List<ConsultHistoryItem>?>

    /**
     * moduleType is the only filter, and it is sent as one query value.
     */
    @GET("/user/fun/menu/listAllFunMenu")
    suspend fun getAllTopMenu(@Query("moduleType") moduleType: String): ApiResult<List<HuoDMenu>>

    @GET("/user/user/invite/pageFriendOrder")
    suspend fun pageFriendOrder(
        @Query("incomeType") incomeType: String,
        @Query("current") current: String,
        @Query("size") size: String,
        @Query("userId") userId: String,
    ): ApiResult<InviteRewardStats>

    /**
     * Returns one FeedbackType, not a list, even though the path ends in listAll.
     */
    @GET("/user/feedback/category/listAll")
    suspend fun feedbackType(@Query("targetType") targetType: String): ApiResult<FeedbackType>

    @GET("/user/shop/activity/getFreezeMoney")
    suspend fun getFreezeMoney(): ApiResult<FreezeMoney>

    @POST("/user/info/userGrievance")
    suspend fun userGrievance(@Body body: g): ApiResult<Any>

    /**
     * configList is sent as a single query value, so several keys must be combined by the caller
     * before the call.
     */
    @GET("/user/config/system/list")
    suspend fun getConfig(@Query("configList") configList: String): ApiResult<Config>

    @PUT("/user/info/updateRealName")
    suspend fun updateRealName(@Body body: g): ApiResult<String>

    @GET("/user/sms/getImgCaptcha")
    suspend fun getImgCaptcha(@Query("imgCaptchaUid") uid: String): ResponseBody

    /**
     * Posts a g body to the invite binding path and returns a String result.
     */
    @POST("/user/user/invite/binding")
    suspend fun bindUpper(@Body body: g): ApiResult<String>
}
