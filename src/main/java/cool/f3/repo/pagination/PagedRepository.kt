/*
 * Hands out per-request LiveData, which PagedDataObserver reads as whether more pages remain.
 */
package cool.f3.repo.pagination

import androidx.lifecycle.LiveData
import cool.app.vo.Resource

abstract class PagedRepository {

    abstract fun fetchData(until: String?): LiveData<Resource<Boolean>>

    companion object
}
