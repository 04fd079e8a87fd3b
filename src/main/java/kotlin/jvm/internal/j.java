/*
 * Packs eight numbered one-argument functions and a default into a single Function1 class. The
 * kind in n selects the case, and o holds the one captured object, which each case casts to its
 * own type. A caller builds an instance with the captured object and a kind, and every invoke then
 * runs only that case. Pairing a kind with an object of the wrong type fails with
 * ClassCastException when invoked. The Function0 constructor always yields case 1.
 */
package kotlin.jvm.internal;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.KVariance;
import kotlin.text.MatchGroup;
import kotlin.text.MatcherMatchResult$groups$1;

import lists.LazyListScope;

import maps.CameraUpdateFactory;
import maps.GoogleMapWrapper;

import tj.teztar.partner.data.models.OrderInfo;
import tj.teztar.partner.data.models.OrderProduct;
import tj.teztar.partner.ui.order_details.OrderDetailsScreensKt$OrderCheck$lambda$24$lambda$19$lambda$18$$inlined$items$default$1;
import tj.teztar.partner.ui.order_details.OrderDetailsScreensKt$OrderCheck$lambda$24$lambda$19$lambda$18$$inlined$items$default$3;
import tj.teztar.partner.ui.order_details.OrderDetailsScreensKt$OrderCheck$lambda$24$lambda$19$lambda$18$$inlined$items$default$4;

public final class j implements Function1 {
    /**
     * Case selector. Values 0 to 7 have their own cases, and any other value formats a map entry.
     */
    public final int n;
    /**
     * Captured object. Its type depends on n: for example, a TypeReference for 0, a BooleanRef for
     * 2 and an OrderInfo for 3.
     */
    public final Object o;

    /**
     * The arguments come in the opposite order to the field assignments: the captured object
     * first, then the kind.
     */
    public j(Object captured, int kind) {
        this.n = kind;
        this.o = captured;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean result = true;
        MatchGroup matchGroup = null;
        switch (this.n) {
            case 0:
                KTypeProjection kTypeProjection = (KTypeProjection) obj;
                int referenceFlag = TypeReference.n;
                Intrinsics.f(kTypeProjection, "it");
                ((TypeReference) this.o).getClass();
                KVariance kVariance = kTypeProjection.a;
                // A projection with null variance renders as the star "*".
                if (kVariance == null) {
                    return "*";
                }
                String valueOf = String.valueOf(kTypeProjection.b);
                // Index 1 gives the bare type text, 2 adds an "in " prefix and 3 adds an "out "
                // prefix. For example, a type whose text is "T" with index 2 yields "in T". Any
                // other index throws NoWhenBranchMatchedException.
                int varianceIndex = TypeReference.WhenMappings.$SwitchMap$kotlin$reflect$KVariance[kVariance.ordinal()];
                if (varianceIndex == 1) {
                    return valueOf;
                }
                if (varianceIndex != 2) {
                    if (varianceIndex == 3) {
                        return "out ".concat(valueOf);
                    }
                    throw new NoWhenBranchMatchedException();
                }
                return "in ".concat(valueOf);
            case 1:
                Intrinsics.f(obj, "it");
                // Apart from the check above, the argument is ignored, and the result is whatever
                // the captured function returns.
                return ((Function0) (Lambda) this.o).invoke();
            case 2:
                // Rejects only the first null element
                Ref.BooleanRef booleanRef = (Ref.BooleanRef) this.o;
                // The flag lives in the shared BooleanRef, so it persists across calls. The first
                // call for which Intrinsics.a(obj, null) holds returns false and sets the flag,
                // and every later call returns true.
                if (!booleanRef.n && Intrinsics.a(obj, null)) {
                    booleanRef.n = true;
                    result = false;
                }
                return result;
            case 3:
                androidx.compose.foundation.lazy.d_2 scope = (androidx.compose.foundation.lazy.d_2) obj;
                Intrinsics.f(scope, "$this$LazyColumn");
                // Only products whose isChecked() is false are copied into a new list on each
                // call. With all products checked, items receives a count of 0.
                Iterable iterable = (Iterable) ((OrderInfo) this.o).products;
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : iterable) {
                    if (!((OrderProduct) obj2).isChecked()) {
                        arrayList.add(obj2);
                    }
                }
                OrderDetailsScreensKt$OrderCheck$lambda$24$lambda$19$lambda$18$$inlined$items$default$1 orderDetailsScreensKt$OrderCheck$lambda$24$lambda$19$lambda$18$$inlined$items$default$1 = OrderDetailsScreensKt$OrderCheck$lambda$24$lambda$19$lambda$18$$inlined$items$default$1.INSTANCE;
                LazyListScope lazyListScope = (LazyListScope) scope;
                // The count and both item objects come from the same filtered list, so they stay
                // in step. This a_2 wrapper uses the flag true, unlike the ones in
                // ComposeSingletons.
                lazyListScope.items(arrayList.size(), new OrderDetailsScreensKt$OrderCheck$lambda$24$lambda$19$lambda$18$$inlined$items$default$3(orderDetailsScreensKt$OrderCheck$lambda$24$lambda$19$lambda$18$$inlined$items$default$1, arrayList), new androidx.compose.runtime.internal.a_2(-632812321, new OrderDetailsScreensKt$OrderCheck$lambda$24$lambda$19$lambda$18$$inlined$items$default$4(arrayList), true));
                return Unit.INSTANCE;
            // Writes the incoming Boolean into the captured product's checked state. A null
            // argument fails when it is unboxed first.
            case 4:
                ((Boolean) obj).booleanValue();
                ((OrderProduct) this.o).checked.setValue((Boolean) obj);
                return Unit.INSTANCE;
            case 5:
                int intValue = ((Integer) obj).intValue();
                kotlin.text.b_2 matchResult = ((MatcherMatchResult$groups$1) this.o).n;
                // Matcher.start returns -1 for a group that took no part in the match. When the
                // built range's n is negative, null is returned instead of a MatchGroup.
                IntRange range = kotlin.ranges.a_2.V(matchResult.a.start(intValue), matchResult.a.end(intValue));
                if (range.n < 0) {
                    return matchGroup;
                }
                String group = matchResult.a.group(intValue);
                Intrinsics.e(group, "group(...)");
                return new MatchGroup(group, range);
            case 6:
                LatLng latLng = (LatLng) this.o;
                com.google.maps.android.compose.a_2 cameraPositionState = (com.google.maps.android.compose.a_2) obj;
                Intrinsics.f(cameraPositionState, "$this$rememberCameraPositionState");
                // Targets the captured LatLng at zoom 16 with tilt and bearing 0.
                CameraPosition cameraPosition = new CameraPosition(latLng, 16.0f, 0.0f, 0.0f);
                // The lock on the state's d object covers both the check and the update. When c()
                // returns null, the position is written into the state's c holder; otherwise
                // moveCamera is called on the returned map.
                synchronized (cameraPositionState.d) {
                    GoogleMapWrapper map = cameraPositionState.c();
                    if (map == null) {
                        cameraPositionState.c.setValue(cameraPosition);
                    } else {
                        map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                    }
                }
                return Unit.INSTANCE;
            case 7:
                // Compares by identity, so a collection that contains itself prints "(this
                // Collection)" instead of formatting itself again.
                return obj == ((AbstractCollection) this.o) ? "(this Collection)" : String.valueOf(obj);
            default:
                // Formats an entry as key=value, substituting "(this Map)" wherever the key or
                // value is the captured map itself. For example, key "a" and value 1 give "a=1".
                Map.Entry entry = (Map.Entry) obj;
                int abstractMapMarker = AbstractMap.p;
                Intrinsics.f(entry, "it");
                AbstractMap abstractMap = (AbstractMap) this.o;
                StringBuilder sb = new StringBuilder();
                Object key = entry.getKey();
                if (key == abstractMap) {
                    key = "(this Map)";
                }
                sb.append(key);
                sb.append('=');
                Object value = entry.getValue();
                sb.append(value != abstractMap ? value : "(this Map)");
                return sb.toString();
        }
    }

    /**
     * Fixes the kind at 1 and stores the function cast to Lambda, so only Lambda instances are
     * accepted here.
     */
    public j(Function0 function) {
        this.n = 1;
        this.o = (Lambda) function;
    }
}
