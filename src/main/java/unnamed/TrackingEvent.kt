/*
 * Declares a closed set of event types, where each one is either a singleton object or a class
 * carrying a single String, Boolean, ExecutionMode or AdProviderType value. Because the set is
 * closed, a when over TrackingEvent can cover every case without an else branch.
 */
package unnamed

sealed interface TrackingEvent {
    object AllKey: TrackingEvent
    object NoneKey: TrackingEvent
    object EmptyKey: TrackingEvent

    class KeyValueKey(val keyValue: String): TrackingEvent
    class ChannelKey(val keyValue: String): TrackingEvent
    class NameKey(val keyValue: String): TrackingEvent
    class IdKey(val keyValue: String): TrackingEvent

    class ToggleA(val enabled: Boolean): TrackingEvent
    class ToggleB(val enabled: Boolean): TrackingEvent
    class ToggleC(val enabled: Boolean): TrackingEvent
    class ToggleD(val enabled: Boolean): TrackingEvent

    class TextValue(val value: String): TrackingEvent
    class TagValue(val value: String): TrackingEvent
    class ValueKey(val value: String): TrackingEvent
    class LabelValue(val value: String): TrackingEvent
    class TypeKey(val type: ExecutionMode): TrackingEvent
    class FlagValue(val value: Boolean): TrackingEvent
    class TypeValueKey(val typeValue: AdProviderType): TrackingEvent
    class TypeLabelKey(val typeValue: AdProviderType): TrackingEvent
}
