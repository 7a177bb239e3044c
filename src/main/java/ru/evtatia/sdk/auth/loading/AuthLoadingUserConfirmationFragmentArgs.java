/*
 * Holds the single required navigation argument "process", an EnrollmentProcess, in a string-keyed
 * map, and converts it to and from a Bundle or a SavedStateHandle. The two static readers build an
 * empty instance, check that the key is present and non-null, and fill the map; otherwise they
 * throw IllegalArgumentException. The writers pick Parcelable or Serializable storage from the
 * type of EnrollmentProcess. The nested Builder fills its own map and copies it into a new
 * instance on each build, so instances and builders never share a map.
 */
package ru.evtatia.sdk.auth.loading;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import java.io.Serializable;
import java.util.HashMap;

import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess;
import ru.evtatia.sdk.auth.api.login.BundleArgs;
import ru.evtatia.sdk.auth.api.login.MessageBuilder;
import ru.evtatia.sdk.auth.api.login.StringBuilders;

public class AuthLoadingUserConfirmationFragmentArgs {
    /**
     * Raw map whose only key is "process"; getProcess casts whatever is stored under it.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Leaves the map empty, so both static readers must put "process" before returning or
     * getProcess would yield null.
     */
    private AuthLoadingUserConfirmationFragmentArgs() {
    }

    /**
     * Copies the entries, so a later setProcess on the Builder does not change an instance it
     * already built.
     */
    private AuthLoadingUserConfirmationFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static AuthLoadingUserConfirmationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AuthLoadingUserConfirmationFragmentArgs __result = new AuthLoadingUserConfirmationFragmentArgs();
        // Checks that the key exists before anything else; a missing key goes to the throw in the
        // else branch.
        if (BundleArgs.hasArgument(AuthLoadingUserConfirmationFragmentArgs.class, bundle, "process")) {
            // A Bundle can carry this value only as a Parcelable or a Serializable, so any other
            // type is rejected before reading.
            if (!Parcelable.class.isAssignableFrom(EnrollmentProcess.class) && !Serializable.class.isAssignableFrom(EnrollmentProcess.class)) {
                throw new UnsupportedOperationException(MessageBuilder.appendClassName(EnrollmentProcess.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            } else {
                // The cast throws ClassCastException if some other type is stored under "process".
                EnrollmentProcess process = (EnrollmentProcess) bundle.get("process");
                if (process == null) {
                    throw new IllegalArgumentException("Argument \"process\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("process", process);
                return __result;
            }
        } else {
            throw new IllegalArgumentException("Required argument \"process\" is missing and does not have an android:defaultValue");
        }
    }

    @NonNull
    public static AuthLoadingUserConfirmationFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        AuthLoadingUserConfirmationFragmentArgs __result = new AuthLoadingUserConfirmationFragmentArgs();
        // Unlike fromBundle, no Parcelable or Serializable check is made here; only presence and
        // non-null are enforced.
        if (savedStateHandle.contains("process")) {
            EnrollmentProcess process = (EnrollmentProcess) savedStateHandle.get("process");
            if (process == null) {
                throw new IllegalArgumentException("Argument \"process\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("process", process);
        } else {
            throw new IllegalArgumentException("Required argument \"process\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AuthLoadingUserConfirmationFragmentArgs that = (AuthLoadingUserConfirmationFragmentArgs) object;
        // Compares key presence first, so an instance without "process" never equals one that has
        // it, even if both getters return null.
        if (this.arguments.containsKey("process") != that.arguments.containsKey("process")) {
            return false;
        }
        // Null-safe comparison: two null values count as equal, one null and one non-null do not.
        if (getProcess() != null ? !getProcess().equals(that.getProcess()) : that.getProcess() != null) {
            return false;
        }
        return true;
    }

    @NonNull
    public EnrollmentProcess getProcess() {
        return (EnrollmentProcess) (this.arguments.get("process"));
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With a process whose hashCode is 7, the result is 31 * 1 + 7 = 38; a null process gives
        // 31.
        result = 31 * result + (getProcess() != null ? getProcess().hashCode() : 0);
        return result;
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // With no "process" entry the returned Bundle is empty.
        if (this.arguments.containsKey("process")) {
            EnrollmentProcess process = (EnrollmentProcess) this.arguments.get("process");
            // A null value also takes the Parcelable branch, because Class.cast of null returns
            // null and putParcelable then stores null under the key.
            if (Parcelable.class.isAssignableFrom(EnrollmentProcess.class) || process == null) {
                __result.putParcelable("process", Parcelable.class.cast(process));
            } else if (Serializable.class.isAssignableFrom(EnrollmentProcess.class)) {
                __result.putSerializable("process", Serializable.class.cast(process));
            } else {
                throw new UnsupportedOperationException(MessageBuilder.appendClassName(EnrollmentProcess.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return __result;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("process")) {
            EnrollmentProcess process = (EnrollmentProcess) this.arguments.get("process");
            // Uses the same branch order as toBundle, so both writers store the value in the same
            // form.
            if (Parcelable.class.isAssignableFrom(EnrollmentProcess.class) || process == null) {
                __result.set("process", Parcelable.class.cast(process));
            } else if (Serializable.class.isAssignableFrom(EnrollmentProcess.class)) {
                __result.set("process", Serializable.class.cast(process));
            } else {
                throw new UnsupportedOperationException(MessageBuilder.appendClassName(EnrollmentProcess.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return __result;
    }

    @Override
    public String toString() {
        // Produces text such as AuthLoadingUserConfirmationFragmentArgs{process=X}, where X is the
        // toString of the stored process.
        return StringBuilders.newBuilder("AuthLoadingUserConfirmationFragmentArgs{")
                .append("process=").append(getProcess())
                .append("}")
                .toString();
    }

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the original's entries so edits through this Builder leave the original instance
         * unchanged.
         */
        public Builder(@NonNull AuthLoadingUserConfirmationFragmentArgs original) {
            arguments = new HashMap();
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull EnrollmentProcess process) {
            this.arguments = new HashMap();
            // The @NonNull annotation is not enforced at runtime, so null is rejected here
            // explicitly.
            if (process == null) {
                throw new IllegalArgumentException("Argument \"process\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("process", process);
        }

        @NonNull
        public AuthLoadingUserConfirmationFragmentArgs build() {
            // Each call yields an independent instance, so the Builder can be changed and built
            // again.
            AuthLoadingUserConfirmationFragmentArgs result = new AuthLoadingUserConfirmationFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public EnrollmentProcess getProcess() {
            return (EnrollmentProcess) (arguments.get("process"));
        }

        @NonNull
        public Builder setProcess(@NonNull EnrollmentProcess process) {
            // Same runtime null check as the constructor, so the map never holds a null process.
            if (process == null) {
                throw new IllegalArgumentException("Argument \"process\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("process", process);
            // Returns this so calls can be chained before build.
            return this;
        }
    }
}
