/*
 * Pairs a Data payload with msg and ret; all three are nullable and defaulted.
 */
package com.telnovan.huangmei.entity.gson

data class HxmlyEntiry(
    var data: Data? = Data(),
    var msg: String? = "",
    var ret: Int? = 0
)
