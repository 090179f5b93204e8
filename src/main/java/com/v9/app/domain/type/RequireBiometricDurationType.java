/*
 * Pairs each biometric re-prompt setting with a display string resource and a duration value, and
 * lets the chosen setting travel in a Parcel. Parceling writes only the constant's name and reads
 * it back through valueOf, so a parceled value can be restored only while a constant with that
 * exact name exists.
 */
package com.v9.app.domain.type;

import android.os.Parcel;
import android.os.Parcelable;

import com.selvenia.v9.R;

import kotlin.jvm.internal.Intrinsics;

public enum RequireBiometricDurationType implements Parcelable {
   Immediate(R.string.required_biometric_duration_immediate, 0),
   /**
    * Durations are written as seconds times 1000, so Second5 returns 5000 from getDuration and
    * Second30 returns 30000.
    */
   Second5(R.string.required_biometric_duration_5s, 5 * 1000),
   Second10(R.string.required_biometric_duration_10s, 10 * 1000),
   Second30(R.string.required_biometric_duration_30s, 30 * 1000),
   /**
    * Off uses -1, the only negative duration, which keeps it apart from Immediate's 0.
    */
   Off(R.string.required_biometric_duration_off, -1);

   private final int titleRes;
   private final long duration;

   RequireBiometricDurationType(int titleRes, long duration) {
      this.titleRes = titleRes;
      this.duration = duration;
   }

   public final long getDuration() {
      return this.duration;
   }

   public final int getTitleRes() {
      return this.titleRes;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(this.name());
   }

   public static final Parcelable.Creator<RequireBiometricDurationType> CREATOR = new Creator();

   public static final class Creator implements Parcelable.Creator<RequireBiometricDurationType> {
      @Override
      public final RequireBiometricDurationType createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // Enum.valueOf throws IllegalArgumentException when no constant has the read name, and
         // NullPointerException when the read string is null.
         return RequireBiometricDurationType.valueOf(parcel.readString());
      }

      @Override
      public final RequireBiometricDurationType[] newArray(int size) {
         return new RequireBiometricDurationType[size];
      }
   }
}
