// Stand-in for the SuperAwesome ad SDK's listener type, which is not built here.
package tv.superawesome.sdk.views;

public interface SAInterface {
    void onEvent(int placementId, SAEvent event);
}
