package com.google.zxing

/** ZXing's NotFoundException under its compiled name (thrown by a failed decode). */
typealias e_2 = NotFoundException

/** ZXing's FormatException under its compiled name (thrown on malformed data). */
typealias i_2 = FormatException
