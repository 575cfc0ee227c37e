/*
 * Pairs a story slide file with its video file, both reassignable.
 */
package ua.telviro.ui.srories.fragments

import java.io.File

data class StoryBody (
    var slide: File,
    var video : File
    )
