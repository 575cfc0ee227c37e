/*
 * Holds 22 top-level composable lambda values, each built once by composableLambdaInstance from a
 * fixed integer key, the tracked flag set to false, and a block. Because they are top-level vals,
 * every use within the module shares the same instance instead of creating a new lambda on each
 * composition. The blocks differ only in their parameter shape: none, a LazyItemScope, a RowScope,
 * or a PaddingValues before the Composer and Int. Every block ignores its arguments and has an
 * empty body.
 */
package ua.nortazo.hubapp.presentation.orderdetails

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared, untracked composable lambda instances used by the order details screen.

internal val lambda1 = composableLambdaInstance(
    1148871274,
    false,
) { _: Composer?, _: Int -> }

internal val lambda2 = composableLambdaInstance(
    1963351713,
    false,
) { _: Composer?, _: Int -> }

internal val lambda3 = composableLambdaInstance(
    -1491477339,
    false,
) { _: Composer?, _: Int -> }

/**
 * The LazyItemScope first parameter fits item-content slots of lazy lists, and lambda5 has the
 * same shape.
 */
internal val lambda4 = composableLambdaInstance(
    1446137848,
    false,
) { _: LazyItemScope, _: Composer?, _: Int -> }

internal val lambda5 = composableLambdaInstance(
    1765985752,
    false,
) { _: LazyItemScope, _: Composer?, _: Int -> }

/**
 * This RowScope shape, which lambda7, lambda11 and lambda12 share, fits slots whose content runs
 * inside a row scope.
 */
internal val lambda6 = composableLambdaInstance(
    -1928071952,
    false,
) { _: RowScope, _: Composer?, _: Int -> }

internal val lambda7 = composableLambdaInstance(
    -1467700545,
    false,
) { _: RowScope, _: Composer?, _: Int -> }

internal val lambda8 = composableLambdaInstance(
    -1923728380,
    false,
) { _: Composer?, _: Int -> }

internal val lambda9 = composableLambdaInstance(
    1963215301,
    false,
) { _: Composer?, _: Int -> }

internal val lambda10 = composableLambdaInstance(
    -517895491,
    false,
) { _: Composer?, _: Int -> }

internal val lambda11 = composableLambdaInstance(
    -461419346,
    false,
) { _: RowScope, _: Composer?, _: Int -> }

internal val lambda12 = composableLambdaInstance(
    -1738671173,
    false,
) { _: RowScope, _: Composer?, _: Int -> }

internal val lambda13 = composableLambdaInstance(
    297957653,
    false,
) { _: Composer?, _: Int -> }

internal val lambda14 = composableLambdaInstance(
    -1210050124,
    false,
) { _: Composer?, _: Int -> }

internal val lambda15 = composableLambdaInstance(
    543765527,
    false,
) { _: Composer?, _: Int -> }

internal val lambda16 = composableLambdaInstance(
    -1586857135,
    false,
) { _: Composer?, _: Int -> }

internal val lambda17 = composableLambdaInstance(
    1956561008,
    false,
) { _: Composer?, _: Int -> }

/**
 * The PaddingValues parameter, which lambda21 also takes, fits content slots that hand their inner
 * padding to the block.
 */
internal val lambda18 = composableLambdaInstance(
    -645249306,
    false,
) { _: PaddingValues, _: Composer?, _: Int -> }

internal val lambda19 = composableLambdaInstance(
    1672129429,
    false,
) { _: Composer?, _: Int -> }

internal val lambda20 = composableLambdaInstance(
    183638582,
    false,
) { _: Composer?, _: Int -> }

internal val lambda21 = composableLambdaInstance(
    -824654292,
    false,
) { _: PaddingValues, _: Composer?, _: Int -> }

/**
 * This key, like each of the 22 keys here, differs from every other key in the file. The Composer
 * and Int change-flag arguments go unused.
 */
internal val lambda22 = composableLambdaInstance(
    433621659,
    false,
) { _: Composer?, _: Int -> }
