package com.mellador.globalreader.payment.billingrepo.data

data class CheckInDateItem(
    var isCheck: Boolean,
    var bonus: Int,
    var day: Int
) {
    var iconId: String? = null

    /**
     * Resets every field, including iconId which the constructor does not set, so one instance can
     * be reused.
     */
    fun clear() {
         iconId = null
         bonus = 0
         day = 0
         isCheck = false
    }
}
