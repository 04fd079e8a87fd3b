/*
 * Binds a strategy and a member. Each invoke passes that member and then the given descriptor to
 * the strategy's c.
 */
package override.binding

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.NonReportingOverrideStrategy

class OverrideCheckAction(
      val candidate: NonReportingOverrideStrategy,
      val member: CallableMemberDescriptor
   ) : (CallableMemberDescriptor) -> Unit {
   override fun invoke(second: CallableMemberDescriptor) {
      candidate.c(member, second)
   }
}
