/*
 * Two preload states with display labels; fromKey returns the state whose label matches exactly,
 * or null.
 */
package unnamed

enum class PreloadState(val displayedName: String) {
    ENABLED("Enabled"),
    DISABLED("Disabled");

    companion object {
        @JvmStatic
        fun fromKey(name: String): PreloadState? {
            for (state in values()) {
                if (state.displayedName == name) return state
            }
            return null
        }
    }
}
