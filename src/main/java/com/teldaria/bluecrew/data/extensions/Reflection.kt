/*
 * Reaches non-public members by reflection on the compile-time type T, looking only at that
 * class's own declarations, not inherited ones.
 */
package com.teldaria.bluecrew.data.extensions

import java.lang.reflect.Field

/**
 * The invoked method's result is discarded.
 */
inline fun <reified T, reified M>      T   . reflectMethod(name: String, methodArg:        Any   ) { T::class.java.getDeclaredMethod(name, M::class.java).also { it.isAccessible = true }.invoke(this, methodArg) }
inline fun <reified T>                 T   . reflectField (name: String                          ): Field = T::class.java.getDeclaredField(        name    ).also { it.isAccessible = true }
