/*
 * Calls the game makes on its host to show or hide the banner ad and the splash image.
 */
package com.gartanix.animalsounds;

public interface IActivityRequestHandler {
    public void showAds(boolean show);
    public void hideSplash(boolean hide);
}
