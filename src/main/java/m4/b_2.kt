package m4

/** Renamed CaptureController of the Compose "capturable" library (stand-in in stubs/). */
typealias b_2 = dev.shreyaspatil.capturable.controller.CaptureController
