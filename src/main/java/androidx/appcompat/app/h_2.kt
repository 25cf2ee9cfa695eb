package androidx.appcompat.app

/** AppCompatActivity under its compiled name. */
typealias h_2 = AppCompatActivity
