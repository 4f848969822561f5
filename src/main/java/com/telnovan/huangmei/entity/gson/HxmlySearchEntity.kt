/*
 * Pairs a non-null DataX payload, defaulting to empty wrappers, with a nullable ret integer.
 */
package com.telnovan.huangmei.entity.gson

data class HxmlySearchEntity(
    var data: DataX = DataX(),
    var ret: Int? = 0
)
