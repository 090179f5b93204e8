package vip

import androidx.lifecycle.MutableLiveData
import app.common.base.JobCancellingViewModel
import app.coroutine.VipProfileFetcher

/**
 * VIP screen state (VipFragment observes all four). The loader that fills them (LoadVipAction) is
 * held by no file, so what plans, benefits and error carry is not shown anywhere.
 */
class VipViewModel(
    @JvmField val vipProfileFetcher: VipProfileFetcher,
) : JobCancellingViewModel() {

    @JvmField val plans = MutableLiveData<Any?>()
    @JvmField val benefits = MutableLiveData<Any?>()
    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val error = MutableLiveData<Any?>()
}
