/*
 * Holds one purchasable store item, with Gson filling price from the JSON field "fee". Identity
 * rests on id alone: equals and hashCode ignore every other field, so hashed collections treat two
 * items with one id as the same item. valueEquals instead compares every field, to spot an item
 * whose content changed under the same id.
 */
package com.mellador.globalreader.payment.billingrepo.data

import com.google.gson.annotations.SerializedName
import account.UserSettings

data class SkuItem(

    var platformProductId: String = "",

    var id: Int = 0,

    @SerializedName("fee")
    var price: Float = 0f,

    var currency: String? = null,

    var coin: Int = 0,

    var reward: Int = 0,

    var code: String? = null,
    var extra: String? = null,
    var icon: String? = null,
    var paymentType: String? = null,

    var originalJson: String = "",

    var rechargeDefault: Boolean = false,

    var firstChargeAward: Int = 0

) {

    // Equality and hash code depend on the id only.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is SkuItem) {
            return false
        }

        return this.id == other.id
    }

    /**
     * Returning the id keeps the hash consistent with equals; for example, an item with id 7
     * hashes to 7.
     */
    override fun hashCode(): Int {
        return this.id
    }

    /**
     * 匹配所有对象属性，非默认使用equals方法的逻辑
     */
    fun valueEquals(o: Any?): Boolean {
        // Items with different ids fail here even if all their other fields match.
        if (!equals(o)) {
            return false
        }

        if (o !is SkuItem) {
            return false
        }

        if (originalJson != o.originalJson) return false

        if (platformProductId != o.platformProductId) return false
        // Because price is a non-null Float, this comparison follows IEEE rules, so a NaN price
        // never matches.
        if (price != o.price) return false
        if (currency != o.currency) return false
        if (coin != o.coin) return false
        if (reward != o.reward) return false

        if (code != o.code) return false
        if (extra != o.extra) return false
        if (icon != o.icon) return false
        if (paymentType != o.paymentType) return false
        if (rechargeDefault != o.rechargeDefault) return false
        if (firstChargeAward != o.firstChargeAward) return false

        return true
    }

    override fun toString(): String {
        return "SkuItem(platformProductId=$platformProductId, id=$id, price=$price, currency=$currency, coin=$coin, reward=$reward, code=$code, extra=$extra, icon=$icon, paymentType=$paymentType, originalJson=$originalJson, rechargeDefault=$rechargeDefault, firstChargeAward=$firstChargeAward)"
    }

    /**
     * 是否是首充
     *
     * @see [UserSettings.isVisible]
     */
    fun isFirstChargeItem(): Boolean {
        // An award of 0 or below returns false without consulting UserSettings, because &&
        // short-circuits.
        return firstChargeAward > 0 && UserSettings.getInstance().isVisible()
    }


}
