/*
 * Holds one locale's set of campaign display strings and asset values, read by Gson from JSON
 * whose keys mix hyphens and underscores; each property takes its value from the key in its
 * SerializedName annotation, not from its own name.
 */
package com.v9.app.data.services.model.response.campaign

import com.google.gson.annotations.SerializedName

/**
 * Every property is a non-null String, yet Gson builds the object without calling this
 * constructor, so a key absent from the JSON leaves null behind despite the type.
 */
data class AssetSetting(
    @SerializedName("claimed-label"    ) val claimedLabel: String,
    @SerializedName("floating-bg"      ) val floatingBg: String,
    @SerializedName("go-button"        ) val goButton: String,
    @SerializedName("grab_yours"       ) val grabYours: String,
    @SerializedName("min"              ) val min: String,
    @SerializedName("mini-icon"        ) val miniIcon: String,
    @SerializedName("more_details"     ) val moreDetails: String,
    @SerializedName("next_schedule"    ) val nextSchedule: String,
    @SerializedName("number-bg"        ) val numberBg: String,
    @SerializedName("ongoing"          ) val ongoing: String,
    @SerializedName("packs_up_for_grab") val packsUpForGrab: String,
    @SerializedName("remaining"        ) val remaining: String,
    @SerializedName("sec"              ) val sec: String,
    @SerializedName("starting_in"      ) val startingIn: String,
    @SerializedName("claimed"          ) val claimed: String,
    @SerializedName("webviewUrl"       ) val webViewUrl: String,
    @SerializedName("ended"            ) val ended: String,
    @SerializedName("not_eligible"     ) val notEligible: String,
    @SerializedName("go"               ) val go: String,
    @SerializedName("go_background_color" ) val goBackgroundColor: String
)
