/*
 * Big-endian encoding of a Short: 258 (0x0102) becomes [1, 2].
 */
package com.teldaria.bluecrew.data.extensions

import java.nio.ByteBuffer

fun Short.toByteArray(): ByteArray = ByteBuffer.allocate(2).putShort(this).array()
