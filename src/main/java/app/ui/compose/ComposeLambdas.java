/*
 * Supplies four composable content blocks through one Function2 class, and the kind field picks
 * the branch at invoke time. Every branch takes the composer as its first argument and an integer
 * as its second. Each branch either calls L() or draws its content, then returns Unit. Kind 0
 * draws a vector logout icon, which is built on first use and kept in a static field of
 * ComposeContentHelper. Kinds 1 and 2 show fixed text, and every other kind shows text looked up
 * by resource id.
 */
package app.ui.compose;

import androidx.compose.material3.H_2;
import androidx.compose.material3.o_2;

import colors.ColorValues;
import colors.SolidBrush;

import content.ComposeContentHelper;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;

import resources.ContextUtilsKt;

import shared.VectorPathBuilder;

import vector.IconBuilder;
import vector.IconImage;
import vector.VectorDefaults;
import vector.VerticalLineTo;

public final class ComposeLambdas implements Function2 {
    /**
     * ComposeSingletons.LogoutIconContent wraps this instance.
     */
    public static final ComposeLambdas LogoutIconLambda = new ComposeLambdas(0);
    public static final ComposeLambdas ExitQuestionLambda = new ComposeLambdas(1);
    public static final ComposeLambdas OrdersTitleLambda = new ComposeLambdas(2);
    /**
     * Its kind 3 has no case of its own, so it is handled by the default branch.
     */
    public static final ComposeLambdas StringResourceLambda = new ComposeLambdas(3);

    /**
     * Branch selector read by invoke. Values 0 to 2 pick their own case, and any other value, 3
     * included, falls through to the resource-text branch.
     */
    public final int kind;

    public ComposeLambdas(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.d_2 composer = (androidx.compose.runtime.d_2) obj;
                // When the low two bits of the second argument equal 2 and composer.x() returns
                // true, L() is called and nothing is drawn. For example, 6 & 3 is 2, so 6 can take
                // that path, while 7 & 3 is 3, so 7 always draws. The other branches repeat this
                // same guard.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // The icon is built once and cached for later compositions
                    IconImage cachedLogoutIcon = ComposeContentHelper.cachedLogoutIcon;
                    // Once the static field is set, later invocations reuse the stored IconImage.
                    // A change to the path below only takes effect when that field is null again.
                    if (cachedLogoutIcon == null) {
                        // Every path coordinate below stays within 0 to 24, matching the four size
                        // values of 24 given to the builder.
                        IconBuilder iconBuilder = new IconBuilder("Filled.Logout", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        EmptyList emptyPath = VectorDefaults.EMPTY_PATH;
                        VectorPathBuilder pathBuilder = new VectorPathBuilder(4);
                        // The first subpath is the arrow. From (17,7) it steps to (15.59,8.41),
                        // (18.17,11), (8,11), (8,13), (18.17,13), (15.59,15.58) and (17,17),
                        // reaches the tip at (22,12), then closes.
                        pathBuilder.moveTo(17.0f, 7.0f);
                        pathBuilder.lineToRelative(-1.41f, 1.41f);
                        pathBuilder.lineTo(18.17f, 11.0f);
                        pathBuilder.horizontalLineTo(8.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.horizontalLineToRelative(10.17f);
                        pathBuilder.lineToRelative(-2.58f, 2.58f);
                        pathBuilder.lineTo(17.0f, 17.0f);
                        pathBuilder.lineToRelative(5.0f, -5.0f);
                        pathBuilder.close();
                        // The second subpath is the bracket. It runs (4,5), (12,5), (12,3), (4,3),
                        // curves to (2,5), goes down to (2,19), curves to (4,21), then (12,21),
                        // (12,19), (4,19), and back up to (4,5).
                        pathBuilder.moveTo(4.0f, 5.0f);
                        pathBuilder.horizontalLineToRelative(8.0f);
                        // The absolute vertical moves are appended straight to the builder's node
                        // list. This works because that same list object is later passed to
                        // addPath. Node order depends on these appends staying interleaved with
                        // the builder calls.
                        ArrayList arrayList = pathBuilder.nodes;
                        arrayList.add(new VerticalLineTo(3.0f));
                        pathBuilder.horizontalLineTo(4.0f);
                        pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        pathBuilder.verticalLineToRelative(14.0f);
                        pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.horizontalLineToRelative(8.0f);
                        pathBuilder.verticalLineToRelative(-2.0f);
                        pathBuilder.horizontalLineTo(4.0f);
                        arrayList.add(new VerticalLineTo(5.0f));
                        pathBuilder.close();
                        // The whole node list becomes one path, filled with a solid brush of
                        // ColorValues.DEFAULT_FILL.
                        IconBuilder.addPath(iconBuilder, arrayList, new SolidBrush(ColorValues.DEFAULT_FILL));
                        cachedLogoutIcon = iconBuilder.build();
                        ComposeContentHelper.cachedLogoutIcon = cachedLogoutIcon;
                    }
                    o_2.b(cachedLogoutIcon, null, null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.d_2 composer2 = (androidx.compose.runtime.d_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.x()) {
                    composer2.L();
                } else {
                    // The text is a literal in code, unlike the default branch, which fetches its
                    // text by resource id.
                    H_2.b("\u0412\u044b \u0443\u0432\u0435\u0440\u0435\u043d\u044b, \u0447\u0442\u043e \u0445\u043e\u0442\u0438\u0442\u0435 \u0432\u044b\u0439\u0442\u0438?", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.d_2 composer3 = (androidx.compose.runtime.d_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.x()) {
                    composer3.L();
                } else {
                    H_2.b("\u0417\u0430\u043a\u0430\u0437\u044b", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.d_2 composer4 = (androidx.compose.runtime.d_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.x()) {
                    composer4.L();
                } else {
                    // The text comes from ContextUtilsKt.stringResource with the given id and the
                    // composer, and it is looked up each time this branch draws.
                    H_2.b(ContextUtilsKt.stringResource(2131951644, composer4), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
