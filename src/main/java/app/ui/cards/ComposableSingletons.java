/*
 * Creates ComposableLambdaImpl objects once, during static initialisation. Each wraps one
 * PlaceholderRowContent slot together with its own fixed integer key and false as the second
 * argument. Only the instance wrapping slot1 is published, through the static lambda field.
 */
package app.ui.cards;

public abstract class ComposableSingletons {
    /**
     * Assigned exactly once in the static block below and shared by every reader. It wraps
     * PlaceholderRowContent.slot1.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda lambda;

    static {
        // Slot fields are read in the order 0, 4 to 10, 1, 2, 3. Each constructor call pairs one
        // slot with its own key, and reading them forces PlaceholderRowContent to initialise
        // first.
        PlaceholderRowContent slot0 = PlaceholderRowContent.slot0;
        new androidx.compose.runtime.internal.ComposableLambdaImpl(1766520126, false, slot0);

        PlaceholderRowContent slot4 = PlaceholderRowContent.slot4;
        new androidx.compose.runtime.internal.ComposableLambdaImpl(1568480368, false, slot4);

        PlaceholderRowContent slot5 = PlaceholderRowContent.slot5;
        new androidx.compose.runtime.internal.ComposableLambdaImpl(-1645951085, false, slot5);

        PlaceholderRowContent slot6 = PlaceholderRowContent.slot6;
        new androidx.compose.runtime.internal.ComposableLambdaImpl(1469808761, false, slot6);

        PlaceholderRowContent slot7 = PlaceholderRowContent.slot7;
        new androidx.compose.runtime.internal.ComposableLambdaImpl(-374456441, false, slot7);

        PlaceholderRowContent slot8 = PlaceholderRowContent.slot8;
        new androidx.compose.runtime.internal.ComposableLambdaImpl(-1237583676, false, slot8);

        PlaceholderRowContent slot9 = PlaceholderRowContent.slot9;
        new androidx.compose.runtime.internal.ComposableLambdaImpl(1389854437, false, slot9);

        PlaceholderRowContent slot10 = PlaceholderRowContent.slot10;
        new androidx.compose.runtime.internal.ComposableLambdaImpl(-1016117382, false, slot10);

        PlaceholderRowContent slot1 = PlaceholderRowContent.slot1;
        // This is the only assignment to lambda. An exception thrown by any earlier constructor
        // call aborts class initialisation before this line runs.
        lambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-223304873, false, slot1);

        PlaceholderRowContent slot2 = PlaceholderRowContent.slot2;
        new androidx.compose.runtime.internal.ComposableLambdaImpl(1273064828, false, slot2);

        PlaceholderRowContent slot3 = PlaceholderRowContent.slot3;
        new androidx.compose.runtime.internal.ComposableLambdaImpl(1824048582, false, slot3);
    }
}
