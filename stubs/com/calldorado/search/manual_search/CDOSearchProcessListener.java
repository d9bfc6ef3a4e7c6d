/* Stand-in for the Calldorado SDK (not served by any Maven registry): search progress listener (the
 * stand-in never searches). */
package com.calldorado.search.manual_search;

public interface CDOSearchProcessListener {
}
