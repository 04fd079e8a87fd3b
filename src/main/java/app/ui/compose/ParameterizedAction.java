/*
 * Turns a one-argument callback into a no-argument action. The argument is stored up front and
 * passed on at each invoke, with kind choosing the cast applied to it.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import tj.teztar.partner.data.models.Order;

public final class ParameterizedAction implements Function0 {

    public final int kind;
    public final Object argument;
    public final Function1 callback;

    public ParameterizedAction(Function1 callback, int kind, Object argument) {
        this.kind = kind;
        this.callback = callback;
        this.argument = argument;

    }


    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 casts the stored argument to Order and every other kind casts it to String. A
        // mismatched pair therefore throws ClassCastException at invoke, not at construction. The
        // callback's own result is dropped and Unit is returned.
        switch (this.kind) {
            case 0:
                this.callback.invoke((Order) this.argument);
                return Unit.INSTANCE;
            default:
                this.callback.invoke((String) this.argument);
                return Unit.INSTANCE;
        }
    }

}
