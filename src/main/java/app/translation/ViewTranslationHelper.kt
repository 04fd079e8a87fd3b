/*
 * Moves text between Android view translation and the semantics nodes that a session resolves from
 * virtual ids. requestTranslations reads each node's text list, joins it and gives one request per
 * node to a consumer. applyTranslations walks a response array and passes each translated text to
 * the node's setTranslatedText action. applyTranslationsOnMainThread checks the API level and the
 * calling thread before running applyTranslations. Any id with no node, text, value or action is
 * skipped silently, so a partial response updates only the nodes it can reach.
 */
package app.translation

import android.os.Build
import android.os.Looper
import android.util.LongSparseArray
import android.view.translation.TranslationRequestValue
import android.view.translation.ViewTranslationRequest
import android.view.translation.ViewTranslationResponse

import androidx.compose.ui.contentcapture.a_2
import androidx.compose.ui.semantics.c_2

import compat.SemanticsNodeEntry
import compat.TranslationCompat

import java.util.function.Consumer

import semanticsmodel.SemanticsAction
import semanticsmodel.SemanticsActionKeys

import textmodel.AnnotatedText

import textutil.ListJoining

import util.LongSparseArrayKeyIterator

/**
 * Bridges Android view translation requests and responses to the Compose semantics tree,
 * mapping virtual view ids to semantics nodes.
 */
object ViewTranslationHelper {
    /**
     * Builds at most one request per id. Each request is keyed by session.n.autofillId and the
     * node's g value widened to a long.
     */
    fun requestTranslations(
        session: a_2,
        virtualIds: LongArray,
        sourceSpecs: IntArray,
        consumer: Consumer<ViewTranslationRequest>,
    ) {
        for (virtualChildId in virtualIds) {
            val entry = session.c().c(virtualChildId.toInt()) as SemanticsNodeEntry? ?: continue
            val node = entry.semanticsNode ?: continue
            TranslationCompat.prepare()
            val builder = TranslationCompat.newRequestBuilder(session.n.autofillId, node.g.toLong())
            // The node's text property must be a list. A missing value skips the id, so a node
            // without text produces no request.
            val lines = androidx.compose.ui.semantics.a_2.a(node.d, c_2.u) as List<*>? ?: continue
            val text = ListJoining.join(lines, "\n", null, 62) ?: continue
            TranslationCompat.setRequestValue(builder, TranslationRequestValue.forText(AnnotatedText(text, null, 6)))
            consumer.accept(builder.build())
        }
    }

    @JvmStatic
    fun applyTranslations(session: a_2, response: LongSparseArray<ViewTranslationResponse>) {
        // Iterates keys rather than indices. Each key is used both as the virtual id looked up in
        // the session and as the key for response.get.
        val keys = LongSparseArrayKeyIterator(response)
        while (keys.hasNext()) {
            val virtualId = keys.nextKey()
            val translationResponse = response.get(virtualId) ?: continue
            val value = TranslationCompat.responseValue(translationResponse) ?: continue
            val translatedText = value.text ?: continue
            val entry = session.c().c(virtualId.toInt()) as SemanticsNodeEntry? ?: continue
            val node = entry.semanticsNode ?: continue
            val action = androidx.compose.ui.semantics.a_2.a(
                node.d,
                SemanticsActionKeys.setTranslatedText
            ) as SemanticsAction? ?: continue
            // The action's payload is invoked with the translated text wrapped as AnnotatedText.
            // Its result is cast to Boolean? and then discarded.
            val onTranslated = action.action as Function1<Any?, Any?>? ?: continue
            onTranslated.invoke(AnnotatedText(translatedText.toString(), null, 6)) as Boolean?
        }
    }

    fun applyTranslationsOnMainThread(
        session: a_2,
        response: LongSparseArray<ViewTranslationResponse>
    ) {
        // Below Android 12 (API S) the method returns without doing anything, because the view
        // translation response types used here exist only from that level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return
        // On the main thread the translations are applied at once. Otherwise the same call is
        // posted through session.n instead of running on the calling thread.
        if (Looper.getMainLooper().thread === Thread.currentThread()) {
            applyTranslations(session, response)
        } else {
            session.n.post { applyTranslations(session, response) }
        }
    }
}
