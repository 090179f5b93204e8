/*
 * Moves the static web screen's single required argument between a Bundle and a map: fromBundle
 * checks and reads it, the getter casts it back out, and toBundle writes it again.
 */
package staticweb

import android.os.Bundle
import androidx.navigation.NavArgs
import com.v9.app.domain.type.StaticContentType

/** Navigation arguments of the static web view screen: the required staticContentType. */
class StaticWebViewArgs(map: Map<String, Any>) : NavArgs {
    val arguments = HashMap(map)

    val staticContentType: StaticContentType
        get() = arguments["staticContentType"] as StaticContentType

    fun toBundle() = Bundle().apply { putSerializable("staticContentType", staticContentType) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StaticWebViewArgs {
            bundle.classLoader = StaticWebViewArgs::class.java.classLoader
            // A bundle without the key fails here with IllegalArgumentException rather than later
            // at the cast.
            require(bundle.containsKey("staticContentType")) {
                "Required argument \"staticContentType\" is missing and does not have an android:defaultValue"
            }
            return StaticWebViewArgs(hashMapOf("staticContentType" to bundle.getSerializable("staticContentType") as StaticContentType))
        }
    }
}
