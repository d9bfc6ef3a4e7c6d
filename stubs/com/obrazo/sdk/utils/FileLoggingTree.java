/* Stand-in for the ObraZo SDK's file logger (not served by any registry): its MetaHelp holds one and
 * calls none of its members. */
package com.obrazo.sdk.utils;

public class FileLoggingTree {
}
