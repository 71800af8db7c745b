/*
 * Runs each billing query by wrapping a BillingApi call in an anonymous WebSession and reporting
 * the outcome through a Listener, a ValueCallback2 or shared settings. Each session keeps its
 * parsed result in its own fields, so queries share no state with one another. The balance,
 * record, history and check-in queries only report back to their caller. The first-charge query
 * also updates FirstChargeManager and UserSettings, and the SKU query rewrites the local SKU
 * table. verifyPurchase is the exception: it posts the purchase through WebRequests and returns
 * the server's answer straight to its caller.
 */
package app.billing.remote

import android.text.TextUtils
import android.util.Log
import app.util.FgLog
import account.AccountManager
import account.UserSettings
import reader.cloudconfig.CloudConfigManager
import app.net.request.StoreServerConfig
import reader.overlay.CacheSettings
import app.store.firstcharge.FirstChargeManager
import store.webrequest.WebRequests
import app.util2.ValueCallback2
import com.evlerio.reader.DkEnv
import com.evlerio.reader.common.webservices.WebQueryResult
import com.evlerio.reader.common.webservices.WebSession
import com.evlerio.reader.domain.store.BaseResponse
import com.evlerio.reader.ui.store.data.FirstChargeStatusItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mellador.globalreader.payment.PurchaseType
import com.mellador.globalreader.payment.billingrepo.data.Balance
import com.mellador.globalreader.payment.billingrepo.data.CheckInBonusStatusData
import com.mellador.globalreader.payment.billingrepo.data.Record
import com.mellador.globalreader.payment.billingrepo.data.SkuItem
import com.mellador.globalreader.payment.billingrepo.data.TempBonusHistoryRecord
import com.mellador.globalreader.payment.billingrepo.localdb.LocalBillingDb
import com.mellador.globalreader.payment.billingrepo.server.VerifyResult

/**
 * Each query wraps one BillingApi call in a WebSession. onSessionTry makes the request and stores
 * the parsed value in a session field, then onSessionFailed or onSessionSucceeded passes it to the
 * listener or callback.
 */
object BillingRemoteServer {

    // 订单验证结果类型
    class VerifyResultType : TypeToken<VerifyResult>()

    /**
     * Signs the user in for today and succeeds only when the server's Int is above zero. Zero, a
     * negative value or a failed session all reach onFailure.
     */
    @JvmStatic
    fun punchIn(listener: Listener<Int>) {

        object : WebSession(
            CacheSettings.config
        ) {

            var value: Int = 0
            override fun onSessionTry() {
                val sign = BillingApi(this).signIn()
                // Neither cast allows null, so a missing body or a missing Int throws here instead
                // of leaving value at 0.
                value = (sign.data as BaseResponse<*>).data as Int
                Log.d(
                    "BillingRemoteServer",
                    "punchInToServer  onSessionTry: result:   $sign "
                )
            }

            override fun onSessionFailed() {
                listener.onFailure()
            }

            override fun onSessionSucceeded() {
                if (value > 0) {
                    listener.onSuccess(value)
                } else {
                    listener.onFailure()
                }
            }
        }.apply {
            setMode(2)
        }.open()
    }

    /**
     * 查询钻石账户余额或者限时赠币余额
     * @param paymentBalance true: 查询钻石账户余额，false：查询限时赠币余额
     * @param listener 余额查询结果返回
     */
    @JvmStatic
    fun queryBalance(paymentBalance: Boolean, listener: Listener<Balance?>) {

        object : WebSession(CacheSettings.config) {

            var value: Balance? = null

            override fun onSessionTry() {
                // The safe cast leaves value null when the body is missing or of another type.
                // onSessionSucceeded still reports that null through onSuccess.
                val balance = BillingApi(this).fetchBalance(paymentBalance).data as? BaseResponse<Balance>
                value = balance?.data
                value?.apply {
                    // An empty userId in the server's Balance is filled from the pending account
                    // before the listener sees it.
                    if (TextUtils.isEmpty(userId)) {
                        userId =
                            AccountManager.getInstance().pendingAccount.userId
                    }
                }
            }

            override fun onSessionFailed() {
                listener.onFailure()
            }

            override fun onSessionSucceeded() {
                listener.onSuccess(value)
            }
        }.apply {
            setMode(1)
        }.open()

    }

    /**
     * Fetches the paid balance and then the award balance in one session, one request after the
     * other. The Pair keeps that order as first and second.
     */
    @JvmStatic
    fun queryBalances(listener: Listener<Pair<Balance?, Balance?>>) {
        object : WebSession(CacheSettings.config) {

            var first: Balance? = null
            var second: Balance? = null
            override fun onSessionTry() {
                BillingApi(this).apply {
                    // Either half can be null on its own, and onSuccess still receives the Pair,
                    // so callers must check both sides.
                    first = fetchBalance(true).data?.data
                    second = fetchBalance(false).data?.data
                }
                // The same empty-userId fill as in queryBalance is applied to each non-null
                // balance.
                first?.apply {
                    if (TextUtils.isEmpty(userId)) {
                        userId =
                            AccountManager.getInstance().pendingAccount.userId
                    }
                }
                second?.apply {
                    if (TextUtils.isEmpty(userId)) {
                        userId =
                            AccountManager.getInstance().pendingAccount.userId
                    }
                }
            }

            override fun onSessionFailed() {
                listener.onFailure()
            }

            override fun onSessionSucceeded() {
                listener.onSuccess(Pair(first, second))
            }
        }.apply {
            setMode(1)
        }.open()
    }

    /**
     * Reads today's check-in state. A reply whose inner data is null reports failure rather than
     * passing null to the listener.
     */
    @JvmStatic
    fun queryCheckInStatus(listener: Listener<CheckInBonusStatusData>) {
        object : WebSession(CacheSettings.config) {

            var value: CheckInBonusStatusData? = null

            override fun onSessionFailed() {
                listener.onFailure()
            }

            override fun onSessionSucceeded() {
                if (value == null) listener.onFailure() else listener.onSuccess(value!!)
            }

            override fun onSessionTry() {
                val sign = BillingApi(this).fetchCheckInStatus()

                Log.d(
                    "BillingRemoteServer",
                    "fetchCheckInStatus onSessionTry: result:   $sign "
                )

                // sign.data is read without a check, so a missing body throws here rather than
                // reaching the null branch in onSessionSucceeded.
                value = sign.data.data
            }

        }.apply {
            setMode(2)
        }.open()

    }

    @JvmStatic
    fun queryRecords(listener: Listener<ArrayList<Record>>, pageIndex: Int) {
        object : WebSession(CacheSettings.config) {
            var value: ArrayList<Record>? = null
            override fun onSessionTry() {
                value = BillingApi(this).fetchRecords(pageIndex).data.data
            }

            override fun onSessionFailed() {
                listener.onFailure()
            }

            override fun onSessionSucceeded() {
                // Only null counts as failure, so an empty list reaches onSuccess as a page with
                // no records. queryTempBonusHistory follows the same rule.
                if (value == null) listener.onFailure() else listener.onSuccess(value!!)
            }
        }.apply {
            setMode(1)
        }.open()
    }

    /**
     * 刷新首充优惠状态
     */
    @JvmStatic
    fun refreshFirstCharge() {
        // Passing null skips the follow-up action, so only the stored first-charge status is
        // refreshed.
        fetchFirstChargeStatus(null)
    }

    /**
     * There is no setMode call, so this session runs with WebSession's default mode, unlike the
     * other queries in this object.
     */
    @JvmStatic
    fun fetchFirstChargeStatus(actionAfterFetch: Runnable?) {
        object : WebSession(CacheSettings.config) {

            /**
             * Starts as an empty result rather than null, so onSessionSucceeded can read
             * response.data without checking response itself.
             */
            var response = WebQueryResult<FirstChargeStatusItem>()

            override fun onSessionTry() {
                response = BillingApi(this).fetchFirstChargeStatus()
            }

            override fun onSessionFailed() {
                // A failed request and a reply without data both switch the UserSettings flag off,
                // and in those cases actionAfterFetch never runs.
                UserSettings.getInstance().setEnabled(false)
            }

            override fun onSessionSucceeded() {
                val data = response.data
                if (data == null) {
                    UserSettings.getInstance().setEnabled(false)
                    return
                }
                // The status is stored before actionAfterFetch runs, so the action can read the
                // new state from FirstChargeManager.
                FirstChargeManager.INSTANCE.updateStatus(data)
                actionAfterFetch?.run()
            }
        }.open()
    }


    @JvmStatic
    fun querySkuItem(type: PurchaseType, callback: ValueCallback2<SkuItem>?) {
        object : WebSession(CacheSettings.config) {

            var response = WebQueryResult<BaseResponse<ArrayList<SkuItem>>>()

            override fun onSessionTry() {
                FgLog.INSTANCE.log("BillingRemoteServer", "fetchFirstSkuItem  onSessionTry ...")
                // The purchased set from DkEnv and the payment testing group from cloud config are
                // both sent as request parameters.
                val purchaseList = DkEnv.get().purchasedSet
                val group = CloudConfigManager.getInstance().paymentTestingGroup
                response = BillingApi(this).fetchSkuItems(group, type, purchaseList)
                val result = response.data.data

                val db = LocalBillingDb.companion.getInstance(DkEnv.get().application)
                val dao = db.skuItemDao
                // The table is cleared before the insert, so after a successful fetch it holds
                // only the latest list. If the fetch throws before this point, the old rows stay.
                dao.clear()
                dao.insertSkus(result)
            }

            override fun onSessionFailed() {
                // Failure also yields a blank SkuItem, so callers cannot tell a failed request
                // from an empty list by the value alone.
                callback?.onValue(SkuItem())
            }

            override fun onSessionSucceeded() {
                // The callback gets the first SKU of the list, or a blank SkuItem when the list is
                // empty or missing, so it is never given null.
                val data: SkuItem? = response.data?.data?.let {
                    if (it.isEmpty()) null else it[0]
                }
                callback?.onValue(data ?: SkuItem())
            }
        }.apply {
            setMode(1)
        }.open()
    }

    /**
     * Refreshes the local SKU table for the DEFAULT position without a callback.
     */
    @JvmStatic
    fun querySkuItemDefault() = querySkuItems(PurchaseType.DEFAULT)


    /**
     * @param type 物品Item展示位置信息（见 PurchaseType）
     */
    @JvmStatic
    fun querySkuItems(type: PurchaseType) {
        // With a null callback, only the database rewrite done by querySkuItem has any effect.
        querySkuItem(type, null)
    }


    @JvmStatic
    fun queryTempBonusHistory(
        listener: Listener<ArrayList<TempBonusHistoryRecord>>,
        pageIndex: Int
    ) {
        object : WebSession(CacheSettings.config) {
            var value: ArrayList<TempBonusHistoryRecord>? = null
            override fun onSessionTry() {
                value = BillingApi(this).fetchTempBonusHistory(pageIndex).data.data
            }

            override fun onSessionFailed() {
                listener.onFailure()
            }

            override fun onSessionSucceeded() {
                if (value == null) listener.onFailure() else listener.onSuccess(value!!)
            }
        }.apply {
            setMode(1)
        }.open()
    }


    /**
     * 发送Google Play的订单数据到服务器进行验证
     *
     * @param productId        商品ID
     * @param paymentType      支付类型
     * @param platformProductId 平台商品ID
     * @param purchaseToken    Google Play支付过后返回的Token标识，用于校验订单
     * @param charged          充值状态（chargeStatus）
     * @return 服务器验证订单结果；服务器没有返回或解析失败时返回空的 VerifyResult
     */
    fun verifyPurchase(
        productId: String,
        paymentType: String,
        platformProductId: String,
        purchaseToken: String,
        charged: Boolean
    ): VerifyResult {
        // Names and values alternate in this array, which is spread into the form post. The
        // charged flag is sent as chargeStatus 1 or 0.
        val builder =
            arrayOf(
                "productId",
                productId,
                "paymentType",
                paymentType,
                "platformProductId",
                platformProductId,
                "purchaseToken",
                purchaseToken,
                "chargeStatus",
                if (charged) "1" else "0"
            )

        // The post runs directly, without a WebSession, and the method waits for its reply string
        // before going on.
        val response = WebRequests.postFormWithLogin(
            true,
            StoreServerConfig.getInstance().resolveHost() + "/payment/bc/verify",
            *builder
        )
        if (TextUtils.isEmpty(response)) {
            return VerifyResult()
        }
        return try {
            // Parse errors are printed and replaced by an empty VerifyResult, so a bad reply body
            // does not pass an exception to the caller.
            Gson().fromJson(response, VerifyResultType().type)
        } catch (e: Exception) {
            e.printStackTrace()
            VerifyResult()
        }
    }


    /**
     * Each query here calls onFailure from its session's failure handler and calls one of these
     * two methods from its success handler.
     */
    interface Listener<T> {
        fun onSuccess(data: T)
        fun onFailure()
    }
}
