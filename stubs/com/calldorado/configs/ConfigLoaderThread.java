/* Stand-in for the Calldorado SDK (not served by any Maven registry): the thread that would refresh a
 * config from the server. The stand-in has no server, so the stored values stay as loaded. */
package com.calldorado.configs;

public class ConfigLoaderThread extends Thread {
    public final ConfigBase config;

    public ConfigLoaderThread(ConfigBase config) {
        this.config = config;
    }

    @Override
    public void run() {
    }
}
