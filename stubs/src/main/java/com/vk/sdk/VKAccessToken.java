// Stand-in for the older VK SDK (com.vk.sdk.VKAccessToken): the token of the signed-in VK user, set by
// VKSdk.login.
package com.vk.sdk;

public class VKAccessToken {
    private static volatile VKAccessToken current;

    public final String accessToken;

    VKAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /** The signed-in user's token, or null before a sign-in. */
    public static VKAccessToken currentToken() {
        return current;
    }

    static void setCurrentToken(VKAccessToken token) {
        current = token;
    }
}
