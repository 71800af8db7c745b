/*
 * Sends the billing server's HTTP requests and turns each JSON reply into typed objects. Every
 * method resolves the store host, appends a path, sends the request through the CommonRequest
 * helpers, reads the body as UTF-8 and parses it with Gson using one of the nested TypeToken
 * subclasses. Most methods wrap the parsed BaseResponse in a new WebQueryResult, but
 * fetchFirstChargeStatus parses the body straight into a WebQueryResult. Each method waits for the
 * reply and returns it, so BillingRemoteServer calls them from inside a WebSession.
 */
package app.billing.remote

import app.net.client.Request
import account.AccountManager
import app.net.request.CommonRequest
import app.net.request.StoreServerConfig
import com.evlerio.reader.common.webservices.WebQueryResult
import com.evlerio.reader.common.webservices.WebSession
import com.evlerio.reader.domain.remote.PaymentTestingGroup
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
import org.json.JSONObject
import java.lang.reflect.Type
import java.text.SimpleDateFormat

class BillingApi(session: WebSession) : CommonRequest(session) {

    /**
     * Adds the account's token2 as the Authorization header, and signIn calls it itself on the
     * request it builds.
     */
    @Throws(Exception::class)
    override fun signRequest(httpRequest: Request) {
        appendHeader(httpRequest, "Authorization", AccountManager.getInstance().account.token2)
    }


    /**
     * Posts today's date in a JSON body to /user/sign_in/v2 and parses the reply as a BaseResponse
     * holding an Int. fetchCheckInStatus sends a GET to the same path, with the date as a
     * parameter instead of a body.
     */
    fun signIn(): WebQueryResult<BaseResponse<Int>> {
        val result: WebQueryResult<BaseResponse<Int>>

        // SimpleDateFormat without a time zone uses the device's default zone, so the
        // year-month-day string follows the phone's clock and zone.
        val today = SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())
        val url = StoreServerConfig.getInstance().resolveHost() + "/user/sign_in/v2"

        val requestUrl = appendCommonParams(resolveUrl(true, url))
        val json = JSONObject()
        json.put("signInDate", today)

        result = WebQueryResult()
        val request = Request.RequestBuilder()
            .apply {
                setUrl(requestUrl)
                setMethod("POST")
                setBody(json.toString().toByteArray())
            }
            .build()
        // The Authorization header is added by hand here, and Content-Type is added after it. The
        // GET methods below pass their requests to executeRequest without this call.
        signRequest(request)
        appendHeader(request, "Content-Type", "application/json")

        val response = executeRequest(request)
        val resultContent: String = readString(response, "UTF-8")
        val type: Type = SignInResultType().type
        result.data = Gson().fromJson<BaseResponse<Int>>(
            resultContent,
            type
        )

        return result
    }

    /**
     * 查询用户余额
     * @param paymentBalance true 查询钻石账户余额，false 查询 限时赠币余额
     */
    @Throws(Exception::class)
    fun fetchBalance(paymentBalance: Boolean): WebQueryResult<BaseResponse<Balance>> {

        // The flag picks the path: true reads the paid-coin balance, false the award-coin balance.
        // Both replies parse into the same Balance shape.
        val path = if (paymentBalance) "/payment/bc/balance" else "/payment/award/coin/balance"
        val url: String = StoreServerConfig.getInstance().resolveHost() +
                path

        val response = executeRequest(buildGetRequest(true, url))
        val resultContent: String = readString(response, "UTF-8")
        val result = WebQueryResult<BaseResponse<Balance>>()
        result.data = Gson().fromJson(
            resultContent,
            BalanceType().type
        )
        return result
    }


    /**
     * Sends the same date string as signIn, but as a signInDate query parameter on a GET, and
     * parses the reply as CheckInBonusStatusData.
     */
    fun fetchCheckInStatus(): WebQueryResult<BaseResponse<CheckInBonusStatusData>> {

        val today =
            SimpleDateFormat("yyyy-MM-dd")
                .format(System.currentTimeMillis())

        val url: String =
            StoreServerConfig.getInstance().resolveHost() +
                    "/user/sign_in/v2"

        val result = WebQueryResult<BaseResponse<CheckInBonusStatusData>>()
        val response = executeRequest(
            buildGetRequest(true, url, "signInDate", today)
        )
        val resultContent: String = readString(response, "UTF-8")
        result.data = Gson().fromJson(
            resultContent,
            CheckInStatusType().type
        )
        return result
    }

    @Throws(Exception::class)
    fun fetchFirstChargeStatus(): WebQueryResult<FirstChargeStatusItem> {

        val url = StoreServerConfig.getInstance().resolveHost() + "/payment/discount/charge/android"
        val request = buildGetRequest(true, url)
        val response = executeRequest(request)
        val raw = readString(response, "UTF-8")
        // Unlike the other methods, this parses the whole body as a WebQueryResult, so the
        // server's JSON fields map onto WebQueryResult itself and no outer result is built here.
        return Gson().fromJson(raw, FirstChargeStatusType().type)
    }


    @Throws(Exception::class)
    fun fetchRecords(pageIndex: Int): WebQueryResult<BaseResponse<ArrayList<Record>>> {

        // The page index goes straight into the query string with a fixed page size of 15. For
        // example, pageIndex 2 gives ?pageIndex=2&pageSize=15. fetchTempBonusHistory builds its
        // URL the same way.
        val url: String =
            StoreServerConfig.getInstance().resolveHost() + "/payment/bc/listRecord" + "?pageIndex=" + pageIndex + "&pageSize=15"
        val response = executeRequest(buildGetRequest(true, url))
        val resultContent: String = readString(response, "UTF-8")
        val result = WebQueryResult<BaseResponse<ArrayList<Record>>>()
        result.data = Gson().fromJson<BaseResponse<ArrayList<Record>>>(
            resultContent,
            RecordListType().type
        )
        return result
    }

    @Throws(Exception::class)
    fun fetchSkuItems(
        userGroup: PaymentTestingGroup,
        type: PurchaseType,
        purchasedList: Set<String>
    ): WebQueryResult<BaseResponse<ArrayList<SkuItem>>> {

        val builder = StringBuilder()
        // The parameters form a flat list of alternating names and values, spread into
        // buildGetRequest as varargs, so each name must be followed by its value.
        val params =
            mutableListOf("paymentType", "GOOGLE_PLAY", "userGroup", userGroup.type.toString(), "position", "${type.type}")
        // prevRechargeList is sent only when the set is non-empty, as one comma-joined value. For
        // example, a set of sku1 and sku2 gives sku1,sku2, in the set's iteration order.
        if (purchasedList.isNotEmpty()) {
            params.add("prevRechargeList")
            params.add(purchasedList.joinToString(","))
        }
        builder.append(StoreServerConfig.getInstance().resolveHost())
        builder.append("/payment/bc/recharge_list")

        val response = executeRequest(
            buildGetRequest(
                true, builder.toString(),
                *params.toTypedArray()
            )
        )

        val resultContent: String = readString(response, "UTF-8")
        val result = WebQueryResult<BaseResponse<ArrayList<SkuItem>>>()
        result.data = Gson().fromJson<BaseResponse<ArrayList<SkuItem>>>(
            resultContent,
            SkuItemListType().type
        )
        return result
    }

    fun fetchTempBonusHistory(pageIndex: Int): WebQueryResult<BaseResponse<ArrayList<TempBonusHistoryRecord>>> {


        val url: String =
            StoreServerConfig.getInstance().resolveHost() + "/payment/award/coin/history" + "?pageIndex=" + pageIndex + "&pageSize=15"

        val response = executeRequest(buildGetRequest(true, url))
        val resultContent: String = readString(response, "UTF-8")
        val result = WebQueryResult<BaseResponse<ArrayList<TempBonusHistoryRecord>>>()
        result.data = Gson().fromJson(
            resultContent,
            TempBonusHistoryListType().type
        )
        return result
    }

    /**
     * These subclasses capture full generic types for Gson, which a class literal would lose to
     * erasure. The Kotlin ? marks do not reach the Java Type that Gson reads.
     */
    class SkuItemListType : TypeToken<BaseResponse<ArrayList<SkuItem>>>()

    class RecordListType : TypeToken<BaseResponse<ArrayList<Record>>>()

    class SignInResultType : TypeToken<BaseResponse<Int>?>()

    class BalanceType : TypeToken<BaseResponse<Balance>?>()

    class TempBonusHistoryListType : TypeToken<BaseResponse<ArrayList<TempBonusHistoryRecord>?>?>()

    class FirstChargeStatusType : TypeToken<WebQueryResult<FirstChargeStatusItem>?>()

    class CheckInStatusType : TypeToken<BaseResponse<CheckInBonusStatusData?>?>()
}
