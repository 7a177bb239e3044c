// Stand-in for the older VK SDK (com.vk.sdk.VKServiceActivity): only the request codes its results come
// back with.
package com.vk.sdk;

public class VKServiceActivity {
    private VKServiceActivity() {
    }

    public enum VKServiceType {
        Authorization(10485);

        private final int outerCode;

        VKServiceType(int outerCode) {
            this.outerCode = outerCode;
        }

        public int getOuterCode() {
            return outerCode;
        }
    }
}
