package app.ui.cards

/** The same layout helpers under the name some callers of this package use. */
typealias CommonWidgets = ComposableLayouts
