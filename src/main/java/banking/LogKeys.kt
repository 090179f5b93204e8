package banking

/** The preference key under which LogPreferences keeps a brand's log lines. */
object LogKeys {
    @JvmStatic
    fun keyFor(brandId: String): String = "logs_$brandId"
}
