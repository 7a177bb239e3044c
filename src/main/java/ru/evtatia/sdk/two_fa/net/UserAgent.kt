package ru.evtatia.sdk.two_fa.net

import android.os.Build

// <application name>.<target platform>/<application version> <running platform>/<OS version> <device class>
private val agentNamePattern = Regex("""\S+\.\S+/\S+ \S+/\S+ \S+""")

class UserAgent(
    isTablet: Boolean,
    application: String = "Evtatia.Android/1.0.16",
    platform: String = "Android/${Build.VERSION.RELEASE}",
) {

    private val deviceType = if (isTablet) "Tablet" else "Phone"

    /**
     * The parts are joined by single spaces in this order, e.g. "Evtatia.Android/1.0.16
     * Android/<release> Phone".
     */
    val name = "$application $platform $deviceType"

    init {
        // A name that fails the pattern throws IllegalStateException during construction.
        check(name.matches(agentNamePattern)) {
            "Agent name must match the pattern: <application name>.<target platform>/<application version> " +
                    "<running platform>/<OS version> <device class>. For example: Yandex.Money.Android/4.17.0200 " +
                    "Android/8.0 Phone"
        }
    }
}
