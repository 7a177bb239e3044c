/*
 * Reads stored people-you-may-know entries of one type from the local database on an io thread and
 * exposes them as LiveData.
 */
package cool.f3.ui.pymk

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.PymkModel.PymkType
import base.RxViewModel
import cool.f3.db.F3Database
import entity.Pymk
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class PymksViewFragmentViewModel @Inject constructor() : RxViewModel() {

    @Inject
    lateinit var f3Database: F3Database

    fun getPymks(pymkType: PymkType, newer: Boolean): LiveData<List<Pymk>> {
        return MutableLiveData<List<Pymk>>()
            .apply {
                // The newer flag picks between the two DAO queries for the same type.
                val disposable = (if (newer) {
                    f3Database.pymkDao().getNewerPymks(pymkType)
                } else {
                    f3Database.pymkDao().getOlderPymks(pymkType)
                })
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        postValue(it)
                    }, {
                        // Falls back to an empty list on error
                        postValue(mutableListOf())
                    })

                // The subscription is registered with the base view model so it can be disposed
                // with it.
                addDisposable(disposable)
            }
    }
}
