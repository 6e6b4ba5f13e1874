package org.dalratia.sender_sdk;

// Interface for turning the error buffer of a `RustCallStatus` into an error value.
public interface UniffiRustCallStatusErrorHandler<E> {
    /**
     * Receives the error buffer by value when a call reports an error status.
     */
    public E lift(RustBuffer.ByValue errorBuf);
}
