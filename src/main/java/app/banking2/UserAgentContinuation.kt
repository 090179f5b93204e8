/*
 * Logs in through authService after building a user-agent string from the OS release, the device
 * brand with its first letter capitalized, and the device model.
 */
package app.banking2

import android.os.Build
import com.v9.app.data.services.model.base.V9Request
import com.v9.app.data.services.model.base.V9Response
import com.v9.app.data.services.model.request.member.MemberLoginRequest
import com.v9.app.data.services.model.response.member.MemberLoginResponse
import java.util.Locale

suspend fun MemberSessionViewModel.loginWithUserAgent(request: V9Request<MemberLoginRequest>): V9Response<MemberLoginResponse> {
        val os = Build.VERSION.RELEASE
        var manufacturer = Build.BRAND
        val language: Locale = Locale.getDefault()
        if (manufacturer.isNotEmpty()) {
            val firstChar = manufacturer[0]
            if (Character.isLowerCase(firstChar)) {
                manufacturer = buildString {
                    // For a few characters such as digraphs, title case differs from upper case;
                    // otherwise the first letter is uppercased using the default locale.
                    if (Character.toTitleCase(firstChar) != Character.toUpperCase(firstChar)) {
                        append(Character.toTitleCase(firstChar))
                    } else {
                        append(manufacturer.substring(0, 1).uppercase(language))
                    }
                    append(manufacturer.substring(1))
                }
            }
        }
        val model = Build.MODEL
        // For example, release 13, brand samsung and model SM-G991B give "Android 13;Samsung
        // SM-G991B".
        val userAgent = "Android $os;$manufacturer $model"
    return authService.login(userAgent, request)
}
