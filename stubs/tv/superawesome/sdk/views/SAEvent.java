// Stand-in for the SuperAwesome ad SDK's event type, which is not built here.
package tv.superawesome.sdk.views;

/**
 * Only adFailedToLoad here. The SuperAwesome enum has more events.
 */
public enum SAEvent {
    adFailedToLoad
}
