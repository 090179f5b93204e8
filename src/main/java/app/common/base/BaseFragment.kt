package app.common.base

import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.facebook.shimmer.ShimmerFrameLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.v9.app.MainActivity
import com.v9.app.common.ui.forbidden.LocationForbiddenFragment
import com.v9.app.common.ui.nonetwork.NoNetworkFragment
import com.v9.app.common.utils.AnalyticManager
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.ErrorCode
import com.v9.app.data.services.model.base.ResponseError
import com.v9.app.domain.type.AnalyticEventType
import com.v9.app.domain.type.LeftPageActionType
import com.v9.app.domain.type.ProductGroupType
import com.v9.app.ui.banking.BankingNavigationFragment
import com.v9.app.ui.home.HomeFragment
import com.selvenia.v9.R

import app.ui.LoadingDialog
import app.popup.AppConfig
import app.popup.CampaignBanner
import app.util.hideSoftKeyboard

import java.lang.reflect.ParameterizedType
import java.util.Locale

import kotlin.reflect.KClass

import org.koin.core.component.KoinComponent
import org.koin.androidx.viewmodel.ext.android.viewModelForClass
import app.util.show
import app.util.hide
import app.util.showAlertDialog
import app.util.showAsBottomSheet

/**
 * Base fragment with ViewModel and data binding support.
 * 
 * @param VM The ViewModel type for this fragment
 * @param B The binding type for this fragment
 */
abstract class BaseFragment<VM : ViewModel, B : ViewDataBinding> : Fragment(), KoinComponent {
    
    var binding: B? = null
    
    // Get ViewModel class from generic type parameter
    @Suppress("UNCHECKED_CAST")
    private val clazz: KClass<VM> = ((javaClass.genericSuperclass as ParameterizedType)
        .actualTypeArguments[0] as Class<VM>)
        .kotlin
    
    /**
     * The ViewModel is resolved lazily from the class found above, so it must not be touched
     * before the fragment can provide a ViewModel store.
     */
    val viewModel: VM by viewModelForClass(
        clazz
    )

    private var showLoadingTask: Runnable? = null
    val loadingDialog: LoadingDialog by lazy { LoadingDialog(requireContext()) }

    // Default constant value
    companion object {
        const val DEFAULT_VALUE = 0
    }

    // ResultLauncher for runtime permission requests
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        onPermissionResult?.invoke(isGranted)
    }

    var onPermissionResult: ((Boolean) -> Unit)? = null

    /**
     * Open onCreateView for subclasses to intercept view creation logic immediately after binding.
     */
    open fun injectView(
        view: View?
    ): View? {
        return view
    }

    /**
     * Open method to retrieve the title text for the toolbar.
     */
    open fun getAppBarTitle(): Int? {
        return null
    }

    /**
     * Open method to retrieve the title string directly for the toolbar.
     */
    open fun getAppBarTitleStr(): String? = null

    /**
     * Open method to retrieve the product group this page can favorite, null when it has none.
     */
    open fun getFavoriteProductGroupType(): ProductGroupType? {
        return null
    }

    /**
     * Open method to retrieve whether anything on this page is favorited.
     */
    open fun isHasAnyFavorited(): Boolean? {
        return null
    }

    /**
     * Open method to retrieve the customer service button status.
     */
    open fun isShowCSButton(): Boolean {
        return false
    }

    /**
     * Open method to retrieve the game currency button status.
     */
    open fun isShowInGameCurrencyButton(): Boolean {
        return false
    }

    /**
     * Open method to retrieve the resource ID of the backgrounds.
     */
    open fun getMasterBackground(): Int? {
        return null
    }

    /**
     * Open method to retrieve the resource ID of the toolbar icon.
     */
    open fun getIconRightRes(): Int? {
        return null
    }

    /**
     * Open method to retrieve the bottom dock status for this page..
     */
    open fun isShowBottomNav(): Boolean {
        return true
    }

    /**
     * Open method to retrieve the physical orientation lock for this page.
     */
    open fun isAutoRotateAble(): Boolean {
        return false
    }

    /**
     * Open method to retrieve the setting button status for this page.
     */
    open fun isShowSettingButton(): Boolean {
        return false
    }

    /**
     * Open method to retrieve whether this page is a home level page.
     */
    open fun isHomeLevelPage(): Boolean {
        return false
    }

    /**
     * Open method to retrieve whether the main pager is enabled on this page.
     */
    open fun isFirstPageLevel(): Boolean {
        return isHomeLevelPage()
    }

    /**
     * Open method to retrieve the top system header logical state for this page.
     */
    open fun isShowAppBar(): Boolean {
        return true
    }

    /**
     * Open method to retrieve the left button status.
     */
    open fun isShowLeftButton(): Boolean {
        return true
    }

    /**
     * Open method to retrieve the menu close or back button on this page.
     */
    open fun isCloseButton(): Boolean {
        return false
    }

    /**
     * Open method to retrieve the right button status.
     */
    open fun isShowRightButton(): Boolean {
        return false
    }

    /**
     * Called when the app bar's right button is clicked.
     */
    open fun onRightButtonClicked() {
        // No action by default for right button in base
    }

    open fun onRequestPopBackStackHandled(): Boolean = false

    abstract fun getLayout(): Int

    abstract fun setupViews()

    abstract fun setupObservers()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutId = getLayout()
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return injectView(
            binding?.root
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        setupObservers()
    }

    /**
     * Calculate the popup bottom margin based on the parent fragment's controller.
     */
    fun getPopupBottomMargin(): Int {
        val parentController = getParent()?.popupController
        return parentController?.getOffsetHeight() ?: DEFAULT_VALUE
    }

    override fun onResume() {
        AnalyticManager.logEvent(
            AnalyticEventType.ScreenView(javaClass.name)
        )
        // App bar, bottom nav, background, pager and orientation are reapplied on every resume,
        // because the host is shared between pages and keeps the last page's settings.
        val parent = getParent()
        if (parent != null) {
            parent.toggleAppBar(show = isShowAppBar())
            if (isShowAppBar()) {
                // The title comes from the resource id first, then the string, then falls back to
                // empty, so a previous page's title never stays.
                getAppBarTitle()?.let {
                    val title = parent.getString(it)
                    parent.setAppBarTitle(title = title)
                } ?: getAppBarTitleStr()?.let {
                    parent.setAppBarTitle(title = it)
                } ?: run {
                    parent.setAppBarTitle(title = "")
                }
                val isHomeLevel = isHomeLevelPage()
                val isFavoritable = getFavoriteProductGroupType() != null
                val isFavorited = isHasAnyFavorited()
                isShowSettingButton()
                parent.updateToolbarState(
                    isHomeLevel,
                    isFavoritable,
                    isFavorited,
                    isShowCSButton(),
                    isShowInGameCurrencyButton(),
                )
                parent.updateBalanceVisibility(
                    isHomeLevelPage(),
                )
                // Home level pages hide both side buttons and the currency button, whatever their
                // other overrides return.
                if (isHomeLevelPage()) {
                    parent.setShowLeftButton(show = false)
                    parent.setShowRightButton(show = false, iconRes = null)
                    parent.appBarBinding?.ivInGameCurrency?.visibility = View.GONE
                } else {
                    val isClose = isCloseButton()
                    parent.appBarBinding?.ivClose?.setImageResource(if (isClose) R.drawable.ic_close else R.drawable.ic_back)
                    parent.appBarBinding?.ivInGameCurrency?.visibility = if (isShowInGameCurrencyButton()) View.VISIBLE else View.GONE
                    parent.setShowLeftButton(show = isShowLeftButton())
                    parent.setShowRightButton(show = isShowRightButton(), iconRes = getIconRightRes())
                    // The right click handler is only replaced when the button is shown; a hidden
                    // button keeps the previous listener.
                    if (isShowRightButton()) {
                        parent.bindAppBarActions(DialogLambda(this, 1))
                    }
                }
            }
            // Banner and config state are not updated while the host is the banking navigation
            // fragment.
            if (parent !is BankingNavigationFragment) {
                AppConfig.setInitialized(parent.isInitialized)
                CampaignBanner.setVisible(isHomeLevelPage())
            }
            // Toggle Bottom Navigation dock
            parent.binding?.navView?.visibility = if (isShowBottomNav()) View.VISIBLE else View.GONE
            // Apply Home Background
            parent.binding?.root?.setBackgroundResource(getMasterBackground() ?: 0)
            // Enable or disable the main pager
            setEnableMainPager(isEnabled = isFirstPageLevel())
            // Enforce Physical Orientation
            applyOrientation(isAuto = isAutoRotateAble())
        }
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Child dialogs are closed without state loss before saving, so the save does not record
        // them and a later commit does not fail after the state is saved.
        childFragmentManager.fragments.forEach { fragment ->
            (fragment as? com.google.android.material.bottomsheet.BottomSheetDialogFragment)?.dismissAllowingStateLoss()
        }
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        binding?.root?.removeCallbacks(showLoadingTask)
        // A non-null task means a dialog may have been posted or shown; it is dismissed so it does
        // not outlive the visible fragment. The task reference is kept, so later stops dismiss
        // again.
        if (showLoadingTask != null) {
            loadingDialog.dismiss()
        }
        super.onStop()
    }

    override fun onDestroyView() {
        // The keyboard is hidden and adapters released before the binding is cleared, because both
        // need the still-attached view.
        hideKeyboard()
        binding?.root?.let { root ->
            releaseViewTree(view = root)
        }
        binding = null
        super.onDestroyView()
    }

    /**
     * Recursively clears adapters and child views within the view tree so they
     * are not kept alive after the view is destroyed.
     *
     * @param view The root target view to clear.
     */
    fun releaseViewTree(
        view: View,
    ) {
        // ViewPager2 is a ViewGroup, not a RecyclerView, so the inner check can never match;
        // pagers fall through to the ViewGroup branch and only their children are walked.
        // Recursion stops at recycler views, whose adapter is cleared instead.
        val isRecyclerView = view is RecyclerView
        if (isRecyclerView) {
            if (view is ViewPager2) {
                view.removeAllViews()
                view.adapter = null
            } else if (isRecyclerView) {
                val recyclerView = view as RecyclerView
                recyclerView.removeAllViews()
                recyclerView.adapter = null
            }
        } else if (view is ViewGroup) {
            view.children.forEach { child ->
                releaseViewTree(view = child)
            }
        }
    }

    /**
     * Get String data from back stack
     */
    fun getBackStackData(): String? {
        return findNavController().currentBackStackEntry?.savedStateHandle?.get<String>("data")
    }

    /**
     * Navigate to a destination with the matching transition animations
     */
    fun navigateTo(
        @IdRes destinationId: Int,
        args: Bundle? = null,
        clearBackStack: Boolean = false,
        isSlideUp: Boolean = false,
        isSlideFade: Boolean = false,
        isSlideFromLeft: Boolean = false,
    ) {
        val enter: Int; val exit: Int; val popEnter: Int; val popExit: Int
        when {
            // Any existing sports product entry is popped first, so only one stays on the stack.
            // -1 means no animation for that transition.
            destinationId == R.id.sportsProductFragment -> {
                // Remove the existing sports product page before opening it again
                findNavController().popBackStack(R.id.sportsProductFragment, true)
                enter = -1;
                exit = -1;
                popEnter = -1;
                popExit = R.anim.slide_down
            }

            isSlideUp -> {
                // Slide up to open, slide down to close
                enter = R.anim.slide_up;        // slide up into view
                exit = -1;                        // settles in place
                popEnter = -1;                        // stays in place underneath
                popExit = R.anim.slide_down;        // pushes itself downward
            }

            isSlideFromLeft -> {
                // Enter from the top, leave through the top
                enter = R.anim.top_in;
                exit = -1;
                popEnter = -1;
                popExit = R.anim.top_out
            }

            else -> {
                enter = R.anim.slide_in_left;
                exit = R.anim.slide_out_left;
                if (isSlideFade) {
                    // Closing slides the page down
                    popEnter = -1
                    popExit = R.anim.slide_down
                } else {
                    // Closing slides the page back out to the right
                    popEnter = R.anim.slide_in_right;
                    popExit = R.anim.slide_out_right
                }
            }
        }

        // Only the current destination is popped, inclusively, before navigating; earlier entries
        // stay. An unknown current destination gives -1, which matches nothing.
        if (clearBackStack) {
            val destId = findNavController().currentDestination?.id ?: -1
            findNavController().popBackStack(destId, true)
        }
        findNavController().navigate(
            destinationId,
            args,
            NavOptions.Builder()
                .setEnterAnim(enter)
                .setExitAnim(exit)
                .setPopEnterAnim(popEnter)
                .setPopExitAnim(popExit)
                .build()
        )
    }

    /**
     * Navigate back to previous screen
     */
    fun popToBackStack() {
        // Navigation errors, such as no NavController when detached, are swallowed so back
        // requests never crash.
        try {
            findNavController()
                .popBackStack()
        }catch (e: Exception){
            // do nothing
        }
    }

    /**
     * The destination itself stays on the stack (inclusive is false).
     */
    fun popToBackStackUntil(@IdRes destinationId: Int) {
        try {
            findNavController().popBackStack(
                destinationId,
                false
            )
        }catch (e: Exception){
            // do nothing
        }
    }

    fun setAppBarTitle(title: String) {
        getParent()?.setAppBarTitle(title = title)
    }

    fun setRightButtonText(title: String) {
        getParent()?.appBarBinding?.tvButton?.text = title
    }

    fun setRightButtonEnabled(isEnabled: Boolean) {
        getParent()?.appBarBinding?.tvButton?.isEnabled = isEnabled
        getParent()?.appBarBinding?.tvButton?.alpha = if (isEnabled) 1f else 0.5f
    }

    fun setShowRightButton(
        isVisible: Boolean,
        @DrawableRes resId: Int? = null,
    ) {
        getParent()?.setShowRightButton(
            show = isVisible,
            iconRes = resId,
        )
        if (isVisible) {
            getParent()?.bindAppBarActions(DialogLambda(this, 1))
        }
    }


    fun setShowLeftButton(isVisible: Boolean) {
        getParent()?.setShowLeftButton(
            show = isVisible
        )
    }

    fun toggleAppBar(isVisible: Boolean) {
        getParent()?.toggleAppBar(
            show = isVisible
        )
    }

    fun toggleFullScreen(isFullScreen: Boolean) {
        mainActivity()?.applyFullscreenMode(isFullScreen)
    }

    /**
     * Returns the hosting HomeFragment (the parent's parent), if any
     */
    fun getParent(): HomeFragment? {
        // The app bar host is expected two levels up, such as a HomeFragment containing a
        // NavHostFragment that holds this page. Any other nesting returns null, and all app bar
        // calls become no-ops.
        val grand = parentFragment?.parentFragment
        return if (grand is HomeFragment) grand else null
    }

    fun updateLanguageResource(
        language: String
    ) {
        // The activity is recreated after the locale is stored so that resources reload in the new
        // language.
        val locale = Locale(language)
        val activity = mainActivity() as? app.locale.LocaleAwareActivity
        if (activity != null) {
            val delegate = activity.localeState
            app.locale.LocaleHelper.setLocale(activity, locale)
            delegate.locale = locale
            activity.recreate()
        }
    }

    fun adjustBottomNav(show: Boolean) {
        mainActivity()
    }

    fun setLoadingState(view: View?, isLoading: Boolean, isShowDialog: Boolean) {
        // In dialog mode the view argument is ignored and nothing below runs. The dialog appears
        // only if loading lasts longer than 250 ms, so short requests never flash it.
        if (isShowDialog) {
            // 1. ALWAYS cancel the old task
            binding?.root?.removeCallbacks(showLoadingTask)

            if (isLoading) {
                // 2. Define a NEW task instance
                showLoadingTask = Runnable { loadingDialog.show() }

                // 3. Post with a 250ms delay
                binding?.root?.postDelayed(showLoadingTask, 250L)
            } else {
                // 4. Since we cancelled the task above, if the dialog was never 
                // shown because 250ms hadn't passed, it simply won't show.
                loadingDialog.dismiss()
            }
            return
        }

        if (view == null) return
        when (view) {
            is ShimmerFrameLayout -> {
                if (isLoading) {
                    view.show()
                    // Start the shimmer animation unless it is already running
                    if (!view.isShimmerStarted) {
                        view.startShimmer()
                    }
                } else {
                    view.stopShimmer()
                    view.hide()
                }
            }
            // Logic: isLoading == false (Finished loading data) -> finish the refresh
            is SmartRefreshLayout -> if (!isLoading) {
                // The refresh and the load-more both finish, the latter kept visible until 300 ms
                // after the refresh started (the library's own delay).
                view.finishRefresh()
                view.finishLoadMore()
            }
            // For default views
            else -> view.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

    }

    /**
     * Handle API result with automatic loading state management
     */
    fun <T> handleApiResult(
        result: ApiResult<T>,
        loadingView: View? = null,
        isShowDialog: Boolean = false,
        onLoading: ((Boolean) -> Boolean)? = null,
        onError: ((String) -> Unit)? = null,
        onFailure: ((String, String, ErrorCode?, Any?) -> Unit)? = null,
        showError: Boolean = true,
        onSuccess: ((T) -> Unit)? = null,
    ) {
        when (result) {
            is ApiResult.Loading -> {
                // Returning true from onLoading tells this method to skip showing the default
                // indicator or dialog.
                if (onLoading?.invoke(true) == true) return
                setLoadingState(
                    view = loadingView,
                    isLoading = true,
                    isShowDialog = isShowDialog
                )
            }
            is ApiResult.Success -> {
                @Suppress("UNCHECKED_CAST")
                onSuccess?.invoke(result.data as T)
                // The data is delivered before loading ends. Returning true from onLoading means
                // the caller handled the loading state itself, so the default indicator is left
                // untouched.
                if (onLoading?.invoke(false) == true) return
                setLoadingState(
                    view = loadingView,
                    isLoading = false,
                    isShowDialog = isShowDialog
                )
            }
            is ApiResult.Failure -> {
                val error = result.error
                val message: String
                when (error) {
                    is ResponseError.GeneralError -> {
                        // If the error code's message resource cannot be formatted, the message
                        // becomes empty instead of falling back to the server message; the server
                        // message is used only when there is no error code.
                        message = error.errorCode?.let { code ->
                            return@let try {
                                getString(
                                    code.messageRes,
                                    code.code
                                )
                            } catch (e: Exception) {
                                ""
                            }
                        } ?: error.message.orEmpty()
                        val title: String = error.errorCode?.let { getString(it.titleRes) }
                            ?: getString(R.string.alert_error_title)
                        // The alert is shown only when neither callback ran. A provided onError
                        // takes precedence over onFailure, and onFailure is only tried when
                        // onError is null, because Unit from either call makes the expression
                        // non-null.
                        if ((onError?.invoke(message)
                                ?: onFailure?.invoke(
                                    message,
                                    error.code.orEmpty(),
                                    error.errorCode,
                                    result.data
                                )) == null
                        ) {
                            showErrorAlert(
                                errorMsg = message,
                                title = title
                            )
                        }
                    }
                    is ResponseError.InvalidSession -> {
                        mainActivity()?.handleSessionInvalid()
                    }
                    is ResponseError.Maintenance -> {
                        val data = error.data
                        if (error.isProductMaintenance) {
                            val message = getString(data.maintenanceMessageRes)
                            val title = getString(R.string.title_maintenance)
                            showErrorAlert(
                                errorMsg = message,
                                title = title
                            )
                        } else {
                            mainActivity()?.showMaintenance(
                                data
                            )
                        }
                    }

                    is ResponseError.Forbidden -> {
                        LocationForbiddenFragment().showAsBottomSheet(requireActivity())
                    }

                    is ResponseError.NoInternetConnection -> NoNetworkFragment().showAsBottomSheet(requireActivity())

                    is ResponseError.CatchError -> {
                        Log.e("CatchError", error.message ?: "")
                        // Show generic message if error flag is set
                        if (showError) {
                            showErrorAlert(
                                errorMsg = error.message,
                                isCatchError = true
                            )
                        }
                    }
                }
                // Only call onLoading once when error/failure occurs
                if (onLoading?.invoke(false) == true) return
                setLoadingState(
                    view = loadingView,
                    isLoading = false,
                    isShowDialog = isShowDialog
                )
            }
        }
    }

    fun showErrorAlert(
        error: ResponseError,
    ) {
        when (error) {
            is ResponseError.InvalidSession -> {
            }

            is ResponseError.Forbidden -> {
            }

            is ResponseError.NoInternetConnection -> {
            }

            is ResponseError.Maintenance -> {
            }

            is ResponseError.CatchError -> {
            }

            is ResponseError.GeneralError -> {
                val message: String = error.errorCode?.let { code ->
                    return@let try {
                        getString(
                            code.messageRes,
                            code.code
                        )
                    } catch (e: Exception) {
                        ""
                    }
                } ?: error.message.orEmpty()
                val title: String = error.errorCode?.let { getString(it.titleRes) }
                    ?: getString(R.string.alert_error_title)
                showErrorAlert(
                    errorMsg = message,
                    title = title
                )
            }
        }
    }

    fun showErrorAlert(
        errorMsg: String?,
        title: String? = null,
        isCatchError: Boolean = false,
    ) {
        // Catch errors always show a fixed string resource, not the raw exception text.
        var finalMessage: String = if (isCatchError)
            getString(R.string.alert_something_went_wrong)
        else
            errorMsg ?: ""
        val finalTitle: String = title ?: run {
            resources.getString(R.string.alert_error_title)
        }
        this.showAlertDialog(finalMessage,
            finalTitle)
    }

    fun hideLoading(view: View? = null, isShowDialog: Boolean = false) {
        setLoadingState(
            view = view,
            isLoading = false,
            isShowDialog = isShowDialog,
        )
    }

    fun requestPermission(
        permission: String,
        onGranted: () -> Unit,
        onFailed: () -> Unit,
        onRequestRational: () -> Unit,
    ) {
        // Rationale is checked before launching, so the system prompt is skipped and
        // onRequestRational runs instead when a rationale is due.
        if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            onGranted()
        } else if (shouldShowRequestPermissionRationale(permission)) {
            onRequestRational()
        } else {
            // The shared callback is replaced on each request, so only the latest request's
            // handlers receive the result.
            onPermissionResult = { isGranted ->
                if (isGranted) onGranted() else onFailed()
            }
            requestPermissionLauncher.launch(permission)
        }
    }

    fun navigationToLeftPage() {
        mainActivity()?.showBankingLeftPage(
            LeftPageActionType.Normal
        )
    }

    fun navigationToRightPage(from: String) {
        mainActivity()?.openCustomerService(from)
    }

    fun navigateToMidPage() {
        mainActivity()?.selectHomeTab()
    }

    fun setEnableMainPager(isEnabled: Boolean) {
        mainActivity()?.setSwipeEnabled(isEnabled)
    }

    fun mainActivity(): MainActivity? {
        // Null when detached or hosted by another activity type; every helper using it then does
        // nothing.
        return context as? MainActivity
    }

    fun applyOrientation(isAuto: Boolean) {
        // Non-rotating pages are locked to portrait rather than left at the previous page's
        // setting.
        mainActivity()?.requestedOrientation = if (isAuto)
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        else
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    fun hideKeyboard() {
        context?.hideSoftKeyboard()
    }

}
