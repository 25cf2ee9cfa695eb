package androidx.appcompat.app

/**
 * FragmentActivity under its compiled name. The shrinker merged AppCompatActivity into its only
 * subclass, ralberix.compose.BaseComposeActivity (whose constructor holds AppCompatActivity's
 * delegate set-up), so that class extends FragmentActivity directly.
 */
typealias h_2 = androidx.fragment.app.FragmentActivity
