/*
 * Base bottom sheet that inflates a data-binding layout from getLayout() and resolves its
 * ViewModel through Koin. It reads the ViewModel class from the first generic type argument of the
 * concrete subclass. setLoadingState shows loading either on a given child view or, in root mode,
 * as a LoadingDialog. That dialog appears only if loading is still on after a 250 ms delay posted
 * on the binding root. onDestroyView switches root loading off before the view is torn down.
 * handleResult turns an ApiResult into a loading true/false callback.
 */
package app.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

import bankaccount.ManageBankCardDialog

import org.koin.androidx.viewmodel.ext.android.viewModelForClass
import com.facebook.shimmer.ShimmerFrameLayout
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.ResponseError

import app.ui.LoadingDialog

import app.util.show
import app.util.hide

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.lang.reflect.ParameterizedType

abstract class BaseDialogFragment<VM : ViewModel, B : ViewDataBinding> : BottomSheetDialogFragment() {

    private val viewModelLazy      : Lazy<VM>
    private val dialogLazy         : Lazy<LoadingDialog>
    var binding: B? = null

    /**
     * The pending delayed show, kept so the next root-mode call can cancel it.
     */
    private var showRunnable: Runnable? = null

    val viewModel: VM get() = viewModelLazy.value

    abstract fun  getLayout(): Int

    init {
        // Requires the direct superclass to be parameterized with a concrete class first, e.g.
        // class X : BaseDialogFragment<FooViewModel, FooBinding>() yields FooViewModel; a generic
        // intermediate subclass yields a type variable and the cast below throws.
        val viewModelType = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        @Suppress("UNCHECKED_CAST")
        viewModelLazy = viewModelForClass((viewModelType as Class<VM>).kotlin)
        // Created on first use through requireContext(), so that first use must happen while the
        // fragment is attached.
        dialogLazy    = lazy { LoadingDialog(requireContext()) }
    }

    fun setLoadingState(child: View?, loading: Boolean, root: Boolean) {
        if (root) {
            // Cancels any pending show on every root call; e.g. loading=true at 0 ms and
            // loading=false at 100 ms removes the runnable and the dialog never appears. With no
            // binding, nothing is posted or removed.
            binding?.root?.removeCallbacks(showRunnable)
            if (loading) {
                // the dialog only appears if loading lasts longer than the delay
                showRunnable = Runnable { dialogLazy.value.show() }
                binding?.root?.postDelayed(showRunnable, 250)
            } else {
                // Reading dialogLazy.value here creates the dialog even if it was never shown.
                dialogLazy.value.dismiss()
            }
        } else if (child != null) {
            // In non-root mode a null child is ignored.
            when (child) {
                is ShimmerFrameLayout -> {
                    if (loading) {
                        child.show()
                        // Starts the shimmer animation only if it isn't already running.
                        if (!child.isShimmerStarted) {
                            child.startShimmer()
                        }
                    } else {
                        child.stopShimmer()
                        child.hide()
                    }
                }
                else                  -> {
                    // GONE also removes the view from layout, not just from sight.
                    child.visibility = if (loading) View.VISIBLE else View.GONE
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Runs before super so the pending show is cancelled and the dialog is closed while the
        // root view still exists.
        setLoadingState(null, loading = false, root = true)
        super.onDestroyView()
    }

    companion object {
        /**
         * Loading reports true; Success and every Failure error type report false; any other state
         * invokes no callback.
         */
        fun handleResult(dialog: ManageBankCardDialog, state: ApiResult<*>, callback: (Boolean) -> Unit) {
            when (state) {
                is ApiResult.Loading<*> -> {
                    callback(true)
                }
                is ApiResult.Success<*> -> {
                    callback(false)
                }
                is ApiResult.Failure<*> -> {
                    when (val error = state.error) {
                        is ResponseError.GeneralError -> {
                            callback(false)
                        }
                        is ResponseError.InvalidSession       -> {
                            callback(false)
                        }
                        is ResponseError.Maintenance            -> {
                            error.data
                            callback(false)
                        }
                        is ResponseError.Forbidden            -> {
                            callback(false)
                        }
                        is ResponseError.NoInternetConnection -> {
                            callback(false)
                        }
                        is ResponseError.CatchError           -> {
                            callback(false)
                        }
                        else                                  -> {
                            callback(false)
                        }
                    }
                }
                else -> {}
            }
        }
    }
}
