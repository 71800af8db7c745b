package com.mellador.globalreader.payment.billingrepo.data

data class CheckInDateItem(
    var isCheck: Boolean,
    var bonus: Int,
    var day: Int
) {
    var iconId: String? = null

    /** The day's label (a formatted date) when the item is made from one instead of a day number. */
    var date: String? = null

    constructor(isCheck: Boolean, bonus: Int, date: String) : this(isCheck, bonus, 0) {
        this.date = date
    }

    /**
     * Resets every field, including iconId and date which the main constructor does not set, so one instance can
     * be reused.
     */
    fun clear() {
         iconId = null
         date = null
         bonus = 0
         day = 0
         isCheck = false
    }
}
