package app.entries

/** A map entry (java.util.Map.Entry) under its shrunk name. */
typealias Entry = Map.Entry<Any?, Any?>
