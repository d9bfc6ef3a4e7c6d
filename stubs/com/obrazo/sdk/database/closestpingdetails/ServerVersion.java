/* Stand-in for the ObraZo SDK's server version (not served by any registry): only what its ping
 * details use. */
package com.obrazo.sdk.database.closestpingdetails;

import com.google.gson.annotations.Expose;

public class ServerVersion {
    @Expose
    public Integer major;
    @Expose
    public Integer minor;
    @Expose
    public Integer patch;
    @Expose
    public String build;
}
