/*
 * A data class holding one result string, which is empty by default.
 */
package com.telnovan.huangmei.entity.gson

data class FacePpEntity(
    var result: String = ""
)
