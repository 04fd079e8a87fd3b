/*
 * Turns a list of items and a per-item callback into lazy list or grid entries. The scope handed
 * to invoke is cast to the scope type of the chosen screen. A content-type object and an
 * item-content object are built from the same list, and the item content is wrapped through
 * androidx.compose.runtime.internal.a_2. The count and both objects are then registered on the
 * scope. Five branches go to a LazyListContent via items, while variant 4 builds a
 * LazyGridItemInterval and hands it to the grid scope. The instance holds no mutable state, and
 * each call reads items afresh.
 */
package app.ui.lists

import androidx.compose.foundation.lazy.LazyListScope

import lazygrid.LazyGridItemInterval
import lazygrid.LazyGridScope
import lazylist.LazyListContent

import tj.teztar.partner.ui.history.HistoryOrdersItems1
import tj.teztar.partner.ui.history.HistoryOrdersItems3
import tj.teztar.partner.ui.history.HistoryOrdersItems4
import tj.teztar.partner.ui.home.HomeOrdersItems1
import tj.teztar.partner.ui.home.HomeOrdersItems3
import tj.teztar.partner.ui.home.HomeOrdersItems4
import tj.teztar.partner.ui.points.PointsItems1
import tj.teztar.partner.ui.points.PointsItems3
import tj.teztar.partner.ui.points.PointsItems4
import tj.teztar.partner.ui.products.ProductCategoriesItems1
import tj.teztar.partner.ui.products.ProductCategoriesItems3
import tj.teztar.partner.ui.products.ProductCategoriesItems4
import tj.teztar.partner.ui.products.ProductsItems1
import tj.teztar.partner.ui.products.ProductsItems4
import tj.teztar.partner.ui.products.ProductsItems5
import tj.teztar.partner.ui.select_address.SelectAddressItems1
import tj.teztar.partner.ui.select_address.SelectAddressItems3
import tj.teztar.partner.ui.select_address.SelectAddressItems4

import kotlin.jvm.functions.Function1

/**
 * Fills a lazy list or grid with [items]; [variant] selects the screen
 * (0 history, 1 home orders, 2 points, 3 product categories, 4 products grid, else address search).
 */
class LazyItemsBlock(
    val items: List<Any?>,
    val itemContent: Function1<Any?, Unit>,
    val variant: Int,
) : Function1<Any?, Unit> {
    /**
     * The scope must match variant: a LazyListScope that is also a LazyListContent for list
     * variants, or a LazyGridScope that is also a b_2 for variant 4. Any other scope throws
     * ClassCastException before anything is registered.
     */
    override fun invoke(scope: Any?) {
        // Any variant outside 0 to 4, for example -1 or 7, falls through to the address-search
        // branch.
        when (variant) {
            0 -> {
                val listScope = scope as LazyListScope
                val defaultContentType = HistoryOrdersItems1.INSTANCE
                val list = items
                // Size is read once here, so the registered count is fixed for this call; an empty
                // list registers zero items.
                val size = list.size
                // The content type and the item content hold the same list reference the count
                // came from, so all three describe one list.
                val contentType = HistoryOrdersItems3(defaultContentType, list)
                val content = HistoryOrdersItems4(list, itemContent)
                // Every list branch passes this same integer key and true; only the grid branch
                // uses a different key.
                val composableContent = androidx.compose.runtime.internal.a_2(-632812321, content, true)
                (listScope as LazyListContent).items(size, contentType, composableContent)
            }

            1 -> {
                val listScope = scope as LazyListScope
                val defaultContentType = HomeOrdersItems1.INSTANCE
                val list = items
                val size = list.size
                val contentType = HomeOrdersItems3(defaultContentType, list)
                val content = HomeOrdersItems4(list, itemContent)
                val composableContent = androidx.compose.runtime.internal.a_2(-632812321, content, true)
                (listScope as LazyListContent).items(size, contentType, composableContent)
            }

            2 -> {
                val listScope = scope as LazyListScope
                val defaultContentType = PointsItems1.INSTANCE
                val list = items
                val size = list.size
                val contentType = PointsItems3(defaultContentType, list)
                val content = PointsItems4(list, itemContent)
                val composableContent = androidx.compose.runtime.internal.a_2(-632812321, content, true)
                (listScope as LazyListContent).items(size, contentType, composableContent)
            }

            3 -> {
                val listScope = scope as LazyListScope
                val defaultContentType = ProductCategoriesItems1.INSTANCE
                val list = items
                val size = list.size
                val contentType = ProductCategoriesItems3(defaultContentType, list)
                val content = ProductCategoriesItems4(list, itemContent)
                val composableContent = androidx.compose.runtime.internal.a_2(-632812321, content, true)
                (listScope as LazyListContent).items(size, contentType, composableContent)
            }

            4 -> {
                val gridScope = scope as LazyGridScope
                val defaultContentType = ProductsItems1.INSTANCE
                val list = items
                val size = list.size
                // Here the content type is ProductsItems4 and the content is ProductsItems5,
                // whereas the list branches use their 3 and 4 classes; mixing these up would pair
                // the wrong classes.
                val contentType = ProductsItems4(defaultContentType, list)
                val content = ProductsItems5(list, itemContent)
                val composableContent = androidx.compose.runtime.internal.a_2(699646206, content, true)
                val gridContent = gridScope as androidx.compose.foundation.lazy.grid.b_2
                // The grid interval takes b_2.c first, along with the content type and content;
                // unlike the list branches, the count is not given to it but passed beside it.
                val interval = LazyGridItemInterval(
                    androidx.compose.foundation.lazy.grid.b_2.c,
                    contentType,
                    composableContent,
                )
                // Registration goes through gridContent.b.a with the size and interval rather than
                // through items, so this branch relies on the grid scope also being a b_2.
                gridContent.b.a(size, interval)
            }

            else -> {
                // As the default branch, this also receives any unrecognised variant, so a wrong
                // variant shows address-search rows rather than failing.
                val listScope = scope as LazyListScope
                val defaultContentType = SelectAddressItems1.INSTANCE
                val list = items
                val size = list.size
                val contentType = SelectAddressItems3(defaultContentType, list)
                val content = SelectAddressItems4(list, itemContent)
                val composableContent = androidx.compose.runtime.internal.a_2(-632812321, content, true)
                (listScope as LazyListContent).items(size, contentType, composableContent)
            }
        }
    }
}
