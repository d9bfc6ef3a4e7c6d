/* Stand-in for the Bravovia SDK's provider type (not served by any registry): its ProviderFactory
 * names it and calls no member of it. */
package io.bravovia

import android.content.Context

interface Provider

class ProviderImpl(val context: Context) : Provider
