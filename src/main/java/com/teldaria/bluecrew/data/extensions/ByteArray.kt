package com.teldaria.bluecrew.data.extensions

import java.nio.ByteBuffer

/**
 * Wraps the ByteArray in a ByteBuffer, which uses big-endian byte order.
 */
fun ByteArray.toBuffer(): ByteBuffer = ByteBuffer.wrap(this)

/**
 * Converts the ByteArray to a Short with the same ByteOrder as [toBuffer].
 */
fun ByteArray.toShort(): Short = toBuffer().short
