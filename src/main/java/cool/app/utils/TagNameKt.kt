package cool.app.utils

/** An interest tag's name as tags show it, after a hash sign ("#music"). */
fun String.formatTagName(): String = "#$this"
