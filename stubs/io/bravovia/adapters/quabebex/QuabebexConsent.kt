/* Stand-in for the Bravovia SDK's consent settings of the Quabebex partner (not served by any
 * registry): its QuabebexAdapter names it and reads none of it. */
package io.bravovia.adapters.quabebex

object QuabebexConsent
