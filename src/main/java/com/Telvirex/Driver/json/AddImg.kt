package com.Telvirex.Driver.json

import com.tellevik.upbc.cashier.t2.h

/**
 * headImg is typed Any, so any value is accepted here.
 */
data class AddImg(val headImg: Any, val options: h)
