/*
 * Holds a remote configuration (app version, download and reinstall links, a force-update flag,
 * string maps, banners, a country list, announcements and jackpot settings) that Gson fills by
 * field name and that is passed between Android components as a Parcelable. Each class writes its
 * fields in writeToParcel and reads them back in its CREATOR in exactly the same order. Nested
 * types write themselves inline into the same parcel. Nullable values carry a leading 0/1 int
 * marker, and lists and maps are prefixed with their size, so changing the order on only one side
 * misaligns every later field.
 */
package com.v9.app.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Parcel layout follows the order in writeToParcel and createFromParcel, not this constructor
 * order. Gson fills isForceUpdate from the JSON key "forceUpgade".
 */
data class CDNConfig(
        val version: String,
        val downloadUrl: String,
        val apkFileSize: Long?,
        val reinstallUrl: String,
        @SerializedName("forceUpgade") val isForceUpdate: Boolean,
        val description: Map<String, String>,
        val captchaSiteKey: String,
        val nativesbk: String,
        val specialLeagueBanner: List<SpecialLeagueBanner>,
        val productBanner: List<ProductBanner>,
        val mobileCountry: List<MobileCountry>,
        val referAFriendBannerUrl: Map<String, String>,
        val announcement: Announcement,
        val showJackpot: Jackpot,
        val referAFriendDomainUrl: String?,
        val newProducts: List<Int>?
) : Parcelable {

  companion object CREATOR : Parcelable.Creator<CDNConfig> {

    /**
     * Reads each field in the order writeToParcel wrote it. Required strings use !!, so a null
     * string in the parcel throws NullPointerException instead of producing an object.
     */
    override fun createFromParcel(parcel: Parcel): CDNConfig {
      return CDNConfig(
              parcel.readString()!!,
              parcel.readString()!!,
              if (parcel.readInt() == 0) null else parcel.readLong(),
              parcel.readString()!!,
              parcel.readInt() != 0,
              parcel.run {
                // The size prefix says how many key/value pairs follow. Kotlin evaluates the index
                // before the assigned value, so each pair reads key then value, matching the write
                // order. LinkedHashMap keeps that order for later iteration.
                val size = readInt()
                LinkedHashMap<String, String>(size).also {
                  repeat(size) { _ ->
                    it[readString()!!] = readString()!!
                  }
                }
              },
              parcel.readString()!!,
              parcel.readString()!!,
              parcel.run {
                val size = readInt()
                // Each element is read in place by the nested creator, which consumes exactly the
                // fields that element's writeToParcel wrote. No per-element null marker exists.
                ArrayList<SpecialLeagueBanner>(size).also {
                  repeat(size) { _ ->
                    it.add(SpecialLeagueBanner.CREATOR.createFromParcel(this))
                  }
                }
              },
              parcel.run {
                val size = readInt()
                ArrayList<ProductBanner>(size).also {
                  repeat(size) { _ ->
                    it.add(ProductBanner.CREATOR.createFromParcel(this))
                  }
                }
              },
              parcel.run {
                val size = readInt()
                ArrayList<MobileCountry>(size).also {
                  repeat(size) { _ ->
                    it.add(MobileCountry.CREATOR.createFromParcel(this))
                  }
                }
              },
              parcel.run {
                val size = readInt()
                LinkedHashMap<String, String>(size).also {
                  repeat(size) { _ ->
                    it[readString()!!] = readString()!!
                  }
                }
              },
              Announcement.CREATOR.createFromParcel(parcel),
              Jackpot.CREATOR.createFromParcel(parcel),
              parcel.readString(),
              if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<Int>(size).also {
                  repeat(size) { _ ->
                    it.add(parcel.readInt())
                  }
                }
              }
      )
    }

    /**
     * The Parcelable framework uses this to allocate typed arrays, and the slots start out null.
     */
    override fun newArray(size: Int): Array<CDNConfig?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(version)
    dest.writeString(downloadUrl)
    // The presence marker must come before the value so that createFromParcel knows whether to
    // read a long.
    if (apkFileSize == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeLong(apkFileSize)
    }
    dest.writeString(reinstallUrl)
    dest.writeInt(if (isForceUpdate) 1 else 0)
    // The count is written before the pairs so the reader can size its loop. Each key is written
    // before its value.
    dest.writeInt(description.size)
    description.forEach { (k, v) ->
      dest.writeString(k)
      dest.writeString(v)
    }
    dest.writeString(captchaSiteKey)
    dest.writeString(nativesbk)
    // Elements are written back to back after the count, and the reader reconstructs them in the
    // same sequence.
    dest.writeInt(specialLeagueBanner.size)
    specialLeagueBanner.forEach {
      it.writeToParcel(dest, flags)
    }
    dest.writeInt(productBanner.size)
    productBanner.forEach {
      it.writeToParcel(dest, flags)
    }
    dest.writeInt(mobileCountry.size)
    mobileCountry.forEach {
      it.writeToParcel(dest, flags)
    }
    dest.writeInt(referAFriendBannerUrl.size)
    referAFriendBannerUrl.forEach { (k, v) ->
      dest.writeString(k)
      dest.writeString(v)
    }
    // These two objects are written without a marker, which matches the unconditional reads in
    // createFromParcel.
    announcement.writeToParcel(dest, flags)
    showJackpot.writeToParcel(dest, flags)
    // Parcel.writeString accepts null, and readString returns it, so no marker is needed here.
    dest.writeString(referAFriendDomainUrl)
    // The 0/1 marker distinguishes a null list from an empty one. An empty list is written as 1,
    // 0.
    if (newProducts == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(newProducts.size)
      newProducts.forEach {
        dest.writeInt(it)
      }
    }
  }

  /**
   * Serialized as sportsId followed by a size-prefixed run of key/value string pairs.
   */
  data class SpecialLeagueBanner(
          val sportsId: Int,
          val bannerUrl: Map<String, String>
  ) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SpecialLeagueBanner> {
      override fun createFromParcel(parcel: Parcel): SpecialLeagueBanner {
        return SpecialLeagueBanner(
                parcel.readInt(),
                parcel.run {
                  val size = readInt()
                  LinkedHashMap<String, String>(size).also {
                    repeat(size) { _ ->
                      it[readString()!!] = readString()!!
                    }
                  }
                })
      }

      override fun newArray(size: Int): Array<SpecialLeagueBanner?> {
        return arrayOfNulls(size)
      }
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(sportsId)
      dest.writeInt(bannerUrl.size)
      bannerUrl.forEach { (k, v) ->
        dest.writeString(k)
        dest.writeString(v)
      }
    }
  }

  /**
   * Serialized as productId then bannerUrl, and bannerUrl must not be null on read.
   */
  data class ProductBanner(
          val productId: Int,
          val bannerUrl: String
  ) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ProductBanner> {
      override fun createFromParcel(parcel: Parcel): ProductBanner {
        return ProductBanner(
                parcel.readInt(),
                parcel.readString()!!)
      }

      override fun newArray(size: Int): Array<ProductBanner?> {
        return arrayOfNulls(size)
      }
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(productId)
      dest.writeString(bannerUrl)
    }
  }

  data class MobileCountry(
          val countryCode: Int,
          val countryName: String,
          val iconUrl: String
  ) : Parcelable {

    /**
     * Returns true only when countryCode is exactly 84.
     */
    fun isVNCountryCode(): Boolean {
      return countryCode == 84
    }

    companion object CREATOR : Parcelable.Creator<MobileCountry> {
      override fun createFromParcel(parcel: Parcel): MobileCountry {
        return MobileCountry(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
      }

      override fun newArray(size: Int): Array<MobileCountry?> {
        return arrayOfNulls(size)
      }
    }

    override fun describeContents(): Int {
      return 0
    }

    /**
     * The write order code, name, icon must match the constructor argument order used in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(countryCode)
      dest.writeString(countryName)
      dest.writeString(iconUrl)
    }
  }

  /**
   * Gson maps the JSON keys "JackpotId-Minor", "JackpotId-Mini", "en-gb", "vi-vn" and "th-th" onto
   * these fields. The two ids may be null. The three URLs are read with !!.
   */
  data class Jackpot(
          val jackpotEnabled: Boolean,
          @SerializedName("JackpotId-Minor") val minorId: String?,
          @SerializedName("JackpotId-Mini") val miniId: String?,
          @SerializedName("en-gb") val enBgUrl: String,
          @SerializedName("vi-vn") val viBgUrl: String,
          @SerializedName("th-th") val thBgUrl: String
  ) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Jackpot> {
      override fun createFromParcel(parcel: Parcel): Jackpot {
        return Jackpot(
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
        )
      }

      override fun newArray(size: Int): Array<Jackpot?> {
        return arrayOfNulls(size)
      }
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(if (jackpotEnabled) 1 else 0)
      dest.writeString(minorId)
      dest.writeString(miniId)
      dest.writeString(enBgUrl)
      dest.writeString(viBgUrl)
      dest.writeString(thBgUrl)
    }
  }

  /**
   * Two AnnouncementType records are written back to back, general first. Swapping the order on
   * one side would swap the values on the other.
   */
  data class Announcement(
          val general: AnnouncementType,
          val maintenance: AnnouncementType
  ) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Announcement> {
      override fun createFromParcel(parcel: Parcel): Announcement {
        return Announcement(
                AnnouncementType.CREATOR.createFromParcel(parcel),
                AnnouncementType.CREATOR.createFromParcel(parcel))
      }

      override fun newArray(size: Int): Array<Announcement?> {
        return arrayOfNulls(size)
      }
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      general.writeToParcel(dest, flags)
      maintenance.writeToParcel(dest, flags)
    }
  }

  /**
   * Both strings are required, and reading a null for either throws NullPointerException.
   */
  data class AnnouncementType(
          val backgroundColor: String,
          val iconUrl: String
  ) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AnnouncementType> {
      override fun createFromParcel(parcel: Parcel): AnnouncementType {
        return AnnouncementType(parcel.readString()!!, parcel.readString()!!)
      }

      override fun newArray(size: Int): Array<AnnouncementType?> {
        return arrayOfNulls(size)
      }
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(backgroundColor)
      dest.writeString(iconUrl)
    }
  }
}
