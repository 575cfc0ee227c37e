package ua.telviro.ui.reviews

// Takes thumbnails in ascending size order and returns the first one reaching minSize, else the largest one.
fun getClosestThumbnail(thumbnails: HashMap<String, String>, minSize: Int): String {
    // An empty or all-unparsable map gives an empty list, and list[index] then throws.
    val list = thumbnails.sortedThumbnails()
    var index = 0
    // Stopping at lastIndex makes the largest size the fallback when none reaches minSize.
    while (index < list.lastIndex && list[index].first < minSize) {
        index++
    }
    return list[index].second
}

// Number in front of the first "x" of the key, or -1 if it can't be parsed.
private fun String.parseKey(): Int {
    return try {
        // "200x300" gives 200; a key with no "x" is parsed whole.
        this.split("x")[0].toInt()
    } catch (e: Exception) {
        -1
    }
}

private fun HashMap<String, String>.sortedThumbnails(): List<Pair<Int, String>> {
    return map {
        Pair(it.key.parseKey(), it.value)
    }.filter {
        // Drops keys that failed to parse so -1 never sorts ahead of real sizes.
        it.first >= 0
    }.sortedWith { u, v ->
        compareValues(u.first, v.first)
    }
}
