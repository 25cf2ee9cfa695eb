/*
 * Value holder for a customer-service message list. Its equality, hash and text form all follow
 * the list's contents, so two holders over equal lists compare equal.
 */
package com.belneno.android.ralberix.viewmodel;

import java.util.ArrayList;

public final class CustomerService {
    public final ArrayList messages;

    /**
     * Keeps the given ArrayList itself, so the caller's later changes show here. An argument whose
     * static type is ArrayList picks this constructor; any other List goes to the copying one
     * below.
     */
    public CustomerService(ArrayList messages) {
        this.messages = messages;
    }

    /** A holder over a copy of any message list (the history loader passes a joined list). */
    public CustomerService(java.util.List messages) {
        this.messages = new ArrayList(messages);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof CustomerService)) {
                return false;
            }
            CustomerService cs = (CustomerService) other;
            if (!this.messages.equals(cs.messages)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.messages.hashCode();
    }

    @Override
    public final String toString() {
        return "CustomerService(messages=" + this.messages + ")";
    }
}
