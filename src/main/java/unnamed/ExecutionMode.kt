/*
 * Two execution modes, each holding the name shown for it.
 */
package unnamed

/**
 * Supported execution modes.
 */
enum class ExecutionMode(
        val displayedName: String
) {
    SEQUENTIAL("Sequential"),

    PARALLEL("Parallel");

    companion object {
        /**
         * Matches exactly and case-sensitively, so "Parallel" gives PARALLEL and "parallel" gives
         * null.
         */
        @JvmStatic
        fun fromDisplayName(name: String) = ExecutionMode.values().firstOrNull { it.displayedName == name }
    }
}
