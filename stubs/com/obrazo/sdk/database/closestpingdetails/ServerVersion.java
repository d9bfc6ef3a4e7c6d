/* Stand-in for the ObraZo SDK's server version (not served by any registry): only what its ping
 * details use. */
package com.obrazo.sdk.database.closestpingdetails;

public class ServerVersion {
}
