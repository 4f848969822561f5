/*
 * Wraps Bmob calls for counter increments, error reports and user profile edits. incrementCount
 * and updateUser both read the object's table name and objectId, stop silently when either is
 * missing, then enqueue a REST request through RetrofitCall.bmobService, so results arrive
 * asynchronously in a callback; saveResourceWarning instead saves a ResourceWarning through the
 * SDK.
 */
package unnamed

import android.content.Context

import cn.bmob.v3.BmobObject

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.telnovan.huangmei.bmob.`BmobUtilKt$saveResourceWn$2`
import com.telnovan.huangmei.entity.ResourceWarning
import com.telnovan.huangmei.entity.User
import com.telnovan.huangmei.mvvm.image.SearchKeyword
import com.telnovan.huangmei.mvvm.video.HmVideo
import com.zaaach.citypicker.model.City

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

object BmobHelper {
    /**
     * 自增（提交表名和object id），支持 video （播放数）
     */
    @JvmStatic
    @JvmOverloads
    fun BmobObject.incrementCount(field: String = "readCount", amount: Int = 1) {
        //检查表名以及id是否合法
        val tableName = this.tableName
        val objectId = this.objectId
        // Returning here is what keeps the !! on tableName and objectId below from throwing; an
        // object without an id sends nothing.
        if (tableName.isNullOrBlank() || objectId.isNullOrEmpty()) return

        //判断类型
        var key = field
        // HmVideo always uses playedCount whatever field says, SearchKeyword uses searchCount
        // without calling the object's own increment, and any other object calls increment with
        // the given field.
        when (this) {
            is HmVideo -> {
                key = "playedCount"
                increment(key)
            }

            is SearchKeyword -> key = "searchCount"
            else -> increment(key)
        }

        //提交自增操作
        val whReplace = "{\"$key\":{\"__op\":\"Increment\",\"amount\":$amount}}"
        // e.g. incrementCount() on a plain object posts
        // {"readCount":{"__op":"Increment","amount":1}}; the response goes to LogCallback.
        RetrofitCall.bmobService.increment(tableName!!, objectId!!, whReplace.toRequestBody())
            .enqueue(LogCallback())
    }

    /**
     * 提交资源错误反馈（检查资源）
     */
    fun Context.saveResourceWarning(url: String?, type: String?, eInfo: String? = "", user: String? = "") {
        ResourceWarning().run {
            this.url = url
            this.type = type
            // A null eInfo is stored as an empty string, while a null url, type or user stays
            // null.
            this.eInfo = eInfo ?: ""
            this.user = user
            this.extra = ""
            save(`BmobUtilKt$saveResourceWn$2`())
        }
    }

    /**
     * 更新用户信息
     */
    @JvmStatic
    @JvmOverloads
    fun updateUser(
        user: User, nickName: String = "", bio: String = "",
        avatarUrl: String = "", gender: Int = -1, city: City? = null, p: UserUpdateCallback
    ) {
        //检查是否存在表名和id
        val tableName = user.tableName
        val objectId = user.objectId
        if (tableName.isNullOrBlank() || objectId.isNullOrEmpty()) return

        //提交
        var json = ""
        // Only the first set argument is sent, checked in the order nickName, bio, avatarUrl,
        // gender, city: bio = "x" with gender = 1 sends just {"bio":"x"}. With every argument at
        // its default, json stays empty.
        when {
            !nickName.isBlank() -> json = JsonObject().apply { addProperty("nickName", nickName) }.toString()
            !bio.isBlank() -> json = JsonObject().apply { addProperty("bio", bio) }.toString()
            !avatarUrl.isBlank() -> json = JsonObject().apply { addProperty("avatarUrl", avatarUrl) }.toString()
            gender != -1 -> json = "{\"gender\":$gender}"
            // Only the city's name goes out, under the city key.
            city != null -> json = Gson().toJson(city).run { JsonObject().apply { addProperty("city", city.name) }.toString() }
        }
        val body = json.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        RetrofitCall.bmobService.update(tableName!!, objectId!!, body).enqueue(UpdateResultCallback(p))
    }
}
