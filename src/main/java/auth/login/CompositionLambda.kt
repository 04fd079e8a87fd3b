/*
 * Implements one two-argument function whose body is chosen by variant, with target as the
 * captured value. Variants 0–3, 7 and 8 cast p1 to a composer, ignore p2, call a composable with
 * target and return Unit. Variant 4 builds a product-details route and navigates. Variants 5 and 6
 * search a character sequence and return a (start, length) pair or null. Any other variant takes a
 * count and a coroutine context element and returns an updated count. Each variant expects target
 * to have its own type, so a mismatched target throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package auth.login

import addressstate.AddressSelectionState
import authui.AuthScreens
import collections.IterableOps
import content.ContentWrapper
import jobs.Job
import jobs.JobBase
import jobs.JobKey
import jobs.ParentHandle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.internal.SafeCollector
import nav.RouteNavigator
import orderui.OrderViews
import productui.ProductViews
import routes.Routes
import runtime.ChangedFlags
import scopes.ScopeJob
import textutil.CharSequenceOps
import textutil.StringOps
import tj.teztar.partner.data.enums.OrderStatus
import tj.teztar.partner.data.models.OrderProduct
import tj.teztar.partner.data.models.Product
import tj.teztar.partner.ui.select_address.SelectAddressScreen

/**
 * Shared two-argument function; [variant] selects which body runs on [target].
 */
internal class CompositionLambda(val target: Any?, val variant: Int) :
  Function2<Any?, Any?, Any?> {

  /**
   * Drops the first argument and swaps the order of the other two.
   */
  constructor(ignored: Int, variant: Int, target: Any?) : this(target, variant)

  override fun invoke(p1: Any?, p2: Any?): Any? {
    when (variant) {
      0 -> {
        val composer = p1 as androidx.compose.runtime.d_2
        val flags = ChangedFlags.update(1)
        AuthScreens.authScreen(target as AuthViewModel, composer, flags)
        return Unit
      }
      1 -> {
        val composer = p1 as androidx.compose.runtime.d_2
        val flags = ChangedFlags.update(1)
        OrderViews.statusView(target as OrderStatus, composer, flags)
        return Unit
      }
      2 -> {
        val composer = p1 as androidx.compose.runtime.d_2
        val flags = ChangedFlags.update(7)
        OrderViews.actionButton(target as Function0<*>, composer, flags)
        return Unit
      }
      3 -> {
        val composer = p1 as androidx.compose.runtime.d_2
        val flags = ChangedFlags.update(49)
        ProductViews.productItem(target as OrderProduct, composer, flags)
        return Unit
      }
      4 -> {
        val pointId = p1 as String
        val product = p2 as Product
        // Routes.withId is applied to the template with product.id, and then the {point_id}
        // placeholder is replaced by pointId.
        val route = StringOps.replace(
          Routes.withId("product_details/{point_id}/{id}", product.id),
          "{point_id}",
          pointId
        )
        androidx.navigation.d_2.m(target as RouteNavigator, route)
        return Unit
      }
      5 -> {
        val sequence = p1 as CharSequence
        val startIndex = p2 as Int
        val index = CharSequenceOps.indexOfAny(sequence, target as CharArray, startIndex, false)
        // Searches only for the characters in target, with case respected, so each match is one
        // character long.
        return if (index < 0) null else Pair(index, 1)
      }
      6 -> {
        val sequence = p1 as CharSequence
        var startIndex = p2 as Int
        val strings: Collection<*> = target as List<*>
        var found: Pair<Int, String>? = null
        if (strings.size == 1) {
          val single = IterableOps.single(strings) as String
          val index = CharSequenceOps.indexOf(sequence, single, startIndex, 4)
          if (index >= 0) {
            found = Pair(index, single)
          }
        } else {
          // A negative start is clamped to 0, so the scan begins at the first character.
          if (startIndex < 0) {
            startIndex = 0
          }
          // The range ends at sequence.length inclusive, so "abc" from 0 tries positions 0 through
          // 3.
          val progression: IntProgression = IntRange(startIndex, sequence.length)
          val step = progression.step
          val last = progression.last
          if (sequence is String) {
            // IntRange has step 1, so this reduces to startIndex <= last. A start past the end
            // skips the search and leaves found null.
            if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
              search@ while (true) {
                // Candidates are tried in list order at each position, so the earliest position
                // wins and ties go to the first string listed. For "abcd" and ["cd", "bc"], the
                // match is at 1 with "bc".
                for (candidate in strings) {
                  val text = candidate as String
                  if (StringOps.regionMatches(0, startIndex, text.length, text, sequence, false)) {
                    found = Pair(startIndex, text)
                    break@search
                  }
                }
                if (startIndex == last) {
                  break
                }
                startIndex += step
              }
            }
          } else if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
            // Same scan as above for sequences that are not String.
            search@ while (true) {
              for (candidate in strings) {
                val text = candidate as String
                if (CharSequenceOps.regionMatchesImpl(text, 0, sequence, startIndex, text.length, false)) {
                  found = Pair(startIndex, text)
                  break@search
                }
              }
              if (startIndex == last) {
                break
              }
              startIndex += step
            }
          }
        }
        // Reports the match position and the matched string's length. For the example above the
        // result is (1, 2).
        return if (found != null) Pair(found.first, found.second.length) else null
      }
      7 -> {
        val composer = p1 as androidx.compose.runtime.d_2
        val flags = ChangedFlags.update(1)
        SelectAddressScreen.selectAddressContent(target as AddressSelectionState, composer, flags)
        return Unit
      }
      8 -> {
        val composer = p1 as androidx.compose.runtime.d_2
        val flags = ChangedFlags.update(7)
        ContentWrapper.wrap(target as androidx.compose.runtime.internal.a_2, composer, flags)
        return Unit
      }
      else -> {
        // Verifies that an emission comes from the collector's own coroutine.
        var count = p1 as Int
        val element = p2 as CoroutineContext.Element
        val key = element.key
        // Looks up the collector's element that has the same key as the emitted one.
        val collectElement = (target as SafeCollector<*>).collectContext[key]
        // For the Job key, the loop climbs the emitting job's parents while they are ScopeJob. It
        // stops at the collector's job or at the first job of another kind.
        if (key === JobKey.INSTANCE) {
          val collectJob = collectElement as Job?
          var emissionParent: Job? = element as Job?
          while (emissionParent != null) {
            if (emissionParent === collectJob || emissionParent !is ScopeJob) {
              break
            }
            val handle = JobBase.PARENT_HANDLE.get(emissionParent) as ParentHandle?
            emissionParent = handle?.parent
          }
          // The emission is allowed only if that climb ended exactly at the collector's job, or
          // both are null.
          if (emissionParent !== collectJob) {
            throw IllegalStateException(
              "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                emissionParent + ", expected child of " + collectJob +
                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
            )
          }
          // The Job element adds to the count only when the collector has a job.
          if (collectJob != null) {
            count++
          }
        } else if (element !== collectElement) {
          // A mismatch for any other key sets count to Int.MIN_VALUE.
          count = Int.MIN_VALUE
        } else {
          count++
        }
        // Count and element arrive in the shape of a fold's accumulator and item, and the new
        // count is returned for the next step.
        return count
      }
    }
  }
}
