/*
 * Starts SbkLauncherActivity from an Activity, passing the launch parameter's Parcelable as an
 * intent extra. The companion object keeps one shared footer view and its data. setFooterParameter
 * stores the data and pushes it to the view at once, and resetFooter pushes it again. SbkParameter
 * carries the launch values and writes them to a Parcel in a fixed order that createFromParcel
 * reads back.
 */
package com.dramenia.sbk.mg

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.dramenia.sbk.mg.config.BrandList
import com.selvenia.footerinterface.FooterInterface
import com.selvenia.footerinterface.FooterParameter
import com.selvenia.portal.product.IGameLauncher
import com.selvenia.portal.product.ILaunchParameter

class SbkLauncher : IGameLauncher {
    companion object {
         private var footerView : FooterInterface? = null

        val footer: View?
            get() = footerView?.getView()

        fun resetFooter() {
            // Does nothing while no footer view is set; otherwise it passes the stored parameter,
            // which may be null.
            footerView?.setData(footerParameter)
        }

        private var footerParameter: FooterParameter? = null

        fun setFooterParameter(parameter: FooterParameter?) {
            footerParameter = parameter
            resetFooter()
        }

        /**
         * Does not push the stored footer data; call resetFooter afterwards to apply it to this
         * view.
         */
        fun setFooterView(view: FooterInterface) {
            footerView = view
        }

    }

    class SbkParameter(
        val memberCode: String,
        val gameToken: String,
        val languageCode: String,
        val partnerID: String?=null,
        val brand: BrandList,
        val regionCode: String,
        val timeZone: String,
        val headerViewResId: Int,
        val logoResId: Int,
        val domain: String?
    ) : Parcelable, ILaunchParameter {

        constructor(memberCode: String, gameToken: String, languageCode: String, partnerID: String? = null, brand: BrandList, regionCode: String, timeZone: String, headerViewResId: Int = 0, logoResId: Int = 0)
                : this(memberCode, gameToken, languageCode, partnerID, brand, regionCode, timeZone, headerViewResId, logoResId, null)

        /**
         * Maps sni to gameToken and opCode to partnerID, fixes brand to WLB and keeps domain.
         */
        constructor(memberCode: String,domain:String, sni: String, languageCode: String, opCode: String, regionCode: String, timeZone: String,headerViewResId: Int =  0,logoResId: Int = 0)
                : this(memberCode, sni, languageCode, opCode, BrandList.WLB, regionCode, timeZone,headerViewResId,logoResId,domain)

        override fun getLaunchParameter(): Parcelable = this

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order must match the read order in createFromParcel; brand is stored by its
         * enum name.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(memberCode)
            dest.writeString(gameToken)
            dest.writeString(languageCode)
            dest.writeString(partnerID)
            dest.writeString(brand.name)
            dest.writeString(regionCode)
            dest.writeString(timeZone)
            dest.writeInt(headerViewResId)
            dest.writeInt(logoResId)
            dest.writeString(domain)
        }

        companion object CREATOR : Parcelable.Creator<SbkParameter> {
            override fun createFromParcel(parcel: Parcel): SbkParameter {
                // Reads in write order. A null in a field read with !! throws, and so does an
                // unknown brand name in valueOf.
                return SbkParameter(
                    parcel.readString()!!, parcel.readString()!!,parcel.readString()!!,parcel.readString(),BrandList.valueOf(parcel.readString()!!),parcel.readString()!!,parcel.readString()!!,
                    parcel.readInt(),parcel.readInt(),parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SbkParameter?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun start(context: Context?, launchParameter: ILaunchParameter?) {
        // A null or non-Activity context is ignored and nothing starts.
        if (context is Activity) {
            context.startActivity(Intent(context, SbkLauncherActivity::class.java).apply {
                putExtra("extra_launch_parameters", launchParameter?.launchParameter)
            })
        }
    }
}
