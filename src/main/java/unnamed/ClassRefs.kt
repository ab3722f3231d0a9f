package unnamed

import kotlin.reflect.KClass

/** A Java class as the Kotlin class that the view-model lazies take. */
object ClassRefs {
    @JvmStatic
    fun <T : Any> of(cls: Class<T>): KClass<T> = cls.kotlin
}
