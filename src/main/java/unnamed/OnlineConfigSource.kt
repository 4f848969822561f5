package unnamed

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.bmob.awaitFindObjects
import com.telnovan.huangmei.entity.OnlineConfig

/**
 * The online config, as key/value rows of the OnlineConfig table; null when there are none.
 */
class OnlineConfigSource {
    suspend fun load(): Map<String, String>? {
        val rows = BmobQuery<OnlineConfig>().awaitFindObjects()
        return if (rows.isEmpty()) null else rows.filter { it.key != null }.associate { it.key to (it.value ?: "") }
    }
}
