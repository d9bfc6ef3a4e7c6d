/* Stand-in for the Calldorado SDK (not served by any Maven registry): the block config; the
 * profile blocking uses is the active whitelist profile of the feature config. */
package com.calldorado.configs;

public class BlockConfig {
    public final int blockProfile;

    public BlockConfig(int blockProfile) {
        this.blockProfile = blockProfile;
    }
}
