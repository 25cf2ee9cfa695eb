package app.capture

/** The screenshot capture controller (m4.b_2, a Compose "capturable" library) under its other shrunk name. */
typealias CaptureTrigger = dev.shreyaspatil.capturable.controller.CaptureController
