/*
 * Declares the Kotlin exceptions that the native calls can raise, each carrying the native side's
 * message. Each family has a companion ErrorHandler that turns a returned error buffer into the
 * matching subclass.
 */
package org.dalratia.sender_sdk

/**
 * Errors of the casting device calls; tags 1 to 5 in the order below (see FfiConverterTypeCastingDeviceError).
 */
sealed class CastingDeviceException(message: String) : kotlin.Exception(message) {
    class FailedToSendCommand(message: String) : CastingDeviceException(message)

    class MissingAddresses(message: String) : CastingDeviceException(message)

    class DeviceAlreadyStarted(message: String) : CastingDeviceException(message)

    class UnsupportedSubscription(message: String) : CastingDeviceException(message)

    class UnsupportedFeature(message: String) : CastingDeviceException(message)

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<CastingDeviceException> {
        override fun lift(errorBuf: RustBuffer.ByValue): CastingDeviceException = FfiConverterTypeCastingDeviceError.lift(errorBuf)
    }
}

/** The error of creating the SDK's runtime (CastContext). */
sealed class AsyncRuntimeException(message: String) : kotlin.Exception(message) {
    class FailedToBuild(message: String) : AsyncRuntimeException(message)

    /**
     * CastContext's no-argument constructor passes this handler to uniffiRustCallWithError, so a
     * failed runtime build comes back as an AsyncRuntimeException lifted from the error buffer.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<AsyncRuntimeException> {
        override fun lift(errorBuf: RustBuffer.ByValue): AsyncRuntimeException = FfiConverterTypeAsyncRuntimeError.lift(errorBuf)
    }
}
