/* Stand-in for the Calldorado SDK (not served by any Maven registry): the block config; the
 * profile blocking uses is the active whitelist profile of the feature config, and Configs fills
 * in whether blocking is activated and the block mode from the same config. */
package com.calldorado.configs;

public class BlockConfig {
    public final int blockProfile;
    public boolean blockActivated;
    /** 0: numbers are never checked, 1: checked while blocking is activated, 2: always checked. */
    public int blockMode;

    public BlockConfig(int blockProfile) {
        this.blockProfile = blockProfile;
    }
}
