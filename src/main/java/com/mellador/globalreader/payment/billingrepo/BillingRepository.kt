/*
 * Wraps the Play billing client so the app can load in-app product prices, start a purchase,
 * verify each new purchase with the app's server and consume the purchases that pass. Results go
 * to observers through LiveData, mostly as PayResult objects with numeric result codes and the
 * matching Topup entries. The normal path runs startDataSourceConnections, then
 * onBillingSetupFinished, then a silent queryPurchasesAsync, then processPurchases on a background
 * coroutine, then verifyPurchase, and finally handleConsumablePurchasesAsync. User-started
 * purchases enter through launchPurchaseFlow and come back in onPurchasesUpdated.
 * skuDetailsLiveData is the shared lookup that maps a purchase's sku to a SkuItem, so
 * querySkuDetailsAsync should fill it before purchases can become topups or be verified with the
 * right item id.
 */
package com.mellador.globalreader.payment.billingrepo

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.billing.remote.BillingRemoteServer
import app.util.FgLog
import account.UserSettings
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.evlerio.reader.DkEnv
import com.mellador.globalreader.payment.billingrepo.data.PayResult
import com.mellador.globalreader.payment.billingrepo.data.SkuItem
import com.mellador.globalreader.payment.billingrepo.data.Topup
import com.mellador.globalreader.payment.billingrepo.localdb.LocalBillingDb
import com.mellador.globalreader.payment.billingrepo.server.VerifyResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.HashSet
import java.util.LinkedList
import kotlin.math.roundToInt

private const val TAG = "BillingRepository"

/**
 * The repository registers itself as both the purchase listener and the connection listener, so
 * the client built in instantiateAndConnectToPlayBillingService calls back into
 * onPurchasesUpdated, onBillingSetupFinished and onBillingServiceDisconnected.
 */
class BillingRepository(private val application: Application) :
    PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Assigned only in startDataSourceConnections, where it is read once to expose the stored SKU
     * list.
     */
    private lateinit var localCacheBillingClient: LocalBillingDb
    /**
     * Holds the SkuItems with price, currency and originalJson filled in. The topup builders and
     * verifyPurchase search it by platformProductId, and while it is null they find no matches.
     */
    val skuDetailsLiveData: MutableLiveData<List<SkuItem>> = MutableLiveData()
    /**
     * lateinit, so reading it before startDataSourceConnections throws
     * UninitializedPropertyAccessException.
     */
    lateinit var skuListDatabaseLiveData: LiveData<List<SkuItem>>
    val payResultLiveData: MutableLiveData<PayResult> = MutableLiveData()
    /**
     * Holds the raw response code of the last setup attempt. It is set through value, which
     * LiveData accepts only on the main thread.
     */
    val billingSetupLiveData: MutableLiveData<Int> = MutableLiveData()
    private lateinit var playStoreBillingClient: BillingClient
    /**
     * Fallback item id that verifyPurchase sends when a purchase's sku matches no loaded SkuItem.
     * It is updated on every launchPurchaseFlow.
     */
    private var lastSkuId: Int = 0
    private val mainHandler = Handler(Looper.getMainLooper())

    // Results from the background checks are set one by one on the main thread: postValue keeps
    // only the last of values posted close together, so a silent 9997 could be lost to a 9996.
    private fun postPayResult(payResult: PayResult) {
        mainHandler.post { payResultLiveData.value = payResult }
    }


    /**
     * Starts a connection only while the client is not ready, so the several reconnect paths don't
     * restart a live connection. It returns whether an attempt was started.
     */
    private fun connectToPlayBillingService(): Boolean {
        Log.d(TAG, "connectToPlayBillingService")
        if (!playStoreBillingClient.isReady) {
            playStoreBillingClient.startConnection(this)
            return true
        }
        return false
    }

    // 将订单及其服务端校验错误码转换为topup
    private fun buildTopupsFromMap(map: ArrayMap<Purchase, Int>): LinkedList<Topup> {
        val topups: LinkedList<Topup> = LinkedList()
        // Each purchase is paired with the first SkuItem that has the same platformProductId and
        // carries its own verification error code. Purchases with no match are dropped, so the
        // list can be shorter than the map.
        skuDetailsLiveData.value?.let { list ->
            map.keys.forEach { p1 ->
                for (p2 in list) {
                    if (TextUtils.equals(p2.platformProductId, p1.sku)) {
                        topups.add(Topup(p1.orderId, p2, map[p1]))
                        break
                    }
                }
            }
        }
        return topups
    }

    // 将订单转换为topup，并附带给定的支付状态
    private fun buildTopupsFromPurchases(
        purchases: List<Purchase>, payState: Int
    ): LinkedList<Topup> {
        val topups: LinkedList<Topup> = LinkedList()
        // Same matching as buildTopupsFromPurchases' map version, but every topup gets the one
        // payState passed in.
        skuDetailsLiveData.value?.let { list ->
            purchases.forEach { p1 ->
                for (p2 in list) {
                    if (TextUtils.equals(p2.platformProductId, p1.sku)) {
                        topups.add(Topup(p1.orderId, p2, payState))
                        break
                    }
                }
            }
        }
        return topups
    }

    fun endDataSourceConnections() {
        playStoreBillingClient.endConnection()
        Log.d(TAG, "endDataSourceConnections")
    }

    /**
     * Consumes run asynchronously and the PayResult below is posted without waiting for them. A
     * failed consume is only logged.
     */
    private fun handleConsumablePurchasesAsync(purchases: List<Purchase>, isAutoCheck: Boolean) {
        purchases.forEach { purchase ->
            Log.d(TAG, "handleConsumablePurchasesAsync foreach it is $purchase")
            val params = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken).build()
            playStoreBillingClient.consumeAsync(params) { billingResult, purchaseToken ->
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                    }
                    else -> {
                        Log.w(
                            TAG,
                            billingResult.debugMessage
                        )
                    }
                }
            }
        }
        // A user-started check reports OK (0) and a silent check reports 9997. The topups carry
        // that same code as their state.
        if (purchases.isNotEmpty()) {
            val payResult = PayResult()
            if (!isAutoCheck) {
                payResult.resultCode = BillingClient.BillingResponseCode.OK
            } else {
                payResult.resultCode = 9997
            }
            payResult.relatedTopup = buildTopupsFromPurchases(purchases, payResult.resultCode)
            postPayResult(payResult)
            UserSettings.getInstance().load()
            // Collects the matched SkuItem ids as strings. Two purchases of one SKU add a single
            // id.
            HashSet<String>().apply {
                payResult.relatedTopup.forEach {
                    this.add(it.skuItem.id.toString())
                }
            }.let {
                DkEnv.get().addPurchasedSet(it)
            }
        }
    }

    /**
     * Must run before any other method that touches playStoreBillingClient, because that field is
     * lateinit. The connection attempt itself is started on a background coroutine.
     */
    fun instantiateAndConnectToPlayBillingService() {
        playStoreBillingClient = BillingClient.newBuilder(application.applicationContext)
            .enablePendingPurchases().setListener(this).build()
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            connectToPlayBillingService()
        }
    }

    override fun onBillingServiceDisconnected() {
        FgLog.INSTANCE.log(
            "BillingRepository",
            "onBillingServiceDisconnected : is main Thread ?   ${Looper.myLooper() == Looper.getMainLooper()}"
        )
        // Each disconnect schedules exactly one new attempt after 200 ms. If that attempt also
        // drops, this callback fires again and schedules the next one.
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            delay(200)
            connectToPlayBillingService()
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        billingSetupLiveData.value = billingResult.responseCode
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Log.d(TAG, "onBillingSetupFinished successfully")
                // After a successful setup, a silent check (auto = true, retry = false) verifies
                // and consumes purchases that were left unconsumed earlier.
                CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
                    queryPurchasesAsync(true, false)
                }
            }
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                Log.d(TAG, billingResult.debugMessage)
            }
            else -> Log.d(TAG, billingResult.debugMessage)
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        var payResult = PayResult()
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // 9000 is published at once, before any server check. processPurchases later posts
                // a second result for the same purchases.
                payResult.resultCode = 9000
                payResultLiveData.value = payResult
                purchases?.let {
                    processPurchases(it.toSet(), false, false)
                }
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Log.d(TAG, billingResult.debugMessage)
                payResult.resultCode = 9000
                payResultLiveData.value = payResult
                // The item is already owned, so a non-silent query runs and the user sees the
                // verification outcome of the existing purchase.
                queryPurchasesAsync(false, false)
            }
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
                    connectToPlayBillingService()
                }
                // A reconnect is scheduled and the result keeps the disconnected code, both on its
                // own and on every related topup.
                payResult.resultCode = BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
                purchases?.let {
                    payResult.relatedTopup = buildTopupsFromPurchases(it, payResult.resultCode)
                }
                payResultLiveData.value = payResult
            }
            else -> {
                // Handle any other error codes.
                Log.i(TAG, billingResult.debugMessage)
                // Other responses pass through unchanged. For example, a user cancel reports
                // USER_CANCELED (1).
                payResult.resultCode = billingResult.responseCode
                purchases?.let {
                    payResult.relatedTopup = buildTopupsFromPurchases(it, payResult.resultCode)
                }
                payResultLiveData.value = payResult
            }
        }
    }

    private fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails) {
        val purchaseParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .build()
        playStoreBillingClient.launchBillingFlow(activity, purchaseParams)
    }

    /**
     * The SkuDetails is rebuilt from the originalJson that querySkuDetailsAsync stored on the
     * item, so prices must be queried before this call.
     */
    fun launchPurchaseFlow(activity: Activity, skuItem: SkuItem) {
        lastSkuId = skuItem.id
        launchBillingFlow(activity, SkuDetails(skuItem.originalJson))
    }

    // auto: true 静默查询校验，false 弹框查询校验
    private fun processPurchases(
        purchasesResult: Set<Purchase>,
        auto: Boolean,
        retry: Boolean
    ): Job {
        // Everything runs on the Default dispatcher because verifyPurchase returns the server's
        // result directly. The returned Job lets callers wait on or cancel the check.
        return CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            val validPurchases = ArrayList<Purchase>(purchasesResult.size)
            val invalidPurchases = ArrayMap<Purchase, Int>(purchasesResult.size)
            purchasesResult.forEach { purchase ->
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    if (!purchase.isAcknowledged) {
                        val verifyResult = verifyPurchase(purchase)
                        if (verifyResult.isSuccess && verifyResult.errorCode == 0) {
                            validPurchases.add(purchase)
                        } else {
                            // TODO invalid产生后，purchase是否还可继续访问
                            invalidPurchases[purchase] = verifyResult.errorCode
                        }
                    } else {
                        // 已经acknowledged的直接consume
                        validPurchases.add(purchase)
                    }
                } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                    Log.d(TAG, "Received a pending purchase of SKU: ${purchase.sku}")
                    // 仅记录，不做后续处理
                }
                // Called once for every purchase in the set, whatever its state.
                BillingRemoteServer.refreshFirstCharge()
            }

            // In a non-silent check, nothing to handle yields 9996 and any failed verification
            // yields a computed code. A silent check reports a problem only through the 9999
            // branch, which it reaches when every checked purchase failed.
            if (!auto && validPurchases.isEmpty() && invalidPurchases.isEmpty()) {
                val payResult = PayResult()
                // 9996 表示查无实物
                payResult.resultCode = 9996
                postPayResult(payResult)
                return@launch
            } else if (!auto && invalidPurchases.isNotEmpty()) {
                val payResult = PayResult()
                when {
                    // With several failed orders, the server codes are ignored: the result is
                    // 10000, or 100000 when retrying.
                    invalidPurchases.size > 1 -> {
                        var initialCode = if (retry) {
                            10
                        } else {
                            1
                        }
                        payResult.resultCode = initialCode * 10000
                    }
                    invalidPurchases.size == 1 -> {
                        // With one failed order, server code 1 becomes 10001 and any other code n
                        // becomes n*10. For example, code 3 gives 30. A retry multiplies once
                        // more, giving 100010 or 300.
                        var initialCode = invalidPurchases.valueAt(0)
                        initialCode = if (initialCode == 1) {
                            10001
                        } else {
                            initialCode * 10
                        }
                        payResult.resultCode = if (retry) {
                            initialCode * 10
                        } else {
                            initialCode
                        }
                    }
                }
                payResult.relatedTopup = buildTopupsFromMap(invalidPurchases)
                postPayResult(payResult)
            } else if (invalidPurchases.isNotEmpty() && validPurchases.isEmpty()) {
                val payResult = PayResult()
                // 支付成功，但服务端验证错误
                payResult.resultCode = 9999
                postPayResult(payResult)
            }
            // 在服务端验证成功后，再处理有效订单（包括之前谷歌后台缓存的）
            if (invalidPurchases.isEmpty()) {
                DkEnv.get().setUnAcknowledgePurchase(false)
            }
            // Valid purchases are consumed even when other orders in the same pass failed. An
            // empty list consumes nothing and posts nothing more.
            handleConsumablePurchasesAsync(validPurchases, auto)
        }
    }

    /**
     * Reads the client's cached in-app purchases and returns without waiting for the check. The
     * HashSet drops duplicates, and a null result leaves the set empty.
     */
    fun queryPurchasesAsync(isAutoCheck: Boolean, isRetryCheck: Boolean) {
        Log.d(TAG, "queryPurchasesAsync called")
        val purchasesResult = HashSet<Purchase>()
        var result =
            playStoreBillingClient.queryPurchases(BillingClient.SkuType.INAPP)
        Log.d(
            TAG,
            "queryPurchasesAsync INAPP results: ${result?.purchasesList?.size}"
        )
        result?.purchasesList?.apply {
            purchasesResult.addAll(this)
        }
        processPurchases(purchasesResult, isAutoCheck, isRetryCheck)
    }

    // 此方法拉取sku信息
    fun querySkuDetailsAsync(list: List<SkuItem>) {
        // An empty list returns early and leaves skuDetailsLiveData unchanged.
        if (list.isEmpty()) return
        var skuList = ArrayList<String>(list.size)
        // Items are indexed by platformProductId, so the returned SkuDetails can be mapped back to
        // them. If two items share an id, the later one wins.
        var map = ArrayMap<String, SkuItem>(list.size)
        list.forEach {
            skuList.add(it.platformProductId)
            map[it.platformProductId] = it
        }
        val skuDetailsParams =
            SkuDetailsParams.newBuilder().setSkuList(skuList).setType(BillingClient.SkuType.INAPP)
                .build()

        playStoreBillingClient.querySkuDetailsAsync(skuDetailsParams) { billingResult, skuDetailsList ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    // Prices are written into the caller's SkuItem objects in place, and that same
                    // list is then published.
                    if ((skuDetailsList ?: emptyList()).isNotEmpty()) {
                        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
                            // The price is rounded to two decimals. For example, 4990000 micros /
                            // 10000 = 499.0, which rounds to 499, and 499 / 100 = 4.99.
                            skuDetailsList?.forEach { skuDetails ->
                                map[skuDetails.sku]?.let { item ->
                                    val amount =
                                        (skuDetails.priceAmountMicros.toFloat() / 10000).roundToInt()
                                            .toFloat() / 100
                                    item.currency = skuDetails.priceCurrencyCode
                                    item.price = amount
                                    item.originalJson = skuDetails.originalJson
                                }
                            }
                            // Posted from the background coroutine, so postValue is used instead
                            // of value.
                            skuDetailsLiveData.postValue(list)
                        }
                    } else {
                        // With an empty detail list or an error, the items are published without
                        // new prices, currency or originalJson.
                        skuDetailsLiveData.value = list
                    }
                }
                else -> {
                    Log.e(
                        "BillingRepository",
                        billingResult.debugMessage
                    )
                    skuDetailsLiveData.value = list
                }
            }

        }
    }

    private fun verifyPurchase(purchase: Purchase): VerifyResult {
        // When no loaded item matches, the last launched item's id is sent and the purchase is
        // treated as not first-charge.
        var skuId: Int = lastSkuId
        var isFirstCharge = false
        skuDetailsLiveData.value?.let { list ->
            for (item in list) {
                if (TextUtils.equals(item.platformProductId, purchase.sku)) {
                    skuId = item.id
                    isFirstCharge = item.isFirstChargeItem()
                    break
                }
            }
        }
        // The server call returns a VerifyResult directly. processPurchases treats a purchase as
        // valid only when isSuccess is true and errorCode is 0.
        return BillingRemoteServer.verifyPurchase(
            skuId.toString(),
            "GOOGLE_PLAY",
            purchase.sku,
            purchase.purchaseToken,
            isFirstCharge
        )
    }

    /**
     * The billing client is created and connects first. The database-backed SKU list is then
     * exposed through skuListDatabaseLiveData.
     */
    fun startDataSourceConnections() {
        Log.d(TAG, "startDataSourceConnections")
        instantiateAndConnectToPlayBillingService()
        localCacheBillingClient = LocalBillingDb.companion.getInstance(application)

        skuListDatabaseLiveData = localCacheBillingClient.skuItemDao.googlePlaySkus
    }
}
