/*
 * Provides modifiers that block one scroll axis for nested content by consuming every pre-scroll
 * and pre-fling amount on that axis before the child sees it. Each connection returns the
 * available value with the other axis zeroed, and in the nested-scroll protocol that return value
 * is what the parent consumed.
 */
package ua.telviro.utils.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Velocity

private val VerticalScrollConsumer = object : NestedScrollConnection {
    override suspend fun onPreFling(available: Velocity): Velocity {
        // Example: available (0, 500) returns (0, 500), so the child is left with (0, 0) and
        // cannot fling vertically.
        return available.copy(x = 0f)
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Example: available (12, 30) returns (0, 30), so the child gets (12, 0) and only scrolls
        // horizontally.
        return available.copy(x = 0f)
    }
}

private val HorizontalScrollConsumer = object : NestedScrollConnection {
    override suspend fun onPreFling(available: Velocity): Velocity {
        return available.copy(y = 0f)
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        return available.copy(y = 0f)
    }
}

/**
 * With disabled false the receiver is returned unchanged, so the call can stay in a modifier chain
 * unconditionally.
 */
fun Modifier.disabledVerticalPointerInputScroll(disabled: Boolean = true): Modifier =
        if (disabled) nestedScroll(connection = VerticalScrollConsumer) else this

fun Modifier.disabledHorizontalPointerInputScroll(disabled: Boolean = true): Modifier =
        if (disabled) nestedScroll(connection = HorizontalScrollConsumer) else this
