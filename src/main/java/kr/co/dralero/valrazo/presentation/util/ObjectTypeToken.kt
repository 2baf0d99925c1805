/*
 * Subclasses Gson's TypeToken so that the generic type Any is captured at runtime.
 */
package kr.co.dralero.valrazo.presentation.util

import com.google.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<Any>()
