/*
 * Stand-in for the IM SDK (io.rong, not available here): Parcel helpers that message classes use.
 * Every value is written with a presence flag, so null round-trips.
 */
package io.rong.common

import android.os.Parcel
import android.os.Parcelable

object ParcelUtils {
    @JvmStatic
    fun writeToParcel(out: Parcel, value: String?) {
        out.writeInt(if (value == null) 0 else 1)
        if (value != null) out.writeString(value)
    }

    @JvmStatic
    fun writeToParcel(out: Parcel, value: Parcelable?) {
        out.writeInt(if (value == null) 0 else 1)
        if (value != null) out.writeParcelable(value, 0)
    }

    @JvmStatic
    fun writeToParcel(out: Parcel, value: Int) {
        out.writeInt(1)
        out.writeInt(value)
    }

    @JvmStatic
    fun writeToParcel(out: Parcel, value: Long) {
        out.writeInt(1)
        out.writeLong(value)
    }

    @JvmStatic
    fun writeListToParcel(out: Parcel, list: List<*>?) {
        out.writeInt(if (list == null) 0 else 1)
        if (list != null) out.writeList(list)
    }

    @JvmStatic
    fun readFromParcel(source: Parcel): String? = if (source.readInt() == 1) source.readString() else null

    @JvmStatic
    fun <T : Parcelable> readFromParcel(source: Parcel, cls: Class<T>): T? =
        if (source.readInt() == 1) source.readParcelable(cls.classLoader) else null

    @JvmStatic
    fun readIntFromParcel(source: Parcel): Int = if (source.readInt() == 1) source.readInt() else 0

    @JvmStatic
    fun readLongFromParcel(source: Parcel): Long = if (source.readInt() == 1) source.readLong() else 0L

    @JvmStatic
    fun <T> readListFromParcel(source: Parcel, cls: Class<T>): List<T>? {
        if (source.readInt() != 1) return null
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        return source.readArrayList(cls.classLoader) as List<T>
    }
}
