// Stand-in for Minecraft's Item and its settings, which keep the values given to them.
package net.minecraft;

public class class_1792 {
    public final int maxCount;

    /**
     * Minecraft rejects item settings without a registry key; this constructor does not check.
     */
    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
    }

    public static class class_1793 {
        public class_5321<class_1792> registryKey;
        public int maxCount = 64;
        public boolean blockPrefixedTranslationKey;

        public class_1793 method_63686(class_5321<class_1792> key) {
            registryKey = key;
            return this;
        }

        public class_1793 method_7889(int count) {
            maxCount = count;
            return this;
        }

        public class_1793 method_63685() {
            blockPrefixedTranslationKey = true;
            return this;
        }
    }
}
