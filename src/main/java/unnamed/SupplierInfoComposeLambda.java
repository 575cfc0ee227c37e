/*
 * A Compose restart function with two constructors, each fixing caseIndex so the same slots serve
 * two composables. Case 0 renders a supplier's products list. Case 1 renders an error dialog with
 * retry and dismiss callbacks. Both pass updateChangedFlags of baseFlags with the lowest bit set
 * and return Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ua.telviro.data.rest.entities.api2.order.OrderSupplierInfo;
import ua.telviro.ui.orders.details.compose.details.NewOrderDetailsViewModel;
import ua.telviro.ui.view.compose.ErrorViewKt;

public final class SupplierInfoComposeLambda implements Function2 {

    @Override
    public final Object invoke(Object p0, Object p1) {
        // caseIndex is final and set only by the constructors, so it is always 0 or 1 and the
        // default branch means the error dialog.
        switch (caseIndex) {
            case 0: {
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(baseFlags | 1);
                // Arguments are passed as supplier info, product list, title, and view model,
                // which differs from the field order.
                ProductOrderViewsKt.productsListView(
                        (OrderSupplierInfo) primaryArg,
                        (List) listOrCallback,
                        titleArg,
                        (NewOrderDetailsViewModel) viewModelOrCallback,
                        composer,
                        changedFlags
                );
                return Unit.INSTANCE;
            }

            default: {
                Composer composer = (Composer) p0;
                int changedFlags = (Integer) p1;
                Function0<?> onRetry = (Function0<?>) listOrCallback;
                Function0<?> onDismiss = (Function0<?>) viewModelOrCallback;

                ErrorViewKt.ErrorViewDialog(
                        (Throwable) primaryArg,
                        titleArg,
                        (Function0<Unit>) onRetry,
                        (Function0<Unit>) onDismiss,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(baseFlags | 1)
                );
                return Unit.INSTANCE;
            }
        }
    }

    public final int caseIndex;
    /**
     * OrderSupplierInfo in case 0 or Throwable in case 1.
     */
    public final Object primaryArg;
    public final String titleArg;
    /**
     * Holds the product List in case 0 or the retry callback in case 1.
     */
    public final Object listOrCallback;
    /**
     * Holds the view model in case 0 or the dismiss callback in case 1.
     */
    public final Object viewModelOrCallback;
    public final int baseFlags;

    /**
     * Fixes caseIndex to 0, which gives the products-list branch.
     */
    public SupplierInfoComposeLambda(OrderSupplierInfo orderSupplierInfo,
                                     List products,
                                     String title,
                                     NewOrderDetailsViewModel viewModel,
                                     int baseFlags) {
        this.caseIndex = 0;
        this.primaryArg = orderSupplierInfo;
        this.listOrCallback = products;
        this.titleArg = title;
        this.viewModelOrCallback = viewModel;
        this.baseFlags = baseFlags;
    }

    /**
     * Fixes caseIndex to 1, which gives the error-dialog branch, and reuses the list and
     * view-model slots for the two callbacks.
     */
    public SupplierInfoComposeLambda(Throwable error,
                                     String title,
                                     Function0<?> onRetry,
                                     Function0<?> onDismiss,
                                     int baseFlags) {
        this.caseIndex = 1;
        this.primaryArg = error;
        this.titleArg = title;
        this.listOrCallback = onRetry;
        this.viewModelOrCallback = onDismiss;
        this.baseFlags = baseFlags;
    }
}
