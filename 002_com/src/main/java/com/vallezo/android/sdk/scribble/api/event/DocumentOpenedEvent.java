/*
 * Fieldless event type; its class alone identifies the occurrence.
 */
package com.vallezo.android.sdk.scribble.api.event;

public class DocumentOpenedEvent {

    public DocumentOpenedEvent() {
        // empty.
    }
}
