package unnamed

/**
 * Supported ad networks.
 *
 * @property value The string value representing the ad network.
 */
enum class AdNetwork(val value: String) {
    /**
     * The lowercase value is the string form of each network.
     */
    GAM("gam"),
    ADMOB("admob")
}
