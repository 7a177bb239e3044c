/*
 * Holds four on/off flags and four matching configs for UI parsing, event sending, bridge
 * collecting and raw event sending, and can be written to and rebuilt from a Parcel. Instances
 * come either from a startup holder or from explicit values and are immutable after construction.
 * The Parcel constructor must read fields in exactly the order writeToParcel writes them, so both
 * change together. equals, hashCode and toString all cover the same eight fields, so equal objects
 * always hash alike.
 */
package com.yandex.metrica.impl.ob;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class UiAccessConfig implements Parcelable {

    /**
     * Each flag pairs with the config of the same stem, but nothing here requires an enabled flag
     * to have a non-null config; a() looks at the configs only.
     */
    public final boolean uiParsingEnabled;
    public final boolean uiEventSendingEnabled;
    public final boolean uiCollectingForBridgeEnabled;
    public final boolean uiRawEventSendingEnabled;
    public final bm uiParsingConfig;
    public final Kl uiEventSendingConfig;
    public final Kl uiCollectingForBridgeConfig;
    public final Kl uiRawEventSendingConfig;

    /**
     * Calls f() on the holder once per flag and takes its fields k, m, l and n; m feeds event
     * sending and l feeds bridge collecting. The configs come from T, S, R and U, in that order.
     */
    public UiAccessConfig(@NonNull Qi startupArgumentsHolder) {
        this(
            startupArgumentsHolder.f().k,
            startupArgumentsHolder.f().m,
            startupArgumentsHolder.f().l,
            startupArgumentsHolder.f().n,
            startupArgumentsHolder.T(),
            startupArgumentsHolder.S(),
            startupArgumentsHolder.R(),
            startupArgumentsHolder.U()
        );
    }

    /**
     * Stores the references as given; null configs are accepted, and equals, hashCode and a() all
     * test for null before use.
     */
    public UiAccessConfig(
            boolean uiParsingEnabled,
            boolean uiEventSendingEnabled,
            boolean uiCollectingForBridgeEnabled,
            boolean uiRawEventSendingEnabled,
            bm uiParsingConfig,
            Kl uiEventSendingConfig,
            Kl uiCollectingForBridgeConfig,
            Kl uiRawEventSendingConfig
    ) {
        this.uiParsingEnabled = uiParsingEnabled;
        this.uiEventSendingEnabled = uiEventSendingEnabled;
        this.uiCollectingForBridgeEnabled = uiCollectingForBridgeEnabled;
        this.uiRawEventSendingEnabled = uiRawEventSendingEnabled;
        this.uiParsingConfig = uiParsingConfig;
        this.uiEventSendingConfig = uiEventSendingConfig;
        this.uiCollectingForBridgeConfig = uiCollectingForBridgeConfig;
        this.uiRawEventSendingConfig = uiRawEventSendingConfig;
    }

    // True when every UI config is present.
    public boolean a() {
        return uiParsingConfig != null
               && uiEventSendingConfig != null
               && uiCollectingForBridgeConfig != null
               && uiRawEventSendingConfig != null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes rather than using instanceof, so a subclass instance never equals
        // a plain UiAccessConfig and equals stays symmetric.
        if (o == null || UiAccessConfig.class != o.getClass()) return false;

        UiAccessConfig config = (UiAccessConfig) o;

        if (uiParsingEnabled != config.uiParsingEnabled) return false;
        if (uiEventSendingEnabled != config.uiEventSendingEnabled) return false;
        if (uiCollectingForBridgeEnabled != config.uiCollectingForBridgeEnabled) return false;
        if (uiRawEventSendingEnabled != config.uiRawEventSendingEnabled) return false;
        // Null-safe pattern: two null configs count as equal, while a null and a non-null one
        // never do.
        if (uiParsingConfig != null ? !uiParsingConfig.equals(config.uiParsingConfig) : config.uiParsingConfig != null)
            return false;
        if (uiEventSendingConfig != null ? !uiEventSendingConfig.equals(config.uiEventSendingConfig) : config.uiEventSendingConfig != null)
            return false;
        if (uiCollectingForBridgeConfig != null ? !uiCollectingForBridgeConfig.equals(config.uiCollectingForBridgeConfig) : config.uiCollectingForBridgeConfig != null)
            return false;
        return uiRawEventSendingConfig != null ? uiRawEventSendingConfig.equals(config.uiRawEventSendingConfig) : config.uiRawEventSendingConfig == null;
    }

    @Override
    public int hashCode() {
        // Each term multiplies the running total by 31 and adds the next field, with flags as 1 or
        // 0 and null configs as 0. Example: all flags true give 30784 after the four flag terms.
        // With every config null, four more multiplications by 31 wrap int arithmetic to
        // -1635100608.
        int result = (uiParsingEnabled ? 1 : 0);
        result = 31 * result + (uiEventSendingEnabled ? 1 : 0);
        result = 31 * result + (uiCollectingForBridgeEnabled ? 1 : 0);
        result = 31 * result + (uiRawEventSendingEnabled ? 1 : 0);
        result = 31 * result + (uiParsingConfig != null ? uiParsingConfig.hashCode() : 0);
        result = 31 * result + (uiEventSendingConfig != null ? uiEventSendingConfig.hashCode() : 0);
        result = 31 * result + (uiCollectingForBridgeConfig != null ? uiCollectingForBridgeConfig.hashCode() : 0);
        result = 31 * result + (uiRawEventSendingConfig != null ? uiRawEventSendingConfig.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UiAccessConfig{"
               + "uiParsingEnabled=" + uiParsingEnabled
               + ", uiEventSendingEnabled=" + uiEventSendingEnabled
               + ", uiCollectingForBridgeEnabled=" + uiCollectingForBridgeEnabled
               + ", uiRawEventSendingEnabled=" + uiRawEventSendingEnabled
               + ", uiParsingConfig=" + uiParsingConfig
               + ", uiEventSendingConfig=" + uiEventSendingConfig
               + ", uiCollectingForBridgeConfig=" + uiCollectingForBridgeConfig
               + ", uiRawEventSendingConfig=" + uiRawEventSendingConfig
               + '}';
    }

    /**
     * Parcel unmarshalling looks up this public static CREATOR field; newArray only allocates the
     * array, leaving every slot null.
     */
    public static final Creator<UiAccessConfig> CREATOR = new Creator<UiAccessConfig>() {
        @Override
        public UiAccessConfig createFromParcel(Parcel in) {
            return new UiAccessConfig(in);
        }

        @Override
        public UiAccessConfig[] newArray(int size) {
            return new UiAccessConfig[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are reported among the contents.
        return 0;
    }

    /**
     * Must mirror writeToParcel: four flag bytes, then bm, then three Kl values. Any nonzero byte
     * reads as true.
     */
    protected UiAccessConfig(Parcel in) {
        uiParsingEnabled = in.readByte() != 0;
        uiEventSendingEnabled = in.readByte() != 0;
        uiCollectingForBridgeEnabled = in.readByte() != 0;
        uiRawEventSendingEnabled = in.readByte() != 0;
        // The class loaders of bm and Kl let the nested parcelables be instantiated; a null
        // written by writeParcelable reads back as null.
        uiParsingConfig = in.readParcelable(bm.class.getClassLoader());
        uiEventSendingConfig = in.readParcelable(Kl.class.getClassLoader());
        uiCollectingForBridgeConfig = in.readParcelable(Kl.class.getClassLoader());
        uiRawEventSendingConfig = in.readParcelable(Kl.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean goes out as a single byte, 1 or 0, matching the != 0 test on read.
        dest.writeByte((byte) (uiParsingEnabled ? 1 : 0));
        dest.writeByte((byte) (uiEventSendingEnabled ? 1 : 0));
        dest.writeByte((byte) (uiCollectingForBridgeEnabled ? 1 : 0));
        dest.writeByte((byte) (uiRawEventSendingEnabled ? 1 : 0));
        // The same flags are passed down so the nested configs are written under the same
        // conditions as this object.
        dest.writeParcelable(uiParsingConfig, flags);
        dest.writeParcelable(uiEventSendingConfig, flags);
        dest.writeParcelable(uiCollectingForBridgeConfig, flags);
        dest.writeParcelable(uiRawEventSendingConfig, flags);
    }
}
