/*
 * Holds a messaging service, its push payload and a pixel size limit, so an image load can be
 * posted to a Handler and run later. When run, it passes all three to dispatchImageLoad.
 */
package com.evdeto.vas.messaging;

public final class ImageLoadRunnable implements Runnable {

    public final VasFirebaseMessagingService service;
    public final VasFirebaseMessagingService.Data data;
    public final int maxSize;

    public ImageLoadRunnable(final VasFirebaseMessagingService service, final VasFirebaseMessagingService.Data pushData, int maxSize) {
        this.service = service;
        this.data = pushData;
        this.maxSize = maxSize;
    }

    @Override
    public final void run() {
        VasFirebaseMessagingService.dispatchImageLoad(service, data, maxSize);
    }
}
