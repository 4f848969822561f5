/*
 * Fetches Drama records with BmobQuery, always excluding those flagged isDeleted, and turns each
 * callback-based findObjects into a suspend call whose listener resumes the coroutine.
 */
package unnamed

import cn.bmob.v3.BmobQuery

import com.telnovan.huangmei.bmob.DramaFetchListListener
import com.telnovan.huangmei.bmob.DramaFetchListener
import com.telnovan.huangmei.entity.Drama
import kotlinx.coroutines.suspendCancellableCoroutine

class DramaRepository {

    /**
     * 按名称获取剧目
     */
    suspend fun fetchDrama(name: String): Drama? {
        val query = BmobQuery<Drama>()
        query.setLimit(1)
        query.addWhereEqualTo("name", name)
        query.addWhereEqualTo("isDeleted", false)
        // Limit 1 returns at most one match; an empty result gives null.
        return suspendCancellableCoroutine<List<Drama>> { query.findObjects(DramaFetchListener(it)) }.firstOrNull()
    }

    /**
     * 分页获取剧目
     */
    suspend fun fetchDramaList(p: Int, size: Int): List<Drama> {
        val query = BmobQuery<Drama>()
        query.order("-order")
        query.addWhereEqualTo("isDeleted", false)
        query.setLimit(size)
        // Pages count from zero: p = 2 with size = 10 skips 20 rows and returns rows 21 to 30,
        // highest order first.
        query.setSkip(p * size)
        return suspendCancellableCoroutine { query.findObjects(DramaFetchListListener(it)) }
    }

}
