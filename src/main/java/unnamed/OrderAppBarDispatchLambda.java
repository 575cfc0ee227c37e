/*
 * A Compose restart function for order details and the profile app bar. parcelableArg and
 * secondArg are cast according to caseIndex. Case 0 ignores the caller's flags and forces its own
 * flags from baseFlags. The other cases forward both baseFlags and the caller's flags to a restart
 * helper and return its result.
 */
package unnamed;

import android.os.Parcelable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ua.telviro.data.rest.entities.api2.OrderDetails;
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.MePageHeader;
import ua.telviro.ui.orders.details.compose.MainOrderViewKt;
import ua.telviro.ui.orders.details.compose.details.NewOrderDetailsViewModel;
import ua.telviro.ui.profile.compose.views.ProfileAppBarKt;

public final class OrderAppBarDispatchLambda implements Function2 {

@Override
public final Object invoke(Object p0, Object p1) {
    // Any caseIndex other than 0 or 1 renders the anonymous-user app bar.
    switch (caseIndex) {
        case 0: {
            Composer composer = (Composer) p0;
            ((Integer) p1).intValue();
            // Sets the lowest bit of baseFlags before passing it through updateChangedFlags.
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(baseFlags | 1);
            RecomposeViewComposables.renderAllProductsOrderDetails(
                (OrderDetails) parcelableArg,
                (NewOrderDetailsViewModel) secondArg,
                composer,
                changedFlags
            );
            return Unit.INSTANCE;
        }
        case 1: {
            int changedFlags = (Integer) p1;
            Composer composer = (Composer) p0;

            NewOrderDetailsViewModel viewModel = (NewOrderDetailsViewModel) secondArg;
            OrderDetails orderDetails = (OrderDetails) parcelableArg;

            // Both flag values go to the helper: the captured baseFlags and the caller's
            // changedFlags.
            return MainOrderViewKt.restartPayOrderView(
                    orderDetails,
                    viewModel,
                    baseFlags,
                    composer,
                    changedFlags
            );
        }
        default: {
            int changedFlags = (Integer) p1;
            Composer composer = (Composer) p0;

            MePageHeader header = (MePageHeader) parcelableArg;
            // A click callback cast without a type check on its return type.
            Function0<Unit> onSettingsClick = (Function0<Unit>) secondArg;

            return ProfileAppBarKt.updateAnonymousUserAppBar(
                    header,
                    onSettingsClick,
                    baseFlags,
                    composer,
                    changedFlags
            );
        }
    }
}

    public final int caseIndex;
    /**
     * Declared as Parcelable, so only Parcelable values can be captured. Cases 0 and 1 cast it to
     * OrderDetails, and the default casts it to MePageHeader.
     */
    public final Parcelable parcelableArg;
    /**
     * A NewOrderDetailsViewModel for cases 0 and 1, or a callback for the default case.
     */
    public final Object secondArg;
    public final int baseFlags;

    public OrderAppBarDispatchLambda(int baseFlags, int caseIndex, Parcelable parcelableArg, Object secondArg) {
        this.caseIndex = caseIndex;
        this.parcelableArg = parcelableArg;
        this.secondArg = secondArg;
        this.baseFlags = baseFlags;
    }
}
