/*
 * Serializable value holding a name, description, selection flag and image resource id, each with
 * a default.
 */
package com.telnovan.huangmei.entity

import java.io.Serializable

data class VTune(
        var name: String = "",
        var desc: String = "",
        var isSelected: Boolean = false,
        var imageRes: Int = 0

) : Serializable
