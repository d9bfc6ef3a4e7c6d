/*
 * Lists the ad provider choices, each with a display label; fromKey scans them in order and
 * returns the one whose label matches the string exactly, or null.
 */
package unnamed

enum class AdProviderType(val displayName: String) {
    APPLOVIN_NATIVE("Applovin Native"),
    GAM_NATIVE("Gam Native"),
    GAM_MREC("Gam Mrec"),
    AdMob("AdMob"),
    Null("Null");

    companion object {
        @JvmStatic
        fun fromKey(name: String): AdProviderType? {
            for (source in values()) {
                if (source.displayName == name) return source
            }
            return null
        }
    }
}
