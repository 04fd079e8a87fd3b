package app.classinfo

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData

/**
 * Pairs a [ClassId] with its [ClassData]; equality and hashing use only the class id.
 */
class ClassDataEntry(
    val classId: ClassId,
    val classData: ClassData?,
) {
    /**
     * Entries with the same classId but different classData compare equal, so a hash set keeps
     * only the first added.
     */
    override operator fun equals(other: Any?): Boolean {
        if (other is ClassDataEntry) {
            return this.classId == other.classId
        }
        return false
    }

    /**
     * Must stay in step with equals: hashing only classId keeps equal entries in one bucket.
     */
    override fun hashCode(): Int {
        return this.classId.hashCode()
    }
}
