/*
 * A loading flag and an optional error; the defaults mean not loading and no error.
 */
package ua.telviro.utils.copilote.example

data class ExampleInfoState (
    val isLoading: Boolean = false,
    val error: Throwable? = null
)
