/*
 * Defines four singleton failure cases under one sealed parent, each parcelable on its own. Every
 * case writes one int and its creator reads and discards that int, then returns the existing
 * object, so unparceling yields the same instance and comparisons by identity keep working.
 */
package ru.evtatia.sdk.two_fa.exception

import android.os.Parcel
import android.os.Parcelable

/**
 * Being sealed, a `when` over these four objects can be exhaustive; the parent itself is not
 * Parcelable, only each case is.
 */
sealed class RulesViolationFailure : Failure() {
    object ActiveSessionIsExpiredFailure : RulesViolationFailure(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The value carries no data; it only gives the reader one int to consume, keeping
            // reads aligned with writes.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ActiveSessionIsExpiredFailure> {
            override fun createFromParcel(parcel: Parcel): ActiveSessionIsExpiredFailure {
                // Consumes the int written above so later data in a shared parcel starts at the
                // right position.
                parcel.readInt()
                return ActiveSessionIsExpiredFailure
            }

            override fun newArray(size: Int): Array<ActiveSessionIsExpiredFailure?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same parcel layout as ActiveSessionIsExpiredFailure: one int written, one read and
     * discarded.
     */
    object VelocityCheckFailure : RulesViolationFailure(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<VelocityCheckFailure> {
            override fun createFromParcel(parcel: Parcel): VelocityCheckFailure {
                parcel.readInt()
                return VelocityCheckFailure
            }

            override fun newArray(size: Int): Array<VelocityCheckFailure?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same one-int layout; createFromParcel returns this object itself.
     */
    object NoAttemptsLeftFailure : RulesViolationFailure(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<NoAttemptsLeftFailure> {
            override fun createFromParcel(parcel: Parcel): NoAttemptsLeftFailure {
                parcel.readInt()
                return NoAttemptsLeftFailure
            }

            override fun newArray(size: Int): Array<NoAttemptsLeftFailure?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same one-int layout as the other cases in this sealed class.
     */
    object InvalidSecretFailure : RulesViolationFailure(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<InvalidSecretFailure> {
            override fun createFromParcel(parcel: Parcel): InvalidSecretFailure {
                parcel.readInt()
                return InvalidSecretFailure
            }

            override fun newArray(size: Int): Array<InvalidSecretFailure?> {
                return arrayOfNulls(size)
            }
        }
    }
}
