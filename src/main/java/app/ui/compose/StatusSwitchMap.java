/*
 * Maps Status ordinals to 1, 2 and 3 for LOADING, SUCCESS and ERROR, and any other ordinal stays
 * 0. Each store catches NoSuchFieldError on its own, so a missing constant leaves its slot at 0
 * instead of failing class initialization.
 */
package app.ui.compose;

import tj.teztar.partner.data.models.network.Status;

public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$tj$teztar$partner$data$models$network$Status;

    static {
        int[] iArr = new int[Status.values().length];
        try {
            iArr[Status.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Status.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[Status.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$tj$teztar$partner$data$models$network$Status = iArr;
    }
}
