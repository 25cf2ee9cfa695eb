/*
 * Stores every argument of RalbeRixComposables.StyledText and repeats that call each time it is
 * invoked with a composer. The arguments are an AnnotatedString, two Modifiers, five long values,
 * a line limit, a soft-wrap flag, a layout callback and a TextStyle. The changedArg given to
 * invoke is not read.
 */
package com.belneno.android.ralberix.common;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StyledTextFieldLambda implements Function2 {
    public final androidx.compose.ui.text.AnnotatedString text;
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.ui.Modifier textModifier;
    public final long color;
    /**
     * fontSize, letterSpacing and lineHeight are kept as raw long values and passed on unchanged,
     * without any conversion here.
     */
    public final long fontSize;
    public final long letterSpacing;
    public final long lineHeight;
    /**
     * Passed to StyledText after lineHeight and before maxLines.
     */
    public final long background;
    public final int maxLines;
    public final boolean softWrap;
    /**
     * Handed to StyledText as is; this class never calls it.
     */
    public final Function1 onTextLayout;
    /**
     * Passed to StyledText as its last value argument, before the composer.
     */
    public final TextStyle style;

    public StyledTextFieldLambda(androidx.compose.ui.text.AnnotatedString text, androidx.compose.ui.Modifier modifier,
            androidx.compose.ui.Modifier textModifier, long color, long fontSize, long letterSpacing, long lineHeight,
            long background, int maxLines, boolean softWrap, Function1 onTextLayout, TextStyle style, int changed) {
        this.text = text;
        this.modifier = modifier;
        this.textModifier = textModifier;
        this.color = color;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        this.background = background;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.onTextLayout = onTextLayout;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The flags are always built from the constant 1, so neither changedArg nor any stored
        // value affects them.
        int updated = androidx.compose.runtime.c_2.w(1);
        androidx.compose.ui.text.AnnotatedString text = this.text;
        Function1 onTextLayout = this.onTextLayout;
        TextStyle style = this.style;
        RalbeRixComposables.StyledText(text, modifier, textModifier, color, fontSize, letterSpacing, lineHeight,
                background, this.maxLines, softWrap, onTextLayout, style, composer, updated);
        return Unit.INSTANCE;
    }
}
