/*
 * Mutable record of one month's total: a nullable month label, a numeric month, the amount and the
 * year. Each field is read and written through plain getters and setters with no checks. Until
 * they are set, the fields hold null, 0, 0.0 and 0.
 */
package com.belneno.android.ralberix.viewmodel;

import org.jetbrains.annotations.Nullable;

public final class MonthlySummary extends com.belneno.android.ralberix.entity.BaseEntity {
    public static final int $stable = 8;

    @Nullable
    private String month;

    private int monthValue;

    private double totalAmount;

    private int year;

    @Nullable
    public final String getMonth() {
        return this.month;
    }

    public final int getMonthValue() {
        return this.monthValue;
    }

    public final double getTotalAmount() {
        return this.totalAmount;
    }

    public final int getYear() {
        return this.year;
    }

    public final void setMonth(@Nullable String month) {
        this.month = month;
    }

    public final void setMonthValue(int n) {
        this.monthValue = n;
    }

    public final void setTotalAmount(double d) {
        this.totalAmount = d;
    }

    public final void setYear(int i) {
        this.year = i;
    }
}
