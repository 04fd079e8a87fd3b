/*
 * Holds three composable content blocks in one Function2. The kind field chooses the branch, and
 * the first and second fields carry captured objects that each branch casts to its own types.
 * Every branch applies the same guard on the integer argument before drawing. Kind 0 passes
 * ComposeSingletons.OrdersTitleText and an inner composable lambda to e_2.b. Kind 1 draws
 * MainNavigation.BottomBar, and any other kind draws the cart button; these last two keep their
 * callback in the composer and rebuild it only when its captured input reports a change.
 */
package app.ui.compose;

import content.ComposeContentHelper;

import handlers.CallbackLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lambdas.ComposableLambdas;

import navigation.MainNavigation;

import routing.NavigationState;

import app.ui.screens.ScreenContentLambda;

import shared.MapHandle;

import state.ComposeEmptyMarker;
import state.ComposeStateHolder;

import tj.teztar.partner.ui.main.MainActivity;
import tj.teztar.partner.ui.products.ProductsViewModel;

public final class ParameterizedComposeLambda implements Function2 {
    /**
     * 0 and 1 have their own branches, and any other value takes the cart-button branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ParameterizedComposeLambda(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.d_2 composer = (androidx.compose.runtime.d_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // Here first must be a MapHandle and second a ComposeStateHolder. The inner
                    // content is a ScreenContentLambda of kind 1 over that holder, created through
                    // ComposableLambdas under key -1157206485.
                    androidx.compose.material3.e_2.b(ComposeSingletons.OrdersTitleText, null, null, ComposableLambdas.composableLambda(-1157206485, new ScreenContentLambda((ComposeStateHolder) this.second, 1), composer), 0.0f, null, null, (MapHandle) this.first, composer, 3078, 118);
                }
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.d_2 composer2 = (androidx.compose.runtime.d_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.x()) {
                    composer2.L();
                } else {
                    MainActivity mainActivity = (MainActivity) this.first;
                    composer2.Q(5004770);
                    NavigationState navigationState = (NavigationState) this.second;
                    // h(navigationState) supplies the flag for the rebuild test. A stored value
                    // equal to ComposeEmptyMarker.EMPTY also forces a new NavigationActions to be
                    // built and stored with a0.
                    boolean changed = composer2.h(navigationState);
                    Object remembered = composer2.G();
                    // Recreate the remembered callback only when its key changed
                    if (changed || remembered == ComposeEmptyMarker.EMPTY) {
                        remembered = new NavigationActions(navigationState, 1);
                        composer2.a0(remembered);
                    }
                    Function1 onNavigate = (Function1) remembered;
                    composer2.p(false);
                    // The bar gets the activity's navItems, the same NavigationState and the
                    // stored callback. That callback object stays the same across draws until h
                    // reports a change.
                    MainNavigation.BottomBar(mainActivity.navItems, (NavigationState) this.second, null, onNavigate, composer2, 0);
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.d_2 composer3 = (androidx.compose.runtime.d_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.x()) {
                    composer3.L();
                } else {
                    // In the default branch, first must be a ProductsViewModel and second a
                    // Function0 handler.
                    kotlinx.coroutines.flow.h_2 cartItems = ((ProductsViewModel) this.first).cartItems;
                    composer3.Q(5004770);
                    Function0 onClick = (Function0) this.second;
                    // The change test on the handler uses f rather than h. When a rebuild happens,
                    // the handler is wrapped as CallbackLambda kind 11 and stored with a0.
                    boolean changed2 = composer3.f(onClick);
                    Object remembered2 = composer3.G();
                    if (changed2 || remembered2 == ComposeEmptyMarker.EMPTY) {
                        remembered2 = new CallbackLambda(onClick, 11);
                        composer3.a0(remembered2);
                    }
                    Function0 callback = (Function0) remembered2;
                    composer3.p(false);
                    // CartButton receives the view model's cartItems flow directly, together with
                    // the stored wrapper rather than the raw handler.
                    ComposeContentHelper.CartButton(cartItems, callback, composer3, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
