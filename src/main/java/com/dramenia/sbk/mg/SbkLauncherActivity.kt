/*
 * Runs the startup sequence that sits between receiving launch parameters and opening
 * SbkMainActivity, or SbkErrorActivity when a step ends in an error. onCreate applies brand
 * settings, builds the Dagger component, binds the views and starts startMainLaunch. That
 * coroutine logs in, loads settings in a fixed order, fetches the remaining data, then connects
 * diffusion and navigates on. Most results are written to shared singletons (AppStrings,
 * ImageKeyProvider, CmsManager, FilterMenuHelper and others) and to the injected prefs, and later
 * steps read what earlier steps wrote there. Four corner buttons also accept a hidden tap sequence
 * that calls login directly and navigates on success.
 */
package com.dramenia.sbk.mg

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.dramenia.sbk.mg.api.ApiResult
import com.dramenia.sbk.mg.api.SbkApi
import com.dramenia.sbk.mg.jalvedor.data.api.AcceptOption
import com.dramenia.sbk.mg.cms.CmsKey
import com.dramenia.sbk.mg.cms.CmsManager
import com.dramenia.sbk.mg.cms.CmsText
import com.dramenia.sbk.mg.common.DevConfig
import com.dramenia.sbk.mg.common.ImageKeyProvider
import com.dramenia.sbk.mg.common.OddsConverterManager
import com.dramenia.sbk.mg.common.OddsType
import com.dramenia.sbk.mg.config.BrandList
import com.dramenia.sbk.mg.db.CmsRepository
import com.dramenia.sbk.mg.db.MatrixRepository
import com.dramenia.sbk.mg.db.SBKRoomDatabase
import com.dramenia.sbk.mg.di.DaggerMainComponent
import com.dramenia.sbk.mg.di.MainComponent
import com.dramenia.sbk.mg.di.MainModule
import com.dramenia.sbk.mg.diffusion.DiffusionManager
import com.dramenia.sbk.mg.filterMenu.FilterMenuHelper
import com.dramenia.sbk.mg.homepage.HomepageInitializer
import com.dramenia.sbk.mg.image.StaticImage
import com.dramenia.sbk.mg.model.BaseResult
import com.dramenia.sbk.mg.model.gson.Cms
import com.dramenia.sbk.mg.model.gson.InformationSetting
import com.dramenia.sbk.mg.model.gson.LoginData
import com.dramenia.sbk.mg.model.gson.MarketMatrix
import com.dramenia.sbk.mg.model.gson.MemberSetting
import com.dramenia.sbk.mg.model.gson.MyBetInfo
import com.dramenia.sbk.mg.model.gson.OddsConverter
import com.dramenia.sbk.mg.model.gson.SbkToken
import com.dramenia.sbk.mg.mybet.model.BetSettings
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.applyColor
import com.dramenia.sbk.mg.theme.resolveColor
import com.dramenia.sbk.mg.token.TokenDecoder
import com.dramenia.sbk.mg.url.AppUrl
import com.dramenia.sbk.mg.util.FavouritesHelper
import com.dramenia.sbk.mg.util.SharedPreferencesUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Shows launch progress as a percentage and leaves the screen through navigateToMain or
 * showErrorAndFinish, both of which finish this activity.
 */
class SbkLauncherActivity : BaseActivity2() {

    private lateinit var sbkComponent: MainComponent
    /**
     * Required Parcelable from the starting intent, read first in onCreate; brand, language,
     * region and member values throughout the class come from it.
     */
    private lateinit var sbkParameter: SbkLauncher.SbkParameter
    /**
     * Installed only in startMainLaunch's context, so an uncaught failure in any startup step ends
     * on the server_busy error screen; the switch to the UI thread is needed because the failure
     * can come from an IO task.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Log.e("launch", "launch failed", throwable)
        runOnUiThread { showErrorAndFinish(CmsKey.server_busy) }
    }

    private lateinit var container: View
    private lateinit var logoView: ImageView
    private lateinit var progressBar: ProgressBar
    private lateinit var tvProgress: TextView
    private lateinit var tvLoading: TextView

    private lateinit var topLeftButton: View
    private lateinit var topRightButton: View
    private lateinit var bottomLeftButton: View
    private lateinit var bottomRightButton: View

    /**
     * Counts completed passes through the corner sequence, starting at 1 when the first top-left
     * tap opens a sequence.
     */
    private var tapCount = 0
    /**
     * Holds the last corner that matched the sequence; 0 means no sequence is in progress.
     */
    private var lastTappedId = 0

    /**
     * One Gson instance shared by token decoding, setting serialization and the favourites and
     * sports-type JSON kept in prefs.
     */
    private val gson = Gson()

    @Inject
    lateinit var prefs: SharedPreferencesUtils

    @Inject
    lateinit var settingRepository: SettingRepository

    @Inject
    lateinit var api: SbkApi

    /**
     * Assigned in updateCmsIfNewer on the IO dispatcher and used later by fetchCmsData, so
     * loadLocalDataAsync must run before it.
     */
    private lateinit var cmsRepository: CmsRepository

    /**
     * Assigned in initMatrixRepository and read by fetchMarketMatrix, which runs after
     * loadLocalDataAsync.
     */
    private lateinit var matrixRepository: MatrixRepository

    /**
     * These four flags are only written by startMainLaunch as each stage completes.
     */
    private var loaded = false

    private var settingsReady = false

    private var launchDone = false
    private var matrixReady = false

    // Hidden corner-tap sequence: top-left, then clockwise around the corners back to top-left.
    private fun handleButtonSequence(view: View) {
        // Each corner matches only when the previous match is the corner listed here, which gives
        // the order top-left, bottom-left, bottom-right, top-right and back to top-left. Example:
        // TL (count 1), BL, BR, TR, TL (count 2), BL, BR, TR, TL, and that final tap calls
        // startLogin.
        val isSequence = when (view.id) {
            R.id.btnTopLeft -> lastTappedId == R.id.btnTopRight
            R.id.btnTopRight -> lastTappedId == R.id.btnBottomRight
            R.id.btnBottomLeft -> lastTappedId == R.id.btnTopLeft
            R.id.btnBottomRight -> lastTappedId == R.id.btnBottomLeft
            else -> false
        }

        // Taps in the middle of a pass only move lastTappedId; the count changes only when
        // top-left closes a pass.
        if (isSequence) {
            lastTappedId = view.id
            if (lastTappedId != R.id.btnTopLeft) return
            if (tapCount >= 2) {
                resetTapState()
                startLogin()
                return
            }
            tapCount++
        } else if (view.id == R.id.btnTopLeft && tapCount == 0) {
            lastTappedId = view.id
            tapCount++
        } else {
            resetTapState()
        }
    }

    /**
     * Runs only login and navigation and skips the settings, data and diffusion steps of
     * startMainLaunch. It can run while startMainLaunch is still in progress.
     */
    private fun startLogin(): Job = launch {
        if (sbkLogin()) {
            navigateToMain()
        }
    }

    /**
     * Launched as its own job so it can be called from IO tasks; the percent label is written as
     * plain text, for example 60 becomes "60%".
     */
    private fun updateProgress(progress: Int): Job = launch {
        progressBar.progress = progress
        tvProgress.text = "$progress%"
    }

    private fun resetTapState() {
        tapCount = 0
        lastTappedId = 0
    }

    /**
     * Uses the accountID that saveTokenData stores, so it is valid only after login; an accountID
     * of 1234 gives "/1234/diffusion".
     */
    private fun buildDiffusionPath(): String = "/${prefs.accountID}/diffusion"

    /**
     * Must run before sbkLogin, because saveTokenData reads memberBrandRegion back from prefs when
     * it sets AppUrl's regions.
     */
    private fun storeLaunchParameters() {
        prefs.brandToken = sbkParameter.gameToken
        prefs.memberBrandRegion = sbkParameter.regionCode
        prefs.languageCode = sbkParameter.languageCode
        prefs.partnerID = sbkParameter.partnerID
        prefs.memberTimeZone = sbkParameter.timeZone
        prefs.memberCode = sbkParameter.memberCode
    }

    /**
     * Hands the launch parameters to the error screen together with the localized message, then
     * finishes this activity.
     */
    private fun showErrorAndFinish(errorKey: CmsKey) {
        val intent = Intent(this, SbkErrorActivity::class.java)
        intent.putExtra("extra_launch_parameters", sbkParameter)
        intent.putExtra("msg_error", CmsText.getText(errorKey))
        startActivity(intent)
        finish()
    }

    /**
     * Runs before the Dagger component is built because MainModule takes the partner id from
     * ImageKeyProvider; a null partnerID is stored as an empty string.
     */
    private fun applyBrandConfig() {
        ImageKeyProvider.setBrand(sbkParameter.brand)
        ImageKeyProvider.setMemberCode(sbkParameter.memberCode)
        ImageKeyProvider.setRegionCode(sbkParameter.regionCode)
        ImageKeyProvider.setLanguageCode(sbkParameter.languageCode)
        ImageKeyProvider.setPartnerId(sbkParameter.partnerID ?: "")
        AppStrings.setDomain(sbkParameter.domain)
    }

    private fun applyThemeColors() {
        container.applyColor(SbkColor.color_P1)

        progressBar.progressDrawable.setColorFilter(
            SbkColor.color_P2_1.resolveColor(),
            PorterDuff.Mode.SRC_ATOP
        )

        progressBar.background.setColorFilter(
            SbkColor.color_P4_1_OP24.resolveColor(),
            PorterDuff.Mode.SRC_ATOP
        )
        tvProgress.applyColor(SbkColor.color_P4_1)
        tvLoading.applyColor(SbkColor.color_P4_1)
        // The progress views and logo are made visible only here, after their colors have been
        // applied.
        progressBar.visibility = View.VISIBLE
        tvProgress.visibility = View.VISIBLE
        tvLoading.visibility = View.VISIBLE
        logoView.visibility = View.VISIBLE
    }

    /**
     * Replaces the in-memory texts with the cached row only when that row has a version and a
     * non-empty string map and is newer. For example, cached version 5 against a loaded version 3
     * is applied, while version 3 against 3 is not.
     */
    private fun updateCmsIfNewer() {
        initCmsRepository()
        val languageCms = cmsRepository.getCms(sbkParameter.languageCode)
        if (languageCms?.version != null) {
            if ((languageCms.localeStringMap?.size ?: 0) > 0) {
                if (languageCms.version > CmsManager.getVersion()) {
                    CmsManager.loadFromCms(languageCms)
                }
            }
        }
    }

    /**
     * Clears the five push-failure flags before each new connection and builds the host from the
     * brand's diffusion host plus the account path.
     */
    private fun startDiffusion() {
        prefs.isPushFailHome = false
        prefs.isPushFailMop = false
        prefs.isPushFailAmp = false
        prefs.isPushFailProgrammeMatches = false
        prefs.isPushFailMopSports = false
        val host = StringBuilder()
            .append(AppStrings.getDiffusionHost(sbkParameter.brand, "prd"))
            .append(buildDiffusionPath())
            .toString()
        // On API 24 and above the buffer time is fixed at 1000 ms; older versions use the value
        // stored in prefs.
        val bufferTime = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            TimeUnit.SECONDS.toMillis(1)
        } else {
            prefs.diffBufferTimeLow
        }
        DiffusionManager.connect(host, bufferTime, prefs)
    }

    private fun navigateToMain() {
        val intent = Intent(this, SbkMainActivity::class.java)
        intent.putExtra("extra_launch_parameters", sbkParameter)
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The !! makes a missing launch-parameter extra throw here, before anything else runs.
        sbkParameter = intent.getParcelableExtra<SbkLauncher.SbkParameter>("extra_launch_parameters")!!

        applyBrandConfig()

        // Built after applyBrandConfig so that the partner id and brand are already set when
        // MainModule is created.
        val appContext = DaggerMainComponent.builder()
            .mainModule(
                MainModule(
                    this,
                    ImageKeyProvider.getPartnerId(),
                    AppStrings.getBaseUrl(sbkParameter.brand, "prd")
                )
            ).build()
        sbkComponent = appContext
        // Injection runs before super.onCreate, so prefs, settingRepository and api are set before
        // the base class's onCreate runs.
        sbkComponent.inject(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.sbk_activity_launcher)

        container = findViewById(R.id.container)
        logoView = findViewById(R.id.logo)
        progressBar = findViewById(R.id.circle_progress)
        tvProgress = findViewById(R.id.progress_text)
        tvLoading = findViewById(R.id.tv_loading)
        topLeftButton = findViewById(R.id.btnTopLeft)
        topRightButton = findViewById(R.id.btnTopRight)
        bottomLeftButton = findViewById(R.id.btnBottomLeft)
        bottomRightButton = findViewById(R.id.btnBottomRight)

        // All four corners share one handler; the sequence logic tells them apart by view id.
        topLeftButton.setOnClickListener { handleButtonSequence(it) }
        topRightButton.setOnClickListener { handleButtonSequence(it) }
        bottomLeftButton.setOnClickListener { handleButtonSequence(it) }
        bottomRightButton.setOnClickListener { handleButtonSequence(it) }

        val (host, port) = AppStrings.getImageHost(sbkParameter.brand, "prd")
        val locationCode = AppStrings.getLocationCode(sbkParameter.brand, "prd")
        StaticImage.init(
            this,
            host,
            port,
            ImageKeyProvider.getPartnerId(),
            sbkParameter.languageCode,
            locationCode
        )

        // Only the ASIA brand replaces the logo with the resource from the launch parameters.
        if (ImageKeyProvider.getBrand() == BrandList.ASIA) {
            logoView.setImageResource(sbkParameter.logoResId)
        }

        val headerContainer = findViewById<FrameLayout>(R.id.brand_header)
        // A resource id of 0 or less means no brand header is inflated.
        if (sbkParameter.headerViewResId > 0) {
            val inflater = LayoutInflater.from(this)
            inflater.inflate(sbkParameter.headerViewResId, headerContainer, true)
        }

        // Loads the bundled language texts first; updateCmsIfNewer and fetchCmsData can later
        // replace them with newer versions.
        CmsManager.loadLanguage(this, sbkParameter.languageCode)

        tvLoading.text = CmsText.getText(CmsKey.initial_loading) + "..."

        startMainLaunch()
    }

    /**
     * Runs on the main dispatcher. Each failed gate returns early and leaves the activity open at
     * its last progress value, unless the failing call has already opened the error screen.
     */
    private fun startMainLaunch(): Job = launch(Dispatchers.Main + exceptionHandler) {
        storeLaunchParameters()
        applyThemeColors()
        loadLocalDataAsync()
        updateProgress(10)

        // A failed login stops here at 10%; only a 503 opens the error screen, and any other
        // failure leaves the corner sequence as the way to retry login.
        loaded = sbkLogin()
        if (!loaded) return@launch
        updateProgress(30)

        // The order matters: && skips the later calls once one fails, and getOddsConverter reads
        // the oddsType that getMemberSetting has just written to prefs.
        settingsReady = getInformationSetting() && getMemberSetting() && getOddsConverter()
        if (!settingsReady) return@launch
        updateProgress(50)

        // Each runOnIo call returns only after its task has finished, so these four run one after
        // another with progress at 60, 70, 80 and 90, and joinAll finds the jobs already complete.
        listOf(
            runOnIo(60) { fetchAppSettings() },
            runOnIo(70) { fetchMyBetInfo() },
            runOnIo(80) { fetchFavorEvents() },
            runOnIo(90) { fetchSportsType() }
        ).joinAll()

        // Failures inside the CMS fetch are caught there, so it never stops the launch; it needs
        // cmsRepository from loadLocalDataAsync.
        fetchCmsData()
        fetchMarketMatrix()
        matrixReady = true

        // Needs the accountID from login for the diffusion path.
        startDiffusion()
        initHomepage()
        updateProgress(100)
        launchDone = true
        navigateToMain()
    }

    // Runs the task on the IO dispatcher and then moves the progress indicator to the given value.
    private suspend fun runOnIo(progress: Int, taskBlock: suspend () -> Unit): Job =
        withContext(Dispatchers.IO) {
            // withContext does not return until this child job completes, so the caller suspends
            // until both the task and the progress update have been launched. An exception in
            // taskBlock is thrown from withContext back into startMainLaunch.
            launch {
                taskBlock()
                updateProgress(progress)
            }
        }

    /**
     * Both repositories are created on the IO dispatcher, and the cached CMS is read there as
     * well.
     */
    private suspend fun loadLocalDataAsync() {
        withContext(Dispatchers.IO) {
            updateCmsIfNewer()
            initMatrixRepository()
        }
    }

    private fun initCmsRepository() {
        cmsRepository = CmsRepository(SBKRoomDatabase.getDatabase(application).cmsDao())
    }

    private fun initMatrixRepository() {
        matrixRepository = MatrixRepository(SBKRoomDatabase.getDatabase(application).matrixDao())
    }

    /**
     * Returns true only for a successful response whose token is stored and whose setting-URL step
     * succeeds. A 503 opens the error screen; other HTTP errors and failures return false without
     * a message.
     */
    private suspend fun sbkLogin(): Boolean {
        var isSuccessful = false

        when (val apiResult = settingRepository.login(sbkParameter.brand, AppUrl.loginPath())) {
            is ApiResult.Success<*> -> {
                val response = apiResult.data as Response<*>
                if (response.isSuccessful) {
                    // The token comes from the authorization response header, not the body, and is
                    // stored before it is decoded.
                    prefs.sbkToken = response.headers()["authorization"]
                    saveTokenData(prefs.sbkToken)

                    isSuccessful = applySettingUrl(response)
                }
            }

            is ApiResult.HttpError<*> -> {
                if ((apiResult.data as Response<*>).code() == 503) {
                    showErrorAndFinish(CmsKey.server_busy)
                }
            }

            else -> {
            }
        }
        Log.d("launch", "sbkLogin: $isSuccessful")
        return isSuccessful
    }

    private suspend fun getMemberSetting(): Boolean {
        var isSuccessful = false

        // The full URL is built from the brand's API host plus the member-setting path.
        val url = AppStrings.getApiHost(sbkParameter.brand, "prd") + AppUrl.memberSettingPath()
        when (val apiResult = settingRepository.getMemberSetting(url)) {
            is ApiResult.Success<*> -> {
                val response = apiResult.data as Response<*>
                if (response.isSuccessful) {
                    isSuccessful = true
                    val baseResult = response.body() as BaseResult<*>?
                    applyMemberSettings(baseResult?.data as MemberSetting?)
                }
            }

            else -> {
            }
        }
        Log.d("launch", "getMemberSetting: $isSuccessful")
        return isSuccessful
    }

    private suspend fun getOddsConverter(): Boolean {
        var isSuccessful = false

        // The URL carries the odds spread from the token and the odds type from member settings,
        // so login and getMemberSetting must both run first.
        val url = AppStrings.getApiHost(sbkParameter.brand, "prd") +
                AppUrl.oddsConverterPath(prefs.oddsSpreadValue, prefs.oddsType)
        when (val apiResult = settingRepository.getOddsConverter(url)) {
            is ApiResult.Success<*> -> {
                val response = apiResult.data as Response<*>
                if (response.isSuccessful) {
                    isSuccessful = true
                    val baseResult = response.body() as BaseResult<*>?
                    OddsConverterManager.setConverter(baseResult?.data as OddsConverter?)
                }
            }

            else -> {
            }
        }
        return isSuccessful
    }

    private suspend fun getInformationSetting(): Boolean {
        var isSuccessful = false

        // The information-setting path is built with the fixed string "2.1.71".
        val url = AppStrings.getApiHost(sbkParameter.brand, "prd") + AppUrl.informationSettingPath("2.1.71")
        when (val apiResult = settingRepository.getInformationSetting(url)) {
            is ApiResult.Success<*> -> {
                val response = apiResult.data as Response<*>
                if (response.isSuccessful) {
                    // isSuccessful is set before the body is checked, but a null data object still
                    // returns false through the early return below.
                    isSuccessful = true
                    val baseResult = response.body() as BaseResult<*>?
                    val data = baseResult?.data as InformationSetting? ?: return false

                    // A versionStatus of 2 shows the no_supporting_app text and stops the launch
                    // before any domains are applied.
                    if (data.versionStatus == 2) {
                        showErrorAndFinish(CmsKey.no_supporting_app)
                        return false
                    }
                    applyDomains(data)
                }
            }

            else -> {
            }
        }
        Log.d("launch", "getInformationSetting: $isSuccessful")
        return isSuccessful
    }

    private fun applyDomains(setting: InformationSetting) {
        AppStrings.setPushDomain(setting.pushDomain)
        AppStrings.setDangerDomain(setting.dangerDomain)
        AppStrings.setCdnDomain(setting.cdnDomain)
    }

    // Reads the member claims from the first segment of the authorization token.
    private fun saveTokenData(token: String?) {
        // Strips a "Bearer " prefix in any letter case and keeps the text before the first dot,
        // for example "Bearer aaa.bbb.ccc" gives "aaa". A null token gives an empty string, and
        // nothing is stored.
        val headPayload = token?.replace("Bearer ", "", ignoreCase = true)?.split(".")?.get(0) ?: ""

        if (headPayload.isNotEmpty()) {
            val jsonData = TokenDecoder.decode(headPayload)
            val tokenObj = gson.fromJson(jsonData, SbkToken::class.java)

            // Each claim missing from the token is replaced by the default written after ?:, so
            // prefs always receives a value except for countryCode.
            prefs.serverTimeZone = tokenObj.serverTimeZone ?: -240
            prefs.oddsSpreadValue = tokenObj.oddsSpreadValue ?: 0f
            prefs.currencyCode = tokenObj.currencyCode ?: ""
            prefs.accountID = tokenObj.accountID ?: 0L
            prefs.clientIP = tokenObj.ip ?: ""
            prefs.memberServerRegion = tokenObj.regionCode ?: "asia"
            prefs.isCanShowTv = tokenObj.isCanShowTv ?: false
            prefs.countryCode = tokenObj.countryCode
            prefs.isIpAllowToSeeTv = tokenObj.isIpAllowToSeeTv ?: false
            prefs.isCountryAllowToSeeTv = tokenObj.isCountryAllowToSeeTv ?: false
            prefs.isFreeBetAvailableForMember = tokenObj.isFreeBetAvailableForMember ?: false

            // The brand region comes from the launch parameters stored earlier and the server
            // region from the token; either one falls back to "asia".
            AppUrl.setRegions(
                prefs.memberBrandRegion ?: "asia",
                prefs.memberServerRegion ?: "asia"
            )
        }
    }

    // Only the WLB brand carries a setting URL in the login response.
    private fun applySettingUrl(response: Response<*>): Boolean {
        // Every other brand counts as successful without reading the body.
        if (sbkParameter.brand != BrandList.WLB) return true
        try {
            val type = object : TypeToken<BaseResult<LoginData>>() {}.type
            // The body is re-parsed from its toString output as LoginData. A null body parses as
            // "{}" and sets a null setting URL, while a parse exception makes the login count as
            // failed.
            val result = gson.fromJson<BaseResult<LoginData>>(
                response.body()?.toString() ?: "{}",
                type
            )
            AppStrings.setSettingUrl(result?.data?.settingUrl)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    private fun applyMemberSettings(setting: MemberSetting?) {
        // Missing settings fall back to Hong Kong odds, quick bet on, better-odds acceptance,
        // win/loss display on and time sorting off.
        prefs.oddsType = setting?.oddsType ?: OddsType.HONG_KONG.value
        prefs.quickBet = setting?.quickBet ?: true
        prefs.acceptOption = setting?.acceptBetterOdds ?: AcceptOption.Better.value
        prefs.isMyBetSettingWinLoss = setting?.mybetDisplayWinLoss ?: true
        // Both favourites use toString, so a null setting or list is stored as the text "null",
        // and favorMarketLine is stored as Gson JSON.
        prefs.favorSport = setting?.favorSports.toString()
        prefs.favorCompetition = setting?.favorCompetitions.toString()
        prefs.favorMarketLine = gson.toJson(setting?.favorMarketLines)
        prefs.sortByTime = setting?.sortByTime ?: false
        DevConfig.setCsb70Switch(setting?.csb70Switch ?: false)
    }

    private suspend fun fetchMyBetInfo() {
        val response = settingRepository.getMyBetInfo(AppUrl.myBetInfoPath())
        if (response is ApiResult.Success<*>) {
            val result = response.data as Response<*>
            if (result.isSuccessful) {
                val baseResult = result.body() as BaseResult<*>?
                BetSettings.setMyBetInfo(baseResult?.data as MyBetInfo?)
            }
        }
    }

    private suspend fun fetchFavorEvents() {
        val listType = object : TypeToken<List<Int>>() {}.type
        val input = prefs.favorEvent ?: ""
        // Restores the favourites saved as JSON by a previous launch; Gson returns null for an
        // empty string, so a first launch passes null.
        val list = gson.fromJson<List<Int>>(input, listType)
        FavouritesHelper.setFavorEvents(list)
        // The server is called only when FavouritesHelper reports that a refresh is needed;
        // otherwise the restored list stays in use.
        if (!FavouritesHelper.needsRefresh(30, 0L)) return

        val response = settingRepository.getFavorEvents(
            AppUrl.favorEventPath(),
            FavouritesHelper.getFavorEventIds()
        )
        if (response is ApiResult.Success<*>) {
            val result = response.data as Response<*>
            if (result.isSuccessful) {
                val baseResult = result.body() as BaseResult<*>?
                FavouritesHelper.setFavorEvents(baseResult?.data as List<Int>?)
                // The server list replaces the in-memory favourites and is saved back as JSON for
                // the next launch.
                prefs.favorEvent = gson.toJson(baseResult?.data as List<*>?)
            }
        }
    }

    private suspend fun fetchSportsType() {
        when (val response = settingRepository.getSportsType(AppUrl.sportsTypePath())) {
            is ApiResult.Success<*> -> {
                val result = response.data as Response<*>
                if (result.isSuccessful) {
                    val baseResult = result.body() as BaseResult<*>?
                    prefs.sportsType = gson.toJson(baseResult?.data as List<*>?)
                }
            }

            else -> {}
        }
    }

    /**
     * Delegates the whole load to the repository, including what happens to the result.
     */
    private suspend fun fetchAppSettings() {
        val url =
            AppStrings.getApiHost(sbkParameter.brand, "prd") + AppUrl.appSettingPath()
        settingRepository.loadAppSetting(url)
    }

    private suspend fun fetchCmsData() {
        try {
            // The request carries the version CmsManager holds at this point, which may already be
            // a newer cached version.
            val url = AppStrings.getApiHost(sbkParameter.brand, "prd") + AppUrl.cmsPath(CmsManager.getVersion())
            val apiResult = settingRepository.getCms(url)
            if (apiResult is ApiResult.Success<*> && (apiResult.data as Response<*>).isSuccessful) {
                val baseResult = (apiResult.data as Response<*>).body() as BaseResult<*>?
                val cms = baseResult?.data as Cms?
                if (cms != null) {
                    // Tags the downloaded CMS with the launch language before saving, so
                    // updateCmsIfNewer can find it by language code on a later launch.
                    cms.language = sbkParameter.languageCode
                    cmsRepository.saveCms(cms)
                    CmsManager.loadFromCms(cms)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initHomepage() {
        HomepageInitializer.initialize(this)
    }

    private suspend fun fetchMarketMatrix() {
        // Initialized first so that getVersion and isLoaded below reflect its starting state.
        FilterMenuHelper.init(this)
        val currentVersion = prefs.matrixVersion ?: ""
        val localMatrix = matrixRepository.getMatrix(currentVersion)
        // A cached matrix is applied only if it has a non-empty version and at least one sport and
        // is newer than the loaded version.
        if (localMatrix?.version?.isNotEmpty() == true && (localMatrix.sports?.size ?: 0) > 0
            && localMatrix.version > FilterMenuHelper.getVersion()
        ) {
            FilterMenuHelper.loadMatrix(localMatrix)
        }

        // The request sends the currently loaded matrix version together with the fixed name
        // "AppMatrix_P3".
        val matrixUrl = AppStrings.getApiHost(sbkParameter.brand, "prd") +
                AppUrl.matrixPath(
                    FilterMenuHelper.getVersion(),
                    "AppMatrix_P3"
                )

        when (val response = settingRepository.getMarketMatrix(matrixUrl)) {
            is ApiResult.Success<*> -> {
                val result = response.data as Response<*>
                if (result.isSuccessful) {
                    val baseResult = result.body() as BaseResult<*>?
                    val matrix = baseResult?.data as MarketMatrix?
                    if (matrix != null) {
                        // The new matrix replaces the row stored under the old version, and its
                        // version becomes the key for the next launch's cache lookup.
                        matrixRepository.deleteMatrix(currentVersion)
                        matrixRepository.saveMatrix(matrix)
                        prefs.matrixVersion = matrix.version
                        FilterMenuHelper.loadMatrix(matrix)
                    }
                }
            }

            else -> {
            }
        }

        // Fall back when neither the local nor the remote matrix could be applied.
        if (!FilterMenuHelper.isLoaded()) {
            FilterMenuHelper.loadDefault(this)
        }
    }
}
